/*
 * One entry in a user's collection: identifier, owner id, timestamps, like state, related
 * offerings, and the file itself, either as a FileAttachment or as a pending FileItemToUpload.
 * Instances come from a server map, an assistant file map, either file form, a copy, or a Parcel
 * read in writeToParcel's order. getFileObject prefers the attachment and falls back to the upload
 * item. Two matchers take the place of equals: canBeFoundBy compares identifier and user id, and
 * collectionEquals compares the identifier and both file forms.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.files.IFileCaption;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class UserCollectionItem implements Parcelable {

    private String identifier; // file_id for assistant
    private UserId userId;
    private DateTime createdAt;
    private DateTime modifiedAt;
    private long likeCount;
    private boolean isLikedByMe;

    private FileAttachment attachment;
    private FileItemToUpload itemToUpload;

    /**
     * Both lists start empty so the Parcel constructor can fill them in place, and so from() can
     * leave them empty when the map has no entries.
     */
    private List<String> relatedOfferingIds = new ArrayList<String>();
    private List<OfferingItem> relatedOfferings = new ArrayList<OfferingItem>();

    public UserCollectionItem() {

    }

    private UserCollectionItem(Parcel in) {
        // Fields are read in writeToParcel's order. Reordering one side alone corrupts every later
        // field.
        this.identifier = in.readString();
        this.userId = in.readParcelable(UserId.class.getClassLoader());

        this.createdAt = (DateTime) in.readSerializable();
        this.modifiedAt = (DateTime) in.readSerializable();

        this.likeCount = in.readLong();
        // The flag is written with writeValue as a boxed Boolean, so it is read back with
        // readValue and unboxed by the cast.
        this.isLikedByMe = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.attachment = in.readParcelable(FileAttachment.class.getClassLoader());
        // readParcelable uses the class recorded by writeParcelable, so a
        // UserCollectionFileItemToUpload comes back as that subclass.
        this.itemToUpload = in.readParcelable(FileItemToUpload.class.getClassLoader());

        in.readStringList(this.relatedOfferingIds);
        in.readTypedList(this.relatedOfferings, OfferingItem.CREATOR);
    }

    public UserCollectionItem(FileAttachment fileAttachment) {
        this.identifier = fileAttachment.getIdentifier();
        // Stores a new FileAttachment built from the argument, not the argument itself.
        this.attachment = new FileAttachment(fileAttachment);
    }

    public UserCollectionItem(FileItemToUpload uploadItem) {
        this.identifier = uploadItem.getIdentifier();
        // The upload item is kept by reference, so the caller and this item share one object.
        this.itemToUpload = uploadItem;
    }

    public UserCollectionItem(UserCollectionItem object) {
        // A null source throws NullPointerException here instead of failing later on a field
        // access.
        Preconditions.checkNotNull(object);

        this.identifier = object.identifier;
        if (object.userId != null) {
            this.userId = new UserId(object.userId);
        }
        this.createdAt = object.createdAt;
        this.modifiedAt = object.modifiedAt;

        this.likeCount = object.likeCount;
        this.isLikedByMe = object.isLikedByMe;

        if (object.attachment != null) {
            this.attachment = new FileAttachment(object.attachment);
        }
        // The instanceof check keeps the subclass: a UserCollectionFileItemToUpload goes through
        // its own copy constructor, so afterFileId and its offering ids survive. Any other
        // non-null item gets the base copy.
        if (object.itemToUpload instanceof UserCollectionFileItemToUpload) {
            this.itemToUpload = new UserCollectionFileItemToUpload((UserCollectionFileItemToUpload) object.itemToUpload);
        } else if (object.itemToUpload != null) {
            this.itemToUpload = new FileItemToUpload(object.itemToUpload);
        }

        if (object.relatedOfferingIds != null) {
            this.relatedOfferingIds = new ArrayList<String>(object.relatedOfferingIds);
        }
        if (object.relatedOfferings != null) {
            // The list is new, but the OfferingItem elements are shared with the source.
            this.relatedOfferings = new ArrayList<OfferingItem>(object.relatedOfferings);
        }
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public DateTime getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getModifiedAt() {
        return this.modifiedAt;
    }

    public void setModifiedAt(DateTime modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLikedByMe() {
        return isLikedByMe;
    }

    public void setLikedByMe(boolean likedByMe) {
        isLikedByMe = likedByMe;
    }

    public FileAttachment getAttachment() {
        return this.attachment;
    }

    public void setAttachment(FileAttachment attachment) {
        this.attachment = attachment;
    }

    public FileItemToUpload getItemToUpload() {
        return itemToUpload;
    }

    public void setItemToUpload(FileItemToUpload itemToUpload) {
        this.itemToUpload = itemToUpload;
    }

    /**
     * Returns the attachment when one is set, otherwise the upload item, which may also be null.
     */
    public IFileCaption getFileObject() {
        IFileCaption fileCaption = getAttachment();
        return fileCaption == null ? getItemToUpload() : fileCaption;
    }

    public List<String> getRelatedOfferingIds() {
        return relatedOfferingIds;
    }

    public void setRelatedOfferingIds(List<String> relatedOfferingIds) {
        this.relatedOfferingIds = relatedOfferingIds;
    }

    public List<OfferingItem> getRelatedOfferings() {
        return relatedOfferings;
    }

    public void setRelatedOfferings(List<OfferingItem> relatedOfferings) {
        this.relatedOfferings = relatedOfferings;
    }

    public static UserCollectionItem from(Map<String, Object> map) {
        // A null or empty map gives null, not an empty item, so callers must check the result.
        if (map == null || map.isEmpty()) {
            return null;
        }
        UserCollectionItem object = new UserCollectionItem();
        object.setIdentifier(StructContentUtil.getString(map, "_id"));
        // The owner id is taken from the "text" key. A missing or empty value leaves userId null.
        String strVal = StructContentUtil.getString(map, "text");
        if (!Strings.isNullOrEmpty(strVal)) {
            object.setUserId(new UserId(strVal));
        }
        object.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "created_at")));
        object.setModifiedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "modified_at")));
        object.setLikeCount(StructContentUtil.getLongValue(map, "like_count"));
        object.setLikedByMe(StructContentUtil.getBool(map, "liked_by_me"));

        // if no entry is set the list will still be empty
        List<String> relatedOfferingStringIds = StructContentUtil.getListOfStrings(map, "related_offering_ids");
        // Only a non-empty list replaces the empty default, and it is copied into a new ArrayList.
        if (relatedOfferingStringIds != null && !relatedOfferingStringIds.isEmpty()) {
            object.setRelatedOfferingIds(new ArrayList<String>(relatedOfferingStringIds));
        }

        List<Map<String, Object>> relatedOfferingsRaw = StructContentUtil.getListOfMaps(map, "related_offerings");
        if (relatedOfferingsRaw != null && !relatedOfferingsRaw.isEmpty()) {
            // Lists.transform returns a lazy view. Copying it into an ArrayList converts each map
            // once through OfferingItem.FROM and detaches the result from the raw list.
            object.setRelatedOfferings(new ArrayList<OfferingItem>(Lists.transform(relatedOfferingsRaw, OfferingItem.FROM)));
        }

        // The attachment is parsed only when the key holds a non-null value, so otherwise
        // attachment stays null.
        if (map.get("attachment") != null) {
            FileAttachment attachment = FileAttachment.from(StructContentUtil.getMap(map, "attachment"));
            object.setAttachment(attachment);
        }
        return object;
    }

    public static UserCollectionItem fromAssistantFileObject(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        
        UserCollectionItem object = new UserCollectionItem();
        // Assistant maps supply the identifier as "file_id" and build the attachment from the
        // whole map. The user, dates, likes and offerings stay at their defaults.
        object.setIdentifier(StructContentUtil.getString(map, "file_id"));

        object.attachment = FileAttachment.fromAssistantFileObject(map);
        return object;
    }

    /**
     * Matches by identifier and user id only.
     */
    public boolean canBeFoundBy(Object o) {
        if (this == o)
            return true;
        // Requires the exact same class, so a subclass instance never matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserCollectionItem that = (UserCollectionItem) o;

        // Identifier and user id comparisons are null-safe: two items that both have null
        // identifiers and equal user ids match.
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) {
            return false;
        }
        return userId != null ? userId.equals(that.userId) : that.userId == null;
    }

    /**
     * Compares identifier, attachment and upload item.
     */
    public boolean collectionEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // User id, dates, likes and offerings are ignored here, so two items with the same
        // identifier and attachment but different like counts count as equal.
        UserCollectionItem thatObject = (UserCollectionItem) o;
        if (identifier != null ? !identifier.equals(thatObject.identifier) : thatObject.identifier != null){
            return false;
        }
        if (this.attachment != null ? !this.attachment.equals(thatObject.attachment) : thatObject.attachment != null) {
            return false;
        }
        // The upload-item comparison relies on FileItemToUpload.equals, including for the
        // subclass.
        if (this.itemToUpload != null ? !this.itemToUpload.equals(thatObject.itemToUpload) : thatObject.itemToUpload != null) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly.
        dest.writeString(this.identifier);
        dest.writeParcelable(this.userId, flags);

        dest.writeSerializable(this.createdAt);
        dest.writeSerializable(this.modifiedAt);

        dest.writeLong(this.likeCount);
        // Boxed with writeValue because Parcel has no boolean write in this form; the constructor
        // unboxes it with readValue.
        dest.writeValue(this.isLikedByMe);

        dest.writeParcelable(this.attachment, flags);
        dest.writeParcelable(this.itemToUpload, flags);

        dest.writeStringList(this.relatedOfferingIds);
        // writeTypedList writes each OfferingItem, which the constructor reads back with
        // OfferingItem.CREATOR.
        dest.writeTypedList(this.relatedOfferings);
    }

    public static final Parcelable.Creator<UserCollectionItem> CREATOR = new Parcelable.Creator<UserCollectionItem>() {
        @Override
        public UserCollectionItem createFromParcel(Parcel source) {
            return new UserCollectionItem(source);
        }

        @Override
        public UserCollectionItem[] newArray(int size) {
            return new UserCollectionItem[size];
        }
    };
}
