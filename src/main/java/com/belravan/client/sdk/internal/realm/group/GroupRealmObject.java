/*
 * Holds one chat group's stored state as a Realm model. It has scalar fields for identity, times,
 * ordering, related-object details, type and capacity, plus links to a job and a job offer
 * negotiation and four lists: users, per-user infos, chat bots and contacts. Each public getter
 * and setter does no work of its own and forwards to a matching realmGet$ or realmSet$ method. On
 * an unmanaged instance those methods read and write the plain fields. For an object managed by
 * Realm, the proxy subclass overrides them so the same calls reach the database instead.
 */
package com.belravan.client.sdk.internal.realm.group;

import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;

import io.realm.RealmList;
import io.realm.GroupRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * The group Realm object
 *
 */
public class GroupRealmObject extends RealmObject implements GroupRealmObjectRealmProxyInterface {
    // Identifier of group
    private String identifier;

    // Name of group
    private String name;

    // Subtitle of group
    private String subtitle;

    // Creator id of group
    private String creatorId;


    /**
     * Reached only through isCreatorDeleted and setCreatorDeleted, and kept apart from creatorId,
     * so setting this flag leaves the stored creator id as it was; like every boolean here it
     * starts false on a new unmanaged instance.
     */
    private boolean isCreatorDeleted;


    /**
     * Times are kept as raw strings, and nothing in this class parses, checks or converts them, so
     * any format rule lies with whatever code sets them.
     */
    private String createdAt;


    /**
     * A plain string like createdAt; it is set on its own and never updated when other fields
     * change.
     */
    private String lastOnlineAt;


    /**
     * Because this is a string, any ordering done on it directly is text order, which matches time
     * order only if the stored format sorts that way.
     */
    private String lastMessageAt;

    // Sort order of group
    private long sortOrder;


    /**
     * Type, id and link here, with the account name and link below, describe one related object as
     * five separate strings; nothing here checks that they are set together or agree with each
     * other.
     */
    private String relatedObjectType;


    private String relatedObjectId;


    /**
     * Stored verbatim as given; no URL checks or building happen in this class.
     */
    private String relatedObjectLink;

    // Related object account name
    private String relatedObjectAccountName;


    /**
     * Independent of relatedObjectAccountName, so either may be set while the other stays null.
     */
    private String relatedObjectAccountLink;

    private String groupDescription;

    /**
     * The group type in raw string form, stored as given; no mapping to a typed value happens in
     * this class.
     */
    private String typeRaw;


    /**
     * Kept apart from publicTypeRaw below, so setting one leaves the other unchanged.
     */
    private boolean isPublic;


    private String publicTypeRaw;


    /**
     * Stored flag only; nothing here enforces its effect on who may post.
     */
    private boolean isAnnouncementsOnly;

    /**
     * maxUsers and spotsLeft are independent ints that start at 0 on a new unmanaged instance; no
     * setter checks that spotsLeft stays between 0 and maxUsers, and neither is recomputed when
     * the users list changes.
     */
    private int maxUsers;

    private int spotsLeft;


    /**
     * All settings sit in one raw string; no parsing or defaults are applied here.
     */
    private String settingsRaw;


    private String jabberRoom;


    /**
     * Kept as a string, not a URL object, so an invalid value is stored without error.
     */
    private String pictureUrlString;


    private String organizationId;


    /**
     * Single links to other Realm objects; on a new unmanaged instance both start null until a
     * setter links an object.
     */
    private JobRealmObject job;

    private JobOfferNegotiationRealmObject jobOfferNegotiation;


    private boolean isReferenceOneOnOne;

    // Whether group is intro one on one
    private boolean isIntroOneOnOne;

    // Whether group is terminated
    private boolean isTerminated;

    /**
     * Four to-many lists that start null on a new unmanaged instance, so a RealmList must be set
     * before anything is added. usersSpecialInfos is a list separate from users, and nothing here
     * keeps the two in step or matches entries by position.
     */
    private RealmList<UserRealmObject> users;

    private RealmList<UserPerGroupInfoRealmObject> usersSpecialInfos;

    private RealmList<ChatBotUserRealmObject> chatBots;

    private RealmList<UserContactRealmObject> contacts;

    /**
     * Ids kept as one string rather than a list; this class never splits or checks it.
     */
    private String userIdsToCall;

