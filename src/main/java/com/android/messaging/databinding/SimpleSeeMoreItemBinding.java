/*
 * Binds the simple_see_more_item layout to typed fields: the root LinearLayout, which is exposed
 * twice (as the private root and as content), and a TextView found under the framework id
 * android.R.id.text1. Both inflate overloads end in bind. bind either returns a binding with every
 * field set or throws a NullPointerException naming the view it could not find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SimpleSeeMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView text1;

  private SimpleSeeMoreItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.content = content;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSeeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSeeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params suited to it;
    // attaching is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_see_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSeeMoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A framework id rather than an app id, so the layout must declare this view as
      // @android:id/text1 for the lookup to find it.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      return new SimpleSeeMoreItemBinding((LinearLayout) rootView, content, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
