/*
 * Decodes a JWT by splitting it into three dot-separated parts. The header and payload are decoded
 * from URL-safe Base64 and parsed as JSON maps, and the signature is decoded to raw bytes.
 */
package info.quavinia.base.net.httpclient.simple;

import info.quavinia.base.net.httpclient.AbstractHttpClient;
import info.quavinia.base.net.httpclient.JwtCodec;
import info.quavinia.base.net.httpclient.JwtToken;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public class SimpleJwtCodec implements JwtCodec {
    private final AbstractHttpClient httpClient;

    public SimpleJwtCodec(AbstractHttpClient httpClient) {
        this.httpClient = Objects.requireNonNull(httpClient);
    }

    @Override
    public JwtToken from(String jwtEncodedToken) throws IOException {
        // split drops trailing empty strings, so "a.b." yields 2 parts and is rejected, as is a
        // token with 4 parts; a null token throws NullPointerException.
        String[] jwtEncodedTokenParts = jwtEncodedToken.split("\\.");
        if (jwtEncodedTokenParts.length != 3) {
            throw new IllegalArgumentException("Must be able to split token into 3 dot-separated parts");
        }

        return new JwtToken()
                .setHeader(parseBase64Json(jwtEncodedTokenParts[0]))
                .setPayload(parseBase64Json(jwtEncodedTokenParts[1]))
                .setSignature(httpClient.base64DecodeUrlSafe(jwtEncodedTokenParts[2]));
    }

    /**
     * The decoded bytes go straight to the JSON parser, with no intermediate String.
     */
    private Map<String, Object> parseBase64Json(String str) throws IOException {
        return httpClient.jsonBytesToStruct(httpClient.base64DecodeUrlSafe(str));
    }
}
