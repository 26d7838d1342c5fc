/*
 * Binds the assistant_edit_website_fragment layout, whose top view is a LinearLayout, to a holder
 * with one final reference per required child. inflate creates the tree and passes its top view to
 * bind. bind walks 34 ids in a fixed order, stops at the first absent one and throws with its
 * resource name, and calls the private constructor only when every lookup succeeded. One child,
 * selected_theme, is not stored as a view: it is handed to WebsiteDesignItemHolderBinding.bind,
 * and the resulting nested binding is kept instead. No lookups happen after construction; callers
 * read the public fields directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AssistantEditWebsiteFragmentBinding implements ViewBinding {
  /**
   * Kept only for getRoot; unlike the other fields it is not found by id but is the view handed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLearnMore;

  @NonNull
  public final MaterialButton btnPreviewWebsite;

  @NonNull
  public final MaterialButton editAssistantWebsiteItems;

  @NonNull
  public final TextView emptyTextWebsite;

  /**
   * Only the list view is held; this class sets no adapter or layout manager, so the caller must
   * attach both before any items appear.
   */
  @NonNull
  public final RecyclerView horizontalDesignList;

  @NonNull
  public final ImageView ivShareWebsiteLink;

  @NonNull
  public final LinearLayout llLearnMore;

  @NonNull
  public final LinearLayout llLoadingContent;

  @NonNull
  public final LinearLayout llNonPremiumTop;

  @NonNull
  public final LinearLayout llWebsiteClickArea;

  @NonNull
  public final LinearLayout llWebsiteCollapsed;

  @NonNull
  public final LinearLayout llWebsiteDesign;

  @NonNull
  public final LinearLayout llWebsiteDesignTitle;

  @NonNull
  public final LinearLayout llWebsiteHeader;

  @NonNull
  public final LinearLayout llWebsiteLink;

  @NonNull
  public final LinearLayout llWebsiteOptions;

  @NonNull
  public final LinearLayout lvMiniWebsite;

  /**
   * Declared as CardView; any other view class under the lvProgress id throws ClassCastException
   * in bind rather than being reported as missing.
   */
  @NonNull
  public final CardView lvProgress;

  @NonNull
  public final LinearLayout moreWebsiteOptionsContent;

  /**
   * A scroll view nested inside the LinearLayout root and found by id like any other child, unlike
   * the sent-message binding, where the scroll view is the root itself.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Fresco's image view; this class only finds it, and loading an image into it is left to the
   * caller.
   */
  @NonNull
  public final SimpleDraweeView profileImage2;

  @NonNull
  public final LinearLayout rlAvatar;

  @NonNull
  public final RecyclerView rvWebsiteList;

  /**
   * Holds the nested binding built from the selected_theme view, not the view itself; that view's
   * children are reached through this object.
   */
  @NonNull
  public final WebsiteDesignItemHolderBinding selectedTheme;

  /**
   * Typed as plain View, so any view class under this id passes; bind checks only that it exists.
   */
  @NonNull
  public final View selectedThemeDidiver;

  @NonNull
  public final SwitchMaterial swWebsiteBotEnabled;

  @NonNull
  public final TextView textNonPremiumTop;

  @NonNull
  public final TextView tvWebsiteActionsTitle;

  @NonNull
  public final TextView tvWebsiteCollapsed;

  @NonNull
  public final InputWithLabel tvWebsiteHeader;

  @NonNull
  public final InputWithLabel tvWebsiteHeaderAbout;

  @NonNull
  public final TextView tvWebsiteLink;

  /**
   * Also a plain View, so only its presence under the v_focus_stub id is required.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Many parameters share a type, LinearLayout and TextView above all, so two swapped arguments of
   * one type would still compile and silently point fields at the wrong views; the order here must
   * stay in step with the call in bind.
   */
  private AssistantEditWebsiteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLearnMore, @NonNull MaterialButton btnPreviewWebsite,
      @NonNull MaterialButton editAssistantWebsiteItems, @NonNull TextView emptyTextWebsite,
      @NonNull RecyclerView horizontalDesignList, @NonNull ImageView ivShareWebsiteLink,
      @NonNull LinearLayout llLearnMore, @NonNull LinearLayout llLoadingContent,
      @NonNull LinearLayout llNonPremiumTop, @NonNull LinearLayout llWebsiteClickArea,
      @NonNull LinearLayout llWebsiteCollapsed, @NonNull LinearLayout llWebsiteDesign,
      @NonNull LinearLayout llWebsiteDesignTitle, @NonNull LinearLayout llWebsiteHeader,
      @NonNull LinearLayout llWebsiteLink, @NonNull LinearLayout llWebsiteOptions,
      @NonNull LinearLayout lvMiniWebsite, @NonNull CardView lvProgress,
      @NonNull LinearLayout moreWebsiteOptionsContent, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbLoading, @NonNull SimpleDraweeView profileImage2,
      @NonNull LinearLayout rlAvatar, @NonNull RecyclerView rvWebsiteList,
      @NonNull WebsiteDesignItemHolderBinding selectedTheme, @NonNull View selectedThemeDidiver,
      @NonNull SwitchMaterial swWebsiteBotEnabled, @NonNull TextView textNonPremiumTop,
      @NonNull TextView tvWebsiteActionsTitle, @NonNull TextView tvWebsiteCollapsed,
      @NonNull InputWithLabel tvWebsiteHeader, @NonNull InputWithLabel tvWebsiteHeaderAbout,
      @NonNull TextView tvWebsiteLink, @NonNull View vFocusStub) {
    // Every field is final, so the instance stays tied to the views found at bind time even if the
    // tree is changed later.
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.btnPreviewWebsite = btnPreviewWebsite;
    this.editAssistantWebsiteItems = editAssistantWebsiteItems;
    this.emptyTextWebsite = emptyTextWebsite;
    this.horizontalDesignList = horizontalDesignList;
    this.ivShareWebsiteLink = ivShareWebsiteLink;
    this.llLearnMore = llLearnMore;
    this.llLoadingContent = llLoadingContent;
    this.llNonPremiumTop = llNonPremiumTop;
    this.llWebsiteClickArea = llWebsiteClickArea;
    this.llWebsiteCollapsed = llWebsiteCollapsed;
    this.llWebsiteDesign = llWebsiteDesign;
    this.llWebsiteDesignTitle = llWebsiteDesignTitle;
    this.llWebsiteHeader = llWebsiteHeader;
    this.llWebsiteLink = llWebsiteLink;
    this.llWebsiteOptions = llWebsiteOptions;
    this.lvMiniWebsite = lvMiniWebsite;
    this.lvProgress = lvProgress;
    this.moreWebsiteOptionsContent = moreWebsiteOptionsContent;
    this.nsvMain = nsvMain;
    this.pbLoading = pbLoading;
    this.profileImage2 = profileImage2;
    this.rlAvatar = rlAvatar;
    this.rvWebsiteList = rvWebsiteList;
    this.selectedTheme = selectedTheme;
    this.selectedThemeDidiver = selectedThemeDidiver;
    this.swWebsiteBotEnabled = swWebsiteBotEnabled;
    this.textNonPremiumTop = textNonPremiumTop;
    this.tvWebsiteActionsTitle = tvWebsiteActionsTitle;
    this.tvWebsiteCollapsed = tvWebsiteCollapsed;
    this.tvWebsiteHeader = tvWebsiteHeader;
    this.tvWebsiteHeaderAbout = tvWebsiteHeaderAbout;
    this.tvWebsiteLink = tvWebsiteLink;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, so a caller that attached through inflate gets the
    // child it added, not the parent.
    return rootView;
  }

  @NonNull
  public static AssistantEditWebsiteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout params from a container; callers
    // that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantEditWebsiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's top view instead of parent,
    // which bind needs; addView then does the attaching and throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.assistant_edit_website_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantEditWebsiteFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_learn_more;
      // The result is cast to the variable's type, so a view of the wrong class under this id
      // throws ClassCastException instead of counting as missing.
      MaterialButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btn_preview_website;
      MaterialButton btnPreviewWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewWebsite == null) {
        break missingId;
      }

      id = R.id.edit_assistant_website_items;
      MaterialButton editAssistantWebsiteItems = ViewBindings.findChildViewById(rootView, id);
      if (editAssistantWebsiteItems == null) {
        break missingId;
      }

      id = R.id.emptyTextWebsite;
      TextView emptyTextWebsite = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextWebsite == null) {
        break missingId;
      }

      id = R.id.horizontal_designList;
      RecyclerView horizontalDesignList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDesignList == null) {
        break missingId;
      }

      id = R.id.iv_share_website_link;
      ImageView ivShareWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWebsiteLink == null) {
        break missingId;
      }

      id = R.id.ll_learn_more;
      LinearLayout llLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMore == null) {
        break missingId;
      }

      id = R.id.llLoadingContent;
      LinearLayout llLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContent == null) {
        break missingId;
      }

      id = R.id.ll_non_premium_top;
      LinearLayout llNonPremiumTop = ViewBindings.findChildViewById(rootView, id);
      if (llNonPremiumTop == null) {
        break missingId;
      }

      id = R.id.llWebsiteClickArea;
      LinearLayout llWebsiteClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llWebsiteClickArea == null) {
        break missingId;
      }

      id = R.id.ll_website_collapsed;
      LinearLayout llWebsiteCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (llWebsiteCollapsed == null) {
        break missingId;
      }

      id = R.id.llWebsiteDesign;
      LinearLayout llWebsiteDesign = ViewBindings.findChildViewById(rootView, id);
      if (llWebsiteDesign == null) {
        break missingId;
      }

      id = R.id.llWebsiteDesignTitle;
      LinearLayout llWebsiteDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWebsiteDesignTitle == null) {
        break missingId;
      }

      id = R.id.llWebsiteHeader;
      LinearLayout llWebsiteHeader = ViewBindings.findChildViewById(rootView, id);
      if (llWebsiteHeader == null) {
        break missingId;
      }

      id = R.id.ll_website_link;
      LinearLayout llWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (llWebsiteLink == null) {
        break missingId;
      }

      id = R.id.llWebsiteOptions;
      LinearLayout llWebsiteOptions = ViewBindings.findChildViewById(rootView, id);
      if (llWebsiteOptions == null) {
        break missingId;
      }

      id = R.id.lvMiniWebsite;
      LinearLayout lvMiniWebsite = ViewBindings.findChildViewById(rootView, id);
      if (lvMiniWebsite == null) {
        break missingId;
      }

      id = R.id.lvProgress;
      CardView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.more_website_options_content;
      LinearLayout moreWebsiteOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (moreWebsiteOptionsContent == null) {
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

      id = R.id.profile_image2;
      SimpleDraweeView profileImage2 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage2 == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      LinearLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rvWebsiteList;
      RecyclerView rvWebsiteList = ViewBindings.findChildViewById(rootView, id);
      if (rvWebsiteList == null) {
        break missingId;
      }

      id = R.id.selected_theme;
      // Found as a plain View; its own class is not checked here, only that something with this id
      // exists.
      View selectedTheme = ViewBindings.findChildViewById(rootView, id);
      if (selectedTheme == null) {
        break missingId;
      }
      // Passes the view to the nested binding's bind; if that call throws, the exception leaves
      // this method directly, the missing-id message below is not built, and the nine lookups
      // after it never run.
      WebsiteDesignItemHolderBinding binding_selectedTheme = WebsiteDesignItemHolderBinding.bind(selectedTheme);

      // Lookups resume here, so an absent id from this point on is reported only if the
      // selected_theme view was bound without error.
      id = R.id.selected_theme_didiver;
      View selectedThemeDidiver = ViewBindings.findChildViewById(rootView, id);
      if (selectedThemeDidiver == null) {
        break missingId;
      }

      id = R.id.sw_website_bot_enabled;
      SwitchMaterial swWebsiteBotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swWebsiteBotEnabled == null) {
        break missingId;
      }

      id = R.id.text_non_premium_top;
      TextView textNonPremiumTop = ViewBindings.findChildViewById(rootView, id);
      if (textNonPremiumTop == null) {
        break missingId;
      }

      id = R.id.tvWebsiteActionsTitle;
      TextView tvWebsiteActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteActionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_website_collapsed;
      TextView tvWebsiteCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteCollapsed == null) {
        break missingId;
      }

      id = R.id.tv_website_header;
      InputWithLabel tvWebsiteHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteHeader == null) {
        break missingId;
      }

      id = R.id.tv_website_header_about;
      InputWithLabel tvWebsiteHeaderAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteHeaderAbout == null) {
        break missingId;
      }

      id = R.id.tv_website_link;
      TextView tvWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteLink == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; binding_selectedTheme, not the
      // raw selectedTheme view, fills the selectedTheme field.
      return new AssistantEditWebsiteFragmentBinding((LinearLayout) rootView, btnLearnMore,
          btnPreviewWebsite, editAssistantWebsiteItems, emptyTextWebsite, horizontalDesignList,
          ivShareWebsiteLink, llLearnMore, llLoadingContent, llNonPremiumTop, llWebsiteClickArea,
          llWebsiteCollapsed, llWebsiteDesign, llWebsiteDesignTitle, llWebsiteHeader, llWebsiteLink,
          llWebsiteOptions, lvMiniWebsite, lvProgress, moreWebsiteOptionsContent, nsvMain,
          pbLoading, profileImage2, rlAvatar, rvWebsiteList, binding_selectedTheme,
          selectedThemeDidiver, swWebsiteBotEnabled, textNonPremiumTop, tvWebsiteActionsTitle,
          tvWebsiteCollapsed, tvWebsiteHeader, tvWebsiteHeaderAbout, tvWebsiteLink, vFocusStub);
    }
    // id still holds the failed lookup: if rvWebsiteList is absent, the message names that id, and
    // the ten later ids, selected_theme through v_focus_stub, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; every field of a
    // returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
