/*
 * Wraps one inflated layout resource and hands out typed references to its child views, so callers
 * reach them through fields instead of repeated lookups. Either inflate overload inflates the
 * layout and passes the new root to bind, and bind can also be called alone on a view tree that
 * already exists. bind looks up each required id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it; it calls the private constructor only when every
 * lookup succeeds. Two of the fields are nested bindings of the same banner type rather than plain
 * views, each built from its own subtree.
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
 * References never change after construction: every field is final and set once by the private
 * constructor, so an instance stays tied to the view tree it was built from, and binding another
 * tree needs a new instance from bind.
 */
public final class SupportOptionsBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built from the subtree found under exp_banner, so views inside it are reached
   * through this object rather than through fields here; llExpBanner below is a separate
   * LinearLayout found by a different id.
   */
  @NonNull
  public final EditBotPurpleAiBannerBinding expBanner;

  /**
   * Every plain view field from here on is found by id in bind and is never null once an instance
   * exists, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final ImageView ivActionMessage;

  @NonNull
  public final ImageView ivBatteryOptim;

  @NonNull
  public final ImageView ivReadNotif;

  @NonNull
  public final LinearLayout llActionChat;

  @NonNull
  public final LinearLayout llActionDefMessenger;

  @NonNull
  public final LinearLayout llActionLogs;

  @NonNull
  public final LinearLayout llActionPreview;

  /**
   * Second nested binding of the same banner type, built from the subtree under
   * ll_ai_limits_banner; its type is the banner binding, not a view, and llAiLimitsBannerParent
   * holds a separate LinearLayout found by its own id.
   */
  @NonNull
  public final EditBotPurpleAiBannerBinding llAiLimitsBanner;

  @NonNull
  public final LinearLayout llAiLimitsBannerParent;

  @NonNull
  public final LinearLayout llBatteryOptim;

  @NonNull
  public final LinearLayout llExpBanner;

  @NonNull
  public final LinearLayout llExpSection;

  @NonNull
  public final LinearLayout llLogsSection;

  @NonNull
  public final LinearLayout llLogsSectionContent;

  @NonNull
  public final LinearLayout llMessageResponse;

  @NonNull
  public final LinearLayout llMoreOptionsContent;

  @NonNull
  public final LinearLayout llPreviewSection;

  @NonNull
  public final LinearLayout llReadNotif;

  @NonNull
  public final LinearLayout llSupportSection;

  @NonNull
  public final LinearLayout llSupportSectionContent;

  @NonNull
  public final LinearLayout llTutorialAIMode;

  @NonNull
  public final LinearLayout llTutorialAbout;

  @NonNull
  public final LinearLayout llTutorialActivityNotifications;

  @NonNull
  public final LinearLayout llTutorialAiManagingFacts;

  @NonNull
  public final LinearLayout llTutorialAiMissedCall;

  @NonNull
  public final LinearLayout llTutorialAutoMessageMode;

  @NonNull
  public final LinearLayout llTutorialFilteringActivityNotifications;

  @NonNull
  public final LinearLayout llTutorialMissedCall;

  @NonNull
  public final LinearLayout llTutorialOffHours;

  @NonNull
  public final LinearLayout llTutorialScheduler;

  @NonNull
  public final LinearLayout llTutorialThankyouNote;

  @NonNull
  public final LinearLayout llTutorialVacation;

  @NonNull
  public final LinearLayout llTutorialsSection;

  @NonNull
  public final LinearLayout llTutorialsSectionContent;

  @NonNull
  public final TextView tvActionMessage;

  @NonNull
  public final TextView tvSupportSectionTitle;

  @NonNull
  public final TextView tvTutorialsSectionTitle;

  @NonNull
  public final TextView tvUnreadcount;

  private SupportOptionsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull EditBotPurpleAiBannerBinding expBanner, @NonNull ImageView ivActionMessage,
      @NonNull ImageView ivBatteryOptim, @NonNull ImageView ivReadNotif,
      @NonNull LinearLayout llActionChat, @NonNull LinearLayout llActionDefMessenger,
      @NonNull LinearLayout llActionLogs, @NonNull LinearLayout llActionPreview,
      @NonNull EditBotPurpleAiBannerBinding llAiLimitsBanner,
      @NonNull LinearLayout llAiLimitsBannerParent, @NonNull LinearLayout llBatteryOptim,
      @NonNull LinearLayout llExpBanner, @NonNull LinearLayout llExpSection,
      @NonNull LinearLayout llLogsSection, @NonNull LinearLayout llLogsSectionContent,
      @NonNull LinearLayout llMessageResponse, @NonNull LinearLayout llMoreOptionsContent,
      @NonNull LinearLayout llPreviewSection, @NonNull LinearLayout llReadNotif,
      @NonNull LinearLayout llSupportSection, @NonNull LinearLayout llSupportSectionContent,
      @NonNull LinearLayout llTutorialAIMode, @NonNull LinearLayout llTutorialAbout,
      @NonNull LinearLayout llTutorialActivityNotifications,
      @NonNull LinearLayout llTutorialAiManagingFacts,
      @NonNull LinearLayout llTutorialAiMissedCall,
      @NonNull LinearLayout llTutorialAutoMessageMode,
      @NonNull LinearLayout llTutorialFilteringActivityNotifications,
      @NonNull LinearLayout llTutorialMissedCall, @NonNull LinearLayout llTutorialOffHours,
      @NonNull LinearLayout llTutorialScheduler, @NonNull LinearLayout llTutorialThankyouNote,
      @NonNull LinearLayout llTutorialVacation, @NonNull LinearLayout llTutorialsSection,
      @NonNull LinearLayout llTutorialsSectionContent, @NonNull TextView tvActionMessage,
      @NonNull TextView tvSupportSectionTitle, @NonNull TextView tvTutorialsSectionTitle,
      @NonNull TextView tvUnreadcount) {
    this.rootView = rootView;
    this.expBanner = expBanner;
    this.ivActionMessage = ivActionMessage;
    this.ivBatteryOptim = ivBatteryOptim;
    this.ivReadNotif = ivReadNotif;
    this.llActionChat = llActionChat;
    this.llActionDefMessenger = llActionDefMessenger;
    this.llActionLogs = llActionLogs;
    this.llActionPreview = llActionPreview;
    this.llAiLimitsBanner = llAiLimitsBanner;
    this.llAiLimitsBannerParent = llAiLimitsBannerParent;
    this.llBatteryOptim = llBatteryOptim;
    this.llExpBanner = llExpBanner;
    this.llExpSection = llExpSection;
    this.llLogsSection = llLogsSection;
    this.llLogsSectionContent = llLogsSectionContent;
    this.llMessageResponse = llMessageResponse;
    this.llMoreOptionsContent = llMoreOptionsContent;
    this.llPreviewSection = llPreviewSection;
    this.llReadNotif = llReadNotif;
    this.llSupportSection = llSupportSection;
    this.llSupportSectionContent = llSupportSectionContent;
    this.llTutorialAIMode = llTutorialAIMode;
    this.llTutorialAbout = llTutorialAbout;
    this.llTutorialActivityNotifications = llTutorialActivityNotifications;
    this.llTutorialAiManagingFacts = llTutorialAiManagingFacts;
    this.llTutorialAiMissedCall = llTutorialAiMissedCall;
    this.llTutorialAutoMessageMode = llTutorialAutoMessageMode;
    this.llTutorialFilteringActivityNotifications = llTutorialFilteringActivityNotifications;
    this.llTutorialMissedCall = llTutorialMissedCall;
    this.llTutorialOffHours = llTutorialOffHours;
    this.llTutorialScheduler = llTutorialScheduler;
    this.llTutorialThankyouNote = llTutorialThankyouNote;
    this.llTutorialVacation = llTutorialVacation;
    this.llTutorialsSection = llTutorialsSection;
    this.llTutorialsSectionContent = llTutorialsSectionContent;
    this.tvActionMessage = tvActionMessage;
    this.tvSupportSectionTitle = tvSupportSectionTitle;
    this.tvTutorialsSectionTitle = tvTutorialsSectionTitle;
    this.tvUnreadcount = tvUnreadcount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_ attributes are not turned into params here; false is paired with null because
   * attaching needs a parent.
   */
  @NonNull
  public static SupportOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Rule: attachToParent true requires a non-null parent, since parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static SupportOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent still
    // lets it build layout params for the root, and attaching is done by hand below so that bind
    // receives the layout root itself instead of the parent, which is what inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.support_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a bind that throws for a missing view leaves the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout and whose descendants include every required
   * id, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static SupportOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break: each step writes the
    // id it is about to look up before the lookup, so after any break id holds exactly the view
    // that was absent.
    int id;
    // Labelled block used as the single exit for every failed lookup; the success path returns
    // from inside, so leaving the block only ever happens by break. Lookups run in a fixed order,
    // so when several ids are missing only the first is reported: if both iv_battery_optim and
    // ll_read_notif are absent, the break at iv_battery_optim fires and the error names it alone.
    missingId: {
      id = R.id.exp_banner;
      // findChildViewById searches the descendants of rootView by id and does not match rootView
      // itself.
      View expBanner = ViewBindings.findChildViewById(rootView, id);
      if (expBanner == null) {
        break missingId;
      }
      // Built only after the subtree was found; any exception from this nested bind propagates
      // straight out rather than through the missingId exit.
      EditBotPurpleAiBannerBinding binding_expBanner = EditBotPurpleAiBannerBinding.bind(expBanner);

      id = R.id.iv_action_message;
      ImageView ivActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMessage == null) {
        break missingId;
      }

      id = R.id.iv_battery_optim;
      ImageView ivBatteryOptim = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryOptim == null) {
        break missingId;
      }

      id = R.id.iv_read_notif;
      ImageView ivReadNotif = ViewBindings.findChildViewById(rootView, id);
      if (ivReadNotif == null) {
        break missingId;
      }

      id = R.id.ll_action_chat;
      LinearLayout llActionChat = ViewBindings.findChildViewById(rootView, id);
      if (llActionChat == null) {
        break missingId;
      }

      id = R.id.ll_action_def_messenger;
      LinearLayout llActionDefMessenger = ViewBindings.findChildViewById(rootView, id);
      if (llActionDefMessenger == null) {
        break missingId;
      }

      id = R.id.ll_action_logs;
      LinearLayout llActionLogs = ViewBindings.findChildViewById(rootView, id);
      if (llActionLogs == null) {
        break missingId;
      }

      id = R.id.ll_action_preview;
      LinearLayout llActionPreview = ViewBindings.findChildViewById(rootView, id);
      if (llActionPreview == null) {
        break missingId;
      }

      id = R.id.ll_ai_limits_banner;
      View llAiLimitsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAiLimitsBanner == null) {
        break missingId;
      }
      // Same nested binding type as for exp_banner, built again for a different subtree, so the
      // two banner objects refer to separate views.
      EditBotPurpleAiBannerBinding binding_llAiLimitsBanner = EditBotPurpleAiBannerBinding.bind(llAiLimitsBanner);

      id = R.id.ll_ai_limits_banner_parent;
      LinearLayout llAiLimitsBannerParent = ViewBindings.findChildViewById(rootView, id);
      if (llAiLimitsBannerParent == null) {
        break missingId;
      }

      id = R.id.ll_battery_optim;
      LinearLayout llBatteryOptim = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryOptim == null) {
        break missingId;
      }

      id = R.id.ll_exp_banner;
      LinearLayout llExpBanner = ViewBindings.findChildViewById(rootView, id);
      if (llExpBanner == null) {
        break missingId;
      }

      // This id and several after it are written in camelCase while others use snake_case; each
      // must match the layout resource exactly, or the lookup returns null and bind throws for
      // that id.
      id = R.id.llExpSection;
      LinearLayout llExpSection = ViewBindings.findChildViewById(rootView, id);
      if (llExpSection == null) {
        break missingId;
      }

      id = R.id.llLogsSection;
      LinearLayout llLogsSection = ViewBindings.findChildViewById(rootView, id);
      if (llLogsSection == null) {
        break missingId;
      }

      id = R.id.llLogsSectionContent;
      LinearLayout llLogsSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (llLogsSectionContent == null) {
        break missingId;
      }

      id = R.id.llMessageResponse;
      LinearLayout llMessageResponse = ViewBindings.findChildViewById(rootView, id);
      if (llMessageResponse == null) {
        break missingId;
      }

      id = R.id.llMoreOptionsContent;
      LinearLayout llMoreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptionsContent == null) {
        break missingId;
      }

      id = R.id.llPreviewSection;
      LinearLayout llPreviewSection = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewSection == null) {
        break missingId;
      }

      id = R.id.ll_read_notif;
      LinearLayout llReadNotif = ViewBindings.findChildViewById(rootView, id);
      if (llReadNotif == null) {
        break missingId;
      }

      id = R.id.llSupportSection;
      LinearLayout llSupportSection = ViewBindings.findChildViewById(rootView, id);
      if (llSupportSection == null) {
        break missingId;
      }

      id = R.id.llSupportSectionContent;
      LinearLayout llSupportSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (llSupportSectionContent == null) {
        break missingId;
      }

      id = R.id.llTutorialAIMode;
      LinearLayout llTutorialAIMode = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialAIMode == null) {
        break missingId;
      }

      id = R.id.llTutorialAbout;
      LinearLayout llTutorialAbout = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialAbout == null) {
        break missingId;
      }

      id = R.id.llTutorialActivityNotifications;
      LinearLayout llTutorialActivityNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialActivityNotifications == null) {
        break missingId;
      }

      id = R.id.llTutorialAiManagingFacts;
      LinearLayout llTutorialAiManagingFacts = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialAiManagingFacts == null) {
        break missingId;
      }

      id = R.id.llTutorialAiMissedCall;
      LinearLayout llTutorialAiMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialAiMissedCall == null) {
        break missingId;
      }

      id = R.id.llTutorialAutoMessageMode;
      LinearLayout llTutorialAutoMessageMode = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialAutoMessageMode == null) {
        break missingId;
      }

      id = R.id.llTutorialFilteringActivityNotifications;
      LinearLayout llTutorialFilteringActivityNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialFilteringActivityNotifications == null) {
        break missingId;
      }

      id = R.id.llTutorialMissedCall;
      LinearLayout llTutorialMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialMissedCall == null) {
        break missingId;
      }

      id = R.id.llTutorialOffHours;
      LinearLayout llTutorialOffHours = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialOffHours == null) {
        break missingId;
      }

      id = R.id.llTutorialScheduler;
      LinearLayout llTutorialScheduler = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialScheduler == null) {
        break missingId;
      }

      id = R.id.llTutorialThankyouNote;
      LinearLayout llTutorialThankyouNote = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialThankyouNote == null) {
        break missingId;
      }

      id = R.id.llTutorialVacation;
      LinearLayout llTutorialVacation = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialVacation == null) {
        break missingId;
      }

      id = R.id.llTutorialsSection;
      LinearLayout llTutorialsSection = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialsSection == null) {
        break missingId;
      }

      id = R.id.llTutorialsSectionContent;
      LinearLayout llTutorialsSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialsSectionContent == null) {
        break missingId;
      }

      id = R.id.tv_action_message;
      TextView tvActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMessage == null) {
        break missingId;
      }

      id = R.id.tvSupportSectionTitle;
      TextView tvSupportSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTutorialsSectionTitle;
      TextView tvTutorialsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialsSectionTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view was found.
      id = R.id.tv_unreadcount;
      TextView tvUnreadcount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadcount == null) {
        break missingId;
      }

      // This cast is the only check on the root's type: a root of any other class throws
      // ClassCastException here, after all lookups have passed. Arguments follow the constructor's
      // parameter order.
      return new SupportOptionsBottomSheetBinding((FrameLayout) rootView, binding_expBanner,
          ivActionMessage, ivBatteryOptim, ivReadNotif, llActionChat, llActionDefMessenger,
          llActionLogs, llActionPreview, binding_llAiLimitsBanner, llAiLimitsBannerParent,
          llBatteryOptim, llExpBanner, llExpSection, llLogsSection, llLogsSectionContent,
          llMessageResponse, llMoreOptionsContent, llPreviewSection, llReadNotif, llSupportSection,
          llSupportSectionContent, llTutorialAIMode, llTutorialAbout, llTutorialActivityNotifications,
          llTutorialAiManagingFacts, llTutorialAiMissedCall, llTutorialAutoMessageMode,
          llTutorialFilteringActivityNotifications, llTutorialMissedCall, llTutorialOffHours,
          llTutorialScheduler, llTutorialThankyouNote, llTutorialVacation, llTutorialsSection,
          llTutorialsSectionContent, tvActionMessage, tvSupportSectionTitle,
          tvTutorialsSectionTitle, tvUnreadcount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message; the local String may share the label's name because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a layout that lacks a required view,
    // whichever view it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
