/*
 * Holds a request target (HTTP method, base URL and an adjustable timeout) and creates request
 * messages and calls bound to it. The session is held weakly, so getSession returns null once
 * nothing else references the session, and calls that reach the client through it then fail.
 */
package info.quavinia.base.net.httpclient.simple;

import info.quavinia.base.net.httpclient.HttpCall;
import info.quavinia.base.net.httpclient.HttpCallBuilder;
import info.quavinia.base.net.httpclient.HttpConnection;
import info.quavinia.base.net.httpclient.HttpMethodType;
import info.quavinia.base.net.httpclient.HttpRequestMessage;
import info.quavinia.base.net.httpclient.HttpRequestMessageBuilder;
import info.quavinia.base.net.httpclient.HttpSession;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class SimpleHttpConnection implements HttpConnection {
    private final WeakReference<SimpleHttpSession> sessionWeakReference;
    /**
     * Unlike the other settings it is not final, so setConnectionTimeoutMs can change it after
     * creation.
     */
    private int connectionTimeoutMs;
    private final HttpMethodType method;
    private final String baseUrl;

    /**
     * Package-private, so code outside this package obtains connections through a session such as
     * SimpleHttpSession.
     */
    SimpleHttpConnection(SimpleHttpSession session, int connectionTimeoutMs, HttpMethodType method, String baseUrl, Executor executor) {
        this.sessionWeakReference = new WeakReference<>(session);
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.method = method;
        this.baseUrl = baseUrl;
    }

    @Override
    public HttpSession getSession() { return sessionWeakReference.get(); }
    @Override
    public int getConnectionTimeoutMs() { return connectionTimeoutMs; }

    @Override
    public void setConnectionTimeoutMs(int value) { this.connectionTimeoutMs = value; }

    @Override
    public HttpMethodType getMethod() { return method; }
    @Override
    public String getBaseUrl() { return baseUrl; }

    @Override
    public HttpRequestMessageBuilder newRequestMessageBuilder() { return new HttpRequestMessageBuilder(this); }
    @Override
    public HttpRequestMessage newRequestMessage(HttpRequestMessageBuilder builder) {
        // Copies the builder's current fields; a request message always gets response code 0.
        return new SimpleHttpMessage(builder);
    }

    @Override
    public HttpCallBuilder newCallBuilder() { return new HttpCallBuilder(this); }

    @Override
    public HttpCall newCall(HttpCallBuilder builder) {
        // Each call gets a new SimpleHttpCall with its own cancel flag and no operation attached.
        return new SimpleHttpCall(this, builder.geExtraPath(), builder.getRequestMessage());
    }
}
