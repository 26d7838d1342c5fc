/*
 * Binds the mass_messaging_contacts_fragment layout: a LinearLayout root holding a main action
 * button, a RecyclerView, an empty-state group with its text, and a focus stub view. Inflation and
 * binding are split, so a fragment can inflate through inflate while a tree inflated elsewhere can
 * still be wrapped by bind. bind resolves the five children in a fixed order and aborts with a
 * NullPointerException that names the first absent id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class MassMessagingContactsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnMainAction;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout llEmptyGroup;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * Typed only as View, so any view class with id v_focus_stub satisfies the lookup.
   */
  @NonNull
  public final View vFocusStub;

  private MassMessagingContactsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnMainAction, @NonNull LinearLayout content,
      @NonNull TextView emptyText, @NonNull LinearLayout llEmptyGroup,
      @NonNull RecyclerView rvContacts, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.btnMainAction = btnMainAction;
    this.content = content;
    this.emptyText = emptyText;
    this.llEmptyGroup = llEmptyGroup;
    this.rvContacts = rvContacts;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MassMessagingContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout params for the root from its XML
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MassMessagingContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mass_messaging_contacts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MassMessagingContactsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_main_action;
      MaterialButton btnMainAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAction == null) {
        break missingId;
      }

      // Unlike in the two bindings above, this cast comes after btn_main_action is checked. A root
      // that is not a LinearLayout and also lacks that button therefore raises
      // NullPointerException rather than ClassCastException.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ll_empty_group;
      LinearLayout llEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyGroup == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as content, so both fields refer to one view.
      return new MassMessagingContactsFragmentBinding((LinearLayout) rootView, btnMainAction,
          content, emptyText, llEmptyGroup, rvContacts, vFocusStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
