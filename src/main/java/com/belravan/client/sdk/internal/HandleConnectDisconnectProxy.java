/*
 * Turns group connect, disconnect, address lookup and media-channel notifications into calls on
 * the group state machine held by SdkProxy. Each call first resets the machine's last connection
 * error type and failure type. The error cases then set them again from the SdkErrorMessage before
 * reporting the failure, so success paths leave them cleared. Both proxies are found through the
 * facade, so this proxy must be registered before handleStateChange runs.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SdkNotificationBody;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.util.Logger;

import java.util.Map;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Listens to connect/disconnect API errors and provides the methods
 * for handling connecting and disconnecting actions for a connected Session.
 *
 */
public class HandleConnectDisconnectProxy extends Proxy {
   public static final String NAME = "HandleConnectDisconnectProxy";

   private Logger logger = new Logger(this);

   public HandleConnectDisconnectProxy() {
      super(NAME);
   }

   /**
    * Handles some server-related notifications for updating the
    * FSM proper.
    *
    * @param notificationName the notification name
    * @param notificationBodyObj the notification body
    * @param opaqueId the message id, ignored
    */
   @SuppressWarnings("unchecked")
   public void  handleStateChange(String notificationName, Object notificationBodyObj, String opaqueId) {
      // Both lookups sit outside the try, so a missing SdkProxy or state machine throws to the
      // caller instead of being logged.
      final SdkProxy sdkProxy = (SdkProxy) getFacade().retrieveProxy("SdkProxy");
      final SdkGroupFSMProxy sdkGroupFSMProxy = sdkProxy.getGroupsStateMachine();
      // These resets happen for every notification name, including names no case matches, which
      // then have no other effect.
      sdkGroupFSMProxy.setLastServerConnectionErrorType(null);
      // reset this one too
      sdkGroupFSMProxy.setLastServerConnectionSdkFailureType(ISdkProxy.SdkFailureType.GENERAL);
      try {
         switch (notificationName) {

            // Success bodies carry a map whose groupId entry is a GroupId, and the whole map goes
            // to the machine with it.
            case "ApiGroupGetAddress": {
               final SdkNotificationBody body = (SdkNotificationBody)
                       notificationBodyObj;
               final Map<String,Object> dataMap = (Map<String,Object>) body.getData();
               sdkGroupFSMProxy.sipAddressReceived(
                       dataMap,
                       (GroupId)dataMap.get("groupId"));
               break;
            }
            // Error bodies wrap the original request; for the address lookup its data is the
            // GroupId itself, not a map as in the connect and disconnect errors.
            case "ApiGroupGetAddressError": {
               final SdkErrorMessage body = (SdkErrorMessage)
                       notificationBodyObj;
               sdkGroupFSMProxy.setLastServerConnectionErrorType(body.getErrorType());
               sdkGroupFSMProxy.setLastServerConnectionSdkFailureType(body.getFailureType());
               final SdkNotificationBody originalRequest = (SdkNotificationBody)
                       body.getBody();
               sdkGroupFSMProxy.sipAddressReceivingFailedForGroup(
                       (GroupId)originalRequest.getData());
               break;
            }
            case "ApiGroupConnect": {
               final Map<String,Object> result = (Map<String,Object>)
                       ((SdkNotificationBody)notificationBodyObj).getData();
               sdkGroupFSMProxy.serverConnectedToGroup(
                       (GroupId)result.get("groupId"),
                       result);
               break;
            }
            case "ApiGroupDisconnect": {
               final Map<String,Object> result = (Map<String, Object>) ((SdkNotificationBody)notificationBodyObj).getData();
               // A missing groupWentOffline entry counts as false; for example, a result holding
               // only groupId reports a plain disconnect.
               final Boolean groupWentOffline = (Boolean)result.get("groupWentOffline");
               sdkGroupFSMProxy.serverDisconnectedFromGroup(
                       (GroupId)result.get("groupId"),
                       groupWentOffline != null ? groupWentOffline : false);
               break;
            }
            // The error and failure types are set before the failure call, so they are already in
            // place when it runs.
            case "ApiGroupConnectError": {
               final SdkErrorMessage body = (SdkErrorMessage)
                       notificationBodyObj;
               sdkGroupFSMProxy.setLastServerConnectionErrorType(body.getErrorType());
               sdkGroupFSMProxy.setLastServerConnectionSdkFailureType(body.getFailureType());
               final SdkNotificationBody originalRequest = (SdkNotificationBody)
                       body.getBody();
               final Map<String,Object> dataMap = (Map<String,Object>) originalRequest.getData();
               sdkGroupFSMProxy.serverConnectionFailedToGroup(
                       (GroupId)dataMap.get("groupId"));
               break;
            }
            case "ApiGroupDisconnectError": {
               final SdkErrorMessage body = (SdkErrorMessage)
                       notificationBodyObj;
               sdkGroupFSMProxy.setLastServerConnectionErrorType(body.getErrorType());
               sdkGroupFSMProxy.setLastServerConnectionSdkFailureType(body.getFailureType());
               final SdkNotificationBody originalRequest = (SdkNotificationBody)
                       body.getBody();
               final Map<String,Object> dataMap = (Map<String,Object>) originalRequest.getData();
               sdkGroupFSMProxy.serverDisconnectionFailedFromGroup(
                       (GroupId)dataMap.get("groupId"));
               break;
            }
            // Media notifications carry the GroupId directly as their data.
            case "MediaGroupConnectDone": {
               final SdkNotificationBody body = (SdkNotificationBody)
                       notificationBodyObj;
               sdkGroupFSMProxy.mediaChannelConnectedToGroup((GroupId)body.getData());
               break;
            }
            case "MediaGroupDisconnectDone": {
               final SdkNotificationBody body = (SdkNotificationBody)
                       notificationBodyObj;
               sdkGroupFSMProxy.mediaChannelDisconnectedFromGroup((GroupId)body.getData());
               break;
            }
         }
      } catch (Exception e) {
         // A failed cast or null value in any case ends up here and is only logged; the resets
         // above stay applied and nothing is rethrown.
         logger.e("fsm proxy or mContext doesn't exist for this group with body: " + notificationBodyObj, e);
      }
   }
}
