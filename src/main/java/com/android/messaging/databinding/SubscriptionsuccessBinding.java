/*
 * Binds the views of the subscriptionsuccess layout to typed fields: a done button, a checkmark
 * image, title and subtitle texts, a scroll container, a card, four FrameLayout and four
 * LinearLayout groups, and four InputWithLabel views. Callers get an instance either from an
 * inflate overload, which inflates the layout and then calls bind, or from bind on a root they
 * already inflated. bind looks up each of the eighteen children in a fixed order and stops at the
 * first one that is absent, so a binding exists only when every child was found. All fields are
 * final and public, and the class is marked for use on the UI thread.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the subscription success layout.
 */
@UiThread
public final class SubscriptionsuccessBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot and not exposed as a public field
   * like the children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child field is non-null once construction succeeds, so callers may use these
   * fields without null checks.
   */
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView contactCheckmark;

  @NonNull
  public final CardView cvButtons;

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

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final InputWithLabel tvAddress;

  @NonNull
  public final InputWithLabel tvBusinessPhone;

  @NonNull
  public final InputWithLabel tvUserCategories;

  @NonNull
  public final InputWithLabel tvVendorName;

  /**
   * Private, so only bind creates instances, and it does so only after all eighteen lookups have
   * succeeded.
   */
  private SubscriptionsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView contactCheckmark,
      @NonNull CardView cvButtons, @NonNull FrameLayout flCategories,
      @NonNull FrameLayout flLocation, @NonNull FrameLayout flPhone,
      @NonNull FrameLayout flVendorName, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llVendorname, @NonNull NestedScrollView mainContent,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull InputWithLabel tvAddress,
      @NonNull InputWithLabel tvBusinessPhone, @NonNull InputWithLabel tvUserCategories,
      @NonNull InputWithLabel tvVendorName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.contactCheckmark = contactCheckmark;
    this.cvButtons = cvButtons;
    this.flCategories = flCategories;
    this.flLocation = flLocation;
    this.flPhone = flPhone;
    this.flVendorName = flVendorName;
    this.llAddress = llAddress;
    this.llCategories = llCategories;
    this.llPhone = llPhone;
    this.llVendorname = llVendorname;
    this.mainContent = mainContent;
    this.subtitle = subtitle;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvBusinessPhone = tvBusinessPhone;
    this.tvUserCategories = tvUserCategories;
    this.tvVendorName = tvVendorName;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the view is added at most once, by the explicit
    // addView below, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.subscriptionsuccess, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this addView call throw before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw, with
    // id still holding the identifier of the lookup that failed. For example, if contact_checkmark
    // is absent, btn_done is found, id becomes R.id.contact_checkmark, the break leaves the block,
    // and none of the later sixteen children are checked.
    missingId: {
      // The lookups must keep setting id before each search; otherwise the error below would name
      // the wrong view.
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.contact_checkmark;
      ImageView contactCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (contactCheckmark == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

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

      id = R.id.ll_vendorname;
      LinearLayout llVendorname = ViewBindings.findChildViewById(rootView, id);
      if (llVendorname == null) {
        break missingId;
      }

      id = R.id.main_content;
      // The found view is assigned to a typed local, so an element of a different class under this
      // ID fails with ClassCastException rather than reaching the exception below.
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The argument order must match the constructor's parameter order exactly, since several
      // neighbours share a type and a swap would still compile.
      return new SubscriptionsuccessBinding((LinearLayout) rootView, btnDone, contactCheckmark,
          cvButtons, flCategories, flLocation, flPhone, flVendorName, llAddress, llCategories,
          llPhone, llVendorname, mainContent, subtitle, title, tvAddress, tvBusinessPhone,
          tvUserCategories, tvVendorName);
    }
    // Runs only after a break; getResourceName turns the numeric identifier into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers catching
    // it see the missing ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
