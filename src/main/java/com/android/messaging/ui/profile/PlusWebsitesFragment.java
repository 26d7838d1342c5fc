/*
 * Lets the user edit a user's list of website URLs, shown either as its own screen or embedded in
 * a dialog or full-screen parent fragment, with the add buttons hidden once five entries exist.
 * The websites start as copies of the user's list; DataProvider keeps ItemData rows in display
 * order and rebuilds latestCategoriesList from them, which OrganizationAdapter binds and each
 * row's TextWatcher edits in place. Adds, deletes, undo and keystrokes re-render the add buttons
 * and call onWebsitesChanged, which informs the parent or refreshes the options menu. check()
 * saves the trimmed list either by returning it to the calling activity or through the SDK, and
 * the UpdateUserMediator.Listener callbacks close the screen or report an error.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.ManageAssistEditorBusinessWebsitesDialogFragment;
import com.android.messaging.ui.assistant.ManageAssistEditorBusinessWebsitesFragment;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.events.UpdateUserEvent;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.VendorWebsite;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.rey.material.widget.EditText;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as listener for both the adapter and the mediator; the paging hooks from
 * BaseItemsAdapterListener are stubbed because the list is never paged.
 */
public class PlusWebsitesFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener, UpdateUserMediator.Listener {
    /**
     * User being edited; its website list is the baseline that isAnythingChanged compares against,
     * and it is replaced when a matching UpdateUserEvent arrives.
     */
    public User mUser;
    public static final String FRAGMENT_TAG = "website_editor";
    private static final boolean INFINITE_LIST = false;
    /**
     * Replaced wholesale by getAbstractData; it must exist before addClick, resetItems or any row
     * callback runs.
     */
    public DataProvider mUserDataProvider;

    @BindView(R.id.content)
    ViewGroup mainContent;

    private RecyclerView mRecyclerView;
    private TextView mHeaderView;
    private TextView mEmptyView;
    private RecyclerView.LayoutManager mLayoutManager;

    private OrganizationAdapter mAdapter;

    @BindView(R.id.simple_btn)
    Button addButton;
    @BindView(R.id.add_more)
    Button addMore;
    /**
     * True only when mUser has the logged-in user's id; chooses between updateUser and
     * updatePendingVendor in check().
     */
    private boolean isCurrentUser;

    /**
     * Unique per class, so willBeHidden removes exactly the mediator that willBeDisplayed
     * registered.
     */
    protected String mediatorName;
    protected CombinedMediator mMediator;
    /**
     * Latches true the first time the add-more button qualifies as visible, so it stays visible
     * afterwards; survives recreation as saved state.
     */
    @State
    boolean addMoreVisibleOnce;
    /**
     * Records whether the user started with no websites; set only on a fresh start.
     */
    @State
    public boolean initialListWasEmpty;

    /**
     * Working list shown on screen, index-aligned with DataProvider's rows. addItems replaces it
     * with a new list, so code must read the field each time instead of keeping a reference.
     */
    @State
    public ArrayList<VendorWebsite> latestCategoriesList;
    /**
     * Websites added through addItems without reset, tracked so that removing and undoing an entry
     * restores its membership here too.
     */
    private ArrayList<VendorWebsite> addedItems = new ArrayList<>();
    private boolean isNetworkAvailable;

    /**
     * The provider is restored first so the adapter refresh, the button state and the parent
     * notification all see the restored entry.
     */
    private void onItemUndoActionClicked() {
        mUserDataProvider.undoLastRemoval();
        mAdapter.notifyDataSetChanged();
        renderAddButton();
        onWebsitesChanged();
    }

    /**
     * Pushes the current list to an embedded parent, checking for a dialog parent first; on its
     * own screen it instead invalidates the options menu so the menu is rebuilt against the new
     * list.
     */
    private void onWebsitesChanged() {
        if (isInsideDialogFragment()) {
            if (getParentFragment() instanceof ManageAssistEditorBusinessWebsitesDialogFragment) {
                ((ManageAssistEditorBusinessWebsitesDialogFragment) getParentFragment()).onWebsiteHasChanged(latestCategoriesList);
            }
        } else if (isInsideFullScreenFragment()) {
            if (getParentFragment() instanceof ManageAssistEditorBusinessWebsitesFragment) {
                ((ManageAssistEditorBusinessWebsitesFragment) getParentFragment()).onWebsiteHasChanged(latestCategoriesList);
            }
        } else if (isRegularSetup()) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        // EventBus throws when the same subscriber registers twice, so the check makes repeated
        // willBeDisplayed calls harmless. Registering also delivers a pending sticky
        // UpdateUserEvent to onUpdateUserEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Only the stand-alone screen registers the mediator, and willBeHidden removes it under
        // the same condition.
        if (isRegularSetup()) {
            // register mediator
            getFacade().registerMediator(mMediator);
        }
    }

