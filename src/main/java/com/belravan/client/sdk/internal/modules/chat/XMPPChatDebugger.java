/*
 * Smack connection debugger that writes every line AbstractDebugger reports about XMPP traffic to
 * a Logger tagged "SMACK" at debug level.
 */
package com.belravan.client.sdk.internal.modules.chat;

import com.belravan.client.sdk.util.Logger;

import java.io.Reader;
import java.io.Writer;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.debugger.AbstractDebugger;

public class XMPPChatDebugger extends AbstractDebugger {

    private static final Logger LOGGER = new Logger("SMACK");

    public XMPPChatDebugger(XMPPConnection connection, Writer writer, Reader reader) {
        super(connection, writer, reader);
    }

    @Override
    protected void log(String logMessage) {
        LOGGER.d(logMessage);
    }
}
