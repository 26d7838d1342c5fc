/*
 * Holds one group chat room's identity (group id, room JID, display name, joining user) together
 * with the room's message ids and messages keyed by string. Instances are built from a Group,
 * copied from another room, or restored from a stored GroupChatRoomRealmObject. Equality and
 * hashing depend only on the group id. The static getObjectIdFromJid helper pulls an id out of a
 * JID's local part, and GroupChatRoomOccupant uses it too.
 */
package com.belravan.client.sdk.dataobjects.chat;

import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jxmpp.util.XmppStringUtils;

/**
 * Data Object for Group Chat
 */
public class GroupChatRoom {

    private GroupId groupId;

    private String  roomJID;

    private String  name;

    private User  joiningUser;

    /**
     * The getters return these live collections rather than copies, so callers that add to them
     * change this room's state directly.
     */
    private List<String> chatMessageIds = new ArrayList<>();

    private Map<String, ChatMessage> chatMessagesMap = new HashMap<>();

    private boolean toLoadOnlyLastRead;

    /**
     * Only the group id, JID, name and joining user are copied; the message ids, message map and
     * toLoadOnlyLastRead start empty or false in the copy. The source must have a group id, since
     * its identifier is read.
     */
    public GroupChatRoom(GroupChatRoom roomCopy) {
        this.groupId = new GroupId(roomCopy.getGroupId().getIdentifier());
        this.roomJID = roomCopy.getRoomJID();
        this.name = roomCopy.getName();
        this.joiningUser = new User(roomCopy.getJoiningUser());
    }

    /**
     * The group id is rebuilt from its identifier, so the room does not share the Group's GroupId
     * instance, and the joining user is looked up in the group's members.
     */
    public GroupChatRoom(Group group, UserId joiningUserId) {
        this.groupId = new GroupId(group.getGroupId().getIdentifier());
        this.roomJID = group.getJabberRoom();
        this.name = group.getName();
        this.joiningUser = group.userInGroupById(joiningUserId);
    }

    public GroupChatRoom(GroupId groupId) {
        this.groupId = groupId;
    }

    public GroupChatRoom(GroupId groupId, User joiningUser) {
        this.groupId = groupId;
        this.joiningUser = joiningUser;
    }

    public GroupId getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupId groupId) {
        this.groupId = groupId;
    }

    public String getRoomJID() {
        return roomJID;
    }

    public void setRoomJID(String roomJID) {
        this.roomJID = roomJID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public User getJoiningUser() {
        return joiningUser;
    }

    public void setJoiningUser(User joiningUser) {
        this.joiningUser = joiningUser;
    }

    public List<String> getChatMessageIds() {
        return chatMessageIds;
    }

    public void setChatMessageIds(List<String> chatMessageIds) {
        this.chatMessageIds = chatMessageIds;
    }

    public Map<String, ChatMessage> getChatMessagesMap() {
        return chatMessagesMap;
    }

    public void setChatMessagesMap(Map<String, ChatMessage> chatMessagesMap) {
        this.chatMessagesMap = chatMessagesMap;
    }

    public boolean isToLoadOnlyLastRead() {
        return toLoadOnlyLastRead;
    }

    public void setToLoadOnlyLastRead(boolean toLoadOnlyLastRead) {
        this.toLoadOnlyLastRead = toLoadOnlyLastRead;
    }

    /**
     * Only the identifier and jabber room are restored from storage, so the name, joining user and
     * messages are left unset.
     */
    public static GroupChatRoom toGroupChatRoom(GroupChatRoomRealmObject realmObject) {
        GroupChatRoom groupChatRoom = new GroupChatRoom(new GroupId(realmObject.getIdentifier()));
        groupChatRoom.setRoomJID(realmObject.getJabberRoom());
        return groupChatRoom;
    }

    /**
     * A room whose group id is null hashes to 1 and equals only another room with a null group id.
     */
    @Override
    public int hashCode() {
        // Uses groupId alone, as equals does, so rooms with the same group id hash alike whatever
        // their JIDs.
        int result = groupId != null ? groupId.hashCode() : 1;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a plain GroupChatRoom.
        if (o == null || getClass() != o.getClass()) return false;

        final GroupChatRoom groupChatRoom = (GroupChatRoom) o;

        return groupId != null ? groupId.equals(groupChatRoom.groupId) : groupChatRoom.groupId
                == null;

    }

    /**
     * The id is the second underscore-separated token of the local part. For example,
     * "room_42_x@host/nick" gives local part "room_42_x", which splits into ["room","42","x"] and
     * returns "42". A null or empty local part gives "". A local part with no underscore, or one
     * like "room_" whose trailing empty token is dropped by split, gives null.
     */
    public static String getObjectIdFromJid(String jid) {
        String localPart = XmppStringUtils.parseLocalpart(jid);
        if (Strings.isNullOrEmpty(localPart)) {
            return "";
        }
        String ids[] = localPart.split("_");
        String id = null;
        if (ids.length > 1) {
            id = ids[1];
        }
        return id;
    }

}
