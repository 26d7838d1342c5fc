/*
 * Edits the signed-in user's profile and, for a vendor or a user becoming one, the business
 * details. All edits go into mUser, a new User that populateUser builds from the logged-in user or
 * from restored state. Text watchers, sticky EventBus events and onActivityResult branches write
 * into mUser and call populateUser again, which redraws every field and refreshes the menu.
 * isAnythingChanged compares mUser with a fresh merged copy of the logged-in user to decide
 * whether the save button shows, and check validates mUser and submits it through the SDK. The
 * UpdateUserMediator callbacks clear the in-progress flags and reload. Picked images go through a
 * camera or gallery chooser, then uCrop, then, for avatars, EXIF rotation and a circular mask,
 * then a size check, and end up as an UpdatePicture on mUser.
 */
package com.android.messaging.ui.assistant;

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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.UserDetailsFragmentBinding;
import com.android.messaging.datamodel.assistant.CropSpec;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.EmailChangedEvent;
import com.android.messaging.ui.assistant.events.PhoneNumberChangedEvent;
import com.android.messaging.ui.assistant.events.UpdateUserEvent;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.ChangeAboutActivity;
import com.android.messaging.ui.profile.LocationsSettingsActivity;
import com.android.messaging.ui.profile.ManageUserCollectionFragment;
import com.android.messaging.ui.profile.PlusCategoryActivity;
import com.android.messaging.ui.profile.PlusWebsitesActivity;
import com.android.messaging.ui.profile.SearchLocationActivity;
import com.android.messaging.ui.profile.VendorBusinessEmailFragment;
import com.android.messaging.ui.profile.VendorPhoneNumberFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.VendorWebsite;
import com.belravan.client.sdk.internal.SdkUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailsFragment extends BaseFragment implements UpdateUserMediator.Listener {

  /**
   * Path of the cropped image waiting to be saved. While it is non-empty, isAnythingChanged
   * reports a change. A successful update clears it. The fields from here to
   * isWaitingForSelectBusinessLocation survive recreation through the Icepick companion.
   */
  String mImagePath;
  /**
   * File URI the camera app writes to. getPickImageIntent deletes any earlier file before it makes
   * a new one. When no picked data comes back, onActivityResult reads the shot from this URI.
   */
  Uri mCameraOutputUri;
  /**
   * Output path of the uCrop file made by createCroppedFile. The REQUEST_CROP branch reads it
   * back, so it has to survive recreation while uCrop runs.
   */
  String mCroppedPath;
  /**
   * Selects the target of the next pick. true means the avatar: square, the configured edge length
   * and a circular mask. false means the vendor cover: 15:9 at screen size.
   */
  boolean isPickingAvatar;
  /**
   * Set just before an SDK update call. Both mediator callbacks do nothing unless it is true, and
   * both reset it.
   */
  boolean updateInProgress;
  /**
   * Read from the EXTRA_BOOL argument on a fresh start only. It shows the business section for a
   * non-vendor and makes check call upsertContactsAppUser instead of updateUser.
   */
  boolean wantsToBecomeProvider;
  /**
   * Set in check when a become-provider save is sent. onLoggedUserProfileUpdated uses it to finish
   * the activity once the reloaded user is a vendor.
   */
  boolean becomeProviderInProgress;
  /**
   * Set when the delete-provider confirmation is accepted. The next successful update finishes the
   * activity if the user is no longer a vendor.
   */
  boolean unbecomeProviderInProgress;

  User mUser;
  /**
   * true while the business-location search is open. A successful update then returns before the
   * become-provider finish and before the assistant-bot sync. The location result clears it.
   */
  boolean isWaitingForSelectBusinessLocation;

  /**
   * Time of the last accepted delete-provider click, on the elapsedRealtime clock, used to drop
   * repeat taps.
   */
  private long mLastClickTime = 0;
  private static final String EXTRA_BOOL = "extra_bool";

  private UserDetailsFragmentBinding binding;
  protected CropSpec mCropSpec;
  /**
   * Request code for the camera or gallery chooser. uCrop's own REQUEST_CROP marks the second
   * step.
   */
  private static final int PICK_IMAGE_REQUEST = 333;

  @BindView(R.id.et_business_title) InputWithLabel mBusinessTitleEditText;
  @BindView(R.id.et_business_name) InputWithLabel mBusinessNameEditText;
  @BindView(R.id.et_business_email) InputWithLabel mBusinessEmailEditText;
  @BindView(R.id.et_personal_locations) InputWithLabel mPersonalLocationsEditText;
  @BindView(R.id.et_location) InputWithLabel mBusinessLocationEditText;
  @BindView(R.id.et_categories) InputWithLabel mCategoriesEditText;
  @BindView(R.id.et_websites) InputWithLabel mWebsitesEditText;
  @BindView(R.id.et_phone) InputWithLabel mBusinessPhoneEditText;
  @BindView(R.id.et_about) InputWithLabel mAboutEditText;
  @BindView(R.id.et_business_about) InputWithLabel mBusinessAboutEditText;

  @BindView(R.id.et_first_name) InputWithLabel mFirstName;
  @BindView(R.id.et_last_name) InputWithLabel mLastName;
  @BindView(R.id.profile_image) SimpleDraweeView mCircleImageView;
  @BindView(R.id.fabEditImage) FloatingActionButton editImageButton;
  @BindView(R.id.fabEditBusinessPicture) FloatingActionButton mBusinessEditImageButton;
  @BindView(R.id.iv_picture_background) SimpleDraweeView mPictureImageView;

  @BindView(R.id.llPersonalLocations) ViewGroup mPersonalLocationsClickGroup;
  @BindView(R.id.llWebsites) ViewGroup mWebsitesClickGroup;
  @BindView(R.id.llCategories) ViewGroup mCategoriesClickGroup;
  @BindView(R.id.llLocation) ViewGroup mBusinessLocationClickGroup;
  @BindView(R.id.llAbout) ViewGroup mAboutClickGroup;
  @BindView(R.id.llBusinessAbout) ViewGroup mBusinessAboutClickGroup;
  @BindView(R.id.llBusinessEmail) ViewGroup mBusinessEmailClickGroup;
  @BindView(R.id.llPhone) ViewGroup mBusinessPhoneClickGroup;

  @BindView(R.id.flAbout) ViewGroup mAboutGroup;
  @BindView(R.id.flBusinessAbout) ViewGroup mBusinessAboutGroup;
  @BindView(R.id.flPersonalLocations) ViewGroup mPersonalLocationsGroup;
  @BindView(R.id.flWebsites) ViewGroup mWebsitesGroup;
  @BindView(R.id.flBusinessEmail) ViewGroup mBusinessEmailGroup;
  @BindView(R.id.flCategories) ViewGroup mCategoriesGroup;
  @BindView(R.id.flLocation) ViewGroup mBusinessLocationGroup;
  @BindView(R.id.lvBusiness) ViewGroup mBusinessGroup;
  @BindView(R.id.llBusinessPicture) ViewGroup mPictureSection;

  @BindView(R.id.lvPhotos) ViewGroup mManagePhotosGroup;
  @BindView(R.id.cvBecomeProvider) ViewGroup mBecomeVendorLinkGroup;
  @BindView(R.id.cvDeleteProvider) ViewGroup mDeleteProviderCardView;
  @BindView(R.id.tvDeleteProvider) TextView mDeleteProviderTextView;

  @BindView(R.id.v_focus_stub) View focusStubView;

  /**
   * Copies the trimmed first name into mUser and rebuilds the menu, so the save button follows
   * each keystroke. populateUser removes the watcher before adding it again, which keeps exactly
   * one copy attached however often it runs.
   */
  private TextWatcher watcherFirst =
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
          mUser.setFirstName(s.toString().trim());
          invalidateOptionsMenu();
        }
      };

  /**
   * Same as watcherFirst, but for the last name.
   */
  private TextWatcher watcherLast =
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
          mUser.setLastName(s.toString().trim());
          invalidateOptionsMenu();
        }
      };

  /**
   * Business-name watcher. Unlike the name watchers it stores the text untrimmed, so check
   * measures length with any spaces included.
   */
  private TextWatcher watcher =
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
          mUser.setVendorBusinessName(s.toString());
          invalidateOptionsMenu();
        }
      };

  /**
   * Business-title watcher. It stores the text untrimmed, the same as the business-name watcher.
   */
  private TextWatcher titlewatcher =
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
          mUser.setVendorBusinessTitle(s.toString());
          invalidateOptionsMenu();
        }
      };

  public static UserDetailsFragment newInstance() {
    return new UserDetailsFragment();
  }

  /**
   * EXTRA_BOOL=true in the arguments is what turns on become-provider mode in onViewCreated.
   */
  public static UserDetailsFragment newBecomeProviderInstance() {
    UserDetailsFragment result = new UserDetailsFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(EXTRA_BOOL, true);
    result.setArguments(bundle);
    return result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called, and they hold the save
    // button.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = UserDetailsFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding so the destroyed view hierarchy is not held until the fragment goes.
    binding = null;
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);

    // Arguments are read only when there is no saved state. After recreation the restored
    // wantsToBecomeProvider is kept.
    if (savedInstanceState == null) {
      Bundle bundle = getArguments();
      if (bundle != null) {
        wantsToBecomeProvider = bundle.getBoolean(EXTRA_BOOL, false);
      }
    }

    // The unique name is kept so that willBeHidden can remove this exact mediator from the facade.
    mediatorName = UiUtils.createUniqueMediatorName(getClass());
    mMediator =
        new CombinedMediator(
            mediatorName,
            (BugleActionBarActivity) getActivity(),
            new ImmutableList.Builder().add(new UpdateUserMediator(this)).build());

    // A restored mUser still holds unsaved edits, so it is redrawn as it is. Otherwise the form
    // starts from the logged-in user.
    if (mUser != null) {
      populateUser(mUser);
    } else {
      populateBasedOnExistingUser();
    }
  }

  /**
   * Merges the logged-in user for the current mode and redraws from it. populateUser wraps the
   * result in a new User, so later edits go to that object.
   */
  private void populateBasedOnExistingUser() {
    User loggedInUser = getSdkProxy().loggedInUser();
    populateUser(Vendor.createMergedContactsAppUser(loggedInUser, wantsToBecomeProvider));
  }

  @Override
  public void willBeDisplayed() {
    super.willBeDisplayed();

    // Registering here also delivers any sticky event posted while the fragment was hidden,
    // because the handlers below are sticky subscribers.
    EventBus.getDefault().register(this);

    getFacade().registerMediator(mMediator);
  }

  @Override
  public void willBeHidden() {
    super.willBeHidden();

    // Unregistering and removing the mediator mirror willBeDisplayed, so a hidden fragment gets no
    // events or mediator callbacks.
    EventBus.getDefault().unregister(this);

    getFacade().removeMediator(this.mediatorName);

    clearFocus();
    hideKeyboard();
  }

  @Override
  protected void clearFocus() {
    // The stub may be unbound before the view exists. Giving it focus takes focus away from the
    // input fields.
    if (focusStubView != null) {
      focusStubView.requestFocus();
    }
  }

  @Override
  public void onKeyboardHidden() {
    super.onKeyboardHidden();

    clearFocus();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_details_fragment;
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onUpdateUserEvent(UpdateUserEvent e) {
    User data = e.getData();
    EventBus.getDefault().removeStickyEvent(e);

    mUser.setAbout(data.getAbout());
    populateUser(mUser);
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onPhoneNumberChangedEvent(PhoneNumberChangedEvent e) {
    String data = e.getData();
    EventBus.getDefault().removeStickyEvent(e);

    mUser.setVendorBusinessPhoneNumber(data);
    populateUser(mUser);
    invalidateOptionsMenu();
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEmailChangedEvent(EmailChangedEvent e) {
    String data = e.getData();
    EventBus.getDefault().removeStickyEvent(e);

    mUser.setVendorBusinessEmail(data);
    populateUser(mUser);
    invalidateOptionsMenu();
  }

  @OnClick(R.id.cvBecomeProvider)
  void becomeVendorClick() {
    // Swaps this screen for a new instance in become-provider mode. The current draft is not
    // carried over; the new instance merges from the logged-in user.
    UserDetailsFragment fragment = UserDetailsFragment.newBecomeProviderInstance();
    ((BaseFragmentsActivity) getBaseActivity()).replaceCurrentFragment(fragment, -1, null);
  }

  @OnClick(R.id.fabEditImage)
  void selectImage() {
    // The flag is set before the permission dialog because the crop result, which arrives later,
    // reads it to pick avatar sizing.
    isPickingAvatar = true;
    UiUtils.showCameraPermissionDialog(getActivity(), this::pickImage);
  }

  @OnClick(R.id.profile_image)
  void profileselectImage() {
    selectImage();
  }

  @OnClick(R.id.flPersonalLocations)
  void locationsClick() {
    // The result is handled in the LOCATION_CHANGE_REQUEST branch, which reloads locations from
    // the logged-in user instead of reading the returned intent.
    startActivityForResult(new Intent(getActivity(), LocationsSettingsActivity.class), LocationsSettingsActivity.LOCATION_CHANGE_REQUEST);
  }

  @OnClick(R.id.flAbout)
  void aboutClick() {
    // Started without a request code, so no onActivityResult branch handles what this screen
    // returns.
    Intent intent = new Intent(getActivity(), ChangeAboutActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.lvPhotos)
  void managePhotosClick() {
    fragmentInteractionCallback.showFragmentOrActivity(ManageUserCollectionFragment.newInstance());
  }

  @OnClick(R.id.flWebsites)
  void websitesClick() {
    Intent intent = new Intent(getActivity(), PlusWebsitesActivity.class);
    Bundle b = new Bundle();
    // 1778 matches the websites branch of onActivityResult, which copies only the websites from
    // the returned EXTRA_USER into the draft.
    b.putParcelable("EXTRA_USER", mUser);
    b.putBoolean("EXTRA_SETTINGS", true);
    intent.putExtras(b);
    startActivityForResult(intent, 1778);
  }

  @OnClick(R.id.flBusinessAbout)
  void aboutBusinessClick() {
    aboutClick();
  }

  @OnClick(R.id.flLocation)
  void businessLocationClick() {
    // Set before launch so that an update finishing while the search is open does not finish the
    // activity.
    isWaitingForSelectBusinessLocation = true;
    Intent i =
        SearchLocationActivity.getCallingIntent(
            getActivity(),
            mUser,
            SearchLocationActivity.LocationType.BUSINESS_PICKUP,
            true,
            false);

    // The result returns under REQUEST_CHANGE_LOCATION, which copies only the business pickup
    // location into the draft.
    fragmentInteractionCallback.showFragmentOrActivityWithResult(i, null, SearchLocationActivity.REQUEST_CHANGE_LOCATION, this);
  }

  @OnClick(R.id.flCategories)
  void categoriesClick() {
    Intent intent = new Intent(getActivity(), PlusCategoryActivity.class);
    Bundle b = new Bundle();
    b.putParcelable("EXTRA_USER", mUser);
    intent.putExtras(b);
    // 1777 matches the categories branch of onActivityResult, which copies only the categories
    // from the returned EXTRA_USER.
    startActivityForResult(intent, 1777);
  }

  @OnClick(R.id.llPhone)
  void businessPhoneClick() {
    VendorPhoneNumberFragment businessPhoneFragment = new VendorPhoneNumberFragment();
    Bundle bundle = new Bundle();
    // The current draft phone goes to the editor as EXTRA_STRING. A changed value comes back into
    // mUser through onPhoneNumberChangedEvent.
    bundle.putString("EXTRA_STRING", mUser.getVendorBusinessPhoneNumber());
    businessPhoneFragment.setArguments(bundle);
    businessPhoneFragment.assignToolBarConfig(
            new ToolBarConfig(getResources().getString(R.string.business_phone_number)));

    fragmentInteractionCallback.showFragmentOrActivity(businessPhoneFragment);
  }

  @OnClick(R.id.llBusinessEmail)
  void businessEmailClick() {
    VendorBusinessEmailFragment businessEmailFragment = new VendorBusinessEmailFragment();
    Bundle bundle = new Bundle();
    // The current draft email goes to the editor as EXTRA_STRING. A changed value comes back
    // through onEmailChangedEvent.
    bundle.putString("EXTRA_STRING", mUser.getVendorBusinessEmail());
    businessEmailFragment.setArguments(bundle);
    businessEmailFragment.assignToolBarConfig(
            new ToolBarConfig(getResources().getString(R.string.business_email)));

    fragmentInteractionCallback.showFragmentOrActivity(businessEmailFragment);
  }

  @OnClick(R.id.cvDeleteProvider)
  void deleteProviderClick() {
    // preventing double clicks, using threshold of 1000 ms
    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
      return;
    }
    // Example: a tap at 5000 ms is accepted and stored, a second tap at 5600 ms is dropped (600 <
    // 1000), and a tap at 6100 ms is accepted.
    mLastClickTime = SystemClock.elapsedRealtime();

    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
    alertDialog.setTitle(R.string.app_name).setMessage(getString(R.string.unbecome_provider_confirmation));
    // Accepting clears the vendor flag on the draft and sends it. onLoggedUserProfileUpdated then
    // finishes the activity once the reloaded user is no longer a vendor.
    alertDialog.setPositiveButton(
            R.string.yes,
            (dialog, which) -> {
              mMediator.actionInProgressForceDisplay();
              mUser.setVendor(false);
              updateInProgress = true;
              unbecomeProviderInProgress = true;
              getSdkProxy().updateContactsAppUser(mUser);
            });
    alertDialog.setNegativeButton(R.string.no, null);
    alertDialog.show();
  }

  @OnClick(R.id.iv_picture_background)
  void changePictureClick() {
    // false routes the next crop to the cover-picture path: 15:9, screen-sized, with no circular
    // mask.
    isPickingAvatar = false;
    UiUtils.showCameraPermissionDialog(getActivity(), this::pickImage);
  }

  @OnClick(R.id.fabEditBusinessPicture)
  void fabchangePictureClick() {
    changePictureClick();
  }

  @Override
  public void onLoggedUserProfileUpdated() {
    // Only updates started by this fragment are handled. Other profile updates reaching the
    // listener are ignored.
    if (!updateInProgress) return;
    updateInProgress = false;
    // Clearing the pending image stops isAnythingChanged from counting it after the save.
    mImagePath = null;
    mCropSpec = null;
    hideKeyboard();
    clearFocus();

    User user = getSdkProxy().loggedInUser();
    // The unbecome flow ends here: a reloaded user with no details, or one that is no longer a
    // vendor, closes the screen before any reload.
    if ((user.getContactsAppUserDetails() == null || !user.getContactsAppUserDetails().isVendor())
        && unbecomeProviderInProgress) {
      unbecomeProviderInProgress = false;
      getActivity().finish();
      return;
    }

    // Redraws from the saved user, which throws away the draft and rebuilds mUser from server
    // state.
    populateBasedOnExistingUser();

    if (getBaseActivity() != null) {
      BugleActionBarActivity.updateFirebaseAnalytics(getBaseActivity().getFirebaseAnalytics());
    }

    BuglePrefs.getAppPrefs().setCrashConfigByCurrentUser(user);

    // The mediator is told the action succeeded on a later main-thread pass, after the redraw
    // above has been queued.
    mMainHandler.post(
        new Runnable() {
          @Override
          public void run() {
            mMediator.actionDoneOk();
          }
        });

    // While the location search is open the activity must stay, so the become-provider finish and
    // the bot sync are skipped.
    if (isWaitingForSelectBusinessLocation) {
      return;
    }
    if (becomeProviderInProgress || unbecomeProviderInProgress) {
      // The activity is finished only when a become-provider save produced a user that now reports
      // isVendor; the event logs the user id and business name.
      if (wantsToBecomeProvider
          && becomeProviderInProgress
          && UiUtils.isUserExists()
          && user.getContactsAppUserDetails() != null
          && user.getContactsAppUserDetails().isVendor()) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, user.getId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, user.getVendorBusinessName());
        reportFirebaseEvent("became_vendor", bundle);

        getActivity().finish();
        return;
      }
    }
    // Reached by ordinary saves, and by a become-provider save whose result is not yet a vendor.
    UiUtils.getSdkProxy().syncAssistantBots(false);
  }

  @Override
  public void onLoggedUserProfileUpdateError(User user) {
    // The same guard as the success path; then all three progress flags are reset so a retry
    // starts clean.
    if (!updateInProgress) return;
    updateInProgress = false;
    unbecomeProviderInProgress = false;
    becomeProviderInProgress = false;

    mMediator.actionDoneWithError(null);
    getBaseActivity().showDialog(getString(R.string.error_executing_operation));
  }

  public void populateUser(User profile) {
    // The draft becomes a new User built from the given profile. Every caller, including those
    // passing mUser itself, goes through this.
    mUser = new User(profile);

    // A locally chosen image is an UpdatePicture and is shown from its path. Otherwise a 750
    // thumbnail is requested, and with no picture the request is null and the default avatar
    // drawable is shown.
    if (mUser.getPicture() instanceof UpdatePicture) {
      ImageUtils.setDataImage(mCircleImageView, mUser.getPicture().getUrlString());
    } else {

      ImageRequestBuilder request =
          mUser.getPicture() != null
              ? getSdkProxy()
                  .loadPicture(mUser.getPicture(), Picture.ThumbnailVariant.THUMBNAIL_750)
              : null;

      ImageUtils.setImage(mCircleImageView, request, R.drawable.ic_default_user_avatar_156dp);
    }

    editImageButton.show();

    // Personal locations are shown only for an existing vendor outside become-provider mode.
    mPersonalLocationsGroup.setVisibility(
        wantsToBecomeProvider || !mUser.isVendor() ? View.GONE : View.VISIBLE);
    mPersonalLocationsEditText.setText(getString(R.string.locations));
    UiUtils.setFieldEditable(
        mPersonalLocationsClickGroup, mPersonalLocationsEditText.getInputComponent(), true);

    mAboutGroup.setVisibility(
        !wantsToBecomeProvider && mUser.isVendor() ? View.GONE : View.GONE);
    mAboutEditText.setText(mUser.getAbout());
    UiUtils.setFieldEditable(mAboutClickGroup, mAboutEditText.getInputComponent(), true);

    // Each setText runs before its watcher is re-added, so the watcher added last time is still
    // attached during the setText.
    mFirstName.setText(mUser.getFirstName());
    mFirstName.removeTextChangedListener(watcherFirst);
    mFirstName.addTextChangedListener(watcherFirst);

    mLastName.setText(mUser.getLastName());
    mLastName.removeTextChangedListener(watcherLast);
    mLastName.addTextChangedListener(watcherLast);

    mBusinessGroup.setVisibility(View.VISIBLE);

    // The business block is for vendors and for become-provider mode; plain users get the else
    // branch, which hides the business fields.
    if (wantsToBecomeProvider || mUser.isVendor()) {

      // In become-provider mode an empty business phone is prefilled from the account's phone
      // number.
      if (wantsToBecomeProvider && TextUtils.isEmpty(mUser.getVendorBusinessPhoneNumber())) {
        mUser.setVendorBusinessPhoneNumber(mUser.getPhoneNumber().getNumber());
      }

      mPictureSection.setVisibility(View.VISIBLE);
      FrameLayout.LayoutParams fabParams =
          (FrameLayout.LayoutParams) mBusinessEditImageButton.getLayoutParams();

      if (mUser.getVendorCoverPicture() instanceof UpdatePicture) {
        ImageUtils.setDataImage(mPictureImageView, mUser.getVendorCoverPicture().getUrlString());
        fabParams.gravity = Gravity.END | Gravity.BOTTOM;
      } else {
        // With no cover the request is null. A cover whose URL contains the default cover file
        // name loads at full size. Any other cover loads the 750x560 thumbnail.
        ImageRequestBuilder coverRequest =
            mUser.getVendorCoverPicture() == null
                    || mUser.getVendorCoverPicture().getUrlString().contains("default_vendor_cover_photo.jpg")
                ? mUser.getVendorCoverPicture() != null
                    ? getSdkProxy().loadPicture(mUser.getVendorCoverPicture())
                    : null
                : getSdkProxy()
                    .loadPicture(
                        mUser.getVendorCoverPicture(),
                        Picture.ThumbnailVariant.THUMBNAIL_750_X_560);

        fabParams.gravity = Gravity.END | Gravity.BOTTOM;
        ImageUtils.setImage(mPictureImageView, coverRequest, 0);
      }
      mBusinessEditImageButton.setLayoutParams(fabParams);

      mBusinessNameEditText.setText(mUser.getVendorBusinessName());
      mBusinessNameEditText.removeTextChangedListener(watcher);
      mBusinessNameEditText.addTextChangedListener(watcher);

      mBusinessTitleEditText.setText(mUser.getVendorBusinessTitle());
      mBusinessTitleEditText.removeTextChangedListener(titlewatcher);
      mBusinessTitleEditText.addTextChangedListener(titlewatcher);

      mBusinessAboutGroup.setVisibility(
          wantsToBecomeProvider || mUser.isVendor() ? View.VISIBLE : View.GONE);
      mBusinessAboutEditText.setText(mUser.getAbout());
      UiUtils.setFieldEditable(mBusinessAboutClickGroup, mBusinessAboutEditText.getInputComponent(), true);

      // Text shown in place of an empty category list, phone, email or website list.
      String emptyString = getString(R.string.empty_string);
      // A missing pickup location marks the field as required; check refuses to save without one.
      if (mUser.getBusinessPickupLocation() != null) {
        mBusinessLocationEditText.setText(mUser.getBusinessPickupLocation().getAddress());
        mBusinessLocationEditText.showRequired(false);
      } else {
        mBusinessLocationEditText.showRequired(true);
      }

      UiUtils.setFieldEditable(mBusinessLocationClickGroup, mBusinessLocationEditText.getInputComponent(), true);
      // The business location row is shown only in become-provider mode, even though its value is
      // filled in above.
      mBusinessLocationGroup.setVisibility(wantsToBecomeProvider ? View.VISIBLE : View.GONE);

      if (!mUser.getVendorCategories().isEmpty()) {
        StringBuilder stringBuilder = new StringBuilder();
        for (BusinessCategory category : mUser.getVendorCategories()) {
          stringBuilder.append(category.getName()).append(", ");
        }
        // The last ", " is cut off. Example: categories Food and Bakery build "Food, Bakery, ",
        // which becomes "Food, Bakery".
        stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        mCategoriesEditText.setText(stringBuilder.toString());
      } else {
        mCategoriesEditText.setText(emptyString);
      }
      UiUtils.setFieldEditable(mCategoriesClickGroup, mCategoriesEditText.getInputComponent(), true);

      if (TextUtils.isEmpty(mUser.getVendorBusinessPhoneNumber()))
        mBusinessPhoneEditText.setText(emptyString);
      else
        mBusinessPhoneEditText.setText(mUser.getVendorBusinessPhoneNumber());
      UiUtils.setFieldEditable(mBusinessPhoneClickGroup, mBusinessPhoneEditText.getInputComponent(), true);

      if (TextUtils.isEmpty(mUser.getVendorBusinessEmail()))
        mBusinessEmailEditText.setText(emptyString);
      else
        mBusinessEmailEditText.setText(mUser.getVendorBusinessEmail());
      UiUtils.setFieldEditable(mBusinessEmailClickGroup, mBusinessEmailEditText.getInputComponent(), true);

      mWebsitesGroup.setVisibility(
          wantsToBecomeProvider || mUser.isVendor() ? View.VISIBLE : View.GONE);
      if (!mUser.getVendorWebsites().isEmpty()) {
        StringBuilder stringBuilder = new StringBuilder();
        for (VendorWebsite website : mUser.getVendorWebsites()) {
          stringBuilder.append(website.getUrl()).append(", ");
        }
        // The same trimming as categories: two URLs give "a, b, " and then "a, b".
        stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        mWebsitesEditText.setText(stringBuilder.toString());
      } else {
        mWebsitesEditText.setText(emptyString);
      }
      UiUtils.setFieldEditable(mWebsitesClickGroup, mWebsitesEditText.getInputComponent(), true);

      mBecomeVendorLinkGroup.setVisibility(View.GONE);
      mManagePhotosGroup.setVisibility(View.GONE);
    } else {
      mBecomeVendorLinkGroup.setVisibility(View.GONE);
      mBusinessNameEditText.setVisibility(View.GONE);
      mBusinessEmailGroup.setVisibility(View.GONE);
      mWebsitesGroup.setVisibility(View.GONE);
      mBusinessLocationGroup.setVisibility(View.GONE);
      mBusinessPhoneEditText.setVisibility(View.GONE);
      mCategoriesGroup.setVisibility(View.GONE);
      mBusinessAboutGroup.setVisibility(View.GONE);
      mBusinessTitleEditText.setVisibility(View.GONE);
      mManagePhotosGroup.setVisibility(View.GONE);
    }

    // The delete-provider card is hidden on every redraw; deleteProviderClick is reachable only if
    // that view is shown elsewhere.
    mDeleteProviderCardView.setVisibility(View.GONE);
    // The menu is rebuilt on each redraw so the save button's visibility follows
    // isAnythingChanged.
    invalidateOptionsMenu();
  }

  public void pickImage() {
    final Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // The chooser comes from getPickImageIntent; the intent built above is not what gets launched.
    final Runnable runnable = () -> startActivityForResult(getPickImageIntent(), PICK_IMAGE_REQUEST);

    // When the fragment is not attached, for example when the permission dialog returns early, the
    // launch is put off by 400 ms on the main handler.
    if (!isAdded() || getActivity() == null) {
      mMainHandler.postDelayed(runnable, 400);
    } else {
      runnable.run();
    }
  }

  private Intent getPickImageIntent() {
    List<Intent> allIntents = new ArrayList<>();
    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Any earlier camera file is deleted and its URI dropped before a new capture target is made.
    if (mCameraOutputUri != null) {
      new File(mCameraOutputUri.getPath()).delete();
      mCameraOutputUri = null;
    }
    // Camera entries are added only when some app handles ACTION_IMAGE_CAPTURE.
    if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

      final File file = getCameraOutputFile();
      mCameraOutputUri = Uri.fromFile(file);

      // The camera gets a FileProvider content URI to write to, while mCameraOutputUri keeps the
      // plain file URI for local reads later.
      captureIntent.putExtra(
          MediaStore.EXTRA_OUTPUT,
          FileProvider.getUriForFile(getActivity(), "com.whatsnextlabs.autoresponder.provider", file));

      // One explicit copy of the capture intent is made per camera app, so each shows as its own
      // chooser entry.
      final List<ResolveInfo> resInfo = ImageUtils.getCameraAppsResolveInfo(getActivity());

      for (final ResolveInfo resolveInfo : resInfo) {
        final String packageName = resolveInfo.activityInfo.packageName;
        final Intent intent = new Intent(captureIntent);
        intent.setComponent(
            new ComponentName(
                resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        intent.setPackage(packageName);
        allIntents.add(intent);
      }
    }
    final Intent galleryIntent = new Intent();
    galleryIntent.setAction(Intent.ACTION_PICK);
    galleryIntent.setType("image/*");
    // The ACTION_PICK apps are appended to the same list, after the camera entries.
    final List<Intent> galleryIntents = addIntentsToList(getActivity(), allIntents, galleryIntent);
    Intent result = null;
    // The last entry of the combined list becomes the chooser's main target and the rest go in
    // EXTRA_INITIAL_INTENTS. With no camera and no gallery app the result is null.
    if (galleryIntents.size() > 0) {
      result = Intent.createChooser(
          galleryIntents.remove(galleryIntents.size() - 1), getString(R.string.set_avatar_lbl_select_photo));
      result.putExtra(
          Intent.EXTRA_TITLE, getString(R.string.set_avatar_lbl_select_photo));
      result.putExtra(
          Intent.EXTRA_INITIAL_INTENTS, galleryIntents.toArray(new Parcelable[] {}));
    }
    return result;
  }

  private File getCameraOutputFile() {
    return ImageUtils.getOutputMediaFile(getContext(), 1);
  }

  private File mFileCropped;

  private File createCroppedFile() {
    // The file goes in the cache dir and is named by timestamp. Its path is kept in mCroppedPath
    // so it survives recreation while uCrop runs.
    mFileCropped = new File(getActivity().getCacheDir(), System.currentTimeMillis() + "_crop.png");
    mCroppedPath = mFileCropped.getPath();
    return mFileCropped;
  }

  private List<Intent> addIntentsToList(
      Context context, List<Intent> list, Intent intent) {
    // Every activity that resolves the intent gets an explicit copy appended to the list passed
    // in; the same list is returned.
    final List<ResolveInfo> resInfo =
        context.getPackageManager().queryIntentActivities(intent, 0);
    for (final ResolveInfo resolveInfo : resInfo) {
      if (resolveInfo == null) {
        continue;
      }
      final String packageName = resolveInfo.activityInfo.packageName;
      final Intent newIntent = new Intent(intent);
      newIntent.setComponent(
          new ComponentName(
              resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
      newIntent.setPackage(packageName);
      list.add(newIntent);
    }
    return list;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A cancelled result returns quietly. A uCrop error is logged and shown after 400 ms, and only
    // if the fragment is still attached then.
    if (resultCode != Activity.RESULT_OK) {
      if (resultCode == UCrop.RESULT_ERROR) {
        final Throwable cropError = UCrop.getError(data);
        mLogger.e("error on picking cropped image: ", cropError);
        mMainHandler.postDelayed(
            () -> {
              if (isAdded())
                getBaseActivity().showDialog(getString(R.string.error_selecting_photo));
            },
            400);
      }
      return;
    }

    Uri sourceUri = null;

    if (requestCode == PICK_IMAGE_REQUEST) {
      File outputMediaFile = null;
      // No returned data means the camera wrote to mCameraOutputUri. Picked data means a gallery
      // pick, so the camera URI is cleared and the copy below is skipped.
      if (data == null || data.getData() == null) {
        // cam
        sourceUri = mCameraOutputUri;
        outputMediaFile = new File(mCameraOutputUri.getPath());
      } else {
        // pick
        sourceUri = data.getData();
        mCameraOutputUri = null;
      }

      UCrop.Options options = new UCrop.Options();
      options.setCompressionFormat(Bitmap.CompressFormat.PNG);
      options.setHideBottomControls((true));
      options.setFreeStyleCropEnabled((false));
      options.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.blue));
      options.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.blue_dark));
      options.setToolbarTitle(getString(R.string.set_avatar_select_area));
      options.setToolbarWidgetColor(ContextCompat.getColor(getActivity(), R.color.white));

      DisplayMetrics dm = new DisplayMetrics();

      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

      // Avatar output is capped at the configured square edge length; a cover is capped at the
      // screen size in pixels.
      int maxX =
          isPickingAvatar
              ? getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength()
              : dm.widthPixels;
      int maxY =
          isPickingAvatar
              ? getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength()
              : dm.heightPixels;

      // The avatar is cropped 1:1 and the cover 15:9.
      float aspectRatioX = isPickingAvatar ? 1.f : 15.f;
      float aspectRatioY = isPickingAvatar ? 1.f : 9.f;

      File cameraDirFile =
          new File(
              Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

      // A camera shot is copied into DCIM/Camera. If the copy fails the temporary file is cropped
      // instead and kept.
      if (mCameraOutputUri != null) {
        File copyToGallery = null;
        String cameraPhotoFileName = outputMediaFile.getName();
        copyToGallery = new File(cameraDirFile.getPath() + File.separator + cameraPhotoFileName);

        try {
          FileUtils.copyFile(mCameraOutputUri.getPath(), copyToGallery.getPath());
        } catch (Exception e) {
          copyToGallery = null;
        }

        // After a good copy the crop reads the gallery file, the temporary file is deleted, and a
        // media scan is asked for the new file.
        if (copyToGallery != null) {
          sourceUri = Uri.fromFile(copyToGallery);
          outputMediaFile.delete();
          Intent mediaScanIntent =
              new Intent(
                  Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
          Uri contentUri = Uri.fromFile(copyToGallery);
          mediaScanIntent.setData(contentUri);
          getContext().sendBroadcast(mediaScanIntent);
        }
      }

      UCrop.of(sourceUri, Uri.fromFile(createCroppedFile()))
          .withAspectRatio(aspectRatioX, aspectRatioY)
          .withMaxResultSize(maxX, maxY)
          .withOptions(options)
          .start(getActivity(), this);
      // Cleared so a later result cannot treat this capture as pending again.
      mCameraOutputUri = null;
      return;
    } else if (requestCode == UCrop.REQUEST_CROP) {
      // The cropped image is read from the path saved in createCroppedFile.
      final String imagePath = mCroppedPath;

      if (isPickingAvatar) {

        FileOutputStream fos = null;
        try {
          // Avatar only: when EXIF reports a rotation, the pixels are rotated and rewritten as
          // PNG. An I/O failure is logged and the unrotated file is used.
          ExifInterface exif = new ExifInterface(imagePath);
          int exifOrientation =
              exif.getAttributeInt(
                  ExifInterface.TAG_ORIENTATION,
                  ExifInterface.ORIENTATION_NORMAL);

          int rotationAngle = SdkUtils.degreesFromExifOrientation(exifOrientation);
          if (rotationAngle != 0) {
            Bitmap original = BitmapFactory.decodeFile(imagePath);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            original =
                Bitmap.createBitmap(
                    original, 0, 0, original.getWidth(), original.getHeight(), matrix, false);

            fos = new FileOutputStream(imagePath);
            original.compress(Bitmap.CompressFormat.PNG, 100, fos);
          }
        } catch (final IOException ex) {
          mLogger.e("Failed to read and/or rotate bitmap");
        } finally {
          if (fos != null) {
            try {
              fos.close();
            } catch (final IOException ex) {
            }
          }
        }
        // The circular mask is applied after rotation, so it cuts the upright image.
        drawCoRoundBitmap(imagePath);
      }

      BitmapFactory.Options options = new BitmapFactory.Options();
      // Only the bounds are decoded. The crop spec starts at (0,0) with the shorter side; for a
      // 600x400 result sideLength is 400.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(imagePath, options);

      int sideLenght = Math.min(options.outHeight, options.outWidth);

      CropSpec cropSpec = new CropSpec(new PointF(0.f, 0.f), sideLenght);

      handleCrop(imagePath, cropSpec);
    } else if (requestCode == 1777) {
      // 1777 is the category editor's code; only its categories are taken from the returned user.
      User user = data.getParcelableExtra("EXTRA_USER");
      mUser.setVendorCategories(user.getVendorCategories());
      populateUser(mUser);
      invalidateOptionsMenu();
    } else if (requestCode == 1778) {
      User user = data.getParcelableExtra("EXTRA_USER");
      mUser.setVendorWebsites(user.getVendorWebsites());
      populateUser(mUser);
      invalidateOptionsMenu();
    } else if (requestCode == SearchLocationActivity.REQUEST_CHANGE_LOCATION) {
      isWaitingForSelectBusinessLocation = false;
      User user = data.getParcelableExtra("EXTRA_USER");

      mUser.setBusinessPickupLocation(user.getBusinessPickupLocation());
      populateUser(mUser);
      invalidateOptionsMenu();
    } else if (requestCode == LocationsSettingsActivity.LOCATION_CHANGE_REQUEST) {
      // The locations screen returns no user. Each non-null location is copied from the logged-in
      // user's contacts-app details into the draft.
      isWaitingForSelectBusinessLocation = false;
      final User loggedUser = getSdkProxy().loggedInUser();
      final User contactAppUserDetails = loggedUser.getContactsAppUserDetails();

      if (contactAppUserDetails.getPersonalLocation() != null) {
        mUser.setPersonalLocation(contactAppUserDetails.getPersonalLocation());
      }
      if (contactAppUserDetails.getBusinessDeliveryLocation() != null) {
        mUser.setBusinessDeliveryLocation(contactAppUserDetails.getBusinessDeliveryLocation());
      }
      if (contactAppUserDetails.getBusinessPickupLocation() != null) {
        mUser.setBusinessPickupLocation(contactAppUserDetails.getBusinessPickupLocation());
      }
      populateUser(mUser);
      invalidateOptionsMenu();
    }
  }

  /**
   * Scales the image to a square of the configured edge length, then keeps only the pixels inside
   * a centred circle and overwrites the file as PNG. Example: an edge of 300 gives radius 150 and
   * centre (150,150). SRC_IN draws the bitmap only where the circle was painted, leaving the
   * corners transparent.
   */
  private void drawCoRoundBitmap(String filePath) {
    int width =
        getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength();
    int height = width;

    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
    final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

    final Canvas canvas = new Canvas(output);
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    final Rect rect = new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());

    float radius = width / 2;
    final float x = scaledBitmap.getWidth() > scaledBitmap.getHeight() ? scaledBitmap.getHeight() / 2 : scaledBitmap.getWidth() / 2;

    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(0xFF424242);

    canvas.drawCircle(x, x, radius, paint);

    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(scaledBitmap, rect, rect, paint);

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(filePath);
      output.compress(Bitmap.CompressFormat.PNG, 100, fos);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void handleCrop(final String imagePath, CropSpec cropSpec) {
    final IConfigurationsProxy configProxy = getConfigurationsProxy();
    // Files larger than the configured byte limit are refused with a dialog, and the draft and any
    // pending image stay as they were.
    if (new File(imagePath).length() > configProxy.getMaxAvatarImageSizeInBytes()) {
      getBaseActivity().showDialog(getString(R.string.avatar_is_too_large));
      return;
    }
    // The path and spec are stored before setUserPicture, which reads them from the fields and not
    // from arguments.
    mImagePath = imagePath;
    mCropSpec = cropSpec;
    setUserPicture(mUser);
  }

  protected void setUserPicture(User user) {
    // With no pending image there is nothing to apply, so the draft is left alone.
    if (mImagePath == null) {
      return;
    }
    final File originalFile = new File(mImagePath);
    mLogger.d("avatar image original size = " + originalFile.length() + " bytes");
    // The flag picks the avatar or the cover. After an avatar it is reset to false.
    if (isPickingAvatar) {
      final UpdatePicture updatePicture = new UpdatePicture(mImagePath);
      if (mCropSpec != null) {
        updatePicture.setPictureCropEdgeLength(mCropSpec.sideLength);
        updatePicture.setPictureCropTopLeftPoint(mCropSpec.topLeftEdge);
      }
      user.setPicture(updatePicture);
      isPickingAvatar = false;
    } else {
      final UpdatePicture vendorCoverPicture = new UpdatePicture(mImagePath);
      if (mCropSpec != null) {
        vendorCoverPicture.setPictureCropEdgeLength(mCropSpec.sideLength);
        vendorCoverPicture.setPictureCropTopLeftPoint(mCropSpec.topLeftEdge);
      }
      user.setVendorCoverPicture(vendorCoverPicture);
    }

    // The redraw shows the UpdatePicture from its local path and refreshes the menu, where the
    // non-empty mImagePath shows save.
    populateUser(user);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Save is shown only when isAnythingChanged finds a difference, and enabled whenever it is
    // shown. Delete is always hidden here.
    menu.findItem(R.id.menu_save).setVisible(isAnythingChanged());
    menu.findItem(R.id.menu_save).setEnabled(true);
    menu.findItem(R.id.menu_delete).setVisible(false);
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.edit_menu, menu);
    // The save item uses a custom action view, so both its container and its button call check
    // directly and not through onOptionsItemSelected.
    MenuItem fabMenuItem = menu.findItem(R.id.menu_save);
    ((ViewGroup) fabMenuItem.getActionView().findViewById(R.id.ll_btn_save))
        .setOnClickListener(view -> check());

    ((MaterialButton) fabMenuItem.getActionView().findViewById(R.id.btn_save))
        .setOnClickListener(view -> check());
    super.onCreateOptionsMenu(menu, inflater);
  }

  private void check() {
    // Vendor rules are checked in order and the first failure shows its dialog and stops: business
    // name present, within the configured length bounds, pickup location set, at least one
    // category. Passing them marks the draft as a vendor.
    if (wantsToBecomeProvider || mUser.isVendor()) {
      if (TextUtils.isEmpty(mUser.getVendorBusinessName())) {
        getBaseActivity().showDialog(getString(R.string.error_enter_provider_name));
        return;
      }
      final IConfigurationsProxy configurationsProxy = getConfigurationsProxy();
      if (mUser.getVendorBusinessName().length()
          > configurationsProxy.getVendorBusinessNameMaxLength()) {
        getBaseActivity()
            .showDialog(
                String.format(
                    getString(R.string.name_too_long),
                    configurationsProxy.getVendorBusinessNameMaxLength()));
        return;
      }
      if (mUser.getVendorBusinessName().length()
          < configurationsProxy.getVendorBusinessNameMinLength()) {
        getBaseActivity()
            .showDialog(
                String.format(
                    getString(R.string.name_too_short),
                    configurationsProxy.getVendorBusinessNameMinLength()));
        return;
      }
      if (mUser.getBusinessPickupLocation() == null) {
        getBaseActivity().showDialog(getString(R.string.error_enter_business_address));
        return;
      }
      if (mUser.getVendorCategories().isEmpty()) {
        getBaseActivity().showDialog(getString(R.string.error_select_at_least_one_business_category));
        return;
      }
      mUser.setVendor(true);
    }
    final String first = mFirstName.getText().toString().trim();
    final String last = mLastName.getText().toString().trim();

    // Both names must pass before sending. Otherwise an empty first name, then an empty last name,
    // gets its own message, and any other failure shows the too-long message.
    if (validFirstName() && validLastName()) {
      mMediator.actionInProgressForceDisplay();
      updateInProgress = true;
      if (wantsToBecomeProvider) {
        becomeProviderInProgress = true;
      }

      // A user becoming a provider without vendor details is upserted; all other saves use
      // updateUser.
      if (wantsToBecomeProvider
          && (mUser.getContactsAppUserDetails() == null
              || !mUser.getContactsAppUserDetails().isVendor())) {
        getSdkProxy().upsertContactsAppUser(mUser);
      } else {
        getSdkProxy().updateUser(mUser);
      }
    } else if (TextUtils.isEmpty(first))
      getBaseActivity().showDialog(getString(R.string.invalid_first_name));
    else if (TextUtils.isEmpty(last))
      getBaseActivity().showDialog(getString(R.string.invalid_last_name));
    else getBaseActivity().showDialog(getString(R.string.name_is_too_long));
  }

  /**
   * The trimmed text must be non-empty and within the inclusive configured bounds. Example: min 1
   * and max 30 accept "Ann" (length 3).
   */
  private boolean validFirstName() {
    String name = mFirstName.getText().toString().trim();
    IConfigurationsProxy configurationsProxy = UiUtils.getConfigurationsProxy();
    return !TextUtils.isEmpty(name)
        && name.length() >= configurationsProxy.getUserFirstNameMinLength()
        && configurationsProxy.getUserFirstNameMaxLength() >= name.length();
  }

  /**
   * The same inclusive bounds check as the first name, using the last-name limits.
   */
  private boolean validLastName() {
    String name = mLastName.getText().toString().trim();
    IConfigurationsProxy configurationsProxy = UiUtils.getConfigurationsProxy();
    return !TextUtils.isEmpty(name)
        && name.length() >= configurationsProxy.getUserLastNameMinLength()
        && configurationsProxy.getUserLastNameMaxLength() >= name.length();
  }

  public boolean isAnythingChanged() {
    // The baseline is merged for the same mode as the draft, so the comparison is like for like.
    User loggedInUser =
        Vendor.createMergedContactsAppUser(
            getSdkProxy().loggedInUser(),
            wantsToBecomeProvider);

    boolean anyChange = false;
    boolean vendor = wantsToBecomeProvider || mUser.isVendor();
    // namesChanged is true when both fields still equal the saved names, so a change shows as
    // !namesChanged. The text is compared untrimmed: "Ann " against a saved "Ann" counts as a
    // change.
    boolean namesChanged =
        Objects.equals(loggedInUser.getFirstName(), mFirstName.getText().toString())
            && Objects.equals(loggedInUser.getLastName(), mLastName.getText().toString());

    // For a plain user only the names and a pending image count.
    if (!vendor) {
      anyChange = !namesChanged || !TextUtils.isEmpty(mImagePath);
    } else {
      // The non-short-circuit & makes this true only when the business name and both personal
      // names are all unchanged.
      final boolean vendorNameChanged =
          loggedInUser.getVendorBusinessName().equals(mBusinessNameEditText.getText().toString())
              & namesChanged;
      // Each changedness test treats a null saved value as changed only when the draft value is
      // non-empty. Otherwise it compares the saved value with the draft using equals.
      final boolean phoneNumberChanged =
          loggedInUser.getVendorBusinessPhoneNumber() == null
                  && !TextUtils.isEmpty(mUser.getVendorBusinessPhoneNumber())
              || loggedInUser.getVendorBusinessPhoneNumber() != null
                  && !loggedInUser
                      .getVendorBusinessPhoneNumber()
                      .equals(mUser.getVendorBusinessPhoneNumber());
      final boolean emailChanged =
          loggedInUser.getVendorBusinessEmail() == null
                  && !TextUtils.isEmpty(mUser.getVendorBusinessEmail())
              || loggedInUser.getVendorBusinessEmail() != null
                  && !loggedInUser.getVendorBusinessEmail().equals(mUser.getVendorBusinessEmail());
      final boolean businesspickupLocationChanged =
          loggedInUser.getBusinessPickupLocation() == null
                  && mUser.getBusinessPickupLocation() != null
              || loggedInUser.getBusinessPickupLocation() != null
                  && !loggedInUser.getBusinessPickupLocation().equals(mUser.getBusinessPickupLocation());

      final boolean categoriesChanged =
          loggedInUser.getVendorCategories() == null && mUser.getVendorCategories() != null
              || loggedInUser.getVendorCategories() != null
                  && !loggedInUser.getVendorCategories().equals(mUser.getVendorCategories());

      final boolean businessTitleChanged =
          loggedInUser.getVendorBusinessTitle() == null
                  && !TextUtils.isEmpty(mUser.getVendorBusinessTitle())
              || loggedInUser.getVendorBusinessTitle() != null
                  && !loggedInUser.getVendorBusinessTitle().equals(mUser.getVendorBusinessTitle());

      // A non-vendor whose draft already has a pickup location and categories counts as changed.
      // Location and category changes count only in become-provider mode.
      anyChange =
          !vendorNameChanged
              || !TextUtils.isEmpty(mImagePath)
              || phoneNumberChanged
              || emailChanged
              || businessTitleChanged
              || !loggedInUser.isVendor()
                  && mUser.getBusinessPickupLocation() != null
                  && !mUser.getVendorCategories().isEmpty()
              || wantsToBecomeProvider
                  && (businesspickupLocationChanged || categoriesChanged);
    }

    return anyChange;
  }
}
