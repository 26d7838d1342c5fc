/*
 * Binds a layout whose FrameLayout root contains a PersonItemView, exposing both as typed fields.
 * Either inflate overload inflates the layout and may add it to a parent, then hands the root to
 * bind. bind finds the child by id and returns the binding, or throws an exception naming the id
 * it could not find.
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

public final class AttachmentChooserVcardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PersonItemView vcardAttachmentView;

  private AttachmentChooserVcardBinding(@NonNull FrameLayout rootView,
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
  public static AttachmentChooserVcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentChooserVcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root. The parent is
    // added to by hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_chooser_vcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentChooserVcardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.vcard_attachment_view;
      PersonItemView vcardAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (vcardAttachmentView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-FrameLayout root throws
      // ClassCastException here rather than reaching the missing-id path.
      return new AttachmentChooserVcardBinding((FrameLayout) rootView, vcardAttachmentView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
