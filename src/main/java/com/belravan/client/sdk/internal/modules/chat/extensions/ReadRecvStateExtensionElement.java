package com.belravan.client.sdk.internal.modules.chat.extensions;

import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Represent the chat state element  signaling that connected user read/received
 * a message
 */
public class ReadRecvStateExtensionElement implements ExtensionElement
{

    /**
     * The getter and setter are synchronized so the info can be swapped across threads; toXML
     * reads the field without the lock.
     */
    private ChatUserReceiptInfo receiptInfo;

    private String elementName;

    /**
     * Creates a new read/receive extension element.
     *
     * @param tag the tag which is to be used in the sent stanza.
     */
    public ReadRecvStateExtensionElement (String tag)
    {
        elementName = tag;
    }

    @Override
    public String getElementName ()
    {
        return elementName;
    }

    /**
     * Return the receipt information
     *
     * @return the receipt information
     */
    public synchronized ChatUserReceiptInfo getReceiptInfo ()
    {
        return receiptInfo;
    }

    /**
     * Set the receipt information.
     *
     * @param advertiseInfo the receipt information
     */
    public synchronized void setReceiptInfo (ChatUserReceiptInfo advertiseInfo)
    {
        this.receiptInfo = advertiseInfo;
    }

    @Override
    public CharSequence toXML ()
    {
        XmlStringBuilder sb = new XmlStringBuilder();
        // The content is the text form of the receipt info, or an empty element when none is set.
        sb.element(elementName, (receiptInfo != null) ? receiptInfo.toString() : "");
        return sb;
    }

    @Override
    public String getNamespace ()
    {
        // No namespace is declared here; the parsing provider overrides this with "jabber:client".
        return null;
    }

}
