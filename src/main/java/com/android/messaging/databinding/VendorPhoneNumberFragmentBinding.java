/*
 * Wraps the seven views of the vendor_phone_number_fragment layout in one holder object. These are
 * a country code picker, a phone EditText, a validity ImageView, a nested LinearLayout and two
 * TextViews, all under a LinearLayout root. inflate builds the layout without attaching it, adds
 * it to parent if asked, and then calls bind. bind finds each child in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names it. A missing view
 * therefore never produces a binding with a null field.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.hbb20.CountryCodePicker;

public final class VendorPhoneNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Picker widget from the com.hbb20 library, found by id like the platform views.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView imgValidity;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView tvRemovePhone;

  @NonNull
  public final TextView tvUsePhone;

  /**
   * Holds the root itself, cast in bind, so it always equals rootView rather than being a distinct
   * child.
   */
  @NonNull
  public final LinearLayout userNameFragmentRootLayout;

  private VendorPhoneNumberFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull ImageView imgValidity, @NonNull EditText phoneInput,
      @NonNull LinearLayout phoneLayout, @NonNull TextView tvRemovePhone,
      @NonNull TextView tvUsePhone, @NonNull LinearLayout userNameFragmentRootLayout) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.imgValidity = imgValidity;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.tvRemovePhone = tvRemovePhone;
    this.tvUsePhone = tvUsePhone;
    this.userNameFragmentRootLayout = userNameFragmentRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; when attachToParent is true it must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.vendor_phone_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorPhoneNumberFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the error
    // path. Because id is reassigned before each lookup, it identifies the view that failed.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the earliest in this sequence wins.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.img_validity;
      ImageView imgValidity = ViewBindings.findChildViewById(rootView, id);
      if (imgValidity == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_remove_phone;
      TextView tvRemovePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhone == null) {
        break missingId;
      }

      id = R.id.tv_use_phone;
      TextView tvUsePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhone == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; passing any child view or another type makes
      // bind throw ClassCastException.
      LinearLayout userNameFragmentRootLayout = (LinearLayout) rootView;

      return new VendorPhoneNumberFragmentBinding((LinearLayout) rootView, ccp, imgValidity,
          phoneInput, phoneLayout, tvRemovePhone, tvUsePhone, userNameFragmentRootLayout);
    }
    // getResourceName maps the int id back to its resource name, so the message shows a readable
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
