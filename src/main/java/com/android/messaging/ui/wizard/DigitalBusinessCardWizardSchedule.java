/*
 * Shows the meetings-schedule step of a business-card wizard and decides how leaving it changes
 * the assistant's website. On view creation it embeds a meetings setup fragment, gives it a
 * reference back to this step, builds a mediator for progress display and reports a screen-shown
 * event. Done enables the working-hours and inline-meeting substeps of the website's first step,
 * while Skip disables them, and either one sends the website to the SDK. botUpdateError reacts
 * only after one of these clicks has set isWaitingForBotUpdate, and it offers a retry or a skip.
 * refreshButtons chooses Skip or Next by whether any weekday is saved.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.MeetingsSetupFragment;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.google.common.collect.ImmutableList;

import icepick.State;

/**
 * Digital Business Card wizard: the meetings schedule screen.
 */
@SuppressWarnings("WeakerAccess")
public class DigitalBusinessCardWizardSchedule extends DigitalBusinessCardWizardBaseFragment {

    /**
     * Filled by the view binding class and set back to null on unbind, so it is only usable while
     * the view exists.
     */
    @BindView(R.id.step_container_schedule)
    ViewGroup mScheduleContainer;

    /**
     * Kept across recreation by the Icepick state class, so a retry from the error dialog can
     * resend the same website object.
     */
    @State
    CallAssistWebsite website;

    /**
     * The fragment framework needs a public no-argument constructor to recreate this fragment.
     */
    public DigitalBusinessCardWizardSchedule() {
    }

    /**
     * Use this factory rather than the bare constructor, because it also sets up the toolbar
     * configuration.
     */
    public static DigitalBusinessCardWizardSchedule newInstance() {
        DigitalBusinessCardWizardSchedule fragment = new DigitalBusinessCardWizardSchedule();
        fragment.createToolbarConfig();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager places the meetings setup inside this fragment, and its
        // lifecycle follows this one.
        FragmentManager fragmentManager = getChildFragmentManager();
        MeetingsSetupFragment meetingSetup = MeetingsSetupFragment.newWizardInstance();
        meetingSetup.parentWizard = this;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace, not add, removes any fragment already in the container, so a repeated
        // onViewCreated does not stack a second copy.
        transaction.replace(R.id.step_container_schedule, meetingSetup);
        transaction.commit();

        mScheduleContainer.setVisibility(View.VISIBLE);

        // The list of sub-mediators is empty, so the combined mediator here only drives the
        // progress and error display used by the click handlers and the dialog.
        ImmutableList mediators = new ImmutableList.Builder()
                .build();
        // This must be set before doneClick, skipClick or botUpdateError run, since all of them
        // call mMediator.
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), mediators);

        final Bundle data = new Bundle();
        data.putString("item_name", "Schedule");
        reportFirebaseEvent("wizard_screen_shown", data);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.digitalbusinesscard_wizard_schedule;
    }

    public void doneClick() {
        // The website is re-read from the database each time, so changes apply to the latest
        // stored copy, and the field then holds that copy for a retry.
        website = getDatabaseProxy().getWebsite();
        final CallAssistStep mainStep = website.getFirstStep();
        // enable the view hours step
        if (mainStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.VIEW_WORKING_HOURS)) {
            // Only the first substep of this type is enabled; the break stops the scan there.
            for (CallAssistStep step : mainStep.getSteps()) {
                if (step.getWebsiteType() == CallAssistStep.WebsiteType.VIEW_WORKING_HOURS) {
                    step.setEnabled(true);
                    break;
                }
            }
        }

        // enable the default meetings slots step once the meetings are set up
        if (!BuglePrefs.getAppPrefs().isMeetingNotSetup() && mainStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE)) {
            // This is reached only when the preferences say meetings are set up, otherwise this
            // substep keeps whatever state it had.
            for (CallAssistStep step : mainStep.getSteps()) {
                if (step.getWebsiteType() == CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE) {
                    step.setEnabled(true);
                    break;
                }
            }
        }

        // The flag marks an update that this screen requested, and botUpdateError ignores errors
        // while it is unset.
        isWaitingForBotUpdate = true;
        mMediator.actionInProgressForceDisplay();
        // The update completes asynchronously; this method does not move the wizard forward
        // itself.
        getSdkProxy().updateAssistantBots(null, website);
    }

    public void skipClick() {
        website = getDatabaseProxy().getWebsite();
        final CallAssistStep mainStep = website.getFirstStep();
        // This becomes true only if some substep actually goes from enabled to disabled.
        boolean isUpdated = false;
        // disable the view hours step
        if (mainStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.VIEW_WORKING_HOURS)) {
            for (CallAssistStep step : mainStep.getSteps()) {
                if (step.getWebsiteType() == CallAssistStep.WebsiteType.VIEW_WORKING_HOURS) {
                    // If both substeps are already disabled, isUpdated stays false and the wizard
                    // advances without calling the SDK.
                    if (step.isEnabled()) {
                        step.setEnabled(false);
                        isUpdated = true;
                    }
                    break;
                }
            }
        }

        if (mainStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE)) {
            for (CallAssistStep step : mainStep.getSteps()) {
                if (step.getWebsiteType() == CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE) {
                    if (step.isEnabled()) {
                        step.setEnabled(false);
                        isUpdated = true;
                    }
                    break;
                }
            }
        }

        if (isUpdated) {
            isWaitingForBotUpdate = true;
            mMediator.actionInProgressForceDisplay();
            getSdkProxy().updateAssistantBots(null, website);
        } else {
            wizardReference.goToNextStep();
        }
    }

    public void refreshButtons() {

        // True when the saved meetings setup has an empty weekday list, meaning no working day has
        // been chosen yet.
        boolean noDays = BuglePrefs.getAppPrefs().getMeetingsSetup().getWeekdays().isEmpty();

        // With no days, Skip is shown and Next is inactive; once at least one day is saved, the
        // reverse holds.
        wizardReference.showBottomSkip(noDays);
        wizardReference.activateNextButton(!noDays);
    }

    @Override
    public void botUpdateError() {
        // Errors from updates that this screen did not start are ignored.
        if (!isWaitingForBotUpdate) {
            return;
        }

        ((BugleActionBarActivity) getActivity())
                .showDialog(getString(R.string.error_executing_operation),
                        R.string.wizard_step_error_try_again, new Runnable() {
                    @Override
                    public void run() {
                        // A retry resends the website stored in the field, with the substep flags
                        // as last set.
                        mMediator.actionInProgressForceDisplay();
                        getSdkProxy().updateAssistantBots(null, website);
                    }
                },
                R.string.wizard_step_error_skip, new Runnable() {
                    @Override
                    public void run() {
                        // Skipping ends the progress display with no error detail and moves on
                        // without the update applied.
                        mMediator.actionDoneWithError(null);
                        wizardReference.goToNextStep();
                    }
                });
    }


}
