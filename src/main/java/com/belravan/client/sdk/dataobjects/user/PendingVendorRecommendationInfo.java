/*
 * Holds the data for recommending a vendor who is not yet on the service, and turns it into
 * request parameters for either an OkHttp form or a plain map. Both serializers identify the
 * vendor in one of three ways, checked in this order: an existing user, then a contact id with
 * optional names, then a whole contact. Review data supplies the rating and the recommended
 * category, while websites, pickup location and search timeout are optional extras. The class also
 * round-trips through an Android Parcel, where write order and read order must match field for
 * field.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

public class PendingVendorRecommendationInfo implements Parcelable {
    private String contactId;
    private String contactMemberId;
    private String businessCategoryId;
    private String communityId;
    private User user;
    private UserContact contact;
    private JobActionData reviewData;
    private Location businessPickupLocation;
    /**
     * Measured in seconds; only values above zero are sent, so 0 means no timeout is requested.
     */
    private int searchIndexTimeout;
    /**
     * Starts empty rather than null, so serialization and parcel reading can use it directly.
     */
    private List<VendorWebsite> vendorWebsites = new ArrayList<>();

    public PendingVendorRecommendationInfo() {
    }

    /**
     * Nested user, contact, review data and location are copied through their own copy
     * constructors, while the website list is a new list holding the same elements.
     */
    public PendingVendorRecommendationInfo(final PendingVendorRecommendationInfo copy) {
        contactId = copy.getContactId();
        businessCategoryId = copy.getBusinessCategoryId();
        communityId = copy.communityId;
        if (copy.getUser() != null) {
            user = new User(copy.getUser());
        }
        if (copy.getContact() != null) {
            contact = new UserContact(copy.getContact());
        }
        if (copy.getReviewData() != null) {
            reviewData = new JobActionData(copy.getReviewData());
        }
        if (copy.businessPickupLocation != null) {
            businessPickupLocation = new Location(copy.businessPickupLocation);
        }
        vendorWebsites = new ArrayList<>(copy.vendorWebsites);
        searchIndexTimeout = copy.searchIndexTimeout;
    }

    /**
     * Builds a minimal recommendation: a user holding only the profile's id, plus review data with
     * a fresh unique key. YES maps to rating 5, and any other type, including null, maps to 1.
     */
    public static PendingVendorRecommendationInfo createRecommendationInfo(final JobActionData.RecommendType recommendType, final User profile) {
        final PendingVendorRecommendationInfo result = new PendingVendorRecommendationInfo();
        result.setUser(new User(profile.getUserId()));
        final JobActionData reviewInfo = new JobActionData();
        reviewInfo.setUniqueKey(SdkUtils.generateUUIDWithDefaultFormat());
        reviewInfo.setRating(recommendType == JobActionData.RecommendType.YES ? 5 : 1);
        result.setReviewData(reviewInfo);
        return result;
    }

    @Nullable public String getContactId() {
        return contactId;
    }

    public void setContactId(@Nullable final String contactId) {
        this.contactId = contactId;
    }

    @Nullable
    public String getContactMemberId() {
        return contactMemberId;
    }

    public void setContactMemberId(@Nullable final String contactMemberId) {
        this.contactMemberId = contactMemberId;
    }

    @Nullable public String getBusinessCategoryId() {
        return businessCategoryId;
    }

    public void setBusinessCategoryId(@Nullable final String businessCategoryId) {
        this.businessCategoryId = businessCategoryId;
    }

    @Nullable public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(@Nullable final String communityId) {
        this.communityId = communityId;
    }

    @Nullable public User getUser() {
        return user;
    }

    public void setUser(@Nullable final User user) {
        this.user = user;
    }

    @Nullable public UserContact getContact() {
        return contact;
    }

    public void setContact(@Nullable final UserContact contact) {
        this.contact = contact;
    }

    @Nullable public JobActionData getReviewData() {
        return reviewData;
    }

    public void setReviewData(@Nullable final JobActionData reviewData) {
        this.reviewData = reviewData;
    }

    @Nullable public Location getBusinessPickupLocation() {
        return businessPickupLocation;
    }

    public void setBusinessPickupLocation(@Nullable final Location businessPickupLocation) {
        this.businessPickupLocation = businessPickupLocation;
    }

    public int getSearchIndexTimeout() {
        return searchIndexTimeout;
    }

    public void setSearchIndexTimeout(int searchIndexTimeout) {
        this.searchIndexTimeout = searchIndexTimeout;
    }

    @NonNull
    public List<VendorWebsite> getVendorWebsites() {
        return vendorWebsites;
    }

    public void setVendorWebsites(@NonNull List<VendorWebsite> vendorWebsites) {
        this.vendorWebsites = vendorWebsites;
    }

    /**
     * Returns the user's id when a user is set, otherwise the contact id, which may itself be
     * null.
     */
    public String getObjectId() {
        return user != null ? user.getId() : contactId;
    }

    /**
     * Writes the recommendation as form fields. Nothing here clears or checks the builder, so
     * these fields are appended to whatever it already holds.
     */
    public void to(final FormBody.Builder binder) {
        // The recommended category is taken from the review data, not from the businessCategoryId
        // field.
        final String recommendCategoryId = reviewData != null ? reviewData.getInquiryBusinessCategoryId() : null;
        if (!Strings.isNullOrEmpty(recommendCategoryId)) {
            binder.add("business_category_id", recommendCategoryId);
            final List<String> npv_vendor_business_categories = new ArrayList<>();
            npv_vendor_business_categories.add(recommendCategoryId);
            // The same category is also sent as a one-element JSON array, so "c1" becomes ["c1"].
            binder.add("npv_vendor_business_categories", sGson.toJson(npv_vendor_business_categories, List.class));
        }
        if (!Strings.isNullOrEmpty(communityId)) {
            binder.add("community_id", communityId);
        }
        // Only one way of naming the vendor is sent: a user wins over a contact id, which wins
        // over a bare contact.
        if (user != null) {
            user.toPendingVendor(binder);
        } else if (!Strings.isNullOrEmpty(contactId)) {
            binder.add("npv_contact_id", contactId);
            if (contact != null) {
                if (contact.getLastName() != null) {
                    binder.add("npv_last_name", contact.getLastName());
                }
                if (contact.getFirstName() != null) {
                    binder.add("npv_first_name", contact.getFirstName());
                }
            }
        } else if (contact != null) {
            // The contact is sent as one JSON object, and serializeNulls keeps its null entries as
            // explicit nulls.
            binder.add("npv_contact", sGson.toJson(contact.to(), Map.class));
        }
        if (reviewData != null) {
            reviewData.toPendingVendorReview(binder);
        }
        // An empty list still sends "[]".
        if (vendorWebsites != null) {
            binder.add("npv_vendor_websites", sGson.toJson(Lists.transform(vendorWebsites, VendorWebsite::to)));
        }
        if (businessPickupLocation != null && !Strings.isNullOrEmpty(businessPickupLocation.getIdentifier())) {
            binder.add("npv_business_pickup_address_place_id", businessPickupLocation.getIdentifier());
        }
        if (searchIndexTimeout > 0) {
            // Locale.US keeps the digits ASCII, so 30 is sent as "30" in every device locale.
            binder.add("vendor_search_index_timeout_sec", String.format(Locale.US, "%d", searchIndexTimeout));
        }
    }

    /**
     * Mirrors the form version key for key, with one difference: it writes the contact's names
     * even when they are null, since a map accepts null values.
     */
    public void to(final Map<String, Object> map) {
        final String recommendCategoryId = reviewData != null ? reviewData.getInquiryBusinessCategoryId() : null;
        if (!Strings.isNullOrEmpty(recommendCategoryId)) {
            map.put("business_category_id", recommendCategoryId);
            final List<String> npv_vendor_business_categories = new ArrayList<>();
            npv_vendor_business_categories.add(recommendCategoryId);
            map.put("npv_vendor_business_categories", sGson.toJson(npv_vendor_business_categories, List.class));
        }
        if (!Strings.isNullOrEmpty(communityId)) {
            map.put("community_id", communityId);
        }
        if (user != null) {
            user.toPendingVendor(map);
        } else if (!Strings.isNullOrEmpty(contactId)) {
            map.put("npv_contact_id", contactId);
            if (contact != null) {
                map.put("npv_last_name", contact.getLastName());
                map.put("npv_first_name", contact.getFirstName());
            }
        } else if (contact != null) {
            map.put("npv_contact", sGson.toJson(contact.to(), Map.class));
        }
        if (reviewData != null) {
            reviewData.toPendingVendorReview(map);
        }
        if (vendorWebsites != null) {
            map.put("npv_vendor_websites", sGson.toJson(Lists.transform(vendorWebsites, VendorWebsite::to)));
        }
        if (businessPickupLocation != null && !Strings.isNullOrEmpty(businessPickupLocation.getIdentifier())) {
            map.put("npv_business_pickup_address_place_id", businessPickupLocation.getIdentifier());
        }
        if (searchIndexTimeout > 0) {
            map.put("vendor_search_index_timeout_sec", String.format(Locale.US, "%d", searchIndexTimeout));
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format, and fillFieldsFromParcel must read in exactly
     * this order.
     */
    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(contactId);
        dest.writeString(contactMemberId);
        dest.writeString(businessCategoryId);
        dest.writeString(communityId);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(contact, flags);
        dest.writeParcelable(reviewData, flags);
        dest.writeParcelable(businessPickupLocation, flags);
        dest.writeTypedList(vendorWebsites);
        dest.writeInt(searchIndexTimeout);
    }

    /**
     * Reads fields in writeToParcel order. Websites are appended to dest's existing list, so a
     * fresh instance ends up with exactly the parcelled entries.
     */
    public static void fillFieldsFromParcel(final PendingVendorRecommendationInfo dest, final Parcel in) {
        dest.setContactId(in.readString());
        dest.setContactMemberId(in.readString());
        dest.setBusinessCategoryId(in.readString());
        dest.setCommunityId(in.readString());
        dest.setUser(in.readParcelable(User.class.getClassLoader()));
        dest.setContact(in.readParcelable(UserContact.class.getClassLoader()));
        dest.setReviewData(in.readParcelable(JobActionData.class.getClassLoader()));
        dest.setBusinessPickupLocation(in.readParcelable(Location.class.getClassLoader()));
        in.readTypedList(dest.getVendorWebsites(), VendorWebsite.CREATOR);
        dest.setSearchIndexTimeout(in.readInt());
    }

    public static final Creator<PendingVendorRecommendationInfo> CREATOR = new Creator<PendingVendorRecommendationInfo>() {
        @Override public PendingVendorRecommendationInfo createFromParcel(final Parcel in) {
            final PendingVendorRecommendationInfo result = new PendingVendorRecommendationInfo();
            fillFieldsFromParcel(result, in);
            return result;
        }

        @Override public PendingVendorRecommendationInfo[] newArray(final int size) {
            return new PendingVendorRecommendationInfo[size];
        }
    };

    /**
     * Shared by both serializers; serializeNulls makes null values appear in the JSON output
     * instead of being dropped.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();
}
