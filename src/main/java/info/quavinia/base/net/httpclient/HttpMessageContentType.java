package info.quavinia.base.net.httpclient;

/**
 * Supported HTTP message content types
 */
public enum HttpMessageContentType {
	/**
	 * Lists the kinds of message body the client can handle.
	 */
	TEXT,
	BINARY,
	JSON,
	FORM_ENCODED,
	MULTIPART_FORM_DATA,
	;
}
