/*
 * Gets the outcome of a call: the HttpErrorException on failure, or the response message on
 * success.
 */
package info.quavinia.base.net.httpclient;

public interface HttpCallback {
	void onFailure(final HttpCall call, final HttpErrorException exception);
	void onSuccess(final HttpCall call, final HttpResponseMessage responseMessage);
}
