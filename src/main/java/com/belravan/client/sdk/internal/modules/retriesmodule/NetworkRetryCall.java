/*
 * Wraps an HttpCall with retry bookkeeping: a generated identifier, the retry policy, the first
 * and last start times, the last error and a list of statistics. Most HttpCall methods simply
 * delegate to the wrapped call. executeAsync and executeSync only register this object as the
 * wrapped call's state listener, so that start times get recorded in onHttpCallStarted; they
 * ignore the callback and do not run the request here. Static helpers sort an HttpErrorException
 * into a failure type, and instance helpers map that type through the policy to a UI transition.
 */
package com.belravan.client.sdk.internal.modules.retriesmodule;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.Logger;

import info.quavinia.base.net.httpclient.HttpCall;
import info.quavinia.base.net.httpclient.HttpCallback;
import info.quavinia.base.net.httpclient.HttpConnection;
import info.quavinia.base.net.httpclient.HttpErrorException;
import info.quavinia.base.net.httpclient.HttpOperation;
import info.quavinia.base.net.httpclient.HttpRequestMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class NetworkRetryCall implements HttpCall, HttpCall.onHttpCallInitialStateHasChangedListener {

    /**
     * Prefixed to the statistics header and to every statistics row.
     */
    private static final String RETRY_LOG_UNIQUE_KEY = "bud_apicall";

    private Logger logger = new Logger(this);

    private String identifier;
    private NetworkRetryPolicy retryPolicy;
    /**
     * getRegistrationModule returns null once the module is collected, and it throws
     * NullPointerException if setRegistrationModule was never called.
     */
    private WeakReference<NetworkRetryModule> registrationModule;

    private DateTime firstCallStartDate;
    private DateTime lastCallStartDate;
    private String absoluteUrlString;

    private HttpCall httpCall;
    private HttpErrorException lastErrorMessage;

    private int retriesCounter;
    private List<NetworkRetryStatistic> statistics;

    public NetworkRetryCall(HttpCall httpCall, NetworkRetryPolicy policy){
        this.identifier = SdkUtils.generateUUID() ;
        this.httpCall = httpCall;
        this.retryPolicy = policy;
        // The base URL is captured once at construction and used only in the statistics header.
        this.absoluteUrlString = httpCall.getConnection().getBaseUrl();
        this.statistics = new ArrayList<>();
    }

    public String getIdentifier() {
        return identifier;
    }
    public NetworkRetryPolicy getRetryPolicy(){ return retryPolicy; }
    public HttpCall getHttpCall() {
        return httpCall;
    }

    public HttpErrorException getLastErrorMessage() {
        return lastErrorMessage;
    }
    protected void setLastErrorMessage(HttpErrorException errorMessage){ this.lastErrorMessage = errorMessage; }

    protected DateTime getFirstCallStartDate() {
        return firstCallStartDate;
    }
    protected DateTime getLastCallStartDate() {
        return lastCallStartDate;
    }

    public NetworkRetryModule getRegistrationModule() {
        return registrationModule.get();
    }
    public void setRegistrationModule(NetworkRetryModule module) {
        this.registrationModule = new WeakReference<>(module);
    }

    public List<NetworkRetryStatistic> getStatistics() {
        return statistics;
    }

    @Override
    public HttpConnection getConnection() {
        return httpCall.getConnection();
    }

    @Override
    public String getExtraPath() {
        return httpCall.getExtraPath();
    }

    @Override
    public HttpRequestMessage getRequestMessage() {
        return httpCall.getRequestMessage();
    }

    @Override
    public boolean isCancelled() {
        return this.httpCall.isCancelled();
    }

    @Override
    public boolean isFinished() {
        return this.httpCall.isFinished();
    }

    @Override
    public onHttpCallInitialStateHasChangedListener getStateChangesListener() {
        return httpCall.getStateChangesListener();
    }

    @Override
    public void setStateChangesListener(onHttpCallInitialStateHasChangedListener listener) {
        // The wrapper installs itself as the wrapped call's state listener in setupCallListener. A
        // listener cannot be set through the wrapper.
        throw new RuntimeException("Unsupported call setStateChangesListener");
    }

    @Override
    public void executeAsync(HttpCallback callback) {
        // The callback is not used. Only the state listener is attached.
        setupCallListener();
    }

    @Override
    public void executeSync(HttpCallback callback) {
        setupCallListener();
    }

    @Override
    public void cancel() {
        // Both cancel methods simply cancel the wrapped call.
        this.httpCall.cancel();
    }

    public void cancelNoUnregister(){
        this.httpCall.cancel();
    }

    private void setupCallListener(){

        HttpCall call = this.httpCall;
        // The wrapper is attached only when the wrapped call has no state listener yet. If another
        // listener is already set, it stays in place and no start times are recorded.
        if (call != null && call.getStateChangesListener() == null){
            this.httpCall.setStateChangesListener(this);
        }
    }

    // ---- onHttpCallInitialStateHasChangedListener callbacks -------

    @Override
    public void onHttpCallStarted() {

        // The first start date is set once and the last start date on every start. Attempts
        // started at t0, t1 and t2 leave first=t0 and last=t2.
        DateTime now = DateTime.now();

        if (firstCallStartDate == null)
            firstCallStartDate = now;

        lastCallStartDate = now;
    }

    @Override
    public void onHttpOperationConfigured(HttpOperation operation) {

    }

    /**
     * Logs nothing when no statistics exist. Otherwise it logs one message made of a header and
     * one row per entry, numbered from 01, for example "bud_apicall 01: [/path] [500: reason]
     * [1200]". Locale.US keeps the digit formatting fixed.
     */
    private void printStatistics(){
        if (statistics.size() > 0){
            String statsMessage = "\n" + RETRY_LOG_UNIQUE_KEY + " Retry call stats for " + absoluteUrlString + " :\n";

            int cnt = 0;
            for (NetworkRetryStatistic statistic : statistics){
                cnt++;
                statsMessage += (RETRY_LOG_UNIQUE_KEY + String.format(Locale.US," %02d: [%s] [%d: %s] [%d]\n",
                        cnt,
                        statistic.getExtraPath(),
                        statistic.getFailureCode(),
                        statistic.getFailureReason(),
                        statistic.getElapsedTime()));
            }

            logger.i(statsMessage);
        }
    }

    public boolean shouldRetryOnErrorMessage(HttpErrorException errorMessage){

        // Retry is refused only for client-level failures, meaning errors that carry a "meta"
        // object. A null error throws NullPointerException.
        return !clientLevelFailureOnErrorMessage(errorMessage);
    }

    public static boolean clientLevelFailureOnErrorMessage(HttpErrorException errorMessage){

        // Client-level means the error's struct content exists and has a non-null "meta" entry.
        return (errorMessage.getStructObjectContent() != null && errorMessage.getStructObjectContent().get("meta")!=null);
    }

    public ISdkProxy.OnFailureTransitionType failureTransitionFromLastErrorMessage(){

        return failureTransitionFromErrorMessage(lastErrorMessage);
    }

    public ISdkProxy.SdkFailureType failureTypeFromLastErrorMessage(){
        return failureTypeFromErrorMessage(lastErrorMessage);
    }

    public static ISdkProxy.SdkFailureType failureTypeFromErrorMessage(HttpErrorException errorMessage){

        // The meta check comes first, so an error with "meta" and response code 0 is
        // SPECIAL_ERROR, not WEAK_NETWORK. Code 0, meaning no HTTP response code, gives
        // WEAK_NETWORK. A null error, or any other code such as 500, gives GENERAL.
        if (errorMessage != null){
            if(clientLevelFailureOnErrorMessage(errorMessage)){
                return ISdkProxy.SdkFailureType.SPECIAL_ERROR;
            }
            if (errorMessage.getHttpResponseCode() == 0) {
                return ISdkProxy.SdkFailureType.WEAK_NETWORK;
            }
        }
        return ISdkProxy.SdkFailureType.GENERAL;
    }

    public ISdkProxy.OnFailureTransitionType failureTransitionFromErrorMessage(HttpErrorException errorMessage){

        // Weak-network failures use the policy's failureTransition, and every other failure uses
        // actionOnError. NetworkRetryPolicy.from never sets actionOnError, so for parsed policies
        // non-network errors map to NOT_DEFINED.
        if (failureTypeFromErrorMessage(errorMessage) == ISdkProxy.SdkFailureType.WEAK_NETWORK){
            return failureTransitionFromRetryError(retryPolicy.getFailureTransition());
        }
        return failureTransitionFromRegularError(retryPolicy.getActionOnError());
    }

    private ISdkProxy.OnFailureTransitionType failureTransitionFromRegularError(NetworkRetryPolicy.ActionOnError action){

        if (action == null){
            return ISdkProxy.OnFailureTransitionType.NOT_DEFINED;
        }
        // Only SHOW_DIALOG has a counterpart. NOT_DEFINED falls to the default branch.
        switch (action){
            case SHOW_DIALOG:
                return ISdkProxy.OnFailureTransitionType.SHOW_DIALOG;
            default:
                return ISdkProxy.OnFailureTransitionType.NOT_DEFINED;
        }
    }

    private ISdkProxy.OnFailureTransitionType failureTransitionFromRetryError(NetworkRetryPolicy.FailureTransition transition){

        if (transition == null){
            return ISdkProxy.OnFailureTransitionType.NOT_DEFINED;
        }
        // A null transition, such as one left unset when failure_action is absent, maps to
        // NOT_DEFINED just like an explicit NOT_DEFINED.
        switch (transition){
            case SHOW_OVERLAY:
                return ISdkProxy.OnFailureTransitionType.SHOW_OVERLAY;
            case SHOW_DIALOG:
                return ISdkProxy.OnFailureTransitionType.SHOW_DIALOG;
            default:
                return ISdkProxy.OnFailureTransitionType.NOT_DEFINED;
        }
    }

}
