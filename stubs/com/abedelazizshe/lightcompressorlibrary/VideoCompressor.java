// Stand-in for LightCompressor. Video compression would outgrow its callers, so this compresses nothing: it hands
// the video on unchanged, copying it to the destination on a worker thread through the same callbacks (start,
// progress, then success or failure).
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;

import com.abedelazizshe.lightcompressorlibrary.config.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompressor {
    private VideoCompressor() {
    }

    public static void start(Context context, Uri srcUri, String srcPath, String destPath,
            CompressionListener listener, Configuration configuration) {
        new Thread(() -> {
            listener.onStart();
            try (InputStream in = srcUri != null ? context.getContentResolver().openInputStream(srcUri)
                    : new FileInputStream(srcPath);
                 OutputStream out = new FileOutputStream(destPath)) {
                long total = srcUri != null && "file".equals(srcUri.getScheme()) ? new File(srcUri.getPath()).length()
                        : srcPath != null ? new File(srcPath).length() : 0;
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        listener.onProgress(100f * done / total);
                    }
                }
            } catch (IOException | RuntimeException e) {
                new File(destPath).delete();
                listener.onFailure(String.valueOf(e.getMessage()));
                return;
            }
            listener.onProgress(100f);
            listener.onSuccess();
        }, "VideoCompressor").start();
    }
}
