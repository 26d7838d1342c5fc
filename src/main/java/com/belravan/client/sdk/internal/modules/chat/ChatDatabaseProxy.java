/*
 * Stores and reads group chat data in an encrypted Realm database: rooms, messages with their
 * extras, questions, mentions and shared contacts, and per-user read and received receipts for
 * each room. Every public operation goes through runExecutor, which passes a Realm from
 * getRealmInstance to a small executor. Reads return ChatMessage, GroupChatRoom or
 * ChatUserReceiptInfo objects built from the Realm rows, while most writes are queued with
 * executeTransactionAsync and return before they are committed. The history loader
 * getMessagesFromRoom combines the receipt table with message read and delivery statuses to choose
 * a page of messages around the first unread one. It writes back the statuses it changes and
 * reports the page, plus the unread index, to a listener. The constructor also holds the schema
 * migration that upgrades older chat databases step by step.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.realm.IRealmDatabaseProxy;
import com.belravan.client.sdk.internal.realm.RealmUtils;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;
import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.puremvc.java.multicore.interfaces.IFacade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * PureMVC proxy that owns one Realm configuration for chat data and exposes query and write
 * helpers to the chat module. Many methods are package-private, so they are called from within
 * this package, for example with the XMPPChatProxy listener type used by the history loader.
 */
public class ChatDatabaseProxy extends Proxy implements IRealmDatabaseProxy {

    /**
     * Name handed to the PureMVC Proxy constructor, so the proxy is registered and looked up under
     * this string.
     */
    public static final String NAME = "ChatDatabaseProxy";

    /**
     * Built once in the constructor and reused by every getRealmInstance call, so all instances
     * open the same file with the same key, schema version and migration.
     */
    private final RealmConfiguration realmConfiguration;

