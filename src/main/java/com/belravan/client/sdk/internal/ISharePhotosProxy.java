/*
 * Declares the PureMVC proxy contract for sharing photos: uploading a batch of photo assets with a
 * type identifier, reporting per-asset creation and per-index sharing results, tracking the
 * selected photo, and loading or cancelling shared photo downloads for a Picture.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.group.SharedPhoto;
import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;
import com.belravan.client.sdk.dataobjects.picture.IPictureLoadListener;
import com.belravan.client.sdk.dataobjects.picture.Picture;

import java.util.List;

import org.puremvc.java.multicore.interfaces.IProxy;

public interface ISharePhotosProxy extends IProxy {
   
   static final String NAME = "SharePhotosProxy";

   void startUploadingPhotosWithAssets(List<IPhotoInfo> photosAssets, int typeIdentifier);

   void photoCreated(SharedPhoto sharedPhoto, IPhotoInfo photoInfo);
   void selectedPhotoHasChangedWithIndex(int index);
   boolean photoCreationFailedForAssetWithInfo(IPhotoInfo photoInfo);
   boolean photoSharingFailedForPhotoAtIndex(int index);
   /**
    * Nothing is returned; the loaded photo reaches the caller through the IPictureLoadListener.
    */
   void getSharedPhotoForPicture(Picture picture, IPictureLoadListener pictureLoadListener);
   void cancelDownloadingSharedPhotoForPicture(Picture picture);
   
   void cancelUploadingPhotosAndClearCache(boolean userSessionExpired);
   void clearDownloadedPhotosFromDisk();
   
}
