/*
 * Configures the shared step editor for a WhatsApp step: a label plus an opening message, with the
 * actions area hidden. Validation adds a length limit on the opening message to the parent's
 * checks. Change detection compares the trimmed label and message against the initial item.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.messaging.R;
import com.google.common.base.Objects;
import com.hbb20.CountryCodePicker;

public class ManageAssistEditorWhatsappFragment extends ManageAssistEditorStepItemFragment {

    @BindView(R.id.llPhone)
    ViewGroup mPhone;

    @BindView(R.id.ccp)
    CountryCodePicker mCountryCodePicker;

    @BindView(R.id.phone_input)
    EditText mInputPhoneNumber;

    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Package-visible so the state-saving class can write and read it across recreation; it starts
     * false.
     */
    boolean isWhatsappPhoneValidOnce = false;

    @Override
    protected void setupUI() {

        super.setupUI();

        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_whatsapp));
        mWelcomeMessageTitle.setText(getString(R.string.editor_step_action_edit_whatsapp));
        mWelcomeGroup.setVisibility(View.GONE);

        // The message field is filled from mItem, so an edited step shows its current opening
        // message.
        mMessageEditText.setText(mItem.getOpeningMessage());
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_whatsapp));

        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);

        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));

        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_action_edit_whatsapp);
    }

    private void clearInputPhoneField() {
        mInputPhoneNumber.setText("");
    }

    @Override
    protected boolean checkRequiredFields() {
        // The parent's checks run first, and a failure stops here before the length check.
        if(!super.checkRequiredFields()) {
            return false;
        }

        // A message longer than the configured maximum fails with a dialog quoting the limit; one
        // exactly at the limit passes. mItem's opening message is what gets measured, so it must
        // be non-null here.
        if(mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        return  !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim());
    }

    /**
     * Left empty; with the actions group hidden in setupUI, this step has no actions to edit.
     */
    @Override
    protected void onEditActionsClick() {

    }


}
