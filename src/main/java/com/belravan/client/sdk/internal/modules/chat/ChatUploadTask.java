/*
 * Copies a file picked by content Uri into a local destination file on a background thread, fills
 * the message's main content item from that copy, then asks the API proxy to upload either the
 * local thumbnail or the main file. doInBackground runs processMainBackgroundTask, which calls
 * uploadNextFile to decide whether a copy is needed; uploadNextFile hands a FileToUpload to the
 * API proxy. The proxy reports back through onUploadCallCreated, onUploadProgressChanged and
 * onUploadCallCompleted, and a finished thumbnail upload chains into the main-file upload. The
 * message, the current FileToUpload and the in-flight Call are shared across these steps, and
 * proxies are looked up by name on a weakly held facade.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.group.ChatMedia;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.model.media.UploadedFile;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * Runs one upload flow per message: the copy happens in doInBackground, and uploads continue in
 * the callbacks from the API proxy.
 */
class ChatUploadTask extends AsyncTask<Void, Void, Void> implements IApiProxy.UploadCallCompletionListener {

    static final int THUMBNAIL_COMPRESSION_QUALITY_ON_ALREADY_COMPRESSED = 90;
    /**
     * JPEG quality on the 0 to 100 scale of Bitmap.compress, used when createPdfThumbnail writes
     * the PDF thumbnail.
     */
    static final int THUMBNAIL_COMPRESSION_QUALITY = 70;
    Uri fileUri;
    protected Context mContext;
    protected ChatMessage chatMessage;
    /**
     * Starts empty; getGroupIds returns this live list, so entries added through it are read by
     * every later uploadNextFile call.
     */
    private final List<GroupId> groupIds = new ArrayList<>();
    FileToUpload fileToUpload;
    /**
     * Set by onUploadCallCreated and cleared by onUploadCallCompleted; the atomic reference lets
     * onCancelled read the latest call no matter which thread stored it.
     */
    protected final AtomicReference<Call> uploadCall = new AtomicReference<>();
    protected File destination;
    /**
     * Only a weak reference is kept, so the task does not keep the facade alive; each proxy lookup
     * goes through get().
     */
    protected WeakReference<IFacade> facadeWeakReference;
    protected Logger logger = new Logger(this);

    /**
     * The facade is wrapped weakly here, and group ids start empty until callers fill the list
     * from getGroupIds.
     */
    ChatUploadTask(ChatMessage chatMessage, File destination, Context context, IFacade facade, Uri fileUri) {
        mContext = context;
        this.fileUri = fileUri;
        facadeWeakReference = new WeakReference<>(facade);

        this.chatMessage = chatMessage;
        this.destination = destination;
    }

