/*
 * Holds one pending review that links a user and a group, with creation and last-view timestamps
 * and a view count. An instance is built from a server map by from(), copied, or rebuilt from a
 * Parcel. The Parcel constructor reads fields in the same order that writeToParcel writes them, so
 * both must change together. The nested ReviewVendorStep enum maps wire strings to steps and falls
 * back to NOT_DEFINED for missing or unknown input.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class UnhandledReview implements Parcelable {

    private String identifier;
    private UserId userId;
    private GroupId groupId;
    private DateTime createdAt;
    private DateTime lastViewedAt;
    private int viewCount;

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public DateTime getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getLastViewedAt() {
        return lastViewedAt;
    }

    public void setLastViewedAt(DateTime lastViewedAt) {
        this.lastViewedAt = lastViewedAt;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public UnhandledReview() {
    }

    /**
     * The user and group ids get fresh instances when present and stay null otherwise. The
     * immutable identifier string and Joda DateTime values are shared with the source.
     */
    public UnhandledReview(UnhandledReview object) {
        this.identifier = object.identifier;
        if (object.userId != null) {
            this.userId = new UserId(object.userId);
        }
        if (object.groupId != null) {
            this.groupId = new GroupId(object.groupId);
        }
        this.createdAt = object.createdAt;
        this.lastViewedAt = object.lastViewedAt;
        this.viewCount = object.viewCount;
    }

    public static UnhandledReview from(Map<String, Object> map) {
        UnhandledReview object = new UnhandledReview();
        object.setIdentifier(StructContentUtil.getString(map, "_id"));
        String strVal = StructContentUtil.getString(map, "user_id");
        // A missing or empty "user_id" gives a null id, not an id built from an empty string. The
        // same rule applies to "group_id" below.
        object.setUserId(!Strings.isNullOrEmpty(strVal) ? new UserId(strVal) : null);
        strVal = StructContentUtil.getString(map, "group_id");
        object.setGroupId(!Strings.isNullOrEmpty(strVal) ? new GroupId(strVal) : null);
        object.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "created_at")));
        // The last-viewed time is read from the "last_view_at" key, which does not match the field
        // name.
        object.setLastViewedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "last_view_at")));
        object.viewCount = StructContentUtil.getInt(map, "view_count");
        return object;
    }

    /**
     * Reads the identifier, user id, group id, both timestamps and the count in writeToParcel's
     * order. Changing the order on one side alone misaligns every later read.
     */
    private UnhandledReview(Parcel in) {
        this.identifier = in.readString();
        this.userId = in.readParcelable(UserId.class.getClassLoader());
        this.groupId = in.readParcelable(GroupId.class.getClassLoader());
        // The DateTime values travel through Java serialization, and the cast is needed because
        // readSerializable returns a plain Serializable.
        this.createdAt = (DateTime) in.readSerializable();
        this.lastViewedAt = (DateTime) in.readSerializable();
        this.viewCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeParcelable(userId, flags);
        dest.writeParcelable(groupId, flags);
        dest.writeSerializable(this.createdAt);
        dest.writeSerializable(this.lastViewedAt);
        dest.writeInt(this.viewCount);
    }

    public static final Parcelable.Creator<UnhandledReview> CREATOR = new Parcelable.Creator<UnhandledReview>() {
        @Override
        public UnhandledReview createFromParcel(Parcel source) {
            return new UnhandledReview(source);
        }

        @Override
        public UnhandledReview[] newArray(int size) {
            return new UnhandledReview[size];
        }
    };

    public enum ReviewVendorStep {
        @SerializedName("not_defined") NOT_DEFINED("not_defined"),
        @SerializedName("add_vendor") ADD_PROVIDER("add_vendor"),
        @SerializedName("rate_vendor") RATE_PROVIDER("rate_vendor"),
        @SerializedName("review_vendor") REVIEW_PROVIDER("review_vendor"),
        @SerializedName("__requests") REQUESTS("__requests");

        private final String text;

        ReviewVendorStep(String stringVal) {
            this.text = stringVal;
        }

        /**
         * @return the enum value as the string it represents.
         */
        @Override
        public String toString() {
            return text;
        }

        /**
         * Returns a new mutable list of every constant except NOT_DEFINED and REQUESTS, in
         * declaration order: ADD_PROVIDER, RATE_PROVIDER, REVIEW_PROVIDER.
         */
        public static List<ReviewVendorStep> getValidSteps() {
            List<ReviewVendorStep> steps = Lists.newArrayList(ReviewVendorStep.values());
            steps.remove(NOT_DEFINED);
            steps.remove(REQUESTS);
            return steps;
        }

        /**
         * Filled once when the class initialises, keyed by the exact wire string. For example,
         * "rate_vendor" maps to RATE_PROVIDER.
         */
        public static final Map<String, ReviewVendorStep> TYPE_MAP = new HashMap<String, ReviewVendorStep>() {
            {
                for (ReviewVendorStep step : ReviewVendorStep.values()) {
                    put(step.text, step);
                }
            }
        };

        /**
         * Never returns null: a null, empty or unknown string gives NOT_DEFINED. The lookup is
         * case-sensitive, so "Rate_Vendor" also gives NOT_DEFINED.
         */
        public static ReviewVendorStep getEnum(String str) {
            if (Strings.isNullOrEmpty(str)) {
                return NOT_DEFINED;
            }
            ReviewVendorStep userType = TYPE_MAP.get(str);
            return userType == null ? NOT_DEFINED : userType;
        }

        /**
         * Takes the step from the map's "type" key. A null or empty map short-circuits to
         * NOT_DEFINED.
         */
        public static ReviewVendorStep getFromMap(Map<String, Object> map) {
            if (map == null || map.isEmpty()) {
                return NOT_DEFINED;
            }
            return getEnum(StructContentUtil.getString(map, "type"));
        }
    }
}
