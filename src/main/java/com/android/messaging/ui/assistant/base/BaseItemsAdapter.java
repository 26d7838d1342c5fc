/*
 * Backs a RecyclerView list of T2 items and adds up to two synthetic rows: a leading load-previous
 * row, and one trailing row that is either a progress row or a see-more row. When the leading row
 * shows, adapter positions run one ahead of list indexes; shiftPosition and shiftedPosition
 * convert between the two, and most single-row notifications apply that offset. updateList and
 * updateListWithPrevPage take paged results, tell the listener whether another page can be loaded,
 * let prepareReceivedItems filter the page, then replace, append or prepend items. The listener
 * supplies the chunk size and the load-more state, and receives total invalidations.
 */
package com.android.messaging.ui.assistant.base;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.datamodel.data.ProgressViewHolderData;
import com.android.messaging.datamodel.data.SeeMoreData;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * T1 is the view holder type and T2 the item type; subclasses decide item identity through
 * itemEquals and, as RecyclerView.Adapter requires, create holders for the four view types below.
 */
public abstract class BaseItemsAdapter<T1 extends BaseViewHolder, T2> extends RecyclerView.Adapter<T1> implements IBaseItemsAdapter {

    /**
     * Host callbacks: the load-more flag read when the progress row binds, the chunk size that
     * tells whether a page was full, and a hook called whenever the list is replaced.
     */
    public interface BaseItemsAdapterListener {

        void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter baseItemsAdapter);

        boolean isCanLoadMore();

        int getChunkSize();

        boolean isViewHolderOnScreen(BaseViewHolder baseViewHolder, int position);

        void invalidateTotal(IBaseItemsAdapter baseItemsAdapter);

