/*
 * Declares the operations of a chat proxy over a stream connection and its group chat rooms:
 * connecting, authenticating, reconnecting and resetting the stream, and joining rooms through a
 * queue, with or without cached history.
 */
package com.belravan.client.sdk.internal.modules.chat;

import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;

/**
 * Package-private, so only types in this chat package can see it; every method except
 * shouldReconnect returns void.
 */
interface IXMPPChatProxy {
    void authenticateOnStream();

    void disconnectFromStream();

    void connectToStream();

    void resetConnectRetries();

    void manuallyAutoReconnectStream();

    void reinitializeStreamConnection(boolean forceDisconnect);

    void resetStream();

    void notifyClientAboutConnectFailure(Exception e);

    void resetJoinQueue();

    void leaveAllRoomsAndMoveToJoinQueue();

    void leaveAllRooms();

    void goOnline();

    void loadCachedRoomHistoryAndJoin(GroupChatRoom chatRoom, boolean loadCachedHistory);

    void cancelLoadingCachedRoomHistoryAndLeave(GroupChatRoom chatRoom, boolean silent);

    void queueJoinRoom(GroupChatRoom chatRoom, boolean loadCachedHistory);

    void removeJoinFromQueue(GroupChatRoom chatRoom, boolean leaveRoom);

    void processJoinQueue();

    void processOOBHistoryQueue(boolean onConnected);

    void setShouldReconnect(boolean should);

    boolean shouldReconnect();
}
