package info.quavinia.base.net.httpclient;

import java.util.Map;

/**
 * Represents both a successful or an erroneous HTTP response.
 */
public interface HttpAbstractMessage {
	HttpMessageContentType getContentType();
	String getStringContent();
	/**
	 * Gives the content as a map; getContentType tells which accessor fits the message.
	 */
	Map<String, Object> getStructObjectContent();
}
