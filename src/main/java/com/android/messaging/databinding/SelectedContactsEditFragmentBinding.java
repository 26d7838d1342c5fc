/*
 * Binds the selected_contacts_edit_fragment layout, whose CoordinatorLayout root holds an
 * add_contacts Button and the rvList RecyclerView. inflate builds the tree and passes it to bind,
 * or bind is called on an existing tree; either way an instance exists only when both children
 * were found.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SelectedContactsEditFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addContacts;

  @NonNull
  public final RecyclerView rvList;

  private SelectedContactsEditFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addContacts, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.addContacts = addContacts;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedContactsEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedContactsEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_contacts_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedContactsEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // add_contacts is checked first, so when both ids are absent the error names add_contacts.
      id = R.id.add_contacts;
      Button addContacts = ViewBindings.findChildViewById(rootView, id);
      if (addContacts == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another class throws
      // ClassCastException here rather than the missing-id NullPointerException.
      return new SelectedContactsEditFragmentBinding((CoordinatorLayout) rootView, addContacts,
          rvList);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
