/*
 * Shows one weekday row of the meeting setup screen and turns taps into bus events. Each bind
 * reads the meeting setup from app preferences and checks whether this weekday is active. If it is
 * active and has time ranges, they are listed in 12- or 24-hour form. Tapping the check area posts
 * a select event, and tapping the body posts an edit event. Both events carry the weekday and its
 * current list position.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.MeetingsSetupWeekdayItemEditEvent;
import com.android.messaging.ui.assistant.events.MeetingsSetupWeekdayItemSelectEvent;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.belravan.client.sdk.util.DateFormatUtils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class AssistMeetingSetupWeekdayItemViewHolder extends BaseViewHolder<Integer> {

  /**
   * The most recently bound weekday, which the click lambdas read when they fire.
   */
  private Integer item;
  /**
   * Indexed by Calendar day constants, so element 0 is empty and the weekday model is expected to
   * be 1 (Sunday) through 7 (Saturday).
   */
  private final String[] stringsDays;

  AssistMeetingSetupWeekdayItemViewHolder(ViewGroup parent) {
    super(inflate(parent, R.layout.assist_meeting_weekday_item));
    stringsDays = DateFormatSymbols.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale()).getWeekdays();
  }

  @Override
  public void bindModel(Integer model) {
    item = model;
    ImageView ivCheck = itemView.findViewById(R.id.iv_check);
    ViewGroup llCheck = itemView.findViewById(R.id.ll_check);
    TextView tvTitle = itemView.findViewById(R.id.tv_title);
    TextView tvDescription = itemView.findViewById(R.id.tv_description);
    ViewGroup content = itemView.findViewById(R.id.content);
    tvDescription.getResources();
    MeetingSetup meetingSetup = BuglePrefs.getAppPrefs().getMeetingsSetup();
    boolean isActive = meetingSetup.getWeekdays().contains(model);
    DateFormat formatRange = null;
    // The clock style follows the device setting. The right-to-left flag from the bidi formatter
    // is passed along with it.
    if (UiUtils.is24hrFormat(content.getContext(), bidiFormatter.isRtlContext())) {
      formatRange = DateFormatUtils.formatRange24;
    } else {
      formatRange = DateFormatUtils.formatRange12;
    }
    // The times are formatted in UTC, so a stored start of 09:00 UTC shows as 09:00 whatever the
    // device zone is. The zone is set on the shared formatter object itself.
    formatRange.setTimeZone(TimeZone.getTimeZone("UTC"));
    tvTitle.setText(stringsDays[model]);
    ivCheck.setSelected(isActive);

    // The ranges are looked up by the same weekday value. The description stays hidden when the
    // day is inactive, even if ranges exist.
    List<MeetingTime> meetingTimes = meetingSetup.getTimes().get(model);
    if (meetingTimes != null && !meetingTimes.isEmpty() && isActive) {
     tvDescription.setVisibility(View.VISIBLE);
      StringBuilder title = new StringBuilder();
      Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();
      for (int i = 0; i < meetingTimes.size(); i++) {
        // Each end is wrapped for bidi so times keep their order in right-to-left text. Two ranges
        // give, for example, "9:00 AM - 12:00 PM, 1:00 PM - 5:00 PM".
        title.append(String.format(locale, "%s - %s", bidiFormatter.unicodeWrap(formatRange.format(meetingTimes.get(i).getStart().toDate())),
            bidiFormatter.unicodeWrap(formatRange.format(meetingTimes.get(i).getEnd().toDate()))));
        if (i < meetingTimes.size() - 1) {
          title.append(", ");
        }
      }
        tvDescription.setText(title.toString());
    } else {
      tvDescription.setVisibility(View.GONE);
    }
    llCheck.setOnClickListener(v -> {
      MeetingsSetupWeekdayItemSelectEvent setupUpdateTimeItemEvent = new MeetingsSetupWeekdayItemSelectEvent(item);
      // The position is read when the tap happens rather than at bind time, so it stays correct
      // after rows move.
      setupUpdateTimeItemEvent.setPosition(getLayoutPosition());
      EventBus.getDefault().post(setupUpdateTimeItemEvent);
    });
    content.setOnClickListener(v -> {
      MeetingsSetupWeekdayItemEditEvent setupUpdateTimeItemEvent = new MeetingsSetupWeekdayItemEditEvent(item);
      setupUpdateTimeItemEvent.setPosition(getLayoutPosition());
      EventBus.getDefault().post(setupUpdateTimeItemEvent);
    });
  }

}
