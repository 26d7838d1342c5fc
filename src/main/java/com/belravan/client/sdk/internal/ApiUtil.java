package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/***
 * A module that helps give access to API requests through shared configuration
 * and shared code.
 *
 */
public class ApiUtil {


   /***
    * The mandatory url base.
    */
   private final String urlBase;
   /***
    * The mandatory HTTP client.
    */
   private final OkHttpClient httpClient;


   /**
    * Form field name sent on connect; its value is always "1" or "0".
    */
   public static final String IS_MUTED_KEY = "is_muted";


   /***
    * Constructor
    * @param urlBase MANDATORY, the url base
    * @param bgExecutor the executor, not used here
    * @param httpClient MANDATORY, the http client
    */
   public ApiUtil(String urlBase, Executor bgExecutor, OkHttpClient httpClient) {
      // The url base must be non-empty because every request URL is parsed from it.
      Preconditions.checkArgument(!Strings.isNullOrEmpty(urlBase), "ApiUtil.init urlBase");
      this.urlBase = urlBase;
      this.httpClient = Preconditions.checkNotNull(httpClient, "ApiUtil.init httpClient");
   }

   /***
    * Cancels a stored call
    * @param callRef a reference pointing to a call that could be in action
    */
   public static void cancelOperation(
           AtomicReference<Call> callRef,
           String operationName,
           Logger logger) {
      // Reads the call once so the cancel and the clear act on the same instance.
      Call call = callRef.get();
      if (call != null) {
         if (logger != null) {
            logger.d("-cancel " + operationName + " operation will be called and now isCancelled=" + call.isCanceled() + " and isExecuted=" + call.isExecuted());
         }
         call.cancel();
         // Clears the reference only if it still holds the cancelled call, so a call stored
         // meanwhile by another thread is kept.
         callRef.compareAndSet(call, null);
      }
   }

   /**
    * Builds a {@linkplain Call} for connecting to Session with given parameters.
    *
    * @param xToken the user token
    * @param sessionId the session ID
    * @param groupId the group ID
    * @return a Call
    */
   Call connectToSessionCall(String xToken, String sessionId, String groupId, Map<String,Object> additionalParams, RetryInterceptor retryInterceptor) {
      return connectOrDisconnect(true, xToken, sessionId, groupId, additionalParams, retryInterceptor);
   }

   /**
    * Builds a {@linkplain Call} for disconnecting from Session with given parameters.
    *
    * @param xToken the user token
    * @param sessionId the session ID
    * @param groupId the group ID
    * @param additionalParams additional form params for the action
    * @return a Call
    */
   Call disconnectFromSessionCall(String xToken, String sessionId, String groupId, Map<String,Object> additionalParams, RetryInterceptor retryInterceptor) {
      return connectOrDisconnect(false, xToken, sessionId, groupId, additionalParams, retryInterceptor);

   }

   /**
    * Creates a copy of the URL builder based on {@linkplain #urlBase}.
    *
    * @return a copy of an URL builder
    */
   private HttpUrl.Builder baseUrlBuilder() {
      // Each call gets a fresh builder, so added path segments never leak into later requests.
      return HttpUrl.parse(urlBase).newBuilder();
   }

   /**
    * Creates a copy of the OkHttpClient.
    *
    * @return the OkHttpClient.Builder
    */
   OkHttpClient.Builder baseBuilderClient(RetryInterceptor retryNormalInterceptor) {
      // Starts from the shared client so its connection pool and settings are reused.
      OkHttpClient.Builder builder = httpClient.newBuilder();
      if (retryNormalInterceptor != null) {
         builder.addInterceptor(retryNormalInterceptor);
         // All three timeouts use the interceptor's request timeout, so one value governs a whole
         // attempt.
         builder.readTimeout(retryNormalInterceptor.getRequestTimeoutMs(), TimeUnit.MILLISECONDS);
         builder.connectTimeout(retryNormalInterceptor.getRequestTimeoutMs(), TimeUnit.MILLISECONDS);
         builder.writeTimeout(retryNormalInterceptor.getRequestTimeoutMs(), TimeUnit.MILLISECONDS);
      } else {
         // Without an interceptor every timeout is 5000 ms, that is 5 seconds.
         builder.readTimeout(5000, TimeUnit.MILLISECONDS);
         builder.connectTimeout(5000, TimeUnit.MILLISECONDS);
         builder.writeTimeout(5000, TimeUnit.MILLISECONDS);
      }
      // OkHttp's own connection retry is off so retries come only from the interceptor.
      builder.retryOnConnectionFailure(false);
      return builder;
   }

