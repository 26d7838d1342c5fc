/*
 * Shows a live preview of a call-assistant bot. The user types into the compose view, and
 * sendMessage adds the text to the adapter and, after a short delay, hands it to a
 * CallAssistPreviewManager as a received SMS; the manager's replies come back through
 * onSentSmsMessage and are added as well. Launch parameters come from the newInstance arguments
 * when there is no saved state. The manager is created lazily on the first global layout after
 * willBeDisplayed, and is rebuilt together with a new adapter when the premium state changes or
 * after returning from the edit screen. Conversation and draft bindings are set up in
 * onViewCreated and onActivityCreated and released in onDestroy.
 */
package com.android.messaging.ui.assistant;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.action.InsertNewMessageAction;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.binding.ImmutableBindingRef;
import com.android.messaging.datamodel.data.ConversationData;
import com.android.messaging.datamodel.data.ConversationMessageData;
import com.android.messaging.datamodel.data.DraftMessageData;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.datamodel.data.SubscriptionListData;
import com.android.messaging.sms.CallAssistPreviewManager;
import com.android.messaging.sms.ICallAssistantListener;
import com.android.messaging.ui.AttachmentPreview;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SnackBar;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.ViewTooltip;
import com.android.messaging.ui.animation.PopupTransitionAnimation;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.conversation.AssistantPreviewAdapter;
import com.android.messaging.ui.conversation.ComposeMessageView;
import com.android.messaging.ui.conversation.ConversationFragment;
import com.android.messaging.ui.conversation.ConversationInputManager;
import com.android.messaging.ui.conversation.ConversationMessageBubbleView;
import com.android.messaging.ui.conversation.ConversationMessageView;
import com.android.messaging.ui.conversation.SimSelectorView;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediapicker.MediaPicker;
import com.android.messaging.util.Assert;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.ThreadUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as host for the compose view, the message views and the input manager; many of the host
 * callbacks below are empty or return fixed values, so only the ones with bodies affect the
 * preview.
 */
