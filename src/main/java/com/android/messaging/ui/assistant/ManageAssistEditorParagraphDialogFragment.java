/*
 * Edits the opening paragraph of a call-assist step on top of the inherited dialog setup. populate
 * loads the opening message into the edit text, and populateTextValue stores its trimmed text
 * back. hasObjectChanges compares that text null-safely with the initial item.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorParagraphDialogFragment extends ManageAssistEditorStepItemDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mEditText.setHint(getString(R.string.editor_website_message_hint_paragraph));
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        mEditText.setText(mItem.getOpeningMessage());
    }

    @Override
    protected boolean checkRequiredFields() {
        int requiredMaxLength = getConfigurationsProxy().getBotMessageMaxLength();
        // Example: with a limit of 300, a trimmed message of 301 characters shows the limit dialog
        // and returns false.
        if (mItem.getOpeningMessage().length() > requiredMaxLength) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_text_length,
                    requiredMaxLength));
            return false;
        }
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }

    @Override
    protected void populateTextValue() {
        super.populateTextValue();
        mItem.setOpeningMessage(mEditText.getText().toString().trim());
    }
}
