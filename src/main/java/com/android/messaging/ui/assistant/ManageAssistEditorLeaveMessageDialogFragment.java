/*
 * Dialog that edits a leave-message step through two text fields, an opening message and a closing
 * message, in place of the base single text area. setupUI inflates the two input layouts into
 * llContent once and finds them again by tag on later calls, then wires a watcher to each field.
 * Each watcher copies its trimmed text into mItem and calls refreshNonTextFieldsUi, which updates
 * the opening message required marker and sets the save button from hasObjectChanges. populate
 * then fills both fields, which needs setupUI to have assigned them first.
 */
package com.android.messaging.ui.assistant;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorLeaveMessageDialogFragment extends ManageAssistEditorStepItemDialogFragment {

    /**
     * Tags let setupUI find layouts it added earlier, so repeated calls do not add a second pair.
     */
    private final static String OPENING_MESSAGE_TAG = "OPENING_MESSAGE_TAG";
    private final static String CLOSING_MESSAGE_TAG = "CLOSING_MESSAGE_TAG";

    private TextView mOpeningMessageLabelRequired;
    private MaterialEditText mOpeningMessageEditText;
    private MaterialEditText mClosingMessageEditText;

    /**
     * Keeps mItem's opening message in step with the field, and the save button state follows each
     * edit.
     */
    protected TextWatcher openingMessageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {
            mItem.setOpeningMessage(editable.toString().trim());
            refreshNonTextFieldsUi();
        }
    };

    protected TextWatcher closingMessageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            mItem.setClosingMessage(editable.toString().trim());
            refreshNonTextFieldsUi();
        }
    };

    @Override
    protected void setupUI() {
        super.setupUI();
        // Manually setup 2 edit texts
        llContentText.setVisibility(View.GONE);
        View mOpeningMessageLayout = llContent.findViewWithTag(OPENING_MESSAGE_TAG);
        if (mOpeningMessageLayout == null) {
            mOpeningMessageLayout = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout,
                    null);
            mOpeningMessageLayout.setTag(OPENING_MESSAGE_TAG);
            llContent.addView(mOpeningMessageLayout);
        }
        ((TextView) mOpeningMessageLayout.findViewById(R.id.tvMessageTitle))
                .setText(getString(R.string.editor_chatbot_message_title));
        mOpeningMessageLabelRequired = mOpeningMessageLayout.findViewById(R.id.tvMessageTitleRequired);
        mOpeningMessageLabelRequired.setText(getString(R.string.required).toLowerCase());

        MaterialEditText openingMessageEditText = mOpeningMessageLayout.findViewById(R.id.et_message);
        // Removing first keeps a repeated setupUI from stacking a second copy of the same watcher
        // on a reused field.
        openingMessageEditText.removeTextChangedListener(openingMessageWatcher);
        openingMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The field caps input at 1000 characters; its hint is the configured default opening
        // message.
        openingMessageEditText.setMaxChars(1000);
        openingMessageEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        openingMessageEditText.setMaxLines(Integer.MAX_VALUE);
        openingMessageEditText.addTextChangedListener(openingMessageWatcher);
        openingMessageEditText.setHint(getConfigurationsProxy().getDefaultBotLeaveMessageInputStepOpeningMessage());
        mOpeningMessageEditText = openingMessageEditText;

        // Same lookup for the closing layout, which also gets a normal top margin to separate it
        // from the opening one; the cast relies on llContent giving its children margin layout
        // params.
        View mClosingMessageLayout = llContent.findViewWithTag(CLOSING_MESSAGE_TAG);
        if (mClosingMessageLayout == null) {
            mClosingMessageLayout = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout,
                    null);
            mClosingMessageLayout.setTag(CLOSING_MESSAGE_TAG);
            llContent.addView(mClosingMessageLayout);
        }
        ((ViewGroup.MarginLayoutParams) mClosingMessageLayout.getLayoutParams()).topMargin = getResources()
                .getDimensionPixelOffset(R.dimen.spacing_normal);
        ((TextView) mClosingMessageLayout.findViewById(R.id.tvMessageTitle))
                .setText(getString(R.string.editor_step_message_closing_title_leave_message));

        MaterialEditText closingMessageEditText = mClosingMessageLayout.findViewById(R.id.et_message);
        closingMessageEditText.removeTextChangedListener(closingMessageWatcher);
        closingMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        closingMessageEditText.setMaxChars(1000);
        closingMessageEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        closingMessageEditText.setMaxLines(Integer.MAX_VALUE);
        closingMessageEditText.addTextChangedListener(closingMessageWatcher);
        closingMessageEditText.setHint(getConfigurationsProxy().getDefaultBotLeaveMessageStepClosingMessage());
        mClosingMessageEditText = closingMessageEditText;
    }

    @Override
    protected boolean shouldOpenKeyboardOnStart() {
        // The keyboard is not opened automatically when this dialog starts.
        return false;
    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);
        // setText runs the watchers attached in setupUI, which write the trimmed texts into mItem;
        // the refresh below then sets the marker and save state from the final values.
        mOpeningMessageEditText.setText(item.getOpeningMessage());
        mClosingMessageEditText.setText(item.getClosingMessage());
        refreshNonTextFieldsUi();
    }

    private void refreshNonTextFieldsUi(){
        // The required marker shows while the opening message is null or empty; the closing
        // message has no such marker.
        mOpeningMessageLabelRequired.setVisibility(TextUtils.isEmpty(mItem.getOpeningMessage())? View.VISIBLE :View.GONE);
        mBtnSave.setEnabled(hasObjectChanges());
    }

    @Override
    public boolean hasObjectChanges() {
        if (!isEdit) {
            // When creating, a change means a non-empty opening message, so save stays disabled
            // until one is typed.
            return !TextUtils.isEmpty(mItem.getOpeningMessage());
        }
        // When editing, the opening message counts only if it differs and is non-empty, while any
        // closing message difference counts. Example: an initial opening "Hi" cleared to "" gives
        // equal false and empty true, so that part is false and save depends on the closing
        // message alone.
        return !(Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage()) || TextUtils.isEmpty(mItem.getOpeningMessage())) ||
                !Objects.equal(mInitialItem.getClosingMessage(), mItem.getClosingMessage());
    }
}
