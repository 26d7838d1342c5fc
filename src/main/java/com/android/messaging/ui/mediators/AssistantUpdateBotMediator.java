/*
 * Delivers the result of a bot update to a listener, separating a trailing website entry from the
 * bot entries. A success note carries a List of CallAssistBot. If that list is non-empty it is
 * copied, its last element is split off when it is a CallAssistWebsite, and both parts go to
 * onAssistantBotsUpdated. An empty list and an error note both end in onAssistantBotUpdateError.
 * The SingleCallMediator base handles every note afterwards.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

import java.util.ArrayList;
import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantUpdateBotMediator extends SingleCallMediator {
    public AssistantUpdateBotMediator(String mediatorName, BaseMediatorListener listener,
                                      String objectId) {
        super(mediatorName, listener);
    }

    public AssistantUpdateBotMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        // The switch handles exactly these two names.
        String[] notificationList =
                {
                    "SdkAssistantBotUpdated",
                    "SdkAssistantBotUpdateError"
                };
        return notificationList;
    }

    @Override
    public void handleNotification(INotification note) {
        String notificationName = note.getName();
        Listener casedListener = ((Listener)listener);
        switch (notificationName) {
            case "SdkAssistantBotUpdated":
                // The success body must be a non-null List, because isEmpty is called on it next.
                List<CallAssistBot> passedBots = (List<CallAssistBot>)note.getBody();
                // An empty list counts as a failure, so the listener gets the error callback
                // instead of an empty update.
                if (!passedBots.isEmpty()) {
                    // A copy is taken so that removing the website entry does not change the list
                    // held in the notification.
                    List<CallAssistBot> replyBots = new ArrayList<CallAssistBot>(passedBots);
                    CallAssistWebsite website = null;
                    // Only the last element is checked. For example, [botA, botB, site] becomes
                    // bots [botA, botB] with website site, and [botA, botB] stays as it is with a
                    // null website.
                    if (replyBots.get(replyBots.size() - 1) instanceof CallAssistWebsite) {
                        website = (CallAssistWebsite) replyBots.get(replyBots.size() - 1);
                        //The website comes as the last item of the list; pass it separately from the bots
                        replyBots.remove(replyBots.size() - 1);
                    }
                    // The website argument is null whenever the list did not end with a
                    // CallAssistWebsite.
                    casedListener.onAssistantBotsUpdated(replyBots, website);
                } else {
                    casedListener.onAssistantBotUpdateError();
                }
                break;

            case "SdkAssistantBotUpdateError":
                SdkErrorMessage errorMessage = (SdkErrorMessage) note.getBody();
                // The error callback carries no details, so the listener cannot tell this case
                // apart from an empty success list.
                casedListener.onAssistantBotUpdateError();
                break;
        }

        // Base handling follows both the success and the error paths.
        super.handleNotification(note);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantBotsUpdated(List<CallAssistBot> bots, CallAssistWebsite callAssistWebsite);
        void onAssistantBotUpdateError();
    }
}
