package com.belravan.client.sdk.internal;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistFreqCaller;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMissedCallStat;
import com.belravan.client.sdk.internal.realm.IRealmDatabaseProxy;
import com.belravan.client.sdk.internal.realm.RealmUtils;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantCallAllTypesStatRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantFreqCallerRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantInteractionRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMassMessageRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMassSentMessageRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepSyncRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantSyncBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteContactFormRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteThemeRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.FileAttachmentRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.UserRecipientRealmObject;
import com.belravan.client.sdk.internal.realm.chat.ChatNotificationsInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.UserPerGroupInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.SdkGroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
import com.belravan.client.sdk.internal.realm.location.LocationRealmObject;
import com.belravan.client.sdk.internal.realm.settings.SettingsDataRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.ChatBotUserRealmObject;
import com.belravan.client.sdk.internal.realm.user.RecommendedVendorRealmObject;
import com.belravan.client.sdk.internal.realm.user.SkillPerUserInfoRealmObject;
import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSettingsRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSyncContactRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserTransientNotificationRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorExternalBusinessRealmObject;
import com.belravan.client.sdk.internal.realm.user.VendorWebsiteRealmObject;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.List;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Proxy over the Realm store for the call-assistant data: missed-call stats, mass messages, sent
 * mass messages, recommended vendors and frequent callers. Every access runs through runExecutor,
 * which hands each executor a Realm; results are copied into plain data objects before they are
 * returned, so callers never keep live Realm objects.
 */
public class MainDatabaseProxy extends Proxy implements IRealmDatabaseProxy {

