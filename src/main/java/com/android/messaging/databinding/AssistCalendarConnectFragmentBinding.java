/*
 * Binds the views of the assist_calendar_connect_fragment resource, whose root is a
 * CoordinatorLayout, to eight typed fields. Those fields are the two connect buttons, the main
 * content and progress containers, the loading bar and three text views. inflate builds the tree
 * and passes it to bind, and bind is the only caller of the private constructor. bind checks each
 * child in a fixed order and stops at the first one it cannot find, so a returned binding never
 * holds a null field. Callers keep the binding and read views from its fields.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

/**
 * All fields are final and assigned once, so a binding keeps pointing at the views of the tree it
 * was bound to, even if that tree is inflated again elsewhere.
 */
public final class AssistCalendarConnectFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton connect;

  /**
   * Typed as the imported GoogleSignInButton, so the layout must declare connect_google with that
   * class or one of its subclasses, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final GoogleSignInButton connectGoogle;

  @NonNull
  public final LinearLayout llMainContent;

  /**
   * Held as a CardView, whatever its name suggests; bind assigns whatever view has the llProgress
   * id to this type.
   */
  @NonNull
  public final CardView llProgress;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvNotnow;

  @NonNull
  public final TextView tvTitle;

  private AssistCalendarConnectFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton connect, @NonNull GoogleSignInButton connectGoogle,
      @NonNull LinearLayout llMainContent, @NonNull CardView llProgress,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDisconnect, @NonNull TextView tvNotnow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.connect = connect;
    this.connectGoogle = connectGoogle;
    this.llMainContent = llMainContent;
    this.llProgress = llProgress;
    this.pbLoading = pbLoading;
    this.tvDisconnect = tvDisconnect;
    this.tvNotnow = tvNotnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistCalendarConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistCalendarConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself; the optional addView
    // afterwards attaches it, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.assist_calendar_connect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistCalendarConnectFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id that failed.
    int id;
    missingId: {
      // Lookups run in this order, connect first and tv_title last; the first null ends the
      // search, and views after it are not looked up.
      id = R.id.connect;
      MaterialButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connect_google;
      GoogleSignInButton connectGoogle = ViewBindings.findChildViewById(rootView, id);
      if (connectGoogle == null) {
        break missingId;
      }

      id = R.id.llMainContent;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.llProgress;
      CardView llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_notnow;
      TextView tvNotnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a root of another type throws
      // ClassCastException even when all eight children exist.
      return new AssistCalendarConnectFragmentBinding((CoordinatorLayout) rootView, connect,
          connectGoogle, llMainContent, llProgress, pbLoading, tvDisconnect, tvNotnow, tvTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the
    // NullPointerException message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
