package com.android.messaging.sms;

/**
 * Manager for sending a mass message to each recipient over SMS: the sends are the user's own,
 * so they go out whether or not the assistant answers for the default app, and they are not
 * recorded as assistant interactions.
 */
public class CallAssistMassMessagesManager extends CallAssistantManager {
    @Override
    public boolean isAssistantAppEnabled() {
        // Always true, so mass sends do not depend on the assistant's app settings.
        return true;
    }

    @Override
    public boolean shouldCreateInteractions() {
        // Mass sends are never recorded as assistant interactions.
        return false;
    }
}
