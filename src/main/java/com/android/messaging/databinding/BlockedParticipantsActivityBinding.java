/*
 * Wraps the blocked_participants_activity layout, which exposes no named child views, so the
 * binding holds only the root. inflate creates the root unattached and adds it to parent only when
 * asked. bind only checks that the root is non-null.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class BlockedParticipantsActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BlockedParticipantsActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind. The later addView call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.blocked_participants_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedParticipantsActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation bind performs. A null view throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockedParticipantsActivityBinding(rootView);
  }
}
