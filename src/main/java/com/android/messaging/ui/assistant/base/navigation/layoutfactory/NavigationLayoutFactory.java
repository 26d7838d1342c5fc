/*
 * Wraps the screen built by another LayoutFactory in a full-size vertical LinearLayout, adding an
 * optional toolbar above it and an optional bottom navigation bar below it. Flags and a toolbar
 * layout id on the shared AutoLayoutNavigationBuilder decide which parts appear. produceLayout
 * first asks the wrapped factory for the screen, giving it the new LinearLayout as container. It
 * then adds the toolbar, the screen and the bar in that order, and the vertical position of each
 * part follows that order.
 */
package com.android.messaging.ui.assistant.base.navigation.layoutfactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.navigation.AndroidUtils;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public final class NavigationLayoutFactory implements LayoutFactory {
    private final AutoLayoutNavigationBuilder builder;
    private final LayoutFactory origin;

    public NavigationLayoutFactory(AutoLayoutNavigationBuilder builder, LayoutFactory origin) {
        this.builder = builder;
        this.origin = origin;
    }

    @Override
    public View produceLayout(LayoutInflater inflater, ViewGroup container) {
        LinearLayout linearLayout = new LinearLayout(inflater.getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        View screen = origin.produceLayout(inflater, linearLayout);

        // Keeps the height the wrapped factory gave the screen, so the screen must already carry
        // layout params here, because getLayoutParams is read directly.
        LinearLayout.LayoutParams screenLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screen.getLayoutParams().height);
        // With a bottom bar, weight 1 makes the screen take the space left over. For example, in a
        // 640dp-tall layout with a 56dp toolbar and the 56dp bar, the screen ends up 528dp tall.
        if (builder.includeBottomBar) {
            screenLayoutParams.weight = 1;
        }

        if (builder.includeToolbar) {
            // Inflating with a root attaches the toolbar to the layout above the screen
            produceToolbarLayout(inflater, linearLayout);
        }

        // The screen is added after any toolbar and before any bottom bar, so it sits between
        // them.
        linearLayout.addView(screen, screenLayoutParams);
        if (builder.includeBottomBar) {
            AHBottomNavigation bottomNavigation = new AHBottomNavigation(linearLayout.getContext());
            // A fixed id lets the bar be looked up by R.id.bottom_navigation within this
            // hierarchy.
            bottomNavigation.setId(R.id.bottom_navigation);
            // The height is the value AndroidUtils.dp returns for 56, cast to int so any fraction
            // is dropped. The width fills the parent.
            LinearLayout.LayoutParams bottomNavigationLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AndroidUtils.dp(linearLayout.getContext(), 56)));
            linearLayout.addView(bottomNavigation, bottomNavigationLayoutParams);
        }

        return linearLayout;
    }

    @Override
    public View produceToolbarLayout(LayoutInflater inflater, ViewGroup container) {
        // An id of -1 selects the default toolbar layout, and any other id is inflated as given.
        // Inflating with a non-null root attaches the view and returns the container, not the
        // toolbar itself.
        if (builder.toolbarLayoutId == -1) {
            return inflater.inflate(R.layout.default_toolbar, container);
        } else {
            return inflater.inflate(builder.toolbarLayoutId, container);
        }
    }
}
