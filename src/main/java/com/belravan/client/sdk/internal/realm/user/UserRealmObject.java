/*
 * Stores one user's profile, account flags, notification state, locations and vendor details as a
 * Realm model, so the record can be saved to and read back from a Realm database. Each public
 * getter and setter forwards to a matching realmGet$ or realmSet$ accessor, and only those
 * accessors touch the fields. On a plain instance built with new, the accessors read and write the
 * fields directly. On an instance managed by Realm, the library's proxy subclass overrides the
 * accessors and sends them to the database instead. No method parses, validates or cross-checks a
 * value, and the only default is that active starts at true.
 */
package com.belravan.client.sdk.internal.realm.user;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;

import io.realm.RealmList;
import io.realm.UserRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * The public accessors go through the realmGet$ and realmSet$ methods instead of touching fields.
 * That path is what lets a managed proxy answer from the database. Code that reads a field
 * directly on a managed instance would bypass the proxy and see only the Java default, such as
 * null or false. Any new persisted field needs the same three parts: a field, a
 * realmGet$/realmSet$ pair, and public methods that call that pair.
 */
public class UserRealmObject extends RealmObject implements UserRealmObjectRealmProxyInterface {
    /**
     * This is stored exactly as given. Nothing in the class checks it for null, emptiness or
     * uniqueness, so two records can carry the same identifier unless the code that writes them
     * prevents it.
     */
    private String identifier;
    /**
     * Email and phone number are independent strings. Neither is required, and nothing here ties
     * either one to the verification timestamps below.
     */
    private String email;
    private String phoneNumber;
    private String password;
    /**
     * The display name is kept separately from the first and last names. Setting those does not
     * update it, and it is not built from them here, so a caller that changes one must change the
     * others itself.
     */
    private String displayName;
    private String firstName;
    private String lastName;

    /**
     * This is free text with no length limit or trimming applied here. Null and the empty string
     * are both accepted and stay distinct.
     */
    private String about;

    // verification
    private String emailVerifiedAt;
    /**
     * The verification timestamps are kept as text, not as a date type. Any format the caller
     * supplies is stored unchanged, and no ordering or validity check is done.
     */
    private String phoneNumberVerifiedAt;

    // jabber
    private String jabberId;
    /**
     * The two jabber values are stored independently. Setting one does not clear or require the
     * other.
     */
    private String jabberPassword;

    // picture
    private String pictureUrlString;
    /**
     * The grayed picture URL is a separate value from pictureUrlString. The two are never derived
     * from each other here, so a caller that updates the picture must update both.
     */
    private String grayedPictureUrlString;
    /**
     * This flag is a primitive, so it reads false until set. It is not computed from whether
     * pictureUrlString is null or empty, so the flag and the URL can disagree.
     */
    private boolean hasDefaultPicture;

    /**
     * This is boxed and starts at true, so a user built with new counts as active until told
     * otherwise. setActive(null) can still store null, so callers that unbox getActive() must
     * allow for that case.
     */
    private Boolean active = true;
    /**
     * The super-user and guest flags are primitives that default to false and cannot be null.
     * Nothing here stops both from being true at once.
     */
    private boolean isSuperUser;
    private boolean isGuest;

    // push notifications
    private String notificationDeviceId;

    // misc settings
    private UserSettingsRealmObject settings;
    /**
     * This is kept in its raw string form. No mapping to a typed value happens in this class, so
     * any string, including one no reader recognises, is stored as it comes.
     */
    private String platformRaw;
    /**
     * This is not checked against the organizations list. It can name an organization that is not
     * in that list, or be null while the list is filled.
     */
    private String defaultOrganizationId;

    // organizations
    private RealmList<OrganizationRealmObject> organizations;

    /**
     * On an unmanaged instance this list, like the other RealmList fields, stays null until a
     * setter assigns one. Code that calls add on the result of a getter must first check for null
     * or set a list.
     */
    private RealmList<UserTransientNotificationRealmObject> transientNotifications;
    private RealmList<UserSkillRealmObject> skills;
    /**
     * These entries are held in a list separate from skills. The class does not pair them with
     * skill entries or keep the two lists the same length.
     */
    private RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfos;
    /**
     * The privacy setting is a raw string, in the same style as platformRaw. It is stored without
     * interpretation.
     */
    private String jobOfferPrivacyRaw;

    /**
     * This is a single-precision Float. Large amounts lose exactness: for example, 16777217 cannot
     * be held and is stored as 16777216. Null means no value was given, which differs from 0.
     */
    private Float totalEarnings;
    /**
     * The fee is held independently of totalEarnings. Nothing subtracts one from the other or
     * checks that the fee is not larger.
     */
    private Float totalEarningsFee;

    // notifications badges
    private Integer unreadNotificationsCount;

    /**
     * The pending notifications are kept as one raw string. Its structure is whatever the writer
     * put there, because this class never splits or parses it.
     */
    private String pendingNotificationsRaw;
    /**
     * These are boxed Booleans, so each has three states: true, false and null. Null must not be
     * read as false by callers that unbox.
     */
    private Boolean showNotificationsList;
    private Boolean hasForcedPaymentNotifications;
    /**
     * This is a plain string. Nothing checks that it refers to an entry inside
     * pendingNotificationsRaw.
     */
    private String autoViewPendingNotificationId;

