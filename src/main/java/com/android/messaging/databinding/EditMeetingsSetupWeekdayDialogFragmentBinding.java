/*
 * Binds the edit_meetings_setup_weekday_dialog_fragment layout, exposing its seven required child
 * views as typed final fields. Either inflate overload leads to bind. bind looks each view up by
 * id in declaration order, then either builds the binding or throws naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class EditMeetingsSetupWeekdayDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final LinearLayout llAddMore;

  @NonNull
  public final RecyclerView rvCall;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvNotnow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all seven views already checked non-null.
   */
  private EditMeetingsSetupWeekdayDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull CardView cvButtons,
      @NonNull LinearLayout llAddMore, @NonNull RecyclerView rvCall, @NonNull TextView tvContinue,
      @NonNull TextView tvNotnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cvButtons = cvButtons;
    this.llAddMore = llAddMore;
    this.rvCall = rvCall;
    this.tvContinue = tvContinue;
    this.tvNotnow = tvNotnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMeetingsSetupWeekdayDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMeetingsSetupWeekdayDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.edit_meetings_setup_weekday_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMeetingsSetupWeekdayDialogFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // For example, if only tv_notnow is absent, the first five lookups pass and id holds
      // R.id.tv_notnow when the block is left.
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.ll_add_more;
      LinearLayout llAddMore = ViewBindings.findChildViewById(rootView, id);
      if (llAddMore == null) {
        break missingId;
      }

      id = R.id.rvCall;
      RecyclerView rvCall = ViewBindings.findChildViewById(rootView, id);
      if (rvCall == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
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

      // The root is cast to LinearLayout only here, after every child was found.
      return new EditMeetingsSetupWeekdayDialogFragmentBinding((LinearLayout) rootView, actionBar,
          cvButtons, llAddMore, rvCall, tvContinue, tvNotnow, tvTitle);
    }
    // Builds the error text from the resource name of the id left by the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
