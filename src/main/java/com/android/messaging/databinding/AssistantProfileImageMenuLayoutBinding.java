/*
 * Binds the profile avatar menu layout. The root LinearLayout also serves as the avatar container,
 * and one image view is found by id inside it. Callers use inflate or bind, and bind throws naming
 * profile_avatar if that view is absent.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class AssistantProfileImageMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from the root cast rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final SimpleDraweeView profileAvatar;

  private AssistantProfileImageMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAvatar, @NonNull SimpleDraweeView profileAvatar) {
    this.rootView = rootView;
    this.llAvatar = llAvatar;
    this.profileAvatar = profileAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantProfileImageMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantProfileImageMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to build LayoutParams; attachment is a separate addView that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_profile_image_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantProfileImageMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before any lookup, so id is first set just below; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llAvatar = (LinearLayout) rootView;

      id = R.id.profile_avatar;
      SimpleDraweeView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      // The root appears twice here, as rootView and as llAvatar.
      return new AssistantProfileImageMenuLayoutBinding((LinearLayout) rootView, llAvatar,
          profileAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
