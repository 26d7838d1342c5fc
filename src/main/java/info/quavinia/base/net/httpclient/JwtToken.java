/*
 * Mutable holder for a decoded JWT's header and payload maps and its raw signature bytes, with
 * setters that return this for chaining.
 */
package info.quavinia.base.net.httpclient;

import java.util.Map;

public class JwtToken {
    private Map<String, Object> header;
    private Map<String, Object> payload;
    private byte[] signature;

    public Map<String, Object> getHeader() { return header; }
    public JwtToken setHeader(Map<String, Object> value) { header = value; return this; }

    public Map<String, Object> getPayload() { return payload; }
    public JwtToken setPayload(Map<String, Object> value) { payload = value; return this; }

    public byte[] getSignature() { return signature; }
    public JwtToken setSignature(byte[] value) { signature = value; return this; }

    @Override
    public String toString() {
        // Prints only the signature length, not its bytes, so a 256-byte signature shows as
        // signature.length=256; a null field prints as null.
        return "JwtToken{" +
                "header=" + (header != null ? header.toString() : header) +
                ", payload=" + (payload != null ? payload.toString() : payload) +
                ", signature.length=" + (signature != null ? signature.length : signature) +
                '}';
    }
}
