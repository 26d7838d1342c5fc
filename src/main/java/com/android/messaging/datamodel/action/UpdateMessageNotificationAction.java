/*
 * Defines an action whose only work is to refresh message notifications. A static helper creates
 * and starts it. The Parcel constructor and CREATOR rebuild the action from the same parcel
 * contents that writeToParcel produces.
 */
package com.android.messaging.datamodel.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.messaging.datamodel.BugleNotifications;

/**
 * Action used to update message notifications.
 */
public class UpdateMessageNotificationAction extends Action {
    /**
     * This is the only way for other classes to get the action, because both constructors are
     * private.
     */
    public static void updateMessageNotification() {
        final UpdateMessageNotificationAction action =
                new UpdateMessageNotificationAction();
        action.start();
    }

    private UpdateMessageNotificationAction() {
    }

    @Override
    protected Object executeAction() {
        BugleNotifications.update(true, 1);
        // Returns null because the action has no result; its only effect is the notification
        // update above.
        return null;
    }

    private UpdateMessageNotificationAction(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UpdateMessageNotificationAction> CREATOR
        = new Parcelable.Creator<UpdateMessageNotificationAction>() {
        @Override
        public UpdateMessageNotificationAction createFromParcel(final Parcel in) {
            return new UpdateMessageNotificationAction(in);
        }

        @Override
        public UpdateMessageNotificationAction[] newArray(final int size) {
            return new UpdateMessageNotificationAction[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Writes only the base action state, which matches the Parcel constructor that reads it
        // back through super(in).
        writeActionToParcel(parcel, flags);
    }
}
