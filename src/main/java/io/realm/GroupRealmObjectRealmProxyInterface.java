/*
 * Declares a get/set pair for each persisted field of a group: strings, a long, ints and booleans,
 * single links to other model objects, and lists of linked objects. Pairing every getter with a
 * setter lets code read and write a group field by field without depending on how the group is
 * stored.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;

public interface GroupRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$groupDescription();
    public void realmSet$groupDescription(String value);
    public String realmGet$pictureUrlString();
    public void realmSet$pictureUrlString(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    /**
     * sortOrder is a primitive long, so unlike the String fields it can't be null.
     */
    public long realmGet$sortOrder();
    public void realmSet$sortOrder(long value);
    public String realmGet$lastMessageAt();
    public void realmSet$lastMessageAt(String value);
    public String realmGet$lastOnlineAt();
    public void realmSet$lastOnlineAt(String value);
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$userIdsToCall();
    public void realmSet$userIdsToCall(String value);
    /**
     * users is a RealmList of linked UserRealmObject entries; the setter takes a whole list rather
     * than single entries.
     */
    public RealmList<UserRealmObject> realmGet$users();
    public void realmSet$users(RealmList<UserRealmObject> value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
    public String realmGet$publicTypeRaw();
    public void realmSet$publicTypeRaw(String value);
    public String realmGet$jabberRoom();
    public void realmSet$jabberRoom(String value);
    /**
     * chatBots is kept apart from users, as its own list of ChatBotUserRealmObject.
     */
    public RealmList<ChatBotUserRealmObject> realmGet$chatBots();
    public void realmSet$chatBots(RealmList<ChatBotUserRealmObject> value);
    /**
     * From here the int and boolean fields are primitives and can't hold null, unlike the String
     * fields around them.
     */
    public boolean realmGet$isIntroOneOnOne();
    public void realmSet$isIntroOneOnOne(boolean value);
    public boolean realmGet$isReferenceOneOnOne();
    public void realmSet$isReferenceOneOnOne(boolean value);
    public int realmGet$maxUsers();
    public void realmSet$maxUsers(int value);
    public int realmGet$spotsLeft();
    public void realmSet$spotsLeft(int value);
    public boolean realmGet$isPublic();
    public void realmSet$isPublic(boolean value);
    public boolean realmGet$isAnnouncementsOnly();
    public void realmSet$isAnnouncementsOnly(boolean value);
    /**
     * job is a single linked JobRealmObject, not a list.
     */
    public JobRealmObject realmGet$job();
    public void realmSet$job(JobRealmObject value);
    public String realmGet$settingsRaw();
    public void realmSet$settingsRaw(String value);
    public boolean realmGet$isTerminated();
    public void realmSet$isTerminated(boolean value);
    public boolean realmGet$isCreatorDeleted();
    public void realmSet$isCreatorDeleted(boolean value);
    /**
     * Five string fields about a related object: its type, id, link, account name and account
     * link.
     */
    public String realmGet$relatedObjectType();
    public void realmSet$relatedObjectType(String value);
    public String realmGet$relatedObjectId();
    public void realmSet$relatedObjectId(String value);
    public String realmGet$relatedObjectLink();
    public void realmSet$relatedObjectLink(String value);
    public String realmGet$relatedObjectAccountName();
    public void realmSet$relatedObjectAccountName(String value);
    public String realmGet$relatedObjectAccountLink();
    public void realmSet$relatedObjectAccountLink(String value);
    public String realmGet$organizationId();
    public void realmSet$organizationId(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    /**
     * Per-user entries for the group, kept as their own list of UserPerGroupInfoRealmObject rather
     * than inside users.
     */
    public RealmList<UserPerGroupInfoRealmObject> realmGet$usersSpecialInfos();
    public void realmSet$usersSpecialInfos(RealmList<UserPerGroupInfoRealmObject> value);
    /**
     * A single linked JobOfferNegotiationRealmObject, alongside the single job link above.
     */
    public JobOfferNegotiationRealmObject realmGet$jobOfferNegotiation();
    public void realmSet$jobOfferNegotiation(JobOfferNegotiationRealmObject value);
    /**
     * contacts is a list of UserContactRealmObject, set and read as a whole list like users and
     * chatBots.
     */
    public RealmList<UserContactRealmObject> realmGet$contacts();
    public void realmSet$contacts(RealmList<UserContactRealmObject> value);
}
