/*
 * Downloads chat content files and prefetches their thumbnails. Thumbnails go through the Fresco
 * image pipeline into its bitmap cache, and each pending prefetch is held under its URL so it can
 * be closed early. Full files for FILE and MEDIA items are fetched over HttpURLConnection on a
 * private bounded thread pool, sent with the matching stored session cookies, written to a ".part"
 * file and renamed to the destination that ChatMediaProxy supplies. Three synchronized collections
 * track work in flight: the items being downloaded, the tasks keyed by group and URL, and the
 * thumbnail prefetches. Callers can read progress or cancel one item or all items of a group, and
 * they receive results through OnContentLoadListener.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.OkPhotosHttpDownloader;
import com.belravan.client.sdk.util.Logger;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * A PureMVC proxy named NAME that looks up ChatMediaProxy and ApiProxy through its facade, so it
 * needs a facade before any download starts.
 */
public class ContentDownloader extends Proxy {

    public static final String NAME = "ContentDownloader";
    private static final String THUMBNAILS_CACHE = "content-thumbnails";
    private Picasso picassoThumbnailsLoader;
    private OkPhotosHttpDownloader thumbnailsDownloader;
    private static final int CORE_POOL_SIZE = 3;
    /**
     * Evaluates to 7. Because the work queue holds up to 256 tasks, the pool runs 3 threads while
     * up to 256 tasks wait, adds threads 4 to 7 only once the queue is full, and rejects any task
     * beyond that.
     */
    private static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE * 2 + 1;
    /**
     * Idle threads above the core size stop after this many seconds.
     */
    private static final int KEEP_ALIVE = 1;

    private Logger mLogger = new Logger(this);
    /**
     * Thumbnail URL to pending Fresco prefetch; an entry leaves when its prefetch finishes, fails
     * or is cancelled.
     */
    private final Map<String,DataSource> downloadThumbnailsTable = Collections.synchronizedMap(new HashMap<String, DataSource>());
    /**
     * Items with a download in flight, used to refuse duplicates; membership follows ContentItem's
     * equals and hashCode.
     */
    private final Set<ContentItem> downloadingItemsQueue = Collections.synchronizedSet(new HashSet<ContentItem>());
    /**
     * Synchronized like the two collections above; it is read and written from the calling
     * thread and from the worker in doInBackground's error path.
     */
    private final Map<String,DownloadAsyncTask> downloadingTasks = Collections.synchronizedMap(new HashMap<String, DownloadAsyncTask>());
    private Context context;

