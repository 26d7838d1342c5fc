package com.android.messaging.ui.assistant;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorChangedEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessagesSentUpdateEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantCreateMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantDeleteMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantGetUserStatesMediator;
import com.android.messaging.ui.mediators.AssistantMassRecipientGroupsMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistTitleTemplate;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.marcoscg.dialogsheet.DialogSheet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class AssistantEditBotFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener, SimpleItemTouchHelperCallback.MoveStateGetter,
            AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener, AssistantGetUserStatesMediator.Listener,
            UpdateUserMediator.Listener, TimePickerDialog.OnTimeSetListener,
            AssistantGetMassMessageMediator.Listener, AssistantUpdateMassMessageMediator.Listener,
            AssistantCreateMassMessageMediator.Listener, AssistantDeleteMassMessageMediator.Listener,
            AssistantMassRecipientGroupsMediator.Listener {

    private AssistantEditSmsBotFragmentBinding binding;

    private List<CallAssistTitleTemplate> noncontactsBotTemplates; //for noncontacts bot
    private List<CallAssistTitleTemplate> chatBotTemplates; //for chat bot

    private CallAssistBot chatBot;
    private CallAssistBot commonBot;
    private CallAssistBot noncontactsBot;

    private List<CallAssistRecipientsGroup> hasContactsLists;
    public ArrayList<UserContact> fromGroupContacts;
    private boolean isWaitingForContactsList;

    boolean oneTimeLoaded;
    RecommendedVendor recVendor;

    private DialogSheet dialogSheet;
    private DialogSheet dialogSheetBrowseTemplates;
    private DialogSheet dialogSheetMoreItems;

    int moveFromPosition = -1;
    int moveToPosition = -1;

    /**
     * A from-position of -1 means no drag is in progress. Both positions use -1 as the unset
     * value.
     */
    public boolean isDragging() {
        return moveFromPosition != -1;
    }

    @Override
    public int getMoveFromPosition() {
        return moveFromPosition;
    }

    @Override
    public void setMoveFromPosition(int moveFromPosition) {
        this.moveFromPosition = moveFromPosition;
    }

    @Override
    public int getMoveToPosition() {
        return moveToPosition;
    }

    @Override
    public void setMoveToPosition(int moveToPosition) {
        this.moveToPosition = moveToPosition;
    }

    private SubscriptionStateResult getSubscriptionStateResult() {
        FragmentActivity act = getActivity();
        SubscriptionStateResult subRes = null;
        // Only these two host activities carry a subscription result. Under any other host the
        // result is null.
        if (act instanceof ConversationListActivity) {
            subRes = ((ConversationListActivity)act).subscriptionResult;
        }
        else if (act instanceof ManageAssistantActivity) {
            subRes = ((ManageAssistantActivity)act).subscriptionResult;
        }
        return subRes;
    }

    private Boolean getSubscriptionStateResultActive() {
        SubscriptionStateResult subRes = getSubscriptionStateResult();
        // This returns null, not false, when no subscription result is available, which lets
        // callers tell "unknown" apart from "not premium".
        Boolean res = subRes != null ? subRes.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium()) : null;
        return res;
    }

    private boolean getSubscriptionStateResultActiveBool() {
        Boolean res = getSubscriptionStateResultActive();
        // An unknown subscription state is treated as non-premium.
        return res != null ? res : false;
    }



    //region Mass Messaging

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessagesSentUpdateEvent(AssistMassMessagesSentUpdateEvent event) {
        // The event is sticky and is only consumed while recommending a vendor. In every other
        // state it stays posted for whoever handles it next.
        if (isRecommendingVendor()) {
            EventBus.getDefault().removeStickyEvent(event);
            CallAssistMassMessage massMessage = event.getData();

            if (massMessage != null) {
                if (massMessage.getSentStatus() == CallAssistMassMessage.Status.COMPLETE) {
                    // A finished send with zero delivered recipients is shown as an error. In that
                    // case nothing is recorded and the screen does not close.
                    boolean success = massMessage.getSentRecipientsCount() > 0;
                    String resStrId = success ? getString(R.string.rec_vendor_recommendation_send_finished) : getString(R.string.error_executing_operation);
                    ((BugleActionBarActivity) getActivity()).showDialog(resStrId, success ? new Runnable() {
                        @Override
                        public void run() {
                            // The dialog can outlive the fragment, so the activity is checked
                            // again when the button is pressed.
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        }
                    } : null);

                    if (success)
                    {
                        recVendor.setNotifiedAt(DateTime.now());
                        List<RecommendedVendor> recs = getDatabaseProxy().loadAssistRecommendedVendors();
                        boolean replacedInRecs = false;
                        // Vendors are matched by id, so an existing entry only gets its notified
                        // time updated. A vendor not yet in the saved list is appended. The full
                        // list is then sent back through the SDK.
                        for (RecommendedVendor vendor : recs) {
                            if (vendor.getId().equals(recVendor.getId())) {
                                replacedInRecs = true;
                                vendor.setNotifiedAt(recVendor.getNotifiedAt());
                                break;
                            }
                        }
                        if (!replacedInRecs) {
                            recs.add(recVendor);
                        }
                        getSdkProxy().updateAssistantRecommendedVendors(recs);

                        EventBus.getDefault().postSticky(new AssistEditorRecommendedVendorChangedEvent(recVendor));
                    }
                }
            }
        }
    }

    //endregion


    @Override
    protected CallAssistStep addMenuItemDoneClick(CallAssistStep.Type itemType, String continuJobStageId, CallAssistBot.Type botTypeToPopulateItemsFor, DialogInterface dialog, String selectionStr, CallAssistStep continueStep, AddedItemReadyRunnable readyRunnable ) {
        // This is true only when a noncontacts bot is loaded and its type matches the requested
        // type. Every other request falls through to the chat or common bot.
        boolean forNoncontactsBot = noncontactsBot != null && botTypeToPopulateItemsFor == noncontactsBot.getType();

        CallAssistStep rootStep = forNoncontactsBot ? noncontactsBot.getFirstStep() : getEditableBotFirstStep();
        // For a non-noncontacts bot, steps go to chatBot only once it is customized. Otherwise
        // they go to commonBot, which is the shared bot that the editable first step belongs to.
        CallAssistBot botToPopulateItemsFor = forNoncontactsBot ? noncontactsBot : (chatBot.isCustomized() ? chatBot : commonBot);
        // Without premium, and outside mass-message editing, a bot can hold at most two enabled,
        // unlocked steps. The check uses >= 2 because it runs before the new step is added. A
        // missing subscription result counts as non-premium.
        if (!getSubscriptionStateResultActiveBool() &&
                !isMassMessagingEdit() &&
                rootStep.enabledAndNotLockedStepsCount(botToPopulateItemsFor.getAllowedPremiumTypes()) >= 2) {
            showNonPremiumOptionsLimitDialog();
            return null;
        }
        CallAssistStep newStepItem = super.addMenuItemDoneClick(itemType, continuJobStageId, botTypeToPopulateItemsFor, dialog, selectionStr, continueStep, readyRunnable );
        // A null from the base class means the item could not be created yet. Type, bot and stage
        // are stored only when the matching setup is still missing, so the item can be created
        // after setup finishes.
        if (newStepItem == null)
        {
            // Remember the requested item so it can be created once the needed setup is done
            boolean isGuest = UiUtils.isGuestMode();
            if (CallAssistStep.Type.isVendorProfileType(itemType)) {
                // Guests cannot set up a vendor profile, so nothing is stored for them.
                if (!isGuest) {
                    if (!getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                        itemTypeToCreateAfterSetup = itemType;
                        botTypeToCreateItemFor = botTypeToPopulateItemsFor;
                        botIdToCreateItemFor = continuJobStageId;
                    }
                }
            }
            else if (itemType == CallAssistStep.Type.SCHEDULE_MEETING) {
                if (BuglePrefs.getAppPrefs().isMeetingNotSetup()) {
                    itemTypeToCreateAfterSetup = itemType;
                    botTypeToCreateItemFor = botTypeToPopulateItemsFor;
                    botIdToCreateItemFor = continuJobStageId;
                }
            }
            else if (itemType == CallAssistStep.Type.VIEW_WORKING_HOURS) {
                if (BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                    itemTypeToCreateAfterSetup = itemType;
                    botTypeToCreateItemFor = botTypeToPopulateItemsFor;
                    botIdToCreateItemFor = continuJobStageId;
                }
            }
            return null;
        }

        // Opening the editor is posted 100 ms later rather than run inline, so the add-item dialog
        // can finish dismissing first. The returned step is the one that gets edited, and a null
        // return above means no editor opens.
        mMainHandler.postDelayed(() -> launchAddEditItem(newStepItem, false, getSubscriptionStateResultActive(), getMassMessageId()), 100);
        return newStepItem;
    }


    @Override
    public void onAssistantBotReceived(List<CallAssistBot> assistBots, CallAssistBot cmnBot, List<CallAssistMassMessage> massMessagesDesc) {

        if (!assistBots.isEmpty()) {
            for (CallAssistBot assistBot : assistBots) {
                // chatBot must already be set before this runs, because its type is used for
                // matching. Received bots are copied, so later edits do not touch the list that
                // was passed in.
                if (assistBot.getType() == chatBot.getType()) {
                    chatBot = new CallAssistBot(assistBot);
                    chatBotTemplates = chatBot.getTitleTemplates();
                    oneTimeLoaded = true;
                } else if (noncontactsBot != null && noncontactsBot.getType() == assistBot.getType()) {
                    noncontactsBot = new CallAssistBot(assistBot);
                    noncontactsBotTemplates = noncontactsBot.getTitleTemplates();
                }
            }

            // The common bot is looked up in a separate pass, and only the first match is used.
            for (CallAssistBot assistBot : assistBots) {
                if (assistBot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
                    setCommonBot(assistBot);
                    break;
                }
            }
        }
        // Refresh runs even when the list is empty, so the UI leaves its loading state.
        refreshBots(true);
    }

    @Override
    public void onAssistantBotReceiveError() {
        // The fetch is retried every 500 ms until a chat bot has loaded once. Once it has, errors
        // are ignored and the current data is kept.
        if (chatBot == null || !oneTimeLoaded) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSdkProxy().getAssistantBots(getAllBotsTypes());
                }
            }, 500);
        }
    }

    public List<UserContact> selectedContacts;

    private List<UserContact> getSelectedContacts() {
        // The selection is read lazily from prefs the first time it is needed, then cached in the
        // field.
        if (selectedContacts == null) {
            selectedContacts = BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts();
        }
        return selectedContacts;
    }

    CallAssistMassMessage botMassMessage;
    @OnClick(R.id.btnSelectContacts)
    void onMassSelectContactsClick() {
        if (getSelectedContacts().size() > 0) {
            BugleActionBarActivity ctx = (BugleActionBarActivity)getActivity();
            Bundle extras = new Bundle(2);
            extras.putParcelable("EXTRA_ITEM", botMassMessage);

            // Clearing the "new" selection before opening the list screen means it starts from the
            // current selection only.
            BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts); //set to selected by user

            MassMessagingSelectedContactsFragment fragment =  MassMessagingSelectedContactsFragment.newInstance(botMassMessage);
            fragmentInteractionCallback.showFragmentOrActivity(fragment);
        }
        else {
            // If recipient groups have not loaded yet, a fetch is started and the spinner is
            // shown. isWaitingForContactsList marks that this click should resume once the groups
            // arrive.
            if (hasContactsLists == null) {
                isWaitingForContactsList = true;
                binding.pbEditLoading.setVisibility(View.VISIBLE);
                binding.ivEditIcon.setVisibility(View.INVISIBLE);
                mMainHandler.postDelayed(() -> {
                            UiUtils.getSdkProxy().listAssistantRecipientGroups(0);
                        },
                        300);
                return;
            }
            // With no saved groups, the contact picker opens directly instead of offering a
            // choice.
            if (hasContactsLists.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("mass_id", botMassMessage.getIdentifier());
                bundle.putString("mass_name", botMassMessage.getName());
                bundle.putBoolean ("from_list", false);
                bundle.putBoolean ("popup", false);
                reportFirebaseEvent("mass_select_contacts", bundle);
                UIIntents.get().launchSelectContactActivity(getActivity(), true, 137);
            } else {
                showSelectContactsPopup();
            }
        }
    }

    private void showSelectContactsPopup() {
        Bundle bundle = new Bundle();
        bundle.putString("mass_id", botMassMessage.getIdentifier());
        bundle.putString("mass_name", botMassMessage.getName());
        Resources resources = getResources();
        // When nothing is selected yet, the popup anchors to the select button. Otherwise it
        // anchors to the contacts summary.
        PopupMenu menu = new PopupMenu(getActivity(), selectedContacts.isEmpty() ? binding.btnSelectContacts : binding.tvContactsInfo);
        menu.getMenuInflater().inflate(R.menu.text_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> {
            BugleActionBarActivity ctx = getBaseActivity();
            switch (item.getItemId()) {
                case R.id.menu_item1: {
                    bundle.putBoolean ("from_list", false);
                    bundle.putBoolean ("popup", true);
                    reportFirebaseEvent("mass_select_contacts", bundle);
                    UIIntents.get().launchSelectContactActivity(ctx, true, 137);
                    return true;
                }
                case R.id.menu_item2: {
                    bundle.putBoolean ("from_list", true);
                    bundle.putBoolean ("popup", true);
                    reportFirebaseEvent("mass_select_contacts", bundle);
                    ((ConversationListActivity) getActivity()).showMassSendSelectRecipientGroupDialog(hasContactsLists);
                    return true;
                }
            }

            return true;
        });

        menu.getMenu().findItem(R.id.menu_item1).setTitle(resources.getString(R.string.select_contacts));
        menu.getMenu().findItem(R.id.menu_item1).setVisible(true);

        menu.getMenu().findItem(R.id.menu_item2).setTitle(resources.getString(R.string.assistant_mass_messaging_select_group));
        // The group option is offered only when at least one recipient group exists.
        menu.getMenu().findItem(R.id.menu_item2).setVisible(hasContactsLists != null && !hasContactsLists.isEmpty());

        menu.show();
    }

    public void userSelectedContacts(List<UserContact> contacts) {
        for (UserContact contact : contacts) {
            // Contacts with no id are given a generated UUID, so each selected contact can be
            // identified.
            if (TextUtils.isEmpty(contact.getContactId())) {
                contact.setContactId(SdkUtils.generateUUIDWithDefaultFormat());
            }
        }
        // A copy is stored, so later changes to the caller's list do not affect the selection.
        selectedContacts = new ArrayList<>(contacts);
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts);

        Bundle bundle = new Bundle();
        bundle.putString("mass_id", botMassMessage.getIdentifier());
        bundle.putString("mass_name", botMassMessage.getName());
        bundle.putBoolean ("from_list", false);
        bundle.putInt("count", contacts.size());
        reportFirebaseEvent("mass_contacts_selected", bundle);

        refreshBots(false);
    }

    public void userAddedMoreSelectedContacts(List<UserContact> contacts, CallAssistRecipientsGroup fromGroup) {
        // The selection is rebuilt from prefs, the stored copy, not from the field.
        selectedContacts = new ArrayList<>(BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts());
        // Duplicates are detected by first email or phone value, not by contact id.
        // Lists.transform returns a live view, but the list it reads is built only from contacts
        // already selected before this call, so new additions are not counted against it.
        List<String> existingContacts = Lists.transform(selectedContacts, contact -> contact.getFirstEmailOrPhoneValue());
        if (fromGroup != null) {
            this.fromGroupContacts = new ArrayList<>(contacts);
        }

        List<UserContact> removedDedupedList = new ArrayList<>();
        // Iterating in reverse while inserting at index 0 keeps the incoming order at the front.
        // For example, incoming [A, B] becomes [A, B, ...old]. The sort below reorders everything
        // anyway.
        for (int i = contacts.size()-1; i >= 0; i--) {
            UserContact contact = contacts.get(i);
            if (!existingContacts.contains(contact.getFirstEmailOrPhoneValue())) {
                if (TextUtils.isEmpty(contact.getContactId())) {
                    contact.setContactId(SdkUtils.generateUUIDWithDefaultFormat());
                }
                selectedContacts.add(0, contact);
            }
            else {
                removedDedupedList.add(contact);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("mass_id", botMassMessage.getIdentifier());
        bundle.putString("mass_name", botMassMessage.getName());
        bundle.putBoolean ("from_list", fromGroup != null);
        // count is the number offered, including duplicates that were dropped.
        bundle.putInt("count", contacts.size());
        reportFirebaseEvent("mass_contacts_selected", bundle);

        // The list is sorted by display name before it is saved, so the stored order is
        // alphabetical.
        selectedContacts.sort(Comparator.comparing(contact -> contact.getDisplayName()));
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts);

        int removedDedupCount = removedDedupedList.size();
        if (removedDedupCount > 0) {
            // The toast is delayed 500 ms so it appears after the screen refresh. It reports how
            // many incoming contacts were skipped as duplicates.
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UiUtils.showCenteredToast(getActivity(), getString(R.string.assistant_mass_messaging_send_dedup_contacts, removedDedupCount), 2);
                }
            }, 500);
        }
        refreshBots(false);
    }

    //endregion Mass Messaging



    private BottomSheetDialog getBottomSheetOnAddItemDialog() {
        if (dialogSheet == null) {
            return null;
        }
        // DialogSheet keeps its BottomSheetDialog private, so read it through reflection
        BottomSheetDialog dialogSystem = null;
        try {
            Class clazz = DialogSheet.class;
            final Field fBottomSheetDialog = clazz.getDeclaredField("bottomSheetDialog");
            fBottomSheetDialog.setAccessible(true);
            dialogSystem = (BottomSheetDialog)fBottomSheetDialog.get(dialogSheet);
        }
        catch (NoSuchFieldException | IllegalAccessException e) {
        }
        return dialogSystem;
    }

    private BottomSheetDialog getBottomSheetOnMoreOptionsDialog() {
        if (dialogSheetMoreItems == null) {
            return null;
        }
        // Same reflective lookup as for the add-item sheet, applied to the more-options sheet.
        BottomSheetDialog dialogSystem = null;
        try {
            Class clazz = DialogSheet.class;
            final Field fBottomSheetDialog = clazz.getDeclaredField("bottomSheetDialog");
            fBottomSheetDialog.setAccessible(true);
            dialogSystem = (BottomSheetDialog)fBottomSheetDialog.get(dialogSheetMoreItems);
        }
        catch (NoSuchFieldException | IllegalAccessException e) {
        }
        return dialogSystem;
    }

    private BottomSheetDialog getBottomSheetBrowseTemplatesDialog() {
        if (dialogSheetBrowseTemplates == null) {
            return null;
        }
        // Same reflective lookup, applied to the browse-templates sheet.
        BottomSheetDialog dialogSystem = null;
        try {
            Class clazz = DialogSheet.class;
            final Field fBottomSheetDialog = clazz.getDeclaredField("bottomSheetDialog");
            fBottomSheetDialog.setAccessible(true);
            dialogSystem = (BottomSheetDialog)fBottomSheetDialog.get(dialogSheetBrowseTemplates);
        }
        catch (NoSuchFieldException | IllegalAccessException e) {
        }
        return dialogSystem;
    }

}
