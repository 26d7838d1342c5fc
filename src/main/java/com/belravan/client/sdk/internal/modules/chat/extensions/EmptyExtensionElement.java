/*
 * Builds a childless XML element whose only data is the name given to the constructor, serialized
 * as a self-closing tag and reported with a null namespace.
 */
package com.belravan.client.sdk.internal.modules.chat.extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * A simple Smack extension element with no content
 */
public class EmptyExtensionElement implements ExtensionElement
{
    private String elementName;

    public EmptyExtensionElement (String element)
    {
        elementName = element;
    }

    @Override
    public String getElementName ()
    {
        return elementName;
    }

    @Override
    public String getNamespace ()
    {
        return null;
    }

    @Override
    public CharSequence toXML ()
    {
        XmlStringBuilder sb = new XmlStringBuilder ();
        // Writes the tag without its closing bracket so closeEmptyElement can finish it; name
        // "ping" yields <ping/>.
        sb.halfOpenElement (elementName);
        sb.closeEmptyElement ();

        return sb;
    }
}
