/*
 * Operations the group user state machine needs from its proxy: call timers, mute lookup,
 * state-change notifications and the online flag.
 */
package com.belravan.client.sdk.internal.groupUserStateFSM;

public interface IGroupUserStateFSMProxy {
    void startRingingCallTimer();

    void invalidateRingingCallTimer();

    void startMissedCallTimer();

    void invalidateMissedCallTimer();

    boolean isMuted();

    void notifyAboutInPhoneCallState();

    void notifyAboutUserWentOfflineFromPhoneCallState();

    void notifyAboutNewState();

    void setUserIsOnline(boolean isOnline);
}
