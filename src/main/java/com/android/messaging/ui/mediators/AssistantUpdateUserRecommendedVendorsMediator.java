/*
 * Relays the result of a recommended-vendors update to a listener. The mediator subscribes to one
 * success name and one error name, maps each to one callback on its nested Listener, and then lets
 * the single-call base class handle the notification. Every notification casts the stored listener
 * to Listener, so the object passed to a constructor must implement it.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;

import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantUpdateUserRecommendedVendorsMediator extends SingleCallMediator {

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantRecommendedVendorsUpdated",
                "SdkAssistantUpdateRecommendedVendorsError",
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        // The success body is cast, unchecked, to List<RecommendedVendor> and passed on as it is.
        // The error case passes nothing from the notification, so the listener learns only that
        // the update failed.
        switch (name) {
            case "SdkAssistantUpdateRecommendedVendorsError":
                listener.onAssistantRecommendedVendorsUpdateError();
                break;

            case "SdkAssistantRecommendedVendorsUpdated":
                listener.onAssistantRecommendedVendorsUpdated((List<RecommendedVendor>) iNotification.getBody());
                break;
        }
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantRecommendedVendorsUpdateError();
        void onAssistantRecommendedVendorsUpdated(List<RecommendedVendor> vendors);
    }

    public AssistantUpdateUserRecommendedVendorsMediator(String name, BaseMediatorListener listener, String id) {
        super(name, listener);
    }

    public AssistantUpdateUserRecommendedVendorsMediator(BaseMediatorListener listener) {
        super(listener);
    }
}
