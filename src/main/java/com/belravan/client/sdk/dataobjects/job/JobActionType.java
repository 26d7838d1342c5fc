/*
 * Contract for types that resolve a string value to an instance.
 */
package com.belravan.client.sdk.dataobjects.job;

public interface JobActionType<T> {
    T getInstanceEnum(String aValue);
}
