/*
 * Binds the web preview screen layout. inflate creates the view tree from the layout resource, and
 * bind resolves its progress bar and AdvancedWebView into final fields. The root CoordinatorLayout
 * doubles as mainContent. bind throws a NullPointerException naming the first required child it
 * cannot find, so a returned binding has every field set.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

import im.delight.android.webview.AdvancedWebView;

public final class WebPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar pbWebLoading;

  @NonNull
  public final AdvancedWebView webview;

  private WebPreviewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull ProgressBar pbWebLoading,
      @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.pbWebLoading = pbWebLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_preview_activity, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException. The
    // one-argument inflate always passes false, so it needs no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPreviewActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // mainContent is the root cast, not a child lookup, so it can never be missing. A root that
      // is not a CoordinatorLayout throws ClassCastException here instead.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.pb_web_loading;
      ProgressBar pbWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbWebLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      AdvancedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebPreviewActivityBinding((CoordinatorLayout) rootView, mainContent,
          pbWebLoading, webview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
