/*
 * Holds one snapshot of group state: the list of groups, a top group, the connection state and the
 * reason for its last transition, a mic flag, three timing counters and a pagination flag. It is a
 * plain mutable holder with no validation or defaults beyond Java's own (null, false, 0). Callers
 * fill it through setters and read it back through getters; no field depends on another.
 */
package com.belravan.client.sdk.dataobjects.group;

import com.google.common.base.MoreObjects;

import java.util.List;

public class SdkGroupsUpdate
{
    /**
     * Null until setGroups is called; the caller's list is stored by reference, so later changes
     * to that list show through here.
     */
    private List<SdkGroup> groups;
    private SdkGroup topGroup;
    private Group.ConnectionState connectionState;
    private Group.ConnectionStateTransitionReason stateTransitionReason;
    private boolean isMicEnabled;
    private int delayedConnectionRemainingTime;
    private int temporaryDisconnectRemainingTime;
    private int connectedTimeInSeconds;
    private boolean isPaginated;

    public List<SdkGroup> getGroups()
    {
        return groups;
    }

    /**
     * Returns this so construction can start with a chained call, unlike every other setter in
     * this class, which returns void and so ends any chain.
     */
    public SdkGroupsUpdate setGroups( List<SdkGroup> groups )
    {
        this.groups = groups;
        return this;
    }

    public SdkGroup getTopGroup()
    {
        return topGroup;
    }

    /**
     * Replaces the top group independently of groups; nothing checks that it is one of the listed
     * groups.
     */
    public void setTopGroup( SdkGroup topGroup )
    {
        this.topGroup = topGroup;
    }

    public Group.ConnectionState getConnectionState()
    {
        return connectionState;
    }

    public void setConnectionState( Group.ConnectionState connectionState )
    {
        this.connectionState = connectionState;
    }

    public Group.ConnectionStateTransitionReason getStateTransitionReason()
    {
        return stateTransitionReason;
    }

    public void setStateTransitionReason( Group.ConnectionStateTransitionReason stateTransitionReason )
    {
        this.stateTransitionReason = stateTransitionReason;
    }

    public boolean isMicEnabled()
    {
        return isMicEnabled;
    }

    public void setIsMicEnabled( boolean isMicEnabled )
    {
        this.isMicEnabled = isMicEnabled;
    }

    public int getDelayedConnectionRemainingTime()
    {
        return delayedConnectionRemainingTime;
    }

    public void setDelayedConnectionRemainingTime( int delayedConnectionRemainingTime )
    {
        this.delayedConnectionRemainingTime = delayedConnectionRemainingTime;
    }

    public int getTemporaryDisconnectRemainingTime()
    {
        return temporaryDisconnectRemainingTime;
    }

    public void setTemporaryDisconnectRemainingTime( int temporaryDisconnectRemainingTime )
    {
        this.temporaryDisconnectRemainingTime = temporaryDisconnectRemainingTime;
    }

    public int getConnectedTimeInSeconds()
    {
        return connectedTimeInSeconds;
    }

    public void setConnectedTimeInSeconds( int connectedTimeInSeconds )
    {
        this.connectedTimeInSeconds = connectedTimeInSeconds;
    }

    public boolean isPaginated()
    {
        return isPaginated;
    }

    public void setIsPaginated( boolean isPaginated )
    {
        this.isPaginated = isPaginated;
    }

    /**
     * Only groups and the top group are printed; the connection, mic, timing and pagination fields
     * never appear in this text, so logs built from it will not show them.
     */
    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper( this )
                .add( "groups", groups )
                .add( "top group", topGroup )
                .toString();
    }
}
