package info.quavinia.base.net.httpclient;

/**
 * Generic definition of a class that will have the role of:
 * <li> Creating HTTP sessions
 * <li> Providing codecs to the outside world (JSON, Base64 and JWT)
 */
public interface HttpClient {
	boolean isNetworkReachable();
	AuthSpecBuilder newAuthSpecBuilder();
	HttpSession createSession();
	/**
	 * The session created by this overload uses the given authentication data.
	 */
	HttpSession createSession(final AuthSpec authSpec);
	
	JsonCodec getJsonCodec();
	Base64Codec getBase64Codec();
	JwtCodec getJwtCodec();
}
