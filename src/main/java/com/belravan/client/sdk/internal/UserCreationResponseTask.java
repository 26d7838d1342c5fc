/*
 * Runs on the main handler after a user creation response has been read and parsed, and turns it
 * into SDK state and notifications. On a 2xx response it parses the token and user, stores the
 * user in the configurations and main database proxies, sends the user created notification and
 * passes the user to the optional listener. On any other response it maps known server error codes
 * to specific user creation error types; otherwise it sends a generic error and runs the
 * unauthorized access check with a UserCreationAuthListener. The listener, if present, then gets a
 * null user, unless a mandatory app update ends the path early.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.IConfigurationsProxy;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import okhttp3.Response;

class UserCreationResponseTask implements Runnable {

    final UserCreationCallback outer;
    final Response response;
    /**
     * The body was parsed by the callback before this task was posted; this task uses the response
     * only for its status and for the generic error.
     */
    final Map json;

    UserCreationResponseTask(UserCreationCallback outer, Response response, Map json) {
        this.outer = outer;
        this.response = response;
        this.json = json;
    }

    @Override
    public void run() {
        // Set by any branch that sent a specific error. It keeps the mandatory update, generic
        // error and unauthorized access steps from running on top of that error.
        boolean isErrorHandled = false;
        if (response.isSuccessful()) {
            // This call comes before every read of credentials.getUser() below; the stored, saved
            // and sent user is read back from credentials each time, not taken from json directly.
            this.outer.proxy.parseXTokenAndUser(json);
            // Proxies are looked up by name on the facade and cast to their interface or class.
            IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) (this.outer.proxy.getFacade()).retrieveProxy("ConfigurationsProxy");
            configurationsProxy.setUserProfile(this.outer.proxy.credentials.getUser());
            MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) (this.outer.proxy.getFacade()).retrieveProxy("MainDatabaseProxy");
            mainDatabaseProxy.createOrUpdateCurrentUser(this.outer.proxy.credentials.getUser());
            // The notification goes out only after the user has been written to both the
            // configurations proxy and the database.
            this.outer.proxy.getFacade().sendNotification("SdkUserCreated", this.outer.proxy.credentials.getUser());
            // The listener is optional; on success it gets the user, with null for the other two
            // arguments.
            if (this.outer.listener != null) {
                this.outer.listener.onProfileDetailsReceived(this.outer.proxy.credentials.getUser(), null, null);
            }
        } else {
            Map map = this.json;
            // A missing or empty json skips all specific mapping, so isErrorHandled stays false
            // and the generic path below reports the error.
            if (map != null && map.size() > 0) {
                Map meta = StructContentUtil.getMap(this.json, "meta");
                // The code is compared case-insensitively against two known values; any other code
                // falls through to the generic path.
                String code = StructContentUtil.getString(meta, "code");
                // Validation failure: map the first field error to a specific error type
                if (code != null && code.equalsIgnoreCase("400.0001")) {
                    // Without a non-empty extra map nothing is handled here, even for a 400.0001
                    // code.
                    Map extra = StructContentUtil.getMap(this.json, "extra");
                    if (extra != null && extra.size() > 0) {
                        Map arg_errors = StructContentUtil.getMap(extra, "argument_errors");
                        Map first_name_error = StructContentUtil.getMap(arg_errors, "first_name");
                        Map last_name_error = StructContentUtil.getMap(arg_errors, "last_name");
                        Map email_error = StructContentUtil.getMap(arg_errors, "email");
                        Map picture_error = StructContentUtil.getMap(arg_errors, "picture");
                        Map password_error = StructContentUtil.getMap(arg_errors, "password");
                        Map platform_error = StructContentUtil.getMap(arg_errors, "platform");
                        Map phone_error = StructContentUtil.getMap(arg_errors, "phone_number");
                        // Checks run in a fixed priority that differs from the fetch order:
                        // picture, email, first name, last name, platform, password, phone. Only
                        // the first non-empty one is reported. For example, errors for both email
                        // and picture send only the picture too large type. If none is non-empty,
                        // nothing is sent here.
                        if (picture_error != null && picture_error.size() > 0) {
                            String pictureErrorMessage = StructContentUtil.getString(picture_error, "message");
                            this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, pictureErrorMessage, picture_error,
                                    "SdkUserPictureIsTooLargeErrorType");
                            isErrorHandled = true;
                        } else if (email_error != null && email_error.size() > 0) {
                            String emailErrorMessage = StructContentUtil.getString(email_error, "message");
                            // Email codes: 12 maps to already exists, 13 to already registered,
                            // and any other or missing code to not valid. For example, code 13
                            // sends the already registered type.
                            Integer codeInt = StructContentUtil.getInteger(email_error, "code");
                            String errorType;
                            if (codeInt != null) {
                                if (codeInt == 12) {
                                    errorType = "SdkUserEmailAlreadyExistsErrorType";
                                } else if (codeInt == 13) {
                                    errorType = "SdkUserEmailAlreadyRegisteredErrorType";
                                } else {
                                    errorType = "SdkUserEmailIsNotValidErrorType";
                                }
                            } else {
                                errorType = "SdkUserEmailIsNotValidErrorType";
                            }
                            this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, emailErrorMessage, email_error, errorType);
                            isErrorHandled = true;
                        } else if (first_name_error != null && first_name_error.size() > 0) {
                            String firstNameErrorMessage = StructContentUtil.getString(first_name_error, "message");
                            // First and last name errors share one error type, so the two can only
                            // be told apart by the message and data map.
                            this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, firstNameErrorMessage, first_name_error,
                                    "SdkUserNameIsNotValidErrorType");
                            isErrorHandled = true;
                        } else if (last_name_error != null && last_name_error.size() > 0) {
                            String lastNameErrorMessage = StructContentUtil.getString(last_name_error, "message");
                            this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, lastNameErrorMessage, last_name_error,
                                    "SdkUserNameIsNotValidErrorType");
                            isErrorHandled = true;
                        } else if (platform_error != null && platform_error.size() > 0) {
                            String platformErrorMessage = StructContentUtil.getString(platform_error, "message");
                            this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, platformErrorMessage, platform_error,
                                    "SdkUserPlatfromIsUnsupportedErrorType");
                            isErrorHandled = true;
                        } else if (password_error != null && password_error.size() > 0) {
                            String errorType;
                            String passwordErrorMessage = StructContentUtil.getString(password_error, "message");
                            // Password codes: 16 is too short, 17 is too weak, 18 was used, and
                            // any other or missing code is not valid. For example, code 20 gives
                            // the not valid type.
                            Integer codeInt = StructContentUtil.getInteger(password_error, "code");
                            if (codeInt != null) {
                                if (codeInt == 16) {
                                    errorType = "SdkUserPasswordIsTooShortErrorType";
                                } else if (codeInt == 17) {
                                    errorType = "SdkUserPasswordIsTooWeakErrorType";
                                } else if (codeInt == 18) {
                                    errorType = "SdkUserPasswordWasUsedErrorType";
                                } else {
                                    errorType = "SdkUserPasswordIsNotValidErrorType";
                                }
                            } else {
                                errorType = "SdkUserPasswordIsNotValidErrorType";
                            }
                            this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, passwordErrorMessage, password_error, errorType);
                            isErrorHandled = true;
                        } else if (phone_error != null && phone_error.size() > 0) {
                            String errorType;
                            String phoneNumberErrorMessage = StructContentUtil.getString(phone_error, "message");
                            // Only code 15 is singled out as an existing phone number; other or
                            // missing codes map to not valid.
                            Integer codeInt = StructContentUtil.getInteger(phone_error, "code");
                            if (codeInt != null) {
                                if (codeInt == 15) {
                                    errorType = "SdkUserPhoneNumberAlreadyExistsErrorType";
                                } else {
                                    errorType = "SdkUserPhoneNumberIsNotValidErrorType";
                                }
                            } else {
                                errorType = "SdkUserPhoneNumberIsNotValidErrorType";
                            }
                            this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, phoneNumberErrorMessage, phone_error, errorType);
                            isErrorHandled = true;
                        }
                    }
                } else if (code != null && code.equalsIgnoreCase("401.0013")) {
                    // For this code the meta status string, not a field message, is sent as the
                    // error message, with no error data map.
                    String status = StructContentUtil.getString(meta, "status");
                    this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, status, null,
                            "SdkUserThemeIsNotFoundType");
                    isErrorHandled = true;
                }
            }

            // Checked only for unhandled errors. A true result returns at once, so no generic
            // error is sent, no unauthorized access check runs and the listener is not called.
            if (!isErrorHandled && this.outer.proxy.mandatoryAppUpdate(this.json)) {
                return;
            }
            if (!isErrorHandled) {
                // The generic error passes the raw response instead of a message and data map.
                this.outer.proxy.sendError("SdkUserCreationError", this.outer.retryInterceptor, this.response);
            }
            if (!isErrorHandled) {
                // Runs after the generic error is sent; the listener created here tells the
                // session proxy only if the check says to notify.
                this.outer.proxy.unauthorizedAccess(this.json, new UserCreationAuthListener(this));
            }
            // Reached for both handled and unhandled errors, so the listener gets a null user once
            // per failed response, except on the mandatory update early return.
            if (this.outer.listener != null) {
                this.outer.listener.onProfileDetailsReceived(null, null, null);
            }
        }
    }
}
