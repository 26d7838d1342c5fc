/*
 * Holds one user's profile, vendor, social and notification data and moves it between four forms:
 * server response maps, Realm records, Android Parcels, and outgoing OkHttp form or multipart
 * bodies. Each form has its own reader and writer, and the Parcel pair must read fields in exactly
 * the order they were written. Equality and hashing use only userId, so two instances with
 * different data but the same id are equal. Two update methods compare field groups with another
 * instance of the same id and copy differences in. Nested enums turn server strings or codes into
 * constants, falling back to a default for unknown input.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.dataobjects.organization.Organization;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.search.SearchHighlight;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteSocialLink;
import com.belravan.client.sdk.internal.Filterable;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.SkillPerUserInfoRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSettingsRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorExternalBusinessRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorWebsiteRealmObject;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the profile, filter and search-highlight contracts. Every conversion path reads or
 * writes most of the fields below, so a new field usually needs matching changes in the Realm,
 * Parcel, map, copy and request code to survive every round trip.
 */
public class User implements IProfileObject, Filterable<String>, SearchHighlight.MappingKeys {
    /**
     * Shared by all instances and subclasses to turn maps and lists into JSON strings for Realm
     * and request fields. serializeNulls keeps map entries whose value is null as explicit JSON
     * nulls instead of dropping the key.
     */
    protected static Gson sGson = new GsonBuilder()
            .serializeNulls()
            .create();

    /**
     * Constant names are lowercase because name() is sent as the "platform" request value and
     * valueOf parses stored and server strings back. Any other string, such as "web", makes
     * valueOf throw IllegalArgumentException in every reader.
     */
    public enum PlatformType {
        ios,
        android
    }

    /**
     * The only field used by equals and hashCode. fillFieldsFrom leaves it null when "_id" is
     * missing or empty, and many methods here dereference it without a check.
     */
    private UserId userId;
    protected String firstName;
    protected String email;
    protected PhoneNo phoneNumber;

    /**
     * Written to Realm only when non-empty, so an empty value here keeps whatever password the
     * record already holds.
     */
    private String password;

    protected String lastName;

    protected String displayName;

    protected String about;

    /**
     * Shared separator constants for nickname text. senderNameFromNickname splits on the same
     * underscore character, written there as a literal.
     */
    public static final String NICKNAME_RESOURCE_SEPARATOR = "_";
    public static final String NICKNAME_ROOM_PATH_SEPARATOR = "/";
    private String jabberId;
    private String jabberPassword;

    private boolean hasDefaultPicture;
    private Picture picture;
    private Picture grayedPicture;
    /**
     * Boxed so it can be unknown. getActive reads null as false, and setupRealmObject skips a null
     * value rather than overwriting the stored one.
     */
    private Boolean active;
    private boolean isSuperUser;
    private DateTime emailVerifiedAt;
    private DateTime phoneNumberVerifiedAt;

    private UserSettings settings;

    private String defaultOrganizationId;
    private List<Organization> organizations;
    private String notificationDeviceId;

    /**
     * Kept as a float in whole units. fillFieldsFrom divides the server integer by 100, so 1250
     * becomes 12.5.
     */
    private float totalEarnings;
    private float totalEarningsFee;

    private int unreadNotificationsCount;
    private String autoViewPendingNotificationId;
    private boolean showNotificationsList;
    private boolean hasForcedPaymentNotifications;
    /**
     * Per-type counts of pending notifications. Realm stores it as one JSON string, parcels write
     * it as a count plus key/value pairs, and markReadPendingNotifications zeroes entries in
     * place.
     */
    private Map<UserNotification.PendingNotificationType, Integer> pendingNotifications = new HashMap<>();

    /**
     * Only entries whose transient type is VENDOR_SUGGESTION are written to Realm; the others live
     * only in memory and parcels.
     */
    private List<UserNotification> transientNotifications = new ArrayList<>();

    private List<UserCollectionItem> sampleContentItems = new ArrayList<>();
    private int totalFilesInCollection;

    private OfferingProduct defaultProductDetails;

    /**
     * The four place fields. The business pickup location also supplies the GMT offset used to
     * format and parse the time-off dates.
     */
    protected Location personalLocation;
    protected Location businessDeliveryLocation;
    protected Location businessPickupLocation;
    protected Location residenceArea;
    /**
     * Not stored in Realm. The request builders send it only as the flag "1" when true.
     */
    protected boolean guessResidenceAreaAddress;

    private Integer offeringsCount;

    /**
     * Formatted and parsed with getBusinessOffsetInSeconds, so they depend on
     * businessPickupLocation being set first.
     */
    private DateTime timeOffStartDate;
    private DateTime timeOffEndDate;

    private boolean hasUnhandledReviews;

    protected boolean isPendingVendor;
    protected boolean isVendor;
    protected String vendorBusinessName;
    protected String vendorBusinessPhoneNumber;
    protected String vendorBusinessEmail;
    protected String vendorProfileUrl;
    protected String vendorProfile2Url;
    protected String vendorReviewUrl;
    protected String vendorBusinessTitle;

    private String vendorRelationLabel;
    /**
     * Defaults to the same value RelationLabelType.getEnum returns for empty or unknown text, so
     * writeToParcel can call toString on it without a null check.
     */
    private RelationLabelType vendorRelationLabelType = RelationLabelType.UNRELATED;
    private String vendorInstallRelationLabel;
    private int vendorRatingsCount;
    private float vendorStarRating;
    private boolean ratedAVendor;
    protected boolean hasDefaultVendorCoverPicture;
    protected Picture vendorCoverPicture;
    protected List<BusinessCategory> vendorCategories = new ArrayList<>();
    protected List<VendorWebsite> vendorWebsites = new ArrayList<>();
    protected List<VendorExternalBusiness> vendorExternalBusinesses = new ArrayList<>();
    /**
     * NOT_DEFINED means "leave unchanged": toVendorParameters omits the setting, and
     * copyFromRTUser does not overwrite a defined value with it.
     */
    protected JobOfferPrivacyType workedWithVendorsPrivacy = JobOfferPrivacyType.NOT_DEFINED;
    private int vendorsWorkedWith;
    private int usersWorkedWith;
    private boolean hasPendingVendors;
    private boolean isVendorSignUp;
    private String workedWithVendorStatId;
    private OfferingService generalInquiry;
    /**
     * A nested User parsed recursively from "pending_vendor_details". The copy code deep-copies
     * it, and the parcel code writes it as a nested Parcelable.
     */
    private User pendingVendorDetails;
    private String pendingVendorContactId;
    private boolean vendorHasReviewsByUser;
    private JobActionData.RecommendType vendorRecommendation = JobActionData.RecommendType.NOT_DEFINED;
    private String vendorLatestReviewIdByUser;
    private int vendorRecommendationCountYes;
    private int vendorRecommendationCountNo;
    private boolean contextVendorHasReviewsByThisUser;

    private boolean isActionRequested;

    private int sharedFriendsCount;
    private String sharedFriendsLabel;
    private int friendsCount;
    private String userProfileLabel;
    private float vendorCurrentUserStarRating;
    private DateTime requestedFriendshipAt;
    private DateTime friendsSince;

    /**
     * Sent only when not NOT_DEFINED, and treated the same way as workedWithVendorsPrivacy by
     * copyFromRTUser.
     */
    private JobOfferPrivacyType jobOfferPrivacy = JobOfferPrivacyType.NOT_DEFINED;

    private List<UserSkill> skills = new ArrayList<>();

    private boolean isTransient;
    private boolean isSFConnector;
    private boolean isDeleted;
    private DateTime lastConnectedAt;
    private DateTime joinedToGroupAt;

    private PlatformType platform;

    private ThemeId themeId;

    private String oldRegisteredUserId;
    private String oldPassword;

    private boolean waitingForSetup;

    private Integer invitePoints;

    private String botCommunityId;
    private String schedulePageUrl;
    private String menuPageUrl;
    private String miniWebsiteUrl;
    private List<CallAssistWebsiteSocialLink> socialLinks = new ArrayList<>();

    /**
     * Parcelled through its int code rather than its name, and read back with
     * RelationConnectionDegreeType.getEnum(int).
     */
    private RelationConnectionDegreeType connectionDegreeType = RelationConnectionDegreeType.NOT_DEFINED;
    private String connectionDegreeLabel;
    private boolean isAdminForAnyCommunity;
    private boolean isIncomingPaymentsEnabled;
    private boolean isOutgoingPaymentsEnabled;
    private boolean isGuest;

    private String summary;

    /**
     * Parcelled as a list of their text values. An empty list read from a parcel leaves this
     * default list in place.
     */
    private List<PostSignupStep> postSignupSteps = new ArrayList<>();

    /**
     * When non-null, the request writers also send "c_"-prefixed copies of several fields, and
     * fillFieldsFrom takes isVendor from it.
     */
    private User contactsAppUserDetails;

    /**
     * Falls back to 0 when there is no pickup location or its offset is null. For example, a
     * pickup location with an offset of 7200 gives 7200, and no location gives 0. Every reader of
     * time-off dates calls this, so the pickup location has to be restored before those dates are
     * parsed.
     */
    public int getBusinessOffsetInSeconds() {
        return (businessPickupLocation != null && businessPickupLocation.getGmtOffsetInSeconds() != null)
                ? businessPickupLocation.getGmtOffsetInSeconds() : 0;
    }

