package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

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

/**
 * Proxy for the assistant endpoints. Every call is built with its own client and retry
 * interceptor, posts its parameters as one JSON string in the "_json" form field, and hands parsed
 * results to the database proxy, the configurations proxy or main-thread notifications.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    /**
     * Notifications and list callbacks are posted through this handler because OkHttp delivers
     * enqueue callbacks on a background thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;
    private Gson mGson;

    @Override
    public Call updateAssistantBots(List<CallAssistBot> bots, CallAssistWebsite website, UpdateBotListener listener, UpdatedBotsListener updateBotListener) {
        final boolean quickAPI = listener != null;
        final RetryInterceptor retryInterceptor = this.buildInterceptor(quickAPI
                ? NetworkRetryPolicy.PolicyType.QuickAssistantApi : NetworkRetryPolicy.PolicyType.HeavyAssistantApi);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder httpBuilder = baseUrlBuilder();
        httpBuilder.addPathSegment("assistant_entities").addPathSegment("update.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        if (bots != null && !bots.isEmpty()) {
            for (CallAssistBot itemBot : bots) {
                Map<String, Object> paramsBot = new HashMap<>();
                itemBot.toUpdate(paramsBot);
                // A bot's type string is used as its parameter key, with "sms" rewritten to
                // "sms_bot". Every occurrence is replaced, so for example "sms" becomes "sms_bot".
                // Two bots of the same type overwrite each other's entry.
                params.put(itemBot.getType().toString().replace("sms", "sms_bot"), paramsBot);
            }
        }
        if (website != null) {
            Map<String, Object> paramsSite = new HashMap<>();
            website.toUpdate(paramsSite);
            params.put("mini_website", paramsSite);
            // The extra flag is sent only when a trial is starting; otherwise the key is left out
            // entirely.
            if (website.isStartingTrial()) {
                params.put("notify_mini_website_inited", true);
            }
        }
        List<String> returnBots = new ArrayList<>();
        if (bots != null && !bots.isEmpty()) {
            for (CallAssistBot itemBot : bots) {
                returnBots.add(itemBot.getType().toString());
            }
            // "return_bots_sync" is sent only when bots were given, so "bots_sync" is expected in
            // the response only in that case.
            params.put("return_bots_sync", returnBots);
        }
        params.put("return_schedules", true);
        params.put("return_product_and_service_counts", true);
        params.put("return_recommended_vendors_bulk_message", true);
        params.put("return_recommended_vendors_count", true);
        params.put("return_autoreply_stats_types", Lists.transform(CallAssistBot.StatEvent.getEventValues(),
                statEvent -> statEvent.toString()));
        List<Map<String, String>> userStates = new ArrayList<>();
        Map<String, String> state = new HashMap<>();
        state.put("type", "meetings_can_be_scheduled");
        userStates.add(state);
        params.put("return_user_states", userStates);
        // The whole parameter map, nested bot maps included, travels as a single JSON string in
        // one form field.
        formBuilder.add("_json", mGson.toJson(params));
        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(httpBuilder.build())
                .post(formBuilder.build())
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException edx) {
                // The call is unregistered from the retry module on every outcome, before any
                // early return.
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call reports nothing, neither to the listener nor as an error.
                if (!call.isCanceled()) {
                    if (listener != null) {
                        listener.onBotUpdated(call, false,
                                (bots != null && !bots.isEmpty()) ? bots.get(0) : website);
                    } else {
                        ApiProxy.this.sendError("SdkAssistantBotUpdateError", edx.getMessage(),
                                (bots != null && !bots.isEmpty()) ? bots : website,
                                "SdkGeneralErrorType");
                    }
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body can be read only once, so it is read a single time here and parsed
                // before the success check. The error paths then reuse res.
                String strData = response.body().string();
                Map<String, Object> res = jsonToMap(strData);
                if (response.isSuccessful()) {
                    updateServerTime(res, true);
                    Map<String, Object> resp = StructContentUtil.getMap(res, "response");
                    IConfigurationsProxy configurationsProxy = ((IConfigurationsProxy)getFacade()
                                .retrieveProxy("ConfigurationsProxy"));
                    int numProducts = StructContentUtil.getInt(resp, "num_products");
                    int numServices = StructContentUtil.getInt(resp, "num_services");
                    // The vendor count is overwritten only when the key is present; otherwise the
                    // stored value stays.
                    if (resp.containsKey("recommended_vendors_count")) {
                        configurationsProxy.setRecommendedVendorsCount(StructContentUtil.getInt(resp, "recommended_vendors_count"));
                    }
                    if (resp.containsKey("recommended_vendors_bulk_message")) {
                        configurationsProxy.setRecommendedVendorsMassMessageId(StructContentUtil.getString(
                                StructContentUtil.getMap(resp, "recommended_vendors_bulk_message"), "_id"));
                    }
                    List<Map<String, Object>> bots_ = StructContentUtil.getListOfMaps(resp, "bots");
                    List<CallAssistBot> updatedBots = new ArrayList<>();
                    if (bots_ != null) {
                        for (Map<String, Object> botData : bots_) {
                            CallAssistBot assistBot = CallAssistBot.from(botData);
                            // Entries whose type is NOT_DEFINED are dropped, so updatedBots can be
                            // shorter than "bots", or empty.
                            if (assistBot.getType() != CallAssistBot.Type.NOT_DEFINED) {
                                // The product and service counts apply to the whole response and
                                // are copied onto every returned bot. If the keys are absent, the
                                // value comes from StructContentUtil.getInt.
                                assistBot.setNumProducts(numProducts);
                                assistBot.setNumServices(numServices);
                                updatedBots.add(assistBot);
                            }
                        }
                    }
                    SettingsData settingsData = parseAndUpdateSettingsFromLimitsInfo(resp);
                    if (settingsData != null) {
                        configurationsProxy.setupSettingsData(settingsData);
                    }
                    CallAssistWebsite updatedWebsite = CallAssistWebsite.fromWebsite(
                            StructContentUtil.getMap(resp, "mini_website"));
                    List<Map<String, Object>> schedules = StructContentUtil.getListOfMaps(resp, "schedules");
                    if (schedules != null && !schedules.isEmpty()) {
                        // Only the first schedule is used. The ArrayList copy forces every
                        // schedule to be parsed, not just the first.
                        MeetingSetup setup = new ArrayList<>(Lists.transform(schedules, MeetingSetup::from)).get(0);
                        boolean hasTimesForScheduling = false;
                        // Scheduling times exist if at least one listed weekday has a non-empty
                        // time list. Weekdays without an entry in the times map count as having no
                        // times.
                        for (int i = 0; i < setup.getWeekdays().size(); i++) {
                            Integer dow = setup.getWeekdays().get(i);
                            List<MeetingTime> times = setup.getTimes().get(dow);
                            if (times != null && !times.isEmpty()) {
                                hasTimesForScheduling = true;
                                break;
                            }
                        }
                        // When no schedules come back, the has-times flag on the bots and the
                        // website is left as parsed.
                        for (CallAssistBot assistBot : updatedBots) {
                            assistBot.setHasScheduleTimes(hasTimesForScheduling);
                        }
                        if (updatedWebsite != null) {
                            updatedWebsite.setHasScheduleTimes(hasTimesForScheduling);
                        }
                    }
                    Map<String, Object> userStates = StructContentUtil.getMap(resp, "user_states");
                    for (CallAssistBot assistBot : updatedBots) {
                        // The same "meetings_can_be_scheduled" value is copied to every bot and
                        // the website. It answers the "return_user_states" request built above.
                        assistBot.setMeetingCanBeScheduled(StructContentUtil.getBool(userStates, "meetings_can_be_scheduled"));
                    }
                    if (updatedWebsite != null) {
                        updatedWebsite.setMeetingCanBeScheduled(StructContentUtil.getBool(userStates, "meetings_can_be_scheduled"));
                    }
                    MainDatabaseProxy databaseProxy = ((MainDatabaseProxy)getFacade().retrieveProxy("MainDatabaseProxy"));
                    Map<String, Object> botsSync = StructContentUtil.getMap(resp, "bots_sync");
                    // "bots_sync" comes back only when "return_bots_sync" was sent. Sync bots are
                    // stored separately through createOrUpdateAssistantSyncBot.
                    if (botsSync != null) {
                        List<Map<String, Object>> botsSyncList = StructContentUtil.getListOfMaps(botsSync, "bots");
                        List<CallAssistBot> updatedBotsSync = new ArrayList<>();
                        // botsSyncList is iterated without a null check, so this assumes "bots" is
                        // present whenever "bots_sync" is.
                        for (Map<String, Object> botData : botsSyncList) {
                            CallAssistBot assistBot = CallAssistBot.from(botData);
                            if (assistBot.getType() != CallAssistBot.Type.NOT_DEFINED) {
                                updatedBotsSync.add(assistBot);
                            }
                        }
                        Map<String, Object> extraPayload = StructContentUtil.getMap(StructContentUtil.getMap(botsSync, "data"), "payload");
                        // The extra payload is applied to both the regular bots, before they are
                        // persisted below, and the sync bots.
                        for (CallAssistBot assistBot : updatedBots) {
                            CallAssistBot.fromExtraPayload(assistBot, extraPayload);
                        }
                        for (CallAssistBot assistBotSync : updatedBotsSync) {
                            CallAssistBot.fromExtraPayload(assistBotSync, extraPayload);
                            databaseProxy.createOrUpdateAssistantSyncBot(assistBotSync);
                        }
                        List<Map<String, Object>> updatedRecommendedVendors = StructContentUtil.getListOfMaps(
                                StructContentUtil.getMap(extraPayload, "recommended_vendors"), "vendors");
                        if (updatedRecommendedVendors != null) {
                            databaseProxy.createOrUpdateAssistRecommendedVendors(
                                    Lists.transform(updatedRecommendedVendors, RecommendedVendor::from));
                            // A vendor list in the sync payload replaces the count set earlier
                            // from "recommended_vendors_count". The count becomes that list's
                            // size.
                            configurationsProxy.setRecommendedVendorsCount(
                                    updatedRecommendedVendors.size());
                        }
                    }
                    Map<String, Object> autoreplyStats = StructContentUtil.getMap(resp, "autoreply_stats");
                    if (autoreplyStats != null && !autoreplyStats.isEmpty()) {
                        Map<CallAssistBot.StatEvent, Integer> stats = new HashMap<>();
                        for (Map.Entry<String, Object> statEntry : autoreplyStats.entrySet()) {
                            // Unknown stat keys are skipped. Values are read with
                            // getIntegerFromAnyValue so that numbers sent as strings or doubles
                            // are accepted.
                            if (CallAssistBot.StatEvent.getEnum(statEntry.getKey()) != CallAssistBot.StatEvent.NOT_DEFINED) {
                                stats.put(CallAssistBot.StatEvent.getEnum(statEntry.getKey()),
                                        StructContentUtil.getIntegerFromAnyValue(statEntry.getValue()));
                            }
                        }
                        ((IConfigurationsProxy)getFacade().retrieveProxy("ConfigurationsProxy")).setupAssistantStats(stats);
                        // The stats map is stored first and then sent on the main thread. The same
                        // map instance is used for both.
                        mainHandler.post(() -> ApiProxy.this.sendNotification("SdkAssistantStatsUpdated",
                                stats));
                    }
                    // persist the updated bots and website
                    List<CallAssistBot> allUpdatedBots = new ArrayList<>();
                    for (CallAssistBot assistBot : updatedBots) {
                        databaseProxy.createOrUpdateAssistantBot(assistBot);
                        allUpdatedBots.add(assistBot);
                    }
                    if (updatedWebsite != null) {
                        databaseProxy.createOrUpdateWebsite(updatedWebsite);
                    }
                    if (updatedWebsite != null) {
                        allUpdatedBots.add(updatedWebsite);
                    }
                    if (listener != null) {
                        // get(0) expects at least one bot or a website in the response; with
                        // neither the list is empty.
                        listener.onBotUpdated(call, true, allUpdatedBots.get(0));
                    } else {
                        mainHandler.post(() -> ApiProxy.this.sendNotification("SdkAssistantBotUpdated",
                                allUpdatedBots));
                    }
                    if (updateBotListener != null) {
                        mainHandler.post(() -> updateBotListener.onBotsUpdated(allUpdatedBots));
                    }
                } else {
                    // A mandatory-update response ends handling here with no listener or error
                    // callback.
                    if (mandatoryAppUpdate(res)) {
                        return;
                    }
                    if (checkErrorForUnauthorizedAccessWithMessage(res)) {
                        // If unauthorizedAccess reports a logout, the same update is retried once
                        // with updateBotListener dropped. Otherwise the failure is reported as in
                        // the plain error branch.
                        unauthorizedAccess(res, (sessionWasLoggedOut) -> {
                            if (sessionWasLoggedOut) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                updateAssistantBots(bots, website, listener, null);
                            } else if (listener != null) {
                                listener.onBotUpdated(call, false,
                                        (bots != null && !bots.isEmpty()) ? bots.get(0) : website);
                            } else {
                                ApiProxy.this.sendResponseError("SdkAssistantBotUpdateError",
                                        response, retryInterceptor, (bots != null && !bots.isEmpty()) ? bots : website,
                                        "SdkGeneralErrorType");
                            }
                        });
                    } else {
                        // For other errors the failure is reported first. unauthorizedAccess still
                        // runs so that a session logout can still be flagged.
                        if (listener != null) {
                            listener.onBotUpdated(call, false,
                                    (bots != null && !bots.isEmpty()) ? bots.get(0) : website);
                        } else {
                            ApiProxy.this.sendResponseError("SdkAssistantBotUpdateError",
                                    response, retryInterceptor, (bots != null && !bots.isEmpty()) ? bots : website,
                                    "SdkGeneralErrorType");
                        }
                        unauthorizedAccess(res, (sessionWasLoggedOut) -> {
                            if (sessionWasLoggedOut) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        });
                    }
                }
            }
        });
        return call;
    }

    @Override
    public Call updateAssistantBlacklist(CallAssistBot bot, UpdateBotListener listener) {
        OkHttpClient okHttpClient = baseBuilderClient(buildInterceptor(
                                NetworkRetryPolicy.PolicyType.QuickAssistantApi)).build();
        HttpUrl.Builder httpBuilder = baseUrlBuilder();
        httpBuilder.addPathSegment("assistant_entities").addPathSegment("update.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        Map<String, Object> paramsBot = new HashMap<>();
        bot.toBlacklistUpdate(paramsBot);
        // The key follows the same "sms" to "sms_bot" rule as updateAssistantBots.
        params.put(bot.getType().toString().replace("sms", "sms_bot"), paramsBot);
        List<String> returnBots = new ArrayList<>();
        returnBots.add(bot.getType().toString());
        params.put("return_bots_sync", returnBots);
        formBuilder.add("_json", mGson.toJson(params));
        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(httpBuilder.build())
                .post(formBuilder.build())
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException edx) {
                networkRetryModule.unregisterRetryCall(call);
                // A null listener makes failures silent here, unlike updateAssistantBots.
                if (!call.isCanceled() && listener != null) {
                    listener.onBotUpdated(call, false, bot);
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String strData = response.body().string();
                Map<String, Object> res = jsonToMap(strData);
                if (response.isSuccessful()) {
                    updateServerTime(res, true);
                    Map<String, Object> resp = StructContentUtil.getMap(res, "response");
                    List<Map<String, Object>> bots_ = StructContentUtil.getListOfMaps(resp, "bots");
                    List<CallAssistBot> updatedBots = new ArrayList<>();
                    if (bots_ != null) {
                        for (Map<String, Object> botData : bots_) {
                            CallAssistBot assistBot = CallAssistBot.from(botData);
                            if (assistBot.getType() != CallAssistBot.Type.NOT_DEFINED) {
                                updatedBots.add(assistBot);
                            }
                        }
                    }
                    List<Map<String, Object>> schedules = StructContentUtil.getListOfMaps(resp, "schedules");
                    if (schedules != null && !schedules.isEmpty()) {
                        // Only the website-free part of the schedule handling runs here; user
                        // states are not requested or applied.
                        MeetingSetup setup = new ArrayList<>(Lists.transform(schedules, MeetingSetup::from)).get(0);
                        boolean hasTimesForScheduling = false;
                        for (int i = 0; i < setup.getWeekdays().size(); i++) {
                            Integer dow = setup.getWeekdays().get(i);
                            List<MeetingTime> times = setup.getTimes().get(dow);
                            if (times != null && !times.isEmpty()) {
                                hasTimesForScheduling = true;
                                break;
                            }
                        }
                        for (CallAssistBot assistBot : updatedBots) {
                            assistBot.setHasScheduleTimes(hasTimesForScheduling);
                        }
                    }
                    MainDatabaseProxy databaseProxy = ((MainDatabaseProxy)getFacade().retrieveProxy("MainDatabaseProxy"));
                    Map<String, Object> botsSync = StructContentUtil.getMap(resp, "bots_sync");
                    if (botsSync != null) {
                        List<Map<String, Object>> botsSyncList = StructContentUtil.getListOfMaps(botsSync, "bots");
                        List<CallAssistBot> updatedBotsSync = new ArrayList<>();
                        for (Map<String, Object> botData : botsSyncList) {
                            CallAssistBot assistBot = CallAssistBot.from(botData);
                            if (assistBot.getType() != CallAssistBot.Type.NOT_DEFINED) {
                                updatedBotsSync.add(assistBot);
                            }
                        }
                        Map<String, Object> extraPayload = StructContentUtil.getMap(StructContentUtil.getMap(botsSync, "data"), "payload");
                        for (CallAssistBot assistBot : updatedBots) {
                            CallAssistBot.fromExtraPayload(assistBot, extraPayload);
                        }
                        for (CallAssistBot assistBotSync : updatedBotsSync) {
                            CallAssistBot.fromExtraPayload(assistBotSync, extraPayload);
                            databaseProxy.createOrUpdateAssistantSyncBot(assistBotSync);
                        }
                        IConfigurationsProxy configurationsProxy = ((IConfigurationsProxy)getFacade()
                                .retrieveProxy("ConfigurationsProxy"));
                        List<Map<String, Object>> updatedRecommendedVendors = StructContentUtil.getListOfMaps(
                                StructContentUtil.getMap(extraPayload, "recommended_vendors"), "vendors");
                        if (updatedRecommendedVendors != null) {
                            databaseProxy.createOrUpdateAssistRecommendedVendors(
                                    Lists.transform(updatedRecommendedVendors, RecommendedVendor::from));
                            configurationsProxy.setRecommendedVendorsCount(
                                    updatedRecommendedVendors.size());
                        }
                    }
                    // This list shadows nothing outside the callback; it holds the persisted bots
                    // in response order.
                    List<CallAssistBot> bots = new ArrayList<>();
                    for (CallAssistBot assistBot : updatedBots) {
                        databaseProxy.createOrUpdateAssistantBot(assistBot);
                        bots.add(assistBot);
                    }
                    if (listener != null) {
                        // get(0) expects the response to contain at least one bot with a defined
                        // type.
                        listener.onBotUpdated(call, true, bots.get(0));
                    }
                } else {
                    if (mandatoryAppUpdate(res)) {
                        return;
                    }
                    if (checkErrorForUnauthorizedAccessWithMessage(res)) {
                        unauthorizedAccess(res, (sessionWasLoggedOut) -> {
                            if (sessionWasLoggedOut) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                // After a logout the blacklist update is retried once with the
                                // same bot and listener.
                                updateAssistantBlacklist(bot, listener);
                            } else if (listener != null) {
                                listener.onBotUpdated(call, false, bot);
                            }
                        });
                    } else {
                        if (listener != null) {
                            listener.onBotUpdated(call, false, bot);
                        }
                        unauthorizedAccess(res, (sessionWasLoggedOut) -> {
                            if (sessionWasLoggedOut) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        });
                    }
                }
            }
        });
        return call;
    }

    @Override
    public Call getAssistantUserStates() {
        RetryInterceptor retryInterceptor = this.buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient okHttpClient = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder httpBuilder = baseUrlBuilder();
        httpBuilder.addPathSegment("get_user_states.json");
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, Object> params = baseParametersWithToken();
        List<Map<String, String>> userStates = new ArrayList<>();
        Map<String, String> state = new HashMap<>();
        state.put("type", "meetings_can_be_scheduled");
        userStates.add(state);
        params.put("states", userStates);
        formBuilder.add("_json", mGson.toJson(params));
        Call call = buildNewCall(okHttpClient, new Request.Builder()
                .url(httpBuilder.build())
                .post(formBuilder.build())
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException edx) {
                networkRetryModule.unregisterRetryCall(call);
                // Unlike the update calls, failures here are reported even when the call was
                // cancelled.
                ApiProxy.this.sendError("SdkAssistantGetUserStatesError", edx.getMessage(), null, "SdkGeneralErrorType");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                String strData = response.body().string();
                Map<String, Object> res = jsonToMap(strData);
                // A successful status with an unparsable body is handled as an error.
                if (response.isSuccessful() && res != null) {
                    // false is passed here, whereas the assistant update calls pass true.
                    updateServerTime(res, false);
                    Map<String, Object> resp = StructContentUtil.getMap(res, "response");
                    Map<String, Object> states = StructContentUtil.getMap(resp, "states");
                    mainHandler.post(() -> {
                        ApiProxy.this.sendNotification("SdkAssistantGetUserStates",
                                states);
                    });
                } else {
                    if (mandatoryAppUpdate(res)) {
                        return;
                    }
                    // The error is sent before the unauthorized check, so a logout still produces
                    // the error notification.
                    ApiProxy.this.sendResponseError("SdkAssistantGetUserStatesError",
                            response, retryInterceptor, null, "SdkGeneralErrorType");
                    unauthorizedAccess(res, (sessionWasLoggedOut) -> {
                        if (sessionWasLoggedOut) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });
        return call;
    }
}
