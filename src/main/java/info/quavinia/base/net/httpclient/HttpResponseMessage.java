/*
 * Message received as a response, adding the numeric HTTP status code.
 */
package info.quavinia.base.net.httpclient;

public interface HttpResponseMessage extends HttpAbstractMessage {
    int getHttpResponseCode();
}
