/*
 * Wraps a layout that consists of a single TextView root and has no child fields. The inflate
 * overloads inflate it, may attach it to a parent, and pass it to bind, which rejects null and
 * casts the root to TextView.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class AttachmentMoreTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AttachmentMoreTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentMoreTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentMoreTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to the parent manually. When attachToParent is true the
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.attachment_more_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMoreTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView. No ids are looked
    // up because the layout has no named children.
    return new AttachmentMoreTextViewBinding((TextView) rootView);
  }
}
