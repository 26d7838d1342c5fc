/*
 * Configures the shared step editor for a list step. The welcome and message sections are hidden,
 * and the actions list and floating add button are shown, with list-specific titles and hints.
 * Renaming a list entry goes through a one-field dialog that edits the sub-step in mItem in place
 * and then reloads the list. hasObjectChanges compares the name typed in the label field and the
 * sub-steps against mInitialItem.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.messaging.R;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorViewListFragment extends ManageAssistEditorStepItemFragment {
    @Override
    protected void setupUI() {
        super.setupUI();

        // Welcome Message
        mWelcomeGroup.setVisibility(View.GONE);

        // Menu Label
        mMenuLabelEditText.setHint(R.string.editor_step_label_hint_provide_info);

        // Message
        mMessageGroup.setVisibility(View.GONE);

        // Actions
        mActionsGroup.setVisibility(View.VISIBLE);
        mActionsTitle.setText(getString(R.string.editor_step_actions_title_list));
        emptyText.setText(getString(R.string.editor_step_actions_no_items_list));

        // Floating Button
        mFloatingButton.setVisibility(View.VISIBLE);

        // The title depends on whether an existing step is being edited or a new one created.
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
    }

    @Override
    public boolean hasObjectChanges() {
        // The name is taken from the live field text rather than from mItem, so typed but unsynced
        // text still counts as a change.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !mInitialItem.equalsSteps(mItem);
    }

    @Override
    protected boolean checkRequiredFields() {
        // Only the base class checks apply to list steps.
        if (!super.checkRequiredFields()) return false;

        return true;
    }

    @Override
    protected AlertDialog createAddListItemAlertDialog() {
        AlertDialog a = super.createAddListItemAlertDialog();

        return a;
    }

    @Override
    protected void setupAlertDialogEdit(EditText newName) {
        super.setupAlertDialogEdit(newName);
        // Uses the list-item hint in the base add/edit dialog.
        newName.setHint(getString(R.string.editor_list_item_hint));
    }

    @Override
    protected void onStepItemEdit(CallAssistStep step) {
        // Builds a rename dialog prefilled with the entry's current name.
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);

        View dialogXML = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText newName = dialogXML.findViewById(R.id.et_input);

        newName.setHint(getString(R.string.editor_list_item_hint));
        newName.setText(step.getName());
        newName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));

        alert.setView(dialogXML);
        alert.setMessage(null);

        alert.setPositiveButton(new SpannableString(getString(R.string.save)),
                (dialog, which) -> {
                    String label = newName.getText().toString().trim();
                    // A blank or whitespace-only name is ignored.
                    if (TextUtils.isEmpty(label)) return;

                    // The entry is found in mItem's list by equals and renamed in place. This
                    // changes the sub-steps that hasObjectChanges compares with equalsSteps.
                    mItem.getSteps().get(mItem.getSteps().indexOf(step)).setName(label);

                    dialog.dismiss();
                    invalidateOptionsMenu();

                    reloadList();
                });

        alert.setNegativeButton(R.string.cancel, null);

        final AlertDialog a = alert.create();
        // On show, the field gets focus with the cursor at the end, and the keyboard is requested
        // 200 ms later unless no input service exists.
        a.setOnShowListener(dialog -> {
            newName.requestFocus();
            newName.setSelection(step.getName().length());

            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imm == null) {
                        return;
                    }
                    imm.showSoftInput(newName, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        });

        a.show();
    }
}
