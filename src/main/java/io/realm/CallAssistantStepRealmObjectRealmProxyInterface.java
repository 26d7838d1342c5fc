/*
 * Declares the Realm accessor pairs for a call-assistant step record, each field read through
 * realmGet$ and written through realmSet$. Steps nest: a step holds a list of steps of its own
 * type. A step can also link one website contact form and a list of file attachments. The other
 * fields are strings, among them raw type codes and deal, message and deactivation text, and
 * booleans such as enabled, inactive and required.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteContactFormRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.FileAttachmentRealmObject;

public interface CallAssistantStepRealmObjectRealmProxyInterface {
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
     * The list element is this same step type, which lets steps form a tree of any depth; parentId
     * is a separate string field next to it.
     */
    public RealmList<CallAssistantStepRealmObject> realmGet$steps();
    public void realmSet$steps(RealmList<CallAssistantStepRealmObject> value);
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
    /**
     * A single linked contact form object, unlike the string and boolean fields around it.
     */
    public CallAssistantWebsiteContactFormRealmObject realmGet$contactForm();
    public void realmSet$contactForm(CallAssistantWebsiteContactFormRealmObject value);
    public String realmGet$questionTypeRaw();
    public void realmSet$questionTypeRaw(String value);
    public String realmGet$websiteTypeRaw();
    public void realmSet$websiteTypeRaw(String value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
    public boolean realmGet$formInitContact();
    public void realmSet$formInitContact(boolean value);
    public String realmGet$deliverEmail();
    public void realmSet$deliverEmail(String value);
    /**
     * A list of linked file attachment objects, the second RealmList in this interface besides
     * steps.
     */
    public RealmList<FileAttachmentRealmObject> realmGet$albumAttachments();
    public void realmSet$albumAttachments(RealmList<FileAttachmentRealmObject> value);
}
