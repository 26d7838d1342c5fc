/*
 * Binds the multi-select avatar row layout, whose root is a ContactListItemView. It exposes the
 * alphabet header, checkmark, detail type, details, icon, name and work profile icon. Both inflate
 * overloads end in bind, which resolves these seven children by id in sequence and fails fast on
 * the first one missing. content is not looked up but is the root itself, so the binding carries
 * the root twice: privately for getRoot and publicly as content.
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

public final class MultiSelectAvatarLayoutBinding implements ViewBinding {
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

  @NonNull
  public final ContactIconView contactIcon;

  @NonNull
  public final TextView contactName;

  /**
   * Same object as the root view; bind assigns it by casting rather than by lookup.
   */
  @NonNull
  public final ContactListItemView content;

  @NonNull
  public final ImageView workProfileIcon;

  private MultiSelectAvatarLayoutBinding(@NonNull ContactListItemView rootView,
      @NonNull TextView alphabetHeader, @NonNull ImageView contactCheckmark,
      @NonNull TextView contactDetailType, @NonNull TextView contactDetails,
      @NonNull ContactIconView contactIcon, @NonNull TextView contactName,
      @NonNull ContactListItemView content, @NonNull ImageView workProfileIcon) {
    this.rootView = rootView;
    this.alphabetHeader = alphabetHeader;
    this.contactCheckmark = contactCheckmark;
    this.contactDetailType = contactDetailType;
    this.contactDetails = contactDetails;
    this.contactIcon = contactIcon;
    this.contactName = contactName;
    this.content = content;
    this.workProfileIcon = workProfileIcon;
  }

  @NonNull
  @Override
  public ContactListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout params, and the optional addView
    // does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.multi_select_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectAvatarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failing view. Checks
    // run in field order, so when several views are absent only the first, starting with
    // alphabet_header, is reported.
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

      // Casting the root sits between lookups without touching id, so it can never reach the
      // missing-id path. A root of another class throws ClassCastException instead.
      ContactListItemView content = (ContactListItemView) rootView;

      id = R.id.work_profile_icon;
      ImageView workProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (workProfileIcon == null) {
        break missingId;
      }

      // The root and content arguments are the same cast reference.
      return new MultiSelectAvatarLayoutBinding((ContactListItemView) rootView, alphabetHeader,
          contactCheckmark, contactDetailType, contactDetails, contactIcon, contactName, content,
          workProfileIcon);
    }
    // getResourceName turns the last id assigned before the break into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
