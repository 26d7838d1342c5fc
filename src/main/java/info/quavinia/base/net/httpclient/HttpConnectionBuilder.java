/*
 * Gathers the timeout, HTTP method, base URL and executor for a connection on a fixed session.
 * build passes this builder to session.newConnection, which reads these values and returns the
 * connection.
 */
package info.quavinia.base.net.httpclient;

import java.io.Serializable;
import java.util.concurrent.Executor;

/**
 * Class used to build instances of {@link HttpConnection}
 */
public class HttpConnectionBuilder implements Serializable {
	private static final long serialVersionUID = 3873890985983097856L;
	
	private final HttpSession session;
	
	/**
	 * Stays 0 when never set, because int fields default to zero.
	 */
	private int connectionTimeoutMs;
	private HttpMethodType method;
	private String baseUrl;
	/**
	 * Not exposed by HttpConnection, so only session.newConnection can pick it up from this
	 * builder. It stays null if never set, like method and baseUrl.
	 */
	private Executor executor;
	
	public HttpConnectionBuilder(final HttpSession _session) {
		session = _session;
	}
	
	public int getConnectionTimeoutMs() {
		return connectionTimeoutMs;
	}
	
	public HttpConnectionBuilder setConnectionTimeoutMs(int _connectionTimeoutMs) {
		connectionTimeoutMs = _connectionTimeoutMs;
		return this;
	}
	
	public HttpMethodType getMethod() {
		return method;
	}
	
	public HttpConnectionBuilder setMethod(HttpMethodType _method) {
		method = _method;
		return this;
	}
	
	public String getBaseUrl() {
		return baseUrl;
	}
	
	public HttpConnectionBuilder setBaseUrl(String _baseUrl) {
		baseUrl = _baseUrl;
		return this;
	}
	
	public Executor getExecutor() {
		return executor;
	}
	
	public HttpConnectionBuilder setExecutor(final Executor _executor) {
		executor = _executor;
		return this;
	}
	
	public HttpConnection build() {
		return session.newConnection(this);
	}
}