    // scheduled time off
    private String timeOffStartDate;
    /**
     * The time-off start and end dates are strings. No check ensures the end comes after the start
     * or that both are set together.
     */
    private String timeOffEndDate;

    // locations
    private LocationRealmObject personalLocation;
    /**
     * Each location field holds its own reference. The class does not require the delivery and
     * pickup locations to differ, or to be present for a vendor.
     */
    private LocationRealmObject businessDeliveryLocation;
    private LocationRealmObject businessPickupLocation;

    /**
     * This has the same type as the other locations. It is set and read on its own and is not
     * derived from personalLocation.
     */
    private LocationRealmObject residenceArea;

    /**
     * This is boxed, so null, meaning unknown, stays distinct from 0. It is not computed from any
     * list in this class.
     */
    private Integer offeringsCount;
    private boolean hasUnhandledReviews;

    // vendor stuff
    private boolean isVendor;
    /**
     * This primitive is independent of isVendor. Both can be true at once, because no setter
     * clears the other.
     */
    private boolean isPendingVendor;
    private String vendorBusinessName;
    private String vendorBusinessPhoneNumber;
    private String vendorBusinessEmail;
    private String vendorBusinessTitle;
    private String vendorProfileUrl;
    private String vendorProfile2Url;
    private String vendorReviewUrl;
    /**
     * This label and the raw type string on the next field are separate values. Changing one
     * leaves the other as it was.
     */
    private String vendorRelationLabel;
    private String vendorRelationLabelTypeRaw;
    private String vendorInstallRelationLabel;
    /**
     * The ratings count and the star rating below are stored separately. The rating is not
     * recomputed when the count changes, and no range is enforced on either.
     */
    private Integer vendorRatingsCount;
    private Float vendorStarRating;
    private Boolean ratedAVendor;
    /**
     * The default-cover flag and vendorCoverPictureUrlString are kept independently, in the same
     * way as hasDefaultPicture and pictureUrlString.
     */
    private boolean hasDefaultVendorCoverPicture;
    private String vendorCoverPictureUrlString;
    private RealmList<BusinessCategoryRealmObject> vendorCategories;
    private RealmList<VendorWebsiteRealmObject> vendorWebsites;
    private RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinesses;
    /**
     * This is another raw privacy string. It is stored untouched, like jobOfferPrivacyRaw.
     */
    private String workedWithVendorsPrivacyRaw;
    private boolean hasPendingVendors;
    private boolean isVendorSignUp;
    /**
     * The two worked-with counts are boxed Integers. Each can be null, and neither is derived from
     * a list held in this class.
     */
    private Integer vendorsWorkedWith;
    private Integer usersWorkedWith;
    /**
     * The incoming and outgoing payment flags are separate primitives that default to false.
     * Enabling one has no effect on the other.
     */
    private boolean isIncomingPaymentsEnabled;
    private boolean isOutgoingPaymentsEnabled;
    private boolean isAdminForAnyCommunity;
    /**
     * The page URLs are plain strings. Nothing checks their form or reachability.
     */
    private String schedulePageUrl;
    private String menuPageUrl;
    private String miniWebsiteUrl;
    private RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinks;

    /**
     * This reads through realmGet$identifier instead of the field. The same pattern repeats for
     * every getter below, and it is what lets a managed proxy answer from the database.
     */
    public String getIdentifier() {
        return realmGet$identifier();
    }

    /**
     * This writes through realmSet$identifier. On a managed instance, Realm only accepts such
     * writes inside a write transaction on the owning Realm.
     */
    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    /**
     * This returns the stored string exactly as it was set, with no transformation in either
     * direction.
     */
    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getAbout() {
        return realmGet$about();
    }

    public void setAbout(String about) {
        realmSet$about(about);
    }

    /**
     * The value comes back as whatever text was stored. Callers that need a date must parse it
     * themselves and handle null.
     */
    public String getEmailVerifiedAt() {
        return realmGet$emailVerifiedAt();
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        realmSet$emailVerifiedAt(emailVerifiedAt);
    }

    public String getPhoneNumberVerifiedAt() {
        return realmGet$phoneNumberVerifiedAt();
    }

    public void setPhoneNumberVerifiedAt(String phoneNumberVerifiedAt) {
        realmSet$phoneNumberVerifiedAt(phoneNumberVerifiedAt);
    }

    public String getJabberId() {
        return realmGet$jabberId();
    }

    public void setJabberId(String jabberId) {
        realmSet$jabberId(jabberId);
    }

    public String getJabberPassword() {
        return realmGet$jabberPassword();
    }

    public void setJabberPassword(String jabberPassword) {
        realmSet$jabberPassword(jabberPassword);
    }

    public String getPictureUrlString() {
        return realmGet$pictureUrlString();
    }

    public void setPictureUrlString(String pictureUrlString) {
        realmSet$pictureUrlString(pictureUrlString);
    }

    public String getGrayedPictureUrlString() {
        return realmGet$grayedPictureUrlString();
    }

    public void setGrayedPictureUrlString(String grayedPictureUrlString) {
        realmSet$grayedPictureUrlString(grayedPictureUrlString);
    }

    /**
     * The getter is named isHasDefaultPicture, not hasDefaultPicture. Code or tools that look
     * properties up by name must use this form.
     */
    public boolean isHasDefaultPicture() {
        return realmGet$hasDefaultPicture();
    }

