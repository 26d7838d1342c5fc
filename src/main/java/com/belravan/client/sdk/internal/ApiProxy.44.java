package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    Handler mainHandler = new Handler(Looper.getMainLooper());

    NetworkRetryModule networkRetryModule;

    private Gson mGson;

    @Override
    public Call createStatEvent(CallAssistBot.StatEvent eventType, List<String> contacts, IApiProxy.StatCreatedListener statCreatedListener) {

        RetryInterceptor retryPolicyInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateStatInfo);
        OkHttpClient client = baseBuilderClient(retryPolicyInterceptor).build();
        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("autoreply_stats_event")
                .addPathSegment("create.json");

        FormBody.Builder formBody = new FormBody.Builder();

        Map<String, Object> data = baseParametersWithToken();

        // A fresh idempotency key per call lets the server collapse retries of this same request,
        // which the CreateStatInfo retry policy may send more than once.
        data.put("idempotency_key", SdkUtils.generateUUIDWithDefaultFormat());

        // Asks the server to return updated counts for every known stat type, so one request both
        // records the events and refreshes the totals.
        data.put("return_autoreply_stats_types", Lists.transform(CallAssistBot.StatEvent.getEventValues(), new Function<CallAssistBot.StatEvent, String>() {
            @Override
            public String apply(CallAssistBot.StatEvent input) {
                return input.toString();
            }
        }));

        List<Object> events = new ArrayList<>();

        // Each contact becomes one autoreplied_to_number event; an empty list sends an empty
        // events array.
        for(String phone : contacts) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("type", "autoreplied_to_number");
            eventData.put("phone_number", phone);
            events.add(eventData);
        }

        data.put("events", events);

        // The server reads the whole payload as a single JSON string in the _json form field, not
        // as separate form fields.
        formBody.add("_json", mGson.toJson(data));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBody.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every callback first removes the call from the retry module, whether it failed
                // or succeeded, so the module never holds finished calls.
                networkRetryModule.unregisterRetryCall(call);

                // A cancelled call gives no listener callback, so a caller that cancels will not
                // get a false result for it.
                if(null != statCreatedListener && !call.isCanceled())
                    statCreatedListener.onStatCreated(call, false, contacts);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read before the status is checked, so a failed response still yields
                // its parsed map, which may be null.
                Map<String, Object> result = jsonToMap(response.body().string());

                // The success path here does not check result for null, unlike the other requests,
                // and passes it to updateServerTime with true instead of false.
                if (response.isSuccessful()) {
                    updateServerTime(result, true);
                    Map<String, Object> responseBody = StructContentUtil.getMap(StructContentUtil.getMap(result, "response"), "counts");

                    // Stats are stored and broadcast only when the server returns a non-empty
                    // counts map; the listener still gets true when counts are missing or empty.
                    if(responseBody != null && !responseBody.isEmpty()) {
                        Map<CallAssistBot.StatEvent, Integer> statEvents = new HashMap<>();
                        for(Map.Entry<String, Object> item : responseBody.entrySet()) {
                            // Keys the client does not recognise map to NOT_DEFINED and are
                            // dropped, so newer server stat types do not reach stored stats.
                            if(CallAssistBot.StatEvent.getEnum(item.getKey()) != CallAssistBot.StatEvent.NOT_DEFINED)
                                statEvents.put(CallAssistBot.StatEvent.getEnum(item.getKey()), StructContentUtil.getIntegerFromAnyValue(item.getValue()));
                        }

                        // Stats are stored on the network thread before the main-thread
                        // notification is posted, so observers reading the configurations proxy
                        // see the new values.
                        IConfigurationsProxy configurationsProxy = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy"));
                        configurationsProxy.setupAssistantStats(statEvents);

                        // Notifications are posted to the main looper because OkHttp callbacks run
                        // on a background thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                sendNotification("SdkAssistantStatsUpdated", statEvents);
                            }
                        });
                    }

                    if(null != statCreatedListener)
                        statCreatedListener.onStatCreated(call, true, contacts);
                }
                else {
                    if(null != statCreatedListener)
                        statCreatedListener.onStatCreated(call, false, contacts);
                }
            }
        });

        return call;
    }

    /**
     * Fetches the current totals for every known stat type and, on success, stores them and
     * broadcasts SdkAssistantStatsUpdated.
     */
    @Override
    public Call getStatEvents() {
        RetryInterceptor retryPolicyInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(retryPolicyInterceptor).build();
        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("autoreply_stats")
                .addPathSegment("get.json");

        FormBody.Builder formBody = new FormBody.Builder();

        Map<String, Object> data = baseParametersWithToken();

        data.put("types", Lists.transform(CallAssistBot.StatEvent.getEventValues(), new Function<CallAssistBot.StatEvent, String>() {
            @Override
            public String apply(CallAssistBot.StatEvent input) {
                return input.toString();
            }
        }));

        formBody.add("_json", mGson.toJson(data));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBody.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are not reported for this request; only HTTP error responses
                // produce an error notification.
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> result = jsonToMap(response.body().string());
                if (response.isSuccessful() && result != null) {
                    updateServerTime(result, false);
                    Map<String, Object> responseBody = StructContentUtil.getMap(StructContentUtil.getMap(result, "response"), "autoreply_stats");

                    if(responseBody != null && !responseBody.isEmpty()) {
                        Map<CallAssistBot.StatEvent, Integer> statEvents = new HashMap<>();
                        for(Map.Entry<String, Object> item : responseBody.entrySet()) {
                            if(CallAssistBot.StatEvent.getEnum(item.getKey()) != CallAssistBot.StatEvent.NOT_DEFINED)
                                statEvents.put(CallAssistBot.StatEvent.getEnum(item.getKey()), StructContentUtil.getIntegerFromAnyValue(item.getValue()));
                        }

                        IConfigurationsProxy configurationsProxy = ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy"));
                        configurationsProxy.setupAssistantStats(statEvents);

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                sendNotification("SdkAssistantStatsUpdated", statEvents);
                            }
                        });
                    }
                }
                else {
                    // A forced app update stops further error handling, so neither the error
                    // notification nor the unauthorized check runs.
                    if(mandatoryAppUpdate(result)) {
                        return;
                    }
                    notifyResponseError("SdkAssistantStatsUpdateError", response, retryPolicyInterceptor, null, "SdkGeneralErrorType");
                    // When the server marks the access as unauthorized and unsubscribing is
                    // needed, the session proxy is told so it can notify the app.
                    unauthorizedAccess(result, needsToUnsubscribe -> {
                        if(needsToUnsubscribe) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });

        return call;
    }

    /**
     * Uses the HeavyAssistantApi retry policy; the token from the response is broadcast on the
     * main thread and may be null if the response lacks it.
     */
    @Override
    public Call getCalendarConnectToken() {
        RetryInterceptor retryPolicyInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.HeavyAssistantApi);
        OkHttpClient client = baseBuilderClient(retryPolicyInterceptor).build();
        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("calendar")
                .addPathSegment("create_connect_init_token.json");

        FormBody.Builder formBody = new FormBody.Builder();

        Map<String, Object> data = baseParametersWithToken();

        formBody.add("_json", mGson.toJson(data));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBody.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                notifyRequestFailure("SdkAssistantGetCalendarConnectTokenError", e.getMessage(), null, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> result = jsonToMap(response.body().string());
                if (response.isSuccessful() && result != null) {
                    updateServerTime(result, false);
                    Map<String, Object> responseBody = StructContentUtil.getMap(result, "response");
                    // The connected-calendars flag is read but not used by this request.
                    StructContentUtil.getBool(responseBody, "has_connected_calendars");
                    String token = StructContentUtil.getString(responseBody, "token");

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkAssistantGetCalendarConnectToken", token);
                        }
                    });
                }
                else {
                    if(mandatoryAppUpdate(result)) {
                        return;
                    }
                    notifyResponseError("SdkAssistantGetCalendarConnectTokenError", response, retryPolicyInterceptor, null, "SdkGeneralErrorType");
                    unauthorizedAccess(result, needsToUnsubscribe -> {
                        if(needsToUnsubscribe) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });

        return call;
    }

    /**
     * The calendar id is sent in the request and passed back with both success and error
     * notifications so listeners can match the result.
     */
    @Override
    public Call disconnectCalendar(final String calendarId) {
        RetryInterceptor retryPolicyInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(retryPolicyInterceptor).build();
        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("calendar")
                .addPathSegment("disconnect.json");

        FormBody.Builder formBody = new FormBody.Builder();

        Map<String, Object> data = baseParametersWithToken();

        data.put("calendar_id", calendarId);

        formBody.add("_json", mGson.toJson(data));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBody.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                notifyRequestFailure("SdkAssistantDisconnectCalendarError", e.getMessage(), calendarId, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> result = jsonToMap(response.body().string());
                if (response.isSuccessful() && result != null) {
                    updateServerTime(result, false);
                    Map<String, Object> responseBody = StructContentUtil.getMap(result, "response");
                    // A missing flag reads as false, reporting that no calendars remain connected.
                    final boolean hasCalendar = StructContentUtil.getBool(responseBody, "has_connected_calendars");

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkAssistantDisconnectCalendar", Boolean.valueOf(hasCalendar), calendarId);
                        }
                    });
                }
                else {
                    if(mandatoryAppUpdate(result)) {
                        return;
                    }
                    notifyResponseError("SdkAssistantDisconnectCalendarError", response, retryPolicyInterceptor, calendarId, "SdkGeneralErrorType");
                    unauthorizedAccess(result, needsToUnsubscribe -> {
                        if(needsToUnsubscribe) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });

        return call;
    }

    /**
     * Acknowledges received events without reporting anything back; both failures and responses
     * are ignored after the retry module is cleared.
     */
    @Override
    public void sendGAEventRequestAck(final List<CallAssistGAEvent> ackRequestIds) {
        RetryInterceptor retryPolicyInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(retryPolicyInterceptor).build();
        HttpUrl.Builder httpBuilder = baseUrlBuilder()
                .addPathSegment("client_ga_events")
                .addPathSegment("request_ack.json");

        FormBody.Builder formBody = new FormBody.Builder();

        Map<String, Object> data = baseParametersWithToken();

        data.put("request_ids", CallAssistGAEvent.to(ackRequestIds));

        formBody.add("_json", mGson.toJson(data));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBody.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read so the response is consumed and closed; the parsed result is
                // discarded.
                jsonToMap(response.body().string());
            }
        });
    }

    @Override
    public Call getPhoneNumberSMSInfo(final String e164Format, int timeout, final ISdkProxy.GetPhoneSmsInfoListener listener) {
        //Default is 4 seconds
        int baseTimeout = 4000;

        // A timeout of -1 keeps the 4000 ms default; any other value t gives a retry budget of (2t
        // + 1) seconds in milliseconds, e.g. t = 3 gives 7000 ms, covering both the initial
        // attempt and at least one retry.
        if(timeout != -1) {
            baseTimeout = timeout * 2 + 1;
            baseTimeout *= 1000;
        }

        RetryInterceptor retryPolicyInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.GetPhoneSmsInfo, baseTimeout);

        OkHttpClient.Builder builder = baseBuilderClient(retryPolicyInterceptor);

        // Only an explicit timeout overrides the client's connect, read and write limits, each set
        // to t seconds, so a single attempt ends well inside the (2t + 1) second retry budget.
        if(timeout != -1) {
            builder.readTimeout(timeout, TimeUnit.SECONDS);
            builder.connectTimeout(timeout, TimeUnit.SECONDS);
            builder.writeTimeout(timeout, TimeUnit.SECONDS);
        }

        OkHttpClient client = builder.build();
        // This endpoint sits outside the assistant path and is sent without the session token, so
        // it carries only the phone number.
        HttpUrl.Builder httpBuilder = baseUrlNoAssistantBuilder()
                .addPathSegment("util")
                .addPathSegment("get_phone_number_info.json");

        FormBody.Builder formBody = new FormBody.Builder();
        Map<String, Object> data = new HashMap<>();

        data.put("phone_number", e164Format);

        formBody.add("_json", mGson.toJson(data));

        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .post(formBody.build())
                .build();

        // The extra flag is passed only for this request; every other request here uses the
        // two-argument form.
        Call call = buildNewCall(client, request, true);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                notifyRequestFailure("SdkGetPhoneInfoErrorNotification", e.getMessage(), e164Format, "SdkGeneralErrorType");

                // The listener gets false with only the phone, so it can tell which number failed.
                if (listener != null) {
                    final Map<String, Object> data = new HashMap<>();

                    data.put("phone", e164Format);

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPhoneSMSInfoReceived(false, data);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> result = jsonToMap(response.body().string());

                // Unlike the other requests, success here does not require a parsed result and
                // does not update server time; a missing phone_number_info still reports success,
                // but without an sms_unreachable entry.
                if (response.isSuccessful()) {
                    Map<String, Object> responseBody = StructContentUtil.getMap(StructContentUtil.getMap(result, "response"), "phone_number_info");
                    Map<String, Object> data = new HashMap<>();
                    data.put("phone", e164Format);

                    if(responseBody != null) {
                        data.put("sms_unreachable", StructContentUtil.getBool(responseBody, "sms_unreachable"));
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkGetPhoneInfoSuccess", data);
                        }
                    });

                    if(listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onPhoneSMSInfoReceived(true, data);
                            }
                        });
                    }
                }
                else {
                    if(mandatoryAppUpdate(result)) {
                        return;
                    }
                    notifyResponseError("SdkGetPhoneInfoErrorNotification", response, retryPolicyInterceptor, e164Format, "SdkGeneralErrorType");

                    if(listener != null) {
                        final Map<String, Object> data = new HashMap<>();
                        data.put("phone", e164Format);

                        final boolean unreachable;
                        String errorCode = StructContentUtil.getString(StructContentUtil.getMap(result, "meta"), "code");

                        // A meta code of 400.0012 is the one error that reports the number as
                        // unreachable for SMS; the listener then gets true and the map carries
                        // sms_unreachable, while every other failure reports false with only the
                        // phone.
                        if (errorCode != null && errorCode.equalsIgnoreCase("400.0012")) {
                            unreachable = true;
                            data.put("sms_unreachable", true);
                        } else {
                            unreachable = false;
                        }

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onPhoneSMSInfoReceived(unreachable, data);
                            }
                        });
                    }
                }
            }
        });

        return call;
    }

    /**
     * Transient chats pass true as the third flag to the shared chat method; both variants pass
     * false as the fourth.
     */
    @Override
    public Call chatAIBotTransient(CallAssistAIChatData chatData, final ISdkProxy.ChatAIBotListener listener) {
        return chatAIBotMain(chatData, listener, true, false);
    }

    @Override
    public Call chatAIBot(CallAssistAIChatData chatData, final ISdkProxy.ChatAIBotListener listener) {
        return chatAIBotMain(chatData, listener, false, false);
    }

}
