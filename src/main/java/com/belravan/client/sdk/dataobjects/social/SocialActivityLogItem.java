/*
 * Models one entry of a user's social activity log. It is built from a server map by from(),
 * deep-copied by the copy constructor, and passed between Android components as a Parcelable.
 * from() reads the activity type first and uses it to choose which payload key fills the related
 * post or comment; for liked entries, object_type makes a second choice between post and comment.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * canBeFoundBy matches entries on their identifying fields only, ignoring title, text, picture and
 * date.
 */
package com.belravan.client.sdk.dataobjects.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.google.common.base.Strings;

import java.util.Map;

import org.joda.time.DateTime;

import static com.belravan.client.sdk.dataobjects.ApiConfiguration.parseServerSpecifiedDateTimeIso;
import static com.google.common.base.Preconditions.checkNotNull;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

public class SocialActivityLogItem implements Parcelable {

    private             String      identifier;
    /**
     * Both enum fields start as NOT_DEFINED rather than null, so an item from the no-arg
     * constructor, or from a payload without these keys, still has a comparable value.
     */
    private             Type        type                = Type.NOT_DEFINED;
    private             UserNotification.SocialObjectType    socialObjectType    = UserNotification.SocialObjectType.NOT_DEFINED;
    private             SocialFeedItemComment comment;
    private             SocialFeedItem socialObject;
    private             String      rootPostId;
    private             String      title;
    private             String      descriptionText;
    private             Picture     picture;
    private             DateTime    createdAt;

    public SocialActivityLogItem() {}
    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving one read or write on
     * either side shifts every later field and corrupts the rebuilt item.
     */
    protected SocialActivityLogItem(Parcel in) {
        identifier = in.readString();
        // readValue gives back the enum constant that writeValue stored, so the cast matches what
        // writeToParcel put in this slot.
        type = (Type) in.readValue(Type.class.getClassLoader());
        socialObjectType = (UserNotification.SocialObjectType) in.readValue(UserNotification.SocialObjectType.class.getClassLoader());
        comment = in.readParcelable(SocialFeedItemComment.class.getClassLoader());
        socialObject = in.readParcelable(SocialFeedItem.class.getClassLoader());
        rootPostId = in.readString();
        title = in.readString();
        descriptionText = in.readString();
        picture = in.readParcelable(Picture.class.getClassLoader());
        // The creation date travels as a Serializable and is the last value written, so it must
        // stay the last value read.
        createdAt = (DateTime) in.readSerializable();
    }

    public static final Creator<SocialActivityLogItem> CREATOR = new Creator<SocialActivityLogItem>() {
        @Override
        public SocialActivityLogItem createFromParcel(Parcel in) {
            return new SocialActivityLogItem(in);
        }

        @Override
        public SocialActivityLogItem[] newArray(int size) {
            return new SocialActivityLogItem[size];
        }
    };

    /**
     * Makes new copies of the post and the comment through their own copy constructors. The
     * picture and date references are shared with the source, not copied. A null source fails at
     * checkNotNull before any field is set.
     */
    public SocialActivityLogItem(SocialActivityLogItem otherObject) {
        checkNotNull(otherObject);
        identifier          = otherObject.identifier;
        type                = otherObject.type;
        socialObjectType    = otherObject.socialObjectType;
        if(otherObject.getSocialObject() != null)
            socialObject = new SocialFeedItem(otherObject.socialObject);
        if(otherObject.getComment() != null)
            comment = new SocialFeedItemComment(otherObject.comment);
        rootPostId = otherObject.rootPostId;
        title = otherObject.title;
        descriptionText = otherObject.descriptionText;
        picture = otherObject.picture;
        createdAt = otherObject.createdAt;
    }

    public enum Type {

        NOT_DEFINED("not_defined"),
        COMMENTED("commented"),
        LIKED("liked_object"),
        POSTED("posted");

        String type;
        Type(String title) { type = title; }
        public String getType(){ return type; }
        @Override public String toString(){ return type; }

        /**
         * Compares the value against each constant's wire string, ignoring case. Null, empty or
         * unknown input gives NOT_DEFINED. For example, "Liked_Object" gives LIKED, but "liked"
         * gives NOT_DEFINED because the wire string is "liked_object".
         */
        public static Type getEnum (String value) {

            if(Strings.isNullOrEmpty(value))
                return NOT_DEFINED;
            for (Type type : values()) {
                if (type.toString().equalsIgnoreCase(value))
                    return type;
            }
            return NOT_DEFINED;
        }
    }

