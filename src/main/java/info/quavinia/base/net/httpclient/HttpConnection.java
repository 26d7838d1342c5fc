/*
 * A method, base URL, millisecond timeout and owning session shared by its calls. It also creates
 * request messages and calls, and HttpCallBuilder.build calls newCall.
 */
package info.quavinia.base.net.httpclient;

public interface HttpConnection {
	int getConnectionTimeoutMs();
	HttpMethodType getMethod();
	String getBaseUrl();
	HttpSession getSession();
	HttpRequestMessage newRequestMessage(final HttpRequestMessageBuilder _requestMessageBuilder);
	HttpRequestMessageBuilder newRequestMessageBuilder();
	HttpCall newCall(final HttpCallBuilder _callBuilder);
	HttpCallBuilder newCallBuilder();
	void setConnectionTimeoutMs(final int _connectionTimeoutMs);
}
