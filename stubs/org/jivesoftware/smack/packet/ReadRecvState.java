// Stand-in for the read/receive-state stanza of the server's Smack (not in Smack 4.1.9): a top-level stanza from a
// room whose "state" extensions (jabber:client) carry each member's last received and read message.
package org.jivesoftware.smack.packet;

import org.jivesoftware.smack.util.XmlStringBuilder;

public class ReadRecvState extends Stanza {
    public static final String ELEMENT = "readrecvstate";

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(ELEMENT);
        addCommonAttributes(xml);
        xml.rightAngleBracket();
        xml.append(getExtensionsXML());
        appendErrorIfExists(xml);
        xml.closeElement(ELEMENT);
        return xml;
    }
}
