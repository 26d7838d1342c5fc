/*
 * Passes changes in the app's foreground state to a listener. The single subscribed notification
 * carries a Boolean body, which is unboxed into the listener's boolean parameter, and the base
 * class then handles the notification. The listener must implement the nested Listener.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;

import org.puremvc.java.multicore.interfaces.INotification;

public class ForegroundStateChangedMediator extends SingleCallMediator {

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "NewAppForegroundStateChanged"
        };
    }

    @Override
    public void handleNotification(INotification iNotification) {
        String name = iNotification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "NewAppForegroundStateChanged":
                // A null body would throw when it is unboxed to boolean, so the sender must always
                // include the state.
                listener.onForegroundStateChanged((Boolean) iNotification.getBody());
                break;
        }
        super.handleNotification(iNotification);
    }

    public interface Listener extends BaseMediatorListener {
        void onForegroundStateChanged(boolean state);
    }

    public ForegroundStateChangedMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public ForegroundStateChangedMediator(BaseMediatorListener listener) {
        super(listener);
    }
}
