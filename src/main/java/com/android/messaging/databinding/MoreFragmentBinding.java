/*
 * Binds the views of the R.layout.more_fragment layout to typed final fields, so callers reach
 * each view without looking it up themselves. Control enters through one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or through bind directly when a view tree
 * already exists. bind searches for every required id beneath the root in a fixed order and wraps
 * each included sub-layout in that layout's own binding class. Only after every lookup succeeds
 * does it call the private constructor, which stores the results. If any id is not found, no
 * instance is created and a NullPointerException names the first id that was missing.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so that getRoot exposes the LinearLayout at the top of the layout. The
 * only constructor is private and is called only from bind, after every lookup has succeeded.
 * Every field is final and set once there, so a live instance holds each view or sub-binding that
 * bind found, and its fields never change afterwards.
 */
public final class MoreFragmentBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout. It is private and reaches callers only
   * through getRoot, while every other view is a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBusinessDetails;

  /**
   * Typed as Button, unlike the other btn fields, which are MaterialButton.
   */
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final MaterialButton btnLearnMore;

  @NonNull
  public final MaterialButton btnShareMenuUser;

  @NonNull
  public final MaterialButton btnSupport;

  /**
   * Held as a plain View, so only View methods are available without a cast. The same holds for
   * cvHelpDivider, cvSupportTopSpace, cvSupportTopSpace2 and vFocusStub.
   */
  @NonNull
  public final View cardClickAreaDivider;

  @NonNull
  public final CardView cvHelp;

  @NonNull
  public final View cvHelpDivider;

  @NonNull
  public final LinearLayout cvSupport;

  @NonNull
  public final View cvSupportTopSpace;

  @NonNull
  public final View cvSupportTopSpace2;

  /**
   * Not a view but a binding object for the sub-tree found under R.id.fl_guest_sub. flProfileSub
   * uses the same binding class on the view found under a different id, so the two share a type
   * but are separate instances.
   */
  @NonNull
  public final ProfileSubscriptionStateLayoutBinding flGuestSub;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final ProfileSubscriptionStateLayoutBinding flProfileSub;

  @NonNull
  public final ImageView ivBotsPremium;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLearnMore;

  @NonNull
  public final ImageView ivMassMessagingPremium;

  @NonNull
  public final LinearLayout llAnalyticsList;

  @NonNull
  public final LinearLayout llBotsList;

  @NonNull
  public final LinearLayout llBotsPremium;

  @NonNull
  public final LinearLayout llBotsTitle;

  @NonNull
  public final LinearLayout llBusinessEmail;

  @NonNull
  public final LinearLayout llBusinessGroup;

  @NonNull
  public final LinearLayout llBusinessPhone;

  @NonNull
  public final LinearLayout llBusinessTitle;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields around it. bind assigns the view found
   * under R.id.llCardClickArea to this type, so that view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llCardClickArea;

  @NonNull
  public final LinearLayout llCardPremium;

  @NonNull
  public final LinearLayout llCardTitle;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llGetSupport;

  @NonNull
  public final LinearLayout llGetSupportLive;

  @NonNull
  public final LinearLayout llGuestSubtitle;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llLanguages;

  @NonNull
  public final LinearLayout llLearnMoreBtns;

  @NonNull
  public final LinearLayout llLearnMoreSection;

  @NonNull
  public final LinearLayout llLoadingContent;

  @NonNull
  public final LinearLayout llMassMessagingHeader;

  @NonNull
  public final LinearLayout llMassMessagingPremium;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRootSupport;

  @NonNull
  public final LinearLayout llSmsSettings;

  @NonNull
  public final LinearLayout llStatNewPeople;

  @NonNull
  public final LinearLayout llStatReminded;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llVendorLink;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llViewLocation;

  @NonNull
  public final LinearLayout lnUser;

  /**
   * A VendorProfileHeaderBinding built by bind from the view found under R.id.lnVendor. The views
   * inside that sub-tree are reached through this object, not through fields of this class.
   */
  @NonNull
  public final VendorProfileHeaderBinding lnVendor;

  /**
   * One of six AssistantSubscriptionOptionCardBinding fields, together with lvFollowUp,
   * lvIncomingSms, lvMassMessaging, lvOffHours and lvVacation. Each one is bound to a different
   * view, found by its own id.
   */
  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvBusinessCard;

  /**
   * A LayoutViewShareBusinessCardBinding wrapping the view found under R.id.lvButtonsBusinessCard.
   */
  @NonNull
  public final LayoutViewShareBusinessCardBinding lvButtonsBusinessCard;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvFollowUp;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvIncomingSms;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvMassMessaging;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvOffHours;

  /**
   * Unlike the neighbouring lv fields, this is a CardView stored directly, with no sub-binding
   * around it.
   */
  @NonNull
  public final CardView lvProgress;

  @NonNull
  public final AssistantSubscriptionOptionCardBinding lvVacation;

  /**
   * A LayoutViewWizardBusinessCardBinding wrapping the view found under R.id.lvWizardBusinessCard.
   */
  @NonNull
  public final LayoutViewWizardBusinessCardBinding lvWizardBusinessCard;

  @NonNull
  public final LinearLayout mainLinearlayoutTitle;

  @NonNull
  public final MaterialCardView mcBusinessCard;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbTransition;

  /**
   * profileImage and profileUserImage share the SimpleDraweeView type but are found under
   * different ids.
   */
  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final SimpleDraweeView profileUserImage;

  /**
   * Typed LinearLayout; bind requires the view under R.id.rl_avatar to be of that class.
   */
  @NonNull
  public final LinearLayout rlAvatar;

  @NonNull
  public final RecyclerView rvMassMessages;

  /**
   * A ProLabelIndicatorBinding, not a TextView. The same class backs tvCardPremium and
   * tvMassMessagingPremium, as three separate instances bound to three different views.
   */
  @NonNull
  public final ProLabelIndicatorBinding tvBotsPremium;

  @NonNull
  public final TextView tvBusinessEmail;

  @NonNull
  public final TextView tvBusinessPhone;

  @NonNull
  public final TextView tvBusinessTitle;

  @NonNull
  public final ProLabelIndicatorBinding tvCardPremium;

  @NonNull
  public final TextView tvGuestSubtitle;

  @NonNull
  public final TextView tvHelpSms;

  @NonNull
  public final TextView tvHelpWhatsapp;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ProLabelIndicatorBinding tvMassMessagingPremium;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvStatNewPeople;

  @NonNull
  public final TextView tvStatReminded;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadcount;

  @NonNull
  public final TextView tvUserCategories;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVendorLink;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vFocusStub;

  /**
   * A WelcomeDialogFragmentBinding wrapping the view found under R.id.welcome_view. It is the last
   * id that bind checks.
   */
  @NonNull
  public final WelcomeDialogFragmentBinding welcomeView;

  /**
   * Only stores its arguments; it does no lookups or null checks and relies on bind having found
   * each view. The parameter order must match the argument order at the single call in bind. Many
   * neighbouring parameters share a type, such as the long run of LinearLayouts, so swapping two
   * of them in either place would still compile but would attach fields to the wrong views.
   */
  private MoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBusinessDetails, @NonNull Button btnEdit,
      @NonNull MaterialButton btnLearnMore, @NonNull MaterialButton btnShareMenuUser,
      @NonNull MaterialButton btnSupport, @NonNull View cardClickAreaDivider,
      @NonNull CardView cvHelp, @NonNull View cvHelpDivider, @NonNull LinearLayout cvSupport,
      @NonNull View cvSupportTopSpace, @NonNull View cvSupportTopSpace2,
      @NonNull ProfileSubscriptionStateLayoutBinding flGuestSub, @NonNull FrameLayout flIndicator,
      @NonNull ProfileSubscriptionStateLayoutBinding flProfileSub, @NonNull ImageView ivBotsPremium,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLearnMore,
      @NonNull ImageView ivMassMessagingPremium, @NonNull LinearLayout llAnalyticsList,
      @NonNull LinearLayout llBotsList, @NonNull LinearLayout llBotsPremium,
      @NonNull LinearLayout llBotsTitle, @NonNull LinearLayout llBusinessEmail,
      @NonNull LinearLayout llBusinessGroup, @NonNull LinearLayout llBusinessPhone,
      @NonNull LinearLayout llBusinessTitle, @NonNull RelativeLayout llCardClickArea,
      @NonNull LinearLayout llCardPremium, @NonNull LinearLayout llCardTitle,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llGetSupport,
      @NonNull LinearLayout llGetSupportLive, @NonNull LinearLayout llGuestSubtitle,
      @NonNull LinearLayout llImages, @NonNull LinearLayout llLanguages,
      @NonNull LinearLayout llLearnMoreBtns, @NonNull LinearLayout llLearnMoreSection,
      @NonNull LinearLayout llLoadingContent, @NonNull LinearLayout llMassMessagingHeader,
      @NonNull LinearLayout llMassMessagingPremium, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRootSupport, @NonNull LinearLayout llSmsSettings,
      @NonNull LinearLayout llStatNewPeople, @NonNull LinearLayout llStatReminded,
      @NonNull LinearLayout llSupport, @NonNull LinearLayout llVendorLink,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout llViewLocation,
      @NonNull LinearLayout lnUser, @NonNull VendorProfileHeaderBinding lnVendor,
      @NonNull AssistantSubscriptionOptionCardBinding lvBusinessCard,
      @NonNull LayoutViewShareBusinessCardBinding lvButtonsBusinessCard,
      @NonNull AssistantSubscriptionOptionCardBinding lvFollowUp,
      @NonNull AssistantSubscriptionOptionCardBinding lvIncomingSms,
      @NonNull AssistantSubscriptionOptionCardBinding lvMassMessaging,
      @NonNull AssistantSubscriptionOptionCardBinding lvOffHours, @NonNull CardView lvProgress,
      @NonNull AssistantSubscriptionOptionCardBinding lvVacation,
      @NonNull LayoutViewWizardBusinessCardBinding lvWizardBusinessCard,
      @NonNull LinearLayout mainLinearlayoutTitle, @NonNull MaterialCardView mcBusinessCard,
      @NonNull NestedScrollView nsvMain, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbTransition, @NonNull SimpleDraweeView profileImage,
      @NonNull SimpleDraweeView profileUserImage, @NonNull LinearLayout rlAvatar,
      @NonNull RecyclerView rvMassMessages, @NonNull ProLabelIndicatorBinding tvBotsPremium,
      @NonNull TextView tvBusinessEmail, @NonNull TextView tvBusinessPhone,
      @NonNull TextView tvBusinessTitle, @NonNull ProLabelIndicatorBinding tvCardPremium,
      @NonNull TextView tvGuestSubtitle, @NonNull TextView tvHelpSms,
      @NonNull TextView tvHelpWhatsapp, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvLanguages, @NonNull TextView tvLocation,
      @NonNull ProLabelIndicatorBinding tvMassMessagingPremium, @NonNull TextView tvProfileTitle,
      @NonNull TextView tvStatNewPeople, @NonNull TextView tvStatReminded,
      @NonNull TextView tvTitle, @NonNull TextView tvUnreadcount,
      @NonNull TextView tvUserCategories, @NonNull TextView tvUserEmail, @NonNull TextView tvUserName,
      @NonNull TextView tvVendorLink, @NonNull TextView tvVersion, @NonNull View vFocusStub,
      @NonNull WelcomeDialogFragmentBinding welcomeView) {
    // rootView is assigned like the rest, but it stays private and is handed out only by getRoot.
    this.rootView = rootView;
    this.btnBusinessDetails = btnBusinessDetails;
    this.btnEdit = btnEdit;
    this.btnLearnMore = btnLearnMore;
    this.btnShareMenuUser = btnShareMenuUser;
    this.btnSupport = btnSupport;
    this.cardClickAreaDivider = cardClickAreaDivider;
    this.cvHelp = cvHelp;
    this.cvHelpDivider = cvHelpDivider;
    this.cvSupport = cvSupport;
    this.cvSupportTopSpace = cvSupportTopSpace;
    this.cvSupportTopSpace2 = cvSupportTopSpace2;
    this.flGuestSub = flGuestSub;
    this.flIndicator = flIndicator;
    this.flProfileSub = flProfileSub;
    this.ivBotsPremium = ivBotsPremium;
    this.ivIcon = ivIcon;
    this.ivLearnMore = ivLearnMore;
    this.ivMassMessagingPremium = ivMassMessagingPremium;
    this.llAnalyticsList = llAnalyticsList;
    this.llBotsList = llBotsList;
    this.llBotsPremium = llBotsPremium;
    this.llBotsTitle = llBotsTitle;
    this.llBusinessEmail = llBusinessEmail;
    this.llBusinessGroup = llBusinessGroup;
    this.llBusinessPhone = llBusinessPhone;
    this.llBusinessTitle = llBusinessTitle;
    this.llCardClickArea = llCardClickArea;
    this.llCardPremium = llCardPremium;
    this.llCardTitle = llCardTitle;
    this.llCategories = llCategories;
    this.llGetSupport = llGetSupport;
    this.llGetSupportLive = llGetSupportLive;
    this.llGuestSubtitle = llGuestSubtitle;
    this.llImages = llImages;
    this.llLanguages = llLanguages;
    this.llLearnMoreBtns = llLearnMoreBtns;
    this.llLearnMoreSection = llLearnMoreSection;
    this.llLoadingContent = llLoadingContent;
    this.llMassMessagingHeader = llMassMessagingHeader;
    this.llMassMessagingPremium = llMassMessagingPremium;
    this.llName = llName;
    this.llRootSupport = llRootSupport;
    this.llSmsSettings = llSmsSettings;
    this.llStatNewPeople = llStatNewPeople;
    this.llStatReminded = llStatReminded;
    this.llSupport = llSupport;
    this.llVendorLink = llVendorLink;
    this.llVersion = llVersion;
    this.llViewLocation = llViewLocation;
    this.lnUser = lnUser;
    // Sub-bindings are stored exactly as bind passed them. The views inside them are reached
    // through those objects.
    this.lnVendor = lnVendor;
    this.lvBusinessCard = lvBusinessCard;
    this.lvButtonsBusinessCard = lvButtonsBusinessCard;
    this.lvFollowUp = lvFollowUp;
    this.lvIncomingSms = lvIncomingSms;
    this.lvMassMessaging = lvMassMessaging;
    this.lvOffHours = lvOffHours;
    this.lvProgress = lvProgress;
    this.lvVacation = lvVacation;
    this.lvWizardBusinessCard = lvWizardBusinessCard;
    this.mainLinearlayoutTitle = mainLinearlayoutTitle;
    this.mcBusinessCard = mcBusinessCard;
    this.nsvMain = nsvMain;
    this.pbLoading = pbLoading;
    this.pbTransition = pbTransition;
    this.profileImage = profileImage;
    this.profileUserImage = profileUserImage;
    this.rlAvatar = rlAvatar;
    this.rvMassMessages = rvMassMessages;
    this.tvBotsPremium = tvBotsPremium;
    this.tvBusinessEmail = tvBusinessEmail;
    this.tvBusinessPhone = tvBusinessPhone;
    this.tvBusinessTitle = tvBusinessTitle;
    this.tvCardPremium = tvCardPremium;
    this.tvGuestSubtitle = tvGuestSubtitle;
    this.tvHelpSms = tvHelpSms;
    this.tvHelpWhatsapp = tvHelpWhatsapp;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLanguages = tvLanguages;
    this.tvLocation = tvLocation;
    this.tvMassMessagingPremium = tvMassMessagingPremium;
    this.tvProfileTitle = tvProfileTitle;
    this.tvStatNewPeople = tvStatNewPeople;
    this.tvStatReminded = tvStatReminded;
    this.tvTitle = tvTitle;
    this.tvUnreadcount = tvUnreadcount;
    this.tvUserCategories = tvUserCategories;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvVendorLink = tvVendorLink;
    this.tvVersion = tvVersion;
    this.vFocusStub = vFocusStub;
    this.welcomeView = welcomeView;
  }

  /**
   * Returns the same LinearLayout on every call: the object that was passed to bind, or the
   * inflated root when the binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here; the view was fixed when bind ran.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The returned root is therefore detached, and
   * its layout params are not derived from any parent; the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch is never taken and
    // the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than parent; bind needs that root. Attaching is then done by hand with addView, which
   * requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets LayoutInflater build the root's layout
    // params from parent. With a null parent, the layout_ attributes on the layout's root element
    // are not applied.
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    // attachToParent decides only whether addView is called; it does not change how the layout is
    // inflated.
    if (attachToParent) {
      // addView runs before bind. If bind then throws for a missing view, the root remains a child
      // of parent even though no binding is returned.
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both paths perform the
    // same lookups and throw the same exceptions.
    return bind(root);
  }

  /**
   * rootView must be the top of a more_fragment view tree. Each id is searched for beneath it, and
   * the view itself is cast to LinearLayout at the end. Each lookup either yields a typed local or
   * breaks out of the labelled block with id still holding the id that failed. That lets the code
   * after the block report exactly which view was absent.
   */
  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The block ends in a return, so the only way to fall out of it is a break. A break leaves
    // this block, not the method, and control continues at the error path below it.
    missingId: {
      // Lookups run in the order written, and the first failure ends them. Example: if both
      // btn_edit and tv_title were absent, id would still hold R.id.btn_edit when the block exits.
      // btn_edit is tried first, so tv_title is never reached.
      id = R.id.btn_business_details;
      // findChildViewById searches the views beneath rootView and is generic, so its result is
      // cast to MaterialButton at this assignment. A view with this id but of another class throws
      // ClassCastException here instead of being reported as missing.
      MaterialButton btnBusinessDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessDetails == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      // Looked up as Button, so any subclass of Button, MaterialButton included, passes this step.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_learn_more;
      MaterialButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btn_share_menu_user;
      MaterialButton btnShareMenuUser = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMenuUser == null) {
        break missingId;
      }

      id = R.id.btn_support;
      MaterialButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      // Held as a plain View, so a view of any class with this id passes. Only absence stops bind
      // here.
      id = R.id.cardClickAreaDivider;
      View cardClickAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardClickAreaDivider == null) {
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

      id = R.id.cvSupport;
      LinearLayout cvSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvSupport == null) {
        break missingId;
      }

      id = R.id.cvSupportTopSpace;
      View cvSupportTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (cvSupportTopSpace == null) {
        break missingId;
      }

      id = R.id.cvSupportTopSpace2;
      View cvSupportTopSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (cvSupportTopSpace2 == null) {
        break missingId;
      }

      id = R.id.fl_guest_sub;
      // Looked up as a plain View, because it is handed on to a binding class rather than stored.
      View flGuestSub = ViewBindings.findChildViewById(rootView, id);
      if (flGuestSub == null) {
        break missingId;
      }
      // The found view is passed to the included layout's own binding class, which binds the views
      // inside it. Any exception thrown there propagates straight out of this method and bypasses
      // the missing-id message below.
      ProfileSubscriptionStateLayoutBinding binding_flGuestSub = ProfileSubscriptionStateLayoutBinding.bind(flGuestSub);

      id = R.id.fl_indicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.fl_profile_sub;
      View flProfileSub = ViewBindings.findChildViewById(rootView, id);
      if (flProfileSub == null) {
        break missingId;
      }
      // Same binding class as flGuestSub, applied to a different view, so a second, independent
      // ProfileSubscriptionStateLayoutBinding is created.
      ProfileSubscriptionStateLayoutBinding binding_flProfileSub = ProfileSubscriptionStateLayoutBinding.bind(flProfileSub);

      id = R.id.iv_bots_premium;
      ImageView ivBotsPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivBotsPremium == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_learn_more;
      ImageView ivLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnMore == null) {
        break missingId;
      }

      id = R.id.iv_mass_messaging_premium;
      ImageView ivMassMessagingPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivMassMessagingPremium == null) {
        break missingId;
      }

      id = R.id.llAnalyticsList;
      LinearLayout llAnalyticsList = ViewBindings.findChildViewById(rootView, id);
      if (llAnalyticsList == null) {
        break missingId;
      }

      id = R.id.llBotsList;
      LinearLayout llBotsList = ViewBindings.findChildViewById(rootView, id);
      if (llBotsList == null) {
        break missingId;
      }

      id = R.id.ll_bots_premium;
      LinearLayout llBotsPremium = ViewBindings.findChildViewById(rootView, id);
      if (llBotsPremium == null) {
        break missingId;
      }

      id = R.id.llBotsTitle;
      LinearLayout llBotsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBotsTitle == null) {
        break missingId;
      }

      id = R.id.llBusinessEmail;
      LinearLayout llBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessEmail == null) {
        break missingId;
      }

      id = R.id.llBusinessGroup;
      LinearLayout llBusinessGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessGroup == null) {
        break missingId;
      }

      id = R.id.llBusinessPhone;
      LinearLayout llBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessPhone == null) {
        break missingId;
      }

      id = R.id.llBusinessTitle;
      LinearLayout llBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessTitle == null) {
        break missingId;
      }

      id = R.id.llCardClickArea;
      // Assigned as RelativeLayout, so the view under this id must be a RelativeLayout or this
      // line throws ClassCastException.
      RelativeLayout llCardClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llCardClickArea == null) {
        break missingId;
      }

      id = R.id.ll_card_premium;
      LinearLayout llCardPremium = ViewBindings.findChildViewById(rootView, id);
      if (llCardPremium == null) {
        break missingId;
      }

      id = R.id.llCardTitle;
      LinearLayout llCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCardTitle == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.ll_get_support;
      LinearLayout llGetSupport = ViewBindings.findChildViewById(rootView, id);
      if (llGetSupport == null) {
        break missingId;
      }

      id = R.id.ll_get_support_live;
      LinearLayout llGetSupportLive = ViewBindings.findChildViewById(rootView, id);
      if (llGetSupportLive == null) {
        break missingId;
      }

      id = R.id.llGuestSubtitle;
      LinearLayout llGuestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llGuestSubtitle == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llLanguages;
      LinearLayout llLanguages = ViewBindings.findChildViewById(rootView, id);
      if (llLanguages == null) {
        break missingId;
      }

      id = R.id.llLearnMoreBtns;
      LinearLayout llLearnMoreBtns = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMoreBtns == null) {
        break missingId;
      }

      id = R.id.llLearnMoreSection;
      LinearLayout llLearnMoreSection = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMoreSection == null) {
        break missingId;
      }

      id = R.id.llLoadingContent;
      LinearLayout llLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContent == null) {
        break missingId;
      }

      id = R.id.ll_mass_messaging_header;
      LinearLayout llMassMessagingHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMassMessagingHeader == null) {
        break missingId;
      }

      id = R.id.ll_mass_messaging_premium;
      LinearLayout llMassMessagingPremium = ViewBindings.findChildViewById(rootView, id);
      if (llMassMessagingPremium == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_root_support;
      LinearLayout llRootSupport = ViewBindings.findChildViewById(rootView, id);
      if (llRootSupport == null) {
        break missingId;
      }

      id = R.id.llSmsSettings;
      LinearLayout llSmsSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSmsSettings == null) {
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

      id = R.id.ll_support;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.ll_vendor_link;
      LinearLayout llVendorLink = ViewBindings.findChildViewById(rootView, id);
      if (llVendorLink == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.llViewLocation;
      LinearLayout llViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (llViewLocation == null) {
        break missingId;
      }

      id = R.id.lnUser;
      LinearLayout lnUser = ViewBindings.findChildViewById(rootView, id);
      if (lnUser == null) {
        break missingId;
      }

      id = R.id.lnVendor;
      View lnVendor = ViewBindings.findChildViewById(rootView, id);
      if (lnVendor == null) {
        break missingId;
      }
      // The header sub-tree gets its own VendorProfileHeaderBinding. From here on, the raw
      // lnVendor view is used only to build that binding.
      VendorProfileHeaderBinding binding_lnVendor = VendorProfileHeaderBinding.bind(lnVendor);

      id = R.id.lvBusinessCard;
      View lvBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (lvBusinessCard == null) {
        break missingId;
      }
      // First of six AssistantSubscriptionOptionCardBinding binds in this method. Each one
      // receives a different view, found under its own lv id.
      AssistantSubscriptionOptionCardBinding binding_lvBusinessCard = AssistantSubscriptionOptionCardBinding.bind(lvBusinessCard);

      id = R.id.lvButtonsBusinessCard;
      View lvButtonsBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (lvButtonsBusinessCard == null) {
        break missingId;
      }
      // The share-card view is wrapped in LayoutViewShareBusinessCardBinding, a different class
      // from the option-card bindings around it.
      LayoutViewShareBusinessCardBinding binding_lvButtonsBusinessCard = LayoutViewShareBusinessCardBinding.bind(lvButtonsBusinessCard);

      id = R.id.lvFollowUp;
      View lvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (lvFollowUp == null) {
        break missingId;
      }
      AssistantSubscriptionOptionCardBinding binding_lvFollowUp = AssistantSubscriptionOptionCardBinding.bind(lvFollowUp);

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

      id = R.id.lvOffHours;
      View lvOffHours = ViewBindings.findChildViewById(rootView, id);
      if (lvOffHours == null) {
        break missingId;
      }
      AssistantSubscriptionOptionCardBinding binding_lvOffHours = AssistantSubscriptionOptionCardBinding.bind(lvOffHours);

      id = R.id.lvProgress;
      // Stored as a CardView with no sub-binding, unlike the other lv lookups near it.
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
      // Wrapped in LayoutViewWizardBusinessCardBinding; like the other included layouts, only the
      // binding is passed to the constructor.
      LayoutViewWizardBusinessCardBinding binding_lvWizardBusinessCard = LayoutViewWizardBusinessCardBinding.bind(lvWizardBusinessCard);

      id = R.id.main_linearlayout_title;
      LinearLayout mainLinearlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.mc_business_card;
      MaterialCardView mcBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (mcBusinessCard == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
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

      id = R.id.profile_image;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_user_image;
      SimpleDraweeView profileUserImage = ViewBindings.findChildViewById(rootView, id);
      if (profileUserImage == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      // Assigned as LinearLayout, so the view under R.id.rl_avatar must be a LinearLayout.
      LinearLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rvMassMessages;
      // The RecyclerView is only found here; bind sets no adapter or layout manager on it.
      RecyclerView rvMassMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMassMessages == null) {
        break missingId;
      }

      id = R.id.tv_bots_premium;
      View tvBotsPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvBotsPremium == null) {
        break missingId;
      }
      // First of three ProLabelIndicatorBinding binds; tv_card_premium and
      // tv_mass_messaging_premium follow the same steps with their own views.
      ProLabelIndicatorBinding binding_tvBotsPremium = ProLabelIndicatorBinding.bind(tvBotsPremium);

      id = R.id.tvBusinessEmail;
      TextView tvBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessEmail == null) {
        break missingId;
      }

      id = R.id.tvBusinessPhone;
      TextView tvBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessPhone == null) {
        break missingId;
      }

      id = R.id.tvBusinessTitle;
      TextView tvBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_premium;
      View tvCardPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPremium == null) {
        break missingId;
      }
      // Second ProLabelIndicatorBinding, bound to the view under R.id.tv_card_premium.
      ProLabelIndicatorBinding binding_tvCardPremium = ProLabelIndicatorBinding.bind(tvCardPremium);

      id = R.id.tvGuestSubtitle;
      TextView tvGuestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestSubtitle == null) {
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

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mass_messaging_premium;
      View tvMassMessagingPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvMassMessagingPremium == null) {
        break missingId;
      }
      // Third ProLabelIndicatorBinding, bound to the view under R.id.tv_mass_messaging_premium.
      ProLabelIndicatorBinding binding_tvMassMessagingPremium = ProLabelIndicatorBinding.bind(tvMassMessagingPremium);

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unreadcount;
      TextView tvUnreadcount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadcount == null) {
        break missingId;
      }

      id = R.id.tvUserCategories;
      TextView tvUserCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCategories == null) {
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

      id = R.id.tv_vendor_link;
      TextView tvVendorLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorLink == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      // A plain View, so only the presence of the id is checked.
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      id = R.id.welcome_view;
      View welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }
      // Last lookup and last sub-binding. If execution gets past here, every required id was
      // found.
      WelcomeDialogFragmentBinding binding_welcomeView = WelcomeDialogFragmentBinding.bind(welcomeView);

      // Reached only when every lookup above has succeeded. The cast of rootView to LinearLayout
      // happens only here, so a root of another class fails with ClassCastException after all ids
      // were found, not with the missing-view message. Arguments follow the constructor's
      // parameter order, with each included layout passed as its binding_ local rather than the
      // raw view.
      return new MoreFragmentBinding((LinearLayout) rootView, btnBusinessDetails, btnEdit,
          btnLearnMore, btnShareMenuUser, btnSupport, cardClickAreaDivider, cvHelp, cvHelpDivider,
          cvSupport, cvSupportTopSpace, cvSupportTopSpace2, binding_flGuestSub, flIndicator,
          binding_flProfileSub, ivBotsPremium, ivIcon, ivLearnMore, ivMassMessagingPremium,
          llAnalyticsList, llBotsList, llBotsPremium, llBotsTitle, llBusinessEmail, llBusinessGroup,
          llBusinessPhone, llBusinessTitle, llCardClickArea, llCardPremium, llCardTitle,
          llCategories, llGetSupport, llGetSupportLive, llGuestSubtitle, llImages, llLanguages,
          llLearnMoreBtns, llLearnMoreSection, llLoadingContent, llMassMessagingHeader,
          llMassMessagingPremium, llName, llRootSupport, llSmsSettings, llStatNewPeople,
          llStatReminded, llSupport, llVendorLink, llVersion, llViewLocation, lnUser,
          binding_lnVendor, binding_lvBusinessCard, binding_lvButtonsBusinessCard,
          binding_lvFollowUp, binding_lvIncomingSms, binding_lvMassMessaging, binding_lvOffHours,
          lvProgress, binding_lvVacation, binding_lvWizardBusinessCard, mainLinearlayoutTitle,
          mcBusinessCard, nsvMain, pbLoading, pbTransition, profileImage, profileUserImage,
          rlAvatar, rvMassMessages, binding_tvBotsPremium, tvBusinessEmail, tvBusinessPhone,
          tvBusinessTitle, binding_tvCardPremium, tvGuestSubtitle, tvHelpSms, tvHelpWhatsapp,
          tvInfoTitle, tvLanguages, tvLocation, binding_tvMassMessagingPremium, tvProfileTitle,
          tvStatNewPeople, tvStatReminded, tvTitle, tvUnreadcount, tvUserCategories, tvUserEmail,
          tvUserName, tvVendorLink, tvVersion, vFocusStub, binding_welcomeView);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into a full resource name of the form package:type/entry. For a missing btn_edit,
    // the message therefore ends in :id/btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause. Because the constructor
    // call is never reached on this path, no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
