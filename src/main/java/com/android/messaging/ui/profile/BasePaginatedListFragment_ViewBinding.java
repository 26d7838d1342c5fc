/*
 * Binds four more views of a paginated list screen onto the fragment's fields, on top of the
 * bindings the search-screen base class sets up. The constructor runs the base bindings first and
 * then these. unbind clears these fields first and then lets the base clear its own.
 */
package com.android.messaging.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.BaseSearchFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;

public class BasePaginatedListFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
  /**
   * Held only until unbind sets it to null; a null target marks the bindings as cleared.
   */
  private BasePaginatedListFragment target;

  public BasePaginatedListFragment_ViewBinding(BasePaginatedListFragment target, View source) {
    // Base bindings come first. Each lookup below throws if source has no view with that id or the
    // view has the wrong type.
    super(target, source);

    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    target.mbAction = Utils.findRequiredViewAsType(source, R.id.btn_main_action, "field 'mbAction'", MaterialButton.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tvListTitle, "field 'tvListTitle'", TextView.class);
    target.llListViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llListViewGroup'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BasePaginatedListFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.mbAction = null;
    target.tvListTitle = null;
    target.llListViewGroup = null;

    // Base unbind runs last, which is the reverse of the constructor order.
    super.unbind();
  }
}
