/*
 * Edits a form step of a call assistant, which has a menu label, an opening message, a closing
 * message and a list of sub-steps shown as questions. populate builds the working mItem from the
 * given step and fills the label, then reloadList and setupUI fill the rest of the screen. One
 * TextWatcher is shared by the three text fields. After any edit it copies all three trimmed texts
 * into mItem, then refreshes the length warnings and the options menu. hasObjectChanges and
 * checkRequiredFields then judge the edited state against mInitialItem and the configured bot
 * message length limit.
 */
package com.android.messaging.ui.assistant;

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
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.messaging.R;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorFormFragment extends ManageAssistEditorStepItemFragment {
    /**
     * Set by onStepItemEdit when a sub-step gets a different name; hasObjectChanges reads it
     * alongside the field and step comparisons.
     */
    boolean itemChanged = false;

    /**
     * Attached to all three edit fields; each edit re-reads every field, not just the one that
     * changed, so after any edit mItem holds the trimmed text of all three.
     */
    protected TextWatcher formwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {
            mItem.setName(mMenuLabelEditText.getText().toString().trim());
            mItem.setOpeningMessage(mWelcomeEditText.getText().toString().trim());
            mItem.setClosingMessage(mMessageEditText.getText().toString().trim());
            // Recomputes the red length counters; both methods read mItem, so the setters above
            // must run first.
            updateMenuLabelTextOnMaxLength();
            updateMessageLabelTextOnMaxLength();
            invalidateOptionsMenu();
        }
    };

    @Override
    public void populate(final CallAssistStep item) {
        // mItem becomes a new CallAssistStep built from the passed step.
        mItem = new CallAssistStep(item);
        // The watcher is detached while the stored name is written, so loading does not run
        // afterTextChanged, which would read the other two fields before setupUI has filled them.
        mMenuLabelEditText.removeTextChangedListener(formwatcher);
        mMenuLabelEditText.setText(mItem.getName());
        mMenuLabelEditText.addTextChangedListener(formwatcher);

        // Re-evaluates the label length state whenever the label gains or loses focus.
        mMenuLabelEditText.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                updateMenuLabelTextOnMaxLength();
            }
        });
        // reloadList runs before setupUI; both read mItem, which must already be set.
        reloadList();
        setupUI();
    }

    @Override
    protected void reloadList() {
        super.reloadList();
        // The actions required marker shows only while the form has no sub-steps.
        mActionsLabelRequired.setVisibility(mItem.getSteps().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Same detach, fill, reattach order as for the label, here for the opening message field.
        mWelcomeEditText.removeTextChangedListener(formwatcher);
        mWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The field caps input at 1000 characters; the separate bot message limit is warned about
        // by updateMessageLabelTextOnMaxLength and enforced by checkRequiredFields.
        mWelcomeEditText.setMaxChars(1000);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
        mWelcomeEditText.setText(mItem.getOpeningMessage());
        mWelcomeEditText.addTextChangedListener(formwatcher);
        // Focus changes re-run the title check, because its warning only shows while the over-long
        // field has focus.
        mWelcomeEditText.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });
        mWelcomeGroup.setVisibility(View.VISIBLE);

        // The closing message field is loaded the same way, with the watcher detached during
        // setText.
        mMessageEditText.removeTextChangedListener(formwatcher);
        mMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mMessageEditText.setMaxChars(1000);
        mMessageEditText.setMaxLines(Integer.MAX_VALUE);
        mMessageEditText.setText(mItem.getClosingMessage());
        mMessageEditText.addTextChangedListener(formwatcher);

        mMessageEditText.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });
        mMessageGroup.setVisibility(View.VISIBLE);

        mMenuLabelEditText.setHint(R.string.editor_step_label_hint_provide_info);
        mWelcomeEditText.setHint(R.string.editor_step_form_opening_message_hint);
        mMessageEditText.setHint(R.string.editor_step_form_closing_message_hint);

        mActionsTitle.setText(getString(R.string.editor_step_actions_title_form));
        emptyText.setText(getString(R.string.editor_step_actions_no_items_form));
        mActionsGroup.setVisibility(View.VISIBLE);
        mFloatingButton.setVisibility(View.GONE);
        mAddItem.setVisibility(View.VISIBLE);

        // isEdit picks between the edit and create toolbar titles.
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
        // Removing and re-adding the closing message group moves it to the end of its
        // LinearLayout, so it appears after the other children.
        LinearLayout parent = (LinearLayout) mMessageGroup.getParent();
        parent.removeView(mMessageGroup);
        parent.addView(mMessageGroup);

        mAddItem.setText(getString(R.string.meetings_edit_add_question));
        mAddItem.setIcon(getResources().getDrawable(R.drawable.addquestion, null));
    }

    @Override
    protected void updateMessageLabelTextOnMaxLength() {
        // The opening message warning applies only if that message is longer than the limit and
        // its field has focus; otherwise the closing message is checked the same way, so at most
        // one title carries a warning.
        if (mItem.getOpeningMessage() != null && mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() && mWelcomeEditText.hasFocus()) {
            String titleText = getString(R.string.editor_step_opening_message_title_form);
            // With a limit of 500 and a 520-character message, the title is followed by "(520,
            // 500)"; unicodeWrap isolates the counter's direction in right-to-left text.
            String errorText = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                    "(%s, %s)", mItem.getOpeningMessage().length(), getConfigurationsProxy().getBotMessageMaxLength()));
            final SpannableString welcomeMessageTitleSpannable = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                    "%s %s", titleText, errorText));
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getResources().getColor(R.color.red, null));
            try {
                // The red span starts at the title's end, so it colours the space and the counter
                // but not the title.
                welcomeMessageTitleSpannable
                        .setSpan(foregroundSpan, titleText.length(), welcomeMessageTitleSpannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            mWelcomeMessageTitle.setText(welcomeMessageTitleSpannable);
        } else if (mItem.getClosingMessage() != null && mItem.getClosingMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() && mMessageEditText.hasFocus()) {
            // Uses getMessageTitleText so the start-step wording is kept in the warning too.
            String titleText = getMessageTitleText();

            String errorText = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                    "(%s, %s)", mItem.getClosingMessage().length(), getConfigurationsProxy().getBotMessageMaxLength()));
            final SpannableString messageTitleSpannable = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                    "%s %s", titleText, errorText));
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getResources().getColor(R.color.red, null));
            try {
                messageTitleSpannable
                        .setSpan(foregroundSpan, titleText.length(), messageTitleSpannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            mMessageTitle.setText(messageTitleSpannable);
        } else {
            // When neither field is both over the limit and focused, both titles revert to plain
            // text, which also clears a warning once focus leaves the field.
            mWelcomeMessageTitle.setText(getString(R.string.editor_step_opening_message_title_form));
            mMessageTitle.setText(getMessageTitleText());
        }
        // The required marker is shown only while the closing message is empty.
        mMessageTitleRequired.setVisibility(mItem.getClosingMessage().length() != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected String getMessageTitleText() {
        // isStart selects the chatbot message title instead of the form closing title.
        return getString(isStart ? R.string.editor_chatbot_message_title : R.string.editor_step_message_title_form);
    }

    @Override
    public boolean hasObjectChanges() {
        // Compares the live trimmed field text rather than mItem, plus the sub-step list and the
        // rename flag; any single difference counts as a change.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mWelcomeEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getClosingMessage(), mMessageEditText.getText().toString().trim()) ||
                !mInitialItem.equalsSteps(mItem) || itemChanged;
    }

    @Override
    protected boolean checkRequiredFields() {
        // Base checks run first; then each length check shows a dialog naming the limit and stops
        // at the first message that is too long.
        if (!super.checkRequiredFields()) {
            return false;
        }
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        if (mItem.getClosingMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }
        return true;
    }

    @Override
    protected AlertDialog createAddListItemAlertDialog() {
        return super.createAddListItemAlertDialog();
    }

    @Override
    protected void setupAlertDialogEdit(EditText editText) {
        super.setupAlertDialogEdit(editText);
        // After the base setup, the add-item dialog's field gets the form item hint.
        editText.setHint(getString(R.string.editor_form_item_hint));
    }

    @Override
    protected void onStepItemEdit(CallAssistStep item) {
        // Opens a rename dialog for an existing sub-step, prefilled with its current name.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText editText = rootView.findViewById(R.id.et_input);
        editText.setHint(getString(R.string.editor_form_item_hint));
        editText.setText(item.getName());
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        alertBuilder.setView(rootView);
        alertBuilder.setMessage(null);
        alertBuilder.setPositiveButton(new SpannableString(getString(R.string.save)), (dialogInterface, id) -> {
            String enteredItem = editText.getText().toString().trim();
            // Blank or whitespace-only input leaves the step unchanged; the dialog still closes,
            // as builder buttons dismiss it after the click.
            if (TextUtils.isEmpty(enteredItem)) {
                return;
            }
            // The step is looked up in mItem's list by indexOf, so item must match an element
            // there by equals.
            final CallAssistStep existingStep = mItem.getSteps().get(mItem.getSteps().indexOf(item));
            // The flag is raised only for a real rename; saving the same name leaves it as it was.
            if (!enteredItem.equals(existingStep.getName())) {
                itemChanged = true;
            }
            existingStep.setName(enteredItem);
            dialogInterface.dismiss();
            // Menu and list are refreshed so the new name and change state show at once.
            invalidateOptionsMenu();
            reloadList();
        });
        alertBuilder.setNegativeButton(R.string.cancel, null);
        final AlertDialog alertDialog = alertBuilder.create();
        alertDialog.setOnShowListener(dialogInterface -> {
            editText.requestFocus();
            // Places the cursor at the end of the current name.
            editText.setSelection(item.getName().length());
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested 200 ms after the dialog shows, via mMainHandler; if the
            // input service is unavailable nothing happens.
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imm == null) {
                        return;
                    }
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        });
        alertDialog.show();
    }
}
