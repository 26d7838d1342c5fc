/*
 * Holds typed references to the views of one assistant_interaction_item row, with a LinearLayout
 * root. inflate builds the row and passes its root to bind. bind looks up 30 descendant views by
 * id and fails fast on the first absent one. The content field is not looked up; it is the root
 * itself, so the binding exposes 31 view fields. Callers such as adapters can then set text, icons
 * and visibility through these fields.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.ContactIconView;

public final class AssistantInteractionItemBinding implements ViewBinding {
  /**
   * Same object as the public content field; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivActionCall;

  @NonNull
  public final ImageView ivActionHistory;

  @NonNull
  public final ImageView ivActionMessage;

  @NonNull
  public final ImageView ivActionRepeat;

  /**
   * Declared as ContactIconView from the app's ui package, so the view with id iv_c_icon must be
   * of that class or a subclass.
   */
  @NonNull
  public final ContactIconView ivCIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView lastInteraction;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llActionCall;

  @NonNull
  public final LinearLayout llActionHistory;

  @NonNull
  public final LinearLayout llActionMessage;

  @NonNull
  public final LinearLayout llActionRepeat;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Despite its prefix, this field is typed FrameLayout, and the view with id ll_icon must match
   * that type for bind to succeed.
   */
  @NonNull
  public final FrameLayout llIcon;

  @NonNull
  public final LinearLayout llName;

  /**
   * Typed as plain View, so any view class may carry the ll_separator id.
   */
  @NonNull
  public final View llSeparator;

  @NonNull
  public final View llSeparatorHistory;

  /**
   * Only the reference is held; nothing in this binding sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionCall;

  @NonNull
  public final TextView tvActionHistory;

  @NonNull
  public final TextView tvActionMessage;

  @NonNull
  public final TextView tvActionRepeat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimestamp;

  /**
   * Takes the root plus 31 views, content included, and stores each without checking; bind
   * supplies only non-null values.
   */
  private AssistantInteractionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivAction, @NonNull ImageView ivActionCall,
      @NonNull ImageView ivActionHistory, @NonNull ImageView ivActionMessage,
      @NonNull ImageView ivActionRepeat, @NonNull ContactIconView ivCIcon,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivSelected,
      @NonNull TextView lastInteraction, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llActionCall, @NonNull LinearLayout llActionHistory,
      @NonNull LinearLayout llActionMessage, @NonNull LinearLayout llActionRepeat,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llContentTop,
      @NonNull LinearLayout llHistory, @NonNull FrameLayout llIcon, @NonNull LinearLayout llName,
      @NonNull View llSeparator, @NonNull View llSeparatorHistory, @NonNull RecyclerView rvList,
      @NonNull TextView tvAction, @NonNull TextView tvActionCall, @NonNull TextView tvActionHistory,
      @NonNull TextView tvActionMessage, @NonNull TextView tvActionRepeat,
      @NonNull TextView tvName, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.content = content;
    this.ivAction = ivAction;
    this.ivActionCall = ivActionCall;
    this.ivActionHistory = ivActionHistory;
    this.ivActionMessage = ivActionMessage;
    this.ivActionRepeat = ivActionRepeat;
    this.ivCIcon = ivCIcon;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivSelected = ivSelected;
    this.lastInteraction = lastInteraction;
    this.llAction = llAction;
    this.llActionCall = llActionCall;
    this.llActionHistory = llActionHistory;
    this.llActionMessage = llActionMessage;
    this.llActionRepeat = llActionRepeat;
    this.llActions = llActions;
    this.llContentTop = llContentTop;
    this.llHistory = llHistory;
    this.llIcon = llIcon;
    this.llName = llName;
    this.llSeparator = llSeparator;
    this.llSeparatorHistory = llSeparatorHistory;
    this.rvList = rvList;
    this.tvAction = tvAction;
    this.tvActionCall = tvActionCall;
    this.tvActionHistory = tvActionHistory;
    this.tvActionMessage = tvActionMessage;
    this.tvActionRepeat = tvActionRepeat;
    this.tvName = tvName;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation for cases with no container; the row then has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root, not the parent. The row is
    // attached afterwards by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.assistant_interaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantInteractionItemBinding bind(@NonNull View rootView) {
    // The root view itself is the "content" layout.
    LinearLayout content = (LinearLayout) rootView;
    // content comes from the root and so cannot be missing. The block below searches only the 30
    // descendant ids.
    int id;
    missingId: {
      // Lookups follow field declaration order. Each sets id before searching, so a break leaves
      // id naming the first absent view. For example, if only iv_more is missing, the seven
      // lookups before it succeed and id is R.id.iv_more when control jumps past the block.
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_action_call;
      ImageView ivActionCall = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCall == null) {
        break missingId;
      }

      id = R.id.iv_action_history;
      ImageView ivActionHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivActionHistory == null) {
        break missingId;
      }

      id = R.id.iv_action_message;
      ImageView ivActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMessage == null) {
        break missingId;
      }

      id = R.id.iv_action_repeat;
      ImageView ivActionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRepeat == null) {
        break missingId;
      }

      id = R.id.iv_c_icon;
      // The result is cast to ContactIconView on assignment, so a view of another class under this
      // id throws a ClassCastException here rather than a NullPointerException.
      ContactIconView ivCIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.last_interaction;
      TextView lastInteraction = ViewBindings.findChildViewById(rootView, id);
      if (lastInteraction == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_action_call;
      LinearLayout llActionCall = ViewBindings.findChildViewById(rootView, id);
      if (llActionCall == null) {
        break missingId;
      }

      id = R.id.ll_action_history;
      LinearLayout llActionHistory = ViewBindings.findChildViewById(rootView, id);
      if (llActionHistory == null) {
        break missingId;
      }

      id = R.id.ll_action_message;
      LinearLayout llActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (llActionMessage == null) {
        break missingId;
      }

      id = R.id.ll_action_repeat;
      LinearLayout llActionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llActionRepeat == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_content_top;
      LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
      if (llContentTop == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      // The id is spelled ll_ but the expected type is FrameLayout; a LinearLayout under this id
      // would fail the cast.
      FrameLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_separator;
      // No cast beyond View happens here, so the separator lookup can fail only by absence.
      View llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.ll_separator_history;
      View llSeparatorHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSeparatorHistory == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The RecyclerView is found like any other child. No adapter is attached here, so the list
      // stays empty until a caller sets one.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_call;
      TextView tvActionCall = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCall == null) {
        break missingId;
      }

      id = R.id.tv_action_history;
      TextView tvActionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvActionHistory == null) {
        break missingId;
      }

      id = R.id.tv_action_message;
      TextView tvActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMessage == null) {
        break missingId;
      }

      id = R.id.tv_action_repeat;
      TextView tvActionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRepeat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // rootView is passed both as the root and as content, so both arguments refer to the same
      // LinearLayout. A root of another type fails the cast earlier, at the content assignment.
      return new AssistantInteractionItemBinding((LinearLayout) rootView, content, ivAction,
          ivActionCall, ivActionHistory, ivActionMessage, ivActionRepeat, ivCIcon, ivIcon, ivMore,
          ivSelected, lastInteraction, llAction, llActionCall, llActionHistory, llActionMessage,
          llActionRepeat, llActions, llContentTop, llHistory, llIcon, llName, llSeparator,
          llSeparatorHistory, rvList, tvAction, tvActionCall, tvActionHistory, tvActionMessage,
          tvActionRepeat, tvName, tvTimestamp);
    }
    // Reached only through a break. getResourceName expands id to its package:type/entry name, so
    // the message names exactly one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
