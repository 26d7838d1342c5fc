package com.android.messaging.ui.assistant;

import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.SeeMoreData;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistSeeMoreItemEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A "see more" row with the given text; shown while more can be shown, and a tap posts
 * AssistSeeMoreItemEvent with the row's info (such as a phone number).
 */
public class SeeMoreViewHolder extends BaseViewHolder<SeeMoreData> {

    private SeeMoreData data;

    /**
     * The text is set once at creation; bindModel does not change it.
     */
    public SeeMoreViewHolder(final ViewGroup parent, final String text) {
        super(inflate(parent, R.layout.simple_see_more_item));
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(text);
        itemView.setOnClickListener(v -> {
            // A tap before the first bind posts nothing.
            if (data != null) {
                EventBus.getDefault().post(new AssistSeeMoreItemEvent(data.getInfo()));
            }
        });
    }

    @Override
    public void bindModel(final SeeMoreData model) {
        data = model;
        // The row collapses (GONE, taking no space) when there is nothing more to show.
        itemView.setVisibility(model.isCanShowMore() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
