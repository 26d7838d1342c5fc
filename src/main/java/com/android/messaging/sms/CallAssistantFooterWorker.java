/*
 * Sends a one-time AI footer message to a number through WorkManager, followed by a second message
 * carrying a download link. queueFooterWork cancels any earlier work tagged for the same number
 * and queues new delayed work that carries the footer and the phone. cancelFooterWork also records
 * the number in a static field, which doWork checks as a guard beside WorkManager's own
 * cancellation. doWork reads the assist state again, sends only if the assist is still in AI mode,
 * unpaused and not yet given a footer, and sends the link from the footer's result callback.
 */
package com.android.messaging.sms;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

// Queues sending the AI footer after 5 minutes.
public class CallAssistantFooterWorker extends Worker {
    /**
     * Keys for the footer text and phone stored in the work's input Data.
     */
    protected static final String EXTRA_FOOTER = "footer";
    protected static final String EXTRA_ASSIST_PHONE = "phone";
    private static final String ASSIST_TAG = "CallAST";
    /**
     * Process-wide, and it holds only the last cancelled number. Cancelling A and then B leaves
     * only WorkManager's cancellation guarding A. The value is also lost when the process
     * restarts.
     */
    private static String temp_cancelled_phone;
    public CallAssistantFooterWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void queueFooterWork(Context context, String footer, CallAssist assist) {
        // assist must not be null. doWork checks these conditions again, because the state can
        // change during the delay.
        if(assist.isHasSentAIFooterOnce()) {
            LogUtil.d(ASSIST_TAG, "aiFooter: ai footer has been sent once for " + assist.getNumber());
            return;
        }

        if(assist.isPaused()){
            LogUtil.d(ASSIST_TAG, "aiFooter: ai footer not will be added to queue - assistant paused for " + assist.getNumber());
            return;
        }

        LogUtil.d(ASSIST_TAG, "aiFooter: ai footer cancel old and queue footer for " + assist.getNumber());
        // cancelFooterWork records this number as cancelled, so the check below must clear it.
        // Without that, doWork would refuse the work just queued.
        cancelFooterWork(context, assist.getNumber());

        if(Objects.equals(temp_cancelled_phone, assist.getNumber())){
            temp_cancelled_phone = null;//new task added so let us run it
        }

        WorkManager workManager = WorkManager.getInstance(context);
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString(EXTRA_FOOTER, footer);
        dataBuilder.putString(EXTRA_ASSIST_PHONE, assist.getNumber());
        // Tag the work by phone number so it can be found and cancelled later.
        String workTag = createWorkTag(assist.getNumber());

        // Runs once after a five-minute delay and is tagged so cancelFooterWork can find it.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(CallAssistantFooterWorker.class)
                .setInputData(dataBuilder.build())
                .setInitialDelay(5, TimeUnit.MINUTES)
                .addTag(workTag)
                .build();

        workManager.enqueue(workRequest);
    }

    private static String createWorkTag(String phone) {
        // The same tag is built for queueing and cancelling. For example, "+15550100" becomes
        // "f_tag_15550100".
        return "f_tag" + phone.replace("+", "_");
    }

    public static void cancelFooterWork(Context context, String phone) {
        temp_cancelled_phone = phone;
        WorkManager.getInstance(context).cancelAllWorkByTag(createWorkTag(phone));
    }

