/*
 * Queues a batch of file items and uploads them one at a time as AsyncTasks on a bounded thread
 * pool, reporting throttled, batch-scaled progress and one completion to the caller's listener.
 * uploadFiles cancels any running batch, builds an UploadPhotoItemTask per item with a
 * cache-directory destination file, then calls processUploadQueue, which skips items whose
 * attachment URIs differ and starts the first item that needs uploading. The task reports back
 * through onUploadProgressChange, mediaUploaded or uploadFailed. The last two act only for the
 * task held in uploadingTask, so a cancelled task's results are dropped. A lock guards the task
 * and result lists, and completeUploading resets all batch state.
 */
package com.belravan.client.sdk.internal.modules;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.user.UserCollectionFileItemToUpload;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.facebook.common.util.UriUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class UploadFilesProxy extends Proxy {

    public static final String NAME = "UploadFilesProxy";
    protected final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private static final BlockingQueue<Runnable> sWorkQueue;
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    private static final int KEEP_ALIVE = 1;
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE*2 + 1;

    static {
        // The queue holds at most 3 * 10 + 2 = 32 waiting tasks. A ThreadPoolExecutor adds threads
        // beyond the 3 core ones only once this queue is full, up to 7. Past that, the default
        // policy rejects execution with an exception.
        sWorkQueue = new LinkedBlockingQueue<>(CORE_POOL_SIZE * 10 + 2);
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
                TimeUnit.SECONDS, sWorkQueue);
    }

    private Context mContext;
    private final List<UploadPhotoItemTask> chatUploadTasks;
    private final Lock uploadAccessLock;
    /**
     * Holds the task being uploaded, or null when idle. The compareAndSet checks in the callbacks
     * rely on it to recognise the current task.
     */
    private final AtomicReference<UploadPhotoItemTask> uploadingTask;
    private int outgoingFilesNumber = 0;
    /**
     * Starts at -1 and is incremented for every task taken from the queue, skipped ones included.
     * So while a task runs it is that task's zero-based position in the batch.
     */
    private int outgoingFileIndex = -1;
    private final List<FileItemToUpload> uploadedItems;

    public UploadFilesProxy(Context context) {
        super(NAME);
        mContext = context;
        uploadAccessLock = new ReentrantLock();
        uploadingTask = new AtomicReference<>();
        chatUploadTasks = Collections.synchronizedList(new ArrayList<>());
        uploadedItems = Collections.synchronizedList(new ArrayList<>());
    }



    private File getNewDestinationFile(final FileItemToUpload item,
                                       File parentDir, String extension, String itemFileName) {
        // Existing files whose names start with the full requested name are counted, and the count
        // becomes the first numeric suffix tried.
        final File[] existedFiles = parentDir.listFiles(pathname -> pathname.getName().startsWith(itemFileName));
        int fileNum = existedFiles == null ? 0 : existedFiles.length;
        File result = null;
        String itemFilePart = SdkUtils.deleteFileExtension(itemFileName);
        boolean isTaken;
        do
        {
            // For example, if "photo.jpg" already exists, fileNum is 1 and the first candidate is
            // "photo1.jpg". With no match, the plain name is tried first.
            if (fileNum > 0) {
                // add number to the file name
                itemFilePart += String.format(Locale.US, "%d", fileNum);
            }
            fileNum++;
            final String candidateName = itemFilePart + "." + extension;
            result = new File(parentDir, candidateName);
            try {
                // The loop ends only when a candidate does not exist. A name that cannot be
                // checked counts as taken.
                isTaken = result.exists();
            } catch (Exception e) {
                // an inaccessible file is treated as taken, the next name is tried
                isTaken = true;
            }
        }
        while (isTaken);

        return result;
    }

    private SdkProxy getSdkProxy() {
        return (SdkProxy) getFacade().retrieveProxy("SdkProxy");
    }

    public void uploadUserCollectionFiles(final List<UserCollectionFileItemToUpload> fileItems,
                             final UploadFilesListener listener) {

        // The raw ArrayList copy lets the list be passed as List<FileItemToUpload> without a
        // generic type check. The elements are not converted.
        uploadFiles(new ArrayList(fileItems), listener);
    }

    public void uploadFiles(final List<FileItemToUpload> fileItems,
                             final UploadFilesListener listener) {

        // Uploads started through this overload are marked as system-cancellable.
        uploadFiles(fileItems, listener, true);
    }

    public void uploadFiles(final List<FileItemToUpload> fileItems,
                             final UploadFilesListener listener,
                             boolean isSystemUploading) {
        // Any previous batch is cancelled first. Its task is cleared from uploadingTask, so its
        // later success or failure callbacks fail the compareAndSet and are ignored.
        cancelUploadingProcess();
        outgoingFileIndex = -1;
        outgoingFilesNumber = fileItems.size();
        uploadAccessLock.lock();
        IConfigurationsProxy appConfigProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        // The quality fraction becomes an integer percentage, and the cast truncates: 0.8 gives
        // 80, and 0.855 gives 85.
        final int resizeQuality = (int)(appConfigProxy.getSharingSmallPhotoQuality() * 100);
        chatUploadTasks.clear();
        uploadedItems.clear();
        for (final FileItemToUpload item : fileItems) {
            final PreparedUploadFileItem uploadingItem = new PreparedUploadFileItem();
            uploadingItem.setSystemCancellable(isSystemUploading);
            uploadingItem.setFileToUpload(item);
            uploadingItem.setListener(new UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload item, int filesNumber) {
                    // Progress is forwarded only at 0, at 1, or when it moved at least 0.1 from
                    // the last forwarded value, since the stored value changes only here. With
                    // 0.35 stored, 0.42 is dropped and 0.46 is forwarded.
                    if (progress == 0 || progress == 1 || (Math.abs(progress - item.getUploadProgress()) >= 0.1f)) {
                        item.setUploadProgress(progress);
                        listener.onUploadProgressChanged(calcOutProgress(progress), item, filesNumber);
                    }
                }

                @Override
                public void onUploadCompleted(boolean isSuccess, List<FileItemToUpload> completedItems) {
                    listener.onUploadCompleted(isSuccess, completedItems);
                }
            });

            // Destination files are created in the application cache directory.
            File destinationFile = null;
            // When the attachment's original URI differs from the item's file URI, no destination
            // file is made, and the task receives null.
            if (uploadingItem.getFileToUpload().getAttachment() != null
                    && !Objects.equals(uploadingItem.getFileToUpload().getAttachment().getOriginalFileUri(),
                    uploadingItem.getFileToUpload().getFileUri())) {
                destinationFile = null;
            } else if (item.getBitmap() != null) {
                // For images which are going to be exported to jpeg (+ resized) - generate name with uuid.
                destinationFile = getNewDestinationFile(item,
                        mContext.getCacheDir(),
                        "jpg",
                        SdkUtils.generateUUIDWithDefaultFormat()+".jpg");
            } else {
                // For other types - use original file name.
                final String originalFilename = SdkUtils.getFileName(mContext, item.getFileUri());
                // The extension, with its leading dot, or an empty string, locates where the file
                // name's extension starts. Without a recognised extension, -1 is passed instead.
                final String ext = getExtensionForItem(item.getFileUri());
                final String itemFileName = SdkUtils.replaceFileExtension(originalFilename,
                        ext.length() > 0 ? originalFilename.lastIndexOf(ext) : -1, "jpg");
                destinationFile = getNewDestinationFile(item, mContext.getCacheDir(), "jpg", itemFileName);
            }

            final UploadPhotoItemTask task = new UploadPhotoItemTask(uploadingItem, destinationFile,
                    mContext, getFacade(), resizeQuality);
            chatUploadTasks.add(task);
        }
        uploadAccessLock.unlock();

        // Task building happens under the lock. Queue processing runs after unlocking, and takes
        // the lock itself.
        processUploadQueue();
    }

    private String getExtensionForItem(Uri data) {
        String result = "";
        if (data != null) {
            final String ext;
            // A network URI is expected to have at least one path segment. Path segments exclude
            // the query, so the extension comes from the bare last segment.
            if (UriUtil.isNetworkUri(data)) { // We should use "compute" file's extension depend on URI
                // Returns last path segment without `?params` to detect extension.
                // `params` should be removed because in other way extension hasn't appeared from link with parameters.
                ext = SdkUtils.getFileExtension(data.getPathSegments().get(data.getPathSegments().size()-1));
            } else if (UriUtil.isLocalContentUri(data)) {
                ext = SdkUtils.getFileExtension(SdkUtils.getFileName(mContext, data));
            } else {
                ext = SdkUtils.getFileExtension(new File(data.getPath()));
            }

            // An extension yields a result only if it has at least two characters and the platform
            // MimeTypeMap knows a MIME type for it. Otherwise the empty string is returned.
            final String mimeType = ext.length() >= 2 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) : null;
            if (mimeType != null) {
                result = "." + ext;
            }
            // Checked after the dot is added, so ".mp4a" becomes ".m4a". Unknown extensions stay
            // empty.
            if (result.endsWith("mp4a")) {
                // On android type "audio/mp4" relates to AAC file " .m4a ".
                result = ".m4a";
            }
        }
        return result;
    }

    private void processUploadQueue() {
        boolean isNeedAddNewTask;
        uploadAccessLock.lock();
        // A new task is taken only when tasks are queued and none is uploading. So at most one
        // task runs per batch.
        isNeedAddNewTask = !chatUploadTasks.isEmpty() && uploadingTask.get() == null;
        UploadFilesListener listener = null;
        if (isNeedAddNewTask) {
            final List<Integer> completedIndexes = new ArrayList<>();
            for (int i = 0; i < chatUploadTasks.size(); i++) {
                outgoingFileIndex++;
                UploadPhotoItemTask task = chatUploadTasks.get(i);
                uploadingTask.set(task);
                listener = task.getUploadFileItem().getListener();
                completedIndexes.add(i);
                // An item whose attachment's original URI differs from the attachment's file URI
                // is counted as uploaded without running its task. The loop then moves to the next
                // item. The first item that needs uploading stops the loop and stays in
                // uploadingTask.
                if (task.getUploadFileItem().getFileToUpload().getAttachment() != null
                        && !Objects.equals(task.getUploadFileItem().getFileToUpload().getAttachment().getOriginalFileUri(),
                        task.getUploadFileItem().getFileToUpload().getAttachment().getFileUri())) {
                    uploadedItems.add(task.getUploadFileItem().getFileToUpload());
                    uploadingTask.set(null);
                } else {
                    break;
                }
            }
            // use reversed array of completed indexes
            for (int i = completedIndexes.size()-1 ; i >= 0; i--) {
                int uploadTaskIndex = completedIndexes.get(i);
                // The value is unboxed to int, so List.remove(int) removes by position, not by
                // object.
                chatUploadTasks.remove(uploadTaskIndex);
            }
        }
        uploadAccessLock.unlock();
        if (isNeedAddNewTask) {
            // The listener is non-null here because the list was non-empty, so the loop ran at
            // least once. Success means every item in the batch ended up in uploadedItems.
            if (uploadingTask.get() == null) {
                // all files were skipped
                listener.onUploadCompleted(uploadedItems.size() == outgoingFilesNumber, new ArrayList<>(uploadedItems));
                // clean up info containers.
                completeUploading();
            } else {
                // The task is started outside the lock on the shared pool. Its callbacks return
                // through onUploadProgressChange, mediaUploaded or uploadFailed.
                uploadingTask.get().executeOnExecutor(THREAD_POOL_EXECUTOR);
            }
        }
    }

    void mediaUploaded(UploadPhotoItemTask task) {
        uploadAccessLock.lock();
        // Only the task currently in uploadingTask is accepted. A task cancelled or replaced by a
        // new batch finds a different value and is ignored.
        if (!uploadingTask.compareAndSet(task, null)) {
            uploadAccessLock.unlock();
            return;
        }
        final PreparedUploadFileItem mediaItem = task.getUploadFileItem();
        uploadedItems.add(mediaItem.getFileToUpload());
        uploadAccessLock.unlock();

        // When no task is queued, the whole batch completes with success and a copy of the
        // results. Otherwise the next task is started.
        if (chatUploadTasks.isEmpty()) {
            mediaItem.getListener().onUploadCompleted(true, new ArrayList<>(uploadedItems));
            // clean up info containers.
            completeUploading();
        } else {
            processUploadQueue();
        }
    }

    boolean canUploadProcessStart() {
        // Uploading is allowed only while the SDK service reports an established connection.
        final ISdkProxy.ServiceConnectionState isAuth = getSdkProxy().sdkServiceConnectionState();
        return isAuth == ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED;
    }

    /**
     * Maps per-file progress onto the whole batch. For example, with 4 files, index 1 and progress
     * 50: 1 * 25 + 50 / 4 = 37.5.
     */
    private float calcOutProgress(float progress) {
        // Float division means a zero file count yields a non-finite value instead of throwing.
        return outgoingFileIndex*(100f/outgoingFilesNumber) + progress/outgoingFilesNumber;
    }

    void onUploadProgressChange(UploadPhotoItemTask task, float progress) {
        final PreparedUploadFileItem mediaItem = task.getUploadFileItem();
        // The item's wrapper listener applies throttling and batch scaling. The batch position is
        // passed as the third argument.
        mediaItem.getListener().onUploadProgressChanged(progress, mediaItem.getFileToUpload(), outgoingFileIndex);
    }

    public void uploadFailed(final UploadPhotoItemTask task) {
        uploadAccessLock.lock();
        // Stale tasks are ignored in the same way as in mediaUploaded.
        if (!uploadingTask.compareAndSet(task, null)) {
            uploadAccessLock.unlock();
            return;
        }
        uploadAccessLock.unlock();

        final PreparedUploadFileItem mediaItem = task.getUploadFileItem();
        // A progress of -1 marks the failed item. The listener gets only the items finished so
        // far, and the rest of the batch is dropped by completeUploading.
        mediaItem.getFileToUpload().setUploadProgress(-1);
        mediaItem.getListener().onUploadCompleted(false, new ArrayList<>(uploadedItems));
        // clean up info containers.
        completeUploading();
    }

    public void completeUploading() {
        uploadAccessLock.lock();
        chatUploadTasks.clear();
        uploadedItems.clear();
        uploadAccessLock.unlock();

        // The counters and uploadingTask are reset outside the lock, back to the values
        // uploadFiles starts from.
        outgoingFilesNumber = 0;
        outgoingFileIndex = -1;
        uploadingTask.set(null);
    }

    public void cancelUploadingProcess() {
        uploadAccessLock.lock();
        chatUploadTasks.clear();
        uploadedItems.clear();
        uploadAccessLock.unlock();

        // getAndSet takes and clears the running task in one step, so its later callbacks fail the
        // compareAndSet checks. The counters are not reset here; uploadFiles resets them itself.
        final UploadPhotoItemTask task = uploadingTask.getAndSet(null);
        if (task != null) {
            cancelTask(task);
        }
    }

    private void cancelTask(final AsyncTask task) {
        if (task != null) {
            if (task.getStatus() == AsyncTask.Status.PENDING) {
                sWorkQueue.remove(task);
            }
            // cancel(true) marks the AsyncTask cancelled and interrupts its worker thread if it is
            // running.
            task.cancel(true);
        }
    }

    public interface UploadFilesListener {

        /**
         * Called while uploading every file item.
         *
         * @param progress - float for upload progress running.
         * @param fileItemToUpload - current uploading item.
         * @param fileIndex - index of file item in list of original file items to upload.
         */
        void onUploadProgressChanged(float progress, final FileItemToUpload fileItemToUpload, int fileIndex);

        /**
         * Success is true after the last task uploads, false after a failure, and, when every item
         * is skipped, true only if all items were counted. The list passed is a copy of the
         * results.
         */
        void onUploadCompleted(boolean isUploadingSuccess, List<FileItemToUpload> uploadedItems);
    }
}
