/*
 * Edits an offering item's name, description and price inside a step dialog. newInstance wraps the
 * item in a CallAssistStep, stores it with flags as arguments, and picks the service, product or
 * generic subclass from the item type. setupUI adds or reuses three tagged input rows in
 * llContent, all sharing one TextWatcher, which on user edits runs populateTextValue and then
 * refreshNonTextFieldsUi to update the required label and the Done button. populate fills the
 * fields with the watcher muted, and saveChanges validates lengths, posts an added or changed
 * event on the default EventBus and dismisses.
 */
package com.android.messaging.ui.assistant;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.events.AssistEditorUserOfferingItemAddedEvent;
import com.android.messaging.ui.assistant.events.AssistEditorUserOfferingItemChangedEvent;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.google.common.collect.ImmutableList;

import org.greenrobot.eventbus.EventBus;

public class ManageAssistEditorUserOfferingDialogFragment extends ManageAssistEditorStepItemDialogFragment{

    public static final String DIALOG_TAG = "MANAGE_ASSIST_EDITOR_OFFER_ITEM_DIALOG_TAG";

    /**
     * Tags let setupUI find rows it already added to llContent and reuse them instead of inflating
     * duplicates.
     */
    private final static String NAME_TAG = "NAME_TAG";
    private final static String DESC_TAG = "DESC_TAG";
    private final static String PRICE_TAG = "PR_TAG";

    protected MaterialEditText mNameEditText;
    protected TextView mNameTitle;
    protected TextView mNameLabelRequired;

    protected MaterialEditText mPriceEditText;
    protected TextView mPriceTitle;

    protected MaterialEditText mDescEditText;
    protected TextView mDescTitle;

    /**
     * True while populate sets field text, so the watcher ignores those programmatic changes.
     */
    private boolean isManualChange;

    public static ManageAssistEditorUserOfferingDialogFragment newInstance(final OfferingItem aItem, final boolean aPremium, final boolean isEdit, final String aBotId, final CallAssistBot.Type aBotType) {

        final Bundle bundle = new Bundle();
        final CallAssistStep step = new CallAssistStep(aItem);


        // The bot type is stored by its string form, or null when absent.
        bundle.putString("EXTRA_SETTINGS", aBotType != null ? aBotType.toString() : null);
        bundle.putString("extra_bot_id", aBotId);

        bundle.putBoolean("extra_premium", aPremium);
        bundle.putBoolean("extra_isedit", isEdit);

        ManageAssistEditorUserOfferingDialogFragment fragment = null;
        // SERVICE and OFFERING items get dedicated subclasses; any other type falls back to this
        // class. All share the same arguments bundle.
        switch (aItem.getType()){
            case SERVICE:{
                fragment = new ManageAssistEditorUserServiceDialogFragment();
                break;
            }
            case OFFERING:{
                fragment = new ManageAssistEditorUserProductDialogFragment();
                break;
            }
            default: {
                fragment = new ManageAssistEditorUserOfferingDialogFragment();
            }
        }

        bundle.putParcelable("extra_step", step);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupDialog(final Dialog aDialog, final int aStyle) {
        super.setupDialog(aDialog, aStyle);

        // The builder gets no entries, so the CombinedMediator is created with an empty list.
        final ImmutableList.Builder<SingleCallMediator> paramsBuilder = new ImmutableList.Builder<>();

        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity)getActivity(), paramsBuilder.build());
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        // Hides the inherited single-text area and advanced icon, since the three rows below
        // replace them.
        llContentText.setVisibility(View.GONE);
        mAdvancedIcon.setVisibility(View.GONE);
        mBtnSave.setText(getString(R.string.done));

