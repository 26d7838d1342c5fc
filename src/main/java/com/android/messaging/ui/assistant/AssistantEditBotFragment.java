package com.android.messaging.ui.assistant;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.ViewTooltip;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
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
import com.android.messaging.util.OsUtil;
import com.belravan.client.sdk.dataobjects.user.LabeledValue;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistTitleTemplate;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.common.collect.ImmutableList;
import com.marcoscg.dialogsheet.DialogSheet;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.DateTime;

/**
 * Editor screen for an assistant bot, its optional non-contacts sub-bot, or a mass message. One
 * fragment serves as listener for every mediator it uses, so each server round trip reports back
 * here.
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
    private static final String EXTRA_NONCONTACTS_BOT = "extra_noncontacts_bot";
    private static final String EXTRA_BOT = "extra_bot";
    private static final String EXTRA_MESSAGE = "extra_mass_message";
    private static final String EXTRA_REC_VENDOR = "extra_rec_vendor";
    private static final String EXTRA_PREVIEW_NAV_BOT = "extra_preview_nav_bot";
    /**
     * Request codes used to tell apart results from the contact pickers and the working-hours
     * screen. Each value must stay unique across this set, since results are routed by code alone.
     */
    public static final int REQUEST_SELECT_CONTACTS_IGNORE = 1;
    public static final int REQUEST_SELECT_CONTACTS_AUTOREPLY = 0;
    public static final int REQUEST_EDIT_CONTACTS_AUTOREPLY = 2;
    public static final int REQUEST_EDIT_CONTACTS_IGNORE = 3;
    public static final int REQUEST_SELECT_CONTACTS_FOLLOWUP_IGNORE = 10;
    public static final int REQUEST_EDIT_CONTACTS_FOLLOWUP_IGNORE = 11;
    public static final int REQUEST_SET_WORKING_HOURS = 123;

    protected LinearLayoutManager linearLayoutManager;
    @BindView(R.id.img_edit_welcome)
    ImageView mWelcomeEditTextIcon;
    @BindView(R.id.edit_assistant_items)
    MaterialButton mEditItems;
    @BindView(R.id.edit_sub_bot_assistant_items)
    MaterialButton mSubBotEditItems;
    Boolean menuExpanded;
    Boolean smartFollowUpExpanded;
    CallAssistBot.Type fromPreviewType = CallAssistBot.Type.NOT_DEFINED;
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelper mSubItemTouchHelper;
    RecommendedVendor recVendor;
    private ViewTooltip.TooltipView mAddMenuItemTooltipPopup;
    /**
     * Both positions are -1 when no drag is in progress. A drag sets them to the start and end
     * rows of the move.
     */
    int moveFromPosition = -1;
    int moveToPosition = -1;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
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
     * Set once the first load has completed, so one-time setup is not repeated on later refreshes.
     */
    boolean oneTimeLoaded;
    private ViewTooltip.TooltipView mPreviewChatTooltipPopup;
    private DialogSheet dialogSheet;
    private DialogSheet dialogSheetBrowseTemplates;
    private DialogSheet dialogSheetMoreItems;
    @BindColor(R.color.blue)
    int blue;
    CallAssistBot.Type chatBotType = CallAssistBot.Type.NOT_DEFINED;
    CallAssistBot.Type noncontactsBotType = CallAssistBot.Type.NOT_DEFINED;
    String chatBotId;
    String noncontactsBotId;
    CallAssistMassMessage botMassMessage;
    /**
     * Boxed Boolean, so null can mean "not yet captured", which is distinct from false.
     */
    private Boolean botOldEnabledState;
    private CallAssistBot chatBot;
    private List<CallAssistTitleTemplate> chatBotTemplates;
    private CallAssistBot commonBot;
    private boolean expandMenuAfterUpdate;

    @BindView(R.id.v_focus_stub)
    View focusStubView;
    public ArrayList<UserContact> fromGroupContacts;
    public List<UserContact> selectedContacts;
    String initialWelcomeMessage;
    private boolean isWaitingForContactsList;
    private boolean isWaitingForDeleteMsg;
    private boolean isWaitingForDuplicateMsg;
    private boolean askForRCS;
    private List<CallAssistTitleTemplate> noncontactsBotTemplates;
    private boolean ignorecheck = false;
    private CallAssistBot noncontactsBot;
    protected AssistantEditorStepItemsAdapter subItemsAdapter;
    protected LinearLayoutManager subLinearLayoutManager;
    MeetingTime updatingLastChangeTime;
    /**
     * Pushes the whole edited state to the server in one call. A mass message sends its
     * identifier, its name and chatBot as its content. Otherwise every bot from getAllBots() is
     * sent together, so the main bot and the sub-bot are never saved apart.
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
            // Only gaining focus matters. Focus is cleared and the keyboard hidden first, so the
            // field does not keep focus and reopen the editor when the user returns.
            if (b) {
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
    private TextWatcher chatbotwatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Writes the trimmed text of both welcome fields into the bots on every edit. In AI mode
        // it fills the AI welcome field; otherwise it fills the plain welcome message. The sub-bot
        // is only touched when one exists.
        @Override
        public void afterTextChanged(Editable s) {
            // Records that the user has edited the opening message of an SMS bot at least once.
            // Other bot types leave the flag unchanged.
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
            // Menu items may depend on whether the messages are valid, so the menu is rebuilt
            // after each change.
            invalidateOptionsMenu();
        }
    };
    private List<CallAssistRecipientsGroup> hasContactsLists;
    DateTime selectVacationTime;
    private Runnable showPreviewChatOnceTooltipRunnable = new Runnable() {
        @Override
        public void run() {
            showPreviewChatOnceTooltip();
        }
    };
    private long mLastClickTime = 0L;
    /**
     * Maps the reply-to radio choice onto the bot's two flags. Everyone sets both true. Only
     * contacts is contacts true and non-contacts false. Only strangers is the reverse. Specific
     * contacts sets both false and shows the selection link.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Skips the check animation, so a choice that is reverted below does not visibly
            // animate.
            radioGroup.jumpDrawablesToCurrentState();
            TextView tvReplyToContactsSelection = (TextView) radioGroup.findViewById(R.id.tvReplyToContactsSelection);
            // Hidden first so that only the specific-contacts choice leaves it visible.
            tvReplyToContactsSelection.setVisibility(View.GONE);

            switch (checkedId) {
                case R.id.radioEveryone:
                    chatBot.setReplyToContacts(true);
                    chatBot.setReplyToNonContacts(true);
                    break;
                case R.id.radioOnlyContacts:
                    // Choices that depend on contacts need the contacts permission. Without it the
                    // dialog is shown and refreshBots(false) is meant to restore the selection to
                    // the bot's current state. The early return skips the save, so chatBot stays
                    // unchanged.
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

            // The progress indicator is shown first, then any pending delayed save is cancelled,
            // so an older queued update cannot run after this immediate one.
            mMediator.actionInProgressForceDisplay();
            cancelUpdateCalls();
            updateAllRunnable.run();
        }
    };
    private boolean scrollToBottomOnce;

    /**
     * Opens the editor for a bot and its sub-bot, with no preview navigation target.
     */
    public static AssistantEditBotFragment newInstance(CallAssistBot main, CallAssistBot sub) {
        return newInstance(main, sub, CallAssistBot.Type.NOT_DEFINED);
    }

    /**
     * The preview type is stored as its enum name string, so it must be read back with the same
     * enum's valueOf. sub may be null when the bot has no non-contacts counterpart.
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
     * Mass-message editor. Only the main bot is stored here, so the sub-bot argument stays absent.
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
     * Vendor-recommendation variant. It builds a mass message that holds only the identifier
     * passed in, and sets the vendor up as the single preselected recipient.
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

        List<UserContact> vendorContactList = new ArrayList<>();
        UserContact vendorContact = new UserContact();
        vendorContact.setContactId(recVendor.getId());
        vendorContact.setDisplayName(recVendor.getName());
        // The phone is added with an empty label. ImmutableList rejects null elements, but the
        // LabeledValue wrapper itself is never null.
        vendorContact.setPhones(new ImmutableList.Builder<LabeledValue>()
                .add(new LabeledValue("", recVendor.getPhone()))
                .build());
        vendorContactList.add(vendorContact);
        //default selected contacts for rec vendor
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(vendorContactList);
        BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AssistantEditSmsBotFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // The toolbar config is read back from the arguments under the key "extra_toolbar_config".
        // This relies on assignToolBarConfig having stored it under that key, so that it survives
        // re-creation.
        if (getArguments() != null)
            this.toolBarConfig = getArguments().getParcelable("extra_toolbar_config");

        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Title shown in the toolbar. Mass-message editing takes precedence over the bot type. A
     * vendor recommendation uses a fixed string; otherwise the mass message's own name is shown.
     * An unrecognised bot type gives null.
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
            // Reached only when isMassMessagingEdit() is false, so botMassMessage may not have
            // been set here.
            case MASS_MESSAGING:
                return botMassMessage.getName();
            default:
                return null;
        }
    }
}
