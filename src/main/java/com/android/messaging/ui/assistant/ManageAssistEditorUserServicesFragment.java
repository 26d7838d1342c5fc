/*
 * Service list screen built on the shared offerings list. It applies service wording and saves by
 * handing the full offerings list to updateUserServices. For a new service it opens the shared
 * item dialog with a freshly identified OfferingService. Results come back through the services
 * mediator, and both callbacks act only when isSavingItem is set and isWaitingForBotUpdate is not.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.mediators.AssistantUpdateUserServicesMediator;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.internal.SdkUtils;

import java.util.List;

public class ManageAssistEditorUserServicesFragment extends ManageAssistEditorUserOfferingsFragment implements AssistantUpdateUserServicesMediator.Listener {

    @Override
    protected SingleCallMediator getUpdateMediator() {
        return new AssistantUpdateUserServicesMediator(this);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mActionsTitle.setText(getString(R.string.editor_services_list_title));
        emptyText.setText(getString(R.string.editor_services_list_no_items));
        mActionsGroup.setVisibility(View.VISIBLE);
        updateToolBar(getString(R.string.empty_string));
        mAddItem.setText(getString(R.string.editor_services_add_item_action));
    }

    @Override
    protected void saveOfferings() {
        // The unchecked cast through List<?> reuses the same list object as services, so each
        // entry must be an OfferingService.
        getSdkProxy().updateUserServices((List<OfferingService>) (List<?>) offerings);
    }

    @Override
    protected void onAddNewItemClick() {
        OfferingService service = new OfferingService();
        service.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());

        // If a dialog under the shared tag is already showing, the tap does nothing, so at most
        // one item dialog is open at a time.
        ManageAssistEditorUserOfferingDialogFragment currentDialog = (ManageAssistEditorUserOfferingDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_OFFER_ITEM_DIALOG_TAG");
        if (currentDialog == null) {
            currentDialog = ManageAssistEditorUserOfferingDialogFragment.newInstance(service, getSubscriptionStateResultActiveBool(), false, botId, botType);
            // Because the dialog is not cancelable, a back press or an outside tap does not
            // dismiss it.
            currentDialog.setCancelable(false);

            UiUtils.showDialog(getActivity(), currentDialog, "MANAGE_ASSIST_EDITOR_OFFER_ITEM_DIALOG_TAG");
        }
    }

    @Override
    public void onAssistantUserServicesUpdated(List<OfferingService> services) {
        // A success callback is ignored unless a save from this screen is pending;
        // onOfferingsSaved then completes that save.
        if (isSavingItem && !isWaitingForBotUpdate) {
            onOfferingsSaved();
        }
    }

    @Override
    public void onAssistantUserServicesUpdateError() {
        if (isSavingItem && !isWaitingForBotUpdate) {
            isSavingItem = false;
            mMediator.actionDoneWithError(null);
            getBaseActivity().showDialog(getString(R.string.error_executing_operation));
            invalidateOptionsMenu();
        }
    }
}
