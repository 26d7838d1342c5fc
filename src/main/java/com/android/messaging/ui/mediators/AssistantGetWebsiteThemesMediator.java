/*
 * Gives the listener the list of website bot themes from the assistant themes notifications. On
 * success the body is cast to ListItemsResult, and its getItems list is passed to
 * onWebsiteBotThemesReceived. On error the body is cast to SdkErrorMessage and the listener gets
 * an error callback with no arguments. SingleCallMediator then handles the notification either
 * way.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;

import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetWebsiteThemesMediator extends SingleCallMediator {


    public AssistantGetWebsiteThemesMediator(final String mediatorName,
                                             final BaseMediatorListener listener) {
        super(mediatorName, listener);
    }

    public AssistantGetWebsiteThemesMediator(final BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "SdkAssistantGetWebsiteThemes",
                "SdkAssistantGetWebsiteThemesError"
        };
    }

    @Override
    public void handleNotification(final INotification notification) {

        switch (notification.getName()) {
            case "SdkAssistantGetWebsiteThemes":
                ((Listener) listener).onWebsiteBotThemesReceived(
                        ((ListItemsResult) notification.getBody()).getItems()
                );
                break;
            case "SdkAssistantGetWebsiteThemesError":
                // This cast requires the error body to be an SdkErrorMessage. If it is not,
                // ClassCastException is thrown before the listener's error callback can run.
                final SdkErrorMessage errorMessage = (SdkErrorMessage) notification.getBody();

                ((Listener) listener).onWebsiteBotThemesReceiveError();
                break;
        }
        // The base class is reached after either branch, or directly for a name outside both
        // cases.
        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {

        void onWebsiteBotThemesReceived(final List<CallAssistWebsiteTheme> themesList);

        void onWebsiteBotThemesReceiveError();

    }
}
