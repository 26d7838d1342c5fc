/*
 * Models one step of an assistant conversation tree or of a website item list, and converts it
 * between server maps, Realm records, Android parcels and in-memory copies. Server data enters
 * through from, fromDetails, fromWebsiteItem and fromWebsiteFormQuestion, which build a tree of
 * steps linked by identifier and parentId. toCallAssistStepMap, toCallWebsiteItemMap and
 * toQuestionMap write the same map shapes back. Each Realm record type has a matching constructor
 * and setupRealmObject overload, and both recurse into sub-steps. Identifiers can carry a bot type
 * and a bot id after colons; the static id helpers split and rebuild them so that convertStep can
 * clone a tree for another bot.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.VendorWebsite;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteContactFormRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.FileAttachmentRealmObject;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * A step holds its children in steps, so one root object carries a whole menu tree. Which fields
 * matter depends on type for conversation steps and on websiteType for website items: isStepEmpty
 * and the map writers consult websiteType first whenever it is not UNKNOWN.
 */
@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
public class CallAssistStep implements Parcelable {
    // Shared Gson instance used only to store deactivation reason codes as a JSON array string
    // inside the Realm records, and to read them back.
    private static Gson sGson = new GsonBuilder().serializeNulls().create();
    // Separator between the parts of a composite id, "number:botType:botId". The split regexes in
    // the id helpers also allow whitespace around it.
    private static final String ID_COMPONENTS_DIVIDER = ":";

    // Leaves every field at its declared default: enabled true, type MESSAGE, websiteType UNKNOWN,
    // questionType DEFAULT, empty lists and messages. The from* factories start from this state.
    public CallAssistStep () {
    }

    // Also the entry point of parcel reading, which passes identifier and name as the first two
    // strings.
    public CallAssistStep (String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    // Rebuilds a step and its whole subtree from a stored record. Raw enum strings go through
    // getEnum, so an unrecognized stored value becomes UNKNOWN (or DEFAULT for questionType) and
    // never throws.
    public CallAssistStep (CallAssistantStepRealmObject object) {
        identifier = object.getIdentifier();
        name = object.getName();
        openingMessage = object.getOpeningMessage();
        closingMessage = object.getClosingMessage();
        enabled = object.isEnabled();
        inactive = object.isInactive();
        type = Type.getEnum(object.getTypeRaw());
        serverUnknownType = object.getServerUnknownType();
        websiteType = WebsiteType.getEnum(object.getWebsiteTypeRaw());
        scheduleId = object.getScheduleId();
        parentId = object.getParentId();
        dealNameDefault = object.isDealNameDefault();
        dealDescription = object.getDealDescription();
        // Dates are stored as strings in the server's ISO form and parsed back into Joda DateTime
        // values.
        dealExpiration = ApiConfiguration.parseServerSpecifiedDateTimeIso(object.getDealExpiration());
        deactivatedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(object.getDeactivatedAt());
        // The stored value is a JSON array of wire strings. For example
        // '["empty_schedule","other"]' parses to a List and maps to [EMPTY_SCHEDULE, UNKNOWN].
        // When the column is null or empty, the field keeps its empty list.
        if (!Strings.isNullOrEmpty(object.getDeactivationReasonCodes())) {
            deactivationReasonCodes = new ArrayList<>(Lists.transform(
                    sGson.fromJson(object.getDeactivationReasonCodes(), List.class), ReasonCode::getEnum));
        }

        // Each child record becomes a full CallAssistStep through this same constructor, so the
        // recursion reaches every level of the stored tree.
        for (CallAssistantStepRealmObject stepObject : object.getSteps()) {
            CallAssistStep newStep = new CallAssistStep(stepObject);
            steps.add(newStep);
        }
        // VIDEO items keep their single video as the first entry of the album attachment list.
        // Only index 0 is read, and an empty list leaves videoAttachment null. setupRealmObject
        // writes the video back in that same slot.
        if (websiteType == WebsiteType.VIDEO) {
            if (object.getAlbumAttachments().size() > 0) {
                videoAttachment = new FileAttachment(object.getAlbumAttachments().get(0));
            }
        } else {
            // For every other website type, each stored attachment is wrapped as a collection
            // item, in stored order.
            for (FileAttachmentRealmObject attachmentRealmObject : object.getAlbumAttachments()) {
                albumAttachments.add(new UserCollectionItem(new FileAttachment(attachmentRealmObject)));
            }
        }
        // A missing contact form record leaves contactForm null, which isStepEmpty treats as empty
        // for CONTACT_FORM items.
        if (object.getContactForm() != null) {
            contactForm = new CallAssistWebsiteContactForm(object.getContactForm());
        }
        deliverEmail = object.getDeliverEmail();
        required = object.isRequired();
        isFormInitContact = object.isFormInitContact();
        questionType = QuestionType.getEnum(object.getQuestionTypeRaw());
        phoneNumber = object.getPhoneNumber();
    }

    // Reads the sync record type. That record carries the conversation fields only, so
    // websiteType, attachments, contact form, deliverEmail, required, isFormInitContact and
    // questionType keep their defaults.
    public CallAssistStep (CallAssistantStepSyncRealmObject object) {
        identifier = object.getIdentifier();
        name = object.getName();
        openingMessage = object.getOpeningMessage();
        closingMessage = object.getClosingMessage();
        enabled = object.isEnabled();
        inactive = object.isInactive();
        type = Type.getEnum(object.getTypeRaw());
        serverUnknownType = object.getServerUnknownType();
        scheduleId = object.getScheduleId();
        parentId = object.getParentId();
        dealNameDefault = object.isDealNameDefault();
        dealDescription = object.getDealDescription();
        dealExpiration = ApiConfiguration.parseServerSpecifiedDateTimeIso(object.getDealExpiration());
        phoneNumber = object.getPhoneNumber();
        deactivatedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(object.getDeactivatedAt());
        if (!Strings.isNullOrEmpty(object.getDeactivationReasonCodes())) {
            deactivationReasonCodes = new ArrayList<>(Lists.transform(
                    sGson.fromJson(object.getDeactivationReasonCodes(), List.class), ReasonCode::getEnum));
        }

        // Children are read through this same sync constructor, so the subtree stays within the
        // sync record type.
        for (CallAssistantStepSyncRealmObject stepObject : object.getSteps()) {
            CallAssistStep newStep = new CallAssistStep(stepObject);
            steps.add(newStep);
        }
    }

    // Wraps an offering item as a step named after its text. All other fields keep their defaults,
    // so type stays MESSAGE.
    public CallAssistStep (OfferingItem offeringItem) {
        this.offeringItem = offeringItem;
        name = offeringItem.getNameText();
    }

    // Wraps a recommended vendor. No name is set, so the step's name stays null.
    public CallAssistStep (RecommendedVendor recommendedVendor) {
        this.recommendedVendor = recommendedVendor;
    }

    // Builds a step from an AI fact, taking its title and enabled flag and mapping its fact type
    // onto the matching step type. A fact type without a case here leaves type at its MESSAGE
    // default.
    public CallAssistStep (CallAssistAIFact fact) {
        this.fact = fact;
        name = fact.getTitle();
        enabled = fact.isEnabled();
        switch (fact.getType()) {
            case SCHEDULE_MEETING:
                type = Type.SCHEDULE_MEETING;
                break;
            case VIEW_WORKING_HOURS:
                type = Type.VIEW_WORKING_HOURS;
                break;
            case ABOUT_US:
                type = Type.ABOUT_US;
                break;
            case VIEW_ADDRESS:
                type = Type.VIEW_ADDRESS;
                break;
            case VIEW_WEBSITE:
                type = Type.VIEW_WEBSITE;
                break;
            // Fact WhatsApp entries become the newer VIEW_WHATSAPP_NEW step type, which
            // isStepEmpty and the map writers check by phone number.
            case VIEW_WHATSAPP:
                type = Type.VIEW_WHATSAPP_NEW;
                break;
            case VIEW_INSTAGRAM:
                type = Type.VIEW_INSTAGRAM;
                break;
            case VIEW_FACEBOOK:
                type = Type.VIEW_FACEBOOK;
                break;
            case VIEW_TIKTOK:
                type = Type.VIEW_TIKTOK;
                break;
            case VIEW_TWITTER:
                type = Type.VIEW_TWITTER;
                break;
            case VIEW_LINKEDIN:
                type = Type.VIEW_LINKEDIN;
                break;
            case VIEW_REVIEWS:
                type = Type.VIEW_REVIEWS;
                break;
        }
    }

    // Copies every field, parcel-only ones included. The attachment, contact form, fact, offering,
    // vendor and location objects are rebuilt through their own copy paths. Date values are
    // shared, which is harmless because Joda DateTime is immutable.
    public CallAssistStep (CallAssistStep copy) {
        identifier = copy.getIdentifier();
        name = copy.getName();
        openingMessage = copy.getOpeningMessage();
        closingMessage = copy.getClosingMessage();
        enabled = copy.enabled;
        inactive = copy.inactive;
        type = copy.type;
        serverUnknownType = copy.serverUnknownType;
        parentId = copy.getParentId();
        scheduleId = copy.getScheduleId();
        deactivatedAt = copy.deactivatedAt;
        // A fresh list is made, so adding or removing reason codes on the copy does not touch the
        // source list.
        deactivationReasonCodes = new ArrayList<>(copy.getDeactivationReasonCodes());
        // The new list holds the same child step objects as the source. convertStep swaps it for
        // converted child copies.
        steps = new ArrayList<>(copy.getSteps());
        websiteType = copy.websiteType;
        questionType = copy.questionType;
        // Each collection item is copied through its own constructor, so the two steps do not
        // share album entries.
        for (int i = 0; i < copy.albumAttachments.size(); i++) {
            albumAttachments.add(new UserCollectionItem(copy.albumAttachments.get(i)));
        }
        if (copy.videoAttachment != null) {
            videoAttachment = new FileAttachment(copy.videoAttachment);
        }
        if (copy.contactForm != null) {
            contactForm = new CallAssistWebsiteContactForm(copy.contactForm);
        }
        deliverEmail = copy.deliverEmail;
        required = copy.required;
        isFormInitContact = copy.isFormInitContact;
        dealNameDefault = copy.dealNameDefault;
        dealDescription = copy.dealDescription;
        dealExpiration = copy.dealExpiration;
        phoneNumber = copy.phoneNumber;

        // Progress and upload status travel with the copy, so a copied step keeps its in-flight
        // upload state.
        compressProgress = copy.compressProgress;
        uploadProgress = copy.uploadProgress;
        uploadStatus = copy.uploadStatus;

        if (copy.fact != null) {
            fact = new CallAssistAIFact(copy.fact);
        }
        if (copy.offeringItem != null) {
            offeringItem = OfferingItem.copy(copy.offeringItem);
        }
        if (copy.recommendedVendor != null) {
            recommendedVendor = new RecommendedVendor(copy.recommendedVendor);
        }
        if (copy.businessLocation != null) {
            businessLocation = new Location(copy.businessLocation);
        }
        // New list, same VendorWebsite elements.
        vendorWebsites = new ArrayList<>(copy.vendorWebsites);

        followUpTimeType = copy.followUpTimeType;
        followUpTime = copy.followUpTime;
    }

    // Writes this step and its subtree into a Realm record. As with any Realm write, this must run
    // inside a write transaction on realm. type, websiteType and questionType are written through
    // toString, so they must not be null when this is called.
    public void setupRealmObject (@NonNull CallAssistantStepRealmObject object, @NonNull Realm realm) {
        object.setIdentifier(identifier);
        object.setName(name);
        object.setOpeningMessage(openingMessage);
        object.setClosingMessage(closingMessage);
        object.setEnabled(enabled);
        object.setInactive(inactive);
        object.setTypeRaw(type.toString());
        object.setServerUnknownType(serverUnknownType);
        object.setWebsiteTypeRaw(websiteType.toString());
        object.setScheduleId(scheduleId);
        object.setParentId(parentId);
        object.setDealNameDefault(dealNameDefault);
        object.setDealDescription(dealDescription);
        // When dealExpiration is null, the record keeps whatever expiration it already held.
        if (dealExpiration != null) {
            object.setDealExpiration(ApiConfiguration.stringFromServerSpecifiedDateTime(dealExpiration));
        }
        dealNameDefault = object.isDealNameDefault();
        dealDescription = object.getDealDescription();
        dealExpiration = ApiConfiguration.parseServerSpecifiedDateTimeIso(object.getDealExpiration());
        // Written on every call, unlike dealExpiration.
        object.setDeactivatedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(deactivatedAt));
        // Stored as a JSON array of wire strings. For example, [EMPTY_ADDRESS] is written as
        // ["empty_address"], which the constructor maps back to the same enum.
        if (deactivationReasonCodes != null) {
            object.setDeactivationReasonCodes(sGson.toJson(Lists.transform(deactivationReasonCodes, ReasonCode::toString), List.class));
        }
        // The child list is replaced, not merged. Children removed from this step are dropped from
        // the record's list, but their own records are not deleted here.
        object.setSteps(new RealmList<>());
        for (CallAssistStep step : steps) {
            // Child records are matched by identifier across the whole realm, not only among this
            // record's children. Identifiers therefore need to be unique among stored steps for
            // the right record to be reused.
            CallAssistantStepRealmObject stepObject = realm.where(CallAssistantStepRealmObject.class)
                    .equalTo("identifier", step.getIdentifier()).findFirst();
            // A new child is filled while still unmanaged and then copied in. The managed copy
            // returned by copyToRealm is the one linked, because Realm lists of managed objects
            // must hold managed objects.
            if (stepObject == null) {
                stepObject = new CallAssistantStepRealmObject();
                step.setupRealmObject(stepObject, realm);
                stepObject = realm.copyToRealm(stepObject);
            } else {
                // An existing child record is already managed, so it is updated in place,
                // recursively.
                step.setupRealmObject(stepObject, realm);
            }
            object.getSteps().add(stepObject);
        }

        // The old list is kept before being replaced, so attachment records can be matched by
        // identifier and reused rather than duplicated.
        RealmList<FileAttachmentRealmObject> albumAttachmentsRealm = object.getAlbumAttachments();
        object.setAlbumAttachments(new RealmList<>());
        // A VIDEO item stores at most one entry, its video, in the album list. A null video leaves
        // that list empty.
        if (websiteType == WebsiteType.VIDEO) {
            if (videoAttachment != null) {
                FileAttachmentRealmObject videoAttachmentRealm = null;
                if (albumAttachmentsRealm != null) {
                    for (FileAttachmentRealmObject attachmentRealmObject : albumAttachmentsRealm) {
                        if (Objects.equals(attachmentRealmObject.getIdentifier(), videoAttachment.getIdentifier())) {
                            videoAttachmentRealm = attachmentRealmObject;
                            break;
                        }
                    }
                }
                // No stored attachment had the video's identifier, so a new record is filled
                // instead.
                if (videoAttachmentRealm == null) {
                    videoAttachmentRealm = new FileAttachmentRealmObject();
                }
                videoAttachment.setupRealmObject(videoAttachmentRealm, realm);
                object.getAlbumAttachments().add(videoAttachmentRealm);
            }
        } else {
            // Album entries are written in list order, each reusing the old record that has the
            // same attachment identifier when one exists. getAttachment must be non-null here for
            // every entry.
            for (UserCollectionItem collectionItem : albumAttachments) {
                FileAttachmentRealmObject attachmentRealmObject = null;
                if (albumAttachmentsRealm != null) {
                    for (FileAttachmentRealmObject albumAttachmentRealmObject : albumAttachmentsRealm) {
                        if (Objects.equals(albumAttachmentRealmObject.getIdentifier(), collectionItem.getAttachment().getIdentifier())) {
                            attachmentRealmObject = albumAttachmentRealmObject;
                            break;
                        }
                    }
                }
                if (attachmentRealmObject == null) {
                    attachmentRealmObject = new FileAttachmentRealmObject();
                }
                collectionItem.getAttachment().setupRealmObject(attachmentRealmObject, realm);
                object.getAlbumAttachments().add(attachmentRealmObject);
            }
        }
        // An existing form record is refilled. A new one is made managed first with copyToRealm
        // and then filled.
        CallAssistantWebsiteContactFormRealmObject contactFormRealm = object.getContactForm();
        if (contactForm != null) {
            if (contactFormRealm == null) {
                contactFormRealm = realm.copyToRealm(new CallAssistantWebsiteContactFormRealmObject());
            }
            contactForm.setupRealmObject(contactFormRealm, realm);
        } else {
            // Clearing the link when the step has no form. The old form record is not deleted
            // here.
            contactFormRealm = null;
        }
        object.setContactForm(contactFormRealm);
        object.setDeliverEmail(deliverEmail);
        object.setRequired(required);
        object.setFormInitContact(isFormInitContact);
        object.setQuestionTypeRaw(questionType.toString());
        object.setPhoneNumber(phoneNumber);
    }

