/*
 * Handles the call assistant for a preview session, keeping assist state and settings only in
 * memory. Some incoming texts are taken as control commands: one hides the assistant promotion,
 * one clears the phone cache, and two set the SMS and call delay times. They are consumed there,
 * and all other texts go to the base manager. Outgoing messages are never sent over SMS. They are
 * handed to a weakly held listener as a built conversation message, and success is reported to the
 * caller at once.
 */
package com.android.messaging.sms;

import com.android.messaging.Factory;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.internal.SdkUtils;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CallAssistPreviewManager extends CallAssistantManager {
    /**
     * Keys are numbers passed through CallAssist.stripSeparators. getCallAssists returns this live
     * map, so changes made through it change this state.
     */
    private Map<String, CallAssist> assistList = new HashMap<>();
    private Map<String, Object> settings = new HashMap<>();
    /**
     * Starts empty, so get() returns null until a listener is set. The listener can also be
     * garbage collected, which is why each use checks get() first.
     */
    private WeakReference<ICallAssistantListener> listener = new WeakReference<>(null);

    @Override
    public Map<String, CallAssist> getCallAssists() {
        return assistList;
    }

    @Override
    public void setRecentAssistStateForNumber(String _number, CallAssist assist) {
        // A null assist removes the number's entry instead of storing null.
        if(assist == null){
            assistList.remove(CallAssist.stripSeparators(_number));
            return;
        }
        assistList.put(CallAssist.stripSeparators(_number), assist);
    }

    @Override
    public Map<String, Object> getCallAssistSettings() {
        return settings;
    }

    @Override
    public void setCallAssistSettings(Map<String, Object> mapSettings) {
        // Copies the given map, so later changes by the caller do not reach these settings.
        // mapSettings must not be null, because the HashMap copy constructor rejects it.
        settings = new HashMap<>(mapSettings);
    }
    @Override
    public boolean isAssistantAppEnabled() {
        // assistanceType is inherited state; only the DEFAULT type counts as enabled.
        return assistanceType == CallAssist.Type.DEFAULT;
    }
    @Override
    public void setCallAssistantListener(ICallAssistantListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onReceiveSmsMessage(int subId, Integer simSlot, String number, String text) {
        // An exact, case-sensitive match on a fixed command text. It turns off the closing
        // message, marks the promotion removed and is not forwarded. text must not be null.
        if((text.equals("כבה פרסומת"))){
            BuglePrefs.getAppPrefs().setShouldAssistantRootMenuShowClosingMessage(false);
            BuglePrefs.getAppPrefs().setAssistantPromotionRemoved(true);
            return;
        }
        // Compared after lowercasing in the current locale, so "Clear Cache" also matches.
        if((text.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale()).equals("clear cache"))){
            UiUtils.getDatabaseProxy().clearPhoneCache();
            return;
        }

        // For example, "SMS_DELAY:30" lowercases to "sms_delay:30", the pattern captures "30" and
        // the SMS delay becomes 30. For "sms_delay:abc" nothing matches and the text falls through
        // to the base manager.
        String sms_delay = "sms_delay:", call_delay = "call_delay:";
        if ((text.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale()).startsWith(sms_delay))) {
            String tempText = text.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale());

            Matcher matcher = Pattern.compile(sms_delay + "(\\d+)").matcher(tempText);
            if (matcher.find()) {
                int value;
                try {
                    value = Integer.parseInt(matcher.group(1));
                } catch (NumberFormatException e) {
                    value = -1;
                }
                // The pattern admits no minus sign, so this check fails only when the digits are
                // beyond int range; on a match the message is consumed and not forwarded.
                if (value >= 0) {
                    BuglePrefs.getAppPrefs().setSMSDelayTime(value);
                    return;
                }
            }
        } else if ((text.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale()).startsWith(call_delay))) {
            String tempText = text.toLowerCase(BuglePrefs.getAppPrefs().getCurrentLocale());

            Matcher matcher = Pattern.compile(call_delay + "(\\d+)").matcher(tempText);
            if (matcher.find()) {
                int value;
                try {
                    value = Integer.parseInt(matcher.group(1));
                } catch (NumberFormatException e) {
                    value = -1;
                }
                if (value >= 0) {
                    BuglePrefs.getAppPrefs().setCallDelayTime(value);
                    return;
                }
            }
        }
        // Reached by ordinary texts and by delay commands whose number is missing or too large.
        super.onReceiveSmsMessage(subId, simSlot, number, text);
    }

    @Override
    public void sendSmsMessage(String number, String message, int phoneId, MessageAssistantData messageAssistantData, SmsSender.PendingMessageResultListener resultListenerRecv) {
        // With no live listener nothing happens, and resultListenerRecv is never called.
        if(listener.get()!=null){
            listener.get().onReadyToSentSmsText(number, message, messageAssistantData);

        User user = UiUtils.getSdkProxy().loggedInUser();
        String messageId = SdkUtils.generateUUIDWithDefaultFormat();
        List<MessagePartData> parts = new ArrayList<>();
        parts.add(MessagePartData.createTextMessagePart(message));
        long timestamp = System.currentTimeMillis();
        long received = System.currentTimeMillis();
        String senderName = user.getDisplayName();
        String senderFirstName = user.getFirstName();
        // A new PhoneNumberUtil is created on each send to format the destination for display.
        PhoneNumberUtil mPhoneUtil = PhoneNumberUtil.createInstance(Factory.get().getApplicationContext());
        String senderNormalizedDestination = UiUtils.getDisplayablePhoneNumber(Factory.get().getApplicationContext(), mPhoneUtil, number);
        // The id is a fresh UUID and there is one text part. Both timestamps are the current time,
        // and the sender comes from the logged-in user.
        ConversationMessageData conversationMessageData = new ConversationMessageData(messageId, 1, parts, timestamp, received, true, true, 100, senderName, senderFirstName, senderNormalizedDestination, number);
        listener.get().onSentSmsMessage(conversationMessageData, messageAssistantData);
            if(resultListenerRecv !=null){
                // -1 equals Activity.RESULT_OK, so callers that check for RESULT_OK, such as the
                // footer worker, go on as if the send succeeded.
                resultListenerRecv.onPendingMessageReceivedResult(-1,-1,true);
            }
        }

    }

    @Override
    public void failedToCreateSmsMessage(String number, String message) {
        if(listener.get()!=null) listener.get().onFailedToCreateSmsMessage(number, message);
    }

    /**
     * These fixed answers mark the manager as always active, serving the preview bot, and not
     * reporting analytics.
     */
    @Override
    public boolean isAssistantActive() {
        return true;
    }

    @Override
    public boolean isForPreviewBot() {
        return true;
    }

    @Override
    public boolean shouldReportAnalytics() {
        return false;
    }
}
