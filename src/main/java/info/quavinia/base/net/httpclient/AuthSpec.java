package info.quavinia.base.net.httpclient;

import java.io.Serializable;

/**
 * Holds the data needed by an API client to perform authentication and security exchanges with the server.
 */
public class AuthSpec implements Serializable {
	private static final long serialVersionUID = 3095034650796781728L;

	private final AuthType authType;
	private final String applicationId;
	private final String applicationSecret;
	
	/**
	 * Values are copied from the builder at construction, so changing the builder later does not
	 * affect this spec.
	 */
	public AuthSpec(final AuthSpecBuilder authSpecBuilder) {
		authType = authSpecBuilder.getAuthType();
		applicationId = authSpecBuilder.getApplicationId();
		applicationSecret = authSpecBuilder.getApplicationSecret();
	}
	
	public AuthType getAuthType() {
		return authType;
	}
	
	public String getApplicationId() {
		return applicationId;
	}
	
	public String getApplicationSecret() {
		return applicationSecret;
	}
}
