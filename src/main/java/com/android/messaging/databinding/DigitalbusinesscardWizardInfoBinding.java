/*
 * Holds typed references to the thirteen child views of the digitalbusinesscard_wizard_info
 * layout, whose root is a LinearLayout. Callers can inflate the layout through either inflate
 * overload, both of which end in bind, or call bind directly on a view tree they already have.
 * bind looks up every child by id and constructs the object only when all of them are found, so
 * every public field is non-null once an instance exists. The object keeps no other state, and its
 * fields are fixed at construction.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;

public final class DigitalbusinesscardWizardInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind fills it by casting the view it is
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCategories;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flVendorName;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llVendorname;

  @NonNull
  public final NestedScrollView mainContent;

  /**
   * The four InputWithLabel fields are stored exactly as they were found; this class calls nothing
   * on them.
   */
  @NonNull
  public final InputWithLabel tvAddress;

  @NonNull
  public final InputWithLabel tvBusinessPhone;

  @NonNull
  public final InputWithLabel tvUserCategories;

  @NonNull
  public final InputWithLabel tvVendorName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DigitalbusinesscardWizardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCategories, @NonNull FrameLayout flLocation,
      @NonNull FrameLayout flPhone, @NonNull FrameLayout flVendorName,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCategories,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llVendorname,
      @NonNull NestedScrollView mainContent, @NonNull InputWithLabel tvAddress,
      @NonNull InputWithLabel tvBusinessPhone, @NonNull InputWithLabel tvUserCategories,
      @NonNull InputWithLabel tvVendorName) {
    this.rootView = rootView;
    this.flCategories = flCategories;
    this.flLocation = flLocation;
    this.flPhone = flPhone;
    this.flVendorName = flVendorName;
    this.llAddress = llAddress;
    this.llCategories = llCategories;
    this.llPhone = llPhone;
    this.llVendorname = llVendorname;
    this.mainContent = mainContent;
    this.tvAddress = tvAddress;
    this.tvBusinessPhone = tvBusinessPhone;
    this.tvUserCategories = tvUserCategories;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalbusinesscardWizardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalbusinesscardWizardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent still supplies layout
    // parameters, and the returned view is the layout's own root rather than the parent, which is
    // what bind needs for its cast.
    View root = inflater.inflate(R.layout.digitalbusinesscard_wizard_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalbusinesscardWizardInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below and stop at the first missing view. id is set before each
    // lookup, so if flCategories is present but flLocation is missing, id still equals
    // R.id.flLocation when the break leaves the block.
    missingId: {
      id = R.id.flCategories;
      FrameLayout flCategories = ViewBindings.findChildViewById(rootView, id);
      if (flCategories == null) {
        break missingId;
      }

      id = R.id.flLocation;
      FrameLayout flLocation = ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.flPhone;
      FrameLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.flVendorName;
      FrameLayout flVendorName = ViewBindings.findChildViewById(rootView, id);
      if (flVendorName == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // This id uses underscores, unlike the ids above it; the field name llVendorname is its
      // camel-case form.
      id = R.id.ll_vendorname;
      LinearLayout llVendorname = ViewBindings.findChildViewById(rootView, id);
      if (llVendorname == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      InputWithLabel tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBusinessPhone;
      InputWithLabel tvBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessPhone == null) {
        break missingId;
      }

      id = R.id.tvUserCategories;
      InputWithLabel tvUserCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCategories == null) {
        break missingId;
      }

      id = R.id.tvVendorName;
      InputWithLabel tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new DigitalbusinesscardWizardInfoBinding((LinearLayout) rootView, flCategories,
          flLocation, flPhone, flVendorName, llAddress, llCategories, llPhone, llVendorname,
          mainContent, tvAddress, tvBusinessPhone, tvUserCategories, tvVendorName);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so in
    // the case above the message ends in id/flLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