    public List<GroupId> getGroupIds() {
        return groupIds;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    /**
     * Uri for the local copy, used both to reopen it and to ask the ContentResolver for its MIME
     * type.
     */
    protected Uri destinationFileUri() {
        return SdkUtils.getUriForFile(destination);
    }

    @Override
    protected Void doInBackground(Void... params) {
        logger.d("-doInBackground has started-");
        // processMainBackgroundTask returns false when the task was cancelled, when the upload
        // already started, or when a failure was already reported, so the upload below only runs
        // after a copy or when storage is not writable.
        if (!processMainBackgroundTask()) {
            return null;
        }

        ChatMediaProxy chatMediaProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
        if (uploadNextFile() != UploadReturnState.UPLOAD_STARTED) {
            chatMediaProxy.uploadFailed(chatMessage);
        }
        return null;
    }

    @Override
    protected void onCancelled(Void aVoid) {
        super.onCancelled(aVoid);
        logger.d("-onCancelled called-");
        ApiUtil.cancelOperation(uploadCall, "UploadMedia", logger);
    }

    protected boolean processMainBackgroundTask() {
        ChatMediaProxy chatMediaProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // copies the file from the provided uri into the destination file if that one doesn't exist yet
            if (isCancelled()) {
                logger.d("-doInBackground cancelled- isCancelled on start of doInBackground");
                return false;
            }
            logger.d("-doInBackground before copy process-");

            // UPLOAD_CREATE_FILE means the main file is not ready yet, so the copy below must run.
            // UPLOAD_STARTED means the upload is already under way, so the method returns false
            // without reporting a failure. Only UPLOAD_FAILURE is reported here.
            UploadReturnState uploadNextFileStatus = uploadNextFile();
            if (uploadNextFileStatus != UploadReturnState.UPLOAD_CREATE_FILE) {
                if (uploadNextFileStatus == UploadReturnState.UPLOAD_FAILURE)
                    chatMediaProxy.uploadFailed(chatMessage);
                return false;
            }

            // When external storage is not writable, no copy is made and true is returned, so
            // doInBackground goes straight to uploadNextFile with whatever destination holds.
            if (Environment.getExternalStorageDirectory().canWrite()) {
                boolean fileExists = destination.exists();
                // An existing copy is reopened through its own Uri instead of the source. The
                // stream is read only when a new copy must be written.
                Uri bitmapUri = fileExists ? destinationFileUri() : fileUri;
                inputStream = mContext.getContentResolver().openInputStream(bitmapUri);
                if (isCancelled()) {
                    logger.d("-doInBackground cancelled- isCancelled after open file descriptor");
                    return false;
                }
                if (!fileExists) {//if destination file doesn't exist then we create it
                    if (isCancelled()) {
                        logger.d("-doInBackground cancelled- isCancelled after decoding to bitmap");
                        return false;
                    }
                    outputStream = new FileOutputStream(destination);

                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies in 1024-byte chunks until read returns -1 at end of stream; a
                    // 2500-byte file takes three reads of 1024, 1024 and 452 bytes.
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }

                    if (isCancelled()) {
                        logger.d("-doInBackground cancelled- isCancelled after rotating bitmap");
                        return false;
                    }
                }
                if (isCancelled()) {
                    logger.d("-doInBackground cancelled- isCancelled after compressing to bitmap");
                    closeOutputStream(outputStream, logger);
                    // removes the copy made by this task
                    if (!fileExists && destination.exists()) {
                        destination.delete();
                    }
                    return false;
                }
                ContentItem contentItem = chatMessage.mainContentItem();
                // A thumbnail path whose file no longer exists is cleared together with its size,
                // so uploadNextFile will not try to upload a missing thumbnail.
                if (!Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath()) && !new File(contentItem.getLocalThumbnailFilePath()).exists()) {
                    contentItem.setLocalThumbnailFilePath(null);
                    contentItem.setThumbnailHeight(0);
                    contentItem.setThumbnailWidth(0);
                }

                if (null != outputStream) {
                    outputStream.flush();
                }
                closeOutputStream(outputStream, logger);

                // Listeners are told about the updated message only once the copy is on disk;
                // otherwise the upload is reported as failed.
                if (destination.exists()) {
                    fillContentItemFromDestinationFile(contentItem);
                    chatMediaProxy.uploadMessageUpdated(chatMessage);
                } else {
                    chatMediaProxy.uploadFailed(chatMessage);
                    return false;
                }
            } else {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // removes a partial copy made by this task
            if (outputStream != null) {
                closeOutputStream(outputStream, logger);
                destination.delete();
            }
            chatMediaProxy.uploadFailed(chatMessage);
            return false;
        } finally {
            // The input stream is closed on every path, including the early returns above.
            closeInputStream(inputStream, logger);
            closeOutputStream(null, logger);
            closeOutputStream(outputStream, logger);
        }
        return true;
    }

    protected void fillContentItemFromDestinationFile(ContentItem item) {
        if (destination.exists()) {
            // The size is always refreshed from the copy, while title and MIME type are filled
            // only when empty, so values set by the caller are kept.
            item.setSize(destination.length());
            if (Strings.isNullOrEmpty(item.getTitle())) {
                item.setTitle(destination.getName());
            }
            if (Strings.isNullOrEmpty(item.getMimeType())) {
                Uri uri = destinationFileUri();
                if (uri != null) {
                    ContentResolver cr = mContext.getContentResolver();
                    // The MIME type comes from the ContentResolver for the copy's Uri; if that
                    // yields nothing, application/octet-stream is used.
                    item.setMimeType(cr.getType(uri));
                }
                if (Strings.isNullOrEmpty(item.getMimeType())) {
                    item.setMimeType("application/octet-stream");
                }
            }
            item.setLocalFilePath(destination.getAbsolutePath());
        }
    }

    UploadReturnState uploadNextFile() {
        // now if either thumbnail or actual file needs uploading send task
        ContentItem attachedContent = chatMessage.mainContentItem();
        logger.d("-uploadNextFile: " + chatMessage.getId() + " with thumbnail path=" + attachedContent.getLocalThumbnailFilePath() + " destination path=" + destination.getAbsolutePath());
        boolean bThumbnailExistsToUpload = false;
        if (!Strings.isNullOrEmpty(attachedContent.getLocalThumbnailFilePath()) && new File(attachedContent.getLocalThumbnailFilePath()).exists()) {
            bThumbnailExistsToUpload = true;
        }
        boolean bMainFileExistsToUpload = false;
        // The main file counts as ready only if the destination exists and there is a thumbnail
        // file, or the item is a FILE, or it is VOICE media. Any other media without a thumbnail
        // file returns UPLOAD_CREATE_FILE.
        if ((bThumbnailExistsToUpload || attachedContent.getType() == ContentItem.Type.FILE
                || (attachedContent.getType() == ContentItem.Type.MEDIA && attachedContent.getMediaType() == ChatMessage.MediaType.VOICE))
                && destination.exists())
            bMainFileExistsToUpload = true;

        if (!bMainFileExistsToUpload) {
            return UploadReturnState.UPLOAD_CREATE_FILE;
        } else {
            // The thumbnail is sent first. For an image with a thumbnail file but an empty
            // thumbnail URL, the first call uploads the thumbnail as image/jpeg. Once the
            // completion callback has stored a thumbnail URL, the next call uploads the main file
            // with its title and MIME type.
            boolean bUploadingThumbnailNow = (bThumbnailExistsToUpload && Strings.isNullOrEmpty(attachedContent.getThumbnailUrl()));
            logger.d("-ready to upload next file: isThumbnail=" +bUploadingThumbnailNow);
            // The item is only filled from the copy when the main file is going out and its MIME
            // type is still null, so the FileToUpload carries a MIME type.
            if (!bUploadingThumbnailNow && attachedContent.getMimeType() == null) {
                fillContentItemFromDestinationFile(attachedContent);
            }

            ChatMediaProxy chatMediaProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
            // The media proxy can refuse to start, which becomes UPLOAD_FAILURE, and the caller
            // reports that through uploadFailed.
            if (!chatMediaProxy.canUploadProcessStart(chatMessage))
                return UploadReturnState.UPLOAD_FAILURE;

            fileToUpload = new FileToUpload();
            if (bUploadingThumbnailNow) {
                fileToUpload.setMimeType("image/jpeg");
                fileToUpload.setFilePath(attachedContent.getLocalThumbnailFilePath());
            } else {
                fileToUpload.setFileName(attachedContent.getTitle());
                fileToUpload.setMimeType(attachedContent.getMimeType());
                fileToUpload.setFilePath(destination.getAbsolutePath());
            }
            fileToUpload.setThumbnail(bUploadingThumbnailNow);
            // Only the identifiers of the group ids are sent, taken from the current contents of
            // groupIds.
            fileToUpload.getGroupIds().addAll(Lists.transform(groupIds, GroupId.GET_IDENTIFIER));

            //upload the file.
            IApiProxy apiProxy = (IApiProxy) facadeWeakReference.get().retrieveProxy("ApiProxy");
            // The API proxy gets only a weak reference to this task as its listener, so it does
            // not keep the task reachable.
            WeakReference<IApiProxy.UploadCallCompletionListener> listenerWeakReference = new WeakReference<>(this);
            apiProxy.uploadChatFile(fileToUpload, listenerWeakReference);
            return UploadReturnState.UPLOAD_STARTED;
        }
    }

    @Override
    public void onUploadCallCreated(Call call) {
        uploadCall.set(call);
    }

    @Override
    public void onUploadProgressChanged(float progress) {
        // Only progress of the main file is forwarded; progress of a thumbnail upload is dropped.
        if (fileToUpload != null && !fileToUpload.isThumbnail()) {
            ChatMediaProxy chatMediaProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
            chatMediaProxy.onUploadProgressChange(chatMessage, progress);
        }
    }

    @Override
    public void onUploadCallCompleted(Call call, boolean success, List<UploadedFile> uploadedFiles) {
        // The call reference is cleared first, so a later onCancelled does not act on a request
        // that has already finished.
        uploadCall.set(null);
        // A cancelled task ends silently here: no failure and no update are reported.
        if (isCancelled()) {
            return;
        }

        ChatMediaProxy chatMediaProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
        if (!success) {
            chatMediaProxy.uploadFailed(chatMessage);
            return;
        }
        ContentItem contentItem = chatMessage.mainContentItem();
        boolean isThumbnail = fileToUpload.isThumbnail();

        if (isCancelled()) {
            return;
        }
        // Works on a copy of the message's files list for FILE items, or of its media list
        // otherwise. The result replaces that list below.
        List<ContentItem> contentItems = new ArrayList<>(contentItem.getType() == ContentItem.Type.FILE ? chatMessage.getFiles() : chatMessage.getMedia());

        List<ContentItem> newContentItems = new ArrayList<>();

        // Each uploaded entry is matched to an existing item by group identifier; if none matches,
        // a new item is built from the main content item. For example, items for groups A and B
        // with results for A and C give the new list A (updated) and C (new); B is dropped because
        // the list is replaced.
        for (UploadedFile filesDum : uploadedFiles) {
            ContentItem existed = null;
            for (ContentItem oneTry : contentItems) {
                if (oneTry.getGroupId() != null && oneTry.getGroupId().getIdentifier().equals(filesDum.getGroupId())) {
                    existed = oneTry;
                    break;
                }
            }
            if (existed == null) {
                existed = new ContentItem(contentItem);
            }
            existed.setGroupId(new GroupId(filesDum.getGroupId()));
            // A thumbnail result sets only the thumbnail URL. A main-file result sets the URL and
            // takes the filename the server reports as the title.
            if (isThumbnail) {
                existed.setThumbnailUrl(filesDum.getUrl());
            } else {
                existed.setUrl(filesDum.getUrl());
                existed.setTitle(filesDum.getFilename());
            }
            newContentItems.add(existed);
        }
        if (contentItem.getType() == ContentItem.Type.FILE) {
            chatMessage.setFiles(newContentItems);
        } else {
            chatMessage.setMedia(newContentItems);
        }

        // After a thumbnail, the message is republished and uploadNextFile is called again, which
        // now picks the main file; any result other than UPLOAD_STARTED is reported as a failure.
        if (isThumbnail) {
            chatMediaProxy.uploadMessageUpdated(chatMessage);
            if (isCancelled()) {
                return;
            }
            if (uploadNextFile() != UploadReturnState.UPLOAD_STARTED) {
                chatMediaProxy.uploadFailed(chatMessage);
            }
        } else {
            ChatMedia chatMedia = new ChatMedia();
            // The media mime is read from the first uploaded entry, so this branch needs at least
            // one entry in uploadedFiles.
            chatMedia.setMime(uploadedFiles.get(0).getMime());
            chatMedia.setChatMessage(chatMessage);
            chatMediaProxy.mediaUploaded(chatMedia);
        }
    }

    /**
     * Attachment completions are not handled by this task; the chat upload flow is driven only by
     * onUploadCallCompleted.
     */
    @Override
    public void onUploadAttachmentCallCompleted(Call call, boolean success, FileAttachment attachment) {
    }

    void createPdfThumbnail() {
        ContentItem item = chatMessage.mainContentItem();
        // A recorded thumbnail path whose file is gone is cleared first, so a new thumbnail is
        // rendered instead of keeping a broken reference.
        if (!Strings.isNullOrEmpty(item.getLocalThumbnailFilePath()) && !new File(item.getLocalThumbnailFilePath()).exists()) {
            item.setLocalThumbnailFilePath(null);
            item.setThumbnailHeight(0);
            item.setThumbnailWidth(0);
        }
        if (Strings.isNullOrEmpty(item.getLocalThumbnailFilePath())) {
            //local thumbnail not created yet
            try {
                Bitmap pdfImage = null;
                // The source Uri is opened read-only and page 0 is rendered at its point size into
                // an ARGB_8888 bitmap. Any rendering error is swallowed, which leaves pdfImage
                // null and skips the thumbnail.
                ParcelFileDescriptor fileDescriptor = mContext.getContentResolver().openFileDescriptor(fileUri, "r");
                final PdfiumCore pdfiumCore = new PdfiumCore(mContext);
                File out = null;

                PdfDocument pdfDocument = null;
                try {
                    pdfDocument = pdfiumCore.newDocument(fileDescriptor);
                    pdfiumCore.openPage(pdfDocument, 0);
                    int width = pdfiumCore.getPageWidthPoint(pdfDocument, 0);
                    int height = pdfiumCore.getPageHeightPoint(pdfDocument, 0);
                    pdfImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    pdfiumCore.renderPageBitmap(pdfDocument, pdfImage, 0, 0, 0, width, height);
                    pdfiumCore.closeDocument(pdfDocument);
                } catch (Exception e) {
                    //ignore
                }
                fileDescriptor.close();
                if (pdfImage != null) {
                    Bitmap thumbnail = PhotoChatUploadTask.createThumbnailBitmap(pdfImage);
                    FileOutputStream stream = null;
                    // The recorded size is that of the scaled thumbnail, not of the rendered page.
                    float height = thumbnail.getHeight();
                    float width = thumbnail.getWidth();
                    // The thumbnail file sits beside the copy, named by
                    // SdkUtils.thumbnailNameFromFileName from the copy's name. Any older file with
                    // that name is removed first.
                    out = new File(destination.getAbsolutePath().replace(destination.getName(), SdkUtils.thumbnailNameFromFileName(destination.getName())));
                    if (out.exists()) {
                        out.delete();
                    }
                    try {
                        stream = new FileOutputStream(out);
                        boolean bCompressed = thumbnail.compress(Bitmap.CompressFormat.JPEG, THUMBNAIL_COMPRESSION_QUALITY, stream);
                        if (bCompressed) {
                            stream.flush();
                        } else {
                            // If compression reports false, out is set to null, so the item is
                            // left without a thumbnail path and no update is sent.
                            out = null;
                        }
                    } finally {
                        closeOutputStream(stream, logger);
                    }
                    if (out != null && out.exists()) {
                        item.setLocalThumbnailFilePath(out.getAbsolutePath());
                        item.setThumbnailHeight(height);
                        item.setThumbnailWidth(width);
                        ChatMediaProxy chatMediaProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
                        chatMediaProxy.uploadMessageUpdated(chatMessage);
                    }
                }
            } catch (Exception e) {
                //ignored
            }
        }
    }

    /**
     * The outcome of uploadNextFile: UPLOAD_CREATE_FILE means the main file still has to be
     * prepared, UPLOAD_FAILURE means the media proxy refused to start, and UPLOAD_STARTED means
     * the file was handed to the API proxy.
     */
    enum UploadReturnState {
        UPLOAD_CREATE_FILE,
        UPLOAD_FAILURE,
        UPLOAD_STARTED
    }

    /**
     * Accepts null and never throws; a failed close is only logged, and only when a logger is
     * given.
     */
    static void closeOutputStream(FileOutputStream outputStream, Logger logger) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                if (logger != null) {
                    logger.e("Error closing file output stream ", e);
                }
            }
        }
    }

    /**
     * Same rule as closeOutputStream: null is ignored, and an IOException on close is logged when
     * a logger is present.
     */
    static void closeInputStream(InputStream inputStream, Logger logger) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                if (logger != null) {
                    logger.e("Error closing file input stream ", e);
                }
            }
        }
    }

    static Bitmap createThumbnailBitmap(Bitmap orig) {
        double width = orig.getWidth();
        double height = orig.getHeight();
        final int MAX_THUMBNAIL_WIDTH = 436;
        final int MAX_THUMBNAIL_HEIGHT = 232;
        // The larger of the two ratios is used, so the result is at least 436 wide and at least
        // 232 high. For example, 1000x1000 gives ratios 0.436 and 0.232 and is scaled to 436x436,
        // while 2000x500 gives 0.218 and 0.464 and becomes 928x232.
        double ratioX = (float) MAX_THUMBNAIL_WIDTH / width;
        double ratioY = (float) MAX_THUMBNAIL_HEIGHT / height;
        double ratio = ratioX > ratioY ? ratioX : ratioY;
        Bitmap scaled = Bitmap.createScaledBitmap(orig, (int) Math.round(width * ratio),
                (int) Math.round(height * ratio), false);
        // The source bitmap is recycled whenever a new bitmap was made, so callers must not use
        // orig afterwards.
        if (scaled != orig)
            orig.recycle();
        return scaled;
    }

    /**
     * Applies the given orientation to the bitmap.
     * 2 - ORIENTATION_FLIP_HORIZONTAL
     * 3 - ORIENTATION_ROTATE_180
     * 4 - ORIENTATION_FLIP_VERTICAL
     * 5 - ORIENTATION_TRANSPOSE
     * 6 - ORIENTATION_ROTATE_90
     * 7 - ORIENTATION_TRANSVERSE
     * 8 - ORIENTATION_ROTATE_270
     * Note: If orientation is NORMAL(1) or Undefined(0) simply returns original bitmap itself
     *
     * @param original    to be fixed
     * @param orientation of bitmap
     * @return Fixed bitmap
     */
    protected static Bitmap rotateBitmap(Bitmap original, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2: //ORIENTATION_FLIP_HORIZONTAL
                matrix.setScale(-1, 1);
                break;
            case 3: //ORIENTATION_ROTATE_180
                matrix.setRotate(180);
                break;
            case 4: //ORIENTATION_FLIP_VERTICAL
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case 5: //ORIENTATION_TRANSPOSE
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case 6: //ORIENTATION_ROTATE_90
                matrix.setRotate(90);
                break;
            case 7://ORIENTATION_TRANSVERSE
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case 8://ORIENTATION_ROTATE_270
                matrix.setRotate(-90);
                break;
            // Any orientation other than 2 to 8 returns the same instance without allocating.
            default:
                return original;
        }

        try {
            // On success the original is recycled and the new bitmap is returned. On
            // OutOfMemoryError null is returned and the original is left intact, so callers must
            // check for null.
            Bitmap bmRotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
            original.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

}
