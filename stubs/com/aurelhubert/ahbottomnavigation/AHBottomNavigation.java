// Stand-in for ahbottomnavigation (served only pre-AndroidX): the bottom navigation bar, a FrameLayout that slides
// out of view and back.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class AHBottomNavigation extends FrameLayout {
    public AHBottomNavigation(Context context) {
        super(context);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideBottomNavigation(boolean withAnimation) {
        ViewCompat.animate(this).translationY(getHeight()).setDuration(withAnimation ? 300 : 0).start();
    }

    public void restoreBottomNavigation(boolean withAnimation) {
        ViewCompat.animate(this).translationY(0).setDuration(withAnimation ? 300 : 0).start();
    }
}
