/*
 * Binds the chat fragment's bottom sheet layout, a LinearLayout root holding the lyCamera,
 * lyDocument, lyGallery and lyShare LinearLayout children, to typed fields. inflate creates the
 * tree from R.layout.chat_fragment_bottom_sheet and passes the root to bind, which resolves each
 * child by ID and builds the binding through the private constructor. None of the fields aliases
 * the root, so all four are real lookups that can fail with a NullPointerException naming the
 * missing ID.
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

public final class ChatFragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyCamera;

  @NonNull
  public final LinearLayout lyDocument;

  @NonNull
  public final LinearLayout lyGallery;

  @NonNull
  public final LinearLayout lyShare;

  private ChatFragmentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyCamera, @NonNull LinearLayout lyDocument,
      @NonNull LinearLayout lyGallery, @NonNull LinearLayout lyShare) {
    this.rootView = rootView;
    this.lyCamera = lyCamera;
    this.lyDocument = lyDocument;
    this.lyGallery = lyGallery;
    this.lyShare = lyShare;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no parent-derived layout params and is not attached,
    // leaving the caller to add it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    // All four checks must pass before construction. A failed check jumps past the return with id
    // still set to that child's ID; for example, a missing lyGallery leaves id at R.id.lyGallery
    // for the message below.
    missingId: {
      id = R.id.lyCamera;
      LinearLayout lyCamera = ViewBindings.findChildViewById(rootView, id);
      if (lyCamera == null) {
        break missingId;
      }

      id = R.id.lyDocument;
      LinearLayout lyDocument = ViewBindings.findChildViewById(rootView, id);
      if (lyDocument == null) {
        break missingId;
      }

      id = R.id.lyGallery;
      LinearLayout lyGallery = ViewBindings.findChildViewById(rootView, id);
      if (lyGallery == null) {
        break missingId;
      }

      id = R.id.lyShare;
      LinearLayout lyShare = ViewBindings.findChildViewById(rootView, id);
      if (lyShare == null) {
        break missingId;
      }

      return new ChatFragmentBottomSheetBinding((LinearLayout) rootView, lyCamera, lyDocument,
          lyGallery, lyShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
