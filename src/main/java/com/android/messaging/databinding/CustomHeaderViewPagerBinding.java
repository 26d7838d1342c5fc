/*
 * Binds the custom_header_view_pager layout, which is inflated straight into a parent the caller
 * supplies rather than into a root of its own. The binding's root is that parent, and bind
 * resolves the ViewPager and ViewPagerTabs children under it.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.messaging.R;
import com.android.messaging.ui.ViewPagerTabs;

public final class CustomHeaderViewPagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ViewPagerTabs tabStrip;

  private CustomHeaderViewPagerBinding(@NonNull View rootView, @NonNull ViewPager pager,
      @NonNull ViewPagerTabs tabStrip) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabStrip = tabStrip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: inflating with a non-null root attaches the layout's views to it, the
   * returned view is ignored, and bind then searches parent for pager and tab_strip. No overload
   * exists without a parent.
   */
  @NonNull
  public static CustomHeaderViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_header_view_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomHeaderViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_strip;
      ViewPagerTabs tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      return new CustomHeaderViewPagerBinding(rootView, pager, tabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
