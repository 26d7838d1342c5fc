/*
 * Describes a move from one group to another: the group to leave, the group to join, and an
 * optional map of extra values. The group ids can be set through the two-argument constructor or
 * the setters and are left null by the no-argument constructor. toString prints all three fields
 * through Guava's helper.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.google.common.base.MoreObjects;

import java.util.Map;

public class SwitchGroupsActionData {
    /**
     * Neither the constructor nor the setters check these, so either may be null and both may name
     * the same group.
     */
    private GroupId disconnectGroupId;
    private GroupId connectGroupId;

    // optional extra data, keyed by the *_KEY constants below
    private Map<String, ?> additionalInfo;

    /**
     * Key strings for the additional info map; readers must use the same constants to find the
     * entries.
     */
    public static final String CONNECT_TO_GROUP_REASON_KEY = "connectToGroupReason";

    public static final String DISCONNECT_FROM_GROUP_REASON_KEY = "disconnectFromGroupReason";

    public static final String USER_IDS_TO_CALL_ON_CONNECT_TO_GROUP_KEY = "userIdsToCall";

    public SwitchGroupsActionData() {
    }

    public SwitchGroupsActionData(GroupId disconnectGroupId, GroupId connectGroupId) {
        this.disconnectGroupId = disconnectGroupId;
        this.connectGroupId = connectGroupId;
    }

    public GroupId getDisconnectGroupId() {
        return disconnectGroupId;
    }

    public void setDisconnectGroupId(GroupId disconnectGroupId) {
        this.disconnectGroupId = disconnectGroupId;
    }

    public GroupId getConnectGroupId() {
        return connectGroupId;
    }

    public void setConnectGroupId(GroupId connectGroupId) {
        this.connectGroupId = connectGroupId;
    }

    public Map<String, ?> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(Map<String, ?> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * The map is printed through its own toString, so every extra entry shows up in the output.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("disconnectGroupId", disconnectGroupId)
                .add("connectGroupId", connectGroupId)
                .add("additionalInfo", additionalInfo)
                .toString();
    }

}
