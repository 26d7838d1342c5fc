/*
 * Inflates or binds a layout whose FrameLayout root holds one required child, test_content, and
 * exposes the root and that child through typed fields.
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

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both, so getRoot() and testContainer are
   * interchangeable.
   */
  @NonNull
  public final FrameLayout testContainer;

  @NonNull
  public final FrameLayout testContent;

  private TestActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout testContainer,
      @NonNull FrameLayout testContent) {
    this.rootView = rootView;
    this.testContainer = testContainer;
    this.testContent = testContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent by hand when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
      // The root view itself is the test container.
      FrameLayout testContainer = (FrameLayout) rootView;

      // Only one id is looked up, so the error path is inline instead of using a labelled block;
      // findChildViewById does not match the root itself, which is why the container comes from
      // the cast above.
      int id = R.id.test_content;
      FrameLayout testContent = ViewBindings.findChildViewById(rootView, id);
      if (testContent == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new TestActivityBinding(testContainer, testContainer, testContent);
  }
}
