/*
 * Carries the last message of a group plus either a missed-message count or the id of the last
 * seen message, and flattens them into an immutable map under the metadata keys declared here. The
 * map holds the last message's id, text, sender id and sender name when a last message exists, and
 * the last seen id when one is set.
 */
package com.belravan.client.sdk.dataobjects.chat;

import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

public class GroupMissedMessagesMetadata {

    public static final String LAST_MISSED_MESSAGE_ID              = "metadataLastMissedMessageId";

    public static final String LAST_MISSED_MESSAGE_SENDER_NAME     = "metadataLastMissedMessageSenderName";

    public static final String LAST_MISSED_MESSAGE_SENDER_ID       = "metadataLastMissedMessageSenderId";

    public static final String LAST_MISSED_MESSAGE_TEXT            = "metadataLastMissedMessageText";

    public static final String LAST_SEEN_MESSAGE_ID                = "metadataLastSeenMessageId";

    /**
     * -1 means no count was supplied, which is the case when the last-seen-id constructor is used;
     * the count constructor leaves lastSeenMessageId null instead.
     */
    private int                missedMessagesCount                 = -1;

    private ChatMessage        lastMessage;

    private String             lastSeenMessageId;

    public GroupMissedMessagesMetadata(String lastSeenMessageId, ChatMessage lastMessage) {
        this.lastSeenMessageId = lastSeenMessageId;
        this.lastMessage = lastMessage;

    }

    public GroupMissedMessagesMetadata(int missedMessagesCount, ChatMessage lastMessage) {
        this.missedMessagesCount = missedMessagesCount;
        this.lastMessage = lastMessage;
    }

    public int getMissedMessagesCount() {
        return missedMessagesCount;
    }

    public String getLastSeenMessageId() {
        return lastSeenMessageId;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    /**
     * The missed count is never put in the map. For the message id, the server id is used when
     * lastMessage reports a valid one, otherwise the local id.
     */
    public ImmutableMap<String, Object> getMetadata() {
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builder();

        if (lastMessage != null) {
            String messageId = lastMessage.hasValidServerId() ? lastMessage.getServerId() : lastMessage.getId();
            String messageText = lastMessage.getBody();
            String messageSenderId = lastMessage.getSenderID();
            String messageSenderName = lastMessage.getSenderName();
            // An empty id, or a null text or sender name, is logged and then raised as a
            // RuntimeException. The sender id is not checked here, but Guava's ImmutableMap
            // builder rejects null values with a NullPointerException.
            if (Strings.isNullOrEmpty(messageId) || messageText == null || messageSenderName == null) {
                new Logger(this).e("!!invalid last chat message metadata!!");
                throw new RuntimeException("invalid last chat message metadata");
            }

            builder.put(LAST_MISSED_MESSAGE_ID, messageId);
            builder.put(LAST_MISSED_MESSAGE_TEXT, messageText);
            builder.put(LAST_MISSED_MESSAGE_SENDER_ID, messageSenderId);
            builder.put(LAST_MISSED_MESSAGE_SENDER_NAME, messageSenderName);
        }

        if (lastSeenMessageId != null) {
            builder.put(LAST_SEEN_MESSAGE_ID, lastSeenMessageId);
        }

        return builder.build();
    }

}
