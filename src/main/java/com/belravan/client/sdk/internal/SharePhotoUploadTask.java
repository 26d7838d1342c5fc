/*
 * Runs in the background to load a photo from its content URI and shrink it by an integer sample
 * size derived from a side-length limit. It then applies EXIF rotation, JPEG-compresses the result
 * and submits it through the API proxy as a small shared photo for the sharing session's current
 * group. Cancellation is checked between the costly steps. The HTTP call handed back through
 * onUploadCallCreated is stored so onCancelled can cancel it. getResizedBitmap is static and
 * decodes the image twice: first for its bounds only, then for its pixels.
 */
package com.belravan.client.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupPhotoToUpload;
import com.belravan.client.sdk.dataobjects.group.SharedPhoto;
import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;
import com.belravan.client.sdk.model.media.UploadedFile;
import com.belravan.client.sdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.puremvc.java.multicore.interfaces.IFacade;

public class SharePhotoUploadTask extends AsyncTask<Void, Void, Void>
        implements IApiProxy.UploadCallCompletionListener, isCancelledProvider {

    private IPhotoInfo photoInfo;
    private int compressQuality;
    private Context context;
    /**
     * The facade is held weakly, and get() is used without a null check. If the facade has been
     * collected, the resulting exception is logged by the catch block and nothing is uploaded.
     */
    private WeakReference<IFacade> facadeWeakReference;
    private Logger logger = new Logger(this);
    /**
     * helperIndex is read only in the log line written before createPhoto is called.
     */
    private int helperIndex;
    private int maxPhotoSideLength;
    /**
     * Holds the in-flight HTTP call from onUploadCallCreated until onUploadCallCompleted. It is
     * atomic because onCancelled reads it on the UI thread while the upload path sets it
     * elsewhere.
     */
    private final AtomicReference<Call> uploadCall = new AtomicReference<>();

    public SharePhotoUploadTask(Context context, IFacade facade, IPhotoInfo photoInfo, int qualityToCompress,
            int maxPhotoSideLength) {
        this.context = context;
        this.photoInfo = photoInfo;
        this.compressQuality = qualityToCompress;
        this.facadeWeakReference = new WeakReference<IFacade>(facade);
        this.maxPhotoSideLength = maxPhotoSideLength;
    }

    public void setHelperIndex(int helperIndex) {
        this.helperIndex = helperIndex;
    }

    @Override
    public boolean getIsCancelled(String msg) {
        // Logs the caller's message only when cancelled, so getResizedBitmap records the step at
        // which it stopped.
        boolean isCancelled = isCancelled();
        if (isCancelled == true) {
            logger.d(msg);
        }
        return isCancelled;
    }

    @Override
    protected Void doInBackground(Void... params) {
        logger.d("-doInBackground has started-");
        ByteArrayOutputStream output = null;

        try {
            if (isCancelled() == true) {
                logger.d("-doInBackground cancelled- isCancelled on start of doInBackground");
                return null;
            }

            // The call returns null on cancellation or on any failure, and a null bitmap skips the
            // whole upload branch below.
            Bitmap bitmapToUpload = getResizedBitmap(photoInfo.getPhotoUri(context), context, maxPhotoSideLength,
                    this, logger);

            if (isCancelled() == true) {
                logger.d("-doInBackground cancelled- isCancelled after creating bitmap");
                return null;
            }

            if (bitmapToUpload != null && !bitmapToUpload.isRecycled()) {

                logger.d("-doInBackground created bitmap");
                output = new ByteArrayOutputStream();
                //compress bitmap to an output stream
                bitmapToUpload.compress(Bitmap.CompressFormat.JPEG, compressQuality, output);
                byte[] compressedBitmap = output.toByteArray();

                //logs the compressed byte length for debugging purpose
                logger.i("-compressed size of photo to upload is = " + compressedBitmap.length);

                if (isCancelled() == true) {
                    logger.d("-doInBackground cancelled- isCancelled after compressing photo");
                    return null;
                }

                GroupPhotoToUpload photoToUpload = new GroupPhotoToUpload();
                photoToUpload.setType(SharedPhoto.SharedPhotoType.SHARED_PHOTO_SMALL);
                photoToUpload.setPhotoInfo(photoInfo);

                // Proxies are looked up by name and cast. A missing or differently typed proxy
                // throws and ends in the catch block.
                IFacade facade = facadeWeakReference.get();
                SdkProxy sdkProxy = (SdkProxy) facade.retrieveProxy("SdkProxy");
                GroupId groupId = sdkProxy.getSharingSessionStateMachine().getGroupId();

                // Without a real group, the compressed bytes are discarded and nothing is sent.
                if (groupId == null || groupId.isSilenceGroupId()) {
                    logger.d("-doInBackground return null - groupId is silence");
                    return null;
                }

                photoToUpload.setPhotoBytes(compressedBitmap);

                //submit the http request
                IApiProxy apiProxy = (IApiProxy) facade.retrieveProxy("ApiProxy");
                logger.d("-createPhoto api request going to be started at index " + helperIndex);
                // The task passes itself as a weakly held listener. The created call comes back
                // through onUploadCallCreated.
                apiProxy.createPhoto(groupId, photoToUpload, new WeakReference<>((IApiProxy.UploadCallCompletionListener) this));
            }

        } catch (Exception e) {
            // Any failure is only logged. The task still returns null normally, so onPostExecute
            // runs as usual.
            logger.w("Error in uploading task for photo", e);
        } finally {

            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                logger.e("Error closing photo output stream", e);
            }

        }

        return null;
    }

    static Bitmap getResizedBitmap(Uri uriImage, Context context,
            int maxSideLength, isCancelledProvider exitCondition, Logger logger) {

        InputStream inputStream = null;

        try {

            ContentResolver resolver = context.getContentResolver();

            // exitCondition and logger may both be null, which lets this helper run outside a
            // task.
            if (exitCondition != null && exitCondition.getIsCancelled("-doInBackground cancelled- isCancelled on start of doInBackground")) {
                return null;
            }

            //get the input stream that has read access to the photo uri
            inputStream = resolver.openInputStream(uriImage);
            BitmapFactory.Options options = new BitmapFactory.Options();

            //It now will not actually allocate memory for the photo but it will determine d photo size
            options.inJustDecodeBounds = true;

            if (logger != null)
                logger.d("-has to load photo at uri - " + uriImage);
            // If the bounds cannot be read, BitmapFactory sets outWidth and outHeight to -1, so
            // the sample size stays at 1.
            BitmapFactory.decodeStream(inputStream, null, options);
            int originalImageSide = Math.max(options.outHeight, options.outWidth);

            if (logger != null)
                logger.d("-photo to upload has size: " + "h=" + options.outHeight + " w=" + options.outWidth);
            int sample = 1;

            // A side equal to the limit keeps a sample of 1. For a side of 1601 and a limit of
            // 800, ceil(2.001) gives 3, but BitmapFactory rounds inSampleSize down to a power of
            // two, so the decode uses 2.
            if (originalImageSide > maxSideLength) {

                //photo max side is eg 800 and original photo max side is 1536 meaning Math.ceil(1536 /800)=2
                //with sample 2 down sample photo will be of 1536/2 = 768
                sample = (int) Math.ceil((double) originalImageSide / maxSideLength);
            }
            if (logger != null) {
                logger.d("-doInBackground out photos sample size is = " + sample);
            }

            if (exitCondition != null && exitCondition.getIsCancelled("-doInBackground cancelled- isCancelled after getting photo size")) {
                return null;
            }

            // The bounds pass has already consumed the stream, so it must be closed and reopened
            // before the real decode.
            closeInputStream(inputStream, logger);

            inputStream = resolver.openInputStream(uriImage);

            //put the bitmap in memory for real now
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmapToUpload = BitmapFactory.decodeStream(inputStream, null, options);
            // Rotation is applied to the decoded, already sampled bitmap, so the sample size was
            // chosen from the unrotated dimensions.
            bitmapToUpload = rotateImageIfRequired(bitmapToUpload, context, uriImage);
            return bitmapToUpload;

        } catch (Exception e) {
            if (logger != null) {
                logger.w("Error opening inputstream : ", e);
            }
        } finally {
            // The finally block closes whichever stream is open at the time, including the second
            // stream after a successful decode.
            closeInputStream(inputStream, logger);
        }

        return null;
    }

    private static Bitmap rotateImageIfRequired(Bitmap img, Context context, Uri photoUri) {
        // A rotation of zero returns the same bitmap instance. Any other value produces a new,
        // rotated bitmap.
        int rotation = SdkUtils.degreesFromExifOrientation(SdkUtils.getExifOrientation(context, photoUri));

        if (rotation != 0) {
            return rotateImage(img, rotation);
        }
        return img;
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Passing true for filter smooths the pixels, because the matrix does more than translate.
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        return rotatedImg;
    }

    /**
     * A close failure is only logged, so cleanup never replaces the method's result or hides its
     * exception.
     */
    private static void closeInputStream(InputStream inputStream, Logger logger) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            if (logger != null) {
                logger.e("Error closing input stream ", e);
            }
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        logger.d("-onPostExecute called-");
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onCancelled(Void aVoid) {
        super.onCancelled(aVoid);
        logger.d("-onCancelled called-");
        // The stored call is null before createPhoto hands one back and again after
        // onUploadCallCompleted clears it.
        ApiUtil.cancelOperation(uploadCall, "CreatePhoto", logger);
    }

    @Override
    public void onUploadCallCreated(Call uploadCall) {
        this.uploadCall.set(uploadCall);
    }

    @Override
    public void onUploadAttachmentCallCompleted(Call uploadCall, boolean requestSuccess, FileAttachment uploadedAttachment) {

    }

    @Override
    public void onUploadCallCompleted(Call uploadCall, boolean requestSuccess, List<UploadedFile> uploadedFiles) {
        // Once the call is cleared, a later onCancelled has no call to cancel.
        this.uploadCall.set(null);
    }

    @Override
    public void onUploadProgressChanged(float progress) {

    }
}
