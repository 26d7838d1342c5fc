/*
 * Callback step editor dialog where the opening message is typed into a single text field. setupUI
 * shows the configured default callback message as a hint, and populate copies the item's message
 * into the field. populateTextValue writes the trimmed field text back into mItem.
 * checkRequiredFields rejects messages over the configured maximum length, and hasObjectChanges
 * compares the item's message against the initial one.
 */
package com.android.messaging.ui.assistant;

import android.text.TextUtils;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorCallbackDialogFragment extends ManageAssistEditorStepItemDialogFragment {

  @Override
  protected void setupUI() {
    super.setupUI();
    mEditText.setHint(getConfigurationsProxy().getDefaultBotCallBackStepOpeningMessage());
  }

  @Override
  protected void populate(CallAssistStep step) {
    super.populate(step);
    mEditText.setText(mItem.getOpeningMessage());
  }

  @Override
  protected boolean checkRequiredFields() {
    // check if the textfield is within the allowed limit.
    if (mItem.getOpeningMessage().length() > getConfigurationsProxy()
        .getBotMessageMaxLength()) {
      ((BugleActionBarActivity) getActivity()).showDialog(
          getString(R.string.maximum_chars_text_length,
              getConfigurationsProxy().getBotMessageMaxLength()));
      return false;
    }

    return true;
  }

  @Override
  public boolean hasObjectChanges() {
    // Creating needs any non-empty message. Editing needs a message that differs from the initial
    // one, so clearing an existing message still counts as a change.
    return (!isEdit && !TextUtils.isEmpty(mItem.getOpeningMessage()))
        || (isEdit && !Objects.equal(
        mInitialItem.getOpeningMessage(), mItem.getOpeningMessage()));
  }

  @Override
  protected void populateTextValue() {
    super.populateTextValue();

    // Trimming before storing means whitespace-only input becomes empty and fails the creation
    // check.
    mItem.setOpeningMessage(mEditText.getText().toString().trim());
  }
}
