/*
 * Binds the grid item layout, whose root is an AttachmentGridItemView holding a FrameLayout
 * container and a CheckBox. The inflate overloads produce the root and pass it to bind. bind looks
 * up each child by id in a fixed order and either builds the binding or throws an exception naming
 * the first id that was absent. All three references are fixed once the constructor runs.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.attachmentchooser.AttachmentGridItemView;

public final class AttachmentGridItemViewBinding implements ViewBinding {
  @NonNull
  private final AttachmentGridItemView rootView;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final CheckBox checkbox;

  private AttachmentGridItemViewBinding(@NonNull AttachmentGridItemView rootView,
      @NonNull FrameLayout attachmentContainer, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public AttachmentGridItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the view itself.
    // Attachment happens on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.attachment_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentGridItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets either failed lookup jump to one shared error path. id records
    // whichever lookup ran last.
    missingId: {
      id = R.id.attachment_container;
      FrameLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      // This runs only after the container was found. If both children are missing, the message
      // names attachment_container alone.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed. A wrong root type gives
      // ClassCastException, not the missing-view message.
      return new AttachmentGridItemViewBinding((AttachmentGridItemView) rootView,
          attachmentContainer, checkbox);
    }
    // The integer id is converted to its resource name so the thrown message identifies which
    // child the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
