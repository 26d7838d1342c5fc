/*
 * Connects an AssistantEditWebsiteFragment to the views of its inflated layout. The constructor
 * looks up each required view under source, stores it in the fragment's fields, attaches twelve
 * views to the fragment's click methods and reads one color. The twelve click views are also kept
 * in this object's own fields so unbind() can detach their listeners later. unbind() is meant to
 * run once, after the constructor; it nulls every view field it set on the fragment and throws if
 * called again.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds the view fields and click handlers of AssistantEditWebsiteFragment
 * to its layout, and releases them again in unbind().
 */
public class AssistantEditWebsiteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set by the constructor and cleared first in unbind(),
   * which treats null here as a sign that bindings were already removed.
   */
  private AssistantEditWebsiteFragment target;

  /**
   * Each of these View fields holds one view that received a click listener, so unbind() can reach
   * it again to remove the listener after the fragment's own fields are nulled.
   */
  private View viewTvLearnMore;

  private View viewSelectedTheme;

  private View viewTvPreviewWebsite;

  private View viewBtnBCard;

  private View viewLlAddItem;

  private View viewLlwebsiteoptions;

  private View viewTvMoreDetails;

  private View viewTvWebsiteLink;

  private View viewIbtWebsiteShare;

  private View viewBtnShare;

  private View viewBtnCopy;

  private View viewTvBoxLinkTitle;

  /**
   * source must be the root of a layout holding every id looked up below; a missing id, or a view
   * of another class where a type is given, makes the lookup throw IllegalStateException naming
   * the quoted field or method, so the layout and these ids must change together.
   */
  public AssistantEditWebsiteFragment_ViewBinding(final AssistantEditWebsiteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup searches source's view tree and assigns straight into a field of the fragment,
    // so those fields must stay reachable from this package and cannot be private.
    target.mWebsiteLayout = Utils.findRequiredViewAsType(source, R.id.lvMiniWebsite, "field 'mWebsiteLayout'", ViewGroup.class);
    target.mWebsiteBotEnabled = Utils.findRequiredViewAsType(source, R.id.sw_website_bot_enabled, "field 'mWebsiteBotEnabled'", SwitchMaterial.class);
    target.mWebsiteLinkGroup = Utils.findRequiredViewAsType(source, R.id.ll_website_link, "field 'mWebsiteLinkGroup'", ViewGroup.class);
    target.mLoadingContentLayout = Utils.findRequiredViewAsType(source, R.id.llLoadingContent, "field 'mLoadingContentLayout'", ViewGroup.class);
    target.mLoadingProgressLayout = Utils.findRequiredViewAsType(source, R.id.lvProgress, "field 'mLoadingProgressLayout'", ViewGroup.class);
    target.mWebsiteLink = Utils.findRequiredViewAsType(source, R.id.tv_website_link, "field 'mWebsiteLink'", TextView.class);
    target.mWebsiteCollapsedGroup = Utils.findRequiredViewAsType(source, R.id.ll_website_collapsed, "field 'mWebsiteCollapsedGroup'", ViewGroup.class);
    target.mWebsiteCollapsedTextView = Utils.findRequiredViewAsType(source, R.id.tv_website_collapsed, "field 'mWebsiteCollapsedTextView'", TextView.class);
    // selected_theme is both stored in a field here and given a click listener further down;
    // tv_website_link and llWebsiteOptions are bound twice the same way, so removing one use
    // leaves the other in place.
    target.mWebsiteDesignSelectedTheme = Utils.findRequiredViewAsType(source, R.id.selected_theme, "field 'mWebsiteDesignSelectedTheme'", ViewGroup.class);
    target.mWebsiteDesignSelectedThemeMain = Utils.findRequiredViewAsType(source, R.id.theme_main_layout, "field 'mWebsiteDesignSelectedThemeMain'", ViewGroup.class);
    target.mWebsiteDesignSelectedThemeImage = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'mWebsiteDesignSelectedThemeImage'", SimpleDraweeView.class);
    target.mWebsiteDesignSelectedThemeImageThumb1 = Utils.findRequiredViewAsType(source, R.id.iv_thumb1, "field 'mWebsiteDesignSelectedThemeImageThumb1'", ImageView.class);
    target.mWebsiteDesignSelectedThemeImageThumb2 = Utils.findRequiredViewAsType(source, R.id.iv_thumb2, "field 'mWebsiteDesignSelectedThemeImageThumb2'", ImageView.class);
    target.mWebsiteDesignSelectedThemeImageThumb3 = Utils.findRequiredViewAsType(source, R.id.iv_thumb3, "field 'mWebsiteDesignSelectedThemeImageThumb3'", ImageView.class);
    // No type is given for this lookup, so the field receives a plain View whatever class the
    // layout declares.
    target.mWebsiteDesignSelectedThemeDivider = Utils.findRequiredView(source, R.id.selected_theme_didiver, "field 'mWebsiteDesignSelectedThemeDivider'");
    target.mWebsiteDesignLayoutTitle = Utils.findRequiredViewAsType(source, R.id.llWebsiteDesignTitle, "field 'mWebsiteDesignLayoutTitle'", ViewGroup.class);
    target.mWebsiteDesignLayout = Utils.findRequiredViewAsType(source, R.id.llWebsiteDesign, "field 'mWebsiteDesignLayout'", ViewGroup.class);
    target.mWebsiteHeaderLayout = Utils.findRequiredViewAsType(source, R.id.llWebsiteHeader, "field 'mWebsiteHeaderLayout'", ViewGroup.class);
    target.mWebsiteHeaderEditText = Utils.findRequiredViewAsType(source, R.id.tv_website_header, "field 'mWebsiteHeaderEditText'", InputWithLabel.class);
    target.mWebsiteHeaderAboutEditText = Utils.findRequiredViewAsType(source, R.id.tv_website_header_about, "field 'mWebsiteHeaderAboutEditText'", InputWithLabel.class);
    target.mWebsiteOptionsLayout = Utils.findRequiredViewAsType(source, R.id.llWebsiteOptions, "field 'mWebsiteOptionsLayout'", ViewGroup.class);
    target.mWebsiteTopClickAreaGroup = Utils.findRequiredViewAsType(source, R.id.llWebsiteClickArea, "field 'mWebsiteTopClickAreaGroup'", ViewGroup.class);
    // The scroll view and the themes list are bound with their concrete classes, so the fragment
    // can call scrolling and adapter methods on them without casts.
    target.mMainScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainScrollview'", NestedScrollView.class);
    target.mProviderImageView = Utils.findRequiredViewAsType(source, R.id.profile_image2, "field 'mProviderImageView'", SimpleDraweeView.class);
    target.mNonPremiumTop = Utils.findRequiredViewAsType(source, R.id.ll_non_premium_top, "field 'mNonPremiumTop'", ViewGroup.class);
    target.mNonPremiumTopText = Utils.findRequiredViewAsType(source, R.id.text_non_premium_top, "field 'mNonPremiumTopText'", TextView.class);
    target.mThemesScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_designList, "field 'mThemesScroll'", RecyclerView.class);
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    // The local view is reused for every click target; copying it into its own field right away is
    // what keeps a handle for unbind().
    view = Utils.findRequiredView(source, R.id.tv_learn_more, "method 'onLearnMoreClick'");
    viewTvLearnMore = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable step
    // it posts after a handled click, so two fast taps call the fragment method once; the clicked
    // View is ignored and each fragment method takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_theme, "method 'clickSelectedTheme'");
    viewSelectedTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectedTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_website, "method 'previewWebsiteClick'");
    viewTvPreviewWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewWebsiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_b_card, "method 'bcardClick'");
    viewBtnBCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bcardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_item, "method 'addNewWebsiteItemClick'");
    viewLlAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewWebsiteItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llWebsiteOptions, "method 'onMoreWebsiteOptionsClick'");
    viewLlwebsiteoptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreWebsiteOptionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_details, "method 'learnMoreClick'");
    viewTvMoreDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_website_link, "method 'websiteLinkClick'");
    viewTvWebsiteLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.websiteLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibt_website_share, "method 'shareWebsiteLinkClick'");
    viewIbtWebsiteShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWebsiteLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'btnShareWebsiteLinkClick'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShareWebsiteLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'btnCopyClipboardLinkClick'");
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCopyClipboardLinkClick();
      }
    });
    // The last click target; adding another means a new field above, a block here and a matching
    // pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.tv_box_link_title, "method 'selectImage'");
    viewTvBoxLinkTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });

    // Resolving the color through the layout's own context makes it follow the theme of source
    // rather than some other context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blue = ContextCompat.getColor(context, R.color.blue);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of the method work on
    // the fragment while any later unbind() sees null.
    AssistantEditWebsiteFragment target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to this layout; code in the fragment
    // that reads them after unbind() gets null.
    target.mWebsiteLayout = null;
    target.mWebsiteBotEnabled = null;
    target.mWebsiteLinkGroup = null;
    target.mLoadingContentLayout = null;
    target.mLoadingProgressLayout = null;
    target.mWebsiteLink = null;
    target.mWebsiteCollapsedGroup = null;
    target.mWebsiteCollapsedTextView = null;
    target.mWebsiteDesignSelectedTheme = null;
    target.mWebsiteDesignSelectedThemeMain = null;
    target.mWebsiteDesignSelectedThemeImage = null;
    target.mWebsiteDesignSelectedThemeImageThumb1 = null;
    target.mWebsiteDesignSelectedThemeImageThumb2 = null;
    target.mWebsiteDesignSelectedThemeImageThumb3 = null;
    target.mWebsiteDesignSelectedThemeDivider = null;
    target.mWebsiteDesignLayoutTitle = null;
    target.mWebsiteDesignLayout = null;
    target.mWebsiteHeaderLayout = null;
    target.mWebsiteHeaderEditText = null;
    target.mWebsiteHeaderAboutEditText = null;
    target.mWebsiteOptionsLayout = null;
    target.mWebsiteTopClickAreaGroup = null;
    target.mMainScrollview = null;
    target.mProviderImageView = null;
    target.mNonPremiumTop = null;
    target.mNonPremiumTopText = null;
    target.mThemesScroll = null;
    target.focusStubView = null;

    // Listeners are removed before the handles are dropped; each anonymous listener refers to
    // target, so leaving one attached would keep the fragment reachable from the views.
    viewTvLearnMore.setOnClickListener(null);
    viewTvLearnMore = null;
    viewSelectedTheme.setOnClickListener(null);
    viewSelectedTheme = null;
    viewTvPreviewWebsite.setOnClickListener(null);
    viewTvPreviewWebsite = null;
    viewBtnBCard.setOnClickListener(null);
    viewBtnBCard = null;
    viewLlAddItem.setOnClickListener(null);
    viewLlAddItem = null;
    viewLlwebsiteoptions.setOnClickListener(null);
    viewLlwebsiteoptions = null;
    viewTvMoreDetails.setOnClickListener(null);
    viewTvMoreDetails = null;
    viewTvWebsiteLink.setOnClickListener(null);
    viewTvWebsiteLink = null;
    viewIbtWebsiteShare.setOnClickListener(null);
    viewIbtWebsiteShare = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewTvBoxLinkTitle.setOnClickListener(null);
    viewTvBoxLinkTitle = null;
  }
}
