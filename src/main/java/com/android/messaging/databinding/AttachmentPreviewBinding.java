/*
 * Binds the attachment preview layout. The root is an AttachmentPreview containing two
 * FrameLayouts and a close ImageButton. The inflate overloads turn the layout into a view and call
 * bind. bind resolves the three children by id in a fixed order: attachment_content,
 * attachment_view, close_button. It throws an exception naming the first absent id, or builds the
 * binding from the cast root and the three children.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AttachmentPreview;

public final class AttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final AttachmentPreview rootView;

  @NonNull
  public final FrameLayout attachmentContent;

  @NonNull
  public final FrameLayout attachmentView;

  @NonNull
  public final ImageButton closeButton;

  private AttachmentPreviewBinding(@NonNull AttachmentPreview rootView,
      @NonNull FrameLayout attachmentContent, @NonNull FrameLayout attachmentView,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.attachmentContent = attachmentContent;
    this.attachmentView = attachmentView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public AttachmentPreview getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params. The manual attach that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call, and leaves id set
    // to the view that was not found.
    missingId: {
      id = R.id.attachment_content;
      FrameLayout attachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContent == null) {
        break missingId;
      }

      // Checked only once attachment_content exists. For example, if attachment_content and
      // close_button are both absent, the error names attachment_content.
      id = R.id.attachment_view;
      FrameLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      // Last in the order, so its absence is reported only when both FrameLayouts were found.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to AttachmentPreview only after all three lookups succeed. A wrong root
      // type throws ClassCastException.
      return new AttachmentPreviewBinding((AttachmentPreview) rootView, attachmentContent,
          attachmentView, closeButton);
    }
    // The thrown message carries the resource name of the missing id, resolved through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
