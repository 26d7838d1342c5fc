/*
 * Holds a pending video stream record: an identifier, a processing Status, a creation time, a
 * playback URL, an upload URL and the time that upload URL expires. from builds it from a server
 * map and returns null when the map is null or empty; it turns the two ISO time strings into Joda
 * DateTime values through ApiConfiguration. No equals is overridden; instead, canBeFoundBy matches
 * two instances by identifier and creation time only. Parcelling writes six values in a fixed
 * order, and the protected Parcel constructor reads them back in the same order.
 */
package com.belravan.client.sdk.dataobjects.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

public class SocialFeedItemPendingVideoStream
        implements Parcelable
{
    // The unique identifier of the pending video stream.
    private String identifier;

    // The status of the pending video stream.
    private Status status = Status.NOT_DEFINED;

    // The date when this pending video stream was created.
    private DateTime createdAt;

    // URL from where the video stream can be played back.
    private String streamURL;

    // URL to which the video file should be uploaded.
    private String uploadURL;

    // The date when the upload URL expires.
    private DateTime expirationUploadDate;

    public SocialFeedItemPendingVideoStream()
    {
    }

    protected SocialFeedItemPendingVideoStream(Parcel in)
    {
        identifier = in.readString();
        // Status is restored with readValue, to match the writeValue in writeToParcel, rather than
        // through Status.getEnum; the class loader lets Parcel resolve the enum class.
        status = (Status) in.readValue(Status.class.getClassLoader());
        // Joda DateTime is Serializable, so both dates travel as serialized objects, and a null
        // date is written and read back as null.
        createdAt = (DateTime) in.readSerializable();
        streamURL = in.readString();
        uploadURL = in.readString();
        expirationUploadDate = (DateTime) in.readSerializable();
    }

    public SocialFeedItemPendingVideoStream(final SocialFeedItemPendingVideoStream socialFeedItemPendingVideoStream)
    {
        // Checks.
        Preconditions.checkNotNull(socialFeedItemPendingVideoStream);

        // Copy.
        this.identifier = socialFeedItemPendingVideoStream.identifier;
        // All six fields are immutable values (strings, an enum constant and immutable Joda
        // DateTime), so copying the references gives an independent object.
        this.status = socialFeedItemPendingVideoStream.status;
        this.createdAt = socialFeedItemPendingVideoStream.createdAt;
        this.streamURL = socialFeedItemPendingVideoStream.streamURL;
        this.uploadURL = socialFeedItemPendingVideoStream.uploadURL;
        this.expirationUploadDate = socialFeedItemPendingVideoStream.expirationUploadDate;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public Status getStatus()
    {
        return status;
    }

    public void setStatus(final Status status)
    {
        this.status = status;
    }

    public DateTime getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(final DateTime createdAt)
    {
        this.createdAt = createdAt;
    }

    public String getStreamURL()
    {
        return streamURL;
    }

    public void setStreamURL(String streamURL)
    {
        this.streamURL = streamURL;
    }

    public String getUploadURL()
    {
        return uploadURL;
    }

    public void setUploadURL(final String uploadURL)
    {
        this.uploadURL = uploadURL;
    }

    public DateTime getExpirationUploadDate()
    {
        return expirationUploadDate;
    }

    public void setExpirationUploadDate(final DateTime expirationUploadDate)
    {
        this.expirationUploadDate = expirationUploadDate;
    }

    public static SocialFeedItemPendingVideoStream from(final Map<String, Object> map)
    {
        // Checks.
        if (map == null || map.isEmpty())
        {
            // Callers get null rather than an empty object and must check for it; an empty map is
            // treated the same as no map.
            return null;
        }

        final SocialFeedItemPendingVideoStream socialFeedItemPendingVideoStream = new SocialFeedItemPendingVideoStream();

        // The identifier comes from the "file_id" key, not from "_id" as in
        // SocialFeedItemCommentAncestor.
        socialFeedItemPendingVideoStream.setIdentifier(StructContentUtil.getString(map, "file_id"));
        // A missing or unknown status string becomes NOT_DEFINED through Status.getEnum.
        socialFeedItemPendingVideoStream.setStatus(Status.getEnum(StructContentUtil.getString(map, "status")));
        socialFeedItemPendingVideoStream.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "created_at")));
        socialFeedItemPendingVideoStream.setStreamURL(StructContentUtil.getString(map, "stream_url"));
        socialFeedItemPendingVideoStream.setUploadURL(StructContentUtil.getString(map, "upload_url"));
        socialFeedItemPendingVideoStream.setExpirationUploadDate(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "upload_url_expires_at")));

        return socialFeedItemPendingVideoStream;
    }

    /**
     * Works like equals restricted to identifier and createdAt. Status and URLs are ignored, so a
     * record that moved from PENDING to COMPLETE, or that got a new upload URL, still matches its
     * older copy. Objects of a different runtime class never match.
     */
    public boolean canBeFoundBy(final Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (other == null || getClass() != other.getClass())
        {
            return false;
        }

        SocialFeedItemPendingVideoStream that = (SocialFeedItemPendingVideoStream) other;

        // Null-safe comparison: two null identifiers match, while null against a value does not.
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
        {
            return false;
        }

        // Joda DateTime.equals also compares chronology and time zone, so the same instant
        // expressed in two different zones does not match here.
        return createdAt != null ? that.createdAt != null && createdAt.equals(that.getCreatedAt()) : that.createdAt == null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(identifier);
        // Must stay in the same position as the readValue in the Parcel constructor, because the
        // six writes and six reads pair up by order alone.
        dest.writeValue(status);
        dest.writeSerializable(createdAt);
        dest.writeString(streamURL);
        dest.writeString(uploadURL);
        dest.writeSerializable(expirationUploadDate);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<SocialFeedItemPendingVideoStream> CREATOR = new Parcelable.Creator<SocialFeedItemPendingVideoStream>()
    {
        @Override
        public SocialFeedItemPendingVideoStream createFromParcel(Parcel source)
        {
            return new SocialFeedItemPendingVideoStream(source);
        }

        @Override
        public SocialFeedItemPendingVideoStream[] newArray(int size)
        {
            return new SocialFeedItemPendingVideoStream[size];
        }
    };

    /**
     * The processing status of a pending video stream.
     */
    public enum Status
    {
        // The status is not defined.
        @SerializedName(Status.STR_NOT_DEFINED)
        NOT_DEFINED(Status.STR_NOT_DEFINED),

        // The stream is pending.
        @SerializedName(Status.STR_PENDING)
        PENDING(Status.STR_PENDING),

        // The stream is converting.
        @SerializedName(Status.STR_CONVERTING)
        CONVERTING(Status.STR_CONVERTING),

        // The stream is complete.
        @SerializedName(Status.STR_COMPLETE)
        COMPLETE(Status.STR_COMPLETE);

        // Serialized status strings.
        private static final String STR_NOT_DEFINED = "not_defined";

        /**
         * Declared after the constants that use them; this compiles because static final String
         * literals are compile-time constants.
         */
        private static final String STR_PENDING = "pending";
        private static final String STR_CONVERTING = "converting";
        private static final String STR_COMPLETE = "complete";

        String type;

        Status(String type)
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
         * Case-insensitive lookup by wire string: "Converting" gives CONVERTING, and null, empty
         * or unrecognized strings such as "failed" give NOT_DEFINED, so the result is never null.
         */
        public static Status getEnum(final String aValue)
        {
            if (Strings.isNullOrEmpty(aValue))
            {
                return Status.NOT_DEFINED;
            }

            for (final Status status : Status.values())
            {
                if (status.toString().equalsIgnoreCase(aValue))
                {
                    return status;
                }
            }

            return Status.NOT_DEFINED;
        }
    }
}
