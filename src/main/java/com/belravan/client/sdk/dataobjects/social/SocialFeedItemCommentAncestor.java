/*
 * Pairs an identifier with a POST or COMMENT type, read from the "_id" and "type" keys of a server
 * map by from, copied by the copy constructor, and passed between Android components as a
 * Parcelable. The type starts as NOT_DEFINED, and from and the Parcel constructor set it only
 * through Type.getEnum, which always returns a constant. writeToParcel and the Parcel constructor
 * handle the same two strings, and they must do so in the same order.
 */
package com.belravan.client.sdk.dataobjects.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;
import java.util.Objects;

public class SocialFeedItemCommentAncestor
        implements Parcelable
{
    private String identifier;

    private Type type = Type.NOT_DEFINED;

    public SocialFeedItemCommentAncestor()
    {
    }

    private SocialFeedItemCommentAncestor(Parcel in)
    {
        identifier = in.readString();
        // Reads back the wire string written by writeToParcel and maps it through getEnum, so
        // "comment" becomes COMMENT and an unrecognized value becomes NOT_DEFINED.
        type = Type.getEnum(in.readString());
    }

    public SocialFeedItemCommentAncestor(final SocialFeedItemCommentAncestor socialFeedItemCommentAncestor)
    {
        // Checks.
        Preconditions.checkNotNull(socialFeedItemCommentAncestor);

        // Copy.
        this.identifier = socialFeedItemCommentAncestor.identifier;
        // Strings and enum constants are immutable, so this field-by-field copy shares nothing
        // that either object can change.
        this.type = socialFeedItemCommentAncestor.type;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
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

    public static SocialFeedItemCommentAncestor from(final Map<String, Object> map)
    {
        final SocialFeedItemCommentAncestor socialFeedItemCommentAncestor = new SocialFeedItemCommentAncestor();

        socialFeedItemCommentAncestor.setIdentifier(StructContentUtil.getString(map, "_id"));
        // Whatever string comes back is mapped to a constant by getEnum; an unknown value such as
        // "reply" yields NOT_DEFINED.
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

        SocialFeedItemCommentAncestor that = (SocialFeedItemCommentAncestor) other;

        // Objects.equals treats two null identifiers as equal, which agrees with hashCode using 0
        // for a null identifier.
        if (!Objects.equals(identifier, that.identifier))
        {
            return false;
        }

        // Enum constants are singletons, so identity comparison is enough.
        return type == that.type;
    }

    @Override
    public int hashCode()
    {
        int result = identifier != null ? identifier.hashCode() : 0;
        // Combines both fields with the multiplier 31, so objects that are equal under equals
        // produce the same hash.
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(identifier);
        // Writes the wire string from toString, such as "post", not the constant name; the Parcel
        // constructor depends on getEnum to read it back.
        dest.writeString(type.toString());
    }

    public static final Parcelable.Creator<SocialFeedItemCommentAncestor> CREATOR = new Parcelable.Creator<SocialFeedItemCommentAncestor>()
    {
        @Override
        public SocialFeedItemCommentAncestor createFromParcel(Parcel in)
        {
            return new SocialFeedItemCommentAncestor(in);
        }

        @Override
        public SocialFeedItemCommentAncestor[] newArray(int size)
        {
            return new SocialFeedItemCommentAncestor[size];
        }
    };

    public enum Type
    {
        // The type is not defined.
        @SerializedName(Type.STR_NOT_DEFINED)
        NOT_DEFINED(Type.STR_NOT_DEFINED),

        // The type is a post.
        @SerializedName(Type.TYPE_POST)
        POST(Type.TYPE_POST),

        // The type is a comment.
        @SerializedName(Type.TYPE_COMMENT)
        COMMENT(Type.TYPE_COMMENT);

        // Serialized type strings.
        private static final String STR_NOT_DEFINED = "not_defined";

        /**
         * These can appear in the constant arguments above even though they are declared later,
         * because static final String literals are compile-time constants that the compiler
         * inlines.
         */
        private static final String TYPE_POST = "post";
        private static final String TYPE_COMMENT = "comment";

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
         * Matches case-insensitively against each constant's wire string, so "POST" and "Post"
         * both give POST; null, empty or unmatched input gives NOT_DEFINED, as does "not_defined"
         * itself.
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
