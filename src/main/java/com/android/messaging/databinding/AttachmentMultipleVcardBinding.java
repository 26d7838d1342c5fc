/*
 * Binds a layout whose FrameLayout root contains a PersonItemView for a contact card attachment.
 * Both inflate overloads hand the inflated root to bind. bind finds the PersonItemView by id and
 * builds the binding, or throws an exception naming the id when it is absent. The two fields are
 * fixed once the binding is constructed.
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

public final class AttachmentMultipleVcardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PersonItemView vcardAttachmentView;

  private AttachmentMultipleVcardBinding(@NonNull FrameLayout rootView,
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
  public static AttachmentMultipleVcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentMultipleVcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens by hand next,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_multiple_vcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMultipleVcardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and falls into the throw with
    // id set to the view that was missing.
    missingId: {
      id = R.id.vcard_attachment_view;
      PersonItemView vcardAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (vcardAttachmentView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException.
      return new AttachmentMultipleVcardBinding((FrameLayout) rootView, vcardAttachmentView);
    }
    // The id is converted to its resource name so the exception text says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
