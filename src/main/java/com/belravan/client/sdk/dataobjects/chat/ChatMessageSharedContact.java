/*
 * Carries a user, address-book contact or vendor shared inside a chat message, and converts it
 * between the source domain objects, the chat wire map (read by from, written by toChatMap), a
 * Realm row (read by the package constructor, written by toRealmObject) and an Android Parcel. The
 * objectType field decides which optional fields matter: contact fields for CONTACT, business
 * fields for VENDOR. Pictures survive the Realm round trip only as URL strings, and vendor
 * categories are stored there as one JSON text. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.belravan.client.sdk.dataobjects.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class represents chat message shared contact object, e.g. shared user, contact or vendor.
 */
public class ChatMessageSharedContact implements Parcelable {

    /**
     * Shared Gson instance used only to encode and decode the vendor category list kept as JSON
     * text in the Realm row.
     */
    private static Gson sGson = new Gson();

    private String objectId;
    /**
     * Starts as NOT_DEFINED so that toChatMap and setupRealmObject can call toString on it even
     * for an instance built by the no-argument constructor.
     */
    private Type objectType = Type.NOT_DEFINED;
    private Picture picture;
    private String displayName;
    private String email;
    private String phone;
    private String vendorBusinessName;
    private Picture vendorCoverPicture;
    /**
     * Starts empty rather than null; the Realm constructor and from replace it only when
     * categories are present, and setupRealmObject and toChatMap transform it without a null
     * check.
     */
    private List<BusinessCategory> vendorCategories = new ArrayList<>();
    private boolean isPendingVendor;

    public enum Type {
        NOT_DEFINED("not_defined"),
        USER("user"),
        CONTACT("contact"),
        VENDOR("vendor");

        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Matches the input against each constant's wire string ignoring case, so "Vendor" gives
         * VENDOR; null, empty or unknown input such as "group" gives NOT_DEFINED rather than an
         * exception.
         */
        public static Type getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }

            for (Type it : values()) {
                if (it.toString().equalsIgnoreCase(type)) {
                    return it;
                }
            }
            return NOT_DEFINED;
        }
    }

    public ChatMessageSharedContact() {
    }

    /**
     * Builds a USER entry from the user's id, picture and display name; email, phone and vendor
     * fields stay null or empty.
     */
    public ChatMessageSharedContact(User user) {
        this.objectId = user.getId();
        this.objectType = Type.USER;
        this.picture = user.getPicture();
        this.displayName = user.getDisplayName();
    }

    /**
     * Builds a VENDOR entry; the category list is copied into a new ArrayList, so adding to or
     * removing from this object's list does not change the vendor's list.
     */
    public ChatMessageSharedContact(Vendor vendor) {
        this.objectId = vendor.getId();
        this.objectType = Type.VENDOR;
        this.picture = vendor.getPicture();
        this.displayName = vendor.getDisplayName();
        this.vendorBusinessName = vendor.getVendorBusinessName();
        this.vendorCoverPicture = vendor.getVendorCoverPicture();
        this.vendorCategories = new ArrayList<>(vendor.getVendorCategories());
        this.isPendingVendor = vendor.isPendingVendor();
    }

    public ChatMessageSharedContact(UserContact userContact) {
        this.objectId = userContact.getId();
        this.objectType = Type.CONTACT;
        this.picture = userContact.getPicture();
        this.displayName = userContact.getDisplayName();
        // Only the first email and first phone are kept; with none, the field stays null, and
        // toChatMap then writes a null value under that CONTACT key.
        this.email = userContact.getEmails().isEmpty() ? null : userContact.getEmails().get(0).getValue();
        this.phone = userContact.getPhones().isEmpty() ? null : userContact.getPhones().get(0).getValue();
    }

    /**
     * Creates a new instance of the ChatMessageSharedContact instance by specified id and type.
     * <p>
     *
     * @param id   ID value to initialize
     * @param type type value to initialize
     */
    public ChatMessageSharedContact(String id, Type type) {
        this.objectId = id;
        this.objectType = type;
    }

    /**
     * Restores an entry from its Realm row; pictures are rebuilt from the saved URL alone and stay
     * null when the URL is null or empty.
     */
    ChatMessageSharedContact(GroupChatMessageSharedContactRealmObject realmObject) {
        objectId = realmObject.getObjectId();
        objectType = Type.getEnum(realmObject.getObjectTypeRaw());

        if (!Strings.isNullOrEmpty(realmObject.getPictureUrlString())) {
            picture = new Picture(realmObject.getPictureUrlString());
        }
        displayName = realmObject.getDisplayName();
        email = realmObject.getEmail();
        phone = realmObject.getPhone();
        vendorBusinessName = realmObject.getVendorBusinessName();
        if (!Strings.isNullOrEmpty(realmObject.getVendorCoverPictureUrlString())) {
            vendorCoverPicture = new Picture(realmObject.getVendorCoverPictureUrlString());
        }
        if (!Strings.isNullOrEmpty(realmObject.getVendorCategories())) {
            // The JSON text was written by setupRealmObject as a list of maps; decoding with the
            // raw List type yields Gson-built maps, which BusinessCategory::from then reads. An
            // empty decoded list leaves the default empty field in place.
            List<Map<String, Object>> vendorCategoriesContent = sGson.fromJson(realmObject.getVendorCategories(),
                    List.class);

            if (!vendorCategoriesContent.isEmpty()) {
                // Lists.transform returns a lazy view; copying it into an ArrayList runs
                // BusinessCategory::from once per element and gives a list that can be modified.
                vendorCategories = new ArrayList<>(Lists.transform(vendorCategoriesContent, BusinessCategory::from));
            }
        }
        isPendingVendor = realmObject.isPendingVendor();
    }

    /**
     * Creates a new instance of the ChatMessageSharedContact instance by copying the ChatMessageSharedContact instance
     * specified.
     * <p>
     *
     * @param sharedContact ChatMessageSharedContact instance to copy
     */
    public ChatMessageSharedContact(ChatMessageSharedContact sharedContact) {
        // Copies field by field; pictures are duplicated through the Picture copy constructor, and
        // the category list is a new list holding the same BusinessCategory elements.
        Preconditions.checkNotNull(sharedContact);

        objectId = sharedContact.getObjectId();
        objectType = sharedContact.getObjectType();
        displayName = sharedContact.getDisplayName();
        email = sharedContact.getEmail();
        phone = sharedContact.getPhone();
        if (sharedContact.picture != null) {
            picture = new Picture(sharedContact.picture);
        }
        vendorBusinessName = sharedContact.getVendorBusinessName();
        if (sharedContact.vendorCoverPicture != null) {
            vendorCoverPicture = new Picture(sharedContact.vendorCoverPicture);
        }
        vendorCategories = new ArrayList<>(sharedContact.getVendorCategories());
        this.isPendingVendor = sharedContact.isPendingVendor;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("objectId", objectId)
                .add("objectType", objectType)
                .add("displayName", displayName)
                .toString();
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Type getObjectType() {
        return objectType;
    }

    public void setObjectType(Type objectType) {
        this.objectType = objectType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public String getVendorBusinessName() {
        return vendorBusinessName;
    }

    public void setVendorBusinessName(String vendorBusinessName) {
        this.vendorBusinessName = vendorBusinessName;
    }

    public Picture getVendorCoverPicture() {
        return vendorCoverPicture;
    }

    public void setVendorCoverPicture(Picture vendorCoverPicture) {
        this.vendorCoverPicture = vendorCoverPicture;
    }

    public List<BusinessCategory> getVendorCategories() {
        return vendorCategories;
    }

    public void setVendorCategories(List<BusinessCategory> vendorCategories) {
        this.vendorCategories = vendorCategories;
    }

    public boolean isPendingVendor() {
        return isPendingVendor;
    }

    public void setPendingVendor(boolean pendingVendor) {
        isPendingVendor = pendingVendor;
    }

    /**
     * Reads the same keys toChatMap writes. Every key is read whatever the type, so a map for a
     * USER entry still fills contact or vendor fields if those keys happen to be present.
     */
    public static ChatMessageSharedContact from(Map<String, Object> structContent) {
        ChatMessageSharedContact message = new ChatMessageSharedContact();

        message.objectId = StructContentUtil.getString(structContent, "_id");
        message.objectType = Type.getEnum(StructContentUtil.getString(structContent, "type"));
        message.setPicture(Picture.from(StructContentUtil.getMap(structContent, "picture")));
        message.setDisplayName(StructContentUtil.getString(structContent, "display_name"));
        message.setEmail(StructContentUtil.getString(structContent, "email"));
        message.setPhone(StructContentUtil.getString(structContent, "phone_number"));
        message.setVendorBusinessName(StructContentUtil.getString(structContent, "vendor_business_name"));
        message.setVendorCoverPicture(Picture.from(StructContentUtil.getMap(structContent, "vendor_cover_photo")));

        List<Map<String, Object>> vendorCategoriesContent = StructContentUtil.getListOfMaps(structContent,
                "vendor_business_categories");
        // When the categories key is absent, the list stays the empty default rather than becoming
        // null.
        if (vendorCategoriesContent != null) {
            message.setVendorCategories(new ArrayList<>(Lists.transform(vendorCategoriesContent, BusinessCategory::from)));
        }

        message.isPendingVendor = StructContentUtil.getBool(structContent, "is_pending_vendor");

        return message;
    }

    /**
     * Writes the map read by from. Id, type and display name are always written, the picture only
     * when set. CONTACT adds email and phone_number; VENDOR adds business name, cover photo when
     * set, categories and the pending flag; USER and NOT_DEFINED add nothing more.
     */
    Map<String, Object> toChatMap() {
        Map<String, Object> structContent = new HashMap<>();

        structContent.put("_id", objectId);
        structContent.put("type", objectType.toString());
        if (picture != null) {
            structContent.put("picture", picture.to());
        }
        structContent.put("display_name", displayName);

        switch (objectType) {
            case CONTACT:
                structContent.put("email", email);
                structContent.put("phone_number", phone);
                break;

            case VENDOR:
                structContent.put("vendor_business_name", vendorBusinessName);
                if (vendorCoverPicture != null) {
                    structContent.put("vendor_cover_photo", vendorCoverPicture.to());
                }
                // The value is a Guava transformed view, so BusinessCategory::to runs each time
                // the list is read rather than once here.
                structContent.put("vendor_business_categories", Lists.transform(vendorCategories, BusinessCategory::to));
                structContent.put("is_pending_vendor", isPendingVendor);
                break;
        }
        return structContent;
    }

    /**
     * Builds a new Realm row that is not yet attached to any Realm; setupRealmObject receives null
     * for its Realm argument.
     */
    GroupChatMessageSharedContactRealmObject toRealmObject() {
        GroupChatMessageSharedContactRealmObject realmObject =
                new GroupChatMessageSharedContactRealmObject();
        setupRealmObject(realmObject, null);
        return realmObject;
    }

    /**
     * Copies every field into the row whatever the type, reducing pictures to their URL strings
     * and the category list to JSON text. An empty category list is stored as null, which the
     * Realm constructor treats as no categories.
     */
    private void setupRealmObject(GroupChatMessageSharedContactRealmObject realmObject, Realm realm) {
        realmObject.setObjectId(objectId);
        realmObject.setObjectTypeRaw(objectType.toString());
        realmObject.setPictureUrlString(picture != null ? picture.getUrlString() : null);
        realmObject.setDisplayName(displayName);
        realmObject.setEmail(email);
        realmObject.setPhone(phone);
        realmObject.setVendorBusinessName(vendorBusinessName);
        realmObject.setVendorCoverPictureUrlString(vendorCoverPicture != null ? vendorCoverPicture.getUrlString() :
                null);
        List<Map<String, String>> vendorCategoriesContent = new ArrayList<>(Lists.transform(vendorCategories, BusinessCategory::to));
        realmObject.setVendorCategories(!vendorCategoriesContent.isEmpty() ?
                sGson.toJson(vendorCategoriesContent) : null);
        realmObject.setPendingVendor(isPendingVendor);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a change to one method must be
     * mirrored in the other, or later fields are read from the wrong position.
     */
    private ChatMessageSharedContact(Parcel in) {
        objectId = in.readString();
        objectType = (Type) in.readValue(Type.class.getClassLoader());
        displayName = in.readString();
        email = in.readString();
        phone = in.readString();
        picture = in.readParcelable(Picture.class.getClassLoader());
        vendorBusinessName = in.readString();
        vendorCoverPicture = in.readParcelable(Picture.class.getClassLoader());
        vendorCategories = new ArrayList<>();
        in.readTypedList(vendorCategories, BusinessCategory.CREATOR);
        // writeValue stored the flag boxed, so the value read here is a Boolean that is unboxed
        // into the field.
        isPendingVendor = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectId);
        dest.writeValue(objectType);
        dest.writeString(displayName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeParcelable(picture, flags);
        dest.writeString(vendorBusinessName);
        dest.writeParcelable(vendorCoverPicture, flags);
        dest.writeTypedList(vendorCategories);
        dest.writeValue(isPendingVendor);
    }

    public static final Parcelable.Creator<ChatMessageSharedContact> CREATOR =
            new Parcelable.Creator<ChatMessageSharedContact>() {

                public ChatMessageSharedContact createFromParcel(Parcel in) {
                    return new ChatMessageSharedContact(in);
                }

                public ChatMessageSharedContact[] newArray(int size) {
                    return new ChatMessageSharedContact[size];
                }
            };
}
