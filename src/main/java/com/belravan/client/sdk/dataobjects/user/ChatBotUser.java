/*
 * Holds a chat bot account: its user id, display name, ejabberd nickname and picture. Instances
 * are parsed from server maps through from or FROM, rebuilt from and saved to Realm rows, copied,
 * and sent through Parcels. Equality rests on the user id alone.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.Map;

public class ChatBotUser implements Parcelable {

    private UserId userId;
    private String ejabberdNickName;
    private String displayName;
    private Picture picture;

    public ChatBotUser() {
    }

    /**
     * A picture is created only when the stored URL is non-empty, so a row without one leaves
     * picture null.
     */
    public ChatBotUser(ChatBotUserRealmObject realmObject) {
        this.userId = new UserId(realmObject.getIdentifier());
        this.displayName = realmObject.getDisplayName();
        this.ejabberdNickName = realmObject.getEjabberdNickName();
        if (!Strings.isNullOrEmpty(realmObject.getPictureUrlString())) {
            this.picture = new Picture(realmObject.getPictureUrlString());
        }
    }

    /**
     * userId must be set, since its identifier is read directly. The nickname and picture URL are
     * written only when present, so a null value here leaves whatever the row already holds.
     */
    public void setupRealmObject(ChatBotUserRealmObject realmObject, Realm realm) {
        realmObject.setIdentifier(userId.getIdentifier());
        realmObject.setDisplayName(displayName);
        if (ejabberdNickName != null) {
            realmObject.setEjabberdNickName(ejabberdNickName);
        }
        if (picture != null) {
            realmObject.setPictureUrlString(picture.getUrlString());
        }
    }

    /**
     * The copy gets its own UserId and Picture, built from the identifier and URL string only, so
     * it carries no other picture data from the source.
     */
    public ChatBotUser(ChatBotUser that) {
        this.userId = new UserId(that.userId.getIdentifier());
        this.displayName = that.displayName;
        this.ejabberdNickName = that.ejabberdNickName;
        this.picture = that.picture == null ? null : new Picture(that.picture.getUrlString());
    }

    public UserId getUserId() {
        return userId;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * ChatBotUser().setUserId(id).setDisplayName(name).
     */
    public ChatBotUser setUserId(UserId userId) {
        this.userId = userId;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ChatBotUser setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getEjabberdNickName() {
        return ejabberdNickName;
    }

    public ChatBotUser setEjabberdNickName(String ejabberdNickName) {
        this.ejabberdNickName = ejabberdNickName;
        return this;
    }

    public Picture getPicture() {
        return picture;
    }

    public ChatBotUser setPicture(Picture picture) {
        this.picture = picture;
        return this;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("ejabberdNickName", ejabberdNickName)
                .add("displayName", displayName)
                .add("picture", picture)
                .toString();
    }

    public static ChatBotUser from(Map<String, Object> data) {
        ChatBotUser contact = new ChatBotUser();
        fillFieldsFrom(data, contact);

        return contact;
    }

    /**
     * A missing or empty _id gives a null userId rather than a UserId with an empty identifier.
     * The server key name fills displayName and ejabberd_username fills the nickname.
     */
    private static void fillFieldsFrom(Map<String, Object> data, ChatBotUser userDTO) {
        String userIdStr = StructContentUtil.getString(data, "_id");
        UserId userId = null;
        if (!Strings.isNullOrEmpty(userIdStr)) {
            userId = new UserId();
            userId.setIdentifier(userIdStr);
        }
        userDTO.setUserId(userId);
        userDTO.setDisplayName(StructContentUtil.getString(data, "name"));
        userDTO.setEjabberdNickName(StructContentUtil.getString(data, "ejabberd_username"));

        final Picture picture = Picture.from(StructContentUtil.getMap(data, "picture"));
        userDTO.setPicture(picture);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in fillFieldsFromParcel: user id, display
        // name, nickname, picture.
        dest.writeParcelable(userId, flags);
        dest.writeString(displayName);
        dest.writeString(ejabberdNickName);
        dest.writeParcelable(picture, flags);
    }

    public static void fillFieldsFromParcel(ChatBotUser contact, Parcel source) {
        contact.setUserId((UserId) source.readParcelable(UserId.class.getClassLoader()));
        contact.setDisplayName(source.readString());
        contact.setEjabberdNickName(source.readString());
        contact.setPicture((Picture) source.readParcelable(Picture.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatBotUser> CREATOR = new Creator<ChatBotUser>() {

        public ChatBotUser createFromParcel(Parcel source) {
            ChatBotUser contact = new ChatBotUser();
            fillFieldsFromParcel(contact, source);
            return contact;
        }

        public ChatBotUser[] newArray(int size) {
            return new ChatBotUser[size];
        }

    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatBotUser contact = (ChatBotUser) o;

        // Only userId is compared, so two instances with the same id but different names or
        // pictures are equal, and two with null ids are equal too.
        return userId != null ? userId.equals(contact.userId) : contact.userId == null;

    }

    @Override
    public int hashCode() {
        // Uses only userId, matching equals; a null id hashes to 0.
        return userId != null ? userId.hashCode() : 0;
    }

    /**
     * Guava Function wrapping from, for turning a list of server maps into ChatBotUser objects.
     */
    public static final Function<Map<String, Object>, ChatBotUser> FROM = new Function<Map<String, Object>, ChatBotUser>() {
        @Override public ChatBotUser apply(Map<String, Object> data) {
            return ChatBotUser.from(data);
        }
    };

}
