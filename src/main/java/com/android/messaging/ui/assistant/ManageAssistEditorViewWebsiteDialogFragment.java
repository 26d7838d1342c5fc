/*
 * Edits a website step's opening message in a dialog. populate fills the text field from the item,
 * and populateTextValue copies the trimmed text back into mItem. checkRequiredFields and
 * hasObjectChanges then judge that stored value. Save is enabled whenever the UI is set up, and
 * length is the only check applied.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorViewWebsiteDialogFragment extends ManageAssistEditorStepItemDialogFragment{
    @Override
    protected void setupUI() {
        super.setupUI();
        mEditText.setHint(getString(R.string.editor_step_message_hint_website));
        // Save stays enabled even for empty text.
        mBtnSave.setEnabled(true);
    }

    @Override
    protected void populate(CallAssistStep step) {
        super.populate(step);
        // Runs after the base populate, which supplies mItem.
        mEditText.setText(mItem.getOpeningMessage());
    }

    @Override
    protected boolean checkRequiredFields() {
        // A message over the configured bot limit shows a dialog with that limit and blocks the
        // save.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // Only the opening message is compared, so the result depends on populateTextValue having
        // copied the field first.
        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }

    @Override
    protected void populateTextValue() {
        super.populateTextValue();
        // The trimmed field text becomes the opening message after the base class has copied its
        // own values.
        mItem.setOpeningMessage(mEditText.getText().toString().trim());
    }
}
