/*
 * Adapts the generic step editor to the schedule-meeting step. setupUI hides the welcome group and
 * the floating button, sets the meeting texts, and picks the set-up action or the edit link from
 * isMeetingNotSetup. Once meetings are set up, reloadList shows both containers and adds
 * MeetingTypesFragment and MeetingsSetupFragment as children, and willBeDisplayed forwards the
 * same call to them.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.BuglePrefs;

/**
 * Schedule-meeting step: its label and opening message, with the meeting types and the working
 * hours edited in place below them; without meeting setup only the set-up action shows.
 */
public class ManageAssistEditorScheduleMeetingFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mWelcomeGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_meeting));
        mMessageSetupEdit.setText(getString(R.string.editor_step_action_edit_meeting));
        mActionsSetButton.setText(getString(R.string.editor_step_actions_set_meeting));
        final boolean notSetup = BuglePrefs.getAppPrefs().isMeetingNotSetup();
        mActionsGroup.setVisibility(View.VISIBLE);
        mActionsTitleGroup.setVisibility(View.GONE);
        // Exactly one of the set-up group and the edit link shows: the set-up group before
        // meetings exist, the edit link after.
        mActionsSetGroup.setVisibility(notSetup ? View.VISIBLE : View.GONE);
        mMessageSetupEdit.setVisibility(notSetup ? View.GONE : View.VISIBLE);
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
    }

    @Override
    protected void reloadList() {
        super.reloadList();
        // Both stay hidden for this step, whether or not meetings are set up.
        emptyText.setVisibility(View.GONE);
        mActionsLabelRequired.setVisibility(View.GONE);
        // Without meeting setup the child editors are never added.
        if (BuglePrefs.getAppPrefs().isMeetingNotSetup()) {
            return;
        }
        mFragmentMsgContainer.setVisibility(View.VISIBLE);
        mFragmentContainer.setVisibility(View.VISIBLE);
        // Checked by tag so a repeated reloadList, or one after the fragment manager has restored
        // its children, does not replace the editors already there.
        if (getChildFragmentManager().findFragmentByTag("meeting_types") == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_message_container, MeetingTypesFragment.newInstance(false), "meeting_types")
                    .replace(R.id.fragment_actions_container, MeetingsSetupFragment.newInstance(false), "schedule_editor")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // A child not yet added, or not a BaseFragment, is skipped.
        for (final String tag : new String[] {"meeting_types", "schedule_editor"}) {
            final Fragment child = getChildFragmentManager().findFragmentByTag(tag);
            if (child instanceof BaseFragment) {
                ((BaseFragment) child).willBeDisplayed();
            }
        }
    }

    @Override
    protected void onEditActionsClick() {
        // Unlike the set-up path, this passes whether the host activity was opened from the signup
        // flow.
        UIIntents.get().launchMeetingsSetupActivity(getActivity(), true, false, false, false,
                ((ManageAssistantActivity) getBaseActivity()).fromSignupFlow, -1);
    }

    @Override
    protected void onSetActionsClick() {
        UIIntents.get().launchMeetingsSetupActivity(getActivity(), true);
    }
}
