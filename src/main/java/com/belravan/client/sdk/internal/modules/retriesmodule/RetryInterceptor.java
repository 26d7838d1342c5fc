/*
 * Wraps an OkHttp call in a retry loop and afterwards classifies the most recent failure for the
 * SDK's error handling. intercept repeats chain.proceed, pausing 300 ms between attempts, while
 * attempts fail and isProceed allows it. isProceed checks the policy's total time budget, and
 * shouldRetryOnErrorMessage checks the response code. A thrown IOException that fails
 * isRecoverable ends the loop at once. Every failed attempt is logged and appended to statistics,
 * and the latest one is kept in lastErrorMessage and lastErrorThrew. Those two fields outlive the
 * call, so failureTypeFromLastErrorMessage and failureTransitionFromLastErrorMessage report on the
 * request that failed most recently on this instance and are meaningful only after intercept.
 */
package com.belravan.client.sdk.internal.modules.retriesmodule;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.util.Logger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ConnectionShutdownException;

import org.joda.time.DateTime;

public class RetryInterceptor implements Interceptor {

    private static Logger sLogger = new Logger(Logger.getLogTag(RetryInterceptor.class));

    private NetworkRetryPolicy retryPolicy;
    /**
     * Grows by one entry for each failed attempt, across all requests handled by this instance;
     * the shown code only adds to it.
     */
    private List<NetworkRetryStatistic> statistics;
    
    private DateTime firstCallStartDate;
    private DateTime lastCallStartDate;

    /**
     * The failed response from the most recent failed attempt, or null when that attempt threw; it
     * is written only on failure, so a later success leaves it in place.
     */
    private Response lastErrorMessage;

    /**
     * True when the most recent failed attempt threw (a timeout or another network exception)
     * instead of giving a response; such a failure counts as a weak network.
     */
    private boolean lastErrorThrew;
    
    public RetryInterceptor(NetworkRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        statistics = new ArrayList<>();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The time budget in isProceed counts from here, so it covers all attempts of this
        // request, including the pauses.
        firstCallStartDate = DateTime.now();
        lastCallStartDate = DateTime.now();
        boolean success = true;
        IOException exception = null;
        // Private monitor used only as a timed sleep between attempts.
        Object waitObject = new Object();
        Response response = null;

        do {
            // Closes the body of the previous failed response before retrying so its connection is
            // released; the response finally returned is left open for the caller.
            if (response != null) {
                Util.closeQuietly(response.body());
            }
            String errorMessage = null;
            int code = 0;

            try {
                if (!success) {
                    // Short pause before the next attempt
                    synchronized (waitObject){
                        // An interrupt here lands in the catch below as a non-IO exception:
                        // success stays false and response is null, so the loop treats it like a
                        // thrown failure.
                        waitObject.wait(300);
                    }
                }
                response = chain.proceed(request);
                exception = null;
            } catch (IOException | InterruptedException e) {
                boolean isShutdown = e instanceof ConnectionShutdownException;
                // A shut-down connection makes the request count as not reusable, which lets
                // isRecoverable allow a retry even for a request with no body.
                boolean reusable = !isShutdown;
                response = null;
                exception = null;
                if (e instanceof IOException) {
                    exception = (IOException) e;
                    if (isRecoverable((IOException) e, reusable, request)) {
                        success = false;
                        errorMessage = e.getMessage();
                    } else {
                        // Errors that are not recoverable end the loop at once and reach the
                        // caller unchanged.
                        throw exception;
                    }
                }
            }

            if (response != null) {
                // Only 2xx codes count as success; any other response becomes a failed attempt,
                // with its message and code recorded.
                success = response.isSuccessful();
                
                if (!success) {
                    errorMessage = response.message();
                    code = response.code();
                }
            }

            if (!success) {
                sLogger.d(request.url().toString() + ": request failure = " + errorMessage);

                lastCallStartDate = DateTime.now();
                lastErrorMessage = response;
                // Marks the failure as thrown, which failureTypeFromLastErrorMessage reports as
                // WEAK_NETWORK.
                lastErrorThrew = response == null;
                
                NetworkRetryStatistic statistic = new NetworkRetryStatistic();
                statistic.setExtraPath(request.url().toString());
                statistic.setFailureCode(code);
                statistic.setFailureReason("....");
                statistics.add(statistic);
            }
        } while (!success && isProceed(response));

        // Reached when the final attempt threw a recoverable IOException and isProceed stopped the
        // retries; the exception is rethrown instead of returning null.
        if (exception != null) {
            throw exception;
        }

        // May be a non-2xx response when the time budget ran out or the code was in the 400–501
        // range.
        return response;
    }

    @SuppressWarnings("ConstantConditions")
    private boolean isRecoverable(IOException exception, boolean reusable, Request request) {
        // Returns false for errors that another attempt is unlikely to change; the checks run in
        // order and the first match decides.
        if (exception.getMessage() != null && exception.getMessage().equalsIgnoreCase("Canceled")) {
            return false;
        }
        // With a reusable connection, a request with no body or a one-shot body is not retried, so
        // a GET is retried after an IOException only when that exception was
        // ConnectionShutdownException.
        if (reusable && (request.body() == null || request.body().isOneShot())) {
            return false;
        }
        if (exception instanceof ProtocolException) {
            return false;
        }
        if (exception instanceof InterruptedIOException) {
            // Among interrupted I/O errors, only socket timeouts are retried.
            return exception instanceof SocketTimeoutException;
        }
        if (exception instanceof SSLHandshakeException && exception.getCause() instanceof CertificateException) {
            return false;
        }
        if (exception instanceof SSLPeerUnverifiedException) {
            return false;
        }
        return true;
    }

