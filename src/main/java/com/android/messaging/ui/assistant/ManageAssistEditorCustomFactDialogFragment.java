/*
 * Edits a custom-fact assistant step in a dialog with a single multi-line input. setupUI hides the
 * content text and advanced icon, shows the examples area, and adds a tagged input layout to
 * llContent the first time it runs. The watcher copies the trimmed input into mItem's opening
 * message and recomputes whether Save is enabled. prepareStepObject then copies that message into
 * the fact's title. populate reads mOpeningMessageEditText, so setupUI must have run before it.
 */
package com.android.messaging.ui.assistant;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorCustomFactDialogFragment extends ManageAssistEditorStepItemDialogFragment {
    /**
     * Tag used to find the inflated input layout inside llContent, so repeated setupUI calls reuse
     * it instead of adding another.
     */
    private static final String OPENING_MESSAGE_TAG = "OPENING_MESSAGE_TAG";

    private MaterialEditText mOpeningMessageEditText;

    @Override
    protected void prepareStepObject() {
        super.prepareStepObject();
        // Assumes mItem.getFact() is non-null at this point.
        mItem.getFact().setTitle(mItem.getOpeningMessage()); // This is where custom fact gets its title
    }

    @Override
    protected boolean checkRequiredFields() {
        // Assumes the opening message is non-null. Unlike the fragment variants, no superclass
        // check runs; this length limit is the only rule. With a configured maximum of 100, a
        // 101-character message shows the dialog and save is refused.
        if (mItem.getOpeningMessage().length() > getConfigurationsProxy().getAiBotCustomFactMaxLen()) {
            ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.maximum_chars_text_length,
                    getConfigurationsProxy().getAiBotCustomFactMaxLen()));
            return false;
        }
        return true;
    }

    @Override
    protected MaterialEditText getKeyboardTextField() {
        return mOpeningMessageEditText;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        llContentText.setVisibility(View.GONE);
        llExamples.setVisibility(View.VISIBLE); // Place holder for examples
        mAdvancedIcon.setVisibility(View.GONE);

        // Add opening message input/edittext
        View openingMessageLayout = llContent.findViewWithTag(OPENING_MESSAGE_TAG);
        // The layout is inflated and added only when no tagged child exists. Later calls just
        // reconfigure the existing views.
        if (openingMessageLayout == null) {
            openingMessageLayout = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout, null);
            openingMessageLayout.setTag(OPENING_MESSAGE_TAG);
            llContent.addView(openingMessageLayout);
        }

        TextView title = openingMessageLayout.findViewById(R.id.tvMessageTitle); // Hide title
        ((TextView)title).setVisibility(View.GONE);

        LinearLayout layout = openingMessageLayout.findViewById(R.id.ll_message_g); // Remove dividers
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        MaterialEditText messageEditText = openingMessageLayout.findViewById(R.id.et_message); // Setup edittext
        // Removing before adding keeps a single watcher registration when setupUI runs again on
        // the same view.
        messageEditText.removeTextChangedListener(openingMessageWatcher);
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        messageEditText.setHint(getString(R.string.assistant_ai_menu_fact_custom_hint));
        messageEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        messageEditText.setDividerHeight(1);
        messageEditText.setSupportMode(3);
        // This field-level cap of 100 is separate from getAiBotCustomFactMaxLen, which is checked
        // only in checkRequiredFields.
        messageEditText.setMaxChars(100);
        messageEditText.setMaxLines(8);
        messageEditText.addTextChangedListener(openingMessageWatcher);
        // The cast assumes the edit text sits in a parent that gives it margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageEditText.getLayoutParams();
        params.setMarginStart(0);
        messageEditText.setLayoutParams(params);
        // This is the only place the field is assigned, so getKeyboardTextField and populate see
        // null until setupUI has run.
        mOpeningMessageEditText = messageEditText;

    }

    @Override
    protected void populate(CallAssistStep item) {
        super.populate(item);

        lblTitle.setText(isEdit ? getString(R.string.assistant_ai_menu_fact_custom_edit_title) :
                getString(R.string.assistant_ai_menu_fact_custom_add_title));

        // If the watcher is attached, this setText fires it, which stores the trimmed text on
        // mItem and refreshes the Save button.
        mOpeningMessageEditText.setText(item.getOpeningMessage());

        // Also called here so the Save button state is correct even when setText does not change
        // the text.
        refreshNonTextFieldsUi();
    }

    protected TextWatcher openingMessageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The trimmed text is stored, so "  hello " becomes "hello", and whitespace-only input
            // becomes empty.
            mItem.setOpeningMessage(editable.toString().trim());

            refreshNonTextFieldsUi();
        }
    };

    private void refreshNonTextFieldsUi() {
        // Save is enabled exactly when hasObjectChanges reports an edit worth saving.
        mBtnSave.setEnabled(hasObjectChanges());
    }

    @Override
    public boolean hasObjectChanges() {
        // When creating, any non-empty message counts. When editing, the message must differ from
        // the initial one and be non-empty. With an initial "A", typing "A" gives false, clearing
        // the field gives false, and "B" gives true.
        if (!isEdit) {
            return !TextUtils.isEmpty(mItem.getOpeningMessage());
        } else {
            return !(Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage()) ||
                    TextUtils.isEmpty(mItem.getOpeningMessage()));
        }
    }
}
