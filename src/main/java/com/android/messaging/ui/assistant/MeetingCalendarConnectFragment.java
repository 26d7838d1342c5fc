/*
 * Asks whether the user already has calendars each time the screen is shown, and finishes the
 * setup as soon as at least one is found. Connecting requests a URL from the backend and opens it
 * in a separate screen. When the user comes back, willBeDisplayed lists the calendars again, so a
 * new connection ends the setup on that pass. The mediator is built in onViewCreated, registered
 * in willBeDisplayed and removed in willBeHidden. Callbacks therefore arrive only while the screen
 * is shown. It also reports the result to MeetingsSetupActivity.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistCalendarConnectFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.mediators.AssistantGetCalendarConnectTokenMediator;
import com.android.messaging.ui.mediators.AssistantListCalendarsMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.google.common.collect.ImmutableList;

/**
 * Last step of the meetings setup: connect a Google calendar (the backend gives the address where
 * the user connects it) or skip. A connected calendar ends the setup.
 */
public class MeetingCalendarConnectFragment extends BaseFragment
        implements AssistantListCalendarsMediator.Listener, AssistantGetCalendarConnectTokenMediator.Listener {

    private AssistCalendarConnectFragmentBinding binding;
    /**
     * True only from connectClick until the first token answer or error. Token answers that this
     * screen did not ask for are ignored.
     */
    private boolean isWaitingForConnectToken;

    /**
     * Only the toolbar is configured: a title aligned to the start, and the bottom navigation
     * hidden when requested.
     */
    public static MeetingCalendarConnectFragment newInstance(final boolean hidesBottomNavigation) {
        final MeetingCalendarConnectFragment fragment = new MeetingCalendarConnectFragment();
        final ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hidesBottomNavigation = hidesBottomNavigation;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = AssistCalendarConnectFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mediatorName and mMediator are fields of the base fragment. They are set up here before
        // willBeDisplayed registers them.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, getBaseActivity(), new ImmutableList.Builder()
                .add(new AssistantListCalendarsMediator(mediatorName, this))
                .add(new AssistantGetCalendarConnectTokenMediator(this))
                .build());
        // The disconnect action is never offered on this screen.
        binding.tvDisconnect.setVisibility(View.GONE);
        binding.connect.setOnClickListener(v -> connectClick());
        binding.connectGoogle.setOnClickListener(v -> connectClick());
        // Skipping closes the setup without marking the schedule setup as done.
        binding.tvNotnow.setOnClickListener(v -> finishSetup(false));
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        getFacade().registerMediator(mMediator);
        // The spinner stays up until the calendar list or its error arrives.
        binding.llProgress.setVisibility(View.VISIBLE);
        getSdkProxy().listAssistantCalendars();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        getFacade().removeMediator(mediatorName);
    }

    private void connectClick() {
        reportFirebaseEvent("meetings_calendar_connect");
        binding.llProgress.setVisibility(View.VISIBLE);
        // The flag is set before the request, so the answer is accepted even if it arrives
        // straight away.
        isWaitingForConnectToken = true;
        getSdkProxy().getCalendarConnectToken();
    }

    /**
     * With a connected calendar the schedule setup is done; either way the setup screen closes.
     */
    private void finishSetup(final boolean connected) {
        final Activity activity = getActivity();
        // With the fragment detached there is no activity to finish, so nothing is done.
        if (activity == null) {
            return;
        }
        if (connected) {
            BuglePrefs.getAppPrefs().setScheduleSetupFlowDone(true);
            // Turning on the schedule steps is left to the activity, which acts only during the
            // sign-up flow.
            if (activity instanceof MeetingsSetupActivity) {
                ((MeetingsSetupActivity) activity).enableScheduleItemsAfterSignup();
            }
        }
        // RESULT_OK is returned both after connecting and after skipping.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onCalendarsListReceived(final ListItemsResult result) {
        binding.llProgress.setVisibility(View.GONE);
        // One or more items counts as connected. A null result or an empty list keeps the user on
        // this screen.
        final boolean connected = result != null && !result.getItems().isEmpty();
        if (getActivity() instanceof MeetingsSetupActivity) {
            ((MeetingsSetupActivity) getActivity()).userHasConnectedCalendars = connected;
        }
        if (connected) {
            finishSetup(true);
        }
    }

    @Override
    public void onCalendarsListError() {
        binding.llProgress.setVisibility(View.GONE);
    }

    @Override
    public void onAssistantGetConnectToken(final String connectUrl) {
        if (!isWaitingForConnectToken) {
            return;
        }
        isWaitingForConnectToken = false;
        mMediator.actionDoneOk();
        binding.llProgress.setVisibility(View.GONE);
        // An empty URL and a launch that fails both end in the same error dialog.
        if (TextUtils.isEmpty(connectUrl) || !UIIntents.get().launchGoogleCalendarConnectActivity(getActivity(), connectUrl)) {
            getBaseActivity().showDialog(getString(R.string.error_executing_operation));
        }
    }

    @Override
    public void onAssistantGetConnectTokenError() {
        if (isWaitingForConnectToken) {
            isWaitingForConnectToken = false;
            binding.llProgress.setVisibility(View.GONE);
            getBaseActivity().showDialog(getString(R.string.error_executing_operation));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone. The callbacks above dereference binding, so they must
        // not run after this.
        binding = null;
    }
}
