/*
 * Binds a recipient group to a list row and turns taps on the row into events on the default
 * EventBus. The click listener is set once in the constructor and reads the item field when
 * tapped, so it always posts the group that bindModel stored last.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistRecipientGroupClickItemEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Row of one recipient group: its name and how many contacts it has; a tap posts
 * AssistRecipientGroupClickItemEvent. The light version (in the group selector) drops the
 * learn-more arrow and the separator.
 */
public class AssistantRecipientGroupItemViewHolder extends BaseViewHolder<CallAssistRecipientsGroup> {

    private final TextView mName;
    private final TextView mCount;
    /**
     * Group most recently bound to this row; it is null until the first bindModel call.
     */
    private CallAssistRecipientsGroup item;

    public AssistantRecipientGroupItemViewHolder(final ViewGroup parent, final boolean isLightVersion) {
        super(inflate(parent, R.layout.assistant_mass_recipient_group_item));
        mName = itemView.findViewById(R.id.tv_name);
        mCount = itemView.findViewById(R.id.tv_count);
        itemView.findViewById(R.id.iv_learn_more).setVisibility(isLightVersion ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.ll_separator).setVisibility(isLightVersion ? View.GONE : View.VISIBLE);
        // The listener is on the content view rather than on itemView, and it reads the layout
        // position at tap time, so recycled rows report where they currently are.
        itemView.findViewById(R.id.content).setOnClickListener(v -> {
            final AssistRecipientGroupClickItemEvent event = new AssistRecipientGroupClickItemEvent(item);
            event.setPosition(getLayoutPosition());
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void bindModel(final CallAssistRecipientsGroup group) {
        item = group;
        // The bidi formatter wraps the name so that right-to-left or mixed-direction names display
        // correctly in the row.
        mName.setText(bidiFormatter.unicodeWrap(group.getName()));
        // The count is passed twice: once to choose the plural form and once as the number
        // formatted into it.
        mCount.setText(mCount.getResources().getQuantityString(R.plurals.selected_contacts,
                group.getRecipientsCount(), group.getRecipientsCount()));
    }
}
