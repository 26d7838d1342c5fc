/*
 * Lets getResizedBitmap poll for cancellation and log msg when it stops.
 */
package com.belravan.client.sdk.internal;

interface isCancelledProvider {
    boolean getIsCancelled(String msg);
}
