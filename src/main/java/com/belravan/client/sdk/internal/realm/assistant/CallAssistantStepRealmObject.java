/*
 * Models one node of a call assistant step tree as a Realm object, carrying messages, flags, raw
 * type strings, scheduling and deactivation data, and deal and form details. Nesting shows up in
 * two places: a child list of the same type in steps, and a parentId string, and setting one does
 * not change the other. Each public getter and setter only forwards to the matching realmGet$ or
 * realmSet$ method. On an unmanaged instance that method reads or writes the private field, and a
 * managed proxy can override it to reach stored data. No method validates input, so nulls and any
 * string value pass straight through.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantStepRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CallAssistantStepRealmObject extends RealmObject implements CallAssistantStepRealmObjectRealmProxyInterface{

    //region realm fields
    private String identifier;

    private String name;
    /**
     * openingMessage and closingMessage are free text; null is allowed and is returned as null.
     */
    private String openingMessage;
    private String closingMessage;

    /**
     * Booleans start false on a new instance, so enabled and inactive are both false until set.
     * The two are stored independently, and nothing here stops both being true.
     */
    private boolean enabled;
    private boolean inactive;

    /**
     * typeRaw keeps the type as an unconverted string. serverUnknownType is a separate column set
     * only through its own setter, so writing typeRaw leaves it unchanged.
     */
    private String typeRaw;
    private String serverUnknownType;

    /**
     * Like typeRaw, this is kept as a raw string with no conversion or checking here.
     */
    private String websiteTypeRaw;
    private String scheduleId;
    private String parentId;
    /**
     * Held as a String rather than a date type, so the class neither parses nor orders these
     * values. deactivationReasonCodes is likewise one opaque string.
     */
    private String deactivatedAt;
    private String deactivationReasonCodes;

    /**
     * Child steps of this same class, forming a tree. A new unmanaged instance leaves this null,
     * not an empty list, until setSteps is called. Example: a root with two children has steps of
     * size 2, and each child's own steps may be null.
     */
    private RealmList<CallAssistantStepRealmObject> steps;
    /**
     * albumAttachments and contactForm link to other Realm model classes; like steps, they start
     * null on a new instance.
     */
    private RealmList<FileAttachmentRealmObject> albumAttachments;
    private CallAssistantWebsiteContactFormRealmObject contactForm;
    private String deliverEmail;
    /**
     * required and formInitContact default to false; questionTypeRaw beside them is another
     * unparsed string.
     */
    private boolean required;
    private boolean formInitContact;
    private String questionTypeRaw;
    private String phoneNumber;

    /**
     * dealNameDefault defaults to false. dealDescription and dealExpiration are plain strings, and
     * the expiration is not parsed as a date here.
     */
    private boolean dealNameDefault;

    private String dealDescription;
    private String dealExpiration;
    //endregion

    //region Getters and Setters

    public String getIdentifier() {
        // Reading through realmGet$ instead of the field means a managed proxy's override, not the
        // plain field, decides the value.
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

    public String getWebsiteTypeRaw() {
        return realmGet$websiteTypeRaw();
    }

    public void setWebsiteTypeRaw(String websiteTypeRaw) {
        realmSet$websiteTypeRaw(websiteTypeRaw);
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

    public RealmList<CallAssistantStepRealmObject> getSteps() {
        // On an unmanaged instance this returns the same list object stored by setSteps, so
        // changes made to it are seen through this step.
        return realmGet$steps();
    }

    public void setSteps(RealmList<CallAssistantStepRealmObject> steps) {
        // Replaces the whole child list; passing null leaves the step with no list rather than an
        // empty one.
        realmSet$steps(steps);
    }

    public RealmList<FileAttachmentRealmObject> getAlbumAttachments() {
        return realmGet$albumAttachments();
    }

    public void setAlbumAttachments(RealmList<FileAttachmentRealmObject> albumAttachments) {
        realmSet$albumAttachments(albumAttachments);
    }

    public CallAssistantWebsiteContactFormRealmObject getContactForm() {
        return realmGet$contactForm();
    }

    public void setContactForm(CallAssistantWebsiteContactFormRealmObject contactForm) {
        realmSet$contactForm(contactForm);
    }

    public String getDeliverEmail() {
        return realmGet$deliverEmail();
    }

    public void setDeliverEmail(String deliverEmail) {
        realmSet$deliverEmail(deliverEmail);
    }

    public boolean isRequired() {
        return realmGet$required();
    }

    public void setRequired(boolean required) {
        realmSet$required(required);
    }

    public boolean isFormInitContact() {
        return realmGet$formInitContact();
    }

    public void setFormInitContact(boolean formInitContact) {
        realmSet$formInitContact(formInitContact);
    }

    public String getQuestionTypeRaw() {
        return realmGet$questionTypeRaw();
    }

    public void setQuestionTypeRaw(String questionTypeRaw) {
        realmSet$questionTypeRaw(questionTypeRaw);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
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
    public RealmList realmGet$albumAttachments() {
        return albumAttachments;
    }

    @Override
    public String realmGet$closingMessage() {
        return closingMessage;
    }

    @Override
    public CallAssistantWebsiteContactFormRealmObject realmGet$contactForm() {
        // Returns the linked form object, or null if none was set.
        return contactForm;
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
    public String realmGet$deliverEmail() {
        return deliverEmail;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public boolean realmGet$formInitContact() {
        return formInitContact;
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
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$questionTypeRaw() {
        return questionTypeRaw;
    }

    @Override
    public boolean realmGet$required() {
        return required;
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
    public String realmGet$websiteTypeRaw() {
        return websiteTypeRaw;
    }

    @Override
    public void realmSet$albumAttachments(RealmList<FileAttachmentRealmObject> albumAttachments) {
        this.albumAttachments = albumAttachments;
    }

    @Override
    public void realmSet$closingMessage(String closingMessage) {
        this.closingMessage = closingMessage;
    }

    @Override
    public void realmSet$contactForm(CallAssistantWebsiteContactFormRealmObject contactForm) {
        this.contactForm = contactForm;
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
    public void realmSet$deliverEmail(String deliverEmail) {
        this.deliverEmail = deliverEmail;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$formInitContact(boolean formInitContact) {
        this.formInitContact = formInitContact;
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
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$questionTypeRaw(String questionTypeRaw) {
        this.questionTypeRaw = questionTypeRaw;
    }

    @Override
    public void realmSet$required(boolean required) {
        this.required = required;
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
    public void realmSet$steps(RealmList<CallAssistantStepRealmObject> steps) {
        // The list is stored as given; no check here rejects a step that appears in its own
        // subtree.
        this.steps = steps;
    }

    @Override
    public void realmSet$typeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    @Override
    public void realmSet$websiteTypeRaw(String websiteTypeRaw) {
        // Like every other realmSet$ here, this assigns the field and does nothing else, so the
        // order in which setters are called does not matter.
        this.websiteTypeRaw = websiteTypeRaw;
    }

    //endregion
}
