/*
 * Finds each of the fragment's views in the given root by id and assigns it to the matching field,
 * then sets those fields back to null on unbind. findRequiredViewAsType fails when a view is
 * missing or of the wrong type, naming the field in its message.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class OffHoursSetupFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; null afterwards marks the bindings as cleared.
   */
  private OffHoursSetupFragment target;

  @UiThread
  public OffHoursSetupFragment_ViewBinding(OffHoursSetupFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvActionsTitle, "field 'mTitle'", TextView.class);
    target.mTimeZone = Utils.findRequiredViewAsType(source, R.id.tvTimezone, "field 'mTimeZone'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mytimezonespinner, "field 'mSpinner'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", ViewGroup.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffHoursSetupFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops pointing at the old views after unbind.
    target.mTitle = null;
    target.mTimeZone = null;
    target.mSpinner = null;
    target.recyclerView = null;
    target.emptyText = null;
    target.llBottom = null;
    target.llTitle = null;
  }
}
