/*
 * Binds a FrameLayout layout holding a NestedScrollView with title and description text, author
 * details and an AvatarView, an ArticleWebView, a rating area, a horizontal progress bar, a
 * placeholder and a missing-translation message. inflate creates it from fragment_hckb_article and
 * passes the root to bind. bind runs nineteen lookups in a fixed order, treats the root as
 * rootContainer and throws a NullPointerException naming the first absent id. A binding is built
 * only when every lookup succeeds, so a layout lacking any one of these views cannot be bound
 * here.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodayapps.widget.AvatarView;
import com.synevik.library.ui.screens.knowledge_base.article.ArticleWebView;
import com.synevik.library.utils.views.missing_translation.HcTranslationMissingMessage;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class KbArticleFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; rootContainer refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final LinearLayout articleContentContainer;

  @NonNull
  public final TextView articleDescription;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final AvatarView authorAvatar;

  @NonNull
  public final LinearLayout authorInfoContainer;

  /**
   * Declared as plain View, like progressHorizontal and ratingOutline, so their lookups accept a
   * view of any class under the id.
   */
  @NonNull
  public final View bottomOutline;

  /**
   * Not found by id; bind fills it with the cast root, so it equals getRoot().
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final HcTranslationMissingMessage missingTranslations;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final HcPlaceholderView placeholder;

  @NonNull
  public final View progressHorizontal;

  @NonNull
  public final FrameLayout progressHorizontalContainer;

  @NonNull
  public final View ratingOutline;

  @NonNull
  public final FrameLayout ratingView;

  @NonNull
  public final NestedScrollView scrollContentContainer;

  @NonNull
  public final AppCompatTextView updatedAt;

  @NonNull
  public final ArticleWebView webview;

  @NonNull
  public final Space webviewSpace;

  @NonNull
  public final AppCompatTextView writtenBy;

  /**
   * Arguments must arrive in this exact order. Several parameters share a type: two TextViews,
   * three plain Views, three LinearLayouts and four FrameLayouts counting the root. A swapped
   * argument would compile and bind the wrong view.
   */
  private KbArticleFragmentBinding(@NonNull FrameLayout rootView,
                                   @NonNull ConstraintLayout articleContainer,
                                   @NonNull LinearLayout articleContentContainer,
                                   @NonNull TextView articleDescription,
                                   @NonNull TextView articleTitle,
                                   @NonNull AvatarView authorAvatar,
                                   @NonNull LinearLayout authorInfoContainer,
                                   @NonNull View bottomOutline,
                                   @NonNull FrameLayout rootContainer,
                                   @NonNull HcTranslationMissingMessage missingTranslations,
                                   @NonNull LinearLayout nameContainer,
                                   @NonNull HcPlaceholderView placeholder,
                                   @NonNull View progressHorizontal,
                                   @NonNull FrameLayout progressHorizontalContainer,
                                   @NonNull View ratingOutline,
                                   @NonNull FrameLayout ratingView,
                                   @NonNull NestedScrollView scrollContentContainer,
                                   @NonNull AppCompatTextView updatedAt,
                                   @NonNull ArticleWebView webview,
                                   @NonNull Space webviewSpace,
                                   @NonNull AppCompatTextView writtenBy) {
    this.rootView = rootView;
    this.articleContainer = articleContainer;
    this.articleContentContainer = articleContentContainer;
    this.articleDescription = articleDescription;
    this.articleTitle = articleTitle;
    this.authorAvatar = authorAvatar;
    this.authorInfoContainer = authorInfoContainer;
    this.bottomOutline = bottomOutline;
    this.rootContainer = rootContainer;
    this.missingTranslations = missingTranslations;
    this.nameContainer = nameContainer;
    this.placeholder = placeholder;
    this.progressHorizontal = progressHorizontal;
    this.progressHorizontalContainer = progressHorizontalContainer;
    this.ratingOutline = ratingOutline;
    this.ratingView = ratingView;
    this.scrollContentContainer = scrollContentContainer;
    this.updatedAt = updatedAt;
    this.webview = webview;
    this.webviewSpace = webviewSpace;
    this.writtenBy = writtenBy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns this layout's own root for bind; when parent is
    // non-null it still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_hckb_article, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbArticleFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.article_container;
      // Lookups run top to bottom and stop at the first null, so this order decides which id is
      // reported when several are absent.
      ConstraintLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.article_content_container;
      LinearLayout articleContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContentContainer == null) {
        break missingId;
      }

      id = R.id.articleDescription;
      TextView articleDescription = ViewBindings.findChildViewById(rootView, id);
      if (articleDescription == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.authorAvatar;
      AvatarView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.authorInfoContainer;
      LinearLayout authorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoContainer == null) {
        break missingId;
      }

      id = R.id.bottomOutline;
      View bottomOutline = ViewBindings.findChildViewById(rootView, id);
      if (bottomOutline == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when those first seven views are present.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.missing_translations;
      HcTranslationMissingMessage missingTranslations = ViewBindings.findChildViewById(rootView, id);
      if (missingTranslations == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      View progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_horizontal_container;
      FrameLayout progressHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.ratingOutline;
      View ratingOutline = ViewBindings.findChildViewById(rootView, id);
      if (ratingOutline == null) {
        break missingId;
      }

      id = R.id.ratingView;
      FrameLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.scroll_content_container;
      NestedScrollView scrollContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentContainer == null) {
        break missingId;
      }

      id = R.id.updatedAt;
      AppCompatTextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      id = R.id.webview;
      // A view with this id that is not an ArticleWebView fails the assignment with
      // ClassCastException, not the missing-view error.
      ArticleWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_space;
      Space webviewSpace = ViewBindings.findChildViewById(rootView, id);
      if (webviewSpace == null) {
        break missingId;
      }

      id = R.id.writtenBy;
      AppCompatTextView writtenBy = ViewBindings.findChildViewById(rootView, id);
      if (writtenBy == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; rootContainer and the first
      // argument are the same root object.
      return new KbArticleFragmentBinding((FrameLayout) rootView, articleContainer,
          articleContentContainer, articleDescription, articleTitle, authorAvatar,
          authorInfoContainer, bottomOutline, rootContainer, missingTranslations, nameContainer,
          placeholder, progressHorizontal, progressHorizontalContainer, ratingOutline, ratingView,
          scrollContentContainer, updatedAt, webview, webviewSpace, writtenBy);
    }
    // Example: if both placeholder and writtenBy are absent, lookups stop at placeholder and id
    // holds R.id.placeholder. writtenBy is never searched, so adding one missing view can expose
    // the next on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
