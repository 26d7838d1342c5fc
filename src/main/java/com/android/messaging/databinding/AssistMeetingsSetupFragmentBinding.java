/*
 * Binds the views of the assist_meetings_setup_fragment resource, a CoordinatorLayout root with
 * eleven required children, to typed fields. The children are an empty-state text, action and
 * title containers, a bottom bar, a time-zone row with its spinner and label, a user container, a
 * RecyclerView list and an actions title. inflate creates the tree and passes it to bind. bind is
 * the only code that calls the private constructor, and it does so only after every lookup returns
 * a view. A caller that passes its own tree to bind must provide all eleven ids, or it gets a
 * NullPointerException that names the first missing one.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistMeetingsSetupFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout flActions;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTimeZone;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout lnLoginUser;

  /**
   * Only the Spinner is held here; its adapter and selection listener are attached by whoever uses
   * the binding.
   */
  @NonNull
  public final Spinner mytimezonespinner;

  /**
   * Held as a RecyclerView so callers can set an adapter without a cast.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActionsTitle;

  @NonNull
  public final TextView tvTimezone;

  private AssistMeetingsSetupFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyText, @NonNull FrameLayout flActions, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTimeZone,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout lnLoginUser,
      @NonNull Spinner mytimezonespinner, @NonNull RecyclerView rvList,
      @NonNull TextView tvActionsTitle, @NonNull TextView tvTimezone) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.flActions = flActions;
    this.llActions = llActions;
    this.llBottom = llBottom;
    this.llTimeZone = llTimeZone;
    this.llTitle = llTitle;
    this.lnLoginUser = lnLoginUser;
    this.mytimezonespinner = mytimezonespinner;
    this.rvList = rvList;
    this.tvActionsTitle = tvActionsTitle;
    this.tvTimezone = tvTimezone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistMeetingsSetupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistMeetingsSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the fragment root rather than the parent; the separate addView
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assist_meetings_setup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistMeetingsSetupFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it identifies the first view that was not
    // found.
    int id;
    missingId: {
      // Children are checked in this order from emptyText to tvTimezone; a null at any step skips
      // the rest, so a layout missing several ids reports only the earliest.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.flActions;
      FrameLayout flActions = ViewBindings.findChildViewById(rootView, id);
      if (flActions == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTimeZone;
      LinearLayout llTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (llTimeZone == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lnLoginUser;
      LinearLayout lnLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (lnLoginUser == null) {
        break missingId;
      }

      // Must resolve to a Spinner or a subclass; a view of another class under this id makes the
      // assignment fail at runtime.
      id = R.id.mytimezonespinner;
      Spinner mytimezonespinner = ViewBindings.findChildViewById(rootView, id);
      if (mytimezonespinner == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvActionsTitle;
      TextView tvActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionsTitle == null) {
        break missingId;
      }

      id = R.id.tvTimezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all eleven lookups succeed, so a root of
      // another type throws ClassCastException, not the missing-view exception.
      return new AssistMeetingsSetupFragmentBinding((CoordinatorLayout) rootView, emptyText,
          flActions, llActions, llBottom, llTimeZone, llTitle, lnLoginUser, mytimezonespinner,
          rvList, tvActionsTitle, tvTimezone);
    }
    // Example: a tree that lacks both llTimeZone and tvTimezone stops at llTimeZone, the fifth
    // check, and the message names only llTimeZone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
