package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback for a user creation request; it reports to an optional listener on the main
 * handler, on a response through UserCreationResponseTask.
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
    // The body is read fully, which consumes it, and the parsed map is handed to the response
    // task, which stores the user or maps the error and then tells the listener.
    proxy.mainHandler.post(new UserCreationResponseTask(this, response, ApiProxy.jsonToMap(response.body().string())));
  }
}
