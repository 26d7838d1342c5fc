/*
 * Contract shared by call-assistant managers. It covers per-number assist state, incoming and
 * outgoing assistant SMS, the listener that receives outgoing messages, a settings map, and flags
 * for preview bots, analytics, activity and the assistant app type. It also offers bot root, menu
 * and AI-mode overrides, plus checks for skipping steps or the promotion footer.
 */
package com.android.messaging.sms;

import com.android.messaging.datamodel.data.MessageAssistantData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import java.util.Map;

public interface ICallAssistantManager {

    /**
     * In the preview manager, a null callAssist removes the number's entry.
     */
    public void setRecentAssistStateForNumber(String number, CallAssist callAssist);
    public Map<String, CallAssist> getCallAssists();
    public CallAssist getCallAssist(String phone);
    public boolean shouldCreateInteractions();

    public void onReceiveSmsMessage(int subId, Integer simSlot, String number, String text);
    /**
     * Results go to resultListenerRecv. The shown managers report -1, which equals
     * Activity.RESULT_OK, and only when a listener is set.
     */
    public void sendSmsMessage(String number, String message, int phoneId, MessageAssistantData messageAssistantData, SmsSender.PendingMessageResultListener resultListenerRecv);
    public void failedToCreateSmsMessage(String number, String message);
    public void setCallAssistantListener(ICallAssistantListener listener);
    public boolean isForPreviewBot();
    public boolean shouldReportAnalytics();
    public void initConversationWithMessage(String welcomeMessage);

    public boolean isAssistantActive();

    public Map<String, Object> getCallAssistSettings();
    public void setCallAssistSettings(Map<String, Object> settings);
    public boolean isAssistantAppEnabled();
    public CallAssist.Type getAssistantAppType();
    boolean shouldSkipStepForApp(CallAssistStep step);
    boolean skipsPromoteFooter(CallAssistBot.Type followUpType);
    CallAssistBot.Type getBotRootOverrideType();
    String getBotRootOverrideId();
    CallAssistBot.Type getBotMenuOverrideType();
    String getBotMenuOverrideId();
    Boolean getBotAIModeEnabledOverride();
}
