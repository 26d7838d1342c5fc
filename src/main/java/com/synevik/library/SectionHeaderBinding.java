/*
 * Binds a section header whose root is a HcOptRoundCardView containing an indicator view and a
 * title. bind takes a view that is already inflated, casts the root to serve as the card, and
 * requires both children before building the binding.
 */
package com.synevik.library;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class SectionHeaderBinding implements ViewBinding {
  private final HcOptRoundCardView rootView;

  public final HcOptRoundCardView card;

  /**
   * Held as a plain View, so only View members are available on it without a cast.
   */
  public final View sectionIndicator;

  public final AppCompatTextView sectionTitle;

  private SectionHeaderBinding(HcOptRoundCardView rootView, HcOptRoundCardView card,
      View sectionIndicator, AppCompatTextView sectionTitle) {
    this.rootView = rootView;
    this.card = card;
    this.sectionIndicator = sectionIndicator;
    this.sectionTitle = sectionTitle;
  }

  @Override
  public HcOptRoundCardView getRoot() {
    return rootView;
  }

  public static SectionHeaderBinding bind(View view) {
    int id;
    missingId: {
      // The card is the root itself, obtained by a cast, so it and rootView are the same object.
      // If the root is another type, the cast fails with ClassCastException before any child
      // lookup.
      HcOptRoundCardView card = (HcOptRoundCardView) view;

      id = R.id.sectionIndicator;
      View sectionIndicator = ViewBindings.findChildViewById(view, id);
      if (sectionIndicator == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(view, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new SectionHeaderBinding((HcOptRoundCardView) view, card, sectionIndicator,
          sectionTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
