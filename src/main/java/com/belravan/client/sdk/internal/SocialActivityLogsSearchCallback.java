/*
 * Receives the reply to one page of a social activity log search and forwards it to the search
 * module selected by searchType. On success it updates server time, turns each result map into a
 * log item and stores the items in the shared paginated result. It then passes that result, the
 * requesting cursor and the next cursor to the module. A transport failure is reported at once. An
 * error response first checks for a forced app update, then reports only if the
 * unauthorized-access check says to handle it.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.SocialActivityLogsResult;
import com.belravan.client.sdk.dataobjects.social.SocialActivityLogItem;
import com.belravan.client.sdk.internal.modules.SearchModule;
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
 * Callback for a paginated social activity log search, reporting back to the search module for
 * searchType.
 */
class SocialActivityLogsSearchCallback implements Callback {
   final ApiProxy apiProxy;
   final SearchModule.SearchType searchType;
   /**
    * The cursor this page was requested with; every report back to the module carries it, so
    * results and failures can be matched to their request.
    */
   final String cursor;
   /**
    * A result object supplied by the caller; each successful page replaces its items instead of
    * appending to them.
    */
   final ListItemsPaginatedResult result;

   SocialActivityLogsSearchCallback(ApiProxy apiProxy, SearchModule.SearchType searchType, String cursor, ListItemsPaginatedResult result) {
      this.apiProxy = apiProxy;
      this.searchType = searchType;
      this.cursor = cursor;
      this.result = result;
   }

   /**
    * The call is unregistered from retries before anything is reported, on both failure and
    * response.
    */
   public void onFailure(Call call, IOException e) {
      this.apiProxy.networkRetryModule.unregisterRetryCall(call);
      // The query string is always empty here, and the failure is keyed by the requesting cursor.
      this.apiProxy.getSdkProxy().searchModuleByType(this.searchType).searchFailedForQuery("", this.cursor);
   }

   public void onResponse(Call call, Response response) throws IOException {
      this.apiProxy.networkRetryModule.unregisterRetryCall(call);
      // The body is parsed before the success check because both branches need the map: the data
      // on success, and the app-update and auth checks on failure.
      Map json = ApiProxy.jsonToMap(response.body().string());
      if (response.isSuccessful()) {
         this.apiProxy.updateServerTime(json, true);
         Map responseMap = StructContentUtil.getMap(json, "response");
         List results = StructContentUtil.getListOfMaps(responseMap, "results");
         // A missing results list is treated as an empty page instead of a failure.
         if (results == null) {
            results = ImmutableList.of();
         }

         // Lists.transform gives a lazy view, so it is copied into an ArrayList to turn every item
         // into a log item once.
         this.result.setItems(new ArrayList(Lists.transform(results, SocialActivityLogItem::from)));
         SocialActivityLogsResult logsResult = SocialActivityLogsResult.from(this.result);
         // The next cursor is null when the response has no extra.cursor, and the search module
         // receives that as it is.
         String nextCursor = StructContentUtil.getString(StructContentUtil.getMap(responseMap, "extra"), "cursor");
         this.apiProxy.getSdkProxy().searchModuleByType(this.searchType).receivedSearchResult(logsResult, this.cursor, nextCursor);
      } else {
         // A failed response that demands an app update stops here without reporting the search as
         // failed.
         if (this.apiProxy.mandatoryAppUpdate(json)) {
            return;
         }

         // Unlike onFailure, an error response is reported to the module only when the check
         // returns true; otherwise the search gets no failure report from this callback.
         this.apiProxy.unauthorizedAccess(json, new ApiProxy.AuthAccessCheckListener() {
            public void onAuthAccessCheckCompleted(boolean shouldHandle) {
               if (shouldHandle) {
                  apiProxy.getSdkProxy().searchModuleByType(searchType).searchFailedForQuery("", cursor);
               }

            }
         });
      }

   }
}
