/*
 * Hosts one ConversationFragment in the activity's container and lets it drive the activity. The
 * fragment is created from the intent's conversation id and draft only when the fragment manager
 * does not already hold one under the tag, so a recreated activity reuses the restored fragment.
 * Either way the activity registers itself as the fragment's host. The fragment's metadata updates
 * rebuild the action bar, whose title is read back from the fragment. The fragment's finish
 * request and the Up arrow both close the activity.
 */
package com.android.messaging.ui.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;

/**
 * Shows one conversation, opened by UIIntents.launchConversationActivity with its id and an
 * optional draft to start the compose box with.
 */
public class ConversationActivity extends BugleActionBarActivity
        implements ConversationFragment.ConversationFragmentHost {
    /**
     * The same tag adds the fragment and finds it again later, so both uses must stay in step.
     */
    private static final String CONVERSATION_FRAGMENT_TAG = "conversation";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity);
        final Intent intent = getIntent();
        // After a configuration change the fragment manager restores the fragment itself, so
        // looking it up first keeps a second copy from being added; the intent extras are read
        // only for a new fragment.
        ConversationFragment fragment = getConversationFragment();
        if (fragment == null) {
            fragment = new ConversationFragment();
            fragment.setConversationInfo(
                    intent.getStringExtra(UIIntents.UI_INTENT_EXTRA_CONVERSATION_ID),
                    (MessageData) intent.getParcelableExtra(UIIntents.UI_INTENT_EXTRA_DRAFT_DATA));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.conversation_fragment_container, fragment,
                            CONVERSATION_FRAGMENT_TAG)
                    .commit();
        }
        // Runs on both paths so that a restored fragment is also bound to this new activity
        // instance.
        fragment.setHost(this);
    }

    private ConversationFragment getConversationFragment() {
        return (ConversationFragment) getSupportFragmentManager()
                .findFragmentByTag(CONVERSATION_FRAGMENT_TAG);
    }

    @Override
    public void updateActionBar(final ActionBar actionBar) {
        super.updateActionBar(actionBar);
        final ConversationFragment fragment = getConversationFragment();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // With no fragment found the title is set to null rather than reading a name.
        actionBar.setTitle(fragment == null ? null : fragment.getConversationName());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The Up arrow enabled in updateActionBar finishes this activity instead of navigating to
        // a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isActiveAndFocused() {
        // Counts as active for as long as the activity is not finishing; window focus is not
        // checked.
        return !isFinishing();
    }

    @Override
    public void onConversationMetadataUpdated() {
        invalidateActionBar();
    }

    @Override
    public void onFinishCurrentConversation() {
        finish();
    }
}
