package com.belravan.client.sdk.internal;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Remembers the urls of requests that got a redirect response. When a later non-redirect response
 * carries a tag request whose url was redirected, the response is rebuilt with that tag request
 * and without its prior response, and the url is forgotten.
 */
class RedirectInterceptor implements Interceptor {

  /**
   * Synchronized because one interceptor can run on several OkHttp threads at once.
   */
  private final Set<URL> initialRequestUrls = Collections.synchronizedSet(new HashSet<URL>());

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    if (response == null) {
      return response;
    } else {
      if (response.isRedirect()) {
        // The url of the request that was redirected is recorded, so a later response tagged with
        // that request can be matched.
        initialRequestUrls.add(response.request().url().url());
      } else {
        Object tag = response.request().tag();
        // instanceof already excludes null; the tag must be the request whose url was redirected.
        if (tag != null && tag instanceof Request && initialRequestUrls.contains(((Request) tag).url().url())) {
          response = response
              .newBuilder()
              .request((Request) tag)
              .priorResponse(null)
              .build();
          // The url is forgotten after one match, so only the first later response is rewritten.
          initialRequestUrls.remove(((Request) tag).url().url());
        }
      }
      return response;
    }
  }

}