        boolean isDarkThemeEnabled();

    }

    /**
     * Default for inSectionTypeMultiplier until a caller sets it.
     */
    public static final int NOT_SET_MULTIPLIER = -1;

    /**
     * Values returned by getItemViewType; only VIEW_TYPE rows map to an entry in items, and the
     * other three are synthetic rows.
     */
    public static final int VIEW_TYPE = 1;
    public static final int PROGRESS_TYPE = 2;
    public static final int SEE_MORE_TYPE = 3;
    public static final int LOAD_PREV_PAGE_TYPE = 4;

    /**
     * Main-thread handler, used by add to post a delayed load-more callback.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected BaseItemsAdapterListener baseItemsAdapterListener;
    protected List<T2> items;
    /**
     * How many items prepareReceivedItems dropped from the last page; for example 20 received and
     * 17 kept gives 3.
     */
    private int itemsPreparationDelta = 0;

    protected boolean isLoadMoreEnabled = true;
    protected boolean isShowMoreEnabled;
    /**
     * When true, clear and updateList return at once, so the contents change only through
     * setItems, insert, add and the remove methods.
     */
    protected final boolean isFinalAdapter;

    protected boolean isCanShowMore;
    /**
     * Cap on items kept per add while show-more is enabled; -1 keeps everything and turns see-more
     * on, and 0 disables the cap.
     */
    protected int showMoreCustomListSize;

    protected boolean isLoadPrevEnabled;
    protected boolean isCanLoadPrev;

    protected String loadMoreUniqueId;
    protected int inSectionTypeMultiplier = NOT_SET_MULTIPLIER;

    protected String identifer;

    protected boolean ignoreCanLoadMoreHack;

    public String getIdentifer() {
        return identifer;
    }

    public void setIdentifer(String identifer) {
        this.identifer = identifer;
    }

    public BaseItemsAdapter(final List<T2> items, final BaseItemsAdapterListener baseItemsAdapterListener) {
        this(items, baseItemsAdapterListener, false);
    }

    public BaseItemsAdapter(final List<T2> items, final BaseItemsAdapterListener baseItemsAdapterListener,
                            boolean isFinalAdapter) {
        // Copies the list, so later insertions and removals never touch the caller's list.
        this.items = new ArrayList<>(items);
        this.baseItemsAdapterListener = baseItemsAdapterListener;
        this.isFinalAdapter = isFinalAdapter;
    }

    public boolean isLoadMoreEnabled() {
        return isLoadMoreEnabled;
    }

    public boolean isFinalAdapter() {
        return isFinalAdapter;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        isLoadMoreEnabled = loadMoreEnabled;
    }

    public boolean isShowMoreEnabled() {
        return isShowMoreEnabled;
    }

    public void setShowMoreEnabled(boolean showMoreEnabled) {
        isShowMoreEnabled = showMoreEnabled;
    }

    public int getShowMoreCustomListSize() {
        return showMoreCustomListSize;
    }

    public void setShowMoreCustomListSize(int showMoreCustomListSize) {
        this.showMoreCustomListSize = showMoreCustomListSize;
    }

    public void setIgnoreCanLoadMoreHack(boolean ignoreCanLoadMoreHack) {
        this.ignoreCanLoadMoreHack = ignoreCanLoadMoreHack;
    }

    public boolean isCanShowMore() {
        return isCanShowMore;
    }

    public void setCanShowMore(boolean canShowMore) {
        isCanShowMore = canShowMore;
    }

    public boolean isLoadPrevEnabled() {
        return isLoadPrevEnabled;
    }

    public void setLoadPrevEnabled(boolean loadPrevEnabled) {
        isLoadPrevEnabled = loadPrevEnabled;
    }

    public boolean isCanLoadPrev() {
        return isCanLoadPrev;
    }

    public BaseItemsAdapterListener getBaseItemsAdapterListener() {
        return baseItemsAdapterListener;
    }

    public void setBaseItemsAdapterListener(BaseItemsAdapterListener baseItemsAdapterListener) {
        this.baseItemsAdapterListener = baseItemsAdapterListener;
    }

    protected void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter iBaseItemsAdapter) {
        baseItemsAdapterListener.setCanLoadMore(canLoadMore, iBaseItemsAdapter);
    }

    public int getInSectionTypeMultiplier() {
        return inSectionTypeMultiplier;
    }

    public void setInSectionTypeMultiplier(int inSectionTypeMultiplier) {
        this.inSectionTypeMultiplier = inSectionTypeMultiplier;
    }

    public String getLoadMoreUniqueId() {
        return loadMoreUniqueId;
    }

    public void setLoadMoreUniqueId(String loadMoreUniqueId) {
        this.loadMoreUniqueId = loadMoreUniqueId;
    }

    /**
     * Synthetic rows get small state objects; real rows get the item at the list index, which is
     * the adapter position minus one while the load-previous row shows.
     */
    @Override
    public void onBindViewHolder(final T1 holder, final int position) {
        switch (getItemViewType(position)) {
            case SEE_MORE_TYPE:
                holder.bindModel(new SeeMoreData(isCanShowMore));
                break;
            case LOAD_PREV_PAGE_TYPE:
                holder.bindModel(new SeeMoreData(isCanLoadPrev));
                break;
            case PROGRESS_TYPE:
                // The load-more state is read from the listener at bind time, so a later change
                // only shows after the progress row is rebound.
                boolean isLoadMore = baseItemsAdapterListener.isCanLoadMore();
                holder.bindModelAndData(isLoadMore, new ProgressViewHolderData(loadMoreUniqueId, isLoadMore, true));
                break;
            case VIEW_TYPE:
            default:
                int shiftedPosition = shiftedPosition(position);
                holder.bindModel(items.get(shiftedPosition));
                break;
        }
    }

    /**
     * Converts an adapter position to a list index; with the leading row showing, position 3 gives
     * index 2, and position 0, the leading row itself, stays 0.
     */
    public int shiftedPosition(int position) {
        if (isPositionLoadPrev(0) && position > 0) {
            return position - 1;
        }
        return position;
    }

    /**
     * Converts a list index to an adapter position, the inverse of shiftedPosition.
     */
    public int shiftPosition(int position) {
        if (isPositionLoadPrev(0)) {
            return position + 1;
        }
        return position;
    }


    //API
    public void insert(T2 item, int position) {
        // An item that itemEquals already finds is replaced in place, not added a second time.
        int itemPositionIfExists = getItemPosition(item);
        if (itemPositionIfExists != -1) {
            updateItem(item);
        } else {
            if (position != -1) {
                // Computed before the item is added, so it describes the rows that were showing
                // for the old list.
                boolean hasSeeMore = isShowMoreEnabled && isCanShowMore && getItemCount() > getRealItemsCount();
                items.add(position, item);
                if (isShowMoreEnabled && hasSeeMore) {
                    // The list keeps its length while see-more shows: with 5 items, inserting at
                    // index 2 gives 6, and the last item is dropped to leave 5. Because one row
                    // was added and another removed, the whole list is refreshed.
                    items.remove(items.size() - 1);
                    notifyDataSetChanged();
                } else if (isShowMoreEnabled
                        && ((showMoreCustomListSize > 0 || showMoreCustomListSize == -1) && items.size() > showMoreCustomListSize
                        || items.size() >= baseItemsAdapterListener.getChunkSize())) {
                    // Trims in the same way once the list passes the custom cap or reaches the
                    // chunk size; with a cap of -1 the size test always passes, so every
                    // positional insert trims.
                    items.remove(items.size() - 1);
                    notifyDataSetChanged();
                } else {
                    if (isLoadPrevEnabled && isCanLoadPrev && getItemCount() > getRealItemsCount()) {
                        // Moves the notification down one row past the leading load-previous row.
                        position++;
                    }
                    notifyItemInserted(position);
                }
            } else {
                items.add(item);
                // A position of -1 appends; the new row takes the place after the old last item,
                // which held the footer.
                notifyItemInserted(shiftPosition(getRealItemsCount() - 1));
            }

        }
    }

    public void insert(List<T2> newItems, int position) {
        if (position != -1) {
            boolean hasSeeMore = isShowMoreEnabled && isCanShowMore && getItemCount() > getRealItemsCount();
            items.addAll(position, newItems);
            if (isShowMoreEnabled && hasSeeMore) {
                // Removes a single item at index size minus batch size; with 5 items and 2
                // inserted, index 5 of the 7 goes.
                items.remove(items.size() - newItems.size());
                notifyDataSetChanged();
            } else if (isShowMoreEnabled
                    && ((showMoreCustomListSize > 0 || showMoreCustomListSize == -1) && items.size() > showMoreCustomListSize
                    || items.size() >= baseItemsAdapterListener.getChunkSize())) {
                items.remove(items.size() - newItems.size());
                notifyDataSetChanged();
            } else {
                if (isLoadPrevEnabled && isCanLoadPrev && getItemCount() > getRealItemsCount()) {
                    position++;
                }
                notifyItemRangeInserted(position, newItems.size());
            }

        } else {
            items.addAll(newItems);
            // The new range starts at the old end of the list.
            int startPos = items.size() - newItems.size();
            if (isLoadPrevEnabled && isCanLoadPrev && getItemCount() > getRealItemsCount()) {
                // Moves past the leading load-previous row.
                startPos++;
            }
            notifyItemRangeInserted(startPos, newItems.size());
        }


    }

    /**
     * Appends one page; with animate the new rows are inserted one by one, otherwise the whole
     * list is refreshed.
     */
    public void add(List<T2> newItems, boolean animate) {

        if (newItems.isEmpty()) {
            if (animate) {

                // An empty page only redraws the trailing row, which sits at the adapter position
                // just after the last item.
                notifyItemChanged(shiftPosition(getRealItemsCount()));
                //hack for no items condition
                if (baseItemsAdapterListener != null && !ignoreCanLoadMoreHack) {
                    // After 300 ms on the main thread the listener is told it may load again,
                    // unless there is no listener or ignoreCanLoadMoreHack is set.
                    mHandler.postDelayed(() -> setCanLoadMore(true, BaseItemsAdapter.this), 300);
                }
            } else {
                notifyItemChanged(0);
            }
            return;
        }

        // Captured before addAll, so the inserted range begins at the old end.
        int startPos = items.size();

        if (isShowMoreEnabled && (showMoreCustomListSize > 0 || showMoreCustomListSize == -1)) {

            int itemsSize = newItems.size();

            if (showMoreCustomListSize == -1) {
                isCanShowMore = true;
            } else {
                // subList keeps the first cap items; with a cap of 3 and 5 received, 3 are kept
                // and isCanShowMore turns true because 5 differs from 3. Once true, it stays true
                // here.
                newItems = newItems.subList(0, Math.min(showMoreCustomListSize, itemsSize));
                if (!isCanShowMore) {
                    isCanShowMore = itemsSize != newItems.size();
                }
            }

        }

        items.addAll(newItems);
        if (animate) {
            notifyItemRangeInserted(shiftPosition(startPos), newItems.size());
            // Redraws the trailing row, which moved down by the size of the batch.
            notifyItemChanged(shiftPosition(getRealItemsCount()));
        } else {
            notifyDataSetChanged();
        }

    }

    @Override
    public boolean isPositionProgress(final int position) {
        // Takes a list index: the progress slot is the index equal to the item count.
        return isLoadMoreEnabled && position == items.size();
    }

    protected boolean isPositionSeeMore(final int position) {
        // Any index at or past the end counts as see-more on a non-empty list; getItemViewType
        // tests it before progress, so see-more takes the shared trailing slot.
        return isShowMoreEnabled && items.size() > 0 && position >= items.size();
    }

    /**
     * True only for position 0, and only while both load-previous flags are set and the list is
     * non-empty.
     */
    protected boolean isPositionLoadPrev(final int position) {
        boolean positionLoadEnabled = isLoadPrevEnabled && isCanLoadPrev;
        if (!positionLoadEnabled) {
            return false;
        }

        if (positionLoadEnabled && position == 0 && items.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in this order: leading row, see-more, progress, then real item. With
     * load-previous and load-more on, show-more off and 3 items, position 0 is load-previous, 1 to
     * 3 are items, and 4 shifts to index 3, the progress row.
     */
    @Override
    public int getItemViewType(final int position) {

        if (isPositionLoadPrev(position)) {
            return LOAD_PREV_PAGE_TYPE;
        }

        int shiftedPosition = shiftedPosition(position);

        if (isPositionSeeMore(shiftedPosition)) {
            return SEE_MORE_TYPE;
        }

        return isPositionProgress(shiftedPosition) ? PROGRESS_TYPE : VIEW_TYPE;
    }


    @Override
    public int getItemCount() {
        // At most one trailing row, since progress and see-more share the slot after the items;
        // plus one leading row for load-previous while the list has items.
        int multiplier = (isLoadMoreEnabled || (isShowMoreEnabled && isCanShowMore)) ? 1 : 0;
        int loadPrevMultiplier = isPositionLoadPrev(0) ? 1 : 0;

        // For example, 3 items with load-more on and the leading row showing gives 5 rows.
        return getRealItemsCount() + multiplier + loadPrevMultiplier;
    }

    /**
     * Returns the live list; changing it directly sends no notifications.
     */
    public List<T2> getItems() {
        return items;
    }

    /**
     * Copies the list and refreshes everything; this runs even when isFinalAdapter is set.
     */
    public void setItems(final List<T2> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Final adapters keep their items.
     */
    public void clear() {
        if (isFinalAdapter) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }


    public int getRealItemsCount() {
        return items.size();
    }


    public int getRealDynamicItemsCount() {
        return getRealItemsCount();
    }

    @Override
    public int getNoneFixedAdaptersItemsCount() {
        return getRealDynamicItemsCount();
    }

    public int getItemsPreparationDelta() {
        return itemsPreparationDelta;
    }

    /**
     * Takes a list index and moves it past the leading row while the load-previous flags are both
     * set.
     */
    public void notifyItemChanged2(int position) {
        if (isLoadPrevEnabled && isCanLoadPrev) {
            position++;
        }
        notifyItemChanged(position);

    }


    /**
     * Returns the list index of the replaced item, or -1 when nothing matched and nothing changed.
     */
    public int updateItem(T2 item) {
        int position = getItemPosition(item);
        if (position != -1) {
            updateItem(item, position);
        }
        return position;
    }

    /**
     * The position is a list index, not an adapter position.
     */
    public int updateItem(T2 item, int position) {
        items.set(position, item);
        notifyItemChanged2(position);
        return position;
    }

    public void removeItem(T2 item) {
        int pos = getItemPosition(item);
        if (pos != -1) {
            removeItem(item, pos);
        }
    }

    /**
     * Refreshes the whole list instead of animating the removal.
     */
    protected void removeItem(T2 item, int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Animated removal; returns the old list index, or -1 when no item matched.
     */
    public int removeItem2(T2 item) {
        int pos = getItemPosition(item);
        if (pos != -1) {
            items.remove(pos);
            notifyItemRemoved(isLoadPrevEnabled && isCanLoadPrev ? pos + 1 : pos);
        }
        return pos;
    }

    public int removeItem2(int position) {
        items.remove(position);
        notifyItemRemoved(shiftPosition(position));
        return position;
    }

    /**
     * Both ends are list indexes and are inclusive; removing from the end keeps the earlier
     * indexes valid. With first 2 and end 4, indexes 4, 3 and 2 go and 3 rows are reported
     * removed, starting at row 3 when the leading row shows.
     */
    public void removeItems(int firstPos, int endPos) {
        for (int i = endPos; i >= firstPos; i--) {
            items.remove(i);
        }

        int endPos2 = endPos;
        int firstPos2 = firstPos;

        if (isLoadPrevEnabled && isCanLoadPrev) {
            firstPos2++;
            endPos2++;
        }

        notifyItemRangeRemoved(firstPos2, endPos2 - firstPos2 + 1);

    }


    public void onItemMove(int fromPosition, int toPosition) {
        // The target index applies to the list after the removal.
        items.add(toPosition, items.remove(fromPosition));
        notifyDataSetChanged();
    }

    /**
     * Takes a list index and returns null outside the list.
     */
    public T2 getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    /**
     * Scans from the end, so the highest matching index is returned.
     */
    public int getItemPosition(T2 itemSample) {
        for (int i = items.size() - 1; i >= 0; --i) {
            T2 item = items.get(i);
            if (itemEquals(item, itemSample)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Identity test used by insert, updateItem, removeItem and removeItem2.
     */
    protected abstract boolean itemEquals(T2 item1, T2 item2);


    public void updateList(ListItemsPaginatedResult result) {
        // A paginated result is appended to the current items; any other result replaces them.
        updateList(result.getItems(), result.isPaginated());
    }

    public void updateList(ListItemsResult result) {
        // A result of this kind turns load-more off on this adapter until setLoadMoreEnabled turns
        // it on again.
        isLoadMoreEnabled = false;
        isCanShowMore = isShowMoreEnabled && showMoreCustomListSize > 0 && result.getItems().size() > showMoreCustomListSize;
        updateList(result.getItems(), false);
    }

    public void updateList(List<T2> list, boolean shouldIgnoreClear) {

        if (isFinalAdapter) {
            return;
        }

        isCanShowMore = false;

        if (isLoadMoreEnabled) {

            // A page counts as full when it is non-empty and a multiple of the chunk size: with a
            // chunk of 20, 40 items means more can follow, 35 or 0 means not.
            boolean isHasAddition = !list.isEmpty() && (list.size() % baseItemsAdapterListener.getChunkSize()) == 0;

            // With show-more on, a full page shows the see-more row instead of loading more, and a
            // short page turns load-more off, which also removes the trailing progress row.
            if (isShowMoreEnabled) {
                if (isHasAddition) {
                    isCanShowMore = true;
                    isHasAddition = false;
                } else {
                    isLoadMoreEnabled = false;
                }
            }

            setCanLoadMore(isHasAddition, this);
        }

        // An empty first page clears everything and resets the total and the drop count.
        if (!shouldIgnoreClear && list.isEmpty()) {

            itemsPreparationDelta = 0;

            if (baseItemsAdapterListener != null) {
                baseItemsAdapterListener.invalidateTotal(this);
            }

            items.clear();
            notifyDataSetChanged();

        } else {

            // A first page replaces the items; a paginated continuation keeps them and appends.
            if (!shouldIgnoreClear) {

                itemsPreparationDelta = 0;

                if (baseItemsAdapterListener != null) {
                    baseItemsAdapterListener.invalidateTotal(this);
                }

                items.clear();
            }

            int tempItemsSize = list.size();

            List<T2> receivedItems = prepareReceivedItems(list);

            // Records how many items prepareReceivedItems dropped from this page.
            itemsPreparationDelta = tempItemsSize - receivedItems.size();

            // Animates only when appending; a replacement refreshes the whole list.
            add(receivedItems, shouldIgnoreClear);
        }
    }

    /**
     * Filtering hook for subclasses; the default keeps the page unchanged.
     */
    protected List<T2> prepareReceivedItems(List<T2> receivedItems) {
        return receivedItems;
    }

    /**
     * Prepends an earlier page. isCanLoadPrev can only turn true while load-previous is enabled,
     * and it controls whether the leading row shows.
     */
    public void updateListWithPrevPage(ListItemsPaginatedResult result, boolean canLoadPrev) {
        this.isCanLoadPrev = this.isLoadPrevEnabled && canLoadPrev;
        isCanShowMore = false;
        boolean isHasAddition = result.isPaginated();
        List<T2> list = result.getItems();

        if (isLoadMoreEnabled && !result.isPaginated()) {
            setCanLoadMore(false, this);
        } else {
            setCanLoadMore(false, this);
        }

        // A non-paginated empty result clears everything.
        if (!isHasAddition && list.isEmpty()) {

            itemsPreparationDelta = 0;

            if (baseItemsAdapterListener != null) {
                baseItemsAdapterListener.invalidateTotal(this);
            }

            items.clear();
            notifyDataSetChanged();

        } else {

            // A non-paginated result replaces the items; a paginated one is prepended before the
            // existing items.
            if (!isHasAddition) {

                itemsPreparationDelta = 0;

                if (baseItemsAdapterListener != null) {
                    baseItemsAdapterListener.invalidateTotal(this);
                }

                items.clear();
            }

            int oldItemsCount = items.size();
            int tempItemsSize = list.size();

            List<T2> receivedItems = prepareReceivedItems(list);

            itemsPreparationDelta = tempItemsSize - receivedItems.size();

            if (receivedItems.isEmpty()) {
                // Nothing to prepend, so only row 0 is redrawn to update the leading row's state.
                notifyItemChanged(0);
            } else {
                items.addAll(0, receivedItems);
                notifyDataSetChanged();
            }
        }
    }

    public boolean isProgressViewType(int viewType) {
        return viewType == PROGRESS_TYPE;
    }


}
