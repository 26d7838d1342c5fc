/*
 * Sets up a website header step that shows only the menu label: the welcome, message and actions
 * groups and the floating button are hidden, and the label gets the header hint. On display the
 * keyboard opens on the label after 300 ms, and only the label's trimmed text decides whether the
 * step changed.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.google.common.base.Objects;

public class ManageAssistEditorWebsiteHeaderFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mWelcomeGroup.setVisibility(View.GONE);
        mActionsGroup.setVisibility(View.GONE);
        mMenuLabelEditText.setHint(getString(R.string.editor_new_website_item_header));
        mMessageGroup.setVisibility(View.GONE);
        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        updateToolBar(isEdit ? getString(R.string.editor_step_edit_title) : getString(R.string.editor_step_create_title));
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mMenuLabelEditText), 300);
    }

    @Override
    public boolean hasObjectChanges() {
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim());
    }
}
