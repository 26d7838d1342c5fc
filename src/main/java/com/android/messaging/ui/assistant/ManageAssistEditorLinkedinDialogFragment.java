/*
 * Dialog form of the LinkedIn step, where a single edit text holds the step's opening message.
 * populate fills the field from mItem, and populateTextValue writes the trimmed text back after
 * the base handling. checkRequiredFields and hasObjectChanges read mItem, so they see the current
 * text only after populateTextValue has run.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorLinkedinDialogFragment extends ManageAssistEditorStepItemDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mEditText.setHint( getString(R.string.editor_step_message_hint_website) );
        // Suggestions are turned off and multiple lines are allowed; the website hint is shared
        // with the full-screen LinkedIn editor.
        mEditText.setInputType( InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |  InputType.TYPE_CLASS_TEXT |  InputType.TYPE_TEXT_FLAG_MULTI_LINE  );
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        mEditText.setText( mItem.getOpeningMessage() );
    }


    @Override
    protected boolean checkRequiredFields() {
        // Only the upper bound is checked, so empty text passes; the opening message must be
        // non-null.
        if( mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() ){
            ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.maximum_chars_text_length,getConfigurationsProxy().getBotMessageMaxLength() ));
            return false;
        } else
            return true;
    }

    @Override
    public boolean hasObjectChanges() {

        // A new step counts as changed as soon as it is no longer empty. An edited step counts as
        // changed when its opening message differs from the initial one.
        if(!isEdit){
            return !isStepEmpty();
        }
        return !Objects.equal(mInitialItem.getOpeningMessage() , mItem.getOpeningMessage() ) ;
    }

    @Override
    protected void populateTextValue(){
        super.populateTextValue();
        mItem.setOpeningMessage( mEditText.getText().toString().trim() );
    }

}
