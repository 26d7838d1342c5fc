/*
 * Wraps a card item that the caller has already inflated, whose root is a FrameLayout, and
 * resolves its title, description and card children by id. Only bind is offered, so callers must
 * pass the inflated root in. bind returns a binding only if all three children are found, and
 * otherwise throws naming the first missing one.
 */
package com.synevik.library;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final HcOptRoundCardView card;

  private ArticleItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title,
      @NonNull HcOptRoundCardView card) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.card = card;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run description, then title, then card; when several are missing, the error names
      // whichever comes first in this order.
      id = R.id.articleDescription;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card;
      HcOptRoundCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      return new ArticleItemBinding((FrameLayout) rootView, description, title, card);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // resource and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
