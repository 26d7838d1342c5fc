/*
 * Holds the last received and last read message of a history subscription as an IQ whose child
 * element is data in the jabber:client namespace. HistoryLastReadInfoProvider creates one for each
 * parsed data element and fills the four values through the setters. Each value stays null when
 * its block, or the tag inside that block, is missing, so callers must handle null times and ids.
 */
package com.belravan.client.sdk.internal.modules.chat.extensions;

import java.util.Date;

import org.jivesoftware.smack.packet.IQ;

/**
 * Packet extension of subscribe history with read receipt info element
 * <pre>
 * <data>
 * <recv>
 *     <timestamp></timestamp>
 *     <msgid></msgid>
 * </recv>
 * <read>
 *     <timestamp></timestamp>
 *     <msgid></msgid>
 * </read>
 * </data>
 * </pre>
 */
public class HistoryLastReadInfoIQ extends IQ
{
    public static final String DEFAULT_NAMESPACE = "jabber:client";

    public static final String LAST_READRECV_DATA_ELEMENT_NAME = "data";

    public static final String LAST_READRECV_RECV_ELEMENT_NAME = "recv";
    public static final String LAST_READRECV_READ_ELEMENT_NAME = "read";
    public static final String LAST_READRECV_MSGID_ELEMENT_NAME = "msgid";
    public static final String TIMESTAMP_ELEMENT_NAME = "timestamp";

    /**
     * Time and id from the recv block, which the provider sets together when that block closes.
     */
    private Date _lastRecvMessageTimestamp;
    private String _lastRecvMessageId;

    /**
     * Time and id from the read block, which the provider sets together when the read block
     * closes.
     */
    private Date _lastReadMessageTimestamp;
    private String _lastReadMessageId;

    public HistoryLastReadInfoIQ ()
    {
        // The provider stops parsing at the closing tag of this same data element.
        super(LAST_READRECV_DATA_ELEMENT_NAME, DEFAULT_NAMESPACE);
    }

    public Date getLastRecvMessageTimestamp ()
    {
        return _lastRecvMessageTimestamp;
    }

    public void setLastRecvMessageTimestamp (Date lastRecvMessageTimestamp)
    {
        this._lastRecvMessageTimestamp = lastRecvMessageTimestamp;
    }

    public String getLastRecvMessageId ()
    {
        return _lastRecvMessageId;
    }

    public void setLastRecvMessageId (String lastRecvMessageId)
    {
        this._lastRecvMessageId = lastRecvMessageId;
    }

    public Date getLastReadMessageTimestamp ()
    {
        return _lastReadMessageTimestamp;
    }

    public void setLastReadMessageTimestamp (Date lastReadMessageTimestamp)
    {
        this._lastReadMessageTimestamp = lastReadMessageTimestamp;
    }

    public String getLastReadMessageId ()
    {
        return _lastReadMessageId;
    }

    public void setLastReadMessageId (String lastReadMessageId)
    {
        this._lastReadMessageId = lastReadMessageId;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder (IQChildElementXmlStringBuilder xml)
    {
        return null;
    }
}