    private boolean isProceed(Response response) {
        // Retries while the time since the first attempt is below a positive
        // getTotalTimeUntilCompletion, or without limit when it is -1; 0 or any other negative
        // value stops after the first failure. Example: with a 10000 ms budget, 4000 ms elapsed
        // retries and 10500 ms stops. The response must also pass shouldRetryOnErrorMessage.
        return (((DateTime.now().getMillis() - firstCallStartDate.getMillis()) < retryPolicy.getTotalTimeUntilCompletion() && retryPolicy.getTotalTimeUntilCompletion() > 0)
                || (retryPolicy.getTotalTimeUntilCompletion() == -1))
                        && shouldRetryOnErrorMessage(response);
    }

    private boolean shouldRetryOnErrorMessage(Response response) {
        // A thrown failure (null response) is always retryable; a response is retried unless its
        // code is 400–501, so 500 stops while 503 retries.
        return response == null || !clientLevelFailureOnErrorMessage(response);
    }

    public static boolean clientLevelFailureOnErrorMessage(Response response) {
        // Half-open range [400, 502): 404 and 501 count as client-level, 502 does not.
        return response.code() >= 400 && response.code() < 502;
    }

    public static boolean clientLevelFailureOnErrorMessage(Map<String, Object> response) {
        // Overload for a parsed response body: true when it has a non-null meta entry.
        return response != null && response.get("meta") != null;
    }

    public int getRequestTimeoutMs() {
        return retryPolicy.getRequestTimeoutMs();
    }

    public ISdkProxy.OnFailureTransitionType failureTransitionFromLastErrorMessage() {
        try {
            // Any exception from the policy lookup falls back to SHOW_DIALOG.
            return failureTransitionFromErrorMessage(lastErrorMessage);
        }catch (Exception ex){
            ex.printStackTrace();
            return ISdkProxy.OnFailureTransitionType.SHOW_DIALOG;
        }
    }



    /**
     * Throws if no policy entries are needed; returns WEAK_NETWORK when the last failed attempt
     * threw, and GENERAL when no failure was kept.
     */
    public ISdkProxy.SdkFailureType failureTypeFromLastErrorMessage() {
        return lastErrorThrew ? ISdkProxy.SdkFailureType.WEAK_NETWORK : failureTypeFromErrorMessage(lastErrorMessage);
    }

    private static ISdkProxy.SdkFailureType failureTypeFromErrorMessage(Response response) {
        try {
            if (response != null) {
                // Checked before the zero code: 400–501 gives SPECIAL_ERROR, 0 gives WEAK_NETWORK,
                // and others such as 503 give GENERAL.
                if (clientLevelFailureOnErrorMessage(response)) {
                    return ISdkProxy.SdkFailureType.SPECIAL_ERROR;
                } else if (response.code() == 0) {
                    return ISdkProxy.SdkFailureType.WEAK_NETWORK;
                } else {
                    return ISdkProxy.SdkFailureType.GENERAL;
                }
            } else {
                return ISdkProxy.SdkFailureType.GENERAL;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            return ISdkProxy.SdkFailureType.GENERAL;
        }
    }

    public static ISdkProxy.SdkFailureType failureTypeFromErrorMessage(IOException exception) {
        // Gives GENERAL for any exception.
        return ISdkProxy.SdkFailureType.GENERAL;
    }

    private ISdkProxy.OnFailureTransitionType failureTransitionFromErrorMessage(Response response) {
        try {

            // Weak-network failures (thrown, or a response with code 0) use the policy's
            // FailureTransition; all others use its ActionOnError.
            if(lastErrorThrew || failureTypeFromErrorMessage(response) == ISdkProxy.SdkFailureType.WEAK_NETWORK){
                return failureTransitionFromRetryError(retryPolicy.getFailureTransition());
            }else {
                return failureTransitionFromRegularError(retryPolicy.getActionOnError());
            }

        }catch (Exception ex){
            ex.printStackTrace();
            return ISdkProxy.OnFailureTransitionType.SHOW_DIALOG;
        }
    }

    private ISdkProxy.OnFailureTransitionType failureTransitionFromRegularError(NetworkRetryPolicy.ActionOnError action) {

        // Only SHOW_DIALOG maps through and every other action becomes NOT_DEFINED; a null action
        // throws here, and the caller's catch turns that into SHOW_DIALOG.
        switch (action){

            case SHOW_DIALOG:
                return ISdkProxy.OnFailureTransitionType.SHOW_DIALOG;

            default:
                return ISdkProxy.OnFailureTransitionType.NOT_DEFINED;
        }

    }

    private ISdkProxy.OnFailureTransitionType failureTransitionFromRetryError(NetworkRetryPolicy.FailureTransition failureTransition) {

        // SHOW_OVERLAY and SHOW_DIALOG map one to one; other values give NOT_DEFINED.
        switch (failureTransition){

            case SHOW_OVERLAY:
                return ISdkProxy.OnFailureTransitionType.SHOW_OVERLAY;

            case SHOW_DIALOG:
                return ISdkProxy.OnFailureTransitionType.SHOW_DIALOG;

            default:
                return ISdkProxy.OnFailureTransitionType.NOT_DEFINED;
        }

    }

}
