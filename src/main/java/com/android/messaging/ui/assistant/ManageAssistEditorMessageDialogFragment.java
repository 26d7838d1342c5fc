/*
 * Dialog form of a plain message step: one edit text bound to the step's opening message. populate
 * fills it, and populateTextValue writes the trimmed text back to mItem, where the length check
 * and change detection read it.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorMessageDialogFragment
        extends ManageAssistEditorStepItemDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mEditText.setHint(getString(R.string.editor_step_message_hint_text));
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        mEditText.setText(mItem.getOpeningMessage());
    }

    @Override
    protected boolean checkRequiredFields() {
        // Only the upper limit is checked, so an empty message passes; the opening message must be
        // non-null.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        } else
            return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // Reads mItem, not the view, so it reflects the field only after populateTextValue has
        // run.
        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }

    @Override
    protected void populateTextValue(){
        super.populateTextValue();
        mItem.setOpeningMessage( mEditText.getText().toString().trim() );
    }

}