    /**
     * Every public accessor from here down forwards to its realmGet$ or realmSet$ pair instead of
     * touching the field, which keeps reads and writes right on managed objects, where the proxy
     * serves values from the database.
     */
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public String getCreatorId() {
        return realmGet$creatorId();
    }

    public void setCreatorId(String creatorId) {
        realmSet$creatorId(creatorId);
    }

    /**
     * Boolean accessors drop the field's is prefix on the setter, so setCreatorDeleted writes
     * isCreatorDeleted; setIsPublic is the one setter that keeps it.
     */
    public boolean isCreatorDeleted() {
        return realmGet$isCreatorDeleted();
    }

    public void setCreatorDeleted(boolean creatorDeleted) {
        realmSet$isCreatorDeleted(creatorDeleted);
    }

    public String getOrganizationId() {
        return realmGet$organizationId();
    }

    public void setOrganizationId(String organizationId) {
        realmSet$organizationId(organizationId);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getLastOnlineAt() {
        return realmGet$lastOnlineAt();
    }

    public void setLastOnlineAt(String lastOnlineAt) {
        realmSet$lastOnlineAt(lastOnlineAt);
    }

    public String getLastMessageAt() {
        return realmGet$lastMessageAt();
    }

    public void setLastMessageAt(String lastMessageAt) {
        realmSet$lastMessageAt(lastMessageAt);
    }

    /**
     * A long, so the order value has 64 bits; it starts at 0 on a new unmanaged instance.
     */
    public long getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(long sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public String getRelatedObjectId() {
        return realmGet$relatedObjectId();
    }

    public void setRelatedObjectId(String relatedObjectId) {
        realmSet$relatedObjectId(relatedObjectId);
    }

    public String getRelatedObjectType() {
        return realmGet$relatedObjectType();
    }

    public void setRelatedObjectType(String relatedObjectType) {
        realmSet$relatedObjectType(relatedObjectType);
    }

    public String getRelatedObjectLink() {
        return realmGet$relatedObjectLink();
    }

    public void setRelatedObjectLink(String relatedObjectLink) {
        realmSet$relatedObjectLink(relatedObjectLink);
    }

    public String getRelatedObjectAccountName() {
        return realmGet$relatedObjectAccountName();
    }

    public void setRelatedObjectAccountName(String relatedObjectAccountName) {
        realmSet$relatedObjectAccountName(relatedObjectAccountName);
    }

    public String getRelatedObjectAccountLink() {
        return realmGet$relatedObjectAccountLink();
    }

    public void setRelatedObjectAccountLink(String relatedObjectAccountLink) {
        realmSet$relatedObjectAccountLink(relatedObjectAccountLink);
    }

    public String getGroupDescription() {
        return realmGet$groupDescription();
    }

    public void setGroupDescription(String groupDescription) {
        realmSet$groupDescription(groupDescription);
    }

    public String getPictureUrlString() {
        return realmGet$pictureUrlString();
    }

    public void setPictureUrlString(String pictureUrlString) {
        realmSet$pictureUrlString(pictureUrlString);
    }

    /**
     * Returns the raw text unchanged; callers must map it to a type themselves.
     */
    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    public boolean isPublic() {
        return realmGet$isPublic();
    }

    public void setIsPublic(boolean isPublic) {
        realmSet$isPublic(isPublic);
    }

    public String getPublicTypeRaw() {
        return realmGet$publicTypeRaw();
    }

    public void setPublicTypeRaw(String publicTypeRaw) {
        realmSet$publicTypeRaw(publicTypeRaw);
    }

    public boolean isAnnouncementsOnly() {
        return realmGet$isAnnouncementsOnly();
    }

    public void setAnnouncementsOnly(boolean announcementsOnly) {
        realmSet$isAnnouncementsOnly(announcementsOnly);
    }

    public int getMaxUsers() {
        return realmGet$maxUsers();
    }

    public void setMaxUsers(int maxUsers) {
        realmSet$maxUsers(maxUsers);
    }

    /**
     * Returns the stored number as is; nothing counts the users list to derive it.
     */
    public int getSpotsLeft() {
        return realmGet$spotsLeft();
    }

    public void setSpotsLeft(int spotsLeft) {
        realmSet$spotsLeft(spotsLeft);
    }

    public String getSettingsRaw() {
        return realmGet$settingsRaw();
    }

    public void setSettingsRaw(String settingsRaw) {
        realmSet$settingsRaw(settingsRaw);
    }

    public String getJabberRoom() {
        return realmGet$jabberRoom();
    }

    public void setJabberRoom(String jabberRoom) {
        realmSet$jabberRoom(jabberRoom);
    }

    /**
     * On an unmanaged instance this is the very list held in the field, so adding to it changes
     * the group; on a managed object Realm requires a write transaction for such changes.
     */
    public RealmList<UserRealmObject> getUsers() {
        return realmGet$users();
    }

    /**
     * Replaces the list reference as a whole; the old list is neither cleared nor merged, and
     * passing null on an unmanaged instance leaves the field null.
     */
    public void setUsers(RealmList<UserRealmObject> users) {
        realmSet$users(users);
    }

    public RealmList<UserPerGroupInfoRealmObject> getUsersSpecialInfos() {
        return realmGet$usersSpecialInfos();
    }

    public void setUsersSpecialInfos(RealmList<UserPerGroupInfoRealmObject> usersSpecialInfos) {
        realmSet$usersSpecialInfos(usersSpecialInfos);
    }

    public RealmList<ChatBotUserRealmObject> getChatBots() {
        return realmGet$chatBots();
    }

    public void setChatBots(RealmList<ChatBotUserRealmObject> chatBots) {
        realmSet$chatBots(chatBots);
    }

    public RealmList<UserContactRealmObject> getContacts() {
        return realmGet$contacts();
    }

    public void setContacts(RealmList<UserContactRealmObject> contacts) {
        realmSet$contacts(contacts);
    }

    public String getUserIdsToCall() {
        return realmGet$userIdsToCall();
    }

    public void setUserIdsToCall(String userIdsToCall) {
        realmSet$userIdsToCall(userIdsToCall);
    }

    /**
     * Returns null when no job has been linked.
     */
    public JobRealmObject getJob() {
        return realmGet$job();
    }

    public void setJob(JobRealmObject job) {
        realmSet$job(job);
    }

    public JobOfferNegotiationRealmObject getJobOfferNegotiation() {
        return realmGet$jobOfferNegotiation();
    }

    public void setJobOfferNegotiation(JobOfferNegotiationRealmObject jobOfferNegotiation) {
        realmSet$jobOfferNegotiation(jobOfferNegotiation);
    }

    public boolean isReferenceOneOnOne() {
        return realmGet$isReferenceOneOnOne();
    }

    public void setReferenceOneOnOne(boolean referenceOneOnOne) {
        realmSet$isReferenceOneOnOne(referenceOneOnOne);
    }

    public boolean isIntroOneOnOne() {
        return realmGet$isIntroOneOnOne();
    }

    public void setIntroOneOnOne(boolean introOneOnOne) {
        realmSet$isIntroOneOnOne(introOneOnOne);
    }

    public boolean isTerminated() {
        return realmGet$isTerminated();
    }

    public void setTerminated(boolean terminated) {
        realmSet$isTerminated(terminated);
    }

    /**
     * Field-level pairs required by the proxy interface; they are the only code that reads or
     * writes the fields, and a managed Realm proxy overrides each of them.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { name = value; }
    public String realmGet$subtitle() { return subtitle; }
    public void realmSet$subtitle(String value) { subtitle = value; }
    public String realmGet$creatorId() { return creatorId; }
    public void realmSet$creatorId(String value) { creatorId = value; }
    public boolean realmGet$isCreatorDeleted() { return isCreatorDeleted; }
    public void realmSet$isCreatorDeleted(boolean value) { isCreatorDeleted = value; }
    public String realmGet$createdAt() { return createdAt; }
    public void realmSet$createdAt(String value) { createdAt = value; }
    public String realmGet$lastOnlineAt() { return lastOnlineAt; }
    public void realmSet$lastOnlineAt(String value) { lastOnlineAt = value; }
    public String realmGet$lastMessageAt() { return lastMessageAt; }
    public void realmSet$lastMessageAt(String value) { lastMessageAt = value; }
    public long realmGet$sortOrder() { return sortOrder; }
    public void realmSet$sortOrder(long value) { sortOrder = value; }
    public String realmGet$relatedObjectType() { return relatedObjectType; }
    public void realmSet$relatedObjectType(String value) { relatedObjectType = value; }
    public String realmGet$relatedObjectId() { return relatedObjectId; }
    public void realmSet$relatedObjectId(String value) { relatedObjectId = value; }
    public String realmGet$relatedObjectLink() { return relatedObjectLink; }
    public void realmSet$relatedObjectLink(String value) { relatedObjectLink = value; }
    public String realmGet$relatedObjectAccountName() { return relatedObjectAccountName; }
    public void realmSet$relatedObjectAccountName(String value) { relatedObjectAccountName = value; }
    public String realmGet$relatedObjectAccountLink() { return relatedObjectAccountLink; }
    public void realmSet$relatedObjectAccountLink(String value) { relatedObjectAccountLink = value; }
    public String realmGet$groupDescription() { return groupDescription; }
    public void realmSet$groupDescription(String value) { groupDescription = value; }
    public String realmGet$typeRaw() { return typeRaw; }
    public void realmSet$typeRaw(String value) { typeRaw = value; }
    /**
     * Backs both isPublic and setIsPublic.
     */
    public boolean realmGet$isPublic() { return isPublic; }
    public void realmSet$isPublic(boolean value) { isPublic = value; }
    public String realmGet$publicTypeRaw() { return publicTypeRaw; }
    public void realmSet$publicTypeRaw(String value) { publicTypeRaw = value; }
    public boolean realmGet$isAnnouncementsOnly() { return isAnnouncementsOnly; }
    public void realmSet$isAnnouncementsOnly(boolean value) { isAnnouncementsOnly = value; }
    public int realmGet$maxUsers() { return maxUsers; }
    public void realmSet$maxUsers(int value) { maxUsers = value; }
    public int realmGet$spotsLeft() { return spotsLeft; }
    public void realmSet$spotsLeft(int value) { spotsLeft = value; }
    public String realmGet$settingsRaw() { return settingsRaw; }
    public void realmSet$settingsRaw(String value) { settingsRaw = value; }
    public String realmGet$jabberRoom() { return jabberRoom; }
    public void realmSet$jabberRoom(String value) { jabberRoom = value; }
    public String realmGet$pictureUrlString() { return pictureUrlString; }
    public void realmSet$pictureUrlString(String value) { pictureUrlString = value; }
    public String realmGet$organizationId() { return organizationId; }
    public void realmSet$organizationId(String value) { organizationId = value; }
    /**
     * Object links store the reference as given, with no copy made on an unmanaged instance.
     */
    public JobRealmObject realmGet$job() { return job; }
    public void realmSet$job(JobRealmObject value) { job = value; }
    public JobOfferNegotiationRealmObject realmGet$jobOfferNegotiation() { return jobOfferNegotiation; }
    public void realmSet$jobOfferNegotiation(JobOfferNegotiationRealmObject value) { jobOfferNegotiation = value; }
    public boolean realmGet$isReferenceOneOnOne() { return isReferenceOneOnOne; }
    public void realmSet$isReferenceOneOnOne(boolean value) { isReferenceOneOnOne = value; }
    public boolean realmGet$isIntroOneOnOne() { return isIntroOneOnOne; }
    public void realmSet$isIntroOneOnOne(boolean value) { isIntroOneOnOne = value; }
    public boolean realmGet$isTerminated() { return isTerminated; }
    public void realmSet$isTerminated(boolean value) { isTerminated = value; }
    /**
     * List setters swap the reference only, with no copying of elements.
     */
    public RealmList<UserRealmObject> realmGet$users() { return users; }
    public void realmSet$users(RealmList<UserRealmObject> value) { users = value; }
    public RealmList<UserPerGroupInfoRealmObject> realmGet$usersSpecialInfos() { return usersSpecialInfos; }
    public void realmSet$usersSpecialInfos(RealmList<UserPerGroupInfoRealmObject> value) { usersSpecialInfos = value; }
    public RealmList<ChatBotUserRealmObject> realmGet$chatBots() { return chatBots; }
    public void realmSet$chatBots(RealmList<ChatBotUserRealmObject> value) { chatBots = value; }
    public RealmList<UserContactRealmObject> realmGet$contacts() { return contacts; }
    public void realmSet$contacts(RealmList<UserContactRealmObject> value) { contacts = value; }
    /**
     * Last pair in the class; the whole id string is read and written as one value.
     */
    public String realmGet$userIdsToCall() { return userIdsToCall; }
    public void realmSet$userIdsToCall(String value) { userIdsToCall = value; }
}