    /**
     * Logger tied to this proxy, used for clear failures, receipt save errors and the
     * unread-position debug trace.
     */
    private Logger logger = new Logger(this);
    /**
     * Handler bound to the main looper, used by updateReceiptInfos to move its async transaction
     * onto a looper thread when the calling thread has none.
     */
    protected final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());


    /**
     * Configures the chat database file from a caller-supplied prefix and encryption key. No Realm
     * is opened here; the first getRealmInstance call opens the file and runs the migration if
     * needed.
     */
    public ChatDatabaseProxy(Context context, IFacade facade, String databasePrefix,
                             String encryptionKey) {
        super(NAME);
        // The file name is the prefix plus "_chat.realm", so each prefix, for example one per
        // account, gets a separate database. The key string's bytes are the Realm encryption key.
        // Only the classes listed in ChatModule belong to this schema.
        realmConfiguration = new RealmConfiguration.Builder(context)
                .name(databasePrefix + "_chat.realm")
                .encryptionKey(encryptionKey.getBytes())
                .setModules(new ChatModule())
                .schemaVersion(16)
                .migration(new RealmMigration() {
                    @Override
                    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                        RealmSchema schema = realm.getSchema();
                        // The checks are a chain of independent ifs, not else-ifs, so an old file
                        // passes through every later step in order. A file at version 3 runs the
                        // steps for 3 through 9, and one at version 0 runs all of them.
                        if (oldVersion <= 1) {
                            schema.get("GroupChatMessageRealmObject")
                                    .addField("isChatBotMessage", boolean.class);
                        }
                        if (oldVersion <= 2) {
                            schema.get("GroupChatMessageRealmObject")
                                    .addField("messageTypeRaw", String.class);
                        }
                        if (oldVersion <= 3) {
                            // Receipt rows use a string primary key, so copyToRealmOrUpdate on a
                            // receipt object replaces the existing row with the same key instead
                            // of adding a duplicate.
                            schema.create("GroupChatRoomUserReceiptInfoRealmObject")
                                    .addField("userRoomIdentifier", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("userIdentifier", String.class)
                                    .addField("roomJid", String.class)
                                    .addField("read", String.class)
                                    .addField("readTimestamp", Long.class)
                                    .addField("recv", String.class)
                                    .addField("recvTimestamp", Long.class);
                        }
                        if (oldVersion <= 4) {
                            // The answer class is created first because the question class added
                            // next needs it as the element type of its possibleAnswers list.
                            schema.create("GroupChatMessageAnswerRealmObject")
                                    .addField("position", int.class)
                                    .addField("label", String.class)
                                    .addField("value", String.class);
                            schema.create("GroupChatMessageQuestionRealmObject")
                                    .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("actionText", String.class)
                                    .addField("answerTypeRaw", String.class)
                                    .addRealmListField("possibleAnswers", schema.get("GroupChatMessageAnswerRealmObject"));
                            // The question table must already exist here, since the message gets a
                            // link field pointing to it.
                            schema.get("GroupChatMessageRealmObject")
                                    .addRealmObjectField("question", schema.get("GroupChatMessageQuestionRealmObject"));
                        }
                        if (oldVersion <= 5) {
                            // Each extra has a string primary key. Messages link to extras through
                            // a list, and updateFileMessage later writes localPath into the first
                            // extra of that list.
                            schema.create("GroupChatMessageExtraRealmObject")
                                    .addField("identifier", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("itemTitle", String.class)
                                    .addField("itemDescription", String.class)
                                    .addField("url", String.class)
                                    .addField("localPath", String.class)
                                    .addField("localThumbnailPath", String.class)
                                    .addField("providerName", String.class)
                                    .addField("providerUrl", String.class)
                                    .addField("mimeType", String.class)
                                    .addField("size", int.class)
                                    .addField("thumbnailUrl", String.class)
                                    .addField("thumbnailWidth", float.class)
                                    .addField("thumbnailHeight", float.class)
                                    .addField("typeRaw", String.class)
                                    .addField("linkTypeRaw", String.class)
                                    .addField("mediaTypeRaw", String.class);
                            // Adds the list after the extra class is created, for the same
                            // dependency reason as the question link.
                            schema.get("GroupChatMessageRealmObject")
                                    .addRealmListField("extras", schema.get("GroupChatMessageExtraRealmObject"));
                        }
                        if (oldVersion <= 6) {
                            schema.get("GroupChatMessageRealmObject")
                                    .addField("localPathVersion", int.class);
                        }
                        if (oldVersion <= 7) {
                            schema.get("GroupChatMessageQuestionRealmObject")
                                    .addField("questionType", String.class);
                        }
                        if (oldVersion <= 8) {
                            // Mention objects have no primary key, so they are stored as plain
                            // list elements owned by the message that holds them.
                            schema.create("GroupChatMessageTextMentionRealmObject")
                                    .addField("objectId", String.class)
                                    .addField("objectTypeRaw", String.class)
                                    .addField("textRangeStart", int.class)
                                    .addField("textRangeLength", int.class)
                                    .addField("text", String.class)
                                    .addField("elementTypeRaw", String.class);
                            schema.get("GroupChatMessageRealmObject")
                                    .addRealmListField("mentions", schema.get("GroupChatMessageTextMentionRealmObject"));
                        }
                        if (oldVersion <= 9) {
                            // Shared contact rows also have no primary key. The same step adds the
                            // sharing user id on the message next to the new list.
                            schema.create("GroupChatMessageSharedContactRealmObject")
                                    .addField("objectId", String.class)
                                    .addField("objectTypeRaw", String.class)
                                    .addField("displayName", String.class)
                                    .addField("email", String.class)
                                    .addField("phone", String.class)
                                    .addField("pictureUrlString", String.class)
                                    .addField("vendorBusinessName", String.class)
                                    .addField("vendorCoverPictureUrlString", String.class)
                                    .addField("vendorCategories", String.class)
                                    .addField("isPendingVendor", boolean.class);

                            schema.get("GroupChatMessageRealmObject")
                                    .addField("sharingUserID", String.class)
                                    .addRealmListField("sharedContacts", schema.get("GroupChatMessageSharedContactRealmObject"));
                        }
                    }
                }).build();
    }

    /**
     * Each call opens a Realm reference from the shared configuration. Callers that use it
     * directly, as updateReceiptInfos does, must close it when they are done so the reference
     * count drops.
     */
    @Override
    public Realm getRealmInstance() {
        return Realm.getInstance(realmConfiguration);
    }

    @Override
    public <T> T runExecutor(RealmUtils.RealmExecutor<T> executor) {
        return RealmUtils.runExecutor(this, executor);
    }

    @Override
    public void clear() {
        clear(false);
    }


    /**
     * Wipes every table in the chat schema inside one transaction that runs on the executor's
     * Realm.
     */
    public void clear(boolean sync) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                // Get all RealmObjects defined in the Realm configuration
                RealmConfiguration configuration = realm.getConfiguration();
                // The configured classes are copied into a new set before the transaction, so the
                // loop goes over a stable collection of the eight module classes.
                Set<Class> classes = new HashSet<>(configuration.getRealmObjectClasses());
                // Run the transaction synchronously
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A failure while deleting one class is logged and swallowed. Because
                        // execute then returns normally, the transaction still commits the
                        // deletions made before the exception.
                        try {
                            for (Class rclass : classes) {
                                // Delete all data for this type
                                realm.clear(rclass);
                            }
                        } catch (Exception e) {
                            logger.e("Exception on clear chat db: " + e);
                        }
                    }
                });
                return null;
            }
        });
    }


    /**
     * Picks blocking or background execution for a write. With sync true the change is committed
     * before this returns. Otherwise it is only queued, and reads right after the call may not see
     * it yet.
     */
    private void executeTransaction(Realm realm, boolean sync, Realm.Transaction transaction) {
        if (sync) {
            realm.executeTransaction(transaction);
        } else {
            realm.executeTransactionAsync(transaction);
        }
    }

    /**
     * Returns the room for a group, creating its row if none has this group identifier. Repeated
     * calls for a known group return the stored row, so the passed jabberRoom is used only when
     * the row is first created.
     */
    public GroupChatRoom getOrCreateGroupChatRoom(final GroupId groupId, final String jabberRoom) {
        return runExecutor(new RealmUtils.RealmExecutor<GroupChatRoom>() {
            @Override
            public GroupChatRoom execute(Realm realm) {
                String groupIdString = groupId.getIdentifier();
                GroupChatRoomRealmObject groupRealmObject = realm.where(GroupChatRoomRealmObject.class)
                        .equalTo("identifier", groupIdString)
                        .findFirst();

                // For a new room the unmanaged object is saved with an async write, and the result
                // is built from that same in-memory object. Callers therefore get the room at
                // once, even though the insert may commit later.
                if (groupRealmObject == null) {
                    groupRealmObject = new GroupChatRoomRealmObject();
                    groupRealmObject.setIdentifier(groupIdString);
                    groupRealmObject.setJabberRoom(jabberRoom);
                    createGroupRoom(groupRealmObject);

                }

                return GroupChatRoom.toGroupChatRoom(groupRealmObject);
            }
        });
    }


    /**
     * Inserts or replaces the room row with an async transaction, so the method returns before the
     * row is written.
     */
    private void createGroupRoom(final GroupChatRoomRealmObject groupRealmObject) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(groupRealmObject);
                    }
                });
                return null;
            }
        });
    }


    /**
     * Finds the room's newest message marked OFFLINE_READ by sorting on sentDate descending and
     * taking the first. It returns null when the room has none.
     */
    ChatMessage getMostRecentOfflineReadMessageFromRoom(final String roomJid) {
        return runExecutor(new RealmUtils.RealmExecutor<ChatMessage>() {
            @Override
            public ChatMessage execute(Realm realm) {
                RealmResults<GroupChatMessageRealmObject> firstOfflineMessageList =
                        realm.where(GroupChatMessageRealmObject.class)
                                .equalTo("roomJid", roomJid)
                                .equalTo("readStatusRaw", ChatMessage.ReadStatus.OFFLINE_READ.name())
                                .findAllSorted("sentDate", Sort.DESCENDING);
                if (firstOfflineMessageList.isEmpty()) {
                    return null;
                } else {
                    GroupChatMessageRealmObject firstOfflineRead = firstOfflineMessageList.first();
                    return new ChatMessage(firstOfflineRead);
                }
            }
        });
    }

    /**
     * Same newest-first lookup, but on a query the caller built and on a Realm the caller already
     * holds. The query must already carry the room filter and any other conditions.
     * getMessagesFromRoom uses it inside its own transaction.
     */
    ChatMessage getMostRecentMessageForRoom(Realm realm, final String roomJid, RealmQuery<GroupChatMessageRealmObject> query) {
        RealmResults<GroupChatMessageRealmObject> firstOfflineMessageList =
                query.findAllSorted("sentDate", Sort.DESCENDING);
        if (firstOfflineMessageList.isEmpty()) {
            return null;
        } else {
            GroupChatMessageRealmObject firstOfflineRead = firstOfflineMessageList.first();
            return new ChatMessage(firstOfflineRead);
        }
    }

    /**
     * Newest message of any status in the room, or null if the room is empty.
     */
    ChatMessage getMostRecentMessageForRoom(final String roomJid) {
        return runExecutor(new RealmUtils.RealmExecutor<ChatMessage>() {
            @Override
            public ChatMessage execute(Realm realm) {
                RealmResults<GroupChatMessageRealmObject> firstOfflineMessageList =
                        realm.where(GroupChatMessageRealmObject.class)
                                .equalTo("roomJid", roomJid)
                                .findAllSorted("sentDate", Sort.DESCENDING);
                if (firstOfflineMessageList.isEmpty()) {
                    return null;
                } else {
                    GroupChatMessageRealmObject firstOfflineRead = firstOfflineMessageList.first();
                    return new ChatMessage(firstOfflineRead);
                }
            }
        });
    }


    /**
     * Passing 0 turns off the date bound, so this returns the newest SENT or DELIVERED message in
     * the whole room.
     */
    ChatMessage getMostRecentSuccessfulMessageForRoom(final String roomJid) {
        return getMostRecentSuccessfulMessageForRoom(roomJid, 0);
    }

    /**
     * Newest message in the room whose delivery status is SENT or DELIVERED. The status pair is
     * grouped so the OR does not swallow the room condition.
     */
    private ChatMessage getMostRecentSuccessfulMessageForRoom(final String roomJid, final long date) {
        return runExecutor(new RealmUtils.RealmExecutor<ChatMessage>() {
            @Override
            public ChatMessage execute(Realm realm) {
                RealmQuery<GroupChatMessageRealmObject> query = realm.where(GroupChatMessageRealmObject.class)
                        .equalTo("roomJid", roomJid)
                        .beginGroup()
                        .equalTo("deliveryStatusRaw", ChatMessage.DeliveryStatus.SENT.name())
                        .or()
                        .equalTo("deliveryStatusRaw", ChatMessage.DeliveryStatus.DELIVERED.name())
                        .endGroup();
                // A positive date adds an inclusive upper bound. For example, date 1000 keeps a
                // message sent at exactly 1000 and drops one sent at 1001. Zero or negative means
                // no bound.
                if (date > 0) {
                    query = query.lessThanOrEqualTo("sentDate", date);
                }
                RealmResults<GroupChatMessageRealmObject> firstOfflineMessageList = query.
                        findAllSorted("sentDate", Sort.DESCENDING);
                if (firstOfflineMessageList.isEmpty()) {
                    return null;
                } else {
                    GroupChatMessageRealmObject firstOfflineRead = firstOfflineMessageList.first();
                    return new ChatMessage(firstOfflineRead);
                }
            }
        });
    }

    /**
     * Mirror of the method above: the oldest SENT or DELIVERED message, sorted ascending.
     */
    private ChatMessage getOldestSuccessfulMessageForRoom(final String roomJid, final long date) {
        return runExecutor(new RealmUtils.RealmExecutor<ChatMessage>() {
            @Override
            public ChatMessage execute(Realm realm) {
                RealmQuery<GroupChatMessageRealmObject> query = realm.where(GroupChatMessageRealmObject.class)
                        .equalTo("roomJid", roomJid)
                        .beginGroup()
                        .equalTo("deliveryStatusRaw", ChatMessage.DeliveryStatus.SENT.name())
                        .or()
                        .equalTo("deliveryStatusRaw", ChatMessage.DeliveryStatus.DELIVERED.name())
                        .endGroup();
                // Here the bound is strict and a lower one. With date 1000, a message at 1000 is
                // excluded and one at 1001 can be returned, so this finds the first successful
                // message after a read timestamp.
                if (date > 0) {
                    query = query.greaterThan("sentDate", date);
                }
                RealmResults<GroupChatMessageRealmObject> firstOfflineMessageList = query.
                        findAllSorted("sentDate", Sort.ASCENDING);
                if (firstOfflineMessageList.isEmpty()) {
                    return null;
                } else {
                    GroupChatMessageRealmObject firstOfflineRead = firstOfflineMessageList.first();
                    return new ChatMessage(firstOfflineRead);
                }
            }
        });
    }

    /**
     * Oldest NOT_READ message in the room from anyone other than the current user. When date is
     * positive, only messages sent strictly after it count. It returns null when there is none.
     */
    ChatMessage getOldestUnreadMessageForRoom(final String roomJid, final String currentUserId, final long date) {
        return runExecutor(new RealmUtils.RealmExecutor<ChatMessage>() {
            @Override
            public ChatMessage execute(Realm realm) {
                RealmQuery<GroupChatMessageRealmObject> query = realm.where(GroupChatMessageRealmObject.class)
                        .equalTo("roomJid", roomJid)
                        .notEqualTo("senderId", currentUserId)
                        .equalTo("readStatusRaw", ChatMessage.ReadStatus.NOT_READ.name());

                if (date > 0) {
                    query = query.greaterThan("sentDate", date);
                }

                RealmResults<GroupChatMessageRealmObject> firstUnreadMessageList = query
                        .findAllSorted("sentDate", Sort.ASCENDING);
                if (firstUnreadMessageList.isEmpty()) {
                    return null;
                } else {
                    GroupChatMessageRealmObject firstUnread = firstUnreadMessageList.first();
                    return new ChatMessage(firstUnread);
                }
            }
        });
    }

    /**
     * Loads a page of cached history for a room and passes it to the listener from inside a
     * background transaction, so the listener runs on Realm's async thread, not the caller's. With
     * no date range the page is placed around the first unread message using the stored receipt.
     * With a date range it is filtered by that range. Messages from others that are still NOT_READ
     * become READ or OFFLINE_READ, and own READY messages become SENDING. Those changes are saved
     * through updateMessages.
     */
    void getMessagesFromRoom(final String roomJid,
                             final String currentUserId,
                             final Date startDate,
                             final Date endDate,
                             final int limit,
                             final XMPPChatProxy.CachedHistoryLoadingListener listener) {
        // Holds at most the unread anchor message; a final list lets the transaction's inner class
        // add to it.
        final List<ChatMessage> rMessages = new ArrayList<>();
        // One-slot array so the anonymous transaction can set the first unread index. It stays -1
        // when every message in the page is read or sent by the current user.
        final int[] firstUnreadMessageIndex = new int[]{-1};
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(final Realm realm) {
                // All of the paging work happens inside this async transaction, so the method
                // returns at once. The helper lookups called inside it run through their own
                // executors, not through this transaction's Realm.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmQuery<GroupChatMessageRealmObject> query = realm
                                .where(GroupChatMessageRealmObject.class)
                                .equalTo("roomJid", roomJid);
                        // querySecond and limit2 are set only when the page is split around an
                        // unread message. limit1 starts as the full limit and is halved on a
                        // split.
                        RealmQuery<GroupChatMessageRealmObject> querySecond = null;
                        ChatMessage unreadMessage = null;
                        int limit1 = limit;
                        int limit2 = 0;
                        ChatUserReceiptInfo currentUserInfo = null;
                        ChatMessage startReadMessage2 = null;

                        // With no date bounds the page is placed around the unread position. If
                        // either date is given, the else branch simply filters by time and uses no
                        // receipt state.
                        if (startDate == null && endDate == null) {
                            unreadMessage = getOldestUnreadMessageForRoom(roomJid, currentUserId, 0);
                            logger.d("--unread-- first oldest unreadMessage: " + unreadMessage);
                            // Without a stored receipt for this user, a blank info carrying only
                            // the user id is used. Its read counter and timestamp are then absent,
                            // so later checks treat the position as unknown.
                            currentUserInfo = getCurrentUserReceiptInfo(roomJid, currentUserId);
                            if (currentUserInfo == null) {
                                currentUserInfo = new ChatUserReceiptInfo();
                                currentUserInfo.setUserId(new UserId(currentUserId));
                            }

                            // A positive stored read timestamp counts as a known read position.
                            // The null check on currentUserInfo cannot fail here, since it was
                            // filled in just above.
                            boolean hasLastRead = currentUserInfo != null && currentUserInfo.getReadTimestamp() != null && currentUserInfo.getReadTimestamp() > 0;
                            if (hasLastRead || unreadMessage != null) {
                                // Looks for messages the current user sent successfully after both
                                // the stored read time and the first unread message. When one
                                // exists, it is taken as a newer read position than the receipt.
                                RealmQuery<GroupChatMessageRealmObject> queryForRead = realm
                                        .where(GroupChatMessageRealmObject.class)
                                        .equalTo("roomJid", roomJid)
                                        .equalTo("senderId", currentUserId);
                                if (hasLastRead) {
                                    queryForRead = queryForRead.greaterThan("sentDate", currentUserInfo.getReadTimestamp());
                                }
                                // Both date conditions are ANDed, so the later of the two bounds
                                // is the one that takes effect.
                                if (unreadMessage != null && unreadMessage.getDate() != null) {
                                    queryForRead = queryForRead.greaterThan("sentDate", unreadMessage.getDate());
                                }
                                queryForRead = queryForRead.beginGroup()
                                        .equalTo("deliveryStatusRaw", ChatMessage.DeliveryStatus.SENT.name())
                                        .or()
                                        .equalTo("deliveryStatusRaw", ChatMessage.DeliveryStatus.DELIVERED.name())
                                        .endGroup();
                                ChatMessage startReadMessage = getMostRecentMessageForRoom(realm, roomJid, queryForRead);
                                if (startReadMessage != null) {
                                    logger.d("--unread-- found later readMessage = " + startReadMessage);
                                    // The oldest unread is searched again, now only after the
                                    // user's own later message, so messages before it no longer
                                    // count as the unread start.
                                    unreadMessage = getOldestUnreadMessageForRoom(roomJid, currentUserId, startReadMessage.getDate());
                                    logger.d("--unread-- second oldest unreadMessage: " + unreadMessage);

                                    // Only a message whose server id yields a positive read
                                    // counter advances the local receipt copy. The copy is used
                                    // for this load only and is not written back to the receipt
                                    // table here.
                                    int messageReadCounter = SdkUtils.readCounterFromString(startReadMessage.getServerId());
                                    if (messageReadCounter > 0) {
                                        currentUserInfo.setRead(startReadMessage.getServerId());
                                        currentUserInfo.setReadTimestamp(startReadMessage.getDate());
                                    }
                                }
                            }

                            logger.d("--unread-- info = " + currentUserInfo);

                            // Counter of the last read message per the receipt. Zero or less means
                            // no known position.
                            int readCounter = SdkUtils.readCounterFromString(currentUserInfo.getRead());
                            // without a known read position, or with unread messages after it, the page is split around the first unread message
                            boolean firstUnreadMessageNeedsInTheMiddle = readCounter <= 0 ||
                                    (unreadMessage != null && readCounter < SdkUtils.readCounterFromString(unreadMessage.getServerId()));
                            // This branch only logs. It changes no state.
                            if (readCounter > 0 && firstUnreadMessageNeedsInTheMiddle && unreadMessage.hasValidServerId()) {
                                logger.d("--unread-- -2--- first startMessage = " + unreadMessage);
                            }

                            // When the read position is known and nothing unread lies after it,
                            // the page is anchored at the read boundary. The anchor becomes the
                            // newest successful message at or before the read time, and
                            // startReadMessage2 becomes the first successful one after it.
                            if (readCounter > 0) {
                                if (!firstUnreadMessageNeedsInTheMiddle) {
                                    unreadMessage = getMostRecentSuccessfulMessageForRoom(roomJid, currentUserInfo.getReadTimestamp());
                                    startReadMessage2 = getOldestSuccessfulMessageForRoom(roomJid, currentUserInfo.getReadTimestamp());
                                    logger.d("--unread-- -1--- first startMessage = " + unreadMessage);
                                }
                            }
                            // With no anchor at all, the first query stays unbounded and the page
                            // is simply the newest messages of the room.
                            if (unreadMessage != null) {
                                querySecond = realm.where(GroupChatMessageRealmObject.class)
                                        .equalTo("roomJid", roomJid);
                                if (firstUnreadMessageNeedsInTheMiddle) {
                                    // The limit is split between older and newer messages. limit
                                    // 20 gives limit1 10 and limit2 10. Because limit1 / 2 is
                                    // integer division, limit 5 gives limit1 2 and limit2 3.
                                    limit1 = (int) Math.floor(limit1 / 2);
                                    limit2 = limit - limit1;

                                    logger.d("--unread-- --query2-- limit1=" + limit1 + "; limit2=" + limit2);
                                    // Older part: strictly before the unread anchor. Newer part:
                                    // from the anchor on, so the anchor itself is included in the
                                    // second list.
                                    query = query.lessThan("sentDate", unreadMessage.getDate());
                                    querySecond = querySecond.greaterThanOrEqualTo("sentDate", unreadMessage.getDate());
                                } else {
                                    // In the read-boundary case there is no second query. The page
                                    // ends just before the first successful message after the read
                                    // time.
                                    if (startReadMessage2 != null) {
                                        query = query.lessThan("sentDate", startReadMessage2.getDate());
                                    }
                                }
                            }
                        } else {
                            // Explicit ranges are exclusive at both ends. With startDate 100 and
                            // endDate 200, only messages sent at 101 through 199 are kept.
                            if (startDate != null) {
                                query = query.greaterThan("sentDate", startDate.getTime());
                            }
                            if (endDate != null) {
                                query = query.lessThan("sentDate", endDate.getTime());
                            }
                        }

                        // Ascending order, so trimming from the end later keeps the newest
                        // messages of the first part.
                        RealmResults<GroupChatMessageRealmObject> list1 = query
                                .findAllSorted("sentDate", Sort.ASCENDING);
                        // An empty first list ends the load here unless a second query is still to
                        // be run.
                        if (list1.isEmpty() && (querySecond == null || limit2 <= 0)) {
                            // An empty page is still reported, with index -1 and no anchor, so the
                            // listener always gets exactly one callback.
                            if (listener != null) {
                                listener.onCachedHistoryLoaded(new ArrayList<ChatMessage>(), firstUnreadMessageIndex[0], null);
                            }
                            return;
                        }

                        // Size of the first part before trimming; it is compared against limit1
                        // below.
                        int messagesCount = list1.size();

                        // a date range without a limit loads everything in the range
                        if (limit1 == 0 && (startDate != null || endDate != null)) {
                            // -1 marks no trimming: a date range with a zero limit loads
                            // everything in the range.
                            limit1 = -1;
                        }

                        List<GroupChatMessageRealmObject> resultList = null;
                        // A limit1 of 0, from a zero limit without a date range, gives an empty
                        // first part. A positive limit keeps the last limit1 rows. For example, 30
                        // rows with limit1 10 give subList(20, 30), the 10 newest in ascending
                        // order.
                        if (limit1 != 0) {
                            if (limit1 > 0 && messagesCount >= limit1) {
                                resultList = new ArrayList<>(list1.subList((messagesCount - limit1), messagesCount));
                            } else {
                                resultList = new ArrayList<>(list1);
                            }
                        } else {
                            resultList = new ArrayList<>();
                        }

                        // The second part is added only in the split case, after the first part,
                        // so the combined list stays in ascending time order.
                        if (querySecond != null && limit2 > 0) {
                            RealmResults<GroupChatMessageRealmObject> list2 = querySecond
                                    .findAllSorted("sentDate", Sort.ASCENDING);

                            // Slots the first part did not use pass to the second. With limit1 10,
                            // limit2 10 and only 4 older messages, newLimit is 10 + 10 - 4 = 16
                            // newer messages.
                            int newLimit = limit2 + limit1 - resultList.size();

                            int messagesCount2 = list2.size();
                            // The second part is cut from its oldest end, so it starts at the
                            // unread anchor and runs forward.
                            if (messagesCount2 > 0 && newLimit > 0) {
                                if (messagesCount2 > newLimit) {
                                    resultList.addAll(list2.subList(0, newLimit));
                                } else {
                                    resultList.addAll(list2);
                                }
                            }
                        }

                        // allMessages keeps the page order. changedMessages collects only the
                        // entries whose status was adjusted, for one batched write.
                        List<ChatMessage> allMessages = new ArrayList<>(resultList.size());
                        List<ChatMessage> changedMessages = new ArrayList<>();

                        // currentUserInfo is null here only in the date-range branch. That gives a
                        // non-positive counter and a zero timestamp, so every NOT_READ message
                        // from others there counts as unread.
                        int readCounter = SdkUtils.readCounterFromString(currentUserInfo != null ? currentUserInfo.getRead() : null);
                        long readTimestamp = currentUserInfo != null && currentUserInfo.getReadTimestamp() != null ? currentUserInfo.getReadTimestamp() : 0;
                        boolean firstUnreadFound = false;
                        int cycleIndex = -1;
                        for (GroupChatMessageRealmObject roMessage : resultList) {
                            cycleIndex++;
                            ChatMessage newMessage = new ChatMessage(roMessage);
                            // Messages with a null sender are treated as from someone else.
                            boolean fromItem = newMessage.getSenderID() != null && newMessage.getSenderID().equals(currentUserId);
                            boolean changed = false;
                            if (!fromItem) {
                                if (newMessage.getReadStatus() == ChatMessage.ReadStatus.NOT_READ) {
                                    // A message counts as read when its own counter is positive
                                    // and at most the receipt counter, or, with no usable counter,
                                    // when it was sent no later than the read timestamp. With
                                    // receipt counter 42, a message with counter 40 is read and
                                    // one with 45 is not. Without a positive receipt counter
                                    // nothing is read.
                                    boolean isRead = readCounter > 0 ?
                                            (SdkUtils.readCounterFromString(newMessage.getServerId()) > 0 ?
                                                    readCounter >= SdkUtils.readCounterFromString(newMessage.getServerId()) :
                                                    newMessage.getDate() <= readTimestamp) :
                                            false;
                                    if (isRead) {
                                        newMessage.setReadStatus(ChatMessage.ReadStatus.READ);
                                    } else {
                                        // Only the first unread message in page order sets the
                                        // index. With the split, that is usually the first entry
                                        // of the second part.
                                        if (!firstUnreadFound) {
                                            logger.d("--unread-- --firstUnreadIndex-- " + cycleIndex);
                                            firstUnreadMessageIndex[0] = cycleIndex;
                                            firstUnreadFound = true;
                                        }
                                        // Unread messages from others are moved out of NOT_READ
                                        // into OFFLINE_READ. They are no longer NOT_READ for later
                                        // lookups, and updateAllOfflineReadMessagesInRoom can
                                        // later mark them READ.
                                        newMessage.setReadStatus(ChatMessage.ReadStatus.OFFLINE_READ);
                                    }
                                    changed = true;
                                }
                            } else {
                                // Own messages still READY are moved to SENDING. Own messages in
                                // any other state are left alone.
                                if (newMessage.getDeliveryStatus() == ChatMessage.DeliveryStatus.READY) {
                                    newMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.SENDING);
                                    changed = true;
                                }
                            }

                            if (changed) {
                                changedMessages.add(newMessage);
                            }
                            allMessages.add(newMessage);
                        }

                        if (!changedMessages.isEmpty()) {
                            // The changes are written through a separate async transaction from
                            // inside this one, so they may not be visible yet when the listener
                            // below runs.
                            updateMessages(changedMessages);
                        }

                        // The anchor may be the first unread message or, in the read-boundary
                        // case, the newest successful message up to the read time. It is reported
                        // separately from the index.
                        if (unreadMessage != null) {
                            rMessages.add(unreadMessage);
                        }

                        if (listener != null) {
                            listener.onCachedHistoryLoaded(allMessages, firstUnreadMessageIndex[0],
                                    !rMessages.isEmpty() ? rMessages.get(0) : null);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Deletes every message row of the room in a background transaction. Rooms and receipts stay
     * in place.
     */
    public void deleteMessagesFromRoom(final String roomJid) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(final Realm realm) {
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<GroupChatMessageRealmObject> list = realm.where(GroupChatMessageRealmObject.class)
                                .equalTo("roomJid", roomJid)
                                .findAll();
                        if (!list.isEmpty()) {
                            // Clearing managed query results removes those rows from the Realm.
                            // The empty check skips the call when the room has no messages.
                            list.clear();
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Checks by message identifier only, without the room, and runs synchronously on the
     * executor's Realm.
     */
    boolean isMessageExists(final ChatMessage chatMessage) {
        return runExecutor(new RealmUtils.RealmExecutor<Boolean>() {
            @Override
            public Boolean execute(Realm realm) {
                GroupChatMessageRealmObject realmObject = realm
                        .where(GroupChatMessageRealmObject.class)
                        .equalTo("identifier", chatMessage.getId())
                        .findFirst();
                return realmObject != null;
            }
        });
    }

    /**
     * Looks up one message by identifier. It returns null when the message is missing, otherwise a
     * ChatMessage built from the row.
     */
    public ChatMessage messageInDatabase(final String id) {
        return this.runExecutor(new RealmUtils.RealmExecutor<ChatMessage>() {
            @Override
            public ChatMessage execute(Realm realm) {
                GroupChatMessageRealmObject realmObject = realm
                        .where(GroupChatMessageRealmObject.class)
                        .equalTo("identifier", id)
                        .findFirst();
                if (realmObject != null) {
                    return new ChatMessage(realmObject);
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * Returns the messages of a room whose identifier is in ids, in the order Realm returns them.
     * Ids with no row are simply absent from the result.
     */
    public List<ChatMessage> existingMessagesByIDs(final List<String> ids, final String roomJid) {
        // The OR group below needs at least one id to start with, so an empty list returns early
        // with an empty result.
        if (ids.isEmpty()) {
            return new ArrayList<>();
        }
        return runExecutor(new RealmUtils.RealmExecutor<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> execute(Realm realm) {
                RealmQuery<GroupChatMessageRealmObject> query = realm
                        .where(GroupChatMessageRealmObject.class)
                        .equalTo("roomJid", roomJid);

                // The query built is roomJid AND (identifier = ids[0] OR identifier = ids[1] ...).
                // For ids a, b and c it matches room messages a, b or c. Duplicate ids just add
                // redundant OR terms.
                query.beginGroup()
                        .equalTo("identifier", ids.get(0));
                for (int i = 1; i < ids.size(); i++) {
                    query.or()
                            .equalTo("identifier", ids.get(i));
                }
                query.endGroup();

                RealmResults<GroupChatMessageRealmObject> allMessageList = query.findAll();

                if (allMessageList.isEmpty()) {
                    return new ArrayList<ChatMessage>();
                } else {
                    List<ChatMessage> allMessages = new ArrayList<>(allMessageList.size());
                    for (GroupChatMessageRealmObject roMessage : allMessageList) {
                        ChatMessage newMessage = new ChatMessage(roMessage);
                        allMessages.add(newMessage);
                    }
                    return allMessages;
                }
            }
        });
    }

    /**
     * Default insert is asynchronous.
     */
    void insertMessage(final ChatMessage chatMessage) {
        this.insertMessage(chatMessage, false);
    }

    /**
     * Inserts or replaces the message by its primary key. A message that already exists is
     * overwritten with the new state. sync picks between a committed or only queued write through
     * executeTransaction.
     */
    void insertMessage(final ChatMessage chatMessage, final boolean sync) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(final Realm realm) {
                executeTransaction(realm, sync, new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm1) {
                        realm1.copyToRealmOrUpdate(chatMessage.toRealmObject());
                    }
                });
                return null;
            }
        });
    }

    /**
     * Deletes the row with the message's identifier in a background transaction. A missing row is
     * ignored.
     */
    void removeMessage(final ChatMessage chatMessage) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(final Realm realm) {
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm1) {
                        GroupChatMessageRealmObject realmObject = realm1
                                .where(GroupChatMessageRealmObject.class)
                                .equalTo("identifier", chatMessage.getId())
                                .findFirst();
                        if (realmObject != null) {
                            realmObject.removeFromRealm();
                        }
                    }
                });

                return null;
            }
        });
    }

    /**
     * Wraps one message into a list so single and batch updates share the same write path.
     */
    void updateMessage(final ChatMessage chatMessage) {
        this.updateMessages(new ImmutableList.Builder<ChatMessage>().add(chatMessage).build());
    }

    /**
     * Overwrites each message row from its ChatMessage state in one async transaction. Either all
     * messages in the batch are committed or none are.
     */
    void updateMessages(final List<ChatMessage> chatMessages) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(final Realm realm) {
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (ChatMessage message : chatMessages) {
                            realm.copyToRealmOrUpdate(message.toRealmObject());
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Records where an attachment was saved. A null or empty path returns without touching the
     * database.
     */
    void updateFileMessage(final String messageId, final String localPath) {
        if (Strings.isNullOrEmpty(localPath)) {
            return;
        }

        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(final Realm realm) {
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm1) {
                        GroupChatMessageRealmObject realmObject = realm1
                                .where(GroupChatMessageRealmObject.class)
                                .equalTo("identifier", messageId)
                                .findFirst();

                        // Only the first extra of the message gets the path. Messages with no row
                        // or no extras are left unchanged.
                        if (realmObject != null && realmObject.getExtras() != null && realmObject.getExtras().size() > 0) {
                            GroupChatMessageExtraRealmObject item = realmObject.getExtras().get(0);
                            item.setLocalPath(localPath);
                        }
                    }
                });
                return null;
            }
        });
    }

    // client - server message receipts

    void updateAllOfflineReadMessagesInRoom(final String roomJid, final UserId currentUserId) {
        // Marks as READ every message in the room from other users that is currently OFFLINE_READ.
        // NOT_READ messages are not touched.
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(final Realm realm) {
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<GroupChatMessageRealmObject> list = realm.where(GroupChatMessageRealmObject.class)
                                .equalTo("roomJid", roomJid)
                                .notEqualTo("senderId", currentUserId.getIdentifier())
                                .equalTo("readStatusRaw", ChatMessage.ReadStatus.OFFLINE_READ.name())
                                .findAll();
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setReadStatusRaw(ChatMessage.ReadStatus.READ.name());
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Marks as READ every message in the room from other users that is either OFFLINE_READ or
     * NOT_READ, in one background transaction.
     */
    void updateAllUnreadMessagesInRoom(final String roomJid, final UserId currentUserId) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(final Realm realm) {
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<GroupChatMessageRealmObject> list = realm.where(GroupChatMessageRealmObject.class)
                                .equalTo("roomJid", roomJid)
                                .notEqualTo("senderId", currentUserId.getIdentifier())
                                .beginGroup()
                                .equalTo("readStatusRaw", ChatMessage.ReadStatus.OFFLINE_READ.name())
                                .or()
                                .equalTo("readStatusRaw", ChatMessage.ReadStatus.NOT_READ.name())
                                .endGroup()
                                .findAll();

                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setReadStatusRaw(ChatMessage.ReadStatus.READ.name());
                        }

                    }
                });
                return null;
            }
        });
    }


    // group receipt

    public void updateCurrentUserReceiptInfo(ChatUserReceiptInfo userReceiptInfo, String roomJid) {
        // Null receipts are ignored. Otherwise the receipt is keyed by its user id and merged
        // through updateReceiptInfos with no completion listener.
        if (userReceiptInfo != null) {
            Map<String, ChatUserReceiptInfo> receiptInfos = new ImmutableMap.Builder<String, ChatUserReceiptInfo>()
                    .put(userReceiptInfo.getUserId().getIdentifier(), userReceiptInfo).build();
            updateReceiptInfos(roomJid, receiptInfos, null);
        }
    }

    /**
     * Merges receipt updates for several users of a room into the receipt table. Stored values
     * only move forward by counter, users with no row get new rows, and the listener hears about
     * the result only on success.
     */
    void updateReceiptInfos(final String roomJid, final Map<String, ChatUserReceiptInfo> receiptInfoMap,
                            final DatabaseTransactionCompletionListener listener) {

        // Stays true unless some read value is stored. The listener gets it as userInfo, so it
        // tells whether only received positions changed.
        final boolean[] onlyReceivedItemsUpdated = new boolean[]{true};

        // The map is copied because entries are removed while matching rows, and the caller's map
        // is left as it was.
        final Map<String, ChatUserReceiptInfo> userReceiptInfoMap = new HashMap<>(receiptInfoMap);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // This instance is opened here and closed in both the success and error callbacks,
                // so the file reference is released whatever the outcome.
                final Realm realm = getRealmInstance();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Only rows of this room are considered, so a user's receipt for another
                        // room is never changed.
                        RealmResults<GroupChatRoomUserReceiptInfoRealmObject> list = realm.where(GroupChatRoomUserReceiptInfoRealmObject.class)
                                .equalTo("roomJid", roomJid)
                                .findAll();
                        for (int i = 0; i < list.size(); i++) {
                            GroupChatRoomUserReceiptInfoRealmObject roUser = list.get(i);
                            ChatUserReceiptInfo userReceiptInfo = userReceiptInfoMap.get(roUser.getUserIdentifier());
                            if (userReceiptInfo != null) {
                                if (!Strings.isNullOrEmpty(userReceiptInfo.getRecv())) {
                                    // A received marker replaces the stored one when none is
                                    // stored or its counter is greater or equal. With stored 10,
                                    // incoming 12 is taken and incoming 8 is ignored. A null or
                                    // empty incoming value never clears the stored one.
                                    if (Strings.isNullOrEmpty(roUser.getRecv()) || SdkUtils.readCounterFromString(userReceiptInfo.getRecv()) >= SdkUtils.readCounterFromString(roUser.getRecv())) {
                                        roUser.setRecv(userReceiptInfo.getRecv());
                                        roUser.setRecvTimestamp(userReceiptInfo.getRecvTimestamp());
                                    }
                                }

                                // Read markers follow the same forward-only rule, and accepting
                                // one clears the received-only flag.
                                if (!Strings.isNullOrEmpty(userReceiptInfo.getRead())) {
                                    if (Strings.isNullOrEmpty(roUser.getRead()) || SdkUtils.readCounterFromString(userReceiptInfo.getRead()) >= SdkUtils.readCounterFromString(roUser.getRead())) {
                                        onlyReceivedItemsUpdated[0] = false;
                                        roUser.setRead(userReceiptInfo.getRead());
                                        roUser.setReadTimestamp(userReceiptInfo.getReadTimestamp());
                                    }
                                }

                                // Users matched to an existing row are removed from the map, so
                                // the rest after the loop are users with no stored row for this
                                // room.
                                userReceiptInfoMap.remove(roUser.getUserIdentifier());
                            }
                        }

                        if (userReceiptInfoMap.size() > 0) {
                            for (Map.Entry<String, ChatUserReceiptInfo> info : userReceiptInfoMap.entrySet()) {
                                // Any inserted user with a non-empty read marker also counts as a
                                // read update.
                                if (onlyReceivedItemsUpdated[0] && !Strings.isNullOrEmpty(info.getValue().getRead())) {
                                    onlyReceivedItemsUpdated[0] = false;
                                }
                                // New rows are built for this room through
                                // toGroupChatRoomInfoRealmObject and saved with insert-or-update
                                // on their primary key.
                                realm.copyToRealmOrUpdate(info.getValue().toGroupChatRoomInfoRealmObject(roomJid));
                            }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // The listener runs only on success, with success fixed at true. On error
                        // only a log entry is written.
                        if (listener != null) {
                            listener.onTransactionCompleted(true, onlyReceivedItemsUpdated[0]);
                        }
                        if (realm != null) {
                            realm.close();
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        logger.e("error on saving user receipts: " + error);
                        if (realm != null) {
                            realm.close();
                        }
                    }
                });
            }
        };

        // Async Realm transactions need a looper on the calling thread to deliver their callbacks.
        // A thread without one hands the task to the main thread, while looper threads run it
        // directly.
        if (Looper.myLooper() == null) {
            mMainThreadHandler.post(task);
        } else {
            task.run();
        }
    }

    /**
     * Callback for receipt writes: success plus an extra value. updateReceiptInfos passes the
     * received-only flag as that value.
     */
    interface DatabaseTransactionCompletionListener {

        void onTransactionCompleted(boolean success, Object userInfo);
    }

    /**
     * Returns the user's receipt for the room or null when none is stored. When several rows
     * match, the first one found is used.
     */
    ChatUserReceiptInfo getCurrentUserReceiptInfo(final String roomJid, final String userId) {
        List<ChatUserReceiptInfo> list = getReceiptInfosFromRoom(roomJid, new UserId(userId));
        return !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * All receipts stored for the room, one per stored user row; an empty list when there are
     * none.
     */
    List<ChatUserReceiptInfo> getReceiptInfosFromRoom(final String roomJid) {
        return getReceiptInfosFromRoom(roomJid, null);
    }

    /**
     * A null userId leaves out the user filter, so the same query serves both the single-user and
     * the whole-room lookups.
     */
    private List<ChatUserReceiptInfo> getReceiptInfosFromRoom(final String roomJid, final UserId userId) {
        return runExecutor(new RealmUtils.RealmExecutor<List<ChatUserReceiptInfo>>() {
            @Override
            public List<ChatUserReceiptInfo> execute(Realm realm) {
                RealmQuery<GroupChatRoomUserReceiptInfoRealmObject> query = realm.where(GroupChatRoomUserReceiptInfoRealmObject.class)
                        .equalTo("roomJid", roomJid);
                if (userId != null) {
                    query = query.equalTo("userIdentifier", userId.getIdentifier());
                }

                RealmResults<GroupChatRoomUserReceiptInfoRealmObject> list = query.findAll();
                if (list.isEmpty()) {
                    return new ArrayList<ChatUserReceiptInfo>();
                } else {
                    List<ChatUserReceiptInfo> infos = new ArrayList<>(list.size());
                    for (GroupChatRoomUserReceiptInfoRealmObject roUserInfo : list) {
                        infos.add(new ChatUserReceiptInfo(roUserInfo));
                    }

                    return infos;
                }
            }
        });
    }


    /**
     * Realm module limiting this configuration to the eight chat classes, so other Realm model
     * classes in the app are not part of the chat file's schema. Its class list must match the
     * tables the migration creates.
     */
    @RealmModule(classes = {
            GroupChatRoomRealmObject.class,
            GroupChatMessageRealmObject.class,
            GroupChatMessageExtraRealmObject.class,
            GroupChatMessageQuestionRealmObject.class,
            GroupChatMessageAnswerRealmObject.class,
            GroupChatRoomUserReceiptInfoRealmObject.class,
            GroupChatMessageTextMentionRealmObject.class,
            GroupChatMessageSharedContactRealmObject.class
    })
    public class ChatModule {
    }

}
