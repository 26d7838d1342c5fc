/*
 * Binds a layout whose FrameLayout root contains a PersonItemView for a single contact card
 * attachment. The inflate overloads inflate the layout, may attach it to a parent, and pass the
 * root to bind. bind looks up the PersonItemView by id, and either returns the binding or throws
 * an exception naming the id it did not find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.PersonItemView;

public final class AttachmentSingleVcardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PersonItemView vcardAttachmentView;

  private AttachmentSingleVcardBinding(@NonNull FrameLayout rootView,
      @NonNull PersonItemView vcardAttachmentView) {
    this.rootView = rootView;
    this.vcardAttachmentView = vcardAttachmentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentSingleVcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentSingleVcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attachment is manual, so it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_single_vcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentSingleVcardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // When the lookup fails, the break skips the return and reaches the throw with id naming
    // vcard_attachment_view.
    missingId: {
      id = R.id.vcard_attachment_view;
      PersonItemView vcardAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (vcardAttachmentView == null) {
        break missingId;
      }

      // The root is cast after the child is found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new AttachmentSingleVcardBinding((FrameLayout) rootView, vcardAttachmentView);
    }
    // The id is mapped to its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
