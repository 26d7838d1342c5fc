/*
 * Collects an extra path and a request message for a call on a fixed connection. build passes this
 * builder to connection.newCall, so the connection picks the HttpCall implementation and reads the
 * values from here.
 */
package info.quavinia.base.net.httpclient;

import java.io.Serializable;

/**
 * Helper class that allows building instances of {@link HttpCall}
 */
public class HttpCallBuilder implements Serializable {
	private static final long serialVersionUID = -8383034163133731333L;

	private final HttpConnection connection;
	private String extraPath;
	private HttpRequestMessage requestMessage;
	
	public HttpCallBuilder(final HttpConnection _connection) {
		connection = _connection;
	}
	
	public String geExtraPath() {
		return extraPath;
	}
	
	public HttpCallBuilder setExtraPath(final String _extraPath) {
		extraPath = _extraPath;
		return this;
	}
	
	public HttpRequestMessage getRequestMessage() {
		return requestMessage;
	}
	
	public HttpCallBuilder setRequestMessage(final HttpRequestMessage _requestMessage) {
		requestMessage = _requestMessage;
		return this;
	}
	
	/**
	 * Unset fields reach newCall as null.
	 */
	public HttpCall build() {
		return connection.newCall(this);
	}
}
