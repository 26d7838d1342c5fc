/*
 * One request made on a connection, with its request message and an optional extra path. It runs
 * synchronously or asynchronously with its outcome reported to an HttpCallback, and it can be
 * cancelled.
 */
package info.quavinia.base.net.httpclient;

/**
 * Represents a concrete HTTP call to the server.
 */
public interface HttpCall {
	/**
	 * Told when the call starts and when its operation is configured. It is set and read through
	 * the last two methods.
	 */
	public static interface onHttpCallInitialStateHasChangedListener {
		public void onHttpCallStarted();
		public void onHttpOperationConfigured(final HttpOperation _operation);
	}
	
	HttpConnection getConnection();
	HttpRequestMessage getRequestMessage();
	String getExtraPath();
	boolean isCancelled();
	boolean isFinished();
	void cancel();
	void executeSync(final HttpCallback _requestCallback);
	void executeAsync(final HttpCallback _requestCallback);
	
	void setStateChangesListener(final onHttpCallInitialStateHasChangedListener _stateChangesListener);
	onHttpCallInitialStateHasChangedListener getStateChangesListener();
}
