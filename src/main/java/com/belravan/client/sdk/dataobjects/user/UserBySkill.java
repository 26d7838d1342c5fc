/*
 * A User extended with a skill id and a score. It is built from a server map by fullUserFrom,
 * which is also exposed as the Guava Function FROM for list transforms, or rebuilt from a Parcel.
 * Parceling is layered: writeToParcel and fillFieldsFromParcel each handle the User fields through
 * the superclass first, then the skill id and score, so the two must stay in step. Two nested
 * enums map wire strings to sort orders and section types, ignoring case and falling back to
 * NOT_DEFINED.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class UserBySkill extends User {
    private String skillId;
    private float score;

    public String getSkillId() {
        return this.skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public float getScore() {
        return this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public UserBySkill() {
        super();
    }

    public UserBySkill(UserBySkill object) {
        super(object);
        this.skillId = object.getSkillId();
        this.score = object.getScore();
    }

    public static UserBySkill fullUserFrom(Map<String, Object> map) {
        UserBySkill userBySkill = new UserBySkill();
        // The shared User helper fills the inherited fields first, then the "skill_id" and "score"
        // keys fill the subclass fields.
        User.fillFieldsFrom(map, userBySkill);

        userBySkill.setSkillId(StructContentUtil.getString(map, "skill_id"));
        userBySkill.setScore(StructContentUtil.getFloat(map, "score"));

        return userBySkill;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first, and fillFieldsFromParcel reads them back in that
        // order before skillId and score.
        super.writeToParcel(dest, flags);
        dest.writeString(skillId);
        dest.writeFloat(score);
    }

    /**
     * Mirrors User.fillFieldsFromParcel so a creator can fill a fresh instance. Its reads must
     * follow writeToParcel's order.
     */
    public static void fillFieldsFromParcel(UserBySkill user, Parcel source) {
        User.fillFieldsFromParcel(user, source);

        user.setSkillId(source.readString());
        user.setScore(source.readFloat());
    }

    public static final Function<Map<String, Object>, UserBySkill> FROM = new Function<Map<String, Object>, UserBySkill>() {
        @Override
        public UserBySkill apply(Map<String, Object> input) {
            return UserBySkill.fullUserFrom(input);
        }
    };

    public enum SortOrder {
        NOT_DEFINED("not_defined"),
        TOP_SCORE("top_score"),
        MOST_JOBS_COMPLETED("most_jobs_completed"),
        /**
         * The wire string is "most_recent_job_completed" with a singular "job", so getEnum matches
         * that text and not the constant name.
         */
        MOST_RECENT_JOBS_COMPLETED("most_recent_job_completed"),
        NEAREST("nearest");

        String type;

        SortOrder(String stringVal) {
            this.type = stringVal;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return this.type;
        }

        /**
         * A linear scan comparing each wire string without regard to case. "Nearest" and
         * "TOP_SCORE" both match; null, empty or unknown input gives NOT_DEFINED.
         */
        public static SortOrder getEnum(String str) {
            if (Strings.isNullOrEmpty(str)) {
                return NOT_DEFINED;
            }
            for (SortOrder userType : values()) {
                if (userType.toString().equalsIgnoreCase(str)) {
                    return userType;
                }
            }
            return NOT_DEFINED;
        }
    }

    public enum SectionType {
        NOT_DEFINED("not_defined"),
        IN_AREA("in_area"),
        ALL("all");

        String type;

        SectionType(String stringVal) {
            this.type = stringVal;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return this.type;
        }

        /**
         * Follows the same rule as SortOrder.getEnum: "IN_AREA" gives IN_AREA, and "" or "nearby"
         * give NOT_DEFINED.
         */
        public static UserBySkill.SectionType getEnum(String str) {
            if (Strings.isNullOrEmpty(str)) {
                return NOT_DEFINED;
            }
            for (UserBySkill.SectionType userType : values()) {
                if (userType.toString().equalsIgnoreCase(str)) {
                    return userType;
                }
            }
            return NOT_DEFINED;
        }
    }
    
    public static final Parcelable.Creator<UserBySkill> CREATOR = new Parcelable.Creator<UserBySkill>() {
        @Override
        public UserBySkill createFromParcel(Parcel source) {
            // Fills an empty instance from the parcel, so the User fields and then skillId and
            // score come back in write order.
            UserBySkill object = new UserBySkill();
            UserBySkill.fillFieldsFromParcel(object, source);
            return object;
        }
        @Override
        public UserBySkill[] newArray(int size) {
            return new UserBySkill[size];
        }
    };
}
