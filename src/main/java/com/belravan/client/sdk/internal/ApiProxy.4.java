package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Proxy that issues the user-account HTTP calls and reports each outcome as a facade notification
 * or a sendError call. Response callbacks arrive on OkHttp's background threads, so anything that
 * must reach the main thread is posted through mainHandler.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
    final CredentialsStore credentials;
    /**
     * Handler bound to the main thread's looper.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private Gson mGson;
    NetworkRetryModule networkRetryModule;
    @Override
    public void createGuestUser(Location residenceArea, float residenceLocationAccuracy, String timezoneId, final String clientId,
                                final boolean onBackgroundThread, final ISdkProxy.onProfileDetailsReceivedListener profileDetailsListener) {
        HttpUrl.Builder api_url = baseUrlBuilder().addPathSegment("user").addPathSegment("get_or_create_guest_user.json");
        final FormBody.Builder formBody = new FormBody.Builder();
        if (residenceArea != null) {
            if (!Strings.isNullOrEmpty(residenceArea.getIdentifier())) {
                formBody.add("residence_area_place_id", residenceArea.getIdentifier());
            } else {
                // Coordinates are sent only when both latitude and longitude are non-zero. A point
                // that lies exactly on the equator or the prime meridian is therefore sent without
                // a residence area.
                if (residenceArea.getLatitude() != 0 && residenceArea.getLongitude() != 0) {
                    // add longitude & latitude of residenceArea to the request, formatted with the US locale
                    formBody.add("residence_area_longitude", String.format(Locale.US, "%f", residenceArea.getLongitude()));
                    formBody.add("residence_area_latitude", String.format(Locale.US, "%f", residenceArea.getLatitude()));
                    formBody.add("guess_residence_area_address", "1");
                }
            }
        }

        if (!Strings.isNullOrEmpty(timezoneId)) {
            formBody.add("timezone", timezoneId);
        }

        // add client id
        formBody.add("client_id", clientId);

        // Guest creation uses the CreateGroup retry policy. The interceptor is also passed to the
        // field-level sendError calls.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();

        final Request request = new Request.Builder()
                .url(api_url.build())
                .post(formBody.build())
                .addHeader("bud-save-user-locale", "1")
                .build();

        final Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The call is unregistered from the retry module first, so it is no longer tracked
                // whatever happens next.
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                // A call cancelled by the caller reports no error.
                if (!call.isCanceled()) {
                    sendError("SdkUserCreationError", e.getMessage(), null, "SdkGeneralErrorType", onBackgroundThread);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                ResponseBody body = response.body();
                // string() consumes and closes the body, so it can be read only once. The parsed
                // map is reused for the success path and the error path.
                Map<String, Object> json = jsonToMap(body.string());

                if (response.isSuccessful()) {

                    // Token and user are parsed before the profile is read back from credentials
                    // below. The calls that follow rely on credentials.getUser() already holding
                    // the new user.
                    parseXTokenAndUser(json);
                    Boolean registeredUserWithClientIdExists = StructContentUtil.getBoolean(
                            StructContentUtil.getMap(json, "response"),
                            "registered_user_with_client_id_exists");
                    // get configurations proxy reference
                    IConfigurationsProxy configProxy = ((IConfigurationsProxy) getFacade()
                            .retrieveProxy("ConfigurationsProxy"));
                    // update userProfile
                    configProxy.setUserProfile(credentials.getUser());
                    // The flag is copied only when the response contains it. A missing key leaves
                    // the configuration's previous value in place.
                    if (registeredUserWithClientIdExists != null) {
                        configProxy.setUserExistsForClientId(registeredUserWithClientIdExists);
                    }

                    MainDatabaseProxy mainDatabaseProxy = ((MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy"));
                    mainDatabaseProxy.createOrUpdateCurrentUser(credentials.getUser());

                    final Runnable sendNotificationRunnable = () -> {
                        getFacade().sendNotification("SdkUserCreated", credentials.getUser());
                    };
                    // With onBackgroundThread the notification fires on the OkHttp callback
                    // thread. Otherwise it is posted to the main thread.
                    if (onBackgroundThread) {
                        sendNotificationRunnable.run();
                    } else {
                        mainHandler.post(sendNotificationRunnable);
                    }

                    if (profileDetailsListener != null) {
                        // The listener is always posted to the main thread, whatever
                        // onBackgroundThread says. It runs after the user has been stored in the
                        // configuration proxy and the database.
                        mainHandler.post(() -> profileDetailsListener.onProfileDetailsReceived(credentials.getUser(), null, null));
                    }
                } else {
                    boolean conditionSent = false;
                    // Only one error is reported per failed response. The first matching field
                    // wins, in this order: picture, email, first name, last name, platform,
                    // password, phone number. Any other invalid fields in the same response are
                    // not reported.
                    if (json != null && json.size() > 0) {
                        Map<String, Object> meta = StructContentUtil.getMap(json, "meta");
                        String code = StructContentUtil.getString(meta, "code");
                        if (code != null && code.equalsIgnoreCase("400.0001")) {
                            Map<String, Object> extra = StructContentUtil.getMap(json, "extra");
                            if (extra != null && extra.size() > 0) {
                                Map<String, Object> argumentsErrors = StructContentUtil.getMap(extra, "argument_errors");
                                final Map<String, Object> firstNameDetails = StructContentUtil.getMap(argumentsErrors, "first_name");
                                final Map<String, Object> lastNameDetails = StructContentUtil.getMap(argumentsErrors, "last_name");
                                final Map<String, Object> emailDetails = StructContentUtil.getMap(argumentsErrors, "email");
                                Map<String, Object> pictureDetails = StructContentUtil.getMap(argumentsErrors, "picture");

                                Map<String, Object> passwordDetails = StructContentUtil.getMap(argumentsErrors, "password");
                                Map<String, Object> platformDetails = StructContentUtil.getMap(argumentsErrors, "platform");

                                Map<String, Object> phoneNumberDetails = StructContentUtil.getMap(argumentsErrors, "phone_number");

                                if (pictureDetails != null && pictureDetails.size() > 0) {
                                    String errorMessage = StructContentUtil.getString(pictureDetails, "message");
                                    sendError("SdkUserCreationError", retryInterceptor, errorMessage, pictureDetails, "SdkUserPictureIsTooLargeErrorType");
                                    conditionSent = true;
                                } else if (emailDetails != null && emailDetails.size() > 0) {
                                    String errorMessage = StructContentUtil.getString(emailDetails, "message");
                                    Integer errorCode = StructContentUtil.getInteger(emailDetails, "code");
                                    String errorType = "SdkUserEmailIsNotValidErrorType";
                                    if (errorCode != null) {
                                        // Email code 12 maps to already-exists and 13 to
                                        // already-registered. Any other code, or no code at all,
                                        // keeps the generic not-valid type.
                                        if (errorCode == 12) {
                                            errorType = "SdkUserEmailAlreadyExistsErrorType";
                                        } else if (errorCode == 13) {
                                            errorType = "SdkUserEmailAlreadyRegisteredErrorType";
                                        }
                                    }

                                    sendError("SdkUserCreationError", retryInterceptor, errorMessage, emailDetails, errorType);
                                    conditionSent = true;
                                } else if (firstNameDetails != null && firstNameDetails.size() > 0) {
                                    String errorMessage = StructContentUtil.getString(firstNameDetails, "message");

                                    sendError("SdkUserCreationError", retryInterceptor, errorMessage, firstNameDetails, "SdkUserNameIsNotValidErrorType");
                                    conditionSent = true;
                                } else if (lastNameDetails != null && lastNameDetails.size() > 0) {
                                    String errorMessage = StructContentUtil.getString(lastNameDetails, "message");

                                    sendError("SdkUserCreationError", retryInterceptor, errorMessage, lastNameDetails, "SdkUserNameIsNotValidErrorType");
                                    conditionSent = true;
                                } else if (platformDetails != null && platformDetails.size() > 0) {
                                    String errorMessage = StructContentUtil.getString(platformDetails, "message");

                                    sendError("SdkUserCreationError", retryInterceptor, errorMessage, platformDetails, "SdkUserPlatfromIsUnsupportedErrorType");
                                    conditionSent = true;
                                } else if (passwordDetails != null && passwordDetails.size() > 0) {
                                    String errorMessage = StructContentUtil.getString(passwordDetails, "message");
                                    Integer errorCode = StructContentUtil.getInteger(passwordDetails, "code");
                                    String errorType = "SdkUserPasswordIsNotValidErrorType";
                                    if (errorCode != null) {
                                        // Password codes 16, 17 and 18 map to too-short, too-weak
                                        // and already-used. Other codes keep the generic type.
                                        if (errorCode == 16) {
                                            errorType = "SdkUserPasswordIsTooShortErrorType";
                                        } else if (errorCode == 17) {
                                            errorType = "SdkUserPasswordIsTooWeakErrorType";
                                        } else if (errorCode == 18) {
                                            errorType = "SdkUserPasswordWasUsedErrorType";
                                        }
                                    }

                                    sendError("SdkUserCreationError", retryInterceptor, errorMessage, passwordDetails, errorType);
                                    conditionSent = true;
                                } else if (phoneNumberDetails != null && phoneNumberDetails.size() > 0) {
                                    String errorMessage = StructContentUtil.getString(phoneNumberDetails, "message");
                                    Integer errorCode = StructContentUtil.getInteger(phoneNumberDetails, "code");
                                    String errorType = "SdkUserPhoneNumberIsNotValidErrorType";
                                    // Phone code 15 means the number already exists. Everything
                                    // else is reported as not valid.
                                    if (errorCode != null && errorCode == 15) {
                                        errorType = "SdkUserPhoneNumberAlreadyExistsErrorType";
                                    }

                                    sendError("SdkUserCreationError", retryInterceptor, errorMessage, phoneNumberDetails, errorType);
                                    conditionSent = true;
                                }
                            }

                        } else if (code != null && code.equalsIgnoreCase("401.0013")) { // no theme was found
                            // For code 401.0013 the message comes from meta's "status" field, not
                            // from a field-level "message".
                            String message = StructContentUtil.getString(meta, "status");
                            sendError("SdkUserCreationError", retryInterceptor, message, null, "SdkUserThemeIsNotFoundType");
                            conditionSent = true;
                        }
                    }

                    // When mandatoryAppUpdate handles the response, this returns at once. In that
                    // case no general error is sent, no access check runs, and
                    // profileDetailsListener is never called for this request.
                    if (!conditionSent) {
                        if (mandatoryAppUpdate(json)) {
                            return;
                        }
                        sendError("SdkUserCreationError", response.message(), null, "SdkGeneralErrorType", onBackgroundThread);
                    }

                    // The access check runs only on the general-error path, after that error has
                    // been sent. Responses that produced a field-specific error skip it.
                    if (!conditionSent) {
                        unauthorizedAccess(json, new AuthAccessCheckListener() {
                            @Override
                            public void onAuthAccessCheckCompleted(boolean hasAccess) {
                                if (hasAccess) {
                                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                }
                            }
                        });
                    }

                    // On any failure that gets this far, the listener receives all nulls, so
                    // callers must treat a null user as a failure.
                    if (profileDetailsListener != null) {
                        mainHandler.post(() -> {
                            profileDetailsListener.onProfileDetailsReceived(null, null, null);
                        });
                    }
                }
            }
        });
    }
    @Override
    public void deleteGuestUser(String uniqueClientId, final ISdkProxy.onCompletedListener completedListener) {
        HttpUrl.Builder api_url = baseUrlBuilder().addPathSegment("users").addPathSegment("delete_guest_user.json");
        final FormBody.Builder formBody = new FormBody.Builder();

        Map<String, String> jsonRequest = new HashMap<String, String>();
        jsonRequest.put("client_id", uniqueClientId);

        // The client id is sent as a JSON string inside a single "_json" form field. For example,
        // the id "abc" is sent as {"client_id":"abc"}.
        formBody.add("_json", mGson.toJson(jsonRequest));

        final OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.Default)).build();

        final Request request = new Request.Builder()
                .url(api_url.build())
                .post(formBody.build())
                .build();

        Call call = buildNewCall(client, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                // Cancelled calls never invoke completedListener, so a caller that cancels gets no
                // completion at all.
                if (!call.isCanceled()) {
                    if (completedListener != null) {
                        completedListener.onCompleted(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                if (response.isSuccessful()) {
                    // A successful deletion calls handleTokenExpiration on the stored credentials
                    // before the listener is told.
                    ApiProxy.this.credentials.handleTokenExpiration();
                    if (completedListener != null) {
                        completedListener.onCompleted(null);
                    }
                } else {
                    if (completedListener != null) {
                        // On an HTTP error the listener receives the response's status message. On
                        // success it receives null.
                        completedListener.onCompleted(response.message());
                    }
                }
            }
        });
    }


    @Override
    public Call checkExistenceOfEmail(final String email) {
        Preconditions.checkNotNull(email, "wrong email");
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder api_url = baseUrlBuilder().addPathSegment("user").addPathSegment("email_exists.json");
        FormBody.Builder formBody = new FormBody.Builder().add("email", email);

        Call call = buildNewCall(client, new Request.Builder()
                .url(api_url.build())
                .post(formBody.build())
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                if (!call.isCanceled()) {
                    sendError("SdkCheckEmailExistenceError", e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                ResponseBody body = response.body();
                Map<String, Object> json = jsonToMap(body.string());

                if (response.isSuccessful()) {
                    // Server time is updated only from successful responses.
                    updateServerTime(json, false);
                    // emailExists may be null when the response lacks the flag, and the
                    // notification passes it on unchanged.
                    Boolean emailExists = StructContentUtil.getBool(StructContentUtil.getMap(json, "response"), "email_exists");

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkCheckedEmailExistence", emailExists);
                        }
                    });

                } else {
                    if (mandatoryAppUpdate(json)) {
                        return;
                    }
                    sendError("SdkCheckEmailExistenceError", retryInterceptor, response);
                }
            }
        });
        // The call is returned so the caller can cancel it. A cancelled call posts no error.
        return call;
    }
    @Override
    public void forgotPassword(final String email) {
        Preconditions.checkNotNull(email, "wrong email");

        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor).build();
        HttpUrl.Builder api_url = baseUrlBuilder().addPathSegment("user").addPathSegment("forgot_password.json");
        FormBody.Builder formBody = new FormBody.Builder().add("login", email);

        Call call = buildNewCall(client, new Request.Builder()
                .url(api_url.build())
                .post(formBody.build())
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                sendError("SdkForgotPasswordError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                ResponseBody body = response.body();
                Map<String, Object> json = jsonToMap(body.string());

                if (response.isSuccessful()) {
                    updateServerTime(json, false);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getFacade().sendNotification("SdkForgotPasswordSent", email);
                        }
                    });
                } else {
                    if (mandatoryAppUpdate(json)) {
                        return;
                    }
                    sendError("SdkForgotPasswordError", retryInterceptor, response);
                }
            }
        });
    }
    @Override
    public void addCustomerSupport(GroupId customerSupportGroupId) {
        // This request uses a client without a retry interceptor and bypasses buildNewCall, so
        // there is nothing to unregister in its callbacks.
        final OkHttpClient client = baseBuilderClient().build();
        HttpUrl.Builder api_url = baseUrlBuilder().addPathSegment("groups").addPathSegment("add_customer_support");

        FormBody body = baseFormBodyWithToken()
                .add("group_id", customerSupportGroupId.getIdentifier())
                .build();

        Request request = new Request.Builder()
                .url(api_url.build())
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError("SdkCustomerSupportAddError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // The body is read only to consume and close it. Its content is not used.
                responseBody.string();

                if (response.isSuccessful()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkCustomerSupportAdded");
                        }
                    });
                } else {
                    sendError("SdkCustomerSupportAddError", response);
                }
            }
        });
    }
    /**
     * Resends the user activation code.
     */
    @Override
    public void resendActivationCode() {
        // Throws NullPointerException before any request is made if there is no xToken. The
        // token-bearing form body needs it.
        Preconditions.checkNotNull(credentials.getXToken(), "activation will overwrite xToken");

        final OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.Default)).build();
        HttpUrl.Builder api_url = baseUrlBuilder().addPathSegment("user").addPathSegment("resend_phone_number_verification.json");

        final FormBody body = baseFormBodyWithToken().build();

        Call call = buildNewCall(client, new Request.Builder()
                .url(api_url.build())
                .post(body)
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                sendError("SdkSendActivationCodeInLoginFlowError", e.getMessage());
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                ResponseBody body = response.body();
                final Map<String, Object> json = jsonToMap(body.string());

                // Both success and error handling run on the main thread, including the call to
                // mandatoryAppUpdate.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            updateServerTime(json, false);
                            getFacade().sendNotification("SdkTokenSent");
                        } else {
                            Map<String, Object> meta = StructContentUtil.getMap(json, "meta");
                            String code = StructContentUtil.getString(meta, "code");
                            // Here code 400.0063 maps to an invalid phone number. The same code
                            // means something else in resendEmailVerificationCode.
                            if (code != null && code.equalsIgnoreCase("400.0063")) {
                                sendError("SdkSendActivationCodeInLoginFlowError", response, null, "SdkSendActivationCodeInvalidPhoneNumberErrorType");
                            } else {
                                if (mandatoryAppUpdate(json)) {
                                    return;
                                }
                                sendError("SdkSendActivationCodeInLoginFlowError", response);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Change phone number.
     *
     * @param phoneNo The user's phone number.
     */
    @Override
    public void changePhoneNumber(final PhoneNo phoneNo) {
        // Requires an xToken, as resendActivationCode does. Otherwise this throws before building
        // the request.
        Preconditions.checkNotNull(credentials.getXToken(), "activation will overwrite xToken");

        final OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.Default)).build();

        HttpUrl.Builder api_url = baseUrlBuilder().addPathSegment("user").addPathSegment("change_phone_number.json");

        final FormBody body = baseFormBodyWithToken().add("phone_number", phoneNo.getNumber()).build();

        Call call = buildNewCall(client, new Request.Builder()
                .url(api_url.build())
                .post(body)
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                // Network failures carry the requested phone number as the error payload.
                sendError("SdkChangeUserPhoneNumberError", e.getMessage(), phoneNo, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                ResponseBody body = response.body();
                final Map<String, Object> json = jsonToMap(body.string());

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            // On success the user is re-parsed from the response and stored before
                            // the notification carries it.
                            User user = parseUserAndUpdate(json);
                            getFacade().sendNotification("SdkUserPhoneNumberChanged", user);
                        } else {
                            Map<String, Object> meta = StructContentUtil.getMap(json, "meta");
                            String code = StructContentUtil.getString(meta, "code");
                            if (code != null && code.equalsIgnoreCase("400.0063")) {
                                sendError("SdkChangeUserPhoneNumberError", response, phoneNo, "SdkSendActivationCodeInvalidPhoneNumberErrorType");
                                // Each specific error returns, so the general error below is sent
                                // only when no specific case matched.
                                return;
                            } else if (code != null && code.equalsIgnoreCase("400.0001")) {
                                Map<String, Object> extra = StructContentUtil.getMap(json, "extra");
                                if (extra != null && extra.size() > 0) {
                                    Map<String, Object> argumentErrors = StructContentUtil.getMap(extra, "argument_errors");
                                    Map<String, Object> phoneNumberDetails = StructContentUtil.getMap(argumentErrors, "phone_number");
                                    if (phoneNumberDetails != null && phoneNumberDetails.size() > 0) {
                                        Integer errorCode = StructContentUtil.getInteger(phoneNumberDetails, "code");
                                        String errorType = "SdkUserPhoneNumberIsNotValidErrorType";
                                        // As in guest creation, phone code 15 means the number
                                        // already exists.
                                        if (errorCode != null && errorCode == 15) {
                                            errorType = "SdkUserPhoneNumberAlreadyExistsErrorType";
                                        }
                                        sendError("SdkChangeUserPhoneNumberError", response, phoneNo, errorType);
                                        return;
                                    }
                                }
                            }

                            // mandatoryAppUpdate is checked only after the specific codes. A
                            // matching specific code takes precedence over it.
                            if (mandatoryAppUpdate(json)) {
                                return;
                            }

                            sendError("SdkChangeUserPhoneNumberError", response, phoneNo, "SdkGeneralErrorType");
                        }
                    }
                });
            }
        });
    }
    @Override
    public void resendEmailVerificationCode() {
        Preconditions.checkNotNull(credentials.getXToken(), "activation will overwrite xToken");

        final OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.Default)).build();
        HttpUrl.Builder api_url = baseUrlBuilder().addPathSegment("user").addPathSegment("resend_email_verification.json");
        final FormBody body = baseFormBodyWithToken().build();

        Call call = buildNewCall(client, new Request.Builder()
                .url(api_url.build())
                .post(body)
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                sendError("SdkSendActivationCodeInLoginFlowError", e.getMessage());
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);

                ResponseBody body = response.body();
                final Map<String, Object> json = jsonToMap(body.string());

                if (response.isSuccessful()) {
                    // Parsing and updating the user happen on the main thread. The notification
                    // name is the same one resendActivationCode sends.
                    mainHandler.post(() -> {
                        User currentUser = parseUserAndUpdate(json);
                        getFacade().sendNotification("SdkTokenSent", currentUser);
                    });
                } else {
                    Map<String, Object> meta = StructContentUtil.getMap(json, "meta");
                    String code = StructContentUtil.getString(meta, "code");
                    // For email verification, code 400.0063 means the email is already verified.
                    if (code != null && code.equalsIgnoreCase("400.0063")) {
                        sendError("SdkSendActivationCodeInLoginFlowError", response, null, "SdkUserEmailIsAlreadyVerifiedErrorType");
                        return;
                    }

                    // Error handling here runs on the callback thread, unlike the success path,
                    // which is posted to the main thread.
                    if (mandatoryAppUpdate(json)) {
                        return;
                    }
                    sendError("SdkSendActivationCodeInLoginFlowError", response);
                }
            }
        });
    }
    /**
     * Callback for unauthorizedAccess. hasAccess decides whether the session proxy is told that a
     * related API call failed.
     */
    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean hasAccess);
    }
}
