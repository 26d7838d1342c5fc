/*
 * Reports a failed answer to a join-group request for one user, working from a response body that
 * has already been parsed into a map. A recognised meta.code becomes a specific error type, sent
 * with the meta.status text. Any other body goes through three steps in order: the
 * mandatory-update check, then a general error built from the raw response, then an auth check. If
 * that auth check creates a new session, the session proxy is told to notify. All reporting goes
 * through the ApiProxy held by the AskToJoinGroupCallback it was built with.
 */
package com.belravan.client.sdk.internal;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import okhttp3.Response;

/**
 * Runnable whose fields are set once in the constructor and only read in run().
 */
class AnswerToJoinGroupRequestTask implements Runnable {
    final AskToJoinGroupCallback outer;
    final Map json;
    final Response response;
    final String userId;

    AnswerToJoinGroupRequestTask(AskToJoinGroupCallback outer, Map json, Response response, String userId) {
        this.outer = outer;
        this.json = json;
        this.response = response;
        this.userId = userId;
    }

    @Override
    public void run() {
        // Set true only by one of the six listed codes; it decides whether the fallback path below
        // runs.
        boolean handled = false;
        // A null or empty body skips code matching, so handled stays false.
        if (json != null && json.size() > 0) {
            Map<String, Object> dataJson = StructContentUtil.getMap(json, "meta");
            String errorCode = StructContentUtil.getString(dataJson, "code");
            if (errorCode != null) {
                String errorMessage = StructContentUtil.getString(dataJson, "status");
                // Codes not listed here leave handled false, including 400.0036, which the ask
                // callback does map.
                switch (errorCode) {
                    case "400.0037":
                        handled = true;
                        outer.apiProxy.sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, userId, "SdkJoinRequestIsNotFoundErrorType");
                        break;
                    case "400.0003":
                        handled = true;
                        outer.apiProxy.sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, userId, "SdkUpdateGroupTooManyUsersErrorType");
                        break;
                    case "400.0029":
                        handled = true;
                        outer.apiProxy.sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, userId, "SdkJoinPrivateGroupIsNotAllowedErrorType");
                        break;
                    case "400.0015":
                        handled = true;
                        outer.apiProxy.sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, userId, "SdkGroupNotFoundErrorType");
                        break;
                    case "400.0034":
                        handled = true;
                        outer.apiProxy.sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, userId, "SdkUserIsAlreadyMemberErrorType");
                        break;
                    case "400.0033":
                        handled = true;
                        outer.apiProxy.sendError("SdkAnswerToJoinGroupRequestErrorNotification", errorMessage, userId, "SdkGroupPublicTypeIsNotAskToJoinErrorType");
                        break;
                }
            }
        }
        if (!handled) {
            // When this check returns true, nothing more is sent, not even the general error.
            if (outer.apiProxy.mandatoryAppUpdate(json)) {
                return;
            }
            // This general error passes the Response itself instead of the meta.status text.
            outer.apiProxy.sendError("SdkAnswerToJoinGroupRequestErrorNotification", response, userId, "SdkGeneralErrorType");
            outer.apiProxy.unauthorizedAccess(json, new ApiProxy.AuthAccessCheckListener() {
                    @Override
                    public void onAuthAccessCheckCompleted(boolean didCreateSession) {
                        // Only a newly created session triggers the notify call, with true as its
                        // argument.
                        if (didCreateSession) {
                            outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    }
                });
        }
    }
}
