package com.android.messaging.sms;

import android.os.Bundle;
import com.android.messaging.Factory;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

public class CallAssistantManager implements ICallAssistantManager {

    public static final String ASSIST_TAG = "CallAST";
    public static final String DEMO_PHONE = "+16500000000";

    /**
     * Seconds, judging by the name. No code here reads it.
     */
    public static final int ASSISTANT_MIN_ANSWERED_CALL_DUR = 5;
    public static final String ASSISTANT_PREVIEW_PHONE = "+16515551111";
    public static final String ASSISTANT_CALL_ME_PHONE = "+14084182182";
    public static final String ASSISTANT_AT_T_CARRIER = "AT&T";

    protected boolean checkForIsDefaultSMS = true;

    private Boolean botAIModeEnabledOverride;
    private String botMenuOverrideId;
    private CallAssistBot.Type botMenuOverrideType = CallAssistBot.Type.NOT_DEFINED;
    private String botRootOverrideId;
    private CallAssistBot.Type botRootOverrideType = CallAssistBot.Type.NOT_DEFINED;
    protected CallAssist.Type assistanceType = CallAssist.Type.DEFAULT;

    /**
     * Guards against two pending-stats uploads running at once. It is cleared in
     * handlePendingStatsResult.
     */
    public static final AtomicBoolean ASSISTANT_STATS_LOCK = new AtomicBoolean(false);

    public static final AtomicBoolean ASSISTANT_STOPPED_LIST_LOCK = new AtomicBoolean(false);

    public void setAssistanceType(CallAssist.Type assistanceType) {
        this.assistanceType = assistanceType;
    }

    public void setBotMenuOverrideType(CallAssistBot.Type botMenuOverrideType) {
        this.botMenuOverrideType = botMenuOverrideType;
    }

    public void setBotRootOverrideId(String botRootOverrideId) {
        this.botRootOverrideId = botRootOverrideId;
    }

    public void setBotRootOverrideType(CallAssistBot.Type botRootOverrideType) {
        this.botRootOverrideType = botRootOverrideType;
    }

    public void setBotMenuOverrideId(String botMenuOverrideId) {
        this.botMenuOverrideId = botMenuOverrideId;
    }

    public void setBotAIModeEnabledOverride(Boolean botAIModeEnabledOverride) {
        this.botAIModeEnabledOverride = botAIModeEnabledOverride;
    }

    /**
     * Runs three independent checks, each gated by its own 24 hour timestamp in app prefs. The
     * from and onCall arguments only feed log lines.
     */
    public static void syncDataOnce(String from, boolean onCall) {

        if (!UiUtils.isUserExists()) {
            LogUtil.d(ASSIST_TAG, "syncDataOnce: no user");
            return;
        }

        {
            LogUtil.d(ASSIST_TAG, "check if need to update settings on call=" + onCall + " from " + from);
            final long loadSettingsLastRequestTime = BuglePrefs.getAppPrefs().getLoadSettingsLastAskTimeTime();
            // The timestamp is written only inside the success callback, so a failed refresh is
            // retried on the next call instead of waiting another day. Calls made while a request
            // is still pending can start duplicate refreshes.
            if (System.currentTimeMillis() - loadSettingsLastRequestTime >= TimeUnit.HOURS.toMillis(24)) {
                LogUtil.d(ASSIST_TAG, "update settings on call=" + onCall + " from " + from);
                UiUtils.getSdkProxy().refreshApplicationSettings(((success, stringListMap) -> {
                    if (success) {
                        BuglePrefs.getAppPrefs().setLoadSettingsLastAskTimeTime(System.currentTimeMillis());
                        // In the development environment the settings are refreshed, but the
                        // events are neither logged to Firebase nor acknowledged.
                        if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON &&
                                stringListMap != null && !stringListMap.isEmpty()) {
                            List<CallAssistGAEvent> events = stringListMap.get("events");
                            if (events != null && !events.isEmpty()) {
                                final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                                BugleActionBarActivity.updateFirebaseAnalytics(mFirebaseAnalytics);
                                events.forEach(event -> mFirebaseAnalytics.logEvent(event.getName(), null));
                                // Acknowledges the same events that were just logged, after they
                                // have all been logged.
                                UiUtils.getSdkProxy().sendGAEventRequestAck(events);
                            }
                        }
                    }
                }));
            }
        }

        {
            LogUtil.d(ASSIST_TAG, "check if need to update sync data on call=" + onCall + " from " + from);
            final long assistantSyncLastRequestTime = BuglePrefs.getAppPrefs().getAssistantSyncLastAskTime();
            // Unlike the other two blocks, nothing here updates the sync timestamp. Any update of
            // that timestamp has to happen inside the SDK calls, otherwise this block runs on
            // every call.
            if (System.currentTimeMillis() - assistantSyncLastRequestTime >= TimeUnit.HOURS.toMillis(24)) {
                LogUtil.d(ASSIST_TAG, "start update sync data on call=" + onCall);
                UiUtils.getSdkProxy().getUserProfile();
                // The bot sync is passed as the continuation, so it runs only after the stop
                // request list has been processed.
                CallAssistantManager.processAssistantStopRequestList(() -> UiUtils.getSdkProxy().syncAssistantBots(true));
            }
        }

