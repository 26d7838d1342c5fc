package com.belravan.client.sdk.internal.realm.group;

import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The group Realm object
 *
 */
public class GroupRealmObject extends RealmObject {
    // Identifier of group
    private String identifier;

    // Name of group
    private String name;

    // Subtitle of group
    private String subtitle;

    // Creator id of group
    private String creatorId;


    private boolean isCreatorDeleted;


    /**
     * Timestamps are kept as strings rather than dates, so sorting or comparing them in a query is
     * lexical and matches time order only if every value uses the same fixed-width format.
     */
    private String createdAt;


    private String lastOnlineAt;


    private String lastMessageAt;

    // Sort order of group
    private long sortOrder;


    private String relatedObjectType;


    private String relatedObjectId;


    private String relatedObjectLink;

    // Related object account name
    private String relatedObjectAccountName;


    private String relatedObjectAccountLink;

    private String groupDescription;

    /**
     * The type is stored as its raw string. A value this client does not recognise still persists
     * unchanged, but it is not checked against any set of known values.
     */
    private String typeRaw;


    private boolean isPublic;


    private String publicTypeRaw;


    private boolean isAnnouncementsOnly;

    /**
     * maxUsers and spotsLeft default to 0 when unset. Nothing here ties spotsLeft to maxUsers or
     * to the size of users, so keeping them consistent is up to whoever writes them.
     */
    private int maxUsers;

    private int spotsLeft;


    /**
     * Settings are kept as one opaque string, so Realm cannot query individual settings inside it.
     */
    private String settingsRaw;


    private String jabberRoom;


    private String pictureUrlString;


    private String organizationId;


    /**
     * Links to other Realm objects are stored as references. They are null when unset, and for a
     * managed object they reflect later changes to the linked row.
     */
    private JobRealmObject job;

    private JobOfferNegotiationRealmObject jobOfferNegotiation;


    private boolean isReferenceOneOnOne;

    // Whether group is intro one on one
    private boolean isIntroOneOnOne;

    // Whether group is terminated
    private boolean isTerminated;

    /**
     * For a managed object, Realm keeps this list in step with its storage, and changes to it must
     * happen inside a write transaction. On an unmanaged instance it stays null until it is set.
     */
    private RealmList<UserRealmObject> users;

    /**
     * Entries here are separate objects from users. Matching an entry to a member relies on its
     * identifier, and nothing here enforces that pairing or the order of the two lists.
     */
    private RealmList<UserPerGroupInfoRealmObject> usersSpecialInfos;

    private RealmList<ChatBotUserRealmObject> chatBots;

    private RealmList<UserContactRealmObject> contacts;

    /**
     * User ids are kept in a single string rather than as a list of linked users.
     */
    private String userIdsToCall;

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public boolean isCreatorDeleted() {
        return isCreatorDeleted;
    }

