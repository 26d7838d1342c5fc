/*
 * Adapts an AbstractDataProvider to a RecyclerView with stable ids from each row's getId. Every
 * position-based call reads the provider directly, so the provider's order is the list order. A
 * row's flags decide its swipe direction. A finished left or right swipe removes the row from the
 * provider and notifies the view, and once the slide animation ends the listener gets the
 * position. Taps report whether the row is pinned.
 */
package com.android.messaging.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;

/**
 * Shows the rows of an AbstractDataProvider; a row swiped away in its allowed direction is
 * removed from the provider, and the EventListener hears of removals and row taps. Subclasses
 * create the row holders.
 */
public abstract class MySwipeableItemAdapter extends RecyclerView.Adapter<MyViewHolder>
        implements SwipeableItemAdapter<MyViewHolder> {

    /**
     * Row events; within this adapter onItemRemoved and onItemViewClicked are called, never
     * onItemPinned.
     */
    public interface EventListener {
        void onItemRemoved(int position);

        void onItemPinned(int position);

        void onItemViewClicked(View v, boolean pinned);
    }

    private final AbstractDataProvider mProvider;
    private EventListener mEventListener;

    /**
     * The context is not kept; with stable ids on, every row's getId must be unique.
     */
    public MySwipeableItemAdapter(final AbstractDataProvider dataProvider, final Context context) {
        mProvider = dataProvider;
        setHasStableIds(true);
    }

    public void setEventListener(final EventListener eventListener) {
        mEventListener = eventListener;
    }

    @Override
    public long getItemId(final int position) {
        return mProvider.getItem(position).getId();
    }

    @Override
    public int getItemViewType(final int position) {
        // The row's own view type; subclasses create the holders for it.
        return mProvider.getItem(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mProvider.getCount();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AbstractDataProvider.Data item = mProvider.getItem(position);
        holder.mTextView.setText(item.getText());
        holder.mSecondTextView.setText(item.getSecondText());
        // The second line is hidden when empty or null, so rows without it shrink.
        holder.mSecondTextView.setVisibility(TextUtils.isEmpty(item.getSecondText()) ? View.GONE : View.VISIBLE);
        // mEventListener is read at tap time, so a listener set after binding still hears taps,
        // and isPinned is read then too.
        holder.itemView.setOnClickListener(v -> {
            if (mEventListener != null) {
                mEventListener.onItemViewClicked(v, item.isPinned());
            }
        });
    }

    @Override
    public int onGetSwipeReactionType(final MyViewHolder holder, final int position, final int x, final int y) {
        final AbstractDataProvider.Data item = mProvider.getItem(position);
        // Left is checked first, so a row with both flags can only be swiped left.
        if (item.isLeftSwipe()) {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_LEFT;
        } else if (item.isRightSwipe()) {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_RIGHT;
        }
        // A row with neither flag can't be swiped horizontally.
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_BOTH_H;
    }

    @Override
    public void onSwipeItemStarted(final MyViewHolder holder, final int position) {
    }

    @Override
    public void onSetSwipeBackground(final MyViewHolder holder, final int position, final int type) {
    }

    @Override
    public SwipeResultAction onSwipeItem(final MyViewHolder holder, final int position, final int result) {
        // Any other result, such as a cancelled swipe, keeps the row.
        if (result != SwipeableItemConstants.RESULT_SWIPED_LEFT && result != SwipeableItemConstants.RESULT_SWIPED_RIGHT) {
            return new SwipeResultActionDefault();
        }
        return new SwipeResultActionRemoveItem() {
            @Override
            protected void onPerformAction() {
                // The provider shrinks before notifyItemRemoved so the count the view reads
                // matches.
                mProvider.removeItem(position);
                notifyItemRemoved(position);
            }

            @Override
            protected void onSlideAnimationEnd() {
                if (mEventListener != null) {
                    // The position is the one captured when the swipe finished.
                    mEventListener.onItemRemoved(position);
                }
            }
        };
    }
}
