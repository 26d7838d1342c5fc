package info.quavinia.base.net.httpclient;

/**
 * Supported HTTP methods
 */
public enum HttpMethodType {
	/**
	 * Lists the HTTP methods a connection can be set to use.
	 */
	GET,
	POST,
	PUT,
	DELETE,
	HEAD,
	PATCH
	;
}
