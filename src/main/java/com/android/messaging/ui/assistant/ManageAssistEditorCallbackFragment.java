/*
 * Full-screen callback step editor that shows only the menu label and the message field, with
 * hints taken from configuration. A "required" marker appears while the message is empty. When the
 * screen is displayed, the keyboard opens on the message field after 300 ms. Saving is blocked
 * when the parent's required-field check fails or the message exceeds the configured maximum
 * length. Changes are detected by comparing the trimmed texts of both fields against the initial
 * item.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.google.common.base.Objects;

public class ManageAssistEditorCallbackFragment extends ManageAssistEditorStepItemFragment {
  @Override
  protected void setupUI() {
    super.setupUI();
    mWelcomeGroup.setVisibility(View.GONE);
    mActionsGroup.setVisibility(View.GONE);

    mMenuLabelEditText.setHint(getConfigurationsProxy().getBotCallBackStepChoiceLabel());
    mMessageEditText.setHint(getConfigurationsProxy().getDefaultBotCallBackStepOpeningMessage());

    mActionsGroup.setVisibility(View.GONE);

    mFloatingButton.setVisibility(View.GONE);
    updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
  }

  @Override
  protected String getMessageTitleText() {
    return getString(R.string.editor_step_message_title_message);
  }

  @Override
  protected void updateMessageLabelTextOnMaxLength() {
    super.updateMessageLabelTextOnMaxLength();
    // Refreshed along with the length label, so the marker reappears as soon as the message is
    // cleared.
    mMessageTitleRequired.setVisibility(mItem.getOpeningMessage().length() == 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void willBeDisplayed() {
    super.willBeDisplayed();
    // Open the keyboard on the message field after a short delay
    mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mMessageEditText),
        300L);
  }

  @Override
  protected boolean checkRequiredFields() {
    // The parent's checks run first; the length limit is enforced only after they pass.
    if (!super.checkRequiredFields()) {
      return false;
    }

    // check if the textfield is within the allowed limit.
    if (mItem.getOpeningMessage().length() > getConfigurationsProxy()
        .getBotMessageMaxLength()) {
      getBaseActivity().showDialog(
          getString(R.string.maximum_chars_text_length,
              getConfigurationsProxy().getBotMessageMaxLength()));
      return false;
    }

    return true;
  }

  @Override
  public boolean hasObjectChanges() {
    // Compares the live field texts rather than mItem, trimmed, so adding only surrounding spaces
    // to "Hi" does not count as a change.
    return (!Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString()
        .trim()) ||
        !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText()
            .toString()
            .trim()));
  }
}