public class AssistantPreviewFragment extends BaseFragment implements
        ConversationData.ConversationDataListener,
        ComposeMessageView.IComposeMessageViewHost,
        ConversationMessageView.ConversationMessageViewHost,
        ConversationInputManager.ConversationInputHost,
        DraftMessageData.DraftMessageDataListener,
        ICallAssistantListener {


    public static final String FRAGMENT_TAG = "preview";

    // Support restoring the list scroll position
    private static final String SAVED_INSTANCE_STATE_LIST_VIEW_STATE_KEY = "conversationViewState";

    /**
     * Item distance used by scrollToPosition: a smooth scroll to a target farther away than this
     * first jumps to within 15 items of it, and a non-smooth scroll to a position below 15 goes
     * straight to the target.
     */
    private static final int JUMP_SCROLL_THRESHOLD = 15;

    /**
     * Bound to a ConversationData built with a null conversation id, either in onViewCreated or in
     * setConversationInfo; the ConversationDataListener callbacks call ensureBound to check that
     * they report on this same instance.
     */
    final Binding<ConversationData> mBinding = BindingBase.createBinding(this);
    private ImmutableBindingRef<DraftMessageData> mDraftMessageDataModel;
    private AssistantPreviewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * List layout state read from saved instance state in onViewCreated and handed to the layout
     * manager on each cursor update whose cursor is non-null.
     */
    private Parcelable mListState;

    // Used in message selection
    private ConversationMessageView mSelectedMessage;
    /**
     * Attachment chosen within mSelectedMessage; onConversationMetadataUpdated moves it to the
     * single remaining attachment, or clears the selection when it has disappeared.
     */
    private MessagePartData mSelectedAttachment;

    /**
     * Set through setHost; setConversationFocus dereferences it, so setHost must be called first.
     */
    private ConversationFragment.ConversationFragmentHost mHost;

    public ComposeMessageView mComposeMessageView;

    // Parameters
    boolean isPremiumActive;
    /**
     * Together with previewBotType, selects through the database proxy the bot that is previewed
     * and edited. This field and the other parameters below are read from the arguments in
     * onViewCreated only when there is no saved state, and they are saved and restored by the
     * Icepick class.
     */
    public String previewBotId;
    /**
     * SMS is the default that stands when neither the arguments nor restored state set a type.
     */
    public CallAssistBot.Type previewBotType = CallAssistBot.Type.SMS;
    /**
     * Menu bot id and type are given to the preview manager as its menu override when it is
     * created.
     */
    public String overrideMenuBotId;
    public CallAssistBot.Type overrideMenuBotType = CallAssistBot.Type.SMS;
    /**
     * When non-null, editClick opens the editor with it in place of a companion bot, and the
     * MASS_MESSAGING tooltip reads its name.
     */
    CallAssistMassMessage massMessage;
    /**
     * In AI mode the manager gets an AI override of true, sending shows progress and sets
     * isWaitingForAIResponse, and the simulated reply comes after 300 ms instead of 1300 ms. In
     * guest mode the first adapter is also built with its edit flag off.
     */
    public boolean forceAIMode;
    /**
     * Set by editClick before leaving for the edit screen; the next layout pass after
     * willBeDisplayed rebuilds the preview and clears it.
     */
    boolean resetOnComingBack;
    /**
     * Null until createIfNotAssistPreviewManager runs, and null again after
     * recreateAssistPreviewManager drops it; the creation method does nothing while this is
     * non-null.
     */
    private CallAssistPreviewManager callAssistPreviewManager;
    /**
     * Number the preview conversation is started with, and the number sendMessage gives as the
     * sender of each simulated incoming text.
     */
    private String callAssistPreviewPhone;
    /**
     * At most one tooltip is referenced at a time; dismissTooltipPopup closes it and clears this
     * field.
     */
    private ViewTooltip.TooltipView mPreviewTooltipPopup;
    /**
     * Armed when a manager is created with showTooltip true. It is consumed by the first
     * onSentSmsMessage that carries no extra AI message, or cleared by onFailedToCreateSmsMessage.
     */
    private boolean isWaitingToShowTooltip;

    /**
     * True from an AI-mode send until a reply arrives that is not the AI processing message, or
     * until sending fails; it is exposed through isAIWaitingForResponseMode.
     */
    private boolean isWaitingForAIResponse;

    // Touch slop of the device, kept as the scroll-to-dismiss threshold
    private int mScrollToDismissThreshold;

    /**
     * Argument keys. The premium flag and the two bot types are stored under the literal keys
     * EXTRA_BOOL, EXTRA_STRING (preview type) and EXTRA_SETTINGS (menu type), so newInstance and
     * onViewCreated must use the same literals.
     */
    public static final String EXTRA_BOT_ID = "extra_bot_id";

    public static final String EXTRA_MENU_BOT_ID = "extra_menu_bot_id";
    public static final String EXTRA_MASS_MSG = "extra_mass_msg_name";
    public static final String EXTRA_AI = "extra_ai_mode";


    /**
     * In milliseconds: a message the user just sent gets the popup animation only if animateAdd
     * sees it less than this long after its received timestamp.
     */
    public static final int MESSAGE_ANIMATION_MAX_WAIT = 500;

    /**
     * Bot types are stored as their toString values and parsed back with
     * CallAssistBot.Type.getEnum in onViewCreated, so both types must be non-null and must survive
     * that round trip. The toolbar config is assigned here, before the fragment is attached, and
     * asks for a title that is not centred, no elevation and a hidden bottom navigation.
     */
    public static AssistantPreviewFragment newInstance( final String menuBotId,
                                                        final CallAssistBot.Type menuBotType,
                                                        final String botId,
                                                        final CallAssistBot.Type botType,
                                                        final boolean isPremiumUser,
                                                        final CallAssistMassMessage massMessage,
                                                        final boolean forceAIMode)  {
        AssistantPreviewFragment newBotInfoFragment = new AssistantPreviewFragment();

        Bundle b = new Bundle();

        b.putBoolean("EXTRA_BOOL", isPremiumUser);
        b.putString(EXTRA_MENU_BOT_ID, menuBotId);
        b.putString("EXTRA_SETTINGS", menuBotType.toString());
        b.putParcelable(EXTRA_MASS_MSG, massMessage);
        b.putBoolean(EXTRA_AI, forceAIMode);
        b.putString(EXTRA_BOT_ID, botId);
        b.putString("EXTRA_STRING", botType.toString());

        newBotInfoFragment.setArguments(b);

        ToolBarConfig config = new ToolBarConfig();
        config.isTitleCentered = false;
        config.hasElevation = false;
        config.hidesBottomNavigation = true;

        newBotInfoFragment.assignToolBarConfig(config);
        return newBotInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_preview_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Turns the options menu on; setOptionsMenuVisibility can switch it later.
        setHasOptionsMenu(true);

        return view;
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read only on first creation; when saved state is present, the fields keep
        // the values they already hold.
        if(savedInstanceState == null) {
            isPremiumActive = getArguments().getBoolean("EXTRA_BOOL");
            previewBotId = getArguments().getString(EXTRA_BOT_ID);
            previewBotType = CallAssistBot.Type.getEnum(getArguments().getString("EXTRA_STRING"));
            overrideMenuBotId = getArguments().getString(EXTRA_MENU_BOT_ID);
            overrideMenuBotType = CallAssistBot.Type.getEnum(getArguments().getString("EXTRA_SETTINGS"));
            massMessage = getArguments().getParcelable(EXTRA_MASS_MSG);
            forceAIMode = getArguments().getBoolean(EXTRA_AI, false);
        }

        // Restricted means a free user looking at a bot type that isNonPremiumBot rejects. The
        // last adapter flag is on only when the preview is not restricted and, in AI mode, not in
        // guest mode; for example, a premium user in guest mode with forceAIMode gets false.
        final boolean isRestricted = !isPremiumActive && !CallAssistBot.isNonPremiumBot(previewBotType);
        // Of the three listeners, the first ignores plain clicks, the second consumes long clicks
        // by returning true, and the third calls editClick.
        mAdapter = new AssistantPreviewAdapter(
                this,
                v -> {
                },
                v -> true,
                v -> editClick(),
                !isRestricted && (!forceAIMode || !UiUtils.isGuestMode()));


        // Analytics event sent on every view creation, including a recreation.
        reportFirebaseEvent("preview_assistant_launched");

        mRecyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        // Items keep normal top-to-bottom order (reverse layout off) but stack from the end, so a
        // short preview conversation sits right above the compose view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The list is layed out from bottom to top.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        // Animate a just sent message from the compose bubble into the list
        mRecyclerView.setItemAnimator(new DefaultItemAnimator() {

            // Keep a list of view holders so that the animation can be removed if another one starts
            // on the same view holder.
            private final List<RecyclerView.ViewHolder> mAddAnimations =
                    new ArrayList<RecyclerView.ViewHolder>();

            // Keep an instance of the PopupTransitionAnimation so that it can be cancelled when
            // the animations end.
            private PopupTransitionAnimation mPopupTransitionAnimation;

            // Only the message the user just sent gets the popup animation. Its received timestamp
            // must equal the last sent timestamp recorded by InsertNewMessageAction, it must be
            // outgoing, and it must be younger than MESSAGE_ANIMATION_MAX_WAIT. For example, a
            // matching outgoing message received 200 ms ago animates, while the same message at
            // 600 ms takes the default add animation.
            @Override
            public boolean animateAdd(final RecyclerView.ViewHolder holder) {
                final ConversationMessageView view = (ConversationMessageView) holder.itemView;
                final ConversationMessageData data = view.getData();
                // Stop any existing animation
                endAnimation(holder);

                // Below is used to show the animation when a just sent message appears in the list.
                // Skip the animation if the message didn't actually arrive recently.
                final long millisecondsDelta = System.currentTimeMillis() - data.getReceivedTimeStamp();
                if (data.getReceivedTimeStamp() != InsertNewMessageAction.getLastSentMessageTimestamp()
                        || data.getIsIncoming() || millisecondsDelta >= MESSAGE_ANIMATION_MAX_WAIT) {
                    return super.animateAdd(holder);
                }

                final ConversationMessageBubbleView messageBubble =
                        (ConversationMessageBubbleView) view.findViewById(R.id.message_content);
                // Retrieve the boundaries of the draft message bubble and transition it to the
                // boundaries of final message bubble
                final Rect drawableBounds = UiUtils.getMeasuredBoundsOnScreen(mComposeMessageView);
                final View messageText = mComposeMessageView
                        .findViewById(R.id.compose_message_text);
                final Rect messageBounds = UiUtils.getMeasuredBoundsOnScreen(messageText);

                // Start from the attachment preview when it is shown, otherwise from the text
                final AttachmentPreview attachmentPreview = (AttachmentPreview)
                        mComposeMessageView.findViewById(R.id.attachment_draft_view);
                final Rect thumbnailBounds = UiUtils.getMeasuredBoundsOnScreen(attachmentPreview);
                if (attachmentPreview.getVisibility() == View.VISIBLE) {
                    drawableBounds.top = thumbnailBounds.top;
                } else {
                    drawableBounds.top = messageBounds.top;
                }
                // Offset by the padding of the message view
                drawableBounds.top -= view.getPaddingTop();
                drawableBounds.bottom = messageBounds.bottom;
                // If RTL, listview has padding on the right edge, so we adjust the placement to
                // account for that.
                drawableBounds.left += view.getPaddingRight();

                // Hide the view while we trigger the animation. We will show it when the
                // animation has finished
                view.setAlpha(0f);

                // Only the latest popup animation is kept, so endAnimations can cancel just that
                // one; earlier holders are only cleared through mAddAnimations.
                mPopupTransitionAnimation = new PopupTransitionAnimation(drawableBounds, view);
                // Runs when the transition starts after layout, so the text and timestamp widths
                // measured inside the new bubble are final before the morph begins.
                mPopupTransitionAnimation.setOnStartCallback(new Runnable() {
                    @Override
                    public void run() {
                        final int targetTextWidth = messageBounds.width();
                        // Kick off the morphing animation of the MMS thumbnail *after* the layout
                        // pass to figure out where the text is
                        attachmentPreview.onMessageAnimationStart();
                        final int targetTimestampWidth =
                                messageBubble.findViewById(R.id.message_text_and_info)
                                        .getMeasuredWidth();
                        messageBubble.kickOffMorphAnimation(targetTextWidth, targetTimestampWidth);
                    }
                });
                // Having returned true from animateAdd, the animator owes RecyclerView a
                // dispatchAddFinished call; this callback sends it and makes the hidden view
                // visible again.
                mPopupTransitionAnimation.setOnStopCallback(new Runnable() {
                    @Override
                    public void run() {
                        view.setAlpha(1f);
                        dispatchAddFinished(holder);
                    }
                });
                // Starting after layout lets the animation read where the newly added view was
                // placed.
                mPopupTransitionAnimation.startAfterLayoutComplete();
                mAddAnimations.add(holder);
                return true;
            }

            @Override
            public void endAnimation(final RecyclerView.ViewHolder holder) {
                // Only holders that had a popup animation get their view animation cleared; every
                // holder still goes through the default end handling.
                if (mAddAnimations.remove(holder)) {
                    holder.itemView.clearAnimation();
                }
                super.endAnimation(holder);
            }

            @Override
            public void endAnimations() {
                // Also reached when the user starts dragging the list, through the scroll
                // listener, so a running popup transition is cancelled rather than left playing
                // over a moving list.
                for (final RecyclerView.ViewHolder holder : mAddAnimations) {
                    holder.itemView.clearAnimation();
                }
                mAddAnimations.clear();
                if (mPopupTransitionAnimation != null) {
                    mPopupTransitionAnimation.cancel();
                }
                super.endAnimations();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Reads back the list state saved under this key; it is applied on the next cursor update.
        if (savedInstanceState != null) {
            mListState = savedInstanceState.getParcelable(SAVED_INSTANCE_STATE_LIST_VIEW_STATE_KEY);
        }
        final Activity activity = getActivity();
        final ViewConfiguration configuration = ViewConfiguration.get(activity);
        mScrollToDismissThreshold = configuration.getScaledTouchSlop();

        // This listener ends item animations when a drag starts and resets its counters when
        // scrolling stops.
        mRecyclerView.addOnScrollListener(mListScrollListener);

        mComposeMessageView = (ComposeMessageView) view.findViewById(R.id.message_compose_view_container);

        // Skips binding when setConversationInfo has already bound the conversation data before
        // the view was created.
        if(!mBinding.isBound())
            mBinding.bind(DataModel.get().createConversationData(getContext(), this, null));

        // Draft data is created with no conversation id and with this fragment as the compose
        // host; onActivityCreated later reads it back through getDraftDataModel.
        mComposeMessageView.bind(DataModel.get().createDraftMessageData(null), this);

        // The preview offers text input only, so the attachment and media buttons are hidden.
        mComposeMessageView.hideAllMediaInputButtons();

        populateSubtitleView();
    }

    /**
     * Needs the fragment view, so it can only run after onCreateView. A bot is usable when the
     * user is premium or the bot type passes isNonPremiumBot; in that case the banner is hidden
     * and the method returns. Otherwise the banner shows the premium title with its marked part
     * coloured and the icon visible. Its click handler checks the restriction again at tap time
     * and opens either the subscriptions screen or the editor.
     */
    public void populateSubtitleView() {

        final View view = getView();

        final ViewGroup group = (ViewGroup) view.findViewById(R.id.ll_preview_subtitle);
        group.setVisibility(View.VISIBLE);

        final TextView tvPreviewSubtitle = (TextView) view.findViewById(R.id.tv_preview_subtitle);


        final boolean isPremiumEnableIncludingDebugState = isPremiumActive || CallAssistBot.isNonPremiumBot(previewBotType);
        final boolean isPremiumDisabledAndNotAvailable = !isPremiumEnableIncludingDebugState;
        final boolean isBotEnabled = UiUtils.getDatabaseProxy().assistantBot(previewBotId, previewBotType).isEnabled();


        group.setVisibility(isPremiumDisabledAndNotAvailable ? View.VISIBLE : View.GONE);

        if(isPremiumEnableIncludingDebugState)
            return;

        final String highligthedText = getString(isPremiumDisabledAndNotAvailable
                ? R.string.assistant_preview_available_for_premium_title_marked :
                isBotEnabled ? R.string.assistant_preview_customize_title_marked : R.string.assistant_preview_customize_title_turn_on_marked );

        final String mainText = getString(isPremiumDisabledAndNotAvailable
                ? R.string.assistant_preview_available_for_premium_title: isBotEnabled ? R.string.assistant_preview_customize_title : R.string.assistant_preview_customize_title_turn_on);

        SpannableString str = new SpannableString(mainText);

        // indexOf returns -1 when the marked text is not found, and then no colour is applied; for
        // example, marked text that starts at index 10 and has 7 characters is coloured from 10 up
        // to 17.
        final int startIndex = mainText.indexOf(highligthedText);
        if(startIndex != -1)
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_action_color)), startIndex, startIndex + highligthedText.length(),0);

        tvPreviewSubtitle.setText(str);

        final View ivPreviewSubtitle = view.findViewById(R.id.iv_preview_subtitle);
        ivPreviewSubtitle.setVisibility(isPremiumDisabledAndNotAvailable ? View.VISIBLE : View.INVISIBLE);

        group.setOnClickListener(v ->
        {
            // Free user on a premium-only bot: open the subscriptions screen
            if( !isPremiumActive && !CallAssistBot.isNonPremiumBot(previewBotType)) {
                dismissTooltipPopup(true);
                showSubscriptionsScreen(true);
            }
            else {
                editClick();
            }
        });
    }

    /**
     * True for the seven listed SMS and follow-up types; any other value, including
     * MASS_MESSAGING, NOT_DEFINED and null, gives false.
     */
    public static boolean isPreviewSwitchSupported(final CallAssistBot.Type type){
        return type == CallAssistBot.Type.SMS ||
                type == CallAssistBot.Type.SMS_NONCONTACTS ||
                type == CallAssistBot.Type.SMS_INCOMING ||
                type == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS ||
                type == CallAssistBot.Type.SMS_OFF_HOURS ||
                type == CallAssistBot.Type.SMS_VACATION ||
                type == CallAssistBot.Type.FOLLOW_UP;
    }

    /**
     * These setters only change fields. Nothing is rebuilt until recreateAssistPreviewManager runs
     * or a new manager is created, and both read the fields again.
     */
    public void setPreviewBotId(String previewBotId) {
        this.previewBotId = previewBotId;
    }

    public void setOverrideMenuBotId(String overrideMenuBotId) {
        this.overrideMenuBotId = overrideMenuBotId;
    }

    public void setOverrideMenuBotType(CallAssistBot.Type overrideMenuBotType) {
        this.overrideMenuBotType = overrideMenuBotType;
    }

    public void setPreviewBotType(CallAssistBot.Type previewBotType) {
        this.previewBotType = previewBotType;
    }

    public void setPremiumActive(boolean premiumActive) {
        isPremiumActive = premiumActive;
    }

    public void setForceAIMode(boolean forceAIMode) {
        this.forceAIMode = forceAIMode;
    }

    /**
     * Picks the bot to edit and a companion bot for it. For the two non-contacts types, the
     * matching contacts bot is edited, and the previewed non-contacts bot is passed along after
     * being enabled through the SDK if it was off. For SMS and SMS_INCOMING, the companion is the
     * matching non-contacts bot. Any other type edits the previewed bot with no companion. The
     * method then closes the tooltip, marks the preview for a reset on return, logs an event and
     * opens AssistantEditBotFragment.
     */
    private void editClick() {

        final CallAssistBot.Type mainType = previewBotType;

        final CallAssistBot mainBot = UiUtils.getDatabaseProxy().assistantBot(previewBotId, previewBotType);

        // For the non-contacts types the contacts bot is edited and the previewed bot is passed along
        CallAssistBot botToEdit = mainBot;
        CallAssistBot incomingBotIfNeeded = null;

        if (mainType == CallAssistBot.Type.SMS_NONCONTACTS) {
            botToEdit = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS);

            // The bot is enabled before navigation, so the editor receives the non-contacts bot
            // already switched on; the same object is then passed on as the companion.
            if (!mainBot.isEnabled()) {
                mainBot.setEnabled(true);
                UiUtils.getSdkProxy().updateAssistantBot(mainBot);
            }
            incomingBotIfNeeded = mainBot;
        } else if (mainType == CallAssistBot.Type.SMS) {
            incomingBotIfNeeded = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_NONCONTACTS);
        } else if (mainType == CallAssistBot.Type.SMS_INCOMING) {
            incomingBotIfNeeded = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
        } else if (mainType == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS) {
            botToEdit = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_INCOMING);

            if (!mainBot.isEnabled()) {
                mainBot.setEnabled(true);
                UiUtils.getSdkProxy().updateAssistantBot(mainBot);
            }
            incomingBotIfNeeded = mainBot;
        }

        dismissTooltipPopup(true);
        // Makes the layout listener rebuild the preview when this fragment is shown again.
        resetOnComingBack = true;
        // A mass message takes precedence: the editor receives it in place of the companion bot.
        if (massMessage != null) {
            Bundle b = new Bundle();
            b.putString("mass_id", massMessage.getIdentifier());
            b.putString("mass_name", massMessage.getName());
            b.putString("item_category", CallAssistBot.Type.MASS_MESSAGING.toString());
            reportFirebaseEvent("nav_to_mass_bot", b);
            fragmentInteractionCallback.showFragmentOrActivity(AssistantEditBotFragment.newInstance(botToEdit, massMessage, previewBotType));

        } else {
            Bundle b = new Bundle();
            b.putString("item_name", previewBotType.toString());

            reportFirebaseEvent("nav_to_bot", b);
            fragmentInteractionCallback.showFragmentOrActivity(AssistantEditBotFragment.newInstance(botToEdit, incomingBotIfNeeded, previewBotType));
        }
    }


    /**
     * Each call registers the shared layout listener again; the listener removes itself after
     * running, so it fires once per display.
     */
    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        if(fragmentInteractionCallback != null) {
            fragmentInteractionCallback.showHideBottomNavigation(false);
        }

        doBindingAfterLayout();
    }


    /**
     * Closes the tooltip, shows the bottom navigation again and hides the keyboard when this
     * screen is hidden.
     */
    @Override
    public void willBeHidden() {
        super.willBeHidden();

        dismissTooltipPopup(true);

        if(fragmentInteractionCallback != null) {
            fragmentInteractionCallback.showHideBottomNavigation(true);
        }
        hideKeyboard(false);
    }

    /**
     * A null result means the subscription state is unknown, for example when the host activity is
     * not a ConversationListActivity, and then nothing happens. The preview is rebuilt only when
     * the known state differs from isPremiumActive; the Boolean is unboxed for that comparison.
     */
    public void refreshStateOnPremiumChange() {
        final Boolean activeBool = getSubscriptionStateResultActive();
        if(activeBool != null){
            if(activeBool != isPremiumActive)
            {
                isPremiumActive = activeBool;
                recreateAssistPreviewManager(false);
            }
        }
    }

    /**
     * Runs once per registration, because it unregisters itself first. A premium change, or a
     * pending reset after editing, rebuilds the preview with no tooltip; otherwise
     * createIfNotAssistPreviewManager(true) creates the manager on first display with the tooltip
     * armed. After a rebuild the manager already exists, so that last call does nothing. Example:
     * a first display with no change creates the manager and arms the tooltip, while coming back
     * from the editor recreates it without a tooltip.
     */
    final ViewTreeObserver.OnGlobalLayoutListener OnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            final Boolean activeBool = getSubscriptionStateResultActive();
            if(activeBool != null && activeBool != isPremiumActive)
            {
                isPremiumActive = activeBool;
                recreateAssistPreviewManager(false);
            }
            else if(resetOnComingBack)
            {
                recreateAssistPreviewManager(false);
            }
            resetOnComingBack = false;
            createIfNotAssistPreviewManager(true);
        }
    };

    public void doBindingAfterLayout() {

        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(OnGlobalLayoutListener);

    }


    /**
     * Same one-shot pattern for any view: the runnable runs on the next global layout, and the
     * listener is removed before it runs, so a layout that the runnable triggers does not call it
     * again.
     */
    public static void doAfterLayout(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                runnable.run();
            }
        });
    }

    /**
     * Does nothing while a manager exists. A new manager gets this fragment as its listener, plus
     * the preview bot and menu bot overrides; the AI override is true in AI mode and null
     * otherwise. The tooltip flag is set before the conversation starts, so the first reply can
     * show the tooltip.
     */
    private void createIfNotAssistPreviewManager(final boolean showTooltip) {
        if (callAssistPreviewManager == null) {
            callAssistPreviewManager = new CallAssistPreviewManager();
            callAssistPreviewManager.setCallAssistantListener(this);
            callAssistPreviewManager.setBotRootOverrideId(previewBotId);
            callAssistPreviewManager.setBotRootOverrideType(previewBotType);
            callAssistPreviewManager.setBotAIModeEnabledOverride(forceAIMode ? true : null);
            callAssistPreviewManager.setBotMenuOverrideId(overrideMenuBotId);
            callAssistPreviewManager.setBotMenuOverrideType(overrideMenuBotType);
            isWaitingToShowTooltip = showTooltip;

            // Guest mode uses a fixed number; otherwise the logged-in user's own phone number is
            // used.
            callAssistPreviewPhone = UiUtils.isGuestMode() ? "+16515551111" : UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber();
            callAssistPreviewManager.initConversationWithMessage(callAssistPreviewPhone);
        }
    }

    /**
     * Closes the tooltip, drops the current manager, installs a new adapter, refreshes the
     * subtitle and creates a fresh manager. The new adapter's edit flag depends only on the
     * restriction, without the guest-mode check used in onViewCreated.
     */
    public void recreateAssistPreviewManager(final boolean showTooltip) {

        dismissTooltipPopup(true);

        callAssistPreviewManager = null;


        final boolean isRestricted = !isPremiumActive && !CallAssistBot.isNonPremiumBot(previewBotType);
        mAdapter = new AssistantPreviewAdapter(
                this,
                v -> {
                },
                v -> true,
                v -> editClick(),
                !isRestricted);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        populateSubtitleView();

        createIfNotAssistPreviewManager(showTooltip);
    }

    /**
     * Subscription state is available only when the host is a ConversationListActivity, and is
     * read from its subscriptionResult; any other host yields null.
     */
    private SubscriptionStateResult getSubscriptionStateResult(){
        final Activity activity = getActivity();
        if (activity instanceof ConversationListActivity) {
            ConversationListActivity listActivity = (ConversationListActivity) activity;
            return listActivity.subscriptionResult;}

        return null;
    }

    private Boolean getSubscriptionStateResultActive(){

        final SubscriptionStateResult result = getSubscriptionStateResult();
        if(result != null) {
            // Premium is computed with the force-premium preference applied.
            return  result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
        }

        return null;}


    /**
     * Treats an unknown state as not premium.
     */
    private boolean getSubscriptionStateResultActiveBool(){
        final Boolean activeBool = getSubscriptionStateResultActive();
        return activeBool != null ? activeBool : false;
    }

    /**
     * Moves focus to the conversation data only while the host reports itself active and focused.
     */
    void setConversationFocus() {
        if (mHost.isActiveAndFocused()) {
            mBinding.getData().setFocus();
        }
    }

    /**
     * {@inheritDoc} from ConversationDataListener
     */
    @Override
    public void onConversationMessagesCursorUpdated(final ConversationData data,
                                                    final Cursor cursor, final ConversationMessageData newestMessage,
                                                    final boolean isSync) {
        // The bottom state and the distance from the bottom are captured before anything moves. On
        // a full sync the same distance from the bottom is kept: 20 items with 3 below the last
        // visible one scrolls to position 16. A single new message scrolls down when the list was
        // at the bottom or the message is outgoing; an incoming message while the list is scrolled
        // up shows a new-message snack bar if the conversation is focused.
        mBinding.ensureBound(data);

        final boolean shouldScrollToBottom = isScrolledToBottom();
        final int oldScrollPositionFromBottom = getScrollPositionFromBottom();

        if (cursor != null && mListState != null) {
            // Restore the saved list state through the layout manager
            mRecyclerView.getLayoutManager().onRestoreInstanceState(mListState);
            mListScrollListener.onScrolled(mRecyclerView, 0, 0);
        }
        if (isSync) {
            // If we're repopulating the entire conversation list adapter, we'd like to restore
            // the scroll position from the bottom as new items are added. Otherwise, we may
            // find the scroll position yanking to the bottom unnecessarily.
            final int newScrollPos = Math.max(
                    mAdapter.getItemCount() - 1 - oldScrollPositionFromBottom, 0);
            scrollToPosition(newScrollPos, false);
        } else if (newestMessage != null) {
            // Scroll to the bottom only if the new message was sent by self, or we were
            // already at the bottom of the list view. Otherwise, we'll show the "New
            // message" notification.
            if (shouldScrollToBottom || !newestMessage.getIsIncoming()) {
                // Jumps when the list is already at the bottom, and scrolls smoothly when coming
                // from further up.
                scrollToBottom(!shouldScrollToBottom);
            } else {
                if (mBinding.getData().isFocused()) {
                    UiUtils.showSnackBarWithCustomAction(getActivity(), getView().getRootView(),
                            getString(R.string.in_conversation_notify_new_message_text),
                            SnackBar.Action.createCustomAction(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollToBottom(true /*smooth*/);
                                            mComposeMessageView.hideAllComposeInputs(false /*animate*/);
                                        }
                                    },
                                    getString(R.string.in_conversation_notify_new_message_action)),
                            null /*interactions*/,
                            SnackBar.Placement.above(
                                    mComposeMessageView), false /*allowQueuing*/);
                }
            }
        }
        // Launch intent extras can ask for a position, which takes precedence, or for a message
        // id. Each extra is cleared after use, so later updates do not scroll again. The id must
        // parse as a long.
        if (cursor != null) {
            final int positionToScrollTo = getScrollToMessagePosition();
            if (positionToScrollTo >= 0) {
                if (LogUtil.isLoggable(LogUtil.BUGLE_TAG, LogUtil.VERBOSE)) {
                    LogUtil.v(LogUtil.BUGLE_TAG,
                            "onConversationMessagesCursorUpdated "
                                    + " scrollToPos: " + positionToScrollTo
                                    + " cursorCount: " + cursor.getCount());
                }
                // Scroll the selected message to the top of the list
                scrollToPosition(positionToScrollTo, true /*smooth*/);
                clearScrollToMessagePosition();
            } else {
                final String selectedMessageId = getScrollToInitialMessageId();
                if (!TextUtils.isEmpty(selectedMessageId)) {
                    // Scroll the selected message to the top of the list
                    // Need to clear previous selection first (kick off fresh binding)
                    mAdapter.setSelectedMessage(null);
                    getBaseActivity().dismissActionMode();
                    mSelectedAttachment = null;
                    final int pos = mBinding.getData().getPosition(
                            null, Long.parseLong(selectedMessageId));
                    if (pos != ConversationData.POSITION_NOT_FOUND) {
                        scrollToPosition(pos, false /*smooth*/);
                        mAdapter.setSelectedMessage(selectedMessageId);
                    }
                    clearScrollToInitialMessageId();
                }
            }
        }
        // Conversation metadata could have changed.
        getBaseActivity().invalidateActionBar();
    }

    /**
     * {@inheritDoc} from ConversationDataListener
     */
    @Override
    public void onConversationMetadataUpdated(final ConversationData data) {
        // Keeps the attachment selection valid: with one attachment left, that attachment is
        // selected, and if the selected one is gone the message selection is cleared.
        mBinding.ensureBound(data);

        if (mSelectedMessage != null && mSelectedAttachment != null) {
            final List<MessagePartData> attachments = mSelectedMessage.getData().getAttachments();
            if (attachments.size() == 1) {
                // Only one attachment left - choose that one
                mSelectedAttachment = attachments.get(0);
            } else if (!attachments.contains(mSelectedAttachment)) {
                // Our selection was deleted
                selectMessage(null /*messageView*/);
            }
        }

        mAdapter.notifyDataSetChanged();
    }


    /**
     * Binds to a conversation with a null id if nothing is bound yet; if a binding exists, asserts
     * that it is also for a null id.
     */
    public void setConversationInfo(final Context context) {

        if (!mBinding.isBound()) {
            mBinding.bind(DataModel.get().createConversationData(context, this, null));
        } else {
            Assert.isTrue(TextUtils.equals(mBinding.getData().getConversationId(), null));
        }
    }

    /**
     * Unbinds the compose view before the conversation binding; both steps are guarded, so an
     * early destroy does not unbind what was never bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mComposeMessageView != null) {
            mComposeMessageView.unbind();
        }
        if (mBinding != null && mBinding.isBound()) {
            mBinding.unbind();
        }
    }

    private void selectMessage(final ConversationMessageView messageView) {
        selectMessage(messageView, null /*messagePartData*/);
    }

    /**
     * A null view clears the adapter selection, ends action mode and drops the attachment;
     * otherwise the message id is handed to the adapter.
     */
    private void selectMessage(final ConversationMessageView messageView,
                               final MessagePartData attachmentToSelect) {
        mSelectedMessage = messageView;
        if (messageView == null) {
            mAdapter.setSelectedMessage(null);
            getBaseActivity().dismissActionMode();
            mSelectedAttachment = null;
            return;
        }
        mSelectedAttachment = attachmentToSelect;
        mAdapter.setSelectedMessage(messageView.getData().getMessageId());
    }

    /**
     * Overwrites the extra in the activity intent with -1, the same value
     * getScrollToMessagePosition returns when no position is requested.
     */
    private void clearScrollToMessagePosition() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        intent.putExtra(UIIntents.UI_INTENT_EXTRA_MESSAGE_POSITION, -1);
    }

    /**
     * Puts a null id, so getScrollToInitialMessageId reports nothing the next time.
     */
    private void clearScrollToInitialMessageId() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        intent.putExtra(UIIntents.UI_INTENT_EXTRA_SELECTED_MESSAGE_ID, (String) null);
    }

    /**
     * A smooth scroll first jumps to within JUMP_SCROLL_THRESHOLD items when the target is far
     * away. With first visible 2 and target 40 it jumps to 25 and then slides; with first visible
     * 50 and target 10 it jumps to 25, capped at the last index. A non-smooth scroll aims one item
     * past a target at 15 or beyond that is not the last item, so target 20 of 30 scrolls to 21,
     * while 5 or 29 scroll to themselves; target 0 is also pinned with zero offset.
     */
    private void scrollToPosition(final int position, final boolean smooth) {
        if (smooth) {
            final LinearLayoutManager layoutManager =
                    (LinearLayoutManager) mRecyclerView.getLayoutManager();

            // Check if the current visible range contains the new position. If not, jump to the
            // edge of current visible range and then slide to the new position for smoothScroll,
            // which only proceeds to a certain number of items from current position no matter
            // how far away the target is.
            final int visiblePos = layoutManager.findFirstVisibleItemPosition();
            final int deltaFromVisible = position - visiblePos;
            int jumpPos = -1;
            if (deltaFromVisible > JUMP_SCROLL_THRESHOLD) {
                jumpPos = Math.max(0, position - JUMP_SCROLL_THRESHOLD);
            } else if (deltaFromVisible < -JUMP_SCROLL_THRESHOLD) {
                jumpPos = Math.min(layoutManager.getItemCount() - 1,
                        position + JUMP_SCROLL_THRESHOLD);
            }
            if (jumpPos != -1) {
                mRecyclerView.scrollToPosition(jumpPos);
            }
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            // Scroll to the target item and then adjust the offset a bit to make the item fully
            // visible.
            final LinearLayoutManager layoutManager =
                    (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // If the item is in the preloading range and is not the last item, estimate where the
            // position would be in the fully visible window and scroll to there, in case the item
            // at desired position is showing an empty view without height that will mess up the
            // layout. If the target item is already within the visible window or is the last item,
            // use the target position as the scroll position.
            int positionToScrollTo;
            if (position < JUMP_SCROLL_THRESHOLD
                    || position >= mAdapter.getItemCount() - 1) {
                positionToScrollTo = position;
            } else {
                positionToScrollTo = position + 1;
            }
            mRecyclerView.scrollToPosition(positionToScrollTo);
            if (position == 0) {
                // Make sure the first item is fully visible when the header is visible.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * Reads the selected message id from the activity's intent, or returns null when there is no
     * activity or no intent.
     */
    private String getScrollToInitialMessageId() {
        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        final Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        return intent.getStringExtra(UIIntents.UI_INTENT_EXTRA_SELECTED_MESSAGE_ID);
    }

    /**
     * Same lookup for a requested position, defaulting to -1.
     */
    private int getScrollToMessagePosition() {
        final Activity activity = getActivity();
        if (activity == null) {
            return -1;
        }
        final Intent intent = activity.getIntent();
        if (intent == null) {
            return -1;
        }
        return intent.getIntExtra(UIIntents.UI_INTENT_EXTRA_MESSAGE_POSITION, -1);
    }

    /**
     * An empty list has no last position, so nothing happens.
     */
    private void scrollToBottom(final boolean smooth) {
        if (mAdapter.getItemCount() > 0) {
            scrollToPosition(mAdapter.getItemCount() - 1, smooth /*smooth*/);
        }
    }

    /**
     * The list is redrawn when subscription data arrives.
     */
    @Override
    public void onSubscriptionListDataLoaded(final ConversationData data) {
        mBinding.ensureBound(data);

        mAdapter.notifyDataSetChanged();
    }

    /*
     * {@inheritDoc} from ConversationDataListener
     */
    @Override
    public void onConversationParticipantDataLoaded(final ConversationData data) {
        mBinding.ensureBound(data);
        mBinding.getData().getParticipantsLoaded();

        getBaseActivity().invalidateActionBar();

        // The list was hidden in onActivityCreated and becomes visible once participants have
        // loaded.
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    // Scroll listener used on the list view
    private final RecyclerView.OnScrollListener mListScrollListener =
            new RecyclerView.OnScrollListener() {
                // Keep track of the cumulative scroll delta reported since the last onScrollStateChanged
                private int mCumulativeScrollDelta;
                // Remember the current state
                private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
                private boolean mWasScrolledToBottom = true;
                // Remember if we've handled the current list movement or not
                private boolean mScrollToDismissHandled;

                // Idle resets the accumulated delta and the handled flag for the next gesture.
                // Dragging ends any running item animation, which cancels a popup transition in
                // progress.
                @Override
                public void onScrollStateChanged(final RecyclerView view, final int scrollState) {
                    switch (scrollState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            mCumulativeScrollDelta = 0;
                            mScrollToDismissHandled = false;
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            mRecyclerView.getItemAnimator().endAnimations();
                            break;
                    }
                    mScrollState = scrollState;
                }
            };

    public void setHost(final ConversationFragment.ConversationFragmentHost host) {
        mHost = host;
    }

    /**
     * Order matters here. The list stays hidden until participants load. The binding must already
     * hold data before init starts its loaders. The input manager needs the compose view and its
     * draft model, both set up in onViewCreated. The draft reference is taken last, so
     * onDraftChanged can check incoming data against it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView.setVisibility(View.INVISIBLE);
        // Do all the initialization we couldn't do when just adding the fragment to the
        // activity here. It is guaranteed that the fragment has already gone through its
        // onCreate()/onCreateView() calls by the time we receive onActivityCreated().
        mBinding.ensureBound();

        mBinding.getData().init(getLoaderManager(), mBinding);

        final ConversationInputManager inputManager = new ConversationInputManager(getActivity(),
                this, mComposeMessageView, getBaseActivity(),
                getFragmentManagerToUse(), mBinding, mComposeMessageView.getDraftDataModel(),
                savedInstanceState);

        mComposeMessageView.setInputManager(inputManager);
        mComposeMessageView.setConversationDataModel(BindingBase.createBindingReference(mBinding));

        // Update action bar icons/shared menu provider.
        getBaseActivity().invalidateActionBar();

        mDraftMessageDataModel =
                BindingBase.createBindingReference(mComposeMessageView.getDraftDataModel());
        // Registering as a listener routes draft changes to onDraftChanged.
        mDraftMessageDataModel.getData().addListener(this);
    }

    /**
     * Returns the child fragment manager on API level 17 and above, otherwise the fragment manager.
     */
    private FragmentManager getFragmentManagerToUse() {
        // Uses the child fragment manager on JB MR1 and newer, and the fragment's own manager
        // before that.
        return OsUtil.isAtLeastJB_MR1() ?
                getChildFragmentManager() : getFragmentManager();
    }

    /**
     * Clears both waiting flags. Only while the fragment is still added does it reset the compose
     * view's media picker and refresh its visuals.
     */
    @Override
    public void onFailedToCreateSmsMessage(String phoneNumber, String msgText) {
        isWaitingToShowTooltip = false;
        isWaitingForAIResponse = false;

        if(mComposeMessageView != null && this.isAdded()) {
            mComposeMessageView.resetMediaPickerState();
            mComposeMessageView.updateVisualsOnDraftChanged();
        }
    }

    @Override
    public void onReadyToSentSmsText(String phoneNumber, String msgText, MessageAssistantData assistantData) {

    }

    /**
     * Every message the preview manager produces is added to the list. Unless it is the AI
     * processing message, the wait for an AI answer ends and the compose view is reset. If the
     * tooltip is armed and no extra AI message follows, it is shown 500 ms later, once only, and
     * skipped if the fragment has been removed by then.
     */
    @Override
    public void onSentSmsMessage(final ConversationMessageData data, MessageAssistantData messageAssistantData) {
        mAdapter.addConversationMessage(data);

        if(messageAssistantData == null || !(messageAssistantData.getActionType() == MessageAssistantData.ActionType.ASSISTANT_AI_SENT_PROCESSING_MSG))
        {
            isWaitingForAIResponse = false;

            if(mComposeMessageView != null) {
                mComposeMessageView.resetMediaPickerState();
                mComposeMessageView.updateVisualsOnDraftChanged();
            }

        }
        scrollToBottom(true);
        if (isWaitingToShowTooltip && (messageAssistantData == null || !messageAssistantData.aiChatDataHasExtraMsg())) {
            isWaitingToShowTooltip = false;
            mMainHandler.postDelayed(() -> {
                if (!isAdded()) {
                    return;
                }
                showPreviewTooltip();
            }, 500);
        }
    }
    @Override
    public boolean shouldShowSubjectEditor() {
        return true;

    }

    /**
     * The empty callbacks from here on leave closing, attachment changes, SIM selection and limit
     * warnings without any effect in the preview.
     */
    @Override
    public void closeConversation(String phoneNumber) {

    }

    @Override
    public void onAttachmentsChanged(boolean isAttachmentLoading) {

    }

    @Override
    public Uri getSelfSendButtonIconUri() {
        return null;
    }

    @Override
    public void showHideSimSelector(boolean animate) {

    }

    @Override
    public void warnOfExceedingMessageLimit(boolean isSmsWarning, boolean isMmsWarning) {

    }

    @Override
    public boolean shouldHideAttachmentsWhenSimSelectorShown() {
        return false;
    }

    @Override
    public void sendMenuAssistant() {

    }

    @Override
    public int getSimSelectorItemLayoutId() {
        return -1;
    }

    @Override
    public void warnOfMissingActionConditions(final boolean sending,
                                              final Runnable actionToRetry) {
        // no op
    }

    @Override
    public void promptForSelfPhoneNumber() {
        // no op
    }


    /**
     * Replaces any open tooltip with one whose text depends on the bot type, falling back to the
     * general help text for SMS and for unlisted types; MASS_MESSAGING needs a non-null
     * massMessage for its name. The popup is two thirds of the screen wide, 720 pixels on a
     * 1080-pixel screen, and is placed over the list at the vertical offset worked out below.
     */
    private void showPreviewTooltip() {

        dismissTooltipPopup(true);

        final View view = getLayoutInflater().inflate(R.layout.assistant_tooltip, null);

        final TextView tvText = (TextView) view.findViewById(R.id.tv_primary_text);
        tvText.setText(getString(R.string.bubble_preview_help));

        if (previewBotType != CallAssistBot.Type.NOT_DEFINED) {

            switch (previewBotType) {

                case SMS:
                    break;
                case SMS_NONCONTACTS: {
                    tvText.setText(getString(R.string.bubble_preview_help_sms_noncontacts));
                    break;
                }
                case SMS_INCOMING: {
                    tvText.setText(getString(R.string.bubble_preview_help_sms_incoming));
                    break;
                }
                case SMS_INCOMING_NONCONTACTS: {
                    tvText.setText(getString(R.string.bubble_preview_help_sms_incoming_noncontacts));
                    break;
                }
                case SMS_OFF_HOURS:
                    tvText.setText(getString(R.string.bubble_preview_help_off_hours));
                    break;
                case SMS_VACATION:
                    tvText.setText(getString(R.string.bubble_preview_help_vacation));
                    break;
                case FOLLOW_UP:
                    tvText.setText(getString(R.string.bubble_preview_help_follow_up));
                    break;
                case MASS_MESSAGING:
                    tvText.setText(getString(R.string.bubble_preview_help_mass_messaging, massMessage.getName()));
                    break;
            }
        }
        tvText.setMaxLines(Integer.MAX_VALUE);



        final Context context = getContext();
        if (context == null) {
            return;
        }

        final int width = context.getResources().getDisplayMetrics().widthPixels;
        ((ViewGroup) view.findViewById(R.id.main_content)).getLayoutParams().width = width * 2 / 3;


        // Without laid-out messages the tooltip starts 30% down the screen, 720 pixels on a
        // 2400-pixel display. With messages, their summed height is subtracted from the list
        // height, which with stacking from the end gives the space above the first message; a
        // margin is added, larger when the adapter shows edit. A 1500-pixel list with 600 pixels
        // of messages and a margin of 24 gives 924, and distanceWithView receives the negative of
        // that value.
        int estimateYToStart = (int) Math.round(context.getResources().getDisplayMetrics().heightPixels * 0.3);

        if (mRecyclerView != null && mRecyclerView.getChildCount() > 0) {

            int offset = 0;
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                final View childAt = mRecyclerView.getChildAt(i);
                if (childAt != null) {
                    offset += childAt.getHeight();
                }
            }

            if (offset > 0) {
                estimateYToStart = getResources().getDimensionPixelOffset(mAdapter.isShowEdit() ? R.dimen.spacing_large : R.dimen.preview_tooltip_margin_small) + mRecyclerView.getHeight() - offset;
            }

        }
        mComposeMessageView.clearFocus();
        // A fragment without a view gets no popup; this is logged at verbose level.
        if (getView() == null) {
            LogUtil.v(LogUtil.BUGLE_TAG, "showPreviewTooltip - fragment has no view");
            return;
        }
        mPreviewTooltipPopup = ViewTooltip
                .on(this, mRecyclerView)
                .customView(view)
                .shadowColor(getResources().getColor(R.color.c10_black_25_transparent))
                .withShadow(true)
                .autoHide(false, 0)
                .clickToHide(true)
                .corner(getResources().getDimensionPixelSize(R.dimen.tooltip_dialog_radius))
                .arrowWidth(getResources().getDimensionPixelSize(R.dimen.spacing_mid_normal))
                .arrowHeight(getResources().getDimensionPixelSize(R.dimen.spacing_large))
                .position(ViewTooltip.Position.TOP)
                .color(getResources().getColor(R.color.primary_purple, null))
                .distanceWithView(-estimateYToStart)
                .animation(new ViewTooltip.TooltipAnimation() {
                    // Fades the tooltip in. If its top would sit above the fragment's top on
                    // screen, it is moved down by the fragment's screen y; for example, a fragment
                    // top at 200 and a tooltip at 150 give a 200-pixel translation.
                    @Override
                    public void animateEnter(final View view, final Animator.AnimatorListener listener) {
                        final View fragmentView = getView();
                        if (fragmentView == null) {
                            LogUtil.v(LogUtil.BUGLE_TAG, "showPreviewTooltip - fragment has no view (2)");
                            return;
                        }
                        view.setAlpha(0);
                        int[] location = new int[2];
                        fragmentView.getLocationOnScreen(location);
                        int[] location2 = new int[2];
                        view.getLocationOnScreen(location2);
                        final int cutoff = location[1];
                        if (cutoff > location2[1]) {
                            view.setTranslationY(cutoff);
                        }
                        view.animate().alpha(1f);
                    }

                    // Exit just hides the view without animating it.
                    @Override
                    public void animateExit(View view, Animator.AnimatorListener listener) {
                        view.setAlpha(0);
                    }
                })
                .onHide(view1 -> {
                    // Whenever the tooltip hides, the reference is cleared and the compose view
                    // resumes.
                    dismissTooltipPopup(true);
                    mComposeMessageView.resumeComposeMessage();
                })
                .show();
    }

    /**
     * Does nothing when no tooltip is open. closeNow closes at once and close goes through the
     * popup's normal closing; the reference is cleared either way.
     */
    private void dismissTooltipPopup(final boolean immediately) {
        if (mPreviewTooltipPopup != null) {
            if (immediately) {
                mPreviewTooltipPopup.closeNow();
            } else {
                mPreviewTooltipPopup.close();
            }
            mPreviewTooltipPopup = null;
        }
    }

    /**
     * sendMessage does nothing unless all required permissions are granted.
     */
    @Override
    public boolean isReadyForAction() {
        return OsUtil.hasAllRequiredPermissions();
    }

    @Override
    public boolean showProgressOnSend() {
        // Progress on send is requested only in AI mode.
        return forceAIMode;
    }

    @Override
    public boolean isAIWaitingForResponseMode() {
        return isWaitingForAIResponse;
    }


    @Override
    public void onStartComposeMessage() {

    }

    @Override
    public int overrideCounterColor() {
        return -1;
    }

    /**
     * Focusing the text field closes the tooltip at once.
     */
    @Override
    public void onComposeEditTextFocused() {

        dismissTooltipPopup(true);
    }

    @Override
    public void onDraftAttachmentLimitReached(final DraftMessageData data) {

    }

    @Override
    public void onDraftAttachmentLoadFailed() {

    }

    @Override
    public void onMessageClick(ConversationMessageView view) {

    }

    @Override
    public boolean onAttachmentClick(final ConversationMessageView messageView,
                                     final MessagePartData attachmentToSelect, final Rect imageBounds,
                                     final boolean longPress) {
        return false;
    }

    @Override
    public int getAttachmentsClearedFlags() {
        return DraftMessageData.ATTACHMENTS_CHANGED;
    }

    @Override
    public void notifyOfAttachmentLoadFailed() {
        UiUtils.showToastAtBottom(R.string.attachment_load_failed_dialog_message);
    }


    /**
     * Implements IComposeMessageViewHost * {@inheritDoc}
     */
    @Override
    public SimSelectorView getSimSelectorView() {
        // Requires the fragment view; the SIM selector is looked up again on each call.
        return (SimSelectorView) getView().findViewById(R.id.sim_selector);
    }

    /**
     * Implements IComposeMessageViewHost * {@inheritDoc}
     */
    @Override
    public void sendMessage(final MessageData message) {
        // Adds the user's text to the list, resets the media picker, scrolls down and records the
        // interaction. Then, after 300 ms in AI mode or 1300 ms otherwise, it passes the text to
        // the preview manager as an SMS received from callAssistPreviewPhone, and the reply
        // reaches onSentSmsMessage. The manager must exist when the delayed call runs.
        if (isReadyForAction()) {
            message.consolidateText();
            mAdapter.addMessage(message);
            mComposeMessageView.resetMediaPickerState();
            if(forceAIMode)
                isWaitingForAIResponse = true;

            scrollToBottom(true);

            Bundle b = new Bundle();
            b.putString("item_name", message.getMessageText() );

            reportFirebaseEvent("preview_assistant_interaction",  b);
            // Records in preferences that the user has tried the preview at least once.
            BuglePrefs.getAppPrefs().setUserInteractedPreviewOnce(true);

            final int loadingTime = 1300;
            final int loadingTimeForce = 300;

            // Let the preview assistant answer the message as if it was received
            ThreadUtil.getMainThreadHandler().postDelayed(() -> callAssistPreviewManager.onReceiveSmsMessage(-1,0, callAssistPreviewPhone, message.getMessageText()), forceAIMode ? loadingTimeForce : loadingTime);


        }
    }

    /**
     * Implements IComposeMessageViewHost * {@inheritDoc}
     */
    @Override
    public int getConversationSelfSubId() {
        // Falls back to the default self subscription id when no self participant matches the
        // compose view's self id.
        final String selfId = mComposeMessageView.getConversationSelfId();
        final ParticipantData self =
                mBinding.getData().getSelfParticipantById(selfId);
        return self == null ? ParticipantData.DEFAULT_SELF_SUB_ID : self.getSubId();
    }

    /**
     * Implements IComposeMessageViewHost * {@inheritDoc}
     */
    @Override
    public SubscriptionListData.SubscriptionListEntry getSubscriptionEntryForSelfParticipant(final String selfParticipantId,
                                                                        final boolean excludeDefault) {
        return mBinding.getData().getSubscriptionEntryForSelfParticipant(selfParticipantId,
                excludeDefault);
    }

    @Override
    public MediaPicker createMediaPicker() {
        return new MediaPicker(getActivity());
    }

    /**
     * Implements IComposeMessageViewHost * {@inheritDoc}
     */
    @Override
    public void selectSim(final SubscriptionListData.SubscriptionListEntry subscriptionData) {
        mComposeMessageView.selectSim(subscriptionData);
    }

    @Override
    public void dismissActionMode() {
        getBaseActivity().dismissActionMode();
    }

    @Override
    public void setOptionsMenuVisibility(final boolean visible) {
        setHasOptionsMenu(visible);
    }

    @Override
    public void invalidateActionBar() {
        getBaseActivity().invalidateActionBar();
    }

    @Override
    public void showAttachmentChooser() {

    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    /**
     * {@inheritDoc} from DraftMessageDataListener
     */
    @Override
    public void onDraftChanged(final DraftMessageData data, final int changeFlags) {
        // Only checks that the change belongs to the draft this fragment references.
        mDraftMessageDataModel.ensureBound(data);
    }

    /**
     * @return true if the list view is scrolled to the bottom
     */
    private boolean isScrolledToBottom() {
        // An empty list counts as at the bottom. Otherwise the last visible position plus one must
        // equal the item count, and the last child's bottom must lie within the list height; when
        // the layout manager reports no position, it is recovered from the last child's item id.
        // For example, 10 items with position 9 visible and a bottom of 1490 in a 1500-pixel list
        // count as at the bottom.
        if (mRecyclerView.getChildCount() == 0) {
            // Fully scrolled to bottom with no items in the list.
            return true;
        }
        // Check the last child by position and by pixel
        final View lastChild =
                mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1);
        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if (lastVisiblePosition < 0) {
            final long lastVisibleId = mRecyclerView.getChildItemId(lastChild);
            final RecyclerView.ViewHolder lastVisibleViewHolder =
                    mRecyclerView.findViewHolderForItemId(lastVisibleId);
            if (lastVisibleViewHolder != null) {
                lastVisiblePosition = lastVisibleViewHolder.getAdapterPosition();
            }
        }
        return (lastVisiblePosition + 1 == mRecyclerView.getAdapter().getItemCount()
                && lastChild.getBottom() <= mRecyclerView.getHeight());
    }

    /**
     * Counts the items below the last visible one, never going below zero: 20 items with position
     * 15 last visible gives 4, and with nothing visible, position -1 gives 20.
     */
    private int getScrollPositionFromBottom() {
        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) mRecyclerView.getLayoutManager();
        final int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        return Math.max(mAdapter.getItemCount() - 1 - lastVisiblePosition, 0);
    }


    /**
     * The base fragment's live support UI is turned off for this screen.
     */
    @Override
    protected boolean showsLiveSupportUI() {
        return false;
    }

    @Override
    public void onAttachmentsCleared() {

    }

    @Override
    public void showSelectContactsFragment() {
        UIIntents.get().launchSelectContactActivity(getBaseActivity(), false, 134);
    }

    @Override
    public void displayPhoto(Uri photoUri, Rect imageBounds, boolean isDraft) {

    }

}
