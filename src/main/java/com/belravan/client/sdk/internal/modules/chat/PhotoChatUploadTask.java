/*
 * Converts a picked image into a JPEG for a chat upload, writes a thumbnail beside it, and records
 * both on the message's main content item. processMainBackgroundTask asks uploadNextFile whether a
 * file must be made. It then decodes either an already existing destination file or the source
 * URI, and rotates and compresses only when the destination is new. It writes a thumbnail only if
 * the item lacks a valid one and reports the outcome to the ChatMediaProxy taken from the facade.
 * Cancellation is checked between steps, and files this task created are deleted on cancel.
 * createThumbnail builds only the thumbnail, straight from the source URI.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.Strings;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;

import org.puremvc.java.multicore.interfaces.IFacade;

class PhotoChatUploadTask extends ChatUploadTask {
    /**
     * JPEG quality for the main image, passed unchanged to Bitmap.compress, which takes 0 to 100;
     * for example 80 keeps fair detail at a smaller size than 100.
     */
    private int compressQuality;

    PhotoChatUploadTask(ChatMessage message, File destinationFile, Context context, IFacade facade, Uri fileUri, int compressQuality) {
        super(message, destinationFile, context, facade, fileUri);
        this.compressQuality = compressQuality;
    }

    @Override
    protected boolean processMainBackgroundTask() {
        FileOutputStream os = null;
        FileOutputStream osThumb = null;
        // Fetched before the try so the catch block can still report the failure through it.
        ChatMediaProxy chatProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
        try {
            if (isCancelled()) {
                logger.d("-doInBackground cancelled- isCancelled on start of doInBackground");
            } else {
                logger.d("-doInBackground before compress process-");
                boolean fileReadyForUpload = false;
                // Only UPLOAD_CREATE_FILE leads to processing. UPLOAD_FAILURE reports failure at
                // once, and any other state falls through to the final return false without
                // notifying the proxy.
                UploadReturnState returnState = uploadNextFile();
                if (returnState == UploadReturnState.UPLOAD_CREATE_FILE) {
                    fileReadyForUpload = true;
                } else if (returnState == UploadReturnState.UPLOAD_FAILURE) {
                    chatProxy.uploadFailed(chatMessage);
                    fileReadyForUpload = false;
                }
                if (fileReadyForUpload) {
                    //check if external storage is writable, nothing is processed if it is not
                    if (Environment.getExternalStorageDirectory().canWrite()) {
                        boolean fileExistedBefore = destination.exists();
                        // An existing destination is read back instead of the source, so a result
                        // written by an earlier run is reused rather than rotated and compressed
                        // again.
                        ParcelFileDescriptor parcelFileDescriptor = mContext.getContentResolver().openFileDescriptor(fileExistedBefore ? destinationFileUri() : fileUri, "r");
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        Bitmap image = null;
                        if (isCancelled()) {
                            logger.d("-doInBackground cancelled- isCancelled after open file descriptor");
                            // The descriptor is opened outside any finally block, so it must be
                            // closed here before the early return.
                            parcelFileDescriptor.close();
                            return false;
                        }
                        // The decoded bitmap is kept even when the destination already existed,
                        // because the thumbnail step below scales it.
                        image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                        parcelFileDescriptor.close();
                        // Rotation and recompression apply only to a freshly created destination;
                        // an existing file is taken as already processed.
                        if (!fileExistedBefore) {
                            if (isCancelled()) {
                                logger.d("-doInBackground cancelled- isCancelled after decoding to bitmap");
                                return false;
                            }
                            image = rotateBitmap(image, SdkUtils.getExifOrientation(mContext, fileUri));
                            if (isCancelled()) {
                                logger.d("-doInBackground cancelled- isCancelled after rotating bitmap");
                                return false;
                            }
                            os = new FileOutputStream(destination);
                            // A false result counts as a failed upload; the stream is left for the
                            // finally block to close.
                            boolean compressSuccess = image.compress(Bitmap.CompressFormat.JPEG, compressQuality, os);
                            if (!compressSuccess) {
                                chatProxy.uploadFailed(chatMessage);
                                return false;
                            }
                        }
                        if (isCancelled()) {
                            logger.d("-doInBackground cancelled- isCancelled after compressing to bitmap");
                            closeOutputStream(os, logger);
                            // The fileExistedBefore guard keeps a destination from a previous run
                            // from being deleted on cancel.
                            if (!fileExistedBefore && destination.exists()) { //only remove the destination if this task created it
                                destination.delete();
                            }
                            return false;
                        }
                        ContentItem contentItem = chatMessage.mainContentItem();
                        // A thumbnail path that is set but points to a missing file is treated as
                        // stale and reset, so the block below rebuilds it.
                        if (Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath()) || new File(contentItem.getLocalThumbnailFilePath()).exists()) {
                            //thumbnail path is empty or points to an existing file
                        } else {
                            //remove file path to force recreate
                            contentItem.setLocalThumbnailFilePath(null);
                            contentItem.setThumbnailHeight(0);
                            contentItem.setThumbnailWidth(0);
                        }
                        if (Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath())) {
                            Bitmap resizedBitmap = createThumbnailBitmap(image);

                            // The thumbnail sits in the destination's directory under a name that
                            // SdkUtils.thumbnailNameFromFileName derives from the destination file
                            // name.
                            File foutThumb = new File(destination.getAbsolutePath()
                                    .replace(destination.getName(), SdkUtils.thumbnailNameFromFileName(destination.getName())));
                            float thumbHeight = resizedBitmap.getHeight();
                            float thumbWidth = resizedBitmap.getWidth();

                            osThumb = new FileOutputStream(foutThumb);
                            // Uses THUMBNAIL_COMPRESSION_QUALITY_ON_ALREADY_COMPRESSED, a
                            // different constant from the THUMBNAIL_COMPRESSION_QUALITY used in
                            // createThumbnail.
                            boolean compressThumbSuccess = resizedBitmap.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_COMPRESSION_QUALITY_ON_ALREADY_COMPRESSED, osThumb);
                            if (isCancelled()) {
                                logger.d("-doInBackground cancelled- isCancelled after creating thumbnail");
                                closeOutputStream(os, logger);
                                // Nulling os after closing means the finally block skips that
                                // stream on this early return.
                                os = null;
                                closeOutputStream(osThumb, logger);

                                //remove the thumbnail and any destination file created by this task
                                if (foutThumb.exists()) {
                                    foutThumb.delete();
                                }
                                if (!fileExistedBefore && destination.exists()) {
                                    destination.delete();
                                }
                                return false;
                            } else {
                                // A failed thumbnail compression is not fatal: the partial file is
                                // deleted, the thumbnail fields are cleared, and the main upload
                                // goes on.
                                if (compressThumbSuccess) {
                                    osThumb.flush();
                                } else {
                                    if (foutThumb.exists()) {
                                        foutThumb.delete();
                                    }
                                    foutThumb = null;
                                }
                                if (foutThumb != null) {
                                    contentItem.setLocalThumbnailFilePath(foutThumb.getAbsolutePath());
                                    contentItem.setThumbnailHeight(thumbHeight);
                                    contentItem.setThumbnailWidth(thumbWidth);
                                } else {
                                    contentItem.setLocalThumbnailFilePath(null);
                                    contentItem.setThumbnailHeight(0);
                                    contentItem.setThumbnailWidth(0);
                                }
                            }
                        }
                        // os stays null when the destination existed before, since nothing new was
                        // written to it.
                        if (os != null) {
                            os.flush(); //flush main file
                        }
                        closeOutputStream(os, logger);
                        closeOutputStream(osThumb, logger);

                        // The destination must exist to succeed: the item is filled, the proxy
                        // gets uploadMessageUpdated, and the method returns true; otherwise the
                        // failure is reported.
                        if (destination.exists()) {
                            //fill contentItem
                            fillContentItemFromDestinationFile(contentItem);

                            chatProxy.uploadMessageUpdated(chatMessage);
                        } else {
                            chatProxy.uploadFailed(chatMessage);
                            return false;
                        }
                    } else {
                        // When external storage is not writable, nothing is processed and the
                        // upload is reported as failed.
                        chatProxy.uploadFailed(chatMessage);
                        return false;
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception, including I/O errors from opening, decoding or writing, is printed
            // and reported as a failed upload.
            e.printStackTrace();
            // Any exception is printed and the upload is reported as failed.
            chatProxy.uploadFailed(chatMessage);
            return false;
        } finally {
            // Closing again here covers the exception and early-return paths; the helper is also
            // called when a stream is still null.
            closeOutputStream(os, logger);
            closeOutputStream(osThumb, logger);
        }
        // Reached when the task was cancelled at the start or uploadNextFile returned neither
        // UPLOAD_CREATE_FILE nor UPLOAD_FAILURE.
        return false;
    }

    /**
     * Copies size, file name, a fixed image/jpeg MIME type and the absolute path from the
     * destination. An existing title is kept, and nothing changes if the file is missing.
     */
    @Override
    protected void fillContentItemFromDestinationFile(ContentItem contentItem) {
        if (destination.exists()) {
            //fill contentItem
            contentItem.setSize(destination.length());
            if (Strings.isNullOrEmpty(contentItem.getTitle())) {
                contentItem.setTitle(destination.getName());
            }
            contentItem.setMimeType("image/jpeg");
            contentItem.setLocalFilePath(destination.getAbsolutePath());
        }
    }

    /**
     * Builds only the thumbnail, decoding the full source URI rather than the destination,
     * applying the EXIF rotation, then scaling. The proxy is notified only when the thumbnail file
     * is written; exceptions are swallowed, so a failure leaves the thumbnail fields cleared or as
     * they were.
     */
    void createThumbnail() {
        FileOutputStream osThumb = null;
        File foutThumb = null;
        ContentItem contentItem = chatMessage.mainContentItem();
        if (Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath()) || new File(contentItem.getLocalThumbnailFilePath()).exists()) {
            //thumbnail path is empty or points to an existing file
        } else {
            //remove file path to force recreate
            contentItem.setLocalThumbnailFilePath(null);
            contentItem.setThumbnailHeight(0);
            contentItem.setThumbnailWidth(0);
        }
        if (Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath()) ) {
            try {
                ParcelFileDescriptor parcelFileDescriptor = mContext.getContentResolver().openFileDescriptor(fileUri, "r");
                Bitmap resizedBitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor()); //FIXME: avoid full decode, create directly thumb
                parcelFileDescriptor.close();
                resizedBitmap = rotateBitmap(resizedBitmap, SdkUtils.getExifOrientation(mContext, fileUri));
                resizedBitmap = createThumbnailBitmap(resizedBitmap);
                float thumbHeight = resizedBitmap.getHeight();
                float thumbWidth = resizedBitmap.getWidth();

                foutThumb = new File(destination.getAbsolutePath()
                        .replace(destination.getName(), SdkUtils.thumbnailNameFromFileName(destination.getName())));
                // This point is reached only when the item references no thumbnail, so any file
                // already at this path is unreferenced and is replaced.
                if (foutThumb.exists()) {
                    foutThumb.delete();
                }
                osThumb = new FileOutputStream(foutThumb);
                boolean compressThumbSuccess = resizedBitmap.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_COMPRESSION_QUALITY, osThumb);

                if (compressThumbSuccess) {
                    osThumb.flush();
                } else {
                    // Dropping the reference makes the check below skip updating the item and
                    // notifying the proxy.
                    foutThumb = null;
                }
                // Also requires the file to exist, so an item never points at a thumbnail that was
                // not written.
                if (foutThumb != null && foutThumb.exists()) {
                    contentItem.setLocalThumbnailFilePath(foutThumb.getAbsolutePath());
                    contentItem.setThumbnailHeight(thumbHeight);
                    contentItem.setThumbnailWidth(thumbWidth);
                    ChatMediaProxy chatProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
                    chatProxy.uploadMessageUpdated(chatMessage);
                }
            } catch (Exception e) {
                // no need to do anything
            } finally {
                closeOutputStream(osThumb, logger);
            }
        }
    }


}
