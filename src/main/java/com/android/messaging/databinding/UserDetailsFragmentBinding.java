/*
 * Holds typed references to 46 views of the user_details_fragment layout, so callers reach them
 * without looking them up by id. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up every child in a fixed order and then either builds the binding or throws a
 * NullPointerException that names the first id it could not find. The root must be a
 * CoordinatorLayout, and getRoot returns it. Each public field is final and is set once by the
 * private constructor.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, because the constructor is private, so any existing binding has
 * all 46 fields non-null and fixed for its lifetime.
 */
public final class UserDetailsFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself, not one of its children; getRoot exposes it with the narrower
   * CoordinatorLayout return type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names mirror the ids in camel case: cvBecomeProvider reads R.id.cvBecomeProvider
   * unchanged, while etAbout reads R.id.et_about. Renaming an id in the layout means renaming the
   * field, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final LinearLayout cvBecomeProvider;

  @NonNull
  public final LinearLayout cvDeleteProvider;

  /**
   * The declared type must match the widget class the layout uses under et_about. bind assigns the
   * generic lookup result to this type, so a mismatch throws ClassCastException there rather than
   * the missing-view NullPointerException.
   */
  @NonNull
  public final InputWithLabel etAbout;

  @NonNull
  public final InputWithLabel etBusinessAbout;

  @NonNull
  public final InputWithLabel etBusinessEmail;

  @NonNull
  public final InputWithLabel etBusinessName;

  @NonNull
  public final InputWithLabel etBusinessTitle;

  @NonNull
  public final InputWithLabel etCategories;

  @NonNull
  public final InputWithLabel etFirstName;

  @NonNull
  public final InputWithLabel etLastName;

  @NonNull
  public final InputWithLabel etLocation;

  @NonNull
  public final InputWithLabel etPersonalLocations;

  @NonNull
  public final InputWithLabel etPhone;

  @NonNull
  public final InputWithLabel etWebsites;

  @NonNull
  public final FloatingActionButton fabEditBusinessPicture;

  @NonNull
  public final FloatingActionButton fabEditImage;

  /**
   * The fl, ll and lv fields are plain FrameLayout or LinearLayout containers; bind checks only
   * that each one exists, not its children or its visibility.
   */
  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flBusinessAbout;

  @NonNull
  public final FrameLayout flBusinessEmail;

  @NonNull
  public final FrameLayout flBusinessPicture;

  @NonNull
  public final FrameLayout flCategories;

  @NonNull
  public final FrameLayout flImageAnchor;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final FrameLayout flPersonalLocations;

  @NonNull
  public final FrameLayout flPhone;

  /**
   * Its id, fl_profile_image, is in snake case, unlike the other fl ids, but the field is still
   * named flProfileImage.
   */
  @NonNull
  public final FrameLayout flProfileImage;

  @NonNull
  public final FrameLayout flWebsites;

  @NonNull
  public final SimpleDraweeView ivPictureBackground;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBecomeVendor;

  @NonNull
  public final LinearLayout llBusinessAbout;

  @NonNull
  public final LinearLayout llBusinessEmail;

  @NonNull
  public final LinearLayout llBusinessPicture;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llDeleteProvider;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPersonalLocations;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWebsites;

  @NonNull
  public final LinearLayout lvBusiness;

  @NonNull
  public final LinearLayout lvManagePhotos;

  @NonNull
  public final LinearLayout lvPersonal;

  @NonNull
  public final LinearLayout lvPhotos;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final TextView tvDeleteProvider;

  /**
   * Typed as plain View, so any widget class placed under v_focus_stub satisfies bind.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Called only at the end of bind, after every lookup has succeeded. The parameter order must
   * match bind's argument list, and since many parameters share a type, swapping two of the same
   * type would still compile while binding the wrong view to a field.
   */
  private UserDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cvBecomeProvider, @NonNull LinearLayout cvDeleteProvider,
      @NonNull InputWithLabel etAbout, @NonNull InputWithLabel etBusinessAbout,
      @NonNull InputWithLabel etBusinessEmail, @NonNull InputWithLabel etBusinessName,
      @NonNull InputWithLabel etBusinessTitle, @NonNull InputWithLabel etCategories,
      @NonNull InputWithLabel etFirstName, @NonNull InputWithLabel etLastName,
      @NonNull InputWithLabel etLocation, @NonNull InputWithLabel etPersonalLocations,
      @NonNull InputWithLabel etPhone, @NonNull InputWithLabel etWebsites,
      @NonNull FloatingActionButton fabEditBusinessPicture,
      @NonNull FloatingActionButton fabEditImage, @NonNull FrameLayout flAbout,
      @NonNull FrameLayout flBusinessAbout, @NonNull FrameLayout flBusinessEmail,
      @NonNull FrameLayout flBusinessPicture, @NonNull FrameLayout flCategories,
      @NonNull FrameLayout flImageAnchor, @NonNull FrameLayout flLocation,
      @NonNull FrameLayout flPersonalLocations, @NonNull FrameLayout flPhone,
      @NonNull FrameLayout flProfileImage, @NonNull FrameLayout flWebsites,
      @NonNull SimpleDraweeView ivPictureBackground, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llBecomeVendor, @NonNull LinearLayout llBusinessAbout,
      @NonNull LinearLayout llBusinessEmail, @NonNull LinearLayout llBusinessPicture,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llDeleteProvider,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llPersonalLocations,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llWebsites,
      @NonNull LinearLayout lvBusiness, @NonNull LinearLayout lvManagePhotos,
      @NonNull LinearLayout lvPersonal, @NonNull LinearLayout lvPhotos,
      @NonNull SimpleDraweeView profileImage, @NonNull TextView tvDeleteProvider,
      @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.cvBecomeProvider = cvBecomeProvider;
    this.cvDeleteProvider = cvDeleteProvider;
    this.etAbout = etAbout;
    this.etBusinessAbout = etBusinessAbout;
    this.etBusinessEmail = etBusinessEmail;
    this.etBusinessName = etBusinessName;
    this.etBusinessTitle = etBusinessTitle;
    this.etCategories = etCategories;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLocation = etLocation;
    this.etPersonalLocations = etPersonalLocations;
    this.etPhone = etPhone;
    this.etWebsites = etWebsites;
    this.fabEditBusinessPicture = fabEditBusinessPicture;
    this.fabEditImage = fabEditImage;
    this.flAbout = flAbout;
    this.flBusinessAbout = flBusinessAbout;
    this.flBusinessEmail = flBusinessEmail;
    this.flBusinessPicture = flBusinessPicture;
    this.flCategories = flCategories;
    this.flImageAnchor = flImageAnchor;
    this.flLocation = flLocation;
    this.flPersonalLocations = flPersonalLocations;
    this.flPhone = flPhone;
    this.flProfileImage = flProfileImage;
    this.flWebsites = flWebsites;
    this.ivPictureBackground = ivPictureBackground;
    this.llAbout = llAbout;
    this.llBecomeVendor = llBecomeVendor;
    this.llBusinessAbout = llBusinessAbout;
    this.llBusinessEmail = llBusinessEmail;
    this.llBusinessPicture = llBusinessPicture;
    this.llCategories = llCategories;
    this.llDeleteProvider = llDeleteProvider;
    this.llLocation = llLocation;
    this.llPersonalLocations = llPersonalLocations;
    this.llPhone = llPhone;
    this.llWebsites = llWebsites;
    this.lvBusiness = lvBusiness;
    this.lvManagePhotos = lvManagePhotos;
    this.lvPersonal = lvPersonal;
    this.lvPhotos = lvPhotos;
    this.profileImage = profileImage;
    this.tvDeleteProvider = tvDeleteProvider;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout
    // parameters taken from a parent; the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so this call returns
    // the layout's own root rather than the parent, which is what bind expects. A given parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.user_details_fragment, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Same path as for callers that inflated the view themselves, so a layout missing any required
    // id fails here with bind's exception.
    return bind(root);
  }

  /**
   * Stops at the first lookup that returns null, so only one missing id is reported even when
   * several are absent, and the ids after it are never looked up. The lookups run in the same
   * order as the fields are declared.
   */
  @NonNull
  public static UserDetailsFragmentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below;
    // the block can only be left by a break or by that return.
    missingId: {
      // Example: if cvBecomeProvider is found but cvDeleteProvider is not, the break after the
      // second lookup leaves id equal to R.id.cvDeleteProvider, and et_about and the later ids are
      // never searched.
      id = R.id.cvBecomeProvider;
      // findChildViewById searches the views below rootView and yields null when none of them has
      // this id.
      LinearLayout cvBecomeProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvBecomeProvider == null) {
        break missingId;
      }

      id = R.id.cvDeleteProvider;
      LinearLayout cvDeleteProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvDeleteProvider == null) {
        break missingId;
      }

      id = R.id.et_about;
      InputWithLabel etAbout = ViewBindings.findChildViewById(rootView, id);
      if (etAbout == null) {
        break missingId;
      }

      id = R.id.et_business_about;
      InputWithLabel etBusinessAbout = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessAbout == null) {
        break missingId;
      }

      id = R.id.et_business_email;
      InputWithLabel etBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessEmail == null) {
        break missingId;
      }

      id = R.id.et_business_name;
      InputWithLabel etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = R.id.et_business_title;
      InputWithLabel etBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessTitle == null) {
        break missingId;
      }

      id = R.id.et_categories;
      InputWithLabel etCategories = ViewBindings.findChildViewById(rootView, id);
      if (etCategories == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      InputWithLabel etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      InputWithLabel etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_location;
      InputWithLabel etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_personal_locations;
      InputWithLabel etPersonalLocations = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalLocations == null) {
        break missingId;
      }

      id = R.id.et_phone;
      InputWithLabel etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_websites;
      InputWithLabel etWebsites = ViewBindings.findChildViewById(rootView, id);
      if (etWebsites == null) {
        break missingId;
      }

      // Both floating action buttons are required; a layout variant without them fails binding
      // here even if later ids are present.
      id = R.id.fabEditBusinessPicture;
      FloatingActionButton fabEditBusinessPicture = ViewBindings.findChildViewById(rootView, id);
      if (fabEditBusinessPicture == null) {
        break missingId;
      }

      id = R.id.fabEditImage;
      FloatingActionButton fabEditImage = ViewBindings.findChildViewById(rootView, id);
      if (fabEditImage == null) {
        break missingId;
      }

      id = R.id.flAbout;
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      id = R.id.flBusinessAbout;
      FrameLayout flBusinessAbout = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessAbout == null) {
        break missingId;
      }

      id = R.id.flBusinessEmail;
      FrameLayout flBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessEmail == null) {
        break missingId;
      }

      id = R.id.flBusinessPicture;
      FrameLayout flBusinessPicture = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessPicture == null) {
        break missingId;
      }

      id = R.id.flCategories;
      FrameLayout flCategories = ViewBindings.findChildViewById(rootView, id);
      if (flCategories == null) {
        break missingId;
      }

      id = R.id.flImageAnchor;
      FrameLayout flImageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (flImageAnchor == null) {
        break missingId;
      }

      id = R.id.flLocation;
      FrameLayout flLocation = ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.flPersonalLocations;
      FrameLayout flPersonalLocations = ViewBindings.findChildViewById(rootView, id);
      if (flPersonalLocations == null) {
        break missingId;
      }

      id = R.id.flPhone;
      FrameLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.fl_profile_image;
      FrameLayout flProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (flProfileImage == null) {
        break missingId;
      }

      id = R.id.flWebsites;
      FrameLayout flWebsites = ViewBindings.findChildViewById(rootView, id);
      if (flWebsites == null) {
        break missingId;
      }

      // ivPictureBackground and profileImage are the two SimpleDraweeView fields, so the layout
      // must declare that class under these ids or the assignment throws ClassCastException.
      id = R.id.iv_picture_background;
      SimpleDraweeView ivPictureBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureBackground == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llBecomeVendor;
      LinearLayout llBecomeVendor = ViewBindings.findChildViewById(rootView, id);
      if (llBecomeVendor == null) {
        break missingId;
      }

      id = R.id.llBusinessAbout;
      LinearLayout llBusinessAbout = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessAbout == null) {
        break missingId;
      }

      id = R.id.llBusinessEmail;
      LinearLayout llBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessEmail == null) {
        break missingId;
      }

      id = R.id.llBusinessPicture;
      LinearLayout llBusinessPicture = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessPicture == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llDeleteProvider;
      LinearLayout llDeleteProvider = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteProvider == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llPersonalLocations;
      LinearLayout llPersonalLocations = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalLocations == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llWebsites;
      LinearLayout llWebsites = ViewBindings.findChildViewById(rootView, id);
      if (llWebsites == null) {
        break missingId;
      }

      id = R.id.lvBusiness;
      LinearLayout lvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (lvBusiness == null) {
        break missingId;
      }

      id = R.id.lvManagePhotos;
      LinearLayout lvManagePhotos = ViewBindings.findChildViewById(rootView, id);
      if (lvManagePhotos == null) {
        break missingId;
      }

      id = R.id.lvPersonal;
      LinearLayout lvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (lvPersonal == null) {
        break missingId;
      }

      id = R.id.lvPhotos;
      LinearLayout lvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (lvPhotos == null) {
        break missingId;
      }

      // profile_image is also the id that the user item binding looks up. R ids form one namespace
      // across layouts, and each lookup is confined to its own rootView, so the two bindings do
      // not interfere.
      id = R.id.profile_image;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tvDeleteProvider;
      TextView tvDeleteProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteProvider == null) {
        break missingId;
      }

      // The last lookup; the binding is built only once it succeeds.
      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The cast runs only after all 46 lookups succeed, so a root that holds every id but is not
      // a CoordinatorLayout fails here with ClassCastException, not with the missing-view message.
      return new UserDetailsFragmentBinding((CoordinatorLayout) rootView, cvBecomeProvider,
          cvDeleteProvider, etAbout, etBusinessAbout, etBusinessEmail, etBusinessName,
          etBusinessTitle, etCategories, etFirstName, etLastName, etLocation, etPersonalLocations,
          etPhone, etWebsites, fabEditBusinessPicture, fabEditImage, flAbout, flBusinessAbout,
          flBusinessEmail, flBusinessPicture, flCategories, flImageAnchor, flLocation,
          flPersonalLocations, flPhone, flProfileImage, flWebsites, ivPictureBackground, llAbout,
          llBecomeVendor, llBusinessAbout, llBusinessEmail, llBusinessPicture, llCategories,
          llDeleteProvider, llLocation, llPersonalLocations, llPhone, llWebsites, lvBusiness,
          lvManagePhotos, lvPersonal, lvPhotos, profileImage, tvDeleteProvider, vFocusStub);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing et_about yields a message ending in :id/et_about.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads also surface this exception, since they end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