    public void setHasDefaultPicture(boolean hasDefaultPicture) {
        realmSet$hasDefaultPicture(hasDefaultPicture);
    }

    /**
     * This can return null, because active is boxed and setActive accepts null. The initial true
     * applies only to instances built with new.
     */
    public Boolean getActive() {
        return realmGet$active();
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    /**
     * This reads the isSuperUser field. The matching setter is named setSuperUser, without the
     * leading "is", so the getter and setter names are not symmetrical.
     */
    public boolean isSuperUser() {
        return realmGet$isSuperUser();
    }

    public void setSuperUser(boolean superUser) {
        realmSet$isSuperUser(superUser);
    }

    public boolean isGuest() {
        return realmGet$isGuest();
    }

    /**
     * This stores the primitive value. The guest flag is never derived from other fields such as
     * email or identifier.
     */
    public void setGuest(boolean guest) {
        realmSet$isGuest(guest);
    }

    public String getPlatformRaw() {
        return realmGet$platformRaw();
    }

    public void setPlatformRaw(String platformRaw) {
        realmSet$platformRaw(platformRaw);
    }

    public String getNotificationDeviceId() {
        return realmGet$notificationDeviceId();
    }

    public void setNotificationDeviceId(String notificationDeviceId) {
        realmSet$notificationDeviceId(notificationDeviceId);
    }

    public UserSettingsRealmObject getSettings() {
        return realmGet$settings();
    }

    public void setSettings(UserSettingsRealmObject settings) {
        realmSet$settings(settings);
    }

    /**
     * This returns the stored id without looking it up in getOrganizations(). It can point to an
     * organization the list does not contain.
     */
    public String getDefaultOrganizationId() {
        return realmGet$defaultOrganizationId();
    }

    public void setDefaultOrganizationId(String defaultOrganizationId) {
        realmSet$defaultOrganizationId(defaultOrganizationId);
    }

    /**
     * This returns the held list itself, not a copy, so adding to or removing from it changes this
     * user's list directly. On a managed instance, such changes must happen inside a Realm write
     * transaction.
     */
    public RealmList<OrganizationRealmObject> getOrganizations() {
        return realmGet$organizations();
    }

    /**
     * This replaces the list reference as a whole. The organizations that were there before are
     * not merged with the new ones.
     */
    public void setOrganizations(RealmList<OrganizationRealmObject> organizations) {
        realmSet$organizations(organizations);
    }

    /**
     * Like the other list getters, this can return null on an unmanaged instance that never had a
     * list set.
     */
    public RealmList<UserTransientNotificationRealmObject> getTransientNotifications() {
        return realmGet$transientNotifications();
    }

    public void setTransientNotifications(
        RealmList<UserTransientNotificationRealmObject> transientNotifications) {
        realmSet$transientNotifications(transientNotifications);
    }

    public RealmList<UserSkillRealmObject> getSkills() {
        return realmGet$skills();
    }

    /**
     * This replaces the skills list. skillsSpecialInfos is left untouched, so the two can fall out
     * of step.
     */
    public void setSkills(RealmList<UserSkillRealmObject> skills) {
        realmSet$skills(skills);
    }

    public RealmList<SkillPerUserInfoRealmObject> getSkillsSpecialInfos() {
        return realmGet$skillsSpecialInfos();
    }

    public void setSkillsSpecialInfos(
        RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfos) {
        realmSet$skillsSpecialInfos(skillsSpecialInfos);
    }

    public String getJobOfferPrivacyRaw() {
        return realmGet$jobOfferPrivacyRaw();
    }

    public void setJobOfferPrivacyRaw(String jobOfferPrivacyRaw) {
        realmSet$jobOfferPrivacyRaw(jobOfferPrivacyRaw);
    }

    /**
     * This can return null. Unboxing the result straight into a float throws NullPointerException
     * when no earnings were stored.
     */
    public Float getTotalEarnings() {
        return realmGet$totalEarnings();
    }

    public void setTotalEarnings(Float totalEarnings) {
        realmSet$totalEarnings(totalEarnings);
    }

    public Float getTotalEarningsFee() {
        return realmGet$totalEarningsFee();
    }

    public void setTotalEarningsFee(Float totalEarningsFee) {
        realmSet$totalEarningsFee(totalEarningsFee);
    }

    /**
     * Null here means no count was stored, which differs from zero unread notifications. Callers
     * doing arithmetic must treat the two cases separately.
     */
    public Integer getUnreadNotificationsCount() {
        return realmGet$unreadNotificationsCount();
    }

    public void setUnreadNotificationsCount(Integer unreadNotificationsCount) {
        realmSet$unreadNotificationsCount(unreadNotificationsCount);
    }

    /**
     * The id is returned as stored. It is not cleared when pendingNotificationsRaw changes.
     */
    public String getAutoViewPendingNotificationId() {
        return realmGet$autoViewPendingNotificationId();
    }

    public void setAutoViewPendingNotificationId(String autoViewPendingNotificationId) {
        realmSet$autoViewPendingNotificationId(autoViewPendingNotificationId);
    }

    /**
     * This can return true, false or null. A check such as Boolean.TRUE.equals(value) treats null
     * as false without throwing.
     */
    public Boolean getShowNotificationsList() {
        return realmGet$showNotificationsList();
    }

    public void setShowNotificationsList(Boolean showNotificationsList) {
        realmSet$showNotificationsList(showNotificationsList);
    }

    public Boolean getHasForcedPaymentNotifications() {
        return realmGet$hasForcedPaymentNotifications();
    }

    public void setHasForcedPaymentNotifications(Boolean hasForcedPaymentNotifications) {
        realmSet$hasForcedPaymentNotifications(hasForcedPaymentNotifications);
    }

    public String getPendingNotificationsRaw() {
        return realmGet$pendingNotificationsRaw();
    }

    public void setPendingNotificationsRaw(String pendingNotificationsRaw) {
        realmSet$pendingNotificationsRaw(pendingNotificationsRaw);
    }

    /**
     * This returns the boxed count, which can be null. It is not recalculated from any other
     * field.
     */
    public Integer getOfferingsCount() {
        return realmGet$offeringsCount();
    }

    public void setOfferingsCount(Integer offeringsCount) {
        realmSet$offeringsCount(offeringsCount);
    }

    /**
     * The start date is returned as raw text. It is not compared with getTimeOffEndDate(), so
     * callers deciding whether time off is active must parse both dates and check their order.
     */
    public String getTimeOffStartDate() {
        return realmGet$timeOffStartDate();
    }

    public void setTimeOffStartDate(String timeOffStartDate) {
        realmSet$timeOffStartDate(timeOffStartDate);
    }

    public String getTimeOffEndDate() {
        return realmGet$timeOffEndDate();
    }

    public void setTimeOffEndDate(String timeOffEndDate) {
        realmSet$timeOffEndDate(timeOffEndDate);
    }

    /**
     * This returns the stored location object itself. Changes made to it show up through this
     * user, and on a managed instance they need a write transaction.
     */
    public LocationRealmObject getPersonalLocation() {
        return realmGet$personalLocation();
    }

    public void setPersonalLocation(LocationRealmObject personalLocation) {
        realmSet$personalLocation(personalLocation);
    }

    public LocationRealmObject getBusinessDeliveryLocation() {
        return realmGet$businessDeliveryLocation();
    }

    /**
     * This only replaces the reference. The location previously linked here is not deleted by this
     * call.
     */
    public void setBusinessDeliveryLocation(LocationRealmObject businessDeliveryLocation) {
        realmSet$businessDeliveryLocation(businessDeliveryLocation);
    }

    public LocationRealmObject getBusinessPickupLocation() {
        return realmGet$businessPickupLocation();
    }

    public void setBusinessPickupLocation(LocationRealmObject businessPickupLocation) {
        realmSet$businessPickupLocation(businessPickupLocation);
    }

    /**
     * The residence area is read independently of the other three location fields.
     */
    public LocationRealmObject getResidenceArea() {
        return realmGet$residenceArea();
    }

    public void setResidenceArea(LocationRealmObject residenceArea) {
        realmSet$residenceArea(residenceArea);
    }

    public boolean isHasUnhandledReviews() {
        return realmGet$hasUnhandledReviews();
    }

    public void setHasUnhandledReviews(boolean hasUnhandledReviews) {
        realmSet$hasUnhandledReviews(hasUnhandledReviews);
    }

    /**
     * This reports the pending state only. It says nothing about isVendor, which has its own
     * getter.
     */
    public boolean isPendingVendor() {
        return realmGet$isPendingVendor();
    }

    public void setPendingVendor(boolean pendingVendor) {
        realmSet$isPendingVendor(pendingVendor);
    }

    /**
     * The stored flag is a primitive boolean boxed on the way out. This getter therefore never
     * returns null, even though its type is Boolean.
     */
    public Boolean getVendor() {
        return realmGet$isVendor();
    }

    /**
     * The argument is unboxed before it is stored, so setVendor(null) throws NullPointerException
     * before realmSet$isVendor runs.
     */
    public void setVendor(Boolean vendor) {
        realmSet$isVendor(vendor);
    }

    public String getVendorBusinessName() {
        return realmGet$vendorBusinessName();
    }

    public void setVendorBusinessName(String vendorBusinessName) {
        realmSet$vendorBusinessName(vendorBusinessName);
    }

    public String getVendorBusinessPhoneNumber() {
        return realmGet$vendorBusinessPhoneNumber();
    }

    public void setVendorBusinessPhoneNumber(String vendorBusinessPhoneNumber) {
        realmSet$vendorBusinessPhoneNumber(vendorBusinessPhoneNumber);
    }

    public String getVendorBusinessEmail() {
        return realmGet$vendorBusinessEmail();
    }

    public void setVendorBusinessEmail(String vendorBusinessEmail) {
        realmSet$vendorBusinessEmail(vendorBusinessEmail);
    }

    public String getVendorProfileUrl() {
        return realmGet$vendorProfileUrl();
    }

    public void setVendorProfileUrl(String vendorProfileUrl) {
        realmSet$vendorProfileUrl(vendorProfileUrl);
    }

    public String getVendorProfile2Url() {
        return realmGet$vendorProfile2Url();
    }

    public void setVendorProfile2Url(String vendorProfile2Url) {
        realmSet$vendorProfile2Url(vendorProfile2Url);
    }

    public String getVendorReviewUrl() {
        return realmGet$vendorReviewUrl();
    }

    public void setVendorReviewUrl(String vendorReviewUrl) {
        realmSet$vendorReviewUrl(vendorReviewUrl);
    }

    public String getVendorRelationLabel() {
        return realmGet$vendorRelationLabel();
    }

    public void setVendorRelationLabel(String vendorRelationLabel) {
        realmSet$vendorRelationLabel(vendorRelationLabel);
    }

    public String getVendorBusinessTitle() {
        return realmGet$vendorBusinessTitle();
    }

    public void setVendorBusinessTitle(String vendorBusinessTitle) {
        realmSet$vendorBusinessTitle(vendorBusinessTitle);
    }

    /**
     * This returns the raw type string. It is not converted or checked against
     * getVendorRelationLabel().
     */
    public String getVendorRelationLabelTypeRaw() {
        return realmGet$vendorRelationLabelTypeRaw();
    }

    public void setVendorRelationLabelTypeRaw(String vendorRelationLabelTypeRaw) {
        realmSet$vendorRelationLabelTypeRaw(vendorRelationLabelTypeRaw);
    }

    public String getVendorInstallRelationLabel() {
        return realmGet$vendorInstallRelationLabel();
    }

    public void setVendorInstallRelationLabel(String vendorInstallRelationLabel) {
        realmSet$vendorInstallRelationLabel(vendorInstallRelationLabel);
    }

    /**
     * This can return null. The count and getVendorStarRating() are set separately, so a rating
     * can exist alongside a null or zero count.
     */
    public Integer getVendorRatingsCount() {
        return realmGet$vendorRatingsCount();
    }

    public void setVendorRatingsCount(Integer vendorRatingsCount) {
        realmSet$vendorRatingsCount(vendorRatingsCount);
    }

    /**
     * This is a Float with no range enforced. Any value the caller set, including a negative one
     * or null, comes back unchanged.
     */
    public Float getVendorStarRating() {
        return realmGet$vendorStarRating();
    }

    public void setVendorStarRating(Float vendorStarRating) {
        realmSet$vendorStarRating(vendorStarRating);
    }

    public Boolean getRatedAVendor() {
        return realmGet$ratedAVendor();
    }

    public void setRatedAVendor(Boolean ratedAVendor) {
        realmSet$ratedAVendor(ratedAVendor);
    }

    /**
     * Like the other isHas getter, this takes its name from the field. It does not check whether
     * vendorCoverPictureUrlString is set.
     */
    public boolean isHasDefaultVendorCoverPicture() {
        return realmGet$hasDefaultVendorCoverPicture();
    }

    public void setHasDefaultVendorCoverPicture(boolean hasDefaultVendorCoverPicture) {
        realmSet$hasDefaultVendorCoverPicture(hasDefaultVendorCoverPicture);
    }

    public String getVendorCoverPictureUrlString() {
        return realmGet$vendorCoverPictureUrlString();
    }

    public void setVendorCoverPictureUrlString(String vendorCoverPictureUrlString) {
        realmSet$vendorCoverPictureUrlString(vendorCoverPictureUrlString);
    }

    /**
     * This returns the live category list rather than a copy. Modifying it changes this user's
     * stored categories.
     */
    public RealmList<BusinessCategoryRealmObject> getVendorCategories() {
        return realmGet$vendorCategories();
    }

    public void setVendorCategories(RealmList<BusinessCategoryRealmObject> vendorCategories) {
        realmSet$vendorCategories(vendorCategories);
    }

    public RealmList<VendorWebsiteRealmObject> getVendorWebsites() {
        return realmGet$vendorWebsites();
    }

    /**
     * This replaces the websites list reference. Entries from the old list are not carried over.
     */
    public void setVendorWebsites(
        RealmList<VendorWebsiteRealmObject> vendorWebsites) {
        realmSet$vendorWebsites(vendorWebsites);
    }

    public RealmList<VendorExternalBusinessRealmObject> getVendorExternalBusinesses() {
        return realmGet$vendorExternalBusinesses();
    }

    public void setVendorExternalBusinesses(
        RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinesses) {
        realmSet$vendorExternalBusinesses(vendorExternalBusinesses);
    }

    /**
     * This is returned raw. Any meaning of the string is decided by its readers, not here.
     */
    public String getWorkedWithVendorsPrivacyRaw() {
        return realmGet$workedWithVendorsPrivacyRaw();
    }

    public void setWorkedWithVendorsPrivacyRaw(String workedWithVendorsPrivacyRaw) {
        realmSet$workedWithVendorsPrivacyRaw(workedWithVendorsPrivacyRaw);
    }

    public boolean isHasPendingVendors() {
        return realmGet$hasPendingVendors();
    }

    public void setHasPendingVendors(boolean hasPendingVendors) {
        realmSet$hasPendingVendors(hasPendingVendors);
    }

    public boolean isVendorSignUp() {
        return realmGet$isVendorSignUp();
    }

    public void setVendorSignUp(boolean vendorSignUp) {
        realmSet$isVendorSignUp(vendorSignUp);
    }

    /**
     * The vendor and user worked-with counts are returned as stored. Either can be null,
     * independently of the other.
     */
    public Integer getVendorsWorkedWith() {
        return realmGet$vendorsWorkedWith();
    }

    public void setVendorsWorkedWith(Integer vendorsWorkedWith) {
        realmSet$vendorsWorkedWith(vendorsWorkedWith);
    }

    public Integer getUsersWorkedWith() {
        return realmGet$usersWorkedWith();
    }

    public void setUsersWorkedWith(Integer usersWorkedWith) {
        realmSet$usersWorkedWith(usersWorkedWith);
    }

    /**
     * This returns the primitive flag, so an unset value reads false rather than null.
     */
    public boolean isIncomingPaymentsEnabled() {
        return realmGet$isIncomingPaymentsEnabled();
    }

    public void setIncomingPaymentsEnabled(boolean incomingPaymentsEnabled) {
        realmSet$isIncomingPaymentsEnabled(incomingPaymentsEnabled);
    }

    public boolean isOutgoingPaymentsEnabled() {
        return realmGet$isOutgoingPaymentsEnabled();
    }

    public void setOutgoingPaymentsEnabled(boolean outgoingPaymentsEnabled) {
        realmSet$isOutgoingPaymentsEnabled(outgoingPaymentsEnabled);
    }

    /**
     * This flag is stored directly and is not computed from the organizations list.
     */
    public boolean isAdminForAnyCommunity() {
        return realmGet$isAdminForAnyCommunity();
    }

    public void setAdminForAnyCommunity(boolean adminForAnyCommunity) {
        realmSet$isAdminForAnyCommunity(adminForAnyCommunity);
    }

    public String getSchedulePageUrl() {
        return realmGet$schedulePageUrl();
    }

    public void setSchedulePageUrl(String schedulePageUrl) {
        realmSet$schedulePageUrl(schedulePageUrl);
    }

    public String getMenuPageUrl() {
        return realmGet$menuPageUrl();
    }

    public void setMenuPageUrl(String menuPageUrl) {
        realmSet$menuPageUrl(menuPageUrl);
    }

    /**
     * The URL is returned exactly as stored, with no format check.
     */
    public String getMiniWebsiteUrl() {
        return realmGet$miniWebsiteUrl();
    }

    public void setMiniWebsiteUrl(String miniWebsiteUrl) {
        realmSet$miniWebsiteUrl(miniWebsiteUrl);
    }

    /**
     * This returns the same list instance the setter stored, so edits through the result change
     * this user's social links.
     */
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> getSocialLinks() {
        return realmGet$socialLinks();
    }

    public void setSocialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinks) {
        realmSet$socialLinks(socialLinks);
    }

