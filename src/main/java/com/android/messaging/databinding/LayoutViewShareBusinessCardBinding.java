/*
 * Holds the four views of the layout_view_share_business_card layout: three MaterialButtons and
 * one Space. Either inflate method creates the LinearLayout root and hands it to bind, or a caller
 * binds an existing root directly. bind resolves the ids in declaration order and throws on the
 * first one missing, so a returned binding has every field set.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutViewShareBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopyCard;

  @NonNull
  public final MaterialButton btnShareCard;

  /**
   * btnSpace is a Space, not a button, but bind still requires it. Removing it from the layout
   * makes binding fail.
   */
  @NonNull
  public final Space btnSpace;

  @NonNull
  public final MaterialButton btnVisitCard;

  private LayoutViewShareBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCopyCard, @NonNull MaterialButton btnShareCard,
      @NonNull Space btnSpace, @NonNull MaterialButton btnVisitCard) {
    this.rootView = rootView;
    this.btnCopyCard = btnCopyCard;
    this.btnShareCard = btnShareCard;
    this.btnSpace = btnSpace;
    this.btnVisitCard = btnVisitCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewShareBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewShareBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so every path goes through bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_share_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewShareBusinessCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_copy_card;
      MaterialButton btnCopyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCard == null) {
        break missingId;
      }

      id = R.id.btn_share_card;
      MaterialButton btnShareCard = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCard == null) {
        break missingId;
      }

      id = R.id.btn_space;
      Space btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btn_visit_card;
      MaterialButton btnVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new LayoutViewShareBusinessCardBinding((LinearLayout) rootView, btnCopyCard,
          btnShareCard, btnSpace, btnVisitCard);
    }
    // id here is the last one assigned, which is the lookup that failed. For example, with
    // btn_space absent, btn_visit_card is never looked up and the message names btn_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