    /**
     * Returns every stored stat, newest date first. An empty table gives an empty list, never
     * null.
     */
    public List<CallAssistMissedCallStat> loadAssistCallAllTypesStats() {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistMissedCallStat>>() {
            @Override
            public List<CallAssistMissedCallStat> execute(Realm realm) {
                RealmResults<CallAssistantCallAllTypesStatRealmObject> results = realm.where(CallAssistantCallAllTypesStatRealmObject.class)
                        .findAllSorted("date", Sort.DESCENDING);

                List<CallAssistMissedCallStat> resultList = new ArrayList<CallAssistMissedCallStat>();
                for (CallAssistantCallAllTypesStatRealmObject r : results) {
                    resultList.add(new CallAssistMissedCallStat(r));
                }
                return resultList;
            }
        });
    }

    /**
     * Inserts a stat only when no row exists yet for its date; the date therefore acts as the key.
     * The write is queued with executeTransactionAsync, so this method returns before the row is
     * stored, and a load made right after it may not see the new stat yet.
     */
    public void createOrUpdateCallAllTypesStat(final CallAssistMissedCallStat stat) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantCallAllTypesStatRealmObject realmObject  = r
                                .where(CallAssistantCallAllTypesStatRealmObject.class)
                                .equalTo("date", stat.getDate())
                                .findFirst();
                        // Existing stats for the same date are left unchanged
                        if (realmObject == null) {
                            realmObject  = new CallAssistantCallAllTypesStatRealmObject();
                            stat.setupRealmObject(realmObject, r);
                            r.copyToRealm(realmObject);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Removes every stat row in one synchronous transaction, so the table is empty once this
     * returns.
     */
    public void clearCallAllTypesStats() {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.beginTransaction();
                realm.clear(CallAssistantCallAllTypesStatRealmObject.class);
                realm.commitTransaction();

                return null;
            }
        });
    }

    /**
     * Returns mass messages, newest creationDate first. When maxSize is zero or negative, no cap
     * is applied and every message is returned.
     */
    public List<CallAssistMassMessage> loadAssistMassMessages(final int maxSize) {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistMassMessage>>() {
            @Override
            public List<CallAssistMassMessage> execute(Realm realm) {
                RealmResults<CallAssistantMassMessageRealmObject> results = realm.where(CallAssistantMassMessageRealmObject.class)
                        .findAllSorted("creationDate", Sort.DESCENDING);

                List<CallAssistantMassMessageRealmObject> messageRealmObjects = results;
                if(maxSize > 0) {
                    // The cap keeps up to maxSize + 1 rows, not maxSize: with maxSize 10 and 30
                    // stored messages, 11 are returned; with 5 stored, all 5 are returned.
                    messageRealmObjects = results.subList( 0,Math.min((int)results.size(), (int)(maxSize + 1)));
                }

                List<CallAssistMassMessage> resultList = new ArrayList<CallAssistMassMessage>();
                for (CallAssistantMassMessageRealmObject r : messageRealmObjects) {
                    resultList.add(new CallAssistMassMessage(r));
                }
                return resultList;
            }
        });
    }

    /**
     * Upserts a mass message by identifier inside a synchronous transaction. A message without an
     * identifier always becomes a new row.
     */
    public void createOrUpdateAssistMassMessage(final CallAssistMassMessage massMessage) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantMassMessageRealmObject realmObject = null;
                        if(massMessage.getIdentifier() != null) {
                            realmObject = r.where(CallAssistantMassMessageRealmObject.class)
                                    .equalTo("identifier", massMessage.getIdentifier())
                                    .findFirst();
                        }

                        if (realmObject == null) {
                            realmObject  = new CallAssistantMassMessageRealmObject();
                            // A missing identifier is replaced with a fresh UUID only on the
                            // stored row; nothing shown writes it back to massMessage, so saving
                            // the same identifier-less message again adds another row.
                            realmObject.setIdentifier(massMessage.getIdentifier() != null ? massMessage.getIdentifier() : SdkUtils.generateUUIDWithDefaultFormat());
                        }
                        // Applied to both new and existing rows, so every field on the stored row
                        // is overwritten from massMessage.
                        massMessage.setupRealmObject(realmObject, r);
                        r.copyToRealmOrUpdate(realmObject);
                    }
                });
                return null;
            }
        });
    }

    /**
     * Deletes the message with this identifier. An unknown identifier leaves the store untouched.
     */
    public void removeAssistMassMessage(final String identifier) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantMassMessageRealmObject realmObject = r.where(CallAssistantMassMessageRealmObject.class)
                                .equalTo("identifier", identifier)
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
     * Same rules as loadAssistMassMessages, but on sent messages ordered by updateDate. A
     * non-positive maxSize returns all of them, and a positive one keeps up to maxSize + 1.
     */
    public List<CallAssistMassMessage> loadAssistSentMassMessages(final int maxSize) {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistMassMessage>>() {
            @Override
            public List<CallAssistMassMessage> execute(Realm realm) {
                RealmResults<CallAssistantMassSentMessageRealmObject> results = realm.where(CallAssistantMassSentMessageRealmObject.class)
                        .findAllSorted("updateDate", Sort.DESCENDING);


                List<CallAssistantMassSentMessageRealmObject> sentMessagesRealmObjects = results;
                if(maxSize > 0) {
                    sentMessagesRealmObjects = results.subList( 0,Math.min((int)results.size(), (int)(maxSize + 1)));
                }
                List<CallAssistMassMessage> resultList = new ArrayList<CallAssistMassMessage>();
                for (CallAssistantMassSentMessageRealmObject r : sentMessagesRealmObjects) {
                    resultList.add(new CallAssistMassMessage(r));
                }
                return resultList;
            }
        });
    }

    /**
     * Looks up a single sent message by identifier and returns null when none matches.
     */
    public CallAssistMassMessage loadSentMessage(final String messageId) {
        return runExecutor(new RealmUtils.RealmExecutor<CallAssistMassMessage>() {
            @Override
            public CallAssistMassMessage execute(Realm realm) {
                CallAssistantMassSentMessageRealmObject sentMessage = realm.where(CallAssistantMassSentMessageRealmObject.class)
                        .equalTo("identifier", messageId)
                        .findFirst();
                return sentMessage != null ? new CallAssistMassMessage(sentMessage) : null;
            }
        });
    }

    /**
     * Upserts a sent message by identifier, with the same rules as
     * createOrUpdateAssistMassMessage: a null identifier gets a fresh UUID and always adds a new
     * row.
     */
    public void createOrUpdateAssistSentMassMessage(final CallAssistMassMessage massMessage) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantMassSentMessageRealmObject realmObject = null;
                        if(massMessage.getIdentifier() != null) {
                            realmObject = r.where(CallAssistantMassSentMessageRealmObject.class)
                                    .equalTo("identifier", massMessage.getIdentifier())
                                    .findFirst();
                        }
                        if (realmObject == null) {
                            realmObject  = new CallAssistantMassSentMessageRealmObject();
                            realmObject.setIdentifier(massMessage.getIdentifier() != null ? massMessage.getIdentifier() : SdkUtils.generateUUIDWithDefaultFormat());

                        }
                        massMessage.setupRealmObject(realmObject, r);
                        r.copyToRealmOrUpdate(realmObject);
                    }
                });
                return null;
            }
        });
    }

    /**
     * Deletes the stored sent message whose identifier matches massMessage. Nothing happens when
     * the identifier is null or no row matches.
     */
    public void removeAssistSentMassMessage(final CallAssistMassMessage massMessage) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantMassSentMessageRealmObject realmObject = null;
                        if(massMessage.getIdentifier() != null) {
                            realmObject = r.where(CallAssistantMassSentMessageRealmObject.class)
                                    .equalTo("identifier", massMessage.getIdentifier())
                                    .findFirst();
                        }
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
     * Returns all recommended vendors in the store's natural order, since no sort is applied.
     */
    public List<RecommendedVendor> loadAssistRecommendedVendors() {
        return runExecutor(new RealmUtils.RealmExecutor<List<RecommendedVendor>>() {
            @Override
            public List<RecommendedVendor> execute(Realm realm) {
                RealmResults<RecommendedVendorRealmObject> results = realm.where(RecommendedVendorRealmObject.class)
                        .findAll();


                List<RecommendedVendor> vendors = new ArrayList<RecommendedVendor>();
                for (RecommendedVendorRealmObject r : results)
                    vendors.add(new RecommendedVendor(r));

                return vendors;
            }
        });
    }

    /**
     * Replaces the whole vendor table with the given list. The clear and the inserts share one
     * transaction, so readers see either the old set or the new one, never a partly written table.
     * An empty list leaves the table empty.
     */
    public void createOrUpdateAssistRecommendedVendors(final List<RecommendedVendor> vendors) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {

                        r.clear(RecommendedVendorRealmObject.class);
                        for(RecommendedVendor vendor : vendors) {
                            RecommendedVendorRealmObject realmObject  = new RecommendedVendorRealmObject();
                            vendor.setupRealmObject(realmObject, r);
                            r.copyToRealmOrUpdate(realmObject);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * A caller qualifies when either threshold is met: conversationsCount >= minConversations or
     * missedCallsCount >= minMissedCalls. Unseen callers are listed first, newest date first, and
     * seen callers follow in the same order.
     */
    public List<CallAssistFreqCaller> loadAssistFreqCallers(final int limit, final int minConversations, final int minMissedCalls) {
        return runExecutor(new RealmUtils.RealmExecutor<List<CallAssistFreqCaller>>() {
            @Override
            public List<CallAssistFreqCaller> execute(Realm realm) {
                RealmResults<CallAssistantFreqCallerRealmObject> resultsSeen = realm.where(CallAssistantFreqCallerRealmObject.class)
                        .equalTo("seen", false)
                        .beginGroup()
                        .greaterThanOrEqualTo("conversationsCount", minConversations)
                        .or()
                        .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                        .endGroup()
                        .findAllSorted("date", Sort.DESCENDING);

                // Already seen callers are only loaded when the unseen ones don't fill the limit
                RealmResults<CallAssistantFreqCallerRealmObject> resultsAll = null;
                // When the unseen callers already number limit or more, the seen callers are not
                // queried at all.
                if (resultsSeen.size() < limit) {
                    resultsAll = realm.where(CallAssistantFreqCallerRealmObject.class)
                            .equalTo("seen", true)
                            .beginGroup()
                            .greaterThanOrEqualTo("conversationsCount", minConversations)
                            .or()
                            .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                            .endGroup()
                            .findAllSorted("date", Sort.DESCENDING);
                }

                List<CallAssistFreqCaller> resultList = new ArrayList<CallAssistFreqCaller>();
                int count = 0;
                for (CallAssistantFreqCallerRealmObject r : resultsSeen) {
                    resultList.add(new CallAssistFreqCaller(r));
                    count++;
                    // The check runs after the add, so up to limit + 1 callers are taken. With
                    // limit 5 and 10 unseen, 6 are returned.
                    if (count > limit) break;
                }

                // Count carries over from the unseen loop. If the unseen loop has already passed
                // the limit, one more seen caller is still added before the check stops this loop.
                // With limit 5 and 2 unseen, 4 seen callers fill the list to 6.
                if (resultsAll != null && !resultsAll.isEmpty()) {
                    for (CallAssistantFreqCallerRealmObject r : resultsAll) {
                        resultList.add(new CallAssistFreqCaller(r));
                        count++;
                        if (count > limit) break;
                    }
                }

                return resultList;
            }
        });
    }

    /**
     * Upserts by phoneNumber inside a synchronous transaction. A new number gets a full
     * setupRealmObject; an existing row is changed only through updateFreqCallerRealmObject, so
     * setup-only fields on it are left as stored.
     */
    public void createOrUpdateFreqCaller(final CallAssistFreqCaller caller) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        CallAssistantFreqCallerRealmObject realmObject = r.where(CallAssistantFreqCallerRealmObject.class)
                                .equalTo("phoneNumber", caller.getPhoneNumber())
                                .findFirst();
                        if (realmObject == null) {
                            realmObject  = new CallAssistantFreqCallerRealmObject();
                            caller.setupRealmObject(realmObject, r);
                            r.copyToRealm(realmObject);
                        } else {
                            caller.updateFreqCallerRealmObject(realmObject, r);
                            r.copyToRealmOrUpdate(realmObject);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * Returns the newest frequent-caller date, or 0 when the table is empty, so 0 works as a "no
     * data yet" value for callers.
     */
    public long recentFreqCallerDate() {
        return runExecutor(new RealmUtils.RealmExecutor<Long>() {
            @Override
            public Long execute(Realm realm) {
                RealmResults<CallAssistantFreqCallerRealmObject> results = realm.where(CallAssistantFreqCallerRealmObject.class)
                        .findAllSorted("date", Sort.DESCENDING);

                if (results == null || results.isEmpty()) {
                    return 0L;
                }

                return results.get(0).getDate();
            }
        });
    }

    /**
     * Counts unseen callers that meet either threshold, using the same filter as the unseen part
     * of loadAssistFreqCallers.
     */
    public int unseenFreqCallers(final int minConversations, final int minMissedCalls) {
        return runExecutor(new RealmUtils.RealmExecutor<Integer>() {
            @Override
            public Integer execute(Realm realm) {
                RealmResults<CallAssistantFreqCallerRealmObject> results = realm.where(CallAssistantFreqCallerRealmObject.class)
                        .equalTo("seen", false)
                        .beginGroup()
                        .greaterThanOrEqualTo("conversationsCount", minConversations)
                        .or()
                        .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                        .endGroup()
                        .findAll();

                return results.size();
            }
        });
    }

    /**
     * Counts seen and unseen callers together that meet either threshold.
     */
    public int freqCallersCount(final int minConversations, final int minMissedCalls) {
        return runExecutor(new RealmUtils.RealmExecutor<Integer>() {
            @Override
            public Integer execute(Realm realm) {
                RealmResults<CallAssistantFreqCallerRealmObject> results = realm.where(CallAssistantFreqCallerRealmObject.class)
                        .beginGroup()
                        .greaterThanOrEqualTo("conversationsCount", minConversations)
                        .or()
                        .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                        .endGroup()
                        .findAll();

                return results.size();
            }
        });
    }

    /**
     * Marks every unseen caller that meets either threshold as seen. Callers below both thresholds
     * keep seen = false.
     */
    public void markSeenAllFreqCallers(final int minConversations, final int minMissedCalls) {
        runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<CallAssistantFreqCallerRealmObject> results = realm.where(CallAssistantFreqCallerRealmObject.class)
                                .equalTo("seen", false)
                                .beginGroup()
                                .greaterThanOrEqualTo("conversationsCount", minConversations)
                                .or()
                                .greaterThanOrEqualTo("missedCallsCount", minMissedCalls)
                                .endGroup()
                                .findAll();

                        // Iterates backwards as updated objects drop out of the live results
                        for(int index = results.size() - 1; index >= 0; -- index) {
                            results.get(index).setSeen(true);
                        }
                    }
                });
                return null;
            }
        });
    }


    /***************************************
     * Realm Module
     */
    @RealmModule(classes = {
            ThemeIdRealmObject.class,
            OnlineUserIdRealmObject.class,
            OnlineUserSessionInfoRealmObject.class,
            UserRealmObject.class,
            UserSkillRealmObject.class,
            SkillPerUserInfoRealmObject.class,
            BusinessCategoryRealmObject.class,
            VendorWebsiteRealmObject.class,
            VendorExternalBusinessRealmObject.class,
            ChatBotUserRealmObject.class,
            UserContactRealmObject.class,
            UserSyncContactRealmObject.class,
            UserSettingsRealmObject.class,
            GroupRealmObject.class,
            SdkGroupRealmObject.class,
            UserPerGroupInfoRealmObject.class,
            GroupSettingRealmObject.class,
            GroupSettingsStringTemplateRealmObject.class,
            GroupSettingsBoolTemplateRealmObject.class,
            GroupSettingsTemplateStringValueRealmObject.class,
            GroupSettingsTemplateBoolValueRealmObject.class,
            SettingsDataRealmObject.class,
            OrganizationRealmObject.class,
            InvitePrizeRealmObject.class,
            ChatNotificationsInfoRealmObject.class,
            MimeTypeFileDescriptionRealmObject.class,
            JobOfferRealmObject.class,
            JobRealmObject.class,
            JobOfferNegotiationRealmObject.class,
            JobEntityActionRealmObject.class,
            LocationRealmObject.class,
            UserTransientNotificationRealmObject.class,
            CallAssistantSyncBotRealmObject.class,
            CallAssistantBotRealmObject.class,
            CallAssistantStepRealmObject.class,
            CallAssistantStepSyncRealmObject.class,
            CallAssistantPhoneCacheRealmObject.class,
            CallAssistantInteractionRealmObject.class,
            CallAssistantMissedCallStatRealmObject.class,
            CallAssistantCallAllTypesStatRealmObject.class,
            CallAssistantFreqCallerRealmObject.class,
            CallAssistantMassMessageRealmObject.class,
            CallAssistantMassSentMessageRealmObject.class,
            UserRecipientRealmObject.class,
            RecommendedVendorRealmObject.class,
            CallAssistantWebsiteRealmObject.class,
            CallAssistantWebsiteSocialLinkRealmObject.class,
            CallAssistantWebsiteThemeRealmObject.class,
            CallAssistantWebsiteContactFormRealmObject.class,
            FileAttachmentRealmObject.class
    })
    public class MainModule {

    }
}
