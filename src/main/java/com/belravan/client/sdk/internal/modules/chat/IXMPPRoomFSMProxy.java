/*
 * Declares the operations of a single room object: joining, leaving, unsubscribing and
 * deactivating it, loading or cancelling cached history, counting join retries, and reporting join
 * failures, double joins and user removal to the system or the client.
 */
package com.belravan.client.sdk.internal.modules.chat;

/**
 * Public, unlike IXMPPChatProxy, so code outside this package can use it.
 */
public interface IXMPPRoomFSMProxy {

    void unsubcribeRoom();

    void leaveRoom();

    void joinToRoom();

    void deactivateRoom();

    void doCleanupOnLeaving();

    void setShouldReloadRoom(boolean shouldReloadRoom);

    boolean shouldReloadRoom();

    void setShouldJoinToRoom(boolean shouldJoinToRoom);

    boolean shouldJoinToRoom();

    void cancelLoadingCachedRoomHistoryAndJoin();

    void cancelLoadingCachedRoomHistory();

    void loadCachedHistoryFromRoom();

    void setLastMessageAsRead();

    void incrementNumberOfJoinRetries();

    boolean canRetryJoin();

    void notifySystemAboutJoinFailure(Exception e);

    void notifyClientAboutJoinFailure(Exception e);

    void notifyClientAboutUserRemovedFromChat(Exception e);

    void onJoinedRoom();

    void notifyClientAboutJoinedState();

    void onLeftRoom();

    void reportToSystemAboutDoubleJoin();

    boolean hasMessagesToSend();


}
