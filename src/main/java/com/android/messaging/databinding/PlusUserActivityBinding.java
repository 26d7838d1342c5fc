/*
 * Binds a layout built around a DrawerLayout root. inflate creates the tree, and bind collects the
 * app bar, the coordinator container, the ll_filter and my_group_fragment LinearLayouts, the tabs,
 * the toolbar, the filter text and the ViewPager beneath the root. The drawer field and getRoot
 * both hold the root DrawerLayout, which is cast rather than searched for. All eight child lookups
 * must succeed; the first one missing ends bind with a NullPointerException that names its ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.messaging.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class PlusUserActivityBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CoordinatorLayout container;
    /**
     * Same object as rootView, cast from the root in bind instead of found by ID.
     */
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout myGroupFragment;
    /**
     * Reachable only through getRoot, which returns it typed as DrawerLayout, so callers need no
     * cast.
     */
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final ViewPager viewpagerMedia;

    private PlusUserActivityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout container, @NonNull DrawerLayout drawer, @NonNull LinearLayout llFilter, @NonNull LinearLayout myGroupFragment, @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvFilter, @NonNull ViewPager viewpagerMedia) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.container = container;
        this.drawer = drawer;
        this.llFilter = llFilter;
        this.myGroupFragment = myGroupFragment;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvFilter = tvFilter;
        this.viewpagerMedia = viewpagerMedia;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlusUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it gets no layout parameters from one and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusUserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always works on the layout root rather than the
        // parent; attaching is done afterwards through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.plus_user_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusUserActivityBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the fields; each one reassigns id first, so a failure
        // reports the ID that was being looked up.
        int id = R.id.appbar;
        // appbar is searched first, so a root lacking it fails at once and no other lookup runs.
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                // The root is cast between the container and ll_filter lookups, so a root that is
                // not a DrawerLayout raises ClassCastException only after appbar and container
                // were found.
                DrawerLayout drawer = (DrawerLayout) rootView;
                id = R.id.ll_filter;
                LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
                if (llFilter != null) {
                    id = R.id.my_group_fragment;
                    LinearLayout myGroupFragment = ViewBindings.findChildViewById(rootView, id);
                    if (myGroupFragment != null) {
                        id = R.id.tabs;
                        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                        if (tabs != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = R.id.tv_filter;
                                TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
                                if (tvFilter != null) {
                                    id = R.id.viewpagerMedia;
                                    ViewPager viewpagerMedia = ViewBindings.findChildViewById(rootView, id);
                                    if (viewpagerMedia != null) {
                                        return new PlusUserActivityBinding((DrawerLayout) rootView, appbar, container, drawer, llFilter, myGroupFragment, tabs, toolbar, tvFilter, viewpagerMedia);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tabs is absent, id is R.id.tabs and toolbar, tv_filter and viewpagerMedia
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
