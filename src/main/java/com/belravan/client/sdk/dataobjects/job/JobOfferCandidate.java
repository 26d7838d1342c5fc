/*
 * Holds the identity, name, type and avatar address of a user interested in a job offer, and turns
 * them into three other forms: toCreate gives a two-entry map of identifier and type text,
 * toTypeObject builds a User or UserContact profile, and writeToParcel with fillFieldsFromParcel
 * carries the candidate across an Android Parcel. Equality and hashing use only identifier and
 * type, so two candidates with different names still compare equal when those match. Parcel reads
 * must follow the write order exactly.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

/**
 * JobOfferCandidate.java contains data of the user that is interested in the created job offer
 */
public class JobOfferCandidate implements Parcelable {

    private String identifier;
    private String firstName;
    private String lastName;
    /**
     * Defaults to USER, so a candidate built from only an identifier is treated as a registered
     * user.
     */
    private Type type = Type.USER;
    private String avatarUrl;

    public JobOfferCandidate() {
        //Do nothing, leave for creator
    }

    public JobOfferCandidate(final String identifier) {
        this.identifier = identifier;
    }

    public JobOfferCandidate(final JobOfferCandidate candidate) {
        this.identifier = candidate.identifier;
        this.type = candidate.type;
        this.firstName = candidate.firstName;
        this.lastName = candidate.lastName;
        this.avatarUrl = candidate.avatarUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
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

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Guava's ImmutableMap rejects null values, so identifier and type must be set before this
     * call or put throws NullPointerException.
     */
    public Map<String, String> toCreate() {
        final ImmutableMap.Builder<String, String> builder = new ImmutableMap.Builder<String, String>();
        builder.put("_id", identifier);
        builder.put("type", type.toString());
        return builder.build();
    }

    /**
     * Both enum constants are handled, so the result is non-null whenever type is set; a null type
     * makes the switch throw NullPointerException.
     */
    public IProfileObject toTypeObject() {
        IProfileObject profileObject = null;

        switch (type) {
            case USER: {
                //Create user identifier
                User user = new User(new UserId(identifier));
                profileObject = user;
                user.setFirstName(firstName);
                user.setLastName(lastName);
                // An empty or null avatar address leaves the profile without a picture instead of
                // creating one with no address.
                if (!Strings.isNullOrEmpty(avatarUrl)) {
                    user.setPicture(new Picture(avatarUrl));
                }
                break;
            }
            case CONTACT: {
                final UserContact userContact = new UserContact(identifier);
                profileObject = userContact;
                userContact.setFirstName(firstName);
                userContact.setLastName(lastName);
                if (!Strings.isNullOrEmpty(avatarUrl)) {
                    userContact.setPicture(new Picture(avatarUrl));
                }
                break;
            }
        }
        return profileObject;
    }

    public enum Type {
        USER("user"),
        CONTACT("contact");

        // Reverse-lookup map for getting a type from its text
        private static final Map<String, Type> ROLES_MAP = new HashMap<String, Type>() {{
            for (Type tmp : Type.values()) {
                put(tmp.text, tmp);
            }
        }};

        private final String text;

        private Type(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Null, empty and unknown text all fall back to USER, for example "contact" gives CONTACT
         * but "admin" gives USER, so this never returns null and a parcel round trip always
         * restores a usable type.
         */
        public static Type getEnum(final String text) {
            if (Strings.isNullOrEmpty(text)) {
                return USER;
            }
            final Type type = ROLES_MAP.get(text);
            if (type == null) {
                return USER;
            }
            return type;
        }

    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final JobOfferCandidate other = (JobOfferCandidate) o;
        // Assumes identifier is non-null; a candidate without one throws NullPointerException here
        // and in hashCode.
        if (!this.identifier.equals(other.identifier)) {
            return false;
        }
        return (this.type == other.type);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, using the usual multiplier of 31, so equal
        // candidates always get equal hash codes.
        int result = this.identifier.hashCode();
        result = 31 * result + this.type.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        // The type travels as its lowercase text and is turned back into a constant by
        // Type.getEnum when read.
        dest.writeString(this.type.toString());
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.avatarUrl);
    }

    /**
     * Reads in the same order writeToParcel writes: identifier, type text, first name, last name,
     * avatar address; changing one side without the other shifts every later field.
     */
    public static void fillFieldsFromParcel(JobOfferCandidate candidate, Parcel in) {
        candidate.setIdentifier(in.readString());
        candidate.setType(Type.getEnum(in.readString()));
        candidate.setFirstName(in.readString());
        candidate.setLastName(in.readString());
        candidate.setAvatarUrl(in.readString());

    }

    public static final Parcelable.Creator<JobOfferCandidate> CREATOR =
            new Parcelable.Creator<JobOfferCandidate>() {
                @Override
                public JobOfferCandidate createFromParcel(Parcel source) {
                    // Starts from the no-argument constructor, whose USER default is overwritten
                    // by the parcelled type.
                    JobOfferCandidate candidate = new JobOfferCandidate();
                    JobOfferCandidate.fillFieldsFromParcel(candidate, source);
                    return candidate;
                }

                @Override
                public JobOfferCandidate[] newArray(int size) {
                    return new JobOfferCandidate[size];
                }
            };

}
