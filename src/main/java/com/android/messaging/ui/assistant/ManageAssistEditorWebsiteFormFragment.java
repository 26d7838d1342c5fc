/*
 * Edits one website contact-form step: a label, an opening message, a closing message, a delivery
 * email and a list of question sub-steps, all held in mItem, a copy built in populate. populate
 * fills the label, then setupUI fills the other fields, and one shared TextWatcher writes every
 * field back into mItem on each edit and refreshes the length labels. Questions are added through
 * createAddListItemAlertDialog and edited in place through onStepItemEdit. hasObjectChanges
 * compares the live fields against mInitialItem, and checkRequiredFields gates saving on length
 * limits and on having at least one question.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.base.Objects;

public class ManageAssistEditorWebsiteFormFragment extends ManageAssistEditorStepItemFragment {

    @BindView(R.id.llEmail) ViewGroup llEmail;
    @BindView(R.id.et_email) InputWithLabel mEmailText;
    /**
     * Set by the edit dialog when a question's name or required flag really changes; once true it
     * makes hasObjectChanges report a change whatever the other comparisons say.
     */
    boolean itemChanged = false;

    /**
     * Attached to the label, welcome, message and email fields, so an edit in any one of them
     * copies all four trimmed texts into mItem, not just the one that changed.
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

            // The setters run before the label updates below because
            // updateMessageLabelTextOnMaxLength reads the message lengths from mItem, not from the
            // fields.
            mItem.setName(mMenuLabelEditText.getText().toString().trim());
            mItem.setOpeningMessage(mWelcomeEditText.getText().toString().trim());
            mItem.setClosingMessage(mMessageEditText.getText().toString().trim());
            mItem.setDeliverEmail(mEmailText.getText().toString().trim());
            updateMenuLabelTextOnMaxLength();
            updateMessageLabelTextOnMaxLength();
            invalidateOptionsMenu();
        }
    };

    @Override
    public void populate(CallAssistStep item) {
        // The watcher and both dialogs work on this new CallAssistStep built from item, not on
        // item itself.
        mItem = new CallAssistStep(item);
        // The watcher is detached while the text is set from code; otherwise setText would fire
        // afterTextChanged and copy the other, not yet filled fields into mItem, overwriting the
        // opening, closing and email values just taken from item. Removing first also keeps it
        // from being registered twice on repeated calls.
        mMenuLabelEditText.removeTextChangedListener(formwatcher);
        mMenuLabelEditText.setText(mItem.getName());
        mMenuLabelEditText.addTextChangedListener(formwatcher);
        mMenuLabelEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMenuLabelTextOnMaxLength();
            }
        });
        reloadList();
        setupUI();
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        llEmail.setVisibility(View.VISIBLE);
        mWelcomeEditText.removeTextChangedListener(formwatcher);
        // Both messages are set up as multiline, sentence-capitalized text with setMaxChars(1000)
        // and no line cap; the configured limits are checked separately in checkRequiredFields and
        // flagged in updateMessageLabelTextOnMaxLength.
        mWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mWelcomeEditText.setMaxChars(1000);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
        mWelcomeEditText.setText(mItem.getOpeningMessage());
        mWelcomeEditText.addTextChangedListener(formwatcher);
        // updateMessageLabelTextOnMaxLength only warns for the field that has focus, so each focus
        // change must rerun it to move or clear the warning.
        mWelcomeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });
        mWelcomeGroup.setVisibility(View.VISIBLE);

        mMessageEditText.removeTextChangedListener(formwatcher);
        mMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mMessageEditText.setMaxChars(1000);
        mMessageEditText.setMaxLines(Integer.MAX_VALUE);
        mMessageEditText.setText(mItem.getClosingMessage());
        mMessageEditText.addTextChangedListener(formwatcher);
        mMessageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });
        mMessageGroup.setVisibility(View.VISIBLE);
        mMenuLabelEditText.setHint(R.string.editor_step_label_hint_provide_info);
        mWelcomeEditText.setHint(R.string.editor_step_message_hint_form);
        mMessageEditText.setHint(R.string.editor_step_message_hint_form);
        mActionsTitle.setText(getString(R.string.editor_step_actions_title_form));
        emptyText.setText(getString(R.string.editor_step_actions_no_items_form));
        mActionsGroup.setVisibility(View.VISIBLE);
        mFloatingButton.setVisibility(View.VISIBLE);
        mEmailText.setText(mItem.getDeliverEmail());
        // Remove-then-add leaves the watcher registered once on the email field even when setupUI
        // runs more than once.
        mEmailText.removeTextChangedListener(formwatcher);
        mEmailText.addTextChangedListener(formwatcher);
        mAddItem.setVisibility(View.VISIBLE);
        mAddItem.setText(getString(R.string.meetings_edit_add_question));
        // The floating button ends up GONE, overriding the VISIBLE set a few steps earlier.
        mFloatingButton.setVisibility(View.GONE);
        updateToolBar(isEdit ? getString(R.string.editor_step_edit_title) : getString(R.string.editor_step_create_title));
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // An empty email field takes focus 300 ms after display, and only when the inherited
        // shouldBeEnabledOnSave flag is true.
        if (TextUtils.isEmpty(mEmailText.getText()) && shouldBeEnabledOnSave) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEmailText.focusOnInput();
                }
            }, 300);
        }
    }

    @Override
    protected void updateMessageLabelTextOnMaxLength() {
        // Warns about at most one message per call: the opening message is checked first and only
        // while its field has focus, then the closing message only while its field has focus; in
        // every other case both titles go back to plain text. Example: with a limit of 500 and a
        // 520-character opening message in the focused welcome field, the title becomes the form
        // title, a space and a bidi-wrapped "(520, 500)", with everything after the title drawn in
        // red.
        if(mItem.getOpeningMessage() != null && mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() && mWelcomeEditText.hasFocus()) {
            String openingMessageTitleText = getString(R.string.editor_step_opening_message_title_form);
            // The count pair is passed through bidiFormatter.unicodeWrap so it keeps its own
            // direction next to right-to-left title text; both String.format calls use the app's
            // stored locale for the digits.
            String openinMessageNumOfMaxCharsLabelText = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%s, %s)",
                    mItem.getOpeningMessage().length(),
                    getConfigurationsProxy().getBotMessageMaxLength()));
            SpannableString termsString = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", openingMessageTitleText,
                    openinMessageNumOfMaxCharsLabelText));
            ForegroundColorSpan graySpan = new ForegroundColorSpan(getResources().getColor(R.color.red, null));
            try {
                // The span starts at the title's length, which is the separating space, and runs
                // to the end; if setSpan throws, the trace is printed and the title is still set,
                // only without color.
                termsString.setSpan(graySpan, openingMessageTitleText.length(), termsString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWelcomeMessageTitle.setText(termsString);
        }
        else if(mItem.getClosingMessage() != null && mItem.getClosingMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() && mMessageEditText.hasFocus()) {
            String messageTitleText = getMessageTitleText();
            String openinMessageNumOfMaxCharsLabelText = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%s, %s)",
                    mItem.getClosingMessage().length(),
                    getConfigurationsProxy().getBotMessageMaxLength()));
            SpannableString termsString = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", messageTitleText,
                    openinMessageNumOfMaxCharsLabelText));
            ForegroundColorSpan graySpan = new ForegroundColorSpan(getResources().getColor(R.color.red, null));
            try {
                termsString.setSpan(graySpan, messageTitleText.length(), termsString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMessageTitle.setText(termsString);
        } else {
            mWelcomeMessageTitle.setText(getString(R.string.editor_step_opening_message_title_form));
            mMessageTitle.setText(getMessageTitleText());
        }
    }

    @Override
    protected String getMessageTitleText() {
        // isStart picks the chatbot message title; otherwise the website contact form title is
        // used.
        return isStart ? getString(R.string.editor_chatbot_message_title) : getString(R.string.editor_step_message_title_website_contact_form);
    }

    @Override
    public boolean hasObjectChanges() {
        // A change is reported if any trimmed field differs from mInitialItem, if equalsSteps
        // finds the question lists differ, or if itemChanged is set. A null initial email is
        // compared as "", so an unset email with an empty field counts as unchanged; the other
        // fields use Objects.equal directly, where a null initial value never matches the field
        // text.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mWelcomeEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getClosingMessage(), mMessageEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getDeliverEmail() == null ? "" : mInitialItem.getDeliverEmail(), mEmailText.getText().toString().trim()) ||
                !mInitialItem.equalsSteps(mItem) || itemChanged;
    }

    @Override
    protected boolean checkRequiredFields() {
        // Checks stop at the first failure, which shows a dialog and returns false: the inherited
        // checks, the opening message against getMiniWebsiteFormItemHeaderMaxLen, the closing
        // message against getMiniWebsiteFormItemThankYouMessageMaxLen, then the question count.
        // Both messages have length() called on them, so they must be non-null by this point.
        if(!super.checkRequiredFields()) {
            return false;
        } else if(mItem.getOpeningMessage().length() > getConfigurationsProxy().getMiniWebsiteFormItemHeaderMaxLen()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        } else if(mItem.getClosingMessage().length() > getConfigurationsProxy().getMiniWebsiteFormItemThankYouMessageMaxLen()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getMiniWebsiteFormItemThankYouMessageMaxLen()));
            return false;
        } else if(mItem.getSteps().size() == 0) { // a form needs at least one question
            getBaseActivity().showDialog(getString(R.string.question_required));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected AlertDialog createAddListItemAlertDialog() {
        // Builds the add-question dialog: a text input plus a row whose check icon's selected
        // state records whether the question is required.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        View selectOptionView = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_required_dialog_input, null);
        ViewGroup llCheckRequired = selectOptionView.findViewById(R.id.ll_check_required);
        ImageView mCheckRequired = selectOptionView.findViewById(R.id.iv_check_required);
        EditText etInput = selectOptionView.findViewById(R.id.et_input);
        setupAlertDialogEdit(etInput);
        builder.setView(selectOptionView);
        builder.setMessage(null);
        builder.setPositiveButton(new SpannableString(getString(R.string.done)), (dialog, whichButton) -> {
            final String description = etInput.getText().toString().trim();
            boolean required = mCheckRequired.isSelected();
            // An empty or over-long description closes the dialog and shows an error instead;
            // nothing is added and the typed text is lost. Example: with a label limit of 40, a
            // description of 41 characters after trimming is rejected, one of 40 is accepted.
            if (TextUtils.isEmpty(description)) {
                dialog.dismiss();
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_edit_label_empty));
                return;
            } else if(description.length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
                dialog.dismiss();
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_label_length, getConfigurationsProxy().getBotStepItemLabelMaxLength()));
                return;
            }
            // The new question gets a generated identifier, mItem as its parent, and a type taken
            // from the parent: MESSAGE when mItem is a LIST step, INPUT otherwise.
            CallAssistStep callAssistStep = new CallAssistStep(SdkUtils.generateUUIDWithDefaultFormat(), description);
            callAssistStep.setParentId(mItem.getIdentifier());
            callAssistStep.setType(mItem.getType() == CallAssistStep.Type.LIST ? CallAssistStep.Type.MESSAGE : CallAssistStep.Type.INPUT);
            callAssistStep.setRequired(required);
            // Inserted at index 0, so the newest question comes first; reloadList and
            // invalidateOptionsMenu then run against the changed step list.
            mItem.getSteps().add(0, callAssistStep);
            dialog.dismiss();
            reloadList();
            invalidateOptionsMenu();
        });
        builder.setNegativeButton(R.string.cancel, null);
        // The check icon's selected state is the required flag: tapping the row toggles it, and
        // Done reads it.
        llCheckRequired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckRequired.setSelected(!mCheckRequired.isSelected());
            }
        });
        AlertDialog dialog = builder.create();
        // On show the input takes focus and the soft keyboard is requested 200 ms later on
        // mMainHandler; a null InputMethodManager skips the keyboard.
        dialog.setOnShowListener(dialog1 -> {
            etInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imm == null) {
                        return;
                    }
                    imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        });
        // Returned without being shown, unlike onStepItemEdit, which shows its own dialog.
        return dialog;
    }

    @Override
    protected void setupAlertDialogEdit(EditText editLabel) {
        // The inherited setup runs first, so the form-item hint set next wins over any hint it
        // applies.
        super.setupAlertDialogEdit(editLabel);
        editLabel.setHint((getString(R.string.editor_form_item_hint)));
    }

    @Override
    protected void onStepItemEdit(CallAssistStep item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        View selectOptionView = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_required_dialog_input, null);
        EditText etInput = selectOptionView.findViewById(R.id.et_input);
        ViewGroup llCheckRequired = selectOptionView.findViewById(R.id.ll_check_required);
        ImageView mCheckRequired = selectOptionView.findViewById(R.id.iv_check_required);
        etInput.setHint(getString(R.string.editor_form_item_hint));
        etInput.setText(item.getName());
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        mCheckRequired.setSelected(item.isRequired());
        builder.setView(selectOptionView);
        builder.setMessage(null);
        builder.setPositiveButton(new SpannableString(getString(R.string.save)), (dialog, whichButton) -> {
            final String description = etInput.getText().toString().trim();
            boolean required = mCheckRequired.isSelected();
            // An empty description leaves the question unchanged; the dialog still closes because
            // AlertDialog buttons dismiss after their listener runs.
            if (TextUtils.isEmpty(description)) {
                return;
            }
            // item must be found in mItem's steps by equals; an index of -1 would make get throw.
            CallAssistStep callAssistStep = mItem.getSteps().get(mItem.getSteps().indexOf(item));
            // itemChanged is set only when the name or required flag actually differs, so saving
            // the same values does not by itself mark the form changed.
            if(!description.equals(callAssistStep.getName()) || required != callAssistStep.isRequired()) {
                itemChanged = true;
            }
            callAssistStep.setName(description);
            callAssistStep.setRequired(required);
            dialog.dismiss();
            reloadList();
            invalidateOptionsMenu();
        });
        builder.setNegativeButton(R.string.cancel, null);
        llCheckRequired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckRequired.setSelected(!mCheckRequired.isSelected());
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialog1 -> {
            etInput.requestFocus();
            // Puts the cursor after the prefilled name.
            etInput.setSelection(item.getName().length());
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imm == null) {
                        return;
                    }
                    imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        });
        dialog.show();
    }
}
