/*
 * Binds a footer layout with a FrameLayout root that holds a HcOptRoundCardView and its title
 * text. Only bind is provided, so the caller passes in a view that is already inflated.
 */
package com.synevik.library;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class FooterCardBinding implements ViewBinding {
  /**
   * Not looked up like the other fields; it is the view passed to bind, cast to FrameLayout.
   */
  private final FrameLayout root;

  public final HcOptRoundCardView footerCard;

  public final AppCompatTextView footerTitle;

  private FooterCardBinding(FrameLayout root, HcOptRoundCardView footerCard,
      AppCompatTextView footerTitle) {
    this.root = root;
    this.footerCard = footerCard;
    this.footerTitle = footerTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FooterCardBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.footerCard;
      HcOptRoundCardView footerCard = ViewBindings.findChildViewById(view, id);
      if (footerCard == null) {
        break missingId;
      }

      id = R.id.footerTitle;
      AppCompatTextView footerTitle = ViewBindings.findChildViewById(view, id);
      if (footerTitle == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root of the wrong type shows up as
      // ClassCastException rather than as the missing-view error.
      return new FooterCardBinding((FrameLayout) view, footerCard, footerTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
