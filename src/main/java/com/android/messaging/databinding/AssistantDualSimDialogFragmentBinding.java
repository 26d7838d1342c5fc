/*
 * Binds the eight required child views of assistant_dual_sim_dialog_fragment, rooted in a
 * NestedScrollView, to final fields: a button, an image, a progress bar, two layouts and three
 * text views. Control runs from either inflate overload into bind, which searches the ids one
 * after another and stops at the first that is not found. The resulting object only stores
 * references and adds no behaviour beyond getRoot.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantDualSimDialogFragmentBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout, returned from getRoot and typed as NestedScrollView
   * by the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAssistantContinue;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar pbContinue;

  @NonNull
  public final LinearLayout rlAssistant;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private AssistantDualSimDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAssistantContinue, @NonNull ImageView ivContinue,
      @NonNull LinearLayout llMain, @NonNull ProgressBar pbContinue,
      @NonNull LinearLayout rlAssistant, @NonNull TextView tvHelp, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAssistantContinue = btnAssistantContinue;
    this.ivContinue = ivContinue;
    this.llMain = llMain;
    this.pbContinue = pbContinue;
    this.rlAssistant = rlAssistant;
    this.tvHelp = tvHelp;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantDualSimDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantDualSimDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; whether to attach is decided by attachToParent,
    // and the attaching is done with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.assistant_dual_sim_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantDualSimDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labeled block exits early on the first null lookup, and the order below is the order of
    // checking, so if both pb_continue and tv_help are missing, the error names pb_continue
    // because it is searched first.
    missingId: {
      id = R.id.btn_assistant_continue;
      MaterialButton btnAssistantContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistantContinue == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pb_continue;
      ProgressBar pbContinue = ViewBindings.findChildViewById(rootView, id);
      if (pbContinue == null) {
        break missingId;
      }

      id = R.id.rl_assistant;
      LinearLayout rlAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rlAssistant == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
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

      // Reached only with all eight views found; the root cast throws a ClassCastException if the
      // inflated root is not a NestedScrollView.
      return new AssistantDualSimDialogFragmentBinding((NestedScrollView) rootView,
          btnAssistantContinue, ivContinue, llMain, pbContinue, rlAssistant, tvHelp, tvSubtitle,
          tvTitle);
    }
    // Converts the id left by the break into its resource name, so the NullPointerException
    // message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
