/*
 * Lets the user pick one video for a website step item, turns it into an upload-ready attachment
 * and shows it as a single removable preview. setupUI configures the inherited editor layout and
 * draws the preview. openMediaSelector opens a video-only picker, and its pick flows through
 * handleMediaUriSelection. That method reads the type, size, thumbnail and duration, stores the
 * attachment on mItem, then redraws through setupFeedGallery. Deleting clears mItem's video and
 * redraws the same way, while hasObjectChanges compares the label field and mItem's video against
 * mInitialItem.
 */
package com.android.messaging.ui.assistant;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.files.FileItem;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.base.Objects;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;
import gun0912.tedimagepicker.builder.type.ButtonGravity;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ManageAssistEditorWebsiteVideoFragment extends ManageAssistEditorStepItemFragment{

    @Override
    protected void setupUI() {
        // Runs the parent setup before the changes below, which only hide, show or relabel
        // inherited views.
        super.setupUI();

        mWelcomeGroup.setVisibility(View.GONE);
        mMessageGroup.setVisibility(View.GONE);

        mMenuLabelEditText.setHint(R.string.editor_website_label_hint_video);
        mSelectMediaItem.setVisibility(View.VISIBLE);
        mSelectMediaItem.setText(R.string.assistant_website_select_video);

        mActionsGroup.setVisibility(View.VISIBLE);
        mActionsTitleGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);

        // The step list and its empty text stay hidden; this screen shows the preview gallery in
        // their place.
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);

        // isEdit picks the edit title for an existing step and the create title otherwise.
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));

        // Draws the preview from mItem's current video, so an edited step opens with its video
        // already shown.
        setupFeedGallery();
    }
        /**
         * Reports unsaved changes when the trimmed label differs from the initial name or the
         * video attachment differs. Objects.equal treats two nulls as equal, so a step that starts
         * and stays without a video is unchanged on that side.
         */
        @Override
        public boolean hasObjectChanges() {
            return  !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                    !Objects.equal(mInitialItem.getVideoAttachment(), mItem.getVideoAttachment());
        }

        @Override
        protected void openMediaSelector() {
            // The picker is opened only from the callback handed to the storage permission dialog.
            UiUtils.showStoragePermissionDialog(getActivity(), () -> {
                // Pre-marks the current video in the picker by its original URI, when there is
                // one.
                List<Uri> selectedUri = new ArrayList<>();
                    if(mItem.getVideoAttachment() != null) {
                        if(mItem.getVideoAttachment().getOriginalFileUri() != null) {
                            selectedUri.add(mItem.getVideoAttachment().getOriginalFileUri());
                        }
                    }

                // Limits the picker to videos and adds a camera tile; the listener form used here
                // delivers one URI per pick.
                TedImagePicker.with(getActivity())
                        .mediaType(MediaType.VIDEO)
                        .buttonGravity(ButtonGravity.TOP)
                        .showCameraTile(true)
                        .cameraTileImage(R.drawable.ic_photo_camera_white_24dp)
                        .showTitle(true)
                        .cameraPermissionErrorMessage(getString(R.string.camera_permissions_text))
                        .dropDownAlbum()
                        .selectedUri(selectedUri)
                        .zoomIndicator(false)
                        .start(new OnSelectedListener() {
                            @Override
                            public void onSelected(Uri uri) {
                                // Wraps the single pick in a list because handleMediaUriSelection
                                // takes a list and keeps only its first entry.
                                List<Uri> uris = new ArrayList<>();
                                uris.add(uri);
                                handleMediaUriSelection(uris);
                            }
                        });
            });
        }

        /**
         * Rebuilds the preview from mItem. With a video it inflates the one-item gallery layout,
         * wires it and shows it; without one it hides the gallery. It runs again after each pick
         * and delete so the view follows mItem.
         */
        private void setupFeedGallery(){
            List<FileAttachment> feedAttachments = new ArrayList<>();

            if(mItem.getVideoAttachment() != null) {
                feedAttachments.add(mItem.getVideoAttachment());
            }

            if(!feedAttachments.isEmpty()) {
                    // Clearing first matters because the inflate below attaches into mFeedGallery;
                    // without it, repeated calls would stack copies and findViewById would return
                    // views from the first copy.
                    mFeedGallery.removeAllViews();

                    // With a parent given, inflate adds the layout to mFeedGallery and returns
                    // mFeedGallery itself, so the lookups below search the whole gallery.
                    View root = View.inflate(getContext(), R.layout.feed_item_gallery_1_photo, mFeedGallery);
                    ViewGroup rlImages = root.findViewById(R.id.rl_images);
                    SimpleDraweeView ivThumbnail = root.findViewById(R.id.iv_thumbnail);

                    ViewGroup llDelete = root.findViewById(R.id.ll_delete);
                    ImageButton deleteButton = root.findViewById(R.id.delete_button);
                    ViewGroup llPlay = root.findViewById(R.id.ll_play);
                    ImageView ivVolume = root.findViewById(R.id.volume_control);

                    // Position 0 and size 0 are passed because the gallery holds at most the one
                    // video.
                    setupSubGalleryItem(0, feedAttachments.get(0), 0, ivThumbnail, llPlay, ivVolume, llDelete, deleteButton);

                    rlImages.setVisibility(View.VISIBLE);
                    // The image container ignores taps; the thumbnail and the play overlay get
                    // their own listeners.
                    rlImages.setClickable(false);
                    mFeedGallery.setVisibility(View.VISIBLE);
            } else {
                    mFeedGallery.setVisibility(View.GONE);
            }
        }

        /**
         * Wires one preview cell: videos get a play overlay and a forced-muted state, and every
         * cell gets a delete button and a thumbnail load. The attachment must be non-null, since
         * its thumbnail URI is read unconditionally at the end.
         */
        private void setupSubGalleryItem(int position, FileAttachment attachment, int size, SimpleDraweeView ivThumbnail,
                 ViewGroup llPlay, ImageView ivVolumeControl, ViewGroup llDelete, ImageButton deleteButton) {
            // Either the video flag or a VIDEO type marks the attachment as video;
            // handleMediaUriSelection sets both for picked videos.
            if(attachment != null && (attachment.isVideo() || attachment.getType() == FileAttachment.Type.VIDEO)) {
                llPlay.setVisibility(View.VISIBLE);

                if(attachment != null) {
                    attachment.setVideoMuted(true);
                }

                // The volume icon is hidden but still gets the icon for the muted state, which at
                // this point is always muted.
                ivVolumeControl.setVisibility(View.GONE);
                ivVolumeControl.setImageDrawable(getResources().getDrawable(attachment == null || attachment.isVideoMuted() ?
                        R.drawable.ic_volume_off_white_24dp :
                        R.drawable.ic_volume_on_white_24dp));

                // Tapping the overlay or the thumbnail both open the player through photoSelected.
                llPlay.setOnClickListener(view -> {
                    photoSelected(position);
                });

                ivThumbnail.setOnClickListener(view -> {
                    photoSelected(position);
                });


            } else {
                llPlay.setVisibility(View.GONE);
                ivVolumeControl.setVisibility(View.GONE);
                ivThumbnail.setOnClickListener(view -> {
                    photoSelected(position);
                });
            }

            // Delete is offered for videos and non-videos alike.
            llDelete.setVisibility(View.VISIBLE);

            deleteButton.setOnClickListener(view -> {
                deleteAttachment(attachment, position);
            });

            // Loads the attachment's thumbnail at the THUMBNAIL_750 variant into the preview.
            ImageUtils.setImage(ivThumbnail, SdkUtils.createRequestBuilder(attachment.getThumbnailUri(),
                    Picture.ThumbnailVariant.THUMBNAIL_750), 0);
        }

    private void photoSelected(int position) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(mItem.getVideoAttachment().getFileUri() != null ?
                    mItem.getVideoAttachment().getFileUri() : mItem.getVideoAttachment().getOriginalFileUri(), "video/*");
            try {
                getBaseActivity().startActivity(intent);
            } catch(ActivityNotFoundException activityNotFoundException) {
                getBaseActivity().showDialog(getString(R.string.error_no_video_activity));
            }
        }

    /**
     * A null attachment is ignored. Otherwise mItem loses its video, and the gallery is rebuilt,
     * which hides it because no video is left. Then the menu is invalidated so its items are
     * rebuilt against the new state.
     */
    public void deleteAttachment(FileAttachment fileAttachment, int position) {
            if(fileAttachment == null) {
                return;
            }
            mItem.setVideoAttachment(null);
            setupFeedGallery();
            invalidateOptionsMenu();
        }


    /**
     * Turns picked URIs into attachments carrying type, size and, for videos, a cached JPEG
     * thumbnail and a duration in seconds. It then stores the first one on mItem and redraws. The
     * list must hold at least one URI, since get(0) is read after the loop; the picker callback
     * always passes exactly one.
     */
    private void handleMediaUriSelection(List<Uri> uris) {
        Context context = Factory.get().getApplicationContext();
        ArrayList<FileAttachment> attachments = new ArrayList<FileAttachment>(uris.size());
        ContentResolver cr = context.getContentResolver();
        for (Uri uri : uris) {
            FileAttachment attachment = new FileAttachment();
            // Each attachment gets a fresh UUID, and its file and original file both start as the
            // picked URI string.
            attachment.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
            attachment.setFile(new FileItem(uri.toString()));
            attachment.setOriginalFile(attachment.getFile());

            String mimeType;

            // Content URIs ask the resolver for the real type. Other URIs get a type built from
            // the file extension with an image/ prefix, so they never count as video below.
            if (UriUtil.isLocalContentUri(uri)) {
                try {
                    mimeType = cr.getType(uri);
                } catch (Exception e) {
                    // The mime type stays unknown when the lookup fails.
                    mLogger.e("can't get real mime type from file " + uri);
                    mimeType = null;
                }
            } else {
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = (!TextUtils.isEmpty(extension)) ? "image/" + extension : null;
            }

            int width;
            int height;
            // Only a video/ prefix selects the video branch; a null type, as after a failed
            // lookup, is handled as a photo.
            boolean isVideo = mimeType != null && mimeType.startsWith("video/");

            if(isVideo) {
                // The thumbnail bitmap's size becomes the video's width and height; without a
                // bitmap both are 0 and no thumbnail is saved.
                Bitmap bitmap = SdkUtils.generateVideoThumbnailBitmap(context, uri, null);

                height = bitmap != null ? bitmap.getHeight() : 0;
                width = bitmap != null ? bitmap.getWidth() : 0;

                // The cache file is named <current millis>_video_thumb.jpg, so repeated picks
                // write new files; no file is made without a bitmap.
                File outputFile = bitmap != null ? new File(context.getCacheDir(), System.currentTimeMillis() + "_" + "video_thumb" + ".jpg") : null;

                if (outputFile != null && outputFile.exists()) {
                    outputFile.delete();
                }

                if (outputFile != null) {
                try {
                    FileOutputStream out = new FileOutputStream(outputFile);
                    // Writes the bitmap as JPEG at quality 90. A false result or any exception,
                    // including one from close, sets outputFile to null, so no thumbnail
                    // attachment is made.
                    boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

                    if (saved) {
                        out.flush();
                    } else {
                        outputFile = null;
                    }
                    out.close();
                } catch (Exception ex) {
                    outputFile = null;
                }
                }

                // The thumbnail becomes its own attachment, with its own UUID and the bitmap's
                // width and height in its metadata.
                if (outputFile != null) {
                    FileAttachment videoThumbnail = new FileAttachment();

                    videoThumbnail.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
                    videoThumbnail.setFile(new FileItem(Uri.fromFile(outputFile).toString()));
                    videoThumbnail.setOriginalFile(videoThumbnail.getFile());
                    videoThumbnail.getMetadata().put("width", width);
                    videoThumbnail.getMetadata().put("height", height);

                    attachment.setVideoThumbnail(videoThumbnail);
                }
                // The main attachment keeps the picked video as its file and is typed VIDEO, which
                // setupSubGalleryItem checks.
                attachment.setFile(attachment.getOriginalFile());
                attachment.setType(FileAttachment.Type.VIDEO);
            } else {
                // Photos take their size from the decoded bounds and swap it for a 90 or 270
                // degree EXIF rotation. For example, a 4000x3000 image stored at 90 degrees is
                // recorded as width 3000 and height 4000.
                BitmapFactory.Options options = SdkUtils.getOptionsFromPhotoUri(context, attachment.getFileUri());
                int orientation = SdkUtils.degreesFromExifOrientation(SdkUtils.getExifOrientation(getContext(), attachment.getFileUri()));
                boolean rotated = orientation == 90 || orientation == 270;
                width = rotated ? options.outHeight : options.outWidth;
                height = rotated ? options.outWidth : options.outHeight;
            }

            attachment.setVideo(isVideo);

            // Both branches record width and height; for a video with no thumbnail bitmap, both
            // are 0.
            attachment.getMetadata().put("width", width);
            attachment.getMetadata().put("height", height);

            if(isVideo) {
                // The millisecond duration is divided as a long before the cast, so fractions of a
                // second are dropped: 5500 ms becomes 5.0.
                attachment.getMetadata().put("duration", (double) (UiUtils.getDuration(context, uri) / 1000L));
            }
            attachment.setCaption("");
            attachments.add(attachment);
        }

        // Each attachment is wrapped as an upload item marked for the assistant, passing on its
        // video flag, file URI, caption and metadata.
        List<FileItemToUpload> itemsToUpload = new ArrayList<>();
        for (FileAttachment attachment : attachments) {
            FileItemToUpload itemToUpload = new FileItemToUpload();
            itemToUpload.setAttachment(attachment);
            itemToUpload.setAssistantUploadItem(true);
            itemToUpload.setVideo(attachment.isVideo());
            itemToUpload.setFileUri(attachment.getFileUri());
            itemToUpload.setCaption(attachment.getCaption());
            itemToUpload.setMetadata(attachment.getMetadata());
            itemsToUpload.add(itemToUpload);
        }

        // Only the first item's attachment is kept, replacing any earlier video on the step.
        mItem.setVideoAttachment(itemsToUpload.get(0).getAttachment());

        // Redraws the preview and refreshes the menu for the new video.
        setupFeedGallery();
        invalidateOptionsMenu();
    }

}
