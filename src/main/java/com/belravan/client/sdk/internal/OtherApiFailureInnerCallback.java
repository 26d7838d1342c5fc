/*
 * Links to an OtherApiFailureCallback, through which its auth listener reaches the ApiProxy.
 */
package com.belravan.client.sdk.internal;

/**
 * State of one API request's callback, read by the tasks and listeners it hands work to.
 */
class OtherApiFailureInnerCallback {
    OtherApiFailureCallback outer;
}
