/*
 * Models one node of a step tree as a Realm object that holds a subset of the fields of
 * CallAssistantStepRealmObject. These cover messages, enabled and inactive flags, raw type
 * strings, schedule, parent and deactivation data, deal details and a phone number. Children are
 * held in a steps list of this same class, so such a tree never contains the other step type.
 * Public accessors forward to realmGet$ and realmSet$ methods, which read or write the private
 * fields on an unmanaged instance and which a managed proxy can override. Values, including null,
 * are stored as given with no checking.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantStepSyncRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CallAssistantStepSyncRealmObject extends RealmObject
        implements CallAssistantStepSyncRealmObjectRealmProxyInterface {

    //region realm fields
    private String identifier;

    /**
     * name and the two messages are free text, stored without trimming or checks.
     */
    private String name;
    private String openingMessage;
    private String closingMessage;

    /**
     * Both flags start false on a new instance and are independent; nothing here ties inactive to
     * deactivatedAt.
     */
    private boolean enabled;
    private boolean inactive;

    /**
     * The type is kept as an unparsed string. serverUnknownType is a separate column, and writing
     * typeRaw does not touch it.
     */
    private String typeRaw;
    private String serverUnknownType;

    private String scheduleId;
    private String parentId;
    /**
     * Timestamps and reason codes are stored as strings, so ordering or parsing them is left to
     * callers.
     */
    private String deactivatedAt;
    private String deactivationReasonCodes;

    /**
     * Typed to this class, so a list of the other step class cannot be assigned; it is null on a
     * new instance until setSteps runs. Example: a root with three children has steps.size() of 3,
     * and a leaf may hold null or an empty list.
     */
    private RealmList<CallAssistantStepSyncRealmObject> steps;

    /**
     * Defaults to false; the two deal strings after it start null.
     */
    private boolean dealNameDefault;

    private String dealDescription;
    private String dealExpiration;

    /**
     * Starts null, and no format is checked when it is set.
     */
    private String phoneNumber;

    //endregion

    //region Getters and Setters

    public String getIdentifier() {
        // Going through realmGet$ lets a managed proxy decide the value instead of the plain
        // field.
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getOpeningMessage() {
        return realmGet$openingMessage();
    }

    public void setOpeningMessage(String openingMessage) {
        realmSet$openingMessage(openingMessage);
    }

    public String getClosingMessage() {
        return realmGet$closingMessage();
    }

    public void setClosingMessage(String closingMessage) {
        realmSet$closingMessage(closingMessage);
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    public boolean isInactive() {
        return realmGet$inactive();
    }

    public void setInactive(boolean inactive) {
        realmSet$inactive(inactive);
    }

    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    public String getServerUnknownType() {
        return realmGet$serverUnknownType();
    }

    public void setServerUnknownType(String serverUnknownType) {
        realmSet$serverUnknownType(serverUnknownType);
    }

    public String getScheduleId() {
        return realmGet$scheduleId();
    }

    public void setScheduleId(String scheduleId) {
        realmSet$scheduleId(scheduleId);
    }

    public String getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(String parentId) {
        realmSet$parentId(parentId);
    }

    public String getDeactivatedAt() {
        return realmGet$deactivatedAt();
    }

    public void setDeactivatedAt(String deactivatedAt) {
        realmSet$deactivatedAt(deactivatedAt);
    }

    public String getDeactivationReasonCodes() {
        return realmGet$deactivationReasonCodes();
    }

    public void setDeactivationReasonCodes(String deactivationReasonCodes) {
        realmSet$deactivationReasonCodes(deactivationReasonCodes);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public RealmList<CallAssistantStepSyncRealmObject> getSteps() {
        // On an unmanaged instance this hands back the same list object given to setSteps, so
        // edits to it change this step's children.
        return realmGet$steps();
    }

    public void setSteps(RealmList<CallAssistantStepSyncRealmObject> steps) {
        // Replaces the whole list; null clears it rather than emptying it.
        realmSet$steps(steps);
    }

    public boolean isDealNameDefault() {
        return realmGet$dealNameDefault();
    }

    public void setDealNameDefault(boolean dealNameDefault) {
        realmSet$dealNameDefault(dealNameDefault);
    }

    public String getDealDescription() {
        return realmGet$dealDescription();
    }

    public void setDealDescription(String dealDescription) {
        realmSet$dealDescription(dealDescription);
    }

    public String getDealExpiration() {
        return realmGet$dealExpiration();
    }

    public void setDealExpiration(String dealExpiration) {
        realmSet$dealExpiration(dealExpiration);
    }

    @Override
    public String realmGet$closingMessage() {
        return closingMessage;
    }

    @Override
    public String realmGet$deactivatedAt() {
        return deactivatedAt;
    }

    @Override
    public String realmGet$deactivationReasonCodes() {
        return deactivationReasonCodes;
    }

    @Override
    public String realmGet$dealDescription() {
        return dealDescription;
    }

    @Override
    public String realmGet$dealExpiration() {
        return dealExpiration;
    }

    @Override
    public boolean realmGet$dealNameDefault() {
        return dealNameDefault;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public boolean realmGet$inactive() {
        return inactive;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$openingMessage() {
        return openingMessage;
    }

    @Override
    public String realmGet$parentId() {
        return parentId;
    }

    @Override
    public String realmGet$scheduleId() {
        return scheduleId;
    }

    @Override
    public String realmGet$serverUnknownType() {
        return serverUnknownType;
    }

    @Override
    public RealmList realmGet$steps() {
        return steps;
    }

    @Override
    public String realmGet$typeRaw() {
        return typeRaw;
    }

    @Override
    public void realmSet$closingMessage(String closingMessage) {
        this.closingMessage = closingMessage;
    }

    @Override
    public void realmSet$deactivatedAt(String deactivatedAt) {
        this.deactivatedAt = deactivatedAt;
    }

    @Override
    public void realmSet$deactivationReasonCodes(String deactivationReasonCodes) {
        this.deactivationReasonCodes = deactivationReasonCodes;
    }

    @Override
    public void realmSet$dealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    @Override
    public void realmSet$dealExpiration(String dealExpiration) {
        this.dealExpiration = dealExpiration;
    }

    @Override
    public void realmSet$dealNameDefault(boolean dealNameDefault) {
        this.dealNameDefault = dealNameDefault;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$inactive(boolean inactive) {
        this.inactive = inactive;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$openingMessage(String openingMessage) {
        this.openingMessage = openingMessage;
    }

    @Override
    public void realmSet$parentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$scheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public void realmSet$serverUnknownType(String serverUnknownType) {
        this.serverUnknownType = serverUnknownType;
    }

    @Override
    public void realmSet$steps(RealmList<CallAssistantStepSyncRealmObject> steps) {
        // Stores the reference as given; no check rejects a step placed in its own subtree.
        this.steps = steps;
    }

    @Override
    public void realmSet$typeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    @Override
    public String realmGet$phoneNumber() {
        // Read by getPhoneNumber; on an unmanaged instance it stays null until a setter writes it.
        return phoneNumber;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        // Plain assignment like every other realmSet$ in this class, so setters can be called in
        // any order.
        this.phoneNumber = phoneNumber;
    }


}
