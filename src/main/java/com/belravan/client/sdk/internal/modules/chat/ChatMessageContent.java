/*
 * Base content for a chat message: target group, text, mentions, shared contacts and a flag for
 * adding mentioned new users to the group. Accessors store and return values as given, without
 * checks or copies. Subclasses write groupId and text directly.
 */
package com.belravan.client.sdk.internal.modules.chat;

import com.belravan.client.sdk.dataobjects.chat.ChatMessageSharedContact;
import com.belravan.client.sdk.dataobjects.chat.ChatTextMention;
import com.belravan.client.sdk.dataobjects.group.GroupId;

import java.util.List;

public class ChatMessageContent {

    protected GroupId groupId;
    protected String text;
    /**
     * Null until set.
     */
    private List<ChatTextMention> textMentions;

    private List<ChatMessageSharedContact> sharedContacts;

    /**
     * False unless set; read through shouldAddMentionedNewUsersToGroup().
     */
    private boolean shouldAddMentionedNewUsersToGroup;

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ChatTextMention> getTextMentions() {
        return textMentions;
    }

    public void setTextMentions(List<ChatTextMention> textMentions) {
        this.textMentions = textMentions;
    }

    public List<ChatMessageSharedContact> getSharedContacts() {
        return sharedContacts;
    }

    public void setSharedContacts(List<ChatMessageSharedContact> sharedContacts) {
        this.sharedContacts = sharedContacts;
    }

    public boolean shouldAddMentionedNewUsersToGroup() {
        return shouldAddMentionedNewUsersToGroup;
    }

    public void setShouldAddMentionedNewUsersToGroup(boolean shouldAddMentionedNewUsersToGroup) {
        this.shouldAddMentionedNewUsersToGroup = shouldAddMentionedNewUsersToGroup;
    }
}
