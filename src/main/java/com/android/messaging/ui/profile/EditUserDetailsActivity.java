/*
 * Picks the normal or become-provider UserDetailsFragment from the intent flag and writes its
 * class name and arguments into the intent before super.onCreate runs. Only the arguments are
 * kept; the fragment instance built here is not used further.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;

import com.android.messaging.ui.BaseOneFragmentActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.UserDetailsFragment;

/**
 * The user's profile (UIIntents.launchEditProfileActivity): hosts UserDetailsFragment, in
 * become-provider mode when the intent asks for it.
 */
public class EditUserDetailsActivity extends BaseOneFragmentActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        final UserDetailsFragment fragment = getIntent().getBooleanExtra(UIIntents.UI_INTENT_EXTRA_BECOME_PROVIDER, false)
                ? UserDetailsFragment.newBecomeProviderInstance() : UserDetailsFragment.newInstance();
        getIntent().putExtra(UIIntents.UI_INTENT_EXTRA_FRAGMENT_CLASS, UserDetailsFragment.class.getName())
                .putExtra(UIIntents.UI_INTENT_EXTRA_FRAGMENT_ARGS, fragment.getArguments());
        super.onCreate(savedInstanceState);
    }
}
