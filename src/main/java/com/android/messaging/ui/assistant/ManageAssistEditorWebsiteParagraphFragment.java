/*
 * Edits a website paragraph step: a label with its own section title and a message field, with the
 * welcome and actions groups and the floating button hidden. On display the keyboard opens on the
 * message field after 300 ms. Saving needs the inherited checks and an opening message within the
 * bot message limit, and a change is detected from the label and message texts alone.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.google.common.base.Objects;

public class ManageAssistEditorWebsiteParagraphFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mWelcomeGroup.setVisibility(View.GONE);
        mActionsGroup.setVisibility(View.GONE);
        // The section name comes from the overridden getMenuTitleLabelText, so it shows the
        // paragraph label title.
        mSectionName.setText(getMenuTitleLabelText());
        mMenuLabelEditText.setHint(getString(R.string.editor_new_website_item_paragraph));
        mMessageEditText.setHint(getString(R.string.editor_website_message_hint_paragraph));
        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        updateToolBar(isEdit ? getString(R.string.editor_step_edit_title) : getString(R.string.editor_step_create_title));
    }

    @Override
    protected String getMenuTitleLabelText() {
        return getString(R.string.editor_website_label_title_paragraph);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_website_message_title_paragraph);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mMessageEditText), 300);
    }

    @Override
    protected boolean checkRequiredFields() {
        if(!super.checkRequiredFields()) {
            return false;
        }
        // Assumes a non-null opening message; with a limit of 500, 501 characters show the limit
        // dialog and return false, while 500 pass.
        if(mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // Compares the message field with the initial opening message; a null initial value never
        // equals the field text, which toString never returns as null.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }
}
