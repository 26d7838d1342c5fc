/*
 * Replaces the bottom navigation bar's hide and restore with an alpha fade that uses a
 * LinearOutSlowIn curve. The fade takes 300 ms when animated and 0 ms otherwise, and the end
 * action always runs. At the end an optional callback runs, then the bar's visibility is set to
 * GONE after a hide or VISIBLE after a restore.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class MainBottomNavigation extends AHBottomNavigation {
    public MainBottomNavigation(Context context) {
        super(context);
    }

    public MainBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void hideBottomNavigation(boolean withAnimation) {
        // Delegates with no callback so both entry points share the same fade.
        hideBottomNavigation(withAnimation, null);
    }

    public void hideBottomNavigation(boolean withAnimation, Runnable endAction) {
        ViewCompat.animate(this).alpha(0f).setInterpolator(new LinearOutSlowInInterpolator())
                .setDuration(withAnimation ? 300 : 0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The callback runs before the visibility change, so it sees the bar still
                        // in its old visibility.
                        if(endAction != null) {
                            endAction.run();
                        }

                        MainBottomNavigation.this.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    @Override
    public void restoreBottomNavigation(boolean withAnimation) {
        restoreBottomNavigation(withAnimation, null);
    }

    public void restoreBottomNavigation(boolean withAnimation, Runnable endAction) {
        // Mirrors the hide path with alpha 1.
        ViewCompat.animate(this).alpha(1f).setInterpolator(new LinearOutSlowInInterpolator())
                .setDuration(withAnimation ? 300 : 0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if(endAction != null) {
                            endAction.run();
                        }

                        // The bar becomes VISIBLE only once the fade-in has finished.
                        MainBottomNavigation.this.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }
}
