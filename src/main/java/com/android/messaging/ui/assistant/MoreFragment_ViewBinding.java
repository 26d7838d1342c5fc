/*
 * Binds a MoreFragment to its inflated layout. The constructor looks up each view by resource id
 * and stores it in the fragment's fields. It also wires click listeners that forward to the
 * fragment's handler methods, and unbind undoes both. Lookups go through ButterKnife's Utils, so a
 * missing id or a view of the wrong class fails at construction with an IllegalStateException that
 * names the field or method. Views that carry a listener are also kept in this object's own fields
 * so unbind can detach them, including those the fragment has no field for. The constructor runs
 * once after the layout exists, and unbind runs at most once afterwards, since a second call
 * throws.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep one handle and later release everything
 * through unbind. Until then the instance holds the fragment and every view that received a
 * listener.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private MoreFragment target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind can clear that
   * listener. Views bound only into the fragment's fields need no copy here, because nothing was
   * attached to them.
   */
  private View businessCardGroupView;

  private View welcomeContinueView;

  private View userLayoutView;

  private View guestSubtitleView;

  private View businessDetailsView;

  private View learnMoreView;

  private View learnMoreSupportView;

  private View vendorInfoView;

  private View vendorLinkView;

  private View viewLocationView;

  /**
   * From this field on, the kept views are bound only to a handler method and have no matching
   * field in the fragment. These references are therefore the only way unbind can reach them.
   */
  private View botsTitleHeaderView;

  private View cardTitleHeaderView;

  private View massMessagingHeaderView;

  private View visitCardView;

  private View shareCardView;

  private View copyCardView;

  private View newPeopleView;

  private View remindedPeopleView;

  private View smsSettingsView;

  private View languagesView;

  private View versionView;

  private View whatsappHelpView;

  private View getSupportView;

  private View viewSampleView;

  private View getSupportChatView;

  private View startWizardView;

  /**
   * Performs every lookup against source, the root of the fragment's layout, in one sequential
   * pass. If any required id is absent, the constructor throws partway through, and fragment
   * fields and listeners assigned before that point stay as they were set.
   */
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a cast and a listener, or a listener
    // alone. The next lookup overwrites it, so each view is copied into its own field before
    // moving on.
    View view;
    // findRequiredViewAsType combines the id lookup with a checked cast. The quoted string only
    // feeds the exception message, so a layout without nsv_main fails with a message naming
    // mMainScrollview.
    target.mMainScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainScrollview'", NestedScrollView.class);
    // The target here is a plain View, so only the presence of v_focus_stub is checked, not its
    // class.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mSettingsMainLayout = Utils.findRequiredViewAsType(source, R.id.cvSupport, "field 'mSettingsMainLayout'", ViewGroup.class);
    target.mLoadingProgressLayout = Utils.findRequiredViewAsType(source, R.id.lvProgress, "field 'mLoadingProgressLayout'", ViewGroup.class);
    target.mLoadingContentLayout = Utils.findRequiredViewAsType(source, R.id.llLoadingContent, "field 'mLoadingContentLayout'", ViewGroup.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mVersion'", TextView.class);
    // For views that get both a field and a handler, the description string names both uses, so a
    // failed lookup points at each of them. The untyped lookup comes first because the same View
    // object is needed again for the listener.
    view = Utils.findRequiredView(source, R.id.mc_business_card, "field 'mVendorBusinessCardGroup' and method 'businessCardClick'");
    // castView checks the class as a separate step. If mc_business_card exists but is not a
    // MaterialCardView, binding still fails here with an IllegalStateException.
    target.mVendorBusinessCardGroup = Utils.castView(view, R.id.mc_business_card, "field 'mVendorBusinessCardGroup'", MaterialCardView.class);
    // Kept so unbind can clear this listener later, since the fragment field alone is nulled
    // without touching listeners.
    businessCardGroupView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable runs on the main thread. The enabled flag is shared by all such listeners, so two
    // quick taps, even on two different bound views, call only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's target parameter, not this.target.
        // Clearing the binding's field therefore does not stop it, and only removing the listener
        // in unbind does.
        target.businessCardClick();
      }
    });
    target.mVendorTitle = Utils.findRequiredViewAsType(source, R.id.tvBusinessTitle, "field 'mVendorTitle'", TextView.class);
    target.mWelcomeView = Utils.findRequiredViewAsType(source, R.id.welcome_view, "field 'mWelcomeView'", ViewGroup.class);
    target.mWelcomeMainView = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mWelcomeMainView'", ViewGroup.class);
    target.mWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mWelcomeTitle'", TextView.class);
    target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.details_area, "field 'mMessageBubble'", ViewGroup.class);
    target.mMessageHi = Utils.findRequiredViewAsType(source, R.id.message_hi, "field 'mMessageHi'", TextView.class);
    target.mMessageSelect = Utils.findRequiredViewAsType(source, R.id.message_select, "field 'mMessageSelect'", TextView.class);
    // Same field-plus-handler pattern as above. tv_continue must be a TextView, and tapping it
    // calls getStartedClick.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mWelcomeContinue' and method 'getStartedClick'");
    target.mWelcomeContinue = Utils.castView(view, R.id.tv_continue, "field 'mWelcomeContinue'", TextView.class);
    welcomeContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getStartedClick();
      }
    });
    // mWelcomeLater is only looked up here and receives no listener from this binding, so any
    // click behaviour for it has to be attached by the fragment itself.
    target.mWelcomeLater = Utils.findRequiredViewAsType(source, R.id.tv_notnow, "field 'mWelcomeLater'", TextView.class);
    target.mLanguages = Utils.findRequiredViewAsType(source, R.id.tvLanguages, "field 'mLanguages'", TextView.class);
    // The section containers from here down to the business card group are each looked up
    // independently. This binding neither shows, hides nor fills them; it only hands the
    // references to the fragment.
    target.mBotsListSection = Utils.findRequiredViewAsType(source, R.id.llBotsList, "field 'mBotsListSection'", ViewGroup.class);
    target.mFollowUpAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvFollowUp, "field 'mFollowUpAssistantSection'", ViewGroup.class);
    target.mMassMessagingSection = Utils.findRequiredViewAsType(source, R.id.lvMassMessaging, "field 'mMassMessagingSection'", ViewGroup.class);
    target.mIncomingSmsAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvIncomingSms, "field 'mIncomingSmsAssistantSection'", ViewGroup.class);
    target.mOffHoursAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvOffHours, "field 'mOffHoursAssistantSection'", ViewGroup.class);
    target.mVacationAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvVacation, "field 'mVacationAssistantSection'", ViewGroup.class);
    // rvMassMessages must be a RecyclerView. Any other class stops the binding at this line, and
    // the fields below stay unassigned.
    target.rvMessagesList = Utils.findRequiredViewAsType(source, R.id.rvMassMessages, "field 'rvMessagesList'", RecyclerView.class);
    target.mBusinessCardGroup = Utils.findRequiredViewAsType(source, R.id.llBusinessGroup, "field 'mBusinessCardGroup'", ViewGroup.class);
    target.mBusinessCardClickArea = Utils.findRequiredViewAsType(source, R.id.llCardClickArea, "field 'mBusinessCardClickArea'", ViewGroup.class);
    target.mBusinessCardAssistantSection = Utils.findRequiredViewAsType(source, R.id.lvBusinessCard, "field 'mBusinessCardAssistantSection'", ViewGroup.class);
    target.mBusinessCardButtonsSection = Utils.findRequiredViewAsType(source, R.id.lvButtonsBusinessCard, "field 'mBusinessCardButtonsSection'", ViewGroup.class);
    target.mBusinessCardWizardSection = Utils.findRequiredViewAsType(source, R.id.lvWizardBusinessCard, "field 'mBusinessCardWizardSection'", ViewGroup.class);
    target.mProgressBarTransition = Utils.findRequiredViewAsType(source, R.id.pbTransition, "field 'mProgressBarTransition'", ProgressBar.class);
    target.mAnalyticsListSection = Utils.findRequiredViewAsType(source, R.id.llAnalyticsList, "field 'mAnalyticsListSection'", ViewGroup.class);
    target.tvAnalyticsListNewPeople = Utils.findRequiredViewAsType(source, R.id.tv_stat_new_people, "field 'tvAnalyticsListNewPeople'", TextView.class);
    target.tvAnalyticsListReminded = Utils.findRequiredViewAsType(source, R.id.tv_stat_reminded, "field 'tvAnalyticsListReminded'", TextView.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.profile_user_image, "field 'mCircleImageView'", SimpleDraweeView.class);
    // lnUser is stored in mUserLayout as a ViewGroup, so the id must refer to a ViewGroup
    // subclass, and taps on it call userProfileClick.
    view = Utils.findRequiredView(source, R.id.lnUser, "field 'mUserLayout' and method 'userProfileClick'");
    target.mUserLayout = Utils.castView(view, R.id.lnUser, "field 'mUserLayout'", ViewGroup.class);
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userProfileClick();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mUserName'", TextView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.tvUserEmail, "field 'mUserEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGuestSubtitle, "field 'mGuestSubtitleLayout' and method 'guestSubtitleClick'");
    target.mGuestSubtitleLayout = Utils.castView(view, R.id.llGuestSubtitle, "field 'mGuestSubtitleLayout'", ViewGroup.class);
    guestSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.guestSubtitleClick();
      }
    });
    target.mGuestSubtitleText = Utils.findRequiredViewAsType(source, R.id.tvGuestSubtitle, "field 'mGuestSubtitleText'", TextView.class);
    target.mMainLearnMoreLayout = Utils.findRequiredViewAsType(source, R.id.llLearnMoreSection, "field 'mMainLearnMoreLayout'", ViewGroup.class);
    target.mMainLearnMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mMainLearnMoreTitle'", TextView.class);
    // btn_business_details, btn_learn_more and btn_support must each be MaterialButton instances.
    // A plain Button at any of these ids passes the lookup but fails the castView step.
    view = Utils.findRequiredView(source, R.id.btn_business_details, "field 'mButtonBusinessDetails' and method 'businessDetailsClick'");
    target.mButtonBusinessDetails = Utils.castView(view, R.id.btn_business_details, "field 'mButtonBusinessDetails'", MaterialButton.class);
    businessDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.businessDetailsClick();
      }
    });
    target.mMainLearnMoreBtnsLayout = Utils.findRequiredViewAsType(source, R.id.llLearnMoreBtns, "field 'mMainLearnMoreBtnsLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_learn_more, "field 'mButtonLearnMore' and method 'learnMoreClick'");
    target.mButtonLearnMore = Utils.castView(view, R.id.btn_learn_more, "field 'mButtonLearnMore'", MaterialButton.class);
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.learnMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_support, "field 'mButtonLearnMoreSupport' and method 'learnMoreSupportClick'");
    target.mButtonLearnMoreSupport = Utils.castView(view, R.id.btn_support, "field 'mButtonLearnMoreSupport'", MaterialButton.class);
    learnMoreSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.learnMoreSupportClick();
      }
    });
    target.imagesToolbar = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'imagesToolbar'", ViewGroup.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.main_linearlayout_title, "field 'mTitleContainer'", ViewGroup.class);
    // The handler name editVendotProfileClick must match the fragment's method exactly, because
    // the call is written directly here. Renaming it in the fragment without changing this line
    // breaks the build.
    view = Utils.findRequiredView(source, R.id.lnVendor, "field 'mVendorInfoGroup' and method 'editVendotProfileClick'");
    target.mVendorInfoGroup = Utils.castView(view, R.id.lnVendor, "field 'mVendorInfoGroup'", ViewGroup.class);
    vendorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVendotProfileClick();
      }
    });
    target.mVendorLinkGroup = Utils.findRequiredViewAsType(source, R.id.ll_vendor_link, "field 'mVendorLinkGroup'", ViewGroup.class);
    // mVendorLink receives userVendorLinkClick, while mVendorLinkGroup, bound just above, gets no
    // listener from this binding.
    view = Utils.findRequiredView(source, R.id.tv_vendor_link, "field 'mVendorLink' and method 'userVendorLinkClick'");
    target.mVendorLink = Utils.castView(view, R.id.tv_vendor_link, "field 'mVendorLink'", TextView.class);
    vendorLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userVendorLinkClick();
      }
    });
    target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mAvatarLayout'", ViewGroup.class);
    target.mAvatarBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.rl_avatar_background, "field 'mAvatarBackgroundLayout'", ViewGroup.class);
    // Three SimpleDraweeView lookups in a row. An ordinary ImageView at any of these ids would
    // fail the typed cast, even though it could display an image.
    target.mAvatarBackgroundView = Utils.findRequiredViewAsType(source, R.id.iv_avatar_background, "field 'mAvatarBackgroundView'", SimpleDraweeView.class);
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImageView'", SimpleDraweeView.class);
    target.mProviderImageView = Utils.findRequiredViewAsType(source, R.id.profile_image2, "field 'mProviderImageView'", SimpleDraweeView.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.llName, "field 'mNameLayout'", ViewGroup.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_title, "field 'mProfileName'", TextView.class);
    target.mViewCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.llCategories, "field 'mViewCategoriesLayout'", ViewGroup.class);
    target.mUserCategories = Utils.findRequiredViewAsType(source, R.id.tvUserCategories, "field 'mUserCategories'", TextView.class);
    target.mGroupRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'mGroupRating'", ViewGroup.class);
    target.mUserRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mUserRating'", RatingBar.class);
    target.tvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_total_rating, "field 'tvUserRating'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llViewLocation, "field 'mViewLocationLayout' and method 'locationClick'");
    target.mViewLocationLayout = Utils.castView(view, R.id.llViewLocation, "field 'mViewLocationLayout'", ViewGroup.class);
    viewLocationView = view;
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
    // vendorShareButton is bound without a listener here, unlike btn_share_card further down,
    // which calls shareVendorLinkClick.
    target.vendorShareButton = Utils.findRequiredViewAsType(source, R.id.btn_share_menu_vendor, "field 'vendorShareButton'", MaterialButton.class);
    target.mViewSupport = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'mViewSupport'", ViewGroup.class);
    target.mViewSupportRoot = Utils.findRequiredViewAsType(source, R.id.ll_root_support, "field 'mViewSupportRoot'", ViewGroup.class);
    target.mUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unreadcount, "field 'mUnreadCount'", TextView.class);
    // From here each lookup serves only a handler. The description names just the method and no
    // castView follows, so any View class is accepted for these ids.
    view = Utils.findRequiredView(source, R.id.llBotsTitle, "method 'botsTitleHeaderClick'");
    botsTitleHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.botsTitleHeaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llCardTitle, "method 'cardTitleHeaderClick'");
    cardTitleHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cardTitleHeaderClick();
      }
    });
    // Calls massMessagignHeaderClick, spelled exactly as the fragment declares it.
    view = Utils.findRequiredView(source, R.id.ll_mass_messaging_header, "method 'massMessagignHeaderClick'");
    massMessagingHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.massMessagignHeaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_card, "method 'visitCardClick'");
    visitCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_card, "method 'shareVendorLinkClick'");
    shareCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareVendorLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_card, "method 'btnCopyClipboardLinkClick'");
    copyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCopyClipboardLinkClick();
      }
    });
    // The stat rows ll_stat_new_people and ll_stat_reminded are the clickable parts. Their text
    // views, tvAnalyticsListNewPeople and tvAnalyticsListReminded, were bound earlier without
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_stat_new_people, "method 'newPeopleClick'");
    newPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newPeopleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stat_reminded, "method 'remindedPeopleClick'");
    remindedPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remindedPeopleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSmsSettings, "method 'smsSettingsClick'");
    smsSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.smsSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLanguages, "method 'languagesClick'");
    languagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.languagesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'versionClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.versionClick();
      }
    });
    // tv_help_whatsapp is required too, so a layout without this view makes the whole binding
    // fail, not just this one handler.
    view = Utils.findRequiredView(source, R.id.tv_help_whatsapp, "method 'whatsapphelpClick'");
    whatsappHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.whatsapphelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_support, "method 'getSupportClick'");
    getSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSupportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_sample, "method 'viewBusinessCardSample'");
    viewSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewBusinessCardSample();
      }
    });
    // ll_get_support_live and ll_get_support are separate views with separate handlers,
    // getSupportChatClick and getSupportClick respectively.
    view = Utils.findRequiredView(source, R.id.ll_get_support_live, "method 'getSupportChatClick'");
    getSupportChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSupportChatClick();
      }
    });
    // Last lookup. Once it returns, every listener is attached and every view field of the
    // fragment is set.
    view = Utils.findRequiredView(source, R.id.btn_start_wizard, "method 'startBusinessCardWizard'");
    startWizardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startBusinessCardWizard();
      }
    });
    // ContextCompat.getColor resolves the colour resource once, using the context of the layout
    // root. The value is not refreshed afterwards, and unbind leaves it in place because it is not
    // a view reference.
    target.blue = ContextCompat.getColor(source.getContext(), R.color.blue);
  }

  /**
   * Releases the fragment's view references and detaches every listener this binding set, so the
   * binding no longer holds the views or the fragment. It may be called only once.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment stays reachable for
    // nulling its fields below.
    MoreFragment target = this.target;
    // A second call finds the field already null and throws, so callers must track whether unbind
    // has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call is refused with the exception above even if a
    // step below throws.
    this.target = null;

    // Every fragment view field assigned in the constructor is reset, so fragment code that
    // touches these views after unbind sees null. The blue colour value is not part of this list.
    target.mMainScrollview = null;
    target.focusStubView = null;
    target.mSettingsMainLayout = null;
    target.mLoadingProgressLayout = null;
    target.mLoadingContentLayout = null;
    target.mVersion = null;
    target.mVendorBusinessCardGroup = null;
    target.mVendorTitle = null;
    target.mWelcomeView = null;
    target.mWelcomeMainView = null;
    target.mWelcomeTitle = null;
    target.mMessageBubble = null;
    target.mMessageHi = null;
    target.mMessageSelect = null;
    target.mWelcomeContinue = null;
    target.mWelcomeLater = null;
    target.mLanguages = null;
    target.mBotsListSection = null;
    target.mFollowUpAssistantSection = null;
    target.mMassMessagingSection = null;
    target.mIncomingSmsAssistantSection = null;
    target.mOffHoursAssistantSection = null;
    target.mVacationAssistantSection = null;
    target.rvMessagesList = null;
    target.mBusinessCardGroup = null;
    target.mBusinessCardClickArea = null;
    target.mBusinessCardAssistantSection = null;
    target.mBusinessCardButtonsSection = null;
    target.mBusinessCardWizardSection = null;
    target.mProgressBarTransition = null;
    target.mAnalyticsListSection = null;
    target.tvAnalyticsListNewPeople = null;
    target.tvAnalyticsListReminded = null;
    target.mCircleImageView = null;
    target.mUserLayout = null;
    target.mUserName = null;
    target.mUserEmail = null;
    target.mGuestSubtitleLayout = null;
    target.mGuestSubtitleText = null;
    target.mMainLearnMoreLayout = null;
    target.mMainLearnMoreTitle = null;
    target.mButtonBusinessDetails = null;
    target.mMainLearnMoreBtnsLayout = null;
    target.mButtonLearnMore = null;
    target.mButtonLearnMoreSupport = null;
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
    target.mViewSupport = null;
    target.mViewSupportRoot = null;
    target.mUnreadCount = null;

    // Listeners are removed through this binding's own references, then each reference is dropped.
    // The fields need no null checks: a constructor that throws leaves no instance, so on a
    // finished instance all of them were assigned.
    businessCardGroupView.setOnClickListener(null);
    businessCardGroupView = null;
    welcomeContinueView.setOnClickListener(null);
    welcomeContinueView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    guestSubtitleView.setOnClickListener(null);
    guestSubtitleView = null;
    businessDetailsView.setOnClickListener(null);
    businessDetailsView = null;
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    learnMoreSupportView.setOnClickListener(null);
    learnMoreSupportView = null;
    vendorInfoView.setOnClickListener(null);
    vendorInfoView = null;
    vendorLinkView.setOnClickListener(null);
    vendorLinkView = null;
    viewLocationView.setOnClickListener(null);
    viewLocationView = null;
    // The method-only views start here. Skipping them would leave the fragment reachable from the
    // view hierarchy through each listener, which holds the fragment.
    botsTitleHeaderView.setOnClickListener(null);
    botsTitleHeaderView = null;
    cardTitleHeaderView.setOnClickListener(null);
    cardTitleHeaderView = null;
    massMessagingHeaderView.setOnClickListener(null);
    massMessagingHeaderView = null;
    visitCardView.setOnClickListener(null);
    visitCardView = null;
    shareCardView.setOnClickListener(null);
    shareCardView = null;
    copyCardView.setOnClickListener(null);
    copyCardView = null;
    newPeopleView.setOnClickListener(null);
    newPeopleView = null;
    remindedPeopleView.setOnClickListener(null);
    remindedPeopleView = null;
    smsSettingsView.setOnClickListener(null);
    smsSettingsView = null;
    languagesView.setOnClickListener(null);
    languagesView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    whatsappHelpView.setOnClickListener(null);
    whatsappHelpView = null;
    getSupportView.setOnClickListener(null);
    getSupportView = null;
    viewSampleView.setOnClickListener(null);
    viewSampleView = null;
    getSupportChatView.setOnClickListener(null);
    getSupportChatView = null;
    // Last listener cleared. After this the binding holds neither views nor the fragment.
    startWizardView.setOnClickListener(null);
    startWizardView = null;
  }
}
