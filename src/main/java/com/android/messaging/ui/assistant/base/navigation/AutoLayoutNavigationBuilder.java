/*
 * Builds a navigation description from one layout resource, with chainable setters for its flags.
 * layoutFactory() turns it into a LayoutFactory by wrapping a plain inflater of that resource in
 * NavigationLayoutFactory, which also receives this builder and so its flags.
 */
package com.android.messaging.ui.assistant.base.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.android.messaging.ui.assistant.base.navigation.layoutfactory.LayoutFactory;
import com.android.messaging.ui.assistant.base.navigation.layoutfactory.NavigationLayoutFactory;

/**
 * Navigation for a screen given by a layout resource: NavigationLayoutFactory puts the toolbar
 * (when included) above it.
 */
public class AutoLayoutNavigationBuilder extends NavigationBuilder<AutoLayoutNavigationBuilder> {

    @LayoutRes
    private final int layoutRes;
    public boolean includeToolbar;
    public boolean includeBottomBar;
    /**
     * -1: the default toolbar layout.
     */
    public int toolbarLayoutId = -1;

    /**
     * Private, so instances come only from navigation().
     */
    private AutoLayoutNavigationBuilder(@LayoutRes final int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public static AutoLayoutNavigationBuilder navigation(@LayoutRes final int layoutRes) {
        return new AutoLayoutNavigationBuilder(layoutRes);
    }

    /**
     * Sets the flag and returns this, so calls can chain.
     */
    public AutoLayoutNavigationBuilder includeToolbar() {
        includeToolbar = true;
        return this;
    }

    @Override
    public LayoutFactory layoutFactory() {
        return new NavigationLayoutFactory(this, new LayoutFactory() {
            @Override
            public View produceLayout(final LayoutInflater inflater, final ViewGroup container) {
                // With attachToRoot false the view takes its layout params from container but is
                // not added to it; the caller does that.
                return inflater.inflate(layoutRes, container, false);
            }

            @Override
            public View produceToolbarLayout(final LayoutInflater inflater, final ViewGroup container) {
                // The inner factory supplies no toolbar of its own.
                return null;
            }
        });
    }
}
