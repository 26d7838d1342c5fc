/*
 * Business email editor dialog step that hosts an email input in a child fragment and keeps the
 * opening message of the step item in sync with it. setupUI hides the plain text area and adds the
 * child editor once, seeded with the initial opening message. Each change from the editor goes
 * through onEmailHasChanged, which writes the value into mItem and re-runs populate. populate then
 * enables Save only when hasObjectChanges finds a non-empty, valid email that, when editing, also
 * differs from the starting value.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.profile.VendorBusinessEmailFragment;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorBusinessEmailDialogFragment extends
    ManageAssistEditorStepItemDialogFragment {

  // *****************************************************************************************
  //
  // Business/Email editor dialog fragment
  //
  // *****************************************************************************************

  @Override
  protected void setupUI() {
    super.setupUI();
    llContentText.setVisibility(View.GONE);
    mAdvancedIcon.setVisibility(View.GONE);
    llContent.setVisibility(View.VISIBLE);

    // Looking the child up by tag first keeps a second editor from being stacked into ll_content
    // when setupUI runs again on an existing fragment.
    VendorBusinessEmailFragment businessEmailFragment = (VendorBusinessEmailFragment) getChildFragmentManager()
        .findFragmentByTag("email_editor");

    if (businessEmailFragment == null) {
      businessEmailFragment = new VendorBusinessEmailFragment();
      Bundle args = new Bundle();
      // The editor starts from the initial item's opening message, so an existing email is shown
      // prefilled when editing.
      args.putString("EXTRA_STRING",
          mInitialItem.getOpeningMessage());
      businessEmailFragment.setArguments(args);
      getChildFragmentManager().beginTransaction()
          .replace(R.id.ll_content, businessEmailFragment, "email_editor")
          .commitAllowingStateLoss();
    }
  }

  @Override
  protected void populate(CallAssistStep step) {
    super.populate(step);
    // Save is refreshed on every populate, so each edit re-evaluates whether the current email can
    // be saved.
    mBtnSave.setEnabled(hasObjectChanges());
  }

  public void onEmailHasChanged(String newValue) {
    mItem.setOpeningMessage(newValue);
    populate(mItem);
  }

  @Override
  public boolean hasObjectChanges() {
    boolean shouldSave = !TextUtils.isEmpty(mItem.getOpeningMessage())
        && UiUtils.isValidEmail(mItem.getOpeningMessage());

    if (!isEdit) {
      return shouldSave;
    } else {
      shouldSave = !Objects
          .equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage())
          && shouldSave;

      return shouldSave;
    }
  }

  @Override
  protected boolean shouldOpenKeyboardOnStart() {
    return false;
  }
}
