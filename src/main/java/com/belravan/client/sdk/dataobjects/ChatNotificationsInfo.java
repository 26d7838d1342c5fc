/*
 * Tracks what a chat notification has shown: the chat groups with new messages, removed groups,
 * the new-message count, a group name, the notification id and when it was last shown. It converts
 * to and from a Realm object, where each id list is stored as one ';'-joined string. It is
 * Parcelable, writing fields in one order that CREATOR reads back in the same order.
 * customNotificationMessage and shouldPlaySound turn the current state into the notification text
 * and the sound decision.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belravan.client.sdk.internal.realm.chat.ChatNotificationsInfoRealmObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatNotificationsInfo implements Parcelable
{
    /**
     * Sentinel for an id not yet assigned; reset returns notificationId to it.
     */
    public static int NOT_DEFINED_NOTIFICATION_ID = -1;
    private static final String STRING_COMPONENTS_DIVIDER = ";";

    private List<String> chatGroupIds = new ArrayList<>();
    private List<String> removedGroupIds = new ArrayList<>();
    private int groupNewMessages;
    private String groupName;
    private int notificationId = NOT_DEFINED_NOTIFICATION_ID;
    private String lastNotificationText;
    private long lastNotificationShowTimeMillis;
    private boolean hadNewMessages1toManyChange;

    /**
     * Used only by CREATOR, which fills the empty lists created by the field initializers.
     */
    private ChatNotificationsInfo()
    {

    }

    public ChatNotificationsInfo(ChatNotificationsInfoRealmObject info)
    {
        // A null stored string gives an empty list.
        if(info.getChatGroupIds() == null)
        {
            chatGroupIds = new ArrayList<>();
        }
        else
        {
            // Splits on ';' along with any surrounding whitespace: "a ; b;" gives ["a", "b"],
            // because split drops trailing empty strings, while "" gives [""], which the next line
            // removes.
            this.chatGroupIds = new ArrayList<>(
                    Arrays.asList(info.getChatGroupIds().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*")));
            // remove(Object) takes out only the first "", so a leading divider, as in ";a", also
            // ends up as ["a"].
            this.chatGroupIds.remove("");
        }

        if(info.getRemovedGroupIds() == null)
        {
            removedGroupIds = new ArrayList<>();
        }
        else
        {
            this.removedGroupIds = new ArrayList<>(
                    Arrays.asList(info.getRemovedGroupIds().split("\\s*" + STRING_COMPONENTS_DIVIDER + "\\s*")));
            this.removedGroupIds.remove("");
        }

        this.groupNewMessages = info.getGroupNewMessages();
        this.groupName = info.getGroupName();
        this.notificationId = info.getNotificationId();
        // lastNotificationText and the one-to-many flag are not read from the Realm object, so
        // they stay null and false here.
        this.lastNotificationShowTimeMillis = info.getLastNotificationShowTimeMillis();
    }

    public List<String> getChatGroupIds()
    {
        return chatGroupIds;
    }

    public void setChatGroupIds(List<String> chatGroupIds)
    {
        this.chatGroupIds = chatGroupIds;
    }

    public List<String> getRemovedGroupIds()
    {
        return removedGroupIds;
    }

    public void setRemovedGroupIds(List<String> removedGroupIds)
    {
        this.removedGroupIds = removedGroupIds;
    }

    public int getGroupNewMessages()
    {
        return groupNewMessages;
    }

    public void setGroupNewMessages(int groupNewMessages)
    {
        this.groupNewMessages = groupNewMessages;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public int getNotificationId()
    {
        return notificationId;
    }

    public void setNotificationId(int notificationId)
    {
        this.notificationId = notificationId;
    }

    public String getLastNotificationText()
    {
        return lastNotificationText;
    }

    public void setLastNotificationText(String lastNotificationText)
    {
        this.lastNotificationText = lastNotificationText;
    }

    public long getLastNotificationShowTimeMillis()
    {
        return lastNotificationShowTimeMillis;
    }

    public void setLastNotificationShowTimeMillis(long lastNotificationShowTimeMillis)
    {
        this.lastNotificationShowTimeMillis = lastNotificationShowTimeMillis;
    }

    public boolean hadNewMessages1toManyChange()
    {
        return hadNewMessages1toManyChange;
    }

    public void setHadNewMessages1toManyChange(boolean hadNewMessages1toManyChange)
    {
        this.hadNewMessages1toManyChange = hadNewMessages1toManyChange;
    }

    public void setupRealmObject(ChatNotificationsInfoRealmObject realmObjectToSetup, Realm realm)
    {
        // Joins the lists with ';' so the constructor's split restores them; like that
        // constructor, it leaves out lastNotificationText and the one-to-many flag.
        realmObjectToSetup.setChatGroupIds(TextUtils.join(STRING_COMPONENTS_DIVIDER, chatGroupIds));
        realmObjectToSetup.setRemovedGroupIds(TextUtils.join(STRING_COMPONENTS_DIVIDER, removedGroupIds));
        realmObjectToSetup.setGroupNewMessages(groupNewMessages);
        realmObjectToSetup.setGroupName(groupName);
        realmObjectToSetup.setNotificationId(notificationId);
        realmObjectToSetup.setLastNotificationShowTimeMillis(lastNotificationShowTimeMillis);
    }

    /**
     * With one active group and more than one new message, it names the group. With two or more
     * groups, it counts them, so three groups give "New messages on 3 chats". One group with a
     * single message, or no groups, gives null.
     */
    public String customNotificationMessage()
    {
        int activeGroupsCount = chatGroupIds.size();
        if(activeGroupsCount == 1)
        {
            if(groupNewMessages > 1)
            {
                return "New updates on \"" + groupName + "\"";
            }
        }
        else if(activeGroupsCount > 1)
        {
            return "New messages on " + activeGroupsCount + " chats";
        }
        return null;
    }

    public boolean shouldPlaySound()
    {
        // Sound plays only at exactly one new message; counts of 0 or 2 and up are silent.
        return groupNewMessages == 1;
    }

    public void reset()
    {
        // Clears the lists in place, so a list passed in through a setter or taken from a getter
        // is emptied too; lastNotificationText is kept.
        chatGroupIds.clear();
        removedGroupIds.clear();
        groupName = null;
        groupNewMessages = 0;
        notificationId = NOT_DEFINED_NOTIFICATION_ID;
        lastNotificationShowTimeMillis = 0L;
        hadNewMessages1toManyChange = false;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order here must match the reads in CREATOR; lastNotificationText is not written.
        dest.writeStringList(chatGroupIds);
        dest.writeStringList(removedGroupIds);
        dest.writeInt(groupNewMessages);
        dest.writeString(groupName);
        dest.writeInt(notificationId);
        dest.writeLong(lastNotificationShowTimeMillis);
        dest.writeValue(hadNewMessages1toManyChange);
    }

    public static final Parcelable.Creator<ChatNotificationsInfo> CREATOR = new Parcelable.Creator<ChatNotificationsInfo>()
    {
        @Override
        public ChatNotificationsInfo createFromParcel(Parcel source)
        {
            ChatNotificationsInfo item = new ChatNotificationsInfo();
            // readStringList fills the existing list returned by the getter, which is why the
            // private constructor's lists must be non-null and empty.
            source.readStringList(item.getChatGroupIds());
            source.readStringList(item.getRemovedGroupIds());
            item.setGroupNewMessages(source.readInt());
            item.setGroupName(source.readString());
            item.setNotificationId(source.readInt());
            item.setLastNotificationShowTimeMillis(source.readLong());
            // Unboxes the Boolean written by writeValue.
            item.setHadNewMessages1toManyChange((boolean) source.readValue(Boolean.class.getClassLoader()));
            return item;
        }

        @Override
        public ChatNotificationsInfo[] newArray(int size)
        {
            return new ChatNotificationsInfo[size];
        }
    };
}
