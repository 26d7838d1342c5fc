/*
 * Declares the Realm accessor pairs for a step sync record. It has the same first seventeen fields
 * as the step interface, from identifier through closingMessage, with matching types. Its nested
 * steps list holds the sync type, not the plain step type. It has no contact form, question or
 * website type codes, required or formInitContact flags, deliverEmail or album attachments.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject;

public interface CallAssistantStepSyncRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public boolean realmGet$inactive();
    public void realmSet$inactive(boolean value);
    public String realmGet$deactivatedAt();
    public void realmSet$deactivatedAt(String value);
    public String realmGet$deactivationReasonCodes();
    public void realmSet$deactivationReasonCodes(String value);
    /**
     * The elements are sync records, so a tree of sync steps never mixes in plain step objects.
     */
    public RealmList<CallAssistantStepSyncRealmObject> realmGet$steps();
    public void realmSet$steps(RealmList<CallAssistantStepSyncRealmObject> value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$scheduleId();
    public void realmSet$scheduleId(String value);
    public boolean realmGet$dealNameDefault();
    public void realmSet$dealNameDefault(boolean value);
    public String realmGet$serverUnknownType();
    public void realmSet$serverUnknownType(String value);
    public String realmGet$dealExpiration();
    public void realmSet$dealExpiration(String value);
    public String realmGet$dealDescription();
    public void realmSet$dealDescription(String value);
    public String realmGet$openingMessage();
    public void realmSet$openingMessage(String value);
    public String realmGet$closingMessage();
    public void realmSet$closingMessage(String value);
}
