/*
 * Compresses a chat message's video into the destination file before upload, first writing a JPEG
 * thumbnail when the content item has none, and reports progress, message updates and failures to
 * the chat media proxy. processMainBackgroundTask runs on the background thread: it asks
 * uploadNextFile whether to go on, holds a partial wake lock, starts an asynchronous compression,
 * then blocks on a lock-and-condition pair until a listener callback signals success, failure or
 * cancellation. The callbacks hand their outcome back through one-element arrays. Compression
 * fills progress 0–50, and onUploadProgressChanged maps later upload progress of video messages
 * onto 50–100.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.media.GeneralUtils;
import com.belravan.client.sdk.internal.media.LogJNI;
import com.belravan.client.sdk.internal.media.ProgressCalculator;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.puremvc.java.multicore.interfaces.IFacade;

class VideoChatUploadTask extends ChatUploadTask {

    /**
     * Passed to deleteFileUtil; routes native-style log calls into a Logger tagged "ffmpeg".
     */
    private JNILogger jniLogger = new JNILogger();
    /**
     * Field initializers run after the superclass constructor returns, so chatMediaProxy() here
     * relies on the state that constructor leaves; the trailing slash lets file names be appended
     * directly.
     */
    private String workFolder = chatMediaProxy().mVideoSentDir.getAbsolutePath() + "/";
    /**
     * Deleted before compression starts and again when a cancelled run cleans up.
     */
    private String vkLogPath = workFolder + "vk.log";

    /**
     * When set, it is marked finished on cancel and in the finally block of processing.
     */
    private ProgressCalculator pc;
    private StringBuilder logBuilder;

    private boolean wait;

    /**
     * Wraps one ReentrantLock and its single Condition, logging every operation with the caller's
     * caption. The compressing thread holds the lock while it starts compression and awaits;
     * callbacks take the same lock to signal.
     */
    public class QueueLock {
        private final ReentrantLock mQueueLock;
        private final Condition mProcessQueueCondition;

        QueueLock() {
            mQueueLock = new ReentrantLock();
            mProcessQueueCondition = mQueueLock.newCondition();
        }

        /**
         * Blocks until acquired; the lock is reentrant, so a thread that locks twice must unlock
         * twice before others get it.
         */
        public void lock(String caption) {
            logger.v(">> lock, owner [" + caption + "]");
            mQueueLock.lock();

            logger.v("<< lock, owner [" + caption + "]");
        }

        /**
         * Unlocks this queue.
         */
        public void unlock(String caption) {
            // ReentrantLock throws IllegalMonitorStateException if the calling thread does not
            // hold the lock.
            logger.v(">> unlock, owner [" + caption + "]");
            mQueueLock.unlock();

            logger.v("<< unlock, owner [" + caption + "]");
        }

        /**
         * Checks if this queue is locked.
         *
         * @return True if the queue is locked, false otherwise.
         */
        public boolean isLocked(String caption) {
            // True if any thread holds the lock, not necessarily the caller.
            boolean r = mQueueLock.isLocked();
            logger.v("isLocked, owner [" + caption + "]");
            return r;
        }

        /**
         * Overloads Object.wait with a String parameter. The caller must hold the lock; await
         * releases it while waiting and reacquires it before returning or throwing.
         */
        public void wait(String caption) throws InterruptedException {
            logger.v(">> wait, owner [" + caption + "]");
            mProcessQueueCondition.await();
            logger.v("<< wait, owner [" + caption + "]");
        }

        /**
         * Wakes one waiting thread; the caller must hold the lock, and a signal with no waiter is
         * lost.
         */
        public void notify(String caption) {
            logger.v(">> notify, owner [" + caption + "]");
            mProcessQueueCondition.signal();

            logger.v("<< notify, owner [" + caption + "]");
        }
    }

    VideoChatUploadTask(ChatMessage chatMessage, File destination, Context context, IFacade facade, Uri fileUri) {
        super(chatMessage, destination, context, facade, fileUri);
    }

    private ChatMediaProxy chatMediaProxy() {
        // Looks the proxy up by name on every call through the base class's weak facade reference;
        // the cast assumes the registered proxy is a ChatMediaProxy.
        return (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
    }

    @Override
    protected void onCancelled(Void aVoid) {
        super.onCancelled(aVoid);
        if (pc != null) {
            // Lets the progress calculator stop once the task is cancelled.
            pc.setFinished(true);
        }
    }

    /**
     * Returns true only when compression produced the destination file and the content item was
     * filled from it. Failures call uploadFailed before returning false; cancellation and upload
     * states other than create or failure return false without it.
     */
    @Override
    protected boolean processMainBackgroundTask() {

        // could be cancelled already
        if (isCancelled()) {
            logger.d("-doInBackground cancelled- isCancelled on start of doInBackground");
            return false;
        }

        ChatMediaProxy chatMediaProxy = chatMediaProxy();

        // Clears a stale log before any other step.
        GeneralUtils.deleteFileUtil(vkLogPath, jniLogger);
        PowerManager.WakeLock wakeLock = null;

        FileOutputStream thumbnailFileOutputStream = null;

        try {
            logger.d("-doInBackground before compress process-");

            // Only UPLOAD_CREATE_FILE proceeds to compression; UPLOAD_FAILURE is reported as a
            // failed upload and any other state ends quietly.
            UploadReturnState doNextFileReturn = uploadNextFile();
            if (doNextFileReturn == UploadReturnState.UPLOAD_CREATE_FILE) {
                // Unwritable external storage is reported as a failed upload without compressing.
                if (Environment.getExternalStorageDirectory().canWrite() == false) {
                    chatMediaProxy.uploadFailed(chatMessage);
                    return false;
                }

                logger.d("-doInBackground delete old vk: " + vkLogPath);
                GeneralUtils.deleteFileUtil(vkLogPath, jniLogger);

                // A partial wake lock keeps the CPU running while the screen may turn off during a
                // long compression; it is acquired below and released in finally only if still
                // held.
                PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "contactsapp:vk_lock");
            } else {
                if (doNextFileReturn == UploadReturnState.UPLOAD_FAILURE) {
                    chatMediaProxy.uploadFailed(chatMessage);
                }
                return false;
            }

            logger.d("-doInBackground acquire wake lock-");
            wakeLock.acquire();

            final ContentItem contentItem = chatMessage.mainContentItem();

            // A recorded thumbnail path whose file is gone is cleared, so the next block
            // regenerates it.
            if (!Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath())
                    && !new File(contentItem.getLocalThumbnailFilePath()).exists()) {
                logger.d("-doInBackground thumbnail is not empty, but no file " + contentItem.getLocalThumbnailFilePath());
                contentItem.setLocalThumbnailFilePath(null);
                contentItem.setThumbnailHeight(0);
                contentItem.setThumbnailWidth(0);
            }

            if (Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath())) {
                logger.d("-doInBackground create thumbnail2- " + fileUri.toString());

                // Grabs a frame from the source URI and scales it with the base class's
                // createThumbnailBitmap.
                Bitmap originalBitmap = SdkUtils.generateVideoThumbnailBitmap(mContext, fileUri, logger);
                logger.d("-doInBackground create thumbnail2- thumbnailBitmap is " + originalBitmap);
                Bitmap thumbnailBitmap = createThumbnailBitmap(originalBitmap);
                logger.d("-doInBackground create thumbnail2- thumbnailBitmap2 is " + thumbnailBitmap);

                int thumbnailHeight = thumbnailBitmap.getHeight();
                int thumbnailWidth = thumbnailBitmap.getWidth();

                // Builds the thumbnail path by swapping the destination's file name inside its
                // absolute path for the name thumbnailNameFromFileName derives from it, so the
                // thumbnail sits beside the compressed video.
                File thumbnailFile = new File(destination.getAbsolutePath().replace(destination.getName(),
                        SdkUtils.thumbnailNameFromFileName(destination.getName())));
                if (thumbnailFile.exists()) {
                    logger.d("-doInBackground thumbnailFile.exists() -> delete for " + chatMessage.getId());
                    thumbnailFile.delete();
                }

                thumbnailFileOutputStream = new FileOutputStream(thumbnailFile);

                // If JPEG encoding fails, thumbnailFile is nulled so the content item is not
                // pointed at an incomplete file.
                if (thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_COMPRESSION_QUALITY, thumbnailFileOutputStream)) {
                    logger.d("-doInBackground thumbnailFile compress -> success for " + chatMessage.getId());
                    thumbnailFileOutputStream.flush();
                } else {
                    thumbnailFile = null;
                }

                closeOutputStream(thumbnailFileOutputStream, logger);
                // Nulled after closing so the finally block does not close the same stream again.
                thumbnailFileOutputStream = null;

                if (null != thumbnailFile && thumbnailFile.exists()) {
                    contentItem.setLocalThumbnailFilePath(thumbnailFile.getAbsolutePath());
                    contentItem.setThumbnailHeight(thumbnailHeight);
                    contentItem.setThumbnailWidth(thumbnailWidth);
                    // Publishes the thumbnail before compression starts.
                    chatMediaProxy.uploadMessageUpdated(chatMessage);
                }

                // Cancellation is rechecked after the thumbnail work; any partial destination is
                // deleted.
                if (isCancelled()) {
                    logger.d("-doInBackground cancelled- isCancelled after creating thumbnail");
                    destination.delete();
                    return false;
                }
            }

            Uri uri = fileUri;
            String path = uri.getPath();

            // For content URIs, copies the provider's stream into vk_conversion.log in the
            // sent-video folder, replacing an earlier copy.
            if (null != uri.getScheme() && uri.getScheme().equalsIgnoreCase("content")) {
                File imageLogFile = new File(chatMediaProxy.mVideoSentDir, "vk_conversion.log");
                if (imageLogFile.exists()) {
                    imageLogFile.delete();
                }
                String p = imageLogFile.getPath();
                InputStream is = mContext.getContentResolver().openInputStream(fileUri);
                FileOutputStream os = new FileOutputStream(imageLogFile);
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.close();
                is.close();
            }

            logger.d("-doInBackground LoadJNI created-");
            long l0 = System.currentTimeMillis();
            logger.d("-compress- started time: " + l0);
            logger.d("-compress- source file length: " + new File(uri.getPath()).length());
            // One-element arrays let the anonymous listener write results, since captured locals
            // must be effectively final; res stays false unless onSuccess runs.
            final boolean[] res = new boolean[1];
            final boolean[] cancelled = new boolean[1];

            final QueueLock queueLock = new QueueLock();
            final String caption = getClass().getSimpleName();
            // Taking the lock before start means callbacks on another thread block in lock() until
            // await() releases it, so their signal cannot fire before this thread is waiting.
            queueLock.lock(caption);

            // Compression runs asynchronously at low quality, writing to the destination path; the
            // listener reports back through the arrays and the condition.
            VideoCompressor.start(mContext, uri, null, destination.getPath(), new CompressionListener() {
                // Last reported progress, used to throttle updates.
                float progress0 = 0.0f;
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    res[0] = true;
                    cancelled[0] = false;
                    logger.d("-compress- onSuccess: ");

                    // Each outcome is written before signalling, and the lock hand-off makes those
                    // writes visible to the waiting thread.
                    queueLock.lock(caption);
                    queueLock.notify(caption);
                    queueLock.unlock(caption);
                }

                @Override
                public void onFailure(String error) {
                    res[0] = false;
                    cancelled[0] = false;
                    logger.d(error);

                    queueLock.lock(caption);
                    queueLock.notify(caption);
                    queueLock.unlock(caption);
                }

                @Override
                public void onProgress(float progress) {
                    // Ignores values outside the range above 0 and up to 100.
                    if (progress <= 0f || progress > 100f) {
                        return;
                    }
                    // Skips changes under 0.2 points unless the new value is within 0.2 of 100;
                    // e.g. after 40.0, 40.1 is skipped while 40.3 is reported as 20.15.
                    if (Math.abs(progress - progress0) < 0.2 && progress + 0.2f < 100f) {
                        return;
                    }
                    // Values of 99.8 or more snap to 100, reported as 50, the end of the
                    // compression half.
                    progress0 = progress + 0.2f < 100f ? progress : 100f;
                    chatMediaProxy.onUploadProgressChange(chatMessage, progress0 / 2f);
                }

                @Override
                public void onCancelled() {
                    logger.d("-compress- compression has been cancelled");
                    res[0] = false;
                    cancelled[0] = true;
                    queueLock.lock(caption);
                    queueLock.notify(caption);
                    queueLock.unlock(caption);
                }
            }, new Configuration(
                    VideoQuality.LOW,
                    false,
                    false,
                    null,
                    null,
                    null)
            );

            try {
                // Returns once a callback signals; an interrupt ends the wait early.
                queueLock.wait(caption);
            } catch (InterruptedException e) {
                // An interrupt during a cancel is a normal exit and cleans up; any other interrupt
                // is turned into a RuntimeException, which the outer catch logs and reports as a
                // failed upload.
                if (isCancelled() || cancelled[0]) {
                    logger.d("-doInBackground cancelled- isCancelled after creating to video");
                    GeneralUtils.deleteFileUtil(vkLogPath, jniLogger);
                    destination.delete();
                    return false;
                }
                e.printStackTrace();
                throw new RuntimeException("InterruptedException");
            } finally {
                // await reacquires the lock even when interrupted, so this unlock balances the
                // earlier lock on every path.
                queueLock.unlock(caption);
            }

            // Any outcome other than onSuccess counts as failure; the partial output is deleted
            // and the upload reported failed.
            if (res[0]) {
                long l1 = System.currentTimeMillis();
                logger.d("-compress- success time: " + l1);
                logger.d("-compress- total time: " + (System.currentTimeMillis() - l0) / 1000);
            } else {
                logger.d("-compress- Failed!");
                destination.delete();
                chatMediaProxy.uploadFailed(chatMessage);
                return false;
            }

            logger.d("-doInBackground LoadJNI done - onUploadProgressChange = 0.5");
            // Marks the compression half as done; onUploadProgressChanged continues from 50.
            chatMediaProxy.onUploadProgressChange(chatMessage, 50f);

            // Cancellation during compression discards the compressed file and the log.
            if (isCancelled()) {
                logger.d("-doInBackground cancelled- isCancelled after creating to video");
                GeneralUtils.deleteFileUtil(vkLogPath, jniLogger);
                destination.delete();
                return false;
            }

            // A reported success that left no destination file is still treated as a failed
            // upload.
            if (!destination.exists()) {
                logger.d("-doInBackground after compression destination doent exist -> failed");
                chatMediaProxy.uploadFailed(chatMessage);
                return false;
            } else {
                this.fillContentItemFromDestinationFile(contentItem);

                // Normalizes an empty thumbnail path to null with zero dimensions.
                if (Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath())) {
                    contentItem.setLocalThumbnailFilePath(null);
                    contentItem.setThumbnailHeight(0);
                    contentItem.setThumbnailWidth(0);
                }
                logger.d("-doInBackground update message on compression success");
                chatMediaProxy.uploadMessageUpdated(chatMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.e("Exception on converting video : " + e.getMessage());
            chatMediaProxy.uploadFailed(chatMessage);
            return false;
        } finally {
            if (pc != null) {
                pc.setFinished(true);
            }
            closeOutputStream(thumbnailFileOutputStream, logger);
            if (null != wakeLock && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        return true;
    }

    @Override
    protected void fillContentItemFromDestinationFile(ContentItem contentItem) {
        if (destination.exists()) {
            contentItem.setSize(destination.length());
            if (Strings.isNullOrEmpty(contentItem.getTitle())) {
                contentItem.setTitle(destination.getName());
            }
            contentItem.setTitle(destination.getName());
            contentItem.setMimeType("video/mp4");
            contentItem.setLocalFilePath(destination.getAbsolutePath());
        }
    }

    /**
     * Same thumbnail steps as the background task, but reads from the content item's local file
     * URI, takes no wake lock and checks no cancellation; any error is only logged and the stream
     * is closed in finally.
     */
    void createThumbnail() {
        logger.d("-doInBackground create thumbnail1 for " + chatMessage.getId());
        ContentItem contentItem = chatMessage.mainContentItem();
        if (!Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath())
                && !new File(contentItem.getLocalThumbnailFilePath()).exists()) {
            contentItem.setLocalThumbnailFilePath(null);
            contentItem.setThumbnailHeight(0);
            contentItem.setThumbnailWidth(0);
        }

        if (Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath())) {
            logger.d("-doInBackground no thumbnail1 -> create for " + chatMessage.getId());
            FileOutputStream thumbnailFileOutputStream = null;
            try {
                Bitmap thumbnailBitmap = SdkUtils.generateVideoThumbnailBitmap(mContext, contentItem.getLocalFileUri(), logger);

                thumbnailBitmap = createThumbnailBitmap(thumbnailBitmap);

                int thumbnailHeight = thumbnailBitmap.getHeight();
                int thumbnailWidth = thumbnailBitmap.getWidth();

                File thumbnailFile = new File(destination.getAbsolutePath().replace(destination.getName(),
                        SdkUtils.thumbnailNameFromFileName(destination.getName())));
                if (thumbnailFile.exists()) {
                    thumbnailFile.delete();
                }
                thumbnailFileOutputStream = new FileOutputStream(thumbnailFile);
                if (thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_COMPRESSION_QUALITY, thumbnailFileOutputStream)) {
                    thumbnailFileOutputStream.flush();
                } else {
                    thumbnailFile = null;
                }

                if (null != thumbnailFile && thumbnailFile.exists()) {
                    contentItem.setLocalThumbnailFilePath(thumbnailFile.getAbsolutePath());
                    contentItem.setThumbnailHeight(thumbnailHeight);
                    contentItem.setThumbnailWidth(thumbnailWidth);
                    chatMediaProxy().uploadMessageUpdated(chatMessage);
                }
            } catch (Exception e) {
                logger.e("-doInBackground create thumbnail error  " + e.getMessage());
            } finally {
                closeOutputStream(thumbnailFileOutputStream, logger);
            }
        }
    }

    @Override
    public void onUploadProgressChanged(float progress) {
        // Upload progress for video messages maps onto the second half after compression, e.g. 40
        // becomes 50 + 20 = 70; other media pass through unchanged.
        float progressCorrected = chatMessage.getMediaType() == ChatMessage.MediaType.VIDEO ? 50f + progress/2f : progress;
        super.onUploadProgressChanged(progressCorrected);
    }

    /**
     * Adapts LogJNI calls to the "ffmpeg" Logger, ignoring the tag and returning 0 in all cases.
     */
    private class JNILogger extends LogJNI {
        protected Logger logger = new Logger("ffmpeg");

        @Override
        public int v(String tag, String msg) {
            logger.v(msg);
            return 0;
        }

        @Override
        public int v(String tag, String msg, Throwable tr) {
            logger.v(msg + ": " + tr);
            return 0;
        }

        @Override
        public int d(String tag, String msg) {
             logger.d(msg);
             return 0;
        }

        @Override
        public int d(String tag, String msg, Throwable tr) {
            logger.d(msg + ": " + tr);
            return 0;
        }

        @Override
        public int i(String tag, String msg) {
            logger.i(msg);
            return 0;
        }

        @Override
        public int i(String tag, String msg, Throwable tr) {
            logger.i(msg + ": " + tr);
            return 0;
        }

        @Override
        public int w(String tag, String msg) {
             logger.w(msg);
             return 0;
        }

        @Override
        public int w(String tag, String msg, Throwable tr) {
            logger.w(msg + ": " + tr);
            return 0;
        }

        @Override
        public int w(String tag, Throwable tr) {
            logger.w("Throwable = " + tr);
             return 0;
        }

        @Override
        public int e(String tag, String msg) {
             logger.e(msg);
             return 0;
        }

        @Override
        public int e(String tag, String msg, Throwable tr) {
            logger.e(msg, tr);
            return 0;
        }
    }
}
