/*
 * Builds JSON HTTP calls against a base URL plus extra path, and collects the outcome of an
 * asynchronous call so that another thread can wait for it. Each helper goes from the client to a
 * new session, then to a connection with method and base URL, then to a request message, and
 * finally to a call that joins the extra path with that request. The call is returned unsent. The
 * results holder acts as the callback: whichever outcome runs stores body and status, then wakes
 * the threads waiting on its lock.
 */
package info.quavinia.base.net.httpclient.util;

import info.quavinia.base.net.httpclient.HttpCall;
import info.quavinia.base.net.httpclient.HttpCallback;
import info.quavinia.base.net.httpclient.HttpClient;
import info.quavinia.base.net.httpclient.HttpConnection;
import info.quavinia.base.net.httpclient.HttpErrorException;
import info.quavinia.base.net.httpclient.HttpMessageContentType;
import info.quavinia.base.net.httpclient.HttpMethodType;
import info.quavinia.base.net.httpclient.HttpRequestMessage;
import info.quavinia.base.net.httpclient.HttpResponseMessage;

import java.util.Map;

public class HttpCallerUtil {

    /**
     * Each invocation builds its own session and connection through the client, and the map
     * becomes the structured JSON body of a POST.
     */
    public static HttpCall post(HttpClient httpClient, String baseUrl, String extraPath, Map<String, Object> content) {
        HttpConnection connection = httpClient.createSession().newConnectionBuilder()
                .setMethod(HttpMethodType.POST)
                .setBaseUrl(baseUrl)
                .build();

        HttpRequestMessage requestMessage = connection.newRequestMessageBuilder()
                .setContentType(HttpMessageContentType.JSON)
                .setStructObjectContent(content)
                .build();

        return connection.newCallBuilder()
                .setExtraPath(extraPath)
                .setRequestMessage(requestMessage)
                .build();
    }

    /**
     * Same chain as post but with GET and no body; the JSON content type is still set on the
     * request.
     */
    public static HttpCall get(HttpClient httpClient, String baseUrl, String extraPath) {
        HttpConnection connection = httpClient.createSession().newConnectionBuilder()
                .setMethod(HttpMethodType.GET)
                .setBaseUrl(baseUrl)
                .build();

        HttpRequestMessage requestMessage = connection.newRequestMessageBuilder()
                .setContentType(HttpMessageContentType.JSON)
                .build();

        return connection.newCallBuilder()
                .setExtraPath(extraPath)
                .setRequestMessage(requestMessage)
                .build();
    }

    /**
     * Callers wait by synchronizing on getLock() and calling wait() before the call completes.
     * notifyAll wakes only threads already waiting, and no completion flag is kept to check
     * afterwards.
     */
    public static class HttpCallbackResultsHolder implements HttpCallback {

        private final Object lock = new Object();

        private boolean failure = false;
        private Map<String, Object> jsonContent;
        private String stringContent;
        private int responseStatusCode;

        @Override
        public void onSuccess(HttpCall call, HttpResponseMessage responseMessage) {
            jsonContent = responseMessage.getStructObjectContent();
            stringContent = responseMessage.getStringContent();
            responseStatusCode = responseMessage.getHttpResponseCode();

            notifyDone();
        }

        @Override
        public void onFailure(HttpCall call, HttpErrorException errorException) {
            // On failure the body and status come from the exception, so the getters read the same
            // way for both outcomes. The flag itself shows only in toString.
            failure = true;

            jsonContent = errorException.getStructObjectContent();
            stringContent = errorException.getStringContent();
            responseStatusCode = errorException.getHttpResponseCode();

            notifyDone();
        }

        private void notifyDone() {
            // notifyAll must run while holding the monitor of lock, or it throws
            // IllegalMonitorStateException.
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        public Map<String, Object> getJsonContent() {
            return jsonContent;
        }

        public String getStringContent() {
            return stringContent;
        }

        public Integer getResponseStatusCode() {
            return responseStatusCode;
        }

        public Object getLock() {
            return lock;
        }

        @Override
        public String toString() {
            return String.format("failure: %s, code: %s, stringContent: %s, jsonContent: %s",
                    failure, responseStatusCode, stringContent, jsonContent);
        }

    }

}
