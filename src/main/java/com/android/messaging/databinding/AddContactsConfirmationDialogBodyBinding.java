/*
 * Binds a dialog body layout that shows a contact icon and a participant name. inflate creates the
 * view tree, and bind resolves a ContactIconView and a TextView below the LinearLayout root. bind
 * fails with a NullPointerException that names the first id it cannot find. The fields are final,
 * so a binding always refers to the views of one inflation.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.ContactIconView;

public final class AddContactsConfirmationDialogBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactIconView contactIcon;

  @NonNull
  public final TextView participantName;

  private AddContactsConfirmationDialogBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ContactIconView contactIcon, @NonNull TextView participantName) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.participantName = participantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactsConfirmationDialogBodyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddContactsConfirmationDialogBodyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind receives the inflated LinearLayout, not
    // the parent. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.add_contacts_confirmation_dialog_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContactsConfirmationDialogBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_icon;
      ContactIconView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      return new AddContactsConfirmationDialogBodyBinding((LinearLayout) rootView, contactIcon,
          participantName);
    }
    // Reached only by a break from the block above. For example, if contact_icon is present but
    // participant_name is not, id still holds participant_name's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
