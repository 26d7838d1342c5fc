/*
 * A Runnable that drives the mMediator and populateData of the InteractionsFragment it holds. It
 * must run while that fragment is attached, because Fragment.getString throws otherwise.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;

/**
 * Ends the progress display, shows the international-filter toast and reloads the list.
 */
class InternationalFilterDoneRunnable implements Runnable {
    final InteractionsFragment fragment;

    InternationalFilterDoneRunnable(InteractionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mMediator.actionDoneOk();
        UiUtils.showCenteredToast(this.fragment.getContext(), this.fragment.getString(R.string.assistant_interaction_filter_international_toast), 2);
        this.fragment.populateData();
    }
}
