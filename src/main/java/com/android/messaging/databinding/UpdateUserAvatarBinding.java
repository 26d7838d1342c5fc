/*
 * Binds the update_user_avatar layout, exposing its profile image, edit button, two frame layouts,
 * and next and skip buttons, plus the root itself under a second name. bind searches for six
 * children by id in a fixed order, breaks out at the first one missing and throws with its
 * resource name. Only when every lookup succeeds does it build the binding. The inflate overloads
 * just produce the view tree and defer to bind, so a binding from either path carries only
 * non-null fields.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class UpdateUserAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ciProfileImage;

  @NonNull
  public final FloatingActionButton fabEditImage;

  @NonNull
  public final FrameLayout flImageAnchor;

  @NonNull
  public final FrameLayout flProfileImage;

  /**
   * This is the same object as rootView: bind assigns it from the root rather than looking it up,
   * so it never causes a missing-id error.
   */
  @NonNull
  public final LinearLayout fragmentRootLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final Button skipButton;

  private UpdateUserAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ciProfileImage, @NonNull FloatingActionButton fabEditImage,
      @NonNull FrameLayout flImageAnchor, @NonNull FrameLayout flProfileImage,
      @NonNull LinearLayout fragmentRootLayout, @NonNull Button next, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.ciProfileImage = ciProfileImage;
    this.fabEditImage = fabEditImage;
    this.flImageAnchor = flImageAnchor;
    this.flProfileImage = flProfileImage;
    this.fragmentRootLayout = fragmentRootLayout;
    this.next = next;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent is applied by the addView below,
    // after inflation.
    View root = inflater.inflate(R.layout.update_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateUserAvatarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run top to bottom. If, say, fabEditImage and next are both absent, the error names
      // fabEditImage, because the break happens before next is searched.
      id = R.id.ci_profile_image;
      SimpleDraweeView ciProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ciProfileImage == null) {
        break missingId;
      }

      id = R.id.fabEditImage;
      FloatingActionButton fabEditImage = ViewBindings.findChildViewById(rootView, id);
      if (fabEditImage == null) {
        break missingId;
      }

      id = R.id.flImageAnchor;
      FrameLayout flImageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (flImageAnchor == null) {
        break missingId;
      }

      id = R.id.fl_profile_image;
      FrameLayout flProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (flProfileImage == null) {
        break missingId;
      }

      // The root needs no id lookup, so this step cannot break out; it only gives the root a typed
      // second name. If the root is not a LinearLayout, this cast throws a ClassCastException
      // before next and skip_button are looked up.
      LinearLayout fragmentRootLayout = (LinearLayout) rootView;

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and both fields end up referring
      // to the same LinearLayout.
      return new UpdateUserAvatarBinding((LinearLayout) rootView, ciProfileImage, fabEditImage,
          flImageAnchor, flProfileImage, fragmentRootLayout, next, skipButton);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // child and not one found earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
