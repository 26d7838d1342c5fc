/*
 * Gives typed access to the views of the assist_step_editor_user_offerings_fragment layout, which
 * has a list, its empty text, an add button and an actions header. The inflate overloads inflate
 * the layout and pass the root to bind, and bind can also be called on any inflated copy. bind
 * checks the required IDs in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first ID it could not find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.button.MaterialButton;

/**
 * Several IDs here, such as add_item, emptyText and rvList, also appear in
 * AssistStepEditorFragmentBinding. Each lookup stays under its own root, so the two bindings never
 * share a view.
 */
public final class AssistStepEditorUserOfferingsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addItem;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout flActions;

  @NonNull
  public final TextView labelActionsRequired;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llActionsTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActionsTitle;

  @NonNull
  public final View vFocusStub;

  /**
   * Private, so every instance comes from bind with all fields non-null. The argument order must
   * match the call in bind, because neighbouring TextView and LinearLayout parameters would still
   * compile if swapped.
   */
  private AssistStepEditorUserOfferingsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addItem, @NonNull TextView emptyText, @NonNull FrameLayout flActions,
      @NonNull TextView labelActionsRequired, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llActionsTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvActionsTitle, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.emptyText = emptyText;
    this.flActions = flActions;
    this.labelActionsRequired = labelActionsRequired;
    this.llActions = llActions;
    this.llActionsTitle = llActionsTitle;
    this.rvList = rvList;
    this.tvActionsTitle = tvActionsTitle;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static AssistStepEditorUserOfferingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistStepEditorUserOfferingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params. The manual
    // addView just below needs a non-null parent whenever attachToParent is true, and it runs
    // before bind, so a missing ID throws after the attach.
    View root = inflater.inflate(R.layout.assist_step_editor_user_offerings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistStepEditorUserOfferingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw below. id always holds the ID that was searched last,
    // which is the one that failed.
    missingId: {
      id = R.id.add_item;
      MaterialButton addItem = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.labelActions_Required;
      TextView labelActionsRequired = ViewBindings.findChildViewById(rootView, id);
      if (labelActionsRequired == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llActionsTitle;
      LinearLayout llActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llActionsTitle == null) {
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

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The unchecked cast of rootView throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new AssistStepEditorUserOfferingsFragmentBinding((CoordinatorLayout) rootView, addItem,
          emptyText, flActions, labelActionsRequired, llActions, llActionsTitle, rvList,
          tvActionsTitle, vFocusStub);
    }
    // For example, if rvList is missing, the six lookups before it succeed, id stays at
    // R.id.rvList, and its resource name appears in the message. Later IDs such as v_focus_stub
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
