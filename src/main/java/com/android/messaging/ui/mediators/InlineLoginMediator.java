/*
 * Bridges SDK notifications for a login flow to a fragment listener. PureMVC calls
 * listNotificationInterests to learn which notification names to route here. handleNotification
 * then casts each body to its expected type and calls the matching Listener callback. Profile
 * results and profile errors are checked against the UserId set through setUserId, so it must be
 * set before those notifications arrive or they are dropped. The listener held by the base class
 * is cast to this class's Listener on every call, and after dispatch every notification is also
 * passed to the base class.
 */
package com.android.messaging.ui.mediators;

import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.belravan.client.sdk.dataobjects.ListBotsAndMessagingItemsResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.puremvc.java.multicore.interfaces.INotification;

/**
 * Mediator to be used when login requires mobile number injection
 *
 */
public class InlineLoginMediator extends SingleCallMediator {

    /**
     * Identifier of the user whose profile is awaited; while it is null, both profile
     * notifications are ignored.
     */
    private UserId userId;

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public InlineLoginMediator(String name, BaseMediatorListener listener) {
        super(name, listener);
    }

    public InlineLoginMediator(BaseMediatorListener listener) {
        super(listener);
    }

    @Override
    public String[] listNotificationInterests() {
        String[] notificationList = {
                "SdkTokenSent",
                "SdkSendActivationCodeInLoginFlowError",
                "SdkVoiceCodeSent",
                "SdkSendActivationVoiceCodeInLoginFlowError",
                "SdkUserAuthenticated",
                "SdkUserAuthenticateError",
                "SdkGetUserVendorProfile",
                "SdkGetUserVendorProfileError",
                "SdkAssistantSchedulesListReceived",
                "SdkAssistantSchedulesListError",
                "SdkAssistantMeetingTypesListReceived",
                "SdkAssistantMeetingTypesListError",
                "SdkAssistantGetBot",
                "SdkAssistantGetBotError"
        };

        return notificationList;
    }

    @Override
    public void handleNotification(INotification notification) {
        String notificationName = notification.getName();
        // The cast runs for every notification, so a listener that does not implement Listener
        // throws ClassCastException even for names that have no case here.
        Listener fragmentListener = (Listener) listener;

        switch (notificationName) {
            case "SdkGetUserVendorProfileError":
                final SdkErrorMessage errorMessage = (SdkErrorMessage) notification.getBody();
                // The error body is compared with the identifier string of userId, so only a
                // failure for the awaited user reaches the listener; a null body or an unset
                // userId skips the callback.
                if(errorMessage.getBody() != null && userId != null && userId.getIdentifier().equals(errorMessage.getBody())) {
                    fragmentListener.onProfileDetailsError();
                }
                break;
            case "SdkAssistantMeetingTypesListError":
                fragmentListener.onMeetingTypesListError();
                break;
            case "SdkAssistantSchedulesListReceived":
                fragmentListener.onSchedulesListReceived((ListItemsResult) notification.getBody());
                break;
            case "SdkGetUserVendorProfile":

                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) notification.getBody();

                // The map carries the requested user under the key userParameter and an optional
                // vendor profile under the key vendor.
                final User user = (User)map.get("userParameter");
                final User vendor = (Vendor)map.get("vendor");

                // The user's UserId must equal the awaited one; results for any other user are
                // dropped without a callback.
                if(userId != null && userId.equals(user.getUserId())) {
                    // Prefers the vendor profile when one came back, otherwise falls back to the
                    // plain user record.
                    fragmentListener.onReceivedProfileDetails(vendor != null ? vendor : user);
                }
                break;
            // Voice and text code delivery report success the same way, with the User as the body.
            case "SdkVoiceCodeSent":
            case "SdkTokenSent":
                fragmentListener.onPhoneCodeSent((User) notification.getBody());
                break;
            case "SdkAssistantGetBot":

                ListBotsAndMessagingItemsResult listItemsResult = (ListBotsAndMessagingItemsResult) notification.getBody();

                // Copies the items into a list so the first can be taken by index. Only that first
                // bot is passed on, and an empty result is reported as a receive error, the same
                // as SdkAssistantGetBotError.
                List<CallAssistBot> botItems = new ArrayList<>(listItemsResult.getItems());
                if (!botItems.isEmpty()) {
                    CallAssistBot botsItem = botItems.get(0);
                    fragmentListener.onAssistantBotReceived(botsItem);
                } else {
                    fragmentListener.onAssistantBotReceiveError();
                }
                break;
            case "SdkAssistantGetBotError":
                fragmentListener.onAssistantBotReceiveError();
                break;
            case "SdkUserAuthenticated":
                // The notification type, not its body, decides the flag: it is true only when the
                // type equals SdkUserGuessLocation, and false when the type is null or anything
                // else.
                fragmentListener.onUserAuth(notification.getType()!=null && notification.getType().equals("SdkUserGuessLocation"));
                break;
            case "SdkUserAuthenticateError":
                final SdkErrorMessage authErrorMessage = (SdkErrorMessage) notification.getBody();
                // The flag is true only when the error type equals SdkActivateCodeErrorType; the
                // listener receives it as badVerficationCode.
                fragmentListener.onUserAuthError(authErrorMessage.getErrorType()!=null && authErrorMessage.getErrorType().equals("SdkActivateCodeErrorType"));
                break;
            case "SdkSendActivationCodeInLoginFlowError":
            case "SdkSendActivationVoiceCodeInLoginFlowError":
                fragmentListener.onPhoneCodeSendError();
                break;
            case "SdkAssistantSchedulesListError":
                fragmentListener.onSchedulesListError();
                break;
            case "SdkAssistantMeetingTypesListReceived":
                fragmentListener.onMeetingTypesListReceived((ListItemsResult) notification.getBody());
                break;
        }

        // Runs after dispatch for every notification, including names that no case matched.
        super.handleNotification(notification);
    }

    /**
     * Callbacks a login screen implements; each one is driven by one or two of the notification
     * names above.
     */
    public interface Listener extends BaseMediatorListener {
        public void onPhoneCodeSent(User user);

        public void onPhoneCodeSendError();

        public void onUserAuth(boolean needsLocationGuess);

        public void onUserAuthError(boolean badVerficationCode);

        public void onProfileDetailsError();

        public void onReceivedProfileDetails(User user);

        public void onSchedulesListError();

        public void onSchedulesListReceived(ListItemsResult listItems);

        public void onMeetingTypesListError();

        public void onMeetingTypesListReceived(ListItemsResult listItems);

        public void onAssistantBotReceived(CallAssistBot botsItem);

        public void onAssistantBotReceiveError();
    }
}
