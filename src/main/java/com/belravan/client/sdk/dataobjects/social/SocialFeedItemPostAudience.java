/*
 * Wraps a single audience Type for a post. The value can be read from the "type" key of a server
 * map, set through a constructor, copied, or passed as a Parcelable. Type.getEnum turns the
 * audience string into one of seven constants and folds empty or unknown strings into NOT_DEFINED,
 * so from and the Parcel constructor always set a constant. Equality and hashing depend on the
 * type alone.
 */
package com.belravan.client.sdk.dataobjects.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class SocialFeedItemPostAudience
        implements Parcelable
{
    private Type type = Type.NOT_DEFINED;

    public SocialFeedItemPostAudience()
    {
    }

    private SocialFeedItemPostAudience(Parcel in)
    {
        // The parcel holds only the wire string written by writeToParcel, such as "friends", which
        // getEnum turns back into FRIENDS.
        type = Type.getEnum(in.readString());
    }

    /**
     * Stores the given type directly, without mapping it through getEnum.
     */
    public SocialFeedItemPostAudience(final Type type)
    {
        this.type = type;
    }

    /**
     * A single enum reference is the whole state, so copying it gives an independent object.
     */
    public SocialFeedItemPostAudience(final SocialFeedItemPostAudience socialFeedItemPostAudience)
    {
        // Checks.
        Preconditions.checkNotNull(socialFeedItemPostAudience);

        // Copy.
        this.type = socialFeedItemPostAudience.type;
    }

    public Type getType()
    {
        return type;
    }

    public void setType(final Type type)
    {
        this.type = type;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static SocialFeedItemPostAudience from(final Map<String, Object> map)
    {
        // An unknown "type" value such as "everyone" still produces an object, with its type set
        // to NOT_DEFINED.
        final SocialFeedItemPostAudience socialFeedItemCommentAncestor = new SocialFeedItemPostAudience();

        socialFeedItemCommentAncestor.setType(Type.getEnum(StructContentUtil.getString(map, "type")));

        return socialFeedItemCommentAncestor;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (other == null || getClass() != other.getClass())
        {
            return false;
        }

        SocialFeedItemPostAudience that = (SocialFeedItemPostAudience) other;

        // Two audiences are equal exactly when their type constants are the same, and hashCode
        // uses that constant's hash so the two agree.
        return type == that.type;
    }

    @Override
    public int hashCode()
    {
        return type.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the wire string rather than the constant name, so the Parcel constructor can map
        // it back with getEnum.
        dest.writeString(type.toString());
    }

    public static final Parcelable.Creator<SocialFeedItemPostAudience> CREATOR = new Parcelable.Creator<SocialFeedItemPostAudience>()
    {
        @Override
        public SocialFeedItemPostAudience createFromParcel(Parcel in)
        {
            return new SocialFeedItemPostAudience(in);
        }

        @Override
        public SocialFeedItemPostAudience[] newArray(int size)
        {
            return new SocialFeedItemPostAudience[size];
        }
    };

    public enum Type
    {
        // The type is not defined.
        @SerializedName(Type.STR_NOT_DEFINED)
        NOT_DEFINED(Type.STR_NOT_DEFINED),

        // The post is public.
        @SerializedName(Type.STR_PUBLIC)
        PUBLIC(Type.STR_PUBLIC),

        // The post is nearby.
        @SerializedName(Type.STR_NEARBY)
        NEARBY(Type.STR_NEARBY),

        // The post is for the user's friends.
        @SerializedName(Type.STR_FRIENDS)
        FRIENDS(Type.STR_FRIENDS),

        // The post is for professionals.
        @SerializedName(Type.STR_PROFESSIONALS)
        PROFESSIONALS(Type.STR_PROFESSIONALS),

        // The post is for connections that are on a custom list.
        @SerializedName(Type.STR_LISTS)
        LISTS(Type.STR_LISTS),

        // The post is for the user's contacts.
        @SerializedName(Type.STR_CONTACTS)
        CONTACTS(Type.STR_CONTACTS);

        // Serialized audience strings.
        private static final String STR_NOT_DEFINED = "not_defined";

        /**
         * These are listed in a different order from the constants above, which does not matter
         * because each is referenced by name; using them before their declaration compiles because
         * they are inlined compile-time constants.
         */
        private static final String STR_PUBLIC = "public";
        private static final String STR_NEARBY = "nearby";
        private static final String STR_FRIENDS = "friends";
        private static final String STR_PROFESSIONALS = "professionals";
        private static final String STR_CONTACTS = "contacts";
        private static final String STR_LISTS = "lists";

        String type;

        Type(String type)
        {
            this.type = type;
        }

        public String getType()
        {
            return type;
        }

        @Override
        public String toString()
        {
            return type;
        }

        /**
         * Scans all seven constants case-insensitively: "Public" gives PUBLIC and "LISTS" gives
         * LISTS, while null, empty or unmatched input gives NOT_DEFINED.
         */
        public static Type getEnum(final String aValue)
        {
            if (Strings.isNullOrEmpty(aValue))
            {
                return Type.NOT_DEFINED;
            }

            for (final Type status : Type.values())
            {
                if (status.toString().equalsIgnoreCase(aValue))
                {
                    return status;
                }
            }

            return Type.NOT_DEFINED;
        }
    }
}
