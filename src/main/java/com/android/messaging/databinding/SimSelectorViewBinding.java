/*
 * Binds the sim_selector_view layout: a SimSelectorView root with one required ListView, sim_list,
 * which bind finds below the root and stores in the holder.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.conversation.SimSelectorView;

public final class SimSelectorViewBinding implements ViewBinding {
  @NonNull
  private final SimSelectorView rootView;

  /**
   * The only child exposed; bind fails if the layout has no view with id sim_list.
   */
  @NonNull
  public final ListView simList;

  private SimSelectorViewBinding(@NonNull SimSelectorView rootView, @NonNull ListView simList) {
    this.rootView = rootView;
    this.simList = simList;
  }

  @Override
  @NonNull
  public SimSelectorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the SimSelectorView root rather than parent. The
    // view is added to parent only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.sim_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimSelectorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sim_list;
      ListView simList = ViewBindings.findChildViewById(rootView, id);
      if (simList == null) {
        break missingId;
      }

      return new SimSelectorViewBinding((SimSelectorView) rootView, simList);
    }
    // Reached only when sim_list is missing, since that is the single lookup, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
