/*
 * Binds a layout rooted in a FrameLayout to typed fields for its fragment container, branding
 * view, placeholder and toolbar. inflate builds the view tree from the layout resource and passes
 * the root to bind. bind looks up each child by id in a fixed order. It returns a binding holding
 * all four views, or throws naming the first id it could not find; the private constructor means a
 * binding only comes from bind.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.HCBrandingView;
import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class ArticleDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final HCBrandingView brandingView;

  @NonNull
  public final HcPlaceholderView placeholder;

  @NonNull
  public final HcToolbarSimple toolbar;

  private ArticleDataBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull HCBrandingView brandingView,
      @NonNull HcPlaceholderView placeholder, @NonNull HcToolbarSimple toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.brandingView = brandingView;
    this.placeholder = placeholder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params for the root. When
    // attachToParent is true, the parent must be non-null, because it is used directly below.
    View root = inflater.inflate(R.layout.fragment_hc_base_article_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, a missing placeholder leaves id as R.id.placeholder, and the code after the block
    // turns that into the error message.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hc_branding_view;
      HCBrandingView brandingView = ViewBindings.findChildViewById(rootView, id);
      if (brandingView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      HcToolbarSimple toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ArticleDataBinding((FrameLayout) rootView, fragmentContainer, brandingView,
          placeholder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
