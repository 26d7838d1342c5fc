/*
 * Binds a client to an auth spec and builds connections that point back to this session.
 * Connections keep only a weak reference to it, so the session must stay referenced elsewhere for
 * as long as calls made through its connections need to reach the client.
 */
package info.quavinia.base.net.httpclient.simple;

import info.quavinia.base.net.httpclient.AbstractHttpClient;
import info.quavinia.base.net.httpclient.AuthSpec;
import info.quavinia.base.net.httpclient.HttpClient;
import info.quavinia.base.net.httpclient.HttpConnection;
import info.quavinia.base.net.httpclient.HttpConnectionBuilder;
import info.quavinia.base.net.httpclient.HttpSession;

public class SimpleHttpSession implements HttpSession {
    private final AbstractHttpClient client;
    private final AuthSpec authSpec;

    public SimpleHttpSession(AbstractHttpClient client, AuthSpec authSpec) {
        this.client = client;
        this.authSpec = authSpec;
    }

    @Override
    public HttpClient getClient() { return client; }

    @Override
    public AuthSpec getAuthSpec() { return authSpec; }

    @Override
    public HttpConnectionBuilder newConnectionBuilder() { return new HttpConnectionBuilder(this); }

    @Override
    public HttpConnection newConnection(HttpConnectionBuilder builder) {
        // Builder values are read once here, so changing the builder afterwards does not affect
        // this connection.
        return new SimpleHttpConnection(
                this, builder.getConnectionTimeoutMs(), builder.getMethod(), builder.getBaseUrl(), builder.getExecutor());
    }
}
