/*
 * Hosts a ContactsFragment over the whole content area, under an action bar whose up arrow closes
 * the activity.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.contact.ContactsFragment;

/**
 * Picks one contact from the contacts list; ContactsFragment returns it as a vCard attachment
 * (EXTRA_ITEM) and finishes this activity.
 */
public class SelectContactActivity extends BugleActionBarActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing ContactsFragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ContactsFragment(), ContactsFragment.FRAGMENT_TAG)
                    .commit();
        }
        invalidateActionBar();
    }

    @Override
    protected void updateActionBar(final ActionBar actionBar) {
        super.updateActionBar(actionBar);
        // Shows the up arrow that onOptionsItemSelected handles as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only finishes the activity; it sets no result of its own.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
