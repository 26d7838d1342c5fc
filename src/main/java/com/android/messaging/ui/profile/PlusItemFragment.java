/*
 * Lists business categories for PlusItemActivity. Options come from the activity's intent in
 * onCreate, and the adapter and mediator are built in onViewCreated. Each time the fragment is
 * shown it registers with the EventBus and the facade and repeats the last query. Results come
 * back through the renderReceivedItems callbacks. A tapped category opens a new PlusItemActivity
 * on its subcategories, toggles in selectedItems under multiple selection, or finishes the
 * selection with that category alone.
 */
package com.android.messaging.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.BusinessCategoriesAdapter;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.BusinessCategoriesSelectEvent;
import com.android.messaging.ui.assistant.events.BusinessCategorySelectEvent;
import com.android.messaging.ui.mediators.UsersAndSkillsMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.search.SearchResult;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.UserContact;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The business categories under a parent (the top ones without one), or those matching the
 * searched text, for PlusItemActivity. A category with subcategories opens them in another
 * PlusItemActivity; picking one ends the selection (or, with multiple selection, toggles it).
 */
public class PlusItemFragment extends BaseFragment implements UsersAndSkillsMediator.CategoriesResultListener,
        BaseItemsAdapter.BaseItemsAdapterListener, BusinessCategoriesAdapter.CategorySelectionStateGetter {

    /**
     * These flags and parentCategory are read from the launching activity's intent in onCreate.
     */
    boolean instantSave;
    boolean showsUserCategories;
    boolean itemsSelectable;
    boolean multipleSelectionOn;
    BusinessCategory parentCategory;

    /**
     * Categories toggled under multiple selection, matched with equals; getSelectedItems returns
     * this same list.
     */
    private final ArrayList<BusinessCategory> selectedItems = new ArrayList<>();
    private BusinessCategoriesAdapter adapter;
    private UsersAndSkillsMediator usersAndSkillsMediator;
    private TextView emptyText;
    private String query;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getActivity().getIntent();
        itemsSelectable = intent.getBooleanExtra(PlusItemActivity.EXTRA_IS_SELECTION_ON, false);
        multipleSelectionOn = intent.getBooleanExtra(PlusItemActivity.EXTRA_IS_MULTIPLE_SELECTION_ON, false);
        showsUserCategories = intent.getBooleanExtra(PlusItemActivity.EXTRA_SHOW_CATEGORIES, false);
        instantSave = intent.getBooleanExtra(PlusItemActivity.EXTRA_INSTANT_SAVE, false);
        // Null when no parent was passed, which browses the top-level categories.
        parentCategory = intent.getParcelableExtra("parent_category");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.categories_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyText = view.findViewById(R.id.emptyText);
        emptyText.setVisibility(View.GONE);
        view.findViewById(R.id.headerText).setVisibility(View.GONE);
        view.findViewById(R.id.add_more).setVisibility(View.GONE);
        view.findViewById(R.id.simple_btn).setVisibility(View.GONE);
        // Starts empty; this fragment is both the item listener and the selection-state source, so
        // checkmarks come from isItemSelected.
        adapter = new BusinessCategoriesAdapter(getSdkProxy(), new ArrayList<>(), this, multipleSelectionOn, this, false);
        final RecyclerView list = view.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // A unique name per instance, so fragments in stacked PlusItemActivity screens don't
        // replace each other's mediator.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        usersAndSkillsMediator = new UsersAndSkillsMediator(mediatorName, getBaseActivity(), this);
        // A null parent id stands for the top level, matching a null parentCategory.
        usersAndSkillsMediator.setParentCategoryId(parentCategory != null ? parentCategory.getIdentifier() : null);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // EventBus throws when an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The mediator is registered before searchText asks for data, so the results have a
        // registered receiver.
        getFacade().registerMediator(usersAndSkillsMediator);
        // On the first show the query is null, which browses.
        searchText(query);
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // While hidden, no events reach this fragment; a sticky event posted meanwhile is
        // delivered on the next register in willBeDisplayed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getFacade().removeMediator(mediatorName);
    }

    public List<BusinessCategory> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Empty text browses the categories under the parent; other text searches all categories.
     */
    public void searchText(final String text) {
        // Kept so the next show repeats the same request.
        query = text;
        if (TextUtils.isEmpty(text)) {
            getSdkProxy().browseBusinessCategories(parentCategory);
        } else {
            getSdkProxy().startSearchBusinessCategories(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusinessCategorySelectEvent(final BusinessCategorySelectEvent event) {
        final BusinessCategory category = event.getData();
        // Subcategories open only while browsing; during a search a category that has
        // subcategories is picked directly.
        if (category.isHasSubcategories() && TextUtils.isEmpty(query)) {
            startActivity(PlusItemActivity.getCallingSelectCategoryIntent(getActivity(), category));
        } else if (multipleSelectionOn) {
            // remove returns false when the category was absent, so it is added; a second tap on
            // the same category removes it again.
            if (!selectedItems.remove(category)) {
                selectedItems.add(category);
            }
            // A full refresh redraws every row's checkmark through isItemSelected.
            adapter.notifyDataSetChanged();
            ((PlusItemActivity) getActivity()).switchCheckSuggestMenuItem();
        } else {
            final List<BusinessCategory> selection = new ArrayList<>();
            selection.add(category);
            ((PlusItemActivity) getActivity()).finishSelection(selection);
        }
    }

    /**
     * A category picked among the subcategories ends this selection too.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBusinessCategoriesSelectEvent(final BusinessCategoriesSelectEvent event) {
        // Removed first so it is not delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        ((PlusItemActivity) getActivity()).finishSelection(event.getData());
    }

    @Override
    public UserContact isItemSelected(final BusinessCategory category) {
        // Any non-null value counts as selected, so a new empty UserContact marks selection and
        // null marks none.
        return selectedItems.contains(category) ? new UserContact() : null;
    }

    @Override
    public void renderReceivedItems(final ListItemsResult categories) {
        adapter.updateList(categories);
        // The empty text shows when the received result has no items.
        emptyText.setVisibility(categories.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderReceivedItems(final SearchResult searchResult) {
        // Search and paginated results are shown through the plain list path.
        renderReceivedItems((ListItemsResult) searchResult);
    }

    @Override
    public void renderReceivedItems(final ListItemsPaginatedResult paginatedResult) {
        renderReceivedItems((ListItemsResult) paginatedResult);
    }

    @Override
    public void onError() {
        // An error shows the empty text but leaves the current list as it is.
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCanLoadMore(final boolean canLoadMore, final IBaseItemsAdapter baseItemsAdapter) {
    }

    @Override
    public boolean isCanLoadMore() {
        // Paging is off: this is always false and setCanLoadMore ignores its arguments.
        return false;
    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public boolean isViewHolderOnScreen(final BaseViewHolder baseViewHolder, final int position) {
        return false;
    }

    @Override
    public void invalidateTotal(final IBaseItemsAdapter baseItemsAdapter) {
    }

    @Override
    public boolean isDarkThemeEnabled() {
        // Rows always use the light theme.
        return false;
    }
}
