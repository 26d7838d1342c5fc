package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.ChatNotificationsInfo;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot.Type;
import com.belravan.client.sdk.internal.realm.IRealmDatabaseProxy;
import com.belravan.client.sdk.internal.realm.RealmUtils;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantSyncBotRealmObject;
import com.belravan.client.sdk.internal.realm.chat.ChatNotificationsInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.SdkGroupRealmObject;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSyncContactRealmObject;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * PureMVC proxy that maps SDK data objects to Realm objects and back. Reads return new SDK objects
 * built from Realm rows; most writes are queued with executeTransactionAsync, so the data may not
 * be stored yet when the method returns.
 */
public class MainDatabaseProxy extends Proxy implements IRealmDatabaseProxy {

    public List<UserContact> loadContacts() {
        return runExecutor(new RealmUtils.RealmExecutor<List<UserContact>>() {
            @Override
            public List<UserContact> execute(Realm proxy) {
                RealmResults<UserSyncContactRealmObject> someUserContactsDB = proxy.where(UserSyncContactRealmObject.class).findAll();
                List<UserContact> results = new ArrayList<>();
                for (UserSyncContactRealmObject someUserContactDB : someUserContactsDB) {
                    results.add(new UserContact(someUserContactDB));
                }
                return results;
            }
        });
    }

