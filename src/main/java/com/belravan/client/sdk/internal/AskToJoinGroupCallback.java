/*
 * Receives the HTTP result of an ask-to-join request for one group and reports it to SDK
 * listeners. Both callbacks first unregister the call from the network retry module, then do their
 * reporting in a runnable posted to the main handler. On success, the server time is updated and
 * the succeeded notification is sent with the group id. A network failure or an unrecognised error
 * response sends a general error, while a recognised meta.code is mapped to a specific error type.
 * AnswerToJoinGroupRequestTask also reaches this instance's apiProxy.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AskToJoinGroupCallback implements Callback {
    final ApiProxy apiProxy;
    final GroupId groupId;
    /**
     * Handed unchanged to every sendError call made here.
     */
    final RetryInterceptor retryInterceptor;

    AskToJoinGroupCallback(ApiProxy proxy, GroupId groupId, RetryInterceptor retryInterceptor) {
        this.apiProxy = proxy;
        this.groupId = groupId;
        this.retryInterceptor = retryInterceptor;
    }

    public void onFailure(Call call, IOException e) {
        // The call is unregistered from the retry module and a general error is reported to
        // listeners on the main handler.
        apiProxy.networkRetryModule.unregisterRetryCall(call);
        // Copied into a final local so the posted runnable can capture it; it is null when the
        // exception carries no message.
        final String errorMessage = e.getMessage();
        apiProxy.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    apiProxy.sendError("SdkAskToJoinGroupErrorNotification", retryInterceptor, errorMessage, groupId, "SdkGeneralErrorType");
                }
            });
    }

    public void onResponse(Call call, final Response response) throws IOException {
        apiProxy.networkRetryModule.unregisterRetryCall(call);
        // The body is read once, here on the callback thread, so the posted runnable only touches
        // the parsed map; OkHttp's string() consumes the body.
        final Map json = apiProxy.jsonToMap(response.body().string());
        apiProxy.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean handled = false;
                    // Checked inside the runnable, so both the success path and the error path run
                    // on the main handler.
                    if (response.isSuccessful()) {
                        // Server time is refreshed from the body only on success, before the
                        // succeeded notification goes out.
                        apiProxy.updateServerTime(json, true);
                        apiProxy.sendNotification("SdkAskToJoinGroupSucceededNotification", groupId);
                    } else {
                        // A null or empty body skips straight to the general path.
                        if (json != null && json.size() > 0) {
                            Map<String, Object> dataJson = StructContentUtil.getMap(json, "meta");
                            String errorCode = StructContentUtil.getString(dataJson, "code");
                            if (errorCode != null) {
                                String errorMessage = StructContentUtil.getString(dataJson, "status");
                                // Five codes are mapped here; unlike the answer task, 400.0036 is
                                // handled, while 400.0037 and 400.0003 are not.
                                switch (errorCode) {
                                    case "400.0029":
                                        handled = true;
                                        apiProxy.sendError("SdkAskToJoinGroupErrorNotification", retryInterceptor, errorMessage, groupId, "SdkJoinPrivateGroupIsNotAllowedErrorType");
                                        break;
                                    case "400.0015":
                                        handled = true;
                                        apiProxy.sendError("SdkAskToJoinGroupErrorNotification", retryInterceptor, errorMessage, groupId, "SdkGroupNotFoundErrorType");
                                        break;
                                    case "400.0034":
                                        handled = true;
                                        apiProxy.sendError("SdkAskToJoinGroupErrorNotification", retryInterceptor, errorMessage, groupId, "SdkUserIsAlreadyMemberErrorType");
                                        break;
                                    case "400.0033":
                                        handled = true;
                                        apiProxy.sendError("SdkAskToJoinGroupErrorNotification", retryInterceptor, errorMessage, groupId, "SdkGroupPublicTypeIsNotAskToJoinErrorType");
                                        break;
                                    case "400.0036":
                                        handled = true;
                                        apiProxy.sendError("SdkAskToJoinGroupErrorNotification", retryInterceptor, errorMessage, groupId, "SdkJoinForBannedUserIsNotAllowedErrorType");
                                        break;
                                }
                            }
                        }

                        // A mapped code ends the run after its specific error, so that response
                        // produces no general error as well.
                        if (handled) {
                            return;
                        }
                        // True from this check also suppresses the general error and the auth
                        // check.
                        if (apiProxy.mandatoryAppUpdate(json)) {
                            return;
                        }
                        
                        apiProxy.sendError("SdkAskToJoinGroupErrorNotification", response, retryInterceptor, groupId, "SdkGeneralErrorType");
                        // Passes null where the answer task passes a listener, so no session
                        // follow-up is attached on this path.
                        apiProxy.unauthorizedAccess(json, null);
                    }
                }
            });
    }
}
