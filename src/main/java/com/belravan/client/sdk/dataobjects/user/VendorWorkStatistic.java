/*
 * Represents a user's vendor review statistics (type, review count, average score and last review
 * time) together with the vendor data attached to them. Instances are built from server maps by
 * from or the FROM function, passed between Android components as Parcelables, and duplicated with
 * the copy constructor. equals and hashCode use identifier, userId, type, reviewsCount and
 * averageScore, while canBeFoundBy drops the two review figures, so two snapshots that differ only
 * in those numbers still match. vendorFullUserProfile is filled only by its setter, the copy
 * constructor and parcels, never by from.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

public class VendorWorkStatistic implements Parcelable {

    private String identifier;
    private UserId userId;
    private Vendor vendor;
    /**
     * Defaults to NOT_DEFINED so that type.toString() in writeToParcel works on an empty instance.
     */
    private Type type = Type.NOT_DEFINED;
    private int reviewsCount;
    private float averageScore;
    private DateTime lastReviewAt;
    private Vendor vendorFullUserProfile;

    public VendorWorkStatistic() {
    }

    /**
     * vendor and vendorFullUserProfile are copied through Vendor's copy constructor; userId and
     * the immutable Joda lastReviewAt are shared references.
     */
    public VendorWorkStatistic(VendorWorkStatistic original) {
        identifier = original.identifier;
        userId = original.userId;
        if(original.vendor != null) {
            vendor = new Vendor(original.vendor);
        }
        type = original.type;
        reviewsCount = original.reviewsCount;
        averageScore = original.averageScore;
        lastReviewAt = original.lastReviewAt;
        if(original.vendorFullUserProfile != null) {
            vendorFullUserProfile = new Vendor(original.vendorFullUserProfile);
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(float averageScore) {
        this.averageScore = averageScore;
    }

    public DateTime getLastReviewAt() {
        return lastReviewAt;
    }

    public void setLastReviewAt(DateTime lastReviewAt) {
        this.lastReviewAt = lastReviewAt;
    }

    public Vendor getVendorFullUserProfile() {
        return vendorFullUserProfile;
    }

    public void setVendorFullUserProfile(Vendor vendorFullUserProfile) {
        this.vendorFullUserProfile = vendorFullUserProfile;
    }

    /**
     * Prints only id, userId, type and reviewsCount; vendor, score and dates are left out.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", identifier)
                .add("userId", userId)
                .add("type", type)
                .add("reviewsCount", reviewsCount)
                .toString();
    }

    /**
     * Reads one server record using the keys "_id", "user_id", "vendor", "type", "num_reviews",
     * "avg_score" and "last_review_at". userId stays null when user_id is missing or empty, and an
     * unknown type falls back to NOT_DEFINED.
     */
    public static VendorWorkStatistic from(Map<String, Object> content) {
        VendorWorkStatistic vendorWorkStatistic = new VendorWorkStatistic();

        vendorWorkStatistic.setIdentifier(StructContentUtil.getString(content, "_id"));

        String userId = StructContentUtil.getString(content, "user_id");
        if(!Strings.isNullOrEmpty(userId)) {
            vendorWorkStatistic.setUserId(new UserId(userId));
        }

        vendorWorkStatistic.setVendor(Vendor.from(StructContentUtil.getMap(content, "vendor")));

        vendorWorkStatistic.setType(Type.getEnum(StructContentUtil.getString(content, "type")));
        vendorWorkStatistic.reviewsCount = StructContentUtil.getInt(content, "num_reviews");
        vendorWorkStatistic.averageScore = StructContentUtil.getFloatValue(content, "avg_score");
        vendorWorkStatistic.setLastReviewAt(ApiConfiguration
                .parseServerSpecifiedDateTimeIso(StructContentUtil.getString(content, "last_review_at")));

        return vendorWorkStatistic;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        VendorWorkStatistic that = (VendorWorkStatistic) o;

        // The primitive fields are compared first. Float.compare treats NaN as equal to itself and
        // 0.0f as different from -0.0f, unlike ==.
        if(reviewsCount != that.reviewsCount) {
            return false;
        }

        if(Float.compare(that.averageScore, averageScore) != 0) {
            return false;
        }

        if(!identifier.equals(that.identifier)) {
            return false;
        }

        if(userId != null ? !userId.equals(that.userId) : that.userId != null) {
            return false;
        }

        return type == that.type;
    }

    @Override
    public int hashCode() {
		// Polynomial hash over the fields equals compares: 31³·(31·id + userId) + 31²·type +
		// 31·reviewsCount + score bits. Because -0.0f == +0.0f, both zeros hash to 0, which is
		// allowed since objects that are not equal may share a hash. The type term is an
		// identity-based enum hash, so the result can differ between processes.
		return 31 * 31 * 31 * (31 * identifier.hashCode() + (userId != null ? userId.hashCode() : 0))
			+ 31 * 31 * type.hashCode() + 31 * reviewsCount + (averageScore != +0.0f ? Float.floatToIntBits(averageScore) : 0);
	}

    /**
     * Matches on identifier, userId and type only. Two objects with the same id whose reviewsCount
     * is 3 and 4 find each other but are not equal.
     */
    public boolean canBeFoundBy(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        VendorWorkStatistic that = (VendorWorkStatistic) o;

        if(!identifier.equals(that.identifier)) {
            return false;
        }

        if(userId != null ? !userId.equals(that.userId) : that.userId != null) {
            return false;
        }

        return type == that.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match fillFieldsFromParcel exactly. type is written as its
        // wire string, and lastReviewAt is written through Java serialization.
        dest.writeString(identifier);
        dest.writeParcelable(userId, flags);
        dest.writeParcelable(vendor, flags);
        dest.writeString(type.toString());
        dest.writeInt(reviewsCount);
        dest.writeFloat(averageScore);
        dest.writeSerializable(lastReviewAt);
        dest.writeParcelable(vendorFullUserProfile, flags);
    }

    /**
     * Reads in writeToParcel's order, using each class's own loader so that the nested UserId and
     * Vendor can be rebuilt; a null written with writeParcelable comes back as null.
     */
    public static void fillFieldsFromParcel(VendorWorkStatistic vendorWorkStatistic, Parcel in) {
        vendorWorkStatistic.setIdentifier(in.readString());
        vendorWorkStatistic.setUserId(in.<UserId>readParcelable(UserId.class.getClassLoader()));
        vendorWorkStatistic.setVendor(in.<Vendor>readParcelable(Vendor.class.getClassLoader()));
        vendorWorkStatistic.setType(Type.getEnum(in.readString()));
        vendorWorkStatistic.setReviewsCount(in.readInt());
        vendorWorkStatistic.setAverageScore(in.readFloat());
        vendorWorkStatistic.setLastReviewAt((DateTime) in.readSerializable());
        vendorWorkStatistic.setVendorFullUserProfile(in.<Vendor>readParcelable(Vendor.class.getClassLoader()));
    }

    public static final Parcelable.Creator<VendorWorkStatistic> CREATOR = new Parcelable.Creator<VendorWorkStatistic>() {

        @Override
        public VendorWorkStatistic createFromParcel(Parcel in) {
            VendorWorkStatistic vendorWorkStatistic = new VendorWorkStatistic();

            fillFieldsFromParcel(vendorWorkStatistic, in);

            return vendorWorkStatistic;
        }

        @Override
        public VendorWorkStatistic[] newArray(int size) {
            return new VendorWorkStatistic[size];
        }

    };

    /**
     * The user's vendor status, carried as a lowercase wire string in maps and parcels.
     */
    public enum Type {
        NOT_DEFINED("not_defined"),
        VENDOR("vendor"),
        NON_VENDOR("non_vendor"),
        PENDING_VENDOR("pending_vendor");

        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Matches the wire string ignoring case, so "Pending_Vendor" gives PENDING_VENDOR; null,
         * empty or unknown input gives NOT_DEFINED.
         */
        public static Type getEnum(String value) {
            if(Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }

            for(Type obj : Type.values()) {
                if(obj.toString().equalsIgnoreCase(value)) {
                    return obj;
                }
            }

            return NOT_DEFINED;
        }
    }

    /**
     * Guava Function wrapper around from, for transform-style helpers that map a list of server
     * records to statistics.
     */
    public static final Function<Map<String, Object>, VendorWorkStatistic> FROM =
            new Function<Map<String, Object>, VendorWorkStatistic>() {

        @Override
        public VendorWorkStatistic apply(Map<String, Object> content) {
            return VendorWorkStatistic.from(content);
        }

    };

}
