/*
 * Relays the result of a user-products update to a listener. The mediator subscribes to a success
 * name and an error name, maps each one to a single callback on its nested Listener, and then
 * hands the notification to the single-call base class. The listener given at construction must
 * implement Listener, because every notification casts it to that type before dispatch.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;

import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantUpdateUserProductsMediator extends SingleCallMediator {

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantUserProductsUpdated",
                "SdkAssistantUpdateUserProductsError",
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        // A name outside both cases matches nothing and only reaches the base handler. On success
        // the body is cast, unchecked, to a list of OfferingProduct. The error case reads nothing
        // from the notification.
        switch (name) {
            case "SdkAssistantUpdateUserProductsError":
                listener.onAssistantUserProductsUpdateError();
                break;

            case "SdkAssistantUserProductsUpdated":
                listener.onAssistantUserProductsUpdated((List<OfferingProduct>) iNotification.getBody());
                break;
        }
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantUserProductsUpdateError();
        void onAssistantUserProductsUpdated(List<OfferingProduct> products);
    }

    public AssistantUpdateUserProductsMediator(String name, BaseMediatorListener listener, String id) {
        super(name, listener);
    }

    public AssistantUpdateUserProductsMediator(BaseMediatorListener listener) {
        super(listener);
    }
}
