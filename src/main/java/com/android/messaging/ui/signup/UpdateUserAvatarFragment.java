/*
 * Lets the user pick an avatar from a camera or gallery app, crop it square with UCrop, straighten
 * and round it, and stage it as an UpdatePicture on a copy of the logged-in user held in
 * mActivationData. Control runs from selectImage through the permission dialog to pickImage and
 * the chooser from getPickImageIntent. From there onActivityResult handles the pick, then the crop
 * result, and then handleCrop and setUserPicture. The Next button sends the staged data through
 * the SDK and waits for an UpdateUserMediator callback before moving on. The @State fields keep
 * paths and flags across recreation. The mediator is registered in willBeDisplayed and removed in
 * willBeHidden.
 */
package com.android.messaging.ui.signup;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.datamodel.assistant.CropSpec;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.NavigationBuilder;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import icepick.State;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UpdateUserAvatarFragment
        extends BaseFragment
        implements UpdateUserMediator.Listener
{

    /**
     * Separates the chooser's result from UCrop.REQUEST_CROP in onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST = 333;

    protected final Logger mLogger = new Logger(this);

    protected CropSpec mCropSpec;
    @State
    String mImagePath;
    @State
    Uri mCameraOutputUri;
    @State
    String mCroppedPath;
    /**
     * When true, UCrop uses a 1:1 ratio and the configured edge length as its max size, and the
     * crop result is EXIF-rotated and rounded. When false, it uses a 15:9 ratio and the display
     * size.
     */
    @State
    boolean isPickingAvatar = true;
    @State
    ActivationData mActivationData;
    /**
     * Set just before updateUserFromActivationData and cleared by either mediator callback. While
     * it is false, both callbacks do nothing.
     */
    @State
    boolean isWaitingForUpdateUser;

    /**
     * Both nextClick and skipClick ignore taps that come less than 500 ms after the last accepted
     * one.
     */
    private long mLastClickTime = 0;
    private UpdateUserMediator mUpdateMediator;

    private File mFileCropped;

    @BindView(R.id.ci_profile_image)
    SimpleDraweeView mCircleImageView;

    @BindView(R.id.next)
    Button nextButton;

    @BindView(R.id.fabEditImage)
    FloatingActionButton editImageButton;

    /**
     * A tap on the header takes the same path as a tap on the image.
     */
    @OnClick(R.id.Layoutheader)
    void profileselectImage() {
        selectImage();
    }

    @OnClick(R.id.ivProfileImage)
    void selectImage() {
        // pickImage is handed to the permission dialog as its action instead of being called
        // directly.
        UiUtils.showCameraPermissionDialog(getActivity(), this::pickImage);
    }

    /**
     * The toolbar config is attached before the fragment is shown. buildNavigation rebuilds the
     * same config if none is present.
     */
    public static UpdateUserAvatarFragment newInstance() {
        UpdateUserAvatarFragment updateUserAvatarFragment = new UpdateUserAvatarFragment();
        ToolBarConfig toolBarConfig=createToolBarConfig();
        updateUserAvatarFragment.assignToolBarConfig(toolBarConfig);
        return updateUserAvatarFragment;
    }

    private static ToolBarConfig createToolBarConfig()
    {
        ToolBarConfig toolBarConfig = new ToolBarConfig("");
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        toolBarConfig.disabledBack = false;
        toolBarConfig.hidesBottomNavigation = true;
        toolBarConfig.navigationIconType = 1;
        return toolBarConfig;
    }

    @Override
    protected NavigationBuilder buildNavigation()
    {
        AutoLayoutNavigationBuilder navigation =
                (AutoLayoutNavigationBuilder) super.buildNavigation();
        navigation.toolbarNavigationIcon(-1);
        if (includeToolbar()) {
            navigation.includeToolbar();
        }
        // Falls back to the config newInstance would have assigned.
        if (toolBarConfig == null) {
            toolBarConfig = createToolBarConfig();
        }
        return navigation;
    }

    @Override
    public void willBeDisplayed()
    {
        super.willBeDisplayed();
        // mUpdateMediator is created in onViewCreated, so this relies on the view having been
        // created first.
        getFacade().registerMediator(mUpdateMediator);
    }

    @Override
    public void willBeHidden()
    {
        // Removes the mediator by the same mediatorName it was built with in onViewCreated.
        getFacade().removeMediator(mediatorName);
        super.willBeHidden();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.update_user_avatar;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mUpdateMediator = new UpdateUserMediator(mediatorName, this);
        // The button starts disabled, and each branch below enables it again once the picture
        // state is known.
        nextButton.setEnabled(false);
        nextButton.setClickable(false);
        User user;
        // A restored mActivationData carries the staged picture, so its user is preferred over the
        // SDK's logged-in user.
        if (mActivationData != null)
        {
            user = mActivationData.getUser();
        }
        else
        {
            user = getSdkProxy().loggedInUser();
        }
        Picture picture = user.getPicture();
        // An UpdatePicture means a local image has been chosen but not yet sent, so it is shown
        // from its local path with a Done label.
        if (picture instanceof UpdatePicture)
        {
            nextButton.setEnabled(true);
            nextButton.setClickable(true);
            nextButton.setText(getString(R.string.done));
            ImageUtils.setDataImage(mCircleImageView, picture.getUrlString());
        }
        else
        {
            // A request builder is created only for a picture with a non-empty URL. Otherwise null
            // is passed, and setImage gets only the placeholder resource.
            ImageRequestBuilder imageRequestBuilder = (picture != null && !TextUtils.isEmpty(picture.getUrlString()))
                    ? getSdkProxy().loadPicture(picture) : null;

            nextButton.setEnabled(true);
            nextButton.setClickable(true);
            // With a default picture, the button reads Next, the edit button is hidden, and a tap
            // on Next opens the picker.
            if (user.isHasDefaultPicture())
            {
                nextButton.setText(getString(R.string.next));
                ImageUtils.setImage(mCircleImageView, null, R.drawable.ic_addavatar);
                editImageButton.setVisibility(View.GONE);
            }
            else
            {
                nextButton.setText(getString(R.string.done));
                ImageUtils.setImage(mCircleImageView, imageRequestBuilder, R.drawable.ic_default_user_avatar);
                editImageButton.setVisibility(View.VISIBLE);
            }
            // Warms the bitmap cache at medium priority. onLoggedUserProfileUpdated uses high
            // priority instead.
            prefetchAvatar(false);
        }
    }

    @OnClick(R.id.next)
    void nextClick()
    {
        // Debounce example: after a tap accepted at t=1000, a tap at 1300 gives 300 < 500 and is
        // dropped, while a tap at 1600 is accepted.
        if (System.currentTimeMillis() - mLastClickTime < 500)
        {
            return;
        }
        if (nextButton.isEnabled())
        {
            // The timestamp is updated only while the button is enabled, so taps on a disabled
            // button do not restart the 500 ms window.
            mLastClickTime = System.currentTimeMillis();
            User user;
            if (mActivationData != null)
            {
                user = mActivationData.getUser();
            }
            else
            {
                user = getSdkProxy().loggedInUser();
            }
            // With no staged picture and a default avatar, this opens the picker. With a staged
            // picture in mActivationData, it sends the update and waits. In every other case it
            // goes straight to the main screen.
            if (!(user.getPicture() instanceof UpdatePicture) && user.isHasDefaultPicture())
            {
                selectImage();
            }
            else
            {
                if (mActivationData != null && (mActivationData.getUser().getPicture() instanceof UpdatePicture))
                {
                    // The flag is set before the SDK call, so a callback that arrives during that
                    // call is still handled.
                    isWaitingForUpdateUser = true;
                    getSdkProxy().updateUserFromActivationData(mActivationData);
                }
                else
                {
                    moveToMainScreen();
                }
            }
        }
    }

    @OnClick(R.id.tv_skip)
    void skipClick()
    {
        if (System.currentTimeMillis() - mLastClickTime < 500)
        {
            return;
        }
        // Skip follows the same 500 ms debounce but does not check whether the button is enabled.
        mLastClickTime = System.currentTimeMillis();
        moveToMainScreen();
    }

    /**
     * The host activity must be a SignupActivity, because the cast fails for any other host.
     */
    private void moveToMainScreen()
    {
        ((SignupActivity) getActivity()).onMoveMainScreen();
    }

    public void pickImage()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Runnable pickUsingAction = () -> {
            Intent chooserIntent = getPickImageIntent();
            startActivityForResult(chooserIntent, PICK_IMAGE_REQUEST);
        };
        // When the fragment is not attached, the chooser launch is posted 400 ms later on
        // mMainHandler.
        if (isAdded() && getActivity() != null)
        {
            pickUsingAction.run();
        }
        else
        {
            mMainHandler.postDelayed(pickUsingAction, 400);
        }
    }

    /**
     * Pick from:
     * (Camera) Take a picture to set as a avatar
     * (Gallery) Pick photo from gallery
     * To set an avatar
     *
     * @return The chooser for selecting an image
     */
    private Intent getPickImageIntent()
    {
        // Collects the camera intents first and the gallery intents after them. The last entry
        // becomes the chooser's main target.
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Deletes the camera file left over from an earlier pick before a new output file is
        // created.
        if (mCameraOutputUri != null)
        {
            File file = new File(mCameraOutputUri.getPath());
            file.delete();
            mCameraOutputUri = null;
        }

        // Camera entries are added only when some app can handle ACTION_IMAGE_CAPTURE.
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null)
        {
            File cameraOutputFile = getCameraOutputFile();
            mCameraOutputUri = Uri.fromFile(cameraOutputFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider
                    .getUriForFile(getActivity(), "com.whatsnextlabs.autoresponder.provider", cameraOutputFile));
            // Add camera intents
            final List<ResolveInfo> listCam = ImageUtils.getCameraAppsResolveInfo(getActivity());
            // Each camera app gets its own explicit copy of the capture intent, so each appears as
            // a separate chooser entry.
            for (ResolveInfo res : listCam)
            {
                final String packageName = res.activityInfo.packageName;
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                cameraIntents.add(intent);
            }
        }
        // Add gallery intents
        final Intent galleryIntent = new Intent();
        galleryIntent.setAction(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        cameraIntents = addIntentsToList(getActivity(), cameraIntents, galleryIntent);
        // Choose the last one
        Intent chooserIntent = null;
        // Example: with two camera apps and one gallery app, the gallery intent becomes the target
        // and the two camera intents become EXTRA_INITIAL_INTENTS. When no app matches, null is
        // returned.
        if (cameraIntents.size() > 0)
        {
            chooserIntent = Intent.createChooser(cameraIntents.remove(cameraIntents.size() - 1),
                    getString(R.string.set_avatar_lbl_select_photo));
            // Add all other intents
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.set_avatar_lbl_select_photo));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[] {}));
        }

        return chooserIntent;
    }


    /**
     * Adds activities intents from a given action to a list of intents
     *
     * @param context The context of the caller
     * @param intents list of intents that must be filled
     * @param action  the intent's action
     * @return (List) intents The list of intents to be filled
     */
    private List<Intent> addIntentsToList(Context context, List<Intent> intents, Intent action)
    {
        // Every activity that matches the action is added as an explicit copy of it. The list
        // passed in is changed and returned.
        final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(action, 0);
        for (ResolveInfo res : list)
        {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(action);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intents.add(intent);
        }
        return intents;
    }

    private File getCameraOutputFile()
    {
        return ImageUtils.getOutputMediaFile(getContext(), 1);
    }

    private File createCroppedFile()
    {
        // The name is a millisecond timestamp in the app cache dir. Its path goes into @State
        // mCroppedPath so the crop result can find the file after recreation.
        File file = new File(getActivity().getCacheDir(),
                System.currentTimeMillis() + "_crop.png");
        mCroppedPath = file.getPath();
        mFileCropped = file;
        return mFileCropped;
    }

    /**
     * Overwrites imgPath with a square PNG of the configured edge length that is transparent
     * outside an inscribed circle. Example: with an edge of 400, the image is scaled to 400x400
     * and a circle is drawn at (200,200) with radius 200. SRC_IN then keeps only the photo pixels
     * inside that circle.
     */
    private void drawCoRoundBitmap(String imgPath) {
        int rounded = getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength();
        Bitmap source = BitmapFactory.decodeFile(imgPath);
        Bitmap output = Bitmap.createBitmap(rounded,
                rounded, Bitmap.Config.ARGB_8888);
        source = Bitmap.createScaledBitmap(source, rounded, rounded, true);

        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());

        final float roundPx = rounded / 2;
        // After scaling, width and height both equal rounded, so cx comes to rounded/2 by integer
        // division. For example, 401 gives 200.
        float cx = source.getWidth() > source.getHeight() ? source.getHeight() / 2 : source.getWidth() / 2;
        paint.setAntiAlias(true);
        // Clears the output to fully transparent, so pixels outside the circle stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(cx, cx, roundPx, paint);
        // SRC_IN draws the source only where the circle has already painted, which masks the photo
        // to the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        // An exception is only printed, so the file may be left partly written.
        try (FileOutputStream fis = new FileOutputStream(imgPath)) {
            output.compress(Bitmap.CompressFormat.PNG, 100, fis);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void handleCrop(String imagePath, CropSpec cropSpec)
    {
        IConfigurationsProxy configurationsProxy = getConfigurationsProxy();

        File photoFile = new File(imagePath);

        // Example: a 6 MB file against a 5 MB limit shows the dialog and returns before any field
        // or view changes.
        if (photoFile.length() > configurationsProxy.getMaxAvatarImageSizeInBytes())
        {
            getBaseActivity().showDialog(getString(R.string.avatar_is_too_large));
            return;
        }
        mImagePath = imagePath;
        mCropSpec = cropSpec;
        ImageUtils.setDataImage(mCircleImageView, imagePath);
        nextButton.setEnabled(true);
        nextButton.setClickable(true);
        nextButton.setText(getString(R.string.done));
        mCircleImageView.setVisibility(View.VISIBLE);
        mCircleImageView.animate().alpha(1.0f);
        // The existing activation data is reused. Its user is always replaced with a fresh copy of
        // the logged-in user, and setUserPicture then stages the new picture on it.
        if(mActivationData==null) {
            mActivationData = new ActivationData();
        }
        mActivationData.setUser(new User(getSdkProxy().loggedInUser()));
        setUserPicture(mActivationData.getUser());
    }

    protected void setUserPicture(User user)
    {
        // Without a chosen image, the user is left unchanged.
        if (mImagePath == null) {
            return;
        }
        UpdatePicture picture = new UpdatePicture(mImagePath);
        // In the flow shown, the crop spec has a top-left of (0,0) and an edge equal to the
        // shorter side of the cropped image.
        if (mCropSpec != null) {
            picture.setPictureCropEdgeLength(mCropSpec.sideLength);
            picture.setPictureCropTopLeftPoint(mCropSpec.topLeftEdge);
        }
        user.setPicture(picture);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == PICK_IMAGE_REQUEST)
            {
                Uri uri;
                File file = null;
                // A capture with EXTRA_OUTPUT returns no data URI, so the photo is read from
                // mCameraOutputUri, which must still be set. A gallery pick clears it, and that
                // skips the copy step below.
                if (data == null || data.getData() == null)
                {
                    uri = mCameraOutputUri;
                    file = new File(mCameraOutputUri.getPath());
                }
                else
                {
                    uri = data.getData();
                    mCameraOutputUri = null;
                }
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                options.setHideBottomControls(true);
                options.setFreeStyleCropEnabled(false);
                options.setToolbarColor(ContextCompat.getColor(getActivity(),
                        R.color.blue));
                options.setStatusBarColor(ContextCompat.getColor(getActivity(),
                        R.color.blue_dark));
                options.setToolbarTitle(getString(R.string.set_avatar_select_area));
                options.setToolbarWidgetColor(ContextCompat.getColor(getActivity(),
                        R.color.white));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Example: with an edge length of 512 while picking an avatar, UCrop caps the
                // result at 512x512 with a 1:1 ratio.
                int maxWidth = isPickingAvatar ? getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength() : displayMetrics.widthPixels;
                int maxHeight = isPickingAvatar ? getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength() : displayMetrics.heightPixels;
                float width = isPickingAvatar ? 1f : 15f;
                float height = isPickingAvatar ? 1f : 9f;
                final String folderName = "Camera";
                File folder = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        folderName);
                //move file to Camera folder
                if (mCameraOutputUri != null)
                {
                    File newFile = new File(folder.getPath() + File.separator + file.getName());
                    try
                    {
                        FileUtils.copyFile(mCameraOutputUri.getPath(), newFile.getPath());
                    }
                    catch (Exception e)
                    {
                        newFile = null;
                    }
                    if (newFile != null)
                    {
                        uri = Uri.fromFile(newFile);
                        file.delete();
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(Uri.fromFile(newFile));
                        getContext().sendBroadcast(mediaScanIntent);
                    }
                }
                // UCrop writes into a new cache file and returns the result to this fragment as
                // UCrop.REQUEST_CROP.
                UCrop.of(uri, Uri.fromFile(createCroppedFile()))
                        .withAspectRatio(width, height)
                        .withMaxResultSize(maxWidth, maxHeight)
                        .withOptions(options)
                        .start(getActivity(), this);
                // Cleared once the crop starts, so the next getPickImageIntent finds nothing to
                // delete.
                mCameraOutputUri = null;
            }
            else if (requestCode == UCrop.REQUEST_CROP)
            {
                // Comes from the @State mCroppedPath, so it survives recreation while UCrop is
                // open.
                String imagePath = mCroppedPath;
                FileOutputStream out = null;
                if(isPickingAvatar) {
                    try {
                        // Converts the EXIF orientation to degrees. A nonzero value, for example
                        // 90, decodes the image, rotates it by that angle and overwrites it as
                        // PNG. An IOException leaves the file unrotated.
                        int newOrientation = SdkUtils.degreesFromExifOrientation(new ExifInterface(imagePath).getAttributeInt(
                                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                        if (newOrientation != 0) {
                            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                            Matrix matrix = new Matrix();
                            matrix.postRotate(newOrientation);
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
                            out = new FileOutputStream(imagePath);
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    } catch (IOException ignore) {

                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException ignore) {
                            }
                        }
                    }
                    // Rounding happens after rotation, so the circle is applied to the upright
                    // image.
                    drawCoRoundBitmap(imagePath);
                }
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the dimensions. Example: a 512x480 result gives a
                // maxSize of 480.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int maxSize = Math.min(options.outHeight, options.outWidth);
                handleCrop(imagePath, new CropSpec(new PointF(0f, 0f), maxSize));
            }
            else
            {
                // Other request codes are left to the super call above.
                return;
            }
        }
        else if (resultCode == UCrop.RESULT_ERROR)
        {
            final Throwable cropError = UCrop.getError(data);
            mLogger.e("error on picking cropped image: ", cropError);
            // The error dialog is delayed 400 ms and shown only if the fragment is still added.
            mMainHandler.postDelayed(() -> {

                if (isAdded())
                {
                    ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_selecting_photo));
                }
            }, 400);
        }
    }

    @Override
    public void onLoggedUserProfileUpdated()
    {
        // Reacts only to an update this fragment started from nextClick.
        if (isWaitingForUpdateUser)
        {
            isWaitingForUpdateUser = false;
            // Fetches the new avatar at high priority before leaving the screen.
            prefetchAvatar(true);
            moveToMainScreen();
        }
    }

    @Override
    public void onLoggedUserProfileUpdateError(final User user)
    {
        if (isWaitingForUpdateUser)
        {
            // The flag is reset so the user can tap Next again after the error dialog.
            isWaitingForUpdateUser = false;
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_executing_operation));
        }
    }

    /**
     * Prefetches the logged-in user's 384x384 thumbnail into Fresco's bitmap cache, or does
     * nothing when the picture has no URL. It reads the SDK's logged-in user, not mActivationData.
     */
    private void prefetchAvatar(boolean isAvatarUpdateSource)
    {
        final User user = getSdkProxy().loggedInUser();
        if (user.getPicture() != null && !TextUtils.isEmpty(user.getPicture().getUrlString()))
        {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            final ImageRequestBuilder imageRequestBuilder = getSdkProxy().loadPicture(user.getPicture(),
                    Picture.ThumbnailVariant.THUMBNAIL_384_X_384);

            imagePipeline.prefetchToBitmapCache(
                    imageRequestBuilder.setRequestPriority(isAvatarUpdateSource ? Priority.HIGH : Priority.MEDIUM).build(),
                    null
            );
        }
    }
}
