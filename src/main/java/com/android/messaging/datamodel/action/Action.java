package com.android.messaging.datamodel.action;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.messaging.datamodel.DataModel;
import com.android.messaging.util.LogUtil;

/**
 * A piece of data model work run in the background, one after another on the data model's
 * action thread. Its parameters travel in actionParameters.
 */
public abstract class Action implements Parcelable {
    protected final Bundle actionParameters;

    protected Action() {
        actionParameters = new Bundle();
    }

    protected Action(final Parcel in) {
        // The class loader lets the bundle unparcel the Parcelable values it holds, such as
        // messages and participants.
        actionParameters = in.readBundle(Action.class.getClassLoader());
    }

    public void start() {
        start(null);
    }

    /**
     * Runs the action; the monitor, when given, hears on the main thread whether it succeeded (it
     * did when it returned a result).
     */
    protected void start(final ActionMonitor monitor) {
        DataModel.get().getActionExecutor().execute(() -> {
            Object result = null;
            // Only RuntimeException is caught. The result then stays null, so the monitor reports
            // a failure; Errors are not caught.
            try {
                result = executeAction();
            } catch (RuntimeException e) {
                LogUtil.e(LogUtil.BUGLE_TAG, "Action " + getClass().getSimpleName() + " failed", e);
            }
            // The monitor hears of a failed action too.
            if (monitor != null) {
                monitor.complete(result);
            }
        });
    }

    /** The work, on the action thread; returns the result, or null when it failed. */
    protected abstract Object executeAction();

    /**
     * Subclasses that parcel more fields override this; writeToParcel always goes through it.
     */
    protected void writeActionToParcel(final Parcel parcel, final int flags) {
        parcel.writeBundle(actionParameters);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        writeActionToParcel(parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
