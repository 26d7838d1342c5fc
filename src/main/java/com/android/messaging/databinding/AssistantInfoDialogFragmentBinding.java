/*
 * Connects the assistant_info_dialog_fragment layout to twelve typed view references under a
 * FrameLayout root. Calls flow from either inflate overload into bind, or straight into bind when
 * a root view already exists. bind resolves every view by id in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that names it. Only when all twelve are
 * present does it build the binding. The binding keeps the views it was given and has no other
 * state.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantInfoDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned as a FrameLayout by getRoot; the other fields are all descendants
   * found from it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAssistantContinue;

  @NonNull
  public final LinearLayout detailsArea;

  @NonNull
  public final LinearLayout detailsArea2;

  @NonNull
  public final LinearLayout detailsArea3;

  @NonNull
  public final LinearLayout dots;

  /**
   * Declared as HorizontalScrollView, so the view with id hsv must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout innerLay;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Typed as the androidx NestedScrollView, which is a different class from the platform
   * ScrollView, so the layout must use the androidx one for this id.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout rlAssistant;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives already verified, non-null views from bind and stores them unchanged.
   */
  private AssistantInfoDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAssistantContinue, @NonNull LinearLayout detailsArea,
      @NonNull LinearLayout detailsArea2, @NonNull LinearLayout detailsArea3,
      @NonNull LinearLayout dots, @NonNull HorizontalScrollView hsv,
      @NonNull LinearLayout innerLay, @NonNull LinearLayout llMain, @NonNull NestedScrollView nsv,
      @NonNull LinearLayout rlAssistant, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAssistantContinue = btnAssistantContinue;
    this.detailsArea = detailsArea;
    this.detailsArea2 = detailsArea2;
    this.detailsArea3 = detailsArea3;
    this.dots = dots;
    this.hsv = hsv;
    this.innerLay = innerLay;
    this.llMain = llMain;
    this.nsv = nsv;
    this.rlAssistant = rlAssistant;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument, so the inflater returns the inflated
    // root instead of the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.assistant_info_dialog_fragment, parent, false);
    if (attachToParent) {
      // Manual attach replaces the inflater's own attach so the return value stays the layout
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantInfoDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break from any of the twelve checks leaves id pointing at
    // the view that was missing. For example, if details_area2 is missing, btn_assistant_continue
    // and details_area are found, and id is R.id.details_area2 when control leaves the block.
    missingId: {
      id = R.id.btn_assistant_continue;
      // The looked-up view is cast to the declared type on assignment, so the button id must
      // belong to a MaterialButton or a subclass.
      MaterialButton btnAssistantContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistantContinue == null) {
        break missingId;
      }

      id = R.id.details_area;
      LinearLayout detailsArea = ViewBindings.findChildViewById(rootView, id);
      if (detailsArea == null) {
        break missingId;
      }

      id = R.id.details_area2;
      LinearLayout detailsArea2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsArea2 == null) {
        break missingId;
      }

      id = R.id.details_area3;
      LinearLayout detailsArea3 = ViewBindings.findChildViewById(rootView, id);
      if (detailsArea3 == null) {
        break missingId;
      }

      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.innerLay;
      LinearLayout innerLay = ViewBindings.findChildViewById(rootView, id);
      if (innerLay == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_assistant;
      LinearLayout rlAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rlAssistant == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout rather than searched for. The root's own id is never
      // checked.
      return new AssistantInfoDialogFragmentBinding((FrameLayout) rootView, btnAssistantContinue,
          detailsArea, detailsArea2, detailsArea3, dots, hsv, innerLay, llMain, nsv, rlAssistant,
          tvSubtitle, tvTitle);
    }
    // Turns the integer id into its package:type/entry resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
