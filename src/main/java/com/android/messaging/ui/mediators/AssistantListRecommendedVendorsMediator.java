/*
 * Delivers the user's recommended vendors from the assistant, as a ListItemsResult, to a listener.
 * A success notification passes the cast body to onUserRecommendedVendorsListReceived. An error
 * notification calls onUserRecommendedVendorsListError with no details. SingleCallMediator then
 * handles the notification after either callback.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListItemsResult;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantListRecommendedVendorsMediator extends SingleCallMediator {


    public AssistantListRecommendedVendorsMediator(final String mediatorName,
                                                   final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantListRecommendedVendorsMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantGetUserRecommendedVendors",
                "SdkAssistantGetUserRecommendedVendorsError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantGetUserRecommendedVendors":
                ((Listener) listener).onUserRecommendedVendorsListReceived(
                        (ListItemsResult) notification.getBody()
                );
                break;
            // The error payload is not inspected; only the notification's name chooses this
            // branch.
            case "SdkAssistantGetUserRecommendedVendorsError":
                ((Listener) listener).onUserRecommendedVendorsListError();
                break;
        }
        // Base-class handling always follows the listener callback here.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onUserRecommendedVendorsListReceived(final ListItemsResult itemsResult);

        void onUserRecommendedVendorsListError();
    }
}
