/*
 * Binds the subscription_card layout into a parent the caller supplies. inflate adds the layout's
 * views directly under parent and then binds parent itself, so the binding's root is the caller's
 * ViewGroup rather than a view created here. There is no overload without a parent and no way to
 * stay detached. bind looks up seven required descendants by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is typed as plain View, so any view
 * that holds these descendants can be bound.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class SubscriptionCardBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate this is the caller's parent, not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnMonthly;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final LinearLayout layoutMonthly;

  @NonNull
  public final TextView subscriptionCardTitle;

  @NonNull
  public final TextView subscriptionDescriptionText;

  @NonNull
  public final TextView subscriptionDescriptionTitle;

  @NonNull
  public final TextView tvInfoSubtitle;

  private SubscriptionCardBinding(@NonNull View rootView, @NonNull MaterialButton btnMonthly,
      @NonNull TextView currentPlan, @NonNull LinearLayout layoutMonthly,
      @NonNull TextView subscriptionCardTitle, @NonNull TextView subscriptionDescriptionText,
      @NonNull TextView subscriptionDescriptionTitle, @NonNull TextView tvInfoSubtitle) {
    this.rootView = rootView;
    this.btnMonthly = btnMonthly;
    this.currentPlan = currentPlan;
    this.layoutMonthly = layoutMonthly;
    this.subscriptionCardTitle = subscriptionCardTitle;
    this.subscriptionDescriptionText = subscriptionDescriptionText;
    this.subscriptionDescriptionTitle = subscriptionDescriptionTitle;
    this.tvInfoSubtitle = tvInfoSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because it is both the inflation target and the binding's root.
   */
  @NonNull
  public static SubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated views to it; the return
    // value is ignored because binding starts from parent.
    inflater.inflate(R.layout.subscription_card, parent);
    // Calling inflate twice on the same parent adds a second copy, and each lookup then returns
    // the first match in child order.
    return bind(parent);
  }

  @NonNull
  public static SubscriptionCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnMonthly is checked first, so it is the view named when several are absent.
      id = R.id.btnMonthly;
      MaterialButton btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.currentPlan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.layoutMonthly;
      LinearLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthly == null) {
        break missingId;
      }

      id = R.id.subscription_card_title;
      TextView subscriptionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCardTitle == null) {
        break missingId;
      }

      id = R.id.subscription_description_text;
      TextView subscriptionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescriptionText == null) {
        break missingId;
      }

      id = R.id.subscription_description_title;
      TextView subscriptionDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      TextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      // No cast, unlike the other bindings: rootView is stored as given, so any View type is
      // accepted.
      return new SubscriptionCardBinding(rootView, btnMonthly, currentPlan, layoutMonthly,
          subscriptionCardTitle, subscriptionDescriptionText, subscriptionDescriptionTitle,
          tvInfoSubtitle);
    }
    // id holds the failing lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
