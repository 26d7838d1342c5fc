package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;
import com.belravan.client.sdk.internal.realm.user.SkillPerUserInfoRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSettingsRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorExternalBusinessRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorWebsiteRealmObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for UserRealmObject with 74 columns. Scalars are read from the row on every call,
 * single links are resolved through the Realm, and list fields are wrapped once and then cached on
 * the proxy. identifier is the primary key and never holds null.
 */
public class UserRealmObjectRealmProxy extends UserRealmObject
    implements RealmObjectProxy, UserRealmObjectRealmProxyInterface {

    /**
     * Column indices for one opened file. Each index is looked up by name, so it matches the table
     * on disk even if columns were added in another order.
     */
    static final class UserRealmObjectColumnInfo extends ColumnInfo {

        public final long identifierIndex;
        public final long firstNameIndex;
        public final long lastNameIndex;
        public final long displayNameIndex;
        public final long emailIndex;
        public final long activeIndex;
        public final long hasForcedPaymentNotificationsIndex;
        public final long isOutgoingPaymentsEnabledIndex;
        public final long isIncomingPaymentsEnabledIndex;
        public final long passwordIndex;
        public final long phoneNumberIndex;
        public final long phoneNumberVerifiedAtIndex;
        public final long emailVerifiedAtIndex;
        public final long jabberIdIndex;
        public final long jabberPasswordIndex;
        public final long notificationDeviceIdIndex;
        public final long aboutIndex;
        public final long hasDefaultPictureIndex;
        public final long hasDefaultVendorCoverPictureIndex;
        public final long pictureUrlStringIndex;
        public final long grayedPictureUrlStringIndex;
        public final long vendorCoverPictureUrlStringIndex;
        public final long isSuperUserIndex;
        public final long isGuestIndex;
        public final long isVendorIndex;
        public final long isPendingVendorIndex;
        public final long isVendorSignUpIndex;
        public final long vendorRelationLabelIndex;
        public final long vendorRelationLabelTypeRawIndex;
        public final long isAdminForAnyCommunityIndex;
        public final long vendorBusinessNameIndex;
        public final long vendorBusinessTitleIndex;
        public final long vendorCategoriesIndex;
        public final long personalLocationIndex;
        public final long residenceAreaIndex;
        public final long autoViewPendingNotificationIdIndex;
        public final long ratedAVendorIndex;
        public final long unreadNotificationsCountIndex;
        public final long platformRawIndex;
        public final long hasPendingVendorsIndex;
        public final long defaultOrganizationIdIndex;
        public final long organizationsIndex;
        public final long skillsSpecialInfosIndex;
        public final long vendorWebsitesIndex;
        public final long socialLinksIndex;
        public final long vendorBusinessEmailIndex;
        public final long vendorBusinessPhoneNumberIndex;
        public final long miniWebsiteUrlIndex;
        public final long schedulePageUrlIndex;
        public final long menuPageUrlIndex;
        public final long vendorProfile2UrlIndex;
        public final long vendorProfileUrlIndex;
        public final long vendorReviewUrlIndex;
        public final long businessPickupLocationIndex;
        public final long businessDeliveryLocationIndex;
        public final long timeOffStartDateIndex;
        public final long timeOffEndDateIndex;
        public final long skillsIndex;
        public final long vendorExternalBusinessesIndex;
        public final long transientNotificationsIndex;
        public final long settingsIndex;
        public final long offeringsCountIndex;
        public final long hasUnhandledReviewsIndex;
        public final long vendorInstallRelationLabelIndex;
        public final long jobOfferPrivacyRawIndex;
        public final long workedWithVendorsPrivacyRawIndex;
        public final long pendingNotificationsRawIndex;
        public final long usersWorkedWithIndex;
        public final long vendorsWorkedWithIndex;
        public final long totalEarningsIndex;
        public final long totalEarningsFeeIndex;
        public final long vendorRatingsCountIndex;
        public final long vendorStarRatingIndex;
        public final long showNotificationsListIndex;

        UserRealmObjectColumnInfo(String path, Table table) {
            // A capacity of 74 rounds up to a 128-slot table with a resize threshold of 96, so the
            // 74 puts below never trigger a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(74);
            // One lookup per field, in the same order as FIELD_NAMES. Each index is stored both in
            // its final field and in the map handed to setIndicesMap.
            this.identifierIndex = getValidColumnIndex(path, table, "UserRealmObject", "identifier");
            indicesMap.put("identifier", this.identifierIndex);

            this.firstNameIndex = getValidColumnIndex(path, table, "UserRealmObject", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);

            this.lastNameIndex = getValidColumnIndex(path, table, "UserRealmObject", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);

            this.displayNameIndex = getValidColumnIndex(path, table, "UserRealmObject", "displayName");
            indicesMap.put("displayName", this.displayNameIndex);

            this.emailIndex = getValidColumnIndex(path, table, "UserRealmObject", "email");
            indicesMap.put("email", this.emailIndex);

            this.activeIndex = getValidColumnIndex(path, table, "UserRealmObject", "active");
            indicesMap.put("active", this.activeIndex);

            this.hasForcedPaymentNotificationsIndex = getValidColumnIndex(path, table, "UserRealmObject", "hasForcedPaymentNotifications");
            indicesMap.put("hasForcedPaymentNotifications", this.hasForcedPaymentNotificationsIndex);

            this.isOutgoingPaymentsEnabledIndex = getValidColumnIndex(path, table, "UserRealmObject", "isOutgoingPaymentsEnabled");
            indicesMap.put("isOutgoingPaymentsEnabled", this.isOutgoingPaymentsEnabledIndex);

            this.isIncomingPaymentsEnabledIndex = getValidColumnIndex(path, table, "UserRealmObject", "isIncomingPaymentsEnabled");
            indicesMap.put("isIncomingPaymentsEnabled", this.isIncomingPaymentsEnabledIndex);

            this.passwordIndex = getValidColumnIndex(path, table, "UserRealmObject", "password");
            indicesMap.put("password", this.passwordIndex);

            this.phoneNumberIndex = getValidColumnIndex(path, table, "UserRealmObject", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);

            this.phoneNumberVerifiedAtIndex = getValidColumnIndex(path, table, "UserRealmObject", "phoneNumberVerifiedAt");
            indicesMap.put("phoneNumberVerifiedAt", this.phoneNumberVerifiedAtIndex);

            this.emailVerifiedAtIndex = getValidColumnIndex(path, table, "UserRealmObject", "emailVerifiedAt");
            indicesMap.put("emailVerifiedAt", this.emailVerifiedAtIndex);

            this.jabberIdIndex = getValidColumnIndex(path, table, "UserRealmObject", "jabberId");
            indicesMap.put("jabberId", this.jabberIdIndex);

            this.jabberPasswordIndex = getValidColumnIndex(path, table, "UserRealmObject", "jabberPassword");
            indicesMap.put("jabberPassword", this.jabberPasswordIndex);

            this.notificationDeviceIdIndex = getValidColumnIndex(path, table, "UserRealmObject", "notificationDeviceId");
            indicesMap.put("notificationDeviceId", this.notificationDeviceIdIndex);

            this.aboutIndex = getValidColumnIndex(path, table, "UserRealmObject", "about");
            indicesMap.put("about", this.aboutIndex);

            this.hasDefaultPictureIndex = getValidColumnIndex(path, table, "UserRealmObject", "hasDefaultPicture");
            indicesMap.put("hasDefaultPicture", this.hasDefaultPictureIndex);

            this.hasDefaultVendorCoverPictureIndex = getValidColumnIndex(path, table, "UserRealmObject", "hasDefaultVendorCoverPicture");
            indicesMap.put("hasDefaultVendorCoverPicture", this.hasDefaultVendorCoverPictureIndex);

            this.pictureUrlStringIndex = getValidColumnIndex(path, table, "UserRealmObject", "pictureUrlString");
            indicesMap.put("pictureUrlString", this.pictureUrlStringIndex);

            this.grayedPictureUrlStringIndex = getValidColumnIndex(path, table, "UserRealmObject", "grayedPictureUrlString");
            indicesMap.put("grayedPictureUrlString", this.grayedPictureUrlStringIndex);

            this.vendorCoverPictureUrlStringIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorCoverPictureUrlString");
            indicesMap.put("vendorCoverPictureUrlString", this.vendorCoverPictureUrlStringIndex);

            this.isSuperUserIndex = getValidColumnIndex(path, table, "UserRealmObject", "isSuperUser");
            indicesMap.put("isSuperUser", this.isSuperUserIndex);

            this.isGuestIndex = getValidColumnIndex(path, table, "UserRealmObject", "isGuest");
            indicesMap.put("isGuest", this.isGuestIndex);

            this.isVendorIndex = getValidColumnIndex(path, table, "UserRealmObject", "isVendor");
            indicesMap.put("isVendor", this.isVendorIndex);

            this.isPendingVendorIndex = getValidColumnIndex(path, table, "UserRealmObject", "isPendingVendor");
            indicesMap.put("isPendingVendor", this.isPendingVendorIndex);

            this.isVendorSignUpIndex = getValidColumnIndex(path, table, "UserRealmObject", "isVendorSignUp");
            indicesMap.put("isVendorSignUp", this.isVendorSignUpIndex);

            this.vendorRelationLabelIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorRelationLabel");
            indicesMap.put("vendorRelationLabel", this.vendorRelationLabelIndex);

            this.vendorRelationLabelTypeRawIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorRelationLabelTypeRaw");
            indicesMap.put("vendorRelationLabelTypeRaw", this.vendorRelationLabelTypeRawIndex);

            this.isAdminForAnyCommunityIndex = getValidColumnIndex(path, table, "UserRealmObject", "isAdminForAnyCommunity");
            indicesMap.put("isAdminForAnyCommunity", this.isAdminForAnyCommunityIndex);

            this.vendorBusinessNameIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorBusinessName");
            indicesMap.put("vendorBusinessName", this.vendorBusinessNameIndex);

            this.vendorBusinessTitleIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorBusinessTitle");
            indicesMap.put("vendorBusinessTitle", this.vendorBusinessTitleIndex);

            this.vendorCategoriesIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorCategories");
            indicesMap.put("vendorCategories", this.vendorCategoriesIndex);

            this.personalLocationIndex = getValidColumnIndex(path, table, "UserRealmObject", "personalLocation");
            indicesMap.put("personalLocation", this.personalLocationIndex);

            this.residenceAreaIndex = getValidColumnIndex(path, table, "UserRealmObject", "residenceArea");
            indicesMap.put("residenceArea", this.residenceAreaIndex);

            this.autoViewPendingNotificationIdIndex = getValidColumnIndex(path, table, "UserRealmObject", "autoViewPendingNotificationId");
            indicesMap.put("autoViewPendingNotificationId", this.autoViewPendingNotificationIdIndex);

            this.ratedAVendorIndex = getValidColumnIndex(path, table, "UserRealmObject", "ratedAVendor");
            indicesMap.put("ratedAVendor", this.ratedAVendorIndex);

            this.unreadNotificationsCountIndex = getValidColumnIndex(path, table, "UserRealmObject", "unreadNotificationsCount");
            indicesMap.put("unreadNotificationsCount", this.unreadNotificationsCountIndex);

            this.platformRawIndex = getValidColumnIndex(path, table, "UserRealmObject", "platformRaw");
            indicesMap.put("platformRaw", this.platformRawIndex);

            this.hasPendingVendorsIndex = getValidColumnIndex(path, table, "UserRealmObject", "hasPendingVendors");
            indicesMap.put("hasPendingVendors", this.hasPendingVendorsIndex);

            this.defaultOrganizationIdIndex = getValidColumnIndex(path, table, "UserRealmObject", "defaultOrganizationId");
            indicesMap.put("defaultOrganizationId", this.defaultOrganizationIdIndex);

            this.organizationsIndex = getValidColumnIndex(path, table, "UserRealmObject", "organizations");
            indicesMap.put("organizations", this.organizationsIndex);

            this.skillsSpecialInfosIndex = getValidColumnIndex(path, table, "UserRealmObject", "skillsSpecialInfos");
            indicesMap.put("skillsSpecialInfos", this.skillsSpecialInfosIndex);

            this.vendorWebsitesIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorWebsites");
            indicesMap.put("vendorWebsites", this.vendorWebsitesIndex);

            this.socialLinksIndex = getValidColumnIndex(path, table, "UserRealmObject", "socialLinks");
            indicesMap.put("socialLinks", this.socialLinksIndex);

            this.vendorBusinessEmailIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorBusinessEmail");
            indicesMap.put("vendorBusinessEmail", this.vendorBusinessEmailIndex);

            this.vendorBusinessPhoneNumberIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorBusinessPhoneNumber");
            indicesMap.put("vendorBusinessPhoneNumber", this.vendorBusinessPhoneNumberIndex);

            this.miniWebsiteUrlIndex = getValidColumnIndex(path, table, "UserRealmObject", "miniWebsiteUrl");
            indicesMap.put("miniWebsiteUrl", this.miniWebsiteUrlIndex);

            this.schedulePageUrlIndex = getValidColumnIndex(path, table, "UserRealmObject", "schedulePageUrl");
            indicesMap.put("schedulePageUrl", this.schedulePageUrlIndex);

            this.menuPageUrlIndex = getValidColumnIndex(path, table, "UserRealmObject", "menuPageUrl");
            indicesMap.put("menuPageUrl", this.menuPageUrlIndex);

            this.vendorProfile2UrlIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorProfile2Url");
            indicesMap.put("vendorProfile2Url", this.vendorProfile2UrlIndex);

            this.vendorProfileUrlIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorProfileUrl");
            indicesMap.put("vendorProfileUrl", this.vendorProfileUrlIndex);

            this.vendorReviewUrlIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorReviewUrl");
            indicesMap.put("vendorReviewUrl", this.vendorReviewUrlIndex);

            this.businessPickupLocationIndex = getValidColumnIndex(path, table, "UserRealmObject", "businessPickupLocation");
            indicesMap.put("businessPickupLocation", this.businessPickupLocationIndex);

            this.businessDeliveryLocationIndex = getValidColumnIndex(path, table, "UserRealmObject", "businessDeliveryLocation");
            indicesMap.put("businessDeliveryLocation", this.businessDeliveryLocationIndex);

            this.timeOffStartDateIndex = getValidColumnIndex(path, table, "UserRealmObject", "timeOffStartDate");
            indicesMap.put("timeOffStartDate", this.timeOffStartDateIndex);

            this.timeOffEndDateIndex = getValidColumnIndex(path, table, "UserRealmObject", "timeOffEndDate");
            indicesMap.put("timeOffEndDate", this.timeOffEndDateIndex);

            this.skillsIndex = getValidColumnIndex(path, table, "UserRealmObject", "skills");
            indicesMap.put("skills", this.skillsIndex);

            this.vendorExternalBusinessesIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorExternalBusinesses");
            indicesMap.put("vendorExternalBusinesses", this.vendorExternalBusinessesIndex);

            this.transientNotificationsIndex = getValidColumnIndex(path, table, "UserRealmObject", "transientNotifications");
            indicesMap.put("transientNotifications", this.transientNotificationsIndex);

            this.settingsIndex = getValidColumnIndex(path, table, "UserRealmObject", "settings");
            indicesMap.put("settings", this.settingsIndex);

            this.offeringsCountIndex = getValidColumnIndex(path, table, "UserRealmObject", "offeringsCount");
            indicesMap.put("offeringsCount", this.offeringsCountIndex);

            this.hasUnhandledReviewsIndex = getValidColumnIndex(path, table, "UserRealmObject", "hasUnhandledReviews");
            indicesMap.put("hasUnhandledReviews", this.hasUnhandledReviewsIndex);

            this.vendorInstallRelationLabelIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorInstallRelationLabel");
            indicesMap.put("vendorInstallRelationLabel", this.vendorInstallRelationLabelIndex);

            this.jobOfferPrivacyRawIndex = getValidColumnIndex(path, table, "UserRealmObject", "jobOfferPrivacyRaw");
            indicesMap.put("jobOfferPrivacyRaw", this.jobOfferPrivacyRawIndex);

            this.workedWithVendorsPrivacyRawIndex = getValidColumnIndex(path, table, "UserRealmObject", "workedWithVendorsPrivacyRaw");
            indicesMap.put("workedWithVendorsPrivacyRaw", this.workedWithVendorsPrivacyRawIndex);

            this.pendingNotificationsRawIndex = getValidColumnIndex(path, table, "UserRealmObject", "pendingNotificationsRaw");
            indicesMap.put("pendingNotificationsRaw", this.pendingNotificationsRawIndex);

            this.usersWorkedWithIndex = getValidColumnIndex(path, table, "UserRealmObject", "usersWorkedWith");
            indicesMap.put("usersWorkedWith", this.usersWorkedWithIndex);

            this.vendorsWorkedWithIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorsWorkedWith");
            indicesMap.put("vendorsWorkedWith", this.vendorsWorkedWithIndex);

            this.totalEarningsIndex = getValidColumnIndex(path, table, "UserRealmObject", "totalEarnings");
            indicesMap.put("totalEarnings", this.totalEarningsIndex);

            this.totalEarningsFeeIndex = getValidColumnIndex(path, table, "UserRealmObject", "totalEarningsFee");
            indicesMap.put("totalEarningsFee", this.totalEarningsFeeIndex);

            this.vendorRatingsCountIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorRatingsCount");
            indicesMap.put("vendorRatingsCount", this.vendorRatingsCountIndex);

            this.vendorStarRatingIndex = getValidColumnIndex(path, table, "UserRealmObject", "vendorStarRating");
            indicesMap.put("vendorStarRating", this.vendorStarRatingIndex);

            this.showNotificationsListIndex = getValidColumnIndex(path, table, "UserRealmObject", "showNotificationsList");
            indicesMap.put("showNotificationsList", this.showNotificationsListIndex);

            // Must run after every put, so the map it receives holds all 74 names.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor. Every accessor goes through it, so its indices must come from
     * the same file as row.
     */
    private final UserRealmObjectColumnInfo columnInfo;
    /**
     * Lazily built list wrappers, one per list field. They stay cached for the life of this proxy,
     * so repeated getter calls return the same RealmList over the row's link view.
     */
    private RealmList<BusinessCategoryRealmObject> vendorCategoriesRealmList;
    private RealmList<OrganizationRealmObject> organizationsRealmList;
    private RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfosRealmList;
    private RealmList<VendorWebsiteRealmObject> vendorWebsitesRealmList;
    private RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksRealmList;
    private RealmList<UserSkillRealmObject> skillsRealmList;
    private RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinessesRealmList;
    private RealmList<UserTransientNotificationRealmObject> transientNotificationsRealmList;
    /**
     * The same 74 names in the same order as the columns that initTable adds. The list is
     * unmodifiable so getFieldNames cannot be used to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("identifier");
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("displayName");
        fieldNames.add("email");
        fieldNames.add("active");
        fieldNames.add("hasForcedPaymentNotifications");
        fieldNames.add("isOutgoingPaymentsEnabled");
        fieldNames.add("isIncomingPaymentsEnabled");
        fieldNames.add("password");
        fieldNames.add("phoneNumber");
        fieldNames.add("phoneNumberVerifiedAt");
        fieldNames.add("emailVerifiedAt");
        fieldNames.add("jabberId");
        fieldNames.add("jabberPassword");
        fieldNames.add("notificationDeviceId");
        fieldNames.add("about");
        fieldNames.add("hasDefaultPicture");
        fieldNames.add("hasDefaultVendorCoverPicture");
        fieldNames.add("pictureUrlString");
        fieldNames.add("grayedPictureUrlString");
        fieldNames.add("vendorCoverPictureUrlString");
        fieldNames.add("isSuperUser");
        fieldNames.add("isGuest");
        fieldNames.add("isVendor");
        fieldNames.add("isPendingVendor");
        fieldNames.add("isVendorSignUp");
        fieldNames.add("vendorRelationLabel");
        fieldNames.add("vendorRelationLabelTypeRaw");
        fieldNames.add("isAdminForAnyCommunity");
        fieldNames.add("vendorBusinessName");
        fieldNames.add("vendorBusinessTitle");
        fieldNames.add("vendorCategories");
        fieldNames.add("personalLocation");
        fieldNames.add("residenceArea");
        fieldNames.add("autoViewPendingNotificationId");
        fieldNames.add("ratedAVendor");
        fieldNames.add("unreadNotificationsCount");
        fieldNames.add("platformRaw");
        fieldNames.add("hasPendingVendors");
        fieldNames.add("defaultOrganizationId");
        fieldNames.add("organizations");
        fieldNames.add("skillsSpecialInfos");
        fieldNames.add("vendorWebsites");
        fieldNames.add("socialLinks");
        fieldNames.add("vendorBusinessEmail");
        fieldNames.add("vendorBusinessPhoneNumber");
        fieldNames.add("miniWebsiteUrl");
        fieldNames.add("schedulePageUrl");
        fieldNames.add("menuPageUrl");
        fieldNames.add("vendorProfile2Url");
        fieldNames.add("vendorProfileUrl");
        fieldNames.add("vendorReviewUrl");
        fieldNames.add("businessPickupLocation");
        fieldNames.add("businessDeliveryLocation");
        fieldNames.add("timeOffStartDate");
        fieldNames.add("timeOffEndDate");
        fieldNames.add("skills");
        fieldNames.add("vendorExternalBusinesses");
        fieldNames.add("transientNotifications");
        fieldNames.add("settings");
        fieldNames.add("offeringsCount");
        fieldNames.add("hasUnhandledReviews");
        fieldNames.add("vendorInstallRelationLabel");
        fieldNames.add("jobOfferPrivacyRaw");
        fieldNames.add("workedWithVendorsPrivacyRaw");
        fieldNames.add("pendingNotificationsRaw");
        fieldNames.add("usersWorkedWith");
        fieldNames.add("vendorsWorkedWith");
        fieldNames.add("totalEarnings");
        fieldNames.add("totalEarningsFee");
        fieldNames.add("vendorRatingsCount");
        fieldNames.add("vendorStarRating");
        fieldNames.add("showNotificationsList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    UserRealmObjectRealmProxy(ColumnInfo columnInfo) {
        // Throws ClassCastException if given column info of another class. The caller must pass
        // the info registered for UserRealmObject.
        this.columnInfo = (UserRealmObjectColumnInfo) columnInfo;
    }

    /**
     * Primary key getter. The column is NOT_NULLABLE, so on a valid row this never returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.identifierIndex);
    }

    /**
     * Changing the key of a stored row also changes what copyOrUpdate and the JSON update path
     * will find it by.
     */
    public void realmSet$identifier(String value) {
        realm.checkIfValid();
        // Unlike the other strings, identifier refuses null before the row is touched, because the
        // key column cannot hold it.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field identifier to null.");
        }
        row.setString(columnInfo.identifierIndex, value);
    }

    /**
     * Reads straight from the row on every call. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.firstNameIndex);
    }

    public void realmSet$firstName(String value) {
        realm.checkIfValid();
        // Null clears the cell through setNull, which the NULLABLE column created by initTable
        // allows.
        if (value == null) {
            row.setNull(columnInfo.firstNameIndex);
            return;
        }
        row.setString(columnInfo.firstNameIndex, value);
    }

    /**
     * Nullable string. No value is cached on the proxy; each call reads the cell again.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastNameIndex);
    }

    public void realmSet$lastName(String value) {
        realm.checkIfValid();
        // Null and the empty string stay distinct: null goes through setNull, while "" goes
        // through setString.
        if (value == null) {
            row.setNull(columnInfo.lastNameIndex);
            return;
        }
        row.setString(columnInfo.lastNameIndex, value);
    }

    /**
     * Nullable string, read from the current row each time.
     */
    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.displayNameIndex);
    }

    public void realmSet$displayName(String value) {
        realm.checkIfValid();
        // Follows the same rule as the other optional strings: null clears the cell, and anything
        // else is stored verbatim.
        if (value == null) {
            row.setNull(columnInfo.displayNameIndex);
            return;
        }
        row.setString(columnInfo.displayNameIndex, value);
    }

    /**
     * Nullable string. This layer applies no format check.
     */
    @SuppressWarnings("cast")
    public String realmGet$email() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    public void realmSet$email(String value) {
        realm.checkIfValid();
        // Stored as given, so an empty or malformed address is written unchanged.
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    /**
     * Boxed Boolean with three states: null, true and false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$active() {
        realm.checkIfValid();
        // isNull must come first because getBoolean returns a primitive and cannot report a null
        // cell.
        if (row.isNull(columnInfo.activeIndex)) {
            return null;
        }
        return (boolean) row.getBoolean(columnInfo.activeIndex);
    }

    public void realmSet$active(Boolean value) {
        realm.checkIfValid();
        // Null is stored as a null cell, which stays distinct from false.
        if (value == null) {
            row.setNull(columnInfo.activeIndex);
            return;
        }
        row.setBoolean(columnInfo.activeIndex, value);
    }

    /**
     * Boxed Boolean. A null cell reads back as null, never as false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hasForcedPaymentNotifications() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.hasForcedPaymentNotificationsIndex)) {
            return null;
        }
        return (boolean) row.getBoolean(columnInfo.hasForcedPaymentNotificationsIndex);
    }

    public void realmSet$hasForcedPaymentNotifications(Boolean value) {
        realm.checkIfValid();
        // Null is written as a null cell, so readers can tell an unset value from false.
        if (value == null) {
            row.setNull(columnInfo.hasForcedPaymentNotificationsIndex);
            return;
        }
        row.setBoolean(columnInfo.hasForcedPaymentNotificationsIndex, value);
    }

    /**
     * Primitive field on a NOT_NULLABLE column, so a plain true or false always comes back.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isOutgoingPaymentsEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isOutgoingPaymentsEnabledIndex);
    }

    /**
     * The primitive parameter means null can never reach this column through the accessor.
     */
    public void realmSet$isOutgoingPaymentsEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isOutgoingPaymentsEnabledIndex, value);
    }

    /**
     * Same shape as isOutgoingPaymentsEnabled: a non-nullable column and a primitive result.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isIncomingPaymentsEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isIncomingPaymentsEnabledIndex);
    }

    /**
     * Written directly. Primitive booleans have no null path.
     */
    public void realmSet$isIncomingPaymentsEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isIncomingPaymentsEnabledIndex, value);
    }

    /**
     * Nullable string column, returned exactly as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$password() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.passwordIndex);
    }

    public void realmSet$password(String value) {
        realm.checkIfValid();
        // Null clears the cell. Any other value is written verbatim, with no transformation in
        // this layer.
        if (value == null) {
            row.setNull(columnInfo.passwordIndex);
            return;
        }
        row.setString(columnInfo.passwordIndex, value);
    }

    /**
     * Nullable string. Number formatting is left untouched here.
     */
    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumberIndex);
    }

    public void realmSet$phoneNumber(String value) {
        realm.checkIfValid();
        // Null clears the cell. Other values are written verbatim.
        if (value == null) {
            row.setNull(columnInfo.phoneNumberIndex);
            return;
        }
        row.setString(columnInfo.phoneNumberIndex, value);
    }

    /**
     * Kept as a string column, not a date. Any parsing happens outside the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$phoneNumberVerifiedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumberVerifiedAtIndex);
    }

    public void realmSet$phoneNumberVerifiedAt(String value) {
        realm.checkIfValid();
        // Null clears the cell. Non-null text is stored without date validation.
        if (value == null) {
            row.setNull(columnInfo.phoneNumberVerifiedAtIndex);
            return;
        }
        row.setString(columnInfo.phoneNumberVerifiedAtIndex, value);
    }

    /**
     * Also a string column rather than a date type, returned exactly as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$emailVerifiedAt() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailVerifiedAtIndex);
    }

    public void realmSet$emailVerifiedAt(String value) {
        realm.checkIfValid();
        // Null clears the cell. Otherwise the text is stored unparsed.
        if (value == null) {
            row.setNull(columnInfo.emailVerifiedAtIndex);
            return;
        }
        row.setString(columnInfo.emailVerifiedAtIndex, value);
    }

    /**
     * Nullable string, read from the row on every call.
     */
    @SuppressWarnings("cast")
    public String realmGet$jabberId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.jabberIdIndex);
    }

    public void realmSet$jabberId(String value) {
        realm.checkIfValid();
        // Null clears the cell instead of storing an empty string.
        if (value == null) {
            row.setNull(columnInfo.jabberIdIndex);
            return;
        }
        row.setString(columnInfo.jabberIdIndex, value);
    }

    /**
     * Nullable string column, returned as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$jabberPassword() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.jabberPasswordIndex);
    }

    public void realmSet$jabberPassword(String value) {
        realm.checkIfValid();
        // Null clears the cell. Values are otherwise stored as given.
        if (value == null) {
            row.setNull(columnInfo.jabberPasswordIndex);
            return;
        }
        row.setString(columnInfo.jabberPasswordIndex, value);
    }

    /**
     * Nullable string read straight from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$notificationDeviceId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.notificationDeviceIdIndex);
    }

    public void realmSet$notificationDeviceId(String value) {
        realm.checkIfValid();
        // Null clears the cell instead of storing an empty string.
        if (value == null) {
            row.setNull(columnInfo.notificationDeviceIdIndex);
            return;
        }
        row.setString(columnInfo.notificationDeviceIdIndex, value);
    }

    /**
     * Nullable string. No length limit is applied here.
     */
    @SuppressWarnings("cast")
    public String realmGet$about() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.aboutIndex);
    }

    public void realmSet$about(String value) {
        realm.checkIfValid();
        // Null clears the cell. Long text is written as is.
        if (value == null) {
            row.setNull(columnInfo.aboutIndex);
            return;
        }
        row.setString(columnInfo.aboutIndex, value);
    }

    /**
     * Primitive boolean on a non-nullable column, so a valid row always yields true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasDefaultPicture() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.hasDefaultPictureIndex);
    }

    /**
     * Written directly. A primitive field cannot be cleared to null.
     */
    public void realmSet$hasDefaultPicture(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hasDefaultPictureIndex, value);
    }

    /**
     * Primitive boolean on a non-nullable column, so the result is always true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasDefaultVendorCoverPicture() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.hasDefaultVendorCoverPictureIndex);
    }

    /**
     * Written directly, with no null path.
     */
    public void realmSet$hasDefaultVendorCoverPicture(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hasDefaultVendorCoverPictureIndex, value);
    }

    /**
     * The URL is kept as a plain nullable string; it is not parsed or checked.
     */
    @SuppressWarnings("cast")
    public String realmGet$pictureUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pictureUrlStringIndex);
    }

    public void realmSet$pictureUrlString(String value) {
        realm.checkIfValid();
        // Null clears the cell. Any text, valid URL or not, is stored.
        if (value == null) {
            row.setNull(columnInfo.pictureUrlStringIndex);
            return;
        }
        row.setString(columnInfo.pictureUrlStringIndex, value);
    }

    /**
     * Nullable string that is independent of pictureUrlString; nothing here keeps the two in step.
     */
    @SuppressWarnings("cast")
    public String realmGet$grayedPictureUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.grayedPictureUrlStringIndex);
    }

    public void realmSet$grayedPictureUrlString(String value) {
        realm.checkIfValid();
        // Null clears the cell. Other values are written verbatim.
        if (value == null) {
            row.setNull(columnInfo.grayedPictureUrlStringIndex);
            return;
        }
        row.setString(columnInfo.grayedPictureUrlStringIndex, value);
    }

    /**
     * Nullable string column, read fresh on each call.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorCoverPictureUrlString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorCoverPictureUrlStringIndex);
    }

    public void realmSet$vendorCoverPictureUrlString(String value) {
        realm.checkIfValid();
        // Null clears the cell. Otherwise the value is stored verbatim.
        if (value == null) {
            row.setNull(columnInfo.vendorCoverPictureUrlStringIndex);
            return;
        }
        row.setString(columnInfo.vendorCoverPictureUrlStringIndex, value);
    }

    /**
     * Primitive boolean whose column rejects null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isSuperUser() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isSuperUserIndex);
    }

    /**
     * Written directly, with no null path.
     */
    public void realmSet$isSuperUser(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isSuperUserIndex, value);
    }

    /**
     * Primitive boolean, so a valid row always holds true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isGuest() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isGuestIndex);
    }

    /**
     * Written directly. Primitive fields cannot be cleared.
     */
    public void realmSet$isGuest(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isGuestIndex, value);
    }

    /**
     * Primitive boolean that is independent of isPendingVendor and isVendorSignUp. No combination
     * of the three is enforced here.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isVendor() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isVendorIndex);
    }

    /**
     * Written directly, without checking the related vendor flags.
     */
    public void realmSet$isVendor(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isVendorIndex, value);
    }

    /**
     * Primitive boolean on a non-nullable column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isPendingVendor() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isPendingVendorIndex);
    }

    /**
     * Written directly, with no null path.
     */
    public void realmSet$isPendingVendor(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isPendingVendorIndex, value);
    }

    /**
     * Primitive boolean, so a valid row always yields true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isVendorSignUp() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isVendorSignUpIndex);
    }

    /**
     * Written directly. The other vendor flags are left as they are.
     */
    public void realmSet$isVendorSignUp(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isVendorSignUpIndex, value);
    }

    /**
     * Nullable string, read fresh from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorRelationLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorRelationLabelIndex);
    }

    public void realmSet$vendorRelationLabel(String value) {
        realm.checkIfValid();
        // Null clears the cell. Other text is stored verbatim.
        if (value == null) {
            row.setNull(columnInfo.vendorRelationLabelIndex);
            return;
        }
        row.setString(columnInfo.vendorRelationLabelIndex, value);
    }

    /**
     * Raw string form of a type value. The proxy does not convert it to an enum, so any text read
     * here is returned unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorRelationLabelTypeRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorRelationLabelTypeRawIndex);
    }

    public void realmSet$vendorRelationLabelTypeRaw(String value) {
        realm.checkIfValid();
        // Null clears the cell. Text that no type value matches is still stored.
        if (value == null) {
            row.setNull(columnInfo.vendorRelationLabelTypeRawIndex);
            return;
        }
        row.setString(columnInfo.vendorRelationLabelTypeRawIndex, value);
    }

    /**
     * Primitive boolean on a non-nullable column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isAdminForAnyCommunity() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isAdminForAnyCommunityIndex);
    }

    /**
     * Written directly, with no null path.
     */
    public void realmSet$isAdminForAnyCommunity(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isAdminForAnyCommunityIndex, value);
    }

    /**
     * Nullable string read from the row on every call.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorBusinessName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorBusinessNameIndex);
    }

    public void realmSet$vendorBusinessName(String value) {
        realm.checkIfValid();
        // Null clears the cell. Otherwise the value is stored as given.
        if (value == null) {
            row.setNull(columnInfo.vendorBusinessNameIndex);
            return;
        }
        row.setString(columnInfo.vendorBusinessNameIndex, value);
    }

    /**
     * Nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorBusinessTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorBusinessTitleIndex);
    }

    public void realmSet$vendorBusinessTitle(String value) {
        realm.checkIfValid();
        // Null clears the cell instead of writing an empty string.
        if (value == null) {
            row.setNull(columnInfo.vendorBusinessTitleIndex);
            return;
        }
        row.setString(columnInfo.vendorBusinessTitleIndex, value);
    }

    /**
     * The first call wraps the row's link view and caches it. Later calls return the same
     * RealmList, so edits made through it write straight into the row's links.
     */
    public RealmList<BusinessCategoryRealmObject> realmGet$vendorCategories() {
        realm.checkIfValid();
        if (vendorCategoriesRealmList != null) {
            return vendorCategoriesRealmList;
        } else {
            // The link view belongs to this row and column. The RealmList built on it reads
            // elements from the linked table on demand.
            LinkView linkView = row.getLinkList(columnInfo.vendorCategoriesIndex);
            vendorCategoriesRealmList = new RealmList<BusinessCategoryRealmObject>(BusinessCategoryRealmObject.class, linkView, realm);
            return vendorCategoriesRealmList;
        }
    }

    /**
     * Replaces the whole list. The links are not merged with what was there before.
     */
    public void realmSet$vendorCategories(RealmList<BusinessCategoryRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.vendorCategoriesIndex);
        // The old links are cleared before anything is checked, so a null value ends with an empty
        // list, not an untouched one.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Elements are checked and linked one at a time. A throw on the third element leaves
            // the first two already linked.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared by reference, so an object from another Realm instance is rejected even
            // when that instance opened the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the row index is stored; the list holds links to existing rows, not copies of
            // them.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Returns null for an empty link. Otherwise the target is resolved through realm.get on every
     * call and is not cached on the proxy.
     */
    public LocationRealmObject realmGet$personalLocation() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.personalLocationIndex)) {
            return null;
        }
        return realm.get(LocationRealmObject.class, row.getLink(columnInfo.personalLocationIndex));
    }

    public void realmSet$personalLocation(LocationRealmObject value) {
        realm.checkIfValid();
        // Null removes the link through nullifyLink.
        if (value == null) {
            row.nullifyLink(columnInfo.personalLocationIndex);
            return;
        }
        // Only a managed, valid object can be linked. An unmanaged LocationRealmObject has to be
        // copied into this Realm first.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // A reference comparison: the target must belong to this exact Realm instance.
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores the target's row index.
        row.setLink(columnInfo.personalLocationIndex, value.row.getIndex());
    }

    /**
     * Links into the same Location table as personalLocation, so both fields may point at one row.
     */
    public LocationRealmObject realmGet$residenceArea() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.residenceAreaIndex)) {
            return null;
        }
        return realm.get(LocationRealmObject.class, row.getLink(columnInfo.residenceAreaIndex));
    }

    /**
     * Same rules as realmSet$personalLocation: null unlinks, and any other value must be a valid
     * object managed by this Realm instance.
     */
    public void realmSet$residenceArea(LocationRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.residenceAreaIndex);
            return;
        }
        // An invalid or unmanaged object throws before the link is changed.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.residenceAreaIndex, value.row.getIndex());
    }

    /**
     * Nullable string that is stored as text, not as a link to a notification row.
     */
    @SuppressWarnings("cast")
    public String realmGet$autoViewPendingNotificationId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.autoViewPendingNotificationIdIndex);
    }

    public void realmSet$autoViewPendingNotificationId(String value) {
        realm.checkIfValid();
        // Null clears the cell. Nothing checks that the id refers to an existing row.
        if (value == null) {
            row.setNull(columnInfo.autoViewPendingNotificationIdIndex);
            return;
        }
        row.setString(columnInfo.autoViewPendingNotificationIdIndex, value);
    }

    /**
     * Boxed Boolean with three states; null means the cell holds no value.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$ratedAVendor() {
        realm.checkIfValid();
        // isNull must come first because getBoolean cannot report a null cell.
        if (row.isNull(columnInfo.ratedAVendorIndex)) {
            return null;
        }
        return (boolean) row.getBoolean(columnInfo.ratedAVendorIndex);
    }

    public void realmSet$ratedAVendor(Boolean value) {
        realm.checkIfValid();
        // Null is written as a null cell, which stays distinct from false.
        if (value == null) {
            row.setNull(columnInfo.ratedAVendorIndex);
            return;
        }
        row.setBoolean(columnInfo.ratedAVendorIndex, value);
    }

    /**
     * Boxed Integer on a nullable column. A null cell reads back as null, never as 0.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$unreadNotificationsCount() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.unreadNotificationsCountIndex)) {
            return null;
        }
        // The cell holds a 64-bit value that is narrowed to int, so a stored 2147483648 would read
        // back as -2147483648.
        return (int) row.getLong(columnInfo.unreadNotificationsCountIndex);
    }

    /**
     * Null clears the cell. Any other value is widened to long when written.
     */
    public void realmSet$unreadNotificationsCount(Integer value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unreadNotificationsCountIndex);
            return;
        }
        // Integer unboxes and widens to long here; the null check above keeps null from reaching
        // this line.
        row.setLong(columnInfo.unreadNotificationsCountIndex, value);
    }

    /**
     * Raw string with no enum conversion in the proxy, returned as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$platformRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.platformRawIndex);
    }

    public void realmSet$platformRaw(String value) {
        realm.checkIfValid();
        // Null clears the cell. Unknown text is stored unchanged.
        if (value == null) {
            row.setNull(columnInfo.platformRawIndex);
            return;
        }
        row.setString(columnInfo.platformRawIndex, value);
    }

    /**
     * Primitive boolean on a non-nullable column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasPendingVendors() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.hasPendingVendorsIndex);
    }

    /**
     * Written directly, with no null path.
     */
    public void realmSet$hasPendingVendors(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hasPendingVendorsIndex, value);
    }

    /**
     * Plain string, not a link. Nothing checks it against the organizations list.
     */
    @SuppressWarnings("cast")
    public String realmGet$defaultOrganizationId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultOrganizationIdIndex);
    }

    public void realmSet$defaultOrganizationId(String value) {
        realm.checkIfValid();
        // Null clears the cell. An id missing from organizations is still stored.
        if (value == null) {
            row.setNull(columnInfo.defaultOrganizationIdIndex);
            return;
        }
        row.setString(columnInfo.defaultOrganizationIdIndex, value);
    }

    /**
     * Built once per proxy and cached, so every call shares one RealmList over the row's
     * organization links.
     */
    public RealmList<OrganizationRealmObject> realmGet$organizations() {
        realm.checkIfValid();
        if (organizationsRealmList != null) {
            return organizationsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.organizationsIndex);
            organizationsRealmList = new RealmList<OrganizationRealmObject>(OrganizationRealmObject.class, linkView, realm);
            return organizationsRealmList;
        }
    }

    /**
     * Replaces the list; the new links are not merged with the old ones.
     */
    public void realmSet$organizations(RealmList<OrganizationRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.organizationsIndex);
        // Cleared before validation, so null or a failing element leaves the list empty or only
        // partly filled.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // An element from another Realm instance is rejected, even one opened on the same
            // file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Cached wrapper over the row's link view. The same RealmList comes back on every call.
     */
    public RealmList<SkillPerUserInfoRealmObject> realmGet$skillsSpecialInfos() {
        realm.checkIfValid();
        if (skillsSpecialInfosRealmList != null) {
            return skillsSpecialInfosRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.skillsSpecialInfosIndex);
            skillsSpecialInfosRealmList = new RealmList<SkillPerUserInfoRealmObject>(SkillPerUserInfoRealmObject.class, linkView, realm);
            return skillsSpecialInfosRealmList;
        }
    }

    /**
     * Clears the old links first. Null leaves the list empty.
     */
    public void realmSet$skillsSpecialInfos(RealmList<SkillPerUserInfoRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.skillsSpecialInfosIndex);
        // Cleared before the elements are checked, so a throw part-way keeps only the elements
        // linked so far.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element must be a valid managed object of this Realm; unmanaged objects need
            // copying in first.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Cached wrapper. Edits through the returned list write straight into this row's links.
     */
    public RealmList<VendorWebsiteRealmObject> realmGet$vendorWebsites() {
        realm.checkIfValid();
        if (vendorWebsitesRealmList != null) {
            return vendorWebsitesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.vendorWebsitesIndex);
            vendorWebsitesRealmList = new RealmList<VendorWebsiteRealmObject>(VendorWebsiteRealmObject.class, linkView, realm);
            return vendorWebsitesRealmList;
        }
    }

    /**
     * Replaces the whole list. Null means the list ends up empty.
     */
    public void realmSet$vendorWebsites(RealmList<VendorWebsiteRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.vendorWebsitesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Validated element by element. Earlier elements stay linked if a later one fails.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Cached wrapper over the social link list, shared by every call on this proxy.
     */
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> realmGet$socialLinks() {
        realm.checkIfValid();
        if (socialLinksRealmList != null) {
            return socialLinksRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.socialLinksIndex);
            socialLinksRealmList = new RealmList<CallAssistantWebsiteSocialLinkRealmObject>(CallAssistantWebsiteSocialLinkRealmObject.class, linkView, realm);
            return socialLinksRealmList;
        }
    }

    /**
     * Replaces the whole list. Null leaves it empty.
     */
    public void realmSet$socialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.socialLinksIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // An invalid element throws after the preceding ones were already added.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Nullable string, read from the row each time.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorBusinessEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorBusinessEmailIndex);
    }

    public void realmSet$vendorBusinessEmail(String value) {
        realm.checkIfValid();
        // Null clears the cell. Other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.vendorBusinessEmailIndex);
            return;
        }
        row.setString(columnInfo.vendorBusinessEmailIndex, value);
    }

    /**
     * Nullable string. Formatting is not checked here.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorBusinessPhoneNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorBusinessPhoneNumberIndex);
    }

    public void realmSet$vendorBusinessPhoneNumber(String value) {
        realm.checkIfValid();
        // Null clears the cell. Otherwise the value is written verbatim.
        if (value == null) {
            row.setNull(columnInfo.vendorBusinessPhoneNumberIndex);
            return;
        }
        row.setString(columnInfo.vendorBusinessPhoneNumberIndex, value);
    }

    /**
     * The URL is kept as a nullable string and is not parsed here.
     */
    @SuppressWarnings("cast")
    public String realmGet$miniWebsiteUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.miniWebsiteUrlIndex);
    }

    public void realmSet$miniWebsiteUrl(String value) {
        realm.checkIfValid();
        // Null clears the cell. Any text is stored.
        if (value == null) {
            row.setNull(columnInfo.miniWebsiteUrlIndex);
            return;
        }
        row.setString(columnInfo.miniWebsiteUrlIndex, value);
    }

    /**
     * Nullable string holding a URL as plain text.
     */
    @SuppressWarnings("cast")
    public String realmGet$schedulePageUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.schedulePageUrlIndex);
    }

    public void realmSet$schedulePageUrl(String value) {
        realm.checkIfValid();
        // Null clears the cell.
        if (value == null) {
            row.setNull(columnInfo.schedulePageUrlIndex);
            return;
        }
        row.setString(columnInfo.schedulePageUrlIndex, value);
    }

    /**
     * Nullable string holding a URL as plain text.
     */
    @SuppressWarnings("cast")
    public String realmGet$menuPageUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.menuPageUrlIndex);
    }

    public void realmSet$menuPageUrl(String value) {
        realm.checkIfValid();
        // Null clears the cell. Otherwise the value is stored verbatim.
        if (value == null) {
            row.setNull(columnInfo.menuPageUrlIndex);
            return;
        }
        row.setString(columnInfo.menuPageUrlIndex, value);
    }

    /**
     * Nullable string that is separate from vendorProfileUrl; nothing keeps the two in step.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorProfile2Url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorProfile2UrlIndex);
    }

    public void realmSet$vendorProfile2Url(String value) {
        realm.checkIfValid();
        // Null clears the cell.
        if (value == null) {
            row.setNull(columnInfo.vendorProfile2UrlIndex);
            return;
        }
        row.setString(columnInfo.vendorProfile2UrlIndex, value);
    }

    /**
     * Nullable string, read fresh on each call.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorProfileUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorProfileUrlIndex);
    }

    public void realmSet$vendorProfileUrl(String value) {
        realm.checkIfValid();
        // Null clears the cell. Other text is stored as given.
        if (value == null) {
            row.setNull(columnInfo.vendorProfileUrlIndex);
            return;
        }
        row.setString(columnInfo.vendorProfileUrlIndex, value);
    }

    /**
     * Nullable string holding a URL as plain text.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorReviewUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorReviewUrlIndex);
    }

    public void realmSet$vendorReviewUrl(String value) {
        realm.checkIfValid();
        // Null clears the cell.
        if (value == null) {
            row.setNull(columnInfo.vendorReviewUrlIndex);
            return;
        }
        row.setString(columnInfo.vendorReviewUrlIndex, value);
    }

    /**
     * Resolved through realm.get on every call. A null link returns null.
     */
    public LocationRealmObject realmGet$businessPickupLocation() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.businessPickupLocationIndex)) {
            return null;
        }
        return realm.get(LocationRealmObject.class, row.getLink(columnInfo.businessPickupLocationIndex));
    }

    /**
     * Null unlinks. The target must be a valid object managed by this Realm instance.
     */
    public void realmSet$businessPickupLocation(LocationRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.businessPickupLocationIndex);
            return;
        }
        // An unmanaged or deleted object throws before the link changes.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.businessPickupLocationIndex, value.row.getIndex());
    }

    /**
     * Links into the same Location table as businessPickupLocation, so both may point at one row.
     */
    public LocationRealmObject realmGet$businessDeliveryLocation() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.businessDeliveryLocationIndex)) {
            return null;
        }
        return realm.get(LocationRealmObject.class, row.getLink(columnInfo.businessDeliveryLocationIndex));
    }

    /**
     * Null unlinks. Any other value must be managed by this same Realm instance.
     */
    public void realmSet$businessDeliveryLocation(LocationRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.businessDeliveryLocationIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.businessDeliveryLocationIndex, value.row.getIndex());
    }

    /**
     * Kept as a string, not a date type. No parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$timeOffStartDate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.timeOffStartDateIndex);
    }

    public void realmSet$timeOffStartDate(String value) {
        realm.checkIfValid();
        // Null clears the cell. The text is not checked as a date.
        if (value == null) {
            row.setNull(columnInfo.timeOffStartDateIndex);
            return;
        }
        row.setString(columnInfo.timeOffStartDateIndex, value);
    }

    /**
     * Kept as a string. Nothing here orders it after timeOffStartDate.
     */
    @SuppressWarnings("cast")
    public String realmGet$timeOffEndDate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.timeOffEndDateIndex);
    }

    public void realmSet$timeOffEndDate(String value) {
        realm.checkIfValid();
        // Null clears the cell. No check is made against the start date.
        if (value == null) {
            row.setNull(columnInfo.timeOffEndDateIndex);
            return;
        }
        row.setString(columnInfo.timeOffEndDateIndex, value);
    }

    /**
     * Cached wrapper over the row's skill links, shared by every call.
     */
    public RealmList<UserSkillRealmObject> realmGet$skills() {
        realm.checkIfValid();
        if (skillsRealmList != null) {
            return skillsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.skillsIndex);
            skillsRealmList = new RealmList<UserSkillRealmObject>(UserSkillRealmObject.class, linkView, realm);
            return skillsRealmList;
        }
    }

    /**
     * Replaces the whole list. Null leaves it empty.
     */
    public void realmSet$skills(RealmList<UserSkillRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.skillsIndex);
        // The old links are dropped before validation starts.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Cached wrapper. Edits through it change this row's links directly.
     */
    public RealmList<VendorExternalBusinessRealmObject> realmGet$vendorExternalBusinesses() {
        realm.checkIfValid();
        if (vendorExternalBusinessesRealmList != null) {
            return vendorExternalBusinessesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.vendorExternalBusinessesIndex);
            vendorExternalBusinessesRealmList = new RealmList<VendorExternalBusinessRealmObject>(VendorExternalBusinessRealmObject.class, linkView, realm);
            return vendorExternalBusinessesRealmList;
        }
    }

    /**
     * Replaces the whole list. Null leaves it empty.
     */
    public void realmSet$vendorExternalBusinesses(RealmList<VendorExternalBusinessRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.vendorExternalBusinessesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Validated one element at a time. Earlier elements stay linked if a later one fails.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Cached wrapper over the notification links, shared by every call on this proxy.
     */
    public RealmList<UserTransientNotificationRealmObject> realmGet$transientNotifications() {
        realm.checkIfValid();
        if (transientNotificationsRealmList != null) {
            return transientNotificationsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.transientNotificationsIndex);
            transientNotificationsRealmList = new RealmList<UserTransientNotificationRealmObject>(UserTransientNotificationRealmObject.class, linkView, realm);
            return transientNotificationsRealmList;
        }
    }

    /**
     * Replaces the whole list. Null leaves it empty.
     */
    public void realmSet$transientNotifications(RealmList<UserTransientNotificationRealmObject> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.transientNotificationsIndex);
        // Cleared first, so a failing element leaves only the elements linked before it.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Single link resolved through realm.get on every call. A null link returns null.
     */
    public UserSettingsRealmObject realmGet$settings() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.settingsIndex)) {
            return null;
        }
        return realm.get(UserSettingsRealmObject.class, row.getLink(columnInfo.settingsIndex));
    }

    /**
     * Null unlinks. Any other value must be valid and belong to this Realm instance.
     */
    public void realmSet$settings(UserSettingsRealmObject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.settingsIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // A reference comparison, so an object from another instance of the same file is refused.
        if (value.realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.settingsIndex, value.row.getIndex());
    }

    /**
     * Boxed Integer on a nullable column, so null and 0 stay distinct.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$offeringsCount() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.offeringsCountIndex)) {
            return null;
        }
        // The stored long is narrowed to int. Values beyond the int range wrap around.
        return (int) row.getLong(columnInfo.offeringsCountIndex);
    }

    /**
     * Null clears the cell. Any other value is written as a long.
     */
    public void realmSet$offeringsCount(Integer value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.offeringsCountIndex);
            return;
        }
        row.setLong(columnInfo.offeringsCountIndex, value);
    }

    /**
     * Primitive boolean on a non-nullable column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasUnhandledReviews() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.hasUnhandledReviewsIndex);
    }

    /**
     * Written directly, with no null path.
     */
    public void realmSet$hasUnhandledReviews(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hasUnhandledReviewsIndex, value);
    }

    /**
     * Nullable string, returned as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$vendorInstallRelationLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vendorInstallRelationLabelIndex);
    }

    public void realmSet$vendorInstallRelationLabel(String value) {
        realm.checkIfValid();
        // Null clears the cell.
        if (value == null) {
            row.setNull(columnInfo.vendorInstallRelationLabelIndex);
            return;
        }
        row.setString(columnInfo.vendorInstallRelationLabelIndex, value);
    }

    /**
     * Raw string with no enum conversion in the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$jobOfferPrivacyRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.jobOfferPrivacyRawIndex);
    }

    public void realmSet$jobOfferPrivacyRaw(String value) {
        realm.checkIfValid();
        // Null clears the cell. Unknown text is stored unchanged.
        if (value == null) {
            row.setNull(columnInfo.jobOfferPrivacyRawIndex);
            return;
        }
        row.setString(columnInfo.jobOfferPrivacyRawIndex, value);
    }

    /**
     * Raw string, returned exactly as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$workedWithVendorsPrivacyRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.workedWithVendorsPrivacyRawIndex);
    }

    public void realmSet$workedWithVendorsPrivacyRaw(String value) {
        realm.checkIfValid();
        // Null clears the cell. Unknown text is stored unchanged.
        if (value == null) {
            row.setNull(columnInfo.workedWithVendorsPrivacyRawIndex);
            return;
        }
        row.setString(columnInfo.workedWithVendorsPrivacyRawIndex, value);
    }

    /**
     * Raw string. Whatever structure it carries is not parsed here.
     */
    @SuppressWarnings("cast")
    public String realmGet$pendingNotificationsRaw() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pendingNotificationsRawIndex);
    }

    public void realmSet$pendingNotificationsRaw(String value) {
        realm.checkIfValid();
        // Null clears the cell. Other text is stored verbatim.
        if (value == null) {
            row.setNull(columnInfo.pendingNotificationsRawIndex);
            return;
        }
        row.setString(columnInfo.pendingNotificationsRawIndex, value);
    }

    /**
     * Boxed Integer. Null means the cell holds no value.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$usersWorkedWith() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.usersWorkedWithIndex)) {
            return null;
        }
        // Narrowed from a long, so values beyond the int range wrap around.
        return (int) row.getLong(columnInfo.usersWorkedWithIndex);
    }

    /**
     * Null clears the cell. Any other value is widened to long.
     */
    public void realmSet$usersWorkedWith(Integer value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.usersWorkedWithIndex);
            return;
        }
        row.setLong(columnInfo.usersWorkedWithIndex, value);
    }

    /**
     * Boxed Integer on a nullable column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$vendorsWorkedWith() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.vendorsWorkedWithIndex)) {
            return null;
        }
        // Narrowed from a long, as with the other counters.
        return (int) row.getLong(columnInfo.vendorsWorkedWithIndex);
    }

    /**
     * Null clears the cell.
     */
    public void realmSet$vendorsWorkedWith(Integer value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vendorsWorkedWithIndex);
            return;
        }
        row.setLong(columnInfo.vendorsWorkedWithIndex, value);
    }

    /**
     * Boxed Float on a nullable column. A null cell reads back as null, never as 0.
     */
    @SuppressWarnings("cast")
    public Float realmGet$totalEarnings() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.totalEarningsIndex)) {
            return null;
        }
        // Single precision. A total written from JSON as 0.1 reads back as roughly 0.10000000149.
        return (float) row.getFloat(columnInfo.totalEarningsIndex);
    }

    /**
     * Null clears the cell. Any other value is stored as a 32-bit float.
     */
    public void realmSet$totalEarnings(Float value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.totalEarningsIndex);
            return;
        }
        row.setFloat(columnInfo.totalEarningsIndex, value);
    }

    /**
     * Boxed Float, single precision. Null stays distinct from 0.
     */
    @SuppressWarnings("cast")
    public Float realmGet$totalEarningsFee() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.totalEarningsFeeIndex)) {
            return null;
        }
        return (float) row.getFloat(columnInfo.totalEarningsFeeIndex);
    }

    /**
     * Null clears the cell. Otherwise the value is stored as a float.
     */
    public void realmSet$totalEarningsFee(Float value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.totalEarningsFeeIndex);
            return;
        }
        row.setFloat(columnInfo.totalEarningsFeeIndex, value);
    }

    /**
     * Boxed Integer whose long storage is narrowed on read.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$vendorRatingsCount() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.vendorRatingsCountIndex)) {
            return null;
        }
        return (int) row.getLong(columnInfo.vendorRatingsCountIndex);
    }

    /**
     * Null clears the cell.
     */
    public void realmSet$vendorRatingsCount(Integer value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vendorRatingsCountIndex);
            return;
        }
        row.setLong(columnInfo.vendorRatingsCountIndex, value);
    }

    /**
     * Boxed Float. No range is enforced here, so any float can be stored.
     */
    @SuppressWarnings("cast")
    public Float realmGet$vendorStarRating() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.vendorStarRatingIndex)) {
            return null;
        }
        return (float) row.getFloat(columnInfo.vendorStarRatingIndex);
    }

    /**
     * Null clears the cell. Values are not clamped to a rating scale.
     */
    public void realmSet$vendorStarRating(Float value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vendorStarRatingIndex);
            return;
        }
        row.setFloat(columnInfo.vendorStarRatingIndex, value);
    }

    /**
     * Boxed Boolean with three states. Null stays distinct from false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$showNotificationsList() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.showNotificationsListIndex)) {
            return null;
        }
        return (boolean) row.getBoolean(columnInfo.showNotificationsListIndex);
    }

    /**
     * Null is written as a null cell, not as false.
     */
    public void realmSet$showNotificationsList(Boolean value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.showNotificationsListIndex);
            return;
        }
        row.setBoolean(columnInfo.showNotificationsListIndex, value);
    }

    /**
     * Creates the table only when it is absent. An existing table is returned unchanged, and
     * validateTable decides whether it fits.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserRealmObject")) {
            Table table = transaction.getTable("class_UserRealmObject");
            // Column order here must match FIELD_NAMES. identifier is the only string created
            // NOT_NULLABLE because it becomes the primary key.
            table.addColumn(RealmFieldType.STRING, "identifier", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "firstName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "lastName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "displayName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "email", Table.NULLABLE);
            // Boxed Boolean fields get NULLABLE columns, and primitive boolean fields below get
            // NOT_NULLABLE ones. validateTable checks the same split.
            table.addColumn(RealmFieldType.BOOLEAN, "active", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "hasForcedPaymentNotifications", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isOutgoingPaymentsEnabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isIncomingPaymentsEnabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "password", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "phoneNumber", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "phoneNumberVerifiedAt", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "emailVerifiedAt", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "jabberId", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "jabberPassword", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "notificationDeviceId", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "about", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "hasDefaultPicture", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "hasDefaultVendorCoverPicture", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "pictureUrlString", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "grayedPictureUrlString", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorCoverPictureUrlString", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isSuperUser", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isGuest", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isVendor", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isPendingVendor", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isVendorSignUp", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorRelationLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorRelationLabelTypeRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isAdminForAnyCommunity", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorBusinessName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorBusinessTitle", Table.NULLABLE);
            // A link column needs its target table to exist, so the linked class is created first
            // when it is missing.
            if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
                BusinessCategoryRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "vendorCategories", transaction.getTable("class_BusinessCategoryRealmObject"));
            if (!transaction.hasTable("class_LocationRealmObject")) {
                LocationRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "personalLocation", transaction.getTable("class_LocationRealmObject"));
            // This check finds the table that the personalLocation step already ensured, so
            // nothing is created twice.
            if (!transaction.hasTable("class_LocationRealmObject")) {
                LocationRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "residenceArea", transaction.getTable("class_LocationRealmObject"));
            table.addColumn(RealmFieldType.STRING, "autoViewPendingNotificationId", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "ratedAVendor", Table.NULLABLE);
            // Integer fields get 64-bit INTEGER columns; the accessors narrow them back to int.
            table.addColumn(RealmFieldType.INTEGER, "unreadNotificationsCount", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "platformRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "hasPendingVendors", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultOrganizationId", Table.NULLABLE);
            // Each list column needs its target table first. The linked proxy's initTable builds
            // that table when it is missing.
            if (!transaction.hasTable("class_OrganizationRealmObject")) {
                OrganizationRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "organizations", transaction.getTable("class_OrganizationRealmObject"));
            if (!transaction.hasTable("class_SkillPerUserInfoRealmObject")) {
                SkillPerUserInfoRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "skillsSpecialInfos", transaction.getTable("class_SkillPerUserInfoRealmObject"));
            if (!transaction.hasTable("class_VendorWebsiteRealmObject")) {
                VendorWebsiteRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "vendorWebsites", transaction.getTable("class_VendorWebsiteRealmObject"));
            if (!transaction.hasTable("class_CallAssistantWebsiteSocialLinkRealmObject")) {
                CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "socialLinks", transaction.getTable("class_CallAssistantWebsiteSocialLinkRealmObject"));
            table.addColumn(RealmFieldType.STRING, "vendorBusinessEmail", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorBusinessPhoneNumber", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "miniWebsiteUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "schedulePageUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "menuPageUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorProfile2Url", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorProfileUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorReviewUrl", Table.NULLABLE);
            // Location again. After the first check this one only confirms the table is there.
            if (!transaction.hasTable("class_LocationRealmObject")) {
                LocationRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "businessPickupLocation", transaction.getTable("class_LocationRealmObject"));
            if (!transaction.hasTable("class_LocationRealmObject")) {
                LocationRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "businessDeliveryLocation", transaction.getTable("class_LocationRealmObject"));
            table.addColumn(RealmFieldType.STRING, "timeOffStartDate", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "timeOffEndDate", Table.NULLABLE);
            if (!transaction.hasTable("class_UserSkillRealmObject")) {
                UserSkillRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "skills", transaction.getTable("class_UserSkillRealmObject"));
            if (!transaction.hasTable("class_VendorExternalBusinessRealmObject")) {
                VendorExternalBusinessRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "vendorExternalBusinesses", transaction.getTable("class_VendorExternalBusinessRealmObject"));
            if (!transaction.hasTable("class_UserTransientNotificationRealmObject")) {
                UserTransientNotificationRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "transientNotifications", transaction.getTable("class_UserTransientNotificationRealmObject"));
            // The settings target table is created before its link column, as with the other
            // links.
            if (!transaction.hasTable("class_UserSettingsRealmObject")) {
                UserSettingsRealmObjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "settings", transaction.getTable("class_UserSettingsRealmObject"));
            table.addColumn(RealmFieldType.INTEGER, "offeringsCount", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "hasUnhandledReviews", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vendorInstallRelationLabel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "jobOfferPrivacyRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "workedWithVendorsPrivacyRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "pendingNotificationsRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "usersWorkedWith", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "vendorsWorkedWith", Table.NULLABLE);
            // Float fields get FLOAT columns, so values are kept in single precision.
            table.addColumn(RealmFieldType.FLOAT, "totalEarnings", Table.NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "totalEarningsFee", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "vendorRatingsCount", Table.NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "vendorStarRating", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "showNotificationsList", Table.NULLABLE);
            // The index is added before the key is set. validateTable later requires both on
            // identifier.
            table.addSearchIndex(table.getColumnIndex("identifier"));
            // identifier becomes the key that copyOrUpdate and the JSON update path search with
            // findFirstString.
            table.setPrimaryKey("identifier");
            return table;
        }
        return transaction.getTable("class_UserRealmObject");
    }

    public static UserRealmObjectColumnInfo validateTable(ImplicitTransaction transaction) {
        // Each check throws RealmMigrationNeededException at the first mismatch. The ones after it
        // are not reached.
        if (!transaction.hasTable("class_UserRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserRealmObject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserRealmObject");
        // Requires an exact count: a file with one extra column fails here even when all 74
        // expected columns are present.
        if (table.getColumnCount() != 74) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 74 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Names are mapped to types so the checks below do not depend on column order. The loop
        // bound equals the required count.
        for (long i = 0; i < 74; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, which use its indices for the nullability and link
        // tests.
        final UserRealmObjectColumnInfo columnInfo = new UserRealmObjectColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'identifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("identifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'identifier' in existing Realm file.");
        }
        // identifier must be NOT_NULLABLE, the opposite of the other strings, because it is the
        // primary key.
        if (table.isColumnNullable(columnInfo.identifierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'identifier' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'identifier' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must sit on identifier, the column that copyOrUpdate and the JSON update
        // path search.
        if (table.getPrimaryKey() != table.getColumnIndex("identifier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'identifier' in existing Realm file. Add @PrimaryKey.");
        }
        // A search index on identifier is also required, matching the one initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("identifier"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'identifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here on each field is checked in three steps: it must exist, have the right type,
        // and allow null or not.
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        // firstName must accept null, since realmSet$firstName writes null for a null value.
        if (!table.isColumnNullable(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        }
        // lastName must accept null for the same reason as firstName.
        if (!table.isColumnNullable(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastName' is required. Either set @Required to field 'lastName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("displayName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'displayName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'displayName' in existing Realm file.");
        }
        // The column must allow null because the setter writes null.
        if (!table.isColumnNullable(columnInfo.displayNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'displayName' is required. Either set @Required to field 'displayName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        // email must be nullable; its setter writes null for a null value.
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("active")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boxed Boolean fields must be BOOLEAN columns.
        if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'active' in existing Realm file.");
        }
        // active must accept null so the boxed getter can return null.
        if (!table.isColumnNullable(columnInfo.activeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'active' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'active' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hasForcedPaymentNotifications")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasForcedPaymentNotifications' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasForcedPaymentNotifications") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'hasForcedPaymentNotifications' in existing Realm file.");
        }
        // Nullable is required because null and false are kept apart.
        if (!table.isColumnNullable(columnInfo.hasForcedPaymentNotificationsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasForcedPaymentNotifications' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'hasForcedPaymentNotifications' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isOutgoingPaymentsEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isOutgoingPaymentsEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isOutgoingPaymentsEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isOutgoingPaymentsEnabled' in existing Realm file.");
        }
        // Primitive boolean columns must refuse null; the getter has no way to return one.
        if (table.isColumnNullable(columnInfo.isOutgoingPaymentsEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isOutgoingPaymentsEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'isOutgoingPaymentsEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isIncomingPaymentsEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isIncomingPaymentsEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isIncomingPaymentsEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isIncomingPaymentsEnabled' in existing Realm file.");
        }
        // Same primitive rule as isOutgoingPaymentsEnabled: the column must not accept null.
        if (table.isColumnNullable(columnInfo.isIncomingPaymentsEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isIncomingPaymentsEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'isIncomingPaymentsEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("password")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'password' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("password") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'password' in existing Realm file.");
        }
        // password must be nullable to match its setter.
        if (!table.isColumnNullable(columnInfo.passwordIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'password' is required. Either set @Required to field 'password' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' is required. Either set @Required to field 'phoneNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phoneNumberVerifiedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumberVerifiedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumberVerifiedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumberVerifiedAt' in existing Realm file.");
        }
        // Must accept null because the setter writes null.
        if (!table.isColumnNullable(columnInfo.phoneNumberVerifiedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumberVerifiedAt' is required. Either set @Required to field 'phoneNumberVerifiedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("emailVerifiedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emailVerifiedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("emailVerifiedAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emailVerifiedAt' in existing Realm file.");
        }
        // Must accept null; the timestamp text is optional.
        if (!table.isColumnNullable(columnInfo.emailVerifiedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'emailVerifiedAt' is required. Either set @Required to field 'emailVerifiedAt' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("jabberId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jabberId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jabberId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jabberId' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.jabberIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jabberId' is required. Either set @Required to field 'jabberId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("jabberPassword")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jabberPassword' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jabberPassword") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jabberPassword' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.jabberPasswordIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jabberPassword' is required. Either set @Required to field 'jabberPassword' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("notificationDeviceId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notificationDeviceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationDeviceId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notificationDeviceId' in existing Realm file.");
        }
        // Must accept null, since the setter writes null for a null value.
        if (!table.isColumnNullable(columnInfo.notificationDeviceIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notificationDeviceId' is required. Either set @Required to field 'notificationDeviceId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("about")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'about' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("about") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'about' in existing Realm file.");
        }
        // about must be nullable.
        if (!table.isColumnNullable(columnInfo.aboutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'about' is required. Either set @Required to field 'about' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hasDefaultPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasDefaultPicture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasDefaultPicture") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hasDefaultPicture' in existing Realm file.");
        }
        // Primitive boolean, so the column must refuse null.
        if (table.isColumnNullable(columnInfo.hasDefaultPictureIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasDefaultPicture' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasDefaultPicture' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("hasDefaultVendorCoverPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasDefaultVendorCoverPicture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasDefaultVendorCoverPicture") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hasDefaultVendorCoverPicture' in existing Realm file.");
        }
        // Primitive boolean, so the column must refuse null.
        if (table.isColumnNullable(columnInfo.hasDefaultVendorCoverPictureIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasDefaultVendorCoverPicture' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasDefaultVendorCoverPicture' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("pictureUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictureUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrlString' in existing Realm file.");
        }
        // Nullable string required for the picture URL.
        if (!table.isColumnNullable(columnInfo.pictureUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pictureUrlString' is required. Either set @Required to field 'pictureUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("grayedPictureUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'grayedPictureUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("grayedPictureUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'grayedPictureUrlString' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.grayedPictureUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'grayedPictureUrlString' is required. Either set @Required to field 'grayedPictureUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorCoverPictureUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorCoverPictureUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorCoverPictureUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorCoverPictureUrlString' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorCoverPictureUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorCoverPictureUrlString' is required. Either set @Required to field 'vendorCoverPictureUrlString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isSuperUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isSuperUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSuperUser") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isSuperUser' in existing Realm file.");
        }
        // Primitive boolean, so null must be refused.
        if (table.isColumnNullable(columnInfo.isSuperUserIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isSuperUser' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSuperUser' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isGuest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isGuest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isGuest") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isGuest' in existing Realm file.");
        }
        // Primitive boolean, so null must be refused.
        if (table.isColumnNullable(columnInfo.isGuestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isGuest' does support null values in the existing Realm file. Use corresponding boxed type for field 'isGuest' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isVendor")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isVendor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isVendor") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isVendor' in existing Realm file.");
        }
        // Primitive boolean, so null must be refused.
        if (table.isColumnNullable(columnInfo.isVendorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isVendor' does support null values in the existing Realm file. Use corresponding boxed type for field 'isVendor' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isPendingVendor")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPendingVendor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPendingVendor") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPendingVendor' in existing Realm file.");
        }
        // Primitive boolean, so null must be refused.
        if (table.isColumnNullable(columnInfo.isPendingVendorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isPendingVendor' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPendingVendor' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isVendorSignUp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isVendorSignUp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isVendorSignUp") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isVendorSignUp' in existing Realm file.");
        }
        // Primitive boolean, so null must be refused.
        if (table.isColumnNullable(columnInfo.isVendorSignUpIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isVendorSignUp' does support null values in the existing Realm file. Use corresponding boxed type for field 'isVendorSignUp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("vendorRelationLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorRelationLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorRelationLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorRelationLabel' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorRelationLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorRelationLabel' is required. Either set @Required to field 'vendorRelationLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorRelationLabelTypeRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorRelationLabelTypeRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorRelationLabelTypeRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorRelationLabelTypeRaw' in existing Realm file.");
        }
        // Nullable string required for the raw type value.
        if (!table.isColumnNullable(columnInfo.vendorRelationLabelTypeRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorRelationLabelTypeRaw' is required. Either set @Required to field 'vendorRelationLabelTypeRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isAdminForAnyCommunity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isAdminForAnyCommunity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isAdminForAnyCommunity") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isAdminForAnyCommunity' in existing Realm file.");
        }
        // Primitive boolean, so null must be refused.
        if (table.isColumnNullable(columnInfo.isAdminForAnyCommunityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isAdminForAnyCommunity' does support null values in the existing Realm file. Use corresponding boxed type for field 'isAdminForAnyCommunity' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("vendorBusinessName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorBusinessName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorBusinessName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorBusinessName' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorBusinessNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorBusinessName' is required. Either set @Required to field 'vendorBusinessName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorBusinessTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorBusinessTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorBusinessTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorBusinessTitle' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorBusinessTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorBusinessTitle' is required. Either set @Required to field 'vendorBusinessTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorCategories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A list field must be a LIST link column, not a plain value column.
        if (columnTypes.get("vendorCategories") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BusinessCategoryRealmObject' for field 'vendorCategories'");
        }
        // The target table must exist before the link target can be compared.
        if (!transaction.hasTable("class_BusinessCategoryRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BusinessCategoryRealmObject' for field 'vendorCategories'");
        }
        Table table_vendorCategories = transaction.getTable("class_BusinessCategoryRealmObject");
        // The target is compared by schema through hasSameSchema, not by table identity.
        if (!table.getLinkTarget(columnInfo.vendorCategoriesIndex).hasSameSchema(table_vendorCategories)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'vendorCategories': '" + table.getLinkTarget(columnInfo.vendorCategoriesIndex).getName() + "' expected - was '" + table_vendorCategories.getName() + "'");
        }
        if (!columnTypes.containsKey("personalLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'personalLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A single link must be an OBJECT column.
        if (columnTypes.get("personalLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocationRealmObject' for field 'personalLocation'");
        }
        if (!transaction.hasTable("class_LocationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocationRealmObject' for field 'personalLocation'");
        }
        Table table_personalLocation = transaction.getTable("class_LocationRealmObject");
        // The link must point at a table shaped like the Location table in this file.
        if (!table.getLinkTarget(columnInfo.personalLocationIndex).hasSameSchema(table_personalLocation)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'personalLocation': '" + table.getLinkTarget(columnInfo.personalLocationIndex).getName() + "' expected - was '" + table_personalLocation.getName() + "'");
        }
        if (!columnTypes.containsKey("residenceArea")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'residenceArea' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // residenceArea follows the same OBJECT link checks as personalLocation.
        if (columnTypes.get("residenceArea") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocationRealmObject' for field 'residenceArea'");
        }
        if (!transaction.hasTable("class_LocationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocationRealmObject' for field 'residenceArea'");
        }
        Table table_residenceArea = transaction.getTable("class_LocationRealmObject");
        // The target must match the Location schema.
        if (!table.getLinkTarget(columnInfo.residenceAreaIndex).hasSameSchema(table_residenceArea)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'residenceArea': '" + table.getLinkTarget(columnInfo.residenceAreaIndex).getName() + "' expected - was '" + table_residenceArea.getName() + "'");
        }
        if (!columnTypes.containsKey("autoViewPendingNotificationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoViewPendingNotificationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoViewPendingNotificationId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'autoViewPendingNotificationId' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.autoViewPendingNotificationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'autoViewPendingNotificationId' is required. Either set @Required to field 'autoViewPendingNotificationId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("ratedAVendor")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ratedAVendor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ratedAVendor") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'ratedAVendor' in existing Realm file.");
        }
        // Boxed Boolean, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.ratedAVendorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ratedAVendor' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'ratedAVendor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("unreadNotificationsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unreadNotificationsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Integer fields must be INTEGER columns.
        if (columnTypes.get("unreadNotificationsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'unreadNotificationsCount' in existing Realm file.");
        }
        // Boxed Integer, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.unreadNotificationsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unreadNotificationsCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'unreadNotificationsCount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("platformRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'platformRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("platformRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'platformRaw' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.platformRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'platformRaw' is required. Either set @Required to field 'platformRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hasPendingVendors")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasPendingVendors' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasPendingVendors") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hasPendingVendors' in existing Realm file.");
        }
        // Primitive boolean, so null must be refused.
        if (table.isColumnNullable(columnInfo.hasPendingVendorsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasPendingVendors' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasPendingVendors' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("defaultOrganizationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultOrganizationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultOrganizationId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultOrganizationId' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.defaultOrganizationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultOrganizationId' is required. Either set @Required to field 'defaultOrganizationId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("organizations")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'organizations' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // organizations must be a LIST column.
        if (columnTypes.get("organizations") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'OrganizationRealmObject' for field 'organizations'");
        }
        if (!transaction.hasTable("class_OrganizationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_OrganizationRealmObject' for field 'organizations'");
        }
        Table table_organizations = transaction.getTable("class_OrganizationRealmObject");
        // The list target must match the organization table's schema.
        if (!table.getLinkTarget(columnInfo.organizationsIndex).hasSameSchema(table_organizations)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'organizations': '" + table.getLinkTarget(columnInfo.organizationsIndex).getName() + "' expected - was '" + table_organizations.getName() + "'");
        }
        if (!columnTypes.containsKey("skillsSpecialInfos")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillsSpecialInfos' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // skillsSpecialInfos must be a LIST column.
        if (columnTypes.get("skillsSpecialInfos") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'SkillPerUserInfoRealmObject' for field 'skillsSpecialInfos'");
        }
        if (!transaction.hasTable("class_SkillPerUserInfoRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_SkillPerUserInfoRealmObject' for field 'skillsSpecialInfos'");
        }
        Table table_skillsSpecialInfos = transaction.getTable("class_SkillPerUserInfoRealmObject");
        // The list target must match the skill info table's schema.
        if (!table.getLinkTarget(columnInfo.skillsSpecialInfosIndex).hasSameSchema(table_skillsSpecialInfos)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'skillsSpecialInfos': '" + table.getLinkTarget(columnInfo.skillsSpecialInfosIndex).getName() + "' expected - was '" + table_skillsSpecialInfos.getName() + "'");
        }
        if (!columnTypes.containsKey("vendorWebsites")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorWebsites' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // vendorWebsites must be a LIST column.
        if (columnTypes.get("vendorWebsites") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'VendorWebsiteRealmObject' for field 'vendorWebsites'");
        }
        if (!transaction.hasTable("class_VendorWebsiteRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_VendorWebsiteRealmObject' for field 'vendorWebsites'");
        }
        Table table_vendorWebsites = transaction.getTable("class_VendorWebsiteRealmObject");
        // The list target must match the website table's schema.
        if (!table.getLinkTarget(columnInfo.vendorWebsitesIndex).hasSameSchema(table_vendorWebsites)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'vendorWebsites': '" + table.getLinkTarget(columnInfo.vendorWebsitesIndex).getName() + "' expected - was '" + table_vendorWebsites.getName() + "'");
        }
        if (!columnTypes.containsKey("socialLinks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialLinks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // socialLinks must be a LIST column.
        if (columnTypes.get("socialLinks") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CallAssistantWebsiteSocialLinkRealmObject' for field 'socialLinks'");
        }
        if (!transaction.hasTable("class_CallAssistantWebsiteSocialLinkRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CallAssistantWebsiteSocialLinkRealmObject' for field 'socialLinks'");
        }
        Table table_socialLinks = transaction.getTable("class_CallAssistantWebsiteSocialLinkRealmObject");
        // The list target must match the social link table's schema.
        if (!table.getLinkTarget(columnInfo.socialLinksIndex).hasSameSchema(table_socialLinks)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'socialLinks': '" + table.getLinkTarget(columnInfo.socialLinksIndex).getName() + "' expected - was '" + table_socialLinks.getName() + "'");
        }
        if (!columnTypes.containsKey("vendorBusinessEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorBusinessEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorBusinessEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorBusinessEmail' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorBusinessEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorBusinessEmail' is required. Either set @Required to field 'vendorBusinessEmail' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorBusinessPhoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorBusinessPhoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorBusinessPhoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorBusinessPhoneNumber' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorBusinessPhoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorBusinessPhoneNumber' is required. Either set @Required to field 'vendorBusinessPhoneNumber' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("miniWebsiteUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'miniWebsiteUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("miniWebsiteUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'miniWebsiteUrl' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.miniWebsiteUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'miniWebsiteUrl' is required. Either set @Required to field 'miniWebsiteUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("schedulePageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schedulePageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("schedulePageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'schedulePageUrl' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.schedulePageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'schedulePageUrl' is required. Either set @Required to field 'schedulePageUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("menuPageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'menuPageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("menuPageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'menuPageUrl' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.menuPageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'menuPageUrl' is required. Either set @Required to field 'menuPageUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorProfile2Url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorProfile2Url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorProfile2Url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorProfile2Url' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorProfile2UrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorProfile2Url' is required. Either set @Required to field 'vendorProfile2Url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorProfileUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorProfileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorProfileUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorProfileUrl' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorProfileUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorProfileUrl' is required. Either set @Required to field 'vendorProfileUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorReviewUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorReviewUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorReviewUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorReviewUrl' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorReviewUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorReviewUrl' is required. Either set @Required to field 'vendorReviewUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("businessPickupLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessPickupLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // businessPickupLocation must be an OBJECT link column.
        if (columnTypes.get("businessPickupLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocationRealmObject' for field 'businessPickupLocation'");
        }
        if (!transaction.hasTable("class_LocationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocationRealmObject' for field 'businessPickupLocation'");
        }
        Table table_businessPickupLocation = transaction.getTable("class_LocationRealmObject");
        // The target must match the Location schema.
        if (!table.getLinkTarget(columnInfo.businessPickupLocationIndex).hasSameSchema(table_businessPickupLocation)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'businessPickupLocation': '" + table.getLinkTarget(columnInfo.businessPickupLocationIndex).getName() + "' expected - was '" + table_businessPickupLocation.getName() + "'");
        }
        if (!columnTypes.containsKey("businessDeliveryLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDeliveryLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // businessDeliveryLocation must be an OBJECT link column.
        if (columnTypes.get("businessDeliveryLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocationRealmObject' for field 'businessDeliveryLocation'");
        }
        if (!transaction.hasTable("class_LocationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocationRealmObject' for field 'businessDeliveryLocation'");
        }
        Table table_businessDeliveryLocation = transaction.getTable("class_LocationRealmObject");
        // The target must match the Location schema.
        if (!table.getLinkTarget(columnInfo.businessDeliveryLocationIndex).hasSameSchema(table_businessDeliveryLocation)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'businessDeliveryLocation': '" + table.getLinkTarget(columnInfo.businessDeliveryLocationIndex).getName() + "' expected - was '" + table_businessDeliveryLocation.getName() + "'");
        }
        if (!columnTypes.containsKey("timeOffStartDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timeOffStartDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeOffStartDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'timeOffStartDate' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.timeOffStartDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timeOffStartDate' is required. Either set @Required to field 'timeOffStartDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("timeOffEndDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timeOffEndDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeOffEndDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'timeOffEndDate' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.timeOffEndDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timeOffEndDate' is required. Either set @Required to field 'timeOffEndDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("skills")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skills' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // skills must be a LIST column.
        if (columnTypes.get("skills") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserSkillRealmObject' for field 'skills'");
        }
        if (!transaction.hasTable("class_UserSkillRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserSkillRealmObject' for field 'skills'");
        }
        Table table_skills = transaction.getTable("class_UserSkillRealmObject");
        // The list target must match the user skill table's schema.
        if (!table.getLinkTarget(columnInfo.skillsIndex).hasSameSchema(table_skills)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'skills': '" + table.getLinkTarget(columnInfo.skillsIndex).getName() + "' expected - was '" + table_skills.getName() + "'");
        }
        if (!columnTypes.containsKey("vendorExternalBusinesses")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorExternalBusinesses' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // vendorExternalBusinesses must be a LIST column.
        if (columnTypes.get("vendorExternalBusinesses") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'VendorExternalBusinessRealmObject' for field 'vendorExternalBusinesses'");
        }
        if (!transaction.hasTable("class_VendorExternalBusinessRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_VendorExternalBusinessRealmObject' for field 'vendorExternalBusinesses'");
        }
        Table table_vendorExternalBusinesses = transaction.getTable("class_VendorExternalBusinessRealmObject");
        // The list target must match the external business table's schema.
        if (!table.getLinkTarget(columnInfo.vendorExternalBusinessesIndex).hasSameSchema(table_vendorExternalBusinesses)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'vendorExternalBusinesses': '" + table.getLinkTarget(columnInfo.vendorExternalBusinessesIndex).getName() + "' expected - was '" + table_vendorExternalBusinesses.getName() + "'");
        }
        if (!columnTypes.containsKey("transientNotifications")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'transientNotifications' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // transientNotifications must be a LIST column.
        if (columnTypes.get("transientNotifications") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserTransientNotificationRealmObject' for field 'transientNotifications'");
        }
        if (!transaction.hasTable("class_UserTransientNotificationRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserTransientNotificationRealmObject' for field 'transientNotifications'");
        }
        Table table_transientNotifications = transaction.getTable("class_UserTransientNotificationRealmObject");
        // The list target must match the notification table's schema.
        if (!table.getLinkTarget(columnInfo.transientNotificationsIndex).hasSameSchema(table_transientNotifications)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'transientNotifications': '" + table.getLinkTarget(columnInfo.transientNotificationsIndex).getName() + "' expected - was '" + table_transientNotifications.getName() + "'");
        }
        if (!columnTypes.containsKey("settings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'settings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // settings must be an OBJECT link column.
        if (columnTypes.get("settings") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserSettingsRealmObject' for field 'settings'");
        }
        if (!transaction.hasTable("class_UserSettingsRealmObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserSettingsRealmObject' for field 'settings'");
        }
        Table table_settings = transaction.getTable("class_UserSettingsRealmObject");
        // The target must match the settings table's schema.
        if (!table.getLinkTarget(columnInfo.settingsIndex).hasSameSchema(table_settings)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'settings': '" + table.getLinkTarget(columnInfo.settingsIndex).getName() + "' expected - was '" + table_settings.getName() + "'");
        }
        if (!columnTypes.containsKey("offeringsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offeringsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("offeringsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'offeringsCount' in existing Realm file.");
        }
        // Boxed Integer, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.offeringsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offeringsCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'offeringsCount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hasUnhandledReviews")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasUnhandledReviews' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasUnhandledReviews") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hasUnhandledReviews' in existing Realm file.");
        }
        // Primitive boolean, so null must be refused.
        if (table.isColumnNullable(columnInfo.hasUnhandledReviewsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasUnhandledReviews' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasUnhandledReviews' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("vendorInstallRelationLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorInstallRelationLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorInstallRelationLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vendorInstallRelationLabel' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.vendorInstallRelationLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorInstallRelationLabel' is required. Either set @Required to field 'vendorInstallRelationLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("jobOfferPrivacyRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jobOfferPrivacyRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jobOfferPrivacyRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jobOfferPrivacyRaw' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.jobOfferPrivacyRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jobOfferPrivacyRaw' is required. Either set @Required to field 'jobOfferPrivacyRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("workedWithVendorsPrivacyRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'workedWithVendorsPrivacyRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("workedWithVendorsPrivacyRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'workedWithVendorsPrivacyRaw' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.workedWithVendorsPrivacyRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'workedWithVendorsPrivacyRaw' is required. Either set @Required to field 'workedWithVendorsPrivacyRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pendingNotificationsRaw")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pendingNotificationsRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pendingNotificationsRaw") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pendingNotificationsRaw' in existing Realm file.");
        }
        // Nullable string required.
        if (!table.isColumnNullable(columnInfo.pendingNotificationsRawIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pendingNotificationsRaw' is required. Either set @Required to field 'pendingNotificationsRaw' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("usersWorkedWith")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'usersWorkedWith' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usersWorkedWith") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'usersWorkedWith' in existing Realm file.");
        }
        // Boxed Integer, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.usersWorkedWithIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'usersWorkedWith' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'usersWorkedWith' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorsWorkedWith")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorsWorkedWith' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorsWorkedWith") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'vendorsWorkedWith' in existing Realm file.");
        }
        // Boxed Integer, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.vendorsWorkedWithIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorsWorkedWith' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'vendorsWorkedWith' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("totalEarnings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalEarnings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Float fields must be FLOAT columns.
        if (columnTypes.get("totalEarnings") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Float' for field 'totalEarnings' in existing Realm file.");
        }
        // Boxed Float, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.totalEarningsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalEarnings' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'totalEarnings' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("totalEarningsFee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalEarningsFee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalEarningsFee") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Float' for field 'totalEarningsFee' in existing Realm file.");
        }
        // Boxed Float, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.totalEarningsFeeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalEarningsFee' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'totalEarningsFee' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorRatingsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorRatingsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorRatingsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'vendorRatingsCount' in existing Realm file.");
        }
        // Boxed Integer, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.vendorRatingsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorRatingsCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'vendorRatingsCount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vendorStarRating")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vendorStarRating' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendorStarRating") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Float' for field 'vendorStarRating' in existing Realm file.");
        }
        // Boxed Float, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.vendorStarRatingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vendorStarRating' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'vendorStarRating' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("showNotificationsList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showNotificationsList' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showNotificationsList") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'showNotificationsList' in existing Realm file.");
        }
        // Boxed Boolean, so the column must accept null.
        if (!table.isColumnNullable(columnInfo.showNotificationsListIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'showNotificationsList' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'showNotificationsList' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all 74 fields pass. The returned indices are then used by every proxy
        // on this file.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_UserRealmObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static UserRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UserRealmObjectRealmProxy obj = null;
        // With update, an existing row with a matching identifier is reused. Otherwise a new row
        // is created below.
        if (update) {
            Table table = realm.getTable(UserRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // org.json's isNull is also true for a missing key, so JSON without an identifier
            // never matches a stored row.
            if (!json.isNull("identifier")) {
                // Exact string match on the primary key column. The first matching row is taken.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != TableOrView.NO_MATCH) {
                // Wraps the found row in a fresh proxy instead of creating a row, so fields
                // missing from the JSON keep their stored values.
                obj = new UserRealmObjectRealmProxy(realm.schema.getColumnInfo(UserRealmObject.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    // A JSON null key is passed through as is. The realmSet$identifier(null) call
                    // below then throws IllegalArgumentException at the latest.
                    obj = (UserRealmObjectRealmProxy) realm.createObject(UserRealmObject.class, null);
                } else {
                    obj = (UserRealmObjectRealmProxy) realm.createObject(UserRealmObject.class, json.getString("identifier"));
                }
            } else {
                // Without an identifier key the row is created without an explicit key value.
                obj = (UserRealmObjectRealmProxy) realm.createObject(UserRealmObject.class);
            }
        }
        // Writes back the same key the row was found or created with. A null key ends in
        // IllegalArgumentException.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // An absent key leaves the field unchanged. Only an explicit JSON null clears it; the same
        // holds for every field below.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$firstName(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$lastName(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        // For boxed Booleans, JSON null stores null. getBoolean also accepts the strings "true"
        // and "false".
        if (json.has("active")) {
            if (json.isNull("active")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$active(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("hasForcedPaymentNotifications")) {
            if (json.isNull("hasForcedPaymentNotifications")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasForcedPaymentNotifications(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasForcedPaymentNotifications((boolean) json.getBoolean("hasForcedPaymentNotifications"));
            }
        }
        // For a primitive field, an explicit JSON null throws instead of storing false. Fields set
        // earlier in this call stay written.
        if (json.has("isOutgoingPaymentsEnabled")) {
            if (json.isNull("isOutgoingPaymentsEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isOutgoingPaymentsEnabled to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$isOutgoingPaymentsEnabled((boolean) json.getBoolean("isOutgoingPaymentsEnabled"));
            }
        }
        // Same rule as isOutgoingPaymentsEnabled: null throws.
        if (json.has("isIncomingPaymentsEnabled")) {
            if (json.isNull("isIncomingPaymentsEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isIncomingPaymentsEnabled to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$isIncomingPaymentsEnabled((boolean) json.getBoolean("isIncomingPaymentsEnabled"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$password(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        if (json.has("phoneNumberVerifiedAt")) {
            if (json.isNull("phoneNumberVerifiedAt")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$phoneNumberVerifiedAt(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$phoneNumberVerifiedAt((String) json.getString("phoneNumberVerifiedAt"));
            }
        }
        if (json.has("emailVerifiedAt")) {
            if (json.isNull("emailVerifiedAt")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$emailVerifiedAt(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$emailVerifiedAt((String) json.getString("emailVerifiedAt"));
            }
        }
        if (json.has("jabberId")) {
            if (json.isNull("jabberId")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$jabberId(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$jabberId((String) json.getString("jabberId"));
            }
        }
        if (json.has("jabberPassword")) {
            if (json.isNull("jabberPassword")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$jabberPassword(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$jabberPassword((String) json.getString("jabberPassword"));
            }
        }
        if (json.has("notificationDeviceId")) {
            if (json.isNull("notificationDeviceId")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$notificationDeviceId(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$notificationDeviceId((String) json.getString("notificationDeviceId"));
            }
        }
        if (json.has("about")) {
            if (json.isNull("about")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$about(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$about((String) json.getString("about"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("hasDefaultPicture")) {
            if (json.isNull("hasDefaultPicture")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hasDefaultPicture to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasDefaultPicture((boolean) json.getBoolean("hasDefaultPicture"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("hasDefaultVendorCoverPicture")) {
            if (json.isNull("hasDefaultVendorCoverPicture")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hasDefaultVendorCoverPicture to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasDefaultVendorCoverPicture((boolean) json.getBoolean("hasDefaultVendorCoverPicture"));
            }
        }
        if (json.has("pictureUrlString")) {
            if (json.isNull("pictureUrlString")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) json.getString("pictureUrlString"));
            }
        }
        if (json.has("grayedPictureUrlString")) {
            if (json.isNull("grayedPictureUrlString")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$grayedPictureUrlString(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$grayedPictureUrlString((String) json.getString("grayedPictureUrlString"));
            }
        }
        if (json.has("vendorCoverPictureUrlString")) {
            if (json.isNull("vendorCoverPictureUrlString")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorCoverPictureUrlString(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorCoverPictureUrlString((String) json.getString("vendorCoverPictureUrlString"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("isSuperUser")) {
            if (json.isNull("isSuperUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSuperUser to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$isSuperUser((boolean) json.getBoolean("isSuperUser"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("isGuest")) {
            if (json.isNull("isGuest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isGuest to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$isGuest((boolean) json.getBoolean("isGuest"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("isVendor")) {
            if (json.isNull("isVendor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isVendor to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$isVendor((boolean) json.getBoolean("isVendor"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("isPendingVendor")) {
            if (json.isNull("isPendingVendor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isPendingVendor to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$isPendingVendor((boolean) json.getBoolean("isPendingVendor"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("isVendorSignUp")) {
            if (json.isNull("isVendorSignUp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isVendorSignUp to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$isVendorSignUp((boolean) json.getBoolean("isVendorSignUp"));
            }
        }
        if (json.has("vendorRelationLabel")) {
            if (json.isNull("vendorRelationLabel")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRelationLabel(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRelationLabel((String) json.getString("vendorRelationLabel"));
            }
        }
        if (json.has("vendorRelationLabelTypeRaw")) {
            if (json.isNull("vendorRelationLabelTypeRaw")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRelationLabelTypeRaw(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRelationLabelTypeRaw((String) json.getString("vendorRelationLabelTypeRaw"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("isAdminForAnyCommunity")) {
            if (json.isNull("isAdminForAnyCommunity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isAdminForAnyCommunity to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$isAdminForAnyCommunity((boolean) json.getBoolean("isAdminForAnyCommunity"));
            }
        }
        if (json.has("vendorBusinessName")) {
            if (json.isNull("vendorBusinessName")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessName(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessName((String) json.getString("vendorBusinessName"));
            }
        }
        if (json.has("vendorBusinessTitle")) {
            if (json.isNull("vendorBusinessTitle")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessTitle(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessTitle((String) json.getString("vendorBusinessTitle"));
            }
        }
        // List fields are replaced, not merged. The list is cleared, then each array element
        // becomes its own row and is appended in array order.
        if (json.has("vendorCategories")) {
            if (json.isNull("vendorCategories")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorCategories(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorCategories().clear();
                // getJSONArray throws JSONException if the value is not an array. By that point
                // the list has already been cleared.
                JSONArray array = json.getJSONArray("vendorCategories");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag is passed unchanged to the child proxy for each element.
                    BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorCategories().add(item);
                }
            }
        }
        // A single link: JSON null unlinks, and an object is created or updated as its own row.
        if (json.has("personalLocation")) {
            if (json.isNull("personalLocation")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$personalLocation(null);
            } else {
                // getJSONObject throws JSONException for a value that is not an object.
                LocationRealmObject personalLocationObj = LocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("personalLocation"), update);
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$personalLocation(personalLocationObj);
            }
        }
        if (json.has("residenceArea")) {
            if (json.isNull("residenceArea")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$residenceArea(null);
            } else {
                LocationRealmObject residenceAreaObj = LocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("residenceArea"), update);
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$residenceArea(residenceAreaObj);
            }
        }
        if (json.has("autoViewPendingNotificationId")) {
            if (json.isNull("autoViewPendingNotificationId")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$autoViewPendingNotificationId(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$autoViewPendingNotificationId((String) json.getString("autoViewPendingNotificationId"));
            }
        }
        if (json.has("ratedAVendor")) {
            if (json.isNull("ratedAVendor")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$ratedAVendor(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$ratedAVendor((boolean) json.getBoolean("ratedAVendor"));
            }
        }
        // getInt truncates, so 3.7 is stored as 3. A numeric string such as "5" is also accepted.
        if (json.has("unreadNotificationsCount")) {
            if (json.isNull("unreadNotificationsCount")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$unreadNotificationsCount(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$unreadNotificationsCount((int) json.getInt("unreadNotificationsCount"));
            }
        }
        if (json.has("platformRaw")) {
            if (json.isNull("platformRaw")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$platformRaw(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$platformRaw((String) json.getString("platformRaw"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("hasPendingVendors")) {
            if (json.isNull("hasPendingVendors")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hasPendingVendors to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasPendingVendors((boolean) json.getBoolean("hasPendingVendors"));
            }
        }
        if (json.has("defaultOrganizationId")) {
            if (json.isNull("defaultOrganizationId")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$defaultOrganizationId(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$defaultOrganizationId((String) json.getString("defaultOrganizationId"));
            }
        }
        // Replaced like the other lists: cleared, then refilled from the array.
        if (json.has("organizations")) {
            if (json.isNull("organizations")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$organizations(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmGet$organizations().clear();
                JSONArray array = json.getJSONArray("organizations");
                for (int i = 0; i < array.length(); i++) {
                    // Each organization object is created or updated by its own proxy.
                    OrganizationRealmObject item = OrganizationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserRealmObjectRealmProxyInterface) obj).realmGet$organizations().add(item);
                }
            }
        }
        // Cleared and refilled in array order.
        if (json.has("skillsSpecialInfos")) {
            if (json.isNull("skillsSpecialInfos")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$skillsSpecialInfos(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmGet$skillsSpecialInfos().clear();
                JSONArray array = json.getJSONArray("skillsSpecialInfos");
                for (int i = 0; i < array.length(); i++) {
                    SkillPerUserInfoRealmObject item = SkillPerUserInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserRealmObjectRealmProxyInterface) obj).realmGet$skillsSpecialInfos().add(item);
                }
            }
        }
        // Cleared and refilled in array order.
        if (json.has("vendorWebsites")) {
            if (json.isNull("vendorWebsites")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorWebsites(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorWebsites().clear();
                JSONArray array = json.getJSONArray("vendorWebsites");
                for (int i = 0; i < array.length(); i++) {
                    VendorWebsiteRealmObject item = VendorWebsiteRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorWebsites().add(item);
                }
            }
        }
        // Cleared and refilled in array order.
        if (json.has("socialLinks")) {
            if (json.isNull("socialLinks")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$socialLinks(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmGet$socialLinks().clear();
                JSONArray array = json.getJSONArray("socialLinks");
                for (int i = 0; i < array.length(); i++) {
                    CallAssistantWebsiteSocialLinkRealmObject item = CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserRealmObjectRealmProxyInterface) obj).realmGet$socialLinks().add(item);
                }
            }
        }
        if (json.has("vendorBusinessEmail")) {
            if (json.isNull("vendorBusinessEmail")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessEmail(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessEmail((String) json.getString("vendorBusinessEmail"));
            }
        }
        if (json.has("vendorBusinessPhoneNumber")) {
            if (json.isNull("vendorBusinessPhoneNumber")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessPhoneNumber(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessPhoneNumber((String) json.getString("vendorBusinessPhoneNumber"));
            }
        }
        if (json.has("miniWebsiteUrl")) {
            if (json.isNull("miniWebsiteUrl")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteUrl(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteUrl((String) json.getString("miniWebsiteUrl"));
            }
        }
        if (json.has("schedulePageUrl")) {
            if (json.isNull("schedulePageUrl")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$schedulePageUrl(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$schedulePageUrl((String) json.getString("schedulePageUrl"));
            }
        }
        if (json.has("menuPageUrl")) {
            if (json.isNull("menuPageUrl")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$menuPageUrl(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$menuPageUrl((String) json.getString("menuPageUrl"));
            }
        }
        if (json.has("vendorProfile2Url")) {
            if (json.isNull("vendorProfile2Url")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorProfile2Url(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorProfile2Url((String) json.getString("vendorProfile2Url"));
            }
        }
        if (json.has("vendorProfileUrl")) {
            if (json.isNull("vendorProfileUrl")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorProfileUrl(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorProfileUrl((String) json.getString("vendorProfileUrl"));
            }
        }
        if (json.has("vendorReviewUrl")) {
            if (json.isNull("vendorReviewUrl")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorReviewUrl(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorReviewUrl((String) json.getString("vendorReviewUrl"));
            }
        }
        // A single link, created or updated from the nested object.
        if (json.has("businessPickupLocation")) {
            if (json.isNull("businessPickupLocation")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$businessPickupLocation(null);
            } else {
                LocationRealmObject businessPickupLocationObj = LocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("businessPickupLocation"), update);
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$businessPickupLocation(businessPickupLocationObj);
            }
        }
        // A single link, created or updated from the nested object.
        if (json.has("businessDeliveryLocation")) {
            if (json.isNull("businessDeliveryLocation")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$businessDeliveryLocation(null);
            } else {
                LocationRealmObject businessDeliveryLocationObj = LocationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("businessDeliveryLocation"), update);
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$businessDeliveryLocation(businessDeliveryLocationObj);
            }
        }
        if (json.has("timeOffStartDate")) {
            if (json.isNull("timeOffStartDate")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$timeOffStartDate(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$timeOffStartDate((String) json.getString("timeOffStartDate"));
            }
        }
        if (json.has("timeOffEndDate")) {
            if (json.isNull("timeOffEndDate")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$timeOffEndDate(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$timeOffEndDate((String) json.getString("timeOffEndDate"));
            }
        }
        // Cleared and refilled in array order.
        if (json.has("skills")) {
            if (json.isNull("skills")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$skills(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmGet$skills().clear();
                JSONArray array = json.getJSONArray("skills");
                for (int i = 0; i < array.length(); i++) {
                    UserSkillRealmObject item = UserSkillRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserRealmObjectRealmProxyInterface) obj).realmGet$skills().add(item);
                }
            }
        }
        // Cleared and refilled in array order.
        if (json.has("vendorExternalBusinesses")) {
            if (json.isNull("vendorExternalBusinesses")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorExternalBusinesses(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorExternalBusinesses().clear();
                JSONArray array = json.getJSONArray("vendorExternalBusinesses");
                for (int i = 0; i < array.length(); i++) {
                    VendorExternalBusinessRealmObject item = VendorExternalBusinessRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorExternalBusinesses().add(item);
                }
            }
        }
        // Cleared and refilled in array order.
        if (json.has("transientNotifications")) {
            if (json.isNull("transientNotifications")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$transientNotifications(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmGet$transientNotifications().clear();
                JSONArray array = json.getJSONArray("transientNotifications");
                for (int i = 0; i < array.length(); i++) {
                    UserTransientNotificationRealmObject item = UserTransientNotificationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((UserRealmObjectRealmProxyInterface) obj).realmGet$transientNotifications().add(item);
                }
            }
        }
        // JSON null unlinks. An object is created or updated as its own settings row.
        if (json.has("settings")) {
            if (json.isNull("settings")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$settings(null);
            } else {
                UserSettingsRealmObject settingsObj = UserSettingsRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("settings"), update);
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$settings(settingsObj);
            }
        }
        // getInt truncates fractions, so 2.9 becomes 2.
        if (json.has("offeringsCount")) {
            if (json.isNull("offeringsCount")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$offeringsCount(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$offeringsCount((int) json.getInt("offeringsCount"));
            }
        }
        // Primitive field, so JSON null throws.
        if (json.has("hasUnhandledReviews")) {
            if (json.isNull("hasUnhandledReviews")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hasUnhandledReviews to null.");
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasUnhandledReviews((boolean) json.getBoolean("hasUnhandledReviews"));
            }
        }
        if (json.has("vendorInstallRelationLabel")) {
            if (json.isNull("vendorInstallRelationLabel")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorInstallRelationLabel(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorInstallRelationLabel((String) json.getString("vendorInstallRelationLabel"));
            }
        }
        if (json.has("jobOfferPrivacyRaw")) {
            if (json.isNull("jobOfferPrivacyRaw")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$jobOfferPrivacyRaw(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$jobOfferPrivacyRaw((String) json.getString("jobOfferPrivacyRaw"));
            }
        }
        if (json.has("workedWithVendorsPrivacyRaw")) {
            if (json.isNull("workedWithVendorsPrivacyRaw")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$workedWithVendorsPrivacyRaw(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$workedWithVendorsPrivacyRaw((String) json.getString("workedWithVendorsPrivacyRaw"));
            }
        }
        if (json.has("pendingNotificationsRaw")) {
            if (json.isNull("pendingNotificationsRaw")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$pendingNotificationsRaw(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$pendingNotificationsRaw((String) json.getString("pendingNotificationsRaw"));
            }
        }
        // Same truncating getInt as the other counters.
        if (json.has("usersWorkedWith")) {
            if (json.isNull("usersWorkedWith")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$usersWorkedWith(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$usersWorkedWith((int) json.getInt("usersWorkedWith"));
            }
        }
        if (json.has("vendorsWorkedWith")) {
            if (json.isNull("vendorsWorkedWith")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorsWorkedWith(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorsWorkedWith((int) json.getInt("vendorsWorkedWith"));
            }
        }
        // Read as a double and narrowed to float, so 0.1 is stored as roughly 0.10000000149.
        if (json.has("totalEarnings")) {
            if (json.isNull("totalEarnings")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$totalEarnings(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$totalEarnings((float) json.getDouble("totalEarnings"));
            }
        }
        if (json.has("totalEarningsFee")) {
            if (json.isNull("totalEarningsFee")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$totalEarningsFee(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$totalEarningsFee((float) json.getDouble("totalEarningsFee"));
            }
        }
        if (json.has("vendorRatingsCount")) {
            if (json.isNull("vendorRatingsCount")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRatingsCount(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRatingsCount((int) json.getInt("vendorRatingsCount"));
            }
        }
        // Narrowed to float like the earnings fields.
        if (json.has("vendorStarRating")) {
            if (json.isNull("vendorStarRating")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorStarRating(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorStarRating((float) json.getDouble("vendorStarRating"));
            }
        }
        if (json.has("showNotificationsList")) {
            if (json.isNull("showNotificationsList")) {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$showNotificationsList(null);
            } else {
                ((UserRealmObjectRealmProxyInterface) obj).realmSet$showNotificationsList((boolean) json.getBoolean("showNotificationsList"));
            }
        }
        // Returns the proxy, which is an existing row when update found a match.
        return obj;
    }

    public static UserRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Always creates a new row with no update path and no key value at creation. identifier is
        // written only when its name is read.
        UserRealmObject obj = realm.createObject(UserRealmObject.class);
        // The reader must sit before the object's opening brace. Nested objects and arrays are
        // read from the same reader in place.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // Checks for null first because the typed reads reject a null token. Null is
                // consumed with skipValue.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$firstName(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$firstName((String) reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$lastName(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$lastName((String) reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$displayName(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$displayName((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$active(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasForcedPaymentNotifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasForcedPaymentNotifications(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasForcedPaymentNotifications((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isOutgoingPaymentsEnabled")) {
                // The null token is consumed before the throw, so the reader has moved past the
                // value when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isOutgoingPaymentsEnabled to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$isOutgoingPaymentsEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isIncomingPaymentsEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isIncomingPaymentsEnabled to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$isIncomingPaymentsEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("password")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$password(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$password((String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("phoneNumberVerifiedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$phoneNumberVerifiedAt(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$phoneNumberVerifiedAt((String) reader.nextString());
                }
            } else if (name.equals("emailVerifiedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$emailVerifiedAt(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$emailVerifiedAt((String) reader.nextString());
                }
            } else if (name.equals("jabberId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$jabberId(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$jabberId((String) reader.nextString());
                }
            } else if (name.equals("jabberPassword")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$jabberPassword(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$jabberPassword((String) reader.nextString());
                }
            } else if (name.equals("notificationDeviceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$notificationDeviceId(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$notificationDeviceId((String) reader.nextString());
                }
            } else if (name.equals("about")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$about(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$about((String) reader.nextString());
                }
            } else if (name.equals("hasDefaultPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hasDefaultPicture to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasDefaultPicture((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasDefaultVendorCoverPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hasDefaultVendorCoverPicture to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasDefaultVendorCoverPicture((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$pictureUrlString((String) reader.nextString());
                }
            } else if (name.equals("grayedPictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$grayedPictureUrlString(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$grayedPictureUrlString((String) reader.nextString());
                }
            } else if (name.equals("vendorCoverPictureUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorCoverPictureUrlString(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorCoverPictureUrlString((String) reader.nextString());
                }
            } else if (name.equals("isSuperUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isSuperUser to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$isSuperUser((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isGuest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isGuest to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$isGuest((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isVendor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isVendor to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$isVendor((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPendingVendor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isPendingVendor to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$isPendingVendor((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isVendorSignUp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isVendorSignUp to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$isVendorSignUp((boolean) reader.nextBoolean());
                }
            } else if (name.equals("vendorRelationLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRelationLabel(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRelationLabel((String) reader.nextString());
                }
            } else if (name.equals("vendorRelationLabelTypeRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRelationLabelTypeRaw(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRelationLabelTypeRaw((String) reader.nextString());
                }
            } else if (name.equals("isAdminForAnyCommunity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isAdminForAnyCommunity to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$isAdminForAnyCommunity((boolean) reader.nextBoolean());
                }
            } else if (name.equals("vendorBusinessName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessName(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessName((String) reader.nextString());
                }
            } else if (name.equals("vendorBusinessTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessTitle(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessTitle((String) reader.nextString());
                }
            } else if (name.equals("vendorCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorCategories(null);
                } else {
                    // Items are appended to whatever the list holds already. On the new row
                    // created above, that starts empty.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the child proxy, which creates its own row and
                        // consumes one object.
                        BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorCategories().add(item);
                    }
                    // Must pair with beginArray. Otherwise the next nextName call in the enclosing
                    // loop fails.
                    reader.endArray();
                }
            } else if (name.equals("personalLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$personalLocation(null);
                } else {
                    // The nested object is parsed in place and becomes a separate row linked from
                    // this one.
                    LocationRealmObject personalLocationObj = LocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$personalLocation(personalLocationObj);
                }
            } else if (name.equals("residenceArea")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$residenceArea(null);
                } else {
                    LocationRealmObject residenceAreaObj = LocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$residenceArea(residenceAreaObj);
                }
            } else if (name.equals("autoViewPendingNotificationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$autoViewPendingNotificationId(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$autoViewPendingNotificationId((String) reader.nextString());
                }
            } else if (name.equals("ratedAVendor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$ratedAVendor(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$ratedAVendor((boolean) reader.nextBoolean());
                }
            } else if (name.equals("unreadNotificationsCount")) {
                // nextInt throws NumberFormatException for 3.7, unlike the JSONObject path, which
                // truncates it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$unreadNotificationsCount(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$unreadNotificationsCount((int) reader.nextInt());
                }
            } else if (name.equals("platformRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$platformRaw(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$platformRaw((String) reader.nextString());
                }
            } else if (name.equals("hasPendingVendors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hasPendingVendors to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasPendingVendors((boolean) reader.nextBoolean());
                }
            } else if (name.equals("defaultOrganizationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$defaultOrganizationId(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$defaultOrganizationId((String) reader.nextString());
                }
            } else if (name.equals("organizations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$organizations(null);
                } else {
                    // Each array element is parsed into a new organization row and appended.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrganizationRealmObject item = OrganizationRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserRealmObjectRealmProxyInterface) obj).realmGet$organizations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("skillsSpecialInfos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$skillsSpecialInfos(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SkillPerUserInfoRealmObject item = SkillPerUserInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserRealmObjectRealmProxyInterface) obj).realmGet$skillsSpecialInfos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("vendorWebsites")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorWebsites(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VendorWebsiteRealmObject item = VendorWebsiteRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorWebsites().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("socialLinks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$socialLinks(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CallAssistantWebsiteSocialLinkRealmObject item = CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserRealmObjectRealmProxyInterface) obj).realmGet$socialLinks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("vendorBusinessEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessEmail(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessEmail((String) reader.nextString());
                }
            } else if (name.equals("vendorBusinessPhoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessPhoneNumber(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorBusinessPhoneNumber((String) reader.nextString());
                }
            } else if (name.equals("miniWebsiteUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteUrl(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$miniWebsiteUrl((String) reader.nextString());
                }
            } else if (name.equals("schedulePageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$schedulePageUrl(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$schedulePageUrl((String) reader.nextString());
                }
            } else if (name.equals("menuPageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$menuPageUrl(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$menuPageUrl((String) reader.nextString());
                }
            } else if (name.equals("vendorProfile2Url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorProfile2Url(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorProfile2Url((String) reader.nextString());
                }
            } else if (name.equals("vendorProfileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorProfileUrl(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorProfileUrl((String) reader.nextString());
                }
            } else if (name.equals("vendorReviewUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorReviewUrl(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorReviewUrl((String) reader.nextString());
                }
            } else if (name.equals("businessPickupLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$businessPickupLocation(null);
                } else {
                    LocationRealmObject businessPickupLocationObj = LocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$businessPickupLocation(businessPickupLocationObj);
                }
            } else if (name.equals("businessDeliveryLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$businessDeliveryLocation(null);
                } else {
                    LocationRealmObject businessDeliveryLocationObj = LocationRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$businessDeliveryLocation(businessDeliveryLocationObj);
                }
            } else if (name.equals("timeOffStartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$timeOffStartDate(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$timeOffStartDate((String) reader.nextString());
                }
            } else if (name.equals("timeOffEndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$timeOffEndDate(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$timeOffEndDate((String) reader.nextString());
                }
            } else if (name.equals("skills")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$skills(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserSkillRealmObject item = UserSkillRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserRealmObjectRealmProxyInterface) obj).realmGet$skills().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("vendorExternalBusinesses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorExternalBusinesses(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VendorExternalBusinessRealmObject item = VendorExternalBusinessRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserRealmObjectRealmProxyInterface) obj).realmGet$vendorExternalBusinesses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("transientNotifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$transientNotifications(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserTransientNotificationRealmObject item = UserTransientNotificationRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((UserRealmObjectRealmProxyInterface) obj).realmGet$transientNotifications().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("settings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$settings(null);
                } else {
                    // The settings object becomes a separate row linked from this one.
                    UserSettingsRealmObject settingsObj = UserSettingsRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$settings(settingsObj);
                }
            } else if (name.equals("offeringsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$offeringsCount(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$offeringsCount((int) reader.nextInt());
                }
            } else if (name.equals("hasUnhandledReviews")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hasUnhandledReviews to null.");
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$hasUnhandledReviews((boolean) reader.nextBoolean());
                }
            } else if (name.equals("vendorInstallRelationLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorInstallRelationLabel(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorInstallRelationLabel((String) reader.nextString());
                }
            } else if (name.equals("jobOfferPrivacyRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$jobOfferPrivacyRaw(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$jobOfferPrivacyRaw((String) reader.nextString());
                }
            } else if (name.equals("workedWithVendorsPrivacyRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$workedWithVendorsPrivacyRaw(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$workedWithVendorsPrivacyRaw((String) reader.nextString());
                }
            } else if (name.equals("pendingNotificationsRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$pendingNotificationsRaw(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$pendingNotificationsRaw((String) reader.nextString());
                }
            } else if (name.equals("usersWorkedWith")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$usersWorkedWith(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$usersWorkedWith((int) reader.nextInt());
                }
            } else if (name.equals("vendorsWorkedWith")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorsWorkedWith(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorsWorkedWith((int) reader.nextInt());
                }
            } else if (name.equals("totalEarnings")) {
                // Read as a double and narrowed to float.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$totalEarnings(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$totalEarnings((float) reader.nextDouble());
                }
            } else if (name.equals("totalEarningsFee")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$totalEarningsFee(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$totalEarningsFee((float) reader.nextDouble());
                }
            } else if (name.equals("vendorRatingsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRatingsCount(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorRatingsCount((int) reader.nextInt());
                }
            } else if (name.equals("vendorStarRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorStarRating(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$vendorStarRating((float) reader.nextDouble());
                }
            } else if (name.equals("showNotificationsList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$showNotificationsList(null);
                } else {
                    ((UserRealmObjectRealmProxyInterface) obj).realmSet$showNotificationsList((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped whole, nested values included, so extra keys do no
                // harm.
                reader.skipValue();
            }
        }
        // Closes the object, leaving the reader just past it for the caller.
        reader.endObject();
        return obj;
    }

    public static UserRealmObject copyOrUpdate(Realm realm, UserRealmObject object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object managed on another thread is rejected before any lookup or write.
        if (object.realm != null && object.realm.threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm on the same file is returned unchanged, with
        // nothing copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        UserRealmObject realmObject = null;
        // canUpdate drops to false when no row has this identifier, which turns the call into a
        // plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserRealmObject.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((UserRealmObjectRealmProxyInterface) object).realmGet$identifier();
            // With update, a null identifier cannot be looked up and throws before anything is
            // written.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == TableOrView.NO_MATCH) {
                canUpdate = false;
            } else {
                // Wraps the existing row and caches it before update runs, so a cycle leading back
                // to this object reuses the row.
                realmObject = new UserRealmObjectRealmProxy(realm.schema.getColumnInfo(UserRealmObject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        // update overwrites the matched row, while copy creates a new one. Either way the cache is
        // shared with the children.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static UserRealmObject copy(Realm realm, UserRealmObject newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The row is created keyed by the source identifier.
        UserRealmObject realmObject = realm.createObject(UserRealmObject.class, ((UserRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        // Cached before any link is followed, so a child pointing back at this object links to
        // this row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$identifier(((UserRealmObjectRealmProxyInterface) newObject).realmGet$identifier());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$firstName(((UserRealmObjectRealmProxyInterface) newObject).realmGet$firstName());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$lastName(((UserRealmObjectRealmProxyInterface) newObject).realmGet$lastName());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((UserRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$email(((UserRealmObjectRealmProxyInterface) newObject).realmGet$email());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$active(((UserRealmObjectRealmProxyInterface) newObject).realmGet$active());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasForcedPaymentNotifications(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasForcedPaymentNotifications());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isOutgoingPaymentsEnabled(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isOutgoingPaymentsEnabled());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isIncomingPaymentsEnabled(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isIncomingPaymentsEnabled());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$password(((UserRealmObjectRealmProxyInterface) newObject).realmGet$password());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((UserRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumberVerifiedAt(((UserRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumberVerifiedAt());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$emailVerifiedAt(((UserRealmObjectRealmProxyInterface) newObject).realmGet$emailVerifiedAt());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$jabberId(((UserRealmObjectRealmProxyInterface) newObject).realmGet$jabberId());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$jabberPassword(((UserRealmObjectRealmProxyInterface) newObject).realmGet$jabberPassword());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$notificationDeviceId(((UserRealmObjectRealmProxyInterface) newObject).realmGet$notificationDeviceId());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$about(((UserRealmObjectRealmProxyInterface) newObject).realmGet$about());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasDefaultPicture(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasDefaultPicture());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasDefaultVendorCoverPicture(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasDefaultVendorCoverPicture());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((UserRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$grayedPictureUrlString(((UserRealmObjectRealmProxyInterface) newObject).realmGet$grayedPictureUrlString());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorCoverPictureUrlString(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorCoverPictureUrlString());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isSuperUser(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isSuperUser());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isGuest(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isGuest());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isVendor(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isVendor());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isPendingVendor(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isPendingVendor());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isVendorSignUp(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isVendorSignUp());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorRelationLabel(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorRelationLabel());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorRelationLabelTypeRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorRelationLabelTypeRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isAdminForAnyCommunity(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isAdminForAnyCommunity());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessName(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessName());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessTitle(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessTitle());

        // Elements are copied in list order. An item already in cache reuses that row; others go
        // through copyOrUpdate with the same update flag.
        RealmList<BusinessCategoryRealmObject> vendorCategoriesList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorCategories();
        // A null source list leaves the new row's list empty.
        if (vendorCategoriesList != null) {
            RealmList<BusinessCategoryRealmObject> vendorCategoriesRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorCategories();
            for (int i = 0; i < vendorCategoriesList.size(); i++) {
                BusinessCategoryRealmObject vendorCategoriesItem = vendorCategoriesList.get(i);
                BusinessCategoryRealmObject cachevendorCategories = (BusinessCategoryRealmObject) cache.get(vendorCategoriesItem);
                if (cachevendorCategories != null) {
                    vendorCategoriesRealmList.add(cachevendorCategories);
                } else {
                    // The cache is passed down so shared children are copied once.
                    vendorCategoriesRealmList.add(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, vendorCategoriesList.get(i), update, cache));
                }
            }
        }

        // A single link: a cached target is reused, a new one is copied or updated, and null
        // unlinks.
        LocationRealmObject personalLocationObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$personalLocation();
        if (personalLocationObj != null) {
            LocationRealmObject cachepersonalLocation = (LocationRealmObject) cache.get(personalLocationObj);
            if (cachepersonalLocation != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$personalLocation(cachepersonalLocation);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$personalLocation(LocationRealmObjectRealmProxy.copyOrUpdate(realm, personalLocationObj, update, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$personalLocation(null);
        }

        // Handled like personalLocation. Both fields may end up linked to the same copied row when
        // they shared a source.
        LocationRealmObject residenceAreaObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$residenceArea();
        if (residenceAreaObj != null) {
            LocationRealmObject cacheresidenceArea = (LocationRealmObject) cache.get(residenceAreaObj);
            if (cacheresidenceArea != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$residenceArea(cacheresidenceArea);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$residenceArea(LocationRealmObjectRealmProxy.copyOrUpdate(realm, residenceAreaObj, update, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$residenceArea(null);
        }
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$autoViewPendingNotificationId(((UserRealmObjectRealmProxyInterface) newObject).realmGet$autoViewPendingNotificationId());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$ratedAVendor(((UserRealmObjectRealmProxyInterface) newObject).realmGet$ratedAVendor());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$unreadNotificationsCount(((UserRealmObjectRealmProxyInterface) newObject).realmGet$unreadNotificationsCount());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$platformRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$platformRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasPendingVendors(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasPendingVendors());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$defaultOrganizationId(((UserRealmObjectRealmProxyInterface) newObject).realmGet$defaultOrganizationId());

        // Elements are appended in source order; cached items reuse their existing rows.
        RealmList<OrganizationRealmObject> organizationsList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$organizations();
        if (organizationsList != null) {
            RealmList<OrganizationRealmObject> organizationsRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$organizations();
            for (int i = 0; i < organizationsList.size(); i++) {
                OrganizationRealmObject organizationsItem = organizationsList.get(i);
                OrganizationRealmObject cacheorganizations = (OrganizationRealmObject) cache.get(organizationsItem);
                if (cacheorganizations != null) {
                    organizationsRealmList.add(cacheorganizations);
                } else {
                    organizationsRealmList.add(OrganizationRealmObjectRealmProxy.copyOrUpdate(realm, organizationsList.get(i), update, cache));
                }
            }
        }

        // Same pattern: reuse from the cache, otherwise copyOrUpdate.
        RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfosList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$skillsSpecialInfos();
        if (skillsSpecialInfosList != null) {
            RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfosRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$skillsSpecialInfos();
            for (int i = 0; i < skillsSpecialInfosList.size(); i++) {
                SkillPerUserInfoRealmObject skillsSpecialInfosItem = skillsSpecialInfosList.get(i);
                SkillPerUserInfoRealmObject cacheskillsSpecialInfos = (SkillPerUserInfoRealmObject) cache.get(skillsSpecialInfosItem);
                if (cacheskillsSpecialInfos != null) {
                    skillsSpecialInfosRealmList.add(cacheskillsSpecialInfos);
                } else {
                    skillsSpecialInfosRealmList.add(SkillPerUserInfoRealmObjectRealmProxy.copyOrUpdate(realm, skillsSpecialInfosList.get(i), update, cache));
                }
            }
        }

        // Same pattern: reuse from the cache, otherwise copyOrUpdate.
        RealmList<VendorWebsiteRealmObject> vendorWebsitesList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorWebsites();
        if (vendorWebsitesList != null) {
            RealmList<VendorWebsiteRealmObject> vendorWebsitesRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorWebsites();
            for (int i = 0; i < vendorWebsitesList.size(); i++) {
                VendorWebsiteRealmObject vendorWebsitesItem = vendorWebsitesList.get(i);
                VendorWebsiteRealmObject cachevendorWebsites = (VendorWebsiteRealmObject) cache.get(vendorWebsitesItem);
                if (cachevendorWebsites != null) {
                    vendorWebsitesRealmList.add(cachevendorWebsites);
                } else {
                    vendorWebsitesRealmList.add(VendorWebsiteRealmObjectRealmProxy.copyOrUpdate(realm, vendorWebsitesList.get(i), update, cache));
                }
            }
        }

        // Same pattern: reuse from the cache, otherwise copyOrUpdate.
        RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$socialLinks();
        if (socialLinksList != null) {
            RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$socialLinks();
            for (int i = 0; i < socialLinksList.size(); i++) {
                CallAssistantWebsiteSocialLinkRealmObject socialLinksItem = socialLinksList.get(i);
                CallAssistantWebsiteSocialLinkRealmObject cachesocialLinks = (CallAssistantWebsiteSocialLinkRealmObject) cache.get(socialLinksItem);
                if (cachesocialLinks != null) {
                    socialLinksRealmList.add(cachesocialLinks);
                } else {
                    socialLinksRealmList.add(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.copyOrUpdate(realm, socialLinksList.get(i), update, cache));
                }
            }
        }
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessEmail(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessEmail());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessPhoneNumber(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessPhoneNumber());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteUrl());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$schedulePageUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$schedulePageUrl());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$menuPageUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$menuPageUrl());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorProfile2Url(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorProfile2Url());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorProfileUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorProfileUrl());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorReviewUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorReviewUrl());

        // A cached target is reused, otherwise it is copied or updated. Null unlinks.
        LocationRealmObject businessPickupLocationObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$businessPickupLocation();
        if (businessPickupLocationObj != null) {
            LocationRealmObject cachebusinessPickupLocation = (LocationRealmObject) cache.get(businessPickupLocationObj);
            if (cachebusinessPickupLocation != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessPickupLocation(cachebusinessPickupLocation);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessPickupLocation(LocationRealmObjectRealmProxy.copyOrUpdate(realm, businessPickupLocationObj, update, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessPickupLocation(null);
        }

        // Handled like businessPickupLocation.
        LocationRealmObject businessDeliveryLocationObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$businessDeliveryLocation();
        if (businessDeliveryLocationObj != null) {
            LocationRealmObject cachebusinessDeliveryLocation = (LocationRealmObject) cache.get(businessDeliveryLocationObj);
            if (cachebusinessDeliveryLocation != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessDeliveryLocation(cachebusinessDeliveryLocation);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessDeliveryLocation(LocationRealmObjectRealmProxy.copyOrUpdate(realm, businessDeliveryLocationObj, update, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessDeliveryLocation(null);
        }
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$timeOffStartDate(((UserRealmObjectRealmProxyInterface) newObject).realmGet$timeOffStartDate());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$timeOffEndDate(((UserRealmObjectRealmProxyInterface) newObject).realmGet$timeOffEndDate());

        // Elements are appended in source order.
        RealmList<UserSkillRealmObject> skillsList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$skills();
        if (skillsList != null) {
            RealmList<UserSkillRealmObject> skillsRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$skills();
            for (int i = 0; i < skillsList.size(); i++) {
                UserSkillRealmObject skillsItem = skillsList.get(i);
                UserSkillRealmObject cacheskills = (UserSkillRealmObject) cache.get(skillsItem);
                if (cacheskills != null) {
                    skillsRealmList.add(cacheskills);
                } else {
                    skillsRealmList.add(UserSkillRealmObjectRealmProxy.copyOrUpdate(realm, skillsList.get(i), update, cache));
                }
            }
        }

        // Elements are appended in source order.
        RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinessesList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorExternalBusinesses();
        if (vendorExternalBusinessesList != null) {
            RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinessesRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorExternalBusinesses();
            for (int i = 0; i < vendorExternalBusinessesList.size(); i++) {
                VendorExternalBusinessRealmObject vendorExternalBusinessesItem = vendorExternalBusinessesList.get(i);
                VendorExternalBusinessRealmObject cachevendorExternalBusinesses = (VendorExternalBusinessRealmObject) cache.get(vendorExternalBusinessesItem);
                if (cachevendorExternalBusinesses != null) {
                    vendorExternalBusinessesRealmList.add(cachevendorExternalBusinesses);
                } else {
                    vendorExternalBusinessesRealmList.add(VendorExternalBusinessRealmObjectRealmProxy.copyOrUpdate(realm, vendorExternalBusinessesList.get(i), update, cache));
                }
            }
        }

        // Elements are appended in source order.
        RealmList<UserTransientNotificationRealmObject> transientNotificationsList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$transientNotifications();
        if (transientNotificationsList != null) {
            RealmList<UserTransientNotificationRealmObject> transientNotificationsRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$transientNotifications();
            for (int i = 0; i < transientNotificationsList.size(); i++) {
                UserTransientNotificationRealmObject transientNotificationsItem = transientNotificationsList.get(i);
                UserTransientNotificationRealmObject cachetransientNotifications = (UserTransientNotificationRealmObject) cache.get(transientNotificationsItem);
                if (cachetransientNotifications != null) {
                    transientNotificationsRealmList.add(cachetransientNotifications);
                } else {
                    transientNotificationsRealmList.add(UserTransientNotificationRealmObjectRealmProxy.copyOrUpdate(realm, transientNotificationsList.get(i), update, cache));
                }
            }
        }

        // A cached settings row is reused. Null unlinks.
        UserSettingsRealmObject settingsObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$settings();
        if (settingsObj != null) {
            UserSettingsRealmObject cachesettings = (UserSettingsRealmObject) cache.get(settingsObj);
            if (cachesettings != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$settings(cachesettings);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$settings(UserSettingsRealmObjectRealmProxy.copyOrUpdate(realm, settingsObj, update, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$settings(null);
        }
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$offeringsCount(((UserRealmObjectRealmProxyInterface) newObject).realmGet$offeringsCount());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasUnhandledReviews(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasUnhandledReviews());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorInstallRelationLabel(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorInstallRelationLabel());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferPrivacyRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$jobOfferPrivacyRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$workedWithVendorsPrivacyRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$workedWithVendorsPrivacyRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$pendingNotificationsRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$pendingNotificationsRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$usersWorkedWith(((UserRealmObjectRealmProxyInterface) newObject).realmGet$usersWorkedWith());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorsWorkedWith(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorsWorkedWith());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$totalEarnings(((UserRealmObjectRealmProxyInterface) newObject).realmGet$totalEarnings());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$totalEarningsFee(((UserRealmObjectRealmProxyInterface) newObject).realmGet$totalEarningsFee());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorRatingsCount(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorRatingsCount());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorStarRating(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorStarRating());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$showNotificationsList(((UserRealmObjectRealmProxyInterface) newObject).realmGet$showNotificationsList());
        // Returns the managed copy, not the source object.
        return realmObject;
    }

    public static UserRealmObject createDetachedCopy(UserRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past maxDepth or for a null link; this is what leaves deep links unset.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        UserRealmObject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Shared references stay shared: the same standalone instance is returned.
                return (UserRealmObject) cachedObject.object;
            } else {
                // Reached again nearer the root: the cached copy is filled again so its links can
                // be expanded further, and minDepth drops to this depth.
                standaloneObject = (UserRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Cached before the fields are set, so a cycle back to this row returns this copy
            // instead of recursing without end.
            standaloneObject = new UserRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$identifier(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$identifier());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$firstName(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$firstName());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$lastName(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$lastName());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$displayName(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$displayName());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$email(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$email());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$active(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$active());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$hasForcedPaymentNotifications(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$hasForcedPaymentNotifications());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$isOutgoingPaymentsEnabled(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$isOutgoingPaymentsEnabled());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$isIncomingPaymentsEnabled(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$isIncomingPaymentsEnabled());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$password(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$password());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$phoneNumber(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumber());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$phoneNumberVerifiedAt(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$phoneNumberVerifiedAt());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$emailVerifiedAt(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$emailVerifiedAt());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$jabberId(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$jabberId());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$jabberPassword(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$jabberPassword());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$notificationDeviceId(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$notificationDeviceId());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$about(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$about());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$hasDefaultPicture(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$hasDefaultPicture());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$hasDefaultVendorCoverPicture(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$hasDefaultVendorCoverPicture());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$pictureUrlString(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$pictureUrlString());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$grayedPictureUrlString(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$grayedPictureUrlString());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorCoverPictureUrlString(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorCoverPictureUrlString());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$isSuperUser(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$isSuperUser());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$isGuest(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$isGuest());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$isVendor(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$isVendor());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$isPendingVendor(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$isPendingVendor());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$isVendorSignUp(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$isVendorSignUp());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorRelationLabel(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorRelationLabel());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorRelationLabelTypeRaw(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorRelationLabelTypeRaw());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$isAdminForAnyCommunity(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$isAdminForAnyCommunity());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorBusinessName(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorBusinessName());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorBusinessTitle(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorBusinessTitle());

        // Deep copy of vendorCategories
        if (currentDepth == maxDepth) {
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorCategories(null);
        } else {
            // Lists are copied only below maxDepth; at maxDepth they are set to null, not left
            // empty. With maxDepth 1 and this user at depth 0, categories are copied at depth 1
            // and their own lists come back null.
            RealmList<BusinessCategoryRealmObject> managedvendorCategoriesList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorCategories();
            RealmList<BusinessCategoryRealmObject> standalonevendorCategoriesList = new RealmList<BusinessCategoryRealmObject>();
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorCategories(standalonevendorCategoriesList);
            // Children sit one level deeper, so the depth limit is reached one step down.
            int nextDepth = currentDepth + 1;
            // The size is read once. The managed list is not modified during the loop.
            int size = managedvendorCategoriesList.size();
            for (int i = 0; i < size; i++) {
                // A null returned past maxDepth is added as a null element.
                BusinessCategoryRealmObject item = BusinessCategoryRealmObjectRealmProxy.createDetachedCopy(managedvendorCategoriesList.get(i), nextDepth, maxDepth, cache);
                standalonevendorCategoriesList.add(item);
            }
        }

        // Deep copy of personalLocation
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$personalLocation(LocationRealmObjectRealmProxy.createDetachedCopy(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$personalLocation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of residenceArea
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$residenceArea(LocationRealmObjectRealmProxy.createDetachedCopy(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$residenceArea(), currentDepth + 1, maxDepth, cache));
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$autoViewPendingNotificationId(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$autoViewPendingNotificationId());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$ratedAVendor(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$ratedAVendor());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$unreadNotificationsCount(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$unreadNotificationsCount());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$platformRaw(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$platformRaw());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$hasPendingVendors(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$hasPendingVendors());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$defaultOrganizationId(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$defaultOrganizationId());

        // Deep copy of organizations
        if (currentDepth == maxDepth) {
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$organizations(null);
        } else {
            // Copied only below maxDepth; at maxDepth the field is null.
            RealmList<OrganizationRealmObject> managedorganizationsList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$organizations();
            RealmList<OrganizationRealmObject> standaloneorganizationsList = new RealmList<OrganizationRealmObject>();
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$organizations(standaloneorganizationsList);
            int nextDepth = currentDepth + 1;
            int size = managedorganizationsList.size();
            for (int i = 0; i < size; i++) {
                // Organizations seen earlier in this graph come back from the cache as the same
                // instance.
                OrganizationRealmObject item = OrganizationRealmObjectRealmProxy.createDetachedCopy(managedorganizationsList.get(i), nextDepth, maxDepth, cache);
                standaloneorganizationsList.add(item);
            }
        }

        // Deep copy of skillsSpecialInfos
        if (currentDepth == maxDepth) {
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$skillsSpecialInfos(null);
        } else {
            // Copied only below maxDepth.
            RealmList<SkillPerUserInfoRealmObject> managedskillsSpecialInfosList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$skillsSpecialInfos();
            RealmList<SkillPerUserInfoRealmObject> standaloneskillsSpecialInfosList = new RealmList<SkillPerUserInfoRealmObject>();
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$skillsSpecialInfos(standaloneskillsSpecialInfosList);
            int nextDepth = currentDepth + 1;
            int size = managedskillsSpecialInfosList.size();
            for (int i = 0; i < size; i++) {
                SkillPerUserInfoRealmObject item = SkillPerUserInfoRealmObjectRealmProxy.createDetachedCopy(managedskillsSpecialInfosList.get(i), nextDepth, maxDepth, cache);
                standaloneskillsSpecialInfosList.add(item);
            }
        }

        // Deep copy of vendorWebsites
        if (currentDepth == maxDepth) {
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorWebsites(null);
        } else {
            // Copied only below maxDepth.
            RealmList<VendorWebsiteRealmObject> managedvendorWebsitesList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorWebsites();
            RealmList<VendorWebsiteRealmObject> standalonevendorWebsitesList = new RealmList<VendorWebsiteRealmObject>();
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorWebsites(standalonevendorWebsitesList);
            int nextDepth = currentDepth + 1;
            int size = managedvendorWebsitesList.size();
            for (int i = 0; i < size; i++) {
                VendorWebsiteRealmObject item = VendorWebsiteRealmObjectRealmProxy.createDetachedCopy(managedvendorWebsitesList.get(i), nextDepth, maxDepth, cache);
                standalonevendorWebsitesList.add(item);
            }
        }

        // Deep copy of socialLinks
        if (currentDepth == maxDepth) {
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialLinks(null);
        } else {
            // Copied only below maxDepth.
            RealmList<CallAssistantWebsiteSocialLinkRealmObject> managedsocialLinksList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$socialLinks();
            RealmList<CallAssistantWebsiteSocialLinkRealmObject> standalonesocialLinksList = new RealmList<CallAssistantWebsiteSocialLinkRealmObject>();
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$socialLinks(standalonesocialLinksList);
            int nextDepth = currentDepth + 1;
            int size = managedsocialLinksList.size();
            for (int i = 0; i < size; i++) {
                CallAssistantWebsiteSocialLinkRealmObject item = CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.createDetachedCopy(managedsocialLinksList.get(i), nextDepth, maxDepth, cache);
                standalonesocialLinksList.add(item);
            }
        }
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorBusinessEmail(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorBusinessEmail());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorBusinessPhoneNumber(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorBusinessPhoneNumber());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$miniWebsiteUrl(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$miniWebsiteUrl());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$schedulePageUrl(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$schedulePageUrl());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$menuPageUrl(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$menuPageUrl());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorProfile2Url(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorProfile2Url());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorProfileUrl(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorProfileUrl());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorReviewUrl(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorReviewUrl());

        // Deep copy of businessPickupLocation
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$businessPickupLocation(LocationRealmObjectRealmProxy.createDetachedCopy(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$businessPickupLocation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of businessDeliveryLocation
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$businessDeliveryLocation(LocationRealmObjectRealmProxy.createDetachedCopy(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$businessDeliveryLocation(), currentDepth + 1, maxDepth, cache));
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$timeOffStartDate(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$timeOffStartDate());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$timeOffEndDate(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$timeOffEndDate());

        // Deep copy of skills
        if (currentDepth == maxDepth) {
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$skills(null);
        } else {
            // Copied only below maxDepth.
            RealmList<UserSkillRealmObject> managedskillsList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$skills();
            RealmList<UserSkillRealmObject> standaloneskillsList = new RealmList<UserSkillRealmObject>();
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$skills(standaloneskillsList);
            int nextDepth = currentDepth + 1;
            int size = managedskillsList.size();
            for (int i = 0; i < size; i++) {
                UserSkillRealmObject item = UserSkillRealmObjectRealmProxy.createDetachedCopy(managedskillsList.get(i), nextDepth, maxDepth, cache);
                standaloneskillsList.add(item);
            }
        }

        // Deep copy of vendorExternalBusinesses
        if (currentDepth == maxDepth) {
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorExternalBusinesses(null);
        } else {
            // Copied only below maxDepth.
            RealmList<VendorExternalBusinessRealmObject> managedvendorExternalBusinessesList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorExternalBusinesses();
            RealmList<VendorExternalBusinessRealmObject> standalonevendorExternalBusinessesList = new RealmList<VendorExternalBusinessRealmObject>();
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorExternalBusinesses(standalonevendorExternalBusinessesList);
            int nextDepth = currentDepth + 1;
            int size = managedvendorExternalBusinessesList.size();
            for (int i = 0; i < size; i++) {
                VendorExternalBusinessRealmObject item = VendorExternalBusinessRealmObjectRealmProxy.createDetachedCopy(managedvendorExternalBusinessesList.get(i), nextDepth, maxDepth, cache);
                standalonevendorExternalBusinessesList.add(item);
            }
        }

        // Deep copy of transientNotifications
        if (currentDepth == maxDepth) {
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$transientNotifications(null);
        } else {
            // Copied only below maxDepth.
            RealmList<UserTransientNotificationRealmObject> managedtransientNotificationsList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$transientNotifications();
            RealmList<UserTransientNotificationRealmObject> standalonetransientNotificationsList = new RealmList<UserTransientNotificationRealmObject>();
            ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$transientNotifications(standalonetransientNotificationsList);
            int nextDepth = currentDepth + 1;
            int size = managedtransientNotificationsList.size();
            for (int i = 0; i < size; i++) {
                UserTransientNotificationRealmObject item = UserTransientNotificationRealmObjectRealmProxy.createDetachedCopy(managedtransientNotificationsList.get(i), nextDepth, maxDepth, cache);
                standalonetransientNotificationsList.add(item);
            }
        }

        // Deep copy of settings
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$settings(UserSettingsRealmObjectRealmProxy.createDetachedCopy(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$settings(), currentDepth + 1, maxDepth, cache));
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$offeringsCount(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$offeringsCount());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$hasUnhandledReviews(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$hasUnhandledReviews());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorInstallRelationLabel(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorInstallRelationLabel());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$jobOfferPrivacyRaw(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$jobOfferPrivacyRaw());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$workedWithVendorsPrivacyRaw(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$workedWithVendorsPrivacyRaw());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$pendingNotificationsRaw(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$pendingNotificationsRaw());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$usersWorkedWith(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$usersWorkedWith());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorsWorkedWith(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorsWorkedWith());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$totalEarnings(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$totalEarnings());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$totalEarningsFee(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$totalEarningsFee());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorRatingsCount(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorRatingsCount());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$vendorStarRating(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorStarRating());
        ((UserRealmObjectRealmProxyInterface) standaloneObject).realmSet$showNotificationsList(((UserRealmObjectRealmProxyInterface) realmObject).realmGet$showNotificationsList());
        // The result is unmanaged; later changes to the row do not reach it.
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed row from newObject except identifier, the key that
     * located the row. Nested objects are always copied or updated with update set to true,
     * whatever the caller passed.
     */
    static UserRealmObject update(Realm realm, UserRealmObject realmObject, UserRealmObject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$firstName(((UserRealmObjectRealmProxyInterface) newObject).realmGet$firstName());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$lastName(((UserRealmObjectRealmProxyInterface) newObject).realmGet$lastName());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$displayName(((UserRealmObjectRealmProxyInterface) newObject).realmGet$displayName());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$email(((UserRealmObjectRealmProxyInterface) newObject).realmGet$email());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$active(((UserRealmObjectRealmProxyInterface) newObject).realmGet$active());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasForcedPaymentNotifications(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasForcedPaymentNotifications());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isOutgoingPaymentsEnabled(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isOutgoingPaymentsEnabled());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isIncomingPaymentsEnabled(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isIncomingPaymentsEnabled());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$password(((UserRealmObjectRealmProxyInterface) newObject).realmGet$password());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumber(((UserRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$phoneNumberVerifiedAt(((UserRealmObjectRealmProxyInterface) newObject).realmGet$phoneNumberVerifiedAt());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$emailVerifiedAt(((UserRealmObjectRealmProxyInterface) newObject).realmGet$emailVerifiedAt());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$jabberId(((UserRealmObjectRealmProxyInterface) newObject).realmGet$jabberId());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$jabberPassword(((UserRealmObjectRealmProxyInterface) newObject).realmGet$jabberPassword());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$notificationDeviceId(((UserRealmObjectRealmProxyInterface) newObject).realmGet$notificationDeviceId());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$about(((UserRealmObjectRealmProxyInterface) newObject).realmGet$about());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasDefaultPicture(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasDefaultPicture());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasDefaultVendorCoverPicture(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasDefaultVendorCoverPicture());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$pictureUrlString(((UserRealmObjectRealmProxyInterface) newObject).realmGet$pictureUrlString());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$grayedPictureUrlString(((UserRealmObjectRealmProxyInterface) newObject).realmGet$grayedPictureUrlString());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorCoverPictureUrlString(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorCoverPictureUrlString());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isSuperUser(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isSuperUser());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isGuest(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isGuest());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isVendor(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isVendor());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isPendingVendor(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isPendingVendor());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isVendorSignUp(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isVendorSignUp());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorRelationLabel(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorRelationLabel());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorRelationLabelTypeRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorRelationLabelTypeRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$isAdminForAnyCommunity(((UserRealmObjectRealmProxyInterface) newObject).realmGet$isAdminForAnyCommunity());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessName(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessName());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessTitle(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessTitle());

        // A null list on newObject empties the managed list, because the clear below runs first.
        RealmList<BusinessCategoryRealmObject> vendorCategoriesList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorCategories();
        RealmList<BusinessCategoryRealmObject> vendorCategoriesRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorCategories();
        // Existing links are dropped, so the result mirrors newObject's list exactly.
        vendorCategoriesRealmList.clear();
        if (vendorCategoriesList != null) {
            for (int i = 0; i < vendorCategoriesList.size(); i++) {
                BusinessCategoryRealmObject vendorCategoriesItem = vendorCategoriesList.get(i);
                BusinessCategoryRealmObject cachevendorCategories = (BusinessCategoryRealmObject) cache.get(vendorCategoriesItem);
                if (cachevendorCategories != null) {
                    vendorCategoriesRealmList.add(cachevendorCategories);
                } else {
                    // true is passed explicitly, so nested objects with a matching key are updated
                    // in place.
                    vendorCategoriesRealmList.add(BusinessCategoryRealmObjectRealmProxy.copyOrUpdate(realm, vendorCategoriesList.get(i), true, cache));
                }
            }
        }

        // A cached target is reused, otherwise it is copied or updated. Null unlinks.
        LocationRealmObject personalLocationObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$personalLocation();
        if (personalLocationObj != null) {
            LocationRealmObject cachepersonalLocation = (LocationRealmObject) cache.get(personalLocationObj);
            if (cachepersonalLocation != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$personalLocation(cachepersonalLocation);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$personalLocation(LocationRealmObjectRealmProxy.copyOrUpdate(realm, personalLocationObj, true, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$personalLocation(null);
        }

        // Same handling as personalLocation.
        LocationRealmObject residenceAreaObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$residenceArea();
        if (residenceAreaObj != null) {
            LocationRealmObject cacheresidenceArea = (LocationRealmObject) cache.get(residenceAreaObj);
            if (cacheresidenceArea != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$residenceArea(cacheresidenceArea);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$residenceArea(LocationRealmObjectRealmProxy.copyOrUpdate(realm, residenceAreaObj, true, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$residenceArea(null);
        }
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$autoViewPendingNotificationId(((UserRealmObjectRealmProxyInterface) newObject).realmGet$autoViewPendingNotificationId());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$ratedAVendor(((UserRealmObjectRealmProxyInterface) newObject).realmGet$ratedAVendor());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$unreadNotificationsCount(((UserRealmObjectRealmProxyInterface) newObject).realmGet$unreadNotificationsCount());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$platformRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$platformRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasPendingVendors(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasPendingVendors());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$defaultOrganizationId(((UserRealmObjectRealmProxyInterface) newObject).realmGet$defaultOrganizationId());

        RealmList<OrganizationRealmObject> organizationsList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$organizations();
        RealmList<OrganizationRealmObject> organizationsRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$organizations();
        // Cleared before refilling, so the list ends up matching newObject.
        organizationsRealmList.clear();
        if (organizationsList != null) {
            for (int i = 0; i < organizationsList.size(); i++) {
                OrganizationRealmObject organizationsItem = organizationsList.get(i);
                OrganizationRealmObject cacheorganizations = (OrganizationRealmObject) cache.get(organizationsItem);
                if (cacheorganizations != null) {
                    organizationsRealmList.add(cacheorganizations);
                } else {
                    organizationsRealmList.add(OrganizationRealmObjectRealmProxy.copyOrUpdate(realm, organizationsList.get(i), true, cache));
                }
            }
        }

        RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfosList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$skillsSpecialInfos();
        RealmList<SkillPerUserInfoRealmObject> skillsSpecialInfosRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$skillsSpecialInfos();
        // Cleared before refilling.
        skillsSpecialInfosRealmList.clear();
        if (skillsSpecialInfosList != null) {
            for (int i = 0; i < skillsSpecialInfosList.size(); i++) {
                SkillPerUserInfoRealmObject skillsSpecialInfosItem = skillsSpecialInfosList.get(i);
                SkillPerUserInfoRealmObject cacheskillsSpecialInfos = (SkillPerUserInfoRealmObject) cache.get(skillsSpecialInfosItem);
                if (cacheskillsSpecialInfos != null) {
                    skillsSpecialInfosRealmList.add(cacheskillsSpecialInfos);
                } else {
                    skillsSpecialInfosRealmList.add(SkillPerUserInfoRealmObjectRealmProxy.copyOrUpdate(realm, skillsSpecialInfosList.get(i), true, cache));
                }
            }
        }

        RealmList<VendorWebsiteRealmObject> vendorWebsitesList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorWebsites();
        RealmList<VendorWebsiteRealmObject> vendorWebsitesRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorWebsites();
        // Cleared before refilling.
        vendorWebsitesRealmList.clear();
        if (vendorWebsitesList != null) {
            for (int i = 0; i < vendorWebsitesList.size(); i++) {
                VendorWebsiteRealmObject vendorWebsitesItem = vendorWebsitesList.get(i);
                VendorWebsiteRealmObject cachevendorWebsites = (VendorWebsiteRealmObject) cache.get(vendorWebsitesItem);
                if (cachevendorWebsites != null) {
                    vendorWebsitesRealmList.add(cachevendorWebsites);
                } else {
                    vendorWebsitesRealmList.add(VendorWebsiteRealmObjectRealmProxy.copyOrUpdate(realm, vendorWebsitesList.get(i), true, cache));
                }
            }
        }

        RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$socialLinks();
        RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinksRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$socialLinks();
        // Cleared before refilling.
        socialLinksRealmList.clear();
        if (socialLinksList != null) {
            for (int i = 0; i < socialLinksList.size(); i++) {
                CallAssistantWebsiteSocialLinkRealmObject socialLinksItem = socialLinksList.get(i);
                CallAssistantWebsiteSocialLinkRealmObject cachesocialLinks = (CallAssistantWebsiteSocialLinkRealmObject) cache.get(socialLinksItem);
                if (cachesocialLinks != null) {
                    socialLinksRealmList.add(cachesocialLinks);
                } else {
                    socialLinksRealmList.add(CallAssistantWebsiteSocialLinkRealmObjectRealmProxy.copyOrUpdate(realm, socialLinksList.get(i), true, cache));
                }
            }
        }
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessEmail(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessEmail());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorBusinessPhoneNumber(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorBusinessPhoneNumber());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$miniWebsiteUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$miniWebsiteUrl());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$schedulePageUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$schedulePageUrl());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$menuPageUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$menuPageUrl());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorProfile2Url(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorProfile2Url());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorProfileUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorProfileUrl());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorReviewUrl(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorReviewUrl());

        // A cached target is reused, otherwise it is copied or updated. Null unlinks.
        LocationRealmObject businessPickupLocationObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$businessPickupLocation();
        if (businessPickupLocationObj != null) {
            LocationRealmObject cachebusinessPickupLocation = (LocationRealmObject) cache.get(businessPickupLocationObj);
            if (cachebusinessPickupLocation != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessPickupLocation(cachebusinessPickupLocation);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessPickupLocation(LocationRealmObjectRealmProxy.copyOrUpdate(realm, businessPickupLocationObj, true, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessPickupLocation(null);
        }

        // Same handling as businessPickupLocation.
        LocationRealmObject businessDeliveryLocationObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$businessDeliveryLocation();
        if (businessDeliveryLocationObj != null) {
            LocationRealmObject cachebusinessDeliveryLocation = (LocationRealmObject) cache.get(businessDeliveryLocationObj);
            if (cachebusinessDeliveryLocation != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessDeliveryLocation(cachebusinessDeliveryLocation);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessDeliveryLocation(LocationRealmObjectRealmProxy.copyOrUpdate(realm, businessDeliveryLocationObj, true, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$businessDeliveryLocation(null);
        }
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$timeOffStartDate(((UserRealmObjectRealmProxyInterface) newObject).realmGet$timeOffStartDate());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$timeOffEndDate(((UserRealmObjectRealmProxyInterface) newObject).realmGet$timeOffEndDate());

        RealmList<UserSkillRealmObject> skillsList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$skills();
        RealmList<UserSkillRealmObject> skillsRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$skills();
        // Cleared before refilling.
        skillsRealmList.clear();
        if (skillsList != null) {
            for (int i = 0; i < skillsList.size(); i++) {
                UserSkillRealmObject skillsItem = skillsList.get(i);
                UserSkillRealmObject cacheskills = (UserSkillRealmObject) cache.get(skillsItem);
                if (cacheskills != null) {
                    skillsRealmList.add(cacheskills);
                } else {
                    skillsRealmList.add(UserSkillRealmObjectRealmProxy.copyOrUpdate(realm, skillsList.get(i), true, cache));
                }
            }
        }

        RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinessesList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorExternalBusinesses();
        RealmList<VendorExternalBusinessRealmObject> vendorExternalBusinessesRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$vendorExternalBusinesses();
        // Cleared before refilling.
        vendorExternalBusinessesRealmList.clear();
        if (vendorExternalBusinessesList != null) {
            for (int i = 0; i < vendorExternalBusinessesList.size(); i++) {
                VendorExternalBusinessRealmObject vendorExternalBusinessesItem = vendorExternalBusinessesList.get(i);
                VendorExternalBusinessRealmObject cachevendorExternalBusinesses = (VendorExternalBusinessRealmObject) cache.get(vendorExternalBusinessesItem);
                if (cachevendorExternalBusinesses != null) {
                    vendorExternalBusinessesRealmList.add(cachevendorExternalBusinesses);
                } else {
                    vendorExternalBusinessesRealmList.add(VendorExternalBusinessRealmObjectRealmProxy.copyOrUpdate(realm, vendorExternalBusinessesList.get(i), true, cache));
                }
            }
        }

        RealmList<UserTransientNotificationRealmObject> transientNotificationsList = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$transientNotifications();
        RealmList<UserTransientNotificationRealmObject> transientNotificationsRealmList = ((UserRealmObjectRealmProxyInterface) realmObject).realmGet$transientNotifications();
        // Cleared before refilling.
        transientNotificationsRealmList.clear();
        if (transientNotificationsList != null) {
            for (int i = 0; i < transientNotificationsList.size(); i++) {
                UserTransientNotificationRealmObject transientNotificationsItem = transientNotificationsList.get(i);
                UserTransientNotificationRealmObject cachetransientNotifications = (UserTransientNotificationRealmObject) cache.get(transientNotificationsItem);
                if (cachetransientNotifications != null) {
                    transientNotificationsRealmList.add(cachetransientNotifications);
                } else {
                    transientNotificationsRealmList.add(UserTransientNotificationRealmObjectRealmProxy.copyOrUpdate(realm, transientNotificationsList.get(i), true, cache));
                }
            }
        }

        // A cached settings row is reused. Null unlinks.
        UserSettingsRealmObject settingsObj = ((UserRealmObjectRealmProxyInterface) newObject).realmGet$settings();
        if (settingsObj != null) {
            UserSettingsRealmObject cachesettings = (UserSettingsRealmObject) cache.get(settingsObj);
            if (cachesettings != null) {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$settings(cachesettings);
            } else {
                ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$settings(UserSettingsRealmObjectRealmProxy.copyOrUpdate(realm, settingsObj, true, cache));
            }
        } else {
            ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$settings(null);
        }
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$offeringsCount(((UserRealmObjectRealmProxyInterface) newObject).realmGet$offeringsCount());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$hasUnhandledReviews(((UserRealmObjectRealmProxyInterface) newObject).realmGet$hasUnhandledReviews());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorInstallRelationLabel(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorInstallRelationLabel());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$jobOfferPrivacyRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$jobOfferPrivacyRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$workedWithVendorsPrivacyRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$workedWithVendorsPrivacyRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$pendingNotificationsRaw(((UserRealmObjectRealmProxyInterface) newObject).realmGet$pendingNotificationsRaw());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$usersWorkedWith(((UserRealmObjectRealmProxyInterface) newObject).realmGet$usersWorkedWith());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorsWorkedWith(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorsWorkedWith());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$totalEarnings(((UserRealmObjectRealmProxyInterface) newObject).realmGet$totalEarnings());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$totalEarningsFee(((UserRealmObjectRealmProxyInterface) newObject).realmGet$totalEarningsFee());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorRatingsCount(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorRatingsCount());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$vendorStarRating(((UserRealmObjectRealmProxyInterface) newObject).realmGet$vendorStarRating());
        ((UserRealmObjectRealmProxyInterface) realmObject).realmSet$showNotificationsList(((UserRealmObjectRealmProxyInterface) newObject).realmGet$showNotificationsList());
        // Returns the row that was updated in place.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid row cannot be read, so the fixed text is returned instead of throwing.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserRealmObject = [");
        stringBuilder.append("{identifier:");
        // Appended without a null guard because the key column never holds null.
        stringBuilder.append(realmGet$identifier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasForcedPaymentNotifications:");
        stringBuilder.append(realmGet$hasForcedPaymentNotifications() != null ? realmGet$hasForcedPaymentNotifications() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOutgoingPaymentsEnabled:");
        // Primitive values are appended as true or false.
        stringBuilder.append(realmGet$isOutgoingPaymentsEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isIncomingPaymentsEnabled:");
        stringBuilder.append(realmGet$isIncomingPaymentsEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumberVerifiedAt:");
        stringBuilder.append(realmGet$phoneNumberVerifiedAt() != null ? realmGet$phoneNumberVerifiedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailVerifiedAt:");
        stringBuilder.append(realmGet$emailVerifiedAt() != null ? realmGet$emailVerifiedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jabberId:");
        stringBuilder.append(realmGet$jabberId() != null ? realmGet$jabberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jabberPassword:");
        stringBuilder.append(realmGet$jabberPassword() != null ? realmGet$jabberPassword() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationDeviceId:");
        stringBuilder.append(realmGet$notificationDeviceId() != null ? realmGet$notificationDeviceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{about:");
        stringBuilder.append(realmGet$about() != null ? realmGet$about() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasDefaultPicture:");
        stringBuilder.append(realmGet$hasDefaultPicture());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasDefaultVendorCoverPicture:");
        stringBuilder.append(realmGet$hasDefaultVendorCoverPicture());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureUrlString:");
        stringBuilder.append(realmGet$pictureUrlString() != null ? realmGet$pictureUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{grayedPictureUrlString:");
        stringBuilder.append(realmGet$grayedPictureUrlString() != null ? realmGet$grayedPictureUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorCoverPictureUrlString:");
        stringBuilder.append(realmGet$vendorCoverPictureUrlString() != null ? realmGet$vendorCoverPictureUrlString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSuperUser:");
        stringBuilder.append(realmGet$isSuperUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGuest:");
        stringBuilder.append(realmGet$isGuest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVendor:");
        stringBuilder.append(realmGet$isVendor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPendingVendor:");
        stringBuilder.append(realmGet$isPendingVendor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVendorSignUp:");
        stringBuilder.append(realmGet$isVendorSignUp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorRelationLabel:");
        stringBuilder.append(realmGet$vendorRelationLabel() != null ? realmGet$vendorRelationLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorRelationLabelTypeRaw:");
        stringBuilder.append(realmGet$vendorRelationLabelTypeRaw() != null ? realmGet$vendorRelationLabelTypeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAdminForAnyCommunity:");
        stringBuilder.append(realmGet$isAdminForAnyCommunity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorBusinessName:");
        stringBuilder.append(realmGet$vendorBusinessName() != null ? realmGet$vendorBusinessName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorBusinessTitle:");
        stringBuilder.append(realmGet$vendorBusinessTitle() != null ? realmGet$vendorBusinessTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorCategories:");
        // Lists print only their size, such as RealmList<OrganizationRealmObject>[2]. Elements are
        // not expanded.
        stringBuilder.append("RealmList<BusinessCategoryRealmObject>[").append(realmGet$vendorCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalLocation:");
        // Links print only the class name or null, never the target's fields, so a cycle cannot
        // recurse here.
        stringBuilder.append(realmGet$personalLocation() != null ? "LocationRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{residenceArea:");
        stringBuilder.append(realmGet$residenceArea() != null ? "LocationRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoViewPendingNotificationId:");
        stringBuilder.append(realmGet$autoViewPendingNotificationId() != null ? realmGet$autoViewPendingNotificationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratedAVendor:");
        stringBuilder.append(realmGet$ratedAVendor() != null ? realmGet$ratedAVendor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unreadNotificationsCount:");
        stringBuilder.append(realmGet$unreadNotificationsCount() != null ? realmGet$unreadNotificationsCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platformRaw:");
        stringBuilder.append(realmGet$platformRaw() != null ? realmGet$platformRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasPendingVendors:");
        stringBuilder.append(realmGet$hasPendingVendors());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultOrganizationId:");
        stringBuilder.append(realmGet$defaultOrganizationId() != null ? realmGet$defaultOrganizationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizations:");
        stringBuilder.append("RealmList<OrganizationRealmObject>[").append(realmGet$organizations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillsSpecialInfos:");
        stringBuilder.append("RealmList<SkillPerUserInfoRealmObject>[").append(realmGet$skillsSpecialInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorWebsites:");
        stringBuilder.append("RealmList<VendorWebsiteRealmObject>[").append(realmGet$vendorWebsites().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialLinks:");
        stringBuilder.append("RealmList<CallAssistantWebsiteSocialLinkRealmObject>[").append(realmGet$socialLinks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorBusinessEmail:");
        stringBuilder.append(realmGet$vendorBusinessEmail() != null ? realmGet$vendorBusinessEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorBusinessPhoneNumber:");
        stringBuilder.append(realmGet$vendorBusinessPhoneNumber() != null ? realmGet$vendorBusinessPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniWebsiteUrl:");
        stringBuilder.append(realmGet$miniWebsiteUrl() != null ? realmGet$miniWebsiteUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulePageUrl:");
        stringBuilder.append(realmGet$schedulePageUrl() != null ? realmGet$schedulePageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuPageUrl:");
        stringBuilder.append(realmGet$menuPageUrl() != null ? realmGet$menuPageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorProfile2Url:");
        stringBuilder.append(realmGet$vendorProfile2Url() != null ? realmGet$vendorProfile2Url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorProfileUrl:");
        stringBuilder.append(realmGet$vendorProfileUrl() != null ? realmGet$vendorProfileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorReviewUrl:");
        stringBuilder.append(realmGet$vendorReviewUrl() != null ? realmGet$vendorReviewUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessPickupLocation:");
        stringBuilder.append(realmGet$businessPickupLocation() != null ? "LocationRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDeliveryLocation:");
        stringBuilder.append(realmGet$businessDeliveryLocation() != null ? "LocationRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeOffStartDate:");
        stringBuilder.append(realmGet$timeOffStartDate() != null ? realmGet$timeOffStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeOffEndDate:");
        stringBuilder.append(realmGet$timeOffEndDate() != null ? realmGet$timeOffEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skills:");
        stringBuilder.append("RealmList<UserSkillRealmObject>[").append(realmGet$skills().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorExternalBusinesses:");
        stringBuilder.append("RealmList<VendorExternalBusinessRealmObject>[").append(realmGet$vendorExternalBusinesses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transientNotifications:");
        stringBuilder.append("RealmList<UserTransientNotificationRealmObject>[").append(realmGet$transientNotifications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settings:");
        stringBuilder.append(realmGet$settings() != null ? "UserSettingsRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offeringsCount:");
        stringBuilder.append(realmGet$offeringsCount() != null ? realmGet$offeringsCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUnhandledReviews:");
        stringBuilder.append(realmGet$hasUnhandledReviews());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorInstallRelationLabel:");
        stringBuilder.append(realmGet$vendorInstallRelationLabel() != null ? realmGet$vendorInstallRelationLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobOfferPrivacyRaw:");
        stringBuilder.append(realmGet$jobOfferPrivacyRaw() != null ? realmGet$jobOfferPrivacyRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workedWithVendorsPrivacyRaw:");
        stringBuilder.append(realmGet$workedWithVendorsPrivacyRaw() != null ? realmGet$workedWithVendorsPrivacyRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingNotificationsRaw:");
        stringBuilder.append(realmGet$pendingNotificationsRaw() != null ? realmGet$pendingNotificationsRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usersWorkedWith:");
        stringBuilder.append(realmGet$usersWorkedWith() != null ? realmGet$usersWorkedWith() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorsWorkedWith:");
        stringBuilder.append(realmGet$vendorsWorkedWith() != null ? realmGet$vendorsWorkedWith() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalEarnings:");
        stringBuilder.append(realmGet$totalEarnings() != null ? realmGet$totalEarnings() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalEarningsFee:");
        stringBuilder.append(realmGet$totalEarningsFee() != null ? realmGet$totalEarningsFee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorRatingsCount:");
        stringBuilder.append(realmGet$vendorRatingsCount() != null ? realmGet$vendorRatingsCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorStarRating:");
        stringBuilder.append(realmGet$vendorStarRating() != null ? realmGet$vendorStarRating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showNotificationsList:");
        stringBuilder.append(realmGet$showNotificationsList() != null ? realmGet$showNotificationsList() : "null");
        stringBuilder.append("}");
        // Closes the outer bracket opened by "UserRealmObject = [".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity is the file path, the table name and the row index, never the field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For row index 7 with a null path and a null table
        // name, the result is 17*31*31 + 7 = 16344.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain UserRealmObject never equals a proxy, even
        // with the same identifier.
        if (o == null || getClass() != o.getClass()) return false;
        UserRealmObjectRealmProxy aUserRealmObject = (UserRealmObjectRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aUserRealmObject.realm.getPath();
        // Compares file paths, not Realm instances. Proxies from two instances of one file that
        // point at the same row compare equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserRealmObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so equal row indices mean the same row.
        if (row.getIndex() != aUserRealmObject.row.getIndex()) return false;

        return true;
    }

}
