/*
 * Shows one meeting type row with its name, a summary of its length and prior buffer, and a drag
 * handle. Touching the handle posts an event that carries this holder so a listener can start a
 * drag. Tapping the row posts an edit event with the bound type. While the row is being dragged,
 * the touch helper's selection callbacks tint it gray and then clear the tint.
 */
package com.android.messaging.ui.assistant;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import com.android.messaging.R;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.EditAssistMeetignTypeItemEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.util.RelativeTimeAgo;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AssistMeetingTypesItemViewHolder extends BaseViewHolder<MeetingType> implements SimpleItemTouchHelperCallback.ItemHolderClear {

  /**
   * The last bound type, which the click listener reads when it fires.
   */
  private MeetingType item;

  AssistMeetingTypesItemViewHolder(ViewGroup parent) {
    super(inflate(parent, R.layout.assist_meeting_type_item));
  }

  @Override
  public void bindModel(MeetingType model) {
    item = model;
    ImageView ivReorder = itemView.findViewById(R.id.iv_reorder);
    TextView tvTitle = itemView.findViewById(R.id.tv_title);
    TextView tvDescription = itemView.findViewById(R.id.tv_description);
    ViewGroup content = itemView.findViewById(R.id.content);
    Resources resources = tvDescription.getResources();

    tvTitle.setText(bidiFormatter.unicodeWrap(model.getName()));
    // Both durations are zero, so the description is left empty instead of showing two zero
    // values.
    if (model.getEstimatedLength() == 0 && model.getBufferPrior() == 0) {
      tvDescription.setText("");
    } else {
      // Milliseconds are truncated to whole minutes and cast to int before the relative text is
      // made, so 1,800,000 ms becomes 30.
      String relEstimate = RelativeTimeAgo.minutesToRelative((int) TimeUnit.MILLISECONDS.toMinutes(model.getEstimatedLength()));
      String relBuffer = RelativeTimeAgo.minutesToRelative((int) TimeUnit.MILLISECONDS.toMinutes(model.getBufferPrior()));
      // A custom length shows a raw number and a unit instead of relative text. With the hour flag
      // set, 5,400,000 ms (90 minutes) truncates to "1" plus the hours string.
      if (model.isEstimatedLengthCustom()) {
        relEstimate = String.format(Locale.US, "%d%s", model.isEstimatedLengthTimeHr()
            ? TimeUnit.MILLISECONDS.toHours(model.getEstimatedLength())
            : TimeUnit.MILLISECONDS.toMinutes(model.getEstimatedLength()),
            model.isEstimatedLengthTimeHr() ? resources.getString(R.string.time_hours) : resources.getString(R.string.time_minutes));
      }
      // The buffer uses the same rule as the length, with its own custom and hour flags.
      if (model.isBufferPriorCustom()) {
        relBuffer = String.format(Locale.US, "%d%s", model.isBufferPriorTimeHr()
                ? TimeUnit.MILLISECONDS.toHours(model.getBufferPrior())
                : TimeUnit.MILLISECONDS.toMinutes(model.getBufferPrior()),
            model.isBufferPriorTimeHr() ? resources.getString(R.string.time_hours) : resources.getString(R.string.time_minutes));
      }
      // The details string takes the length text first and the buffer text second.
      tvDescription.setText(String.format(Locale.US, resources.getString(R.string.meetings_type_details), relEstimate, relBuffer));
    }
    // On finger down, the holder itself is posted so a listener can start dragging it right away,
    // without a long press. Returning false leaves the touch unconsumed.
    ivReorder.setOnTouchListener((v, event) -> {
      if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
        StartDragViewHolderEvent startDragViewHolderEvent = new StartDragViewHolderEvent(this);
        startDragViewHolderEvent.setPosition(getLayoutPosition());
        EventBus.getDefault().post(startDragViewHolderEvent);
      }
      return false;
    });
    // The handle is made visible again on each bind, so a reused row always shows it.
    ivReorder.setVisibility(View.VISIBLE);
    content.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EditAssistMeetignTypeItemEvent editAssistMeetignTypeItemEvent = new EditAssistMeetignTypeItemEvent(item);
        editAssistMeetignTypeItemEvent.setPosition(getLayoutPosition());
        EventBus.getDefault().post(editAssistMeetignTypeItemEvent);
      }
    });
  }

  @Override
  public void onItemSelected() {
    // Tints the row light gray while the touch helper has it selected for dragging.
    itemView.setBackgroundColor(Color.LTGRAY);
  }

  @Override
  public void onItemClear() {
    // Color value 0 is fully transparent, so the tint is removed and the row looks as it did
    // before the drag.
    itemView.setBackgroundColor(0);
  }

}
