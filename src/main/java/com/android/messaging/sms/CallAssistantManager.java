package com.android.messaging.sms;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telecom.PhoneAccountHandle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.BidiFormatter;
import android.text.TextUtils;
import androidx.appcompat.mms.MmsManager;
import androidx.appcompat.mms.PhoneNumberHelper;
import com.android.messaging.BugleApplication;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.BugleNotifications;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.action.InsertNewMessageAction;
import com.android.messaging.datamodel.action.SendMessageAction;
import com.android.messaging.datamodel.data.DraftMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.mmslib.InvalidHeaderValueException;
import com.android.messaging.mmslib.pdu.GenericPdu;
import com.android.messaging.mmslib.pdu.PduHeaders;
import com.android.messaging.mmslib.pdu.PduParser;
import com.android.messaging.mmslib.pdu.SendReq;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.receiver.MyNotificationListenerService;
import com.android.messaging.receiver.SendStatusReceiver;
import com.android.messaging.receiver.SmartFollowUpAlarmReceiver;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.ManageAssistEditorViewWorkingHoursFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMissedCallStat;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.DateFormatUtils;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;
import info.quavinia.base.net.httpclient.StructContentUtil;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CallAssistantManager implements ICallAssistantManager {

    public static final String ASSIST_TAG = "CallAST";
    public static final String DEMO_PHONE = "+16500000000";

    /**
     * Seconds, judging by the name. The answered-call follow-up compares the call duration
     * against it.
     */
    public static final int ASSISTANT_MIN_ANSWERED_CALL_DUR = 5;
    public static final String ASSISTANT_PREVIEW_PHONE = "+16515551111";
    public static final String ASSISTANT_CALL_ME_PHONE = "+14084182182";
    public static final String ASSISTANT_AT_T_CARRIER = "AT&T";

    /**
     * Subclasses can turn this off so that missing SMS permissions do not block processing of
     * incoming texts.
     */
    protected boolean checkForIsDefaultSMS = true;

    private Boolean botAIModeEnabledOverride;
    private String botMenuOverrideId;
    /**
     * The override fields start as NOT_DEFINED or null, which the getters return until something
     * sets them.
     */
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
                            List<CallAssistGAEvent> events = (List<CallAssistGAEvent>) stringListMap.get("events");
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

    public static void checkIfValidAndRespondToNumber(final Context context, final String phoneNumber, final boolean isMissedCall, final boolean createInteraction, final CallAssist.Type type, final Runnable runnable) {
        // A number that is not a full phone number is treated as a landline outright, with no
        // parsing and no server lookup. That happens only when the bot has ignoreLandline set;
        // otherwise the number falls through to the parsing branch.
        final boolean invalidFullPhoneNumber = isInvalidFullPhoneNumber(phoneNumber);
        // This uses the bot for the shared setting type and falls back to the SMS bot. The
        // ignoreLandline and ignoreInternationCall flags are read once here and captured by the
        // listener below.
        CallAssistBot callAssistBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        if (callAssistBot == null) {
            callAssistBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
        }
        final boolean ignoreLandline = callAssistBot.isIgnoreLandline();
        final boolean ignoreInternationCall = callAssistBot.isIgnoreInternationCall();
        LogUtil.d("CallAST", "checkValidAndRespondToNewNumber : " + phoneNumber + "; on call=" + isMissedCall);
        final Resources resources = context.getResources();
        // One interaction object is built up front and shared by the immediate landline path and
        // the asynchronous blacklist path. Only the sender name, text and notification id are
        // filled in later.
        final String identifier = CallAssistInteraction.createIdentifier(type, phoneNumber, true);
        final CallAssistInteraction interaction = new CallAssistInteraction();
        interaction.setIdentifier(identifier);
        interaction.setAppType(type);
        interaction.setType(CallAssistInteraction.Type.LANDLINE);
        interaction.setBotType(BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        interaction.setSenderPhoneNumber(phoneNumber);
        interaction.setMissedCall(isMissedCall);
        interaction.setAfterSessionExpired(false);
        interaction.setRead(false);
        interaction.setMenuId(null);
        interaction.setMenuParentId(null);
        interaction.setSentTimestamp(System.currentTimeMillis());
        // A filter type missing from the map counts as disabled, because of the
        // Boolean.TRUE.equals checks below.
        final Map<CallAssistInteractionsFilter.Type, Boolean> assistantInteractionFilters = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
        if (invalidFullPhoneNumber && ignoreLandline) {
            LogUtil.d("CallAST", "process ignoreLandline (1) " + ignoreLandline + " && number is not valid : " + phoneNumber);
            // createInteraction decides whether an ignored number gets an interaction at all. When
            // it is false, or shouldCreateIgnoreLandlineInteraction refuses, the number is still
            // ignored but nothing is recorded.
            if (createInteraction && shouldCreateIgnoreLandlineInteraction(phoneNumber, isMissedCall, null)) {
                final BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                if (Boolean.TRUE.equals(assistantInteractionFilters.get(CallAssistInteractionsFilter.Type.LANDLINE))) {
                    final String contactName = getContactName(phoneNumber);
                    final boolean noContactName = TextUtils.isEmpty(contactName);
                    interaction.setSenderIsContact(!noContactName);
                    String senderNameOrNumber = phoneNumber;
                    if (!noContactName) {
                        senderNameOrNumber = contactName;
                    }
                    interaction.setSenderNameOrNumber(senderNameOrNumber);
                    String ignoringText;
                    if (isMissedCall) {
                        ignoringText = resources.getString(R.string.assistant_notification_ignoring_call_landline);
                    }
                    else {
                        ignoringText = resources.getString(R.string.assistant_notification_ignoring_message_landline);
                    }
                    interaction.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", ignoringText, interaction.getFormattedName(bidiFormatter)));
                    // The explanatory push is shown only the first time for calls and the first
                    // time for messages, each tracked by its own pref flag. Later ignored
                    // landlines only add an interaction to the list.
                    final boolean showFirstPush = (isMissedCall && !BuglePrefs.getAppPrefs().hasIgnoreIntLandlinePushViewedOnce()) || (!isMissedCall && !BuglePrefs.getAppPrefs().hasIgnoreIntLandlineMsgPushViewedOnce());
                    if (showFirstPush) {
                        // The current highest notification id is passed so that the new push can
                        // be given an id that does not collide with existing ones.
                        final int maxNotificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                        int bodyResId;
                        if (isMissedCall) {
                            bodyResId = R.string.assistant_notification_ignoring_call_landline_body;
                        }
                        else {
                            bodyResId = R.string.assistant_notification_ignoring_message_landline_body;
                        }
                        String title;
                        if (isMissedCall) {
                            title = resources.getString(R.string.assistant_notification_ignoring_call_landline_title);
                        }
                        else {
                            title = resources.getString(R.string.assistant_notification_ignoring_message_landline_title);
                        }
                        interaction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, phoneNumber, resources.getString(bodyResId), title, -1, maxNotificationId));
                        if (isMissedCall) {
                            BuglePrefs.getAppPrefs().setIgnoreIntLandlinePushViewedOnce(true);
                        }
                        else {
                            BuglePrefs.getAppPrefs().setIgnoreIntLandlineMsgPushViewedOnce(true);
                        }
                    }
                    UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                    // The list refresh event is sent on the main looper 300 ms after the write.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                        }
                    }, 300L);
                }
                else {
                    LogUtil.d("CallAST", " ignoreLandline true && number is not valid  -> but interaction creation filtered for: " + phoneNumber);
                }
            }
            else {
                LogUtil.d("CallAST", " ignoreLandline true && number is not valid  -> but interaction creation disabled for: " + phoneNumber);
            }
        }
        else {
            LogUtil.d("CallAST", "process ignoreLandline (2) : " + ignoreLandline + " && number is not valid = " + invalidFullPhoneNumber + " for " + phoneNumber);
            final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);
            Phonenumber.PhoneNumber parsedNumber = null;
            try {
                parsedNumber = phoneNumberUtil.parse(phoneNumber, "US");
            }
            catch (NumberParseException ex) {
            }
            // US (+1) and Mexico (+52) numbers need a 10-digit national number
            if (parsedNumber == null
                    || (parsedNumber.getCountryCode() == 1 && String.valueOf(parsedNumber.getNationalNumber()).length() != 10)
                    || (parsedNumber.getCountryCode() == 52 && String.valueOf(parsedNumber.getNationalNumber()).length() != 10)) {
                LogUtil.d("CallAST", "process ignoreLandline (3) : " + ignoreLandline + " && US/Mexico number is not valid = " + phoneNumber);
                return;
            }
            // Numbers that parsed with a country code other than +1 or +52 skip the phone cache
            // lookup. Message senders go on to the international check, and calls go straight to
            // the runnable.
            if (parsedNumber.getCountryCode() != 1 && parsedNumber.getCountryCode() != 52) {
                if (!isMissedCall) {
                    checkIfInternationalAndRespondToNumber(context, phoneNumber, false, ignoreInternationCall, createInteraction, type, runnable);
                    return;
                }
                runnable.run();
                return;
            }
            LogUtil.d("CallAST", "updatePhoneCache for US/Mexico number : " + phoneNumber);
            // The listener may run later from the SDK callback rather than before this method
            // returns, so nothing after this call may depend on the blacklist result. Every
            // outcome that needs it is handled inside onPhoneCacheUpdated.
            updatePhoneCache(phoneNumber, -1, new UpdatePhoneCacheListener() {
                @Override
                public void onPhoneCacheUpdated(final CallAssistPhoneCache callAssistPhoneCache) {
                    // A number counts as a landline here only if the server marked it
                    // sms_unreachable, which put it on the blacklist, and the bot's ignoreLandline
                    // setting is on. Otherwise the flow continues as for any mobile number.
                    if (callAssistPhoneCache.getPhoneNumbersBlackList().contains(phoneNumber) && ignoreLandline) {
                        LogUtil.d("CallAST", "phoneNumber is in blacklist  : " + phoneNumber);
                        if (createInteraction && shouldCreateIgnoreLandlineInteraction(phoneNumber, isMissedCall, null)) {
                            final BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                            if (Boolean.TRUE.equals(assistantInteractionFilters.get(CallAssistInteractionsFilter.Type.LANDLINE))) {
                                final String contactName = getContactName(phoneNumber);
                                final boolean noContactName = TextUtils.isEmpty(contactName);
                                interaction.setSenderIsContact(!noContactName);
                                String senderNameOrNumber = phoneNumber;
                                if (!noContactName) {
                                    senderNameOrNumber = contactName;
                                }
                                interaction.setSenderNameOrNumber(senderNameOrNumber);
                                String ignoringText;
                                if (isMissedCall) {
                                    ignoringText = resources.getString(R.string.assistant_notification_ignoring_call_landline);
                                }
                                else {
                                    ignoringText = resources.getString(R.string.assistant_notification_ignoring_message_landline);
                                }
                                interaction.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", ignoringText, interaction.getFormattedName(bidiFormatter)));
                                final boolean showFirstPush = (isMissedCall && !BuglePrefs.getAppPrefs().hasIgnoreIntLandlinePushViewedOnce()) || (!isMissedCall && !BuglePrefs.getAppPrefs().hasIgnoreIntLandlineMsgPushViewedOnce());
                                if (showFirstPush) {
                                    int maxNotificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                                    int bodyResId;
                                    if (isMissedCall) {
                                        bodyResId = R.string.assistant_notification_ignoring_call_landline_body;
                                    }
                                    else {
                                        bodyResId = R.string.assistant_notification_ignoring_message_landline_body;
                                    }
                                    String title;
                                    if (isMissedCall) {
                                        title = resources.getString(R.string.assistant_notification_ignoring_call_landline_title);
                                    }
                                    else {
                                        title = resources.getString(R.string.assistant_notification_ignoring_message_landline_title);
                                    }
                                    interaction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, phoneNumber, resources.getString(bodyResId), title, -1, maxNotificationId));
                                    if (isMissedCall) {
                                        BuglePrefs.getAppPrefs().setIgnoreIntLandlinePushViewedOnce(true);
                                    }
                                    else {
                                        BuglePrefs.getAppPrefs().setIgnoreIntLandlineMsgPushViewedOnce(true);
                                    }
                                }
                                UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                                    }
                                }, 300L);
                                // After the interaction is stored there is nothing left to do. The
                                // runnable is not run for an ignored landline.
                                return;
                            }
                        }
                        else {
                            LogUtil.d("CallAST", " ignoreLandline true && number is not valid  -> but interaction creation disabled for: " + phoneNumber);
                        }
                        // Blacklisted numbers with ignoreLandline on stop here whether or not an
                        // interaction was created, so the runnable never runs for them.
                        return;
                    }
                    // A blacklisted number with ignoreLandline off also reaches this point.
                    // Messages then get the international check, and calls just continue with the
                    // runnable.
                    if (!isMissedCall) {
                        checkIfInternationalAndRespondToNumber(context, phoneNumber, false, ignoreInternationCall, createInteraction, type, runnable);
                    }
                    else {
                        runnable.run();
                    }
                }
            });
        }
    }
    
    /**
     * Here ignoreInternational is the bot's ignoreInternationCall setting. A number from another
     * country is ignored only when ignoreInternational is set;
     * otherwise, or when the sender is from the same country, the runnable runs.
     */
    private static void checkIfInternationalAndRespondToNumber(final Context context, final String phoneNumber, final boolean isMissedCall, final boolean ignoreInternational, final boolean createInteraction, final CallAssist.Type type, final Runnable runnable) {
        if (!isSenderSameCountry(phoneNumber, type) && ignoreInternational) {
            // Whether or not an interaction is recorded, an ignored international number returns
            // without running the runnable.
            if (createInteraction && shouldCreateIgnoreInternationalInteraction(phoneNumber, isMissedCall, null)) {
                final Resources resources = context.getResources();
                final String identifier = CallAssistInteraction.createIdentifier(type, phoneNumber, true);
                final CallAssistInteraction callAssistInteraction = new CallAssistInteraction();
                callAssistInteraction.setIdentifier(identifier);
                callAssistInteraction.setAppType(type);
                callAssistInteraction.setType(CallAssistInteraction.Type.INTERNATIONAL);
                callAssistInteraction.setBotType(BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                callAssistInteraction.setSenderPhoneNumber(phoneNumber);
                callAssistInteraction.setMissedCall(isMissedCall);
                final String contactName = getContactName(phoneNumber);
                final boolean noContactName = TextUtils.isEmpty(contactName);
                callAssistInteraction.setSenderIsContact(!noContactName);
                String senderNameOrNumber = phoneNumber;
                if (!noContactName) {
                    senderNameOrNumber = contactName;
                }
                callAssistInteraction.setSenderNameOrNumber(senderNameOrNumber);
                callAssistInteraction.setAfterSessionExpired(false);
                callAssistInteraction.setRead(false);
                callAssistInteraction.setMenuId(null);
                callAssistInteraction.setMenuParentId(null);
                callAssistInteraction.setSentTimestamp(System.currentTimeMillis());
                final BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                final Map<CallAssistInteractionsFilter.Type, Boolean> assistantInteractionFilters = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
                String ignoringText;
                if (isMissedCall) {
                    ignoringText = resources.getString(R.string.assistant_notification_ignoring_call_international);
                }
                else {
                    ignoringText = resources.getString(R.string.assistant_notification_ignoring_message_international);
                }
                callAssistInteraction.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", ignoringText, callAssistInteraction.getFormattedName(bidiFormatter)));
                // The interaction text is built before the filter check, but nothing is stored or
                // pushed when the INTERNATIONAL filter is off or missing.
                if (Boolean.TRUE.equals(assistantInteractionFilters.get(CallAssistInteractionsFilter.Type.INTERNATIONAL))) {
                    final int maxNotificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                    // As with landlines, the push is shown once for calls and once for messages,
                    // using separate pref flags from the landline ones.
                    if ((isMissedCall && !BuglePrefs.getAppPrefs().hasIgnoreIntCallPushViewedOnce()) || (!isMissedCall && !BuglePrefs.getAppPrefs().hasIgnoreIntMsgPushViewedOnce())) {
                        int bodyResId;
                        if (isMissedCall) {
                            bodyResId = R.string.assistant_notification_ignoring_call_international_body;
                        }
                        else {
                            bodyResId = R.string.assistant_notification_ignoring_message_international_body;
                        }
                        String title;
                        if (isMissedCall) {
                            title = resources.getString(R.string.assistant_notification_ignoring_call_international_title);
                        }
                        else {
                            title = resources.getString(R.string.assistant_notification_ignoring_message_international_title);
                        }
                        callAssistInteraction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, phoneNumber, resources.getString(bodyResId), title, -1, maxNotificationId));
                        if (isMissedCall) {
                            BuglePrefs.getAppPrefs().setIgnoreIntCallPushViewedOnce(true);
                        }
                        else {
                            BuglePrefs.getAppPrefs().setIgnoreIntMsgPushViewedOnce(true);
                        }
                    }
                    UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(callAssistInteraction);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                        }
                    }, 300L);
                }
                else {
                    LogUtil.d("CallAST", "ignore international true -> but interaction filtered 2 for: " + phoneNumber);
                }
            }
            return;
        }
        runnable.run();
    }
    
    /**
     * The listener receives the cache as it stands after any update. timeout is passed unchanged
     * to getPhoneNumberSMSInfo.
     */
    private static void updatePhoneCache(final String phoneNumber, final int timeout, final UpdatePhoneCacheListener updatePhoneCacheListener) {
        final CallAssistPhoneCache storedCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
        // Only numbers found on neither list are sent to the server. A number already on either
        // list is answered from the local cache with no network call.
        if (!storedCache.getPhoneNumbersWhiteList().contains(phoneNumber) && !storedCache.getPhoneNumbersBlackList().contains(phoneNumber)) {
            UiUtils.getSdkProxy().getPhoneNumberSMSInfo(phoneNumber, timeout, (success, map) -> {
                LogUtil.d("CallAST", "updatePhoneCache result : " + success + " for number: " + phoneNumber);
                CallAssistPhoneCache callAssistPhoneCache = null;
                if (success && map != null) {
                    if (map.get("sms_unreachable") != null) {
                        final String phone = (String) map.get("phone");
                        final boolean unreachable = StructContentUtil.getBool(map, "sms_unreachable");
                        LogUtil.d("CallAST", "updatePhoneCache phone : " + phone + "; unreachable: " + unreachable);
                        // The cache is loaded again inside the callback rather than reusing the
                        // copy loaded above, because the network reply can arrive after other
                        // updates have been written.
                        final CallAssistPhoneCache updatedCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                        List<String> addToList;
                        // When unreachable is true, addToList is the blacklist and removeFromList
                        // the whitelist, and the roles swap when it is false. The phone is added to
                        // addToList if it is missing and removed from removeFromList, so it ends up
                        // on exactly one of the two
                        // lists.
                        if (unreachable) {
                            addToList = updatedCache.getPhoneNumbersBlackList();
                        }
                        else {
                            addToList = updatedCache.getPhoneNumbersWhiteList();
                        }
                        List<String> removeFromList;
                        if (unreachable) {
                            removeFromList = updatedCache.getPhoneNumbersWhiteList();
                        }
                        else {
                            removeFromList = updatedCache.getPhoneNumbersBlackList();
                        }
                        if (!addToList.contains(phone)) {
                            addToList.add(phone);
                        }
                        if (removeFromList.contains(phone)) {
                            removeFromList.remove(phone);
                        }
                        // These two branches write each list back to the field it was read from.
                        // For example, with unreachable false, removeFromList is the old blacklist
                        // minus the phone and addToList is the whitelist plus the phone.
                        if (unreachable) {
                            updatedCache.setPhoneNumbersBlackList(addToList);
                        }
                        else {
                            updatedCache.setPhoneNumbersBlackList(removeFromList);
                        }
                        if (unreachable) {
                            updatedCache.setPhoneNumbersWhiteList(removeFromList);
                        }
                        else {
                            updatedCache.setPhoneNumbersWhiteList(addToList);
                        }
                        UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(updatedCache);
                        callAssistPhoneCache = updatedCache;
                    }
                    else {
                        LogUtil.d("CallAST", "updatePhoneCache sms_unreachable null for number: " + phoneNumber);
                    }
                }
                // On a failed request, a missing map or a missing sms_unreachable key,
                // callAssistPhoneCache stays null and the listener gets a fresh copy of the stored
                // cache. In that case the number is on neither list, so it is not treated as a
                // landline.
                if (updatePhoneCacheListener != null) {
                    updatePhoneCacheListener.onPhoneCacheUpdated(callAssistPhoneCache == null ? UiUtils.getDatabaseProxy().loadAssistantPhoneCache() : callAssistPhoneCache);
                }
            });
            return;
        }
        LogUtil.d("CallAST", "updatePhoneCache number already in list : " + phoneNumber);
        if (updatePhoneCacheListener != null) {
            updatePhoneCacheListener.onPhoneCacheUpdated(storedCache);
        }
    }
    
    /**
     * The callback used by updatePhoneCache. The cache it receives is never null in the code
     * shown, because it falls back to a stored load.
     */
    private interface UpdatePhoneCacheListener
    {
        void onPhoneCacheUpdated(final CallAssistPhoneCache phoneCache);
    }

    public interface MessageDataListener {
        void onMessageDataReceived(MessageAssistantData data);
    }

    public static void onInitAndStartConversation(Context context, String msgSenderFrom, boolean isMissedCallAssist, boolean useDoNotDisturb, boolean ignoreCurrentTime, ICallAssistantManager helper, MessageDataListener listener
    ) {
        // Either argument may be null; a fresh manager and the application context are used
        // instead, so callers can pass null for both.
        if (helper == null) helper = new CallAssistantManager();
        if (context == null) context = Factory.get().getApplicationContext();

        // The stripped number is used only as the key into the assists map. Whitelist, blacklist,
        // stopped-list and stored state all use the raw msgSenderFrom, so those lists must hold
        // numbers in the same form as the sender.
        final String msgSenderClean = CallAssist.stripSeparators(msgSenderFrom);

        //get list of the current assists:
        final Map<String, CallAssist> assists = helper.getCallAssists();
        // The reply-to-self shortcut applies only to the default assistant app type. Other app
        // types go through normal bot processing even for the device's own number.
        final boolean useOwnAssistant = helper.getAssistantAppType() == CallAssist.Type.DEFAULT;

        //check if its same phone number as sender:
        if (useOwnAssistant && isSenderSamePhoneNumber(msgSenderFrom)) {

            // A sender with the device's own number always gets a fixed answer and the method
            // returns here. No bot, blacklist, expiry or pause check applies to it.
            LogUtil.d("CallAST", "its same phone number as sender: " + msgSenderFrom);
            final Resources res = context.getResources();
            MessageAssistantData messageData = MessageAssistantData.createMessageData(null);
            messageData.setType(MessageAssistantData.Type.ASSISTANT);
            messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AUTO_RESPOND_TO_SELF);
            final CallAssist assist = assists.get(msgSenderClean);
            if (assist != null) {
                // The menu id is copied from an existing assist only; without one the message data
                // keeps no menu id.
                messageData.setCustomMenuId(assist.getBotType(), assist.getBotId());
            }

            List<String> messagesToSend = new ImmutableList.Builder<String>()
                .add(res.getString(R.string.assistant_same_phone_number_answer, res.getString(R.string.start_assistant_message)))
                .build();
            messageData.setMessagesToSend(messagesToSend);
            if (listener != null) listener.onMessageDataReceived(messageData);
            return;
        }

        //get the current assist
        final CallAssist assist = assists.get(msgSenderClean);

        //get options:
        final String contactName = getContactName(msgSenderFrom); //non empty if contact
        // Being a contact is decided only by a non-empty looked-up name. A contact saved with an
        // empty name counts as a non-contact everywhere below.
        final boolean isContact = !TextUtils.isEmpty(contactName);
        final CallAssistBot.Type oldBotTypeOrNullIfNotSet = assist != null ? assist.getBotType() : null;

        // With no assist this is false, so a first sender on an AI bot counts as a new bot on the
        // sender below.
        final boolean oldBotAI = assist != null && assist.isInAIMode();

        //use the forced bot if one is set, otherwise the next bot for this assist:
        final CallAssistBot bot = helper.getBotMenuOverrideType() != CallAssistBot.Type.NOT_DEFINED ? getBotOverride(helper) : nextBotForAssist(assist, isMissedCallAssist, isContact);

        // A null bot means no forced bot and no next bot fits this sender. The listener gets null
        // and nothing is stored or created.
        if (bot == null) {
            LogUtil.d("CallAST", "no bot for assistant with old type = " + oldBotTypeOrNullIfNotSet + "; missedCall=" + isMissedCallAssist);
            if (listener != null) listener.onMessageDataReceived(null);
            return;
        }
        // common bot - bot to get common settings for all bots
        CallAssistBot commonBot = bot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE ? bot : UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        if (commonBot == null) {
            // fall back to the SMS bot settings
            commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
        }

        // check for specific condition to ignore call or message:
        boolean ignoringInteractionInternational = false;
        boolean ignoringInteractionBlacklisted = false;
        boolean ignoringInteractionUserStopped = false;
        // canMessage starts true and is only narrowed. A non-missed-call request for a bot that is
        // not an incoming-SMS bot, or any request for a preview bot, skips all checks and stays
        // allowed.
        boolean canMessage = true;

        if (isMissedCallAssist) {
            //an enabled non-contacts bot splits contacts and non-contacts between the two bots:
            final CallAssistBot incomingBotNonContacts = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_NONCONTACTS);
            // When the non-contacts bot exists and is enabled, each bot serves only its own group.
            // A non-contact reaching the SMS bot, or a contact reaching the non-contacts bot, is
            // refused here so the other bot can answer. The ignore flags stay false, so no
            // interaction is created for this refusal.
            if (//sms_noncontacts exist and enabled
                incomingBotNonContacts != null && incomingBotNonContacts.isEnabled() && (
                    //the current bot does not fit the sender:
                    (!isContact && bot.getType() == CallAssistBot.Type.SMS)
                        || (
                    isContact && bot.getType() == CallAssistBot.Type.SMS_NONCONTACTS
                    )
                )
            ) {
                canMessage = false;
            } else {
                //normal processing for contact and none contacts
                if (isContact ? !commonBot.isReplyToContacts() : !commonBot.isReplyToNonContacts()) {
                    // if automatically response disabled for all sender
                    canMessage = commonBot.getReplyToContactsWhitelist().contains(msgSenderFrom);
                } else {
                    //check blacklist:
                    final List<String> blacklist = commonBot.getReplyToContactsBlacklist();
                    //get phone cache to check phoneNumbersStoppedList of ignored phone numbers
                    final CallAssistPhoneCache phoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                    canMessage = !(blacklist.contains(msgSenderFrom)
                        || //check also phoneCache - phoneNumbersStoppedList - if user filtered it for automessages
                    (phoneCache.getPhoneNumbersStoppedList().contains(msgSenderFrom)));

                    // The flag is set both for a blacklist hit and for a hit on the stopped list.
                    // The user-stopped flag below tells the two apart for the interaction text.
                    ignoringInteractionBlacklisted = !canMessage;
                    // stopped by the user himself
                    ignoringInteractionUserStopped = !canMessage && (
                        (blacklist.contains(msgSenderFrom)
                            && commonBot.getReplyToContactsBlacklistReasons().get(msgSenderFrom) == CallAssistBot.BlacklistReasonType.USER_SET
                        )
                            || //by phone cache:
                        (phoneCache.getPhoneNumbersStoppedList().contains(msgSenderFrom))
                    );
                }
                // ignore senders from other countries if the bot says so
                if (!isSenderSameCountry(msgSenderFrom, helper.getAssistantAppType())) {
                    // The international flag is computed before canMessage changes. A sender
                    // already refused by the lists is therefore not also marked international. The
                    // international check can still refuse a whitelisted sender.
                    ignoringInteractionInternational = canMessage && commonBot.isIgnoreInternationCall();
                    canMessage = canMessage && !commonBot.isIgnoreInternationCall();
                }
            }
        } else if (!helper.isForPreviewBot() && (bot.getType() == CallAssistBot.Type.SMS_INCOMING || bot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS)) {
            //an enabled incoming non-contacts bot splits contacts and non-contacts between the two bots:
            final CallAssistBot incomingBotNonContacts = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
            // This is the incoming-SMS variant of the split above, using the incoming bot types
            // and the same reply rules.
            if (//sms_incoming_noncontacts exist and enabled
                incomingBotNonContacts != null && incomingBotNonContacts.isEnabled() && (
                    //the current bot does not fit the sender:
                    (!isContact && bot.getType() == CallAssistBot.Type.SMS_INCOMING)
                        ||
                        (isContact && bot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS))) {
                canMessage = false;
            } else {
                //normal processing for contact and none contacts
                if (isContact ? !commonBot.isReplyToContacts() : !commonBot.isReplyToNonContacts()) {
                    // if automatically response disabled for all sender
                    canMessage = commonBot.getReplyToContactsWhitelist().contains(msgSenderFrom);
                } else {
                    //check blacklist:
                    final List<String> blacklist = commonBot.getReplyToContactsBlacklist();
                    //get phone cache to check phoneNumbersStoppedList of ignored phone numbers
                    final CallAssistPhoneCache phoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                    canMessage = !(blacklist.contains(msgSenderFrom)
                        || //check also phoneCache - phoneNumbersStoppedList - if user filtered it for automessages
                    (phoneCache.getPhoneNumbersStoppedList().contains(msgSenderFrom)));

                    ignoringInteractionBlacklisted = !canMessage;
                    // stopped by the user himself
                    ignoringInteractionUserStopped = !canMessage && (
                        (blacklist.contains(msgSenderFrom)
                            && commonBot.getReplyToContactsBlacklistReasons().get(msgSenderFrom) == CallAssistBot.BlacklistReasonType.USER_SET
                        )
                            || //by phone cache:
                        (phoneCache.getPhoneNumbersStoppedList().contains(msgSenderFrom))
                    );
                }
                // ignore senders from other countries if the bot says so
                if (!isSenderSameCountry(msgSenderFrom, helper.getAssistantAppType())) {
                    // The order matters here as in the missed-call branch: set the flag first,
                    // then narrow canMessage.
                    ignoringInteractionInternational = canMessage && commonBot.isIgnoreInternationCall();
                    canMessage = canMessage && !commonBot.isIgnoreInternationCall();
                }
            }
        }
        //reset times for non-contacts and contacts:
        final long assistExpirTime = getResetTime(commonBot, isMissedCallAssist, false);
        // Separate reset times are kept for contacts and non-contacts. Long.MAX_VALUE is treated
        // below as no reset time set.
        final long assistExpirTimeContacts = getResetTime(commonBot, isMissedCallAssist, true);
        // A change of bot type counts only when an old type was stored. A change in AI mode always
        // counts, so a first sender on an AI bot starts as new.
        final boolean newBotOnSender = (oldBotTypeOrNullIfNotSet != null && oldBotTypeOrNullIfNotSet != bot.getType())
            || oldBotAI != bot.isAiMode(); //or the AI mode changed
        boolean conversationAlreadyRunningExpired = false;

        // validate assist:
        if (assist != null) {
            // A missed call always unpauses the assist and drops its chat id, because a welcome
            // follows. This state is saved even if the method later returns without sending.
            if (isMissedCallAssist) {
                //reset paused value and chat id - since we will send a welcome
                assist.setPaused(false);
                assist.setChatId(null);
                //if missedCall - save assist:
                helper.setRecentAssistStateForNumber(msgSenderFrom, assist);
            }
            //update bot if needed
            if (newBotOnSender) {
                // we got new bot - create a new chat id:
                assist.setChatId(null);
                // unpause only if the new bot is for mass messaging:
                if (bot.getType() == CallAssistBot.Type.MASS_MESSAGING)
                    assist.setPaused(false);

                //set AI mode:
                assist.setInAIMode(bot.isAiMode());
                assist.setBotId(bot.getIdentifier());
                assist.setBotType(bot.getType());

                helper.setRecentAssistStateForNumber(msgSenderFrom, assist);
            }
            // Expiry is checked only for the same bot. A new bot restarts the conversation
            // whatever its age, and afterSessionExpired then stays false.
            conversationAlreadyRunningExpired = !newBotOnSender //same bot and expired
                && (
                (isContact ? assist.isExpired(assistExpirTimeContacts) : assist.isExpired(assistExpirTime))
            );
        }

        // A live conversation with the same bot is left alone unless the caller forces a restart
        // with ignoreCurrentTime. The only side effect here is an optional warning interaction.
        if (//if the conversation already running
            assist != null
                && !newBotOnSender //and same bot
                && !conversationAlreadyRunningExpired //and not expired
                && !assist.isFinished() //and not finished
                && !ignoreCurrentTime //and the user do not want to override this even if in the middle
        ) {//we have nothing to do here:
            LogUtil.d("CallAST", "conversation assist already running and not expired and not bot replacement - ignore");

            // show the user that the assistant is not responding again:
            final boolean willCauseAnotherWarningButResetTimeSet = //will cause another repeated call warning since time set
                (!isContact && assistExpirTime != Long.MAX_VALUE)
                    || (isContact && assistExpirTimeContacts != Long.MAX_VALUE);
            // A warning is created for a missed call, or for a message when a reset time is set,
            // and only while the assist is unpaused, the assistant is on, and interactions are
            // wanted.
            if (
                !assist.isPaused() //only if this assist is running
                    && helper.isAssistantActive()
                    && helper.isAssistantAppEnabled()
                    && (isMissedCallAssist || willCauseAnotherWarningButResetTimeSet)
                    && helper.shouldCreateInteractions()
            ) {
                LogUtil.d("CallAST", "on missed call and not expired -  show ignore notif " + canMessage + " withnumber:" + msgSenderFrom);
                //create interaction with "do not reply because already starting conversation"
                final BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());

                final Map<CallAssistInteractionsFilter.Type, Boolean> interactionsFilter = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
                final Resources res = context.getResources();
                // The identifier is built from app type and sender, so a repeat for the same
                // sender can update one interaction rather than add many.
                final String identifier = CallAssistInteraction.createIdentifier(helper.getAssistantAppType(), msgSenderFrom, true);
                final CallAssistInteraction interaction = new CallAssistInteraction();

                interaction.setIdentifier(identifier);
                interaction.setAppType(helper.getAssistantAppType());
                interaction.setBotType(bot.getType());
                interaction.setSenderIsContact(isContact);
                interaction.setSenderNameOrNumber(!isContact ? msgSenderFrom : contactName);
                interaction.setSenderPhoneNumber(msgSenderFrom);
                interaction.setMissedCall(isMissedCallAssist);
                interaction.setAfterSessionExpired(false);
                interaction.setRead(false);
                interaction.setMenuId(null);
                interaction.setMenuParentId(null);
                interaction.setSentTimestamp(System.currentTimeMillis());

                if (canMessage) {
                    // we possibly have exiting conversation
                    interaction.setText(res.getString(isMissedCallAssist ? R.string.assistant_notification_ignoring_call_repeat : R.string.assistant_notification_ignoring_messages_repeat, interaction.getFormattedName(bidiFormatter), res.getString(R.string.conversation_assistant_settings_link)));
                    interaction.setType(CallAssistInteraction.Type.REPEAT_CALL);

                    if (
                        (isContact && Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.REPEAT_CALL_CONTACTS)))
                            || (!isContact && Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.REPEAT_CALL_NONCONTACTS)))
                    ) {
                        // The current maximum notification id is passed so the push gets an id
                        // that fits with those already stored.
                        final int notifId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                        //notification on first interaction for repeat calls:
                        if (!BuglePrefs.getAppPrefs().hasRepeatCallPushViewedOnce()) {
                            final int newNotificationId = MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, msgSenderFrom, res.getString(R.string.assistant_notification_repeat_calls_body), res.getString(R.string.assistant_notification_repeat_calls_title), -1, notifId);
                            interaction.setNotificationId(newNotificationId);

                            // The repeat-call push is shown only once per install. Later repeat
                            // calls still store the interaction but with no notification id.
                            BuglePrefs.getAppPrefs().setRepeatCallPushViewedOnce(true);
                        }
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        //tell the interactions list to refresh
                        new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                    }
                } else if (ignoringInteractionBlacklisted) {
                    LogUtil.d("CallAST", "on missed call and not expired -  blacklisted " + msgSenderFrom);
                    // ignore blacklisted user:
                    if (Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.BLACKLISTED))) {
                        // The user-stopped text is used when the user set the blacklist reason or
                        // stopped the number; any other blacklist hit gets the generic text.
                        interaction.setText(res.getString(ignoringInteractionUserStopped ? R.string.assistant_interaction_ignoring_call_user_stopped : R.string.assistant_interaction_ignoring_call_blacklisted, interaction.getFormattedName(bidiFormatter)));
                        interaction.setType(CallAssistInteraction.Type.BLACKLISTED);
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        //tell the interactions list to refresh
                        new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                    } else {
                        LogUtil.d("CallAST", " isBlackListed2 true -> but interaction filtered for: " + msgSenderFrom);
                    }
                }
            }

            // Every early return still calls the listener, here with null, so callers waiting for
            // a result are always answered.
            if (listener != null) listener.onMessageDataReceived(null);
            return;
        }

        //a paused assist is never restarted here
        if (assist != null && assist.isPaused()) {
            //it's paused no further processing
            LogUtil.d("CallAST", "assistant has been paused");
            // A paused assist is never restarted here, not even with ignoreCurrentTime. Only the
            // mass-messaging switch above clears the pause.
            if (listener != null) listener.onMessageDataReceived(null);
            return;
        }

        //we may start the welcome or reset the previous conversation on recent time or by user request
        if ((canMessage && helper.isAssistantActive() && helper.isAssistantAppEnabled())
            || ignoreCurrentTime //force restart (either missed call or no missed call)
        ) {
            //prepare messages to send, step:
            List<CallAssistStep> stepList = new ArrayList<>();
            {

                //take first step from new chat:
                final CallAssistStep firstStep = bot.getFirstStepCustomized(commonBot);

                stepList.add(firstStep);
            }
            // ignoreCurrentTime starts a conversation even when canMessage is false or the
            // assistant is off. The restart works from a list holding only the bot's first step,
            // built with the common bot's settings. A null step aborts with a null result.
            final CallAssistStep assistStep = restartConversation(msgSenderFrom, stepList, contactName, helper, bot.isAiMode());
            if (assistStep == null) {
                if (listener != null) listener.onMessageDataReceived(null);
                return;
            }

            // The assist is read again because restartConversation may have replaced the stored
            // state.
            final CallAssist assistNew = helper.getCallAssist(msgSenderFrom);

            //send some welcome menu, get latest the current assist
            LogUtil.d("CallAST", "start new conversation for " + msgSenderFrom + ": on missedCall=" + isMissedCallAssist + ": on new bot=" + newBotOnSender);
            List<String> stringToSends = null;
            MessageAssistantData messageData = MessageAssistantData.createMessageData(assistStep);

            messageData.setType(MessageAssistantData.Type.ASSISTANT);
            messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
            // A bot change is reported as a missed call too, so the message data is handled like a
            // fresh welcome.
            messageData.setIsMissedCall(isMissedCallAssist || newBotOnSender);
            messageData.setAfterSessionExpired(conversationAlreadyRunningExpired);

            if (conversationAlreadyRunningExpired) {
                //there is an old conversation - tell when it will expires to show custom help text
                messageData.setExpirationTime((int) (isContact ? assistExpirTimeContacts : assistExpirTime));
            }
            messageData.setSenderIsContact(isContact);
            messageData.setSenderNameOrNumber(!isContact ? msgSenderFrom : contactName);
            if (isMissedCallAssist || newBotOnSender) {
                // missed call or new bot - reset welcome interactions
                resetWelcome(msgSenderFrom, helper);
            }

            final FirebaseAnalytics fb = FirebaseAnalytics.getInstance(context);
            BugleActionBarActivity.updateFirebaseAnalytics(fb);
            if (bot.isAiMode()) {
                final ICallAssistantManager callbackManager = helper;
                //send AI request if it's AI mode:
                processAIMode(null, msgSenderFrom, assistNew, bot, commonBot, contactName, false, true, fb, helper, (didAiWork, messageAssistantData) -> {
                    if (didAiWork) {
                        // The assist is read again inside the callback, and the chat id is stored
                        // only if it is still in AI mode. A change made while the request ran is
                        // then not overwritten with an AI chat id.
                        final CallAssist newAssist = callbackManager.getCallAssist(msgSenderFrom);
                        if (newAssist != null && newAssist.isInAIMode()) {
                            //store the AI chat id on the assist:
                            newAssist.setChatId(messageAssistantData.getChatId());
                            callbackManager.setRecentAssistStateForNumber(msgSenderFrom, newAssist);
                        }
                        messageData.setAIMode(true);
                        messageData.setAiChatData(messageAssistantData);
                        messageData.setMessagesToSend(messageAssistantData.messagesToSend());

                        LogUtil.d("CallAST", "new conversation is prepared with AI string: " + (!TextUtils.isEmpty(messageAssistantData.getResponseMessage())));
                    } else {
                        //failed to get AI string:
                        LogUtil.d("CallAST", "new conversation is failed to get AI string: " + messageAssistantData.getChatId());
                        // A failed AI request yields null. The restart and welcome reset above are
                        // kept.
                        if (listener != null) listener.onMessageDataReceived(null);
                        return;
                    }
                    //all ok send later:
                    if (listener != null) listener.onMessageDataReceived(messageData);
                });
            } else {
                //build the messages from the first step
                stringToSends = getStringBuilderFromStep(assistStep, bot, true, useDoNotDisturb, !commonBot.isAddStopMenuItem(), false, -1, msgSenderFrom, fb, isMissedCallAssist, !isMissedCallAssist, helper);

                messageData.setMessagesToSend(stringToSends);
                LogUtil.d("CallAST", "new conversation is prepared with strings: " + stringToSends.size());
                // Off-hours slot state is reset only after the strings are built, because it takes
                // the list that will be sent.
                resetOffHoursTimeSlot(bot, assistNew, msgSenderFrom, stringToSends, helper);

                //all ok send later:
                if (listener != null) listener.onMessageDataReceived(messageData);
            }
            return;
        }

        //none was set
        LogUtil.d("CallAST", "none was set: " + isContact);

        // This path is reached when the sender may not be answered and no restart was forced. An
        // interaction explains why, but only while the assistant is on.
        if (helper.isAssistantActive() && helper.isAssistantAppEnabled()) {

            //create interaction for an ignored sender
            if (helper.shouldCreateInteractions()) {
                final Resources res = context.getResources();
                final String identifier = CallAssistInteraction.createIdentifier(helper.getAssistantAppType(), msgSenderFrom, true);
                final CallAssistInteraction interaction = new CallAssistInteraction();

                interaction.setIdentifier(identifier);
                interaction.setAppType(helper.getAssistantAppType());
                interaction.setBotType(bot.getType());
                interaction.setSenderIsContact(isContact);
                interaction.setSenderNameOrNumber(!isContact ? msgSenderFrom : contactName);
                interaction.setSenderPhoneNumber(msgSenderFrom);
                interaction.setMissedCall(isMissedCallAssist);
                interaction.setAfterSessionExpired(false);
                interaction.setRead(false);
                interaction.setMenuId(null);
                interaction.setMenuParentId(null);
                interaction.setSentTimestamp(System.currentTimeMillis());

                final BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                final Map<CallAssistInteractionsFilter.Type, Boolean> interactionsFilter = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();

                //create interaction since international
                if (ignoringInteractionInternational && shouldCreateIgnoreInternationalInteraction(msgSenderFrom, isMissedCallAssist, helper)) {
                    interaction.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", res.getString(R.string.assistant_notification_ignoring_call_international), interaction.getFormattedName(bidiFormatter)));
                    interaction.setType(CallAssistInteraction.Type.INTERNATIONAL);
                    if (Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.INTERNATIONAL))) {
                        final int notifId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();

                        //notification on first interaction for ignored for call international repeated:
                        if ((isMissedCallAssist && !BuglePrefs.getAppPrefs().hasIgnoreIntCallPushViewedOnce())
                            || (!isMissedCallAssist && !BuglePrefs.getAppPrefs().hasIgnoreIntMsgPushViewedOnce())
                        ) {

                            final int newNotificationId = MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, msgSenderFrom, res.getString(isMissedCallAssist ? R.string.assistant_notification_ignoring_call_international_body : R.string.assistant_notification_ignoring_message_international_body), res.getString(isMissedCallAssist ? R.string.assistant_notification_ignoring_call_international_title : R.string.assistant_notification_ignoring_message_international_title), -1, notifId);
                            interaction.setNotificationId(newNotificationId);
                            if (isMissedCallAssist) {
                                BuglePrefs.getAppPrefs().setIgnoreIntCallPushViewedOnce(true);
                            } else {
                                BuglePrefs.getAppPrefs().setIgnoreIntMsgPushViewedOnce(true);
                            }

                        }
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        //tell the interactions list to refresh
                        new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                    } else {
                        LogUtil.d("CallAST", " international true -> but interaction filtered for: " + msgSenderFrom);
                    }
                } else if (ignoringInteractionBlacklisted) {
                    //create interaction since blacklisted
                    if (Boolean.TRUE.equals(interactionsFilter.get(CallAssistInteractionsFilter.Type.BLACKLISTED))) {
                        interaction.setText(res.getString(ignoringInteractionUserStopped ? R.string.assistant_interaction_ignoring_call_user_stopped : R.string.assistant_interaction_ignoring_call_blacklisted, interaction.getFormattedName(bidiFormatter)));
                        interaction.setType(CallAssistInteraction.Type.BLACKLISTED);
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        //tell the interactions list to refresh
                        new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                    } else {
                        LogUtil.d("CallAST", " isBlackListed true -> but interaction filtered for: " + msgSenderFrom);
                    }
                }
            }
        }

        // Every path that reaches the end gives the listener null, since no message is sent.
        if (listener != null) listener.onMessageDataReceived(null);
    }

    private static void processAIMode(final String lastMessage, final String phoneNumber, final CallAssist assist, final CallAssistBot assistantBot, final CallAssistBot commonAiBot,
            final String senderContactName, final boolean isFirstMessageConversation, boolean isContextSwitchEvent, 
            FirebaseAnalytics fanalytics, final ICallAssistantManager callAssistantManager, final ISdkProxy.ChatAIBotListener aiBotListener) {
        // An empty or null lastMessage is treated as a missed call. That flow replies with the
        // bot's welcome message instead of asking the chat bot, and it never sends a chat id, so
        // the server starts a new chat.
        final boolean isMissedCall = TextUtils.isEmpty(lastMessage);
        final CallAssistAIChatData chatData = new CallAssistAIChatData();
        // Only an ongoing text conversation reuses the existing chat id. When assist is null the
        // id stays null.
        chatData.setChatId(!isMissedCall && assist != null ? assist.getChatId() : null);
        chatData.setUserPhone(phoneNumber);
        chatData.setBotType(assistantBot.getType());
        chatData.setUserMessage(lastMessage);
        chatData.setContact(TextUtils.isEmpty(senderContactName) ? false : true);
        chatData.setContactName(senderContactName);
        // The analytics instance is created lazily and shared back to the activity, so later calls
        // can receive it already set.
        if (fanalytics == null) {
            fanalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
            FirebaseAnalytics finalAnalytics = fanalytics;
            BugleActionBarActivity.updateFirebaseAnalytics(finalAnalytics);
        }
        final Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();
        final BidiFormatter formatter = BidiFormatter.getInstance(locale);

        if (isMissedCall) {
            LogUtil.d("CallAST", "processAIMode: missedCall for " + phoneNumber);
            // Missed call - AI auto reply with extra welcome message
            if (callAssistantManager.getAssistantAppType() == CallAssist.Type.DEFAULT) {
                // Any pending footer work for this number is cancelled only when the assistant app
                // type is DEFAULT. This happens on both the missed-call and the new-message paths.
                CallAssistantFooterWorker.cancelFooterWork(Factory.get().getApplicationContext(), phoneNumber);
            }
            final IConfigurationsProxy configProxy = UiUtils.getConfigurationsProxy();
            // An answers-left count of exactly 0 means blocked. Any other value, including
            // negative ones, lets the reply proceed.
            boolean isDailyLimitReached = configProxy.getAiBotDailyChatAnswersLeft() == 0;
            final boolean isSystemDownFailure = configProxy.isAiBotSystemDown();
            if (isDailyLimitReached || isSystemDownFailure) {
                LogUtil.d("CallAST", "processAIMode: failure state daily=" + isDailyLimitReached + " systemDown=" + isSystemDownFailure + " for " + phoneNumber);
                // Callback to Activity with approprivate failure message
                chatData.setErrorChatDailyLimitReached(isDailyLimitReached);
                chatData.setErrorSystemDown(isSystemDownFailure);

                final ISdkProxy sdkProxy = UiUtils.getSdkProxy();
                final FirebaseAnalytics finalAnalytics1 = fanalytics;
                // This refreshes the limits from the server, then repeats the same check. If the
                // limits are still blocking, the listener gets a failure. Otherwise processAIMode
                // runs again from the top with the same arguments, now on the success path.
                // Nothing is sent when aiBotListener is null.
                sdkProxy.getAndUpdateAssistantAIChatLimits(new ISdkProxy.onCompletedListener() {
                    @Override
                    public void onCompletedListener(boolean hasError) {
                        // request limits from server
                        if (aiBotListener != null) {
                            // repeat the same logic, but after updating from server
                            IConfigurationsProxy configProxy = UiUtils.getConfigurationsProxy();
                            boolean isDailyLimitReached = configProxy.getAiBotDailyChatAnswersLeft() == 0;
                            boolean isSystemDownFailure = configProxy.isAiBotSystemDown();
                            if (isDailyLimitReached || isSystemDownFailure) {
                                aiBotListener.onChatAIBotMessageReceived(false, chatData);
                            } else {
                                // do the rest again
                                processAIMode(lastMessage, phoneNumber, assist, assistantBot, commonAiBot, senderContactName, isFirstMessageConversation,
                                        isContextSwitchEvent, finalAnalytics1, callAssistantManager, aiBotListener);
                            }
                        }
                    }
                });
            } else {
                // reset daily limit to determine on each new chat
                if (assist.getChatAIAnswersLeft() == 0) {
                    // A stored 0 is turned into -1 so the new chat is not treated as already
                    // exhausted. The updated state is saved right away.
                    assist.setChatAIAnswersLeft(-1);
                    callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assist);
                }
                // Actual sending flow with welcome message as source
                chatData.setResponseMessage(assistantBot.getAiWelcomeMessage());
                // Optional Extra messages (intro only) to show in callback
                if (assistantBot.isAiIntroEnabled() && (!callAssistantManager.isForPreviewBot()
                        || !(assistantBot.getType() == CallAssistBot.Type.SMS_INCOMING || assistantBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS))) {
                    chatData.setExtraWelcomeMessage(commonAiBot.getAiIntroMessage());
                }
                
                // Callback to activity to send
                if (aiBotListener != null) {
                    // Off-hours state is reset before the listener is notified, so the listener
                    // sees the updated state.
                    resetOffHoursTimeSlot(assistantBot, assist, phoneNumber, chatData.getResponseMessage(), callAssistantManager);

                    aiBotListener.onChatAIBotMessageReceived(true, chatData);
                    if (callAssistantManager.shouldReportAnalytics()) {
                        // Send firebase analytics for Type of Bot, a_channel,
                        //  missedCall (NO/YES), reply (first 50 letters of the reply)
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, assistantBot.getType().toString());
                        params.putString("missed_call", "YES");
                        params.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
                        params.putString("reply", chatData.getResponseMessage() != null ?
                                chatData.getResponseMessage().substring(0, Math.min(50, chatData.getResponseMessage().length())) : "<null>");
                        fanalytics.logEvent("ai_autoreply_sent", params);
                    }

                    // Start sending any extra welcome message, if any
                    final String extraWelcomeMessage = chatData.getExtraWelcomeMessage();
                    if (!TextUtils.isEmpty(extraWelcomeMessage)) {
                        Resources resources = Factory.get().getApplicationContext().getResources();
                        String composedExtraMessage;
                        // Add extra footer
                        if (callAssistantManager.getAssistantAppType() != CallAssist.Type.DEFAULT && !callAssistantManager.skipsPromoteFooter(assist.getBotType())) {
                            assist.setHasSentAIFooterOnce(true);
                            LogUtil.d("CallAST", "aiFooter: not default app: send link in footer ");
                            final String smartersmsDomain = "get.smartersms.com";
                            // This produces "<prefix> <intro>\n\n<link prefix> <domain>".
                            // unicodeWrap keeps right-to-left intro text from reordering the
                            // surrounding prefix.
                            final String footer = String.format(locale, "%s %s\n\n%s %s",
                                    resources.getString(R.string.assistant_ai_prefix),
                                    formatter.unicodeWrap(extraWelcomeMessage),
                                    resources.getString(R.string.assistant_ai_footer_link_prefix),
                                    smartersmsDomain);
                            composedExtraMessage = footer;
                        } else {
                            // Add AI prefix only
                            final String footer = String.format(locale, "%s %s",
                                    resources.getString(R.string.assistant_ai_prefix),
                                    formatter.unicodeWrap(extraWelcomeMessage));
                            composedExtraMessage = footer;
                        }

                        // write to provider in local same thread, but send later in main thread
                        String writeExtraMessage = composedExtraMessage;
                        // The message is written to the provider on the calling thread before the
                        // delayed send, so its sending time is recorded first.
                        presaveNewMessageSendingTime(phoneNumber, writeExtraMessage, "intro", callAssistantManager);
                        boolean isContactSender = TextUtils.isEmpty(senderContactName) ? false : true;
                        MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
                        assistantData.setType(MessageAssistantData.Type.ASSISTANT);
                        assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_INTRO_MSG);
                        assistantData.setSenderIsContact(isContactSender);
                        assistantData.setIsMissedCall(false);
                        assistantData.setAIMode(true);
                        assistantData.setCustomMenuId(assistantBot.getType(), assistantBot.getIdentifier());
                        final String senderNameOrNumber = !isContactSender ? phoneNumber : senderContactName;
                        assistantData.setSenderNameOrNumber(senderNameOrNumber);

                        // send later on the main thread
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        final String sentIntroMessage = writeExtraMessage;
                        // The intro is sent 300 ms later on the main thread, after the welcome
                        // reply the listener has just been given.
                        mainHandler.postDelayed(() -> {
                            //send the actual intro message
                            callAssistantManager.sendSmsMessage(phoneNumber, sentIntroMessage, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), assistantData,
                                    (resultCode, errorCode, resultFlag) -> {
                                        if (!callAssistantManager.isForPreviewBot()) {
                                            LogUtil.d("CallAST", "sendSMS: send intro result=" + resultCode + " with errorCode=" + errorCode + " to " + phoneNumber);
                                        }
                                        // if OK (send result == -1)
                                        if (resultCode == Activity.RESULT_OK && phoneNumber != null && !callAssistantManager.isForPreviewBot()) {
                                            // get assist again, as time has passed and conditions might have changed
                                            CallAssist assistState = callAssistantManager.getCallAssist(phoneNumber);
                                            if (assistState != null) {
                                                assistState.setLastMessageSentTime(System.currentTimeMillis());
                                                assistState.setLastSpecialMessage(sentIntroMessage);
                                                // Only the first 10 characters of the message are
                                                // logged. Math.min keeps substring in range for
                                                // shorter text.
                                                LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + assistState.getLastMessageSentTime() + " setLastSpecialMessage intro: " + sentIntroMessage.substring(0, Math.min(10, sentIntroMessage.length())));
                                                callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assistState);
                                            }
                                        }
                                    }
                            );
                        }, 300);
                    }
                }
            }
            // The missed-call path ends here, and the chat bot is never queried for it.
            return;
        }
        LogUtil.d("CallAST", "processAIMode: new msg from " + phoneNumber);
        if (callAssistantManager.getAssistantAppType() == CallAssist.Type.DEFAULT) {
            CallAssistantFooterWorker.cancelFooterWork(Factory.get().getApplicationContext(), phoneNumber);
        }

        // Each call gets a fresh token, so one conversation's reply cannot cancel the delay
        // message queued by another call.
        final String awaitingCallbackToken = SdkUtils.generateUUIDWithDefaultFormat();
        // new msg - send processing delay on time if callback for chatBot took too long
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable runnableDelayMsg = () -> {
            LogUtil.d("CallAST", "processAIMode: started bg delay msg task for " + phoneNumber);
            final Locale locale1 = BuglePrefs.getAppPrefs().getCurrentLocale();
            final BidiFormatter formatter1 = BidiFormatter.getInstance(locale1);
            Resources resources = Factory.get().getApplicationContext().getResources();
            final String motd = resources.getString(R.string.assistant_ai_waiting_for_response);
            final boolean isForPreviewBot1 = callAssistantManager.isForPreviewBot();
            // The state is read at run time, not captured from the caller, because up to 5 s may
            // have passed. When it is null, the menu id is left unset.
            final CallAssist assistState = callAssistantManager.getCallAssist(phoneNumber);

            final MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
            assistantData.setType(MessageAssistantData.Type.ASSISTANT);
            assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_PROCESSING_MSG);
            assistantData.setAIMode(true);
            if (assistState != null) {
                assistantData.setCustomMenuId(assistState.getBotType(), assistState.getBotId());
            }
            String formattedMessage = String.format(locale1, "%s %s",
                    resources.getString(R.string.assistant_ai_prefix),
                    formatter1.unicodeWrap(motd));
            // write to provider before sending
            presaveNewMessageSendingTime(phoneNumber, formattedMessage, "delay msg", callAssistantManager);

            callAssistantManager.sendSmsMessage(phoneNumber, formattedMessage, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), assistantData,
                    (resultCode, errorCode, resultFlag) -> {
                        if (!callAssistantManager.isForPreviewBot()) {
                            LogUtil.d("CallAST", "sendSMS: send delay msg result=" + resultCode + " with errorCode=" + errorCode + " to " + phoneNumber);
                        }
                        // Unlike the welcome and intro callbacks, this one also runs for preview
                        // bots and for failed sends, because the queued flag must always be
                        // released.
                        if (phoneNumber != null) {
                            // get assist again, as time has passed and conditions might have changed
                            CallAssist assistState1 = callAssistantManager.getCallAssist(phoneNumber);
                            LogUtil.d("CallAST", "processAIMode: updated sent state for delay msg task for " + phoneNumber);
                            if (assistState1 != null) {
                                if (resultCode == Activity.RESULT_OK) {
                                    LogUtil.d("CallAST", "processAIMode: success sent delay msg for " + phoneNumber);
                                    // If success then simply update to new Sent time in assist state
                                    assistState1.setLastMessageSentTime(System.currentTimeMillis());
                                    assistState1.setLastSpecialMessage(formattedMessage);
                                    LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + assistState1.getLastMessageSentTime() + " setLastSpecialMessage delay msg: " + formattedMessage.substring(0, Math.min(10, formattedMessage.length())));
                                    assistState1.setHasSentDelayMsgOnce(true);
                                } else if (assistState1.getAddedToQueueDelayMsg()) {
                                    LogUtil.d("CallAST", "processAIMode: failed to send delay msg for " + phoneNumber);
                                    assistState1.setHasSentDelayMsgOnce(false);
                                }
                                // The queued flag is always cleared once a send result arrives,
                                // success or not, and the state is then persisted.
                                assistState1.setAddedToQueueDelayMsg(false);
                                callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assistState1);
                            }
                        }
                    }
            );
        };

        // On each message of the user
        LogUtil.d("CallAST", "processAIMode: isBotContextSwitch = " + isContextSwitchEvent);
        // check if conversation started with new bot, then send welcome message
        boolean skipDelayMessage = isFirstMessageConversation;
        // A bot switch is detected when the assist is in AI mode, has no chat id yet, and the
        // caller reports a context switch. The new bot's welcome is then sent ahead of the answer.
        if (assist != null && assist.isInAIMode() && assist.getChatId() == null && isContextSwitchEvent) {
            LogUtil.d("CallAST", "processAIMode: detected chat bot switch on msg - send welcome to " + phoneNumber);
            final Handler mainHandler2 = new Handler(Looper.getMainLooper());
            String welcomeMsg = assistantBot.getAiWelcomeMessage();
            if (!TextUtils.isEmpty(welcomeMsg)) {
                if (callAssistantManager.shouldReportAnalytics()) {
                    // Send firebase analytics for Type of Bot, a_channel,
                    //  missedCall (NO/YES), reply (first 50 letters of the reply)
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, assistantBot.getType().toString());
                    params.putString("missed_call", "NO");
                    params.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
                    params.putString("reply", welcomeMsg.substring(0, Math.min(50, welcomeMsg.length())));
                    fanalytics.logEvent("ai_autoreply_sent", params);
                }

                // write to provider in local same thread, but send later in main thread
                presaveNewMessageSendingTime(phoneNumber, welcomeMsg, "sms welcome", callAssistantManager);
                boolean isContactSender = TextUtils.isEmpty(senderContactName) ? false : true;
                final MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
                assistantData.setType(MessageAssistantData.Type.ASSISTANT);
                assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
                assistantData.setSenderIsContact(isContactSender);
                assistantData.setIsMissedCall(false);
                assistantData.setAIMode(true);
                assistantData.setCustomMenuId(assistantBot.getType(), assistantBot.getIdentifier());
                final String senderNameOrNumber = !isContactSender ? phoneNumber : senderContactName;
                assistantData.setSenderNameOrNumber(senderNameOrNumber);

                LogUtil.d("CallAST", "processAIMode: welcome not empty (actual send) " + phoneNumber);
                mainHandler2.postDelayed(() -> {
                    //send the actual welcome message
                    callAssistantManager.sendSmsMessage(phoneNumber, welcomeMsg, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), assistantData,
                            (resultCode, errorCode, resultFlag) -> {
                                if (!callAssistantManager.isForPreviewBot()) {
                                    LogUtil.d("CallAST", "sendSMS: send sms welcome result=" + resultCode + " with errorCode=" + errorCode + " to " + phoneNumber);
                                }
                                // if OK (send result == -1)
                                if (resultCode == Activity.RESULT_OK && phoneNumber != null && !callAssistantManager.isForPreviewBot()) {
                                    // get assist again, as time has passed and conditions might have changed
                                    CallAssist assistState = callAssistantManager.getCallAssist(phoneNumber);
                                    if (assistState != null) {
                                        assistState.setLastMessageSentTime(System.currentTimeMillis());
                                        assistState.setLastSpecialMessage(welcomeMsg);
                                        LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + assistState.getLastMessageSentTime() + " setLastSpecialMessage sms welcome: " + welcomeMsg.substring(0, Math.min(10, welcomeMsg.length())));
                                        callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assistState);
                                    }
                                }
                            }
                    );
                }, 300);
                // Once a welcome has been sent, both the waiting message and the extra intro are
                // suppressed for this message, so the user does not get three automatic texts at
                // once.
                skipDelayMessage = true;
            }
        }

        // Send to ChatBot for processing
        final boolean skipDelayMessage1 = skipDelayMessage;
        final FirebaseAnalytics finalAnalytics2 = fanalytics;
        // The listener wraps the caller's aiBotListener. It cancels the pending delay message
        // first, then forwards the result, then reports analytics. The reply text itself is sent
        // by the outer listener.
        final ISdkProxy.ChatAIBotListener chatListener = new ISdkProxy.ChatAIBotListener() {
            @Override
            public void onChatAIBotMessageReceived(boolean hasResponse, CallAssistAIChatData aiChatData) {
                // the answer arrived, so the queued delay message is no longer needed
                mainHandler.removeCallbacksAndMessages(awaitingCallbackToken);
                if (aiBotListener != null) {
                    aiBotListener.onChatAIBotMessageReceived(hasResponse, aiChatData);
                }
                if (callAssistantManager.shouldReportAnalytics()) {
                    // Send firebase analytics for Type of Bot, a_channel,
                    //  missedCall (NO/YES), reply (first 50 letters of the reply)
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, assistantBot.getType().toString());
                    params.putString("missed_call", "NO");
                    params.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
                    params.putString("reply", aiChatData.getResponseMessage() != null ?
                            aiChatData.getResponseMessage().substring(0, Math.min(50, aiChatData.getResponseMessage().length())) : "<null>");
                    finalAnalytics2.logEvent("ai_autoreply_sent", params);
                }

                // Start sending any extra welcome message, if any
                if (!skipDelayMessage1) {
                    final String extraWelcomeMessage = aiChatData.getExtraWelcomeMessage();
                    if (!TextUtils.isEmpty(extraWelcomeMessage)) {
                        final Locale locale1 = BuglePrefs.getAppPrefs().getCurrentLocale();
                        final BidiFormatter formatter1 = BidiFormatter.getInstance(locale1);
                        Resources resources = Factory.get().getApplicationContext().getResources();
                        // Add AI prefix
                        String formattedMessage = String.format(locale1, "%s %s",
                                resources.getString(R.string.assistant_ai_prefix),
                                formatter1.unicodeWrap(extraWelcomeMessage));

                        // write to provider in local same thread, but send later in main thread
                        presaveNewMessageSendingTime(phoneNumber, formattedMessage, "intro", callAssistantManager);
                        boolean isContactSender = TextUtils.isEmpty(senderContactName) ? false : true;
                        final MessageAssistantData assistantData = MessageAssistantData.createMessageData(null);
                        assistantData.setType(MessageAssistantData.Type.ASSISTANT);
                        assistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_INTRO_MSG);
                        assistantData.setSenderIsContact(isContactSender);
                        assistantData.setIsMissedCall(false);
                        assistantData.setAIMode(true);
                        assistantData.setCustomMenuId(assistantBot.getType(), assistantBot.getIdentifier());
                        final String senderNameOrNumber = !isContactSender ? phoneNumber : senderContactName;
                        assistantData.setSenderNameOrNumber(senderNameOrNumber);

                        // send later on the main thread
                        final Handler mainHandler1 = new Handler(Looper.getMainLooper());
                        mainHandler1.postDelayed(() -> {
                            //send the actual intro message
                            callAssistantManager.sendSmsMessage(phoneNumber, formattedMessage, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), assistantData,
                                    (resultCode, errorCode, resultFlag) -> {
                                        if (!callAssistantManager.isForPreviewBot()) {
                                            LogUtil.d("CallAST", "sendSMS: send intro result=" + resultCode + " with errorCode=" + errorCode + " to " + phoneNumber);
                                        }
                                        // if OK (send result == -1)
                                        if (resultCode == Activity.RESULT_OK && phoneNumber != null && !callAssistantManager.isForPreviewBot()) {
                                            // get assist again, as time has passed and conditions might have changed
                                            CallAssist assistState = callAssistantManager.getCallAssist(phoneNumber);
                                            if (assistState != null) {
                                                assistState.setLastMessageSentTime(System.currentTimeMillis());
                                                assistState.setLastSpecialMessage(formattedMessage);
                                                LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + assistState.getLastMessageSentTime() + " setLastSpecialMessage intro: " + formattedMessage.substring(0, Math.min(10, formattedMessage.length())));
                                                callAssistantManager.setRecentAssistStateForNumber(phoneNumber, assistState);
                                            }
                                        }
                                    }
                            );
                        }, 300);
                    }
                }
            }
        }; //end define listener

        // On response send in according flow
        UiUtils.getSdkProxy().chatAIBot(chatData, chatListener);

        // add delayed runnable to wait for chat (if it takes too long)
        if (assist != null && assist.isInAIMode() && !skipDelayMessage) {
            // check if delay msg already sent or added
            final boolean addedToQueueDelayMsg = assist.getAddedToQueueDelayMsg();
            final boolean hasSentDelayMsgOnce = assist.isHasSentDelayMsgOnce();
            // At most one waiting message is allowed per assist state: either one is already
            // queued or one was already delivered. The send callback clears the queued flag
            // whether the send succeeded or failed.
            boolean delayMsgAlreadyHandled = addedToQueueDelayMsg || hasSentDelayMsgOnce;
            LogUtil.d("CallAST", "processAIMode: before check to queue delay msg task for " + phoneNumber);

            if (!delayMsgAlreadyHandled) {
                // This is set before posting so a second incoming message arriving before the
                // runnable fires sees the flag and does not queue another waiting message.
                assist.setAddedToQueueDelayMsg(true);
                LogUtil.d("CallAST", "processAIMode: queue delay msg task for " + phoneNumber);
                // Send to main thread for async wait
                mainHandler.postAtTime(runnableDelayMsg, awaitingCallbackToken, SystemClock.uptimeMillis() + 5000);
            }
        }
    } // end processAIMode

    static void handleAiChatBotMessage(String validatedPhone, final Handler handler, final Object token,
                                       final ICallAssistantManager callAssistantManager, final ISdkProxy.ChatAIBotListener chatAIBotListener,
                                       final boolean suppressReply, final CallAssistBot activeBot, final boolean skipResponse,
                                       final CallAssistBot chatBot, final FirebaseAnalytics firebaseAnalytics, final String contactName,
                                       boolean success, final CallAssistAIChatData chatData) {
        LogUtil.d("CallAST", "onChatAIBotMessageReceived: cancel bg delay msg task for " + validatedPhone);
        // Drops the pending background delayed-message task posted under this token. Without it,
        // that fallback could still fire after this reply has arrived and send a second message.
        handler.removeCallbacksAndMessages(token);
        final CallAssist assist = callAssistantManager.getCallAssist(validatedPhone);
        assist.setAddedToQueueDelayMsg(false);

        // A value of -1 leaves the stored remaining-answers count alone. Any other value,
        // including 0, replaces it.
        if (chatData.getChatAnswersLeft() != -1) {
            assist.setChatAIAnswersLeft(chatData.getChatAnswersLeft());
        }
        callAssistantManager.setRecentAssistStateForNumber(validatedPhone, assist);

        if (null != chatAIBotListener) {
            String payloadResponseId = chatData.getChatId();
            if (success && BuglePrefs.getAppPrefs().shouldAIPrintChatId() && !suppressReply) {
                // An id longer than 17 characters is cut to its first 11 and last 6 characters
                // around "...". For example, a 30-character id prints as 11 + 3 + 6 = 20
                // characters. Ids of 17 characters or fewer print as they are.
                if (payloadResponseId != null && payloadResponseId.length() > 17) {
                    payloadResponseId = payloadResponseId.substring(0, 11) + "..." + payloadResponseId.substring(payloadResponseId.length() - 6);
                }
                // This happens before the prefix and footer are added, so the id ends up inside
                // the bidi-wrapped body, on its own line above the answer.
                chatData.setResponseMessage(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                        "%s\n%s", payloadResponseId, chatData.getResponseMessage()));
            }

            if (success) {
                final Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();
                BidiFormatter bidiFormatter = BidiFormatter.getInstance(locale);
                Resources resources = Factory.get().getApplicationContext().getResources();
                String pauseStr = "";
                // append pause info to the reply
                if (activeBot.isAiPauseEnabled()) {
                    pauseStr = String.format(locale, "\n\n\n%s", resources.getString(R.string.assistant_ai_pause_reply,
                            resources.getString(R.string.assistant_mass_pause)));
                }
                // The footer with the download link is added only when the app is not DEFAULT, the
                // caller asked to skip the response, and the bot type does not opt out of the
                // footer.
                if (callAssistantManager.getAssistantAppType() != CallAssist.Type.DEFAULT && skipResponse &&
                        !callAssistantManager.skipsPromoteFooter(chatData.getBotType())) {
                    LogUtil.d("CallAST", "aiFooter: not default app: send link in footer ");
                    chatData.setResponseMessage(String.format(locale, "%s %s%s\n\n%s %s",
                            resources.getString(R.string.assistant_ai_prefix),
                            bidiFormatter.unicodeWrap(chatData.getResponseMessage()),
                            pauseStr,
                            resources.getString(R.string.assistant_ai_footer_link_prefix),
                            "download.example"));
                } else if (!skipResponse && assist.getChatId() != null) {
                    chatData.setResponseMessage(String.format(locale, "%s %s",
                            resources.getString(R.string.assistant_ai_prefix),
                            bidiFormatter.unicodeWrap(chatData.getResponseMessage())));
                } else {
                    chatData.setResponseMessage(String.format(locale, "%s %s%s",
                            resources.getString(R.string.assistant_ai_prefix),
                            bidiFormatter.unicodeWrap(chatData.getResponseMessage()),
                            pauseStr));
                }
            }
            //for test purposes
            if (BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
                // These are development-only overrides that turn a success into a simulated
                // failure, checked in priority order. The chat-limit override applies only while
                // some answers are left but fewer than the per-chat maximum, so the first answer
                // of a chat is never cut.
                if (BuglePrefs.getAppPrefs().isAIDebugChatLimitReached()
                        && chatData.getChatAnswersLeft() > 0
                        && chatData.getChatAnswersLeft() < UiUtils.getConfigurationsProxy().getAiBotPerChatMaxAnswersCount()) {
                    chatData.setChatAnswersLeft(0);
                    chatData.setErrorChatLimitReached(true);
                    success = false;
                } else if (BuglePrefs.getAppPrefs().isAIDebugDailyChatLimitReached()) {
                    chatData.setErrorChatDailyLimitReached(true);
                    success = false;
                } else if (BuglePrefs.getAppPrefs().isAIDebugSystemDownOn()) {
                    chatData.setErrorSystemDown(true);
                    success = false;
                }
            }

            if (success) {
                resetOffHoursTimeSlot(chatBot, assist, validatedPhone, chatData.getResponseMessage(), callAssistantManager);
                LogUtil.d("CallAST", "onChatAIBotMessageReceived: setAIHadInteractionOnce for " + validatedPhone);
                // The previous value is read before it is set, so the one-time notification is
                // posted only on the first successful AI interaction ever.
                boolean hadAIHadInteractionOnce = BuglePrefs.getAppPrefs().hasAIHadInteractionOnce();
                BuglePrefs.getAppPrefs().setAIHadInteractionOnce(true);
                if (!hadAIHadInteractionOnce) {
                    // The notification is posted on the main looper with a 300 ms delay rather
                    // than sent inline from this callback.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        UiUtils.getFacade().sendNotification("SdkAIAssistantInteractionsSent");
                    }, 300L);
                }

                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                    params.putString("phone", validatedPhone);
                    params.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
                    // Analytics text fields are capped at 50 characters. The question and answer
                    // keep the first 50, the answer suffix keeps the last 50, and a null text is
                    // reported as "<null>".
                    String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                    params.putString("question", messageForReport);
                    messageForReport = chatData.getResponseMessage() != null ? chatData.getResponseMessage().substring(0, Math.min(50, chatData.getResponseMessage().length())) : "<null>";
                    params.putString("answer_prefix", messageForReport);
                    messageForReport = chatData.getResponseMessage();
                    if (chatData.getResponseMessage() != null && chatData.getResponseMessage().length() > 50) {
                        messageForReport = chatData.getResponseMessage().substring(chatData.getResponseMessage().length() - 50);
                    }
                    params.putString("answer_suffix", messageForReport != null ? messageForReport : "<null>");
                    firebaseAnalytics.logEvent("ai_interaction_success", params);
                }
            }

            // The listener is told the final outcome, including any debug-forced failure, before
            // the failure handling below runs.
            chatAIBotListener.onChatAIBotMessageReceived(success, chatData);

            // nothing else to do shortcut
            if (success) {
                return;
            }

            // The failure kinds are checked in a fixed order: system down, then daily limit, then
            // chat limit, and anything else counts as a timeout. Only the timeout case keeps
            // isToCallTimedOut true.
            String failureMsg = "";
            String notificationTitle = "";
            int notificationId = -1;
            final Resources assistantContext = Factory.get().getApplicationContext().getResources();
            boolean isToCallTimedOut = true;
            if (chatData.isErrorSystemDown()) {
                isToCallTimedOut = false;
                notificationTitle = assistantContext.getString(R.string.assistant_ai_notif_system_down_title);
                failureMsg = assistantContext.getString(R.string.assistant_ai_notif_system_down_body,
                        assistantContext.getString(R.string.assistant_ai_mode_manual));
                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                    params.putString("phone", validatedPhone);
                    String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                    params.putString("question", messageForReport);
                    firebaseAnalytics.logEvent("ai_interaction_system_down", params);
                }
            } else if (chatData.isErrorChatDailyLimitReached()) {
                isToCallTimedOut = false;
                notificationTitle = assistantContext.getString(R.string.assistant_ai_notif_daily_limit_title);
                failureMsg = assistantContext.getString(R.string.assistant_ai_notif_daily_limit_body);
                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                    params.putString("phone", validatedPhone);
                    String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                    params.putString("question", messageForReport);
                    firebaseAnalytics.logEvent("ai_interaction_daily_l_r", params);
                }
            } else if (chatData.isErrorChatLimitReached()) {
                isToCallTimedOut = false;
                notificationTitle = assistantContext.getString(R.string.assistant_ai_notif_chat_limit_title);
                failureMsg = assistantContext.getString(R.string.assistant_ai_notif_chat_limit_body);
                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                    params.putString("phone", validatedPhone);
                    String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                    params.putString("question", messageForReport);
                    firebaseAnalytics.logEvent("ai_interaction_chat_l_r", params);
                }
            } else {
                notificationTitle = assistantContext.getString(R.string.assistant_ai_notif_timed_out_title);
                failureMsg = assistantContext.getString(R.string.assistant_ai_notif_timed_out_body);
            }
            // This event is logged for every failure kind, in addition to the kind-specific event
            // logged above.
            if (callAssistantManager.shouldReportAnalytics()) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, chatBot.getType().toString());
                params.putString("phone", validatedPhone);
                params.putBoolean("system_down", chatData.isErrorSystemDown());
                params.putBoolean("daily_limit", chatData.isErrorChatDailyLimitReached());
                params.putBoolean("chat_limit", chatData.isErrorChatLimitReached());
                params.putBoolean("is_timeout", isToCallTimedOut);
                String messageForReport = chatData.getUserMessage() != null ? chatData.getUserMessage().substring(0, Math.min(50, chatData.getUserMessage().length())) : "<null>";
                params.putString("question", messageForReport);
                firebaseAnalytics.logEvent("ai_interaction_failure", params);
            }

            // Preview bots get no notification and no activity entry. The reply SMS below is still
            // sent for them unless the response is skipped.
            if (!callAssistantManager.isForPreviewBot()) {
                LogUtil.d("CallAST", "onChatAIBotMessageReceived: failure -> show notif , add activity for "
                        + validatedPhone);
                // Always send a notification
                notificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, validatedPhone,
                        failureMsg, notificationTitle, -1, notificationId);

                // An activity entry is recorded only for a chat-limit failure or a timeout.
                // System-down and daily-limit failures get a notification only.
                if (chatData.isErrorChatLimitReached() || isToCallTimedOut) {
                    final String assistInteractionId = CallAssistInteraction.createIdentifier(
                            callAssistantManager.getAssistantAppType(), validatedPhone, true);
                    CallAssistInteraction interaction = new CallAssistInteraction();
                    interaction.setIdentifier(assistInteractionId);
                    interaction.setAppType(callAssistantManager.getAssistantAppType());
                    interaction.setBotType(chatData.getBotType());
                    interaction.setSenderIsContact(chatData.isContact());
                    interaction.setSenderNameOrNumber(chatData.isContact() ? chatData.getContactName() : validatedPhone);
                    interaction.setSenderPhoneNumber(validatedPhone);
                    interaction.setMissedCall(false);
                    interaction.setAfterSessionExpired(false);
                    interaction.setRead(false);
                    interaction.setMenuId(null);
                    interaction.setMenuParentId(null);
                    interaction.setSentTimestamp(System.currentTimeMillis());
                    LogUtil.d("CallAST", (chatData.isErrorChatLimitReached() ? "chat limit activity for " : "chat timed out activity for ") + validatedPhone);
                    interaction.setText(assistantContext.getString(
                            chatData.isErrorChatLimitReached() ? R.string.assistant_ai_chat_limit_activity : R.string.assistant_ai_notif_timed_out_body));
                    interaction.setType(chatData.isErrorChatLimitReached() ?
                            CallAssistInteraction.Type.AI_CHAT_LIMIT_REACHED : CallAssistInteraction.Type.AI_CHAT_TIMED_OUT);
                    UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);

                    // update activity list
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                    }, 300L);
                }
            }

            // When the response is skipped, no failure SMS is sent back to the sender.
            if (skipResponse) {
                return;
            }
            final CallAssist currentAssist = callAssistantManager.getCallAssist(validatedPhone);
            // A limit message goes out at most once per number. The flag is set only after a
            // successful send, below. Timeout messages are not limited this way.
            if (!isToCallTimedOut && currentAssist.isHasSentLimitMsgOnce()) {
                LogUtil.d("CallAST", "onChatAIBotMessageReceived: has sent once msg failure for " + validatedPhone);
                return;
            }
            LogUtil.d("CallAST", "onChatAIBotMessageReceived: send failure msg back with " + !isToCallTimedOut + " for " + validatedPhone);
            String msg = assistantContext.getString(isToCallTimedOut ? R.string.assistant_ai_failure_msg : R.string.assistant_ai_chat_limit_msg);
            final Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();
            BidiFormatter bidiFormatter = BidiFormatter.getInstance(locale);
            msg = String.format(locale, "%s %s",
                    assistantContext.getString(R.string.assistant_ai_prefix),
                    bidiFormatter.unicodeWrap(msg));
            // The sending time is recorded before the send, tagged as "failed msg".
            presaveNewMessageSendingTime(validatedPhone, msg, "failed msg", callAssistantManager);
            boolean isContact = !TextUtils.isEmpty(contactName);
            final boolean hasHitLimit = !isToCallTimedOut;
            // These copies are effectively final so the send callback lambda can capture them.
            final String finalValidatedPhone = validatedPhone;
            final String successFallback = msg;
            MessageAssistantData payloadFailedReplyData = MessageAssistantData.createMessageData(null);
            payloadFailedReplyData.setType(MessageAssistantData.Type.ASSISTANT);
            payloadFailedReplyData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
            payloadFailedReplyData.setSenderIsContact(isContact);
            payloadFailedReplyData.setIsMissedCall(false);
            payloadFailedReplyData.setAIMode(true);
            payloadFailedReplyData.setCustomMenuId(currentAssist.getBotType(), currentAssist.getBotId());
            payloadFailedReplyData.setSenderNameOrNumber(isContact ? contactName : validatedPhone);
            // The message goes out on the SIM subscription registered for the assistant.
            callAssistantManager.sendSmsMessage(validatedPhone, msg,
                    BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(),
                    payloadFailedReplyData,
                    (result, inputAddress, imContentUri) -> {
                        if (!callAssistantManager.isForPreviewBot()) {
                            LogUtil.d("CallAST", "sendSMS: send failed msg result=" + result
                                    + " with errorCode=" + inputAddress + " to " + finalValidatedPhone);
                        }
                        // The assist state is refreshed only after an OK result and only for
                        // non-preview bots. A failed send leaves HasSentLimitMsgOnce false, so the
                        // limit message can be tried again next time.
                        if (result == Activity.RESULT_OK && finalValidatedPhone != null
                                && !callAssistantManager.isForPreviewBot()) {
                            CallAssist currentCall = callAssistantManager.getCallAssist(finalValidatedPhone);
                            if (currentCall != null) {
                                currentCall.setLastMessageSentTime(System.currentTimeMillis());
                                currentCall.setLastSpecialMessage(successFallback);
                                if (hasHitLimit) {
                                    currentCall.setHasSentLimitMsgOnce(true);
                                }
                                LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + currentCall.getLastMessageSentTime()
                                        + " setLastSpecialMessage failed msg: " + successFallback.substring(0, Math.min(10, successFallback.length())));
                                callAssistantManager.setRecentAssistStateForNumber(finalValidatedPhone, currentCall);
                            }
                        }
                    });
        }
    }

    /**
     * Returns null when no menu override type is set. With a root override, the returned bot
     * combines the root bot with the first step of the menu bot, converted to the root's type and
     * identifier. Without a root override, the menu bot is returned as it is.
     */
    private static CallAssistBot getBotOverride(final ICallAssistantManager callAssistantManager) {
        if (callAssistantManager.getBotMenuOverrideType() == CallAssistBot.Type.NOT_DEFINED) {
            return null;
        }
        String menuOverrideId = callAssistantManager.getBotMenuOverrideId();
        CallAssistBot.Type menuOverrideType = callAssistantManager.getBotMenuOverrideType();
        CallAssistBot botRootForMenu = UiUtils.getDatabaseProxy().assistantSyncBot(menuOverrideId, menuOverrideType);
        CallAssistBot botRoot = null;
        if (callAssistantManager.getBotRootOverrideType() != CallAssistBot.Type.NOT_DEFINED) {
            String rootOverrideId = callAssistantManager.getBotRootOverrideId();
            CallAssistBot.Type rootOverrideType = callAssistantManager.getBotRootOverrideType();
            botRoot = UiUtils.getDatabaseProxy().assistantSyncBot(rootOverrideId, rootOverrideType);
        }
        // The AI-mode override is applied only when a root override bot was found.
        if (botRoot != null && callAssistantManager.getBotAIModeEnabledOverride() != null) {
            botRoot.setAiMode(callAssistantManager.getBotAIModeEnabledOverride());
        }
        return botRoot != null
                ? new CallAssistBot(botRoot, CallAssistStep.convertStep(botRootForMenu.getFirstStep(), botRoot.getType(), botRoot.getIdentifier()))
                : botRootForMenu;
    }

    /**
     * Picks the bot that should answer. An enabled vacation bot always wins. Next comes an enabled
     * off-hours bot whose schedule is active right now. After that comes the bot chosen for the
     * event type. If nothing is chosen for a received message, the conversation's current bot is
     * kept, even when it is disabled.
     */
    private static CallAssistBot nextBotForAssist(final CallAssist assistantState,
                                                  final boolean isMissedCall, final boolean currentSimIsRegistered) {
        CallAssistBot curBot = null;
        if (assistantState != null) {
            curBot = UiUtils.getDatabaseProxy().assistantSyncBot(assistantState.getBotId(), assistantState.getBotType());
        }
        CallAssistBot newBot = curBot;
        // A disabled current bot, or an off-hours bot outside its hours, is not reused as the
        // default choice.
        if (curBot != null &&
                (!curBot.isEnabled() ||
                        (curBot.getType() == CallAssistBot.Type.SMS_OFF_HOURS && curBot.getOffHoursTimeForNow() == null))
        ) {
            newBot = null;
        }
        CallAssistBot smsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
        CallAssistBot smsNonContactsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_NONCONTACTS);
        CallAssistBot smsIncomingBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING);
        CallAssistBot smsIncomingNonContactsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
        if (isMissedCall) {
            if (smsBot != null && smsBot.isEnabled()) {
                // On a missed call the SMS bot replaces any current bot. The non-contacts variant
                // is used only when the current SIM is not registered and that variant is enabled.
                newBot = (currentSimIsRegistered || smsNonContactsBot == null || !smsNonContactsBot.isEnabled()) ? smsBot : smsNonContactsBot;
            }
        } else if (newBot == null
                && smsIncomingBot != null && smsIncomingBot.isEnabled()
        ) {
            newBot = (currentSimIsRegistered || smsIncomingNonContactsBot == null || !smsIncomingNonContactsBot.isEnabled()) ? smsIncomingBot : smsIncomingNonContactsBot;
        }

        // incoming-message bots do not reply on a missed call unless the matching missed call bot is enabled
        if (isMissedCall && newBot != null) {
            // `&&` binds tighter than `||`, so each bot type is paired with its own missed-call
            // bot check.
            if (newBot.getType() == CallAssistBot.Type.SMS_INCOMING
                    && (smsBot == null || !smsBot.isEnabled())
                    || newBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS
                    && (smsNonContactsBot == null || !smsNonContactsBot.isEnabled())) {
                LogUtil.d("CallAST", "dont reply on missed call when current bot is " + newBot.getType());
                newBot = null;
            }
        }

        CallAssistBot twoWaySmsBotVacation = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_VACATION);
        if (twoWaySmsBotVacation != null && twoWaySmsBotVacation.isEnabled()) {
            return twoWaySmsBotVacation;
        }
        CallAssistBot twoWaySmsBotOffHours = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_OFF_HOURS);
        if (twoWaySmsBotOffHours != null && twoWaySmsBotOffHours.isEnabled()
                // an empty schedule means off hours are not in use
                && twoWaySmsBotOffHours.getSchedule() != null
                && !twoWaySmsBotOffHours.getSchedule().getWeekdays().isEmpty()
                && !twoWaySmsBotOffHours.getSchedule().getTimes().isEmpty()
                && twoWaySmsBotOffHours.getOffHoursTimeForNow() != null) {
            return twoWaySmsBotOffHours;
        } else if (newBot == null) {
            // on a received message keep the bot that made the conversation
            if (!isMissedCall) {
                LogUtil.d("CallAST", "on receiving message keep old bot with type " + (curBot != null ? curBot.getType() : null));
                return curBot;
            } else {
                LogUtil.d("CallAST", "no bot to work with on missed call ");
            }
        }
        return newBot;
    }

    /**
     * This overload joins the message list through combineMessages and delegates to the String
     * overload.
     */
    private static void resetOffHoursTimeSlot(final CallAssistBot prevBot,
                                              final CallAssist callAssist, final String finalValidatedPhone, List<String> finalMessage,
                                              final ICallAssistantManager callAssistantManager) {
        resetOffHoursTimeSlot(prevBot, callAssist, finalValidatedPhone, combineMessages(finalMessage), callAssistantManager);
    }

    /**
     * Reset the off hours time slot in the case we transition to a different bot type:
     * a bot other than the off hours one clears the slot end, the off hours bot sets it
     * to the end of today's off hours period.
     */
    private static void resetOffHoursTimeSlot(CallAssistBot resultBot, CallAssist assist, String senderNumber, String reason, ICallAssistantManager mgr)
    {

        // Preview bots never change stored assist state.
        if (mgr.isForPreviewBot()) // don't touch for preview bots
        {
            return;
        }
        if (resultBot == null)
        {
            return;
        }

        LogUtil.d("CallAST", "resetOffHoursTimeSlot: on bot type = "+resultBot.getType());
        
        // An empty reason leaves the slot untouched, even for a bot change.
        if (TextUtils.isEmpty(reason))
        {
            LogUtil.d("CallAST", "resetOffHoursTimeSlot empty text");
            return;
        }

        if (assist == null)
        {
            assist = mgr.getCallAssist(CallAssist.stripSeparators(senderNumber));
        }
        // A missing assist is only logged. The method continues so the bot-type checks still run,
        // and state is written only when an assist exists.
        if (assist == null)
        {
            LogUtil.d("CallAST", "resetOffHoursTimeSlot - no assist");
        }
        // Switching to any non-off-hours bot clears the stored slot end (0) so a later off-hours
        // reply is not suppressed by an old slot.
        if (resultBot.getType() != CallAssistBot.Type.SMS_OFF_HOURS)
        {
            LogUtil.d("CallAST", "resetOffHoursTimeSlot - not off hours bot = " + resultBot.getType());
            if(assist!= null)
            {
                assist.setLastUsedOffHoursTimeSlotEnd(0L);
                mgr.setRecentAssistStateForNumber(senderNumber, assist);
            }
            return;
        }

        MeetingTime offHoursTime = resultBot.getOffHoursTimeForNow();
        if (offHoursTime != null)
        {
            // Builds today's date in the default zone at the slot's end hour and minute. For
            // example, an end of 07:30 gives today 07:30:00, stored as 07:30:59. Only today's date
            // is used, whatever the slot's start.
            DateTime time = DateTime.now(DateTimeZone.getDefault()).withTimeAtStartOfDay().
                    withHourOfDay(offHoursTime.getEnd().getHourOfDay()).withMinuteOfHour(offHoursTime.getEnd().getMinuteOfHour());
            // include the whole last minute of the slot
            long timeEnd = time.getMillis() + 59000;
            LogUtil.d("CallAST", "resetOffHoursTimeSlot: set time to "+timeEnd);
            if (assist != null)
            {
                assist.setLastUsedOffHoursTimeSlotEnd(timeEnd);
                mgr.setRecentAssistStateForNumber(senderNumber, assist);
            }
        }
    }

        
    /**
     * Calculates how long should we lock this assist in terms of time between bot messages based on current bot type its assistant mode
     */
    private static long getResetTime(CallAssistBot bot, boolean inContacts, boolean assistInContacts)
    {
        // Long.MAX_VALUE is kept for senders not in contacts and for bot types outside the three
        // SMS cases, meaning the session never resets.
        long resetTime = Long.MAX_VALUE;
        boolean forContacts;
        if (inContacts)
        {
            // The contact-specific reset applies only when the sender is a contact and the assist
            // is set for contacts.
            forContacts = assistInContacts;
        }
        else
        {
            forContacts = false;
        }

        switch (bot.getType())
        {
            case SMS_VACATION:
            case SMS:
            case SMS_OFF_HOURS:
                if (inContacts)
                {
                    // Contacts with a contacts-enabled assist use the contacts interval. Other
                    // contacts use the general interval.
                    resetTime = forContacts ? bot.getResetSessionAfterForContacts() : bot.getResetSessionAfter();
                }
                break;
        }
        return resetTime;
    }

    /**
     * True only for a non-empty display name. Without contacts permission every number reports as
     * not a contact.
     */
    public static boolean isContact(final String phoneNumber)
    {
        final String contactName = getContactName(phoneNumber);
        return !TextUtils.isEmpty(contactName);
    }

    public static String getContactName(final String phoneNumber)
    {
        String contactName = null;
        if(!OsUtil.hasContactsPermission())
        {
            LogUtil.d("CallAST", "getContactName: contacts permissions are off");
            return null;
        }

        LogUtil.d("CallAST", "getContactName: look for " + phoneNumber);

        
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = Factory.get().getApplicationContext().getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                null, null, null);

        if (cursor == null) 
        {
            LogUtil.d("CallAST", "getContactName: cursor is null look for " + phoneNumber);
            return null;
        }
        if (cursor.moveToFirst()) 
        {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }
        LogUtil.d("CallAST", "getContactName: contactName is " + contactName + " for "+phoneNumber);
        // The cursor is closed before any recursive lookup, so only one lookup cursor is open at a
        // time.
        if (!cursor.isClosed()) 
        {
            cursor.close();
        }

        if(TextUtils.isEmpty(contactName))
        {
            LogUtil.d("CallAST", "getContactName: empty contactName is " + contactName+ " for "+phoneNumber);
            // Retries the lookup with the number stripped of a US country code. The recursion
            // stops because it only recurses when the stripped form is non-empty and differs from
            // the input.
            String number = PhoneNumberHelper.getNumberNoCountryCode(phoneNumber, "US");
            if(!TextUtils.isEmpty(number) && !Objects.equals(number, phoneNumber))
            {
                LogUtil.d("CallAST", "getContactName: contactName is empty -> look for " + number);
                contactName = getContactName(number);
            }
        }

        return contactName;
    }

    public static boolean isSenderSamePhoneNumber(final String sender)
    {
        String lineNumber = null;
        final SubscriptionManager subManager = (SubscriptionManager)Factory.get().getApplicationContext().getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        final SubscriptionInfo info = subManager.getActiveSubscriptionInfo(SmsManager.getDefaultSmsSubscriptionId());
        
        if(info!= null)
        {
            lineNumber = info.getNumber();
        }
        // Falls back to the TelephonyManager line number. Any exception is only logged, so
        // lineNumber can stay null or empty. In that case a null sender compares equal.
        if (TextUtils.isEmpty(lineNumber)) // try again unfiltered
        {
            try
            {
                final TelephonyManager tMgr = (TelephonyManager)Factory.get().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                lineNumber = tMgr.getLine1Number();
            }
            catch (Exception ex)
            {
                LogUtil.d("CallAST", "exception on get linenumber: " + ex.toString());
            };
        }

        return Objects.equals(lineNumber, sender);
    }

    public static boolean isSenderSameCountry(final String phoneNumber, final CallAssist.Type type)
    {
        final String testPhone = "+16515551111";
        // Any assist type other than DEFAULT, and this one exact number, always count as same
        // country without a lookup.
        if (Objects.equals(phoneNumber, testPhone) || type != CallAssist.Type.DEFAULT)
        {
            return true;
        }
        final Context context = Factory.get().getApplicationContext();
        PhoneNumberUtil nUtil = PhoneNumberUtil.createInstance(context);
        return UiUtils.isLocalNumber(context, nUtil, phoneNumber, null);

    }

    private static boolean shouldCreateIgnoreLandlineInteraction(final String phoneNumber, final boolean isContact, final ICallAssistantManager callAssistantManager)
    {
        ICallAssistantManager mgr;

        // When the manager says interactions are off, no assist or bot lookup is done.
        if (callAssistantManager != null && !callAssistantManager.shouldCreateInteractions())
        {
            return false;
        }

        // A null manager is replaced by a fresh instance so the lookups below always have a
        // manager.
        if (callAssistantManager == null)
        {
            mgr = new CallAssistantManager();
        }
        else
        {
            mgr = callAssistantManager;
        }
        final CallAssist assist = mgr.getCallAssist(CallAssist.stripSeparators(phoneNumber));

        CallAssistBot bot;
        if (mgr.getBotMenuOverrideType() == CallAssistBot.Type.NOT_DEFINED)
        {
            bot = nextBotForAssist(assist, isContact, false);
        }
        else // overridden - get override bot preset
        {
            bot = getBotOverride(mgr);
        }

        // For an unknown non-contact sender under an incoming-type override, the bot is taken from
        // the override preset.
        if (assist == null && !isContact
                && mgr.getBotMenuOverrideType() != CallAssistBot.Type.NOT_DEFINED
                && (mgr.getBotMenuOverrideType() == CallAssistBot.Type.SMS_INCOMING
                || mgr.getBotMenuOverrideType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS))
        {
            bot = getBotOverride(mgr);
        }

        // An interaction is created only when some bot would answer.
        if (bot == null)
        {
            LogUtil.d("CallAST", "shouldCreateIgnoreLandlineInteraction: no bot for assistant : " + bot);
            return false;
        }

        LogUtil.d("CallAST", "shouldCreateIgnoreLandlineInteraction:  true - with bot: " + bot.getType().toString());
        return true;
    }

    /**
     * Follows the same rules as the landline check: interactions enabled, then a next or override
     * bot must exist.
     */
    private static boolean shouldCreateIgnoreInternationalInteraction(final String phoneNumber, final boolean isContact, final ICallAssistantManager callAssistantManager)
    {
        ICallAssistantManager mgr;
        if (callAssistantManager != null && !callAssistantManager.shouldCreateInteractions())
        {
            return false;
        }

        if (callAssistantManager == null)
        {
            mgr = new CallAssistantManager();
        }
        else
        {
            mgr = callAssistantManager;
        }
        final CallAssist assist = mgr.getCallAssist(CallAssist.stripSeparators(phoneNumber));
        CallAssistBot bot;

        if (mgr.getBotMenuOverrideType() == CallAssistBot.Type.NOT_DEFINED)
        {
            bot = nextBotForAssist(assist, isContact, false);
        }
        else // overridden - get override bot preset
        {
            bot = getBotOverride(mgr);
        }

        if (assist == null && !isContact
                && mgr.getBotMenuOverrideType() != CallAssistBot.Type.NOT_DEFINED
                && (mgr.getBotMenuOverrideType() == CallAssistBot.Type.SMS_INCOMING
                || mgr.getBotMenuOverrideType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS))
        {
            bot = getBotOverride(mgr);
        }

        if (bot == null)
        {
            LogUtil.d("CallAST", "shouldCreateIgnoreInternationalInteraction: no bot for assistant : " + bot);
            return false;
        }
        LogUtil.d("CallAST", "shouldCreateIgnoreInternationalInteraction:  true - with bot: " + bot.getType().toString());
        return true;
    }

    /**
     * Returns the message bodies in send order. The welcome message, when added, comes first and
     * the step text comes last. FORM and LEAVE_MESSAGE steps return early with a single body and
     * skip the footer logic. menuNum indexes step.getSteps() for FORM, so it must be in range when
     * isFirstCall is false.
     */
    public static List<String> getStringBuilderFromStep(CallAssistStep step,
                                                        CallAssistBot bot, boolean isFirstCall,
                                                        boolean skipWelcomeMessage,
                                                        boolean isSending,
                                                        boolean skipDefaultFooter,
                                                        int menuNum,
                                                        String phoneNumber,
                                                        FirebaseAnalytics firebaseAnalytics,
                                                        boolean msg7dAlreadySent,
                                                        boolean isOnZero,
                                                        ICallAssistantManager callAssistantManager) {
        List<String> bodies = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        LogUtil.d("CallAST", "getStringBuilder: with start=" + isFirstCall + "; skipWelcome=" + skipWelcomeMessage + " for number: " + phoneNumber);
        LogUtil.d("CallAST", "getStringBuilder: bot type = " + (bot != null ? bot.getType() : null) + " for number: " + phoneNumber);
        // The welcome message is only considered on the first call of a conversation, and only
        // when the bot has a non-empty one.
        if (isFirstCall && !skipWelcomeMessage
                && bot != null && !TextUtils.isEmpty(bot.getWelcomeMessage())) {

            Map<String, Object> callAssistSettings = callAssistantManager.getCallAssistSettings();
            // "assistantWS" holds the numbers that already received the welcome. The list is
            // copied, so the stored settings list is only changed through setCallAssistSettings.
            List<String> numList = (List<String>) callAssistSettings.get("assistantWS");
            List<String> list = numList != null ? new ArrayList<>(numList) : new ArrayList<>();
            boolean alreadySentMsg = list.contains(phoneNumber);

            LogUtil.d("CallAST", "getStringBuilder: bot welcomeMessage not empty -> before check for if already sent is number already in list " + !alreadySentMsg +
                    "; isOnZero=" + isOnZero + " for number " + phoneNumber);
            // The welcome is suppressed only when the number is already recorded and isOnZero is
            // true. Mass-messaging bots always send it.
            if ((!alreadySentMsg || !isOnZero)
                    || bot.getType() == CallAssistBot.Type.MASS_MESSAGING) {
                LogUtil.d("CallAST", "getStringBuilder: add welcome for number: " + phoneNumber);

                // The preview number used by getRootMenuFullText is never recorded, so previews do
                // not mark any number as welcomed. An already recorded number is not added twice.
                if (!Objects.equals(phoneNumber, "+16500000000") && !alreadySentMsg) {
                    list.add(phoneNumber);
                    callAssistSettings.put("assistantWS", list);
                    callAssistantManager.setCallAssistSettings(callAssistSettings);
                }

                bodies.add(bot.getWelcomeMessage());
                // Each likely-pro bot type is reported at most once. It is removed from the stored
                // set after the check, whether or not the event fired.
                Set<CallAssistBot.Type> likelyProBotTypes = BuglePrefs.getAppPrefs().getLikelyProBotTypes();
                if (callAssistantManager.shouldReportAnalytics() && firebaseAnalytics != null
                        && likelyProBotTypes.contains(bot.getType())
                        && OsUtil.hasContactsPermission()) {

                    Context context = Factory.get().getApplicationContext();
                    Cursor cur = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                            ContactsContract.Contacts.HAS_PHONE_NUMBER, null, null);
                    // The cursor is closed right after counting so it does not leak. Only contacts
                    // with a phone number are counted.
                    int contactsCount = cur.getCount();
                    cur.close();
                    // The event fires only at 200 or more contacts. With 199 contacts the type is
                    // still removed, and it is not reported later.
                    if (contactsCount >= 200) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cond_t", 2);
                        bundle.putInt("inc_count",
                                BuglePrefs.getAppPrefs().getLastScanUniqIncomingCallsCount());
                        bundle.putInt("c_size", contactsCount);
                        firebaseAnalytics.logEvent("likely_pro_4", bundle);
                        AppEventsLogger logger = AppEventsLogger.newLogger(context);
                        logger.logEvent("likely_pro_4", null);
                    }
                    likelyProBotTypes.remove(bot.getType());
                    BuglePrefs.getAppPrefs().setLikelyProBotTypes(likelyProBotTypes);
                }
            }

        }
        if (step.getType() == CallAssistStep.Type.FORM) {
            // A FORM that has reached its end sends only the closing message.
            if (step.isEndOfConversation(menuNum)) {
                stringBuilder.append(step.getClosingMessage());
                bodies.add(stringBuilder.toString());
                return bodies;
            }
            // On later FORM replies, only the name of the sub-step selected by menuNum is sent,
            // with no menu around it.
            if (!isFirstCall) {
                stringBuilder.append(step.getSteps().get(menuNum).getName());
                bodies.add(stringBuilder.toString());
                return bodies;
            }
        }
        // LEAVE_MESSAGE never builds a menu. It sends either its closing or its opening message.
        if (step.getType() == CallAssistStep.Type.LEAVE_MESSAGE) {
            if (step.isEndOfConversation(menuNum)) {
                stringBuilder.append(step.getClosingMessage());
                bodies.add(stringBuilder.toString());
                return bodies;
            }
            stringBuilder.append(step.getOpeningMessage());
            bodies.add(stringBuilder.toString());
            return bodies;
        }

        Locale currentLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
        BidiFormatter bidiFormatter = BidiFormatter.getInstance(currentLocale);

        boolean assistantOfWhatsApp = callAssistantManager.getAssistantAppType() == CallAssist.Type.WHATSAPP ||
                callAssistantManager.getAssistantAppType() == CallAssist.Type.WHATSAPP_BUSINESS;

        // WhatsApp renders *text* as bold, so the first-call opening is bolded there. It is
        // wrapped for bidi first, so a right-to-left text does not break the asterisks.
        String openingMessage = isFirstCall && assistantOfWhatsApp && !TextUtils.isEmpty(step.getOpeningMessage())
                ? String.format(currentLocale, "*%s*", bidiFormatter.unicodeWrap(step.getOpeningMessage())) : step.getOpeningMessage();

        // Sending, previewing and mass messaging all use a minimal footer. In that case no stop
        // line is added, and the promo footer gets a reduced item count.
        boolean minimalFooter = isSending | (callAssistantManager.isForPreviewBot()
                || bot.getType() == CallAssistBot.Type.MASS_MESSAGING);
        // A step that depends on a user field replaces the opening message completely, including
        // the WhatsApp bolding applied above.
        if (step.hasTypeDepOnUserField()) {
            User user = UiUtils.getSdkProxy().loggedInUser();
            openingMessage = step.getAssistantUserFieldTypeValue(user, currentLocale);
        }
        // On the first call, a root step whose sub-steps are all unknown or all skipped for this
        // app is sent as the empty-menu stop text plus an optional footer, without an opening
        // message.
        if (isFirstCall) {
            boolean checkIfHasSubSteps = true;
            for (CallAssistStep sstep : step.getSteps()) {
                if (sstep.isUnknown()) {
                    continue;
                }
                if (!callAssistantManager.shouldSkipStepForApp(sstep)) {
                    checkIfHasSubSteps = false;
                    break;
                }
            }
            if (checkIfHasSubSteps) {
                if (!minimalFooter) {
                    String textStopEmptyMenu = UiUtils.getConfigurationsProxy().getBotAssistantStopMessageEmptyMenu();
                    // A remote configuration value takes precedence, and the bundled string is
                    // used when it is absent.
                    if (textStopEmptyMenu == null) {
                        textStopEmptyMenu =
                                Factory.get().getApplicationContext().getResources().getString(R.string.stop_assistant_message_empty_menu);
                    }
                    stringBuilder.append(textStopEmptyMenu);
                }
                if (!skipDefaultFooter && !callAssistantManager.skipsPromoteFooter(bot.getType())) {
                    if (!minimalFooter) {
                        // The separator is only needed when the stop text was written before it.
                        stringBuilder.append("\n\n");
                    }
                    stringBuilder.append(Factory.get().getApplicationContext().getResources().getString(R.string.assistant_combine_line));
                    stringBuilder.append("\n\n");

                    stringBuilder.append(promoteFooter(callAssistantManager.getAssistantAppType() == CallAssist.Type.DEFAULT
                                    ? UiUtils.getConfigurationsProxy().getPromoFooterDynamic()
                                    : String.format(currentLocale, "%s %s",
                                    Factory.get().getApplicationContext().getResources().getString(R.string.assistant_ai_footer_link_prefix),
                                    "get.assistant.example"),
                            minimalFooter ? 1 : 2));
                }
                // With a minimal footer and a skipped promo footer, the builder stays empty. In
                // that case nothing is added and no analytics or prefs are updated.
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    bodies.add(stringBuilder.toString());
                    onPostBuiltString(isFirstCall, phoneNumber, firebaseAnalytics, msg7dAlreadySent, callAssistantManager, stringBuilder.toString());
                }

                return bodies;
            }
        }

        Resources resources = Factory.get().getApplicationContext().getResources();
        if (step.getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
            User user = UiUtils.getSdkProxy().loggedInUser();
            // A guest or missing user, or meetings that are not set up, get a fixed notice instead
            // of a scheduling link. The user is only dereferenced after this check.
            if (!UiUtils.isUserExistsOrGuestOnSingleSim() || BuglePrefs.getAppPrefs().isMeetingNotSetup()) {
                stringBuilder.append(resources.getString(R.string.assistant_meeting_not_setup));
                bodies.add(stringBuilder.toString());
                return bodies;
            }
            if (!TextUtils.isEmpty(user.getSchedulePageUrl())) {
                // A space is added only when there is already opening text to separate from the
                // link.
                openingMessage += (TextUtils.isEmpty(openingMessage) ? "" : " ");
                openingMessage += user.getBase64SchedulePageUrl(CallAssist.stripSeparators(phoneNumber), BuglePrefs.getAppPrefs().getCurrentLocale());
            }
        } else if (step.getType() == CallAssistStep.Type.POST_REVIEW) {
            if (!TextUtils.isEmpty(bot.getUserReviewUrl())) {
                openingMessage += (TextUtils.isEmpty(openingMessage) ? "" : " ");
                openingMessage += bot.getBase64VendorReviewUrl(phoneNumber, BuglePrefs.getAppPrefs().getCurrentLocale());
            }
        } else if (step.getType() == CallAssistStep.Type.VIEW_REVIEWS ||
                step.getType() == CallAssistStep.Type.VIEW_BUSINESS_PROFILE) {

            // The profile card is assembled in this order: business name, up to 3 categories,
            // rating, phone, and then the opening message with the profile link. Blank-line
            // separators are placed only between the parts that are present.
            String openingMessageAccented = "";
            if (!TextUtils.isEmpty(bot.getUserBusinessName())) {
                openingMessageAccented += TextUtils.isEmpty(openingMessageAccented) ? "" : "\n";
                openingMessageAccented += bot.getUserBusinessName();
            }

            if (!bot.getUserCategories().isEmpty()) {
                // For example, five categories give "A, B, C". The plural label is chosen by the
                // full count, here 5, and not by the 3 shown.
                int size = Math.min(bot.getUserCategories().size(), 3);
                String categories = TextUtils.join(", ",
                        Lists.transform(bot.getUserCategories().subList(0, size),
                                BusinessCategory.GET_NAME).toArray());
                openingMessageAccented += (TextUtils.isEmpty(openingMessageAccented) ? "" : "\n\n") +
                        String.format(currentLocale, "%s:\n%s", (bot.getUserCategories().size() > 1
                                ? resources.getString(R.string.assistant_menu_categories)
                                : resources.getString(R.string.assistant_menu_category)), bidiFormatter.unicodeWrap(categories));
            }

            // The rating line is shown only when there is both a rating and at least one rating.
            // The number of stars is the rating rounded down, capped at 5, with at least one star.
            // For example, a 3.7 rating gives three stars.
            if (bot.getUserStarRating() > 0 && bot.getUserRatingsCount() > 0) {
                openingMessageAccented += TextUtils.isEmpty(openingMessageAccented) ? "" : "\n\n";
                String reviewLabel = "";
                if (bot.getUserStarRating() >= 2) {
                    reviewLabel += "\u2b50\u2b50";
                } else {
                    reviewLabel += "\u2b50";
                }
                if (bot.getUserStarRating() >= 3) {
                    reviewLabel += "\u2b50";
                }
                if (bot.getUserStarRating() >= 4) {
                    reviewLabel += "\u2b50";
                }
                if (bot.getUserStarRating() >= 5) {
                    reviewLabel += "\u2b50";
                }
                reviewLabel += " ";
                reviewLabel += String.format(resources.getString(R.string.assistant_reviews_text), bot.getUserStarRating(), bot.getUserRatingsCount());
                openingMessageAccented += String.format(currentLocale, "%s: %s",
                        resources.getString(R.string.assistant_menu_rating), bidiFormatter.unicodeWrap(reviewLabel));
            }

            if (!TextUtils.isEmpty(bot.getUserPhoneNumber())) {
                openingMessageAccented += (TextUtils.isEmpty(openingMessageAccented) ? "" : "\n\n") +
                        String.format(currentLocale, "%s: %s",
                                resources.getString(R.string.assistant_menu_phone),
                                bidiFormatter.unicodeWrap(UiUtils.getDisplayableNumberByNumber(CallAssist.stripSeparators(bot.getUserPhoneNumber()), phoneNumber)));
            }
            // This uses the raw step opening message, not the possibly bolded openingMessage. Any
            // earlier opening text is replaced by the card.
            String openingMessageLink = String.format(currentLocale, "%s\n%s", step.getOpeningMessage(), bidiFormatter.unicodeWrap(bot.getUserProfileUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale())));
            openingMessageAccented += (TextUtils.isEmpty(openingMessageAccented) ? "" : "\n\n") + openingMessageLink;
            openingMessage = openingMessageAccented;
        } else if (step.getType() == CallAssistStep.Type.VIEW_WHATSAPP_NEW) {
            // The wa.me link needs digits only. For example, "+1 650-555-0100" becomes
            // "16505550100".
            String whatsAppLink = String.format("https://wa.me/%s",
                    CallAssist.stripSeparators(step.getPhoneNumber()).replace("+", ""));
            openingMessage = ((!TextUtils.isEmpty(openingMessage) ? bidiFormatter.unicodeWrap(openingMessage) + " " : "") + whatsAppLink);
        } else if (step.getType() == CallAssistStep.Type.VIEW_DEAL) {
            // If openingMessage is null, this string concatenation yields a literal "null" prefix.
            openingMessage += String.format(resources.getString(R.string.assistant_deal_name_format_text), bidiFormatter.unicodeWrap(step.getName()));
            openingMessage += !TextUtils.isEmpty(step.getDealDescription()) ? "\n\n" +
                    String.format(resources.getString(R.string.assistant_deal_desc_format_text), bidiFormatter.unicodeWrap(step.getDealDescription())) : "";
            openingMessage += step.getDealExpiration() != null ? "\n\n" +
                    String.format(resources.getString(R.string.assistant_deal_exp_format_text),
                            DateFormatUtils.getDateFormat("MMM dd, yyyy").format(step.getDealExpiration().toDate())) : "";
        } else if (step.getType() == CallAssistStep.Type.RECOMMENDED_VENDORS) {
            List<RecommendedVendor> vendors = UiUtils.getDatabaseProxy().loadAssistRecommendedVendors();
            // Each vendor adds three lines: the name, its categories, and a displayable phone
            // number relative to the caller.
            for (RecommendedVendor vendor : vendors) {
                openingMessage += "\n\n" + bidiFormatter.unicodeWrap(vendor.getName());
                openingMessage += "\n" + bidiFormatter.unicodeWrap(vendor.getCategoriesNames());
                String stripNum = CallAssist.stripSeparators(vendor.getPhone());
                openingMessage += "\n" + bidiFormatter.unicodeWrap(UiUtils.getDisplayableNumberByNumber(stripNum, phoneNumber));
            }

        }

        MeetingSetup meetingsSetup = BuglePrefs.getAppPrefs().getMeetingsSetup();
        List<CallAssistStep> titleSteps = new ArrayList<>(step.getSteps());
        boolean isMenu = step.getType() == CallAssistStep.Type.SUBMENU;

        // Working hours count as set up once any configured weekday has at least one time slot.
        // Without that, only the not-set-up notice is sent.
        if (step.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS) {
            boolean isWorkingSetup = false;
            for (int i = 0; i < meetingsSetup.getWeekdays().size(); i++) {
                Integer weekday = meetingsSetup.getWeekdays().get(i);
                List<MeetingTime> times = meetingsSetup.getTimes().get(weekday);
                if (times != null && !times.isEmpty()) {
                    isWorkingSetup = true;
                    break;
                }
            }
            if (!isWorkingSetup) {
                stringBuilder.append(resources.getString(R.string.assistant_working_hours_not_setup));
                bodies.add(stringBuilder.toString());
                return bodies;
            }

            // Working hours render generated lines instead of the step's own sub-steps.
            titleSteps = ManageAssistEditorViewWorkingHoursFragment.generateWorkingHoursSteps(Factory.get().getApplicationContext(), step, false);

        }

        if (!TextUtils.isEmpty(openingMessage)) {
            stringBuilder.append(openingMessage);
        }

        // Working hours and LIST steps show plain lines without "N." numbering.
        boolean noNumberingMenu = step.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS || step.getType() == CallAssistStep.Type.LIST;

        if (!titleSteps.isEmpty() && !TextUtils.isEmpty(openingMessage)) {
            stringBuilder.append("\n");
        }

        PhoneUtils phoneUtils = PhoneUtils.get(PhoneUtils.getDefaultOrSignedSubId());
        // When no fake carrier is set, the carrier name is queried, but the result is not used.
        String simName = BuglePrefs.getAppPrefs().useFakeATnTCarrier();
        if (TextUtils.isEmpty(simName)) {
            phoneUtils.getCarrierName();
        }

        int counter = 0;
        boolean hasStopREservedMenuOption = false;
        boolean hasGetNewMenu = false;

        for (CallAssistStep subStep : titleSteps) {

            if (subStep.isUnknown()) {
                continue;
            }

            if (callAssistantManager.shouldSkipStepForApp(subStep)) {
                continue;
            }

            // The counter includes only the sub-steps that are shown, so the numbers stay
            // consecutive after unknown or skipped entries.
            counter++;
            if (stringBuilder.length() > 0) stringBuilder.append("\n");

            if (noNumberingMenu) {
                stringBuilder.append(bidiFormatter.unicodeWrap(subStep.getName()));
            } else {
                stringBuilder.append(String.format(currentLocale, "%d.  %s", counter, bidiFormatter.unicodeWrap(subStep.getName())));
            }
            if (!hasStopREservedMenuOption) {
                hasStopREservedMenuOption = subStep.getType() == CallAssistStep.Type.STOP_ASSISTANT;
            }
            if (!hasGetNewMenu) {
                hasGetNewMenu = subStep.getType() == CallAssistStep.Type.GET_ASSISTANT;
            }
        }

        // Non-root submenus get a trailing "back" entry numbered one past the last item. For
        // example, three items give "4.  back".
        if (isMenu && !isFirstCall && counter > 0) {
            stringBuilder.append("\n");
            stringBuilder.append(String.format(currentLocale, "%d.  %s", counter + 1,
                    resources.getString(R.string.back_assistant_message)));

        } else if (isFirstCall) {
            // A stop option is added on the root menu unless the menu already contains one or the
            // footer is minimal. It takes the number after the last item, the one a reply is
            // matched against. With zero items, the empty-menu text is used without a number.
            if (!hasStopREservedMenuOption && !minimalFooter) {
                stringBuilder.append("\n");
                boolean stopMsgEmpty = counter == 0;
                String stopText = stopMsgEmpty ? UiUtils.getConfigurationsProxy().getBotAssistantStopMessageEmptyMenu() : UiUtils.getConfigurationsProxy().getBotAssistantStopMessage();
                if (stopText == null) {
                    stopText =
                            Factory.get().getApplicationContext().getResources()
                                    .getString(stopMsgEmpty ?
                                            R.string.stop_assistant_message_empty_menu : R.string.stop_assistant_message);
                }
                stringBuilder.append(stopMsgEmpty ? stopText : String.format(currentLocale, "%d.  %s", counter + 1, stopText));
            }

            if (!skipDefaultFooter && !callAssistantManager.skipsPromoteFooter(bot.getType())) {
                stringBuilder.append("\n\n");

                stringBuilder.append(Factory.get().getApplicationContext().getResources().getString(R.string.assistant_combine_line));
                stringBuilder.append("\n\n");
                // The item count passed here is counter + 1. For the DEFAULT type the footer text
                // comes from configuration. For other types it is the prefix followed by the fixed
                // link host.
                stringBuilder.append(promoteFooter(
                        callAssistantManager.getAssistantAppType() == CallAssist.Type.DEFAULT
                                ? UiUtils.getConfigurationsProxy().getPromoFooterDynamic()
                                : String.format(currentLocale, "%s %s",
                                Factory.get().getApplicationContext().getResources().getString(R.string.assistant_ai_footer_link_prefix), "get.assistant.example"),
                        counter + 1));
            }
        }

        String text = stringBuilder.toString();

        // Analytics and the "menu sent once" flag run only for non-empty first-call texts.
        onPostBuiltString(isFirstCall, phoneNumber, firebaseAnalytics, msg7dAlreadySent, callAssistantManager, text);

        bodies.add(text);
        return bodies;
    }

    private static void onPostBuiltString(boolean isFirstCall, String phoneNumber, FirebaseAnalytics firebaseAnalytics,
                                          boolean msg7dAlreadySent, ICallAssistantManager callAssistantManager, String text) {
        if (isFirstCall && !TextUtils.isEmpty(text)) {
            if (callAssistantManager.shouldReportAnalytics()) {
                reportOnRootMenuSent(firebaseAnalytics, phoneNumber, msg7dAlreadySent, callAssistantManager);
            }
            // Preview managers never set the "menu sent once" flag, so previews do not count as a
            // real send.
            if (!(callAssistantManager instanceof CallAssistPreviewManager)) {
                BuglePrefs.getAppPrefs().setUserSentAssistantMenuOnce(true);
            }
        }
    }

    @Override
    public boolean shouldSkipStepForApp(CallAssistStep subStep) {
        // The DEFAULT type shows every sub-step.
        if (assistanceType == CallAssist.Type.DEFAULT) {
            return false;
        }
        // WhatsApp-based assistants hide the WhatsApp-link sub-steps.
        return (subStep.getType() == CallAssistStep.Type.VIEW_WHATSAPP ||
                subStep.getType() == CallAssistStep.Type.VIEW_WHATSAPP_NEW) &&
                (assistanceType == CallAssist.Type.WHATSAPP || assistanceType == CallAssist.Type.WHATSAPP_BUSINESS);
    }

    /**
     * Renders the root menu with a preview manager and the preview number. This keeps the welcome
     * list and the "sent once" flag unchanged. maxItems caps the number of sub-steps. The root
     * step is copied, so the bot's own first step keeps its full list.
     */
    public static String getRootMenuFullText(CallAssistBot bot, int maxItems, boolean skipWelcomeMessage, boolean isSending, boolean skipDefaultFooter) {
        ICallAssistantManager callAssistantManager = new CallAssistPreviewManager();
        CallAssistStep firstStep = bot.getFirstStep();
        CallAssistStep tmp = new CallAssistStep(firstStep);
        tmp.setSteps(new ArrayList<>(tmp.getSteps().subList(0, Math.min(maxItems, tmp.getSteps().size()))));

        List<String> bodies = getStringBuilderFromStep(tmp,
                bot, true, skipWelcomeMessage, isSending, skipDefaultFooter, -1, "+16500000000", null, false, false, callAssistantManager);
        return combineMessages(bodies);
    }

    /**
     * Handles one incoming message from aSelfPhoneNumber and moves that number's assistant state
     * forward. The callback gets the data to send, or null when nothing should be sent. On the AI
     * paths it is called from the processAIMode callback rather than before this method returns,
     * so callers must not assume the reply is ready on return.
     */
    public static void onCheckAndMoveToNextStateWithStartMessage(final String aSelfPhoneNumber, final String aMessageText, final boolean aForceStart, final ICallAssistantManager customManager, final MessageDataListener aCallback) {
        // A null manager falls back to a default CallAssistantManager. Every later call goes
        // through callAssistantNotNullManager, so preview and override behaviour come only from a
        // passed-in manager.
        final ICallAssistantManager callAssistantNotNullManager = customManager == null ? new CallAssistantManager() : customManager;
        // The separator-stripped number is used only for this lookup. Everything below, including
        // list checks, saved state and analytics, uses the raw aSelfPhoneNumber. Lists must
        // therefore hold numbers in the same raw form the messages arrive in.
        final String aMessagePhoneNumber = CallAssist.stripSeparators(aSelfPhoneNumber);
        CallAssist aCurrentAssist = callAssistantNotNullManager.getCallAssist(aMessagePhoneNumber);
        List<String> addTextsStart = BuglePrefs.getAppPrefs().getStringInAllSupportedLangs(R.string.start_assistant_message, true);
        // The text is lowercased with the app locale before the start and resume checks. The start
        // check compares the untrimmed text, while the resume check below trims it first, so "0 "
        // is not a start message but a padded resume word still matches.
        String currentMessage = aMessageText.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale());
        boolean isStartMessage = addTextsStart.contains(currentMessage);
        boolean isResumeMessage = BuglePrefs.getAppPrefs().getStringInAllSupportedLangs(R.string.assistant_mass_resume_state, true).contains(currentMessage.trim());
        if (aCurrentAssist == null) {
            LogUtil.d("CallAST", "conversation not started");
            final String contactName = getContactName(aSelfPhoneNumber);
            final boolean isContact = !TextUtils.isEmpty(contactName);
            final boolean isForPreviewBot = callAssistantNotNullManager.isForPreviewBot();
            CallAssistBot incomingBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING);
            CallAssistBot chosenBot;
            // Bot choice for a new conversation. The vacation bot comes first, then an off-hours
            // bot whose schedule covers now, then the incoming bots. This automatic choice is
            // skipped when a menu override type is set or when previewing.
            if (!isForPreviewBot && callAssistantNotNullManager.getBotMenuOverrideType() == CallAssistBot.Type.NOT_DEFINED) {
                // vacation bot first, then off hours bot with a schedule matching now
                CallAssistBot offHoursBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_VACATION);
                if (offHoursBot == null || !offHoursBot.isEnabled()) {
                    offHoursBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_OFF_HOURS);
                    // An off-hours bot counts only if it is enabled, has weekdays and times, and
                    // has a slot for the current time. Otherwise it is discarded and the incoming
                    // bots are tried.
                    if (offHoursBot == null || !offHoursBot.isEnabled() || offHoursBot.getSchedule() == null || offHoursBot.getSchedule().getWeekdays().isEmpty() || offHoursBot.getSchedule().getTimes().isEmpty() || offHoursBot.getOffHoursTimeForNow() == null) {
                        offHoursBot = null;
                    }
                }
                chosenBot = offHoursBot;
                if (chosenBot == null) {
                    CallAssistBot incomingNonContactsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
                    if (incomingBot != null && incomingBot.isEnabled()) {
                        // The non-contacts bot is used only for non-contacts, and only when the
                        // general incoming bot is also enabled. If the incoming bot is disabled,
                        // no bot is chosen even when the non-contacts bot is enabled.
                        chosenBot = !isContact && incomingNonContactsBot != null && incomingNonContactsBot.isEnabled() ? incomingNonContactsBot : incomingBot;
                    }
                }
            } else if (!isForPreviewBot) {
                chosenBot = getBotOverride(callAssistantNotNullManager);
            } else {
                // In preview mode without an override, no bot is chosen, so a preview never starts
                // a new conversation here.
                chosenBot = null;
            }
            if (chosenBot == null) {
                LogUtil.d("CallAST", "no bot");
                if (aCallback != null) {
                    aCallback.onMessageDataReceived(null);
                }
                return;
            }
            CallAssistBot commonBot;
            // The common bot holds the shared reply settings: who to reply to, the whitelist and
            // blacklist, and the stop menu item. It is looked up separately unless the chosen bot
            // is the common bot itself.
            if (chosenBot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
                commonBot = chosenBot;
            } else {
                commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            }
            boolean foundInContactsWhitelist;
            // Reply rule. If replies to this sender's category (contact or non-contact) are off,
            // only a whitelisted number is answered. If they are on, a number is answered unless
            // it is blacklisted or in the stopped list.
            if (isContact) {
                foundInContactsWhitelist = commonBot.isReplyToContacts();
            } else {
                foundInContactsWhitelist = commonBot.isReplyToNonContacts();
            }
            if (!foundInContactsWhitelist) {
                foundInContactsWhitelist = commonBot.getReplyToContactsWhitelist().contains(aSelfPhoneNumber);
            } else {
                List<String> contactsBlacklist = commonBot.getReplyToContactsBlacklist();
                CallAssistPhoneCache phoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                foundInContactsWhitelist = !(contactsBlacklist.contains(aSelfPhoneNumber) || phoneCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber));
            }
            if (!foundInContactsWhitelist) {
                LogUtil.d("CallAST", "first incoming msg :  ignored number " + aSelfPhoneNumber);
                if (aCallback != null) {
                    aCallback.onMessageDataReceived(null);
                }
                return;
            }
            // The active and app-enabled check comes after the list checks. Any of these failures
            // returns null before any state is saved.
            if (!callAssistantNotNullManager.isAssistantActive() || !callAssistantNotNullManager.isAssistantAppEnabled()) {
                LogUtil.d("CallAST", "inactive was set: " + aSelfPhoneNumber);
                if (aCallback != null) {
                    aCallback.onMessageDataReceived(null);
                }
                return;
            }
            final String shownName = contactName;
            CallAssist newAssist = new CallAssist();
            newAssist.setStartDate(new DateTime());
            newAssist.setNumber(aSelfPhoneNumber);
            newAssist.setUserName(shownName);
            // The unrecognized-answer counter is cleared before the new conversation is stored, so
            // earlier wrong answers do not count toward pausing it.
            resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);
            CallAssistStep firstStepCopy = chosenBot.getFirstStepCustomized(commonBot);
            // The stored last step is a new CallAssistStep built from the customized first step,
            // not the instance returned by the bot.
            CallAssistStep firstStep = new CallAssistStep(firstStepCopy);
            newAssist.setLastStep(firstStep);
            newAssist.setBotId(chosenBot.getIdentifier());
            newAssist.setBotType(chosenBot.getType());
            newAssist.setChatId(null);
            newAssist.setInAIMode(chosenBot.isAiMode());
            // State is saved before the reply is built. This lets the AI callback read it back and
            // lets the next message find an existing conversation.
            callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, newAssist);
            final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
            BugleActionBarActivity.updateFirebaseAnalytics(analytics);

            final MessageAssistantData finalMessageData = MessageAssistantData.createMessageData(firstStep);
            finalMessageData.setType(MessageAssistantData.Type.ASSISTANT);
            finalMessageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
            finalMessageData.setSenderIsContact(isContact);
            finalMessageData.setIsMissedCall(false);
            finalMessageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : shownName);
            if (chosenBot.isAiMode()) {
                // In AI mode the menu text is not used. The reply comes from processAIMode, and
                // the callback is called only from its completion.
                processAIMode(aMessageText, aSelfPhoneNumber, newAssist, chosenBot, commonBot, shownName, true, true, analytics, callAssistantNotNullManager,
                        (success, aiChatData) -> {
                            if (success) {
                                // The stored assist is read again because it may have changed
                                // while the AI request ran. The chat id is saved only if the
                                // conversation is still in AI mode.
                                CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                if (oldAssist != null && oldAssist.isInAIMode()) {
                                    oldAssist.setChatId(aiChatData.getChatId());
                                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                                }
                                finalMessageData.setAIMode(true);
                                finalMessageData.setAiChatData(aiChatData);
                                finalMessageData.setMessagesToSend(aiChatData.messagesToSend());
                                LogUtil.d("CallAST", "on new message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(finalMessageData);
                                }
                            } else {
                                // On AI failure the callback gets null, but the conversation saved
                                // above stays stored.
                                LogUtil.d("CallAST", "on new message is failed to get AI string: " + aiChatData.getChatId());
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(null);
                                }
                            }
                        });
            } else {
                boolean noStopMenuItem = !commonBot.isAddStopMenuItem();
                List<String> messagesToSend = getStringBuilderFromStep(firstStep, chosenBot, true, false, noStopMenuItem, false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager);
                finalMessageData.setMessagesToSend(messagesToSend);
                // The off-hours slot is reset only on the non-AI path, after the menu texts are
                // known.
                resetOffHoursTimeSlot(chosenBot, newAssist, aSelfPhoneNumber, messagesToSend, callAssistantNotNullManager);
                if (aCallback != null) {
                    aCallback.onMessageDataReceived(finalMessageData);
                }
            }
        } else {
            // For an AI conversation the number is treated like a paused one when the user set the
            // blacklist entry, or when the number is in the stopped list. Blacklist entries with
            // other reasons do not count.
            boolean warnAIChat = false;
            if (aCurrentAssist.isInAIMode()) {
                CallAssistPhoneCache aWhiteListCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                CallAssistBot commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                warnAIChat = (commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) && commonBot.getReplyToContactsBlacklistReasons().get(aSelfPhoneNumber) == CallAssistBot.BlacklistReasonType.USER_SET) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber);
            }
            if (aCurrentAssist.isPaused() || (aCurrentAssist.isInAIMode() && warnAIChat)) {

                // A paused menu conversation that receives the start text is only unpaused.
                // Nothing is sent now, and the next message is handled normally.
                if (!aCurrentAssist.isInAIMode() && addTextsStart.contains(currentMessage)) {
                    LogUtil.d("CallAST", "assistant has been paused -> restart on 0");
                    aCurrentAssist.setPaused(false);
                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                } else if (aCurrentAssist.isInAIMode() && isResumeMessage) {
                    final String contactName = getContactName(aSelfPhoneNumber);
                    final boolean isContact = !TextUtils.isEmpty(contactName);
                    //check if number in black list
                    CallAssistPhoneCache aWhiteListCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                    CallAssistBot commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                    warnAIChat = (commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) && commonBot.getReplyToContactsBlacklistReasons().get(aSelfPhoneNumber) == CallAssistBot.BlacklistReasonType.USER_SET) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber);
                    if (warnAIChat) {
                        // Resuming moves the number from the stopped list to the resumed list. The
                        // cache is written only when either list actually changed.
                        boolean saveCache = aWhiteListCache.getPhoneNumbersStoppedList().remove(aSelfPhoneNumber);
                        if (!aWhiteListCache.getPhoneNumbersResumedList().contains(aSelfPhoneNumber)) {
                            aWhiteListCache.getPhoneNumbersResumedList().add(aSelfPhoneNumber);
                            saveCache = true;
                        }
                        if (saveCache) {
                            UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(aWhiteListCache);
                        }
                    }
                    LogUtil.d("CallAST", "ai assistant has been resumed on receiving resume");
                    aCurrentAssist.setPaused(false);
                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                    MessageAssistantData afterMsgData = MessageAssistantData.createMessageData(null);
                    afterMsgData.setType(MessageAssistantData.Type.USER);
                    afterMsgData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);

                    MessageAssistantData messageData = MessageAssistantData.createMessageData(null);
                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
                    messageData.setSenderIsContact(isContact);
                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                    messageData.setProcessedInputMsgData(afterMsgData);
                    // The menu id is taken from the stored conversation, so the resume reply is
                    // tied to the bot that was running before the pause.
                    messageData.setCustomMenuId(aCurrentAssist.getBotType(), aCurrentAssist.getBotId());
                    CallAssistAIChatData aiChatData = new CallAssistAIChatData();
                    aiChatData.setChatId(aCurrentAssist.getChatId());
                    aiChatData.setUserPhone(aSelfPhoneNumber);
                    aiChatData.setBotType(aCurrentAssist.getBotType());
                    aiChatData.setUserMessage(aMessageText);
                    aiChatData.setContact(!TextUtils.isEmpty(contactName));
                    aiChatData.setContactName(contactName);
                    String responseText = Factory.get().getApplicationContext().getResources().getString(R.string.assistant_ai_is_active_reply);
                    aiChatData.setResponseMessage(responseText);

                    messageData.setAIMode(true);
                    messageData.setAiChatData(aiChatData);
                    messageData.setMessagesToSend(aiChatData.messagesToSend());
                    // The send time of this fixed reply is recorded, so a later manual reply by
                    // the user can be told apart from it.
                    presaveNewMessageSendingTime(aSelfPhoneNumber, aiChatData.getResponseMessage(), "resumed msg", callAssistantNotNullManager);
                    LogUtil.d("CallAST", "on resume is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(messageData);
                    }
                } else {
                    LogUtil.d("CallAST", "assistant is already paused");
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                }
            } else {
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                BugleActionBarActivity.updateFirebaseAnalytics(analytics);
                final boolean isAppDefault = callAssistantNotNullManager.getAssistantAppType() == CallAssist.Type.DEFAULT;
                // Loop guard. With the default app type, a message from the device's own number
                // ends the conversation and answers once, which keeps the assistant from replying
                // to itself.
                if (isAppDefault && isSenderSamePhoneNumber(aSelfPhoneNumber)) {
                    LogUtil.d("CallAST", "its same phone number as sender: " + aSelfPhoneNumber);
                    aCurrentAssist.setFinished(true);
                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                    if (callAssistantNotNullManager.shouldReportAnalytics()) {
                        Bundle aAnalyticsBundle = new Bundle();
                        aAnalyticsBundle.putString("content", aSelfPhoneNumber);
                        analytics.logEvent("stop_assistant_on_loop", aAnalyticsBundle);
                    }
                    Resources res = Factory.get().getApplicationContext().getResources();

                    MessageAssistantData message = MessageAssistantData.createMessageData(null);
                    message.setType(MessageAssistantData.Type.USER);
                    message.setActionType(MessageAssistantData.ActionType.USER_UNSUCCESSFUL_INTERACTION);

                    MessageAssistantData messageData = MessageAssistantData.createMessageData(null);
                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AUTO_RESPOND_TO_SELF);
                    messageData.setProcessedInputMsgData(message);
                    messageData.setCustomMenuId(aCurrentAssist.getBotType(), aCurrentAssist.getBotId());
                    String stopMessage = res.getString(R.string.assistant_same_phone_number_answer, res.getString(R.string.start_assistant_message));
                    List<String> messagesToSend = ImmutableList.<String>builder().add(stopMessage).build();
                    // If the incoming text is the same as the stop message, nothing is sent.
                    // Without this, the assistant would answer its own stop message again and
                    // again.
                    if (aMessageText.equals(stopMessage)) {
                        messagesToSend = null;
                    }
                    messageData.setMessagesToSend(messagesToSend);
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(messageData);
                    }
                    return;
                }
                final String contactName = getContactName(aSelfPhoneNumber);
                final boolean isContact = !TextUtils.isEmpty(contactName);
                // Applies only to default-app AI conversations that have a recorded auto-reply
                // time, which is greater than 0. A time of 0 means no reply has been sent yet, so
                // there is nothing to compare with.
                final boolean aFastRepeatedResponseFromSameNumber = isAppDefault && aCurrentAssist.isInAIMode() && aCurrentAssist.getLastMessageSentTime() > 0;
                if (aFastRepeatedResponseFromSameNumber) {
                    LogUtil.d("CallAST", "getLastMessageSentTime is not 0 :  " + aCurrentAssist.getLastMessageSentTime());
                    // A nonzero result means a message was sent to this number after the last
                    // auto-reply and it is not the recorded special message. That is taken as the
                    // user answering manually.
                    long lastReceivedFromMsg = MmsSmsUtils.findAnySentMsgToNumber(aSelfPhoneNumber, aCurrentAssist.getLastMessageSentTime(), aCurrentAssist.getLastSpecialMessage());
                    if (lastReceivedFromMsg != 0) {
                        // the user answered manually, so the AI assistant is paused for this number
                        LogUtil.d("CallAST", "getLastMessageSentTime is less then found sent msg date :  " + lastReceivedFromMsg);
                        final String shownName = contactName;
                        // Pausing is saved before the interaction and notification are created, so
                        // a message arriving meanwhile already sees the paused state.
                        aCurrentAssist.setPaused(true);
                        callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                        final Resources res = Factory.get().getApplicationContext().getResources();
                        final String pausedAutoReplyInteractionId = CallAssistInteraction.createIdentifier(callAssistantNotNullManager.getAssistantAppType(), aSelfPhoneNumber, true);
                        final CallAssistInteraction interaction = new CallAssistInteraction();
                        interaction.setIdentifier(pausedAutoReplyInteractionId);
                        interaction.setAppType(callAssistantNotNullManager.getAssistantAppType());
                        interaction.setType(CallAssistInteraction.Type.PAUSED_AUTOREPLY);
                        interaction.setBotType(aCurrentAssist.getBotType());
                        interaction.setSenderPhoneNumber(aSelfPhoneNumber);
                        interaction.setMissedCall(false);
                        interaction.setSenderIsContact(isContact);
                        interaction.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : shownName);
                        interaction.setAfterSessionExpired(false);
                        interaction.setRead(false);
                        interaction.setMenuId(null);
                        interaction.setMenuParentId(null);
                        interaction.setSentTimestamp(System.currentTimeMillis());
                        BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                        interaction.setText(res.getString(R.string.conversation_assistant_ai_paused_body, interaction.getFormattedName(bidiFormatter)));
                        // The notification id is taken from the current highest stored id, and the
                        // interaction is stored with the id that comes back.
                        int maxNotificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                        interaction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, aSelfPhoneNumber, res.getString(R.string.conversation_assistant_ai_paused_body, interaction.getFormattedName(bidiFormatter)), res.getString(R.string.conversation_assistant_ai_paused_title), -1, maxNotificationId));
                        UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);
                        // The list-updated notice is posted to the main looper 300 ms later, after
                        // the interaction has been written. Nothing is sent to the sender.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                        }, 300);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                }
                CallAssistBot.Type oldBotType = aCurrentAssist.getBotType();
                boolean oldTypeIsAi = aCurrentAssist.isInAIMode();
                CallAssistBot chosenBot;
                // A set override type replaces the automatic next-bot choice, for existing
                // conversations as well.
                if (callAssistantNotNullManager.getBotMenuOverrideType() != CallAssistBot.Type.NOT_DEFINED) {
                    chosenBot = getBotOverride(callAssistantNotNullManager);
                } else {
                    chosenBot = nextBotForAssist(aCurrentAssist, false, isContact);
                }
                if (chosenBot == null) {
                    LogUtil.d("CallAST", "no enabled bot for assistant with old type " + oldBotType);
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                    return;
                }
                CallAssistBot commonBot;
                if (chosenBot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
                    commonBot = chosenBot;
                } else {
                    commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                }
                // Second lookup of the common bot when the first gave null. The code after this
                // dereferences commonBot without further checks.
                if (commonBot == null) {
                    commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                }
                boolean shouldAutoreply = false;
                boolean replaced = false;
                // true when the last step is the first step of the bot's main menu
                boolean isMainMenu = false;
                List<CallAssistStep> steps = new ArrayList<>();
                CallAssistStep firstStepCopy = chosenBot.getFirstStepCustomized(commonBot);
                steps.add(firstStepCopy);
                CallAssistStep parentStep = null;
                CallAssistStep currentStep = aCurrentAssist.getLastStep();
                // A last step with no parent, or with the same id as the current first step, is
                // treated as the main menu and replaced by the fresh first step. This way edits to
                // the bot's menu take effect mid-conversation.
                if (currentStep.getParentId() == null || currentStep.getIdentifier().equals(firstStepCopy.getIdentifier())) {
                    currentStep = firstStepCopy;
                    replaced = true;
                    isMainMenu = true;
                } else {
                    // A deeper step is looked up in the fresh first-step tree. replaced stays
                    // false when its parent or the step itself is no longer there, and the flow
                    // then falls to the restart at the end.
                    parentStep = CallAssistStep.findParentStepOf(steps, currentStep);
                    if (parentStep != null) {
                        int idx = parentStep.getSteps().indexOf(currentStep);
                        if (idx != -1) {
                            currentStep = parentStep.getSteps().get(idx);
                            replaced = true;
                        }
                    }
                }
                CallAssistPhoneCache aWhiteListCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                // Operator precedence groups this as (menu bot and start text, or AI bot and
                // resume text) and (user-set blacklist entry, or stopped list). Only such a number
                // gets this resume-and-restart path.
                if ((!chosenBot.isAiMode() && isStartMessage || chosenBot.isAiMode() && isResumeMessage)
                        && (commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) && commonBot.getReplyToContactsBlacklistReasons().get(aSelfPhoneNumber) == CallAssistBot.BlacklistReasonType.USER_SET
                        || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber))) {
                    LogUtil.d("CallAST", "userRequestPauseAssistant : check for 0 and resume for " + aSelfPhoneNumber);
                    boolean saveCache = aWhiteListCache.getPhoneNumbersStoppedList().remove(aSelfPhoneNumber);
                    if (!aWhiteListCache.getPhoneNumbersResumedList().contains(aSelfPhoneNumber)) {
                        aWhiteListCache.getPhoneNumbersResumedList().add(aSelfPhoneNumber);
                        saveCache = true;
                    }
                    if (saveCache) {
                        UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(aWhiteListCache);
                    }
                    // restartConversation returns null when there is no step to restart on, and
                    // then nothing is sent.
                    CallAssistStep stepToMove = restartConversation(aSelfPhoneNumber, steps, contactName, callAssistantNotNullManager, chosenBot.isAiMode());
                    if (stepToMove == null) {
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    // The restarted conversation is read back from the manager, since
                    // restartConversation stores a new state.
                    CallAssist restartedAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                    resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);

                    MessageAssistantData afterMsgData = MessageAssistantData.createMessageData(null);
                    afterMsgData.setType(MessageAssistantData.Type.USER);
                    afterMsgData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);
                    if (chosenBot.isAiMode()) {
                        MessageAssistantData aMessageData = MessageAssistantData.createMessageData(null);
                        aMessageData.setType(MessageAssistantData.Type.ASSISTANT);
                        aMessageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
                        aMessageData.setSenderIsContact(isContact);
                        aMessageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                        aMessageData.setProcessedInputMsgData(afterMsgData);
                        aMessageData.setCustomMenuId(chosenBot.getType(), chosenBot.getIdentifier());
                        CallAssistAIChatData aiChatData = new CallAssistAIChatData();
                        aiChatData.setChatId(restartedAssist.getChatId());
                        aiChatData.setUserPhone(aSelfPhoneNumber);
                        aiChatData.setBotType(chosenBot.getType());
                        aiChatData.setUserMessage(aMessageText);
                        aiChatData.setContact(!TextUtils.isEmpty(contactName));
                        aiChatData.setContactName(contactName);
                        String responseText = Factory.get().getApplicationContext().getResources().getString(R.string.assistant_ai_is_active_reply);
                        aiChatData.setResponseMessage(responseText);

                        aMessageData.setAIMode(true);
                        aMessageData.setAiChatData(aiChatData);
                        aMessageData.setMessagesToSend(aiChatData.messagesToSend());
                        presaveNewMessageSendingTime(aSelfPhoneNumber, aiChatData.getResponseMessage(), "resumed msg", callAssistantNotNullManager);
                        LogUtil.d("CallAST", "on resume is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                        // The off-hours slot is reset here with the fixed AI text as the messages
                        // sent.
                        resetOffHoursTimeSlot(chosenBot, restartedAssist, aSelfPhoneNumber, aMessageData.getMessagesToSend(), callAssistantNotNullManager);

                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(aMessageData);
                        }
                    } else {
                        MessageAssistantData messageData = MessageAssistantData.createMessageData(stepToMove);
                        messageData.setType(MessageAssistantData.Type.ASSISTANT);
                        messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                        messageData.setSenderIsContact(isContact);
                        messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                        messageData.setProcessedInputMsgData(afterMsgData);
                        boolean noStopMenuItem = !commonBot.isAddStopMenuItem();
                        // The fourth flag is true only on this resume restart path. The other
                        // restarts and first menus pass false.
                        messageData.setMessagesToSend(getStringBuilderFromStep(stepToMove, chosenBot, true, true, noStopMenuItem, false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager));
                        resetOffHoursTimeSlot(chosenBot, restartedAssist, aSelfPhoneNumber, messageData.getMessagesToSend(), callAssistantNotNullManager);

                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(messageData);
                        }
                    }

                    return;
                }
                // the autoreply bot replaces the chosen bot once its reply policy has expired
                CallAssistBot activeBot;
                if (chosenBot.getType() == BuglePrefsKeys.MSG_AUTOREPLY_BOT_SETTING_TYPE) {
                    activeBot = chosenBot;
                } else {
                    activeBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.MSG_AUTOREPLY_BOT_SETTING_TYPE);
                }
                // A bot switch also counts when only the AI mode differs, for example the same bot
                // type switched to AI. A null old type compares only the AI flag.
                final boolean hadBotChangedFromLastUsed = (oldBotType != null && oldBotType != chosenBot.getType()) || oldTypeIsAi != chosenBot.isAiMode();
                // A new off-hours slot means the last used slot end is unset (0) or already past,
                // and a slot exists now. Each new slot therefore gets a fresh greeting.
                boolean offHoursSlotChanged = chosenBot.getType() == CallAssistBot.Type.SMS_OFF_HOURS && (aCurrentAssist.getLastUsedOffHoursTimeSlotEnd() == 0 || aCurrentAssist.getLastUsedOffHoursTimeSlotEnd() < DateTime.now(DateTimeZone.getDefault()).getMillis()) && chosenBot.getOffHoursTimeForNow() != null;
                if (hadBotChangedFromLastUsed || offHoursSlotChanged) {
                    shouldAutoreply = true;
                }
                if (!shouldAutoreply) {
                    LogUtil.d("CallAST", "check replyPolicyType set to : " + activeBot.getReplyPolicyType() + " with bot enabled=" + activeBot.isEnabled() + " on msg from number=" + aSelfPhoneNumber);
                    if (!callAssistantNotNullManager.isForPreviewBot()) {
                        LogUtil.d("CallAST", "check replyPolicyType on bot : " + chosenBot.getType() + " on msg from number=" + aSelfPhoneNumber);
                        // Off-hours and vacation bots skip the reply-policy check. They keep
                        // chosenBot and autoreply only on a bot change or a new slot.
                        if (chosenBot.getType() != CallAssistBot.Type.SMS_OFF_HOURS && chosenBot.getType() != CallAssistBot.Type.SMS_VACATION) {
                            // The policy is read from the autoreply bot, not the chosen bot.
                            // Normal expiry is 24 hours for once a day and 7 days for once a week.
                            // With forced short times these become 30 seconds and 1 minute.
                            if (activeBot.getReplyPolicyType() == CallAssistBot.ReplyPolicyType.ONCE_A_DAY) {
                                if (BuglePrefs.getAppPrefs().forceUseShortTimes()) {
                                    shouldAutoreply = aCurrentAssist.isExpiredDebug(TimeUnit.SECONDS.toMillis(30));
                                } else {
                                    shouldAutoreply = aCurrentAssist.isExpired(TimeUnit.HOURS.toMillis(24));
                                }
                            }
                            if (activeBot.getReplyPolicyType() == CallAssistBot.ReplyPolicyType.ONCE_A_WEEK) {
                                if (BuglePrefs.getAppPrefs().forceUseShortTimes()) {
                                    shouldAutoreply = aCurrentAssist.isExpiredDebug(TimeUnit.MINUTES.toMillis(1));
                                } else {
                                    shouldAutoreply = aCurrentAssist.isExpired(TimeUnit.DAYS.toMillis(7));
                                }
                            }
                            if (shouldAutoreply) {
                                LogUtil.d("CallAST", "set shouldAutoreply to true on msg from number=" + aSelfPhoneNumber);
                            } else {
                                // Not expired, so the conversation continues on the chosen bot and
                                // the autoreply bot is not used.
                                activeBot = chosenBot;
                            }
                        } else {
                            activeBot = chosenBot;
                        }
                    } else {
                        activeBot = chosenBot;
                    }
                } else {
                    activeBot = chosenBot;
                }
                LogUtil.d("CallAST", "check shouldAutoreply : " + shouldAutoreply + " with bot enabled=" + activeBot.isEnabled() + " on msg from number=" + aSelfPhoneNumber);
                if (shouldAutoreply) {
                    if (!callAssistantNotNullManager.isAssistantActive() || !callAssistantNotNullManager.isAssistantAppEnabled()) {
                        LogUtil.d("CallAST", "inactive was set: " + aSelfPhoneNumber);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    // Previews bypass the enabled check. A disabled bot otherwise gives null and
                    // leaves the stored state unchanged.
                    if (!activeBot.isEnabled() && !callAssistantNotNullManager.isForPreviewBot()) {
                        if (oldTypeIsAi != activeBot.isAiMode()) {
                            LogUtil.d("CallAST", "old bot ai mode is not same and new bot is not enabled for : " + aSelfPhoneNumber);
                        } else if (offHoursSlotChanged) {
                            LogUtil.d("CallAST", "isOffHoursNewTimeSlot true and new bot is not enabled for : " + aSelfPhoneNumber);
                        } else {
                            LogUtil.d("CallAST", "shouldAutoreply is true but new bot is not enabled for : " + aSelfPhoneNumber);
                        }
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    // The same reply rule as for a new conversation, but the stopped list comes
                    // from the cache loaded above.
                    boolean foundInContactsWhitelist;
                    if (isContact) {
                        foundInContactsWhitelist = commonBot.isReplyToContacts();
                    } else {
                        foundInContactsWhitelist = commonBot.isReplyToNonContacts();
                    }
                    if (!foundInContactsWhitelist) {
                        foundInContactsWhitelist = commonBot.getReplyToContactsWhitelist().contains(aSelfPhoneNumber);
                    } else {
                        foundInContactsWhitelist = !(commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber));
                    }
                    if (!foundInContactsWhitelist) {
                        LogUtil.d("CallAST", "bot replacement on msg : ignored number " + aSelfPhoneNumber);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    final String shownName = contactName;
                    // The welcome state and the unrecognized-answer counter are both reset,
                    // because a fresh conversation replaces the old one.
                    resetWelcome(aSelfPhoneNumber, callAssistantNotNullManager);
                    LogUtil.d("CallAST", "restart conversation1 on bot replacement " + hadBotChangedFromLastUsed);
                    CallAssist newAssist = new CallAssist();
                    newAssist.setStartDate(new DateTime());
                    newAssist.setNumber(aSelfPhoneNumber);
                    newAssist.setUserName(shownName);
                    newAssist.setChatId(null);
                    newAssist.setInAIMode(activeBot.isAiMode());
                    resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);

                    CallAssistStep firstStepNew = activeBot.getFirstStepCustomized(commonBot);
                    newAssist.setLastStep(firstStepNew);
                    newAssist.setBotId(activeBot.getIdentifier());
                    newAssist.setBotType(activeBot.getType());

                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, newAssist);
                    // A fake user entry is attached only when the text was the start message, so
                    // the log shows the user asked for the menu.
                    MessageAssistantData aFakeUserMessageData = null;
                    if (isStartMessage) {
                        aFakeUserMessageData = MessageAssistantData.createMessageData(null);
                        aFakeUserMessageData.setType(MessageAssistantData.Type.USER);
                        aFakeUserMessageData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);
                    }
                    final MessageAssistantData messageData = MessageAssistantData.createMessageData(firstStepNew);
                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                    // Always true here, because this block runs only when shouldAutoreply is set.
                    messageData.setIsMissedCall(shouldAutoreply);
                    messageData.setAfterSessionExpired(false);
                    messageData.setSenderIsContact(isContact);
                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : shownName);
                    messageData.setProcessedInputMsgData(aFakeUserMessageData);
                    if (activeBot.isAiMode()) {
                        processAIMode(aMessageText, aSelfPhoneNumber, newAssist, activeBot, commonBot, shownName, false, true, analytics, callAssistantNotNullManager,
                                (success, aiChatData) -> {
                                    if (success) {
                                        CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                        if (oldAssist != null && oldAssist.isInAIMode()) {
                                            oldAssist.setChatId(aiChatData.getChatId());
                                            callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                                        }
                                        messageData.setAIMode(true);
                                        messageData.setAiChatData(aiChatData);
                                        messageData.setMessagesToSend(aiChatData.messagesToSend());
                                        LogUtil.d("CallAST", "on restart message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(messageData);
                                        }
                                    } else {
                                        LogUtil.d("CallAST", "on restart message is failed to get AI string: " + aiChatData.getChatId());
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(null);
                                        }
                                    }
                                });
                    } else {
                        boolean noStopMenuItem = !commonBot.isAddStopMenuItem();
                        List<String> messagesToSend = getStringBuilderFromStep(firstStepNew, activeBot, true, false, noStopMenuItem, false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager);
                        messageData.setMessagesToSend(messagesToSend);
                        resetOffHoursTimeSlot(activeBot, newAssist, aSelfPhoneNumber, messagesToSend, callAssistantNotNullManager);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(messageData);
                        }
                    }
                    return;
                }

                // Continue the menu only when the last step was matched in the current bot tree
                // and the conversation is not finished. Otherwise the restart at the end runs.
                if (replaced && !aCurrentAssist.isFinished()) {
                    if (!callAssistantNotNullManager.isAssistantActive() || !callAssistantNotNullManager.isAssistantAppEnabled()) {
                        LogUtil.d("CallAST", "inactive was set: " + aSelfPhoneNumber);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(null);
                        }
                        return;
                    }
                    aCurrentAssist.setNumber(aSelfPhoneNumber);
                    aCurrentAssist.setUserName(contactName);

                    if (!activeBot.isAiMode()) {
                        // Menu answers are matched only for non-AI bots. AI bots skip to the pause
                        // check and processAIMode below.
                        PhoneUtils aPhoneUtils = PhoneUtils.get(PhoneUtils.getDefaultOrSignedSubId());
                        if (TextUtils.isEmpty(BuglePrefs.getAppPrefs().useFakeATnTCarrier())) {
                            aPhoneUtils.getCarrierName();
                        }

                        // Valid answers are the option numbers. Unknown and skipped steps use no
                        // number, so the list indexes match subSteps built below. Example: 3
                        // visible steps give "1","2","3", and one extra "4" may be added for back
                        // or stop.
                        List<String> expandArgs = new ArrayList<>();
                        Locale dataLocale = BuglePrefs.getAppPrefs().getLocaleByLangCode("ar");
                        List<String> expandArgsWithDataLocale = new ArrayList<>();
                        int realOptionNumber = 0;
                        boolean stopStepExist = false;
                        boolean getStepExist = false;
                        for (CallAssistStep aStep : currentStep.getSteps()) {
                            if (aStep.isUnknown() || callAssistantNotNullManager.shouldSkipStepForApp(aStep)) {
                                continue;
                            }
                            realOptionNumber++;
                            expandArgs.add(String.format(Locale.US, "%d", realOptionNumber));
                            // The same numbers are also formatted in the data locale, so digits
                            // written in that script match too.
                            expandArgsWithDataLocale.add(String.format(dataLocale, "%d", realOptionNumber));
                            if (!stopStepExist) {
                                stopStepExist = currentStep.getType() == CallAssistStep.Type.STOP_ASSISTANT && false || aStep.getType() == CallAssistStep.Type.STOP_ASSISTANT;
                            }
                            if (!getStepExist) {
                                getStepExist = aStep.getType() == CallAssistStep.Type.GET_ASSISTANT;
                            }
                        }
                        final int realOptionCount = realOptionNumber;
                        // one more option: back to the previous menu on a submenu, stop on the main menu
                        if (!isMainMenu && !expandArgs.isEmpty() && currentStep.getType() == CallAssistStep.Type.SUBMENU) {
                            expandArgs.add(String.format(Locale.US, "%d", realOptionCount + 1));
                            expandArgsWithDataLocale.add(String.format(dataLocale, "%d", realOptionCount + 1));
                        } else if (isMainMenu && !stopStepExist && commonBot.isAddStopMenuItem() && oldBotType != CallAssistBot.Type.MASS_MESSAGING) {
                            expandArgs.add(String.format(Locale.US, "%d", realOptionCount + 1));
                            expandArgsWithDataLocale.add(String.format(dataLocale, "%d", realOptionCount + 1));
                        }
                        LogUtil.d("CallAST", "possible answers - " + expandArgs);
                        // The text is lowercased with the default locale and not trimmed. US
                        // digits are tried first, then data-locale digits.
                        int indexOfAnswer = (expandArgs.size() > 0) ? expandArgs.indexOf(aMessageText.toLowerCase()) : -1;
                        if (indexOfAnswer == -1) {
                            indexOfAnswer = (expandArgsWithDataLocale.size() > 0) ? expandArgsWithDataLocale.indexOf(aMessageText.toLowerCase()) : -1;
                        }
                        // -2 marks "start text that is not an option number", which restarts below
                        // after the counter reset.
                        boolean restartFromStart = indexOfAnswer == -1 && isStartMessage;
                        if (restartFromStart) {
                            indexOfAnswer = -2;
                        }

                        if (indexOfAnswer == -1) {
                            //check if it is start message
                            if (addTextsStart.contains(currentMessage)) {
                                //if bot type is incoming bot and numbers are allowed for common bot - restart
                                boolean shouldRestart;
                                // Only incoming bots get the extra checks. Any other bot restarts
                                // on the start text.
                                if (activeBot.getType() != CallAssistBot.Type.SMS_INCOMING && activeBot.getType() != CallAssistBot.Type.SMS_INCOMING_NONCONTACTS) {
                                    shouldRestart = true;
                                } else {
                                    CallAssistBot incomingNonContactsBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
                                    // If the enabled non-contacts bot does not fit the sender,
                                    // either a non-contact on the general bot or a contact on the
                                    // non-contacts bot, there is no restart here.
                                    if (incomingNonContactsBot != null && incomingNonContactsBot.isEnabled() && (!isContact && activeBot.getType() == CallAssistBot.Type.SMS_INCOMING || isContact && activeBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS)) {
                                        shouldRestart = false;
                                    } else {
                                        if (isContact ? !commonBot.isReplyToContacts() : !commonBot.isReplyToNonContacts()) {
                                            shouldRestart = commonBot.getReplyToContactsWhitelist().contains(aSelfPhoneNumber);
                                        } else {
                                            shouldRestart = !(commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber));
                                        }
                                        //check for international if it should reply on international numbers or not
                                        if (!isSenderSameCountry(aSelfPhoneNumber, callAssistantNotNullManager.getAssistantAppType())) {
                                            shouldRestart &= !commonBot.isIgnoreInternationCall();
                                        }
                                    }
                                }
                                // aForceStart restarts even when the rules above say no.
                                if (shouldRestart || aForceStart) {
                                    LogUtil.d("CallAST", "received start message '0' on start : " + aMessageText);
                                    final boolean shouldRestartAiMode = activeBot.isAiMode();
                                    CallAssistStep stepToMove = restartConversation(aSelfPhoneNumber, steps, contactName, callAssistantNotNullManager, shouldRestartAiMode);
                                    if (stepToMove == null) {
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(null);
                                        }
                                        return;
                                    }
                                    CallAssist restartedAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                    resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);
                                    MessageAssistantData aFakeUserMessageData = MessageAssistantData.createMessageData(null);
                                    aFakeUserMessageData.setType(MessageAssistantData.Type.USER);
                                    aFakeUserMessageData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);

                                    final MessageAssistantData messageData = MessageAssistantData.createMessageData(stepToMove);
                                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                                    messageData.setSenderIsContact(isContact);
                                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                                    messageData.setProcessedInputMsgData(aFakeUserMessageData);

                                    if (activeBot.isAiMode()) {
                                        processAIMode(aMessageText, aSelfPhoneNumber, restartedAssist, activeBot, commonBot, contactName, false, false, analytics, callAssistantNotNullManager, (success, aiChatData) -> {
                                            if (success) {
                                                CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                                if (oldAssist != null && oldAssist.isInAIMode()) {
                                                    oldAssist.setChatId(aiChatData.getChatId());
                                                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                                                }
                                                messageData.setAIMode(true);
                                                messageData.setAiChatData(aiChatData);
                                                messageData.setMessagesToSend(aiChatData.messagesToSend());
                                                LogUtil.d("CallAST", "on restart message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                                                if (aCallback != null) {
                                                    aCallback.onMessageDataReceived(messageData);
                                                }
                                            } else {
                                                LogUtil.d("CallAST", "on restart message is failed to get AI string: " + aiChatData.getChatId());
                                                if (aCallback != null) {
                                                    aCallback.onMessageDataReceived(null);
                                                }
                                            }
                                        });
                                    } else {
                                        messageData.setMessagesToSend(getStringBuilderFromStep(stepToMove, activeBot, true, false, !commonBot.isAddStopMenuItem(), false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager));
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(messageData);
                                        }
                                    }
                                    return;
                                }
                            }
                            //handle unrecognized answer, the assistant is paused after too many of them
                            if (currentStep.getType() != CallAssistStep.Type.FORM && currentStep.getType() != CallAssistStep.Type.LEAVE_MESSAGE) {
                                LogUtil.d("CallAST", "unrecognized answer : " + aMessageText);
                                final Map<String, Object> settings = callAssistantNotNullManager.getCallAssistSettings();
                                Map<String, Object> unrecognizedAnswersCounter = (Map<String, Object>) settings.get("assistantUC");
                                // The stored map is copied before changing it, and the copy is
                                // written back through setCallAssistSettings.
                                unrecognizedAnswersCounter = unrecognizedAnswersCounter != null ? new HashMap<>(unrecognizedAnswersCounter) : new HashMap<>();
                                if (!unrecognizedAnswersCounter.containsKey(aSelfPhoneNumber)) {
                                    unrecognizedAnswersCounter.put(aSelfPhoneNumber, 1);
                                    LogUtil.d("CallAST", "unrecognized answer counter = 1");
                                    settings.put("assistantUC", unrecognizedAnswersCounter);
                                    callAssistantNotNullManager.setCallAssistSettings(settings);
                                } else {
                                    // stored settings may hold the counter as Double
                                    Object storedCounter = unrecognizedAnswersCounter.get(aSelfPhoneNumber);
                                    int currentCounter = storedCounter instanceof Double ? ((Double) storedCounter).intValue() : (Integer) storedCounter;
                                    // When the counter reaches 1000000, it is removed and the
                                    // conversation is paused with a pause reply. Below that it
                                    // only goes up by 1 per wrong answer.
                                    if (currentCounter >= 1000000) {
                                        unrecognizedAnswersCounter.remove(aSelfPhoneNumber);
                                        settings.put("assistantUC", unrecognizedAnswersCounter);
                                        callAssistantNotNullManager.setCallAssistSettings(settings);
                                        MessageAssistantData messageData = MessageAssistantData.createMessageData(null);
                                        messageData.setType(MessageAssistantData.Type.ASSISTANT);
                                        messageData.setActionType(MessageAssistantData.ActionType.NOT_DEFINED);
                                        messageData.setSenderIsContact(isContact);
                                        messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                                        messageData.setCustomMenuId(activeBot.getType(), activeBot.getIdentifier());
                                        messageData.setIsTooManyRetries(true);
                                        messageData.setProcessedInputMsgData(null);

                                        messageData.setMessagesToSend(ImmutableList.<String>builder()
                                                .add(userRequestPauseAssistant(aCurrentAssist, aSelfPhoneNumber, -1, callAssistantNotNullManager))
                                                .build());

                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(messageData);
                                        }
                                        return;
                                    } else {
                                        int updatedCounter = currentCounter + 1;
                                        LogUtil.d("CallAST", "unrecognized answer new counter = " + updatedCounter);
                                        unrecognizedAnswersCounter.put(aSelfPhoneNumber, updatedCounter);
                                        settings.put("assistantUC", unrecognizedAnswersCounter);
                                        callAssistantNotNullManager.setCallAssistSettings(settings);
                                    }
                                }

                                Factory.get().getApplicationContext().getResources().getString(R.string.assistant_unrecognized_answer);
                                final StringBuilder aStringBuilder = new StringBuilder();
                                boolean numbersInDifferentLang = currentStep.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS || currentStep.getType() == CallAssistStep.Type.LIST;
                                final Locale appLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
                                int menuOptionNumber = 0;
                                boolean menuStopStepExist = false;
                                boolean menuGetStepExist = false;
                                for (CallAssistStep aStep : currentStep.getSteps()) {
                                    if (aStep.isUnknown() || callAssistantNotNullManager.shouldSkipStepForApp(aStep)) {
                                        continue;
                                    }
                                    menuOptionNumber++;
                                    aStringBuilder.append("\n");
                                    if (numbersInDifferentLang) {
                                        aStringBuilder.append(String.format(Locale.US, "%s", aStep.getName()));
                                    } else {
                                        aStringBuilder.append(String.format(appLocale, "%d.  %s", menuOptionNumber, aStep.getName()));
                                    }
                                    if (!menuStopStepExist) {
                                        menuStopStepExist = aStep.getType() == CallAssistStep.Type.STOP_ASSISTANT;
                                    }
                                    if (!menuGetStepExist) {
                                        menuGetStepExist = aStep.getType() == CallAssistStep.Type.GET_ASSISTANT;
                                    }
                                }
                                // After a wrong answer the state is saved unchanged and nothing is
                                // sent.
                                callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(null);
                                }
                                return;
                            }
                        }
                        // Any recognized answer, or free text in a form, clears the counter.
                        resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);

                        if (indexOfAnswer == -2) {
                            CallAssistStep stepToMove = restartConversation(aSelfPhoneNumber, steps, contactName, callAssistantNotNullManager, activeBot.isAiMode());
                            if (stepToMove == null) {
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(null);
                                }
                                return;
                            }
                            CallAssist restartedAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                            resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);
                            MessageAssistantData aFakeUserMessageData = MessageAssistantData.createMessageData(null);
                            aFakeUserMessageData.setType(MessageAssistantData.Type.USER);
                            aFakeUserMessageData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);
                            final MessageAssistantData messageData = MessageAssistantData.createMessageData(stepToMove);
                            messageData.setType(MessageAssistantData.Type.ASSISTANT);
                            messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                            messageData.setSenderIsContact(isContact);
                            messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                            messageData.setProcessedInputMsgData(aFakeUserMessageData);

                            if (activeBot.isAiMode()) {
                                processAIMode(aMessageText, aSelfPhoneNumber, restartedAssist, activeBot, commonBot, contactName, false, false, analytics, callAssistantNotNullManager, (success, aiChatData) -> {
                                    if (success) {
                                        CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                                        if (oldAssist != null && oldAssist.isInAIMode()) {
                                            oldAssist.setChatId(aiChatData.getChatId());
                                            callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                                        }
                                        messageData.setAIMode(true);
                                        messageData.setAiChatData(aiChatData);
                                        messageData.setMessagesToSend(aiChatData.messagesToSend());
                                        LogUtil.d("CallAST", "on restart message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(messageData);
                                        }
                                    } else {
                                        LogUtil.d("CallAST", "on restart message is failed to get AI string: " + aiChatData.getChatId());
                                        if (aCallback != null) {
                                            aCallback.onMessageDataReceived(null);
                                        }
                                    }
                                });
                            } else {
                                messageData.setMessagesToSend(getStringBuilderFromStep(stepToMove, activeBot, true, true, !commonBot.isAddStopMenuItem(), false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager));
                                if (aCallback != null) {
                                    aCallback.onMessageDataReceived(messageData);
                                }
                            }
                            return;
                        }

                        // For forms this holds the index of the last question answered.
                        int subStepLastIndex = aCurrentAssist.getSubStepLastIndex();
                        int userResponseIndex;
                        boolean isFormBackReset;
                        CallAssistStep nextStep = currentStep;
                        if (nextStep.getType() != CallAssistStep.Type.FORM && nextStep.getType() != CallAssistStep.Type.LEAVE_MESSAGE) {
                            boolean subStopStepExist = false;
                            boolean subGetStepExist = false;
                            List<CallAssistStep> subSteps = new ArrayList<>();
                            for (CallAssistStep aStep : nextStep.getSteps()) {
                                if (aStep.isUnknown() || callAssistantNotNullManager.shouldSkipStepForApp(aStep)) {
                                    continue;
                                }
                                subSteps.add(aStep);
                                if (!subStopStepExist) {
                                    subStopStepExist = aStep.getType() == CallAssistStep.Type.STOP_ASSISTANT;
                                }
                                if (!subGetStepExist) {
                                    subGetStepExist = aStep.getType() == CallAssistStep.Type.GET_ASSISTANT;
                                }
                            }
                            String aFoundStepName;
                            // On a submenu, the index equal to subSteps.size() is the back option.
                            // It returns to a new step built from the parent.
                            if (!isMainMenu && nextStep.getType() == CallAssistStep.Type.SUBMENU && indexOfAnswer >= subSteps.size()) {
                                //back to prev menu
                                if (isMainMenu) {
                                    isFormBackReset = true;
                                    aFoundStepName = null;
                                    nextStep = firstStepCopy;
                                } else {
                                    nextStep = new CallAssistStep(parentStep);
                                    isFormBackReset = true;
                                    aFoundStepName = null;
                                }
                                //selected stop or get assistant on the main menu, or the extra option
                            } else if (isMainMenu && ((subStopStepExist || subGetStepExist) && indexOfAnswer < subSteps.size()
                                    && (subSteps.get(indexOfAnswer).getType() == CallAssistStep.Type.STOP_ASSISTANT || subSteps.get(indexOfAnswer).getType() == CallAssistStep.Type.GET_ASSISTANT)
                                    || indexOfAnswer >= subSteps.size())) {
                                //stop assistant
                                if ((indexOfAnswer < subSteps.size() && subSteps.get(indexOfAnswer).getType() == CallAssistStep.Type.STOP_ASSISTANT) ||
                                        (indexOfAnswer == subSteps.size() && !subStopStepExist && !callAssistantNotNullManager.isForPreviewBot() && commonBot.isAddStopMenuItem() && oldBotType != CallAssistBot.Type.MASS_MESSAGING)) {
                                    MessageAssistantData message = MessageAssistantData.createMessageData(nextStep);
                                    message.setType(MessageAssistantData.Type.USER);
                                    message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                                    message.setIsStopAssistant(true);

                                    MessageAssistantData messageData = MessageAssistantData.createMessageData(nextStep);
                                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                                    messageData.setSenderIsContact(isContact);
                                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                                    messageData.setIsStopAssistant(true);
                                    messageData.setProcessedInputMsgData(message);
                                    messageData.setMessagesToSend(ImmutableList.<String>builder()
                                            .add(userRequestPauseAssistant(aCurrentAssist, aSelfPhoneNumber, -1, callAssistantNotNullManager))
                                            .build());

                                    if (callAssistantNotNullManager.shouldReportAnalytics()) {
                                        Bundle aAnalyticsBundle = new Bundle();
                                        aAnalyticsBundle.putString("term", aMessageText);
                                        aAnalyticsBundle.putString("content", aSelfPhoneNumber);
                                        aAnalyticsBundle.putString("a_channel", callAssistantNotNullManager.getAssistantAppType().toString());
                                        aAnalyticsBundle.putString("content_type", callAssistantNotNullManager.getAssistantAppType().toString());
                                        aAnalyticsBundle.putString("item_name", Factory.get().getApplicationContext().getResources().getString(subSteps.size() == 0 ? R.string.stop_assistant_message_empty_menu : R.string.stop_assistant_message));
                                        aAnalyticsBundle.putString("item_id", nextStep.getType().toString());
                                        analytics.logEvent("assistant_success_interaction", aAnalyticsBundle);
                                    }
                                    if (aCallback != null) {
                                        aCallback.onMessageDataReceived(messageData);
                                    }
                                    return;
                                }
                                //get assistant: send the download link and print the menu again
                                if (!subGetStepExist && (indexOfAnswer == subSteps.size() && (callAssistantNotNullManager.isForPreviewBot() || !commonBot.isAddStopMenuItem())
                                        || indexOfAnswer == subSteps.size() + 1)) {
                                    aCurrentAssist.setSubStepLastIndex(-1);
                                    aCurrentAssist.setLastSpecialMessage(null);
                                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);

                                    String appDownloadLink = UiUtils.getConfigurationsProxy().getBotAssistantPlayStoreDownloadLink();
                                    String endOfConversationMessage = finishSelectionAndPrintMenu(aSelfPhoneNumber, aCurrentAssist, callAssistantNotNullManager);

                                    MessageAssistantData message = MessageAssistantData.createMessageData(nextStep);
                                    message.setType(MessageAssistantData.Type.USER);
                                    message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                                    message.setIsStopAssistant(false);

                                    MessageAssistantData messageData = MessageAssistantData.createMessageData(nextStep);
                                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                                    messageData.setSenderIsContact(isContact);
                                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                                    messageData.setProcessedInputMsgData(message);

                                    messageData.setMessagesToSend(ImmutableList.<String>builder()
                                            .add(appDownloadLink)
                                            .add(endOfConversationMessage)
                                            .build());
                                    if (callAssistantNotNullManager.shouldReportAnalytics()) {
                                        Bundle aAnalyticsBundle = new Bundle();
                                        aAnalyticsBundle.putString("term", aMessageText);
                                        aAnalyticsBundle.putString("content", aSelfPhoneNumber);
                                        aAnalyticsBundle.putString("a_channel", callAssistantNotNullManager.getAssistantAppType().toString());
                                        aAnalyticsBundle.putString("content_type", callAssistantNotNullManager.getAssistantAppType().toString());
                                        aAnalyticsBundle.putString("item_name", appDownloadLink);
                                        aAnalyticsBundle.putString("item_id", nextStep.getType().toString());
                                        analytics.logEvent("assistant_success_interaction", aAnalyticsBundle);
                                    }
                                    if (aCallback != null) {
                                        aCallback.onMessageDataReceived(messageData);
                                    }
                                    return;
                                }
                                // Otherwise the main menu stays as the next step with no analytics
                                // name.
                                isFormBackReset = false;
                                aFoundStepName = null;
                            } else {
                                //selected submenu step
                                nextStep = new CallAssistStep(subSteps.get(indexOfAnswer));
                                aFoundStepName = nextStep.getName();
                                isFormBackReset = false;
                            }
                            // A form or leave-message step starts at response index 0, which is
                            // its first question. Other steps use -1.
                            if (nextStep.getType() == CallAssistStep.Type.FORM || nextStep.getType() == CallAssistStep.Type.LEAVE_MESSAGE) {
                                userResponseIndex = 0;
                            } else {
                                userResponseIndex = -1;
                            }
                            aCurrentAssist.setLastStep(nextStep);
                            if (aFoundStepName != null) {
                                if (callAssistantNotNullManager.shouldReportAnalytics()) {
                                    Bundle aAnalyticsBundle = new Bundle();
                                    aAnalyticsBundle.putString("term", aMessageText);
                                    aAnalyticsBundle.putString("content", aSelfPhoneNumber);
                                    aAnalyticsBundle.putString("a_channel", callAssistantNotNullManager.getAssistantAppType().toString());
                                    aAnalyticsBundle.putString("content_type", callAssistantNotNullManager.getAssistantAppType().toString());
                                    aAnalyticsBundle.putString("item_name", aFoundStepName);
                                    aAnalyticsBundle.putString("item_id", nextStep.getType().toString());
                                    analytics.logEvent("assistant_success_interaction", aAnalyticsBundle);
                                }
                            }
                        } else {
                            // Inside a form each reply moves on one question. Example: last index
                            // 1 becomes 2.
                            userResponseIndex = subStepLastIndex + 1;
                            nextStep = new CallAssistStep(nextStep);
                            aCurrentAssist.setLastStep(nextStep);
                            isFormBackReset = false;
                        }

                        aCurrentAssist.setSubStepLastIndex(userResponseIndex);
                        aCurrentAssist.setFinished(false);
                        //reset special message
                        aCurrentAssist.setLastSpecialMessage(null);
                        String endOfConversationMessage = null;
                        // At the end of the steps, the menu is printed after the reply and the
                        // index goes back to -1.
                        if (nextStep.isEndOfConversation(userResponseIndex)) {
                            LogUtil.d("CallAST", "no steps further -> go back to prev menu");
                            endOfConversationMessage = finishSelectionAndPrintMenu(aSelfPhoneNumber, aCurrentAssist, callAssistantNotNullManager);
                            aCurrentAssist.setSubStepLastIndex(-1);
                        } else {
                            LogUtil.d("CallAST", "move to next step " + nextStep.getName());
                        }
                        callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);

                        // The user entry points at the question just answered, which is index - 1,
                        // or -1 when there is none.
                        MessageAssistantData message = MessageAssistantData.createMessageDataWithIndex(nextStep, userResponseIndex > 0 ? userResponseIndex - 1 : -1);
                        message.setType(MessageAssistantData.Type.USER);
                        message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                        message.setIsBackToPrevMenu(isFormBackReset);

                        MessageAssistantData messageData = MessageAssistantData.createMessageDataWithIndex(nextStep, aCurrentAssist.getSubStepLastIndex());
                        messageData.setType(MessageAssistantData.Type.ASSISTANT);
                        messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                        messageData.setSenderIsContact(isContact);
                        messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                        messageData.setIsBackToPrevMenu(isFormBackReset);
                        messageData.setProcessedInputMsgData(message);
                        // The first-menu flag is true when the next step is the bot's first step.
                        // The start hint is shown for the start text or when going back.
                        List<String> messagesToSend = getStringBuilderFromStep(nextStep, activeBot, nextStep.getIdentifier().equals(firstStepCopy.getIdentifier()), false, !commonBot.isAddStopMenuItem(), false, userResponseIndex, aSelfPhoneNumber, analytics, false, isStartMessage || isFormBackReset, callAssistantNotNullManager);
                        ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
                        // A form's opening message is sent before its first question, and only
                        // when there is question text to follow.
                        if (nextStep.getType() == CallAssistStep.Type.FORM && userResponseIndex == 0 && !TextUtils.isEmpty(combineMessages(messagesToSend)) && !TextUtils.isEmpty(nextStep.getOpeningMessage())) {
                            builder.add(nextStep.getOpeningMessage());
                        }
                        builder.addAll(messagesToSend);
                        if (!TextUtils.isEmpty(endOfConversationMessage)) {
                            builder.add(endOfConversationMessage);
                        }
                        messageData.setMessagesToSend(builder.build());
                        resetOffHoursTimeSlot(activeBot, aCurrentAssist, aSelfPhoneNumber, messageData.getMessagesToSend(), callAssistantNotNullManager);
                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(messageData);
                        }
                        return;
                    }
                    callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, aCurrentAssist);
                    // AI conversations: the pause word pauses only when the common bot enables AI
                    // pause. The reply tells how to resume.
                    boolean listenToNumberCmnd = BuglePrefs.getAppPrefs().getStringInAllSupportedLangs(R.string.assistant_mass_pause, true).contains(currentMessage.trim()) && commonBot.isAiPauseEnabled();
                    if (listenToNumberCmnd) {
                        MessageAssistantData message = MessageAssistantData.createMessageData(currentStep);
                        message.setType(MessageAssistantData.Type.USER);
                        message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                        message.setIsStopAssistant(true);

                        MessageAssistantData messageData = MessageAssistantData.createMessageData(currentStep);
                        messageData.setType(MessageAssistantData.Type.ASSISTANT);
                        messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                        messageData.setSenderIsContact(isContact);
                        messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                        messageData.setIsStopAssistant(true);
                        messageData.setProcessedInputMsgData(message);

                        messageData.setMessagesToSend(ImmutableList.<String>builder()
                                .add(userRequestPauseAssistant(aCurrentAssist, aSelfPhoneNumber, -1, callAssistantNotNullManager))
                                .build());

                        messageData.setCustomMenuId(aCurrentAssist.getBotType(), aCurrentAssist.getBotId());
                        CallAssistAIChatData aiChatData = new CallAssistAIChatData();
                        aiChatData.setChatId(aCurrentAssist.getChatId());
                        aiChatData.setUserPhone(aSelfPhoneNumber);
                        aiChatData.setBotType(aCurrentAssist.getBotType());
                        aiChatData.setUserMessage(aMessageText);
                        aiChatData.setContact(!TextUtils.isEmpty(contactName));
                        aiChatData.setContactName(contactName);
                        Resources rs = Factory.get().getApplicationContext().getResources();
                        String responseText = rs.getString(R.string.assistant_ai_resume_reply, Factory.get().getApplicationContext().getResources().getString(R.string.assistant_mass_resume_state));
                        aiChatData.setResponseMessage(responseText);

                        messageData.setAIMode(true);
                        messageData.setAiChatData(aiChatData);
                        messageData.setMessagesToSend(aiChatData.messagesToSend());
                        // The pause reply's send time is recorded as the special "paused msg".
                        presaveNewMessageSendingTime(aSelfPhoneNumber, aiChatData.getResponseMessage(), "paused msg", callAssistantNotNullManager);

                        if (aCallback != null) {
                            aCallback.onMessageDataReceived(messageData);
                        }
                        return;
                    }
                    // Any other text is sent to processAIMode on the current conversation.
                    final CallAssistStep nextStep = new CallAssistStep(currentStep);
                    MessageAssistantData message = MessageAssistantData.createMessageDataWithIndex(nextStep, -1);
                    message.setType(MessageAssistantData.Type.USER);
                    message.setActionType(MessageAssistantData.ActionType.USER_SUCCESSFUL_INTERACTION);
                    message.setIsBackToPrevMenu(false);

                    final MessageAssistantData messageData = MessageAssistantData.createMessageDataWithIndex(nextStep, aCurrentAssist.getSubStepLastIndex());
                    messageData.setType(MessageAssistantData.Type.ASSISTANT);
                    messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SUCCESSFUL_RESPONSE);
                    messageData.setSenderIsContact(isContact);
                    messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : contactName);
                    messageData.setIsBackToPrevMenu(false);
                    messageData.setProcessedInputMsgData(message);
                    processAIMode(aMessageText, aSelfPhoneNumber, aCurrentAssist, activeBot, commonBot, contactName, false, false, analytics, callAssistantNotNullManager, (success, aiChatData) -> {
                        if (success) {
                            CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                            if (oldAssist != null && oldAssist.isInAIMode()) {
                                oldAssist.setChatId(aiChatData.getChatId());
                                callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                            }
                            messageData.setAIMode(true);
                            messageData.setAiChatData(aiChatData);
                            messageData.setMessagesToSend(aiChatData.messagesToSend());
                            LogUtil.d("CallAST", "on restart message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                            if (aCallback != null) {
                                aCallback.onMessageDataReceived(messageData);
                            }
                        } else {
                            LogUtil.d("CallAST", "on restart message is failed to get AI string: " + aiChatData.getChatId());
                            if (aCallback != null) {
                                aCallback.onMessageDataReceived(null);
                            }
                        }
                    });
                    return;
                }

                // conversation finished or its last step was not found: start again
                LogUtil.d("CallAST", "restart conversation2");
                // Restart path for finished or unmatched conversations. It applies the same reply
                // rule before starting again.
                boolean foundInContactsWhitelist;
                if (isContact) {
                    foundInContactsWhitelist = commonBot.isReplyToContacts();
                } else {
                    foundInContactsWhitelist = commonBot.isReplyToNonContacts();
                }
                if (!foundInContactsWhitelist) {
                    foundInContactsWhitelist = commonBot.getReplyToContactsWhitelist().contains(aSelfPhoneNumber);
                } else {
                    foundInContactsWhitelist = !(commonBot.getReplyToContactsBlacklist().contains(aSelfPhoneNumber) || aWhiteListCache.getPhoneNumbersStoppedList().contains(aSelfPhoneNumber));
                }
                if (!foundInContactsWhitelist) {
                    LogUtil.d("CallAST", "conv not found on msg : ignored number " + aSelfPhoneNumber);
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                    return;
                }
                final String shownName = contactName;
                LogUtil.d("CallAST", "restart conversation2 , finished = " + aCurrentAssist.isFinished());
                // A new conversation is started from the bot's fresh first step.
                CallAssistStep stepToMove = restartConversation(aSelfPhoneNumber, steps, contactName, callAssistantNotNullManager, activeBot.isAiMode());
                if (stepToMove == null) {
                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(null);
                    }
                    return;
                }
                CallAssist restartedAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                resetUnrecognizedAnswers(aSelfPhoneNumber, callAssistantNotNullManager);
                MessageAssistantData aFakeUserMessageData = null;
                if (isStartMessage) {
                    aFakeUserMessageData = MessageAssistantData.createMessageData(null);
                    aFakeUserMessageData.setType(MessageAssistantData.Type.USER);
                    aFakeUserMessageData.setActionType(MessageAssistantData.ActionType.USER_REQUESTS_TO_SEE_MENU);
                }
                final MessageAssistantData messageData = MessageAssistantData.createMessageData(stepToMove);
                messageData.setType(MessageAssistantData.Type.ASSISTANT);
                messageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_SENT_MENU);
                messageData.setSenderIsContact(isContact);
                messageData.setSenderNameOrNumber(!isContact ? aSelfPhoneNumber : shownName);
                messageData.setProcessedInputMsgData(aFakeUserMessageData);

                if (activeBot.isAiMode()) {
                    processAIMode(aMessageText, aSelfPhoneNumber, restartedAssist, activeBot, commonBot, shownName, false, false, analytics, callAssistantNotNullManager, (success, aiChatData) -> {
                        if (success) {
                            CallAssist oldAssist = callAssistantNotNullManager.getCallAssist(aSelfPhoneNumber);
                            if (oldAssist != null && oldAssist.isInAIMode()) {
                                oldAssist.setChatId(aiChatData.getChatId());
                                callAssistantNotNullManager.setRecentAssistStateForNumber(aSelfPhoneNumber, oldAssist);
                            }
                            messageData.setAIMode(true);
                            messageData.setAiChatData(aiChatData);
                            messageData.setMessagesToSend(aiChatData.messagesToSend());
                            LogUtil.d("CallAST", "on restart2 message is prepared with AI string: " + !TextUtils.isEmpty(aiChatData.getResponseMessage()));
                            if (aCallback != null) {
                                aCallback.onMessageDataReceived(messageData);
                            }
                        } else {
                            LogUtil.d("CallAST", "on restart2 message is failed to get AI string: " + aiChatData.getChatId());
                            if (aCallback != null) {
                                aCallback.onMessageDataReceived(null);
                            }
                        }
                    });
                } else {
                    boolean noStopMenuItem = !commonBot.isAddStopMenuItem();
                    messageData.setMessagesToSend(getStringBuilderFromStep(stepToMove, activeBot, true, false, noStopMenuItem, false, -1, aSelfPhoneNumber, analytics, false, isStartMessage, callAssistantNotNullManager));
                    // The off-hours slot is reset only on the non-AI restart.
                    resetOffHoursTimeSlot(activeBot, restartedAssist, aSelfPhoneNumber, messageData.getMessagesToSend(), callAssistantNotNullManager);

                    if (aCallback != null) {
                        aCallback.onMessageDataReceived(messageData);
                    }
                }
            }
        }
    }

    public static void resetWelcome(String phoneNumber, ICallAssistantManager callAssistantManager) {
        LogUtil.d("CallAST", "resetWelcome for number: "+phoneNumber);
        Map<String, Object> settings = callAssistantManager.getCallAssistSettings();
        // The stored list is copied before editing so the shared settings object is changed only
        // through setCallAssistSettings.
        List<String> welcome = (List<String>) settings
                .get("assistantWS");
        if (welcome != null) {
            welcome = new ArrayList<>(welcome);
        } else {
            welcome = new ArrayList<>();
        }
        welcome.remove(phoneNumber);
        welcome.remove("+16500000000");
        settings.put("assistantWS", welcome);
        callAssistantManager.setCallAssistSettings(settings);

    }

    protected static String userRequestPauseAssistant(CallAssist ct, String phoneNumber, int textResourceId, ICallAssistantManager callAssistantManager) {
        Resources resources = Factory.get().getApplicationContext().getResources();
        ct.setSubStepLastIndex(textResourceId);
        // a menu conversation ends, so its next message meets the stopped list; AI chats check that list themselves
        ct.setFinished(!ct.isInAIMode());
        callAssistantManager.setRecentAssistStateForNumber(phoneNumber, ct);
        // For the listed number, or when running for the preview bot, only the in-memory assist
        // state is updated; the stop is not queued for the server blacklist.
        if (!Objects.equals("+16515551111", phoneNumber) && !callAssistantManager.isForPreviewBot()) {
            LogUtil.d("CallAST", "userRequestPauseAssistant : " + phoneNumber);
            CallAssistPhoneCache callAssistPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();

            // The stopped list is kept free of duplicates, and stopping cancels any pending resume
            // for the same number.
            if (!callAssistPhoneCache.getPhoneNumbersStoppedList().contains(phoneNumber)) {
                callAssistPhoneCache.getPhoneNumbersStoppedList().add(phoneNumber);
            }
            callAssistPhoneCache.getPhoneNumbersResumedList().remove(phoneNumber);
            UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(callAssistPhoneCache);
        }
        return resources.getString(R.string.assistant_no_longer_running, resources.getString(R.string.start_assistant_message));
    }

    public static void processAssistantStopRequestList(Runnable runnableListener) {
        // The flag is checked and then set without an atomic compare, so it only prevents overlap
        // between calls that do not race on this check. A caller that hits a set flag still gets
        // its listener run, but nothing is processed.
        if (ASSISTANT_STOPPED_LIST_LOCK.get()) {
            LogUtil.d("CallAST", "userRequestPauseAssistant: processStoppedList already locked");
            if (runnableListener != null) {
                runnableListener.run();
            }
            return;
        }
        ASSISTANT_STOPPED_LIST_LOCK.set(true);
        CallAssistPhoneCache callAssistPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
        List<String> stopped = callAssistPhoneCache.getPhoneNumbersStoppedList();
        List<String> resumed = callAssistPhoneCache.getPhoneNumbersResumedList();
        LogUtil.d("CallAST", "userRequestPauseAssistant: start processStoppedList size: " + stopped.size());
        // Both lists are read by reference from the loaded cache, so later removals from them also
        // change what is saved when the cache is written back.
        if (!stopped.isEmpty() || !resumed.isEmpty()) {
            CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            if (bot == null) {
                bot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS);
            }
            boolean requiresApiRequest = false;
            for (String item : stopped) {
                // A stopped number is added with reason USER_SET only if it is not already
                // blacklisted, so an existing reason is never overwritten.
                if (!bot.getReplyToContactsBlacklist().contains(item)) {
                    bot.getReplyToContactsBlacklist().add(item);
                    bot.getReplyToContactsBlacklistReasons().put(item, CallAssistBot.BlacklistReasonType.USER_SET);
                    requiresApiRequest = true;
                }
            }
            for (String item : resumed) {
                // Only entries blacklisted with reason USER_SET are lifted; numbers blacklisted
                // for any other reason stay blocked even when resumed.
                if (bot.getReplyToContactsBlacklist().contains(item) &&
                        bot.getReplyToContactsBlacklistReasons().get(item) == CallAssistBot.BlacklistReasonType.USER_SET) {
                    bot.getReplyToContactsBlacklist().remove(item);
                    bot.getReplyToContactsBlacklistReasons().remove(item);
                    requiresApiRequest = true;
                }
                // A resumed number is always dropped from the stopped list, so resume takes
                // priority when a number appears in both.
                stopped.remove(item);
            }

            // The size is captured before the asynchronous update only for the log lines in the
            // callback; the lists may change before the callback runs.
            final int size = stopped.size() + resumed.size();
            // The cache is saved before the API call, so the removal of resumed numbers from the
            // stopped list persists even when the blacklist update fails.
            UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(callAssistPhoneCache);
            if (requiresApiRequest) {
                UiUtils.getSdkProxy().updateAssistantBlacklist(bot, new IApiProxy.UpdateBotListener() {
                    @Override
                    public void onBotUpdated(Call call, boolean isSuccess, CallAssistBot bot) {
                        if (isSuccess) {
                            LogUtil.d("CallAST", "userRequestPauseAssistant: success on processStoppedList with size: " + size);
                            // The cache is reloaded because numbers may have been stopped or
                            // resumed while the request was in flight. Numbers whose state flipped
                            // since the snapshot are kept out of the removal sets so that the
                            // newer request survives.
                            CallAssistPhoneCache callAssistPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                            for (String item : callAssistPhoneCache.getPhoneNumbersResumedList()) {
                                stopped.remove(item);
                            }
                            for (String item : callAssistPhoneCache.getPhoneNumbersStoppedList()) {
                                resumed.remove(item);
                            }

                            // Only entries that the successful request covered are cleared;
                            // anything still pending stays queued for the next run.
                            callAssistPhoneCache.getPhoneNumbersStoppedList().removeAll(stopped);
                            callAssistPhoneCache.getPhoneNumbersResumedList().removeAll(resumed);
                            LogUtil.d("CallAST", "userRequestPauseAssistant: success on remove all with size: " + stopped.size() + "; r_size: " + resumed.size());
                            UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(callAssistPhoneCache);
                        } else {
                            LogUtil.d("CallAST", "userRequestPauseAssistant: failure on processStoppedList with size: " + size);
                        }
                        // The flag is released on both success and failure, so a failed update
                        // leaves the lists queued and a later call retries them.
                        ASSISTANT_STOPPED_LIST_LOCK.set(false);
                        if (runnableListener != null) {
                            runnableListener.run();
                        }
                    }
                });
                // Returns early so the flag stays set until the callback clears it; the code below
                // runs only when no API request was started.
                return;
            }
        }
        ASSISTANT_STOPPED_LIST_LOCK.set(false);
        if (runnableListener != null) {
            runnableListener.run();
        }
    }

    /**
     * Reconciles the local pending lists with a blacklist received from elsewhere. A pending stop
     * is dropped once the number is absent from the given list. A pending resume is dropped once
     * the number is listed with a reason other than USER_SET.
     */
    public static void processChangedStoppedList(List<String> stoppedList, Map<String, CallAssistBot.BlacklistReasonType> blackListReasons) {
        CallAssistPhoneCache callAssistPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
        List<String> stopped = callAssistPhoneCache.getPhoneNumbersStoppedList();
        // Removal is done on a copy because removing from the list being iterated would throw
        // ConcurrentModificationException.
        List<String> stoppedCopy = new ArrayList<>(stopped);
        for (String item : stopped) {
            if (!stoppedList.contains(item)) {
                stoppedCopy.remove(item);
            }
        }

        callAssistPhoneCache.setPhoneNumbersStoppedList(stoppedCopy);
        List<String> resumed = callAssistPhoneCache.getPhoneNumbersResumedList();
        List<String> resumedCopy = new ArrayList<>(resumed);
        for (String item : resumed) {
            if (stoppedList.contains(item)) {
                if (blackListReasons.get(item) != CallAssistBot.BlacklistReasonType.USER_SET) {
                    resumedCopy.remove(item);
                }
            }
        }
        callAssistPhoneCache.setPhoneNumbersResumedList(resumedCopy);
        UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(callAssistPhoneCache);

    }

    protected static String stopAssistantAndMessage(CallAssist ct, String phoneNumber, int textResourceId, String text, ICallAssistantManager callAssistantManager) {
        ct.setSubStepLastIndex(textResourceId);
        ct.setLastSpecialMessage(null);
        ct.setFinished(true);
        ct.setPaused(true);
        callAssistantManager.setRecentAssistStateForNumber(phoneNumber, ct);
        return text;
    }

    protected static void resetUnrecognizedAnswers(String phoneNumber, ICallAssistantManager callAssistantManager) {
        Map<String, Object> settings = callAssistantManager.getCallAssistSettings();
        Map<String, String> unrecognizedAnswers = (Map<String, String>) settings.get("assistantUC");
        if (unrecognizedAnswers != null) {
            unrecognizedAnswers = new HashMap<>(unrecognizedAnswers);
        } else {
            unrecognizedAnswers = new HashMap<>();
        }
        // Settings are written back only when an entry was actually removed.
        if (unrecognizedAnswers.containsKey(phoneNumber)) {
            unrecognizedAnswers.remove(phoneNumber);
            settings.put("assistantUC", unrecognizedAnswers);
            callAssistantManager.setCallAssistSettings(settings);
        }
    }

    public static CallAssistStep restartConversation(String phoneNumber, List<CallAssistStep> menuTree, String conversationName, ICallAssistantManager callAssistantManager, boolean isInAiModeNow) {
        if (!callAssistantManager.isAssistantActive() || !callAssistantManager.isAssistantAppEnabled()) {
            LogUtil.d("CallAST", "inactive was set: " + phoneNumber);
            return null;
        }
        CallAssist ct = new CallAssist();
        ct.setStartDate(new DateTime());
        ct.setNumber(phoneNumber);
        ct.setUserName(conversationName);
        ct.setChatId(null);
        ct.setInAIMode(isInAiModeNow);
        // The menuTree argument must be non-empty; its first element is copied as the root step,
        // and the bot id and type are derived from that step's identifier.
        CallAssistStep lastStep = new CallAssistStep(menuTree.get(0));
        ct.setLastStep(lastStep);
        ct.setBotId(CallAssistStep.getBotIdFromId(lastStep.getIdentifier()));
        ct.setBotType(CallAssistStep.getBotTypeFromId(lastStep.getIdentifier()));
        callAssistantManager.setRecentAssistStateForNumber(phoneNumber, ct);
        return lastStep;
    }

    protected static String finishSelectionAndPrintMenu(String number, CallAssist ct, ICallAssistantManager callAssistantManager) {
        CallAssistBot bot = UiUtils.getDatabaseProxy().assistantSyncBot(ct.getBotId(), ct.getBotType());
        CallAssistBot standardBot = null;
        // Bot types are compared with ==, so this relies on them being enum constants or the same
        // instances. When no common-type bot exists, the SMS bot is used as the fallback standard.
        if (bot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
            standardBot = bot;
        } else {
            standardBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        }
        if (standardBot == null) {
            standardBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
        }

        List<CallAssistStep> tree = new ArrayList<>();
        tree.add(bot.getFirstStepCustomized(standardBot));
        CallAssistStep redirectStep = tree.get(0);
        CallAssistStep selectedStep = ct.getLastStep();
        CallAssistStep lastOrRedirectStep;
        if (selectedStep.getIdentifier().equals(redirectStep.getIdentifier()))
        {
            lastOrRedirectStep = null;
        } else {
            // The parent of the selected step, when found, becomes the new last step
            lastOrRedirectStep = CallAssistStep.findParentStepOf(tree, selectedStep);
            if (lastOrRedirectStep != null) {
                lastOrRedirectStep.getIdentifier().equals(redirectStep.getIdentifier());
                int index = lastOrRedirectStep.getSteps().indexOf(selectedStep);
                if (index != -1) {
                    redirectStep = lastOrRedirectStep.getSteps().get(index);
                }
            } else {
                redirectStep = selectedStep;
            }
        }

        // The conversation moves back to the parent of the selected step when one is found.
        // Otherwise it goes to the root step, or to the selected step itself when that step is not
        // part of the tree.
        ct.setLastStep(new CallAssistStep(lastOrRedirectStep != null ? lastOrRedirectStep : redirectStep));
        ct.setSubStepLastIndex(-1);
        ct.setFinished(false);
        ct.setLastSpecialMessage(null);
        callAssistantManager.setRecentAssistStateForNumber(number, ct);
        Resources resources = Factory.get().getApplicationContext().getResources();
        return resources.getString(R.string.continue_assistant_message);
    }

    protected static String checkForAssistantOnOtherSide(String message, CallAssistBot bot, String phoneNumber, CallAssist ct, ICallAssistantManager callAssistantManager, FirebaseAnalytics firebaseAnalytics) {
        boolean needToStop = false;
        // A trigger label anywhere in the message stops the assistant and replies with the bot's
        // term message.
        for (String termMessage : bot.getMsTriggerMenuLabels()) {
            if (message.contains(termMessage)) {
                needToStop = true;
                break;
            }
        }
        if (needToStop) {
            LogUtil.d("CallAST", "received message that has ms_trigger_menu_label : " + message);
            resetUnrecognizedAnswers(phoneNumber, callAssistantManager);
            if (callAssistantManager.shouldReportAnalytics()) {
                Bundle bundle = new Bundle();
                bundle.putString("content", phoneNumber);
                firebaseAnalytics.logEvent("stop_assistant_on_mutual_assistants", bundle);
            }
            return stopAssistantAndMessage(ct, phoneNumber, -1, bot.getMsTermMessage(), callAssistantManager);
        }
        // An exact, case-insensitive match with a term message stops the assistant silently and
        // returns "-1" instead of a reply text. A null return means no assistant was detected.
        for (String termMessage : bot.getMsTermMessages()) {
            if (message.equalsIgnoreCase(termMessage)) {
                LogUtil.d("CallAST", "received message that is ms_term_message : " + message);
                if (callAssistantManager.shouldReportAnalytics()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", phoneNumber);
                    firebaseAnalytics.logEvent("stop_assistant_on_mutual_assistants", bundle);
                }
            } else {
                continue;
            }
            resetUnrecognizedAnswers(phoneNumber, callAssistantManager);
            stopAssistantAndMessage(ct, phoneNumber, -1, null, callAssistantManager);
            return "-1";
        }
        return null;
    }

    protected static void reportOnRootMenuSent(FirebaseAnalytics firebaseAnalytics, String phoneNumber, boolean isNew, ICallAssistantManager callAssistantManager) {
        if (firebaseAnalytics != null && callAssistantManager.shouldReportAnalytics()) {
            Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.METHOD, isNew ? 1 : 0);
            bundle.putString("content", phoneNumber);
            bundle.putString("a_channel", callAssistantManager.getAssistantAppType().toString());
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, callAssistantManager.getAssistantAppType().toString());
            firebaseAnalytics.logEvent("assistant_menu_sent", bundle);
        }
    }

    protected static void registerDetectedMissedCallStat(String phoneNumber, String fullName, long[] dateLong) {
        // Only the first element of dateLong is used; a null array or a non-positive date is
        // ignored.
        if (dateLong == null || dateLong[0] <= 0) {
            return;
        }
        // The first time through, when no reset date is stored yet, older undetected calls are
        // cleared and the reset date is set 1 ms before this call, so this call still counts as
        // after the reset.
        if (BuglePrefs.getAppPrefs().getAssistantCallNotifListResetDate() == 0) {
            MmsSmsUtils.resetUndetectedMissedCalls();
            BuglePrefs.getAppPrefs().setAssistantCallNotifListResetDate(dateLong[0] - 1);
        }
        if (phoneNumber == null) {
            LogUtil.d("CallAST", "add missed call to stats for bad number " + fullName + "; at date=" + dateLong[0]);
        } else {
            LogUtil.d("CallAST", "add missed call to stats for number " + phoneNumber + "; at date=" + dateLong[0]);
        }
        // When phoneNumber is null, fullName is used as the key instead.
        UiUtils.getDatabaseProxy().createOrUpdateMissedCallStat(new CallAssistMissedCallStat(phoneNumber != null ? phoneNumber : fullName, dateLong[0]));
    }

    protected static void registerDetectedAllCallTypesStat(String phoneNumber, long dateLong, boolean isMissed) {
        if (dateLong <= 0) {
            return;
        }
        if (BuglePrefs.getAppPrefs().getAssistantCallNotifAllTypesListResetDate() == 0) {
            MmsSmsUtils.resetUndetectedCallsAllTypes();
            // The reset date here is set 1000 ms before the call, for example 1700000000000
            // becomes 1699999999000, so a call at exactly that time still falls after the reset.
            BuglePrefs.getAppPrefs().setAssistantCallNotifAllTypesListResetDate(dateLong - 1000);
        }
        LogUtil.d("CallAST", "add call to stats for number " + phoneNumber + "; at date=" + dateLong);
        UiUtils.getDatabaseProxy().createOrUpdateCallAllTypesStat(new CallAssistMissedCallStat(phoneNumber, dateLong, isMissed));
    }

    public static void sendSMS(String sendNumber, String messageText, int subId,
                               MessageAssistantData assistantData,
                               SmsSender.PendingMessageResultListener listener)
    {
        sendSMS(Factory.get().getApplicationContext(), sendNumber, messageText, subId, assistantData, null, listener);
    }

    // Sends a message through SMS or MMS for the call assistant, then records the resulting
    // assistant interaction and its notification.
    public static void sendSMS(Context context, String phone, String text, int subId,
                               MessageAssistantData assistantData, CallAssistantManager al, SmsSender.PendingMessageResultListener l) {
        try {
            ArrayList<String> recipients = new ArrayList<>();
            recipients.add(phone);

            // Without a caller-supplied manager a fresh one is used, so getCallAssist,
            // isForPreviewBot and shouldCreateInteractions below are never called on null.
            if (al == null) {
                al = new CallAssistantManager();
            }
            // -1 stands for "no subscription chosen" and is replaced with the default SMS
            // subscription before any PhoneUtils or MmsConfig lookup.
            if (subId == -1) {
                subId = PhoneUtils.getDefault().getDefaultSmsSubscriptionId();
            }

            SmsSender.PendingMessageResultListener resultListener = l;
            if (assistantData != null && assistantData.getActionType() != MessageAssistantData.ActionType.NOT_DEFINED) {
                boolean isProcessedObj = assistantData.getProcessedInputMsgData() != null;

                String senderName = phone;
                if (assistantData.isSenderIsContact()) {
                    senderName = assistantData.getSenderNameOrNumber();
                }
                // The resolved name is stored on both the outer data and the processed input data,
                // because the interaction and notification code below reads it from whichever one
                // is used.
                assistantData.setSenderNameOrNumber(senderName);
                if (isProcessedObj) {
                    MessageAssistantData maObjTmp =
                            (MessageAssistantData) assistantData.getProcessedInputMsgData();
                    maObjTmp.setSenderNameOrNumber(senderName);
                    maObjTmp.setSenderIsContact(assistantData.isSenderIsContact());
                }

                CallAssist ca = al.getCallAssist(phone);
                // Only a real (non-preview) assistant with a CallAssist for this number gets a
                // presaved message and a wrapping listener; the wrapper logs the result and
                // forwards it unchanged to the caller's listener, if any.
                if (ca != null && !al.isForPreviewBot()) {
                    LogUtil.i("CallAST", "sendSMS: presave new message and create pending listener for " + phone);
                    presaveNewMessageSendingTime(phone, text, "answer", al);
                    resultListener = new SmsSender.PendingMessageResultListener() {
                        @Override
                        public void onPendingMessageReceivedResult(int resultCode, int resultCodeMsgCount, boolean result) {
                            LogUtil.i("CallAST", "sendSMS: got onPendingMessageReceivedResult for " + phone + "; res=" + resultCode + ", count=" + resultCodeMsgCount);

                            if (l != null) {
                                l.onPendingMessageReceivedResult(resultCode, resultCodeMsgCount, result);
                            }
                        }
                    };
                }
            }

            if (OsUtil.isDefaultSMS()) {
                long threadId = MmsUtils.getOrCreateThreadId(context, recipients);
                // Returning here also skips the auto-reply counter and interaction recording
                // further down.
                if (threadId < 0) {
                    LogUtil.w("CallAST", "sendSMS: Couldn't create a threadId in SMS db for numbers : " + LogUtil.sanitizePII(recipients.toString()));
                    return;
                }

                //  create the conversation into database and insert a new message
                String conversationId = BugleDatabaseOperations.getOrCreateConversation(DataModel.get().getDatabase(), threadId, false,
                        BugleDatabaseOperations.getConversationParticipantsFromRecipients(recipients, subId), false, false, null);
                DraftMessageData draftMessage = DataModel.get().createDraftMessageData(conversationId);
                draftMessage.setMessageText(text);

                MessageData msg = draftMessage.createMessageWithCurrentAttachments(true);
                if (assistantData != null && assistantData.getActionType() != MessageAssistantData.ActionType.NOT_DEFINED) {
                    msg.setAssistantData(assistantData);
                }

                LogUtil.d("CallAST", "sendSMS: insert message to " + phone + " from subId = " + subId);
                PhoneUtils phoneUtils = PhoneUtils.get(subId);
                LogUtil.i("CallAST", "sendSMS: preparing to send message text: " + text + " to " + phone + " on subId "
                        + subId + " on simCarrier " + phoneUtils.getCarrierName() + " on simCountry " + phoneUtils.getSimCountry());

                // The result listener is handed on here; in this branch no send happens in this
                // method itself.
                InsertNewMessageAction.insertAndExecuteNewMessage(msg, subId, resultListener);
            } else {
                int finalSubId = subId;
                // A fresh UUID serves as the request id and as the data of the MMS sent intent.
                // Intent equality includes the data, so each send gets its own PendingIntent even
                // though request code 0 and FLAG_UPDATE_CURRENT are reused.
                Uri uri = Uri.parse(SdkUtils.generateUUIDWithDefaultFormat());

                // calculateLength returns {segment count, code units used, code units left in the
                // last segment, encoding}; only the first three are read.
                int[] params = SmsMessage.calculateLength(text, false);
                int msgCount = params[0];
                int restLen = params[2];

                PhoneUtils phoneUtils = PhoneUtils.get(subId);
                LogUtil.i("CallAST", "sendSMS: preparing to send message text: " + text + " to " + phone + " on subId "
                        + subId + " on simCarrier " + phoneUtils.getCarrierName() + " on simCountry " + phoneUtils.getSimCountry()
                        + "; requestId=" + uri.toString() + "; msgCount=" + msgCount + "; params=" + Arrays.toString(params));

                boolean mMessageRequiresMms;

                MmsConfig mmsConfig = MmsConfig.get(subId);
                LogUtil.d("CallAST", "sendSMS: with loaded carrier config: " + mmsConfig.getValues());

                if (!mmsConfig.getMultipartSmsEnabled() && !mmsConfig.getSendMultipartSmsAsSeparateMessages()) {
                    // The SIM doesn't allow multipart SMS: if the text is more than one segment,
                    // send the message as MMS instead.
                    mMessageRequiresMms = msgCount > 1;
                    LogUtil.d("CallAST", "sendSMS: mMessageCount > 1 is " + mMessageRequiresMms);
                } else {
                    // Multipart SMS is possible: switch to MMS only when the number of segments
                    // exceeds the carrier's threshold.
                    final int smsToMmsTextThreshold = mmsConfig.getSmsToMmsTextThreshold();

                    mMessageRequiresMms = smsToMmsTextThreshold > 0
                            && msgCount > smsToMmsTextThreshold;
                    LogUtil.d("CallAST", "sendSMS: check SmsToMmsTextThreshold -> requiremms = " + mMessageRequiresMms);

                }

                // Also switch to MMS when the text is longer than the carrier's length threshold;
                // the threshold is halved when used plus remaining code units are under 140.
                final int smsToMmsLengthThreshold = mmsConfig.getSmsToMmsTextLengthThreshold();
                LogUtil.i("CallAST", "sendSMS: smsToMmsLengthThreshold = " + smsToMmsLengthThreshold);
                if (smsToMmsLengthThreshold > 0) {
                    // Worked example with a threshold of 300: 100 units used and 30 left makes
                    // 130, which is under 140, so the limit is 150 and 100 stays SMS. With 200
                    // units used the sum is not under 140, the limit is 300, and the text also
                    // stays SMS.
                    if (params[1] > (restLen + params[1] < 140 ? smsToMmsLengthThreshold / 2 : smsToMmsLengthThreshold)) {
                        LogUtil.d("CallAST", "sendSMS: >smsToMmsLengthThreshold - mMessageLengthRequiresMms set to true");
                        mMessageRequiresMms = true;
                    }
                }

                if (mMessageRequiresMms) {
                    LogUtil.i("CallAST", "sendSMS: mMessageLengthRequiresMms is true at 1");
                    // If MMS already failed on this subscription, the message drops back to SMS,
                    // but only when the carrier allows multipart SMS.
                    if (BuglePrefs.getAppPrefs().getAssistantMMSFailedSubIds().contains(Integer.valueOf(subId).toString())) {
                        LogUtil.d("CallAST", "sendSMS: mMessageLengthRequiresMms=true but subId " + subId + " failed mms before ");
                        if (mmsConfig.getMultipartSmsEnabled()) {
                            LogUtil.d("CallAST", "sendSMS: mMessageLengthRequiresMms -> set to false for subId " + subId);
                            mMessageRequiresMms = false;
                        }
                    }
                    // This preference overrides every earlier decision and always forces SMS.
                    if (BuglePrefs.getAppPrefs().shouldRespondViaSMSOnly()) {
                        LogUtil.d("CallAST", "sendSMS: mMessageLengthRequiresMms=" + mMessageRequiresMms + " but requested to force on sms for subid=" + subId);
                        mMessageRequiresMms = false;
                    }
                }

                if (!mMessageRequiresMms) {
                    LogUtil.d("CallAST", "sendSMS: will sendSmsMessage to " + phone + " from subId = " + subId);
                    final SmsSender.PendingMessageResultListener finalL = resultListener;
                    Runnable sendRunnable = () -> {
                        LogUtil.i("CallAST", "sendSMS: before send message to " + phone + "; requestId=" + uri);

                        boolean result = MmsUtils.sendSmsMessage(phone, text, uri, finalSubId, null, false, null, finalL);

                        LogUtil.i("CallAST", "sendSMS: send status " + result + " for " + phone);

                    };

                    // Sending is moved off the main thread. When the caller is already on a
                    // background thread, it runs inline so the send happens before this method
                    // returns.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        SendMessageAction.THREAD_POOL_EXECUTOR.execute(sendRunnable);
                    } else {
                        sendRunnable.run();
                    }

                } else {
                    LogUtil.i("CallAST", "sendSMS: before prepare and send mms message for " + phone + " from subId = " + subId);
                    final SmsSender.PendingMessageResultListener finalL = resultListener;
                    Runnable sendRunnable = () -> {
                        // The PDU is built inside the runnable, so it also stays off the main
                        // thread.
                        SendReq sendReq = buildPdu(context, finalSubId, phone, null, text);
                        LogUtil.i("CallAST", "sendSMS: before write pdu to file for " + phone + "; requestId=" + uri);
                        Uri messageUri = null;
                        try {
                            messageUri = MmsSender.writePduToTempFile(context, sendReq, finalSubId);
                        } catch (MmsFailureException e) {
                            LogUtil.e("CallAST", "sendSMS: MmsFailureException", e);
                        }

                        Bundle msgBundle = new Bundle();
                        // These extras go to SendStatusReceiver with the sent broadcast, so the
                        // receiver can tie the result back to this request id, subscription,
                        // number and text.
                        msgBundle.putString("message_id", uri.toString());
                        msgBundle.putInt("sub_id", finalSubId);
                        msgBundle.putString("raw_phone", phone);
                        msgBundle.putString("raw_msg_text", text);

                        Intent mmsPendingIntent = new Intent("com.android.messaging.receiver.SendStatusReceiver.MMS_SENT", uri, context, SendStatusReceiver.class);
                        mmsPendingIntent.putExtra("content_uri", messageUri);
                        mmsPendingIntent.putExtra("response_important", false);
                        mmsPendingIntent.putExtras(msgBundle);

                        final PendingIntent sentIntent = PendingIntent.getBroadcast(
                                context, 0, mmsPendingIntent, PendingIntent.FLAG_MUTABLE
                                        | PendingIntent.FLAG_UPDATE_CURRENT);
                        // A null uri means writing the temp PDU failed. Then no MMS is sent: an IO
                        // error is broadcast through the same sent intent, and the listener is
                        // told directly, so no caller waits forever.
                        if (messageUri != null) {

                            if (finalL != null) {
                                // The listener is stored under the request uri so the result can
                                // be passed back when the sent broadcast arrives. On the error
                                // path it is called at once instead.
                                SmsSender.sPendingMessagePassResultMap.put(uri, finalL);
                            }

                            LogUtil.d("CallAST", "sendSMS: will sendMultimediaMessage to " + phone + " from subId = " + finalSubId + "; requestId=" + uri);

                            MmsManager.sendMultimediaMessage(finalSubId, context, messageUri, null, sentIntent);

                        } else {
                            LogUtil.d("CallAST", "sendSMS: send mms - > report error for " + phone + "; requestId=" + uri);
                            try {
                                sentIntent.send(SmsManager.MMS_ERROR_IO_ERROR);
                            } catch (PendingIntent.CanceledException e) {
                                LogUtil.e("CallAST", "Mms pending intent cancelled?", e);
                            }
                            if (finalL != null) {
                                finalL.onPendingMessageReceivedResult(SmsManager.MMS_ERROR_IO_ERROR, -1, false);
                            }
                        }

                    };

                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        SendMessageAction.THREAD_POOL_EXECUTOR.execute(sendRunnable);
                    } else {
                        sendRunnable.run();
                    }
                }

            }

            // Only menu replies that were not made from processed user input count toward the
            // user's auto-reply total.
            if (assistantData != null && assistantData.getActionType() == MessageAssistantData.ActionType.ASSISTANT_SENT_MENU && !(assistantData.getProcessedInputMsgData() != null)) {
                BuglePrefs.getAppPrefs().setUserAutoRepliesCount(BuglePrefs.getAppPrefs().getUserAutoRepliesCount() + 1);
            }

            // Interaction recording runs whatever the send outcome, because the send itself
            // completes asynchronously or on another thread.
            if (assistantData != null && assistantData.getActionType() != MessageAssistantData.ActionType.NOT_DEFINED && al.shouldCreateInteractions()) {
                BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                Resources resources = context.getResources();
                // Without a menu id the bot type falls back to SMS.
                CallAssistBot.Type botType = !TextUtils.isEmpty(assistantData.getMenuId()) ?
                        CallAssistStep.getBotTypeFromId(assistantData.getMenuId()) : CallAssistBot.Type.SMS;
                boolean isProcessedMessage = assistantData.getProcessedInputMsgData() != null;
                MessageAssistantData maTmp = (MessageAssistantData) assistantData.getProcessedInputMsgData();
                // For processed input, the interaction text comes from the processed data and its
                // input text, not from the outgoing text.
                MessageAssistantData.ProcessedAssistantDataText pData = MessageAssistantData.processAssistantData(
                        isProcessedMessage ? maTmp : assistantData,
                        isProcessedMessage ? maTmp.getProcessedInputText() : text, bidiFormatter, resources);

                String interactionIdentifier = CallAssistInteraction.createIdentifier(CallAssist.Type.DEFAULT, phone, true);
                CallAssistInteraction interaction = new CallAssistInteraction();
                interaction.setIdentifier(interactionIdentifier);
                interaction.setAppType(CallAssist.Type.DEFAULT);
                interaction.setType(pData.getInteractionType());
                interaction.setBotType(botType);
                interaction.setSenderIsContact(assistantData.isSenderIsContact());
                interaction.setSenderNameOrNumber(assistantData.getSenderNameOrNumber());
                interaction.setSenderPhoneNumber(phone);
                interaction.setMissedCall(assistantData.isMissedCall());
                interaction.setAfterSessionExpired(assistantData.isAfterSessionExpired());
                interaction.setRead(false);
                interaction.setSentTimestamp(System.currentTimeMillis());
                interaction.setText(pData.getFullText());
                interaction.setMenuId(assistantData.getMenuId());
                interaction.setMenuParentId(assistantData.getMenuParentId());
                Map<CallAssistInteractionsFilter.Type, Boolean> map = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
                // Decides whether the interaction is kept. An AUTOREPLY from one of the six SMS
                // bot types is kept unless the filter for its group is switched on: AUTOREPLY for
                // SMS and SMS_NONCONTACTS, AUTOREPLY_GREETING for the two incoming types, and
                // AUTOREPLY_OFFHOURS and AUTOREPLY_VACATION for their own types. Any other
                // interaction is kept only if it is a REPEAT_CALL whose contact or non-contact
                // filter is off; all remaining types are dropped. A missing map entry counts as
                // off, because Boolean.TRUE.equals(null) is false.
                boolean shouldAddInteractionAndNotify = !(
                        interaction.getType() == CallAssistInteraction.Type.AUTOREPLY &&
                                    (interaction.getBotType() == CallAssistBot.Type.SMS ||
                                        interaction.getBotType() == CallAssistBot.Type.SMS_NONCONTACTS ||
                                        interaction.getBotType() == CallAssistBot.Type.SMS_INCOMING ||
                                        interaction.getBotType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS ||
                                        interaction.getBotType() == CallAssistBot.Type.SMS_OFF_HOURS ||
                                        interaction.getBotType() == CallAssistBot.Type.SMS_VACATION)
                                ? (interaction.getBotType() != CallAssistBot.Type.SMS &&
                                            interaction.getBotType() != CallAssistBot.Type.SMS_NONCONTACTS
                                        || (!Boolean.TRUE.equals(
                                                map.get(CallAssistInteractionsFilter.Type.AUTOREPLY)))) &&
                                        (interaction.getBotType() != CallAssistBot.Type.SMS_INCOMING &&
                                                    interaction.getBotType() != CallAssistBot.Type.SMS_INCOMING_NONCONTACTS ||
                                                    (!Boolean.TRUE.equals(
                                                            map.get(CallAssistInteractionsFilter.Type.AUTOREPLY_GREETING)))) &&
                                        (interaction.getBotType() != CallAssistBot.Type.SMS_OFF_HOURS ||
                                            (!Boolean.TRUE.equals(
                                                    map.get(CallAssistInteractionsFilter.Type.AUTOREPLY_OFFHOURS)))) &&
                                        (interaction.getBotType() != CallAssistBot.Type.SMS_VACATION ||
                                            (!Boolean.TRUE.equals(
                                                    map.get(CallAssistInteractionsFilter.Type.AUTOREPLY_VACATION))))
                                : interaction.getType() == CallAssistInteraction.Type.REPEAT_CALL &&
                                        ((interaction.isSenderIsContact() &&
                                                (!Boolean.TRUE.equals(map.get(CallAssistInteractionsFilter.Type.REPEAT_CALL_CONTACTS)))) ||
                                                (!interaction.isSenderIsContact() &&
                                                    (!Boolean.TRUE.equals(map.get(CallAssistInteractionsFilter.Type.REPEAT_CALL_NONCONTACTS))))));

                if (shouldAddInteractionAndNotify) {
                    // The current highest stored notification id is passed on so the notification
                    // helper can derive a new one.
                    int notificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                    // A plain assistant reply always gets a response notification. A reply to
                    // processed user input gets a user-interaction notification only when this app
                    // is not the default SMS app; otherwise no notification id is set.
                    if (!isProcessedMessage) {
                        interaction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(
                                CallAssist.Type.DEFAULT, phone, assistantData.getSenderNameOrNumber(),
                                pData.getTitle() != null ? pData.getTitle() : pData.getFullText(), -1, notificationId));
                    } else {
                        if (!OsUtil.isDefaultSMS()) {
                            interaction.setNotificationId(MyFirebaseMessagingService.processUserInteractionNotification(
                                    phone, pData.getSubtitle(),
                                    pData.getTitle() != null ? pData.getTitle() : pData.getFullText(), -1, notificationId,
                                    pData.getInteractionType() == CallAssistInteraction.Type.MENU_USER_SELECTION));
                        }
                    }
                    // The interaction is stored even when no notification id was set.
                    UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(interaction);

                    // The list-updated event is posted to the main looper 300 ms after the store
                    // call.
                    new Handler(Looper.getMainLooper()).postDelayed(() ->
                            UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                } else {
                    LogUtil.d("CallAST", " shouldAddInteractionAndNotify false  -> interaction creation filtered for: " + phone);
                }
            }

        } catch (Exception e) {
            LogUtil.d("CallAST", "exc on sendign sms : " + e);
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, CallAssist> getCallAssists() {
        return BuglePrefs.getAppPrefs().getRecentAssistStates();
    }

    @Override
    public CallAssist getCallAssist(String phone) {
        // Assist states are keyed by the number with separators stripped, so formatted and plain
        // numbers find the same entry.
        return getCallAssists().get(CallAssist.stripSeparators(phone));
    }

    @Override
    public void setRecentAssistStateForNumber(String phone, CallAssist callAssistMessage) {
        BuglePrefs.getAppPrefs().setRecentAssistStatesForNumber(phone, callAssistMessage);
    }

    @Override
    public Map<String, Object> getCallAssistSettings() {
        return BuglePrefs.getAppPrefs().getCallAssistSettings();
    }

    @Override
    public void setCallAssistSettings(Map<String, Object> callAssistSettings) {
        BuglePrefs.getAppPrefs().setCallAssistSettings(callAssistSettings);
    }

    @Override
    public boolean isAssistantAppEnabled() {
        // Enabled only if this manager's assistance type is among the app types enabled in
        // preferences.
        return BuglePrefs.getAppPrefs().getAssistantEnabledAppTypes().contains(this.assistanceType);
    }

    @Override
    public CallAssist.Type getAssistantAppType() {
        return this.assistanceType;
    }

    @Override
    public CallAssistBot.Type getBotMenuOverrideType() {
        return botMenuOverrideType;
    }

    @Override
    public String getBotMenuOverrideId() {
        return botMenuOverrideId;
    }

    @Override
    public String getBotRootOverrideId() {
        return botRootOverrideId;
    }

    @Override
    public Boolean getBotAIModeEnabledOverride() {
        return botAIModeEnabledOverride;
    }

    @Override
    public CallAssistBot.Type getBotRootOverrideType() {
        return botRootOverrideType;
    }

    @Override
    public boolean isAssistantActive() {
        return true;
    }

    @Override
    public boolean isForPreviewBot() {
        return false;
    }

    @Override
    public boolean shouldReportAnalytics() {
        return true;
    }

    @Override
    public boolean shouldCreateInteractions() {
        // Preview bots never create interactions.
        return !isForPreviewBot();
    }

    @Override
    public void failedToCreateSmsMessage(String number, String message) {
        //do nothing, override if needed
    }

    @Override
    public boolean skipsPromoteFooter(CallAssistBot.Type type) {
        // The promotional footer is skipped for mass messaging, when the root menu closing message
        // is off, or when promotion was removed.
        return type == CallAssistBot.Type.MASS_MESSAGING
                || !BuglePrefs.getAppPrefs().shouldAssistantRootMenuShowClosingMessage()
                || BuglePrefs.getAppPrefs().isAssistantPromotionRemoved();
    }

    @Override
    public void setCallAssistantListener(ICallAssistantListener listener) {
        //do nothing, override if needed
    }

    public static void onSendSmsResult(CallAssistantManager callAssistantManager, String phone, int dataSubscription,
                                String messageToSend, SmsSender.PendingMessageResultListener resultListener, int responseCode,
                                int resultCode, boolean isSms) {
        if (!callAssistantManager.isForPreviewBot()) {
            LogUtil.d("CallAST", "sendSMS: send msg result=" + responseCode + " with errorCode="
                    + resultCode + " to " + phone);
            // Failure analytics are skipped for preview bots. Success handling below also ignores
            // preview bots.
            if (responseCode != Activity.RESULT_OK) {
                final FirebaseAnalytics analytics = FirebaseAnalytics
                        .getInstance(Factory.get().getApplicationContext());
                BugleActionBarActivity.updateFirebaseAnalytics(analytics);
                MmsConfig mmsConfig = MmsConfig.get(dataSubscription);
                PhoneUtils phoneUtils = PhoneUtils.get(dataSubscription);
                Bundle arguments = new Bundle();
                arguments.putBoolean("is_sms", isSms);
                arguments.putInt("result_code", responseCode);
                arguments.putInt("extra_error", resultCode);
                arguments.putInt("sub_id", dataSubscription);
                arguments.putString("phone", phone);
                // Only the first 95 characters go into the event, while msg_length keeps the full
                // size. A 200-character message logs 95 characters and msg_length 200.
                arguments.putString("msg", messageToSend.substring(0, Math.min(95, messageToSend.length())));
                arguments.putInt("msg_length", messageToSend.length());
                arguments.putBoolean("multipart_sms_enabled", mmsConfig.getMultipartSmsEnabled());
                arguments.putBoolean("multipart_sep_msgs", mmsConfig.getSendMultipartSmsAsSeparateMessages());
                arguments.putInt("sms_mms_text_thr", mmsConfig.getSmsToMmsTextThreshold());
                arguments.putInt("sms_mms_t_length_thr", mmsConfig.getSmsToMmsTextLengthThreshold());
                final String carrierName = phoneUtils.getCarrierName();
                arguments.putString("sim_carrier", carrierName);
                final String simCountry = phoneUtils.getSimCountry();
                arguments.putString("sim_country", simCountry);
                analytics.logEvent("send_sms_failed", arguments);
            }
        }

        // Send time and last message are stored only after a successful send and only for a known
        // number with an existing assist state.
        if (responseCode == Activity.RESULT_OK) {
            if (phone != null) {
                if (!callAssistantManager.isForPreviewBot()) {
                    CallAssist callAssist = callAssistantManager.getCallAssist(phone);
                    if (callAssist != null) {
                        callAssist.setLastMessageSentTime(System.currentTimeMillis());
                        callAssist.setLastSpecialMessage(messageToSend);
                        LogUtil.d("CallAST", "sendSMS: setLastMessageSentTime: " + callAssist.getLastMessageSentTime()
                                + " setLastSpecialMessage " + messageToSend.substring(0, Math.min(10, messageToSend.length())));
                        callAssistantManager.setRecentAssistStateForNumber(phone, callAssist);
                        // The AI footer is queued only in AI mode, with a chat id, and when
                        // skipsPromoteFooter allows it for this bot type.
                        if (callAssist.isInAIMode()){
                            LogUtil.d("CallAST", "sendSMS: check if footer needs to be sent: chatid = "
                                    + callAssist.getChatId());
                            if (callAssist.getChatId() != null
                                    && !callAssistantManager.skipsPromoteFooter(callAssist.getBotType())) {
                                LogUtil.d("CallAST", "sendSMS: queueFooterWork ");
                                Locale currentLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
                                BidiFormatter bidiFormatter = BidiFormatter.getInstance(currentLocale);
                                // The footer is the localized AI prefix, a space, then the
                                // configured footer text. The text is bidi-wrapped so it reads
                                // correctly next to a prefix in the other direction.
                                final String footer = String.format(currentLocale, "%s %s", Factory.get()
                                                .getApplicationContext().getResources()
                                                .getString(R.string.assistant_ai_prefix),
                                        bidiFormatter.unicodeWrap(UiUtils.getConfigurationsProxy()
                                                .getAIBotChatFooterMessage()));
                                CallAssistantFooterWorker.queueFooterWork(Factory.get().getApplicationContext()
                                        , footer, callAssist);
                            }
                        }
                    }
                }
            }
        }
        // The caller's listener is notified last, for every outcome and for preview bots too,
        // after stored state is updated.
        if (resultListener != null) {
            resultListener.onPendingMessageReceivedResult(responseCode, resultCode, isSms);
        }
    }

    /**
     * Sending time and message are stored before the send starts. onSendSmsResult sets the time
     * again on success, so a failed send keeps this earlier time.
     */
    public static void presaveNewMessageSendingTime(String phone, String msgToSend, String senderName, ICallAssistantManager callAssistManager) {
        if (phone != null && !callAssistManager.isForPreviewBot()) {
            CallAssist callAssist = callAssistManager.getCallAssist(phone);
            if (callAssist != null) {
                callAssist.setLastSendingMessage(msgToSend);
                callAssist.setLastMessageSentTime(System.currentTimeMillis());
                callAssist.setLastSpecialMessage(msgToSend);
                LogUtil.d("CallAST", "sendSMS: before sendSMS setLastMessageSentTime: " + callAssist.getLastMessageSentTime()
                        + " for " + senderName + "; setLastSpecialMessage: " + msgToSend.substring(0, Math.min(10, msgToSend.length())));
                callAssistManager.setRecentAssistStateForNumber(phone, callAssist);
            }
        }
    }

    private static String promoteFooter(String msgToSend, int dataSubscription) {
        return msgToSend;
    }

    private static SendReq buildPdu(Context context, int subId, final String recipient, String body, String subject) {
        final String[] recipients = new String[] {recipient};
        // The PDU is built from a temporary draft MMS with one recipient.
        final MessageData messageData = MessageData.createDraftMmsMessage("1", "" , subject, body);
        try {
            SendReq sendRequest = MmsUtils.createSendReq(context, subId, recipients,
                    messageData, false, false,
                    604800L,
                    129, System.currentTimeMillis());
            return sendRequest;
        } catch (InvalidHeaderValueException e) {
            LogUtil.e("CallAST", "InvalidHeaderValue creating sendReq PDU");
        } catch (OutOfMemoryError e) {
            LogUtil.e("CallAST", "Out of memory error creating sendReq PDU");
        }
        // Null is returned when the headers are invalid or memory runs out, and the error is
        // logged.
        return null;
    }

    @Override
    public void sendSmsMessage(String senderName, String message, int dataSubscription, MessageAssistantData messageData, SmsSender.PendingMessageResultListener resultListener) {
        sendSMS(Factory.get().getApplicationContext(), senderName, message, dataSubscription, messageData, this, resultListener);
    }

    @Override
    public void initConversationWithMessage(String phone) {
        // A conversation started from a missed call has no subscription or message id, so -1 is
        // passed for both. The localized start keyword is used as if the caller had texted it.
        receiveSmsMessage(-1, -1, phone, Factory.get().getApplicationContext().getResources().getString(R.string.start_assistant_message), true, this, null);
    }

    @Override
    public void onReceiveSmsMessage(int dataSubscription, Integer messageId, String senderName, String message) {
        receiveSmsMessage(dataSubscription, messageId, senderName, message, false, this, null);
    }

    public static void stopAssistantIfNot(String phone, ICallAssistantManager callAssistantManager) {

        // With no manager given, the default CallAssistantManager is used, so its type and
        // preferences decide whether the assistant is enabled.
        ICallAssistantManager assistantManager = (callAssistantManager != null? callAssistantManager : new CallAssistantManager());
        // The number is normalized once so the lookup and the stored state use the same key.
        phone = CallAssist.stripSeparators(phone);
        CallAssist messageData = assistantManager.getCallAssist(phone);
        // Only an assistant that is not already paused, and only while the assistant is active and
        // enabled for this app type, is stopped.
        if ((messageData == null || !messageData.isPaused())
                && assistantManager.isAssistantActive()
                && assistantManager.isAssistantAppEnabled()) {

            // Nothing is stored or sent when no state exists for this number.
            if (messageData != null) {
                // The state is marked finished and paused before the stop message is sent, so
                // later incoming texts see the stopped state.
                messageData.setFinished(true);
                messageData.setPaused(true);
                assistantManager.setRecentAssistStateForNumber(phone, messageData);
                MessageAssistantData sendMsgData = MessageAssistantData.createMessageData(null);
                sendMsgData.setType(MessageAssistantData.Type.ASSISTANT);
                sendMsgData.setActionType(MessageAssistantData.ActionType.ASSISTANT_PAUSED_BY_OWNER);
                sendMsgData.setIsStopAssistant(true);
                sendMsgData.setCustomMenuId(messageData.getBotType(), messageData.getBotId());
                User loggedInUser = UiUtils.getSdkProxy().loggedInUser();
                // The stop text names the logged-in user and goes out with subscription -1 and no
                // result listener.
                assistantManager.sendSmsMessage(phone,
                        Factory.get().getApplicationContext().getString(
                                R.string.assistant_stop_by_message, loggedInUser.getFirstName()), -1, sendMsgData, null);
            }
        }
    }

    public static String combineMessages(MessageAssistantData data) {
        // A null data object is treated like an empty list and yields null.
        return combineMessages(data != null? data.getMessagesToSend(): null);
    }

    /**
     * Joins messages with a blank line between them. Later empty entries are skipped, but the
     * first entry is always kept. ["Hi", "", "Menu"] gives "Hi\n\nMenu". A null or empty list
     * gives null.
     */
    public static String combineMessages(List<String> messages) {
        String message = null;
        if (messages != null && !messages.isEmpty()) {
            StringBuilder customMessages = new StringBuilder(messages.get(0));
            for (int i = 1; i < messages.size(); i++) {
                String customMessage = messages.get(i);
                if (!TextUtils.isEmpty(customMessage)) {
                    customMessages.append("\n\n");
                    customMessages.append(customMessage);
                }
            }
            message = customMessages.toString();
        }
        return message;
    }

    public static void receiveSmsMessage(final int dataSubscription, final Integer messageId, String senderName, String text,
                                         final boolean isMissedVoiceCall, ICallAssistantManager callAssistManager, final MessageDataListener receiveMsgListener) {
        if (callAssistManager == null) {
            callAssistManager = new CallAssistantManager();
        }
        if (TextUtils.isEmpty(senderName)) {
            LogUtil.d("CallAST","unknown address received");
        } else {
            // Spaces are removed from the sender, but other separators stay until stripSeparators
            // is applied for lookups.
            String address = senderName.replace(" ","");
            if (!UiUtils.isUserExistsOrGuestOnSingleSim()) {
                LogUtil.d("CallAST", "no user or guest on dual sim from " + address);
                return;
            }

            // callAssistManager must be a CallAssistantManager here, because of this cast. Missing
            // SMS permissions only block processing when checkForIsDefaultSMS is set.
            if (!OsUtil.hasRequiredSMSPermissions() && ((CallAssistantManager) callAssistManager).checkForIsDefaultSMS) {
                LogUtil.d("CallAST", "sms permissions are off");
                return;
            } else {
                LogUtil.d("CallAST", "received sms from phone: " + address + " with text: " + text);
            }

            // text must not be null. A text that is blank after trimming is ignored.
            final String receivedText = text.trim();
            if (!TextUtils.isEmpty(receivedText)) {
                final String fnumber = address;
                final ICallAssistantManager fmanager = callAssistManager;
                onCheckAndMoveToNextStateWithStartMessage(address, receivedText, false, callAssistManager, new MessageDataListener() {
                    @Override
                    public void onMessageDataReceived(MessageAssistantData responseMessageData) {
                        List<String> responseMessages = responseMessageData != null ?
                                responseMessageData.getMessagesToSend() : null;
                        // An empty or missing first response means the current state did not
                        // handle the text. The text is then checked against the start keyword in
                        // every supported language, lowercased in the current locale.
                        if (responseMessages == null || responseMessages.isEmpty() ||
                                TextUtils.isEmpty(responseMessages.get(0))) {
                            //check if the text is a start keyword of the assistant
                            String textToSend = receivedText;
                            if (BuglePrefs.getAppPrefs()
                                    .getStringInAllSupportedLangs(R.string.start_assistant_message, true)
                                    .contains(receivedText.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale()))) {
                                String phone = CallAssist.stripSeparators(fnumber);
                                // Unrecognized answers are reset before restarting, so earlier
                                // misses do not count against the new conversation.
                                resetUnrecognizedAnswers(phone, fmanager);
                                onInitAndStartConversation(Factory.get().getApplicationContext(), fnumber, false
                                        , false, false, fmanager, new MessageDataListener() {
                                            @Override
                                            public void onMessageDataReceived(final MessageAssistantData data) {
                                                // The user's keyword is recorded as a menu request
                                                // and attached to the started conversation, so
                                                // listeners see both sides.
                                                MessageAssistantData userAnswer = MessageAssistantData
                                                        .createMessageData(null);
                                                userAnswer.setType(MessageAssistantData.Type.USER);
                                                userAnswer.setIsMissedCall(isMissedVoiceCall);
                                                userAnswer.setActionType(MessageAssistantData
                                                        .ActionType.USER_REQUESTS_TO_SEE_MENU);
                                                if (data != null) {
                                                    userAnswer.setSenderIsContact(data.isSenderIsContact());
                                                    userAnswer.setSenderNameOrNumber(data.getSenderNameOrNumber());
                                                    data.setProcessedInputMsgData(userAnswer);
                                                }
                                                if (receiveMsgListener != null) {
                                                    receiveMsgListener.onMessageDataReceived(userAnswer);
                                                }
                                                String message = combineMessages(data);
                                                // An empty combined reply is reported through
                                                // failedToCreateSmsMessage instead of sending an
                                                // empty SMS.
                                                if (!TextUtils.isEmpty(message)) {
                                                    fmanager.sendSmsMessage(fnumber, message, dataSubscription, data, null);
                                                } else {
                                                    fmanager.failedToCreateSmsMessage(fnumber, receivedText);
                                                }
                                                // Pending stop requests are processed after
                                                // replying, except for preview bots and this one
                                                // fixed number.
                                                if (!fmanager.isForPreviewBot() && !Objects.equals("+16515551111", fnumber)) {
                                                    processAssistantStopRequestList(null);
                                                }
                                            }
                                        });
                            } else {
                                fmanager.failedToCreateSmsMessage(address, textToSend);
                            }
                        } else {
                            // The processed input is given the sender details and the trimmed text
                            // before listeners receive it.
                            if (responseMessageData.getProcessedInputMsgData() != null) {
                                ((MessageAssistantData) responseMessageData.getProcessedInputMsgData()).setSenderIsContact(responseMessageData.isSenderIsContact());
                                ((MessageAssistantData) responseMessageData.getProcessedInputMsgData()).setSenderNameOrNumber(responseMessageData.getSenderNameOrNumber());
                                ((MessageAssistantData) responseMessageData.getProcessedInputMsgData()).setProcessedInputText(receivedText);
                            }
                            if (receiveMsgListener != null) {
                                receiveMsgListener.onMessageDataReceived((MessageAssistantData)responseMessageData.getProcessedInputMsgData());
                            }
                            fmanager.sendSmsMessage(fnumber, combineMessages(responseMessages)
                                    , dataSubscription, responseMessageData, null);
                            if (!fmanager.isForPreviewBot() && !Objects.equals("+16515551111", fnumber)) {
                                processAssistantStopRequestList(null);
                            }
                        }
                    }
                });
            }
        }
    }

    public static void scheduleFollowUpAlarm(String phone, CallAssist callAssist, String botId, String botType) {
        // botType must name a CallAssistBot.Type. Scheduling only happens for SMS and
        // SMS_NONCONTACTS bots.
        CallAssistBot bot = UiUtils.getDatabaseProxy().assistantSyncBot(botId, CallAssistBot.Type.getEnum(botType));
        if (bot.getType() == CallAssistBot.Type.SMS || bot.getType() == CallAssistBot.Type.SMS_NONCONTACTS) {
            // Any earlier follow-up for this phone is cancelled before the bot checks, so a
            // disabled bot or follow-up still clears a pending alarm instead of leaving the old
            // one to fire.
            cancelFollowUpAlarm(phone);
            // the follow-up settings are taken from the SMS bot
            if (bot.getType() != CallAssistBot.Type.SMS) {
                bot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
            }
            if (!bot.isEnabled()) {
                LogUtil.d("CallAST", "scheduleFollowUpAlarm: bot is disabled -> ignore for " + phone);
                return;
            }
            // A follow-up needs both the switch on and a non-empty message.
            if (!bot.isFollowupEnabled() || TextUtils.isEmpty(bot.getFollowupMessage())) {
                LogUtil.d("CallAST", "scheduleFollowUpAlarm: follow up disabled -> ignore "
                        + bot.isFollowupEnabled() + " for " + phone);
                return;
            }
            String followUpBotId = bot.getIdentifier();
            String followUpBotType = bot.getType().toString();
            // The delay is stored in minutes. For example, 30 minutes becomes 1,800,000 ms for the
            // trigger time.
            long delayMillis = TimeUnit.MINUTES.toMillis(bot.getFollowupAfterMin());
            AlarmManager alarmManager = (AlarmManager) Factory.get().getApplicationContext()
                    .getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(Factory.get().getApplicationContext(), SmartFollowUpAlarmReceiver.class);
            intent.putExtra("extra_phone", phone);
            intent.putExtra("extra_bot_id", followUpBotId);
            intent.putExtra("extra_bot_type", followUpBotType);
            intent.putExtra("extra_a_bot_type", botType);
            // Converting back gives whole minutes, e.g. 1,800,000 ms gives 30, so the extra
            // matches the configured value.
            long delayMinutes = TimeUnit.MILLISECONDS.toMinutes(delayMillis);
            intent.putExtra("extra_time", delayMinutes);
            // RTC_WAKEUP with setAndAllowWhileIdle uses wall-clock time, so the alarm can fire in
            // Doze. The system may still defer it by several minutes.
            long triggerAt = System.currentTimeMillis() + delayMillis;
            LogUtil.d("CallAST", "scheduleFollowUpAlarm: setAndAllowWhileIdle for " + phone + " after min " + delayMinutes);
            // Schedule and cancel both use the phone's hash as the request code and the same
            // receiver component, so cancelFollowUpAlarm matches this alarm. PendingIntent
            // matching ignores extras, and FLAG_UPDATE_CURRENT replaces the extras of an existing
            // match with the current bot and delay.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt,
                    PendingIntent.getBroadcast(Factory.get().getApplicationContext(), phone.hashCode(), intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    public static void cancelFollowUpAlarm(String phone) {
        // phone must not be null, since its hash selects the alarm.
        LogUtil.d("CallAST", "scheduleFollowUpAlarm: cancel alarm for " + phone);
        AlarmManager alarmManager = (AlarmManager) Factory.get().getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(Factory.get().getApplicationContext(), SmartFollowUpAlarmReceiver.class);
        alarmManager.cancel(PendingIntent.getBroadcast(Factory.get().getApplicationContext(), phone.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Reacts to phone call state changes and schedules the follow-up and missed-call handling.
     */
    public static class CallServiceReceiver extends BroadcastReceiver {
        private static final int CORE_POOL_SIZE = 8;
        /**
         * Shared by both receivers. With DiscardOldestPolicy, a rejected task drops the oldest
         * queued task instead of throwing.
         */
        public static final ScheduledThreadPoolExecutor THREAD_POOL_EXECUTOR = new ScheduledThreadPoolExecutor(
                CORE_POOL_SIZE, new SendMessageAction.ProcessPriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!OsUtil.hasAllRequiredPermissions()) {
                LogUtil.d("CallAST", "call log and sms permissions are off");
                return;
            }
            if (intent.getExtras() == null) {
                LogUtil.d("CallAST", "onReceive call: no intent extras");
                return;
            }
            String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            int telephonyState;
            // An unknown state string is treated as idle. A missing EXTRA_STATE is not guarded and
            // would throw here.
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                telephonyState = TelephonyManager.CALL_STATE_IDLE;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                telephonyState = TelephonyManager.CALL_STATE_OFFHOOK;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                telephonyState = TelephonyManager.CALL_STATE_RINGING;
            } else {
                telephonyState = TelephonyManager.CALL_STATE_IDLE;
            }

            // Broadcasts without an incoming number are ignored, so onCallStateChanged always gets
            // a non-empty number.
            if (TextUtils.isEmpty(number)) {
                LogUtil.d("CallAST", "fresh onReceive: " + telephonyState + " when number is " + number + " -> ignore");
                return;
            }

            LogUtil.d("CallAST", "fresh onReceive: " + telephonyState + " when number is " + number + " -> handle state");
            onCallStateChanged(context, telephonyState, number);
        }

        /**
         * Scans the ten newest call-log rows for the last call with yourNumber. Missed or rejected
         * calls are matched when missed_call is set, otherwise incoming or outgoing calls. The
         * one-element arrays receive the duration, the end time in milliseconds and the
         * subscription id, and each is skipped when null. Returns the canonical number, "-1" when
         * the subscription cannot be matched, or "-2" when no subscription is registered.
         */
        private static String getLastReceivedCallYourNumber (String yourNumber, int callState, boolean missed_call, long[] duration, long[] callEndTimestampMillisOutput, int[] subIdOutput) {
            ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();

            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC");

            boolean dualSim = false;
            if (PhoneUtils.getDefault().getActiveSubscriptionCount() > 1)
                dualSim = true;
            
            int usedSubId = PhoneUtils.getDefault().getDefaultSmsSubscriptionId();

            // On a single-SIM device the default SMS subscription is always reported, whether or
            // not a matching row is found. The call log is only read when duration or timestamp
            // output is requested.
            if (!dualSim) {
                LogUtil.d("CallAST", "glrcyn: is not dual sim for " + yourNumber);
                PhoneUtils phoneUtils = PhoneUtils.get(usedSubId);
                String compareYourNumber = phoneUtils.getCanonicalBySimLocale(yourNumber);
                if (BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId() == -1)
                    BugleApplication.initializeAssistantSubId();

                // When both outputs are null, the cursor is never closed on this path.
                if (duration != null || callEndTimestampMillisOutput != null) {
                    if (c != null) {
                        String phNumber;
                        int phType;

                        int i = 0;
                        while (c.moveToNext() && i < 10) {
                            i++;
                            phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                            phType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
                            String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));
                            long callDuration = c.getLong(c.getColumnIndex(CallLog.Calls.DURATION));

                            if (missed_call && (phType == CallLog.Calls.MISSED_TYPE || phType == CallLog.Calls.REJECTED_TYPE) ||
                            !missed_call && (phType == CallLog.Calls.INCOMING_TYPE || phType == CallLog.Calls.OUTGOING_TYPE)) {
                                String parsedPhNumberMatching;
                                if (!TextUtils.isEmpty(callCountryIso))
                                    parsedPhNumberMatching = phoneUtils.getCanonicalByCountry(phNumber, callCountryIso.toUpperCase());
                                else
                                    parsedPhNumberMatching = phoneUtils.getCanonicalBySimLocale(phNumber);

                                String objectParsedPhNumberMatching = CallAssist.stripSeparators(parsedPhNumberMatching);
                                if (Objects.equals(objectParsedPhNumberMatching, compareYourNumber)) {
                                    if (duration != null)
                                        duration[0] = callDuration;
                                    if (callEndTimestampMillisOutput != null) {
                                        long now = c.getLong(c.getColumnIndex(CallLog.Calls.DATE));
                                        // the call log date is sometimes stored in seconds
                                        if (String.valueOf(now).length() < 13) {
                                            now *= 1000;
                                        }
                                        callEndTimestampMillisOutput[0] = now;
                                    }
                                    break;
                                } else {
                                    LogUtil.d("CallAST", "glrcyn wl: diff number " + objectParsedPhNumberMatching + " (search num: " + compareYourNumber + ")");
                                }
                            } else {
                                LogUtil.d("CallAST", "glrcyn wl: invalid data with type=" + phType + " for " + phNumber + " (search num: " + yourNumber + ")");
                            }
                        }
                        c.close();
                    }
                }
                if (subIdOutput != null)
                    subIdOutput[0] = usedSubId;
                // compareYourNumber is stripped again here; the comparison above used the
                // unstripped value.
                return CallAssist.stripSeparators(compareYourNumber);
            }

            TelephonyManager telephonyManager = (TelephonyManager) Factory.get().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            PhoneUtils phoneUtils;
            boolean missedCallFound = false;
            long finalReceivedCallMillis = 0L;
            String finalPhoneNumberMatching = null;
            long finalDuration = 0L;

            LogUtil.d("CallAST", "glrcyn: before while loop for " + yourNumber + " : missed_call=" + missed_call);
            int i = 0;
            int accId = -1;
            while (c != null && c.moveToNext() && i < 10) {
                i++;
                String phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                String sid = c.getString(c.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID));
                int phType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
                String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));
                // The duration is overwritten on every row, so without a match it holds the last
                // row read, not the matched one.
                finalDuration = c.getLong(c.getColumnIndex(CallLog.Calls.DURATION));

                String compName = c.getString(c.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME));

                if (compName != null && (missed_call && (phType == CallLog.Calls.MISSED_TYPE || phType == CallLog.Calls.REJECTED_TYPE) ||
                        !missed_call && (phType == CallLog.Calls.INCOMING_TYPE || phType == CallLog.Calls.OUTGOING_TYPE))) {
                    // The component name is stored as "package/class"; anything without both parts
                    // cannot form a PhoneAccountHandle.
                    String[] splitCmp = compName.split("/");
                    if (splitCmp.length < 2) {
                        LogUtil.d("CallAST", "glrcyn wl: invalid compName split " + splitCmp.length + " for " + phNumber + " (search num: " + yourNumber + ")");
                        continue;
                    }
                    ComponentName cmpname = new ComponentName(splitCmp[0], splitCmp[1]);
                    PhoneAccountHandle phoneAccountHandle = new PhoneAccountHandle(cmpname, sid);

                    // Mapping a PhoneAccountHandle to a subscription needs API 30 and may throw
                    // SecurityException without phone-state permission. Older releases use the
                    // registered subscription, or the default SMS one when none is registered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            accId = telephonyManager.getSubscriptionId(phoneAccountHandle);
                        } catch (SecurityException e) {
                            LogUtil.d("CallAST", "glrcyn wl: exc on getting subscription id for number " + phNumber + " : " + e);
                            accId = -1;
                        }
                    } else {
                        if (BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId() != -1)
                            accId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
                        else
                            accId = usedSubId;
                        LogUtil.d("CallAST", "glrcyn wl: getting subscription on android <= 10 -> fallback to default = " + accId
                        + " with reg=" + BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId());
                    }

                    if (accId == -1) {
                        LogUtil.d("CallAST", "glrcyn wl: dual sim : couldnt get subid for " + phNumber + " (search num: " + yourNumber + ")");
                        continue;
                    }

                    phoneUtils = PhoneUtils.get(accId);

                    String parsedPhNumber;
                    String parsedPhNumberMatching;
                    if (!TextUtils.isEmpty(callCountryIso)) {
                        parsedPhNumber = phoneUtils.getCanonicalByCountry(phNumber, callCountryIso.toUpperCase());
                        // Both numbers are canonicalized with the call's country and subscription
                        // so that formatting differences do not prevent a match.
                        parsedPhNumberMatching = phoneUtils.getCanonicalByCountry(yourNumber, callCountryIso.toUpperCase());
                    } else {
                        parsedPhNumber = phoneUtils.getCanonicalBySimLocale(phNumber);
                        parsedPhNumberMatching = phoneUtils.getCanonicalBySimLocale(yourNumber);
                    }
                    parsedPhNumberMatching = CallAssist.stripSeparators(parsedPhNumberMatching);
                    finalPhoneNumberMatching = parsedPhNumberMatching;
                    LogUtil.d("CallAST", "glrcyn wl: parsed num=" + parsedPhNumber + " with full:" + parsedPhNumberMatching  + " (search num: " + yourNumber + ")");
                    // parsedPhNumber keeps its separators while parsedPhNumberMatching has had
                    // them stripped, so equality relies on the canonical form of the call number
                    // already having none.
                    if (Objects.equals(parsedPhNumber, parsedPhNumberMatching)) {
                        long now = c.getLong(c.getColumnIndex(CallLog.Calls.DATE));
                        // the call log date is sometimes stored in seconds
                        if (String.valueOf(now).length() < 13) {
                            now *= 1000;
                        }
                        finalReceivedCallMillis = now;
                        LogUtil.d("CallAST", "glrcyn wl: found missed call log for phone number: " + parsedPhNumberMatching + " (search num: " + yourNumber + ")");
                        missedCallFound = true;
                        break;
                    } else {
                        LogUtil.d("CallAST", "glrcyn wl: diff numbers  (search num: " + yourNumber + ")");
                        // This is set even though the numbers differ, so reaching the end without
                        // a match makes the method return "-1" rather than falling back to the
                        // default subscription.
                        missedCallFound = true;
                        // the subscription of a non-matching call is not kept
                        accId = -1;
                    }
                } else {
                    LogUtil.d("CallAST", "glrcyn wl: invalid data with type=" + phType + " for " + phNumber + " (search num: " + yourNumber + ")");
                }
            }

            if (c != null)
                c.close();

            // accId is -1 here when no row was resolved, or when the last inspected matching-type
            // row had a different number. If any such row was seen, the result is "-1"; otherwise
            // the default SMS subscription is kept.
            if (accId == -1) {
                if (missedCallFound) {
                    LogUtil.d("CallAST", "glrcyn: one sim : couldnt find subid for : " + yourNumber);
                    return "-1";
                } else {
                    LogUtil.d("CallAST", "glrcyn: dual sim: couldnt find subid for : " + yourNumber + " -> fallback to def one" + usedSubId);
                }
            } else {
                usedSubId = accId;
            }

            // Once a subscription is registered, a call resolved to any other subscription is
            // rejected with "-1", so the outputs are left untouched.
            if (BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId() != -1) {
                LogUtil.d("CallAST", "glrcyn: selected subid is not empty: " + BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId());
                if (!Objects.equals(usedSubId, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId())) {
                    LogUtil.d("CallAST", "glrcyn: selected subid is not same as call subid: " + usedSubId);

                    return "-1";
                }
            } else {
                // With no registered subscription, every number except this exact literal returns
                // "-2" after re-initializing the registered subscription; only this number falls
                // through to fill the outputs.
                if (!Objects.equals(finalPhoneNumberMatching, "+15555550123")) {
                    LogUtil.d("CallAST", "glrcyn: dualsim= " + dualSim + ": subid not selected - received call state " + callState
                            + " on sim for " + finalPhoneNumberMatching);
                    BugleApplication.initializeAssistantSubId();
                    return "-2";
                }
            }

            if (duration != null)
                duration[0] = finalDuration;
            if (callEndTimestampMillisOutput != null)
                callEndTimestampMillisOutput[0] = finalReceivedCallMillis;
            if (subIdOutput != null)
                subIdOutput[0] = usedSubId;
            LogUtil.d("CallAST", "glrcyn: respond with subid " + usedSubId + " on sim for " + finalPhoneNumberMatching);

            return finalPhoneNumberMatching;
        }

        /**
         * Looks at the five newest calls touched within the last 5 seconds for an incoming, missed
         * or rejected call from yourNumber. Returns -1 if none is found, 0 for missed or rejected,
         * and 1 for an answered incoming call.
         */
        private static int isLastCallStateValidForInteraction (String yourNumber, int callState, int subId) {
            ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();

            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC");

            String phNumber;
            int phType;

            PhoneUtils phoneUtils = PhoneUtils.get(subId);

            long curTimestamp = System.currentTimeMillis();

            LogUtil.d("CallAST", "isLastCallStateValid wl: for number=" + yourNumber);

            int i = 0;
            boolean missedCallFound = false;
            boolean runInactiveTrigger = false;
            while (c != null && c.moveToNext() && i < 5) {
                i++;
                phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                phType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
                String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));
                long lastModified = c.getLong(c.getColumnIndex(CallLog.Calls.LAST_MODIFIED));

                // Rows modified more than 5000 ms ago belong to earlier calls, not the transition
                // being handled.
                if (curTimestamp - lastModified > 5000L) {
                    LogUtil.d("CallAST", "isLastCallStateValid wl: wrong date with type=" + phType + " for " + phNumber + " (search num: " + yourNumber + ") ; date = " + lastModified + " ; currenTime =" + curTimestamp);
                    continue;
                }

                if (phType == CallLog.Calls.MISSED_TYPE || phType == CallLog.Calls.REJECTED_TYPE || phType == CallLog.Calls.INCOMING_TYPE) {
                    String parsedPhNumber;
                    if (!TextUtils.isEmpty(callCountryIso))
                        parsedPhNumber = phoneUtils.getCanonicalByCountry(phNumber, callCountryIso.toUpperCase());
                    else
                        parsedPhNumber = phoneUtils.getCanonicalBySimLocale(phNumber);

                    String compareNum = CallAssist.stripSeparators(parsedPhNumber);
                    // yourNumber is compared as given, so callers must pass it already canonical
                    // and without separators.
                    if (Objects.equals(compareNum, yourNumber)) {
                        LogUtil.d("CallAST", "isLastCallStateValid wl: found missed call or incoming call for number " + compareNum + " (search num: " + yourNumber + ")");
                        missedCallFound = true;
                        if (phType != CallLog.Calls.MISSED_TYPE && phType != CallLog.Calls.REJECTED_TYPE)
                            runInactiveTrigger = true;
                        break;
                    } else {
                        LogUtil.d("CallAST", "isLastCallStateValid wl: diff number " + compareNum + " type=" + phType + "; (search num: " + yourNumber + ")");
                    }
                } else {
                    LogUtil.d("CallAST", "isLastCallStateValid wl: wrong data with type=" + phType + " for " + phNumber + " (search num: " + yourNumber + ")");
                }
            }

            if (c != null)
                c.close();

            if (missedCallFound == false)
                return -1;
            return runInactiveTrigger ? 1 : 0;
        }

        /**
         * Returns the DATE of the most recently modified call-log row if it changed within the
         * last 3 seconds and its number matches yourNumber. Returns -1 when there is no row, the
         * row is stale, or the number differs.
         */
        private static long isLastCallTransitionShouldBeStatRecorded (String yourNumber) {
            ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();

            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    CallLog.Calls.LAST_MODIFIED + " DESC");

            String phNumber;

            boolean dualSim = false;
            int callSubId = PhoneUtils.getDefault().getDefaultSmsSubscriptionId();
            if (PhoneUtils.getDefault().getActiveSubscriptionCount() > 1)
                dualSim = true;

            TelephonyManager telephonyManager = (TelephonyManager) Factory.get().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            long curTimestamp = System.currentTimeMillis();
            long retDate;
            LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: for number=" + yourNumber);
            if (c != null && c.moveToFirst()) {
                phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                String parsedPhNumber = phNumber;
                long lastModified = c.getLong(c.getColumnIndex(CallLog.Calls.LAST_MODIFIED));
                retDate = c.getLong(c.getColumnIndex(CallLog.Calls.DATE));
                LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: move to first for number=" + yourNumber + " with date = " + retDate + " with last_modif = " + lastModified);
                if (curTimestamp - lastModified > 3000L) {
                    LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: wrong date for " + phNumber + " (search num: " + yourNumber + ") ; date = " + lastModified + " ; currenTime =" + curTimestamp);
                    retDate = -1L;
                } else {
                String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));

                    // The exact raw match is accepted without parsing; only differing strings pay
                    // for canonicalization.
                    if (!Objects.equals(phNumber, yourNumber)) { // numbers differ: parse both with the call's subscription

                        int compidx = c.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME);
                        String compName = null;
                        String[] splitCmp = null;
                        // Only on API 30+ with several active subscriptions is the row's own
                        // subscription resolved; otherwise the default SMS subscription parses
                        // both numbers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && dualSim && compidx != -1) {
                            compName = c.getString(compidx);
                            if (compName != null)
                                splitCmp = compName.split("/");
                            if (splitCmp != null && splitCmp.length >= 2) {
                                int accIdIdx = c.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID);
                                if (accIdIdx != -1) {
                                    String sid = c.getString(accIdIdx);
                                    ComponentName cmpname = new ComponentName(splitCmp[0], splitCmp[1]);
                                    PhoneAccountHandle phoneAccountHandle = new PhoneAccountHandle(cmpname, sid);
                                    try {
                                        callSubId = telephonyManager.getSubscriptionId(phoneAccountHandle);
                                    } catch (SecurityException e) {
                                        LogUtil.d("MessagingApp", "checkAC: exc on getting subscription id for number " + phNumber + " : " + e);
                                    }
                                }
                            }
                        }
                        PhoneUtils parseUtilsAC = PhoneUtils.get(callSubId);

                        String tmpPhoneNumberQuery = phNumber;
                        String phoneNumberMatching;
                        if (!TextUtils.isEmpty(callCountryIso)) {
                            parsedPhNumber = parseUtilsAC.getCanonicalByCountry(tmpPhoneNumberQuery, callCountryIso.toUpperCase());
                            phoneNumberMatching = parseUtilsAC.getCanonicalByCountry(yourNumber, callCountryIso.toUpperCase());
                        } else {
                            parsedPhNumber = parseUtilsAC.getCanonicalBySimLocale(tmpPhoneNumberQuery);
                            phoneNumberMatching = parseUtilsAC.getCanonicalBySimLocale(yourNumber);
                        }
                        if (!Objects.equals(parsedPhNumber, yourNumber)) {
                            parsedPhNumber = CallAssist.stripSeparators(parsedPhNumber);
                            phoneNumberMatching = CallAssist.stripSeparators(phoneNumberMatching);

                            // The row is accepted if the stripped canonical call number equals
                            // either the raw yourNumber or yourNumber canonicalized the same way.
                            if (!Objects.equals(parsedPhNumber, yourNumber) && !Objects.equals(parsedPhNumber, phoneNumberMatching))
                                retDate = -1L;
                        }
                    }

                }

                if (retDate == -1L)
                    LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: not found date or number " + parsedPhNumber + "; (search num: " + yourNumber + ")");
            } else {
                retDate = -1L;
            }

            if (c != null)
                c.close();
            return retDate;
        }

        /**
         * Returns the most recent incoming or outgoing call modified within the last few seconds,
         * as its raw number and the number canonicalized with the given subscription, or null.
         */
        private static String[] getLastFinishedCall (int subId) {
            ContentResolver cr = Factory.get().getApplicationContext().getContentResolver();

            Cursor c = cr.query(CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC");

            String phNumber = null;
            int phType;

            // The returned count is unused.
            PhoneUtils.getDefault().getActiveSubscriptionCount();

            int sub = subId;
            PhoneUtils phoneUtils = PhoneUtils.get(sub);

            long curTimestamp = System.currentTimeMillis();

            LogUtil.d("CallAST", "getLastFinishedCall wl: " + subId);

            int i = 0;

            // Only the five newest rows by DATE are considered, and any of them modified more than
            // 5000 ms ago is skipped.
            while (c != null && c.moveToNext() && i < 5) {
                i++;
                phNumber = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                phType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
                String callCountryIso = c.getString(c.getColumnIndex(CallLog.Calls.COUNTRY_ISO));
                long lastModified = c.getLong(c.getColumnIndex(CallLog.Calls.LAST_MODIFIED));

                if (curTimestamp - lastModified > 5000L) {
                    LogUtil.d("CallAST", "getLastFinishedCall wl: wrong date with type=" + phType + " for " + phNumber + "  ; date = " + lastModified + " ; currenTime =" + curTimestamp);
                    continue;
                }

                if (phType == CallLog.Calls.OUTGOING_TYPE || phType == CallLog.Calls.INCOMING_TYPE) {
                    // Separators are stripped before parsing, so the first returned element is the
                    // raw number without separators, not the exact log text.
                    phNumber = CallAssist.stripSeparators(phNumber);
                    String parsedPhNumber;
                    if (!TextUtils.isEmpty(callCountryIso))
                        parsedPhNumber = phoneUtils.getCanonicalByCountry(phNumber, callCountryIso.toUpperCase());
                    else
                        parsedPhNumber = phoneUtils.getCanonicalBySimLocale(phNumber);

                    parsedPhNumber = CallAssist.stripSeparators(parsedPhNumber);

                    LogUtil.d("CallAST", "getLastFinishedCall wl: found call for number " + phNumber);

                    c.close();
                    return new String[]{phNumber, parsedPhNumber};
                } else {
                    LogUtil.d("CallAST", "getLastFinishedCall wl: wrong data with type=" + phType + " for " + phNumber);
                }
            }

            if (c != null)
                c.close();
            return null;
        }

        /**
         * This method is handling call state change logic at all
         *
         * @param context the context from phone's application
         * @param state the state of the phone {@link TelephonyManager#CALL_STATE_IDLE}, {@link TelephonyManager#CALL_STATE_RINGING} or {@link TelephonyManager#CALL_STATE_OFFHOOK}
         * @param number number
         */
        public static void onCallStateChanged(final Context context, final int state, String number) {

            if (TextUtils.isEmpty(number)) {
                LogUtil.d("CallAST", "no number on call changed to state: " + state);
                return;
            }

            LogUtil.d("CallAST", "received state: " + state + " : for number " + number);

            if (UiUtils.isUserExists()) { // track state transitions for the call statistics

                if (MmsSmsUtils.isPhoneNumber(number)) {
                    number = CallAssist.stripSeparators(number);
                }

                // This tracking map is separate from the call-state map read further down, and it
                // is only read and written when a user exists.
                final Object prevStateLocal = BuglePrefs.getAppPrefs().getPhoneCallStatesTracking().get(number);
                // The stored value can come back as a Double or an Integer, so both are narrowed
                // to an int. A number with no entry counts as idle.
                final int prevStateNorm = prevStateLocal == null ? TelephonyManager.CALL_STATE_IDLE :
                        prevStateLocal instanceof Double ? ((Double) prevStateLocal).intValue() : (Integer) prevStateLocal;

                // switch the state
                BuglePrefs.getAppPrefs().setPhoneCallStateTrackingForNumber(number, state);

                // Only a transition away from ringing or off-hook is checked for stats. The check
                // waits one second before running.
                if (prevStateNorm != TelephonyManager.CALL_STATE_IDLE) {
                    LogUtil.d("CallAST", "isLastCallTransitionShouldBeStatRecorded wl: before thread for number=" + number);
                    final String fnumber = number;
                    THREAD_POOL_EXECUTOR.schedule(new Runnable() {
                        @Override
                        public void run() {
                            final long domainStarts = isLastCallTransitionShouldBeStatRecorded(fnumber);
                            if (domainStarts > 0) {
                                registerDetectedAllCallTypesStat(fnumber, domainStarts, false);
                            }
                        }
                    }, 1000, TimeUnit.MILLISECONDS);
                }
            }

            // The strip at the top only runs when a user exists and the value looks like a phone
            // number, so every path strips again here. Both state maps are therefore keyed by the
            // stripped number.
            final String strippedNumber = CallAssist.stripSeparators(number);

            if (TextUtils.isEmpty(strippedNumber)) {
                LogUtil.d("CallAST", "number is empty after strip " + number + " on call changed to state: " + state);
                return;
            }
            number = strippedNumber;

            final Object prevLocal = BuglePrefs.getAppPrefs().getPhoneCallStates().get(number);
            final int prev = prevLocal == null ? TelephonyManager.CALL_STATE_IDLE :
                    prevLocal instanceof Double ? ((Double) prevLocal).intValue() : (Integer) prevLocal;
            // Repeated broadcasts for the same state stop here, so each transition is handled only
            // once per number.
            if (prev == state) {
                LogUtil.d("CallAST", "same state: " + state + " on call changed for number: " + number);
                return;
            }

            // also exclude phones second SIM being used by unregistered user
            if (!UiUtils.isUserExistsOrGuestOnSingleSim()) {
                LogUtil.d("CallAST", "no user or guest on dual sim call changed to state: " + state);
                return;
            }

            final Context applicationContext = Factory.get().getApplicationContext();

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:

                    // Going from ringing to idle without off-hook is treated as a missed call.
                    if (prev == TelephonyManager.CALL_STATE_RINGING) {  // missed call
                        syncDataOnce(number, true); // perform sync now pro-actively

                        // add an extra delay before showing missed call logic
                        long callDelay = BuglePrefs.getAppPrefs().getCallDelayTime();
                        LogUtil.d("CallAST", "extra call delay is " + callDelay);
                        // A negative configured delay is clamped to zero, so the wait is never
                        // shorter than 500 ms. For example, a stored delay of 1500 gives a total
                        // wait of 2000 ms.
                        if (callDelay <= 0) {
                            callDelay = 0;
                        }

                        final String fnumber = number;
                        // This runs on the main looper after the wait. By then the idle state has
                        // already been saved below, because line 279 runs before this block.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> { // k, enough waiting, process here
                            long[] duration = new long[1];
                            String toNumber = getLastReceivedCallYourNumber(fnumber, state, true, null, duration, null);

                            // A null result, "-1" or "-2" all mean no full number was found. The
                            // missed call is still counted, with a null target.
                            if (toNumber == null || toNumber.equals("-1") || toNumber.equals("-2")) {
                                LogUtil.d("CallAST", "no action couldnt get full number for : " + fnumber + " with dualsim=" +
                                        (PhoneUtils.getDefault().getActiveSubscriptionCount() > 1));
                                registerDetectedMissedCallStat(null, fnumber, duration);
                                return;
                            }

                            registerDetectedMissedCallStat(toNumber, fnumber, duration);

                            final CallAssistBot validatedBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                            // With no settings bot stored, processing continues. It stops only
                            // when a bot exists and its default messenger reply mode is off.
                            if (validatedBot != null && !validatedBot.hasDefaultMessengerReplyMode()) {
                                LogUtil.d("CallAST", "missed call number : default messenger is off  : " + fnumber);
                                return;
                            }

                            // This number gets no auto-reply or follow-up. Only its state is
                            // recorded.
                            if (Objects.equals(toNumber, "+12015550123")) {
                                LogUtil.d("CallAST", "no action on BE number");
                                BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, state);
                                return;
                            }

                            // we found the full number
                            LogUtil.d("CallAST", "missed call number : " + fnumber + " has been parsed to " + toNumber);

                            // The auto-reply is built and sent only after
                            // checkIfValidAndRespondToNumber runs this runnable.
                            Runnable onPassedCountryCodeValidation = () -> onInitAndStartConversation(applicationContext, toNumber, true,
                                    false, false, null, data -> {
                                        final String autoReplyBody = combineMessages(data);

                                        LogUtil.d("CallAST", "sent sendSMS autoreply with menu for " + toNumber + " and text length is empty = " +
                                                TextUtils.isEmpty(autoReplyBody));
                                        // An empty combined message means nothing is sent and the
                                        // valid missed-call counter is not raised.
                                        if (!TextUtils.isEmpty(autoReplyBody)) {
                                            CallAssistantManager.sendSMS(applicationContext, toNumber, autoReplyBody, PhoneUtils.getDefaultOrSignedSubId(),
                                                    data, null, new SmsSender.PendingMessageResultListener() {
                                                        @Override
                                                        public void onPendingMessageReceivedResult(int pendingMessageId, int status, boolean didMessageFail) {
                                                            // A follow-up alarm is only scheduled when the
                                                            // listener reports a pending message id of -1. Any
                                                            // other id returns without scheduling.
                                                            if (pendingMessageId != -1) {
                                                                return;
                                                            }

                                                            final CallAssistantManager manager = new CallAssistantManager();
                                                            final CallAssist callAssist = manager.getCallAssist(toNumber);
                                                            // No follow-up is scheduled for the preview bot or
                                                            // for an assist in AI mode.
                                                            if (callAssist != null && !manager.isForPreviewBot() && !callAssist.isInAIMode()) {
                                                                scheduleFollowUpAlarm(toNumber, callAssist, callAssist.getBotId(), callAssist.getBotType().toString());
                                                            }
                                                        }
                                                    });

                                            // The counter goes up as soon as the send is started,
                                            // before the send result arrives, whatever that result
                                            // is.
                                            BuglePrefs.getAppPrefs().setUserValidMissedCallsCount(BuglePrefs.getAppPrefs().getUserValidMissedCallsCount() + 1);
                                        }
                                    });
                            checkIfValidAndRespondToNumber(applicationContext, toNumber, true, true,
                                    CallAssist.Type.DEFAULT, onPassedCountryCodeValidation);
                        }, callDelay + 500);
                    } else if (prev == TelephonyManager.CALL_STATE_OFFHOOK) { // hangup call
                        final String fnumber = number;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> { // k, enough waiting, process here
                            long[] duration = new long[1];
                            // The duration is written into the fourth argument here, while the
                            // missed-call path passes it as the fifth.
                            String toNumber = getLastReceivedCallYourNumber(fnumber, state, false, duration, null, null);

                            // in case we could not resolve the full number, nothing to send the followup, so abort
                            if (toNumber == null || toNumber.equals("-1") || toNumber.equals("-2")) {
                                return;
                            }

                            LogUtil.d("CallAST", "finished call number : " + fnumber + " has been parsed to " + toNumber);

                            // The cut-off compares the raw value of duration[0] against
                            // ASSISTANT_MIN_ANSWERED_CALL_DUR.
                            if (duration[0] < ASSISTANT_MIN_ANSWERED_CALL_DUR) { // follow up only if at least 5 min talk on phone
                                LogUtil.d("CallAST", "finished call number : " + fnumber + " duration is less than 5min: " + duration[0]);
                                return;
                            }

                            final CallAssistBot validatedBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                            if (validatedBot != null && !validatedBot.hasDefaultMessengerReplyMode()) {
                                LogUtil.d("CallAST", "finished call number : default messenger is off  : " + fnumber);
                                return;
                            }

                            if (Objects.equals(toNumber, "+12015550123")) {
                                LogUtil.d("CallAST", "no action on BE number");
                                BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, state);
                                return;
                            }
                            Runnable onPassedCountryCodeValidation = () -> {
                                final CallAssistBot followUpBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.FOLLOW_UP);
                                // A follow-up is created only when a follow-up bot exists and is
                                // enabled.
                                if (followUpBot == null || !followUpBot.isEnabled()) {
                                    LogUtil.d("CallAST", "finished call number : " + fnumber + " follow up bot is disabled: " + followUpBot);
                                    return;
                                }

                                final CallAssistBot botSettings = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                                if (botSettings == null) {
                                    LogUtil.d("CallAST", "finished call number : " + fnumber + " settings bot null");
                                    return;
                                }

                                // When international calls are ignored, the country check is done
                                // on the stripped number, not on the resolved full number.
                                if (botSettings.isIgnoreInternationCall()) {
                                    if (!isSenderSameCountry(fnumber, CallAssist.Type.DEFAULT)) {
                                        LogUtil.d("CallAST", "finished call number : " + fnumber + " is international -> ignore");
                                        return;
                                    }
                                }

                                final BidiFormatter bidiFormatter =
                                        BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());

                                final Resources res = applicationContext.getResources();
                                final String title = res.getString(R.string.assistant_notification_follow_up);
                                // The identifier is derived from the app type and the resolved
                                // number, so repeated follow-ups for one number share it when
                                // stored by createOrUpdateAssistInteraction.
                                final String mIdentifier = CallAssistInteraction.createIdentifier(CallAssist.Type.DEFAULT, toNumber, true);
                                final CallAssistInteraction mInteraction = new CallAssistInteraction();
                                mInteraction.setIdentifier(mIdentifier);
                                mInteraction.setAppType(CallAssist.Type.DEFAULT);
                                mInteraction.setBotType(CallAssistBot.Type.FOLLOW_UP);
                                mInteraction.setType(CallAssistInteraction.Type.FOLLOW_UP);
                                mInteraction.setSenderPhoneNumber(toNumber);
                                mInteraction.setMissedCall(false);
                                mInteraction.setAfterSessionExpired(false);
                                mInteraction.setRead(false);
                                mInteraction.setMenuId(null);
                                mInteraction.setMenuParentId(null);
                                mInteraction.setSentTimestamp(System.currentTimeMillis());

                                LogUtil.d("CallAST", "add follow up suggest : " + toNumber);

                                final String contactName = getContactName(toNumber);
                                final boolean isContact = !TextUtils.isEmpty(contactName);
                                mInteraction.setSenderIsContact(isContact);
                                // A contact name is shown when one is found. Otherwise the full
                                // number is used as the sender label.
                                mInteraction.setSenderNameOrNumber(isContact ? contactName : toNumber);
                                mInteraction.setText(String.format(res.getString(R.string.assistant_notification_follow_up_message),
                                        mInteraction.getFormattedName(bidiFormatter)));

                                // The blacklist is checked against the stripped number, not the
                                // resolved one. A listed sender gets neither a stored interaction
                                // nor a list update.
                                if (!followUpBot.getReplyToContactsBlacklist().contains(fnumber)) { // no notification for certain senders
                                    // The push notification is only shown until it has been marked
                                    // as viewed once. After that, interactions are still stored,
                                    // just without a notification id.
                                    if (!BuglePrefs.getAppPrefs().hasThankYouNotePushViewedOnce()) {
                                        int maxId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                                        mInteraction.setNotificationId(MyFirebaseMessagingService.processAssistantFollowUpNotification(mInteraction,
                                                res.getString(R.string.assistant_notification_follow_up_body),
                                                title, -1, maxId));
                                        BuglePrefs.getAppPrefs().setThankYouNotePushViewedOnce(true);
                                    }
                                    UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(mInteraction);
                                    // The list-updated event is posted 300 ms after the
                                    // interaction is written.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"), 300);
                                }

                            };

                            checkIfValidAndRespondToNumber(applicationContext, toNumber, true, false,
                                    CallAssist.Type.DEFAULT, onPassedCountryCodeValidation);
                        }, 200);
                    }

                    // The idle state is saved right away for both the missed and hang-up paths.
                    // The delayed blocks above run later and see it.
                    BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(number, state);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:

                    if (prev == TelephonyManager.CALL_STATE_IDLE) { // incoming call
                        // The number is made canonical using the SIM locale before parsing. "US"
                        // is only used as the fallback region for numbers with no country code.
                        String toNumberCountryCodeCorrected = PhoneUtils.getDefault().getCanonicalBySimLocale(number);
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(applicationContext);
                        Phonenumber.PhoneNumber phoneNumber = null;
                        try {
                            phoneNumber = phoneUtil.parse(toNumberCountryCodeCorrected, "US");
                        } catch (NumberParseException ignore) {}

                        LogUtil.d("CallAST", "ringing number : " + number + " has been parsed to " + toNumberCountryCodeCorrected);

                        // Only numbers with country code 1 or 52 and a 10-digit national number
                        // reach the phone cache. A failed parse leaves phoneNumber null, and the
                        // cache is skipped.
                        if (phoneNumber != null && (phoneNumber.getCountryCode() == 1 && String.valueOf(phoneNumber.getNationalNumber()).length() == 10 ||
                                phoneNumber.getCountryCode() == 52 && String.valueOf(phoneNumber.getNationalNumber()).length() == 10)) {
                            updatePhoneCache(toNumberCountryCodeCorrected, 2, null);
                        }
                    }

                    BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(number, state);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:

                    // Off-hook without a ring before it, such as an outgoing call, is recorded in
                    // both maps at once, with no delayed work.
                    if (prev != TelephonyManager.CALL_STATE_RINGING) {
                        BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(number, state);
                        BuglePrefs.getAppPrefs().setPhoneCallStateTrackingForNumber(number, state);
                    } else { // call accepted: check whether an earlier call still has to be finished
                        final String fnumber = number;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            int[] lastCallInfo = new int[1];
                            String toNumber = getLastReceivedCallYourNumber(fnumber, state, false, null, null, lastCallInfo);
                            if (toNumber != null && !toNumber.equals("-1") && !toNumber.equals("-2")) {
                                int callInfo = lastCallInfo[0];
                                int interactionState = isLastCallStateValidForInteraction(toNumber, state, callInfo);
                                if (interactionState != -1) {
                                    // Result 0 replays the event as ringing followed by idle.
                                    // Saving 1 first makes the recursive idle call take the
                                    // missed-call branch.
                                    if (interactionState == 0) {
                                        BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, 1);
                                        onCallStateChanged(context, 0, fnumber);
                                    } else if (interactionState == 1) {
                                        // Result 1 just records off-hook. Any result other than -1
                                        // returns before the previous-call check.
                                        BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, state);
                                    }
                                    return;
                                }
                                String[] lastFinishedCall = getLastFinishedCall(callInfo);
                                Map<String, Double> phoneCallStates = BuglePrefs.getAppPrefs().getPhoneCallStates();
                                if (lastFinishedCall != null) {
                                    String finishedNumber;
                                    // Whichever of the two numbers is still stored as off-hook (2)
                                    // is replayed as idle. That runs the hang-up follow-up for a
                                    // call that ended without its own idle event. The first entry
                                    // is checked before the second.
                                    if (phoneCallStates.containsKey(lastFinishedCall[0])
                                            && phoneCallStates.get(lastFinishedCall[0]).intValue() == 2) {
                                        finishedNumber = lastFinishedCall[0];
                                    } else if (phoneCallStates.containsKey(lastFinishedCall[1])
                                            && phoneCallStates.get(lastFinishedCall[1]).intValue() == 2) {
                                        finishedNumber = lastFinishedCall[1];
                                    } else {
                                        finishedNumber = null;
                                    }
                                    if (finishedNumber != null) {
                                        onCallStateChanged(context, 0, finishedNumber);
                                    }
                                }
                            }
                            // Reached when the number could not be resolved, or when no
                            // interaction state applied. It then records the answered call as
                            // off-hook.
                            BuglePrefs.getAppPrefs().setPhoneCallStateForNumber(fnumber, state);
                        }, 200);
                    }

                    break;
            }
        }
    }

    public static class SmsReceiver extends BroadcastReceiver {

        private static final String EXTRA_SUB_ID = "subscription";
        private static final String EXTRA_ERROR_CODE = "errorCode";

        @Override
        public void onReceive(final Context context, Intent intent) {
            // When this app is the default SMS app, this receiver does nothing and returns
            // immediately.
            if (OsUtil.isDefaultSMS()) {
                LogUtil.d("CallAST", "SmsReceiver: app is default sms -> ignore");
                return;
            }

            LogUtil.d("CallAST", "SmsReceiver: received sms with intent " + intent.getAction());

            final Context fContext = Factory.get().getApplicationContext();
            final ContentValues messageValues;

            // Only SMS_RECEIVED and MMS WAP push intents are handled; other actions fall through
            // with no effect.
            if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
                if (!UiUtils.isUserExistsOrGuestOnSingleSim()) {
                    LogUtil.d("CallAST", "no user or guest on dual sim with intent " + intent.getAction());
                    return;
                }

                if (!PhoneUtils.getDefault().isSmsEnabled() || !OsUtil.hasAllRequiredPermissions()) {
                    LogUtil.d("CallAST", "SmsReceiver: some sms permissions off on sms with intent " + intent.getAction());
                    return;
                }

                syncDataOnce(null, false);
                if (intent.getExtras() != null) {
                    final SmsMessage[] messages = com.android.messaging.receiver.SmsReceiver.getMessagesFromIntent(intent);
                    if (messages == null || messages.length < 1) {
                        LogUtil.d("CallAST", "SmsReceiver: messages array is invalid from " + intent.getAction());
                        return;
                    }
                    final int error = intent.getIntExtra(EXTRA_ERROR_CODE, -1);

                    // If the platform subscription extra is absent, the sub ID is derived from the
                    // intent through PhoneUtils.
                    int foundSubId = intent.getIntExtra("android.telephony.extra.SUBSCRIPTION_INDEX", -1);
                    if (foundSubId == -1) {
                        LogUtil.d("CallAST", "SmsReceiver: intent subId is invalid = " + foundSubId);
                        foundSubId = PhoneUtils.getDefault().getEffectiveIncomingSubIdFromSystem(intent, EXTRA_SUB_ID);
                    }
                    final int subId = foundSubId;
                    final int assistantRegisteredPhoneSimSubId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
                    LogUtil.d("CallAST", "SmsReceiver: getAssistantRegisteredPhoneSimSubId = " + assistantRegisteredPhoneSimSubId);

                    final int activeSubscriptionCount = PhoneUtils.getDefault().getActiveSubscriptionCount();
                    final boolean isDualSim = activeSubscriptionCount > 1;
                    LogUtil.d("CallAST", "SmsReceiver: isDualSim = " + isDualSim + "; foundSubId=" + subId);
                    // Messages are only handled when they arrive on the SIM the assistant is
                    // registered on. On single SIM, a mismatch or an unset ID is tolerated and
                    // processing continues; on dual SIM it stops here. An unset ID (-1) is
                    // initialized first, but this message is still checked against -1.
                    if (assistantRegisteredPhoneSimSubId == -1 || subId != assistantRegisteredPhoneSimSubId) {
                        if (assistantRegisteredPhoneSimSubId == -1) {
                            LogUtil.d("CallAST", "SmsReceiver: unselected sub id -> initialize ");
                            BugleApplication.initializeAssistantSubId();
                        }
                        if (isDualSim) {
                            LogUtil.d("CallAST", "SmsReceiver: selected sub id is not same as sms subid: " + subId);
                            return;
                        }

                    }

                    messageValues = MmsUtils.parseReceivedSmsMessage(fContext, messages, error);

                    final String originalAddress = CallAssist.stripSeparators(messageValues.getAsString(Telephony.Sms.ADDRESS));
                    final String number = PhoneUtils.get(subId).getCanonicalBySimLocale(originalAddress);
                    // The sender must canonicalize to a phone number; alphanumeric or empty
                    // senders get no reply.
                    if (TextUtils.isEmpty(number) || !MmsSmsUtils.isPhoneNumber(number.trim())) {
                        LogUtil.d("CallAST", "SmsReceiver: origin number is not phone: " + number + ";" + originalAddress);
                        return;
                    }
                    CallAssistBot defaultMsgService = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                    // A missing bot setting counts as reply mode on; only an existing setting with
                    // the default-messenger mode off stops processing.
                    if (defaultMsgService != null && !defaultMsgService.hasDefaultMessengerReplyMode()) {
                        LogUtil.d("CallAST", "SmsReceiver: default messenger is off  : " + number);
                        return;
                    }

                    if (Objects.equals(number, "+15555550100")) {
                        LogUtil.d("CallAST", "no action on BE number");
                        return;
                    }
                    // cancel previous alarm
                    cancelFollowUpAlarm(number);

                    final String text = messageValues.getAsString(Telephony.Sms.BODY);
                    LogUtil.d("CallAST", "SmsReceiver: before running executor to look for: " + text);

                    long smsDelayTime = BuglePrefs.getAppPrefs().getSMSDelayTime();
                    LogUtil.d("CallAST", "extra sms delay is " + smsDelayTime);

                    CallServiceReceiver.THREAD_POOL_EXECUTOR.schedule(new Runnable() {
                        @Override
                        public void run() {
                            Map<CallAssist.Type, Long> assistantEnabledAppTimes = BuglePrefs.getAppPrefs().getAssistantEnabledAppTimes();
                            final Long enabledTime = assistantEnabledAppTimes.get(CallAssist.Type.DEFAULT);
                            LogUtil.d("CallAST", "SmsReceiver: from enabledTime=" + enabledTime + " look for: " + text);
                            MmsSmsUtils.RCSMsg msg = MmsSmsUtils.findMsgInInbox(number, text, null, false, enabledTime, new ArrayList<>());
                            // A null result means the message was not found in the inbox since the
                            // enabled time; a sub ID of -2 is also treated as unusable, and no
                            // reply is sent.
                            if (msg == null || msg.getSubId() == -2) {
                                LogUtil.d("CallAST", "SmsReceiver: sub id or msg is not defined: " + msg);
                                return;
                            }
                            // The check-then-add on processed IDs must stay under this shared
                            // lock, because the notification listener updates the same stored
                            // list; without it, two paths could both see an ID as new and reply
                            // twice.
                            MyNotificationListenerService.processedMsgIdsLock.lock();
                            try {
                                final Map<CallAssist.Type, List<String>> processedMsgIds = BuglePrefs.getAppPrefs().getAssistantAppProcessedMsgs();
                                List<String> typeIds = processedMsgIds.get(CallAssist.Type.DEFAULT);
                                if (typeIds == null) {
                                    typeIds = new ArrayList<>();
                                }
                                if (typeIds.contains(msg.getMessageGenID())) {
                                    LogUtil.d("CallAST", "SmsReceiver: already processed message with id: " + msg.getMessageGenID());
                                    return;
                                }
                                LogUtil.d("CallAST", "SmsReceiver: not processed message with id: " + msg.getMessageGenID());
                                // The processed-ID list is capped at 500 entries; once full, the
                                // oldest entry (index 0) is dropped before the new one is added,
                                // so 500 stays the ceiling. A copy is made first so removal never
                                // touches the list instance returned from the prefs map.
                                if (typeIds.size() >= 500) {
                                    typeIds = new ArrayList<>(typeIds);
                                    typeIds.remove(0); // Trim to size
                                }
                                typeIds.add(msg.getMessageGenID());
                                processedMsgIds.put(CallAssist.Type.DEFAULT, typeIds);
                                BuglePrefs.getAppPrefs().setAssistantAppProcessedMsgs(processedMsgIds);
                            } finally {
                                MyNotificationListenerService.processedMsgIdsLock.unlock();
                            }
                            // The reply runs on the main looper; checkIfValidAndRespondToNumber
                            // decides whether the runnable that records the message is run.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Runnable runnable = () -> {
                                    Integer error = messageValues.getAsInteger(Telephony.Sms.ERROR_CODE);
                                    receiveSmsMessage(subId, error, number, text, false, null, data -> {
                                        BugleNotifications.cancel(0);
                                    });
                                };
                                checkIfValidAndRespondToNumber(fContext, number, false, true, CallAssist.Type.DEFAULT, runnable);
                            });
                        }
                    }, (smsDelayTime <= 0 ? 0 : smsDelayTime) + 500, TimeUnit.MILLISECONDS);
                }
            } else if (Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION.equals(intent.getAction())
                    && "application/vnd.wap.mms-message".equals(intent.getType())) {
                if (!UiUtils.isUserExistsOrGuestOnSingleSim()) {
                    LogUtil.d("CallAST", "no user or guest on dual sim with mms intent " + intent.getAction());
                    return;
                }

                if (!PhoneUtils.getDefault().isSmsEnabled() || !OsUtil.hasAllRequiredPermissions()) {
                    LogUtil.d("CallAST", "some sms permissions off on sms with intent " + intent.getAction());
                    return;
                }

                syncDataOnce(null, false);
                int foundSubId = intent.getIntExtra("android.telephony.extra.SUBSCRIPTION_INDEX", -1);
                if (foundSubId == -1) {
                    foundSubId = PhoneUtils.getDefault().getEffectiveIncomingSubIdFromSystem(intent, EXTRA_SUB_ID);
                }
                final int subId = foundSubId;

                final int activeSubscriptionCount = PhoneUtils.getDefault().getActiveSubscriptionCount();
                final boolean isDualSim = activeSubscriptionCount > 1;
                LogUtil.d("CallAST", "SmsReceiver: mms isDualSim = " + isDualSim + "; foundSubId=" + subId);
                final int assistantRegisteredPhoneSimSubId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
                LogUtil.d("CallAST", "SmsReceiver: mms getAssistantRegisteredPhoneSimSubId = " + assistantRegisteredPhoneSimSubId);
                // Same SIM selection rule as the SMS path: mismatch stops only on dual SIM, and an
                // unset ID triggers initialization.
                if (assistantRegisteredPhoneSimSubId == -1 || subId != assistantRegisteredPhoneSimSubId) {
                    if (assistantRegisteredPhoneSimSubId == -1) {
                        LogUtil.d("CallAST", "SmsReceiver: mms unselected sub id -> initialize ");
                        BugleApplication.initializeAssistantSubId();
                    }
                    if (isDualSim) {
                        LogUtil.d("CallAST", "SmsReceiver: mms sub id are not equal: " + subId);
                        return;
                    }
                }

                final byte[] data = intent.getByteArrayExtra("data");
                final GenericPdu pdu = new PduParser(data, MmsConfig.get(subId).getSupportMmsContentDisposition()).parse();
                if (pdu == null) {
                    LogUtil.e("CallAST", "Invalid PUSH data");
                    return;
                }

                final int type = pdu.getMessageType();
                // Delivery and read-origin reports are dropped; only notification indications
                // start a reply.
                switch (type) {
                    case PduHeaders.MESSAGE_TYPE_DELIVERY_IND:
                    case PduHeaders.MESSAGE_TYPE_READ_ORIG_IND:
                        // Ignore not to show notification
                        break;
                    case PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND:
                        LogUtil.d("CallAST", "Received WAP Push, type=" + type);

                        // getDate returns the time from header in seconds but we need it in millisecond so multiply by 1000
                        final long time = (pdu.getDate() > 0 ? pdu.getDate() * 1000L : System.currentTimeMillis());

                        final String originalAddress = CallAssist.stripSeparators(pdu.getFrom().getString());
                        final String number = PhoneUtils.get(subId).getCanonicalBySimLocale(originalAddress);
                        if (TextUtils.isEmpty(number) || !MmsSmsUtils.isPhoneNumber(number.trim())) {
                            LogUtil.d("CallAST", "SmsReceiver: origin WAP number is not phone: " + number);
                            return;
                        }

                        final String text = context.getString(R.string.assistant_mms_received_text);

                        CallAssistBot defaultMsgService = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                        if (defaultMsgService != null && !defaultMsgService.hasDefaultMessengerReplyMode()) {
                            LogUtil.d("CallAST", "SmsReceiver: on mms default messenger is off  : " + number);
                            return;
                        }

                        if (Objects.equals(number, "+15555550100")) {
                            // no action on BE number
                            LogUtil.d("CallAST", "no action on BE number");
                            return;
                        }
                        // cancel previous alarm
                        cancelFollowUpAlarm(number);

                        long smsDelayTime = BuglePrefs.getAppPrefs().getSMSDelayTime();
                        LogUtil.d("CallAST", "extra mms delay is " + smsDelayTime);

                        LogUtil.d("CallAST", "SmsReceiver: mms before running executor to look for: " + text);

                        CallServiceReceiver.THREAD_POOL_EXECUTOR.schedule(new Runnable() {
                            @Override
                            public void run() {
                                Map<CallAssist.Type, Long> assistantEnabledAppTimes = BuglePrefs.getAppPrefs().getAssistantEnabledAppTimes();
                                // search from two minutes before the MMS date
                                Long fromTime = time > 0 ? time - 2 * 60 * 1000L : assistantEnabledAppTimes.get(CallAssist.Type.DEFAULT);
                                LogUtil.d("CallAST", "SmsReceiver: mms from enabledTime=" + fromTime + " look for: " + text);
                                MmsSmsUtils.RCSMsg msg = MmsSmsUtils.findMsgInInbox(number, text, null, true, fromTime, new ArrayList<>());
                                if (msg == null || msg.getSubId() == -2) {
                                    LogUtil.d("CallAST", "SmsReceiver: mms msg : sub id or msg is not defined: " + msg + "; for text = " + text);
                                    return;
                                }
                                // Shared lock with the SMS path and the notification listener, so
                                // the read, the duplicate check and the write of the processed-ID
                                // list happen as one step.
                                MyNotificationListenerService.processedMsgIdsLock.lock();
                                try {
                                    final Map<CallAssist.Type, List<String>> processedMsgIds = BuglePrefs.getAppPrefs().getAssistantAppProcessedMsgs();
                                    List<String> typeIds = processedMsgIds.get(CallAssist.Type.DEFAULT);
                                    if (typeIds == null) {
                                        typeIds = new ArrayList<>();
                                    }
                                    if (typeIds.contains(msg.getMessageGenID())) {
                                        LogUtil.d("CallAST", "SmsReceiver: mms msg already processed message with id: " + msg.getMessageGenID());
                                        return;
                                    }
                                    LogUtil.d("CallAST", "SmsReceiver: mms msg not processed message with id: " + msg.getMessageGenID());
                                    // Same 500-entry cap as the SMS path; the oldest ID is dropped
                                    // from a fresh copy before the new ID is appended.
                                    if (typeIds.size() >= 500) {
                                        typeIds = new ArrayList<>(typeIds);
                                        typeIds.remove(0); // Trim to size
                                    }
                                    typeIds.add(msg.getMessageGenID());
                                    processedMsgIds.put(CallAssist.Type.DEFAULT, typeIds);
                                    BuglePrefs.getAppPrefs().setAssistantAppProcessedMsgs(processedMsgIds);
                                } finally {
                                    MyNotificationListenerService.processedMsgIdsLock.unlock();
                                }

                                new Handler(Looper.getMainLooper()).post(() -> {
                                            Runnable runnable = () -> receiveSmsMessage(subId, -1,
                                                    number, text, false, null, null);
                                            checkIfValidAndRespondToNumber(fContext, number, false, true, CallAssist.Type.DEFAULT, runnable);
                                        }
                                );
                            }
                        }, 3000 + (smsDelayTime <= 0 ? 0 : smsDelayTime), TimeUnit.MILLISECONDS);
                        break;
                    default:
                        LogUtil.d("CallAST", "Received unrecognized WAP Push, type=" + type);
                        break;
                }
            }
        }
    }

}
