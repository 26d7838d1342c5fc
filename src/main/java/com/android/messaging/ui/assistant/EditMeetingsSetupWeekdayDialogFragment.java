/*
 * Lets the user edit the list of time ranges for one weekday. setupDialog copies the day's ranges
 * into times, from the bot's schedule when a bot was given and from the app's meeting setup
 * otherwise, adding one default range when there are none. After every change the adapter is
 * handed a fresh copy of times. Start and end clicks open a time picker that updates the range in
 * place, and delete removes it. Done checks that every range ends after it starts before anything
 * is posted.
 */
package com.android.messaging.ui.assistant;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.messaging.R;
import com.android.messaging.databinding.EditMeetingsSetupWeekdayDialogFragmentBinding;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.MeetingsSetupWeekdayItemUpdatedEvent;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Edits the time ranges of one weekday, of the meeting schedule or of a bot's off-hours schedule.
 * Done posts the ranges as a sticky MeetingsSetupWeekdayItemUpdatedEvent; cancel on a day just
 * switched on posts it cancelled, so the day is switched off again.
 */
public class EditMeetingsSetupWeekdayDialogFragment extends BaseDialogFragment
        implements WeekdayTimeItemsAdapter.OnAdapterListener, BaseItemsAdapter.BaseItemsAdapterListener {

    /**
     * Argument keys written by newInstance and read back in setupDialog.
     */
    private static final String EXTRA_WEEKDAY = "extra_weekday";
    private static final String EXTRA_ADD_NEW = "extra_add_new";
    private static final String EXTRA_BOT = "extra_bot";

    /**
     * Used both as the key into the setup's times and as the index into DateFormatSymbols weekday
     * names, which follow the Calendar day constants (SUNDAY is 1).
     */
    private Integer weekday;
    /**
     * True when the dialog opened for a day being switched on; only then does Not now post a
     * cancelled event.
     */
    private boolean addNew;
    /**
     * Each range from the setup is added as new MeetingTime(time), so the picker's setters change
     * these objects and not the ones held by the setup.
     */
    private final List<MeetingTime> times = new ArrayList<>();
    /**
     * The range most recently changed by the time picker, sent with the event; null until a time
     * is picked.
     */
    private MeetingTime lastChangeTime;
    private WeekdayTimeItemsAdapter adapter;

    /**
     * A weekday of the meeting schedule.
     */
    public static EditMeetingsSetupWeekdayDialogFragment newInstance(final Integer weekDay, final boolean addNew) {
        // A null bot makes setupDialog fall back to the app's stored meeting setup.
        return newInstance(null, weekDay, addNew);
    }

    /**
     * A weekday of the bot's off-hours schedule.
     */
    public static EditMeetingsSetupWeekdayDialogFragment newInstance(final CallAssistBot chatBot, final Integer weekdayId,
            final boolean needsTime) {
        final EditMeetingsSetupWeekdayDialogFragment fragment = new EditMeetingsSetupWeekdayDialogFragment();
        final Bundle args = new Bundle();
        args.putInt(EXTRA_WEEKDAY, weekdayId);
        args.putBoolean(EXTRA_ADD_NEW, needsTime);
        args.putParcelable(EXTRA_BOT, chatBot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);
        weekday = getArguments().getInt(EXTRA_WEEKDAY);
        addNew = getArguments().getBoolean(EXTRA_ADD_NEW);
        final CallAssistBot bot = getArguments().getParcelable(EXTRA_BOT);
        // The bot's own schedule wins over the app-wide meeting setup whenever a bot was passed
        // in.
        final MeetingSetup setup = bot != null ? bot.getSchedule() : BuglePrefs.getAppPrefs().getMeetingsSetup();
        // A day with no entry in the setup's times leaves the list empty, and a default range is
        // then added.
        if (setup != null && setup.getTimes().get(weekday) != null) {
            for (final MeetingTime time : setup.getTimes().get(weekday)) {
                times.add(new MeetingTime(time));
            }
        }
        if (times.isEmpty()) {
            // The dialog therefore opens with at least one range to edit.
            times.add(MeetingTime.initDefault());
        }

        final EditMeetingsSetupWeekdayDialogFragmentBinding binding =
                EditMeetingsSetupWeekdayDialogFragmentBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // Title is the weekday name in the app's current locale; for example weekday 2 gives that
        // locale's name for Monday.
        binding.tvTitle.setText(new DateFormatSymbols(BuglePrefs.getAppPrefs().getCurrentLocale()).getWeekdays()[weekday]);
        // Starts empty; reloadList fills it right after.
        adapter = new WeekdayTimeItemsAdapter(new ArrayList<>(), this, this);
        binding.rvCall.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCall.setAdapter(adapter);
        reloadList();

        binding.llAddMore.setOnClickListener(v -> {
            times.add(MeetingTime.initDefault());
            reloadList();
        });
        binding.tvContinue.setOnClickListener(v -> {
            for (final MeetingTime time : times) {
                // A range whose end equals or precedes its start fails, e.g. 09:00 to 09:00 or
                // 17:00 to 08:00; nothing is posted and the dialog stays open.
                if (!time.getEnd().isAfter(time.getStart())) {
                    ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_updating_schedule));
                    return;
                }
            }
            // Sticky, so a subscriber that registers after this post still receives the event.
            EventBus.getDefault().postSticky(new MeetingsSetupWeekdayItemUpdatedEvent(weekday, times, lastChangeTime));
            dismissAllowingStateLoss();
        });
        binding.tvNotnow.setOnClickListener(v -> {
            if (addNew) {
                final MeetingsSetupWeekdayItemUpdatedEvent event =
                        new MeetingsSetupWeekdayItemUpdatedEvent(weekday, new ArrayList<>(), null);
                event.setUpdateCancelled(true);
                EventBus.getDefault().postSticky(event);
            }
            dismissAllowingStateLoss();
        });
    }

    private void reloadList() {
        // A new list on each reload, so the adapter never holds the same list object that this
        // dialog edits.
        final ListItemsPaginatedResult<MeetingTime> result = new ListItemsPaginatedResult<>();
        result.setItems(new ArrayList<>(times));
        adapter.updateList(result);
    }

    /**
     * The ranges are times of day in UTC on the epoch day, as the schedules store them.
     */
    private void pickTime(final MeetingTime item, final boolean start) {
        // The picker opens on the current hour and minute of whichever end was clicked.
        final DateTime current = start ? item.getStart() : item.getEnd();
        new TimePickerDialog(getActivity(), (view, hourOfDay, minute) -> {
            // Starting from instant 0 in UTC keeps the date fixed so only hour and minute differ;
            // picking 14:30 gives 14:30 UTC on that same day, and ranges then compare by time of
            // day alone.
            final DateTime picked = new DateTime(0, DateTimeZone.UTC).withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            if (start) {
                item.setStart(picked);
            } else {
                item.setEnd(picked);
            }
            lastChangeTime = item;
            reloadList();
        }, current.getHourOfDay(), current.getMinuteOfHour(),
                UiUtils.is24hrFormat(getContext(), false)).show();
    }

    @Override
    public void onStartClicked(final MeetingTime timesItem, final int layoutPosition) {
        pickTime(timesItem, true);
    }

    @Override
    public void onEndClicked(final MeetingTime timesItem, final int layoutPosition) {
        pickTime(timesItem, false);
    }

    @Override
    public void onDelete(final MeetingTime timesItem, final int layoutPosition) {
        // List.remove uses equals, so the first range equal to the clicked one goes; deleting the
        // last range leaves times empty, and Done then posts an empty list.
        times.remove(timesItem);
        reloadList();
    }

    @Override
    public int getTimesItemsCount() {
        return times.size();
    }

    @Override
    public void onResume() {
        super.onResume();
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * The list has no paging: the BaseItemsAdapter listener methods from here on report nothing
     * more to load, a chunk size of one and no dark theme.
     */
    @Override
    public void setCanLoadMore(final boolean canLoadMore, final IBaseItemsAdapter baseItemsAdapter) {
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public boolean isViewHolderOnScreen(final BaseViewHolder baseViewHolder, final int position) {
        return false;
    }

    @Override
    public void invalidateTotal(final IBaseItemsAdapter baseItemsAdapter) {
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }
}
