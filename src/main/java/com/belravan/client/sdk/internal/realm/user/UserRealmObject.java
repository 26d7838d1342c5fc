package com.belravan.client.sdk.internal.realm.user;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm persistence model for a user. Realm subclasses this type, so its fields need getters and
 * setters. Boxed fields (Boolean, Integer, Float) map to nullable columns, and primitives map to
 * required ones. Changing a field's type or nullability changes the schema and needs a migration.
 * On a managed instance, setters must run inside a write transaction.
 */
public class UserRealmObject extends RealmObject {
    private String identifier;
    private String email;
    private String phoneNumber;
    private String password;
    private String displayName;
    private String firstName;
    private String lastName;

    private String about;

    // verification
    private String emailVerifiedAt;
    private String phoneNumberVerifiedAt;

    // jabber
    private String jabberId;
    private String jabberPassword;

    // picture
    private String pictureUrlString;
    private String grayedPictureUrlString;
    private boolean hasDefaultPicture;

    /**
     * New instances start with active set to true. The field is a Boolean, so it can still be set
     * to null later and read back as null.
     */
    private Boolean active = true;
    /**
     * The primitive flags here are never null. A user row without a value for them reads as false.
     */
    private boolean isSuperUser;
    private boolean isGuest;

    // push notifications
    private String notificationDeviceId;

    // misc settings
    private UserSettingsRealmObject settings;
    private String platformRaw;
    private String defaultOrganizationId;

    // organizations
    private RealmList<OrganizationRealmObject> organizations;

    private RealmList<UserTransientNotificationRealmObject> transientNotifications;
    private RealmList<UserSkillRealmObject> skills;
    private RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfos;
    /**
     * Fields ending in Raw store their value as a plain String. Any conversion to a richer type
     * happens outside this class, so this class does no parsing or checking.
     */
    private String jobOfferPrivacyRaw;

    /**
     * Both earnings fields are nullable Floats, so a missing total reads as null rather than 0.
     * Callers must null-check before unboxing.
     */
    private Float totalEarnings;
    private Float totalEarningsFee;

    // notifications badges
    private Integer unreadNotificationsCount;

    private String pendingNotificationsRaw;
    private Boolean showNotificationsList;
    private Boolean hasForcedPaymentNotifications;
    private String autoViewPendingNotificationId;

    // scheduled time off
    private String timeOffStartDate;
    private String timeOffEndDate;

    // locations
    private LocationRealmObject personalLocation;
    private LocationRealmObject businessDeliveryLocation;
    private LocationRealmObject businessPickupLocation;

    private LocationRealmObject residenceArea;

    private Integer offeringsCount;
    private boolean hasUnhandledReviews;

