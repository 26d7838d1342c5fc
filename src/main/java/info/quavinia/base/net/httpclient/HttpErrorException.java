package info.quavinia.base.net.httpclient;

/**
 * Represents a HTTP error and its associated message.
 */
public abstract class HttpErrorException extends Exception implements HttpAbstractMessage {
	private static final long serialVersionUID = 1465507057624968124L;
	
	/**
	 * The status code is the HTTP response code reported by the server.
	 */
	public abstract int getHttpResponseCode();
}
