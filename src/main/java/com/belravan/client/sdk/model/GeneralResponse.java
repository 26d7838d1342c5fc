package com.belravan.client.sdk.model;

/**
 * The "response" part of an API answer, read by Gson into the given type.
 */
public class GeneralResponse<T> {

    /**
     * Filled by Gson from the "response" key. It stays null when the answer has none.
     */
    private T response;

    public T getResponse() {
        return response;
    }
}
