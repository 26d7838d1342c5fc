/*
 * Product version of the offering edit dialog. It relabels the shared name, description and price
 * fields with product wording and titles the dialog for adding or editing. On save it copies the
 * trimmed field text onto the item's OfferingProduct.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

public class ManageAssistEditorUserProductDialogFragment extends ManageAssistEditorUserOfferingDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();

        mNameTitle.setText(getString(R.string.editor_products_add_item_dialog_name_title));
        mNameEditText.setHint(getString(R.string.editor_products_add_item_dialog_name_hint));

        mDescTitle.setText(getString(R.string.editor_products_add_item_dialog_description_title));
        mDescEditText.setHint(getString(R.string.editor_products_add_item_dialog_description_hint));

        mPriceTitle.setText(getString(R.string.editor_products_add_item_dialog_price_title));
        mPriceEditText.setHint(getString(R.string.editor_products_add_item_dialog_price_hint));
    }

    @Override
    protected void populate(CallAssistStep step) {
        super.populate(step);

        // The title uses the edit wording when isEdit is set and the add wording otherwise.
        lblTitle.setText(getString(isEdit ? R.string.editor_products_edit_item_action : R.string.editor_products_add_item_action));
    }

    @Override
    protected void populateTextValue() {
        // The cast requires the dialog's item to hold an OfferingProduct; any other offering type
        // throws ClassCastException here, before any field is written.
        OfferingProduct offeringProduct = (OfferingProduct) mItem.getOfferingItem();
        offeringProduct.setName(mNameEditText.getText().toString().trim());
        offeringProduct.setDescription(mDescEditText.getText().toString().trim());
        offeringProduct.setPriceAsString(mPriceEditText.getText().toString().trim());
    }
}
