/*
 * Holds one chat group's state and converts it between four forms: a decoded server map (from), a
 * stored Realm record (the GroupRealmObject constructor and setupRealmObject), an Android Parcel
 * (writeToParcel, CREATOR and fillFieldsFromParcel) and outgoing request parameters (the to and
 * toParametersWithUsers overloads). Members, pending users, contacts, bots, questions, call
 * targets and a job entity hang off the group. Per-group and per-user settings share one nested
 * map keyed by SettingsType, and the typed getters and setters read and change that map in place.
 * Identity for equals, hashCode and isEqualById rests on groupId alone. writeToParcel and
 * fillFieldsFromParcel must keep exactly the same field order.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.job.Job;
import com.belravan.client.sdk.dataobjects.job.JobEntity;
import com.belravan.client.sdk.dataobjects.job.JobOfferNegotiation;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.ChatBotUser;
import com.belravan.client.sdk.dataobjects.user.PendingUser;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

import static com.belravan.client.sdk.dataobjects.group.Group.SettingsType.GROUP_USER_SETTINGS;
import static com.belravan.client.sdk.dataobjects.group.Group.SettingsType.GROUP_WIDE_SETTINGS;

/**
 * Mutable value object. Setters that return Group can be chained; the others return void. Getters
 * hand out the live lists and maps, so a caller that changes them changes this group too.
 */
public class Group implements Parcelable {

    /**
     * A single shared Gson instance turns the settings map into the raw string kept in the Realm
     * record and parses it back.
     */
    private static Gson sGson = new Gson();

    /**
     * Shared placeholder group built from GroupId.SILENCE through the three-argument constructor.
     * isSilenceGroup recognizes it through its id, and the copy constructor refuses to clone it.
     */
    public static final Group SILENCE = new Group(GroupId.SILENCE, "Silence", "Silence Group");

    private GroupId groupId;
    private String name;
    private String subtitle;
    private String groupDescription;
    /**
     * Defaults to DEFAULT. writeToParcel calls type.toString() without a check, so it must be
     * non-null whenever a group is parcelled.
     */
    private GroupType type = GroupType.DEFAULT;
    private Picture picture;
    private UserId creatorId;
    private boolean isCreatorDeleted;
    private String organizationId;
    private String relatedObjectId;
    private String relatedObjectType;
    private String relatedObjectLink;
    private String relatedObjectAccountName;
    private String relatedObjectAccountLink;
    private String jabberRoom;
    private DateTime createdAt;
    private DateTime lastOnlineAt;
    private DateTime lastMessageAt;
    /**
     * Filled from user_group_sort_order and set to 0 when the server omits that key.
     */
    private long sortOrder;
    private boolean isPublic;
    /**
     * Must stay non-null: all three to overloads and writeToParcel call publicType.toString()
     * unconditionally.
     */
    private GroupPublicType publicType = GroupPublicType.DEFAULT;
    private boolean isAnnouncementsOnly;

    /**
     * Nullable counts, where null means the server sent no value. They are written to the parcel
     * as boxed values and stored in Realm as they are.
     */
    private Integer maxUsers;
    private Integer spotsLeft;
    /**
     * These four flags come from the server map and default to false when a key is missing. They
     * travel through parcels and the copy constructor but are not stored in Realm.
     */
    private boolean isPublicMember;
    private boolean isPending;
    private boolean isRejected;
    private boolean isBanned;

    /**
     * Changed only through its setter and copied by the copy constructor. It is not read from the
     * server map, Realm or a parcel.
     */
    private boolean currentUserMissedCall;


    /**
     * Starts as an empty list rather than null, so userInGroupById, setupRealmObject and the copy
     * into newUsers in from can iterate it without a check.
     */
    private List<User> users = new ArrayList<>();
    /**
     * Stays null unless the server sends a non-empty pending list. After unparcelling it is always
     * a list.
     */
    private List<PendingUser> pendingUsers;
    /**
     * Plain identifier strings. In Realm they are stored as one string joined with ';' and split
     * back on read.
     */
    private List<String> userIdsToCall = new ArrayList<>();
    /**
     * null means the server did not send contacts, while an empty list means it sent none.
     * setupRealmObject keeps that difference by storing null or an empty list.
     */
    private List<UserContact> contacts;
    private List<ChatBotUser> chatBots;
    /**
     * Holds either a Job or a JobOfferNegotiation. The copy constructor, the Realm code and the
     * parcel code all branch on which of the two it is.
     */
    private JobEntity jobEntity;
    /**
     * Two-level map: the outer key picks group-wide or per-user settings, and the inner map holds
     * raw values that may be Boolean or String. The typed setters below only write into an inner
     * map that already exists.
     */
    private Map<SettingsType, Map<String, Object>> settings;

    /**
     * isInvisible, unlike the other three flags in this block, is neither read from nor written to
     * Realm.
     */
    private boolean isReferenceOneOnOne;
    private boolean isIntroOneOnOne;
    private boolean isTerminated;
    private boolean isInvisible;

    /**
     * These timestamps come from the server map and travel through parcels and the copy
     * constructor, but are not stored in Realm.
     */
    private DateTime contactDetailsSharedAt;
    private DateTime contactIntroducedAt;

    /**
     * The vendor fields, like the timestamps above, are filled from the server map, parcelled and
     * copied, but not kept in Realm.
     */
    private String vendorId;
    private String vendorDisplayName;
    private boolean isPendingVendor;
    private UserId referensingUserId;

    /**
     * Filled from the server map and copied by the copy constructor, but not written to a parcel
     * or to Realm.
     */
    private OnlineUserSessionInfo lastInitiatorDetails;
    /**
     * Questions keyed by each GroupQuestion's identifier. The field is null when the server map
     * had no questions key.
     */
    private Map<String, GroupQuestion> chatMessageQuestions;

    /**
     * Guava Function for turning a list of groups into a list of ids, for example with
     * Lists.transform.
     */
    public static final Function<Group, GroupId> GET_GROUP_ID = Group::getGroupId;

    /**
     * Guava Function wrapping from, so lists of server maps can be transformed into groups. It
     * yields null for a null or empty map.
     */
    public static final Function<Map<String, Object>, Group> FROM = Group::from;

    public Group() {
    }

    /**
     * Builds an independent copy. Ids, the picture and the initiator details are rebuilt, lists
     * and the questions map get new containers, and each settings inner map is copied one level
     * deep. The user, contact and bot objects in the lists are the same objects as in the source.
     * DateTime values are shared, which is harmless because Joda DateTime is immutable.
     */
    public Group(Group group) {
        // Throws for null and for any group whose id is the silence id, not only for the SILENCE
        // instance itself.
        if (group == null || group.isSilenceGroup()) {
            throw new RuntimeException("Cloning Silence or null group object is forbidden... group=" + group);
        }

        if (group.getGroupId() != null) {
            this.groupId = new GroupId(group.getGroupId().getIdentifier());
        }
        this.name = group.getName();
        this.subtitle = group.getSubtitle();
        this.groupDescription = group.getGroupDescription();

        // A source picture with a null or empty URL is dropped, so the copy's picture is null.
        if (group.getPicture() != null && !Strings.isNullOrEmpty(group.getPicture().getUrlString())) {
            this.picture = new Picture(group.getPicture().getUrlString());
        }
        this.type = group.getType();

        if (group.getCreatorId() != null) {
            this.creatorId = new UserId(group.getCreatorId().getIdentifier());
        }
        this.isCreatorDeleted = group.isCreatorDeleted();
        this.organizationId = group.getOrganizationId();
        this.relatedObjectId = group.getRelatedObjectId();
        this.relatedObjectType = group.getRelatedObjectType();
        this.relatedObjectLink = group.getRelatedObjectLink();
        this.relatedObjectAccountName = group.getRelatedObjectAccountName();
        this.relatedObjectAccountLink = group.getRelatedObjectAccountLink();

        this.jabberRoom = group.getJabberRoom();
        this.createdAt = group.getCreatedAt();
        this.lastOnlineAt = group.getLastOnlineAt();
        this.lastMessageAt = group.getLastMessageAt();

        this.sortOrder = group.getSortOrder();

        if (group.getLastInitiatorDetails() != null) {
            this.lastInitiatorDetails = new OnlineUserSessionInfo(group.getLastInitiatorDetails());
        }

        this.isPublic = group.isPublic();
        this.publicType = group.getPublicType();
        this.isAnnouncementsOnly = group.isAnnouncementsOnly();

        this.isReferenceOneOnOne = group.isReferenceOneOnOne();
        this.isIntroOneOnOne = group.isIntroOneOnOne();
        this.isTerminated = group.isTerminated();
        this.isInvisible = group.isInvisible();

        this.maxUsers = group.getMaxUsers();
        this.spotsLeft = group.getSpotsLeft();
        this.isPublicMember = group.isPublicMember();
        this.isPending = group.isPending();
        this.isRejected = group.isRejected();
        this.isBanned = group.isBanned();

        if (group.getUsers() != null) {
            this.users = new ArrayList<>(group.getUsers());
        }

        if (group.getPendingUsers() != null) {
            this.pendingUsers = new ArrayList<>(group.getPendingUsers());
        }
        if (group.getContacts() != null) {
            this.contacts = new ArrayList<>(group.getContacts());
        }
        if (group.getChatBots() != null) {
            this.chatBots = new ArrayList<>(group.getChatBots());
        }
        if (null != group.getChatMessageQuestions()) {
            this.chatMessageQuestions = new HashMap<>();
            for (Map.Entry<String, GroupQuestion> entry : group.getChatMessageQuestions().entrySet()) {
                this.chatMessageQuestions.put(entry.getKey(), new GroupQuestion(entry.getValue()));
            }
        }
        // userIdsToCall is never null in the copy, even when the source holds null.
        if (group.getUserIdsToCall() != null) {
            this.userIdsToCall = new ArrayList<>(group.getUserIdsToCall());
        } else {
            this.userIdsToCall = new ArrayList<>();
        }

        // Any job entity that is not a Job is cast to JobOfferNegotiation, so only these two kinds
        // may be stored in jobEntity.
        if (group.jobEntity != null) {
            if (group.jobEntity instanceof Job) {
                this.jobEntity = new Job((Job) group.jobEntity);
            } else {
                this.jobEntity = new JobOfferNegotiation((JobOfferNegotiation) group.jobEntity);
            }
        }


        // Each inner map is copied, so the typed settings setters on the copy do not change the
        // source's settings.
        if (group.getSettings() != null) {
            Map<SettingsType, Map<String, Object>> settings = group.getSettings();
            this.settings = new HashMap<>(settings.size());
            for (Map.Entry<SettingsType, Map<String, Object>> e : settings.entrySet()) {
                this.settings.put(e.getKey(), new HashMap<>(e.getValue()));
            }
        }

        this.currentUserMissedCall = group.isCurrentUserMissedCall();

        this.vendorId = group.vendorId;
        this.vendorDisplayName = group.vendorDisplayName;
        this.isPendingVendor = group.isPendingVendor;

        if (group.referensingUserId != null) {
            this.referensingUserId = new UserId(group.referensingUserId);
        }

        this.contactDetailsSharedAt = group.contactDetailsSharedAt;
        this.contactIntroducedAt = group.contactIntroducedAt;
    }

