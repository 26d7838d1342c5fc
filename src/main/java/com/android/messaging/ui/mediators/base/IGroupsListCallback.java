package com.android.messaging.ui.mediators.base;

import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroupUpdate;
import com.belravan.client.sdk.dataobjects.group.SdkGroupsUpdate;

import java.util.List;

/**
 * Interface to implement for any class which contains a group views list.
 */
public interface IGroupsListCallback {

    /**
     * Fired when the groups set should be renewed.
     * @param groups Groups list to render
     */
    void onGroupsSet(List<SdkGroup> groups);

    /**
     * Fired when the top group is updated.
     */
    void onTopGroupUpdated(SdkGroup group);

    /**
     * Called when groups in the list are updated.
     */
    void refreshChangedGroups(List<SdkGroup> groupData, boolean hasChanged);

    /**
     * Called when video/audio refreshing for group is needed
     */
    void refreshMediaChannels();

    /**
     * Fired when a full dump of the groups is retrieved.
     */
    void onFullDumpAcquired(SdkGroupsUpdate args);

    /**
     * Fired when temporary reconnecting begins.
     */
    void onTemporaryReconnecting(SdkGroupUpdate args);

    /**
     * Fired when connected to the group.
     */
    void onConnectedToGroup(SdkGroupUpdate args);

    /**
     * Fired when disconnected from the group.
     *
     * @param groupUpdate optional, can be null
     */
    void onDisconnectedFromGroup(SdkGroupUpdate groupUpdate);

    /**
     * Fired when the user's left-alone state changes.
     *
     * @param alone True if user is left alone
     */
    void onUserLeftAloneChanged(boolean alone, String participantCommonId);

    /**
     * Overload taking SdkGroup. A separate overload takes Group.
     */
    void onGroupUpdated(SdkGroup group);

    /**
     * Loading groups failed.
     */
    void onLoadGroupFail();

    /**
     * Fired when a local dump of the groups is available.
     */
    void onLocalDump(SdkGroupsUpdate args);

    void onTemporaryDisconnected(SdkGroupUpdate args);

    void onUserRemoved(GroupId groupId);

    void onGroupUpdated(Group group);

    void onGroupDeleted(GroupId groupId);

    /**
     * The argument is a duration in milliseconds.
     */
    void onTempDisconnectTimerTick(long millis);

    void onConnectedTimeTimerTick(long millis);

    void onProximityNear(boolean b);

    void isNetworkEnabled(boolean b);

    void switchToSilence();

}
