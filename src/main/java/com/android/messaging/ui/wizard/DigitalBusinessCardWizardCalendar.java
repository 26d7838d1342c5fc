/*
 * A wizard step that finds out whether the user has connected any calendars and lets them start a
 * Google calendar connection. It also makes sure inline meeting scheduling is enabled on the
 * website's first step once calendars exist. willBeDisplayed requests the calendar list.
 * onCalendarsListReceived then either updates the bots and advances the wizard (AI create mode) or
 * re-enables the screen and calls populate. Tapping the button requests a connect token, and the
 * token callback launches the connect activity. isWaitingForConnectToken and isWaitingForBotUpdate
 * gate the callbacks, so only replies to requests sent here act on the screen.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.mediators.AssistantGetCalendarConnectTokenMediator;
import com.android.messaging.ui.mediators.AssistantListCalendarsMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

import icepick.State;

public class DigitalBusinessCardWizardCalendar extends DigitalBusinessCardWizardBaseFragment
        implements AssistantListCalendarsMediator.Listener, AssistantGetCalendarConnectTokenMediator.Listener {

    /**
     * True once the last calendar list had at least one item. It decides what populate shows and
     * survives recreation through saved state.
     */
    @State
    boolean userHasConnectedCalendars;

    @BindView(R.id.connect_google)
    GoogleSignInButton mGoogleButton;

    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    @BindView(R.id.connect_success)
    TextView mConnectSuccessLabel;

    @BindView(R.id.calendar_connect_description)
    TextView mConnectDescription;

    /**
     * Website loaded from the database when calendars exist. It is kept so that a retry after a
     * failed bot update resends the same object.
     */
    @State
    CallAssistWebsite website;

    /**
     * Set just before the connect token is requested. Token callbacks are ignored while it is
     * false, so replies to requests not made here have no effect.
     */
    @State
    boolean isWaitingForConnectToken;

    public static DigitalBusinessCardWizardCalendar newInstance() {
        DigitalBusinessCardWizardCalendar fragment = new DigitalBusinessCardWizardCalendar();
        fragment.createToolbarConfig();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.digitalbusinesscard_wizard_calendar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both listeners are wrapped in one CombinedMediator, which the callbacks below close with
        // actionDoneOk or actionDoneWithError.
        ImmutableList.Builder mediatorList = new ImmutableList.Builder<>();
        mediatorList.add(new AssistantListCalendarsMediator(mediatorName, this));
        mediatorList.add(new AssistantGetCalendarConnectTokenMediator(this));

        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), mediatorList.build());

        // populate runs with the flag as restored from saved state, or false on a fresh fragment,
        // before the list request sent in willBeDisplayed has answered.
        populate();
        Bundle bundleScreen = new Bundle();
        bundleScreen.putString(FirebaseAnalytics.Param.ITEM_NAME, "Calendar");
        reportFirebaseEvent("wizard_screen_shown", bundleScreen);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        hideKeyboard();
        mProgressBar.setVisibility(View.GONE);
        // The button stays unclickable until the calendar list or its error arrives, so a connect
        // cannot start while the connection state is unknown.
        mGoogleButton.setClickable(false);
        mConnectSuccessLabel.setVisibility(View.GONE);
        UiUtils.getSdkProxy().listAssistantCalendars();
    }

    /**
     * With calendars connected it shows the success label, hides the button and description,
     * enables Next and hides the title. Without them it only swaps label and button visibility.
     * The bottom skip is shown exactly when nothing is connected.
     */
    public void populate() {
        mConnectSuccessLabel.setVisibility(userHasConnectedCalendars ? View.VISIBLE : View.GONE);
        mGoogleButton.setVisibility(userHasConnectedCalendars ? View.GONE : View.VISIBLE);
        if (userHasConnectedCalendars) {
            //if user has already connected some calendar then allow him to
            //move to next step.
            wizardReference.activateNextButton(true);
            wizardReference.showTitle(false);
            mConnectDescription.setVisibility(View.GONE);
        }
        wizardReference.showBottomSkip(!userHasConnectedCalendars);
    }

    @OnClick(R.id.connect_google)
    void connectGoogleClick() {
        connectClick();
    }

    private void connectClick() {
        reportFirebaseEvent("wizard_screen_calendar_connect");
        mProgressBar.setVisibility(View.VISIBLE);
        mGoogleButton.setClickable(false);
        // The flag is set before the request so that onAssistantGetConnectToken accepts the reply.
        // Disabling the button keeps a second tap from sending a second request.
        isWaitingForConnectToken = true;
        getSdkProxy().getCalendarConnectToken();
    }

    //region - AssistantListCalendarsMediator.Listener
    @Override
    public void onCalendarsListReceived(ListItemsResult result) {
        // Example: a result with two items sets the flag true, while an empty list sets it false
        // and falls straight through to re-enabling the button below.
        userHasConnectedCalendars = !result.getItems().isEmpty();
        if (userHasConnectedCalendars) {
            website = getDatabaseProxy().getWebsite();

            boolean dBUpdateNeeded = false;
            CallAssistStep firstStep = website.getFirstStep();
            // Only the first SCHEDULE_MEETING_INLINE step is examined, because the loop breaks on
            // it. If that step is already enabled, no update is sent.
            if (firstStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE)) {
                for (CallAssistStep step : firstStep.getSteps()) {
                    if (step.getWebsiteType() == CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE) {
                        if (!step.isEnabled()) {
                            step.setEnabled(true);
                            dBUpdateNeeded = true;
                        }
                        break;
                    }
                }
            }
            if (dBUpdateNeeded) {
                // This flag makes botUpdated or botUpdateError respond to this particular update.
                isWaitingForBotUpdate = true;
                getSdkProxy().updateAssistantBots(null, website);
            }
            // In AI create mode the step advances on its own: at once if no update was sent,
            // otherwise from botUpdated. The return skips re-enabling this screen's controls.
            if (wizardReference.isAICreateMode()) {
                if (!isWaitingForBotUpdate) {
                    wizardReference.goToNextStep();
                }
                return;
            }
        }
        mProgressBar.setVisibility(View.GONE);
        mGoogleButton.setClickable(true);
        populate();
        invalidateOptionsMenu();
    }

    @Override
    public void onCalendarsListError() {
        // Re-enables the button so the user can still try connecting. userHasConnectedCalendars
        // and the shown views keep their previous values.
        mGoogleButton.setClickable(true);
        mProgressBar.setVisibility(View.GONE);
    }
    //endregion

    //region - AssistantGetCalendarConnectTokenMediator.Listener
    @Override
    public void onAssistantGetConnectToken(String result) {
        if (isWaitingForConnectToken) {
            mMediator.actionDoneOk();
            isWaitingForConnectToken = false;
            // A non-empty token launches the connect activity, and if the launch returns false the
            // controls are restored without a dialog. An empty token restores them and also shows
            // an error dialog. After a successful launch the progress bar stays visible.
            if (!TextUtils.isEmpty(result)) {
                if (!UIIntents.get().launchGoogleCalendarConnectActivity(getActivity(), result)) {
                    mProgressBar.setVisibility(View.GONE);
                    mGoogleButton.setClickable(true);
                }
            } else {
                mProgressBar.setVisibility(View.GONE);
                mGoogleButton.setClickable(true);
                getBaseActivity().showDialog(getString(R.string.error_executing_operation));
            }
        }
    }

    @Override
    public void onAssistantGetConnectTokenError() {
        // Same reset and error dialog as the empty-token case, guarded by the same flag.
        if (isWaitingForConnectToken) {
            mMediator.actionDoneOk();
            isWaitingForConnectToken = false;
            mProgressBar.setVisibility(View.GONE);
            mGoogleButton.setClickable(true);
            getBaseActivity().showDialog(getString(R.string.error_executing_operation));
        }
    }
    //endregion

    @Override
    public void botUpdated() {
        if (isWaitingForBotUpdate) {
            isWaitingForBotUpdate = false;
            mMediator.actionDoneOk();
            // Advancing also requires AI create mode; outside it the step stays put after the
            // update.
            if (userHasConnectedCalendars && wizardReference.isAICreateMode()) {
                wizardReference.goToNextStep();
            }
        }
    }

    @Override
    public void botUpdateError() {
        if (!isWaitingForBotUpdate) {
            return;
        }
        ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_executing_operation), R.string.wizard_step_error_try_again, new Runnable() {
            @Override
            public void run() {
                mMediator.actionInProgressForceDisplay();
                getSdkProxy().updateAssistantBots(null, website);
            }
        }, R.string.wizard_step_error_skip, new Runnable() {
            @Override
            public void run() {
                mMediator.actionDoneWithError(null);
                wizardReference.goToNextStep();
            }
        });
    }
}
