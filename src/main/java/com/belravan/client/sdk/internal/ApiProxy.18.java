package com.belravan.client.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.SdkExternalNotifications;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.UserBySkill;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserSkill;
import com.belravan.client.sdk.internal.modules.SearchModule;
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
import java.util.HashMap;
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
import okhttp3.ResponseBody;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class ApiProxy extends Proxy implements IApiProxy,
    SdkInternalNotifications, SdkExternalNotifications {

    Handler mainHandler = new Handler(Looper.getMainLooper());

  NetworkRetryModule networkRetryModule;

  private Gson mGson;

  @Override
  public Call listUserContacts(GroupsListLoadInfo loadInfo) {
    IConfigurationsProxy configurations = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");

    // The fetch size grows with the number of pages requested. For example, 3 pages with a page
    // size of 20 gives limit=60.
    final int limit = loadInfo.getLoadPagesNumber() * configurations.getUserListAndSearchPageSize();
    // Skip counts groups already loaded. A negative value is sent as 0 below, so the server never
    // receives a negative offset.
    final int skip = loadInfo.getSkipGroupsNumber();

    final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
    OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
    final HttpUrl.Builder httpBuilderUrl = baseUrlBuilder()
        .addPathSegment("users")
        .addPathSegment("user_contacts_list.json")

        .addQueryParameter("limit", String.format(Locale.US, "%d", limit))
        .addQueryParameter("skip", String.format(Locale.US, "%d", skip >= 0 ? skip : 0));

    // add the token
    addToken(httpBuilderUrl);

    // build the request
    final Request request = new Request.Builder()
        .url(httpBuilderUrl.build())
        .build();

    // build the paginated items
    final ListItemsPaginatedResult result = new ListItemsPaginatedResult();
    // Items stay null until a successful response fills them. Error notifications therefore carry
    // a result with null items.
    result.setItems(null);
    // The result is marked paginated only when something is skipped, so the first load (skip 0 or
    // less) reports as unpaginated.
    result.setPaginated(loadInfo.getSkipGroupsNumber() > 0);

    // The extra true argument is passed only for the list and search reads. The endorse and invite
    // posts use the two-argument form.
    Call call = buildNewCall(httpClient, request, true);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        // The call is unregistered from the retry module on both the failure and the response
        // path, so each finished call is removed exactly once.
        networkRetryModule.unregisterRetryCall(call);
          sendError("SdkUserContactsListError", e.getMessage(), result, "SdkGeneralErrorType");
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        networkRetryModule.unregisterRetryCall(call);

        // The body can be read only once, so it is parsed here before the success check, and both
        // branches reuse the parsed map.
        final Map<String, Object> data = jsonToMap(response.body().string());
        if (response.isSuccessful()) {
          updateServerTime(data, response.isSuccessful());

          final Map<String, Object> responseData = StructContentUtil.getMap(data, "response");
          List<Map<String, Object>> dataItems = StructContentUtil.getListOfMaps(responseData, "results");
          // A missing "results" array becomes an empty list. A successful load therefore always
          // yields a non-null, possibly empty, item list.
          dataItems = dataItems == null ? ImmutableList.of() : dataItems;

          // Lists.transform returns a lazy view, so copying into an ArrayList applies
          // UserContact.FROM once, here, off the main thread.
          result.setItems(new ArrayList<>(Lists.transform(dataItems, UserContact.FROM)));

          // The notification is posted to the main looper, so observers receive it on the UI
          // thread rather than on the network callback thread.
          mainHandler.post(new Runnable() {
              @Override
              public void run() {
                  // send the final notification
                  getFacade().sendNotification("SdkUserContactsListReceived", result);
              }
          });

        } else {
          // When this returns true, no list error is sent for this response.
          if (mandatoryAppUpdate(data)) {
            return;
          }

          // The list error is sent only when the check reports authorized. An unauthorized outcome
          // sends no list error from here.
          unauthorizedAccess(data, new AuthAccessCheckListener() {
            @Override
            public void onAuthAccessCheckCompleted(boolean authorized) {
              if (authorized) {
                sendError("SdkUserContactsListError",
                    response, retryInterceptor, result, "SdkGeneralErrorType");
              }
            }
          });
        }
      }
    });

    return call;
  }

  @Override
  public void endorseContact(final UserContact contact, final UserSkill forSkill) {

    final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
    OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
    final HttpUrl.Builder httpBuilderUrl = baseUrlBuilder()
        .addPathSegment("user")
        .addPathSegment("endorse_contact2.json");

    // add auth token
    FormBody.Builder formDataBodyBuilder = baseFormBodyWithToken()
        .add("contact_id", contact.getContactId())
        .add("skill_id", forSkill.getIdentifier());

    // build the request
    final Request request = new Request.Builder()
        .url(httpBuilderUrl.build())
        .post(formDataBodyBuilder.build())
        .build();

    Call call = buildNewCall(httpClient, request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        networkRetryModule.unregisterRetryCall(call);
          sendError("SdkUserContactEndorseError", e.getMessage(), contact, "SdkGeneralErrorType");
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        networkRetryModule.unregisterRetryCall(call);

        // As in the list call, the body is consumed once and the map serves both branches.
        final Map<String, Object> data = jsonToMap(response.body().string());
        if (response.isSuccessful()) {

          updateServerTime(data, response.isSuccessful());

              mainHandler.post(new Runnable() {
                  @Override
                  public void run() {
                      sendNotification("SdkUserContactEndorsed", contact);
                  }
              });

        } else {
          if (mandatoryAppUpdate(data)) {
            return;
          }

          // Here the endorse error is sent before the authorization check, and unauthorizedAccess
          // gets no listener. The error goes out whatever the authorization result.
          sendError("SdkUserContactEndorseError",
              response, retryInterceptor, contact, "SdkGeneralErrorType");

          unauthorizedAccess(data, null);
        }
      }
    });
  }

  @Override
  public void inviteContacts(List<UserContact> first, List<UserContact> second) {
    final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
    OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
    final HttpUrl.Builder httpBuilderUrl = baseUrlBuilder()
        .addPathSegment("user")
        .addPathSegment("invite_contacts.json");

    // This map is the payload for both the success and the error notifications. It holds the
    // caller's lists as given, under fixed keys.
    final Map<String, Object> body = new HashMap<>();
    body.put("excludedUsers", first);
    body.put("includedUsers", second);

    FormBody.Builder formDataBodyBuilder = baseFormBodyWithToken();

    // Only one id list is ever posted, and the exclude list wins when both are non-empty. Example:
    // first=[a], second=[b] sends only exclude_contact_ids=["a"]. When both lists are empty, an
    // empty exclude list is sent.
    if (!first.isEmpty()) {
      // Ids are serialized as a JSON array string inside a single form field.
      formDataBodyBuilder.add("exclude_contact_ids", mGson.toJson(Lists.transform(first, UserContact.GET_ID), List.class));
    } else if (!second.isEmpty()) {
      formDataBodyBuilder.add("include_contact_ids", mGson.toJson(Lists.transform(second, UserContact.GET_ID), List.class));
    } else {
      formDataBodyBuilder.add("exclude_contact_ids", "[]");
    }

    // build the request
    final Request request = new Request.Builder()
        .url(httpBuilderUrl.build())
        .post(formDataBodyBuilder.build())
        .build();

    Call call = buildNewCall(httpClient, request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        networkRetryModule.unregisterRetryCall(call);
          sendError("SdkUserContactsInvitationError", e.getMessage(), body, "SdkGeneralErrorType");
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        networkRetryModule.unregisterRetryCall(call);

        final Map<String, Object> data = jsonToMap(response.body().string());
        boolean isLimitExceeded = false;
        if (response.isSuccessful()) {

          updateServerTime(data, response.isSuccessful());

            // extract the UserContact object from the response JSON
            Map<String, Object> dataResponse = StructContentUtil.getMap(data, "response");
            // The contact from the response is added only when one can be built, so observers must
            // allow "contactParameter" to be absent.
            final UserContact userContact = UserContact.from(StructContentUtil.getMap(dataResponse, "contact"));
            if (userContact != null) {
                body.put("contactParameter", userContact);
            }

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendNotification("SdkUserContactsInvited", body);
                }
            });
        } else {
          // The limit code is checked before mandatoryAppUpdate. A response carrying it gets only
          // the reinvitation-limit error and stops here, without the general error.
          if (data != null && (data.size() > 0)) {
            Map<String, Object> errorData = StructContentUtil.getMap(data, "meta");
            String code = StructContentUtil.getString(errorData, "code");

            if (code != null) {
              String msg = StructContentUtil.getString(errorData, "status");
              switch (code) {
                // Only this meta code is special-cased. Any other code falls through to the
                // general error handling below.
                case "400.0022":
                  // resend action limit exceeded
                  isLimitExceeded = true;
                  sendError("SdkUserContactsInvitationError",
                      retryInterceptor, msg, body, "SdkReinvitationLimitExceededErrorType");
                  break;
                default:
                  break;
              }

              if (isLimitExceeded) {
                return;
              }
            }
          }

          if (mandatoryAppUpdate(data)) {
            return;
          }

          sendError("SdkUserContactsInvitationError",
              response, retryInterceptor, body, "SdkGeneralErrorType");

          unauthorizedAccess(data, null);
        }
      }
    });
  }

  @Override
  public void informContacts(List<UserContact> informExcludingUserContacts, List<UserContact> informIncludingUserContacts, List<UserSkill> skills) {
    final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
    OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
    final HttpUrl.Builder httpBuilderUrl = baseUrlBuilder()
        .addPathSegment("user")
        .addPathSegment("inform_contacts_of_skills.json");

    FormBody.Builder formDataBodyBuilder = baseFormBodyWithToken();

    // Unlike the two-list inviteContacts, null lists are tolerated. When the exclude list is null
    // and the include list is null or empty, no contact id field is sent at all.
    if ((informExcludingUserContacts != null) && !informExcludingUserContacts.isEmpty()) {
      formDataBodyBuilder.add("exclude_contact_ids", mGson.toJson(Lists.transform(informExcludingUserContacts, UserContact.GET_ID), List.class));
    } else if ((informIncludingUserContacts != null) && !informIncludingUserContacts.isEmpty()) {
      formDataBodyBuilder.add("include_contact_ids", mGson.toJson(Lists.transform(informIncludingUserContacts, UserContact.GET_ID), List.class));
    } else if (informExcludingUserContacts != null) {
      formDataBodyBuilder.add("exclude_contact_ids", "[]");
    }
    // Skills are always sent. The skills list must be non-null, because Lists.transform rejects
    // null.
    formDataBodyBuilder.add("skill_ids", mGson.toJson(Lists.transform(skills, UserSkill.GET_ID), List.class));

    // build the request
    final Request request = new Request.Builder()
        .url(httpBuilderUrl.build())
        .post(formDataBodyBuilder.build())
        .build();

    // The payload keeps the caller's lists, including nulls, for the notifications.
    final Map<String, Object> body = new HashMap<>();
    body.put("excludedUsers", informExcludingUserContacts);
    body.put("includedUsers", informIncludingUserContacts);

    Call call = buildNewCall(httpClient, request);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        networkRetryModule.unregisterRetryCall(call);
          sendError("SdkUserContactsInformSkillsError", e.getMessage(), body, "SdkGeneralErrorType");
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        networkRetryModule.unregisterRetryCall(call);

        final  Map<String, Object> data = jsonToMap(response.body().string());
        if (response.isSuccessful()) {
          updateServerTime(data, response.isSuccessful());

            Map<String, Object> dataResponse = StructContentUtil.getMap(data, "response");
            final UserContact userContact = UserContact.from(StructContentUtil.getMap(dataResponse, "contact"));
            if (userContact != null) {
                body.put("contactParameter", userContact);
            }

              mainHandler.post(new Runnable() {
                  @Override
                  public void run() {
                      sendNotification("SdkUserContactsInformedSkills", body);
                  }
              });

        } else {
          // Here, too, a true result suppresses the inform error.
          if (mandatoryAppUpdate(data)) {
            return;
          }

          // The error is sent before unauthorizedAccess, which is given no listener.
          sendError("SdkUserContactsInformSkillsError",
              response, retryInterceptor, body, "SdkGeneralErrorType");

          unauthorizedAccess(data, null);
        }
      }
    });
  }

    @Override
    public void inviteContacts(List<UserContact> userContacts, String message, ListUsersInSectionsInfo.ReturnInviteMessageType inviteType, boolean inviteAll) {
        final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.Reinvite);
        OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
        final HttpUrl.Builder httpBuilderUrl = baseUrlBuilder()
                .addPathSegment("user")
                .addPathSegment("invite_contacts_with_message.json");

        final Map<String, Object> body = new HashMap<>();
        body.put("includedUsers", userContacts);

        FormBody.Builder formDataBodyBuilder = baseFormBodyWithToken();

        // contact_ids is omitted when the list is null or empty. The invite_all flag is still sent
        // either way.
        if (userContacts != null && !userContacts.isEmpty()) {
            formDataBodyBuilder.add("contact_ids", mGson.toJson(Lists.transform(userContacts, UserContact.GET_ID), List.class));
        }
        formDataBodyBuilder.add("message", message);
        formDataBodyBuilder.add("invite_type", inviteType.toString());
        // The boolean is encoded as "1" or "0" for the form.
        formDataBodyBuilder.add("invite_all", inviteAll == true ? "1" : "0");

        // build the request
        final Request request = new Request.Builder()
                .url(httpBuilderUrl.build())
                .post(formDataBodyBuilder.build())
                .build();

        Call call = buildNewCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                networkRetryModule.unregisterRetryCall(call);
                sendError("SdkUserContactsInviteWithMessageError", e.getMessage(), body, "SdkGeneralErrorType");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                networkRetryModule.unregisterRetryCall(call);

                final Map<String, Object> data = jsonToMap(response.body().string());
                boolean isLimitExceeded = false;
                if (response.isSuccessful()) {

                    updateServerTime(data, response.isSuccessful());

                    // extract the UserContact object from the response JSON
                    Map<String, Object> dataResponse = StructContentUtil.getMap(data, "response");
                    final UserContact userContact = UserContact.from(StructContentUtil.getMap(dataResponse, "contact"));
                    if (userContact != null) {
                        body.put("contactParameter", userContact);
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkUserContactsInviteWithMessageSent", body);
                        }
                    });
                } else {
                    // As in the two-list invite, the limit code is handled first and ends
                    // processing with only the reinvitation-limit error.
                    if (data != null && (data.size() > 0)) {
                        Map<String, Object> errorData = StructContentUtil.getMap(data, "meta");
                        String code = StructContentUtil.getString(errorData, "code");

                        if (code != null) {
                            String msg = StructContentUtil.getString(errorData, "status");
                            switch (code) {
                                case "400.0022":
                                    // resend action limit exceeded
                                    isLimitExceeded = true;
                                    sendError("SdkUserContactsInviteWithMessageError",
                                            retryInterceptor, msg, body, "SdkReinvitationLimitExceededErrorType");
                                    break;
                                default:
                                    break;
                            }

                            if (isLimitExceeded) {
                                return;
                            }
                        }
                    }

                    if (mandatoryAppUpdate(data)) {
                        return;
                    }

                    // The general error is sent before the authorization check and regardless of
                    // its result.
                    sendError("SdkUserContactsInviteWithMessageError",
                            response, retryInterceptor, body, "SdkGeneralErrorType");

                    unauthorizedAccess(data, null);
                }
            }
        });
    }

  @Override
  public Call searchUserContacts(String query, String cursor) {
    // The original query and cursor are captured, so results and failures are reported to the
    // search module under the values that started the search.
    final String q = query;
    final String c = cursor;
    IConfigurationsProxy configurations = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
    // The page size comes from configuration, so each search request asks for one page.
    return searchUserContacts(query, configurations.getUserListAndSearchPageSize(),
                              cursor, (success, results, searchedQuery, inputCursor, outputCursor, totalHits) -> {
          if (success) {
            getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_USER_CONTACTS)
              .receivedSearchResults(results, q, c,outputCursor, totalHits);
          } else {
            getSdkProxy().searchModuleByType(SearchModule.SearchType.SEARCH_USER_CONTACTS)
              .searchFailedForQuery(q, c);
          }
        });
  }

  @Override
  public Call checkUserContactsAvailability(ISdkProxy.onContactsAvailabilityListener listener) {
    // An empty query with size 1 and no cursor asks only whether any contact exists. The listener
    // receives at most one contact.
    return searchUserContacts("", 1,
        null, (success, results, query, inputCursor, outputCursor, totalHits) -> {
      if (listener != null) {
        listener.onContactsAvailable(success, results);
      }
    });
  }

  /**
   * This is the shared search request. The callback gets the input query and cursor back with the
   * output cursor and hit count, and may be null.
   */
  private Call searchUserContacts(String query, int size, String cursor, SearchCallback callback) {
    final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
    OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
    final HttpUrl.Builder httpBuilderUrl = baseUrlBuilder()
        .addPathSegment("search")
        .addPathSegment("user_contacts");

    FormBody.Builder formDataBodyBuilder = baseFormBodyWithToken();
    // Size is formatted with Locale.US so the digits stay ASCII whatever the device locale.
    formDataBodyBuilder.add("size", String.format(Locale.US, "%d", size));
    formDataBodyBuilder.add("query", query);

    // add cursor if it is valid
    if (!Strings.isNullOrEmpty(cursor)) {
      formDataBodyBuilder.add("cursor", cursor);
    }


    final SearchModule.SearchType type = SearchModule.SearchType.SEARCH_USER_CONTACTS;
    // build the request
    final Request request = new Request.Builder()
        .url(httpBuilderUrl.build())
        .post(formDataBodyBuilder.build())
        .build();

    Call call = buildNewCall(httpClient, request, true);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        networkRetryModule.unregisterRetryCall(call);

        // A cancelled call reports nothing to the callback, so a superseded search cannot deliver
        // a late failure.
        if (!call.isCanceled()) {
          if (callback != null) {
            callback.onCallback(false, null,
                query, cursor,
                null, 0);
          }
        }
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        networkRetryModule.unregisterRetryCall(call);

        final Map<String, Object> data = jsonToMap(response.body().string());
        if (response.isSuccessful()) {
          updateServerTime(data, response.isSuccessful());

          final Map<String, Object> responseData = StructContentUtil.getMap(data, "response");
          List<Map<String, Object>> dataItems = StructContentUtil.getListOfMaps(responseData, "results");
          dataItems = dataItems == null ? ImmutableList.of() : dataItems;
          // The results are copied, so the callback gets a materialized, mutable list instead of a
          // lazy view.
          List<UserContact> contacts = new ArrayList<>(Lists.transform(dataItems, UserContact.FROM));

          final String outCursor;
          final Integer totalHits;
          final Map<String, Object> extra = StructContentUtil.getMap(responseData, "extra");
          // Without a non-empty "extra" map, the cursor and hit count are null, not 0. Failure
          // paths pass 0 hits instead.
          if ((extra != null) && (extra.size() > 0)) {
            // extract the out cursor and the total hits
            outCursor = StructContentUtil.getString(extra, "cursor");
            totalHits = StructContentUtil.getInteger(extra, "hits");

          } else {
            outCursor = null;
            totalHits = null;
          }

          if (callback != null) {
            callback.onCallback(true, contacts,
                query, cursor,
                outCursor, totalHits);
          }
        } else {
          if (mandatoryAppUpdate(data)) {
            return;
          }

          // A failed search reaches the callback only when the check reports authorized. Otherwise
          // the callback is never called for this request.
          unauthorizedAccess(data, (authorized) -> {
            if (authorized) {
              if (callback != null) {
                callback.onCallback(false, null,
                    query, cursor,
                    null, 0);
              }
            }
          });
        }
      }
    });

    return call;
  }

  @Override
  public Call listUsersBySkill(String skillId, GroupsListLoadInfo loadInfo) {
    IConfigurationsProxy configurations = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");

    // This uses the directory page size, not the contact list page size. For example, 2 pages of
    // 25 gives limit=50.
    final int limit = loadInfo.getLoadPagesNumber() * configurations.getUserDirectoryPageSize();
    final int skip = loadInfo.getSkipGroupsNumber();

    final RetryInterceptor retryInterceptor = buildInterceptor(NetworkRetryPolicy.PolicyType.FullDump);
    OkHttpClient httpClient = baseBuilderClient(retryInterceptor).build();
    final HttpUrl.Builder httpBuilderUrl = baseUrlBuilder()
        .addPathSegment("users")
        .addPathSegment("user_by_skill_list.json")

        .addQueryParameter("limit", String.format(Locale.US, "%d", limit))
        .addQueryParameter("skip", String.format(Locale.US, "%d", skip >= 0 ? skip : 0))
        .addQueryParameter("skill_id", skillId);

    // add the token
    addToken(httpBuilderUrl);

    // build the request
    final Request request = new Request.Builder()
        .url(httpBuilderUrl.build())
        .build();

    // build the paginated items
    final ListItemsPaginatedResult result = new ListItemsPaginatedResult();
    result.setItems(null);
    result.setPaginated(loadInfo.getSkipGroupsNumber() > 0);

    Call call = buildNewCall(httpClient, request, true);
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        networkRetryModule.unregisterRetryCall(call);
          sendError("SdkUsersBySkillListError", e.getMessage(), result, "SdkGeneralErrorType");
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        networkRetryModule.unregisterRetryCall(call);

        final String responseBody;
        // try-with-resources closes the body after reading. The other calls read the body without
        // closing it explicitly.
        try (ResponseBody body = response.body()) {
          responseBody = body.string();
        }

        final Map<String, Object> dataMap = jsonToMap(responseBody);
        if (response.isSuccessful()) {
          updateServerTime(dataMap, response.isSuccessful());

          // Here "response" is itself the item array, while the contact list nests its items under
          // "response.results".
          List<Map<String, Object>> dataList = StructContentUtil.getListOfMaps(dataMap, "response");
          // A missing array yields an empty, non-null item list.
          dataList = dataList == null ? ImmutableList.of(): dataList;

          result.setItems(new ArrayList<>(Lists.transform(dataList, UserBySkill.FROM)));

          mainHandler.post(new Runnable() {
              @Override
              public void run() {
                  // send the final notification
                  getFacade().sendNotification("SdkUsersBySkillListReceived", result);
              }
          });

        } else {
          if (mandatoryAppUpdate(dataMap)) {
            return;
          }

          unauthorizedAccess(dataMap, new AuthAccessCheckListener() {
            @Override
            public void onAuthAccessCheckCompleted(boolean authorized) {
              if (authorized) {
                sendError("SdkUsersBySkillListError",
                    response, retryInterceptor, result, "SdkGeneralErrorType");
              }
            }
          });
        }
      }
    });

    return call;
  }

  /**
   * The search callback uses success=false with null contacts and 0 hits on failure. On success,
   * outputCursor and totalHits may be null.
   */
  private interface SearchCallback {
    void onCallback(boolean success, List contacts, String query, String inputCursor, String outputCursor, Integer totalHits);
  }

  /**
   * The listener is invoked with the outcome of unauthorizedAccess. Callers here act only on
   * authorized=true.
   */
  interface AuthAccessCheckListener {
    void onAuthAccessCheckCompleted(boolean authorized);
  }
}
