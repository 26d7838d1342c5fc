/*
 * Edits one step's opening message in a single-field dialog. setupUI configures the field,
 * populate loads the message into it, and populateTextValue stores the trimmed text back into
 * mItem. The length check and change detection both read mItem, so they depend on
 * populateTextValue having run first.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorTwitterDialogFragment extends ManageAssistEditorStepItemDialogFragment {


    protected void setupUI() {
        super.setupUI();

        mEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    protected void populate(final CallAssistStep aItem) {
        super.populate(aItem);

        mEditText.setText(mItem.getOpeningMessage());
    }


    protected boolean checkRequiredFields(){
        // Over the configured bot-message maximum (say 301 characters with a limit of 300) a
        // dialog is shown and the save is refused.
        if(mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()){
            ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }


    @Override
    public boolean hasObjectChanges() {
        // New steps are changed once they are not empty; edited ones only when the stored message
        // no longer equals the initial message.
        if(!isEdit) return !isStepEmpty();
        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }


    protected void populateTextValue() {
        super.populateTextValue();
        mItem.setOpeningMessage(mEditText.getText().toString().trim());
    }
}