    /**
     * From here on are the only methods that read or write the fields. There is one pair per
     * persisted field, and each is a direct read or assignment. A managed proxy replaces these
     * bodies, so logic added here would not run for managed instances.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$email() { return email; }
    public void realmSet$email(String value) { email = value; }
    public String realmGet$phoneNumber() { return phoneNumber; }
    public void realmSet$phoneNumber(String value) { phoneNumber = value; }
    public String realmGet$password() { return password; }
    public void realmSet$password(String value) { password = value; }
    public String realmGet$displayName() { return displayName; }
    public void realmSet$displayName(String value) { displayName = value; }
    public String realmGet$firstName() { return firstName; }
    public void realmSet$firstName(String value) { firstName = value; }
    public String realmGet$lastName() { return lastName; }
    public void realmSet$lastName(String value) { lastName = value; }
    public String realmGet$about() { return about; }
    public void realmSet$about(String value) { about = value; }
    public String realmGet$emailVerifiedAt() { return emailVerifiedAt; }
    public void realmSet$emailVerifiedAt(String value) { emailVerifiedAt = value; }
    public String realmGet$phoneNumberVerifiedAt() { return phoneNumberVerifiedAt; }
    public void realmSet$phoneNumberVerifiedAt(String value) { phoneNumberVerifiedAt = value; }
    public String realmGet$jabberId() { return jabberId; }
    public void realmSet$jabberId(String value) { jabberId = value; }
    public String realmGet$jabberPassword() { return jabberPassword; }
    public void realmSet$jabberPassword(String value) { jabberPassword = value; }
    public String realmGet$pictureUrlString() { return pictureUrlString; }
    public void realmSet$pictureUrlString(String value) { pictureUrlString = value; }
    public String realmGet$grayedPictureUrlString() { return grayedPictureUrlString; }
    public void realmSet$grayedPictureUrlString(String value) { grayedPictureUrlString = value; }
    public boolean realmGet$hasDefaultPicture() { return hasDefaultPicture; }
    public void realmSet$hasDefaultPicture(boolean value) { hasDefaultPicture = value; }
    /**
     * These accessors pass the boxed Boolean straight through, including null. The true default
     * exists only because the field initializer sets it.
     */
    public Boolean realmGet$active() { return active; }
    public void realmSet$active(Boolean value) { active = value; }
    public boolean realmGet$isSuperUser() { return isSuperUser; }
    public void realmSet$isSuperUser(boolean value) { isSuperUser = value; }
    public boolean realmGet$isGuest() { return isGuest; }
    public void realmSet$isGuest(boolean value) { isGuest = value; }
    public String realmGet$notificationDeviceId() { return notificationDeviceId; }
    public void realmSet$notificationDeviceId(String value) { notificationDeviceId = value; }
    public UserSettingsRealmObject realmGet$settings() { return settings; }
    public void realmSet$settings(UserSettingsRealmObject value) { settings = value; }
    public String realmGet$platformRaw() { return platformRaw; }
    public void realmSet$platformRaw(String value) { platformRaw = value; }
    public String realmGet$defaultOrganizationId() { return defaultOrganizationId; }
    public void realmSet$defaultOrganizationId(String value) { defaultOrganizationId = value; }
    /**
     * The stored list reference is returned and assigned without copying, which is why changes
     * made through getOrganizations() are visible here.
     */
    public RealmList<OrganizationRealmObject> realmGet$organizations() { return organizations; }
    public void realmSet$organizations(RealmList<OrganizationRealmObject> value) { organizations = value; }
    public RealmList<UserTransientNotificationRealmObject> realmGet$transientNotifications() { return transientNotifications; }
    public void realmSet$transientNotifications(RealmList<UserTransientNotificationRealmObject> value) { transientNotifications = value; }
    public RealmList<UserSkillRealmObject> realmGet$skills() { return skills; }
    public void realmSet$skills(RealmList<UserSkillRealmObject> value) { skills = value; }
    public RealmList<SkillPerUserInfoRealmObject> realmGet$skillsSpecialInfos() { return skillsSpecialInfos; }
    public void realmSet$skillsSpecialInfos(RealmList<SkillPerUserInfoRealmObject> value) { skillsSpecialInfos = value; }
    public String realmGet$jobOfferPrivacyRaw() { return jobOfferPrivacyRaw; }
    public void realmSet$jobOfferPrivacyRaw(String value) { jobOfferPrivacyRaw = value; }
    public Float realmGet$totalEarnings() { return totalEarnings; }
    public void realmSet$totalEarnings(Float value) { totalEarnings = value; }
    public Float realmGet$totalEarningsFee() { return totalEarningsFee; }
    public void realmSet$totalEarningsFee(Float value) { totalEarningsFee = value; }
    public Integer realmGet$unreadNotificationsCount() { return unreadNotificationsCount; }
    public void realmSet$unreadNotificationsCount(Integer value) { unreadNotificationsCount = value; }
    public String realmGet$pendingNotificationsRaw() { return pendingNotificationsRaw; }
    public void realmSet$pendingNotificationsRaw(String value) { pendingNotificationsRaw = value; }
    public Boolean realmGet$showNotificationsList() { return showNotificationsList; }
    public void realmSet$showNotificationsList(Boolean value) { showNotificationsList = value; }
    public Boolean realmGet$hasForcedPaymentNotifications() { return hasForcedPaymentNotifications; }
    public void realmSet$hasForcedPaymentNotifications(Boolean value) { hasForcedPaymentNotifications = value; }
    public String realmGet$autoViewPendingNotificationId() { return autoViewPendingNotificationId; }
    public void realmSet$autoViewPendingNotificationId(String value) { autoViewPendingNotificationId = value; }
    public String realmGet$timeOffStartDate() { return timeOffStartDate; }
    public void realmSet$timeOffStartDate(String value) { timeOffStartDate = value; }
    public String realmGet$timeOffEndDate() { return timeOffEndDate; }
    public void realmSet$timeOffEndDate(String value) { timeOffEndDate = value; }
    public LocationRealmObject realmGet$personalLocation() { return personalLocation; }
    public void realmSet$personalLocation(LocationRealmObject value) { personalLocation = value; }
    public LocationRealmObject realmGet$businessDeliveryLocation() { return businessDeliveryLocation; }
    public void realmSet$businessDeliveryLocation(LocationRealmObject value) { businessDeliveryLocation = value; }
    public LocationRealmObject realmGet$businessPickupLocation() { return businessPickupLocation; }
    public void realmSet$businessPickupLocation(LocationRealmObject value) { businessPickupLocation = value; }
    public LocationRealmObject realmGet$residenceArea() { return residenceArea; }
    public void realmSet$residenceArea(LocationRealmObject value) { residenceArea = value; }
    public Integer realmGet$offeringsCount() { return offeringsCount; }
    public void realmSet$offeringsCount(Integer value) { offeringsCount = value; }
    public boolean realmGet$hasUnhandledReviews() { return hasUnhandledReviews; }
    public void realmSet$hasUnhandledReviews(boolean value) { hasUnhandledReviews = value; }
    /**
     * Both accessors for isVendor use a primitive boolean. The boxing, and the null check that
     * applies on the way in, come from getVendor and setVendor above.
     */
    public boolean realmGet$isVendor() { return isVendor; }
    public void realmSet$isVendor(boolean value) { isVendor = value; }
    public boolean realmGet$isPendingVendor() { return isPendingVendor; }
    public void realmSet$isPendingVendor(boolean value) { isPendingVendor = value; }
    public String realmGet$vendorBusinessName() { return vendorBusinessName; }
    public void realmSet$vendorBusinessName(String value) { vendorBusinessName = value; }
    public String realmGet$vendorBusinessPhoneNumber() { return vendorBusinessPhoneNumber; }
    public void realmSet$vendorBusinessPhoneNumber(String value) { vendorBusinessPhoneNumber = value; }
    public String realmGet$vendorBusinessEmail() { return vendorBusinessEmail; }
    public void realmSet$vendorBusinessEmail(String value) { vendorBusinessEmail = value; }
    public String realmGet$vendorBusinessTitle() { return vendorBusinessTitle; }
    public void realmSet$vendorBusinessTitle(String value) { vendorBusinessTitle = value; }
    public String realmGet$vendorProfileUrl() { return vendorProfileUrl; }
    public void realmSet$vendorProfileUrl(String value) { vendorProfileUrl = value; }
    public String realmGet$vendorProfile2Url() { return vendorProfile2Url; }
    public void realmSet$vendorProfile2Url(String value) { vendorProfile2Url = value; }
    public String realmGet$vendorReviewUrl() { return vendorReviewUrl; }
    public void realmSet$vendorReviewUrl(String value) { vendorReviewUrl = value; }
    public String realmGet$vendorRelationLabel() { return vendorRelationLabel; }
    public void realmSet$vendorRelationLabel(String value) { vendorRelationLabel = value; }
    public String realmGet$vendorRelationLabelTypeRaw() { return vendorRelationLabelTypeRaw; }
    public void realmSet$vendorRelationLabelTypeRaw(String value) { vendorRelationLabelTypeRaw = value; }
    public String realmGet$vendorInstallRelationLabel() { return vendorInstallRelationLabel; }
    public void realmSet$vendorInstallRelationLabel(String value) { vendorInstallRelationLabel = value; }
    public Integer realmGet$vendorRatingsCount() { return vendorRatingsCount; }
    public void realmSet$vendorRatingsCount(Integer value) { vendorRatingsCount = value; }
    public Float realmGet$vendorStarRating() { return vendorStarRating; }
    public void realmSet$vendorStarRating(Float value) { vendorStarRating = value; }
    public Boolean realmGet$ratedAVendor() { return ratedAVendor; }
    public void realmSet$ratedAVendor(Boolean value) { ratedAVendor = value; }
    public boolean realmGet$hasDefaultVendorCoverPicture() { return hasDefaultVendorCoverPicture; }
    public void realmSet$hasDefaultVendorCoverPicture(boolean value) { hasDefaultVendorCoverPicture = value; }
    public String realmGet$vendorCoverPictureUrlString() { return vendorCoverPictureUrlString; }
    public void realmSet$vendorCoverPictureUrlString(String value) { vendorCoverPictureUrlString = value; }
    /**
     * The category, website and external business lists are held as separate references. Replacing
     * one never touches the others.
     */
    public RealmList<BusinessCategoryRealmObject> realmGet$vendorCategories() { return vendorCategories; }
    public void realmSet$vendorCategories(RealmList<BusinessCategoryRealmObject> value) { vendorCategories = value; }
    public RealmList<VendorWebsiteRealmObject> realmGet$vendorWebsites() { return vendorWebsites; }
    public void realmSet$vendorWebsites(RealmList<VendorWebsiteRealmObject> value) { vendorWebsites = value; }
    public RealmList<VendorExternalBusinessRealmObject> realmGet$vendorExternalBusinesses() { return vendorExternalBusinesses; }
    public void realmSet$vendorExternalBusinesses(RealmList<VendorExternalBusinessRealmObject> value) { vendorExternalBusinesses = value; }
    public String realmGet$workedWithVendorsPrivacyRaw() { return workedWithVendorsPrivacyRaw; }
    public void realmSet$workedWithVendorsPrivacyRaw(String value) { workedWithVendorsPrivacyRaw = value; }
    public boolean realmGet$hasPendingVendors() { return hasPendingVendors; }
    public void realmSet$hasPendingVendors(boolean value) { hasPendingVendors = value; }
    public boolean realmGet$isVendorSignUp() { return isVendorSignUp; }
    public void realmSet$isVendorSignUp(boolean value) { isVendorSignUp = value; }
    public Integer realmGet$vendorsWorkedWith() { return vendorsWorkedWith; }
    public void realmSet$vendorsWorkedWith(Integer value) { vendorsWorkedWith = value; }
    public Integer realmGet$usersWorkedWith() { return usersWorkedWith; }
    public void realmSet$usersWorkedWith(Integer value) { usersWorkedWith = value; }
    /**
     * The payment flags are assigned directly, so their public setters and these accessors differ
     * only in naming.
     */
    public boolean realmGet$isIncomingPaymentsEnabled() { return isIncomingPaymentsEnabled; }
    public void realmSet$isIncomingPaymentsEnabled(boolean value) { isIncomingPaymentsEnabled = value; }
    public boolean realmGet$isOutgoingPaymentsEnabled() { return isOutgoingPaymentsEnabled; }
    public void realmSet$isOutgoingPaymentsEnabled(boolean value) { isOutgoingPaymentsEnabled = value; }
    public boolean realmGet$isAdminForAnyCommunity() { return isAdminForAnyCommunity; }
    public void realmSet$isAdminForAnyCommunity(boolean value) { isAdminForAnyCommunity = value; }
    public String realmGet$schedulePageUrl() { return schedulePageUrl; }
    public void realmSet$schedulePageUrl(String value) { schedulePageUrl = value; }
    public String realmGet$menuPageUrl() { return menuPageUrl; }
    public void realmSet$menuPageUrl(String value) { menuPageUrl = value; }
    public String realmGet$miniWebsiteUrl() { return miniWebsiteUrl; }
    public void realmSet$miniWebsiteUrl(String value) { miniWebsiteUrl = value; }
    /**
     * The social links pair is the last persisted field. Any field added after it needs its own
     * realmGet$/realmSet$ pair and public methods, following the same pattern.
     */
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> realmGet$socialLinks() { return socialLinks; }
    public void realmSet$socialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> value) { socialLinks = value; }
}
