/*
 * Sets up a full-screen step editor that keeps only a menu label and an opening message. setupUI
 * fills the message field, sets hints, input flags and toolbar title, and hides the welcome,
 * actions, floating-button and setup controls. hasObjectChanges and isInCancelSaveMode compare
 * live field text with the initial step. checkRequiredFields runs the base checks first and then a
 * length limit on the stored message.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;
import android.view.View;

import com.android.messaging.R;
import com.google.common.base.Objects;

public class ManageAssistEditorTiktokFragment extends ManageAssistEditorStepItemFragment{

    public boolean hasObjectChanges() {
        // Reads the trimmed field text rather than mItem, so edits count before they are copied
        // into the step; added spaces at either end are not a change.
        return  !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim())
                || !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }

    protected void setupUI() {
        super.setupUI();

        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_tiktok));

        mWelcomeMessageTitle.setText(getString(R.string.editor_step_action_edit_tiktok));
        mWelcomeGroup.setVisibility(View.GONE);

        mMessageEditText.setText(mItem.getOpeningMessage());
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);

        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));

        mMessageSetupEdit.setVisibility(View.GONE);

    }

    protected String getMessageTitleText(){
        return getString(R.string.editor_step_action_edit_tiktok);
    }


    @Override
    protected boolean showKeyboardOnCreate(){
        return true;
    }


    @Override
    protected void onEditActionsClick(){}

    @Override
    protected boolean checkRequiredFields(){

        if(!super.checkRequiredFields()) return  false;

        // Reached only when the base checks pass; a message over the bot-message maximum shows a
        // dialog and returns false.
        if(mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()){
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }


    @Override
    public boolean isInCancelSaveMode() {

        // For a new step only the message matters here: typing just a menu label does not switch
        // to cancel/save mode.
        if(!isEdit) return !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());

        return super.isInCancelSaveMode();
    }


}
