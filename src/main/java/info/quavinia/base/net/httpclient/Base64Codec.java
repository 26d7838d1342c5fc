/*
 * Decodes Base64 text in either the regular or URL-safe form, and encodes bytes to text.
 */
package info.quavinia.base.net.httpclient;

import java.io.IOException;

public interface Base64Codec {
	public byte[] fromRegularString(final String encodedString) throws IOException;
	public byte[] fromUrlSafeString(final String encodedString) throws IOException;
	public String toString(final byte[] bytes) throws IOException;
}
