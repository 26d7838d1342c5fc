/*
 * Binds the views of the assistant_contacts_permission_dialog_fragment layout, whose root is a
 * NestedScrollView, to final fields. inflate builds the tree and passes it to bind, which finds
 * four required children by id, in order, and throws naming the first one that is absent; only a
 * complete set yields an instance.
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

public final class AssistantContactsPermissionDialogFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to NestedScrollView, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAssistantContinue;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout rlAssistant;

  @NonNull
  public final TextView tvTitle;

  private AssistantContactsPermissionDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAssistantContinue, @NonNull LinearLayout llMain,
      @NonNull LinearLayout rlAssistant, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAssistantContinue = btnAssistantContinue;
    this.llMain = llMain;
    this.rlAssistant = rlAssistant;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantContactsPermissionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantContactsPermissionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the parent supply layout
    // params while attachment stays under the flag; a true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.assistant_contacts_permission_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantContactsPermissionDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id always holds the last id searched, so a break carries the missing view's id to the
    // exception below; with ll_main absent, only btn_assistant_continue was found, and
    // rl_assistant and tv_title are not searched.
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AssistantContactsPermissionDialogFragmentBinding((NestedScrollView) rootView,
          btnAssistantContinue, llMain, rlAssistant, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
