/*
 * Binds the web theme preview fragment layout. It holds a WebView with a loading ProgressBar, a
 * second ProgressBar for template saving, previous and next floating buttons, cancel and
 * create-from-template Buttons, and a MaterialButton. bind resolves the eight children under the
 * root LinearLayout in a fixed order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. inflate produces the view tree and
 * forwards its root to bind.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WebthemePreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelPreview;

  @NonNull
  public final Button btnCreateFromTemplate;

  @NonNull
  public final FloatingActionButton btnPreviewNext;

  @NonNull
  public final FloatingActionButton btnPreviewPrevious;

  @NonNull
  public final MaterialButton btnUseTemplate;

  @NonNull
  public final ProgressBar pbSavetemplateWorking;

  @NonNull
  public final ProgressBar pbWebLoading;

  @NonNull
  public final WebView webview;

  private WebthemePreviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelPreview, @NonNull Button btnCreateFromTemplate,
      @NonNull FloatingActionButton btnPreviewNext,
      @NonNull FloatingActionButton btnPreviewPrevious, @NonNull MaterialButton btnUseTemplate,
      @NonNull ProgressBar pbSavetemplateWorking, @NonNull ProgressBar pbWebLoading,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnCancelPreview = btnCancelPreview;
    this.btnCreateFromTemplate = btnCreateFromTemplate;
    this.btnPreviewNext = btnPreviewNext;
    this.btnPreviewPrevious = btnPreviewPrevious;
    this.btnUseTemplate = btnUseTemplate;
    this.pbSavetemplateWorking = pbSavetemplateWorking;
    this.pbWebLoading = pbWebLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebthemePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebthemePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the fragment root itself for bind, while a non-null
    // parent still supplies layout params. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.webtheme_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebthemePreviewFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      // No field aliases the root here; getRoot is the only way to reach the LinearLayout.
      id = R.id.btn_cancel_preview;
      Button btnCancelPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPreview == null) {
        break missingId;
      }

      id = R.id.btn_create_from_template;
      Button btnCreateFromTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateFromTemplate == null) {
        break missingId;
      }

      id = R.id.btn_preview_next;
      FloatingActionButton btnPreviewNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewNext == null) {
        break missingId;
      }

      id = R.id.btn_preview_previous;
      FloatingActionButton btnPreviewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewPrevious == null) {
        break missingId;
      }

      id = R.id.btn_use_template;
      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment. If the view with this id is of another class, a ClassCastException is thrown
      // rather than the missing-view exception.
      MaterialButton btnUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnUseTemplate == null) {
        break missingId;
      }

      id = R.id.pb_savetemplate_working;
      ProgressBar pbSavetemplateWorking = ViewBindings.findChildViewById(rootView, id);
      if (pbSavetemplateWorking == null) {
        break missingId;
      }

      id = R.id.pb_web_loading;
      ProgressBar pbWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbWebLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails only after all eight
      // children are found.
      return new WebthemePreviewFragmentBinding((LinearLayout) rootView, btnCancelPreview,
          btnCreateFromTemplate, btnPreviewNext, btnPreviewPrevious, btnUseTemplate,
          pbSavetemplateWorking, pbWebLoading, webview);
    }
    // For example, if btn_use_template is absent, the first four lookups succeed and id is left at
    // R.id.btn_use_template. The message names that entry, and later views such as webview are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
