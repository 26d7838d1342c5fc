package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.internal.realm.IRealmDatabaseProxy;
import com.belravan.client.sdk.internal.realm.RealmUtils;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMissedCallStatRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantPhoneCacheRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsBoolTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsStringTemplateRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateBoolValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.GroupSettingsTemplateStringValueRealmObject;
import com.belravan.client.sdk.internal.realm.group.settings.MimeTypeFileDescriptionRealmObject;
import com.belravan.client.sdk.internal.realm.invite.InvitePrizeRealmObject;
import com.belravan.client.sdk.internal.realm.settings.SettingsDataRealmObject;
import com.belravan.client.sdk.internal.realm.user.ThemeIdRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.HashSet;
import java.util.Set;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class MainDatabaseProxy extends Proxy implements IRealmDatabaseProxy {

    @Override
    public Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }

    @Override
    public <T> T runExecutor(RealmUtils.RealmExecutor<T> executor) {
        return RealmUtils.runExecutor(this, executor);
    }

    @Override
    public void clear() {
        // Full clear; nothing is kept.
        clear(false);
    }

    /**
     * With onLogout false every table in the default configuration is emptied; with true the
     * listed settings, template, theme and call assistant tables survive.
     */
    public void clear(boolean onLogout) {
        this.runExecutor(new RealmUtils.RealmExecutor<Void>() {
            @Override
            public Void execute(Realm realm) {
                RealmConfiguration configuration = realm.getConfiguration();
                // Copied into a new set so removing the kept tables on logout does not touch the
                // configuration's own class set.
                Set<Class> classes = new HashSet<Class>(configuration.getRealmObjectClasses());
                // On logout these tables are kept
                if (onLogout) {
                    classes.remove(ThemeIdRealmObject.class);
                    classes.remove(GroupSettingsTemplateBoolValueRealmObject.class);
                    classes.remove(GroupSettingsBoolTemplateRealmObject.class);
                    classes.remove(GroupSettingsTemplateStringValueRealmObject.class);
                    classes.remove(GroupSettingsStringTemplateRealmObject.class);
                    classes.remove(InvitePrizeRealmObject.class);
                    classes.remove(MimeTypeFileDescriptionRealmObject.class);
                    classes.remove(SettingsDataRealmObject.class);
                    classes.remove(CallAssistantPhoneCacheRealmObject.class);
                    classes.remove(CallAssistantMissedCallStatRealmObject.class);
                }

                // All tables are emptied in one transaction, so a failure part way leaves none of
                // them cleared.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (Class clazz : classes) {
                            realm.clear(clazz);
                        }
                    }
                });
                return null;
            }
        });
    }

    private String getAppVersion() {
        return ((IConfigurationsProxy) this.getFacade().retrieveProxy("ConfigurationsProxy")).getAppVersion();
    }

    public SettingsData getSettings() {
        return this.runExecutor(realm -> {
            SettingsDataRealmObject realmObject = realm.where(SettingsDataRealmObject.class).findFirst();
            // Wrapped in SettingsData so callers get a plain object rather than the live Realm
            // object tied to this instance.
            return realmObject != null ? new SettingsData(realmObject) : null;
        });
    }

    public SettingsData updateSettingsWithPromo(final String footer) {
        return this.runExecutor(new RealmUtils.RealmExecutor<SettingsData>() {
            @Override
            public SettingsData execute(Realm realm) {
                // Only the first settings row is changed; if there is none, nothing is written and
                // the method returns null.
                realm.executeTransaction(realm1 -> {
                    SettingsDataRealmObject realmObject = realm1.where(SettingsDataRealmObject.class).findFirst();
                    if (realmObject != null) {
                        realmObject.setBotPromoFooterDynamic(footer);
                    }
                });
                // Read back after the transaction has committed, so the returned copy reflects the
                // new footer; null when no settings row exists.
                return getSettings();
            }
        });
    }

    /**
     * Any null argument leaves that field as stored, so callers can update a subset of the limits.
     */
    public SettingsData updateSettingsAILimits(
        final Integer aiBotDailyChatAnswersLeft,
        final Integer aiBotDailyChatMaxAnswersCount,
        final Integer aiBotPerChatMaxAnswersCount,
        final Boolean aiBotSystemDown
    ) {
        return this.runExecutor(new RealmUtils.RealmExecutor<SettingsData>() {
            @Override
            public SettingsData execute(Realm realm) {
                realm.executeTransaction(realm1 -> {
                    SettingsDataRealmObject realmObject = realm1.where(SettingsDataRealmObject.class).findFirst();
                    if (realmObject != null) {
                        if (aiBotDailyChatAnswersLeft != null) {
                            realmObject.setAiBotDailyChatAnswersLeft(aiBotDailyChatAnswersLeft);
                        }
                        if (aiBotDailyChatMaxAnswersCount != null) {
                            realmObject.setAiBotDailyChatMaxAnswersCount(aiBotDailyChatMaxAnswersCount);
                        }
                        if (aiBotPerChatMaxAnswersCount != null) {
                            realmObject.setAiBotPerChatMaxAnswersCount(aiBotPerChatMaxAnswersCount);
                        }
                        if (aiBotSystemDown != null) {
                            realmObject.setAiBotSystemDown(aiBotSystemDown);
                        }
                    }
                });
                // Returns a fresh SettingsData built from the stored row after the write, or null
                // if no settings row exists.
                return getSettings();
            }
        });
    }

}
