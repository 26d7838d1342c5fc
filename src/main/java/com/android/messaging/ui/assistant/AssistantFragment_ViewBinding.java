/*
 * Binds an AssistantFragment to the views under a root view and sends clicks on some of those
 * views to fragment methods. The constructor looks up each required view by id and stores it, cast
 * to the field's type, on the fragment. For each clickable view it also keeps its own reference
 * and installs a DebouncingOnClickListener that calls one fragment method. It also resolves one
 * color from the root view's context. unbind must run at most once per instance: it clears the
 * fragment reference, nulls every fragment field the constructor set, then detaches and drops each
 * stored click view.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the fragment only between construction and unbind. The click view fields exist so unbind
 * can remove their listeners. Some of them share an object with a fragment field, which unbind
 * nulls separately. Others, such as allAppsBecomeProClickView, have no fragment field, so this
 * class holds the only reference made here.
 */
public class AssistantFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to tell that the binding was
   * already cleared.
   */
  private AssistantFragment target;

  /**
   * Same object as target.mAIBusinessInfoSection, kept uncast so unbind can still reach it after
   * that fragment field has been nulled.
   */
  private View businessInfoClickView;

  private View activeBotInfoClickView;

  private View userLayoutClickView;

  private View vendorInfoClickView;

  private View vendorLinkClickView;

  private View aiFactsTutorialClickView;

  private View viewLocationClickView;

  private View editItemsClickView;

  /**
   * Has no matching fragment field; the view is reachable from this class only, and only through
   * this field.
   */
  private View allAppsBecomeProClickView;

  private View replyModeClickView;

  private View aiModeClickView;

  private View repliesManualInfoClickView;

  private View repliesAIInfoClickView;

  private View repliesManualTutorialClickView;

  private View repliesAITutorialClickView;

  private View moreAIOptionsClickView;

  private View tryAiExampleClickView;

  private View createOwnAIExampleClickView;

  private View massMessagingHeaderClickView;

  private View visitCardClickView;

  private View shareCardClickView;

  private View copyCardClickView;

  private View newPeopleClickView;

  private View remindedPeopleClickView;

  private View assistantSettingsClickView;

  private View viewSampleClickView;

  private View startWizardClickView;

  /**
   * Each lookup below throws IllegalStateException if the id is missing or the view has the wrong
   * type, so one absent view in the layout stops the whole binding. The quoted description strings
   * appear in those error messages. Because the fragment's fields are filled one by one, a failure
   * part way leaves the earlier fields set and the later ones untouched. No unbind is possible in
   * that case, since the constructor never returns an instance.
   */
  public AssistantFragment_ViewBinding(final AssistantFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, cast for
    // the field, and kept uncast for the listener and the matching click view field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // get a field but no listener.
    target.mMainScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainScrollview'", NestedScrollView.class);
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mLoadingContentLayout = Utils.findRequiredViewAsType(source, R.id.llLoadingContent, "field 'mLoadingContentLayout'", ViewGroup.class);
    target.mLoadingProgressLayout = Utils.findRequiredViewAsType(source, R.id.lvProgress, "field 'mLoadingProgressLayout'", ViewGroup.class);
    target.mBotsListLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_bots_loading, "field 'mBotsListLoadingProgress'", ProgressBar.class);
    target.mBotsListLoadingContent = Utils.findRequiredViewAsType(source, R.id.llBotsListContent, "field 'mBotsListLoadingContent'", ViewGroup.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.llMainContent, "field 'mMainContent'", ViewGroup.class);
    target.mMissedCallsAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvMissedCalls, "field 'mMissedCallsAssistantSection'", ViewGroup.class);
    target.mIncomingSmsAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvIncomingSms, "field 'mIncomingSmsAssistantSection'", ViewGroup.class);
    target.mMassMessagingSection = Utils.findRequiredViewAsType(source, R.id.lvMassMessaging, "field 'mMassMessagingSection'", ViewGroup.class);
    target.mOffHoursAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvOffHours, "field 'mOffHoursAssistantSection'", ViewGroup.class);
    target.mVacationAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvVacation, "field 'mVacationAssistantSection'", ViewGroup.class);
    // The description names both the field and the method, so a lookup error points at both. The
    // view is looked up as a plain View first, because the same object must also get the listener.
    view = Utils.findRequiredView(source, R.id.lvBusinessInfo, "field 'mAIBusinessInfoSection' and method 'aiBusinessInfoClick'");
    target.mAIBusinessInfoSection = Utils.castView(view, R.id.lvBusinessInfo, "field 'mAIBusinessInfoSection'", ViewGroup.class);
    businessInfoClickView = view;
    // DebouncingOnClickListener drops a click that arrives while its shared enabled flag is off.
    // The flag is turned off on a click and turned back on by a runnable posted to the view. So
    // one accepted click blocks clicks on every debounced view, here or elsewhere, until the main
    // thread runs that post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the fragment through the final constructor argument, not through this.target. The
        // call therefore does not depend on the field that unbind nulls; only removing the
        // listener in unbind stops these calls.
        target.aiBusinessInfoClick();
      }
    });
    // The active bot row follows the same pattern. The label, action and menu views bound right
    // after it get fields only and no listeners.
    view = Utils.findRequiredView(source, R.id.llActiveBotInfo, "field 'mActiveBotGroup' and method 'viewActiveBotClick'");
    target.mActiveBotGroup = Utils.castView(view, R.id.llActiveBotInfo, "field 'mActiveBotGroup'", ViewGroup.class);
    activeBotInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewActiveBotClick();
      }
    });
    target.mActiveBotLabel = Utils.findRequiredViewAsType(source, R.id.tv_active_bot_info, "field 'mActiveBotLabel'", TextView.class);
    target.mActiveBotAction = Utils.findRequiredViewAsType(source, R.id.tv_active_bot_view, "field 'mActiveBotAction'", TextView.class);
    target.mActiveBotMenuGroup = Utils.findRequiredViewAsType(source, R.id.ll_active_bot_menu, "field 'mActiveBotMenuGroup'", ViewGroup.class);
    target.mActiveBotMenu = Utils.findRequiredViewAsType(source, R.id.tv_active_bot_menu, "field 'mActiveBotMenu'", TextView.class);
    // SimpleDraweeView is the Fresco image view; the binding stores it only and loads no image
    // here.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.profile_user_image, "field 'mCircleImageView'", SimpleDraweeView.class);
    // A tap on the user row calls userProfileClick; the name and email text views below are
    // display-only here.
    view = Utils.findRequiredView(source, R.id.lnUser, "field 'mUserLayout' and method 'userProfileClick'");
    target.mUserLayout = Utils.castView(view, R.id.lnUser, "field 'mUserLayout'", ViewGroup.class);
    userLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userProfileClick();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mUserName'", TextView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.tvUserEmail, "field 'mUserEmail'", TextView.class);
    target.imagesToolbar = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'imagesToolbar'", ViewGroup.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.main_linearlayout_title, "field 'mTitleContainer'", ViewGroup.class);
    // The fragment's method name is used exactly as declared; renaming either side without the
    // other breaks compilation of this listener.
    view = Utils.findRequiredView(source, R.id.lnVendor, "field 'mVendorInfoGroup' and method 'editVendotProfileClick'");
    target.mVendorInfoGroup = Utils.castView(view, R.id.lnVendor, "field 'mVendorInfoGroup'", ViewGroup.class);
    vendorInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVendotProfileClick();
      }
    });
    // The link group gets a field only; the click listener goes on the inner text view bound next.
    target.mVendorLinkGroup = Utils.findRequiredViewAsType(source, R.id.ll_vendor_link, "field 'mVendorLinkGroup'", ViewGroup.class);
    // Cast to TextView for the field, but the listener is attached to the same uncast view.
    view = Utils.findRequiredView(source, R.id.tv_vendor_link, "field 'mVendorLink' and method 'userVendorLinkClick'");
    target.mVendorLink = Utils.castView(view, R.id.tv_vendor_link, "field 'mVendorLink'", TextView.class);
    vendorLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userVendorLinkClick();
      }
    });
    target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mAvatarLayout'", ViewGroup.class);
    target.mAvatarBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.rl_avatar_background, "field 'mAvatarBackgroundLayout'", ViewGroup.class);
    target.mAvatarBackgroundView = Utils.findRequiredViewAsType(source, R.id.iv_avatar_background, "field 'mAvatarBackgroundView'", SimpleDraweeView.class);
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImageView'", SimpleDraweeView.class);
    target.mProviderImageView = Utils.findRequiredViewAsType(source, R.id.profile_image2, "field 'mProviderImageView'", SimpleDraweeView.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.llName, "field 'mNameLayout'", ViewGroup.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_title, "field 'mProfileName'", TextView.class);
    target.llTestAssistantGroup = Utils.findRequiredViewAsType(source, R.id.llTestAssistant, "field 'llTestAssistantGroup'", ViewGroup.class);
    target.llTestAssistantHeader = Utils.findRequiredViewAsType(source, R.id.llTestAssistantHeader, "field 'llTestAssistantHeader'", ViewGroup.class);
    // Gets a field and no listener in this class; clicks on this button are not routed by this
    // binding.
    target.mPreviewAssistantButton = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'mPreviewAssistantButton'", MaterialButton.class);
    // Unlike the preview button just above, this tutorial button does get a listener.
    view = Utils.findRequiredView(source, R.id.btn_ai_facts_tutorial, "field 'mPreviewAiFactsTutorial' and method 'aiFactsTutorialClick'");
    target.mPreviewAiFactsTutorial = Utils.castView(view, R.id.btn_ai_facts_tutorial, "field 'mPreviewAiFactsTutorial'", MaterialButton.class);
    aiFactsTutorialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aiFactsTutorialClick();
      }
    });
    target.mViewCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.llCategories, "field 'mViewCategoriesLayout'", ViewGroup.class);
    target.mUserCategories = Utils.findRequiredViewAsType(source, R.id.tvUserCategories, "field 'mUserCategories'", TextView.class);
    target.mGroupRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'mGroupRating'", ViewGroup.class);
    // Cast to RatingBar as the field declares; the id is used as it stands.
    target.mUserRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mUserRating'", RatingBar.class);
    target.tvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_total_rating, "field 'tvUserRating'", TextView.class);
    // Only the location row is clickable; the phone and email rows below are bound as fields
    // without listeners.
    view = Utils.findRequiredView(source, R.id.llViewLocation, "field 'mViewLocationLayout' and method 'locationClick'");
    target.mViewLocationLayout = Utils.castView(view, R.id.llViewLocation, "field 'mViewLocationLayout'", ViewGroup.class);
    viewLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationClick();
      }
    });
    target.mUserLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mUserLocation'", TextView.class);
    target.mViewBusinessPhoneLayout = Utils.findRequiredViewAsType(source, R.id.llBusinessPhone, "field 'mViewBusinessPhoneLayout'", ViewGroup.class);
    target.mVendorBusinessPhone = Utils.findRequiredViewAsType(source, R.id.tvBusinessPhone, "field 'mVendorBusinessPhone'", TextView.class);
    target.ivVendorBusinessPhone = Utils.findRequiredViewAsType(source, R.id.ivBusinessPhone, "field 'ivVendorBusinessPhone'", ImageView.class);
    target.mViewBusinessEmailLayout = Utils.findRequiredViewAsType(source, R.id.llBusinessEmail, "field 'mViewBusinessEmailLayout'", ViewGroup.class);
    target.mVendorBusinessEmail = Utils.findRequiredViewAsType(source, R.id.tvBusinessEmail, "field 'mVendorBusinessEmail'", TextView.class);
    target.ivVendorBusinessEmail = Utils.findRequiredViewAsType(source, R.id.ivBusinessEmail, "field 'ivVendorBusinessEmail'", ImageView.class);
    // The share button gets a field but no listener here. The card share action bound later is a
    // separate view, btn_share_card.
    target.vendorShareButton = Utils.findRequiredViewAsType(source, R.id.btn_share_menu_vendor, "field 'vendorShareButton'", MaterialButton.class);
    target.mBusinessCardGroup = Utils.findRequiredViewAsType(source, R.id.llBusinessGroup, "field 'mBusinessCardGroup'", ViewGroup.class);
    // The click area is bound as a plain field; clicks on it are not wired up by this class.
    target.mBusinessCardClickArea = Utils.findRequiredViewAsType(source, R.id.llCardClickArea, "field 'mBusinessCardClickArea'", ViewGroup.class);
    target.mBusinessCardAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvBusinessCard, "field 'mBusinessCardAssistantSection'", ViewGroup.class);
    target.mBusinessCardButtonsSection = Utils.findRequiredViewAsType(source, R.id.lvButtonsBusinessCard, "field 'mBusinessCardButtonsSection'", ViewGroup.class);
    target.mBusinessCardWizardSection = Utils.findRequiredViewAsType(source, R.id.lvWizardBusinessCard, "field 'mBusinessCardWizardSection'", ViewGroup.class);
    // The transition progress bar and the analytics views are display-only here. The clickable
    // analytics rows, ll_stat_new_people and ll_stat_reminded, are bound near the end.
    target.mProgressBarTransition = Utils.findRequiredViewAsType(source, R.id.pbTransition, "field 'mProgressBarTransition'", ProgressBar.class);
    target.mAnalyticsListSection = Utils.findRequiredViewAsType(source, R.id.llAnalyticsList, "field 'mAnalyticsListSection'", ViewGroup.class);
    target.tvAnalyticsListNewPeople = Utils.findRequiredViewAsType(source, R.id.tv_stat_new_people, "field 'tvAnalyticsListNewPeople'", TextView.class);
    target.tvAnalyticsListReminded = Utils.findRequiredViewAsType(source, R.id.tv_stat_reminded, "field 'tvAnalyticsListReminded'", TextView.class);
    // The operates-on group holds three parallel sets of group, title and check views, plus
    // permission text for the two WhatsApp entries. All are bound without listeners.
    target.mOperatesOnProGroup = Utils.findRequiredViewAsType(source, R.id.llOperatesOn, "field 'mOperatesOnProGroup'", ViewGroup.class);
    target.mOperatesDefaultAppGroup = Utils.findRequiredViewAsType(source, R.id.llOperatesDefaultApp, "field 'mOperatesDefaultAppGroup'", ViewGroup.class);
    target.mOperatesDefaultAppTitle = Utils.findRequiredViewAsType(source, R.id.tvOperatesDefaultApp, "field 'mOperatesDefaultAppTitle'", TextView.class);
    target.mOperatesDefaultAppCheck = Utils.findRequiredViewAsType(source, R.id.ivOperatesDefaultApp, "field 'mOperatesDefaultAppCheck'", ImageView.class);
    target.mOperatesWhatsAppGroup = Utils.findRequiredViewAsType(source, R.id.llOperatesWhatsApp, "field 'mOperatesWhatsAppGroup'", ViewGroup.class);
    target.mOperatesWhatsAppTitle = Utils.findRequiredViewAsType(source, R.id.tvOperatesWhatsApp, "field 'mOperatesWhatsAppTitle'", TextView.class);
    target.mOperatesWhatsAppCheck = Utils.findRequiredViewAsType(source, R.id.ivOperatesWhatsApp, "field 'mOperatesWhatsAppCheck'", ImageView.class);
    target.mOperatesWhatsAppPerms = Utils.findRequiredViewAsType(source, R.id.tvOperatesWhatsAppPerms, "field 'mOperatesWhatsAppPerms'", TextView.class);
    target.mOperatesWhatsAppBusinessGroup = Utils.findRequiredViewAsType(source, R.id.llOperatesWhatsAppBusiness, "field 'mOperatesWhatsAppBusinessGroup'", ViewGroup.class);
    target.mOperatesWhatsAppBusinessTitle = Utils.findRequiredViewAsType(source, R.id.tvOperatesWhatsAppBusiness, "field 'mOperatesWhatsAppBusinessTitle'", TextView.class);
    target.mOperatesWhatsAppBusinessCheck = Utils.findRequiredViewAsType(source, R.id.ivOperatesWhatsAppBusiness, "field 'mOperatesWhatsAppBusinessCheck'", ImageView.class);
    target.mOperatesWhatsAppBusinessPerms = Utils.findRequiredViewAsType(source, R.id.tvOperatesWhatsAppBusinessPerms, "field 'mOperatesWhatsAppBusinessPerms'", TextView.class);
    target.mAIMainLayout = Utils.findRequiredViewAsType(source, R.id.llAI, "field 'mAIMainLayout'", ViewGroup.class);
    target.mAIPreviewModeLayout = Utils.findRequiredViewAsType(source, R.id.llAIPreviewMode, "field 'mAIPreviewModeLayout'", ViewGroup.class);
    target.mAIAboutContent = Utils.findRequiredViewAsType(source, R.id.llAIAboutContent, "field 'mAIAboutContent'", ViewGroup.class);
    // MaterialEditText is the project's own view type; it is bound as a field with no listener or
    // text watcher attached here.
    target.mAIAboutEditText = Utils.findRequiredViewAsType(source, R.id.et_ai_about, "field 'mAIAboutEditText'", MaterialEditText.class);
    target.mAIAboutEditTextIcon = Utils.findRequiredViewAsType(source, R.id.img_edit_ai_about, "field 'mAIAboutEditTextIcon'", ImageView.class);
    // These two text views show the current modes. The selectors that react to taps are
    // llReplyModeSelector and llAIModeSelector, bound further down.
    target.tvReplyMode = Utils.findRequiredViewAsType(source, R.id.tvReplyMode, "field 'tvReplyMode'", TextView.class);
    target.tvAIMode = Utils.findRequiredViewAsType(source, R.id.tvAIMode, "field 'tvAIMode'", TextView.class);
    // The view is stored as mEditItems, but its click calls addCustomKnowledgeClick.
    view = Utils.findRequiredView(source, R.id.edit_assistant_items, "field 'mEditItems' and method 'addCustomKnowledgeClick'");
    target.mEditItems = Utils.castView(view, R.id.edit_assistant_items, "field 'mEditItems'", MaterialButton.class);
    editItemsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCustomKnowledgeClick();
      }
    });
    // From here on, bindings are click-only. No cast is done, so these views may be of any View
    // type, and the fragment receives no reference to them from this class.
    view = Utils.findRequiredView(source, R.id.llAllAppsBecomePro, "method 'allAppsBecomeProClick'");
    allAppsBecomeProClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allAppsBecomeProClick();
      }
    });
    // Tapping the selector row, not the tvReplyMode text inside it, calls replyModeClick.
    view = Utils.findRequiredView(source, R.id.llReplyModeSelector, "method 'replyModeClick'");
    replyModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replyModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAIModeSelector, "method 'aiModeClick'");
    aiModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aiModeClick();
      }
    });
    // The four rgRepliesWith views are bound each to its own fragment method; any grouping among
    // them is not enforced by this class.
    view = Utils.findRequiredView(source, R.id.rgRepliesWithManualInfo, "method 'repliesManualInfoClick'");
    repliesManualInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repliesManualInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rgRepliesWithAIInfo, "method 'repliesAIInfoClick'");
    repliesAIInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repliesAIInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rgRepliesWithManualTutorial, "method 'repliesManualTutorialClick'");
    repliesManualTutorialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repliesManualTutorialClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rgRepliesWithAITutorial, "method 'repliesAITutorialClick'");
    repliesAITutorialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repliesAITutorialClick();
      }
    });
    // The more-options row calls moreAIOptionsClick. It is separate from mAIAboutContent and the
    // edit text bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_ai_about_more, "method 'moreAIOptionsClick'");
    moreAIOptionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreAIOptionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ai_try_example, "method 'tryAiExampleClick'");
    tryAiExampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAiExampleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_own, "method 'createOwnAIExampleClick'");
    createOwnAIExampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createOwnAIExampleClick();
      }
    });
    // The fragment method name is spelled as declared; the listener must match it exactly.
    view = Utils.findRequiredView(source, R.id.ll_mass_messaging_header, "method 'massMessagignHeaderClick'");
    massMessagingHeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.massMessagignHeaderClick();
      }
    });
    // The three card buttons call visitCardClick, shareVendorLinkClick and
    // btnCopyClipboardLinkClick, in that order of ids.
    view = Utils.findRequiredView(source, R.id.btn_visit_card, "method 'visitCardClick'");
    visitCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitCardClick();
      }
    });
    // The field is named for the card, but the call goes to shareVendorLinkClick.
    view = Utils.findRequiredView(source, R.id.btn_share_card, "method 'shareVendorLinkClick'");
    shareCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareVendorLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_card, "method 'btnCopyClipboardLinkClick'");
    copyCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCopyClipboardLinkClick();
      }
    });
    // Clicks on the stat rows call the fragment. The counts are shown in tvAnalyticsListNewPeople
    // and tvAnalyticsListReminded, bound earlier without listeners.
    view = Utils.findRequiredView(source, R.id.ll_stat_new_people, "method 'newPeopleClick'");
    newPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newPeopleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stat_reminded, "method 'remindedPeopleClick'");
    remindedPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remindedPeopleClick();
      }
    });
    // The settings icon only forwards the tap to getAssistantSettingsDialogClick; whether a dialog
    // appears depends on that method.
    view = Utils.findRequiredView(source, R.id.iv_assistant_settings, "method 'getAssistantSettingsDialogClick'");
    assistantSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAssistantSettingsDialogClick();
      }
    });
    // The sample and wizard buttons are the last click bindings; unbind must clear their fields
    // like the others.
    view = Utils.findRequiredView(source, R.id.btn_view_sample, "method 'viewBusinessCardSample'");
    viewSampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewBusinessCardSample();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_wizard, "method 'startBusinessCardWizard'");
    startWizardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startBusinessCardWizard();
      }
    });
    // The color is read from the root view's context, so it resolves against that context's theme
    // and resources.
    Context context = source.getContext();
    // Resolved once at bind time and stored as an int on the fragment; later theme or
    // configuration changes do not update it until a new binding is made.
    target.blue = ContextCompat.getColor(context, R.color.blue);
  }

  /**
   * Call only after the constructor has completed and at most once per instance. A second call
   * throws, and the click view fields are dereferenced without null checks.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the fields below are still
    // reached through the local.
    AssistantFragment target = this.target;
    // A null target means unbind already ran; throwing here keeps the listener removal below from
    // running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the instance counts as spent even if a later line throws.
    this.target = null;

    // Fragment code that touches any of these fields after unbind gets null. target.blue is an int
    // and keeps its value.
    target.mMainScrollview = null;
    target.focusStubView = null;
    target.mLoadingContentLayout = null;
    target.mLoadingProgressLayout = null;
    target.mBotsListLoadingProgress = null;
    target.mBotsListLoadingContent = null;
    target.mMainContent = null;
    target.mMissedCallsAssistantSection = null;
    target.mIncomingSmsAssistantSection = null;
    target.mMassMessagingSection = null;
    target.mOffHoursAssistantSection = null;
    target.mVacationAssistantSection = null;
    // Only the fragment field is nulled here; the same view is still held in businessInfoClickView
    // until the listener removal below.
    target.mAIBusinessInfoSection = null;
    target.mActiveBotGroup = null;
    target.mActiveBotLabel = null;
    target.mActiveBotAction = null;
    target.mActiveBotMenuGroup = null;
    target.mActiveBotMenu = null;
    target.mCircleImageView = null;
    target.mUserLayout = null;
    target.mUserName = null;
    target.mUserEmail = null;
    target.imagesToolbar = null;
    target.mTitleContainer = null;
    target.mVendorInfoGroup = null;
    target.mVendorLinkGroup = null;
    target.mVendorLink = null;
    target.mAvatarLayout = null;
    target.mAvatarBackgroundLayout = null;
    target.mAvatarBackgroundView = null;
    target.mProfileImageView = null;
    target.mProviderImageView = null;
    target.mNameLayout = null;
    target.mProfileName = null;
    target.llTestAssistantGroup = null;
    target.llTestAssistantHeader = null;
    target.mPreviewAssistantButton = null;
    target.mPreviewAiFactsTutorial = null;
    target.mViewCategoriesLayout = null;
    target.mUserCategories = null;
    target.mGroupRating = null;
    target.mUserRating = null;
    target.tvUserRating = null;
    target.mViewLocationLayout = null;
    target.mUserLocation = null;
    target.mViewBusinessPhoneLayout = null;
    target.mVendorBusinessPhone = null;
    target.ivVendorBusinessPhone = null;
    target.mViewBusinessEmailLayout = null;
    target.mVendorBusinessEmail = null;
    target.ivVendorBusinessEmail = null;
    target.vendorShareButton = null;
    target.mBusinessCardGroup = null;
    target.mBusinessCardClickArea = null;
    target.mBusinessCardAssistantSection = null;
    target.mBusinessCardButtonsSection = null;
    target.mBusinessCardWizardSection = null;
    target.mProgressBarTransition = null;
    target.mAnalyticsListSection = null;
    target.tvAnalyticsListNewPeople = null;
    target.tvAnalyticsListReminded = null;
    target.mOperatesOnProGroup = null;
    target.mOperatesDefaultAppGroup = null;
    target.mOperatesDefaultAppTitle = null;
    target.mOperatesDefaultAppCheck = null;
    target.mOperatesWhatsAppGroup = null;
    target.mOperatesWhatsAppTitle = null;
    target.mOperatesWhatsAppCheck = null;
    target.mOperatesWhatsAppPerms = null;
    target.mOperatesWhatsAppBusinessGroup = null;
    target.mOperatesWhatsAppBusinessTitle = null;
    target.mOperatesWhatsAppBusinessCheck = null;
    target.mOperatesWhatsAppBusinessPerms = null;
    target.mAIMainLayout = null;
    target.mAIPreviewModeLayout = null;
    target.mAIAboutContent = null;
    target.mAIAboutEditText = null;
    target.mAIAboutEditTextIcon = null;
    target.tvReplyMode = null;
    target.tvAIMode = null;
    // The last fragment field set by the constructor; fields for click-only views do not exist, so
    // none are nulled for them.
    target.mEditItems = null;

    // Every click view field is non-null at this point, because the constructor either set them
    // all or threw. Removing each listener drops the anonymous listener that holds the fragment.
    // After that, a view that outlives the binding can no longer call into the fragment.
    businessInfoClickView.setOnClickListener(null);
    businessInfoClickView = null;
    activeBotInfoClickView.setOnClickListener(null);
    activeBotInfoClickView = null;
    userLayoutClickView.setOnClickListener(null);
    userLayoutClickView = null;
    vendorInfoClickView.setOnClickListener(null);
    vendorInfoClickView = null;
    vendorLinkClickView.setOnClickListener(null);
    vendorLinkClickView = null;
    aiFactsTutorialClickView.setOnClickListener(null);
    aiFactsTutorialClickView = null;
    viewLocationClickView.setOnClickListener(null);
    viewLocationClickView = null;
    editItemsClickView.setOnClickListener(null);
    editItemsClickView = null;
    // This view has no fragment field, so this is the only place its listener is removed.
    allAppsBecomeProClickView.setOnClickListener(null);
    allAppsBecomeProClickView = null;
    replyModeClickView.setOnClickListener(null);
    replyModeClickView = null;
    aiModeClickView.setOnClickListener(null);
    aiModeClickView = null;
    repliesManualInfoClickView.setOnClickListener(null);
    repliesManualInfoClickView = null;
    repliesAIInfoClickView.setOnClickListener(null);
    repliesAIInfoClickView = null;
    repliesManualTutorialClickView.setOnClickListener(null);
    repliesManualTutorialClickView = null;
    repliesAITutorialClickView.setOnClickListener(null);
    repliesAITutorialClickView = null;
    moreAIOptionsClickView.setOnClickListener(null);
    moreAIOptionsClickView = null;
    tryAiExampleClickView.setOnClickListener(null);
    tryAiExampleClickView = null;
    createOwnAIExampleClickView.setOnClickListener(null);
    createOwnAIExampleClickView = null;
    massMessagingHeaderClickView.setOnClickListener(null);
    massMessagingHeaderClickView = null;
    visitCardClickView.setOnClickListener(null);
    visitCardClickView = null;
    shareCardClickView.setOnClickListener(null);
    shareCardClickView = null;
    copyCardClickView.setOnClickListener(null);
    copyCardClickView = null;
    newPeopleClickView.setOnClickListener(null);
    newPeopleClickView = null;
    remindedPeopleClickView.setOnClickListener(null);
    remindedPeopleClickView = null;
    assistantSettingsClickView.setOnClickListener(null);
    assistantSettingsClickView = null;
    viewSampleClickView.setOnClickListener(null);
    viewSampleClickView = null;
    // The last click view, so after this the instance holds no view or fragment reference. It
    // cannot be bound again; a new binding needs a new instance.
    startWizardClickView.setOnClickListener(null);
    startWizardClickView = null;
  }
}
