/*
 * Asks a subclass for the next page of a RecyclerView list as the user scrolls toward its end.
 * Each scroll refreshes the item count and last visible position through a position helper, then
 * triggerLoadMore checks whether the end is visible or the scroll offset is within six viewport
 * heights of it. On a trigger it blocks further loads, advances the page and calls onLoadMore. If
 * that returns false the earlier state comes back. Otherwise callers re-enable loading with
 * setCanLoadMore once the page arrives, and invalidateTotal restarts paging at page 1.
 */
package com.android.messaging.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.belravan.client.sdk.util.Logger;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    protected Logger mLogger;

    /**
     * True while a load that the prefetch threshold started, before the true end, is under way;
     * isCanLoadMore reports it as still able to load.
     */
    private boolean mPrefetchStarted;

    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;
    private int totalItemCount;
    private int visibleItemCount;
    /**
     * Gate for triggerLoadMore; it is cleared on each trigger and set again only through
     * setCanLoadMore or a rollback.
     */
    private boolean mCanLoadMore;
    private int lastVisibleItemPosition;
    RecyclerViewPositionHelper mRecyclerViewHelper;

    public EndlessRecyclerOnScrollListener() {
    }

    protected void createLogger() {
        mLogger = new Logger(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The helper is rebuilt here, so updateCounts and triggerLoadMore may run only after at
        // least one scroll callback has set it.
        mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = getTotalRecyclerItemCount();
        lastVisibleItemPosition = mRecyclerViewHelper.findLastVisibleItemPosition();
        triggerLoadMore();
    }

    public void updateCounts() {
        totalItemCount = getTotalRecyclerItemCount();
        lastVisibleItemPosition = mRecyclerViewHelper.findLastVisibleItemPosition();
    }

    public void triggerLoadMore() {

        if(!mCanLoadMore) {
            return;
        }

        int verticalOffSet = mRecyclerViewHelper.getRecyclerView().computeVerticalScrollOffset();
        int verticalExtent = mRecyclerViewHelper.getRecyclerView().computeVerticalScrollExtent();
        int verticalRange = mRecyclerViewHelper.getRecyclerView().computeVerticalScrollRange();

        // Start prefetching once within six screen heights of the end
        int adjustedVisibleThreshold = verticalExtent * 6;

        int totalSpaceInRecycler = verticalRange - adjustedVisibleThreshold;
        // Example: extent 1000 and range 10000 give 10000 - 6000 = 4000, so any offset above 4000
        // counts as reaching the prefetch zone.
        boolean scrolledReachedPrefetch = verticalOffSet > totalSpaceInRecycler;

        // totalItemCount is the adapter count minus one, so with 21 items it is 20 and equals the
        // zero-based last visible position only when the final item shows. With the default fixed
        // count, a list of exactly one item never pages.
        if ((totalItemCount == lastVisibleItemPosition || scrolledReachedPrefetch) && getPaginatedItemsCount() != getInitialFixedItemsCount()) {
            boolean oldCanLoadMore = mCanLoadMore;
            boolean oldPreFetch = mPrefetchStarted;
            int oldCurrentPage = currentPage;

            mCanLoadMore = false;
            // Set only for a threshold trigger that did not also reach the final item.
            mPrefetchStarted = scrolledReachedPrefetch && totalItemCount != lastVisibleItemPosition;
            // An empty list restarts at page 1 rather than advancing.
            if(totalItemCount == 0) {
                currentPage = 1;
            } else {
                currentPage = oldCurrentPage + 1;
            }

            boolean loadMore = onLoadMore(currentPage);

            // Roll back the state if the load was not started
            if(!loadMore) {
                mCanLoadMore = oldCanLoadMore;
                mPrefetchStarted = oldPreFetch;
                currentPage = oldCurrentPage;
            }
        }
    }

    public abstract boolean onLoadMore(int currentPage);

    public int getInitialFixedItemsCount() {
        return 1;
    }

    public int getTotalRecyclerItemCount() {
        // One less than the adapter count, so it lines up with zero-based positions.
        return mRecyclerViewHelper.getItemCount() - 1;
    }

    public int getPaginatedItemsCount () {
        return mRecyclerViewHelper.getItemCount();
    }

    /**
     * Clears the prefetch flag too, so isCanLoadMore then reflects only the given value.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.mCanLoadMore = canLoadMore;
        this.mPrefetchStarted = false;
    }

    public boolean isCanLoadMore() {
        return mCanLoadMore || mPrefetchStarted;
    }

    public void invalidateTotal() {
        previousTotal = 0;
        currentPage = 1;
    }

    private Logger getLogger() {

        if(mLogger == null) {
            createLogger();
        }

        return mLogger;
    }
}
