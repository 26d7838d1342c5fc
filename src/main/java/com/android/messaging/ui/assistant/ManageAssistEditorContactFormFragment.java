/*
 * Edits a contact-form assistant step by mirroring eight text fields into the step's contact form.
 * populate fills the fields from the step's form. If the step has none, it uses a form built from
 * the logged-in user merged through Vendor. It then calls setupUI, which shows only the contact
 * group and attaches one shared watcher to every field. Each edit rebuilds the whole form from the
 * current field text, stores it on mItem and refreshes the options menu. checkRequiredFields and
 * hasObjectChanges both read that stored form.
 */
package com.android.messaging.ui.assistant;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteContactForm;

import java.util.Objects;

public class ManageAssistEditorContactFormFragment extends ManageAssistEditorStepItemFragment {

    @BindView(R.id.et_firstname)
    MaterialEditText mFirstName;

    @BindView(R.id.et_lastname)
    MaterialEditText mLastName;

    @BindView(R.id.et_businessname)
    MaterialEditText mBusinessName;

    @BindView(R.id.et_jobtitle)
    MaterialEditText mJobTitle;

    @BindView(R.id.et_jobemail)
    MaterialEditText mEmail;

    @BindView(R.id.et_mobilephone)
    MaterialEditText mMobilePhone;

    @BindView(R.id.et_officephone)
    MaterialEditText mOfficePhone;

    @BindView(R.id.et_address)
    MaterialEditText mAddress;

