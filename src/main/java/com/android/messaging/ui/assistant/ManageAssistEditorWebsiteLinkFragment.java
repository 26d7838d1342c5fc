/*
 * Edits a website link step with a label and a message field; the welcome group, actions group,
 * floating button and message setup control are hidden, and the message title is fixed. On display
 * the keyboard opens on the message field after 300 ms, and saving needs the inherited checks plus
 * an opening message within the bot message limit.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.google.common.base.Objects;

public class ManageAssistEditorWebsiteLinkFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mWelcomeGroup.setVisibility(View.GONE);
        mMenuLabelEditText.setHint(getString(R.string.editor_new_website_item_link_redirection));
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        updateToolBar(isEdit ? getString(R.string.editor_step_edit_title) : getString(R.string.editor_step_create_title));
        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_website_social_website_title);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mMessageEditText), 300);
    }

    /**
     * Empty override, so requests to edit actions do nothing for this step type.
     */
    @Override
    protected void onEditActionsClick() {

    }

    @Override
    protected boolean checkRequiredFields() {
        if(!super.checkRequiredFields()) {
            return false;
        }

        // getOpeningMessage must be non-null here; a text over the limit shows a dialog naming
        // that limit and blocks saving.
        if(mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // The message field is compared with the initial opening message, not the closing message,
        // alongside the label.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }
}
