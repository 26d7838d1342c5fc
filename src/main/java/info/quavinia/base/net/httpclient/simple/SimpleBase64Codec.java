/*
 * Adapts the client's Base64 helpers to the Base64Codec interface by passing each call straight
 * through; decoding has separate regular and URL-safe forms, while encoding has one.
 */
package info.quavinia.base.net.httpclient.simple;

import info.quavinia.base.net.httpclient.AbstractHttpClient;
import info.quavinia.base.net.httpclient.Base64Codec;

import java.io.IOException;
import java.util.Objects;

public class SimpleBase64Codec implements Base64Codec {
    private final AbstractHttpClient httpClient;

    public SimpleBase64Codec(AbstractHttpClient httpClient) {
        // Fails at construction with NullPointerException instead of on first use.
        this.httpClient = Objects.requireNonNull(httpClient);
    }

    @Override
    public String toString(byte[] bytes) throws IOException { return httpClient.base64Encode(bytes); }

    @Override
    public byte[] fromRegularString(String encodedString) throws IOException { return httpClient.base64DecodeRegular(encodedString); }

    @Override
    public byte[] fromUrlSafeString(String encodedString) throws IOException { return httpClient.base64DecodeUrlSafe(encodedString); }
}
