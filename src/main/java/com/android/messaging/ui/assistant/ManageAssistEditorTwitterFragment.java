/*
 * Configures a full-screen editor for a step that has just a menu label and an opening message.
 * setupUI loads the message, applies hints, input flags and the create or edit toolbar title, and
 * hides the welcome, actions, floating-button and setup views. Change detection compares the live
 * trimmed field text with the initial step. Validation runs the inherited checks before the
 * message length limit.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;
import android.view.View;

import com.android.messaging.R;
import com.google.common.base.Objects;

public class ManageAssistEditorTwitterFragment extends ManageAssistEditorStepItemFragment{

    public boolean hasObjectChanges() {
        // Uses the trimmed field contents, not mItem, so unsaved typing is detected; only a label
        // or message difference counts.
        return  !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim())
                || !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }

    protected void setupUI() {
        super.setupUI();

        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_twitter));

        mWelcomeMessageTitle.setText(getString(R.string.editor_step_action_edit_twitter));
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
        return getString(R.string.editor_step_action_edit_twitter);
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

        // Only checked after super passes; an over-long stored message shows a dialog and fails
        // validation.
        if(mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()){
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    public boolean isInCancelSaveMode() {
        // When creating, only a message that differs from the initial one enables cancel/save
        // mode; a label alone does not.
        if(!isEdit)
            return !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());

        return super.isInCancelSaveMode();
    }
}
