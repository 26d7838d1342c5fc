/*
 * Binds assistant_sim_selector_item_view, whose root is a SimSelectorItemView, to typed references
 * for its name, details, details container, radio button and SIM icon. inflate creates the tree,
 * and bind checks the five required IDs in order before building the instance through the private
 * constructor. getRoot returns the custom item view itself, so callers can use its own methods
 * without casting.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.conversation.SimIconView;
import com.android.messaging.ui.conversation.SimSelectorItemView;

public final class AssistantSimSelectorItemViewBinding implements ViewBinding {
  @NonNull
  private final SimSelectorItemView rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The element under sim_icon must be a SimIconView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SimIconView simIcon;

  private AssistantSimSelectorItemViewBinding(@NonNull SimSelectorItemView rootView,
      @NonNull TextView details, @NonNull LinearLayout detailsContainer, @NonNull TextView name,
      @NonNull RadioButton radioButton, @NonNull SimIconView simIcon) {
    this.rootView = rootView;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.name = name;
    this.radioButton = radioButton;
    this.simIcon = simIcon;
  }

  @Override
  @NonNull
  public SimSelectorItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSimSelectorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSimSelectorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.assistant_sim_selector_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSimSelectorItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break leaves id on the first ID not found and skips the return, so control goes to the
    // throw.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sim_icon;
      SimIconView simIcon = ViewBindings.findChildViewById(rootView, id);
      if (simIcon == null) {
        break missingId;
      }

      // A root that is not a SimSelectorItemView fails here with ClassCastException, even when all
      // five children were found.
      return new AssistantSimSelectorItemViewBinding((SimSelectorItemView) rootView, details,
          detailsContainer, name, radioButton, simIcon);
    }
    // With details_container missing, the message ends in id/details_container; details was found
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
