/*
 * Binds a description card layout whose root is itself a HcOptRoundCardView, exposing its title,
 * description and icon views. Only bind is offered, so the caller supplies a view that is already
 * inflated, and bind checks the three children before constructing the binding.
 */
package com.synevik.library;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class DescriptionItemBinding implements ViewBinding {
  private final HcOptRoundCardView rootView;

  public final HcOptRoundCardView card;

  public final AppCompatTextView description;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  private DescriptionItemBinding(HcOptRoundCardView rootView, HcOptRoundCardView card,
      AppCompatTextView description, AppCompatImageView icon, AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public HcOptRoundCardView getRoot() {
    return rootView;
  }

  public static DescriptionItemBinding bind(View view) {
    int id;
    missingId: {
      // The card is the root view itself, so it is taken by a cast rather than a lookup, and
      // rootView and card end up as the same object. A root of another type fails here with
      // ClassCastException before any child is checked.
      HcOptRoundCardView card = (HcOptRoundCardView) view;

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(view, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new DescriptionItemBinding((HcOptRoundCardView) view, card, description, icon, title);
    }
    // Reached only through a break, with id left at the first of description, icon and title that
    // was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
