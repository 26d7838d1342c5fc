package com.android.messaging.sms;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.TextUtils;
import com.android.messaging.R;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistPhoneCache;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import java.util.List;
import java.util.Map;

public class CallAssistantManager implements ICallAssistantManager {

    public static void checkIfValidAndRespondToNumber(final Context context, final String s, final boolean b, final boolean b2, final CallAssist.Type type, final Runnable runnable) {
        // A number that is not a full phone number is treated as a landline outright, with no
        // parsing and no server lookup. That happens only when the bot has ignoreLandline set;
        // otherwise the number falls through to the parsing branch.
        final boolean invalidFullPhoneNumber = isInvalidFullPhoneNumber(s);
        // This uses the bot for the shared setting type and falls back to the SMS bot. The
        // ignoreLandline and ignoreInternationCall flags are read once here and captured by the
        // listener below.
        CallAssistBot callAssistBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        if (callAssistBot == null) {
            callAssistBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.SMS);
        }
        final boolean ignoreLandline = callAssistBot.isIgnoreLandline();
        final boolean ignoreInternationCall = callAssistBot.isIgnoreInternationCall();
        LogUtil.d("CallAST", "checkValidAndRespondToNewNumber : " + s + "; on call=" + b);
        final Resources resources = context.getResources();
        // One interaction object is built up front and shared by the immediate landline path and
        // the asynchronous blacklist path. Only the sender name, text and notification id are
        // filled in later.
        final String identifier = CallAssistInteraction.createIdentifier(type, s, true);
        final CallAssistInteraction createOrUpdateAssistInteraction = new CallAssistInteraction();
        createOrUpdateAssistInteraction.setIdentifier(identifier);
        createOrUpdateAssistInteraction.setAppType(type);
        createOrUpdateAssistInteraction.setType(CallAssistInteraction.Type.LANDLINE);
        createOrUpdateAssistInteraction.setBotType(BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        createOrUpdateAssistInteraction.setSenderPhoneNumber(s);
        createOrUpdateAssistInteraction.setMissedCall(b);
        createOrUpdateAssistInteraction.setAfterSessionExpired(false);
        createOrUpdateAssistInteraction.setRead(false);
        createOrUpdateAssistInteraction.setMenuId(null);
        createOrUpdateAssistInteraction.setMenuParentId(null);
        createOrUpdateAssistInteraction.setSentTimestamp(System.currentTimeMillis());
        // A filter type missing from the map counts as disabled, because of the
        // Boolean.TRUE.equals checks below.
        final Map<CallAssistInteractionsFilter.Type, Boolean> assistantInteractionFilters = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
        if (invalidFullPhoneNumber && ignoreLandline) {
            LogUtil.d("CallAST", "process ignoreLandline (1) " + ignoreLandline + " && number is not valid : " + s);
            // b2 decides whether an ignored number gets an interaction at all. When it is false,
            // or shouldCreateIgnoreLandlineInteraction refuses, the number is still ignored but
            // nothing is recorded.
            if (b2 && shouldCreateIgnoreLandlineInteraction(s, b, null)) {
                final BidiFormatter instance = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                if (Boolean.TRUE.equals(assistantInteractionFilters.get(CallAssistInteractionsFilter.Type.LANDLINE))) {
                    final String contactName = getContactName(s);
                    final boolean empty = TextUtils.isEmpty(contactName);
                    createOrUpdateAssistInteraction.setSenderIsContact(!empty);
                    String senderNameOrNumber = s;
                    if (!empty) {
                        senderNameOrNumber = contactName;
                    }
                    createOrUpdateAssistInteraction.setSenderNameOrNumber(senderNameOrNumber);
                    String s2;
                    if (b) {
                        s2 = resources.getString(R.string.assistant_notification_ignoring_call_landline);
                    }
                    else {
                        s2 = resources.getString(R.string.assistant_notification_ignoring_message_landline);
                    }
                    createOrUpdateAssistInteraction.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", s2, createOrUpdateAssistInteraction.getFormattedName(instance)));
                    // The explanatory push is shown only the first time for calls and the first
                    // time for messages, each tracked by its own pref flag. Later ignored
                    // landlines only add an interaction to the list.
                    final boolean b3 = (b && !BuglePrefs.getAppPrefs().hasIgnoreIntLandlinePushViewedOnce()) || (!b && !BuglePrefs.getAppPrefs().hasIgnoreIntLandlineMsgPushViewedOnce());
                    if (b3) {
                        // The current highest notification id is passed so that the new push can
                        // be given an id that does not collide with existing ones.
                        final int loadAssistInteractionsMaxNotificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                        int n;
                        if (b) {
                            n = R.string.assistant_notification_ignoring_call_landline_body;
                        }
                        else {
                            n = R.string.assistant_notification_ignoring_message_landline_body;
                        }
                        String s3;
                        if (b) {
                            s3 = resources.getString(R.string.assistant_notification_ignoring_call_landline_title);
                        }
                        else {
                            s3 = resources.getString(R.string.assistant_notification_ignoring_message_landline_title);
                        }
                        createOrUpdateAssistInteraction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, s, resources.getString(n), s3, -1, loadAssistInteractionsMaxNotificationId));
                        if (b) {
                            BuglePrefs.getAppPrefs().setIgnoreIntLandlinePushViewedOnce(true);
                        }
                        else {
                            BuglePrefs.getAppPrefs().setIgnoreIntLandlineMsgPushViewedOnce(true);
                        }
                    }
                    UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(createOrUpdateAssistInteraction);
                    // The list refresh event is sent on the main looper 300 ms after the write.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                        }
                    }, 300L);
                }
                else {
                    LogUtil.d("CallAST", " ignoreLandline true && number is not valid  -> but interaction creation filtered for: " + s);
                }
            }
            else {
                LogUtil.d("CallAST", " ignoreLandline true && number is not valid  -> but interaction creation disabled for: " + s);
            }
        }
        else {
            LogUtil.d("CallAST", "process ignoreLandline (2) : " + ignoreLandline + " && number is not valid = " + invalidFullPhoneNumber + " for " + s);
            final PhoneNumberUtil instance2 = PhoneNumberUtil.createInstance(context);
            Phonenumber.PhoneNumber parse = null;
            try {
                parse = instance2.parse(s, "US");
            }
            catch (NumberParseException ex) {
            }
            // US (+1) and Mexico (+52) numbers need a 10-digit national number
            if (parse == null
                    || (parse.getCountryCode() == 1 && String.valueOf(parse.getNationalNumber()).length() != 10)
                    || (parse.getCountryCode() == 52 && String.valueOf(parse.getNationalNumber()).length() != 10)) {
                LogUtil.d("CallAST", "process ignoreLandline (3) : " + ignoreLandline + " && US/Mexico number is not valid = " + s);
                return;
            }
            // Numbers that parsed with a country code other than +1 or +52 skip the phone cache
            // lookup. Message senders go on to the international check, and calls go straight to
            // the runnable.
            if (parse.getCountryCode() != 1 && parse.getCountryCode() != 52) {
                if (!b) {
                    checkIfInternationalAndRespondToNumber(context, s, false, ignoreInternationCall, b2, type, runnable);
                    return;
                }
                runnable.run();
                return;
            }
            LogUtil.d("CallAST", "updatePhoneCache for US/Mexico number : " + s);
            // The listener may run later from the SDK callback rather than before this method
            // returns, so nothing after this call may depend on the blacklist result. Every
            // outcome that needs it is handled inside onPhoneCacheUpdated.
            updatePhoneCache(s, -1, new UpdatePhoneCacheListener() {
                @Override
                public void onPhoneCacheUpdated(final CallAssistPhoneCache callAssistPhoneCache) {
                    // A number counts as a landline here only if the server marked it
                    // sms_unreachable, which put it on the blacklist, and the bot's ignoreLandline
                    // setting is on. Otherwise the flow continues as for any mobile number.
                    if (callAssistPhoneCache.getPhoneNumbersBlackList().contains(s) && ignoreLandline) {
                        LogUtil.d("CallAST", "phoneNumber is in blacklist  : " + s);
                        if (b2 && shouldCreateIgnoreLandlineInteraction(s, b, null)) {
                            final BidiFormatter instance = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                            if (Boolean.TRUE.equals(assistantInteractionFilters.get(CallAssistInteractionsFilter.Type.LANDLINE))) {
                                final String contactName = getContactName(s);
                                final boolean empty = TextUtils.isEmpty(contactName);
                                createOrUpdateAssistInteraction.setSenderIsContact(!empty);
                                String senderNameOrNumber = s;
                                if (!empty) {
                                    senderNameOrNumber = contactName;
                                }
                                createOrUpdateAssistInteraction.setSenderNameOrNumber(senderNameOrNumber);
                                String s2;
                                if (b) {
                                    s2 = resources.getString(R.string.assistant_notification_ignoring_call_landline);
                                }
                                else {
                                    s2 = resources.getString(R.string.assistant_notification_ignoring_message_landline);
                                }
                                createOrUpdateAssistInteraction.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", s2, createOrUpdateAssistInteraction.getFormattedName(instance)));
                                final boolean b3 = (b && !BuglePrefs.getAppPrefs().hasIgnoreIntLandlinePushViewedOnce()) || (!b && !BuglePrefs.getAppPrefs().hasIgnoreIntLandlineMsgPushViewedOnce());
                                if (b3) {
                                    int loadAssistInteractionsMaxNotificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                                    int n;
                                    if (b) {
                                        n = R.string.assistant_notification_ignoring_call_landline_body;
                                    }
                                    else {
                                        n = R.string.assistant_notification_ignoring_message_landline_body;
                                    }
                                    String s3;
                                    if (b) {
                                        s3 = resources.getString(R.string.assistant_notification_ignoring_call_landline_title);
                                    }
                                    else {
                                        s3 = resources.getString(R.string.assistant_notification_ignoring_message_landline_title);
                                    }
                                    createOrUpdateAssistInteraction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, s, resources.getString(n), s3, -1, loadAssistInteractionsMaxNotificationId));
                                    if (b) {
                                        BuglePrefs.getAppPrefs().setIgnoreIntLandlinePushViewedOnce(true);
                                    }
                                    else {
                                        BuglePrefs.getAppPrefs().setIgnoreIntLandlineMsgPushViewedOnce(true);
                                    }
                                }
                                UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(createOrUpdateAssistInteraction);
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
                            LogUtil.d("CallAST", " ignoreLandline true && number is not valid  -> but interaction creation disabled for: " + s);
                        }
                        // Blacklisted numbers with ignoreLandline on stop here whether or not an
                        // interaction was created, so the runnable never runs for them.
                        return;
                    }
                    // A blacklisted number with ignoreLandline off also reaches this point.
                    // Messages then get the international check, and calls just continue with the
                    // runnable.
                    if (!b) {
                        checkIfInternationalAndRespondToNumber(context, s, false, ignoreInternationCall, b2, type, runnable);
                    }
                    else {
                        runnable.run();
                    }
                }
            });
        }
    }
    
    /**
     * Here b is the missed-call flag, b2 is the bot's ignoreInternationCall setting and b3 allows
     * interaction creation. A number from another country is ignored only when b2 is set;
     * otherwise, or when the sender is from the same country, the runnable runs.
     */
    private static void checkIfInternationalAndRespondToNumber(final Context context, final String s, final boolean b, final boolean b2, final boolean b3, final CallAssist.Type type, final Runnable runnable) {
        if (!isSenderSameCountry(s, type) && b2) {
            // Whether or not an interaction is recorded, an ignored international number returns
            // without running the runnable.
            if (b3 && shouldCreateIgnoreInternationalInteraction(s, b, null)) {
                final Resources resources = context.getResources();
                final String identifier = CallAssistInteraction.createIdentifier(type, s, true);
                final CallAssistInteraction callAssistInteraction = new CallAssistInteraction();
                callAssistInteraction.setIdentifier(identifier);
                callAssistInteraction.setAppType(type);
                callAssistInteraction.setType(CallAssistInteraction.Type.INTERNATIONAL);
                callAssistInteraction.setBotType(BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
                callAssistInteraction.setSenderPhoneNumber(s);
                callAssistInteraction.setMissedCall(b);
                final String contactName = getContactName(s);
                final boolean empty = TextUtils.isEmpty(contactName);
                callAssistInteraction.setSenderIsContact(!empty);
                String senderNameOrNumber = s;
                if (!empty) {
                    senderNameOrNumber = contactName;
                }
                callAssistInteraction.setSenderNameOrNumber(senderNameOrNumber);
                callAssistInteraction.setAfterSessionExpired(false);
                callAssistInteraction.setRead(false);
                callAssistInteraction.setMenuId(null);
                callAssistInteraction.setMenuParentId(null);
                callAssistInteraction.setSentTimestamp(System.currentTimeMillis());
                final BidiFormatter instance = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
                final Map<CallAssistInteractionsFilter.Type, Boolean> assistantInteractionFilters = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
                String s2;
                if (b) {
                    s2 = resources.getString(R.string.assistant_notification_ignoring_call_international);
                }
                else {
                    s2 = resources.getString(R.string.assistant_notification_ignoring_message_international);
                }
                callAssistInteraction.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", s2, callAssistInteraction.getFormattedName(instance)));
                // The interaction text is built before the filter check, but nothing is stored or
                // pushed when the INTERNATIONAL filter is off or missing.
                if (Boolean.TRUE.equals(assistantInteractionFilters.get(CallAssistInteractionsFilter.Type.INTERNATIONAL))) {
                    final int loadAssistInteractionsMaxNotificationId = UiUtils.getDatabaseProxy().loadAssistInteractionsMaxNotificationId();
                    // As with landlines, the push is shown once for calls and once for messages,
                    // using separate pref flags from the landline ones.
                    if ((b && !BuglePrefs.getAppPrefs().hasIgnoreIntCallPushViewedOnce()) || (!b && !BuglePrefs.getAppPrefs().hasIgnoreIntMsgPushViewedOnce())) {
                        int n;
                        if (b) {
                            n = R.string.assistant_notification_ignoring_call_international_body;
                        }
                        else {
                            n = R.string.assistant_notification_ignoring_message_international_body;
                        }
                        String s3;
                        if (b) {
                            s3 = resources.getString(R.string.assistant_notification_ignoring_call_international_title);
                        }
                        else {
                            s3 = resources.getString(R.string.assistant_notification_ignoring_message_international_title);
                        }
                        callAssistInteraction.setNotificationId(MyFirebaseMessagingService.processAssistantResponseNotification(CallAssist.Type.DEFAULT, s, resources.getString(n), s3, -1, loadAssistInteractionsMaxNotificationId));
                        if (b) {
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
                    LogUtil.d("CallAST", "ignore international true -> but interaction filtered 2 for: " + s);
                }
            }
            return;
        }
        runnable.run();
    }
    
    /**
     * The listener receives the cache as it stands after any update. n is passed unchanged to
     * getPhoneNumberSMSInfo.
     */
    private static void updatePhoneCache(final String s, final int n, final UpdatePhoneCacheListener updatePhoneCacheListener) {
        final CallAssistPhoneCache loadAssistantPhoneCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
        // Only numbers found on neither list are sent to the server. A number already on either
        // list is answered from the local cache with no network call.
        if (!loadAssistantPhoneCache.getPhoneNumbersWhiteList().contains(s) && !loadAssistantPhoneCache.getPhoneNumbersBlackList().contains(s)) {
            UiUtils.getSdkProxy().getPhoneNumberSMSInfo(s, n, (b, map) -> {
                LogUtil.d("CallAST", "updatePhoneCache result : " + b + " for number: " + s);
                CallAssistPhoneCache callAssistPhoneCache = null;
                if (b && map != null) {
                    if (map.get("sms_unreachable") != null) {
                        final String phone = map.get("phone");
                        final boolean bool = StructContentUtil.getBool(map, "sms_unreachable");
                        LogUtil.d("CallAST", "updatePhoneCache phone : " + phone + "; unreachable: " + bool);
                        // The cache is loaded again inside the callback rather than reusing the
                        // copy loaded above, because the network reply can arrive after other
                        // updates have been written.
                        final CallAssistPhoneCache updatedCache = UiUtils.getDatabaseProxy().loadAssistantPhoneCache();
                        List<String> list;
                        // When bool is true, list is the blacklist and list2 the whitelist, and
                        // the roles swap when it is false. The phone is added to list if it is
                        // missing and removed from list2, so it ends up on exactly one of the two
                        // lists.
                        if (bool) {
                            list = updatedCache.getPhoneNumbersBlackList();
                        }
                        else {
                            list = updatedCache.getPhoneNumbersWhiteList();
                        }
                        List<String> list2;
                        if (bool) {
                            list2 = updatedCache.getPhoneNumbersWhiteList();
                        }
                        else {
                            list2 = updatedCache.getPhoneNumbersBlackList();
                        }
                        if (!list.contains(phone)) {
                            list.add(phone);
                        }
                        if (list2.contains(phone)) {
                            list2.remove(phone);
                        }
                        // These two branches write each list back to the field it was read from.
                        // For example, with bool false, list2 is the old blacklist minus the phone
                        // and list is the whitelist plus the phone.
                        if (bool) {
                            updatedCache.setPhoneNumbersBlackList(list);
                        }
                        else {
                            updatedCache.setPhoneNumbersBlackList(list2);
                        }
                        if (bool) {
                            updatedCache.setPhoneNumbersWhiteList(list2);
                        }
                        else {
                            updatedCache.setPhoneNumbersWhiteList(list);
                        }
                        UiUtils.getDatabaseProxy().createOrUpdateAssistantPhoneCache(updatedCache);
                        callAssistPhoneCache = updatedCache;
                    }
                    else {
                        LogUtil.d("CallAST", "updatePhoneCache sms_unreachable null for number: " + s);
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
        LogUtil.d("CallAST", "updatePhoneCache number already in list : " + s);
        if (updatePhoneCacheListener != null) {
            updatePhoneCacheListener.onPhoneCacheUpdated(loadAssistantPhoneCache);
        }
    }
    
    /**
     * The callback used by updatePhoneCache. The cache it receives is never null in the code
     * shown, because it falls back to a stored load.
     */
    private interface UpdatePhoneCacheListener
    {
        void onPhoneCacheUpdated(final CallAssistPhoneCache p0);
    }
}
