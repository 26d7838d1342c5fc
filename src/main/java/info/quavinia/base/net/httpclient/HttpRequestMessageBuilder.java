/*
 * Collects request body settings (text, parsed map, content type) through chained setters, then
 * hands itself to the connection it was created for, which turns it into a request message. The
 * connection decides the concrete message type, so the builder only carries values.
 */
package info.quavinia.base.net.httpclient;

import java.io.Serializable;
import java.util.Map;

public class HttpRequestMessageBuilder implements Serializable{
    private static final long serialVersionUID = -2227944208056006287L;
    private String stringContent;
    private Map<String, Object> structObjectContent;
    private HttpMessageContentType contentType;

    private final HttpConnection connection;

    public HttpRequestMessageBuilder(HttpConnection connection) { this.connection = connection; }

    public String getStringContent() { return stringContent; }
    public HttpRequestMessageBuilder setStringContent(String value) { stringContent = value; return this; }
    public Map<String, Object> getStructObjectContent() { return structObjectContent; }
    public HttpRequestMessageBuilder setStructObjectContent(Map<String, Object> value) { structObjectContent = value; return this; }
    public HttpMessageContentType getContentType() { return contentType; }
    public HttpRequestMessageBuilder setContentType(HttpMessageContentType value) { contentType = value; return this; }

    /**
     * With SimpleHttpConnection the three fields are copied into a SimpleHttpMessage, so
     * reassigning a field after build does not change a message already built.
     */
    public HttpRequestMessage build() {
        return connection.newRequestMessage(this);
    }
}
