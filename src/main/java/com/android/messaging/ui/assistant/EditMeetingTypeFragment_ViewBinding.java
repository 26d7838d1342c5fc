/*
 * Connects EditMeetingTypeFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's field, attaches debounced click listeners that forward
 * to the fragment's handler methods, and loads the location type strings from resources. unbind
 * undoes this by nulling the fragment's fields and detaching the listeners, and may run only once
 * per instance. The four clicked views are held in fields of their own so unbind can still reach
 * them after the fragment's fields are cleared.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

/**
 * Binds the view fields and click handlers of EditMeetingTypeFragment
 * to its layout, and releases them again in unbind().
 */
public class EditMeetingTypeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a second call.
   */
  private EditMeetingTypeFragment target;

  /**
   * The same view as the fragment's mLabelIV, kept so unbind can remove its click listener.
   */
  private View viewIvLabel;

  /**
   * The same view as mEstDurationMinHour, kept to clear its listener later.
   */
  private View viewTvestminhour;

  /**
   * The same view as mBufferDurationMinHour, kept to clear its listener later.
   */
  private View viewTvbufferminhour;

  /**
   * add_question has no field in the fragment, so this is the only reference to it.
   */
  private View viewAddQuestion;

  public EditMeetingTypeFragment_ViewBinding(final EditMeetingTypeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    // Stored as a plain View, so no type check is made.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mBuffer = Utils.findRequiredViewAsType(source, R.id.spinnerBuffer, "field 'mBuffer'", Spinner.class);
    target.mBufferDurationEditText = Utils.findRequiredViewAsType(source, R.id.et_buffer_custom, "field 'mBufferDurationEditText'", MaterialEditText.class);
    target.mBufferDurationMinHour = Utils.findRequiredViewAsType(source, R.id.tvBufferMinHour, "field 'mBufferDurationMinHour'", TextView.class);
    target.mBufferDurationViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_buffer_custom, "field 'mBufferDurationViewGroup'", ViewGroup.class);
    target.mBufferSectionViewGroup = Utils.findRequiredViewAsType(source, R.id.llBufferSection, "field 'mBufferSectionViewGroup'", ViewGroup.class);
    target.mCalendarSlots = Utils.findRequiredViewAsType(source, R.id.spinnerCalSlots, "field 'mCalendarSlots'", Spinner.class);
    target.mCalendarSlotsViewGroup = Utils.findRequiredViewAsType(source, R.id.llCalSlotsSection, "field 'mCalendarSlotsViewGroup'", ViewGroup.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mDelete'", TextView.class);
    target.mEstDuration = Utils.findRequiredViewAsType(source, R.id.spinnerEstDuration, "field 'mEstDuration'", Spinner.class);
    target.mEstDurationEditText = Utils.findRequiredViewAsType(source, R.id.et_est_custom, "field 'mEstDurationEditText'", MaterialEditText.class);
    target.mEstDurationMinHour = Utils.findRequiredViewAsType(source, R.id.tvEstMinHour, "field 'mEstDurationMinHour'", TextView.class);
    target.mEstDurationViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_est_custom, "field 'mEstDurationViewGroup'", ViewGroup.class);
    target.mLabelEditText = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'mLabelEditText'", MaterialEditText.class);
    target.mLabelIV = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mLabelIV'", ImageView.class);
    target.mOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.options_list, "field 'mOptionsRecyclerView'", RecyclerView.class);
    target.mSpinnerLocation = Utils.findRequiredViewAsType(source, R.id.spinner_location, "field 'mSpinnerLocation'", Spinner.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    // The iv_label view bound to mLabelIV above is looked up again, this time for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_label, "method 'ivLabelClick'");
    viewIvLabel = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls ivLabelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEstMinHour, "method 'estMinClick'");
    viewTvestminhour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.estMinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBufferMinHour, "method 'bufferMinClick'");
    viewTvbufferminhour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bufferMinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_question, "method 'addQuestionClick'");
    viewAddQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQuestionClick();
      }
    });

    // Resources come from the source view's context, so the strings follow that context's locale
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.locationTypeStrings = res.getStringArray(R.array.type_location_strings);
  }

  @Override
  public void unbind() {
    EditMeetingTypeFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be collected while the
    // fragment itself lives on.
    target.emptyText = null;
    target.focusStubView = null;
    target.mBuffer = null;
    target.mBufferDurationEditText = null;
    target.mBufferDurationMinHour = null;
    target.mBufferDurationViewGroup = null;
    target.mBufferSectionViewGroup = null;
    target.mCalendarSlots = null;
    target.mCalendarSlotsViewGroup = null;
    target.mDelete = null;
    target.mEstDuration = null;
    target.mEstDurationEditText = null;
    target.mEstDurationMinHour = null;
    target.mEstDurationViewGroup = null;
    target.mLabelEditText = null;
    target.mLabelIV = null;
    target.mOptionsRecyclerView = null;
    target.mSpinnerLocation = null;
    target.nestedScrollView = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment from these views.
    viewIvLabel.setOnClickListener(null);
    viewIvLabel = null;
    viewTvestminhour.setOnClickListener(null);
    viewTvestminhour = null;
    viewTvbufferminhour.setOnClickListener(null);
    viewTvbufferminhour = null;
    viewAddQuestion.setOnClickListener(null);
    viewAddQuestion = null;
  }
}
