/*
 * Hosts the website-editing fragment and ties the action bar's save control to it. onCreate reuses
 * the fragment that the fragment manager already holds under FRAGMENT_TAG, or adds a new one, so
 * mPlusWebsitesFragment is set before any menu callback uses it. The save item is shown only while
 * the fragment reports changes, and both tappable views inside it run the fragment's check.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragmentsActivity;

/**
 * Edits the websites of the user given in EXTRA_USER (PlusWebsitesFragment); save runs the
 * fragment's check, which returns the user as the result.
 */
public class PlusWebsitesActivity extends BaseFragmentsActivity {

    private PlusWebsitesFragment mPlusWebsitesFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_websites_activity);
        // After a recreation the restored fragment is found by its tag, so a second copy is not
        // added on top of it.
        mPlusWebsitesFragment = (PlusWebsitesFragment) getSupportFragmentManager().findFragmentByTag(PlusWebsitesFragment.FRAGMENT_TAG);
        if (mPlusWebsitesFragment == null) {
            mPlusWebsitesFragment = new PlusWebsitesFragment();
            // commitNow attaches the fragment at once rather than later, so it is in place before
            // the menu callbacks below dereference it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, mPlusWebsitesFragment, PlusWebsitesFragment.FRAGMENT_TAG)
                    .commitNow();
        }
        invalidateActionBar();
    }

    @Override
    protected void updateActionBar(final ActionBar actionBar) {
        actionBar.setTitle(R.string.add_website);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        super.updateActionBar(actionBar);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        final MenuItem item = menu.findItem(R.id.menu_save);
        // Both the row and the button inside the save action view call check, so a tap on either
        // one saves.
        item.getActionView().findViewById(R.id.ll_btn_save).setOnClickListener(v -> mPlusWebsitesFragment.check());
        item.getActionView().findViewById(R.id.btn_save).setOnClickListener(v -> mPlusWebsitesFragment.check());
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // This is worked out again each time the menu is prepared, so save appears only while the
        // fragment has unsaved edits.
        menu.findItem(R.id.menu_save).setVisible(mPlusWebsitesFragment.isAnythingChanged());
        menu.findItem(R.id.menu_delete).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts exactly like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