    /**
     * Replaces the whole stored sync-contact table with the given list. A null list changes
     * nothing, but an empty list removes every stored contact.
     */
    public void saveContacts(List<UserContact> contacts) {
        if (contacts == null) {
            return;
        }

        // The list is copied on the calling thread because the async transaction reads it later.
        // Changes the caller makes to its own list after this call are not written.
        final List<UserContact> sdkGroupsList = new ArrayList<>(contacts);

        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        // Clearing first makes this a full replacement, not a merge. A contact
                        // missing from the new list is deleted.
                        proxy.clear(UserSyncContactRealmObject.class);
                        for (UserContact contact : sdkGroupsList) {
                            UserSyncContactRealmObject dbContact = new UserSyncContactRealmObject();
                            contact.setupSyncRealmObject(dbContact, proxy);
                            proxy.copyToRealmOrUpdate(dbContact);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Returns null for a null id and for an id that has no stored user.
     */
    public User userProfile(UserId userId) {
        if (userId == null) {
            return null;
        }
        final UserId finalUserId = userId;

        return runExecutor(new RealmUtils.RealmExecutor<User>() {
            @Override
            public User execute(Realm proxy) {
                UserRealmObject someUserDB = proxy.where(UserRealmObject.class).equalTo("identifier", finalUserId.getIdentifier()).findFirst();
                if (someUserDB != null) {
                    return new User(someUserDB);
                }
                return null;
            }
        });
    }

    /**
     * Same lookup as userProfile; the current user gets no separate storage.
     */
    public User getCurrentUser(UserId userId) {
        return userProfile(userId);
    }

    /**
     * The user must be non-null with a non-null id; the id is only read inside the async
     * transaction, so a failure there does not surface to the caller.
     */
    public void createOrUpdateCurrentUser(User user) {
        final User u = user;
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        UserRealmObject userRealmObject = proxy.where(UserRealmObject.class).equalTo("identifier", u.getUserId().getIdentifier()).findFirst();
                        if (userRealmObject == null) {
                            userRealmObject = new UserRealmObject();
                        }
                        // An existing row is filled in place so it keeps its place in Realm; a
                        // missing row is created and then inserted by copyToRealmOrUpdate.
                        u.setupRealmObject(userRealmObject, proxy);
                        proxy.copyToRealmOrUpdate(userRealmObject);

                        // When the user was re-registered under a new id, the row under the old id
                        // is deleted. This is in the same transaction as the write above, so both
                        // changes are stored together or not at all.
                        if (Strings.isNullOrEmpty(u.getOldRegisteredUserId()) == false) {
                            userRealmObject = proxy.where(UserRealmObject.class).equalTo("identifier", u.getOldRegisteredUserId()).findFirst();
                            if (userRealmObject != null) {
                                userRealmObject.removeFromRealm();
                            }
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Null and empty lists return early, so no transaction is queued for them.
     */
    public void updateDatabaseWithUsers(List<User> users) {
        if ((users == null) || (users.isEmpty() == true)) {
            return;
        }

        final List<User> userArrayList = new ArrayList<>(users);

        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        // Users are handled from last to first. Each user writes its own rows
                        // through partiallySetupRealmObject; this method does not call
                        // copyToRealmOrUpdate itself.
                        for (int index = userArrayList.size() - 1; index >= 0; index--) {
                            User user = userArrayList.get(index);
                            user.partiallySetupRealmObject(proxy);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Returns null when no contact has this identifier.
     */
    public UserContact contactProfile(final String identifier) {
        return runExecutor(new RealmUtils.RealmExecutor<UserContact>() {
            @Override
            public UserContact execute(Realm proxy) {
                UserContactRealmObject someUserContactsDB = proxy.where(UserContactRealmObject.class).equalTo("identifier", identifier).findFirst();
                if (someUserContactsDB != null) {
                    return new UserContact(someUserContactsDB);
                }

                return null;
            }
        });
    }

    /**
     * With deleteOnlineUsersList set, every stored group first loses its online users and their
     * session infos, and only then is the result built. The returned groups therefore show no
     * online users.
     */
    List<SdkGroup> getAllGroupsList(final boolean deleteOnlineUsersList) {
        return runExecutor(new RealmUtils.RealmExecutor<List<SdkGroup>>() {
            @Override
            public List<SdkGroup> execute(Realm proxy) {
                final RealmResults<SdkGroupRealmObject> someGroups = proxy.where(SdkGroupRealmObject.class).findAll();
                if (deleteOnlineUsersList == true) {
                    // This transaction is synchronous so the deletes are done before the loop
                    // below reads the same results.
                    proxy.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm proxy) {
                            // The loop goes by index from the end. The objects it deletes are
                            // online users and sessions, not the groups in someGroups.
                            for (int index = someGroups.size() - 1; index >= 0 ; index--) {
                                SdkGroupRealmObject someGroup = someGroups.get(index);
                                if ((someGroup.getOnlineUserIds() == null) || (someGroup.getOnlineUserIds().isEmpty() == true)) {
                                    continue;
                                }

                                try {
                                    // Session infos must be deleted while their owning online-user
                                    // objects still exist. Once the owners are deleted, their
                                    // session lists can no longer be reached.
                                    for (OnlineUserIdRealmObject item : someGroup.getOnlineUserIds()) {
                                        if (item.getOnlineSessionInfos() != null) {
                                            item.getOnlineSessionInfos().deleteAllFromRealm();
                                        }
                                    }
                                    someGroup.getOnlineUserIds().deleteAllFromRealm();
                                } catch (NoSuchElementException exception) {
                                    // ignored; the list is cleared below
                                } finally {
                                    // Runs even when the iteration throws NoSuchElementException,
                                    // so the group never keeps links to online users that were
                                    // partly deleted.
                                    someGroup.getOnlineUserIds().clear();
                                }
                            }
                        }
                    });
                }

                List<SdkGroup> results = new ArrayList<>();
                for (SdkGroupRealmObject someGroupDB : someGroups) {
                    results.add(new SdkGroup(someGroupDB));
                }

                return results;
            }
        });
    }

    /**
     * groupId must not be null. It is dereferenced on the calling thread. Returns null when the
     * group is not stored.
     */
    public SdkGroup getGroupDetailsById(GroupId groupId) {
        final String groupIdentifier = groupId.getIdentifier();

        return runExecutor(new RealmUtils.RealmExecutor<SdkGroup>() {
            @Override
            public SdkGroup execute(Realm proxy) {
                SdkGroupRealmObject group = proxy.where(SdkGroupRealmObject.class).equalTo("identifier", groupIdentifier).findFirst();
                if (group != null) {
                    return new SdkGroup(group);
                }

                return null;
            }
        });
    }

    public void updateDatabaseWithGroup(SdkGroup group) {
        // ImmutableList does not accept null elements, so a null group throws here instead of
        // being skipped.
        List<SdkGroup> list = new ImmutableList.Builder<SdkGroup>().add(group).build();
        updateDatabaseWithGroups(list);
    }

    public void updateDatabaseWithGroups(List<SdkGroup> groups) {
        this.updateDatabaseWithGroups(groups, false);
    }

    /**
     * With clearCache set, every group-related table is emptied before the given groups are
     * written. The stored groups then hold exactly this list.
     */
    public void updateDatabaseWithGroups(List<SdkGroup> groups, final boolean clearCache) {
        if ((groups == null) || (groups.isEmpty() == true)) {
            return;
        }

        final List<SdkGroup> sdkGroupsList = new ArrayList<>(groups);
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        // The tables are emptied from the most dependent types to the groups
                        // themselves: session infos, then online ids, then per-user info, then
                        // chat bots, then groups.
                        if (clearCache == true) {
                            proxy.clear(OnlineUserSessionInfoRealmObject.class);
                            proxy.clear(OnlineUserIdRealmObject.class);
                            proxy.clear(UserPerGroupInfoRealmObject.class);
                            proxy.clear(ChatBotUserRealmObject.class);
                            proxy.clear(GroupRealmObject.class);
                            proxy.clear(SdkGroupRealmObject.class);
                        }
                        for (SdkGroup group : sdkGroupsList) {
                            // A fresh object is filled for each group. copyToRealmOrUpdate then
                            // replaces any stored object that has the same primary key.
                            SdkGroupRealmObject sdkDBGroup = new SdkGroupRealmObject();
                            group.setupRealmObject(sdkDBGroup, proxy);
                            proxy.copyToRealmOrUpdate(sdkDBGroup);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * groupId must not be null. Removing a group that is not stored does nothing.
     */
    public void updateDatabaseByRemovingGroup(GroupId groupId) {
        final String groupIdentifier = groupId.getIdentifier();
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        // Children are deleted before their parents, because each parent's lists
                        // are the only way to reach them here. The order is session infos, online
                        // ids, per-user infos, the group, and last the SDK group.
                        SdkGroupRealmObject groupRealmObject = proxy.where(SdkGroupRealmObject.class).equalTo("identifier", groupIdentifier).findFirst();
                        GroupRealmObject group = null;
                        if (groupRealmObject != null) {
                            if ((groupRealmObject.getOnlineUserIds() != null) && (groupRealmObject.getOnlineUserIds().isEmpty() == false)) {
                                for (OnlineUserIdRealmObject item : groupRealmObject.getOnlineUserIds()) {
                                    if (item.getOnlineSessionInfos() != null) {
                                        item.getOnlineSessionInfos().deleteAllFromRealm();
                                    }
                                }
                                groupRealmObject.getOnlineUserIds().deleteAllFromRealm();
                            }
                            // The SdkGroup row is the main path to the GroupRealmObject. The
                            // direct lookup below is used only when that link is missing.
                            group = groupRealmObject.getGroup();
                        }
                        if (group == null) {
                            // fall back to looking up the group directly by its identifier
                            group = proxy.where(GroupRealmObject.class).equalTo("identifier", groupIdentifier).findFirst();
                        }
                        if (group != null) {
                            // remove the nested objects manually before the group itself
                            group.getUsersSpecialInfos().deleteAllFromRealm();
                            // clear() only unlinks the chat bots; the bot objects stay in Realm.
                            group.getChatBots().clear();
                            group.removeFromRealm();
                        }
                        if (groupRealmObject != null) {
                            groupRealmObject.removeFromRealm();
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Writes the input group information in Realm when not null otherwise marks the database to indicate that group is not online anymore
     *
     * @param group   could be null
     */
    public void updateDatabaseOnSetGroupAsOffline(GroupId groupId, SdkGroup group) {
        // A non-null group is simply written again. Its own state, including its online users,
        // decides what is stored.
        if (group != null) {
            updateDatabaseWithGroups(new ImmutableList.Builder<SdkGroup>().add(group).build());
            return;
        }

        final String groupIdentifier = groupId.getIdentifier();
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        SdkGroupRealmObject sdkDBGroup = proxy.where(SdkGroupRealmObject.class).equalTo("identifier", groupIdentifier).findFirst();
                        // Unlike the other paths, this one reads getOnlineUserIds() without a null
                        // check.
                        if ((sdkDBGroup != null) && (sdkDBGroup.getOnlineUserIds().isEmpty() == false)) {
                            for (OnlineUserIdRealmObject item : sdkDBGroup.getOnlineUserIds()) {
                                if (item.getOnlineSessionInfos() != null) {
                                    item.getOnlineSessionInfos().deleteAllFromRealm();
                                }
                            }
                            sdkDBGroup.getOnlineUserIds().deleteAllFromRealm();
                        }
                    }
                });
                return null;
            }
        });
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------------------
    // Chat notification info
    public ChatNotificationsInfo loadChatNotificationsInfo() {
        return runExecutor(new RealmUtils.RealmExecutor<ChatNotificationsInfo>() {
            @Override
            public ChatNotificationsInfo execute(Realm proxy) {
                ChatNotificationsInfoRealmObject dbChatNotificationsInfo = proxy.where(ChatNotificationsInfoRealmObject.class).equalTo("identifier", ChatNotificationsInfoRealmObject.ChatNotificationsInfoUniqueId).findFirst();
                if (dbChatNotificationsInfo == null) {
                    dbChatNotificationsInfo = new ChatNotificationsInfoRealmObject();
                    dbChatNotificationsInfo.setIdentifier(ChatNotificationsInfoRealmObject.ChatNotificationsInfoUniqueId);
                    final ChatNotificationsInfoRealmObject newRealmObject = dbChatNotificationsInfo;
                    // This is synchronous, unlike the other writes, so the new row is stored
                    // before the object built from it is returned.
                    proxy.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm proxy) {
                            proxy.copyToRealmOrUpdate(newRealmObject);
                        }
                    });
                }

                return new ChatNotificationsInfo(dbChatNotificationsInfo);
            }
        });
    }

    /**
     * There is a single stored row, keyed by ChatNotificationsInfoUniqueId. The row is updated in
     * place or created on first save.
     */
    public void createOrUpdateChatNotificationsInfo(final ChatNotificationsInfo dbChatNotificationsInfo) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        ChatNotificationsInfoRealmObject realmInfo = proxy.where(ChatNotificationsInfoRealmObject.class).equalTo("identifier", ChatNotificationsInfoRealmObject.ChatNotificationsInfoUniqueId).findFirst();
                        if (realmInfo == null) {
                            realmInfo = new ChatNotificationsInfoRealmObject();
                            realmInfo.setIdentifier(ChatNotificationsInfoRealmObject.ChatNotificationsInfoUniqueId);
                        }
                        dbChatNotificationsInfo.setupRealmObject(realmInfo, proxy);
                        proxy.copyToRealmOrUpdate(realmInfo);
                    }
                });

                return null;
            }
        });
    }

    /**
     * Empties the table. The next loadChatNotificationsInfo call creates a new default row.
     */
    public void clearChatNotificationsInfo() {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        proxy.clear(ChatNotificationsInfoRealmObject.class);
                    }
                });

                return null;
            }
        });
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------------------
    // Call assistant
    public CallAssistBot assistantBot() {
        // Passes a null id. This only works because the type overload sends single-bot types to
        // the lookup by type; any other type would query for a null identifier.
        return assistantBot(null, Type.SMS);
    }

    private CallAssistBot assistantBot(final Type type) {
        return runExecutor(new RealmUtils.RealmExecutor<CallAssistBot>() {
            @Override
            public CallAssistBot execute(Realm proxy) {
                CallAssistantBotRealmObject botDB = null;
                // An SMS or DEPRECATED_NOT_DEFINED lookup matches three stored forms: its own
                // type, a null typeString, or DEPRECATED_NOT_DEFINED. If several rows match,
                // findFirst returns only one of them.
                if ((type == Type.SMS) || (type == Type.DEPRECATED_NOT_DEFINED)) {
                    // such a bot may be stored with its type, with a null type or with DEPRECATED_NOT_DEFINED
                    botDB = proxy.where(CallAssistantBotRealmObject.class).beginGroup().equalTo("typeString", type.toString()).or().equalTo("typeString", (String) null).or().equalTo("typeString", Type.DEPRECATED_NOT_DEFINED.toString()).endGroup().findFirst();
                } else {
                    botDB = proxy.where(CallAssistantBotRealmObject.class).equalTo("typeString", type.toString()).findFirst();
                }
                if (botDB != null) {
                    return new CallAssistBot(botDB);
                }

                return null;
            }
        });
    }

    public CallAssistBot assistantBot(final String assistantId, final Type type) {
        // Single-bot types are found by type alone, and assistantId is ignored. Other types are
        // found by identifier only.
        if (type.isOneOfSingleBotTypes() == true) {
            return assistantBot(type);
        }

        return runExecutor(new RealmUtils.RealmExecutor<CallAssistBot>() {
            @Override
            public CallAssistBot execute(Realm proxy) {
                CallAssistantBotRealmObject botDB = proxy.where(CallAssistantBotRealmObject.class).equalTo("identifier", assistantId).findFirst();
                if (botDB != null) {
                    return new CallAssistBot(botDB);
                }

                return null;
            }
        });
    }

    /**
     * Returns every stored assistant bot. When includeMassMessagingBot is false, the
     * MASS_MESSAGING bot is left out.
     */
    public List<CallAssistBot> assistantBots(final boolean includeMassMessagingBot) {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistBot>>() {
            @Override
            public List<CallAssistBot> execute(Realm proxy) {
                RealmQuery<CallAssistantBotRealmObject> query = proxy.where(CallAssistantBotRealmObject.class);
                RealmResults<CallAssistantBotRealmObject> botsDB;
                if (includeMassMessagingBot == false) {
                    botsDB = query.notEqualTo("typeString", Type.MASS_MESSAGING.toString()).findAll();
                } else {
                    botsDB = query.findAll();
                }
                List<CallAssistBot> results = new ArrayList<>();
                for (CallAssistantBotRealmObject bot : botsDB) {
                    results.add(new CallAssistBot(bot));
                }
                return results;
            }
        });
    }

    /**
     * This write is synchronous, so the bot is stored before the method returns, unlike the async
     * writes in this class.
     */
    public void createOrUpdateAssistantBot(final CallAssistBot bot) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm proxy) {
                proxy.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm proxy) {
                        CallAssistantBotRealmObject botDB = null;
                        // This check must come before the single-bot check. It lets an SMS bot
                        // reuse a row stored with a null or deprecated type instead of adding a
                        // second row.
                        if ((bot.getType() == Type.SMS) || (bot.getType() == Type.DEPRECATED_NOT_DEFINED)) {
                            // such a bot may be stored with its type, with a null type or with DEPRECATED_NOT_DEFINED
                            botDB = proxy.where(CallAssistantBotRealmObject.class).beginGroup().equalTo("typeString", bot.getType().toString()).or().equalTo("typeString", (String) null).or().equalTo("typeString", Type.DEPRECATED_NOT_DEFINED.toString()).endGroup().findFirst();
                        } else if (bot.getType().isOneOfSingleBotTypes() == true) {
                            botDB = proxy.where(CallAssistantBotRealmObject.class).equalTo("typeString", bot.getType().toString()).findFirst();
                        } else {
                            // Multi-instance bots are matched by identifier. When no row matches,
                            // a new one is created.
                            botDB = proxy.where(CallAssistantBotRealmObject.class).equalTo("identifier", bot.getIdentifier()).findFirst();
                        }
                        if (botDB == null) {
                            botDB = new CallAssistantBotRealmObject();
                        }
                        bot.setupRealmObject(botDB, proxy);
                        proxy.copyToRealmOrUpdate(botDB);
                    }
                });
                return null;
            }
        });
    }

    /**
     * Same lookup as assistantBot, but against the sync-bot table.
     */
    public CallAssistBot assistantSyncBot() {
        return assistantSyncBot(null, Type.SMS);
    }

    private CallAssistBot assistantSyncBot(final Type type) {
        return runExecutor(new RealmUtils.RealmExecutor<CallAssistBot>() {
            @Override
            public CallAssistBot execute(Realm proxy) {
                CallAssistantSyncBotRealmObject botDB = null;
                // Uses the same three-way match as assistantBot(Type), applied to sync bots.
                if ((type == Type.SMS) || (type == Type.DEPRECATED_NOT_DEFINED)) {
                    // such a bot may be stored with its type, with a null type or with DEPRECATED_NOT_DEFINED
                    botDB = proxy.where(CallAssistantSyncBotRealmObject.class).beginGroup().equalTo("typeString", type.toString()).or().equalTo("typeString", (String) null).or().equalTo("typeString", Type.DEPRECATED_NOT_DEFINED.toString()).endGroup().findFirst();
                } else {
                    botDB = proxy.where(CallAssistantSyncBotRealmObject.class).equalTo("typeString", type.toString()).findFirst();
                }
                if (botDB != null) {
                    return new CallAssistBot(botDB);
                }

                return null;
            }
        });
    }

    public CallAssistBot assistantSyncBot(final String assistantId, final Type type) {
        // Single-bot types are found by type alone, and assistantId is ignored.
        if (type.isOneOfSingleBotTypes() == true) {
            return assistantSyncBot(type);
        }

        return runExecutor(new RealmUtils.RealmExecutor<CallAssistBot>() {
            @Override
            public CallAssistBot execute(Realm proxy) {
                CallAssistantSyncBotRealmObject botDB = proxy.where(CallAssistantSyncBotRealmObject.class).equalTo("identifier", assistantId).findFirst();
                if (botDB != null) {
                    return new CallAssistBot(botDB);
                }

                return null;
            }
        });
    }
}
