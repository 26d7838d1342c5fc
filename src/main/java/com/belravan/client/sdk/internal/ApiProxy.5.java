package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.Locale;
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
 * API calls related to user authentication and account changes.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * Holds the xToken and the current user; the auth response writes both, and later steps read
     * the user back from here.
     */
    final CredentialsStore credentials;
    /**
     * OkHttp callbacks run on a background thread. Every result is handed to this handler so
     * facade notifications and proxy updates happen on the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    Logger logger = new Logger(this);
    NetworkRetryModule networkRetryModule;

    @Override
    public void changeEmail(final String email) {
        // Fails fast with a NullPointerException when no xToken is stored. Without a token the
        // request would go out unauthenticated.
        Preconditions.checkNotNull(credentials.getXToken(), "activation will overwrite xToken");
        // Each call gets its own interceptor and client built from the shared base, so retry state
        // is not shared between requests.
        RetryInterceptor retryInterceptorForThisCall = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptorForThisCall).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("change_email.json");

        final FormBody req = baseFormBodyWithToken()
                .add("email", email).build();

        buildNewCall(client, new Request.Builder()
                .url(urlBuilder.build())
                .post(req)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The call is unregistered on both failure and response, so the retry
                        // module stops tracking it once it has finished either way.
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                        // Transport failures carry only the exception message. No error type is
                        // attached, unlike server-side errors.
                        sendError("SdkChangeEmailError", e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                        // The body is read here on the OkHttp thread, before posting. It can only
                        // be read once, and reading it on the main thread would block it.
                        final Map<String, Object> json = jsonToMap(response.body().string());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The status is checked inside the posted runnable. Both branches
                                // then run on the main thread.
                                if (response.isSuccessful()) {

                                    User user = parseUserAndUpdate(json);
                                    getFacade().sendNotification("SdkUserEmailChanged", user);
                                } else {
                                    String errorCode = StructContentUtil.getString(StructContentUtil.getMap(json, "meta"), "code");
                                    // This code means argument validation failed, and the field
                                    // errors sit under extra.argument_errors. If no email entry is
                                    // found, the code drops through to the general handling below.
                                    if (errorCode != null && errorCode.equalsIgnoreCase("400.0001")) {
                                        Map<String, Object> extraMap = StructContentUtil.getMap(json, "extra");
                                        if (extraMap != null && extraMap.size() > 0) {
                                            Map<String, Object> emailMessages = StructContentUtil.getMap(StructContentUtil.getMap(extraMap, "argument_errors"), "email");
                                            if (emailMessages != null && emailMessages.size() > 0) {
                                                Integer code = StructContentUtil.getInteger(emailMessages, "code");
                                                String type;
                                                if (code != null) {
                                                    // Server field code 12 maps to "already exists" and
                                                    // 13 to "already registered". Any other code, or a
                                                    // missing code, is reported as an invalid email.
                                                    if (code == 12) {
                                                        type = "SdkUserEmailAlreadyExistsErrorType";
                                                    } else if (code == 13) {
                                                        type = "SdkUserEmailAlreadyRegisteredErrorType";
                                                    } else {
                                                        type = "SdkUserEmailIsNotValidErrorType";
                                                    }
                                                } else {
                                                    type = "SdkUserEmailIsNotValidErrorType";
                                                }
                                                sendError("SdkChangeEmailError", response, email, type);
                                                // Returning here skips the mandatory-update check
                                                // and the general error, so only one error is sent
                                                // per response.
                                                return;
                                            }
                                        }
                                    } else if (errorCode != null && errorCode.equalsIgnoreCase("400.0063")) {
                                        sendError("SdkChangeEmailError", response, email, "SdkUserEmailIsAlreadyVerifiedErrorType");
                                        return;
                                    }

                                    // If the response demands an app update, that case is assumed
                                    // to be reported elsewhere, and no change-email error is sent.
                                    if (mandatoryAppUpdate(json)) {
                                        return;
                                    }

                                    // Reached for any failure that has no specific mapping,
                                    // including a 400.0001 response without an email entry.
                                    sendError("SdkChangeEmailError", response, email, "SdkGeneralErrorType");
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void verifyPhoneNumber(final String tokenVerCode) {

        RetryInterceptor retryInterceptorForThisCall = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptorForThisCall).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("verify_phone_number2.json");

        // The verification code goes in the "token" field, next to the base token fields from
        // baseFormBodyWithToken.
        final FormBody req = baseFormBodyWithToken()
                .add("token", tokenVerCode).build();

        buildNewCall(client, new Request.Builder()
                .url(urlBuilder.build())
                .post(req)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                        sendError("SdkUserPhoneNumberVerificationError", e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                        final Map<String, Object> json = jsonToMap(response.body().string());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccessful()) {

                                    User user = parseUserAndUpdate(json);
                                    getFacade().sendNotification("SdkUserPhoneNumberVerified", user);
                                } else {
                                    String errorCode = StructContentUtil.getString(StructContentUtil.getMap(json, "meta"), "code");
                                    // This code marks a wrong activation code. The submitted code
                                    // is passed along with the error.
                                    if (errorCode != null && errorCode.equalsIgnoreCase("400.0039")) {
                                        sendError("SdkUserPhoneNumberVerificationError", response, tokenVerCode, "SdkActivateCodeErrorType");
                                        return;
                                    }

                                    if (mandatoryAppUpdate(json)) {
                                        return;
                                    }

                                    sendError("SdkUserPhoneNumberVerificationError", response, tokenVerCode, "SdkGeneralErrorType");
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void sendActivationCode(String phoneNumber, String uniqueKey) {
        RetryInterceptor retryInterceptorForThisCall = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptorForThisCall).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("send_auth_code_sms.json");

        // Unlike the other calls, this form starts empty and not from baseFormBodyWithToken,
        // because the request carries no token fields.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("phone_number", phoneNumber);
        // The idempotency key is sent only when it is non-null and non-empty. An empty key is the
        // same as no key.
        if (!Strings.isNullOrEmpty(uniqueKey)) {
            formBuilder.add("idempotency_key", uniqueKey);
        }

        buildNewCall(client, new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                        sendError("SdkSendActivationCodeInLoginFlowError", e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                        final Map<String, Object> json = jsonToMap(response.body().string());
                        mainHandler.post(() -> {
                            if (response.isSuccessful()) {
                                // Server time is taken from the response before the notification
                                // goes out, so listeners see the updated time.
                                updateServerTime(json, false);
                                Map<String, Object> respMap = StructContentUtil.getMap(json, "response");
                                // A missing "response" or "user" map is passed straight to
                                // User.from.
                                getFacade().sendNotification("SdkTokenSent", User.from(StructContentUtil.getMap(respMap, "user")));
                            } else {
                                String errorCode = StructContentUtil.getString(StructContentUtil.getMap(json, "meta"), "code");
                                if (errorCode != null && errorCode.equalsIgnoreCase("400.0063")) {
                                    // No value is attached to this error, only the
                                    // invalid-phone-number type.
                                    sendError("SdkSendActivationCodeInLoginFlowError", response, null, "SdkSendActivationCodeInvalidPhoneNumberErrorType");
                                    return;
                                }

                                if (mandatoryAppUpdate(json)) {
                                    return;
                                }

                                sendError("SdkSendActivationCodeInLoginFlowError", response);
                            }
                        });
                    }
                });
    }

    @Override
    public void sendActivationVoiceCode(String phoneNumber) {
        RetryInterceptor retryInterceptorForThisCall = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptorForThisCall).build();
        HttpUrl.Builder urlBuilder = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("send_auth_code_voice.json");

        // The voice path sends only the phone number: no token fields and no idempotency key.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("phone_number", phoneNumber);

        buildNewCall(client, new Request.Builder()
                .url(urlBuilder.build())
                .post(formBuilder.build())
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                        sendError("SdkSendActivationVoiceCodeInLoginFlowError", e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                        final Map<String, Object> json = jsonToMap(response.body().string());
                        mainHandler.post(() -> {
                            if (response.isSuccessful()) {
                                updateServerTime(json, false);
                                Map<String, Object> respMap = StructContentUtil.getMap(json, "response");
                                getFacade().sendNotification("SdkVoiceCodeSent", User.from(StructContentUtil.getMap(respMap, "user")));
                            } else {
                                String errorCode = StructContentUtil.getString(StructContentUtil.getMap(json, "meta"), "code");
                                if (errorCode != null && errorCode.equalsIgnoreCase("400.0063")) {
                                    sendError("SdkSendActivationVoiceCodeInLoginFlowError", response, null, "SdkSendActivationCodeInvalidPhoneNumberErrorType");
                                    return;
                                }

                                if (mandatoryAppUpdate(json)) {
                                    return;
                                }

                                sendError("SdkSendActivationVoiceCodeInLoginFlowError", response);
                            }
                        });
                    }
                });
    }

    @Override
    public void authenticateUser(ActivationData activateUserAccountData,
                                 final boolean guessResidenceArea) {
        // The auth call builds its client after the form. The interceptor is kept in a final local
        // because the error branches pass it to sendError.
        HttpUrl.Builder urlAuthBuilder = baseUrlBuilder().addPathSegment("user").addPathSegment("auth.json");

        final FormBody.Builder formBuilder =  baseFormBodyWithToken();
        if (!Strings.isNullOrEmpty(activateUserAccountData.getUniqueKey())) {
            formBuilder.add("idempotency_key", activateUserAccountData.getUniqueKey());
        }

        if (activateUserAccountData.getLocation() != null) {
            // Locale.US keeps the decimal separator a dot whatever the device locale is. With %f
            // the value has six decimals, so 34.5 becomes "34.500000".
            formBuilder.add("longitude", String.format(Locale.US, "%f", activateUserAccountData.getLocation().getLongitude()));
            formBuilder.add("latitude", String.format(Locale.US, "%f", activateUserAccountData.getLocation().getLatitude()));
            // Accuracy is sent only together with a location. Without a location, none of the
            // three fields is sent.
            formBuilder.add("accuracy_meters", String.format(Locale.US, "%f", activateUserAccountData.getAccuracyMeters()));
        }

        formBuilder.add("platform", User.PlatformType.android.toString());
        formBuilder.add("first_name", activateUserAccountData.getUser().getFirstName());
        formBuilder.add("last_name", activateUserAccountData.getUser().getLastName());
        formBuilder.add("code", activateUserAccountData.getActivationCode());
        formBuilder.add("phone_number", activateUserAccountData.getUser().getPhoneNumber().getNumber());
        // The boolean is sent as "1" or "0", not as "true" or "false".
        formBuilder.add("guess_residence_area", guessResidenceArea ? "1" : "0");

        if (!Strings.isNullOrEmpty(activateUserAccountData.getTimezoneId())) {
            formBuilder.add("timezone", activateUserAccountData.getTimezoneId());
        }

        // The three purchase fields are sent only as a group, and only when a purchase id is
        // present. Token and package name are then added as they are.
        if (!Strings.isNullOrEmpty(activateUserAccountData.getPurchaseId())) {
            formBuilder.add("gp_subscription_id", activateUserAccountData.getPurchaseId());
            formBuilder.add("gp_subscription_purchase_token", activateUserAccountData.getPurchaseToken());
            formBuilder.add("gp_package_name", activateUserAccountData.getPurchasePackageName());
        }

        // Captured before the call because the callback runs later and needs the guest flag as it
        // was when the request was built.
        final boolean isGuest = activateUserAccountData.isFromGuestMode();
        final RetryInterceptor retryInterceptorForThisCall = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptorForThisCall).build();

        Call call = buildNewCall(client, new Request.Builder()
                .url(urlAuthBuilder.build())
                .post(formBuilder.build())
                .addHeader("bud-save-user-locale", "1")
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                sendError("SdkUserAuthenticateError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                final Map<String, Object> json = jsonToMap(response.body().string());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This flag has two uses. On success it carries the guess-location result.
                        // On failure it marks that a specific error was already sent, so the
                        // general error and the unauthorized check are skipped.
                        boolean handled = false;
                        if (response.isSuccessful()) {
                            // For a guest, every tracked call is cancelled before the new token
                            // and user are parsed. Calls still in flight then cannot complete
                            // after the identity switch.
                            if (isGuest) {
                                logger.d("auth call: cancelAllCalls");
                                networkRetryModule.cancelAllCalls();
                            }

                            // Must run before every step below, since they all read the user from
                            // credentials.
                            parseXTokenAndUser(json);
                            logger.d("auth call: parsed user object with " + credentials.getUser().getPhoneNumber());

                            Map<String, Object> respMap = StructContentUtil.getMap(json, "response");
                            if (guessResidenceArea) {
                                // The flag is read only when a guess was requested. Otherwise
                                // handled stays false, and no guess-location extra is sent.
                                handled = StructContentUtil.getBool(respMap, "guess_residence_area_success");
                            }

                            IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
                            // The configuration proxy and the main database are both updated
                            // before the notification, so listeners see the stored user.
                            configurationsProxy.setUserProfile(credentials.getUser());

                            MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                            mainDatabaseProxy.createOrUpdateCurrentUser(credentials.getUser());

                            if (isGuest) {
                                logger.d("auth call: stop session and restart ");
                                SessionProxy sessionProxy = getSessionProxy();
                                // For a former guest the session is notified after the new user is
                                // stored, so a restarted session picks up the new identity.
                                sessionProxy.sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }

                            // Push registration is requested only for a user who is verified,
                            // active and not a guest.
                            if (credentials.getUser().isVerifiedAndActive() && !credentials.getUser().isGuest()) {
                                //User is already authenticated. Make sure we registered as push notification listener
                                IUserNotificationsProxy userNotificationsProxy = (IUserNotificationsProxy) getFacade().retrieveProxy("UserNotificationsProxy");
                                userNotificationsProxy.registerForPushNotifications();
                            }

                            logger.d("auth call: finished with user " + credentials.getUser().getPhoneNumber() + credentials.getUser().getNameText() + " : " + credentials.getUser().getVendorBusinessName());
                            if (credentials.getUser().getPhoneNumber() == null) {
                                logger.e("No phone number", new Throwable("Authd user has no phone number"));
                            }
                            // The notification type is "SdkUserGuessLocation" only when the
                            // residence-area guess succeeded; otherwise it is null.
                            getFacade().sendNotification("SdkUserAuthenticated", credentials.getUser(),
                                    handled ? "SdkUserGuessLocation" : null);

                        } else {

                            // An empty or null body skips the code-specific mapping and goes
                            // straight to the general handling.
                            if (json != null && json.size() > 0) {
                                String errorCode = StructContentUtil.getString(StructContentUtil.getMap(json, "meta"), "code");
                                if (errorCode != null && errorCode.equalsIgnoreCase("400.0001")) {
                                    Map<String, Object> extraMap = StructContentUtil.getMap(json, "extra");
                                    if (extraMap != null && extraMap.size() > 0) {
                                        Map<String, Object> messagesMap = StructContentUtil.getMap(extraMap, "argument_errors");
                                        Map<String, Object> nameMessages = StructContentUtil.getMap(messagesMap, "first_name");
                                        Map<String, Object> lastNameMessages = StructContentUtil.getMap(messagesMap, "last_name");
                                        Map<String, Object> emailMessages = StructContentUtil.getMap(messagesMap, "email");
                                        Map<String, Object> pictureMessages = StructContentUtil.getMap(messagesMap, "picture");
                                        StructContentUtil.getMap(messagesMap, "password");
                                        StructContentUtil.getMap(messagesMap, "platform");
                                        Map<String, Object> phoneNumberMessages = StructContentUtil.getMap(messagesMap, "phone_number");

                                        // When several fields fail, only one error is reported.
                                        // The priority is picture, then email, first name, last
                                        // name, and phone number.
                                        if (pictureMessages != null && pictureMessages.size() > 0) {
                                            sendError("SdkUserAuthenticateError", retryInterceptorForThisCall, StructContentUtil.getString(pictureMessages, "message"), pictureMessages, "SdkUserPictureIsTooLargeErrorType");
                                            handled = true;
                                        } else if (emailMessages != null && emailMessages.size() > 0) {
                                            String msg = StructContentUtil.getString(emailMessages, "message");
                                            Integer code = StructContentUtil.getInteger(emailMessages, "code");
                                            String type;
                                            if (code != null) {
                                                // Same email mapping as in changeEmail: 12 is
                                                // "already exists", 13 is "already registered", and
                                                // anything else is "not valid".
                                                if (code == 12) {
                                                    type = "SdkUserEmailAlreadyExistsErrorType";
                                                } else if (code == 13) {
                                                    type = "SdkUserEmailAlreadyRegisteredErrorType";
                                                } else {
                                                    type = "SdkUserEmailIsNotValidErrorType";
                                                }
                                            } else {
                                                type = "SdkUserEmailIsNotValidErrorType";
                                            }
                                            sendError("SdkUserAuthenticateError", retryInterceptorForThisCall, msg, emailMessages, type);
                                            handled = true;
                                        } else if (nameMessages != null && nameMessages.size() > 0) {
                                            sendError("SdkUserAuthenticateError", retryInterceptorForThisCall, StructContentUtil.getString(nameMessages, "message"), nameMessages, "SdkUserNameIsNotValidErrorType");
                                            handled = true;
                                        } else if (lastNameMessages != null && lastNameMessages.size() > 0) {
                                            sendError("SdkUserAuthenticateError", retryInterceptorForThisCall, StructContentUtil.getString(lastNameMessages, "message"), lastNameMessages, "SdkUserNameIsNotValidErrorType");
                                            handled = true;
                                        } else if (phoneNumberMessages != null && phoneNumberMessages.size() > 0) {
                                            String msg = StructContentUtil.getString(phoneNumberMessages, "message");
                                            Integer code = StructContentUtil.getInteger(phoneNumberMessages, "code");
                                            // A phone error defaults to "not valid". Only field
                                            // code 15 changes it to "already exists".
                                            String type = "SdkUserPhoneNumberIsNotValidErrorType";
                                            if (code != null) {
                                                if (code == 15) {
                                                    type = "SdkUserPhoneNumberAlreadyExistsErrorType";
                                                }
                                            }
                                            sendError("SdkUserAuthenticateError", retryInterceptorForThisCall, msg, phoneNumberMessages, type);
                                            handled = true;
                                        }
                                    }
                                } else if (errorCode != null && errorCode.equalsIgnoreCase("400.0039")) {
                                    // A wrong activation code is reported together with the code
                                    // the user entered.
                                    sendError("SdkUserAuthenticateError", response, activateUserAccountData.getActivationCode(), "SdkActivateCodeErrorType");
                                    handled = true;
                                }
                            }

                            if (!handled) {
                                // A mandatory update ends the handling. Neither the general error
                                // nor the unauthorized check below runs.
                                if (mandatoryAppUpdate(json)) {
                                    return;
                                }

                                // The general error is sent first. The unauthorized check runs
                                // after it, for the same unhandled response.
                                sendError("SdkUserAuthenticateError", retryInterceptorForThisCall, response);
                            }

                            if (!handled) {
                                // The session is notified only when the callback reports true for
                                // the error metadata.
                                unauthorizedAccess(json, errorMeta -> {
                                    if (errorMeta) {
                                        SessionProxy sessionProxy = getSessionProxy();
                                        sessionProxy.sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });

     }

    @Override
    public void sendDeleteUserToken() {
        // This call uses the base client without a retry interceptor, and creates the call
        // directly instead of through buildNewCall.
        OkHttpClient client = baseBuilderClient().build();
        HttpUrl.Builder urlAuthBuilder = baseUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("send_delete_user_token.json");
        FormBody.Builder formBuilder = baseFormBodyWithToken();

        client.newCall(new Request.Builder()
                .url(urlAuthBuilder.build())
                .post(formBuilder.build())
                .build())
                .enqueue(new Callback() {
                    // Both callbacks only unregister the call. No notification or error is sent,
                    // whatever the outcome.
                    @Override
                    public void onFailure(final okhttp3.Call call, final IOException e) {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                    }

                    @Override
                    public void onResponse(final okhttp3.Call call, final Response response) throws IOException {
                        ApiProxy.this.networkRetryModule.unregisterRetryCall(call);
                    }
                });
    }
}
