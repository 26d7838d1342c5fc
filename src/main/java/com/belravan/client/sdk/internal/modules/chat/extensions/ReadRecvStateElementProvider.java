/*
 * Reads a state element announcing which message a user has received and read, and returns a
 * ReadRecvStateExtensionElement that carries a ChatUserReceiptInfo. The element takes its name
 * from the start tag the parser is on when parsing begins, and it reports jabber:client as its
 * namespace. Recv and read blocks each collect a msgid and a timestamp, which are copied into the
 * receipt info when the block closes. A user tag sets the user, and parsing stops at the closing
 * state tag.
 */
package com.belravan.client.sdk.internal.modules.chat.extensions;

import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.Strings;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jxmpp.util.XmppDateTime;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser of the chat state element signaling that connected user read/received
 * a message
 */
public class ReadRecvStateElementProvider extends ExtensionElementProvider
{
    @Override
    public Element parse (XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
            SmackException
    {
        // getName is read before any next call, while the parser is still on the start tag, so the
        // element keeps that tag's name.
        ReadRecvStateExtensionElement readRecvStateExtensionElement = new ReadRecvStateExtensionElement(parser.getName())
        {
            // Replaces the base class's null namespace, so the parsed element reports
            // jabber:client.
            @Override
            public String getNamespace ()
            {
                return "jabber:client";
            }
        };

        ChatUserReceiptInfo advertiseInfo = new ChatUserReceiptInfo();

        boolean done = false;

        boolean inRecv = false;
        boolean inRead = false;

        String msgId = null;
        Date timestamp = null;

        while (!done)
        {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG)
            {
                if (parser.getName().equals("user"))
                {
                    // nextText leaves the parser on the user end tag; empty or missing text leaves
                    // the user unset.
                    String userId = parser.nextText();
                    // check if the returned string is empty
                    if (!Strings.isNullOrEmpty(userId))
                    {
                        String uniqueId = SdkUtils.getUniqueIdFromIdentifier(userId);

                        UserId tmpId = new UserId(uniqueId);
                        advertiseInfo.setUserId(tmpId);
                    }
                }
                else if (parser.getName().equals("recv"))
                {
                    inRecv = true;
                    msgId = null;
                    timestamp = null;
                }
                else if (parser.getName().equals("timestamp"))
                {
                    String timestampStr = parser.nextText();
                    // check if the returned string is empty
                    if (!Strings.isNullOrEmpty(timestampStr))
                    {
                        // Reset first so that a date parseXEP0082Date rejects leaves null rather
                        // than a date from an earlier tag.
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
                else if (parser.getName().equals("msgid"))
                {
                    msgId = parser.nextText();
                }
                else if (parser.getName().equals("read"))
                {
                    inRead = true;
                    msgId = null;
                    timestamp = null;
                }
            }
            else if (eventType == XmlPullParser.END_TAG)
            {
                if (parser.getName().equals("recv"))
                {
                    if (inRecv)
                    {
                        // The id is stored even when null. The timestamp is stored only when one
                        // was parsed, so a missing or rejected date leaves the recv time
                        // unchanged.
                        advertiseInfo.setRecv(msgId);
                        // update recv timestamp
                        if (timestamp != null)
                        {
                            // Stored as epoch milliseconds: 1970-01-01T00:00:01Z gives 1000.
                            advertiseInfo.setRecvTimestamp(timestamp.getTime());
                        }
                        inRecv = false;
                    }
                }
                else if (parser.getName().equals("read"))
                {
                    if (inRead)
                    {
                        // The same rule as the recv block: the id is always set, and the time is
                        // set only when parsed.
                        advertiseInfo.setRead(msgId);
                        // update read timestamp
                        if (timestamp != null)
                        {
                            advertiseInfo.setReadTimestamp(timestamp.getTime());
                        }
                        inRead = false;
                    }
                }
                else if (parser.getName().equals("state"))
                {
                    // The loop ends only on a closing state tag, whatever name the element was
                    // created with.
                    done = true;
                }
            }
        }

        // set receipt information
        readRecvStateExtensionElement.setReceiptInfo(advertiseInfo);

        return readRecvStateExtensionElement;
    }
}
