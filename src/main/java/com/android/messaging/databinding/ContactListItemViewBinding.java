/*
 * Binds a contact list row whose root is a ContactListItemView to typed references for its seven
 * children: an alphabet header, the name, details and detail-type text, the contact icon, a
 * checkmark and a work profile icon. inflate builds R.layout.contact_list_item_view and passes the
 * root to bind, which resolves each child by ID beneath the root and builds the binding through
 * the private constructor. No field aliases the root, so each of the seven children is a lookup
 * that can fail with a NullPointerException naming its ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.contact.ContactListItemView;

public final class ContactListItemViewBinding implements ViewBinding {
  /**
   * Typed as ContactListItemView so that getRoot returns it without a cast by the caller. bind's
   * cast fails with ClassCastException if the layout root is another class.
   */
  @NonNull
  private final ContactListItemView rootView;

  @NonNull
  public final TextView alphabetHeader;

  @NonNull
  public final ImageView contactCheckmark;

  @NonNull
  public final TextView contactDetailType;

  @NonNull
  public final TextView contactDetails;

  /**
   * Typed as the app's ContactIconView, so the view under R.id.contact_icon must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContactIconView contactIcon;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView workProfileIcon;

  private ContactListItemViewBinding(@NonNull ContactListItemView rootView,
      @NonNull TextView alphabetHeader, @NonNull ImageView contactCheckmark,
      @NonNull TextView contactDetailType, @NonNull TextView contactDetails,
      @NonNull ContactIconView contactIcon, @NonNull TextView contactName,
      @NonNull ImageView workProfileIcon) {
    this.rootView = rootView;
    this.alphabetHeader = alphabetHeader;
    this.contactCheckmark = contactCheckmark;
    this.contactDetailType = contactDetailType;
    this.contactDetails = contactDetails;
    this.contactIcon = contactIcon;
    this.contactName = contactName;
    this.workProfileIcon = workProfileIcon;
  }

  @NonNull
  @Override
  public ContactListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root's type without attaching it. The addView
    // below attaches only on request, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    // Checks run in field order from alphabet_header to work_profile_icon. If contact_checkmark
    // and contact_name are both missing, id stops at R.id.contact_checkmark and only that name is
    // reported.
    missingId: {
      id = R.id.alphabet_header;
      TextView alphabetHeader = ViewBindings.findChildViewById(rootView, id);
      if (alphabetHeader == null) {
        break missingId;
      }

      id = R.id.contact_checkmark;
      ImageView contactCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (contactCheckmark == null) {
        break missingId;
      }

      id = R.id.contact_detail_type;
      TextView contactDetailType = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailType == null) {
        break missingId;
      }

      id = R.id.contact_details;
      TextView contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ContactIconView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.work_profile_icon;
      ImageView workProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (workProfileIcon == null) {
        break missingId;
      }

      return new ContactListItemViewBinding((ContactListItemView) rootView, alphabetHeader,
          contactCheckmark, contactDetailType, contactDetails, contactIcon, contactName,
          workProfileIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
