/*
 * Configures the shared editor step screen as a photo-album editor and caps the album at a
 * configured maximum photo count. openMediaSelector asks for storage permission, then opens a
 * multi-image picker preloaded with the photos picked on this device. The picker's callback, and a
 * Matisse result with request code 111, both feed handleMediaUriSelection. That method turns each
 * chosen Uri into an upload item with width and height metadata, drops local album entries no
 * longer selected, puts new picks at the front, then refreshes the list and menu. hasObjectChanges
 * and checkRequiredFields compare and validate mItem against mInitialItem.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.files.FileItem;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.facebook.common.util.UriUtil;
import com.google.common.base.Objects;
import com.zhihu.matisse.Matisse;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;
import gun0912.tedimagepicker.builder.type.ButtonGravity;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ManageAssistEditorWebsitePhotoAlbumFragment extends ManageAssistEditorStepItemFragment {
    @Override
    protected void setupUI() {
        super.setupUI();
        mWelcomeGroup.setVisibility(View.GONE);
        mMessageGroup.setVisibility(View.GONE);
        mMenuLabelEditText.setHint(R.string.editor_website_label_hint_photo_album);
        mSelectMediaItem.setVisibility(View.VISIBLE);
        mActionsGroup.setVisibility(View.VISIBLE);
        mActionsTitleGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
    }

    @Override
    public boolean hasObjectChanges() {
        // A change is either a trimmed label that differs from the initial name or a photo set
        // that equalsPhotos reports as different; Objects.equal also copes with a null initial
        // name.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !(mInitialItem.equalsPhotos(mItem));
    }

    @Override
    protected boolean checkRequiredFields() {
        if(!super.checkRequiredFields()){
            return false;
        }

        // Only a count above the limit fails, so an album exactly at the maximum passes: with a
        // maximum of 10, 10 photos pass and 11 show the dialog.
        if(mItem.getAlbumAttachments().size() > getConfigurationsProxy().getMiniWebsiteItemPhotoAlbumMaxPhotos()){
            getBaseActivity().showDialog(getString(R.string.editor_website_maximum_photos, getConfigurationsProxy().getMiniWebsiteItemPhotoAlbumMaxPhotos()));
            return false;
        }
        return true;
    }

    @Override
    protected void openMediaSelector() {
        UiUtils.showStoragePermissionDialog(getActivity(), () -> {
            List<Uri> selectedList = new ArrayList<>();
            int numPhotos = getConfigurationsProxy().getMiniWebsiteItemPhotoAlbumMaxPhotos();
            // For example, a maximum of 10 with 4 album entries leaves 6.
            int photosLeft = numPhotos - mItem.getAlbumAttachments().size();
            // Only exactly zero blocks here; a negative count (album already over the limit)
            // is not blocked here and is caught later by checkRequiredFields.
            if(photosLeft == 0){
                getBaseActivity().showDialog(getString(R.string.error_reached_media_limit));
                return;
            }
            // Only entries with a pending upload and an original Uri are preselected; entries
            // without an item to upload are not shown as selected but still count in photosLeft.
            for(UserCollectionItem userCollectionItem : mItem.getAlbumAttachments()){
                if(userCollectionItem.getItemToUpload()  != null &&  userCollectionItem.getItemToUpload().getAttachment().getOriginalFileUri() != null){
                    selectedList.add(userCollectionItem.getItemToUpload().getAttachment().getOriginalFileUri());
                }
            }

            // Preselected photos count toward the picker's own cap, so they are added back: with a
            // maximum of 10 and 4 entries, 3 of them local, the picker allows 6 + 3 = 9
            // selections.
            TedImagePicker.Builder builder = TedImagePicker.with(getActivity())
                    .mediaType(MediaType.IMAGE)
                    .buttonGravity(ButtonGravity.TOP)
                    .max(photosLeft + selectedList.size(), getString(R.string.error_reached_media_limit))
                    .showCameraTile(true)
                    .cameraTileImage(R.drawable.ic_photo_camera_white_24dp)
                    .showTitle(true)

                    .cameraPermissionErrorMessage( getString(R.string.camera_permissions_text))
                    .dropDownAlbum()
                    .selectedUri(selectedList)
                    .zoomIndicator(false);
            builder.startMultiImage(new OnMultiSelectedListener() {
                @Override
                public void onSelected(@NonNull List<? extends Uri> uriList) {
                    // The returned list is treated as the whole local selection, because
                    // handleMediaUriSelection removes local entries that are missing from it.
                    handleMediaUriSelection((List<Uri>) uriList);
                }
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 111 && resultCode == Activity.RESULT_OK){
            List<Uri> mSelected = Matisse.obtainResult(data);
            handleMediaUriSelection(mSelected);
        }
    }

    private void handleMediaUriSelection(List<Uri> mSelected) {
        Context context = Factory.get().getApplicationContext();
        ArrayList<FileAttachment> mediaItemList = new ArrayList<>(mSelected.size());
        ContentResolver cr = context.getContentResolver();
        for(Uri uri : mSelected){
            int width = 0, height = 0;

            FileAttachment fileAttachment = new FileAttachment();
            fileAttachment.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
            // The file and the original file both start as the same FileItem built from the Uri
            // string.
            fileAttachment.setFile(new FileItem(uri.toString()));
            fileAttachment.setOriginalFile(fileAttachment.getFile());

            String mimeType;

            // Content URIs get their type from the ContentResolver, and a failure is logged and
            // leaves the type null. Any other URI is guessed as "image/" plus its extension, so
            // such a URI is never classed as video.
            if(UriUtil.isLocalContentUri(uri)) {
                try {
                    mimeType = cr.getType(uri);
                } catch (Exception e) {
                    mLogger.e("can't get real mime type from file " + uri);
                    mimeType = null;
                }
            }else {
                String fileExt = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                if (!TextUtils.isEmpty(fileExt) ) {
                    mimeType = "image/" + fileExt;
                } else {
                    mimeType = null;
                }
            }

            boolean isVideo = mimeType != null && mimeType.startsWith("video/");
            if(isVideo) {
                // Video
                Bitmap thumbBitmap = SdkUtils.generateVideoThumbnailBitmap(context, uri, null);
                height = thumbBitmap.getHeight();
                width = thumbBitmap.getWidth();

                //saving video thumbnail
                File thumbFile = new File(context.getCacheDir(), System.currentTimeMillis() + "_video_thumb.jpg");
                if(thumbFile.exists())
                    thumbFile.delete();

                try {
                    FileOutputStream outStream = new FileOutputStream(thumbFile);
                    // If compression fails or the write throws, thumbFile becomes null and the
                    // video is still added, just without a thumbnail.
                    if (thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream)) {
                        outStream.flush();
                    } else {
                        thumbFile = null;
                    }
                    outStream.close();
                } catch (Exception ex) {
                    thumbFile = null;
                }

                if(thumbFile != null) {
                    FileAttachment videoThumb = new FileAttachment();
                    videoThumb.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
                    videoThumb.setFile(new FileItem(Uri.fromFile(thumbFile).toString()));
                    videoThumb.setOriginalFile(videoThumb.getFile());

                    Map<String, Object> thumbMetaDataMap = videoThumb.getMetadata();
                    thumbMetaDataMap.put("width", width);
                    thumbMetaDataMap.put("height", height);

                    fileAttachment.setVideoThumbnail(videoThumb);
                }
                fileAttachment.setFile(fileAttachment.getOriginalFile());
                fileAttachment.setType(FileAttachment.Type.VIDEO);
            } else{
                // Photo
                BitmapFactory.Options opts = SdkUtils.getOptionsFromPhotoUri(context, fileAttachment.getFileUri());
                // An EXIF rotation of 90 or 270 swaps the stored sides: a 4000x3000 image tagged
                // 90 is recorded as width 3000 and height 4000.
                int orientationDegree = SdkUtils.degreesFromExifOrientation(SdkUtils.getExifOrientation(getContext(), fileAttachment.getFileUri()));
                boolean rotate = orientationDegree == 90 || orientationDegree == 270;
                height = rotate ? opts.outWidth : opts.outHeight;
                width = rotate ? opts.outHeight : opts.outWidth;
            }

            fileAttachment.setVideo(isVideo);
            Map<String, Object> metaDataMap = fileAttachment.getMetadata();
            metaDataMap.put("width", width);
            metaDataMap.put("height", height);
            if (isVideo) {
                // Video
                metaDataMap.put("duration", (double) (UiUtils.getDuration(context, uri) / 1000));
            }
            fileAttachment.setCaption("");
            mediaItemList.add(fileAttachment);

        }

        // Each attachment is wrapped for upload with its Uri, caption, video flag and metadata
        // map.
        List<FileItemToUpload> itemsToUpload = new ArrayList<>();
        FileItemToUpload item;
        for(FileAttachment attachment : mediaItemList){
            item = new FileItemToUpload();
            item.setAttachment(attachment);
            item.setAssistantUploadItem(true);
            item.setVideo(attachment.isVideo());
            item.setFileUri(attachment.getFileUri());
            item.setCaption(attachment.getCaption());
            item.setMetadata(attachment.getMetadata());
            itemsToUpload.add(item);
        }

        //checking if some media items were deleted
        for(int i=mItem.getAlbumAttachments().size()-1; i>=0; i--){
            UserCollectionItem collectionItem = mItem.getAlbumAttachments().get(i);
            if(collectionItem.getItemToUpload() == null || itemsToUpload.contains(collectionItem.getItemToUpload()))
                continue;
            //current item was not found in new itemsToUpload, so remove it
            Uri uri = collectionItem.getItemToUpload().getAttachment().getOriginalFileUri();
            if(uri == null)
                continue;
            mItem.getAlbumAttachments().remove(i);
        }

        //refresh list with new items
        List<FileItemToUpload> fileItems = new ArrayList<>();
        for(UserCollectionItem collectionItem : mItem.getAlbumAttachments()){
            if(collectionItem.getItemToUpload() == null)
                continue;
            fileItems.add(collectionItem.getItemToUpload());
        }
        // Going backwards while inserting at index 0 keeps the picker's order at the top: new
        // picks A, B, C are inserted as C, then B, then A, leaving A, B, C first.
        for(int i=itemsToUpload.size()-1; i>=0; i--){
            FileItemToUpload fileItem = itemsToUpload.get(i);
            if(fileItems.contains(fileItem))
                continue;
            mItem.getAlbumAttachments().add(0, new UserCollectionItem(fileItem));
        }

        // The list and the options menu are refreshed because the album contents, and so the
        // change state, may differ.
        reloadList();
        invalidateOptionsMenu();
    }

}
