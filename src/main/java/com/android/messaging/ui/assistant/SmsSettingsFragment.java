/*
 * Settings screen whose rows open archived conversations, blocked participants, app settings and
 * debug options. The blocked row is shown only when the flag taken from the arguments (or restored
 * from state) is true. The debug row is shown only when DebugUtils reports debugging enabled. All
 * four handlers share one click timestamp, so a tap within 300 ms of the last accepted tap on any
 * row is ignored.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.util.DebugUtils;

import icepick.State;

public class SmsSettingsFragment extends BaseFragment {
    /**
     * Read in onViewCreated only on a fresh creation, when there is no saved state.
     */
    static final String ARG_BLOCKED = "arg_blocked";

    @State
    boolean isBlockedAvailable;

    @BindView(R.id.llBlocked)
    ViewGroup mBlocked;

    @BindView(R.id.llDebug)
    ViewGroup mDebug;

    /**
     * Shared by all four click handlers. Starting at 0 lets the first tap through once the device
     * has been up for more than 300 ms.
     */
    private long mLastClickTime = 0;

    /**
     * The toolbar is configured here with an uncentered title and no elevation; the title itself
     * is filled in later, in onViewCreated.
     */
    public static SmsSettingsFragment newInstance(boolean isBlockedAvailable) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_BLOCKED, isBlockedAvailable);
        SmsSettingsFragment fragment = new SmsSettingsFragment();
        fragment.setArguments(args);

        ToolBarConfig toolbarConfig = new ToolBarConfig();
        toolbarConfig.isTitleCentered = false;
        toolbarConfig.hasElevation = false;
        fragment.assignToolBarConfig(toolbarConfig);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolBarConfig().title = getString(R.string.assistant_advanced_sms_settings);

        // With saved state present, the flag keeps the value that the Icepick helper restores from
        // that Bundle, so the arguments do not overwrite it.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                isBlockedAvailable = args.getBoolean(ARG_BLOCKED);
            }
        }
        mBlocked.setVisibility(isBlockedAvailable ? View.VISIBLE : View.GONE);

        boolean isDebugEnabled = DebugUtils.isDebugEnabled();
        mDebug.setVisibility(isDebugEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Refreshes the options menu each time the fragment is about to be displayed;
        // keepsRootActivityMenu returns false.
        invalidateOptionsMenu();
    }

    @OnClick(R.id.llArchived)
    void archivedClick() {
        // For example, taps at 1000 and 1200 ms differ by 200, so the second is dropped without
        // updating the timestamp, and a third tap at 1350 passes because 1350 − 1000 = 350.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        UIIntents.get().launchArchivedConversationsActivity(getActivity());
    }

    @OnClick(R.id.llBlocked)
    void blockedClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        UIIntents.get().launchBlockedParticipantsActivity(getActivity());
    }

    @OnClick(R.id.llSettings)
    void settingsClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        UIIntents.get().launchSettingsActivity(getActivity());
    }

    @OnClick(R.id.llDebug)
    void debugClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        DebugUtils.showDebugOptions(getActivity());
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sms_settings_fragment;
    }
}
