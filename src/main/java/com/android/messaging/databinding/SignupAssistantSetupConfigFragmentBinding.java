/*
 * Binds the signup_assistant_setup_config_fragment layout: a RelativeLayout root holding a next
 * button, a progress container, a card and a progress bar. inflate builds the tree and calls bind.
 * bind looks up each child in the order btn_next, ll_progress_content, lvChatbotsScenarios,
 * pb_loading, and returns a holder only when all four are present.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class SignupAssistantSetupConfigFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LinearLayout llProgressContent;

  @NonNull
  public final CardView lvChatbotsScenarios;

  @NonNull
  public final ProgressBar pbLoading;

  private SignupAssistantSetupConfigFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull LinearLayout llProgressContent,
      @NonNull CardView lvChatbotsScenarios, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llProgressContent = llProgressContent;
    this.lvChatbotsScenarios = lvChatbotsScenarios;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupAssistantSetupConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupAssistantSetupConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot false keeps the returned view as the
    // layout root, and the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.signup_assistant_setup_config_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupAssistantSetupConfigFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_progress_content;
      LinearLayout llProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (llProgressContent == null) {
        break missingId;
      }

      id = R.id.lvChatbotsScenarios;
      CardView lvChatbotsScenarios = ViewBindings.findChildViewById(rootView, id);
      if (lvChatbotsScenarios == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. If it is not, ClassCastException
      // is thrown after all four lookups have succeeded.
      return new SignupAssistantSetupConfigFragmentBinding((RelativeLayout) rootView, btnNext,
          llProgressContent, lvChatbotsScenarios, pbLoading);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/pb_loading for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
