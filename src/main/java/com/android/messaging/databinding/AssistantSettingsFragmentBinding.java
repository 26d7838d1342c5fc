/*
 * Binds the assistant_settings_fragment layout to typed, final references to each of its required
 * views, so callers read fields instead of doing their own lookups. inflate turns the layout into
 * a view tree, optionally adds it to a parent, and hands the root to bind. bind finds every
 * required view by ID beneath that root in a fixed order, wraps the lnVendor view in its own
 * VendorProfileHeaderBinding, and passes all results to the private constructor, which only stores
 * them. A binding is produced whole or not at all: the first absent view stops bind with an
 * exception naming its ID. The root must be a LinearLayout, which getRoot returns.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding by returning the stored root from getRoot. Every view field is public and
 * final, so callers read views directly and can never swap one after construction. An instance can
 * only come from bind, called directly or through an inflate overload, because the constructor is
 * private.
 */
public final class AssistantSettingsFragmentBinding implements ViewBinding {
  /**
   * The root the children were found under. It is the same object bind received, cast to
   * LinearLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID btnGuestLogin, the first ID bind looks up. A root that is not a ViewGroup is
   * therefore reported as missing this view.
   */
  @NonNull
  public final MaterialButton btnGuestLogin;

  /**
   * Bound from the snake_case ID btn_share_menu_user. Several fields here are spelled differently
   * from their resource IDs, so renaming an ID in the layout means editing its lookup in bind, not
   * the field name.
   */
  @NonNull
  public final MaterialButton btnShareMenuUser;

  /**
   * Bound from cb_contactHi and typed as ImageView, like the other cb fields. The layout must
   * declare these views as ImageView or a subclass.
   */
  @NonNull
  public final ImageView cbContactHi;

  @NonNull
  public final ImageView cbIgnoreIntCalls;

  @NonNull
  public final ImageView cbMissingCallContact;

  @NonNull
  public final ImageView cbMissingCallNonContact;

  @NonNull
  public final ImageView cbNonContactHi;

  /**
   * cvSupport and cvSupport1 come from two separate required IDs, so both must exist in the
   * layout.
   */
  @NonNull
  public final CardView cvSupport;

  @NonNull
  public final CardView cvSupport1;

  /**
   * Typed with MaterialEditText from the ui.assistant.base package, so the layout's view must be
   * that class or a subclass.
   */
  @NonNull
  public final MaterialEditText etInstructions;

  /**
   * Bound from flAbout and typed as LinearLayout, the same type as the ll fields that follow.
   */
  @NonNull
  public final LinearLayout flAbout;

  @NonNull
  public final LinearLayout llAIChatLimit;

  @NonNull
  public final LinearLayout llAIDailyLimit;

  @NonNull
  public final LinearLayout llAISystemDown;

  @NonNull
  public final LinearLayout llCalendarConnect;

  @NonNull
  public final LinearLayout llCleanDeviceId;

  @NonNull
  public final LinearLayout llContactHi;

  @NonNull
  public final LinearLayout llDebugSettings;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llExpireTrial;

  @NonNull
  public final LinearLayout llFailNextUnAckValidation;

  @NonNull
  public final LinearLayout llFailPurchaseValidation;

  @NonNull
  public final LinearLayout llFakeATnTCarrier;

  @NonNull
  public final LinearLayout llForceLegacy;

  @NonNull
  public final LinearLayout llForcePCountry;

  @NonNull
  public final LinearLayout llForcePremium;

  @NonNull
  public final LinearLayout llForcePurchaseOldAPi;

  @NonNull
  public final LinearLayout llForceSendAsSMS;

  @NonNull
  public final LinearLayout llGenFakeActivities;

  @NonNull
  public final LinearLayout llGuestSubtitle;

  @NonNull
  public final LinearLayout llIgnoreBatteryOptim;

  @NonNull
  public final LinearLayout llInternationalCalls;

  @NonNull
  public final LinearLayout llLanguages;

  @NonNull
  public final LinearLayout llLearnMoreSection;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMeetingTypes;

  @NonNull
  public final LinearLayout llMeetingsSetup;

  @NonNull
  public final LinearLayout llMissingCallContact;

  @NonNull
  public final LinearLayout llMissingCallNonContact;

  @NonNull
  public final LinearLayout llNonContactHi;

  @NonNull
  public final LinearLayout llPrintAIChatId;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llRcsChatFeatures;

  @NonNull
  public final LinearLayout llRemoveOnlineProfile;

  @NonNull
  public final LinearLayout llResetChatbotContactsTime;

  @NonNull
  public final LinearLayout llResetChatbotState;

  @NonNull
  public final LinearLayout llResetChatbotTime;

  @NonNull
  public final LinearLayout llSelectSimNumber;

  @NonNull
  public final LinearLayout llSetAsDefault;

