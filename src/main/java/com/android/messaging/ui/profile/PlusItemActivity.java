/*
 * Lets the user pick items in the hosted PlusItemFragment and hands the selection to a group call,
 * to the logged-in user or back to the caller. onCreate reads the "SDK_GROUP_ID" extra and the
 * fragment's instantSave flag to decide whether a mediator is needed, and onStart and onStop
 * register and remove it with the UI facade. Search text goes from the menu's SearchView to the
 * fragment, and the check item sends the fragment's selection to finishSelection. With instant
 * save, finishSelection updates the user and returns; the mediator's onUserUpdated clears the flag
 * and calls finishSelection again, which then posts the categories and returns RESULT_OK.
 */
package com.android.messaging.ui.profile;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.android.messaging.ui.assistant.events.BusinessCategoriesSelectEvent;
import com.android.messaging.ui.mediators.CreateManageGroupMediator;
import com.android.messaging.ui.mediators.base.UiProgressMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroupUpdate;
import com.belravan.client.sdk.dataobjects.offering.OfferingPossibleTimes;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for selecting items, such as business categories, and applying them
 * to the logged-in user, a group or the calling screen.
 */
public class PlusItemActivity extends BaseFragmentsActivity {

    public static final int REQUEST_PLUS_ITEMS=1111;

    public static final String EXTRA_SELECTED_ITEMS="selected_items";
    public static final String EXTRA_IS_SELECTION_ON="is_selection_on";
    public static final String EXTRA_IS_MULTIPLE_SELECTION_ON="is_multiple_selection";
    public static final String EXTRA_SHOW_CATEGORIES="show_categories";
    public static final String EXTRA_INSTANT_SAVE="instant_save";

    /**
     * Word threshold in updateUIOnReviewTextChange: at three or more words the field's length is
     * frozen.
     */
    static final int MAX_WORDS = 3;

    // Keeps track of what's been entered into the search term search field from the activity level.
    protected String mSearchTerm;

    /**
     * Created only in group mode or when the fragment saves instantly, and otherwise null, which
     * is why onStart and onStop check it.
     */
    protected UiProgressMediator mMediator;


    /**
     * Assigned in onCreateOptionsMenu; mSkillsSuggestMenuItem is looked up only when the fragment
     * shows user categories.
     */
    protected MenuItem mSearchItem, mCheckMenuItem, mSkillsSuggestMenuItem;

    /**
     * Stays null when onCreateOptionsMenu takes its early return, so hideKeyboard guards against
     * it.
     */
    protected SearchView searchView;

    protected PlusItemFragment plusItemFragment;

    // Determines if the activity was created as a plus bud for a group or for users
    private boolean isPlusBud;

    /**
     * A non-null value switches the activity into plus-bud mode.
     */
    private GroupId mGroupId;
    /**
     * Holds the length filter installed by setCharLimit, so removeFilter only clears filters when
     * one is set.
     */
    private InputFilter filter;
    private ProgressDialog mProgressDialog;

    /**
     * Collapsing the search view ends the activity, and returning false refuses the collapse
     * itself; expanding is always allowed.
     */
    protected MenuItem.OnActionExpandListener expandListener = new MenuItem.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            mSearchTerm = null;

            // Disallow collapsing the search view for this activity.
            finish();

