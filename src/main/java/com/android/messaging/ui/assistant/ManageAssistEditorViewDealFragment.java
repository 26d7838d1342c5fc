/*
 * Edits a deal step through the shared step editor. The menu-label field holds the deal name, the
 * welcome field holds the description, and the message field is turned into an expiration date
 * picker. The edits go into mItem, a working copy made in populate: one TextWatcher copies the
 * name and description on each keystroke, and the date dialog writes the expiration.
 * hasObjectChanges compares that copy (plus the itemChanged flag) against mInitialItem.
 * checkRequiredFields rejects a description longer than the configured bot message limit. populate
 * must run first, because setupUI, the label updaters and the watcher all read mItem.
 */
package com.android.messaging.ui.assistant;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.messaging.R;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.util.DateFormatUtils;
import com.google.common.base.Objects;

import java.text.DateFormat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ManageAssistEditorViewDealFragment extends ManageAssistEditorStepItemFragment {

    /**
     * Set only when the rename dialog in onStepItemEdit gives a sub-step a different name.
     * hasObjectChanges then reports a change whatever equalsSteps returns.
     */
    boolean itemChanged = false;
    /**
     * Used only inside onDateSet to build the expiration, and cleared once it is stored.
     */
    private DateTime selectedTime;
    /**
     * Shows the expiration as abbreviated month, two-digit day and four-digit year. It is used
     * both when the field is filled and after a date is picked.
     */
    private DateFormat formatter = DateFormatUtils.getDateFormat("MMM dd, yyyy");
    /**
     * Attached to both the name field and the description field. A change in either one copies the
     * trimmed text of both fields into mItem, so the two stay in sync with what is on screen.
     */
    protected TextWatcher formwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String menuLabel = mMenuLabelEditText.getText().toString().trim();
            // Keeps the default name. If the field is empty and the initial name is non-empty and
            // equal to the configured default choice label, the step keeps that label with the
            // default flag set. In every other case the trimmed text becomes the name, even when
            // it is empty, and the flag is cleared. For example, clearing the field of a step that
            // started with the default label restores that label rather than an empty name.
            if (TextUtils.isEmpty(menuLabel)
                    && !TextUtils.isEmpty(mInitialItem.getName()) &&
                    Objects.equal(mInitialItem.getName(), getConfigurationsProxy().getBotViewDealStepChoiceLabel())) {
                mItem.setDealNameDefault(true);
                mItem.setName(mInitialItem.getName());
            } else {
                mItem.setDealNameDefault(false);
                mItem.setName(menuLabel);
            }
            mItem.setDealDescription(mWelcomeEditText.getText().toString().trim());
            updateMenuLabelTextOnMaxLength();
            updateMessageLabelTextOnMaxLength();
            // Rebuilds the options menu so it reflects the edited state.
            invalidateOptionsMenu();
        }
    };

    @Override
    public void populate(CallAssistStep step) {
        // Edits go to this copy, so the step that was passed in stays untouched until it is saved
        // elsewhere.
        mItem = new CallAssistStep(step);

        // The watcher is detached before setText. Otherwise afterTextChanged would fire and copy
        // the description field into mItem before setupUI has filled that field.
        mMenuLabelEditText.removeTextChangedListener(formwatcher);
        // A default name leaves the field empty, so the hint shows instead of the stock label.
        mMenuLabelEditText.setText(mItem.isDealNameDefault() ? null : mItem.getName());
        mMenuLabelEditText.setHint(getString(R.string.editor_chatbot_deal_name_hint));
        mSectionNameLabelRequired.setText(getString(R.string.required).toLowerCase());
        mMenuLabelEditText.addTextChangedListener(formwatcher);
        mMenuLabelEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMenuLabelTextOnMaxLength();
            }
        });
        // Both calls are the overrides below. setupUI loads the description and expiration from
        // the mItem that was just copied.
        reloadList();
        setupUI();


    }

    @Override
    protected void reloadList() {
        super.reloadList();
        // Hides the base editor's required marker for actions after each reload, because this step
        // shows no actions.
        mActionsLabelRequired.setVisibility(View.GONE);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mSectionName.setText(getString(R.string.editor_chatbot_deal_name_title));

        // Welcome Message
        mWelcomeEditText.removeTextChangedListener(formwatcher);
        // The welcome field is reused for the deal description: multi-line, capitalized sentences,
        // at most 1000 characters. Its text is set while the watcher is detached, so loading it
        // does not write back into mItem.
        mWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mWelcomeEditText.setMaxChars(1000);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
        mWelcomeEditText.setText(mItem.getDealDescription());
        mWelcomeEditText.addTextChangedListener(formwatcher);
        mWelcomeEditText.setHint(getString(R.string.editor_chatbot_deal_desc_hint));
        mWelcomeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });
        mWelcomeGroup.setVisibility(View.VISIBLE);

        // Message
        mMessageEditText.removeTextChangedListener(formwatcher);
        // The message field is reused for the expiration. It is never typed into, which is why the
        // cursor is hidden and focus opens a date picker instead.
        mMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mMessageEditText.setMaxChars(1000);
        mMessageEditText.setMaxLines(Integer.MAX_VALUE);
        // A missing expiration leaves the field empty so its hint is shown.
        if (mItem.getDealExpiration() == null) mMessageEditText.setText(null);
        else mMessageEditText.setText(formatter.format(mItem.getDealExpiration().toDate()));
        mMessageEditText.setCursorVisible(false);
        mMessageEditText.setHint(getString(R.string.editor_chatbot_deal_exp_hint));
        mMessageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each time the field gains focus, focus is dropped and the keyboard hidden before
                // the picker opens, so the next tap can focus the field and open the picker again.
                if (hasFocus) {
                    clearFocus();
                    hideKeyboard();
                    DateTime dateTime;
                    // The picker starts on the stored expiration, converted from storage into the
                    // device zone, or on the current time when none is set.
                    if (mItem.getDealExpiration() != null)
                        dateTime = mItem.getDealExpiration().withZone(DateTimeZone.getDefault());
                    else
                        dateTime = DateTime.now();
                    // DatePicker months count from zero while Joda months count from one, hence
                    // the -1 when opening and the +1 in onDateSet.
                    new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The date is built in the device's default zone, moved to 23:59, and
                            // then stored in UTC. For example, on a device at UTC+2, 23:59 local
                            // is stored as 21:59 UTC on the same day.
                            selectedTime = new DateTime(year, monthOfYear + 1, dayOfMonth, dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
                            // The deal expires at the end of the selected day
                            selectedTime = selectedTime.withHourOfDay(23).withMinuteOfHour(59);
                            mItem.setDealExpiration(selectedTime.withZone(DateTimeZone.UTC));
                            mMessageEditText.setText(formatter.format(mItem.getDealExpiration().toDate()));
                            selectedTime = null;
                            // Re-evaluates the required marker, which hides once an expiration
                            // exists.
                            updateMessageLabelTextOnMaxLength();
                            invalidateOptionsMenu();
                        }
                    }, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth()).show();
                }
            }
        });

        mMessageGroup.setVisibility(View.VISIBLE);

        // Actions
        mActionsGroup.setVisibility(View.GONE);

        // Floating Button
        mFloatingButton.setVisibility(View.GONE);


        mAddItem.setVisibility(View.GONE);

        // The title depends on whether an existing step is being edited or a new one created.
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
        // Move the expiration field to the end of its container
        LinearLayout layout = (LinearLayout) mMessageGroup.getParent();
        layout.removeView(mMessageGroup);
        layout.addView(mMessageGroup);
    }

    @Override
    protected void updateMenuLabelTextOnMaxLength() {
        super.updateMenuLabelTextOnMaxLength();
        // The name is marked required while it is empty or still the default label.
        mSectionNameLabelRequired.setVisibility(
                TextUtils.isEmpty(mItem.getName()) || mItem.isDealNameDefault() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void updateMessageLabelTextOnMaxLength() {
        // The red counter appears only while the description is over the limit and its field has
        // focus. With a limit of 500 and a 512-character description, the title reads as the label
        // followed by "(512, 500)". The span runs from the end of the label text to the end of the
        // string, so it colours the space and the counter. If setSpan throws, the exception is
        // printed and the label is still shown without colour.
        if (mItem.getDealDescription() != null &&
                mItem.getDealDescription().length() > getConfigurationsProxy().getBotMessageMaxLength()
                && mWelcomeEditText.hasFocus()) {
            String mMessageLabelText = getString(R.string.editor_chatbot_deal_desc_title);
            String charCountText = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%s, %s)", mItem.getDealDescription().length(), getConfigurationsProxy().getBotMessageMaxLength()));

            SpannableString labelText = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", mMessageLabelText, charCountText));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red, null));
            try {
                labelText.setSpan(colorSpan, mMessageLabelText.length(), labelText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            mWelcomeMessageTitle.setText(labelText);
        } else {
            mWelcomeMessageTitle.setText(getString(R.string.editor_chatbot_deal_desc_title));
            mMessageTitle.setText(getMessageTitleText());
        }
        // The description is never marked required. The expiration is marked required until one
        // has been picked.
        mWelcomeMessageTitleRequired.setVisibility(View.GONE);
        mMessageTitleRequired.setVisibility(mItem.getDealExpiration() != null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_chatbot_deal_exp_title);
    }

    @Override
    protected String getMenuTitleLabelText() {
        return getString(R.string.editor_chatbot_deal_name_title);
    }

    @Override
    public boolean hasObjectChanges() {
        // The name and expiration come from mItem, but the description is read from the live field
        // text. Any sub-step difference or an in-dialog rename also counts as a change.
        return !Objects.equal(mInitialItem.getName(), mItem.getName()) ||
                !Objects.equal(mInitialItem.getDealDescription(), mWelcomeEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getDealExpiration(), mItem.getDealExpiration()) ||
                !mInitialItem.equalsSteps(mItem) || itemChanged;
    }

    @Override
    protected boolean checkRequiredFields() {
        // The base class checks run first. The length check only runs once they pass.
        if (!super.checkRequiredFields()) return false;

        // The description may still be null when its text was never edited; a null description
        // has no length to exceed the limit.
        if (mItem.getDealDescription() != null
                && mItem.getDealDescription().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }

    @Override
    protected String labelCantbeEmpty() {
        return getString(R.string.error_edit_name_empty);
    }

    @Override
    protected AlertDialog createAddListItemAlertDialog() {
        AlertDialog a = super.createAddListItemAlertDialog();

        return a;
    }

    @Override
    protected void setupAlertDialogEdit(EditText newName) {
        super.setupAlertDialogEdit(newName);
        newName.setHint(getString(R.string.editor_form_item_hint));
    }

    @Override
    protected void onStepItemEdit(CallAssistStep step) {
        // Opens a one-field dialog to rename a sub-step of this deal. The field is prefilled with
        // the step's current name.
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);

        View dialogXML = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText newName = dialogXML.findViewById(R.id.et_input);

        newName.setHint(getString(R.string.editor_form_item_hint));
        newName.setText(step.getName());
        newName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));

        alert.setView(dialogXML);
        alert.setMessage(null);

        alert.setPositiveButton(new SpannableString(getString(R.string.save)),
                (dialog, which) -> {
                    String label = newName.getText().toString().trim();
                    // Blank or whitespace-only input leaves the step as it was.
                    if (TextUtils.isEmpty(label)) return;
                    // The step is looked up in mItem's list by equals, and that list entry is
                    // renamed in place. The flag is set only when the text actually differs.
                    CallAssistStep existingStep = mItem.getSteps().get(mItem.getSteps().indexOf(step));
                    if (!label.equals(existingStep.getName())) {
                        itemChanged = true;
                    }
                    existingStep.setName(label);

                    dialog.dismiss();
                    invalidateOptionsMenu();

                    // The list is reloaded after the rename so it shows the new name.
                    reloadList();
                });

        alert.setNegativeButton(R.string.cancel, null);

        final AlertDialog a = alert.create();
        // Once the dialog is shown, the field takes focus with the cursor at the end. The soft
        // keyboard is then requested 200 ms later on the main handler, and skipped when no input
        // service is available.
        a.setOnShowListener(dialog -> {
            newName.requestFocus();
            newName.setSelection(step.getName().length());

            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imm == null) {
                        return;
                    }
                    imm.showSoftInput(newName, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        });

        a.show();
    }
}
