package info.quavinia.base.net.httpclient;

/**
 * A simple logger for HTTP client implementations
 */
public interface HttpClientLogger {
	/**
	 * The tag groups messages by their source.
	 */
	void info(final String tag, final String message);
	void debug(final String tag, final String message);
	void error(final String tag, final String message);
}
