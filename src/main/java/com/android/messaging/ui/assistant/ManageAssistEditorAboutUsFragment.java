/*
 * Full-screen editor for an about-us step. It hides the actions group, welcome group, floating
 * button and message-setup edit control, leaving only the menu label and message fields. The
 * toolbar title depends on whether a step is being edited or created. When shown, it opens the
 * keyboard on the message field after a delay. It adds a message length check after the base
 * checks and detects changes from the trimmed field texts.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.google.common.base.Objects;

public class ManageAssistEditorAboutUsFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        super.setupUI();

        mActionsGroup.setVisibility(View.GONE);
        mWelcomeGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_about_us));
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_about_us));

        final String label = getString(this.isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title);
        updateToolBar(label);

        // The text is set even though the control is hidden on the next line.
        mMessageSetupEdit.setText(getString(R.string.editor_step_action_edit_about_us));
        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected void onEditActionsClick() {
        // NOOP
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_label_title_about_us);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Focus on text edit
        mMainHandler.postDelayed(() -> {
            UiUtils.showKeyboard(getActivity(), mMessageEditText);
        }, /* delayMillis */ 300L);

    }

    @Override
    protected boolean checkRequiredFields() {
        // The base rules run first; the length limit is checked only if they pass.
        if (!super.checkRequiredFields()) return false;

        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getUserAboutMaxLength()) {
            getBaseActivity()
                    .showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getUserAboutMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // Reads the edit fields directly, not mItem, so unsaved typing counts as a change. Because
        // the text is trimmed, adding only whitespace does not count.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }

}
