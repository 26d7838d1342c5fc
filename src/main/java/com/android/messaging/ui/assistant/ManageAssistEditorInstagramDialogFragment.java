/*
 * Dialog that edits an Instagram step through one text field holding the opening message, typed
 * without keyboard suggestions; the base dialog class drives setup, population and saving.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorInstagramDialogFragment extends ManageAssistEditorStepItemDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        mEditText.setText(mItem.getOpeningMessage());
    }

    @Override
    protected boolean checkRequiredFields() {
        // Rejects an opening message over the configured bot limit with a dialog naming that
        // limit.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // When creating, any non-empty step counts as a change; when editing, only a different
        // opening message does.
        if (!isEdit) {
            return !isStepEmpty();
        }
        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }

    @Override
    protected void populateTextValue() {
        super.populateTextValue();
        // Copies the trimmed field text into mItem after the base class has stored its values.
        mItem.setOpeningMessage(mEditText.getText().toString().trim());
    }
}
