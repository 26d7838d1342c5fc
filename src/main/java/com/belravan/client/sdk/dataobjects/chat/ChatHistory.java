/*
 * Holds one group's chat state as plain mutable fields: the messages, the occupant user ids, the
 * current user's receipt info, the index of the first unread message and whether the message list
 * has a gap. Only the group id is set on construction, and the rest stay null, false or -1 until
 * their setters run.
 */
package com.belravan.client.sdk.dataobjects.chat;

import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.user.UserId;

import java.util.List;

public class ChatHistory {
    private GroupId groupId;
    private List<ChatMessage> messages;
    private List<UserId> occupantUserIds;
    /**
     * Stays -1 until setFirstUnreadIndex is called, so -1 means no index has been set.
     */
    private int firstUnreadIndex = -1;
    private ChatUserReceiptInfo currentUserInfo;
    private boolean hasMessagesGap;

    public ChatHistory(GroupId groupId) {
        this.groupId = groupId;
    }

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getMessages.
     */
    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
    }

    public List<UserId> getOccupantUserIds() {
        return occupantUserIds;
    }

    public void setOccupantUserIds(List<UserId> occupantUserIds) {
        this.occupantUserIds = occupantUserIds;
    }

    public int getFirstUnreadIndex() {
        return firstUnreadIndex;
    }

    public void setFirstUnreadIndex(int firstUnreadIndex) {
        this.firstUnreadIndex = firstUnreadIndex;
    }

    public ChatUserReceiptInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setCurrentUserInfo(ChatUserReceiptInfo currentUserInfo) {
        this.currentUserInfo = currentUserInfo;
    }

    public boolean hasMessagesGap() {
        return hasMessagesGap;
    }

    public void setHasMessagesGap(boolean hasMessagesGap) {
        this.hasMessagesGap = hasMessagesGap;
    }
}
