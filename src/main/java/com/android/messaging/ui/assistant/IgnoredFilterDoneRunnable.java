/*
 * A Runnable that works through the package-private mMediator and populateData of its
 * InteractionsFragment; Fragment.getString throws unless that fragment is still attached when run
 * is called.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;

/**
 * Ends the progress display, shows the ignored-filter toast and reloads the list.
 */
class IgnoredFilterDoneRunnable implements Runnable {
    final InteractionsFragment fragment;

    IgnoredFilterDoneRunnable(InteractionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mMediator.actionDoneOk();
        UiUtils.showCenteredToast(this.fragment.getContext(), this.fragment.getString(R.string.assistant_interaction_filter_ignored_toast), 2);
        this.fragment.populateData();
    }
}
