/*
 * Adapts a PrintStream so that println(String) text goes to a Logger's i method, while bytes
 * written through the underlying stream are thrown away by an empty sink.
 */
package com.belravan.client.sdk.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;

public class LoggerPrintStream extends PrintStream
{

    private static final OutputStream out = new OutputStream()
    {

        @Override
        public void write(int oneByte) throws IOException
        {

        }

    };

    private WeakReference<Logger> logger;

    public LoggerPrintStream(Logger logger)
    {
        super(out);
        if (logger != null) {
            this.logger = new WeakReference<Logger>(logger);
        }
    }

    @Override
    public synchronized void println(String str)
    {
        if (this.logger == null) {
            return;
        }
        // A null logger or one already garbage collected makes the call a no-op.
        Logger logger = this.logger.get();
        if (logger != null) {
            logger.i(str);
        }
    }

}
