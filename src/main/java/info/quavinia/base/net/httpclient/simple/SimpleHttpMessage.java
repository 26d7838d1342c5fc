/*
 * One message type used for both requests and responses. The builder constructor produces request
 * messages with status 0, while the four-argument constructor takes an explicit status code.
 * Fields are final, so a message's values are fixed once it is constructed.
 */
package info.quavinia.base.net.httpclient.simple;

import info.quavinia.base.net.httpclient.HttpMessageContentType;
import info.quavinia.base.net.httpclient.HttpRequestMessage;
import info.quavinia.base.net.httpclient.HttpRequestMessageBuilder;
import info.quavinia.base.net.httpclient.HttpResponseMessage;

import java.util.Map;

public class SimpleHttpMessage implements HttpRequestMessage, HttpResponseMessage {
    private final String stringContent;
    /**
     * Final field, but the map is kept by reference, so its contents can still change.
     */
    private final Map<String, Object> structObjectContent;
    private final HttpMessageContentType contentType;
    private final int httpResponseCode;

    public SimpleHttpMessage(HttpRequestMessageBuilder builder) {
        // Requests have no status, so 0 fills the slot and getHttpResponseCode on a request
        // message returns 0.
        this(builder.getStringContent(), builder.getStructObjectContent(), builder.getContentType(), 0);
    }

    public SimpleHttpMessage(String stringContent, Map<String, Object> structObjectContent, HttpMessageContentType contentType, int httpResponseCode) {
        this.stringContent = stringContent;
        this.structObjectContent = structObjectContent;
        this.contentType = contentType;
        this.httpResponseCode = httpResponseCode;
    }

    @Override
    public String getStringContent() { return stringContent; }
    @Override
    public Map<String, Object> getStructObjectContent() { return structObjectContent; }
    @Override
    public HttpMessageContentType getContentType() { return contentType; }
    @Override
    public int getHttpResponseCode() { return httpResponseCode; }
}
