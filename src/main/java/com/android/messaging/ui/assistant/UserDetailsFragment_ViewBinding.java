/*
 * Connects a UserDetailsFragment to its inflated profile layout: the constructor finds
 * thirty-eight views by id and stores them in the fragment's fields. It then attaches debounced
 * tap listeners to fifteen views, each calling one no-argument handler on the fragment. Several
 * views serve both roles, such as profile_image, which is stored as mCircleImageView and routed to
 * profileselectImage(). Every lookup is required, so a layout lacking any of these ids fails at
 * construction. unbind() must follow exactly once.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the view fields and click handlers of UserDetailsFragment
 * to its layout, and releases them again in unbind().
 */
public class UserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null and treats an already null value as a
   * repeated call.
   */
  private UserDetailsFragment target;

  /**
   * This and the fourteen fields below hold each view given a click listener, so unbind() can
   * still remove the listeners after the fragment's fields are nulled.
   */
  private View viewCvbecomeprovider;

  private View viewFabeditimage;

  /**
   * Same view as mCircleImageView; tapping the picture calls profileselectImage().
   */
  private View viewProfileImage;

  private View viewFlpersonallocations;

  private View viewFlabout;

  private View viewLvphotos;

  private View viewFlwebsites;

  private View viewFlbusinessabout;

  private View viewFllocation;

  private View viewFlcategories;

  private View viewLlphone;

  private View viewLlbusinessemail;

  private View viewCvdeleteprovider;

  /**
   * Same view as mPictureImageView, routed to changePictureClick().
   */
  private View viewIvPictureBackground;

  private View viewFabeditbusinesspicture;

  /**
   * Runs all field lookups first, then all click bindings; a missing id stops construction with an
   * exception naming the field or method, and the later fields stay unset.
   */
  public UserDetailsFragment_ViewBinding(final UserDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup also checks the view's class, so an id that points at a different widget
    // type fails here too.
    target.mBusinessTitleEditText = Utils.findRequiredViewAsType(source, R.id.et_business_title, "field 'mBusinessTitleEditText'", InputWithLabel.class);
    target.mBusinessNameEditText = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'mBusinessNameEditText'", InputWithLabel.class);
    target.mBusinessEmailEditText = Utils.findRequiredViewAsType(source, R.id.et_business_email, "field 'mBusinessEmailEditText'", InputWithLabel.class);
    target.mPersonalLocationsEditText = Utils.findRequiredViewAsType(source, R.id.et_personal_locations, "field 'mPersonalLocationsEditText'", InputWithLabel.class);
    target.mBusinessLocationEditText = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'mBusinessLocationEditText'", InputWithLabel.class);
    target.mCategoriesEditText = Utils.findRequiredViewAsType(source, R.id.et_categories, "field 'mCategoriesEditText'", InputWithLabel.class);
    target.mWebsitesEditText = Utils.findRequiredViewAsType(source, R.id.et_websites, "field 'mWebsitesEditText'", InputWithLabel.class);
    target.mBusinessPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mBusinessPhoneEditText'", InputWithLabel.class);
    target.mAboutEditText = Utils.findRequiredViewAsType(source, R.id.et_about, "field 'mAboutEditText'", InputWithLabel.class);
    target.mBusinessAboutEditText = Utils.findRequiredViewAsType(source, R.id.et_business_about, "field 'mBusinessAboutEditText'", InputWithLabel.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'mFirstName'", InputWithLabel.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'mLastName'", InputWithLabel.class);
    // The two SimpleDraweeView fields hold the profile image and the business picture background;
    // both are also click targets below.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mCircleImageView'", SimpleDraweeView.class);
    target.editImageButton = Utils.findRequiredViewAsType(source, R.id.fabEditImage, "field 'editImageButton'", FloatingActionButton.class);
    target.mBusinessEditImageButton = Utils.findRequiredViewAsType(source, R.id.fabEditBusinessPicture, "field 'mBusinessEditImageButton'", FloatingActionButton.class);
    target.mPictureImageView = Utils.findRequiredViewAsType(source, R.id.iv_picture_background, "field 'mPictureImageView'", SimpleDraweeView.class);
    // The eight ll click groups are only stored here. Of them, only llPhone and llBusinessEmail
    // get listeners below; the about, locations, websites and categories taps are bound on the
    // matching fl groups instead.
    target.mPersonalLocationsClickGroup = Utils.findRequiredViewAsType(source, R.id.llPersonalLocations, "field 'mPersonalLocationsClickGroup'", ViewGroup.class);
    target.mWebsitesClickGroup = Utils.findRequiredViewAsType(source, R.id.llWebsites, "field 'mWebsitesClickGroup'", ViewGroup.class);
    target.mCategoriesClickGroup = Utils.findRequiredViewAsType(source, R.id.llCategories, "field 'mCategoriesClickGroup'", ViewGroup.class);
    target.mBusinessLocationClickGroup = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'mBusinessLocationClickGroup'", ViewGroup.class);
    target.mAboutClickGroup = Utils.findRequiredViewAsType(source, R.id.llAbout, "field 'mAboutClickGroup'", ViewGroup.class);
    target.mBusinessAboutClickGroup = Utils.findRequiredViewAsType(source, R.id.llBusinessAbout, "field 'mBusinessAboutClickGroup'", ViewGroup.class);
    target.mBusinessEmailClickGroup = Utils.findRequiredViewAsType(source, R.id.llBusinessEmail, "field 'mBusinessEmailClickGroup'", ViewGroup.class);
    target.mBusinessPhoneClickGroup = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'mBusinessPhoneClickGroup'", ViewGroup.class);
    // Six of these seven fl groups, all but flBusinessEmail, are also click targets further down.
    target.mAboutGroup = Utils.findRequiredViewAsType(source, R.id.flAbout, "field 'mAboutGroup'", ViewGroup.class);
    target.mBusinessAboutGroup = Utils.findRequiredViewAsType(source, R.id.flBusinessAbout, "field 'mBusinessAboutGroup'", ViewGroup.class);
    target.mPersonalLocationsGroup = Utils.findRequiredViewAsType(source, R.id.flPersonalLocations, "field 'mPersonalLocationsGroup'", ViewGroup.class);
    target.mWebsitesGroup = Utils.findRequiredViewAsType(source, R.id.flWebsites, "field 'mWebsitesGroup'", ViewGroup.class);
    target.mBusinessEmailGroup = Utils.findRequiredViewAsType(source, R.id.flBusinessEmail, "field 'mBusinessEmailGroup'", ViewGroup.class);
    target.mCategoriesGroup = Utils.findRequiredViewAsType(source, R.id.flCategories, "field 'mCategoriesGroup'", ViewGroup.class);
    target.mBusinessLocationGroup = Utils.findRequiredViewAsType(source, R.id.flLocation, "field 'mBusinessLocationGroup'", ViewGroup.class);
    // lvBusiness is stored but gets no listener, unlike lvPhotos, which is both mManagePhotosGroup
    // and the target of managePhotosClick().
    target.mBusinessGroup = Utils.findRequiredViewAsType(source, R.id.lvBusiness, "field 'mBusinessGroup'", ViewGroup.class);
    target.mPictureSection = Utils.findRequiredViewAsType(source, R.id.llBusinessPicture, "field 'mPictureSection'", ViewGroup.class);
    target.mManagePhotosGroup = Utils.findRequiredViewAsType(source, R.id.lvPhotos, "field 'mManagePhotosGroup'", ViewGroup.class);
    // cvBecomeProvider and cvDeleteProvider are stored as plain ViewGroups and are also the first
    // and thirteenth click targets.
    target.mBecomeVendorLinkGroup = Utils.findRequiredViewAsType(source, R.id.cvBecomeProvider, "field 'mBecomeVendorLinkGroup'", ViewGroup.class);
    target.mDeleteProviderCardView = Utils.findRequiredViewAsType(source, R.id.cvDeleteProvider, "field 'mDeleteProviderCardView'", ViewGroup.class);
    // The only TextView field; it has no tap handler of its own.
    target.mDeleteProviderTextView = Utils.findRequiredViewAsType(source, R.id.tvDeleteProvider, "field 'mDeleteProviderTextView'", TextView.class);
    // Looked up without a type check, so any view class is accepted for this id.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    // Each click binding looks the view up again by id with a description naming the handler,
    // keeps it in its own field, and wraps the call in a DebouncingOnClickListener, which lets
    // only one of several rapid taps through; the tapped view passed to doClick is ignored.
    view = Utils.findRequiredView(source, R.id.cvBecomeProvider, "method 'becomeVendorClick'");
    viewCvbecomeprovider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.becomeVendorClick();
      }
    });
    // fabEditImage is the same view as editImageButton and calls selectImage(), while the profile
    // picture itself calls profileselectImage().
    view = Utils.findRequiredView(source, R.id.fabEditImage, "method 'selectImage'");
    viewFabeditimage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "method 'profileselectImage'");
    viewProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileselectImage();
      }
    });
    // The locations tap is bound on the fl frame, not on the stored mPersonalLocationsClickGroup.
    view = Utils.findRequiredView(source, R.id.flPersonalLocations, "method 'locationsClick'");
    viewFlpersonallocations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flAbout, "method 'aboutClick'");
    viewFlabout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lvPhotos, "method 'managePhotosClick'");
    viewLvphotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.managePhotosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flWebsites, "method 'websitesClick'");
    viewFlwebsites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.websitesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flBusinessAbout, "method 'aboutBusinessClick'");
    viewFlbusinessabout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutBusinessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flLocation, "method 'businessLocationClick'");
    viewFllocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flCategories, "method 'categoriesClick'");
    viewFlcategories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoriesClick();
      }
    });
    // Phone and business email are bound on their ll groups, unlike the other editable sections,
    // so taps there reach businessPhoneClick() and businessEmailClick().
    view = Utils.findRequiredView(source, R.id.llPhone, "method 'businessPhoneClick'");
    viewLlphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBusinessEmail, "method 'businessEmailClick'");
    viewLlbusinessemail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDeleteProvider, "method 'deleteProviderClick'");
    viewCvdeleteprovider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteProviderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture_background, "method 'changePictureClick'");
    viewIvPictureBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePictureClick();
      }
    });
    // The business picture has two routes: the background image calls changePictureClick() and
    // this button calls fabchangePictureClick().
    view = Utils.findRequiredView(source, R.id.fabEditBusinessPicture, "method 'fabchangePictureClick'");
    viewFabeditbusinesspicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabchangePictureClick();
      }
    });
  }

  /**
   * Releases in a fixed order: guard against a second call, clear the target reference, null the
   * fragment's fields, then remove each listener.
   */
  @Override
  public void unbind() {
    UserDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, a further unbind() still reports
    // the bindings as already cleared.
    this.target = null;

    // After this the fragment no longer holds its views; any fragment code that reads these fields
    // later sees null.
    target.mBusinessTitleEditText = null;
    target.mBusinessNameEditText = null;
    target.mBusinessEmailEditText = null;
    target.mPersonalLocationsEditText = null;
    target.mBusinessLocationEditText = null;
    target.mCategoriesEditText = null;
    target.mWebsitesEditText = null;
    target.mBusinessPhoneEditText = null;
    target.mAboutEditText = null;
    target.mBusinessAboutEditText = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mCircleImageView = null;
    target.editImageButton = null;
    target.mBusinessEditImageButton = null;
    target.mPictureImageView = null;
    target.mPersonalLocationsClickGroup = null;
    target.mWebsitesClickGroup = null;
    target.mCategoriesClickGroup = null;
    target.mBusinessLocationClickGroup = null;
    target.mAboutClickGroup = null;
    target.mBusinessAboutClickGroup = null;
    target.mBusinessEmailClickGroup = null;
    target.mBusinessPhoneClickGroup = null;
    target.mAboutGroup = null;
    target.mBusinessAboutGroup = null;
    target.mPersonalLocationsGroup = null;
    target.mWebsitesGroup = null;
    target.mBusinessEmailGroup = null;
    target.mCategoriesGroup = null;
    target.mBusinessLocationGroup = null;
    target.mBusinessGroup = null;
    target.mPictureSection = null;
    target.mManagePhotosGroup = null;
    target.mBecomeVendorLinkGroup = null;
    target.mDeleteProviderCardView = null;
    target.mDeleteProviderTextView = null;
    target.focusStubView = null;

    // Removing the listeners stops the views, if they are still alive, from calling back into the
    // fragment; each kept reference is then dropped.
    viewCvbecomeprovider.setOnClickListener(null);
    viewCvbecomeprovider = null;
    viewFabeditimage.setOnClickListener(null);
    viewFabeditimage = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewFlpersonallocations.setOnClickListener(null);
    viewFlpersonallocations = null;
    viewFlabout.setOnClickListener(null);
    viewFlabout = null;
    viewLvphotos.setOnClickListener(null);
    viewLvphotos = null;
    viewFlwebsites.setOnClickListener(null);
    viewFlwebsites = null;
    viewFlbusinessabout.setOnClickListener(null);
    viewFlbusinessabout = null;
    viewFllocation.setOnClickListener(null);
    viewFllocation = null;
    viewFlcategories.setOnClickListener(null);
    viewFlcategories = null;
    viewLlphone.setOnClickListener(null);
    viewLlphone = null;
    viewLlbusinessemail.setOnClickListener(null);
    viewLlbusinessemail = null;
    viewCvdeleteprovider.setOnClickListener(null);
    viewCvdeleteprovider = null;
    viewIvPictureBackground.setOnClickListener(null);
    viewIvPictureBackground = null;
    viewFabeditbusinesspicture.setOnClickListener(null);
    viewFabeditbusinesspicture = null;
  }
}
