/*
 * Connects a location search screen and its current-user profile updates to a
 * UserSearchLocationListener. Search results and search errors go straight to the listener.
 * Profile updates first report done or failed to the progress base class. A fully established
 * session hides the notification, and other names in the interest list fall through the switch
 * with no effect.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.mediators.base.UiProgressMediator;
import com.android.messaging.ui.profile.UserSearchLocationListener;
import com.android.messaging.util.LogUtil;
import com.belravan.client.sdk.dataobjects.search.SearchResult;

import java.util.Map;

import org.puremvc.java.multicore.interfaces.INotification;

public class SearchLocationsMediator extends UiProgressMediator {

    private UserSearchLocationListener mListener;

    private String userId;

    public SearchLocationsMediator(String name, BugleActionBarActivity fragmentActivity,
                                   UserSearchLocationListener mListener) {
        super(name, fragmentActivity);
        this.mListener = mListener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String[] listNotificationInterests() {
        String[] notificationList = {
                "SdkUserSessionFullyEstablished",

                "SdkCurrentUserProfileUpdated",
                "SdkCurrentUserProfileUpdateError",

                "SdkLocationsSearchResultListReceived",
                "SdkLocationsSearchError",

                "SdkCheckedEmailExistence",
                "SdkCheckEmailExistenceError",

                "SdkPendingVendorProfileUpdated",
                "SdkPendingVendorProfileUpdateError"
        };

        return notificationList;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        LogUtil.d("MessagingApp", "handleNotification " + notificationName);

        switch (notificationName) {
            case "SdkUserSessionFullyEstablished":
                hideNotification();
                break;
            case "SdkLocationsSearchResultListReceived":
                SearchResult listItems = (SearchResult) notification.getBody();
                // The search result body is passed whole; mListener must be non-null for the
                // search cases, which call it directly.
                mListener.renderReceivedItems(listItems);
                break;
            case "SdkLocationsSearchError":
                mListener.onError();
                break;
            case "SdkCurrentUserProfileUpdated":
                // Progress is marked done before the listener runs, and the listener call is
                // skipped when none was supplied.
                actionDoneOk();
                if (mListener != null) {
                    // Unchecked cast: the body is handed on as a map without checking its entries.
                    mListener.onCurrentUserUpdated((Map<String, Object>) notification.getBody());
                }
                break;
            case "SdkCurrentUserProfileUpdateError":
                // No error detail goes to actionDoneWithError, and the dialog shows only the fixed
                // text Error.
                actionDoneWithError(null);
                mBaseMediatorSupport.showDialog("Error");
                break;
        }
    }
}
