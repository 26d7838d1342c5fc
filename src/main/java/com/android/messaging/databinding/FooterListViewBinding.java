/*
 * Binds the footer_list_view layout, whose root FrameLayout holds a retry button and a pagination
 * progress bar. The inflate overloads build the tree and then hand it to bind. Bind checks that
 * both children exist and also exposes the root itself as content.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class FooterListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProgressBar pbPagination;

  private FooterListViewBinding(@NonNull FrameLayout rootView, @NonNull Button btRetry,
      @NonNull FrameLayout content, @NonNull ProgressBar pbPagination) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.content = content;
    this.pbPagination = pbPagination;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the next step so that bind always receives the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btRetry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // Content is not looked up by ID: it is the root view itself, cast to FrameLayout, so
      // getRoot and content return the same object.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.pb_pagination;
      ProgressBar pbPagination = ViewBindings.findChildViewById(rootView, id);
      if (pbPagination == null) {
        break missingId;
      }

      // Only reached when btRetry and pb_pagination are both found; if either is missing, control
      // falls through to the throw below with id naming it.
      return new FooterListViewBinding((FrameLayout) rootView, btRetry, content, pbPagination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
