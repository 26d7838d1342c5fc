/*
 * Full-screen editor for a plain message step: a menu label and a message field, with the welcome
 * group, actions and floating button hidden. The keyboard opens 300 ms after the editor is
 * displayed. Saving requires the base checks, a non-empty message and a message within the
 * configured maximum.
 */
package com.android.messaging.ui.assistant;

import android.text.TextUtils;
import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.UiUtils;
import com.google.common.base.Objects;

public class ManageAssistEditorMessageFragment extends ManageAssistEditorStepItemFragment {
    @Override
    protected void setupUI(){
        super.setupUI();

        mWelcomeGroup.setVisibility( View.GONE);
        mActionsGroup.setVisibility( View.GONE);

        mMenuLabelEditText.setHint(getString( R.string.editor_step_label_hint_message ));
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_message));

        mActionsGroup.setVisibility( View.GONE);
        mFloatingButton.setVisibility( View.GONE);
        updateToolBar( getString(isEdit ? R.string.editor_step_edit_title :R.string.editor_step_create_title) );
    }

    @Override
    protected String getMessageTitleText(){
        return getString(isEdit? R.string.editor_step_message_title_message: R.string.editor_step_message_title_message);
    }

    @Override
    public void willBeDisplayed(){
        super.willBeDisplayed();
        // Delayed by 300 ms on the main handler rather than opened at once.
        mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mMessageEditText), 300);
    }

    @Override
    protected boolean checkRequiredFields() {
        // The checks run in order and stop at the first failure, so each case shows one dialog.
        // Example with a limit of 500: an empty message gives the empty-message error, and 501
        // chars gives the maximum-length dialog.
        if( !super.checkRequiredFields() ){
            return false;
        }else if( TextUtils.isEmpty(mItem.getOpeningMessage())  ){
            ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.error_edit_message_empty));
            return false;
        }else if( mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() ){
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,getConfigurationsProxy().getBotMessageMaxLength() ));
            return false;
        } else
            return true;
    }

    @Override
    public boolean hasObjectChanges(){
        // The label or the message counts as changed; each is compared as trimmed view text
        // against the initial step.
        return !Objects.equal( mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim() ) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }
}
