/*
 * Binds one mass-sent message summary into a list row and turns a tap on the row into an event on
 * the default EventBus. bindModel reads the model's success, failure and pending counts and builds
 * a comma-joined details line from them. It colours the not-sent and failed parts of that line red
 * and fills in the name and the update time. A 300 ms guard, kept in one field, drops a tap that
 * arrives too soon after the last accepted one.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistMassSentMessageClickItemEvent;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.Dates;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class AssistantMassSentMessageItemViewHolder extends BaseViewHolder<CallAssistMassMessage> {

    /**
     * Row container set by the view binding; it supplies the context and resources and receives
     * the row click listener.
     */
    @BindView(R.id.content)
    ViewGroup content;

    @SuppressWarnings("unused")
    private WeakReference<AssistantMassSentMessageItemsAdapter> adapterWeakReference;

    private CallAssistMassMessage item;
    /**
     * Elapsed-realtime of the last accepted tap, written by both moreClick and the row listener,
     * so a row tap within 300 ms of an accepted more-button tap is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * Inflates the row layout through the base class and keeps only a weak reference to the
     * adapter, so this holder does not keep the adapter from being collected.
     */
    AssistantMassSentMessageItemViewHolder(ViewGroup parent, AssistantMassSentMessageItemsAdapter adapter) {
        super(inflate(parent, R.layout.assistant_mass_sent_message_item));

        adapterWeakReference = new WeakReference<>(adapter);
    }

    @OnClick(R.id.iv_more)
    void moreClick(View view) {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Runs on every bind of a possibly recycled row; the details text and its spans are rebuilt
     * from scratch each time, so nothing carries over from an earlier item.
     */
    @Override
    public void bindModel(CallAssistMassMessage model) {
        int successCount = 0;
        int failCount = 0;
        int notSentCount = 0;

        final CallAssistMassMessage massMessage = model;

        item = model;

        successCount = massMessage.getSuccessCount();
        failCount = massMessage.getFailureCount();
        notSentCount = massMessage.getPendingCount();

        ViewGroup llContentTop = (ViewGroup) itemView.findViewById(R.id.ll_content_top);
        ViewGroup llName = (ViewGroup) itemView.findViewById(R.id.ll_name);

        TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tvDetails = (TextView) itemView.findViewById(R.id.tv_details);
        TextView tvTimestamp = (TextView) itemView.findViewById(R.id.tv_timestamp);
        FrameLayout flIcon = (FrameLayout) itemView.findViewById(R.id.ll_icon);

        llName.setVisibility(View.VISIBLE);
        // The icon takes the name block's visibility, which the line above has just set to
        // VISIBLE.
        flIcon.setVisibility(llName.getVisibility());

        final Context context = content.getContext();
        final Resources resources = content.getResources();

        tvName.setText(massMessage.getName());
        tvName.setClickable(false);

        // The sent part is always present, even with a count of 0; the not-sent and failed parts
        // are appended only when their counts are positive.
        String details = resources.getString(R.string.assistant_mass_sent_message_details_sent, successCount);

        int notSentStart = -1, notSentCount2 = 0;

        if (notSentCount > 0) {
            String notSent = resources.getString(R.string.assistant_mass_sent_message_details_not_sent, notSentCount);

            // The +2 skips the ", " separator added by the format below; for example, a
            // 6-character sent part puts the not-sent part at offset 8, and a 10-character
            // not-sent part makes its span run from 8 to 18.
            notSentStart = details.length() + 2;
            details = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),"%s, %s", details, notSent);
            notSentCount2 = notSent.length();
        }

        int failStart = -1, failCount2 = 0;

        if (failCount > 0) {
            String fail = resources.getString(R.string.assistant_mass_sent_message_details_failed, failCount);

            // Measured after any not-sent part was appended, so the failed span starts past both
            // earlier parts; continuing the example, an 18-character line puts the failed part at
            // offset 20.
            failStart = details.length() + 2;
            details = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),"%s, %s", details, fail);
            failCount2 = fail.length();
        }

        SpannableString spannable = new SpannableString(details);

        // A start of -1 marks a part that was not appended; only appended parts get the red error
        // colour, while the sent part keeps the view's default colour.
        if (notSentStart != -1) {
            spannable.setSpan(
                    new ForegroundColorSpan(resources.getColor(R.color.hc_color_red_error, null)),
                    notSentStart, notSentStart + notSentCount2, 0
            );
        }

        if (failStart != -1) {
            spannable.setSpan(
                    new ForegroundColorSpan(resources.getColor(R.color.hc_color_red_error, null)),
                    failStart, failStart + failCount2, 0
            );
        }

        tvDetails.setText(spannable);

        tvTimestamp.setVisibility(View.VISIBLE);
        tvTimestamp.setAlpha(0.8f);
        // The time string is built from the model's update date and drawn faded, at 0.8 alpha.
        tvTimestamp.setText(Dates.getMessageTimeString(massMessage.getUpdateDate()).toString());
        tvTimestamp.setTextColor(resources.getColor(R.color.conversation_list_details, null));

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // Reports the item field and reads the layout position at tap time, so the event
                // carries the row's current position even if the row has moved since binding.
                AssistMassSentMessageClickItemEvent event = new AssistMassSentMessageClickItemEvent(item);
                event.setPosition(getLayoutPosition());

                EventBus.getDefault().post(event);
            }
        };

        // Replaces any listener set by an earlier bind of this recycled row.
        content.setOnClickListener(onClickListener);
    }

}
