/*
 * Binds the views of the assist_meeting_types_fragment resource to typed fields: an add button, an
 * empty-state text, two action containers with a title, and a RecyclerView list. Callers obtain a
 * binding through inflate, which passes the new tree to bind, or by calling bind directly with an
 * existing root. bind looks up all six children in a fixed order before it builds the binding, so
 * none of the fields is ever null. The CoordinatorLayout root is reached only through getRoot.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistMeetingTypesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addItem;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout flActions;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Only the RecyclerView is held here; adapter and layout manager are set outside this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActionsTitle;

  private AssistMeetingTypesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addItem, @NonNull TextView emptyText, @NonNull FrameLayout flActions,
      @NonNull LinearLayout llActions, @NonNull RecyclerView rvList,
      @NonNull TextView tvActionsTitle) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.emptyText = emptyText;
    this.flActions = flActions;
    this.llActions = llActions;
    this.rvList = rvList;
    this.tvActionsTitle = tvActionsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistMeetingTypesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistMeetingTypesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the fragment's root, which bind expects; a
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.assist_meeting_types_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistMeetingTypesFragmentBinding bind(@NonNull View rootView) {
    // Shared by every check, so the throw after the block reports exactly the id whose lookup
    // returned null.
    int id;
    missingId: {
      // Order of checks: add_item, emptyText, flActions, llActions, rvList, tvActionsTitle; a
      // later view is looked up only if every earlier one was found.
      id = R.id.add_item;
      Button addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.flActions;
      FrameLayout flActions = ViewBindings.findChildViewById(rootView, id);
      if (flActions == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvActionsTitle;
      TextView tvActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionsTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout after the six lookups, so a root of another type
      // passes the checks and then throws ClassCastException.
      return new AssistMeetingTypesFragmentBinding((CoordinatorLayout) rootView, addItem, emptyText,
          flActions, llActions, rvList, tvActionsTitle);
    }
    // Example: if only rvList is absent, the first four lookups succeed, the fifth breaks out, and
    // the message ends with rvList's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
