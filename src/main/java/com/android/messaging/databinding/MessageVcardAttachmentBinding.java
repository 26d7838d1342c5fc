/*
 * Wraps the inflated vcard attachment layout, whose root is a PersonItemView, in a typed binding.
 * Both inflate overloads inflate the layout and pass the result to bind, which null-checks and
 * casts it. getRoot then returns that same view, the only thing the binding holds.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;
import com.android.messaging.ui.PersonItemView;

public final class MessageVcardAttachmentBinding implements ViewBinding {
  @NonNull
  private final PersonItemView rootView;

  private MessageVcardAttachmentBinding(@NonNull PersonItemView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public PersonItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageVcardAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageVcardAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params here. Attaching is done by the
    // explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.message_vcard_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageVcardAttachmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    return new MessageVcardAttachmentBinding((PersonItemView) rootView);
  }
}