            return false;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            return true;
        }
    };

    /**
     * Packs the item and user under literal keys and sets no multiple-selection flag.
     */
    public static Intent getCallingIntent(Context caller, OfferingPossibleTimes item, User user, boolean isSelectionOn) {
        Bundle extras=new Bundle();
        Intent intent=new Intent(caller, PlusItemActivity.class);
        extras.putParcelable("EXTRA_ITEM",item);
        extras.putParcelable("EXTRA_USER",user);
        extras.putBoolean(EXTRA_IS_SELECTION_ON,isSelectionOn);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Same as above but with an organization title and an explicit multiple-selection flag.
     */
    public static Intent getCallingIntent(Context caller, String title, User user, boolean isSelectionOn, boolean isMultipleSelection) {
        Bundle extras=new Bundle();
        Intent intent=new Intent(caller, PlusItemActivity.class);
        extras.putString("EXTRA_ORGANIZATION",title);
        extras.putParcelable("EXTRA_USER",user);
        extras.putBoolean(EXTRA_IS_SELECTION_ON,isSelectionOn);
        extras.putBoolean(EXTRA_IS_MULTIPLE_SELECTION_ON,isMultipleSelection);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Opens a single-choice category list under parentCategory with instant save off, so the
     * choice returns through finishSelection's event and result path.
     */
    public static Intent getCallingSelectCategoryIntent(Context caller, BusinessCategory parentCategory) {
        Bundle extras=new Bundle();
        Intent intent=new Intent(caller, PlusItemActivity.class);
        extras.putBoolean(EXTRA_IS_SELECTION_ON,false);
        extras.putBoolean(EXTRA_IS_MULTIPLE_SELECTION_ON,false);
        extras.putBoolean(EXTRA_SHOW_CATEGORIES,true);
        extras.putBoolean(EXTRA_INSTANT_SAVE,false);
        extras.putParcelable("parent_category",parentCategory);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plus_bud_organization);

        // The fragment comes from the layout, so it must be looked up after setContentView and
        // before its instantSave flag is read.
        plusItemFragment=(PlusItemFragment) getSupportFragmentManager().findFragmentById(R.id.plus_bud_fragment);

        mGroupId = getIntent().getParcelableExtra("SDK_GROUP_ID");
        if (mGroupId != null) {
            isPlusBud = true;
            initMediator();
        }
        else if (plusItemFragment.instantSave) {
            initMediator();
        }

        // Causes updateActionBar to run with the fixed categories title.
        invalidateActionBar();
    }

    @Override
    protected void updateActionBar(ActionBar actionBar) {
        actionBar.setTitle(getString(R.string.categories));
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                R.color.action_bar_background_color)));
        actionBar.show();
        super.updateActionBar(actionBar);
    }

    private void initMediator() {
        // Group mode finishes the activity on success and suppresses the mediator's own progress
        // dialog; other modes keep the default dialog behaviour.
        mMediator = new CreateManageGroupMediator(this, true) {
            @Override
            public void actionDoneOk() {
                super.actionDoneOk();
                if (isPlusBud) {
                    PlusItemActivity.this.finish();
                }
            }

            @Override
            protected void showProgressDialog() {
                if (!isPlusBud) {
                    super.showProgressDialog();
                }
            }

            @Override
            protected void hideProgressDialog() {
                if (isPlusBud) {
                    if (PlusItemActivity.this.mProgressDialog != null) {
                        PlusItemActivity.this.mProgressDialog.hide();
                    }
                }
                else {
                    super.hideProgressDialog();
                }

            }

            @Override
            public void onDisconnectedFromGroup(SdkGroupUpdate update) {
                PlusItemActivity.this.finish();
            }

            // Clearing instantSave makes the second pass through finishSelection post the
            // categories and finish instead of updating the user again.
            @Override
            protected void onUserUpdated() {
                // Don't come back here.
                plusItemFragment.instantSave=false;
                finishSelection(plusItemFragment.getSelectedItems());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMediator != null) {
            UiUtils.getFacade().registerMediator(mMediator);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediator != null) {
            // Removal is by the name derived from this activity, matching the mediator registered
            // in onStart.
            UiUtils.getFacade().removeMediator(CreateManageGroupMediator.getMediatorName(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_save_menu, menu);
        mSearchItem = menu.findItem(R.id.search_group);
        mCheckMenuItem = menu.findItem(R.id.menu_check);

        // A user-category list under a parent category keeps only the suggest item; search and
        // check are hidden and no SearchView is set up.
        if (plusItemFragment.showsUserCategories&&plusItemFragment.parentCategory!=null) {
            mSkillsSuggestMenuItem = menu.findItem(R.id.menu_suggest);
            mSearchItem.setVisible(false);
            mCheckMenuItem.setVisible(false);
            return super.onCreateOptionsMenu(menu);
        }
        if (plusItemFragment.showsUserCategories) {
            mSkillsSuggestMenuItem = menu.findItem(R.id.menu_suggest);
            switchCheckSuggestMenuItem();
        }

        // When items are selectable the search opens at once, and collapsing it later finishes the
        // activity through expandListener.
        if (plusItemFragment.itemsSelectable) {
            mSearchItem.expandActionView();
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) MenuItemCompat.getActionView(mSearchItem);

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        // Returning true on submit marks the query as handled, so filtering happens only through
        // text changes.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            // Example: typing "ab" sends "ab" to the fragment; the same text again sends nothing;
            // clearing it sets mSearchTerm to null but passes "" to the fragment; empty text with
            // no previous term sends nothing.
            @Override
            public boolean onQueryTextChange(String newText) {
                // Convert empty string to null.
                String searchTerm = !TextUtils.isEmpty(newText) ? newText : null;

                if (mSearchTerm != null || searchTerm != null) {
                    if (mSearchTerm != null && mSearchTerm.equals(searchTerm)) {
                        // no change
                        return true;
                    }

                    mSearchTerm = searchTerm;
                    plusItemFragment.searchText(newText);
                    return true;
                }

                return true;
            }
        });
        mSearchItem.setOnActionExpandListener(expandListener);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The check item shows only with at least one selection, and only when the list isn't user
     * categories or multiple selection is on; suggest is always hidden. Both items must have been
     * looked up by onCreateOptionsMenu.
     */
    public void switchCheckSuggestMenuItem(){
        boolean no = plusItemFragment.getSelectedItems().size()>0;
        mCheckMenuItem.setVisible(no&&(!plusItemFragment.showsUserCategories||plusItemFragment.multipleSelectionOn));
        mSkillsSuggestMenuItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId=item.getItemId();
        switch (itemId) {
            // The keyboard is hidden before leaving so it doesn't stay open over the previous
            // screen.
            case android.R.id.home:
                hideKeyboard();
                onBackPressed();
                return true;
            case R.id.menu_check:
                hideKeyboard();
                finishSelection(plusItemFragment.getSelectedItems());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Uses the search view's window token, so nothing happens when no search view was created.
     */
    private void hideKeyboard() {
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Null or empty selections finish without setting a result. In group mode the activity stays
     * open until the mediator reports success or disconnection.
     */
    public void finishSelection(List<?> selectedItems){
        if(selectedItems==null||selectedItems.isEmpty()){
            finish();
            return;
        }
        if (isPlusBud) {
            mMediator.actionInProgressForceDisplay();
            UiUtils.getSdkProxy().callGroupAndTransientUsers(mGroupId, (List) selectedItems);

        } else {
            // The launching intent is returned with an empty bundle, so the caller gets back its
            // own extras; only lists whose first element is a BusinessCategory get extra handling.
            Intent returnIntent = getIntent();
            Bundle bundle = new Bundle();
            if (selectedItems.get(0) instanceof BusinessCategory) {
                if(plusItemFragment.instantSave){
                    // Merges the selection into the user's categories: each selected category is
                    // added unless an existing one canBeFoundBy it; the list is then sorted by
                    // name and saved. Example: existing [B] and selected [A, B], where B is found,
                    // gives [A, B].
                    User user= Vendor.createMergedContactsAppUser(UiUtils.getSdkProxy().loggedInUser(),false);

                    List<BusinessCategory> categories=new ArrayList<>((List<BusinessCategory>)selectedItems);
                    List<BusinessCategory> allCategories = new ArrayList<>(user.getVendorCategories());

                    for(BusinessCategory category: categories){
                        boolean canBeFound=false;
                        for(BusinessCategory existingCategory:user.getVendorCategories()){
                            if(existingCategory.canBeFoundBy(category)){
                                canBeFound=true;
                                break;
                            }
                        }
                        if(!canBeFound){
                            allCategories.add(category);
                        }
                    }
                    // sort the list alphabetically
                    Collections.sort(allCategories, new Comparator<BusinessCategory>() {
                        @Override
                        public int compare(BusinessCategory s1, BusinessCategory s2) {
                            return s1.getName().compareTo(s2.getName());
                        }
                    });
                    user.setVendorCategories(allCategories);
                    mMediator.actionInProgressForceDisplay();
                    UiUtils.getSdkProxy().updateUser(user);
                    // Returns without finishing; onUserUpdated re-enters this method once the
                    // update is done.
                    return;
                }
                // Sticky events stay posted after delivery, so later subscribers still receive the
                // chosen categories once this activity closes.
                EventBus.getDefault().unregister(plusItemFragment);
                EventBus.getDefault().postSticky(new BusinessCategoriesSelectEvent(new ArrayList<>((List<BusinessCategory>) selectedItems)));
            }
            returnIntent.putExtras(bundle);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Trims, then splits on runs of whitespace: "  a  b c " gives 3. Blank input is special-cased
     * to 0 because splitting "" yields one empty element.
     */
    public static int countWords(String s){
        s = s.trim();
        return s.isEmpty() ? 0 : s.split("\\s+").length;
    }

    /**
     * Replaces every filter on the field with a single length filter.
     */
    private void setCharLimit(EditText et, int max) {
        filter = new InputFilter.LengthFilter(max);
        et.setFilters(new InputFilter[]{filter});
    }

    private void removeFilter(EditText et) {
        if (filter != null) {
            et.setFilters(new InputFilter[0]);
            filter = null;
        }
    }

    /**
     * When count is 0 and the text has at least MAX_WORDS words, the field is capped at its
     * current length, e.g. "one two three" caps it at 13 characters; otherwise any cap is removed.
     */
    private void updateUIOnReviewTextChange(EditText text, String newText, int count) {
        int words = countWords(newText);
        if (count == 0 && words >= MAX_WORDS) {
            setCharLimit(text, text.getText().length());
        } else {
            removeFilter(text);
        }
    }

}
