/*
 * Reacts to app foreground changes announced through the PureMVC facade. For a signed-in, verified
 * user outside call-assistant mode, coming to the foreground starts a normal session and going to
 * the background updates the groups' last-seen online dates. Coming to the foreground also clears
 * chat notification state, whether or not anyone is signed in.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.util.Logger;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

/**
 * Used to monitor the foreground state in the facade via the Sdk proxy layer.
 *
 */
class ForegroundStateChangeListener extends Mediator {

   public static final String NAME = "ForegroundStateChangeListener";

   private static final Logger sLogger = new Logger(Logger.getLogTag(ForegroundStateChangeListener.class));

   ForegroundStateChangeListener(String name) {
      // No view component is attached; this mediator only receives notifications.
      super(name, null);
   }

   @Override
   public String[] listNotificationInterests() {
      return new String[]{
              "AppForegroundStateChanged",
      };
   }

   @Override
   public void handleNotification(INotification notification) {
      if (notification.getName().equalsIgnoreCase("AppForegroundStateChanged")) {
         // If SdkProxy is not registered, the notification is ignored.
         SdkProxy sdkProxy = (SdkProxy) getFacade().retrieveProxy("SdkProxy");
         if (sdkProxy != null) {
            // The body must be a Boolean; a null or non-Boolean body throws here.
            final boolean foreground = (boolean) notification.getBody();
            sLogger.d("APP_FOREGROUND_STATE_CHANGED : foreground = " + foreground);
            // if the user is signed in and verified
            if (sdkProxy.isUserLoggedInAndVerified() && !sdkProxy.getApiConfiguration().isCallAssistant()) {
               if (foreground) {
                  final ISessionProxy sessionProxy = (ISessionProxy) getFacade().retrieveProxy("SessionProxy");
                  sessionProxy.triggerNormalSessionStart();
               } else {
                  sdkProxy.updateLastSeenGroupsCameOnlineDates();
               }
            }
            // if user is entering the app reset the chat notification counter
            if (foreground) {
               // Runs for every foreground change once SdkProxy exists, regardless of the login
               // check above.
               sdkProxy.clearChatNotificationsInfo();
               ((UserNotificationsProxy) getFacade().retrieveProxy("UserNotificationsProxy")).resetChatMessageNotificationsQueue();
            }
         }
      }
   }
}
