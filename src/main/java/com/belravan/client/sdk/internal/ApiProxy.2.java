package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.MandatoryUpdateData;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    private final AtomicReference<Duration> timeDelta = new AtomicReference<>();
    private final AtomicReference<String> lastClientIp = new AtomicReference<>();
    private final AtomicBoolean retryAuthAccessInProcess = new AtomicBoolean(false);
    Logger logger = new Logger(this);
    final CredentialsStore credentials;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkRetryModule networkRetryModule;
    private int retryExpiredTokenCounter = 0;

    interface LoginCallback {
        boolean onFailure(Map<String, Object> response,
                          Response tResponse, RetryInterceptor retryInterceptor, boolean wasCanceled);
        void onSuccess(ImmutableMap<String, Object> extraParameters);
    }

    private MandatoryUpdateData checkErrorForMandatoryAppUpdateWithMessage(Map<String, Object> response) {
        MandatoryUpdateData mandatoryUpdateData = null;

        if (response == null || response.size() <= 0) {
            return mandatoryUpdateData;
        }
        Map<String, Object> metaTagMap = StructContentUtil.getMap(response, "meta");

        String responseCode = StructContentUtil.getString(metaTagMap, "code");
        // Only the meta code 412.0000 yields update data; for any other code, including a missing
        // one that the helper may return as null, the result stays null.
        if (responseCode.equalsIgnoreCase("412.0000")) {
            MandatoryUpdateData.MandatoryUpdateType type = MandatoryUpdateData.MandatoryUpdateType.MANDATORY_UPDATE_NOT_DEFINED;
            String message = null;
            String budDownloadLink = null;
            Map<String, Object> extraTagMap = StructContentUtil.getMap(response, "extra");
            if (null != extraTagMap && extraTagMap.size() > 0) {
                Map<String, Object> forcedUpdateTagMap = StructContentUtil.getMap(extraTagMap, "forced_update");
                if (null != forcedUpdateTagMap && forcedUpdateTagMap.size() > 0) {
                    message = StructContentUtil.getString(forcedUpdateTagMap, "message");
                    String typeString = StructContentUtil.getString(forcedUpdateTagMap, "type");
                    if (!Strings.isNullOrEmpty(typeString)) {
                        type = MandatoryUpdateData.MandatoryUpdateType.getEnum(typeString);
                    }

                    budDownloadLink = StructContentUtil.getString(forcedUpdateTagMap, "bud_download_link");
                }
            }
            // Built even when the extra or forced_update blocks are missing, with the type left as
            // MANDATORY_UPDATE_NOT_DEFINED and a null message and link.
            mandatoryUpdateData = new MandatoryUpdateData(type, message, budDownloadLink);
        }
        return mandatoryUpdateData;
    }

    @Override
    public DateTime serverTime() {
        // The delta is set only from a response meta block carrying server_time, so this throws
        // until such a response has been processed.
        if (timeDelta.get() == null) {
            throw new RuntimeException("Method can be called only after login/user activation");
        }
        // Subtracting the local-minus-server delta turns the local clock into an estimate of the
        // server clock.
        return DateTime.now(DateTimeZone.UTC).minus(timeDelta.get());
    }
    @Override
    public String lastClientIp() {
        // Never returns null; an empty string means no client_ip has been received yet.
        return lastClientIp.get() != null ? lastClientIp.get() : "";
    }
    private Duration getAndUpdateTimeDelta(Map<String, Object> response) {
        Map<String, Object> meta = StructContentUtil.getMap(response, "meta");
        if (meta != null && meta.size() > 0) {
            String clientIP = StructContentUtil.getString(meta, "client_ip");
            if (!Strings.isNullOrEmpty(clientIP)) {
                lastClientIp.set(clientIP);
            }

            DateTime now = DateTime.now(DateTimeZone.UTC);
            DateTime serverTime = null;
            try {
                serverTime = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(meta, "server_time"));
            } catch (Exception ex) {

            }
            if (serverTime != null) {
                Duration lastDelta = timeDelta.get();
                // The delta is local minus server time, so serverTime() subtracts it from now; for
                // example, a local clock 30 seconds ahead of the server gives a delta of +30s and
                // serverTime() returns now minus 30s.
                timeDelta.set(new Duration(serverTime, now));
                // Returns the previous delta, not the new one, so callers can compare old and new
                // to detect a change; it is null on the first successful parse.
                return lastDelta;
            }
        }

        // When meta or a parsable server_time is missing, the delta is left as is and the current
        // value is returned, so callers see no change.
        return timeDelta.get();
    }

    private void updateTokens(Map<String, Object> response) {
        // The response key may hold a non-map value, such as a list, on some endpoints, so the
        // type is checked before it is read as a map.
        if (!(StructContentUtil.getAbstractObject(response, "response") instanceof Map)) {
            return;
        }
        Map<String, Object> appsTagMap = StructContentUtil.getMap(response, "response");
        if (appsTagMap == null || appsTagMap.size() <= 0) {
            return;
        }
        Map<String, Object> settings = StructContentUtil.getMap(appsTagMap, "auth_token");
        if (settings == null || settings.isEmpty()) {
            return;
        }
        String refreshToken = StructContentUtil.getString(settings, "refresh_token");
        // Without a refresh token, stored credentials are left untouched, even if an access token
        // is present.
        if (Strings.isNullOrEmpty(refreshToken)) {
            return;
        }
        String xToken = StructContentUtil.getString(settings, "access_token");
        DateTime xTokenExpiration = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(settings, "expires_at"));
        // The current user is passed back unchanged so that only the token fields are replaced.
        credentials.setXTokenAndUser(xToken, refreshToken, xTokenExpiration, credentials.getUser());
    }

    final void updateServerTime(final Map<String, Object> response, final boolean shouldTriggerSessionFix) {
        Duration lastDelta = getAndUpdateTimeDelta(response);
        updateTokens(response);
        boolean timeOffsetChanged = false;
        // A change counts when the first delta appears (null to non-null) or when an existing
        // delta differs; an unchanged delta, or one that stays null, does not.
        if (lastDelta == null && timeDelta.get() != null ||
                lastDelta != null && !lastDelta.equals(timeDelta.get())) {
            timeOffsetChanged = true;
        }

        // Only a logged-in user has a session whose expiration needs shifting to the new clock
        // offset, and callers such as the settings load pass false to skip it.
        if (shouldTriggerSessionFix && timeOffsetChanged && isLoggedIn()) {
            getSessionProxy().triggerSessionExpirationTimeFix();
        }
    }
    private Session updateSession(Map<String, Object> responseTagMap) {
        Session returnedSession = null;

        Map<String, Object> sessionTagMap = StructContentUtil.getMap(responseTagMap, "session");
        if (null != sessionTagMap && sessionTagMap.size() > 0) {
            returnedSession = Session.from(sessionTagMap);
            if (returnedSession != null) {
                getSessionProxy().updateWithSession(returnedSession);
            }
        }

        return returnedSession;
    }
    private Session updateServerTimeAndSession(final Map<String, Object> response) {
        Duration lastDelta = getAndUpdateTimeDelta(response);
        updateTokens(response);
        boolean timeOffsetChanged = false;
        if ((lastDelta == null && timeDelta.get() != null ||
                lastDelta != null && !lastDelta.equals(timeDelta.get())) && isLoggedIn()) {
            timeOffsetChanged = true;
        }

        Map<String, Object> data = StructContentUtil.getMap(response, "response");
        Session returnedSession = updateSession(data);
        // A session returned in the response already carries server-side expiration data, so the
        // expiration fix runs only when no session came back.
        if (returnedSession == null && timeOffsetChanged) {
            getSessionProxy().triggerSessionExpirationTimeFix();
        }

        return returnedSession;
    }

    @Override
    public int intervalFixedForLocalTimeWithServerDate(DateTime date) {
        // Shifts a server-side date by the local-minus-server delta into local epoch seconds;
        // timeDelta must already be set, since a null Duration is not guarded here.
        DateTime shifted = date.plus(timeDelta.get());
        return Math.round(shifted.getMillis() / 1000L);
    }
    @Override
    public int secondsUntilExpirationForOnServerExpirationDate(DateTime expirationDate) {
        // Negative when the expiration is already past on the server clock; the division is
        // integer division, so Math.round has nothing left to round and the result is truncated
        // toward zero.
        return Math.round((expirationDate.getMillis() - serverTime().getMillis()) / 1000L);
    }

    @Override
    public void loadSettingsForAppVersion(String appVersion) {
        loadSettingsForAppVersion(appVersion, false, null);
    }
    @Override
    public void loadSettingsForAppVersion(String appVersion, final boolean loginLoad, final ISdkProxy.RefreshSettingsListener refreshListener) {
        // An empty version would produce a settings request the server cannot match to a client
        // build.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(appVersion), "loadSettingsForAppVersion - app version cannot be null or empty");

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        HttpUrl.Builder builder = baseUrlBuilder().addPathSegment("settings").addPathSegment("get.json")
                .addQueryParameter("version", appVersion)
                .addQueryParameter("platform", User.PlatformType.android.toString());

        // The token and the pending GA event request are added only for loads made as part of
        // login.
        if(loginLoad) {
            addToken(builder);
            builder.addQueryParameter("get_pending_ga_event_requests", "1");
        }

        final SettingsData existingSettings = ((MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy")).getSettings();
        // The server generates the bot promo footer only when asked, so it is requested only while
        // no local copy exists.
        if(existingSettings == null || existingSettings.getBotPromoFooterDynamic() == null) {
            builder.addQueryParameter("generate_bot_promo_footer", "1");
        }

        Request mRequest = new Request.Builder()
                .url(builder.build())
                .build();


        Call call = buildNewCall(client, mRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                sendError("ApiServerConfigurationsLoadingError", e.getMessage());
                // A canceled call reports nothing to the listener, since whoever canceled it
                // already knows the outcome.
                if(refreshListener != null && !call.isCanceled()){
                    refreshListener.onSettingsRefreshed(false, null);
                }
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                final String jsonResp = response.body().string();
                final Map<String, Object> data = jsonToMap(jsonResp);
                if (response.isSuccessful()) {
                    updateServerTime(data, false);
                    Map<String, Object> settingsTagMap;
                    Map<String, Object> responseTagMap = StructContentUtil.getMap(data, "response");
                    settingsTagMap = StructContentUtil.getMap(responseTagMap, "settings");
                    final String botPromoFooter = StructContentUtil.getString(responseTagMap, "bot_promo_footer");
                    // The example user ids come next to the settings block rather than inside it,
                    // and are merged into the settings map so that setupServerConfigurations
                    // receives them together.
                    if(responseTagMap.containsKey("ai_bot_example_user_ids")) {
                        settingsTagMap.put("ai_bot_example_user_ids", StructContentUtil.getListOfStrings(responseTagMap, "ai_bot_example_user_ids"));
                    }

                    // When the settings block is missing or empty, nothing is stored, no
                    // notification is sent and the listener is never called.
                    if (null != settingsTagMap && !settingsTagMap.isEmpty()) {
                        List<Map<String, Object>> poliviesFromSettingsValues = StructContentUtil.getListOfMaps(settingsTagMap, "api_retry_policies");
                        if (poliviesFromSettingsValues != null && poliviesFromSettingsValues.size() > 0) {
                            Map<String, NetworkRetryPolicy> policiesMap = new HashMap<>();
                            for (Map<String, Object> policyMap : poliviesFromSettingsValues) {
                                String policyName = StructContentUtil.getString(policyMap, "policy_name");
                                // Policies with no name are skipped, and a later entry with the
                                // same name replaces an earlier one.
                                if (!Strings.isNullOrEmpty(policyName)) {
                                    NetworkRetryPolicy policy = NetworkRetryPolicy.from(policyMap);
                                    if (policy != null) {
                                        policiesMap.put(policyName, policy);
                                    }
                                }
                            }
                            networkRetryModule.setupPoliciesFromSettings(policiesMap);
                        }

                        //load media retry timeouts
                        Map<String, Object> mediaRetryPolicy = StructContentUtil.getMap(settingsTagMap, "media_retry_policy");
                        if (mediaRetryPolicy != null && mediaRetryPolicy.size() > 0) {
                            try {
                                List<String> timeouts = StructContentUtil.getListOfStrings(mediaRetryPolicy, "connect_timeouts");
                                if (timeouts != null && timeouts.size() > 0) {
                                    List<Float> timeOutsFloat = new ArrayList<>();
                                    for (Object timeOutObject : timeouts) {
                                        String timeOutString = timeOutObject.toString();
                                        if (!Strings.isNullOrEmpty(timeOutString)) {
                                            // Empty entries are skipped, but one value that does
                                            // not parse as a number aborts the whole list, so no
                                            // timeouts are applied.
                                            timeOutsFloat.add(Float.parseFloat(timeOutString));
                                        }
                                    }
                                    if (timeOutsFloat.size() > 0) {
                                        getSdkProxy().getGroupsStateMachine().setMediaConnectTimeouts(timeOutsFloat);
                                    }
                                }
                            } catch (NumberFormatException ex) {

                            }

                            try {
                                Object retryTimeObject = StructContentUtil.getAbstractObject(mediaRetryPolicy, "retries_total_time");
                                if (retryTimeObject != null) {
                                    getSdkProxy().getGroupsStateMachine().setMediaConnectRetriesTotalTime(Float.parseFloat(retryTimeObject.toString()));
                                }
                            } catch (NumberFormatException ex) {

                            }
                        }

                        Map<String, Object> extraParameters = new HashMap<>();
                        List<Map<String, Object>> gaEventRequests = StructContentUtil.getListOfMaps(responseTagMap, "pending_ga_event_requests");
                        if(gaEventRequests != null && !gaEventRequests.isEmpty()) {
                            // Lists.transform gives a lazy view, so CallAssistGAEvent.from runs
                            // each time an element is read, not once here.
                            List<CallAssistGAEvent> pendingGAEventRequests = Lists.transform(gaEventRequests, CallAssistGAEvent::from);
                            extraParameters.put("events", pendingGAEventRequests);
                        }

                        final Map<String, Object> facadeParameters = extraParameters;
                        // Storing settings, calling the listener and notifying happen in that
                        // order on the main thread, so observers of ApiServerConfigurationsLoaded
                        // see the stored settings.
                        mainHandler.post(() -> {
                            ((MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy")).setupServerConfigurations(settingsTagMap, botPromoFooter);
                            if(refreshListener != null){
                                refreshListener.onSettingsRefreshed(true, facadeParameters);
                            }
                            sendNotification("ApiServerConfigurationsLoaded");
                        });
                    }
                } else {
                    // A mandatory update already reported to the user replaces the generic loading
                    // error, and the listener is not called.
                    boolean errorForMandatoryAppUpdateShown = mandatoryAppUpdate(data);
                    if (errorForMandatoryAppUpdateShown) {
                        return;
                    }

                    if(refreshListener != null){
                        refreshListener.onSettingsRefreshed(false, null);
                    }
                    sendError("ApiServerConfigurationsLoadingError", retryInterceptor, response);
                }
            }
        });
    }

    @Override
    public void login(String login, String password, final boolean silentLogin) {
        credentials.setEmailAndPassword(login, password);
        execWithLogin(new LoginCallback() {
            @Override
            public void onSuccess(ImmutableMap<String, Object> extraParameters) {
                refreshPrivateFilesCookie();
                getFacade().sendNotification("ApiLoggedIn", extraParameters);
            }

            @Override
            public boolean onFailure(final Map<String, Object> response,
                                     Response tResponse, final RetryInterceptor retryInterceptor, final boolean wasCanceled) {
                // Cancellation and transport failures, which carry no response, end here without
                // any error being sent.
                if (wasCanceled || tResponse == null) {
                    return true;
                }

                String errorCode = null;
                if (response != null && response.size() > 0) {
                    Map<String, Object> metaTagMap = StructContentUtil.getMap(response, "meta");
                    errorCode = StructContentUtil.getString(metaTagMap, "code");
                    if (errorCode != null && (errorCode.equalsIgnoreCase("401.0003") || errorCode.equalsIgnoreCase("400.0051")
                            || errorCode.equalsIgnoreCase("401.0007") || errorCode.equalsIgnoreCase("401.0009")
                            || errorCode.equalsIgnoreCase("400.0052"))) {
                        String loginError = "SdkGeneralErrorType";
                        Integer attemptsLeft = null;
                        if (errorCode.equalsIgnoreCase("401.0003") || errorCode.equalsIgnoreCase("400.0051")) {
                            loginError = "SdkInvalidCredentialsErrorType";
                            Map<String, Object> extraTagMap = StructContentUtil.getMap(response, "extra");
                            if (extraTagMap != null && extraTagMap.size() > 0) {
                                attemptsLeft = StructContentUtil.getInteger(extraTagMap, "attempts_left");
                            }
                            // A silent relogin at app start with rejected credentials, when no
                            // session exists and no unauthorized retry is running, is only logged,
                            // without a user-facing error.
                            if(silentLogin && !isLoggedIn() && !retryAuthAccessInProcess.get()) {
                                logger.e("-Couldn't relogin on regular app start : " + tResponse.message() + " \n with response on retry : " + tResponse.toString());
                                logger.e("Error:No token at login appstart", new Throwable("Unauthorized access -credentials info in logs-"));
                                return true;
                            }
                        } else if (errorCode.equalsIgnoreCase("401.0007")) {
                            loginError = "SdkUserIsNotActiveErrorType";
                        } else if (errorCode.equalsIgnoreCase("400.0052")) {
                            loginError = "SdkUserLoginLockedOutErrorType";
                        }

                        // Silent logins stay quiet even for known login errors; the error is still
                        // treated as handled.
                        if(!silentLogin){
                            sendError("SdkUserLoginError", tResponse, retryInterceptor, attemptsLeft, loginError);
                        }
                        return true;
                    }
                }


                boolean errorForMandatoryAppUpdateShown = mandatoryAppUpdate(response);
                if(!errorForMandatoryAppUpdateShown) {
                    sendError("ApiLogInError", retryInterceptor, tResponse);
                }
                return true;
            }
        }, true, NetworkRetryPolicy.PolicyType.Default);
    }
    @Override
    public void updateCredentialsFromLocalLoginInfo(User loggedUser, String login, String password) {
        credentials.setEmailAndPasswordAndUser(login, password, loggedUser);
    }

    private void retryCallOnUnauthError(final LoginCallback loginCallback, final NetworkRetryPolicy.PolicyType policyType) {
        retryLoginOnUnauthAccess(new LoginCallback() {
            @Override
            public void onSuccess(ImmutableMap<String, Object> extraParameters) {
                loginCallback.onSuccess(extraParameters);
            }

            @Override
            public boolean onFailure(Map<String, Object> response, Response tResponse, RetryInterceptor retryInterceptor, boolean wasCanceled) {
                boolean succeded = loginCallback.onFailure(response, tResponse, retryInterceptor, wasCanceled);
                if(!wasCanceled) {
                    // The flag stays set while relogin keeps failing, which changes how silent
                    // login reports invalid credentials.
                    retryAuthAccessInProcess.set(!succeded);
                    if (!succeded) {
                        retryExpiredTokenCounter ++;

                        logger.d("-Couldn't relogin after Unauthorized access will continue to retry");
                        // Retries every 500 ms with no upper bound until the wrapped callback
                        // reports success or the call is canceled; the counter is only incremented
                        // here.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCallOnUnauthError(loginCallback, policyType);
                            }
                        }, 500L);
                    }
                }
                return true;
            }
        }, policyType);
    }
    private void retryLoginOnUnauthAccess(LoginCallback loginCallback, NetworkRetryPolicy.PolicyType policyType) {
        execWithLogin(loginCallback, false, policyType);
    }

    private void execWithLogin(final LoginCallback loginCallback, final boolean shouldUseLoginCall, final NetworkRetryPolicy.PolicyType policyType) {
        DateTime xTokenExpiration = credentials.getXTokenExpiration();
        // An expired access token is cleared first so that the check below goes to the network.
        // This can only run once a server time delta exists, because the comparison uses server
        // time.
        if(credentials.getXToken() != null && xTokenExpiration != null && timeDelta.get() != null &&
                secondsUntilExpirationForOnServerExpirationDate(xTokenExpiration) < 0) {
            logger.e("xToken is expired on " + xTokenExpiration + ", clearing it....");
            credentials.clearXToken();
        }

        if (Strings.isNullOrEmpty(credentials.getXToken()) || shouldUseLoginCall) {
            // A refresh call needs a stored refresh token; an empty token, or the value
            // "99999999", makes this a full login with the stored credentials.
            final boolean loginCall = Strings.isNullOrEmpty(credentials.getRefreshToken()) || credentials.getRefreshToken().equals("99999999");
            final RetryInterceptor retryInterceptor = buildInterceptor(policyType);
            OkHttpClient client = baseBuilderClient(retryInterceptor).build();


            HttpUrl.Builder httpBuilder = baseUrlBuilder().addPathSegment("user")
                    .addPathSegment(loginCall ? "login.json" : "refresh_auth_token.json");

            FormBody requestBody = loginCall ?
                    new FormBody.Builder().add("login", Strings.isNullOrEmpty(credentials.getEmail()) ?
                            (credentials.getUser() != null && credentials.getUser().getPhoneNumber() != null ? credentials.getUser().getPhoneNumber().getNumber() : "") :
                            credentials.getEmail())
                            .add("password", !Strings.isNullOrEmpty(credentials.getPassword()) ? credentials.getPassword() : "")
                            .add("use_auth_v2", "1")
                            .build() :
                    new FormBody.Builder().add("refresh_token", credentials.getRefreshToken()).build();

            Request mRequest = new Request.Builder()
                    .url(httpBuilder.build())
                    .post(requestBody)
                    .addHeader("bud-save-user-locale", "1")
                    .build();

            Call call = buildNewCall(client, mRequest, true);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    networkRetryModule.unregisterRetryCall(call);
                    if (loginCallback != null) {
                        loginCallback.onFailure(null, null, retryInterceptor, call.isCanceled());
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    networkRetryModule.unregisterRetryCall(call);
                    final String jsonResp = response.body().string();
                    final Map<String, Object> data = jsonToMap(jsonResp);

                    // Everything below runs on the main thread so credential updates, callbacks
                    // and the ApiLoggedIn notification are ordered with other main-thread work;
                    // the body is read before posting because the response stream can only be
                    // consumed once.
                    mainHandler.post(() -> {
                        if (response.isSuccessful()) {
                            parseXTokenAndUser(data);

                            // A refresh response may carry no user, so the user already logged
                            // into the SDK is used in its place.
                            if(credentials.getUser() == null) {
                                logger.d("no user credentials on refresh token -> fallback");
                                credentials.setFreshUser(getSdkProxy().loggedInUser());
                            }

                            if(credentials.getUser() == null) {
                                logger.e("no user on refresh token -> failure");
                                if(loginCallback != null) {
                                    loginCallback.onFailure(null, response, retryInterceptor, false);
                                }
                                return;
                            }

                            //clear the password only after it has been used in backend request
                            credentials.getUser().setPassword(null);
                            credentials.setEmailAndPassword(credentials.getEmail(), null);

                            ImmutableMap<String, String> extraParameters = getExtraParametersMap(data);
                            ImmutableMap<String, Object> parameterMap = new ImmutableMap.Builder<String, Object>()
                                    .put("userParameter", credentials.getUser())
                                    .put("extraParameters", extraParameters)
                                    .build();

                            if (loginCallback != null) {
                                loginCallback.onSuccess(parameterMap);
                            }
                            // Explicit logins send ApiLoggedIn from their own onSuccess, so it is
                            // sent here only for token refresh paths, which avoids sending it
                            // twice.
                            if (!shouldUseLoginCall) {
                                getFacade().sendNotification("ApiLoggedIn", parameterMap);
                            }
                        } else {
                            if (loginCallback != null) {
                                loginCallback.onFailure(data, response, retryInterceptor, false);
                            }
                        }
                    });
                }
            });
        } else {
            if(loginCallback != null) {
                ImmutableMap<String, Object> parameterMap = null;
                // With a valid cached token no request is made; ImmutableMap rejects a null user
                // and throws, and the finally block then still reports success, with a null map.
                try {
                    parameterMap = new ImmutableMap.Builder<String, Object>()
                            .put("userParameter", credentials.getUser()).build();
                } catch (Exception ex) {
                    logger.e("xToken exists but no current user in credentials data : " + credentials.toString(),
                            new Throwable(ex));
                } finally {
                    loginCallback.onSuccess(parameterMap);
                }
            }
        }
    }

}
