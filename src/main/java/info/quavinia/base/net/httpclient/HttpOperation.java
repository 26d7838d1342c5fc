/*
 * Cancellable handle whose state reports whether its work was cancelled or has finished.
 */
package info.quavinia.base.net.httpclient;

public interface HttpOperation {
    boolean isCancelled();
    boolean isFinished();
    void cancel();
}