    public void setCreatorDeleted(boolean creatorDeleted) {
        isCreatorDeleted = creatorDeleted;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getLastOnlineAt() {
        return lastOnlineAt;
    }

    public void setLastOnlineAt(String lastOnlineAt) {
        this.lastOnlineAt = lastOnlineAt;
    }

    public String getLastMessageAt() {
        return lastMessageAt;
    }

    public void setLastMessageAt(String lastMessageAt) {
        this.lastMessageAt = lastMessageAt;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getRelatedObjectId() {
        return relatedObjectId;
    }

    public void setRelatedObjectId(String relatedObjectId) {
        this.relatedObjectId = relatedObjectId;
    }

    public String getRelatedObjectType() {
        return relatedObjectType;
    }

    public void setRelatedObjectType(String relatedObjectType) {
        this.relatedObjectType = relatedObjectType;
    }

    public String getRelatedObjectLink() {
        return relatedObjectLink;
    }

    public void setRelatedObjectLink(String relatedObjectLink) {
        this.relatedObjectLink = relatedObjectLink;
    }

    public String getRelatedObjectAccountName() {
        return relatedObjectAccountName;
    }

    public void setRelatedObjectAccountName(String relatedObjectAccountName) {
        this.relatedObjectAccountName = relatedObjectAccountName;
    }

    public String getRelatedObjectAccountLink() {
        return relatedObjectAccountLink;
    }

    public void setRelatedObjectAccountLink(String relatedObjectAccountLink) {
        this.relatedObjectAccountLink = relatedObjectAccountLink;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public String getPictureUrlString() {
        return pictureUrlString;
    }

    public void setPictureUrlString(String pictureUrlString) {
        this.pictureUrlString = pictureUrlString;
    }

    public String getTypeRaw() {
        return typeRaw;
    }

    public void setTypeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    public boolean isPublic() {
        return isPublic;
    }

    /**
     * The setter is named setIsPublic, unlike the other boolean setters, which drop the "is"
     * prefix. Code that looks up setters by name must use this exact name.
     */
    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public String getPublicTypeRaw() {
        return publicTypeRaw;
    }

    public void setPublicTypeRaw(String publicTypeRaw) {
        this.publicTypeRaw = publicTypeRaw;
    }

    public boolean isAnnouncementsOnly() {
        return isAnnouncementsOnly;
    }

    public void setAnnouncementsOnly(boolean announcementsOnly) {
        isAnnouncementsOnly = announcementsOnly;
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    public void setMaxUsers(int maxUsers) {
        this.maxUsers = maxUsers;
    }

    public int getSpotsLeft() {
        return spotsLeft;
    }

    public void setSpotsLeft(int spotsLeft) {
        this.spotsLeft = spotsLeft;
    }

    public String getSettingsRaw() {
        return settingsRaw;
    }

    public void setSettingsRaw(String settingsRaw) {
        this.settingsRaw = settingsRaw;
    }

    public String getJabberRoom() {
        return jabberRoom;
    }

    public void setJabberRoom(String jabberRoom) {
        this.jabberRoom = jabberRoom;
    }

    public RealmList<UserRealmObject> getUsers() {
        return users;
    }

    public void setUsers(RealmList<UserRealmObject> users) {
        this.users = users;
    }

    public RealmList<UserPerGroupInfoRealmObject> getUsersSpecialInfos() {
        return usersSpecialInfos;
    }

    public void setUsersSpecialInfos(RealmList<UserPerGroupInfoRealmObject> usersSpecialInfos) {
        this.usersSpecialInfos = usersSpecialInfos;
    }

    public RealmList<ChatBotUserRealmObject> getChatBots() {
        return chatBots;
    }

    public void setChatBots(RealmList<ChatBotUserRealmObject> chatBots) {
        this.chatBots = chatBots;
    }

    public RealmList<UserContactRealmObject> getContacts() {
        return contacts;
    }

    public void setContacts(RealmList<UserContactRealmObject> contacts) {
        this.contacts = contacts;
    }

    public String getUserIdsToCall() {
        return userIdsToCall;
    }

    public void setUserIdsToCall(String userIdsToCall) {
        this.userIdsToCall = userIdsToCall;
    }

    public JobRealmObject getJob() {
        return job;
    }

    public void setJob(JobRealmObject job) {
        this.job = job;
    }

    public JobOfferNegotiationRealmObject getJobOfferNegotiation() {
        return jobOfferNegotiation;
    }

    public void setJobOfferNegotiation(JobOfferNegotiationRealmObject jobOfferNegotiation) {
        this.jobOfferNegotiation = jobOfferNegotiation;
    }

    public boolean isReferenceOneOnOne() {
        return isReferenceOneOnOne;
    }

    public void setReferenceOneOnOne(boolean referenceOneOnOne) {
        isReferenceOneOnOne = referenceOneOnOne;
    }

    public boolean isIntroOneOnOne() {
        return isIntroOneOnOne;
    }

    public void setIntroOneOnOne(boolean introOneOnOne) {
        isIntroOneOnOne = introOneOnOne;
    }

    public boolean isTerminated() {
        return isTerminated;
    }

    public void setTerminated(boolean terminated) {
        isTerminated = terminated;
    }
}
