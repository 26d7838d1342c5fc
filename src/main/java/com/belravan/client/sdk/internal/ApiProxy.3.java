package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    private AtomicReference<Call> refreshCookieCall = new AtomicReference<>();
    Logger logger = new Logger(this);

    Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ApiConfiguration configuration;

    final CredentialsStore credentials;

    NetworkRetryModule networkRetryModule;

    private Gson mGson;

    interface AuthAccessCheckListener {
        void onAuthAccessCheckCompleted(boolean haveAuthAccess);
    }

    public void refreshPrivateFilesCookie() {
        // Both a login and a non-empty X token are needed, because addToken puts the token on the
        // request.
        if (!isLoggedIn() || Strings.isNullOrEmpty(credentials.getXToken())) {
            logger.e("refreshPrivateFilesCookie: user is not logged in with token=" + credentials.getXToken());
            return;
        }
        // In call-assistant mode the cookie is not requested directly; the user profile is fetched
        // instead and this method does nothing further.
        if (this.configuration.isCallAssistant()) {
            this.getSdkProxy().getUserProfile();
            return;
        }

        // Any earlier cookie request still in flight is cancelled first, so at most one refresh is
        // tracked in refreshCookieCall at a time.
        ApiUtil.cancelOperation(this.refreshCookieCall, null, null);


        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        String baseUrl = configurationsProxy.getSecureFilesBaseUrlString();

        OkHttpClient client = baseBuilderClient(buildInterceptor(NetworkRetryPolicy.PolicyType.InfiniteDefault)).build();

        HttpUrl.Builder urlBuilder = HttpUrl.parse(baseUrl).newBuilder();
        urlBuilder.addPathSegment("budcf").addPathSegment("set-priv-files-cookie")
                .addQueryParameter("n", SdkUtils.generateUUIDWithDefaultFormat());
        addToken(urlBuilder);

        Request request = new Request.Builder().url(urlBuilder.build()).build();
        Call call = buildNewCall(client, request, true);
        this.refreshCookieCall.set(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A cancelled call also lands here; it is not logged, because cancellation comes
                // from a newer refresh replacing this one.
                if (!call.isCanceled()) {
                    logger.e("set-priv-files-cookie? exc: " + e);
                }
                networkRetryModule.unregisterRetryCall(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The retry registration is dropped before the body is read, so it is released
                // even when reading the body throws.
                networkRetryModule.unregisterRetryCall(call);

                String responseString = response.body().string();
                // A successful status with an empty body is treated as a failure, and the session
                // is notified just as it is for an error status.
                if (response.isSuccessful() && responseString.length() > 0) {
                    String privateCookie = response.headers().get("Set-Cookie");

                    // A missing Set-Cookie header is only logged; the session is not notified in
                    // that case.
                    if (Strings.isNullOrEmpty(privateCookie)) {
                        logger.e("files cookie is empty");
                    }
                } else {
                    getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                }
            }
        });
    }

    /**
     * Always returns exactly one entry, "shouldForceGroupCreation", set to "true" or "false". It
     * is "false" when response.extra is missing or empty.
     */
    private ImmutableMap<String, String> getExtraParametersMap(Map<String, Object> jsonMap) {

        ImmutableMap.Builder<String, String> extraParametersMapBuilder = new ImmutableMap.Builder<>();
        boolean shouldForceGroupCreation = false;
        Map<String, Object> errorExtraMap = StructContentUtil.getMap(jsonMap, "response");
        Map<String, Object> extra = StructContentUtil.getMap(errorExtraMap, "extra");
        if (extra != null && extra.size() > 0) {
            shouldForceGroupCreation = StructContentUtil.getBoolean(extra, "should_force_group_creation");
        }
        extraParametersMapBuilder.put("shouldForceGroupCreation", shouldForceGroupCreation ? "true" : "false");

        return extraParametersMapBuilder.build();
    }

    private SdkErrorMessage createErrorMessage(String fallbackMessage) {
        return getSdkProxy().createErrorMessageWithMessage(fallbackMessage, null, ISdkProxy.OnFailureTransitionType.NOT_DEFINED,
                ISdkProxy.SdkFailureType.GENERAL, "SdkGeneralErrorType");
    }

    @SuppressWarnings("WeakerAccess")
    final void sendError(String what, RetryInterceptor retryInterceptor, Response response) {
        sendError(what, response, retryInterceptor, null, "SdkGeneralErrorType");
    }

    private void sendError(String what, Response response) {
        sendError(what, response, null, "SdkGeneralErrorType");
    }

    private void sendError(final String what, final Response response, final Object data, final String errorMessageType) {
        sendError(what, response.message(), data, errorMessageType);
    }

    private void sendError(final String what, final Response response, final RetryInterceptor retryInterceptor, final Object data, final String errorMessageType) {
        sendError(what, retryInterceptor, response.message(), data, errorMessageType);
    }

    /**
     * With a retry interceptor, the failure transition and failure type come from its last error
     * message, and posting is always done on the main thread. Without one, the general path is
     * used.
     */
    public void sendError(final String what, final RetryInterceptor retryInterceptor, final String fallbackMessage, final Object data, final String errorMessageType) {
        if (retryInterceptor != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    getSdkProxy().sendErrorMessage(what, fallbackMessage, data, retryInterceptor.failureTransitionFromLastErrorMessage(),
                            retryInterceptor.failureTypeFromLastErrorMessage(), errorMessageType);
                }
            });
        } else {
            sendError(what, fallbackMessage, data, errorMessageType);
        }
    }

    private void sendError(final String what, String message) {
        sendError(what, message, null, "SdkGeneralErrorType");
    }

    private void sendError(final String what, String fallbackMessage, final Object data, final String errorMessageType) {
        sendError(what, fallbackMessage, data, errorMessageType, false);
    }

    /**
     * When syncCall is true the error is sent on the current thread; otherwise it is posted to the
     * main thread, so callers do not block.
     */
    private void sendError(final String what, String fallbackMessage, final Object data, final String errorMessageType, boolean syncCall) {
        final Runnable runnable = () -> {
            getSdkProxy().sendErrorMessage(what, fallbackMessage, data, errorMessageType);
        };

        if (syncCall) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void createUser(final User userToCreate) {
        HttpUrl.Builder urlBuild = baseUrlBuilder().addPathSegment("user").addPathSegment("signup.json");

        RetryInterceptor retryInterceptor;
        Call call;

        // The multipart path is taken only when the picture is an UpdatePicture with a non-empty
        // local path; any other picture is sent through the plain form body.
        if (userToCreate.getPicture() != null && userToCreate.getPicture() instanceof UpdatePicture && !Strings.isNullOrEmpty(userToCreate.getPicture().getUrlString())) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            userToCreate.toCreate(builder);

            if (userToCreate.getSettings() != null) {
                builder.addFormDataPart("user_settings", this.mGson.toJson(userToCreate.getSettings().to(new ImmutableMap.Builder<String, Object>()).build()));
            }

            UpdatePicture picture = (UpdatePicture) userToCreate.getPicture();
            // -1 marks a crop edge length that is not set, and the field is then left out of the
            // request.
            if (picture.getPictureCropEdgeLength() != -1) {
                //"picture_crop_edge_len": 665
                builder.addFormDataPart("picture_crop_edge_len", String.format(Locale.US, "%d", picture.getPictureCropEdgeLength()));
            }

            if (picture.getPictureCropTopLeftPoint() != null) {
                //"picture_crop_top_left": [98, 0]
                builder.addFormDataPart("picture_crop_top_left",
                        String.format(Locale.US, "[%.0f,%.0f]", picture.getPictureCropTopLeftPoint().x, picture.getPictureCropTopLeftPoint().y));
            }

            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            // getUrlString is used here as a local file path, and the file is sent as PNG whatever
            // its real format.
            File file = new File(picture.getUrlString());
            builder.addFormDataPart("picture", file.getName(),
                    RequestBody.create(MEDIA_TYPE_PNG, file));

            // Requests with a photo use their own retry policy, separate from the one for
            // form-only requests.
            retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroupWithPhoto);
            call = buildNewCall(baseBuilderClient(retryInterceptor).build(),
                    new Request.Builder().url(urlBuild.build()).post(builder.build()).addHeader("bud-save-user-locale", "1").build());
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();

            userToCreate.toCreate(formBuilder);

            if (userToCreate.getSettings() != null) {
                formBuilder.addEncoded("user_settings", this.mGson.toJson(userToCreate.getSettings().to(new ImmutableMap.Builder<String, Object>()).build()));
            }

            retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);
            call = buildNewCall(baseBuilderClient(retryInterceptor).build(),
                    new Request.Builder().url(urlBuild.build()).post(formBuilder.build()).addHeader("bud-save-user-locale", "1").build());
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The retry registration is released on every outcome, so the retry module does
                // not keep finished calls.
                networkRetryModule.unregisterRetryCall(call);

                sendError("SdkUserCreationError", e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                // The body is read on the OkHttp callback thread; only the handling below is moved
                // to the main thread, so credentials and proxies are touched there.
                final Map<String, Object> json = jsonToMap(response.body().string());

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            parseXTokenAndUser(json);

                            // The password is copied from the input because the parsed server user
                            // does not carry it, and the stored profile needs it.
                            credentials.getUser().setPassword(userToCreate.getPassword());

                            IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");

                            configurationsProxy.setUserProfile(credentials.getUser());
                            MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                            mainDatabaseProxy.createOrUpdateCurrentUser(credentials.getUser());
                            getFacade().sendNotification("SdkUserCreated", credentials.getUser());
                        } else {
                            boolean needsAppShutdown = false;
                            if (json != null && json.size() > 0) {
                                Map<String, Object> metaMap = StructContentUtil.getMap(json, "meta");
                                String errorCode = StructContentUtil.getString(metaMap, "code");
                                if (errorCode != null && errorCode.equalsIgnoreCase("400.0001")) {
                                    Map<String, Object> extraMap = StructContentUtil.getMap(json, "extra");
                                    if (extraMap != null && extraMap.size() > 0) {
                                        Map<String, Object> errorsMap = StructContentUtil.getMap(extraMap, "argument_errors");
                                        Map<String, Object> firstNameErrorObj = StructContentUtil.getMap(errorsMap, "first_name");
                                        Map<String, Object> lastNameErrorObj = StructContentUtil.getMap(errorsMap, "last_name");
                                        Map<String, Object> emailErrorObj = StructContentUtil.getMap(errorsMap, "email");
                                        Map<String, Object> pictureErrorObj = StructContentUtil.getMap(errorsMap, "picture");
                                        Map<String, Object> passwordErrorObj = StructContentUtil.getMap(errorsMap, "password");
                                        Map<String, Object> platformErrorObj = StructContentUtil.getMap(errorsMap, "platform");
                                        Map<String, Object> phoneNumberErrorObj = StructContentUtil.getMap(errorsMap, "phone_number");

                                        // Field errors are reported one at a time in this fixed
                                        // order (picture, email, first name, last name, platform,
                                        // password, phone number); only the first non-empty one
                                        // reaches the caller.
                                        if (pictureErrorObj != null && pictureErrorObj.size() > 0) {
                                            sendError("SdkUserCreationError", retryInterceptor, StructContentUtil.getString(pictureErrorObj, "message"),
                                                    pictureErrorObj, "SdkUserPictureIsTooLargeErrorType");
                                        } else if (emailErrorObj != null && emailErrorObj.size() > 0) {
                                            String errorMessageType = "SdkUserEmailIsNotValidErrorType";
                                            String emailMessage = StructContentUtil.getString(emailErrorObj, "message");

                                            Integer code = StructContentUtil.getInteger(emailErrorObj, "code");
                                            if (code != null) {
                                                // Email codes 12 and 13 select more specific error
                                                // types; any other code, or no code, stays as the
                                                // generic invalid-email type.
                                                if (code == 12) {
                                                    errorMessageType = "SdkUserEmailAlreadyExistsErrorType";
                                                } else if (code == 13) {
                                                    errorMessageType = "SdkUserEmailAlreadyRegisteredErrorType";
                                                }
                                            }

                                            sendError("SdkUserCreationError", retryInterceptor, emailMessage, emailErrorObj,
                                                    errorMessageType);

                                        } else if (firstNameErrorObj != null && firstNameErrorObj.size() > 0) {
                                            sendError("SdkUserCreationError", retryInterceptor, StructContentUtil.getString(firstNameErrorObj,
                                                    "message"), firstNameErrorObj, "SdkUserNameIsNotValidErrorType");
                                        } else if (lastNameErrorObj != null && lastNameErrorObj.size() > 0) {
                                            sendError("SdkUserCreationError", retryInterceptor, StructContentUtil.getString(lastNameErrorObj, "message"),
                                                    lastNameErrorObj, "SdkUserNameIsNotValidErrorType");
                                        } else if (platformErrorObj != null && platformErrorObj.size() > 0) {
                                            sendError("SdkUserCreationError", retryInterceptor, StructContentUtil.getString(platformErrorObj, "message"),
                                                    platformErrorObj, "SdkUserPlatfromIsUnsupportedErrorType");
                                        } else if (passwordErrorObj != null && passwordErrorObj.size() > 0) {
                                            String errorMessageType = "SdkUserPasswordIsNotValidErrorType";
                                            Integer code = StructContentUtil.getInteger(passwordErrorObj, "code");
                                            String emailMessage = StructContentUtil.getString(passwordErrorObj, "message");

                                            if (code != null) {
                                                // Password codes 16, 17 and 18 each map to their own
                                                // type; anything else stays as the generic
                                                // invalid-password type.
                                                if (code == 16) {
                                                    errorMessageType = "SdkUserPasswordIsTooShortErrorType";
                                                } else if (code == 17) {
                                                    errorMessageType = "SdkUserPasswordIsTooWeakErrorType";
                                                } else if (code == 18) {
                                                    errorMessageType = "SdkUserPasswordWasUsedErrorType";
                                                }
                                            }

                                            sendError("SdkUserCreationError", retryInterceptor, emailMessage, passwordErrorObj,
                                                    errorMessageType);

                                        } else if (phoneNumberErrorObj != null && phoneNumberErrorObj.size() > 0) {
                                            String errorMessageType = "SdkUserPhoneNumberIsNotValidErrorType";
                                            String emailMessage = StructContentUtil.getString(phoneNumberErrorObj, "message");

                                            Integer code = StructContentUtil.getInteger(phoneNumberErrorObj, "code");
                                            if (code != null && code == 15) {
                                                errorMessageType = "SdkUserPhoneNumberAlreadyExistsErrorType";
                                            }

                                            sendError("SdkUserCreationError", retryInterceptor, emailMessage, phoneNumberErrorObj,
                                                    errorMessageType);

                                        } else {
                                            // A 400.0001 response whose argument_errors names none
                                            // of the known fields falls through to the same path
                                            // as an unknown error code.
                                            needsAppShutdown = true;
                                        }
                                    } else {
                                        needsAppShutdown = true;
                                    }
                                } else if (errorCode != null && errorCode.equalsIgnoreCase("401.0013")) {
                                    //theme is not valid or does not exist
                                    String message = StructContentUtil.getString(metaMap, "status");
                                    sendError("SdkUserCreationError", retryInterceptor, message, null, "SdkUserThemeIsNotFoundType");
                                } else {
                                    needsAppShutdown = true;
                                }
                            } else {
                                needsAppShutdown = true;
                            }

                            if (needsAppShutdown) {
                                // A mandatory app update takes precedence: when it applies,
                                // neither the generic creation error nor the auth check below is
                                // sent.
                                if (mandatoryAppUpdate(json)) {
                                    return;
                                }

                                sendError("SdkUserCreationError", retryInterceptor, response);
                            }

                            // Runs only after the error above was posted and the mandatory-update
                            // check did not return early; the auth check then decides whether the
                            // session is told that a related call failed.
                            if (needsAppShutdown) {
                                unauthorizedAccess(json, new AuthAccessCheckListener() {
                                    @Override
                                    public void onAuthAccessCheckCompleted(boolean haveAuthAccess) {
                                        if (haveAuthAccess) {
                                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

}
