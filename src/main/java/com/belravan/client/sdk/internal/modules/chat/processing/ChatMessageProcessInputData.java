/*
 * Bundles a chat message with an optional group and a flag that later processing reads; only the
 * message is fixed at construction.
 */
package com.belravan.client.sdk.internal.modules.chat.processing;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;

/**
 * A chat message to process, with its group and whether mentioned non-members join the group.
 */
public class ChatMessageProcessInputData {

    private final ChatMessage chatMessage;
    /**
     * Null until setSdkGroup is called.
     */
    private SdkGroup sdkGroup;
    /**
     * Defaults to false, so mentioned users outside the group are not added unless a caller sets
     * it.
     */
    private boolean shouldAddMentionedNewUsersToGroup;

    /**
     * Stores the message as given, with no null check.
     */
    public ChatMessageProcessInputData(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public SdkGroup getSdkGroup() {
        return sdkGroup;
    }

    public void setSdkGroup(SdkGroup sdkGroup) {
        this.sdkGroup = sdkGroup;
    }

    public boolean shouldAddMentionedNewUsersToGroup() {
        return shouldAddMentionedNewUsersToGroup;
    }

    public void setShouldAddMentionedNewUsersToGroup(boolean shouldAddMentionedNewUsersToGroup) {
        this.shouldAddMentionedNewUsersToGroup = shouldAddMentionedNewUsersToGroup;
    }
}
