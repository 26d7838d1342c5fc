package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

	Handler mainHandler = new Handler(Looper.getMainLooper());
	NetworkRetryModule networkRetryModule;
	private Gson mGson;
	
	interface AuthAccessCheckListener {
		void onAuthAccessCheckCompleted(final boolean authorized);
	}

	@Override
	public void sendFriendshipRequestToUser(final UserId userId) {
		// Every request builds its own client around a fresh interceptor. The same interceptor is
		// handed to sendError, so the error can reflect this call's retry state.
		final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
		OkHttpClient httpClientLocal = baseBuilderClient(retryInterceptor).build();

		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("user")
				.addPathSegment("friendship_request.json");
		FormBody.Builder formBuilder = baseFormBodyWithToken()
				.add("user_id", userId.getIdentifier());

		Request request = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();

		Call call = buildNewCall(httpClientLocal, request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call unregisterRetryCall, IOException e) {
				// Each callback first unregisters its call from the retry module so finished calls
				// are not tracked. This runs on both the failure and the response path.
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				sendError("SdkFriendshipRequestError", e.getMessage(), userId, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call unregisterRetryCall, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				// The body is read once here. OkHttp bodies can be consumed only a single time, so
				// later steps must use jsonMap rather than re-reading the response.
				Map<String, Object> jsonMap = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					// The server time is updated only on success. The true flag is passed on every
					// success path in this class.
					updateServerTime(jsonMap, true);

					Map<String, Object> responseMap = StructContentUtil.getMap(jsonMap, "response");
					final User user = User.from(StructContentUtil.getMap(responseMap, "other_user"));

					// Callbacks run on OkHttp's background threads, so notifications are posted to
					// the main looper before reaching the facade.
					mainHandler.post(() -> sendNotification("SdkFriendshipRequestSent", user));
				} else {
					// Known server codes in meta.code map to specific error types and return
					// early. Any other code, a missing code, or an empty or null body falls
					// through to the mandatory-update and general-error handling below.
					if (jsonMap != null && jsonMap.size() > 0) {
						Map<String, Object> metaMap = StructContentUtil.getMap(jsonMap, "meta");
						String code = StructContentUtil.getString(metaMap, "code");
						if (code != null) {
							String status = StructContentUtil.getString(metaMap, "status");
							switch (code) {
								case "400.0004":
									sendError("SdkFriendshipRequestError", retryInterceptor, status, userId, "SdkUserNotFoundErrorType");
									return;
								case "400.0067":
									sendError("SdkFriendshipRequestError", retryInterceptor, status, userId, "SdkUsersAlreadyFriendsErrorType");
									return;
								case "400.0022":
									sendError("SdkFriendshipRequestError", retryInterceptor, status, userId, "SdkReinvitationLimitExceededErrorType");
									return;
								case "400.0080":
									sendError("SdkFriendshipRequestError", retryInterceptor, status, userId, "SdkActionIssuedOnYourOwnUserErrorType");
									return;
							}
						}
					}

					// The mandatory-update check runs before the general error and returns early.
					// When an update is required, no SdkFriendshipRequestError is sent and the
					// unauthorized check is skipped.
					if (mandatoryAppUpdate(jsonMap))
						return;

					// The general error is sent before the unauthorized check, and that check is
					// given no listener. On a 401-style response, both paths therefore fire.
					sendError("SdkFriendshipRequestError", response, retryInterceptor, userId, "SdkGeneralErrorType");
					unauthorizedAccess(jsonMap, null);
				}
			}
		});
	}

	@Override
	public void sendFriendshipRequestBulk(final List<IProfileObject> usersAndContacts) {
		final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
		OkHttpClient httpClientLocal = baseBuilderClient(retryInterceptor).build();

		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("users")
				.addPathSegment("friendship_request_bulk.json");
		FormBody.Builder formBuilder = baseFormBodyWithToken();

		List<Map<String, Object>> list = new ArrayList<>();
		for (IProfileObject profileObj : usersAndContacts) {
			ImmutableMap.Builder<String, Object> mapBuilder = new ImmutableMap.Builder<>();
			mapBuilder.put("_id", profileObj.getId());
			// Each entry is tagged "user" when the profile is a User and "contact" for any other
			// IProfileObject.
			mapBuilder.put("type", profileObj instanceof User ? "user" : "contact");

			list.add(mapBuilder.build());
		}

		// The whole list is sent as a single JSON string form field. An empty input list sends
		// "[]".
		formBuilder.add("users_and_contacts", mGson.toJson(list));

		Request request = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();

		Call call = buildNewCall(httpClientLocal, request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call unregisterRetryCall, IOException e) {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				sendError("SdkFriendshipBulkRequestError", e.getMessage(), usersAndContacts, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call unregisterRetryCall, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				Map<String, Object> jsonMap = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(jsonMap, true);

					// On success the original input list is echoed back, because the response body
					// is not parsed for results.
					mainHandler.post(() -> sendNotification("SdkFriendshipBulkRequestSent", usersAndContacts));
				} else {
					if (mandatoryAppUpdate(jsonMap))
						return;

					sendError("SdkFriendshipBulkRequestError", response, retryInterceptor, usersAndContacts, "SdkGeneralErrorType");
					unauthorizedAccess(jsonMap, null);
				}
			}
		});
	}

	@Override
	public void sendFriendshipResponse(final boolean approved, final UserId userId) {
		final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
		OkHttpClient httpClientLocal = baseBuilderClient(retryInterceptor).build();

		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("user")
				.addPathSegment("friendship_response.json");
		FormBody.Builder formBuilder = baseFormBodyWithToken()
				.add("user_id", userId.getIdentifier())
				.add("response", approved ? "approve" : "reject");

		Request request = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();

		Call call = buildNewCall(httpClientLocal, request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call unregisterRetryCall, IOException e) {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				sendError("SdkFriendshipResponseError", e.getMessage(), userId, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call unregisterRetryCall, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				Map<String, Object> jsonMap = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(jsonMap, true);

					Map<String, Object> responseMap = StructContentUtil.getMap(jsonMap, "response");
					final User user = User.from(StructContentUtil.getMap(responseMap, "other_user"));

					// Notification counters from the response refresh the local user before
					// listeners are told of the sent response.
					parseAndUpdateUserFromNotificationsInfo(StructContentUtil.getMap(responseMap, "user_notifications_info"));

					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							sendNotification("SdkFriendshipResponseSent", user);
						}
					});
				} else {
					if (jsonMap != null && jsonMap.size() > 0) {
						Map<String, Object> metaMap = StructContentUtil.getMap(jsonMap, "meta");
						String code = StructContentUtil.getString(metaMap, "code");
						if (code != null) {
							String status = StructContentUtil.getString(metaMap, "status");
							switch (code) {
								case "400.0004":
									sendError("SdkFriendshipResponseError", retryInterceptor, status, userId, "SdkUserNotFoundErrorType");
									return;
								case "400.0067":
									sendError("SdkFriendshipResponseError", retryInterceptor, status, userId, "SdkUsersAlreadyFriendsErrorType");
									return;
								// Code 400.0030 is handled as success: it posts
								// "SdkFriendshipResponseSent" with a User built only from the id,
								// because the error body carries no "other_user". It returns
								// before the mandatory-update and unauthorized checks.
								case "400.0030":
									// this error code is reported as a successfully sent response
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											sendNotification("SdkFriendshipResponseSent", new User(userId));
										}
									});
									return;
							}
						}
					}

					if (mandatoryAppUpdate(jsonMap))
						return;

					sendError("SdkFriendshipResponseError", response, retryInterceptor, userId, "SdkGeneralErrorType");
					unauthorizedAccess(jsonMap, null);
				}
			}
		});
	}

	@Override
	public void cancelFriendshipRequestToUser(final UserId userId) {
		final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
		OkHttpClient httpClientLocal = baseBuilderClient(retryInterceptor).build();

		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("user")
				.addPathSegment("cancel_friendship_request.json");
		FormBody.Builder formBuilder = baseFormBodyWithToken()
				.add("user_id", userId.getIdentifier());

		Request request = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();

		Call call = buildNewCall(httpClientLocal, request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call unregisterRetryCall, IOException e) {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				sendError("SdkFriendshipCancelRequestError", e.getMessage(), userId, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call unregisterRetryCall, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				Map<String, Object> jsonMap = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(jsonMap, true);

					Map<String, Object> responseMap = StructContentUtil.getMap(jsonMap, "response");
					final User user = User.from(StructContentUtil.getMap(responseMap, "other_user"));

					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							sendNotification("SdkFriendshipCancelRequestSent", user);
						}
					});
				} else {
					if (jsonMap != null && jsonMap.size() > 0) {
						Map<String, Object> metaMap = StructContentUtil.getMap(jsonMap, "meta");
						String code = StructContentUtil.getString(metaMap, "code");
						if (code != null) {
							String status = StructContentUtil.getString(metaMap, "status");
							switch (code) {
								case "400.0004":
									sendError("SdkFriendshipCancelRequestError", retryInterceptor, status, userId, "SdkUserNotFoundErrorType");
									return;
							}
						}
					}

					if (mandatoryAppUpdate(jsonMap))
						return;

					sendError("SdkFriendshipCancelRequestError", response, retryInterceptor, userId, "SdkGeneralErrorType");
					unauthorizedAccess(jsonMap, null);
				}
			}
		});
	}

	@Override
	public void unfriendUser(final UserId userId) {
		final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
		OkHttpClient httpClientLocal = baseBuilderClient(retryInterceptor).build();

		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("user")
				.addPathSegment("unfriend.json");
		FormBody.Builder formBuilder = baseFormBodyWithToken()
				.add("user_id", userId.getIdentifier());

		Request request = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();

		Call call = buildNewCall(httpClientLocal, request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call unregisterRetryCall, IOException e) {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				sendError("SdkUnfriendRequestError", e.getMessage(), userId, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call unregisterRetryCall, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				Map<String, Object> jsonMap = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(jsonMap, true);

					Map<String, Object> responseMap = StructContentUtil.getMap(jsonMap, "response");
					final User user = User.from(StructContentUtil.getMap(responseMap, "other_user"));

					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							sendNotification("SdkUnfriendRequestSucceeded", user);
						}
					});
				} else {
					if (jsonMap != null && jsonMap.size() > 0) {
						Map<String, Object> metaMap = StructContentUtil.getMap(jsonMap, "meta");
						String code = StructContentUtil.getString(metaMap, "code");
						if (code != null) {
							String status = StructContentUtil.getString(metaMap, "status");
							switch (code) {
								case "400.0004":
									sendError("SdkUnfriendRequestError", retryInterceptor, status, userId, "SdkUserNotFoundErrorType");
									return;
							}
						}
					}

					if (mandatoryAppUpdate(jsonMap))
						return;

					sendError("SdkUnfriendRequestError", response, retryInterceptor, userId, "SdkGeneralErrorType");
					unauthorizedAccess(jsonMap, null);
				}
			}
		});
	}

	@Override
	public Call listUserNotifications(GroupsListLoadInfo loadInfo, final List<UserNotification.PendingNotificationType> types, String communityId) {
		final IConfigurationsProxy configurationsProxy = ((IConfigurationsProxy)getFacade().retrieveProxy("ConfigurationsProxy"));
		// The page count is multiplied by the configured page size. For example, 2 pages at a size
		// of 20 request limit=40. A count of zero gives limit=0.
		final int loadNumber = loadInfo.getLoadPagesNumber() * configurationsProxy.getExploreGroupsPageSize();
		final int skipNumber = loadInfo.getSkipGroupsNumber();

		final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
		final OkHttpClient httpClientLocal = baseBuilderClient(retryInterceptor).build();

		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("users")
				.addPathSegment("user_notifications_list.json")
				.addQueryParameter("limit", String.format(Locale.US, "%d", loadNumber))
				.addQueryParameter("skip", String.format(Locale.US, "%d", skipNumber >= 0 ? skipNumber : 0));

		if (types != null && !types.isEmpty()) {
			// Types go out as a bracketed, comma-joined list in the form [a,b], with each element
			// quoted by TO_DOUBLE_QUOTES. A null or empty list sends no "types" parameter at all.
			urlBuilder.addQueryParameter("types", String.format(Locale.US, "[%s]", Joiner.on(',').join(Lists.transform(types, SdkUtils.TO_DOUBLE_QUOTES))));
		}

		if (!Strings.isNullOrEmpty(communityId)) {
			urlBuilder.addQueryParameter("community_id", communityId);
		}

		addToken(urlBuilder);

		Request request = new Request.Builder()
				.url(urlBuilder.build())
				.build();

		final ListItemsPaginatedResult result = new ListItemsPaginatedResult();
		// Items stay null until a successful response arrives. On failure the result object is
		// never posted.
		result.setItems(null);
		// A list is marked paginated only when skipGroupsNumber is above zero. The raw value is
		// used here, so a negative skip sent as 0 still counts as not paginated.
		result.setPaginated(loadInfo.getSkipGroupsNumber() > 0 ?  true : false);
		// The call is built with the extra true flag and returned, so the caller can cancel it.
		// Cancellation ends up in onFailure.
		final Call theCall = buildNewCall(httpClientLocal, request, true);
		theCall.enqueue(new Callback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onFailure(Call unregisterRetryCall, IOException e) {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				sendError("SdkUserNotificationsListError", e.getMessage(), types, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call unregisterRetryCall, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				Map<String, Object> jsonMap = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(jsonMap, true);

					List<Map<String, Object>> responseMaps = StructContentUtil.getListOfMaps(jsonMap, "response");
					// A missing "response" array is treated as an empty list, so success always
					// posts a non-null item list.
					if (responseMaps == null)
						responseMaps = ImmutableList.of();

					// The list is copied because Lists.transform returns a lazy view. Copying
					// converts each map once and yields a mutable list.
					List<UserNotification> notifications = new ArrayList<>(Lists.transform(responseMaps, map -> UserNotification.from(map)));
					result.setItems(notifications);

					mainHandler.post(() -> getFacade().sendNotification("SdkUserNotificationsListReceived", result));
				} else {
					if (mandatoryAppUpdate(jsonMap))
						return;

					// The general error is sent only after the auth check reports the session as
					// authorized. On an unauthorized response, the unauthorized handling replaces
					// the error notification.
					unauthorizedAccess(jsonMap, new AuthAccessCheckListener() {
						@Override
						public void onAuthAccessCheckCompleted(boolean authorized) {
							if (authorized) {
								sendError("SdkUserNotificationsListError", response, retryInterceptor, types, "SdkGeneralErrorType");
							}
						}
					});
				}
			}
		});

		return theCall;
	}

	@Override
	public Call setReadUserNotifications(final List<UserNotification.PendingNotificationType> types) {
		final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UserStates);
		OkHttpClient httpClientLocal = baseBuilderClient(retryInterceptor).build();

		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("user")
				.addPathSegment("mark_read_notifications.json");
		FormBody.Builder formBuilder = baseFormBodyWithToken()
				.add("types", String.format(Locale.US, "[%s]", Joiner.on(',').join(Lists.transform(types, SdkUtils.TO_DOUBLE_QUOTES))));

		Request request = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();

		final Call theCall = buildNewCall(httpClientLocal, request, true);
		theCall.enqueue(new Callback() {
			@Override
			public void onFailure(Call unregisterRetryCall, IOException e) {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				sendError("SdkSetReadUserNotificationsError", e.getMessage(), types, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call unregisterRetryCall, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(unregisterRetryCall);
				Map<String, Object> jsonMap = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(jsonMap, true);

					// The user is parsed and updated on the network thread. Only the notification
					// itself is posted to the main thread.
					final User user = parseUserAndUpdate(jsonMap);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							getFacade().sendNotification("SdkSetReadUserNotificationsSucceeded", user);
						}
					});
				} else {
					if (mandatoryAppUpdate(jsonMap))
						return;

					unauthorizedAccess(jsonMap, new AuthAccessCheckListener() {
						@Override
						public void onAuthAccessCheckCompleted(boolean authorized) {
							if (authorized) {
								sendError("SdkSetReadUserNotificationsError", response, retryInterceptor, types, "SdkGeneralErrorType");
							}
						}
					});
				}
			}
		});

		return theCall;
	}
}
