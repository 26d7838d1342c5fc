/*
 * An OkHttp request body that streams a file in reads of up to 2048 bytes, flushing after each
 * read. After every flush it reports the running byte total to an optional listener. The first
 * writeTo call on an instance is skipped, as its existing comment notes.
 */
package com.belravan.client.sdk.network.util;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class DirectFileRequestBody extends RequestBody {

	private final File file;
	private final ProgressListener listener;

	/**
	 * Never reset, so every call after the first streams the whole file again from the start.
	 */
	private boolean isContent;

	private static final int SEGMENT_SIZE = 2048;

	public interface ProgressListener {
		void transferred(long num);
	}

	public DirectFileRequestBody(File file, ProgressListener listener)
	{
		this.file = file;
		this.listener = listener;
	}

	/**
	 * Taken from the file's size on disk at the time of the call.
	 */
	@Override public long contentLength() {
		return file.length();
	}

	@Override
	public MediaType contentType() {
		// No media type is declared for the body.
		return null;
	}

	@Override public void writeTo(BufferedSink sink) throws IOException {
		// The first call writes nothing and only marks the content phase;
		// later calls stream the file and report the progress.
		if (!isContent) {
			isContent = true;
			return;
		}

		Source source = null;
		try {
			source = Okio.source(file);
			long total = 0;
			long read;

			// For a 5000-byte file the listener receives 2048, 4096 and then 5000. Flushing before
			// each report makes the count reflect bytes already handed to the sink.
			while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
				total += read;
				sink.flush();
				if (this.listener != null) {
					this.listener.transferred(total);
				}
			}
		} finally {
			// Runs on success and on failure, so the file source is closed either way.
			Util.closeQuietly(source);
		}
	}
}
