package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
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

/**
 * API calls proxy.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

	/**
	 * Notified once a failed response has been checked for unauthorized access.
	 */
	interface AuthAccessCheckListener {
		/**
		 * The flag is true when the failed request still carried the session's current token.
		 * Listeners act only then, so a failure from a token that has since been replaced does not
		 * signal the current session.
		 */
		void onAuthAccessCheckCompleted(boolean erroredRequestStillHasTokenMatching);
	}

	/**
	 * Keeps track of the calls that may be retried.
	 */
	NetworkRetryModule networkRetryModule;

	/**
	 * Serializes values to json for request parameters.
	 */
	private Gson mGson;

	/**
	 * Bound to the main looper, so posted notifications reach observers on the UI thread.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void notifyNativeInvite(String contactId, boolean contactIsVendor, String offeredRoyaltyTokenOnError) {
		final String id = contactId;
		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
		OkHttpClient client = baseBuilderClient(retryInterceptor).build();
		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("users")
				.addPathSegment("notify_native_invite.json");

		FormBody.Builder formBuilder = baseFormBodyWithToken();
		formBuilder.add("contact_id", contactId);
		// Boolean flags are sent as "1" or "0".
		formBuilder.add("as_vendor", contactIsVendor ? "1" : "0");
		// The field name that carries the reward token depends on whether the contact is a vendor.
		final String offerError = contactIsVendor? "invited_vendor_join_offered_reward_token" : "invited_user_join_offered_reward_token";
		formBuilder.add(offerError, offeredRoyaltyTokenOnError);

		Request req = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();
		buildNewCall(client, req).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);
				reportRequestError("SdkNotifyNativeInviteSendError", e.getMessage(), id, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(call);
				Map<String, Object> map = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(map, true);
					Map<String, Object> responseStruct = StructContentUtil.getMap(map, "response");

					// Notifications are posted to the main looper because OkHttp callbacks run on
					// its worker threads.
					mainHandler.post(() ->
							sendNotification("SdkNotifyNativeInviteSent", null, id)
					);
				} else {
					// When a mandatory app update is signalled, no error is reported and no token
					// check runs.
					if (mandatoryAppUpdate(map)) {
						return;
					}
					reportResponseError("SdkNotifyNativeInviteSendError", response, retryInterceptor, id, "SdkGeneralErrorType");
					// Passing a null listener runs the unauthorized-access check without any
					// follow-up once it completes.
					unauthorizedAccess(map, null);
				}
			}
		});
	}

	@Override
	public void updateTurpForUser(String otherUserIdOrVendorId, boolean postPayAddProviderCheckState, boolean rateOptionDismissed) {
		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
		OkHttpClient client = baseBuilderClient(retryInterceptor).build();
		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("users")
				.addPathSegment("update_turp.json");

		FormBody.Builder formBuilder = baseFormBodyWithToken();
		formBuilder.add("other_user_id", otherUserIdOrVendorId);
		formBuilder.add("post_pay_add_provider_check_state", postPayAddProviderCheckState ? "1" : "0");
		formBuilder.add("rate_option_dismissed", rateOptionDismissed ? "1" : "0");

		Request req = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();
		buildNewCall(client, req).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);
				reportRequestError("SdkUpdateTurpError", e.getMessage(), new UserId(otherUserIdOrVendorId), "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(call);
				Map<String, Object> map = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(map, true);
					Map<String, Object> responseStruct = StructContentUtil.getMap(map, "response");
					Map<String, Object> seekerStr = StructContentUtil.getMap(responseStruct, "other_user");
					User seeker = User.from(seekerStr);
					// The other party may come back either as a plain user or as a vendor. If both
					// are absent, the notification carries null.
					if (seeker == null) { // no plain user returned, fall back to the vendor entry
						Map<String, Object> vendorProviderStr = StructContentUtil.getMap(responseStruct, "other_user_vendor");
						seeker = Vendor.from(vendorProviderStr);
					}
					final User finalSeeker = seeker;
					mainHandler.post(() -> sendNotification("SdkUpdateTurpSucceeded", finalSeeker));
				} else {
					if (mandatoryAppUpdate(map)) {
						return;
					}
					reportResponseError("SdkUpdateTurpError", response, retryInterceptor, new UserId(otherUserIdOrVendorId), "SdkGeneralErrorType");
					unauthorizedAccess(map, null);
				}
			}
		});
	}

	@Override
	public void createOfferingItem(OfferingItem item, String insertionPointItemId) {
		HttpUrl.Builder urlBuilder = baseUrlBuilder();
		// Only TITLE_ITEM and OFFERING add path segments. Any other type posts to the bare base
		// URL.
		switch (item.getType()) {
			case TITLE_ITEM:
				urlBuilder.addPathSegment("user_offerings_profile")
						.addPathSegment("items")
						.addPathSegment("title")
						.addPathSegment("create.json");
				break;
			case OFFERING:
				urlBuilder.addPathSegment("user_offerings_profile")
						.addPathSegment("offering")
						.addPathSegment("create.json");
				break;
		}

		FormBody.Builder formBuilder = baseFormBodyWithToken();
		item.toCreate(formBuilder);
		// A null insertion point is sent as an empty string.
		formBuilder.add("after_item_id", insertionPointItemId == null ? "" : insertionPointItemId);

		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.CreateGroup);

		Request req = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();
		buildNewCall(baseBuilderClient(retryInterceptor).build(), req).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);
				reportFailure("SdkCreateOfferingItemError", e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(call);
				Map<String, Object> map = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(map, true);
					Map<String, Object> responseStruct = StructContentUtil.getMap(map, "response");
					Map<String, Object> itemStruct = StructContentUtil.getMap(responseStruct, "item");
					OfferingProfileItem finalItem = OfferingProfileItem.from(itemStruct);
					Map<String, Object> userStruct = StructContentUtil.getMap(responseStruct, "user");
					User updatedUser = User.from(userStruct);

					// A response with no "user" leaves both the stored users and the logged-in
					// user untouched.
					if (updatedUser != null) {
						final User loggedInUser = getLoggedInUser();
						// When the returned user is the logged-in one, the whole response goes
						// through the logged-in-user update. Any other user is only written to the
						// database.
						if (loggedInUser != null && loggedInUser.getUserId().equals(updatedUser.getUserId())) {
							parseUserAndUpdate(map);
						} else {
							MainDatabaseProxy databaseProxy = (MainDatabaseProxy)getFacade().retrieveProxy("MainDatabaseProxy");
							databaseProxy.updateDatabaseWithUsers(new ImmutableList.Builder<User>().add(updatedUser).build());
						}
					}

					mainHandler.post(() ->
						getFacade().sendNotification("SdkOfferingItemCreated", finalItem)
					);
				} else {
					// Known validation codes get their own error type and skip the generic report.
					// Anything else falls through to the generic handling below.
					boolean groupKnownErrorWasReported = false;
					if (map != null && map.size() > 0) {
						Map<String, Object> metaObj = StructContentUtil.getMap(map, "meta");
						String errorcode = StructContentUtil.getString(metaObj, "code");
						if (errorcode != null) {
							switch (errorcode) {
								case "400.0013":
								case "400.0001":
									Map<String, Object> extraObj = StructContentUtil.getMap(map, "extra");
									// The invalid-parameter error is sent only when an "extra"
									// object is present. Without it, the response falls through to
									// the generic error path.
									if (extraObj != null && extraObj.size() > 0) {
										Map<String, Object> argErrorsObj = StructContentUtil.getMap(extraObj, "argument_errors");
										sendError("SdkCreateOfferingItemError", retryInterceptor, null, item, "SdkCreateJobOfferInvalidParameterError");
										groupKnownErrorWasReported = true;
									}
									break;
							}
						}
					}

					if (!groupKnownErrorWasReported) {
						if (mandatoryAppUpdate(map)) {
							return;
						}
						reportResponseErrorSimple("SdkCreateOfferingItemError", response, item, "SdkGeneralErrorType");
						unauthorizedAccess(map, new AuthAccessCheckListener() {
							@Override
							public void onAuthAccessCheckCompleted(boolean erroredRequestStillHasTokenMatching) {
								if (erroredRequestStillHasTokenMatching) {
									getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
								}
							}
						});
					}
				}
			}
		});
	}

	@Override
	public void updateOfferingProfileItem(OfferingProfileItem item) {
		HttpUrl.Builder urlBuilder = baseUrlBuilder();
		// The same type-to-path mapping as createOfferingItem, with update.json as the endpoint.
		switch (item.getType()) {
			case TITLE_ITEM:
				urlBuilder.addPathSegment("user_offerings_profile")
						.addPathSegment("items")
						.addPathSegment("title")
						.addPathSegment("update.json");
				break;
			case OFFERING:
				urlBuilder.addPathSegment("user_offerings_profile")
						.addPathSegment("offering")
						.addPathSegment("update.json");
				break;
		}

		FormBody.Builder formBuilder = baseFormBodyWithToken();
		item.toUpdate(formBuilder);

		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);

		Request req = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();
		buildNewCall(baseBuilderClient(retryInterceptor).build(), req).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);
				e.getMessage();
				reportRequestError("SdkUpdateOfferingItemError", e.getMessage(), item, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(call);
				Map<String, Object> map = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(map, true);
					Map<String, Object> responseStruct = StructContentUtil.getMap(map, "response");
					Map<String, Object> itemStruct = StructContentUtil.getMap(responseStruct, "item");
					final OfferingProfileItem finalItem = OfferingProfileItem.from(itemStruct);

					mainHandler.post(() ->
						getFacade().sendNotification("SdkOfferingItemUpdated", finalItem)
					);
				} else {
					if (mandatoryAppUpdate(map)) {
						return;
					}
					reportResponseErrorSimple("SdkUpdateOfferingItemError", response, item, "SdkGeneralErrorType");
					unauthorizedAccess(map, new AuthAccessCheckListener() {
						@Override
						public void onAuthAccessCheckCompleted(boolean erroredRequestStillHasTokenMatching) {
							if (erroredRequestStillHasTokenMatching) {
								getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
							}
						}
					});
				}
			}
		});
	}

	@Override
	public void deleteOfferingProfileItem(String itemId, boolean forceHardDelete) {
		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.UpdateGroup);
		OkHttpClient client = baseBuilderClient(retryInterceptor).build();
		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("user_offerings_profile")
				.addPathSegment("items")
				.addPathSegment("delete.json");

		FormBody.Builder formBuilder = baseFormBodyWithToken();
		formBuilder.add("item_id", itemId);
		formBuilder.add("force", forceHardDelete ? "1" : "0");
		FormBody formData = formBuilder.build();

		Request req = new Request.Builder()
				.url(urlBuilder.build())
				.post(formData)
				.build();
		buildNewCall(client, req).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);
				reportRequestError("SdkOfferingItemDeleteError", e.getMessage(), itemId, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(call);
				Map<String, Object> map = jsonToMap(response.body().string());

				// Deletion reads nothing from the body and does not update the server time.
				if (response.isSuccessful()) {
					mainHandler.post(() ->
						getFacade().sendNotification("SdkOfferingItemDeleted", itemId)
					);
				} else {
					// Code 400.0015 is reported with the not-found error type and the server
					// status. Every other failure takes the generic path.
					boolean groupKnownErrorWasReported = false;
					if (map != null && map.size() > 0) {
						Map<String, Object> metaObj = StructContentUtil.getMap(map, "meta");
						String errorcode = StructContentUtil.getString(metaObj, "code");
						if (errorcode != null) {
							String status = StructContentUtil.getString(metaObj, "status");
							switch (errorcode) {
								case "400.0015":
									sendError("SdkOfferingItemDeleteError", retryInterceptor, status, itemId, "SdkGroupNotFoundErrorType");
									groupKnownErrorWasReported = true;
									break;
							}
						}
					}

					if (!groupKnownErrorWasReported) {
						if (mandatoryAppUpdate(map)) {
							return;
						}
						reportResponseErrorSimple("SdkOfferingItemDeleteError", response, itemId, "SdkGeneralErrorType");
						unauthorizedAccess(map, new AuthAccessCheckListener() {
							@Override
							public void onAuthAccessCheckCompleted(boolean erroredRequestStillHasTokenMatching) {
								if (erroredRequestStillHasTokenMatching) {
									getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
								}
							}
						});
					}
				}
			}
		});
	}

	@Override
	public void moveOfferingProfileItem(String offeringItemIdToMove, String insertAfterItemId) {
		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("user_offerings_profile")
				.addPathSegment("items")
				.addPathSegment("move_after.json");

		FormBody.Builder formBuilder = baseFormBodyWithToken();
		formBuilder.add("item_id_to_move", offeringItemIdToMove);
		// A null insert-after id is sent as an empty string.
		formBuilder.add("after_item_id", Strings.nullToEmpty(insertAfterItemId));

		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);

		Request req = new Request.Builder()
				.url(urlBuilder.build())
				.post(formBuilder.build())
				.build();
		buildNewCall(baseBuilderClient(retryInterceptor).build(), req).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);
				reportRequestError("SdkOfferingItemMoveError", e.getMessage(), offeringItemIdToMove, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(call);
				Map<String, Object> map = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(map, true);

					mainHandler.post(() ->
						getFacade().sendNotification("SdkOfferingItemMoved", offeringItemIdToMove)
					);
				} else {
					if (mandatoryAppUpdate(map)) {
						return;
					}
					reportResponseError("SdkOfferingItemMoveError", response, retryInterceptor, offeringItemIdToMove, "SdkGeneralErrorType");
					unauthorizedAccess(map, new AuthAccessCheckListener() {
						@Override
						public void onAuthAccessCheckCompleted(boolean erroredRequestStillHasTokenMatching) {
							if (erroredRequestStillHasTokenMatching) {
								getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
							}
						}
					});
				}
			}
		});
	}

	@Override
	public Call listOfferingItems(final GroupsListLoadInfo loadInfo, final List<OfferingProfileItem.Type> filter,
	                           final UserId idToCheckOfferingsFor, final boolean includeInactiveOfferings, boolean onlyWithPrice) {
		// The page size comes from configuration on every call, so a configuration change applies
		// to the next page loaded.
		IConfigurationsProxy configurationsProxy = (IConfigurationsProxy)getFacade().retrieveProxy("ConfigurationsProxy");
		int groupListPageSize = configurationsProxy.getUserListAndSearchPageSize();

		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
		OkHttpClient client = baseBuilderClient(retryInterceptor).build();
		HttpUrl url = baseUrlBuilder()
				.addPathSegment("user_offerings_profile")
				.addPathSegment("items")
				.addPathSegment("list.json")
				.build();
		FormBody.Builder formBuilder = baseFormBodyWithToken();
		// Locale.US keeps the digits ASCII, whatever the device locale.
		formBuilder.add("limit", String.format(Locale.US, "%d", groupListPageSize));
		// Negative skip values are clamped to 0 before sending. For example, a skip of -5 is sent
		// as "0".
		formBuilder.add("skip", String.format(Locale.US, "%d", loadInfo.getSkipGroupsNumber() >= 0 ? loadInfo.getSkipGroupsNumber() : 0));
		formBuilder.add("include_inactive", includeInactiveOfferings ? "1" : "0");
		formBuilder.add("exclude_offerings_with_no_price", onlyWithPrice ? "1" : "0");
		if (idToCheckOfferingsFor != null) {
			formBuilder.add("user_id", idToCheckOfferingsFor.getIdentifier());
		}
		// A null or empty filter leaves out the "types" field entirely, rather than sending an
		// empty JSON array.
		if (filter != null && !filter.isEmpty()) {
			List<String> typesList = new ArrayList<>();
			for (OfferingProfileItem.Type type : filter) {
				typesList.add(type.toString());
			}
			// The types are sent as a JSON array of enum names, for example
			// ["TITLE_ITEM","OFFERING"].
			formBuilder.add("types", mGson.toJson(typesList, List.class));
		}
		FormBody formData = formBuilder.build();

		final OfferingItemsPaginatedResult result = new OfferingItemsPaginatedResult();
		// Items stay null until a successful response fills them, so an error notification carries
		// the request context without any items.
		result.setItems(null);
		// A page counts as paginated only when skip is above zero. A negative skip is sent as 0
		// and so counts as the first page.
		result.setPaginated(loadInfo.getSkipGroupsNumber() > 0);
		result.setUserId(idToCheckOfferingsFor);
		result.setTypes(filter);

		Request req = new Request.Builder()
				.url(url)
				.post(formData)
				.build();
		Call call = buildNewCall(client, req);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);
				reportRequestError("SdkOfferingItemsListError", e.getMessage(), result, "SdkGeneralErrorType");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(call);
				Map<String, Object> map = jsonToMap(response.body().string());

				if (response.isSuccessful()) {
					updateServerTime(map, true);

					Map<String, Object> responseStruct = StructContentUtil.getMap(map, "response");
					List<Map<String, Object>> resultsArray = StructContentUtil.getListOfMaps(responseStruct, "results");
					// A missing "results" list is treated as an empty page, so listeners get an
					// empty list and never null.
					if (resultsArray == null) {
						resultsArray = ImmutableList.of();
					}

					// Lists.transform is a lazy view. Copying it into an ArrayList runs every
					// conversion once, here on the network thread.
					List<OfferingProfileItem> items = Lists.transform(resultsArray, OfferingProfileItem.FROM);
					result.setItems(new ArrayList<>(items));
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							getFacade().sendNotification("SdkOfferingItemsListReceived", result);
						}
					});
				} else {
					if (mandatoryAppUpdate(map)) {
						return;
					}
					// For the list call, the error is reported only after the token check, and
					// only when the failed request still carried the current token. The other
					// calls report first and check afterwards.
					unauthorizedAccess(map, new AuthAccessCheckListener() {
						@Override
						public void onAuthAccessCheckCompleted(boolean erroredRequestStillHasTokenMatching) {
							if (erroredRequestStillHasTokenMatching) {
								reportResponseError("SdkOfferingItemsListError", response, retryInterceptor, result, "SdkGeneralErrorType");
							}
						}
					});
				}
			}
		});

		// The call is returned so the caller can cancel it.
		return call;
	}

	@Override
	public void getOffering(final String offeringId) {
		RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
		OkHttpClient client = baseBuilderClient(retryInterceptor).build();
		HttpUrl.Builder urlBuilder = baseUrlBuilder()
				.addPathSegment("user_offerings")
				.addPathSegment("get.json");

		// This request is a GET, so the token goes into the query string rather than a form body.
		urlBuilder.addQueryParameter("offering_id", offeringId);
		addToken(urlBuilder);

		Request req = new Request.Builder()
				.url(urlBuilder.build())
				.build();
		Call call = buildNewCall(client, req);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);
				// A cancelled call still reaches onFailure. Skipping the report here keeps a
				// caller-side cancel from surfacing as an error.
				if (!call.isCanceled()) {
					reportRequestError("SdkGetOfferingError", e.getMessage(), offeringId, "SdkGeneralErrorType");
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Unregistering comes before reading the body, so the retry module drops the call
				// even when parsing or the reporting below throws.
				networkRetryModule.unregisterRetryCall(call);
				Map<String, Object> map = jsonToMap(response.body().string());

				// The null map is tested here so that a successful status with an unparseable body
				// takes the error branch instead of reading fields from null.
				if (response.isSuccessful() && map != null) {
					updateServerTime(map, true);
					Map<String, Object> responseStruct = StructContentUtil.getMap(map, "response");
					Map<String, Object> offeringItemStruct = StructContentUtil.getMap(responseStruct, "offering");
					final OfferingItem finalOfferingItem = OfferingItem.FROM.apply(offeringItemStruct);

					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							getFacade().sendNotification("SdkGetOffering", finalOfferingItem);
						}
					});
				} else {
					if (mandatoryAppUpdate(map)) {
						return;
					}
					reportResponseErrorSimple("SdkGetOfferingError", response, offeringId, "SdkGeneralErrorType");
					unauthorizedAccess(map, new AuthAccessCheckListener() {
						@Override
						public void onAuthAccessCheckCompleted(boolean erroredRequestStillHasTokenMatching) {
							if (erroredRequestStillHasTokenMatching) {
								getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
							}
						}
					});
				}
			}
		});
	}
}
