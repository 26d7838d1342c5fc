/*
 * Binds the snack_bar layout: the root LinearLayout, exposed again as snackbarContainer, and four
 * required descendants. These are an inner LinearLayout, two TextViews for the action and the
 * message, and a FrameLayout wrapping the message. Both inflate overloads end in bind, which
 * checks the descendants in a fixed order and throws at the first missing one. A caller therefore
 * gets either every field non-null or no binding at all.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SnackBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by the id snack_bar, distinct from the root container below.
   */
  @NonNull
  public final LinearLayout snackBar;

  @NonNull
  public final TextView snackBarAction;

  @NonNull
  public final TextView snackBarMessage;

  @NonNull
  public final FrameLayout snackBarMessageWrapper;

  /**
   * The root itself rather than a lookup, so it is always the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout snackbarContainer;

  private SnackBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout snackBar,
      @NonNull TextView snackBarAction, @NonNull TextView snackBarMessage,
      @NonNull FrameLayout snackBarMessageWrapper, @NonNull LinearLayout snackbarContainer) {
    this.rootView = rootView;
    this.snackBar = snackBar;
    this.snackBarAction = snackBarAction;
    this.snackBarMessage = snackBarMessage;
    this.snackBarMessageWrapper = snackBarMessageWrapper;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, using parent only for layout params; the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a missing inner layout is reported as snack_bar even when later views
      // are also missing.
      id = R.id.snack_bar;
      LinearLayout snackBar = ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_action;
      TextView snackBarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackBarAction == null) {
        break missingId;
      }

      id = R.id.snack_bar_message;
      TextView snackBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackBarMessage == null) {
        break missingId;
      }

      id = R.id.snack_bar_message_wrapper;
      FrameLayout snackBarMessageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (snackBarMessageWrapper == null) {
        break missingId;
      }

      // No id lookup: the root is reused as the container and cast here, which throws if it is not
      // a LinearLayout.
      LinearLayout snackbarContainer = (LinearLayout) rootView;

      return new SnackBarBinding((LinearLayout) rootView, snackBar, snackBarAction, snackBarMessage,
          snackBarMessageWrapper, snackbarContainer);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
