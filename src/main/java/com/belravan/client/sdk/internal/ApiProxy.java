package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.MandatoryUpdateData;
import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.session.RealTimeUpdate;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.network.util.DefaultHeaderInterceptor;
import com.belravan.client.sdk.util.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    interface AuthAccessCheckListener {
        public abstract void onAuthAccessCheckCompleted(boolean haveRetriedCallIfNeeded);
    }

    interface LoginCallback {
        void onSuccess(ImmutableMap<String, Object> jsonData);
        /*
        * handle the onFailure case - return true if RetryCall should be stopped, false otherwise
        * */
        boolean onFailure(Map<String, Object> jsonData, Response response, RetryInterceptor retryInterceptor, boolean isRetryCallNotScheduled);
    }

    private static ObjectMapper MAPPER = new ObjectMapper();

    private static final String XTOKEN_DEVICE_ID = "99999999";

    /**
     * Matches a credential key (x_token, access_token, refresh_token or password), an optional
     * closing quote, then "=" or ":" and an optional opening quote, and captures all of that as
     * group 1. The value after it runs up to the next quote, "&", ",", ";", "}" or whitespace.
     * Both query strings and JSON bodies are covered: "x_token=abc123&a=1" becomes
     * "x_token=****&a=1" and "\"password\":\"s3cr\"" becomes "\"password\":\"****\"".
     */
    private static final Pattern CREDENTIAL_VALUE = Pattern.compile(
            "((?:x_token|access_token|refresh_token|password)\"?\\s*[=:]\\s*\"?)[^\"&,;}\\s]+");

    /**
     * Returns null for null input so callers can pass raw log text without checking it. Only the
     * value is masked; the key and its separator are kept through $1.
     */
    private static String redactCredentials(String message) {
        return message == null ? null : CREDENTIAL_VALUE.matcher(message).replaceAll("$1****");
    }
    private final ApiConfiguration configuration;

    private SharedPrefsCookiePersistor cookiePersistor;
    private CookieJar cookieJar;
    private OkHttpClient httpClient;

    private Gson mGson;
    private Gson mLinksGson;

    NetworkRetryModule networkRetryModule;
    private ApiUtil sessionUtil;

    private final AtomicReference<Duration> timeDelta = new AtomicReference<>();
    private final AtomicReference<String> lastClientIp = new AtomicReference<>();

    private final AtomicBoolean retryAuthAccessInProcess = new AtomicBoolean(false);

    Logger logger = new Logger(this);
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private AtomicReference<Call> refreshCookieCall = new AtomicReference<>();
    private int retryExpiredTokenCounter = 0;

    public class ApiLogger implements HttpLoggingInterceptor.Logger {
        private Logger logger ;

        {
            logger = new Logger(OkHttpClient.class.getSimpleName());
        }

        @Override public void log(String message) {
            logger.i(redactCredentials(message));
        }
    }

    final CredentialsStore credentials;

    ApiProxy(final ApiConfiguration configuration, final Executor executor,
             final CredentialsStore credentials, SdkConfigurationData sdkConfig) {
        super("ApiProxy");

        this.configuration = configuration;
        this.credentials = credentials;

        this.networkRetryModule = new NetworkRetryModule();



        // The base URL, application key and application secret must all be non-empty. Otherwise
        // construction fails with IllegalArgumentException before any client is built.
        Preconditions.checkArgument(configuration.getApiBaseURLString().length() > 0);
        Preconditions.checkArgument(configuration.getApplicationKey().length() > 0);
        Preconditions.checkArgument(configuration.getApplicationSecret().length() > 0);

        final OkHttpOAuthConsumer consumer = new OkHttpOAuthConsumer(
                configuration.getApplicationKey(), configuration.getApplicationSecret());

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new ApiLogger());
        // BODY level logs full request and response bodies. Credentials are masked only by
        // ApiLogger's redaction.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        DefaultHeaderInterceptor headerInterceptor = new DefaultHeaderInterceptor(sdkConfig);
        headerInterceptor.setApiProxy(this);
        cookiePersistor = new SharedPrefsCookiePersistor(sdkConfig.getContext());
        cookieJar = new PersistentCookieJar(new SetCookieCache(), cookiePersistor);

        // OkHttp runs interceptors in the order they are added. Default headers are added first,
        // then logging, then OAuth signing. As a result, the logged request does not show the
        // signature added afterwards.
        httpClient = new OkHttpClient.Builder()
                            .cookieJar(cookieJar)
                            .addInterceptor(headerInterceptor)
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(new SigningInterceptor(consumer))
                            .build();

        mGson = new Gson();
        mLinksGson = new GsonBuilder()
                            .disableHtmlEscaping()
                            .create();
        //this is the building block for each API path access
        sessionUtil = new ApiUtil(configuration.getApiBaseURLString(), executor, httpClient);
    }

    public CredentialsStore getCredentials() {
        return credentials;
    }

    public SharedPrefsCookiePersistor getCookiePersistor() {
        return cookiePersistor;
    }

    public CookieJar getCookieJar() {
        return cookieJar;
    }

    private OkHttpClient.Builder baseBuilderClient() {
        return baseBuilderClient(null);
    }

    private OkHttpClient.Builder baseBuilderClient(RetryInterceptor retryInterceptor) {
        return sessionUtil.baseBuilderClient(retryInterceptor);
    }

    private RetryInterceptor buildInterceptor(NetworkRetryPolicy.PolicyType policyType) {
        NetworkRetryPolicy retryPolicy = this.networkRetryModule.retryPolicyByType(policyType);
        RetryInterceptor interceptor = new RetryInterceptor(retryPolicy);
        return interceptor;
    }

    /**
     * This sets the total time on the policy object that the retry module returns. Whether other
     * users of that policy also see the change depends on whether the module hands out shared
     * instances.
     */
    private RetryInterceptor buildInterceptor(NetworkRetryPolicy.PolicyType policyType, int totalTimeUntilCompletion) {
        NetworkRetryPolicy retryPolicy = this.networkRetryModule.retryPolicyByType(policyType);
        retryPolicy.setTotalTimeUntilCompletion(totalTimeUntilCompletion);
        RetryInterceptor interceptor = new RetryInterceptor(retryPolicy);
        return interceptor;
    }

    private HttpUrl.Builder baseUrlBuilder() {
        HttpUrl url = HttpUrl.parse(this.configuration.getApiBaseURLString());
        return url.newBuilder();
    }

    /**
     * When the configuration targets the assistant, every "/assistant" in the base URL is removed,
     * not just the first.
     */
    private HttpUrl.Builder baseUrlNoAssistantBuilder() {
        String baseUrlString = this.configuration.isCallAssistant() ?
                this.configuration.getApiBaseURLString().replace("/assistant", ""): this.configuration.getApiBaseURLString();
        HttpUrl url = HttpUrl.parse(baseUrlString);
        return url.newBuilder();
    }

    private HttpUrl.Builder baseRtuUrlBuilder() {
        HttpUrl url = HttpUrl.parse(this.configuration.getRtuBaseURLString());
        return url.newBuilder();
    }

    private HttpUrl.Builder baseBalancerUrlBuilder() {
        HttpUrl url = HttpUrl.parse(this.configuration.getBalancerBaseURLString());
        return url.newBuilder();
    }
    private Call buildNewCall(OkHttpClient client, Request request) {
        return  buildNewCall(client, request, false);
    }

    /**
     * Every call built here is registered with the retry module, so cancelRetriableCalls can reach
     * it.
     */
    private Call buildNewCall(OkHttpClient client, Request request, boolean isPrivateFileCall) {
        Call call = client.newCall(request);
        this.networkRetryModule.registerRetryCall(call, isPrivateFileCall);
        return call;
    }

    @Override
    public void onRemove() {
        super.onRemove();
    }

    /**
     * Runs only when meta.code is 401.0004. In that case the x-token is cleared, the flag marking
     * an auth retry in progress is raised, and a relogin is started under the Default retry
     * policy. For any other payload, the listener is called at once with true.
     */
    final void unauthorizedAccess(final Map<String, Object> jsonData, final AuthAccessCheckListener listener) {
        boolean haswrongTokenOrUserId = checkErrorForUnauthorizedAccessWithMessage(jsonData);
        if (haswrongTokenOrUserId) {
            // The flag is set before clearXToken so the in-progress state can be seen while no
            // token is stored. Only onSuccess sets it back to false.
            retryAuthAccessInProcess.set(true);
            // The reason string is built from credentials.toString() and is not used further in
            // this method.
            String reason = "Unauthorized access on credentials data : " + credentials.toString();

            credentials.clearXToken();
            retryExpiredTokenCounter = 0;
            retryCallOnUnauthError(new LoginCallback() {
                @Override
                public void onSuccess(ImmutableMap<String, Object> jsonData) {
                    retryAuthAccessInProcess.set(false);
                    logger.d("-Relogin after Unauthorized access has been successful - " + redactCredentials(String.valueOf(jsonData)));
                    if (listener != null) {
                        listener.onAuthAccessCheckCompleted(true);
                    }
                    // The private-files cookie is refreshed after the listener is notified, so it
                    // uses the new token from the successful relogin.
                    refreshPrivateFilesCookie();
                }

                @Override
                public boolean onFailure(Map<String, Object> jsonData, Response response,
                                         final RetryInterceptor retryInterceptor,
                                         boolean rtuLoginFailureNotRegisteredInDatabase) {
                    // The flag name in this implementation differs from the interface's
                    // isRetryCallNotScheduled, but the branch is the same. When it is true, the
                    // relogin is treated as cancelled and true is returned, so the retry stops.
                    if (!rtuLoginFailureNotRegisteredInDatabase) {
                        String errorMessage = response != null ? redactCredentials(response.toString()) : "no response";
                        logger.e("-Couldn't relogin after Unauthorized access - response: " + errorMessage);
                        if (jsonData != null && jsonData.size() > 0) {
                            String errorCode = StructContentUtil.getString(StructContentUtil.getMap(jsonData, "meta"), "code");
                            // Only these two meta codes lead to a final stop. Any other code, or
                            // an empty body, falls through to "continue to retry".
                            if (errorCode.equalsIgnoreCase("401.0003") ||
                                    errorCode.equalsIgnoreCase("400.0051")) {
                                //on 400.0051 keep retrying while an email or phone number and the password are still known
                                if (errorCode.equalsIgnoreCase("400.0051")
                                        && (!Strings.isNullOrEmpty(credentials.getEmail()) || (credentials.getUser() != null
                                            &&  credentials.getUser().getPhoneNumber() != null
                                                && !Strings.isNullOrEmpty(credentials.getUser().getPhoneNumber().getNumber())))
                                        && (!Strings.isNullOrEmpty(credentials.getPassword()))) {
                                    logger.d("Unauthorized access: invalid refresh token -> retry when still have password");
                                    // Keeps the current x-token and expiration but writes
                                    // XTOKEN_DEVICE_ID into the refresh-token slot.
                                    // updateCurrentUserInfo checks for this same value and then
                                    // copies the stored password onto the user, so the retry can
                                    // log in again with a password.
                                    credentials.setXTokenAndUser(credentials.getXToken(), XTOKEN_DEVICE_ID,
                                            credentials.getXTokenExpiration(), credentials.getUser());
                                    // Returning false keeps the retry call running. Returning true
                                    // stops it, as LoginCallback.onFailure requires.
                                    return false;
                                }
                                Map<String, Object> extraMeta = StructContentUtil.getMap(jsonData, "extra");
                                // attempts_left is read only when "extra" is present and not
                                // empty, otherwise it is null. It goes into the
                                // SdkUserInternalLogInError notification unchanged.
                                Integer numberOfAttempts = extraMeta != null && extraMeta.size() > 0
                                        ? StructContentUtil.getInteger(extraMeta, "attempts_left") : null;
                                // This line calls response.message() without a null check, so this
                                // branch needs a non-null response.
                                logger.e("-Couldn't relogin on regular app start : "+response.message()+ " \n with response on retry : " + redactCredentials(response.toString()));
                                logger.e("Error:bad credentials/refresh token", new Throwable("Unauthorized access: Logout"));
                                sendError("SdkUserInternalLogInError", response,
                                        retryInterceptor, numberOfAttempts,
                                        "SdkInvalidCredentialsErrorType");
                                return true;
                            }
                        }

                        logger.e("Unauthorized access: General Error -> continue to retry");
                        return false;
                    }

                    logger.e("-relogin request on Unauthorized access cancelled with inprocess="+retryAuthAccessInProcess.get());
                    return true;
                }
            }, NetworkRetryPolicy.PolicyType.Default);
        } else if (listener != null) {
            listener.onAuthAccessCheckCompleted(true);
        }
    }

    final boolean mandatoryAppUpdate(final Map<String, Object> jsonData) {
        final MandatoryUpdateData updateData = checkErrorForMandatoryAppUpdateWithMessage(jsonData);
        if (updateData != null) {
            // A fresh main-thread Handler is created locally here, separate from the mainHandler
            // field.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendNotification("SdkForceAvailableMandatoryUpdate", updateData);
                }
            });
            // forceApplicationUpdate runs on the calling thread right away, while the notification
            // is only queued on the main thread. So the session update can happen before observers
            // are notified.
            getSessionProxy().forceApplicationUpdate();
            return true;
        } else return false;
    }

    private HandleConnectDisconnectProxy getHandleConnectDisconnectProxy() {
        return (HandleConnectDisconnectProxy) getFacade().retrieveProxy("HandleConnectDisconnectProxy");
    }

    public SdkProxy getSdkProxy() {
        return (SdkProxy) getFacade().retrieveProxy("SdkProxy");
    }

    final SessionProxy getSessionProxy() {
        return (SessionProxy) getFacade().retrieveProxy("SessionProxy");
    }

    private Session getCurrentSession() {
        return getSessionProxy().getSession();
    }

    @Override
    public void clearCredentials() {
        credentials.clearAll();
    }

    @Override
    public boolean isLoggedIn() {
        User user = credentials.getUser();
        // Logged in means a user is stored together with either a refresh token or an x-token.
        if (user != null && (!Strings.isNullOrEmpty(credentials.getRefreshToken())
                || !Strings.isNullOrEmpty(credentials.getXToken()))) {
            return true;
        }
        return false;
    }

    @Override
    public User getLoggedInUser(){
        return credentials.getUser();
    }

    /*
    * True only when a user is logged in and that user is verified and active.
    * */
    @Override
    public boolean isUserLoggedInAndVerified() {
        boolean result = false;
        if (isLoggedIn()) {
            User user = credentials.getUser();
            result =  user.isVerifiedAndActive();
        }
        return result;
    }

    @Override
    public String getLoggedInUsersToken() {
        return credentials.getXToken();
    }

    /**
     * An empty or missing token adds no x_token parameter. The request is then sent without one
     * and is not rejected here.
     */
    private void addToken(HttpUrl.Builder urlBuilder) {
        String token = credentials.getXToken();
        if (Strings.isNullOrEmpty(token)) {
            return;
        }
        urlBuilder.addQueryParameter("x_token", token);
    }

    /**
     * session_id is added only when there is a session with a non-empty identifier.
     */
    private void addTokenAndSession(HttpUrl.Builder urlBuilder) {
        addToken(urlBuilder);
        Session session = getCurrentSession();
        if (session != null) {
            if (!Strings.isNullOrEmpty(session.getIdentifier())) {
                urlBuilder.addQueryParameter("session_id", session.getIdentifier());
            }
        }
    }

    private FormBody.Builder baseFormBodyWithToken() {
        FormBody.Builder builder = new FormBody.Builder();
        String token = credentials.getXToken();
        if (Strings.isNullOrEmpty(token)) {
            return builder;
        }
        builder.add("x_token", token);
        return builder;
    }

    private MultipartBody.Builder baseMultipartBodyWithToken() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String token = credentials.getXToken();
        if (Strings.isNullOrEmpty(token)) {
            return builder;
        }
        builder.addFormDataPart("x_token", token);
        return builder;
    }

    /**
     * Returns a new mutable map each time, which holds x_token only when a token is stored.
     */
    private Map<String, Object> baseParametersWithToken() {
        Map<String, Object> initialParameters = new HashMap<>();
        String token = credentials.getXToken();
        if (Strings.isNullOrEmpty(token)) {
            return initialParameters;
        }
        initialParameters.put("x_token", token);
        return initialParameters;
    }

    private FormBody.Builder baseFormBodyWithTokenAndSessionId() {
        FormBody.Builder builder = baseFormBodyWithToken();
        Session session = getCurrentSession();
        if (session != null) {
            if (!Strings.isNullOrEmpty(session.getIdentifier())) {
                builder.add("session_id", session.getIdentifier());
            }
        }
        return builder;
    }

    private MultipartBody.Builder baseMultipartBodyWithTokenAndSessionId() {
        MultipartBody.Builder builder = baseMultipartBodyWithToken();
        Session session = getCurrentSession();
        if (session != null) {
            if (!Strings.isNullOrEmpty(session.getIdentifier())) {
                builder.addFormDataPart("session_id", session.getIdentifier());
            }
        }
        return builder;
    }

    public NetworkRetryModule getNetworkRetryModule() {
        return networkRetryModule;
    }

    /*
        * cancel all retriable network calls
        * */
    @Override
    public void cancelRetriableCalls() {
        networkRetryModule.cancelRetryCalls();
    }

    /**
     * When the response has no refresh_token, all three stored values (x-token, expiration,
     * refresh token) are kept, and any access_token or expires_at in the response is ignored. When
     * the response has no user, the stored user is kept.
     */
    final void parseXTokenAndUser(final Map<String,Object> jsonData) {
        // Server time is updated before the tokens are stored, so the expiry check below uses the
        // new time delta.
        updateServerTime(jsonData, false);
        Map<String, Object> response = StructContentUtil.getMap(jsonData, "response");
        Map<String, Object> authToken = StructContentUtil.getMap(response, "auth_token");
        String refreshToken = StructContentUtil.getString(authToken, "refresh_token");
        String xToken = StructContentUtil.getString(authToken, "access_token");
        DateTime xTokenExpiration = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(authToken, "expires_at"));
        if (Strings.isNullOrEmpty(refreshToken)) {
            xToken = credentials.getXToken();
            xTokenExpiration = credentials.getXTokenExpiration();
            refreshToken = credentials.getRefreshToken();
        }
        // An expiration already in the past is only logged. The token is still stored.
        if (xTokenExpiration != null && secondsUntilExpirationForOnServerExpirationDate(xTokenExpiration) < 0) {
            logger.e("Just received xToken shouldn't be already expired - date "+xTokenExpiration);
        }
        User user = User.from(StructContentUtil.getMap(response, "user"));
        credentials.setXTokenAndUser(xToken, refreshToken, xTokenExpiration, user == null? credentials.getUser(): user);
    }

    private User parseUserAndUpdate(final Map<String,Object> jsonData) {
        updateServerTime(jsonData, false);
        Map<String, Object> response = StructContentUtil.getMap(jsonData, "response");
        User user = User.from(StructContentUtil.getMap(response, "user"));
        updateCurrentUserInfo(user);
        return user;
    }

    /**
     * The stored password is copied onto the incoming user only when there is no real refresh
     * token (it is empty or equals XTOKEN_DEVICE_ID). The user's own stored password is preferred
     * over the credentials password. A missing email is filled from the credentials. Then the
     * credentials, the user profile and the database row are all updated from the same object.
     */
    private void updateCurrentUserInfo(User user) {
        if (user != null) {
            if (Strings.isNullOrEmpty(credentials.getRefreshToken())
                    || credentials.getRefreshToken().equals(XTOKEN_DEVICE_ID)) {
                user.setPassword(credentials.getUser() != null && !Strings.isNullOrEmpty(credentials.getUser().getPassword()) ?
                        credentials.getUser().getPassword() : credentials.getPassword());
            }
            if (Strings.isNullOrEmpty(user.getEmail())) {
                user.setEmail(credentials.getEmail());
            }
            credentials.setEmailAndPasswordAndUser(user.getEmail(), user.getPassword(), user);
            ((IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy")).setUserProfile(user);
            ((MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy")).createOrUpdateCurrentUser(user);
        }
    }

    /**
     * This method needs a stored user: credentials.getUser() is dereferenced whenever jsonData is
     * not empty. With null or empty input it changes nothing and returns the stored user.
     */
    private User parseAndUpdateUserFromNotificationsInfo(final Map<String, Object> jsonData) {
        if (jsonData != null && !jsonData.isEmpty()) {
            RealTimeUpdate realTimeUpdate = new RealTimeUpdate();
            realTimeUpdate.setUnreadNotificationsCount(StructContentUtil.getInt(jsonData, "num_unread_notifications"));
            realTimeUpdate.setAutoViewPendingNotificationId(StructContentUtil.getString(jsonData, "force_user_notif_id"));
            realTimeUpdate.setShowNotificationsList(StructContentUtil.getBool(jsonData, "show_notification_list"));
            realTimeUpdate.setHasForcedPaymentNotifications(StructContentUtil.getBool(jsonData, "has_forced_pr_notifications"));
            User currentUser = credentials.getUser();
            boolean dataChanged = false;
            dataChanged = currentUser.getUnreadNotificationsCount() != realTimeUpdate.getUnreadNotificationsCount();
            // A null-safe comparison of the pending notification id. Null against null counts as
            // unchanged, and null against a value counts as changed.
            dataChanged |= currentUser.getAutoViewPendingNotificationId() != null ? !currentUser.getAutoViewPendingNotificationId().equals(realTimeUpdate.getAutoViewPendingNotificationId()) : realTimeUpdate.getAutoViewPendingNotificationId() != null;
            dataChanged |= currentUser.isShowNotificationsList() != realTimeUpdate.isShowNotificationsList();
            dataChanged |= currentUser.isHasForcedPaymentNotifications() != realTimeUpdate.isHasForcedPaymentNotifications();
            // The user is saved and the notification is sent only when at least one of the four
            // fields differs, so repeated identical updates do not cause UI notifications.
            if (dataChanged) {
                credentials.getUser().setUnreadNotificationsCount(realTimeUpdate.getUnreadNotificationsCount());
                credentials.getUser().setAutoViewPendingNotificationId(realTimeUpdate.getAutoViewPendingNotificationId());
                credentials.getUser().setShowNotificationsList(realTimeUpdate.isShowNotificationsList());
                credentials.getUser().setHasForcedPaymentNotifications(realTimeUpdate.isHasForcedPaymentNotifications());
                updateCurrentUserInfo(credentials.getUser());
                // The notification is posted on the main thread through SdkProxy, not sent from
                // the calling thread.
                getSdkProxy().processAsyncInMainThread(() -> {
                    getSdkProxy().sendNotification("SdkCurrentUserProfileRealTimeUpdated",
                            new ImmutableMap.Builder<String, User>().put("userParameter", credentials.getUser()).build());
                });
            }
        }
        return credentials.getUser();
    }


    private User parseAndUpdateUserFromTransientNotificationsInfo(final Map<String, Object> jsonData) {
        if (jsonData != null && !jsonData.isEmpty()) {
            RealTimeUpdate realTimeUpdate = new RealTimeUpdate();
            RealTimeUpdate.parseTransientInfo(realTimeUpdate, jsonData);
            User currentUser = credentials.getUser();
            boolean dataChanged = false;
            // Like the non-transient variant, this needs a stored user. A null or equal list
            // counts as no change.
            dataChanged = currentUser.getTransientNotifications() != null ?
                    !currentUser.getTransientNotifications().equals(realTimeUpdate.getTransientNotifications()) :
                    realTimeUpdate.getTransientNotifications() != null;
            if (dataChanged) {
                // The list is copied, so the stored user does not share a list instance with the
                // parsed update.
                credentials.getUser().setTransientNotifications(new ArrayList<>(realTimeUpdate.getTransientNotifications()));
                updateCurrentUserInfo(credentials.getUser());
                getSdkProxy().processAsyncInMainThread(() -> {
                    getSdkProxy().sendNotification("SdkCurrentUserProfileRealTimeUpdated",
                            new ImmutableMap.Builder<String, User>().put("userParameter", credentials.getUser()).build());
                });
            }
        }
        return credentials.getUser();
    }

    private SettingsData parseAndUpdateSettingsFromLimitsInfo(final Map<String, Object> extra) {
        Integer numberOfAnswersLeft = StructContentUtil.getInteger(extra, "daily_ai_bot_chat_answers_left");
        Integer numberOfDailyAnswers = StructContentUtil.getInteger(extra, "ai_bot_chat_daily_max_answer_count");
        // getInt is used here while its neighbours use getInteger. All four values are passed
        // unchanged to updateSettingsAILimits.
        Integer numberOfContinuousChatAnswers = StructContentUtil.getInt(extra, "ai_bot_chat_max_answer_count");
        Boolean hasAIBotChatDisabled = StructContentUtil.getBoolean(extra, "ai_bot_chat_disabled");
        MainDatabaseProxy mdp = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
        return mdp.updateSettingsAILimits(numberOfAnswersLeft, numberOfDailyAnswers, numberOfContinuousChatAnswers, hasAIBotChatDisabled);
    }

    private boolean checkErrorForUnauthorizedAccessWithMessage(final Map<String, Object> jsonData) {
        if (jsonData != null && jsonData.size() > 0) {
            // Only meta.code 401.0004 counts as unauthorized. Null or empty data returns false.
            // The whole body must be non-empty before meta.code is read.
            boolean invalidUserOrTokenProvided = StructContentUtil.getString(StructContentUtil.getMap(jsonData, "meta"), "code").equalsIgnoreCase("401.0004");
            return invalidUserOrTokenProvided;
        }
        return false;
    }
}
