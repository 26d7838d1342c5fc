/*
 * Collects an auth type, application id and secret through chained setters, each returning this.
 * Any field left unset stays null. build copies the current values into a new AuthSpec, so later
 * setter calls leave already built specs unchanged.
 */
package info.quavinia.base.net.httpclient;

import java.io.Serializable;

public class AuthSpecBuilder implements Serializable {
	private static final long serialVersionUID = -8062971137908098121L;
	
	private AuthType authType;
	private String applicationId;
	private String applicationSecret;
	
	public AuthType getAuthType() {
		return authType;
	}
	
	public AuthSpecBuilder setAuthType(final AuthType authType) {
		this.authType = authType;
		return this;
	}
	
	public String getApplicationId() {
		return applicationId;
	}
	
	public AuthSpecBuilder setApplicationId(String applicationId) {
		this.applicationId = applicationId;
		return this;
	}
	
	public String getApplicationSecret() {
		return applicationSecret;
	}
	
	public AuthSpecBuilder setApplicationSecret(String applicationSecret) {
		this.applicationSecret = applicationSecret;
		return this;
	}
	
	public AuthSpec build() {
		return new AuthSpec(this);
	}
}
