/*
 * Authentication schemes an AuthSpec can name. OAUTH1 is the only one.
 */
package info.quavinia.base.net.httpclient;

public enum AuthType {
	OAUTH1
	;
}
