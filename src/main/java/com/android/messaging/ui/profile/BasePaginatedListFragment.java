package com.android.messaging.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseSearchFragment;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.google.android.material.button.MaterialButton;

/**
 * A list loaded page by page from the backend, with a main action button above it. The first page
 * loads when the list is shown, and again on later shows when shouldRefreshOnDisplay says so.
 */
public abstract class BasePaginatedListFragment<T> extends BaseSearchFragment {

    ViewGroup mainLayout;
    MaterialButton mbAction;
    TextView tvListTitle;
    ViewGroup llListViewGroup;

    private boolean isDisplayed;
    private boolean wasAlreadyDisplayed;

    @Override
    protected int getLayoutId() {
        return R.layout.base_items_list_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        setupUI();
    }

    /**
     * The load is posted so that a subclass registers its listeners first.
     */
    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Two shows with no hide between them set wasAlreadyDisplayed, so only the first of them
        // loads.
        wasAlreadyDisplayed = isDisplayed;
        isDisplayed = true;
        if (!wasAlreadyDisplayed && shouldRefreshOnDisplay()) {
            mMainHandler.post(() -> {
                // The posted load runs later, and the fragment may have been detached by then.
                if (isAdded()) {
                    load();
                }
            });
        }
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        isDisplayed = false;
    }

    /**
     * True when this show repeats one not followed by a hide.
     */
    protected boolean isAlreadyDisplayed() {
        return wasAlreadyDisplayed;
    }

    protected boolean shouldRefreshOnDisplay() {
        // Reloads only while the list is empty; later shows keep what was loaded.
        return baseItemsAdapter.getRealItemsCount() == 0;
    }

    protected void renderReceivedItems(final ListItemsPaginatedResult result) {
        baseItemsAdapter.updateList(result);
        // The empty text follows the adapter's real items, not its total row count.
        emptyTxt.setVisibility(baseItemsAdapter.getRealItemsCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void search(final String searchTerm) {
    }

    @Override
    public void nextSearchPage(final String searchTerm) {
    }
}