        {
            LogUtil.d(ASSIST_TAG, "check if need to sync purchase conv on call=" + onCall + " from " + from);
            final long assistantPurchaseLastRequestTime = BuglePrefs.getAppPrefs().getAssistantPurchaseLastAskTime();
            // Once both purchase analytics flags are set, this block never runs again.
            if (System.currentTimeMillis() - assistantPurchaseLastRequestTime >= TimeUnit.HOURS.toMillis(24) &&
                    (!BuglePrefs.getAppPrefs().hasAnalyticsPurchaseConvSentOnce() ||
                        !BuglePrefs.getAppPrefs().hasAnalyticsPurchaseExpSentOnce())) {
                LogUtil.d(ASSIST_TAG, "start update sync purchase data on call=" + onCall);
                UiUtils.getSdkProxy().getAssistantSubscriptionState(new ISdkProxy.SubscriptionStateListener() {
                    @Override
                    public void onSubscriptionStateResultReceived(SubscriptionStateResult result) {
                        // The timestamp is stamped as soon as any result arrives, even one without
                        // a subscription. The error callback leaves the timestamp untouched, so an
                        // error is retried on the next call.
                        BuglePrefs.getAppPrefs().setAssistantPurchaseLastAskTime(System.currentTimeMillis());
                        if (result.getGplaySubscription() != null &&
                                result.getGplaySubscription().getStartAt() != null) {
                            // A subscription only counts as converted or expired once more than 3
                            // days have passed since its start, that is more than 259,200,000 ms.
                            if (System.currentTimeMillis() - result.getGplaySubscription().getStartAt().getMillis() > TimeUnit.DAYS.toMillis(3)) {
                                if (result.getGplaySubscription().getActive() &&
                                        !BuglePrefs.getAppPrefs().hasAnalyticsPurchaseConvSentOnce()) {
                                    LogUtil.d(ASSIST_TAG, "trial converted after 3 days");
                                    final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                                    BugleActionBarActivity.updateFirebaseAnalytics(mFirebaseAnalytics);

                                    final Bundle purchaseParams = new Bundle();
                                    if (result.getGplaySubscription().getPrice() != null) {
                                        // Double.parseDouble throws if the price is not numeric,
                                        // and that exception is raised inside this callback. The
                                        // currency is always reported as USD whatever the price
                                        // string holds.
                                        purchaseParams.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(result.getGplaySubscription().getPrice()));
                                        purchaseParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                                    }

                                    mFirebaseAnalytics.logEvent("purchase_trial_converted", purchaseParams);

                                    BuglePrefs.getAppPrefs().setAnalyticsPurchaseConvSentOnce(true);
                                    // Setting the expired flag as well means a subscription that
                                    // later lapses is not reported as expired after it was
                                    // reported as converted.
                                    BuglePrefs.getAppPrefs().setAnalyticsPurchaseExpSentOnce(true);
                                }
                                if (!result.getGplaySubscription().getActive()
                                        && !BuglePrefs.getAppPrefs().hasAnalyticsPurchaseExpSentOnce()) {
                                    LogUtil.d(ASSIST_TAG, "trial expired after 3 days");
                                    final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                                    BugleActionBarActivity.updateFirebaseAnalytics(mFirebaseAnalytics);
                                    mFirebaseAnalytics.logEvent("purchase_trial_expired", null);
                                    // This flag alone leaves the converted event still possible if
                                    // the subscription later becomes active again.
                                    BuglePrefs.getAppPrefs().setAnalyticsPurchaseExpSentOnce(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscriptionStateReceivedError() {

                    }
                });
            }
        }
    }

    /**
     * Returns false on every path. Callers cannot tell "locked" from "cleared" by the result.
     */
    public static boolean processPendingStatsList() {
        if (ASSISTANT_STATS_LOCK.get()) {
            LogUtil.d(ASSIST_TAG, " processPendingStatsList already locked");
            return false;
        }

        // pending stats are cleared rather than sent
        BuglePrefs.getAppPrefs().setAssistantStatPendingList(null);
        return false;
    }

    /**
     * Puts the failed batch back ahead of whatever was queued while it was in flight, which keeps
     * the original order, then releases the lock on both outcomes. Each caller that sets
     * ASSISTANT_STATS_LOCK must end up here, or later processPendingStatsList calls will keep
     * returning false.
     */
    private static void handlePendingStatsResult(Call call, boolean result, List<String> pendingStatsList) {
        if (result) {
            LogUtil.d(ASSIST_TAG, "success on processPendingStatsList with size: " + pendingStatsList.size());
        } else {
            LogUtil.d(ASSIST_TAG, "failure on processPendingStatsList with size: " + pendingStatsList.size());
            // on failure, put the items back at the head of the pending list
            List pendingStatsListNew = BuglePrefs.getAppPrefs().getAssistantStatPendingList();
            pendingStatsListNew.addAll(0, pendingStatsList);
            BuglePrefs.getAppPrefs().setAssistantStatPendingList(pendingStatsListNew);
        }
        ASSISTANT_STATS_LOCK.set(false);
    }

    /**
     * Returns true for a number whose country code is one listed here but whose remaining digits
     * fall outside the listed mobile prefixes or lengths. Any other country code, and any number
     * matching an accepted branch, returns false. A null phone throws. Only the first "+" is
     * relied on by the startsWith checks, but every "+" is removed before the digit checks.
     */
    private static boolean isInvalidFullPhoneNumber(String phone) {
        String localPhone = phone.replace("+", "");

        // Branch order matters: each accepted prefix must be tested before the broader
        // same-country rejection that follows it. For example "+40712..." stops here, while
        // "+40212..." falls through to the next branch and is rejected. Swapping the pair would
        // reject valid numbers.
        if (localPhone.startsWith("407") && phone.startsWith("+40")) {
            // 407XXXXXXXX
        } else if (localPhone.startsWith("40") && phone.startsWith("+40")) {
            return true;
        } else if (localPhone.startsWith("9727") && phone.startsWith("+972")) {
            return true;
        } else if (localPhone.length() != 12 && localPhone.startsWith("972") && phone.startsWith("+972")) {
            return true;
        } else if (localPhone.startsWith("447") && phone.startsWith("+44")) {
            // 447NNXXXXXX
        } else if (localPhone.startsWith("44") && phone.startsWith("+44")) {
            return true;
        } else if (localPhone.startsWith("3538") && phone.startsWith("+353")) {
            // valid +353861234567
        } else if (localPhone.startsWith("353") && phone.startsWith("+353")) {
            // +353XXXXXXX
            return true;
        } else if (localPhone.startsWith("614") && phone.startsWith("+61")) {
            // valid for Australia +61400000000
        } else if (localPhone.startsWith("61") && phone.startsWith("+61")) {
            // +613XXXXXXXX
            return true;
        } else if (localPhone.startsWith("642") && phone.startsWith("+64")) {
            // valid for New Zealand +64204000000
        } else if (localPhone.startsWith("64") && phone.startsWith("+64")) {
            // +644XXXXXXX
            return true;
        } else if ((localPhone.startsWith("336") || localPhone.startsWith("337")) && localPhone.length() >= 10 && localPhone.length() <= 12 && phone.startsWith("+33")) {
            // valid for France +33612345678
        } else if (localPhone.startsWith("33") && phone.startsWith("+33")) {
            // valid only mobile
            return true;
        } else if ((localPhone.startsWith("4915") || localPhone.startsWith("4916") || localPhone.startsWith("4917")) && localPhone.length() >= 10 && phone.startsWith("+49")) {
            // valid for Germany +491512345678
        } else if (localPhone.startsWith("49") && phone.startsWith("+49")) {
            // +493XXXXXXXXX
            return true;
        } else if ((localPhone.startsWith("4175") || localPhone.startsWith("4176") || localPhone.startsWith("4177") || localPhone.startsWith("4178") || localPhone.startsWith("4179")) && localPhone.length() >= 10 && phone.startsWith("+41")) {
            // valid for Switzerland +41761234567
        } else if (localPhone.startsWith("41") && phone.startsWith("+41")) {
            // +412 1XXXXXXX
            return true;
        } else if ((localPhone.startsWith("43660") || localPhone.startsWith("43699") ||
                localPhone.startsWith("43664") || localPhone.startsWith("43676") ||
                localPhone.startsWith("43650") || localPhone.startsWith("43667") ||
                localPhone.startsWith("43680") || localPhone.startsWith("43681") ||
                localPhone.startsWith("436998") || localPhone.startsWith("43665") ||
                localPhone.startsWith("43688") || localPhone.startsWith("43677") ||
                localPhone.startsWith("43670") || localPhone.startsWith("43690")) &&
                localPhone.length() >= 10 && phone.startsWith("+43")) {
            // +43660 123456
            // +43664 1234567
        } else if (localPhone.startsWith("43") && phone.startsWith("+43")) {
            // +43 00000000
            // +43 0000000
            return true;
        } else if ((localPhone.startsWith("346") || localPhone.startsWith("347")) && localPhone.length() >= 10 && phone.startsWith("+34")) {
            // +346000000000
            // +347000000000
        } else if (localPhone.startsWith("34") && (phone.startsWith("+34"))) {
            // +340000000000
            return true;
        } else if ((localPhone.startsWith("35191") || localPhone.startsWith("35192") || localPhone.startsWith("35193") || localPhone.startsWith("35196")) && localPhone.length() >= 10 && phone.startsWith("+351")) {
            // +351961000000
        } else if (localPhone.startsWith("351") && (phone.startsWith("+351"))) {
            // +351 0000000000
            return true;
        } else if (localPhone.startsWith("393") && localPhone.length() >= 10 && phone.startsWith("+39")) {
            // +393 0000000000
        } else if (localPhone.startsWith("39") && (phone.startsWith("+39"))) {
            // +392 0000000000
            // +391 0000000000
            return true;
        }
        // Reached by every accepted branch as well as by numbers with a country code not listed,
        // so unknown countries are never rejected.
        return false;
    }

}
