package com.android.messaging.ui.assistant.base.navigation;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.navigation.layoutfactory.LayoutFactory;
import com.android.messaging.ui.assistant.base.navigation.menu.MenuActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a screen's toolbar settings (title, subtitle, logo, navigation icon, menus); BaseFragment
 * reads the fields to prepare the toolbar and asks layoutFactory() for the screen's view.
 */
public abstract class NavigationBuilder<T extends NavigationBuilder<T>> {

    /**
     * Navigation icon types: -1 none, 1 back, 2 close.
     */
    public int toolbarNavigationIcon = -1;
    /**
     * Defaults to R.id.toolbar; a screen whose toolbar has another id must change it.
     */
    public int toolbarId = R.id.toolbar;
    public int toolbarTitleRes;
    public CharSequence toolbarTitle;
    public int toolbarSubtitleRes;
    public CharSequence toolbarSubtitle;
    public int toolbarLogoRes;
    public Drawable toolbarLogo;
    /**
     * Final but mutable: callers add menu resource ids to this list rather than replacing it.
     */
    public final List<Integer> menuRes = new ArrayList<>();
    /**
     * Shared builder; MenuActions.Builder.build() takes a snapshot, so later changes don't reach
     * an already built MenuActions.
     */
    public final MenuActions.Builder menuActions = new MenuActions.Builder();

    /**
     * One instance per builder, created with it and returned as-is by navigationDefaults().
     */
    private final NavigationDefaults navigationDefaults = new NavigationDefaults();

    public abstract LayoutFactory layoutFactory();

    /**
     * Unchecked but sound while each subclass passes itself as T, as AutoLayoutNavigationBuilder
     * does. Then chained calls keep the subclass type.
     */
    @SuppressWarnings("unchecked")
    public T toolbarTitle(final CharSequence title) {
        toolbarTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T toolbarNavigationIcon(final int type) {
        toolbarNavigationIcon = type;
        return (T) this;
    }

    public NavigationDefaults navigationDefaults() {
        return navigationDefaults;
    }

    /**
     * The icons a navigation type maps to, and the click listener (null: back press).
     */
    public static final class NavigationDefaults {
        private final NavigationIcons navigationIcons = new NavigationIcons();

        NavigationDefaults() {
            // Type 1 maps to the back arrow and type 2 to the close icon, matching
            // toolbarNavigationIcon's values.
            navigationIcons.add(NavigationIcons.NavigationIcon.navigationIcon(1, R.drawable.ic_arrow_back_dark));
            navigationIcons.add(NavigationIcons.NavigationIcon.navigationIcon(2, R.drawable.chips_ic_close_24dp));
        }

        public NavigationIcons navigationIcons() {
            return navigationIcons;
        }

        @Nullable
        public View.OnClickListener navigationIconListener() {
            return null;
        }
    }
}
