/*
 * Edits one assistant auto-reply bot (chatBot), an optional bot for non-contacts (noncontactsBot)
 * and the shared settings bot (commonBot), or a mass message or vendor recommendation when those
 * arguments are given. willBeDisplayed registers the combined mediator and the EventBus
 * subscriber, then calls refreshBots, which either asks the SDK proxy for data or renders the bots
 * already held. User actions change the in-memory bots, then send them through updateAllRunnable,
 * updateBot or the mass-message calls, usually after cancelUpdateCalls drops a pending send.
 * Mediator callbacks copy the returned bots back and redraw with refreshBots(true).
 */
package com.android.messaging.ui.assistant;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.receiver.MyNotificationListenerService;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.TextViewFixNewLineWrapWidth;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.ViewTooltip;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistEditorEditStepActionItemEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorChangedEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionTutorialClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessagesSentUpdateEvent;
import com.android.messaging.ui.assistant.events.AssistTitleTemplateClickItemEvent;
import com.android.messaging.ui.assistant.events.CallAssistEditorStepDeletedEvent;
import com.android.messaging.ui.assistant.events.EditWebsiteSocialLinksItemEvent;
import com.android.messaging.ui.assistant.events.LongClickAssistEditorStepActionItemEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.ui.assistant.events.SwitchAssistEditorStepActionItemEvent;
import com.android.messaging.ui.assistant.events.SwitchWebsiteSocialLinksItemEvent;
import com.android.messaging.ui.conversation.AssistantContactSelector;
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
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.MassMessagingAllMessageItemsFragment;
import com.android.messaging.ui.profile.SearchLocationActivity;
import com.android.messaging.ui.search.SearchContactsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.ColorLinkMovementMethod;
import com.android.messaging.util.Dates;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.LabeledValue;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistTitleTemplate;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.marcoscg.dialogsheet.DialogSheet;
import com.marcoscg.dialogsheet.DialogSheet2;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Implements the listener of each mediator it registers, so SDK replies for bot fetches and
 * updates, and for mass-message fetch, create, update, delete and recipient-group listing, all
 * arrive as callbacks here. MoveStateGetter exposes the drag positions to the two item touch
 * helpers, and the TimePickerDialog listener receives the vacation end time picked through
 * addClickOnSelectTime.
 */