    /**
     * Used for SILENCE. subtitle becomes an empty string rather than null, and the lists keep
     * their field defaults.
     */
    public Group(GroupId groupId, String name, String groupDescription) {
        this.groupId = groupId;
        this.name = name;
        this.subtitle = "";
        this.groupDescription = groupDescription;
        this.type = GroupType.DEFAULT;
    }

    /**
     * Reads a stored record back into a detached object. Only the columns read below are restored;
     * isInvisible, pending users, questions, vendor fields, contact timestamps and
     * lastInitiatorDetails keep their defaults. Stored date strings are parsed with the server
     * date format.
     */
    public Group(GroupRealmObject groupRealmObject) {
        this.groupId = new GroupId(groupRealmObject.getIdentifier());
        this.name = groupRealmObject.getName();
        this.subtitle = groupRealmObject.getSubtitle();
        this.groupDescription = groupRealmObject.getGroupDescription();

        if (!Strings.isNullOrEmpty(groupRealmObject.getPictureUrlString())) {
            this.picture = new Picture(groupRealmObject.getPictureUrlString());
        }

        // An empty raw type becomes DEFAULT, and an unrecognized raw type yields null.
        this.setType(GroupType.getEnum(groupRealmObject.getTypeRaw()));

        if (groupRealmObject.getCreatorId() != null) {
            this.creatorId = new UserId(groupRealmObject.getCreatorId());
        }
        this.isCreatorDeleted = groupRealmObject.isCreatorDeleted();

        this.jabberRoom = groupRealmObject.getJabberRoom();
        this.organizationId = groupRealmObject.getOrganizationId();
        this.relatedObjectId = groupRealmObject.getRelatedObjectId();
        this.relatedObjectType = groupRealmObject.getRelatedObjectType();
        this.relatedObjectLink = groupRealmObject.getRelatedObjectLink();
        this.relatedObjectAccountName = groupRealmObject.getRelatedObjectAccountName();
        this.relatedObjectAccountLink = groupRealmObject.getRelatedObjectAccountLink();
        this.createdAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(groupRealmObject.getCreatedAt());
        this.lastOnlineAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(groupRealmObject.getLastOnlineAt());
        this.lastMessageAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(groupRealmObject.getLastMessageAt());

        this.sortOrder = groupRealmObject.getSortOrder();

        this.isPublic = groupRealmObject.isPublic();
        this.setPublicType(GroupPublicType.getEnum(groupRealmObject.getPublicTypeRaw()));
        this.isAnnouncementsOnly = groupRealmObject.isAnnouncementsOnly();

        this.maxUsers = groupRealmObject.getMaxUsers();
        this.spotsLeft = groupRealmObject.getSpotsLeft();

        this.users = new ArrayList<>();
        // Indexes users by id so that the per-group info rows below can be applied to the matching
        // user in one pass.
        Map<UserId, User> usersByIds = new HashMap<>();

        for (UserRealmObject userRealmObject : groupRealmObject.getUsers()) {
            User user = new User(userRealmObject);
            this.users.add(user);
            usersByIds.put(user.getUserId(), user);
        }

        // Each info row must name a user already present in getUsers(), because the lookup result
        // is used without a null check. The rows carry what differs per group for the same user:
        // last connection, join time and the transient, connector and deleted flags.
        for (UserPerGroupInfoRealmObject userInfo : groupRealmObject.getUsersSpecialInfos()) {
            User user = usersByIds.get(new UserId(userInfo.getIdentifier()));
            user.setLastConnectedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(userInfo.getLastConnectedAt()));
            user.setIsTransient(userInfo.isTransient());
            user.setIsSFConnector(userInfo.isSFConnector());
            user.setDeleted(userInfo.isDeleted());
            user.setJoinedToGroupAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(userInfo.getJoinedToGroupAt()));
        }

        if (groupRealmObject.getContacts() != null) {
            this.contacts = new ArrayList<>();

            for (UserContactRealmObject contactRealmObject : groupRealmObject.getContacts()) {
                UserContact contact = new UserContact(contactRealmObject);
                this.contacts.add(contact);
            }
        }

        if (groupRealmObject.getChatBots() != null) {
            this.chatBots = new ArrayList<>();

            for (ChatBotUserRealmObject chatBotRealmObject : groupRealmObject.getChatBots()) {
                ChatBotUser user = new ChatBotUser(chatBotRealmObject);
                this.chatBots.add(user);
            }
        }

        // Splits on ';' together with any surrounding whitespace, so "a ; b;c" becomes [a, b, c].
        // A null or empty stored string gives an empty list.
        if (!Strings.isNullOrEmpty(groupRealmObject.getUserIdsToCall())) {
            this.userIdsToCall = new ArrayList<>(Arrays.asList(groupRealmObject.getUserIdsToCall().split("\\s*;\\s*")));
        } else {
            this.userIdsToCall = new ArrayList<>();
        }

        if (groupRealmObject.getJob() != null) {
            this.jobEntity = new Job(groupRealmObject.getJob());
        }

        // If the record holds both a job and a negotiation, the negotiation is assigned second and
        // wins.
        if (groupRealmObject.getJobOfferNegotiation() != null) {
            this.jobEntity = new JobOfferNegotiation(groupRealmObject.getJobOfferNegotiation());
        }

        // The raw string is parsed as a JSON object. Each top-level entry whose value is itself an
        // object becomes one inner map, keyed by SettingsType.getEnum of its name; other entries
        // are skipped. For example, {"group_settings": {"message_notifications": true}, "x": 1}
        // keeps only GROUP_WIDE_SETTINGS. After this block, settings is never null.
        if (Strings.isNullOrEmpty(groupRealmObject.getSettingsRaw())) {
            this.settings = new HashMap<>();
        } else {
            Map<String, Object> settingsMap = sGson.fromJson(groupRealmObject.getSettingsRaw(), Map.class);
            this.settings = new HashMap<>();
            for (Map.Entry<String, Object> e : settingsMap.entrySet()) {
                if (e.getValue() instanceof Map) {
                    this.settings.put(SettingsType.getEnum(e.getKey()), new HashMap<>((Map<String, Object>) e.getValue()));
                }
            }
        }

        this.isReferenceOneOnOne = groupRealmObject.isReferenceOneOnOne();
        this.isIntroOneOnOne = groupRealmObject.isIntroOneOnOne();
        this.isTerminated = groupRealmObject.isTerminated();
    }

    /**
     * Writes this group into groupRealmObject and resolves linked users, contacts and bots against
     * realm. It changes and deletes managed objects, so it must run inside a Realm write
     * transaction. groupId and creatorId are dereferenced without checks and must be set. Optional
     * strings are written only when non-null, so a null here leaves the previously stored value in
     * place.
     */
    public void setupRealmObject(GroupRealmObject groupRealmObject, Realm realm) {
        groupRealmObject.setIdentifier(this.groupId.getIdentifier());
        groupRealmObject.setName(this.name);
        groupRealmObject.setSubtitle(this.subtitle);
        groupRealmObject.setGroupDescription(this.groupDescription);

        // A null picture leaves the stored URL as it was instead of clearing it.
        if (this.picture != null) {
            groupRealmObject.setPictureUrlString(this.picture.getUrlString());
        }

        if (this.type != null) {
            groupRealmObject.setTypeRaw(this.type.toString());
        }

        groupRealmObject.setCreatorId(this.creatorId.getIdentifier());
        groupRealmObject.setCreatorDeleted(this.isCreatorDeleted);

        if (this.organizationId != null) {
            groupRealmObject.setOrganizationId(this.organizationId);
        }
        if (this.jabberRoom != null) {
            groupRealmObject.setJabberRoom(this.jabberRoom);
        }
        if (this.relatedObjectId != null) {
            groupRealmObject.setRelatedObjectId(this.relatedObjectId);
        }
        if (this.relatedObjectType != null) {
            groupRealmObject.setRelatedObjectType(this.relatedObjectType);
        }
        if (this.relatedObjectLink != null) {
            groupRealmObject.setRelatedObjectLink(this.relatedObjectLink);
        }
        if (this.relatedObjectAccountName != null) {
            groupRealmObject.setRelatedObjectAccountName(this.relatedObjectAccountName);
        }
        if (this.relatedObjectAccountLink != null) {
            groupRealmObject.setRelatedObjectAccountLink(this.relatedObjectAccountLink);
        }

        groupRealmObject.setCreatedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(this.createdAt));

        if (this.lastOnlineAt != null) {
            groupRealmObject.setLastOnlineAt(ApiConfiguration.stringFromServerSpecifiedDateTime(this.lastOnlineAt));
        }

        if (this.lastMessageAt != null) {
            groupRealmObject.setLastMessageAt(ApiConfiguration.stringFromServerSpecifiedDateTime(this.lastMessageAt));
        }

        groupRealmObject.setSortOrder(this.sortOrder);

        groupRealmObject.setIsPublic(this.isPublic);

        if (this.publicType != null) {
            groupRealmObject.setPublicTypeRaw(this.publicType.toString());
        }

        groupRealmObject.setReferenceOneOnOne(this.isReferenceOneOnOne);
        groupRealmObject.setIntroOneOnOne(this.isIntroOneOnOne);
        groupRealmObject.setTerminated(this.isTerminated);

        groupRealmObject.setAnnouncementsOnly(this.isAnnouncementsOnly);

        groupRealmObject.setMaxUsers(this.maxUsers);
        groupRealmObject.setSpotsLeft(this.spotsLeft);

        // The member list is rebuilt from scratch. Old per-user info rows are deleted from the
        // Realm before the list is replaced, so they do not remain stored without a group pointing
        // at them.
        groupRealmObject.setUsers(new RealmList<>());
        if (groupRealmObject.getUsersSpecialInfos() != null) {
            groupRealmObject.getUsersSpecialInfos().deleteAllFromRealm();
        }
        groupRealmObject.setUsersSpecialInfos(new RealmList<>());
        // Writes one info row per user, in user order, carrying the per-group fields that the
        // Realm constructor reapplies by id.
        for (User user : this.users) {
            UserRealmObject userRealmObject = user.partiallySetupRealmObject(realm);
            groupRealmObject.getUsers().add(userRealmObject);

            UserPerGroupInfoRealmObject userInfoRealmObject = new UserPerGroupInfoRealmObject();
            userInfoRealmObject.setIdentifier(user.getUserId().getIdentifier());
            userInfoRealmObject.setLastConnectedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(user.getLastConnectedAt()));
            userInfoRealmObject.setTransient(user.isTransient());
            userInfoRealmObject.setSFConnector(user.isSFConnector());
            userInfoRealmObject.setDeleted(user.isDeleted());
            userInfoRealmObject.setJoinedToGroupAt(ApiConfiguration.stringFromServerSpecifiedDateTime(user.getJoinedToGroupAt()));
            groupRealmObject.getUsersSpecialInfos().add(userInfoRealmObject);
        }

        // A null list is stored as null, so reading the record back restores the "not sent" state
        // rather than an empty list.
        if (this.contacts == null) {
            groupRealmObject.setContacts(null);
        } else {
            groupRealmObject.setContacts(new RealmList<>());

            for (UserContact contact : this.contacts) {
                // Reuses an existing contact row with the same identifier when there is one, so a
                // contact shared by several groups is updated rather than duplicated.
                UserContactRealmObject contactRealmObject = realm.where(UserContactRealmObject.class).equalTo("identifier", contact.getContactId()).findFirst();
                if (null == contactRealmObject) {
                    contactRealmObject = new UserContactRealmObject();
                }
                contact.setupRealmObject(contactRealmObject, realm);
                groupRealmObject.getContacts().add(contactRealmObject);
            }
        }

        if (this.chatBots == null) {
            groupRealmObject.setChatBots(null);
        } else {
            groupRealmObject.setChatBots(new RealmList<>());

            for (ChatBotUser user : this.chatBots) {
                // Same lookup-or-create as for contacts, keyed on the bot's user identifier.
                ChatBotUserRealmObject chatBotRealmObject = realm.where(ChatBotUserRealmObject.class).equalTo("identifier", user.getUserId().getIdentifier()).findFirst();
                if (null == chatBotRealmObject) {
                    chatBotRealmObject = new ChatBotUserRealmObject();
                }
                user.setupRealmObject(chatBotRealmObject, realm);
                groupRealmObject.getChatBots().add(chatBotRealmObject);
            }
        }

        // Joined with ';' to match the split in the Realm constructor, so [a, b] is stored as
        // "a;b".
        if (this.userIdsToCall != null) {
            groupRealmObject.setUserIdsToCall(TextUtils.join(";", this.userIdsToCall));
        } else {
            groupRealmObject.setUserIdsToCall(null);
        }

        // Storing one kind of job entity first deletes any stored entity of the other kind, so the
        // record never holds both. A new job row is created on each save. With a null jobEntity
        // neither branch runs and the stored entity is left as it was.
        if (this.jobEntity instanceof Job) {
            if (groupRealmObject.getJobOfferNegotiation() != null) {
                groupRealmObject.getJobOfferNegotiation().removeFromRealm();
                groupRealmObject.setJobOfferNegotiation(null);
            }
            JobRealmObject jobRealmObject = new JobRealmObject();
            ((Job) this.jobEntity).setupRealmObject(jobRealmObject, realm);
            groupRealmObject.setJob(jobRealmObject);
        } else if (this.jobEntity instanceof JobOfferNegotiation) {
            if (groupRealmObject.getJob() != null) {
                groupRealmObject.getJob().removeFromRealm();
                groupRealmObject.setJob(null);
            }
            JobOfferNegotiationRealmObject jobNegotiationRealmObject = new JobOfferNegotiationRealmObject();
            ((JobOfferNegotiation) this.jobEntity).setupRealmObject(jobNegotiationRealmObject, realm);
            groupRealmObject.setJobOfferNegotiation(jobNegotiationRealmObject);
        }


        // Null or empty settings are not written, so a previously stored settings string survives.
        if (this.settings != null && !this.settings.isEmpty()) {
            groupRealmObject.setSettingsRaw(sGson.toJson(this.settings, Map.class));
        }
    }

    public GroupId getGroupId() {
        return groupId;
    }

    public Group setGroupId(GroupId groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getName() {
        return name;
    }

    public Group setName(String name) {
        this.name = name;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public Group setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
        return this;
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

    public Picture getPicture() {
        return picture;
    }

    public Group setPicture(Picture picture) {
        this.picture = picture;
        return this;
    }

    public GroupType getType() {
        return type;
    }

    public void setType(GroupType type) {
        this.type = type;
    }

    public UserId getCreatorId() {
        return creatorId;
    }

    public Group setCreatorId(UserId creatorId) {
        this.creatorId = creatorId;
        return this;
    }

    public boolean isCreatorDeleted() {
        return this.isCreatorDeleted;
    }

    public void setCreatorDeleted(boolean isCreatorDeleted) {
        this.isCreatorDeleted = isCreatorDeleted;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public Group setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
        return this;
    }

    public String getJabberRoom() {
        return jabberRoom;
    }

    public Group setJabberRoom(String jabberRoom) {
        this.jabberRoom = jabberRoom;
        return this;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public Group setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public DateTime getLastOnlineAt() {
        return lastOnlineAt;
    }

    public Group setLastOnlineAt(DateTime lastOnlineAt) {
        this.lastOnlineAt = lastOnlineAt;
        return this;
    }

    public DateTime getLastMessageAt() {
        return lastMessageAt;
    }

    public Group setLastMessageAt(DateTime lastMessageAt) {
        this.lastMessageAt = lastMessageAt;
        return this;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public Group setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public OnlineUserSessionInfo getLastInitiatorDetails() {
        return lastInitiatorDetails;
    }

    public Group setLastInitiatorDetails(OnlineUserSessionInfo lastInitiatorDetails) {
        this.lastInitiatorDetails = lastInitiatorDetails;
        return this;
    }

    /**
     * Returns the later of lastOnlineAt and lastMessageAt, ignoring whichever one is null, or null
     * when both are. DateTimeComparator returns -1 when its first argument is earlier. On a tie,
     * lastOnlineAt is returned. Example: online at 10:00 and last message at 10:05 gives 10:05.
     */
    public DateTime getLastEventDate() {
        DateTime lastOnlineAt = getLastOnlineAt();
        DateTime lastMessageAt = getLastMessageAt();

        if (lastOnlineAt == null) {
            return lastMessageAt == null ? null : lastMessageAt;
        } else if (lastMessageAt == null) {
            return lastOnlineAt;
        } else {
            if (DateTimeComparator.getInstance().compare(lastOnlineAt, lastMessageAt) == -1) {
                return lastMessageAt;
            } else {
                return lastOnlineAt;
            }
        }
    }

    public boolean isPublic() {
        return isPublic;
    }

    public Group setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
        return this;
    }

    public GroupPublicType getPublicType() {
        return publicType;
    }

    public void setPublicType(GroupPublicType publicType) {
        this.publicType = publicType;
    }

    public boolean isAnnouncementsOnly() {
        return isAnnouncementsOnly;
    }

    public void setAnnouncementsOnly(boolean isAnnouncementsOnly) {
        this.isAnnouncementsOnly = isAnnouncementsOnly;
    }

    public boolean isReferenceOneOnOne() {
        return isReferenceOneOnOne;
    }

    public void setReferenceOneOnOne(boolean isReferenceOneOnOne) {
        this.isReferenceOneOnOne = isReferenceOneOnOne;
    }

    public boolean isIntroOneOnOne() {
        return isIntroOneOnOne;
    }

    public void setIntroOneOnOne(boolean isIntroOneOnOne) {
        this.isIntroOneOnOne = isIntroOneOnOne;
    }

    public boolean isTerminated() {
        return isTerminated;
    }

    public void setTerminated(boolean isTerminated) {
        this.isTerminated = isTerminated;
    }

    public boolean isInvisible() {
        return isInvisible;
    }

    public void setInvisible(boolean isInvisible) {
        this.isInvisible = isInvisible;
    }

    public Integer getMaxUsers() {
        return maxUsers;
    }

    public Group setMaxUsers(Integer maxUsers) {
        this.maxUsers = maxUsers;
        return this;
    }

    public Integer getSpotsLeft() {
        return spotsLeft;
    }

    public Group setSpotsLeft(Integer spotsLeft) {
        this.spotsLeft = spotsLeft;
        return this;
    }

    public boolean isPublicMember() {
        return isPublicMember;
    }

    public Group setPublicMember(boolean isPublicMember) {
        this.isPublicMember = isPublicMember;
        return this;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean isPending) {
        this.isPending = isPending;
    }

    public boolean isRejected() {
        return isRejected;
    }

    public void setRejected(boolean isRejected) {
        this.isRejected = isRejected;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public void setBanned(boolean isBanned) {
        this.isBanned = isBanned;
    }

    public List<User> getUsers() {
        return users;
    }

    public Group setUsers(List<User> users) {
        this.users = users;
        return this;
    }

    public List<PendingUser> getPendingUsers() {
        return pendingUsers;
    }

    public void setPendingUsers(List<PendingUser> pendingUsers) {
        this.pendingUsers = pendingUsers;
    }

    public List<ChatBotUser> getChatBots() {
        return chatBots;
    }

    public Group setChatBots(List<ChatBotUser> chatBots) {
        this.chatBots = chatBots;
        return this;
    }

    public List<UserContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<UserContact> contacts) {
        this.contacts = contacts;
    }

    public Map<String, GroupQuestion> getChatMessageQuestions() {
        return chatMessageQuestions;
    }

    public void setChatMessageQuestions(Map<String, GroupQuestion> chatMessageQuestions) {
        this.chatMessageQuestions = chatMessageQuestions;
    }

    public List<String> getUserIdsToCall() {
        return this.userIdsToCall;
    }

    public void setUserIdsToCall(List<String> userIdsToCall) {
        this.userIdsToCall = userIdsToCall;
    }

    public Map<SettingsType, Map<String, Object>> getSettings() {
        return settings;
    }

    public Group setSettings(Map<SettingsType, Map<String, Object>> settings) {
        this.settings = settings;
        return this;
    }

    public boolean isCurrentUserMissedCall() {
        return this.currentUserMissedCall;
    }

    public void setCurrentUserMissedCall(boolean missedCall) {
        this.currentUserMissedCall = missedCall;
    }

    /**
     * True whenever relatedObjectId is non-empty. The other related-object fields play no part.
     */
    public boolean isSFGroup() {
        return !Strings.isNullOrEmpty(relatedObjectId);
    }

    /**
     * Returns an empty string when relatedObjectType is null or empty. Otherwise the type is
     * lowercased and passed through SdkUtils.capitalizeFirstLetter, and a non-empty account name
     * is appended in parentheses. Type "ORDER" with account "North" gives that transformed type
     * followed by " (North)"; without an account name only the transformed type is returned.
     */
    public String SFRelatedGroupTitle() {
        String title = "";

        if (this.relatedObjectType != null && !this.relatedObjectType.isEmpty()) {
            title = SdkUtils.capitalizeFirstLetter(this.relatedObjectType.toLowerCase());

            if (this.relatedObjectAccountName != null && !this.relatedObjectAccountName.isEmpty()) {
                title = title + " (" + this.relatedObjectAccountName + ")";
            }
        }

        return title;
    }

    public JobEntity getJobEntity() {
        return jobEntity;
    }

    public void setJobEntity(JobEntity jobEntity) {
        this.jobEntity = jobEntity;
    }

    /**
     * Returns NOT_DEFINED when there is no job entity. writeToParcel relies on this to write a
     * type tag even for a null entity.
     */
    public JobEntity.Type getJobEntityType() {
        if (this.jobEntity != null) {
            return this.jobEntity.getType();
        } else {
            return JobEntity.Type.NOT_DEFINED;
        }
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorDisplayName() {
        return vendorDisplayName;
    }

    public void setVendorDisplayName(String vendorDisplayName) {
        this.vendorDisplayName = vendorDisplayName;
    }

    public boolean isPendingVendor() {
        return isPendingVendor;
    }

    public void setPendingVendor(boolean pendingVendor) {
        isPendingVendor = pendingVendor;
    }

    public UserId getReferensingUserId() {
        return referensingUserId;
    }

    public void setReferensingUserId(UserId referensingUserId) {
        this.referensingUserId = referensingUserId;
    }

    public DateTime getContactDetailsSharedAt() {
        return contactDetailsSharedAt;
    }

    public void setContactDetailsSharedAt(DateTime contactDetailsSharedAt) {
        this.contactDetailsSharedAt = contactDetailsSharedAt;
    }

    public DateTime getContactIntroducedAt() {
        return contactIntroducedAt;
    }

    public void setContactIntroducedAt(DateTime contactIntroducedAt) {
        this.contactIntroducedAt = contactIntroducedAt;
    }

    /**
     * Includes only a subset of the fields, but the users entry prints the whole member list.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("groupId", groupId)
                .add("name", name)
                .add("groupDescription", groupDescription)
                .add("picture", picture)
                .add("type", type)
                .add("organizationId", organizationId)
                .add("relatedObjectId", relatedObjectId)
                .add("jabberRoom", jabberRoom)
                .add("createdAt", createdAt)
                .add("lastOnlineAt", lastOnlineAt)
                .add("lastMessageAt", lastMessageAt)
                .add("users", users)
                .add("userIdsToCall", userIdsToCall)
                .toString();
    }

    /**
     * Builds a group from one decoded server map and returns null for a null or empty map. Keys
     * missing from the map leave the matching field null or at its default. Nested lists are
     * converted with each element type's own FROM or from function.
     */
    public static Group from(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        GroupId gId = null;
        // The id comes from the '_id' key. A missing or empty value leaves groupId null.
        String gIdd = StructContentUtil.getString(map, "_id");

        if (!Strings.isNullOrEmpty(gIdd)) {
            gId = new GroupId();
            gId.setIdentifier(gIdd);
        }

        Group group = new Group();
        group.setGroupId(gId);
        group.setName(StructContentUtil.getString(map, "name"));
        group.setSubtitle(StructContentUtil.getString(map, "subtitle"));
        group.setGroupDescription(StructContentUtil.getString(map, "description"));
        group.setPicture(Picture.from(StructContentUtil.getMap(map, "picture")));

        group.setType(GroupType.getEnum(StructContentUtil.getString(map, "type")));

        String creatorId = StructContentUtil.getString(map, "creator");
        if (!Strings.isNullOrEmpty(creatorId)) {
            group.setCreatorId(new UserId(creatorId));
        }
        group.setCreatorDeleted(StructContentUtil.getBool(map, "creator_deleted"));
        group.setOrganizationId(StructContentUtil.getString(map, "organization_id"));
        group.setJabberRoom(StructContentUtil.getString(map, "ejabberd_room_jid"));

        group.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "created_at")));
        group.setLastOnlineAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "last_online_at")));
        group.setLastMessageAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "last_message_at")));

        Long sortOrder = StructContentUtil.getLong(map, "user_group_sort_order");
        group.setSortOrder(sortOrder != null ? sortOrder : 0);

        // The nested initiator map also carries 'initiated_at', which is parsed into the connect
        // date only when OnlineUserSessionInfo.from produced an object.
        Map<String, Object> ovMap = StructContentUtil.getMap(map, "last_initiator_details");
        group.setLastInitiatorDetails(OnlineUserSessionInfo.from(ovMap));
        if (group.getLastInitiatorDetails() != null) {
            group.getLastInitiatorDetails().setConnectOnlineDate(
                    ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(ovMap, "initiated_at")));
        }

        Integer maxUsers = StructContentUtil.getInteger(map, "max_users");
        group.setMaxUsers(maxUsers);
        // Special max_users values mark task groups, shown with a task status picture
        if (group.maxUsers != null) {
            // These pictures replace whatever 'picture' the map carried. 190 selects the not-done
            // picture and 191 the done picture; any other value keeps the server's picture.
            if (group.maxUsers == 190) {
                group.setPicture(new Picture("https://assets.example/static/task_notdone.png"));
            } else if (group.maxUsers == 191) {
                group.setPicture(new Picture("https://assets.example/static/task_done.png"));
            }
        }
        group.setSpotsLeft(StructContentUtil.getInteger(map, "spots_left"));
        // is_member is read with getBool and the other three with getBoolean. Every one of these
        // flags falls back to false when its key is missing.
        Boolean isPublicMember = StructContentUtil.getBool(map, "is_member");
        group.setPublicMember(isPublicMember != null ? isPublicMember.booleanValue() : false);
        Boolean isPending = StructContentUtil.getBoolean(map, "is_pending");
        group.setPending(isPending != null ? isPending.booleanValue() : false);
        Boolean isRejected = StructContentUtil.getBoolean(map, "is_rejected");
        group.setRejected(isRejected != null ? isRejected.booleanValue() : false);
        Boolean isBanned = StructContentUtil.getBoolean(map, "is_banned");
        group.setBanned(isBanned != null ? isBanned.booleanValue() : false);

        // After from returns, settings is never null. Each inner map is added only when the server
        // sent it non-empty, and the typed settings setters do nothing for a missing inner map.
        Map<SettingsType, Map<String, Object>> settings = new HashMap<>();
        Map<String, Object> groupSettings = StructContentUtil.getMap(map, GROUP_WIDE_SETTINGS.toString());
        if (groupSettings != null && groupSettings.size() > 0) {
            settings.put(GROUP_WIDE_SETTINGS, groupSettings);
        }
        Map<String, Object> userSettings = StructContentUtil.getMap(map, GROUP_USER_SETTINGS.toString());
        if (userSettings != null && userSettings.size() > 0) {
            settings.put(GROUP_USER_SETTINGS, userSettings);
        }
        group.setSettings(settings);

        List<Map<String, Object>> usersData = StructContentUtil.getListOfMaps(map, "users");
        List<UserId> currentUserIds = new ArrayList<>();
        if (usersData != null && !usersData.isEmpty()) {
            // Lists.transform returns a lazy view that would rerun User.from on every access, so
            // wrapping it in a new ArrayList converts each map exactly once. The same pattern is
            // used for every list below.
            group.setUsers(new ArrayList<>(Lists.transform(usersData, User::from)));
            currentUserIds = new ArrayList<>(Lists.transform(group.getUsers(), User.GET_USER_ID));
        }

        // Deleted users are appended after the live ones with deleted set to true, unless the same
        // id is already a live member. Example: users [A, B] and deleted_users [B, C] give [A, B,
        // C], with only C marked deleted. Maps for which User.from returns null are skipped.
        List<Map<String, Object>> deletedUsersData = StructContentUtil.getListOfMaps(map, "deleted_users");
        if (deletedUsersData != null && deletedUsersData.size() > 0) {
            List<User> newUsers = new ArrayList<>(group.getUsers());

            List<UserId> finalCurrentUserIds = currentUserIds;
            for (Map<String, Object> partnersData : deletedUsersData) {
                User deletedUser = User.from(partnersData);
                if (deletedUser != null && !finalCurrentUserIds.contains(deletedUser.getUserId())) {
                    deletedUser.setDeleted(true);
                    newUsers.add(deletedUser);
                }
            }

            group.setUsers(newUsers);
        }

        List<Map<String, Object>> pendingData = StructContentUtil.getListOfMaps(map, "pending");
        if (pendingData != null && pendingData.size() > 0) {
            group.setPendingUsers(new ArrayList<>(Lists.transform(pendingData, PendingUser.FROM)));
        }

        // A present but empty contacts list yields an empty list, while a missing key leaves
        // contacts null. Bots below follow the same rule.
        List<Map<String, Object>> contactsData = StructContentUtil.getListOfMaps(map, "contacts");
        if (contactsData != null) {
            if (contactsData.isEmpty()) {
                group.setContacts(new ArrayList<>());
            } else {
                group.setContacts(new ArrayList<>(Lists.transform(contactsData, UserContact.FROM)));
            }
        }

        List<Map<String, Object>> botsData = StructContentUtil.getListOfMaps(map, "bots");
        if (botsData != null) {
            if (botsData.isEmpty()) {
                group.setChatBots(new ArrayList<>());
            } else {
                group.setChatBots(new ArrayList<>(Lists.transform(botsData, ChatBotUser.FROM)));
            }
        }

        // Questions are keyed by their identifier, so a repeated identifier keeps the last
        // question. An empty list still yields an empty map, which differs from the null left by a
        // missing key.
        List<Map<String, Object>> questionsData = StructContentUtil.getListOfMaps(map, "questions");
        if (questionsData != null) {
            Map<String, GroupQuestion> chatMessageQuestions = new HashMap<>();
            if (!questionsData.isEmpty()) {
                List<GroupQuestion> questions = new ArrayList<>(Lists.transform(questionsData, GroupQuestion.FROM));
                for (GroupQuestion question : questions) {
                    chatMessageQuestions.put(question.getIdentifier(), question);
                }
            }
            group.setChatMessageQuestions(chatMessageQuestions);
        }

        // Call targets are kept only when they are current members: user_ids_to_call [A, X] with
        // users [A, B] gives [A]. If the group has no users, or the list is missing or empty,
        // userIdsToCall stays the default empty list.
        List<String> userIdsToCall = StructContentUtil.getListOfStrings(map, "user_ids_to_call");
        if (userIdsToCall != null && !userIdsToCall.isEmpty() && !currentUserIds.isEmpty()) {
            List<UserId> finalCurrentUserIds1 = currentUserIds;
            // Collections2.filter returns a live view, so the result is copied into a new list
            // that no longer depends on the source.
            group.setUserIdsToCall(new ArrayList<>(Collections2.filter(userIdsToCall, new Predicate<String>() {
                @Override
                public boolean apply(String input) {
                    return input != null && finalCurrentUserIds1.contains(new UserId(input));
                }
            })));
        }

        // The entity's kind comes from the sibling 'entity_type' key, not from inside 'entity'.
        // Kinds other than JOB and OFFER_NEGOTIATION leave jobEntity null.
        Map<String, Object> jobEntity = StructContentUtil.getMap(map, "entity");
        if (jobEntity != null && !jobEntity.isEmpty()) {
            JobEntity.Type type = JobEntity.Type.getEnum(StructContentUtil.getString(map, "entity_type"));
            switch (type) {
                case JOB:
                    group.jobEntity = Job.from(jobEntity);
                    break;
                case OFFER_NEGOTIATION:
                    group.jobEntity = JobOfferNegotiation.from(jobEntity);
                    break;
                default:
                    break;
            }
        }

        group.isReferenceOneOnOne = StructContentUtil.getBool(map, "is_one_on_one_ref_group");
        group.isIntroOneOnOne = StructContentUtil.getBool(map, "is_one_on_one_intro_group");
        group.isTerminated = StructContentUtil.getBool(map, "is_terminated");
        group.isInvisible = StructContentUtil.getBool(map, "is_invisible");

        group.vendorId = StructContentUtil.getString(map, "vendor_id");
        group.vendorDisplayName = StructContentUtil.getString(map, "vendor_display_name");
        group.isPendingVendor = StructContentUtil.getBool(map, "is_pending_vendor");
        // A missing or empty value leaves referensingUserId null.
        String referensingUserId = StructContentUtil.getString(map, "referencing_user_id");
        if (!Strings.isNullOrEmpty(referensingUserId)) {
            group.setReferensingUserId(new UserId(referensingUserId));
        }

        group.contactDetailsSharedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "contact_details_shared_at"));
        group.contactIntroducedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "contact_introduced_at"));

        return group;
    }

    /**
     * Adds the editable group fields to builder and returns the same builder for chaining.
     * group_id, name, description and organization_id are added only when present; name must be
     * non-empty, while description may be empty. The three flags are always sent, with booleans as
     * "1" or "0". The MultipartBody and FormBody overloads below send exactly the same keys and
     * must stay in step with this one.
     */
    public ImmutableMap.Builder<String, Object> to(ImmutableMap.Builder<String, Object> builder) {
        if (groupId != null && !Strings.isNullOrEmpty(groupId.getIdentifier())) {
            builder.put("group_id", groupId.getIdentifier());
        }

        if (!Strings.isNullOrEmpty(name)) {
            builder.put("name", name);
        }

        if (groupDescription != null) {
            builder.put("description", groupDescription);
        }

        if (organizationId != null) {
            builder.put("organization_id", organizationId);
        }

        builder.put("is_public", isPublic ? "1" : "0");
        builder.put("public_type", publicType.toString());
        builder.put("announcements_only", isAnnouncementsOnly ? "1" : "0");

        return builder;
    }

    /**
     * Multipart form counterpart of the map overload above, with the same keys and the same
     * conditions.
     */
    public void to(MultipartBody.Builder builder) {
        if (groupId != null && !Strings.isNullOrEmpty(groupId.getIdentifier())) {
            builder.addFormDataPart("group_id", groupId.getIdentifier());
        }

        if (!Strings.isNullOrEmpty(name)) {
            builder.addFormDataPart("name", name);
        }

        if (groupDescription != null) {
            builder.addFormDataPart("description", groupDescription);
        }

        if (organizationId != null) {
            builder.addFormDataPart("organization_id", organizationId);
        }

        builder.addFormDataPart("is_public", isPublic ? "1" : "0");
        builder.addFormDataPart("public_type", publicType.toString());
        builder.addFormDataPart("announcements_only", isAnnouncementsOnly ? "1" : "0");
    }

    /**
     * URL-encoded form counterpart of the map overload, again with the same keys and conditions.
     */
    public void to(FormBody.Builder builder) {
        if (groupId != null && !Strings.isNullOrEmpty(groupId.getIdentifier())) {
            builder.add("group_id", groupId.getIdentifier());
        }

        if (!Strings.isNullOrEmpty(name)) {
            builder.add("name", name);
        }

        if (groupDescription != null) {
            builder.add("description", groupDescription);
        }

        if (organizationId != null) {
            builder.add("organization_id", organizationId);
        }

        builder.add("is_public", isPublic ? "1" : "0");
        builder.add("public_type", publicType.toString());
        builder.add("announcements_only", isAnnouncementsOnly ? "1" : "0");
    }

    /**
     * With full edit, every field that to sends is added. Otherwise only group_id is added, and
     * only when it has a non-empty identifier.
     */
    public void toParametersWithUsers(boolean enableFullEdit, MultipartBody.Builder builder, Gson gson) {
        if (enableFullEdit) {
            to(builder);
        } else {
            if (groupId != null && !Strings.isNullOrEmpty(groupId.getIdentifier())) {
                builder.addFormDataPart("group_id", groupId.getIdentifier());
            }
        }
    }

    /**
     * FormBody counterpart of the multipart variant above, making the same choice between full
     * fields and group_id alone.
     */
    public void toParametersWithUsers(boolean enableFullEdit, FormBody.Builder builder, Gson gson) {
        if (enableFullEdit) {
            to(builder);
        } else {
            if (groupId != null && !Strings.isNullOrEmpty(groupId.getIdentifier())) {
                builder.add("group_id", groupId.getIdentifier());
            }
        }
    }

    /**
     * Compares ids only. This group's groupId must be non-null, while the other group's may be
     * null.
     */
    public boolean isEqualById(Group group) {
        return this.getGroupId().equals(group.getGroupId());
    }

    /**
     * Both maps null counts as equal and one null as different. Otherwise the maps are compared
     * with Map.equals, which compares each GroupQuestion through its own equals.
     */
    public boolean hasEqualMessageQuestions(Group group) {
        if (chatMessageQuestions == null) {
            return group.getChatMessageQuestions() == null;
        }
        if (group.getChatMessageQuestions() == null) {
            return false;
        }
        return chatMessageQuestions.equals(group.chatMessageQuestions);
    }

    /**
     * Rejects a null or empty name up front with IllegalArgumentException, so the predicate can
     * call name.equals on every input. A group with a null name never matches.
     */
    public static Predicate<Group> equalsNamePredicate(final String name) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(name));

        return new Predicate<Group>() {
            @Override
            public boolean apply(Group input) {
                return name.equals(input.getName());
            }
        };
    }

    /**
     * Delegates to the id, so groupId must be non-null here.
     */
    public boolean isSilenceGroup() {
        return groupId.isSilenceGroupId();
    }

    /**
     * A deleted creator owns nothing: the result is false whenever isCreatorDeleted is set, even
     * for the matching id.
     */
    public boolean userIsOwner(UserId userId) {
        return !this.isCreatorDeleted
                && userId != null
                && userId.equals(this.creatorId);
    }

    /**
     * Scans users linearly by id. Returns null for a null or empty id or when no member matches.
     * Deleted users appended by from are in the list and can match.
     */
    public User userInGroupById(UserId userId) {
        if (userId == null || Strings.isNullOrEmpty(userId.getIdentifier())) {
            return null;
        }
        for (User user : users) {
            if (userId.equals(user.getUserId()))
                return user;
        }
        return null;
    }

    /**
     * Prefers the sender's display name as a member of the group's underlying Group. Falls back to
     * the sender name carried by the message when there is no group or the sender is not a member.
     */
    public static String getUserName(SdkGroup group, ChatMessage message) {
        if (group != null) {
            User u = group.getGroup().userInGroupById(new UserId(message.getSenderID()));
            if (u != null) {
                return u.getDisplayName();
            }
        }
        return message.getSenderName();
    }

    /**
     * Same linear scan over chatBots. chatBots must be non-null whenever a non-empty id is passed.
     */
    public ChatBotUser chatBotInGroupById(UserId userId) {
        if (userId == null || Strings.isNullOrEmpty(userId.getIdentifier())) {
            return null;
        }
        for (ChatBotUser user : chatBots) {
            if (userId.equals(user.getUserId()))
                return user;
        }
        return null;
    }

    /**
     * Compares the id's identifier string with each contact's contact id. contacts must be
     * non-null whenever a non-empty id is passed.
     */
    public UserContact contactInGroupById(UserId contactId) {
        if (contactId == null || Strings.isNullOrEmpty(contactId.getIdentifier())) {
            return null;
        }
        for (UserContact contact : contacts) {
            if (contactId.getIdentifier().equals(contact.getContactId()))
                return contact;
        }
        return null;
    }

    /**
     * With a null or empty exception id, the first user is returned, which throws
     * IndexOutOfBoundsException on an empty list. Otherwise returns the first user whose id
     * differs: [A, B] excepting A gives B, and [A] excepting A gives null.
     */
    public User firstUserInGroupExceptId(UserId exceptedUserId) {
        if (exceptedUserId == null || Strings.isNullOrEmpty(exceptedUserId.getIdentifier())) {
            return users.get(0);
        }
        for (User user : users) {
            if (exceptedUserId.equals(user.getUserId()))
                continue;

            return user;
        }
        return null;
    }

    /**
     * Same rule over contacts, matching the exception against each contact id string. An empty
     * exception id returns the first contact, which requires at least one.
     */
    public UserContact firstContactInGroupExceptId(String exceptedContactId) {
        if (Strings.isNullOrEmpty(exceptedContactId)) {
            return contacts.get(0);
        }
        for (UserContact contact : contacts) {
            if (exceptedContactId.equals(contact.getContactId()))
                continue;

            return contact;
        }
        return null;
    }

    /**
     * Groups of any type other than ONE_ON_ONE always qualify. A one-on-one group qualifies only
     * once it has an online or a message timestamp.
     */
    public boolean canPresentContentHistory() {
        return type != GroupType.ONE_ON_ONE || lastOnlineAt != null || lastMessageAt != null;
    }

    /**
     * Returns the inverse of the group-wide 'only_owner_can_invite' value, which may be a Boolean
     * or a String. true or "true" gives false; false or "false" gives true, and parseBoolean
     * ignores case. With no settings, no group-wide map, an empty map or no such key, the answer
     * is false. Other value types must not be stored under this key.
     */
    public boolean getAllowMembersToInviteNewUsers() {
        if (this.settings != null && this.settings.containsKey(GROUP_WIDE_SETTINGS)) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_WIDE_SETTINGS);
            if (groupSettings.size() > 0) {
                Object res = groupSettings.get("only_owner_can_invite");
                if (res != null) {
                    if (res instanceof Boolean) {
                        return !(Boolean) res;
                    } else {
                        return !Boolean.parseBoolean((String) res);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Stores the inverse as a Boolean, and only into an existing group-wide map. When the group
     * has no group-wide settings map, the call changes nothing.
     */
    public void setAllowMembersToInviteNewUsers(boolean allow) {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_WIDE_SETTINGS);
            if (groupSettings != null) {
                groupSettings.put("only_owner_can_invite", !allow);
            }
        }
    }

    /**
     * Applies the same inverse reading to 'only_owner_can_plus_bud', with the same false default
     * when anything is missing.
     */
    public boolean getAllowMembersToPlusBudUsers() {
        if (this.settings != null && this.settings.containsKey(GROUP_WIDE_SETTINGS)) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_WIDE_SETTINGS);
            if (groupSettings.size() > 0) {
                Object res = groupSettings.get("only_owner_can_plus_bud");
                if (res != null) {
                    if (res instanceof Boolean) {
                        return !(Boolean) res;
                    } else {
                        return !Boolean.parseBoolean((String) res);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Maps the group-wide 'users_join_as' text to a state. toString gives back that server text.
     */
    public enum UserJoinsInMuteState {
        UNMUTED_STATE("unmuted"),
        MUTED_STATE("muted"),
        MUTED_AND_CANT_UNMUTE_STATE("muted_and_cant_unmute");

        private final String text;

        UserJoinsInMuteState(String text) {
            this.text = text;
        }

        /**
         * Reverse lookup from text to constant. It is filled once during enum class
         * initialization, after all constants exist.
         */
        private static final Map<String, UserJoinsInMuteState> USER_JOINS_IN_MUTED_STATES
                = new HashMap<String, UserJoinsInMuteState>() {{
            for (UserJoinsInMuteState s : UserJoinsInMuteState.values()) put(s.text, s);
        }};

        @Override
        public String toString() {
            return this.text;
        }

        /**
         * A null or empty text means UNMUTED_STATE. Any unknown non-empty text yields null.
         */
        public static UserJoinsInMuteState getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return UNMUTED_STATE;
            }
            return USER_JOINS_IN_MUTED_STATES.get(text);
        }
    }

    /**
     * The stored value must be a String when present. Missing settings pass null to getEnum and so
     * give UNMUTED_STATE.
     */
    public UserJoinsInMuteState getUserJoinsAsMutedState() {
        Map<String, Object> groupSettings = getSettings() != null ? getSettings().get(GROUP_WIDE_SETTINGS) : null;
        return UserJoinsInMuteState.getEnum(groupSettings != null ? (String) groupSettings.get("users_join_as") : null);
    }

    /**
     * Its texts are the values stored under 'notifications_when_group_goes_live' in both settings
     * maps.
     */
    public enum NotifyUserOnGroupLiveType {
        RING("ring"),
        NOTIFY("notify"),
        DONT_NOTIFY("dont_notify");

        private final String text;

        NotifyUserOnGroupLiveType(String text) {
            this.text = text;
        }

        private static final Map<String, NotifyUserOnGroupLiveType> NOTIFY_USER_ON_GROUP_LIVE_TYPES
                = new HashMap<String, NotifyUserOnGroupLiveType>() {{
            for (NotifyUserOnGroupLiveType s : NotifyUserOnGroupLiveType.values()) put(s.text, s);
        }};

        @Override
        public String toString() {
            return this.text;
        }

        /**
         * Unlike the other lookups in this class, unknown text also falls back to RING, so this
         * method never returns null.
         */
        public static NotifyUserOnGroupLiveType getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return RING;
            }

            NotifyUserOnGroupLiveType state = NOTIFY_USER_ON_GROUP_LIVE_TYPES.get(text);
            return state != null ? state : RING;
        }
    }

    /**
     * Group-wide variant, named with "Users": reads the GROUP_WIDE_SETTINGS map. The stored value
     * must be a String.
     */
    public NotifyUserOnGroupLiveType getNotifyUsersOnGroupLiveType() {
        Map<String, Object> groupSettings = getSettings() != null ? getSettings().get(GROUP_WIDE_SETTINGS) : null;
        return NotifyUserOnGroupLiveType.getEnum(groupSettings != null ? (String) groupSettings.get("notifications_when_group_goes_live") : null);
    }

    /**
     * Writes the enum's server text. It does nothing unless the group-wide map exists.
     */
    public void setNotifyUsersOnGroupLiveType(NotifyUserOnGroupLiveType notifyUserOnGroupLiveType) {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_WIDE_SETTINGS);
            if (groupSettings != null) {
                groupSettings.put("notifications_when_group_goes_live", notifyUserOnGroupLiveType.toString());
            }
        }
    }

    /**
     * Per-user variant, named with "User": reads the same key from GROUP_USER_SETTINGS and falls
     * back to RING in the same way.
     */
    public NotifyUserOnGroupLiveType getNotifyUserOnGroupLiveType() {
        Map<String, Object> groupSettings = getSettings() != null ? getSettings().get(GROUP_USER_SETTINGS) : null;
        return NotifyUserOnGroupLiveType.getEnum(groupSettings != null ? (String) groupSettings.get("notifications_when_group_goes_live") : null);
    }

    /**
     * Per-user counterpart of the group-wide setter. It does nothing unless the per-user map
     * exists.
     */
    public void setNotifyUserOnGroupLiveType(NotifyUserOnGroupLiveType notifyUserOnGroupLiveType) {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_USER_SETTINGS);
            if (groupSettings != null) {
                groupSettings.put("notifications_when_group_goes_live", notifyUserOnGroupLiveType.toString());
            }
        }
    }

    /**
     * Reads the group-wide 'message_notifications' value as a Boolean, or as a String parsed with
     * parseBoolean. Missing settings, an empty map or a missing key give false.
     */
    public boolean getNotifyUsersOnNewMessages() {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_WIDE_SETTINGS);
            if (groupSettings != null && groupSettings.size() > 0) {
                Object res = groupSettings.get("message_notifications");
                if (res != null) {
                    if (res instanceof Boolean) {
                        return (Boolean) res;
                    } else {
                        return Boolean.parseBoolean((String) res);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Stores a Boolean, and only into an existing group-wide map.
     */
    public void setNotifyUsersOnNewMessages(boolean seetup) {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_WIDE_SETTINGS);
            if (groupSettings != null) {
                groupSettings.put("message_notifications", seetup);
            }
        }
    }

    /**
     * Same reading as the group-wide version, but from the per-user map.
     */
    public boolean getNotifyUserOnNewMessages() {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_USER_SETTINGS);
            if (groupSettings != null && groupSettings.size() > 0) {
                Object res = groupSettings.get("message_notifications");
                if (res != null) {
                    if (res instanceof Boolean) {
                        return (Boolean) res;
                    } else {
                        return Boolean.parseBoolean((String) res);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Stores a Boolean, and only into an existing per-user map.
     */
    public void setNotifyUserOnNewMessages(boolean setup) {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_USER_SETTINGS);
            if (groupSettings != null) {
                groupSettings.put("message_notifications", setup);
            }
        }
    }

    /**
     * Reads the group-wide 'call_interstitial_enabled' value as a Boolean or a parsed String,
     * defaulting to false.
     */
    public boolean isCallInterstitialEnabled() {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_WIDE_SETTINGS);
            if (groupSettings != null && groupSettings.size() > 0) {
                Object res = groupSettings.get("call_interstitial_enabled");
                if (res != null) {
                    if (res instanceof Boolean) {
                        return (Boolean) res;
                    } else {
                        return Boolean.parseBoolean((String) res);
                    }
                }
            }
        }

        return false;
    }

    public void setCallInterstitialEnabled(boolean setup) {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_WIDE_SETTINGS);
            if (groupSettings != null) {
                groupSettings.put("call_interstitial_enabled", setup);
            }
        }
    }

    /**
     * Reads the per-user 'mute_until_dt' string and parses it with the server date format. Missing
     * settings or a missing key give null. The value must be a String.
     */
    public DateTime getMutedUntilDate() {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_USER_SETTINGS);
            if (groupSettings != null && groupSettings.size() > 0) {
                Object res = groupSettings.get("mute_until_dt");
                if (res != null) {
                    return ApiConfiguration.parseServerSpecifiedDateTimeIso((String) res);
                }
            }
        }

        return null;
    }

    /**
     * A null date is stored as an empty string rather than removing the key. Only an existing
     * per-user map is changed.
     */
    public void setMutedUntilDate(DateTime date) {
        if (this.settings != null) {
            Map<String, Object> groupSettings = this.settings.get(GROUP_USER_SETTINGS);
            if (groupSettings != null) {
                if (date == null) {
                    groupSettings.put("mute_until_dt", "");
                } else {
                    groupSettings.put("mute_until_dt", ApiConfiguration.stringFromServerSpecifiedDateTime(date));
                }
            }
        }
    }

    /**
     * Server texts are "default" and "1on1". The same text is written to Realm and to parcels.
     */
    public enum GroupType {
        DEFAULT("default"),
        ONE_ON_ONE("1on1");

        private final String text;

        GroupType(String text) {
            this.text = text;
        }

        private static final Map<String, GroupType> GROUP_TYPES = new HashMap<String, GroupType>() {{
            for (GroupType s : GroupType.values()) put(s.text, s);
        }};

        @Override
        public String toString() {
            return this.text;
        }

        /**
         * Null or empty text gives DEFAULT. Unknown text yields null.
         */
        public static GroupType getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return DEFAULT;
            }
            return GROUP_TYPES.get(text);
        }
    }

    public enum GroupPublicType {
        DEFAULT("default"),
        ASK_TO_JOIN("ask_to_join");

        private final String text;

        GroupPublicType(String text) {
            this.text = text;
        }

        private static final Map<String, GroupPublicType> GROUP_PUBLIC_TYPES
                = new HashMap<String, GroupPublicType>() {{
            for (GroupPublicType s : GroupPublicType.values()) put(s.text, s);
        }};

        @Override
        public String toString() {
            return this.text;
        }

        /**
         * Null or empty text gives DEFAULT. Unknown text yields null.
         */
        public static GroupPublicType getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return DEFAULT;
            }
            return GROUP_PUBLIC_TYPES.get(text);
        }
    }

    public enum ConnectionState {
        DISCONNECTED,
        DELAYED_CONNECTION,
        SERVER_CONNECTING,
        SERVER_CONNECTED,
        MEDIA_CONNECTING,
        CONNECTED,
        DISCONNECTING,
        TEMPORARY_DISCONNECTED,
        TEMPORARY_RECONNECTING,
    }

    public enum ConnectionStateTransitionReason {
        UNKNOWN,
        PHONE_CALL_INTERRUPTION,
    }

    /**
     * toString yields the text form. There is no reverse lookup from text.
     */
    public enum ReportAction {
        NOT_DEFINED("not_defined"),
        CONTACT_DETAILS_SHARED("contact_details_shared"),
        CONTACT_INTRODUCED("contact_introduced");

        private final String text;

        ReportAction(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * Like ReportAction, this enum offers text through toString only, with no lookup from text.
     */
    public enum Filter {
        NOT_DEFINED("not_defined"),
        SALES("sales"),
        ORDERS("orders");

        private final String text;

        Filter(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * Its texts are the top-level keys that from reads from the server map and that the stored raw
     * settings string uses.
     */
    public enum SettingsType {
        GROUP_SETTINGS_NOT_DEFINED("not_defined"),
        GROUP_WIDE_SETTINGS("group_settings"),
        GROUP_USER_SETTINGS("group_user_settings");

        private final String text;

        SettingsType(String text) {
            this.text = text;
        }

        private static final Map<String, SettingsType> GROUP_SETTINGS_TYPES
                = new HashMap<String, SettingsType>() {{
            for (SettingsType s : SettingsType.values()) put(s.text, s);
        }};

        @Override
        public String toString() {
            return this.text;
        }

        /**
         * Null or empty text gives GROUP_SETTINGS_NOT_DEFINED. Unknown text yields null, which the
         * Realm constructor then stores as a map key.
         */
        public static SettingsType getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return GROUP_SETTINGS_NOT_DEFINED;
            }
            return GROUP_SETTINGS_TYPES.get(text);
        }
    }

    /**
     * Orders users by last connection time with null times first. A user never connected sorts
     * before one connected at 09:00, and two null times compare equal. Non-null times are compared
     * with Joda's DateTimeComparator. As an inner class, it needs a Group instance to be created.
     */
    private class UserConnectedDateTimeComparator implements Comparator<User> {

        public int compare(User left, User right) {
            DateTime leftAt = left.getLastConnectedAt();
            DateTime rightAt = right.getLastConnectedAt();
            if (leftAt == null) {
                if (rightAt == null) {
                    return 0;
                } else {
                    return -1;
                }
            } else if (rightAt == null) {
                return 1;
            } else {
                return DateTimeComparator.getInstance().compare(leftAt, rightAt);
            }
        }
    }

    /**
     * Rebuilds a group by filling a fresh instance through fillFieldsFromParcel, which must read
     * in writeToParcel's order.
     */
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        public Group createFromParcel(Parcel in) {
            Group group = new Group();

            fillFieldsFromParcel(group, in);

            return group;
        }

        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    /**
     * Writes the fields in a fixed order that fillFieldsFromParcel reads back one for one. Adding,
     * removing or reordering a write without the matching read shifts every later value.
     * lastInitiatorDetails and currentUserMissedCall are not written, so they come back at their
     * defaults. type and publicType must be non-null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(groupId, flags);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(groupDescription);
        dest.writeParcelable(picture, flags);
        dest.writeString(type.toString());
        dest.writeParcelable(creatorId, flags);
        // Booleans go through writeValue, so they are boxed with a type tag and read back with
        // readValue.
        dest.writeValue(isCreatorDeleted);
        dest.writeString(organizationId);
        dest.writeString(jabberRoom);
        dest.writeString(relatedObjectId);
        dest.writeString(relatedObjectType);
        dest.writeString(relatedObjectLink);
        dest.writeString(relatedObjectAccountName);
        dest.writeString(relatedObjectAccountLink);
        // Joda DateTime is Serializable. A null value is allowed and reads back as null.
        dest.writeSerializable(createdAt);
        dest.writeSerializable(lastOnlineAt);
        dest.writeSerializable(lastMessageAt);
        dest.writeLong(sortOrder);
        dest.writeValue(isPublic);
        dest.writeString(publicType.toString());
        dest.writeValue(isAnnouncementsOnly);
        dest.writeValue(maxUsers);
        dest.writeValue(spotsLeft);
        dest.writeValue(isPublicMember);
        dest.writeValue(isPending);
        dest.writeValue(isRejected);
        dest.writeValue(isBanned);
        dest.writeTypedList(users);
        dest.writeTypedList(pendingUsers);
        dest.writeTypedList(contacts);
        dest.writeTypedList(chatBots);
        // Nullable maps are written as a count followed by their entries, with -1 marking null so
        // the reader can restore null rather than an empty map. Two questions, for example, write
        // 2, then key1, question1, key2, question2.
        if (this.chatMessageQuestions == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.chatMessageQuestions.size());
            for (Map.Entry<String, GroupQuestion> entry : this.chatMessageQuestions.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeStringList(userIdsToCall);
        // The job entity kind is written before the entity so the reader can choose the class
        // loader. A null entity writes NOT_DEFINED followed by writeParcelable(null).
        dest.writeString(getJobEntityType().toString());
        dest.writeParcelable(jobEntity, flags);
        if (this.settings == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.settings.size());
            for (Map.Entry<SettingsType, Map<String, Object>> entry : this.settings.entrySet()) {
                // A null settings key, which the Realm constructor produces for an unknown name,
                // is written as an empty string and reads back as GROUP_SETTINGS_NOT_DEFINED.
                dest.writeString(entry.getKey() == null ? "" : entry.getKey().toString());
                Map<String, Object> settingValue = entry.getValue();
                dest.writeInt(settingValue.size());
                for (Map.Entry<String, Object> iValue : settingValue.entrySet()) {
                    dest.writeString(iValue.getKey());
                    // Setting values go through writeValue, so they must be types that Parcel can
                    // tag, such as Boolean, String or numbers.
                    dest.writeValue(iValue.getValue());
                }
            }
        }
        dest.writeValue(isReferenceOneOnOne);
        dest.writeValue(isIntroOneOnOne);
        dest.writeValue(isTerminated);
        dest.writeValue(isInvisible);

        dest.writeString(vendorId);
        dest.writeString(vendorDisplayName);
        dest.writeValue(isPendingVendor);
        dest.writeParcelable(referensingUserId, flags);

        dest.writeSerializable(contactDetailsSharedAt);
        dest.writeSerializable(contactIntroducedAt);
    }

    /**
     * Public and static, so a caller can fill an existing Group instance. It must read exactly
     * what writeToParcel wrote, in the same order. The four member lists always come back as
     * non-null lists, while questions and settings stay null when -1 was written.
     */
    public static void fillFieldsFromParcel(final Group group, Parcel parcel) {
        group.setGroupId((GroupId) parcel.readParcelable(GroupId.class.getClassLoader()));
        group.setName(parcel.readString());
        group.setSubtitle(parcel.readString());
        group.setGroupDescription(parcel.readString());
        group.setPicture((Picture) parcel.readParcelable(Picture.class.getClassLoader()));
        group.setType(GroupType.getEnum(parcel.readString()));
        group.setCreatorId((UserId) parcel.readParcelable(UserId.class.getClassLoader()));
        // readValue returns a Boolean that is unboxed for the boolean setter.
        group.setCreatorDeleted((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setOrganizationId(parcel.readString());
        group.setJabberRoom(parcel.readString());
        group.setRelatedObjectId(parcel.readString());
        group.setRelatedObjectType(parcel.readString());
        group.setRelatedObjectLink(parcel.readString());
        group.setRelatedObjectAccountName(parcel.readString());
        group.setRelatedObjectAccountLink(parcel.readString());
        group.setCreatedAt((DateTime) parcel.readSerializable());
        group.setLastOnlineAt((DateTime) parcel.readSerializable());
        group.setLastMessageAt((DateTime) parcel.readSerializable());
        group.setSortOrder(parcel.readLong());
        group.setIsPublic((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setPublicType(GroupPublicType.getEnum(parcel.readString()));
        group.setAnnouncementsOnly((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setMaxUsers((Integer) parcel.readValue(Integer.class.getClassLoader()));
        group.setSpotsLeft((Integer) parcel.readValue(Integer.class.getClassLoader()));
        group.setPublicMember((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setPending((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setRejected((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setBanned((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        List<User> currentUsers = new ArrayList<>();
        parcel.readTypedList(currentUsers, User.CREATOR);
        group.setUsers(currentUsers);
        List<PendingUser> currentPendingUsers = new ArrayList<>();
        parcel.readTypedList(currentPendingUsers, PendingUser.CREATOR);
        group.setPendingUsers(currentPendingUsers);
        List<UserContact> currentContacts = new ArrayList<>();
        parcel.readTypedList(currentContacts, UserContact.CREATOR);
        group.setContacts(currentContacts);
        List<ChatBotUser> chatBots = new ArrayList<>();
        parcel.readTypedList(chatBots, ChatBotUser.CREATOR);
        group.setChatBots(chatBots);
        // -1 means the writer had null questions, so the field is left null here.
        int quesionsCount = parcel.readInt();
        if (quesionsCount != -1) {
            Map<String, GroupQuestion> chatMessageQuestions = new HashMap<>();
            for (int i = 0; i < quesionsCount; i++) {
                String key = parcel.readString();
                GroupQuestion item = parcel.readParcelable(GroupQuestion.class.getClassLoader());
                chatMessageQuestions.put(key, item);
            }
            group.setChatMessageQuestions(chatMessageQuestions);
        }
        List<String> currentUserIds = new ArrayList<>();
        parcel.readStringList(currentUserIds);
        group.setUserIdsToCall(currentUserIds);
        // The tag selects the class loader. For any other kind, the parcelable slot is still read
        // and discarded so that the following reads stay aligned.
        JobEntity.Type jobEntityType = JobEntity.Type.getEnum(parcel.readString());
        switch (jobEntityType) {
            case JOB:
                group.setJobEntity((JobEntity) parcel.readParcelable(Job.class.getClassLoader()));
                break;
            case OFFER_NEGOTIATION:
                group.setJobEntity((JobEntity) parcel.readParcelable(JobOfferNegotiation.class.getClassLoader()));
                break;
            default:
                parcel.readParcelable(JobEntity.class.getClassLoader());
                break;
        }


        int settingsSize = parcel.readInt();
        if (settingsSize != -1) {
            Map<SettingsType, Map<String, Object>> settings = new HashMap<>();

            for (int i = 0; i < settingsSize; i++) {
                SettingsType key = SettingsType.getEnum(parcel.readString());
                Map<String, Object> keyConfig = new HashMap<>();

                int sSize = parcel.readInt();
                // A zero count leaves an empty inner map stored under that key.
                if (sSize > 0) {
                    for (int j = 0; j < sSize; j++) {
                        String sKey = parcel.readString();
                        // readValue(null) uses the default class loader, which is enough for the
                        // simple tagged values written above.
                        Object sVal = parcel.readValue(null);
                        keyConfig.put(sKey, sVal);
                    }
                }
                settings.put(key, keyConfig);
            }

            group.setSettings(settings);
        }

        group.setReferenceOneOnOne((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setIntroOneOnOne((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setTerminated((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setInvisible((Boolean) parcel.readValue(Boolean.class.getClassLoader()));

        group.setVendorId(parcel.readString());
        group.setVendorDisplayName(parcel.readString());
        group.setPendingVendor((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        group.setReferensingUserId((UserId) parcel.readParcelable(UserId.class.getClassLoader()));

        group.setContactDetailsSharedAt((DateTime) parcel.readSerializable());
        group.setContactIntroducedAt((DateTime) parcel.readSerializable());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equality rests on groupId alone, matching hashCode, so two groups that both lack an id are
     * equal. Because getClass is compared, a subclass instance never equals a plain Group.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Group group = (Group) o;

        return groupId != null ? groupId.equals(group.groupId) : group.groupId == null;

    }

    @Override
    public int hashCode() {
        return groupId != null ? groupId.hashCode() : 0;
    }
}