    @Override
    public void willBeHidden() {
        // Unregisters before the superclass runs, so no event reaches a hidden screen.
        EventBus.getDefault().unregister(this);

        if (isRegularSetup()) {
            // remove mediator
            getFacade().removeMediator(mediatorName);
        }

        super.willBeHidden();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categories_list_fragment, container, false);

        mRecyclerView = view.findViewById(R.id.rvList);
        mEmptyView = view.findViewById(R.id.emptyText);
        // The empty-state text is hidden here; an embedded editor with no websites gets a blank
        // row in onViewCreated instead.
        mEmptyView.setVisibility(View.GONE);
        mHeaderView = view.findViewById(R.id.headerText);

        return view;
    }

    public void setUIAccordingToNetworkState(boolean active) {
        isNetworkAvailable = active;
        // Only records the flag and asks the activity to rebuild its menu, so the fragment must be
        // attached when this is called.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation mUser comes back from onSaveInstanceState, and latestCategoriesList is
        // expected to already hold the saved @State list, so the provider is rebuilt from that
        // list rather than from the user.
        if (savedInstanceState != null) {
            mUser = savedInstanceState.getParcelable("EXTRA_USER");
            getAbstractData(latestCategoriesList);
        } else {
            Bundle bundle;
            // The stand-alone screen reads the user from its activity's intent and an embedded one
            // from its arguments; either bundle must contain EXTRA_USER.
            if (isRegularSetup()) {
                bundle = getActivity().getIntent().getExtras();
            } else {
                bundle = getArguments();
            }
            mUser = bundle.getParcelable("EXTRA_USER");
            // Each website is copied so row edits never touch mUser's list, which stays the
            // unchanged baseline. Lists.transform returns a lazy view; wrapping it in an ArrayList
            // runs each copy exactly once.
            this.latestCategoriesList = new ArrayList<>(Lists.transform(mUser.getVendorWebsites(), new Function<VendorWebsite, VendorWebsite>() {
                @Nullable
                @Override
                public VendorWebsite apply(@Nullable VendorWebsite input) {
                    return new VendorWebsite(input);
                }
            }));
            initialListWasEmpty = this.latestCategoriesList.isEmpty();
            getAbstractData(this.latestCategoriesList);
        }

        // A null mUser yields false, but loggedInUser() must be available.
        isCurrentUser = mUser != null && mUser.getUserId().equals(getSdkProxy().loggedInUser().getUserId());

        mHeaderView.setText(getResources().getString(R.string.websites_edit_help));

        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        // Wraps a single UpdateUserMediator whose listener is this fragment, which ties the SDK
        // save in check() to onLoggedUserProfileUpdated and onLoggedUserProfileUpdateError.
        mMediator = new CombinedMediator(mediatorName, getBaseActivity(), new ImmutableList.Builder().add(new
                UpdateUserMediator(this)).build());

        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager((LinearLayoutManager) mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The guard blocks vertical scrolling while an item animation runs; it is attached to the
        // RecyclerView before the swipe manager.
        RecyclerViewTouchActionGuardManager touchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        touchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchActionGuardManager.setEnabled(true);

        RecyclerViewSwipeManager recyclerViewSwipeManager = new RecyclerViewSwipeManager();


        // The adapter receives the current list, but its bind step reads the latestCategoriesList
        // field, so later replacements of that list are still what gets drawn.
        mAdapter = new OrganizationAdapter(getSdkProxy(), latestCategoriesList, this);
        GeneralItemAnimator mItemAnimator = new SwipeDismissItemAnimator();
        mItemAnimator.setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(mItemAnimator);

        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_divider_h);
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(dividerDrawable, true));

        touchActionGuardManager.attachRecyclerView(mRecyclerView);
        recyclerViewSwipeManager.attachRecyclerView(mRecyclerView);
        renderAddButton();

        // Embedded layouts get a white background, a small left margin inside a full-screen
        // parent, and a small bottom margin under the add button.
        if (!isRegularSetup()) {
            mainContent.setBackgroundColor(getResources().getColor(R.color.white, null));
            if (isInsideFullScreenFragment()) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mainContent.getLayoutParams();
                lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.spacing_small), lp.topMargin, lp.rightMargin, lp.bottomMargin);
            }

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) addButton.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, getResources().getDimensionPixelOffset(R.dimen.spacing_small));

            // An embedded editor never opens empty: with no websites it resets the latch and adds
            // one blank row, which also focuses that row and opens the keyboard.
            if (this.latestCategoriesList == null || this.latestCategoriesList.isEmpty()) {
                addMoreVisibleOnce = false;
                addClick();
            }
        }
    }

    /**
     * Regular means the parent is neither a BaseFragment nor a BaseDialogFragment, which includes
     * having no parent at all.
     */
    private boolean isRegularSetup() {
        return !isInsideFullScreenFragment() && !isInsideDialogFragment();
    }

    private boolean isInsideFullScreenFragment() {
        return getParentFragment() instanceof BaseFragment;
    }

    private boolean isInsideDialogFragment() {
        return getParentFragment() instanceof BaseDialogFragment;
    }

    private void updateButtonVisibility() {
        boolean isDialog = isInsideDialogFragment() || isInsideFullScreenFragment();
        // Add-more shows only when embedded and under five items, and then only if the latch is
        // set, the count is not exactly one, or that single URL passes isValidWebLink.
        // Short-circuiting keeps get(0) from running on an empty list, because size 0 makes size
        // != 1 true first.
        addMore.setVisibility((isDialog && (addMoreVisibleOnce || latestCategoriesList.size() != 1 || UiUtils.isValidWebLink(latestCategoriesList.get(0).getUrl()))) && latestCategoriesList.size() < 5 ? View.VISIBLE : View.INVISIBLE);

        // Example: one row whose text isValidWebLink rejects keeps the latch false; once that row
        // is valid the latch turns true and stays true even if the text later becomes invalid.
        if (!addMoreVisibleOnce) {
            addMoreVisibleOnce = !((latestCategoriesList.size() == 1 && !UiUtils.isValidWebLink(latestCategoriesList.get(0).getUrl())) || latestCategoriesList.size() >= 5);
        }

        // The plain add button belongs to the stand-alone screen only and is removed from the
        // layout at five or more items.
        addButton.setVisibility(!isDialog && latestCategoriesList.size() < 5 ? View.VISIBLE : View.GONE);
    }

    private void renderAddButton() {
        // The label switches between adding a first website and adding another one, based on
        // whether the list is empty.
        addButton.setText(getString(latestCategoriesList.isEmpty() ? R.string.add_website : R.string.add_aditional_website));
        updateButtonVisibility();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that onViewCreated reads back on recreation.
        outState.putParcelable("EXTRA_USER", mUser);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View getStubViewForFocusClear() {
        return mainContainer;
    }


    /**
     * Sticky and delivered on the main thread, so an update posted while this screen was hidden
     * arrives when willBeDisplayed registers. Events for another user are ignored and stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(final UpdateUserEvent event) {
        User mergedUser = event.getData();
        if (mergedUser != null && mergedUser.getUserId().equals(mUser.getUserId())) {
            // Replaces the baseline user and copies its websites again, which discards any unsaved
            // edits on screen.
            mUser = Vendor.createMergedContactsAppUser(event.getData(), false);

            latestCategoriesList = new ArrayList<>(Lists.transform(mUser.getVendorWebsites(), new Function<VendorWebsite, VendorWebsite>() {
                @Nullable
                @Override
                public VendorWebsite apply(@Nullable VendorWebsite input) {
                    return new VendorWebsite(input);
                }
            }));
            resetItems(latestCategoriesList);
            // Removing the sticky event keeps it from being delivered again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
            updateButtonVisibility();
            renderAddButton();

            onWebsitesChanged();
        }
    }

    /**
     * Reports whether the list may be saved. Blank URLs are skipped; valid requires at least one
     * URL and every non-blank URL to pass isValidWebLink, stopping at the first failure.
     */
    public boolean isAnythingChanged() {
        boolean valid = true;
        boolean urlsAdded = false;

        for (VendorWebsite i : latestCategoriesList) {
            if (TextUtils.isEmpty(i.getUrl())) {
                continue;
            }

            if (!UiUtils.isValidWebLink(i.getUrl())) {
                valid = false;
                break;
            } else {
                urlsAdded = true;
            }

        }

        if (!urlsAdded) {
            valid = false;
        }

        // The second pass applies isValidWebLink to every URL, blank ones included, and enables
        // the add button only if all of them pass.
        boolean urlsValid = true;

        for (VendorWebsite i : latestCategoriesList) {
            if (!UiUtils.isValidWebLink(i.getUrl())) {
                urlsValid = false;
                break;
            }
        }

        addButton.setEnabled(urlsValid);

        // An empty list passes although it is not valid, so removing every website counts as a
        // change. Example: baseline [a.com] with an empty working list gives valid false, empty
        // true, lists differ, result true. A working list equal to the baseline gives false.
        return ((valid || latestCategoriesList.isEmpty()) && !(new ArrayList<>(mUser.getVendorWebsites()).equals(new ArrayList<>(latestCategoriesList))));
    }

    /**
     * Saves the working list after trimming each URL and dropping blank ones, using copies so the
     * rows themselves are not altered.
     */
    public void check() {
        // A user whose id is "-1" is not saved through the SDK; the cleaned list goes back to the
        // caller as EXTRA_ITEMS with a null user.
        if (mUser.getId().equals("-1")) {
            ArrayList<VendorWebsite> result = new ArrayList<>();
            for (VendorWebsite r : latestCategoriesList) {
                if (!TextUtils.isEmpty(r.getUrl().trim())) {
                    VendorWebsite tmpWebsite = new VendorWebsite(r);
                    tmpWebsite.setUrl(r.getUrl().trim());
                    result.add(tmpWebsite);
                }
            }

            finishSelection(null, result);
        } else {
            User userToSave;
            // The copy keeps the Vendor subtype, which the cast passed to updatePendingVendor
            // needs.
            if (mUser instanceof Vendor) {
                userToSave = new Vendor(mUser);
            } else {
                userToSave = new User(mUser);
            }
            List<VendorWebsite> websites = new ArrayList<>();
            for (VendorWebsite website : latestCategoriesList) {
                if (!TextUtils.isEmpty(website.getUrl().trim())) {
                    VendorWebsite tmpWebsite = new VendorWebsite(website);
                    tmpWebsite.setUrl(website.getUrl().trim());
                    websites.add(tmpWebsite);
                }
            }
            userToSave.setVendorWebsites(websites);

            // Vendors are saved through the SDK with the progress display forced and the screen
            // left open for the listener callbacks; other users go straight back to the caller.
            if (userToSave.isVendor()) {
                if (isCurrentUser) {
                    mMediator.actionInProgressForceDisplay();
                    getSdkProxy().updateUser(userToSave);
                } else {
                    mMediator.actionInProgressForceDisplay();
                    getSdkProxy().updatePendingVendor((Vendor) userToSave);
                }
            } else {
                finishSelection(userToSave, null);
            }
        }
    }

    /**
     * EXTRA_USER is always written, possibly null, and EXTRA_ITEMS only when the user is null, so
     * a caller reads one or the other. The attached activity is finished with RESULT_OK.
     */
    public void finishSelection(User user, ArrayList<VendorWebsite> result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_USER", user);
        if (user == null) {
            bundle.putParcelableArrayList("EXTRA_ITEMS", result);
        }
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @OnClick(R.id.add_more)
    void addMoreClick() {
        addClick();
    }

    @OnClick(R.id.simple_btn)
    void addClick() {
        // A blank DEFAULT website; notify is false, so adding an empty row does not tell the
        // parent that the list changed.
        VendorWebsite emptyVendorWebsite = new VendorWebsite();
        emptyVendorWebsite.setType(VendorWebsite.Type.DEFAULT);
        emptyVendorWebsite.setUrl("");
        addNewSelectedItems(new ImmutableList.Builder<VendorWebsite>().add(emptyVendorWebsite).build(), false);
    }


    public void addNewSelectedItems(List<VendorWebsite> selectedItems, boolean notify) {
        // The provider appends the rows, rebuilds latestCategoriesList and updates the adapter
        // before the full refresh; addedItems is then cleared.
        mUserDataProvider.addItems(getAbstractUserData(selectedItems), false);
        mAdapter.notifyDataSetChanged();
        updateButtonVisibility();
        addedItems = new ArrayList<>();

        if (notify) {
            onWebsitesChanged();
        }

        // The 200 ms delay gives the RecyclerView time to lay out the new last row, since
        // findViewByPosition returns null for a row that is not laid out yet; the isAdded check
        // stops the runnable once the fragment is detached.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                ViewGroup item = (ViewGroup) mRecyclerView.getLayoutManager().findViewByPosition(mAdapter.getItemCount() - 1);

                MaterialEditText editText = item.findViewById(R.id.et_website);

                UiUtils.showKeyboard(getActivity(), editText);
            }
        }, 200L);
    }

    /**
     * Clears the rows and then re-adds with reset, so addedItems is pruned to entries still
     * present.
     */
    public void resetItems(List<VendorWebsite> selectedItems) {
        mUserDataProvider.clear();
        mUserDataProvider.addItems(getAbstractUserData(selectedItems), true);
        mAdapter.notifyDataSetChanged();
    }

    private List<ItemData> getAbstractUserData(List<VendorWebsite> categoriesList) {
        ArrayList<ItemData> datas = new ArrayList<>(categoriesList.size());
        for (VendorWebsite category : categoriesList) {
            datas.add(new ItemData(category));
        }

        return datas;
    }

    /**
     * Creates a new provider over fresh ItemData wrappers that share the given list's
     * VendorWebsite objects, so an edit made through one list shows in the other.
     */
    private AbstractDataProvider getAbstractData(List<VendorWebsite> categoriesList) {

        ArrayList<ItemData> datas = new ArrayList<>(categoriesList.size());
        for (VendorWebsite category : categoriesList) {
            datas.add(new ItemData(category));
        }

        mUserDataProvider = new DataProvider(datas);

        return mUserDataProvider;
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder vh, int position) {
        return false;
    }

    @Override
    public void onLoggedUserProfileUpdated() {
        // Only the stand-alone screen re-syncs assistant bots after a save.
        if (isRegularSetup()) {
            UiUtils.getSdkProxy().syncAssistantBots(false);
        }
        User userToReturn;
        // For the current user the logged-in user is re-read and merged; otherwise mUser is
        // returned as it stands, not the copy that check() saved.
        if (isCurrentUser) {
            userToReturn = Vendor.createMergedContactsAppUser(getSdkProxy().loggedInUser(), false);
        } else {
            userToReturn = mUser;
        }
        finishSelection(userToReturn, null);
    }

    @Override
    public void onLoggedUserProfileUpdateError(User failedUser) {
        // Ends the mediator's in-progress state and shows an error dialog; the screen and its
        // edits stay as they were.
        mMediator.actionDoneOk();

        getBaseActivity().showDialog(getString(R.string.error_saving_profile));
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter caller) {

    }

    /**
     * A chunk size of -1 together with isCanLoadMore returning false turns paging off, so the
     * whole list is shown at once.
     */
    @Override
    public int getChunkSize() {
        return -1;
    }

    @Override
    public boolean isCanLoadMore() {
        return INFINITE_LIST;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter caller) {

    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    /**
     * Owns the ItemData rows in display order and keeps one level of undo: each removal overwrites
     * the one before it.
     */
    public class DataProvider extends AbstractDataProvider {
        private ArrayList<ItemData> mUserDatas;
        private ItemData lastRemoval;
        private int lastRemovalPosition;
        private boolean lastRemovalRmovedFromAdded;

        DataProvider(ArrayList<ItemData> userDatas) {
            mUserDatas = userDatas;
        }

        /**
         * Appends non-null items and, unless reset, records them in addedItems. With reset,
         * addedItems is pruned to entries equal to an incoming item: [A, B] reset with [A, C]
         * becomes [A]. latestCategoriesList is then rebuilt from all rows so the two stay
         * index-aligned.
         */
        void addItems(List<ItemData> items, boolean reset) {
            List<VendorWebsite> itemsToAdd = new ArrayList<>();
            for (ItemData itemData : items) {
                if (itemData == null) {
                    continue;
                }
                if (!reset)
                    addedItems.add(itemData.getUserCategory());
                itemsToAdd.add(itemData.getUserCategory());

                mUserDatas.add(itemData);
            }

            if (reset) {
                // Pruning works on a copy because removing from addedItems while iterating over it
                // would throw ConcurrentModificationException.
                ArrayList<VendorWebsite> tmpList = new ArrayList<>(addedItems);
                for (VendorWebsite vw : addedItems) {
                    if (!itemsToAdd.contains(vw)) {
                        tmpList.remove(vw);
                    }
                }

                addedItems = tmpList;
            }

            latestCategoriesList = new ArrayList<>();
            for (ItemData itemData : mUserDatas) {
                latestCategoriesList.add(itemData.getUserCategory());
            }
            ListItemsResult tmpListItemsResult = new ListItemsResult();
            tmpListItemsResult.setItems(latestCategoriesList);
            mAdapter.updateList(tmpListItemsResult);

            renderAddButton();
        }

        public ArrayList<ItemData> getUserDatas() {
            return mUserDatas;
        }

        public void clear() {
            mUserDatas.clear();
        }

        @Override
        public int getCount() {
            return mUserDatas.size();
        }

        @Override
        public Data getItem(int index) {
            return mUserDatas.get(index);
        }

        /**
         * Removes the same index from the rows and from latestCategoriesList, relying on their
         * alignment, then drops the first equal entry from addedItems and remembers whether it
         * did, so undo can restore that membership.
         */
        @Override
        public void removeItem(int position) {
            lastRemovalPosition = position;
            lastRemoval = mUserDatas.remove(lastRemovalPosition);
            latestCategoriesList.remove(position);

            renderAddButton();

            lastRemovalRmovedFromAdded = false;

            if (lastRemoval != null) {
                for (int i = 0; i < addedItems.size(); i++) {
                    if (addedItems.get(i).equals(lastRemoval.getUserCategory())) {
                        addedItems.remove(i);
                        lastRemovalRmovedFromAdded = true;
                        break;
                    }
                }
            }

            onWebsitesChanged();
        }

        @Override
        public int undoLastRemoval() {
            mUserDatas.add(lastRemovalPosition, lastRemoval);
            latestCategoriesList.add(lastRemovalPosition, lastRemoval.getUserCategory());
            ListItemsResult tmpListItemsResult = new ListItemsResult();
            tmpListItemsResult.setItems(latestCategoriesList);
            mAdapter.updateList(tmpListItemsResult);

            renderAddButton();

            if (lastRemovalRmovedFromAdded) {
                addedItems.add(lastRemoval.getUserCategory());
            }

            onWebsitesChanged();
            return lastRemovalPosition;
        }

        @Override
        public void moveItem(int fromPosition, int toPosition) {
            // no-op
        }
    }

    /**
     * Binds VendorWebsite rows with no paging: the show-more size is -1 and load-more is off.
     */
    public class OrganizationAdapter extends BaseItemsAdapter<BaseViewHolder, VendorWebsite> {

        public OrganizationAdapter(ISdkProxy sdk, List<VendorWebsite> items, BaseItemsAdapterListener listener) {
            super(items, listener, false);

            setShowMoreCustomListSize(-1);
            setLoadMoreEnabled(false);
        }

        @Override
        protected boolean itemEquals(VendorWebsite oldItem, VendorWebsite newItem) {
            // Old and new entries are matched with VendorWebsite.canBeFoundBy rather than equals.
            return oldItem.canBeFoundBy(newItem);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder vh, int position) {
            // Every view type binds the same way, from latestCategoriesList at the given position.
            int type = getItemViewType(position);
            switch (type) {
                default:
                    vh.bindModel(latestCategoriesList.get(position));
                    break;
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        /**
         * One editable URL row with a delete icon; its view fields and colours are filled by the
         * matching ViewBinding.
         */
        public class ViewHolder extends BaseViewHolder<VendorWebsite> {

            @BindColor(R.color.gray_dark)
            int gray;

            @BindColor(R.color.blue)
            int blue;
            private VendorWebsite item;

            @BindView(R.id.group_detail_member_content)
            LinearLayout mContainer;
            @BindView(R.id.et_website)
            EditText mEditText;
            @BindView(R.id.iv_delete)
            ImageView mDeleteImageView;

            public ViewHolder(ViewGroup parent) {
                super(inflate(parent, R.layout.edit_website_item));
            }

            @Override
            public void bindModel(VendorWebsite item) {
                this.item = item;

                // The watcher is detached while the text is set, so a programmatic setText does
                // not run afterTextChanged, which would write back into the list and notify the
                // parent during binding.
                mEditText.removeTextChangedListener(textWatcher);

                mEditText.setText(item.getUrl());
                mEditText.setHint(TextUtils.isEmpty(item.getUrl()) ? getString(R.string.edit_site_hint) : null);
                // Valid links show in blue and anything else in the primary text colour, the same
                // rule afterTextChanged applies while typing.
                mEditText.setTextColor(getResources().getColor(UiUtils.isValidWebLink(item.getUrl()) ? R.color.blue : R.color.primary_text_color, null));
                mDeleteImageView.setVisibility(View.VISIBLE);

                mEditText.addTextChangedListener(textWatcher);
            }

            @OnClick(R.id.iv_delete)
            void onDeleteClick(View view) {
                // Both removals use the same layout position, read before the adapter shifts the
                // rows; the provider call also updates latestCategoriesList and notifies the
                // parent.
                mUserDataProvider.removeItem(getLayoutPosition());
                mAdapter.removeItem(item, getLayoutPosition());

                // Focus is cleared so the keyboard does not stay open for a row that no longer
                // exists.
                if (mEditText.hasFocus()) {
                    hideKeyboardClearFocus();
                }
                renderAddButton();
                onWebsitesChanged();
            }

            private TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    VendorWebsite vw;
                    // The row's position indexes both the provider rows and latestCategoriesList.
                    // Within range, for example index 1 with two rows, the existing VendorWebsite
                    // is edited in place; with two rows and index 2 a default website is created
                    // instead.
                    int index = getLayoutPosition();
                    if (mUserDataProvider.getUserDatas().size() >= index + 1) {
                        vw = mUserDataProvider.getUserDatas().get(index).getUserCategory();
                        vw.setUrl(s.toString());
                    } else {
                        vw = VendorWebsite.createDefault();
                    }

                    // Each keystroke updates the hint and colour, re-renders the buttons and
                    // notifies the parent.
                    latestCategoriesList.set(index, vw);
                    mEditText.setHint(TextUtils.isEmpty(s.toString()) ? getString(R.string.edit_site_hint) : null);
                    mEditText.setTextColor(getResources().getColor(UiUtils.isValidWebLink(s.toString()) ? R.color.blue : R.color.primary_text_color, null));

                    renderAddButton();
                    onWebsitesChanged();
                }
            };
        }
    }

    /**
     * Wraps one VendorWebsite for the data provider; setUserCategory swaps the wrapped object
     * without touching latestCategoriesList.
     */
    public class ItemData extends AbstractDataProvider.Data {
        protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();

        private VendorWebsite mUserCategory;

        public ItemData(VendorWebsite userCategory) {
            mUserCategory = userCategory;
        }

        public VendorWebsite getUserCategory() {
            return mUserCategory;
        }

        public void setUserCategory(VendorWebsite userCategory) {
            mUserCategory = userCategory;
        }

        @Override
        public String getImagePath() {
            return "";
        }

        @Override
        public String getText() {
            return mUserCategory.getUrl();
        }

        @Override
        public String getSecondText() {
            return null;
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public User getUser() {
            return null;
        }

        @Override
        public long getId() {
            return mUserCategory.hashCode();
        }

        private boolean isPinned;

        @Override
        public void setPinned(boolean pinned) {
            isPinned = pinned;
        }

        @Override
        public boolean isPinned() {
            return isPinned;
        }

        @Override
        public boolean isSectionHeader() {
            return false;
        }

        @Override
        public String getPhone() {
            return null;
        }

        /**
         * Swipe direction follows the default BidiFormatter's context: right swipes in
         * left-to-right layouts and left swipes in right-to-left ones.
         */
        @Override
        public boolean isRightSwipe() {
            return !bidiFormatter.isRtlContext();
        }

        @Override
        public boolean isLeftSwipe() {
            return bidiFormatter.isRtlContext();
        }

        @Override
        public boolean isOwner() {
            return false;
        }
    }
}
