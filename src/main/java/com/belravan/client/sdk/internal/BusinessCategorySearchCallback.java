/*
 * Handles the OkHttp result of one business category search. In both callbacks the call is first
 * removed from the retry module, and then a failure or a parsed result list goes to the search
 * module for the callback's search type. On success, the entries under response.results become
 * BusinessCategory objects, and the next cursor and hit count come from response.extra. An
 * unsuccessful response is checked for a mandatory update and is otherwise handed to the proxy's
 * unauthorized-access handling, whose listener can report the failure later.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the HTTP result of one business category search and hands results or failure to the
 * search module for its type.
 */
class BusinessCategorySearchCallback implements Callback {
   final SearchModule.SearchType searchType;
   final String cursor;
   final String queryString;
   final ApiProxy proxy;
   RetryInterceptor retryInterceptor;
   String parentId;

   /**
    * cursor is the page this request asked for and is passed back unchanged with the results or
    * the failure; nextCursor from the response names the following page.
    */
   BusinessCategorySearchCallback(ApiProxy proxy, SearchModule.SearchType searchType, String queryString, String cursor) {
      this.proxy = proxy;
      this.searchType = searchType;
      this.queryString = queryString;
      this.cursor = cursor;
   }

   @Override
   public void onFailure(Call call, IOException e) {
      // The call is unregistered from retries before anything else, on both failure and response
      // paths.
      this.proxy.networkRetryModule.unregisterRetryCall(call);
      // A network-level failure reports the query and the requested cursor at once, with no auth
      // check.
      this.proxy.getSdkProxy().searchModuleByType(this.searchType).searchFailedForQuery(this.queryString, this.cursor);
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      this.proxy.networkRetryModule.unregisterRetryCall(call);
      // The body is read once here; reading it a second time is not possible with OkHttp.
      String body = response.body().string();
      // The body is parsed before the status is checked, so error responses can also be inspected
      // for update and authorization details.
      Map json = ApiProxy.jsonToMap(body);
      // The server time is updated only from successful responses.
      if (response.isSuccessful()) {
         this.proxy.updateServerTime(json, true);
         Map<String, Object> responseMap = StructContentUtil.getMap(json, "response");
         List<Map<String, Object>> results = StructContentUtil.getListOfMaps(responseMap, "results");
         // A missing results list becomes an empty one, so an empty category list is still
         // reported as results.
         List list = results == null ? ImmutableList.of() : results;
         // The transformed view is copied into an ArrayList so the mapping runs once rather than
         // lazily on each access.
         ArrayList categories = new ArrayList<>(Lists.transform(list, BusinessCategory::from));
         Map<String, Object> extra = StructContentUtil.getMap(responseMap, "extra");
         String nextCursor = null;
         Integer hits = null;
         // Cursor and hit count stay null when extra is absent or empty; for example an empty
         // extra map yields nextCursor null and hits null.
         if (extra != null && extra.size() > 0) {
            nextCursor = StructContentUtil.getString(extra, "cursor");
            hits = StructContentUtil.getInteger(extra, "hits");
         }

         this.proxy.getSdkProxy().searchModuleByType(this.searchType).receivedSearchResults(categories, this.queryString, this.cursor, nextCursor, hits);
      } else if (!this.proxy.mandatoryAppUpdate(json)) {
         // When a mandatory update is signalled, nothing is reported here; otherwise the
         // unauthorized-access check gets a listener built from this callback.
         this.proxy.unauthorizedAccess(json, new SearchFailedRetryAuthListener(this));
      }

   }
}