   /**
    * Creates a new OkHttpClient builder that has a logging interceptor.
    *
    * @return the OkHttpClient.Builder
    */
   OkHttpClient.Builder amazonBuilderClient(RetryInterceptor retryAmazonInterceptor, HttpLoggingInterceptor loggingInterceptor) {
      // Body level logs full request and response bodies for every call through this client.
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      // This builder starts from a new client, so it shares nothing with the injected httpClient.
      OkHttpClient.Builder builder = new OkHttpClient.Builder()
              .addInterceptor(loggingInterceptor);
      if (retryAmazonInterceptor != null) {
         builder.addInterceptor(retryAmazonInterceptor);
         builder.readTimeout(retryAmazonInterceptor.getRequestTimeoutMs(), TimeUnit.MILLISECONDS);
         builder.connectTimeout(retryAmazonInterceptor.getRequestTimeoutMs(), TimeUnit.MILLISECONDS);
         builder.writeTimeout(retryAmazonInterceptor.getRequestTimeoutMs(), TimeUnit.MILLISECONDS);
      } else {
         builder.readTimeout(5000, TimeUnit.MILLISECONDS);
         builder.connectTimeout(5000, TimeUnit.MILLISECONDS);
         builder.writeTimeout(5000, TimeUnit.MILLISECONDS);
      }
      // Unlike the base client, this one lets OkHttp retry connection failures itself.
      builder.retryOnConnectionFailure(true);
      return builder;
   }

   /**
    * Builds a {@linkplain Call} for connecting to or disconnecting from the Session with given parameters.
    *
    * @param connect true, if the action is to connect, false for disconnect
    * @param xToken the user token
    * @param sessionId the session ID
    * @param groupId the group ID
    * @param additionalParams additional params for the action
    * @return a Call object
    */
   private Call connectOrDisconnect(boolean connect, String xToken, String sessionId, String groupId, Map<String,Object> additionalParams, RetryInterceptor retryInterceptor) {
      String action = connect ? "connect" : "disconnect";
      // Token and group id must be non-empty; the session id is not checked here.
      Preconditions.checkArgument(!Strings.isNullOrEmpty(xToken), "ApiUtil." + action + " xToken is invalid");
      Preconditions.checkArgument(!Strings.isNullOrEmpty(groupId), "ApiUtil." + action + " groupId is invalid");

      // The path is "connect.json" or "disconnect.json", under the "session" segment.
      String path = String.format("%s.json", action);
      // A new client is built per call so the interceptor and timeouts apply only to this request.
      OkHttpClient client = baseBuilderClient(retryInterceptor)
              .build();
      HttpUrl.Builder urlBuilder = baseUrlBuilder()
              .addPathSegment("session")
              .addPathSegment(path);
      FormBody.Builder formBody = new FormBody.Builder()
              .add("x_token", xToken)
              .add("session_id", sessionId)
              .add("group_id", groupId);
      if (connect) {
         // The muted flag defaults to false when no params or no key are given; a non-Boolean
         // value throws.
         boolean isMuted = additionalParams != null && additionalParams.containsKey(IS_MUTED_KEY) ?
                 (boolean) additionalParams.get(IS_MUTED_KEY)
                 : false;
         formBody.add(IS_MUTED_KEY, isMuted ? "1" : "0");

         String userIdsToCall = additionalParams != null ? (String) additionalParams.get("userIdsToCall") : null;
         // The user ids field is sent only when non-empty.
         if (!Strings.isNullOrEmpty(userIdsToCall)) {
            formBody.add("user_ids_to_call", userIdsToCall);
         }
      } else {
         // On disconnect every extra param is sent as a form field, and each value must be a
         // String.
         if (additionalParams != null) {
            for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
               formBody.add(entry.getKey(), (String) entry.getValue());
            }
         }
      }
      return client.newCall(new Request.Builder()
              .url(urlBuilder.build())
              .post(formBody.build())
              .build());
   }

   /**
    * Executes the given call as a sync one.
    *
    * @param call the call to be executed
    * @return the response
    * @throws IOException if fails
    */
   private Response executeSyncCall(Call call) throws IOException {
      return call.execute();
   }

   /**
    * Connects Android client to the given group.
    *
    * @param xToken the session token
    * @param xSessionId the session id
    * @param grpId the group id
    * @return the server response
    * @throws IOException if connecting fails
    */
   public Response connectToSession(String xToken, String xSessionId, String grpId) throws IOException {
      // Passing no interceptor means the 5 second default timeouts and no interceptor retries.
      Call call = connectToSessionCall(xToken, xSessionId, grpId, null, null);
      return executeSyncCall(call);
   }

   /**
    * Disconnects Android client from the given group.
    *
    * @param xToken the session token
    * @param xSessionId the session id
    * @param grpId the group id
    * @return the server response
    * @throws IOException if disconnecting fails
    */
   public Response disconnectFromSession(String xToken, String xSessionId, String grpId) throws IOException {
      // Runs on the calling thread and blocks until the server answers or a timeout ends it.
      Call call = disconnectFromSessionCall(xToken, xSessionId, grpId, null, null);
      return executeSyncCall(call);
   }

}
