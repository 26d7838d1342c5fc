package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

	NetworkRetryModule networkRetryModule;
	private Gson mGson;
	final CredentialsStore credentials;
	Handler mainHandler = new Handler(Looper.getMainLooper());

	interface AuthAccessCheckListener {
		void onAuthAccessCheckCompleted(boolean authAccess);
	}

	/*
	 ***********************************************************************************************************************************
	 * User methods
	 ***********************************************************************************************************************************
	 */
	@Override
	public void deleteUserWithToken(String deleteUserToken) {
		HttpUrl.Builder url = baseUrlBuilder().addPathSegment("users").addPathSegment("delete_user.json");

		FormBody.Builder formBody = baseFormBodyWithToken();
		formBody.add("token", deleteUserToken);

		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateUserNoPhoto);
		OkHttpClient okClient = baseBuilderClient(retryInterceptor).build();
		Request request = new Request.Builder()
				.url(url.build())
				.post(formBody.build())
				.build();

		final Call call = buildNewCall(okClient, request);

		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				// The call is unregistered from the retry module before anything else, on both
				// success and failure, so it is no longer tracked once it completes.
				networkRetryModule.unregisterRetryCall(call);
				sendError("SdkUserDeletionError", e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				networkRetryModule.unregisterRetryCall(call);

				// The body is read on the OkHttp callback thread, because reading it is blocking
				// I/O, and all handling after that is posted to the main thread.
				final Map json = jsonToMap(response.body()
						.string());

				mainHandler.post(new Runnable() {

					public void run() {

						if (response.isSuccessful()) {

							updateServerTime(json, false);
							getSessionProxy().stopOnLogout();
							getFacade().sendNotification("SdkUserDeleted");
						}
						else {
							// Only the two codes below get their own error types; any other
							// failure falls through to the mandatory-update check and then the
							// generic error.
							if (json != null && json.size() > 0) {

								Map<String, Object> meta = StructContentUtil.getMap(json, "meta");
								String code = StructContentUtil.getString(meta, "code");
								if (code != null && code.equalsIgnoreCase("400.0039"))
								{
									String verboseMessage = StructContentUtil.getString(meta, "status");
									sendError("SdkUserDeletionError", retryInterceptor, verboseMessage, null, "SdkInvalidDeleteTokenErrorType");
									return;
								}
								else if (code != null && code.equalsIgnoreCase("400.0091"))
								{
									String verboseMessage = StructContentUtil.getString(meta, "status");
									sendError("SdkUserDeletionError", retryInterceptor, verboseMessage, null, "SdkOnlyAdminErrorType");
									return;
								}
							}
							// When a mandatory app update is signalled, that handling replaces the
							// error notification and the auth check.
							if (mandatoryAppUpdate(json)) { return; }

							sendError("SdkUserDeletionError", retryInterceptor, response);

							// Runs after the error has been sent, and only notifies the session
							// when the check reports auth access.
							unauthorizedAccess(json, new AuthAccessCheckListener() {
								public void onAuthAccessCheckCompleted(boolean authAccess) {

									if (authAccess) {
										getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
									}
								}
							});
						}
					}
				});
			}
		});
	}

	@Override
	public void updatePushesInfoForUser(User currentUserData) {
		// Without an x-token the request is skipped entirely, and no error is reported.
		if (Strings.isNullOrEmpty(credentials.getXToken())) {
			return;
		}

		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateUserPushes);
		OkHttpClient okClient = baseBuilderClient(retryInterceptor).build();
		HttpUrl.Builder url = baseUrlBuilder().addPathSegment("user").addPathSegment("update.json");

		FormBody.Builder formBody = baseFormBodyWithToken();

		currentUserData.toPushes(formBody);

		Request request = new Request.Builder()
				.url(url.build())
				.post(formBody.build())
				.build();

		final Call call = buildNewCall(okClient, request);

		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				networkRetryModule.unregisterRetryCall(call);
				getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				networkRetryModule.unregisterRetryCall(call);

				// The body is read and discarded, which consumes and closes it; the result is only
				// checked for success.
				response.body()
						.string();

				if (!response.isSuccessful()) {

					getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
				}
			}
		});
	}

	@Override
	public void updateResidenceArea(final User userToUpdate) {

		// The residence-area update reuses the push-update retry policy and endpoint.
		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateUserPushes);
		OkHttpClient okClient = baseBuilderClient(retryInterceptor).build();
		HttpUrl.Builder url = baseUrlBuilder().addPathSegment("user").addPathSegment("update.json");

		FormBody.Builder formBody = baseFormBodyWithToken();

		userToUpdate.toResidenceArea(formBody);

		Request request = new Request.Builder()
				.url(url.build())
				.post(formBody.build())
				.build();

		final Call call = buildNewCall(okClient, request);

		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				networkRetryModule.unregisterRetryCall(call);
				sendError("SdkCurrentUserProfileUpdateError", e.getMessage(), userToUpdate, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				networkRetryModule.unregisterRetryCall(call);

				final Map json = jsonToMap(response.body()
						.string());

				mainHandler.post(new Runnable() {

					public void run() {

						if (response.isSuccessful()) {

							updateServerTimeAndSession(json);
							Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
							String newPassword = userToUpdate.getPassword();
							Map<String, Object> userParameterMap = StructContentUtil.getMap(responseMap, "user");
							User user = User.from(userParameterMap);

							if (user != null) {
								// Same password rule as the general update path, except that the
								// stored email and password are kept and are not taken from the
								// returned user.
								if (Strings.isNullOrEmpty(credentials.getRefreshToken()) || Objects.equals(credentials.getXToken(), "99999999")) {
									user.setPassword(newPassword);
								}
								credentials.setEmailAndPasswordAndUser(credentials.getEmail(), credentials.getPassword(), user);
							}

							ImmutableMap.Builder<String, Object> parameter = new ImmutableMap.Builder<>();
							parameter.put("userParameter", user);

							getFacade().sendNotification("ApiUserUpdateResult", parameter.build(), "SdkUserLoggedInTypeRegular");
						}
						else {

							if (mandatoryAppUpdate(json)) { return; }

							sendError("SdkCurrentUserProfileUpdateError", response, retryInterceptor, userToUpdate, "SdkGeneralErrorType");

							unauthorizedAccess(json, new AuthAccessCheckListener() {
								public void onAuthAccessCheckCompleted(boolean authAccess) {

									if (authAccess) {
										getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
									}
								}
							});
						}
					}
				});
			}
		});
	}

	@Override
	public void updateUser(User userToUpdate) {

		updateUser(userToUpdate, null);
	}

	@Override
	public void updateContactsAppUser(User userToUpdate) {

		// This path uses the URL without the assistant segment and flags a contacts-app user, so
		// the stored main user is left unchanged.
		updateUser(userToUpdate, null, baseUrlNoAssistantBuilder().addPathSegment("user").addPathSegment("update.json"), false, true);
	}

	@Override
	public void upsertContactsAppUser(User userToUpdate) {

		// This is an upsert, so the returned profile is read from "contactsapp_user_profile" when
		// "user" is empty.
		updateUser(userToUpdate, null, baseUrlBuilder().addPathSegment("upsert_contactsapp_user.json"), true, false);
	}

	private void updateUser(final User userToUpdate, ImmutableMap<String, String> headers) {

		updateUser(userToUpdate, headers, baseUrlBuilder().addPathSegment("user").addPathSegment("update.json"), false, false);
	}

	private void updateUser(final User userToUpdate, ImmutableMap<String, String> headers, HttpUrl.Builder url,
			final boolean isContactsAppUpsert, final boolean isContactsAppUser) {

		Request request;
		RetryInterceptor retryInterceptor;
		Call call;
		// Any UpdatePicture, whether profile or vendor cover, forces a multipart body and the
		// with-photo retry policy; every other update is sent as a form body.
		if ((userToUpdate.getPicture() != null && userToUpdate.getPicture() instanceof UpdatePicture) ||
			(userToUpdate.getVendorCoverPicture() != null && userToUpdate.getVendorCoverPicture() instanceof UpdatePicture)) {

			MultipartBody.Builder multipartBody = baseMultipartBodyWithToken();
			userToUpdate.to(multipartBody);

			retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateUserWithPhoto);
			OkHttpClient okClient = baseBuilderClient(retryInterceptor).build();

			request = new Request.Builder()
					.url(url.build())
					.post(multipartBody.build())
					.build();

			call = buildNewCall(okClient, request);
		}
		else {

			FormBody.Builder formBody = baseFormBodyWithToken();
			userToUpdate.to(formBody);

			retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateUserNoPhoto);
			OkHttpClient okClient = baseBuilderClient(retryInterceptor).build();

			request = new Request.Builder()
					.url(url.build())
					.post(formBody.build())
					.build();

			call = buildNewCall(okClient, request);
		}

		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				networkRetryModule.unregisterRetryCall(call);
				sendError("SdkCurrentUserProfileUpdateError", e.getMessage(), userToUpdate, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(final Call call, Response response) throws IOException {

				networkRetryModule.unregisterRetryCall(call);

				final Map json = jsonToMap(response.body()
						.string());

				mainHandler.post(new Runnable() {

					public void run() {

						// Set when a specific error has already been reported, so the generic
						// error, the mandatory-update check and the unauthorized check are all
						// skipped and the caller gets exactly one error.
						boolean error = false;
						if (response.isSuccessful()) {

							// The contacts-app update goes through the URL without the assistant
							// segment, and it does not refresh server time or session from this
							// response.
							if (!isContactsAppUser) {
								updateServerTimeAndSession(json);
							}

							Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
							String newPassword = userToUpdate.getPassword();
							Map<String, Object> userParameterMap = StructContentUtil.getMap(responseMap, "user");
							// Prefers the "user" object; when that is absent or empty it falls
							// back to "contactsapp_user_profile" for an upsert and to "user" again
							// otherwise, so an empty "user" map with no upsert yields User.from of
							// that same empty map.
							User user = User.from((userParameterMap != null && !userParameterMap.isEmpty()) ? userParameterMap : StructContentUtil.getMap(responseMap, (isContactsAppUpsert ? "contactsapp_user_profile" : "user")));

							// The contacts-app profile must not overwrite the stored main user, so
							// this block only runs for the regular and upsert paths.
							if (user != null && !isContactsAppUser) {
								// The password the caller sent is put on the returned user only
								// when there is no refresh token or the x-token equals the fixed
								// value checked here, so that credential storage still has a
								// password in those cases.
								if (Strings.isNullOrEmpty(credentials.getRefreshToken()) || Objects.equals(credentials.getXToken(), "99999999")) {
									user.setPassword(newPassword);
								}
								credentials.setEmailAndPasswordAndUser(user.getEmail(), user.getPassword(), user);
							}

							// For the contacts-app user, the stored user is a copy of the
							// logged-in user with the contacts-app details and vendor flag merged
							// in, and the stored email and password are kept as they were.
							if (isContactsAppUser && user != null) {
								User contactsAppUser = new User(getLoggedInUser());
								contactsAppUser.setContactsAppUserDetails(user);
								contactsAppUser.setVendor(user.isVendor());
								credentials.setEmailAndPasswordAndUser(credentials.getEmail(), credentials.getPassword(), contactsAppUser);
								user = contactsAppUser;
							}

							ImmutableMap.Builder<String, Object> parameter = new ImmutableMap.Builder<>();
							parameter.put("userParameter", user);

							getFacade().sendNotification("ApiUserUpdateResult", parameter.build(), "SdkUserLoggedInTypeRegular");
						}
						else {
							if (json != null && json.size() > 0) {

								Map<String, Object> meta = StructContentUtil.getMap(json, "meta");
								String code = StructContentUtil.getString(meta, "code");
								if (code != null && code.equalsIgnoreCase("400.0001"))
								{
									Map<String, Object> extra = StructContentUtil.getMap(json, "extra");
									if (extra != null && extra.size() > 0) {

										Map<String, Object> argumentErrors = StructContentUtil.getMap(extra, "argument_errors");
										Map<String, Object> displayName = StructContentUtil.getMap(argumentErrors, "display_name");
										Map<String, Object> picture = StructContentUtil.getMap(argumentErrors, "picture");
										Map<String, Object> password = StructContentUtil.getMap(argumentErrors, "password");
										Map<String, Object> platform = StructContentUtil.getMap(argumentErrors, "platform");
										// Only the first matching argument error is reported, in
										// this order: picture, display name, platform, password.
										if (picture != null && picture.size() > 0) {

											String verboseMessage = StructContentUtil.getString(picture, "message");
											sendError("SdkCurrentUserProfileUpdateError", retryInterceptor, verboseMessage, picture, "SdkUserPictureIsTooLargeErrorType");
											error = true;
										}
										else if (displayName != null && displayName.size() > 0) {

											String verboseMessage = StructContentUtil.getString(displayName, "message");
											sendError("SdkCurrentUserProfileUpdateError", retryInterceptor, verboseMessage, displayName, "SdkUserNameIsNotValidErrorType");
											error = true;
										}
										else if (platform != null && platform.size() > 0) {

											String verboseMessage = StructContentUtil.getString(platform, "message");
											sendError("SdkCurrentUserProfileUpdateError", retryInterceptor, verboseMessage, platform, "SdkUserPlatfromIsUnsupportedErrorType");
											error = true;
										}
										else if (password != null && password.size() > 0) {

											String verboseMessage = StructContentUtil.getString(password, "message");
											Integer retrievedErrorCode = StructContentUtil.getInteger(password, "code");
											String errorCodeResult;
											// A missing or unknown password error code maps to the
											// generic "not valid" type.
											if (retrievedErrorCode != null) {

												if (retrievedErrorCode == 16) //password too short
												{
													errorCodeResult = "SdkUserPasswordIsTooShortErrorType";
												}
												else if (retrievedErrorCode == 17) //password not strong enough
												{
													errorCodeResult = "SdkUserPasswordIsTooWeakErrorType";
												}
												else if (retrievedErrorCode == 18) //password used lately
												{
													errorCodeResult = "SdkUserPasswordWasUsedErrorType";
												}
												else {
													errorCodeResult = "SdkUserPasswordIsNotValidErrorType";
												}
											}
											else {
												errorCodeResult = "SdkUserPasswordIsNotValidErrorType";
											}
											sendError("SdkCurrentUserProfileUpdateError", retryInterceptor, verboseMessage, password, errorCodeResult);
											error = true;
										}
									}
								}
								else if (code != null && code.equalsIgnoreCase("400.0053")) //la parola veche nu corespunde
								{
									String verboseMessage = StructContentUtil.getString(meta, "status");
									sendError("SdkCurrentUserProfileUpdateError", retryInterceptor, verboseMessage, null, "SdkUserOldPasswordDoesNotMatchErrorType");
									error = true;
								}
								else if (code != null && code.equalsIgnoreCase("401.0013")) //Theme is not found
								{
									String verboseMessage = StructContentUtil.getString(meta, "status");
									sendError("SdkCurrentUserProfileUpdateError", retryInterceptor, verboseMessage, null, "SdkUserThemeIsNotFoundType");
									error = true;
								}
							}
							if (!error) {
								if (mandatoryAppUpdate(json)) { return; }

								sendError("SdkCurrentUserProfileUpdateError", retryInterceptor, response);
							}

							if (!error) {
								unauthorizedAccess(json, new AuthAccessCheckListener() {
									public void onAuthAccessCheckCompleted(boolean authAccess) {

										if (authAccess) {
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

	@Override
	public void updateUserLocale(final UserLocale userLocale) {

		HttpUrl.Builder url = baseUrlBuilder().addPathSegment("user").addPathSegment("set_user_locale.json");

		FormBody.Builder formBody = baseFormBodyWithToken();
		// The locale goes both as a JSON form field and as the bud-* headers; the
		// "bud-save-user-locale" header is set to "1".
		formBody.add("locale", mGson.toJson(userLocale.to(), Map.class));

		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateUserNoPhoto);
		OkHttpClient okClient = baseBuilderClient(retryInterceptor).build();

		Request request = new Request.Builder()
				.url(url.build())
				.post(formBody.build())
				.addHeader("bud-language", userLocale.getISONormalizedLanguageCode())
				.addHeader("bud-country", userLocale.getLocale().getCountry())
				.addHeader("bud-unit-system", userLocale.getUnitSystemType().toString())
				.addHeader("bud-save-user-locale", "1")
				.build();

		final Call call = buildNewCall(okClient, request);
		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				networkRetryModule.unregisterRetryCall(call);
				sendError("SdkUserLocaleUpdateError", e.getMessage(), userLocale, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(final Call call, Response response) throws IOException {

				networkRetryModule.unregisterRetryCall(call);

				final Map json = jsonToMap(response.body()
						.string());

				mainHandler.post(new Runnable() {

					public void run() {

						if (response.isSuccessful()) {

							parseUserAndUpdate(json);

							// The config's locale is updated and the settings are reloaded only
							// after the server accepts the change.
							getSdkProxy().getConfigData().setUserLocale(userLocale);

							IConfigurationsProxy configProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
							loadSettingsForAppVersion(configProxy.getAppVersion());

							getFacade().sendNotification("SdkUserLocaleUpdated", userLocale);
						}
						else if (!call.isCanceled()) {

							if (mandatoryAppUpdate(json)) { return; }

							sendError("SdkUserLocaleUpdateError", response, userLocale, "SdkGeneralErrorType");

							unauthorizedAccess(json, new AuthAccessCheckListener() {
								public void onAuthAccessCheckCompleted(boolean authAccess) {

									if (authAccess) {
										getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
									}
								}
							});
						}
					}
				});
			}
		});
	}

	@Override
	public void changePrivacyForPastActivities(List<User.JobOfferPrivacyType> sourceSettings, User.JobOfferPrivacyType targetSetting) {

		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
		OkHttpClient okClient = baseBuilderClient(retryInterceptor).build();

		HttpUrl.Builder url = baseUrlBuilder().addPathSegment("user").addPathSegment("change_job_offers_privacy_setting_for_past_activities.json");

		// The privacy types are sent by their toString names as a JSON array, for example
		// ["A","B"] for two source settings.
		List<String> source_settings = new ArrayList();
		for (User.JobOfferPrivacyType privacyType : sourceSettings) {
			source_settings.add(privacyType.toString());
		}

		FormBody body = baseFormBodyWithToken().add("source_privacy_settings", mGson.toJson(source_settings, List.class))
				.add("target_privacy_setting", targetSetting.toString())
				.build();

		Request request = new Request.Builder()
				.url(url.build())
				.post(body)
				.build();

		final Call call = buildNewCall(okClient, request);

		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				networkRetryModule.unregisterRetryCall(call);
				sendError("SdkChangePastActivitiesPrivacyError", e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				networkRetryModule.unregisterRetryCall(call);

				final Map json = jsonToMap(response.body()
						.string());

				// In this method the failure handling stays on the callback thread, not the main
				// thread; only the success notification is posted.
				if (response.isSuccessful()) {

					mainHandler.post(new Runnable() {

						public void run() {

							getFacade().sendNotification("SdkChangedPastActivitiesPrivacy");
						}
					});
				}
				else {

					if (mandatoryAppUpdate(json)) { return; }

					sendError("SdkChangePastActivitiesPrivacyError", response, null, "SdkGeneralErrorType");

					unauthorizedAccess(json, new AuthAccessCheckListener() {

						public void onAuthAccessCheckCompleted(boolean authAccess) {

							if (authAccess) {
								getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
							}
						}
					});
				}
			}
		});
	}

}
