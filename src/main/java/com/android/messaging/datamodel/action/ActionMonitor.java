package com.android.messaging.datamodel.action;

import com.android.messaging.util.ThreadUtil;

/**
 * Follows one action for its caller and reports its outcome on the main thread, unless the caller
 * has unregistered by then.
 */
public class ActionMonitor {
    private final Object mData;
    /**
     * Volatile because unregister may come from any thread, while the check runs on the main
     * thread.
     */
    private volatile boolean mUnregistered;

    public ActionMonitor(final Object data) {
        mData = data;
    }

    /** The caller's data given when the action was started. */
    public Object getData() {
        return mData;
    }

    /** The caller no longer wants to hear of the action. */
    public void unregister() {
        mUnregistered = true;
    }

    void complete(final Object result) {
        ThreadUtil.getMainThreadHandler().post(() -> {
            // Checked when the post runs, so unregistering any time before then silences both
            // callbacks.
            if (mUnregistered) {
                return;
            }
            // A null result counts as failure.
            if (result != null) {
                onActionSucceeded(result);
            } else {
                onActionFailed();
            }
        });
    }

    protected void onActionSucceeded(final Object result) {
    }

    protected void onActionFailed() {
    }
}
