/*
 * Full-screen editor for a Facebook-style step that shows only the menu label and the
 * opening-message field. setupUI fills and configures the message field from mItem and hides the
 * welcome, actions and message-setup views. checkRequiredFields adds a message-length limit on top
 * of the superclass checks. Change detection compares the live, trimmed field text with
 * mInitialItem.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;
import android.view.View;

import com.android.messaging.R;
import com.google.common.base.Objects;

public class ManageAssistEditorFacebookFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        super.setupUI();

        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_facebook));
        mWelcomeMessageTitle.setText(getString(R.string.editor_step_action_edit_facebook));

        mWelcomeGroup.setVisibility(View.GONE);
        // Reads mItem, so setupUI needs mItem to be set before it runs.
        mMessageEditText.setText(mItem.getOpeningMessage());
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT
                |InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        updateToolBar(isEdit ?
                getString(R.string.editor_step_edit_title) :
                getString(R.string.editor_step_create_title));

        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_action_edit_facebook);
    }

    @Override
    protected boolean showKeyboardOnCreate() {
        return true;
    }

    @Override
    protected void onEditActionsClick() {}

    @Override
    protected boolean checkRequiredFields() {
        if (!super.checkRequiredFields()) {
            return false;
        }

        // Runs only after the superclass checks pass. It assumes the opening message is non-null
        // and refuses the save when it exceeds the configured bot message maximum.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,
                    getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }

    @Override
    public boolean isInCancelSaveMode() {

        // When creating, cancel/save mode depends only on whether the typed message differs from
        // the initial one. For example, typing "Hi" over a null initial message turns it on.
        if (!isEdit) {
            return !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
        }

        return super.isInCancelSaveMode();
    }

    @Override
    public boolean hasObjectChanges() {
        // Compares the trimmed text in both fields rather than mItem, so "Shop " and "Shop" are
        // treated as equal.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }
}
