/*
 * Base class for the children of CombinedMediator. The default handleNotification records whether
 * the notification name is among the subclass's own interests and exposes the result through
 * isNewNotificationHandled.
 */
package com.android.messaging.ui.mediators.base;

import java.util.Arrays;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public abstract class SingleCallMediator extends Mediator {
    protected BaseMediatorListener listener;
    /**
     * Overwritten on each call, so it reflects only the latest notification; a subclass that
     * overrides handleNotification must call super or set this flag itself.
     */
    protected boolean newNotificationHandled;

    public SingleCallMediator(String name, BaseMediatorListener controller) {
        // Passes no view component to the PureMVC base.
        super(name, null);
        this.listener = controller;
    }

    public SingleCallMediator(BaseMediatorListener baseMediatorListener) {
        this(null, baseMediatorListener);
    }

    public boolean isNewNotificationHandled() {
        return newNotificationHandled;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        finishHandling(notificationName);
    }

    private void finishHandling(String notificationName) {
        newNotificationHandled = Arrays.asList(listNotificationInterests()).contains(notificationName);
    }
}
