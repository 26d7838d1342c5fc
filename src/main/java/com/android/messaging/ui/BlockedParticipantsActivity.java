package com.android.messaging.ui;

import android.os.Bundle;

import com.android.messaging.databinding.BlockedParticipantsActivityBinding;

/**
 * Hosts the list of blocked numbers (BlockedParticipantsFragment), opened from the SMS settings.
 */
public class BlockedParticipantsActivity extends BugleActionBarActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout; no fragment transaction is run here.
        setContentView(BlockedParticipantsActivityBinding.inflate(getLayoutInflater()).getRoot());
    }
}
