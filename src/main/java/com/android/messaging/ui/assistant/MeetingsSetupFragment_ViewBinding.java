/*
 * Finds seven views in a MeetingsSetupFragment's inflated layout, stores them in its fields, and
 * routes taps on the time-zone text to timezoneClick(). Every lookup is required, so a layout
 * lacking any of these ids fails in the constructor. unbind() may run only once.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

/**
 * Binds the view fields and click handlers of MeetingsSetupFragment
 * to its layout, and releases them again in unbind().
 */
public class MeetingsSetupFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats an already null value as a second
   * call.
   */
  private MeetingsSetupFragment target;

  /**
   * Kept so unbind() can detach the tap listener after the fragment's fields are nulled.
   */
  private View viewTvtimezone;

  public MeetingsSetupFragment_ViewBinding(final MeetingsSetupFragment target, View source) {
    this.target = target;

    View view;
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", ViewGroup.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.mTimeZone = Utils.findRequiredViewAsType(source, R.id.tvTimezone, "field 'mTimeZone'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvActionsTitle, "field 'mTitle'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mytimezonespinner, "field 'mSpinner'", Spinner.class);
    // tvTimezone is looked up again for the click; it is the same view already stored in
    // mTimeZone.
    view = Utils.findRequiredView(source, R.id.tvTimezone, "method 'timezoneClick'");
    viewTvtimezone = view;
    // DebouncingOnClickListener lets only one of several rapid taps through, so a double tap calls
    // timezoneClick() once; the tapped view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timezoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingsSetupFragment target = this.target;
    // A repeated call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.llTitle = null;
    target.recyclerView = null;
    target.emptyText = null;
    target.mTimeZone = null;
    target.mTitle = null;
    target.mSpinner = null;

    viewTvtimezone.setOnClickListener(null);
    viewTvtimezone = null;
  }
}
