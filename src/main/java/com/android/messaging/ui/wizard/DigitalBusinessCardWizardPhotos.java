/*
 * A wizard step where the user picks photos for an album and uploads them, then the album is saved
 * into the stored website and sent as a bot update. openMediaSelector opens the picker with
 * pending picks preselected. handleMediaUriSelection turns the returned URIs into upload items and
 * merges them into mItem's album list. doneClick sends that list to the SDK proxy, and the results
 * come back through the mediator Listener callbacks. These callbacks drive the progress display
 * and the bot update. isUploadingAttachments gates most of the upload callbacks, and
 * isWaitingForBotUpdate gates the bot-update error dialog.
 */
package com.android.messaging.ui.wizard;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.mediators.AssistantUploadAttachmentsMediator;
import com.android.messaging.ui.mediators.ServiceConnectionStateMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.files.FileItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.facebook.common.util.UriUtil;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;
import gun0912.tedimagepicker.builder.type.ButtonGravity;
import gun0912.tedimagepicker.builder.type.MediaType;

import icepick.State;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DigitalBusinessCardWizardPhotos extends DigitalBusinessCardWizardBaseFragment implements AssistantUploadAttachmentsMediator.Listener, ServiceConnectionStateMediator.Listener {

    /**
     * A working step created fresh in every onViewCreated. It holds the album list the picker
     * edits, plus the video status and progress fields the callbacks read. It is not kept in saved
     * state, so it is empty again after the view is recreated.
     */
    private CallAssistStep mItem;
    /**
     * Set true by doneClick and cleared when an upload ends or fails. While it is false, the
     * compress, video-status, video-completed and attachments-uploaded callbacks do nothing.
     */
    @State boolean isUploadingAttachments;
    /**
     * The website item returned when the album step is saved to app prefs. It is kept so a failed
     * bot update can be retried with the same object.
     */
    @State CallAssistWebsite updatingBot;
    @BindView(R.id.selected_media) TextView mSelectedText;

    public DigitalBusinessCardWizardPhotos() {
    }

    /**
     * Prepares the toolbar config before the fragment is attached.
     */
    public static DigitalBusinessCardWizardPhotos newInstance() {
        DigitalBusinessCardWizardPhotos result = new DigitalBusinessCardWizardPhotos();
        result.createToolbarConfig();
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.digitalbusinesscard_wizard_photos;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation starts from an empty step. The two mediators route upload and
        // connection events back to this fragment's Listener methods through mMediator.
        mItem = new CallAssistStep();
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.add(new AssistantUploadAttachmentsMediator(this));
        builder.add(new ServiceConnectionStateMediator(this));
        mMediator = new CombinedMediator(this.mediatorName, (BugleActionBarActivity) getActivity(), builder.build());

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Photos");
        reportFirebaseEvent("wizard_screen_shown", bundle);
    }

    @OnClick(R.id.add_media)
    void openMediaSelector() {
        reportFirebaseEvent("wizard_screen_photo_selector");

        // The picker opens only from the storage-permission dialog's callback.
        UiUtils.showStoragePermissionDialog(getActivity(), () -> {
            List<Uri> selected = new ArrayList<>();
            // Remaining slots equal the configured maximum minus the album items the picker cannot
            // preselect. For example, a limit of 10 with 4 such items leaves 6. No slot left is refused.
            int availableMax = getConfigurationsProxy().getMiniWebsiteItemPhotoAlbumMaxPhotos() - mItem.getAlbumAttachments().size();
            // Only album items still waiting to upload, and with a local original URI, are passed
            // to the picker as preselected.
            for (UserCollectionItem item : mItem.getAlbumAttachments()) {
                if (item.getItemToUpload() != null && item.getItemToUpload().getAttachment().getOriginalFileUri() != null) {
                    selected.add(item.getItemToUpload().getAttachment().getOriginalFileUri());
                }
            }
            // For example, a limit of 10 with 4 album items, 3 of them pending with a URI, gives
            // 10 - 4 + 3 = 9 picker slots. The 3 preselected URIs fill 3 of them.
            availableMax += selected.size();
            if (availableMax <= 0) {
                getBaseActivity().showDialog(getString(R.string.error_reached_media_limit));
                return;
            }

            TedImagePicker.Builder builder = TedImagePicker.with(getActivity())
                    .mediaType(MediaType.IMAGE)
                    .buttonGravity(ButtonGravity.TOP)
                    .max(availableMax, getString(R.string.error_reached_media_limit))
                    .showCameraTile(true)
                    .cameraTileImage(R.drawable.ic_photo_camera_white_24dp)
                    .showTitle(true)
                    .cameraPermissionErrorMessage(getString(R.string.camera_permissions_text))
                    .dropDownAlbum()
                    .selectedUri(selected)
                    .zoomIndicator(false);
            // The listener's list is handled as the complete new selection, including any
            // preselected URIs the user kept.
            builder.startMultiImage(new OnMultiSelectedListener() {
                @Override
                public void onSelected(List<? extends Uri> uriList) {
                    handleMediaUriSelection((List<Uri>) uriList);
                }
            });
        });
    }

    /**
     * Builds one attachment and one upload item per selected URI, then reconciles mItem's album
     * with them. Pending items not found in the new uploads are dropped, and new uploads not
     * already present are inserted at the front. Finally it updates the counter and the Next/Skip
     * buttons. Matching uses List.contains, so it relies on FileItemToUpload equality.
     */
    private void handleMediaUriSelection(List<Uri> tempAlbumUris) {
        Context context = Factory.get().getApplicationContext();
        ArrayList<FileAttachment> attachments = new ArrayList<FileAttachment>(tempAlbumUris.size());

        boolean isVideo;
        int width;
        int height;
        File videoThumbnailFile;
        FileItemToUpload fileTemUpload;
        FileItem file;
        ContentResolver cr = context.getContentResolver();
        for (Uri uri : tempAlbumUris) {
            FileAttachment newAttachment = new FileAttachment();

            // Each attachment gets a new UUID. Its file and original file are the same FileItem,
            // built from the URI string.
            newAttachment.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
            file = new FileItem(uri.toString());
            newAttachment.setFile(file);
            newAttachment.setOriginalFile(newAttachment.getFile());

            String mimeType = null;
            // For content URIs, the resolver supplies the type. A failure is logged and leaves
            // mimeType null, which is treated as a photo. Other URIs get "image/" plus their
            // extension, for example a.png gives image/png, so they never take the video branch.
            if (UriUtil.isLocalContentUri(uri)) {
                try {
                    mimeType = cr.getType(uri);
                } catch (Exception e) {
                    mLogger.e("can't get real mime type from file " + uri);
                }
            } else {
                mimeType = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                if (!TextUtils.isEmpty(mimeType)) {
                    mimeType = "image/" + mimeType;
                }
            }

            isVideo = mimeType != null ? mimeType.startsWith("video/") : false;

            // The thumbnail bitmap's size becomes the video's width and height. The bitmap is
            // written as JPEG at quality 90 into a cache file named with the current time.
            if (isVideo) {
                Bitmap b = SdkUtils.generateVideoThumbnailBitmap(context, uri, null);

                height = b.getHeight();
                width = b.getWidth();
                videoThumbnailFile = null;

                File newFile = new File(context.getCacheDir(), System.currentTimeMillis() + "_video_thumb.jpg");
                if (newFile.exists()) newFile.delete();

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(newFile);
                    // The thumbnail file is used only if compression reports success. Any
                    // exception leaves the video without a thumbnail, but it is still added.
                    if (b.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        out.flush();
                        videoThumbnailFile = newFile;
                    }
                    out.close();
                } catch (Exception e) {
                    videoThumbnailFile = null;
                }

                FileAttachment thumbAtt;
                if (videoThumbnailFile != null) {
                    thumbAtt = new FileAttachment();
                    thumbAtt.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
                    file = new FileItem(Uri.fromFile(videoThumbnailFile).toString());
                    thumbAtt.setFile(file);
                    thumbAtt.setOriginalFile(thumbAtt.getFile());

                    thumbAtt.getMetadata().put("width", width);
                    thumbAtt.getMetadata().put("height", height);

                    newAttachment.setVideoThumbnail(thumbAtt);
                }

                // Points the file back at the original video after the thumbnail work.
                newAttachment.setFile(newAttachment.getOriginalFile());
                newAttachment.setType(FileAttachment.Type.VIDEO);
            } else {
                BitmapFactory.Options options = SdkUtils.getOptionsFromPhotoUri(context, newAttachment.getFileUri());

                // An EXIF rotation of 90 or 270 swaps the decoded bounds so the stored size
                // matches the displayed image. For example, a 4000x3000 decode rotated 90 is
                // recorded as 3000 wide and 4000 high.
                int orientation = SdkUtils.getExifOrientation(getContext(), newAttachment.getFileUri());
                int degrees = SdkUtils.degreesFromExifOrientation(orientation);
                boolean mirror = degrees == 90 || degrees == 270;
                width = mirror ? options.outHeight : options.outWidth;
                height = mirror ? options.outWidth : options.outHeight;
            }

            newAttachment.setVideo(isVideo);
            newAttachment.getMetadata().put("width", width);
            newAttachment.getMetadata().put("height", height);
            if (isVideo) {
                // The value is divided by 1000 with long division before it becomes a double, so
                // 2500 becomes 2.0.
                newAttachment.getMetadata().put("duration", (double) (UiUtils.getDuration(context, uri) / 1000L));
            }
            newAttachment.setCaption("");

            attachments.add(newAttachment);
        }

        // Wraps each attachment in an upload item flagged as an assistant upload. It copies the
        // video flag, URI and caption, and shares the same metadata map.
        List<FileItemToUpload> newUploads = new ArrayList<>();
        for (FileAttachment attachment : attachments) {
            fileTemUpload = new FileItemToUpload();
            fileTemUpload.setAttachment(attachment);
            fileTemUpload.setAssistantUploadItem(true);
            fileTemUpload.setVideo(attachment.isVideo());
            fileTemUpload.setFileUri(attachment.getFileUri());
            fileTemUpload.setCaption(attachment.getCaption());
            fileTemUpload.setMetadata(attachment.getMetadata());
            newUploads.add(fileTemUpload);
        }

        // Runs backwards so each removal does not shift indices still to be visited. Items with no
        // upload item, or without a local original URI, are always kept.
        int len = mItem.getAlbumAttachments().size();
        for (int i = len - 1; i >= 0; --i) {
            UserCollectionItem item = mItem.getAlbumAttachments().get(i);
            if (item.getItemToUpload() != null && !newUploads.contains(item.getItemToUpload())
                    && item.getItemToUpload().getAttachment().getOriginalFileUri() != null) {
                mItem.getAlbumAttachments().remove(i);
            }
        }
        // A snapshot of the upload items that survived, so the next loop adds only new ones.
        List<FileItemToUpload> originalFiles = new ArrayList<>();
        for (UserCollectionItem item : mItem.getAlbumAttachments()) {
            if (item.getItemToUpload() != null) {
                originalFiles.add(item.getItemToUpload());
            }
        }
        // Running backwards while inserting at index 0 keeps the picker's order at the front. For
        // example, A, B, C is inserted as C, then B, then A, giving A, B, C followed by the kept
        // items.
        for (int j = newUploads.size() - 1; j >= 0; --j) {
            FileItemToUpload itemToUpload = newUploads.get(j);
            if (!originalFiles.contains(itemToUpload)) {
                UserCollectionItem collectionItem = new UserCollectionItem(itemToUpload);
                mItem.getAlbumAttachments().add(0, collectionItem);
            }
        }

        // The counter shows the picker's selection size, not the total album size.
        mSelectedText.setText(getString(R.string.mediapicker_gallery_title_selection, newUploads.size()));

        // With nothing selected, the wizard offers Skip and disables Next. Any selection reverses
        // both.
        boolean hasItems = newUploads.size() > 0;
        wizardReference.showBottomSkip(!hasItems);
        wizardReference.activateNextButton(hasItems);
    }

    /**
     * Marks the upload as running and shows progress. Pending album entries reuse their upload
     * item, and other entries are wrapped from their attachment and caption. Each item's URI is
     * then refreshed from its attachment. The SDK call is posted 300 ms later through a Handler,
     * and results arrive via the Listener callbacks.
     */
    public void doneClick() {
        isUploadingAttachments = true;
        getBaseActivity().startUploadProgress();

        List<FileItemToUpload> uploadItems = new ArrayList<>();

        for (UserCollectionItem item : mItem.getAlbumAttachments()) {
            FileItemToUpload fileItemToUpload = item.getItemToUpload() != null ? item.getItemToUpload() : new FileItemToUpload(item.getAttachment().getCaption(), item.getAttachment());
            fileItemToUpload.setFileUri(fileItemToUpload.getAttachment().getFileUri());
            uploadItems.add(fileItemToUpload);
        }

        new Handler().postDelayed(() -> {
            getSdkProxy().uploadWebsiteAttachments(uploadItems);
        }, 300);
    }

    /**
     * This callback does not check isUploadingAttachments. With no video attachment, the map goes
     * to the activity's own progress display. Otherwise the "uploadProgress" value, cast to Float,
     * is shown on the ring bar and compress progress is reset.
     */
    @Override
    public void onFileUploadProgressChanged(Map<String, Object> map) {
        if (mItem == null || mItem.getVideoAttachment() == null) {
            //photos
            if (getBaseActivity() != null) {
                getBaseActivity().onFileUploadProgressChanged(map);
            }
        } else {
            //video
            float uploadProgress = (Float) map.get("uploadProgress");
            mItem.setCompressProgress(0);
            mItem.setUploadProgress(uploadProgress);
            populateUploadProgress();
        }
    }

    /**
     * Maps the upload status to a label; statuses not listed leave it null. The ring bar is shown
     * while uploading video, or while compressing with progress above 0. Otherwise the
     * indeterminate bar is shown.
     */
    public void populateUploadProgress() {
        if (getBaseActivity() == null) return;

        String statusText = null;

        switch (mItem.getUploadStatus()) {
            case CompressingVideo:
            case CreatingPendingVideoStreams:
                statusText = getString(R.string.preparing);
                break;
            case Posting:
                statusText = getString(R.string.uploading);
                break;
            case UploadingVideo:
                statusText = getString(R.string.uploading);
                break;
            case ConvertingVideo:
                statusText = getString(R.string.processing);
                break;
        }

        BugleActionBarActivity activity = getBaseActivity();

        RingProgressBar mdUploadProgressBar = activity.mdUploadProgressBar;
        ProgressBar mdProgressBar = activity.mdProgressBar;
        TextView mdtvUploading = activity.mdtvUploading;
        if (mItem.getUploadStatus() == SocialFeedItem.UploadStatus.UploadingVideo ||
                (mItem.getUploadStatus() == SocialFeedItem.UploadStatus.CompressingVideo && mItem.getCompressProgress() > 0)) {
            if (statusText != null) {
                mdtvUploading.setText(statusText);
                mdtvUploading.setVisibility(View.VISIBLE);
            } else {
                mdtvUploading.setVisibility(View.GONE);
            }

            mdUploadProgressBar.setVisibility(View.VISIBLE);
            mdProgressBar.setVisibility(View.GONE);

            // While compressing, the ring shows compress progress; otherwise it shows upload
            // progress. The value is truncated to an int, for example 42.7 shows 42, and values of
            // 0 or below show 0.
            float progress = mItem.getUploadStatus() == SocialFeedItem.UploadStatus.CompressingVideo ? mItem.getCompressProgress() : mItem.getUploadProgress();
            if (progress <= 0) {
                mdUploadProgressBar.setProgress(0);
            } else {
                mdUploadProgressBar.setProgress((int) progress);
            }
        } else {
            // On this path a null label sets empty text, but the label stays visible.
            mdtvUploading.setText(statusText);
            mdtvUploading.setVisibility(View.VISIBLE);
            mdProgressBar.setVisibility(View.VISIBLE);
            mdUploadProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Compress events count only for a running video upload. The map's "uploadProgress" key
     * carries the compress value.
     */
    @Override
    public void onFileCompressProgressChanged(Map<String, Object> map) {
        if (isUploadingAttachments) {
            if (mItem.getVideoAttachment() != null) {
                //video
                float uploadProgress = (Float) map.get("uploadProgress");
                mItem.setCompressProgress(uploadProgress);
                populateUploadProgress();
            }
        }
    }

    @Override
    public void onVideoUploadStatusUpdate() {
        // The status is read from the SDK before the gate is checked. Leaving the compressing
        // state clears compress progress so the ring does not show a stale value.
        SocialFeedItem.UploadStatus status = getSdkProxy().getUploadingSocialVideoStreamItemsStatus();
        if (isUploadingAttachments) {
            if (mItem.getVideoAttachment() != null) {
                //video
                mItem.setUploadStatus(status);
                if (status != SocialFeedItem.UploadStatus.CompressingVideo) {
                    mItem.setCompressProgress(0);
                }
                populateUploadProgress();
            }
        }
    }

    /**
     * Switches to Posting and replaces the video with the first returned attachment. Its thumbnail
     * is then uploaded as a website attachment. Without a thumbnail, the attachments-uploaded
     * callback is called directly with an empty list, so the flow still reaches the bot update.
     */
    @Override
    public void onVideoUploadCompleted(List<FileAttachment> attachments) {
        if (isUploadingAttachments) {
            if (mItem.getVideoAttachment() != null) {
                //video
                mItem.setCompressProgress(0);
                mItem.setUploadStatus(SocialFeedItem.UploadStatus.Posting);
                mItem.setVideoAttachment(attachments.get(0));
                populateUploadProgress();

                if (mItem.getVideoAttachment().getVideoThumbnail() != null) {
                    List<FileItemToUpload> uploadItems = new ArrayList<>();
                    FileItemToUpload fileItemToUpload = new FileItemToUpload(mItem.getVideoAttachment().getVideoThumbnail().getCaption(), mItem.getVideoAttachment().getVideoThumbnail());
                    fileItemToUpload.setMetadata(mItem.getVideoAttachment().getVideoThumbnail().getMetadata());
                    fileItemToUpload.setAssistantUploadItem(true);
                    fileItemToUpload.setFileUri(fileItemToUpload.getAttachment().getFileUri());
                    uploadItems.add(fileItemToUpload);
                    getSdkProxy().uploadWebsiteAttachments(uploadItems);
                } else {
                    ArrayList<FileAttachment> empty = new ArrayList<>();
                    onAssistantWebsiteAttachmentsUploaded(empty);
                }
            }
        }
    }

    /**
     * Runs whether or not isUploadingAttachments is set. It ends the upload state and shows an
     * error dialog with no retry.
     */
    @Override
    public void onVideoUploadError() {
        getBaseActivity().dismissUploadProgress();
        isUploadingAttachments = false;
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    /**
     * For a video step, the first returned attachment becomes the thumbnail. Otherwise the
     * returned attachments replace the whole album list, copied into an ArrayList because
     * Lists.transform gives a lazy view. The flag is cleared at the end even when the call was
     * ignored.
     */
    @Override
    public void onAssistantWebsiteAttachmentsUploaded(List<FileAttachment> attachments) {
        if (isUploadingAttachments) {
            if (mItem.getWebsiteType() == CallAssistStep.WebsiteType.VIDEO) {
                //video
                if (attachments.size() > 0) {
                    mItem.getVideoAttachment().setVideoThumbnail(attachments.get(0));
                }
            } else {
                //photos
                mItem.setAlbumAttachments(new ArrayList<>(Lists.transform(attachments,
                        (Function<FileAttachment, UserCollectionItem>) input -> new UserCollectionItem(input))));
            }

            // The album is copied onto the first PHOTO_ALBUM step of the stored website, and that
            // step is enabled. If none exists, albumStep stays null and is still passed to
            // saveWebsiteItem.
            CallAssistStep albumStep = null;
            for (CallAssistStep s : getDatabaseProxy().getWebsite().getFirstStep().getSteps()) {
                if (s.getWebsiteType() == CallAssistStep.WebsiteType.PHOTO_ALBUM) {
                    s.setAlbumAttachments(mItem.getAlbumAttachments());
                    s.setEnabled(true);
                    albumStep = s;
                    break;
                }
            }

            updatingBot = BuglePrefs.getAppPrefs().saveWebsiteItem(albumStep);

            getBaseActivity().dismissUploadProgress();
            // Lets botUpdateError react to a failure of the update requested just below.
            isWaitingForBotUpdate = true;
            mMediator.actionInProgressForceDisplay();
            getSdkProxy().updateAssistantBots(null, updatingBot);
        }

        isUploadingAttachments = false;
    }

    /**
     * Clears the upload state and offers a choice. Retry reruns doneClick over the current album
     * list; skip moves to the next wizard step.
     */
    @Override
    public void onAssistantWebsiteAttachmentsUploadeError() {
        getBaseActivity().dismissUploadProgress();
        isUploadingAttachments = false;
        mMediator.actionDoneWithError(null);
        ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_executing_operation),
                R.string.wizard_step_error_try_again, new Runnable() {
                    @Override
                    public void run() {
                        mMediator.actionInProgressForceDisplay();
                        doneClick();
                    }
                },
                R.string.wizard_step_error_skip, new Runnable() {
                    @Override
                    public void run() {
                        wizardReference.goToNextStep();
                    }
                }
        );
    }

    /**
     * Ignored unless this screen requested a bot update. Retry resends the same updatingBot. Skip
     * marks the mediator as failed and moves to the next step.
     */
    @Override
    public void botUpdateError() {
        if (!isWaitingForBotUpdate) return;
        ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_executing_operation),
                R.string.wizard_step_error_try_again, new Runnable() {
                    @Override
                    public void run() {
                        mMediator.actionInProgressForceDisplay();
                        getSdkProxy().updateAssistantBots(null, updatingBot);
                    }
                },
                R.string.wizard_step_error_skip, new Runnable() {
                    @Override
                    public void run() {
                        mMediator.actionDoneWithError(null);
                        wizardReference.goToNextStep();
                    }
                }
        );
    }
}
