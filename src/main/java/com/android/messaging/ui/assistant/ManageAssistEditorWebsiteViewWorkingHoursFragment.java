/*
 * Shows a read-only list of working-hours rows for a website step, generated from mItem rather
 * than edited inline, alongside a label field. reloadList loads the generated rows into the
 * adapter. It then shows either an edit link or a set-up group, depending on whether any rows
 * exist. Both links open the meetings setup screen. The label field and the row count drive the
 * change and cancel/save checks.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

import java.util.List;

public class ManageAssistEditorWebsiteViewWorkingHoursFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        // Parent setup runs first. The next line then requires the shared adapter to be an
        // AssistantEditorStepItemsAdapter, or the cast throws, and turns off in-place step
        // editing.
        super.setupUI();
        ((AssistantEditorStepItemsAdapter)baseItemsAdapter).setEditableSteps(false);

        mWelcomeGroup.setVisibility(View.GONE);
        mMessageGroup.setVisibility(View.GONE);

        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_working_hours));

        mActionsTitle.setText(getString(R.string.editor_step_actions_title_working_hours));
        mActionsGroup.setVisibility(View.VISIBLE);
        mFloatingButton.setVisibility(View.GONE);
        mActionsEdit.setText(getString(R.string.editor_step_action_edit_working_hours));
        mActionsSetButton.setText(getString(R.string.editor_step_actions_set_working_hours));

        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
    }

    @Override
    protected void reloadList() {
        // The 12- or 24-hour choice comes from the device setting and the text direction, and it
        // is passed to the row generator.
        boolean is24HourFormat = UiUtils.is24hrFormat(getContext(), bidiFormatter.isRtlContext());
        List<CallAssistStep> generatedSteps = ManageAssistEditorViewWorkingHoursFragment.generateWorkingHoursSteps(getContext(), mItem, is24HourFormat);

        // updateList takes a paginated result, so the rows are wrapped in one. The empty text
        // stays hidden even with no rows, because the set-up group is shown in its place.
        ListItemsPaginatedResult result = new ListItemsPaginatedResult();
        result.setItems(generatedSteps);

        baseItemsAdapter.updateList(result);
        emptyText.setVisibility(View.GONE);

        // No rows shows the set-up group; any rows show the edit link instead.
        if(generatedSteps.isEmpty()) {
            mActionsEdit.setVisibility(View.GONE);
            mActionsSetGroup.setVisibility(View.VISIBLE);
        } else {
            mActionsEdit.setVisibility(View.VISIBLE);
            mActionsSetGroup.setVisibility(View.GONE);
        }

        invalidateOptionsMenu();
    }

    /**
     * Cancel/save mode applies to every new step, and to an existing step only when its trimmed
     * label differs from the initial name.
     */
    @Override
    public boolean isInCancelSaveMode() {
        return !isEdit ||
                !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim());
    }

    /**
     * && binds tighter than ||, so changes exist when a new step already has rows or when the
     * label changed. A new step with zero rows and an untouched label reports no changes.
     */
    @Override
    public boolean hasObjectChanges() {
        return  !isEdit && baseItemsAdapter.getRealItemsCount() > 0 ||
                !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim());
    }

    /**
     * Edit and set both open the same meetings setup screen with identical arguments, passing
     * along whether the host activity came from the signup flow. getBaseActivity must be a
     * ManageAssistantActivity, or the cast throws.
     */
    @Override
    protected void onEditActionsClick() {
        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, true,
                false, false, ((ManageAssistantActivity) getBaseActivity()).fromSignupFlow, -1);
    }

    @Override
    protected void onSetActionsClick() {
        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, true,
                false, false, ((ManageAssistantActivity) getBaseActivity()).fromSignupFlow, -1);
    }

    /**
     * Reuses the parent's dialog and only retitles it for a working-hours item.
     */
    @Override
    protected AlertDialog createAddListItemAlertDialog() {
        AlertDialog alertDialog = super.createAddListItemAlertDialog();

        alertDialog.setTitle(getString(R.string.editor_view_working_hours_item_title));
        return alertDialog;
    }

    @Override
    protected void setupAlertDialogEdit(EditText editText) {
        super.setupAlertDialogEdit(editText);
        editText.setHint(getString(R.string.editor_view_working_hours_item_hint));
    }
}
