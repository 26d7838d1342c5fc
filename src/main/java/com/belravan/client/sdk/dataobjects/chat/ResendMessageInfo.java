/*
 * Links a group id with a message whose send failed and the message sent in its place. Only the
 * group id is set on construction; both messages stay null until their setters are called.
 */
package com.belravan.client.sdk.dataobjects.chat;

import com.belravan.client.sdk.dataobjects.group.GroupId;

public class ResendMessageInfo {

    private GroupId         groupId;

    private ChatMessage oldFailedMessage;

    private ChatMessage newSentMessage;

    public ResendMessageInfo(GroupId groupId) {
        this.groupId = groupId;
    }

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public ChatMessage getOldFailedMessage() {
        return oldFailedMessage;
    }

    public void setOldFailedMessage(ChatMessage oldFailedMessage) {
        this.oldFailedMessage = oldFailedMessage;
    }

    public ChatMessage getNewSentMessage() {
        return newSentMessage;
    }

    public void setNewSentMessage(ChatMessage newSentMessage) {
        this.newSentMessage = newSentMessage;
    }

}
