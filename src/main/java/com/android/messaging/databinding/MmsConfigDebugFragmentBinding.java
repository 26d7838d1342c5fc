/*
 * Binds the MMS config debug fragment layout: a LinearLayout root holding a list, a SIM selector
 * spinner and a SIM title. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and stops at the first missing one. The resulting object exposes
 * the three children as final fields beside the root.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class MmsConfigDebugFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final Spinner simSelector;

  @NonNull
  public final TextView simTitle;

  private MmsConfigDebugFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull Spinner simSelector, @NonNull TextView simTitle) {
    this.rootView = rootView;
    this.list = list;
    this.simSelector = simSelector;
    this.simTitle = simTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmsConfigDebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmsConfigDebugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only contributes layout params, and
    // attachment happens through addView.
    View root = inflater.inflate(R.layout.mms_config_debug_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmsConfigDebugFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break out of the labeled block it still
      // holds the id that was not found. The list uses the platform id android.R.id.list rather
      // than an app id.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sim_selector;
      Spinner simSelector = ViewBindings.findChildViewById(rootView, id);
      if (simSelector == null) {
        break missingId;
      }

      id = R.id.sim_title;
      TextView simTitle = ViewBindings.findChildViewById(rootView, id);
      if (simTitle == null) {
        break missingId;
      }

      return new MmsConfigDebugFragmentBinding((LinearLayout) rootView, list, simSelector,
          simTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message, so a missing spinner reports the sim_selector entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
