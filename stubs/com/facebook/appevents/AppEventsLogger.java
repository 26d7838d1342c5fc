// Stand-in for Facebook's app events (facebook-core): an analytics service with nothing behind it here. The served
// facebook-core runs on this host but refuses every logger (FacebookSdkNotInitializedException) until the SDK starts,
// and it starts only with the app's Facebook app id and client token, which the tree does not hold. The events the
// app reports go to Android's log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class AppEventsLogger {
    private static final AppEventsLogger INSTANCE = new AppEventsLogger();

    /**
     * Shares one logger, where facebook-core makes one per call.
     */
    public static AppEventsLogger newLogger(Context context) {
        return INSTANCE;
    }

    public static void onContextStop() {
    }

    public void logEvent(String name, Bundle params) {
        Log.d("AppEvents", name + " " + params);
    }
}
