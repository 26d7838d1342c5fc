/*
 * Lists a meeting type's questions with a caption and a one-based order number, reusing the row
 * layout of step actions with the delete icon hidden. A tap on the content posts an edit event
 * with the question and its position. A press on the reorder handle posts a drag-start event. Both
 * go through the EventBus to whichever screen is listening.
 */
package com.android.messaging.ui.assistant;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.EditMeetingTypeQuestionItemEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingQuestion;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The questions a meeting type asks the invitee, in order: a tap edits one (the reorder handle
 * starts dragging it).
 */
public class MeetingTypeQuestionItemsAdapter extends BaseItemsAdapter<BaseViewHolder, MeetingQuestion> {

    public MeetingTypeQuestionItemsAdapter(final List<MeetingQuestion> items, final BaseItemsAdapterListener listener,
            final boolean isLoadMoreEnabled) {
        super(items, listener);
        setLoadMoreEnabled(isLoadMoreEnabled);
    }

    @Override
    protected boolean itemEquals(final MeetingQuestion oldItem, final MeetingQuestion newItem) {
        // Questions are matched with equals, so two questions with equal content count as the same
        // item.
        return oldItem.equals(newItem);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return viewType == PROGRESS_TYPE ? null : new QuestionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Only question rows are bound. shiftedPosition converts the adapter position into the
        // index in items.
        if (getItemViewType(position) == VIEW_TYPE) {
            holder.bindModel(items.get(shiftedPosition(position)));
        }
    }

    private static class QuestionViewHolder extends BaseViewHolder<MeetingQuestion>
            implements SimpleItemTouchHelperCallback.ItemHolderClear {
        private final TextView caption;
        private final TextView orderNum;
        private MeetingQuestion item;

        QuestionViewHolder(final ViewGroup parent) {
            super(inflate(parent, R.layout.manage_editor_step_action));
            caption = itemView.findViewById(R.id.tv_caption);
            orderNum = itemView.findViewById(R.id.tv_order_num);
            // The shared layout has a delete icon, which this list does not use.
            itemView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_reorder).setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    EventBus.getDefault().post(new StartDragViewHolderEvent(this));
                }
                // The touch is left unconsumed, so the handle still receives the rest of the
                // gesture.
                return false;
            });
            itemView.findViewById(R.id.content).setOnClickListener(v -> {
                final EditMeetingTypeQuestionItemEvent event = new EditMeetingTypeQuestionItemEvent(item);
                // The position is taken when the tap happens, not when the row was bound.
                event.setPosition(getLayoutPosition());
                EventBus.getDefault().post(event);
            });
        }

        @Override
        public void bindModel(final MeetingQuestion model) {
            item = model;
            caption.setText(bidiFormatter.unicodeWrap(model.getValue()));
            // The number is the row's layout position plus one, so the first row shows "1". A
            // dragged row keeps its number until it is bound again.
            orderNum.setText(String.valueOf(getLayoutPosition() + 1));
        }

        @Override
        public void onItemSelected() {
            itemView.setSelected(true);
        }

        @Override
        public void onItemClear() {
            itemView.setSelected(false);
        }
    }
}
