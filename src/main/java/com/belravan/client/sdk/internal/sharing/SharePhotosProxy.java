/*
 * Uploads a chosen list of photos for sharing and downloads shared pictures.
 * startUploadingPhotosWithAssets stores the list and hands off to
 * selectedPhotoHasChangedWithIndex. That method uploads the selected photo at once, or reports a
 * cached result, and 200 ms later uploads its neighbours. photoCreated and
 * photoCreationFailedForAssetWithInfo move results from uploadTasksTable into the uploadedPhotos
 * cache, keyed by photo URI string, and pass only the selected photo on to the sharing session
 * state machine. Downloads go through a Picasso loader built over a disk cache directory.
 */
package com.belravan.client.sdk.internal.sharing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.group.SharedPhoto;
import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;
import com.belravan.client.sdk.dataobjects.picture.IPictureLoadListener;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.internal.ISharePhotosProxy;
import com.belravan.client.sdk.internal.OkPhotosHttpDownloader;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.SharePhotoUploadTask;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SharePhotosProxy extends Proxy implements ISharePhotosProxy {

    /**
     * Pool settings: 3 core threads and at most 3 * 2 + 1 = 7 threads; idle threads above the core
     * count end after KEEP_ALIVE seconds.
     */
    private static final int KEEP_ALIVE = 1;
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE * 2 + 1;
    private static final int PHOTOS_DISK_CACHE_SIZE = 80*1024*1024; //80 MB

    private Context context;

    private List<IPhotoInfo> photoForUploading;
    private int selectedIndex;
    private IPhotoInfo selectedPhotoInfo;

    private Map<String, SharePhotoUploadTask> uploadTasksTable;
    private Map<String, Target> downloadPhotosTable;
    private Map<String, SharedPhoto> uploadedPhotos;
    private Picasso picassoImageLoader;
    private OkPhotosHttpDownloader photosHttpDownloader;
    /**
     * A fresh single-thread scheduler is created on every selection change, then shut down and
     * nulled by invalidateBackgroundUploadPhotos.
     */
    private ScheduledExecutorService queueingBackgroundUploadPhotosExecutorService;

    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    private static final BlockingQueue<Runnable> sWorkQueue = new LinkedBlockingQueue<Runnable>(128);
    /**
     * Static, so all instances share one pool. ThreadPoolExecutor adds threads beyond the 3 core
     * ones only when the 128-slot queue is full. Once the queue is full and 7 threads are busy, it
     * rejects new work with RejectedExecutionException.
     */
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, sWorkQueue);

    public SharePhotosProxy(Context context) {
        super("SharePhotosProxy");
        this.context = context;
        uploadTasksTable = Collections.synchronizedMap(new HashMap<String, SharePhotoUploadTask>());
        downloadPhotosTable = Collections.synchronizedMap(new HashMap<String, Target>());
        uploadedPhotos = new HashMap<String, SharedPhoto>();

        initializeImageLoadingSystem();
    }

    private void initializeImageLoadingSystem() {
        // clear the downloader's default disk cache before setting up the shared photos cache
        OkPhotosHttpDownloader oldPhotosHttpDownloader = new OkPhotosHttpDownloader(context);
        oldPhotosHttpDownloader.clearDiskCacheAndClose();
        // initialize image loader
        photosHttpDownloader = new OkPhotosHttpDownloader(createCacheDir(context),null, false);
        picassoImageLoader = new Picasso.Builder(context)
                .downloader(photosHttpDownloader)
                .build();
    }

    private static File createCacheDir(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(),"shared-photos-cache");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    private SdkProxy getSdkProxy() {
        return (SdkProxy) getFacade().retrieveProxy("SdkProxy");
    }

    @Override
    public void startUploadingPhotosWithAssets(List<IPhotoInfo> photoAssetsWithInfos, int selectedIndex) {
        invalidateBackgroundUploadPhotos();
        cancelAllPhotoUploadTasks();
        // Copies the caller's list, so later changes to that list cannot shift the indexes used by
        // pending uploads.
        photoForUploading = new ArrayList<IPhotoInfo>(photoAssetsWithInfos);
        selectedPhotoHasChangedWithIndex(selectedIndex);
    }

    @Override
    public void selectedPhotoHasChangedWithIndex(final int selectedIndex) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");

        final int backgroundUploadAheadPhotos = configurationsProxy.getSharingUploadPhotosAheadNumber();
        final int backgroundUploadBehindPhotos = configurationsProxy.getSharingUploadPhotosBehindNumber();

        invalidateBackgroundUploadPhotos();
        cancelAllPhotoUploadTasks();

        this.selectedIndex = selectedIndex;
        // photoForUploading must already be set by startUploadingPhotosWithAssets, and a
        // selectedIndex outside 0..size-1 makes this get throw IndexOutOfBoundsException.
        this.selectedPhotoInfo = photoForUploading.get(selectedIndex);
        Uri assetUri = selectedPhotoInfo.getPhotoUri(context);
        
        
        // A hit in uploadedPhotos means this photo was already created, so it is reported again
        // instead of being uploaded again.
        final SharedPhoto sharedPhoto = uploadedPhotos.get(assetUri.toString());
        final IPhotoInfo selectedPhotoInfo = this.selectedPhotoInfo;

        if (sharedPhoto != null) {
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    photoCreated(sharedPhoto, selectedPhotoInfo);
                }
            });
        } else {
            uploadPhoto(selectedPhotoInfo, selectedIndex, true);
        }

        // This is a view of the current list object, not a copy. Because
        // startUploadingPhotosWithAssets assigns a new list, a task already running keeps reading
        // the old one.
        final List<IPhotoInfo> photosList = Collections.unmodifiableList(photoForUploading);
        
        
        
        // upload the neighbouring photos in the background, alternating ahead and behind the selected one
        queueingBackgroundUploadPhotosExecutorService = Executors.newSingleThreadScheduledExecutor();
        // Runs once, after 200 ms. Example: selected 5, ahead 2, behind 1, 7 photos gives max(1,
        // 2) = 2 rounds. Round one uploads index 6 and index 4. Round two skips 7 (past the end)
        // and 3 (more than 1 behind).
        queueingBackgroundUploadPhotosExecutorService.schedule(new Runnable() {

			@Override
            public void run() {
                // previousIndex walks forward (ahead) from the selection and nextIndex walks
                // backward (behind).
                int previousIndex = selectedIndex + 1;
                int nextIndex = selectedIndex - 1;

                int numberOfItems = photosList.size();
                IPhotoInfo photoInfo = null;

                for (int i = 0; i < Math.max(backgroundUploadBehindPhotos, backgroundUploadAheadPhotos); i++) {
                    // Each side stops at the list bounds and at its own ahead or behind limit,
                    // while the loop runs for the larger of the two limits.
                    if (previousIndex < numberOfItems && previousIndex <= selectedIndex + backgroundUploadAheadPhotos) {
                        photoInfo = photosList.get(previousIndex);

                        SharedPhoto sharedPhoto = uploadedPhotos.get(photoInfo.getPhotoUri(context).toString());
                        if (sharedPhoto == null) {
                            
                            uploadPhoto(photoInfo, previousIndex, false);
                        }
                    }
                    previousIndex++;

                    if (nextIndex >= 0 && nextIndex >= selectedIndex - backgroundUploadBehindPhotos) {
                        photoInfo = photosList.get(nextIndex);
                        SharedPhoto sharedPhoto = uploadedPhotos.get(photoInfo.getPhotoUri(context).toString());
                        if (sharedPhoto == null) {
                            uploadPhoto(photoInfo, nextIndex, false);
                        }
                    }
                    nextIndex--;
                }
				
            }
        }, 200, TimeUnit.MILLISECONDS);
        

    }

    public void invalidateBackgroundUploadPhotos() {
        // shutdownNow drops the scheduled run if it has not started and interrupts it if it has.
        // Nulling the field lets the next selection create a new scheduler.
        if (queueingBackgroundUploadPhotosExecutorService != null) {
            queueingBackgroundUploadPhotosExecutorService.shutdownNow();
            queueingBackgroundUploadPhotosExecutorService = null;
        }
    }

    public void cancelAllPhotoUploadTasks() {
        Iterator<Map.Entry<String, SharePhotoUploadTask>> iterator = uploadTasksTable.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, SharePhotoUploadTask> pairs = iterator.next();
            SharePhotoUploadTask uploadTask = pairs.getValue();
            // Cancels every tracked task, then empties the table so that only tasks started
            // afterwards are tracked.
            uploadTask.cancel(true);
        }

        uploadTasksTable.clear();
    }

    private SharePhotoUploadTask uploadPhoto(IPhotoInfo photoInfo, int indexHelper, boolean isHighPriority) {
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        // The configured quality is a fraction, scaled to a percentage and truncated; for example,
        // 0.75 gives 75.
        int quality = (int) (100 * configurationsProxy.getSharingSmallPhotoQuality());
        int maximumWidth = (int) (configurationsProxy.getSharingPhotoMaxWidth());

        SharePhotoUploadTask uploadTask = new SharePhotoUploadTask(context, getFacade(), photoInfo,  quality, maximumWidth);
        
        Uri assetUri = photoInfo.getPhotoUri(context);
        // Keyed by URI string so the created and failed callbacks can find and drop the entry; a
        // second upload of the same URI replaces the earlier reference.
        uploadTasksTable.put(assetUri.toString(), uploadTask);

        uploadTask.setHelperIndex(indexHelper);
        uploadTask.executeOnExecutor(THREAD_POOL_EXECUTOR);
        return uploadTask;
    }

    @Override
    public void cancelUploadingPhotosAndClearCache(boolean shouldClearCache) {
        invalidateBackgroundUploadPhotos();
        cancelAllPhotoUploadTasks();

        // Without clearing, created photos stay cached, and a later selection of the same photo is
        // reported without a new upload.
        if (shouldClearCache) {
            uploadedPhotos.clear();
        }
    }

    @Override
    public void photoCreated(SharedPhoto sharedPhoto, IPhotoInfo photoInfo) {
        String valueForKey = photoInfo.getPhotoUri(context).toString();
        uploadTasksTable.remove(valueForKey);
        // The result is cached before the selection check, so neighbour photos finished in the
        // background are reused when they are selected later.
        uploadedPhotos.put(valueForKey, sharedPhoto);

        // Only the selected photo is passed on. The index is captured now, so the posted call
        // reports the selection as it was when the photo was created.
        if (photoInfo.equals(this.selectedPhotoInfo)) {
            final int selectedIndex = this.selectedIndex;
            mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    getSdkProxy().getSharingSessionStateMachine().selectedPhotoCreated(sharedPhoto, selectedIndex);
                }
            });
        }
    }
    
    @Override
    public boolean photoCreationFailedForAssetWithInfo(IPhotoInfo photoInfo) {
        String valueForKey = photoInfo.getPhotoUri(context).toString();
        uploadTasksTable.remove(valueForKey);
        uploadedPhotos.remove(valueForKey);

        if (photoInfo.equals(this.selectedPhotoInfo)) {
            // Unlike photoCreated, the failure is reported on the calling thread without being
            // posted. The return value tells the caller whether the selected photo was affected.
            getSdkProxy().getSharingSessionStateMachine().selectedPhotoCreationFailed();
            return true;
        }
        return false;
    }
    
    @Override
    public boolean photoSharingFailedForPhotoAtIndex(int index) {
        // Matched by index alone, so the failure counts for whichever photo is selected at that
        // index when the call arrives.
        if (index == this.selectedIndex) {
            getSdkProxy().getSharingSessionStateMachine().selectedPhotoSharingFailed();
            return true;
        }
        return false;
    }

    @Override
    public void getSharedPhotoForPicture(final Picture picture,final IPictureLoadListener pictureLoadListener) {

        final String urlString = picture.getUrlString();

        // Picasso keeps only a weak reference to a Target, so storing the target in
        // downloadPhotosTable keeps it alive until one of its callbacks removes it.
        Target downladPhotoTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                downloadPhotosTable.remove(urlString);
                IPictureLoadListener listener = pictureLoadListener;
                if (listener != null) {
                    listener.onBitmapLoaded(bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                downloadPhotosTable.remove(urlString);
                IPictureLoadListener listener = pictureLoadListener;
                if (listener != null) {
                    listener.onBitmapFailed();
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                //we do nothing here
            }
        };

        downloadPhotosTable.put(urlString, downladPhotoTarget);
        picassoImageLoader.load(urlString).into(downladPhotoTarget);
    }


    @Override
    public void cancelDownloadingSharedPhotoForPicture(Picture picture) {
        final String urlString = picture.getUrlString();

        if (urlString != null) {
            if (downloadPhotosTable.containsKey(urlString)) {
                Target downloadPhotoTarget = downloadPhotosTable.remove(urlString);

                if (downloadPhotoTarget != null) {
                    picassoImageLoader.cancelRequest(downloadPhotoTarget);
                }
            }
        }
    }

    @Override
    public void clearDownloadedPhotosFromDisk() {
        // After the old downloader is closed, the loader is rebuilt with a new one, so later
        // downloads do not go through the closed downloader.
        photosHttpDownloader.clearDiskCacheAndClose();
        //initialize the image loading system
        initializeImageLoadingSystem();
    }

}
