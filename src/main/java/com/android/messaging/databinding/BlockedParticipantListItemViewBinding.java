/*
 * Binds one row of the blocked_participant_list_item_view layout, whose root is a
 * BlockedParticipantListItemView, to its contact icon, name text and tap-to-unblock text. Both
 * inflate overloads end in bind. bind finds each child by ID in order and casts the root to
 * BlockedParticipantListItemView.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.BlockedParticipantListItemView;
import com.android.messaging.ui.ContactIconView;

public final class BlockedParticipantListItemViewBinding implements ViewBinding {
  @NonNull
  private final BlockedParticipantListItemView rootView;

  @NonNull
  public final ContactIconView contactIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tapToUnblock;

  private BlockedParticipantListItemViewBinding(@NonNull BlockedParticipantListItemView rootView,
      @NonNull ContactIconView contactIcon, @NonNull TextView name,
      @NonNull TextView tapToUnblock) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.name = name;
    this.tapToUnblock = tapToUnblock;
  }

  @Override
  @NonNull
  public BlockedParticipantListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedParticipantListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedParticipantListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so bind gets the row root. It is added to parent only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.blocked_participant_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedParticipantListItemViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the error after the block names the missing child.
    int id;
    missingId: {
      id = R.id.contact_icon;
      ContactIconView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tap_to_unblock;
      TextView tapToUnblock = ViewBindings.findChildViewById(rootView, id);
      if (tapToUnblock == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A root of the wrong type
      // therefore throws ClassCastException, not the missing-ID error.
      return new BlockedParticipantListItemViewBinding((BlockedParticipantListItemView) rootView,
          contactIcon, name, tapToUnblock);
    }
    // For example, if name is absent, contact_icon was found, id holds R.id.name, and the message
    // names name without checking tap_to_unblock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
