/*
 * Parses an encoded JWT string into its decoded header, payload and signature.
 */
package info.quavinia.base.net.httpclient;

import java.io.IOException;

public interface JwtCodec {
    JwtToken from(String jwtEncodedToken) throws IOException;
}
