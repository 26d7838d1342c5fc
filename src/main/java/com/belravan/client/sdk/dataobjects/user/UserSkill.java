/*
 * Holds one user skill and moves it between three forms: a map of server content read by from, a
 * Realm record read by one constructor and written by setupRealmObject, and an Android Parcel
 * written by writeToParcel and read back through CREATOR. The Realm path carries only identifier,
 * name and createdAt, so a skill rebuilt from Realm has null addedAt and summary and zero
 * jobCompleted. Dates become DateTime values when read and strings when stored, through
 * ApiConfiguration helpers. Equality and hashing use identifier, name and jobCompleted, while
 * canBeFoundBy ignores jobCompleted.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.Map;

import org.joda.time.DateTime;

public class UserSkill implements Parcelable {

    /**
     * Guava function that maps a skill to its identifier, for transforming collections of skills
     * into their ids.
     */
    public static final Function<UserSkill, String> GET_ID = new Function<UserSkill, String>() {
        @Override
        public String apply(UserSkill input) {
            return input.getIdentifier();
        }
    };

    /**
     * Guava function that delegates to from, so a list of server content maps can be transformed
     * into skills.
     */
    public static final Function<Map<String, Object>, UserSkill>
            FROM = new Function<Map<String, Object>, UserSkill>() {
        @Override
        public UserSkill apply(Map<String, Object> input) {
            return UserSkill.from(input);
        }
    };

    public static final Parcelable.Creator<UserSkill> CREATOR = new Parcelable.Creator<UserSkill>() {

        @Override
        public UserSkill createFromParcel(Parcel source) {
            // Starts from the empty constructor, so every field is set only by
            // fillFieldsFromParcel.
            UserSkill object = new UserSkill();
            fillFieldsFromParcel(object, source);
            return object;
        }

        @Override
        public UserSkill[] newArray(int size) {
            return new UserSkill[size];
        }
    };

    private String identifier;

    private String name;

    private DateTime createdAt;

    private DateTime addedAt;

    private int jobCompleted;

    private String summary;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(DateTime addedAt) {
        this.addedAt = addedAt;
    }

    public int getJobCompleted() {
        return jobCompleted;
    }

    public void setJobCompleted(int jobCompleted) {
        this.jobCompleted = jobCompleted;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public UserSkill() {

    }

    /**
     * Copies only identifier, name and createdAt from the Realm record. addedAt and summary stay
     * null and jobCompleted stays 0.
     */
    public UserSkill(UserSkillRealmObject realmMessage) {
        this.identifier = realmMessage.getIdentifier();
        this.name = realmMessage.getName();
        this.createdAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(
                realmMessage.getCreatedAt());
    }

    public void setupRealmObject(UserSkillRealmObject userSkillRealmObject,
                                 Realm realm) {
        userSkillRealmObject.setIdentifier(getIdentifier());
        userSkillRealmObject.setName(this.name);
        // A null createdAt is skipped instead of written, so the Realm record keeps whatever
        // createdAt it already held.
        if( this.createdAt != null ) {
            userSkillRealmObject.setCreatedAt(
                    ApiConfiguration.stringFromServerSpecifiedDateTime(this.createdAt));
        }
    }

    /**
     * Shallow copy of all six fields. The DateTime references are shared, and Joda DateTime values
     * are immutable.
     */
    public UserSkill(UserSkill source) {
        this.identifier = source.identifier;
        this.name = source.name;
        this.createdAt = source.createdAt;
        this.addedAt = source.addedAt;
        this.jobCompleted = source.jobCompleted;
        this.summary = source.summary;
    }

    @Override
    public String toString() {
        // Prints only id, name and createdAt. addedAt, jobCompleted and summary do not appear.
        return MoreObjects.toStringHelper(this)
                .add("id", identifier).add("name", name).add("createdAt", createdAt)
                .toString();
    }

    /**
     * Reads the keys _id, name, created_at, added_at, job_completed and summary into the matching
     * fields. The two dates are parsed from ISO strings.
     */
    public static UserSkill from(Map<String, Object> contentMap) {

        UserSkill object = new UserSkill();

        object.setIdentifier(StructContentUtil.getString(contentMap, "_id"));
        object.setName(StructContentUtil.getString(contentMap, "name"));
        object.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(
                StructContentUtil.getString(contentMap, "created_at")));
        object.setAddedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(
                StructContentUtil.getString(contentMap, "added_at")));
        object.setJobCompleted(StructContentUtil
                .getInt(contentMap, "job_completed"));
        object.setSummary(StructContentUtil.getString(contentMap, "summary"));

        return object;
    }

    @Override
    public boolean equals(Object loggedInUser) {

        if (this == loggedInUser) return true;
        if (loggedInUser == null || getClass() != loggedInUser.getClass()) return false;

        UserSkill that = (UserSkill) loggedInUser;

        if (this.jobCompleted != that.jobCompleted) return false;
        // Calls equals on this.identifier, so a skill with a null identifier throws
        // NullPointerException here. Name is compared null-safely.
        if (!this.identifier.equals(that.identifier)) return false;
        return this.name != null ? this.name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal skills in the same hash
        // bucket. As in equals, a null identifier throws here.
        int result = identifier.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + jobCompleted;
        return result;
    }

    // Like equals, but matches on identifier and name only, ignoring jobCompleted.
    public boolean canBeFoundBy(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        UserSkill that = (UserSkill) obj;

        // Skills with identifier "a", name "Java" and jobCompleted 2 and 5 fail equals, but
        // canBeFoundBy returns true.
        if (!this.identifier.equals(that.identifier)) return false;
        return this.name != null ? this.name.equals(that.name) : that.name == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match fillFieldsFromParcel exactly. A Parcel has no field names, so
        // swapping two writes would shift every later read.
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeSerializable(this.createdAt);
        dest.writeSerializable(this.addedAt);
        dest.writeInt(this.jobCompleted);
        dest.writeString(this.summary);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: two strings, two serialized
     * DateTimes, an int, then a string. Each cast assumes that order.
     */
    public static void fillFieldsFromParcel(UserSkill object, Parcel source) {
        object.setIdentifier(source.readString());
        object.setName(source.readString());
        object.setCreatedAt((DateTime) source.readSerializable());
        object.setAddedAt((DateTime) source.readSerializable());
        object.setJobCompleted(source.readInt());
        object.setSummary(source.readString());
    }
}
