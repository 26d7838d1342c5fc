package com.belravan.client.sdk.internal.modules.chat.extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * A simple Smack extension element with a single
 * string content and no attributes.
 */
public class SimpleExtensionElement implements ExtensionElement
{
    private String elementName;
    /**
     * The value can be replaced after construction through the synchronized setter.
     */
    private String elementValue;

    public SimpleExtensionElement (String name, String value)
    {
        elementName = name;
        elementValue = value;
    }

    @Override
    public String getElementName ()
    {
        return elementName;
    }

    /**
     * Returns value of element
     *
     * @return value
     */
    public synchronized String getValue ()
    {
        return elementValue;
    }

    /**
     * Sets value of element
     *
     * @param value
     */
    public synchronized void setValue (String value)
    {
        elementValue = value;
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
        // Writes name and text with no attributes and no namespace; the text comes from the value
        // field at call time.
        sb.element (elementName, elementValue);

        return sb;
    }
}
