package com.android.messaging.ui.assistant;

import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

/**
 * Dialog editor of a WhatsApp step (or fact) whose content is the phone number chats open on;
 * the number is required and must be a phone number.
 */
public class ManageAssistEditorWhatsappPhoneDialogFragment extends ManageAssistEditorStepItemDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mEditText.setHint(getString(R.string.business_phone_number));
    }

    @Override
    protected void populate(final CallAssistStep item) {
        super.populate(item);
        // Set once the item is there: the change to one line re-sets the text, which the text watcher reads into it.
        mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // A step without a number starts with the logged-in user's number, but only when that user
        // has one.
        if (TextUtils.isEmpty(mItem.getPhoneNumber()) && UiUtils.getSdkProxy().loggedInUser().getPhoneNumber() != null) {
            mItem.setPhoneNumber(UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber());
        }
        mEditText.setText(mItem.getPhoneNumber());
    }

    @Override
    protected void populateTextValue() {
        super.populateTextValue();
        final String phone = mEditText.getText().toString().trim();
        mItem.setPhoneNumber(phone);
        if (inFactMode()) {
            mItem.getFact().setPhoneNumber(phone);
        }
        // The required label shows only while the trimmed text is empty.
        mRequiredLabel.setVisibility(phone.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean checkRequiredFields() {
        // Separators are stripped first, so a number typed as "+1 555-123 4567" is checked as
        // "+15551234567"; an empty or non-global number blocks saving with an error dialog.
        if (TextUtils.isEmpty(mItem.getPhoneNumber()) || !PhoneNumberUtils.isGlobalPhoneNumber(
                PhoneNumberUtils.stripSeparators(mItem.getPhoneNumber()))) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.hc_error_wrong_phone));
            return false;
        }
        return true;
    }

    @Override
    protected boolean isStepEmpty() {
        // Before populate mItem is null, so the initial item is read instead.
        return TextUtils.isEmpty((mItem == null ? mInitialItem : mItem).getPhoneNumber());
    }

    @Override
    public boolean hasObjectChanges() {
        // A new step counts as changed once it has any number; an edited one only when its number
        // differs from the initial one, with null equal to null.
        if (!isEdit) {
            return !isStepEmpty();
        }
        return !Objects.equal(mInitialItem.getPhoneNumber(), mItem.getPhoneNumber());
    }
}
