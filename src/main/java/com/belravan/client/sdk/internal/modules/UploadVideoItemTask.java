/*
 * Runs one video upload synchronously on a background thread: if there is no local path yet it
 * copies the source uri into a cache file, then gets a pending stream if the item has none,
 * uploads the file and polls the stream status until the server reports COMPLETE. Status changes
 * and progress go to UploadVideosProxy as the steps run, and onPostExecute reports the final
 * result. The asynchronous API replies are turned into blocking waits through awaitStream.
 */
package com.belravan.client.sdk.internal.modules;

import android.content.Context;
import android.os.AsyncTask;

import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemPendingVideoStream;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.model.media.UploadedFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * Uploads one video of an UploadVideosProxy batch: copies it to a local file, gets a pending video
 * stream for it, sends the file to the stream's upload URL and waits until the server has
 * converted it.
 */
class UploadVideoItemTask extends AsyncTask<Void, Void, Boolean> implements IApiProxy.UploadCallCompletionListener {

    /**
     * The pause after each answer that is not COMPLETE, so N such answers add about N seconds
     * before the result.
     */
    private static final long STATUS_POLL_MS = 1000;

    private final PreparedUploadFileItem preparedItem;
    private final Context context;
    private final IFacade facade;
    private boolean initialConversion;
    private List<UploadVideoItemTask> tasksQueue;
    private final AtomicReference<Call> uploadCall = new AtomicReference<>();
    /**
     * Volatile because the upload callback writes it and the background thread reads it.
     */
    private volatile boolean uploaded;

    UploadVideoItemTask(PreparedUploadFileItem preparedItem, Context context, IFacade facade) {
        this.preparedItem = preparedItem;
        this.context = context;
        this.facade = facade;
    }

    PreparedUploadFileItem getPreparedItem() {
        return preparedItem;
    }

    void setInitialConversion(boolean initialConversion) {
        this.initialConversion = initialConversion;
    }

    void setTasksQueue(List<UploadVideoItemTask> tasksQueue) {
        this.tasksQueue = tasksQueue;
    }

    private UploadVideosProxy proxy() {
        return (UploadVideosProxy) facade.retrieveProxy(UploadVideosProxy.NAME);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        FileItemToUpload item = preparedItem.getFileToUpload();
        IApiProxy apiProxy = (IApiProxy) facade.retrieveProxy("ApiProxy");
        try {
            // A path that is already set skips the copy, for example when the item was prepared
            // before.
            if (preparedItem.getFilePath() == null) {
                proxy().onUploadStatusChanged(UploadVideosProxy.VideoItemsUploadStatus.CompressingVideo);
                File file = new File(context.getCacheDir(), SdkUtils.generateUUIDWithDefaultFormat() + ".mp4");
                try (InputStream in = context.getContentResolver().openInputStream(item.getFileUri());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns -1.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // The path is saved on both the item and the prepared item, so a later run finds
                // it and does not copy again.
                item.setSavedLocalFilePath(file.getAbsolutePath());
                preparedItem.setFilePath(file.getAbsolutePath());
                // Progress is reported once, as 100, after the whole copy.
                proxy().onCompressProgressChange(this, 100f);
            }
            // Only an item with no stream asks for a pending one; a null answer means that request
            // failed.
            if (item.getStream() == null) {
                SocialFeedItemPendingVideoStream stream = awaitStream(listener -> apiProxy.createPendingVideoStreamsForItem(preparedItem, listener));
                if (stream == null) {
                    return false;
                }
                if (item.getAttachment() == null) {
                    // Creates an attachment when there is none, to hold the stream.
                    item.setAttachment(new FileAttachment());
                }
                item.getAttachment().setSocialStream(stream);
            }
            proxy().onUploadStatusChanged(UploadVideosProxy.VideoItemsUploadStatus.UploadingVideo);
            apiProxy.uploadStreamFileItem(preparedItem, this);
            // The completion callback must already have set uploaded by the time this call
            // returns; otherwise, or after a cancel, the task ends with false.
            if (!uploaded || isCancelled()) {
                return false;
            }
            proxy().onUploadStatusChanged(UploadVideosProxy.VideoItemsUploadStatus.ConvertingVideo);
            // Each answer replaces the stream on the attachment, so the item always holds the
            // latest status.
            while (!isCancelled()) {
                SocialFeedItemPendingVideoStream stream = awaitStream(listener -> apiProxy.getVideoStreamsStatusForItem(preparedItem, listener));
                if (stream == null) {
                    return false;
                }
                item.getAttachment().setSocialStream(stream);
                if (stream.getStatus() == SocialFeedItemPendingVideoStream.Status.COMPLETE) {
                    return true;
                }
                Thread.sleep(STATUS_POLL_MS);
            }
        } catch (Exception e) {
            // This includes InterruptedException from the sleep or from a latch wait, which
            // cancel(true) causes by interrupting the thread.
            return false;
        }
        return false;
    }

    /**
     * Lets both stream requests share the same blocking wait.
     */
    private interface StreamRequest {
        void start(IApiProxy.UploadVideoStreamPendingBlock listener);
    }

    private static SocialFeedItemPendingVideoStream awaitStream(StreamRequest request) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<SocialFeedItemPendingVideoStream> result = new AtomicReference<>();
        // A failed reply stores null; the completed flag is not used.
        request.start((success, completed, stream) -> {
            result.set(success ? stream : null);
            done.countDown();
        });
        // No timeout: the thread waits until the block is called or it is interrupted.
        done.await();
        return result.get();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // AsyncTask calls onCancelled instead of this after a cancel, so a cancelled task reports
        // neither result.
        if (success) {
            proxy().mediaUploaded(this);
        } else {
            proxy().uploadFailed(this);
        }
    }

    @Override
    protected void onCancelled() {
        Call call = uploadCall.getAndSet(null);
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onUploadCallCreated(Call call) {
        uploadCall.set(call);
    }

    @Override
    public void onUploadProgressChanged(float progress) {
        proxy().onUploadProgressChange(this, progress);
    }

    @Override
    public void onUploadAttachmentCallCompleted(Call call, boolean success, FileAttachment attachment) {
        uploadCall.set(null);
        // The doInBackground check after uploadStreamFileItem reads this flag.
        uploaded = success;
    }

    @Override
    public void onUploadCallCompleted(Call call, boolean success, List<UploadedFile> files) {
    }
}
