/*
 * Shows the assistant's interaction history, either as a list grouped by sender or, when built
 * with one sender's group, as that sender's own view. populateData is the central refresh: it
 * reads the common bot from the local database (asking the server through the mediator when none
 * is stored), loads the grouped interactions with the saved filters and restores the expanded row.
 * It also fills in contact names and avatars, the first 50 groups on the main thread and the rest
 * in pages on a shared thread pool, tagged with a list id so that pages from an older load are
 * dropped. Row clicks arrive as bus events and drive expansion, selection, calls, messages and the
 * more menu, while the bot mediator callbacks run populateData again. The bus and the mediator are
 * attached in willBeDisplayed and detached in willBeHidden.
 */
package com.android.messaging.ui.assistant;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mms.PhoneNumberHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.action.ActionMonitor;
import com.android.messaging.datamodel.action.GetOrCreateConversationAction;
import com.android.messaging.datamodel.action.SendMessageAction;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.sms.CallAssistantExternalAppManager;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.LinearLayoutConsumeTouch;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistInteractionCallEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionMessageEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionMoreClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionPerUserClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionPerUserLongClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionPerUserTopActionClickEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionTutorialClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistSeeMoreItemEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.Assert;
import com.android.messaging.util.AvatarUriUtil;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.collect.ImmutableList;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to the items adapter, to conversation creation and to both bot mediators; the adapter
 * paging hooks near the end do nothing, because each load fills the whole list at once.
 */
