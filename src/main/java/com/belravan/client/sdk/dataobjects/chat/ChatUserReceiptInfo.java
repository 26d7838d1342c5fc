package com.belravan.client.sdk.dataobjects.chat;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject;
import com.google.common.base.MoreObjects;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

/**
 * Holds information about the last messages a user has received and read.
 */
public class ChatUserReceiptInfo {

    public static final String DEFAULT_NAMESPACE = "jabber:client";

    /**
     * Joins the room jid and the user identifier into the realm row key. For example, "room1" and
     * "u42" give "room1_u42".
     */
    public static final String ID_SEPARATOR = "_";

    public static final String GETREADRECV_ELEMENT_NAME = "getreadrecvstate";
    public static final String MSGID_ELEMENT_NAME = "msgid";
    public static final String STATE_ELEMENT_NAME = "state";
    public static final String READ_ELEMENT_NAME = "read";
    public static final String RECV_ELEMENT_NAME = "recv";
    public static final String TIMESTAMP_ELEMENT_NAME = "timestamp";
    public static final String USER_ELEMENT = "user";


    /**
     * The user id.
     */
    private UserId userId;

    /**
     * The time when the user joined the room.
     */
    private DateTime userJoinedAt;

    /**
     * The message id when the user read last messages.
     */
    private String read;

    /**
     * The timestamp when the user read last messages.
     */
    private Long readTimestamp;

    /**
     * The message id when the user received last messages.
     */
    private String recv;

    /**
     * The timestamp when the user has received last messages.
     */
    private Long recvTimestamp;

    /**
     * The time when the user received the last messages, in String format.
     */
    private String customRecvTimestamp;

    /**
     * Default constructor, initialized without parameters.
     */
    public ChatUserReceiptInfo() {
    }

    /**
     * A getter of {@code UserId}
     *
     * @return value of {@code UserId}
     */
    public UserId getUserId() {
        return userId;
    }

    /**
     * A setter of {@code UserId}
     *
     * @param userId userId new value
     */
    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * A getter of {@code UserJoinedAt}
     *
     * @return value of {@code UserJoinedAt}
     */
    public DateTime getUserJoinedAt() {
        return userJoinedAt;
    }

    /**
     * A setter of {@code UserJoinedAt}
     *
     * @param userJoinedAt userJoinedAt new value
     */
    public void setUserJoinedAt(DateTime userJoinedAt) {
        this.userJoinedAt = userJoinedAt;
    }

    /**
     * Returns the message id when the user read last messages.
     */
    public String getRead() {
        return read;
    }

    /**
     * Updates the message id when the user read last messages.
     */
    public void setRead(String read) {
        this.read = read;
    }

    /**
     * Returns the timestamp when the user read last messages.
     */
    public Long getReadTimestamp() {
        return readTimestamp;
    }

    /**
     * Updates the timestamp when the user read last messages.
     */
    public void setReadTimestamp(Long readTimestamp) {
        this.readTimestamp = readTimestamp;
    }

    /**
     * Returns the message id when the user received last messages.
     */
    public String getRecv() {
        return recv;
    }

    /**
     * Updates the message id when the user received last messages.
     */
    public void setRecv(String recv) {
        this.recv = recv;
    }

    /**
     * Returns the timestamp when the user has received last messages.
     */
    public Long getRecvTimestamp() {
        return recvTimestamp;
    }

    /**
     * Updates the timestamp when the user has received last messages.
     */
    public void setRecvTimestamp(Long recvTimestamp) {
        this.recvTimestamp = recvTimestamp;
    }

    /**
     * Returns the time when the user received data, in String format.
     */
    public String getCustomRecvTimestamp() {
        return customRecvTimestamp;
    }

    /**
     * Updates the time when the user received data, in String format.
     */
    public void setCustomRecvTimestamp(String customRecvTimestamp) {
        this.customRecvTimestamp = customRecvTimestamp;
    }

    /**
     * Initializes a instance of the {@code ChatUserReceiptInfo} filled with the data from the specified GroupChatRoomUserReceiptInfoRealmObject realm object.
     * <p/>
     *
     * @param dataRealm the source from which data will be extracted to create the {@code ChatUserReceiptInfo} instance
     */
    public ChatUserReceiptInfo(GroupChatRoomUserReceiptInfoRealmObject dataRealm) {
        // userJoinedAt and customRecvTimestamp are not kept in the realm row, so they stay null
        // after restoring.
        this.userId = new UserId(dataRealm.getUserIdentifier());
        recv = dataRealm.getRecv();
        recvTimestamp = dataRealm.getRecvTimestamp();
        read = dataRealm.getRead();
        readTimestamp = dataRealm.getReadTimestamp();
    }

    /**
     * Creates a instance of {@code GroupChatRoomUserReceiptInfoRealmObject} filled with the data from the {@code ChatUserReceiptInfo} instance.
     * <p/>
     *
     * @param groupChatRoomJid : the jid of the room of the message.
     * @return GroupChatRoomUserReceiptInfoRealmObject instance
     */
    public GroupChatRoomUserReceiptInfoRealmObject toGroupChatRoomInfoRealmObject(String groupChatRoomJid) {
        // getUserId must be non-null here, because its identifier builds both the row key and the
        // user field. One row is kept per room and user pair.
        GroupChatRoomUserReceiptInfoRealmObject groupChatRoomUserReceiptInfoRealmObject =
                new GroupChatRoomUserReceiptInfoRealmObject();

        groupChatRoomUserReceiptInfoRealmObject.setUserRoomIdentifier(
                groupChatRoomJid + ID_SEPARATOR + getUserId().getIdentifier());
        groupChatRoomUserReceiptInfoRealmObject.setUserIdentifier(getUserId().getIdentifier());
        groupChatRoomUserReceiptInfoRealmObject.setRoomJid(groupChatRoomJid);
        groupChatRoomUserReceiptInfoRealmObject.setRecv(getRecv());
        groupChatRoomUserReceiptInfoRealmObject.setRecvTimestamp(getRecvTimestamp());
        groupChatRoomUserReceiptInfoRealmObject.setRead(getRead());
        groupChatRoomUserReceiptInfoRealmObject.setReadTimestamp(getReadTimestamp());

        return groupChatRoomUserReceiptInfoRealmObject;
    }

    /**
     * A null or empty map gives null. userId is not set here, so it must be set before
     * toGroupChatRoomInfoRealmObject is called.
     */
    public static ChatUserReceiptInfo from(Map<String, Object> structContent) {
        if (structContent == null || structContent.isEmpty()) {
            return null;
        }

        ChatUserReceiptInfo result = new ChatUserReceiptInfo();
        result.setRead(StructContentUtil.getString(structContent, "last_read_msg_id"));
        // Missing or unparsable timestamps leave the Long fields null rather than zero.
        DateTime readTimestamp = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil
                .getString(structContent, "last_read_msg_ts"));
        if (readTimestamp != null) {
            // Stored as epoch milliseconds. A time one second after the epoch gives 1000.
            result.setReadTimestamp(readTimestamp.getMillis());
        }
        result.setRecv(StructContentUtil.getString(structContent, "last_recv_msg_id"));
        DateTime recvTimestamp = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString
                (structContent, "last_recv_msg_ts"));
        if (recvTimestamp != null) {
            result.setRecvTimestamp(recvTimestamp.getMillis());
        }
        return result;
    }

    /**
     * Returns a string representation of the object.
     * <p/>
     *
     * @return String: object conversion in String format
     */
    @Override
    public String toString() {
        // Only userId, recv and read are printed. Timestamps are left out.
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("recv", recv)
                .add("read", read)
                .toString();
    }
}
