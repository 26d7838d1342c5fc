package com.belravan.client.sdk.dataobjects.chat;

import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.user.UserId;

import java.util.List;

/**
 * Class represents chat room occupants information: the group and the user ids of its occupants.
 */
public class ChatOccupantsStateInfo {

    private GroupId groupId;
    /**
     * Null until setOccupantsUserIds is called. The setter keeps the caller's list without copying
     * it.
     */
    private List<UserId> occupantsUserIds;

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public List<UserId> getOccupantsUserIds() {
        return occupantsUserIds;
    }

    public void setOccupantsUserIds(List<UserId> occupantsUserIds) {
        this.occupantsUserIds = occupantsUserIds;
    }
}
