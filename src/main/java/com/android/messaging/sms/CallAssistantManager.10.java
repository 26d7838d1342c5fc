package com.android.messaging.sms;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.BidiFormatter;
import android.text.TextUtils;

import androidx.appcompat.mms.MmsManager;
import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.action.InsertNewMessageAction;
import com.android.messaging.datamodel.action.SendMessageAction;
import com.android.messaging.datamodel.data.DraftMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.mmslib.pdu.SendReq;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.receiver.SendStatusReceiver;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.internal.SdkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Sends assistant replies. As default SMS app it inserts through the app's own message pipeline;
 * otherwise it sends directly as SMS or MMS, then may record a CallAssistInteraction and post a
 * notification.
 */
public class CallAssistantManager implements ICallAssistantManager {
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

}
