/*
 * Implements JsonCodec by delegating both directions to the client's JSON helpers, with no
 * conversion of its own.
 */
package info.quavinia.base.net.httpclient.simple;

import info.quavinia.base.net.httpclient.AbstractHttpClient;
import info.quavinia.base.net.httpclient.JsonCodec;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public class SimpleJsonCodec implements JsonCodec {
    private final AbstractHttpClient httpClient;

    public SimpleJsonCodec(AbstractHttpClient httpClient) {
        // Rejects a null client immediately with NullPointerException rather than on first use.
        this.httpClient = Objects.requireNonNull(httpClient);
    }

    @Override
    public String toUtf8String(Map<String, Object> jsonStruct) throws IOException {
        return httpClient.structToJsonString(jsonStruct);
    }

    @Override
    public Map<String, Object> fromUtf8String(String jsonString) throws IOException {
        return httpClient.jsonStringToStruct(jsonString);
    }
}
