/*
 * Fragment that shows one photo from a collection with an editable caption and lets the user
 * share, delete or save it. newInstance puts the starting item, the offering flag and the offering
 * into arguments. populate builds mItem from the item, and the caption watcher writes edits into
 * it, while mInitialItem keeps the starting caption for comparison. The save menu item shows only
 * while the trimmed caption differs from the initial one. In offering mode, saves and deletes go
 * back into the offering or out as an event. Otherwise the SDK is called and the update/delete
 * mediator callbacks handle the replies. The combined mediator is registered on display and
 * removed on hide.
 */
package com.android.messaging.ui.profile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.UserCollectionItemDeletedEvent;
import com.android.messaging.ui.mediators.DeleteUserCollectionItemMediator;
import com.android.messaging.ui.mediators.UpdateUserCollectionItemMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.internal.SdkUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class EditUserCollectionItemFragment extends BaseFragment implements
        UpdateUserCollectionItemMediator.Listener, DeleteUserCollectionItemMediator.Listener {

    @BindView(R.id.profile_scrollview)
    NestedScrollView mMainScrollView;

    @BindView(R.id.pb_loading)
    RelativeLayout mLoadingProfileProgress;

    @BindView(R.id.v_focus_stub)
    View focusStubView;

    @BindView(R.id.cvPhoto)
    CardView mPictureSection;

    @BindView(R.id.iv_picture_background)
    SimpleDraweeView mPictureImageView;

    @BindView(R.id.tv_caption_title)
    TextView mCaptionTitleTextView;

    @BindView(R.id.cvPersonal)
    CardView mPersonalGroup;

    @BindView(R.id.et_caption)
    MaterialEditText mCaptionEditText;

    @BindView(R.id.cvDelete)
    CardView mDeleteCardView;

    @BindView(R.id.tvDelete)
    TextView mDeleteTextView;

    /**
     * The item as passed in. It is the baseline for isAnythingChanged, the source for share and
     * the identifier for both mediators.
     */
    UserCollectionItem mInitialItem;

    /**
     * When non-null in offering mode, check writes the new caption into the matching attachment
     * here and sends the whole offering.
     */
    OfferingProfileItem mOfferingProfileItem;

    /**
     * Working copy rebuilt by populate that the caption watcher edits. When Icepick restores it,
     * onViewCreated repopulates from it, so unsaved edits come back.
     */
    UserCollectionItem mItem;

    private CombinedMediator mMediator;

    /**
     * Selects the offering paths in delete and check, empties the toolbar title and changes the
     * wording of the update error.
     */
    boolean isEditOffering;

    /**
     * Last accepted photo tap, in SystemClock.elapsedRealtime milliseconds; 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;

    @OnClick(R.id.llShare)
    void shareClick() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Uses the stored attachment's URI if there is one, otherwise the file still waiting for
        // upload. FULL_FETCH allows the image to be fetched from the network, so the bitmap can
        // arrive later.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(mInitialItem.getAttachment() != null
                        ? mInitialItem.getAttachment().getFileUri() : mInitialItem.getItemToUpload().getFileUri())
                .setRequestPriority(Priority.HIGH)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();

        FragmentActivity activity = getActivity();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, activity);
        BaseBitmapDataSubscriber subscriber = new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // A success can still carry no bitmap; in that case nothing is shared.
                if (bitmap == null) {
                    mLogger.d("Bitmap data source returned success, but bitmap null.");
                    return;
                }
                UiUtils.shareBitmap(activity, bitmap);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                mLogger.d("Bitmap data source onFailureImpl.");
            }
        };
        // CallerThreadExecutor runs the subscriber on whichever thread delivers the result,
        // without switching threads.
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
    }

    @OnClick(R.id.llDelete)
    void deleteClick() {
        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.delete_confirmation_title)
                .setMessage(getString(R.string.are_you_sure_want_to_delete, "photo"))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // Offering mode sends no server delete here: the sticky event hands the item
                    // to its subscribers and the screen closes at once.
                    if (isEditOffering) {
                        EventBus.getDefault().postSticky(new UserCollectionItemDeletedEvent(mInitialItem));
                        getBaseActivity().onBackPressed();
                    } else {
                        // Server delete: the progress display stays until onItemDeleted closes the
                        // screen or onItemDeleteError ends it.
                        mMediator.actionInProgressForceDisplay();
                        getSdkProxy().deleteUserCollectionFile(mInitialItem.getIdentifier());
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @OnClick(R.id.iv_picture_background)
    void photoClick() {
        // Prevent double clicking in very short period of time
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        FileAttachment.createFromCollectionItem(mInitialItem);
    }

    public static EditUserCollectionItemFragment newInstance(UserCollectionItem item, OfferingProfileItem offeringProfileItem, boolean isEditOffering) {
        // The toolbar title is empty in offering mode and the edit-photo string otherwise. The
        // config is attached here, before the fragment is shown.
        EditUserCollectionItemFragment fragment = new EditUserCollectionItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_ITEM", item);
        args.putBoolean("EXTRA_BOOL", isEditOffering);
        args.putParcelable("EXTRA_OFFERING", offeringProfileItem);

        fragment.setArguments(args);
        ToolBarConfig config = new ToolBarConfig(isEditOffering ? "" : Factory.get().getApplicationContext().getResources().getString(R.string.edit_photo));
        config.hasElevation = true;
        fragment.assignToolBarConfig(config);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that the fragment receives onCreateOptionsMenu and onPrepareOptionsMenu for
        // the save item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read only on a fresh start. On recreation the fields are expected to hold
        // state restored through Icepick.
        if (savedInstanceState == null) {
            final Bundle extras = getArguments();
            if (extras != null) {
                mInitialItem = extras.getParcelable("EXTRA_ITEM");
                isEditOffering = extras.getBoolean("EXTRA_BOOL", false);
                mOfferingProfileItem = extras.getParcelable("EXTRA_OFFERING");
            }
        }

        // Both mediators are keyed by the item's identifier, so mInitialItem must be set by this
        // point or this throws.
        ImmutableList.Builder mediatorBuilder = new ImmutableList.Builder()
                .add(new UpdateUserCollectionItemMediator(this, mInitialItem.getIdentifier()))
                .add(new DeleteUserCollectionItemMediator(this, mInitialItem.getIdentifier()))
        ;

        // Built here but only registered in willBeDisplayed.
        mMediator = new CombinedMediator(mediatorName, getBaseActivity(), mediatorBuilder.build());

        // After recreation the edited copy is used instead of the initial item.
        populate(mItem == null ? mInitialItem : mItem);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        getFacade().registerMediator(mMediator);
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // Removes the mediator by the same name it was registered under, so replies reach the
        // callbacks only while the screen is shown.
        getFacade().removeMediator(mediatorName);
        clearFocus();
        hideKeyboard(true);
    }

    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_user_collection_item_fragment;
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the trimmed caption in the working copy and asks for the menu to be prepared
            // again so the save item can appear or hide.
            mItem.getFileObject().setCaption(s.toString().trim());
            invalidateOptionsMenu();
        }
    };

    public void populate(UserCollectionItem item) {
        // mItem is rebuilt on each call, including after a successful update with the item the
        // server returned.
        mItem = new UserCollectionItem(item);

        mLoadingProfileProgress.setVisibility(View.GONE);
        mMainScrollView.setVisibility(View.VISIBLE);
        updateToolBar(toolBarConfig.title);

        final String caption = mItem.getFileObject().getCaption();

        ImageRequestBuilder builder = null;
        // A pending upload is shown from its local file; a stored attachment uses the 750x560
        // thumbnail. With neither, builder stays null and is passed on as null.
        if (mItem.getItemToUpload() != null) {
            builder = ImageRequestBuilder.newBuilderWithSource(mItem.getItemToUpload().getFileUri());
        } else if (mItem.getAttachment() != null) {
            builder = SdkUtils.createRequestBuilder(mItem.getAttachment().getThumbnailUri(), Picture.ThumbnailVariant.THUMBNAIL_750_X_560);
        }

        mPersonalGroup.setVisibility(View.VISIBLE);

        mCaptionTitleTextView.setText(R.string.image_caption);
        // The watcher is detached while the text is filled in, so setting the text does not write
        // back into mItem; it is attached again afterwards.
        mCaptionEditText.removeTextChangedListener(watcher);
        mCaptionEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The caption limit is the configured job-action comment length.
        mCaptionEditText.setMaxChars(getConfigurationsProxy().getJobActionCommentMaxLength());
        mCaptionEditText.setMaxLines(10);
        mCaptionEditText.setText(caption);
        mCaptionEditText.addTextChangedListener(watcher);

        mPictureSection.setVisibility(View.VISIBLE);
        ImageUtils.setImage(mPictureImageView, builder, 0);
        invalidateOptionsMenu();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.search_group).setVisible(false);
        // Visibility follows isAnythingChanged each time the menu is prepared; the search group
        // from the inherited menu stays hidden.
        menu.findItem(R.id.menu_check).setVisible(isAnythingChanged());
        menu.findItem(R.id.menu_check).setEnabled(true);

        menu.findItem(R.id.menu_check).getIcon().setTint(getContext().getColor(R.color.blue));

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_save_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_check) {
            check();
        }

        return super.onOptionsItemSelected(item);
    }

    private void check() {
        if (isEditOffering) {
            // Offering with an offering item: copies the new caption into the matching offering
            // attachment and into mInitialItem, then sends the whole offering under the progress
            // display.
            if (mOfferingProfileItem != null) {
                List<FileAttachment> attachments = mOfferingProfileItem.getOfferingItem().getAttachments();
                // The attachment is found by equality with the initial item's attachment; if none
                // matches, indexOf returns -1 and get throws.
                attachments.get(attachments.indexOf(mInitialItem.getAttachment())).setCaption(mItem.getAttachment().getCaption());
                mInitialItem.getFileObject().setCaption(mItem.getAttachment().getCaption());

                mMediator.actionInProgressForceDisplay();
                getSdkProxy().updateOfferingProfileItem(mOfferingProfileItem);
            } else {
                // Offering without an offering item: only mInitialItem's caption is changed
                // locally, then the screen closes with no server call.
                mInitialItem.getFileObject().setCaption(mItem.getFileObject().getCaption());
                getBaseActivity().onBackPressed();
            }
        } else {
            // Collection item: the edited copy is sent and the update callbacks finish the flow.
            mMediator.actionInProgressForceDisplay();
            getSdkProxy().updateUserCollectionItem(mItem);
        }
    }

    public boolean isAnythingChanged() {
        // Unchanged when there is no initial item, when the stored caption is null and the field
        // is blank, or when the stored caption equals the trimmed text. So stored null with "  "
        // is unchanged, stored "a" with "a " is unchanged, and stored "a" with "b" is changed.
        final String text = mCaptionEditText.getText().toString().trim();
        return !(mInitialItem == null ||
                mInitialItem.getFileObject().getCaption() == null && TextUtils.isEmpty(text) ||
                mInitialItem.getFileObject().getCaption() != null && mInitialItem.getFileObject().getCaption().equals(text));
    }

    @Override
    public void onItemUpdated(UserCollectionItem e) {
        // Shows the server's item first, then ends the progress display, closes the screen and
        // asks for a profile reload.
        populate(e);

        mMediator.actionDoneOk();
        getBaseActivity().onBackPressed();
        getSdkProxy().getUserProfile();
    }

    @Override
    public void onItemUpdateError() {
        mMediator.actionDoneWithError(null);
        // Locale.US keeps the fixed English message formatted the same under any device locale.
        getBaseActivity().showDialog(String.format(Locale.US, "Error updating %s. Please try again", isEditOffering ? "image" : "photo"));
    }

    @Override
    public void onItemDeleted() {
        // The screen closes without ending the progress display first, and a profile reload is
        // requested.
        getBaseActivity().onBackPressed();
        getSdkProxy().getUserProfile();
    }

    @Override
    public void onItemDeleteError() {
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog("Error deleting photo. Please try again");
    }

}