        View vName = llContent.findViewWithTag(NAME_TAG);
        // Only inflated on the first pass; a repeated setupUI reuses the tagged row already in
        // llContent.
        if(vName == null){
            vName = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout, null);
            vName.setTag(NAME_TAG);
            llContent.addView(vName);
        }

        mNameTitle = ((TextView)vName.findViewById(R.id.tvMessageTitle));
        mNameLabelRequired = ((TextView)vName.findViewById(R.id.tvMessageTitleRequired));
        mNameLabelRequired.setText(getString(R.string.required).toLowerCase());

        MaterialEditText mvName = (MaterialEditText)vName.findViewById(R.id.et_message);
        // Removing the watcher before adding it keeps a reused field from getting it twice and
        // firing duplicate refreshes per keystroke.
        mvName.removeTextChangedListener(fieldsWatcher);
        mvName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mvName.setMaxChars(1000);
        mvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        mvName.addTextChangedListener(fieldsWatcher);
        mNameEditText = mvName;


        View vDesc = llContent.findViewWithTag(DESC_TAG);
        if(vDesc == null){
            vDesc = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout, null);
            vDesc.setTag(DESC_TAG);
            llContent.addView(vDesc);
        }

        ((ViewGroup.MarginLayoutParams)vDesc.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

        mDescTitle = ((TextView)vDesc.findViewById(R.id.tvMessageTitle));

        MaterialEditText mvDesc = (MaterialEditText)vDesc.findViewById(R.id.et_message);
        mvDesc.removeTextChangedListener(fieldsWatcher);
        mvDesc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mvDesc.setMaxChars(1000);

        mvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        mvDesc.setMaxLines(6);
        mvDesc.addTextChangedListener(fieldsWatcher);
        mDescEditText = mvDesc;

        View vPrice = llContent.findViewWithTag(PRICE_TAG);
        if(vPrice == null){
            vPrice = getLayoutInflater().inflate(R.layout.manage_assist_editor_text_message_input_layout, null);
            vPrice.setTag(PRICE_TAG);
            llContent.addView(vPrice);
        }

        ((ViewGroup.MarginLayoutParams)vPrice.getLayoutParams()).topMargin = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

        mPriceTitle = ((TextView)vPrice.findViewById(R.id.tvMessageTitle));

        MaterialEditText mvPrice = (MaterialEditText)vPrice.findViewById(R.id.et_message);
        mvPrice.removeTextChangedListener(fieldsWatcher);
        mvPrice.setInputType(InputType.TYPE_CLASS_TEXT);
        // Price is limited to 200 characters on one line, versus 1000 for name and description.
        mvPrice.setMaxChars(200);

        mvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        mvPrice.setMaxLines(1);
        mvPrice.addTextChangedListener(fieldsWatcher);
        mPriceEditText = mvPrice;
    }

    protected void populate(final CallAssistStep aItem) {
        super.populate(aItem);

        // Each setText would otherwise trigger the watcher and write back into mItem while it is
        // being loaded.
        isManualChange = true;

        final OfferingItem oItem = mItem.getOfferingItem();

        mNameEditText.setText(oItem.getNameText());
        mDescEditText.setText(oItem.getDescriptionText());
        mPriceEditText.setText(oItem.getPriceAsStringText());

        isManualChange = false;

        // Called explicitly because the watcher was muted while the fields were filled.
        refreshNonTextFieldsUi();
    }

    protected void refreshNonTextFieldsUi() {

        // The required label shows only while the stored name is empty.
        mNameLabelRequired.setVisibility(TextUtils.isEmpty(mItem.getOfferingItem().getNameText()) ? View.VISIBLE : View.GONE);

        // Done stays disabled until hasObjectChanges is true, e.g. while the name is empty.
        mBtnSave.setEnabled(hasObjectChanges());
    }


    protected MaterialEditText getKeyboardTextField() {

        // Returns the name field only when it is empty, so focus goes there for a new item;
        // otherwise null.
        if(mNameEditText != null && mNameEditText.getText().toString().isEmpty()) return mNameEditText;
        return null;
    }


    protected boolean isStepEmpty(){
        // Uses mInitialItem when mItem is null, so the check works before populate has set mItem.
        return mItem != null ? TextUtils.isEmpty(mItem.getOfferingItem().getNameText()) : TextUtils.isEmpty(mInitialItem.getOfferingItem().getNameText());
    }

    protected boolean checkRequiredFields(){

        // Name and description have separate configured maximums; the first one exceeded shows its
        // dialog and stops validation.
        if(mItem.getOfferingItem().getNameText().length() > getConfigurationsProxy().getProductServicesTitleMaxLength()){
            ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getProductServicesTitleMaxLength()));
            return false;
        }

        if(mItem.getOfferingItem().getDescriptionText().length() > getConfigurationsProxy().getProductServicesDescriptionMaxLength()){
            ((BugleActionBarActivity)getActivity()).showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getProductServicesDescriptionMaxLength()));
            return false;
        }

        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // A non-empty name is required in both modes; a new item needs nothing more.
        boolean changed = !TextUtils.isEmpty(mItem.getOfferingItem().getNameText());
        if(!isEdit) return changed;

        // When editing, a cleared name is never a change; otherwise any differing name,
        // description or price counts. E.g. same name, new price gives true.
        return  changed && (!Objects.equal(mInitialItem.getOfferingItem().getNameText(), mItem.getOfferingItem().getNameText()) ||
                !Objects.equal(mInitialItem.getOfferingItem().getDescriptionText(), mItem.getOfferingItem().getDescriptionText()) ||
                !Objects.equal(mInitialItem.getOfferingItem().getPriceAsStringText(), mItem.getOfferingItem().getPriceAsStringText()));
    }


    protected TextWatcher fieldsWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Skips writes caused by populate's own setText calls.
            if(isManualChange) return;

            // The refresh reads mItem, so stored values are updated first.
            populateTextValue();
            refreshNonTextFieldsUi();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };

    protected void saveChanges(final boolean aRun) {

        // On a failed check the dialog stays open so the user can correct the fields.
        if(!checkRequiredFields())return;

        // Edit mode posts a changed event, create mode an added event, each carrying the current
        // offering item.
        EventBus.getDefault().post(isEdit ? new AssistEditorUserOfferingItemChangedEvent(mItem.getOfferingItem()):new AssistEditorUserOfferingItemAddedEvent(mItem.getOfferingItem()));
        dismissAllowingStateLoss();
    }
}
