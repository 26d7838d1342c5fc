package com.android.messaging.ui.assistant;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TimePicker;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistInteractionTutorialClickItemEvent;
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
import com.android.messaging.ui.profile.MassMessagingAllMessageItemsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AssistantEditBotFragment extends BaseFragment
        implements  BaseItemsAdapter.BaseItemsAdapterListener, SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener,
        AssistantGetUserStatesMediator.Listener, UpdateUserMediator.Listener,
        TimePickerDialog.OnTimeSetListener, AssistantGetMassMessageMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener, AssistantCreateMassMessageMediator.Listener,
        AssistantDeleteMassMessageMediator.Listener, AssistantMassRecipientGroupsMediator.Listener {

    boolean oneTimeLoaded;

    private AssistantEditSmsBotFragmentBinding binding;

    private CallAssistBot commonBot;
    CallAssistBot.Type chatBotType = CallAssistBot.Type.NOT_DEFINED;
    CallAssistBot.Type fromPreviewType = CallAssistBot.Type.NOT_DEFINED;

    private CallAssistBot chatBot;
    private CallAssistBot noncontactsBot;
    private Boolean botOldEnabledState;
    private boolean expandMenuAfterUpdate;
    private long mLastClickTime = 0;

    int moveFromPosition = -1;
    int moveToPosition = -1;

    MeetingTime updatingLastChangeTime;

    @OnClick(R.id.tv_try_preview)
    void onTryAutoreplyClick() {
        if (chatBot == null) {
            return;
        }
        // This is a 300 ms debounce that prevents a double tap from opening the preview twice. The
        // shared timestamp also debounces the tutorial button.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // the preview runs the edited bot if customized, otherwise the common bot
        CallAssistBot previewBot = chatBot.isCustomized() ? chatBot : commonBot;
        CallAssistBot.Type category = previewBot.getType();

        Bundle bundle = new Bundle();
        bundle.putString("item_name", chatBot.getType().toString());
        bundle.putString("item_category", category.toString());
        // Mass message ids are reported only in mass messaging edit mode, where botMassMessage has
        // been set.
        if (isMassMessagingEdit()) {
            bundle.putString("mass_id", botMassMessage.getIdentifier());
            bundle.putString("mass_name", botMassMessage.getName());
        }
        reportFirebaseEvent("bot_preview", bundle);

        BuglePrefs.getAppPrefs().setShowPreviewChatDoneOnce(true);
        // If this editor was opened from a preview of the same bot type, going back returns to
        // that preview instead of stacking a new one.
        if (chatBot.getType() == fromPreviewType) {
            getActivity().onBackPressed();
        } else {
            // AI mode is never passed on for follow-up bots.
            boolean isAi = chatBot.isAiMode() && chatBot.getType() != CallAssistBot.Type.FOLLOW_UP;
            AssistantPreviewFragment fragment = AssistantPreviewFragment.newInstance(
                    previewBot.getIdentifier(), category,
                    chatBot.getIdentifier(), chatBot.getType(),
                    getSubscriptionStateResultActiveBool(), botMassMessage, isAi);
            fragmentInteractionCallback.showFragmentOrActivity(fragment);
        }
    }

    @OnClick(R.id.tvWatchTutorial)
    void onWatchTutorialClick() {
        if (chatBot == null) {
            return;
        }
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        String tutorialUrl;
        // The tutorial is shown only for the SMS bot inside ConversationListActivity. In other
        // cases the tap still updates the debounce timestamp and does nothing else.
        if (getActivity() instanceof ConversationListActivity
                && chatBot.getType() == CallAssistBot.Type.SMS) {
            if (isAIMode()) {
                tutorialUrl = UiUtils.TutorialType.ASSISTANT_AI_MISSED_CALL.getURL();
            } else {
                tutorialUrl = UiUtils.TutorialType.ASSISTANT_BOT_WELCOME_TEXT_CHANGE.getURL();
            }
            ((ConversationListActivity) getActivity()).viewTutorialVideo(tutorialUrl);
        }
    }

    private boolean isWaitingForDuplicateMsg;

    @Override
    public void onAssistantMassMessageCreated(CallAssistMassMessage botMassMessage) {
        // Mass message creation results are broadcast. Only a create that this fragment started is
        // acted on.
        if (!isWaitingForDuplicateMsg) {
            return;
        }
        BugleActionBarActivity act = getBaseActivity();
        if (act instanceof ConversationListActivity) {
            ((ConversationListActivity) act).reportOnMassMessageCreated(botMassMessage, this);
        }
        act.onBackPressed();
    }

    @Override
    public void onAssistantMassMessageCreateError() {
        if (!isWaitingForDuplicateMsg) {
            return;
        }
        mMediator.actionDoneOk();
        isWaitingForDuplicateMsg = false;
        BugleActionBarActivity act = getBaseActivity();
        act.showDialog(getString(R.string.error_executing_operation));
    }

    private boolean isWaitingForDeleteMsg;

    @Override
    public void onMassMessageDeleted(String msgId) {
        if (!isWaitingForDeleteMsg) {
            return;
        }
        // Deletions of other mass messages are ignored. The list refresh flag and the back
        // navigation apply only to the message being edited.
        if (!botMassMessage.getIdentifier().equals(msgId)) {
            return;
        }
        // This flag makes the all-messages table reload when it is shown again.
        MassMessagingAllMessageItemsFragment.FORCE_REFRESH_TABLE = true;
        BugleActionBarActivity act = getBaseActivity();
        if (act instanceof ConversationListActivity) {
            ((ConversationListActivity) act).reportOnMassMessageDeleted(botMassMessage, this);
        }
        act.onBackPressed();
    }

    @Override
    public void onMassMessageDeleteError() {
        if (!isWaitingForDeleteMsg) {
            return;
        }
        isWaitingForDeleteMsg = false;
        mMediator.actionDoneWithError(null);
        BugleActionBarActivity act = getBaseActivity();
        act.showDialog(getString(R.string.error_executing_operation));
    }

    CallAssistMassMessage botMassMessage;

    @Override
    public void onAssistantMassMessageReceived(CallAssistMassMessage botMassMessage) {
        if (!isMassMessagingEdit() || botMassMessage == null) {
            return;
        }
        this.botMassMessage = botMassMessage;
        this.chatBot = botMassMessage.getBot();
        // After the first successful load, later receive errors stop retrying.
        oneTimeLoaded = true;
        commonBot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        getToolBarConfig().title = getTitleByType();
        getBaseActivity().invalidateActionBar();
        if (isRecommendingVendor()) {
            updateToolBar(toolBarConfig.title);
        }
        refreshBots(true);
    }

    @Override
    public void onAssistantMassMessageReceiveError() {
        // A receive error is ignored once data has loaded. Otherwise the request is retried every
        // 500 ms while the message identifier is known.
        if (chatBot != null && oneTimeLoaded) {
            return;
        }
        if (botMassMessage == null) {
            return;
        }
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSdkProxy().getAssistantMassMessage(botMassMessage.getIdentifier());
            }
        }, 500);
    }

    @Override
    public void onAssistantMassMessageUpdated(CallAssistMassMessage massMessage) {
        if (!isMassMessagingEdit()) {
            return;
        }
        mMediator.actionDoneOk();
        this.botMassMessage = massMessage;
        CallAssistBot bot = massMessage.getBot();
        // The bot is copied, so later edits to chatBot do not change the object held by the mass
        // message.
        chatBot = new CallAssistBot(bot);
        refreshBots(true);
        // Clearing the pending change time marks the update as finished. The error paths clear it
        // in the same way.
        updatingLastChangeTime = null;
        BugleActionBarActivity act = getBaseActivity();
        getToolBarConfig().title = getTitleByType();
        act.invalidateActionBar();
        if (act instanceof ConversationListActivity) {
            ((ConversationListActivity) act).reportOnMassMessageUpdated(botMassMessage, this);
        }
        // The setup dialog is looked up by tag, and only if it is still attached is it dismissed
        // with state loss allowed. This is because the callback can arrive after state is saved.
        DialogFragment setupDlgFragment = (DialogFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("setup_dialog_tag");
        // dismiss setup dialog if needed
        if (setupDlgFragment != null && setupDlgFragment.isAdded()) {
            setupDlgFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAssistantMassMessageUpdateError() {
        if (!isMassMessagingEdit()) {
            return;
        }
        mMediator.actionDoneOk();
        updatingLastChangeTime = null;
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    private List<CallAssistRecipientsGroup> hasContactsLists;
    private boolean isWaitingForContactsList;

    @Override
    public void onMassMessagesListReceived(ListItemsPaginatedResult result) {
        if (!isWaitingForContactsList) {
           return;
        }
        // Paginated results are skipped. Only a complete, non-paginated list of recipient groups
        // decides the next step.
        if (result.isPaginated()) {
            return;
        }
        mMediator.actionDoneOk();
        binding.pbEditLoading.setVisibility(View.GONE);
        binding.ivEditIcon.setVisibility(selectedContacts.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        isWaitingForContactsList = false;
        hasContactsLists = new ArrayList<>(result.getItems());
        // If no recipient group exists, the contact picker opens directly with request code 137.
        // Otherwise the user first chooses between groups and contacts.
        if (hasContactsLists.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("mass_id", botMassMessage.getIdentifier());
            bundle.putString("mass_name", botMassMessage.getName());
            bundle.putBoolean("from_list", false);
            bundle.putBoolean("popup", false);
            reportFirebaseEvent("mass_select_contacts", bundle);
            UIIntents.get().launchSelectContactActivity(getActivity(), true, 137);
        } else {
            showSelectContactsPopup();
        }
    }

    @Override
    public void onMassMessagesListError() {
        // The retry runs only while the request is awaited and the fragment is attached. Otherwise
        // the waiting flag is cleared and the error is dropped.
        if (!isWaitingForContactsList || !isAdded()) {
            isWaitingForContactsList = false;
            return;
        }
        // The recipient groups are retried from page 0 after 500 ms until a result arrives or the
        // fragment detaches.
        mMainHandler.postDelayed(
                () -> UiUtils.getSdkProxy().listAssistantRecipientGroups(0), 500);
    }

    private boolean askForRCS;

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> modifiedBots, CallAssistWebsite outdatedWebsite) {
        mMediator.actionDoneOk();
        if (!modifiedBots.isEmpty()) {
            for (CallAssistBot modifiedBot : modifiedBots) {
                // Each returned bot replaces the matching local copy by type. The common bot type
                // is also checked separately, so one bot can update both chatBot and commonBot.
                if (modifiedBot.getType() == chatBot.getType()) {
                    chatBot = new CallAssistBot(modifiedBot);
                } else if (noncontactsBot != null && noncontactsBot.getType() == modifiedBot.getType()) {
                    noncontactsBot = new CallAssistBot(modifiedBot);
                }
                if (modifiedBot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE){
                    setCommonBot(modifiedBot);
                }
            }
        }
        // botOldEnabledState is set only when an update toggles enabling. The related chat states
        // are reset according to the edited bot type, then the value is cleared so it is applied
        // once.
        if (botOldEnabledState != null) {
            if (chatBotType == CallAssistBot.Type.SMS) {
                UiUtils.resetStatesForMissedCallIncomingChats(botOldEnabledState, null);
            } else if (chatBotType == CallAssistBot.Type.SMS_INCOMING) {
                UiUtils.resetStatesForMissedCallIncomingChats(null, botOldEnabledState);
            } else if (chatBotType == CallAssistBot.Type.SMS_VACATION) {
                UiUtils.resetStatesForVacationOn(botOldEnabledState);
            }
            botOldEnabledState = null;
        }

        refreshBots(true);
        updatingLastChangeTime = null;
        DialogFragment setupDlgFragment = (DialogFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("setup_dialog_tag");
        // dismiss setup dialog if needed
        if (setupDlgFragment != null && setupDlgFragment.isAdded()) {
            setupDlgFragment.dismissAllowingStateLoss();
        }
        // The RCS and notification permission check runs at most once, after the update that
        // requested it. The update error path clears the request instead.
        if (askForRCS) {
            if (OsUtil.hasToRecheckForRCS() && getActivity() != null) {
                UiUtils.checkForReadNotificationsPermission(getActivity(), true);
            }
            askForRCS = false;
        }
    }

    @Override
    public void onAssistantBotUpdateError() {
        mMediator.actionDoneOk();
        askForRCS = false;
        botOldEnabledState = null;
        expandMenuAfterUpdate = false;
        updatingLastChangeTime = null;
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    DateTime selectVacationTime;

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (selectVacationTime != null) {
            // The time is applied to the date already held in selectVacationTime. It is stored in
            // UTC as the vacation end, and the vacation mode is set to scheduled.
            selectVacationTime = selectVacationTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            chatBot.setVacationModeType(CallAssistBot.VacationModeType.SCHEDULE);
            chatBot.setVacationUntilDate(selectVacationTime.withZone(DateTimeZone.UTC));
            mMediator.actionInProgressForceDisplay();
            cancelUpdateCalls();
            updateAllRunnable.run();
            // Clearing the field makes later time-set callbacks do nothing until a new date is
            // chosen.
            selectVacationTime = null;
            updateMoreOptionsDialogSheet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionTutorialClickItemEvent(AssistInteractionTutorialClickItemEvent e) {
        String data = e.getData();
        // The sticky event is removed so that the tutorial does not reopen when a new subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(e);
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getActivity()).viewTutorialVideo(data);
        }
    }

    @Override
    public void refreshForTutorial() {
        refreshBots(false);
    }

    protected AssistantEditorStepItemsAdapter subItemsAdapter;
    public List<UserContact> selectedContacts;

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_edit_sms_bot_fragment;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean loadMore, IBaseItemsAdapter calledFrom) {
    }

    /**
     * A chunk size of 1 and no load-more mean the adapters show the full step list without paging.
     */
    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter calledFrom) {
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder holder, int idx) {
        return false;
    }

    @Override
    public void onAssistantUserStatesReceived(boolean success) {

    }

    @Override
    public void onAssistantUserStatesReceiveError() {

    }

    @Override
    public void onLoggedUserProfileUpdated() {

    }

    @Override
    public void onLoggedUserProfileUpdateError(User user) {

    }

    private class CollectionTouchHelperCallback extends SimpleItemTouchHelperCallback {
        CollectionTouchHelperCallback(MoveStateGetter stateGetter, BaseItemsAdapter adapter) {
            super(stateGetter, adapter);
        }

        @Override
        protected void onItemMoved() {
            // -1 means no drag has recorded a start position, so there is nothing to apply.
            if (moveFromPosition == -1) {
                return;
            }
            // The touch helper serves both lists. The adapter identity selects both the
            // RecyclerView and the bot whose steps get reordered.
            boolean submenu = mAdapter == subItemsAdapter;
            RecyclerView rv = binding == null ? null : (submenu ? binding.rvSubBotList : binding.rvList);
            CallAssistBot targetBot = submenu ? noncontactsBot : chatBot;
            // Both positions are passed through shiftedPosition before indexing the step list, so
            // the adapter's numbering and the step list's numbering may differ.
            moveFromPosition = mAdapter.shiftedPosition(moveFromPosition);
            moveToPosition = mAdapter.shiftedPosition(moveToPosition);
            CallAssistStep firstStep = submenu ?
                    targetBot.getFirstStep() : getEditableBotFirstStep();
            // Moving a step is done as remove followed by insert at the target index, so the
            // target index refers to the list after removal. For example, moving from 1 to 3 in
            // [a,b,c,d,e] gives [a,c,d,b,e].
            CallAssistStep targetStep = firstStep.getSteps().get(moveFromPosition);
            firstStep.getSteps().remove(moveFromPosition);
            firstStep.getSteps().add(moveToPosition, targetStep);

            Bundle bundle = new Bundle();
            bundle.putInt("index", moveFromPosition);
            bundle.putInt("destination", moveToPosition);
            bundle.putString("item_id", targetStep.getIdentifier());
            bundle.putString("item_name", targetStep.getName());
            bundle.putString("source", targetBot.getType().toString());
            reportFirebaseEvent("menu_items_reorder", bundle);

            if (isAlreadyDisplayed()) {
                mMediator.actionInProgressForceDisplay();
            }
            // Earlier pending update calls are cancelled first, so a burst of reorders results in
            // one delayed update of the whole bot 100 ms after the last move.
            cancelUpdateCalls();
            mMainHandler.postDelayed(updateAllRunnable, 100);
            // The positions are copied into locals because the fields are reset to -1 below,
            // before a posted lambda may run.
            int moveFrom = moveFromPosition;
            int moveTo = moveToPosition;
            if (rv != null) {
                // notify the adapter directly only when the list is idle, else defer it
                if (!rv.isComputingLayout() && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.onItemMove(moveFrom, moveTo);
                } else {
                    rv.post(() -> mAdapter.onItemMove(moveFrom, moveTo));
                }
            }
            // Resetting to -1 marks that no move is pending, so the next onItemMoved returns early
            // unless a new drag sets the positions.
            moveFromPosition = -1;
            moveToPosition = -1;
        }
    }

}
