/*
 * Supplies a drag-only ItemTouchHelper callback that tracks where a dragged row started and where
 * it now sits through a MoveStateGetter, and has the adapter animate each step. onMove records the
 * start position once, updates the target on every step, and resets both to -1 when they match.
 * When the drag ends, clearView restores opacity, notifies the holder, and calls onItemMoved only
 * if a start position is still recorded. Swiping and long-press dragging are off, so drags begin
 * only through an explicit start call.
 */
package com.android.messaging.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;

import java.lang.ref.WeakReference;

public abstract class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Holds the drag positions, with -1 meaning no move recorded; held weakly so this callback
     * does not keep its owner alive.
     */
    protected final WeakReference<MoveStateGetter> moveStateGetter;
    protected final BaseItemsAdapter mAdapter;

    private static final float ALPHA_FULL = 1.0f;

    public interface MoveStateGetter {
        void setMoveFromPosition(int position);

        int getMoveFromPosition();

        void setMoveToPosition(int position);

        int getMoveToPosition();
    }

    public interface ItemHolderClear {
        void onItemSelected();
        void onItemClear();
    }

    public SimpleItemTouchHelperCallback(MoveStateGetter _MoveStateGetter,
            BaseItemsAdapter adapter) {
        moveStateGetter = new WeakReference<MoveStateGetter>(_MoveStateGetter);
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {

        // Rows of different view types are never swapped; returning false leaves the list
        // unchanged for this step.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Only the first step of a drag sets the origin: dragging from 2 past 3 to 4 keeps from at
        // 2 while to becomes 3, then 4.
        if (moveStateGetter.get().getMoveFromPosition() == -1) {
            moveStateGetter.get().setMoveFromPosition(source.getAdapterPosition());
        }

        moveStateGetter.get().setMoveToPosition(target.getAdapterPosition());

        // if original position is the same with new position, this indicates no movement performed here
        if (moveStateGetter.get().getMoveFromPosition() == moveStateGetter.get().getMoveToPosition()) {
            moveStateGetter.get().setMoveFromPosition(-1);
            moveStateGetter.get().setMoveToPosition(-1);
        }

        // move item in `from` position to `to` position
        mAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder instanceof ItemHolderClear) {
            ItemHolderClear vh = (ItemHolderClear) viewHolder;
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                vh.onItemSelected();
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // The dragged row is shown at half opacity until clearView resets it.
                    viewHolder.itemView.setAlpha(ALPHA_FULL / 2);
                }
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Do nothing, swiping is disabled
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        if (viewHolder instanceof ItemHolderClear) {
            ItemHolderClear vh = (ItemHolderClear) viewHolder;
            vh.onItemClear();
        }

        // if original position is same with new position, ignore
        // this is like cancelled drop
        if (moveStateGetter.get().getMoveFromPosition() == -1) {
            return;
        }

        onItemMoved();
    }

    /**
     * Runs once per drag that ended away from its start; the from and to positions are still set
     * in the getter here.
     */
    protected abstract void onItemMoved();
}
