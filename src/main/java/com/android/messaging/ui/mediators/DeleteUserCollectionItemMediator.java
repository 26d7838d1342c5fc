/*
 * Reports the deletion of one user-collection item. Delete results for any item arrive here, but
 * the listener is called only when the id in the notification equals the id this mediator holds.
 * The setter can change that id later, which moves the matching to another item. The base class
 * handles every notification after the switch.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

import org.puremvc.java.multicore.interfaces.INotification;

public class DeleteUserCollectionItemMediator extends SingleCallMediator {
    /**
     * Id matched against every delete result. It must be non-null, because equals is called on it
     * in both cases.
     */
    private String itemId;

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkUserCollectionFileDeleted",
                "SdkUserCollectionFileDeleteError"
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkUserCollectionFileDeleted":
                // Success carries the deleted item's id as a String body, so deletions of other
                // items produce no callback.
                String deletedItemId = (String) iNotification.getBody();
                if (itemId.equals(deletedItemId)) {
                    listener.onItemDeleted();
                }
                break;
            case "SdkUserCollectionFileDeleteError":
                // For errors, the id sits in the SdkErrorMessage's own body. A null body, or
                // another item's id, gives no callback.
                SdkErrorMessage error = (SdkErrorMessage) iNotification.getBody();
                if (error.getBody() != null) {
                    if (itemId.equals(error.getBody())) {
                        listener.onItemDeleteError();
                    }
                }
                break;
        }
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onItemDeleted();
        void onItemDeleteError();
    }

    public DeleteUserCollectionItemMediator(BaseMediatorListener listener, String itemId) {
        super(listener);
        this.itemId = itemId;
    }

    public String getCommunityId() {
        return itemId;
    }

    /**
     * Both cases read the field when a notification is handled, so a new id applies from the next
     * notification on.
     */
    public void setCommunityId(String itemId) {
        this.itemId = itemId;
    }
}
