/*
 * A list of navigation icons, each tagged with an int type and backed either by a ready Drawable
 * or by a drawable resource. Lookups by type go through fromType, which scans the list in order
 * and which contains(int) reuses. iconDrawable resolves the image on demand from a Context.
 */
package com.android.messaging.ui.assistant.base.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.android.messaging.R;

import java.util.ArrayList;
import java.util.Collection;

public class NavigationIcons extends ArrayList<NavigationIcons.NavigationIcon> {

  public NavigationIcons(final int initialCapacity) {
    super(initialCapacity);
  }

  public NavigationIcons() {}

  public NavigationIcons(final Collection<? extends NavigationIcon> c) {
    super(c);
  }

  public static final class NavigationIcon {

    /**
     * type is the key compared in fromType; drawableRes is 0 when a Drawable is given, and
     * drawable is null when a resource is given.
     */
    private final int type;
    private final int drawableRes;
    private final Drawable drawable;

    public static NavigationIcon navigationIcon(final int type, @DrawableRes final int drawableRes) {
      return new NavigationIcon(type, drawableRes, null);
    }

    public static NavigationIcon navigationIcon(final int type, final Drawable drawable) {
      return new NavigationIcon(type, 0, drawable);
    }

    private NavigationIcon(final int type, @DrawableRes final int drawableRes, final Drawable drawable) {
      this.type = type;
      this.drawableRes = drawableRes;
      this.drawable = drawable;
    }

    public Drawable iconDrawable(final Context context) {
      if (drawable != null) {
        return drawable;
      }
      // Resource icons are loaded and tinted black on every call, while a Drawable passed to the
      // factory is returned without a tint.
      final Drawable drawable = context.getResources().getDrawable(drawableRes, context.getTheme());
      DrawableCompat.setTint(drawable, AndroidUtils.color(context, R.color.black));
      return drawable;
    }
  }

  /**
   * This overload takes a primitive int, so an int argument picks it over
   * ArrayList.contains(Object), which compares list elements instead.
   */
  public boolean contains(final int navigationIconType) {
    return fromType(navigationIconType) != null;
  }

  @Nullable
  public NavigationIcon fromType(final int navigationIconType) {
    // A linear scan that returns the first match, so with duplicate types the earlier icon wins;
    // it returns null when no icon has the type.
    for (final NavigationIcon navigationIcon : this) {
      if (navigationIcon.type == navigationIconType) {
        return navigationIcon;
      }
    }
    return null;
  }
}