    @Override
    protected void setupUI() {
        super.setupUI();

        // Only the contact group stays visible here; the welcome, message, actions,
        // floating-button and message-setup views are all hidden for this step type.
        mContactGroup.setVisibility(View.VISIBLE);
        mWelcomeGroup.setVisibility(View.GONE);
        mMessageGroup.setVisibility(View.GONE);
        mActionsGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        mMessageSetupEdit.setVisibility(View.GONE);

        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));

        // populate calls setupUI, so it can run more than once on the same views. Removing the
        // watcher first keeps exactly one registration per field; otherwise each call would add
        // another copy and afterTextChanged would fire several times per keystroke.
        mFirstName.removeTextChangedListener(localWatcher);
        mLastName.removeTextChangedListener(localWatcher);
        mBusinessName.removeTextChangedListener(localWatcher);
        mJobTitle.removeTextChangedListener(localWatcher);
        mEmail.removeTextChangedListener(localWatcher);
        mMobilePhone.removeTextChangedListener(localWatcher);
        mOfficePhone.removeTextChangedListener(localWatcher);
        mAddress.removeTextChangedListener(localWatcher);

        mFirstName.addTextChangedListener(localWatcher);
        mLastName.addTextChangedListener(localWatcher);
        mBusinessName.addTextChangedListener(localWatcher);
        mJobTitle.addTextChangedListener(localWatcher);
        mEmail.addTextChangedListener(localWatcher);
        mMobilePhone.addTextChangedListener(localWatcher);
        mOfficePhone.addTextChangedListener(localWatcher);
        mAddress.addTextChangedListener(localWatcher);

        hideKeyboard();

    }

    @Override
    public void populate(CallAssistStep item) {
        super.populate(item);
        CallAssistWebsiteContactForm contactForm = mItem.getContactForm();
        // The user-derived fallback form is only used to prefill the fields and is not stored on
        // mItem here. A form reaches mItem only through localWatcher.
        if (contactForm == null) {
            User user = Vendor.createMergedContactsAppUser(getSdkProxy().loggedInUser(), false);
            contactForm = new CallAssistWebsiteContactForm(user);
        }
        // If localWatcher is already attached from an earlier setupUI call, each setText below
        // fires it and writes a rebuilt form to mItem.
        mFirstName.setText(contactForm.getFirstName());
        mLastName.setText(contactForm.getLastName());
        mBusinessName.setText(contactForm.getBusinessName());
        mJobTitle.setText(contactForm.getJobTitle());
        mEmail.setText(contactForm.getEmail());
        mMobilePhone.setText(contactForm.getMobilePhone());
        mOfficePhone.setText(contactForm.getOfficePhone());
        mAddress.setText(contactForm.getAddress());

        // Runs after the fields are filled, so the watcher is (re)attached to fields that already
        // hold the step's values.
        setupUI();
    }

    /**
     * Shared by all eight fields, so an edit in any one of them rebuilds the form from all of
     * them.
     */
    protected TextWatcher localWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A fresh form is built on every change rather than modifying the existing one. Each
            // field is trimmed, and blank text is stored as null: "  Ann " becomes "Ann", while "
            // " becomes null.
            CallAssistWebsiteContactForm contactForm = new CallAssistWebsiteContactForm();
            String fName = mFirstName.getText().toString().trim();
            contactForm.setFirstName(fName.length() > 0 ? fName : null);
            String lName = mLastName.getText().toString().trim();
            contactForm.setLastName(lName.length() > 0 ? lName : null);
            String businessName = mBusinessName.getText().toString().trim();
            contactForm.setBusinessName(businessName.length() > 0 ? businessName : null);
            String jobTitle = mJobTitle.getText().toString().trim();
            contactForm.setJobTitle(jobTitle.length() > 0 ? jobTitle : null);
            String email = mEmail.getText().toString().trim();
            contactForm.setEmail(email.length() > 0 ? email : null);
            String mobilePhone = mMobilePhone.getText().toString().trim();
            contactForm.setMobilePhone(mobilePhone.length() > 0 ? mobilePhone : null);
            String officePhone = mOfficePhone.getText().toString().trim();
            contactForm.setOfficePhone(officePhone.length() > 0 ? officePhone : null);
            String address = mAddress.getText().toString().trim();
            contactForm.setAddress(address.length() > 0 ? address : null);
            mItem.setContactForm(contactForm);
            // Lets the options menu be recomputed from the updated item after every edit.
            invalidateOptionsMenu();
        }
    };

    @Override
    protected boolean checkRequiredFields() {
        // The superclass checks run first and any failure there stops the checks below.
        if (!super.checkRequiredFields()) {
            return false;
        }

        // Assumes mItem.getName() is non-null. With a configured limit of 20, a 21-character label
        // shows the dialog and returns false.
        if (mItem.getName().length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_label_length, getConfigurationsProxy()
                    .getBotStepItemLabelMaxLength()));
            return false;
        }

        CallAssistWebsiteContactForm contactForm = mItem.getContactForm();

        // Without a stored form, no per-field limit is checked. Only first name, last name,
        // business name, job title and address have limits in this method. The first field over
        // its limit shows one dialog and stops.
        if (contactForm != null){
            if (contactForm.getFirstName() != null && contactForm.getFirstName().length() >
                    getConfigurationsProxy().getUserFirstNameMaxLength()) {
                getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,
                        getConfigurationsProxy().getUserFirstNameMaxLength()));
                return false;
            }

            if (contactForm.getLastName() != null && contactForm.getLastName().length() >
                    getConfigurationsProxy().getUserLastNameMaxLength()) {
                getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,
                        getConfigurationsProxy().getUserLastNameMaxLength()));
                return false;
            }
            if (contactForm.getBusinessName() != null && contactForm.getBusinessName().length() >
                    getConfigurationsProxy().getVendorBusinessNameMaxLength()) {
                getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,
                        getConfigurationsProxy().getVendorBusinessNameMaxLength()));
                return false;
            }
            if (contactForm.getJobTitle() != null && contactForm.getJobTitle().length() >
                    getConfigurationsProxy().getMiniWebsiteItemContactInfoJobTitleMaxLen()) {
                getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,
                        getConfigurationsProxy().getMiniWebsiteItemContactInfoJobTitleMaxLen()));
                return false;
            }
            if (contactForm.getAddress() != null && contactForm.getAddress().length() >
                    getConfigurationsProxy().getMiniWebsiteItemContactInfoAddressMaxLen()) {
                getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,
                        getConfigurationsProxy().getMiniWebsiteItemContactInfoAddressMaxLen()));
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        CallAssistWebsiteContactForm initialContactForm = mInitialItem.getContactForm();
        CallAssistWebsiteContactForm updatedContactForm = mItem.getContactForm();

        // The form counts as changed only when the initial item already had a form that differs
        // from the current one. If the initial form was null, a form written by the watcher does
        // not count here.
        boolean contactFormChanged = initialContactForm != null &&
                !Objects.equals(initialContactForm, updatedContactForm);

        // The label is compared using the live, trimmed text of mMenuLabelEditText rather than
        // mItem.getName().
        return contactFormChanged || !Objects.equals(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim());
    }
}
