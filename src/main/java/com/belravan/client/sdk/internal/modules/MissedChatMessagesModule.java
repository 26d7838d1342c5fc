/*
 * Holds each group's missed-message metadata in memory and announces every update through the
 * facade, tagged with the group identifier. Separately, it stores the id of the last chat message
 * a notification was shown for in the default shared preferences, keyed by a prefix plus the group
 * identifier.
 */
package com.belravan.client.sdk.internal.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belravan.client.sdk.dataobjects.chat.GroupMissedMessagesMetadata;
import com.belravan.client.sdk.dataobjects.group.GroupId;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * Keeps, per group, the metadata of the chat messages the user has missed, and the id of the last
 * chat message a notification was shown for (kept in the default shared preferences).
 */
public class MissedChatMessagesModule {

    private static final String LAST_NOTIFICATION_MESSAGE_KEY_PREFIX = "last_chat_notification_message_";

    private final Context context;
    /**
     * Weakly held; once the facade is collected, updates are stored but nothing is announced.
     */
    private final WeakReference<IFacade> facade;
    /**
     * ConcurrentHashMap rejects null keys and values with NullPointerException, so a null metadata
     * fails before any notification is sent.
     */
    private final Map<GroupId, GroupMissedMessagesMetadata> metadatas = new ConcurrentHashMap<>();

    public MissedChatMessagesModule(Context context, IFacade facade) {
        this.context = context;
        this.facade = new WeakReference<>(facade);
    }

    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public GroupMissedMessagesMetadata getMissedMessagesMetadata(GroupId groupId) {
        return metadatas.get(groupId);
    }

    public void updateMissedMessagesMetadataForGroup(GroupId groupId, GroupMissedMessagesMetadata metadata) {
        metadatas.put(groupId, metadata);
        IFacade f = facade.get();
        if (f != null) {
            f.sendNotification("SdkGroupMissedMessagesMetadataUpdate", metadata, groupId.getIdentifier());
        }
    }

    public void resetMissedMessagesMetadatas() {
        // Clears the in-memory map only; no notification is sent, and the stored notification ids
        // stay.
        metadatas.clear();
    }

    public void updateLastChatNotifications(GroupId groupId, String messageId) {
        // apply writes asynchronously, and a later value for the same group replaces the earlier
        // one.
        getSharedPreferences().edit().putString(LAST_NOTIFICATION_MESSAGE_KEY_PREFIX + groupId.getIdentifier(), messageId).apply();
    }

    public String lastChatNotificationMessageId(GroupId groupId) {
        // Null when nothing was ever stored for this group.
        return getSharedPreferences().getString(LAST_NOTIFICATION_MESSAGE_KEY_PREFIX + groupId.getIdentifier(), null);
    }
}
