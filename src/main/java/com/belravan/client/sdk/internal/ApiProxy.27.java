package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupQuestion;
import com.belravan.client.sdk.dataobjects.group.GroupTask;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.job.JobCreateOffer;
import com.belravan.client.sdk.dataobjects.job.JobOfferOpeningMessage;
import com.belravan.client.sdk.dataobjects.job.VendorIntroRequestData;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * Bound to the main looper so every notification from the network callbacks is delivered on
     * the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean result);
    }

    @Override
    public void createGroupTask(final GroupTask task, final GroupId groupId) {

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("salesforce")
                .addPathSegment("actions")
                .addPathSegment("create_task.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();

        formBodyBuilder.add("group_id", groupId.getIdentifier());

        // The task writes its own fields into the form after the group id and token have been
        // added.
        task.to(formBodyBuilder);

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        Request request = new Request.Builder()
                .url(builder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                sendError("SdkCreateGroupTaskError", e.getMessage());

                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The call is unregistered from the retry module before the body is read, so it
                // stops being tracked even if reading or parsing the body throws.
                networkRetryModule.unregisterRetryCall(call);

                String string = response.body().string();

                Map<String, Object> responseMap = jsonToMap(string);

                // Known server codes become specific error types. Any other code, a missing code
                // or an empty body falls through to the general error path below.
                if (!response.isSuccessful()) {
                    boolean handledError = false;

                    // An empty or unparsable body cannot carry a meta code, so the switch is
                    // skipped and the general error is sent.
                    if (responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> metaMap = StructContentUtil.getMap(responseMap, "meta");

                        String code = StructContentUtil.getString(metaMap, "code");
                        if (code != null) {
                            String status = StructContentUtil.getString(metaMap, "status");

                            switch (code) {
                                case "400.0015": { // not found exception (group)
                                    handledError = true;
                                    // The retry interceptor is passed along with the error, so the
                                    // error path can take the retry state of this request into
                                    // account.
                                    sendError("SdkCreateGroupTaskError", interceptor, status, groupId,
                                            "SdkGroupNotFoundErrorType");
                                }
                                break;
                                case "400.0016": { // not found exception (user)
                                    handledError = true;
                                    sendError("SdkCreateGroupTaskError", interceptor, status, groupId,
                                            "SdkUserRemovedFromThisGroupErrorType");
                                }
                                break;
                                case "400.0040": { // create group task: group organization not found
                                    handledError = true;
                                    sendError("SdkCreateGroupTaskError", interceptor, status, groupId,
                                            "SdkGroupOrganizationNotFoundErrorType");
                                }
                                break;
                                case "400.0054": { // user has no permission to send sf actions
                                    handledError = true;

                                    String keyErrorCode = "errorCode";
                                    String errorValue = "OP_WITH_INVALID_USER_TYPE_EXCEPTION";
                                    String errorType = "SdkUserHasNoSFPermissionErrorType";

                                    String errorTypeMessage = "SdkSFCantCompleteActionErrorType";

                                    // The default type is kept unless the first "extra" entry has
                                    // an "errorCode" equal to the invalid-user-type value. Only
                                    // the first entry of the list is examined.
                                    String errorCode = null;
                                    List<Map<String, Object>> extras = StructContentUtil.getListOfMaps(responseMap, "extra");
                                    if (extras != null && !extras.isEmpty()) {
                                        Map<String, Object> extra = extras.get(0);
                                        if (extra != null && extra.containsKey(keyErrorCode)) {
                                            errorCode = StructContentUtil.getString(extra, keyErrorCode);

                                            if (errorCode.equals(errorValue)) {
                                                errorTypeMessage = errorType;
                                            }
                                        }
                                    }

                                    sendError("SdkCreateGroupTaskError", interceptor, status, groupId,
                                            errorTypeMessage);
                                }
                                break;
                                case "400.0055": { // group organization doesn't have sf connection
                                    handledError = true;
                                    sendError("SdkCreateGroupTaskError", interceptor, status, groupId,
                                            "SdkGroupOrganizationNotSFConnectedErrorType");
                                }
                                break;
                                case "400.0056": { // user does not have sf id
                                    handledError = true;
                                    sendError("SdkCreateGroupTaskError", interceptor, status, groupId,
                                            "SdkUserHasNoSFIdErrorType");
                                }
                                break;
                            }
                        }
                    }

                    if (!handledError) {
                        // When a mandatory app update is signalled, no error notification is sent
                        // and the session check is skipped.
                        if (mandatoryAppUpdate(responseMap)) {
                            return;
                        }

                        // The general error is sent before the authorization check, so listeners
                        // see the failure even when the session is then reported as failed.
                        sendError("SdkCreateGroupTaskError", response, groupId,
                                "SdkGeneralErrorType");

                        // The session proxy is told to notify only when the check reports
                        // unauthorized access.
                        unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean result) {
                                if (result) {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }
                            }
                        });
                    }

                    // Every unsuccessful response ends here, so the server time and the success
                    // notification are never touched on failure.
                    return;
                }

                // The server time is updated from every successful body before listeners are
                // notified.
                updateServerTime(responseMap, true);

                // OkHttp runs callbacks on its own threads, so notifications are posted to the
                // main looper, where the facade's observers expect them.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getFacade().sendNotification("SdkGroupTaskCreated", groupId);
                    }
                });
            }
        });
    }

    @Override
    public void postChatterFeedItem(final String text, final GroupId groupId) {

        // This client has no retry interceptor. The call is made directly with newCall, and its
        // callbacks therefore do not unregister it from the retry module.
        OkHttpClient client = baseBuilderClient().build();

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("salesforce")
                .addPathSegment("actions")
                .addPathSegment("post_feed_item.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();

        formBodyBuilder.add("group_id", groupId.getIdentifier());
        formBodyBuilder.add("text", text);

        Request request = new Request.Builder()
                .url(builder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                sendError("SdkPostChatterFeedItemError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String string = response.body().string();

                Map<String, Object> responseMap = jsonToMap(string);

                if (!response.isSuccessful()) {
                    boolean handledError = false;

                    if (responseMap != null && responseMap.size() > 0) {
                        Map<String, Object> metaMap = StructContentUtil.getMap(responseMap, "meta");

                        String code = StructContentUtil.getString(metaMap, "code");
                        if (code != null) {
                            String status = StructContentUtil.getString(metaMap, "status");

                            switch (code) {
                                case "400.0015": { // not found exception (group)
                                    handledError = true;
                                    // No interceptor exists for this request, so null is passed in
                                    // its place.
                                    sendError("SdkPostChatterFeedItemError", null, status, groupId,
                                            "SdkGroupNotFoundErrorType");
                                }
                                break;
                                case "400.0016": { // not found exception (user)
                                    handledError = true;
                                    sendError("SdkPostChatterFeedItemError", null, status, groupId,
                                            "SdkUserRemovedFromThisGroupErrorType");
                                }
                                break;
                                case "400.0040": { // chatter post group organization not found
                                    handledError = true;
                                    sendError("SdkPostChatterFeedItemError", null, status, groupId,
                                            "SdkGroupOrganizationNotFoundErrorType");
                                }
                                break;
                                case "400.0054": { // user has no permission to send sf actions
                                    handledError = true;
                                    sendError("SdkPostChatterFeedItemError", null, status, groupId,
                                            "SdkSFCantCompleteActionErrorType");
                                }
                                break;
                                case "400.0055": { // group organization doesn't have sf connection
                                    handledError = true;
                                    sendError("SdkPostChatterFeedItemError", null, status, groupId,
                                            "SdkGroupOrganizationNotSFConnectedErrorType");
                                }
                                break;
                            }
                        }
                    }

                    if (!handledError) {
                        if (mandatoryAppUpdate(responseMap)) {
                            return;
                        }

                        sendError("SdkPostChatterFeedItemError", response, groupId,
                                "SdkGeneralErrorType");

                        unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean result) {
                                if (result) {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }
                            }
                        });
                    }

                    return;
                }

                updateServerTime(responseMap, true);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getFacade().sendNotification("SdkChatterFeedItemPosted", groupId);
                    }
                });
            }
        });
    }

    @Override
    public void answerQuestionMessageInGroup(final GroupId groupId, final String chatMessageId,
                                             final String questionId, final String questionType,
                                             final String answerValue) {

        OkHttpClient client = baseBuilderClient().build();

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("respond_to_question_message_to_chat3.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();

        formBodyBuilder.add("group_id", groupId.getIdentifier());
        formBodyBuilder.add("question_id", questionId);
        formBodyBuilder.add("answer", answerValue);

        // "question_type" is optional and is left out of the form when it is null or empty.
        if (!Strings.isNullOrEmpty(questionType)) {
            formBodyBuilder.add("question_type", questionType);
        }

        Request request = new Request.Builder()
                .url(builder.build())
                .post(formBodyBuilder.build())
                .build();

        // This payload is built before the call so the failure and success notifications carry the
        // same group and question ids. The success path adds "question" to it.
        final Map<String, Object> responseMap = new HashMap<>();
        responseMap.put("groupId", groupId);
        responseMap.put("questionId", questionId);
        // "chatMessageId" is only present when a non-empty id was given, so listeners must handle
        // the key being absent.
        if (!Strings.isNullOrEmpty(chatMessageId)) {
            responseMap.put("chatMessageId", chatMessageId);
        }

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                sendError("SdkAnswerToQuestionMessageError", e.getMessage(),
                        responseMap, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String string = response.body().string();

                // The server body is parsed into a separate map so the payload prepared for
                // listeners is not replaced by the raw response.
                Map<String, Object> responseMap2 = jsonToMap(string);

                if (!response.isSuccessful()) {
                    boolean handledError = false;

                    if (responseMap2 != null && responseMap2.size() > 0) {
                        Map<String, Object> metaMap = StructContentUtil.getMap(responseMap2, "meta");

                        String code = StructContentUtil.getString(metaMap, "code");
                        if (code != null) {
                            String status = StructContentUtil.getString(metaMap, "status");

                            switch (code) {
                                case "400.0015": { // not found exception (group)
                                    handledError = true;
                                    sendError("SdkAnswerToQuestionMessageError", null, status,
                                            responseMap, "SdkGroupNotFoundErrorType");
                                }
                                break;
                                case "400.0016": { // not found exception (user)
                                    handledError = true;
                                    sendError("SdkAnswerToQuestionMessageError", null, status,
                                            responseMap, "SdkUserRemovedFromThisGroupErrorType");
                                }
                                break;
                                case "400.0040": { // group organization not found
                                    handledError = true;
                                    sendError("SdkAnswerToQuestionMessageError", null, status,
                                            responseMap, "SdkGroupOrganizationNotFoundErrorType");
                                }
                                break;
                                case "400.0054": { // user has no permission to send sf actions
                                    handledError = true;

                                    String errorTypeMessage = "SdkSFCantCompleteActionErrorType";
                                    String statusExtra;

                                    // Unlike task creation, "extra" is read here as a single map.
                                    // Its "status" is matched ignoring case, and any other value
                                    // keeps the generic permission error type.
                                    Map<String, Object> extra = StructContentUtil.getMap(responseMap2, "extra");
                                    if (extra != null && extra.containsKey("status")) {
                                        statusExtra = StructContentUtil.getString(extra, "status");

                                        if (statusExtra.equalsIgnoreCase("QuestionNotFound")) {
                                            errorTypeMessage = "SdkSFActionQuestionNotFoundErrorType";
                                        } else if (statusExtra.equalsIgnoreCase("AnswererNotInTeam")) {
                                            errorTypeMessage = "SdkSFActionAnswererNotInTeamErrorType";
                                        }
                                    }

                                    sendError("SdkAnswerToQuestionMessageError", null, status,
                                            responseMap, errorTypeMessage);
                                }
                                break;
                                case "400.0055": { // group organization doesn't have sf connection
                                    handledError = true;
                                    sendError("SdkAnswerToQuestionMessageError", null, status,
                                            responseMap, "SdkGroupOrganizationNotSFConnectedErrorType");
                                }
                                break;
                                case "400.0062": { // question already answered on salesforce
                                    handledError = true;
                                    sendError("SdkAnswerToQuestionMessageError", null, status,
                                            responseMap, "SdkSFQuestionAlreadyAnsweredErrorType");
                                }
                                break;
                            }
                        }
                    }

                    if (!handledError) {
                        if (mandatoryAppUpdate(responseMap2)) {
                            return;
                        }

                        // General failures still carry the group and question ids so listeners can
                        // tell which answer failed.
                        sendError("SdkAnswerToQuestionMessageError", response,
                                responseMap, "SdkGeneralErrorType");

                        unauthorizedAccess(responseMap2, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean result) {
                                if (result) {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }
                            }
                        });
                    }

                    return;
                }

                updateServerTime(responseMap2, true);

                // Without a question in the response, the answer is counted on the cached question.
                boolean incrementAnswersNumber = false;

                SdkGroup sdkGroup = getSdkProxy().currentGroupInfoById(groupId);

                Map<String, Object> response_map = StructContentUtil.getMap(responseMap2, "response");

                // Only a group that is already cached locally can have its question counter
                // adjusted. Without a cached group, the success notification is sent with no local
                // change.
                if (sdkGroup != null) {
                    incrementAnswersNumber = true;
                }

                // A question returned by the server replaces the cached entry under its own
                // identifier. It is also added to the notification payload, and the count is then
                // not incremented, so one answer is never counted twice.
                GroupQuestion groupQuestion = GroupQuestion.from(StructContentUtil.getMap(response_map, "question"));
                if (groupQuestion != null) {
                    incrementAnswersNumber = false;
                    responseMap.put("question", groupQuestion);

                    if (sdkGroup != null) {
                        sdkGroup.getGroup().getChatMessageQuestions().put(groupQuestion.getIdentifier(), groupQuestion);
                    }
                }

                // The cached question's answer count goes up by one only when the group is cached
                // locally and the response carried no question. The cached question is looked up
                // by the questionId that was sent, not by any id from the response.
                if (incrementAnswersNumber) {
                    GroupQuestion groupQuestion1 = sdkGroup.getGroup().getChatMessageQuestions().get(questionId);
                    groupQuestion1.setAnswersNumber(groupQuestion1.getAnswersNumber() + 1);
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getFacade().sendNotification("SdkAnswerToQuestionMessageSucceeded", responseMap);
                    }
                });
            }
        });
    }

    @Override
    public void createJobOffer(final JobCreateOffer createOffer) {

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("job_offer");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();

        createOffer.toCreate(formBodyBuilder);

        // Job offers are sent under the same retry policy type as group creation.
        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        Request request = new Request.Builder()
                .url(builder.build())
                .post(formBodyBuilder.build())
                .build();

        // Listeners get back the offer they submitted under "jobCreateOffer", on both failure and
        // success.
        final Map<String, Object> responseMap = new HashMap<>();
        responseMap.put("jobCreateOffer", createOffer);

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                networkRetryModule.unregisterRetryCall(call);

                sendError("SdkCreateJobOfferError", e.getMessage(),
                        responseMap, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                networkRetryModule.unregisterRetryCall(call);

                String string = response.body().string();

                Map<String, Object> responseMap2 = jsonToMap(string);

                if (!response.isSuccessful()) {
                    boolean handledError = false;

                    if (responseMap2 != null && responseMap2.size() > 0) {
                        Map<String, Object> metaMap = StructContentUtil.getMap(responseMap2, "meta");

                        String code = StructContentUtil.getString(metaMap, "code");

                        if (code != null) {
                            // Status is read per case because the parameter-error case passes no
                            // status.
                            String status;

                            switch (code) {
                                case "400.0003":
                                    handledError = true;
                                    status = StructContentUtil.getString(metaMap, "status");
                                    sendError("SdkCreateJobOfferError", interceptor, status, responseMap,
                                            "SdkUpdateGroupTooManyUsersErrorType");
                                    break;
                                case "400.0005":
                                    handledError = true;
                                    status = StructContentUtil.getString(metaMap, "status");
                                    sendError("SdkCreateJobOfferError", interceptor, status, responseMap,
                                            "SdkUserHasTooManyGroupsErrorType");
                                    break;
                                // Both codes count as a parameter error only when the body has a
                                // non-empty "extra" map. Otherwise they fall through to the
                                // general error.
                                case "400.0001":
                                case "400.0013":
                                    Map<String, Object> extraMap = StructContentUtil.getMap(responseMap2, "extra");
                                    if (extraMap != null && extraMap.size() > 0) {
                                        handledError = true;
                                        sendError("SdkCreateJobOfferError", interceptor, null, responseMap,
                                                "SdkCreateJobOfferInvalidParameterError");
                                    }
                                    break;
                                case "400.0071":
                                    handledError = true;
                                    status = StructContentUtil.getString(metaMap, "status");
                                    sendError("SdkCreateJobOfferError", interceptor, status, responseMap,
                                            "SdkJobMissingPaymentProfileError");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    if (!handledError) {
                        if (mandatoryAppUpdate(responseMap2)) {
                            return;
                        }

                        sendError("SdkCreateJobOfferError", response, responseMap,
                                "SdkGeneralErrorType");

                        unauthorizedAccess(responseMap2, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean result) {
                                if (result) {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }
                            }
                        });
                    }

                    return;
                }

                updateServerTime(responseMap2, true);

                Map<String, Object> responseObjectMap = StructContentUtil.getMap(responseMap2, "response");

                // The offer may come back with a group. When no group is parsed, the notification
                // is still sent, just without the "group" key.
                Group group = parseGroup(responseMap2);
                SdkGroup sdkGroup;

                if (group != null) {
                    sdkGroup = new SdkGroup(group);

                    Map<String, Object> extraObject = StructContentUtil.getMap(responseObjectMap, "extra");
                    boolean isTempGroup = StructContentUtil.getBool(extraObject, "is_temp_group");

                    // Only permanent groups are added to the current groups and written to the
                    // database.
                    if (!isTempGroup) {
                        //Save group under currentGroups

                        getSdkProxy().updateCurrentGroupsWithGroup(sdkGroup);

                        MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                        mainDatabaseProxy.updateDatabaseWithGroup(sdkGroup);
                    } else {
                        // A temporary group is only cached when no group info with that id already
                        // exists, so existing info is never overwritten by a temporary copy.
                        if (!getSdkProxy().groupInfoExistsWithId(sdkGroup.getGroup().getGroupId())) {
                            getSdkProxy().saveTempGroupInfo(sdkGroup);
                        }
                    }

                    responseMap.put("group", sdkGroup);
                }

                List<Map<String, Object>> openingMessagesJsonValues = StructContentUtil.getListOfMaps(responseObjectMap, "opening_messages");
                // A missing "opening_messages" list is treated as empty, so listeners always
                // receive a list.
                List<Map<String, Object>> openingMessagesValues = openingMessagesJsonValues != null ? openingMessagesJsonValues : ImmutableList.<Map<String, Object>>of();

                // Copied into an ArrayList because Lists.transform returns a lazy view that would
                // re-run the conversion on every access.
                List<JobOfferOpeningMessage> jobOfferOpeningMessages = new ArrayList<>(Lists.transform(
                        openingMessagesValues, JobOfferOpeningMessage.FROM));

                responseMap.put("openingMessages", jobOfferOpeningMessages);

                mainHandler.post(() ->
                        getFacade().sendNotification("SdkJobOfferCreated", responseMap));
            }
        });
    }

    @Override
    public void getVendorIntroRequestFromUs() {

        RetryInterceptor interceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(interceptor).build();

        HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("get_vendor_intro_request_from_us_context.json");

        FormBody.Builder formBodyBuilder = baseFormBodyWithToken();

        Request request = new Request.Builder()
                .url(builder.build())
                .post(formBodyBuilder.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                networkRetryModule.unregisterRetryCall(call);

                sendError("SdkGetVendorIntroRequestContextError",
                        e.getMessage(), null,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                networkRetryModule.unregisterRetryCall(call);

                String string = response.body().string();

                Map<String, Object> responseMap = jsonToMap(string);

                // A body that fails to parse is treated as a failure even on a successful HTTP
                // status, because the context cannot be read from it.
                if (!response.isSuccessful() || responseMap == null) {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    // This request has no ids of its own to report, so null is sent as the error
                    // payload.
                    sendError("SdkGetVendorIntroRequestContextError", response, null,
                            "SdkGeneralErrorType");

                    unauthorizedAccess(responseMap, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean result) {
                            if (result) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });

                    return;
                }

                updateServerTime(responseMap, true);

                // The context is taken from "response" and then "context", and converted into
                // vendor intro data for the notification.
                Map<String, Object> context = StructContentUtil.getMap(StructContentUtil.getMap(responseMap, "response"), "context");

                mainHandler.post(() ->
                        getFacade().sendNotification("SdkGetVendorIntroRequestContext",
                                VendorIntroRequestData.from(context)));
            }
        });
    }
}
