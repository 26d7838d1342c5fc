/*
 * Routes SDK notifications about a user's collection and offering items to a Listener. Through its
 * progress base class, it also hides the notification once the session is fully established.
 * handleNotification logs each name, casts the body where the callback needs one and calls the
 * matching method. Unlike the single-call mediators, it does not pass notifications on to a base
 * class afterwards. The listener is given at construction and used without null checks, so it must
 * be non-null.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.mediators.base.BaseListItemsResultListener;
import com.android.messaging.ui.mediators.base.UiProgressMediator;
import com.android.messaging.util.LogUtil;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.UserCollectionItemsResult;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;

import java.util.ArrayList;
import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;

public class ManageUserCollectionMediator extends UiProgressMediator {

    /**
     * Receives every callback; it is set once in the constructor.
     */
    private Listener mListener;

    public ManageUserCollectionMediator(String name, BugleActionBarActivity fragmentActivity,
                                        Listener mListener) {
        super(name, fragmentActivity);
        this.mListener = mListener;
    }

    @Override
    public String[] listNotificationInterests() {
        List<String> list = new ArrayList<String>();
        list.add("SdkUserSessionFullyEstablished");
        list.add("SdkUserCollectionItemsListReceived");
        list.add("SdkUserCollectionItemsListError");
        list.add("SdkUserCollectionFilesUploaded");

        list.add("SdkUserCollectionFilesUploadError");
        list.add("SdkUserCollectionFileMoved");
        list.add("SdkUserCollectionFileMoveError");

        list.add("SdkOfferingItemFilesUploaded");
        list.add("SdkOfferingItemFilesUploadError");

        list.add("SdkOfferingItemUpdated");
        list.add("SdkUpdateOfferingItemError");

        // Copies the eleven interest names into an array of matching size.
        return (String[]) list.toArray(new String[list.size()]);
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();

        LogUtil.d("MessagingApp", "handleNotification " + notificationName);

        switch (notificationName) {
            case "SdkUserCollectionItemsListReceived": {
                UserCollectionItemsResult listItems = (UserCollectionItemsResult) notification.getBody();
                mListener.renderReceivedItems(listItems);
                break;
            }
            case "SdkUserCollectionItemsListError": {
                mListener.onError();
                break;
            }
            case "SdkUserSessionFullyEstablished":
                // Session establishment only clears the progress notification; the listener is not
                // called.
                hideNotification();
                break;

            case "SdkUserCollectionFilesUploaded":
                mListener.onFileCollectionItemsUploaded();
                break;
            case "SdkUserCollectionFilesUploadError": {
                mListener.onFileCollectionItemsUploadError();
                break;
            }
            case "SdkUserCollectionFileMoved": {
                mListener.onFileCollectionItemMoved();
                break;
            }
            case "SdkUserCollectionFileMoveError": {
                mListener.onFileCollectionItemMoveError();
                break;
            }
            case "SdkOfferingItemFilesUploaded": {
                // Unchecked cast: the body is taken as the list of uploaded attachments and passed
                // straight through.
                List<FileAttachment> body = (List<FileAttachment>) notification.getBody();
                mListener.onFileOfferingItemsCollectionItemsUploaded(body);
                break;
            }
            case "SdkOfferingItemFilesUploadError": {
                // Offering upload failures reuse the collection upload error callback, so the
                // listener gets the same call for both kinds of failure.
                mListener.onFileCollectionItemsUploadError();
                break;
            }
            case "SdkOfferingItemUpdated": {
                mListener.onOfferingUpdated((OfferingProfileItem)notification.getBody());
                break;
            }
            case "SdkUpdateOfferingItemError": {
                SdkErrorMessage errorMessage = (SdkErrorMessage)notification.getBody();
                mListener.onOfferingUpdateError();
                break;
            }
            default:
                // Every name in the interest list has its own case, so this logs only when a
                // notification outside that list is delivered.
                LogUtil.wtf("MessagingApp", "handleNotification FAILED in " + getClass().getSimpleName());
        }
    }

    /**
     * Extends the list-result listener, whose renderReceivedItems and onError serve the item-list
     * cases above.
     */
    public static interface Listener extends BaseListItemsResultListener {

        void onFileCollectionItemsUploaded();

        void onFileOfferingItemsCollectionItemsUploaded(List<FileAttachment> attaches);

        void onFileCollectionItemsUploadError();

        public void onFileCollectionItemMoved();

        public void onFileCollectionItemMoveError();

        public void onOfferingUpdated(OfferingProfileItem offeringProfileItem);

        public void onOfferingUpdateError();
    }

}
