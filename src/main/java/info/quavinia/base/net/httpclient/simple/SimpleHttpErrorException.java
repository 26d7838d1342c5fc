/*
 * Exception carrying an HTTP error response: its body as raw text and as a parsed map, its content
 * type and its status code, all fixed at construction. The fields are exposed through the
 * accessors HttpErrorException declares, so handlers can inspect the failed response without the
 * original message object.
 */
package info.quavinia.base.net.httpclient.simple;

import info.quavinia.base.net.httpclient.HttpErrorException;
import info.quavinia.base.net.httpclient.HttpMessageContentType;

import java.util.Map;

public class SimpleHttpErrorException extends HttpErrorException {
    private static final long serialVersionUID = 5094001048564190688L;
    private final String stringContent;
    /**
     * The map is stored by reference, so later changes the caller makes to that map show through
     * this exception.
     */
    private final Map<String, Object> structObjectContent;
    private final HttpMessageContentType contentType;
    private final int httpResponseCode;

    public SimpleHttpErrorException(String stringContent, Map<String, Object> structObjectContent, HttpMessageContentType contentType, int httpResponseCode) {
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

    @Override
    public String toString() {
        // Describes the response fields instead of an exception message; a 404 with body "missing"
        // prints stringContent='missing' and ends with httpResponseCode=404.
        return "SimpleHttpErrorException{" +
                "stringContent='" + stringContent + '\'' +
                ", structObjectContent=" + structObjectContent +
                ", contentType=" + contentType +
                ", httpResponseCode=" + httpResponseCode +
                '}';
    }
}
