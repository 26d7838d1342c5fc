/*
 * Session that ties a client and its auth settings to connections built from builders.
 */
package info.quavinia.base.net.httpclient;

public interface HttpSession {
    HttpClient getClient();
    AuthSpec getAuthSpec();
    HttpConnectionBuilder newConnectionBuilder();
    HttpConnection newConnection(HttpConnectionBuilder builder);
}
