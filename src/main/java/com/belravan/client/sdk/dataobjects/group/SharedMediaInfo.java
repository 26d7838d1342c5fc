/*
 * Describes what a group member is sharing, a photo or a live video, together with the sharer, a
 * session id, a paused flag and the pan/zoom view of the picture. from turns a server map into an
 * instance by reading the common keys first and then branching on "media_type". Photo data comes
 * from a nested map, and pan/zoom comes from "view_args"; a live video gets an empty SharedVideo
 * that carries the top-level user id. Identity and state sit in atomic holders, each updated on
 * its own, while the two pan/zoom fields are plain. writeToParcel and initFieldsFromParcel must
 * keep one field order, and the copy constructor reuses that pair to make copies.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.IPhotoPanZoomInfo;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SharedMediaInfo
    implements Parcelable, IPhotoPanZoomInfo
{
    public static final float ZOOM_SCALE_ZERO = 0.0F;
    /**
     * The default constructor assigns this one mutable instance as the center, so default-built
     * objects share it until a new center is set.
     */
    public static final PointF POINT_ZERO = new PointF( 0.0F, 0.0F );

    /**
     * Each holder is read and written atomically on its own; there is no lock covering several of
     * them together.
     */
    private final AtomicReference<UserId> userId = new AtomicReference<>();
    private final AtomicReference<String> sessionId = new AtomicReference<>();
    private final AtomicBoolean paused = new AtomicBoolean();
    private final AtomicReference<SharedPhoto> sharedPhoto = new AtomicReference<>();
    private final AtomicReference<SharedVideo> sharedVideo = new AtomicReference<>();

    /**
     * Plain fields, unlike the atomic holders above; callers read them through IPhotoPanZoomInfo.
     */
    private float picturePanZoomScale;
    private PointF picturePanZoomCenter;

    /**
     * Each constant's text is compared case-insensitively with the server's "media_type" value, so
     * "photo" maps to SHARED_MEDIA_PHOTO.
     */
    public enum SharedMediaType
    {
        SHARED_MEDIA_NOT_DEFINED( "not_defined" ),
        SHARED_MEDIA_PHOTO( "Photo" ),
        SHARED_MEDIA_LIVE_VIDEO( "LiveVideo" );

        private final String text;

        SharedMediaType( String text )
        {
            this.text = text;
        }

        @Override
        public String toString()
        {
            // NOT_DEFINED prints as an empty string, so in getEnum the text "not_defined" matches
            // nothing in the loop and still ends at the default.
            if ( this.text.equals( "not_defined" ) )
            {
                return "";
            }
            else
            {
                return this.text;
            }
        }

        /**
         * Null, empty and unknown text all give NOT_DEFINED; for example "livevideo" gives
         * SHARED_MEDIA_LIVE_VIDEO, while "video" falls through the loop to NOT_DEFINED.
         */
        public static SharedMediaType getEnum( String text )
        {
            if ( text == null || text.equals( "" ) )
            {
                return SharedMediaType.SHARED_MEDIA_NOT_DEFINED;
            }
            for ( SharedMediaType sharedMediaType : values() )
            {
                if ( sharedMediaType.toString().equalsIgnoreCase( text ) )
                {
                    return sharedMediaType;
                }
            }

            return SharedMediaType.SHARED_MEDIA_NOT_DEFINED;
        }
    }

    public SharedMediaInfo()
    {
        picturePanZoomScale = 0;
        picturePanZoomCenter = POINT_ZERO;
    }

    /**
     * Copies by writing the source into a fresh Parcel and reading it back into this object, so
     * the shared photo and video come back as new objects. A null argument throws
     * NullPointerException at writeToParcel.
     */
    public SharedMediaInfo( SharedMediaInfo sharedMediaInfosCloned )
    {
        final Parcel p;
        p = Parcel.obtain();
        sharedMediaInfosCloned.writeToParcel( p, 0 );
        // Writing leaves the position at the end; without rewinding to 0, the reads would start
        // past the data.
        p.setDataPosition( 0 );
        initFieldsFromParcel( p, this );
        // The Parcel comes from a pool and is returned to it here, after reading finishes.
        p.recycle();
    }

    public UserId getUserId()
    {
        return userId.get();
    }

    public void setUserId( UserId userId )
    {
        this.userId.set( userId );
    }

    public String getSessionId()
    {
        return sessionId.get();
    }

    public void setSessionId( String sessionId )
    {
        this.sessionId.set( sessionId );
    }

    public boolean isPaused()
    {
        return paused.get();
    }

    public void setPaused( boolean paused )
    {
        this.paused.set( paused );
    }

    public SharedPhoto getSharedPhoto()
    {
        return sharedPhoto.get();
    }

    public void setSharedPhoto( SharedPhoto sharedPhoto )
    {
        this.sharedPhoto.set( sharedPhoto );
    }

    public SharedVideo getSharedVideo()
    {
        return sharedVideo.get();
    }

    public void setSharedVideo( SharedVideo sharedVideo )
    {
        this.sharedVideo.set( sharedVideo );
    }

    @Override
    public PointF getPicturePanZoomCenter()
    {
        return this.picturePanZoomCenter;
    }

    @Override
    public float getPicturePanZoomScale()
    {
        return this.picturePanZoomScale;
    }

    public void setPicturePanZoomScale( float picturePanZoomScale )
    {
        this.picturePanZoomScale = picturePanZoomScale;
    }

    public void setPicturePanZoomCenter( PointF picturePanZoomCenter )
    {
        this.picturePanZoomCenter = picturePanZoomCenter;
    }

    /**
     * Returns null for a null or empty map; otherwise it always returns an object, even when no
     * media type is recognised. In that case neither photo nor video is set, and
     * activeSharedMediaType reports NOT_DEFINED.
     */
    public static SharedMediaInfo from( Map<String, Object> struct )
    {
        if ( struct == null || struct.size() <= 0 )
        {
            return null;
        }

        SharedMediaInfo sharedMediaInfos = new SharedMediaInfo();
        sharedMediaInfos.setPaused( StructContentUtil.getBoolean( struct, "paused" ) );

        String uId = StructContentUtil.getString( struct, "user_id" );
        // A missing or empty "user_id" leaves userId null, which the photo branch may fill from
        // the photo itself.
        if ( !Strings.isNullOrEmpty( uId ) )
        {
            UserId userId = new UserId();
            userId.setIdentifier( uId );
            sharedMediaInfos.setUserId( userId );
        }

        // user_id must be read before the media branch, because the live-video branch copies it
        // into the SharedVideo.
        sharedMediaInfos.setSessionId( StructContentUtil.getString( struct, "session_id" ) );

        String mediaType = StructContentUtil.getString( struct, "media_type" );
        if ( !Strings.isNullOrEmpty( mediaType ) )
        {
            SharedMediaType sharedMediaType = SharedMediaType.getEnum( mediaType );
            if ( sharedMediaType == SharedMediaType.SHARED_MEDIA_PHOTO )
            {
                Map<String, Object> photoStruct = StructContentUtil.getMap( struct, "photo" );
                // SharedPhoto.from can still return null here when the nested map has no "_id",
                // leaving the photo unset.
                if ( photoStruct != null && photoStruct.size() > 0 )
                {
                    sharedMediaInfos.setSharedPhoto( SharedPhoto.from( photoStruct ) );
                }

                // The top-level user id wins; the photo owner is used only when the top level gave
                // none.
                if ( sharedMediaInfos.getUserId() == null
                    && sharedMediaInfos.getSharedPhoto() != null )
                {
                    sharedMediaInfos.setUserId( sharedMediaInfos.getSharedPhoto().getUserId() );
                }

                Map<String, Object> viewArgsStruct;
                viewArgsStruct = StructContentUtil.getMap( struct, "view_args" );
                if ( viewArgsStruct != null && viewArgsStruct.size() > 0 )
                {
                    sharedMediaInfos.setPictureCoordinatesFromArgs( viewArgsStruct );
                }
            }
            else if ( sharedMediaType == SharedMediaType.SHARED_MEDIA_LIVE_VIDEO )
            {
                // Any nested video data in the map is ignored: the video is built here with only
                // the top-level user id, which may be null.
                SharedVideo sharedVideo = new SharedVideo();

                sharedVideo.setUserId( sharedMediaInfos.getUserId() );
                sharedMediaInfos.setSharedVideo( sharedVideo );
            }
        }

        return sharedMediaInfos;
    }

    /**
     * Each key is optional; a missing value is turned into the sentinel -1 and leaves the matching
     * field unchanged. For example, x_center "0.5", no y_center and zoom_scale "2" keep the old
     * center and set the scale to 2.0. A real value of -1 cannot be told apart from absence and is
     * ignored. Non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    public void setPictureCoordinatesFromArgs( Map<String, Object> viewArgsStruct )
    {
        if ( viewArgsStruct == null || viewArgsStruct.size() <= 0 )
        {
            return;
        }

        String strArg;
        strArg = StructContentUtil.getString( viewArgsStruct, "x_center" );
        String xCenter = strArg;
        strArg = StructContentUtil.getString( viewArgsStruct, "y_center" );
        String yCenter = strArg;
        strArg = StructContentUtil.getString( viewArgsStruct, "zoom_scale" );
        String zoomScale = strArg;

        float scaleX = xCenter != null ? Float.parseFloat( xCenter ) : -1;
        float scaleY = yCenter != null ? Float.parseFloat( yCenter ) : -1;

        // The center changes only when both coordinates are present, never just one axis.
        if ( scaleX != -1 && scaleY != -1 )
        {
            picturePanZoomCenter = new PointF( scaleX, scaleY );
        }

        float scale = zoomScale != null ? Float.parseFloat( zoomScale ) : -1;
        if ( scale != -1 )
        {
            this.picturePanZoomScale = scale;
        }
    }

    /**
     * Photo is checked first, so if both photo and video are set, this reports PHOTO.
     */
    public SharedMediaType activeSharedMediaType()
    {
        SharedMediaType sharedMediaType = SharedMediaType.SHARED_MEDIA_NOT_DEFINED;

        if ( getSharedPhoto() != null )
        {
            sharedMediaType = SharedMediaType.SHARED_MEDIA_PHOTO;
        }
        else if ( getSharedVideo() != null )
        {
            sharedMediaType = SharedMediaType.SHARED_MEDIA_LIVE_VIDEO;
        }

        return sharedMediaType;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The order here must match initFieldsFromParcel exactly, because Parcel reads are
        // positional; reordering one side corrupts every later field.
        dest.writeParcelable( userId.get(), flags );
        dest.writeString( sessionId.get() );
        // Written boxed through writeValue, so the matching read must use readValue and cast to
        // Boolean.
        dest.writeValue( paused.get() );
        dest.writeParcelable( sharedPhoto.get(), flags );
        dest.writeParcelable( sharedVideo.get(), flags );
        dest.writeFloat( picturePanZoomScale );
        dest.writeParcelable( picturePanZoomCenter, flags );
    }

    /**
     * Static so it can fill both the copy constructor's this and a fresh object from CREATOR.
     */
    private static void initFieldsFromParcel( Parcel in, SharedMediaInfo out )
    {
        out.setUserId( in.readParcelable( UserId.class.getClassLoader() ) );
        out.setSessionId( in.readString() );
        out.setPaused( ( Boolean)in.readValue( Boolean.class.getClassLoader() ) );
        out.setSharedPhoto( in.readParcelable( SharedPhoto.class.getClassLoader() ) );
        out.setSharedVideo( in.readParcelable( SharedVideo.class.getClassLoader() ) );
        out.setPicturePanZoomScale( in.readFloat());
        out.setPicturePanZoomCenter( in.readParcelable( PointF.class.getClassLoader() ));
    }

    public static final Creator<SharedMediaInfo> CREATOR = new Creator<SharedMediaInfo>()
    {
        @Override
        public SharedMediaInfo createFromParcel( Parcel source )
        {
            // The default constructor's scale and center are overwritten by the parcel read that
            // follows.
            SharedMediaInfo result = new SharedMediaInfo();
            initFieldsFromParcel( source, result );
            return result;
        }

        @Override
        public SharedMediaInfo[] newArray( int size )
        {
            return new SharedMediaInfo[size];
        }
    };
}
