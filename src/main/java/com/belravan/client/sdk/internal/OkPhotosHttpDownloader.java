/*
 * Serves Picasso's Downloader interface with OkHttp, backed by an OkHttp disk cache in a directory
 * under the app's cache dir. Every constructor ends in the one taking an OkHttpClient, which also
 * takes the Cache from that client; the others create the directory, size the cache from the file
 * system, and optionally add a cookie jar and a RedirectInterceptor. load maps Picasso's network
 * policy to OkHttp cache control, while shutdown and clearDiskCacheAndClose release the cache.
 */
package com.belravan.client.sdk.internal;

import android.content.Context;
import android.net.Uri;
import android.os.StatFs;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class OkPhotosHttpDownloader implements Downloader {
    private static final String PICASSO_CACHE = "picasso-cache";
    /**
     * Cache size bounds in bytes: 52428800 is 50 MiB and 5242880 is 5 MiB.
     */
    private static final int MAX_DISK_CACHE_SIZE = 52428800;
    private static final int MIN_DISK_CACHE_SIZE = 5242880;
    private final Cache cache;
    private final Call.Factory client;

    /**
     * Uses the same directory name as PICASSO_CACHE, written out as a literal.
     */
    private static File createDefaultCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    public static File createCacheDir(Context context, String cacheName) {
        File cache = new File(context.getApplicationContext().getCacheDir(), cacheName);
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * Takes 2% of the file system's total size (block count times block size, widened to long
     * first so large volumes don't overflow int) and clamps it to 5–50 MiB. Example: 16 GiB gives
     * about 328 MiB, cut to 50 MiB; 100 MiB gives 2 MiB, raised to 5 MiB. If StatFs rejects the
     * path, size stays at the 5 MiB floor.
     */
    private static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;

        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            long available = (long) statFs.getBlockCount() * statFs.getBlockSize();
            size = available / 50L;
        } catch (IllegalArgumentException e) {
        }

        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    private static OkHttpClient defaultOkHttpClient(File cacheDir, long maxSize, CookieJar cookieJar, boolean followRedirect) {
        OkHttpClient.Builder builder = (new OkHttpClient.Builder()).cache(new Cache(cacheDir, maxSize));
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }

        if (followRedirect) {
            builder.addNetworkInterceptor(new RedirectInterceptor());
        }

        return builder.build();
    }

    /**
     * The cast holds because the only constructor that stores client takes an OkHttpClient.
     */
    public OkHttpClient getClient() {
        return (OkHttpClient)this.client;
    }

    public Cache getCache() {
        return this.cache;
    }

    public OkPhotosHttpDownloader(Context context) {
        this(createDefaultCacheDir(context), null, false);
    }

    public OkPhotosHttpDownloader(Context context, long maxSize) {
        this(createDefaultCacheDir(context), maxSize, null, false);
    }

    public OkPhotosHttpDownloader(Context context, String cacheName, CookieJar cookieJar, boolean followRedirect) {
        this(createCacheDir(context, cacheName), cookieJar, followRedirect);
    }

    public OkPhotosHttpDownloader(File cacheDir, CookieJar cookieJar, boolean followRedirect) {
        this(cacheDir, calculateDiskCacheSize(cacheDir), cookieJar, followRedirect);
    }

    public OkPhotosHttpDownloader(File cacheDir, long maxSize, CookieJar cookieJar, boolean followRedirect) {
        this(defaultOkHttpClient(cacheDir, maxSize, cookieJar, followRedirect));
    }

    /**
     * cache is whatever the client was built with and is null for a client without one, which is
     * why shutdown and clearDiskCacheAndClose check it.
     */
    public OkPhotosHttpDownloader(OkHttpClient client) {
        this.client = client;
        this.cache = client.cache();
    }

    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl;
        // An offline-only policy forces the cache; OkHttp answers a cache miss with a 504, which
        // the status check below turns into a ResponseException.
        if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
            cacheControl = CacheControl.FORCE_CACHE;
        } else {
            CacheControl.Builder builder = new CacheControl.Builder();
            if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                builder.noCache();
            }

            if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                builder.noStore();
            }

            cacheControl = builder.build();
        }

        Request.Builder requestBuilder = (new Request.Builder()).url(uri.toString());
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }

        okhttp3.Response response = client.newCall(requestBuilder.build()).execute();
        int responseCode = response.code();
        // Any status from 300 up fails; the body is closed first so the connection is released
        // before the exception is thrown.
        if (responseCode >= 300) {
            response.body().close();
            throw new Downloader.ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
        } else {
            // On success the body stream goes to Picasso unclosed; contentLength is -1 when the
            // length is unknown, and fromCache is true whenever a cached response took part.
            boolean fromCache = response.cacheResponse() != null;
            ResponseBody responseBody = response.body();
            return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
        }
    }

    @Override
    public void shutdown() {
        if (this.cache != null) {
            try {
                this.cache.close();
            } catch (IOException e) {
            }
        }

    }

    public void clearDiskCacheAndClose() {
        if (this.cache != null) {
            try {
                // OkHttp's delete closes the cache and removes its stored files; an IOException is
                // ignored, as in shutdown.
                this.cache.delete();
            } catch (IOException e) {
            }
        }

    }
}
