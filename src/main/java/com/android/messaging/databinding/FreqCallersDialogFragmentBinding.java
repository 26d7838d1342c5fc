/*
 * Binds the freq_callers_dialog_fragment layout, which holds a continue button, a "don't suggest"
 * row, two RecyclerView lists with their containers, a NestedScrollView and title texts. A view
 * tree comes from inflate or from an existing root passed to bind. Bind resolves eleven children
 * by ID, takes llMain from the root itself, and builds the binding only if every lookup succeeds.
 * Otherwise it throws, naming the first missing ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to one inflated freq-callers tree; the fields never change after bind creates the
 * instance.
 */
public final class FreqCallersDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAssistantContinue;

  @NonNull
  public final ImageView ivDontSuggest;

  @NonNull
  public final LinearLayout llDontSuggest;

  /**
   * The same object as rootView, not a separate child; both getRoot and llMain lead to the top
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNewPeople;

  @NonNull
  public final LinearLayout llOldPeople;

  @NonNull
  public final RecyclerView newPeople;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView oldPeople;

  /**
   * Declared and looked up as a LinearLayout under rl_assistant, so the layout element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlAssistant;

  @NonNull
  public final TextView tvOldPeople;

  @NonNull
  public final TextView tvTitle;

  private FreqCallersDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAssistantContinue, @NonNull ImageView ivDontSuggest,
      @NonNull LinearLayout llDontSuggest, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llNewPeople, @NonNull LinearLayout llOldPeople,
      @NonNull RecyclerView newPeople, @NonNull NestedScrollView nsvMain,
      @NonNull RecyclerView oldPeople, @NonNull LinearLayout rlAssistant,
      @NonNull TextView tvOldPeople, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAssistantContinue = btnAssistantContinue;
    this.ivDontSuggest = ivDontSuggest;
    this.llDontSuggest = llDontSuggest;
    this.llMain = llMain;
    this.llNewPeople = llNewPeople;
    this.llOldPeople = llOldPeople;
    this.newPeople = newPeople;
    this.nsvMain = nsvMain;
    this.oldPeople = oldPeople;
    this.rlAssistant = rlAssistant;
    this.tvOldPeople = tvOldPeople;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreqCallersDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreqCallersDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned root is this layout's top view and not the
    // parent; attaching, when requested, is done by addView on a parent that must then be
    // non-null.
    View root = inflater.inflate(R.layout.freq_callers_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreqCallersDialogFragmentBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup; after a break it names the missing view used in the
    // exception text.
    int id;
    missingId: {
      id = R.id.btn_assistant_continue;
      MaterialButton btnAssistantContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistantContinue == null) {
        break missingId;
      }

      // IDs in this layout mix camelCase and snake_case, and each R.id constant must match the
      // layout's android:id exactly.
      id = R.id.ivDontSuggest;
      ImageView ivDontSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ivDontSuggest == null) {
        break missingId;
      }

      id = R.id.llDontSuggest;
      LinearLayout llDontSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llDontSuggest == null) {
        break missingId;
      }

      // The root doubles as llMain; no lookup is done, so llMain cannot be the cause of a
      // missing-ID failure, though a non-LinearLayout root fails here with ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llNewPeople;
      LinearLayout llNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (llNewPeople == null) {
        break missingId;
      }

      id = R.id.llOldPeople;
      LinearLayout llOldPeople = ViewBindings.findChildViewById(rootView, id);
      if (llOldPeople == null) {
        break missingId;
      }

      id = R.id.newPeople;
      RecyclerView newPeople = ViewBindings.findChildViewById(rootView, id);
      if (newPeople == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      // The NestedScrollView is checked by its own ID; the two RecyclerViews are looked up
      // separately among rootView's descendants, wherever they sit inside it.
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.oldPeople;
      RecyclerView oldPeople = ViewBindings.findChildViewById(rootView, id);
      if (oldPeople == null) {
        break missingId;
      }

      id = R.id.rl_assistant;
      LinearLayout rlAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rlAssistant == null) {
        break missingId;
      }

      id = R.id.tvOldPeople;
      TextView tvOldPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPeople == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null views; llMain and the first argument
      // are the same root.
      return new FreqCallersDialogFragmentBinding((LinearLayout) rootView, btnAssistantContinue,
          ivDontSuggest, llDontSuggest, llMain, llNewPeople, llOldPeople, newPeople, nsvMain,
          oldPeople, rlAssistant, tvOldPeople, tvTitle);
    }
    // Fires on the first null found, checked in the order above; for example, if both lists are
    // missing, only newPeople is reported, because it is checked before oldPeople.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
