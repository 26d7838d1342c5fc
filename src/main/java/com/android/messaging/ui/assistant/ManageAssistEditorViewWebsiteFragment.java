/*
 * Sets up the step editor for a website step by hiding the welcome, actions, floating-button and
 * message-setup views and applying website hints and titles. Once shown, it focuses the message
 * field through a delayed keyboard request. A save needs the base required-field check to pass and
 * the opening message to be within the bot length limit. Pending changes come from comparing the
 * trimmed name and message fields with the item as first loaded.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.google.common.base.Objects;

public class ManageAssistEditorViewWebsiteFragment extends ManageAssistEditorStepItemFragment {
    @Override
    protected void setupUI() {
        super.setupUI();

        mWelcomeGroup.setVisibility(View.GONE);

        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_website));
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);

        // isEdit picks the title: an existing step gets the edit title, a new one gets the create
        // title.
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title
                : R.string.editor_step_create_title));
        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_action_edit_website);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // The 300 ms delay on the main handler lets the fragment settle on screen before the
        // keyboard is requested for mMessageEditText.
        mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mMessageEditText), 300);
    }

    @Override
    protected boolean checkRequiredFields() {
        if (!super.checkRequiredFields()) {
            return false;
        }

        // With a configured limit of 500, a 501-character opening message shows a dialog naming
        // 500 and blocks the save.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,
                    getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }

    /**
     * Empty override, so the actions edit control does nothing for this step type.
     */
    @Override
    protected void onEditActionsClick() {
    }

    @Override
    public boolean hasObjectChanges() {
        // Both fields are trimmed first, so added leading or trailing spaces alone do not count as
        // a change.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(),
                        mMessageEditText.getText().toString().trim());
    }
}
