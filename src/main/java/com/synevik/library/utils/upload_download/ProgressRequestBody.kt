/*
 * Wraps another OkHttp request body. Type and length come from that body, and writeTo sends its
 * bytes through a counting sink that calls onProgress with the running total and the length after
 * each chunk.
 */
package com.synevik.library.utils.upload_download

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * A request body that reports how many of its bytes have been written, with the total length.
 */
internal class ProgressRequestBody(
    private val body: RequestBody,
    private val onProgress: (written: Long, length: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val length = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                onProgress(written, length)
            }
        }.buffer()
        body.writeTo(counting)
        // Flushing pushes the last buffered bytes through the counter, so the final callback comes
        // before writeTo returns.
        counting.flush()
    }
}
