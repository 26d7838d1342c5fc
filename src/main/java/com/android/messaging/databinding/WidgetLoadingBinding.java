/*
 * Binds the small widget_loading layout: a FrameLayout root with one required loading_text
 * TextView. inflate creates the tree and delegates to bind, which finds that child and builds the
 * binding, or throws naming its id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class WidgetLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * Not a child: bind assigns the root itself, so this and getRoot() are the same FrameLayout.
   */
  @NonNull
  public final FrameLayout widgetLoading;

  private WidgetLoadingBinding(@NonNull FrameLayout rootView, @NonNull TextView loadingText,
      @NonNull FrameLayout widgetLoading) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.widgetLoading = widgetLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done explicitly below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingBinding bind(@NonNull View rootView) {
    // With one lookup, the labelled block has a single exit. If loading_text is missing, id holds
    // R.id.loading_text and the message ends in id/loading_text.
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      FrameLayout widgetLoading = (FrameLayout) rootView;

      return new WidgetLoadingBinding((FrameLayout) rootView, loadingText, widgetLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
