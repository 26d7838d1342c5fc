/*
 * Collects the fields needed to create a vendor work statistic and writes them as form parameters
 * into an OkHttp FormBody.Builder. An instance is filled from a User, from another instance, or
 * through setters; to(builder) then emits only the fields that are present. A record is addressed
 * by its user id when that is non-empty and by its contact id otherwise, and getObjectId applies
 * the same preference.
 */
package com.belravan.client.sdk.dataobjects.user;

import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class VendorWorkStatCreateInfo {

    /**
     * Shared static serializer, used here only to turn the list of category ids into a JSON array
     * string.
     */
    private static Gson sGson = new GsonBuilder()
            .serializeNulls()
            .create();

    private String contactId;
    private UserId userId;
    private String firstName;
    private String lastName;
    private String vendorBusinessName;
    private List<BusinessCategory> vendorCategories;
    private Location businessPickupLocation;
    private JobActionData reviewData;

    public VendorWorkStatCreateInfo() {
    }

    /**
     * userId, location and reviewData are copied through their own copy constructors; the category
     * list is a new list, but its BusinessCategory elements are shared with the original.
     */
    public VendorWorkStatCreateInfo(VendorWorkStatCreateInfo original) {
        contactId = original.contactId;
        firstName = original.getFirstName();
        lastName = original.getLastName();
        vendorBusinessName = original.getVendorBusinessName();

        if(original.getUserId() != null) {
            userId = new UserId(original.getUserId());
        }

        if(original.getVendorCategories() != null) {
            vendorCategories = new ArrayList<>(original.getVendorCategories());
        }

        if(original.getBusinessPickupLocation() != null) {
            businessPickupLocation = new Location(original.getBusinessPickupLocation());
        }

        if(original.getReviewData() != null) {
            reviewData = new JobActionData(original.getReviewData());
        }
    }

    /**
     * contactId and reviewData are not taken from the user and stay null until they are set.
     */
    public VendorWorkStatCreateInfo(User user) {
        firstName = user.getFirstName();
        lastName = user.getLastName();
        vendorBusinessName = user.getVendorBusinessName();

        if(user.getUserId() != null) {
            userId = new UserId(user.getUserId());
        }

        if(user.getVendorCategories() != null) {
            vendorCategories = new ArrayList<>(user.getVendorCategories());
        }

        if(user.getBusinessPickupLocation() != null) {
            businessPickupLocation = new Location(user.getBusinessPickupLocation());
        }
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getVendorBusinessName() {
        return vendorBusinessName;
    }

    public void setVendorBusinessName(String vendorBusinessName) {
        this.vendorBusinessName = vendorBusinessName;
    }

    public List<BusinessCategory> getVendorCategories() {
        return vendorCategories;
    }

    public void setVendorCategories(List<BusinessCategory> vendorCategories) {
        this.vendorCategories = vendorCategories;
    }

    public Location getBusinessPickupLocation() {
        return businessPickupLocation;
    }

    public void setBusinessPickupLocation(Location businessPickupLocation) {
        this.businessPickupLocation = businessPickupLocation;
    }

    public JobActionData getReviewData() {
        return reviewData;
    }

    public void setReviewData(JobActionData reviewData) {
        this.reviewData = reviewData;
    }

    /**
     * Returns the user id when it is non-null and non-empty, otherwise contactId, which may itself
     * be null.
     */
    public String getObjectId() {
        if(userId != null && !Strings.isNullOrEmpty(userId.getIdentifier())) {
            return userId.getIdentifier();
        }
        else {
            return contactId;
        }
    }

    /**
     * Appends to whatever the caller's builder already holds and does not reset it.
     */
    public void to(FormBody.Builder builder) {
        // At most one of user_id and contact_id is sent: an empty user id falls through to
        // contact_id, and if both are empty neither is sent.
        if(userId != null && !Strings.isNullOrEmpty(userId.getIdentifier())) {
            builder.add("user_id", userId.getIdentifier());
        }
        else if(!Strings.isNullOrEmpty(contactId)) {
            builder.add("contact_id", contactId);
        }

        if(!Strings.isNullOrEmpty(firstName)) {
            builder.add("first_name", firstName);
        }

        if(!Strings.isNullOrEmpty(lastName)) {
            builder.add("last_name", lastName);
        }

        if(!Strings.isNullOrEmpty(vendorBusinessName)) {
            builder.add("vendor_business_name", vendorBusinessName);
        }

        // Only the location's identifier is sent, not its address fields.
        if(businessPickupLocation != null && businessPickupLocation.getIdentifier() != null) {
            builder.add("business_pickup_address_place_id", businessPickupLocation.getIdentifier());
        }

        // A non-null list is always sent, even when it is empty: categories with ids a and b give
        // ["a","b"], and an empty list gives [].
        if(vendorCategories != null) {
            List<String> cats = new ArrayList<>();
            for(BusinessCategory vendorCategory : vendorCategories) {
                cats.add(vendorCategory.getIdentifier());
            }

            builder.add("vendor_business_categories", sGson.toJson(cats, List.class));
        }

        // Review parameters are written into the same builder by JobActionData.
        if(reviewData != null) {
            reviewData.toCreateNewReview(builder);
        }
    }

}
