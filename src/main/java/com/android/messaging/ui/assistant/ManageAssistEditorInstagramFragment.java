/*
 * Full-screen editor for an Instagram step with a menu label and one message field. Although the
 * message field is the closing-message field, it shows the opening message and is compared against
 * it. The welcome, actions, floating button and message setup controls are hidden.
 */
package com.android.messaging.ui.assistant;

import android.text.InputType;
import android.view.View;

import com.android.messaging.R;
import com.google.common.base.Objects;

public class ManageAssistEditorInstagramFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_instagram));
        mWelcomeMessageTitle.setText(getString(R.string.editor_step_action_edit_instagram));
        mWelcomeGroup.setVisibility(View.GONE);
        mMessageEditText.setText(mItem.getOpeningMessage());
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));

        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_action_edit_instagram);
    }

    /**
     * Left empty so the actions entry does nothing for this step type.
     */
    @Override
    protected void onEditActionsClick() {

    }

    @Override
    protected boolean checkRequiredFields() {
        if (!super.checkRequiredFields()) {
            return false;
        }
        // After the base checks, the opening message must fit the configured bot limit, otherwise
        // a dialog names the limit.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    public boolean isInCancelSaveMode() {
        // In create mode, cancel/save mode starts once the message text differs from the initial
        // opening message; edit mode uses the base rule.
        if (!isEdit) {
            return !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
        }
        return super.isInCancelSaveMode();
    }

    @Override
    protected boolean showKeyboardOnCreate() {
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // Reads the live trimmed texts of the label and message fields, not mItem.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }
}
