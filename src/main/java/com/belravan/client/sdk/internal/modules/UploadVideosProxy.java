/*
 * Uploads a list of files one at a time, wrapping each in an UploadVideoItemTask that runs on a
 * shared bounded thread pool. uploadFiles cancels any earlier run, builds one task per item with a
 * listener wrapper that throttles progress reports, and calls processUploadQueue.
 * processUploadQueue counts items whose attached stream is already COMPLETE as uploaded and starts
 * the first remaining task. The task reports back through mediaUploaded, uploadFailed and the
 * progress and status callbacks. mediaUploaded starts the next task or reports completion, and
 * completeUploading or cancelUploadingProcess reset the shared lists, counters and status.
 */
package com.belravan.client.sdk.internal.modules;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemPendingVideoStream;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.SdkProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class UploadVideosProxy extends Proxy {

    /**
     * Registered with the facade under this name through the constructor.
     */
    public static final String NAME = "UploadVideosProxy";

    /**
     * Only Initialized and Started are assigned in this class; other values arrive through
     * onUploadStatusChanged.
     */
    public enum VideoItemsUploadStatus {
        Initialized, Started, CompressingVideo, UploadingVideo, ConvertingVideo
    }

    /**
     * onCompressProgressChange casts each prepared item's listener to this type, so listeners set
     * on prepared items must implement it.
     */
    public interface UploadVideosListener extends UploadFilesProxy.UploadFilesListener {
        void onCompressProgressChanged(float progress, FileItemToUpload item, int index);
    }

    /**
     * Shared by every instance: 3 core threads, up to 7 in all, and threads above the core count
     * end after 1 idle second. As with any ThreadPoolExecutor, threads beyond the core count start
     * only when the 32-slot queue is full.
     */
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAXIMUM_POOL_SIZE = 7;
    private static final int KEEP_ALIVE = 1;

    private static final BlockingQueue<Runnable> sWorkQueue =
            new LinkedBlockingQueue<Runnable>(32);

    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sWorkQueue);

    /**
     * Posts status notifications onto the main looper.
     */
    protected final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    private Context mContext;
    /**
     * Item count for the current run, used as the divisor in calcOutProgress.
     */
    private int outgoingFilesNumber = 0;
    /**
     * Zero-based index of the file in progress; -1 means no file of this run has been picked yet.
     */
    private int outgoingFileIndex = -1;
    private int conversionFileIndex = 0;

    private final Lock uploadAccessLock = new ReentrantLock();
    /**
     * The running task, or null when idle; processUploadQueue starts a task only while this is
     * null, which keeps uploads one at a time.
     */
    private final AtomicReference<UploadVideoItemTask> uploadingTask = new AtomicReference<>();
    /**
     * Pending tasks in order; the same list is handed to the running task through setTasksQueue.
     */
    private final List<UploadVideoItemTask> uploadTasks = Collections.synchronizedList(new ArrayList<UploadVideoItemTask>());
    private final Map<String, UploadVideoItemTask> uploadTasksMap = Collections.synchronizedMap(new HashMap<String, UploadVideoItemTask>());
    /**
     * Items finished in this run; its size is compared with outgoingFilesNumber to decide overall
     * success.
     */
    private final List<FileItemToUpload> uploadedItems = Collections.synchronizedList(new ArrayList<FileItemToUpload>());

    public VideoItemsUploadStatus uploadStatus = VideoItemsUploadStatus.Initialized;

    public UploadVideosProxy(Context context) {
        super(UploadVideosProxy.NAME);
        mContext = context;
    }

    public VideoItemsUploadStatus getUploadStatus() {
        return uploadStatus;
    }

    private SdkProxy getSdkProxy() {
        return (SdkProxy) getFacade().retrieveProxy("SdkProxy");
    }

    private ApiProxy getApiProxy() {
        return (ApiProxy) getFacade().retrieveProxy("ApiProxy");
    }

    /**
     * Defaults to cancellable uploads.
     */
    public void uploadFiles(List<FileItemToUpload> items, final UploadVideosListener listener) {
        uploadFiles(items, listener, true);
    }

    public void uploadFiles(List<FileItemToUpload> items, final UploadVideosListener listener, boolean cancellable) {

        // A new call replaces the previous run rather than joining it, because cancelling clears
        // the lists and stops the running task.
        cancelUploadingProcess();
        outgoingFileIndex = -1;
        outgoingFilesNumber = items.size();
        // The lists are rebuilt under the lock, so processUploadQueue called from a finishing task
        // cannot see a half-built list.
        uploadAccessLock.lock();
        uploadTasks.clear();
        uploadedItems.clear();
        for (final FileItemToUpload item : items) {
            PreparedUploadFileItem preparedItem = new PreparedUploadFileItem();
            preparedItem.setSystemCancellable(cancellable);
            preparedItem.setFileToUpload(item);
            preparedItem.setFilePath(item.getSavedLocalFilePath());
            // Progress is forwarded only at 0, at 1, or after a change of at least 0.1 from the
            // last forwarded value, which is then stored on the item. For example, with 0.3
            // stored, 0.35 is dropped and 0.42 is forwarded.
            preparedItem.setListener(new UploadVideosListener() {
                @Override
                public void onCompressProgressChanged(float progress, FileItemToUpload item, int index) {
                    if (progress == 0f || progress == 1f || Math.abs(progress - item.getCompressProgress()) >= 0.1f) {
                        item.setCompressProgress(progress);
                        listener.onCompressProgressChanged(calcOutProgress(progress), item, index);
                    }
                }

                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload item, int index) {
                    if (progress == 0f || progress == 1f || Math.abs(progress - item.getUploadProgress()) >= 0.1f) {
                        item.setUploadProgress(progress);
                        listener.onUploadProgressChanged(calcOutProgress(progress), item, index);
                    }
                }

                @Override
                public void onUploadCompleted(boolean success, List<FileItemToUpload> items) {
                    listener.onUploadCompleted(success, items);
                }
            });
            // Each task keeps its prepared item, the context and the facade.
            final UploadVideoItemTask task = new UploadVideoItemTask(preparedItem, mContext, getFacade());
            uploadTasks.add(task);
            uploadTasksMap.put(preparedItem.getFileToUpload().getIdentifier(), task);
        }
        uploadAccessLock.unlock();

        uploadStatus = VideoItemsUploadStatus.Started;
        processUploadQueue();
    }

    /**
     * Runs only when tasks remain and none is running. Walks from the head, advancing
     * outgoingFileIndex and marking each visited task for removal. A task whose stream is COMPLETE
     * counts as uploaded without running. The first task with no stream, an expired stream or an
     * unfinished stream becomes the current task.
     */
    private void processUploadQueue() {

        uploadAccessLock.lock();
        if (!uploadTasks.isEmpty() && uploadingTask.get() == null) {

            List<Integer> completedTasksToRemove = new ArrayList<>();
            // True only on the first pass of a run, while the index is still -1; passed on through
            // setInitialConversion.
            boolean firstFile = outgoingFileIndex == -1;

            UploadFilesProxy.UploadFilesListener currentListener = null;
            for (int i = 0; i < uploadTasks.size(); i++) {

                outgoingFileIndex++;
                UploadVideoItemTask task = uploadTasks.get(i);
                // Set before the checks, so a break leaves this task as the current one; a
                // COMPLETE stream sets it back to null.
                uploadingTask.set(task);

                currentListener = task.getPreparedItem().getListener();
                completedTasksToRemove.add(i);

                SocialFeedItemPendingVideoStream stream = null;
                if (task.getPreparedItem().getFileToUpload().getAttachment() != null) {
                    stream = task.getPreparedItem().getFileToUpload().getAttachment().getSocialStream();
                }
                if (stream == null) {
                    break;
                }
                if (isStreamExpired(stream)) {
                    // The expired attachment is dropped, and the task is still picked to run.
                    task.getPreparedItem().getFileToUpload().setAttachment(null);
                    break;
                }
                if (stream.getStatus() == SocialFeedItemPendingVideoStream.Status.COMPLETE) {
                    uploadedItems.add(task.getPreparedItem().getFileToUpload());
                    uploadingTask.set(null);
                } else {
                    break;
                }
            }
            // Removing from the highest index down keeps the lower indexes valid: marks 0, 1, 2
            // are removed as 2, 1, 0. The int variable selects remove(int index), not
            // remove(Object).
            for (int i = completedTasksToRemove.size() - 1; i >= 0; i--) {
                int itemIndex = completedTasksToRemove.get(i);
                uploadTasks.remove(itemIndex);
            }

            uploadAccessLock.unlock();

            // Reached when every remaining task had a COMPLETE stream. currentListener is set
            // because the list was non-empty. Success means all items were uploaded: 3 items, all
            // complete, gives true.
            if (uploadingTask.get() == null) {
                currentListener.onUploadCompleted(uploadedItems.size() == outgoingFilesNumber, uploadedItems);
                completeUploading();
                return;
            }

            // A local path whose file no longer exists is cleared to null before the task runs.
            if (uploadingTask.get().getPreparedItem().getFilePath() != null && !new File(uploadingTask.get().getPreparedItem().getFilePath()).exists()) {
                uploadingTask.get().getPreparedItem().setFilePath(null);
            }

            uploadingTask.get().setInitialConversion(firstFile);
            uploadingTask.get().setTasksQueue(uploadTasks);

            // Runs on the shared pool rather than on AsyncTask's default executor.
            uploadingTask.get().executeOnExecutor(THREAD_POOL_EXECUTOR);
        } else {
            uploadAccessLock.unlock();
        }
    }

    /**
     * A stream counts as expired when the seconds left before its server-side expiration date are
     * 0.02 or fewer.
     */
    public boolean isStreamExpired(SocialFeedItemPendingVideoStream stream) {
        return getApiProxy().secondsUntilExpirationForOnServerExpirationDate(stream.getExpirationUploadDate()) <= 0.02f;
    }

    /**
     * Called when the running task succeeds. It records the item and frees the slot under the
     * lock, then either reports success or starts the next pending task.
     */
    void mediaUploaded(UploadVideoItemTask task) {
        uploadAccessLock.lock();
        PreparedUploadFileItem preparedItem = task.getPreparedItem();
        uploadedItems.add(preparedItem.getFileToUpload());
        uploadingTask.set(null);
        uploadAccessLock.unlock();
        if (uploadTasks.isEmpty()) {
            // The listener gets a copy, because completeUploading clears uploadedItems right
            // after.
            preparedItem.getListener().onUploadCompleted(true, new ArrayList<>(uploadedItems));
            completeUploading();
        } else {
            processUploadQueue();
        }
    }

    /**
     * True only while the SDK service connection is CONNECTION_ESTABLISHED.
     */
    boolean canUploadProcessStart() {
        return getSdkProxy().sdkServiceConnectionState() == ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED;
    }

    /**
     * Each earlier file adds 100/N, and the current file adds its progress divided by N. With 4
     * files, index 2 and progress 40, this gives 50 + 10 = 60.
     */
    private float calcOutProgress(float progress) {
        return outgoingFileIndex * (100f / outgoingFilesNumber) + progress / outgoingFilesNumber;
    }

    /**
     * Stores the status, then sends the facade notification from the main thread; the notification
     * has no body.
     */
    void onUploadStatusChanged(final VideoItemsUploadStatus status) {
        uploadStatus = status;
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                getFacade().sendNotification("SdkSocialVideoStreamsUploadStatusChanged");
            }
        });
    }

    /**
     * Routed through the wrapper listener from uploadFiles, so throttling and overall scaling
     * apply, with the current outgoingFileIndex as the index.
     */
    void onUploadProgressChange(UploadVideoItemTask task, float uploadProgress) {
        PreparedUploadFileItem preparedItem = task.getPreparedItem();
        preparedItem.getListener().onUploadProgressChanged(uploadProgress, preparedItem.getFileToUpload(), outgoingFileIndex);
    }

    void onCompressProgressChange(UploadVideoItemTask task, float compressProgress) {
        PreparedUploadFileItem preparedItem = task.getPreparedItem();
        ((UploadVideosListener) preparedItem.getListener()).onCompressProgressChanged(compressProgress, preparedItem.getFileToUpload(), outgoingFileIndex);
    }

    /**
     * Frees the slot, marks the file with progress -1, reports failure with the items uploaded so
     * far, then resets all state. A null task only resets.
     */
    public void uploadFailed(UploadVideoItemTask task) {
        uploadAccessLock.lock();
        uploadingTask.set(null);
        uploadAccessLock.unlock();
        if (task != null) {
            PreparedUploadFileItem preparedItem = task.getPreparedItem();
            preparedItem.getFileToUpload().setUploadProgress(-1f);
            preparedItem.getListener().onUploadCompleted(false, uploadedItems);
        }
        completeUploading();
    }

    /**
     * Returns the proxy to idle so that the next uploadFiles starts clean.
     */
    public void completeUploading() {
        uploadAccessLock.lock();
        uploadTasks.clear();
        uploadedItems.clear();
        uploadAccessLock.unlock();
        outgoingFilesNumber = 0;
        outgoingFileIndex = -1;
        uploadingTask.set(null);
        uploadStatus = VideoItemsUploadStatus.Initialized;
    }

    /**
     * Clears pending work and cancels the running task, if any; the counters are reset by the next
     * uploadFiles.
     */
    public void cancelUploadingProcess() {
        uploadStatus = VideoItemsUploadStatus.Initialized;
        uploadAccessLock.lock();
        uploadTasks.clear();
        uploadedItems.clear();
        uploadAccessLock.unlock();

        UploadVideoItemTask currentTask = uploadingTask.get();
        if (currentTask != null) {
            cancelTask(currentTask);
        }
        uploadingTask.set(null);
    }

    /**
     * A task still PENDING is taken out of the shared queue first; cancel(true) may then interrupt
     * a running one.
     */
    private void cancelTask(AsyncTask task) {
        if (task != null) {
            if (task.getStatus() == AsyncTask.Status.PENDING) {
                sWorkQueue.remove(task);
            }
            task.cancel(true);
        }
    }
}
