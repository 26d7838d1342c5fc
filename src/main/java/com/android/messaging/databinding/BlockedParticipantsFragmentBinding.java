/*
 * Wraps the blocked_participants_fragment layout, whose root is a ListView exposed both by getRoot
 * and as the list field. inflate produces the root unattached and adds it to parent only on
 * request. bind rejects a null view and casts the root without any child lookup.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class BlockedParticipantsFragmentBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private BlockedParticipantsFragmentBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root itself is returned and passed to bind, not the parent. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.blocked_participants_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedParticipantsFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list is the root, so the cast throws ClassCastException if the layout root is not a
    // ListView. Both fields then refer to that one object.
    ListView list = (ListView) rootView;

    return new BlockedParticipantsFragmentBinding((ListView) rootView, list);
  }
}
