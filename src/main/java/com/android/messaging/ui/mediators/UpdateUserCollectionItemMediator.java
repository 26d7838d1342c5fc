/*
 * Watches for update results of one user collection item and reports only those whose identifier
 * equals itemId, so results for other items produce no callback. itemId is given at construction
 * and can be changed later with setItemId. Every notification then passes on to the base class.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;

import org.puremvc.java.multicore.interfaces.INotification;

public class UpdateUserCollectionItemMediator extends SingleCallMediator {

    /**
     * Identifier matched against incoming items; equals is called on it directly, so it must be
     * non-null by the time either notification arrives.
     */
    private String itemId;

    public UpdateUserCollectionItemMediator(BaseMediatorListener listener, String itemId) {
        super(listener);
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String[] listNotificationInterests() {
        String[] notificationList = {
                "SdkUserCollectionFileUpdated",
                "SdkUserCollectionFileUpdateError"
        };

        return notificationList;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        Listener fragmentListener = (Listener) listener;

        switch (notificationName) {
            case "SdkUserCollectionFileUpdated": {
                final UserCollectionItem item = (UserCollectionItem) notification.getBody();
                // For example, with itemId "a1" an update for item "b2" is ignored, while one for
                // "a1" reaches onItemUpdated.
                if (itemId.equals(item.getIdentifier())) {
                    fragmentListener.onItemUpdated(item);
                }
                break;
            }
            case "SdkUserCollectionFileUpdateError": {
                final SdkErrorMessage errorMessage = (SdkErrorMessage) notification.getBody();
                // The error body must be the UserCollectionItem that failed; a null body is
                // skipped before the cast and the identifier check.
                if (errorMessage.getBody() != null && itemId.equals(((UserCollectionItem)errorMessage.getBody()).getIdentifier())) {
                    fragmentListener.onItemUpdateError();
                }
                break;
            }
        }

        super.handleNotification(notification);
    }

    public static interface Listener extends BaseMediatorListener {

        public void onItemUpdated(UserCollectionItem userCollectionItem);

        public void onItemUpdateError();
    }
}
