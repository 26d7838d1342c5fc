package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.ListProductsServicesResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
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
 * Proxy for the assistant endpoints. Each public method sends one POST asynchronously and returns
 * the OkHttp Call at once. Results reach either a listener or a notification, and delivery to
 * listeners and notification observers happens on the main thread.
 */
public class ApiProxy extends Proxy implements IApiProxy, SdkInternalNotifications, SdkExternalNotifications {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread rather than on
     * OkHttp's callback thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    NetworkRetryModule networkRetryModule;

    private Gson mGson;

    @Override
    public Call getUserProductsAndServices(boolean returnProducts,
                                           boolean returnServices,
                                           ISdkProxy.ListReceivedListener listener) {
        // Each request gets its own interceptor and client. The interceptor is later passed to
        // notifyResponseError, so it must be the one that carried this call.
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();
        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("user_products_and_services")
                .addPathSegment("get.json");
        final FormBody.Builder formBuilder = new FormBody.Builder();
        // Every request sends its parameters as one JSON string in the "_json" form field,
        // starting from the base parameters that carry the token.
        final Map<String, Object> parameterMap = baseParametersWithToken();
        parameterMap.put("return_services", returnServices);
        parameterMap.put("return_products", returnProducts);
        formBuilder.add("_json", mGson.toJson(parameterMap));
        final Call call = buildNewCall(client,
                new Request.Builder()
                        .url(builder.build())
                        .post(formBuilder.build())
                        .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The call is unregistered before anything else, on failure as well as on
                // response, so no retry state outlives the call.
                networkRetryModule.unregisterRetryCall(call);

                // With a listener, only the listener hears of the failure. Otherwise a
                // request-error notification is sent. Both are never used.
                if (listener != null) {
                    mainHandler.post(() -> {
                        listener.onListReceived(false, null);
                    });
                } else {
                    notifyRequestError("SdkAssistantGetUserProductServicesError", e.getMessage(),
                            null, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                // The body can be read only once, so it is parsed here before the status is
                // checked, and the same map serves both the success and error paths.
                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    Map<String, Object> responseDataMap = StructContentUtil.getMap(responseMap, "response");
                    // These stay null when products or services were not requested. When they were
                    // requested but are absent, they become empty lists. A caller can therefore
                    // tell "not asked" from "none".
                    List<OfferingProduct> offeringProducts = null;
                    if (returnProducts) {
                        List<Map<String, Object>> userProductListMap = StructContentUtil.getListOfMaps(responseDataMap, "products");
                        // A missing "products" key is treated as an empty list so the transform
                        // below never sees null.
                        if (userProductListMap == null) {
                            userProductListMap = ImmutableList.of();
                        }
                        // Lists.transform returns a lazy view that reruns the converter on every
                        // access. Copying into an ArrayList converts each element exactly once and
                        // gives the receiver a mutable list.
                        offeringProducts = new ArrayList<>(Lists.transform(userProductListMap, element -> OfferingProduct.fromUserProduct(element)));
                    }
                    List<OfferingService> offeringServices = null;
                    if (returnServices) {
                        List<Map<String, Object>> userServiceListMap = StructContentUtil.getListOfMaps(responseDataMap, "services");
                        if (userServiceListMap == null) {
                            userServiceListMap = ImmutableList.of();
                        }
                        offeringServices = new ArrayList<>(Lists.transform(userServiceListMap, element -> OfferingService.fromUserService(element)));
                    }

                    final ListProductsServicesResult result = new ListProductsServicesResult();
                    result.setProducts(offeringProducts);
                    result.setServices(offeringServices);

                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onListReceived(true, result);
                        } else {
                            sendNotification("SdkAssistantGetUserProductServices", result);
                        }
                    });
                } else {
                    // A mandatory app update takes precedence over every other error handling.
                    // Neither the listener nor any notification is told.
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    // This branch covers unauthorized errors that carry a message. When the
                    // session handler reports that access was restored, the whole request is sent
                    // again with the same arguments. The new Call is not returned to the original
                    // caller, so cancelling the first Call does not reach the resend.
                    if (checkErrorForUnauthorizedAccessWithMessage(responseMap)) {
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                // Access was restored, so the request is sent again
                                getUserProductsAndServices(returnProducts, returnServices, listener);
                            } else {
                                if (listener != null) {
                                    mainHandler.post(() -> {
                                        listener.onListReceived(false, null);
                                    });
                                } else {
                                    notifyResponseError("SdkAssistantGetUserProductServicesError", response, retryInterceptor,
                                            null, "SdkGeneralErrorType");
                                }
                            }
                        });
                    } else {
                        // Any other error is reported at once. unauthorizedAccess is still
                        // consulted, but only to inform the session; the request is not resent on
                        // this path.
                        if (listener != null) {
                            mainHandler.post(() -> {
                                listener.onListReceived(false, null);
                            });
                        } else {
                            notifyResponseError("SdkAssistantGetUserProductServicesError", response, retryInterceptor,
                                    null, "SdkGeneralErrorType");
                        }
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        });
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Call updateUserProducts(final List<OfferingProduct> products, final String uniqueId) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();
        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("user_products")
                .addPathSegment("update.json");
        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> parameterMap = baseParametersWithToken();
        // The conversion to user products is lazy and runs when Gson serializes the map on the
        // next lines.
        parameterMap.put("products", Lists.transform(products, element -> element.toUserProduct()));
        // The idempotency key is a separate form field outside "_json". It is sent only when
        // non-empty. A resend after restored access reuses the same key, so both attempts carry
        // one key.
        if (!Strings.isNullOrEmpty(uniqueId)) {
            formBuilder.add("idempotency_key", uniqueId);
        }
        formBuilder.add("_json", mGson.toJson(parameterMap));
        final Call call = buildNewCall(client,
                new Request.Builder()
                        .url(builder.build())
                        .post(formBuilder.build())
                        .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // A cancelled call reports nothing. Other failures carry the submitted products in
                // the error notification.
                if (!call.isCanceled()) {
                    notifyRequestError("SdkAssistantUpdateUserProductsError", e.getMessage(),
                            products, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    List<Map<String, Object>> userProductListMap = StructContentUtil.getListOfMaps(StructContentUtil.getMap(responseMap, "response"), "products");
                    if (userProductListMap == null) {
                        userProductListMap = ImmutableList.of();
                    }
                    // The server's returned list, not the submitted one, is what observers
                    // receive.
                    final List<OfferingProduct> offeringProducts = new ArrayList<>(Lists.transform(userProductListMap, element -> OfferingProduct.fromUserProduct(element)));

                    mainHandler.post(() -> {
                        sendNotification("SdkAssistantUserProductsUpdated", offeringProducts);
                    });
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    if (checkErrorForUnauthorizedAccessWithMessage(responseMap)) {
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                // The resend uses the original products and uniqueId.
                                updateUserProducts(products, uniqueId);
                            } else {
                                notifyResponseError("SdkAssistantUpdateUserProductsError", response, retryInterceptor,
                                        products, "SdkGeneralErrorType");
                            }
                        });
                    } else {
                        notifyResponseError("SdkAssistantUpdateUserProductsError", response, retryInterceptor,
                                products, "SdkGeneralErrorType");
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        });
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Call updateUserServices(final List<OfferingService> services, String uniqueId) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();
        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("user_services")
                .addPathSegment("update.json");
        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> parameterMap = baseParametersWithToken();
        // Serialized through the same lazy transform as products. The idempotency key follows the
        // same rule: a separate field, sent only when non-empty.
        parameterMap.put("services", Lists.transform(services, element -> element.toUserService()));
        if (!Strings.isNullOrEmpty(uniqueId)) {
            formBuilder.add("idempotency_key", uniqueId);
        }
        formBuilder.add("_json", mGson.toJson(parameterMap));
        final Call call = buildNewCall(client,
                new Request.Builder()
                        .url(builder.build())
                        .post(formBuilder.build())
                        .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // A cancelled call reports nothing. Other failures carry the submitted services in
                // the error notification.
                if (!call.isCanceled()) {
                    notifyRequestError("SdkAssistantUpdateUserServicesError", e.getMessage(),
                            services, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    // A missing "response" map or "services" list yields an empty result rather
                    // than an error.
                    List<Map<String, Object>> userServiceListMap = StructContentUtil.getListOfMaps(StructContentUtil.getMap(responseMap, "response"), "services");
                    if (userServiceListMap == null) {
                        userServiceListMap = ImmutableList.of();
                    }
                    final List<OfferingService> offeringServices = new ArrayList<>(Lists.transform(userServiceListMap, element -> OfferingService.fromUserService(element)));

                    mainHandler.post(() -> {
                        sendNotification("SdkAssistantUserServicesUpdated", offeringServices);
                    });
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    if (checkErrorForUnauthorizedAccessWithMessage(responseMap)) {
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                updateUserServices(services, uniqueId);
                            } else {
                                notifyResponseError("SdkAssistantUpdateUserServicesError", response, retryInterceptor,
                                        services, "SdkGeneralErrorType");
                            }
                        });
                    } else {
                        notifyResponseError("SdkAssistantUpdateUserServicesError", response, retryInterceptor,
                                services, "SdkGeneralErrorType");
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        });
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Call getAssistantRecommendedVendors() {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();
        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("recommended_vendors")
                .addPathSegment("get.json");
        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> parameterMap = baseParametersWithToken();
        formBuilder.add("_json", mGson.toJson(parameterMap));
        final Call call = buildNewCall(client,
                new Request.Builder()
                        .url(builder.build())
                        .post(formBuilder.build())
                        .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // Unlike the update requests, this failure is reported without checking for
                // cancellation.
                notifyRequestError("SdkAssistantGetUserRecommendedVendorsError", e.getMessage(),
                        null, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    // The vendors sit two maps deep: response, then recommended_vendors, then
                    // vendors. A missing level at any depth ends as an empty list.
                    List<Map<String, Object>> userRecommendedVendorListMap = StructContentUtil.getListOfMaps(StructContentUtil.getMap(StructContentUtil.getMap(responseMap, "response"), "recommended_vendors"), "vendors");
                    if (userRecommendedVendorListMap == null) {
                        userRecommendedVendorListMap = ImmutableList.of();
                    }
                    final List<RecommendedVendor> recommendedVendors = new ArrayList<>(Lists.transform(userRecommendedVendorListMap, element -> RecommendedVendor.from(element)));

                    final ListItemsResult result = new ListItemsResult();
                    result.setItems(recommendedVendors);

                    // The database and the stored count are updated on the callback thread before
                    // the notification is posted. Observers therefore find the new vendors already
                    // stored, and the count equals the list size, for example 0 when the server
                    // returns no vendors.
                    MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                    mainDatabaseProxy.createOrUpdateAssistRecommendedVendors(recommendedVendors);
                    IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
                    configurationsProxy.setRecommendedVendorsCount(recommendedVendors.size());

                    mainHandler.post(() -> {
                        sendNotification("SdkAssistantGetUserRecommendedVendors", result);
                    });
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    if (checkErrorForUnauthorizedAccessWithMessage(responseMap)) {
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                // The resend starts a fresh fetch, which stores and notifies again
                                // on success.
                                getAssistantRecommendedVendors();
                            } else {
                                notifyResponseError("SdkAssistantGetUserRecommendedVendorsError", response, retryInterceptor,
                                        null, "SdkGeneralErrorType");
                            }
                        });
                    } else {
                        notifyResponseError("SdkAssistantGetUserRecommendedVendorsError", response, retryInterceptor,
                                null, "SdkGeneralErrorType");
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        });
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Call updateAssistantRecommendedVendors(final List<RecommendedVendor> recommendedVendors, String uniqueId) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();
        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("recommended_vendors")
                .addPathSegment("update.json");
        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> parameterMap = baseParametersWithToken();
        // Each vendor is converted with to() lazily, at serialization time.
        parameterMap.put("vendors", Lists.transform(recommendedVendors, element -> element.to()));
        if (!Strings.isNullOrEmpty(uniqueId)) {
            formBuilder.add("idempotency_key", uniqueId);
        }
        formBuilder.add("_json", mGson.toJson(parameterMap));
        final Call call = buildNewCall(client,
                new Request.Builder()
                        .url(builder.build())
                        .post(formBuilder.build())
                        .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                if (!call.isCanceled()) {
                    notifyRequestError("SdkAssistantUpdateRecommendedVendorsError", e.getMessage(),
                            recommendedVendors, "SdkGeneralErrorType");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());
                if (response.isSuccessful()) {
                    updateServerTime(responseMap, true);

                    // The response is read with the same nesting as the fetch request.
                    List<Map<String, Object>> userRecommendedVendorListMap = StructContentUtil.getListOfMaps(StructContentUtil.getMap(StructContentUtil.getMap(responseMap, "response"), "recommended_vendors"), "vendors");
                    if (userRecommendedVendorListMap == null) {
                        userRecommendedVendorListMap = ImmutableList.of();
                    }
                    final List<RecommendedVendor> updatedRecommendedVendors = new ArrayList<>(Lists.transform(userRecommendedVendorListMap, element -> RecommendedVendor.from(element)));

                    // Stores the server's returned list, not the submitted one, and sets the count
                    // from it.
                    MainDatabaseProxy mainDatabaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
                    mainDatabaseProxy.createOrUpdateAssistRecommendedVendors(updatedRecommendedVendors);
                    IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
                    configurationsProxy.setRecommendedVendorsCount(updatedRecommendedVendors.size());

                    mainHandler.post(() -> {
                        sendNotification("SdkAssistantRecommendedVendorsUpdated", updatedRecommendedVendors);
                    });
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    if (checkErrorForUnauthorizedAccessWithMessage(responseMap)) {
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                                // The resend reuses the original vendors and idempotency key.
                                updateAssistantRecommendedVendors(recommendedVendors, uniqueId);
                            } else {
                                notifyResponseError("SdkAssistantUpdateRecommendedVendorsError", response, retryInterceptor,
                                        recommendedVendors, "SdkGeneralErrorType");
                            }
                        });
                    } else {
                        notifyResponseError("SdkAssistantUpdateRecommendedVendorsError", response, retryInterceptor,
                                recommendedVendors, "SdkGeneralErrorType");
                        unauthorizedAccess(responseMap, shouldNotifySession -> {
                            if (shouldNotifySession) {
                                getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                            }
                        });
                    }
                }
            }
        });

        return call;
    }

    @Override
    public Call getAssistantSubscriptionState(ISdkProxy.SubscriptionStateListener listener) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Default);
        final OkHttpClient client = baseBuilderClient(retryInterceptor)
                .build();
        final HttpUrl.Builder builder = baseUrlBuilder()
                .addPathSegment("subscriptions")
                .addPathSegment("get_user_subscription_state.json");
        final FormBody.Builder formBuilder = new FormBody.Builder();
        final Map<String, Object> parameterMap = baseParametersWithToken();
        formBuilder.add("_json", mGson.toJson(parameterMap));
        final Call call = buildNewCall(client,
                new Request.Builder()
                        .url(builder.build())
                        .post(formBuilder.build())
                        .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);

                // A cancelled call notifies neither the listener nor observers.
                if (!call.isCanceled()) {
                    if (listener != null) {
                        mainHandler.post(() -> {
                            listener.onSubscriptionStateReceivedError();
                        });
                    } else {
                        notifyRequestError("SdkAssistantGetSubscriptionStateError", e.getMessage(),
                                null, "SdkGeneralErrorType");
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                Map<String, Object> responseMap = jsonToMap(response.body().string());
                // A successful status with a body that did not parse to a map is treated as an
                // error.
                if (response.isSuccessful() && responseMap != null) {
                    // Unlike the other requests, this one passes false to updateServerTime.
                    updateServerTime(responseMap, false);

                    final SubscriptionStateResult result;
                    result = SubscriptionStateResult.fromMap(StructContentUtil.getMap(responseMap, "response"));

                    if (listener != null) {
                        mainHandler.post(() -> {
                            listener.onSubscriptionStateResultReceived(result);
                        });
                    } else {
                        mainHandler.post(() -> {
                            sendNotification("SdkAssistantGetSubscriptionState", result);
                        });
                    }
                } else {
                    if (mandatoryAppUpdate(responseMap)) {
                        return;
                    }

                    // Every error is reported first. There is no resend path here:
                    // unauthorizedAccess only informs the session.
                    if (listener != null) {
                        mainHandler.post(() -> {
                            listener.onSubscriptionStateReceivedError();
                        });
                    } else {
                        notifyResponseError("SdkAssistantGetSubscriptionStateError", response, retryInterceptor,
                                null, "SdkGeneralErrorType");
                    }

                    // Reached for every non-success outcome except a mandatory update, including
                    // the case where responseMap is null.
                    unauthorizedAccess(responseMap, shouldNotifySession -> {
                        if (shouldNotifySession) {
                            getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                        }
                    });
                }
            }
        });

        return call;
    }

}
