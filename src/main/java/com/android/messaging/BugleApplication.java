package com.android.messaging;

import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.PhoneUtils;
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

    /**
     * Registers the phone's only SIM for the assistant when none is registered yet. With several
     * SIMs the user picks one (AssistantSelectSimDialogFragment).
     */
    public static void initializeAssistantSubId() {
        final PhoneUtils phone = PhoneUtils.getDefault();
        if (BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId() == -1
                && phone.getActiveSubscriptionCount() == 1 && phone.getHasPreferredSmsSim()) {
            BuglePrefs.getAppPrefs().setAssistantRegisteredPhoneSimSubId(phone.getDefaultSmsSubscriptionId());
        }
    }
}
