/*
 * Binds the views of the interactions_fragment layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and stops at the first missing one, throwing with
 * that id's resource name. Otherwise it returns one holder of final fields whose getRoot gives the
 * outer LinearLayout.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class InteractionsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageButton ivListDelete;

  @NonNull
  public final ImageButton ivListFilter;

  @NonNull
  public final LinearLayout llEmptyGroup;

  @NonNull
  public final LinearLayout llListSection;

  /**
   * lvFreqCallers is a nested binding over an included card, not a plain view. The card's own bind
   * runs against the child found under this id, so that card's children must exist too.
   */
  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvFreqCallers;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View vFocusStub;

  private InteractionsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull ImageButton ivListDelete, @NonNull ImageButton ivListFilter,
      @NonNull LinearLayout llEmptyGroup, @NonNull LinearLayout llListSection,
      @NonNull AssistantSubscriptionOptionCardBinding lvFreqCallers,
      @NonNull RecyclerView rvList, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.ivListDelete = ivListDelete;
    this.ivListFilter = ivListFilter;
    this.llEmptyGroup = llEmptyGroup;
    this.llListSection = llListSection;
    this.lvFreqCallers = lvFreqCallers;
    this.rvList = rvList;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root itself when asked. Passing the parent
    // still lets it supply layout params. attachToParent true therefore needs a non-null parent,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.interactions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.emptyText;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing matches, which is what drives each break below.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.iv_list_delete;
      ImageButton ivListDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivListDelete == null) {
        break missingId;
      }

      id = R.id.iv_list_filter;
      ImageButton ivListFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivListFilter == null) {
        break missingId;
      }

      id = R.id.ll_empty_group;
      LinearLayout llEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyGroup == null) {
        break missingId;
      }

      id = R.id.llListSection;
      LinearLayout llListSection = ViewBindings.findChildViewById(rootView, id);
      if (llListSection == null) {
        break missingId;
      }

      id = R.id.lvFreqCallers;
      View lvFreqCallers = ViewBindings.findChildViewById(rootView, id);
      if (lvFreqCallers == null) {
        break missingId;
      }
      // Runs the nested bind at once. A view missing inside the included card therefore fails
      // here, with the card's own message, before rvList and vFocusStub are checked.
      AssistantSubscriptionOptionCardBinding binding_lvFreqCallers = AssistantSubscriptionOptionCardBinding.bind(lvFreqCallers);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type gives a
      // ClassCastException here rather than the missing-view error.
      return new InteractionsFragmentBinding((LinearLayout) rootView, emptyText, ivListDelete,
          ivListFilter, llEmptyGroup, llListSection, binding_lvFreqCallers, rvList, vFocusStub);
    }
    // Reached only through a break, so id holds the first lookup that came back null. If
    // iv_list_filter and rvList are both absent, the message names only iv_list_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
