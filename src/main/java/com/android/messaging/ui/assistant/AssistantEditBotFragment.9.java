package com.android.messaging.ui.assistant;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistEditorEditStepActionItemEvent;
import com.android.messaging.ui.mediators.AssistantCreateMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantDeleteMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantGetUserStatesMediator;
import com.android.messaging.ui.mediators.AssistantMassRecipientGroupsMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.profile.MassMessagingAllMessageItemsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistTitleTemplate;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.marcoscg.dialogsheet.DialogSheet;
import com.marcoscg.dialogsheet.DialogSheet2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssistantEditBotFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter, AssistantGetBotMediator.Listener,
        AssistantUpdateBotMediator.Listener, AssistantGetUserStatesMediator.Listener, UpdateUserMediator.Listener,
        TimePickerDialog.OnTimeSetListener, AssistantGetMassMessageMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener, AssistantCreateMassMessageMediator.Listener,
        AssistantDeleteMassMessageMediator.Listener,
        AssistantMassRecipientGroupsMediator.Listener {

    private long mLastClickTime = 0;

    private DialogSheet dialogSheetBrowseTemplates;

    private boolean isWaitingForDuplicateMsg;

    private boolean isWaitingForDeleteMsg;

    private List<CallAssistTitleTemplate> chatBotTemplates;

    private List<CallAssistTitleTemplate> noncontactsBotTemplates;

    private CallAssistBot chatBot;

    private CallAssistBot commonBot;

    private CallAssistBot noncontactsBot;

    CallAssistMassMessage botMassMessage;

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.title_bot_box)
    void onBrowseTemplatesTitleBotClick() {

        // Shared by both title boxes, so a tap on either one is ignored if it comes within 300 ms
        // of the last tap on either. The timestamp is only updated when the tap gets past this
        // check.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (UiUtils.isGuestMode()) {
            showInlineLoginDialog();
            return;
        }

        if (chatBot != null) {
            browseTemplatesDialog(false);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == 10 ||
                    requestCode == 11) {

                // Code 10 returns parcelable participants that have to be converted. Code 11
                // returns plain strings, which are copied into a new list before being stored.
                List<String> contactsBlacklist = requestCode == 10 ?
                        ParticipantData.convertList(data.getParcelableArrayListExtra("EXTRA_ITEM")) :
                        new ArrayList<>(data.getStringArrayListExtra("EXTRA_ITEM"));
                chatBot.setReplyToContactsBlacklist(contactsBlacklist);

                // Every branch ends the same way: show progress, drop any pending update calls,
                // then run the full update right away so only one update goes out.
                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();
                updateAllRunnable.run();
            } else if (requestCode == 2 ||
                    requestCode == 0) {

                // Code 0 returns parcelables and code 2 returns strings, the same split as the
                // blacklist branch above.
                List<String> contactsWhitelist = requestCode == 0 ?
                        ParticipantData.convertList(data.getParcelableArrayListExtra("EXTRA_ITEM")) :
                        new ArrayList<>(data.getStringArrayListExtra("EXTRA_ITEM"));
                chatBot.setReplyToContactsWhitelist(contactsWhitelist);

                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();
                updateAllRunnable.run();
            } else if (requestCode == 1 ||
                    requestCode == 3) {

                List<String> fromGroup = requestCode == 1 ?
                        ParticipantData.convertList(data.getParcelableArrayListExtra("EXTRA_ITEM")) :
                        new ArrayList<>(data.getStringArrayListExtra("EXTRA_ITEM"));

                // The reasons map may be absent from the extras. In that case the existing reasons
                // stay as they are, and only the pruning and defaulting below apply.
                @SuppressWarnings("unchecked") final HashMap<String, CallAssistBot.BlacklistReasonType> list =
                        (HashMap<String, CallAssistBot.BlacklistReasonType>)
                                data.getExtras().getSerializable("EXTRA_IGNORE_REASONS");
                if (list != null) {
                    commonBot.getReplyToContactsBlacklistReasons().putAll(list);
                }

                //
                // Drop the reasons of the contacts that were taken out
                //
                for (String blacklistContact : commonBot.getReplyToContactsBlacklist()) {
                    if (!fromGroup.contains(blacklistContact)) {
                        commonBot.getReplyToContactsBlacklistReasons().remove(blacklistContact);
                    }
                }

                //
                // Add the new reason as an OWNER_SET for those that don't have a reason yet
                //
                for (String whitelistContact : fromGroup) {
                    // putIfAbsent keeps any reason already merged from the extras. Continuing the
                    // example, C gets OWNER_SET and B keeps its earlier reason.
                    commonBot.getReplyToContactsBlacklistReasons().putIfAbsent(whitelistContact,
                            CallAssistBot.BlacklistReasonType.OWNER_SET);
                }

                // The new list replaces the old one only after its reasons have been pruned and
                // filled in. That way the list and its reasons map stay matched.
                commonBot.setReplyToContactsBlacklist(fromGroup);

                // Gets the final list together with its reasons map, after both have been
                // reconciled.
                CallAssistantManager.processChangedStoppedList(fromGroup, commonBot.getReplyToContactsBlacklistReasons());

                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();
                updateAllRunnable.run();
            }
        }

        // This check does not look at resultCode. The bot is enabled whenever the stored meeting
        // schedule counts as defined.
        if (requestCode == 123 && !BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {

            chatBot.setEnabled(true);

            mMediator.actionInProgressForceDisplay();
            cancelUpdateCalls();
            updateAllRunnable.run();
        } else if (requestCode == 3456) {
            // If setup still has no types, the pending step is thrown away and no editor opens.
            if (BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                itemToOpenAfterSetup = null;
                return;
            }

            if (itemToOpenAfterSetup != null) {
                // open the step editor after a short delay
                CallAssistStep step = itemToOpenAfterSetup;
                mMainHandler.postDelayed(() -> onEditAssistEditorStepActionItemEvent(new AssistEditorEditStepActionItemEvent(step)), 300);
            }

            // The field is cleared on every path through this branch, so a later result cannot
            // reopen a stale step.
            itemToOpenAfterSetup = null;
        } else if (requestCode == 1986) {
            // Results for this code belong to the step dialog, if it is showing. The data is
            // forwarded to it unchanged.
            DialogFragment dialog = UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG");
            if (dialog instanceof ManageAssistEditorViewAddressDialogFragment) {
                // pass it down to the dialog
                dialog.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Mass messaging results need non-null data, and each branch also requires RESULT_OK.
        if (isMassMessagingEdit() && data != null) {
            // select contacts
            if (requestCode == 137 && resultCode == Activity.RESULT_OK) {
                // The selected contacts come from prefs, not from the intent. Both the open send
                // dialog, if there is one, and this fragment get the same list.
                List<UserContact> contacts = BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();
                final AssistantSendMassMessageDialogFragment assistantMassDialog = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(), "send_mass_dialog_tag");
                if (assistantMassDialog != null) {
                    assistantMassDialog.userSelectedContacts(contacts);
                }
                userSelectedContacts(contacts);
                // reset the array
                BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            } else if (requestCode == 138 && resultCode == Activity.RESULT_OK) {
                // Same as 137, but the contacts are added to the current selection instead of
                // replacing it.
                List<UserContact> contacts = BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();
                final AssistantSendMassMessageDialogFragment assistantMassDialog = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(), "send_mass_dialog_tag");
                if (assistantMassDialog != null) {
                    assistantMassDialog.userAddedMoreSelectedContacts(contacts, null);
                }
                userAddedMoreSelectedContacts(contacts, null);
                // reset the array
                BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            }
        }
    }

    private void browseTemplatesDialog(boolean isForSubBot) {
        final List<CallAssistTitleTemplate> botTemplates = isForSubBot ? noncontactsBotTemplates : chatBotTemplates;
        // With null or empty templates, no sheet is shown and no event is reported.
        if (botTemplates != null && !botTemplates.isEmpty()) {

            dialogSheetBrowseTemplates = new DialogSheet2(getActivity()).setCancelable(true);
            dialogSheetBrowseTemplates.setView(R.layout.menu_browse_templates_bottom_sheet);
            View view = dialogSheetBrowseTemplates.getInflatedView();

            // some fixes
            RecyclerView recyclerView = view.findViewById(R.id.examples_list);
            // The list lives inside a bottom sheet, so nested scrolling and focus are turned off
            // for it and its children.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            final FloatingActionButton collapseButton = view.findViewById(R.id.btn_close_dialog);
            collapseButton.setOnClickListener(v -> {
                // The field can already be null, because the dismiss listener clears it.
                if (dialogSheetBrowseTemplates != null) {
                    dialogSheetBrowseTemplates.dismiss();
                }
            });

            // templates list
            updateTemplateSelectionButtons(view, isForSubBot);

            // Clearing the reference on dismiss lets a later tap build a fresh sheet.
            dialogSheetBrowseTemplates.setOnDismissListener(dialog -> dialogSheetBrowseTemplates = null);

            BottomSheetDialog bottomSheetDialog = getBottomSheetBrowseTemplatesDialog();
            if (bottomSheetDialog != null) {
                // dragging is not available with this approach
                bottomSheetDialog.getBehavior().setDraggable(false);
            }

            dialogSheetBrowseTemplates.show();

            // The category comes from the chat bot if it is customized. Otherwise it comes from
            // the common bot.
            CallAssistBot.Type type = (chatBot.isCustomized() ? chatBot : commonBot).getType();

            // report event
            Bundle bundle = new Bundle();
            // For the sub bot, both name and category are the non-contacts bot type.
            bundle.putString("item_name", (isForSubBot ? noncontactsBot : chatBot).getType().toString());
            bundle.putString("item_category", (isForSubBot ? noncontactsBot.getType().toString() : type.toString()));
            reportFirebaseEvent("bot_browse_examples", bundle);
        }
    }

    private void updateTemplateSelectionButtons(View view, boolean isForSubBot) {
        RecyclerView templateSelectionList = view.findViewById(R.id.examples_list);

        // init adapter
        List<CallAssistTitleTemplate>  botTemplates = isForSubBot ? noncontactsBotTemplates : chatBotTemplates;
        TitleTemplatesAdapter adapter = new TitleTemplatesAdapter(botTemplates, this, false, isForSubBot);

        //
        // Now set the menu text
        //
        CallAssistBot existingBot = getDatabaseProxy().assistantSyncBot(null, chatBot.getType());
        CallAssistBot commonBotClone = getDatabaseProxy().assistantSyncBot(null, commonBot.getType());

        // The sub bot preview uses its stored bot directly. The main preview combines the stored
        // chat bot with its first step customized against the common bot.
        CallAssistBot customizedForBot = isForSubBot ?
                getDatabaseProxy().assistantSyncBot(null, noncontactsBot.getType()) :
                new CallAssistBot(existingBot, existingBot.getFirstStepCustomized(commonBotClone));
        String dialogBody = CallAssistantManager.getRootMenuFullText(customizedForBot, 100, true, true, true);
        // A null menu text is shown as empty text.
        adapter.setMenuText(dialogBody != null ? dialogBody : "");

        //
        // Set the recycler view items
        //
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        templateSelectionList.setLayoutManager(linearLayoutManager);
        templateSelectionList.setAdapter(adapter);
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.title_sub_bot_box)
    void onBrowseTemplatesTitleSubBotClick() {

        // Uses the same 300 ms debounce and the same timestamp as the main title box.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (UiUtils.isGuestMode()) {
            showInlineLoginDialog();
            return;
        }

        if (noncontactsBot != null) {
            browseTemplatesDialog(true);
        }
    }

    //
    // - rename mass message click
    //
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.mass_message_rename_text)
    void onRenameMassMessageClick() {
        BugleActionBarActivity currentActivity = getBaseActivity();

        //
        // Show the dialog
        //
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity, R.style.BugleTheme_AlertDialogCustom);
        View view = LayoutInflater.from(currentActivity).inflate(R.layout.new_text_dialog_input, null);

        EditText text = view.findViewById(R.id.et_input);
        text.setHint(getString(R.string.assistant_mass_messaging_new_message_hint));
        text.setText(botMassMessage.getName());
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));

        //
        // Set the listeners
        //
        builder.setView(view);

        builder.setMessage(null);
        builder.setPositiveButton(new SpannableString(getResources().getString(R.string.save)),
                (dialog, which) -> {

                    // Surrounding spaces are trimmed before validation, so a name of only spaces
                    // counts as empty.
                    String newName = text.getText().toString().trim();

                    if (TextUtils.isEmpty(newName)) {
                        currentActivity.showDialog(getString(R.string.error_edit_label_empty));
                        return;
                    }

                    //
                    // Show error if maximum reached
                    //
                    if (newName.length() > UiUtils.getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
                        currentActivity.showDialog(getString(R.string.maximum_chars_label_length,
                                UiUtils.getConfigurationsProxy().getBotStepItemLabelMaxLength()));
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("mass_id", botMassMessage.getIdentifier());
                    // The event records the old name, so it must be built before the name is
                    // changed below.
                    bundle.putString("mass_name", botMassMessage.getName());
                    bundle.putString("mass_new_name", newName);
                    reportFirebaseEvent("mass_bot_rename", bundle);

                    //
                    // Update mass message name
                    //
                    botMassMessage.setName(newName);

                    mMediator.actionInProgressForceDisplay();

                    mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().updateAssistantMassMessage(botMassMessage.getIdentifier(), botMassMessage.getName(), null), 300);
                });
        builder.setNegativeButton(R.string.cancel, null);

        AlertDialog newTemplatePopup = builder.create();
        // Focus and cursor placement wait until the dialog is shown. The cursor goes to the end of
        // the current name.
        newTemplatePopup.setOnShowListener(dialog -> {
            text.requestFocus();
            text.setSelection(text.getText().length());
            InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard request is delayed 200 ms after show, so the dialog window is ready to
            // take input.
            mMainHandler.postDelayed(() -> {
                //
                // Safety call
                //
                if (imm == null) {
                    return;
                }

                imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
            }, 200);
        });
        newTemplatePopup.show();
    }

    //
    // - duplicate mass message
    //
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.mass_message_duplicate_text)
    void onDuplicateMassMessageClick() {

        Bundle bundle = new Bundle();
        bundle.putString("mass_id", botMassMessage.getIdentifier());
        bundle.putString("mass_name", botMassMessage.getName());
        reportFirebaseEvent("mass_bot_duplicate", bundle);

        // This flag is set before the request. Only the failure path below clears it here.
        isWaitingForDuplicateMsg = true;
        mMediator.actionInProgressForceDisplay();
        mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().getAssistantMassMessage(botMassMessage.getIdentifier(), (success, data) -> {
            if (success) {
                //
                // Duplicate operation: create
                //
                MassMessagingAllMessageItemsFragment.createDuplicateOfBot(String.format(
                        BuglePrefs.getAppPrefs().getCurrentLocale(), "%s copy",
                        data.getName()), data.getBot());
            } else {
                // On failure, progress is ended and the flag is reset before the error is shown.
                mMediator.actionDoneOk();
                isWaitingForDuplicateMsg = false;
                getBaseActivity().showDialog(getString(R.string.error_executing_operation));
            }
        }), 300);
    }

    //
    // - delete mass message
    //
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.mass_message_delete_text)
    void onDeleteMassMessageClick() {
        BugleActionBarActivity currentActivity = getBaseActivity();
        new AlertDialog.Builder(currentActivity, R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.delete_confirmation_title)
                .setMessage(getString(R.string.are_you_sure_want_to_delete,
                        getString(R.string.assistant_mass_messaging_message_text).toLowerCase()))
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    // The flag is set only after the user confirms. Choosing "no" leaves it
                    // untouched.
                    isWaitingForDeleteMsg = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("mass_id", botMassMessage.getIdentifier());
                    bundle.putString("mass_name", botMassMessage.getName());
                    reportFirebaseEvent("mass_bot_delete", bundle);

                    mMediator.actionInProgressForceDisplay();

                    // The delete call is posted 300 ms after the progress display is forced on.
                    mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().deleteAssistantMassMessage(
                            botMassMessage.getIdentifier()), 300);
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