    // Sync counterpart of the method above. It writes only the conversation fields and the
    // subtree, and it also needs an open write transaction and a non-null type.
    public void setupRealmObject (@NonNull CallAssistantStepSyncRealmObject object, @NonNull Realm realm) {
        object.setIdentifier(identifier);
        object.setName(name);
        object.setOpeningMessage(openingMessage);
        object.setClosingMessage(closingMessage);
        object.setEnabled(enabled);
        object.setInactive(inactive);
        object.setTypeRaw(type.toString());
        object.setServerUnknownType(serverUnknownType);
        object.setScheduleId(scheduleId);
        object.setParentId(parentId);
        object.setDealNameDefault(dealNameDefault);
        object.setDealDescription(dealDescription);
        if (dealExpiration != null) {
            object.setDealExpiration(ApiConfiguration.stringFromServerSpecifiedDateTime(dealExpiration));
        }
        object.setDeactivatedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(deactivatedAt));
        if (deactivationReasonCodes != null) {
            object.setDeactivationReasonCodes(sGson.toJson(Lists.transform(deactivationReasonCodes, ReasonCode::toString), List.class));
        }
        object.setPhoneNumber(phoneNumber);
        // Same rebuild rule as the main overload: the child list is replaced, and children are
        // found by identifier across the realm or created and copied in.
        object.setSteps(new RealmList<>());
        for (CallAssistStep step : steps) {
            CallAssistantStepSyncRealmObject stepObject = realm.where(CallAssistantStepSyncRealmObject.class)
                    .equalTo("identifier", step.getIdentifier()).findFirst();
            if (stepObject == null) {
                stepObject = new CallAssistantStepSyncRealmObject();
                step.setupRealmObject(stepObject, realm);
                stepObject = realm.copyToRealm(stepObject);
            } else {
                step.setupRealmObject(stepObject, realm);
            }
            object.getSteps().add(stepObject);
        }
    }

    // Conversation step kinds. Each constant carries its server wire string, shared by Gson
    // through @SerializedName and by toString and getEnum for map and Realm conversion.
    public enum Type {
        // not an api step type
        @SerializedName("unknown") UNKNOWN("unknown"),

        @SerializedName("choice") SUBMENU("choice"),

        @SerializedName("output") MESSAGE("output"),

        @SerializedName("form") FORM("form"),

        @SerializedName("output_list") LIST("output_list"),

        // internal type for convert methods
        @SerializedName("input") INPUT("input"),

        @SerializedName("schedule_meeting") SCHEDULE_MEETING("schedule_meeting"),

        @SerializedName("view_schedule") VIEW_WORKING_HOURS("view_schedule"),

        @SerializedName("about_me") ABOUT_US("about_me"),

        @SerializedName("view_address") VIEW_ADDRESS("view_address"),

        @SerializedName("view_website") VIEW_WEBSITE("view_website"),

        @SerializedName("view_whatsapp_link") VIEW_WHATSAPP("view_whatsapp_link"),

        @SerializedName("view_work_examples") VIEW_WORK_EXAMPLES("view_work_examples"),

        @SerializedName("view_instagram_link") VIEW_INSTAGRAM("view_instagram_link"),

        @SerializedName("view_fb_link") VIEW_FACEBOOK("view_fb_link"),

        @SerializedName("view_tiktok_link") VIEW_TIKTOK("view_tiktok_link"),

        @SerializedName("view_twitter_link") VIEW_TWITTER("view_twitter_link"),

        @SerializedName("view_linkedin_link") VIEW_LINKEDIN("view_linkedin_link"),

        @SerializedName("view_reviews") VIEW_REVIEWS("view_reviews"),

        @SerializedName("view_business_profile") VIEW_BUSINESS_PROFILE("view_business_profile"),

        @SerializedName("post_review") POST_REVIEW("post_review"),

        @SerializedName("leave_message") LEAVE_MESSAGE("leave_message"),

        @SerializedName("call_me_back") CALL_ME_BACK("call_me_back"),

        @SerializedName("view_whatsapp_link_2") VIEW_WHATSAPP_NEW("view_whatsapp_link_2"),

        @SerializedName("deal") VIEW_DEAL("deal"),

        @SerializedName("recommended_vendors") RECOMMENDED_VENDORS("recommended_vendors"),

        @SerializedName("stop_assistant") STOP_ASSISTANT("stop_assistant"),

        @SerializedName("get_assistant") GET_ASSISTANT("get_assistant");


        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        @NonNull
        public String toString() {
            return type;
        }

        /**
         * Matches the wire string case-insensitively, so "CHOICE" and "choice" both give SUBMENU.
         * Null, empty and unmatched strings all give UNKNOWN, which lets from* keep the raw value
         * in serverUnknownType.
         */
        public static Type getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return Type.UNKNOWN;
            }
            for (Type object : values()) {
                if (object.toString().equalsIgnoreCase(value)) return object;
            }
            return Type.UNKNOWN;
        }

        /**
         * Three step types count as vendor profile content here.
         */
        public static boolean isVendorProfileType(Type type) {
            return type == Type.POST_REVIEW || type == Type.VIEW_REVIEWS || type == VIEW_BUSINESS_PROFILE;
        }
    }

    // Kinds of website items. Their wire strings differ from Type's for similar ideas, for example
    // "whatsapp_link" here against "view_whatsapp_link" there.
    public enum WebsiteType {
        // not an api step type
        @SerializedName("unknown") UNKNOWN("unknown"),

        @SerializedName("header") HEADER("header"),

        @SerializedName("link") LINK("link"),

        @SerializedName("text_collapse") PARAGRAPH("text_collapse"),

        @SerializedName("view_schedule") VIEW_WORKING_HOURS("view_schedule"),

        @SerializedName("schedule_meeting_inline") SCHEDULE_MEETING_INLINE("schedule_meeting_inline"),

        @SerializedName("whatsapp_link") VIEW_WHATSAPP("whatsapp_link"),

        @SerializedName("view_reviews") VIEW_REVIEWS("view_reviews"),

        @SerializedName("write_review") POST_REVIEW("write_review"),

        @SerializedName("contact_info") CONTACT_FORM("contact_info"),

        @SerializedName("form") FORM("form"),

        @SerializedName("about_me") ABOUT_US("about_me"),

        @SerializedName("view_address") VIEW_ADDRESS("view_address"),

        @SerializedName("whatsapp_link_2") VIEW_WHATSAPP_NEW("whatsapp_link_2"),

        @SerializedName("photo_album") PHOTO_ALBUM("photo_album"),

        @SerializedName("video") VIDEO("video");


        String type;

        WebsiteType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        @NonNull
        public String toString() {
            return type;
        }

        /**
         * Case-insensitive lookup, with UNKNOWN for null, empty or unmatched input. UNKNOWN also
         * marks a step as a conversation step in isStepEmpty and the user-field helpers.
         */
        public static WebsiteType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return UNKNOWN;
            }
            for (WebsiteType object : values()) {
                if (object.toString().equalsIgnoreCase(value)) return object;
            }
            return UNKNOWN;
        }

        /**
         * Only the two review item types qualify, unlike Type's version, which also includes the
         * business profile.
         */
        public static boolean isVendorProfileType(WebsiteType type) {
            return type == POST_REVIEW || type == VIEW_REVIEWS;
        }
    }

    // Kind of a website form question. The wire string is written by toQuestionMap and read by
    // fromWebsiteFormQuestion.
    public enum QuestionType {
        @SerializedName("text") DEFAULT("text"),

        @SerializedName("contact_form_name") CONTACT_FORM_NAME("contact_form_name"),

        @SerializedName("contact_form_phone_or_email") CONTACT_FORM_PHONE_OR_EMAIL("contact_form_phone_or_email"),

        @SerializedName("contact_form_subject") CONTACT_FORM_SUBJECT("contact_form_subject"),

        @SerializedName("contact_form_message") CONTACT_FORM_MESSAGE("contact_form_message");


        String type;

        QuestionType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        @NonNull
        public String toString() {
            return type;
        }

        /**
         * Falls back to DEFAULT, plain text, for null, empty or unmatched input, so an
         * unrecognized question kind is read back as a text question.
         */
        public static QuestionType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return DEFAULT;
            }
            for (QuestionType object : values()) {
                if (object.toString().equalsIgnoreCase(value)) return object;
            }
            return DEFAULT;
        }
    }

    // Deactivation reasons a step may carry. They are stored as wire strings in Realm JSON, server
    // maps and parcels.
    public enum ReasonCode {
        @SerializedName("unknown") UNKNOWN("unknown"),

        @SerializedName("no_connected_calendars") NO_CALENDARS("no_connected_calendars"),

        @SerializedName("empty_schedule") EMPTY_SCHEDULE("empty_schedule"),

        @SerializedName("empty_about_me") EMPTY_ABOUT_ME("empty_about_me"),

        @SerializedName("empty_address") EMPTY_ADDRESS("empty_address");


        String type;

        ReasonCode(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        @NonNull
        public String toString() {
            return type;
        }

        /**
         * Unmatched codes become UNKNOWN, so a list keeps its length even when the server sends
         * codes this enum lacks.
         */
        public static ReasonCode getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return UNKNOWN;
            }
            for (ReasonCode object : values()) {
                if (object.toString().equalsIgnoreCase(value)) return object;
            }
            return UNKNOWN;
        }
    }


    // Either a bare step number or the composite "number:botType:botId" built by convertId.
    // Website items and form questions use the server's "_id" as is. equals and hashCode
    // dereference it, so it must be non-null before steps are compared or hashed.
    private String identifier;

    private String name;

    // Starts empty, and setOpeningMessage turns null into empty, so the setter never stores null.
    // Website items reuse it for their url, text, address, about text or form header.
    private String openingMessage = "";

    private String closingMessage = "";

    // Defaults to true. The server readers overwrite it from "enabled" where that key is read.
    private boolean enabled = true;

    private boolean inactive;

    private DateTime deactivatedAt;

    // Never null after construction. The parcel writer and the copy constructor both iterate it
    // without a null check.
    private List<ReasonCode> deactivationReasonCodes = new ArrayList<>();

    // MESSAGE by default, so steps built from offerings, vendors or unmatched facts count as
    // messages.
    private Type type = Type.MESSAGE;

    // Holds the raw "type" string whenever it did not match a known constant. The map writers send
    // this string back, so the server's value survives a round trip unchanged.
    private String serverUnknownType;

    // UNKNOWN means the step belongs to the conversation tree rather than the website item list.
    private WebsiteType websiteType = WebsiteType.UNKNOWN;

    private String scheduleId;

    private String parentId;

    // Direct children only. Helpers such as findLatestId and findParentStepOf recurse through it
    // to reach deeper levels.
    private List<CallAssistStep> steps = new ArrayList<>();

    // Photos for PHOTO_ALBUM items. An entry may still hold only an item waiting to be uploaded.
    private List<UserCollectionItem> albumAttachments = new ArrayList<>();

    // The single video of a VIDEO item. It is stored in Realm as the first album attachment.
    private FileAttachment videoAttachment;

    // Set only for CONTACT_FORM items. Its fields are flattened into the website item map when
    // written.
    private CallAssistWebsiteContactForm contactForm;

    // FORM items only. isStepEmpty treats a FORM with no address here as empty.
    private String deliverEmail;

    private boolean required;

    private boolean isFormInitContact;

    // Used by form question steps, the children of a website FORM.
    private QuestionType questionType = QuestionType.DEFAULT;

    // Used by the VIEW_WHATSAPP_NEW types, which count as empty without it.
    private String phoneNumber;

    private boolean dealNameDefault;

    // deal description
    private String dealDescription;

    // deal expiration datetime
    private DateTime dealExpiration;

    // transient keeps the two progress values out of Gson output. They are still written to
    // parcels and copied by the copy constructor.
    private transient float compressProgress;

    private transient float uploadProgress;

    // Starts as NormalPost, the state a step has when no upload is running.
    private SocialFeedItem.UploadStatus uploadStatus = SocialFeedItem.UploadStatus.NormalPost;

    // Set when the step was built from an AI fact. The copy constructor makes its own copy.
    private CallAssistAIFact fact;

    private OfferingItem offeringItem;

    private RecommendedVendor recommendedVendor;

    private Location businessLocation;

    // Kept only in memory and parcels; neither Realm record stores it.
    private List<VendorWebsite> vendorWebsites = new ArrayList<>();

    // Both follow-up values are plain ints that are copied and parcelled only; no other logic in
    // this class reads them.
    private int followUpTimeType;

    private int followUpTime;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getServerUnknownType() {
        return serverUnknownType;
    }

    public void setServerUnknownType(String serverUnknownType) {
        this.serverUnknownType = serverUnknownType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getClosingMessage() {
        return closingMessage;
    }

    public void setClosingMessage(String closingMessage) {
        this.closingMessage = closingMessage;
    }

    public String getOpeningMessage() {
        return openingMessage;
    }

    // Null becomes an empty string, so callers of getOpeningMessage never see null once set
    // through here.
    public void setOpeningMessage(String openingMessage) {
        this.openingMessage = openingMessage != null ? openingMessage : "";
    }

    public WebsiteType getWebsiteType() {
        return websiteType;
    }

    public void setWebsiteType(WebsiteType websiteType) {
        this.websiteType = websiteType;
    }

    public List<UserCollectionItem> getAlbumAttachments() {
        return albumAttachments;
    }

    public void setAlbumAttachments(List<UserCollectionItem> albumAttachments) {
        this.albumAttachments = albumAttachments;
    }

    // True as soon as any album entry still holds an item waiting to upload. An empty album gives
    // false.
    public boolean hasAlbumAttachmentsToUpload() {
        for (UserCollectionItem albumAttachment : albumAttachments) {
            if (albumAttachment.getItemToUpload() != null) {
                return true;
            }
        }
        return false;
    }

    public FileAttachment getVideoAttachment() {
        return videoAttachment;
    }

    public void setVideoAttachment(FileAttachment videoAttachment) {
        this.videoAttachment = videoAttachment;
    }

    public CallAssistWebsiteContactForm getContactForm() {
        return contactForm;
    }

    public void setContactForm(CallAssistWebsiteContactForm contactForm) {
        this.contactForm = contactForm;
    }

    public String getDeliverEmail() {
        return deliverEmail;
    }

    public void setDeliverEmail(String deliverEmail) {
        this.deliverEmail = deliverEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isFormInitContact() {
        return isFormInitContact;
    }

    public void setFormInitContact(boolean formInitContact) {
        isFormInitContact = formInitContact;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public List<CallAssistStep> getSteps() {
        return steps;
    }

    public void setSteps(List<CallAssistStep> steps) {
        this.steps = steps;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public DateTime getDeactivatedAt() {
        return deactivatedAt;
    }

    public void setDeactivatedAt(DateTime deactivatedAt) {
        this.deactivatedAt = deactivatedAt;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public boolean isDealNameDefault() {
        return dealNameDefault;
    }

    public void setDealNameDefault(boolean dealNameDefault) {
        this.dealNameDefault = dealNameDefault;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public DateTime getDealExpiration() {
        return dealExpiration;
    }

    public void setDealExpiration(DateTime dealExpiration) {
        this.dealExpiration = dealExpiration;
    }

    public List<ReasonCode> getDeactivationReasonCodes() {
        return deactivationReasonCodes;
    }

    public void setDeactivationReasonCodes(List<ReasonCode> deactivationReasonCodes) {
        this.deactivationReasonCodes = deactivationReasonCodes;
    }

    public float getCompressProgress() {
        return compressProgress;
    }

    public void setCompressProgress(float compressProgress) {
        this.compressProgress = compressProgress;
    }

    public float getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public SocialFeedItem.UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(SocialFeedItem.UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public CallAssistAIFact getFact() {
        return fact;
    }

    public void setFact(CallAssistAIFact fact) {
        this.fact = fact;
    }

    public OfferingItem getOfferingItem() {
        return offeringItem;
    }

    public void setOfferingItem(OfferingItem offeringItem) {
        this.offeringItem = offeringItem;
    }

    public RecommendedVendor getRecommendedVendor() {
        return recommendedVendor;
    }

    public void setRecommendedVendor(RecommendedVendor recommendedVendor) {
        this.recommendedVendor = recommendedVendor;
    }

    public Location getBusinessLocation() {
        return businessLocation;
    }

    public void setBusinessLocation(Location businessLocation) {
        this.businessLocation = businessLocation;
    }

    public List<VendorWebsite> getVendorWebsites() {
        return vendorWebsites;
    }

    public void setVendorWebsites(List<VendorWebsite> vendorWebsites) {
        this.vendorWebsites = vendorWebsites;
    }

    public int getFollowUpTimeType() {
        return followUpTimeType;
    }

    public void setFollowUpTimeType(int followUpTimeType) {
        this.followUpTimeType = followUpTimeType;
    }

    public int getFollowUpTime() {
        return followUpTime;
    }

    public void setFollowUpTime(int followUpTime) {
        this.followUpTime = followUpTime;
    }

    // Counts only the direct children whose enabled flag is set. For example, children flagged
    // true, false, true give 2.
    public int enabledStepsCount () {
        int count = 0;
        for (int i = 0; i < steps.size(); i++) {
            count = count + (steps.get(i).isEnabled() ? 1 : 0);
        }
        return count;
    }

    public int enabledAndNotLockedStepsCount (List<Type> lockedTypes) {
        int count = 0;
        for (int i = 0; i < steps.size(); i++) {
            count = count + (steps.get(i).isEnabled() ? 1 : 0);
        }
        return count;
    }

    // LEAVE_MESSAGE ends when exactly one child counts. Other steps end when they have no
    // children, show working hours, are a LIST, or are a FORM whose child count does not exceed
    // the count passed in. For example, a FORM with 3 children ends for a count of 3 and continues
    // for 2.
    public boolean isEndOfConversation (int enabledAndNotLockedStepsCount) {
        return getType() == Type.LEAVE_MESSAGE ? enabledAndNotLockedStepsCount == 1 : (
                steps.size() == 0 ||
                        getType() == Type.VIEW_WORKING_HOURS ||
                        getType() == Type.LIST ||
                        (getType() == Type.FORM && getSteps().size() <= enabledAndNotLockedStepsCount));
    }

    // True when the server type string matched no known constant.
    public boolean isUnknown() {
        return getType() == Type.UNKNOWN;
    }

    // Checks both enums, so a conversation step and a website item can each qualify.
    public boolean isVendorProfileType() {
        return Type.isVendorProfileType(getType()) || WebsiteType.isVendorProfileType(getWebsiteType());
    }

    // The four types grouped here are reviews, posting a review, scheduling and working hours.
    public boolean isPremiumProfileType () {
        return getType() == Type.POST_REVIEW ||
                getType() == Type.VIEW_REVIEWS ||
                getType() == Type.SCHEDULE_MEETING ||
                getType() == Type.VIEW_WORKING_HOURS;
    }

    // Looks at direct children only; grandchildren are not searched.
    public boolean hasSubStepByType (Type type) {
        for (CallAssistStep step : steps) {
            if (step.getType() == type) return true;
        }
        return false;
    }

    // Same direct-children-only check, using the website item type.
    public boolean hasSubStepByWebsiteType (WebsiteType type) {
        for (CallAssistStep step : steps) {
            if (step.getWebsiteType() == type) return true;
        }
        return false;
    }

    // Decides whether a step lacks the content its kind needs. A website type, when set, decides
    // alone. Otherwise the conversation type does. Kinds without a case, such as INPUT or
    // HEADER-less unknowns, fall through to false. For example, a PHOTO_ALBUM named "Work" with no
    // photos is empty, and one with a photo is not.
    public boolean isStepEmpty () {
        // Website kinds need a name, plus the field each one shows: opening message for text-like
        // items, a contact form, questions with a delivery address, a phone number, photos or a
        // video.
        if (websiteType != WebsiteType.UNKNOWN) {
            switch (websiteType) {
                case HEADER:
                case VIEW_WORKING_HOURS:
                case SCHEDULE_MEETING_INLINE:
                case VIEW_REVIEWS:
                case POST_REVIEW:
                case VIEW_WHATSAPP:
                    return Strings.isNullOrEmpty(name);
                case LINK:
                case PARAGRAPH:
                case ABOUT_US:
                case VIEW_ADDRESS:
                    return Strings.isNullOrEmpty(name) || Strings.isNullOrEmpty(getOpeningMessage());
                case CONTACT_FORM:
                    return Strings.isNullOrEmpty(name) || contactForm == null;
                case FORM:
                    return Strings.isNullOrEmpty(name) || getSteps().size() == 0 || Strings.isNullOrEmpty(getDeliverEmail());
                case VIEW_WHATSAPP_NEW:
                    return Strings.isNullOrEmpty(name) || Strings.isNullOrEmpty(getPhoneNumber());
                case PHOTO_ALBUM:
                    return Strings.isNullOrEmpty(name) || getAlbumAttachments().isEmpty();
                case VIDEO:
                    return Strings.isNullOrEmpty(name) || getVideoAttachment() == null;
            }
        } else {
            // Conversation kinds need a name. Most also need opening text, and the others need a
            // phone number, closing text or children, depending on the case.
            switch (type) {
                case MESSAGE:
                case CALL_ME_BACK:
                case LEAVE_MESSAGE:
                case ABOUT_US:
                case RECOMMENDED_VENDORS:
                case VIEW_ADDRESS:
                case VIEW_WEBSITE:
                case VIEW_INSTAGRAM:
                case VIEW_FACEBOOK:
                case VIEW_TIKTOK:
                case VIEW_TWITTER:
                case VIEW_LINKEDIN:
                case VIEW_WORK_EXAMPLES:
                case VIEW_REVIEWS:
                case POST_REVIEW:
                    return Strings.isNullOrEmpty(name) || Strings.isNullOrEmpty(getOpeningMessage());
                case SCHEDULE_MEETING:
                case VIEW_WHATSAPP:
                    return Strings.isNullOrEmpty(name);
                case VIEW_WHATSAPP_NEW:
                    return Strings.isNullOrEmpty(name) || Strings.isNullOrEmpty(getPhoneNumber());
                case VIEW_BUSINESS_PROFILE:
                    return Strings.isNullOrEmpty(name) || Strings.isNullOrEmpty(getClosingMessage());
                case SUBMENU:
                case FORM:
                case LIST:
                    return Strings.isNullOrEmpty(name) || getSteps().size() == 0;
                // A deal counts as empty while it still uses the default title or has no
                // expiration date.
                case VIEW_DEAL:
                    return Strings.isNullOrEmpty(name) || isDealNameDefault() || getDealExpiration() == null;
            }
        }
        // Reached for any kind without a case in the switch above, so unlisted kinds are never
        // reported as empty.
        return false;
    }

    // True when the step's content mirrors a field of the user profile. For website items only
    // about and address qualify; for conversation steps these are about, website, address and the
    // five social links.
    public boolean hasTypeDepOnUserField () {
        if (websiteType != WebsiteType.UNKNOWN) {
            return websiteType == WebsiteType.ABOUT_US || websiteType == WebsiteType.VIEW_ADDRESS;
        } else {
            return type == Type.ABOUT_US || type == Type.VIEW_WEBSITE ||
                    type == Type.VIEW_ADDRESS || type == Type.VIEW_INSTAGRAM ||
                    type == Type.VIEW_FACEBOOK || type == Type.VIEW_TIKTOK ||
                    type == Type.VIEW_TWITTER || type == Type.VIEW_LINKEDIN;
        }
    }

    // Reports whether value differs from what the user profile holds for this step's kind. A
    // website VIEW_ADDRESS always reports false, and kinds without a case report false, so callers
    // save nothing for them.
    public boolean isUserFieldNotSaved (User user, String value) {
        if (websiteType != WebsiteType.UNKNOWN) {
            switch (websiteType) {
                case ABOUT_US:
                    return !Objects.equals(user.getAbout(), value);
                // Website address items always report saved, so no address write is triggered from
                // a website item.
                case VIEW_ADDRESS:
                    return false;
            }
        } else {
            switch (type) {
                case ABOUT_US:
                    return !Objects.equals(user.getAbout(), value);
                case VIEW_ADDRESS:
                    return !Objects.equals(user.getFullBusinessAddress(), value);
                case VIEW_WEBSITE:
                    return !Objects.equals(CallAssistAIFact.combinedWebsiteMsg(user.getVendorWebsites()), value);
                case VIEW_INSTAGRAM:
                    return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.INSTAGRAM), value);
                case VIEW_FACEBOOK:
                    return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.FACEBOOK), value);
                case VIEW_TIKTOK:
                    return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TIKTOK), value);
                case VIEW_TWITTER:
                    return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TWITTER), value);
                case VIEW_LINKEDIN:
                    return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.LINKEDIN), value);
            }
        }
        return false;
    }

    // Writes value into the user profile field for this step's kind. Only about text and the five
    // social links are written; address and website steps change nothing.
    public void saveTypeDepUserField (User user, String value) {
        if (websiteType != WebsiteType.UNKNOWN) {
            switch (websiteType) {
                case ABOUT_US:
                    user.setAbout(value);
                    break;
            }
        } else {
            switch (type) {
                case ABOUT_US:
                    user.setAbout(value);
                    break;
                case VIEW_INSTAGRAM:
                    user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.INSTAGRAM, value);
                    break;
                case VIEW_FACEBOOK:
                    user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.FACEBOOK, value);
                    break;
                case VIEW_TIKTOK:
                    user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TIKTOK, value);
                    break;
                case VIEW_TWITTER:
                    user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TWITTER, value);
                    break;
                case VIEW_LINKEDIN:
                    user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.LINKEDIN, value);
                    break;
            }
        }
    }

    // Reads the user profile value that this step's content mirrors. Steps that
    // hasTypeDepOnUserField rejects get null.
    public String getAssistantUserFieldTypeValue (User user, Locale locale) {
        if (!hasTypeDepOnUserField()) return null;
        if (websiteType != WebsiteType.UNKNOWN) {
            switch (websiteType) {
                case ABOUT_US:
                    return user.getAbout();
                case VIEW_ADDRESS:
                    // Website address items read the pickup location's address, while conversation
                    // address steps read the full business address below.
                    return user.getBusinessPickupLocation().getAddress();
            }
        } else {
            switch (type) {
                case ABOUT_US:
                    return user.getAbout();
                case VIEW_ADDRESS:
                    return user.getFullBusinessAddress();
                case VIEW_INSTAGRAM:
                    return user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.INSTAGRAM);
                case VIEW_FACEBOOK:
                    return user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.FACEBOOK);
                case VIEW_TIKTOK:
                    return user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TIKTOK);
                case VIEW_TWITTER:
                    return user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TWITTER);
                case VIEW_LINKEDIN:
                    return user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.LINKEDIN);
                // Joins the user's websites as bullet lines. For example, two websites a and b
                // give "• a\n• b". No websites give an empty string rather than null.
                case VIEW_WEBSITE:
                    if (user.getVendorWebsites().isEmpty()) return "";
                    StringBuilder builder = new StringBuilder();
                    for (VendorWebsite vendorWebsite : user.getVendorWebsites()) {
                        if (builder.length() > 0) builder.append("\n");
                        builder.append(String.format(locale, "• %s", vendorWebsite.getUrl()));
                    }
                    return builder.toString();
            }
        }
        return null;
    }

    // Searches only the given list, without descending into sub-steps, and compares full
    // identifiers. id must be non-null, since equals is called on it.
    public static CallAssistStep findStepById(List<CallAssistStep> steps, String id) {
        for (int i = 0; i < steps.size(); i++) {
            CallAssistStep currentStep = steps.get(i);
            if (id.equals(currentStep.getIdentifier())) {
                return currentStep;
            }
        }
        return null;
    }

    // Depth-first search for the step whose identifier equals currentStep's parentId. Each list
    // entry is tested before its subtree, so a match higher in a branch is returned first.
    // currentStep must have a non-null parentId.
    public static CallAssistStep findParentStepOf(List<CallAssistStep> steps, CallAssistStep currentStep) {
        CallAssistStep resultStep;
        for (int i = 0; i < steps.size(); i++) {
            CallAssistStep step = steps.get(i);
            if (currentStep.getParentId().equals(step.getIdentifier())) {
                return step;
            }
            resultStep = findParentStepOf(step.getSteps(), currentStep);
            if (resultStep != null) {
                return resultStep;
            }
        }
        return null;
    }

    // Returns the largest leading step number in this subtree. For example, a root "3" with
    // children "5:T:b" and "x" gives 5, since a non-numeric or missing number counts as 0.
    public int findLatestId () {
        int currentLatest;
        try {
            // Any parse failure, null included, falls back to 0 rather than propagating.
            currentLatest = Integer.parseInt(getIdOriginalNumber(identifier));
        } catch (Exception e) {
            currentLatest =  0;
        }
        for (int i = 0; i < steps.size(); i++) {
            currentLatest = Math.max(steps.get(i).findLatestId(), currentLatest);
        }
        return currentLatest;
    }

    // Returns the leading number of a composite id, or the id itself when there is no separator.
    // Null and empty input are returned unchanged.
    public static String getIdOriginalNumber(String id) {
        if (Strings.isNullOrEmpty(id)) {
            return id;
        }
        // Example: "12 : T : b" splits to ["12", "T", "b"] because whitespace around the separator
        // is absorbed, so this gives "12".
        String[] idParts = id.split("\\s*" + ID_COMPONENTS_DIVIDER + "\\s*");
        return idParts[0];
    }

    // The second part names the bot type. An id with no separator, such as "12", is treated as
    // SMS. id must be non-null.
    public static CallAssistBot.Type getBotTypeFromId(String id) {
        String[] idParts = id.split("\\s*" + ID_COMPONENTS_DIVIDER + "\\s*");
        return idParts.length > 1 ? CallAssistBot.Type.getEnum(idParts[1]) : CallAssistBot.Type.SMS;
    }

    // The third part is the bot id. "12" and "12:T" both give null.
    public static String getBotIdFromId(String id) {
        String[] idParts = id.split("\\s*" + ID_COMPONENTS_DIVIDER + "\\s*");
        return idParts.length > 2 ? idParts[2] : null;
    }

    // Builds the stored id for a step number under a bot. SMS and the not-defined type keep the
    // bare number; single-bot types give "n:type"; other types give "n:type:botId", where type is
    // written in its string form. Null, empty and non-numeric input is returned unchanged.
    public static String convertId(String idOldSuffix, CallAssistBot.Type type, String botId) {
        if (Strings.isNullOrEmpty(idOldSuffix)) {
            return idOldSuffix;
        }

        // check if id old suffix is number
        try {
            // The parse result is thrown away; it only tests that the input is a number. For
            // example, "7" continues, while "7:T" or a generated identifier is returned as is.
            Integer.parseInt(idOldSuffix);
        } catch (Exception e) {
            return idOldSuffix;
        }

        // type must be non-null to reach the last branch, which calls a method on it.
        if (type == CallAssistBot.Type.SMS ||
                type == CallAssistBot.Type.DEPRECATED_NOT_DEFINED) {
            return String.format(Locale.US, "%s", idOldSuffix);
        } else if (type.isOneOfSingleBotTypes()) {
            return String.format(Locale.US, "%s" + ID_COMPONENTS_DIVIDER + "%s", idOldSuffix, type);
        } else {
            return String.format(Locale.US, "%s" + ID_COMPONENTS_DIVIDER + "%s" + ID_COMPONENTS_DIVIDER + "%s",
                    idOldSuffix, type, botId);
        }
    }

    // Deep-copies step for another bot. Each identifier and parentId is reduced to its number and
    // rebuilt with the new suffix. Children are converted recursively instead of sharing the
    // copied list.
    public static CallAssistStep convertStep(CallAssistStep step, CallAssistBot.Type type, String botId) {
        CallAssistStep result = new CallAssistStep(step);
        result.setIdentifier(convertId(CallAssistStep.getIdOriginalNumber(step.getIdentifier()), type, botId));
        result.setParentId(CallAssistStep.convertId(CallAssistStep.getIdOriginalNumber(step.getParentId()), type, botId));
        // The copy constructor's child list still holds the source children, so it is replaced
        // before the converted ones are added.
        result.setSteps(new ArrayList<>());
        for (CallAssistStep subStep : step.getSteps()) {
            result.getSteps().add(convertStep(subStep, type, botId));
        }
        return result;
    }

    // Builds one conversation step, and its subtree, from the flat server map keyed by step
    // number. id may carry a bot suffix; the lookup uses its number, and the suffix supplies the
    // bot type and id that convertId applies to every descendant. It returns null when the map is
    // empty, the entry is missing, or the parent lists no item pointing here.
    public static CallAssistStep from (Map<String, Object> stepsMap, String id, String parentId) {
        if (stepsMap == null || stepsMap.isEmpty()) return null;

        // get the object
        Map<String, Object> objectMap = StructContentUtil.getMap(stepsMap, getIdOriginalNumber(id));
        // init step object
        CallAssistStep step = fromDetails(objectMap, parentId,
                getBotTypeFromId(id), getBotIdFromId(id));
        // fromDetails gives null when no non-empty map exists for this number.
        if (step == null) return null;
        // When the details lack a "name", the identifier falls back to the id this call was given.
        if (Strings.isNullOrEmpty(step.getIdentifier())) step.setIdentifier(id);

        // Same values as passed to fromDetails above. They are kept so sub-items get the same bot
        // suffix.
        CallAssistBot.Type botType = getBotTypeFromId(id);
        String botId = getBotIdFromId(id);

        // update object field from list parent object
        if (!Strings.isNullOrEmpty(parentId)) {
            // Step labels and flags live on the parent's item that points here, not in the step's
            // own details.
            Map<String, Object> parentMap = StructContentUtil.getMap(stepsMap, getIdOriginalNumber(parentId));
            if (parentMap != null && !parentMap.isEmpty()) {
                Map<String, Object> parentItem = null;
                // Each parent item's "next" names a child step. Items without one are skipped.
                for (Map<String, Object> item : StructContentUtil.getListOfMaps(parentMap, "items")) {
                    // in order to match the item in the parent object
                    String itemIdNext = StructContentUtil.getString(item, "next");
                    if (Strings.isNullOrEmpty(itemIdNext)) {
                        continue;
                    }
                    // Matches either the full id or its number, because toCallSubmenuItemMap
                    // writes "next" as the bare number.
                    if (itemIdNext.equals(id) || itemIdNext.equals(getIdOriginalNumber(id))) {
                        parentItem = item;
                        break;
                    }
                }
                // The parent exists but none of its items links here, so this step is dropped. A
                // missing or empty parent map keeps the step instead.
                if (parentItem == null) {
                    return null;
                }
                // These parent-item values replace the name and enabled flag that fromDetails set.
                step.setName(StructContentUtil.getString(parentItem, "label"));
                step.setEnabled(StructContentUtil.getBool(parentItem, "enabled"));
                step.setInactive(StructContentUtil.getBool(parentItem, "next_inactive"));
            }
        }

        // add sub items
        List<Map<String, Object>> stepItems = StructContentUtil.getListOfMaps(objectMap, "items");
        // Each item's "next" is converted to the same bot suffix and built recursively with this
        // id as its parent. Items that resolve to null are skipped.
        if (stepItems != null) {
            for (Map<String, Object> item : stepItems) {
                CallAssistStep subStep = from(stepsMap,
                        convertId(StructContentUtil.getString(item, "next"), botType, botId),
                        id);
                if (subStep != null) {
                    step.getSteps().add(subStep);
                }
            }
        }

        // add list input items
        List<Map<String, Object>> stepInputs = StructContentUtil.getListOfMaps(objectMap, step.getType() == Type.LIST ? "outputs" : "inputs");
        // LIST steps read their entries from "outputs", others from "inputs". Entries whose type
        // is unknown become MESSAGE under a LIST and INPUT otherwise.
        if (stepInputs != null) {
            Type inputType = step.getType() == Type.LIST ? Type.MESSAGE : Type.INPUT;
            for (Map<String, Object> input : stepInputs) {
                CallAssistStep subStep = fromDetails(input, id, botType, botId);
                if (subStep != null) {
                    if (Strings.isNullOrEmpty(subStep.getIdentifier())) {
                        // Inputs often have no "name", so a generated identifier is given. Later
                        // equals and hashCode calls need it to be non-null.
                        subStep.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
                    }
                    if (subStep.isUnknown()) {
                        subStep.setType(inputType);
                    }
                    step.getSteps().add(subStep);
                }
            }
        }

        return step;
    }

    // Reads the fields stored in one step's own details map. It returns null for a null or empty
    // map. The name is taken from "opening_message" too, which is how inputs carry their labels;
    // from() may later replace it with the parent item's label.
    public static CallAssistStep fromDetails (Map<String, Object> stepDetails, String parentId, CallAssistBot.Type type, String botId) {
        if (stepDetails == null || stepDetails.isEmpty()) return null;

        CallAssistStep newStep = new CallAssistStep();
        // "name" holds the step number, and convertId adds the bot suffix. For example, "4" under
        // a multi-bot type T with botId "b" becomes "4:T:b".
        newStep.setIdentifier(convertId(StructContentUtil.getString(stepDetails, "name"), type, botId));
        newStep.setName(StructContentUtil.getString(stepDetails, "opening_message"));
        newStep.setOpeningMessage(StructContentUtil.getString(stepDetails, "opening_message"));
        newStep.setClosingMessage(StructContentUtil.getString(stepDetails, "closing_message"));
        newStep.setParentId(parentId);
        newStep.setScheduleId(StructContentUtil.getString(stepDetails, "schedule_id"));
        newStep.setPhoneNumber(StructContentUtil.getString(stepDetails, "phone_number"));
        String unknownTypeString = StructContentUtil.getString(stepDetails, "type");
        newStep.setType(Type.getEnum(unknownTypeString));
        // An unrecognized type keeps its raw string so it can be written back unchanged.
        if (newStep.getType() == Type.UNKNOWN) {
            newStep.setServerUnknownType(unknownTypeString);
        }
        // Deal fields are read only for VIEW_DEAL steps; other types leave them at their defaults.
        if (newStep.getType() == Type.VIEW_DEAL) {
            newStep.setDealNameDefault(StructContentUtil.getBool(stepDetails, "is_default_title"));
            newStep.setDealDescription(StructContentUtil.getString(stepDetails, "description"));
            newStep.setDealExpiration(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(stepDetails, "expiration")));
        }
        // Missing codes keep the default empty list. Unmatched codes become UNKNOWN.
        List<String> deactivationReasonCodes = StructContentUtil.getListOfStrings(stepDetails, "deactivation_reason_codes");
        if (deactivationReasonCodes != null) {
            newStep.setDeactivationReasonCodes(new ArrayList<ReasonCode>(Lists.transform(deactivationReasonCodes, ReasonCode::getEnum)));
        }
        newStep.setDeactivatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(stepDetails, "deactivated_at")));

        return newStep;
    }

    // Builds a website item from its server map, keyed by the server's "_id" rather than a step
    // number. The opening message is read from "url" first and then replaced by the key that the
    // item type uses. It returns null for a null or empty map.
    public static CallAssistStep fromWebsiteItem (Map<String, Object> websiteItem, String parentId) {
        if (websiteItem == null || websiteItem.isEmpty()) return null;

        CallAssistStep newStep = new CallAssistStep();
        newStep.setIdentifier(StructContentUtil.getString(websiteItem, "_id"));
        newStep.setName(StructContentUtil.getString(websiteItem, "title"));
        newStep.setEnabled(StructContentUtil.getBool(websiteItem, "enabled"));
        String unknownTypeString = StructContentUtil.getString(websiteItem, "type");
        newStep.setWebsiteType(WebsiteType.getEnum(unknownTypeString));
        if (newStep.getWebsiteType() == WebsiteType.UNKNOWN) {
            newStep.setServerUnknownType(unknownTypeString);
        }
        // Default for link-style items. The branches below replace it for other kinds, and
        // setOpeningMessage turns a missing key into an empty string.
        newStep.setOpeningMessage(StructContentUtil.getString(websiteItem, "url"));
        if (newStep.getWebsiteType() == WebsiteType.PARAGRAPH) {
            newStep.setOpeningMessage(StructContentUtil.getString(websiteItem, "text"));
        } else if (newStep.getWebsiteType() == WebsiteType.VIEW_ADDRESS) {
            newStep.setOpeningMessage(StructContentUtil.getString(websiteItem, "address"));
        } else if (newStep.getWebsiteType() == WebsiteType.VIEW_WHATSAPP_NEW) {
            newStep.setPhoneNumber(StructContentUtil.getString(websiteItem, "phone_number"));
        } else if (newStep.getWebsiteType() == WebsiteType.ABOUT_US) {
            newStep.setOpeningMessage(StructContentUtil.getString(websiteItem, "about_me"));
        } else if (newStep.getWebsiteType() == WebsiteType.FORM) {
            // Form header, thank-you text, contact flag, delivery address and questions all come
            // from keys of this same item map.
            newStep.setOpeningMessage(StructContentUtil.getString(websiteItem, "header"));
            newStep.setClosingMessage(StructContentUtil.getString(websiteItem, "thank_you_message"));
            newStep.setFormInitContact(StructContentUtil.getBool(websiteItem, "is_contact_form"));
            newStep.setDeliverEmail(StructContentUtil.getString(websiteItem, "deliver_to_email"));
            // Each question becomes a child step. An empty or missing list keeps the default empty
            // children.
            List<Map<String, Object>> questions = StructContentUtil.getListOfMaps(websiteItem, "questions");
            if (questions != null && !questions.isEmpty()) {
                newStep.setSteps(new ArrayList<CallAssistStep>(Lists.transform(questions, CallAssistStep::fromWebsiteFormQuestion)));
            }
        }
        newStep.setParentId(parentId);
        newStep.setScheduleId(StructContentUtil.getString(websiteItem, "schedule_id"));
        // Photos and video are read whatever the item type is, so any item that carries them keeps
        // them.
        List<Map<String, Object>> photos = StructContentUtil.getListOfMaps(websiteItem, "photos");
        if (photos != null && !photos.isEmpty()) {
            newStep.setAlbumAttachments(new ArrayList<UserCollectionItem>(Lists.transform(photos, UserCollectionItem::fromAssistantFileObject)));
        }
        Map<String, Object> video = StructContentUtil.getMap(websiteItem, "video");
        if (video != null && !video.isEmpty()) {
            newStep.setVideoAttachment(FileAttachment.fromAssistantFileObject(video));
        }
        // The contact form reads its fields straight from the item map, matching how
        // toCallWebsiteItemMap flattens them back in.
        if (newStep.getWebsiteType() == WebsiteType.CONTACT_FORM) {
            newStep.setContactForm(CallAssistWebsiteContactForm.from(websiteItem));
        }

        return newStep;
    }

    // Writes this step in the server's conversation format, keyed by its bare number. Submenu
    // children are written as separate entries into detailsMap, recursively, while form, list and
    // leave-message children are nested inline. The map for this step itself is returned, not put
    // into detailsMap.
    public Map<String, Object> toCallAssistStepMap (Map<String, Object> detailsMap) {
        Map<String, Object> detailsObject = new HashMap<>();
        // Strips the bot suffix, the inverse of what fromDetails does with convertId.
        detailsObject.put("name", getIdOriginalNumber(getIdentifier()));
        detailsObject.put("opening_message", getOpeningMessage());
        detailsObject.put("closing_message", getClosingMessage());
        // An unknown type sends back the raw server string read earlier.
        detailsObject.put("type", getType() != Type.UNKNOWN ? getType().toString() : getServerUnknownType());
        if (getType() == Type.SCHEDULE_MEETING || getType() == Type.VIEW_WORKING_HOURS) {
            detailsObject.put("schedule_id", getScheduleId());
        }
        if (getType() == Type.VIEW_DEAL) {
            detailsObject.put("is_default_title", isDealNameDefault());
            detailsObject.put("description", getDealDescription());
            if (getDealExpiration() != null) {
                // Written only when set, so a deal without an expiration has no "expiration" key.
                detailsObject.put("expiration", ApiConfiguration.stringFromCustomDateTime(getDealExpiration(), 0));
            }
        }
        if (getType() == Type.RECOMMENDED_VENDORS) {
            // Recommended-vendor steps always send an empty vendor list.
            detailsObject.put("vendors", new ArrayList<Map<String, Object>>());
        }
        if (getType() == Type.VIEW_WHATSAPP_NEW) {
            detailsObject.put("phone_number", getPhoneNumber());
        }
        List<Map<String, Object>> stepsList = new ArrayList<>();
        // Children of these types are sent inline. Each child's label goes into "opening_message"
        // because fromDetails reads a step's name from that key.
        if (getType() == Type.FORM || getType() == Type.LIST || getType() == Type.LEAVE_MESSAGE) {
            for (CallAssistStep step : getSteps()) {
                CallAssistStep stepCopy = new CallAssistStep(step);
                Map<String, Object> inputMap = stepCopy.toCallAssistStepMap(detailsMap);
                inputMap.put("opening_message", stepCopy.getName());
                stepsList.add(inputMap);
            }
            detailsObject.put(getType() == Type.LIST ? "outputs" : "inputs", stepsList);
        } else if (getType() == Type.SUBMENU) {
            // Each submenu child appears in "items" as label, next and enabled. Its full details
            // go into detailsMap under its number, where from() will look them up. Children with
            // no identifier get an item entry but no details entry.
            for (CallAssistStep step : getSteps()) {
                stepsList.add(step.toCallSubmenuItemMap());
                if (!Strings.isNullOrEmpty(step.getIdentifier())) {
                    detailsMap.put(getIdOriginalNumber(step.getIdentifier()), step.toCallAssistStepMap(detailsMap));
                }
            }
            detailsObject.put("items", stepsList);
        }
        return detailsObject;
    }

    // Parent-side link entry for one submenu child. "next" is the bare number, which from() also
    // accepts.
    public Map<String, Object> toCallSubmenuItemMap () {
        Map<String, Object> submenuItem = new HashMap<>();
        submenuItem.put("label", getName());
        submenuItem.put("next", getIdOriginalNumber(getIdentifier()));
        submenuItem.put("enabled", isEnabled());
        return submenuItem;
    }

    // Writes a website item in the shape fromWebsiteItem reads. "_id" is left out when the
    // identifier is empty, and each item type writes its opening message under its own key.
    public Map<String, Object> toCallWebsiteItemMap () {
        Map<String, Object> websiteObject = new HashMap<>();
        if (!Strings.isNullOrEmpty(getIdentifier())) {
            websiteObject.put("_id", getIdentifier());
        }
        websiteObject.put("enabled", isEnabled());
        // An unknown website type sends back its raw server string.
        websiteObject.put("type", getWebsiteType() != WebsiteType.UNKNOWN ? getWebsiteType().toString() : getServerUnknownType());
        if (getWebsiteType() == WebsiteType.VIEW_WORKING_HOURS) {
            websiteObject.put("schedule_id", getScheduleId());
        }
        websiteObject.put("title", getName());
        if (getWebsiteType() == WebsiteType.LINK ||
                getWebsiteType() == WebsiteType.VIEW_WHATSAPP) {
            websiteObject.put("url", getOpeningMessage());
        } else if (getWebsiteType() == WebsiteType.PARAGRAPH) {
            websiteObject.put("text", getOpeningMessage());
        } else if (getWebsiteType() == WebsiteType.VIEW_ADDRESS) {
            websiteObject.put("address", getOpeningMessage());
        } else if (getWebsiteType() == WebsiteType.ABOUT_US) {
            websiteObject.put("about_me", getOpeningMessage());
        } else if (getWebsiteType() == WebsiteType.PHOTO_ALBUM) {
            // Each photo uses the uploaded attachment when present, or else the attachment of the
            // pending upload. Entries with neither are left out.
            List<Map<String, Object>> photos = new ArrayList<>();
            for (UserCollectionItem collectionItem : getAlbumAttachments()) {
                if (collectionItem.getAttachment() != null) {
                    photos.add(collectionItem.getAttachment().toAssistant());
                } else if (collectionItem.getItemToUpload() != null) {
                    photos.add(collectionItem.getItemToUpload().getAttachment().toAssistant());
                }
            }
            websiteObject.put("photos", photos);
        } else if (getWebsiteType() == WebsiteType.VIDEO) {
            // A VIDEO item with no video still sends an empty "video" map.
            websiteObject.put("video", getVideoAttachment() != null ?
                    getVideoAttachment().toAssistant() : new HashMap<>());
        } else if (getWebsiteType() == WebsiteType.CONTACT_FORM) {
            if (getContactForm() != null) {
                // Contact form fields are merged into the item map itself rather than nested.
                websiteObject.putAll(getContactForm().toUpdate());
            }
        } else if (getWebsiteType() == WebsiteType.VIEW_WHATSAPP_NEW) {
            websiteObject.put("phone_number", getPhoneNumber());
        } else if (getWebsiteType() == WebsiteType.FORM) {
            websiteObject.put("deliver_to_email", getDeliverEmail());
            websiteObject.put("header", getOpeningMessage());
            websiteObject.put("thank_you_message", getClosingMessage());
            websiteObject.put("is_contact_form", isFormInitContact());
            List<Map<String, Object>> questionsList = new ArrayList<>();
            // Each question is written from a copy of the child step, in list order.
            for (CallAssistStep step : getSteps()) {
                CallAssistStep stepCopy = new CallAssistStep(step);
                Map<String, Object> question = stepCopy.toQuestionMap();
                questionsList.add(question);
            }
            websiteObject.put("questions", questionsList);
        }
        return websiteObject;
    }

    // Writes a form question in the shape fromWebsiteFormQuestion reads. "_id" is left out for
    // questions with no identifier yet.
    public Map<String, Object> toQuestionMap () {
        Map<String, Object> question = new HashMap<>();
        if (!Strings.isNullOrEmpty(getIdentifier())) {
            question.put("_id", getIdentifier());
        }
        question.put("type", getQuestionType().toString());
        question.put("question", getName());
        question.put("required", isRequired());
        question.put("enabled", isEnabled());
        return question;
    }

    // Builds a form question from its server map. It returns null for a null or empty map, and an
    // unmatched question type falls back to DEFAULT.
    public static CallAssistStep fromWebsiteFormQuestion (Map<String, Object> question) {
        if (question == null || question.isEmpty()) return null;

        CallAssistStep newStep = new CallAssistStep();
        newStep.setIdentifier(StructContentUtil.getString(question, "_id"));
        newStep.setRequired(StructContentUtil.getBool(question, "required"));
        newStep.setEnabled(StructContentUtil.getBool(question, "enabled"));
        newStep.setName(StructContentUtil.getString(question, "question"));
        newStep.setQuestionType(QuestionType.getEnum(StructContentUtil.getString(question, "type")));

        return newStep;
    }

    // Like equals, but matches on identifier and name instead of identifier and parentId.
    // identifier must be non-null.
    public boolean canBeFoundBy (Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallAssistStep that = (CallAssistStep) o;
        if (!identifier.equals(that.identifier)) return false;
        return Objects.equals(name, that.name);
    }

    // Two steps are equal when identifier and parentId match, whatever their content. identifier
    // must be non-null.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallAssistStep that = (CallAssistStep) o;
        if (!identifier.equals(that.identifier)) return false;
        return Objects.equals(parentId, that.parentId);
    }

    // compare only to root level items
    public boolean equalsSteps(Object o) {
        // Child lists must be equal element by element under equals, that is by identifier and
        // parentId. They must also have the same enabled flags at each index. For example, [A on,
        // B off] against [A on, B on] gives false.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallAssistStep that = (CallAssistStep) o;
        boolean sameValue = Objects.equals(steps, that.steps);
        if (sameValue) {
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).enabled != that.steps.get(i).enabled) {
                    sameValue = false;
                    break;
                }
            }
        }
        return sameValue;
    }

    // Compares album entries by index with collectionEquals, so the same photos in a different
    // order are not equal.
    public boolean equalsPhotos(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallAssistStep that = (CallAssistStep) o;
        if (albumAttachments.size() != that.albumAttachments.size()) return false;
        for (int i = 0; i < albumAttachments.size(); i++) {
            if (!albumAttachments.get(i).collectionEquals(that.albumAttachments.get(i))) {
                return false;
            }
        }
        return true;
    }

    // Uses the same two fields as equals. A null parentId adds 0, so the result is 31 times the
    // identifier's hash.
    @Override
    public int hashCode() {
        int result = identifier.hashCode();
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        return result;
    }


    // Parcelable:

    public static final Creator<CallAssistStep> CREATOR = new Creator<CallAssistStep>() {
        // Reads fields in exactly the order writeToParcel writes them; any change to one side must
        // be made to the other.
        @Override
        public CallAssistStep createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read is the identifier
            // and the second is the name.
            CallAssistStep ret = new CallAssistStep(in.readString(), in.readString());
            ret.setOpeningMessage(in.readString());
            ret.setClosingMessage(in.readString());
            // Booleans were written as boxed values, and are cast back and unboxed here.
            ret.setEnabled((boolean) in.readValue(Boolean.class.getClassLoader()));
            ret.setInactive((boolean) in.readValue(Boolean.class.getClassLoader()));
            ret.setType((Type) in.readValue(Type.class.getClassLoader()));
            ret.setServerUnknownType(in.readString());
            ret.setWebsiteType((WebsiteType) in.readValue(WebsiteType.class.getClassLoader()));
            ret.setScheduleId(in.readString());
            ret.setParentId(in.readString());
            ret.setDeactivatedAt((DateTime) in.readSerializable());
            // Reason codes were written as wire strings and are mapped back through getEnum.
            List<String> deactivationReasonCodes = new ArrayList<>();
            in.readStringList(deactivationReasonCodes);
            ret.setDeactivationReasonCodes(Lists.transform(deactivationReasonCodes, ReasonCode::getEnum));
            List<CallAssistStep> subSteps = new ArrayList<>();
            // Children are read with this same CREATOR, so the whole subtree comes back from the
            // parcel.
            in.readTypedList(subSteps, CallAssistStep.CREATOR);
            ret.setSteps(subSteps);
            List<UserCollectionItem> photos = new ArrayList<>();
            in.readTypedList(photos, UserCollectionItem.CREATOR);
            ret.setAlbumAttachments(photos);
            ret.setVideoAttachment(in.readParcelable(FileAttachment.class.getClassLoader()));
            ret.setContactForm(in.readParcelable(CallAssistWebsiteContactForm.class.getClassLoader()));
            ret.setDeliverEmail(in.readString());
            ret.setRequired((boolean) in.readValue(Boolean.class.getClassLoader()));
            ret.setFormInitContact((boolean) in.readValue(Boolean.class.getClassLoader()));
            ret.setQuestionType((QuestionType) in.readValue(QuestionType.class.getClassLoader()));
            ret.setPhoneNumber(in.readString());
            ret.setDealNameDefault((boolean) in.readValue(Boolean.class.getClassLoader()));
            ret.setDealDescription(in.readString());
            ret.setDealExpiration((DateTime) in.readSerializable());
            // The progress values are set directly because they are parcelled even though they are
            // transient.
            ret.compressProgress = in.readFloat();
            ret.uploadProgress = in.readFloat();
            ret.uploadStatus = (SocialFeedItem.UploadStatus) in.readValue(SocialFeedItem.Type.class.getClassLoader());
            ret.setFact(in.readParcelable(CallAssistAIFact.class.getClassLoader()));
            ret.setOfferingItem(in.readParcelable(OfferingItem.class.getClassLoader()));
            ret.setBusinessLocation(in.readParcelable(Location.class.getClassLoader()));
            List<VendorWebsite> vendorWebsites = new ArrayList<>();
            in.readTypedList(vendorWebsites, VendorWebsite.CREATOR);
            ret.setVendorWebsites(vendorWebsites);
            ret.setRecommendedVendor(in.readParcelable(RecommendedVendor.class.getClassLoader()));
            ret.followUpTimeType = in.readInt();
            ret.followUpTime = in.readInt();
            return ret;
        }

        @Override
        public CallAssistStep[] newArray(int size) {
            return new CallAssistStep[size];
        }
    };

    // No file descriptors are written, so the flags are 0.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes every field, including the transient progress values and the children, in the order
    // createFromParcel reads them. deactivationReasonCodes must be non-null, since it is
    // transformed without a check.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(identifier);
        out.writeString(name);
        out.writeString(openingMessage);
        out.writeString(closingMessage);
        out.writeValue(enabled);
        out.writeValue(inactive);
        out.writeValue(type);
        out.writeString(serverUnknownType);
        out.writeValue(websiteType);
        out.writeString(scheduleId);
        out.writeString(parentId);
        out.writeSerializable(deactivatedAt);
        out.writeStringList(Lists.transform(deactivationReasonCodes, ReasonCode::toString));
        out.writeTypedList(steps);
        out.writeTypedList(albumAttachments);
        out.writeParcelable(videoAttachment, flags);
        out.writeParcelable(contactForm, flags);
        out.writeString(deliverEmail);
        out.writeValue(required);
        out.writeValue(isFormInitContact);
        out.writeValue(questionType);
        out.writeString(phoneNumber);
        out.writeValue(dealNameDefault);
        out.writeString(dealDescription);
        out.writeSerializable(dealExpiration);
        out.writeFloat(compressProgress);
        out.writeFloat(uploadProgress);
        out.writeValue(uploadStatus);
        out.writeParcelable(fact, flags);
        out.writeParcelable(offeringItem, flags);
        out.writeParcelable(businessLocation, flags);
        out.writeTypedList(vendorWebsites);
        out.writeParcelable(recommendedVendor, flags);
        out.writeInt(followUpTimeType);
        out.writeInt(followUpTime);
    }
}
