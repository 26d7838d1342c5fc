/*
 * Carries one SDK error: a message, an error type string, an arbitrary body, and SDK-defined
 * failure and transition kinds, all set through setters. hasUndefinedErrorType lets callers tell
 * whether the type string names a specific error.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.ISdkProxy;
import com.google.common.base.Strings;

public class SdkErrorMessage {
    private String errorMessage;
    private String errorType;
    private Object body;

    private ISdkProxy.SdkFailureType failureType;
    private ISdkProxy.OnFailureTransitionType onFailureTransition;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public ISdkProxy.SdkFailureType getFailureType() {
        return failureType;
    }

    public void setFailureType(ISdkProxy.SdkFailureType failureType) {
        this.failureType = failureType;
    }

    public ISdkProxy.OnFailureTransitionType getOnFailureTransition() {
        return onFailureTransition;
    }

    public void setOnFailureTransition(ISdkProxy.OnFailureTransitionType onFailureTransition) {
        this.onFailureTransition = onFailureTransition;
    }

    /**
     * True when errorType is null, empty or equal to SdkGeneralErrorType ignoring case. For
     * example, sdkgeneralerrortype gives true and Timeout gives false.
     */
    public boolean hasUndefinedErrorType() {
        return Strings.isNullOrEmpty(this.errorType)
                || errorType.equalsIgnoreCase("SdkGeneralErrorType");
    }
}
