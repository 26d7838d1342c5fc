package com.belravan.client.sdk.internal.modules.retriesmodule;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Keeps the retry policies the settings define and the API calls in flight, so they can be
 * cancelled together: cancelRetryCalls spares the private-file and login calls, cancelAllCalls
 * does not.
 */
public class NetworkRetryModule {

    /**
     * Used only when the settings give neither the requested type nor Default; 30000 ms is 30
     * seconds.
     */
    private static final int DEFAULT_REQUEST_TIMEOUT_MS = 30000;
    private static final int DEFAULT_RETRIES_BEFORE_CLIENT_FAILURE = 3;

    private final Map<String, NetworkRetryPolicy> policies = new HashMap<>();
    /**
     * Maps each call in flight to its isPrivateFileCall flag; a true value spares the call from
     * cancelRetryCalls.
     */
    private final Map<Call, Boolean> calls = new HashMap<>();

    /**
     * Adds or replaces policies by key. Keys missing from the new map keep their earlier policy.
     */
    public synchronized void setupPoliciesFromSettings(Map<String, NetworkRetryPolicy> policiesFromSettings) {
        policies.putAll(policiesFromSettings);
    }

    /**
     * A copy of the policy the settings give for this type, else of their default policy, else a
     * policy that does not retry. Callers may change the copy.
     */
    public synchronized NetworkRetryPolicy retryPolicyByType(NetworkRetryPolicy.PolicyType type) {
        NetworkRetryPolicy source = policies.get(type.toString());
        if (source == null) {
            source = policies.get(NetworkRetryPolicy.PolicyType.Default.toString());
        }
        // A new object on every call, so a caller's changes never reach the stored policies.
        NetworkRetryPolicy policy = new NetworkRetryPolicy();
        if (source == null) {
            // Only the timeout and the retry count are set here; the other fields keep what a new
            // NetworkRetryPolicy holds.
            policy.setRequestTimeoutMs(DEFAULT_REQUEST_TIMEOUT_MS);
            policy.setRetriesBeforeClientFailureAction(DEFAULT_RETRIES_BEFORE_CLIENT_FAILURE);
            return policy;
        }
        policy.setRequestTimeoutMs(source.getRequestTimeoutMs());
        policy.setRetriesBeforeClientFailureAction(source.getRetriesBeforeClientFailureAction());
        policy.setTotalTimeUntilCompletion(source.getTotalTimeUntilCompletion());
        policy.setFailureTransition(source.getFailureTransition());
        policy.setActionOnError(source.getActionOnError());
        return policy;
    }

    public synchronized void registerRetryCall(Call call, boolean isPrivateFileCall) {
        calls.put(call, isPrivateFileCall);
    }

    public synchronized void unregisterRetryCall(Call call) {
        calls.remove(call);
    }

    public synchronized void cancelRetryCalls() {
        // Loops over a copy because entries are removed from calls inside the loop, and removing
        // from the map being iterated throws ConcurrentModificationException.
        for (Map.Entry<Call, Boolean> entry : new HashMap<>(calls).entrySet()) {
            if (!entry.getValue()) {
                entry.getKey().cancel();
                calls.remove(entry.getKey());
            }
        }
    }

    public synchronized void cancelAllCalls() {
        for (Call call : calls.keySet()) {
            call.cancel();
        }
        // Cleared after the loop, not inside it, for the same iteration reason.
        calls.clear();
    }
}
