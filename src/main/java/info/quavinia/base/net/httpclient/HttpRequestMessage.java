/*
 * Marker type for messages sent as requests; it adds no members to HttpAbstractMessage.
 */
package info.quavinia.base.net.httpclient;

public interface HttpRequestMessage extends HttpAbstractMessage {}
