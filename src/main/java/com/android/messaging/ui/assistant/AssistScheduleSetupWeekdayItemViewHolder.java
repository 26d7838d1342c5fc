/*
 * Binds one weekday row of a bot's meeting schedule. The row's position gives the day number,
 * which is used both to name the day and to look up the schedule. The holder shows whether the day
 * is selected and lists that day's time ranges as text. Taps on the check area and on the row body
 * are posted to EventBus as select and edit events carrying the day and the current position.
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
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.belravan.client.sdk.util.DateFormatUtils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class AssistScheduleSetupWeekdayItemViewHolder extends BaseViewHolder<CallAssistBot> {
    /**
     * Weekday names in the app's chosen locale, indexed by the Calendar day constants 1 to 7.
     */
    private final String[] stringsDays;
    private CallAssistBot item;

    AssistScheduleSetupWeekdayItemViewHolder(ViewGroup parent) {
        super(inflate(parent, R.layout.assist_meeting_weekday_item));
        stringsDays = DateFormatSymbols.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale()).getWeekdays();
    }

    @Override
    public void bindModel(CallAssistBot item) {
        this.item = item;

        //Get day of the week
        int day = getLayoutPosition() + 1;

        ImageView ivCheck = itemView.findViewById(R.id.iv_check);
        ViewGroup llCheck = itemView.findViewById(R.id.ll_check);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvDescription = itemView.findViewById(R.id.tv_description);
        ViewGroup content = itemView.findViewById(R.id.content);

        tvDescription.getResources();
        MeetingSetup meetingDaySetup = item.getSchedule();
        // A bot without a schedule is shown with an empty default setup, so the day appears
        // unselected with no times.
        if (meetingDaySetup == null) {
            // To make the logic clear, no NULL objects appear in the next steps. They are created here if necessary.
            meetingDaySetup = new MeetingSetup();
        }

        boolean dayIsSelected = meetingDaySetup.getWeekdays().contains(day);

        // Chooses the 24-hour or 12-hour range format from the device setting and the layout
        // direction.
        DateFormat dateFormat = UiUtils.is24hrFormat(content.getContext(), bidiFormatter.isRtlContext()) ? DateFormatUtils.formatRange24 : DateFormatUtils.formatRange12;
        // Times are formatted in UTC, so the hours shown do not shift with the device time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        tvTitle.setText(stringsDays[day]);
        ivCheck.setSelected(dayIsSelected);

        List<MeetingTime> times = (List<MeetingTime>) meetingDaySetup.getTimes().get(day);
        // Times are listed only for a selected day that has at least one range; otherwise the
        // description is hidden.
        if (times == null || times.isEmpty() || !dayIsSelected) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            Locale currentLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
            for (int i = 0; i < times.size(); i++) {
                // Each time is wrapped for bidirectional text so its order holds in right-to-left
                // layouts; for example, two ranges render as "09:00 - 12:00, 14:00 - 18:00".
                String s = String.format(currentLocale, "%s - %s",
                        bidiFormatter.unicodeWrap(dateFormat.format(times.get(i).getStart().toDate())),
                        bidiFormatter.unicodeWrap(dateFormat.format(times.get(i).getEnd().toDate()))
                );
                builder.append(s);
                // The separator is placed only between ranges, never after the last.
                if (i < times.size() - 1) {
                    builder.append(", ");
                }
            }
            tvDescription.setText(builder.toString());
        }
        // The day is fixed at bind time, but the position is read at click time, so the event
        // reflects where the row sits when tapped.
        llCheck.setOnClickListener(v -> {
            MeetingsSetupWeekdayItemSelectEvent event = new MeetingsSetupWeekdayItemSelectEvent(day);
            event.setPosition(getLayoutPosition());
            EventBus.getDefault().post(event);
        });
        content.setOnClickListener(v -> {
            MeetingsSetupWeekdayItemEditEvent event = new MeetingsSetupWeekdayItemEditEvent(day);
            event.setPosition(getLayoutPosition());
            EventBus.getDefault().post(event);
        });
    }
}
