/*
 * Carries one update about a group connection: the SdkGroup snapshot, its ConnectionState with the
 * reason for the latest transition, and three integer timers. The object is plain mutable data
 * filled through setters; nothing here checks the values or ties them together.
 */
package com.belravan.client.sdk.dataobjects.group;

import com.belravan.client.sdk.dataobjects.group.Group.ConnectionState;
import com.belravan.client.sdk.dataobjects.group.Group.ConnectionStateTransitionReason;
import com.google.common.base.MoreObjects;

public class SdkGroupUpdate {

    private SdkGroup group;
    private ConnectionState connectionState;
    private ConnectionStateTransitionReason stateTransitionReason;
    /**
     * The int timers start at 0 until set.
     */
    private int delayedConnectionRemainingTime;
    private int temporaryDisconnectRemainingTime;
    private int connectedTimeInSeconds;

    public SdkGroupUpdate() {
    }

    public SdkGroup getSdkGroup() {
        return group;
    }

    public void setSdkGroup(SdkGroup group) {
        this.group = group;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    /**
     * The value is stored as given; null is allowed.
     */
    public void setConnectionState(ConnectionState mConnectionState) {
        this.connectionState = mConnectionState;
    }

    public ConnectionStateTransitionReason getStateTransitionReason() {
        return stateTransitionReason;
    }

    public void setStateTransitionReason(ConnectionStateTransitionReason stateTransitionReason) {
        this.stateTransitionReason = stateTransitionReason;
    }

    public int getDelayedConnectionRemainingTime() {
        return delayedConnectionRemainingTime;
    }

    public void setDelayedConnectionRemainingTime(int delayedConnectionRemainingTime) {
        this.delayedConnectionRemainingTime = delayedConnectionRemainingTime;
    }

    public int getTemporaryDisconnectRemainingTime() {
        return temporaryDisconnectRemainingTime;
    }

    public void setTemporaryDisconnectRemainingTime(int temporaryDisconnectRemainingTime) {
        this.temporaryDisconnectRemainingTime = temporaryDisconnectRemainingTime;
    }

    /**
     * Elapsed connected time, in seconds as the name states.
     */
    public int getConnectedTimeInSeconds() {
        return connectedTimeInSeconds;
    }

    public void setConnectedTimeInSeconds(int connectedTimeInSeconds) {
        this.connectedTimeInSeconds = connectedTimeInSeconds;
    }

    @Override
    public String toString() {
        // The transition reason is not included in the text.
        return MoreObjects.toStringHelper(this).add("group", group).add("connection state", connectionState)
                .add("delayedConnectionRT", delayedConnectionRemainingTime)
                .add("temporaryDisconnectRT", temporaryDisconnectRemainingTime)
                .add("connectedTime", connectedTimeInSeconds).toString();
    }
}
