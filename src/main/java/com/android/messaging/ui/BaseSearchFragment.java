/*
 * Provides a base for list screens that show paged items in a RecyclerView and filter them through
 * a toolbar SearchView. Subclasses supply the adapter and the load, search and paging calls. Typed
 * text flows from the query listener into searchText, which records the term in mSearchTerm and
 * then either reloads the unfiltered list or runs search. Scrolling near the end goes through
 * SearchScrollListener, which picks nextPage or nextSearchPage from that same mSearchTerm. setupUI
 * must run once the views are bound, and the search menu exists only in full-screen mode, so the
 * menu-related members stay null otherwise and are null-checked.
 */
package com.android.messaging.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.SimpleDividerItemDecoration;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.Strings;

/**
 * Acts as the adapter's listener, so paging state and on-screen checks requested by the adapter
 * are answered from the scroll listener and layout manager held here.
 */
public abstract class BaseSearchFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener {

    /**
     * Bundle keys under which onSaveInstanceState stores the three flags that onCreate reads back.
     */
    protected static final String FULL_SCREEN_FLAG = "full_screen_flag";

    protected static final String THEME_FLAG = "theme_flag";

    protected static final String VIEW_MODE_FLAG = "view_mode_flag";

    @BindView(R.id.rvList)
    protected RecyclerView recyclerView;

    @BindView(R.id.emptyText)
    protected TextView emptyTxt;

    protected SimpleDividerItemDecoration mDecoration;

    /**
     * Created by a field initializer, so createScrollListener runs during construction, before any
     * subclass field initializers; an override must not depend on subclass fields.
     */
    protected EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = createScrollListener();

    protected LinearLayoutManager linearLayoutManager;

    /**
     * Decides whether the fragment adds an options menu and whether collapsing search presses back
     * or only collapses the action view; stays true unless restored or set otherwise.
     */
    private boolean isFullScreen = true;

    private boolean isDarkThemeEnabled = false;

    private ViewMode mViewMode = ViewMode.DEFAULT;

    /**
     * Current filter; null or empty means the unfiltered list is shown, and the query listener
     * turns empty text into null so both read as no search.
     */
    protected String mSearchTerm;

    protected MenuItem mSearchItem;

    protected SearchView mSearchView;

    protected SearchView.SearchAutoComplete mSearchTextArea;

