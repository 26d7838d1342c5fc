/*
 * Butter Knife binding that finds the simple_btn view, stores it as the fragment's addButton and
 * routes debounced clicks to addClick. unbind clears the field and listener and releases the
 * fragment.
 */
package com.android.messaging.ui.profile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class PlusCategoriesFragment_ViewBinding implements Unbinder {
  private PlusCategoriesFragment target;

  private View view7f0b07db;

  public PlusCategoriesFragment_ViewBinding(final PlusCategoriesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.simple_btn, "field 'addButton' and method 'addClick'");
    target.addButton = Utils.castView(view, R.id.simple_btn, "field 'addButton'", Button.class);
    view7f0b07db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlusCategoriesFragment target = this.target;
    // A second unbind throws because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;

    view7f0b07db.setOnClickListener(null);
    view7f0b07db = null;
  }
}
