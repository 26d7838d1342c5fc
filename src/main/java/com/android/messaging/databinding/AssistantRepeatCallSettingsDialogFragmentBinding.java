/*
 * Binds the repeat-call settings dialog layout, whose root is a NestedScrollView rather than a
 * LinearLayout. Instances come from inflate or bind, and both end in bind. bind looks up six ids
 * in order and throws at the first one it cannot find. Only when all six are found does it build
 * an instance that holds them in final fields.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantRepeatCallSettingsDialogFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this scroll view; bind requires the root to be a NestedScrollView or its cast
   * throws.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout assistantSettingsContainer;

  @NonNull
  public final MaterialButton btnAssistantContinue;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout rlAssistant;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private AssistantRepeatCallSettingsDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout assistantSettingsContainer,
      @NonNull MaterialButton btnAssistantContinue, @NonNull LinearLayout llMain,
      @NonNull LinearLayout rlAssistant, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.assistantSettingsContainer = assistantSettingsContainer;
    this.btnAssistantContinue = btnAssistantContinue;
    this.llMain = llMain;
    this.rlAssistant = rlAssistant;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantRepeatCallSettingsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantRepeatCallSettingsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its LayoutParams; attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_repeat_call_settings_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, and a missing id breaks out of the labeled block to the
   * exception.
   */
  @NonNull
  public static AssistantRepeatCallSettingsDialogFragmentBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the error can name the first view not found.
    int id;
    missingId: {
      id = R.id.assistant_settings_container;
      LinearLayout assistantSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistantSettingsContainer == null) {
        break missingId;
      }

      id = R.id.btn_assistant_continue;
      MaterialButton btnAssistantContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistantContinue == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      // All six lookups succeeded by this point, so every field passed in is non-null.
      return new AssistantRepeatCallSettingsDialogFragmentBinding((NestedScrollView) rootView,
          assistantSettingsContainer, btnAssistantContinue, llMain, rlAssistant, tvSubtitle,
          tvTitle);
    }
    // If, say, both ll_main and tv_title are absent, the search stops at ll_main and only that
    // name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