    // vendor stuff
    private boolean isVendor;
    private boolean isPendingVendor;
    private String vendorBusinessName;
    private String vendorBusinessPhoneNumber;
    private String vendorBusinessEmail;
    private String vendorBusinessTitle;
    private String vendorProfileUrl;
    private String vendorProfile2Url;
    private String vendorReviewUrl;
    private String vendorRelationLabel;
    private String vendorRelationLabelTypeRaw;
    private String vendorInstallRelationLabel;
    private Integer vendorRatingsCount;
    private Float vendorStarRating;
    private Boolean ratedAVendor;
    private boolean hasDefaultVendorCoverPicture;
    private String vendorCoverPictureUrlString;
    private RealmList<BusinessCategoryRealmObject> vendorCategories;
    private RealmList<VendorWebsiteRealmObject> vendorWebsites;
    private RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinesses;
    private String workedWithVendorsPrivacyRaw;
    private boolean hasPendingVendors;
    private boolean isVendorSignUp;
    private Integer vendorsWorkedWith;
    private Integer usersWorkedWith;
    private boolean isIncomingPaymentsEnabled;
    private boolean isOutgoingPaymentsEnabled;
    private boolean isAdminForAnyCommunity;
    private String schedulePageUrl;
    private String menuPageUrl;
    private String miniWebsiteUrl;
    private RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinks;

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAbout() {
        return this.about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getEmailVerifiedAt() {
        return this.emailVerifiedAt;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public String getPhoneNumberVerifiedAt() {
        return this.phoneNumberVerifiedAt;
    }

    public void setPhoneNumberVerifiedAt(String phoneNumberVerifiedAt) {
        this.phoneNumberVerifiedAt = phoneNumberVerifiedAt;
    }

    public String getJabberId() {
        return this.jabberId;
    }

    public void setJabberId(String jabberId) {
        this.jabberId = jabberId;
    }

    public String getJabberPassword() {
        return this.jabberPassword;
    }

    public void setJabberPassword(String jabberPassword) {
        this.jabberPassword = jabberPassword;
    }

    public String getPictureUrlString() {
        return this.pictureUrlString;
    }

    public void setPictureUrlString(String pictureUrlString) {
        this.pictureUrlString = pictureUrlString;
    }

    public String getGrayedPictureUrlString() {
        return this.grayedPictureUrlString;
    }

    public void setGrayedPictureUrlString(String grayedPictureUrlString) {
        this.grayedPictureUrlString = grayedPictureUrlString;
    }

    /**
     * The accessor names for primitive flags keep the field name after "is", which gives names
     * like isHasDefaultPicture. Renaming an accessor breaks its callers but does not touch the
     * stored column, which follows the field name.
     */
    public boolean isHasDefaultPicture() {
        return this.hasDefaultPicture;
    }

    public void setHasDefaultPicture(boolean hasDefaultPicture) {
        this.hasDefaultPicture = hasDefaultPicture;
    }

    /**
     * Returns the stored Boolean, which may be null if it was set to null. Callers must handle
     * null before unboxing.
     */
    public Boolean getActive() {
        return this.active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * The setters for isSuperUser and isGuest write the field without "this.", which is the same
     * field because no parameter shadows it.
     */
    public boolean isSuperUser() {
        return this.isSuperUser;
    }

    public void setSuperUser(boolean superUser) {
        isSuperUser = superUser;
    }

    public boolean isGuest() {
        return this.isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public String getPlatformRaw() {
        return this.platformRaw;
    }

    public void setPlatformRaw(String platformRaw) {
        this.platformRaw = platformRaw;
    }

    public String getNotificationDeviceId() {
        return this.notificationDeviceId;
    }

    public void setNotificationDeviceId(String notificationDeviceId) {
        this.notificationDeviceId = notificationDeviceId;
    }

    public UserSettingsRealmObject getSettings() {
        return this.settings;
    }

    public void setSettings(UserSettingsRealmObject settings) {
        this.settings = settings;
    }

    public String getDefaultOrganizationId() {
        return this.defaultOrganizationId;
    }

    public void setDefaultOrganizationId(String defaultOrganizationId) {
        this.defaultOrganizationId = defaultOrganizationId;
    }

    /**
     * On an unmanaged instance, this returns null until a list is set. On a managed instance,
     * Realm supplies the list, and changes to it are persisted within a write transaction.
     */
    public RealmList<OrganizationRealmObject> getOrganizations() {
        return this.organizations;
    }

    /**
     * On a managed instance, assigning a list copies its elements into this object's Realm list.
     * On an unmanaged instance, the reference is stored as given.
     */
    public void setOrganizations(RealmList<OrganizationRealmObject> organizations) {
        this.organizations = organizations;
    }

    public RealmList<UserTransientNotificationRealmObject> getTransientNotifications() {
        return this.transientNotifications;
    }

    public void setTransientNotifications(
        RealmList<UserTransientNotificationRealmObject> transientNotifications) {
        this.transientNotifications = transientNotifications;
    }

    public RealmList<UserSkillRealmObject> getSkills() {
        return this.skills;
    }

    public void setSkills(RealmList<UserSkillRealmObject> skills) {
        this.skills = skills;
    }

    public RealmList<SkillPerUserInfoRealmObject> getSkillsSpecialInfos() {
        return this.skillsSpecialInfos;
    }

    public void setSkillsSpecialInfos(
        RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfos) {
        this.skillsSpecialInfos = skillsSpecialInfos;
    }

    public String getJobOfferPrivacyRaw() {
        return this.jobOfferPrivacyRaw;
    }

    public void setJobOfferPrivacyRaw(String jobOfferPrivacyRaw) {
        this.jobOfferPrivacyRaw = jobOfferPrivacyRaw;
    }

    public Float getTotalEarnings() {
        return this.totalEarnings;
    }

    public void setTotalEarnings(Float totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public Float getTotalEarningsFee() {
        return this.totalEarningsFee;
    }

    public void setTotalEarningsFee(Float totalEarningsFee) {
        this.totalEarningsFee = totalEarningsFee;
    }

    public Integer getUnreadNotificationsCount() {
        return this.unreadNotificationsCount;
    }

    public void setUnreadNotificationsCount(Integer unreadNotificationsCount) {
        this.unreadNotificationsCount = unreadNotificationsCount;
    }

    public String getAutoViewPendingNotificationId() {
        return this.autoViewPendingNotificationId;
    }

    public void setAutoViewPendingNotificationId(String autoViewPendingNotificationId) {
        this.autoViewPendingNotificationId = autoViewPendingNotificationId;
    }

    public Boolean getShowNotificationsList() {
        return this.showNotificationsList;
    }

    public void setShowNotificationsList(Boolean showNotificationsList) {
        this.showNotificationsList = showNotificationsList;
    }

    public Boolean getHasForcedPaymentNotifications() {
        return this.hasForcedPaymentNotifications;
    }

    public void setHasForcedPaymentNotifications(Boolean hasForcedPaymentNotifications) {
        this.hasForcedPaymentNotifications = hasForcedPaymentNotifications;
    }

    public String getPendingNotificationsRaw() {
        return this.pendingNotificationsRaw;
    }

    public void setPendingNotificationsRaw(String pendingNotificationsRaw) {
        this.pendingNotificationsRaw = pendingNotificationsRaw;
    }

    public Integer getOfferingsCount() {
        return this.offeringsCount;
    }

    public void setOfferingsCount(Integer offeringsCount) {
        this.offeringsCount = offeringsCount;
    }

    /**
     * Time-off dates are stored as Strings. Ordering and parsing are left to callers, and nothing
     * here checks that the start date comes before the end date.
     */
    public String getTimeOffStartDate() {
        return this.timeOffStartDate;
    }

    public void setTimeOffStartDate(String timeOffStartDate) {
        this.timeOffStartDate = timeOffStartDate;
    }

    public String getTimeOffEndDate() {
        return this.timeOffEndDate;
    }

    public void setTimeOffEndDate(String timeOffEndDate) {
        this.timeOffEndDate = timeOffEndDate;
    }

    /**
     * The location fields are single links to LocationRealmObject rows, and each may be null.
     * Setting null on a managed instance removes only the link, not the linked row.
     */
    public LocationRealmObject getPersonalLocation() {
        return this.personalLocation;
    }

    public void setPersonalLocation(LocationRealmObject personalLocation) {
        this.personalLocation = personalLocation;
    }

    public LocationRealmObject getBusinessDeliveryLocation() {
        return this.businessDeliveryLocation;
    }

    public void setBusinessDeliveryLocation(LocationRealmObject businessDeliveryLocation) {
        this.businessDeliveryLocation = businessDeliveryLocation;
    }

    public LocationRealmObject getBusinessPickupLocation() {
        return this.businessPickupLocation;
    }

    public void setBusinessPickupLocation(LocationRealmObject businessPickupLocation) {
        this.businessPickupLocation = businessPickupLocation;
    }

    public LocationRealmObject getResidenceArea() {
        return this.residenceArea;
    }

    public void setResidenceArea(LocationRealmObject residenceArea) {
        this.residenceArea = residenceArea;
    }

    public boolean isHasUnhandledReviews() {
        return this.hasUnhandledReviews;
    }

    public void setHasUnhandledReviews(boolean hasUnhandledReviews) {
        this.hasUnhandledReviews = hasUnhandledReviews;
    }

    public boolean isPendingVendor() {
        return this.isPendingVendor;
    }

    public void setPendingVendor(boolean pendingVendor) {
        this.isPendingVendor = pendingVendor;
    }

    /**
     * Boxes the primitive field, so the result is never null. See the note on the field.
     */
    public Boolean getVendor() {
        return this.isVendor;
    }

    /**
     * Unboxes vendor into the primitive field, and a null argument throws NullPointerException.
     */
    public void setVendor(Boolean vendor) {
        this.isVendor = vendor;
    }

    public String getVendorBusinessName() {
        return this.vendorBusinessName;
    }

    public void setVendorBusinessName(String vendorBusinessName) {
        this.vendorBusinessName = vendorBusinessName;
    }

    public String getVendorBusinessPhoneNumber() {
        return this.vendorBusinessPhoneNumber;
    }

    public void setVendorBusinessPhoneNumber(String vendorBusinessPhoneNumber) {
        this.vendorBusinessPhoneNumber = vendorBusinessPhoneNumber;
    }

    public String getVendorBusinessEmail() {
        return this.vendorBusinessEmail;
    }

    public void setVendorBusinessEmail(String vendorBusinessEmail) {
        this.vendorBusinessEmail = vendorBusinessEmail;
    }

    public String getVendorProfileUrl() {
        return this.vendorProfileUrl;
    }

    public void setVendorProfileUrl(String vendorProfileUrl) {
        this.vendorProfileUrl = vendorProfileUrl;
    }

    public String getVendorProfile2Url() {
        return this.vendorProfile2Url;
    }

    public void setVendorProfile2Url(String vendorProfile2Url) {
        this.vendorProfile2Url = vendorProfile2Url;
    }

    public String getVendorReviewUrl() {
        return this.vendorReviewUrl;
    }

    public void setVendorReviewUrl(String vendorReviewUrl) {
        this.vendorReviewUrl = vendorReviewUrl;
    }

    public String getVendorRelationLabel() {
        return this.vendorRelationLabel;
    }

    public void setVendorRelationLabel(String vendorRelationLabel) {
        this.vendorRelationLabel = vendorRelationLabel;
    }

    public String getVendorBusinessTitle() {
        return vendorBusinessTitle;
    }

    public void setVendorBusinessTitle(String vendorBusinessTitle) {
        this.vendorBusinessTitle = vendorBusinessTitle;
    }

    public String getVendorRelationLabelTypeRaw() {
        return vendorRelationLabelTypeRaw;
    }

    public void setVendorRelationLabelTypeRaw(String vendorRelationLabelTypeRaw) {
        this.vendorRelationLabelTypeRaw = vendorRelationLabelTypeRaw;
    }

    public String getVendorInstallRelationLabel() {
        return this.vendorInstallRelationLabel;
    }

    public void setVendorInstallRelationLabel(String vendorInstallRelationLabel) {
        this.vendorInstallRelationLabel = vendorInstallRelationLabel;
    }

    /**
     * The rating count and the star rating are stored separately. Nothing here keeps them
     * consistent with each other.
     */
    public Integer getVendorRatingsCount() {
        return this.vendorRatingsCount;
    }

    public void setVendorRatingsCount(Integer vendorRatingsCount) {
        this.vendorRatingsCount = vendorRatingsCount;
    }

    public Float getVendorStarRating() {
        return this.vendorStarRating;
    }

    public void setVendorStarRating(Float vendorStarRating) {
        this.vendorStarRating = vendorStarRating;
    }

    /**
     * ratedAVendor is nullable, so it has three states: null, false and true.
     */
    public Boolean getRatedAVendor() {
        return this.ratedAVendor;
    }

    public void setRatedAVendor(Boolean ratedAVendor) {
        this.ratedAVendor = ratedAVendor;
    }

    public boolean isHasDefaultVendorCoverPicture() {
        return this.hasDefaultVendorCoverPicture;
    }

    public void setHasDefaultVendorCoverPicture(boolean hasDefaultVendorCoverPicture) {
        this.hasDefaultVendorCoverPicture = hasDefaultVendorCoverPicture;
    }

    public String getVendorCoverPictureUrlString() {
        return this.vendorCoverPictureUrlString;
    }

    public void setVendorCoverPictureUrlString(String vendorCoverPictureUrlString) {
        this.vendorCoverPictureUrlString = vendorCoverPictureUrlString;
    }

    public RealmList<BusinessCategoryRealmObject> getVendorCategories() {
        return this.vendorCategories;
    }

    public void setVendorCategories(RealmList<BusinessCategoryRealmObject> vendorCategories) {
        this.vendorCategories = vendorCategories;
    }

    public RealmList<VendorWebsiteRealmObject> getVendorWebsites() {
        return vendorWebsites;
    }

    public void setVendorWebsites(
        RealmList<VendorWebsiteRealmObject> vendorWebsites) {
        this.vendorWebsites = vendorWebsites;
    }

    public RealmList<VendorExternalBusinessRealmObject> getVendorExternalBusinesses() {
        return vendorExternalBusinesses;
    }

    public void setVendorExternalBusinesses(
        RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinesses) {
        this.vendorExternalBusinesses = vendorExternalBusinesses;
    }

    public String getWorkedWithVendorsPrivacyRaw() {
        return this.workedWithVendorsPrivacyRaw;
    }

    public void setWorkedWithVendorsPrivacyRaw(String workedWithVendorsPrivacyRaw) {
        this.workedWithVendorsPrivacyRaw = workedWithVendorsPrivacyRaw;
    }

    public boolean isHasPendingVendors() {
        return this.hasPendingVendors;
    }

    public void setHasPendingVendors(boolean hasPendingVendors) {
        this.hasPendingVendors = hasPendingVendors;
    }

    public boolean isVendorSignUp() {
        return this.isVendorSignUp;
    }

    public void setVendorSignUp(boolean vendorSignUp) {
        this.isVendorSignUp = vendorSignUp;
    }

    public Integer getVendorsWorkedWith() {
        return this.vendorsWorkedWith;
    }

    public void setVendorsWorkedWith(Integer vendorsWorkedWith) {
        this.vendorsWorkedWith = vendorsWorkedWith;
    }

    public Integer getUsersWorkedWith() {
        return this.usersWorkedWith;
    }

    public void setUsersWorkedWith(Integer usersWorkedWith) {
        this.usersWorkedWith = usersWorkedWith;
    }

    public boolean isIncomingPaymentsEnabled() {
        return this.isIncomingPaymentsEnabled;
    }

    public void setIncomingPaymentsEnabled(boolean incomingPaymentsEnabled) {
        this.isIncomingPaymentsEnabled = incomingPaymentsEnabled;
    }

    public boolean isOutgoingPaymentsEnabled() {
        return this.isOutgoingPaymentsEnabled;
    }

    public void setOutgoingPaymentsEnabled(boolean outgoingPaymentsEnabled) {
        this.isOutgoingPaymentsEnabled = outgoingPaymentsEnabled;
    }

    public boolean isAdminForAnyCommunity() {
        return this.isAdminForAnyCommunity;
    }

    public void setAdminForAnyCommunity(boolean adminForAnyCommunity) {
        this.isAdminForAnyCommunity = adminForAnyCommunity;
    }

    public String getSchedulePageUrl() {
        return schedulePageUrl;
    }

    public void setSchedulePageUrl(String schedulePageUrl) {
        this.schedulePageUrl = schedulePageUrl;
    }

    public String getMenuPageUrl() {
        return menuPageUrl;
    }

    public void setMenuPageUrl(String menuPageUrl) {
        this.menuPageUrl = menuPageUrl;
    }

    public String getMiniWebsiteUrl() {
        return miniWebsiteUrl;
    }

    public void setMiniWebsiteUrl(String miniWebsiteUrl) {
        this.miniWebsiteUrl = miniWebsiteUrl;
    }

    /**
     * The social link elements are CallAssistantWebsiteSocialLinkRealmObject rows from the
     * assistant package. The same type can therefore also be linked from other models.
     */
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> getSocialLinks() {
        return socialLinks;
    }

    public void setSocialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinks) {
        this.socialLinks = socialLinks;
    }
}
