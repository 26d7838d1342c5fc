/*
 * Binds a ConstraintLayout row with a title text view and an icon-progress view. inflate creates
 * it from layout_hc_kb_item and passes the root to bind. bind finds the two children by id, reuses
 * the root as container, and throws a NullPointerException naming the first missing id.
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

public final class KbItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, set by a cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView articleTitle;

  @NonNull
  public final HcIconProgress iconContainer;

  private KbItemBinding(@NonNull ConstraintLayout rootView,
                        @NonNull ConstraintLayout container, @NonNull AppCompatTextView articleTitle,
                        @NonNull HcIconProgress iconContainer) {
    this.rootView = rootView;
    this.container = container;
    this.articleTitle = articleTitle;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbItemBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself, which bind needs; the parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_hc_kb_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hc_article_title;
      AppCompatTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.hc_icon_container;
      // HcFileItemBinding and LocationItemBinding look up this same id, but each lookup searches
      // only the root it is given.
      HcIconProgress iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // Cast after both lookups, so a wrong root type surfaces as ClassCastException only when
      // both children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new KbItemBinding((ConstraintLayout) rootView, container, articleTitle, iconContainer);
    }
    // Example: a missing hc_article_title leaves id at R.id.hc_article_title, and
    // hc_icon_container is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
