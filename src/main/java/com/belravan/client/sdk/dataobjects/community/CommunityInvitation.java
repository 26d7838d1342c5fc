/*
 * An invitation to a community, parsed from a server map by from(), where the invited type decides
 * whether a user profile or a contact profile is read. It can be duplicated by the copy
 * constructor and moved between Android components as a Parcelable, whose write and read follow
 * the same field order. As an IProfileObject, it takes its names and avatar from the user when one
 * is present, otherwise from the contact, and otherwise returns null.
 */
package com.belravan.client.sdk.dataobjects.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;
import java.util.Objects;

/**
 * At most one of user and contact is filled by from(), depending on type; setters can still set
 * both.
 */
public class CommunityInvitation implements Parcelable, IProfileObject {

    /* COMMUNITY ENTITY */
    /**
     * 	Community invitation id
     */
    private String identifier;

    /**
     * 	Community id
     */
    private String communityId;

    /**
     * 	Community invitation type (user, phone, email)
     */
    private InvitedType type = InvitedType.USER;

    /**
     * 	User ID of the person who is invited
     */
    private String invitedUid;

    /**
     * 	User details have data if invitation is generated from internal user.
     */
    private User user;

    /**
     * 	Contact details have data if invitation is generated from contact (phone number or email).
     */
    private UserContact contact;

    /**
     * 	User ID of who generated the invitation
     */
    private String inviterId;

    public CommunityInvitation() {
    }

    /**
     * Only the identifier is set; type stays USER and every other field is null.
     */
    public CommunityInvitation(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Copy constructor. A null source throws NullPointerException. user and contact get new
     * instances through their copy constructors, and the rest are copied by reference or value.
     */
    public CommunityInvitation(CommunityInvitation communityInvitation) {

        Preconditions.checkNotNull(communityInvitation);

        this.identifier = communityInvitation.identifier;
        this.type = communityInvitation.type;

        if (communityInvitation.user != null) {
            this.user = new User(communityInvitation.user);
        }

        if (communityInvitation.contact != null) {
            this.contact = new UserContact(communityInvitation.contact);
        }

        this.inviterId = communityInvitation.inviterId;
        this.communityId = communityInvitation.communityId;
        this.invitedUid = communityInvitation.invitedUid;

    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public InvitedType getType() {
        return type;
    }

    public void setType(InvitedType type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserContact getContact() {
        return contact;
    }

    public void setContact(UserContact contact) {
        this.contact = contact;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getInvitedUid() {
        return invitedUid;
    }

    public void setInvitedUid(String invitedUid) {
        this.invitedUid = invitedUid;
    }

    // Parcelable
    protected CommunityInvitation(Parcel in) {
        // Read order must match writeToParcel exactly; the enum is read with readValue because it
        // was written with writeValue.
        identifier = in.readString();
        type = (InvitedType) in.readValue(InvitedType.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        contact = in.readParcelable(UserContact.class.getClassLoader());
        inviterId = in.readString();
        communityId = in.readString();
        invitedUid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(identifier);
        dest.writeValue(type);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(contact, flags);
        dest.writeString(inviterId);
        dest.writeString(communityId);
        dest.writeString(invitedUid);
    }

    /**
     * Android uses this static CREATOR field to rebuild invitations from a Parcel.
     */
    public static final Creator<CommunityInvitation> CREATOR = new Creator<CommunityInvitation>() {
        @Override
        public CommunityInvitation createFromParcel(Parcel in) {
            return new CommunityInvitation(in);
        }

        @Override
        public CommunityInvitation[] newArray(int size) {
            return new CommunityInvitation[size];
        }
    };

    /**
     * Builds an invitation from a response map. The "invited_type" string chooses which nested
     * profile map is parsed, and the other profile stays null.
     */
    public static CommunityInvitation from(Map<String, Object> receivedMap) {

        CommunityInvitation invitation = new CommunityInvitation();
        invitation.setIdentifier(StructContentUtil.getString(receivedMap, "_id"));
        invitation.type = InvitedType.getEnum(StructContentUtil.getString(receivedMap, "invited_type"));

        // PHONE_NUMBER and EMAIL read "contact_profile", USER reads "user_profile". Because
        // getEnum falls back to USER, a missing or unknown type is parsed as a user invitation.
        switch (invitation.type){
            case PHONE_NUMBER:
            case EMAIL:
                invitation.contact = UserContact.from(StructContentUtil.getMap(receivedMap, "contact_profile"));
                break;
            case USER:
                invitation.user = User.from(StructContentUtil.getMap(receivedMap, "user_profile"));
                break;
        }

        invitation.setInviterId(StructContentUtil.getString(receivedMap, "inviter_id"));
        invitation.setCommunityId(StructContentUtil.getString(receivedMap, "community_id"));
        invitation.setInvitedUid(StructContentUtil.getString(receivedMap, "invited_uid"));

        return invitation;
    }

    /**
     * Matches only an object of exactly the same class with an equal identifier and the same type.
     * The user, contact and inviter are not compared.
     */
    @Override
    public boolean canBeFoundBy(Object queryObject) {
        if (this == queryObject) return true;
        if (queryObject == null || getClass() != queryObject.getClass()) return false;

        CommunityInvitation that = (CommunityInvitation) queryObject;

        if (!Objects.equals(identifier, that.identifier)) return false;

        return type == that.type;
    }

    /************************************************************************
    **  Implementations
    ************************************************************************/

    @Override
    public String getId() {
        return identifier;
    }

    @Override
    public String getFirstName() {
        // The user takes priority over the contact. If both are null the name is null, and the
        // other three profile getters below follow the same order.
        if (user != null) {
            return user.getFirstName();
        } else if (contact != null) {
            return contact.getFirstName();
        }

        return null;
    }

    @Override
    public String getLastName() {
        if (user != null) {
            return user.getLastName();
        } else if (contact != null) {
            return contact.getLastName();
        }

        return null;
    }

    @Override
    public String getAvatarUrlString() {
        if (user != null) {
            return user.getAvatarUrlString();
        } else if (contact != null) {
            return contact.getAvatarUrlString();
        }

        return null;
    }

    @Override
    public String getNameText() {
        if (user != null) {
            return user.getNameText();
        } else if (contact != null) {
            return contact.getNameText();
        }

        return null;
    }

    @Override
    public boolean isActionRequested() {
        // Invitations never report a requested action, and the setter below does nothing.
        return false;
    }

    @Override
    public void setActionRequested(boolean actionRequested) {
    }

    /**
     * Each constant carries the lowercase wire string used for "invited_type".
     */
    public enum InvitedType {
        USER("user"),
        PHONE_NUMBER("phone_number"),
        EMAIL("email"),
        ;

        String type;

        InvitedType(String type) {
            this.type = type;
        }

        public String getType(){
            return type;
        }

        public String toString() {
            return type;
        }

        /**
         * Returns the constant whose string equals value, ignoring case, for example "Email" gives
         * EMAIL. Null, empty and unrecognised values all give USER.
         */
        public static InvitedType getEnum(String value){
            if (Strings.isNullOrEmpty(value)) {
                return InvitedType.USER;
            }

            for (InvitedType v : values()){
                if (v.toString().equalsIgnoreCase(value)){
                    return v;
                }
            }

            return InvitedType.USER;
        }

    }

}
