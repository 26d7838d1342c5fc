/*
 * Serializes a MUC history request as one empty element that adds a sincemsgnum attribute to the
 * inherited maxchars, maxstanzas, seconds and since limits.
 */
package com.belravan.client.sdk.internal.modules.chat.extensions;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.muc.packet.MUCInitialPresence;
import org.jxmpp.util.XmppDateTime;

/**
 * An extended Smack chat history request that allows the user to
 * specify the message number.
 */
public class HistoryWithPaginationElement extends MUCInitialPresence.History
{
    /**
     * The default -1 keeps sincemsgnum out of the XML, because optIntAttribute writes only values
     * of zero or more; setSinceMsgNumber(12) adds sincemsgnum="12".
     */
    private int sinceMsgNumber = -1;

    public HistoryWithPaginationElement () {}

    public int getSinceMsgNumber ()
    {
        return sinceMsgNumber;
    }

    public void setSinceMsgNumber (int sinceMsgNumber)
    {
        this.sinceMsgNumber = sinceMsgNumber;
    }

    @Override
    public XmlStringBuilder toXML ()
    {
        XmlStringBuilder sb = new XmlStringBuilder(this);

        sb.optIntAttribute("maxchars", getMaxChars());
        sb.optIntAttribute("maxstanzas", getMaxStanzas());
        sb.optIntAttribute("seconds", getSeconds());

        // since is written only when a date was set, formatted as an XEP-0082 date-time.
        if (getSince() != null) {
            sb.attribute("since", XmppDateTime.formatXEP0082Date(getSince()));
        }

        sb.optIntAttribute("sincemsgnum", getSinceMsgNumber());

        sb.closeEmptyElement();

        return sb;
    }
}
