/*
 * Service version of the offering edit dialog. It relabels the shared name, description and price
 * fields with service wording and titles the dialog for adding or editing. On save it copies the
 * trimmed field text onto the item's OfferingService, with the name field going to its title.
 */
package com.android.messaging.ui.assistant;

import com.android.messaging.R;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

public class ManageAssistEditorUserServiceDialogFragment extends ManageAssistEditorUserOfferingDialogFragment {

    @Override
    protected void setupUI() {
        super.setupUI();

        mNameTitle.setText(getString(R.string.editor_services_add_item_dialog_name_title));
        mNameEditText.setHint(getString(R.string.editor_services_add_item_dialog_name_hint));

        mDescTitle.setText(getString(R.string.editor_services_add_item_dialog_description_title));
        mDescEditText.setHint(getString(R.string.editor_services_add_item_dialog_description_hint));

        mPriceTitle.setText(getString(R.string.editor_services_add_item_dialog_price_title));
        mPriceEditText.setHint(getString(R.string.editor_services_add_item_dialog_price_hint));
    }

    @Override
    protected void populate(CallAssistStep step) {
        super.populate(step);

        // The title uses the edit wording when isEdit is set and the add wording otherwise.
        lblTitle.setText(getString(isEdit ? R.string.editor_services_edit_item_action : R.string.editor_services_add_item_action));
    }

    @Override
    protected void populateTextValue() {
        // The cast requires the item to hold an OfferingService; a product here would throw
        // ClassCastException.
        OfferingService offeringService = (OfferingService) mItem.getOfferingItem();
        offeringService.setTitle(mNameEditText.getText().toString().trim());
        offeringService.setDescription(mDescEditText.getText().toString().trim());
        offeringService.setPriceAsString(mPriceEditText.getText().toString().trim());
    }
}
