/*
 * Binds the conversation screen's layout, whose root is an ImeDetectFrameLayout holding two
 * FrameLayout containers, one for the contact picker and one for the conversation. bind resolves
 * both containers by ID and reuses the root itself as the conversation-and-compose container, so
 * that field and getRoot return the same object. A missing container aborts construction with a
 * NullPointerException naming its ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.ImeDetectFrameLayout;

public final class ConversationActivityBinding implements ViewBinding {

  @NonNull private final ImeDetectFrameLayout rootView;

  @NonNull public final FrameLayout contactPickerFragmentContainer;

  /**
   * Always the same object as rootView; bind assigns it from the root rather than searching for
   * it.
   */
  @NonNull public final ImeDetectFrameLayout conversationAndComposeContainer;

  @NonNull public final FrameLayout conversationFragmentContainer;

  private ConversationActivityBinding(@NonNull final ImeDetectFrameLayout rootView,
      @NonNull final FrameLayout contactPickerFragmentContainer,
      @NonNull final ImeDetectFrameLayout conversationAndComposeContainer,
      @NonNull final FrameLayout conversationFragmentContainer) {
    this.rootView = rootView;
    this.contactPickerFragmentContainer = contactPickerFragmentContainer;
    this.conversationAndComposeContainer = conversationAndComposeContainer;
    this.conversationFragmentContainer = conversationFragmentContainer;
  }

  @Override
  @NonNull public ImeDetectFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so attachToParent
    // true requires a non-null parent.
    final View root = inflater.inflate(R.layout.conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.contact_picker_fragment_container;
      FrameLayout contactPickerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactPickerFragmentContainer == null) {
        break missingId;
      }
      // The root itself serves as this container, so there is no lookup or null check here and it
      // can never be reported missing. A root of another type fails this cast with a
      // ClassCastException, after the picker container has already been found.
      ImeDetectFrameLayout conversationAndComposeContainer = (ImeDetectFrameLayout) rootView;
      id = R.id.conversation_fragment_container;
      FrameLayout conversationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (conversationFragmentContainer == null) {
        break missingId;
      }
      return new ConversationActivityBinding((ImeDetectFrameLayout) rootView, contactPickerFragmentContainer, conversationAndComposeContainer, conversationFragmentContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
