package info.quavinia.base.net.httpclient;

/**
 * Thrown when an error occurs during the instantiation of a concrete {@link HttpClient} implementation.
 */
public class HttpClientCreationException extends Exception {
	private static final long serialVersionUID = 4250472157004787207L;

	/**
	 * Use this constructor to keep the underlying cause attached.
	 */
	public HttpClientCreationException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Exceptions built with this constructor carry no cause.
	 */
	public HttpClientCreationException(final String message) {
		super(message);
	}
}
