/*
 * Lets the user edit an assistant step made of a label, an optional opening message and an ordered
 * list of recommended vendors. The vendor list is fetched once through the SDK proxy into
 * recommendedVendors, and reloadList copies it into the adapter. Event-bus handlers for add,
 * change, delete, edit and send, plus drag-to-reorder, all change that list and set itemsChanged.
 * Saving is two-phase: continueSaveChanges first sends a changed list to the server and waits for
 * onAssistantRecommendedVendorsUpdated, and only then runs the base step save. formwatcher copies
 * both text fields into mItem on every edit.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.android.messaging.R;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistEditorEditRecommendedVendorEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorAddedEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorChangedEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorDeleteEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorSendEvent;
import com.android.messaging.ui.mediators.AssistantListRecommendedVendorsMediator;
import com.android.messaging.ui.mediators.AssistantUpdateUserRecommendedVendorsMediator;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Step editor for the recommended-vendors step; receives the list and update responses through the
 * two mediator listener interfaces it implements.
 */
public class ManageAssistEditorRecommendedVendorsFragment extends ManageAssistEditorStepItemFragment
        implements AssistantUpdateUserRecommendedVendorsMediator.Listener,
        AssistantListRecommendedVendorsMediator.Listener {

    /**
     * Set by every list mutation and cleared only when the server confirms a list update; while
     * set, hasObjectChanges is true and continueSaveChanges uploads the list before the step
     * itself.
     */
    boolean itemsChanged = false;
    /**
     * Stays null until the first list response arrives, and null is the "not loaded" signal for
     * refreshItemAndList, reloadList and the error retry. Indexes must stay aligned with the
     * adapter's positions, because the event handlers use adapter positions to edit this list.
     */
    private List<RecommendedVendor> recommendedVendors;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Detaches the helper the base class attached, so that only the helper built here handles
        // drags; its callback also reorders recommendedVendors.
        mItemTouchHelper.attachToRecyclerView(null);
        TouchHelperCallback touchHelperCallback = new TouchHelperCallback(this, baseItemsAdapter);
        mItemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void createItemsAdapter() {
        // Starts empty; reloadList fills it once the vendor list has been received.
        baseItemsAdapter = new AssistantEditorRecommendedVendorsAdapter(
                new ArrayList<>(), this, false);
    }

    @Override
    protected void updateMediatorBuilder(ImmutableList.Builder<SingleCallMediator> mediators) {
        // Both mediators get this fragment as listener, which is how the update and list callbacks
        // below are reached.
        mediators.add(new AssistantUpdateUserRecommendedVendorsMediator(this));
        mediators.add(new AssistantListRecommendedVendorsMediator(this));
    }

    @Override
    public void populate(CallAssistStep item) {
        // Wraps the given step in a new CallAssistStep, which formwatcher and the save path then
        // edit.
        mItem = new CallAssistStep(item);
        // The watcher is off during setText because afterTextChanged reads both fields into mItem,
        // and would overwrite mItem's opening message with whatever the welcome field still holds
        // before setupUI fills it.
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
    protected void refreshItemAndList() {
        // First call starts the fetch under a forced progress display; the answer arrives in
        // onUserRecommendedVendorsListReceived or onUserRecommendedVendorsListError. Once loaded,
        // the step is repopulated from mItem instead.
        if (recommendedVendors == null) {
            mMediator.actionInProgressForceDisplay();
            UiUtils.getSdkProxy().listAssistantRecommendedVendors();
        } else if (mItem != null) {
            populate(mItem);
        }
    }

    @Override
    protected void reloadList() {
        // While nothing is loaded, an empty list is shown and the empty text is hidden, so the
        // no-contacts message does not flash during loading.
        if (recommendedVendors == null) {
            baseItemsAdapter.updateList(new ListItemsResult(new ArrayList<>()));
            emptyText.setVisibility(View.GONE);
        } else {
            ListItemsPaginatedResult listItemsPaginatedResult = new ListItemsPaginatedResult();
            listItemsPaginatedResult.setItems(recommendedVendors);
            baseItemsAdapter.updateList(listItemsPaginatedResult);
            // The empty text appears only when a loaded list holds zero vendors.
            emptyText.setVisibility(listItemsPaginatedResult.getItems().isEmpty() ? View.VISIBLE :
                    View.GONE);
        }
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mActionsTitleGroup.setVisibility(View.GONE);
        // Same reason as in populate: setting the opening message must not fire formwatcher and
        // copy the fields back into mItem.
        mWelcomeEditText.removeTextChangedListener(formwatcher);
        mWelcomeEditText.setInputType(
                InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // This 1000-character cap only bounds typing; the bot message limit from configuration is
        // enforced separately, so text above that limit can still be typed and is flagged in red.
        mWelcomeEditText.setMaxChars(1000);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
        mWelcomeEditText.setText(mItem.getOpeningMessage());
        mWelcomeEditText.addTextChangedListener(formwatcher);
        mWelcomeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });
        mWelcomeGroup.setVisibility(View.VISIBLE);
        mMenuLabelEditText.setHint(R.string.editor_step_label_hint_provide_info);
        mWelcomeEditText.setHint(R.string.editor_step_label_hint_provide_info);

        mMessageGroup.setVisibility(View.GONE);

        emptyText.setText(getString(R.string.assistant_mass_messaging_no_contacts));
        // Actions
        mActionsGroup.setVisibility(View.VISIBLE);
        mFloatingButton.setVisibility(View.GONE);
        mAddItemMaterial.setVisibility(View.VISIBLE);

        // The title is left alone while the bot editor, added under this tag by the send handler,
        // is present.
        if (getActivity() != null && getActivity().getSupportFragmentManager().findFragmentByTag(
                "assist_bot_editor") == null) {
            updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string
                    .editor_step_create_title));
        }
        mAddItemMaterial.setText(getString(R.string.editor_rec_vendors_add_action));
        mAddItemMaterial.setIconPadding(getResources().getDimensionPixelSize(R.dimen
                .assistant_mass_plus_icon_padding));
        mAddItemMaterial.setIconSize(getResources().getDimensionPixelSize(R.dimen
                .assistant_mass_plus_icon_size));
        mAddItemMaterial.setPaddingRelative(
                getResources().getDimensionPixelOffset(R.dimen.assistant_mass_plus_button_padding_start),
                mAddItemMaterial.getPaddingTop(),
                getResources().getDimensionPixelOffset(R.dimen.assistant_mass_plus_button_padding_end),
                mAddItemMaterial.getPaddingBottom());
    }

    private void editRecommendedVendor(RecommendedVendor recommendedVendor, boolean noNumbers) {
        // Any vendor dialog already shown under the tag is dismissed first, so at most one is open
        // at a time.
        ManageAssistEditorRecommendedVendorDialogFragment d =
                (ManageAssistEditorRecommendedVendorDialogFragment) UiUtils.getDialog(getActivity(),
                        "MANAGE_ASSIST_EDITOR_REC_VENDOR_DIALOG_TAG");
        if (d != null) {
            d.setCancelable(false);
            d.dismissAllowingStateLoss();
        }
        // noNumbers is true when editing an existing vendor and false for one just built from a
        // picked contact.
        ManageAssistEditorRecommendedVendorDialogFragment dialog =
                ManageAssistEditorRecommendedVendorDialogFragment.newInstance(recommendedVendor,
                false, noNumbers);
        dialog.setCancelable(false);
        UiUtils.showDialog(getActivity(), dialog, "MANAGE_ASSIST_EDITOR_REC_VENDOR_DIALOG_TAG");
    }

    @Override
    protected void updateMessageLabelTextOnMaxLength() {
        super.updateMessageLabelTextOnMaxLength();
        // The red counter shows only while the welcome field has focus and the message exceeds the
        // bot limit. Example: limit 500, message of 520 characters gives "(520, 500)" after the
        // optional label.
        if (mItem.getOpeningMessage() != null && mItem.getOpeningMessage().length() >
                getConfigurationsProxy().getBotMessageMaxLength() && mWelcomeEditText.hasFocus()) {
            String optional = getString(R.string.editor_rec_vendors_message_optional);
            String maxLimit = bidiFormatter.unicodeWrap(String.format(BuglePrefs
                            .getAppPrefs().getCurrentLocale(), "(%s, %s)",
                    mItem.getOpeningMessage().length(), getConfigurationsProxy().getBotMessageMaxLength()
            ));


            SpannableString maxText = new SpannableString(String.format(BuglePrefs.getAppPrefs()
                    .getCurrentLocale(), "%s %s", optional, maxLimit));
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources()
                    .getColor(R.color.red, null));
            try {
                // The span starts at optional.length(), so the space and the counter are red and
                // the label keeps its colour.
                maxText.setSpan(fcsRed, optional.length(), maxText.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWelcomeMessageTitle.setText(maxText);
        } else {
            mWelcomeMessageTitle.setText(getString(R.string.editor_rec_vendors_message_optional));
        }
        // The required marker shows while the opening message is null or empty.
        mWelcomeMessageTitleRequired.setVisibility(mItem.getOpeningMessage() != null
                && mItem.getOpeningMessage().length() != 0 ? View
                .GONE : View.VISIBLE);
    }

    @Override
    protected void onAddNewStepItemClick() {

        // At or above the configured maximum count an information dialog replaces the contact
        // picker; the picker result comes back in onActivityResult.
        if (recommendedVendors.size() >= UiUtils.getConfigurationsProxy()
                .getBotRecommendedVendorsMaxCount()) {
            int maxSize = UiUtils.getConfigurationsProxy().getBotRecommendedVendorsMaxCount();
            new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(getString(R.string.editor_rec_vendors_limit_dialog_title, maxSize))
                    .setMessage(getString(R.string.editor_rec_vendors_limit_dialog_body, maxSize))
                    .setPositiveButton(R.string.action_close, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // 137: request code for picking the recommended vendor contact
            UIIntents.get()
                    .launchSelectContactActivity(getActivity(), false, true, true, 137);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistEditorRecommendedVendorChangedEvent(
            AssistEditorRecommendedVendorChangedEvent event) {
        // Sticky copy is removed so the event is not delivered again on the next registration.
        RecommendedVendor recommendedVendor = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        // getItemPosition returning -1 means the vendor is not in the list, and the event is
        // ignored. The list and adapter are updated at the same index to stay aligned.
        int position = baseItemsAdapter.getItemPosition(recommendedVendor);
        if (position != -1) {
            itemsChanged = true;
            recommendedVendors.set(position, recommendedVendor);
            baseItemsAdapter.updateItem(recommendedVendor, position);
            invalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistEditorRecommendedVendorAddedEvent(
            AssistEditorRecommendedVendorAddedEvent event) {
        RecommendedVendor recommendedVendor = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        // New vendors are appended at the end and the whole adapter list is rebuilt.
        recommendedVendors.add(recommendedVendor);
        itemsChanged = true;
        reloadList();
        invalidateOptionsMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistEditorEditRecommendedVendorEvent(AssistEditorEditRecommendedVendorEvent
                                                                 event) {
        RecommendedVendor recommendedVendor = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        // Edit requests always open the dialog in its noNumbers mode.
        editRecommendedVendor(recommendedVendor, true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAssistEditorRecommendedVendorDeleteEvent(AssistEditorRecommendedVendorDeleteEvent
                                                                   event) {
        EventBus.getDefault().removeStickyEvent(event);
        RecommendedVendor recommendedVendor = event.getData();
        // Same -1 lookup as the change handler; a vendor not found changes nothing.
        int position = baseItemsAdapter.getItemPosition(recommendedVendor);
        if (position == -1) {
            return;
        }
        itemsChanged = true;
        recommendedVendors.remove(position);
        reloadList();
        invalidateOptionsMenu();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAssistEditorRecommendedVendorSendEvent(AssistEditorRecommendedVendorSendEvent
                                                                   event) {
        EventBus.getDefault().removeStickyEvent(event);
        RecommendedVendor item = event.getData();
        // Opens the bot editor for this vendor with the mass-message id kept in prefs, adds it
        // over the content view and hides this fragment. The back-stack entry brings this fragment
        // back on Back, and executePendingTransactions runs the transaction at once.
        AssistantEditBotFragment massFragment = AssistantEditBotFragment.newInstance(item,
                BuglePrefs.getAppPrefs().getAssistantRecommendedVendorsMassMessageId());
        willBeHidden();
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, massFragment, "assist_bot_editor")
                .addToBackStack(massFragment.getClass().getName())
                .show(massFragment)
                .hide(this)
                .commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    protected boolean isStepEmpty(CallAssistStep stepTemp) {
        // A step with zero vendors counts as empty even when its text fields are filled.
        return super.isStepEmpty(stepTemp) || recommendedVendors.isEmpty();
    }

    @Override
    public boolean hasObjectChanges() {
        // Compares trimmed field text against the step as first loaded; Objects.equal treats two
        // nulls as equal, but null against "" as a change.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), mWelcomeEditText.getText()
                        .toString().trim())
                || itemsChanged;
    }

    @Override
    protected boolean checkRequiredFields() {
        if (!super.checkRequiredFields()) {
            return false;
        }

        // A null opening message passes; only one longer than the bot limit blocks saving, with a
        // dialog naming that limit.
        if (mItem.getOpeningMessage() != null && mItem.getOpeningMessage().length() > getConfigurationsProxy()
                .getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,
                    getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }

    protected TextWatcher formwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // mItem holds trimmed text while the fields keep any surrounding spaces.
            mItem.setName(mMenuLabelEditText.getText().toString().trim());
            mItem.setOpeningMessage(mWelcomeEditText.getText().toString().trim());
            updateMenuLabelTextOnMaxLength();
            updateMessageLabelTextOnMaxLength();
            invalidateOptionsMenu();
        }
    };

    @Override
    public void onAssistantRecommendedVendorsUpdated(List<RecommendedVendor> recommendedVendors) {
        // Only a response to this fragment's own upload continues the save. The server's list
        // replaces the local one, itemsChanged is cleared, and the second call to
        // continueSaveChanges then reaches the base save.
        if (isWaitingForUserUpdate) {
            isWaitingForUserUpdate = false;
            itemsChanged = false;
            this.recommendedVendors = new ArrayList<>(recommendedVendors);
            continueSaveChanges(false, false);
        }
    }

    @Override
    protected void continueSaveChanges(boolean showProgress, boolean isGoBack) {
        // Phase one uploads the list and returns; the step itself is saved only after the update
        // callback.
        if (itemsChanged) {
            isWaitingForUserUpdate = true;
            if (showProgress) {
                mMediator.actionInProgressForceDisplay();
            }
            getSdkProxy().updateAssistantRecommendedVendors(recommendedVendors);
        } else {
            super.continueSaveChanges(showProgress, isGoBack);
        }
    }

    @Override
    public void onAssistantRecommendedVendorsUpdateError() {
        // Clearing the flag stops a later success callback from resuming a save that already
        // failed.
        isWaitingForUserUpdate = false;
        onAssistantBotUpdateError();
    }

    @Override
    public void onUserRecommendedVendorsListReceived(ListItemsResult result) {
        // Ends the progress display forced in refreshItemAndList.
        mMediator.actionDoneOk();
        recommendedVendors = new ArrayList<>(result.getItems());
        reloadList();
    }

    @Override
    public void onUserRecommendedVendorsListError() {
        // Retry after a short delay while nothing has been loaded yet
        if (recommendedVendors == null) {
            // The retry runs on mMainHandler after 500 ms; after a list has loaded, list errors
            // are dropped.
            mMainHandler.postDelayed(() -> getSdkProxy().listAssistantRecommendedVendors(), 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Picker result: the first selected contact, read from prefs, becomes a new vendor
            // opened in the dialog, and the prefs entry is then cleared so a later pick starts
            // empty. Other successful results are passed on to the open vendor dialog, if any.
            if (requestCode == 137 &&
                    resultCode == Activity.RESULT_OK) {
                List<UserContact> contacts = BuglePrefs.getAppPrefs()
                        .getAssistantMassNewSelectedContacts();
                if (!contacts.isEmpty()) {
                    editRecommendedVendor(new RecommendedVendor(contacts.get(0)), false);
                }
                BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            } else if (resultCode == Activity.RESULT_OK) {
                DialogFragment dialog = UiUtils.getDialog(getActivity(),
                        "MANAGE_ASSIST_EDITOR_REC_VENDOR_DIALOG_TAG");
                if (dialog instanceof ManageAssistEditorRecommendedVendorDialogFragment) {
                    dialog.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Keeps recommendedVendors in the same order as the adapter when a row is dragged.
     */
    private class TouchHelperCallback extends SimpleItemTouchHelperCallback {

        TouchHelperCallback(MoveStateGetter moveStateGetter,
                            BaseItemsAdapter mAdapter) {
            super(moveStateGetter, mAdapter);
        }

        @Override
        protected void onItemMoved() {
            // Positions are copied first because the fields are reset at the end; -1 means no move
            // is pending. Example: [A, B, C] moved from 0 to 2 removes A to give [B, C], then
            // inserts at 2 to give [B, C, A].
            final int fromPosition = moveFromPosition;
            final int toPosition = moveToPosition;
            if (moveFromPosition == -1) {
                return;
            }

            itemsChanged = true;
            RecommendedVendor recommendedVendor = recommendedVendors.get(moveFromPosition);
            recommendedVendors.remove(moveFromPosition);
            recommendedVendors.add(moveToPosition, recommendedVendor);

            invalidateOptionsMenu();
            mAdapter.onItemMove(fromPosition, toPosition);
            // Resetting makes a repeated callback without a new drag return early.
            moveFromPosition = -1;
            moveToPosition = -1;
        }
    }
}
