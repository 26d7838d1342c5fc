/*
 * Runs one photo upload on a background thread: it takes the item's bitmap or decodes it from its
 * uri, compresses it to the destination file, and starts an upload through the API proxy. Progress
 * and completion arrive through the listener callbacks; only start failures are reported in
 * onPostExecute. Collection photos need a second request after the file is stored, and the task
 * tracks it so that the second answer finishes the upload.
 */
package com.belravan.client.sdk.internal.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.user.UserCollectionFileItemToUpload;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.model.media.UploadedFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * Uploads one photo of an UploadFilesProxy batch: writes it as a JPEG of the given quality to the
 * destination file (unless the item keeps its stored attachment), sends that file (a collection
 * photo's file then becomes a collection item) and reports the result to the proxy.
 */
class UploadPhotoItemTask extends AsyncTask<Void, Void, Boolean> implements IApiProxy.UploadCallCompletionListener {

    private final PreparedUploadFileItem uploadFileItem;
    private final File destinationFile;
    private final Context context;
    private final IFacade facade;
    private final int quality;
    /**
     * Holds the network call in flight: it is set when the API creates one and cleared on
     * completion or by onCancelled, so a call is cancelled at most once.
     */
    private final AtomicReference<Call> uploadCall = new AtomicReference<>();
    /**
     * Set when the collection-item request is sent, so its completion is reported as done instead
     * of starting another request.
     */
    private boolean collectionItemRequested;

    UploadPhotoItemTask(PreparedUploadFileItem uploadFileItem, File destinationFile, Context context, IFacade facade, int quality) {
        this.uploadFileItem = uploadFileItem;
        this.destinationFile = destinationFile;
        this.context = context;
        this.facade = facade;
        this.quality = quality;
    }

    PreparedUploadFileItem getUploadFileItem() {
        return uploadFileItem;
    }

    private UploadFilesProxy proxy() {
        return (UploadFilesProxy) facade.retrieveProxy(UploadFilesProxy.NAME);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        FileItemToUpload item = uploadFileItem.getFileToUpload();
        try {
            Bitmap bitmap = item.getBitmap();
            if (bitmap == null) {
                // Decoding a stream that is not an image yields null, which then counts as
                // failure.
                try (InputStream in = context.getContentResolver().openInputStream(item.getFileUri())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            try (OutputStream out = new FileOutputStream(destinationFile)) {
                // A null bitmap or a failed compress ends the task with false, and onPostExecute
                // then reports uploadFailed.
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unreadable uri or an unwritable destination, also counts
            // as a failed start.
            return false;
        }
        // Checked after the slow file work, so a task cancelled meanwhile never starts a network
        // call.
        if (isCancelled()) {
            return false;
        }
        // Set before the API call, so the upload sends the freshly written JPEG.
        uploadFileItem.setFilePath(destinationFile.getAbsolutePath());
        IApiProxy apiProxy = (IApiProxy) facade.retrieveProxy("ApiProxy");
        // The API proxy gets only a weak reference to this task.
        WeakReference<IApiProxy.UploadCallCompletionListener> listener = new WeakReference<>(this);
        if (item.isCreateShareLink()) {
            apiProxy.createLinkFileItem(uploadFileItem, listener);
        } else {
            apiProxy.uploadFileItem(uploadFileItem, listener, false);
        }
        // True means only that the upload was started; the result comes later through
        // onUploadAttachmentCallCompleted.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean started) {
        if (!started) {
            proxy().uploadFailed(this);
        }
    }

    @Override
    protected void onCancelled() {
        // getAndSet makes this and a racing completion agree on who owns the call.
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
        // A cancelled task reports neither success nor failure.
        if (isCancelled()) {
            return;
        }
        if (success && uploadFileItem.getFileToUpload() instanceof UserCollectionFileItemToUpload && !collectionItemRequested) {
            // the stored file becomes a collection item; its answer completes the upload
            collectionItemRequested = true;
            uploadFileItem.getFileToUpload().setAttachment(attachment);
            ((IApiProxy) facade.retrieveProxy("ApiProxy")).createUserCollectionFile(uploadFileItem, new WeakReference<>(this));
        } else if (success) {
            // For a collection photo, this branch is reached by the second completion, because
            // collectionItemRequested is already true.
            uploadFileItem.getFileToUpload().setAttachment(attachment);
            proxy().mediaUploaded(this);
        } else {
            proxy().uploadFailed(this);
        }
    }

    @Override
    public void onUploadCallCompleted(Call call, boolean success, List<UploadedFile> files) {
    }
}
