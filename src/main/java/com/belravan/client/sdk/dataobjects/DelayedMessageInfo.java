/*
 * A mutable holder for one delayed message batch: a group reference, message ids, texts keyed by
 * id, Android Bundles, a count, and a reset-notification flag with its own Bundle. The three
 * collections start empty, so their getters never return null until a setter stores null. Getters
 * hand out the live collections, so callers can add to them in place. Setters store the given
 * reference as is. Nothing here keeps the count, the id list, the text map and the bundle list in
 * step; whoever fills the holder must do that.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holder of details about a delayed message.
 */
public class DelayedMessageInfo {
    private GroupId groupId;

    private SdkGroup sdkGroup;

    /**
     * Starts empty; callers may append through getMessageIds() instead of calling the setter.
     */
    private List<String> messageIds = new ArrayList<String>();

    /**
     * Keys are not checked against messageIds; an id can appear in one collection and not the
     * other.
     */
    private Map<String/*messageId*/, String/*messageText*/> messageTexts = new HashMap<String, String>();

    private List<Bundle> messageBundles = new ArrayList<Bundle>();

    /**
     * Set only through the setter and never derived from the list sizes, so it stays 0 unless a
     * caller sets it.
     */
    private int messagesNumber = 0;

    private boolean shouldResetNotification = false;

    /**
     * Stays null until set, and nothing requires it to be present when shouldResetNotification is
     * true.
     */
    private Bundle resetNotificationBundle;

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public SdkGroup getSdkGroup() {
        return sdkGroup;
    }

    public void setSdkGroup(SdkGroup sdkGroup) {
        this.sdkGroup = sdkGroup;
    }

    public List<String> getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public Map<String, String> getMessageTexts() {
        return messageTexts;
    }

    public void setMessageTexts(Map<String, String> messageTexts) {
        this.messageTexts = messageTexts;
    }

    public int getMessagesNumber() {
        return messagesNumber;
    }

    public void setMessagesNumber(int messagesNumber) {
        this.messagesNumber = messagesNumber;
    }

    public boolean isShouldResetNotification() {
        return shouldResetNotification;
    }

    public void setShouldResetNotification(boolean shouldResetNotification) {
        this.shouldResetNotification = shouldResetNotification;
    }

    public List<Bundle> getMessageBundles() {
        return messageBundles;
    }

    public void setMessageBundles(List<Bundle> messageBundles) {
        this.messageBundles = messageBundles;
    }

    public Bundle getResetNotificationBundle() {
        return resetNotificationBundle;
    }

    public void setResetNotificationBundle(Bundle resetNotificationBundle) {
        this.resetNotificationBundle = resetNotificationBundle;
    }
}
