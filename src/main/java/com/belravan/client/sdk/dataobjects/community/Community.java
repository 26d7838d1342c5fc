/*
 * A community data object, filled from a server response map by from(), duplicated by the copy
 * constructor, passed between Android components as a Parcelable, and written into OkHttp form
 * bodies by the two to() overloads. The Parcel constructor and writeToParcel must read and write
 * the fields in exactly the same order. It also serves as an IProfileObject, so a community can be
 * listed with profile-style accessors. As SearchHighlight.MappingKeys it tells search highlights
 * which field each API key belongs to. Two nested enums turn server strings into privacy and
 * membership states, falling back to NOT_DEFINED.
 */
package com.belravan.client.sdk.dataobjects.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.search.SearchHighlight;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

/**
 * Every field is mutable through a setter. privacyType starts as MODERATED for constructed
 * objects, but from() and the Parcel constructor overwrite it.
 */
public class Community
        implements Parcelable, SearchHighlight.MappingKeys,
        IProfileObject {

    /* COMMUNITY MODEL */
    /**
     * Id
     */
    private String identifier;

    /**
     * Community name
     */
    private String name;

    /**
     * Community description (OPTIONAL)
     */
    private String communityDescription;

    /**
     * Community picture
     */
    private Picture picture;

    /**
     * True, if the logged in user is member of this community
     */
    private boolean isMember;

    /**
     * True, if the logged in user is admin of this community
     */
    private boolean isAdmin;

    /**
     * Grouping (Moderated, Private, etc) - Default 'moderated'
     * coding: String
     */
    private PrivacyType privacyType = PrivacyType.MODERATED;

    /**
     * The number of users in the community
     */
    private int membersCount;

    /**
     * The number of vendors in the community
     */
    private int vendorsCount;

    /**
     * The number of admins of the community
     */
    private int adminsCount;

    /**
     * The number of followers of the community
     */
    private int followersCount;

    /**
     *  Community creator id
     */
    private String adminId;

    /**
     *  Community creator display name
     */
    private String adminDisplayName;

    /**
     *  Community creator picture
     */
    private Picture adminPicture;

    /**
     * Number of reviews for this community
     */
    private int reviewsCount;

    /**
     * Logged in user membership status
     */
    private MembershipStatus membershipStatus;

    /**
     * Community membership user notification
     */
    private String membershipUserNotifId;

    /**
     * Number of users that were invited to the community
     */
    private int invitedToJoinCount;

    /**
     * Number of users that requested to join the community
     */
    private int joinRequestsCount;

    /**
     * URL for community page.
     */
    private String pageUrl;

    /**
     * Community search information carrier.
     */
    private SearchHighlight highlight;

    public Community() {
    }

    /**
     * Only the identifier is set. Counts are 0, flags are false, references are null, and
     * privacyType keeps its MODERATED default.
     */
    public Community(String id) {
        this.identifier = id;
    }

    /**
     * Copy constructor. Strings, counts, flags and enums are copied by value, picture and
     * highlight get new instances, and every other reference is shared with the source.
     */
    public Community(Community community) {

        // A null source throws NullPointerException here, before any field is touched.
        Preconditions.checkNotNull(community);

        this.identifier = community.identifier;
        this.name = community.name;
        this.communityDescription = community.communityDescription;

        // The matching subclass constructor is chosen so that an UpdatePicture stays an
        // UpdatePicture in the copy instead of being reduced to a plain Picture.
        if (community.picture != null) {
            if (community.picture instanceof UpdatePicture) {
                this.picture = new UpdatePicture(UpdatePicture.class.cast(community.picture));
            } else {
                this.picture = new Picture(community.picture);
            }
        }

        this.isMember = community.isMember;
        this.isAdmin = community.isAdmin;
        this.privacyType = community.privacyType;
        this.membersCount = community.membersCount;
        this.vendorsCount = community.vendorsCount;
        this.adminsCount = community.adminsCount;
        this.followersCount = community.followersCount;
        this.adminId = community.adminId;
        this.adminDisplayName = community.adminDisplayName;
        // Unlike picture, the admin picture is not copied: both objects hold the same Picture
        // instance.
        this.adminPicture = community.adminPicture;
        this.reviewsCount = community.reviewsCount;
        this.membershipStatus = community.membershipStatus;
        this.membershipUserNotifId = community.membershipUserNotifId;
        this.invitedToJoinCount = community.invitedToJoinCount;
        this.joinRequestsCount = community.joinRequestsCount;
        this.pageUrl = community.pageUrl;

        // The highlight is copied only when present; a null highlight stays null in the copy.
        if (community.highlight != null) {
            this.highlight = new SearchHighlight(community.highlight);
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunityDescription() {
        return communityDescription;
    }

    public void setCommunityDescription(String communityDescription) {
        this.communityDescription = communityDescription;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public PrivacyType getPrivacyType() {
        return privacyType;
    }

    public void setPrivacyType(PrivacyType privacyType) {
        this.privacyType = privacyType;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public int getVendorsCount() {
        return vendorsCount;
    }

    public void setVendorsCount(int vendorsCount) {
        this.vendorsCount = vendorsCount;
    }

    public int getAdminsCount() {
        return adminsCount;
    }

    public void setAdminsCount(int adminsCount) {
        this.adminsCount = adminsCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getAdminDisplayName() {
        return adminDisplayName;
    }

    public void setAdminDisplayName(String adminDisplayName) {
        this.adminDisplayName = adminDisplayName;
    }

    public Picture getAdminPicture() {
        return adminPicture;
    }

    public void setAdminPicture(Picture adminPicture) {
        this.adminPicture = adminPicture;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public MembershipStatus getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(MembershipStatus membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public String getMembershipUserNotifId() {
        return membershipUserNotifId;
    }

    public void setMembershipUserNotifId(String membershipUserNotifId) {
        this.membershipUserNotifId = membershipUserNotifId;
    }

    public int getInvitedToJoinCount() {
        return invitedToJoinCount;
    }

    public void setInvitedToJoinCount(int invitedToJoinCount) {
        this.invitedToJoinCount = invitedToJoinCount;
    }

    public int getJoinRequestsCount() {
        return joinRequestsCount;
    }

    public void setJoinRequestsCount(int joinRequestsCount) {
        this.joinRequestsCount = joinRequestsCount;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public SearchHighlight getHighlight() {
        return highlight;
    }

    public void setHighlight(SearchHighlight highlight) {
        this.highlight = highlight;
    }

    // Parcelable
    protected Community(Parcel in) {
        // Read order must mirror writeToParcel field by field. Adding a field means inserting it
        // at the same position in both methods, or every later value is read into the wrong field.
        identifier = in.readString();
        name = in.readString();
        communityDescription = in.readString();
        picture = in.readParcelable(Picture.class.getClassLoader());
        // The booleans were written with writeValue, so they come back boxed and are unboxed into
        // the primitive fields.
        isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The enums are read with readValue to match writeValue in writeToParcel. A null
        // privacyType or membershipStatus comes back as null.
        privacyType = (PrivacyType) in.readValue(PrivacyType.class.getClassLoader());
        membersCount = in.readInt();
        vendorsCount = in.readInt();
        adminsCount = in.readInt();
        followersCount = in.readInt();
        adminId = in.readString();
        adminDisplayName = in.readString();
        adminPicture = in.readParcelable(Picture.class.getClassLoader());
        reviewsCount = in.readInt();
        membershipStatus = (MembershipStatus) in.readValue(MembershipStatus.class.getClassLoader());
        membershipUserNotifId = in.readString();
        invitedToJoinCount = in.readInt();
        joinRequestsCount = in.readInt();
        pageUrl = in.readString();
        highlight = in.readParcelable(SearchHighlight.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings, ints and nested Parcelables use typed writes. The booleans and enums use
        // writeValue, which records a type tag that readValue needs on the other side.
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(communityDescription);
        dest.writeParcelable(picture, flags);
        dest.writeValue(isMember);
        dest.writeValue(isAdmin);
        dest.writeValue(privacyType);
        dest.writeInt(membersCount);
        dest.writeInt(vendorsCount);
        dest.writeInt(adminsCount);
        dest.writeInt(followersCount);
        dest.writeString(adminId);
        dest.writeString(adminDisplayName);
        dest.writeParcelable(adminPicture, flags);
        dest.writeInt(reviewsCount);
        dest.writeValue(membershipStatus);
        dest.writeString(membershipUserNotifId);
        dest.writeInt(invitedToJoinCount);
        dest.writeInt(joinRequestsCount);
        dest.writeString(pageUrl);
        dest.writeParcelable(highlight, flags);
    }

    /**
     * Android looks up this static CREATOR field to rebuild a Community from a Parcel through the
     * protected Parcel constructor.
     */
    public static final Creator<Community> CREATOR = new Creator<Community>() {
        @Override
        public Community createFromParcel(Parcel in) {
            return new Community(in);
        }

        @Override
        public Community[] newArray(int size) {
            return new Community[size];
        }
    };

    /**
     * Builds a community from a decoded response map, looking up each field under its snake_case
     * API key, for example "num_members" becomes membersCount. Nested "picture", "admin_picture"
     * and "highlight" maps are handed to their own from() factories.
     */
    public static Community from(Map<String, Object> receivedMap) {

        Community community = new Community();

        community.setIdentifier(StructContentUtil.getString(receivedMap, "_id"));
        community.setName(StructContentUtil.getString(receivedMap, "name"));
        community.setCommunityDescription(StructContentUtil.getString(receivedMap, "description"));
        community.setPicture(Picture.from(StructContentUtil.getMap(receivedMap, "picture")));
        // The privacy setting goes through PrivacyType.getEnum. An empty or unknown value
        // therefore becomes NOT_DEFINED, not the MODERATED field default, while "Private" matches
        // PRIVATE because the comparison ignores case.
        community.privacyType = PrivacyType.getEnum(StructContentUtil.getString(receivedMap,"privacy_setting"));
        community.membersCount = StructContentUtil.getInt(receivedMap,"num_members");
        community.vendorsCount = StructContentUtil.getInt(receivedMap,"num_vendors");
        community.adminsCount = StructContentUtil.getInt(receivedMap,"num_admins");
        community.followersCount = StructContentUtil.getInt(receivedMap,"num_followers");
        community.reviewsCount = StructContentUtil.getInt(receivedMap,"num_reviews");
        community.isMember = StructContentUtil.getBool(receivedMap, "is_member");
        community.isAdmin = StructContentUtil.getBool(receivedMap, "is_admin");
        community.setAdminId(StructContentUtil.getString(receivedMap, "admin_id"));
        community.setAdminDisplayName(StructContentUtil.getString(receivedMap, "admin_display_name"));
        community.setAdminPicture(Picture.from(StructContentUtil.getMap(receivedMap, "admin_picture")));
        community.membershipStatus = MembershipStatus.getEnum(StructContentUtil.getString(receivedMap,"membership_status"));
        community.membershipUserNotifId = StructContentUtil.getString(receivedMap,"membership_user_notif_id");
        community.invitedToJoinCount = StructContentUtil.getInt(receivedMap,"num_invited_to_join");
        community.joinRequestsCount = StructContentUtil.getInt(receivedMap,"num_join_requests");
        community.setPageUrl(StructContentUtil.getString(receivedMap, "community_page_url"));
        // The highlight is parsed last and receives this community, whose other fields are all set
        // by this point.
        community.highlight = SearchHighlight.from(StructContentUtil.getMap(receivedMap, "highlight"), community);

        return community;
    }

    /**
     * Maps the API keys "name" and "description" to the fields name and communityDescription. A
     * new immutable map is built on every call.
     */
    @Override
    public java.util.Map<String, String> apiKeyToFieldMapping() {

        /* API key -> field name */
        return new ImmutableMap.Builder<String, String>()
                .put("name", "name")
                .put("description", "communityDescription")
                .build();
    }

    /**
     * Matches only an object of exactly the same class with equal identifier, name and isMember
     * and the same privacyType. A subclass instance never matches. Two copies that differ only in
     * membersCount, for example 3 versus 4, still match.
     */
    @Override
    public boolean canBeFoundBy(Object queryObject) {
        if (this == queryObject) return true;
        if (queryObject == null || getClass() != queryObject.getClass()) return false;

        Community that = (Community) queryObject;

        if (!Objects.equals(identifier, that.identifier)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (isMember != that.isMember) return false;

        return privacyType == that.privacyType;
    }

    /**
     * Writes the editable fields into a multipart form. The name is sent only when it is
     * non-empty, and the description whenever it is non-null, even when empty. The privacy setting
     * is always sent as its wire string, for example "moderated", so privacyType must be non-null
     * or toString throws NullPointerException.
     */
    public void to(MultipartBody.Builder form) {
        if ((name != null) && (Strings.isNullOrEmpty(name) == false)) {
            form.addFormDataPart("name", name);
        }

        if (communityDescription != null) {
            form.addFormDataPart("description", communityDescription);
        }

        form.addFormDataPart("privacy_setting", privacyType.toString());
    }

    /**
     * Same rules as the multipart overload, for a URL-encoded form: an empty name is skipped, an
     * empty description is kept, and privacy_setting is always added.
     */
    public void to(FormBody.Builder form) {
        if ((name != null) && (Strings.isNullOrEmpty(name) == false)) {
            form.add("name", name);
        }

        if (communityDescription != null) {
            form.add("description", communityDescription);
        }

        form.add("privacy_setting", privacyType.toString());
    }

    /************************************************************************
     **  Implementations
     ************************************************************************/

    @Override
    public String getId() {
        // The profile id is the community identifier.
        return getIdentifier();
    }

    @Override
    public String getFirstName() {
        // A community has no person name, so the first and last name are always null; display code
        // should use getNameText.
        return null;
    }

    @Override
    public String getLastName() {
        return null;
    }

    @Override
    public String getAvatarUrlString() {
        // The avatar is the community picture's URL, or null when there is no picture.
        return picture != null ? picture.getUrlString() : null;
    }

    @Override
    public String getNameText() {
        return getName();
    }

    @Override
    public boolean isActionRequested() {
        // Communities never carry a pending action. The setter below ignores its argument, so this
        // stays false.
        return false;
    }

    @Override
    public void setActionRequested(boolean actionRequested) {
        // no op
    }

    /**
     * Each constant carries the lowercase string the server uses. toString returns that string,
     * which both to() methods send and getEnum matches against.
     */
    public enum PrivacyType {
        NOT_DEFINED("not_defined"),
        MODERATED("moderated"),
        PRIVATE("private"),
        ;

        String type;

        PrivacyType(String type) {
            this.type = type;
        }

        public String getType(){
            return type;
        }

        public String toString() {
            return type;
        }

        /**
         * Returns the constant whose wire string equals value, ignoring case, so "MODERATED" gives
         * MODERATED. Null, empty and unrecognised strings give NOT_DEFINED rather than throwing.
         */
        public static PrivacyType getEnum(String value){
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }

            for (PrivacyType v : values()){
                if (v.toString().equalsIgnoreCase(value)){
                    return v;
                }
            }

            return NOT_DEFINED;
        }

    }

    /**
     * The membership states are keyed by their server strings, the same way PrivacyType is.
     */
    public enum MembershipStatus {
        NOT_DEFINED("not_defined"),
        NOT_MEMBER("not_member"),
        MEMMBER("member"),
        FOLLOWER("follower"),
        ADMIN("admin"),
        JOIN_REQUESTED("join_requested"),
        INVITED_TO_JOIN("invited_to_join"),
        ;

        String text;

        MembershipStatus(String text) {
            this.text = text;
        }

        public String getType(){
            return text;
        }

        public String toString() {
            return text;
        }

        /**
         * Case-insensitive lookup by wire string: "JOIN_REQUESTED" matches join_requested. Null,
         * empty or unknown input returns NOT_DEFINED.
         */
        public static MembershipStatus getEnum(String value){
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }

            for (MembershipStatus status : values()){
                if (status.toString().equalsIgnoreCase(value)){
                    return status;
                }
            }

            return NOT_DEFINED;
        }

    }


}
