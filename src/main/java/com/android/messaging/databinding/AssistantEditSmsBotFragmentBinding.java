/*
 * Maps the views of the assistant_edit_sms_bot_fragment layout into typed final fields, so callers
 * can reach each widget without calling findViewById themselves. Control enters through one of the
 * two inflate overloads, which inflate the layout and hand its root to bind, or directly through
 * bind when the view tree already exists. bind looks up every required id under the root in a
 * fixed order and stops at the first one that is absent. Otherwise it passes every found view to
 * the private constructor, along with six nested binding objects built for included sub-layouts.
 * Because that constructor is reached only after every lookup succeeded, each public field is
 * non-null for the life of the object, and the object holds no other state.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.LinearLayoutConsumeTouch;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AssistantEditSmsBotFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it was given to
   * LinearLayout, so the layout's top element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.autoreply. Like every field here, it is assigned once in the private
   * constructor and cannot be null once an instance exists, because bind checks each lookup before
   * construction.
   */
  @NonNull
  public final ImageView autoreply;

  /**
   * Bound from R.id.btn_learn_more; the snake_case id becomes this camelCase field name. The view
   * there must be a MaterialButton, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnLearnMore;

  /**
   * From R.id.btn_learn_more_remove_promotion, also required to be a MaterialButton.
   */
  @NonNull
  public final MaterialButton btnLearnMoreRemovePromotion;

  /**
   * From R.id.btn_preview_menu.
   */
  @NonNull
  public final MaterialButton btnPreviewMenu;

  /**
   * Looked up under R.id.btn_preview_menu_subbot, separately from btnPreviewMenu. If both ids were
   * absent, bind would report btn_preview_menu, since that one is checked first.
   */
  @NonNull
  public final MaterialButton btnPreviewMenuSubbot;

  /**
   * MaterialButton from R.id.btn_select_contacts.
   */
  @NonNull
  public final MaterialButton btnSelectContacts;

  /**
   * Declared as LinearLayout, so whatever the layout places under R.id.cvChatbots must be a
   * LinearLayout or a subclass. A different widget class there makes bind fail with
   * ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final LinearLayout cvChatbots;

  /**
   * From R.id.cvSubBot, also typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout cvSubBot;

  /**
   * From R.id.edit_assistant_items.
   */
  @NonNull
  public final MaterialButton editAssistantItems;

  /**
   * From R.id.edit_sub_bot_assistant_items, a separate lookup from editAssistantItems.
   */
  @NonNull
  public final MaterialButton editSubBotAssistantItems;

  /**
   * Bound from R.id.emptyText; camelCase ids keep their spelling as field names.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * TextView from R.id.emptyTextSubBot.
   */
  @NonNull
  public final TextView emptyTextSubBot;

  /**
   * Typed with the app's own MaterialEditText class rather than a framework EditText, so the
   * layout must use that class (or a subclass) under R.id.et_sub_bot_welcome.
   */
  @NonNull
  public final MaterialEditText etSubBotWelcome;

  /**
   * MaterialEditText from R.id.et_welcome.
   */
  @NonNull
  public final MaterialEditText etWelcome;

  /**
   * A ProgressBar under R.id.et_welcome_progress, looked up independently of the MaterialEditText
   * etWelcome.
   */
  @NonNull
  public final ProgressBar etWelcomeProgress;

  /**
   * ProgressBar from R.id.et_welcome_progress_subbot.
   */
  @NonNull
  public final ProgressBar etWelcomeProgressSubbot;

  /**
   * FrameLayout from R.id.flActions.
   */
  @NonNull
  public final FrameLayout flActions;

  /**
   * FrameLayout from R.id.flApps.
   */
  @NonNull
  public final FrameLayout flApps;

  /**
   * FrameLayout from R.id.fl_edit_icon.
   */
  @NonNull
  public final FrameLayout flEditIcon;

  /**
   * Although it shares the fl prefix with the FrameLayout fields, this one is declared as
   * LinearLayout and bound from R.id.fl_sms_bot_enabled.
   */
  @NonNull
  public final LinearLayout flSmsBotEnabled;

  /**
   * LinearLayout from R.id.fl_sms_sub_bot_enabled.
   */
  @NonNull
  public final LinearLayout flSmsSubBotEnabled;

  /**
   * FrameLayout from R.id.flSubBotActions.
   */
  @NonNull
  public final FrameLayout flSubBotActions;

  /**
   * ImageView from R.id.img_edit_welcome.
   */
  @NonNull
  public final ImageView imgEditWelcome;

  /**
   * ImageView from R.id.img_edit_welcome_subbot.
   */
  @NonNull
  public final ImageView imgEditWelcomeSubbot;

  /**
   * ImageView from R.id.iv_ai_intro_check, distinct from the LinearLayoutConsumeTouch
   * llAiIntroCheck.
   */
  @NonNull
  public final ImageView ivAiIntroCheck;

  @NonNull
  public final ImageView ivCustomize;

  /**
   * ImageView from R.id.iv_edit_icon.
   */
  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivLearnMore;

  /**
   * ImageView from R.id.iv_moreoptions.
   */
  @NonNull
  public final ImageView ivMoreoptions;

  @NonNull
  public final ImageView ivSmsBot;

  /**
   * A plain ImageView found under R.id.iw_sms_bot_enabled.
   */
  @NonNull
  public final ImageView iwSmsBotEnabled;

  /**
   * Unlike iwSmsBotEnabled, this is not a View but a ProLabelIndicatorBinding. bind finds the view
   * under R.id.iw_sms_sub_bot_enabled and passes it to ProLabelIndicatorBinding.bind, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final ProLabelIndicatorBinding iwSmsSubBotEnabled;

  /**
   * Typed with the app class LinearLayoutConsumeTouch, so a plain LinearLayout under
   * R.id.ll_ai_intro_check would fail the cast in bind.
   */
  @NonNull
  public final LinearLayoutConsumeTouch llAiIntroCheck;

  /**
   * LinearLayout from R.id.ll_ai_intro_edit.
   */
  @NonNull
  public final LinearLayout llAiIntroEdit;

  @NonNull
  public final LinearLayout llAiIntroQ;

  /**
   * LinearLayout from R.id.llApps.
   */
  @NonNull
  public final LinearLayout llApps;

  /**
   * LinearLayout from R.id.ll_autoreply.
   */
  @NonNull
  public final LinearLayout llAutoreply;

  @NonNull
  public final LinearLayout llAutoreplySubbot;

  /**
   * LinearLayout from R.id.ll_browsetemplates.
   */
  @NonNull
  public final LinearLayout llBrowsetemplates;

  @NonNull
  public final LinearLayout llBrowsetemplatesSubbot;

  /**
   * LinearLayout from R.id.ll_delete.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDuplicate;

  /**
   * Declared as RelativeLayout despite the ll prefix, and bound from R.id.ll_edit_contacts.
   */
  @NonNull
  public final RelativeLayout llEditContacts;

  /**
   * LinearLayout from R.id.ll_expand_menu.
   */
  @NonNull
  public final LinearLayout llExpandMenu;

  /**
   * LinearLayout from R.id.llItemsMainContent.
   */
  @NonNull
  public final LinearLayout llItemsMainContent;

  @NonNull
  public final LinearLayout llItemsSection;

  /**
   * LinearLayout from R.id.ll_learn_more, separate from the MaterialButton btnLearnMore and the
   * ImageView ivLearnMore.
   */
  @NonNull
  public final LinearLayout llLearnMore;

  @NonNull
  public final LinearLayout llLearnMoreRemovePromoteSection;

  /**
   * LinearLayout from R.id.llLoadingContent.
   */
  @NonNull
  public final LinearLayout llLoadingContent;

  /**
   * LinearLayout from R.id.llMassSendState.
   */
  @NonNull
  public final LinearLayout llMassSendState;

  @NonNull
  public final LinearLayout llNonPremiumTop;

  /**
   * A nested AssistantMenuItemStopAutoreplyBinding created from the view under
   * R.id.ll_remove_promotion. llStopAutoreply uses the same binding class for a different id, so
   * the two objects wrap separate view subtrees.
   */
  @NonNull
  public final AssistantMenuItemStopAutoreplyBinding llRemovePromotion;

  /**
   * Plain LinearLayout from R.id.ll_remove_promotion_2, distinct from the nested binding
   * llRemovePromotion.
   */
  @NonNull
  public final LinearLayout llRemovePromotion2;

  /**
   * LinearLayout from R.id.ll_remove_promotion_footer.
   */
  @NonNull
  public final LinearLayout llRemovePromotionFooter;

  @NonNull
  public final LinearLayout llRename;

  /**
   * LinearLayout from R.id.llScheduleSection.
   */
  @NonNull
  public final LinearLayout llScheduleSection;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * LinearLayout from R.id.ll_settings_custom, looked up separately from llSettings.
   */
  @NonNull
  public final LinearLayout llSettingsCustom;

  /**
   * Nested binding built from the view under R.id.ll_smart_follow_up by
   * AssistantEditBotSmartFollowUpBinding.bind.
   */
  @NonNull
  public final AssistantEditBotSmartFollowUpBinding llSmartFollowUp;

  /**
   * LinearLayout from R.id.ll_sms_bot.
   */
  @NonNull
  public final LinearLayout llSmsBot;

  /**
   * LinearLayout from R.id.ll_sms_collapsed.
   */
  @NonNull
  public final LinearLayout llSmsCollapsed;

  /**
   * LinearLayout from R.id.ll_sms_sub_bot.
   */
  @NonNull
  public final LinearLayout llSmsSubBot;

  /**
   * Second AssistantMenuItemStopAutoreplyBinding, built from R.id.ll_stop_autoreply.
   */
  @NonNull
  public final AssistantMenuItemStopAutoreplyBinding llStopAutoreply;

  /**
   * LinearLayout from R.id.llSubBotItemsSection.
   */
  @NonNull
  public final LinearLayout llSubBotItemsSection;

  @NonNull
  public final LinearLayout llSubBotWelcome;

  /**
   * LinearLayout from R.id.llSubBotWelcomeSection.
   */
  @NonNull
  public final LinearLayout llSubBotWelcomeSection;

  @NonNull
  public final LinearLayout llWatchTutorial;

  /**
   * LinearLayout from R.id.ll_welcome; llWelcomeSection below comes from the camelCase id
   * R.id.llWelcomeSection.
   */
  @NonNull
  public final LinearLayout llWelcome;

  @NonNull
  public final LinearLayout llWelcomeSection;

  @NonNull
  public final LinearLayout llWelcomeSubbot;

  /**
   * EditBotYellowBannerBinding over the view under R.id.ll_yellow_banner. llYellowBannerSubBot is
   * a separate instance of the same class, built for R.id.ll_yellow_banner_sub_bot.
   */
  @NonNull
  public final EditBotYellowBannerBinding llYellowBanner;

  @NonNull
  public final EditBotYellowBannerBinding llYellowBannerSubBot;

  /**
   * Declared as CardView and bound from R.id.lvProgress.
   */
  @NonNull
  public final CardView lvProgress;

  /**
   * LinearLayout from R.id.more_options_content.
   */
  @NonNull
  public final LinearLayout moreOptionsContent;

  /**
   * The NestedScrollView under R.id.nsv_main.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * ProgressBar from R.id.pb_edit_loading.
   */
  @NonNull
  public final ProgressBar pbEditLoading;

  /**
   * ProgressBar from R.id.pb_loading.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * One of four RecyclerView fields, with rvList, rvScheduleList and rvSubBotList. This class only
   * finds them and sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvAppsList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvScheduleList;

  @NonNull
  public final RecyclerView rvSubBotList;

  /**
   * SwitchMaterial from R.id.sw_sms_bot_enabled. This class attaches no listeners to it or to any
   * other view.
   */
  @NonNull
  public final SwitchMaterial swSmsBotEnabled;

  /**
   * SwitchMaterial from R.id.sw_sms_sub_bot_enabled.
   */
  @NonNull
  public final SwitchMaterial swSmsSubBotEnabled;

  /**
   * TextView from R.id.tvActionsTitle.
   */
  @NonNull
  public final TextView tvActionsTitle;

  @NonNull
  public final TextView tvAutoreply;

  @NonNull
  public final TextView tvBrowseTemplatesSubbot;

  /**
   * TextView from R.id.tv_contacts_info.
   */
  @NonNull
  public final TextView tvContactsInfo;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * TextView from R.id.tv_promotion_text.
   */
  @NonNull
  public final TextView tvPromotionText;

  @NonNull
  public final TextView tvScheduleSectionTitle;

  /**
   * TextView from R.id.tv_send_to.
   */
  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextView tvSmsBotTitle;

  /**
   * TextView from R.id.tv_sms_collapsed, inside or beside llSmsCollapsed as the layout defines.
   */
  @NonNull
  public final TextView tvSmsCollapsed;

  @NonNull
  public final TextView tvSmsSubBotTitle;

  @NonNull
  public final TextView tvSubBotActionsTitle;

  @NonNull
  public final TextView tvSubBotMessageTitle;

  /**
   * TextView from R.id.tv_subbot_autoreply_title.
   */
  @NonNull
  public final TextView tvSubbotAutoreplyTitle;

  /**
   * TextView from R.id.tv_watch_tutorial.
   */
  @NonNull
  public final TextView tvWatchTutorial;

  /**
   * Declared as plain View, so any widget class under R.id.v_focus_stub satisfies bind.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Last id that bind looks up, R.id.watch_tutorial. It is an ImageView, while tvWatchTutorial and
   * llWatchTutorial are separate views.
   */
  @NonNull
  public final ImageView watchTutorial;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   * Arguments are positional and many share a type, so adding or reordering a view means editing
   * the fields, this parameter list, the assignments and the call in bind together. Swapping two
   * TextView arguments would compile and silently bind the wrong widgets.
   */
  private AssistantEditSmsBotFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoreply, @NonNull MaterialButton btnLearnMore,
      @NonNull MaterialButton btnLearnMoreRemovePromotion, @NonNull MaterialButton btnPreviewMenu,
      @NonNull MaterialButton btnPreviewMenuSubbot, @NonNull MaterialButton btnSelectContacts,
      @NonNull LinearLayout cvChatbots, @NonNull LinearLayout cvSubBot,
      @NonNull MaterialButton editAssistantItems,
      @NonNull MaterialButton editSubBotAssistantItems, @NonNull TextView emptyText,
      @NonNull TextView emptyTextSubBot, @NonNull MaterialEditText etSubBotWelcome,
      @NonNull MaterialEditText etWelcome, @NonNull ProgressBar etWelcomeProgress,
      @NonNull ProgressBar etWelcomeProgressSubbot, @NonNull FrameLayout flActions,
      @NonNull FrameLayout flApps, @NonNull FrameLayout flEditIcon,
      @NonNull LinearLayout flSmsBotEnabled, @NonNull LinearLayout flSmsSubBotEnabled,
      @NonNull FrameLayout flSubBotActions, @NonNull ImageView imgEditWelcome,
      @NonNull ImageView imgEditWelcomeSubbot, @NonNull ImageView ivAiIntroCheck,
      @NonNull ImageView ivCustomize, @NonNull ImageView ivEditIcon, @NonNull ImageView ivLearnMore,
      @NonNull ImageView ivMoreoptions, @NonNull ImageView ivSmsBot,
      @NonNull ImageView iwSmsBotEnabled, @NonNull ProLabelIndicatorBinding iwSmsSubBotEnabled,
      @NonNull LinearLayoutConsumeTouch llAiIntroCheck, @NonNull LinearLayout llAiIntroEdit,
      @NonNull LinearLayout llAiIntroQ, @NonNull LinearLayout llApps,
      @NonNull LinearLayout llAutoreply, @NonNull LinearLayout llAutoreplySubbot,
      @NonNull LinearLayout llBrowsetemplates, @NonNull LinearLayout llBrowsetemplatesSubbot,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llDuplicate,
      @NonNull RelativeLayout llEditContacts, @NonNull LinearLayout llExpandMenu,
      @NonNull LinearLayout llItemsMainContent, @NonNull LinearLayout llItemsSection,
      @NonNull LinearLayout llLearnMore, @NonNull LinearLayout llLearnMoreRemovePromoteSection,
      @NonNull LinearLayout llLoadingContent, @NonNull LinearLayout llMassSendState,
      @NonNull LinearLayout llNonPremiumTop,
      @NonNull AssistantMenuItemStopAutoreplyBinding llRemovePromotion,
      @NonNull LinearLayout llRemovePromotion2, @NonNull LinearLayout llRemovePromotionFooter,
      @NonNull LinearLayout llRename, @NonNull LinearLayout llScheduleSection,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llSettingsCustom,
      @NonNull AssistantEditBotSmartFollowUpBinding llSmartFollowUp,
      @NonNull LinearLayout llSmsBot, @NonNull LinearLayout llSmsCollapsed,
      @NonNull LinearLayout llSmsSubBot,
      @NonNull AssistantMenuItemStopAutoreplyBinding llStopAutoreply,
      @NonNull LinearLayout llSubBotItemsSection, @NonNull LinearLayout llSubBotWelcome,
      @NonNull LinearLayout llSubBotWelcomeSection, @NonNull LinearLayout llWatchTutorial,
      @NonNull LinearLayout llWelcome, @NonNull LinearLayout llWelcomeSection,
      @NonNull LinearLayout llWelcomeSubbot, @NonNull EditBotYellowBannerBinding llYellowBanner,
      @NonNull EditBotYellowBannerBinding llYellowBannerSubBot, @NonNull CardView lvProgress,
      @NonNull LinearLayout moreOptionsContent, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbEditLoading, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvAppsList, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvScheduleList, @NonNull RecyclerView rvSubBotList,
      @NonNull SwitchMaterial swSmsBotEnabled, @NonNull SwitchMaterial swSmsSubBotEnabled,
      @NonNull TextView tvActionsTitle, @NonNull TextView tvAutoreply,
      @NonNull TextView tvBrowseTemplatesSubbot, @NonNull TextView tvContactsInfo,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvPromotionText,
      @NonNull TextView tvScheduleSectionTitle, @NonNull TextView tvSendTo,
      @NonNull TextView tvSmsBotTitle, @NonNull TextView tvSmsCollapsed,
      @NonNull TextView tvSmsSubBotTitle, @NonNull TextView tvSubBotActionsTitle,
      @NonNull TextView tvSubBotMessageTitle, @NonNull TextView tvSubbotAutoreplyTitle,
      @NonNull TextView tvWatchTutorial, @NonNull View vFocusStub,
      @NonNull ImageView watchTutorial) {
    // Each parameter is stored as given; no view is wrapped, configured or given listeners here.
    this.rootView = rootView;
    this.autoreply = autoreply;
    this.btnLearnMore = btnLearnMore;
    this.btnLearnMoreRemovePromotion = btnLearnMoreRemovePromotion;
    this.btnPreviewMenu = btnPreviewMenu;
    this.btnPreviewMenuSubbot = btnPreviewMenuSubbot;
    this.btnSelectContacts = btnSelectContacts;
    this.cvChatbots = cvChatbots;
    this.cvSubBot = cvSubBot;
    this.editAssistantItems = editAssistantItems;
    this.editSubBotAssistantItems = editSubBotAssistantItems;
    this.emptyText = emptyText;
    this.emptyTextSubBot = emptyTextSubBot;
    this.etSubBotWelcome = etSubBotWelcome;
    this.etWelcome = etWelcome;
    this.etWelcomeProgress = etWelcomeProgress;
    this.etWelcomeProgressSubbot = etWelcomeProgressSubbot;
    this.flActions = flActions;
    this.flApps = flApps;
    this.flEditIcon = flEditIcon;
    this.flSmsBotEnabled = flSmsBotEnabled;
    this.flSmsSubBotEnabled = flSmsSubBotEnabled;
    this.flSubBotActions = flSubBotActions;
    this.imgEditWelcome = imgEditWelcome;
    this.imgEditWelcomeSubbot = imgEditWelcomeSubbot;
    this.ivAiIntroCheck = ivAiIntroCheck;
    this.ivCustomize = ivCustomize;
    this.ivEditIcon = ivEditIcon;
    this.ivLearnMore = ivLearnMore;
    this.ivMoreoptions = ivMoreoptions;
    this.ivSmsBot = ivSmsBot;
    this.iwSmsBotEnabled = iwSmsBotEnabled;
    this.iwSmsSubBotEnabled = iwSmsSubBotEnabled;
    this.llAiIntroCheck = llAiIntroCheck;
    this.llAiIntroEdit = llAiIntroEdit;
    this.llAiIntroQ = llAiIntroQ;
    this.llApps = llApps;
    this.llAutoreply = llAutoreply;
    this.llAutoreplySubbot = llAutoreplySubbot;
    this.llBrowsetemplates = llBrowsetemplates;
    this.llBrowsetemplatesSubbot = llBrowsetemplatesSubbot;
    this.llDelete = llDelete;
    this.llDuplicate = llDuplicate;
    this.llEditContacts = llEditContacts;
    this.llExpandMenu = llExpandMenu;
    this.llItemsMainContent = llItemsMainContent;
    this.llItemsSection = llItemsSection;
    this.llLearnMore = llLearnMore;
    this.llLearnMoreRemovePromoteSection = llLearnMoreRemovePromoteSection;
    this.llLoadingContent = llLoadingContent;
    this.llMassSendState = llMassSendState;
    this.llNonPremiumTop = llNonPremiumTop;
    this.llRemovePromotion = llRemovePromotion;
    this.llRemovePromotion2 = llRemovePromotion2;
    this.llRemovePromotionFooter = llRemovePromotionFooter;
    this.llRename = llRename;
    this.llScheduleSection = llScheduleSection;
    this.llSettings = llSettings;
    this.llSettingsCustom = llSettingsCustom;
    this.llSmartFollowUp = llSmartFollowUp;
    this.llSmsBot = llSmsBot;
    this.llSmsCollapsed = llSmsCollapsed;
    this.llSmsSubBot = llSmsSubBot;
    this.llStopAutoreply = llStopAutoreply;
    this.llSubBotItemsSection = llSubBotItemsSection;
    this.llSubBotWelcome = llSubBotWelcome;
    this.llSubBotWelcomeSection = llSubBotWelcomeSection;
    this.llWatchTutorial = llWatchTutorial;
    this.llWelcome = llWelcome;
    this.llWelcomeSection = llWelcomeSection;
    this.llWelcomeSubbot = llWelcomeSubbot;
    this.llYellowBanner = llYellowBanner;
    this.llYellowBannerSubBot = llYellowBannerSubBot;
    this.lvProgress = lvProgress;
    this.moreOptionsContent = moreOptionsContent;
    this.nsvMain = nsvMain;
    this.pbEditLoading = pbEditLoading;
    this.pbLoading = pbLoading;
    this.rvAppsList = rvAppsList;
    this.rvList = rvList;
    this.rvScheduleList = rvScheduleList;
    this.rvSubBotList = rvSubBotList;
    this.swSmsBotEnabled = swSmsBotEnabled;
    this.swSmsSubBotEnabled = swSmsSubBotEnabled;
    this.tvActionsTitle = tvActionsTitle;
    this.tvAutoreply = tvAutoreply;
    this.tvBrowseTemplatesSubbot = tvBrowseTemplatesSubbot;
    this.tvContactsInfo = tvContactsInfo;
    this.tvMessageTitle = tvMessageTitle;
    this.tvPromotionText = tvPromotionText;
    this.tvScheduleSectionTitle = tvScheduleSectionTitle;
    this.tvSendTo = tvSendTo;
    this.tvSmsBotTitle = tvSmsBotTitle;
    this.tvSmsCollapsed = tvSmsCollapsed;
    this.tvSmsSubBotTitle = tvSmsSubBotTitle;
    this.tvSubBotActionsTitle = tvSubBotActionsTitle;
    this.tvSubBotMessageTitle = tvSubBotMessageTitle;
    this.tvSubbotAutoreplyTitle = tvSubbotAutoreplyTitle;
    this.tvWatchTutorial = tvWatchTutorial;
    this.vFocusStub = vFocusStub;
    this.watchTutorial = watchTutorial;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, narrowed to LinearLayout. When
   * created through inflate, this is the layout's top view, not the parent ViewGroup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container by passing null and false to the three-argument overload. The
   * root's layout_ attributes then have no parent to build LayoutParams from, and the caller must
   * add the root to a view hierarchy itself.
   */
  @NonNull
  public static AssistantEditSmsBotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and attaches it only on request. attachToParent set to true
   * requires a non-null parent, since parent.addView is called directly on it.
   */
  @NonNull
  public static AssistantEditSmsBotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate, so the returned view is the layout's own root
    // rather than parent. When parent is non-null, it still supplies the LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.assistant_edit_sms_bot_fragment, parent, false);
    // Attaching by hand after inflating keeps root as the view handed to bind. With inflate's own
    // attach flag, the return value would be parent, and bind would search and cast the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a required id is missing, the exception is thrown
    // while the inflated view is already attached to parent.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. rootView must be a LinearLayout and every listed
   * id must be present under it. Nothing is cached, so each call repeats all lookups and returns a
   * new object.
   */
  @NonNull
  public static AssistantEditSmsBotFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that the
    // error path after the block can still read it.
    int id;
    // Labeled block used as a single exit for failures: any null lookup breaks out of it, skips
    // the constructor call and falls through to the exception below. Only the successful path
    // returns from inside the block.
    missingId: {
      // Assigning id before each lookup is what lets the error name the exact view that was
      // missing. If the assignment were dropped for one entry, a failure there would report the
      // previous entry's id instead.
      id = R.id.autoreply;
      // ViewBindings.findChildViewById returns its result through a generic type, so assigning it
      // to ImageView adds a runtime cast. A view of another class under this id throws
      // ClassCastException, not the missing-view exception.
      ImageView autoreply = ViewBindings.findChildViewById(rootView, id);
      // The first failure wins. For example, if both autoreply and watch_tutorial were absent, the
      // exception names autoreply, because lookups run top to bottom and stop at the first null.
      if (autoreply == null) {
        break missingId;
      }

      id = R.id.btn_learn_more;
      MaterialButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btn_learn_more_remove_promotion;
      MaterialButton btnLearnMoreRemovePromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMoreRemovePromotion == null) {
        break missingId;
      }

      id = R.id.btn_preview_menu;
      MaterialButton btnPreviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewMenu == null) {
        break missingId;
      }

      id = R.id.btn_preview_menu_subbot;
      MaterialButton btnPreviewMenuSubbot = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewMenuSubbot == null) {
        break missingId;
      }

      id = R.id.btn_select_contacts;
      MaterialButton btnSelectContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectContacts == null) {
        break missingId;
      }

      id = R.id.cvChatbots;
      LinearLayout cvChatbots = ViewBindings.findChildViewById(rootView, id);
      if (cvChatbots == null) {
        break missingId;
      }

      id = R.id.cvSubBot;
      LinearLayout cvSubBot = ViewBindings.findChildViewById(rootView, id);
      if (cvSubBot == null) {
        break missingId;
      }

      id = R.id.edit_assistant_items;
      MaterialButton editAssistantItems = ViewBindings.findChildViewById(rootView, id);
      if (editAssistantItems == null) {
        break missingId;
      }

      id = R.id.edit_sub_bot_assistant_items;
      MaterialButton editSubBotAssistantItems = ViewBindings.findChildViewById(rootView, id);
      if (editSubBotAssistantItems == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyTextSubBot;
      TextView emptyTextSubBot = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextSubBot == null) {
        break missingId;
      }

      id = R.id.et_sub_bot_welcome;
      MaterialEditText etSubBotWelcome = ViewBindings.findChildViewById(rootView, id);
      if (etSubBotWelcome == null) {
        break missingId;
      }

      id = R.id.et_welcome;
      MaterialEditText etWelcome = ViewBindings.findChildViewById(rootView, id);
      if (etWelcome == null) {
        break missingId;
      }

      id = R.id.et_welcome_progress;
      ProgressBar etWelcomeProgress = ViewBindings.findChildViewById(rootView, id);
      if (etWelcomeProgress == null) {
        break missingId;
      }

      id = R.id.et_welcome_progress_subbot;
      ProgressBar etWelcomeProgressSubbot = ViewBindings.findChildViewById(rootView, id);
      if (etWelcomeProgressSubbot == null) {
        break missingId;
      }

      id = R.id.flActions;
      FrameLayout flActions = ViewBindings.findChildViewById(rootView, id);
      if (flActions == null) {
        break missingId;
      }

      id = R.id.flApps;
      FrameLayout flApps = ViewBindings.findChildViewById(rootView, id);
      if (flApps == null) {
        break missingId;
      }

      id = R.id.fl_edit_icon;
      FrameLayout flEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (flEditIcon == null) {
        break missingId;
      }

      id = R.id.fl_sms_bot_enabled;
      LinearLayout flSmsBotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (flSmsBotEnabled == null) {
        break missingId;
      }

      id = R.id.fl_sms_sub_bot_enabled;
      LinearLayout flSmsSubBotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (flSmsSubBotEnabled == null) {
        break missingId;
      }

      id = R.id.flSubBotActions;
      FrameLayout flSubBotActions = ViewBindings.findChildViewById(rootView, id);
      if (flSubBotActions == null) {
        break missingId;
      }

      id = R.id.img_edit_welcome;
      ImageView imgEditWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgEditWelcome == null) {
        break missingId;
      }

      id = R.id.img_edit_welcome_subbot;
      ImageView imgEditWelcomeSubbot = ViewBindings.findChildViewById(rootView, id);
      if (imgEditWelcomeSubbot == null) {
        break missingId;
      }

      id = R.id.iv_ai_intro_check;
      ImageView ivAiIntroCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAiIntroCheck == null) {
        break missingId;
      }

      id = R.id.ivCustomize;
      ImageView ivCustomize = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomize == null) {
        break missingId;
      }

      id = R.id.iv_edit_icon;
      ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.iv_learn_more;
      ImageView ivLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnMore == null) {
        break missingId;
      }

      id = R.id.iv_moreoptions;
      ImageView ivMoreoptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreoptions == null) {
        break missingId;
      }

      id = R.id.iv_sms_bot;
      ImageView ivSmsBot = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsBot == null) {
        break missingId;
      }

      id = R.id.iw_sms_bot_enabled;
      ImageView iwSmsBotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (iwSmsBotEnabled == null) {
        break missingId;
      }

      id = R.id.iw_sms_sub_bot_enabled;
      // Looked up as a plain View because the id marks an included layout. The view is then
      // wrapped by its own binding class instead of being stored directly.
      View iwSmsSubBotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (iwSmsSubBotEnabled == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null from here. The
      // resulting binding object, not the View, is what the constructor stores.
      ProLabelIndicatorBinding binding_iwSmsSubBotEnabled = ProLabelIndicatorBinding.bind(iwSmsSubBotEnabled);

      id = R.id.ll_ai_intro_check;
      LinearLayoutConsumeTouch llAiIntroCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAiIntroCheck == null) {
        break missingId;
      }

      id = R.id.ll_ai_intro_edit;
      LinearLayout llAiIntroEdit = ViewBindings.findChildViewById(rootView, id);
      if (llAiIntroEdit == null) {
        break missingId;
      }

      id = R.id.ll_ai_intro_q;
      LinearLayout llAiIntroQ = ViewBindings.findChildViewById(rootView, id);
      if (llAiIntroQ == null) {
        break missingId;
      }

      id = R.id.llApps;
      LinearLayout llApps = ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.ll_autoreply;
      LinearLayout llAutoreply = ViewBindings.findChildViewById(rootView, id);
      if (llAutoreply == null) {
        break missingId;
      }

      id = R.id.ll_autoreply_subbot;
      LinearLayout llAutoreplySubbot = ViewBindings.findChildViewById(rootView, id);
      if (llAutoreplySubbot == null) {
        break missingId;
      }

      id = R.id.ll_browsetemplates;
      LinearLayout llBrowsetemplates = ViewBindings.findChildViewById(rootView, id);
      if (llBrowsetemplates == null) {
        break missingId;
      }

      id = R.id.ll_browsetemplates_subbot;
      LinearLayout llBrowsetemplatesSubbot = ViewBindings.findChildViewById(rootView, id);
      if (llBrowsetemplatesSubbot == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_duplicate;
      LinearLayout llDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (llDuplicate == null) {
        break missingId;
      }

      id = R.id.ll_edit_contacts;
      RelativeLayout llEditContacts = ViewBindings.findChildViewById(rootView, id);
      if (llEditContacts == null) {
        break missingId;
      }

      id = R.id.ll_expand_menu;
      LinearLayout llExpandMenu = ViewBindings.findChildViewById(rootView, id);
      if (llExpandMenu == null) {
        break missingId;
      }

      id = R.id.llItemsMainContent;
      LinearLayout llItemsMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemsMainContent == null) {
        break missingId;
      }

      id = R.id.llItemsSection;
      LinearLayout llItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (llItemsSection == null) {
        break missingId;
      }

      id = R.id.ll_learn_more;
      LinearLayout llLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMore == null) {
        break missingId;
      }

      id = R.id.llLearnMoreRemovePromoteSection;
      LinearLayout llLearnMoreRemovePromoteSection = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMoreRemovePromoteSection == null) {
        break missingId;
      }

      id = R.id.llLoadingContent;
      LinearLayout llLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContent == null) {
        break missingId;
      }

      id = R.id.llMassSendState;
      LinearLayout llMassSendState = ViewBindings.findChildViewById(rootView, id);
      if (llMassSendState == null) {
        break missingId;
      }

      id = R.id.ll_non_premium_top;
      LinearLayout llNonPremiumTop = ViewBindings.findChildViewById(rootView, id);
      if (llNonPremiumTop == null) {
        break missingId;
      }

      id = R.id.ll_remove_promotion;
      View llRemovePromotion = ViewBindings.findChildViewById(rootView, id);
      if (llRemovePromotion == null) {
        break missingId;
      }
      // llRemovePromotion and llStopAutoreply both go through
      // AssistantMenuItemStopAutoreplyBinding.bind, each with its own view, producing two
      // independent objects.
      AssistantMenuItemStopAutoreplyBinding binding_llRemovePromotion = AssistantMenuItemStopAutoreplyBinding.bind(llRemovePromotion);

      id = R.id.ll_remove_promotion_2;
      LinearLayout llRemovePromotion2 = ViewBindings.findChildViewById(rootView, id);
      if (llRemovePromotion2 == null) {
        break missingId;
      }

      id = R.id.ll_remove_promotion_footer;
      LinearLayout llRemovePromotionFooter = ViewBindings.findChildViewById(rootView, id);
      if (llRemovePromotionFooter == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.llScheduleSection;
      LinearLayout llScheduleSection = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleSection == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_settings_custom;
      LinearLayout llSettingsCustom = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsCustom == null) {
        break missingId;
      }

      id = R.id.ll_smart_follow_up;
      View llSmartFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (llSmartFollowUp == null) {
        break missingId;
      }
      // The local View is not kept, so callers reach the included root only through the
      // AssistantEditBotSmartFollowUpBinding.
      AssistantEditBotSmartFollowUpBinding binding_llSmartFollowUp = AssistantEditBotSmartFollowUpBinding.bind(llSmartFollowUp);

      id = R.id.ll_sms_bot;
      LinearLayout llSmsBot = ViewBindings.findChildViewById(rootView, id);
      if (llSmsBot == null) {
        break missingId;
      }

      id = R.id.ll_sms_collapsed;
      LinearLayout llSmsCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCollapsed == null) {
        break missingId;
      }

      id = R.id.ll_sms_sub_bot;
      LinearLayout llSmsSubBot = ViewBindings.findChildViewById(rootView, id);
      if (llSmsSubBot == null) {
        break missingId;
      }

      id = R.id.ll_stop_autoreply;
      View llStopAutoreply = ViewBindings.findChildViewById(rootView, id);
      if (llStopAutoreply == null) {
        break missingId;
      }
      AssistantMenuItemStopAutoreplyBinding binding_llStopAutoreply = AssistantMenuItemStopAutoreplyBinding.bind(llStopAutoreply);

      id = R.id.llSubBotItemsSection;
      LinearLayout llSubBotItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (llSubBotItemsSection == null) {
        break missingId;
      }

      id = R.id.llSubBotWelcome;
      LinearLayout llSubBotWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llSubBotWelcome == null) {
        break missingId;
      }

      id = R.id.llSubBotWelcomeSection;
      LinearLayout llSubBotWelcomeSection = ViewBindings.findChildViewById(rootView, id);
      if (llSubBotWelcomeSection == null) {
        break missingId;
      }

      id = R.id.ll_watch_tutorial;
      LinearLayout llWatchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llWatchTutorial == null) {
        break missingId;
      }

      id = R.id.ll_welcome;
      LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome == null) {
        break missingId;
      }

      id = R.id.llWelcomeSection;
      LinearLayout llWelcomeSection = ViewBindings.findChildViewById(rootView, id);
      if (llWelcomeSection == null) {
        break missingId;
      }

      id = R.id.ll_welcome_subbot;
      LinearLayout llWelcomeSubbot = ViewBindings.findChildViewById(rootView, id);
      if (llWelcomeSubbot == null) {
        break missingId;
      }

      id = R.id.ll_yellow_banner;
      View llYellowBanner = ViewBindings.findChildViewById(rootView, id);
      if (llYellowBanner == null) {
        break missingId;
      }
      // Banner bindings are built one per id, so llYellowBanner and llYellowBannerSubBot never
      // share an object.
      EditBotYellowBannerBinding binding_llYellowBanner = EditBotYellowBannerBinding.bind(llYellowBanner);

      id = R.id.ll_yellow_banner_sub_bot;
      View llYellowBannerSubBot = ViewBindings.findChildViewById(rootView, id);
      if (llYellowBannerSubBot == null) {
        break missingId;
      }
      EditBotYellowBannerBinding binding_llYellowBannerSubBot = EditBotYellowBannerBinding.bind(llYellowBannerSubBot);

      id = R.id.lvProgress;
      CardView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.more_options_content;
      LinearLayout moreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsContent == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_edit_loading;
      ProgressBar pbEditLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbEditLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvAppsList;
      RecyclerView rvAppsList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppsList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvScheduleList;
      RecyclerView rvScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleList == null) {
        break missingId;
      }

      id = R.id.rvSubBotList;
      RecyclerView rvSubBotList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubBotList == null) {
        break missingId;
      }

      id = R.id.sw_sms_bot_enabled;
      SwitchMaterial swSmsBotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swSmsBotEnabled == null) {
        break missingId;
      }

      id = R.id.sw_sms_sub_bot_enabled;
      SwitchMaterial swSmsSubBotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swSmsSubBotEnabled == null) {
        break missingId;
      }

      id = R.id.tvActionsTitle;
      TextView tvActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_autoreply;
      TextView tvAutoreply = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoreply == null) {
        break missingId;
      }

      id = R.id.tv_browse_templates_subbot;
      TextView tvBrowseTemplatesSubbot = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTemplatesSubbot == null) {
        break missingId;
      }

      id = R.id.tv_contacts_info;
      TextView tvContactsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsInfo == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_promotion_text;
      TextView tvPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionText == null) {
        break missingId;
      }

      id = R.id.tvScheduleSectionTitle;
      TextView tvScheduleSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_to;
      TextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.tv_sms_bot_title;
      TextView tvSmsBotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsBotTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_collapsed;
      TextView tvSmsCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCollapsed == null) {
        break missingId;
      }

      id = R.id.tv_sms_sub_bot_title;
      TextView tvSmsSubBotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSubBotTitle == null) {
        break missingId;
      }

      id = R.id.tvSubBotActionsTitle;
      TextView tvSubBotActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBotActionsTitle == null) {
        break missingId;
      }

      id = R.id.tvSubBotMessageTitle;
      TextView tvSubBotMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBotMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_subbot_autoreply_title;
      TextView tvSubbotAutoreplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubbotAutoreplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_tutorial;
      TextView tvWatchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTutorial == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      // Typed as View, so this lookup fails only when the id is absent, never from a class
      // mismatch.
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      id = R.id.watch_tutorial;
      ImageView watchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (watchTutorial == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast of rootView happens here,
      // after the searches, so a non-LinearLayout root that contains all the ids fails with
      // ClassCastException rather than the missing-id message.
      return new AssistantEditSmsBotFragmentBinding((LinearLayout) rootView, autoreply,
          btnLearnMore, btnLearnMoreRemovePromotion, btnPreviewMenu, btnPreviewMenuSubbot,
          btnSelectContacts, cvChatbots, cvSubBot, editAssistantItems, editSubBotAssistantItems,
          emptyText, emptyTextSubBot, etSubBotWelcome, etWelcome, etWelcomeProgress,
          etWelcomeProgressSubbot, flActions, flApps, flEditIcon, flSmsBotEnabled,
          flSmsSubBotEnabled, flSubBotActions, imgEditWelcome, imgEditWelcomeSubbot, ivAiIntroCheck,
          ivCustomize, ivEditIcon, ivLearnMore, ivMoreoptions, ivSmsBot, iwSmsBotEnabled,
          binding_iwSmsSubBotEnabled, llAiIntroCheck, llAiIntroEdit, llAiIntroQ, llApps,
          llAutoreply, llAutoreplySubbot, llBrowsetemplates, llBrowsetemplatesSubbot, llDelete,
          llDuplicate, llEditContacts, llExpandMenu, llItemsMainContent, llItemsSection, llLearnMore,
          llLearnMoreRemovePromoteSection, llLoadingContent, llMassSendState, llNonPremiumTop,
          binding_llRemovePromotion, llRemovePromotion2, llRemovePromotionFooter, llRename,
          llScheduleSection, llSettings, llSettingsCustom, binding_llSmartFollowUp, llSmsBot,
          llSmsCollapsed, llSmsSubBot, binding_llStopAutoreply, llSubBotItemsSection,
          llSubBotWelcome, llSubBotWelcomeSection, llWatchTutorial, llWelcome, llWelcomeSection,
          llWelcomeSubbot, binding_llYellowBanner, binding_llYellowBannerSubBot, lvProgress,
          moreOptionsContent, nsvMain, pbEditLoading, pbLoading, rvAppsList, rvList, rvScheduleList,
          rvSubBotList, swSmsBotEnabled, swSmsSubBotEnabled, tvActionsTitle, tvAutoreply,
          tvBrowseTemplatesSubbot, tvContactsInfo, tvMessageTitle, tvPromotionText,
          tvScheduleSectionTitle, tvSendTo, tvSmsBotTitle, tvSmsCollapsed, tvSmsSubBotTitle,
          tvSubBotActionsTitle, tvSubBotMessageTitle, tvSubbotAutoreplyTitle, tvWatchTutorial,
          vFocusStub, watchTutorial);
    }
    // Converts the numeric id of the failed lookup into its resource name in the
    // package:type/entry form that Resources.getResourceName returns. For example, if
    // watch_tutorial was the missing view, the message ends in id/watch_tutorial.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException rather than by returning null,
    // so callers of bind and inflate never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
