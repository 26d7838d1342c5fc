/*
 * Turns a data element into a HistoryLastReadInfoIQ by walking parser events until the closing
 * data tag. Opening recv or read starts a block and clears the pending timestamp and msgid.
 * Timestamp and msgid tags inside the block fill them, and closing the block copies the pending
 * pair into the matching recv or read setters. A block that never appears leaves its two values
 * null.
 */
package com.belravan.client.sdk.internal.modules.chat.extensions;

import com.google.common.base.Strings;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jxmpp.util.XmppDateTime;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser of chat subscribe history with read receipt info element
 * {@link HistoryLastReadInfoIQ}
 */
public class HistoryLastReadInfoProvider extends IQProvider<HistoryLastReadInfoIQ>
{
    @Override
    public HistoryLastReadInfoIQ parse (XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
            SmackException
    {
        HistoryLastReadInfoIQ lastReadInfo = new HistoryLastReadInfoIQ();

        boolean done = false;

        // Set at a block's start tag and cleared at its end tag, so a closing recv or read tag
        // with no opening one stores nothing.
        boolean inRecv = false;
        boolean inRead = false;

        Date timestamp = null;
        String msgId = null;

        while (!done)
        {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG)
            {
                if (parser.getName().equals(HistoryLastReadInfoIQ.LAST_READRECV_RECV_ELEMENT_NAME))
                {
                    inRecv = true;
                    timestamp = null;
                    msgId = null;
                }
                else if (parser.getName().equals(HistoryLastReadInfoIQ.TIMESTAMP_ELEMENT_NAME))
                {
                    // nextText consumes the text and leaves the parser on this element's end tag,
                    // so the loop's next call moves past it.
                    String timestampStr = parser.nextText();
                    // check if the returned string is empty
                    if (!Strings.isNullOrEmpty(timestampStr))
                    {
                        // Reset first so that a string parseXEP0082Date rejects leaves null rather
                        // than an earlier date; empty text skips this branch and keeps what the
                        // block already held, which is null at its start.
                        timestamp = null;
                        try
                        {
                            timestamp = XmppDateTime.parseXEP0082Date(timestampStr);
                        }
                        catch (ParseException e)
                        {
                        }
                    }
                }
                else if (parser.getName().equals(HistoryLastReadInfoIQ.LAST_READRECV_MSGID_ELEMENT_NAME))
                {
                    msgId = parser.nextText();
                }
                else if (parser.getName().equals(HistoryLastReadInfoIQ.LAST_READRECV_READ_ELEMENT_NAME))
                {
                    inRead = true;
                    timestamp = null;
                    msgId = null;
                }
            }
            else if (eventType == XmlPullParser.END_TAG)
            {
                if (parser.getName().equals(HistoryLastReadInfoIQ.LAST_READRECV_RECV_ELEMENT_NAME))
                {
                    if (inRecv)
                    {
                        lastReadInfo.setLastRecvMessageTimestamp(timestamp);
                        lastReadInfo.setLastRecvMessageId(msgId);
                        inRecv = false;
                    }
                }
                else if (parser.getName().equals(HistoryLastReadInfoIQ.LAST_READRECV_READ_ELEMENT_NAME))
                {
                    if (inRead)
                    {
                        // For <read><timestamp>…</timestamp><msgid>m7</msgid></read> this stores
                        // the parsed date and m7; with no msgid tag the stored id is null.
                        lastReadInfo.setLastReadMessageTimestamp(timestamp);
                        lastReadInfo.setLastReadMessageId(msgId);
                        inRead = false;
                    }
                }
                else if (parser.getName().equals(HistoryLastReadInfoIQ.LAST_READRECV_DATA_ELEMENT_NAME))
                {
                    // Only the closing data tag ends the loop, leaving the parser on that end tag.
                    done = true;
                }
            }
        }

        return lastReadInfo;
    }
}
