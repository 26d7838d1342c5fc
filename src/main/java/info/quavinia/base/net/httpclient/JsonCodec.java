/*
 * Converts JSON text to a string-keyed map and back; either direction may fail with IOException.
 */
package info.quavinia.base.net.httpclient;

import java.io.IOException;
import java.util.Map;

public interface JsonCodec {
    String toUtf8String(Map<String, Object> jsonStruct) throws IOException;
    Map<String, Object> fromUtf8String(String jsonString) throws IOException;
}
