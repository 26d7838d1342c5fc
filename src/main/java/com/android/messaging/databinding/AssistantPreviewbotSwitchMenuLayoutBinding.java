/*
 * Binds the preview-bot switch menu layout. It has one button found by id, and the root
 * LinearLayout doubles as the preview state container. Instances come from inflate or bind, and
 * bind throws if the button cannot be found.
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
import com.google.android.material.button.MaterialButton;

public final class AssistantPreviewbotSwitchMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPreview;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout llPreviewState;

  private AssistantPreviewbotSwitchMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPreview, @NonNull LinearLayout llPreviewState) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.llPreviewState = llPreviewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantPreviewbotSwitchMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantPreviewbotSwitchMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; when attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_previewbot_switch_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only btn_preview is looked up, so that id is the only one the exception can ever name.
   */
  @NonNull
  public static AssistantPreviewbotSwitchMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_preview;
      MaterialButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      // The root layout itself is the preview state container.
      LinearLayout llPreviewState = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as llPreviewState, so getRoot() and
      // llPreviewState are always identical.
      return new AssistantPreviewbotSwitchMenuLayoutBinding((LinearLayout) rootView, btnPreview,
          llPreviewState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
