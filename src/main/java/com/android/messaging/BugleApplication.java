package com.android.messaging;

import com.zeugmasolutions.localehelper.LocaleAwareApplication;

/**
 * The application: sets up the Factory and starts the SDK, the foreground tracker and the
 * help-desk library.
 */
public class BugleApplication extends LocaleAwareApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Factory.register(this);
    }
}
