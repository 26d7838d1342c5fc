/*
 * Wraps the open source licenses layout, whose root is itself a WebView. That same WebView is
 * exposed both through getRoot and as the public oslWebView field. No child lookups happen, so
 * bind can fail only on a null root or a root that is not a WebView.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class OpenSourceLicensesBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView oslWebView;

  private OpenSourceLicensesBinding(@NonNull WebView rootView, @NonNull WebView oslWebView) {
    this.rootView = rootView;
    this.oslWebView = oslWebView;
  }

  @NonNull
  @Override
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSourceLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSourceLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.open_source_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSourceLicensesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // oslWebView is the root itself, so both fields always reference one object.
    final WebView oslWebView = (WebView) rootView;

    return new OpenSourceLicensesBinding((WebView) rootView, oslWebView);
  }
}
