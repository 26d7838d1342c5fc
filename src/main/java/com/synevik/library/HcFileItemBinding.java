/*
 * Binds a ConstraintLayout row and exposes its name text, size text and icon-progress view.
 * inflate creates the row from layout_hc_file and passes its root to bind; bind can also be called
 * on a row that is already inflated. bind resolves the three children in order, reuses the root as
 * container and throws a NullPointerException naming the first missing id.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.icon_progress.HcIconProgress;

public final class HcFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the cast root, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView hcFileName;

  @NonNull
  public final AppCompatTextView hcFileSize;

  @NonNull
  public final HcIconProgress iconContainer;

  private HcFileItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout container, @NonNull AppCompatTextView hcFileName,
                            @NonNull AppCompatTextView hcFileSize, @NonNull HcIconProgress iconContainer) {
    this.rootView = rootView;
    this.container = container;
    this.hcFileName = hcFileName;
    this.hcFileSize = hcFileSize;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcFileItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the parent supply layout parameters and makes
    // inflate return the row itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_hc_file, parent, false);
    if (attachToParent) {
      // parent is nullable, but attachToParent set to true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcFileItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hc_file_name;
      AppCompatTextView hcFileName = ViewBindings.findChildViewById(rootView, id);
      if (hcFileName == null) {
        break missingId;
      }

      id = R.id.hc_file_size;
      AppCompatTextView hcFileSize = ViewBindings.findChildViewById(rootView, id);
      if (hcFileSize == null) {
        break missingId;
      }

      id = R.id.hc_icon_container;
      HcIconProgress iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // This cast runs only after the three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new HcFileItemBinding((ConstraintLayout) rootView, container, hcFileName, hcFileSize,
          iconContainer);
    }
    // Example: with hc_file_name present and hc_file_size absent, the block is left with id equal
    // to R.id.hc_file_size, so that entry is named and hc_icon_container is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
