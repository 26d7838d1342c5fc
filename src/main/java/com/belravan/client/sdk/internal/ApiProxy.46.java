package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.MultiApiResult;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.job.JobActionType;
import com.belravan.client.sdk.dataobjects.job.JobEntity;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersBySkillInfo;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistSubscription;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Network proxy for subscription, payment and assistant endpoints. Each request method builds its
 * own OkHttpClient around a retry interceptor, enqueues the call asynchronously and returns the
 * Call so the caller can cancel it. Results reach the UI only through mainHandler, so
 * notifications and listener callbacks always run on the main thread.
 */
public class ApiProxy extends Proxy implements
        IApiProxy,
        SdkInternalNotifications,
        SdkExternalNotifications{

    private Gson mGson;

    NetworkRetryModule networkRetryModule;

    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Asks the server to start a trial. On success the parsed subscription state goes out as
     * "SdkAssistantStartTrialSubscription"; on failure it goes out as
     * "SdkAssistantStartTrialSubscriptionError". There is no listener variant.
     */
    @Override
    public Call startTrialSubscription() {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.Default;
        RetryInterceptor retryInterceptor = buildInterceptor(policyType);
        OkHttpClient.Builder builderClient = baseBuilderClient(retryInterceptor);

        OkHttpClient client = builderClient.build();

        HttpUrl.Builder builderUrl = baseUrlBuilder()
                .addPathSegment("subscriptions")
                .addPathSegment("start_trial.json");


        FormBody.Builder builderForm = new FormBody.Builder();

        Map<String, Object> parameters = baseParametersWithToken();

        builderForm.add("_json", mGson.toJson(parameters));

        Request request = new Request.Builder()
                .url(builderUrl.build())
                .post(builderForm.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                // Every callback path unregisters the call from the retry module first, so the
                // module stops tracking calls that have finished, whatever the outcome.
                networkRetryModule.unregisterRetryCall(call);

                // A call cancelled by its owner still lands in onFailure; this check keeps that
                // case from being reported as an error.
                if (!call.isCanceled()) {
                    sendErrorNotification(
                            ApiProxy.this,
                            "SdkAssistantStartTrialSubscriptionError",
                            exception.getMessage(),
                            null,
                            "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                // The body can be read only once, so it is parsed here and that map is reused. A
                // body that is not a JSON object gives null, which the next check treats as a
                // failure.
                Map<String, Object> body = jsonToMap(response.body().string());

                if (!response.isSuccessful() || body == null) {
                    // When the server demands a mandatory app update, no error notification and no
                    // session handling follow; mandatoryAppUpdate owns that case.
                    if (mandatoryAppUpdate(body)) {
                        //stop processing
                    }
                    else {
                        sendErrorResponse(ApiProxy.this, "SdkAssistantStartTrialSubscriptionError", response, retryInterceptor, null, "SdkGeneralErrorType");
                        // Runs after the error is sent. The session proxy is told only when
                        // unauthorizedAccess reports that listeners should be notified.
                        unauthorizedAccess(body, shouldNotifyListener -> {
                            if (shouldNotifyListener) ApiProxy.this.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        });
                    }

                    return;
                }

                // The server clock is updated before the payload is parsed and only on success, so
                // failed responses never move it.
                updateServerTime(body, false);

                Map<String, Object> mapResponse = StructContentUtil.getMap(body, "response");

                SubscriptionStateResult subscriptionStateResult = SubscriptionStateResult.fromMap(mapResponse);

                mainHandler.post(() -> sendNotification("SdkAssistantStartTrialSubscription", subscriptionStateResult));
            }
        });

        return call;
    }

    /**
     * Validates a store purchase. The endpoint and the id key depend on isInAppPurchase: one-time
     * products use "product_id", subscriptions use "subscription_id". With a listener, results go
     * to it alone; without one, they go out as SDK notifications.
     */
    @Override
    public Call validatePurchase(String productOrSubscriptionId, String purchaseToken, boolean isInAppPurchase, String packageName, String idempotencyKey, final ISdkProxy.SubscriptionStateListener listener) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.ValidateSubscription;
        RetryInterceptor retryInterceptor = buildInterceptor(policyType);
        OkHttpClient.Builder builderClient = baseBuilderClient(retryInterceptor);

        OkHttpClient client = builderClient.build();

        HttpUrl.Builder builderUrl = baseUrlBuilder()
                .addPathSegment("subscriptions")
                .addPathSegment(isInAppPurchase ? "validate_one_time_purchase.json" : "validate.json");

        FormBody.Builder builderForm = new FormBody.Builder();

        Map<String, Object> parameters = baseParametersWithToken();

        // The id goes under one of two keys, never both, so the server can tell a product from a
        // subscription.
        parameters.put(isInAppPurchase ? "product_id" : "subscription_id", productOrSubscriptionId);
        parameters.put("purchase_token", purchaseToken);
        parameters.put("package_name", packageName);

        // The idempotency key is sent only when it is non-empty; null and "" both omit the field
        // instead of sending an empty value.
        if (!Strings.isNullOrEmpty(idempotencyKey))
            parameters.put("idempotency_key", idempotencyKey);        

        builderForm.add("_json", mGson.toJson(parameters));

        Request request = new Request.Builder()
                .url(builderUrl.build())
                .post(builderForm.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                networkRetryModule.unregisterRetryCall(call);

                if (!call.isCanceled()) {
                    if (listener!=null)
                        mainHandler.post(listener::onSubscriptionStateReceivedError);
                    else
                        sendErrorNotification(
                                ApiProxy.this,
                                "SdkAssistantValidateSubscriptionError",
                                exception.getMessage(),
                                null,
                                "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> body = jsonToMap(response.body().string());

                if (!response.isSuccessful() || body == null) {
                    // With a listener, only its error callback fires, without a reason; the
                    // detailed error notification is sent only when there is no listener.
                    if (listener!=null)
                        mainHandler.post(listener::onSubscriptionStateReceivedError);
                    else
                        sendErrorResponse(ApiProxy.this, "SdkAssistantValidateSubscriptionError", response, retryInterceptor, null, "SdkGeneralErrorType");

                    // Unlike the error reporting above, this session check runs whether or not a
                    // listener was given.
                    unauthorizedAccess(body, shouldNotifyListener -> {
                        if (shouldNotifyListener) ApiProxy.this.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                    });

                    return;
                }

                updateServerTime(body, false);

                Map<String, Object> mapResponse = StructContentUtil.getMap(body, "response");

                SubscriptionStateResult subscriptionStateResult = SubscriptionStateResult.fromMap(mapResponse);

                if (listener!=null)
                    mainHandler.post(()->listener.onSubscriptionStateResultReceived(subscriptionStateResult));
                else
                    mainHandler.post(() -> sendNotification("SdkAssistantValidateSubscription", subscriptionStateResult));
            }
        });


        return call;
    }

    /**
     * Captures a PayPal order. orderId goes with the error notifications as their extra argument,
     * so a failure can be tied back to its order.
     */
    @Override
    public Call validatePaypalPurchase(String orderId, String idempotencyKey, final ISdkProxy.SubscriptionStateListener listener) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.ValidateSubscription;
        RetryInterceptor retryInterceptor = buildInterceptor(policyType);
        OkHttpClient.Builder builderClient = baseBuilderClient(retryInterceptor);

        OkHttpClient client = builderClient.build();

        HttpUrl.Builder builderUrl = baseUrlBuilder()
                .addPathSegment("subscriptions")
                .addPathSegment("capture_paypal_order.json");

        FormBody.Builder builderForm = new FormBody.Builder();

        Map<String, Object> parameters = baseParametersWithToken();

        parameters.put("order_id", orderId);

        if (!Strings.isNullOrEmpty(idempotencyKey))
            parameters.put("idempotency_key", idempotencyKey);

        builderForm.add("_json", mGson.toJson(parameters));

        Request request = new Request.Builder()
                .url(builderUrl.build())
                .post(builderForm.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                networkRetryModule.unregisterRetryCall(call);

                if (!call.isCanceled()) {
                    if (listener!=null)
                        mainHandler.post(listener::onSubscriptionStateReceivedError);
                    else
                        sendErrorNotification(
                                ApiProxy.this,
                                "SdkAssistantValidateSubscriptionError",
                                exception.getMessage(),
                                orderId,
                                "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> body = jsonToMap(response.body().string());

                if (!response.isSuccessful() || body == null) {
                    if (listener!=null)
                        mainHandler.post(listener::onSubscriptionStateReceivedError);
                    else
                        sendErrorResponse(ApiProxy.this, "SdkAssistantValidateSubscriptionError", response, retryInterceptor, orderId, "SdkGeneralErrorType");

                    unauthorizedAccess(body, shouldNotifyListener -> {
                        if (shouldNotifyListener) ApiProxy.this.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                    });

                    return;
                }

                updateServerTime(body, false);

                Map<String, Object> mapResponse = StructContentUtil.getMap(body, "response");

                SubscriptionStateResult subscriptionStateResult = SubscriptionStateResult.fromMap(mapResponse);

                if (listener!=null)
                    mainHandler.post(()->listener.onSubscriptionStateResultReceived(subscriptionStateResult));
                else
                    mainHandler.post(() -> sendNotification("SdkAssistantValidateSubscription", subscriptionStateResult));

            }
        });


        return call;
    }

    /**
     * Creates a PayPal order and returns it together with a PayPal access token. Unlike the other
     * calls, this one only reports through the listener; with a null listener every outcome,
     * including errors, is dropped silently.
     */
    @Override
    public Call createPaypalOrder(String paypalProductId, String countryCode, String idempotencyKey, final ISdkProxy.PaypalOrderListener listener) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.PaymentPay;
        RetryInterceptor retryInterceptor = buildInterceptor(policyType);
        OkHttpClient.Builder builderClient = baseBuilderClient(retryInterceptor);

        OkHttpClient client = builderClient.build();

        HttpUrl.Builder builderUrl = baseUrlBuilder()
                .addPathSegment("subscriptions")
                .addPathSegment("create_paypal_order.json");

        FormBody.Builder builderForm = new FormBody.Builder();

        Map<String, Object> parameters = baseParametersWithToken();

        parameters.put("paypal_product_id", paypalProductId);

        if (!Strings.isNullOrEmpty(idempotencyKey))
            parameters.put("idempotency_key", idempotencyKey);

        // The country code is optional and sent only when non-empty.
        if (!Strings.isNullOrEmpty(countryCode))
            parameters.put("country_code", countryCode);


        builderForm.add("_json", mGson.toJson(parameters));

        Request request = new Request.Builder()
                .url(builderUrl.build())
                .post(builderForm.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                networkRetryModule.unregisterRetryCall(call);

                if (!call.isCanceled()) {
                    if (listener!=null)
                        mainHandler.post(listener::onPaypalOrderCreateError);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> body = jsonToMap(response.body().string());

                if (!response.isSuccessful() || body == null) {
                    if (listener!=null)
                        mainHandler.post(listener::onPaypalOrderCreateError);

                    unauthorizedAccess(body, shouldNotifyListener -> {
                        if (shouldNotifyListener) ApiProxy.this.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                    });

                    return;
                }

                updateServerTime(body, false);

                Map<String, Object> mapResponse = StructContentUtil.getMap(body, "response");

                CallAssistSubscription account = CallAssistSubscription.fromPaypal(StructContentUtil.getMap(mapResponse, "order"));

                Map<String, Object> paypalAccessTokenResult = StructContentUtil.getMap(mapResponse, "paypal_access_token");
                String paypalAccessToken = StructContentUtil.getString(paypalAccessTokenResult, "access_token");

                // A 2xx reply still counts as an error when the order cannot be built or the
                // access token is missing or empty; the listener never receives an order without a
                // token.
                if (listener!=null)
                    if (account==null || Strings.isNullOrEmpty(paypalAccessToken))
                        mainHandler.post(listener::onPaypalOrderCreateError);
                    else
                        mainHandler.post(()->listener.onPaypalOrderCreated(account, paypalAccessToken));

            }
        });


        return call;
    }

    /**
     * Fetches AI chat limits through the multi-API endpoint and stores them through
     * parseAndUpdateSettingsFromLimitsInfo. The listener gets true once the reply has been handled
     * and false on any failure. Cancelled calls also report false here, because onFailure has no
     * cancel check.
     */
    @Override
    public Call getAndUpdateAssistantAIChatLimits(ISdkProxy.onCompletedListener listener) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.QuickAssistantApi;
        RetryInterceptor retryInterceptor = buildInterceptor(policyType);
        OkHttpClient.Builder builderClient = baseBuilderClient(retryInterceptor);

        OkHttpClient client = builderClient.build();

        HttpUrl.Builder builderUrl = baseUrlBuilder().addPathSegment("multi_api.json");

        FormBody.Builder builderForm = new FormBody.Builder();

        Map<String, Object> parameters = baseParametersWithToken();


        parameters.put("get_ai_bot_chat_limits", new HashMap<>());

        builderForm.add("_json", mGson.toJson(parameters));

        Request request = new Request.Builder()
                .url(builderUrl.build())
                .post(builderForm.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                networkRetryModule.unregisterRetryCall(call);

                if (listener!=null)
                    mainHandler.post(() -> listener.onCompletedListener(false));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> body = jsonToMap(response.body().string());

                if (!response.isSuccessful() || body == null) {

                    // Only unauthorized errors that carry a message go through the session check.
                    // Every other failure answers false right away.
                    if (checkErrorForUnauthorizedAccessWithMessage(body)) {
                        unauthorizedAccess(body, shouldNotifyListener -> {
                            if (shouldNotifyListener) {
                                ApiProxy.this.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                // When the session check asks for notification, the same request
                                // is issued again with the same listener. This branch never
                                // answers the listener itself; the new call does.
                                getAndUpdateAssistantAIChatLimits(listener);
                            }
                            else {
                                if (listener != null)
                                    mainHandler.post(() -> listener.onCompletedListener(false));
                            }
                        });
                    }
                    else {
                        if (listener != null)
                            mainHandler.post(() -> listener.onCompletedListener(false));
                    }

                    return;
                }

                updateServerTime(body, false);

                Map<String, Object> mapResponse = StructContentUtil.getMap(body, "response");

                // A non-null result means new settings were stored. It is used below to decide
                // whether the configurations need reloading from the database.
                SettingsData settingsData = parseAndUpdateSettingsFromLimitsInfo(mapResponse);


                // The configurations are refreshed from the database only inside this posted
                // block, so a null listener means they are not reloaded here even though the
                // settings were parsed.
                if (listener!=null) mainHandler.post(()-> {
                    if (settingsData!=null) {
                        MainDatabaseProxy databaseProxy = (MainDatabaseProxy)getFacade().retrieveProxy("MainDatabaseProxy");

                        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
                        configurationsProxy.setupSettingsData(databaseProxy.getSettings());
                    }

                    listener.onCompletedListener(true);
                });


            }
        });


        return call;
    }

    /**
     * Batches the calendar list, the subscription state and, optionally, pending analytics events
     * into one multi-API request. The combined result goes out as "SdkAssistantMultiApi". This
     * method has no cancel check in onFailure.
     */
    @Override
    public Call getAssistantMultiAPI(boolean fetchGAEvents) {
        NetworkRetryPolicy.PolicyType policyType = NetworkRetryPolicy.PolicyType.HeavyAssistantApi;
        RetryInterceptor retryInterceptor = buildInterceptor(policyType);
        OkHttpClient.Builder builderClient = baseBuilderClient(retryInterceptor);

        OkHttpClient client = builderClient.build();

        HttpUrl.Builder builderUrl = baseUrlBuilder().addPathSegment("multi_api.json");

        FormBody.Builder builderForm = new FormBody.Builder();

        Map<String, Object> parameters = baseParametersWithToken();


        parameters.put("calendar_list", new HashMap<>());
        parameters.put("user_subscription_state", new HashMap<>());
        // Pending GA events are requested only on demand. When they are not requested, the result
        // carries no events.
        if (fetchGAEvents) parameters.put("get_pending_ga_event_requests", new HashMap<>());

        builderForm.add("_json", mGson.toJson(parameters));

        Request request = new Request.Builder()
                .url(builderUrl.build())
                .post(builderForm.build())
                .build();

        Call call = buildNewCall(client, request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                networkRetryModule.unregisterRetryCall(call);

                sendErrorNotification(
                        ApiProxy.this,
                        "SdkAssistantGetMultiApiError",
                        exception.getMessage(),
                        null,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> body = jsonToMap(response.body().string());

                if (!response.isSuccessful() || body == null) {
                    if (mandatoryAppUpdate(body)) {
                        //stop processing
                    }
                    else {
                        sendErrorResponse(ApiProxy.this, "SdkAssistantGetMultiApiError", response, retryInterceptor, null, "SdkGeneralErrorType");
                        unauthorizedAccess(body, shouldNotifyListener -> {
                            if (shouldNotifyListener) ApiProxy.this.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        });
                    }

                    return;
                }

                updateServerTime(body, false);

                Map<String, Object> mapResponse = StructContentUtil.getMap(body, "response");

                SubscriptionStateResult subscriptionStateResult =
                        SubscriptionStateResult.fromMap(StructContentUtil.getMap(mapResponse, "user_subscription_state"));
                List<Map<String, Object>> listVendors =
                        StructContentUtil.getListOfMaps(StructContentUtil.getMap(mapResponse, "calendar_list"), "results");
                // A missing calendar list becomes an empty list, so the transforms below still run
                // and setItems receives an empty list instead of null.
                if (listVendors==null) listVendors = ImmutableList.of();

                Map<String, Object> extraData = new HashMap<>();

                List<Map<String, Object>> listGaEvents =
                        StructContentUtil.getListOfMaps(mapResponse, "pending_ga_event_requests");
                // Events are attached only when the list is present and non-empty; otherwise
                // setGaEvents is never called.
                if (listGaEvents!=null && !listGaEvents.isEmpty())
                    extraData.put("events",
                        Lists.transform(listGaEvents, CallAssistGAEvent::from));

                
                ListItemsResult calendarsListResult = new ListItemsResult();
                // Lists.transform returns a lazy view. Copying the ids into an ArrayList resolves
                // Vendor::from and getId once and stores a plain list.
                List<Vendor> vendorsList = Lists.transform(listVendors, Vendor::from);
                calendarsListResult.setItems(new ArrayList<>(Lists.transform(vendorsList, Vendor::getId)));

                MultiApiResult multiApiResult = new MultiApiResult();
                multiApiResult.setSubscriptionStateResult(subscriptionStateResult);
                multiApiResult.setCalendarsListResult(calendarsListResult);

                if (extraData.get("events")!=null) {
                    multiApiResult.setGaEvents((List<CallAssistGAEvent>) extraData.get("events"));
                }

                mainHandler.post(() -> sendNotification("SdkAssistantMultiApi", multiApiResult));


            }
        });


        return call;
    }

    /**
     * Parses a JSON object string into nested maps and lists. It returns null when parsing fails,
     * and every caller treats that null as a failed response.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> jsonToMap(String json) {
        Map<String, Object> retMap = null;

        if (json != JSONObject.NULL) {
            try {
                retMap = toMap(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return retMap;
    }

    /**
     * Turns JSONObject and JSONArray values into Map and List recursively, so callers see only
     * plain Java collections. Key order is not kept, because the result is a HashMap.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        Iterator keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            // A JSON null becomes a Java null under its key, so the key is still present in the
            // map with a null value.
            if (value == JSONObject.NULL)
                value = null;
            map.put(key, value);
        }
        return map;
    }

    /**
     * Converts an array element by element, in order, recursing into nested arrays and objects.
     * For example, [1,[2],{"a":3}] becomes [1, [2], {a=3}].
     */
    @SuppressWarnings("unchecked")
    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * These members return null or do nothing in this proxy; callers cannot rely on them to
     * produce a Call.
     */
    @Override
    public Call getMeetingType(String meetingTypeId) {
        return null;
    }

    @Override
    public Call listSkills(GroupsListLoadInfo loadInfo) {
        return null;
    }

    @Override
    public Call listUsersBySkillInfo(ListUsersBySkillInfo skillInfo, String keyword) {
        return null;
    }

    @Override
    public void loadImageWithPicture(Picture picture) {}

    @Override
    public <ParameterType> void startAction(JobActionType type, ParameterType parameter, JobEntity entity) {}

    /**
     * Gson serializer for strings that puts a backslash before every '/' in the output.
     */
    private class EscapeStringSerializer implements JsonSerializer<String> {
        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            String retValue = createEscapedString(src);
            return new JsonPrimitive(retValue);
        }

        // Prefixes each '/' with a backslash unless one is already there.
        private String createEscapedString(String input) {
            StringBuilder builder = new StringBuilder();

            // start marks the beginning of the text not yet copied; end is the next '/' found at
            // or after it.
            int start = 0, end = input.indexOf('/');

            while (end>=0) {
                builder.append(input.substring(start, end));

                // A backslash is added only when the slash is not already escaped. For example,
                // "a/b" becomes "a\/b", "a\/b" stays unchanged, and "/x" becomes "\/x" through the
                // end==0 branch.
                if (end-1>=0 && !input.substring(end-1, end).equals("\\"))
                    builder.append("\\");
                else if (end==0)
                    builder.append("\\");

                // start moves to the slash, not past it, so the slash itself is copied with the
                // next chunk, right after any backslash added here.
                start = end;
                end = input.indexOf('/', end + 1);

            }

            // Copies the rest after the last slash. A string with no '/' comes back unchanged.
            builder.append(input.substring(start,input.length()));

            return builder.toString();
        }
    }

    /**
     * Sends OkHttp's HTTP logging output to the SDK logger, tagged with OkHttpClient's simple
     * name.
     */
    public class ApiLogger implements HttpLoggingInterceptor.Logger {

        private Logger logger = new Logger(OkHttpClient.class.getSimpleName());

        @Override
        public void log(String message) {
            logger.i(message);
        }
    }

    /**
     * Result of an authorization check; true means the caller should notify the session and may
     * re-issue its request.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean shouldReturnTaskAfterWasRetried);
    }

    interface LoginCallback {
        boolean onFailure(Map<String, Object> body, Response response, RetryInterceptor retryInterceptor, boolean shouldNotify);
        void onSuccess(ImmutableMap<String, Object> data);
    }

    private interface SearchCallback {
        void onCallback(boolean success, List results, String divisionId, String fullName, String keyword, Integer limit);
    }

}
