package com.belravan.client.sdk.internal;

import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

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

/**
 * Proxy responsible for all main app back-end communication.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    private Gson mGson;

    /**
     * Posting to this handler moves a notification onto the main thread; OkHttp runs the enqueue
     * callbacks on its own worker threads.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    NetworkRetryModule networkRetryModule;

    /**
     * Reports whether a failed response means the session must be refreshed; each caller decides
     * what to do with that result.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean refreshSessionNeeded);
    }

    @Override
    public Call listMeetingTypes(final boolean keepInBg) {
        // The Default policy is used for reads; calls that create, update or delete use
        // UpdateGroup. Each call builds its own client around its own interceptor.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                                .build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                                            .addPathSegment("event_type")
                                            .addPathSegment("list.json");

        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> userDataJson = baseParametersWithToken();
        formBuilder.add("_json", mGson.toJson(userDataJson));

        final Call call = buildNewCall(client, new Request.Builder()
                .url(builder.build())
                .post(formBuilder.build())
                .build());
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Every callback unregisters the call first so the retry module drops it on both
                // success and failure.
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAssistantMeetingTypesListError", e.getMessage(), null,
                        "SdkGeneralErrorType", keepInBg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read once as a string, before the status check, because a response
                // body can be consumed only once.
                final Map<String, Object> responseJson = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    // The server clock is updated only on success and before parsing, so a parse
                    // failure still leaves the time set.
                    updateServerTime(responseJson, true);

                    final List<Map<String, Object>> responseArray = getListOfMaps(
                            getMap(responseJson, "response"),
                            "results");

                    // A missing or non-list "results" field becomes an empty result instead of a
                    // null, so listeners always get a list, which may be empty.
                    List<Map<String, Object>> listToTransform =
                            responseArray == null ?
                            ImmutableList.of() : responseArray;

                    final ListItemsResult result = new ListItemsResult();

                    // The list is copied because Lists.transform returns a lazy view that would
                    // call MeetingType.from again on every read.
                    result.setItems(new ArrayList<>(
                            Lists.transform(listToTransform, MeetingType::from)));

                    // With keepInBg the notification is sent on the OkHttp callback thread, so its
                    // listeners must not touch the UI.
                    if (keepInBg) {
                        sendNotification("SdkAssistantMeetingTypesListReceived", result);
                    } else {
                        mainHandler.post(() -> sendNotification("SdkAssistantMeetingTypesListReceived", result));
                    }
                } else {
                    //check if user needs to update app
                    if (mandatoryAppUpdate(responseJson)) {
                        return;
                    }

                    // A failed list load is reported only when the session has to be refreshed;
                    // any other failure is dropped silently, so listeners may never hear back.
                    unauthorizedAccess(responseJson, refreshSessionNeeded -> {
                        if (refreshSessionNeeded) {
                            sendError("SdkAssistantMeetingTypesListError",
                                    response, retryInterceptor,
                                    null, "SdkGeneralErrorType");
                        }
                    });
                }
            }
        });

        // The Call is returned so the caller can cancel it; cancelling does not stop the
        // unregister step in the callbacks.
        return call;
    }

    @Override
    public void moveMeetingTypeItem(final String meetingTypeUniqueId,
                                    final String afterMeetingTypeUniqueId) {
        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("event_type")
                .addPathSegment("move.json");

        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> userDataJson = baseParametersWithToken();
        userDataJson.put("event_type_id", meetingTypeUniqueId);
        // A null "after" id is sent as an empty string and is never left out of the request.
        userDataJson.put("after_event_type_id", Strings.nullToEmpty(afterMeetingTypeUniqueId));

        formBuilder.add("_json", mGson.toJson(userDataJson));

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final Call call = buildNewCall(baseBuilderClient(retryInterceptor).build(),
                new Request.Builder()
                    .url(builder.build())
                    .post(formBuilder.build())
                    .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAssistantMeetingTypeItemMoveError", e.getMessage(), meetingTypeUniqueId,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> responseJson = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseJson, true);

                    // The move notification goes straight through the facade and carries only the
                    // moved id, not a result object.
                    mainHandler.post(()-> getFacade()
                            .sendNotification("SdkAssistantMeetingTypeItemMoved",
                                    meetingTypeUniqueId));
                } else {
                    //check if user needs to update app
                    if (mandatoryAppUpdate(responseJson)) {
                        return;
                    }

                    // Here the error goes out before the session check, unlike listMeetingTypes,
                    // so the caller gets an error even when no session refresh follows.
                    sendError("SdkAssistantMeetingTypeItemMoveError", response, retryInterceptor,
                            meetingTypeUniqueId, "SdkGeneralErrorType");

                    unauthorizedAccess(responseJson, refreshSessionNeeded -> {
                        if (refreshSessionNeeded) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public Call createMeetingSchedule(final MeetingSetup meetingSetup) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("schedule")
                .addPathSegment("create.json");

        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> userDataJson = baseParametersWithToken();
        // MeetingSetup writes its own fields into the shared parameter map, next to the token
        // fields from baseParametersWithToken.
        meetingSetup.toCreate(userDataJson);
        formBuilder.add("_json", mGson.toJson(userDataJson));

        final Call call = buildNewCall(client, new Request.Builder()
                .url(builder.build())
                .post(formBuilder.build())
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call reports nothing, so cancelling a returned Call from outside
                // does not show an error. Only the calls that change data do this check; the reads
                // and moveMeetingTypeItem report every failure.
                if (call.isCanceled()) {
                    return;
                }
                sendError("SdkAssistantScheduleItemCreateError",
                        e.getMessage(), meetingSetup,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> responseJson = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseJson, true);

                    // A missing "response" or "schedule" map goes to MeetingSetup.from as given,
                    // with no null check here.
                    final MeetingSetup meetingsSetup = MeetingSetup.from(getMap(getMap(responseJson, "response"), "schedule"));
                    // The server copy gets the caller's unique key so a listener can match the
                    // reply to the item it sent; the identifier is passed as well.
                    meetingsSetup.setUniqueKey(meetingSetup.getUniqueKey());
                    mainHandler.post(() -> sendNotification("SdkAssistantScheduleItemCreated",
                            meetingsSetup,
                            meetingSetup.getIdentifier()));
                } else {
                    //check if user needs to update app
                    if (mandatoryAppUpdate(responseJson)) {
                        return;
                    }

                    sendError("SdkAssistantScheduleItemCreateError",
                            response, retryInterceptor, meetingSetup, "SdkGeneralErrorType");

                    unauthorizedAccess(responseJson, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean refreshSessionNeeded) {
                            if (refreshSessionNeeded) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call updateMeetingSchedule(final MeetingSetup meetingSetup) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("schedule")
                .addPathSegment("update.json");

        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> userDataJson = baseParametersWithToken();
        meetingSetup.toUpdate(userDataJson);
        formBuilder.add("_json", mGson.toJson(userDataJson));

        final Call call = buildNewCall(client, new Request.Builder()
                .url(builder.build())
                .post(formBuilder.build())
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (call.isCanceled()) {
                    return;
                }
                sendError("SdkAssistantScheduleItemUpdateError",
                        e.getMessage(), meetingSetup,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> responseJson = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseJson, true);

                    //schedule from server
                    final MeetingSetup serverMeetingsSetup = MeetingSetup.from(getMap(getMap(responseJson, "response"), "schedule"));

                    // The stored setup keeps its local fields and takes only the server's
                    // identifier and times.
                    final IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
                    final MeetingSetup meetingsSetup = configurationsProxy.getMeetingsSetup();

                    //update local meeting schedule with the server identifier and times
                    meetingsSetup.setIdentifier(serverMeetingsSetup.getIdentifier());
                    // The times are copied into a new map so the stored setup does not share a map
                    // with the parsed server object.
                    meetingsSetup.setTimes(new HashMap<>(serverMeetingsSetup.getTimes()));

                    configurationsProxy.setMeetingsSetup(meetingsSetup);

                    //update the bots to know whether they have any schedule time enabled
                    final MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                    // Each bot's flag comes from the server's schedule, not the request, so a time
                    // the server dropped stays off.
                    final List<CallAssistBot> assistantBots = mainDatabaseProxy.assistantBots(true);

                    // Every assistant bot is written back even when its flag has not changed; with
                    // no bots this loop does nothing.
                    for (CallAssistBot bot: assistantBots) {
                        bot.setHasScheduleTimes(serverMeetingsSetup.hasAnyTimeEnabled());

                        mainDatabaseProxy.createOrUpdateAssistantBot(bot);
                    }

                    mainHandler.post(() -> sendNotification("SdkAssistantScheduleItemUpdated",
                            serverMeetingsSetup));
                } else {
                    //check if user needs to update app
                    if (mandatoryAppUpdate(responseJson)) {
                        return;
                    }

                    sendError("SdkAssistantScheduleItemUpdateError",
                            response, retryInterceptor, meetingSetup, "SdkGeneralErrorType");

                    unauthorizedAccess(responseJson, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean refreshSessionNeeded) {
                            if (refreshSessionNeeded) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call getMeetingSchedule(final String meetingScheduleIdentifier) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                                .build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                                            .addPathSegment("schedule")
                                            .addPathSegment("get.json");

        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> userDataJson = baseParametersWithToken();
        userDataJson.put("schedule_id", meetingScheduleIdentifier);
        formBuilder.add("_json", mGson.toJson(userDataJson));

        final Call call = buildNewCall(client, new Request.Builder()
                                            .url(builder.build())
                                            .post(formBuilder.build())
                                            .build());
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAssistantGetScheduleItemError",
                        e.getMessage(), meetingScheduleIdentifier,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> responseJson = jsonToMap(response.body().string());

                // This stays true unless the meta code is "400.0004", which has its own error type
                // and skips the general error and the app-update check.
                boolean notGroupNotFoundError = true;

                // Only this call checks responseJson for null before use; the other handlers pass
                // it straight to updateServerTime and getMap.
                if (response.isSuccessful() && responseJson != null) {
                    // Unlike the other calls, this one passes false to updateServerTime.
                    updateServerTime(responseJson, false);

                    final MeetingSetup meetingsSetup = MeetingSetup.from(getMap(getMap(responseJson, "response"), "schedule"));

                    mainHandler.post(() -> sendNotification("SdkAssistantGetScheduleItem", meetingsSetup));
                } else {
                    // An empty or unparsable body skips the code check and falls through to the
                    // general error path.
                    if (responseJson != null && responseJson.size() > 0) {
                        final Map<String, Object> metaObj = getMap(responseJson, "meta");
                        final String code = getString(metaObj, "code");

                        if (code != null) {
                            final String message = getString(metaObj, "status");

                            switch (code) {
                                // This sends the group-not-found error type instead of the general
                                // one, and that error takes no response argument.
                                case "400.0004": //user's group was not found

                                    sendError("SdkAssistantGetScheduleItemError",
                                            retryInterceptor, message,
                                            meetingScheduleIdentifier,
                                            "SdkGroupNotFoundErrorType");

                                    notGroupNotFoundError = false;
                                    break;

                                default:
                                    break;
                            }
                        }
                    }

                    // mandatoryAppUpdate is checked only here, after the group-not-found case;
                    // when it returns true no error is sent and the unauthorized check is skipped.
                    if (notGroupNotFoundError) {
                        //check if user needs to update app
                        if (mandatoryAppUpdate(responseJson)) {
                            return;
                        }

                        sendError("SdkAssistantGetScheduleItemError",
                                response, retryInterceptor,
                                meetingScheduleIdentifier, "SdkGeneralErrorType");
                    }

                    // The session check runs on every failed response, including group-not-found,
                    // after any error has already been sent.
                    unauthorizedAccess(responseJson, refreshSessionNeeded -> {
                        if (refreshSessionNeeded) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call listMeetingSchedules(final boolean keepInBg) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                                .build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                                            .addPathSegment("schedule")
                                            .addPathSegment("list.json");

        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> userDataJson = baseParametersWithToken();
        formBuilder.add("_json", mGson.toJson(userDataJson));

        final Call call = buildNewCall(client, new Request.Builder()
                .url(builder.build())
                .post(formBuilder.build())
                .build());
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkAssistantSchedulesListError", e.getMessage(), null,
                        "SdkGeneralErrorType", keepInBg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> responseJson = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseJson, true);

                    final List<Map<String, Object>> responseArray = getListOfMaps(
                            getMap(responseJson, "response"),
                            "results");

                    List<Map<String, Object>> listToTransform =
                            responseArray == null ?
                                    ImmutableList.of() : responseArray;

                    final ListItemsResult result = new ListItemsResult();

                    result.setItems(new ArrayList<>(
                            Lists.transform(listToTransform, MeetingSetup::from)));

                    if (keepInBg) {
                        sendNotification("SdkAssistantSchedulesListReceived", result);
                    } else {
                        mainHandler.post(() -> sendNotification("SdkAssistantSchedulesListReceived", result));
                    }
                } else {
                    //check if user needs to update app
                    if (mandatoryAppUpdate(responseJson)) {
                        return;
                    }

                    unauthorizedAccess(responseJson, refreshSessionNeeded -> {
                        if (refreshSessionNeeded) {
                            sendError("SdkAssistantSchedulesListError",
                                    response, retryInterceptor,
                                    null, "SdkGeneralErrorType");
                        }
                    });
                }
            }
        });

        return call;
    }

    @Override
    public Call createMeetingType(final MeetingType meetingType, String scheduleIdentifier) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                                        .build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                                            .addPathSegment("event_type")
                                            .addPathSegment("create.json");

        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> userDataJson = baseParametersWithToken();
        // A user with no phone number sends an empty string; getLoggedInUser() is assumed to be
        // non-null at this point.
        meetingType.toCreate(userDataJson,
                getLoggedInUser().getPhoneNumber() != null ?
                        getLoggedInUser().getPhoneNumber().strippedPhoneNumber() : "");
        // schedule_id is left out when it is null or empty, so the meeting type is created with no
        // schedule.
        if (!Strings.isNullOrEmpty(scheduleIdentifier)) {
            userDataJson.put("schedule_id", scheduleIdentifier);
        }
        formBuilder.add("_json", mGson.toJson(userDataJson));

        final Call call = buildNewCall(client, new Request.Builder()
                .url(builder.build())
                .post(formBuilder.build())
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (call.isCanceled()) {
                    return;
                }
                sendError("SdkAssistantMeetingTypeCreateError",
                        e.getMessage(), meetingType,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> responseJson = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseJson, true);

                    final MeetingType createdMeetingType = MeetingType.from(getMap(getMap(responseJson, "response"), "event_type"));
                    // The created type keeps the caller's unique key so the listener can match it
                    // to the pending local item.
                    createdMeetingType.setUniqueKey(meetingType.getUniqueKey());
                    mainHandler.post(() -> sendNotification("SdkAssistantMeetingTypeCreated", createdMeetingType));
                } else {
                    //check if user needs to update app
                    if (mandatoryAppUpdate(responseJson)) {
                        return;
                    }

                    sendError("SdkAssistantMeetingTypeCreateError",
                            response, retryInterceptor,
                            meetingType, "SdkGeneralErrorType");

                    unauthorizedAccess(responseJson, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean refreshSessionNeeded) {
                            if (refreshSessionNeeded) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }

            }
        });

        return call;
    }

    @Override
    public void deleteMeetingType(final MeetingType item) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                                                        .build();

        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("event_type")
                .addPathSegment("delete.json");

        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> userDataJson = baseParametersWithToken();
        userDataJson.put("event_type_id", item.getIdentifier());
        formBuilder.add("_json", mGson.toJson(userDataJson));

        final Call call = buildNewCall(client, new Request.Builder()
                .url(builder.build())
                .post(formBuilder.build())
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                if (call.isCanceled()) {
                    return;
                }
                sendError("SdkAssistantMeetingTypeDeleteError",
                        e.getMessage(), item,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> responseJson = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    updateServerTime(responseJson, true);

                    // The deleted item in the notification is the caller's object, since the
                    // delete reply is not parsed.
                    mainHandler.post(() -> sendNotification("SdkAssistantMeetingTypeDeleted", item));
                } else {
                    //check if user needs to update app
                    if (mandatoryAppUpdate(responseJson)) {
                        return;
                    }

                    sendError("SdkAssistantMeetingTypeDeleteError",
                                response, retryInterceptor,
                                item, "SdkGeneralErrorType");

                    unauthorizedAccess(responseJson, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean refreshSessionNeeded) {
                            if (refreshSessionNeeded) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }
            }
        });
    }

}
