/*
 * Shows one MeetingTime as a start and end time in an editable list row. Taps on the start, end
 * and delete views are forwarded to the adapter's OnAdapterListener together with the row's layout
 * position. bindModel must run before any click so that item is set, and the same listener decides
 * whether the delete icon is shown.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.belravan.client.sdk.util.DateFormatUtils;

import java.text.DateFormat;
import java.util.TimeZone;

public class WeekdayTimeEditItemViewHolder extends BaseViewHolder<MeetingTime> {
    @BindView(R.id.tv_start)
    TextView mStart;
    @BindView(R.id.tv_end)
    TextView mEnd;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.content)
    ViewGroup content;

    private final WeekdayTimeItemsAdapter.OnAdapterListener onAdapterListener;
    private MeetingTime item;

    WeekdayTimeEditItemViewHolder(ViewGroup parent, WeekdayTimeItemsAdapter.OnAdapterListener onAdapterListener) {
        super(inflate(parent, R.layout.weekday_time_edit_item));
        this.onAdapterListener = onAdapterListener;
    }

    @Override
    public void bindModel(MeetingTime item) {
        this.item = item;
        // The 24-hour or 12-hour range format is picked from the device setting. setTimeZone then
        // changes that DateFormat object itself, the one held by DateFormatUtils, to UTC, so
        // stored times are not shifted into the local zone.
        DateFormat dateFormat = UiUtils.is24hrFormat(content.getContext(), bidiFormatter.isRtlContext())
                ? DateFormatUtils.formatRange24
                : DateFormatUtils.formatRange12;
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // With exactly one time in the list, the delete icon becomes INVISIBLE, which keeps its
        // layout space, so the last remaining time cannot be deleted from this row.
        mDelete.setVisibility(onAdapterListener.getTimesItemsCount() == 1 ? View.INVISIBLE : View.VISIBLE);
        mStart.setText(dateFormat.format(item.getStart().toDate()));
        mEnd.setText(dateFormat.format(item.getEnd().toDate()));
    }

    @OnClick(R.id.iv_delete)
    void onDeleteClick(View view) {
        // getLayoutPosition is the position as currently laid out, which can differ from the
        // adapter position while changes are pending.
        onAdapterListener.onDelete(item, getLayoutPosition());
    }

    @OnClick(R.id.tv_start)
    void onStartClick(View view) {
        onAdapterListener.onStartClicked(item, getLayoutPosition());
    }

    @OnClick(R.id.tv_end)
    void onEndClick(View view) {
        onAdapterListener.onEndClicked(item, getLayoutPosition());
    }
}
