/*
 * Dialog form of the step editor for working hours, which hosts a schedule editor child fragment
 * in place of the text body. It keeps the step's enabled flag matched to whether a meeting
 * schedule is defined in app preferences. When populated while editing, a step with no schedule is
 * switched off and saved. A step whose hours were just changed is switched back on and saved. In
 * fact mode the linked fact's enabled flag is changed together with the step's.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.widget.RelativeLayout;

import com.android.messaging.R;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

public class ManageAssistEditorViewWorkingHoursDialogFragment extends
        ManageAssistEditorStepItemDialogFragment {
    /**
     * Not set to true in this class; when true during populate with a schedule defined, a disabled
     * step is re-enabled and the flag is cleared so this runs once.
     */
    public boolean hasChangedHours;

    @Override
    protected void setupUI() {
        super.setupUI();

        llContentText.setVisibility(View.GONE);

        // Save shows only when creating; when editing, Cancel is moved to the end edge and
        // relabelled Close.
        mBtnSave.setVisibility(!isEdit ? View.VISIBLE : View.GONE);
        mBtnSave.setEnabled(true);

        if (isEdit) {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) mBtnCancel.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            mBtnCancel.setLayoutParams(params);
            mBtnCancel.setText(getString(R.string.action_close));
        }

        MeetingsSetupFragment meetingsSetupFragment =
                (MeetingsSetupFragment)
                        getChildFragmentManager().findFragmentByTag("schedule_editor");

        // The tag lookup reuses a schedule editor already held by the child fragment manager, such
        // as after recreation, so a second one is not added.
        if (meetingsSetupFragment == null) {
            meetingsSetupFragment = MeetingsSetupFragment.newInstance(false);

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.ll_content, meetingsSetupFragment, "schedule_editor")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);

        if (!hasWorkingHoursSet()) {
            // && binds tighter than ||, so this reads isEdit && ((fact mode && fact enabled) ||
            // step enabled).
            if (isEdit && (
                    inFactMode() && mItem.getFact().isEnabled() || mItem.isEnabled())) {
                mItem.setEnabled(false);

                if (inFactMode()) {
                    mItem.getFact().setEnabled(false);
                }

                saveChanges(false);
            }
        } else if (hasChangedHours && isEdit && (
                inFactMode() && !mItem.getFact().isEnabled() || !inFactMode() && (
                        !mItem.isEnabled()))) {
            hasChangedHours = false;
            mItem.setEnabled(true);

            if (inFactMode()) {
                mItem.getFact().setEnabled(true);
            }

            saveChanges(false);
        }
    }

    private boolean hasWorkingHoursSet() {
        return !BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined();
    }

    @Override
    protected void prepareStepObject() {
        super.prepareStepObject();

        // Parsed as (not fact mode and empty step) or no schedule; either case leaves the step,
        // and in fact mode its fact, disabled.
        if (!inFactMode() && mItem.isStepEmpty() || !hasWorkingHoursSet()) {
            mItem.setEnabled(false);

            if (inFactMode()) {
                mItem.getFact().setEnabled(false);
            }
        }
    }

    @Override
    protected boolean shouldOpenKeyboardOnStart() {
        return false;
    }
}
