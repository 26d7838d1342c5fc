package com.belravan.client.sdk.internal.modules.chat;

import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;

/**
 * Operations on the XMPP stream connection and the queue of rooms waiting to be joined.
 */
interface IXMPPChatProxy {
    void authenticateOnStream();

    void disconnectFromStream();

    void connectToStream();

    void resetConnectRetries();

    void manuallyAutoReconnectStream();

    void reinitializeStreamConnection(boolean connect);

    void resetStream();

    void notifyClientAboutConnectFailure(Exception e);

    void resetJoinQueue();

    /**
     * Leaves joined rooms while keeping them queued for a later join.
     */
    void leaveAllRoomsAndMoveToJoinQueue();

    void leaveAllRooms();

    void goOnline();

    void loadCachedRoomHistoryAndJoin(GroupChatRoom chatRoom, boolean withTimeout);

    void cancelLoadingCachedRoomHistoryAndLeave(GroupChatRoom chatRoom, boolean withTimeout);

    void queueJoinRoom(GroupChatRoom chatRoom, boolean withTimeout);

    void removeJoinFromQueue(GroupChatRoom chatRoom, boolean withTimeout);

    void processJoinQueue();

    void processOOBHistoryQueue(boolean canJoinRooms);

    void setShouldReconnect(boolean should);

    boolean shouldReconnect();
}
