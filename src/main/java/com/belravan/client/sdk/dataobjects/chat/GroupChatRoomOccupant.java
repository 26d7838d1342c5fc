/*
 * Describes one occupant of a multi-user chat room, built from an XMPP presence stanza. The
 * nickname comes from the resource part of the sender address. The real JID comes from the MUC
 * user item, and the user identifier is derived from that JID with
 * GroupChatRoom.getObjectIdFromJid. A "background" extension in the jabber:client namespace flags
 * the presence as background. All fields are final and set once in the constructor.
 */
package com.belravan.client.sdk.dataobjects.chat;

import com.belravan.client.sdk.internal.modules.chat.extensions.SimpleExtensionElement;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.muc.packet.MUCItem;
import org.jivesoftware.smackx.muc.packet.MUCUser;
import org.jxmpp.util.XmppStringUtils;

/**
 * Presence chat occupant
 */
public class GroupChatRoomOccupant {

    public final static String  DEFAULT_NAMESPACE       = "jabber:client";

    public static final String  BACKGROUND_ELEMENT_NAME = "background";

    private final String        jid;

    private final String        nick;

    private final String        userIdentifier;

    private final boolean       isBackground;

    /**
     * When the MUC item is absent, jid and userIdentifier are both null. Otherwise userIdentifier
     * can still be "" or null, depending on how the JID's local part splits.
     */
    public GroupChatRoomOccupant(Presence presence) {
        nick = XmppStringUtils.parseResource(presence.getFrom());
        this.isBackground = isBackgroundPresence(presence);
        MUCItem item = MUCUser.from(presence).getItem();
        if (item != null) {
            jid = item.getJid();
            userIdentifier = GroupChatRoom.getObjectIdFromJid(jid);

        } else {
            jid = null;
            userIdentifier = null;
        }
    }

    public String getJid() {
        return jid;
    }

    public String getNick() {
        return nick;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public boolean isBackground() {
        return isBackground;
    }

    /**
     * Only the presence of the element matters, and its contents are ignored. The same check is
     * available statically, so callers can test a presence without building an occupant.
     */
    public static boolean isBackgroundPresence(Presence presence) {
        SimpleExtensionElement backgroundElement = presence.getExtension(BACKGROUND_ELEMENT_NAME, DEFAULT_NAMESPACE);
        boolean isBackground = backgroundElement != null;
        return isBackground;
    }
}
