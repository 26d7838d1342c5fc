/*
 * Binds the main conversation-list screen. Its CoordinatorLayout root holds the main LinearLayout,
 * a MainBottomNavigation bar with its AHBottomNavigationViewPager, two
 * ExtendedFloatingActionButtons each paired with a FrameLayout, and an unread-count TextView. bind
 * finds all eight children by ID in declaration order and builds the instance only when every one
 * is present, so callers get non-null final references they can use without checks. The first
 * absent ID ends the search and is reported in a NullPointerException; inflate only creates the
 * view tree and delegates to bind.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.MainBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ConversationListActivityBinding implements ViewBinding {

  /**
   * Private, so the root is reached only through getRoot, which returns it typed as a
   * CoordinatorLayout.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final LinearLayout activityMainLayout;

  @NonNull public final MainBottomNavigation bottomNavigation;

  @NonNull public final AHBottomNavigationViewPager bottomNavigationViewPager;

  @NonNull public final ExtendedFloatingActionButton fabChatSupport;

  @NonNull public final ExtendedFloatingActionButton fabUpgradePro;

  @NonNull public final FrameLayout flChatSupport;

  @NonNull public final FrameLayout flUpgradePro;

  @NonNull public final TextView tvUnreadcount;

  private ConversationListActivityBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final LinearLayout activityMainLayout,
      @NonNull final MainBottomNavigation bottomNavigation,
      @NonNull final AHBottomNavigationViewPager bottomNavigationViewPager,
      @NonNull final ExtendedFloatingActionButton fabChatSupport,
      @NonNull final ExtendedFloatingActionButton fabUpgradePro,
      @NonNull final FrameLayout flChatSupport, @NonNull final FrameLayout flUpgradePro,
      @NonNull final TextView tvUnreadcount) {
    this.rootView = rootView;
    this.activityMainLayout = activityMainLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationViewPager = bottomNavigationViewPager;
    this.fabChatSupport = fabChatSupport;
    this.fabUpgradePro = fabUpgradePro;
    this.flChatSupport = flChatSupport;
    this.flUpgradePro = flUpgradePro;
    this.tvUnreadcount = tvUnreadcount;
  }

  @Override
  @NonNull public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so its layout params apply. attachToRoot stays false, and the
    // explicit addView below attaches the root when requested, which requires parent to be
    // non-null.
    final View root = inflater.inflate(R.layout.conversation_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListActivityBinding bind(@NonNull final View rootView) {
    int id;
    // id records the ID being searched before each lookup, so a break always leaves the failing ID
    // in it. Example: if fab_upgradePro is absent, the first four lookups succeed, the fifth
    // breaks, the remaining three lookups are skipped, and the message names fab_upgradePro.
    missingId: {
      id = R.id.activity_main_layout;
      LinearLayout activityMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLayout == null) {
        break missingId;
      }
      id = R.id.bottom_navigation;
      MainBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.bottom_navigation_view_pager;
      AHBottomNavigationViewPager bottomNavigationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewPager == null) {
        break missingId;
      }
      id = R.id.fab_chat_support;
      ExtendedFloatingActionButton fabChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabChatSupport == null) {
        break missingId;
      }
      id = R.id.fab_upgradePro;
      ExtendedFloatingActionButton fabUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (fabUpgradePro == null) {
        break missingId;
      }
      id = R.id.fl_chatSupport;
      FrameLayout flChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (flChatSupport == null) {
        break missingId;
      }
      id = R.id.fl_upgradePro;
      FrameLayout flUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (flUpgradePro == null) {
        break missingId;
      }
      id = R.id.tv_unreadcount;
      TextView tvUnreadcount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadcount == null) {
        break missingId;
      }
      // The cast happens last, after every child is found. A root that is not a CoordinatorLayout
      // therefore fails with a ClassCastException rather than a missing-ID error.
      return new ConversationListActivityBinding((CoordinatorLayout) rootView, activityMainLayout, bottomNavigation, bottomNavigationViewPager, fabChatSupport, fabUpgradePro, flChatSupport, flUpgradePro, tvUnreadcount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // ID must belong to the loaded resources, or this call itself throws.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
