/*
 * Binds the assistant_business_info_fragment layout to typed fields, mixing plain views with three
 * nested binding objects built from included sub-layouts. inflate creates the LinearLayout root
 * and hands it to bind. bind looks up each child by id in the order its fields are declared. At
 * each of the three include points it finds the included root as a plain View and passes it to
 * that nested type's own bind. The instance is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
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
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;

public final class AssistantBusinessInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton editAssistantItems;

  @NonNull
  public final MaterialEditText etAiAbout;

  @NonNull
  public final ProgressBar etWelcomeProgress;

  @NonNull
  public final ImageView imgEditAiAbout;

  @NonNull
  public final ImageView ivBecomeVendor;

  @NonNull
  public final ImageView ivVendorArrowIcon;

  @NonNull
  public final LinearLayout llAIAboutContent;

  @NonNull
  public final LinearLayout llAIItemsSection;

  @NonNull
  public final LinearLayout llAiAbout;

  @NonNull
  public final LinearLayout llAiAboutMore;

  @NonNull
  public final LinearLayout llLoadingContent;

  @NonNull
  public final LinearLayout llMainContent;

  /**
   * Holds an EditBotPurpleAiBannerBinding rather than a view; bind builds it from the child with
   * id ll_yellow_banner, so callers reach that sub-layout's views through this object.
   */
  @NonNull
  public final EditBotPurpleAiBannerBinding llYellowBanner;

  @NonNull
  public final LinearLayout lnVendor;

  /**
   * Another nested binding object, built by VendorProfileHeaderBinding.bind from the child with id
   * lnVendorHeader.
   */
  @NonNull
  public final VendorProfileHeaderBinding lnVendorHeader;

  @NonNull
  public final CardView lvProgress;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Another nested binding object, built by ProLabelIndicatorBinding.bind from the child with id
   * pro_label_indicator.
   */
  @NonNull
  public final ProLabelIndicatorBinding proLabelIndicator;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAiAboutMore;

  @NonNull
  public final TextView tvBecomeVendorTitle;

  /**
   * Typed as a plain View, so bind accepts any view class under v_focus_stub, and callers must
   * cast it themselves if they need a narrower type.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Receives the nested binding objects, not their root views, so the three include fields are
   * already wrapped when the instance is created.
   */
  private AssistantBusinessInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton editAssistantItems, @NonNull MaterialEditText etAiAbout,
      @NonNull ProgressBar etWelcomeProgress, @NonNull ImageView imgEditAiAbout,
      @NonNull ImageView ivBecomeVendor, @NonNull ImageView ivVendorArrowIcon,
      @NonNull LinearLayout llAIAboutContent, @NonNull LinearLayout llAIItemsSection,
      @NonNull LinearLayout llAiAbout, @NonNull LinearLayout llAiAboutMore,
      @NonNull LinearLayout llLoadingContent, @NonNull LinearLayout llMainContent,
      @NonNull EditBotPurpleAiBannerBinding llYellowBanner, @NonNull LinearLayout lnVendor,
      @NonNull VendorProfileHeaderBinding lnVendorHeader, @NonNull CardView lvProgress,
      @NonNull NestedScrollView nsvMain, @NonNull ProgressBar pbLoading,
      @NonNull ProLabelIndicatorBinding proLabelIndicator, @NonNull RecyclerView rvList,
      @NonNull TextView tvAiAboutMore, @NonNull TextView tvBecomeVendorTitle,
      @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.editAssistantItems = editAssistantItems;
    this.etAiAbout = etAiAbout;
    this.etWelcomeProgress = etWelcomeProgress;
    this.imgEditAiAbout = imgEditAiAbout;
    this.ivBecomeVendor = ivBecomeVendor;
    this.ivVendorArrowIcon = ivVendorArrowIcon;
    this.llAIAboutContent = llAIAboutContent;
    this.llAIItemsSection = llAIItemsSection;
    this.llAiAbout = llAiAbout;
    this.llAiAboutMore = llAiAboutMore;
    this.llLoadingContent = llLoadingContent;
    this.llMainContent = llMainContent;
    this.llYellowBanner = llYellowBanner;
    this.lnVendor = lnVendor;
    this.lnVendorHeader = lnVendorHeader;
    this.lvProgress = lvProgress;
    this.nsvMain = nsvMain;
    this.pbLoading = pbLoading;
    this.proLabelIndicator = proLabelIndicator;
    this.rvList = rvList;
    this.tvAiAboutMore = tvAiAboutMore;
    this.tvBecomeVendorTitle = tvBecomeVendorTitle;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantBusinessInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached; the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantBusinessInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView below does the attaching, so
    // attachToParent true requires a non-null parent, and the root stays attached even if bind
    // then throws.
    View root = inflater.inflate(R.layout.assistant_business_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantBusinessInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the view that was not
    // found; only a full pass reaches the constructor call at the end.
    missingId: {
      id = R.id.edit_assistant_items;
      MaterialButton editAssistantItems = ViewBindings.findChildViewById(rootView, id);
      if (editAssistantItems == null) {
        break missingId;
      }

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

      id = R.id.img_edit_ai_about;
      ImageView imgEditAiAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgEditAiAbout == null) {
        break missingId;
      }

      id = R.id.ivBecomeVendor;
      ImageView ivBecomeVendor = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeVendor == null) {
        break missingId;
      }

      id = R.id.ivVendorArrowIcon;
      ImageView ivVendorArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVendorArrowIcon == null) {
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

      id = R.id.ll_yellow_banner;
      // Found as a plain View, because the type of the included root is left to the nested
      // binding; this null check covers only the include point, and any checks inside the nested
      // bind come after it.
      View llYellowBanner = ViewBindings.findChildViewById(rootView, id);
      if (llYellowBanner == null) {
        break missingId;
      }
      // The nested bind runs at once, before lnVendor is looked up, so any exception it raises
      // leaves this method ahead of any later missing-id report; nothing here catches it.
      EditBotPurpleAiBannerBinding binding_llYellowBanner = EditBotPurpleAiBannerBinding.bind(llYellowBanner);

      id = R.id.lnVendor;
      LinearLayout lnVendor = ViewBindings.findChildViewById(rootView, id);
      if (lnVendor == null) {
        break missingId;
      }

      id = R.id.lnVendorHeader;
      View lnVendorHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnVendorHeader == null) {
        break missingId;
      }
      // Same pattern as the banner: the header view found here is wrapped at once, and the
      // wrapper, not the raw view, goes to the constructor.
      VendorProfileHeaderBinding binding_lnVendorHeader = VendorProfileHeaderBinding.bind(lnVendorHeader);

      id = R.id.lvProgress;
      CardView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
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

      id = R.id.pro_label_indicator;
      View proLabelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (proLabelIndicator == null) {
        break missingId;
      }
      // Wrapped before rvList and the later ids are searched, so a failure in this nested bind
      // hides any later missing view.
      ProLabelIndicatorBinding binding_proLabelIndicator = ProLabelIndicatorBinding.bind(proLabelIndicator);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_ai_about_more;
      TextView tvAiAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAboutMore == null) {
        break missingId;
      }

      id = R.id.tvBecomeVendorTitle;
      TextView tvBecomeVendorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVendorTitle == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The three binding_ locals, not the raw include views, fill their field positions; the cast
      // requires the root to be a LinearLayout.
      return new AssistantBusinessInfoFragmentBinding((LinearLayout) rootView, editAssistantItems,
          etAiAbout, etWelcomeProgress, imgEditAiAbout, ivBecomeVendor, ivVendorArrowIcon,
          llAIAboutContent, llAIItemsSection, llAiAbout, llAiAboutMore, llLoadingContent,
          llMainContent, binding_llYellowBanner, lnVendor, binding_lnVendorHeader, lvProgress,
          nsvMain, pbLoading, binding_proLabelIndicator, rvList, tvAiAboutMore, tvBecomeVendorTitle,
          vFocusStub);
    }
    // Reached only by a break. For example, if pro_label_indicator is absent, the message names
    // it, and rvList, tv_ai_about_more, tvBecomeVendorTitle and v_focus_stub are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
