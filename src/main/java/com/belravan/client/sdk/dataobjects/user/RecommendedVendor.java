/*
 * Represents a vendor the user recommended, with an id, name, phone, business categories and an
 * optional notification time. It converts between Realm storage, server maps, an outgoing map and
 * an Android Parcel. As a profile object it derives first and last names from the single name
 * string and reports no avatar and no requested action. Stored categories are looked up by
 * identifier and reused, so saving does not duplicate them. equals, hashCode and canBeFoundBy
 * expect identifier and phone to be non-null.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class RecommendedVendor implements IProfileObject {
    private String identifier;
    private String name;
    private String phone;
    protected List<BusinessCategory> categories = new ArrayList<>();
    private DateTime notifiedAt;

    public RecommendedVendor() {
    }

    /**
     * Copies the category list into a new list, but the category objects themselves are shared.
     */
    public RecommendedVendor(final RecommendedVendor copy) {
        identifier = copy.identifier;
        name = copy.name;
        phone = copy.phone;
        categories = new ArrayList<>(copy.categories);
        notifiedAt = copy.notifiedAt;
    }

    /**
     * Gives the vendor a freshly generated id and takes the contact's first phone, so the contact
     * needs at least one phone.
     */
    public RecommendedVendor(final UserContact userContact) {
        identifier = SdkUtils.generateUUIDWithDefaultFormat();
        name = userContact.getNameText();
        phone = userContact.getPhones().get(0).getValue();
    }

    public RecommendedVendor(final RecommendedVendorRealmObject copy) {
        identifier = copy.getIdentifier();
        name = copy.getName();
        phone = copy.getPhone();
        for (BusinessCategoryRealmObject realmCategory : copy.getCategories()) {
            final BusinessCategory type = new BusinessCategory(realmCategory);
            categories.add(type);
        }
        notifiedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(copy.getNotifiedAt());
    }

    /**
     * Replaces the stored category list with a new one. Any stored category with the same
     * identifier is reused, otherwise a new one is created, and each is filled by the category's
     * own setupRealmObject. The notification time is only written when set, so a null here leaves
     * any stored value unchanged.
     */
    public void setupRealmObject(RecommendedVendorRealmObject recommendedVendor, Realm realm) {
        recommendedVendor.setIdentifier(identifier);
        recommendedVendor.setName(name);
        recommendedVendor.setPhone(phone);
        recommendedVendor.setCategories(new RealmList<>());
        for (BusinessCategory category : categories) {
            BusinessCategoryRealmObject realmCategory = realm.where(BusinessCategoryRealmObject.class).equalTo("identifier", category.getIdentifier()).findFirst();
            if (realmCategory == null) {
                realmCategory = new BusinessCategoryRealmObject();
            }
            category.setupRealmObject(realmCategory, realm);
            recommendedVendor.getCategories().add(realmCategory);
        }
        if (notifiedAt != null) {
            recommendedVendor.setNotifiedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(notifiedAt));
        }
    }

    @NonNull public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(@NonNull String identifier) {
        this.identifier = identifier;
    }

    @NonNull public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull public String getPhone() {
        return phone;
    }

    public void setPhone(@NonNull String phone) {
        this.phone = phone;
    }

    @NonNull public List<BusinessCategory> getCategories() {
        return categories;
    }

    public void setCategories(@NonNull List<BusinessCategory> categories) {
        this.categories = categories;
    }

    /**
     * Joins the category names with ", ", for example "Plumbing, Roofing"; no categories gives "".
     */
    public String getCategoriesNames() {
        String categoriesText = "";
        if (!getCategories().isEmpty()) {
            categoriesText = TextUtils.join(", ", Lists.transform(getCategories(), BusinessCategory.GET_NAME).toArray());
        }
        return categoriesText;
    }

    @Nullable public DateTime getNotifiedAt() {
        return notifiedAt;
    }

    public void setNotifiedAt(@Nullable DateTime notifiedAt) {
        this.notifiedAt = notifiedAt;
    }

    @Override public String getId() {
        return getIdentifier();
    }

    @Override public String getNameText() {
        return getName();
    }

    /**
     * Splits on single spaces, so "Ann Lee Ray" gives "Ann" here and "Ray" from getLastName, and a
     * one-word name is returned by both. Needs a non-null name.
     */
    @Override public String getFirstName() {
        return getName().split(" ")[0];
    }

    @Override public String getLastName() {
        final String[] names = getName().split(" ");
        return names[names.length - 1];
    }

    @Nullable @Override public String getAvatarUrlString() {
        return null;
    }

    @Override public boolean isActionRequested() {
        return false;
    }

    /**
     * Ignored, since isActionRequested always returns false.
     */
    @Override public void setActionRequested(final boolean isActionRequested) {
    }

    /**
     * Returns null for a null or empty map instead of an empty vendor.
     */
    public static RecommendedVendor from(final Map<String, Object> png) {
        if (png != null && !png.isEmpty()) {
            final RecommendedVendor result = new RecommendedVendor();
            fillFieldsFrom(png, result);
            return result;
        } else {
            return null;
        }
    }

    private static void fillFieldsFrom(final Map<String, Object> png, final RecommendedVendor result) {
        result.identifier = StructContentUtil.getString(png, "id");
        result.setNotifiedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(png, "notified_at")));
        result.setName(StructContentUtil.getString(png, "name"));
        result.setPhone(StructContentUtil.getString(png, "phone_number"));
        // Categories are only replaced when the key is present, otherwise the default empty list
        // stays. The transformed view is copied into an ArrayList so the mapping is not reapplied
        // on every access.
        final List<Map<String, Object>> png_categories = StructContentUtil.getListOfMaps(png, "categories");
        if (png_categories != null) {
            result.setCategories(new ArrayList<>(Lists.transform(png_categories, BusinessCategory::from)));
        }
    }

    /**
     * Builds the outgoing map. The id is left out when empty, the phone is always written even if
     * null, a missing notification time is sent as JSON null, and categories are sent only as
     * their ids.
     */
    public Map<String, Object> to() {
        final Map<String, Object> result = new HashMap<>();
        if (!Strings.isNullOrEmpty(identifier)) {
            result.put("id", identifier);
        }
        if (name != null) {
            result.put("name", name);
        }
        result.put("phone_number", phone);
        result.put("notified_at", notifiedAt != null ? ApiConfiguration.stringFromCustomDateTime(notifiedAt, 0) : JSONObject.NULL);
        result.put("category_ids", Lists.transform(categories, BusinessCategory.GET_ID));
        return result;
    }

    /**
     * Matches on identifier alone, unlike equals, which also compares name, phone and categories.
     */
    @Override public boolean canBeFoundBy(final Object id) {
        if (this == id) {
            return true;
        }
        if (id == null || getClass() != id.getClass()) {
            return false;
        }
        final RecommendedVendor that = (RecommendedVendor) id;
        return identifier.equals(that.identifier);
    }

    @Override public boolean equals(final Object id) {
        if (this == id) {
            return true;
        }
        if (id == null || getClass() != id.getClass()) {
            return false;
        }
        final RecommendedVendor that = (RecommendedVendor) id;
        if (!identifier.equals(that.identifier)) {
            return false;
        }
        if (!Objects.equals(name, that.name)) {
            return false;
        }
        if (!phone.equals(that.phone)) {
            return false;
        }
        return categories.equals(that.categories);
    }

    @Override public int hashCode() {
        int result = identifier.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + phone.hashCode();
        result = 31 * result + categories.hashCode();
        return result;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format read back by fillFieldsFromParcel, and the
     * DateTime travels as a Serializable.
     */
    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeTypedList(categories);
        dest.writeSerializable(notifiedAt);
    }

    public static void fillFieldsFromParcel(final RecommendedVendor dest, final Parcel in) {
        dest.setIdentifier(in.readString());
        dest.setName(in.readString());
        dest.setPhone(in.readString());
        final ArrayList<BusinessCategory> categories = new ArrayList<>();
        in.readTypedList(categories, BusinessCategory.CREATOR);
        dest.setCategories(categories);
        dest.setNotifiedAt((DateTime) in.readSerializable());
    }

    public static final Creator<RecommendedVendor> CREATOR = new Creator<RecommendedVendor>() {
        @Override public RecommendedVendor createFromParcel(final Parcel in) {
            final RecommendedVendor rec = new RecommendedVendor();
            fillFieldsFromParcel(rec, in);
            return rec;
        }

        @Override public RecommendedVendor[] newArray(final int size) {
            return new RecommendedVendor[size];
        }
    };
}
