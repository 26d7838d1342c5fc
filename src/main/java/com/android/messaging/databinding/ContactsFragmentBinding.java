/*
 * Binds the contacts layout. inflate creates the view tree from R.layout.contacts_fragment, or
 * bind takes an existing view; bind then finds the single CustomHeaderViewPager child and stores
 * it with the root. If the pager is missing, construction fails with a NullPointerException naming
 * its ID, so every instance has both references set.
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
import com.android.messaging.ui.CustomHeaderViewPager;

public final class ContactsFragmentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final CustomHeaderViewPager contactPager;

  private ContactsFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomHeaderViewPager contactPager) {
    this.rootView = rootView;
    this.contactPager = contactPager;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the same tree for
    // both flag values. attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.contacts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.contact_pager;
      CustomHeaderViewPager contactPager = ViewBindings.findChildViewById(rootView, id);
      if (contactPager == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so if bind is given a view of another type, it fails
      // here with a ClassCastException.
      return new ContactsFragmentBinding((LinearLayout) rootView, contactPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
