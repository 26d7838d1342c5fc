/*
 * Streams a file as an OkHttp request body while reporting a running byte count. contentLength
 * gives the file size up front, contentType parses the stored string, and writeTo copies the file
 * in segments of up to SEGMENT_SIZE bytes, flushing after each.
 */
package com.belravan.client.sdk.network.util;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Streams a file with the given content type and reports the bytes sent so far after each
 * segment; the listener may be null.
 */
public class CountingFileRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public interface ProgressListener {
        void transferred(long num);
    }

    public CountingFileRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return contentType != null ? MediaType.parse(contentType) : null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            long total = 0;
            long read;
            // Each read moves at most 2048 bytes into the sink's buffer; with full reads a
            // 5000-byte file gives totals 2048, 4096 and 5000.
            while ((read = source.read(sink.getBuffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                // Flushing each segment lets the count follow bytes handed on, not just buffered.
                sink.flush();
                if (listener != null) {
                    listener.transferred(total);
                }
            }
        }
    }
}
