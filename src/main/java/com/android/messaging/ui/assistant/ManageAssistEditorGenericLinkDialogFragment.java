/*
 * Dialog that edits a website step through one text field whose trimmed text is the step's opening
 * message; the base dialog class drives setup, population and saving.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorGenericLinkDialogFragment extends ManageAssistEditorStepItemDialogFragment {


    @Override
    protected void setupUI() {
        super.setupUI();
        mEditText.setHint(getString(R.string.editor_step_message_hint_website));
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        // Fills the field from mItem after the base populate has set it.
        mEditText.setText(mItem.getOpeningMessage());
    }

    @Override
    protected boolean checkRequiredFields() {
        // Only the bot message length limit is checked; above it, a dialog names the limit and
        // saving stops.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // Only the opening message counts as a change.
        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }

    @Override
    protected void populateTextValue() {
        super.populateTextValue();
        mItem.setOpeningMessage(mEditText.getText().toString().trim());
    }
}
