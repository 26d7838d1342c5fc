package com.android.messaging.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    /**
     * A handler that runs posted work on the main (UI) thread.
     */
    public static Handler getMainThreadHandler() {
        // A new Handler on every call; all of them post to the same main-thread queue.
        return new Handler(Looper.getMainLooper());
    }
}
