/*
 * Hosts the categories fragment declared in the layout and drives its action bar and save menu.
 * The fragment reference is taken in updateActionBar and read by the menu callbacks, whose title
 * and save item depend on the fragment's mode and edit state. Tapping save calls the fragment's
 * check, which either submits the edit or returns the user as the result.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.google.android.material.button.MaterialButton;

public class PlusCategoryActivity extends BaseFragmentsActivity {
    public final static int REQUEST_ADD = 1777;
    /**
     * Request code the fragment's add button uses when starting the category picker.
     */
    public final static int REQUEST_ADD_CATEGORY = 1986;
    private SearchView searchView;
    private String mSearchTerm;

    private PlusCategoriesFragment mPlusCategoriesFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.organization_activity);

        invalidateActionBar();
    }

    @Override
    protected void updateActionBar(ActionBar actionBar) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The menu callbacks below read this reference, so they depend on updateActionBar having
        // run first.
        mPlusCategoriesFragment = (PlusCategoriesFragment) fragmentManager.findFragmentById(R.id.organization_fragment);

        if (mPlusCategoriesFragment.isForSelection) {
            actionBar.setTitle(R.string.select_category);
        } else {
            actionBar.setTitle(R.string.edit_categories);
        }

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

        Drawable d = new ColorDrawable(getResources().getColor(R.color.action_bar_background_color));
        actionBar.setBackgroundDrawable(d);

        actionBar.show();

        super.updateActionBar(actionBar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.edit_menu, menu);

        MenuItem item = menu.findItem(R.id.menu_save);

        ViewGroup viewGroup = item.getActionView().findViewById(R.id.ll_btn_save);
        // Both the container and the button inside it call check, so a tap on either saves.
        viewGroup.setOnClickListener(v -> mPlusCategoriesFragment.check());

        MaterialButton materialButton = item.getActionView().findViewById(R.id.btn_save);
        materialButton.setOnClickListener(v -> mPlusCategoriesFragment.check());

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Recomputed each time the fragment invalidates the options menu, so save appears only
        // while the list differs from the user's categories.
        boolean anythingChanged = mPlusCategoriesFragment.isAnythingChanged();
        menu.findItem(R.id.menu_save).setVisible(anythingChanged);
        menu.findItem(R.id.menu_delete).setVisible(false);
        menu.findItem(R.id.menu_save).setEnabled(true);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The home arrow behaves like back and discards unsaved edits.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
