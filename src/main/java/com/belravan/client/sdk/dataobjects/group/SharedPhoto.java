/*
 * Models a shared photo: its id, owner, creation time and up to three renditions, small, medium
 * and large. from builds one from a server map and returns null when "_id" is missing or empty;
 * the other fields are optional. writeToParcel and CREATOR move the six fields through a Parcel in
 * one fixed order. isHoldingAnyPictures reports whether the object has both an id and at least one
 * rendition.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

public class SharedPhoto
    implements Parcelable
{
    /**
     * Constant texts equal the map keys that from reads for each rendition; lookup is
     * case-insensitive, and null, empty or unknown text gives NOT_DEFINED.
     */
    public enum SharedPhotoType
    {
        SHARED_PHOTO_NOT_DEFINED( "not_defined" ),
        SHARED_PHOTO_SMALL( "photo_small" ),
        SHARED_PHOTO_MEDIUM( "photo_medium" ),
        SHARED_PHOTO_LARGE( "photo_large" );

        private final String text;

        SharedPhotoType( String text )
        {
            this.text = text;
        }

        @Override
        public String toString()
        {
            // Because NOT_DEFINED prints as "", getEnum cannot match "not_defined" in its loop;
            // that text still ends at the default.
            if ( this.text.equals( "not_defined" ) )
            {
                return "";
            }
            else
            {
                return this.text;
            }
        }

        public static SharedPhotoType getEnum( String text )
        {
            if ( text == null || text.equals( "" ) )
            {
                return SharedPhotoType.SHARED_PHOTO_NOT_DEFINED;
            }
            for ( SharedPhotoType sharedPhotoType : values() )
            {
                if ( sharedPhotoType.toString().equalsIgnoreCase( text ) )
                {
                    return sharedPhotoType;
                }
            }

            return SharedPhotoType.SHARED_PHOTO_NOT_DEFINED;
        }
    }

    private PhotoId photoId;
    private UserId userId;
    private DateTime createdAt;
    private Picture smallPicture;
    private Picture mediumPicture;
    private Picture largePicture;

    public PhotoId getPhotoId()
    {
        return this.photoId;
    }

    public void setPhotoId( PhotoId photoId )
    {
        this.photoId = photoId;
    }

    public UserId getUserId()
    {
        return this.userId;
    }

    public void setUserId( UserId userId )
    {
        this.userId = userId;
    }

    public DateTime getCreatedAt()
    {
        return this.createdAt;
    }

    public void setCreatedAt( DateTime createdAt )
    {
        this.createdAt = createdAt;
    }

    public Picture getSmallPicture()
    {
        return this.smallPicture;
    }

    public void setSmallPicture( Picture smallPicture )
    {
        this.smallPicture = smallPicture;
    }

    public Picture getMediumPicture()
    {
        return this.mediumPicture;
    }

    public void setMediumPicture( Picture mediumPicture )
    {
        this.mediumPicture = mediumPicture;
    }

    public Picture getLargePicture()
    {
        return this.largePicture;
    }

    public void setLargePicture( Picture largePicture )
    {
        this.largePicture = largePicture;
    }

    /**
     * True only with a non-empty photo id and at least one rendition; for example, an id with only
     * a large picture gives true, while renditions with an empty id give false.
     */
    public boolean isHoldingAnyPictures()
    {
        final PhotoId photoId = getPhotoId();
        return photoId != null && !Strings.isNullOrEmpty( photoId.getIdentifier() )
            && ( this.getSmallPicture() != null
                || this.getMediumPicture() != null
                || this.getLargePicture() != null );
    }

    public static SharedPhoto from( Map<String, Object> struct )
    {
        // The id is the only required key: without it nothing else is read and null is returned.
        String pId = StructContentUtil.getString( struct, "_id" );
        PhotoId photoId;
        if ( !Strings.isNullOrEmpty( pId ) )
        {
            photoId = new PhotoId();
            photoId.setIdentifier( pId );
        }
        else
        {
            photoId = null;
        }

        if ( photoId == null )
        {
            return null;
        }

        SharedPhoto sharedPhoto = new SharedPhoto();

        sharedPhoto.setPhotoId( photoId );

        String uId = StructContentUtil.getString( struct, "user_id" );
        // An empty or missing "user_id" leaves userId null, so SharedMediaInfo.from cannot take
        // the owner from this photo.
        if ( !Strings.isNullOrEmpty( uId ) )
        {
            UserId userId = new UserId();
            userId.setIdentifier( uId );
            sharedPhoto.setUserId( userId );
        }

        // The raw "created_at" string is passed on as is; parsing and any failure handling belong
        // to ApiConfiguration.
        String ca = StructContentUtil.getString( struct, "created_at" );

        sharedPhoto.setCreatedAt(
            ApiConfiguration.parseServerSpecifiedDateTimeIso( ca )
            );

        // load large image

        sharedPhoto.setLargePicture(
            Picture.from(
                StructContentUtil.getMap( struct, "photo_large" )
                )
            );

        // load medium image

        sharedPhoto.setMediumPicture(
            Picture.from(
                StructContentUtil.getMap( struct, "photo_medium" )
                )
            );

        // load small image

        sharedPhoto.setSmallPicture(
            Picture.from(
                StructContentUtil.getMap( struct, "photo_small" )
                )
            );

        return sharedPhoto;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match createFromParcel. createdAt goes through Java serialization, which
     * Joda DateTime supports, because it is not a Parcelable.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeParcelable( photoId, flags );
        dest.writeParcelable( userId, flags );
        dest.writeSerializable( createdAt );
        dest.writeParcelable( smallPicture, flags );
        dest.writeParcelable( mediumPicture, flags );
        dest.writeParcelable( largePicture, flags );
    }

    public static final Creator<SharedPhoto> CREATOR = new Creator<SharedPhoto>()
    {
        @Override
        public SharedPhoto createFromParcel( Parcel source )
        {
            SharedPhoto result = new SharedPhoto();

            // Reads in the same order as writeToParcel: id, user, time, then small, medium and
            // large.
            result.setPhotoId( source.<PhotoId>readParcelable( PhotoId.class.getClassLoader() ) );
            result.setUserId( source.<UserId>readParcelable( UserId.class.getClassLoader() ) );
            result.setCreatedAt( (DateTime) source.readSerializable() );
            result.setSmallPicture( source.<Picture>readParcelable( Picture.class.getClassLoader() ) );
            result.setMediumPicture( source.<Picture>readParcelable( Picture.class.getClassLoader() ) );
            result.setLargePicture( source.<Picture>readParcelable( Picture.class.getClassLoader() ) );

            return result;
        }

        @Override
        public SharedPhoto[] newArray( int size )
        {
            return new SharedPhoto[size];
        }
    };
}
