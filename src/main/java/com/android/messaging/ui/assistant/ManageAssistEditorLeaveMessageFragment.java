/*
 * Edits a leave-message step made of a menu label, an opening message and a closing message.
 * populate builds mItem from the given step and binds the label, then calls reloadList and
 * setupUI, which bind the two message fields. One shared TextWatcher copies all three trimmed
 * texts into mItem on every edit, then refreshes the over-limit labels. checkRequiredFields adds
 * length checks on both messages, and hasObjectChanges compares the views and steps with
 * mInitialItem, plus a flag set when a child step is renamed through the dialog built in
 * onStepItemEdit.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.DialogInterface;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.messaging.R;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorLeaveMessageFragment extends ManageAssistEditorStepItemFragment {

    /**
     * Set by the rename dialog when a child step's name actually changes. Nothing in this class
     * clears it, so once set, hasObjectChanges reports a change from then on.
     */
    boolean itemChanged = false;

    /**
     * Attached to all three edit texts, so any edit rereads every field instead of only the one
     * that changed, keeping mItem's name and both messages in step with the views.
     */
    protected TextWatcher formwatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            mItem.setName(mMenuLabelEditText.getText().toString().trim());
            mItem.setOpeningMessage(mWelcomeEditText.getText().toString().trim());
            mItem.setClosingMessage(mMessageEditText.getText().toString().trim());
            // The label updates must run after the setters above, because they read the lengths
            // from mItem rather than from the views.
            updateMenuLabelTextOnMaxLength();
            updateMessageLabelTextOnMaxLength();
            invalidateOptionsMenu();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    public void populate(CallAssistStep item){
        // Edits go to a new CallAssistStep built from item, not to item itself; setupUI reads
        // mItem, so it must be assigned before reloadList and setupUI run below.
        mItem = new CallAssistStep(item);

        // The watcher is detached while the label is set in code. Otherwise afterTextChanged would
        // fire and copy the message views, not yet bound to this step, into mItem's opening and
        // closing messages.
        mMenuLabelEditText.removeTextChangedListener(formwatcher);
        mMenuLabelEditText.setText(mItem.getName() );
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
    protected void reloadList() {
        super.reloadList();
        // This step type has no required actions, so the marker shown by the base reload is hidden
        // again.
        mActionsLabelRequired.setVisibility(View.GONE);
    }
    @Override
    protected void setupUI(){
        super.setupUI();
        // The watcher is detached around setText for the same reason as in populate: binding the
        // field must not count as a user edit.
        mWelcomeEditText.removeTextChangedListener(formwatcher);
        mWelcomeEditText.setInputType(  InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE );
        // A fixed cap of 1000 on the view itself; the configured bot message limit used for the
        // red counter and in checkRequiredFields is a separate value.
        mWelcomeEditText.setMaxChars(1000);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
        mWelcomeEditText.setText( mItem.getOpeningMessage()  );
        mWelcomeEditText.addTextChangedListener(formwatcher);
        mWelcomeEditText.setHint(getConfigurationsProxy().getDefaultBotLeaveMessageInputStepOpeningMessage());
        // The over-limit counter is shown only for the focused field, so gaining or losing focus
        // must recompute both titles.
        mWelcomeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });
        mWelcomeGroup.setVisibility(View.VISIBLE);


        mMessageEditText.removeTextChangedListener(formwatcher);
        mMessageEditText.setInputType(  InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES| InputType.TYPE_TEXT_FLAG_MULTI_LINE );
        mMessageEditText.setMaxChars(1000);
        mMessageEditText.setMaxLines(Integer.MAX_VALUE);
        mMessageEditText.setText( mItem.getClosingMessage()  );
        mMessageEditText.addTextChangedListener(formwatcher);
        mMessageEditText.setHint(getConfigurationsProxy().getDefaultBotLeaveMessageStepClosingMessage());
        mMessageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });
        mMessageGroup.setVisibility(View.VISIBLE);

        mMenuLabelEditText.setHint(getConfigurationsProxy().getBotLeaveMessageStepChoiceLabel());




        // This step shows no action list, floating button or add-item control; only the label and
        // the two message fields stay visible.
        mActionsGroup.setVisibility(View.GONE);

        mFloatingButton.setVisibility(View.GONE);
        mAddItem.setVisibility(View.GONE);
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));


        // Move the message group to the bottom of its parent layout
        LinearLayout linearLayout = (LinearLayout) mMessageGroup.getParent();
        // addView without an index appends, so removing and re-adding the group makes it the last
        // child, after the welcome group.
        linearLayout.removeView(mMessageGroup);
        linearLayout.addView(mMessageGroup);
    }


    @Override
    protected void updateMessageLabelTextOnMaxLength(){
        // At most one title gets a counter: the opening message is checked first, and a field
        // counts only when it is over the limit and also focused. Example with a limit of 500: a
        // focused opening message of 620 chars gives "<title> (620, 500)", with the span covering
        // the space and the counts in red.
        if (mItem.getOpeningMessage() != null && mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() && mWelcomeEditText.hasFocus()) {
            String blueText = getString(R.string.editor_chatbot_message_title);
            // The counts are bidi-wrapped so "(620, 500)" keeps its order inside a right-to-left
            // title.
            String currentLength = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%s, %s)",  mItem.getOpeningMessage().length(), getConfigurationsProxy().getBotMessageMaxLength()));

            SpannableString spannableString = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),"%s %s", blueText, currentLength));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red,null));
            try {
                spannableString.setSpan(foregroundColorSpan, blueText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }catch (Exception e){
                e.printStackTrace();
            }
            mWelcomeMessageTitle.setText(spannableString);

        } else if (mItem.getClosingMessage() != null  && mItem.getClosingMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() && mMessageEditText.hasFocus()) {
            String blueText = getMessageTitleText();
            String currentLength = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%s, %s)",  mItem.getClosingMessage().length(), getConfigurationsProxy().getBotMessageMaxLength()));

            SpannableString spannableString = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),"%s %s", blueText, currentLength));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red,null));
            try {
                spannableString.setSpan(foregroundColorSpan, blueText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }catch (Exception e){
                e.printStackTrace();
            }
            mMessageTitle.setText(spannableString);

        } else {
            // Reached when neither field is both focused and over the limit; both titles go back
            // to plain text with no counter.
            mWelcomeMessageTitle.setText(getString(R.string.editor_chatbot_message_title));
            mMessageTitle.setText(getMessageTitleText());
        }

        // A null or empty opening message is marked as required.
        mWelcomeMessageTitleRequired.setVisibility(!TextUtils.isEmpty(mItem.getOpeningMessage())?View.GONE:View.VISIBLE);
        // The closing message is optional for this step, so its required marker is always hidden.
        mMessageTitleRequired.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_message_closing_title_leave_message);
    }

    @Override
    public boolean hasObjectChanges() {
        // The three fields are compared as trimmed view text against the initial step. equalsSteps
        // covers the child step list, and itemChanged covers child renames made through the
        // dialog.
        return !Objects.equal( mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim() ) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mWelcomeEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getClosingMessage(), mMessageEditText.getText().toString().trim()) ||
                !mInitialItem.equalsSteps(mItem) ||
                itemChanged;
    }
    @Override
    protected boolean checkRequiredFields() {
        // Base checks run first. The opening message is then checked before the closing one, so
        // only the first violation is reported; a null message skips its check.
        if (!super.checkRequiredFields()){
            return false;
        } if( mItem.getOpeningMessage() != null && mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() ){
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,getConfigurationsProxy().getBotMessageMaxLength() ));
            return false;
        }else if( mItem.getClosingMessage() != null && mItem.getClosingMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() ){
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,getConfigurationsProxy().getBotMessageMaxLength() ));
            return false;
        } else
            return true;
    }

    @Override
    protected AlertDialog createAddListItemAlertDialog() {
        return super.createAddListItemAlertDialog();
    }

    @Override
    protected void setupAlertDialogEdit(EditText editText) {
        super.setupAlertDialogEdit(editText);
        editText.setHint(getString(R.string.editor_form_item_hint));
    }
    @Override
    protected void onStepItemEdit(final CallAssistStep callAssistStep) {
        // A single-field dialog for renaming one child step; the caller's step is passed in and
        // looked up again in mItem's list on save.
        AlertDialog.Builder dialog = new  AlertDialog.Builder(getActivity(), com.android.messaging.R.style.BugleTheme_AlertDialogCustom);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText editText = view.findViewById(R.id.et_input);
        editText.setHint(getString(R.string.editor_form_item_hint) );
        editText.setText(  callAssistStep.getName() );
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.font_medium));
        dialog.setView(view);

        dialog.setMessage(null);


        dialog.setPositiveButton( new SpannableString( getString(R.string.save) ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String titleText = editText.getText().toString().trim();
                // Blank input changes nothing; the AlertDialog button still closes the dialog
                // after onClick returns.
                if (TextUtils.isEmpty(titleText)) {
                    return;
                }

                // Precondition: callAssistStep must be in mItem's steps, found by indexOf through
                // equals; the name is then written to the list's element.
                CallAssistStep child = mItem.getSteps().get( mItem.getSteps().indexOf(callAssistStep) );
                // Saving the same name leaves itemChanged untouched, so a no-op rename does not
                // mark the step as edited.
                if( !titleText.equals(child.getName()) ){
                    itemChanged = true;
                }
                child.setName( titleText );

                dialog.dismiss();
                invalidateOptionsMenu();
                // The list is rebuilt so the new name shows at once.
                reloadList();
            }
        });

        dialog.setNegativeButton(R.string.cancel, null);
        final AlertDialog dialogInstance = dialog.create();

        dialogInstance.setOnShowListener( dialogInterface -> {
            editText.requestFocus();
            // Puts the caret after the existing name; this needs getName to be non-null.
            editText.setSelection(callAssistStep.getName().length()
            );
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard request is posted 200 ms after the dialog shows, once focus has been
            // requested above; a null InputMethodManager skips it.
            mMainHandler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    if (imm == null) {
                        return;
                    }
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            },200);

        });
        dialogInstance.show();

    }
}
