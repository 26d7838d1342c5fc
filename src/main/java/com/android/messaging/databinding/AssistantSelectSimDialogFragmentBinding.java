/*
 * Binds the assistant_select_sim_dialog_fragment layout, whose root is a NestedScrollView, to
 * typed fields. inflate builds the tree and passes it to bind. bind looks up each required child
 * by ID and wraps the sim_selector subtree in a SimSelectorViewBinding before it constructs the
 * instance. Callers reach the selector's own views through simSelector rather than through fields
 * here.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantSelectSimDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnAssistantContinue;

  @NonNull
  public final RelativeLayout llButtons;

  @NonNull
  public final LinearLayout llMain;

  /**
   * A nested binding, not a View: it is built from the view found under sim_selector, and that
   * view is its root.
   */
  @NonNull
  public final SimSelectorViewBinding simSelector;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfoSubtitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so the only way to get an instance is through bind, with every argument already
   * checked non-null.
   */
  private AssistantSelectSimDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnAssistantContinue, @NonNull RelativeLayout llButtons,
      @NonNull LinearLayout llMain, @NonNull SimSelectorViewBinding simSelector,
      @NonNull TextView tvCancel, @NonNull TextView tvInfoSubtitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnAssistantContinue = btnAssistantContinue;
    this.llButtons = llButtons;
    this.llMain = llMain;
    this.simSelector = simSelector;
    this.tvCancel = tvCancel;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSelectSimDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSelectSimDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so both paths give bind
    // the same tree. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.assistant_select_sim_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSelectSimDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any check skips the return and falls through to the throw, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.btn_assistant_continue;
      TextView btnAssistantContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistantContinue == null) {
        break missingId;
      }

      // ID names must match the layout exactly, including llButtons, which is camelCase here while
      // the others are snake_case.
      id = R.id.llButtons;
      RelativeLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.sim_selector;
      // Found as a plain View because only its children are typed, by SimSelectorViewBinding.bind
      // on the next step.
      View simSelector = ViewBindings.findChildViewById(rootView, id);
      if (simSelector == null) {
        break missingId;
      }
      // Built before the remaining checks; if a later ID is missing, this nested binding is
      // discarded when the exception is thrown.
      SimSelectorViewBinding binding_simSelector = SimSelectorViewBinding.bind(simSelector);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      TextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast comes last, after every child and the nested binding have been resolved.
      return new AssistantSelectSimDialogFragmentBinding((NestedScrollView) rootView,
          btnAssistantContinue, llButtons, llMain, binding_simSelector, tvCancel, tvInfoSubtitle,
          tvSubtitle);
    }
    // Reports the first missing ID by resource name; a missing sim_selector, for example, gives a
    // message ending in id/sim_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
