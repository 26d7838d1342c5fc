/*
 * Holds a session identifier with its expiry time and a subscription flag. The method from builds
 * a session from a map only when "expiration" parses to a time and "_id" is non-empty; otherwise
 * it returns null. The identifier and expiration setters return this so calls can be chained,
 * while setSubscribed does not.
 */
package com.belravan.client.sdk.dataobjects.session;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

public class Session {

	private String identifier;
	private DateTime expiration;
	private boolean isSubscribed;

	public Session() {
	}

	public Session(String identifier, DateTime expiration) {
		this.identifier = identifier;
		this.expiration = expiration;
	}

	public String getIdentifier() {
		return identifier;
	}

	public Session setIdentifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public DateTime getExpiration() {
		return expiration;
	}

	public Session setExpiration(DateTime expiration) {
		this.expiration = expiration;
		return this;
	}

	public void setSubscribed(boolean isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	@Override
	public String toString() {
		// Prints only identifier and expiration; isSubscribed is left out.
		return MoreObjects.toStringHelper(this).add("identifier", identifier).add("expiration", expiration).toString();
	}

	/**
	 * The expiration is checked before the id. A map with a valid "_id" but a missing or
	 * unparseable "expiration" therefore still yields null, as does a valid expiration with an
	 * empty "_id".
	 */
	public static Session from(Map<String, Object> map) {
		String expirationText = StructContentUtil.getString(map, "expiration");
		if (!Strings.isNullOrEmpty(expirationText)) {
			DateTime expirationDateTime = ApiConfiguration.parseServerSpecifiedDateTimeIso(expirationText);
			if (expirationDateTime != null) {
				String sessionIdentifier = StructContentUtil.getString(map, "_id");
				if (!Strings.isNullOrEmpty(sessionIdentifier)) {
					return new Session(sessionIdentifier, expirationDateTime);
				}
			}
		}
		return null;
	}
}