    /**
     * Static, so every instance shares it; cancelHistoryTask removes pending tasks from it
     * directly.
     */
    private static final BlockingQueue<Runnable> sWorkQueue =
            new LinkedBlockingQueue<Runnable>(256);

    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
                TimeUnit.SECONDS, sWorkQueue);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
    }

    public ContentDownloader(Context context) {
        super(NAME);
        this.context = context;
    }

    public Picasso getPicassoThumbnailsLoader() {
        return picassoThumbnailsLoader;
    }

    private List<File> getListFiles(File parentDir) {
        List<File> inFiles =  new ArrayList<>();
        File[] files = parentDir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                inFiles.addAll(getListFiles(file));
            } else {
                inFiles.add(file);
            }
        }
        return inFiles;
    }

    /**
     * An empty thumbnail URL only clears the item's local thumbnail path. Otherwise the prefetch
     * is started and stored under its URL so cancelDownloadingThumbnail can close it.
     */
    void preloadThumbnailForItem(ContentItem contentItem){

        final String urlString = contentItem.getThumbnailUrl();

        if (Strings.isNullOrEmpty(urlString)){
            contentItem.setLocalThumbnailFilePath(null);
            return;
        }

        DataSource<Void> cacheFile = Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequestBuilder.newBuilderWithSource(Uri.parse(urlString)).setRequestPriority(Priority.MEDIUM).build(), null);

        downloadThumbnailsTable.put(urlString, cacheFile);

            // CallerThreadExecutor runs these callbacks on whatever thread delivers the result, so
            // both removals can happen off the main thread.
            cacheFile.subscribe(new BaseDataSubscriber<Void>() {
                @Override
                protected void onNewResultImpl(DataSource<Void> dataSource) {
                    // Intermediate results keep the entry; only a finished source leaves the
                    // table.
                    if (!dataSource.isFinished()) {
                        return;
                    } else {

                        downloadThumbnailsTable.remove(urlString);

                    }
                }

                @Override
                protected void onFailureImpl(DataSource<Void> dataSource) {
                    downloadThumbnailsTable.remove(urlString);
                }
            }, CallerThreadExecutor.getInstance());
    }


    /**
     * A URL that is not in the table, because it already finished or never started, is ignored.
     * The entry is removed before close so it is never found again in a closed state.
     */
    public void cancelDownloadingThumbnail(ContentItem item){

        String urlString = item.getThumbnailUrl();
        if (urlString != null && downloadThumbnailsTable.containsKey(urlString)){
            DataSource dataSource = downloadThumbnailsTable.get(urlString);
            if (dataSource != null) {
                downloadThumbnailsTable.remove(urlString);
                dataSource.close();
            }
        }

    }

    /**
     * Fresco's clearCaches empties its memory and disk caches for every image, not only for the
     * thumbnails started here.
     */
    public void clearDownloadedThumbnailsFromDisk(){

        Fresco.getImagePipeline().clearCaches();

    }


    /**
     * The key joins group and URL, so the same URL in two groups gives two tasks; group id g1 and
     * URL u give "g1_u". The NullPointerException reaches callers such as
     * cancelDownloadingContentItem and progressForContentItem.
     */
    private String taskUniqueId(ContentItem contentItem){
        if ( contentItem.getGroupId() == null || Strings.isNullOrEmpty(contentItem.getUrl())) {
            throw new NullPointerException("contentItem has wrong data");
        }
        return contentItem.getGroupId().getIdentifier() + "_" + contentItem.getUrl();
    }

    /**
     * Reuses the item's current local path while that file exists and clears a stale one.
     * Otherwise ChatMediaProxy supplies a destination, which may already exist. The caller treats
     * an existing file as already downloaded and null as an error.
     */
    private File receiveFileTemplateForContentItem(ContentItem contentItem){

        if (!Strings.isNullOrEmpty(contentItem.getLocalFilePath())){
            File fileTemplate = new File(contentItem.getLocalFilePath());
            if (fileTemplate.exists()){
                return fileTemplate;
            }else{
                contentItem.setLocalFilePath(null);
                //continue and create a file template for content item
            }
        }

        ChatMediaProxy mediaProxy = (ChatMediaProxy) getFacade().retrieveProxy("ChatMediaProxy");
        return mediaProxy.receiveFileTemplateForContentItem(contentItem);
    }

    /**
     * A null item returns with no callback. An empty URL or a type other than FILE or MEDIA gets
     * onError. An item already in flight returns with no callback, so the second listener is never
     * notified. An existing destination gets onComplete at once, on the calling thread.
     */
    void downloadContentItem(final ContentItem contentItem, final OnContentLoadListener callBack ){

        String imageUrl = contentItem != null? contentItem.getUrl() : null;
        if (Strings.isNullOrEmpty(imageUrl)
                || (contentItem.getType() != ContentItem.Type.FILE && contentItem.getType() != ContentItem.Type.MEDIA)){
            if (contentItem != null) {
                contentItem.setLocalFilePath(null);
                if (callBack != null) {
                    callBack.onError(contentItem);
                }
            }

            return;
        }

        if (downloadingItemsQueue.contains(contentItem)) {
            mLogger.w("a download for this url is already running, no further download will be started: " + imageUrl);
            return;
        }

        final File fileTemplate = receiveFileTemplateForContentItem(contentItem);
        if (fileTemplate == null) {
            contentItem.setLocalFilePath(null);
            if (callBack != null) {
                callBack.onError(contentItem);
            }
            return;
        }
        //the file is already there, no download needed
        else if (fileTemplate.exists()) {
            contentItem.setLocalFilePath( fileTemplate.getAbsolutePath() );

            if (callBack != null) {
                callBack.onComplete(contentItem);
            }

            return;
        }


        // The URL is already known to be non-empty here, so only a null group id can throw, and
        // that happens before the item is marked as in flight.
        String taskUniqueId = taskUniqueId(contentItem);

        // Marked before the task is submitted so a concurrent call sees it as running.
        // onPostExecute, onCancelled and the cancel methods unmark it.
        downloadingItemsQueue.add(contentItem);

        // The order is positional: doInBackground reads id, item and file by index and takes the
        // listener only when the list is longer than three.
        List<Object> params = new ArrayList<>();
        params.add(taskUniqueId);
        params.add(contentItem);
        params.add(fileTemplate);

        if (callBack!=null){
            params.add(callBack);
        }

        // If the pool rejects the task, the item is unmarked again and the listener gets onError.
        try {
            // executeOnExecutor returns the task itself, which is registered under its key so
            // progress and cancellation can find it.
            downloadingTasks.put(taskUniqueId, (DownloadAsyncTask) new DownloadAsyncTask().executeOnExecutor(THREAD_POOL_EXECUTOR, params) );
        } catch (RejectedExecutionException e) {
            downloadingItemsQueue.remove(contentItem);
            if (callBack != null) {
                callBack.onError(contentItem);
            }
        }

    }

    /**
     * The fields are filled in doInBackground and read later in onPostExecute or onCancelled. The
     * result is the destination's absolute path.
     */
    private class DownloadAsyncTask extends AsyncTask<List<Object>, Void, String> {

        private File fileToDownload;
        /**
         * Atomic because the worker writes it while getProgress may be called from other threads.
         */
        private final AtomicReference<Float>
                progress = new AtomicReference<>(0f);
        private ContentItem contentItem;
        private OnContentLoadListener listener;
        private MediaDownloader.ImageError error;
        private String taskUniqueId;

        public float getProgress(){
            return progress.get().floatValue();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * AsyncTask calls this on the main thread, instead of onPostExecute, after cancel(true),
         * whether the cancel came from cancelDownloadingContentItem or from doInBackground's error
         * path. When the task was cancelled before it ran, the fields are still null and only the
         * null-tolerant removals take effect.
         */
        @Override
        protected void onCancelled() {
            downloadingItemsQueue.remove(contentItem);
            downloadingTasks.remove(taskUniqueId);
            progress.set(0f);
            if (fileToDownload != null && fileToDownload.exists()){
                fileToDownload.delete();
                if (contentItem != null && contentItem.getLocalFilePath() != null && contentItem.getLocalFilePath().equals(fileToDownload.getAbsolutePath())){
                    contentItem.setLocalFilePath(null);
                }
            }
            System.gc();
        }

        @Override
        protected String doInBackground(List<Object>... params) {

            List<Object> inParams = params[0];
            taskUniqueId = (String) inParams.get(0);
            contentItem = (ContentItem) inParams.get(1);
            fileToDownload = (File) inParams.get(2);
            if (inParams.size() > 3){
                listener = (OnContentLoadListener) inParams.get(3);
            }

            // A task cancelled while it waited in the queue stops before opening a connection.
            if(isCancelled()){
                return null;
            }

            String imageUrl = contentItem.getUrl();

            HttpURLConnection con = null;
            InputStream is = null;
            OutputStream os = null;
            // Bytes go to a sibling file, for example "a.pdf.part" for "a.pdf", so the destination
            // appears only when complete and the existence check in downloadContentItem never
            // mistakes a partial file for a finished one.
            File partFile = new File(fileToDownload.getPath() + ".part");
            try {
                ApiProxy apiProxy = (ApiProxy) getFacade().retrieveProxy("ApiProxy");
                URL url = new URL(imageUrl);
                con = (HttpURLConnection) url.openConnection();

                // pass the stored session cookies that apply to this url
                List<Cookie> cookies = apiProxy.getCookiePersistor().loadAll();
                List<String> cookieValues = new ArrayList<>();
                for(Cookie cookie : cookies){
                    // Cookie.matches compares the cookie's domain, path and secure flag with the
                    // request URL.
                    if (cookie.matches(HttpUrl.get(url))) {
                        cookieValues.add(cookie.toString());
                    }
                }
                if (!cookieValues.isEmpty()){
                    con.setRequestProperty("Cookie", TextUtils.join(";", cookieValues));
                }

                // -1 when the server sends no length.
                int lenghtOfFile = con.getContentLength();
                is = con.getInputStream();
                os = new FileOutputStream(partFile);
                byte data[] = new byte[1024];
                long total = 0;
                float prevProgress;
                int count;
                // Cancellation is checked once per 1024-byte read.
                while ((count = is.read(data)) != -1) {
                    if (isCancelled()){
                        return null;
                    }
                    total += count;
                    os.write(data, 0, count);
                    prevProgress = progress.get();
                    // For example, 5120 of 10240 bytes gives 50.0.
                    float newProgress = (float) (total * 100) / (float) lenghtOfFile;
                    progress.set(newProgress);
                    // Fires only when the whole percent changes: 49.8 to 50.1 notifies, 50.1 to
                    // 50.7 does not. It is called on the worker thread.
                    if (listener != null && (int) prevProgress != (int) newProgress){
                        listener.onProgressChange(contentItem, newProgress);
                    }

                }

                // Applies only when a length was reported; a short body goes to the error path and
                // leaves no destination file.
                if (lenghtOfFile >= 0 && total != lenghtOfFile) {
                    throw new IOException("download ended early");
                }
                os.close();
                // After a successful rename the part file is gone, so the delete in finally only
                // removes leftovers from failed or cancelled runs.
                if (!partFile.renameTo(fileToDownload)) {
                    throw new IOException("could not move the downloaded file");
                }

            }
            catch(Throwable t) {
                // On a first failure the task records the error, cancels itself so onCancelled
                // does the cleanup, and calls onError directly from the worker thread. If the task
                // was already cancelled the exception is swallowed, and AsyncTask discards the
                // return value because it calls onCancelled instead of onPostExecute.
                if (!isCancelled()){
                    error = new MediaDownloader.ImageError(t).setErrorCode(MediaDownloader.ImageError.ERROR_GENERAL_EXCEPTION);
                    cancel(true);
                    downloadingTasks.remove(taskUniqueId);
                    if (listener != null)
                        listener.onError(contentItem);

                    return null;
                }

            }finally {
                try {
                    if(con != null)
                        con.disconnect();
                    if(os != null){
                        os.flush();
                        os.close();
                    }
                    if(is != null)
                        is.close();
                    if (partFile.exists())
                        partFile.delete();
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            return fileToDownload.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String result) {

            // Tracking is cleared before the listener runs, so a listener that calls
            // downloadContentItem again for the same item is not refused as a duplicate.
            downloadingTasks.remove(taskUniqueId);
            downloadingItemsQueue.remove(contentItem);

            if (result == null) {
                mLogger.e("download returned a null result for " + contentItem.getUrl());
                if (listener != null)
                    listener.onError(contentItem);
            } else {
                mLogger.d("download complete: " + result);
                contentItem.setLocalFilePath(result);
                if (listener != null)
                    listener.onComplete(contentItem);
            }

            System.gc();
        }
    }

    /**
     * A null task is ignored. cancel(true) interrupts a running worker, and onCancelled then
     * clears tracking.
     */
    private void cancelHistoryTask(AsyncTask task){
        if (task != null){
            if (task.getStatus() == AsyncTask.Status.PENDING) {
                sWorkQueue.remove(task);
            }
            task.cancel(true);
        }
    }

    /**
     * Throws NullPointerException, through taskUniqueId, for an item without a group id or URL.
     * Tracking is dropped at once rather than in onCancelled, so hasContentItemStartedDownloading
     * turns false immediately.
     */
    public void cancelDownloadingContentItem(ContentItem contentItem){
        String taskUniqueId = taskUniqueId(contentItem);

        AsyncTask task = downloadingTasks.get(taskUniqueId);

        mLogger.d("cancel DownloadingContentItem -task.cancel- to "+ taskUniqueId);

        cancelHistoryTask(task);
        if (task != null){
            downloadingTasks.remove(taskUniqueId);
        }
        downloadingItemsQueue.remove(contentItem);
    }

    /**
     * True from the moment downloadContentItem accepts the item until it completes, fails or is
     * cancelled.
     */
    public boolean hasContentItemStartedDownloading(ContentItem contentItem){
        if (downloadingItemsQueue.contains(contentItem))
            return true;
        return false;
    }

    /**
     * Returns 0 for a null item or when no task is registered, and otherwise the last computed
     * percentage.
     */
    public float progressForContentItem(ContentItem contentItem){
        if (contentItem != null){
            String taskUniqueId = taskUniqueId(contentItem);
            DownloadAsyncTask task = downloadingTasks.get(taskUniqueId);
            if (task != null)
                return task.getProgress();
        }
        return 0;
    }

    /**
     * Iterating a synchronized set requires holding its monitor. Each item is removed through the
     * iterator first, so the later removal in cancelDownloadingContentItem finds nothing and no
     * ConcurrentModificationException arises. Every queued item has a group id, because
     * downloadContentItem throws on a null one before queuing.
     */
    public void cancelAllDownloads(GroupId groupId){

        synchronized (downloadingItemsQueue){
            Iterator<ContentItem> iterator = downloadingItemsQueue.iterator();
            while(iterator.hasNext()){
                ContentItem contentItem = iterator.next();
                if (contentItem.getGroupId().equals(groupId)){
                    iterator.remove();
                    cancelDownloadingContentItem(contentItem);
                }
            }
        }
    }


    /**
     * This listener is notified about the download of one {@link ContentItem} passed into
     * {@link #downloadContentItem(ContentItem, OnContentLoadListener)}.
     */
    interface OnContentLoadListener {
        /**
         * The file was completely retrieved and saved to the filesystem.
         */
        void onComplete(ContentItem itemWantsToBeUploaded);

        /**
         * Something went wrong downloading the file.
         */
        void onError(ContentItem itemWantsToBeUploaded);

        /**
         * The download progresses, this notification is here to allow the UI to display the progress.
         *
         * @param progressPercent the progress in range of 0-100 percent
         */
        void onProgressChange(ContentItem itemWantsToBeUploaded, float progressPercent);
    }

}