    /**
     * Built by createItemsAdapter in setupItemsAdapter; it is null until setupUI runs, and
     * searchText ignores input while it is null.
     */
    protected IBaseItemsAdapter baseItemsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only on recreation; a first creation keeps the field defaults or whatever the
        // setters assigned.
        if (savedInstanceState != null) {
            isFullScreen = savedInstanceState.getBoolean(FULL_SCREEN_FLAG, true);
            isDarkThemeEnabled = savedInstanceState.getBoolean(THEME_FLAG, false);
            mViewMode = (ViewMode) savedInstanceState.get(VIEW_MODE_FLAG);
        }
        // Only full-screen fragments contribute a menu, so in other modes mSearchItem, mSearchView
        // and mSearchTextArea are never assigned.
        setHasOptionsMenu(isFullScreen);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(FULL_SCREEN_FLAG, isFullScreen);
        outState.putBoolean(THEME_FLAG, isDarkThemeEnabled);
        outState.putSerializable(VIEW_MODE_FLAG, mViewMode);
        super.onSaveInstanceState(outState);
    }

    /**
     * @return true if backpress behavior should be modified.
     */
    protected boolean isBackResetsSearch() {
        return true;
    }

    /**
     * Requires recyclerView to be bound already. The decoration and adapter are set before the
     * scroll listener is attached, and loading more is re-enabled first so the first scroll can
     * page.
     */
    protected void setupUI() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        setupItemDecoration();

        setupItemsAdapter();

        endlessRecyclerOnScrollListener.setCanLoadMore(true);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // Any touch other than a cancel hides the keyboard and clears focus; returning false
        // leaves the event to the list, so scrolling still works.
        recyclerView.setOnTouchListener((v, event) -> {
            if (getActivity() == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                clearFocus();
            }
            return false;
        });

        // With the animator removed, item changes are applied without animation.
        if (shouldDisableAnimator()) {
            recyclerView.setItemAnimator(null);
        }
    }

    protected void setupItemDecoration() {
        // Removes the previous decoration so calling this again does not stack dividers; a null
        // from createItemDecoration leaves the list undecorated.
        if (mDecoration != null) {
            recyclerView.removeItemDecoration(mDecoration);
        }
        mDecoration = createItemDecoration();
        if (mDecoration != null) {
            recyclerView.addItemDecoration(mDecoration);
        }
    }

    protected void setupItemsAdapter() {
        baseItemsAdapter = createItemsAdapter();
        // Each new adapter gets a freshly generated UUID string as its load-more id.
        baseItemsAdapter.setLoadMoreUniqueId(SdkUtils.generateUUIDWithDefaultFormat());

        recyclerView.setAdapter((RecyclerView.Adapter) baseItemsAdapter);
    }

    protected boolean shouldDisableAnimator() {
        return true;
    }

    protected abstract IBaseItemsAdapter createItemsAdapter();

    /**
     * The default draws no dividers; subclasses return a decoration to add one.
     */
    protected SimpleDividerItemDecoration createItemDecoration() {
        return null;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return isDarkThemeEnabled;
    }

    public void setDarkThemeEnabled(boolean darkThemeEnabled) {
        isDarkThemeEnabled = darkThemeEnabled;
    }

    public ViewMode getViewMode() {
        return mViewMode;
    }

    public void setViewMode(ViewMode viewMode) {
        mViewMode = viewMode;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The three-argument overload does the work and can also be given an activity directly.
        onCreateOptionsMenu(menu, inflater, getActivity());
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater, FragmentActivity activity) {
        inflateOptionsMenu(menu, inflater);
        // The inflated menu must contain search_group with a SearchView action view, which the
        // casts and calls below rely on.
        mSearchItem = menu.findItem(R.id.search_group);

        mSearchItem.getIcon().setTint(getResources().getColor(R.color.primary_text_color, null));

        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

        mSearchView = (SearchView) mSearchItem.getActionView();
        // Links the view to the activity's searchable configuration obtained from SearchManager.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        mSearchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mSearchView.setPaddingRelative(getResources().getDimensionPixelSize(R.dimen.search_left_padding),
                mSearchView.getPaddingTop(), mSearchView.getPaddingEnd(), mSearchView.getPaddingBottom());
        final ImageView closeBtn = mSearchView.findViewById(R.id.search_close_btn);
        closeBtn.setImageResource(R.drawable.chips_ic_close_24dp);
        closeBtn.getDrawable().setTint(getResources().getColor(R.color.primary_text_color, null));
        mSearchTextArea = mSearchView.findViewById(R.id.search_src_text);
        mSearchTextArea.setHint(R.string.search_placeholder);
        mSearchTextArea.setHintTextColor(getResources().getColor(R.color.c10_black_25_transparent, null));

        // Restores a term kept from before the menu was rebuilt. This runs before the query
        // listener is attached, so refilling the box does not start a new search.
        if (!TextUtils.isEmpty(mSearchTerm)) {
            setSearchText(mSearchTerm, false);
        }

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text is mapped to null so that a cleared box and a null term compare as
                // equal, and unchanged terms are ignored. Example: with term "ab", text becoming
                // "ab" again does nothing; text becoming "" calls searchText(null), which reloads
                // the full list.
                String searchString = newText;
                if (TextUtils.isEmpty(searchString)) {
                    searchString = null;
                }
                if (mSearchTerm == null && searchString == null) {
                    return true;
                }
                if (mSearchTerm != null && mSearchTerm.equals(searchString)) {
                    return true;
                }
                searchText(searchString);
                return true;
            }
        });

        // The IME search key only hides the keyboard, because results already follow each
        // keystroke through onQueryTextChange.
        mSearchTextArea.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mSearchTextArea == null) {
                    return true;
                }
                hideKeyboard();
                return true;
            } else {
                return false;
            }
        });

        mSearchItem.setOnActionExpandListener(expandListener);
    }

    @Override
    protected void invalidateOptionsMenu() {
        // If search is shown and the box has focus or some text, then don't update the options menu.
        if (mSearchItem != null
                && mSearchItem.isVisible()
                && mSearchTextArea != null
                && (mSearchTextArea.hasFocus()
                || !TextUtils.isEmpty(mSearchTextArea.getText().toString()))) {
            return;
        }
        super.invalidateOptionsMenu();
    }

    protected void inflateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
    }

    public void onExpandMenu() {
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        showSearchKeyboardOnDisplay();
    }

    public void showSearchKeyboardOnDisplay() {
        // The keyboard is shown only when search is visible and its box already holds text, and it
        // appears 400 ms later via the main handler.
        if (mSearchItem != null && mSearchItem.isVisible()
            && !TextUtils.isEmpty(mSearchTextArea.getText().toString())) {
            // Show the soft keyboard after a short delay.
            mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getBaseActivity(),
                    mSearchTextArea), 400);
        }
    }

    /**
     * Handles collapse of the search action view. Returning false from onMenuItemActionCollapse
     * stops the item from collapsing, so this listener itself decides how search is left.
     */
    protected MenuItem.OnActionExpandListener expandListener = new MenuItem.OnActionExpandListener() {

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            View v = getActivity().getCurrentFocus();
            // When an EditText has focus and back should reset search, collapse only drops focus
            // and the keyboard while the view stays expanded; if no term is set, the field is
            // emptied and search runs with an empty string.
            if ((v instanceof EditText) && isBackResetsSearch()) {
                v.clearFocus();
                hideKeyboardClearFocus();
                if (TextUtils.isEmpty(mSearchTerm)) {
                    ((EditText) v).setText(mSearchTerm);
                    search(Strings.nullToEmpty(mSearchTerm));
                }
            } else {
                // Otherwise leaving search is handed to onCollapseSearchItem.
                onCollapseSearchItem();
            }
            return false;
        }
    };

    /**
     * Full-screen fragments leave through the activity's back handling, while embedded ones only
     * collapse the action view; either way the term is cleared afterwards.
     */
    protected void onCollapseSearchItem() {
        if (isFullScreen) {
            hideKeyboardClearFocus();
            getBaseActivity().onBackPressed();
        } else {
            hideKeyboardClearFocus();
            collapseSearchMenu();
        }
        mSearchTerm = null;
    }

    public void expandSearchMenu() {
        if (mSearchItem != null) {
            mSearchItem.expandActionView();
        }
    }

    public void collapseSearchMenu() {
        if (mSearchItem != null) {
            // The listener is detached during the collapse so onMenuItemActionCollapse does not
            // run (it would veto the collapse or call back into this method), then reattached.
            mSearchItem.setOnActionExpandListener(null);
            mSearchItem.collapseActionView();
            mSearchItem.setOnActionExpandListener(expandListener);
        }
    }

    /**
     * Subclasses may return their own listener; this is called once, during construction.
     */
    protected EndlessRecyclerOnScrollListener createScrollListener() {
        return new SearchScrollListener();
    }

    public void searchText(String searchTerm) {
        // Repeats the query listener's no-change guard, so direct callers are filtered as well.
        // Input arriving before setupUI creates the adapter is dropped without recording the term.
        if (mSearchTerm == null && searchTerm == null) {
            return;
        }
        if (mSearchTerm != null && mSearchTerm.equals(searchTerm)) {
            return;
        }
        if (baseItemsAdapter == null) {
            return;
        }
        mSearchTerm = searchTerm;

        // Clearing the term empties the adapter, resets the scroll listener's count, re-enables
        // paging and reloads from the start. A non-empty term resets the count and hands off to
        // search without clearing the adapter here.
        if (TextUtils.isEmpty(mSearchTerm)) {
            baseItemsAdapter.clear();
            invalidateTotal(baseItemsAdapter);
            endlessRecyclerOnScrollListener.setCanLoadMore(true);
            load();
        } else {
            invalidateTotal(baseItemsAdapter);
            search(mSearchTerm);
        }
    }

    public void resetSearch() {
        // The term is cleared before the box, so the text change that follows sees null on both
        // sides in onQueryTextChange and returns without reloading the list.
        mSearchTerm = null;
        if (mSearchTextArea != null) {
            mSearchTextArea.setText(null);
        }
    }

    /**
     * Populate and show the search view with the specified string.
     * @param newSearchTerm The search term
     * @param searchSubmitted True if hitting enter has already done to trigger
     * this search.
     */
    protected void setSearchText(String newSearchTerm, boolean searchSubmitted) {
        // With searchSubmitted true the stored term is left alone, so, if the query listener is
        // attached, the text change that setText fires still differs from mSearchTerm and runs
        // searchText.
        if (mSearchItem != null) {
            mSearchItem.expandActionView();
        }
        if (!searchSubmitted) {
            mSearchTerm = newSearchTerm;
        }
        if (mSearchTextArea != null) {
            mSearchTextArea.setText(newSearchTerm);
        }
    }

    /**
     * Subclass hooks: load and nextPage fetch unfiltered items, while search and nextSearchPage
     * fetch items for a term; SearchScrollListener chooses the paging one from mSearchTerm.
     */
    public abstract void load();

    public abstract void search(String searchTerm);

    public abstract void nextPage();

    public abstract void nextSearchPage(String searchTerm);

    @Override
    public boolean isCanLoadMore() {
        // Paging state lives in the scroll listener, so these adapter callbacks read and write it
        // there.
        return endlessRecyclerOnScrollListener.isCanLoadMore();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {
        endlessRecyclerOnScrollListener.setCanLoadMore(canLoadMore);
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter baseItemsAdapter) {
        endlessRecyclerOnScrollListener.invalidateTotal();
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder viewHolder, int position) {
        // True when the position lies in the visible range, or whenever the adapter has dynamic
        // items and the layout manager holds at most 8 items. Example: visible 3 to 10 with 20
        // items, position 12 gives false; visible 3 to 7 with 8 items and some dynamic items,
        // position 2 gives true.
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        return (position >= firstVisiblePosition && position <= lastVisiblePosition)
                || (baseItemsAdapter.getRealDynamicItemsCount() > 0 && (linearLayoutManager.getItemCount() <= 8));
    }

    /**
     * Called after every scroll event from SearchScrollListener; empty by default.
     */
    protected void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    protected class SearchScrollListener extends EndlessRecyclerOnScrollListener {

        public SearchScrollListener() {
        }

        @Override
        public void triggerLoadMore() {
            // Load-more requests pass through only while shouldRespondToOnScrollChanges allows
            // them.
            if (shouldRespondToOnScrollChanges()) {
                super.triggerLoadMore();
            }
        }

        @Override
        public int getPaginatedItemsCount() {
            return super.getPaginatedItemsCount();
        }

        @Override
        public int getInitialFixedItemsCount() {
            // Counts the items ahead of the paginated ones, never less than 1. Example: 12 real
            // items with 10 in non-fixed adapters gives 2; 5 and 5 gives 0, which is raised to 1.
            return Math.max(baseItemsAdapter.getRealItemsCount()
                    - baseItemsAdapter.getNoneFixedAdaptersItemsCount(), 1);
        }

        @Override
        public boolean onLoadMore(int currentPage) {
            // If the current search term is empty just fetch the next page of dynamic items
            // otherwise fetch the next page of searched items
            if (TextUtils.isEmpty(mSearchTerm)) {
                nextPage();
            } else {
                nextSearchPage(mSearchTerm);
            }
            return true;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onRecyclerScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Stored in the state bundle as a Serializable and cast back in onCreate.
     */
    public enum ViewMode {
        DEFAULT,
        DRAWER
    }
}
