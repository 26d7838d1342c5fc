/*
 * Binds the sim_selector_item_view layout, whose root is the custom SimSelectorItemView, to its
 * name and details text views, their container, and a SimIconView. inflate builds the tree and
 * calls bind. bind finds the four children in the order details, details_container, name,
 * sim_icon, and fails on the first one missing.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.conversation.SimIconView;
import com.android.messaging.ui.conversation.SimSelectorItemView;

public final class SimSelectorItemViewBinding implements ViewBinding {
  /**
   * Typed as SimSelectorItemView so getRoot returns the custom view and callers can use its own
   * methods without casting.
   */
  @NonNull
  private final SimSelectorItemView rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final SimIconView simIcon;

  private SimSelectorItemViewBinding(@NonNull SimSelectorItemView rootView,
      @NonNull TextView details, @NonNull LinearLayout detailsContainer, @NonNull TextView name,
      @NonNull SimIconView simIcon) {
    this.rootView = rootView;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.name = name;
    this.simIcon = simIcon;
  }

  @Override
  @NonNull
  public SimSelectorItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimSelectorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimSelectorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SimSelectorItemView itself rather than parent,
    // and that view is what bind casts. The manual addView keeps the attach option working.
    View root = inflater.inflate(R.layout.sim_selector_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimSelectorItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.sim_icon;
      // findChildViewById returns whatever type the variable asks for without checking it. A view
      // with this id but of another class therefore fails with ClassCastException, not with the
      // missing-view exception.
      SimIconView simIcon = ViewBindings.findChildViewById(rootView, id);
      if (simIcon == null) {
        break missingId;
      }

      // Returns only after all four lookups succeed. The root cast needs the layout's top view to
      // be a SimSelectorItemView.
      return new SimSelectorItemViewBinding((SimSelectorItemView) rootView, details,
          detailsContainer, name, simIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
