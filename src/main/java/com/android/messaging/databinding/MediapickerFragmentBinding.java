/*
 * Binds the media picker fragment layout, whose root is a MediaPickerPanel, to typed references
 * for its tab strip and view pager. inflate builds R.layout.mediapicker_fragment and delegates to
 * bind. bind looks up the two children in order, throws NullPointerException naming the first
 * absent ID, and otherwise wraps them through the private constructor.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.PagingAwareViewPager;
import com.android.messaging.ui.mediapicker.MediaPickerPanel;

public final class MediapickerFragmentBinding implements ViewBinding {
  @NonNull
  private final MediaPickerPanel rootView;

  @NonNull
  public final LinearLayout mediapickerTabstrip;

  @NonNull
  public final PagingAwareViewPager mediapickerViewPager;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees both children are
   * non-null.
   */
  private MediapickerFragmentBinding(@NonNull MediaPickerPanel rootView,
      @NonNull LinearLayout mediapickerTabstrip,
      @NonNull PagingAwareViewPager mediapickerViewPager) {
    this.rootView = rootView;
    this.mediapickerTabstrip = mediapickerTabstrip;
    this.mediapickerViewPager = mediapickerViewPager;
  }

  /**
   * Returns the root typed as MediaPickerPanel, the same object bind received.
   */
  @Override
  @NonNull
  public MediaPickerPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the MediaPickerPanel root rather than the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.mediapicker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If the tab strip exists but mediapicker_view_pager does not, the second break leaves id set
    // to R.id.mediapicker_view_pager, and the message names that entry.
    missingId: {
      id = R.id.mediapicker_tabstrip;
      LinearLayout mediapickerTabstrip = ViewBindings.findChildViewById(rootView, id);
      if (mediapickerTabstrip == null) {
        break missingId;
      }

      id = R.id.mediapicker_view_pager;
      PagingAwareViewPager mediapickerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediapickerViewPager == null) {
        break missingId;
      }

      // A root that is not a MediaPickerPanel throws ClassCastException here, after both children
      // were found.
      return new MediapickerFragmentBinding((MediaPickerPanel) rootView, mediapickerTabstrip,
          mediapickerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
