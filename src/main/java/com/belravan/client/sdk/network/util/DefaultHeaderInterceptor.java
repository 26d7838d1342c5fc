/*
 * An OkHttp interceptor that adds SDK headers to every outgoing request before passing it down the
 * chain. It always adds version and platform headers, then sets language, country and unit-system
 * headers from the current configuration. If an ApiProxy is set and still reachable, the
 * configuration is first refreshed from its SDK proxy. Finally, non-empty locale headers the
 * caller put on the original request are copied back over the defaults, so per-request values win.
 */
package com.belravan.client.sdk.network.util;

import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.ApiProxy;
import com.google.common.base.Strings;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultHeaderInterceptor implements Interceptor {

	/**
	 * Starts as an empty reference so intercept works before setApiProxy is ever called. Holding
	 * the proxy weakly means the interceptor does not keep it alive.
	 */
	private WeakReference<ApiProxy> apiProxyWeakReference = new WeakReference<ApiProxy>(null);

	private SdkConfigurationData sdkConfigurationData;

	public DefaultHeaderInterceptor(SdkConfigurationData sdkConfigurationData) {
		super();
		this.sdkConfigurationData = sdkConfigurationData;
	}

	/**
	 * Optional. Once set, each request pulls the latest configuration while the proxy is still
	 * reachable.
	 */
	public void setApiProxy(ApiProxy proxy) {
		this.apiProxyWeakReference = new WeakReference<ApiProxy>(proxy);
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request original = chain.request();
		Request.Builder requestBuilder = original.newBuilder();

		// addHeader appends rather than replaces, so a request that already has bud-version ends
		// up carrying both values.
		requestBuilder = requestBuilder.addHeader("bud-version", this.sdkConfigurationData.getVersionName());
		requestBuilder = requestBuilder.addHeader("bud-platform", User.PlatformType.android.toString());

		ApiProxy proxy = apiProxyWeakReference.get();
		if (proxy != null && proxy.getSdkProxy() != null) {
			// Overwrites the field, so later requests keep this configuration even after the proxy
			// has been collected.
			this.sdkConfigurationData = proxy.getSdkProxy().getConfigData();
		}

		// header() replaces any same-named header already copied from the original request. That
		// is why the caller's values are restored below.
		requestBuilder = requestBuilder.header("bud-language", this.sdkConfigurationData.getUserLocale().getISONormalizedLanguageCode());
		requestBuilder = requestBuilder.header("bud-country", this.sdkConfigurationData.getUserLocale().getLocale().getCountry());
		requestBuilder = requestBuilder.header("bud-unit-system", this.sdkConfigurationData.getUserLocale().getUnitSystemType().toString());

		Headers overridingHeaders = original.headers();
		requestBuilder = updateHeaderBuilder(requestBuilder, overridingHeaders, "bud-language");
		requestBuilder = updateHeaderBuilder(requestBuilder, overridingHeaders, "bud-country");
		requestBuilder = updateHeaderBuilder(requestBuilder, overridingHeaders, "bud-unit-system");
		// No default is set for this header. It is only written again from the original's value
		// when present.
		requestBuilder = updateHeaderBuilder(requestBuilder, overridingHeaders, "bud-save-user-locale");

		Request request = requestBuilder.build();
		return chain.proceed(request);
	}

	/**
	 * An empty value counts as absent, so it never overrides the default, and the builder comes
	 * back unchanged.
	 */
	public Request.Builder updateHeaderBuilder(Request.Builder requestBuilder, Headers headers, String name) {
		if (!Strings.isNullOrEmpty(headers.get(name))) {
			requestBuilder = requestBuilder.header(name, headers.get(name));
		}
		return requestBuilder;
	}

}
