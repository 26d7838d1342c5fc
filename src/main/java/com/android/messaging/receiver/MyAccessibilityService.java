package com.android.messaging.receiver;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service the user turns on for the assistant to work in WhatsApp (see
 * FixWhatsAppPermissionsDialogFragment); the replies themselves go through
 * MyNotificationListenerService, so it reacts to no event.
 */
public class MyAccessibilityService extends AccessibilityService {
    /**
     * Events are ignored. The service only has to be enabled for AccessibilityServiceManager to
     * report it.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
