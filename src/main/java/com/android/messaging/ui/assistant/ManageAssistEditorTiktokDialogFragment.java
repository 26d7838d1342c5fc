/*
 * Edits one step's opening message in a dialog with a single text field. setupUI sets the field's
 * hint and input flags, populate copies the message into the field, and populateTextValue writes
 * the trimmed text back into mItem. checkRequiredFields and hasObjectChanges read the stored
 * value, so populateTextValue must run before them for them to see current input.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorTiktokDialogFragment extends ManageAssistEditorStepItemDialogFragment {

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

        // A message longer than the configured bot-message maximum (e.g. 301 characters against
        // 300) shows a dialog and blocks the save.
        if(mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()){
            ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // A new step counts as changed as soon as it is not empty; an edited step counts only if
        // its message differs from the initial one.
        if(!isEdit) return !isStepEmpty();
        return !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }


    protected void populateTextValue() {
        super.populateTextValue();
        mItem.setOpeningMessage(mEditText.getText().toString().trim());
    }
}
