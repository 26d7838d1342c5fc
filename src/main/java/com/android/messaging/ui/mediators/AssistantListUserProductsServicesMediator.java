/*
 * Delivers the user's products and services from the assistant to a listener. The success body is
 * cast to ListProductsServicesResult and passed whole to onUserProductsAndServicesListsReceived.
 * An error notification calls onUserProductsAndServicesListsError, which carries no details.
 * SingleCallMediator then handles every notification after the listener has been called, and the
 * stored listener must implement the nested Listener.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListProductsServicesResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantListUserProductsServicesMediator extends SingleCallMediator {


    public AssistantListUserProductsServicesMediator(final String mediatorName,
                                                     final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantListUserProductsServicesMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantGetUserProductServices",
                "SdkAssistantGetUserProductServicesError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantGetUserProductServices":
                ((Listener) listener).onUserProductsAndServicesListsReceived(
                        (ListProductsServicesResult) notification.getBody()
                );
                break;
            // This branch does not read the error body; it only signals failure to the listener.
            case "SdkAssistantGetUserProductServicesError":
                ((Listener) listener).onUserProductsAndServicesListsError();
                break;
        }
        // Base-class handling runs after either callback, or directly if the name matches neither
        // case.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onUserProductsAndServicesListsReceived(
                final ListProductsServicesResult productsServicesResult);

        void onUserProductsAndServicesListsError();
    }
}
