/*
 * Full-screen editor for a LinkedIn step: a menu label plus the step's opening message, shown in
 * the message field. The welcome group, actions, floating button and message-setup control are
 * hidden. Change detection and the cancel/save mode read the views directly rather than mItem.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;
import android.view.View;

import com.android.messaging.R;
import com.google.common.base.Objects;

public class ManageAssistEditorLinkedinFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI(){
        super.setupUI();
        mMenuLabelEditText.setHint(getString( R.string.editor_new_step_menu_item_linkedin ));
        mWelcomeMessageTitle.setText(getString(R.string.editor_step_action_edit_linkedin));
        mWelcomeGroup.setVisibility( View.GONE);
        // The opening message goes in the message field, not the hidden welcome field;
        // hasObjectChanges compares that field.
        mMessageEditText.setText( mItem.getOpeningMessage() );
        mMessageEditText.setHint( getString(R.string.editor_step_message_hint_website) );
        mMessageEditText.setInputType( InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |  InputType.TYPE_CLASS_TEXT |  InputType.TYPE_TEXT_FLAG_MULTI_LINE  );
        mActionsGroup.setVisibility( View.GONE);
        mFloatingButton.setVisibility( View.GONE);
        updateToolBar( getString(isEdit ? R.string.editor_step_edit_title :R.string.editor_step_create_title) );
        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText(){
        return getString(R.string.editor_step_action_edit_linkedin);
    }
    @Override
    protected void onEditActionsClick(){
        //nothing here because actions are hidden for this option.
    }


    @Override
    protected boolean checkRequiredFields() {
        // Base checks run first, then the length of the opening message, which must be non-null;
        // empty text passes.
        if( !super.checkRequiredFields() ){
            return false;
        }if( mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() ){
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,getConfigurationsProxy().getBotMessageMaxLength() ));
            return false;
        } else
            return true;
    }
    @Override
    public boolean isInCancelSaveMode() {
        // While creating, cancel/save mode depends only on whether the message text differs from
        // the initial one; the label is ignored. Editing defers to the base rule.
        if(!isEdit){
            return !Objects.equal( mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim() );
        }
        return super.isInCancelSaveMode();
    }

    @Override
    protected boolean showKeyboardOnCreate(){
        // Returns true, so the keyboard is requested as soon as this editor is created.
        return true;
    }


    @Override
    public boolean hasObjectChanges() {
        // The label or the message counts as changed; both are compared as trimmed view text.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim() ) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim() )
                ;
    }

}
