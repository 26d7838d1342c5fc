/*
 * Each call to setImageResourceUri records the uri as the current one and queues a decode on one
 * background thread shared by every instance. The decode reads the image twice: first only its
 * bounds, to pick a power-of-two sample size, then its pixels. The bitmap is posted back to the
 * main thread and shown only if the view still wants that same uri, so a late result never
 * overwrites a newer request. Any failure yields a null bitmap, which clears the image.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.messaging.util.LogUtil;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * An ImageView that loads its image from a uri off the main thread, scaled down to the view's
 * size. A newer request replaces a pending one.
 */
public class AsyncImageView extends AppCompatImageView {
    private static final Executor LOADER = Executors.newSingleThreadExecutor();
    private static final int MAX_SIZE = 1024;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private Uri mUri;

    public AsyncImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResourceUri(final Uri uri) {
        mUri = uri;
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        final Context context = getContext().getApplicationContext();
        // The bound is the larger of the view's longer side and MAX_SIZE, so it is at least 1024
        // even before layout, while width and height are still 0.
        final int maxSize = Math.max(Math.max(getWidth(), getHeight()), MAX_SIZE);
        LOADER.execute(() -> {
            final Bitmap bitmap = decode(context, uri, maxSize);
            sMainHandler.post(() -> {
                // Drop the result if another uri was requested meanwhile
                if (uri.equals(mUri)) {
                    setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap decode(final Context context, final Uri uri, final int maxSize) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample while halving again would still leave a side at or above the
            // bound; e.g. 4000x3000 with bound 1024 stops at 2 because 4000/4=1000, so the bitmap
            // is decoded at about 2000x1500.
            while (options.outWidth / (sample * 2) >= maxSize
                    || options.outHeight / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (final Exception e) {
            LogUtil.w(LogUtil.BUGLE_TAG, "AsyncImageView: can't load " + uri);
            return null;
        }
    }
}
