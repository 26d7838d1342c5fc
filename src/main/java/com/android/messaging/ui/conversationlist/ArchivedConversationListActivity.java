package com.android.messaging.ui.conversationlist;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragmentsActivity;

/**
 * The archived conversations (those of blocked numbers), opened from the SMS settings.
 */
public class ArchivedConversationListActivity extends BaseFragmentsActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself. Adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ConversationListFragment.newArchivedInstance()).commit();
        }
    }
}
