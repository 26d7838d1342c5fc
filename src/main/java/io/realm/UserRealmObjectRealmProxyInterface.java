/*
 * Declares the accessor pairs for a stored user record: each field has a realmGet$ reader and a
 * realmSet$ writer of the same value type. Boxed Boolean, Integer and Float fields can hold null,
 * while primitive boolean fields always hold true or false. Links to other records take two forms:
 * a single object, such as a location or the settings, or a RealmList for to-many relations. Code
 * that fills or copies objects can cast to this interface to reach each field by name, as the
 * skill proxy in this document does with its own interface.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.SkillPerUserInfoRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSettingsRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorExternalBusinessRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorWebsiteRealmObject;

public interface UserRealmObjectRealmProxyInterface {
    /**
     * identifier is a plain String, and the interface itself puts no null rule on it; the skill
     * proxy's identifier setter shows how an implementation can reject null.
     */
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * A boxed Boolean has three states: true, false and null for not set. Unboxing a null into a
     * boolean throws NullPointerException, so callers should check before using it in a condition.
     */
    public Boolean realmGet$active();
    public void realmSet$active(Boolean value);
    public Boolean realmGet$hasForcedPaymentNotifications();
    public void realmSet$hasForcedPaymentNotifications(Boolean value);
    /**
     * A primitive boolean cannot be null, so a read always yields true or false and an unset value
     * cannot be told apart from false.
     */
    public boolean realmGet$isOutgoingPaymentsEnabled();
    public void realmSet$isOutgoingPaymentsEnabled(boolean value);
    public boolean realmGet$isIncomingPaymentsEnabled();
    public void realmSet$isIncomingPaymentsEnabled(boolean value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    /**
     * Verification times are typed as String, not as a date type, so any parsing or comparison has
     * to happen in the caller.
     */
    public String realmGet$phoneNumberVerifiedAt();
    public void realmSet$phoneNumberVerifiedAt(String value);
    public String realmGet$emailVerifiedAt();
    public void realmSet$emailVerifiedAt(String value);
    public String realmGet$jabberId();
    public void realmSet$jabberId(String value);
    public String realmGet$jabberPassword();
    public void realmSet$jabberPassword(String value);
    public String realmGet$notificationDeviceId();
    public void realmSet$notificationDeviceId(String value);
    public String realmGet$about();
    public void realmSet$about(String value);
    public boolean realmGet$hasDefaultPicture();
    public void realmSet$hasDefaultPicture(boolean value);
    public boolean realmGet$hasDefaultVendorCoverPicture();
    public void realmSet$hasDefaultVendorCoverPicture(boolean value);
    public String realmGet$pictureUrlString();
    public void realmSet$pictureUrlString(String value);
    public String realmGet$grayedPictureUrlString();
    public void realmSet$grayedPictureUrlString(String value);
    public String realmGet$vendorCoverPictureUrlString();
    public void realmSet$vendorCoverPictureUrlString(String value);
    public boolean realmGet$isSuperUser();
    public void realmSet$isSuperUser(boolean value);
    public boolean realmGet$isGuest();
    public void realmSet$isGuest(boolean value);
    public boolean realmGet$isVendor();
    public void realmSet$isVendor(boolean value);
    public boolean realmGet$isPendingVendor();
    public void realmSet$isPendingVendor(boolean value);
    public boolean realmGet$isVendorSignUp();
    public void realmSet$isVendorSignUp(boolean value);
    public String realmGet$vendorRelationLabel();
    public void realmSet$vendorRelationLabel(String value);
    /**
     * vendorRelationLabelTypeRaw is a separate String next to vendorRelationLabel. Each has its
     * own setter, so keeping the two consistent is up to the caller.
     */
    public String realmGet$vendorRelationLabelTypeRaw();
    public void realmSet$vendorRelationLabelTypeRaw(String value);
    public boolean realmGet$isAdminForAnyCommunity();
    public void realmSet$isAdminForAnyCommunity(boolean value);
    public String realmGet$vendorBusinessName();
    public void realmSet$vendorBusinessName(String value);
    public String realmGet$vendorBusinessTitle();
    public void realmSet$vendorBusinessTitle(String value);
    /**
     * This is a to-many link. The setter takes a whole RealmList rather than adding single
     * categories.
     */
    public RealmList<BusinessCategoryRealmObject> realmGet$vendorCategories();
    public void realmSet$vendorCategories(RealmList<BusinessCategoryRealmObject> value);
    /**
     * This is a single-object link. personalLocation and residenceArea are two separate links of
     * the same LocationRealmObject type.
     */
    public LocationRealmObject realmGet$personalLocation();
    public void realmSet$personalLocation(LocationRealmObject value);
    public LocationRealmObject realmGet$residenceArea();
    public void realmSet$residenceArea(LocationRealmObject value);
    public String realmGet$autoViewPendingNotificationId();
    public void realmSet$autoViewPendingNotificationId(String value);
    public Boolean realmGet$ratedAVendor();
    public void realmSet$ratedAVendor(Boolean value);
    /**
     * Integer is boxed, so a null count is distinct from 0.
     */
    public Integer realmGet$unreadNotificationsCount();
    public void realmSet$unreadNotificationsCount(Integer value);
    public String realmGet$platformRaw();
    public void realmSet$platformRaw(String value);
    public boolean realmGet$hasPendingVendors();
    public void realmSet$hasPendingVendors(boolean value);
    /**
     * defaultOrganizationId is a String, not a link, while organizations is a RealmList. Nothing
     * here ties the id to an entry in that list.
     */
    public String realmGet$defaultOrganizationId();
    public void realmSet$defaultOrganizationId(String value);
    public RealmList<OrganizationRealmObject> realmGet$organizations();
    public void realmSet$organizations(RealmList<OrganizationRealmObject> value);
    public RealmList<SkillPerUserInfoRealmObject> realmGet$skillsSpecialInfos();
    public void realmSet$skillsSpecialInfos(RealmList<SkillPerUserInfoRealmObject> value);
    public RealmList<VendorWebsiteRealmObject> realmGet$vendorWebsites();
    public void realmSet$vendorWebsites(RealmList<VendorWebsiteRealmObject> value);
    /**
     * socialLinks holds CallAssistantWebsiteSocialLinkRealmObject entries from the assistant
     * package, a different type from the VendorWebsiteRealmObject entries in vendorWebsites.
     */
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> realmGet$socialLinks();
    public void realmSet$socialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> value);
    public String realmGet$vendorBusinessEmail();
    public void realmSet$vendorBusinessEmail(String value);
    public String realmGet$vendorBusinessPhoneNumber();
    public void realmSet$vendorBusinessPhoneNumber(String value);
    public String realmGet$miniWebsiteUrl();
    public void realmSet$miniWebsiteUrl(String value);
    public String realmGet$schedulePageUrl();
    public void realmSet$schedulePageUrl(String value);
    public String realmGet$menuPageUrl();
    public void realmSet$menuPageUrl(String value);
    public String realmGet$vendorProfile2Url();
    public void realmSet$vendorProfile2Url(String value);
    public String realmGet$vendorProfileUrl();
    public void realmSet$vendorProfileUrl(String value);
    public String realmGet$vendorReviewUrl();
    public void realmSet$vendorReviewUrl(String value);
    /**
     * Pickup and delivery locations reuse LocationRealmObject as two separate single links.
     */
    public LocationRealmObject realmGet$businessPickupLocation();
    public void realmSet$businessPickupLocation(LocationRealmObject value);
    public LocationRealmObject realmGet$businessDeliveryLocation();
    public void realmSet$businessDeliveryLocation(LocationRealmObject value);
    /**
     * Start and end are both plain Strings, and no order between them is enforced at this level.
     */
    public String realmGet$timeOffStartDate();
    public void realmSet$timeOffStartDate(String value);
    public String realmGet$timeOffEndDate();
    public void realmSet$timeOffEndDate(String value);
    public RealmList<UserSkillRealmObject> realmGet$skills();
    public void realmSet$skills(RealmList<UserSkillRealmObject> value);
    public RealmList<VendorExternalBusinessRealmObject> realmGet$vendorExternalBusinesses();
    public void realmSet$vendorExternalBusinesses(RealmList<VendorExternalBusinessRealmObject> value);
    public RealmList<UserTransientNotificationRealmObject> realmGet$transientNotifications();
    public void realmSet$transientNotifications(RealmList<UserTransientNotificationRealmObject> value);
    /**
     * settings is a single link whose flags are declared by
     * UserSettingsRealmObjectRealmProxyInterface.
     */
    public UserSettingsRealmObject realmGet$settings();
    public void realmSet$settings(UserSettingsRealmObject value);
    public Integer realmGet$offeringsCount();
    public void realmSet$offeringsCount(Integer value);
    public boolean realmGet$hasUnhandledReviews();
    public void realmSet$hasUnhandledReviews(boolean value);
    public String realmGet$vendorInstallRelationLabel();
    public void realmSet$vendorInstallRelationLabel(String value);
    public String realmGet$jobOfferPrivacyRaw();
    public void realmSet$jobOfferPrivacyRaw(String value);
    public String realmGet$workedWithVendorsPrivacyRaw();
    public void realmSet$workedWithVendorsPrivacyRaw(String value);
    public String realmGet$pendingNotificationsRaw();
    public void realmSet$pendingNotificationsRaw(String value);
    public Integer realmGet$usersWorkedWith();
    public void realmSet$usersWorkedWith(Integer value);
    public Integer realmGet$vendorsWorkedWith();
    public void realmSet$vendorsWorkedWith(Integer value);
    /**
     * Earnings and fee are boxed Float values, so they can be null. They are also single
     * precision, so a decimal amount such as 0.1 is not stored exactly.
     */
    public Float realmGet$totalEarnings();
    public void realmSet$totalEarnings(Float value);
    public Float realmGet$totalEarningsFee();
    public void realmSet$totalEarningsFee(Float value);
    public Integer realmGet$vendorRatingsCount();
    public void realmSet$vendorRatingsCount(Integer value);
    /**
     * The star rating is a nullable Float kept next to the nullable Integer vendorRatingsCount.
     * The two are set independently.
     */
    public Float realmGet$vendorStarRating();
    public void realmSet$vendorStarRating(Float value);
    public Boolean realmGet$showNotificationsList();
    public void realmSet$showNotificationsList(Boolean value);
}