  @NonNull
  public final LinearLayout llSmsSettings;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llUserShortOnceDay;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * Bound from lnUser as a LinearLayout. It sits next to lnVendor in the lookup order but is
   * stored as a plain view, not as a nested binding.
   */
  @NonNull
  public final LinearLayout lnUser;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
   * lnVendor view and passes it to VendorProfileHeaderBinding.bind, so callers reach that header's
   * children through this object.
   */
  @NonNull
  public final VendorProfileHeaderBinding lnVendor;

  /**
   * The five lv fields are CardViews. Each comes from its own required ID.
   */
  @NonNull
  public final CardView lvChatbots;

  @NonNull
  public final CardView lvChatbotsScenarios;

  @NonNull
  public final CardView lvMeetings;

  @NonNull
  public final CardView lvProgress;

  @NonNull
  public final CardView lvSMSForce;

  /**
   * Bound from nsv_main. The lookups in bind search the whole tree below the root, so views inside
   * this scroll container are found by the same calls as views outside it.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ImageView pCountryArrow;

  /**
   * Bound from pb_loading. This class only stores the reference and never changes its state.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Fresco's SimpleDraweeView, bound from profile_user_image.
   */
  @NonNull
  public final SimpleDraweeView profileUserImage;

  @NonNull
  public final ImageView smsOnlyArrowDisclosure;

  @NonNull
  public final TextView tvAIChatLimit;

  @NonNull
  public final TextView tvAIDailyLimit;

  @NonNull
  public final TextView tvAISystemDown;

  @NonNull
  public final TextView tvActionsTitle;

  @NonNull
  public final TextView tvContactHi;

  @NonNull
  public final TextView tvContactHiTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFailNextUnAckValidation;

  @NonNull
  public final TextView tvFailPurchaseValidation;

  @NonNull
  public final TextView tvFakeATnTCarrier;

  @NonNull
  public final TextView tvForcePCountry;

  @NonNull
  public final TextView tvForcePremium;

  @NonNull
  public final TextView tvForcePurchaseOldAPi;

  @NonNull
  public final TextView tvForceSendAsSMS;

  @NonNull
  public final TextView tvForceUserLegacy;

  @NonNull
  public final TextView tvGuestSubtitle;

  @NonNull
  public final TextView tvIgnoreBatteryOptim;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageTitleForceSMS;

  @NonNull
  public final TextView tvMissingCallContact;

  @NonNull
  public final TextView tvMissingCallNonContact;

  @NonNull
  public final TextView tvNonContactHi;

  @NonNull
  public final TextView tvNonContactHiTitle;

  @NonNull
  public final TextView tvPrintAIChatId;

  @NonNull
  public final TextView tvRcsChatFeatures;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvResetChatbotContactsTime;

  @NonNull
  public final TextView tvResetChatbotTime;

  @NonNull
  public final TextView tvSelectedSimNumber;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserShortOnceDay;

  @NonNull
  public final TextView tvVersion;

