package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.IConfigurationsProxy;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import okhttp3.Response;

/**
 * Runs the outcome of the authenticate call, handling a successful response and a failed one
 * separately.
 */
class ApiProxy$21$1 implements Runnable {
   final ApiProxy$21 outer;
   final Response response;
   final Map json;

   ApiProxy$21$1(ApiProxy$21 outer, Response response, Map json) {
      this.outer = outer;
      this.response = response;
      this.json = json;
   }

   public void run() {
      if (this.response.isSuccessful()) {
         // A guest being authenticated drops every pending retryable call first, so nothing queued
         // under the guest session gets replayed once the new token is in place.
         if (this.outer.isGuest) {
            this.outer.apiProxy.logger.d("auth call: cancelAllCalls");
            this.outer.apiProxy.networkRetryModule.cancelAllCalls();
         }

         // Credentials take the new token and user from the response first, so every read of
         // credentials.getUser() below sees the authenticated user.
         this.outer.apiProxy.parseXTokenAndUser(this.json);
         this.outer.apiProxy.logger.d("auth call: parsed user object with " + this.outer.apiProxy.credentials.getUser().getPhoneNumber());
         Map responseMap = StructContentUtil.getMap(this.json, "response");
         boolean guessedLocation;
         // The guess only counts when this call asked for one and the response reports success; a
         // missing flag counts as false.
         if (this.outer.guessResidenceArea && StructContentUtil.getBool(responseMap, "guess_residence_area_success")) {
            guessedLocation = true;
         } else {
            guessedLocation = false;
         }

         ((IConfigurationsProxy)this.outer.apiProxy.getFacade().retrieveProxy("ConfigurationsProxy")).setUserProfile(this.outer.apiProxy.credentials.getUser());
         ((MainDatabaseProxy)this.outer.apiProxy.getFacade().retrieveProxy("MainDatabaseProxy")).createOrUpdateCurrentUser(this.outer.apiProxy.credentials.getUser());
         // Coming from a guest session, the session is stopped and restarted once the profile and
         // database rows are already written.
         if (this.outer.isGuest) {
            this.outer.apiProxy.logger.d("auth call: stop session and restart ");
            this.outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
         }

         // Push registration happens only for a user that is verified, active and not a guest.
         if (this.outer.apiProxy.credentials.getUser().isVerifiedAndActive() && !this.outer.apiProxy.credentials.getUser().isGuest()) {
            ((IUserNotificationsProxy)this.outer.apiProxy.getFacade().retrieveProxy("UserNotificationsProxy")).registerForPushNotifications();
         }

         this.outer.apiProxy.logger.d("auth call: finished with user " + this.outer.apiProxy.credentials.getUser().getPhoneNumber() + this.outer.apiProxy.credentials.getUser().getNameText() + " : " + this.outer.apiProxy.credentials.getUser().getVendorBusinessName());
         // A missing phone number gets logged as an error but does not stop the flow.
         if (this.outer.apiProxy.credentials.getUser().getPhoneNumber() == null) {
            this.outer.apiProxy.logger.e("No phone number in auth response", new Throwable("Authd user has no phone number"));
         }

         String notificationType;
         // The second notification argument is null unless the residence-area guess succeeded.
         if (guessedLocation) {
            notificationType = "SdkUserGuessLocation";
         } else {
            notificationType = null;
         }

         this.outer.apiProxy.getFacade().sendNotification("SdkUserAuthenticated", this.outer.apiProxy.credentials.getUser(), notificationType);
      } else {
         boolean handled = false;
         // A null or empty body skips every specific mapping and falls through to the generic
         // error path below.
         if (this.json != null && this.json.size() > 0) {
            Map meta = StructContentUtil.getMap(this.json, "meta");
            String code = StructContentUtil.getString(meta, "code");
            if (code != null && code.equalsIgnoreCase("400.0001")) {
               // Argument validation errors, reported per field
               Map extra = StructContentUtil.getMap(this.json, "extra");
               if (extra != null && extra.size() > 0) {
                  Map argumentErrors = StructContentUtil.getMap(extra, "argument_errors");
                  Map firstNameErrors = StructContentUtil.getMap(argumentErrors, "first_name");
                  Map lastNameErrors = StructContentUtil.getMap(argumentErrors, "last_name");
                  Map emailErrors = StructContentUtil.getMap(argumentErrors, "email");
                  Map pictureErrors = StructContentUtil.getMap(argumentErrors, "picture");
                  StructContentUtil.getMap(argumentErrors, "password");
                  StructContentUtil.getMap(argumentErrors, "platform");
                  Map phoneNumberErrors = StructContentUtil.getMap(argumentErrors, "phone_number");
                  String errorType;
                  // Only one field error is reported, checked in the order picture, email, first
                  // name, last name, phone. Password and platform errors are read but never
                  // reported, so a response carrying only those stays unhandled.
                  if (pictureErrors != null && pictureErrors.size() > 0) {
                     this.outer.apiProxy.sendError("SdkUserAuthenticateError", this.outer.retryInterceptor, StructContentUtil.getString(pictureErrors, "message"), pictureErrors, "SdkUserPictureIsTooLargeErrorType");
                     handled = true;
                  } else if (emailErrors != null && emailErrors.size() > 0) {
                     String message = StructContentUtil.getString(emailErrors, "message");
                     Integer errorCode = StructContentUtil.getInteger(emailErrors, "code");
                     // Email error code 12 maps to already exists and 13 to already registered.
                     // Any other code, or no code, is reported as not valid.
                     if (errorCode != null) {
                        if (errorCode == 12) {
                           errorType = "SdkUserEmailAlreadyExistsErrorType";
                        } else if (errorCode == 13) {
                           errorType = "SdkUserEmailAlreadyRegisteredErrorType";
                        } else {
                           errorType = "SdkUserEmailIsNotValidErrorType";
                        }
                     } else {
                        errorType = "SdkUserEmailIsNotValidErrorType";
                     }

                     this.outer.apiProxy.sendError("SdkUserAuthenticateError", this.outer.retryInterceptor, message, emailErrors, errorType);
                     handled = true;
                  } else if (firstNameErrors != null && firstNameErrors.size() > 0) {
                     this.outer.apiProxy.sendError("SdkUserAuthenticateError", this.outer.retryInterceptor, StructContentUtil.getString(firstNameErrors, "message"), firstNameErrors, "SdkUserNameIsNotValidErrorType");
                     handled = true;
                  } else if (lastNameErrors != null && lastNameErrors.size() > 0) {
                     this.outer.apiProxy.sendError("SdkUserAuthenticateError", this.outer.retryInterceptor, StructContentUtil.getString(lastNameErrors, "message"), lastNameErrors, "SdkUserNameIsNotValidErrorType");
                     handled = true;
                  } else if (phoneNumberErrors != null && phoneNumberErrors.size() > 0) {
                     String message = StructContentUtil.getString(phoneNumberErrors, "message");
                     Integer errorCode = StructContentUtil.getInteger(phoneNumberErrors, "code");
                     // Phone error code 15 maps to already exists; anything else is reported as
                     // not valid.
                     if (errorCode != null && errorCode == 15) {
                        errorType = "SdkUserPhoneNumberAlreadyExistsErrorType";
                     } else {
                        errorType = "SdkUserPhoneNumberIsNotValidErrorType";
                     }

                     this.outer.apiProxy.sendError("SdkUserAuthenticateError", this.outer.retryInterceptor, message, phoneNumberErrors, errorType);
                     handled = true;
                  }
               }
            } else if (code != null && code.equalsIgnoreCase("400.0039")) {
               // This code means the activation code was rejected, and the code sent with the
               // request is passed along with the error.
               ApiProxy.access$3000(this.outer.apiProxy, "SdkUserAuthenticateError", this.response, this.outer.data.getActivationCode(), "SdkActivateCodeErrorType");
               handled = true;
            }
         }

         if (!handled) {
            // A response demanding an app update ends handling, so no error is sent and no auth
            // check runs.
            if (this.outer.apiProxy.mandatoryAppUpdate(this.json)) {
               return;
            }

            this.outer.apiProxy.sendError("SdkUserAuthenticateError", this.outer.retryInterceptor, this.response);
         }

         // This only runs when nothing specific handled the error and no mandatory update stopped
         // things above.
         if (!handled) {
            this.outer.apiProxy.unauthorizedAccess(this.json, (shouldHandle) -> {
               if (shouldHandle) {
                  this.outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
               }

            });
         }
      }
   }
}
