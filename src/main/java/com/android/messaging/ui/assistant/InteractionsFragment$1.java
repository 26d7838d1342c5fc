package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;

/**
 * Ends the progress display, shows the ignored-filter toast and reloads the list.
 */
class InteractionsFragment$1 implements Runnable {
    final InteractionsFragment this$0;

    InteractionsFragment$1(InteractionsFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        this.this$0.mMediator.actionDoneOk();
        UiUtils.showCenteredToast(this.this$0.getContext(), this.this$0.getString(R.string.assistant_interaction_filter_ignored_toast), 2);
        this.this$0.populateData();
    }
}
