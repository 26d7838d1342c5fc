package com.belravan.client.sdk.internal;

import static info.quavinia.base.net.httpclient.StructContentUtil.getBool;
import static info.quavinia.base.net.httpclient.StructContentUtil.getInt;
import static info.quavinia.base.net.httpclient.StructContentUtil.getIntegerFromAnyValue;
import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListBotsAndMessagingItemsResult;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistTitleTemplate;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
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
import java.util.Set;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

@SuppressWarnings({"unchecked"})
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean isAuthAccess);
    }

    private Gson mGson;

    NetworkRetryModule networkRetryModule;

    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public Call updateMeetingType(MeetingType item) {

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);

        OkHttpClient.Builder clientBuilder = baseBuilderClient(retryInterceptor);

        OkHttpClient client = clientBuilder.build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder();
        urlBuilder.addPathSegment("event_type");
        urlBuilder.addPathSegment("update.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        final Map<String, Object> params = baseParametersWithToken();
        // add params for this method:
        String phoneNumber = getLoggedInUser().getPhoneNumber() != null ?
                getLoggedInUser().getPhoneNumber().strippedPhoneNumber() : "";
        // The item writes its own fields into the shared parameters; the phone number is empty
        // when the logged-in user has none.
        item.toUpdate(params, phoneNumber);


        // The whole parameter map goes as a single "_json" form field instead of separate form
        // fields.
        formBuilder.add("_json", mGson.toJson(params));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build()).build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Each callback first removes the call from the retry module, whether it failed or
                // got a response, so finished calls are not left registered.
                networkRetryModule.unregisterRetryCall(call);
                // A cancelled call sends no error notification; only real failures are reported to
                // listeners.
                if (!call.isCanceled()) {
                    ApiProxy.this.sendErrorNotification("SdkAssistantMeetingTypeUpdateError",
                            e.getMessage(), item,
                            "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                // The body is read once and parsed before the success check, so error responses
                // can still be inspected for a mandatory update or an auth problem.
                final Map<String, Object> data = jsonToMap(response.body().string());

                if (response.isSuccessful()) {
                    // The second argument differs from the other calls, which pass false; what it
                    // does is decided by updateServerTime.
                    updateServerTime(data, true);
                    Map<String, Object> responseData = getMap(data, "response");
                    Map<String, Object> eventMap = getMap(responseData, "event_type");
                    MeetingType eventType = MeetingType.from(eventMap);

                    mainHandler.post(() ->
                        sendNotification("SdkAssistantMeetingTypeUpdated", eventType)
                    );

                } else {
                    // A mandatory app update ends handling here, so no error is reported and no
                    // auth check runs.
                    if (mandatoryAppUpdate(data)) {
                        return;
                    }

                    ApiProxy.this.handleError("SdkAssistantMeetingTypeUpdateError", response,
                            retryInterceptor, item, "SdkGeneralErrorType");

                    // The error is reported before the auth check, so listeners get the error even
                    // when the session is then flagged.
                    unauthorizedAccess(data, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthAccess) {
                            if (isAuthAccess) {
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
    public Call getAssistantBots(final List<CallAssistBot.Type> types,
                                 final boolean includeMassMsgs,
                                 final String uniqueKey) {

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.HeavyAssistantApi);

        OkHttpClient.Builder clientBuilder = baseBuilderClient(retryInterceptor);

        OkHttpClient client = clientBuilder.build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder();
        urlBuilder.addPathSegment("assistant_entities");
        urlBuilder.addPathSegment("get.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        final Map<String, Object> params = baseParametersWithToken();
        // add params for this method:
        List<String> paramTypes = new ArrayList<>();
        List<String> returnTypes = new ArrayList<>();
        // A null list means every sync type, so callers pass null to ask for all bots rather than
        // an empty list, which would request none.
        List<CallAssistBot.Type> params_types = types == null ? CallAssistBot.Type.getAllSyncTypes() : types;
        for (CallAssistBot.Type type : params_types) {
            paramTypes.add(type.toString());
            // Request types are sent unchanged, while the types listed for return swap "sms" for
            // "sms_bot"; an "sms" type is requested as "sms" and returned under "sms_bot".
            returnTypes.add(type.toString().replace("sms", "sms_bot"));
        }
        // The mini website is always added to the returned types, whatever types the caller asked
        // for, so the result can carry a website next to the bots.
        returnTypes.add("mini_website");
        params.put("types", returnTypes);
        params.put("return_bots_sync", paramTypes);
        params.put("return_schedules", true);
        params.put("return_bot_default_strings", true);
        params.put("return_bots_greeting_message_templates", true);
        params.put("return_product_and_service_counts", true);
        params.put("return_recommended_vendors_bulk_message", true);
        params.put("return_recommended_vendors_count", true);
        params.put("return_autoreply_stats_types", Lists.transform(CallAssistBot.StatEvent.getEventValues(),
                CallAssistBot.StatEvent::toString));
        List<Object> userStates = new ArrayList<>();
        Map<String, Object> state1 = new HashMap<>();
        state1.put("type", "meetings_can_be_scheduled");
        userStates.add(state1);
        params.put("return_user_states", userStates);
        if (includeMassMsgs) {
            Map<String, Object> bulkMessageParams = new HashMap<>();
            bulkMessageParams.put("limit", 3);
            params.put("bulk_messages", bulkMessageParams);
        }

        formBuilder.add("_json", mGson.toJson(params));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build()).build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                ApiProxy.this.sendErrorNotification("SdkAssistantGetBotError", e.getMessage(), uniqueKey,
                        "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> data = jsonToMap(response.body().string());

                // A null parse result counts as failure even with a successful status, so the
                // response data read below is assumed non-null.
                if (response.isSuccessful() && data != null) {

                    updateServerTime(data, false);

                    Map<String, Object> responseData = getMap(data, "response");

                    Map<String, Object> titleTemplatesMap = getMap(responseData, "bots_greeting_message_templates");
                    List<CallAssistTitleTemplate> titleTemplates = new ArrayList<>();
                    if (titleTemplatesMap != null && !titleTemplatesMap.isEmpty()) {
                        Set<Map.Entry<String, Object>> entries = titleTemplatesMap.entrySet();
                        for (Map.Entry<String, Object> entry : entries) {
                            CallAssistBot.Type type = CallAssistBot.Type.getEnum(entry.getKey());
                            // Keys that do not map to a known bot type are skipped. Each known key
                            // is expected to hold a list of template maps.
                            if (type == CallAssistBot.Type.NOT_DEFINED) {
                                continue;
                            }
                            List<Map<String, Object>> templates = (List<Map<String, Object>>)entry.getValue();
                            for (Map<String, Object> iTemplate : templates) {
                                titleTemplates.add(
                                        CallAssistTitleTemplate.from(type, iTemplate));
                            }
                        }
                    }

                    final IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().
                            retrieveProxy("ConfigurationsProxy");
                    final int numProducts = getInt(responseData, "num_products");
                    final int numServices = getInt(responseData, "num_services");
                    // The vendor count is written only when the key is present. The bots_sync
                    // payload below can write it again with the size of the vendor list, and in
                    // that case the later value is the one kept.
                    if (responseData.containsKey("recommended_vendors_count")) {
                        configurationsProxy.setRecommendedVendorsCount(getInt(responseData,
                                "recommended_vendors_count"));
                    }
                    if (responseData.containsKey("recommended_vendors_bulk_message")) {
                        configurationsProxy.setRecommendedVendorsMassMessageId(
                                getString(getMap(responseData, "recommended_vendors_bulk_message"),
                                        "_id"));
                    }
                    List<Map<String, Object>> items = getListOfMaps(responseData, "bots");
                    List<CallAssistBot> assistBots = new ArrayList<>();
                    if (items != null) {
                        for (Map<String, Object> item : items) {
                            final CallAssistBot bot = CallAssistBot.from(item);
                            // Bots of an undefined type are dropped here, so they never reach the
                            // database or the result list.
                            if (bot.getType() != CallAssistBot.Type.NOT_DEFINED) {
                                // Each bot keeps only the title templates whose type matches its
                                // own. With no templates at all, setTitleTemplates is not called,
                                // so the bot keeps whatever CallAssistBot.from gave it.
                                if (!titleTemplates.isEmpty()) {
                                    bot.setTitleTemplates(
                                            titleTemplates.stream()
                                                    .filter(
                                                            iTitleTemplate ->
                                                                    iTitleTemplate.getType() == bot.getType()
                                                    )
                                                    .collect(Collectors.toList())
                                    );
                                }
                                // Product and service counts are totals for the whole response, so
                                // every bot gets the same two numbers.
                                bot.setNumProducts(numProducts);
                                bot.setNumServices(numServices);
                                assistBots.add(bot);
                            }
                        }
                    }

                    SettingsData cachedSettings =
                            parseAndUpdateSettingsFromLimitsInfo(responseData);
                    if (cachedSettings != null) {
                        configurationsProxy.setupSettingsData(cachedSettings);
                    }

                    final CallAssistWebsite website = CallAssistWebsite.fromWebsite(
                            getMap(responseData, "mini_website"));
                    {

                        List<Map<String, Object>> schedulesData = getListOfMaps(responseData, "schedules");
                        if (schedulesData != null && !schedulesData.isEmpty()) {
                            List<MeetingSetup> scheduleConfigs =
                                    new ArrayList<>(Lists.transform(schedulesData,
                                            MeetingSetup::from));

                            // the first schedule has times when any of its weekdays has at least one
                            MeetingSetup currentMeetingTimesSetup = scheduleConfigs.get(0);
                            boolean isAvailable = false;
                            // Only the first schedule is checked, and it counts as available as
                            // soon as one listed weekday has a non-empty list of times. A weekday
                            // with no entry in the times map counts as having none.
                            for (int i = 0; i < currentMeetingTimesSetup.getWeekdays().size(); i++) {
                                Integer weekday = currentMeetingTimesSetup.getWeekdays().get(i);
                                List<MeetingTime> times = currentMeetingTimesSetup.getTimes().get(weekday);
                                if (times != null && !times.isEmpty()) {
                                    isAvailable = true;
                                    break;
                                }
                            }

                            // Every bot and the website get the same availability flag. When no
                            // schedules come back, the flag is not set here at all.
                            for (CallAssistBot assistBot : assistBots) {
                                assistBot.setHasScheduleTimes(isAvailable);
                            }
                            if (website != null) {
                                website.setHasScheduleTimes(isAvailable);
                            }
                        }
                    }

                    {
                        Map<String, Object> userStates = getMap(responseData, "user_states");

                        for (CallAssistBot assistBot : assistBots) {
                            // Every bot and the website share the single
                            // "meetings_can_be_scheduled" user state that was asked for in the
                            // request.
                            assistBot.setMeetingCanBeScheduled(getBool(userStates,
                                    "meetings_can_be_scheduled"));
                        }
                        if (website != null) {
                            website.setMeetingCanBeScheduled(getBool(userStates,
                                    "meetings_can_be_scheduled"));
                        }
                    }
                    final MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().
                            retrieveProxy("MainDatabaseProxy");

                    Map<String, Object> syncFullData = getMap(responseData, "bots_sync");
                    if (syncFullData != null) {
                        items = getListOfMaps(syncFullData, "bots");
                        List<CallAssistBot> syncFullAssistBots = new ArrayList<>();
                        // items now holds the sync bots and is used without a null check, unlike
                        // the list of regular bots above.
                        for (Map<String, Object> item : items) {
                            CallAssistBot bot = CallAssistBot.from(item);
                            if (bot.getType() != CallAssistBot.Type.NOT_DEFINED) {
                                syncFullAssistBots.add(bot);
                            }
                        }

                        {
                            Map<String, Object> syncData = getMap(syncFullData, "data");
                            Map<String, Object> payload = getMap(syncData, "payload");

                            // The sync payload is applied to the regular bots too, so they carry
                            // the same extra data as the sync bots before they are stored and
                            // returned.
                            for (CallAssistBot iAssistBot : assistBots) {
                                CallAssistBot.fromExtraPayload(iAssistBot, payload);
                            }

                            for (CallAssistBot iAssistBot : syncFullAssistBots) {
                                CallAssistBot.fromExtraPayload(iAssistBot, payload);
                                mainDatabaseProxy.createOrUpdateAssistantSyncBot(iAssistBot);
                            }


                            Map<String, Object> rvData = getMap(payload, "recommended_vendors");
                            List<Map<String, Object>> vendors = getListOfMaps(rvData, "vendors");
                            if (vendors != null) {
                                final List<RecommendedVendor> recommendedVendors =
                                        Lists.transform(vendors, RecommendedVendor::from);
                                mainDatabaseProxy.createOrUpdateAssistRecommendedVendors(recommendedVendors);
                                configurationsProxy.setRecommendedVendorsCount(recommendedVendors.size());
                            }


                        }
                    }

                    // Stats are only stored and announced when the map has entries. Unknown stat
                    // keys are skipped, so an empty map can still be stored if every key is
                    // unknown.
                    Map<String, Object> statsMap = getMap(responseData, "autoreply_stats");
                    if (statsMap != null && !statsMap.isEmpty()) {
                        Map<CallAssistBot.StatEvent, Integer> autoreplyStats = new HashMap<>();
                        for (Map.Entry<String, Object> entry : statsMap.entrySet()) {
                            CallAssistBot.StatEvent statEvent =
                                    CallAssistBot.StatEvent.getEnum(entry.getKey());
                            if (statEvent != CallAssistBot.StatEvent.NOT_DEFINED) {
                                Integer count = getIntegerFromAnyValue(entry.getValue());
                                autoreplyStats.put(statEvent, count);
                            }
                        }
                        final IConfigurationsProxy configurationsProxy1 = (IConfigurationsProxy) getFacade().
                                retrieveProxy("ConfigurationsProxy");
                        configurationsProxy1.setupAssistantStats(autoreplyStats);
                        // Notifications are posted to the main looper because this callback runs
                        // on an OkHttp thread.
                        mainHandler.post(() ->
                                sendNotification("SdkAssistantStatsUpdated", autoreplyStats));
                    }

                    final ListBotsAndMessagingItemsResult result =
                            new ListBotsAndMessagingItemsResult();
                    if (includeMassMsgs) {
                        Map<String, Object> massMessagesList = getMap(responseData, "bulk_message_results");
                        List<Map<String, Object>> massMessages = getListOfMaps(massMessagesList, "results");
                        // A missing results list becomes an empty list, so with mass messages
                        // requested the result always holds a list. The copy turns the lazy
                        // transformed view into a plain list.
                        result.setMassMessages(new ArrayList<>(Lists.transform(massMessages != null ?
                                massMessages : ImmutableList.<Map<String, Object>>of(), CallAssistMassMessage::from)));
                    }
                    // Every bot is saved before the website, and the result lists bots first and
                    // the website last.
                    final List<Object> lAssistBots = new ArrayList<>();
                    for (CallAssistBot assistBot : assistBots) {
                        mainDatabaseProxy.createOrUpdateAssistantBot(assistBot);
                        lAssistBots.add(assistBot);
                    }
                    if (website != null) {
                        mainDatabaseProxy.createOrUpdateWebsite(website);
                        lAssistBots.add(website);
                    }
                    result.setItems(lAssistBots);

                    mainHandler.post(() ->
                        sendNotification("SdkAssistantGetBot", result, uniqueKey)
                    );

                } else {

                    if (mandatoryAppUpdate(data)) {
                        return;
                    }

                    // Only here does the auth check decide between retrying and reporting an
                    // error; in the other branch the error is always reported first and the auth
                    // check runs afterwards.
                    if (ApiProxy.this.checkErrorForUnauthorizedAccessWithMessage(data)) {
                        unauthorizedAccess(data, isAuthAccess -> {
                            if (isAuthAccess) {
                                ApiProxy.this.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);

                                // After an auth check succeeds the request is issued again with
                                // mass messages turned off and a null key, and its call handle is
                                // dropped. The caller waiting on its own key gets no
                                // "SdkAssistantGetBot" for it from this path.
                                getAssistantBots(types, false, null);
                            } else {
                                // Regular error handling
                                ApiProxy.this.handleError("SdkAssistantGetBotError", response,
                                        retryInterceptor,
                                        uniqueKey, "SdkGeneralErrorType");
                            }
                        });
                    } else {
                        ApiProxy.this.handleError("SdkAssistantGetBotError", response, retryInterceptor,
                                uniqueKey, "SdkGeneralErrorType");

                        unauthorizedAccess(data, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean isAuthAccess) {
                                if (isAuthAccess) {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }

                            }
                        });
                    }
                }
            }
        });
        return call;
    }

    @Override
    public Call syncAssistantBots(final boolean isBgSync) {
        // Background sync uses the default retry policy and sends no notifications. Failures are
        // only removed from the retry module and never reported.
        OkHttpClient.Builder clientBuilder = baseBuilderClient(
                buildInterceptor(NetworkRetryPolicy.PolicyType.Default));

        OkHttpClient client = clientBuilder.build();

        HttpUrl.Builder urlBuilder = baseUrlBuilder();
        urlBuilder.addPathSegment("bots");
        urlBuilder.addPathSegment("sync.json");

        FormBody.Builder formBuilder = new FormBody.Builder();

        final Map<String, Object> params = baseParametersWithToken();
        // add params for this method:
        List<String> types = new ArrayList<>();
        for (CallAssistBot.Type type : CallAssistBot.Type.getAllSyncTypes()) {
            types.add(type.toString());
        }
        params.put("types", types);
        // The promo footer is asked for so it can be written into settings when the payload
        // carries one.
        params.put("generate_bot_promo_footer", true);

        formBuilder.add("_json", mGson.toJson(params));

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build()).build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> data = jsonToMap(response.body().string());

                if (response.isSuccessful() && data != null) {

                    updateServerTime(data, false);

                    Map<String, Object> fullData = getMap(data, "response");

                    Map<String, Object> syncFullData = getMap(fullData, "bots_sync");
                    if (syncFullData != null) {
                        List<Map<String, Object>> items = getListOfMaps(syncFullData, "bots");
                        List<CallAssistBot> syncFullAssistBots = new ArrayList<>();
                        for (Map<String, Object> item : items) {
                            CallAssistBot bot = CallAssistBot.from(item);
                            if (bot.getType() != CallAssistBot.Type.NOT_DEFINED) {
                                syncFullAssistBots.add(bot);
                            }
                        }

                        // Nothing is stored, including vendors, the promo footer and the last ask
                        // time, when the sync returns no bots of a known type.
                        if (!syncFullAssistBots.isEmpty()) {
                            final MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().
                                    retrieveProxy("MainDatabaseProxy");
                            Map<String, Object> syncData = getMap(syncFullData, "data");
                            Map<String, Object> payload = getMap(syncData, "payload");
                            for (CallAssistBot iAssistBot : syncFullAssistBots) {
                                CallAssistBot.fromExtraPayload(iAssistBot, payload);
                                mainDatabaseProxy.createOrUpdateAssistantSyncBot(iAssistBot);
                            }

                            final IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().
                                    retrieveProxy("ConfigurationsProxy");
                            Map<String, Object> rvData = getMap(payload, "recommended_vendors");
                            List<Map<String, Object>> vendors = getListOfMaps(rvData, "vendors");
                            if (vendors != null) {
                                final List<RecommendedVendor> recommendedVendors =
                                        Lists.transform(vendors, RecommendedVendor::from);
                                mainDatabaseProxy.createOrUpdateAssistRecommendedVendors(recommendedVendors);
                                configurationsProxy.setRecommendedVendorsCount(recommendedVendors.size());
                            }

                            String promoFooter = getString(payload, "bot_promo_footer");
                            if (!Strings.isNullOrEmpty(promoFooter)) {
                                final SettingsData settings =
                                        mainDatabaseProxy.updateSettingsWithPromo(promoFooter);
                                if (settings != null) {
                                    // The settings are written to the database on this thread, but
                                    // the configurations proxy is updated on the main looper.
                                    mainHandler.post(() -> configurationsProxy.setupSettingsData(settings));
                                }
                            }

                            // The last ask time is only recorded for background syncs that
                            // returned at least one known bot.
                            if (isBgSync) {
                                configurationsProxy.setAssistantSyncLastAskTime(System.currentTimeMillis());
                            }
                        }
                    }

                } else {

                    // A failed sync only runs the auth check. There is no mandatory update check
                    // and no error notification here.
                    unauthorizedAccess(data, new AuthAccessCheckListener() {
                        @Override
                        public void onAuthAccessCheckCompleted(boolean isAuthAccess) {
                            if (isAuthAccess) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        }
                    });
                }

            }
        });
        return call;
    }

}
