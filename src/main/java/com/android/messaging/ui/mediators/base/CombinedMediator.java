/*
 * Bundles several SingleCallMediator children behind one registered mediator. Its interest list
 * joins the interests of all children, and each notification goes to the children in list order
 * until one reports it handled. A child signals handling through isNewNotificationHandled, which
 * its own handleNotification sets, so the flag is read only after that call. The first constructor
 * leaves the list null, so it must be set before any method here is used.
 */
package com.android.messaging.ui.mediators.base;

import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.LogUtil;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;

public class CombinedMediator extends UiProgressMediator {
    /**
     * Stored as given by the second constructor; addMediator replaces it with a new immutable
     * list.
     */
    protected List<SingleCallMediator> mediators;

    public CombinedMediator(String name, BugleActionBarActivity bugleActionBarActivity) {
        super(name, bugleActionBarActivity);
    }

    public CombinedMediator(String name, BugleActionBarActivity bugleActionBarActivity, List<SingleCallMediator> mediators) {
        super(name, bugleActionBarActivity);
        this.mediators = mediators;
    }

    public List<SingleCallMediator> getMediators() {
        return mediators;
    }

    /**
     * Matches the exact runtime class, so a subclass instance does not match; returns the first
     * hit, or null.
     */
    public SingleCallMediator getMediatorByClass(Class mediatorClass) {
        for (SingleCallMediator mediator : mediators) {
            if (mediator.getClass() == mediatorClass) {
                return mediator;
            }
        }
        return null;
    }

    public void addMediator(SingleCallMediator mediator) {
        // Throws NullPointerException when the list is still null; Guava's builder also rejects a
        // null mediator.
        List<SingleCallMediator> mediatorArrayList = new ArrayList<>(mediators);
        mediatorArrayList.add(mediator);
        mediators = new ImmutableList.Builder<SingleCallMediator>().addAll(mediatorArrayList).build();
    }

    @Override
    public String[] listNotificationInterests() {
        List<String> notifications = new ArrayList<>();
        // Duplicate names from different children are kept.
        for (SingleCallMediator mediator : mediators) {
            notifications.addAll(Arrays.asList(mediator.listNotificationInterests()));
        }
        return notifications.toArray(new String[0]);
    }

    @Override
    public void handleNotification(INotification notification) {
        LogUtil.d("MessagingApp", "handleNotification " + notification.getName());
        boolean newNotificationHandled = false;
        // stop at the first mediator that handles the notification
        for (SingleCallMediator mediator : mediators) {
            mediator.handleNotification(notification);
            // List order decides priority, because later children never see a notification that an
            // earlier one handled.
            if (mediator.isNewNotificationHandled()) {
                newNotificationHandled = true;
                break;
            }
        }
        if (!newNotificationHandled) {
            LogUtil.v("MessagingApp", "handleNotification FAILED in " + getClass().getSimpleName());
        }
    }
}
