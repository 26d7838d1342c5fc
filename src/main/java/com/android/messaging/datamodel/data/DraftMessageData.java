/*
 * Keeps the text and attachments of the message being written in one conversation. After each
 * change it notifies the registered listeners with flags telling what changed.
 * createMessageWithCurrentAttachments turns the draft into a message to send and can empty the
 * draft in the same call. Unbinding drops all listeners.
 */
package com.android.messaging.datamodel.data;

import com.android.messaging.datamodel.binding.BindableData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The message being written in a conversation: its text and attachments until it is sent.
 */
public class DraftMessageData extends BindableData {
    /**
     * These are bit flags combined with OR; clearing both the text and the attachments reports 1 |
     * 2 = 3.
     */
    public static final int MESSAGE_TEXT_CHANGED = 1;
    public static final int ATTACHMENTS_CHANGED = 2;

    public interface DraftMessageDataListener {
        void onDraftChanged(DraftMessageData data, int changeFlags);

        void onDraftAttachmentLimitReached(DraftMessageData data);

        void onDraftAttachmentLoadFailed();
    }

    private final String mConversationId;
    private String mMessageText;
    private final List<MessagePartData> mAttachments = new ArrayList<>();
    private final List<DraftMessageDataListener> mListeners = new ArrayList<>();

    public DraftMessageData(final String conversationId) {
        mConversationId = conversationId;
    }

    public void addListener(final DraftMessageDataListener listener) {
        mListeners.add(listener);
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getMessageText() {
        return mMessageText;
    }

    public void setMessageText(final String messageText) {
        mMessageText = messageText;
        notifyChanged(MESSAGE_TEXT_CHANGED);
    }

    public void addAttachments(final Collection<? extends MessagePartData> attachments) {
        mAttachments.addAll(attachments);
        notifyChanged(ATTACHMENTS_CHANGED);
    }

    /**
     * The message to send from the draft: an SMS, or an MMS when there are attachments.
     *
     * @param clearLocalCopy empty the draft, as the message is on its way
     */
    public MessageData createMessageWithCurrentAttachments(final boolean clearLocalCopy) {
        final MessageData message;
        if (mAttachments.isEmpty()) {
            // Without attachments an SMS is built, and its text part is added only when the text
            // is not empty.
            message = MessageData.createDraftSmsMessage(mConversationId, null, mMessageText);
        } else {
            // With attachments it becomes an MMS with no subject: the text part, if any, comes
            // first and the attachments follow in the order they were added.
            message = MessageData.createDraftMmsMessage(mConversationId, null, mMessageText, null);
            for (final MessagePartData attachment : mAttachments) {
                message.addPart(attachment);
            }
        }
        if (clearLocalCopy) {
            // The attachments were already added to the message's own part list above, so clearing
            // this list leaves the returned message whole.
            mMessageText = null;
            mAttachments.clear();
            notifyChanged(MESSAGE_TEXT_CHANGED | ATTACHMENTS_CHANGED);
        }
        return message;
    }

    private void notifyChanged(final int changeFlags) {
        // Iterates over a copy, so a listener that adds another listener during its callback does
        // not break the loop.
        for (final DraftMessageDataListener listener : new ArrayList<>(mListeners)) {
            listener.onDraftChanged(this, changeFlags);
        }
    }

    @Override
    protected void unregisterListeners() {
        mListeners.clear();
    }
}
