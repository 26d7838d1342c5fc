package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragmentsActivity;

/**
 * Hosts the assistant settings (UIIntents.launchAssistantSettingsActivity) and the screens they
 * open; EXTRA_POSITION asks the first screen to scroll to its bottom.
 */
public class AssistantSettingsActivity extends BaseFragmentsActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After a recreation the fragment manager restores the fragment,
        // and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, AssistantSettingsFragment.newInstance())
                    .commit();
        }
        // Runs on every creation, including restores, so the action bar matches the hosted screen.
        invalidateActionBar();
    }
}
