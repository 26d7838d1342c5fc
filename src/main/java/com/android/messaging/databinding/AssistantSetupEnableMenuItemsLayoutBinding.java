/*
 * Binds the assistant_setup_enable_menu_items_layout tree, rooted at a RelativeLayout, to typed
 * fields. bind looks up each required ID in order. For the five option slots it passes the found
 * view to AssistantSetupOptionLayoutBinding.bind, so each slot is exposed as a nested binding with
 * its own message text and switch. A missing view at this level or inside a slot stops binding
 * with an exception. inflate builds the tree from the layout and calls bind.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class AssistantSetupEnableMenuItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivEdit2;

  /**
   * One of five nested bindings of the same shape. Their roots are the views under ll_option1 to
   * ll_option5, and each must be a LinearLayout containing message and sw_enabled.
   */
  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption1;

  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption2;

  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption3;

  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption4;

  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption5;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * The element under message_select must be a MaterialEditText or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialEditText messageSelect;

  /**
   * The five option bindings share one type, so swapping two arguments here or in bind still
   * compiles but wires the wrong slots.
   */
  private AssistantSetupEnableMenuItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ivEdit2, @NonNull AssistantSetupOptionLayoutBinding llOption1,
      @NonNull AssistantSetupOptionLayoutBinding llOption2,
      @NonNull AssistantSetupOptionLayoutBinding llOption3,
      @NonNull AssistantSetupOptionLayoutBinding llOption4,
      @NonNull AssistantSetupOptionLayoutBinding llOption5, @NonNull LinearLayout llSelect,
      @NonNull MaterialEditText messageSelect) {
    this.rootView = rootView;
    this.ivEdit2 = ivEdit2;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.llOption4 = llOption4;
    this.llOption5 = llOption5;
    this.llSelect = llSelect;
    this.messageSelect = messageSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSetupEnableMenuItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSetupEnableMenuItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.assistant_setup_enable_menu_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSetupEnableMenuItemsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id holds the ID being checked, so a break leaves the first missing one for the message after
    // the block.
    missingId: {
      id = R.id.iv_edit2;
      ImageButton ivEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.ll_option1;
      // Found as a plain View because the nested bind does the typing, casting it to LinearLayout
      // inside AssistantSetupOptionLayoutBinding.bind.
      View llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if this slot lacks message or
      // sw_enabled. That message names the inner ID, not ll_option1, because the exception leaves
      // this method before its own id is used.
      AssistantSetupOptionLayoutBinding binding_llOption1 = AssistantSetupOptionLayoutBinding.bind(llOption1);

      id = R.id.ll_option2;
      View llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }
      AssistantSetupOptionLayoutBinding binding_llOption2 = AssistantSetupOptionLayoutBinding.bind(llOption2);

      // Slots two to five repeat the slot-one steps in order; a fault found in slot three stops
      // binding before slots four and five are looked up.
      id = R.id.ll_option3;
      View llOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llOption3 == null) {
        break missingId;
      }
      AssistantSetupOptionLayoutBinding binding_llOption3 = AssistantSetupOptionLayoutBinding.bind(llOption3);

      id = R.id.ll_option4;
      View llOption4 = ViewBindings.findChildViewById(rootView, id);
      if (llOption4 == null) {
        break missingId;
      }
      AssistantSetupOptionLayoutBinding binding_llOption4 = AssistantSetupOptionLayoutBinding.bind(llOption4);

      id = R.id.ll_option5;
      View llOption5 = ViewBindings.findChildViewById(rootView, id);
      if (llOption5 == null) {
        break missingId;
      }
      AssistantSetupOptionLayoutBinding binding_llOption5 = AssistantSetupOptionLayoutBinding.bind(llOption5);

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.message_select;
      MaterialEditText messageSelect = ViewBindings.findChildViewById(rootView, id);
      if (messageSelect == null) {
        break missingId;
      }

      // The root is cast only after all lookups; a root of another class throws ClassCastException
      // here.
      return new AssistantSetupEnableMenuItemsLayoutBinding((RelativeLayout) rootView, ivEdit2,
          binding_llOption1, binding_llOption2, binding_llOption3, binding_llOption4,
          binding_llOption5, llSelect, messageSelect);
    }
    // Reached only through a break; for a missing ll_select the message ends in id/ll_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
