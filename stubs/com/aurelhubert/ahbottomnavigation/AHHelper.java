// Stand-in for ahbottomnavigation (served only pre-AndroidX): its drawable tinting helper.
package com.aurelhubert.ahbottomnavigation;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class AHHelper {
    private AHHelper() {
    }

    /** The drawable tinted with the colour (on a mutated copy) when forceTint is set, else unchanged. */
    public static Drawable getTintDrawable(Drawable drawable, int color, boolean forceTint) {
        if (drawable == null || !forceTint) {
            return drawable;
        }
        Drawable tinted = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
