/*
 * Dialog editor for an "about" step, built on the step item dialog. It picks the hint by fact
 * mode, loads and stores the step's opening message, rejects a message longer than the configured
 * user-about maximum, and reports whether anything changed.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorAboutUsDialogFragment extends
        ManageAssistEditorStepItemDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();

        mEditText.setHint(getString(inFactMode() ? R.string.editor_step_message_hint_ai_about : R.string.editor_step_message_hint_about_us));
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);

        mEditText.setText(mItem.getOpeningMessage());
    }

    @Override
    protected boolean checkRequiredFields() {
        // If the limit is exceeded, a dialog shows the maximum and saving is blocked by returning
        // false.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getUserAboutMaxLength()) {
            ((BugleActionBarActivity) getActivity())
                    .showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getUserAboutMaxLength()));
            return false;
        }

        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // A new step counts as changed once it is not empty. An edited step compares only the
        // opening message, and Objects.equal also handles null values.
        if (!this.isEdit) {
            return !isStepEmpty();
        }
        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }

    @Override
    protected void populateTextValue() {
        super.populateTextValue();

        // The text is trimmed, so leading or trailing whitespace is not stored or counted toward
        // the length limit.
        mItem.setOpeningMessage(mEditText.getText().toString().trim());
    }

}