    @NonNull
    @Override
    public Worker.Result doWork() {
        if(isStopped()){
            return Worker.Result.failure();
        }
        Data data = getInputData();
        String phone = data.getString(EXTRA_ASSIST_PHONE);
        // Objects.equals also handles a missing phone in the input data.
        if(Objects.equals(temp_cancelled_phone, phone)){
            LogUtil.d(ASSIST_TAG, "aiFooter: doWork: task was cancelled for phone " + phone);
            return Worker.Result.failure();
        }

        CallAssistantManager callAssistantManager = new CallAssistantManager();

        CallAssist assist = callAssistantManager.getCallAssist(phone);
        // A missing or non-AI assist ends the work as success, so WorkManager does not retry.
        if(assist == null || !assist.isInAIMode()){
            return Worker.Result.success();
        }

        if(assist.isPaused()){
            LogUtil.d(ASSIST_TAG, "aiFooter: doWork: no ai footer - assistant paused for " + assist.getNumber());
            return Worker.Result.success();
        }

        LogUtil.d(ASSIST_TAG, "aiFooter: doWork: still in ai mode for " + phone + " -> prepare sendSMS");

        if(assist.isHasSentAIFooterOnce()) {
            LogUtil.d(ASSIST_TAG, "aiFooter: doWork: ai footer has been sent once for " + phone);
            return Worker.Result.success();
        }

        String footer = data.getString(EXTRA_FOOTER);
        // The flag is set and saved before sending, so no other footer is sent for this assist
        // even if this send fails. It is set even when the footer text is null.
        assist.setHasSentAIFooterOnce(true);
        if (footer != null) {
            assist.setLastMessageSentTime(System.currentTimeMillis());
            assist.setLastSpecialMessage(footer);
            assist.setLastSendingMessage(footer);
            LogUtil.d(ASSIST_TAG, "aiFooter: doWork: before sendSMS setLastMessageSentTime: " + assist.getLastMessageSentTime() + " setLastSpecialMessage " + footer.substring(0,Math.min(10, footer.length())));
        }
        callAssistantManager.setRecentAssistStateForNumber(phone, assist);

        String contactName = CallAssistantManager.getContactName(phone);
        // With no contact name, the number is shown as the sender.
        boolean senderIsContact = !TextUtils.isEmpty(contactName);
        MessageAssistantData messageAssistantData = MessageAssistantData.createMessageData(null);
        messageAssistantData.setType(MessageAssistantData.Type.ASSISTANT);
        messageAssistantData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
        messageAssistantData.setSenderIsContact(senderIsContact);
        messageAssistantData.setIsMissedCall(false);
        messageAssistantData.setAIMode(true);
        messageAssistantData.setCustomMenuId(assist.getBotType(), assist.getBotId());
        messageAssistantData.setSenderNameOrNumber(!senderIsContact?phone:contactName);
        // The callback goes on only for Activity.RESULT_OK, which is -1. It reads the assist
        // again, because the footer send may have changed it.
        callAssistantManager.sendSmsMessage(phone, footer, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), messageAssistantData, (resultCode, errorCode, success) -> {
            if(resultCode == Activity.RESULT_OK) {
                LogUtil.d(ASSIST_TAG, "aiFooter: doWork: footer was sent for " + phone);

                CallAssist assistAfterFooter = callAssistantManager.getCallAssist(phone);
                if(assistAfterFooter == null || !assistAfterFooter.isInAIMode()){
                    return;
                }

                // The link is recorded as the last special and sending message before it is sent,
                // with the same message metadata as the footer.
                String footerLink = UiUtils.getConfigurationsProxy().getBotAssistantPlayStoreDownloadLink();
                assistAfterFooter.setLastMessageSentTime(System.currentTimeMillis());
                assistAfterFooter.setLastSpecialMessage(footerLink);
                assistAfterFooter.setLastSendingMessage(footerLink);
                LogUtil.d(ASSIST_TAG, "aiFooter: doWork: 'on sent' before sendSMS setLastMessageSentTime: " + assistAfterFooter.getLastMessageSentTime() + " setLastSpecialMessage footer: link ");
                callAssistantManager.setRecentAssistStateForNumber(phone, assistAfterFooter);
                MessageAssistantData linkMessageData = MessageAssistantData.createMessageData(null);
                linkMessageData.setType(MessageAssistantData.Type.ASSISTANT);
                linkMessageData.setActionType(MessageAssistantData.ActionType.ASSISTANT_AI_SENT_MSG);
                linkMessageData.setSenderIsContact(senderIsContact);
                linkMessageData.setIsMissedCall(false);
                linkMessageData.setAIMode(true);
                linkMessageData.setCustomMenuId(assistAfterFooter.getBotType(), assistAfterFooter.getBotId());
                linkMessageData.setSenderNameOrNumber(!senderIsContact?phone:contactName);
                callAssistantManager.sendSmsMessage(phone, footerLink, BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId(), linkMessageData, (linkResultCode, linkErrorCode, linkSuccess) -> {
                    if (!callAssistantManager.isForPreviewBot()) {
                        LogUtil.d(ASSIST_TAG, "aiFooter: send footer result=" + resultCode + " with errorCode=" + errorCode + " to " + phone);
                    }
                     if (linkResultCode == Activity.RESULT_OK) {
                    LogUtil.d(ASSIST_TAG, "aiFooter: doWork: footer link was sent for " + phone);

                    CallAssist assistAfterLink = callAssistantManager.getCallAssist(phone);
                    if(assistAfterLink == null || !assistAfterLink.isInAIMode()){
                                return;
                    }
                     assistAfterLink.setLastMessageSentTime(System.currentTimeMillis());
                     // Only the time and the special message are refreshed here; the sending
                     // message was already set to the link before it was sent.
                     assistAfterLink.setLastSpecialMessage(footerLink);
                     LogUtil.d(ASSIST_TAG, "aiFooter: doWork: setLastMessageSentTime: " + assistAfterLink.getLastMessageSentTime() + " setLastSpecialMessage footer: link ");
                     callAssistantManager.setRecentAssistStateForNumber(phone, assistAfterLink);
                 }});
            }
        });
        // Returns right after starting the send, without waiting for either callback.
        return Worker.Result.success();
    }
}
