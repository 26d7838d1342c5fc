/*
 * Product list screen built on the shared offerings list. It applies product wording and saves by
 * passing the whole offerings list to updateUserProducts. A new product gets a fresh identifier
 * and opens the shared item dialog. The products mediator reports back through the two listener
 * callbacks, which act only while isSavingItem is set and isWaitingForBotUpdate is not.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.mediators.AssistantUpdateUserProductsMediator;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.internal.SdkUtils;

import java.util.List;

public class ManageAssistEditorUserProductsFragment extends ManageAssistEditorUserOfferingsFragment implements AssistantUpdateUserProductsMediator.Listener {

    @Override
    protected SingleCallMediator getUpdateMediator() {
        return new AssistantUpdateUserProductsMediator(this);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mActionsTitle.setText(getString(R.string.editor_products_list_title));
        emptyText.setText(getString(R.string.editor_products_list_no_items));
        mActionsGroup.setVisibility(View.VISIBLE);
        updateToolBar(getString(R.string.empty_string));
        mAddItem.setText(getString(R.string.editor_products_add_item_action));
    }

    @Override
    protected void saveOfferings() {
        // Casting through List<?> treats the same list object as products, so every entry must be
        // an OfferingProduct.
        getSdkProxy().updateUserProducts((List<OfferingProduct>) (List<?>) offerings);
    }

    @Override
    protected void onAddNewItemClick() {
        OfferingProduct product = new OfferingProduct();
        // The new product gets a UUID-format identifier before it reaches the dialog.
        product.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());

        // Checking the shared tag first means a second tap does nothing while an item dialog is
        // already showing.
        ManageAssistEditorUserOfferingDialogFragment currentDialog = (ManageAssistEditorUserOfferingDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_OFFER_ITEM_DIALOG_TAG");
        if (currentDialog == null) {
            currentDialog = ManageAssistEditorUserOfferingDialogFragment.newInstance(product, getSubscriptionStateResultActiveBool(), false, botId, botType);
            currentDialog.setCancelable(false);

            UiUtils.showDialog(getActivity(), currentDialog, "MANAGE_ASSIST_EDITOR_OFFER_ITEM_DIALOG_TAG");
        }
    }

    @Override
    public void onAssistantUserProductsUpdated(List<OfferingProduct> products) {
        if (isSavingItem && !isWaitingForBotUpdate) {
            onOfferingsSaved();
        }
    }

    @Override
    public void onAssistantUserProductsUpdateError() {
        // On error, the saving flag is cleared, the mediator finishes with an error, a message is
        // shown and the options menu is invalidated so the menu can be rebuilt now that no save is
        // running.
        if (isSavingItem && !isWaitingForBotUpdate) {
            isSavingItem = false;
            mMediator.actionDoneWithError(null);
            getBaseActivity().showDialog(getString(R.string.error_executing_operation));
            invalidateOptionsMenu();
        }
    }
}
