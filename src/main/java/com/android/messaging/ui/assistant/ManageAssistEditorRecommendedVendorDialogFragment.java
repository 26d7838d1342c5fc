/*
 * Dialog that creates or edits a recommended vendor with a name, a phone number entered through a
 * country-code picker, and business categories chosen in a separate activity. setupUI builds or
 * reuses the three input blocks and wires their listeners, and populate fills them from the step's
 * vendor. Typing flows through the text watcher into populateTextValue, which writes the vendor
 * and re-evaluates hasObjectChanges to enable Save. Saving or deleting posts an event on the
 * default EventBus and dismisses the dialog, so the caller learns the outcome only through those
 * events.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorAddedEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorChangedEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorDeleteEvent;
import com.android.messaging.ui.profile.PlusCategoryActivity;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;

import icepick.State;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class ManageAssistEditorRecommendedVendorDialogFragment extends ManageAssistEditorStepItemDialogFragment {
    public static final String DIALOG_TAG = "MANAGE_ASSIST_EDITOR_REC_VENDOR_DIALOG_TAG";

    /**
     * Tags mark each block inflated into llContent, so a repeated setupUI finds and reuses the
     * block instead of adding a second copy.
     */
    private static final String NAME_TAG = "NAME_TAG";
    private static final String PHONE_NUMBER_TAG = "PHONE_NUMBER_TAG";
    private static final String CATEGORIES_TAG = "CATEGORIES_TAG";


    protected MaterialEditText mNameEditText;

    protected TextView mNameTitle;
    protected TextView mNameLabelRequired;

    private ViewGroup mPhone;
    private CountryCodePicker mCountryCodePicker;
    private EditText mInputPhoneNumber;
    private View tvError;

    private PhoneNumberUtil phoneNumberUtil;
    /**
     * True while populate writes into the fields, so the text watcher ignores those updates.
     */
    private boolean isManualChange;

    private InputWithLabel mCategoriesInput;

    /**
     * Set once the phone number has been valid, or after a failed save. Until then an invalid
     * number shows no error, so a half-typed number is not flagged. Icepick keeps the flag across
     * recreation.
     */
    @State
    boolean isWhatsappPhoneValidOnce;

    protected TextWatcher fieldsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Programmatic updates from populate() must not feed back into the item
            if (isManualChange) {
                return;
            }
            // Syncs name and phone into the item, then refreshes the required label and the Save
            // button.
            populateTextValue();
            refreshNonTextFieldsUi();
        }
    };


    /**
     * Wraps the vendor in a new CallAssistStep and passes it as the "extra_step" argument,
     * alongside the premium and edit flags under their own keys.
     */
    public static ManageAssistEditorRecommendedVendorDialogFragment newInstance(RecommendedVendor item,
                                                                                boolean isBotPremiumAccount,
                                                                                boolean isEdit) {
        Bundle bundle = new Bundle();
        CallAssistStep step = new CallAssistStep(item);
        bundle.putBoolean("extra_premium", isBotPremiumAccount);
        bundle.putBoolean("extra_isedit", isEdit);

        ManageAssistEditorRecommendedVendorDialogFragment editorRecommendedVendorDialogFragment = new ManageAssistEditorRecommendedVendorDialogFragment();

        bundle.putParcelable("extra_step", step);
        editorRecommendedVendorDialogFragment.setArguments(bundle);

        return editorRecommendedVendorDialogFragment;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // The inherited text area is hidden; this dialog shows its own three blocks added to
        // llContent instead.
        llContentText.setVisibility(View.GONE);

        mAdvancedIcon.setVisibility(View.GONE);
        mBtnSave.setText(R.string.save);
        mBtnDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        // Created once per fragment and reused on later setupUI calls, for checking vendor phone
        // numbers.
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(Factory.get().getApplicationContext());
        }

        View nameView = llContent.findViewWithTag(NAME_TAG);
        if (nameView == null) {
            nameView = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout, null);
            nameView.setTag(NAME_TAG);

            llContent.addView(nameView);
        }

        ((ViewGroup.MarginLayoutParams)nameView.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

        mNameTitle = nameView.findViewById(R.id.tvMessageTitle);
        mNameTitle.setText(getString(R.string.assistant_init_business_card_form_name));

        mNameLabelRequired = nameView.findViewById(R.id.tvMessageTitleRequired);
        mNameLabelRequired.setText(getString(R.string.required).toLowerCase());

        MaterialEditText nameEditText = nameView.findViewById(R.id.et_message);
        // Removing the watcher before adding it leaves exactly one watcher on the field when
        // setupUI runs again on a reused view.
        nameEditText.removeTextChangedListener(fieldsWatcher);
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        nameEditText.setMaxChars(1000);
        nameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        nameEditText.addTextChangedListener(fieldsWatcher);
        mNameEditText = nameEditText;


        View phoneView = llContent.findViewWithTag(PHONE_NUMBER_TAG);
        if (phoneView == null) {
            phoneView = getLayoutInflater().inflate(R.layout.new_phone_number_dialog_input, null);
            phoneView.setTag(PHONE_NUMBER_TAG);

            llContent.addView(phoneView);
        }

        ((ViewGroup.MarginLayoutParams)phoneView.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

        mPhone = phoneView.findViewById(R.id.llPhone);
        TextView phoneTitle = phoneView.findViewById(R.id.phone_title);

        mCountryCodePicker = phoneView.findViewById(R.id.ccp);
        mInputPhoneNumber = phoneView.findViewById(R.id.phone_input);
        tvError = phoneView.findViewById(R.id.ll_error);
        phoneView.findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
        phoneTitle.setText(getString(R.string.phone));
        ((LinearLayout) phoneTitle.getParent()).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        CCPCountry.setSearchHintMessage(getString(R.string.search_placeholder));
        // Binding the phone field lets the picker read the typed digits for validity checks and
        // for full-number output.
        mCountryCodePicker.registerCarrierNumberEditText(mInputPhoneNumber);

        if (ConfigurationConstants.FORCE_US) {
            mCountryCodePicker.resetToDefaultCountry();
        }

        // The picker's inner click area is private; reach it to clear its padding
        RelativeLayout relativeCountry = null;
        try {
            Field field = CountryCodePicker.class.getDeclaredField("relativeClickConsumer");
            field.setAccessible(true);
            relativeCountry = (RelativeLayout) field.get(mCountryCodePicker);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }

        mCountryCodePicker.setPaddingRelative(0,
                getResources().getDimensionPixelOffset(R.dimen.spacing), 0,
                getResources().getDimensionPixelOffset(R.dimen.spacing));

        relativeCountry.setPadding(0, 0, 0, 0);

        // The watcher is removed first so reuse never doubles it. The country listener is detached
        // while the validity listener is installed, then reattached.
        mInputPhoneNumber.removeTextChangedListener(fieldsWatcher);
        mCountryCodePicker.setOnCountryChangeListener(null);
        // Example: with the flag false, a partial number reports invalid and no error shows. Once
        // the number becomes valid the flag turns true, and deleting one digit then shows the
        // error because the number is invalid and non-empty. Clearing the field hides the error.
        mCountryCodePicker.setPhoneNumberValidityChangeListener((isValidNumber) -> {
            if (isValidNumber && !TextUtils.isEmpty(mInputPhoneNumber.getText().toString()) && !isWhatsappPhoneValidOnce) {
                isWhatsappPhoneValidOnce = true;
            }
            tvError.setVisibility(isWhatsappPhoneValidOnce && (!isValidNumber) && !TextUtils.isEmpty(mInputPhoneNumber.getText().toString()) ?
                    View.VISIBLE : View.GONE);

            // mItem stays null until populate runs, and refreshNonTextFieldsUi reads it.
            if (mItem != null) {
                refreshNonTextFieldsUi();
            }
        });
        mCountryCodePicker.setOnCountryChangeListener(countryChangeListener);
        mInputPhoneNumber.addTextChangedListener(fieldsWatcher);



        View categoryView = llContent.findViewWithTag(CATEGORIES_TAG);
        if (categoryView == null) {
            categoryView = getLayoutInflater().inflate(R.layout.manage_assist_editor_label_input_layout, null);
            categoryView.setTag(CATEGORIES_TAG);

            llContent.addView(categoryView);
        }

        ((ViewGroup.MarginLayoutParams)categoryView.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

        ViewGroup categoryInputContainer = categoryView.findViewById(R.id.llInput);
        categoryInputContainer.setOnClickListener((v) -> {
            hideKeyboardAndClearFocus();
            Intent editCategoriesIntent = new Intent(getContext(), PlusCategoryActivity.class);
            Bundle bundle = new Bundle();
            // A throwaway User with a fresh id carries the current categories to
            // PlusCategoryActivity. The result comes back in onActivityResult under request code
            // 1777.
            User user = new User(new UserId(SdkUtils.generateUUIDWithDefaultFormat()));
            user.setVendorCategories(mItem.getRecommendedVendor().getCategories());
            bundle.putParcelable("EXTRA_USER", user);
            editCategoriesIntent.putExtras(bundle);
            startActivityForResult(editCategoriesIntent, 1777);
        });

        InputWithLabel categoryInput = categoryView.findViewById(R.id.tvInput);
        categoryInput.setInputTitle(getString(R.string.category));
        categoryInput.setPlaceholderText(getString(R.string.no_categories_result));
        categoryInput.setFieldEditable(false);
        mCategoriesInput = categoryInput;
    }

    /**
     * A country switch empties the phone field, so the number is re-entered for the new country.
     * The keyboard is then shown on that field after 300 ms through the main handler.
     */
    private CountryCodePicker.OnCountryChangeListener countryChangeListener = () -> {
        clearInputPhoneField();
        mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mInputPhoneNumber), 300);
    };

    private void clearInputPhoneField() {
        mInputPhoneNumber.setText("");
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        // Suppresses the text watcher so the setText calls below do not write back into mItem
        // before every field is filled.
        isManualChange = true;

        RecommendedVendor rv = mItem.getRecommendedVendor();
        mNameEditText.setText(rv.getNameText());

        // Detached so that, if setting the full number changes the country, countryChangeListener
        // does not clear the number just set.
        mCountryCodePicker.setOnCountryChangeListener(null);
        mCountryCodePicker.setFullNumber(rv.getPhone());
        // Here the error shows for any invalid non-empty stored number, whatever the value of
        // isWhatsappPhoneValidOnce.
        tvError.setVisibility(!TextUtils.isEmpty(mInputPhoneNumber.getText().toString()) && !BaseFragment.isValidNumber(phoneNumberUtil,
                mCountryCodePicker, mItem.getRecommendedVendor().getPhone()) ? View.VISIBLE : View.GONE);
        mCountryCodePicker.setOnCountryChangeListener(countryChangeListener);

        setupCategories(rv.getCategories());

        isManualChange = false;

        // Runs once, after the flag is cleared, to set the required label and Save state from the
        // loaded data.
        refreshNonTextFieldsUi();

        lblTitle.setVisibility(View.GONE);
        lblTitle.setText(getString(R.string.empty_string));
    }
    
    /**
     * Example: categories Plumbing and Electric become two lines, "• Plumbing" and "• Electric",
     * joined by a newline and wrapped for bidi display. An empty list shows the empty-string
     * resource.
     */
    private void setupCategories(List<BusinessCategory> categories) {
        if (categories.size() > 0) {
            String categoriesArrayString = TextUtils.join("\n", Lists
                    .transform(categories, BusinessCategory.GET_NAME).toArray());

            if (categories.size() > 0) {
                categoriesArrayString = TextUtils.join("\n", categories
                        .stream()
                        .map(e -> "\u2022 " + e.getName())
                        .collect(Collectors.toList()));
            }

            String categoryInputValue = bidiFormatter.unicodeWrap(categoriesArrayString);

            mCategoriesInput.setText(categoryInputValue);
        } else {
            mCategoriesInput.setText(getString(R.string.empty_string));
        }
    }

    /**
     * The required label shows only while the vendor name is empty, and Save is enabled only when
     * hasObjectChanges allows it.
     */
    protected void refreshNonTextFieldsUi() {
        mNameLabelRequired.setVisibility(TextUtils.isEmpty(mItem.getRecommendedVendor().getNameText()) ?
                View.VISIBLE : View.GONE);

        mBtnSave.setEnabled(hasObjectChanges());
    }

    @Override
    protected boolean shouldOpenKeyboardOnStart() {
        return false;
    }

    /**
     * Returns the name field only while it is empty; otherwise returns null and no field is
     * chosen.
     */
    @Override
    protected MaterialEditText getKeyboardTextField() {
        if (mNameEditText != null
                && mNameEditText.getText().toString().isEmpty()) {
            return mNameEditText;
        } else {
            return null;
        }
    }

    @Override
    void saveClick() {
        // An invalid full number blocks saving and forces the error visible. Setting the flag
        // keeps later validity callbacks showing the error until the number is valid.
        if (!mCountryCodePicker.isValidFullNumber()) {
            isWhatsappPhoneValidOnce = true;
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        super.saveClick();
    }

    @Override
    protected boolean isStepEmpty() {
        // The step counts as empty when any of name, phone or categories is missing. Before mItem
        // exists, the initial item is checked instead.
        if (mItem != null) {
            return TextUtils.isEmpty(mItem.getRecommendedVendor().getNameText()) ||
                    TextUtils.isEmpty(mItem.getRecommendedVendor().getPhone()) ||
                    mItem.getRecommendedVendor().getCategories().isEmpty();
        }
        return TextUtils.isEmpty(mInitialItem.getRecommendedVendor().getNameText()) ||
                TextUtils.isEmpty(mInitialItem.getRecommendedVendor().getPhone()) ||
                mInitialItem.getRecommendedVendor().getCategories().isEmpty();
    }

    @Override
    protected boolean checkRequiredFields() {
        int requiredMaxLength = getConfigurationsProxy().getVendorBusinessNameMaxLength();
        // Example: with a limit of 40, a trimmed name of 41 characters shows the limit dialog and
        // returns false, which stops saveChanges.
        if (mItem.getRecommendedVendor().getNameText().length() > requiredMaxLength) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_text_length,
                    requiredMaxLength));
            return false;
        }
        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // For a new vendor, Save is allowed once the name is non-empty, the phone is valid and at
        // least one category is chosen. When editing, the same must hold and at least one of name,
        // phone or category names must differ from the initial item; a changed phone counts only
        // when valid. Example: editing only the categories of a complete vendor returns true,
        // while clearing the name returns false.
        boolean validNumber = BaseFragment.isValidNumber(phoneNumberUtil, mCountryCodePicker, mItem.getRecommendedVendor().getPhone());
        boolean hasChanges = (!TextUtils.isEmpty(mItem.getRecommendedVendor().getNameText()))
                & (validNumber && !mItem.getRecommendedVendor().getCategories().isEmpty());

        if (!isEdit) {
            return hasChanges;
        } else {
            if (!hasChanges) return false;

            boolean nameChanged = !Objects.equal(mInitialItem.getRecommendedVendor().getNameText(), mItem.getRecommendedVendor().getNameText());

            boolean phoneChanged = !Objects.equal(mInitialItem.getRecommendedVendor().getPhone(), mItem.getRecommendedVendor().getPhone()) && validNumber;

            boolean categoriesChanged = !Objects.equal(mInitialItem.getRecommendedVendor().getCategoriesNames(), mItem.getRecommendedVendor().getCategoriesNames());

            return nameChanged || phoneChanged || categoriesChanged;
        }
    }

    @Override
    protected void saveChanges(boolean saveAnyway) {
        if (!checkRequiredFields()) return;

        // An edit posts a changed event and a new vendor posts an added event, both carrying the
        // vendor held in mItem. The dialog then closes even if its state is already saved.
        EventBus.getDefault().post(isEdit ? new AssistEditorRecommendedVendorChangedEvent(mItem.getRecommendedVendor()) :
                new AssistEditorRecommendedVendorAddedEvent(mItem.getRecommendedVendor()));

        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_delete)
    void deleteClick() {
        // Deleting works only in edit mode; setupUI hides the button otherwise.
        if (isEdit) {
            EventBus.getDefault().post(new AssistEditorRecommendedVendorDeleteEvent(mItem.getRecommendedVendor()));

            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void populateTextValue() {
        // Stores the trimmed name and the picker's full number with a plus sign, which combines
        // the selected country code with the typed digits. Save is then re-evaluated.
        RecommendedVendor rv = mItem.getRecommendedVendor();

        rv.setName(mNameEditText.getText().toString().trim());
        rv.setPhone(mCountryCodePicker.getFullNumberWithPlus());

        mBtnSave.setEnabled(hasObjectChanges());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1777: categories picked in PlusCategoryActivity
        if (resultCode == Activity.RESULT_OK && requestCode == 1777) {
            // The activity returns the edited User under EXTRA_USER, and only its categories are
            // copied into the vendor. populate then redraws the whole form from mItem, whose name
            // and phone the watcher has already synced.
            User user = data.getParcelableExtra("EXTRA_USER");
            mItem.getRecommendedVendor().setCategories(user.getVendorCategories());
            populate(mItem);
        }
    }
}
