/*
 * Binds the views of the subscription_options_bottom_sheet layout to typed fields, so callers
 * reach the four buttons and the llMoreOptionsContent container without looking them up. Both
 * inflate overloads end in bind, and a caller holding an already inflated root can call bind
 * directly. bind either returns an instance with every field filled or throws, so no caller ever
 * holds a binding with a missing view. Every field is final, set once by the private constructor,
 * and the class is marked for use on the UI thread.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

/**
 * View binding for the subscription options bottom sheet layout.
 */
@UiThread
public final class SubscriptionOptionsBottomSheetBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept separately from the children so getRoot can hand it back for
   * setContentView or a dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnContactSupport;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout llMoreOptionsContent;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
   */
  private SubscriptionOptionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull Button btnContactSupport,
      @NonNull Button btnDeleteAccount, @NonNull Button btnLogout,
      @NonNull LinearLayout llMoreOptionsContent) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnContactSupport = btnContactSupport;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.llMoreOptionsContent = llMoreOptionsContent;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater gets no parent for layout params, so the root's own
    // layout attributes may be dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build matching layout
    // params while the view stays detached.
    View root = inflater.inflate(R.layout.subscription_options_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      Button btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.llMoreOptionsContent;
      LinearLayout llMoreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptionsContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view of the layout is not a LinearLayout.
      return new SubscriptionOptionsBottomSheetBinding((LinearLayout) rootView, btnCloseDialog,
          btnContactSupport, btnDeleteAccount, btnLogout, llMoreOptionsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
