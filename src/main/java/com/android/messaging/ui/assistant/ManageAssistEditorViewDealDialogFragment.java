/*
 * Edits a deal step in a dialog with three rows: name, description and expiration date. Each row
 * comes from the same input layout; setupUI finds it by tag on later calls, or inflates and adds
 * it once. The name and description watchers write trimmed text into mItem and call
 * refreshNonTextFieldsUi, which updates the required markers and enables save only when
 * hasObjectChanges is true. The expiration field is never typed into: focusing it opens a
 * DatePickerDialog, and the chosen day is stored as 23:59 local time converted to UTC and shown as
 * "MMM dd, yyyy". populate fills the fields that setupUI assigned, and checkRequiredFields
 * enforces the configured name and description length limits.
 */
package com.android.messaging.ui.assistant;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.util.DateFormatUtils;
import com.google.common.base.Objects;

import java.text.DateFormat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ManageAssistEditorViewDealDialogFragment extends ManageAssistEditorStepItemDialogFragment {
    /**
     * The same pattern formats the expiration both in populate and after a date is picked.
     */
    private DateFormat formatter = DateFormatUtils.getDateFormat("MMM dd, yyyy");

    /**
     * These tags let repeated setupUI calls find rows already in llContent instead of adding
     * duplicates.
     */
    private static final String NAME_TAG = "NAME_TAG";
    private static final String DESC_TAG = "DESC_TAG";
    private static final String EXP_TAG = "EXP_TAG";
    private MaterialEditText mNameEditText;
    protected TextWatcher nameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String name = editable.toString().trim();
            // Clearing the name falls back to the initial name only if that name equals the
            // configured default deal label. In that case the step keeps the label with the
            // default flag set. If the initial name was a custom "Spring sale", clearing gives an
            // empty name with the flag off. Any typed text clears the flag.
            if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(mInitialItem.getName()) && Objects.equal(mInitialItem.getName(), getConfigurationsProxy().getBotViewDealStepChoiceLabel())) {
                mItem.setDealNameDefault(true);
                mItem.setName(mInitialItem.getName());
            } else {
                mItem.setDealNameDefault(false);
                mItem.setName(name);
            }
            // Each edit refreshes the required markers and the save button.
            refreshNonTextFieldsUi();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    protected TextWatcher descWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mItem.setDealDescription(editable.toString().trim());
            refreshNonTextFieldsUi();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    private MaterialEditText mDescEditText;
    private MaterialEditText mExpEditText;
    /**
     * Holds the picked time only inside onDateSet and is reset to null there.
     */
    private DateTime selectedTime;
    private TextView mNameLabelRequired;
    private TextView mExpLabelRequired;

    @Override
    protected void setupUI() {
        super.setupUI();

        // The plain text area is hidden; the three rows below replace it.
        llContentText.setVisibility(View.GONE);

        // name
        View nameLayout = llContent.findViewWithTag(NAME_TAG);
        // Reuse the row found by tag, or inflate it, tag it and append it once.
        if (nameLayout == null) {
            nameLayout = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout, null);
            nameLayout.setTag(NAME_TAG);
            llContent.addView(nameLayout);
        }
        TextView titleTextView = (TextView) nameLayout.findViewById(R.id.tvMessageTitle);
        titleTextView.setText(getString(R.string.editor_chatbot_deal_name_title));

        mNameLabelRequired = (TextView) nameLayout.findViewById(R.id.tvMessageTitleRequired);
        mNameLabelRequired.setText(getString(R.string.required).toLowerCase());

        MaterialEditText dealNameEditText = (MaterialEditText) nameLayout.findViewById(R.id.et_message);
        // Removing before adding keeps repeated setupUI calls from stacking duplicate watchers on
        // the same field.
        dealNameEditText.removeTextChangedListener(nameWatcher);
        dealNameEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The 1000-character cap bounds typing only; the saved limits are checked in
        // checkRequiredFields.
        dealNameEditText.setMaxChars(1000);
        dealNameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        dealNameEditText.setMaxLines(Integer.MAX_VALUE);
        dealNameEditText.addTextChangedListener(nameWatcher);
        dealNameEditText.setHint(getString(R.string.editor_chatbot_deal_name_hint));
        mNameEditText = dealNameEditText;


        // description
        View descLayout = llContent.findViewWithTag(DESC_TAG);
        if (descLayout == null) {
            descLayout = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout, null);
            descLayout.setTag(DESC_TAG);
            llContent.addView(descLayout);
        }
        // The top margin is set on the row's existing layout params to space the description below
        // the name.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) descLayout.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

        TextView descTitleTextView = (TextView) descLayout.findViewById(R.id.tvMessageTitle);
        descTitleTextView.setText(getString(R.string.editor_chatbot_deal_desc_title));

        MaterialEditText dealDescEditText = (MaterialEditText) descLayout.findViewById(R.id.et_message);
        dealDescEditText.removeTextChangedListener(descWatcher);
        dealDescEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        dealDescEditText.setMaxChars(1000);
        dealDescEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        dealDescEditText.setMaxLines(Integer.MAX_VALUE);
        dealDescEditText.addTextChangedListener(descWatcher);
        dealDescEditText.setHint(getString(R.string.editor_chatbot_deal_desc_hint));
        mDescEditText = dealDescEditText;


        // expiration view setup
        View expLayout = llContent.findViewWithTag(EXP_TAG);
        if (expLayout == null) {
            expLayout = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout, null);
            expLayout.setTag(EXP_TAG);
            llContent.addView(expLayout);
        }
        ViewGroup.MarginLayoutParams expLayoutParams = (ViewGroup.MarginLayoutParams) expLayout.getLayoutParams();
        expLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

        TextView expTitleTextView = (TextView) expLayout.findViewById(R.id.tvMessageTitle);
        expTitleTextView.setText(getString(R.string.editor_chatbot_deal_exp_title));

        mExpLabelRequired = (TextView) expLayout.findViewById(R.id.tvMessageTitleRequired);
        mExpLabelRequired.setText(getString(R.string.required).toLowerCase());

        MaterialEditText dealExpEditText = (MaterialEditText) expLayout.findViewById(R.id.et_message);
        // This field gets no text watcher; its text is set only by the picker and by populate.
        dealExpEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        dealExpEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        dealExpEditText.setMaxLines(Integer.MAX_VALUE);
        // The cursor is hidden because the date comes from the picker, not the keyboard.
        dealExpEditText.setCursorVisible(false);
        dealExpEditText.setHint(getString(R.string.editor_chatbot_deal_exp_hint));
        mExpEditText = dealExpEditText;
        dealExpEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only when focus is gained, and hideKeyboardAndClearFocus is called before
                // the picker is shown.
                if (hasFocus) {
                    hideKeyboardAndClearFocus();
                    DateTime dateTime;
                    // The picker opens on the stored expiration converted to the device zone, or
                    // on today if none is stored.
                    if (mItem.getDealExpiration() != null) {
                        dateTime = mItem.getDealExpiration().withZone(DateTimeZone.getDefault());
                    } else {
                        dateTime = DateTime.now();
                    }
                    final DateTime startTime = dateTime;
                    // DatePicker months are 0-based and Joda months 1-based, hence the -1 on the
                    // way in and the +1 in onDateSet: March is passed as 2 and read back as 3.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            selectedTime = new DateTime(year, monthOfYear + 1, dayOfMonth, startTime.getHourOfDay(), startTime.getMinuteOfHour());
                            // The start time's hour and minute are replaced with 23:59, so a deal
                            // runs to the end of the picked local day. In a UTC+2 zone that is
                            // stored as 21:59 UTC.
                            selectedTime = selectedTime.withHourOfDay(23).withMinuteOfHour(59);
                            mItem.setDealExpiration(selectedTime.withZone(DateTimeZone.UTC));
                            // The field shows the stored instant through the formatter.
                            mExpEditText.setText(formatter.format(mItem.getDealExpiration().toDate()));
                            selectedTime = null;
                            // Refreshed here because the picker bypasses the text watchers.
                            refreshNonTextFieldsUi();
                        }
                    }, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
                    datePickerDialog.show();
                }
            }
        });
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        // A default-flagged name leaves the field empty, so the hint shows and the name counts as
        // required.
        String dealName = item.isDealNameDefault() ? null : item.getName();
        mNameEditText.setText(dealName);
        mDescEditText.setText(item.getDealDescription());
        // The expiration is read from mItem, not from item, after super.populate.
        if (mItem.getDealExpiration() == null) {
            mExpEditText.setText(null);
        } else {
            mExpEditText.setText(formatter.format(mItem.getDealExpiration().toDate()));
        }
        refreshNonTextFieldsUi();
    }

    private void refreshNonTextFieldsUi() {
        lblTitle.setText(getString(R.string.editor_edit_deal_details_title));
        // The name marker shows while the name is empty or still the default; the expiration
        // marker shows while no date is set.
        mNameLabelRequired.setVisibility(TextUtils.isEmpty(mItem.getName()) || mItem.isDealNameDefault() ? View.VISIBLE : View.GONE);
        mExpLabelRequired.setVisibility(mItem.getDealExpiration() == null ? View.VISIBLE : View.GONE);
        // Save is enabled only when hasObjectChanges is true.
        mBtnSave.setEnabled(hasObjectChanges());
    }

    @Override
    protected MaterialEditText getKeyboardTextField() {
        // the name field takes the keyboard only while it is still empty
        return mNameEditText != null && mNameEditText.getText().toString().isEmpty() ? mNameEditText : null;
    }

    @Override
    protected boolean checkRequiredFields() {
        // Equal lengths pass. The name is checked first, so only one dialog appears even if both
        // fields are too long.
        if (mItem.getName().length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotStepItemLabelMaxLength()));
            return false;
        } else if (mItem.getDealDescription().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));

            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean hasObjectChanges() {
        // A new step only needs some content. An edited step also needs its name, description or
        // expiration to differ from mInitialItem, compared null-safely.
        boolean hasContent = !mItem.isStepEmpty();
        if (!isEdit) {
            return hasContent;
        } else {
            return hasContent && (!Objects.equal(mInitialItem.getName(), mItem.getName()) || !Objects.equal(mInitialItem.getDealDescription(), mItem.getDealDescription()) || !Objects.equal(mInitialItem.getDealExpiration(), mItem.getDealExpiration()));
        }
    }

    @Override
    protected boolean shouldOpenKeyboardOnStart() {
        // Asks for the keyboard on open; getKeyboardTextField offers the name field only while it
        // is empty.
        return true;
    }

}
