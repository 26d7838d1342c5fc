/*
 * Abstract sink with one method per level, from verbose to error, each taking a tag and a message,
 * with or without a throwable, plus a warning that takes only a throwable; implementations decide
 * where the text goes and what int they return.
 */
package com.belravan.client.sdk.internal.media;

/**
 * Log sink handed to the media tools, with Log's level methods.
 */
public abstract class LogJNI {

    public abstract int v(String tag, String msg);

    public abstract int v(String tag, String msg, Throwable tr);

    public abstract int d(String tag, String msg);

    public abstract int d(String tag, String msg, Throwable tr);

    public abstract int i(String tag, String msg);

    public abstract int i(String tag, String msg, Throwable tr);

    public abstract int w(String tag, String msg);

    public abstract int w(String tag, String msg, Throwable tr);

    public abstract int w(String tag, Throwable tr);

    public abstract int e(String tag, String msg);

    public abstract int e(String tag, String msg, Throwable tr);
}
