/*
 * Holds one insight entry about a user (a label, an integer value, a Type category and a
 * link-to-review flag) and moves it between forms: a key/value map through from, an Android Parcel
 * through writeToParcel and CREATOR, and copies through the copy constructor. The type's text is
 * its only string form on every path. Gson reads it through SerializedName, from and the Parcel
 * reader both go through Type.getEnum, and writeToParcel writes type.toString(). equals and
 * hashCode use the same four fields, so instances built by any path compare by content.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class UserInsight implements Parcelable {

    /**
     * Each constant's SerializedName and its text are the same string; keep both equal when adding
     * a constant so Gson and getEnum resolve the same spelling to the same constant.
     */
    public enum Type {

        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),

        @SerializedName("reviewed_by_user")
        REVIEWED_BY_USER("reviewed_by_user"),

        @SerializedName("write_a_review")
        WRITE_A_REVIEW("write_a_review"),

        @SerializedName("user_is_customer")
        USER_IS_CUSTOMER("user_is_customer"),

        @SerializedName("ask_if_provider")
        ASK_IF_PROVIDER("ask_if_provider"),

        @SerializedName("reviewers_you_know")
        REVIEWERS_YOU_KNOW("reviewers_you_know"),

        @SerializedName("customers_you_know")
        CUSTOMERS_YOU_KNOW("customers_you_know"),

        @SerializedName("people_you_both_know")
        PEOPLE_YOU_BOTH_KNOW("people_you_both_know"),

        @SerializedName("second_level_customers")
        SECOND_LEVEL_CUSTOMERS("second_level_customers"),

        @SerializedName("not_in_network")
        NOT_IN_NETWORK("not_in_network"),

        @SerializedName("users_are_friends")
        USERS_ARE_FRIENDS("users_are_friends"),

        @SerializedName("recommenders_you_know")
        RECOMMENDERS_YOU_KNOW("recommenders_you_know");

        private final String text;

        Type(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Built once when the enum class initializes, after every constant exists, and keyed by
         * each constant's text; lookups are case-sensitive, so "write_a_review" finds
         * WRITE_A_REVIEW but "WRITE_A_REVIEW" finds nothing.
         */
        private static final Map<String, Type> NOTIFICATION_TYPE_MAP = new HashMap<String, Type>() {{
            for (Type type : Type.values()) {
                put(type.toString(), type);
            }
        }};

        /**
         * Unknown strings fall back the same way as empty ones: "abc" becomes NOT_DEFINED, so
         * writeToParcel later writes "not_defined" and the original text is lost.
         */
        public static Type getEnum(String value) {

            // Type is used in the equals and hashcode functions, we need to avoid this null
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }

            Type result = NOTIFICATION_TYPE_MAP.get(value);
            return result == null ? NOT_DEFINED : result;
        }
    }

    // region: member fields
    private String label;
    private int value;
    private Type type = Type.NOT_DEFINED;
    private boolean linkToReview;
    // endregion

    public UserInsight() {
    }

    /**
     * Every field is a primitive, an immutable String or an enum constant, so the copy shares no
     * mutable state with its source.
     */
    public UserInsight(UserInsight userInsight) {
        this.label = userInsight.label;
        this.value = userInsight.value;
        this.type = userInsight.type;
        this.linkToReview = userInsight.linkToReview;
    }

    // region: getters/setters
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isLinkToReview() {
        return linkToReview;
    }

    public void setLinkToReview(boolean linkToReview) {
        this.linkToReview = linkToReview;
    }
    // endregion

    // region: compose
    public static UserInsight from(Map<String, Object> values) {
        UserInsight userInsight = new UserInsight();
        userInsight.label = StructContentUtil.getString(values, "label");
        userInsight.value = StructContentUtil.getInt(values, "value");
        userInsight.type = Type.getEnum(StructContentUtil.getString(values, "type"));
        userInsight.linkToReview = StructContentUtil.getBool(values, "link_to_review");
        return userInsight;
    }
    // endregion

    @Override
    public String toString() {
        // value is left out of this text, so two instances that print the same may still be
        // unequal.
        return "UserInsight{" +
                "label='" + label + '\'' +
                ", type=" + type +
                ", linkToReview=" + linkToReview +
                '}';
    }

    // region: equals/hashlcode
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserInsight that = (UserInsight) o;

        if (linkToReview != that.linkToReview) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        if (value != that.value ) {
            return false;
        }
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the multiply-by-31 scheme, so equal
        // instances hash equally; a null label contributes 0.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + type.hashCode();
        result = 31 * result + (linkToReview ? 1 : 0);
        result = 31 * result + (value);
        return result;
    }
    // endregion

    // region: parcelable
    public static final Creator<UserInsight> CREATOR = new Creator<UserInsight>() {
        @Override
        public UserInsight createFromParcel(Parcel in) {
            UserInsight model = new UserInsight();
            fillFieldsFromParcel(model, in);
            return model;
        }

        @Override
        public UserInsight[] newArray(int size) {
            return new UserInsight[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is label, value, type text, flag; a Parcel has no field names, so
        // fillFieldsFromParcel must read in exactly this order. The flag is boxed by writeValue
        // and read back with readValue.
        dest.writeString(label);
        dest.writeInt(value);
        dest.writeString(type.toString());
        dest.writeValue(linkToReview);
    }

    /**
     * Mirrors writeToParcel step by step, and through getEnum it turns an unrecognised type text
     * into NOT_DEFINED; being public and static, it can fill any instance, not only the one
     * CREATOR makes.
     */
    public static void fillFieldsFromParcel(UserInsight model, Parcel in) {
        model.setLabel(in.readString());
        model.setValue(in.readInt());
        model.setType(Type.getEnum(in.readString()));
        model.setLinkToReview((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }
    // endregion
}
