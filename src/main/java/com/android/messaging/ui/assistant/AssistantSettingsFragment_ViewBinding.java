/*
 * Connects an AssistantSettingsFragment to the views of its inflated layout. The constructor looks
 * up each view by resource id under the given root and assigns it to a fragment field. For
 * tappable rows, it also installs a click listener that calls a fragment method. Views fall into
 * three groups: stored only, stored and clickable, and clickable only. Every clickable view is
 * also kept in a private field here so its listener can be removed later. The constructor also
 * reads one color into the fragment. unbind undoes all of this and throws if it is called a second
 * time, so each binding is released exactly once.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Implements Butter Knife's Unbinder, so code that holds this object only as an Unbinder can still
 * release every reference the constructor created.
 */
public class AssistantSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set first in the constructor and set back to null by unbind, which
   * treats null as the sign that the bindings were already cleared.
   */
  private AssistantSettingsFragment target;

  /**
   * Each private View field from here down holds one view that received a click listener in the
   * constructor. These references exist only so unbind can remove those listeners; views bound
   * without a listener get no field here.
   */
  private View lnUserView;

  private View llGuestSubtitleView;

  private View lnVendorView;

  private View tvVendorLinkView;

  private View tvUserCategoriesView;

  private View llViewLocationView;

  /**
   * The vendor share button is both a fragment field (vendorShareButton) and a click target, so it
   * is listed here as well as being cleared on the fragment.
   */
  private View btnShareMenuVendorView;

  private View llLogoutView;

  private View llDeleteView;

  private View llRemoveOnlineProfileView;

  private View llSetAsDefaultView;

  private View llSmsSettingsView;

  private View llSubscriptionView;

  /**
   * From btnGuestLoginView through llLanguagesView, the views are clickable only. The fragment has
   * no field for them, so this object holds the only reference unbind can use to detach their
   * listeners.
   */
  private View btnGuestLoginView;

  private View llMissingCallContactView;

  private View llInternationalCallsView;

  private View llMissingCallNonContactView;

  private View llMeetingsSetupView;

  private View llMeetingTypesView;

  private View llCalendarConnectView;

  private View llResetChatbotStateView;

  private View llPrintAIChatIdView;

  private View llAISystemDownView;

  private View llAIDailyLimitView;

  private View llAIChatLimitView;

  private View llFailPurchaseValidationView;

  private View llFailNextUnAckValidationView;

  private View llForcePremiumView;

  private View llForcePCountryView;

  private View llForceLegacyView;

  private View llForcePurchaseOldApiView;

  private View llFakeAtnTCarrierView;

  private View llIgnoreBatteryOptimView;

  private View llRcsChatFeaturesView;

  private View llExpireTrialView;

  private View llUserShortOnceDayView;

  private View llCleanDeviceIdView;

  private View llGenFakeActivitiesView;

  private View btnShareMenuUserView;

  private View llVersionView;

  private View llPrivacyPolicyView;

  private View llLanguagesView;

  /**
   * Binds every view immediately, so the layout must already be inflated under source. If an id is
   * missing or a view has the wrong class, Utils throws IllegalStateException partway through.
   * Fields assigned before the failure stay assigned, because nothing here rolls them back.
   */
  public AssistantSettingsFragment_ViewBinding(AssistantSettingsFragment target, View source) {
    // Stored before any lookup so unbind can reach the fragment. The listeners below do not read
    // this field; they capture the constructor parameter instead, which is why unbind must detach
    // them explicitly.
    this.target = target;

    // Scratch reference reused for each clickable view. Each one is found once, cast into its
    // fragment field when there is one, saved into this object's matching field, and then given
    // its listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts the result to the given class.
    // The quoted description is used only to build the exception message that names the field when
    // the view is absent or of another type.
    target.mMainScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainScrollview'", NestedScrollView.class);
    // focusStubView is taken as a plain View, so no class check is done and any view type with
    // this id is accepted.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mMainUserLayout = Utils.findRequiredViewAsType(source, R.id.llLearnMoreSection, "field 'mMainUserLayout'", ViewGroup.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.profile_user_image, "field 'mCircleImageView'", SimpleDraweeView.class);
    // Lookup and cast are split here because the same view feeds both the mUserLayout field and
    // the userProfileClick listener. The description names both, so a failure message points at
    // either use.
    view = Utils.findRequiredView(source, R.id.lnUser, "field 'mUserLayout' and method 'userProfileClick'");
    target.mUserLayout = Utils.castView(view, R.id.lnUser, "field 'mUserLayout'", ViewGroup.class);
    lnUserView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click clears
    // the flag and posts a task to the view to set it again. Until that task runs, a second tap on
    // this row or on any other row bound this way is ignored and doClick is not called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is not passed on. The fragment method takes no argument, so it cannot
        // tell which view fired; each handler is tied to exactly one view.
        target.userProfileClick();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mUserName'", TextView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.tvUserEmail, "field 'mUserEmail'", TextView.class);
    // The guest subtitle row is stored as mGuestLogin and wired to guestSubtitleClick. The
    // separate btnGuestLogin view, bound further down, calls btnguestSubtitleClick instead.
    view = Utils.findRequiredView(source, R.id.llGuestSubtitle, "field 'mGuestLogin' and method 'guestSubtitleClick'");
    target.mGuestLogin = Utils.castView(view, R.id.llGuestSubtitle, "field 'mGuestLogin'", ViewGroup.class);
    llGuestSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.guestSubtitleClick();
      }
    });
    // imagesToolbar and mTitleContainer are stored without listeners. Both casts require a
    // ViewGroup, so a plain View at either id fails binding.
    target.imagesToolbar = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'imagesToolbar'", ViewGroup.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.main_linearlayout_title, "field 'mTitleContainer'", ViewGroup.class);
    // A tap anywhere on the lnVendor view calls editVendotProfileClick. The cast requires lnVendor
    // to be a ViewGroup.
    view = Utils.findRequiredView(source, R.id.lnVendor, "field 'mVendorInfoGroup' and method 'editVendotProfileClick'");
    target.mVendorInfoGroup = Utils.castView(view, R.id.lnVendor, "field 'mVendorInfoGroup'", ViewGroup.class);
    lnVendorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVendotProfileClick();
      }
    });
    // The vendor link group is stored only. Taps are handled by tv_vendor_link, which is bound on
    // the next lines and calls userVendorLinkClick.
    target.mVendorLinkGroup = Utils.findRequiredViewAsType(source, R.id.ll_vendor_link, "field 'mVendorLinkGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_vendor_link, "field 'mVendorLink' and method 'userVendorLinkClick'");
    target.mVendorLink = Utils.castView(view, R.id.tv_vendor_link, "field 'mVendorLink'", TextView.class);
    tvVendorLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userVendorLinkClick();
      }
    });
    // The avatar views that follow are stored only. Three of them are cast to SimpleDraweeView,
    // Fresco's image view, so the layout must use that class or a subclass at those ids.
    target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mAvatarLayout'", ViewGroup.class);
    target.mAvatarBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.rl_avatar_background, "field 'mAvatarBackgroundLayout'", ViewGroup.class);
    target.mAvatarBackgroundView = Utils.findRequiredViewAsType(source, R.id.iv_avatar_background, "field 'mAvatarBackgroundView'", SimpleDraweeView.class);
    target.mUserImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mUserImageView'", SimpleDraweeView.class);
    target.mProviderImageView = Utils.findRequiredViewAsType(source, R.id.profile_image2, "field 'mProviderImageView'", SimpleDraweeView.class);
    // mNameLayout, mProfileName and mViewCategoriesLayout have no listener. Only the categories
    // text view below reacts to taps.
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.llName, "field 'mNameLayout'", ViewGroup.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_title, "field 'mProfileName'", TextView.class);
    target.mViewCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.llCategories, "field 'mViewCategoriesLayout'", ViewGroup.class);
    // The categories text view is both stored as mUserCategories and clickable, calling
    // categoriesClick. Its container llCategories, bound just above, stays non-clickable here.
    view = Utils.findRequiredView(source, R.id.tvUserCategories, "field 'mUserCategories' and method 'categoriesClick'");
    target.mUserCategories = Utils.castView(view, R.id.tvUserCategories, "field 'mUserCategories'", TextView.class);
    tvUserCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.categoriesClick();
      }
    });
    // The rating group and the RatingBar are stored only, so binding adds no touch handling to the
    // rating display.
    target.mGroupRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'mGroupRating'", ViewGroup.class);
    // The cast target is RatingBar, so the view with id tv_rating must be a RatingBar or a
    // subclass for binding to succeed.
    target.mUserRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mUserRating'", RatingBar.class);
    target.tvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_total_rating, "field 'tvUserRating'", TextView.class);
    // The location row is stored as mViewLocationLayout and calls locationClick when tapped. Its
    // text view tvLocation is bound separately right after.
    view = Utils.findRequiredView(source, R.id.llViewLocation, "field 'mViewLocationLayout' and method 'locationClick'");
    target.mViewLocationLayout = Utils.castView(view, R.id.llViewLocation, "field 'mViewLocationLayout'", ViewGroup.class);
    llViewLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locationClick();
      }
    });
    target.mUserLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mUserLocation'", TextView.class);
    // The business phone and business email sections each bind a container, a text view and an
    // ImageView. None of these six views gets a listener here.
    target.mViewBusinessPhoneLayout = Utils.findRequiredViewAsType(source, R.id.llBusinessPhone, "field 'mViewBusinessPhoneLayout'", ViewGroup.class);
    target.mVendorBusinessPhone = Utils.findRequiredViewAsType(source, R.id.tvBusinessPhone, "field 'mVendorBusinessPhone'", TextView.class);
    target.ivVendorBusinessPhone = Utils.findRequiredViewAsType(source, R.id.ivBusinessPhone, "field 'ivVendorBusinessPhone'", ImageView.class);
    target.mViewBusinessEmailLayout = Utils.findRequiredViewAsType(source, R.id.llBusinessEmail, "field 'mViewBusinessEmailLayout'", ViewGroup.class);
    target.mVendorBusinessEmail = Utils.findRequiredViewAsType(source, R.id.tvBusinessEmail, "field 'mVendorBusinessEmail'", TextView.class);
    target.ivVendorBusinessEmail = Utils.findRequiredViewAsType(source, R.id.ivBusinessEmail, "field 'ivVendorBusinessEmail'", ImageView.class);
    // The cast checks that btn_share_menu_vendor is a MaterialButton. The share action itself is
    // carried out by the fragment's shareMenuVendor.
    view = Utils.findRequiredView(source, R.id.btn_share_menu_vendor, "field 'vendorShareButton' and method 'shareMenuVendor'");
    target.vendorShareButton = Utils.castView(view, R.id.btn_share_menu_vendor, "field 'vendorShareButton'", MaterialButton.class);
    btnShareMenuVendorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareMenuVendor();
      }
    });
    // The progress, chatbot, meeting and debug groups from here on are stored only. Their
    // clickable rows are bound later, in the clickable-only section after the account rows.
    target.mLoadingProgressLayout = Utils.findRequiredViewAsType(source, R.id.lvProgress, "field 'mLoadingProgressLayout'", ViewGroup.class);
    target.mChatbotsLayout = Utils.findRequiredViewAsType(source, R.id.lvChatbots, "field 'mChatbotsLayout'", ViewGroup.class);
    // The two reset-time rows are cast to ViewGroup and stored without listeners. Their text views
    // are bound a few lines below as tvResetChatbotTime and tvResetChatbotContactsTime.
    target.mllResetChatbotTime = Utils.findRequiredViewAsType(source, R.id.llResetChatbotTime, "field 'mllResetChatbotTime'", ViewGroup.class);
    target.mllResetChatbotContactsTime = Utils.findRequiredViewAsType(source, R.id.llResetChatbotContactsTime, "field 'mllResetChatbotContactsTime'", ViewGroup.class);
    target.mChatbotsSettingsLayout = Utils.findRequiredViewAsType(source, R.id.lvChatbotsScenarios, "field 'mChatbotsSettingsLayout'", ViewGroup.class);
    target.tvMissingCallContact = Utils.findRequiredViewAsType(source, R.id.tvMissingCallContact, "field 'tvMissingCallContact'", TextView.class);
    // The cb fields are cast to ImageView, so the layout may use any ImageView subclass at these
    // ids.
    target.cbMissingCallContact = Utils.findRequiredViewAsType(source, R.id.cb_missingCallContact, "field 'cbMissingCallContact'", ImageView.class);
    target.tvMissingCallNonContact = Utils.findRequiredViewAsType(source, R.id.tvMissingCallNonContact, "field 'tvMissingCallNonContact'", TextView.class);
    target.cbMissingCallNonContact = Utils.findRequiredViewAsType(source, R.id.cb_missingCallNonContact, "field 'cbMissingCallNonContact'", ImageView.class);
    target.cbIgnoreIntCalls = Utils.findRequiredViewAsType(source, R.id.cb_ignoreIntCalls, "field 'cbIgnoreIntCalls'", ImageView.class);
    // mMeetingsMngmtGroup is stored only. The meeting rows that react to taps, llMeetingsSetup and
    // llMeetingTypes, are bound later with listeners and no fields.
    target.mMeetingsMngmtGroup = Utils.findRequiredViewAsType(source, R.id.lvMeetings, "field 'mMeetingsMngmtGroup'", ViewGroup.class);
    target.tvResetChatbotTime = Utils.findRequiredViewAsType(source, R.id.tvResetChatbotTime, "field 'tvResetChatbotTime'", TextView.class);
    target.tvResetChatbotContactsTime = Utils.findRequiredViewAsType(source, R.id.tvResetChatbotContactsTime, "field 'tvResetChatbotContactsTime'", TextView.class);
    // The debug group and the tv status labels that follow are plain fields. Each label's tappable
    // row is bound later with only a listener, so this binding creates no link between a label and
    // its row.
    target.mDebugOptionsGroup = Utils.findRequiredViewAsType(source, R.id.llDebugSettings, "field 'mDebugOptionsGroup'", ViewGroup.class);
    target.tvFailPurchaseValidation = Utils.findRequiredViewAsType(source, R.id.tvFailPurchaseValidation, "field 'tvFailPurchaseValidation'", TextView.class);
    target.tvFailNextUnAckValidation = Utils.findRequiredViewAsType(source, R.id.tvFailNextUnAckValidation, "field 'tvFailNextUnAckValidation'", TextView.class);
    target.tvForcePremium = Utils.findRequiredViewAsType(source, R.id.tvForcePremium, "field 'tvForcePremium'", TextView.class);
    target.tvForceUserLegacy = Utils.findRequiredViewAsType(source, R.id.tvForceUserLegacy, "field 'tvForceUserLegacy'", TextView.class);
    target.tvPrintAIChatId = Utils.findRequiredViewAsType(source, R.id.tvPrintAIChatId, "field 'tvPrintAIChatId'", TextView.class);
    target.tvForcePurchaseOldAPi = Utils.findRequiredViewAsType(source, R.id.tvForcePurchaseOldAPi, "field 'tvForcePurchaseOldAPi'", TextView.class);
    target.tvFakeATnTCarrier = Utils.findRequiredViewAsType(source, R.id.tvFakeATnTCarrier, "field 'tvFakeATnTCarrier'", TextView.class);
    // The three AI labels pair with the llAISystemDown, llAIDailyLimit and llAIChatLimit rows
    // bound later, which call aiSystemDownClick, aiDailyLimitClick and aiChatLimitClick.
    target.tvAISystemDown = Utils.findRequiredViewAsType(source, R.id.tvAISystemDown, "field 'tvAISystemDown'", TextView.class);
    target.tvAIDailyLimit = Utils.findRequiredViewAsType(source, R.id.tvAIDailyLimit, "field 'tvAIDailyLimit'", TextView.class);
    target.tvAIChatLimit = Utils.findRequiredViewAsType(source, R.id.tvAIChatLimit, "field 'tvAIChatLimit'", TextView.class);
    target.tvUserShortOnceDay = Utils.findRequiredViewAsType(source, R.id.tvUserShortOnceDay, "field 'tvUserShortOnceDay'", TextView.class);
    // The force-send-as-SMS row is stored but gets no listener. This differs from the debug rows
    // bound later, which all get one.
    target.mForceSendSMSLayout = Utils.findRequiredViewAsType(source, R.id.llForceSendAsSMS, "field 'mForceSendSMSLayout'", ViewGroup.class);
    // The field name differs from the id. Only the id tvForceSendAsSMS matters for the lookup.
    target.tvForceRespondViaSMSOnly = Utils.findRequiredViewAsType(source, R.id.tvForceSendAsSMS, "field 'tvForceRespondViaSMSOnly'", TextView.class);
    target.ivSMSOnlyArrowDisclosure = Utils.findRequiredViewAsType(source, R.id.sms_only_arrow_disclosure, "field 'ivSMSOnlyArrowDisclosure'", ImageView.class);
    target.tvIgnoreBatterOptimizations = Utils.findRequiredViewAsType(source, R.id.tvIgnoreBatteryOptim, "field 'tvIgnoreBatterOptimizations'", TextView.class);
    target.tvRcsChatFeatures = Utils.findRequiredViewAsType(source, R.id.tvRcsChatFeatures, "field 'tvRcsChatFeatures'", TextView.class);
    // tvForcePCountry and ivForcePCountryArrow belong to the llForcePCountry row. That row is
    // bound later and calls forcePCurrencyClick.
    target.tvForcePCountry = Utils.findRequiredViewAsType(source, R.id.tvForcePCountry, "field 'tvForcePCountry'", TextView.class);
    target.ivForcePCountryArrow = Utils.findRequiredViewAsType(source, R.id.p_country_arrow, "field 'ivForcePCountryArrow'", ImageView.class);
    // MaterialEditText comes from this app's assistant base package. The cast checks only the
    // class, not any input state.
    target.mInstructionsEditText = Utils.findRequiredViewAsType(source, R.id.et_instructions, "field 'mInstructionsEditText'", MaterialEditText.class);
    // The logout, delete and remove-online-profile rows each become both a fragment field and a
    // click target. The fragment holds them and also receives their taps.
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'mLogoutLayout' and method 'logoutClick'");
    target.mLogoutLayout = Utils.castView(view, R.id.llLogout, "field 'mLogoutLayout'", ViewGroup.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'mDeleteLayout' and method 'deleteClick'");
    target.mDeleteLayout = Utils.castView(view, R.id.llDelete, "field 'mDeleteLayout'", ViewGroup.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteClick();
      }
    });
    // The remove-online-profile row follows the same two-step pattern. Its description names both
    // the field and removeOnlineProfileClick, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.llRemoveOnlineProfile, "field 'mRemoveOnlineProfileLayout' and method 'removeOnlineProfileClick'");
    target.mRemoveOnlineProfileLayout = Utils.castView(view, R.id.llRemoveOnlineProfile, "field 'mRemoveOnlineProfileLayout'", ViewGroup.class);
    llRemoveOnlineProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeOnlineProfileClick();
      }
    });
    // mLanguages and mVersion hold only the text views. The llLanguages and llVersion rows that
    // react to taps are bound near the end of the constructor.
    target.mLanguages = Utils.findRequiredViewAsType(source, R.id.tvLanguages, "field 'mLanguages'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mVersion'", TextView.class);
    // The set-as-default row is stored as mSetDefaultSMSAppLayout and calls setAsDefaultSMSClick
    // when tapped.
    view = Utils.findRequiredView(source, R.id.llSetAsDefault, "field 'mSetDefaultSMSAppLayout' and method 'setAsDefaultSMSClick'");
    target.mSetDefaultSMSAppLayout = Utils.castView(view, R.id.llSetAsDefault, "field 'mSetDefaultSMSAppLayout'", ViewGroup.class);
    llSetAsDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAsDefaultSMSClick();
      }
    });
    // The SIM selection group and its number text are stored only. No listener is attached to
    // either here.
    target.mSelectedSimGroup = Utils.findRequiredViewAsType(source, R.id.llSelectSimNumber, "field 'mSelectedSimGroup'", ViewGroup.class);
    target.mSelectedSimNumber = Utils.findRequiredViewAsType(source, R.id.tvSelectedSimNumber, "field 'mSelectedSimNumber'", TextView.class);
    // The SMS settings and subscription rows are both stored and clickable, calling
    // smsSettingsClick and subscriptionClick respectively.
    view = Utils.findRequiredView(source, R.id.llSmsSettings, "field 'mSMSSettings' and method 'smsSettingsClick'");
    target.mSMSSettings = Utils.castView(view, R.id.llSmsSettings, "field 'mSMSSettings'", ViewGroup.class);
    llSmsSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.smsSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSubscription, "field 'mSubscription' and method 'subscriptionClick'");
    target.mSubscription = Utils.castView(view, R.id.llSubscription, "field 'mSubscription'", ViewGroup.class);
    llSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subscriptionClick();
      }
    });
    // Only the click is bound for btnGuestLogin. No fragment field is assigned, so after the
    // constructor the view is reachable only through btnGuestLoginView.
    view = Utils.findRequiredView(source, R.id.btnGuestLogin, "method 'btnguestSubtitleClick'");
    btnGuestLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnguestSubtitleClick();
      }
    });
    // The missing-call contact row calls missingCallContactClick. Its text and icon were bound
    // above as tvMissingCallContact and cbMissingCallContact, each through its own lookup.
    view = Utils.findRequiredView(source, R.id.llMissingCallContact, "method 'missingCallContactClick'");
    llMissingCallContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.missingCallContactClick();
      }
    });
    // llInternationalCalls calls ignoreIntCallsClick. Its icon was bound above as
    // cbIgnoreIntCalls.
    view = Utils.findRequiredView(source, R.id.llInternationalCalls, "method 'ignoreIntCallsClick'");
    llInternationalCallsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ignoreIntCallsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMissingCallNonContact, "method 'missingCallNonContactClick'");
    llMissingCallNonContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.missingCallNonContactClick();
      }
    });
    // The meeting setup and meeting types rows get listeners only. They call mSetupClick and
    // mTypesClick.
    view = Utils.findRequiredView(source, R.id.llMeetingsSetup, "method 'mSetupClick'");
    llMeetingsSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mSetupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMeetingTypes, "method 'mTypesClick'");
    llMeetingTypesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mTypesClick();
      }
    });
    // The calendar connect row has only a listener, which calls calendarClick. No label or icon
    // for it is bound here.
    view = Utils.findRequiredView(source, R.id.llCalendarConnect, "method 'calendarClick'");
    llCalendarConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calendarClick();
      }
    });
    // resetStateClick is wired to llResetChatbotState, a different id from the llResetChatbotTime
    // and llResetChatbotContactsTime groups stored earlier.
    view = Utils.findRequiredView(source, R.id.llResetChatbotState, "method 'resetStateClick'");
    llResetChatbotStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetStateClick();
      }
    });
    // From llPrintAIChatId through llGenFakeActivities, each debug row gets only a listener. The
    // status texts for most of these rows were bound earlier as tv fields.
    view = Utils.findRequiredView(source, R.id.llPrintAIChatId, "method 'printAIChatIdClick'");
    llPrintAIChatIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.printAIChatIdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAISystemDown, "method 'aiSystemDownClick'");
    llAISystemDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aiSystemDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAIDailyLimit, "method 'aiDailyLimitClick'");
    llAIDailyLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aiDailyLimitClick();
      }
    });
    // The AI chat limit row calls aiChatLimitClick. Like the other debug rows, its only trace in
    // this object is llAIChatLimitView.
    view = Utils.findRequiredView(source, R.id.llAIChatLimit, "method 'aiChatLimitClick'");
    llAIChatLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aiChatLimitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFailPurchaseValidation, "method 'failPurchaseValidationClick'");
    llFailPurchaseValidationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.failPurchaseValidationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFailNextUnAckValidation, "method 'failNextUnAckValidationClick'");
    llFailNextUnAckValidationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.failNextUnAckValidationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llForcePremium, "method 'forcePremiumClick'");
    llForcePremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forcePremiumClick();
      }
    });
    // The handler called is the one named in the description string, forcePCurrencyClick. The id
    // and the private field name do not affect which method runs.
    view = Utils.findRequiredView(source, R.id.llForcePCountry, "method 'forcePCurrencyClick'");
    llForcePCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forcePCurrencyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llForceLegacy, "method 'forceLegacyClick'");
    llForceLegacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forceLegacyClick();
      }
    });
    // The id must be spelled exactly as llForcePurchaseOldAPi to match the layout. The private
    // field name here is independent of it.
    view = Utils.findRequiredView(source, R.id.llForcePurchaseOldAPi, "method 'forcePurchaseOldApiClick'");
    llForcePurchaseOldApiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forcePurchaseOldApiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFakeATnTCarrier, "method 'fakeAtnTCarrierClick'");
    llFakeAtnTCarrierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fakeAtnTCarrierClick();
      }
    });
    // The battery-optimization row calls ignoreBatteryOptimizationsClick. Its label was bound
    // earlier as tvIgnoreBatterOptimizations from id tvIgnoreBatteryOptim.
    view = Utils.findRequiredView(source, R.id.llIgnoreBatteryOptim, "method 'ignoreBatteryOptimizationsClick'");
    llIgnoreBatteryOptimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ignoreBatteryOptimizationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRcsChatFeatures, "method 'supportChatFeaturesClick'");
    llRcsChatFeaturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supportChatFeaturesClick();
      }
    });
    // The expire-trial row has only a listener, which calls expireTrialClick. No label for it is
    // bound here.
    view = Utils.findRequiredView(source, R.id.llExpireTrial, "method 'expireTrialClick'");
    llExpireTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expireTrialClick();
      }
    });
    // shortOnceDayClick pairs with the tvUserShortOnceDay label bound earlier.
    view = Utils.findRequiredView(source, R.id.llUserShortOnceDay, "method 'shortOnceDayClick'");
    llUserShortOnceDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shortOnceDayClick();
      }
    });
    // The row id is llCleanDeviceId, and the listener calls cleanClientGuestIdClick. The binding
    // follows the method named in the description.
    view = Utils.findRequiredView(source, R.id.llCleanDeviceId, "method 'cleanClientGuestIdClick'");
    llCleanDeviceIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanClientGuestIdClick();
      }
    });
    // genFakeContactsActivitiesClick is the last debug handler. No label for this row is bound.
    view = Utils.findRequiredView(source, R.id.llGenFakeActivities, "method 'genFakeContactsActivitiesClick'");
    llGenFakeActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.genFakeContactsActivitiesClick();
      }
    });
    // The user share button gets only a listener, unlike the vendor share button, which is also
    // stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.btn_share_menu_user, "method 'shareMenuUser'");
    btnShareMenuUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareMenuUser();
      }
    });
    // The version, privacy policy and languages rows are clickable only. Their text views, where
    // bound, are the separate mVersion and mLanguages fields.
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'versionClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.versionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacyPolicy, "method 'privacyPolicyClick'");
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLanguages, "method 'languagesClick'");
    llLanguagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.languagesClick();
      }
    });

    // The color is read through the root view's context, which is the context the layout was
    // inflated with. ContextCompat.getColor resolves it through that context's theme on platforms
    // that support themed colors.
    Context context = source.getContext();
    // blue is an int, so unbind leaves it in place; it holds no reference to any view.
    target.blue = ContextCompat.getColor(context, R.color.blue);
  }

  /**
   * Clears the bindings in three steps. First it detaches this object from the fragment. Then it
   * sets every view field on the fragment to null. Finally it removes the listeners from the
   * clickable views and drops this object's own references to them.
   */
  @Override
  public void unbind() {
    // Copied into a local so the rest of the method can still reach the fragment after the field
    // is cleared on the next lines.
    AssistantSettingsFragment target = this.target;
    // A second call finds null here and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps. If a later step throws, calling unbind again reports that
    // the bindings were already cleared instead of repeating the work.
    this.target = null;

    // Each view field the constructor assigned is set to null. This lets the views be garbage
    // collected once the layout is gone, even if the fragment object itself is still kept.
    target.mMainScrollview = null;
    target.focusStubView = null;
    target.mMainUserLayout = null;
    target.mCircleImageView = null;
    target.mUserLayout = null;
    target.mUserName = null;
    target.mUserEmail = null;
    target.mGuestLogin = null;
    target.imagesToolbar = null;
    target.mTitleContainer = null;
    target.mVendorInfoGroup = null;
    target.mVendorLinkGroup = null;
    target.mVendorLink = null;
    target.mAvatarLayout = null;
    target.mAvatarBackgroundLayout = null;
    target.mAvatarBackgroundView = null;
    target.mUserImageView = null;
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
    target.mLoadingProgressLayout = null;
    target.mChatbotsLayout = null;
    target.mllResetChatbotTime = null;
    target.mllResetChatbotContactsTime = null;
    target.mChatbotsSettingsLayout = null;
    target.tvMissingCallContact = null;
    target.cbMissingCallContact = null;
    target.tvMissingCallNonContact = null;
    target.cbMissingCallNonContact = null;
    target.cbIgnoreIntCalls = null;
    target.mMeetingsMngmtGroup = null;
    target.tvResetChatbotTime = null;
    target.tvResetChatbotContactsTime = null;
    target.mDebugOptionsGroup = null;
    target.tvFailPurchaseValidation = null;
    target.tvFailNextUnAckValidation = null;
    target.tvForcePremium = null;
    target.tvForceUserLegacy = null;
    target.tvPrintAIChatId = null;
    target.tvForcePurchaseOldAPi = null;
    target.tvFakeATnTCarrier = null;
    target.tvAISystemDown = null;
    target.tvAIDailyLimit = null;
    target.tvAIChatLimit = null;
    target.tvUserShortOnceDay = null;
    target.mForceSendSMSLayout = null;
    target.tvForceRespondViaSMSOnly = null;
    target.ivSMSOnlyArrowDisclosure = null;
    target.tvIgnoreBatterOptimizations = null;
    target.tvRcsChatFeatures = null;
    target.tvForcePCountry = null;
    target.ivForcePCountryArrow = null;
    target.mInstructionsEditText = null;
    target.mLogoutLayout = null;
    target.mDeleteLayout = null;
    target.mRemoveOnlineProfileLayout = null;
    target.mLanguages = null;
    target.mVersion = null;
    target.mSetDefaultSMSAppLayout = null;
    target.mSelectedSimGroup = null;
    target.mSelectedSimNumber = null;
    target.mSMSSettings = null;
    target.mSubscription = null;

    // setOnClickListener(null) drops a listener that captured the fragment. Without this, a view
    // that is still alive could keep calling into the fragment. Each field is then set to null as
    // well.
    lnUserView.setOnClickListener(null);
    lnUserView = null;
    llGuestSubtitleView.setOnClickListener(null);
    llGuestSubtitleView = null;
    lnVendorView.setOnClickListener(null);
    lnVendorView = null;
    tvVendorLinkView.setOnClickListener(null);
    tvVendorLinkView = null;
    tvUserCategoriesView.setOnClickListener(null);
    tvUserCategoriesView = null;
    llViewLocationView.setOnClickListener(null);
    llViewLocationView = null;
    btnShareMenuVendorView.setOnClickListener(null);
    btnShareMenuVendorView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llRemoveOnlineProfileView.setOnClickListener(null);
    llRemoveOnlineProfileView = null;
    llSetAsDefaultView.setOnClickListener(null);
    llSetAsDefaultView = null;
    llSmsSettingsView.setOnClickListener(null);
    llSmsSettingsView = null;
    llSubscriptionView.setOnClickListener(null);
    llSubscriptionView = null;
    // Views bound only for clicks are reached here solely through these private fields, because
    // the fragment never stored them.
    btnGuestLoginView.setOnClickListener(null);
    btnGuestLoginView = null;
    llMissingCallContactView.setOnClickListener(null);
    llMissingCallContactView = null;
    llInternationalCallsView.setOnClickListener(null);
    llInternationalCallsView = null;
    llMissingCallNonContactView.setOnClickListener(null);
    llMissingCallNonContactView = null;
    llMeetingsSetupView.setOnClickListener(null);
    llMeetingsSetupView = null;
    llMeetingTypesView.setOnClickListener(null);
    llMeetingTypesView = null;
    llCalendarConnectView.setOnClickListener(null);
    llCalendarConnectView = null;
    llResetChatbotStateView.setOnClickListener(null);
    llResetChatbotStateView = null;
    llPrintAIChatIdView.setOnClickListener(null);
    llPrintAIChatIdView = null;
    llAISystemDownView.setOnClickListener(null);
    llAISystemDownView = null;
    llAIDailyLimitView.setOnClickListener(null);
    llAIDailyLimitView = null;
    llAIChatLimitView.setOnClickListener(null);
    llAIChatLimitView = null;
    llFailPurchaseValidationView.setOnClickListener(null);
    llFailPurchaseValidationView = null;
    llFailNextUnAckValidationView.setOnClickListener(null);
    llFailNextUnAckValidationView = null;
    llForcePremiumView.setOnClickListener(null);
    llForcePremiumView = null;
    llForcePCountryView.setOnClickListener(null);
    llForcePCountryView = null;
    llForceLegacyView.setOnClickListener(null);
    llForceLegacyView = null;
    llForcePurchaseOldApiView.setOnClickListener(null);
    llForcePurchaseOldApiView = null;
    llFakeAtnTCarrierView.setOnClickListener(null);
    llFakeAtnTCarrierView = null;
    llIgnoreBatteryOptimView.setOnClickListener(null);
    llIgnoreBatteryOptimView = null;
    llRcsChatFeaturesView.setOnClickListener(null);
    llRcsChatFeaturesView = null;
    llExpireTrialView.setOnClickListener(null);
    llExpireTrialView = null;
    llUserShortOnceDayView.setOnClickListener(null);
    llUserShortOnceDayView = null;
    llCleanDeviceIdView.setOnClickListener(null);
    llCleanDeviceIdView = null;
    llGenFakeActivitiesView.setOnClickListener(null);
    llGenFakeActivitiesView = null;
    btnShareMenuUserView.setOnClickListener(null);
    btnShareMenuUserView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
    // This removes the last listener. Afterwards this object holds no views and no fragment, and
    // any further unbind call throws.
    llLanguagesView.setOnClickListener(null);
    llLanguagesView = null;
  }
}