  /**
   * Bound from v_focus_stub and typed as plain View, so any view class in the layout satisfies it.
   * It is the last lookup in bind.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Stores references only and does no lookups or checks. The one call, in bind, passes arguments
   * in this exact order. Many adjacent parameters share a type (dozens of LinearLayout and
   * TextView), so swapping two arguments still compiles but puts one view in another's field. Keep
   * the parameter list, the assignments and the call in bind in the same order.
   */
  private AssistantSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGuestLogin, @NonNull MaterialButton btnShareMenuUser,
      @NonNull ImageView cbContactHi, @NonNull ImageView cbIgnoreIntCalls,
      @NonNull ImageView cbMissingCallContact, @NonNull ImageView cbMissingCallNonContact,
      @NonNull ImageView cbNonContactHi, @NonNull CardView cvSupport, @NonNull CardView cvSupport1,
      @NonNull MaterialEditText etInstructions, @NonNull LinearLayout flAbout,
      @NonNull LinearLayout llAIChatLimit, @NonNull LinearLayout llAIDailyLimit,
      @NonNull LinearLayout llAISystemDown, @NonNull LinearLayout llCalendarConnect,
      @NonNull LinearLayout llCleanDeviceId, @NonNull LinearLayout llContactHi,
      @NonNull LinearLayout llDebugSettings, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llExpireTrial, @NonNull LinearLayout llFailNextUnAckValidation,
      @NonNull LinearLayout llFailPurchaseValidation, @NonNull LinearLayout llFakeATnTCarrier,
      @NonNull LinearLayout llForceLegacy, @NonNull LinearLayout llForcePCountry,
      @NonNull LinearLayout llForcePremium, @NonNull LinearLayout llForcePurchaseOldAPi,
      @NonNull LinearLayout llForceSendAsSMS, @NonNull LinearLayout llGenFakeActivities,
      @NonNull LinearLayout llGuestSubtitle, @NonNull LinearLayout llIgnoreBatteryOptim,
      @NonNull LinearLayout llInternationalCalls, @NonNull LinearLayout llLanguages,
      @NonNull LinearLayout llLearnMoreSection, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llMeetingTypes, @NonNull LinearLayout llMeetingsSetup,
      @NonNull LinearLayout llMissingCallContact, @NonNull LinearLayout llMissingCallNonContact,
      @NonNull LinearLayout llNonContactHi, @NonNull LinearLayout llPrintAIChatId,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llRcsChatFeatures,
      @NonNull LinearLayout llRemoveOnlineProfile, @NonNull LinearLayout llResetChatbotContactsTime,
      @NonNull LinearLayout llResetChatbotState, @NonNull LinearLayout llResetChatbotTime,
      @NonNull LinearLayout llSelectSimNumber, @NonNull LinearLayout llSetAsDefault,
      @NonNull LinearLayout llSmsSettings, @NonNull LinearLayout llSubscription,
      @NonNull LinearLayout llSupport, @NonNull LinearLayout llUserShortOnceDay,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout lnUser,
      @NonNull VendorProfileHeaderBinding lnVendor, @NonNull CardView lvChatbots,
      @NonNull CardView lvChatbotsScenarios, @NonNull CardView lvMeetings,
      @NonNull CardView lvProgress, @NonNull CardView lvSMSForce, @NonNull NestedScrollView nsvMain,
      @NonNull ImageView pCountryArrow, @NonNull ProgressBar pbLoading,
      @NonNull SimpleDraweeView profileUserImage, @NonNull ImageView smsOnlyArrowDisclosure,
      @NonNull TextView tvAIChatLimit, @NonNull TextView tvAIDailyLimit,
      @NonNull TextView tvAISystemDown, @NonNull TextView tvActionsTitle,
      @NonNull TextView tvContactHi, @NonNull TextView tvContactHiTitle, @NonNull TextView tvDelete,
      @NonNull TextView tvFailNextUnAckValidation, @NonNull TextView tvFailPurchaseValidation,
      @NonNull TextView tvFakeATnTCarrier, @NonNull TextView tvForcePCountry,
      @NonNull TextView tvForcePremium, @NonNull TextView tvForcePurchaseOldAPi,
      @NonNull TextView tvForceSendAsSMS, @NonNull TextView tvForceUserLegacy,
      @NonNull TextView tvGuestSubtitle, @NonNull TextView tvIgnoreBatteryOptim,
      @NonNull TextView tvLanguages, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvMessageTitleForceSMS, @NonNull TextView tvMissingCallContact,
      @NonNull TextView tvMissingCallNonContact, @NonNull TextView tvNonContactHi,
      @NonNull TextView tvNonContactHiTitle, @NonNull TextView tvPrintAIChatId,
      @NonNull TextView tvRcsChatFeatures, @NonNull TextView tvRemove,
      @NonNull TextView tvResetChatbotContactsTime, @NonNull TextView tvResetChatbotTime,
      @NonNull TextView tvSelectedSimNumber, @NonNull TextView tvSupport,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName,
      @NonNull TextView tvUserShortOnceDay, @NonNull TextView tvVersion, @NonNull View vFocusStub) {
    // The root is stored as given. bind has already cast it to LinearLayout, which is what lets
    // getRoot declare that narrower type.
    this.rootView = rootView;
    this.btnGuestLogin = btnGuestLogin;
    this.btnShareMenuUser = btnShareMenuUser;
    this.cbContactHi = cbContactHi;
    this.cbIgnoreIntCalls = cbIgnoreIntCalls;
    this.cbMissingCallContact = cbMissingCallContact;
    this.cbMissingCallNonContact = cbMissingCallNonContact;
    this.cbNonContactHi = cbNonContactHi;
    this.cvSupport = cvSupport;
    this.cvSupport1 = cvSupport1;
    this.etInstructions = etInstructions;
    this.flAbout = flAbout;
    this.llAIChatLimit = llAIChatLimit;
    this.llAIDailyLimit = llAIDailyLimit;
    this.llAISystemDown = llAISystemDown;
    this.llCalendarConnect = llCalendarConnect;
    this.llCleanDeviceId = llCleanDeviceId;
    this.llContactHi = llContactHi;
    this.llDebugSettings = llDebugSettings;
    this.llDelete = llDelete;
    this.llExpireTrial = llExpireTrial;
    this.llFailNextUnAckValidation = llFailNextUnAckValidation;
    this.llFailPurchaseValidation = llFailPurchaseValidation;
    this.llFakeATnTCarrier = llFakeATnTCarrier;
    this.llForceLegacy = llForceLegacy;
    this.llForcePCountry = llForcePCountry;
    this.llForcePremium = llForcePremium;
    this.llForcePurchaseOldAPi = llForcePurchaseOldAPi;
    this.llForceSendAsSMS = llForceSendAsSMS;
    this.llGenFakeActivities = llGenFakeActivities;
    this.llGuestSubtitle = llGuestSubtitle;
    this.llIgnoreBatteryOptim = llIgnoreBatteryOptim;
    this.llInternationalCalls = llInternationalCalls;
    this.llLanguages = llLanguages;
    this.llLearnMoreSection = llLearnMoreSection;
    this.llLogout = llLogout;
    this.llMeetingTypes = llMeetingTypes;
    this.llMeetingsSetup = llMeetingsSetup;
    this.llMissingCallContact = llMissingCallContact;
    this.llMissingCallNonContact = llMissingCallNonContact;
    this.llNonContactHi = llNonContactHi;
    this.llPrintAIChatId = llPrintAIChatId;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRcsChatFeatures = llRcsChatFeatures;
    this.llRemoveOnlineProfile = llRemoveOnlineProfile;
    this.llResetChatbotContactsTime = llResetChatbotContactsTime;
    this.llResetChatbotState = llResetChatbotState;
    this.llResetChatbotTime = llResetChatbotTime;
    this.llSelectSimNumber = llSelectSimNumber;
    this.llSetAsDefault = llSetAsDefault;
    this.llSmsSettings = llSmsSettings;
    this.llSubscription = llSubscription;
    this.llSupport = llSupport;
    this.llUserShortOnceDay = llUserShortOnceDay;
    this.llVersion = llVersion;
    this.lnUser = lnUser;
    // lnVendor receives the nested binding built in bind, not the raw view.
    this.lnVendor = lnVendor;
    this.lvChatbots = lvChatbots;
    this.lvChatbotsScenarios = lvChatbotsScenarios;
    this.lvMeetings = lvMeetings;
    this.lvProgress = lvProgress;
    this.lvSMSForce = lvSMSForce;
    this.nsvMain = nsvMain;
    this.pCountryArrow = pCountryArrow;
    this.pbLoading = pbLoading;
    this.profileUserImage = profileUserImage;
    this.smsOnlyArrowDisclosure = smsOnlyArrowDisclosure;
    this.tvAIChatLimit = tvAIChatLimit;
    this.tvAIDailyLimit = tvAIDailyLimit;
    this.tvAISystemDown = tvAISystemDown;
    this.tvActionsTitle = tvActionsTitle;
    this.tvContactHi = tvContactHi;
    this.tvContactHiTitle = tvContactHiTitle;
    this.tvDelete = tvDelete;
    this.tvFailNextUnAckValidation = tvFailNextUnAckValidation;
    this.tvFailPurchaseValidation = tvFailPurchaseValidation;
    this.tvFakeATnTCarrier = tvFakeATnTCarrier;
    this.tvForcePCountry = tvForcePCountry;
    this.tvForcePremium = tvForcePremium;
    this.tvForcePurchaseOldAPi = tvForcePurchaseOldAPi;
    this.tvForceSendAsSMS = tvForceSendAsSMS;
    this.tvForceUserLegacy = tvForceUserLegacy;
    this.tvGuestSubtitle = tvGuestSubtitle;
    this.tvIgnoreBatteryOptim = tvIgnoreBatteryOptim;
    this.tvLanguages = tvLanguages;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageTitleForceSMS = tvMessageTitleForceSMS;
    this.tvMissingCallContact = tvMissingCallContact;
    this.tvMissingCallNonContact = tvMissingCallNonContact;
    this.tvNonContactHi = tvNonContactHi;
    this.tvNonContactHiTitle = tvNonContactHiTitle;
    this.tvPrintAIChatId = tvPrintAIChatId;
    this.tvRcsChatFeatures = tvRcsChatFeatures;
    this.tvRemove = tvRemove;
    this.tvResetChatbotContactsTime = tvResetChatbotContactsTime;
    this.tvResetChatbotTime = tvResetChatbotTime;
    this.tvSelectedSimNumber = tvSelectedSimNumber;
    this.tvSupport = tvSupport;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvUserShortOnceDay = tvUserShortOnceDay;
    this.tvVersion = tvVersion;
    this.vFocusStub = vFocusStub;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which Java allows for an overriding
   * method. Callers that need the root as a LinearLayout need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very object passed to bind. For a binding created by inflate, this is the view
    // the inflater produced.
    return rootView;
  }

  /**
   * Overload for the case with no parent. It inflates without a parent and without attaching, so
   * LayoutInflater creates no layout params for the root and the root's layout_ attributes from
   * the XML are not applied.
   */
  @NonNull
  public static AssistantSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the attach branch in the other overload is never taken, so the
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null. This method calls
   * parent.addView itself, so a null parent with true throws NullPointerException after the layout
   * is already inflated.
   */
  @NonNull
  public static AssistantSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching. Passing
    // parent still lets the inflater build layout params suited to it. With false, the inflater
    // returns the layout's own root rather than the parent, and that root is what bind must
    // receive.
    View root = inflater.inflate(R.layout.assistant_settings_fragment, parent, false);
    // Attaching only after inflation keeps root pointing at the layout's own view. The view is
    // added as the parent's last child, using the params created during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here or elsewhere. It checks every required ID, builds the
   * nested vendor binding, then casts the root to LinearLayout. It either returns a fully
   * populated binding or throws; it never returns null or a partial result.
   */
  @NonNull
  public static AssistantSettingsFragmentBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block and is reported by ID.
    int id;
    // The labeled block lets each failed lookup break out to the shared error code after the
    // block. A full successful pass returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the ID that
      // was not found. findChildViewById searches the root's children and their descendants but
      // not the root itself, and it returns null when the root is not a ViewGroup. In that case
      // this first lookup fails, so the message names btnGuestLogin.
      id = R.id.btnGuestLogin;
      // The generic return type is inferred from this declaration and checked only at the
      // assignment. A view of the wrong class in the layout therefore throws ClassCastException
      // here instead of taking the missing-view path. The same holds for every lookup below.
      MaterialButton btnGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestLogin == null) {
        break missingId;
      }

      // This resource ID is snake_case while its field is camelCase. When tracing a view back to
      // the layout, search for the ID, not the field name.
      id = R.id.btn_share_menu_user;
      MaterialButton btnShareMenuUser = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMenuUser == null) {
        break missingId;
      }

      // Each cb lookup from here through cb_nonContactHi expects an ImageView. A view of another
      // class with the same ID fails the cast at the assignment.
      id = R.id.cb_contactHi;
      ImageView cbContactHi = ViewBindings.findChildViewById(rootView, id);
      if (cbContactHi == null) {
        break missingId;
      }

      id = R.id.cb_ignoreIntCalls;
      ImageView cbIgnoreIntCalls = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreIntCalls == null) {
        break missingId;
      }

      id = R.id.cb_missingCallContact;
      ImageView cbMissingCallContact = ViewBindings.findChildViewById(rootView, id);
      if (cbMissingCallContact == null) {
        break missingId;
      }

      id = R.id.cb_missingCallNonContact;
      ImageView cbMissingCallNonContact = ViewBindings.findChildViewById(rootView, id);
      if (cbMissingCallNonContact == null) {
        break missingId;
      }

      id = R.id.cb_nonContactHi;
      ImageView cbNonContactHi = ViewBindings.findChildViewById(rootView, id);
      if (cbNonContactHi == null) {
        break missingId;
      }

      // cvSupport and cvSupport1 are checked independently. Removing either from the layout makes
      // bind throw with that view's ID.
      id = R.id.cvSupport;
      CardView cvSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvSupport == null) {
        break missingId;
      }

      id = R.id.cvSupport1;
      CardView cvSupport1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSupport1 == null) {
        break missingId;
      }

      // Expects MaterialEditText, a class from this project rather than from androidx or the
      // platform. The layout must name that class, or a subclass, for the cast to pass.
      id = R.id.et_instructions;
      MaterialEditText etInstructions = ViewBindings.findChildViewById(rootView, id);
      if (etInstructions == null) {
        break missingId;
      }

      // flAbout is looked up as a LinearLayout, like the ll IDs that follow.
      id = R.id.flAbout;
      LinearLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      // From here through llVersion every lookup expects a LinearLayout. The order of lookups
      // decides which ID is reported when several are absent.
      id = R.id.llAIChatLimit;
      LinearLayout llAIChatLimit = ViewBindings.findChildViewById(rootView, id);
      if (llAIChatLimit == null) {
        break missingId;
      }

      id = R.id.llAIDailyLimit;
      LinearLayout llAIDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (llAIDailyLimit == null) {
        break missingId;
      }

      id = R.id.llAISystemDown;
      LinearLayout llAISystemDown = ViewBindings.findChildViewById(rootView, id);
      if (llAISystemDown == null) {
        break missingId;
      }

      id = R.id.llCalendarConnect;
      LinearLayout llCalendarConnect = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarConnect == null) {
        break missingId;
      }

      id = R.id.llCleanDeviceId;
      LinearLayout llCleanDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (llCleanDeviceId == null) {
        break missingId;
      }

      // If two descendants shared an ID, findChildViewById would return the first match, searching
      // the root's children in order and each child's subtree depth first. The other view would
      // never be bound.
      id = R.id.llContactHi;
      LinearLayout llContactHi = ViewBindings.findChildViewById(rootView, id);
      if (llContactHi == null) {
        break missingId;
      }

      id = R.id.llDebugSettings;
      LinearLayout llDebugSettings = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSettings == null) {
        break missingId;
      }

      // Worked case: if both llDelete and llVersion were absent, this lookup fails first and
      // breaks out. The later one is never checked, so the message names only llDelete.
      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llExpireTrial;
      LinearLayout llExpireTrial = ViewBindings.findChildViewById(rootView, id);
      if (llExpireTrial == null) {
        break missingId;
      }

      id = R.id.llFailNextUnAckValidation;
      LinearLayout llFailNextUnAckValidation = ViewBindings.findChildViewById(rootView, id);
      if (llFailNextUnAckValidation == null) {
        break missingId;
      }

      id = R.id.llFailPurchaseValidation;
      LinearLayout llFailPurchaseValidation = ViewBindings.findChildViewById(rootView, id);
      if (llFailPurchaseValidation == null) {
        break missingId;
      }

      id = R.id.llFakeATnTCarrier;
      LinearLayout llFakeATnTCarrier = ViewBindings.findChildViewById(rootView, id);
      if (llFakeATnTCarrier == null) {
        break missingId;
      }

      id = R.id.llForceLegacy;
      LinearLayout llForceLegacy = ViewBindings.findChildViewById(rootView, id);
      if (llForceLegacy == null) {
        break missingId;
      }

      id = R.id.llForcePCountry;
      LinearLayout llForcePCountry = ViewBindings.findChildViewById(rootView, id);
      if (llForcePCountry == null) {
        break missingId;
      }

      id = R.id.llForcePremium;
      LinearLayout llForcePremium = ViewBindings.findChildViewById(rootView, id);
      if (llForcePremium == null) {
        break missingId;
      }

      id = R.id.llForcePurchaseOldAPi;
      LinearLayout llForcePurchaseOldAPi = ViewBindings.findChildViewById(rootView, id);
      if (llForcePurchaseOldAPi == null) {
        break missingId;
      }

      id = R.id.llForceSendAsSMS;
      LinearLayout llForceSendAsSMS = ViewBindings.findChildViewById(rootView, id);
      if (llForceSendAsSMS == null) {
        break missingId;
      }

      id = R.id.llGenFakeActivities;
      LinearLayout llGenFakeActivities = ViewBindings.findChildViewById(rootView, id);
      if (llGenFakeActivities == null) {
        break missingId;
      }

      id = R.id.llGuestSubtitle;
      LinearLayout llGuestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llGuestSubtitle == null) {
        break missingId;
      }

      id = R.id.llIgnoreBatteryOptim;
      LinearLayout llIgnoreBatteryOptim = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreBatteryOptim == null) {
        break missingId;
      }

      id = R.id.llInternationalCalls;
      LinearLayout llInternationalCalls = ViewBindings.findChildViewById(rootView, id);
      if (llInternationalCalls == null) {
        break missingId;
      }

      id = R.id.llLanguages;
      LinearLayout llLanguages = ViewBindings.findChildViewById(rootView, id);
      if (llLanguages == null) {
        break missingId;
      }

      id = R.id.llLearnMoreSection;
      LinearLayout llLearnMoreSection = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMoreSection == null) {
        break missingId;
      }

      // Each required ID works the same way: its absence alone is enough to make the whole bind
      // fail, whatever the view's visibility or role on screen.
      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llMeetingTypes;
      LinearLayout llMeetingTypes = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingTypes == null) {
        break missingId;
      }

      id = R.id.llMeetingsSetup;
      LinearLayout llMeetingsSetup = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingsSetup == null) {
        break missingId;
      }

      id = R.id.llMissingCallContact;
      LinearLayout llMissingCallContact = ViewBindings.findChildViewById(rootView, id);
      if (llMissingCallContact == null) {
        break missingId;
      }

      id = R.id.llMissingCallNonContact;
      LinearLayout llMissingCallNonContact = ViewBindings.findChildViewById(rootView, id);
      if (llMissingCallNonContact == null) {
        break missingId;
      }

      id = R.id.llNonContactHi;
      LinearLayout llNonContactHi = ViewBindings.findChildViewById(rootView, id);
      if (llNonContactHi == null) {
        break missingId;
      }

      id = R.id.llPrintAIChatId;
      LinearLayout llPrintAIChatId = ViewBindings.findChildViewById(rootView, id);
      if (llPrintAIChatId == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llRcsChatFeatures;
      LinearLayout llRcsChatFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llRcsChatFeatures == null) {
        break missingId;
      }

      id = R.id.llRemoveOnlineProfile;
      LinearLayout llRemoveOnlineProfile = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveOnlineProfile == null) {
        break missingId;
      }

      id = R.id.llResetChatbotContactsTime;
      LinearLayout llResetChatbotContactsTime = ViewBindings.findChildViewById(rootView, id);
      if (llResetChatbotContactsTime == null) {
        break missingId;
      }

      id = R.id.llResetChatbotState;
      LinearLayout llResetChatbotState = ViewBindings.findChildViewById(rootView, id);
      if (llResetChatbotState == null) {
        break missingId;
      }

      id = R.id.llResetChatbotTime;
      LinearLayout llResetChatbotTime = ViewBindings.findChildViewById(rootView, id);
      if (llResetChatbotTime == null) {
        break missingId;
      }

      id = R.id.llSelectSimNumber;
      LinearLayout llSelectSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSimNumber == null) {
        break missingId;
      }

      id = R.id.llSetAsDefault;
      LinearLayout llSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (llSetAsDefault == null) {
        break missingId;
      }

      id = R.id.llSmsSettings;
      LinearLayout llSmsSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSmsSettings == null) {
        break missingId;
      }

      id = R.id.llSubscription;
      LinearLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.llSupport;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.llUserShortOnceDay;
      LinearLayout llUserShortOnceDay = ViewBindings.findChildViewById(rootView, id);
      if (llUserShortOnceDay == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      // lnUser is a LinearLayout found like the ll views. Only the next lookup, lnVendor, gets a
      // nested binding.
      id = R.id.lnUser;
      LinearLayout lnUser = ViewBindings.findChildViewById(rootView, id);
      if (lnUser == null) {
        break missingId;
      }

      // lnVendor is checked for presence like every other ID before its nested binding is built. A
      // missing view with this ID is therefore reported by this ID.
      id = R.id.lnVendor;
      // Declared as plain View because only its presence matters at this point. Its children are
      // resolved by the nested bind call on the next line.
      View lnVendor = ViewBindings.findChildViewById(rootView, id);
      if (lnVendor == null) {
        break missingId;
      }
      // The view is handed to VendorProfileHeaderBinding.bind as its root, so that call searches
      // below this view, not below this layout's root. Nothing here catches, so any exception it
      // throws propagates out of this method unchanged.
      VendorProfileHeaderBinding binding_lnVendor = VendorProfileHeaderBinding.bind(lnVendor);

      // The five lv lookups expect CardView. The layout must declare those views as CardView or a
      // subclass.
      id = R.id.lvChatbots;
      CardView lvChatbots = ViewBindings.findChildViewById(rootView, id);
      if (lvChatbots == null) {
        break missingId;
      }

      id = R.id.lvChatbotsScenarios;
      CardView lvChatbotsScenarios = ViewBindings.findChildViewById(rootView, id);
      if (lvChatbotsScenarios == null) {
        break missingId;
      }

      id = R.id.lvMeetings;
      CardView lvMeetings = ViewBindings.findChildViewById(rootView, id);
      if (lvMeetings == null) {
        break missingId;
      }

      id = R.id.lvProgress;
      CardView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.lvSMSForce;
      CardView lvSMSForce = ViewBindings.findChildViewById(rootView, id);
      if (lvSMSForce == null) {
        break missingId;
      }

      // The scroll container is found like any other descendant. Lookups before and after it are
      // not limited to views outside or inside it.
      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      // p_country_arrow and sms_only_arrow_disclosure are ImageViews found the same way as the cb
      // views. This class only stores them.
      id = R.id.p_country_arrow;
      ImageView pCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (pCountryArrow == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // SimpleDraweeView extends ImageView, but this lookup needs that exact class or a subclass.
      // A plain ImageView with this ID would fail the cast.
      id = R.id.profile_user_image;
      SimpleDraweeView profileUserImage = ViewBindings.findChildViewById(rootView, id);
      if (profileUserImage == null) {
        break missingId;
      }

      id = R.id.sms_only_arrow_disclosure;
      ImageView smsOnlyArrowDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (smsOnlyArrowDisclosure == null) {
        break missingId;
      }

      // From here through tvVersion every lookup expects a TextView. Subclasses such as Button or
      // EditText in the layout would still pass the cast.
      id = R.id.tvAIChatLimit;
      TextView tvAIChatLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAIChatLimit == null) {
        break missingId;
      }

      id = R.id.tvAIDailyLimit;
      TextView tvAIDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAIDailyLimit == null) {
        break missingId;
      }

      id = R.id.tvAISystemDown;
      TextView tvAISystemDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAISystemDown == null) {
        break missingId;
      }

      id = R.id.tvActionsTitle;
      TextView tvActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionsTitle == null) {
        break missingId;
      }

      id = R.id.tvContactHi;
      TextView tvContactHi = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHi == null) {
        break missingId;
      }

      id = R.id.tvContactHiTitle;
      TextView tvContactHiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHiTitle == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFailNextUnAckValidation;
      TextView tvFailNextUnAckValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvFailNextUnAckValidation == null) {
        break missingId;
      }

      id = R.id.tvFailPurchaseValidation;
      TextView tvFailPurchaseValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvFailPurchaseValidation == null) {
        break missingId;
      }

      id = R.id.tvFakeATnTCarrier;
      TextView tvFakeATnTCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeATnTCarrier == null) {
        break missingId;
      }

      id = R.id.tvForcePCountry;
      TextView tvForcePCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvForcePCountry == null) {
        break missingId;
      }

      id = R.id.tvForcePremium;
      TextView tvForcePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvForcePremium == null) {
        break missingId;
      }

      id = R.id.tvForcePurchaseOldAPi;
      TextView tvForcePurchaseOldAPi = ViewBindings.findChildViewById(rootView, id);
      if (tvForcePurchaseOldAPi == null) {
        break missingId;
      }

      id = R.id.tvForceSendAsSMS;
      TextView tvForceSendAsSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvForceSendAsSMS == null) {
        break missingId;
      }

      id = R.id.tvForceUserLegacy;
      TextView tvForceUserLegacy = ViewBindings.findChildViewById(rootView, id);
      if (tvForceUserLegacy == null) {
        break missingId;
      }

      id = R.id.tvGuestSubtitle;
      TextView tvGuestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestSubtitle == null) {
        break missingId;
      }

      id = R.id.tvIgnoreBatteryOptim;
      TextView tvIgnoreBatteryOptim = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreBatteryOptim == null) {
        break missingId;
      }

      id = R.id.tvLanguages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      // tvMessageTitle and tvMessageTitleForceSMS are distinct IDs and both are required, even
      // though the names are similar.
      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageTitleForceSMS;
      TextView tvMessageTitleForceSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitleForceSMS == null) {
        break missingId;
      }

      id = R.id.tvMissingCallContact;
      TextView tvMissingCallContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingCallContact == null) {
        break missingId;
      }

      id = R.id.tvMissingCallNonContact;
      TextView tvMissingCallNonContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingCallNonContact == null) {
        break missingId;
      }

      id = R.id.tvNonContactHi;
      TextView tvNonContactHi = ViewBindings.findChildViewById(rootView, id);
      if (tvNonContactHi == null) {
        break missingId;
      }

      id = R.id.tvNonContactHiTitle;
      TextView tvNonContactHiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNonContactHiTitle == null) {
        break missingId;
      }

      id = R.id.tvPrintAIChatId;
      TextView tvPrintAIChatId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintAIChatId == null) {
        break missingId;
      }

      id = R.id.tvRcsChatFeatures;
      TextView tvRcsChatFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvRcsChatFeatures == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvResetChatbotContactsTime;
      TextView tvResetChatbotContactsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResetChatbotContactsTime == null) {
        break missingId;
      }

      id = R.id.tvResetChatbotTime;
      TextView tvResetChatbotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResetChatbotTime == null) {
        break missingId;
      }

      id = R.id.tvSelectedSimNumber;
      TextView tvSelectedSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSimNumber == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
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

      id = R.id.tvUserShortOnceDay;
      TextView tvUserShortOnceDay = ViewBindings.findChildViewById(rootView, id);
      if (tvUserShortOnceDay == null) {
        break missingId;
      }

      // tvVersion is the last TextView lookup. When several views are absent, only the first in
      // this sequence is reported: with both tvDelete and tvVersion missing, the message names
      // tvDelete.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The final required lookup. Reaching the return below means every lookup above found a
      // non-null view and the nested vendor binding was built.
      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds. If a child is missing,
      // a root of another class still gets the missing-view exception first; with all children
      // present, a non-LinearLayout root throws ClassCastException here. binding_lnVendor, not the
      // raw lnVendor view, fills the lnVendor parameter.
      return new AssistantSettingsFragmentBinding((LinearLayout) rootView, btnGuestLogin,
          btnShareMenuUser, cbContactHi, cbIgnoreIntCalls, cbMissingCallContact,
          cbMissingCallNonContact, cbNonContactHi, cvSupport, cvSupport1, etInstructions, flAbout,
          llAIChatLimit, llAIDailyLimit, llAISystemDown, llCalendarConnect, llCleanDeviceId,
          llContactHi, llDebugSettings, llDelete, llExpireTrial, llFailNextUnAckValidation,
          llFailPurchaseValidation, llFakeATnTCarrier, llForceLegacy, llForcePCountry,
          llForcePremium, llForcePurchaseOldAPi, llForceSendAsSMS, llGenFakeActivities,
          llGuestSubtitle, llIgnoreBatteryOptim, llInternationalCalls, llLanguages, llLearnMoreSection,
          llLogout, llMeetingTypes, llMeetingsSetup, llMissingCallContact, llMissingCallNonContact,
          llNonContactHi, llPrintAIChatId, llPrivacyPolicy, llRcsChatFeatures, llRemoveOnlineProfile,
          llResetChatbotContactsTime, llResetChatbotState, llResetChatbotTime, llSelectSimNumber,
          llSetAsDefault, llSmsSettings, llSubscription, llSupport, llUserShortOnceDay, llVersion,
          lnUser, binding_lnVendor, lvChatbots, lvChatbotsScenarios, lvMeetings, lvProgress,
          lvSMSForce, nsvMain, pCountryArrow, pbLoading, profileUserImage, smsOnlyArrowDisclosure,
          tvAIChatLimit, tvAIDailyLimit, tvAISystemDown, tvActionsTitle, tvContactHi, tvContactHiTitle,
          tvDelete, tvFailNextUnAckValidation, tvFailPurchaseValidation, tvFakeATnTCarrier,
          tvForcePCountry, tvForcePremium, tvForcePurchaseOldAPi, tvForceSendAsSMS, tvForceUserLegacy,
          tvGuestSubtitle, tvIgnoreBatteryOptim, tvLanguages, tvMessageTitle, tvMessageTitleForceSMS,
          tvMissingCallContact, tvMissingCallNonContact, tvNonContactHi, tvNonContactHiTitle,
          tvPrintAIChatId, tvRcsChatFeatures, tvRemove, tvResetChatbotContactsTime, tvResetChatbotTime,
          tvSelectedSimNumber, tvSupport, tvUserEmail, tvUserName, tvUserShortOnceDay, tvVersion,
          vFocusStub);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // that number into the qualified package:type/entry name, so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate and bind see this NullPointerException rather than a null return, so they
    // never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
