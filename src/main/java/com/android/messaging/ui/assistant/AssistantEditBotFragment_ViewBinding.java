/*
 * Connects the bot editing fragment's view fields and click handlers to its inflated layout, and
 * disconnects them again. The constructor first looks up each bound view by id in the source
 * hierarchy and writes it into the matching fragment field. It then attaches a debounced click
 * listener to each clickable view, forwarding to a no-argument handler on the fragment, and
 * finally resolves one color. Every clickable view is also kept in a field of this class,
 * alongside the fragment reference, so unbind() can null the fragment's fields and strip every
 * listener. The constructor must run before the fragment reads these fields, and unbind() may run
 * only once.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds the view fields and click handlers of AssistantEditBotFragment
 * to its layout, and releases them again in unbind().
 */
public class AssistantEditBotFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; it becomes null in unbind(), and that null is the guard
   * against a second unbind().
   */
  private AssistantEditBotFragment target;

  /**
   * Each of the following fields holds one view that got a click listener in the constructor, so
   * unbind() can reach it again to remove that listener.
   */
  private View viewWelcomelayout;

  private View viewSubbotwelcomelayout;

  private View viewExpandmenu;

  private View viewLearnmoreremovepromotion;

  private View viewAdditem;

  private View viewAddsubbotitem;

  private View viewAssisanteditintro;

  private View viewTitleBotBox;

  private View viewTitleSubBotBox;

  private View viewMassMessageRenameText;

  private View viewMassMessageDuplicateText;

  private View viewMassMessageDeleteText;

  private View viewLlStopAutoreply;

  private View viewLlSmartFollowup;

  private View viewTvSmartFollowLearnMore;

  private View viewLlSmartFollowupExpand;

  private View viewTvSmartFollowChangeTime;

  private View viewLlFollowupPromotion;

  private View viewTvRemovePromotion;

  private View viewTvRemovePromotionFooter;

  private View viewLlautoreplypromotion;

  private View viewBtnPreviewReplyAutoreply;

  private View viewBtnPreviewReplyAutoreplySubbot;

  private View viewBtnTryAutoreplySubbot;

  private View viewTvlearnmore;

  private View viewLlCustomizeOptions;

  private View viewLlMoreOptions;

  private View viewAssistantBotInfo;

  private View viewBtnselectcontacts;

  private View viewTvTryPreview;

  private View viewTvwatchtutorial;

  /**
   * source has to be the root of the layout holding every id below. ButterKnife's Utils throws
   * IllegalStateException when an id is absent or, for the typed lookups, when the view is not of
   * the requested class, so layout changes surface here at bind time.
   */
  public AssistantEditBotFragment_ViewBinding(final AssistantEditBotFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click target before it is copied into its own field.
    View view;
    // The welcome text's edit icon must be an ImageView; a layout that swaps it for another view
    // type fails in this lookup.
    target.mWelcomeEditTextIcon = Utils.findRequiredViewAsType(source, R.id.img_edit_welcome, "field 'mWelcomeEditTextIcon'", ImageView.class);
    target.mEditItems = Utils.findRequiredViewAsType(source, R.id.edit_assistant_items, "field 'mEditItems'", MaterialButton.class);
    target.mSubBotEditItems = Utils.findRequiredViewAsType(source, R.id.edit_sub_bot_assistant_items, "field 'mSubBotEditItems'", MaterialButton.class);
    target.mChatBotCollapsedGroup = Utils.findRequiredViewAsType(source, R.id.ll_sms_collapsed, "field 'mChatBotCollapsedGroup'", ViewGroup.class);
    target.mChatBotCollapsedTextView = Utils.findRequiredViewAsType(source, R.id.tv_sms_collapsed, "field 'mChatBotCollapsedTextView'", TextView.class);
    target.mChatBotEnabled = Utils.findRequiredViewAsType(source, R.id.sw_sms_bot_enabled, "field 'mChatBotEnabled'", SwitchMaterial.class);
    target.mChatBotEnabledIV = Utils.findRequiredViewAsType(source, R.id.iw_sms_bot_enabled, "field 'mChatBotEnabledIV'", ImageView.class);
    target.mChatBotIcon = Utils.findRequiredViewAsType(source, R.id.iv_sms_bot, "field 'mChatBotIcon'", ImageView.class);
    target.mChatBotTitle = Utils.findRequiredViewAsType(source, R.id.tv_sms_bot_title, "field 'mChatBotTitle'", TextView.class);
    // The main bot and sub bot containers are bound as plain ViewGroups, so any layout class at
    // these ids passes the check.
    target.mChatbotsLayout = Utils.findRequiredViewAsType(source, R.id.cvChatbots, "field 'mChatbotsLayout'", ViewGroup.class);
    target.mLoadingContentLayout = Utils.findRequiredViewAsType(source, R.id.llLoadingContent, "field 'mLoadingContentLayout'", ViewGroup.class);
    target.mLoadingProgressLayout = Utils.findRequiredViewAsType(source, R.id.lvProgress, "field 'mLoadingProgressLayout'", ViewGroup.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set in this binding.
    target.mOffHoursScheduleList = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'mOffHoursScheduleList'", RecyclerView.class);
    target.mOffHoursScheduleSection = Utils.findRequiredViewAsType(source, R.id.llScheduleSection, "field 'mOffHoursScheduleSection'", ViewGroup.class);
    target.mSubbotLayout = Utils.findRequiredViewAsType(source, R.id.cvSubBot, "field 'mSubbotLayout'", ViewGroup.class);
    target.mSubBotWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_subbot_autoreply_title, "field 'mSubBotWelcomeTitle'", TextView.class);
    // The AI intro's edit group and question group are both bound as ViewGroups, and its check
    // icon as an ImageView.
    target.mAIIntroEditGroup = Utils.findRequiredViewAsType(source, R.id.ll_ai_intro_edit, "field 'mAIIntroEditGroup'", ViewGroup.class);
    target.mTryAutoReplyButton = Utils.findRequiredViewAsType(source, R.id.btn_preview_menu, "field 'mTryAutoReplyButton'", MaterialButton.class);
    target.mSubBotEnabled = Utils.findRequiredViewAsType(source, R.id.sw_sms_sub_bot_enabled, "field 'mSubBotEnabled'", SwitchMaterial.class);
    target.mSubBotWelcomeEditText = Utils.findRequiredViewAsType(source, R.id.et_sub_bot_welcome, "field 'mSubBotWelcomeEditText'", MaterialEditText.class);
    // Unlike the main bot's enabled icon, which must be an ImageView, this one is looked up
    // untyped, so no class check is made at this id.
    target.mSubBotEnabledIV = Utils.findRequiredView(source, R.id.iw_sms_sub_bot_enabled, "field 'mSubBotEnabledIV'");
    target.mSubBotYellowBanner = Utils.findRequiredViewAsType(source, R.id.ll_yellow_banner_sub_bot, "field 'mSubBotYellowBanner'", ViewGroup.class);
    target.mNonPremiumTop = Utils.findRequiredViewAsType(source, R.id.ll_non_premium_top, "field 'mNonPremiumTop'", ViewGroup.class);
    // Two separate progress bars are bound, one for the sub bot's welcome text and one for the
    // main welcome text, and each is checked to be a ProgressBar.
    target.mWelcomeProgressSubbot = Utils.findRequiredViewAsType(source, R.id.et_welcome_progress_subbot, "field 'mWelcomeProgressSubbot'", ProgressBar.class);
    target.mYellowBanner = Utils.findRequiredViewAsType(source, R.id.ll_yellow_banner, "field 'mYellowBanner'", ViewGroup.class);
    target.mRemovePromotionBanner = Utils.findRequiredViewAsType(source, R.id.llLearnMoreRemovePromoteSection, "field 'mRemovePromotionBanner'", ViewGroup.class);
    target.mSmartFollowUpEditText = Utils.findRequiredViewAsType(source, R.id.et_follow_up, "field 'mSmartFollowUpEditText'", MaterialEditText.class);
    target.mWelcomeProgress = Utils.findRequiredViewAsType(source, R.id.et_welcome_progress, "field 'mWelcomeProgress'", ProgressBar.class);
    target.mTryAutoReplyTextView = Utils.findRequiredViewAsType(source, R.id.tv_autoreply, "field 'mTryAutoReplyTextView'", TextView.class);
    target.mAIIntroCheck = Utils.findRequiredViewAsType(source, R.id.iv_ai_intro_check, "field 'mAIIntroCheck'", ImageView.class);
    target.mAIIntroGroup = Utils.findRequiredViewAsType(source, R.id.ll_ai_intro_q, "field 'mAIIntroGroup'", ViewGroup.class);
    // The main scroll view must be a NestedScrollView; a plain ScrollView at this id would fail
    // the type check.
    target.mMainScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainScrollview'", NestedScrollView.class);
    target.mWelcomeEditText = Utils.findRequiredViewAsType(source, R.id.et_welcome, "field 'mWelcomeEditText'", MaterialEditText.class);
    // The focus stub is also bound untyped. It is the last field lookup; only click targets
    // follow.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    // The description names the handler, so a missing id is reported against welcomeLayoutClick
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.welcomeLayout, "method 'welcomeLayoutClick'");
    viewWelcomelayout = view;
    // Each listener calls the fragment through the captured final constructor parameter, not
    // through this.target, so nulling the field in unbind() does not release the fragment; only
    // removing the listener does. ButterKnife's DebouncingOnClickListener drops further clicks
    // until its posted reset runs, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeLayoutClick();
      }
    });
    // The sub bot has its own welcome, add-item, template, preview and try handlers, parallel to
    // the main bot's, each bound to a separate id.
    view = Utils.findRequiredView(source, R.id.subbotWelcomeLayout, "method 'welcomeSubbotLayoutClick'");
    viewSubbotwelcomelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeSubbotLayoutClick();
      }
    });
    // Like every click target here, this forwards to one no-argument handler; the clicked view is
    // not passed on.
    view = Utils.findRequiredView(source, R.id.expandMenu, "method 'expandMenuClick'");
    viewExpandmenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandMenuClick();
      }
    });
    // learnMoreRemovePromotion is a click target distinct from llLearnMoreRemovePromoteSection,
    // which is bound above only as a field with no listener.
    view = Utils.findRequiredView(source, R.id.learnMoreRemovePromotion, "method 'learnMoreRemovePromotionClick'");
    viewLearnmoreremovepromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreRemovePromotionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addItem, "method 'addItemClick'");
    viewAdditem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addSubBotItem, "method 'addSubBotItemClick'");
    viewAddsubbotitem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubBotItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assisantEditIntro, "method 'assisantEditIntroClick'");
    viewAssisanteditintro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assisantEditIntroClick();
      }
    });
    // Both title boxes lead to template browsing, with one handler for the main bot and one for
    // the sub bot.
    view = Utils.findRequiredView(source, R.id.title_bot_box, "method 'onBrowseTemplatesTitleBotClick'");
    viewTitleBotBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowseTemplatesTitleBotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_sub_bot_box, "method 'onBrowseTemplatesTitleSubBotClick'");
    viewTitleSubBotBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowseTemplatesTitleSubBotClick();
      }
    });
    // Rename, duplicate and delete of a mass message use three separate ids with three handlers.
    view = Utils.findRequiredView(source, R.id.mass_message_rename_text, "method 'onRenameMassMessageClick'");
    viewMassMessageRenameText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenameMassMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mass_message_duplicate_text, "method 'onDuplicateMassMessageClick'");
    viewMassMessageDuplicateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuplicateMassMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mass_message_delete_text, "method 'onDeleteMassMessageClick'");
    viewMassMessageDeleteText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMassMessageClick();
      }
    });
    // The stop-autoreply row forwards straight to onStopAutoreplyClick; no check or confirmation
    // happens in this binding.
    view = Utils.findRequiredView(source, R.id.ll_stop_autoreply, "method 'onStopAutoreplyClick'");
    viewLlStopAutoreply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopAutoreplyClick();
      }
    });
    // Four ids belong to smart follow-up: the row itself, its learn-more link, the expand control
    // and the change-time link, each with its own handler.
    view = Utils.findRequiredView(source, R.id.ll_smart_followup, "method 'onSmartFollowUpCheck'");
    viewLlSmartFollowup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartFollowUpCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart_follow_learn_more, "method 'onSmartFollowLearnMoreClicked'");
    viewTvSmartFollowLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartFollowLearnMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smart_followup_expand, "method 'onSmartFollowExpand'");
    viewLlSmartFollowupExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartFollowExpand();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart_follow_change_time, "method 'onSmartFollowChageTime'");
    viewTvSmartFollowChangeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartFollowChageTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_followup_promotion, "method 'onfollowUpPromotionClick'");
    viewLlFollowupPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfollowUpPromotionClick();
      }
    });
    // Removing the promotion has two entry points, the inline link and the footer link, and they
    // call different handlers on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_remove_promotion, "method 'onRemovePromotionClick'");
    viewTvRemovePromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemovePromotionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove_promotion_footer, "method 'onRemovePromotionFooterClick'");
    viewTvRemovePromotionFooter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemovePromotionFooterClick();
      }
    });
    // The autoreply promotion row calls onPromotionClick, separate from the follow-up promotion's
    // onfollowUpPromotionClick bound above.
    view = Utils.findRequiredView(source, R.id.llAutoreplyPromotion, "method 'onPromotionClick'");
    viewLlautoreplypromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionClick();
      }
    });
    // This preview button calls onBtnPreviewClick for the main bot; the next one calls the sub
    // bot's preview handler.
    view = Utils.findRequiredView(source, R.id.btn_preview_reply_autoreply, "method 'onBtnPreviewClick'");
    viewBtnPreviewReplyAutoreply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPreviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_reply_autoreply_subbot, "method 'onBtnPreviewSubbotClick'");
    viewBtnPreviewReplyAutoreplySubbot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPreviewSubbotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try_autoreply_subbot, "method 'onTryAutoreplySubbotClick'");
    viewBtnTryAutoreplySubbot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAutoreplySubbotClick();
      }
    });
    // Two different learn-more targets exist: this text calls onLearnMoreClick, while the
    // assistant_bot_info view further down calls learnMoreClick.
    view = Utils.findRequiredView(source, R.id.tvLearnMore, "method 'onLearnMoreClick'");
    viewTvlearnmore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnMoreClick();
      }
    });
    // Customize options and more options are separate rows with separate handlers.
    view = Utils.findRequiredView(source, R.id.ll_customize_options, "method 'onCustomizeOptionsClick'");
    viewLlCustomizeOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomizeOptionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_options, "method 'onMoreOptionsClick'");
    viewLlMoreOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreOptionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assistant_bot_info, "method 'learnMoreClick'");
    viewAssistantBotInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectContacts, "method 'onMassSelectContactsClick'");
    viewBtnselectcontacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMassSelectContactsClick();
      }
    });
    // The tv_try_preview text is what calls onTryAutoreplyClick; the btn_preview_menu button bound
    // earlier as mTryAutoReplyButton gets no listener here.
    view = Utils.findRequiredView(source, R.id.tv_try_preview, "method 'onTryAutoreplyClick'");
    viewTvTryPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAutoreplyClick();
      }
    });
    // Last click target; its view is stored like the others so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.tvWatchTutorial, "method 'onWatchTutorialClick'");
    viewTvwatchtutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchTutorialClick();
      }
    });

    // Resolved after all views are bound, through the source view's context, so it uses that
    // view's resources and, where supported, its theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blue = ContextCompat.getColor(context, R.color.blue);
  }

  /**
   * Undoes the constructor. After it returns the fragment's bound fields are null, so any later
   * fragment code that reads them must check for null or not run.
   */
  @Override
  public void unbind() {
    AssistantEditBotFragment target = this.target;
    // Calling unbind() twice throws instead of being ignored, since the first call already cleared
    // the target field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any view is touched, so even if a step below throws, this
    // binding stays marked as unbound.
    this.target = null;

    // Dropping the fragment's view references lets the detached view hierarchy be garbage
    // collected while the fragment instance survives.
    target.mWelcomeEditTextIcon = null;
    target.mEditItems = null;
    target.mSubBotEditItems = null;
    target.mChatBotCollapsedGroup = null;
    target.mChatBotCollapsedTextView = null;
    target.mChatBotEnabled = null;
    target.mChatBotEnabledIV = null;
    target.mChatBotIcon = null;
    target.mChatBotTitle = null;
    target.mChatbotsLayout = null;
    target.mLoadingContentLayout = null;
    target.mLoadingProgressLayout = null;
    target.mOffHoursScheduleList = null;
    target.mOffHoursScheduleSection = null;
    target.mSubbotLayout = null;
    target.mSubBotWelcomeTitle = null;
    target.mAIIntroEditGroup = null;
    target.mTryAutoReplyButton = null;
    target.mSubBotEnabled = null;
    target.mSubBotWelcomeEditText = null;
    target.mSubBotEnabledIV = null;
    target.mSubBotYellowBanner = null;
    target.mNonPremiumTop = null;
    target.mWelcomeProgressSubbot = null;
    target.mYellowBanner = null;
    target.mRemovePromotionBanner = null;
    target.mSmartFollowUpEditText = null;
    target.mWelcomeProgress = null;
    target.mTryAutoReplyTextView = null;
    target.mAIIntroCheck = null;
    target.mAIIntroGroup = null;
    target.mMainScrollview = null;
    target.mWelcomeEditText = null;
    target.focusStubView = null;

    // Each listener holds the fragment, so it is removed before the stored view is released. The
    // stored views are non-null here because only the constructor assigns them and this block runs
    // once.
    viewWelcomelayout.setOnClickListener(null);
    viewWelcomelayout = null;
    viewSubbotwelcomelayout.setOnClickListener(null);
    viewSubbotwelcomelayout = null;
    viewExpandmenu.setOnClickListener(null);
    viewExpandmenu = null;
    viewLearnmoreremovepromotion.setOnClickListener(null);
    viewLearnmoreremovepromotion = null;
    viewAdditem.setOnClickListener(null);
    viewAdditem = null;
    viewAddsubbotitem.setOnClickListener(null);
    viewAddsubbotitem = null;
    viewAssisanteditintro.setOnClickListener(null);
    viewAssisanteditintro = null;
    viewTitleBotBox.setOnClickListener(null);
    viewTitleBotBox = null;
    viewTitleSubBotBox.setOnClickListener(null);
    viewTitleSubBotBox = null;
    viewMassMessageRenameText.setOnClickListener(null);
    viewMassMessageRenameText = null;
    viewMassMessageDuplicateText.setOnClickListener(null);
    viewMassMessageDuplicateText = null;
    viewMassMessageDeleteText.setOnClickListener(null);
    viewMassMessageDeleteText = null;
    // Clearing order does not matter; it mirrors the constructor, so a new click target added
    // there is easy to match with its lines here.
    viewLlStopAutoreply.setOnClickListener(null);
    viewLlStopAutoreply = null;
    viewLlSmartFollowup.setOnClickListener(null);
    viewLlSmartFollowup = null;
    viewTvSmartFollowLearnMore.setOnClickListener(null);
    viewTvSmartFollowLearnMore = null;
    viewLlSmartFollowupExpand.setOnClickListener(null);
    viewLlSmartFollowupExpand = null;
    viewTvSmartFollowChangeTime.setOnClickListener(null);
    viewTvSmartFollowChangeTime = null;
    viewLlFollowupPromotion.setOnClickListener(null);
    viewLlFollowupPromotion = null;
    viewTvRemovePromotion.setOnClickListener(null);
    viewTvRemovePromotion = null;
    viewTvRemovePromotionFooter.setOnClickListener(null);
    viewTvRemovePromotionFooter = null;
    viewLlautoreplypromotion.setOnClickListener(null);
    viewLlautoreplypromotion = null;
    // The preview and try listeners for both bots are released here, mirroring their binding in
    // the constructor.
    viewBtnPreviewReplyAutoreply.setOnClickListener(null);
    viewBtnPreviewReplyAutoreply = null;
    viewBtnPreviewReplyAutoreplySubbot.setOnClickListener(null);
    viewBtnPreviewReplyAutoreplySubbot = null;
    viewBtnTryAutoreplySubbot.setOnClickListener(null);
    viewBtnTryAutoreplySubbot = null;
    viewTvlearnmore.setOnClickListener(null);
    viewTvlearnmore = null;
    viewLlCustomizeOptions.setOnClickListener(null);
    viewLlCustomizeOptions = null;
    viewLlMoreOptions.setOnClickListener(null);
    viewLlMoreOptions = null;
    viewAssistantBotInfo.setOnClickListener(null);
    viewAssistantBotInfo = null;
    viewBtnselectcontacts.setOnClickListener(null);
    viewBtnselectcontacts = null;
    viewTvTryPreview.setOnClickListener(null);
    viewTvTryPreview = null;
    // Last listener removal. A click target added to the constructor needs its own pair of lines
    // in this block, or its listener keeps the fragment reachable.
    viewTvwatchtutorial.setOnClickListener(null);
    viewTvwatchtutorial = null;
  }
}
