/*
 * Wraps the seven views of the vendor_email_fragment layout in one holder object. It keeps the
 * layout's LinearLayout root, two nested layouts, the email EditText, a validity ImageView and two
 * TextViews. inflate builds the layout and passes its root to bind. bind checks every required
 * child in a fixed order and casts the root into the last field. The first child it cannot find
 * stops the build, so no binding is ever half filled.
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

public final class VendorEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout emailSubLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imgValidity;

  @NonNull
  public final TextView tvRemoveEmail;

  @NonNull
  public final TextView tvUseEmail;

  /**
   * Not a separate child: bind casts the root view into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout userNameFragmentRootLayout;

  private VendorEmailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailLayout, @NonNull LinearLayout emailSubLayout,
      @NonNull EditText etEmail, @NonNull ImageView imgValidity, @NonNull TextView tvRemoveEmail,
      @NonNull TextView tvUseEmail, @NonNull LinearLayout userNameFragmentRootLayout) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailSubLayout = emailSubLayout;
    this.etEmail = etEmail;
    this.imgValidity = imgValidity;
    this.tvRemoveEmail = tvRemoveEmail;
    this.tvUseEmail = tvUseEmail;
    this.userNameFragmentRootLayout = userNameFragmentRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and only then added to parent if asked. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vendor_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorEmailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and id is overwritten before each one. When a break
    // leaves this block, id therefore holds the first missing resource. For example, if
    // email_layout is found but email_sub_layout is not, the message names email_sub_layout.
    missingId: {
      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_sub_layout;
      LinearLayout emailSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailSubLayout == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.img_validity;
      ImageView imgValidity = ViewBindings.findChildViewById(rootView, id);
      if (imgValidity == null) {
        break missingId;
      }

      id = R.id.tv_remove_email;
      TextView tvRemoveEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveEmail == null) {
        break missingId;
      }

      id = R.id.tv_use_email;
      TextView tvUseEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUseEmail == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root view type makes bind throw
      // ClassCastException.
      LinearLayout userNameFragmentRootLayout = (LinearLayout) rootView;

      return new VendorEmailFragmentBinding((LinearLayout) rootView, emailLayout, emailSubLayout,
          etEmail, imgValidity, tvRemoveEmail, tvUseEmail, userNameFragmentRootLayout);
    }
    // getResourceName turns the numeric id back into its full resource name, so the error text is
    // readable without looking up the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
