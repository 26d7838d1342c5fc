/*
 * Binds the bot options bottom sheet layout to typed fields, so callers reach its rows, labels and
 * icons without their own id lookups. The inflate overloads build the view tree and then hand its
 * root to bind. bind resolves every required child by id, in a fixed order, and wraps the smart
 * follow-up section in its own nested binding. If any child is missing, bind throws a
 * NullPointerException that names the first absent id, so no partly filled binding is ever built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

/**
 * Instances are immutable. The private constructor is reached only from bind, so every non-null
 * field here has been confirmed present in the view tree.
 */
public final class BotOptionsBottomSheetBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, which getRoot returns. It is not looked up by id; bind
   * casts the view it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView autoreply;

  @NonNull
  public final LinearLayout checkCustomize;

  @NonNull
  public final ImageView ivCustomize;

  @NonNull
  public final LinearLayout llAiIntroEdit;

  @NonNull
  public final LinearLayout llAiPause;

  @NonNull
  public final LinearLayout llAutoreply;

  @NonNull
  public final LinearLayout llCustomizeSection;

  @NonNull
  public final LinearLayout llFollowUpIgnore;

  @NonNull
  public final LinearLayout llMoreOptionsContent;

  @NonNull
  public final LinearLayout llRemovePromotionFooter;

  /**
   * This holds a nested binding rather than a view. Its own fields give access to the children
   * inside the smart follow-up section.
   */
  @NonNull
  public final AssistantEditBotSmartFollowUpBinding llSmartFollowUp;

  @NonNull
  public final LinearLayout llWatchTutorial;

  @NonNull
  public final TextView tvAiPauseState;

  @NonNull
  public final TextView tvAutoreply;

  @NonNull
  public final TextView tvFollowUpIgnoreSelection;

  @NonNull
  public final TextView tvIntroState;

  @NonNull
  public final TextView tvWatchTutorial;

  /**
   * It is typed as a plain View, so bind only checks that the id exists and does no
   * widget-specific cast.
   */
  @NonNull
  public final View vFocusStub;

  @NonNull
  public final ImageView watchTutorial;

  private BotOptionsBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull ImageView autoreply,
      @NonNull LinearLayout checkCustomize, @NonNull ImageView ivCustomize,
      @NonNull LinearLayout llAiIntroEdit, @NonNull LinearLayout llAiPause,
      @NonNull LinearLayout llAutoreply, @NonNull LinearLayout llCustomizeSection,
      @NonNull LinearLayout llFollowUpIgnore, @NonNull LinearLayout llMoreOptionsContent,
      @NonNull LinearLayout llRemovePromotionFooter,
      @NonNull AssistantEditBotSmartFollowUpBinding llSmartFollowUp,
      @NonNull LinearLayout llWatchTutorial, @NonNull TextView tvAiPauseState,
      @NonNull TextView tvAutoreply, @NonNull TextView tvFollowUpIgnoreSelection,
      @NonNull TextView tvIntroState, @NonNull TextView tvWatchTutorial,
      @NonNull View vFocusStub, @NonNull ImageView watchTutorial) {
    this.rootView = rootView;
    this.autoreply = autoreply;
    this.checkCustomize = checkCustomize;
    this.ivCustomize = ivCustomize;
    this.llAiIntroEdit = llAiIntroEdit;
    this.llAiPause = llAiPause;
    this.llAutoreply = llAutoreply;
    this.llCustomizeSection = llCustomizeSection;
    this.llFollowUpIgnore = llFollowUpIgnore;
    this.llMoreOptionsContent = llMoreOptionsContent;
    this.llRemovePromotionFooter = llRemovePromotionFooter;
    this.llSmartFollowUp = llSmartFollowUp;
    this.llWatchTutorial = llWatchTutorial;
    this.tvAiPauseState = tvAiPauseState;
    this.tvAutoreply = tvAutoreply;
    this.tvFollowUpIgnoreSelection = tvFollowUpIgnoreSelection;
    this.tvIntroState = tvIntroState;
    this.tvWatchTutorial = tvWatchTutorial;
    this.vFocusStub = vFocusStub;
    this.watchTutorial = watchTutorial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // It inflates without a parent. The returned root therefore has no parent layout params and
    // must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to create
    // matching layout params. Attaching is left to the explicit addView below, so the inflated
    // root is returned and bound whether or not it was attached.
    View root = inflater.inflate(R.layout.bot_options_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // Each lookup sets id before searching. A break therefore leaves id naming the view that was
    // not found. For example, if autoreply is found but checkCustomize is not, the loop exits with
    // id equal to R.id.checkCustomize, and the error names that resource.
    missingId: {
      id = R.id.autoreply;
      // findChildViewById searches the views beneath rootView. A null result means the layout
      // variant being bound lacks this id.
      ImageView autoreply = ViewBindings.findChildViewById(rootView, id);
      if (autoreply == null) {
        break missingId;
      }

      id = R.id.checkCustomize;
      LinearLayout checkCustomize = ViewBindings.findChildViewById(rootView, id);
      if (checkCustomize == null) {
        break missingId;
      }

      id = R.id.ivCustomize;
      ImageView ivCustomize = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomize == null) {
        break missingId;
      }

      id = R.id.ll_ai_intro_edit;
      LinearLayout llAiIntroEdit = ViewBindings.findChildViewById(rootView, id);
      if (llAiIntroEdit == null) {
        break missingId;
      }

      id = R.id.ll_ai_pause;
      LinearLayout llAiPause = ViewBindings.findChildViewById(rootView, id);
      if (llAiPause == null) {
        break missingId;
      }

      id = R.id.ll_autoreply;
      LinearLayout llAutoreply = ViewBindings.findChildViewById(rootView, id);
      if (llAutoreply == null) {
        break missingId;
      }

      id = R.id.llCustomizeSection;
      LinearLayout llCustomizeSection = ViewBindings.findChildViewById(rootView, id);
      if (llCustomizeSection == null) {
        break missingId;
      }

      id = R.id.llFollowUpIgnore;
      LinearLayout llFollowUpIgnore = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUpIgnore == null) {
        break missingId;
      }

      id = R.id.llMoreOptionsContent;
      LinearLayout llMoreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptionsContent == null) {
        break missingId;
      }

      id = R.id.ll_remove_promotion_footer;
      LinearLayout llRemovePromotionFooter = ViewBindings.findChildViewById(rootView, id);
      if (llRemovePromotionFooter == null) {
        break missingId;
      }

      id = R.id.ll_smart_follow_up;
      // The lookup is done as a plain View first so that its absence is reported with this id.
      // Only then is the section wrapped in its nested binding.
      View llSmartFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (llSmartFollowUp == null) {
        break missingId;
      }
      // The found container is bound by the nested binding class. How that class handles its own
      // missing children is decided there, not here.
      AssistantEditBotSmartFollowUpBinding binding_llSmartFollowUp = AssistantEditBotSmartFollowUpBinding.bind(llSmartFollowUp);

      id = R.id.ll_watch_tutorial;
      LinearLayout llWatchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llWatchTutorial == null) {
        break missingId;
      }

      id = R.id.tv_ai_pause_state;
      TextView tvAiPauseState = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPauseState == null) {
        break missingId;
      }

      id = R.id.tv_autoreply;
      TextView tvAutoreply = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoreply == null) {
        break missingId;
      }

      id = R.id.tvFollowUpIgnoreSelection;
      TextView tvFollowUpIgnoreSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpIgnoreSelection == null) {
        break missingId;
      }

      id = R.id.tv_intro_state;
      TextView tvIntroState = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroState == null) {
        break missingId;
      }

      id = R.id.tv_watch_tutorial;
      TextView tvWatchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTutorial == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      id = R.id.watch_tutorial;
      ImageView watchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (watchTutorial == null) {
        break missingId;
      }

      // The cast requires that the view passed to bind is a FrameLayout. Any other root type fails
      // here with a ClassCastException, after all the child lookups have succeeded.
      return new BotOptionsBottomSheetBinding((FrameLayout) rootView, autoreply, checkCustomize,
          ivCustomize, llAiIntroEdit, llAiPause, llAutoreply, llCustomizeSection,
          llFollowUpIgnore, llMoreOptionsContent, llRemovePromotionFooter,
          binding_llSmartFollowUp, llWatchTutorial, tvAiPauseState, tvAutoreply,
          tvFollowUpIgnoreSelection, tvIntroState, tvWatchTutorial, vFocusStub, watchTutorial);
    }
    // This is reached only through a break. The numeric id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
