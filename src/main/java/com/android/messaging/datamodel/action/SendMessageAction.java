/*
 * Builds a send from a stored message and a subscription id, and sends its text as SMS to every
 * recipient of the message's conversation, one send per recipient. The constructor puts both
 * values into actionParameters. executeAction reads them back, marks the message as sending and
 * issues the sends. Each send's result callback queues a database status update on the action
 * executor and passes the result on to the optional listener. THREAD_POOL_EXECUTOR offers
 * background-priority threads built by ProcessPriorityThreadFactory.
 */
package com.android.messaging.datamodel.action;

import android.app.Activity;
import android.net.Uri;
import android.os.Process;

import com.android.messaging.datamodel.BugleDatabaseOperations;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.MessagingContentProvider;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.sms.MmsUtils;
import com.android.messaging.sms.SmsSender;
import com.android.messaging.util.PhoneUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends a stored message as SMS to each participant of its conversation and records the outcome
 * in the message's status.
 */
public class SendMessageAction extends Action {
    /**
     * Keys under which the constructor stores its arguments in actionParameters, so executeAction
     * can read them back.
     */
    static final String KEY_MESSAGE = "message";
    static final String KEY_SUB_ID = "sub_id";

    /** Threads of the given process priority, for sending work kept off the main thread. */
    public static class ProcessPriorityThreadFactory implements ThreadFactory {
        private final int mThreadPriority;
        /**
         * Numbers thread names from 1 upward; it is atomic so that concurrent newThread calls
         * never get the same number.
         */
        private final AtomicInteger mCount = new AtomicInteger(1);

        public ProcessPriorityThreadFactory(final int threadPriority) {
            mThreadPriority = threadPriority;
        }

        @Override
        public Thread newThread(final Runnable runnable) {
            // The priority is set from inside the new thread, because Process.setThreadPriority
            // without a thread id applies to the calling thread.
            return new Thread(() -> {
                Process.setThreadPriority(mThreadPriority);
                runnable.run();
            }, "SendMessage #" + mCount.getAndIncrement());
        }
    }

    /** Where messages are sent from when the sender is on the main thread. */
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool(
            new ProcessPriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND));

    /**
     * May be null; when set, it is called once for every recipient's result.
     */
    private final SmsSender.PendingMessageResultListener mResultListener;

    protected SendMessageAction(final MessageData message, final int subId,
            final SmsSender.PendingMessageResultListener resultListener) {
        actionParameters.putParcelable(KEY_MESSAGE, message);
        actionParameters.putInt(KEY_SUB_ID, subId);
        mResultListener = resultListener;
    }

    /** Only the text is sent; attachments stay in the stored message. */
    @Override
    protected Object executeAction() {
        final MessageData message = actionParameters.getParcelable(KEY_MESSAGE);
        // DEFAULT_SELF_SUB_ID is resolved to the default SMS subscription here, at send time, not
        // when the action is built.
        final int subId = actionParameters.getInt(KEY_SUB_ID) == ParticipantData.DEFAULT_SELF_SUB_ID
                ? PhoneUtils.getDefault().getDefaultSmsSubscriptionId() : actionParameters.getInt(KEY_SUB_ID);
        final List<String> recipients = BugleDatabaseOperations.getRecipientsForConversation(
                DataModel.get().getDatabase(), message.getConversationId());
        // The status becomes sending before any send starts, so a result callback that comes back
        // early overwrites it instead of being overwritten by it.
        updateStatus(message, MessageData.BUGLE_STATUS_OUTGOING_SENDING, 0);
        // Shared by all recipients' callbacks and never reset, so once one send fails, later
        // successes cannot mark the message complete. It is also the lock that keeps two status
        // writes from interleaving.
        final AtomicBoolean anyFailed = new AtomicBoolean(false);
        for (int i = 0; i < recipients.size(); i++) {
            // Each recipient gets its own request URI: the conversation's messages URI plus the
            // message id and the recipient's index (0, 1, ...), so results of the same message can
            // be told apart.
            final Uri requestUri = MessagingContentProvider.buildConversationMessagesUri(
                    message.getConversationId()).buildUpon().appendPath(message.getMessageId())
                    .appendPath(String.valueOf(i)).build();
            MmsUtils.sendSmsMessage(recipients.get(i), message.getMessageText(), requestUri, subId,
                    null, false, null, (resultCode, errorCode, isSms) -> {
                        if (resultCode != Activity.RESULT_OK) {
                            anyFailed.set(true);
                        }
                        // The database write is handed to the action executor instead of running
                        // on the thread that delivers the result.
                        DataModel.get().getActionExecutor().execute(() -> {
                            synchronized (anyFailed) {
                                // A success that arrives after a failure is dropped, so the failed
                                // status stands. Every other result overwrites the status.
                                // Example: A fails, then B succeeds, and the message stays failed.
                                // With only successes, the last one to run marks it complete.
                                if (resultCode == Activity.RESULT_OK && anyFailed.get()) {
                                    return;
                                }
                                updateStatus(message,
                                        resultCode == Activity.RESULT_OK
                                                ? MessageData.BUGLE_STATUS_OUTGOING_COMPLETE
                                                : MessageData.BUGLE_STATUS_OUTGOING_FAILED, errorCode);
                            }
                        });
                        // Runs on the callback's thread, right after the status write is queued
                        // and without waiting for it.
                        if (mResultListener != null) {
                            mResultListener.onPendingMessageReceivedResult(resultCode, errorCode, isSms);
                        }
                    });
        }
        // Returns once every send has been issued; the callbacks write the final status later.
        // With no recipients, no send runs and the message stays in the sending status.
        return message;
    }

    /**
     * rawStatus carries the result's error code, or 0 for the initial sending status.
     */
    private static void updateStatus(final MessageData message, final int status, final int rawStatus) {
        BugleDatabaseOperations.updateMessageStatus(DataModel.get().getDatabase(), message, status,
                rawStatus);
    }
}
