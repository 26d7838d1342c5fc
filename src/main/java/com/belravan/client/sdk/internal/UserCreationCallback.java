package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that reports only success or failure to an optional listener on the main
 * handler.
 */
class UserCreationCallback implements Callback {
  final ISdkProxy.onCompletedListener listener;
  final ApiProxy proxy;
  RetryInterceptor retryInterceptor;

  UserCreationCallback(ApiProxy proxy, ISdkProxy.onCompletedListener listener) {
    this.proxy = proxy;
    this.listener = listener;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // The call is unregistered from retry tracking before reporting, on both failure and response
    // paths.
    proxy.networkRetryModule.unregisterRetryCall(call);
    if (listener != null) {
      proxy.mainHandler.post(() -> listener.onCompletedListener(false));
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    proxy.networkRetryModule.unregisterRetryCall(call);
    // The body is read fully, which consumes it, and the parsed map is discarded; only the HTTP
    // status decides the outcome.
    ApiProxy.jsonToMap(response.body().string());
    if (response.isSuccessful()) {
      if (listener != null) {
        proxy.mainHandler.post(() -> listener.onCompletedListener(true));
      }
    } else if (listener != null) {
      proxy.mainHandler.post(() -> listener.onCompletedListener(false));
    }
  }
}
