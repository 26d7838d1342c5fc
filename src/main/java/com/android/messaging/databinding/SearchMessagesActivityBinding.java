/*
 * Binds the search_messages_activity layout without looking up any child, so an instance carries
 * only the root View; inflate builds the tree and hands it to bind, and getRoot returns it
 * unnarrowed.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class SearchMessagesActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SearchMessagesActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_messages_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessagesActivityBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time and the constructor would accept null, so this
    // test is what stops a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchMessagesActivityBinding(rootView);
  }
}
