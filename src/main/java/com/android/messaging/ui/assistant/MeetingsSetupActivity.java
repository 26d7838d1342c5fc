/*
 * Opens one meetings-setup screen, chosen from boolean extras in the launch intent. While the
 * activity is started, it asks for the user's calendars and records whether any exist in
 * userHasConnectedCalendars. MeetingCalendarConnectFragment also writes that field and calls
 * enableScheduleItemsAfterSignup once a calendar is connected. That call has an effect only when
 * the activity was opened from the sign-up flow.
 */
package com.android.messaging.ui.assistant;

import android.content.Intent;
import android.os.Bundle;

import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.mediators.AssistantListCalendarsMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the meetings setup (UIIntents.launchMeetingsSetupActivity): the meeting types, the
 * working hours, the calendar connection, or the whole flow from the working hours to the
 * calendar. It knows whether the user has a connected calendar.
 */
public class MeetingsSetupActivity extends BaseFragmentsActivity implements AssistantListCalendarsMediator.Listener {

    /**
     * Public because MeetingCalendarConnectFragment writes it too. The later of the two answers
     * wins.
     */
    public boolean userHasConnectedCalendars;
    /**
     * Read from the intent in onCreate. It is the only condition for turning on the schedule
     * steps.
     */
    private boolean fromSignupFlow;
    private String mediatorName;
    private CombinedMediator mMediator;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        fromSignupFlow = intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_FROM_SIGNUP_FLOW, false);
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, this, new ImmutableList.Builder()
                .add(new AssistantListCalendarsMediator(mediatorName, this))
                .build());
        if (savedInstanceState == null) {
            final BaseFragment fragment;
            // The extras are checked in this order and the first true one wins. For example,
            // MEETING_TYPES and CALENDARS both set opens the meeting types.
            if (intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_MEETING_TYPES, false)) {
                fragment = MeetingTypesFragment.newInstance(false);
            } else if (intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_OFF_HOURS, false)) {
                fragment = MeetingsSetupFragment.newInstance(false);
            } else if (intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_CALENDARS, false)) {
                // The calendar screen opened on its own hides the bottom navigation.
                fragment = MeetingCalendarConnectFragment.newInstance(true);
            } else if (intent.getBooleanExtra(UIIntents.UI_INTENT_EXTRA_SCHEDULE, false)) {
                fragment = MeetingTypesFragment.newInstance(true);
            } else {
                // With no recognized extra, the full flow starts from the working hours.
                fragment = MeetingsSetupFragment.newInstance(true);
            }
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
        invalidateActionBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        UiUtils.getFacade().registerMediator(mMediator);
        // The list is requested after the mediator is registered, so the reply reaches
        // onCalendarsListReceived.
        UiUtils.getSdkProxy().listAssistantCalendars();
    }

    @Override
    protected void onStop() {
        UiUtils.getFacade().removeMediator(mediatorName);
        super.onStop();
    }

    @Override
    public void onCalendarsListReceived(final ListItemsResult result) {
        // Uses the same rule as the fragment: a non-null result with at least one item.
        userHasConnectedCalendars = result != null && !result.getItems().isEmpty();
    }

    @Override
    public void onCalendarsListError() {
    }

    /**
     * After the setup that sign-up started, the schedule-meeting steps of the bots are switched on.
     */
    public void enableScheduleItemsAfterSignup() {
        if (!fromSignupFlow) {
            return;
        }
        final List<CallAssistBot> botsToUpdate = new ArrayList<>();
        for (final CallAssistBot bot : UiUtils.getDatabaseProxy().assistantBots(false)) {
            // The enabled flag is changed on a copy, and only the copies are sent in the update.
            final CallAssistBot copy = new CallAssistBot(bot);
            boolean changed = false;
            if (copy.getFirstStep() != null) {
                // Only the steps of the first step are checked. A bot with no first step is never
                // changed.
                for (final CallAssistStep step : copy.getFirstStep().getSteps()) {
                    // Steps that are already enabled are skipped, so a bot whose schedule steps
                    // are all on is not sent.
                    if (step.getType() == CallAssistStep.Type.SCHEDULE_MEETING && !step.isEnabled()) {
                        step.setEnabled(true);
                        changed = true;
                    }
                }
            }
            if (changed) {
                botsToUpdate.add(copy);
            }
        }
        // With nothing changed, no update request is made at all.
        if (!botsToUpdate.isEmpty()) {
            UiUtils.getSdkProxy().updateAssistantBots(botsToUpdate, null);
        }
    }

    /**
     * Goes back without asking: to the setup screen below, or out of the activity.
     */
    public void onBackPressed(final boolean force) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Unlike the editor activity, the screen that is uncovered gets no willBeDisplayed
            // call here.
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
    }
}
