/*
 * Wraps the inflated contact picker layout and gives typed, final references to its root
 * LinearLayout and four child views: a divider, a CustomHeaderViewPager, a
 * ContactRecipientAutoCompleteView and a Toolbar. Both inflate overloads lead into bind, which
 * looks up each child by ID in a fixed order. The instance is built only when all four children
 * are found; otherwise bind throws. Callers therefore get either a fully populated binding or an
 * exception, never an instance with null fields.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.CustomHeaderViewPager;
import com.android.messaging.ui.contact.ContactRecipientAutoCompleteView;

public final class ContactPickerFragmentBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final View composeContactDivider;

  @NonNull public final CustomHeaderViewPager contactPager;

  @NonNull public final ContactRecipientAutoCompleteView recipientTextView;

  @NonNull public final Toolbar toolbar;

  private ContactPickerFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final View composeContactDivider,
      @NonNull final CustomHeaderViewPager contactPager,
      @NonNull final ContactRecipientAutoCompleteView recipientTextView,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.composeContactDivider = composeContactDivider;
    this.contactPager = contactPager;
    this.recipientTextView = recipientTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPickerFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPickerFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params, and
    // attaching is done explicitly below. A true attachToParent therefore requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.contact_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPickerFragmentBinding bind(@NonNull final View rootView) {
    int id;
    // id is overwritten before each lookup, so when the block is left early it still holds the
    // missing ID. Example: if recipient_text_view is absent, the divider and pager are found, the
    // break leaves id at that ID, the toolbar is never searched, and the message names
    // recipient_text_view.
    missingId: {
      id = R.id.compose_contact_divider;
      View composeContactDivider = ViewBindings.findChildViewById(rootView, id);
      if (composeContactDivider == null) {
        break missingId;
      }
      id = R.id.contact_pager;
      CustomHeaderViewPager contactPager = ViewBindings.findChildViewById(rootView, id);
      if (contactPager == null) {
        break missingId;
      }
      id = R.id.recipient_text_view;
      ContactRecipientAutoCompleteView recipientTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientTextView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ContactPickerFragmentBinding((LinearLayout) rootView, composeContactDivider, contactPager, recipientTextView, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
