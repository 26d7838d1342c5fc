/*
 * Gives typed, named access to the views of the assistant_fragment layout, so callers reach each
 * one through a field instead of repeated ID lookups. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required child by resource ID in a fixed order and wraps
 * the roots of included layouts in their own binding classes. Only after all lookups succeed does
 * it call the private constructor, which copies each reference into a final field. The first
 * lookup that returns null stops the process with a NullPointerException naming that ID, so no
 * instance ever exists with a required view missing.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Fulfils the ViewBinding contract through getRoot. Every other member is either a public final
 * field or a static factory, so an instance cannot change once it is built and holds nothing but
 * view and nested-binding references.
 */
public final class AssistantFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed as LinearLayout because bind casts the
   * view it is given to that type, and that cast runs only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields like this one are set once in the constructor and never reassigned. If the
   * live hierarchy later swaps a view out, the field still points at the view found during bind.
   */
  @NonNull
  public final ImageView aiModeArrow;

  @NonNull
  public final MaterialButton btnAiFactsTutorial;

  @NonNull
  public final MaterialButton btnCreateOwn;

  @NonNull
  public final MaterialButton btnPreview;

  @NonNull
  public final MaterialButton btnShareMenuUser;

  /**
   * Declared as a plain View, so the lookup in bind accepts any view class under
   * R.id.cardClickAreaDivider and never fails with a cast error.
   */
  @NonNull
  public final View cardClickAreaDivider;

  @NonNull
  public final CardView cvChatbots;

  @NonNull
  public final CardView cvHelp;

  @NonNull
  public final View cvHelpDivider;

  @NonNull
  public final MaterialButton editAssistantItems;

  /**
   * Declared with the project's own MaterialEditText type. If the layout places a different view
   * class under R.id.et_ai_about, the lookup in bind fails with a ClassCastException rather than
   * the missing-ID exception.
   */
  @NonNull
  public final MaterialEditText etAiAbout;

  /**
   * A ProgressBar, looked up under R.id.et_welcome_progress, so only ProgressBar methods are
   * available on it without a cast.
   */
  @NonNull
  public final ProgressBar etWelcomeProgress;

  @NonNull
  public final FrameLayout flApps;

  @NonNull
  public final ImageView imgEditAiAbout;

  @NonNull
  public final ImageView ivAssistantSettings;

  @NonNull
  public final ImageView ivMassMessagingPremium;

  @NonNull
  public final ImageView ivOperatesDefaultApp;

  @NonNull
  public final ImageView ivOperatesWhatsApp;

  @NonNull
  public final ImageView ivOperatesWhatsAppBusiness;

  @NonNull
  public final LinearLayout llAI;

  @NonNull
  public final LinearLayout llAIAboutContent;

  @NonNull
  public final LinearLayout llAIItemsSection;

  @NonNull
  public final LinearLayout llAIModeSelector;

  @NonNull
  public final LinearLayout llAIPreviewMode;

  @NonNull
  public final LinearLayout llActiveBotInfo;

  /**
   * Typed as FrameLayout and looked up under R.id.ll_active_bot_menu. Callers get FrameLayout
   * behaviour and child layout params, not LinearLayout ones.
   */
  @NonNull
  public final FrameLayout llActiveBotMenu;

  @NonNull
  public final LinearLayout llAiAbout;

  @NonNull
  public final LinearLayout llAiAboutMore;

  /**
   * Holds a nested binding, not a view. Its views are reached through that binding's own fields or
   * its getRoot. llYellowBanner has the same binding type but wraps a separate subtree found under
   * a different ID.
   */
  @NonNull
  public final EditBotPurpleAiBannerBinding llAiLimitsBanner;

  @NonNull
  public final LinearLayout llAiLimitsBannerParent;

  @NonNull
  public final LinearLayout llAllAppsBecomePro;

  @NonNull
  public final LinearLayout llAnalyticsList;

  @NonNull
  public final LinearLayout llApps;

  @NonNull
  public final LinearLayout llBotsList;

  @NonNull
  public final LinearLayout llBotsListContent;

  @NonNull
  public final LinearLayout llBusinessGroup;

  @NonNull
  public final LinearLayout llBusinessInfoHeader;

  /**
   * Typed as RelativeLayout. Children added to it at run time need RelativeLayout layout params.
   */
  @NonNull
  public final RelativeLayout llCardClickArea;

  @NonNull
  public final LinearLayout llItemsSection;

  @NonNull
  public final LinearLayout llLoadingContent;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayout llMassMessagingHeader;

  @NonNull
  public final LinearLayout llOperatesDefaultApp;

  @NonNull
  public final LinearLayout llOperatesDefaultAppInfo;

  @NonNull
  public final LinearLayout llOperatesOn;

  @NonNull
  public final LinearLayout llOperatesWhatsApp;

  @NonNull
  public final LinearLayout llOperatesWhatsAppBusiness;

  @NonNull
  public final LinearLayout llOperatesWhatsAppInfo;

  @NonNull
  public final LinearLayout llReplyModeSelector;

  @NonNull
  public final LinearLayout llStatNewPeople;

  @NonNull
  public final LinearLayout llStatReminded;

  @NonNull
  public final LinearLayout llTestAssistant;

  @NonNull
  public final LinearLayout llTestAssistantHeader;

  /**
   * Second field of type EditBotPurpleAiBannerBinding. It is built from the view under
   * R.id.ll_yellow_banner, so its views and llAiLimitsBanner's views are distinct objects even
   * though both use the same layout type.
   */
  @NonNull
  public final EditBotPurpleAiBannerBinding llYellowBanner;

  @NonNull
  public final LinearLayout lnUser;

  /**
   * A nested VendorProfileHeaderBinding wrapping the subtree under R.id.lnVendor. Its inner views
   * are found by that class's own bind, not by the lookups in this file.
   */
  @NonNull
  public final VendorProfileHeaderBinding lnVendor;

  /**
   * One of several fields typed AssistantSubscriptionOptionCardBinding (together with
   * lvBusinessInfo, lvIncomingSms, lvMassMessaging, lvMissedCalls, lvOffHours and lvVacation).
   * Each wraps its own subtree found by its own ID, so changing one card's views leaves the others
   * untouched.
   */
  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvBusinessCard;

  @NonNull
  public final LinearLayout lvBusinessContent;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvBusinessInfo;

  /**
   * A LayoutViewShareBusinessCardBinding, unlike the neighbouring subscription-card bindings. Its
   * inner fields come from that type, not from AssistantSubscriptionOptionCardBinding.
   */
  @NonNull
  public final LayoutViewShareBusinessCardBinding lvButtonsBusinessCard;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvIncomingSms;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvMassMessaging;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvMissedCalls;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvOffHours;

  /**
   * A plain CardView, not a nested binding, although its lv-prefixed neighbours are bindings. It
   * is found directly under R.id.lvProgress and has no wrapper.
   */
  @NonNull
  public final CardView lvProgress;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvVacation;

  /**
   * A LayoutViewWizardBusinessCardBinding wrapping the subtree under R.id.lvWizardBusinessCard.
   */
  @NonNull
  public final LayoutViewWizardBusinessCardBinding lvWizardBusinessCard;

  /**
   * The NestedScrollView itself. Views inside it are still reachable through their own fields,
   * because every lookup in bind searches the whole hierarchy below the root.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbBotsLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbTransition;

  /**
   * A nested ProLabelIndicatorBinding built from the view under R.id.pro_label_indicator.
   */
  @NonNull
  public final ProLabelIndicatorBinding proLabelIndicator;

  /**
   * A SimpleDraweeView from the drawee image library. Images are normally loaded through that
   * library's own calls rather than plain ImageView setters.
   */
  @NonNull
  public final SimpleDraweeView profileUserImage;

  @NonNull
  public final RadioButton rbOperatesDefaultApp;

  @NonNull
  public final RadioButton rbOperatesWhatsApp;

  @NonNull
  public final RadioButton rbOperatesWhatsAppBusiness;

  @NonNull
  public final ImageView replyModeArrow;

  /**
   * The RadioGroup itself. rgRepliesWithAI and rgRepliesWithManual are RadioButtons despite
   * sharing the rg prefix. The Info and Tutorial fields with that prefix are LinearLayouts, so
   * none of them can be used as a group.
   */
  @NonNull
  public final RadioGroup rgRepliesWith;

  @NonNull
  public final RadioButton rgRepliesWithAI;

  @NonNull
  public final LinearLayout rgRepliesWithAIInfo;

  @NonNull
  public final LinearLayout rgRepliesWithAITutorial;

  @NonNull
  public final RadioButton rgRepliesWithManual;

  @NonNull
  public final LinearLayout rgRepliesWithManualInfo;

  @NonNull
  public final LinearLayout rgRepliesWithManualTutorial;

  /**
   * Only the RecyclerView reference is stored here. Nothing in this file sets an adapter or layout
   * manager, and a RecyclerView shows no items until both are supplied, which applies equally to
   * rvList and rvMassMessages.
   */
  @NonNull
  public final RecyclerView rvAppsList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMassMessages;

  @NonNull
  public final SimpleDraweeView sdvOperatesDefaultApp;

  @NonNull
  public final SimpleDraweeView sdvOperatesWhatsApp;

  @NonNull
  public final TextView tvAIMode;

  @NonNull
  public final TextView tvActiveBotInfo;

  @NonNull
  public final TextView tvActiveBotMenu;

  @NonNull
  public final TextView tvActiveBotMenuQ1;

  @NonNull
  public final TextView tvActiveBotMenuQ2;

  @NonNull
  public final TextView tvActiveBotView;

  @NonNull
  public final TextView tvAiAboutMore;

  @NonNull
  public final TextView tvAiTryExample;

  @NonNull
  public final TextView tvAllAppsQuestion;

  @NonNull
  public final TextView tvBotsTitle;

  @NonNull
  public final TextView tvHelpSms;

  @NonNull
  public final TextView tvHelpWhatsapp;

  @NonNull
  public final TextView tvMassMessagingPremium;

  @NonNull
  public final TextView tvOperatesDefaultApp;

  @NonNull
  public final TextView tvOperatesWhatsApp;

  @NonNull
  public final TextView tvOperatesWhatsAppBusiness;

  @NonNull
  public final TextView tvOperatesWhatsAppBusinessPerms;

  @NonNull
  public final TextView tvOperatesWhatsAppPerms;

  @NonNull
  public final TextView tvReplyMode;

  @NonNull
  public final TextView tvStatNewPeople;

  @NonNull
  public final TextView tvStatReminded;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWhenSectionTitle;

  /**
   * Declared as a plain View under R.id.v_focus_stub, so any view class placed there satisfies the
   * lookup.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Private, so bind is the only way in, and bind calls it only after each reference has been
   * checked for null. Arguments are matched purely by position. Many neighbours share a type (long
   * runs of TextView and LinearLayout), so a swapped argument would still compile and silently put
   * the wrong view in a field.
   */
  private AssistantFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiModeArrow,
      @NonNull MaterialButton btnAiFactsTutorial, @NonNull MaterialButton btnCreateOwn,
      @NonNull MaterialButton btnPreview, @NonNull MaterialButton btnShareMenuUser,
      @NonNull View cardClickAreaDivider, @NonNull CardView cvChatbots, @NonNull CardView cvHelp,
      @NonNull View cvHelpDivider, @NonNull MaterialButton editAssistantItems,
      @NonNull MaterialEditText etAiAbout, @NonNull ProgressBar etWelcomeProgress,
      @NonNull FrameLayout flApps, @NonNull ImageView imgEditAiAbout,
      @NonNull ImageView ivAssistantSettings, @NonNull ImageView ivMassMessagingPremium,
      @NonNull ImageView ivOperatesDefaultApp, @NonNull ImageView ivOperatesWhatsApp,
      @NonNull ImageView ivOperatesWhatsAppBusiness, @NonNull LinearLayout llAI,
      @NonNull LinearLayout llAIAboutContent, @NonNull LinearLayout llAIItemsSection,
      @NonNull LinearLayout llAIModeSelector, @NonNull LinearLayout llAIPreviewMode,
      @NonNull LinearLayout llActiveBotInfo, @NonNull FrameLayout llActiveBotMenu,
      @NonNull LinearLayout llAiAbout, @NonNull LinearLayout llAiAboutMore,
      @NonNull EditBotPurpleAiBannerBinding llAiLimitsBanner,
      @NonNull LinearLayout llAiLimitsBannerParent, @NonNull LinearLayout llAllAppsBecomePro,
      @NonNull LinearLayout llAnalyticsList, @NonNull LinearLayout llApps,
      @NonNull LinearLayout llBotsList, @NonNull LinearLayout llBotsListContent,
      @NonNull LinearLayout llBusinessGroup, @NonNull LinearLayout llBusinessInfoHeader,
      @NonNull RelativeLayout llCardClickArea, @NonNull LinearLayout llItemsSection,
      @NonNull LinearLayout llLoadingContent, @NonNull LinearLayout llMainContent,
      @NonNull LinearLayout llMassMessagingHeader, @NonNull LinearLayout llOperatesDefaultApp,
      @NonNull LinearLayout llOperatesDefaultAppInfo, @NonNull LinearLayout llOperatesOn,
      @NonNull LinearLayout llOperatesWhatsApp, @NonNull LinearLayout llOperatesWhatsAppBusiness,
      @NonNull LinearLayout llOperatesWhatsAppInfo, @NonNull LinearLayout llReplyModeSelector,
      @NonNull LinearLayout llStatNewPeople, @NonNull LinearLayout llStatReminded,
      @NonNull LinearLayout llTestAssistant, @NonNull LinearLayout llTestAssistantHeader,
      @NonNull EditBotPurpleAiBannerBinding llYellowBanner, @NonNull LinearLayout lnUser,
      @NonNull VendorProfileHeaderBinding lnVendor,
      @NonNull AssistantSubscriptionOptionCardBinding lvBusinessCard,
      @NonNull LinearLayout lvBusinessContent,
      @NonNull AssistantSubscriptionOptionCardBinding lvBusinessInfo,
      @NonNull LayoutViewShareBusinessCardBinding lvButtonsBusinessCard,
      @NonNull AssistantSubscriptionOptionCardBinding lvIncomingSms,
      @NonNull AssistantSubscriptionOptionCardBinding lvMassMessaging,
      @NonNull AssistantSubscriptionOptionCardBinding lvMissedCalls,
      @NonNull AssistantSubscriptionOptionCardBinding lvOffHours, @NonNull CardView lvProgress,
      @NonNull AssistantSubscriptionOptionCardBinding lvVacation,
      @NonNull LayoutViewWizardBusinessCardBinding lvWizardBusinessCard,
      @NonNull NestedScrollView nsvMain, @NonNull ProgressBar pbBotsLoading,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbTransition,
      @NonNull ProLabelIndicatorBinding proLabelIndicator,
      @NonNull SimpleDraweeView profileUserImage, @NonNull RadioButton rbOperatesDefaultApp,
      @NonNull RadioButton rbOperatesWhatsApp, @NonNull RadioButton rbOperatesWhatsAppBusiness,
      @NonNull ImageView replyModeArrow, @NonNull RadioGroup rgRepliesWith,
      @NonNull RadioButton rgRepliesWithAI, @NonNull LinearLayout rgRepliesWithAIInfo,
      @NonNull LinearLayout rgRepliesWithAITutorial, @NonNull RadioButton rgRepliesWithManual,
      @NonNull LinearLayout rgRepliesWithManualInfo,
      @NonNull LinearLayout rgRepliesWithManualTutorial, @NonNull RecyclerView rvAppsList,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvMassMessages,
      @NonNull SimpleDraweeView sdvOperatesDefaultApp, @NonNull SimpleDraweeView sdvOperatesWhatsApp,
      @NonNull TextView tvAIMode, @NonNull TextView tvActiveBotInfo,
      @NonNull TextView tvActiveBotMenu, @NonNull TextView tvActiveBotMenuQ1,
      @NonNull TextView tvActiveBotMenuQ2, @NonNull TextView tvActiveBotView,
      @NonNull TextView tvAiAboutMore, @NonNull TextView tvAiTryExample,
      @NonNull TextView tvAllAppsQuestion, @NonNull TextView tvBotsTitle,
      @NonNull TextView tvHelpSms, @NonNull TextView tvHelpWhatsapp,
      @NonNull TextView tvMassMessagingPremium, @NonNull TextView tvOperatesDefaultApp,
      @NonNull TextView tvOperatesWhatsApp, @NonNull TextView tvOperatesWhatsAppBusiness,
      @NonNull TextView tvOperatesWhatsAppBusinessPerms,
      @NonNull TextView tvOperatesWhatsAppPerms, @NonNull TextView tvReplyMode,
      @NonNull TextView tvStatNewPeople, @NonNull TextView tvStatReminded,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName,
      @NonNull TextView tvWhenSectionTitle, @NonNull View vFocusStub) {
    // Each assignment copies a reference, so fields and the live hierarchy share the same view
    // objects; a change made through a field shows on screen.
    this.rootView = rootView;
    this.aiModeArrow = aiModeArrow;
    this.btnAiFactsTutorial = btnAiFactsTutorial;
    this.btnCreateOwn = btnCreateOwn;
    this.btnPreview = btnPreview;
    this.btnShareMenuUser = btnShareMenuUser;
    this.cardClickAreaDivider = cardClickAreaDivider;
    this.cvChatbots = cvChatbots;
    this.cvHelp = cvHelp;
    this.cvHelpDivider = cvHelpDivider;
    this.editAssistantItems = editAssistantItems;
    this.etAiAbout = etAiAbout;
    this.etWelcomeProgress = etWelcomeProgress;
    this.flApps = flApps;
    this.imgEditAiAbout = imgEditAiAbout;
    this.ivAssistantSettings = ivAssistantSettings;
    this.ivMassMessagingPremium = ivMassMessagingPremium;
    this.ivOperatesDefaultApp = ivOperatesDefaultApp;
    this.ivOperatesWhatsApp = ivOperatesWhatsApp;
    this.ivOperatesWhatsAppBusiness = ivOperatesWhatsAppBusiness;
    this.llAI = llAI;
    this.llAIAboutContent = llAIAboutContent;
    this.llAIItemsSection = llAIItemsSection;
    this.llAIModeSelector = llAIModeSelector;
    this.llAIPreviewMode = llAIPreviewMode;
    this.llActiveBotInfo = llActiveBotInfo;
    this.llActiveBotMenu = llActiveBotMenu;
    this.llAiAbout = llAiAbout;
    this.llAiAboutMore = llAiAboutMore;
    // Stores the wrapper built in bind, not the raw banner view. The banner's root view is reached
    // through the nested binding's getRoot.
    this.llAiLimitsBanner = llAiLimitsBanner;
    this.llAiLimitsBannerParent = llAiLimitsBannerParent;
    this.llAllAppsBecomePro = llAllAppsBecomePro;
    this.llAnalyticsList = llAnalyticsList;
    this.llApps = llApps;
    this.llBotsList = llBotsList;
    this.llBotsListContent = llBotsListContent;
    this.llBusinessGroup = llBusinessGroup;
    this.llBusinessInfoHeader = llBusinessInfoHeader;
    this.llCardClickArea = llCardClickArea;
    this.llItemsSection = llItemsSection;
    this.llLoadingContent = llLoadingContent;
    this.llMainContent = llMainContent;
    this.llMassMessagingHeader = llMassMessagingHeader;
    this.llOperatesDefaultApp = llOperatesDefaultApp;
    this.llOperatesDefaultAppInfo = llOperatesDefaultAppInfo;
    this.llOperatesOn = llOperatesOn;
    this.llOperatesWhatsApp = llOperatesWhatsApp;
    this.llOperatesWhatsAppBusiness = llOperatesWhatsAppBusiness;
    this.llOperatesWhatsAppInfo = llOperatesWhatsAppInfo;
    this.llReplyModeSelector = llReplyModeSelector;
    this.llStatNewPeople = llStatNewPeople;
    this.llStatReminded = llStatReminded;
    this.llTestAssistant = llTestAssistant;
    this.llTestAssistantHeader = llTestAssistantHeader;
    this.llYellowBanner = llYellowBanner;
    this.lnUser = lnUser;
    this.lnVendor = lnVendor;
    this.lvBusinessCard = lvBusinessCard;
    this.lvBusinessContent = lvBusinessContent;
    this.lvBusinessInfo = lvBusinessInfo;
    this.lvButtonsBusinessCard = lvButtonsBusinessCard;
    this.lvIncomingSms = lvIncomingSms;
    this.lvMassMessaging = lvMassMessaging;
    this.lvMissedCalls = lvMissedCalls;
    this.lvOffHours = lvOffHours;
    this.lvProgress = lvProgress;
    this.lvVacation = lvVacation;
    this.lvWizardBusinessCard = lvWizardBusinessCard;
    this.nsvMain = nsvMain;
    this.pbBotsLoading = pbBotsLoading;
    this.pbLoading = pbLoading;
    this.pbTransition = pbTransition;
    this.proLabelIndicator = proLabelIndicator;
    this.profileUserImage = profileUserImage;
    this.rbOperatesDefaultApp = rbOperatesDefaultApp;
    this.rbOperatesWhatsApp = rbOperatesWhatsApp;
    this.rbOperatesWhatsAppBusiness = rbOperatesWhatsAppBusiness;
    this.replyModeArrow = replyModeArrow;
    this.rgRepliesWith = rgRepliesWith;
    this.rgRepliesWithAI = rgRepliesWithAI;
    this.rgRepliesWithAIInfo = rgRepliesWithAIInfo;
    this.rgRepliesWithAITutorial = rgRepliesWithAITutorial;
    this.rgRepliesWithManual = rgRepliesWithManual;
    this.rgRepliesWithManualInfo = rgRepliesWithManualInfo;
    this.rgRepliesWithManualTutorial = rgRepliesWithManualTutorial;
    this.rvAppsList = rvAppsList;
    this.rvList = rvList;
    this.rvMassMessages = rvMassMessages;
    this.sdvOperatesDefaultApp = sdvOperatesDefaultApp;
    this.sdvOperatesWhatsApp = sdvOperatesWhatsApp;
    this.tvAIMode = tvAIMode;
    this.tvActiveBotInfo = tvActiveBotInfo;
    this.tvActiveBotMenu = tvActiveBotMenu;
    this.tvActiveBotMenuQ1 = tvActiveBotMenuQ1;
    this.tvActiveBotMenuQ2 = tvActiveBotMenuQ2;
    this.tvActiveBotView = tvActiveBotView;
    this.tvAiAboutMore = tvAiAboutMore;
    this.tvAiTryExample = tvAiTryExample;
    this.tvAllAppsQuestion = tvAllAppsQuestion;
    this.tvBotsTitle = tvBotsTitle;
    this.tvHelpSms = tvHelpSms;
    this.tvHelpWhatsapp = tvHelpWhatsapp;
    this.tvMassMessagingPremium = tvMassMessagingPremium;
    this.tvOperatesDefaultApp = tvOperatesDefaultApp;
    this.tvOperatesWhatsApp = tvOperatesWhatsApp;
    this.tvOperatesWhatsAppBusiness = tvOperatesWhatsAppBusiness;
    this.tvOperatesWhatsAppBusinessPerms = tvOperatesWhatsAppBusinessPerms;
    this.tvOperatesWhatsAppPerms = tvOperatesWhatsAppPerms;
    this.tvReplyMode = tvReplyMode;
    this.tvStatNewPeople = tvStatNewPeople;
    this.tvStatReminded = tvStatReminded;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvWhenSectionTitle = tvWhenSectionTitle;
    this.vFocusStub = vFocusStub;
  }

  /**
   * Returns exactly the object passed to bind, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For a binding made by inflate(inflater), this root has no parent, and the caller must attach
    // it to a container.
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. Without a parent, the inflater cannot
   * turn the root's layout_ attributes into layout params, so the root's XML width and height take
   * effect only once it is attached with params.
   */
  @NonNull
  public static AssistantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) becomes inflate(inflater, null, false), which inflates the
    // layout, skips the addView branch and returns bind(root).
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static AssistantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent rather
    // than the layout's root, and bind needs the root. Passing parent still lets the inflater
    // build layout params that match the parent's class.
    View root = inflater.inflate(R.layout.assistant_fragment, parent, false);
    // Attachment happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the freshly inflated root, which must be a LinearLayout for the
    // cast in bind to succeed.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a framework that inflated the layout itself.
   * Lookups run top to bottom, and the first null result ends the method with an exception; later
   * IDs are never checked, so only one missing view is reported per call.
   */
  @NonNull
  public static AssistantFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and identifies
    // the lookup that failed.
    int id;
    // A break from this block skips every later lookup and the return, and lands on the
    // resource-name lookup below. The return at the end of the block is the only normal exit.
    missingId: {
      // Example: if the layout lacks R.id.btn_preview, the first three lookups succeed, id is set
      // to R.id.btn_preview, that lookup returns null, and the break leaves id holding
      // R.id.btn_preview for the message.
      id = R.id.ai_mode_arrow;
      // findChildViewById searches beneath rootView's direct children, so rootView's own ID never
      // matches. If rootView is not a ViewGroup, every lookup returns null and bind fails at this
      // first ID. The result type is inferred from the variable, so a view of another class fails
      // here with ClassCastException.
      ImageView aiModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (aiModeArrow == null) {
        break missingId;
      }

      // Every block sets id before looking it up. Reversing those two lines would make the
      // exception name the previous, successfully found view.
      id = R.id.btn_ai_facts_tutorial;
      MaterialButton btnAiFactsTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnAiFactsTutorial == null) {
        break missingId;
      }

      id = R.id.btn_create_own;
      MaterialButton btnCreateOwn = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOwn == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      MaterialButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_share_menu_user;
      MaterialButton btnShareMenuUser = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMenuUser == null) {
        break missingId;
      }

      id = R.id.cardClickAreaDivider;
      View cardClickAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardClickAreaDivider == null) {
        break missingId;
      }

      id = R.id.cvChatbots;
      CardView cvChatbots = ViewBindings.findChildViewById(rootView, id);
      if (cvChatbots == null) {
        break missingId;
      }

      id = R.id.cvHelp;
      CardView cvHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvHelp == null) {
        break missingId;
      }

      id = R.id.cvHelpDivider;
      View cvHelpDivider = ViewBindings.findChildViewById(rootView, id);
      if (cvHelpDivider == null) {
        break missingId;
      }

      id = R.id.edit_assistant_items;
      MaterialButton editAssistantItems = ViewBindings.findChildViewById(rootView, id);
      if (editAssistantItems == null) {
        break missingId;
      }

      // The assignment to the MaterialEditText variable is where a wrong view class under this ID
      // would fail, before any null check.
      id = R.id.et_ai_about;
      MaterialEditText etAiAbout = ViewBindings.findChildViewById(rootView, id);
      if (etAiAbout == null) {
        break missingId;
      }

      id = R.id.et_welcome_progress;
      ProgressBar etWelcomeProgress = ViewBindings.findChildViewById(rootView, id);
      if (etWelcomeProgress == null) {
        break missingId;
      }

      id = R.id.flApps;
      FrameLayout flApps = ViewBindings.findChildViewById(rootView, id);
      if (flApps == null) {
        break missingId;
      }

      id = R.id.img_edit_ai_about;
      ImageView imgEditAiAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgEditAiAbout == null) {
        break missingId;
      }

      id = R.id.iv_assistant_settings;
      ImageView ivAssistantSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistantSettings == null) {
        break missingId;
      }

      id = R.id.iv_mass_messaging_premium;
      ImageView ivMassMessagingPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivMassMessagingPremium == null) {
        break missingId;
      }

      id = R.id.ivOperatesDefaultApp;
      ImageView ivOperatesDefaultApp = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatesDefaultApp == null) {
        break missingId;
      }

      id = R.id.ivOperatesWhatsApp;
      ImageView ivOperatesWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatesWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivOperatesWhatsAppBusiness;
      ImageView ivOperatesWhatsAppBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatesWhatsAppBusiness == null) {
        break missingId;
      }

      // With duplicate IDs in the layout, findChildViewById returns the first match while walking
      // the root's children in order, so later duplicates are never bound.
      id = R.id.llAI;
      LinearLayout llAI = ViewBindings.findChildViewById(rootView, id);
      if (llAI == null) {
        break missingId;
      }

      id = R.id.llAIAboutContent;
      LinearLayout llAIAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (llAIAboutContent == null) {
        break missingId;
      }

      id = R.id.llAIItemsSection;
      LinearLayout llAIItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (llAIItemsSection == null) {
        break missingId;
      }

      id = R.id.llAIModeSelector;
      LinearLayout llAIModeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llAIModeSelector == null) {
        break missingId;
      }

      id = R.id.llAIPreviewMode;
      LinearLayout llAIPreviewMode = ViewBindings.findChildViewById(rootView, id);
      if (llAIPreviewMode == null) {
        break missingId;
      }

      id = R.id.llActiveBotInfo;
      LinearLayout llActiveBotInfo = ViewBindings.findChildViewById(rootView, id);
      if (llActiveBotInfo == null) {
        break missingId;
      }

      // Found as a FrameLayout even though its field name begins with ll. The variable type, not
      // the name, decides which class the lookup expects.
      id = R.id.ll_active_bot_menu;
      FrameLayout llActiveBotMenu = ViewBindings.findChildViewById(rootView, id);
      if (llActiveBotMenu == null) {
        break missingId;
      }

      id = R.id.ll_ai_about;
      LinearLayout llAiAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAiAbout == null) {
        break missingId;
      }

      id = R.id.ll_ai_about_more;
      LinearLayout llAiAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (llAiAboutMore == null) {
        break missingId;
      }

      // Included layouts are found first as a plain View, so any class at this ID passes the null
      // check.
      id = R.id.ll_ai_limits_banner;
      View llAiLimitsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAiLimitsBanner == null) {
        break missingId;
      }
      // The nested bind checks the banner's own children. Any exception it throws propagates out
      // of this method before the remaining lookups run, and it names an ID from the banner layout
      // rather than this one.
      EditBotPurpleAiBannerBinding binding_llAiLimitsBanner = EditBotPurpleAiBannerBinding.bind(llAiLimitsBanner);

      id = R.id.ll_ai_limits_banner_parent;
      LinearLayout llAiLimitsBannerParent = ViewBindings.findChildViewById(rootView, id);
      if (llAiLimitsBannerParent == null) {
        break missingId;
      }

      id = R.id.llAllAppsBecomePro;
      LinearLayout llAllAppsBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (llAllAppsBecomePro == null) {
        break missingId;
      }

      id = R.id.llAnalyticsList;
      LinearLayout llAnalyticsList = ViewBindings.findChildViewById(rootView, id);
      if (llAnalyticsList == null) {
        break missingId;
      }

      id = R.id.llApps;
      LinearLayout llApps = ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.llBotsList;
      LinearLayout llBotsList = ViewBindings.findChildViewById(rootView, id);
      if (llBotsList == null) {
        break missingId;
      }

      id = R.id.llBotsListContent;
      LinearLayout llBotsListContent = ViewBindings.findChildViewById(rootView, id);
      if (llBotsListContent == null) {
        break missingId;
      }

      id = R.id.llBusinessGroup;
      LinearLayout llBusinessGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessGroup == null) {
        break missingId;
      }

      id = R.id.llBusinessInfoHeader;
      LinearLayout llBusinessInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessInfoHeader == null) {
        break missingId;
      }

      // Found as a RelativeLayout. A different ViewGroup class under R.id.llCardClickArea fails
      // with ClassCastException at this assignment.
      id = R.id.llCardClickArea;
      RelativeLayout llCardClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llCardClickArea == null) {
        break missingId;
      }

      id = R.id.llItemsSection;
      LinearLayout llItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (llItemsSection == null) {
        break missingId;
      }

      id = R.id.llLoadingContent;
      LinearLayout llLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContent == null) {
        break missingId;
      }

      id = R.id.llMainContent;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.ll_mass_messaging_header;
      LinearLayout llMassMessagingHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMassMessagingHeader == null) {
        break missingId;
      }

      id = R.id.llOperatesDefaultApp;
      LinearLayout llOperatesDefaultApp = ViewBindings.findChildViewById(rootView, id);
      if (llOperatesDefaultApp == null) {
        break missingId;
      }

      id = R.id.llOperatesDefaultAppInfo;
      LinearLayout llOperatesDefaultAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOperatesDefaultAppInfo == null) {
        break missingId;
      }

      id = R.id.llOperatesOn;
      LinearLayout llOperatesOn = ViewBindings.findChildViewById(rootView, id);
      if (llOperatesOn == null) {
        break missingId;
      }

      id = R.id.llOperatesWhatsApp;
      LinearLayout llOperatesWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llOperatesWhatsApp == null) {
        break missingId;
      }

      id = R.id.llOperatesWhatsAppBusiness;
      LinearLayout llOperatesWhatsAppBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llOperatesWhatsAppBusiness == null) {
        break missingId;
      }

      id = R.id.llOperatesWhatsAppInfo;
      LinearLayout llOperatesWhatsAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOperatesWhatsAppInfo == null) {
        break missingId;
      }

      id = R.id.llReplyModeSelector;
      LinearLayout llReplyModeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llReplyModeSelector == null) {
        break missingId;
      }

      id = R.id.ll_stat_new_people;
      LinearLayout llStatNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (llStatNewPeople == null) {
        break missingId;
      }

      id = R.id.ll_stat_reminded;
      LinearLayout llStatReminded = ViewBindings.findChildViewById(rootView, id);
      if (llStatReminded == null) {
        break missingId;
      }

      id = R.id.llTestAssistant;
      LinearLayout llTestAssistant = ViewBindings.findChildViewById(rootView, id);
      if (llTestAssistant == null) {
        break missingId;
      }

      id = R.id.llTestAssistantHeader;
      LinearLayout llTestAssistantHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTestAssistantHeader == null) {
        break missingId;
      }

      // Same pattern as the limits banner, with a different ID, so a separate
      // EditBotPurpleAiBannerBinding is built over a separate subtree.
      id = R.id.ll_yellow_banner;
      View llYellowBanner = ViewBindings.findChildViewById(rootView, id);
      if (llYellowBanner == null) {
        break missingId;
      }
      // Only the binding_-prefixed wrapper is passed to the constructor. The raw llYellowBanner
      // view is not kept by this class.
      EditBotPurpleAiBannerBinding binding_llYellowBanner = EditBotPurpleAiBannerBinding.bind(llYellowBanner);

      id = R.id.lnUser;
      LinearLayout lnUser = ViewBindings.findChildViewById(rootView, id);
      if (lnUser == null) {
        break missingId;
      }

      // The vendor header is found as a plain View, and its typed contents come from the nested
      // binding below.
      id = R.id.lnVendor;
      View lnVendor = ViewBindings.findChildViewById(rootView, id);
      if (lnVendor == null) {
        break missingId;
      }
      // Any failure inside VendorProfileHeaderBinding.bind stops this method at this point,
      // leaving every later ID unchecked.
      VendorProfileHeaderBinding binding_lnVendor = VendorProfileHeaderBinding.bind(lnVendor);

      // Start of a run of subscription-card lookups. Each one repeats the same find, null-check
      // and wrap steps with its own ID.
      id = R.id.lvBusinessCard;
      View lvBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (lvBusinessCard == null) {
        break missingId;
      }
      // Each card gets a fresh AssistantSubscriptionOptionCardBinding instance, so the card fields
      // never share wrapper objects.
      AssistantSubscriptionOptionCardBinding binding_lvBusinessCard = AssistantSubscriptionOptionCardBinding.bind(lvBusinessCard);

      id = R.id.lvBusinessContent;
      LinearLayout lvBusinessContent = ViewBindings.findChildViewById(rootView, id);
      if (lvBusinessContent == null) {
        break missingId;
      }

      id = R.id.lvBusinessInfo;
      View lvBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvBusinessInfo == null) {
        break missingId;
      }
      AssistantSubscriptionOptionCardBinding binding_lvBusinessInfo = AssistantSubscriptionOptionCardBinding.bind(lvBusinessInfo);

      id = R.id.lvButtonsBusinessCard;
      View lvButtonsBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (lvButtonsBusinessCard == null) {
        break missingId;
      }
      // Wrapped with LayoutViewShareBusinessCardBinding rather than the subscription-card type,
      // matching the declared field type.
      LayoutViewShareBusinessCardBinding binding_lvButtonsBusinessCard = LayoutViewShareBusinessCardBinding.bind(lvButtonsBusinessCard);

      id = R.id.lvIncomingSms;
      View lvIncomingSms = ViewBindings.findChildViewById(rootView, id);
      if (lvIncomingSms == null) {
        break missingId;
      }
      AssistantSubscriptionOptionCardBinding binding_lvIncomingSms = AssistantSubscriptionOptionCardBinding.bind(lvIncomingSms);

      id = R.id.lvMassMessaging;
      View lvMassMessaging = ViewBindings.findChildViewById(rootView, id);
      if (lvMassMessaging == null) {
        break missingId;
      }
      AssistantSubscriptionOptionCardBinding binding_lvMassMessaging = AssistantSubscriptionOptionCardBinding.bind(lvMassMessaging);

      id = R.id.lvMissedCalls;
      View lvMissedCalls = ViewBindings.findChildViewById(rootView, id);
      if (lvMissedCalls == null) {
        break missingId;
      }
      AssistantSubscriptionOptionCardBinding binding_lvMissedCalls = AssistantSubscriptionOptionCardBinding.bind(lvMissedCalls);

      id = R.id.lvOffHours;
      View lvOffHours = ViewBindings.findChildViewById(rootView, id);
      if (lvOffHours == null) {
        break missingId;
      }
      AssistantSubscriptionOptionCardBinding binding_lvOffHours = AssistantSubscriptionOptionCardBinding.bind(lvOffHours);

      // Looked up directly as a CardView with no wrapper, unlike the lv entries around it.
      id = R.id.lvProgress;
      CardView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.lvVacation;
      View lvVacation = ViewBindings.findChildViewById(rootView, id);
      if (lvVacation == null) {
        break missingId;
      }
      AssistantSubscriptionOptionCardBinding binding_lvVacation = AssistantSubscriptionOptionCardBinding.bind(lvVacation);

      id = R.id.lvWizardBusinessCard;
      View lvWizardBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (lvWizardBusinessCard == null) {
        break missingId;
      }
      // The wizard card is wrapped with its own binding type. A missing inner view throws from
      // that nested bind.
      LayoutViewWizardBusinessCardBinding binding_lvWizardBusinessCard = LayoutViewWizardBusinessCardBinding.bind(lvWizardBusinessCard);

      // findViewById on each child is recursive, so views nested inside this scroll view are still
      // found by their own lookups.
      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_bots_loading;
      ProgressBar pbBotsLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbBotsLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbTransition;
      ProgressBar pbTransition = ViewBindings.findChildViewById(rootView, id);
      if (pbTransition == null) {
        break missingId;
      }

      id = R.id.pro_label_indicator;
      View proLabelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (proLabelIndicator == null) {
        break missingId;
      }
      // Last nested-binding wrap in this method. The lookups after it return plain views only.
      ProLabelIndicatorBinding binding_proLabelIndicator = ProLabelIndicatorBinding.bind(proLabelIndicator);

      // Found as the drawee view type. An ordinary ImageView under R.id.profile_user_image would
      // fail the cast at this assignment.
      id = R.id.profile_user_image;
      SimpleDraweeView profileUserImage = ViewBindings.findChildViewById(rootView, id);
      if (profileUserImage == null) {
        break missingId;
      }

      id = R.id.rbOperatesDefaultApp;
      RadioButton rbOperatesDefaultApp = ViewBindings.findChildViewById(rootView, id);
      if (rbOperatesDefaultApp == null) {
        break missingId;
      }

      id = R.id.rbOperatesWhatsApp;
      RadioButton rbOperatesWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (rbOperatesWhatsApp == null) {
        break missingId;
      }

      id = R.id.rbOperatesWhatsAppBusiness;
      RadioButton rbOperatesWhatsAppBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rbOperatesWhatsAppBusiness == null) {
        break missingId;
      }

      id = R.id.reply_mode_arrow;
      ImageView replyModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (replyModeArrow == null) {
        break missingId;
      }

      // The group is found by its own ID, independently of the RadioButton lookups that follow it.
      id = R.id.rgRepliesWith;
      RadioGroup rgRepliesWith = ViewBindings.findChildViewById(rootView, id);
      if (rgRepliesWith == null) {
        break missingId;
      }

      // Found as a RadioButton, as the field type requires. A LinearLayout under
      // R.id.rgRepliesWithAI would fail the cast here.
      id = R.id.rgRepliesWithAI;
      RadioButton rgRepliesWithAI = ViewBindings.findChildViewById(rootView, id);
      if (rgRepliesWithAI == null) {
        break missingId;
      }

      id = R.id.rgRepliesWithAIInfo;
      LinearLayout rgRepliesWithAIInfo = ViewBindings.findChildViewById(rootView, id);
      if (rgRepliesWithAIInfo == null) {
        break missingId;
      }

      id = R.id.rgRepliesWithAITutorial;
      LinearLayout rgRepliesWithAITutorial = ViewBindings.findChildViewById(rootView, id);
      if (rgRepliesWithAITutorial == null) {
        break missingId;
      }

      id = R.id.rgRepliesWithManual;
      RadioButton rgRepliesWithManual = ViewBindings.findChildViewById(rootView, id);
      if (rgRepliesWithManual == null) {
        break missingId;
      }

      id = R.id.rgRepliesWithManualInfo;
      LinearLayout rgRepliesWithManualInfo = ViewBindings.findChildViewById(rootView, id);
      if (rgRepliesWithManualInfo == null) {
        break missingId;
      }

      id = R.id.rgRepliesWithManualTutorial;
      LinearLayout rgRepliesWithManualTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rgRepliesWithManualTutorial == null) {
        break missingId;
      }

      // Start of the RecyclerView lookups. Each is returned as found, with no adapter or layout
      // manager attached here.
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

      id = R.id.rvMassMessages;
      RecyclerView rvMassMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMassMessages == null) {
        break missingId;
      }

      id = R.id.sdvOperatesDefaultApp;
      SimpleDraweeView sdvOperatesDefaultApp = ViewBindings.findChildViewById(rootView, id);
      if (sdvOperatesDefaultApp == null) {
        break missingId;
      }

      id = R.id.sdvOperatesWhatsApp;
      SimpleDraweeView sdvOperatesWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (sdvOperatesWhatsApp == null) {
        break missingId;
      }

      // Start of the TextView run. A same-typed slip in the constructor call is easiest to make in
      // this stretch.
      id = R.id.tvAIMode;
      TextView tvAIMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAIMode == null) {
        break missingId;
      }

      id = R.id.tv_active_bot_info;
      TextView tvActiveBotInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBotInfo == null) {
        break missingId;
      }

      id = R.id.tv_active_bot_menu;
      TextView tvActiveBotMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBotMenu == null) {
        break missingId;
      }

      id = R.id.tv_active_bot_menu_q1;
      TextView tvActiveBotMenuQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBotMenuQ1 == null) {
        break missingId;
      }

      id = R.id.tv_active_bot_menu_q2;
      TextView tvActiveBotMenuQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBotMenuQ2 == null) {
        break missingId;
      }

      id = R.id.tv_active_bot_view;
      TextView tvActiveBotView = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBotView == null) {
        break missingId;
      }

      id = R.id.tv_ai_about_more;
      TextView tvAiAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAboutMore == null) {
        break missingId;
      }

      id = R.id.tv_ai_try_example;
      TextView tvAiTryExample = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTryExample == null) {
        break missingId;
      }

      id = R.id.tvAllAppsQuestion;
      TextView tvAllAppsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAppsQuestion == null) {
        break missingId;
      }

      id = R.id.tvBotsTitle;
      TextView tvBotsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBotsTitle == null) {
        break missingId;
      }

      id = R.id.tv_help_sms;
      TextView tvHelpSms = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSms == null) {
        break missingId;
      }

      id = R.id.tv_help_whatsapp;
      TextView tvHelpWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_mass_messaging_premium;
      TextView tvMassMessagingPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvMassMessagingPremium == null) {
        break missingId;
      }

      id = R.id.tvOperatesDefaultApp;
      TextView tvOperatesDefaultApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatesDefaultApp == null) {
        break missingId;
      }

      id = R.id.tvOperatesWhatsApp;
      TextView tvOperatesWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatesWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvOperatesWhatsAppBusiness;
      TextView tvOperatesWhatsAppBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatesWhatsAppBusiness == null) {
        break missingId;
      }

      id = R.id.tvOperatesWhatsAppBusinessPerms;
      TextView tvOperatesWhatsAppBusinessPerms = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatesWhatsAppBusinessPerms == null) {
        break missingId;
      }

      id = R.id.tvOperatesWhatsAppPerms;
      TextView tvOperatesWhatsAppPerms = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatesWhatsAppPerms == null) {
        break missingId;
      }

      id = R.id.tvReplyMode;
      TextView tvReplyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMode == null) {
        break missingId;
      }

      id = R.id.tv_stat_new_people;
      TextView tvStatNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvStatNewPeople == null) {
        break missingId;
      }

      id = R.id.tv_stat_reminded;
      TextView tvStatReminded = ViewBindings.findChildViewById(rootView, id);
      if (tvStatReminded == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWhenSectionTitle;
      TextView tvWhenSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenSectionTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the line after this block means every required view and nested
      // binding was found.
      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups. A root of another ViewGroup class
      // passes every lookup and then fails here with ClassCastException, not the missing-ID
      // exception. The argument order must match the constructor exactly.
      return new AssistantFragmentBinding((LinearLayout) rootView, aiModeArrow,
          btnAiFactsTutorial, btnCreateOwn, btnPreview, btnShareMenuUser, cardClickAreaDivider,
          cvChatbots, cvHelp, cvHelpDivider, editAssistantItems, etAiAbout, etWelcomeProgress,
          flApps, imgEditAiAbout, ivAssistantSettings, ivMassMessagingPremium, ivOperatesDefaultApp,
          ivOperatesWhatsApp, ivOperatesWhatsAppBusiness, llAI, llAIAboutContent, llAIItemsSection,
          llAIModeSelector, llAIPreviewMode, llActiveBotInfo, llActiveBotMenu, llAiAbout,
          llAiAboutMore, binding_llAiLimitsBanner, llAiLimitsBannerParent, llAllAppsBecomePro,
          llAnalyticsList, llApps, llBotsList, llBotsListContent, llBusinessGroup,
          llBusinessInfoHeader, llCardClickArea, llItemsSection, llLoadingContent, llMainContent,
          llMassMessagingHeader, llOperatesDefaultApp, llOperatesDefaultAppInfo, llOperatesOn,
          llOperatesWhatsApp, llOperatesWhatsAppBusiness, llOperatesWhatsAppInfo,
          llReplyModeSelector, llStatNewPeople, llStatReminded, llTestAssistant,
          llTestAssistantHeader, binding_llYellowBanner, lnUser, binding_lnVendor,
          binding_lvBusinessCard, lvBusinessContent, binding_lvBusinessInfo,
          binding_lvButtonsBusinessCard, binding_lvIncomingSms, binding_lvMassMessaging,
          binding_lvMissedCalls, binding_lvOffHours, lvProgress, binding_lvVacation,
          binding_lvWizardBusinessCard, nsvMain, pbBotsLoading, pbLoading, pbTransition,
          binding_proLabelIndicator, profileUserImage, rbOperatesDefaultApp, rbOperatesWhatsApp,
          rbOperatesWhatsAppBusiness, replyModeArrow, rgRepliesWith, rgRepliesWithAI,
          rgRepliesWithAIInfo, rgRepliesWithAITutorial, rgRepliesWithManual, rgRepliesWithManualInfo,
          rgRepliesWithManualTutorial, rvAppsList, rvList, rvMassMessages, sdvOperatesDefaultApp,
          sdvOperatesWhatsApp, tvAIMode, tvActiveBotInfo, tvActiveBotMenu, tvActiveBotMenuQ1,
          tvActiveBotMenuQ2, tvActiveBotView, tvAiAboutMore, tvAiTryExample, tvAllAppsQuestion,
          tvBotsTitle, tvHelpSms, tvHelpWhatsapp, tvMassMessagingPremium, tvOperatesDefaultApp,
          tvOperatesWhatsApp, tvOperatesWhatsAppBusiness, tvOperatesWhatsAppBusinessPerms,
          tvOperatesWhatsAppPerms, tvReplyMode, tvStatNewPeople, tvStatReminded, tvUserEmail,
          tvUserName, tvWhenSectionTitle, vFocusStub);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // gives the package:type/entry form, so a missing btn_preview is named as the app's package
    // followed by :id/btn_preview.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name. Callers that want to recover from a
    // layout lacking a required view must catch this type, and they learn only the first missing
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
