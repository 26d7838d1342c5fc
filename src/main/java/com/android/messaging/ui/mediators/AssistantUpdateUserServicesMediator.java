/*
 * Relays the result of a user-services update to a listener. The mediator subscribes to a success
 * name and an error name, turns each into one call on its nested Listener, and then passes the
 * notification to the single-call base class. The listener given at construction must implement
 * Listener, since it is cast to that type on every notification.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;

import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantUpdateUserServicesMediator extends SingleCallMediator {

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantUserServicesUpdated",
                "SdkAssistantUpdateUserServicesError"
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        // Only the success case reads the body, cast unchecked to List<OfferingService>. The error
        // callback gets no detail, and any other name skips the switch and goes straight to the
        // base handler.
        switch (name) {
            case "SdkAssistantUpdateUserServicesError":
                listener.onAssistantUserServicesUpdateError();
                break;
            case "SdkAssistantUserServicesUpdated":
                listener.onAssistantUserServicesUpdated((List<OfferingService>) iNotification.getBody());
                break;
        }
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantUserServicesUpdateError();

        void onAssistantUserServicesUpdated(List<OfferingService> services);
    }

    public AssistantUpdateUserServicesMediator(String name, BaseMediatorListener listener, String id) {
        super(name, listener);
    }

    public AssistantUpdateUserServicesMediator(BaseMediatorListener listener) {
        super(listener);
    }
}