    public String getIdentifier        () { return identifier;}
    public void setIdentifier          (String identifier) { this.identifier = identifier; }

    public Type getType                () { return type; }
    public void setType                (Type type) { this.type = type; }

    public UserNotification.SocialObjectType getSocialObjectType() { return socialObjectType; }
    public void setSocialObjectType(UserNotification.SocialObjectType socialObjectType) { this.socialObjectType = socialObjectType; }

    public SocialFeedItemComment getComment() { return comment; }
    public void setComment(SocialFeedItemComment comment) { this.comment = comment; }

    public SocialFeedItem getSocialObject() { return socialObject; }
    public void setSocialObject(SocialFeedItem socialObject) { this.socialObject = socialObject; }

    public String getRootPostId() { return rootPostId; }
    public void setRootPostId(String rootPostId) { this.rootPostId = rootPostId; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getDescriptionText() { return descriptionText; }
    public void setDescriptionText(String descriptionText) { this.descriptionText = descriptionText; }

    public Picture getPicture() { return picture; }
    public void setPicture(Picture picture) { this.picture = picture; }

    public DateTime getCreatedAt() {return createdAt; }
    public void setCreatedAt(DateTime createdAt) { this.createdAt = createdAt; }

    public static SocialActivityLogItem from(Map<String, Object> data) {

        // A missing or empty payload returns null, not an empty item, so callers must check for
        // null.
        if(data == null || data.isEmpty())
            return null;

        SocialActivityLogItem activityLogItem = new SocialActivityLogItem();
        activityLogItem.setIdentifier(getString(data, "_id"));
        activityLogItem.setType(Type.getEnum(getString(data, "type")));

        // The payload key holding the related object depends on the activity type
        if(activityLogItem.type == Type.POSTED){
            activityLogItem.socialObject = SocialFeedItem.from(getMap(data, "post"));
        }
        else if(activityLogItem.type == Type.COMMENTED){
            activityLogItem.comment = SocialFeedItemComment.from(getMap(data, "comment"));
        }
        else if(activityLogItem.type == Type.LIKED){

            // Liked entries keep their target under the shared key "object". The object_type value
            // decides how that map is parsed: POST fills socialObject, COMMENT fills comment, and
            // any other value leaves both null.
            activityLogItem.socialObjectType = UserNotification.SocialObjectType.getEnum(getString(data, "object_type"));
            if(activityLogItem.socialObjectType == UserNotification.SocialObjectType.POST)
                activityLogItem.socialObject = SocialFeedItem.from(getMap(data, "object"));
            else if(activityLogItem.socialObjectType == UserNotification.SocialObjectType.COMMENT)
                activityLogItem.comment = SocialFeedItemComment.from(getMap(data, "object"));
        }

        // These fields are read for every type, including NOT_DEFINED, so an unrecognised activity
        // still keeps its display text, picture and date.
        activityLogItem.picture = Picture.from(getMap(data,"picture"));
        activityLogItem.title = getString(data, "title");
        activityLogItem.descriptionText = getString(data, "description");
        activityLogItem.rootPostId = getString(data, "root_post_id");
        activityLogItem.setCreatedAt(parseServerSpecifiedDateTimeIso(getString(data,"created_at")));

        return activityLogItem;
    }

    /**
     * Works like equality, but only on identifier, type, socialObjectType and rootPostId, so two
     * copies with different titles or dates still match. The classes must be exactly the same, so
     * a subclass instance never matches. rootPostId matches when both sides are null.
     */
    public boolean canBeFoundBy(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        SocialActivityLogItem that = (SocialActivityLogItem) obj;

        if (!identifier.equals(that.identifier)) return false;
        if (type != that.type) return false;
        if (socialObjectType != that.socialObjectType) return false;
        return rootPostId != null ? rootPostId.equals(that.rootPostId) : that.rootPostId == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor reads back.
        dest.writeString(identifier);
        dest.writeValue(type);
        dest.writeValue(socialObjectType);
        dest.writeParcelable(comment, flags);
        dest.writeParcelable(socialObject, flags);
        dest.writeString(rootPostId);
        dest.writeString(title);
        dest.writeString(descriptionText);
        dest.writeParcelable(picture, flags);
        dest.writeSerializable(createdAt);
    }

}