public class InteractionsFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener,
                   GetOrCreateConversationAction.GetOrCreateConversationActionListener,
                   AssistantGetBotMediator.Listener,
                   AssistantUpdateBotMediator.Listener {
    @BindView(R.id.rvList) RecyclerView rvList;
    @BindColor(R.color.blue) int blue;
    protected LinearLayoutManager linearLayoutManager;
    protected AssistantInteractionItemsAdapter baseItemsAdapter;
    /**
     * Holds the autoreply note that pauseResumeAutoReplyClicked has just stored. The next
     * populateData pulls that note's group out of the loaded list, clears this field and
     * re-inserts the group at the top with an animation.
     */
    private CallAssistInteraction lastInteraction;
    /**
     * Saved and restored by the Icepick helper together with perUserInteraction and
     * lastExpandedInteraction.
     */
    public boolean inSelectMode;
    /**
     * Non-null while a get-or-create-conversation request is pending. Taps that arrive meanwhile
     * start nothing new, until one of the two callbacks or onDestroyView clears it.
     */
    private GetOrCreateConversationAction.GetOrCreateConversationActionMonitor mMonitor;
    /**
     * Group to show expanded after the next reload. populateData matches it by sender phone number
     * rather than by object, and the call, message and see-more handlers also set it.
     */
    public CallAssistInteractionsPerUser lastExpandedInteraction;
    /**
     * Passed as the size argument to loadAssistPerUserInteractions and returned as the adapter's
     * chunk size.
     */
    public static final int MIN_INTERACTIONS_SIZE = 1;
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    @BindView(R.id.v_focus_stub) View focusStubView;
    @BindView(R.id.iv_list_filter) View listSectionFilter;
    @BindView(R.id.llListSection) ViewGroup listSectionGroup;
    @BindView(R.id.ll_empty_group) ViewGroup emptyInteractionsGroup;
    public CallAssistInteractionsPerUser perUserInteraction;
    private PhoneNumberUtil phoneUtil;
    @BindView(R.id.lvFreqCallers) ViewGroup mFreqCallersSection;
    /**
     * Columns requested from the phone lookup; processAvatarDataInPerUser reads the contact id,
     * display name, thumbnail URI and lookup key by column name.
     */
    private static final String[] PROJECTION = new String[]{
            ContactsContract.PhoneLookup.CONTACT_ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI,
            ContactsContract.PhoneLookup.LOOKUP_KEY,
            ContactsContract.PhoneLookup._ID,
    };

    /**
     * Cache of contact lookups keyed by the raw sender number and kept across reloads. Entries
     * younger than 60 minutes are reused instead of being queried again. Background pages work on
     * a copy of this map, which is merged back on the main thread.
     */
    private HashMap<String, InteractionsFragment.PerUserContactData> contactsDataMap = new HashMap<>();
    /**
     * Number of groups resolved per batch. For example, with 120 groups populateData resolves 0–49
     * synchronously, and loadAvatarsAsync then resolves 50–99 and 100–119 in the background.
     */
    private static final int AVATARS_PAGE_LIMIT = 50;

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAXIMUM_POOL_SIZE = 7;
    private static final int KEEP_ALIVE = 1;
    private static final BlockingQueue<Runnable> sWorkQueue = new LinkedBlockingQueue(32);

    static {
        // Shared by every instance of the fragment. Tasks queue once 3 threads are busy, and extra
        // threads up to 7 start only when the 32-slot queue is full; beyond that the oldest queued
        // task is discarded. Idle extra threads end after 1 second. Threads come from the
        // send-message action's priority thread factory.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, sWorkQueue, new SendMessageAction.ProcessPriorityThreadFactory(10), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * Passing null gives the list of all senders, while a group gives that sender's view. The
     * group is set on the field and also stored as EXTRA_ITEM in the arguments, so onViewCreated
     * can read it back on a fresh start. The toolbar is configured with a left-aligned title and
     * no elevation.
     */
    public static InteractionsFragment newInstance(@Nullable CallAssistInteractionsPerUser perUserInteraction) {
        InteractionsFragment fragment = new InteractionsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_ITEM", perUserInteraction);
        fragment.perUserInteraction = perUserInteraction;
        fragment.setArguments(bundle);
        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        fragment.assignToolBarConfig(toolBarConfig);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a fresh start reads the arguments; when saved state exists, the field is kept as it
        // is, since the Icepick helper saves and restores it.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                perUserInteraction = arguments.getParcelable("EXTRA_ITEM");
            }
        }

        if (perUserInteraction != null) {
            String title;
            if (phoneUtil == null) {
                phoneUtil = PhoneNumberUtil.createInstance(getActivity());
            }

            // The toolbar title is the sender's name when the top interaction comes from a
            // contact, and otherwise the number formatted for display with the lazily created
            // phoneUtil.
            if (perUserInteraction.getTopInteraction().isSenderIsContact()) {
                title = perUserInteraction.getTopInteraction().getSenderNameOrNumber();
            } else {
                title = UiUtils.getDisplayablePhoneNumber(getActivity(), phoneUtil, perUserInteraction.getTopInteraction().getSenderPhoneNumber());
            }

            getToolBarConfig().title = title;
        }

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; the rows come from populateData, which willBeDisplayed calls.
        baseItemsAdapter = new AssistantInteractionItemsAdapter(new ArrayList<>(), this, false);
        rvList.setAdapter(baseItemsAdapter);

        // Each view gets a fresh mediator name and key. The key goes both to the get-bot mediator
        // and to every getAssistantBots request in this class.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mediatorUniqueKey = SdkUtils.generateUUIDWithDefaultFormat();
        mMediator = new CombinedMediator(
                mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantGetBotMediator(this, mediatorUniqueKey))
                        .add(new AssistantUpdateBotMediator(this))
                        .build());
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        clearFocus();
        // The follow-up dialog, when it is showing, also clears its own focus.
        FollowUpSetupDialogFragment dialog = (FollowUpSetupDialogFragment) UiUtils.getDialog(getActivity(), "follow_up_dialog_tag");
        if (dialog != null) {
            dialog.cleatFocus();
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The mediator is registered before populateData, because populateData may show progress
        // on it and request bots.
        getFacade().registerMediator(mMediator);

        populateData();
        invalidateOptionsMenu();
        // Every time the screen is shown, all assistant interactions are marked read and the
        // assistant notifications are cancelled.
        getDatabaseProxy().markReadAllAssistInteractions();

        MyFirebaseMessagingService.cancelAllAssistantNotifications();
        MyFirebaseMessagingService.cancelAssistantRepeatCallNotification();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        EventBus.getDefault().unregister(this);
        // The mediator is removed by name, which is the name created in onViewCreated.
        getFacade().removeMediator(mediatorName);
        clearFocus();
        hideKeyboard();
    }

    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public boolean enterExitAnimated() {
        // Only the per-sender view animates in and out.
        return perUserInteraction != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interactions_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMonitor != null) {
            mMonitor.unregister();
        }
        // The monitor is dropped after unregistering so a later tap starts a new request.
        mMonitor = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionPerUserLongClickItemEvent(AssistInteractionPerUserLongClickItemEvent event) {
        CallAssistInteractionsPerUser perUser = event.getData();
        // Each handler removes its sticky event right away, so the bus does not deliver it again
        // to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event);

        List<CallAssistInteractionsPerUser> interactions = baseItemsAdapter.getItems();
        for (CallAssistInteractionsPerUser interaction : interactions) {
            interaction.setInSelectMode(true);
        }
        perUser.setSelected(true);

        if (!inSelectMode) {
            setInSelectMode(true);
        }

        baseItemsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionPerUserClickItemEvent(AssistInteractionPerUserClickItemEvent event) {
        CallAssistInteractionsPerUser perUser = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (perUser.isInSelectMode()) {
            perUser.setSelected(!perUser.isSelected());

            boolean hasSelected = false;
            for (CallAssistInteractionsPerUser interaction : baseItemsAdapter.getItems()) {
                if (interaction.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }
            if (!hasSelected) {
                setInSelectMode(false);
            }

            baseItemsAdapter.notifyDataSetChanged();

            return;
        }

        // New expansion state for the tapped group. Before applying it, the loop below collapses
        // the first other expanded group (compared by top interaction identifier) and refreshes
        // that row.
        boolean isExpanded = !perUser.isExpanded();

        List<CallAssistInteractionsPerUser> list = baseItemsAdapter.getItems();
        for (CallAssistInteractionsPerUser item : list) {
            if (item.isExpanded() &&
                    !item.getTopInteraction().getIdentifier().equals(perUser.getTopInteraction().getIdentifier())) {
                item.setExpanded(false);
                baseItemsAdapter.notifyItemChanged(list.indexOf(item));
                break;
            }
        }

        perUser.setExpanded(isExpanded);
        // Remembered so populateData reopens this group after a reload; it is cleared when the
        // group is collapsed.
        lastExpandedInteraction = isExpanded ? perUser : null;
        baseItemsAdapter.notifyItemChanged(event.getPosition());
    }

    /**
     * Leaving select mode clears each row's mode and selection and redraws the list. Entering
     * changes no rows, because the long-press handler already set them. The filter icon is made
     * invisible rather than gone while selecting, which keeps the layout in place. The cast
     * requires the host to be a ConversationListActivity.
     */
    public void setInSelectMode(boolean inSelectMode) {
        this.inSelectMode = inSelectMode;
        if (!inSelectMode) {
            List<CallAssistInteractionsPerUser> interactions = baseItemsAdapter.getItems();
            for (CallAssistInteractionsPerUser interaction : interactions) {
                interaction.setInSelectMode(false);
                interaction.setSelected(false);
            }
            baseItemsAdapter.notifyDataSetChanged();
        }
        listSectionFilter.setVisibility(inSelectMode ? View.INVISIBLE : View.VISIBLE);
        invalidateOptionsMenu();
        ((ConversationListActivity) getActivity()).invalidateActionBar();
    }

    /**
     * Removes every stored interaction of each selected sender, leaves select mode, reloads the
     * list and, after 100 ms, sends the list-updated notification through the facade.
     */
    public void deleteSelectedInteractions() {
        List<CallAssistInteractionsPerUser> interactions = baseItemsAdapter.getItems();
        for (CallAssistInteractionsPerUser interaction : interactions) {
            if (interaction.isSelected()) {
                UiUtils.getDatabaseProxy().removeAssistInteractionAllForUser(interaction.getTopInteraction());
            }
        }
        setInSelectMode(false);
        populateData();

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
        }, 100);
    }

    @OnClick(R.id.iv_list_filter)
    void listFilterClick() {
        // The filter and delete buttons act only when the host is the conversation list activity.
        if (getBaseActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getBaseActivity()).onActionBarFilterInteractions();
        }
    }

    @OnClick(R.id.iv_list_delete)
    void listDeleteClick() {
        if (getBaseActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getBaseActivity()).onActionBarDeleteInteractions();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionClickItemEvent(AssistInteractionClickItemEvent event) {
        CallAssistInteraction interaction = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (!interaction.isRead()) {
            getDatabaseProxy().markReadAssistInteraction(interaction.getSenderPhoneNumber(), null);
        }

        switch (interaction.getAppType()) {
            case DEFAULT:
                if (event.isCallSettingInteraction()) {
                    if (getBaseActivity() instanceof ConversationListActivity) {
                        ((ConversationListActivity) getBaseActivity()).showAssistantRepeatCallSettingsDialog(interaction.getBotType());
                    }
                } else {
                    if (OsUtil.isDefaultSMS()) {
                        ArrayList<ParticipantData> recipients = new ArrayList();
                        RecipientEntry recipient = RecipientEntry.constructFakePhoneEntry(interaction.getSenderPhoneNumber(), true);
                        if (recipient.isValid() && recipient.getDestination() != null
                                && PhoneUtils.isValidSmsMmsDestination(recipient.getDestination())) {
                            recipients.add(ParticipantData.getFromRecipientEntryBySimLocale(recipient));
                        }

                        // Only one request runs at a time; a second tap while mMonitor is set is
                        // ignored.
                        if (mMonitor == null) {
                            mMonitor = GetOrCreateConversationAction
                                    .getOrCreateConversation(recipients, null, this);
                        }
                    } else {
                        UiUtils.sendSMS("", interaction.getSenderPhoneNumber(), this, -1);
                    }
                }
                break;
            case WHATSAPP:
                UiUtils.sendWhatsapp(null, interaction.getSenderPhoneNumber(), getBaseActivity(), -1);
                break;
            case WHATSAPP_BUSINESS:
                UiUtils.sendWhatsappBusiness(null, interaction.getSenderPhoneNumber(), getBaseActivity(), -1);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistSeeMoreItemEvent(AssistSeeMoreItemEvent event) {
        String phoneNumber = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        CallAssistInteractionsPerUser perUser = null;
        List<CallAssistInteractionsPerUser> list = baseItemsAdapter.getItems();
        for (CallAssistInteractionsPerUser item : list) {
            if (item.getTopInteraction().getSenderPhoneNumber().equals(phoneNumber)) {
                perUser = item;
                break;
            }
        }

        if (perUser == null) {
            return;
        }

        lastExpandedInteraction = perUser;
        fragmentInteractionCallback.showFragmentOrActivity(InteractionsFragment.newInstance(perUser));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionCallEvent(AssistInteractionCallEvent event) {
        CallAssistInteractionsPerUser perUser = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        String phoneNumber = perUser.getTopInteraction().getSenderPhoneNumber();
        Assert.notNull(phoneNumber);

        // Emergency numbers are refused with a toast instead of being dialed.
        if (PhoneNumberUtils.isEmergencyNumber(phoneNumber)) {
            UiUtils.showToast(R.string.disallow_emergency_call);
        } else {
            // The center of the list is used as the origin of the call launch animation
            int[] screenLocation = new int[2];
            rvList.getLocationOnScreen(screenLocation);
            int x = screenLocation[0] + rvList.getWidth() / 2;
            int y = screenLocation[1] + rvList.getHeight() / 2;
            final Point point = new Point(x, y);
            // Remembered so the list reopens this group expanded when the user comes back from the
            // call.
            lastExpandedInteraction = perUser;
            UIIntents.get().launchPhoneCallActivity(getActivity(), phoneNumber, point);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionMessageEvent(AssistInteractionMessageEvent event) {
        CallAssistInteractionsPerUser perUser = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        String phoneNumber = perUser.getTopInteraction().getSenderPhoneNumber();

        switch (perUser.getTopInteraction().getAppType()) {
            case DEFAULT:
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A null or empty number becomes an empty recipient; without this check a null
                // number would produce the literal text "smsto:null".
                String number = (TextUtils.isEmpty(phoneNumber)) ? "" : phoneNumber;
                intent.setData(Uri.parse("smsto:" + number));
                try {
                    lastExpandedInteraction = perUser;
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    UiUtils.showToastAtBottom(R.string.send_message_failure);
                }
                break;
            case WHATSAPP:
                UiUtils.sendWhatsapp(null, phoneNumber, getBaseActivity(), -1);
                break;
            case WHATSAPP_BUSINESS:
                UiUtils.sendWhatsappBusiness(null, phoneNumber, getBaseActivity(), -1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionTutorialClickItemEvent(AssistInteractionTutorialClickItemEvent event) {
        String phoneNumber = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getActivity()).viewTutorialVideo(phoneNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionMoreClickItemEvent(AssistInteractionMoreClickItemEvent event) {
        CallAssistInteraction interaction = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (!interaction.isRead()) {
            getDatabaseProxy().markReadAssistInteraction(interaction.getSenderPhoneNumber(), null);
        }

        showMoreMenu(interaction, event.getMoreView());
    }

    /**
     * Builds a four-item popup from text_menu. Item 1 is the type-specific action: repeat-call
     * policy, or the landline or international toggle. Item 2 pauses or resumes autoreply and is
     * hidden for landline and international rows. Item 3 opens the follow-up setup, and item 4
     * removes all of the sender's interactions. The pause state and the bot flags are read once
     * here, and the click handler acts on those captured values.
     */
    public void showMoreMenu(@NonNull final CallAssistInteraction interaction, @NonNull View moreView) {
        final PopupMenu popup = new PopupMenu(getContext(), moreView);
        popup.getMenuInflater().inflate(R.menu.text_menu, popup.getMenu());

        CallAssistBot bot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);

        String phoneNumber = interaction.getSenderPhoneNumber();
        boolean isPaused = UiUtils.isAutoreplyPausedForNumber(phoneNumber, interaction.getAppType());
        boolean isIgnoreLandline = bot.isIgnoreLandline();
        boolean isIgnoreInternationCall = bot.isIgnoreInternationCall();

        // The label reflects the current state: paused numbers get the blacklisted-number label
        // and other numbers get the ignore label.
        String menuItemAutoreplMessage = getString(isPaused
                ? R.string.assistant_interaction_menu_blacklisted_number
                : R.string.assistant_interaction_menu_autoreply_ignore);
        String menuItemLandline = null;
        String menuItemInternational = null;
        String menuItemFollowUp = getString(R.string.interactions_follow_up_action);

        switch (interaction.getType()) {
            case FOLLOW_UP:
            case SENT_FOLLOW_UP:
                break;
            case REPEAT_CALL:
                menuItemLandline = getString(R.string.assistant_interaction_menu_repeat_call);
                break;
            case LANDLINE:
                menuItemAutoreplMessage = null;
                // The label depends on whether landlines are currently ignored, so the item reads
                // as the opposite action; the international case below works the same way.
                menuItemLandline = getString(isIgnoreLandline
                        ? R.string.assistant_interaction_menu_landline
                        : R.string.assistant_interaction_menu_landline_ignore);
                break;
            case INTERNATIONAL:
                menuItemAutoreplMessage = null;
                menuItemInternational = getString(isIgnoreInternationCall
                        ? R.string.assistant_interaction_menu_international
                        : R.string.assistant_interaction_menu_international_ignore);
                break;
            case USER_STOPPED_ASSISTANT:
            case AI_CHAT_LIMIT_REACHED:
            case AI_CHAT_TIMED_OUT:
            default:
                break;
        }

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // isMore is true here, so a repeat-call row opens the repeat-call settings instead
                // of toggling autoreply.
                case R.id.menu_item1:
                    handleInteractionActionClick(interaction, phoneNumber, isPaused,
                            isIgnoreLandline, isIgnoreInternationCall, true);
                    break;
                case R.id.menu_item2:
                    Bundle args1 = new Bundle();
                    args1.putString("content", phoneNumber);
                    args1.putString("source", isPaused ? "resume_autoreply" : "pause_autoreply");
                    // Every menu action reports the same event name, with the phone number as
                    // content and a source that names the action.
                    reportFirebaseEvent("interactions_more_menu_action_clicked", args1);
                    pauseResumeAutoReplyClicked(phoneNumber, isPaused, interaction);
                    break;
                case R.id.menu_item3:
                    Bundle args2 = new Bundle();
                    args2.putString("content", phoneNumber);
                    args2.putString("source", "send_thank_you_note");
                    reportFirebaseEvent("interactions_more_menu_action_clicked", args2);
                    if (getActivity() instanceof ConversationListActivity) {
                        ((ConversationListActivity) getActivity()).showFollowUpSetupDialog(interaction);
                    }
                    break;
                case R.id.menu_item4:
                    Bundle args3 = new Bundle();
                    args3.putString("content", phoneNumber);
                    args3.putString("source", "remove");
                    reportFirebaseEvent("interactions_more_menu_action_clicked", args3);
                    UiUtils.getDatabaseProxy().removeAssistInteractionAllForUser(interaction);
                    // In the per-sender view the screen is closed with back before the reload; the
                    // list view simply reloads.
                    if (perUserInteraction != null) {
                        getActivity().onBackPressed();
                    }
                    populateData();

                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated");
                    }, 100);
                    break;
            }
            return true;
        });

        // Item 1 takes the landline title when one is set and the international title otherwise.
        // At most one of them is set for a given type, and the item is hidden when neither is set.
        popup.getMenu().findItem(R.id.menu_item1).setTitle(menuItemLandline != null ? menuItemLandline : menuItemInternational);
        popup.getMenu().findItem(R.id.menu_item1).setVisible(menuItemLandline != null || menuItemInternational != null);
        popup.getMenu().findItem(R.id.menu_item2).setTitle(menuItemAutoreplMessage);
        popup.getMenu().findItem(R.id.menu_item2).setVisible(menuItemAutoreplMessage != null);
        popup.getMenu().findItem(R.id.menu_item3).setTitle(menuItemFollowUp);
        popup.getMenu().findItem(R.id.menu_item3).setVisible(menuItemFollowUp != null);
        popup.getMenu().findItem(R.id.menu_item4).setTitle(getString(R.string.remove));
        popup.getMenu().findItem(R.id.menu_item4).setVisible(true);
        popup.show();
    }

    /**
     * Shared by a row's top action button (isMore false) and menu item 1 (isMore true). When
     * called from the menu, a repeat-call row reports its event and opens the repeat-call
     * settings, then returns. Every other path fills in the source and reports one event at the
     * end, named by isMore.
     */
    private void handleInteractionActionClick(@NonNull CallAssistInteraction interaction,
                                              String phoneNumber, boolean isPaused,
                                              boolean isIgnoreLandline, boolean isIgnoreInternationCall,
                                              boolean isMore) {
        Bundle args = new Bundle();
        args.putString("content", phoneNumber);

        if (isMore && interaction.getType() == CallAssistInteraction.Type.REPEAT_CALL) {
            args.putString("source", "change_repeat_call_policy");
            reportFirebaseEvent("interactions_more_menu_action_clicked", args);
            if (getBaseActivity() instanceof ConversationListActivity) {
                ((ConversationListActivity) getBaseActivity()).showAssistantRepeatCallSettingsDialog(interaction.getBotType());
            }
            return;
        }

        switch (interaction.getType()) {
            case FOLLOW_UP:
            case SENT_FOLLOW_UP:
                args.putString("source", "send_thank_you_note");
                if (getActivity() instanceof ConversationListActivity) {
                    ((ConversationListActivity) getActivity()).showFollowUpSetupDialog(interaction);
                }
                break;
            case LANDLINE:
                // The landline and international toggles flip the flag on the bot read from the
                // database, force the progress display, cancel any pending bot update and send the
                // new bot. onAssistantBotsUpdated or onAssistantBotUpdateError then ends the
                // progress.
                args.putString("source", isIgnoreLandline ? "resume_landline" : "pause_landline");
                CallAssistBot bot = getDatabaseProxy().assistantBot();
                bot.setIgnoreLandline(!isIgnoreLandline);
                mMediator.actionInProgressForceDisplay();
                getSdkProxy().cancelUpdateAssistantBots();
                getSdkProxy().updateAssistantBot(bot);
                break;
            case INTERNATIONAL:
                args.putString("source", isIgnoreInternationCall ? "resume_international" : "pause_international");
                bot = getDatabaseProxy().assistantBot();
                bot.setIgnoreInternationCall(!isIgnoreInternationCall);
                mMediator.actionInProgressForceDisplay();
                getSdkProxy().cancelUpdateAssistantBots();
                getSdkProxy().updateAssistantBot(bot);
                break;
            case USER_STOPPED_ASSISTANT:
            case AI_CHAT_LIMIT_REACHED:
            case AI_CHAT_TIMED_OUT:
            case BLACKLISTED:
                // These types and any unlisted type all toggle autoreply for the number.
                args.putString("source", isPaused ? "resume_autoreply" : "pause_autoreply");
                pauseResumeAutoReplyClicked(phoneNumber, isPaused, interaction);
                break;
            default:
                args.putString("source", isPaused ? "resume_autoreply" : "pause_autoreply");
                pauseResumeAutoReplyClicked(phoneNumber, isPaused, interaction);
                break;
        }
        reportFirebaseEvent(isMore ? "interactions_more_menu_action_clicked" : "interactions_top_action_clicked", args);
    }

    /**
     * Toggles autoreply for one number, where isIgnored true means it is currently paused.
     * Resuming unpauses an AI-mode assist state that is paused, resetting its last-sent time to 0,
     * and takes the number off the bot's reply blacklist. Pausing adds the number with reason
     * OWNER_SET. Both branches push the bot to the server. A RESUMED_AUTOREPLY or PAUSED_AUTOREPLY
     * note is then stored as a new unread interaction for the number.
     */
    private void pauseResumeAutoReplyClicked(@NonNull String phoneNumber, final boolean isIgnored,
                                             @NonNull CallAssistInteraction interaction) {
        CallAssistBot bot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        List<String> ignoredList = bot.getReplyToContactsBlacklist();
        Map<String, CallAssistBot.BlacklistReasonType> reasonsMap = bot.getReplyToContactsBlacklistReasons();
        String message;
        boolean updateBot = false;

        // The assistant manager is set to the interaction's app type before the assist state for
        // the number is looked up.
        CallAssistantManager assistantManager = new CallAssistantExternalAppManager();
        assistantManager.setAssistanceType(interaction.getAppType());
        if (isIgnored || ignoredList.contains(phoneNumber)) {
            if (isIgnored) {
                CallAssist assistState = assistantManager.getCallAssist(phoneNumber);
                if (assistState != null && assistState.isInAIMode() && assistState.isPaused()) {
                    assistState.setPaused(!assistState.isPaused());
                    assistState.setLastMessageSentTime(0);
                    assistantManager.setRecentAssistStateForNumber(phoneNumber, assistState);
                }

                if (ignoredList.contains(phoneNumber)) {
                    ignoredList.remove(phoneNumber);
                    reasonsMap.remove(phoneNumber);
                    // updateBot marks that a bot update was sent; onAssistantBotsUpdated reloads
                    // the list then, so the direct populateData further down is skipped.
                    updateBot = true;
                    mMediator.actionInProgressForceDisplay();
                    getSdkProxy().cancelUpdateAssistantBots();
                    getSdkProxy().updateAssistantBot(bot);
                }
            }
        } else {
            ignoredList.add(phoneNumber);
            reasonsMap.put(phoneNumber, CallAssistBot.BlacklistReasonType.OWNER_SET);
            updateBot = true;
            mMediator.actionInProgressForceDisplay();
            getSdkProxy().cancelUpdateAssistantBots();
            getSdkProxy().updateAssistantBot(bot);
        }

        // The text follows isIgnored: resuming gives the resumed message and pausing gives the
        // paused message.
        message =  getResources().getString(isIgnored
                ? R.string.interactions_resumed_sending_autoreplies
                : R.string.interactions_paused_sending_autoreplies);

        String interactionNumber = phoneNumber;
        String identifier = CallAssistInteraction.createIdentifier(interaction.getAppType(), interactionNumber, true);
        CallAssistInteraction interactionNote = new CallAssistInteraction();
        interactionNote.setIdentifier(identifier);
        interactionNote.setAppType(interaction.getAppType());
        interactionNote.setBotType(bot.getType());
        interactionNote.setType(isIgnored
                ? CallAssistInteraction.Type.RESUMED_AUTOREPLY
                : CallAssistInteraction.Type.PAUSED_AUTOREPLY);
        interactionNote.setSenderPhoneNumber(interactionNumber);
        interactionNote.setMissedCall(false);
        interactionNote.setAfterSessionExpired(false);
        interactionNote.setRead(false);
        interactionNote.setMenuId(null);
        interactionNote.setMenuParentId(null);
        interactionNote.setSentTimestamp(System.currentTimeMillis());
        // Before the note is stored, its identifier and number are put into static fields of the
        // item view holder.
        AssistInteractionItemViewHolder.INTERACTION_INSERTED_ID = interactionNote.getIdentifier();
        AssistInteractionItemViewHolder.INTERACTION_INSERTED_PHONE = interactionNumber;

        LogUtil.d(LogUtil.BUGLE_TAG, "add paused autoreply   : " + interactionNumber + " : " + isIgnored);
        interactionNote.setSenderIsContact(interaction.isSenderIsContact());
        interactionNote.setSenderNameOrNumber(interaction.getSenderNameOrNumber());
        // The message resource is formatted with one argument, the sender name produced by
        // getFormattedName(bidiFormatter).
        interactionNote.setText(String.format(message, interactionNote.getFormattedName(bidiFormatter)));

        UiUtils.getDatabaseProxy().createOrUpdateAssistInteractionSync(interactionNote);

        // In the list view, lastInteraction makes the next populateData lift the new note's group
        // and animate it to the top. The current row is refreshed at once; it is found by identity
        // of its top interaction.
        if (perUserInteraction == null) {
            lastInteraction = new CallAssistInteraction(interactionNote);
            List<CallAssistInteractionsPerUser> list = baseItemsAdapter.getItems();
            for (CallAssistInteractionsPerUser item : list) {
                if (item.getTopInteraction() == interaction) {
                    baseItemsAdapter.notifyItemChanged(list.indexOf(item));
                    break;
                }
            }
        }

        if (!updateBot) {
            populateData();
        }

        // The rate dialog is offered only after pausing, never after resuming.
        if (!isIgnored && getBaseActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getBaseActivity()).showRateDialog(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionPerUserTopActionClickEvent(AssistInteractionPerUserTopActionClickEvent event) {
        CallAssistInteraction interaction = event.getData().getTopInteraction();
        EventBus.getDefault().removeStickyEvent(event);

        if (!interaction.isRead()) {
            getDatabaseProxy().markReadAssistInteraction(interaction.getSenderPhoneNumber(), null);
        }

        handleInteractionActionClick(interaction, event.getPhoneNumber(), event.isIgnored(),
                event.isIgnoreLandline(), event.isIgnoreInternational(), false);
    }

    /**
     * Shows progress, then reloads after 300 ms unless the fragment has been detached meanwhile,
     * and closes the progress after the reload.
     */
    public void reloadFilters() {
        mMediator.actionInProgressForceDisplay();
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }

                populateData();
                mMediator.actionDoneOk();
            }
        }, 300);
    }

    /**
     * Rebuilds the list from the database; with no logged-in user it shows only the empty state.
     * If the common bot is not stored yet, it forces progress, asks the server for bots and
     * returns, and onAssistantBotReceived calls back in here. Otherwise it configures the adapter
     * with the bot, the view kind and the tutorial state before loading.
     */
    public void populateData() {
        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(getActivity());
        }
        User user = getSdkProxy().loggedInUser();
        boolean hasUser = user != null;
        // The frequent-callers section is refreshed even when no user is logged in.
        populateManageFreqCallers();

        if (hasUser) {
            CallAssistBot bot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            if (bot == null) {
                mMediator.actionInProgressForceDisplay();
                getSdkProxy().getAssistantBots(null, false, mediatorUniqueKey);
                return;
            }

            rvList.setVisibility(View.VISIBLE);
            // The list header and filter row appear only in the all-senders view.
            listSectionGroup.setVisibility(perUserInteraction == null ? View.VISIBLE : View.GONE);

            baseItemsAdapter.setSettingsBot(bot);
            baseItemsAdapter.setPerUserDisplay(perUserInteraction != null);
            if (getActivity() instanceof ConversationListActivity) {
                baseItemsAdapter.setTutorialModeActive(((ConversationListActivity) getActivity()).getTutorialState());
            }

            Map<CallAssistInteractionsFilter.Type, Boolean> filters = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
            // The saved filter map narrows the query. The per-sender view also narrows it to that
            // sender's number, while the list view passes null.
            List<CallAssistInteractionsPerUser> interactions = getDatabaseProxy().loadAssistPerUserInteractions(
                    perUserInteraction != null ? perUserInteraction.getTopInteraction().getSenderPhoneNumber() : null, MIN_INTERACTIONS_SIZE, filters);

            ListItemsPaginatedResult listItemsPaginatedResult = new ListItemsPaginatedResult();

            CallAssistInteractionsPerUser lastInteractionPerUser = null;
            // Lifts out the group whose top interaction is the stored autoreply note; for example,
            // a group at index 4 is removed here and added back at index 0 after 300 ms below.
            // lastInteraction is cleared even when no group matches, so it applies to one reload
            // only.
            if (lastInteraction != null && perUserInteraction == null) {
                for (int i = 0; i < interactions.size(); i++) {
                    if (interactions.get(i).getTopInteraction().getIdentifier().equals(lastInteraction.getIdentifier())) {
                        lastInteractionPerUser = interactions.get(i);
                        interactions.remove(i);
                        break;
                    }
                }
                lastInteraction = null;
            }

            int scrollTo = -1;
            // Re-expands the remembered group by sender number and records its index for
            // scrolling.
            if (lastExpandedInteraction != null && perUserInteraction == null) {
                for (int i = 0; i < interactions.size(); i++) {
                    if (interactions.get(i).getTopInteraction().getSenderPhoneNumber().equals(lastExpandedInteraction.getTopInteraction().getSenderPhoneNumber())) {
                        interactions.get(i).setExpanded(true);
                        scrollTo = i;
                        break;
                    }
                }
            }

            // Only the first row carries the tutorial flag.
            if (getActivity() instanceof ConversationListActivity && !interactions.isEmpty()) {
                interactions.get(0).setShowTutorial(((ConversationListActivity) getActivity()).getTutorialState());
            }
            listItemsPaginatedResult.setItems(interactions);

            // Scrolls only when the target row is not fully visible; for example, with rows 0–6
            // fully visible and scrollTo 9 it scrolls. The positions are those of the list still
            // on screen, before updateList below.
            if (lastExpandedInteraction != null && scrollTo != -1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (scrollTo < firstVisibleItemPosition || scrollTo > lastVisibleItemPosition) {
                    layoutManager.scrollToPosition(scrollTo);
                }
            }

            LogUtil.d(LogUtil.BUGLE_TAG, "interactions time: start load time");
            // A fresh id tags this load. Background avatar pages compare it with the adapter's id
            // and stop once a newer load has replaced it.
            String uniqId = SdkUtils.generateUUIDWithDefaultFormat();

            // The first 50 groups are resolved against a copy of the cache, which is then merged
            // back.
            HashMap<String, PerUserContactData> tempMap = new HashMap<>(contactsDataMap);
            getAvatarUriContacts(interactions.subList(0, Math.min(AVATARS_PAGE_LIMIT, interactions.size())), tempMap);
            contactsDataMap.putAll(tempMap);

            baseItemsAdapter.setListUniqueId(uniqId);
            // Groups past 50 get any cached data at once, whatever its age, so known names show
            // before their background page runs.
            if (interactions.size() > AVATARS_PAGE_LIMIT) {
                for (int i = AVATARS_PAGE_LIMIT; i < interactions.size(); i++) {
                    CallAssistInteractionsPerUser perUser = interactions.get(i);
                    PerUserContactData contactData = contactsDataMap.get(perUser.getTopInteraction().getSenderPhoneNumber());
                    if (contactData != null) {
                        updatePerUserFromContactData(perUser, contactData);
                    }
                }
            }

            baseItemsAdapter.updateList(listItemsPaginatedResult);
            LogUtil.d(LogUtil.BUGLE_TAG, "interactions time: end load time");

            // The lifted group is looked up in contacts synchronously. After 300 ms it is inserted
            // at position 0, the list scrolls to the top, and haptic feedback fires after the add
            // animation's duration plus 250 ms.
            if (lastInteractionPerUser != null) {
                getAvatarUriContact(lastInteractionPerUser);
                final CallAssistInteractionsPerUser pausedMessageInteraction = lastInteractionPerUser;

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rvList.getLayoutManager().scrollToPosition(0);
                        baseItemsAdapter.getItems().add(0, pausedMessageInteraction);

                        // Header visibility is recomputed after the insert, because the list may
                        // have been empty before it.
                        listSectionGroup.setVisibility(baseItemsAdapter.getItemCount() != 0 && perUserInteraction == null
                                ? View.VISIBLE : View.GONE);

                        baseItemsAdapter.notifyItemInserted(0);
                        UiUtils.performHapticFeedback(rvList, rvList.getItemAnimator().getAddDuration() + 250);
                    }
                }, 300);

            } else {
                listSectionGroup.setVisibility(baseItemsAdapter.getItemCount() != 0 && perUserInteraction == null
                        ? View.VISIBLE : View.GONE);
            }

            // The empty state shows only in the list view, when nothing was loaded and no group is
            // waiting to be inserted.
            if (perUserInteraction == null && lastInteractionPerUser == null) {
                emptyInteractionsGroup.setVisibility(interactions.isEmpty()
                        ? View.VISIBLE : View.GONE);
            } else {
                emptyInteractionsGroup.setVisibility(View.GONE);
            }

            // Background paging starts at index 50 on its own copy of the list, so the page bounds
            // stay fixed even if the adapter's list changes.
            if (interactions.size() > AVATARS_PAGE_LIMIT) {
                loadAvatarsAsync(AVATARS_PAGE_LIMIT, new ArrayList<>(interactions), uniqId);
            }

            // When contacts permission is missing and there are interactions, the permission
            // dialog is shown if at least one day has passed since the time stored in the app
            // prefs.
            long lastContactsDialogShown = BuglePrefs.getAppPrefs().getAssistantContactsDialogLastTime();
            if (!interactions.isEmpty() && !OsUtil.hasContactsPermission() &&
                    System.currentTimeMillis() - lastContactsDialogShown >= TimeUnit.DAYS.toMillis(1)) {
                showAllowContactsPermissionDialog();
            }

        } else {
            // Without a logged-in user, only the empty state is visible.
            emptyInteractionsGroup.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            listSectionGroup.setVisibility(View.GONE);
        }
    }
    /**
     * Turns a generic row layout into the manage-frequent-callers entry. It sets the title and
     * icon, hides the collapsed part, tutorial icon, crown and top divider, adjusts margins and
     * padding, and shows a count. The row is visible only in the list view when freqCallersCount,
     * called with limits 5 and 6, returns more than zero.
     */
    public void populateManageFreqCallers() {
        int minLimit = 5;
        int maxLimit = 6;
        int callerCount = UiUtils.getDatabaseProxy().freqCallersCount(minLimit, maxLimit);
        mFreqCallersSection.setVisibility(callerCount > 0 && perUserInteraction == null ? View.VISIBLE : View.GONE);

        TextView title = mFreqCallersSection.findViewById(R.id.tv_title);
        title.setText(getString(R.string.freq_callers_manage_title));
        title.setTextColor(getResources().getColor(R.color.blue, null));
        mFreqCallersSection.findViewById(R.id.ll_collapsed).setVisibility(View.GONE);

        ImageView icon = mFreqCallersSection.findViewById(R.id.iv_icon);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_manage_fre_callers, null));
        icon.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams iconLaParams = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
        iconLaParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.manage_freq_icon_padding));
        mFreqCallersSection.findViewById(R.id.divider).setVisibility(View.GONE);

        View divBottom = mFreqCallersSection.findViewById(R.id.divider_bottom);
        ViewGroup.MarginLayoutParams divBottomParams = (ViewGroup.MarginLayoutParams) divBottom.getLayoutParams();
        divBottomParams.height = getResources().getDimensionPixelSize(R.dimen.divider_line_height);
        divBottomParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.manage_freq_pading_start));
        divBottomParams.setMarginEnd(0);
        divBottom.setLayoutParams(divBottomParams);
        divBottom.setVisibility(View.VISIBLE);

        View clickArea = mFreqCallersSection.findViewById(R.id.llClickArea);
        clickArea.setPaddingRelative(getResources().getDimensionPixelOffset(R.dimen.manage_freq_pading_icon_start), 0, 0, 0);

        View llLearnMore = mFreqCallersSection.findViewById(R.id.ll_learn_more);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) llLearnMore.getLayoutParams();
        marginLayoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.spacing_small));
        // This is the same llClickArea view as clickArea above, taken as its touch-consuming
        // layout type to attach the click listener.
        LinearLayoutConsumeTouch clickMore = mFreqCallersSection.findViewById(R.id.llClickArea);
        TextView tvCount = mFreqCallersSection.findViewById(R.id.tv_more);

        mFreqCallersSection.findViewById(R.id.iv_learn_more).setVisibility(View.VISIBLE);
        mFreqCallersSection.findViewById(R.id.iv_tutorial).setVisibility(View.GONE);
        clickMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be a ConversationListActivity; the dialog opens
                // only while the fragment still has an activity.
                ConversationListActivity activity = (ConversationListActivity) getBaseActivity();
                if (activity != null) {
                    reportFirebaseEvent("freq_callers_manage_clicked");
                    activity.showFreqCallersDialog(false);
                }
            }
        });
        // Counts above 99 show as "99+", so 150 reads "99+" and 7 reads "7". Other counts are
        // formatted with the app's current locale, so the digits follow the chosen language.
        String tvText = callerCount > 99 ? "99+" : String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d", callerCount);
        tvCount.setText(tvText);
        tvCount.setTextColor(getResources().getColor(R.color.primary_text_color, null));
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_freq_call_count));
        tvCount.setVisibility(View.VISIBLE);

        mFreqCallersSection.findViewById(R.id.iv_crown).setVisibility(View.GONE);
        mFreqCallersSection.findViewById(R.id.iv_dot).setVisibility(View.INVISIBLE);
    }
    /**
     * Resolves one page of contacts on the pool, then on the main thread merges the results,
     * refreshes the affected rows and calls itself for the next page. The chain stops when the
     * offset reaches the end of the list, or when the adapter's list id no longer equals uniqId
     * because a newer populateData has run.
     */
    private void loadAvatarsAsync(int offset, List<CallAssistInteractionsPerUser> interactions, String uniqId) {
        if (offset >= interactions.size() || !Objects.equals(baseItemsAdapter.getListUniqueId(), uniqId)) {
            LogUtil.d(LogUtil.BUGLE_TAG, "interactions: loadAvatarsAsync ended for "+ uniqId+"; listsize=" + interactions.size() + ";"
                    + " start=" + offset);
            return;
        }

        // The cache copy is taken on the main thread, so the background task reads and writes only
        // its own map.
        HashMap<String, PerUserContactData> tempMap = new HashMap<>(contactsDataMap);
        THREAD_POOL_EXECUTOR.execute(() -> {
            // The page end is min(offset + 50, size); for example, with 120 groups and offset 100
            // the page covers 100–119 and newIndex is 120.
            int newIndex = (offset + AVATARS_PAGE_LIMIT) > interactions.size() ? interactions.size() : (offset + AVATARS_PAGE_LIMIT);
            long startTime = System.currentTimeMillis();

            boolean changed = getAvatarUriContacts(interactions.subList(offset, newIndex), tempMap);
            // The first and last groups of the page are kept so their rows can be found in the
            // adapter afterwards.
            CallAssistInteractionsPerUser perUserStart = interactions.get(offset);
            CallAssistInteractionsPerUser perUserEnd = interactions.get(newIndex - 1);

            long endTime = System.currentTimeMillis();
            LogUtil.d(LogUtil.BUGLE_TAG, "interactions: loadAvatarsAsync process done for "+ uniqId+
                    "; listsize=" + interactions.size() + "; start=" + offset +"; changed="+changed + "; time="+(endTime - startTime));

            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The id is checked again on the main thread, since a reload may have happened
                    // while the page was being resolved.
                    if (Objects.equals(baseItemsAdapter.getListUniqueId(), uniqId)) {
                        contactsDataMap.putAll(tempMap);
                        if (changed) {
                            // Rows are found by object. If the first group is no longer in the
                            // adapter, the whole list is refreshed. If only the last one is
                            // missing, everything from the start position to the end is refreshed.
                            // Otherwise exactly the page is refreshed; for example, start 50 and
                            // end 99 refresh 50 items from position 50.
                            int startPosition = baseItemsAdapter.getItemPosition(perUserStart);
                            int endPosition = baseItemsAdapter.getItemPosition(perUserEnd);
                            if (startPosition == -1) {
                                baseItemsAdapter.notifyDataSetChanged();
                            } else if (endPosition == -1) {
                                baseItemsAdapter.notifyItemRangeChanged(startPosition, baseItemsAdapter.getItemCount() - startPosition);
                            } else {
                                baseItemsAdapter.notifyItemRangeChanged(startPosition, endPosition - startPosition + 1);
                            }
                        }

                        // The next page is scheduled only after this one is merged, so each chain
                        // runs its pages one after another.
                        loadAvatarsAsync(newIndex, interactions, uniqId);
                    }
                }
            });
        });
    }


    /**
     * Returns true when at least one group's contact data changed. Without contacts permission,
     * nothing is queried and false is returned.
     */
    private boolean getAvatarUriContacts(List<CallAssistInteractionsPerUser> interactions, @NonNull Map<String, PerUserContactData> tempMap) {
        boolean changed = false;

        if (!OsUtil.hasContactsPermission()) {
            LogUtil.d(LogUtil.BUGLE_TAG, "interactions: contacts permissions are off");
            return changed;
        }

        ContentResolver contactResolver = Factory.get().getApplicationContext().getContentResolver();
        for (CallAssistInteractionsPerUser perUser : interactions) {
            // The non-short-circuit |= makes sure every group is still processed after the first
            // change.
            changed |= processAvatarDataInPerUser(perUser, perUser.getTopInteraction().getSenderPhoneNumber(), contactResolver, tempMap);
        }

        return changed;
    }

    /**
     * Resolves a single group and writes straight into contactsDataMap; populateData uses it for
     * the lifted group.
     */
    private void getAvatarUriContact(CallAssistInteractionsPerUser perUser) {
        if (!OsUtil.hasContactsPermission()) {
            LogUtil.d(LogUtil.BUGLE_TAG, "interactions: contacts permissions are off - on contact ask");
            return;
        }
        ContentResolver contactResolver = Factory.get().getApplicationContext().getContentResolver();

        processAvatarDataInPerUser(perUser,  perUser.getTopInteraction().getSenderPhoneNumber(), contactResolver, contactsDataMap);
    }

    /**
     * A cache entry younger than 60 minutes is applied without a query. Otherwise the number is
     * looked up in the contacts. On a null cursor or no match during the first try, it retries
     * once with the number stripped of its country code (parsed with US rules) when that differs.
     * The retry passes the shortened number as phoneNumber, which no longer equals the sender
     * number, so the retry cannot recurse again. Results are always cached under the full sender
     * number.
     */
    private boolean processAvatarDataInPerUser(@NonNull CallAssistInteractionsPerUser perUser, String phoneNumber,
                                               ContentResolver contactResolver, @NonNull Map<String, PerUserContactData> tempMap) {
        final String senderPhoneNumber = perUser.getTopInteraction().getSenderPhoneNumber();
        PerUserContactData contactData = tempMap.get(senderPhoneNumber);
        long currentTime = System.currentTimeMillis();
        // A zero updateTime counts as never resolved.
        if (contactData != null && contactData.updateTime > 0) {
            if (currentTime - contactData.updateTime < TimeUnit.MINUTES.toMillis(60)) {
                return updatePerUserFromContactData(perUser, contactData);
            }
        }

        Uri personUri;
        personUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

        // The snapshot taken before the query lets the return value report whether the displayed
        // contact data actually changed.
        CallAssistInteractionsPerUser oldPerUser = new CallAssistInteractionsPerUser(perUser);
        final Cursor c = contactResolver.query(personUri, PROJECTION, null, null, null);
        if (c == null) {
            if (Objects.equals(senderPhoneNumber, phoneNumber)) {
                String localeDigits = PhoneNumberHelper.getNumberNoCountryCode(senderPhoneNumber, "US");
                if (!TextUtils.isEmpty(localeDigits) && !Objects.equals(localeDigits, senderPhoneNumber)) {
                    return processAvatarDataInPerUser(perUser, localeDigits, contactResolver, tempMap);
                }

            }

            return false;
        }

        // Only the first matching contact row is used.
        if (c.moveToFirst()) {
            final long contactId = c.getLong(c.getColumnIndex(ContactsContract.PhoneLookup.CONTACT_ID));
            String name = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String avatarUriStr = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI));
            String lookupKey = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY));
            Uri avatarUri = AvatarUriUtil.createAvatarUri(
                    avatarUriStr == null ? null : Uri.parse(avatarUriStr),
                    name,
                    senderPhoneNumber,
                    lookupKey
            );

            // A stale entry for the number is updated in place; otherwise a new entry is created.
            if (contactData == null) {
                contactData = new PerUserContactData(currentTime);
            }
            contactData.updateTime = currentTime;
            contactData.contactId = contactId;
            contactData.lookupKey = lookupKey;
            contactData.name = name;
            contactData.avatarUri = avatarUri;
            updatePerUserFromContactData(perUser, contactData);
            tempMap.put(senderPhoneNumber, contactData);

            if (!c.isClosed()) {
                c.close();
            }
        } else {
            if (!c.isClosed()) {
                c.close();
            }
            if (Objects.equals(senderPhoneNumber, phoneNumber)) {
                String localeDigits = PhoneNumberHelper.getNumberNoCountryCode(senderPhoneNumber, "US");
                if (!TextUtils.isEmpty(localeDigits) && !Objects.equals(localeDigits, senderPhoneNumber)) {
                    return processAvatarDataInPerUser(perUser, localeDigits, contactResolver, tempMap);
                }
            }

            // A miss caches an empty entry whose contactId is 0, so the group shows as a
            // non-contact and no new query runs for the next 60 minutes.
            PerUserContactData emptyContactData = new PerUserContactData(currentTime);
            updatePerUserFromContactData(perUser, emptyContactData);
            tempMap.put(senderPhoneNumber, emptyContactData);
        }
        return !perUser.equalsByContactData(oldPerUser);
    }

    /**
     * Copies contact data onto the group and onto every interaction in it. A contactId of 0 means
     * not a contact, and an empty name falls back to the sender number. Returns whether the
     * group's contact-related data changed.
     */
    private boolean updatePerUserFromContactData(CallAssistInteractionsPerUser perUser, PerUserContactData contactData) {
        CallAssistInteractionsPerUser oldPerUser = new CallAssistInteractionsPerUser(perUser);

        final String senderPhoneNumber = perUser.getTopInteraction().getSenderPhoneNumber();
        boolean isContact = contactData.contactId != 0;
        String nameOrNumber = !TextUtils.isEmpty(contactData.name) ? contactData.name : senderPhoneNumber;

        perUser.getTopInteraction().setSenderNameOrNumber(nameOrNumber);
        perUser.getTopInteraction().setSenderIsContact(isContact);
        perUser.getInteractions().forEach(interaction -> interaction.setSenderNameOrNumber(nameOrNumber));
        perUser.getInteractions().forEach(interaction -> interaction.setSenderIsContact(isContact));
        perUser.setContactId(contactData.contactId);
        perUser.setContactLookupKey(contactData.lookupKey);
        perUser.setContactAvatarUri(contactData.avatarUri);

        return !perUser.equalsByContactData(oldPerUser);
    }

    /**
     * Cache entry for one sender number: updateTime is when it was last resolved, and contactId is
     * 0 when no contact matched.
     */
    private class PerUserContactData {
        long updateTime;
        long contactId;
        String lookupKey;
        String name;
        Uri avatarUri;

        public PerUserContactData(long updateTime) {
            this.updateTime = updateTime;
        }

        public PerUserContactData(long contactId, String lookupKey) {
            this.contactId = contactId;
            this.lookupKey = lookupKey;
        }
    }

    private void showAllowContactsPermissionDialog() {
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getActivity()).showFixContactsPermissionDialog(false);
        }
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    public void onGetOrCreateConversationSucceeded(ActionMonitor monitor, Object data, String conversationId) {
        // The asserts require the callback to belong to the pending request; clearing mMonitor
        // afterwards lets the next tap start a new one.
        Assert.isTrue(monitor == mMonitor);
        Assert.isTrue(conversationId != null);
        UIIntents.get().launchConversationActivity(getActivity(), conversationId, null, null, false);
        mMonitor = null;
    }

    @Override
    public void onGetOrCreateConversationFailed(ActionMonitor monitor, Object data) {
        Assert.isTrue(monitor == mMonitor);
        LogUtil.e(LogUtil.BUGLE_TAG, "onGetOrCreateConversationFailed");
        mMonitor = null;
    }

    @Override
    public void onAssistantBotReceived(List<CallAssistBot> list, CallAssistBot bot, List<CallAssistMassMessage> massMessages) {
        // Ends the progress started in populateData and rebuilds the list now that bots have
        // arrived.
        mMediator.actionDoneOk();
        populateData();
    }

    @Override
    public void onAssistantBotReceiveError() {
        // The request is retried after 500 ms, but only while no common bot is stored.
        CallAssistBot bot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        if (bot == null) {
            mMainHandler.postDelayed(() -> {
                getSdkProxy().getAssistantBots(null, false, mediatorUniqueKey);
            }, 500);
        }
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> bots, CallAssistWebsite website) {
        // After a bot update the list is rebuilt, the follow-up dialog is refilled if it is
        // showing, and the activity refreshes its action bar, options sheet and active-bots
        // dialog.
        mMediator.actionDoneOk();
        populateData();

        FollowUpSetupDialogFragment dialog = (FollowUpSetupDialogFragment) UiUtils.getDialog(getActivity(), "follow_up_dialog_tag");
        if (dialog != null) {
            dialog.populateFollowUp();
        }
        if (getBaseActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getBaseActivity()).invalidateActionBar();
            ((ConversationListActivity) getBaseActivity()).updateMoreInteractionsOptionsDialogSheet();
            ((ConversationListActivity) getBaseActivity()).updateActiveBotsDialog(true, true);
        }
    }

    @Override
    public void onAssistantBotUpdateError() {
        // Ends the progress and tells the activity's active-bots dialog that the update did not
        // succeed.
        mMediator.actionDoneOk();
        if (getBaseActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getBaseActivity()).updateActiveBotsDialog(true, false);
        }
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    /**
     * The adapter paging hooks do nothing and report that no more items can be loaded, since
     * populateData loads the whole list in one pass.
     */
    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter adapter) {
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder holder, int position) {
        return false;
    }

    @Override
    public int getChunkSize() {
        // Returns MIN_INTERACTIONS_SIZE, which is 1.
        return MIN_INTERACTIONS_SIZE;
    }

    @Override
    public void refreshForTutorial() {
        super.refreshForTutorial();

        // The reload makes the first row's tutorial flag follow the activity's current tutorial
        // state.
        populateData();
    }
}
