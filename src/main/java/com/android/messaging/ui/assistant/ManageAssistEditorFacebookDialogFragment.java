/*
 * Edits a Facebook-style step in a dialog. The shared mEditText holds the opening message, which
 * populateTextValue copies trimmed into mItem, and save is gated on a configured length limit.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorFacebookDialogFragment extends ManageAssistEditorStepItemDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        mEditText.setText(mItem.getOpeningMessage());
    }

    @Override
    protected boolean checkRequiredFields() {
        // Assumes the opening message is non-null. A message longer than the configured bot
        // message maximum shows a dialog and refuses the save.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.maximum_chars_text_length,
                    getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // When creating, any non-empty step counts as a change; when editing, only a different
        // opening message counts.
        if (!isEdit) {
            return !isStepEmpty();
        }

        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }

    @Override
    protected void populateTextValue() {
        super.populateTextValue();
        // Called after the superclass has copied its values, so the trimmed field text overwrites
        // the opening message on mItem.
        mItem.setOpeningMessage(mEditText.getText().toString().trim());
    }
}
