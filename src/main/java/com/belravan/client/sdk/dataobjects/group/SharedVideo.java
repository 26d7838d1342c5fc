/*
 * Holds only the id of the user sharing live video. from returns null for a null or empty map, and
 * it sets the user id only when "user_id" is non-empty, so a map without that key yields an object
 * with a null user. writeToParcel and CREATOR move that single field through a Parcel.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class SharedVideo
    implements Parcelable
{
    private UserId userId;

    public UserId getUserId()
    {
        return this.userId;
    }

    public void setUserId( UserId userId )
    {
        this.userId = userId;
    }

    public static SharedVideo from( Map<String, Object> struct )
    {
        if ( struct == null || struct.size() == 0 )
        {
            return null;
        }

        // A non-empty map always yields an object, even if it lacks "user_id".
        SharedVideo sharedVideo = new SharedVideo();

        String uId = StructContentUtil.getString( struct, "user_id" );
        if ( !Strings.isNullOrEmpty( uId ) )
        {
            UserId userId = new UserId();
            userId.setIdentifier( uId );
            sharedVideo.setUserId( userId );
        }

        return sharedVideo;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The only parcelled field; createFromParcel reads it back in the same position.
        dest.writeParcelable( userId, flags );
    }

    public static final Creator<SharedVideo> CREATOR = new Creator<SharedVideo>()
    {
        @Override
        public SharedVideo createFromParcel( Parcel source )
        {
            SharedVideo result = new SharedVideo();

            result.setUserId( source.<UserId>readParcelable( UserId.class.getClassLoader() ) );

            return result;
        }

        @Override
        public SharedVideo[] newArray( int size )
        {
            return new SharedVideo[size];
        }
    };
}
