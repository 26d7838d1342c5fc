package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SdkNotificationBody;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.OnlineUserSessionInfo;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {
	private Gson mGson;
	private ApiUtil sessionUtil;
	final CredentialsStore credentials;
	Handler mainHandler = new Handler(Looper.getMainLooper());
	NetworkRetryModule networkRetryModule;

	interface AuthAccessCheckListener {
		void onAuthAccessCheckCompleted(boolean shouldNotify);
	}

	/**
	 * Returns null when credentials, token or session are missing; the failure is then reported
	 * asynchronously instead of through a call.
	 */
	private Call connectOrDisconnect(final boolean connectOp, final GroupId groupId, final Map<String, ?> extraParams) {
		String logPrefix = connectOp?"connect":"disconnect";
		// Throws IllegalArgumentException for a null or empty group identifier before any network
		// work.
		Preconditions.checkArgument(!Strings.isNullOrEmpty(groupId.getIdentifier()), logPrefix + " - groupId is wrong");

		//fail the connect/disconnect when creds or session are missing
		Session currentSession = getCurrentSession();
		if(credentials == null || credentials.getXToken() == null || currentSession == null) {
			SdkNotificationBody responseBody = new SdkNotificationBody();
			responseBody.setData(ImmutableMap.<String, Object>builder().put("groupId", groupId).build());
			final SdkErrorMessage errorMessage = getSdkProxy().createErrorMessageWithMessage("no credentials", responseBody, ISdkProxy.OnFailureTransitionType.SHOW_DIALOG, ISdkProxy.SdkFailureType.GENERAL, "SdkGeneralErrorType");

			//report the failure on the main thread after a short delay
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The no-credentials disconnect reports "ApiGroupDisconnect" with the bare
					// response body, the same event as a successful disconnect, while connect
					// reports "ApiGroupConnectError" with the error message.
					getHandleConnectDisconnectProxy().handleStateChange(connectOp?"ApiGroupConnectError":"ApiGroupDisconnect", connectOp?errorMessage:responseBody, errorMessage.getErrorType());
				}
			}, 200);
			// Returning null means callers have no call to cancel for this attempt.
			return null;
		}

		final NetworkRetryPolicy.PolicyType connectPolicyType = connectOp? NetworkRetryPolicy.PolicyType.ConnectToGroup : NetworkRetryPolicy.PolicyType.DisconnectFromGroup;
		final RetryInterceptor retryInterceptor = buildInterceptor(connectPolicyType);

		Map<String, Object> disconnectExtraData;
		List<String> userIdsToCallList = null;

		if(connectOp) {
			final IMediaProxy mediaProxy = (IMediaProxy) getFacade().retrieveProxy("MediaProxy");
			//muted only when the media proxy exists and the mic is disabled
			boolean isMuted = !(mediaProxy == null || mediaProxy.getIsMicEnabled());
			// Copy the caller's map so adding "is_muted" and the JSON user list never alters the
			// map passed in.
			Map<String, Object> params = extraParams != null ? new HashMap<>(extraParams) : new HashMap<String, Object>();
			params.put("is_muted", isMuted);

			// The cast is unchecked; a non-list value under "userIdsToCall" throws
			// ClassCastException here.
			userIdsToCallList = (List<String>) params.get("userIdsToCall");
			if (userIdsToCallList == null)
				userIdsToCallList = new ArrayList<>();

			// The list is sent as a JSON string, so the raw list must be read out of params before
			// this put overwrites it.
			params.put("userIdsToCall", mGson.toJson(userIdsToCallList));

			disconnectExtraData = params;
		} else {
			Map<String, Object> params = new HashMap<>();
			Map<String, Object> extra = new ImmutableMap.Builder<String, Object>()
					.put("reconnect_timeout", 0)
					.build();
			// Disconnect sends reconnect_timeout 0 as a JSON string under
			// "extra_disconnect_rtu_data", ignoring extraParams.
			params.put("extra_disconnect_rtu_data", mGson.toJson(extra));
			disconnectExtraData = params;
		}

		Call call;
		if(connectOp) {
			call = sessionUtil.connectToSessionCall(credentials.getXToken(), currentSession.getIdentifier(), groupId.getIdentifier(), disconnectExtraData, retryInterceptor);
		} else {
			call = sessionUtil.disconnectFromSessionCall(credentials.getXToken(), currentSession.getIdentifier(), groupId.getIdentifier(), disconnectExtraData, retryInterceptor);
		}
		// Every enqueued call is registered for retries, and both callback paths unregister it
		// first so the module never holds a finished call.
		networkRetryModule.registerRetryCall(call, false);

		// The callback runs later on an OkHttp thread, so it needs an effectively final copy of
		// the list built for the request, which is never null there.
		final List<String> finalUserIdsToCallList = userIdsToCallList;
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				networkRetryModule.unregisterRetryCall(call);

				final SdkNotificationBody responseBody = new SdkNotificationBody();
				responseBody.setErrorMessage(e.getMessage());
				responseBody.setData(ImmutableMap.<String, Object>builder().put("groupId", groupId).build());

				final SdkErrorMessage errorMessage = getSdkProxy().createErrorMessageWithMessage(responseBody.getErrorMessage(), responseBody, retryInterceptor.failureTransitionFromLastErrorMessage(), retryInterceptor.failureTypeFromLastErrorMessage(), "SdkGeneralErrorType");

				// State changes are delivered on the main looper, so handlers can touch UI state.
				mainHandler.post(new Runnable() {
					public void run() {
						getHandleConnectDisconnectProxy().handleStateChange(connectOp ? "ApiGroupConnectError" : "ApiGroupDisconnectError", errorMessage, "SdkGeneralErrorType");
					}
				});

				// Only a failed connect tells the session proxy that a related API failed.
				if(connectOp) {
					getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(false);
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				networkRetryModule.unregisterRetryCall(call);

				// The body is read once here, before the success check, so error responses can
				// still be inspected for meta codes and update or auth signals.
				Map<String, Object> map = jsonToMap(response.body().string());

				if(response.isSuccessful()) {
					updateServerTimeAndSession(map);

                    SdkNotificationBody responseBody = new SdkNotificationBody();
					Map<String, Object> data = new HashMap<>();
					data.put("groupId", groupId);

                    // From here on map is the inner "response" object; the session and server time
                    // update above used the full payload.
                    map = StructContentUtil.getMap(map, "response");
					if(connectOp) {
						Map<String, Object> connectionTimes = StructContentUtil.getMap(map, "group_connection_times");

						DateTime groupLastOnlineAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(connectionTimes, "group_last_online_at"));
						if(groupLastOnlineAt != null) {
							data.put("groupLastOnlineAt", groupLastOnlineAt);
						}

						DateTime userLastConnectedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(connectionTimes, "user_last_connected_at"));
						if(userLastConnectedAt != null) {
							data.put("userLastConnectedAt", userLastConnectedAt);
						}

						Map<String, Object> groupLastInitiatorDetails = StructContentUtil.getMap(connectionTimes, "group_last_initiator_details");
						if(groupLastInitiatorDetails != null) {
							OnlineUserSessionInfo info = OnlineUserSessionInfo.from(groupLastInitiatorDetails);
							if(info != null){
								info.setConnectOnlineDate(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(groupLastInitiatorDetails, "initiated_at")));
								data.put("lastInitiatorDetails", info);
							}
						}


                        Long groupUserGroupOrder = StructContentUtil.getLong(connectionTimes, "group_user_group_sort_order");
                        if(groupUserGroupOrder != null) {
                            data.put("groupSortOrder", groupUserGroupOrder);
                        }

                        List<String> userIdsToCallList = StructContentUtil.getListOfStrings(connectionTimes, "group_user_ids_to_call");
                        // A missing server list falls back to the caller's list only when that
                        // list is non-empty, so an empty request list leaves "userIdsToCall" out
                        // of the data.
                        if(userIdsToCallList == null && !finalUserIdsToCallList.isEmpty())
                            userIdsToCallList = finalUserIdsToCallList;
                        if(userIdsToCallList != null)
                            data.put("userIdsToCall", userIdsToCallList);

					} else {
						// For disconnect, "group_went_offline" is read from the inner response
						// object.
						data.put("groupWentOffline", StructContentUtil.getBool(map, "group_went_offline"));
					}
					responseBody.setData(data);

					mainHandler.post(new Runnable() {
						public void run() {
							getHandleConnectDisconnectProxy().handleStateChange(connectOp?"ApiGroupConnect":"ApiGroupDisconnect", responseBody, null);
						}
					});

				} else {
					final SdkNotificationBody responseBody = new SdkNotificationBody();
					responseBody.setErrorMessage(response.toString());
					responseBody.setData(ImmutableMap.<String, Object>builder().put("groupId", groupId).build());

					String errType = "SdkGeneralErrorType";
					// Specific error types are only derived for connect; disconnect failures
					// always use the general type.
					if(connectOp && map != null && map.size() > 0) {
						Map<String, Object> mapMeta = StructContentUtil.getMap(map, "meta");
						String metaCode = StructContentUtil.getString(mapMeta, "code");
						if(metaCode != null && metaCode.equalsIgnoreCase("400.0015")) {
							errType = "SdkGroupNotFoundErrorType";
						} else if(metaCode != null && metaCode.equalsIgnoreCase("400.0016")) {
							errType = "SdkUserRemovedFromThisGroupErrorType";
						}
					}

					final String errorType = errType;
					final SdkErrorMessage errorMessage= getSdkProxy().createErrorMessageWithMessage(responseBody.getErrorMessage(), responseBody, retryInterceptor.failureTransitionFromLastErrorMessage(), retryInterceptor.failureTypeFromLastErrorMessage(), errorType);

					mainHandler.post(new Runnable() {
						public void run() {
							getHandleConnectDisconnectProxy().handleStateChange(connectOp ? "ApiGroupConnectError" : "ApiGroupDisconnectError", errorMessage, errorType);
						}
					});

					// When a mandatory app update is detected, the unauthorized access check and
					// session notification are skipped, but the error event above has already been
					// posted.
					if(mandatoryAppUpdate(map)) return;

					unauthorizedAccess(map, new AuthAccessCheckListener() {
						@Override
						public void onAuthAccessCheckCompleted(boolean shouldNotify) {
							if(shouldNotify && connectOp) {
								getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(false);
							}
						}
					});
				}

			}
		});

		return call;
	}

}