public class AssistantEditBotFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantGetBotMediator.Listener,
        AssistantUpdateBotMediator.Listener,
        AssistantGetUserStatesMediator.Listener,
        UpdateUserMediator.Listener,
        TimePickerDialog.OnTimeSetListener,
        AssistantGetMassMessageMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener,
        AssistantCreateMassMessageMediator.Listener,
        AssistantDeleteMassMessageMediator.Listener,
        AssistantMassRecipientGroupsMediator.Listener {
    public static final String FRAGMENT_TAG = "assist_bot_editor";
    /**
     * Argument keys written by the newInstance factories; onViewCreated reads the same keys as
     * string literals, so a changed value has to be changed in both places or the arguments read
     * back as null.
     */
    private static final String EXTRA_NONCONTACTS_BOT = "extra_noncontacts_bot";
    private static final String EXTRA_BOT = "extra_bot";
    private static final String EXTRA_MESSAGE = "extra_mass_message";
    private static final String EXTRA_REC_VENDOR = "extra_rec_vendor";
    private static final String EXTRA_PREVIEW_NAV_BOT = "extra_preview_nav_bot";
    /**
     * Activity request codes for the contact pickers. onActivityResult tests 0, 1, 2 and 3 as bare
     * numbers, which equal REQUEST_SELECT_CONTACTS_AUTOREPLY, REQUEST_SELECT_CONTACTS_IGNORE,
     * REQUEST_EDIT_CONTACTS_AUTOREPLY and REQUEST_EDIT_CONTACTS_IGNORE, so renumbering these
     * constants alone would not move those branches.
     */
    public static final int REQUEST_SELECT_CONTACTS_IGNORE = 1;
    public static final int REQUEST_SELECT_CONTACTS_AUTOREPLY = 0;
    public static final int REQUEST_EDIT_CONTACTS_AUTOREPLY = 2;
    public static final int REQUEST_EDIT_CONTACTS_IGNORE = 3;
    /**
     * Follow-up ignore-list codes: 10 comes back with picked participants and 11 with an edited
     * list of strings, and both replace chatBot's reply blacklist in onActivityResult.
     */
    public static final int REQUEST_SELECT_CONTACTS_FOLLOWUP_IGNORE = 10;
    public static final int REQUEST_EDIT_CONTACTS_FOLLOWUP_IGNORE = 11;
    /**
     * After a result with this code, onActivityResult enables chatBot and sends all bots if the
     * meeting schedule is now defined, whatever the result code was.
     */
    public static final int REQUEST_SET_WORKING_HOURS = 123;

    protected LinearLayoutManager linearLayoutManager;
    @BindView(R.id.img_edit_welcome)
    ImageView mWelcomeEditTextIcon;
    @BindView(R.id.edit_assistant_items)
    MaterialButton mEditItems;
    @BindView(R.id.edit_sub_bot_assistant_items)
    MaterialButton mSubBotEditItems;
    /**
     * Null until renderExpandableMenuSection first runs; it is then seeded as expanded only when
     * the menu has enabled items, and afterwards only expandMenuClick or expandMenuAfterUpdate
     * change it.
     */
    Boolean menuExpanded;
    /**
     * Null until renderSmartFollowUpExpandableSection seeds it from chatBot.isFollowupEnabled();
     * it is forced true whenever follow-up is enabled.
     */
    Boolean smartFollowUpExpanded;
    /**
     * Bot type of the preview screen this editor was opened from; when a preview button targets
     * that same type, the editor pops back to the existing preview instead of stacking a new one.
     */
    CallAssistBot.Type fromPreviewType = CallAssistBot.Type.NOT_DEFINED;
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelper mSubItemTouchHelper;
    /**
     * Non-null only when opened through the vendor-recommendation factory; isRecommendingVendor()
     * tests it to hide renaming, duplicating, deleting and the more-options content, and to change
     * the title and send flow.
     */
    RecommendedVendor recVendor;
    private ViewTooltip.TooltipView mAddMenuItemTooltipPopup;
    /**
     * -1 means no pending move. onItemMoved commits a reorder only after the touch helper has set
     * these, and the item switch handler also borrows moveFromPosition briefly as an item index
     * before resetting it to -1.
     */
    int moveFromPosition = -1;
    int moveToPosition = -1;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    /**
     * Adapter for the main menu list; it always shows the editable first step, which is chatBot's
     * own menu when chatBot is customized and commonBot's menu otherwise.
     */
    protected AssistantEditorStepItemsAdapter baseItemsAdapter;
    private AssistantEditSmsBotFragmentBinding binding;

    @BindView(R.id.ll_sms_collapsed)
    ViewGroup mChatBotCollapsedGroup;

    @BindView(R.id.tv_sms_collapsed)
    TextView mChatBotCollapsedTextView;

    @BindView(R.id.sw_sms_bot_enabled)
    SwitchMaterial mChatBotEnabled;

    @BindView(R.id.iw_sms_bot_enabled)
    ImageView mChatBotEnabledIV;

    @BindView(R.id.iv_sms_bot)
    ImageView mChatBotIcon;
    @BindView(R.id.tv_sms_bot_title)
    TextView mChatBotTitle;
    @BindView(R.id.cvChatbots)
    ViewGroup mChatbotsLayout;
    @BindView(R.id.llLoadingContent)
    ViewGroup mLoadingContentLayout;
    @BindView(R.id.lvProgress)
    ViewGroup mLoadingProgressLayout;
    @BindView(R.id.rvScheduleList)
    RecyclerView mOffHoursScheduleList;
    @BindView(R.id.llScheduleSection)
    ViewGroup mOffHoursScheduleSection;

    @BindView(R.id.cvSubBot)
    ViewGroup mSubbotLayout;
    @BindView(R.id.tv_subbot_autoreply_title)
    TextView mSubBotWelcomeTitle;

    @BindView(R.id.ll_ai_intro_edit)
    ViewGroup mAIIntroEditGroup;

    @BindView(R.id.btn_preview_menu)
    MaterialButton mTryAutoReplyButton;

    @BindView(R.id.sw_sms_sub_bot_enabled)
    SwitchMaterial mSubBotEnabled;

    @BindView(R.id.et_sub_bot_welcome)
    MaterialEditText mSubBotWelcomeEditText;

    @BindView(R.id.iw_sms_sub_bot_enabled)
    View mSubBotEnabledIV;

    @BindView(R.id.ll_yellow_banner_sub_bot)
    ViewGroup mSubBotYellowBanner;

    @BindView(R.id.ll_non_premium_top)
    ViewGroup mNonPremiumTop;

    @BindView(R.id.et_welcome_progress_subbot)
    ProgressBar mWelcomeProgressSubbot;

    @BindView(R.id.ll_yellow_banner)
    ViewGroup mYellowBanner;

    @BindView(R.id.llLearnMoreRemovePromoteSection)
    ViewGroup mRemovePromotionBanner;

    @BindView(R.id.et_follow_up)
    MaterialEditText mSmartFollowUpEditText;

    @BindView(R.id.et_welcome_progress)
    ProgressBar mWelcomeProgress;

    @BindView(R.id.tv_autoreply)
    TextView mTryAutoReplyTextView;

    @BindView(R.id.iv_ai_intro_check)
    ImageView mAIIntroCheck;

    @BindView(R.id.ll_ai_intro_q)
    ViewGroup mAIIntroGroup;

    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;

    @BindView(R.id.et_welcome)
    MaterialEditText mWelcomeEditText;
    /**
     * Becomes true once the SDK returns chatBot or the mass message; until then refreshBots only
     * shows the progress view and requests the data again.
     */
    boolean oneTimeLoaded;
    private ViewTooltip.TooltipView mPreviewChatTooltipPopup;
    private DialogSheet dialogSheet;
    private DialogSheet dialogSheetBrowseTemplates;
    private DialogSheet dialogSheetMoreItems;
    @BindColor(R.color.blue)
    int blue;
    /**
     * Type and identifier of each bot, kept apart from the bot objects so the restored-state path
     * in onViewCreated and the off-hours and follow-up dialogs can name the bot without holding
     * it.
     */
    CallAssistBot.Type chatBotType = CallAssistBot.Type.NOT_DEFINED;
    CallAssistBot.Type noncontactsBotType = CallAssistBot.Type.NOT_DEFINED;
    String chatBotId;
    String noncontactsBotId;
    /**
     * Non-null in mass-messaging mode, which changes the title, the options menu, the set of
     * mediators and how updates are sent.
     */
    CallAssistMassMessage botMassMessage;
    /**
     * chatBot's enabled flag just before a switch toggle. onAssistantBotsUpdated hands it to the
     * UiUtils state-reset helper matching chatBotType and clears it; onAssistantBotUpdateError
     * clears it without use.
     */
    private Boolean botOldEnabledState;
    private CallAssistBot chatBot;
    private List<CallAssistTitleTemplate> chatBotTemplates;
    /**
     * Bot of type BuglePrefsKeys.COMMON_BOT_SETTING_TYPE that holds shared settings and the
     * non-customized menu. When chatBot itself has that type, this field points at the same
     * object, so an edit through either reference is one edit.
     */
    private CallAssistBot commonBot;
    /**
     * Set when customization is switched on so the next renderExpandableMenuSection opens the
     * menu; cleared there, or by onAssistantBotUpdateError when the send fails.
     */
    private boolean expandMenuAfterUpdate;

    @BindView(R.id.v_focus_stub)
    View focusStubView;
    public ArrayList<UserContact> fromGroupContacts;
    /**
     * Current mass-message recipients; null until first read from prefs, and each selection method
     * writes it back to BuglePrefs so the two stay equal.
     */
    public List<UserContact> selectedContacts;
    /**
     * Welcome text as last rendered; saveEditWelcomeMessageText compares it with chatBot's message
     * to see whether that message changed since.
     */
    String initialWelcomeMessage;
    /**
     * Each waiting flag makes its mediator callback act only for a request this fragment started;
     * a callback that finds its flag false returns at once.
     */
    private boolean isWaitingForContactsList;
    private boolean isWaitingForDeleteMsg;
    private boolean isWaitingForDuplicateMsg;
    /**
     * When true, the next successful bot update runs the notification permission recheck and
     * resets the flag; onAssistantBotUpdateError also resets it.
     */
    private boolean askForRCS;
    private List<CallAssistTitleTemplate> noncontactsBotTemplates;
    /**
     * Set around programmatic setChecked calls so the two bot switch listeners ignore changes the
     * code made itself; it must be cleared right after, or later user toggles are dropped.
     */
    private boolean ignorecheck = false;
    private CallAssistBot noncontactsBot;
    protected AssistantEditorStepItemsAdapter subItemsAdapter;
    protected LinearLayoutManager subLinearLayoutManager;
    MeetingTime updatingLastChangeTime;
    /**
     * Sends the current edit: in mass-messaging mode the mass message with chatBot as its bot,
     * otherwise every bot from getAllBots(). It is often posted with a short delay, and callers
     * run cancelUpdateCalls first, so several quick edits collapse into one send that reads the
     * latest state.
     */
    private Runnable updateAllRunnable = new Runnable() {
        @Override
        public void run() {
            if (isMassMessagingEdit()) {
                getSdkProxy().updateAssistantMassMessage(botMassMessage.getIdentifier(), botMassMessage.getName(), chatBot);
            } else {
                getSdkProxy().updateAssistantBots(getAllBots(), null);
            }
        }
    };
    // Focusing one of the message fields opens its dedicated editor instead of typing in place
    private View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                // Moving focus to the stub and hiding the keyboard first means the field never
                // keeps focus, so tapping it again raises a new focus change and reopens the
                // editor.
                clearFocus();

                hideKeyboard(true);

                if (view == mWelcomeEditText.getEditText()) {
                    openWelcomeEdit();
                } else if (view == mSubBotWelcomeEditText.getEditText()) {
                    openSubbotWelcomeEdit();
                } else if (view == mSmartFollowUpEditText.getEditText()) {
                    openSmartFollowUpMsgEdit();
                }
            }
        }
    };
    /**
     * Copies both welcome fields into the bots' plain or AI welcome message depending on
     * isAIMode(). refreshBots removes it before each setText, so rendered text is not written back
     * into the bots.
     */
    private TextWatcher chatbotwatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the SMS bot records in prefs that the user has changed its opening message.
            if (chatBot.getType() == CallAssistBot.Type.SMS) {
                BuglePrefs.getAppPrefs().setUserChangedOpeningMsgOnce(true);
            }

            if (isAIMode()) {
                chatBot.setAiWelcomeMessage(binding.etWelcome.getText().toString().trim());
                if (noncontactsBot != null) {
                    noncontactsBot.setAiWelcomeMessage(binding.etSubBotWelcome.getText().toString().trim());
                }
            } else {
                chatBot.setWelcomeMessage(binding.etWelcome.getText().toString().trim());
                if (noncontactsBot != null) {
                    noncontactsBot.setWelcomeMessage(binding.etSubBotWelcome.getText().toString().trim());
                }
            }
            invalidateOptionsMenu();
        }
    };
    /**
     * Recipient groups: null means not fetched yet, so onMassSelectContactsClick requests them; an
     * empty list means there are none and the contact picker opens directly.
     */
    private List<CallAssistRecipientsGroup> hasContactsLists;
    /**
     * Date picked in the vacation date dialog, waiting for onTimeSet to add the hour and minute;
     * null when no pick is pending.
     */
    DateTime selectVacationTime;
    private Runnable showPreviewChatOnceTooltipRunnable = new Runnable() {
        @Override
        public void run() {
            showPreviewChatOnceTooltip();
        }
    };
    /**
     * Shared by every debounced click handler, so a tap on any of them also blocks all the others
     * for the next 300 or 500 ms.
     */
    private long mLastClickTime = 0L;
    /**
     * Maps the reply-to radio choice onto chatBot's two flags: everyone gives contacts true and
     * non-contacts true; only contacts true/false; only strangers false/true; specific contacts
     * false/false and shows the selection text. The last three need contacts permission; without
     * it the permission dialog opens and refreshBots(false) redraws from the database, dropping
     * the choice.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            radioGroup.jumpDrawablesToCurrentState();
            TextView tvReplyToContactsSelection = (TextView) radioGroup.findViewById(R.id.tvReplyToContactsSelection);
            tvReplyToContactsSelection.setVisibility(View.GONE);

            switch (checkedId) {
                case R.id.radioEveryone:
                    chatBot.setReplyToContacts(true);
                    chatBot.setReplyToNonContacts(true);
                    break;
                case R.id.radioOnlyContacts:
                    if (OsUtil.hasContactsPermission()) {
                        chatBot.setReplyToContacts(true);
                        chatBot.setReplyToNonContacts(false);
                    } else {
                        showAllowContactsPermissionDialog();
                        refreshBots(false);
                        return;
                    }
                    break;
                case R.id.radioOnlyStrangers:
                    if (OsUtil.hasContactsPermission()) {
                        chatBot.setReplyToContacts(false);
                        chatBot.setReplyToNonContacts(true);
                    } else {
                        showAllowContactsPermissionDialog();
                        refreshBots(false);
                        return;
                    }
                    break;
                case R.id.radioOnlySpecificContacts:
                    if (OsUtil.hasContactsPermission()) {
                        chatBot.setReplyToContacts(false);
                        chatBot.setReplyToNonContacts(false);
                        tvReplyToContactsSelection.setVisibility(View.VISIBLE);
                    } else {
                        showAllowContactsPermissionDialog();
                        refreshBots(false);
                        return;
                    }
                    break;
            }

            // A valid choice shows progress, drops any pending send and sends every bot at once.
            mMediator.actionInProgressForceDisplay();
            cancelUpdateCalls();
            updateAllRunnable.run();
        }
    };
    private boolean scrollToBottomOnce;

    /**
     * Opens the editor for a bot pair with no preview origin, so the preview buttons always push a
     * new preview.
     */
    public static AssistantEditBotFragment newInstance(CallAssistBot main, CallAssistBot sub) {
        return newInstance(main, sub, CallAssistBot.Type.NOT_DEFINED);
    }

    /**
     * Arguments carry the main bot, the optional non-contacts bot and the preview origin as its
     * string name, which onViewCreated parses back with Type.getEnum.
     */
    public static AssistantEditBotFragment newInstance(CallAssistBot main, CallAssistBot sub, CallAssistBot.Type previewNavBotType) {
        final AssistantEditBotFragment fragment = new AssistantEditBotFragment();
        final Bundle args = new Bundle();
        args.putParcelable(EXTRA_BOT, main);
        args.putParcelable(EXTRA_NONCONTACTS_BOT, sub);
        args.putString(EXTRA_PREVIEW_NAV_BOT, previewNavBotType.toString());
        fragment.setArguments(args);
        final ToolBarConfig cfg = new ToolBarConfig();
        cfg.isTitleCentered = false;
        cfg.hasElevation = false;

        fragment.assignToolBarConfig(cfg);
        return fragment;
    }

    /**
     * Mass-message factory; clearing both stored contact selections means a new editor starts with
     * no recipients until the user picks some.
     */
    public static AssistantEditBotFragment newInstance(CallAssistBot chatBot, CallAssistMassMessage massMessage, CallAssistBot.Type previewNavBot) {
        final AssistantEditBotFragment fragment = new AssistantEditBotFragment();

        final Bundle args = new Bundle();
        args.putParcelable(EXTRA_BOT, chatBot);
        args.putParcelable(EXTRA_MESSAGE, massMessage);
        args.putString(EXTRA_PREVIEW_NAV_BOT, previewNavBot.toString());
        fragment.setArguments(args);
        final ToolBarConfig cfg = new ToolBarConfig();
        cfg.isTitleCentered = false;
        cfg.hasElevation = false;

        fragment.assignToolBarConfig(cfg);

        //default selected contacts
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(null);
        BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);

        return fragment;
    }

    /**
     * Vendor-recommendation factory: the mass message holds only the assistant identifier, and
     * onAssistantMassMessageReceived fills the rest after the first fetch.
     */
    public static AssistantEditBotFragment newInstance(RecommendedVendor recVendor, String assistantId) {
        final AssistantEditBotFragment fragment = new AssistantEditBotFragment();

        final Bundle args = new Bundle();
        CallAssistMassMessage callAssistMassMessage = new CallAssistMassMessage();
        callAssistMassMessage.setIdentifier(assistantId);
        args.putParcelable(EXTRA_MESSAGE, callAssistMassMessage);
        args.putParcelable(EXTRA_REC_VENDOR, recVendor);
        args.putString(EXTRA_PREVIEW_NAV_BOT, CallAssistBot.Type.NOT_DEFINED.toString());
        fragment.setArguments(args);
        final ToolBarConfig cfg = new ToolBarConfig();
        cfg.isTitleCentered = false;
        cfg.hasElevation = false;
        fragment.assignToolBarConfig(cfg);

        // The selection is seeded with a single contact built from the vendor's id, name and phone
        // under an empty label, so recipients exist from the start and the send action shows.
        List<UserContact> vendorContactList = new ArrayList<>();
        UserContact vendorContact = new UserContact();
        vendorContact.setContactId(recVendor.getId());
        vendorContact.setDisplayName(recVendor.getName());
        vendorContact.setPhones(new ImmutableList.Builder<LabeledValue<String>>()
                .add(new LabeledValue("", recVendor.getPhone()))
                .build());
        vendorContactList.add(vendorContact);
        //default selected contacts for rec vendor
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(vendorContactList);
        BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);

        return fragment;
    }

    /**
     * Inflates through view binding; a toolbar config stored under extra_toolbar_config in the
     * arguments replaces the one assigned by the factory.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AssistantEditSmsBotFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        if (getArguments() != null)
            this.toolBarConfig = getArguments().getParcelable("extra_toolbar_config");

        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Mass-messaging mode titles with the message name, or with the recommendation title for a
     * vendor; otherwise the title follows chatBot's type, and types not listed give null.
     */
    private String getTitleByType() {
        if (isMassMessagingEdit()) {
            if (isRecommendingVendor())
                return getString(R.string.rec_vendor_send_recommendation_title);
            else
                return botMassMessage.getName();
        }

        switch (chatBot.getType()) {
            case SMS:
                return getString(R.string.assistant_bot_sms_title);
            case SMS_INCOMING:
                return getString(R.string.assistant_bot_sms_incoming_title);
            case SMS_OFF_HOURS:
                return getString(R.string.assistant_bot_off_hours_title);
            case SMS_VACATION:
                return getString(R.string.assistant_bot_vacation_title);
            case FOLLOW_UP:
                return getString(R.string.assistant_bot_follow_up_title);
            case MASS_MESSAGING:
                return botMassMessage.getName();
            default:
                return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh start reads the bots and modes from the arguments; a restored one reloads
        // chatBot and noncontactsBot from the local database using the stored type and identifier.
        if (savedInstanceState == null) {
            // An EXTRA_POSITION extra on the settings activity's intent asks for a single scroll
            // to the bottom after the first full render.
            if (getActivity() instanceof AssistantSettingsActivity && getActivity().getIntent().getExtras() != null) {
                scrollToBottomOnce = getActivity().getIntent().getExtras().getBoolean("EXTRA_POSITION", false);
            }
            chatBot = getArguments().getParcelable("extra_bot");
            if (chatBot != null) {
                chatBotType = chatBot.getType();
                chatBotId = chatBot.getIdentifier();
            }
            noncontactsBot = getArguments().getParcelable("extra_noncontacts_bot");
            if (noncontactsBot != null) {
                noncontactsBotType = noncontactsBot.getType();
                noncontactsBotId = noncontactsBot.getIdentifier();
            }
            fromPreviewType = CallAssistBot.Type.getEnum(getArguments().getString("extra_preview_nav_bot"));
            // Coming back from a non-contacts preview also requests that single scroll to the
            // bottom.
            if (fromPreviewType == CallAssistBot.Type.SMS_NONCONTACTS || fromPreviewType == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS) {
                scrollToBottomOnce = true;
            }
            botMassMessage = getArguments().getParcelable("extra_mass_message");
            recVendor = getArguments().getParcelable("extra_rec_vendor");
        } else {
            chatBot = getDatabaseProxy().assistantBot(chatBotId, chatBotType);
            if (noncontactsBotType != CallAssistBot.Type.NOT_DEFINED && noncontactsBotId != null) {
                noncontactsBot = getDatabaseProxy().assistantBot(noncontactsBotId, noncontactsBotType);
            }
        }

        // The recommendation screen pushes the title to the toolbar at once; other modes rely on
        // the stored config.
        getToolBarConfig().title = getTitleByType();
        if (isRecommendingVendor()) {
            updateToolBar(toolBarConfig.title);
        }

        // getCommonBot returns chatBot when it is the common-settings type, else the current
        // field, which is still null on a first start, so the local database supplies it then.
        commonBot = getCommonBot();
        if (commonBot == null) {
            commonBot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());

        binding.rvList.setLayoutManager(linearLayoutManager);
        // Both step lists reorder by drag through their own ItemTouchHelper; nested scrolling is
        // off so the outer NestedScrollView scrolls them as part of the page.
        baseItemsAdapter = new AssistantEditorStepItemsAdapter(new ArrayList<>(), this, false);
        baseItemsAdapter.setManageAssistMenus(true);
        binding.rvList.setAdapter(baseItemsAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.rvList, false);
        ItemTouchHelper.Callback itemTouchHelperCallback = new CollectionTouchHelperCallback(this, baseItemsAdapter);
        mItemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(binding.rvList);

        subLinearLayoutManager = new LinearLayoutManager(getActivity());

        binding.rvSubBotList.setLayoutManager(subLinearLayoutManager);

        subItemsAdapter = new AssistantEditorStepItemsAdapter(new ArrayList<>(), this, false);
        subItemsAdapter.setManageAssistMenus(true);
        binding.rvSubBotList.setAdapter(subItemsAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.rvSubBotList, false);
        ItemTouchHelper.Callback itemSubTouchHelperCallback = new CollectionTouchHelperCallback(this, subItemsAdapter);
        mSubItemTouchHelper = new ItemTouchHelper(itemSubTouchHelperCallback);
        mSubItemTouchHelper.attachToRecyclerView(binding.rvSubBotList);

        // The off-hours weekday list cannot take focus and has no item animator, so it never pulls
        // focus from the page and does not animate when refreshBots reloads it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mOffHoursScheduleList.setLayoutManager(layoutManager);
        AssistantBotScheduleWeekdaysItemsAdapter adapterSchedule = new AssistantBotScheduleWeekdaysItemsAdapter(new ArrayList<>(), this, false);
        mOffHoursScheduleList.setAdapter(adapterSchedule);
        ViewCompat.setNestedScrollingEnabled(mOffHoursScheduleList, false);
        mOffHoursScheduleList.setFocusable(false);
        mOffHoursScheduleList.setFocusableInTouchMode(false);
        mOffHoursScheduleList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mOffHoursScheduleList.setItemAnimator(null);

        // Main enable switch. It does nothing while ignorecheck is set or the subscription state
        // is unknown. Turning on a premium bot without premium opens the paywall and flips the
        // switch back; the incoming-SMS bot is exempt when commonBot has either app reply mode
        // checked. Otherwise a vacation bot asks for confirmation, an off-hours bot without a
        // schedule opens the schedule dialog, and any other case stores the new state and sends
        // 200 ms later.
        binding.swSmsBotEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (ignorecheck) return;
            Boolean isActive = getSubscriptionStateResultActive();
            if (isActive != null && chatBot != null) {
                if ((isChecked && !isActive &&
                        !chatBot.isNonPremiumBot() &&
                        !(chatBot.getType() == CallAssistBot.Type.SMS_INCOMING && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)))
                )) {
                    showSubscriptionsScreen(false);
                    // Reverting under ignorecheck keeps this same listener from running again for
                    // the forced change.
                    ignorecheck = true;
                    mChatBotEnabled.setChecked(false);
                    ignorecheck = false;
                } else {

                    if (isChecked && chatBot.getType() == CallAssistBot.Type.SMS_VACATION) {
                        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom).setTitle(R.string.app_name).setMessage(getString(R.string.assistant_vacation_enable_confirmation_body))
                                .setCancelable(false).setPositiveButton(R.string.assistant_vacation_enable_confirmation_yes, (dialog, which) -> {
                                    mMediator.actionInProgressForceDisplay();

                                    // Remembered so that onAssistantBotsUpdated runs the
                                    // permission recheck after the enable succeeds.
                                    askForRCS = chatBot.isAskRCSForBot();

                                    // Captured before the change so onAssistantBotsUpdated can
                                    // pass the previous state to the reset helpers.
                                    botOldEnabledState = chatBot.isEnabled();
                                    chatBot.setEnabled(true);
                                    Bundle params = new Bundle();
                                    params.putString("bot_type", chatBot.getType().toString());
                                    params.putString("bot_id", chatBot.getIdentifier());
                                    reportFirebaseEvent("bot_enabled", params);
                                    // The send is posted 200 ms later and reads chatBot at that
                                    // moment, so further edits within that window go out in the
                                    // same send.
                                    mMainHandler.postDelayed(updateAllRunnable, 200);

                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancelling puts the switch back to the bot's unchanged
                                        // enabled state without the toggle animation.
                                        ignorecheck = true;
                                        mChatBotEnabled.setChecked(chatBot.isEnabled());
                                        mChatBotEnabled.jumpDrawablesToCurrentState();
                                        ignorecheck = false;
                                    }
                                }).show();
                    } else if (isChecked && chatBot.getType() == CallAssistBot.Type.SMS_OFF_HOURS && !chatBot.hasSetOffHoursSchedule()) {
                        // The switch stays at the current state; the off-hours dialog, opened only
                        // when none with that tag is already showing, is where the schedule gets
                        // set.
                        ignorecheck = true;
                        mChatBotEnabled.setChecked(chatBot.isEnabled());
                        mChatBotEnabled.jumpDrawablesToCurrentState();
                        ignorecheck = false;

                        ManageAssistEditorBotOffHoursDialogFragment dlgFr = (ManageAssistEditorBotOffHoursDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                        if (dlgFr == null) {
                            dlgFr = ManageAssistEditorBotOffHoursDialogFragment.newOffHoursInstance(getSubscriptionStateResultActiveBool(), true, chatBotId, chatBotType, true);
                            dlgFr.setCancelable(false);
                            UiUtils.showDialog(getActivity(), dlgFr, "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                        }
                    } else {
                        mMediator.actionInProgressForceDisplay();

                        if (isChecked) {
                            askForRCS = chatBot.isAskRCSForBot();
                        }

                        botOldEnabledState = chatBot.isEnabled();
                        chatBot.setEnabled(isChecked);
                        // Turning the main bot off also turns the non-contacts bot off; turning it
                        // on leaves that bot as it was.
                        if (noncontactsBot != null && !isChecked) {
                            noncontactsBot.setEnabled(false);
                        }
                        Bundle params = new Bundle();
                        params.putString("bot_type", chatBot.getType().toString());
                        params.putString("bot_id", chatBot.getIdentifier());
                        reportFirebaseEvent(isChecked ? "bot_enabled" : "bot_disabled", params);
                        mMainHandler.postDelayed(updateAllRunnable, 200);
                    }
                }
            }
        });

        // Non-contacts switch, with the same paywall rule as the main one. Turning it on fills an
        // empty menu from the editable first step, copies the AI welcome text if missing and
        // forces the main bot on. The change is sent at once rather than posted.
        binding.swSmsSubBotEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ignorecheck) return;
                Boolean isActive = getSubscriptionStateResultActive();
                if (isActive != null && noncontactsBot != null) {
                    if ((isChecked && !isActive &&
                            !noncontactsBot.isNonPremiumBot() &&
                            !(noncontactsBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)))
                    )) {
                        showSubscriptionsScreen(false);
                        ignorecheck = true;
                        mSubBotEnabled.setChecked(false);
                        ignorecheck = false;
                    } else {
                        if (isChecked) {
                            // The non-contacts bot gets a copy of the editable menu only when it
                            // has no first step or its first step has no items; an existing menu
                            // is never overwritten.
                            if (noncontactsBot.getFirstStep() == null || noncontactsBot.getFirstStep().getSteps().isEmpty()) {
                                if (noncontactsBot.getFirstStep() == null) {
                                    // A missing first step is built from the editable one with its
                                    // item list emptied and its identifier rewritten for the
                                    // non-contacts bot's type and identifier, keeping the original
                                    // number getIdOriginalNumber extracts; the bot is then rebuilt
                                    // around it.
                                    CallAssistStep src = new CallAssistStep(getEditableBotFirstStep());
                                    src.setSteps(new ArrayList<>());
                                    src.setIdentifier(CallAssistStep.convertId(CallAssistStep.getIdOriginalNumber(src.getIdentifier()), noncontactsBot.getType(), noncontactsBot.getIdentifier()));
                                    noncontactsBot = new CallAssistBot(noncontactsBot, src);
                                }
                                CallAssistStep dst = noncontactsBot.getFirstStep();
                                // Each item goes through convertStep so it is tied to the
                                // non-contacts bot's type and identifier rather than the source
                                // bot's.
                                for (CallAssistStep step : getEditableBotFirstStep().getSteps()) {
                                    dst.getSteps().add(CallAssistStep.convertStep(step, noncontactsBot.getType(), noncontactsBot.getIdentifier()));
                                }
                            }

                            // In AI mode an empty AI welcome text on the non-contacts bot is taken
                            // from the main bot.
                            if (isAIMode() && TextUtils.isEmpty(noncontactsBot.getAiWelcomeMessage())) {
                                noncontactsBot.setAiWelcomeMessage(chatBot.getAiWelcomeMessage());
                            }
                        }
                        noncontactsBot.setEnabled(isChecked);
                        // The non-contacts bot cannot be on while the main bot is off, so enabling
                        // it enables the main bot too.
                        if (isChecked && !chatBot.isEnabled()) {
                            chatBot.setEnabled(true);
                        }
                        Bundle params = new Bundle();
                        params.putString("bot_type", noncontactsBot.getType().toString());
                        params.putString("bot_id", noncontactsBot.getIdentifier());
                        reportFirebaseEvent(isChecked ? "bot_enabled" : "bot_disabled", params);
                        mMediator.actionInProgressForceDisplay();
                        updateAllRunnable.run();
                    }
                }
            }
        });

        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        // Mass-messaging mode also registers the recipient-group and mass-message create, get,
        // update and delete mediators; the combined mediator is registered with the facade later,
        // in willBeDisplayed.
        if (isMassMessagingEdit()) {
            mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), new ImmutableList.Builder()
                    .add(new AssistantGetBotMediator(this))
                    .add(new AssistantMassRecipientGroupsMediator(this))
                    .add(new AssistantCreateMassMessageMediator(this))
                    .add(new AssistantGetMassMessageMediator(this))
                    .add(new AssistantUpdateMassMessageMediator(this))
                    .add(new AssistantDeleteMassMessageMediator(this))
                    .add(new AssistantUpdateBotMediator(this))
                    .add(new AssistantGetUserStatesMediator(this))
                    .add(new UpdateUserMediator(this))
                    .build());
        } else {
            mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), new ImmutableList.Builder()
                    .add(new AssistantGetBotMediator(this))
                    .add(new AssistantUpdateBotMediator(this))
                    .add(new AssistantGetUserStatesMediator(this))
                    .add(new UpdateUserMediator(this))
                    .build());
        }
    }

    /**
     * The menu being edited: chatBot's own first step when it is customized, otherwise
     * commonBot's, so a non-customized bot edits the shared menu.
     */
    private CallAssistStep getEditableBotFirstStep() {
        CallAssistBot src = chatBot.isCustomized() ? chatBot : commonBot;
        return src.getFirstStep();
    }

    /**
     * Bots sent by updateAllRunnable: chatBot, then the non-contacts bot if any, then commonBot
     * unless chatBot is itself the common type. For example an incoming-SMS edit with a
     * non-contacts bot sends three bots, while editing the common bot alone sends one.
     */
    private List<CallAssistBot> getAllBots() {
        List<CallAssistBot> allBots = new ArrayList<>();
        allBots.add(chatBot);
        if (noncontactsBot != null) {
            allBots.add(noncontactsBot);
        }
        if (commonBot != null && commonBot.getType() != chatBot.getType()) {
            allBots.add(commonBot);
        }

        return allBots;
    }

    /**
     * Types requested by refreshBots, in the same order as getAllBots; it uses the common type
     * constant rather than commonBot, so it works before commonBot has loaded.
     */
    private List<CallAssistBot.Type> getAllBotsTypes() {
        List<CallAssistBot.Type> allBotsTypes = new ArrayList<>();
        allBotsTypes.add(chatBot.getType());
        if (noncontactsBot != null) {
            allBotsTypes.add(noncontactsBot.getType());
        }
        if (BuglePrefsKeys.COMMON_BOT_SETTING_TYPE != chatBot.getType()) {
            allBotsTypes.add(BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        }

        return allBotsTypes;
    }

    /**
     * chatBot doubles as the common bot when it has the common type; otherwise the stored field is
     * returned unchanged, possibly still null.
     */
    private CallAssistBot getCommonBot() {
        if (chatBot != null) {
            if (BuglePrefsKeys.COMMON_BOT_SETTING_TYPE == chatBot.getType()) return chatBot;
        }
        return commonBot;
    }

    public CallAssistBot getChatBot() {
        return chatBot;
    }

    /**
     * When chatBot is the common type the argument is ignored and the field aliases chatBot, so
     * one object holds both roles; otherwise a copy of the argument is stored.
     */
    private void setCommonBot(CallAssistBot commonBot) {
        if (BuglePrefsKeys.COMMON_BOT_SETTING_TYPE == chatBot.getType()) {
            this.commonBot = chatBot;
        } else {
            this.commonBot = new CallAssistBot(commonBot);
        }
    }

    /**
     * True when getBotTypeByItem reports the item under the non-contacts bot's type; always false
     * when there is no non-contacts bot.
     */
    private boolean isNonContactsBotItem(CallAssistStep item) {
        return noncontactsBot != null && getBotTypeByItem(item) == noncontactsBot.getType();
    }

    /**
     * Toolbar state button. The paywall opens only for a disabled premium bot of a non-premium
     * user, so disabling is never blocked. Otherwise a one-item popup toggles the switch, whose
     * listener makes the actual change. The tapped view may be the wrapping layout, so the button
     * is looked up inside it to anchor the popup.
     */
    public void onMenuBtnChangeBotState(View view) {
        if (!(view instanceof MaterialButton)) view = view.findViewById(R.id.btn_state);
        if (!getSubscriptionStateResultActiveBool() &&
                !chatBot.isNonPremiumBot() &&
                !chatBot.isEnabled() &&
                !(chatBot.getType() == CallAssistBot.Type.SMS_INCOMING && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)))) {
            showSubscriptionsScreen(false);
            return;
        } else {
            PopupMenu popup = new PopupMenu(getContext(), view);
            popup.getMenuInflater().inflate(R.menu.text_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                boolean enabled = chatBot.isEnabled();
                if (item.getItemId() == R.id.menu_item1) {
                    binding.swSmsBotEnabled.setChecked(!enabled);
                }
                return true;
            });
            boolean isBotEnabled = chatBot.isEnabled();
            popup.getMenu().findItem(R.id.menu_item1).setTitle(getString(isBotEnabled ? R.string.assistant_bot_action_disable : R.string.assistant_bot_action_enable));
            popup.getMenu().findItem(R.id.menu_item1).setVisible(true);
            popup.show();
        }
    }

    /**
     * Send action. For a vendor recommendation it shows the send dialog, reusing one already
     * added. Otherwise it logs the click, sends non-premium users to the paywall, and asks for
     * confirmation with the recipient count before handing the message to the activity's send
     * setup.
     */
    private void sendToMassMessage() {
        boolean isPremium = getSubscriptionStateResultActiveBool();
        if (isRecommendingVendor()) {
            AssistantSendMassMessageDialogFragment dialog = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(), "send_mass_dialog_tag");
            if (dialog == null || !dialog.isAdded()) {
                dialog = AssistantSendMassMessageDialogFragment.newInstance(botMassMessage, true, true);
                dialog.setCancelable(false);
                UiUtils.showDialog(getActivity(), dialog, "send_mass_dialog_tag");
            } else {
                dialog.setCancelable(false);
            }
            return;
        }

        Bundle billing = new Bundle();
        billing.putBoolean("is_premium", isPremium);
        billing.putString("mass_name", botMassMessage.getName());
        billing.putString("mass_id", botMassMessage.getIdentifier());
        reportFirebaseEvent("mass_send_clicked", billing);

        if (!isPremium) {
            showSubscriptionsScreen(false, false);
            return;
        }

        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.assistant_mass_messaging_send_confirmation_title)
                .setMessage(getString(R.string.assistant_mass_messaging_send_confirmation_body, botMassMessage.getName(), getSelectedContacts().size()))
                .setCancelable(false)
                .setPositiveButton(R.string.action_send, (dialogInterface, i) -> {
                    ((ConversationListActivity) getBaseActivity()).showMassSendSetupDialogAndSend(botMassMessage, true);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Removes a posted updateAllRunnable and cancels any running bot update request, so the send
     * that follows is the only bot update in flight.
     */
    private void cancelUpdateCalls() {
        mMainHandler.removeCallbacks(updateAllRunnable);
        getSdkProxy().cancelUpdateAssistantBots();
    }

    /**
     * Sends a single bot: as the mass message's bot in mass-messaging mode, else as a plain bot
     * update.
     */
    private void updateBot(CallAssistBot bot) {
        if (isMassMessagingEdit()) {
            getSdkProxy().updateAssistantMassMessage(botMassMessage.getIdentifier(), botMassMessage.getName(), bot);
        } else {
            getSdkProxy().updateAssistantBot(bot);
        }
    }

    /**
     * Called after a template is applied; the send is posted 100 ms later and replaces any pending
     * one.
     */
    private void saveEditWelcomeMessageText(MaterialEditText view) {
        cancelUpdateCalls();

        if (view == mWelcomeEditText) {
            // initialWelcomeMessage is moved forward so later comparisons start from the text just
            // saved.
            if (!Objects.equals(initialWelcomeMessage, chatBot.getWelcomeMessage())) {
                initialWelcomeMessage = chatBot.getWelcomeMessage();
                if (BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {

                }
            }
        }

        mMainHandler.postDelayed(updateAllRunnable, 100);
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        clearFocus();
    }

    /**
     * Order matters: the EventBus registration is what isAlreadyDisplayed reads, and
     * checkAndPopulateData relies on it to decide whether to finish pending item setups.
     */
    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getFacade().registerMediator(mMediator);

        checkAndPopulateData();
        invalidateOptionsMenu();

        BugleActionBarActivity activity = getBaseActivity();
        // If the activity marked this fragment class as waiting for recipient lists to be managed,
        // the group picker reopens with the activity's last first page, and the marker is reset so
        // it happens once.
        if (activity instanceof ConversationListActivity && Objects.equals(activity.isFragmentWaitingToFinishManageLists, this.getClass().getName())) {
            hasContactsLists = activity.lastGroupsFirstPage;

            ((ConversationListActivity) getActivity()).showMassSendSelectRecipientGroupDialog(hasContactsLists);

            activity.resetSelectGroupsData();
        }
    }

    /**
     * EventBus registration doubles as a visibility flag: it is set in willBeDisplayed and cleared
     * in willBeHidden.
     */
    private boolean isAlreadyDisplayed() {
        return EventBus.getDefault().isRegistered(this);
    }

    @Override
    protected boolean showsLiveSupportUI() {
        // Live support UI is shown for bot editing and hidden while editing a mass message.
        return !isMassMessagingEdit();
    }

    @Override
    public void willBeHidden() {
        // Reverses willBeDisplayed: mediator and EventBus are detached, tooltips close
        // immediately, pending progress-dialog callbacks are removed, and focus and keyboard are
        // released.
        super.willBeHidden();

        getFacade().removeMediator(mediatorName);

        EventBus.getDefault().unregister(this);

        dismissAllTooltips(true);

        mMediator.removeProgressDialogCallbacks();

        clearFocus();
        hideKeyboard();
    }

    @Override
    protected void clearFocus() {
        // Focus moves to the stub view, taking it from whichever message field held it; before the
        // views are bound this is a no-op.
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding is nulled here, so code that can run after this point, such as the drag
        // callback, checks it for null.
        this.binding = null;
    }

    /**
     * Opens an item's editor after checks in this order: unknown types go to
     * UiUtils.openMarketAppLink, locked disabled items to the paywall, a third enabled item for a
     * free user to the limit dialog, profile and link-view items in guest mode to login, and
     * unfinished setup stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAssistEditorStepActionItemEvent(AssistEditorEditStepActionItemEvent event) {
        CallAssistStep item = event.getData();
        // Removing the sticky event first keeps EventBus from delivering it again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);

        if (event.getClickView() != null) {
            event.getClickView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            return;
        }

        if (event.isLocked() && !item.isEnabled()) {
            showSubscriptionsScreen(false);
            return;
        }

        boolean isNonContactsBotItem = isNonContactsBotItem(item);
        // The item's menu and bot are the non-contacts ones, or the editable ones chosen the same
        // way as getEditableBotFirstStep.
        CallAssistStep step = isNonContactsBotItem ? noncontactsBot.getFirstStep() : getEditableBotFirstStep();
        CallAssistBot bot = isNonContactsBotItem ? noncontactsBot : (chatBot.isCustomized() ? chatBot : commonBot);

        // Only disabled items are limited, so editing an already enabled item always passes.
        // Example: a free user with two enabled unlocked items tapping a disabled third sees the
        // limit dialog; mass messages have no limit.
        if (!item.isEnabled() && !getSubscriptionStateResultActiveBool() && !isMassMessagingEdit() && step.enabledAndNotLockedStepsCount(bot.getAllowedPremiumTypes()) >= 2) {
            showNonPremiumOptionsLimitDialog();
            return;
        }

        if ((item.isVendorProfileType() || item.getType() == CallAssistStep.Type.VIEW_WHATSAPP) && UiUtils.isGuestMode()) {
            showInlineLoginDialog();
        } else {
            Boolean isPremium = getSubscriptionStateResultActive();
            // checkSetupOnAssistTypeAction returns false when the item's type still needs setup,
            // and the editor then stays closed.
            if (!checkSetupOnAssistTypeAction(item.getType(), item, false, isPremium, getMassMessageId())) {
                return;
            }

            // The editor opens for an existing item, with the premium state and the mass-message
            // id so it saves to the right place.
            launchAddEditItem(item, true, isPremium, getMassMessageId());
        }
    }

    /**
     * Long-press menu with edit, enable or disable, and remove. Locked items show only remove.
     * Edit and toggle reuse the tap and switch handlers with freshly built events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongClickAssistEditorStepActionItemEvent(LongClickAssistEditorStepActionItemEvent event) {
        CallAssistStep item = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            return;
        }

        PopupMenu popupMenu = new PopupMenu(getContext(), event.getClickView());
        popupMenu.getMenuInflater().inflate(com.android.messaging.R.menu.text_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case com.android.messaging.R.id.menu_item1:
                    onEditAssistEditorStepActionItemEvent(new AssistEditorEditStepActionItemEvent(item));
                    break;
                case com.android.messaging.R.id.menu_item2:
                    onSwitchAssistEditorStepActionItemEvent(new SwitchAssistEditorStepActionItemEvent(item, !item.isEnabled()));
                    break;
                case com.android.messaging.R.id.menu_item3:
                    new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                            .setTitle(R.string.delete_confirmation_title)
                            .setMessage(getString(R.string.are_you_sure_want_to_delete, getString(R.string.assistant_menu_item_generic_text).toLowerCase()))
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                // BuglePrefs removes the step and returns the changed bot, or null
                                // when the removal is refused; null shows the error dialog and
                                // sends nothing.
                                CallAssistBot botEdit = BuglePrefs.getAppPrefs().removeCallAssistStep(item, getBotTypeByItem(item), getBotIdByItem(item));
                                if (botEdit == null) {
                                    ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.assistant_remove_last_chatbot_error));
                                    return;
                                }

                                // The returned bot is sent alone through updateBot, not through
                                // updateAllRunnable.
                                mMediator.actionInProgressForceDisplay();
                                cancelUpdateCalls();
                                updateBot(botEdit);
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                    break;
            }
            return true;
        });

        boolean isLocked = event.isLocked();
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item1).setTitle(getString(R.string.menu_edit_item));
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item1).setVisible(!isLocked);
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item2).setTitle(getString(item.isEnabled() ? R.string.menu_disable_item : R.string.menu_enable_item));
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item2).setVisible(!isLocked);
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item3).setTitle(getString(R.string.menu_remove_item));
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item3).setVisible(true);

        popupMenu.show();
    }

    /**
     * Opens the website editor for the tapped social-links item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditWebsiteSocialLinksItemEvent(EditWebsiteSocialLinksItemEvent event) {
        CallAssistWebsite item = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (event.getClickView() != null) {
            event.getClickView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

        UIIntents.get().launchManageAssistantActivity(getActivity(), item, false, true, true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchWebsiteSocialLinksItemEvent(SwitchWebsiteSocialLinksItemEvent event) {
        CallAssistWebsite websiteItem = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        Bundle params = new Bundle();
        params.putString("item_category", "social_link");
        params.putString("item_name", "social link");
        params.putString("item_id", websiteItem.getIdentifier());
        reportFirebaseEvent(event.isOn() ? "website_item_enabled" : "website_item_disabled", params);

        // Turning on links that are all empty leaves them off and opens the editor 100 ms later;
        // otherwise the new state is stored and all bots are sent at once.
        if (event.isOn() && websiteItem.isAllLinksEmpty()) {
            websiteItem.setEnabledSocialLinks(false);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIIntents.get().launchManageAssistantActivity(getActivity(), websiteItem, true, true, true, false);
                }
            }, 100);
        } else {
            websiteItem.setEnabledSocialLinks(event.isOn());
            mMediator.actionInProgress();
            cancelUpdateCalls();
            updateAllRunnable.run();
        }

        // The adapter redraw brings the row back in line with the data, which matters when the
        // switch was turned on but the links stayed off.
        baseItemsAdapter.notifyDataSetChanged();
        moveFromPosition = -1;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCallAssistEditorStepDeletedEvent(CallAssistEditorStepDeletedEvent event) {
        // Sticky, so a deletion posted while this was hidden still arrives on registration; it is
        // removed first, any half-done drag is dropped, and the view reloads from the database.
        EventBus.getDefault().removeStickyEvent(event);
        CallAssistStep item = event.getData();

        if (moveFromPosition != -1) {
            moveFromPosition = -1;
            moveToPosition = -1;

        }

        refreshBots(false);
    }

    /**
     * Item on/off switch. Unknown types go to openMarketAppLink. For non-premium users, locked
     * items and a third enabled item are refused; guest mode blocks profile and link-view items.
     * Turning off, or on with setup done, stores and sends the change; turning on with setup
     * missing records the item so checkItemToTurnOn can finish it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAssistEditorStepActionItemEvent(SwitchAssistEditorStepActionItemEvent event) {
        CallAssistStep item = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            // Redrawing both adapters flips the switch row back, since the item itself was not
            // changed.
            baseItemsAdapter.notifyDataSetChanged();
            subItemsAdapter.notifyDataSetChanged();
            moveFromPosition = -1;
            return;
        }

        boolean isNonContactsBotItem = isNonContactsBotItem(item);
        CallAssistStep step = isNonContactsBotItem ? noncontactsBot.getFirstStep() : getEditableBotFirstStep();
        CallAssistBot bot = isNonContactsBotItem ? noncontactsBot : (chatBot.isCustomized() ? chatBot : commonBot);

        if (!getSubscriptionStateResultActiveBool()) {
            if (event.isLocked() && event.isOn()) {
                showSubscriptionsScreen(false);
                return;
            }

            if (event.isOn() && !isMassMessagingEdit() && step.enabledAndNotLockedStepsCount(bot.getAllowedPremiumTypes()) >= 2) {
                showNonPremiumOptionsLimitDialog();
                return;
            }
        }

        // Guests cannot enable profile or link-view items; the login dialog opens and the item
        // stays as it was.
        if (event.isOn() && (CallAssistStep.Type.isVendorProfileType(item.getType()) || item.getType() == CallAssistStep.Type.VIEW_WHATSAPP) && UiUtils.isGuestMode()) {
            showInlineLoginDialog();
            return;
        }

        Bundle params = new Bundle();
        params.putString("item_category", item.getType().toString());
        params.putString("item_name", item.getName());
        params.putString("item_id", item.getIdentifier());
        params.putString("source", getBotTypeByItem(item).toString());
        reportFirebaseEvent(event.isOn() ? "menu_item_enabled" : "menu_item_disabled", params);

        // Turning off skips the setup check; checkSetupOnAssistTypeAction is asked only when
        // turning on.
        if (!event.isOn() || checkSetupOnAssistTypeAction(item.getType(), item, true, getSubscriptionStateResultActive(), getMassMessageId())) {
            // moveFromPosition is borrowed as the item's index in its menu; it is reset to -1 at
            // the end so isDragging is false again.
            moveFromPosition = step.getSteps().indexOf(item);

            // An empty item is not enabled yet; its editor opens 100 ms later so it can be filled
            // first.
            if (event.isOn() && item.isStepEmpty()) {
                item.setEnabled(false);
                mMainHandler.postDelayed(() -> {
                    launchAddEditItem(item, true, getSubscriptionStateResultActive(), getMassMessageId());
                }, 100);
            } else {
                item.setEnabled(event.isOn());
                if (moveFromPosition != -1) {
                    // The item is written back at its index; -1 means it was not found in that
                    // menu and the list is left untouched.
                    step.getSteps().set(moveFromPosition, item);
                }

                if (event.isOn() && item.isVendorProfileType()) {
                    // Enabling one profile-type item lets UiUtils.updateProfileStepsToEnable
                    // adjust the related profile items in the same menu.
                    UiUtils.updateProfileStepsToEnable(step);
                }

                if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON && event.isOn()) {
                    reportFirebaseEvent("likely_pro_1");
                    reportFacebookEvent("likely_pro_1");
                }

                if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON && event.isOn()) {
                    Bundle params2 = new Bundle();
                    params2.putString("item_category", item.getType().toString());
                    params2.putString("item_name", item.getName());
                    params2.putString("item_id", item.getIdentifier());
                    params2.putString("bot_type", getBotTypeByItem(item).toString());
                    params2.putString("bot_id", isNonContactsBotItem ? noncontactsBot.getIdentifier() : chatBot.getIdentifier());
                    if (isMassMessagingEdit()) {
                        params2.putString("mass_name", botMassMessage.getName());
                        params2.putString("mass_id", botMassMessage.getIdentifier());
                    }
                    reportFirebaseEvent("act_menu_item_enabled", params2);
                }

                // First item of a non-premium bot: when this is the only enabled unlocked item
                // after the change, the bot is enabled as well, commonBot too unless the bot is
                // the SMS one, and all bots are sent at once. Example: a non-premium bot with no
                // enabled items turns on one item and becomes active with it.
                if (event.isOn() && !isNonContactsBotItem && bot.isNonPremiumBot() && !isMassMessagingEdit() && step.enabledAndNotLockedStepsCount(bot.getAllowedPremiumTypes()) == 1) {
                    bot.setEnabled(true);
                    List<CallAssistBot> bots = getAllBots();

                    if (bot.getType() != CallAssistBot.Type.SMS) {
                        commonBot.setEnabled(true);
                    }

                    mMediator.actionInProgress();
                    cancelUpdateCalls();
                    // askForRCS is not set in AI mode, so the permission recheck follows only
                    // menu-bot changes.
                    if(!isAIMode()) {
                        askForRCS = true;
                    }
                    // Sent immediately rather than through the delayed runnable; getAllBots
                    // includes the bot and commonBot changes made just above.
                    getSdkProxy().updateAssistantBots(bots, null);
                } else {
                    if(event.isOn() && !isAIMode()) {
                        askForRCS = true;
                    }
                    mMediator.actionInProgress();
                    cancelUpdateCalls();
                    updateAllRunnable.run();
                }
            }
            baseItemsAdapter.notifyDataSetChanged();

            subItemsAdapter.notifyDataSetChanged();
            moveFromPosition = -1;
        } else {
            // Setup is still missing: the item, its bot type and id are remembered for
            // checkItemToTurnOn, and for a disabled item both lists redraw after 500 ms, if still
            // attached, so the switch shows off again.
            itemToEnableAfterSetup = item;
            botTypeToCreateItemFor = getBotTypeByItem(item);
            botIdToCreateItemFor = getBotIdByItem(item);
            if (!item.isEnabled()) {
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            baseItemsAdapter.notifyDataSetChanged();
                            subItemsAdapter.notifyDataSetChanged();
                        }
                    }
                }, 500);
            }
        }
    }

    // Once a required setup is done, enables the pending menu item or adds the pending item type to the bot.
    private void checkItemToTurnOn() {

        // A remembered item is re-read from the database, found by equality in its bot's menu,
        // enabled, saved through BuglePrefs and sent, but only when the setup its type needs now
        // exists; meeting items whose setup has no meeting types open the editor instead.
        if (itemToEnableAfterSetup != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    CallAssistBot bot = getDatabaseProxy().assistantBot(botIdToCreateItemFor, botTypeToCreateItemFor);
                    CallAssistStep firstStep = bot.getFirstStep();
                    List<CallAssistStep> steps = firstStep.getSteps();
                    int indexOf = steps.indexOf(itemToEnableAfterSetup);
                    if (indexOf != -1) {
                        CallAssistStep step = steps.get(indexOf);
                        step.setEnabled(true);

                        if (step.isVendorProfileType()) {
                            UiUtils.updateProfileStepsToEnable(firstStep);
                        }

                        if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
                            reportFirebaseEvent("likely_pro_1");
                            reportFacebookEvent("likely_pro_1");

                            Bundle bundle = new Bundle();
                            bundle.putString("item_category", step.getType().toString());
                            bundle.putString("item_name", step.getName());
                            bundle.putString("item_id", step.getIdentifier());
                            bundle.putString("bot_type", getBotTypeByItem(step).toString());
                            bundle.putString("bot_id", botIdToCreateItemFor);

                            if (isMassMessagingEdit()) {
                                bundle.putString("mass_name", botMassMessage.getName());
                                bundle.putString("mass_id", botMassMessage.getIdentifier());
                            }

                            reportFirebaseEvent("act_menu_item_enabled", bundle);
                        }

                        bot = BuglePrefs.getAppPrefs().saveCallAssistStep(firstStep, botIdToCreateItemFor, botTypeToCreateItemFor);
                        // The send happens only outside AI mode; in AI mode the step is saved
                        // through BuglePrefs but not sent from here.
                        if (bot != null && !isAIMode()) {
                            askForRCS = true;
                            cancelUpdateCalls();
                            updateBot(bot);
                        }
                    }
                }
            };
            if (itemToEnableAfterSetup.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS) {
                if (!BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                    runnable.run();
                }
            }
            else if (itemToEnableAfterSetup.getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
                if (!BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                    if (!BuglePrefs.getAppPrefs().hasMeetingTypes()) {
                        onEditAssistEditorStepActionItemEvent(new AssistEditorEditStepActionItemEvent(itemToEnableAfterSetup));
                    }
                    else {
                        runnable.run();
                    }
                }
            }
            else if (itemToEnableAfterSetup.isVendorProfileType()) {
                if (getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                    runnable.run();
                }
            }
            else if (itemToEnableAfterSetup.getType() == CallAssistStep.Type.RECOMMENDED_VENDORS) {
                if (BuglePrefs.getAppPrefs().getAssistantRecommendedVendorsCount() > 0) {
                    runnable.run();
                }
            }
            // Cleared even when setup is still missing, so a later visit does not try again.
            itemToEnableAfterSetup = null;
        }

        // A remembered item type to add: its label comes from configuration once its setup exists.
        // A meeting item whose setup has no meeting types goes through this class's
        // addMenuItemDoneClick, which applies the free limit and opens the editor.
        if (itemTypeToCreateAfterSetup != null) {
            String addNewItemWithChoiceLabel = null;
            if (CallAssistStep.Type.isVendorProfileType(itemTypeToCreateAfterSetup)) {
                if (getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                    switch (itemTypeToCreateAfterSetup) {
                        case VIEW_REVIEWS:
                            addNewItemWithChoiceLabel = getConfigurationsProxy().getBotViewReviewsStepChoiceLabel();
                            break;
                        case VIEW_BUSINESS_PROFILE:
                            addNewItemWithChoiceLabel = getConfigurationsProxy().getBotViewBusinessProfileStepChoiceLabel();
                            break;
                        case POST_REVIEW:
                            addNewItemWithChoiceLabel = getConfigurationsProxy().getBotPostReviewStepChoiceLabel();
                            break;
                    }
                }
            }
            else if (itemTypeToCreateAfterSetup == CallAssistStep.Type.SCHEDULE_MEETING) {
                if (!BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                    if (BuglePrefs.getAppPrefs().hasMeetingTypes()) {
                        addNewItemWithChoiceLabel = getConfigurationsProxy().getBotScheduleMeetingStepChoiceLabel();
                    }
                    else {
                        // The target bot is picked by the remembered type: non-contacts first,
                        // then common, else chatBot.
                        CallAssistBot bot = chatBot;
                        if (noncontactsBot != null && botTypeToCreateItemFor == noncontactsBot.getType()) {
                            bot = noncontactsBot;
                        }
                        else if (botTypeToCreateItemFor == commonBot.getType()) {
                            bot = commonBot;
                        }

                        CallAssistStep firstStep = bot.getFirstStep();
                        addMenuItemDoneClick(itemTypeToCreateAfterSetup, botIdToCreateItemFor, botTypeToCreateItemFor, null, getConfigurationsProxy().getBotScheduleMeetingStepChoiceLabel(), firstStep, null);
                    }
                }
            }
            else if (itemTypeToCreateAfterSetup == CallAssistStep.Type.VIEW_WORKING_HOURS) {
                if (!BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                    addNewItemWithChoiceLabel = getConfigurationsProxy().getBotViewScheduleStepChoiceLabel();
                }
            }

            if (addNewItemWithChoiceLabel != null) {
                CallAssistBot bot = chatBot;
                if (noncontactsBot != null && botTypeToCreateItemFor == noncontactsBot.getType()) {
                    bot = noncontactsBot;
                }
                else if (botTypeToCreateItemFor == commonBot.getType()) {
                    bot = commonBot;
                }

                CallAssistStep firstStep = bot.getFirstStep();
                // super.addMenuItemDoneClick is called directly, skipping this class's limit check
                // and delayed editor launch; the new step is enabled, saved and sent right away.
                CallAssistStep addedStep = super.addMenuItemDoneClick(itemTypeToCreateAfterSetup, botIdToCreateItemFor, botTypeToCreateItemFor, null, addNewItemWithChoiceLabel, firstStep, null);
                addedStep.setEnabled(true);

                bot = BuglePrefs.getAppPrefs().saveCallAssistStep(addedStep, botIdToCreateItemFor, botTypeToCreateItemFor);
                mMediator.actionInProgress();

                Bundle bundle = new Bundle();
                bundle.putString("item_category", itemTypeToCreateAfterSetup.toString());
                bundle.putString("item_name", addedStep.getName());
                bundle.putString("item_id", addedStep.getIdentifier());
                bundle.putString("source", botTypeToCreateItemFor.toString());
                reportFirebaseEvent("menu_item_added", bundle);

                cancelUpdateCalls();
                updateBot(bot);
            }

            itemTypeToCreateAfterSetup = null;
        }

        // Both remembered targets are cleared at the end, after both branches have used them.
        botTypeToCreateItemFor = null;
        botIdToCreateItemFor = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDragItemEvent(StartDragViewHolderEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        // Rows of the non-contacts list start dragging through that list's own helper; everything
        // else goes through the main list's helper.
        if (event.getData() instanceof AssistEditorMenuActionItemViewHolder) {
            AssistEditorMenuActionItemViewHolder data = (AssistEditorMenuActionItemViewHolder) event.getData();
            if (isNonContactsBotItem(data.item)) {
                mSubItemTouchHelper.startDrag(data);
                return;
            }
        }
        mItemTouchHelper.startDrag(event.getData());
    }

    /**
     * checkItemToTurnOn runs only while the fragment is registered, that is between
     * willBeDisplayed and willBeHidden.
     */
    public void checkAndPopulateData() {
        refreshBots(false);
        if (isAlreadyDisplayed()) {
            checkItemToTurnOn();
        }
    }

    /**
     * Renders the editor. Before the first load it shows the progress view and asks the SDK for
     * the mass message or all bot types; the replies call back with refreshBots(true). Without a
     * cached subscription state it requests one and returns without drawing. refreshFromCache
     * false first rereads chatBot, the non-contacts bot and commonBot from the local database;
     * true draws the objects already held.
     */
    public void refreshBots(boolean refreshFromCache) {
        if (!oneTimeLoaded || chatBot == null) {
            mLoadingContentLayout.setVisibility(View.GONE);
            mChatbotsLayout.setVisibility(View.GONE);
            mSubbotLayout.setVisibility(View.GONE);
            mNonPremiumTop.setVisibility(View.GONE);
            mLoadingProgressLayout.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
            if (isRecommendingVendor() && getBaseActivity() != null) {
                getBaseActivity().invalidateActionBar();
                updateToolBar(toolBarConfig.title);
            }

            if (isMassMessagingEdit()) {
                getSdkProxy().getAssistantMassMessage(botMassMessage.getIdentifier());
            } else {
                getSdkProxy().getAssistantBots(getAllBotsTypes());
            }
            return;
        }

        SubscriptionStateResult subscriptionStateResult = getSubscriptionStateResult();
        if (subscriptionStateResult == null) {
            getSdkProxy().getAssistantSubscriptionState();
            return;
        }

        // Premium status comes from the cached subscription result, with the shouldForcePremium
        // pref passed through.
        boolean premiumUnlocked = subscriptionStateResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());

        boolean massMessagingEdit = isMassMessagingEdit();
        boolean recommendingVendor = isRecommendingVendor();
        boolean IsAIMode = isAIMode();

        boolean SubBotIsDisplayable = noncontactsBot != null;

        if (!refreshFromCache) {
            // chatBot is replaced by its database copy, so the screen shows what is stored locally
            // rather than the object held before.
            chatBot = getDatabaseProxy().assistantBot(chatBot.getIdentifier(), chatBot.getType());

            if (SubBotIsDisplayable) {
                noncontactsBot = getDatabaseProxy().assistantBot(noncontactsBot.getIdentifier(), noncontactsBot.getType());
            }

            commonBot = getCommonBot();

            // When chatBot is not the common type, commonBot is always reloaded from the database
            // too.
            if (BuglePrefsKeys.COMMON_BOT_SETTING_TYPE != chatBot.getType()) {
                commonBot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            }
        }

        mLoadingProgressLayout.setVisibility(View.GONE);
        mLoadingContentLayout.setVisibility(View.VISIBLE);
        mChatbotsLayout.setVisibility(View.VISIBLE);
        mSubbotLayout.setVisibility(SubBotIsDisplayable ? View.VISIBLE : View.GONE);
        mNonPremiumTop.setVisibility(View.GONE);

        // chatBotEnabled means the bot is usable: premium, a non-premium bot, already enabled, or
        // the incoming-SMS bot with an app reply mode checked on commonBot. False shows the lock
        // icon and routes row taps to the paywall.
        boolean chatBotEnabled = premiumUnlocked
                || chatBot.isNonPremiumBot()
                || chatBot.isEnabled()
                || (chatBot.getType() == CallAssistBot.Type.SMS_INCOMING
                && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP)
                || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)));

        // ignorecheck covers setChecked so the switch listener does not treat the redraw as a user
        // toggle.
        ignorecheck = true;
        mChatBotEnabled.setChecked(chatBot.isEnabled());
        mChatBotEnabled.jumpDrawablesToCurrentState();
        mChatBotEnabled.setVisibility(View.VISIBLE);
        mChatBotEnabledIV.setVisibility(chatBotEnabled ? View.GONE : View.VISIBLE);
        binding.llSmsBot.setOnClickListener(chatBotEnabled ? null : v -> showSubscriptionsScreen(false));
        binding.llSmsBot.setVisibility(View.GONE);

        ignorecheck = false;
        mChatBotCollapsedGroup.setVisibility(View.GONE);
        binding.llWelcomeSection.setVisibility(View.VISIBLE);
        binding.llItemsSection.setVisibility(View.VISIBLE);
        binding.llItemsMainContent.setVisibility(View.VISIBLE);

        mAIIntroEditGroup.setVisibility(View.GONE);
        binding.llMassSendState.setVisibility(massMessagingEdit ? View.VISIBLE : View.GONE);
        // Recipients: none shows the select button; otherwise the vendor's name or a plural count,
        // for example 3 selected contacts, with the edit icon hidden for vendor recommendations.
        if (massMessagingEdit) {
            binding.pbEditLoading.setVisibility(View.GONE);
            selectedContacts = BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts(true);
            if (selectedContacts.isEmpty()) {
                binding.btnSelectContacts.setVisibility(View.VISIBLE);
                binding.tvContactsInfo.setVisibility(View.GONE);
                binding.ivEditIcon.setVisibility(recommendingVendor ? View.GONE : View.INVISIBLE);
            } else {
                binding.ivEditIcon.setVisibility(recommendingVendor ? View.GONE : View.VISIBLE);
                binding.btnSelectContacts.setVisibility(View.INVISIBLE);
                binding.tvContactsInfo.setVisibility(View.VISIBLE);
                binding.tvContactsInfo.setText(recommendingVendor ? recVendor.getNameText() : getResources().getQuantityString(R.plurals.selected_contacts, selectedContacts.size(), selectedContacts.size()));
            }
        }

        // The tooltip check runs 300 ms later; dismissPreviewChatOnceTooltip can remove it first,
        // and it skips itself if the fragment is hidden by then.
        mMainHandler.postDelayed(showPreviewChatOnceTooltipRunnable, 300);

        // An open more-options sheet is redrawn from the freshly loaded bots.
        updateMoreOptionsDialogSheet();
        binding.moreOptionsContent.setVisibility(recommendingVendor ? View.GONE : View.VISIBLE);

        if (massMessagingEdit) mTryAutoReplyTextView.setText(getString(R.string.button_preview));
        binding.llSettings.setVisibility(massMessagingEdit ? View.GONE : View.VISIBLE);
        binding.llSettingsCustom.setVisibility(View.GONE);
        binding.llRename.setVisibility(massMessagingEdit && !recommendingVendor ? View.VISIBLE : View.GONE);
        binding.llDuplicate.setVisibility(massMessagingEdit && !recommendingVendor ? View.VISIBLE : View.GONE);
        binding.llDelete.setVisibility(massMessagingEdit && !recommendingVendor ? View.VISIBLE : View.GONE);
        boolean isCustomized = chatBot.isCustomized();
        binding.ivCustomize.setSelected(isCustomized);

        // The watcher is detached before setText so the programmatic text is not copied back into
        // the bot or counted as a user change.
        mWelcomeEditText.removeTextChangedListener(chatbotwatcher);
        mWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
        // The AI welcome text is shown in AI mode and the plain welcome text otherwise.
        initialWelcomeMessage = IsAIMode ? chatBot.getAiWelcomeMessage() : chatBot.getWelcomeMessage();
        mWelcomeEditText.setText(IsAIMode ? chatBot.getAiWelcomeMessage() : chatBot.getWelcomeMessage());
        mWelcomeEditText.setCursorVisible(false);
        mWelcomeEditText.setOnFocusChangeListener(focusChange);
        renderIconAndTitle(premiumUnlocked);

        invalidateOptionsMenu();

        if (getActivity() instanceof ConversationListActivity) {
            baseItemsAdapter.setTutorialModeActive(((ConversationListActivity) getActivity()).getTutorialState());
        }
        // Mass messages show every item unlocked; the allowed premium types come from the same bot
        // whose menu is shown.
        baseItemsAdapter.setPremiumUnlocked(premiumUnlocked || massMessagingEdit);
        baseItemsAdapter.setAllowedPremiumTypes(new ArrayList<>((chatBot.isCustomized() ? chatBot : commonBot).getAllowedPremiumTypes()));

        ListItemsPaginatedResult items = new ListItemsPaginatedResult();
        // The adapter gets a copy of the step list, so later changes to the bot's list reach the
        // screen only on the next refresh.
        items.setItems(new ArrayList<>(getEditableBotFirstStep().getSteps()));

        baseItemsAdapter.updateList(items);
        // Mass messages keep a minimum list height so the section does not collapse while it has
        // few items.
        binding.rvList.setMinimumHeight(massMessagingEdit ? getResources().getDimensionPixelSize(R.dimen.assistant_mass_menu_list_min_height) : 0);

        binding.emptyText.setVisibility(items.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        mYellowBanner.setVisibility(View.VISIBLE);

        TextView mYellowBannerText = mYellowBanner.findViewById(R.id.tv_banner_text);
        getString(R.string.assistant_non_premium_explainer_banner_bold_text);
        switch (chatBot.getType()) {
            case SMS_INCOMING:
                mYellowBannerText.setText(getString(R.string.assistant_non_premium_explainer_banner_incoming_sms));
                break;
            case FOLLOW_UP:
                mYellowBannerText.setText(getString(R.string.assistant_non_premium_explainer_banner_follow_up));
                break;
            case MASS_MESSAGING:
                mYellowBannerText.setText(getString(R.string.assistant_explainer_banner_mass_messaging));
                break;
            default:
                mYellowBannerText.setText(getString(R.string.assistant_non_premium_explainer_banner));
                break;
        }
        SpannableString mBannerSpan = new SpannableString(mYellowBannerText.getText());
        mYellowBannerText.setText(mBannerSpan);
        binding.llWatchTutorial.setVisibility(View.GONE);

        binding.llAutoreply.setVisibility(View.GONE);
        binding.llStopAutoreply.getRoot().setVisibility(View.GONE);
        ImageView mStopAutoreplyCheckImageView = binding.llStopAutoreply.ivStopAutoreplyCheck;
        ImageView mStopAutoreplyMenuImageView = binding.llStopAutoreply.ivStopAutoreplyMenu;
        // The stop-item check reflects commonBot and shows gray while the stop item is off.
        mStopAutoreplyCheckImageView.setSelected(commonBot.isAddStopMenuItem());
        ImageViewCompat.setImageTintList(mStopAutoreplyCheckImageView, !commonBot.isAddStopMenuItem() ? ColorStateList.valueOf(ContextCompat.getColor(mStopAutoreplyCheckImageView.getContext(), R.color.gray_dark)) : null);
        mStopAutoreplyMenuImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_item_pin));
        mStopAutoreplyMenuImageView.setScaleY(1.0f);
        // Promotion rows stay hidden for mass messages, premium users, or after the promotion was
        // removed; the footer check shows gray unless both premium and the stop item are on.
        boolean removePromotion = massMessagingEdit || premiumUnlocked || BuglePrefs.getAppPrefs().isAssistantPromotionRemoved();
        mRemovePromotionBanner.setVisibility(View.GONE);
        binding.llRemovePromotion.getRoot().setVisibility(View.GONE);
        binding.llRemovePromotionFooter.setVisibility(View.GONE);

        if (!removePromotion) {
            String label = getString(R.string.assistant_promotional_footer_title);
            binding.llRemovePromotion.tvStopAutoreplyMenu.setText(label);
            ImageView mRemovePromotionCheckImageView = binding.llRemovePromotion.ivStopAutoreplyCheck;
            mRemovePromotionCheckImageView.setSelected(true);
            ImageViewCompat.setImageTintList(mRemovePromotionCheckImageView, premiumUnlocked && commonBot.isAddStopMenuItem() ? null : ColorStateList.valueOf(ContextCompat.getColor(mRemovePromotionCheckImageView.getContext(), R.color.gray_dark)));
        }

        renderExpandableMenuSection();

        binding.llSmartFollowUp.getRoot().setVisibility(View.GONE);

        // Off-hours bots get the schedule section; taps within 300 ms of the last click are
        // ignored, and the schedule dialog opens only when none with its tag is already showing.
        if (chatBot.getType() == CallAssistBot.Type.SMS_OFF_HOURS) {
            mOffHoursScheduleSection.setVisibility(View.VISIBLE);
            mChatbotsLayout.setPaddingRelative(mChatbotsLayout.getPaddingStart(), 0,
                    mChatbotsLayout.getPaddingEnd(), mChatbotsLayout.getPaddingBottom());
            mOffHoursScheduleSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ignore repeated taps within 300 ms
                    if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300L) {
                        return;
                    }

                    mLastClickTime = SystemClock.elapsedRealtime();

                    ManageAssistEditorBotOffHoursDialogFragment fragment = (ManageAssistEditorBotOffHoursDialogFragment) UiUtils.getDialog(getActivity(),
                            "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                    if (fragment == null) {
                        fragment = ManageAssistEditorBotOffHoursDialogFragment.newOffHoursInstance(getSubscriptionStateResultActiveBool(),
                                true,
                                chatBotId,
                                chatBotType,
                                false);
                        fragment.setCancelable(false);
                        UiUtils.showDialog(getActivity(),
                                fragment,
                                "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                    }
                }
            });

            // The weekday list itself stays hidden; its adapter is still filled below.
            mOffHoursScheduleList.setVisibility(View.GONE);

            AssistantBotScheduleWeekdaysItemsAdapter adapter = (AssistantBotScheduleWeekdaysItemsAdapter) mOffHoursScheduleList.getAdapter();
            adapter.setBot(chatBot);

            // Weekday numbers 1 to 7 are the adapter's items; it reads each day's schedule from
            // the bot given through setBot.
            List<Integer> weekdays = new ArrayList<>();
            weekdays.add(1);
            weekdays.add(2);
            weekdays.add(3);
            weekdays.add(4);
            weekdays.add(5);
            weekdays.add(6);
            weekdays.add(7);

            ListItemsPaginatedResult weekdayItems = new ListItemsPaginatedResult();
            weekdayItems.setItems(weekdays);

            adapter.updateList(weekdayItems);
        } else if (chatBot.getType() == CallAssistBot.Type.FOLLOW_UP) {
            mTryAutoReplyButton.setText(getString(R.string.followup_button_preview_assistant));
            mTryAutoReplyTextView.setText(getString(R.string.followup_button_preview_assistant));
        }

        // Non-contacts rendering mirrors the main one, with ignorecheck again around setChecked.
        // Its welcome and menu sections show only while that bot is enabled.
        if (SubBotIsDisplayable) {
            ignorecheck = true;

            boolean noncontactBotEnabled = premiumUnlocked
                    || noncontactsBot.isEnabled()
                    || (noncontactsBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS
                    && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP)
                    || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)));

            mSubBotEnabled.setChecked(noncontactsBot.isEnabled());
            mSubBotEnabled.jumpDrawablesToCurrentState();
            binding.llSmsSubBot.setOnClickListener(noncontactBotEnabled ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSubscriptionsScreen(false);
                }
            });
            mSubBotEnabled.setVisibility(View.VISIBLE);
            mSubBotEnabledIV.setVisibility(noncontactBotEnabled ? View.GONE : View.VISIBLE);
            ignorecheck = false;
            if (!noncontactsBot.isEnabled()) {
                binding.llSubBotWelcomeSection.setVisibility(View.GONE);
                binding.llSubBotItemsSection.setVisibility(View.GONE);
            } else {
                binding.llSubBotWelcomeSection.setVisibility(View.VISIBLE);
                binding.llSubBotItemsSection.setVisibility(View.VISIBLE);
            }
            String subBotTitleStr = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s", getString(R.string.assistant_bot_noncontacts_title));
            SpannableString subBotTitleSpan = new SpannableString(subBotTitleStr);
            binding.tvSmsSubBotTitle.setText(noncontactBotEnabled ? getString(R.string.assistant_bot_noncontacts_title) : subBotTitleSpan);

            mSubBotWelcomeEditText.removeTextChangedListener(chatbotwatcher);
            mSubBotWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            mSubBotWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
            mSubBotWelcomeEditText.setText(IsAIMode ? noncontactsBot.getAiWelcomeMessage() : noncontactsBot.getWelcomeMessage());
            mSubBotWelcomeEditText.setCursorVisible(false);
            mSubBotWelcomeEditText.setOnFocusChangeListener(focusChange);

            boolean isIncomingNonContactsUsed = noncontactsBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS;
            String mSubBotYellowBannerStr = getString(isIncomingNonContactsUsed
                    ? R.string.assistant_non_premium_explainer_banner_incoming_sms
                    : R.string.assistant_non_premium_explainer_banner);
            TextView mSubBotYellowBannerText = mSubBotYellowBanner.findViewById(R.id.tv_banner_text);
            mSubBotYellowBannerText.setText(new SpannableString(mSubBotYellowBannerStr));

            mSubBotWelcomeTitle.setText(getString(R.string.editor_autoreply_title_noncontacts));

            // Unlike the main list, the non-contacts list is not unlocked by mass-messaging mode;
            // only premium unlocks it.
            subItemsAdapter.setPremiumUnlocked(premiumUnlocked);
            subItemsAdapter.setAllowedPremiumTypes(new ArrayList<>(noncontactsBot.getAllowedPremiumTypes()));

            ListItemsPaginatedResult subItems = new ListItemsPaginatedResult();
            // The non-contacts list always shows that bot's own first step; it has no common-menu
            // fallback.
            subItems.setItems(new ArrayList<>(noncontactsBot.getFirstStep().getSteps()));

            subItemsAdapter.updateList(subItems);

            renderExpandableSubBotMenuSection();
        }

        // The scroll runs once, 300 ms later, after the content has been laid out; the null check
        // covers a view that is gone by then.
        if (scrollToBottomOnce && chatBot != null && mMainScrollview.getChildCount() > 0) {
            scrollToBottomOnce = false;
            mMainHandler.postDelayed(() -> {
                if (mMainScrollview != null)
                    mMainScrollview.fullScroll(View.FOCUS_DOWN); // scroll to bottom
            }, 300);
        }
    }

    /**
     * Decides whether the menu shows or only an expand prompt. menuExpanded is seeded once from
     * whether any item is enabled. expandMenu is true when the menu is empty and not yet expanded,
     * and always for a vendor recommendation. Example: first open with no enabled items gives
     * menuExpanded false, so the prompt shows and the list hides until expandMenuClick. AI mode
     * hides the list and banners either way.
     */
    private void renderExpandableMenuSection() {
        boolean isMenuEmpty = baseItemsAdapter.getItemCount() == 0
                || getEditableBotFirstStep().enabledStepsCount() == 0;
        if (this.menuExpanded == null) {
            this.menuExpanded = !isMenuEmpty;
        }

        if (expandMenuAfterUpdate) {
            menuExpanded = true;
            expandMenuAfterUpdate = false;
        }

        boolean expandMenu = isMenuEmpty & !this.menuExpanded;
        boolean isMassMessaging = isMassMessagingEdit();

        boolean recommendingVendor = isRecommendingVendor();
        expandMenu = expandMenu || recommendingVendor;
        boolean aiModeEnabled = isAIMode();

        binding.llExpandMenu.setVisibility(expandMenu && !aiModeEnabled && !recommendingVendor ? View.VISIBLE : View.GONE);

        binding.llBrowsetemplates.setVisibility(View.GONE);

        mYellowBanner.setVisibility(!expandMenu && !aiModeEnabled ? View.VISIBLE : View.GONE);
        ((LinearLayout) mYellowBanner.getParent()).setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);

        binding.rvList.setVisibility(!expandMenu && !aiModeEnabled ? View.VISIBLE : View.GONE);

        binding.emptyText.setVisibility(
                !expandMenu && isMassMessaging && baseItemsAdapter.getItemCount() == 0 ?
                        View.VISIBLE : View.GONE
        );

        binding.llStopAutoreply.getRoot().setVisibility(View.GONE);

        mEditItems.setVisibility(expandMenu || aiModeEnabled ? View.GONE : View.VISIBLE);
    }

    /**
     * The non-contacts menu has no collapsed state: AI mode on that bot hides its list, banner and
     * edit button, and the empty text follows the item count only.
     */
    private void renderExpandableSubBotMenuSection() {
        boolean aiModeEnabled = noncontactsBot.isAiMode();
        boolean isMenuEmpty;
        if (subItemsAdapter.getItemCount() == 0)
            isMenuEmpty = true;
        else
            isMenuEmpty = noncontactsBot.getFirstStep().enabledStepsCount() == 0;

        mSubBotYellowBanner.setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);
        ((LinearLayout) mSubBotYellowBanner.getParent()).setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);
        binding.llBrowsetemplatesSubbot.setVisibility(View.GONE);
        binding.rvSubBotList.setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);
        binding.emptyTextSubBot.setVisibility(subItemsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        mSubBotEditItems.setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);

    }

    /**
     * Smart follow-up block. Expanded state is seeded from, and forced on by, follow-up being
     * enabled, which also hides the arrow. Expanding a hidden block with animateMenu grows its
     * height from 0 to the inner content height plus normal spacing over 300 ms, fades it in over
     * 500 ms, and ends at WRAP_CONTENT.
     */
    private void renderSmartFollowUpExpandableSection(boolean animateMenu) {
        if (smartFollowUpExpanded == null)
            smartFollowUpExpanded = chatBot.isFollowupEnabled();

        if (chatBot.isFollowupEnabled())
            smartFollowUpExpanded = true;

        binding.llSmartFollowUp.tvFollowUpTimeAfter.setText(
                getString(R.string.assistant_smart_follow_up_after_time_text,
                        Dates.getShortRelativeTimeSpanString(TimeUnit.MINUTES.toMillis(chatBot.getFollowupAfterMin()), true, true)));

        binding.llSmartFollowUp.llFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSmartFollowUpMsgEdit();
            }
        });
        binding.llSmartFollowUp.ivSmartFollowUpArrow.setVisibility(
                chatBot.isFollowupEnabled() ? View.INVISIBLE : View.VISIBLE);

        binding.llSmartFollowUp.ivSmartFollowUpArrow.setImageDrawable(
                getResources().getDrawable(smartFollowUpExpanded ? R.drawable.arrow_disclosure_up : R.drawable.arrow_disclosure_down));

        ViewGroup content = binding.llSmartFollowUp.rlParentFollowUpContent;

        if (binding.llSmartFollowUp.rlParentFollowUpContent.getVisibility() == View.GONE
                && smartFollowUpExpanded && animateMenu) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ValueAnimator animator;
                    int heightContentCollapsed = 0;

                    // The target height is measured from the inner content after layout, plus
                    // spacing_normal.
                    int fullEditableContentHeight = binding.llSmartFollowUp.llFollowUpContent.getHeight()
                            + getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

                    content.setAlpha(0f);

                    content.setVisibility(View.VISIBLE);
                    animator = ValueAnimator.ofInt(heightContentCollapsed, fullEditableContentHeight);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setDuration(300);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animationValue) {
                            Integer value = (Integer) animationValue.getAnimatedValue();
                            ViewGroup.LayoutParams cvlp = content.getLayoutParams();
                            cvlp.height = value;
                            content.setLayoutParams(cvlp);
                        }
                    });
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Returning to WRAP_CONTENT removes the fixed pixel height the
                            // animation left, so later content changes can resize the block.
                            ViewGroup.LayoutParams cvlp = content.getLayoutParams();
                            cvlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            content.setLayoutParams(cvlp);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    animator.start();
                    content.animate().alpha(1).setDuration(500).start();
                }
            };

            // Wait for the first layout pass so the content height is known before animating
            if (content.getHeight() == 0) {
                content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        runnable.run();
                    }
                });
                // The block is made visible so a layout pass happens; the listener then removes
                // itself and runs the animation once.
                content.setVisibility(View.VISIBLE);
            } else
                runnable.run();

        } else
            binding.llSmartFollowUp.rlParentFollowUpContent.setVisibility(
                    smartFollowUpExpanded ? View.VISIBLE : View.GONE);
    }

    public boolean isMassMessagingEdit() {
        return botMassMessage != null;
    }

    public boolean isRecommendingVendor() {
        return recVendor != null;
    }

    /**
     * FOLLOW_UP bots never count as AI mode, even when their AI flag is set.
     */
    private boolean isAIMode() {
        return chatBot.isAiMode() && chatBot.getType() != CallAssistBot.Type.FOLLOW_UP;
    }

    /**
     * Mass messages get a send action and other bots a state button. Both are custom action views,
     * so the click listener goes on both the wrapping layout and the button.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isMassMessagingEdit()) {
            inflater.inflate(R.menu.send_to_menu, menu);
            MenuItem menuActionState = menu.findItem(R.id.menu_send);
            ((ViewGroup) menuActionState.getActionView().findViewById(R.id.ll_btn_send))
                    .setOnClickListener(v -> sendToMassMessage());
            ((MaterialButton) menuActionState.getActionView().findViewById(R.id.btn_send))
                    .setOnClickListener(v -> sendToMassMessage());
        } else {
            inflater.inflate(R.menu.bot_state_btn_menu, menu);
            MenuItem menuActionState = menu.findItem(R.id.menu_assistant_state);
            menuActionState.setVisible(true);
            // Use custom view when action item contains a mixed content
            ((ViewGroup) menuActionState.getActionView().findViewById(R.id.ll_btn_state))
                    .setOnClickListener(this::onMenuBtnChangeBotState);
            ((MaterialButton) menuActionState.getActionView().findViewById(R.id.btn_state))
                    .setOnClickListener(this::onMenuBtnChangeBotState);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Send shows only once recipients exist; its icon is a lock when there is no active
        // subscription, unless a vendor is being recommended.
        if (isMassMessagingEdit()) {
            MenuItem menuSend = menu.findItem(R.id.menu_send);
            menuSend.setVisible(this.selectedContacts != null && !this.selectedContacts.isEmpty());

            boolean hasSubscription =
                    getSubscriptionStateResultActiveBool() || isRecommendingVendor();

            MaterialButton sendBtn = (MaterialButton) menuSend.getActionView().findViewById(R.id.btn_send);
            Drawable sendIcon = getResources()
                    .getDrawable(hasSubscription ? R.drawable.ic_send_note_outline : R.drawable.ic_subscription_lock_pad_24dp, null);
            sendIcon.setAutoMirrored(true);
            sendBtn.setIcon(sendIcon);
            sendBtn.setIconSize(getResources().getDimensionPixelSize(hasSubscription ? R.dimen.edit_bot_menu_send_icon : R.dimen.edit_bot_menu_locked_icon));
        } else {
            MenuItem menuActionState = menu.findItem(R.id.menu_assistant_state);
            menuActionState.setVisible(true);

            boolean isPremium = getSubscriptionStateResultActiveBool();
            // The lock icon shows in the same case the paywall opens in onMenuBtnChangeBotState:
            // no premium, a premium bot, disabled, and not the exempt incoming-SMS case.
            boolean useDefaultLimitesForTrialUsage = !isPremium && !chatBot.isNonPremiumBot() && !chatBot.isEnabled()
                    && !(chatBot.getType() == CallAssistBot.Type.SMS_INCOMING
                    && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) ||
                    commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)));

            Drawable icon = AHHelper
                    .getTintDrawable(ContextCompat.getDrawable(mChatBotTitle.getContext(), R.drawable.ic_circle_grey_18dp),
                            ContextCompat.getColor(mChatBotTitle.getContext(),
                                    chatBot.isEnabled() ? R.color.green_state_assistant : R.color.red_warning),
                            true);
            Drawable navIcon = ContextCompat.getDrawable(mChatBotTitle.getContext(), useDefaultLimitesForTrialUsage ?
                    R.drawable.ic_subscription_lock_pad_24dp : R.drawable.ic_drop_down_arrow_large);
            MaterialButton stateBtn = (MaterialButton) menuActionState.getActionView().findViewById(R.id.btn_state);
            stateBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, navIcon, null);
            stateBtn.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.spacing_small));
            stateBtn.setText(getString(chatBot.isEnabled() ? R.string.assistant_bot_state_enabled : R.string.assistant_bot_state_disabled));

            stateBtn.setPaddingRelative(stateBtn.getPaddingStart(), stateBtn.getPaddingTop(),
                    getResources().getDimensionPixelOffset(R.dimen.assistant_state_padding_end),
                    stateBtn.getPaddingBottom());
        }
    }

    /**
     * Null outside mass-messaging mode; passed to editors so they save into the right message.
     */
    private String getMassMessageId(){
        return botMassMessage != null ? botMassMessage.getIdentifier() : null;
    }

    /**
     * Sets icon and collapsed text by type, then replaces the title with the active or inactive
     * status and a green or red dot. fullyDisable receives premiumUnlocked: when the bot is usable
     * nothing more happens; otherwise the inactive text gains a blue marker and tapping the row
     * opens the paywall.
     */
    private void renderIconAndTitle(boolean fullyDisable) {
        switch (chatBot.getType()) {
            case SMS:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_missedcall, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_sms_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_sms_collapsed_text));
                break;
            case SMS_INCOMING:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_autoreply, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_sms_incoming_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_sms_incoming_collapsed_text));
                break;
            case SMS_OFF_HOURS:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_followup, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_off_hours_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_off_hours_collapsed_text));
                break;
            case SMS_VACATION:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_vacation, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_vacation_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_vacation_collapsed_text));
                break;
            case FOLLOW_UP:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_thankyou, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_follow_up_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_follow_up_collapsed_text));
                break;
        }

        mChatBotTitle.setText(getString(
                chatBot.isEnabled() ?
                        R.string.assistant_status_active :
                        R.string.assistant_status_inactive
                )
        );

        Drawable icon = AHHelper
                .getTintDrawable(ContextCompat.getDrawable(mChatBotTitle.getContext(), R.drawable.ic_circle_grey_18dp),
                        ContextCompat.getColor(mChatBotTitle.getContext(),
                                chatBot.isEnabled() ?
                                        R.color.green_state_assistant :
                                        R.color.red_warning),
                        true);
        mChatBotTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null,
                null, null);
        mChatBotTitle.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.spacing_small));

        if (fullyDisable || chatBot.isNonPremiumBot() || chatBot.isEnabled()
                || (chatBot.getType() == CallAssistBot.Type.SMS_INCOMING
                && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) ||
                commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)))) {
            binding.llSmsBot.setOnClickListener(null);
            return;
        }

        final String marker = getString(R.string.assistant_status_inactive_locked_marked_text);

        String contentText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                "%s %s",
                getString(R.string.assistant_status_inactive), marker);

        SpannableString spannableString = new SpannableString(contentText);
        // The marker is found in the formatted text, the inactive word, a space, then the marker,
        // and only that range turns blue; -1 leaves the text plain.
        int index = contentText.indexOf(marker);
        if (index != -1) {
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.blue_action_color)),
                    index, index + marker.length(), 0);
        }
        mChatBotTitle.setText(spannableString);
        binding.llSmsBot.setOnClickListener(v -> showSubscriptionsScreen(false));
    }

    /**
     * The 2 in both strings is the free limit on enabled items that the enable and add paths check
     * with >= 2.
     */
    private void showNonPremiumOptionsLimitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(getString(R.string.assistant_nonpremium_options_limit_dialog_title, 2))
                .setMessage(getString(R.string.assistant_nonpremium_options_limit_dialog_body, 2, 2))
                .setPositiveButton(R.string.action_close, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.assistant_nonpremium_options_limit_dialog_premium_action, (dialog, which) -> showSubscriptionsScreen(true));
        builder.show();
    }

    private void showAllowContactsPermissionDialog() {
        if (getActivity() instanceof ConversationListActivity)
            ((ConversationListActivity) getActivity()).showFixContactsPermissionDialog(false);
    }

    private void dismissAllTooltips(boolean showNow) {
        dismissPreviewChatOnceTooltip(showNow);
        dismissAddMenuItemTooltipPopup(showNow);
    }

    /**
     * Removes the pending show as well as closing a visible tooltip; showNow picks closeNow over
     * close.
     */
    private void dismissPreviewChatOnceTooltip(boolean showNow) {
        if (showPreviewChatOnceTooltipRunnable != null) {
            mMainHandler.removeCallbacks(showPreviewChatOnceTooltipRunnable);
        }
        if (mPreviewChatTooltipPopup != null) {
            if (showNow) {
                mPreviewChatTooltipPopup.closeNow();
            } else {
                mPreviewChatTooltipPopup.close();
            }
            mPreviewChatTooltipPopup = null;
        }
    }

    private void dismissAddMenuItemTooltipPopup(boolean showNow) {
        if (mAddMenuItemTooltipPopup != null) {
            if (showNow) {
                mAddMenuItemTooltipPopup.closeNow();
            } else {
                mAddMenuItemTooltipPopup.close();
            }
            mAddMenuItemTooltipPopup = null;
        }
    }

    /**
     * Runs only while attached and displayed; it reads the preview-chat pref and moves on to
     * showAddMenuItemTooltip, which applies the same guard.
     */
    private void showPreviewChatOnceTooltip() {
        if (showPreviewChatOnceTooltipRunnable != null) {
            mMainHandler.removeCallbacks(showPreviewChatOnceTooltipRunnable);
        }
        if (!isAdded() || !isAlreadyDisplayed()) return;

        BuglePrefs.getAppPrefs().isShowPreviewChatDoneOnce();
        showAddMenuItemTooltip();
    }

    /**
     * Tapping the tooltip closes it and opens the preview.
     */
    private void previewChatTooltipAction(ViewTooltip.TooltipView tooltip) {
        dismissPreviewChatOnceTooltip(true);
        onTryAutoreplyClick();
    }

    private void previewChatTooltipDismissed(View view) {
        if (view == mPreviewChatTooltipPopup) {
            mPreviewChatTooltipPopup = null;
        }
    }

    private void showAddMenuItemTooltip() {

        if (!isAdded() || !isAlreadyDisplayed()) return;

        BuglePrefs.getAppPrefs().isAddMenuItemOnce();
    }

    private void addMenuItemTooltipAction(ViewTooltip.TooltipView tooltip) {
        dismissAddMenuItemTooltipPopup(true);
        addItemClick();

    }

    private void addMenuItemTooltipDismissed(View view) {
        if (view == mAddMenuItemTooltipPopup) {
            mAddMenuItemTooltipPopup = null;
        }
    }

    @OnClick(R.id.welcomeLayout)
    void welcomeLayoutClick() {
        openWelcomeEdit();
    }

    /**
     * The welcome, non-contacts welcome, intro and follow-up editors share one dialog tag, so only
     * one can show and a tap while one is open does nothing.
     */
    private void openWelcomeEdit() {
        ManageAssistOpeningMessageEditorStepItemDialogFragment dialog = (ManageAssistOpeningMessageEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(),
                "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        if (dialog == null) {
            ManageAssistOpeningMessageEditorStepItemDialogFragment dialogFragment = ManageAssistOpeningMessageEditorStepItemDialogFragment.newInstance(getSubscriptionStateResultActiveBool(), chatBot.getIdentifier(), chatBot.getType(), getMassMessageId());
            dialogFragment.setCancelable(true);
            UiUtils.showDialog(getActivity(), dialogFragment, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        }
    }

    private void openSubbotWelcomeEdit() {
        ManageAssistOpeningMessageEditorStepItemDialogFragment dialog = (ManageAssistOpeningMessageEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(),
                "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        if (dialog == null) {
            ManageAssistOpeningMessageEditorStepItemDialogFragment dialogFragment = ManageAssistOpeningMessageEditorStepItemDialogFragment.newInstance(getSubscriptionStateResultActiveBool(), noncontactsBot.getIdentifier(), noncontactsBot.getType(), getMassMessageId());
            dialogFragment.setCancelable(true);
            UiUtils.showDialog(getActivity(), dialogFragment, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        }
    }

    @OnClick(R.id.subbotWelcomeLayout)
    void welcomeSubbotLayoutClick() {
        openSubbotWelcomeEdit();
    }

    /**
     * Expanding is sticky: menuExpanded stays true for the rest of this fragment's life.
     */
    @OnClick(R.id.expandMenu)
    void expandMenuClick() {
        menuExpanded = true;
        renderExpandableMenuSection();
    }

    @OnClick(R.id.learnMoreRemovePromotion)
    void learnMoreRemovePromotionClick() {
        onLearnMoreClick();
    }

    /**
     * Adds to the menu being edited, chatBot's if customized else commonBot's; the tap also
     * dismisses the add-item tooltip and marks it as used.
     */
    @OnClick(R.id.addItem)
    void addItemClick() {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        dismissAddMenuItemTooltipPopup(true);
        BuglePrefs.getAppPrefs().setAddMenuItemOnce(true);
        addItemClick(chatBot.isCustomized() ? chatBot : commonBot, true);
    }

    @OnClick(R.id.addSubBotItem)
    void addSubBotItemClick() {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        dismissAddMenuItemTooltipPopup(true);
        BuglePrefs.getAppPrefs().setAddMenuItemOnce(true);
        addItemClick(noncontactsBot, true);
    }

    /**
     * Toggles AI pause on commonBot and sends all bots right away, without cancelling a pending
     * send first.
     */
    private void assisantPauseClick() {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        commonBot.setAiPauseEnabled(!commonBot.isAiPauseEnabled());
        mMediator.actionInProgressForceDisplay();
        updateAllRunnable.run();
    }

    @OnClick(R.id.assisantEditIntro)
    void assisantEditIntroClick() {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        ManageAssistOpeningMessageEditorStepItemDialogFragment dialog = (ManageAssistOpeningMessageEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(),
                "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        if (dialog == null) {
            ManageAssistOpeningMessageEditorStepItemDialogFragment dialogFragment = ManageAssistOpeningMessageEditorStepItemDialogFragment.newIntroEdit(getSubscriptionStateResultActiveBool(), chatBot.getIdentifier(), chatBot.getType());
            dialogFragment.setCancelable(true);
            UiUtils.showDialog(getActivity(), dialogFragment, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        }
    }

    /**
     * Builds the add-item sheet. Without a cached subscription state it requests one and drops the
     * tap. Each fixed item type hides when the menu already has one; premium-only types show a
     * lock unless the user is premium, the bot is a mass-message bot, or the type is in the bot's
     * allowed premium types. Every option dismisses the sheet before adding; message, form, list
     * and submenu open the generic add dialog.
     */
    private void addItemClick(CallAssistBot bot, boolean showMainMenu) {
        (dialogSheet = new DialogSheet2(getActivity()).setCancelable(true))
                .setView(R.layout.menu_item_selector_bottom_sheet);
        CallAssistStep firstStep = bot.getFirstStep();
        CallAssistBot.Type type = bot.getType();
        String identifier = bot.getIdentifier();
        BaseFragment.AddedItemReadyRunnable onItemReady = new BaseFragment.AddedItemReadyRunnable() {
            @Override
            public void onAddedItemReady(CallAssistStep step) {}
        };
        SubscriptionStateResult subscriptionStateResult = getSubscriptionStateResult();
        if (subscriptionStateResult == null) {
            getSdkProxy().getAssistantSubscriptionState();
            return;
        }
        // 1 when premium-only items are unlocked (premium user or mass messaging bot), otherwise 0
        int premiumAccess;
        if (!subscriptionStateResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium())
                && type != CallAssistBot.Type.MASS_MESSAGING) {
            premiumAccess = 0;
        } else {
            premiumAccess = 1;
        }
        View inflatedView = dialogSheet.getInflatedView();
        inflatedView.findViewById(R.id.ll_menu_1).setVisibility(showMainMenu ? View.VISIBLE : View.GONE);
        ((FloatingActionButton) inflatedView.findViewById(R.id.btn_close_dialog)).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
        });
        View meetingView = inflatedView.findViewById(R.id.llMeeting);
        // Hidden when the menu already has a meeting item; when locked, the tap opens the paywall
        // instead of adding.
        boolean hasMeetingStep = firstStep.hasSubStepByType(CallAssistStep.Type.SCHEDULE_MEETING);
        boolean anyBusinessAfterMeeting = !hasMeetingStep | false;
        meetingView.setVisibility(hasMeetingStep ? View.GONE : View.VISIBLE);
        boolean meetingUnlocked;
        // Example: a free user's bot whose allowed premium types include SCHEDULE_MEETING still
        // gets the option unlocked.
        if (premiumAccess == 0 && !bot.getAllowedPremiumTypes().contains(CallAssistStep.Type.SCHEDULE_MEETING)) {
            meetingUnlocked = false;
        } else {
            meetingUnlocked = true;
        }
        inflatedView.findViewById(R.id.ivMeetingLock).setVisibility(meetingUnlocked ? View.GONE : View.VISIBLE);
        meetingView.setOnClickListener(v -> onScheduleMeetingOptionClick(meetingUnlocked, identifier,
                type, firstStep, onItemReady, v));
        inflatedView.findViewById(R.id.llBusinessWhatsapp).setVisibility(View.GONE);
        View workingHoursView = inflatedView.findViewById(R.id.llWorkingHours);
        boolean hasWorkingHoursStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_WORKING_HOURS);
        boolean anyBusinessAfterHours = anyBusinessAfterMeeting | !hasWorkingHoursStep;
        workingHoursView.setVisibility(hasWorkingHoursStep ? View.GONE : View.VISIBLE);
        boolean hoursUnlocked;
        if (premiumAccess == 0 && !bot.getAllowedPremiumTypes().contains(CallAssistStep.Type.VIEW_WORKING_HOURS)) {
            hoursUnlocked = false;
        } else {
            hoursUnlocked = true;
        }
        inflatedView.findViewById(R.id.ivHoursLock).setVisibility(hoursUnlocked ? View.GONE : View.VISIBLE);
        workingHoursView.setOnClickListener(v -> onWorkingHoursOptionClick(hoursUnlocked, identifier,
                type, firstStep, onItemReady, v));
        View addressView = inflatedView.findViewById(R.id.llAddress);
        boolean hasAddressStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_ADDRESS);
        boolean anyBusinessAfterAddress = anyBusinessAfterHours | !hasAddressStep;
        addressView.setVisibility(hasAddressStep ? View.GONE : View.VISIBLE);
        // Address, website, about, leave-message and callback options carry no lock and add their
        // item with the configured label.
        addressView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_ADDRESS, identifier, type, null,
                    getConfigurationsProxy().getBotViewAddressStepChoiceLabel(), firstStep, onItemReady);
        });
        View websiteView = inflatedView.findViewById(R.id.llWebsite);
        boolean hasWebsiteStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_WEBSITE);
        boolean anyBusinessAfterWebsite = anyBusinessAfterAddress | !hasWebsiteStep;
        websiteView.setVisibility(hasWebsiteStep ? View.GONE : View.VISIBLE);
        websiteView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_WEBSITE, identifier, type, null,
                    getConfigurationsProxy().getBotViewWebsiteStepChoiceLabel(), firstStep, onItemReady);
        });
        View aboutBusinessView = inflatedView.findViewById(R.id.llAboutBusiness);
        boolean hasAboutBusinessStep = firstStep.hasSubStepByType(CallAssistStep.Type.ABOUT_US);
        boolean anyBusinessAfterAbout = anyBusinessAfterWebsite | !hasAboutBusinessStep;
        aboutBusinessView.setVisibility(hasAboutBusinessStep ? View.GONE : View.VISIBLE);
        aboutBusinessView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.ABOUT_US, identifier, type, null,
                    getConfigurationsProxy().getBotAboutMeStepChoiceLabel(), firstStep, onItemReady);
        });
        View leaveMessageView = inflatedView.findViewById(R.id.llLeaveMessage);
        ((TextView) leaveMessageView.findViewById(R.id.tvLeaveMessage))
                .setText(getConfigurationsProxy().getBotLeaveMessageStepChoiceLabel());
        boolean hasLeaveMessageStep = firstStep.hasSubStepByType(CallAssistStep.Type.LEAVE_MESSAGE);
        boolean anyBusinessAfterLeaveMessage = anyBusinessAfterAbout | !hasLeaveMessageStep;
        leaveMessageView.setVisibility(hasLeaveMessageStep ? View.GONE : View.VISIBLE);
        leaveMessageView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.LEAVE_MESSAGE, identifier, type, null,
                    getConfigurationsProxy().getBotLeaveMessageStepChoiceLabel(), firstStep, onItemReady);
        });
        View callbackView = inflatedView.findViewById(R.id.llCallback);
        ((TextView) callbackView.findViewById(R.id.tvCallback))
                .setText(getConfigurationsProxy().getBotCallBackStepChoiceLabel());
        boolean hasCallbackStep = firstStep.hasSubStepByType(CallAssistStep.Type.CALL_ME_BACK);
        boolean anyBusinessAfterCallback = anyBusinessAfterLeaveMessage | !hasCallbackStep;
        callbackView.setVisibility(hasCallbackStep ? View.GONE : View.VISIBLE);
        callbackView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.CALL_ME_BACK, identifier, type, null,
                    getConfigurationsProxy().getBotCallBackStepChoiceLabel(), firstStep, onItemReady);
        });
        View reviewView = inflatedView.findViewById(R.id.llReview);
        boolean hasReviewsStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_REVIEWS);
        boolean anyBusinessAfterReview = anyBusinessAfterCallback | !hasReviewsStep;
        reviewView.setVisibility(hasReviewsStep ? View.GONE : View.VISIBLE);
        boolean reviewsUnlocked;
        if (premiumAccess == 0 && !bot.getAllowedPremiumTypes().contains(CallAssistStep.Type.VIEW_REVIEWS)) {
            reviewsUnlocked = false;
        } else {
            reviewsUnlocked = true;
        }
        inflatedView.findViewById(R.id.ivReviewLock).setVisibility(reviewsUnlocked ? View.GONE : View.VISIBLE);
        boolean reviewsEnabled = reviewsUnlocked;
        // Locked reviews send the tap to the paywall; the sheet closes either way.
        reviewView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            if (!reviewsEnabled) {
                showSubscriptionsScreen(false);
                return;
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_REVIEWS, identifier, type, null,
                    getConfigurationsProxy().getBotViewReviewsStepChoiceLabel(), firstStep, onItemReady);
        });
        View postReviewView = inflatedView.findViewById(R.id.llPostReview);
        postReviewView.setVisibility(View.GONE);
        inflatedView.findViewById(R.id.ivPostReviewLock).setVisibility(View.GONE);
        postReviewView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            if (!true) {
                showSubscriptionsScreen(false);
                return;
            }
            addMenuItemDoneClick(CallAssistStep.Type.POST_REVIEW, identifier, type, null,
                    getConfigurationsProxy().getBotPostReviewStepChoiceLabel(), firstStep, onItemReady);
        });
        View dealView = inflatedView.findViewById(R.id.llDeal);
        dealView.setVisibility(View.VISIBLE);
        dealView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_DEAL, identifier, type, null,
                    getConfigurationsProxy().getBotViewDealStepChoiceLabel(), firstStep, onItemReady);
        });
        View recVendorsView = inflatedView.findViewById(R.id.llRecVendors);
        boolean hasRecVendorsStep = firstStep.hasSubStepByType(CallAssistStep.Type.RECOMMENDED_VENDORS);
        boolean showBusinessSection = anyBusinessAfterReview | true | !hasRecVendorsStep;
        recVendorsView.setVisibility(hasRecVendorsStep ? View.GONE : View.VISIBLE);
        recVendorsView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.RECOMMENDED_VENDORS, identifier, type, null,
                    getConfigurationsProxy().getBotViewRecommendedVendorsStepChoiceLabel(), firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llBusinessSection).setVisibility(showBusinessSection ? View.VISIBLE : View.GONE);
        View whatsappView = inflatedView.findViewById(R.id.llWhatsapp);
        boolean hasWhatsappStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_WHATSAPP_NEW);
        boolean anyPersonalAfterWhatsapp = !hasWhatsappStep | false;
        whatsappView.setVisibility(hasWhatsappStep ? View.GONE : View.VISIBLE);
        whatsappView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_WHATSAPP_NEW, identifier, type, null,
                    getConfigurationsProxy().getBotViewWhatsappLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View instagramView = inflatedView.findViewById(R.id.llInstagram);
        boolean hasInstagramStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_INSTAGRAM);
        boolean anyPersonalAfterInstagram = anyPersonalAfterWhatsapp | !hasInstagramStep;
        instagramView.setVisibility(hasInstagramStep ? View.GONE : View.VISIBLE);
        instagramView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_INSTAGRAM, identifier, type, null,
                    getConfigurationsProxy().getBotViewInstagramLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View facebookView = inflatedView.findViewById(R.id.llFacebook);
        boolean hasFacebookStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_FACEBOOK);
        boolean anyPersonalAfterFacebook = anyPersonalAfterInstagram | !hasFacebookStep;
        facebookView.setVisibility(hasFacebookStep ? View.GONE : View.VISIBLE);
        facebookView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_FACEBOOK, identifier, type, null,
                    getConfigurationsProxy().getBotViewFbLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View tiktokView = inflatedView.findViewById(R.id.llTiktok);
        boolean hasTiktokStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_TIKTOK);
        boolean anyPersonalAfterTiktok = anyPersonalAfterFacebook | !hasTiktokStep;
        tiktokView.setVisibility(hasTiktokStep ? View.GONE : View.VISIBLE);
        tiktokView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_TIKTOK, identifier, type, null,
                    getConfigurationsProxy().getBotViewTiktokLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View twitterView = inflatedView.findViewById(R.id.llTwitter);
        boolean hasTwitterStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_TWITTER);
        boolean anyPersonalAfterTwitter = anyPersonalAfterTiktok | !hasTwitterStep;
        twitterView.setVisibility(hasTwitterStep ? View.GONE : View.VISIBLE);
        twitterView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_TWITTER, identifier, type, null,
                    getConfigurationsProxy().getBotViewTwitterLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View linkedinView = inflatedView.findViewById(R.id.llLinkedin);
        boolean hasLinkedinStep = firstStep.hasSubStepByType(CallAssistStep.Type.VIEW_LINKEDIN);
        boolean anyPersonalAfterLinkedin = anyPersonalAfterTwitter | !hasLinkedinStep;
        linkedinView.setVisibility(hasLinkedinStep ? View.GONE : View.VISIBLE);
        linkedinView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.VIEW_LINKEDIN, identifier, type, null,
                    getConfigurationsProxy().getBotViewLinkedinLinkStepChoiceLabel(), firstStep, onItemReady);
        });
        View aboutUsView = inflatedView.findViewById(R.id.llAboutUs);
        boolean hasAboutUsStep = firstStep.hasSubStepByType(CallAssistStep.Type.ABOUT_US);
        boolean showPersonalSection = anyPersonalAfterLinkedin | !hasAboutUsStep;
        aboutUsView.setVisibility(hasAboutUsStep ? View.GONE : View.VISIBLE);
        aboutUsView.setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            addMenuItemDoneClick(CallAssistStep.Type.ABOUT_US, identifier, type, null,
                    getConfigurationsProxy().getBotAboutMeStepChoiceLabel(), firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llPersonalSection).setVisibility(showPersonalSection ? View.VISIBLE : View.GONE);
        // Generic message, form, list and submenu rows get no existence check, so they stay
        // offered however many the menu holds.
        inflatedView.findViewById(R.id.llMessage).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            showAddMenuItemDialog(CallAssistStep.Type.MESSAGE, type, firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llForm).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            showAddMenuItemDialog(CallAssistStep.Type.FORM, type, firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llList).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            showAddMenuItemDialog(CallAssistStep.Type.LIST, type, firstStep, onItemReady);
        });
        inflatedView.findViewById(R.id.llSubmenu).setOnClickListener(v -> {
            DialogSheet dialogSheet = this.dialogSheet;
            if (dialogSheet != null) {
                dialogSheet.dismiss();
            }
            showAddMenuItemDialog(CallAssistStep.Type.SUBMENU, type, firstStep, onItemReady);
        });
        // The dismiss listener clears the field; option lambdas read this.dialogSheet at tap time,
        // so an already dismissed sheet is not dismissed again.
        dialogSheet.setOnDismissListener(di -> dialogSheet = null);
        // Dragging is turned off on the underlying BottomSheetDialog reached by reflection; if
        // that lookup fails the sheet stays draggable.
        BottomSheetDialog bottomSheetOnAddItemDialog = getBottomSheetOnAddItemDialog();
        if (bottomSheetOnAddItemDialog != null) {
            bottomSheetOnAddItemDialog.getBehavior().setDraggable(false);
        }
        dialogSheet.show();
    }

    /**
     * Called by the meeting row with the unlock state captured when the sheet was built.
     */
    void onScheduleMeetingOptionClick(boolean unlocked, String identifier,
            CallAssistBot.Type type, CallAssistStep step, BaseFragment.AddedItemReadyRunnable runnable, View view) {
        DialogSheet dialogSheet = this.dialogSheet;
        if (dialogSheet != null) {
            dialogSheet.dismiss();
        }
        if (!unlocked) {
            showSubscriptionsScreen(false);
            return;
        }
        addMenuItemDoneClick(CallAssistStep.Type.SCHEDULE_MEETING, identifier, type, null,
                getConfigurationsProxy().getBotScheduleMeetingStepChoiceLabel(), step, runnable);
    }

    void onWorkingHoursOptionClick(boolean unlocked, String identifier,
            CallAssistBot.Type type, CallAssistStep step, BaseFragment.AddedItemReadyRunnable runnable, View view) {
        DialogSheet dialogSheet = this.dialogSheet;
        if (dialogSheet != null) {
            dialogSheet.dismiss();
        }
        if (!unlocked) {
            showSubscriptionsScreen(false);
            return;
        }
        addMenuItemDoneClick(CallAssistStep.Type.VIEW_WORKING_HOURS, identifier, type, null,
                getConfigurationsProxy().getBotViewScheduleStepChoiceLabel(), step, runnable);
    }

    /**
     * Template browsing is debounced, blocked for guests, and shows nothing until templates have
     * arrived with the bot.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.title_bot_box)
    void onBrowseTemplatesTitleBotClick() {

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

    /**
     * Contact pickers: 10 and 11 replace chatBot's follow-up blacklist, 0 and 2 its reply
     * whitelist, 1 and 3 commonBot's stop list with reasons. Selection codes return participants
     * converted to strings, edit codes return strings. Each branch sends all bots at once.
     * Working-hours, meeting-setup (3456) and location results follow, then mass-message contact
     * selections.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == REQUEST_SELECT_CONTACTS_FOLLOWUP_IGNORE ||
                    requestCode == REQUEST_EDIT_CONTACTS_FOLLOWUP_IGNORE) {

                List<String> contactsBlacklist = requestCode == REQUEST_SELECT_CONTACTS_FOLLOWUP_IGNORE ?
                        ParticipantData.convertList(data.getParcelableArrayListExtra("EXTRA_ITEM")) :
                        new ArrayList<>(data.getStringArrayListExtra("EXTRA_ITEM"));
                chatBot.setReplyToContactsBlacklist(contactsBlacklist);

                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();
                updateAllRunnable.run();
            } else if (requestCode == 2 ||
                    requestCode == 0) {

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

                // Reasons picked in the editor, keyed by contact, are merged over the existing
                // reasons before pruning.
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
                    commonBot.getReplyToContactsBlacklistReasons().putIfAbsent(whitelistContact,
                            CallAssistBot.BlacklistReasonType.OWNER_SET);
                }

                // Example: old list {A, B} with reasons and new list {B, C}: A's reason is
                // dropped, B keeps its reason, C gets OWNER_SET, and the list becomes {B, C}.
                commonBot.setReplyToContactsBlacklist(fromGroup);

                // CallAssistantManager gets the new stop list and its reasons before the bots are
                // sent.
                CallAssistantManager.processChangedStoppedList(fromGroup, commonBot.getReplyToContactsBlacklistReasons());

                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();
                updateAllRunnable.run();
            }
        }

        // Checked regardless of the result code: any return with a defined schedule enables
        // chatBot.
        if (requestCode == REQUEST_SET_WORKING_HOURS && !BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {

            chatBot.setEnabled(true);

            mMediator.actionInProgressForceDisplay();
            cancelUpdateCalls();
            updateAllRunnable.run();
        } else if (requestCode == 3456) {
            if (BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                itemToOpenAfterSetup = null;
                return;
            }

            if (itemToOpenAfterSetup != null) {
                // open the step editor after a short delay
                CallAssistStep step = itemToOpenAfterSetup;
                mMainHandler.postDelayed(() -> onEditAssistEditorStepActionItemEvent(new AssistEditorEditStepActionItemEvent(step)), 300);
            }

            itemToOpenAfterSetup = null;
        } else if (requestCode == SearchLocationActivity.REQUEST_CHANGE_LOCATION) {
            // The location result belongs to the address editor and is forwarded only when that
            // dialog is the one showing under the shared step tag.
            DialogFragment dialog = UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG");
            if (dialog instanceof ManageAssistEditorViewAddressDialogFragment) {
                // pass it down to the dialog
                dialog.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Picked recipients come back through BuglePrefs, not the intent; they go to an open send
        // dialog and to this fragment, then the stored list is cleared so it is not applied twice.
        if (isMassMessagingEdit() && data != null) {
            // select contacts
            if (requestCode == SearchContactsFragment.MULTI_SELECT_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
                List<UserContact> contacts = BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();
                final AssistantSendMassMessageDialogFragment assistantMassDialog = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(), "send_mass_dialog_tag");
                if (assistantMassDialog != null) {
                    assistantMassDialog.userSelectedContacts(contacts);
                }
                userSelectedContacts(contacts);
                // reset the array
                BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            } else if (requestCode == SearchContactsFragment.MULTI_ADD_MORE_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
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

    /**
     * Shows the template sheet only when the chosen bot's template list has items.
     */
    private void browseTemplatesDialog(boolean isForSubBot) {
        final List<CallAssistTitleTemplate> botTemplates = isForSubBot ? noncontactsBotTemplates : chatBotTemplates;
        if (botTemplates != null && !botTemplates.isEmpty()) {

            dialogSheetBrowseTemplates = new DialogSheet2(getActivity()).setCancelable(true);
            dialogSheetBrowseTemplates.setView(R.layout.menu_browse_templates_bottom_sheet);
            View view = dialogSheetBrowseTemplates.getInflatedView();

            // some fixes
            RecyclerView recyclerView = view.findViewById(R.id.examples_list);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            final FloatingActionButton collapseButton = view.findViewById(R.id.btn_close_dialog);
            collapseButton.setOnClickListener(v -> {
                if (dialogSheetBrowseTemplates != null) {
                    dialogSheetBrowseTemplates.dismiss();
                }
            });

            // templates list
            updateTemplateSelectionButtons(view, isForSubBot);

            dialogSheetBrowseTemplates.setOnDismissListener(dialog -> dialogSheetBrowseTemplates = null);

            BottomSheetDialog bottomSheetDialog = getBottomSheetBrowseTemplatesDialog();
            if (bottomSheetDialog != null) {
                // dragging is not available with this approach
                bottomSheetDialog.getBehavior().setDraggable(false);
            }

            dialogSheetBrowseTemplates.show();

            // The analytics category is the type of the bot whose menu is shown, or the
            // non-contacts bot's type for the sub-bot sheet.
            CallAssistBot.Type type = (chatBot.isCustomized() ? chatBot : commonBot).getType();

            // report event
            Bundle bundle = new Bundle();
            bundle.putString("item_name", (isForSubBot ? noncontactsBot : chatBot).getType().toString());
            bundle.putString("item_category", (isForSubBot ? noncontactsBot.getType().toString() : type.toString()));
            reportFirebaseEvent("bot_browse_examples", bundle);
        }
    }

    /**
     * Fills the template list and a menu preview text built from synced bots; the main bot's first
     * step is resolved against the common bot through getFirstStepCustomized, and
     * getRootMenuFullText gets 100 as its numeric argument.
     */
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

        CallAssistBot customizedForBot = isForSubBot ?
                getDatabaseProxy().assistantSyncBot(null, noncontactsBot.getType()) :
                new CallAssistBot(existingBot, existingBot.getFirstStepCustomized(commonBotClone));
        String dialogBody = CallAssistantManager.getRootMenuFullText(customizedForBot, 100, true, true, true);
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
        // Rename: the name is trimmed and must be non-empty and no longer than
        // getBotStepItemLabelMaxLength; the new name is set locally and sent 300 ms later with a
        // null bot, and onAssistantMassMessageUpdated applies the reply.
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
        // Once shown, the field takes focus with the cursor at the end, and the keyboard is
        // requested 200 ms later.
        newTemplatePopup.setOnShowListener(dialog -> {
            text.requestFocus();
            text.setSelection(text.getText().length());
            InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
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

        // Duplicate: fetches the message fresh 300 ms after progress shows, then creates a copy
        // whose name gets a copy suffix; isWaitingForDuplicateMsg makes
        // onAssistantMassMessageCreated react only to this request. A failed fetch clears the flag
        // and shows an error.
        Bundle bundle = new Bundle();
        bundle.putString("mass_id", botMassMessage.getIdentifier());
        bundle.putString("mass_name", botMassMessage.getName());
        reportFirebaseEvent("mass_bot_duplicate", bundle);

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
        // Delete after confirmation; the request goes out 300 ms later, and onMassMessageDeleted
        // closes the editor once the matching id comes back.
        BugleActionBarActivity currentActivity = getBaseActivity();
        new AlertDialog.Builder(currentActivity, R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.delete_confirmation_title)
                .setMessage(getString(R.string.are_you_sure_want_to_delete,
                        getString(R.string.assistant_mass_messaging_message_text).toLowerCase()))
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    isWaitingForDeleteMsg = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("mass_id", botMassMessage.getIdentifier());
                    bundle.putString("mass_name", botMassMessage.getName());
                    reportFirebaseEvent("mass_bot_delete", bundle);

                    mMediator.actionInProgressForceDisplay();

                    mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().deleteAssistantMassMessage(
                            botMassMessage.getIdentifier()), 300);
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Applies a template: the target field hides behind a progress view for 1 s, then the text
     * goes into the field and into the bot's plain welcome message and is saved through
     * saveEditWelcomeMessageText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistTitleTemplateClickItemEvent(final AssistTitleTemplateClickItemEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        if (dialogSheetBrowseTemplates != null) {
            dialogSheetBrowseTemplates.dismiss();
        }
        final CallAssistTitleTemplate item = event.getData();

        if (event.isSubbot) {
            mWelcomeProgressSubbot.setVisibility(View.VISIBLE);
            mSubBotWelcomeEditText.setVisibility(View.INVISIBLE);
            // requestChildFocus scrolls the page to the welcome section that is about to change.
            mMainScrollview.requestChildFocus(binding.llSubBotWelcomeSection, binding.llSubBotWelcomeSection);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mSubBotWelcomeEditText.setText(item.getText());
                    noncontactsBot.setWelcomeMessage(item.getText());
                    mSubBotWelcomeEditText.setVisibility(View.VISIBLE);

                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", noncontactsBot.getType().toString());
                    bundle.putString("item_category", noncontactsBot.getType().toString());
                    bundle.putString("source", item.getTitle());
                    reportFirebaseEvent("bot_browse_examples_apply", bundle);
                    saveEditWelcomeMessageText(mSubBotWelcomeEditText);
                    mMainHandler.post(() -> mWelcomeProgressSubbot.setVisibility(View.GONE));

                }
            }, 1000);
        } else {
            mWelcomeProgress.setVisibility(View.VISIBLE);
            mWelcomeEditText.setVisibility(View.INVISIBLE);
            mMainScrollview.requestChildFocus(binding.llWelcomeSection, binding.llWelcomeSection);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mWelcomeEditText.setText(item.getText());
                    chatBot.setWelcomeMessage(item.getText());
                    mWelcomeEditText.setVisibility(View.VISIBLE);
                    CallAssistBot activeBot = chatBot.isCustomized() ? chatBot : commonBot;

                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", chatBot.getType().toString());
                    bundle.putString("item_category", activeBot.getType().toString());
                    bundle.putString("source", item.getTitle());
                    reportFirebaseEvent("bot_browse_examples_apply", bundle);

                    saveEditWelcomeMessageText(mWelcomeEditText);
                    mMainHandler.post(() -> mWelcomeProgress.setVisibility(View.GONE));

                }
            }, 1000);
        }
    }

    /**
     * Toggles the stop menu item on commonBot; the check icon changes at once and the bot is sent
     * 300 ms later.
     */
    @OnClick(R.id.ll_stop_autoreply)
    void onStopAutoreplyClick() {
        CallAssistBot bot = commonBot;
        boolean show = !bot.isAddStopMenuItem();
        bot.setAddStopMenuItem(show);
        mMediator.actionInProgressForceDisplay();
        cancelUpdateCalls();

        ImageView ivCheckButton = binding.llStopAutoreply.ivStopAutoreplyCheck;
        ImageViewCompat.setImageTintList(ivCheckButton, !show ? ColorStateList.valueOf(ContextCompat.getColor(ivCheckButton.getContext(), R.color.gray_dark)) : null);

        ivCheckButton.setSelected(show);
        mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantBot(bot), 300);
    }

    /**
     * Turning smart follow-up on needs premium and a non-empty message; with no message a dialog
     * offers the message editor. Otherwise the state flips, the check updates, the block expands
     * if collapsed, and chatBot is sent 400 ms later.
     */
    @OnClick(R.id.ll_smart_followup)
    void onSmartFollowUpCheck() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        CallAssistBot bot = chatBot;

        boolean showNewElementVal = !bot.isFollowupEnabled();
        boolean isSubscriptionsAvailable = getSubscriptionStateResultActiveBool();

        if (showNewElementVal && !isSubscriptionsAvailable) {
            showSubscriptionsScreen(false);
        } else {
            if (showNewElementVal && TextUtils.isEmpty(bot.getFollowupMessage())) {
                getBaseActivity().showDialog(getString(R.string.assistant_smart_follow_up_empty_msg_add_to_enable), new Runnable() {
                    @Override
                    public void run() {
                        openSmartFollowUpMsgEdit();
                    }
                });
            } else {
                bot.setFollowupEnabled(showNewElementVal);
                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();

                Bundle bundle = new Bundle();
                bundle.putString("item_name", bot.getType().toString());
                // The message is cut to at most 99 characters for analytics; a 150-character
                // message logs its first 99.
                bundle.putString("sf_message", bot.getFollowupMessage().substring(0, Math.min(99, bot.getFollowupMessage().length())));
                reportFirebaseEvent(showNewElementVal ? "smart_follow_up_enable" : "smart_follow_up_disable", bundle);

                ImageView ivCheckButton = binding.llSmartFollowUp.ivSmartFollowUpCheck;
                ImageViewCompat.setImageTintList(ivCheckButton, !showNewElementVal ? ColorStateList.valueOf(ContextCompat.getColor(ivCheckButton.getContext(), R.color.gray_dark)) : null);

                ivCheckButton.setSelected(showNewElementVal);
                if (!smartFollowUpExpanded) {
                    smartFollowUpExpanded = true;
                    renderSmartFollowUpExpandableSection(true);
                }
                mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantBot(bot), 400);
            }
        }
    }

    @OnClick(R.id.tv_smart_follow_learn_more)
    void onSmartFollowLearnMoreClicked() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Bundle bundle = new Bundle();
        bundle.putString("item_name", chatBot.getType().toString());
        bundle.putBoolean("is_enabled", chatBot.isFollowupEnabled());
        reportFirebaseEvent("smart_follow_up_learn_more", bundle);

        if (getActivity() instanceof ConversationListActivity) {
            FragmentActivity activity = getActivity();
            String title = activity.getString(R.string.assistant_smart_follow_up_learn_more_title);
            String message = activity.getString(R.string.assistant_smart_follow_up_learn_more_body);
            ((ConversationListActivity) activity).showInfoDialog(title, message, -1, false);
        }
    }

    /**
     * Flips the expanded state with a 500 ms debounce and redraws with animation.
     */
    @OnClick({R.id.ll_smart_followup_expand})
    void onSmartFollowExpand() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        smartFollowUpExpanded = !smartFollowUpExpanded;
        renderSmartFollowUpExpandableSection(true);
    }

    @OnClick({R.id.tv_smart_follow_change_time})
    void onSmartFollowChageTime() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // Example of the unit: 2880 minutes divides by 1440, so days; 120 minutes divides by 60,
        // so hours; 90 minutes gives minutes.
        ManageAssistEditorBotFollowUpTimeEditDialogFragment dialog = (ManageAssistEditorBotFollowUpTimeEditDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_TIME_AFTER_ITEM_DIALOG_TAG");
        if (dialog == null) {
            // unit: 3 = days, 2 = hours, 1 = minutes
            dialog = ManageAssistEditorBotFollowUpTimeEditDialogFragment.newFollowUpInstance(getSubscriptionStateResultActiveBool(),
                    true,
                    chatBotId,
                    chatBotType,
                    (int)chatBot.getFollowupAfterMin(),
                    chatBot.getFollowupAfterMin() % 1440 == 0 ? 3 : chatBot.getFollowupAfterMin() % 60 == 0 ? 2 : 1);
            dialog.setCancelable(false);
            UiUtils.showDialog(getActivity(), dialog, "MANAGE_ASSIST_EDITOR_TIME_AFTER_ITEM_DIALOG_TAG");
        }
    }

    private void openSmartFollowUpMsgEdit() {
        ManageAssistOpeningMessageEditorStepItemDialogFragment dialog = (ManageAssistOpeningMessageEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        if (dialog == null) {
            dialog = ManageAssistOpeningMessageEditorStepItemDialogFragment.newFollowUpEdit(getSubscriptionStateResultActiveBool(), chatBot.getIdentifier(), chatBot.getType());
            dialog.setCancelable(true);
            UiUtils.showDialog(getActivity(), dialog, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        }
    }

    @OnClick({R.id.ll_followup_promotion})
    void onfollowUpPromotionClick() {
        // These promotion taps open the paywall only for users without a subscription; premium
        // users get no action.
        if (!getSubscriptionStateResultActiveBool()) {
            showSubscriptionsScreen(true);
        }
    }

    @OnClick(R.id.tv_remove_promotion)
    void onRemovePromotionClick() {
        if (!getSubscriptionStateResultActiveBool()) {
            showSubscriptionsScreen(true);
        }
    }

    @OnClick(R.id.tv_remove_promotion_footer)
    void onRemovePromotionFooterClick() {
        if (!getSubscriptionStateResultActiveBool()) {
            showSubscriptionsScreen(false);
        }
    }

    @OnClick(R.id.llAutoreplyPromotion)
    void onPromotionClick() {
        onRemovePromotionClick();
    }

    @OnClick(R.id.btn_preview_reply_autoreply)
    void onBtnPreviewClick() {
        onTryAutoreplyClick();
    }

    @OnClick(R.id.btn_preview_reply_autoreply_subbot)
    void onBtnPreviewSubbotClick() {
        onTryAutoreplySubbotClick();
    }

    /**
     * Preview for the non-contacts bot, which previews itself, passing its own identifier and type
     * twice; when it came from that same preview it goes back instead.
     */
    @OnClick(R.id.btn_try_autoreply_subbot)
    void onTryAutoreplySubbotClick() {
        if (noncontactsBot != null) {
            //prevent by mistake double click
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Bundle bundle = new Bundle();
            bundle.putString("item_name", noncontactsBot.getType().toString());
            bundle.putString("item_category", noncontactsBot.getType().toString());
            if (isMassMessagingEdit()) {
                bundle.putString("mass_id", botMassMessage.getIdentifier());
                bundle.putString("mass_name", botMassMessage.getName());
            }
            reportFirebaseEvent("bot_preview", bundle);
            // remember that the preview chat was opened
            BuglePrefs.getAppPrefs().setShowPreviewChatDoneOnce(true);
            if (noncontactsBot.getType() == fromPreviewType) {
                // opened from this bot's preview: go back to it
                getActivity().onBackPressed();
            } else {
                boolean isAiBot = noncontactsBot.isAiMode();
                fragmentInteractionCallback.showFragmentOrActivity(AssistantPreviewFragment.newInstance(noncontactsBot.getIdentifier(),
                        noncontactsBot.getType(),
                        noncontactsBot.getIdentifier(),
                        noncontactsBot.getType(),
                        getSubscriptionStateResultActiveBool(),
                        null,
                        isAiBot));
            }
        }
    }

    @OnClick(R.id.tvLearnMore)
    void onLearnMoreClick() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        reportFirebaseEvent("learn_more_clicked", null);
        showSubscriptionsScreen(true);
    }

    /**
     * Flips customization: turning it on makes chatBot use its own menu and expands it after the
     * update; the check icon changes before the reply arrives.
     */
    @OnClick(R.id.ll_customize_options)
    void onCustomizeOptionsClick() {
        boolean show = !chatBot.isCustomized();
        if (show) {
            expandMenuAfterUpdate = true;
        }
        chatBot.setCustomized(show);
        mMediator.actionInProgressForceDisplay();
        cancelUpdateCalls();
        updateBot(chatBot);
        binding.ivCustomize.setSelected(show);
    }

    /**
     * More-options sheet. The follow-up ignore row edits the current blacklist when it has
     * entries, else opens the contact selector; both start from the activity, so results reach the
     * host activity's onActivityResult. updateMoreOptionsDialogSheet fills the rest, and
     * refreshBots calls it again while the sheet is open.
     */
    @OnClick(R.id.ll_more_options)
    void onMoreOptionsClick() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        reportFirebaseEvent("user_opened_bot_settings_dialog");
        dialogSheetMoreItems = new DialogSheet2(getActivity())
                .setCancelable(true);
        dialogSheetMoreItems.setView(R.layout.bot_options_bottom_sheet);

        View inflatedView = dialogSheetMoreItems.getInflatedView();

        FloatingActionButton btnClose = inflatedView.findViewById(R.id.btn_close_dialog);
        btnClose.setOnClickListener(view -> dialogSheetMoreItems.dismiss());

        View llFollowUpIgnore = inflatedView.findViewById(R.id.llFollowUpIgnore);
        llFollowUpIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> contacts = new ArrayList<>(chatBot.getReplyToContactsBlacklist());
                if(contacts.size() > 0) {
                    Intent intent = new Intent(getActivity(), SelectedContactsEditActivity.class);
                    intent.putStringArrayListExtra("EXTRA_ITEM", contacts);
                    getActivity().startActivityForResult(intent, REQUEST_EDIT_CONTACTS_FOLLOWUP_IGNORE);
                } else {
                    Intent intent = new Intent(getActivity(), AssistantContactSelector.class);
                    getActivity().startActivityForResult(intent, REQUEST_SELECT_CONTACTS_FOLLOWUP_IGNORE);
                }
            }
        });

        updateMoreOptionsDialogSheet();

        dialogSheetMoreItems.setOnDismissListener((dialog)->{
            dialogSheetMoreItems = null;
        });

        BottomSheetDialog bottomSheet = getBottomSheetOnMoreOptionsDialog();
        if (bottomSheet != null) {
            bottomSheet.getBehavior().setDraggable(false);
        }
        dialogSheetMoreItems.show();
    }

    /**
     * Vacation end time: a date picker seeded with the scheduled end, or now, then a time picker
     * reporting to onTimeSet. The picker's month is 0-based and DateTime's is 1-based, so March
     * arrives as 2 and is stored as 3.
     */
    private void addClickOnSelectTime(View rootView) {
        rootView.findViewById(R.id.llVacationSelectedTime).setOnClickListener((view) -> {
            //prevent by mistake double click
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            DateTime currentDate;
            if (chatBot.getVacationUntilDate() != null && chatBot.getVacationModeType() == CallAssistBot.VacationModeType.SCHEDULE) {
                currentDate = chatBot.getVacationUntilDate().withZone(DateTimeZone.getDefault());
            } else {
                currentDate = DateTime.now();
            }
            DateTime finalCurrentDate = currentDate;
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    selectVacationTime = new DateTime(year, monthOfYear + 1, dayOfMonth, finalCurrentDate.getHourOfDay(), finalCurrentDate.getMinuteOfHour());
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, AssistantEditBotFragment.this, finalCurrentDate.getHourOfDay(), finalCurrentDate.getMinuteOfHour(), UiUtils.is24hrFormat(getActivity(), bidiFormatter.isRtlContext()));
                    timePickerDialog.show();
                }
            }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
            dialog.show();
        });
        // Clearing sets vacation mode INACTIVE with no end date, sends all bots and redraws the
        // sheet.
        rootView.findViewById(R.id.tvVacationSelectedTimeClear).setOnClickListener((view) -> {
            //prevent by mistake double click
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(R.string.app_name)
                    .setMessage(getString(R.string.are_you_sure_want_to_clear_time))
                    .setPositiveButton(R.string.yes, (dialog1, which) -> {
                        chatBot.setVacationModeType(CallAssistBot.VacationModeType.INACTIVE);
                        chatBot.setVacationUntilDate(null);
                        mMediator.actionInProgressForceDisplay();
                        cancelUpdateCalls();
                        updateAllRunnable.run();
                        selectVacationTime = null;
                        updateMoreOptionsDialogSheet();
                    }).setNegativeButton(R.string.no, null)
                    .show();

        });
    }

    /**
     * Reply-frequency choice, for the incoming-SMS bot only. The listener is removed before the
     * radios are set, so restoring the saved policy does not send an update.
     */
    private void addClickOnChatAutoreplySetting(View view) {
        RadioGroup radioGroupChatReply = view.findViewById(R.id.radioGroupChatReply);
        radioGroupChatReply.setOnCheckedChangeListener(null);

        if (chatBot.getType() == CallAssistBot.Type.SMS_INCOMING) {
            ((RadioButton) view.findViewById(R.id.radioChatOnce)).setChecked(chatBot.getReplyPolicyType() ==
                    CallAssistBot.ReplyPolicyType.FIRST_MESSAGE);
            ((RadioButton) view.findViewById(R.id.radioChatOnceDay)).setChecked(chatBot.getReplyPolicyType() ==
                    CallAssistBot.ReplyPolicyType.ONCE_A_DAY);
            ((RadioButton) view.findViewById(R.id.radioChatOnceWeek)).setChecked(chatBot.getReplyPolicyType() ==
                    CallAssistBot.ReplyPolicyType.ONCE_A_WEEK);
            radioGroupChatReply.setOnCheckedChangeListener((group, checkedId) -> {
                group.jumpDrawablesToCurrentState();

                CallAssistBot.ReplyPolicyType replyPolicyType = null;

                switch (checkedId) {
                    case R.id.radioChatOnce:
                        replyPolicyType = CallAssistBot.ReplyPolicyType.FIRST_MESSAGE;
                        break;
                    case R.id.radioChatOnceDay:
                        replyPolicyType = CallAssistBot.ReplyPolicyType.ONCE_A_DAY;
                        break;
                    case R.id.radioChatOnceWeek:
                        replyPolicyType = CallAssistBot.ReplyPolicyType.ONCE_A_WEEK;
                        break;
                }

                // An unrecognized id leaves the policy unchanged and sends nothing.
                if (chatBot == null || replyPolicyType == null) {
                    return;
                }

                chatBot.setReplyPolicyType(replyPolicyType);
                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();
                updateAllRunnable.run();
            });
        }
    }

    /**
     * Redraws the more-options sheet; it returns at once when the sheet is closed, so callers may
     * call it freely.
     */
    private void updateMoreOptionsDialogSheet() {
        if (dialogSheetMoreItems == null) {
            return;
        }

        View view = dialogSheetMoreItems.getInflatedView();

        final boolean isAiMode = isAIMode();

        // The AI intro row shows in AI mode except for the incoming-SMS bot; the AI pause row
        // below shows in AI mode except for follow-up bots.
        view.findViewById(R.id.ll_ai_intro_edit).setVisibility(isAiMode && chatBot.getType() != CallAssistBot.Type.SMS_INCOMING ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_intro_state)).setText(getString(chatBot.isAiIntroEnabled() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled));
        view.findViewById(R.id.ll_ai_intro_edit).setOnClickListener(v -> {
            assisantEditIntroClick();
        });
        view.findViewById(R.id.ll_autoreply).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialogSheetMoreItems != null) {
                    dialogSheetMoreItems.dismiss();
                }
                onTryAutoreplyClick();
            }
        });

        view.findViewById(R.id.ll_ai_pause).setVisibility(isAiMode && chatBot.getType() != CallAssistBot.Type.FOLLOW_UP ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_ai_pause_state)).setText(getString(commonBot.isAiPauseEnabled() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled));
        view.findViewById(R.id.ll_ai_pause).setOnClickListener(v -> assisantPauseClick());
        view.findViewById(R.id.ll_autoreply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSheetMoreItems != null) {
                    dialogSheetMoreItems.dismiss();
                }
                onTryAutoreplyClick();
            }
        });

        view.findViewById(R.id.ll_watch_tutorial).setVisibility(chatBot.getType() == CallAssistBot.Type.SMS? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_watch_tutorial).setOnClickListener(v -> onWatchTutorialClick());

        boolean getSubscriptionStateResultActive = getSubscriptionStateResultActiveBool();

        final boolean hidePromotionFooter = getSubscriptionStateResultActive ||
                BuglePrefs.getAppPrefs().isAssistantPromotionRemoved();

        view.findViewById(R.id.ll_remove_promotion_footer).setVisibility(hidePromotionFooter ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.ll_remove_promotion_footer).setOnClickListener(v -> onRemovePromotionFooterClick());

        view.findViewById(R.id.llCustomizeSection).setVisibility(isAiMode ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.llFollowUpIgnore).setVisibility(View.GONE);
        view.findViewById(R.id.ll_smart_follow_up).setVisibility(View.GONE);

        switch (chatBot.getType()) {
            case SMS:
                view.findViewById(R.id.llCustomizeSection).setVisibility(View.GONE);

                // Follow-up editing is offered when OsUtil.isDefaultSMS() is true or the
                // MyNotificationListenerService check returns false.
                boolean enableEditText = OsUtil.isDefaultSMS() || !MyNotificationListenerService.isNotGoogleDefaultMessenger();

                // Equals enableEditText when that is true, else chatBot.isFollowupEnabled(); AI
                // mode hides the block regardless.
                boolean messNotEmptyAndFolowUpEnabled = !enableEditText ? chatBot.isFollowupEnabled() : enableEditText;

                ViewGroup llSmartFollowUp = (ViewGroup) view.findViewById(R.id.ll_smart_follow_up);
                llSmartFollowUp.setVisibility(messNotEmptyAndFolowUpEnabled && !isAiMode ? View.VISIBLE : View.GONE);
                llSmartFollowUp.findViewById(R.id.tv_caption_pro).setVisibility(!getSubscriptionStateResultActive ? View.VISIBLE : View.GONE);

                String stringBuyAssistantLink = getString(R.string.assistant_smart_follow_up_title_learn_more);
                String stringBuyAssistantText = getString(R.string.assistant_smart_follow_up_title);
                ColorLinkMovementMethod methodBuyContextLink = new ColorLinkMovementMethod(getResources().getColor(R.color.blue, null));
                SpannableString assistantSp = new SpannableString(stringBuyAssistantText);
                int buyContextResBeginPos = stringBuyAssistantText.indexOf(stringBuyAssistantLink);
                UiUtils.setClickableSpan(assistantSp, buyContextResBeginPos, (buyContextResBeginPos + stringBuyAssistantLink.length()), getResources().getColor(R.color.blue, null), 1, false, () -> {
                });
                TextViewFixNewLineWrapWidth tvCaption = llSmartFollowUp.findViewById(R.id.tv_caption);
                tvCaption.setMovementMethod(methodBuyContextLink);
                tvCaption.setHighlightColor(0);
                tvCaption.setLinksClickable(true);
                tvCaption.setText(assistantSp, TextView.BufferType.SPANNABLE);

                ImageView ivSmartFollowUpCheck = llSmartFollowUp.findViewById(R.id.iv_smart_follow_up_check);

                ivSmartFollowUpCheck.setSelected(chatBot.isFollowupEnabled());
                ImageViewCompat.setImageTintList(ivSmartFollowUpCheck, !chatBot.isFollowupEnabled() ? ColorStateList.valueOf(ContextCompat.getColor(tvCaption.getContext(), R.color.gray_dark)) : null);
                ((TextView) llSmartFollowUp.findViewById(R.id.tvFollowUpTimeAfter)).setText(getString(R.string.assistant_smart_follow_up_after_time_text, Dates.getShortRelativeTimeSpanString(TimeUnit.MINUTES.toMillis(chatBot.getFollowupAfterMin()), true, true)));
                ((TextView) llSmartFollowUp.findViewById(R.id.tvFollowUpTimeAfter)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSmartFollowChageTime();
                    }
                });
                llSmartFollowUp.findViewById(R.id.ll_follow_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSmartFollowUpMsgEdit();
                    }
                });
                llSmartFollowUp.findViewById(R.id.tv_caption).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSmartFollowLearnMoreClicked();
                    }
                });
                llSmartFollowUp.findViewById(R.id.tv_caption_pro).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onfollowUpPromotionClick();
                    }
                });
                llSmartFollowUp.findViewById(R.id.iv_smart_follow_up_arrow).setVisibility(View.INVISIBLE);
                llSmartFollowUp.findViewById(R.id.rlParentFollowUpContent).setVisibility(View.VISIBLE);
                MaterialEditText etFollowUp = (MaterialEditText) llSmartFollowUp.findViewById(R.id.et_follow_up);
                etFollowUp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                etFollowUp.setMaxLines(Integer.MAX_VALUE);
                etFollowUp.setText(chatBot.getFollowupMessage());
                etFollowUp.setCursorVisible(false);
                // Focus moves to the sheet's own stub when the sheet is open, else to the
                // fragment's stub, before the follow-up editor opens.
                etFollowUp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (dialogSheetMoreItems != null) {
                                View viewDialog = dialogSheetMoreItems.getInflatedView();
                                View v_focus_stub = viewDialog.findViewById(R.id.v_focus_stub);
                                if (v_focus_stub != null) {
                                    v_focus_stub.requestFocus();
                                }
                            } else {
                                clearFocus();
                            }
                            hideKeyboard(true);

                            openSmartFollowUpMsgEdit();
                        }
                    }
                });
                // Sheet version of onSmartFollowUpCheck: the same premium and empty-message rules,
                // but it updates the sheet's check and time text instead of the page's.
                llSmartFollowUp.findViewById(R.id.ll_smart_follow_up_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300L) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        CallAssistBot finalChatBot = chatBot;

                        boolean isFollowUpEnabled = finalChatBot.isFollowupEnabled();

                        if (!isFollowUpEnabled && !getSubscriptionStateResultActiveBool()) {
                            showSubscriptionsScreen(false);
                            return;
                        }

                        if (!isFollowUpEnabled && TextUtils.isEmpty(finalChatBot.getFollowupMessage())) {
                            getBaseActivity().showDialog(getString(R.string.assistant_smart_follow_up_empty_msg_add_to_enable), new Runnable() {
                                @Override
                                public void run() {

                                    openSmartFollowUpMsgEdit();
                                }
                            });
                        } else {
                            final boolean newFollowUpState = !isFollowUpEnabled;

                            finalChatBot.setFollowupEnabled(newFollowUpState);
                            mMediator.actionInProgressForceDisplay();
                            cancelUpdateCalls();
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", finalChatBot.getType().toString());
                            bundle.putString("sf_message", finalChatBot.getFollowupMessage().substring(0, Math.min(99, finalChatBot.getFollowupMessage().length())));
                            reportFirebaseEvent(newFollowUpState ? "smart_follow_up_enable" : "smart_follow_up_disable", bundle);
                            if (dialogSheetMoreItems != null) {
                                ViewGroup ll = (ViewGroup) dialogSheetMoreItems.getInflatedView().findViewById(R.id.ll_smart_follow_up);
                                ImageView ivSmartFollowUpCheck = ll.findViewById(R.id.iv_smart_follow_up_check);
                                ImageViewCompat.setImageTintList(ivSmartFollowUpCheck, !newFollowUpState ? ColorStateList.valueOf(ContextCompat.getColor(ivSmartFollowUpCheck.getContext(), R.color.gray_dark)) : null);
                                ivSmartFollowUpCheck.setSelected(newFollowUpState);
                                ((TextView) ll.findViewById(R.id.tvFollowUpTimeAfter)).setText(getString(R.string.assistant_smart_follow_up_after_time_text, Dates.getShortRelativeTimeSpanString(TimeUnit.MINUTES.toMillis(chatBot.getFollowupAfterMin()), true, true)));
                            }
                            mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantBot(finalChatBot), 400);
                        }
                    }
                });
                break;
            case FOLLOW_UP:
                view.findViewById(R.id.llFollowUpIgnore).setVisibility(View.VISIBLE);
                // Follow-up bots show the ignore row with either the no-contact text or a plural
                // count of blacklisted contacts.
                List<String> followUpIgnoreList = chatBot.getReplyToContactsBlacklist();
                int size = followUpIgnoreList.size();
                String contactPlural = getResources().getQuantityString(R.plurals.selected_contacts, size, size);
                String selectFollowUpIgnoreList = followUpIgnoreList.size() == 0 ? getString(R.string.no_contact_selected) : contactPlural;
                ((TextView) view.findViewById(R.id.tvFollowUpIgnoreSelection)).setText(selectFollowUpIgnoreList);
                break;
        }

        final boolean isCustomized = chatBot.isCustomized();
        ((ImageView) view.findViewById(R.id.ivCustomize)).setSelected(isCustomized);
        // isCustomized is captured when the sheet was drawn; the toggle applies only while chatBot
        // still has that value, so a second tap before a redraw does nothing.
        view.findViewById(R.id.checkCustomize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatBot.isCustomized() == isCustomized) {
                    chatBot.setCustomized(!isCustomized);
                    mMediator.actionInProgressForceDisplay();
                    cancelUpdateCalls();
                    updateBot(chatBot);
                    v.findViewById(R.id.ivCustomize).setSelected(!isCustomized);
                }
            }
        });
    }

    /**
     * Info dialog per bot type; types without a case show nothing.
     */
    @OnClick(R.id.assistant_bot_info)
    void learnMoreClick() {
        String title = null;
        String text = null;

        switch (chatBot.getType()) {
            case SMS:
                title = getString(R.string.assistant_bot_sms_title);
                text = getString(R.string.assistant_bot_sms_info_dialog_body);
                break;
            case SMS_OFF_HOURS:
                title = getString(R.string.assistant_bot_off_hours_title);
                text = getString(R.string.assistant_bot_off_hours_info_dialog_body);
                break;
            case SMS_INCOMING:
                title = getString(R.string.assistant_bot_sms_incoming_title);
                text = getString(R.string.assistant_bot_sms_incoming_info_dialog_body);
                break;
            case SMS_VACATION:
                title = getString(R.string.assistant_bot_vacation_title);
                text = getString(R.string.assistant_bot_vacation_info_dialog_body);
                break;
            case FOLLOW_UP:
                title = getString(R.string.assistant_bot_follow_up_title);
                text = getString(R.string.assistant_bot_follow_up_info_dialog_body);
                break;
        }
        if (title != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ConversationListActivity) {
                ((ConversationListActivity) activity).showInfoDialog(title, text);
            }
        }
    }

    /**
     * A move is pending while moveFromPosition is set.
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

    /**
     * The subscription result is cached on the two host activities; any other host gives null.
     */
    private SubscriptionStateResult getSubscriptionStateResult() {
        FragmentActivity act = getActivity();
        SubscriptionStateResult subRes = null;
        if (act instanceof ConversationListActivity) {
            subRes = ((ConversationListActivity)act).subscriptionResult;
        }
        else if (act instanceof ManageAssistantActivity) {
            subRes = ((ManageAssistantActivity)act).subscriptionResult;
        }
        return subRes;
    }

    /**
     * Tri-state: null when no result is cached yet, so callers can tell unknown from not premium.
     */
    private Boolean getSubscriptionStateResultActive() {
        SubscriptionStateResult subRes = getSubscriptionStateResult();
        Boolean res = subRes != null ? subRes.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium()) : null;
        return res;
    }

    /**
     * Unknown status counts as not premium.
     */
    private boolean getSubscriptionStateResultActiveBool() {
        Boolean res = getSubscriptionStateResultActive();
        return res != null ? res : false;
    }

    //region Mass Messaging

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessagesSentUpdateEvent(AssistMassMessagesSentUpdateEvent event) {
        // Only for vendor recommendations. When sending completes, success means at least one
        // recipient got it, and the dialog's action goes back. On success the vendor's notified
        // time is set, written into the stored vendor list or appended if absent, sent to the SDK
        // and announced with a sticky event.
        if (isRecommendingVendor()) {
            EventBus.getDefault().removeStickyEvent(event);
            CallAssistMassMessage massMessage = event.getData();

            if (massMessage != null) {
                if (massMessage.getSentStatus() == CallAssistMassMessage.Status.COMPLETE) {
                    boolean success = massMessage.getSentRecipientsCount() > 0;
                    String resStrId = success ? getString(R.string.rec_vendor_recommendation_send_finished) : getString(R.string.error_executing_operation);
                    ((BugleActionBarActivity) getActivity()).showDialog(resStrId, success ? new Runnable() {
                        @Override
                        public void run() {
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
        // Adds an item to the menu of the bot named by botTypeToPopulateItemsFor. Free users
        // outside mass messaging are stopped at two enabled unlocked items. When the base class
        // creates nothing, the request is remembered for checkItemToTurnOn if it waits on setup; a
        // created item's editor opens 100 ms later.
        boolean forNoncontactsBot = noncontactsBot != null && botTypeToPopulateItemsFor == noncontactsBot.getType();

        CallAssistStep rootStep = forNoncontactsBot ? noncontactsBot.getFirstStep() : getEditableBotFirstStep();
        CallAssistBot botToPopulateItemsFor = forNoncontactsBot ? noncontactsBot : (chatBot.isCustomized() ? chatBot : commonBot);
        if (!getSubscriptionStateResultActiveBool() &&
                !isMassMessagingEdit() &&
                rootStep.enabledAndNotLockedStepsCount(botToPopulateItemsFor.getAllowedPremiumTypes()) >= 2) {
            showNonPremiumOptionsLimitDialog();
            return null;
        }
        CallAssistStep newStepItem = super.addMenuItemDoneClick(itemType, continuJobStageId, botTypeToPopulateItemsFor, dialog, selectionStr, continueStep, readyRunnable );
        if (newStepItem == null)
        {
            // Remember the requested item so it can be created once the needed setup is done
            boolean isGuest = UiUtils.isGuestMode();
            // Remembered cases: a profile item for a logged-in user without a business profile, a
            // meeting item before meeting setup, and a working-hours item before a schedule
            // exists.
            if (CallAssistStep.Type.isVendorProfileType(itemType)) {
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

        // The editor launch is posted so it runs after the caller has finished with the add sheet.
        mMainHandler.postDelayed(() -> launchAddEditItem(newStepItem, false, getSubscriptionStateResultActive(), getMassMessageId()), 100);
        return newStepItem;
    }

    /**
     * Replies are matched to held bots by type and copied; oneTimeLoaded turns true only if
     * chatBot's type is among them. The common bot is taken through setCommonBot, and the screen
     * redraws from these objects without a database read.
     */
    @Override
    public void onAssistantBotReceived(List<CallAssistBot> assistBots, CallAssistBot cmnBot, List<CallAssistMassMessage> massMessagesDesc) {

        // An empty reply still reaches refreshBots(true), which shows the progress view again and
        // re-requests while nothing has loaded.
        if (!assistBots.isEmpty()) {
            for (CallAssistBot assistBot : assistBots) {
                if (assistBot.getType() == chatBot.getType()) {
                    chatBot = new CallAssistBot(assistBot);
                    chatBotTemplates = chatBot.getTitleTemplates();
                    oneTimeLoaded = true;
                } else if (noncontactsBot != null && noncontactsBot.getType() == assistBot.getType()) {
                    noncontactsBot = new CallAssistBot(assistBot);
                    noncontactsBotTemplates = noncontactsBot.getTitleTemplates();
                }
            }

            // A separate pass so the common bot is set even when it was also matched as chatBot
            // above.
            for (CallAssistBot assistBot : assistBots) {
                if (assistBot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
                    setCommonBot(assistBot);
                    break;
                }
            }
        }
        refreshBots(true);
    }

    /**
     * Retries after 500 ms while the first load has not succeeded; once loaded, errors are
     * ignored.
     */
    @Override
    public void onAssistantBotReceiveError() {
        if (chatBot == null || !oneTimeLoaded) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSdkProxy().getAssistantBots(getAllBotsTypes());
                }
            }, 500);
        }
    }

    /**
     * Read lazily from prefs on first use and kept afterwards.
     */
    private List<UserContact> getSelectedContacts() {
        if (selectedContacts == null) {
            selectedContacts = BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts();
        }
        return selectedContacts;
    }
    /**
     * With recipients, opens the selected-contacts screen after storing the current selection;
     * without, fetches groups once with a spinner, then opens the picker when there are none or a
     * choice popup otherwise.
     */
    @OnClick(R.id.btnSelectContacts)
    void onMassSelectContactsClick() {
        if (getSelectedContacts().size() > 0) {
            BugleActionBarActivity ctx = (BugleActionBarActivity)getActivity();
            Bundle extras = new Bundle(2);
            extras.putParcelable("EXTRA_ITEM", botMassMessage);

            BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts); //set to selected by user

            MassMessagingSelectedContactsFragment fragment =  MassMessagingSelectedContactsFragment.newInstance(botMassMessage);
            fragmentInteractionCallback.showFragmentOrActivity(fragment);
        }
        else {
            if (hasContactsLists == null) {
                isWaitingForContactsList = true;
                binding.pbEditLoading.setVisibility(View.VISIBLE);
                binding.ivEditIcon.setVisibility(View.INVISIBLE);
                // The groups reply arrives in onMassMessagesListReceived, which finishes this flow
                // because isWaitingForContactsList is set.
                mMainHandler.postDelayed(() -> {
                            UiUtils.getSdkProxy().listAssistantRecipientGroups(0);
                        },
                        300);
                return;
            }
            if (hasContactsLists.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("mass_id", botMassMessage.getIdentifier());
                bundle.putString("mass_name", botMassMessage.getName());
                bundle.putBoolean ("from_list", false);
                bundle.putBoolean ("popup", false);
                reportFirebaseEvent("mass_select_contacts", bundle);
                UIIntents.get().launchSelectContactActivity(getActivity(), true, SearchContactsFragment.MULTI_SELECT_CONTACT_CODE);
            } else {
                showSelectContactsPopup();
            }
        }
    }

    /**
     * Popup anchored to the select button or the contacts text; the group option shows only when
     * groups exist.
     */
    private void showSelectContactsPopup() {
        Bundle bundle = new Bundle();
        bundle.putString("mass_id", botMassMessage.getIdentifier());
        bundle.putString("mass_name", botMassMessage.getName());
        Resources resources = getResources();
        PopupMenu menu = new PopupMenu(getActivity(), selectedContacts.isEmpty() ? binding.btnSelectContacts : binding.tvContactsInfo);
        menu.getMenuInflater().inflate(R.menu.text_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> {
            BugleActionBarActivity ctx = getBaseActivity();
            switch (item.getItemId()) {
                case R.id.menu_item1: {
                    bundle.putBoolean ("from_list", false);
                    bundle.putBoolean ("popup", true);
                    reportFirebaseEvent("mass_select_contacts", bundle);
                    UIIntents.get().launchSelectContactActivity(ctx, true, SearchContactsFragment.MULTI_SELECT_CONTACT_CODE);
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
        menu.getMenu().findItem(R.id.menu_item2).setVisible(hasContactsLists != null && !hasContactsLists.isEmpty());

        menu.show();
    }

    /**
     * Replaces the recipients: contacts without an id get a generated UUID, the list is stored in
     * prefs, logged, and the screen redrawn.
     */
    public void userSelectedContacts(List<UserContact> contacts) {
        for (UserContact contact : contacts) {
            if (TextUtils.isEmpty(contact.getContactId())) {
                contact.setContactId(SdkUtils.generateUUIDWithDefaultFormat());
            }
        }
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

    /**
     * Merges extra contacts, deduplicated by first email or phone. existingContacts is a live
     * Lists.transform view of selectedContacts, so contacts added during the loop count too.
     * Example: selected [A:111], new [B:222, C:111, D:222]; walking backwards D is added, C and B
     * are duplicates, giving [D, A] before sorting and a toast for 2 removed.
     */
    public void userAddedMoreSelectedContacts(List<UserContact> contacts, CallAssistRecipientsGroup fromGroup) {
        // The base list is re-read from prefs rather than taken from the field.
        selectedContacts = new ArrayList<>(BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts());
        List<String> existingContacts = Lists.transform(selectedContacts, contact -> contact.getFirstEmailOrPhoneValue());
        if (fromGroup != null) {
            this.fromGroupContacts = new ArrayList<>(contacts);
        }

        List<UserContact> removedDedupedList = new ArrayList<>();
        for (int i = contacts.size()-1; i >= 0; i--) {
            UserContact contact = contacts.get(i);
            if (!existingContacts.contains(contact.getFirstEmailOrPhoneValue())) {
                if (TextUtils.isEmpty(contact.getContactId())) {
                    contact.setContactId(SdkUtils.generateUUIDWithDefaultFormat());
                }
                // Inserting at the front while walking backwards keeps the new contacts in their
                // input order ahead of the old ones until the sort.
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
        bundle.putInt("count", contacts.size());
        reportFirebaseEvent("mass_contacts_selected", bundle);

        // Final order is by display name, with contacts lacking a name last.
        selectedContacts.sort(Comparator.comparing(contact -> contact.getDisplayName(), Comparator.nullsLast(Comparator.<String>naturalOrder())));
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts);

        int removedDedupCount = removedDedupedList.size();
        if (removedDedupCount > 0) {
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
        // Reflects on DialogSheet's private bottomSheetDialog field; null when no sheet is open or
        // the field cannot be read, and callers then leave dragging as it is.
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

    /**
     * Same reflective lookup for the more-options sheet.
     */
    private BottomSheetDialog getBottomSheetOnMoreOptionsDialog() {
        if (dialogSheetMoreItems == null) {
            return null;
        }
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

    /**
     * Same reflective lookup for the template sheet.
     */
    private BottomSheetDialog getBottomSheetBrowseTemplatesDialog() {
        if (dialogSheetBrowseTemplates == null) {
            return null;
        }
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

    /**
     * Main preview: debounced, logged, and marks the preview as seen. The preview runs the bot
     * whose menu is shown but carries chatBot's id and type, so a non-customized bot previews the
     * common menu.
     */
    @OnClick(R.id.tv_try_preview)
    void onTryAutoreplyClick() {
        if (chatBot == null) {
            return;
        }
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
        if (isMassMessagingEdit()) {
            bundle.putString("mass_id", botMassMessage.getIdentifier());
            bundle.putString("mass_name", botMassMessage.getName());
        }
        reportFirebaseEvent("bot_preview", bundle);

        BuglePrefs.getAppPrefs().setShowPreviewChatDoneOnce(true);
        // Coming from this bot's own preview just goes back to it.
        if (chatBot.getType() == fromPreviewType) {
            getActivity().onBackPressed();
        } else {
            // Same rule as isAIMode: follow-up bots never preview in AI mode.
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

    /**
     * Reacts only to a duplicate started here: the host is told about the new message and the
     * editor closes.
     */
    @Override
    public void onAssistantMassMessageCreated(CallAssistMassMessage botMassMessage) {
        if (!isWaitingForDuplicateMsg) {
            return;
        }
        BugleActionBarActivity act = getBaseActivity();
        if (act instanceof ConversationListActivity) {
            ((ConversationListActivity) act).reportOnMassMessageCreated(botMassMessage, this);
        }
        // The editor closes whatever the host type; only the report is limited to the conversation
        // list.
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

    /**
     * Only a delete started here for this same message closes the editor.
     */
    @Override
    public void onMassMessageDeleted(String msgId) {
        if (!isWaitingForDeleteMsg) {
            return;
        }
        if (!botMassMessage.getIdentifier().equals(msgId)) {
            return;
        }
        // Flags the mass-message list screen to reload its table.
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

    /**
     * Loads the mass message and its bot, takes commonBot from the local database, refreshes the
     * title and redraws from the received objects.
     */
    @Override
    public void onAssistantMassMessageReceived(CallAssistMassMessage botMassMessage) {
        if (!isMassMessagingEdit() || botMassMessage == null) {
            return;
        }
        this.botMassMessage = botMassMessage;
        this.chatBot = botMassMessage.getBot();
        oneTimeLoaded = true;
        // Mass-message replies carry no common bot, so it comes from the local database.
        commonBot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        getToolBarConfig().title = getTitleByType();
        getBaseActivity().invalidateActionBar();
        if (isRecommendingVendor()) {
            updateToolBar(toolBarConfig.title);
        }
        refreshBots(true);
    }

    /**
     * Retries the fetch after 500 ms until the first load succeeds.
     */
    @Override
    public void onAssistantMassMessageReceiveError() {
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

    /**
     * Reply to a rename or edit: stores the message and a copy of its bot, redraws, refreshes the
     * title, tells the host, and closes any setup dialog still added.
     */
    @Override
    public void onAssistantMassMessageUpdated(CallAssistMassMessage massMessage) {
        if (!isMassMessagingEdit()) {
            return;
        }
        mMediator.actionDoneOk();
        this.botMassMessage = massMessage;
        CallAssistBot bot = massMessage.getBot();
        chatBot = new CallAssistBot(bot);
        refreshBots(true);
        updatingLastChangeTime = null;
        BugleActionBarActivity act = getBaseActivity();
        getToolBarConfig().title = getTitleByType();
        act.invalidateActionBar();
        if (act instanceof ConversationListActivity) {
            ((ConversationListActivity) act).reportOnMassMessageUpdated(botMassMessage, this);
        }
        // dismissAllowingStateLoss lets the dialog close even after state was saved.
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

    /**
     * Completes the group fetch started by onMassSelectContactsClick; unrequested replies and
     * replies with isPaginated() true are ignored. Empty groups open the contact picker, otherwise
     * the choice popup.
     */
    @Override
    public void onMassMessagesListReceived(ListItemsPaginatedResult result) {
        if (!isWaitingForContactsList) {
           return;
        }
        if (result.isPaginated()) {
            return;
        }
        mMediator.actionDoneOk();
        binding.pbEditLoading.setVisibility(View.GONE);
        binding.ivEditIcon.setVisibility(selectedContacts.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        isWaitingForContactsList = false;
        hasContactsLists = new ArrayList<>(result.getItems());
        if (hasContactsLists.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("mass_id", botMassMessage.getIdentifier());
            bundle.putString("mass_name", botMassMessage.getName());
            bundle.putBoolean("from_list", false);
            bundle.putBoolean("popup", false);
            reportFirebaseEvent("mass_select_contacts", bundle);
            UIIntents.get().launchSelectContactActivity(getActivity(), true, SearchContactsFragment.MULTI_SELECT_CONTACT_CODE);
        } else {
            showSelectContactsPopup();
        }
    }

    /**
     * Retries after 500 ms while still waiting and attached; otherwise it stops waiting.
     */
    @Override
    public void onMassMessagesListError() {
        if (!isWaitingForContactsList || !isAdded()) {
            isWaitingForContactsList = false;
            return;
        }
        mMainHandler.postDelayed(
                () -> UiUtils.getSdkProxy().listAssistantRecipientGroups(0), 500);
    }

    /**
     * Copies returned bots by type, with the common one through setCommonBot. A stored previous
     * enabled state resets chat states for SMS, incoming-SMS or vacation bots and is cleared. Then
     * it redraws, closes any setup dialog, and runs the permission check once if askForRCS was set
     * and OsUtil asks for a recheck.
     */
    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> modifiedBots, CallAssistWebsite outdatedWebsite) {
        mMediator.actionDoneOk();
        if (!modifiedBots.isEmpty()) {
            for (CallAssistBot modifiedBot : modifiedBots) {
                if (modifiedBot.getType() == chatBot.getType()) {
                    chatBot = new CallAssistBot(modifiedBot);
                } else if (noncontactsBot != null && noncontactsBot.getType() == modifiedBot.getType()) {
                    noncontactsBot = new CallAssistBot(modifiedBot);
                }
                // Checked on its own, so a bot of the common type that also matched chatBot is
                // stored through setCommonBot too.
                if (modifiedBot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE){
                    setCommonBot(modifiedBot);
                }
            }
        }
        // SMS passes the old state as the first argument and incoming-SMS as the second; vacation
        // uses its own reset.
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
        if (askForRCS) {
            if (OsUtil.hasToRecheckForRCS() && getActivity() != null) {
                UiUtils.checkForReadNotificationsPermission(getActivity(), true);
            }
            askForRCS = false;
        }
    }

    /**
     * Clears every pending post-update action so a failed send leaves no flag behind, then shows
     * the error.
     */
    @Override
    public void onAssistantBotUpdateError() {
        mMediator.actionDoneOk();
        askForRCS = false;
        botOldEnabledState = null;
        expandMenuAfterUpdate = false;
        updatingLastChangeTime = null;
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    /**
     * Completes the vacation pick: the picked date plus this hour and minute, with mode SCHEDULE,
     * stored in UTC. Example: 18:30 picked in a UTC+2 zone is stored as 16:30 UTC, the same
     * instant.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (selectVacationTime != null) {
            selectVacationTime = selectVacationTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            chatBot.setVacationModeType(CallAssistBot.VacationModeType.SCHEDULE);
            chatBot.setVacationUntilDate(selectVacationTime.withZone(DateTimeZone.UTC));
            mMediator.actionInProgressForceDisplay();
            cancelUpdateCalls();
            updateAllRunnable.run();
            selectVacationTime = null;
            updateMoreOptionsDialogSheet();
        }
    }

    /**
     * Plays the tutorial video named in the event when hosted by the conversation list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionTutorialClickItemEvent(AssistInteractionTutorialClickItemEvent e) {
        String data = e.getData();
        EventBus.getDefault().removeStickyEvent(e);
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getActivity()).viewTutorialVideo(data);
        }
    }

    @Override
    public void refreshForTutorial() {
        refreshBots(false);
    }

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

    /**
     * Step lists are not paginated, so load-more is off and the paging hooks below do nothing.
     */
    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean loadMore, IBaseItemsAdapter calledFrom) {
    }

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

    /**
     * Touch helper callback that commits a finished drag to the bot's menu and sends it.
     */
    private class CollectionTouchHelperCallback extends SimpleItemTouchHelperCallback {
        CollectionTouchHelperCallback(MoveStateGetter stateGetter, BaseItemsAdapter adapter) {
            super(stateGetter, adapter);
        }

        @Override
        protected void onItemMoved() {
            // Runs only after a drag has set moveFromPosition.
            if (moveFromPosition == -1) {
                return;
            }
            boolean submenu = mAdapter == subItemsAdapter;
            // Binding is null after onDestroyView; the data still moves then, but no adapter is
            // notified.
            RecyclerView rv = binding == null ? null : (submenu ? binding.rvSubBotList : binding.rvList);
            CallAssistBot targetBot = submenu ? noncontactsBot : chatBot;
            // shiftedPosition maps adapter positions to indexes in the step list.
            moveFromPosition = mAdapter.shiftedPosition(moveFromPosition);
            moveToPosition = mAdapter.shiftedPosition(moveToPosition);
            CallAssistStep firstStep = submenu ?
                    targetBot.getFirstStep() : getEditableBotFirstStep();
            CallAssistStep targetStep = firstStep.getSteps().get(moveFromPosition);
            // Remove then insert: moving index 0 to 2 in [a, b, c] gives [b, c, a].
            firstStep.getSteps().remove(moveFromPosition);
            firstStep.getSteps().add(moveToPosition, targetStep);

            Bundle bundle = new Bundle();
            bundle.putInt("index", moveFromPosition);
            bundle.putInt("destination", moveToPosition);
            bundle.putString("item_id", targetStep.getIdentifier());
            bundle.putString("item_name", targetStep.getName());
            bundle.putString("source", targetBot.getType().toString());
            reportFirebaseEvent("menu_items_reorder", bundle);

            // Progress shows only while visible; the send is posted 100 ms later after cancelling
            // any pending one.
            if (isAlreadyDisplayed()) {
                mMediator.actionInProgressForceDisplay();
            }
            cancelUpdateCalls();
            mMainHandler.postDelayed(updateAllRunnable, 100);
            // Local copies for the lambda, since the fields are reset below before a posted notify
            // would run.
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
            // Reset so the next callback does not repeat this move.
            moveFromPosition = -1;
            moveToPosition = -1;
        }
    }
}
