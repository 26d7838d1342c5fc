/*
 * Binds a FrameLayout whose one required child is a RecyclerView. inflate creates it from
 * fragment_hc_pre_chat and passes the root to bind, which throws a NullPointerException naming
 * pre_chat_form if that view is absent.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView preChatForm;

  private PreChatFragmentBinding(@NonNull FrameLayout rootView,
                                 @NonNull RecyclerView preChatForm) {
    this.rootView = rootView;
    this.preChatForm = preChatForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the FrameLayout itself for bind; the parent, if non-null, sets its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_hc_pre_chat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreChatFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pre_chat_form;
      RecyclerView preChatForm = ViewBindings.findChildViewById(rootView, id);
      if (preChatForm == null) {
        break missingId;
      }

      // The cast runs only after the lookup, so a non-FrameLayout root with the list present
      // throws ClassCastException.
      return new PreChatFragmentBinding((FrameLayout) rootView, preChatForm);
    }
    // With a single lookup, id can only be R.id.pre_chat_form here, so the message always names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
