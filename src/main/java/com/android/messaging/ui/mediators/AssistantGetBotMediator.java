/*
 * Receives an assistant's bot list and splits it for the listener. A success notification carries
 * a ListBotsAndMessagingItemsResult in its body and a key in its type, and it is accepted when
 * that key is null or equals uniqueKey. The remaining bots, the website entry and the mass
 * messages then go to the listener. An empty item list and a matching error both end in the error
 * callback, and the base handler runs for every notification.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListBotsAndMessagingItemsResult;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.puremvc.java.multicore.interfaces.INotification;

public class AssistantGetBotMediator extends SingleCallMediator {
    /**
     * This is null when the object is built with the one-argument constructor. In that case only
     * an error whose inner key is also null matches.
     */
    private String uniqueKey;

    public AssistantGetBotMediator(BaseMediatorListener listener) {
        super(listener);
    }

    public AssistantGetBotMediator(BaseMediatorListener listener, String uniqueKey) {
        super(listener);

        this.uniqueKey = uniqueKey;
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{"SdkAssistantGetBot", "SdkAssistantGetBotError"};
    }

    @Override
    public void handleNotification(INotification notification) {
        String name = notification.getName();
        Listener listener = (Listener) this.listener;

        switch (name) {
            case "SdkAssistantGetBot":
                ListBotsAndMessagingItemsResult list = (ListBotsAndMessagingItemsResult) notification.getBody();
                String getBotUniqueKey = notification.getType();

                // A null type is accepted by any instance, whatever its uniqueKey.
                if (getBotUniqueKey == null || Objects.equals(uniqueKey, getBotUniqueKey)) {
                    // Copying into a new list keeps the removal below from changing the list held
                    // by the result object. A null result body throws NullPointerException here.
                    List<CallAssistBot> items = new ArrayList<>(list.getItems());
                    CallAssistWebsite callAssistWebsite = null;

                    if (!items.isEmpty()) {
                        // A trailing website entry is passed separately from the bots
                        if (items.get(items.size() - 1) instanceof CallAssistWebsite) {
                            callAssistWebsite = (CallAssistWebsite) items.get(items.size() - 1);

                            items.remove(items.size() - 1);
                        }

                        // For example, items [botA, botB, website] arrive as [botA, botB] with the
                        // website set. A list of just [website] arrives as an empty list, because
                        // emptiness was checked before removal.
                        listener.onAssistantBotReceived(items, callAssistWebsite, list.getMassMessages());
                    } else {
                        listener.onAssistantBotReceiveError();
                    }
                }

                break;
            case "SdkAssistantGetBotError":
                String getBotErrorUniqueKey = (String) ((SdkErrorMessage) notification.getBody()).getBody();

                // Objects.equals lets a null uniqueKey match a null inner key.
                if (Objects.equals(uniqueKey, getBotErrorUniqueKey)) {
                    listener.onAssistantBotReceiveError();
                }

                break;
        }

        super.handleNotification(notification);
    }

    public interface Listener extends BaseMediatorListener {
        void onAssistantBotReceived(List<CallAssistBot> items, CallAssistBot callAssistWebsite, List<CallAssistMassMessage> massMessages);
        void onAssistantBotReceiveError();
    }
}