    /**
     * Copies the persisted fields onto a Realm record and reuses child records where it can find
     * them. It calls realm.createObject and copyToRealm, so it must run inside a Realm write
     * transaction. userId must be non-null. Most list fields are replaced with fresh RealmLists,
     * so their entries mirror this object exactly after the call.
     */
    public void setupRealmObject(UserRealmObject userRealmObject, Realm realm) {
        userRealmObject.setIdentifier(userId.getIdentifier());
        userRealmObject.setEmail(email);
        if (phoneNumber != null) userRealmObject.setPhoneNumber(phoneNumber.getNumber());
        // An empty password keeps the stored one instead of clearing it.
        if (!Strings.isNullOrEmpty(password)) userRealmObject.setPassword(password);
        userRealmObject.setFirstName(firstName);
        userRealmObject.setLastName(lastName);
        userRealmObject.setDisplayName(displayName);
        userRealmObject.setAbout(about);
        if (jabberId != null) userRealmObject.setJabberId(jabberId);
        if (jabberPassword != null) userRealmObject.setJabberPassword(jabberPassword);
        userRealmObject.setHasDefaultPicture(hasDefaultPicture);
        if (picture != null) userRealmObject.setPictureUrlString(picture.getUrlString());
        if (grayedPicture != null) userRealmObject.setGrayedPictureUrlString(grayedPicture.getUrlString());
        if (active != null) userRealmObject.setActive(active);
        userRealmObject.setSuperUser(isSuperUser);
        if (emailVerifiedAt != null) userRealmObject.setEmailVerifiedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(emailVerifiedAt));
        if (phoneNumberVerifiedAt != null) userRealmObject.setPhoneNumberVerifiedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(phoneNumberVerifiedAt));
        // The existing settings child record is reused when present; otherwise a managed one is
        // created and then filled.
        if (settings != null) {
            UserSettingsRealmObject userSettingsrealmObject = userRealmObject.getSettings();
            if (userSettingsrealmObject == null) userSettingsrealmObject = realm.createObject(UserSettingsRealmObject.class);
            settings.setupRealmObject(userSettingsrealmObject, realm);
            userRealmObject.setSettings(userSettingsrealmObject);
        }
        userRealmObject.setDefaultOrganizationId(defaultOrganizationId);
        // A null organizations list leaves the stored list as it was. A non-null list rebuilds it:
        // each organization is looked up by identifier, filled, upserted with copyToRealmOrUpdate
        // and then linked.
        if (organizations != null) {
            userRealmObject.setOrganizations(new RealmList<OrganizationRealmObject>());
            for (Organization organization : organizations) {
                OrganizationRealmObject organizationRealmObject = realm.where(OrganizationRealmObject.class).equalTo("identifier", organization.getIdentifier()).findFirst();
                if (organizationRealmObject == null) organizationRealmObject = new OrganizationRealmObject();
                organization.setupRealmObject(organizationRealmObject);
                realm.copyToRealmOrUpdate(organizationRealmObject);
                userRealmObject.getOrganizations().add(organizationRealmObject);
            }
        }
        if (platform != null) userRealmObject.setPlatformRaw(platform.name());
        if (notificationDeviceId != null) userRealmObject.setNotificationDeviceId(notificationDeviceId);
        userRealmObject.setTotalEarnings(totalEarnings);
        userRealmObject.setTotalEarningsFee(totalEarningsFee);
        if (jobOfferPrivacy != null) userRealmObject.setJobOfferPrivacyRaw(jobOfferPrivacy.toString());
        userRealmObject.setUnreadNotificationsCount(unreadNotificationsCount);
        userRealmObject.setAutoViewPendingNotificationId(autoViewPendingNotificationId);
        userRealmObject.setShowNotificationsList(showNotificationsList);
        userRealmObject.setHasForcedPaymentNotifications(hasForcedPaymentNotifications);
        // Stored as one JSON string. The Realm constructor parses it back, and Gson returns the
        // counts there as doubles.
        if (pendingNotifications != null) userRealmObject.setPendingNotificationsRaw(sGson.toJson(pendingNotifications, Map.class));

        // Entries of other transient types are skipped here. The vendor id serves as the
        // identifier used to find an existing record.
        userRealmObject.setTransientNotifications(new RealmList<UserTransientNotificationRealmObject>());
        for (UserNotification userNotification : transientNotifications) {
            if (userNotification.getTransientType() == UserNotification.TransientNotificationType.VENDOR_SUGGESTION) {
                UserTransientNotificationRealmObject userTransientNotificationRealmObject = realm.where(UserTransientNotificationRealmObject.class)
                        .equalTo("identifier", userNotification.getVendorId()).findFirst();
                if (userTransientNotificationRealmObject == null) userTransientNotificationRealmObject = new UserTransientNotificationRealmObject();
                userNotification.setupRealmObject(userTransientNotificationRealmObject, realm);
                userRealmObject.getTransientNotifications().add(userTransientNotificationRealmObject);
            }
        }
        // The skill records are found by identifier, so any user with the same skill reuses the
        // same record. The per-user added-at and job-completed values therefore go into separate
        // records owned by this user's list. The old records are deleted first because new ones
        // are created on every call; otherwise earlier copies would stay in the Realm with nothing
        // referring to them.
        userRealmObject.setSkills(new RealmList<UserSkillRealmObject>());
        if (userRealmObject.getSkillsSpecialInfos() != null) {
            userRealmObject.getSkillsSpecialInfos().deleteAllFromRealm();
        }
        userRealmObject.setSkillsSpecialInfos(new RealmList<SkillPerUserInfoRealmObject>());
        for (UserSkill userSkill : skills) {
            UserSkillRealmObject userSkillRealmObject = realm.where(UserSkillRealmObject.class)
                    .equalTo("identifier", userSkill.getIdentifier()).findFirst();
            if (userSkillRealmObject == null) userSkillRealmObject = new UserSkillRealmObject();
            userSkill.setupRealmObject(userSkillRealmObject, realm);
            userRealmObject.getSkills().add(userSkillRealmObject);

            // Update extra info per User/Skill
            SkillPerUserInfoRealmObject skillPerUserInfoRealmObject = new SkillPerUserInfoRealmObject();
            skillPerUserInfoRealmObject.setIdentifier(userSkill.getIdentifier());
            skillPerUserInfoRealmObject.setAddedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(userSkill.getAddedAt()));
            skillPerUserInfoRealmObject.setJobCompleted(userSkill.getJobCompleted());
            userRealmObject.getSkillsSpecialInfos().add(skillPerUserInfoRealmObject);
        }
        // This block and the three after it follow the same rule. A null location unlinks the
        // record but does not delete it. A non-null location fills the linked record, or a newly
        // created managed one when none is linked.
        LocationRealmObject personalLocationRealmObject = userRealmObject.getPersonalLocation();
        if (personalLocation == null) {
            personalLocationRealmObject = null;
        } else {
            if (personalLocationRealmObject == null) personalLocationRealmObject = realm.copyToRealm(new LocationRealmObject());
            personalLocation.setupRealmObject(personalLocationRealmObject, realm);
        }
        userRealmObject.setPersonalLocation(personalLocationRealmObject);

        LocationRealmObject businessDeliveryLocationRealmObject = userRealmObject.getBusinessDeliveryLocation();
        if (businessDeliveryLocation == null) {
            businessDeliveryLocationRealmObject = null;
        } else {
            if (businessDeliveryLocationRealmObject == null) businessDeliveryLocationRealmObject = realm.copyToRealm(new LocationRealmObject());
            businessDeliveryLocation.setupRealmObject(businessDeliveryLocationRealmObject, realm);
        }
        userRealmObject.setBusinessDeliveryLocation(businessDeliveryLocationRealmObject);

        LocationRealmObject businessPickupLocationRealmObject = userRealmObject.getBusinessPickupLocation();
        if (businessPickupLocation == null) {
            businessPickupLocationRealmObject = null;
        } else {
            if (businessPickupLocationRealmObject == null) businessPickupLocationRealmObject = realm.copyToRealm(new LocationRealmObject());
            businessPickupLocation.setupRealmObject(businessPickupLocationRealmObject, realm);
        }
        userRealmObject.setBusinessPickupLocation(businessPickupLocationRealmObject);

        LocationRealmObject residenceAreaRealmObject = userRealmObject.getResidenceArea();
        if (residenceArea == null) {
            residenceAreaRealmObject = null;
        } else {
            if (residenceAreaRealmObject == null) residenceAreaRealmObject = realm.copyToRealm(new LocationRealmObject());
            residenceArea.setupRealmObject(residenceAreaRealmObject, realm);
        }
        userRealmObject.setResidenceArea(residenceAreaRealmObject);

        userRealmObject.setOfferingsCount(offeringsCount);
        // The offset comes from the pickup location written just above, so both dates are
        // formatted in the business time zone.
        int businessOffsetInSeconds = getBusinessOffsetInSeconds();
        userRealmObject.setTimeOffStartDate(ApiConfiguration.stringFromCustomDateTime(timeOffStartDate, businessOffsetInSeconds));
        userRealmObject.setTimeOffEndDate(ApiConfiguration.stringFromCustomDateTime(timeOffEndDate, businessOffsetInSeconds));
        userRealmObject.setHasUnhandledReviews(hasUnhandledReviews);
        userRealmObject.setPendingVendor(isPendingVendor);
        userRealmObject.setVendor(isVendor);
        userRealmObject.setVendorBusinessName(vendorBusinessName);
        userRealmObject.setVendorBusinessPhoneNumber(vendorBusinessPhoneNumber);
        userRealmObject.setVendorBusinessEmail(vendorBusinessEmail);
        userRealmObject.setVendorProfileUrl(vendorProfileUrl);
        userRealmObject.setVendorProfile2Url(vendorProfile2Url);
        userRealmObject.setVendorReviewUrl(vendorReviewUrl);
        userRealmObject.setVendorBusinessTitle(vendorBusinessTitle);
        userRealmObject.setVendorRelationLabel(vendorRelationLabel);
        userRealmObject.setVendorRelationLabelTypeRaw(vendorRelationLabelType.toString());
        userRealmObject.setVendorInstallRelationLabel(vendorInstallRelationLabel);
        userRealmObject.setVendorRatingsCount(vendorRatingsCount);
        userRealmObject.setVendorStarRating(vendorStarRating);
        userRealmObject.setRatedAVendor(ratedAVendor);
        userRealmObject.setHasDefaultVendorCoverPicture(hasDefaultVendorCoverPicture);
        // The URL is cleared first so that removing the cover picture also clears the stored URL
        // instead of keeping the old one.
        userRealmObject.setVendorCoverPictureUrlString(null);
        if (vendorCoverPicture != null) userRealmObject.setVendorCoverPictureUrlString(vendorCoverPicture.getUrlString());

        if (workedWithVendorsPrivacy != null) userRealmObject.setWorkedWithVendorsPrivacyRaw(workedWithVendorsPrivacy.toString());

        // Categories are matched by identifier like skills. Websites and external businesses below
        // have no identifier lookup, so new records are created for them on every call.
        userRealmObject.setVendorCategories(new RealmList<BusinessCategoryRealmObject>());
        for (BusinessCategory businessCategory : vendorCategories) {
            BusinessCategoryRealmObject businessCategoryRealmObject = realm.where(BusinessCategoryRealmObject.class)
                    .equalTo("identifier", businessCategory.getIdentifier()).findFirst();
            if (businessCategoryRealmObject == null) businessCategoryRealmObject = new BusinessCategoryRealmObject();
            businessCategory.setupRealmObject(businessCategoryRealmObject, realm);
            userRealmObject.getVendorCategories().add(businessCategoryRealmObject);
        }

        userRealmObject.setVendorWebsites(new RealmList<VendorWebsiteRealmObject>());
        for (VendorWebsite website : vendorWebsites) {
            VendorWebsiteRealmObject vendorWebsiteRealmObject = new VendorWebsiteRealmObject();
            website.setupRealmObject(vendorWebsiteRealmObject, realm);
            userRealmObject.getVendorWebsites().add(vendorWebsiteRealmObject);
        }

        userRealmObject.setVendorExternalBusinesses(new RealmList<VendorExternalBusinessRealmObject>());
        for (VendorExternalBusiness business : vendorExternalBusinesses) {
            VendorExternalBusinessRealmObject vendorExternalBusinessRealmObject = new VendorExternalBusinessRealmObject();
            business.setupRealmObject(vendorExternalBusinessRealmObject, realm);
            userRealmObject.getVendorExternalBusinesses().add(vendorExternalBusinessRealmObject);
        }

        userRealmObject.setVendorsWorkedWith(vendorsWorkedWith);
        userRealmObject.setUsersWorkedWith(usersWorkedWith);
        userRealmObject.setHasPendingVendors(hasPendingVendors);
        userRealmObject.setVendorSignUp(isVendorSignUp);
        userRealmObject.setIncomingPaymentsEnabled(isIncomingPaymentsEnabled);
        userRealmObject.setOutgoingPaymentsEnabled(isOutgoingPaymentsEnabled);
        userRealmObject.setAdminForAnyCommunity(isAdminForAnyCommunity);
        userRealmObject.setGuest(isGuest);

        userRealmObject.setSchedulePageUrl(schedulePageUrl);
        userRealmObject.setMenuPageUrl(menuPageUrl);
        userRealmObject.setMiniWebsiteUrl(miniWebsiteUrl);

        // The old list is read before it is replaced so that existing link records can be matched
        // by type text and reused. For example, a stored record whose raw type equals
        // link.getType().toString() is refilled instead of a new one being created.
        RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinkRealmObjects = userRealmObject.getSocialLinks();
        userRealmObject.setSocialLinks(new RealmList<CallAssistantWebsiteSocialLinkRealmObject>());
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            CallAssistantWebsiteSocialLinkRealmObject callAssistantWebsiteSocialLinkRealmObject = null;
            if (socialLinkRealmObjects != null) {
                for (CallAssistantWebsiteSocialLinkRealmObject object : socialLinkRealmObjects) {
                    if (Objects.equals(object.getTypeRaw(), link.getType().toString())) {
                        callAssistantWebsiteSocialLinkRealmObject = object;
                        break;
                    }
                }
            }
            if (callAssistantWebsiteSocialLinkRealmObject == null) {
                callAssistantWebsiteSocialLinkRealmObject = new CallAssistantWebsiteSocialLinkRealmObject();
            }
            link.setupRealmObject(callAssistantWebsiteSocialLinkRealmObject, realm);
            userRealmObject.getSocialLinks().add(callAssistantWebsiteSocialLinkRealmObject);
        }
    }

    /**
     * Upserts only the keys built by createRealmPartialJSON. With Realm's
     * createOrUpdateObjectFromJson, fields left out of the JSON keep their stored values. Like
     * setupRealmObject, it needs an open write transaction.
     */
    public UserRealmObject partiallySetupRealmObject(Realm realm) {
        return realm.createOrUpdateObjectFromJson(UserRealmObject.class, createRealmPartialJSON());
    }

    /**
     * Builds the small JSON used for partial Realm updates. Null or empty values are left out so
     * they do not overwrite stored data. userId must be non-null. A JSONException is printed and
     * whatever was built so far is returned.
     */
    public JSONObject createRealmPartialJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identifier", userId.getIdentifier());
            if (!Strings.isNullOrEmpty(email)) jsonObject.put("email", email);
            if (phoneNumber != null && !Strings.isNullOrEmpty(phoneNumber.getNumber())) jsonObject.put("phoneNumber", phoneNumber.getNumber());
            if (firstName != null) jsonObject.put("firstName", firstName);
            if (lastName != null) jsonObject.put("lastName", lastName);
            if (displayName != null) jsonObject.put("displayName", displayName);
            if (about != null) jsonObject.put("about", about);
            if (!Strings.isNullOrEmpty(jabberId)) jsonObject.put("jabberId", jabberId);
            if (!Strings.isNullOrEmpty(jabberPassword)) jsonObject.put("jabberPassword", jabberPassword);
            if (picture != null) jsonObject.put("pictureUrlString", picture.getUrlString());
            if (grayedPicture != null) jsonObject.put("grayedPictureUrlString", grayedPicture.getUrlString());
            if (emailVerifiedAt != null) jsonObject.put("emailVerifiedAt", emailVerifiedAt);
            if (phoneNumberVerifiedAt != null) jsonObject.put("phoneNumberVerifiedAt", phoneNumberVerifiedAt);
            if (notificationDeviceId != null) jsonObject.put("notificationDeviceId", notificationDeviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * The empty constructor is used by the Parcel creator and by from(), which then fill every
     * field.
     */
    public User() {
    }

    /**
     * Copies every field through copyFieldsFrom. Because this instance starts with no id, it takes
     * the source's id.
     */
    public User(User user) {
        copyFieldsFrom(user);
    }

    /**
     * Wraps the identifier in a new UserId so this instance does not hold the caller's object. The
     * two-argument constructor below keeps the given reference instead.
     */
    public User(UserId userId) {
        this.userId = new UserId(userId.getIdentifier());
    }

    public User(UserId userId, String firstName) {
        this.userId = userId;
        this.firstName = firstName;
    }

    /**
     * Rebuilds a user from a Realm record. Boxed numbers and flags that are null in the record
     * become 0 or false. The locations are restored before the time-off dates because parsing
     * those dates needs the pickup offset.
     */
    public User(UserRealmObject o) {
        userId = new UserId(o.getIdentifier());
        email = o.getEmail();
        if (o.getPhoneNumber() != null) phoneNumber = new PhoneNo(o.getPhoneNumber());
        password = o.getPassword();
        firstName = o.getFirstName();
        lastName = o.getLastName();
        displayName = o.getDisplayName();
        about = o.getAbout();
        jabberId = o.getJabberId();
        jabberPassword = o.getJabberPassword();
        hasDefaultPicture = o.isHasDefaultPicture();
        if (!Strings.isNullOrEmpty(o.getPictureUrlString())) picture = new Picture(o.getPictureUrlString());
        if (!Strings.isNullOrEmpty(o.getGrayedPictureUrlString())) grayedPicture = new Picture(o.getGrayedPictureUrlString());
        active = o.getActive();
        isSuperUser = o.isSuperUser();
        emailVerifiedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(o.getEmailVerifiedAt());
        phoneNumberVerifiedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(o.getPhoneNumberVerifiedAt());
        if (o.getSettings() != null) settings = new UserSettings(o.getSettings());
        defaultOrganizationId = o.getDefaultOrganizationId();
        if (o.getOrganizations() != null) {
            organizations = new ArrayList<>();
            for (OrganizationRealmObject organizationRealmObject : o.getOrganizations()) {
                organizations.add(new Organization(organizationRealmObject));
            }
        }

        final String platformRaw = o.getPlatformRaw();
        // An empty platform leaves the field null. A string that is not a PlatformType name makes
        // valueOf throw.
        if (!Strings.isNullOrEmpty(platformRaw)) setPlatform(PlatformType.valueOf(platformRaw));
        notificationDeviceId = o.getNotificationDeviceId();
        jobOfferPrivacy = JobOfferPrivacyType.getEnum(o.getJobOfferPrivacyRaw());
        totalEarnings = o.getTotalEarnings() != null ? o.getTotalEarnings() : 0;
        totalEarningsFee = o.getTotalEarningsFee() != null ? o.getTotalEarningsFee() : 0;
        unreadNotificationsCount = o.getUnreadNotificationsCount() != null ? o.getUnreadNotificationsCount() : 0;
        autoViewPendingNotificationId = o.getAutoViewPendingNotificationId();
        showNotificationsList = o.getShowNotificationsList() != null ? o.getShowNotificationsList() : false;
        hasForcedPaymentNotifications = o.getHasForcedPaymentNotifications() != null ? o.getHasForcedPaymentNotifications() : false;
        // Gson parses every JSON number into a Double, so each count is read through its string
        // form. For example, a stored 3 comes back as 3.0, Double.parseDouble gives 3.0, and the
        // cast gives 3. Keys go through getEnum, so unknown keys map to that enum's fallback
        // constant.
        if (!Strings.isNullOrEmpty(o.getPendingNotificationsRaw())) {
            Map map = sGson.fromJson(o.getPendingNotificationsRaw(), Map.class);
            for (Object keySet : map.entrySet()) {
                Map.Entry key = (Map.Entry) keySet;
                pendingNotifications.put(UserNotification.PendingNotificationType.getEnum((String) key.getKey()), (int) Double.parseDouble(key.getValue().toString()));
            }
        }

        List<UserNotification> userActionDatas = new ArrayList<>();
        for (UserTransientNotificationRealmObject userTransientNotificationRealmObject :
                o.getTransientNotifications()) {
            userActionDatas.add(new UserNotification(userTransientNotificationRealmObject));
        }
        transientNotifications = userActionDatas;

        // The skills are indexed by identifier so that each per-user info record can be attached
        // to its skill in a second pass. Each info record is expected to have a matching skill in
        // the list.
        Map<String, UserSkill> userSkillsLocalMap = new HashMap<>();
        for (UserSkillRealmObject userSkillRealmObject : o.getSkills()) {
            UserSkill userSkill = new UserSkill(userSkillRealmObject);
            skills.add(userSkill);
            userSkillsLocalMap.put(userSkill.getIdentifier(), userSkill);
        }
        for (SkillPerUserInfoRealmObject skillPerUserInfoRealmObject : o.getSkillsSpecialInfos()) {
            UserSkill userSkill = userSkillsLocalMap.get(skillPerUserInfoRealmObject.getIdentifier());
            userSkill.setAddedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(skillPerUserInfoRealmObject.getAddedAt()));
            userSkill.setJobCompleted(skillPerUserInfoRealmObject.getJobCompleted());
        }

        if (o.getPersonalLocation() != null)
            personalLocation = new Location(o.getPersonalLocation());
        if (o.getBusinessDeliveryLocation() != null)
            businessDeliveryLocation = new Location(o.getBusinessDeliveryLocation());
        if (o.getBusinessPickupLocation() != null)
            businessPickupLocation = new Location(o.getBusinessPickupLocation());
        if (o.getResidenceArea() != null) residenceArea = new Location(o.getResidenceArea());

        offeringsCount = o.getOfferingsCount();
        // Uses the pickup location restored just above, matching how setupRealmObject formatted
        // these dates.
        int businessOffsetInSeconds = getBusinessOffsetInSeconds();
        timeOffStartDate = ApiConfiguration.parseCustomDateTimeFromString(o.getTimeOffStartDate(), businessOffsetInSeconds);
        timeOffEndDate = ApiConfiguration.parseCustomDateTimeFromString(o.getTimeOffEndDate(), businessOffsetInSeconds);
        hasUnhandledReviews = o.isHasUnhandledReviews();
        isPendingVendor = o.isPendingVendor();
        isVendor = o.getVendor();
        workedWithVendorsPrivacy = JobOfferPrivacyType.getEnum(o.getWorkedWithVendorsPrivacyRaw());
        vendorBusinessName = o.getVendorBusinessName();
        vendorBusinessPhoneNumber = o.getVendorBusinessPhoneNumber();
        vendorBusinessEmail = o.getVendorBusinessEmail();
        vendorProfileUrl = o.getVendorProfileUrl();
        vendorProfile2Url = o.getVendorProfile2Url();
        vendorReviewUrl = o.getVendorReviewUrl();
        vendorBusinessTitle = o.getVendorBusinessTitle();
        vendorRelationLabel = o.getVendorRelationLabel();
        vendorRelationLabelType = RelationLabelType.getEnum(o.getVendorRelationLabelTypeRaw());
        vendorInstallRelationLabel = o.getVendorInstallRelationLabel();
        vendorRatingsCount = o.getVendorRatingsCount() != null ? o.getVendorRatingsCount() : 0;
        vendorStarRating = o.getVendorStarRating() != null ? o.getVendorStarRating() : 0;
        ratedAVendor = o.getRatedAVendor() != null ? o.getRatedAVendor() : false;
        hasDefaultVendorCoverPicture = o.isHasDefaultVendorCoverPicture();
        if (!Strings.isNullOrEmpty(o.getVendorCoverPictureUrlString())) vendorCoverPicture = new Picture(o.getVendorCoverPictureUrlString());
        for (BusinessCategoryRealmObject businessCategoryRealmObject : o.getVendorCategories()) {
            BusinessCategory businessCategory = new BusinessCategory(businessCategoryRealmObject);
            vendorCategories.add(businessCategory);
        }
        for (VendorWebsiteRealmObject vendorWebsiteRealmObject : o.getVendorWebsites()) {
            VendorWebsite vendorWebsite = new VendorWebsite(vendorWebsiteRealmObject);
            vendorWebsites.add(vendorWebsite);
        }
        for (VendorExternalBusinessRealmObject vendorExternalBusinessRealmObject : o.getVendorExternalBusinesses()) {
            VendorExternalBusiness vendorExternalBusiness = new VendorExternalBusiness(vendorExternalBusinessRealmObject);
            vendorExternalBusinesses.add(vendorExternalBusiness);
        }
        vendorsWorkedWith = o.getVendorsWorkedWith() != null ? o.getVendorsWorkedWith() : 0;
        usersWorkedWith = o.getUsersWorkedWith() != null ? o.getUsersWorkedWith() : 0;
        hasPendingVendors = o.isHasPendingVendors();
        isVendorSignUp = o.isVendorSignUp();

        isIncomingPaymentsEnabled = o.isIncomingPaymentsEnabled();
        isOutgoingPaymentsEnabled = o.isOutgoingPaymentsEnabled();
        isAdminForAnyCommunity = o.isAdminForAnyCommunity();
        isGuest = o.isGuest();

        schedulePageUrl = o.getSchedulePageUrl();
        menuPageUrl = o.getMenuPageUrl();
        miniWebsiteUrl = o.getMiniWebsiteUrl();
        if (o.getSocialLinks() != null) {
            for (CallAssistantWebsiteSocialLinkRealmObject callAssistantWebsiteSocialLinkRealmObject :
                    o.getSocialLinks()) {
                CallAssistWebsiteSocialLink callAssistWebsiteSocialLink
                        = new CallAssistWebsiteSocialLink(callAssistantWebsiteSocialLinkRealmObject);
                socialLinks.add(callAssistWebsiteSocialLink);
            }
        }
    }

    /**
     * Copies the source into this instance. The id is taken only when this instance has none, so
     * refreshing an existing user keeps its own id. Pictures, locations, the product and nested
     * users are rebuilt through their copy constructors. Lists get new containers that hold the
     * same elements. Settings, themeId and the time-off dates are shared by reference.
     */
    protected void copyFieldsFrom(User user) {
        if (user.userId != null && userId == null) {
            userId = new UserId(user.userId.getIdentifier());
        }
        oldRegisteredUserId = user.oldRegisteredUserId;
        email = user.email;
        if (user.phoneNumber != null) phoneNumber = new PhoneNo(user.phoneNumber.getNumber());
        oldPassword = user.oldPassword;
        password = user.password;
        firstName = user.firstName;
        lastName = user.lastName;
        displayName = user.displayName;
        about = user.about;
        summary = user.summary;
        jabberId = user.jabberId;
        jabberPassword = user.jabberPassword;
        hasDefaultPicture = user.hasDefaultPicture;
        // The copy keeps the UpdatePicture subtype so any crop data and local file path carried
        // for an upload survive the copy.
        if (user.picture != null) {
            if (user.picture instanceof UpdatePicture) {
                picture = new UpdatePicture((UpdatePicture) user.picture);
            } else {
                picture = new Picture(user.picture);
            }
        }
        // The grayed picture is rebuilt from its URL alone; no other picture data is carried over.
        grayedPicture = user.grayedPicture == null ? null : new Picture(user.grayedPicture.getUrlString());
        active = user.active;
        isSuperUser = user.isSuperUser;
        invitePoints = user.invitePoints;
        waitingForSetup = user.waitingForSetup;
        emailVerifiedAt = user.emailVerifiedAt;
        phoneNumberVerifiedAt = user.phoneNumberVerifiedAt;
        defaultOrganizationId = user.defaultOrganizationId;
        if (user.getOrganizations() != null) {
            organizations = new ArrayList<>(user.getOrganizations());
        }
        isTransient = user.isTransient();
        isSFConnector = user.isSFConnector();
        isDeleted = user.isDeleted();
        // Rebuilding a DateTime from its instant and zone gives an equal value. The other DateTime
        // fields are shared, which is equivalent because Joda DateTime is immutable.
        lastConnectedAt = user.lastConnectedAt == null ? null : new DateTime(user.lastConnectedAt.toInstant(), user.lastConnectedAt.getZone());
        joinedToGroupAt = user.joinedToGroupAt == null ? null : new DateTime(user.joinedToGroupAt.toInstant(), user.joinedToGroupAt.getZone());

        platform = user.platform;
        notificationDeviceId = user.notificationDeviceId;
        themeId = user.getThemeId();
        settings = user.getSettings();
        totalEarnings = user.getTotalEarnings();
        totalEarningsFee = user.getTotalEarningsFee();
        jobOfferPrivacy = user.getJobOfferPrivacy();
        requestedFriendshipAt = user.getRequestedFriendshipAt();
        friendsSince = user.getFriendsSince();
        unreadNotificationsCount = user.unreadNotificationsCount;
        autoViewPendingNotificationId = user.autoViewPendingNotificationId;
        showNotificationsList = user.showNotificationsList;
        hasForcedPaymentNotifications = user.hasForcedPaymentNotifications;
        // The counts are copied entry by entry into a new map, so later
        // markReadPendingNotifications calls on either user do not affect the other.
        if (user.getPendingNotifications() != null) {
            Map<UserNotification.PendingNotificationType, Integer> pendingNotifications = user.getPendingNotifications();
            this.pendingNotifications = new HashMap<>(pendingNotifications.size());
            for (Map.Entry<UserNotification.PendingNotificationType, Integer> entry : pendingNotifications.entrySet()) {
                this.pendingNotifications.put(entry.getKey(), entry.getValue());
            }
        }
        if (user.getTransientNotifications() != null) {
            transientNotifications = new ArrayList<>(user.getTransientNotifications());
        }
        if (user.getSkills() != null) skills = new ArrayList<>(user.getSkills());
        if (user.getSampleContentItems() != null)
            sampleContentItems = new ArrayList<UserCollectionItem>(user.getSampleContentItems());
        totalFilesInCollection = user.totalFilesInCollection;

        if (user.defaultProductDetails != null) {
            defaultProductDetails = new OfferingProduct(user.defaultProductDetails);
        }

        if (user.personalLocation != null)
            personalLocation = new Location(user.personalLocation);
        if (user.businessDeliveryLocation != null)
            businessDeliveryLocation = new Location(user.businessDeliveryLocation);
        if (user.businessPickupLocation != null)
            businessPickupLocation = new Location(user.businessPickupLocation);
        if (user.residenceArea != null) residenceArea = new Location(user.residenceArea);
        guessResidenceAreaAddress = user.guessResidenceAreaAddress;

        offeringsCount = user.offeringsCount;
        timeOffStartDate = user.timeOffStartDate;
        timeOffEndDate = user.timeOffEndDate;
        hasUnhandledReviews = user.hasUnhandledReviews;
        isPendingVendor = user.isPendingVendor;
        isVendor = user.isVendor;
        vendorBusinessName = user.vendorBusinessName;
        vendorBusinessPhoneNumber = user.vendorBusinessPhoneNumber;
        vendorBusinessEmail = user.vendorBusinessEmail;
        vendorProfileUrl = user.vendorProfileUrl;
        vendorProfile2Url = user.vendorProfile2Url;
        vendorReviewUrl = user.vendorReviewUrl;
        vendorBusinessTitle = user.vendorBusinessTitle;
        vendorRelationLabel = user.vendorRelationLabel;
        vendorRelationLabelType = user.vendorRelationLabelType;
        vendorInstallRelationLabel = user.vendorInstallRelationLabel;
        hasDefaultVendorCoverPicture = user.hasDefaultVendorCoverPicture;
        if (user.vendorCoverPicture != null) {
            if (user.vendorCoverPicture instanceof UpdatePicture) {
                vendorCoverPicture = new UpdatePicture((UpdatePicture) user.vendorCoverPicture);
            } else {
                vendorCoverPicture = new Picture(user.vendorCoverPicture);
            }
        }
        // These three lists are copied without a null check, so the source must hold non-null
        // lists. The field defaults and every reader keep them non-null unless a setter is given
        // null.
        vendorCategories = new ArrayList<>(user.vendorCategories);
        vendorWebsites = new ArrayList<>(user.vendorWebsites);
        vendorExternalBusinesses = new ArrayList<>(user.vendorExternalBusinesses);
        workedWithVendorsPrivacy = user.workedWithVendorsPrivacy;
        vendorsWorkedWith = user.vendorsWorkedWith;
        usersWorkedWith = user.usersWorkedWith;
        hasPendingVendors = user.hasPendingVendors;
        isVendorSignUp = user.isVendorSignUp;
        workedWithVendorStatId = user.workedWithVendorStatId;
        if (user.generalInquiry != null) generalInquiry = new OfferingService(user.generalInquiry);
        if (user.pendingVendorDetails != null) pendingVendorDetails = new User(user.pendingVendorDetails);
        pendingVendorContactId = user.pendingVendorContactId;
        vendorHasReviewsByUser = user.vendorHasReviewsByUser;
        vendorRecommendation = user.vendorRecommendation;
        vendorLatestReviewIdByUser = user.vendorLatestReviewIdByUser;
        vendorRecommendationCountYes = user.vendorRecommendationCountYes;
        vendorRecommendationCountNo = user.vendorRecommendationCountNo;
        vendorRatingsCount = user.vendorRatingsCount;
        vendorStarRating = user.vendorStarRating;
        vendorCurrentUserStarRating = user.vendorCurrentUserStarRating;
        ratedAVendor = user.ratedAVendor;
        contextVendorHasReviewsByThisUser = user.contextVendorHasReviewsByThisUser;
        isActionRequested = user.isActionRequested;
        // The count and label are copied only together, and only when the source has a non-empty
        // label. Otherwise this instance keeps its current pair.
        if (!Strings.isNullOrEmpty(user.sharedFriendsLabel)) {
            sharedFriendsCount = user.sharedFriendsCount;
            sharedFriendsLabel = user.sharedFriendsLabel;
        }
        userProfileLabel = user.userProfileLabel;
        friendsCount = user.friendsCount;
        connectionDegreeType = user.connectionDegreeType;
        connectionDegreeLabel = user.connectionDegreeLabel;
        isIncomingPaymentsEnabled = user.isIncomingPaymentsEnabled;
        isOutgoingPaymentsEnabled = user.isOutgoingPaymentsEnabled;
        isAdminForAnyCommunity = user.isAdminForAnyCommunity;
        botCommunityId = user.botCommunityId;
        schedulePageUrl = user.schedulePageUrl;
        menuPageUrl = user.menuPageUrl;
        miniWebsiteUrl = user.miniWebsiteUrl;
        isGuest = user.isGuest;
        if (user.contactsAppUserDetails != null) contactsAppUserDetails = new User(user.contactsAppUserDetails);

        if (user.getPostSignupSteps() != null) {
            postSignupSteps = new ArrayList<>(user.getPostSignupSteps());
        }

        // Each link is deep-copied and appended to this user's current list. On a freshly
        // constructed User that list starts empty, so the result matches the source.
        for (int i = 0; i < user.socialLinks.size(); i++) {
            socialLinks.add(new CallAssistWebsiteSocialLink(user.socialLinks.get(i)));
        }
    }

    public UserId getUserId() {
        return userId;
    }

    public User setUserId(UserId userId) {
        this.userId = userId;

        return this;
    }

    public String getOldRegisteredUserId() {
        return oldRegisteredUserId;
    }

    public void setOldRegisteredUserId(String oldRegisteredUserId) {
        this.oldRegisteredUserId = oldRegisteredUserId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PhoneNo getPhoneNumber() {
        return phoneNumber;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public User setPassword(String password) {
        this.password = password;

        return this;
    }

    public User setPhoneNumber(PhoneNo phoneNumber) {
        this.phoneNumber = phoneNumber;

        return this;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public User setDisplayName(String displayName) {
        this.displayName = displayName;

        return this;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public ThemeId getThemeId() {
        return themeId;
    }

    public User setThemeId(ThemeId themeId) {
        this.themeId = themeId;

        return this;
    }

    public UserSettings getSettings() {
        return settings;
    }

    public void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public boolean isHasDefaultPicture() {
        return hasDefaultPicture;
    }

    public void setHasDefaultPicture(boolean hasDefaultPicture) {
        this.hasDefaultPicture = hasDefaultPicture;
    }

    public Picture getPicture() {
        return picture;
    }

    public User setPicture(Picture picture) {
        this.picture = picture;

        return this;
    }

    public Picture getGrayedPicture() {
        return grayedPicture;
    }

    public void setGrayedPicture(Picture grayedPicture) {
        this.grayedPicture = grayedPicture;
    }

    public String getJabberId() {
        return jabberId;
    }

    public void setJabberId(String jabberId) {
        this.jabberId = jabberId;
    }

    public String getJabberPassword() {
        return jabberPassword;
    }

    public void setJabberPassword(String jabberPassword) {
        this.jabberPassword = jabberPassword;
    }

    /**
     * Treats an unknown (null) active flag as inactive.
     */
    public boolean getActive() {
        return active != null && active;
    }

    public User setActive(Boolean active) {
        this.active = active;

        return this;
    }

    public boolean isSuperUser() {
        return isSuperUser;
    }

    public void setSuperUser(boolean superUser) {
        isSuperUser = superUser;
    }

    /**
     * Stores a boxed value so it can be null. writeToParcel writes it with writeValue, which
     * preserves null.
     */
    public User setInvitePoints(Integer invitePoints) {
        this.invitePoints = invitePoints;

        return this;
    }

    public boolean isWaitingForSetup() {
        return waitingForSetup;
    }

    public void setWaitingForSetup(boolean waitingForSetup) {
        this.waitingForSetup = waitingForSetup;
    }

    public DateTime getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public void setEmailVerifiedAt(DateTime emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public DateTime getPhoneNumberVerifiedAt() {
        return phoneNumberVerifiedAt;
    }

    public void setPhoneNumberVerifiedAt(DateTime phoneNumberVerifiedAt) {
        this.phoneNumberVerifiedAt = phoneNumberVerifiedAt;
    }

    public String getDefaultOrganizationId() {
        return defaultOrganizationId;
    }

    public void setDefaultOrganizationId(String defaultOrganizationId) {
        this.defaultOrganizationId = defaultOrganizationId;
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public User setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;

        return this;
    }

    public DateTime getRequestedFriendshipAt() {
        return requestedFriendshipAt;
    }

    public void setRequestedFriendshipAt(DateTime requestedFriendshipAt) {
        this.requestedFriendshipAt = requestedFriendshipAt;
    }

    public DateTime getFriendsSince() {
        return friendsSince;
    }

    public void setFriendsSince(DateTime friendsSince) {
        this.friendsSince = friendsSince;
    }

    public JobOfferPrivacyType getJobOfferPrivacy() {
        return jobOfferPrivacy;
    }

    public void setJobOfferPrivacy(JobOfferPrivacyType jobOfferPrivacy) {
        this.jobOfferPrivacy = jobOfferPrivacy;
    }

    public int getUnreadNotificationsCount() {
        return unreadNotificationsCount;
    }

    public void setUnreadNotificationsCount(int unreadNotificationsCount) {
        this.unreadNotificationsCount = unreadNotificationsCount;
    }

    public String getAutoViewPendingNotificationId() {
        return autoViewPendingNotificationId;
    }

    public void setAutoViewPendingNotificationId(String autoViewPendingNotificationId) {
        this.autoViewPendingNotificationId = autoViewPendingNotificationId;
    }

    public boolean isShowNotificationsList() {
        return showNotificationsList;
    }

    public void setShowNotificationsList(boolean showNotificationsList) {
        this.showNotificationsList = showNotificationsList;
    }

    public boolean isHasForcedPaymentNotifications() {
        return hasForcedPaymentNotifications;
    }

    public void setHasForcedPaymentNotifications(boolean hasForcedPaymentNotifications) {
        this.hasForcedPaymentNotifications = hasForcedPaymentNotifications;
    }

    public Map<UserNotification.PendingNotificationType, Integer> getPendingNotifications() {
        return pendingNotifications;
    }

    /**
     * Replaces the map itself. Passing null is allowed: writeToParcel writes -1 for it, and
     * isAnyPendingNotification returns false.
     */
    public void setPendingNotifications(Map<UserNotification.PendingNotificationType, Integer> pendingNotifications) {
        this.pendingNotifications = pendingNotifications;
    }

    public List<PostSignupStep> getPostSignupSteps() {
        return postSignupSteps;
    }

    public void setPostSignupSteps(List<PostSignupStep> postSignupSteps) {
        this.postSignupSteps = postSignupSteps;
    }

    public List<UserNotification> getTransientNotifications() {
        return transientNotifications;
    }

    public void setTransientNotifications(List<UserNotification> transientNotifications) {
        this.transientNotifications = transientNotifications;
    }

    public List<UserSkill> getSkills() {
        return skills;
    }

    public void setSkills(List<UserSkill> skills) {
        this.skills = skills;
    }

    public boolean isTransient() {
        return isTransient;
    }

    public void setIsTransient(boolean aTransient) {
        isTransient = aTransient;
    }

    public boolean isSFConnector() {
        return isSFConnector;
    }

    public void setIsSFConnector(boolean SFConnector) {
        isSFConnector = SFConnector;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public DateTime getLastConnectedAt() {
        return lastConnectedAt;
    }

    public User setLastConnectedAt(DateTime lastConnectedAt) {
        this.lastConnectedAt = lastConnectedAt;

        return this;
    }

    public DateTime getJoinedToGroupAt() {
        return joinedToGroupAt;
    }

    public User setJoinedToGroupAt(DateTime joinedToGroupAt) {
        this.joinedToGroupAt = joinedToGroupAt;

        return this;
    }

    public User setPlatform(PlatformType platform) {
        this.platform = platform;

        return this;
    }

    public String getNotificationDeviceId() {
        return notificationDeviceId;
    }

    public User setNotificationDeviceId(String notificationDeviceId) {
        this.notificationDeviceId = notificationDeviceId;

        return this;
    }

    public float getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(float totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public float getTotalEarningsFee() {
        return totalEarningsFee;
    }

    public void setTotalEarningsFee(float totalEarningsFee) {
        this.totalEarningsFee = totalEarningsFee;
    }

    public List<UserCollectionItem> getSampleContentItems() {
        return sampleContentItems;
    }

    public void setSampleContentItems(List<UserCollectionItem> sampleContentItems) {
        this.sampleContentItems = sampleContentItems;
    }

    public int getTotalFilesInCollection() {
        return totalFilesInCollection;
    }

    public void setTotalFilesInCollection(int totalFilesInCollection) {
        this.totalFilesInCollection = totalFilesInCollection;
    }

    public OfferingProduct getDefaultProductDetails() {
        return defaultProductDetails;
    }

    public void setDefaultProductDetails(OfferingProduct defaultProductDetails) {
        this.defaultProductDetails = defaultProductDetails;
    }
    public Location getPersonalLocation() {
        return personalLocation;
    }

    public void setPersonalLocation(Location personalLocation) {
        this.personalLocation = personalLocation;
    }

    public Location getBusinessDeliveryLocation() {
        return businessDeliveryLocation;
    }

    public void setBusinessDeliveryLocation(Location businessDeliveryLocation) {
        this.businessDeliveryLocation = businessDeliveryLocation;
    }

    public Location getBusinessPickupLocation() {
        return businessPickupLocation;
    }

    public void setBusinessPickupLocation(Location businessPickupLocation) {
        this.businessPickupLocation = businessPickupLocation;
    }

    /**
     * Returns the pickup location's address, or null when there is no pickup location.
     */
    public String getFullBusinessAddress() {
        return businessPickupLocation != null ? businessPickupLocation.getAddress() : null;
    }

    public Location getResidenceArea() {
        return residenceArea;
    }

    public void setResidenceArea(Location residenceArea) {
        this.residenceArea = residenceArea;
    }

    /**
     * Returns true when any of the four stored locations has a non-null identifier equal to the
     * given one. The argument must be non-null. A location with a null identifier never matches,
     * because equals(null) is false.
     */
    public boolean isYourLocation(Location location) {
        if (personalLocation != null && personalLocation.getIdentifier() != null && personalLocation.getIdentifier().equals(location.getIdentifier())) return true;
        if (businessDeliveryLocation != null && businessDeliveryLocation.getIdentifier() != null && businessDeliveryLocation.getIdentifier().equals(location.getIdentifier())) return true;
        if (businessPickupLocation != null && businessPickupLocation.getIdentifier() != null && businessPickupLocation.getIdentifier().equals(location.getIdentifier())) return true;
        if (residenceArea != null && residenceArea.getIdentifier() != null && residenceArea.getIdentifier().equals(location.getIdentifier())) return true;
        return false;
    }

    /**
     * Delegates the check on the residence area, which may be null, to
     * Location.isGuessedResidence.
     */
    public boolean hasGuessedResidence() {
        return Location.isGuessedResidence(residenceArea);
    }

    public boolean isGuessResidenceAreaAddress() {
        return guessResidenceAreaAddress;
    }

    public void setGuessResidenceAreaAddress(boolean guessResidenceAreaAddress) {
        this.guessResidenceAreaAddress = guessResidenceAreaAddress;
    }

    public Integer getOfferingsCount() {
        return offeringsCount;
    }

    public void setOfferingsCount(Integer offeringsCount) {
        this.offeringsCount = offeringsCount;
    }

    public DateTime getTimeOffStartDate() {
        return timeOffStartDate;
    }

    public void setTimeOffStartDate(DateTime timeOffStartDate) {
        this.timeOffStartDate = timeOffStartDate;
    }

    public DateTime getTimeOffEndDate() {
        return timeOffEndDate;
    }

    public void setTimeOffEndDate(DateTime timeOffEndDate) {
        this.timeOffEndDate = timeOffEndDate;
    }

    public boolean isHasUnhandledReviews() {
        return hasUnhandledReviews;
    }

    public void setHasUnhandledReviews(boolean hasUnhandledReviews) {
        this.hasUnhandledReviews = hasUnhandledReviews;
    }

    public boolean isPendingVendor() {
        return isPendingVendor;
    }

    public void setPendingVendor(boolean pendingVendor) {
        isPendingVendor = pendingVendor;
    }

    public boolean isVendor() {
        return isVendor;
    }

    public void setVendor(boolean vendor) {
        isVendor = vendor;
    }

    public String getVendorBusinessName() {
        return vendorBusinessName;
    }

    public void setVendorBusinessName(String vendorBusinessName) {
        this.vendorBusinessName = vendorBusinessName;
    }

    public String getVendorBusinessTitle() {
        return vendorBusinessTitle;
    }

    public void setVendorBusinessTitle(String vendorBusinessTitle) {
        this.vendorBusinessTitle = vendorBusinessTitle;
    }

    public String getVendorBusinessPhoneNumber() {
        return vendorBusinessPhoneNumber;
    }

    public void setVendorBusinessPhoneNumber(String vendorBusinessPhoneNumber) {
        this.vendorBusinessPhoneNumber = vendorBusinessPhoneNumber;
    }

    public String getVendorBusinessEmail() {
        return vendorBusinessEmail;
    }

    public void setVendorBusinessEmail(String vendorBusinessEmail) {
        this.vendorBusinessEmail = vendorBusinessEmail;
    }

    public String getVendorProfileUrl() {
        return vendorProfileUrl;
    }

    public void setVendorProfileUrl(String vendorProfileUrl) {
        this.vendorProfileUrl = vendorProfileUrl;
    }

    public String getVendorProfile2Url() {
        return vendorProfile2Url;
    }

    public void setVendorProfile2Url(String vendorProfile2Url) {
        this.vendorProfile2Url = vendorProfile2Url;
    }

    public String getVendorReviewUrl() {
        return vendorReviewUrl;
    }

    public void setVendorReviewUrl(String vendorReviewUrl) {
        this.vendorReviewUrl = vendorReviewUrl;
    }

    public String getVendorRelationLabel() {
        return vendorRelationLabel;
    }

    public void setVendorRelationLabel(String vendorRelationLabel) {
        this.vendorRelationLabel = vendorRelationLabel;
    }

    public RelationLabelType getVendorRelationLabelType() {
        return vendorRelationLabelType;
    }

    public void setVendorRelationLabelType(RelationLabelType vendorRelationLabelType) {
        this.vendorRelationLabelType = vendorRelationLabelType;
    }

    public String getVendorInstallRelationLabel() {
        return vendorInstallRelationLabel;
    }

    public void setVendorInstallRelationLabel(String vendorInstallRelationLabel) {
        this.vendorInstallRelationLabel = vendorInstallRelationLabel;
    }

    public boolean isHasDefaultVendorCoverPicture() {
        return hasDefaultVendorCoverPicture;
    }

    public void setHasDefaultVendorCoverPicture(boolean hasDefaultVendorCoverPicture) {
        this.hasDefaultVendorCoverPicture = hasDefaultVendorCoverPicture;
    }

    public Picture getVendorCoverPicture() {
        return vendorCoverPicture;
    }

    public void setVendorCoverPicture(Picture vendorCoverPicture) {
        this.vendorCoverPicture = vendorCoverPicture;
    }

    public List<BusinessCategory> getVendorCategories() {
        return vendorCategories;
    }

    public void setVendorCategories(List<BusinessCategory> vendorCategories) {
        this.vendorCategories = vendorCategories;
    }

    public List<VendorWebsite> getVendorWebsites() {
        return vendorWebsites;
    }

    public void setVendorWebsites(List<VendorWebsite> vendorWebsites) {
        this.vendorWebsites = vendorWebsites;
    }

    public List<VendorExternalBusiness> getVendorExternalBusinesses() {
        return vendorExternalBusinesses;
    }

    public void setVendorExternalBusinesses(List<VendorExternalBusiness> vendorExternalBusinesses) {
        this.vendorExternalBusinesses = vendorExternalBusinesses;
    }

    /**
     * Returns null for a null or empty category list.
     */
    public BusinessCategory getFirstVendorCategory() {
        return vendorCategories != null && !vendorCategories.isEmpty() ? vendorCategories.get(0) : null;
    }

    /**
     * Returns an empty string instead of null when there is no first category, so callers can show
     * it directly.
     */
    public String getFirstVendorCategoryName() {
        BusinessCategory category = getFirstVendorCategory();
        return category != null ? category.getName() : "";
    }

    /**
     * Joins the category names with ", ". For example, names "Plumbing" and "Heating" give
     * "Plumbing, Heating", and an empty list gives "". vendorCategories must be non-null.
     */
    public String getVendorCategoriesNames() {
        if (!getVendorCategories().isEmpty()) {
            return TextUtils.join(", ", Lists.transform(getVendorCategories(), BusinessCategory.GET_NAME).toArray());
        } else {
            return "";
        }
    }

    public JobOfferPrivacyType getWorkedWithVendorsPrivacy() {
        return workedWithVendorsPrivacy;
    }

    public void setWorkedWithVendorsPrivacy(JobOfferPrivacyType workedWithVendorsPrivacy) {
        this.workedWithVendorsPrivacy = workedWithVendorsPrivacy;
    }

    public int getVendorsWorkedWith() {
        return vendorsWorkedWith;
    }

    public void setVendorsWorkedWith(int vendorsWorkedWith) {
        this.vendorsWorkedWith = vendorsWorkedWith;
    }

    public int getUsersWorkedWith() {
        return usersWorkedWith;
    }

    public void setUsersWorkedWith(int usersWorkedWith) {
        this.usersWorkedWith = usersWorkedWith;
    }

    public boolean isHasPendingVendors() {
        return hasPendingVendors;
    }

    public void setHasPendingVendors(boolean hasPendingVendors) {
        this.hasPendingVendors = hasPendingVendors;
    }

    public boolean isVendorSignUp() {
        return isVendorSignUp;
    }

    public void setVendorSignUp(boolean vendorSignUp) {
        isVendorSignUp = vendorSignUp;
    }

    public String getWorkedWithVendorStatId() {
        return workedWithVendorStatId;
    }

    public void setWorkedWithVendorStatId(String workedWithVendorStatId) {
        this.workedWithVendorStatId = workedWithVendorStatId;
    }

    public OfferingService getGeneralInquiry() {
        return generalInquiry;
    }

    public void setGeneralInquiry(OfferingService generalInquiry) {
        this.generalInquiry = generalInquiry;
    }

    public User getPendingVendorDetails() {
        return pendingVendorDetails;
    }

    public void setPendingVendorDetails(User pendingVendorDetails) {
        this.pendingVendorDetails = pendingVendorDetails;
    }

    public String getPendingVendorContactId() {
        return pendingVendorContactId;
    }

    public void setPendingVendorContactId(String pendingVendorContactId) {
        this.pendingVendorContactId = pendingVendorContactId;
    }

    public boolean isVendorHasReviewsByUser() {
        return vendorHasReviewsByUser;
    }

    public void setVendorHasReviewsByUser(boolean vendorHasReviewsByUser) {
        this.vendorHasReviewsByUser = vendorHasReviewsByUser;
    }

    public String getVendorLatestReviewIdByUser() {
        return vendorLatestReviewIdByUser;
    }

    public void setVendorLatestReviewIdByUser(String vendorLatestReviewIdByUser) {
        this.vendorLatestReviewIdByUser = vendorLatestReviewIdByUser;
    }

    public boolean isContextVendorHasReviewsByThisUser() {
        return contextVendorHasReviewsByThisUser;
    }

    public void setContextVendorHasReviewsByThisUser(boolean contextVendorHasReviewsByThisUser) {
        this.contextVendorHasReviewsByThisUser = contextVendorHasReviewsByThisUser;
    }

    public JobActionData.RecommendType getVendorRecommendation() {
        return vendorRecommendation;
    }

    public void setVendorRecommendation(JobActionData.RecommendType vendorRecommendation) {
        this.vendorRecommendation = vendorRecommendation;
    }

    public int getVendorRecommendationCountYes() {
        return vendorRecommendationCountYes;
    }

    public void setVendorRecommendationCountYes(int vendorRecommendationCountYes) {
        this.vendorRecommendationCountYes = vendorRecommendationCountYes;
    }

    public int getVendorRecommendationCountNo() {
        return vendorRecommendationCountNo;
    }

    public void setVendorRecommendationCountNo(int vendorRecommendationCountNo) {
        this.vendorRecommendationCountNo = vendorRecommendationCountNo;
    }

    public int getVendorRatingsCount() {
        return vendorRatingsCount;
    }

    public void setVendorRatingsCount(int vendorRatingsCount) {
        this.vendorRatingsCount = vendorRatingsCount;
    }

    public float getVendorStarRating() {
        return vendorStarRating;
    }

    public void setVendorStarRating(float vendorStarRating) {
        this.vendorStarRating = vendorStarRating;
    }

    public float getVendorCurrentUserStarRating() {
        return vendorCurrentUserStarRating;
    }

    public void setVendorCurrentUserStarRating(float vendorCurrentUserStarRating) {
        this.vendorCurrentUserStarRating = vendorCurrentUserStarRating;
    }

    public boolean isRatedAVendor() {
        return ratedAVendor;
    }

    public void setRatedAVendor(boolean ratedAVendor) {
        this.ratedAVendor = ratedAVendor;
    }

    @Override
    public boolean isActionRequested() {
        return isActionRequested;
    }

    @Override
    public void setActionRequested(boolean actionRequested) {
        isActionRequested = actionRequested;
    }

    public int getSharedFriendsCount() {
        return sharedFriendsCount;
    }

    public void setSharedFriendsCount(int sharedFriendsCount) {
        this.sharedFriendsCount = sharedFriendsCount;
    }

    public String getSharedFriendsLabel() {
        return sharedFriendsLabel;
    }

    public void setSharedFriendsLabel(String sharedFriendsLabel) {
        this.sharedFriendsLabel = sharedFriendsLabel;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public String getUserProfileLabel() {
        return userProfileLabel;
    }

    public void setUserProfileLabel(String userProfileLabel) {
        this.userProfileLabel = userProfileLabel;
    }

    public RelationConnectionDegreeType getConnectionDegreeType() {
        return connectionDegreeType;
    }

    public void setConnectionDegreeType(RelationConnectionDegreeType connectionDegreeType) {
        this.connectionDegreeType = connectionDegreeType;
    }

    public String getConnectionDegreeLabel() {
        return connectionDegreeLabel;
    }

    public void setConnectionDegreeLabel(String connectionDegreeLabel) {
        this.connectionDegreeLabel = connectionDegreeLabel;
    }

    public boolean isIncomingPaymentsEnabled() {
        return isIncomingPaymentsEnabled;
    }

    public void setIncomingPaymentsEnabled(boolean incomingPaymentsEnabled) {
        isIncomingPaymentsEnabled = incomingPaymentsEnabled;
    }

    public boolean isOutgoingPaymentsEnabled() {
        return isOutgoingPaymentsEnabled;
    }

    public void setOutgoingPaymentsEnabled(boolean outgoingPaymentsEnabled) {
        isOutgoingPaymentsEnabled = outgoingPaymentsEnabled;
    }

    public boolean isAdminForAnyCommunity() {
        return isAdminForAnyCommunity;
    }

    public void setAdminForAnyCommunity(boolean adminForAnyCommunity) {
        isAdminForAnyCommunity = adminForAnyCommunity;
    }

    public String getBotCommunityId() {
        return botCommunityId;
    }

    public void setBotCommunityId(String botCommunityId) {
        this.botCommunityId = botCommunityId;
    }

    public String getSchedulePageUrl() {
        return schedulePageUrl;
    }

    public String getMenuPageUrl() {
        return menuPageUrl;
    }

    public String getMiniWebsiteUrl() {
        return miniWebsiteUrl;
    }

    /**
     * Appends the normalized language code as a "lng" query parameter. For a URL U and a locale
     * whose code is "en", the result is U + "?lng=en"; a null locale returns the URL unchanged.
     * This assumes the stored URL has no query string of its own.
     */
    public String getMiniWebsiteUrlWithLocale(Locale locale) {
        return miniWebsiteUrl + (locale != null ? "?lng=" + UserLocale.isoNormalizedLanguageCode(locale) : "");
    }

    public void setMiniWebsiteUrl(String miniWebsiteUrl) {
        this.miniWebsiteUrl = miniWebsiteUrl;
    }

    public List<CallAssistWebsiteSocialLink> getSocialLinks() {
        return socialLinks;
    }

    public void setSocialLinks(List<CallAssistWebsiteSocialLink> socialLinks) {
        this.socialLinks = socialLinks;
    }

    /**
     * Returns the value of the first link with the given type, or null when there is none. Later
     * links of the same type are ignored.
     */
    public String getSocialLinkWithType(CallAssistWebsiteSocialLink.Type type) {
        CallAssistWebsiteSocialLink socialLink = null;
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            if (link.getType() == type) {
                socialLink = link;
                break;
            }
        }
        return socialLink != null ? socialLink.getValue() : null;
    }

    /**
     * Same first-match rule as getSocialLinkWithType, but returns the link object so callers can
     * change it in place.
     */
    public CallAssistWebsiteSocialLink getSocialLink(CallAssistWebsiteSocialLink.Type type) {
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            if (link.getType() == type) {
                return link;
            }
        }
        return null;
    }

    /**
     * A missing link and a link whose value is null or empty both count as empty.
     */
    public boolean isSocialLinkWithTypeEmpty(CallAssistWebsiteSocialLink.Type type) {
        CallAssistWebsiteSocialLink socialLink = null;
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            if (link.getType() == type) {
                socialLink = link;
                break;
            }
        }
        return socialLink == null || Strings.isNullOrEmpty(socialLink.getValue());
    }

    /**
     * Updates the first link of the given type, or appends a new one when none exists. The link is
     * enabled only when the value is non-empty, so saving "" keeps the link but disables it.
     */
    public void saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type type, String value) {
        CallAssistWebsiteSocialLink socialLink = null;
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            if (link.getType() == type) {
                socialLink = link;
                break;
            }
        }
        if (socialLink == null) {
            socialLink = new CallAssistWebsiteSocialLink();
            socialLink.setType(type);
            socialLinks.add(socialLink);
        }
        socialLink.setEnabled(!TextUtils.isEmpty(value));
        socialLink.setValue(value);
    }

    /**
     * Appends the phone number, without its "+" signs, as UTF-8 Base64 without padding, plus an
     * optional language. For example, "+12" becomes "12", whose Base64 is "MTI=", sent as "MTI".
     * Android's Base64 adds a line break unless NO_WRAP is given, and trim() removes it. A null or
     * empty page URL is returned as is. The phoneNumber argument must be non-null.
     */
    public String getBase64SchedulePageUrl(final String phoneNumber, Locale locale) {
        if (Strings.isNullOrEmpty(schedulePageUrl)) {
            return schedulePageUrl;
        }

        byte[] data = phoneNumber.replace("+", "").getBytes(StandardCharsets.UTF_8);
        String base64 = Base64.encodeToString(data, Base64.NO_PADDING);
        return schedulePageUrl
                + "?p=" + base64.trim()
                + (locale != null ? "&lng=" + UserLocale.isoNormalizedLanguageCode(locale) : "");
    }

    public void setSchedulePageUrl(String schedulePageUrl) {
        this.schedulePageUrl = schedulePageUrl;
    }

    public void setMenuPageUrl(String menuPageUrl) {
        this.menuPageUrl = menuPageUrl;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public User getContactsAppUserDetails() {
        return contactsAppUserDetails;
    }

    public void setContactsAppUserDetails(User contactsAppUserDetails) {
        this.contactsAppUserDetails = contactsAppUserDetails;
    }

    public boolean isContactsVendorProfile() {
        return contactsAppUserDetails != null && contactsAppUserDetails.isVendor();
    }

    /**
     * Prints only a subset of the fields, and that subset includes jabberPassword.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("email", email)
                .add("phoneNumber", phoneNumber)
                .add("jabberId", jabberId)
                .add("jabberPassword", jabberPassword)
                .add("firstName", firstName)
                .add("lastName", lastName)
                .add("picture", picture)
                .add("lastConnectedAt", lastConnectedAt)
                .add("active", active)
                .add("transient", isTransient)
                .add("defaultOrganizationId", defaultOrganizationId)
                .add("platform", platform)
                .add("notificationDeviceId", notificationDeviceId)
                .toString();
    }

    /**
     * Guests count as verified for both email and phone without any verification timestamp.
     */
    public boolean isEmailVerified() {
        return isGuest || emailVerifiedAt != null;
    }

    public boolean isPhoneNumberVerified() {
        return isGuest || phoneNumberVerifiedAt != null;
    }

    /**
     * Requires a verified phone (or guest), no pending vendors, an active flag of true, and no
     * pending setup.
     */
    public boolean isVerifiedAndActive() {
        return isPhoneNumberVerified() && !hasPendingVendors && getActive() && !isWaitingForSetup();
    }

    /**
     * A pending request has a request time and no friends-since time. isMyFriend is the reverse,
     * so a user with both times set is neither.
     */
    public boolean isFriendshipPending() {
        return requestedFriendshipAt != null && friendsSince == null;
    }

    public boolean isMyFriend() {
        return requestedFriendshipAt == null && friendsSince != null;
    }

    /**
     * Returns true when at least one type has a count above zero. Null counts and zero counts are
     * ignored.
     */
    public boolean isAnyPendingNotification() {
        if (pendingNotifications != null && !pendingNotifications.isEmpty()) {
            for (Map.Entry<UserNotification.PendingNotificationType, Integer> entry : pendingNotifications.entrySet()) {
                if (entry.getValue() != null && entry.getValue() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets matching counts to 0 in the map itself through Map.Entry.setValue and reports whether
     * any count was above zero before. For example, {A:2, B:0} with [A, B] becomes {A:0, B:0} and
     * returns true. The list must be non-null whenever the map is non-empty.
     */
    public boolean markReadPendingNotifications(List<UserNotification.PendingNotificationType> typesToMarkRead) {
        if (pendingNotifications != null && !pendingNotifications.isEmpty()) {
            boolean hasChanges = false;
            for (Map.Entry<UserNotification.PendingNotificationType, Integer> entry : pendingNotifications.entrySet()) {
                if (typesToMarkRead.contains(entry.getKey()) && entry.getValue() != null && entry.getValue() > 0) {
                    entry.setValue(0);
                    hasChanges = true;
                }
            }
            return hasChanges;
        } else {
            return false;
        }
    }

    /**
     * Uses each stored skill's canBeFoundBy rule against the given skill rather than equals.
     */
    public boolean hasSelectedSkill(final UserSkill skill) {
        for (UserSkill skillItem : skills) {
            if (skillItem.canBeFoundBy(skill)) return true;
        }
        return false;
    }

    /**
     * Guava functions used with Lists.transform to map users to UserId objects or to their
     * identifier strings.
     */
    public static final Function<User, UserId> GET_USER_ID = new Function<User, UserId>() {
        @Override
        public UserId apply(User object) {
            return object.getUserId();
        }
    };

    public static final Function<User, String> GET_USER_ID_STRING = new Function<User, String>() {
        @Override
        public String apply(User object) {
            return object.getId();
        }
    };

    /**
     * Requires a non-null userId, so users parsed without "_id" cannot be used here.
     */
    @Override
    public String getId() {
        return getUserId().getIdentifier();
    }

    @Override
    public String getAvatarUrlString() {
        return picture != null ? picture.getUrlString() : null;
    }

    @Override
    public String getNameText() {
        return getDisplayName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that fillFieldsFromParcel reads back one for one. A
     * Parcel carries no field names, so adding, removing or reordering a write here without the
     * same change there shifts every later field. The enum fields called with toString or toInt
     * must be non-null, and every pending-notification count must be non-null because writeInt
     * unboxes it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(userId, flags);
        parcel.writeString(oldRegisteredUserId);
        parcel.writeString(email);
        parcel.writeParcelable(phoneNumber, flags);
        parcel.writeString(oldPassword);
        parcel.writeString(password);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(displayName);
        parcel.writeString(about);
        parcel.writeString(summary);
        parcel.writeString(jabberId);
        parcel.writeString(jabberPassword);
        parcel.writeValue(hasDefaultPicture);
        parcel.writeParcelable(picture, flags);
        parcel.writeParcelable(grayedPicture, flags);
        parcel.writeValue(active);
        parcel.writeValue(isSuperUser);
        parcel.writeValue(invitePoints);
        parcel.writeValue(waitingForSetup);
        parcel.writeSerializable(emailVerifiedAt);
        parcel.writeSerializable(phoneNumberVerifiedAt);
        parcel.writeSerializable(requestedFriendshipAt);
        parcel.writeSerializable(friendsSince);
        parcel.writeString(defaultOrganizationId);
        parcel.writeTypedList(organizations);
        parcel.writeValue(isTransient);
        parcel.writeValue(isSFConnector);
        parcel.writeValue(isDeleted);
        parcel.writeSerializable(lastConnectedAt);
        parcel.writeSerializable(joinedToGroupAt);
        // A null platform is written as "" so the reader can tell it apart and leave the field
        // null.
        parcel.writeString(platform == null ? "" : platform.name());
        parcel.writeString(notificationDeviceId);
        parcel.writeParcelable(themeId, flags);
        parcel.writeParcelable(settings, flags);
        parcel.writeTypedList(skills);
        parcel.writeString(jobOfferPrivacy.toString());
        parcel.writeFloat(totalEarnings);
        parcel.writeFloat(totalEarningsFee);
        parcel.writeInt(unreadNotificationsCount);
        parcel.writeString(autoViewPendingNotificationId);
        parcel.writeValue(showNotificationsList);
        parcel.writeValue(hasForcedPaymentNotifications);
        // -1 marks a null map, which is different from an empty map of size 0.
        if (pendingNotifications == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(pendingNotifications.size());
            for (Map.Entry<UserNotification.PendingNotificationType, Integer> entry : pendingNotifications.entrySet()) {
                parcel.writeString(entry.getKey().toString());
                parcel.writeInt(entry.getValue());
            }
        }
        parcel.writeTypedList(transientNotifications);
        parcel.writeTypedList(sampleContentItems);
        parcel.writeInt(totalFilesInCollection);
        parcel.writeParcelable(defaultProductDetails, flags);
        parcel.writeParcelable(personalLocation, flags);
        parcel.writeParcelable(businessDeliveryLocation, flags);
        parcel.writeParcelable(businessPickupLocation, flags);
        parcel.writeParcelable(residenceArea, flags);
        parcel.writeValue(guessResidenceAreaAddress);
        parcel.writeValue(offeringsCount);
        parcel.writeSerializable(timeOffStartDate);
        parcel.writeSerializable(timeOffEndDate);
        parcel.writeValue(hasUnhandledReviews);
        parcel.writeValue(isVendor);
        parcel.writeString(vendorBusinessName);
        parcel.writeString(vendorBusinessPhoneNumber);
        parcel.writeString(vendorBusinessEmail);
        parcel.writeString(vendorProfileUrl);
        parcel.writeString(vendorProfile2Url);
        parcel.writeString(vendorReviewUrl);
        parcel.writeString(vendorRelationLabel);
        parcel.writeString(vendorRelationLabelType.toString());
        parcel.writeString(vendorInstallRelationLabel);
        parcel.writeValue(hasDefaultVendorCoverPicture);
        parcel.writeParcelable(vendorCoverPicture, flags);
        parcel.writeTypedList(vendorCategories);
        parcel.writeTypedList(vendorWebsites);
        parcel.writeTypedList(vendorExternalBusinesses);
        parcel.writeString(workedWithVendorsPrivacy.toString());
        parcel.writeInt(vendorsWorkedWith);
        parcel.writeInt(usersWorkedWith);
        parcel.writeValue(hasPendingVendors);
        parcel.writeValue(isVendorSignUp);
        parcel.writeString(workedWithVendorStatId);
        parcel.writeParcelable(generalInquiry, flags);
        parcel.writeValue(isPendingVendor);
        parcel.writeParcelable(pendingVendorDetails, flags);
        parcel.writeString(pendingVendorContactId);
        parcel.writeValue(vendorHasReviewsByUser);
        parcel.writeString(vendorRecommendation.toString());
        parcel.writeString(vendorLatestReviewIdByUser);
        parcel.writeInt(vendorRecommendationCountYes);
        parcel.writeInt(vendorRecommendationCountNo);
        parcel.writeInt(vendorRatingsCount);
        parcel.writeFloat(vendorStarRating);
        parcel.writeFloat(vendorCurrentUserStarRating);
        parcel.writeValue(ratedAVendor);
        parcel.writeValue(contextVendorHasReviewsByThisUser);
        parcel.writeValue(isActionRequested);
        parcel.writeInt(sharedFriendsCount);
        parcel.writeString(sharedFriendsLabel);
        parcel.writeString(userProfileLabel);
        parcel.writeInt(friendsCount);
        parcel.writeString(botCommunityId);
        parcel.writeString(schedulePageUrl);
        parcel.writeString(menuPageUrl);
        parcel.writeString(miniWebsiteUrl);
        parcel.writeInt(connectionDegreeType.toInt());
        parcel.writeString(connectionDegreeLabel);
        parcel.writeValue(isIncomingPaymentsEnabled);
        parcel.writeValue(isOutgoingPaymentsEnabled);
        parcel.writeValue(isAdminForAnyCommunity);
        parcel.writeValue(isGuest);
        parcel.writeParcelable(contactsAppUserDetails, flags);
        // Steps are written as their text values and turned back into enums with
        // PostSignupStep.getEnum.
        parcel.writeStringList(Lists.transform(postSignupSteps, PostSignupStep::toString));
        parcel.writeTypedList(socialLinks);
        parcel.writeString(vendorBusinessTitle);
    }

    /**
     * Creates an empty User and fills it from the parcel in the same order writeToParcel used.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            User user = new User();

            fillFieldsFromParcel(user, parcel);

            return user;
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Public and static, taking the target instance, so that code building a subclass instance can
     * fill the User fields the same way. Boolean values are read as boxed objects and unboxed by
     * the primitive setters, so a null written for a primitive flag would fail here.
     */
    public static void fillFieldsFromParcel(User user, Parcel parcel) {
        user.setUserId((UserId) parcel.readParcelable(UserId.class.getClassLoader()));
        user.setOldRegisteredUserId(parcel.readString());
        user.setEmail(parcel.readString());
        user.setPhoneNumber((PhoneNo) parcel.readParcelable(PhoneNo.class.getClassLoader()));
        user.setOldPassword(parcel.readString());
        user.setPassword(parcel.readString());
        user.setFirstName(parcel.readString());
        user.setLastName(parcel.readString());
        user.setDisplayName(parcel.readString());
        user.setAbout(parcel.readString());
        user.setSummary(parcel.readString());
        user.setJabberId(parcel.readString());
        user.setJabberPassword(parcel.readString());
        user.setHasDefaultPicture((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setPicture((Picture) parcel.readParcelable(Picture.class.getClassLoader()));
        user.setGrayedPicture((Picture) parcel.readParcelable(Picture.class.getClassLoader()));
        user.setActive((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setSuperUser((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setInvitePoints((Integer) parcel.readValue(Integer.class.getClassLoader()));
        user.setWaitingForSetup((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setEmailVerifiedAt((DateTime) parcel.readSerializable());
        user.setPhoneNumberVerifiedAt((DateTime) parcel.readSerializable());
        user.setRequestedFriendshipAt((DateTime) parcel.readSerializable());
        user.setFriendsSince((DateTime) parcel.readSerializable());
        user.setDefaultOrganizationId(parcel.readString());

        // A null list written with writeTypedList reads back as this new empty list, so after a
        // parcel round trip organizations is empty instead of null.
        List<Organization> organizations = new ArrayList<>();
        parcel.readTypedList(organizations, Organization.CREATOR);
        user.setOrganizations(organizations);
        user.setIsTransient((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setIsSFConnector((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setDeleted((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setLastConnectedAt((DateTime) parcel.readSerializable());
        user.setJoinedToGroupAt((DateTime) parcel.readSerializable());
        // The "" written for a null platform leaves the field unset. Any other text must be a
        // PlatformType name, or valueOf throws.
        String platformName = parcel.readString();
        if (!platformName.equals(""))
            user.setPlatform(User.PlatformType.valueOf(platformName));
        user.setNotificationDeviceId(parcel.readString());
        user.setThemeId((ThemeId) parcel.readParcelable(ThemeId.class.getClassLoader()));
        user.setSettings((UserSettings) parcel.readParcelable(UserSettings.class.getClassLoader()));

        List<UserSkill> userSkills = new ArrayList<>();
        parcel.readTypedList(userSkills, UserSkill.CREATOR);
        user.setSkills(userSkills);

        user.setJobOfferPrivacy(JobOfferPrivacyType.getEnum(parcel.readString()));
        user.setTotalEarnings(parcel.readFloat());
        user.setTotalEarningsFee(parcel.readFloat());
        user.setUnreadNotificationsCount(parcel.readInt());
        user.setAutoViewPendingNotificationId(parcel.readString());
        user.setShowNotificationsList((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setHasForcedPaymentNotifications((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        // A size of -1 keeps the instance's default empty map, so a null map comes back as an
        // empty one.
        int size = parcel.readInt();
        if (size != -1) {
            Map<UserNotification.PendingNotificationType, Integer> pendingNotifications = new HashMap<>();
            for (int i = 0; i < size; i++) {
                pendingNotifications.put(UserNotification.PendingNotificationType.getEnum(parcel.readString()), parcel.readInt());
            }
            user.setPendingNotifications(pendingNotifications);
        }
        // These two lists are read into the instance's existing default lists instead of new ones
        // passed to setters.
        parcel.readTypedList(user.getTransientNotifications(), UserNotification.CREATOR);
        parcel.readTypedList(user.getSampleContentItems(), UserCollectionItem.CREATOR);
        user.setTotalFilesInCollection(parcel.readInt());
        user.setDefaultProductDetails((OfferingProduct) parcel.readParcelable(OfferingProduct.class.getClassLoader()));
        user.setPersonalLocation((Location) parcel.readParcelable(Location.class.getClassLoader()));
        user.setBusinessDeliveryLocation((Location) parcel.readParcelable(Location.class.getClassLoader()));
        user.setBusinessPickupLocation((Location) parcel.readParcelable(Location.class.getClassLoader()));
        user.setResidenceArea((Location) parcel.readParcelable(Location.class.getClassLoader()));
        user.setGuessResidenceAreaAddress((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setOfferingsCount((Integer) parcel.readValue(Integer.class.getClassLoader()));
        user.setTimeOffStartDate((DateTime) parcel.readSerializable());
        user.setTimeOffEndDate((DateTime) parcel.readSerializable());
        user.setHasUnhandledReviews((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setVendor((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setVendorBusinessName(parcel.readString());
        user.setVendorBusinessPhoneNumber(parcel.readString());
        user.setVendorBusinessEmail(parcel.readString());
        user.setVendorProfileUrl(parcel.readString());
        user.setVendorProfile2Url(parcel.readString());
        user.setVendorReviewUrl(parcel.readString());
        user.setVendorRelationLabel(parcel.readString());
        user.setVendorRelationLabelType(RelationLabelType.getEnum(parcel.readString()));
        user.setVendorInstallRelationLabel(parcel.readString());

        user.setHasDefaultVendorCoverPicture((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setVendorCoverPicture((Picture) parcel.readParcelable(Picture.class.getClassLoader()));

        List<BusinessCategory> businessCategories = new ArrayList<>();
        parcel.readTypedList(businessCategories, BusinessCategory.CREATOR);
        user.setVendorCategories(businessCategories);

        ArrayList<VendorWebsite> vendorWebsites = new ArrayList<>();
        parcel.readTypedList(vendorWebsites, VendorWebsite.CREATOR);
        user.setVendorWebsites(vendorWebsites);

        ArrayList<VendorExternalBusiness> vendorExternalBusinesses = new ArrayList<>();
        parcel.readTypedList(vendorExternalBusinesses, VendorExternalBusiness.CREATOR);
        user.setVendorExternalBusinesses(vendorExternalBusinesses);

        user.setWorkedWithVendorsPrivacy(JobOfferPrivacyType.getEnum(parcel.readString()));
        user.setVendorsWorkedWith(parcel.readInt());
        user.setUsersWorkedWith(parcel.readInt());
        user.setHasPendingVendors((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setVendorSignUp((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setWorkedWithVendorStatId(parcel.readString());
        user.setGeneralInquiry((OfferingService) parcel.readParcelable(OfferingService.class.getClassLoader()));
        user.setPendingVendor((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setPendingVendorDetails((User) parcel.readParcelable(User.class.getClassLoader()));
        user.setPendingVendorContactId(parcel.readString());
        user.setVendorHasReviewsByUser((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setVendorRecommendation(JobActionData.RecommendType.getEnum(parcel.readString()));
        user.setVendorLatestReviewIdByUser(parcel.readString());
        user.setVendorRecommendationCountYes(parcel.readInt());
        user.setVendorRecommendationCountNo(parcel.readInt());
        user.setVendorRatingsCount(parcel.readInt());
        user.setVendorStarRating(parcel.readFloat());
        user.setVendorCurrentUserStarRating(parcel.readFloat());
        user.setRatedAVendor((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setContextVendorHasReviewsByThisUser((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setActionRequested((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setSharedFriendsCount(parcel.readInt());
        user.setSharedFriendsLabel(parcel.readString());
        user.setUserProfileLabel(parcel.readString());
        user.setFriendsCount(parcel.readInt());
        user.setBotCommunityId(parcel.readString());
        user.setSchedulePageUrl(parcel.readString());
        user.setMenuPageUrl(parcel.readString());
        user.setMiniWebsiteUrl(parcel.readString());
        user.setConnectionDegreeType(RelationConnectionDegreeType.getEnum(parcel.readInt()));
        user.setConnectionDegreeLabel(parcel.readString());
        user.setIncomingPaymentsEnabled((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setOutgoingPaymentsEnabled((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setAdminForAnyCommunity((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setGuest((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        user.setContactsAppUserDetails((User) parcel.readParcelable(User.class.getClassLoader()));
        List<String> postSignupSteps = new ArrayList<>();
        parcel.readStringList(postSignupSteps);
        // An empty list keeps the default list. Unknown step text maps to NOT_DEFINED.
        if (!postSignupSteps.isEmpty()) {
            user.setPostSignupSteps(new ArrayList<>(Lists.transform(postSignupSteps, PostSignupStep::getEnum)));
        }

        ArrayList<CallAssistWebsiteSocialLink> socialLinks = new ArrayList<>();
        parcel.readTypedList(socialLinks, CallAssistWebsiteSocialLink.CREATOR);
        user.setSocialLinks(socialLinks);
        user.setVendorBusinessTitle(parcel.readString());
    }

    /**
     * Two users are equal only when their exact classes match and their userIds are equal, or both
     * null. Profile data is never compared here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        return Objects.equals(userId, user.userId);
    }

    /**
     * A user is found only by another user with the same id and class, per equals.
     */
    @Override
    public boolean canBeFoundBy(Object query) {
        return equals(query);
    }

    // Copies changed data from the given user with the same id; returns whether anything changed
    public boolean updateFromFullUser(Object o) {
        boolean hasChanges = false;
        if (this == o) return false;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        if (!Objects.equals(userId, user.userId)) return false;

        // The call below already copies the profile group when it finds a difference. Only when it
        // reports none are the notification fields compared; the transient list is compared last,
        // with List.equals.
        hasChanges = updateFromRTUser(user);
        if (!hasChanges) {
            if (unreadNotificationsCount != user.unreadNotificationsCount) hasChanges = true;
            if (autoViewPendingNotificationId != null ? !autoViewPendingNotificationId.equals(user.autoViewPendingNotificationId) : user.autoViewPendingNotificationId != null) hasChanges = true;
            if (showNotificationsList != user.showNotificationsList) hasChanges = true;
            if (hasForcedPaymentNotifications != user.hasForcedPaymentNotifications) hasChanges = true;
            if (!hasChanges) hasChanges = transientNotifications != null ? !transientNotifications.equals(user.transientNotifications) : user.transientNotifications != null;
        }

        // When anything differs, the profile group is copied again together with the notification
        // fields. The transient list gets a new container holding the same elements.
        if (hasChanges) {
            copyFromRTUser(user);
            unreadNotificationsCount = user.unreadNotificationsCount;
            autoViewPendingNotificationId = user.autoViewPendingNotificationId;
            showNotificationsList = user.showNotificationsList;
            hasForcedPaymentNotifications = user.hasForcedPaymentNotifications;
            transientNotifications = new ArrayList<>(user.transientNotifications);
        }

        return hasChanges;
    }

    // Copies changed profile data from the given user with the same id; returns whether anything changed
    public boolean updateFromRTUser(Object o) {
        // Returns false without copying when the argument is the same object, null, of another
        // class, or has another userId.
        boolean hasChanges = false;
        if (this == o) return false;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        if (userId != null ? !userId.equals(user.userId) : user.userId != null) return false;

        // Fields are checked in groups. Most groups run only while no difference has been found,
        // but the display name, about, picture, skills, settings and the two rating fields are
        // always checked. Pictures are compared by URL string only.
        if (displayName != null ? !displayName.equals(user.displayName) : user.displayName != null) hasChanges = true;
        if (about != null ? !about.equals(user.about) : user.about != null) hasChanges = true;
        if (picture != null ? !picture.getUrlString().equals(user.picture.getUrlString()) : user.picture != null) hasChanges = true;
        if (grayedPicture != null ? !grayedPicture.getUrlString().equals(user.grayedPicture.getUrlString()) : user.grayedPicture != null) hasChanges = true;
        if (!hasChanges) hasChanges = pendingNotifications != null ? !pendingNotifications.equals(user.pendingNotifications) : user.pendingNotifications != null;
        if (skills != null ? !skills.equals(user.skills) : user.skills != null) hasChanges = true;
        if (settings != null ? !settings.equals(user.settings) : user.settings != null) hasChanges = true;
        if (!hasChanges) {
            if (jobOfferPrivacy != user.jobOfferPrivacy) hasChanges = true;
            // Earnings are compared as exact floats, so any difference, even a rounding-level one,
            // counts as a change.
            if (totalEarnings != user.totalEarnings) hasChanges = true;
            if (totalEarningsFee != user.totalEarningsFee) hasChanges = true;
            if (hasUnhandledReviews != user.hasUnhandledReviews) hasChanges = true;
            if (hasPendingVendors != user.hasPendingVendors) hasChanges = true;
            if (isVendorSignUp != user.isVendorSignUp) hasChanges = true;
        }
        if (!hasChanges) {
            if (defaultProductDetails != null ? !defaultProductDetails.equals(user.defaultProductDetails) : user.defaultProductDetails != null) hasChanges = true;
            if (personalLocation != null ? !personalLocation.equals(user.personalLocation) : user.personalLocation != null) hasChanges = true;
            if (businessDeliveryLocation != null ? !businessDeliveryLocation.equals(user.businessDeliveryLocation) : user.businessDeliveryLocation != null) hasChanges = true;
            if (businessPickupLocation != null ? !businessPickupLocation.equals(user.businessPickupLocation) : user.businessPickupLocation != null) hasChanges = true;
            if (residenceArea != null ? !residenceArea.equals(user.residenceArea) : user.residenceArea != null) hasChanges = true;
            if (timeOffStartDate != null ? !timeOffStartDate.equals(user.timeOffStartDate) : user.timeOffStartDate != null) hasChanges = true;
            if (timeOffEndDate != null ? !timeOffEndDate.equals(user.timeOffEndDate) : user.timeOffEndDate != null) hasChanges = true;
        }
        if (!hasChanges) {
            if (isPendingVendor != user.isPendingVendor) hasChanges = true;
            if (isVendor != user.isVendor) hasChanges = true;
            if (workedWithVendorsPrivacy != user.workedWithVendorsPrivacy) hasChanges = true;
            if (!Objects.equals(vendorBusinessName, user.vendorBusinessName)) hasChanges = true;
            if (!Objects.equals(vendorBusinessTitle, user.vendorBusinessTitle)) hasChanges = true;
        }
        if (!hasChanges) {
            if (!Objects.equals(vendorBusinessEmail, user.vendorBusinessEmail)) hasChanges = true;
            if (!Objects.equals(vendorBusinessPhoneNumber, user.vendorBusinessPhoneNumber)) hasChanges = true;
            if (!Objects.equals(vendorProfileUrl, user.vendorProfileUrl)) hasChanges = true;
        }
        if (!hasChanges) { if (vendorCategories != null ? !vendorCategories.equals(user.vendorCategories) : user.vendorCategories != null) hasChanges = true; }
        if (!hasChanges) { if (vendorWebsites != null ? !vendorWebsites.equals(user.vendorWebsites) : user.vendorWebsites != null) hasChanges = true; }
        if (!hasChanges) { if (vendorExternalBusinesses != null ? !vendorExternalBusinesses.equals(user.vendorExternalBusinesses) : user.vendorExternalBusinesses != null) hasChanges = true; }
        if (!hasChanges) { if (vendorCoverPicture != null ? !vendorCoverPicture.getUrlString().equals(user.vendorCoverPicture.getUrlString()) : user.vendorCoverPicture != null) hasChanges = true; }
        if (!hasChanges) {
            if (isIncomingPaymentsEnabled != user.isIncomingPaymentsEnabled) hasChanges = true;
            if (isOutgoingPaymentsEnabled != user.isOutgoingPaymentsEnabled) hasChanges = true;
            if (isGuest != user.isGuest) hasChanges = true;
        }
        // Checked after every group, so a rating difference always triggers a copy.
        if (vendorRatingsCount != user.vendorRatingsCount) hasChanges = true;
        if (vendorStarRating != user.vendorStarRating) hasChanges = true;
        if (!hasChanges) hasChanges = friendsCount != user.friendsCount;

        // copyFromRTUser copies more fields than are compared above, such as firstName and
        // lastName. Those fields are refreshed only when some compared field differs.
        if (hasChanges) copyFromRTUser(user);

        return hasChanges;
    }

    /**
     * Copies the profile and vendor group from the other user. That user's picture, grayed
     * picture, skills, settings and pending-notification map are dereferenced, so they must be
     * non-null. A privacy value of NOT_DEFINED never replaces a defined one. Null locations keep
     * the current ones, while a null product clears this user's product.
     */
    private void copyFromRTUser(User user) {
            firstName = user.firstName;
            lastName = user.lastName;
            displayName = user.displayName;
            about = user.about;
            hasDefaultPicture = user.hasDefaultPicture;
            picture = new Picture(user.getPicture().getUrlString());
            grayedPicture = new Picture(user.getGrayedPicture().getUrlString());
            skills = new ArrayList<>(user.getSkills());
            settings = new UserSettings(user.getSettings());
            if (user.getJobOfferPrivacy() != JobOfferPrivacyType.NOT_DEFINED) {
                jobOfferPrivacy = user.getJobOfferPrivacy();
            }
            totalEarnings = user.getTotalEarnings();
            totalEarningsFee = user.getTotalEarningsFee();
            pendingNotifications = new HashMap<>();
            pendingNotifications.putAll(user.getPendingNotifications());
            if (user.defaultProductDetails != null) {
                defaultProductDetails = new OfferingProduct(user.defaultProductDetails);
            } else {
                defaultProductDetails = null;
            }
            if (user.personalLocation != null) personalLocation = new Location(user.personalLocation);
            if (user.businessDeliveryLocation != null) businessDeliveryLocation = new Location(user.businessDeliveryLocation);
            if (user.businessPickupLocation != null) businessPickupLocation = new Location(user.businessPickupLocation);
            if (user.residenceArea != null) residenceArea = new Location(user.residenceArea);
            timeOffStartDate = user.timeOffStartDate;
            timeOffEndDate = user.timeOffEndDate;
            hasUnhandledReviews = user.hasUnhandledReviews;
            isPendingVendor = user.isPendingVendor;
            isVendor = user.isVendor;
            vendorBusinessName = user.vendorBusinessName;
            vendorBusinessPhoneNumber = user.vendorBusinessPhoneNumber;
            vendorBusinessEmail = user.vendorBusinessEmail;
            vendorProfileUrl = user.vendorProfileUrl;
            vendorProfile2Url = user.vendorProfile2Url;
            vendorBusinessTitle = user.vendorBusinessTitle;
            vendorRelationLabel = user.vendorRelationLabel;
            vendorRelationLabelType = user.vendorRelationLabelType;
            vendorStarRating = user.vendorStarRating;
            vendorRatingsCount = user.vendorRatingsCount;
            hasDefaultVendorCoverPicture = user.hasDefaultVendorCoverPicture;
            vendorCoverPicture = user.vendorCoverPicture != null ? new Picture(user.vendorCoverPicture.getUrlString()) : null;
            if (user.workedWithVendorsPrivacy != JobOfferPrivacyType.NOT_DEFINED) {
                workedWithVendorsPrivacy = user.workedWithVendorsPrivacy;
            }
            vendorCategories = new ArrayList<>(user.vendorCategories);
            vendorWebsites = new ArrayList<>(user.vendorWebsites);
            vendorExternalBusinesses = new ArrayList<>(user.vendorExternalBusinesses);
            hasPendingVendors = user.hasPendingVendors;
            isVendorSignUp = user.isVendorSignUp;
        isIncomingPaymentsEnabled = user.isIncomingPaymentsEnabled;
        isOutgoingPaymentsEnabled = user.isOutgoingPaymentsEnabled;
        isGuest = user.isGuest;
    }

    /**
     * Hashes only userId, matching equals. A null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    /**
     * Lowercases the display name with the default locale and checks the prefix, but the search
     * text is not lowercased here. For example, "Garden Care" matches "gar" but not "Gar".
     * displayName must be non-null.
     */
    @Override
    public boolean filter(String searchText) {
        return displayName.toLowerCase().startsWith(searchText);
    }

    @Override
    public String name() {
        return displayName;
    }

    /**
     * Returns the picture's URL. picture must be non-null here, unlike getAvatarUrlString, which
     * returns null when there is no picture.
     */
    @Override
    public String imagePath() {
        return picture.getUrlString();
    }

    @Override
    public String userId() {
        return userId.getIdentifier();
    }

    @Override
    public String email() {
        return email;
    }

    /**
     * Returns null for an empty default id. Otherwise it searches organizations, which must then
     * be non-null; unlike getOrganization, this method does not check.
     */
    public Organization getDefaultOrganization() {
        if (TextUtils.isEmpty(defaultOrganizationId)) {
            return null;
        }

        for (Organization organization : organizations) {
            if (organization.getIdentifier().equals(defaultOrganizationId)) {
                return organization;
            }
        }

        return null;
    }

    /**
     * Returns the first organization whose identifier matches, or null when the id is empty, the
     * list is null or nothing matches.
     */
    public Organization getOrganization(String organizationId) {
        if (!TextUtils.isEmpty(organizationId) && organizations != null) {
            for (Organization organization : organizations) {
                if (organization.getIdentifier().equals(organizationId)) {
                    return organization;
                }
            }
        }

        return null;
    }

    /**
     * A null or empty map gives null instead of a blank User, which is what leaves
     * pendingVendorDetails and contactsAppUserDetails null when the server omits them.
     */
    public static User from(Map<String, Object> userMap) {
        if (userMap == null || userMap.isEmpty()) return null;

        User user = new User();
        fillFieldsFrom(userMap, user);

        return user;
    }

    /**
     * Reads the server's snake_case keys into the fields. Protected and static so subclasses can
     * fill their own instances. The order matters in two places: locations are read before
     * time_off because the dates need the pickup offset, and contactsapp_user is read after
     * is_vendor because it overrides isVendor.
     */
    protected static void fillFieldsFrom(Map<String, Object> userMap, User user) {
        String id = StructContentUtil.getString(userMap, "_id");
        UserId idObject = null;
        if (!Strings.isNullOrEmpty(id)) {
            idObject = new UserId();
            idObject.setIdentifier(id);
        }
        user.setUserId(idObject);

        user.setOldRegisteredUserId(StructContentUtil.getString(userMap, "orig_registered_user_id"));
        user.setEmail(StructContentUtil.getString(userMap, "email"));
        String phoneNumberString = StructContentUtil.getString(userMap, "phone_number");
        if (!Strings.isNullOrEmpty(phoneNumberString)) {
            user.setPhoneNumber(new PhoneNo(phoneNumberString));
        }
        user.setPassword(StructContentUtil.getString(userMap, "password"));
        user.setFirstName(StructContentUtil.getString(userMap, "first_name"));
        user.setLastName(StructContentUtil.getString(userMap, "last_name"));
        user.setDisplayName(StructContentUtil.getString(userMap, "display_name"));
        user.setAbout(StructContentUtil.getString(userMap, "about_me"));
        // A missing about text becomes "" instead of null.
        if (user.getAbout() == null) {
            user.setAbout("");
        }
        user.setSummary(StructContentUtil.getString(userMap, "summary"));
        user.setJabberId(StructContentUtil.getString(userMap, "ejabberd_jid"));
        user.setJabberPassword(StructContentUtil.getString(userMap, "ejabberd_password"));
        user.setHasDefaultPicture(StructContentUtil.getBool(userMap, "has_default_picture"));
        user.setPicture(Picture.from(StructContentUtil.getMap(userMap, "picture")));
        user.setGrayedPicture(Picture.from(StructContentUtil.getMap(userMap, "grayed_picture")));
        // Active is true exactly when "activated_at" is present as a string. The field is never
        // left null by this path.
        user.setActive(StructContentUtil.getString(userMap, "activated_at") != null);
        user.setSuperUser(StructContentUtil.getBool(userMap, "is_superuser"));
        final Boolean aTransient = StructContentUtil.getBoolean(userMap, "is_transient");
        user.setIsTransient(aTransient != null ? aTransient : false);
        user.setEmailVerifiedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(userMap, "email_verified_at")));
        user.setPhoneNumberVerifiedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(userMap, "phone_number_verified_at")));
        user.setRequestedFriendshipAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(userMap, "requested_friendship_at")));
        user.setFriendsSince(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(userMap, "friends_since")));
        user.setDefaultOrganizationId(StructContentUtil.getString(userMap, "default_organization"));
        List<Map<String, Object>> organizationMapList = StructContentUtil.getListOfMaps(userMap, "organizations");
        if (organizationMapList != null) {
            user.setOrganizations(new ArrayList<>(Lists.transform(organizationMapList, Organization.FROM)));
        }

        user.setJoinedToGroupAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(userMap, "joined_at")));
        user.setLastConnectedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(userMap, "last_connected_at")));
        String platformString = StructContentUtil.getString(userMap, "platform");
        // An unknown platform string makes valueOf throw, which aborts the rest of the parsing.
        if (!Strings.isNullOrEmpty(platformString))
            user.setPlatform(User.PlatformType.valueOf(platformString));
        user.setNotificationDeviceId(StructContentUtil.getString(userMap, "notif_device_id"));
        String userThemeId = StructContentUtil.getString(userMap, "theme_id");
        if (!Strings.isNullOrEmpty(userThemeId))
            user.setThemeId(new ThemeId(userThemeId));
        Map<String, Object> settingsMap = StructContentUtil.getMap(userMap, "user_settings");
        // Settings are replaced only when the map has entries; a missing or empty map keeps the
        // current settings.
        if (settingsMap != null && settingsMap.size() > 0) {
            user.settings = UserSettings.from(settingsMap);
        }
        user.setJobOfferPrivacy(JobOfferPrivacyType.getEnum(StructContentUtil.getString(userMap, "job_offers_privacy_setting")));
        // Server amounts are integers divided by 100: "total_earnings" of 1250 gives 12.5.
        user.setTotalEarnings(StructContentUtil.getInt(userMap, "total_earnings") / 100f);
        user.setTotalEarningsFee(StructContentUtil.getInt(userMap, "total_earnings_fees") / 100f);
        user.setUnreadNotificationsCount(StructContentUtil.getInt(userMap, "num_unread_notifications"));
        user.setAutoViewPendingNotificationId(StructContentUtil.getString(userMap, "force_user_notif_id"));
        user.setShowNotificationsList(StructContentUtil.getBool(userMap, "show_notification_list"));
        user.setHasForcedPaymentNotifications(StructContentUtil.getBool(userMap, "has_forced_pr_notifications"));
        // Counts go into the existing map without clearing it first. Types that map to NOT_DEFINED
        // are dropped, and each value is parsed from its string form.
        Map<String, Object> pendingNotificationsMap = StructContentUtil.getMap(userMap, "unread_pending_notifications");
        if (pendingNotificationsMap != null && !pendingNotificationsMap.isEmpty()) {
            for (Map.Entry<String, Object> key : pendingNotificationsMap.entrySet()) {
                UserNotification.PendingNotificationType notificationType = UserNotification.PendingNotificationType.getEnum(key.getKey());
                if (notificationType != UserNotification.PendingNotificationType.NOT_DEFINED) {
                    user.getPendingNotifications().put(notificationType, Integer.parseInt(key.getValue().toString()));
                }
            }
        }

        List<Map<String, Object>> transientNotificationsMapList = StructContentUtil.getListOfMaps(userMap, "transient_notifications");
        if (transientNotificationsMapList != null) {
            user.setTransientNotifications(new ArrayList<>(Lists.transform(transientNotificationsMapList, UserNotification::fromTransient)));
        }

        List<Map<String, Object>> skillsMapList = StructContentUtil.getListOfMaps(userMap, "skills");
        if (skillsMapList != null) {
            user.setSkills(new ArrayList<>(Lists.transform(skillsMapList, UserSkill.FROM)));
        }

        List<Map<String, Object>> collectionSampleContentList = StructContentUtil.getListOfMaps(userMap, "file_collection_sample");
        if (collectionSampleContentList != null) {
            user.setSampleContentItems(new ArrayList<>(Lists.transform(collectionSampleContentList, UserCollectionItem::from)));
        }
        // The next two fields are assigned directly because this method is static on the class and
        // can reach the private fields.
        user.totalFilesInCollection = StructContentUtil.getInt(userMap, "total_files_in_collection");

        user.defaultProductDetails = OfferingProduct.from(StructContentUtil.getMap(userMap, "default_offering_product_details"));
        // Parsed product details are marked as an offering type here; a missing map leaves
        // defaultProductDetails null.
        if (user.defaultProductDetails != null) user.defaultProductDetails.setType(OfferingItem.Type.OFFERING);

        user.personalLocation = Location.from(userMap, "personal_address");
        user.businessDeliveryLocation = Location.from(userMap, "business_delivery_address");
        user.businessPickupLocation = Location.from(userMap, "business_pickup_address");
        user.residenceArea = Location.from(userMap, "residence_area");
        user.offeringsCount = StructContentUtil.getInteger(userMap, "num_offerings");
        // The dates are set only when a non-empty time_off map is present; otherwise they keep
        // their current values, which are null on a new User.
        Map<String, Object> timeOffMap = StructContentUtil.getMap(userMap, "time_off");
        if (timeOffMap != null && !timeOffMap.isEmpty()) {
            int businessOffsetInSeconds = user.getBusinessOffsetInSeconds();
            user.timeOffStartDate = ApiConfiguration.parseCustomDateTimeFromString(StructContentUtil.getString(timeOffMap, "start_dt"), businessOffsetInSeconds);
            user.timeOffEndDate = ApiConfiguration.parseCustomDateTimeFromString(StructContentUtil.getString(timeOffMap, "end_dt"), businessOffsetInSeconds);
        }
        user.hasUnhandledReviews = StructContentUtil.getBool(userMap, "has_unhandled_reviews");
        user.isVendor = StructContentUtil.getBool(userMap, "is_vendor");
        user.vendorBusinessName = StructContentUtil.getString(userMap, "vendor_business_name");
        user.vendorBusinessPhoneNumber = StructContentUtil.getString(userMap, "vendor_business_phone_number");
        user.vendorBusinessEmail = StructContentUtil.getString(userMap, "vendor_business_email");
        user.vendorProfileUrl = StructContentUtil.getString(userMap, "profile_url");
        user.vendorProfile2Url = StructContentUtil.getString(userMap, "profile2_url");
        user.vendorReviewUrl = StructContentUtil.getString(userMap, "review_url");
        user.vendorBusinessTitle = StructContentUtil.getString(userMap, "vendor_job_title");
        user.vendorRelationLabel = StructContentUtil.getString(userMap, "vendor_relation_label");
        user.vendorRelationLabelType = RelationLabelType.getEnum(StructContentUtil.getString(userMap, "vendor_relation_label_type"));
        user.vendorInstallRelationLabel = StructContentUtil.getString(userMap, "vendor_install_relation_label");
        user.setHasDefaultVendorCoverPicture(StructContentUtil.getBool(userMap, "has_default_vendor_cover_photo"));
        user.setVendorCoverPicture(Picture.from(StructContentUtil.getMap(userMap, "vendor_cover_photo")));
        user.setWorkedWithVendorsPrivacy(JobOfferPrivacyType.getEnum(StructContentUtil.getString(userMap, "worked_with_vendors_privacy_setting")));
        List<Map<String, Object>> businessCategoriesMapList = StructContentUtil.getListOfMaps(userMap, "vendor_business_categories");
        if (businessCategoriesMapList != null) {
            user.setVendorCategories(new ArrayList<>(Lists.transform(businessCategoriesMapList, BusinessCategory::from)));
        }
        List<Map<String, Object>> vendorWebsitesMapList = StructContentUtil.getListOfMaps(userMap, "vendor_websites");
        if (vendorWebsitesMapList != null) {
            user.setVendorWebsites(new ArrayList<>(Lists.transform(vendorWebsitesMapList, VendorWebsite::from)));
        }
        List<Map<String, Object>> externalBusinessesMapList = StructContentUtil.getListOfMaps(userMap, "external_businesses");
        if (externalBusinessesMapList != null) {
            user.setVendorExternalBusinesses(new ArrayList<>(Lists.transform(externalBusinessesMapList, VendorExternalBusiness::from)));
        }
        user.vendorsWorkedWith = StructContentUtil.getInt(userMap, "num_vendors_worked_with");
        user.usersWorkedWith = StructContentUtil.getInt(userMap, "num_users_worked_with");
        user.hasPendingVendors = StructContentUtil.getBool(userMap, "has_pending_vendors");
        user.isVendorSignUp = StructContentUtil.getBool(userMap, "is_vendor_signup");
        user.workedWithVendorStatId = StructContentUtil.getString(userMap, "worked_with_vendor_stat_id");
        user.generalInquiry = OfferingService.from(StructContentUtil.getMap(userMap, "general_inquiry"));
        user.isPendingVendor = StructContentUtil.getBool(userMap, "is_pending_vendor");
        // Parsed recursively with from(), so a missing or empty map leaves null.
        user.pendingVendorDetails = User.from(StructContentUtil.getMap(userMap, "pending_vendor_details"));
        user.pendingVendorContactId = StructContentUtil.getString(userMap, "contact_id");
        user.sharedFriendsCount = StructContentUtil.getInt(userMap, "num_shared_friends");
        user.sharedFriendsLabel = StructContentUtil.getString(userMap, "num_shared_friends_label");
        user.userProfileLabel = StructContentUtil.getString(userMap, "user_profile_label");
        user.friendsCount = StructContentUtil.getInt(userMap, "num_friends");
        user.vendorHasReviewsByUser = StructContentUtil.getBool(userMap, "vendor_has_reviews_by_current_user");
        user.setVendorRecommendation(JobActionData.RecommendType.getEnum(StructContentUtil.getString(userMap, "vendor_recommendation_by_current_user")));
        user.vendorLatestReviewIdByUser = StructContentUtil.getString(userMap, "vendor_latest_review_id_by_current_user");
        Map<String, Object> recommendationCountsMap = StructContentUtil.getMap(userMap, "recommendation_counts");
        // Both counts are set only when the map has entries; otherwise they keep their current
        // values.
        if (recommendationCountsMap != null && !recommendationCountsMap.isEmpty()) {
            user.vendorRecommendationCountYes = StructContentUtil.getInt(recommendationCountsMap, "yes");
            user.vendorRecommendationCountNo = StructContentUtil.getInt(recommendationCountsMap, "no");
        }
        user.vendorRatingsCount = StructContentUtil.getInt(userMap, "vendor_num_ratings");
        user.vendorStarRating = StructContentUtil.getFloatValue(userMap, "vendor_star_rating");
        user.vendorCurrentUserStarRating = StructContentUtil.getFloatValue(userMap, "current_user_star_rating");
        user.ratedAVendor = StructContentUtil.getBool(userMap, "rated_a_vendor");
        List<Map<String, Object>> postSignupStepMap = StructContentUtil.getListOfMaps(userMap, "post_signup_steps");
        // Each step map is reduced to its "type" string through PostSignupStep.getEnum(Map). An
        // empty or missing list keeps the current list.
        if (postSignupStepMap != null && postSignupStepMap.size() > 0)
            user.setPostSignupSteps(new ArrayList<>(Lists.transform(postSignupStepMap, PostSignupStep::getEnum)));

        user.botCommunityId = StructContentUtil.getString(userMap, "bot_community_id");
        user.schedulePageUrl = StructContentUtil.getString(userMap, "scheduling_page_url");
        user.menuPageUrl = StructContentUtil.getString(userMap, "bot_menu_page_url");
        user.miniWebsiteUrl = StructContentUtil.getString(userMap, "mini_website_url");
        user.contextVendorHasReviewsByThisUser = StructContentUtil.getBool(userMap, "has_review");
        // Unknown degree codes map to NOT_DEFINED.
        user.connectionDegreeType = RelationConnectionDegreeType.getEnum(StructContentUtil.getInt(userMap, "connection_degree"));
        user.connectionDegreeLabel = StructContentUtil.getString(userMap, "connection_degree_label");
        user.isIncomingPaymentsEnabled = StructContentUtil.getBool(userMap, "incoming_payments_enabled");
        user.isOutgoingPaymentsEnabled = StructContentUtil.getBool(userMap, "outgoing_payments_enabled");
        user.isAdminForAnyCommunity = StructContentUtil.getBool(userMap, "is_community_admin");
        user.isGuest = StructContentUtil.getBool(userMap, "is_guest");
        User contactsAppUserDetails = User.from(StructContentUtil.getMap(userMap, "contactsapp_user"));
        user.contactsAppUserDetails = contactsAppUserDetails;
        // The nested user's vendor flag overrides the "is_vendor" value read earlier.
        if (contactsAppUserDetails != null) user.isVendor = contactsAppUserDetails.isVendor;
        // Each key is passed, together with the whole map, to fromUserSocialLinks. Null results
        // are skipped, and a missing or empty map keeps the current links.
        Map<String, Object> socialLinksMap = StructContentUtil.getMap(userMap, "social_links");
        if (socialLinksMap != null && !socialLinksMap.isEmpty()) {
            List<CallAssistWebsiteSocialLink> socialLinks = new ArrayList<>();
            for (Map.Entry<String, Object> entry : socialLinksMap.entrySet()) {
                CallAssistWebsiteSocialLink callAssistWebsiteSocialLink = CallAssistWebsiteSocialLink.fromUserSocialLinks(socialLinksMap, entry.getKey());
                if (callAssistWebsiteSocialLink != null) socialLinks.add(callAssistWebsiteSocialLink);
            }
            user.setSocialLinks(socialLinks);
        }
    }

    /**
     * Maps server field names to this class's field names for search highlighting. Only three
     * fields are mapped, and a new map is built on every call.
     */
    @Override
    public Map<String, String> apiKeyToFieldMapping() {
        return new ImmutableMap.Builder<String, String>()
                .put("display_name", "displayName")
                .put("about_me", "about")
                .put("vendor_business_name", "vendorBusinessName")
                .build();
    }

    /**
     * Fills a URL-encoded sign-up body. Empty values are skipped, and a missing platform is sent
     * as android. For a vendor sign-up, only the first category id goes out, as a JSON array; for
     * example, id "c1" becomes ["c1"]. vendorCategories must then be non-empty.
     */
    public void toCreate(FormBody.Builder formBodyBuilder) {
        if (email != null && !Strings.isNullOrEmpty(email)) {
            formBodyBuilder.add("email", email);
        }
        if (phoneNumber != null && !Strings.isNullOrEmpty(phoneNumber.getNumber())) {
            formBodyBuilder.add("phone_number", phoneNumber.getNumber());
        }
        if (!Strings.isNullOrEmpty(firstName)) {
            formBodyBuilder.add("first_name", firstName);
        }
        if (!Strings.isNullOrEmpty(lastName)) {
            formBodyBuilder.add("last_name", lastName);
        }
        if (!Strings.isNullOrEmpty(password)) {
            formBodyBuilder.add("password", password);
        }
        if (residenceArea != null) {
            formBodyBuilder.add("residence_area_place_id", residenceArea.getIdentifier());
        }
        if (platform != null) {
            formBodyBuilder.add("platform", platform.name());
        } else {
            formBodyBuilder.add("platform", User.PlatformType.android.name());
        }
        if (!Strings.isNullOrEmpty(notificationDeviceId)) {
            formBodyBuilder.add("notif_device_id", notificationDeviceId);
        }
        if (isVendorSignUp) {
            formBodyBuilder.add("is_vendor_signup", "1");
            List<String> categoryIds = new ArrayList<>();
            categoryIds.add(vendorCategories.get(0).getIdentifier());
            formBodyBuilder.add("vendor_business_categories", sGson.toJson(categoryIds, List.class));
        }
    }

    /**
     * The multipart version of the sign-up body. It sends the same personal fields in a different
     * order but none of the vendor sign-up fields.
     */
    public void toCreate(MultipartBody.Builder formBodyBuilder) {
        if (email != null && !Strings.isNullOrEmpty(email)) {
            formBodyBuilder.addFormDataPart("email", email);
        }
        if (phoneNumber != null && !Strings.isNullOrEmpty(phoneNumber.getNumber())) {
            formBodyBuilder.addFormDataPart("phone_number", phoneNumber.getNumber());
        }
        if (!Strings.isNullOrEmpty(password)) {
            formBodyBuilder.addFormDataPart("password", password);
        }
        if (!Strings.isNullOrEmpty(firstName)) {
            formBodyBuilder.addFormDataPart("first_name", firstName);
        }
        if (!Strings.isNullOrEmpty(lastName)) {
            formBodyBuilder.addFormDataPart("last_name", lastName);
        }
        if (residenceArea != null) {
            formBodyBuilder.addFormDataPart("residence_area_place_id", residenceArea.getIdentifier());
        }
        if (platform != null) {
            formBodyBuilder.addFormDataPart("platform", platform.name());
        } else {
            formBodyBuilder.addFormDataPart("platform", User.PlatformType.android.name());
        }
        if (!Strings.isNullOrEmpty(notificationDeviceId)) {
            formBodyBuilder.addFormDataPart("notif_device_id", notificationDeviceId);
        }
    }

    /**
     * Lets one set of writer methods fill a form body, a multipart body or a plain Map. Any other
     * builder type silently receives nothing.
     */
    private void setBuilderValue(Object builder, String key, String value) {
        if (builder instanceof FormBody.Builder) {
            ((FormBody.Builder) builder).add(key, value);
        } else if (builder instanceof MultipartBody.Builder) {
            ((MultipartBody.Builder) builder).addFormDataPart(key, value);
        } else if (builder instanceof Map) {
            ((Map) builder).put(key, value);
        }
    }

    /**
     * Writes the full profile update. Several fields are sent every time (time_off, platform,
     * is_vendor, and either a value or an "unset_" flag for the vendor title, phone and email), so
     * the server always receives an explicit state for them. When contactsAppUserDetails is set,
     * selected fields are repeated under "c_" keys.
     */
    public void to(Object builder) {
        if (userId != null && !Strings.isNullOrEmpty(userId.getIdentifier())) {
            setBuilderValue(builder, "_id", userId.getIdentifier());
        }
        if (!Strings.isNullOrEmpty(firstName)) {
            setBuilderValue(builder, "first_name", firstName);
        }
        if (!Strings.isNullOrEmpty(lastName)) {
            setBuilderValue(builder, "last_name", lastName);
        }
        // An empty about text is still sent, so it can clear the stored text. First and last names
        // are skipped when empty.
        if (about != null) {
            setBuilderValue(builder, "about_me", about);
            if (contactsAppUserDetails != null) setBuilderValue(builder, "c_about_me", about);
        }
        if (jobOfferPrivacy != JobOfferPrivacyType.NOT_DEFINED) {
            setBuilderValue(builder, "job_offers_privacy_setting", jobOfferPrivacy.toString());
        }
        if (personalLocation != null && !Strings.isNullOrEmpty(personalLocation.getIdentifier())) {
            setBuilderValue(builder, "personal_address_place_id", personalLocation.getIdentifier());
        }
        if (businessDeliveryLocation != null && !Strings.isNullOrEmpty(businessDeliveryLocation.getIdentifier())) {
            setBuilderValue(builder, "business_delivery_address_place_id", businessDeliveryLocation.getIdentifier());
        }
        if (businessPickupLocation != null && !Strings.isNullOrEmpty(businessPickupLocation.getIdentifier())) {
            setBuilderValue(builder, "business_pickup_address_place_id", businessPickupLocation.getIdentifier());
            if (contactsAppUserDetails != null) setBuilderValue(builder, "c_business_pickup_address_place_id", businessPickupLocation.getIdentifier());
        }
        // A place id is preferred. Without one, coordinates are sent only when both are non-zero,
        // in Locale.US with six decimals; for example, 32.1 becomes "32.100000". A latitude of 0
        // suppresses both values.
        if (residenceArea != null) {
            if (!Strings.isNullOrEmpty(residenceArea.getIdentifier())) {
                setBuilderValue(builder, "residence_area_place_id", residenceArea.getIdentifier());
            } else {
                if (residenceArea.getLatitude() != 0 && residenceArea.getLongitude() != 0) {
                    setBuilderValue(builder, "residence_area_latitude", String.format(Locale.US, "%f", residenceArea.getLatitude()));
                    setBuilderValue(builder, "residence_area_longitude", String.format(Locale.US, "%f", residenceArea.getLongitude()));
                }
            }
        }
        if (guessResidenceAreaAddress) {
            setBuilderValue(builder, "guess_residence_area_address", "1");
        }
        // The time-off object is always sent with an empty message. Null dates are put as
        // JSONObject.NULL, and set dates are formatted with the business offset.
        int businessOffsetInSeconds = getBusinessOffsetInSeconds();
        Map<String, Object> timeOffMap = new HashMap<>();
        timeOffMap.put("start_dt", timeOffStartDate != null ?  ApiConfiguration.stringFromCustomDateTime(timeOffStartDate, businessOffsetInSeconds) : JSONObject.NULL);
        timeOffMap.put("end_dt", timeOffEndDate != null ? ApiConfiguration.stringFromCustomDateTime(timeOffEndDate, businessOffsetInSeconds) : JSONObject.NULL);
        timeOffMap.put("message", "");
        setBuilderValue(builder, "time_off", sGson.toJson(timeOffMap));
        if (platform != null) {
            setBuilderValue(builder, "platform", platform.name());
        } else {
            setBuilderValue(builder, "platform", User.PlatformType.android.name());
        }
        if (!Strings.isNullOrEmpty(notificationDeviceId)) {
            setBuilderValue(builder, "notif_device_id", notificationDeviceId);
        }

        // The key for each link comes from CallAssistAIFact.Type's mapping of the link type. Links
        // with a null value are skipped, but an empty value is sent.
        if (socialLinks != null) {
            for (CallAssistWebsiteSocialLink link : socialLinks) {
                if (link.getValue() != null) {
                    setBuilderValue(builder, CallAssistAIFact.Type.getTypeFromSocialLink(link.getType()).toString(), link.getValue());
                }
            }
        }

        setBuilderValue(builder, "is_vendor", isVendor ? "1" : "0");
        toVendorParameters(builder);
        // Settings go out as one JSON string built from UserSettings.to. Map and multipart
        // builders take it through setBuilderValue like any other value.
        if (getSettings() != null) {
            ImmutableMap.Builder<String, Object> builderMap = getSettings().to(ImmutableMap.builder());
            String settingsJson = sGson.toJson(builderMap.build());
            if (builder instanceof FormBody.Builder) {
                // Added as an already encoded value
                ((FormBody.Builder) builder).addEncoded("user_settings", settingsJson);
            } else {
                setBuilderValue(builder, "user_settings", settingsJson);
            }
        }
        // Picture parts are added last, and only for multipart builders.
        toPictureParameters(builder);
    }

    /**
     * Adds uploads only when a picture is an UpdatePicture and the builder is multipart. Its URL
     * string is used as a local file path, and the part is always labelled image/png. A crop edge
     * of -1 means no crop. The top-left point is rounded, so (12.4, 30.6) is sent as "[12,31]".
     */
    private void toPictureParameters(Object builder) {
        if (picture instanceof UpdatePicture && builder instanceof MultipartBody.Builder) {
            UpdatePicture updatePicture = (UpdatePicture) getPicture();
            if (updatePicture.getPictureCropEdgeLength() != -1) {
                setBuilderValue(builder, "picture_crop_edge_len", String.format(Locale.US, "%d", updatePicture.getPictureCropEdgeLength()));
            }
            if (updatePicture.getPictureCropTopLeftPoint() != null) {
                setBuilderValue(builder, "picture_crop_top_left", String.format(Locale.US, "[%.0f,%.0f]", updatePicture.getPictureCropTopLeftPoint().x, updatePicture.getPictureCropTopLeftPoint().y));
            }
            MediaType mediaType = MediaType.parse("image/png");
            File file = new File(updatePicture.getUrlString());
            ((MultipartBody.Builder) builder).addFormDataPart("picture", file.getName(), RequestBody.create(mediaType, file));
        }
        if (vendorCoverPicture instanceof UpdatePicture && builder instanceof MultipartBody.Builder) {
            UpdatePicture updatePicture = (UpdatePicture) vendorCoverPicture;
            if (updatePicture.getPictureCropEdgeLength() != -1) {
                setBuilderValue(builder, "vendor_cover_photo_crop_edge_len", String.format(Locale.US, "%d", updatePicture.getPictureCropEdgeLength()));
                if (contactsAppUserDetails != null) {
                    setBuilderValue(builder, "c_vendor_cover_photo_crop_edge_len", String.format(Locale.US, "%d", updatePicture.getPictureCropEdgeLength()));
                }
            }
            if (updatePicture.getPictureCropTopLeftPoint() != null) {
                setBuilderValue(builder, "vendor_cover_photo_crop_top_left", String.format(Locale.US, "[%.0f,%.0f]", updatePicture.getPictureCropTopLeftPoint().x, updatePicture.getPictureCropTopLeftPoint().y));
                if (contactsAppUserDetails != null) {
                    setBuilderValue(builder, "c_vendor_cover_photo_crop_top_left", String.format(Locale.US, "[%.0f,%.0f]", updatePicture.getPictureCropTopLeftPoint().x, updatePicture.getPictureCropTopLeftPoint().y));
                }
            }
            MediaType mediaType = MediaType.parse("image/png");
            File file = new File(updatePicture.getUrlString());
            // Only one cover-photo file part is sent: under the "c_" name when
            // contactsAppUserDetails is set, otherwise under the plain name.
            if (contactsAppUserDetails != null) {
                ((MultipartBody.Builder) builder).addFormDataPart("c_vendor_cover_photo", file.getName(), RequestBody.create(mediaType, file));
            } else {
                ((MultipartBody.Builder) builder).addFormDataPart("vendor_cover_photo", file.getName(), RequestBody.create(mediaType, file));
            }
        }
    }

    /**
     * Vendor fields for the update body. Categories are sent as a JSON array of ids even when
     * empty, as "[]". For title, phone and email, a non-empty value is sent and an empty or null
     * one sends the matching "unset_" flag as "1", with "c_" copies when contactsAppUserDetails is
     * set.
     */
    private void toVendorParameters(Object builder) {
        if (vendorBusinessName != null) {
            setBuilderValue(builder, "vendor_business_name", vendorBusinessName);
            if (contactsAppUserDetails != null) setBuilderValue(builder, "c_vendor_business_name", vendorBusinessName);
        }
        if (workedWithVendorsPrivacy != JobOfferPrivacyType.NOT_DEFINED) {
            setBuilderValue(builder, "worked_with_vendors_privacy_setting", workedWithVendorsPrivacy.toString());
        }
        if (vendorCategories != null) {
            setBuilderValue(builder, "vendor_business_categories", sGson.toJson(Lists.transform(vendorCategories, BusinessCategory.GET_ID)));
            if (contactsAppUserDetails != null) setBuilderValue(builder, "c_vendor_business_categories", sGson.toJson(Lists.transform(vendorCategories, BusinessCategory.GET_ID)));
        }
        if (vendorWebsites != null) {
            setBuilderValue(builder, "vendor_websites", sGson.toJson(Lists.transform(vendorWebsites, VendorWebsite::to)));
            if (contactsAppUserDetails != null) {
                setBuilderValue(builder, "c_vendor_websites", sGson.toJson(Lists.transform(vendorWebsites, VendorWebsite::to)));
            }
        }
        if (!android.text.TextUtils.isEmpty(vendorBusinessTitle)) {
            setBuilderValue(builder, "vendor_job_title", vendorBusinessTitle);
            if (contactsAppUserDetails != null) {
                setBuilderValue(builder, "c_vendor_job_title", vendorBusinessTitle);
            }
        } else {
            setBuilderValue(builder, "unset_vendor_job_title", "1");
            if (contactsAppUserDetails != null) {
                setBuilderValue(builder, "c_unset_vendor_job_title", "1");
            }
        }
        if (!android.text.TextUtils.isEmpty(vendorBusinessPhoneNumber)) {
            setBuilderValue(builder, "vendor_business_phone_number", vendorBusinessPhoneNumber);
            if (contactsAppUserDetails != null) {
                setBuilderValue(builder, "c_vendor_business_phone_number", vendorBusinessPhoneNumber);
            }
        } else {
            setBuilderValue(builder, "unset_vendor_business_phone_number", "1");
            if (contactsAppUserDetails != null) {
                setBuilderValue(builder, "c_unset_vendor_business_phone_number", "1");
            }
        }
        if (!android.text.TextUtils.isEmpty(vendorBusinessEmail)) {
            setBuilderValue(builder, "vendor_business_email", vendorBusinessEmail);
            if (contactsAppUserDetails != null) {
                setBuilderValue(builder, "c_vendor_business_email", vendorBusinessEmail);
            }
        } else {
            setBuilderValue(builder, "unset_vendor_business_email", "1");
            if (contactsAppUserDetails != null) {
                setBuilderValue(builder, "c_unset_vendor_business_email", "1");
            }
        }
    }

    /**
     * Writes a separate "npv_"-prefixed set of fields for the pending-vendor request. Empty values
     * are skipped, except "user_id", which is always sent, so userId must be non-null.
     */
    public void toPendingVendor(Object builder) {
        if (!Strings.isNullOrEmpty(firstName)) {
            setBuilderValue(builder, "npv_first_name", firstName);
        }
        if (!Strings.isNullOrEmpty(lastName)) {
            setBuilderValue(builder, "npv_last_name", lastName);
        }
        if (!Strings.isNullOrEmpty(vendorBusinessName)) {
            setBuilderValue(builder, "npv_vendor_business_name", vendorBusinessName);
        }
        if (vendorCategories != null && vendorCategories.size() > 0) {
            setBuilderValue(builder, "npv_vendor_business_categories", sGson.toJson(Lists.transform(vendorCategories, BusinessCategory.GET_ID)));
        }
        if (!android.text.TextUtils.isEmpty(vendorBusinessEmail)) {
            setBuilderValue(builder, "npv_vendor_business_email", vendorBusinessEmail);
        }
        if (!android.text.TextUtils.isEmpty(vendorBusinessPhoneNumber)) {
            setBuilderValue(builder, "npv_vendor_business_phone_number", vendorBusinessPhoneNumber);
        }
        if (residenceArea != null && !Strings.isNullOrEmpty(residenceArea.getIdentifier())) {
            setBuilderValue(builder, "npv_residence_area_place_id", residenceArea.getIdentifier());
        }
        if (businessPickupLocation != null && !Strings.isNullOrEmpty(businessPickupLocation.getIdentifier())) {
            setBuilderValue(builder, "npv_business_pickup_address_place_id", businessPickupLocation.getIdentifier());
        }
        setBuilderValue(builder, "user_id", userId.getIdentifier());
    }


    /**
     * Always reports android as the platform, whatever the platform field holds. A missing device
     * id is sent as an empty string instead of being left out.
     */
    public void toPushes(FormBody.Builder builder) {
        builder.add("platform", PlatformType.android.name());
        if (!Strings.isNullOrEmpty(notificationDeviceId)) {
            builder.add("notif_device_id", notificationDeviceId);
        } else {
            builder.add("notif_device_id", "");
        }
    }

    /**
     * Unlike the other writers, the platform is sent only when set, with no android default. The
     * residence rules match those in to().
     */
    public void toResidenceArea(FormBody.Builder builder) {
        if (platform != null) {
            builder.add("platform", platform.name());
        }
        if (residenceArea != null) {
            if (!Strings.isNullOrEmpty(residenceArea.getIdentifier())) {
                setBuilderValue(builder, "residence_area_place_id", residenceArea.getIdentifier());
            } else {
                if (residenceArea.getLatitude() != 0 && residenceArea.getLongitude() != 0) {
                    setBuilderValue(builder, "residence_area_latitude", String.format(Locale.US, "%f", residenceArea.getLatitude()));
                    setBuilderValue(builder, "residence_area_longitude", String.format(Locale.US, "%f", residenceArea.getLongitude()));
                }
            }
        }
        if (guessResidenceAreaAddress) {
            setBuilderValue(builder, "guess_residence_area_address", "1");
        }
    }

    /**
     * Strips the dashes from a generated UUID; a standard 36-character UUID gives a 32-character
     * string.
     */
    public static String createRandomPassword() {
        return SdkUtils.generateUUID().replaceAll("-", "");
    }

    /**
     * Drops everything up to the first underscore and rejoins the rest. For example, "abc_Jo_Ann"
     * gives "Jo_Ann", and "abc" gives "". String.split discards trailing empty parts, so "abc_Jo_"
     * gives "Jo".
     */
    public static String senderNameFromNickname(String nickname) {
        if (Strings.isNullOrEmpty(nickname)) return "";
        String[] parts = nickname.split("_");
        if (parts.length <= 1) return "";
        String displayName = parts[1];
        for (int i = 2; i < parts.length; i++) {
            displayName += "_" + parts[i];
        }
        return displayName;
    }

    /**
     * Returns a new random value on each call and uses no field of this user.
     */
    public String createChatNickname() {
        return SdkUtils.generateUUIDWithDefaultFormat();
    }

    /**
     * The text values are both the server strings and the Gson names. getEnum maps null, empty or
     * unknown text to NOT_DEFINED, which every writer treats as "do not send".
     */
    public enum JobOfferPrivacyType {
        @SerializedName("not_defined")NOT_DEFINED ("not_defined"),
        @SerializedName("private")PRIVATE ("private"),
        @SerializedName("friends")FRIENDS ("friends"),
        @SerializedName("public")PUBLIC ("public");

        /**
         * Built in a static initializer that runs after the constants exist, keyed by text, so
         * lookups are by server string rather than by constant name.
         */
        public static final Map<String, JobOfferPrivacyType> PRIVACY_TYPE_MAP = new HashMap<String, JobOfferPrivacyType>() {
            {
                for(JobOfferPrivacyType privacyType : JobOfferPrivacyType.values()) {
                    put(privacyType.text, privacyType);
                }
            }
        };

        /**
         * The selectable choices in display order; NOT_DEFINED is left out.
         */
        public static final List<JobOfferPrivacyType> TYPES = new ImmutableList.Builder<JobOfferPrivacyType>()
                .add(PUBLIC)
                .add(FRIENDS)
                .add(PRIVATE)
                .build();

        private final String text;

        JobOfferPrivacyType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        public static JobOfferPrivacyType getEnum(String text) {
            if(Strings.isNullOrEmpty(text)) return NOT_DEFINED;
            JobOfferPrivacyType type = PRIVACY_TYPE_MAP.get(text);
            return type == null ? NOT_DEFINED : type;
        }
    }

    /**
     * Unknown or empty text falls back to UNRELATED, which is also the field default in User.
     */
    public enum RelationLabelType {
        @SerializedName("unrelated")UNRELATED ("unrelated"),
        @SerializedName("only_you_recommend")ONLY_YOU_RECOMMEND ("only_you_recommend"),
        @SerializedName("you_and_one_friend_recommends")YOU_AND_ONE_FRIEND_RECOMMENDS ("you_and_one_friend_recommends"),
        @SerializedName("you_and_two_or_more_friends_recommend")YOU_AND_TWO_OR_MORE_FRIENDS_RECOMMEND("you_and_two_or_more_friends_recommend"),
        @SerializedName("one_friend_recommends")ONE_FRIEND_RECOMMENDS ("one_friend_recommends"),
        @SerializedName("two_friends_recommend")TWO_FRIENDS_RECOMMEND ("two_friends_recommend"),
        @SerializedName("three_or_more_friends_recommend")THREE_OR_MORE_FRIENDS_RECOMMEND ("three_or_more_friends_recommend"),
        @SerializedName("friend")FRIEND ("friend");

        public static final Map<String, RelationLabelType> SECTION_TYPE_MAP = new HashMap<String, RelationLabelType>() {
            {
                for(RelationLabelType sectionType : RelationLabelType.values()) {
                    put(sectionType.text, sectionType);
                }
            }
        };

        private final String text;

        RelationLabelType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        public static RelationLabelType getEnum(String text) {
            if(Strings.isNullOrEmpty(text)) return UNRELATED;
            RelationLabelType sectionType = SECTION_TYPE_MAP.get(text);
            return sectionType == null ? UNRELATED : sectionType;
        }
    }


    /**
     * Identified by an int code, with -1 for third level and beyond. toString gives the code as
     * text, such as "-1", and getEnum maps an unknown code, such as 7, to NOT_DEFINED.
     */
    public enum RelationConnectionDegreeType {
        @SerializedName("-1")THIRD_PLUS_LEVEL (-1),
        @SerializedName("0")NOT_DEFINED (0),
        @SerializedName("1")FRIEND (1),
        @SerializedName("2")SECOND_LEVEL (2),
        @SerializedName("3")THIRD_LEVEL (3);

        /**
         * Keyed by the boxed int code, so getEnum's int argument is autoboxed for the lookup.
         */
        public static final Map<Integer, RelationConnectionDegreeType> SECTION_TYPE_MAP = new HashMap<Integer, RelationConnectionDegreeType>() {
            {
                for (RelationConnectionDegreeType sectionType : RelationConnectionDegreeType.values()) {
                    put(sectionType.text, sectionType);
                }
            }
        };

        private final int text;

        RelationConnectionDegreeType(int text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return new Integer(text).toString();
        }

        public int toInt() {
            return text;
        }

        public static RelationConnectionDegreeType getEnum(int text) {
            RelationConnectionDegreeType sectionType = SECTION_TYPE_MAP.get(text);
            return sectionType == null ? NOT_DEFINED : sectionType;
        }
    }

    /**
     * Same text-keyed pattern as the other enums, falling back to NOT_DEFINED for empty or unknown
     * text.
     */
    public enum FriendsSectionType {
        @SerializedName("not_defined")NOT_DEFINED ("not_defined"),
        @SerializedName("shared_friends")SHARED_FRIENDS ("shared_friends"),
        @SerializedName("friends")FRIENDS ("friends"),
        @SerializedName("communities")COMMUNITIES ("communities"),
        @SerializedName("community_friends")COMMUNITY_FRIENDS ("community_friends");

        public static final Map<String, FriendsSectionType> SECTION_TYPE_MAP = new HashMap<String, FriendsSectionType>() {
            {
                for(FriendsSectionType sectionType : FriendsSectionType.values()) {
                    put(sectionType.text, sectionType);
                }
            }
        };

        private final String text;

        FriendsSectionType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        public static FriendsSectionType getEnum(String text) {
            if(Strings.isNullOrEmpty(text)) return NOT_DEFINED;
            FriendsSectionType sectionType = SECTION_TYPE_MAP.get(text);
            return sectionType == null ? NOT_DEFINED : sectionType;
        }
    }

    /**
     * Same text-keyed pattern, with NOT_DEFINED as the fallback for empty or unknown text.
     */
    public enum SectionType {
        @SerializedName("not_defined")NOT_DEFINED ("not_defined"),
        @SerializedName("top_people")TOP_PEOPLE ("top_people"),
        @SerializedName("friends")FRIENDS ("friends"),
        @SerializedName("contacts")CONTACTS ("contacts"),
        @SerializedName("vendors")VENDORS("vendors"),
        @SerializedName("user_vendors")USER_VENDORS("user_vendors"),
        @SerializedName("vendor_customers")VENDOR_CUSTOMERS("vendor_customers"),
        @SerializedName("world")WORLD ("world");

        public static final Map<String, SectionType> SECTION_TYPE_MAP = new HashMap<String, SectionType>() {
            {
                for(SectionType sectionType : SectionType.values()) {
                    put(sectionType.text, sectionType);
                }
            }
        };

        private final String text;

        SectionType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        public static SectionType getEnum(String text) {
            if(Strings.isNullOrEmpty(text)) return NOT_DEFINED;
            SectionType sectionType = SECTION_TYPE_MAP.get(text);
            return sectionType == null ? NOT_DEFINED : sectionType;
        }
    }

    /**
     * Steps parsed from the server are found through their "type" key; parcels round-trip them
     * through the text values.
     */
    public enum PostSignupStep {
        @SerializedName("not_defined")NOT_DEFINED ("not_defined"),
        @SerializedName("recommend_vendor")RECOMMEND_VENDOR ("recommend_vendor");

        public static final Map<String, PostSignupStep> SECTION_TYPE_MAP = new HashMap<String, PostSignupStep>() {
            {
                for(PostSignupStep sectionType : PostSignupStep.values()) {
                    put(sectionType.text, sectionType);
                }
            }
        };

        private final String text;

        PostSignupStep(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        public static PostSignupStep getEnum(String text) {
            if(Strings.isNullOrEmpty(text)) return NOT_DEFINED;
            PostSignupStep sectionType = SECTION_TYPE_MAP.get(text);
            return sectionType == null ? NOT_DEFINED : sectionType;
        }

        /**
         * Reads the "type" entry; a null or empty map gives NOT_DEFINED without a lookup.
         */
        public static PostSignupStep getEnum(Map<String, Object> userMap) {
            if (userMap != null && !userMap.isEmpty()) {
                return getEnum(StructContentUtil.getString(userMap, "type"));
            }
            return NOT_DEFINED;
        }
    }
}
