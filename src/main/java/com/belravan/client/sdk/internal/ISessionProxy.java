/*
 * Declares the PureMVC session proxy contract: holding and updating the Session, reporting whether
 * it is fully established, running or expired, starting and stopping real-time updates, and
 * keeping the active and last active session identifiers.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.session.RealTimeChannel;
import com.belravan.client.sdk.dataobjects.session.Session;

import org.puremvc.java.multicore.interfaces.IProxy;

public interface ISessionProxy extends IProxy {
   
   static final String NAME = "SessionProxy";

   /**
    * Reasons a session can end, handed to stop(SessionEndTransitionReason); UNKNOWN and GENERAL
    * are the non-specific values, while the rest name a phone call, the app going to the
    * background, or logout.
    */
   public enum SessionEndTransitionReason {
      UNKNOWN,
      GENERAL,
      PHONE_CALL_INTERRUPTION,
      APP_WENT_BACKGROUND,
      LOGOUT
   }

   Session getSession();

   boolean isInFullyEstablishedState();
   void updateWithSession(Session session);
   void setListLoadInfo(GroupsListLoadInfo listLoadInfo);
   void startListenRealTimeUpdates();
   void stopListenRealTimeUpdates();

   ISdkProxy.ServiceConnectionState serviceConnectionStateInSyncForClient();

   void registerRealTimeUpdateChannel(RealTimeChannel channel);

   void stopOnLogout();
   void stop();
   
   void stop(SessionEndTransitionReason transitionReason);
   boolean systemIsRunning();
   boolean isSessionExpired();
   void triggerNormalSessionStart();
   void triggerSessionExpirationTimeFix();

   int getNumberOfServiceConnectionFailedStartAttempts();
   void retryEstablishingRealtimeConnection();

   String getLastActiveSessionIdentifier();
   void removeOldSessionIdentifier();
   String getActiveSessionIdentifier();

   void makeSessionStartOnAppStart();
}
