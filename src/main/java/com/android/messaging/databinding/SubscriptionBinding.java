/*
 * Binds the subscription layout: a root LinearLayout and twelve required descendants, namely six
 * SubscriptionCard views, three TextViews, two inner LinearLayouts and a ScrollView. inflate
 * creates the tree, adds it to a parent if asked, and passes it to bind. bind resolves each
 * descendant by id in declaration order inside a labelled block, storing each id before its
 * lookup. The first lookup that returns null breaks out with id naming that view, and the code
 * after the block throws a NullPointerException with its resource name.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.SubscriptionCard;

public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view type: the view under card_free must be a SubscriptionCard, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SubscriptionCard cardFree;

  @NonNull
  public final SubscriptionCard cardPremiumLifetime;

  @NonNull
  public final SubscriptionCard cardPremiumMonthly;

  @NonNull
  public final SubscriptionCard cardPremiumPaypalLifetime;

  @NonNull
  public final SubscriptionCard cardPremiumYearly;

  @NonNull
  public final SubscriptionCard cardPrivate;

  @NonNull
  public final TextView currentPlanStatus;

  @NonNull
  public final LinearLayout layoutCurrentPlan;

  /**
   * A descendant found by id; the root is the LinearLayout, not this ScrollView.
   */
  @NonNull
  public final ScrollView subscriptionActivity;

  @NonNull
  public final LinearLayout subscriptionsLayout;

  @NonNull
  public final TextView titleCurrentPlan;

  @NonNull
  public final TextView titleOtherPlans;

  /**
   * Private: only bind constructs it, and only after all twelve lookups have succeeded.
   */
  private SubscriptionBinding(@NonNull LinearLayout rootView, @NonNull SubscriptionCard cardFree,
      @NonNull SubscriptionCard cardPremiumLifetime, @NonNull SubscriptionCard cardPremiumMonthly,
      @NonNull SubscriptionCard cardPremiumPaypalLifetime,
      @NonNull SubscriptionCard cardPremiumYearly, @NonNull SubscriptionCard cardPrivate,
      @NonNull TextView currentPlanStatus, @NonNull LinearLayout layoutCurrentPlan,
      @NonNull ScrollView subscriptionActivity, @NonNull LinearLayout subscriptionsLayout,
      @NonNull TextView titleCurrentPlan, @NonNull TextView titleOtherPlans) {
    this.rootView = rootView;
    this.cardFree = cardFree;
    this.cardPremiumLifetime = cardPremiumLifetime;
    this.cardPremiumMonthly = cardPremiumMonthly;
    this.cardPremiumPaypalLifetime = cardPremiumPaypalLifetime;
    this.cardPremiumYearly = cardPremiumYearly;
    this.cardPrivate = cardPrivate;
    this.currentPlanStatus = currentPlanStatus;
    this.layoutCurrentPlan = layoutCurrentPlan;
    this.subscriptionActivity = subscriptionActivity;
    this.subscriptionsLayout = subscriptionsLayout;
    this.titleCurrentPlan = titleCurrentPlan;
    this.titleOtherPlans = titleOtherPlans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params.
   */
  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root's layout params for that parent without adding it;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With twelve checks, the view reported is the first missing one in this order; for example,
      // if card_private and title_other_plans are both absent, card_private is named.
      id = R.id.card_free;
      SubscriptionCard cardFree = ViewBindings.findChildViewById(rootView, id);
      if (cardFree == null) {
        break missingId;
      }

      id = R.id.card_premium_lifetime;
      SubscriptionCard cardPremiumLifetime = ViewBindings.findChildViewById(rootView, id);
      if (cardPremiumLifetime == null) {
        break missingId;
      }

      id = R.id.card_premium_monthly;
      SubscriptionCard cardPremiumMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardPremiumMonthly == null) {
        break missingId;
      }

      id = R.id.card_premium_paypal_lifetime;
      SubscriptionCard cardPremiumPaypalLifetime = ViewBindings.findChildViewById(rootView, id);
      if (cardPremiumPaypalLifetime == null) {
        break missingId;
      }

      id = R.id.card_premium_yearly;
      SubscriptionCard cardPremiumYearly = ViewBindings.findChildViewById(rootView, id);
      if (cardPremiumYearly == null) {
        break missingId;
      }

      id = R.id.card_private;
      SubscriptionCard cardPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivate == null) {
        break missingId;
      }

      id = R.id.current_plan_status;
      TextView currentPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanStatus == null) {
        break missingId;
      }

      id = R.id.layout_current_plan;
      LinearLayout layoutCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPlan == null) {
        break missingId;
      }

      // Looked up among descendants, so a root that carried this id itself would not match.
      id = R.id.subscription_activity;
      ScrollView subscriptionActivity = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionActivity == null) {
        break missingId;
      }

      id = R.id.subscriptions_layout;
      LinearLayout subscriptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsLayout == null) {
        break missingId;
      }

      id = R.id.title_current_plan;
      TextView titleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.title_other_plans;
      TextView titleOtherPlans = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherPlans == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, or ClassCastException is thrown even after
      // every lookup has passed.
      return new SubscriptionBinding((LinearLayout) rootView, cardFree, cardPremiumLifetime,
          cardPremiumMonthly, cardPremiumPaypalLifetime, cardPremiumYearly, cardPrivate,
          currentPlanStatus, layoutCurrentPlan, subscriptionActivity, subscriptionsLayout,
          titleCurrentPlan, titleOtherPlans);
    }
    // Reached only through break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
