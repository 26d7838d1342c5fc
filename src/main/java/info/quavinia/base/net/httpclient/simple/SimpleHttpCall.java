/*
 * Represents one request: a connection, an extra path appended to its base URL, a request message
 * and a cancel flag. Execution is passed to the session's client, while setOperation and
 * resetOperation let the running request attach and detach its in-flight HttpOperation. isFinished
 * and cancel act through whichever operation is currently attached, so their effect depends on
 * when they are called relative to setOperation.
 */
package info.quavinia.base.net.httpclient.simple;

import info.quavinia.base.net.httpclient.AbstractHttpClient;
import info.quavinia.base.net.httpclient.HttpCall;
import info.quavinia.base.net.httpclient.HttpCallback;
import info.quavinia.base.net.httpclient.HttpConnection;
import info.quavinia.base.net.httpclient.HttpOperation;
import info.quavinia.base.net.httpclient.HttpRequestMessage;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SimpleHttpCall implements HttpCall {
    private final SimpleHttpConnection connection;
    private final String extraPath;
    private final HttpRequestMessage requestMessage;
    /**
     * Holds at most one in-flight operation; it is null before execution or after resetOperation.
     */
    private final AtomicReference<HttpOperation> operation = new AtomicReference<>();
    /**
     * Held weakly so the call does not keep the listener alive; getStateChangesListener returns
     * null once the listener has been collected.
     */
    private WeakReference<onHttpCallInitialStateHasChangedListener> stateHasChangedListener;

    protected AtomicBoolean cancelled = new AtomicBoolean(false);

    public SimpleHttpCall(SimpleHttpConnection connection, String extraPath, HttpRequestMessage requestMessage) {
        this.connection = connection;
        this.extraPath = extraPath;
        this.requestMessage = requestMessage;
    }

    @Override
    public HttpConnection getConnection() {
        return connection;
    }

    @Override
    public String getExtraPath() { return extraPath; }

    @Override
    public HttpRequestMessage getRequestMessage() { return requestMessage; }

    public void setOperation(HttpOperation value) {
        // compareAndSet ignores a second operation while one is attached. Checking the flag after
        // attaching covers a cancel() that ran before the operation existed and so found nothing
        // to cancel; the new operation is cancelled here instead.
        if (operation.compareAndSet(null, value) && isCancelled()) {
            value.cancel();
        }
    }

    /**
     * After a reset, isFinished returns false and cancel only sets the flag until another
     * operation is attached.
     */
    public void resetOperation() { operation.set(null); }

    @Override
    public onHttpCallInitialStateHasChangedListener getStateChangesListener() {
        return stateHasChangedListener != null ? stateHasChangedListener.get() : null;
    }

    @Override
    public void setStateChangesListener(onHttpCallInitialStateHasChangedListener value) {
        stateHasChangedListener = new WeakReference<>(value);
    }

    @Override
    public boolean isCancelled() { return cancelled.get(); }

    @Override
    public boolean isFinished() {
        HttpOperation executionOperation = operation.get();
        // With no operation attached, the call counts as not finished, even when it is cancelled.
        return executionOperation != null && executionOperation.isFinished();
    }

    @Override
    public void cancel() {
        // The flag is set before reading the operation so that a concurrent setOperation sees it;
        // this class never clears it again.
        cancelled.compareAndSet(false, true);

        HttpOperation executionOperation = operation.get();
        if (executionOperation != null) {
            executionOperation.cancel();
        }
    }

    /**
     * Throws ClassCastException if the session's client is not an AbstractHttpClient, and
     * NullPointerException if the connection's weakly held session has already been collected.
     */
    @Override
    public void executeAsync(HttpCallback httpCallback) {
        ((AbstractHttpClient) connection.getSession().getClient()).executeAsync(this, httpCallback);
    }

    @Override
    public void executeSync(HttpCallback httpCallback) {
        ((AbstractHttpClient) connection.getSession().getClient()).executeSync(this, httpCallback);
    }
}
