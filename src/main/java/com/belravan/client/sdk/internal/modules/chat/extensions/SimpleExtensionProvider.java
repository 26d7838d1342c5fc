/*
 * Parses an element that holds only text into a SimpleExtensionElement, with that text as its
 * value and jabber:client as its namespace.
 */
package com.belravan.client.sdk.internal.modules.chat.extensions;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Provider for simple Smack extension elements
 * <p/>
 * {@link SimpleExtensionElement}
 */
public class SimpleExtensionProvider extends ExtensionElementProvider
{
    @Override
    public Element parse (XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException,
            SmackException
    {
        // parseElementText leaves the parser on this element's end tag, so the getName call below
        // still returns this element's name.
        String elementValue = PacketParserUtils.parseElementText(parser);
        SimpleExtensionElement element = new SimpleExtensionElement(parser.getName(), elementValue)
        {

            // Replaces the null namespace that SimpleExtensionElement reports.
            @Override
            public String getNamespace ()
            {
                return "jabber:client";
            }
        };

        return element;
    }
}
