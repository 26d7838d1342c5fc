/*
 * Holds the add_media Button and the selected_media TextView found under the LinearLayout root of
 * the digitalbusinesscard_wizard_photos layout. Both inflate overloads inflate that layout and
 * pass the result to bind, which either fills both fields or throws, so an instance never has a
 * null field.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class DigitalbusinesscardWizardPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addMedia;

  @NonNull
  public final TextView selectedMedia;

  private DigitalbusinesscardWizardPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull Button addMedia, @NonNull TextView selectedMedia) {
    this.rootView = rootView;
    this.addMedia = addMedia;
    this.selectedMedia = selectedMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalbusinesscardWizardPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalbusinesscardWizardPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind expects.
    // Attaching is done separately below when requested, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.digitalbusinesscard_wizard_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalbusinesscardWizardPhotosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checked in the order add_media, then selected_media; if both are missing, only add_media is
    // named in the exception, because the first failure breaks out of the block.
    missingId: {
      id = R.id.add_media;
      Button addMedia = ViewBindings.findChildViewById(rootView, id);
      if (addMedia == null) {
        break missingId;
      }

      id = R.id.selected_media;
      TextView selectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (selectedMedia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout.
      return new DigitalbusinesscardWizardPhotosBinding((LinearLayout) rootView, addMedia,
          selectedMedia);
    }
    // Resolves the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
