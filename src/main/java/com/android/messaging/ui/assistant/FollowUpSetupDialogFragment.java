/*
 * A dialog, opened for one call-assist interaction, that previews the follow-up bot's welcome text
 * and root menu and lets the user send that menu to the caller by WhatsApp or SMS, or add or
 * remove the caller on the bot's reply blacklist. setupDialog inflates and binds the views, reads
 * the interaction from the arguments and calls populateFollowUp. populateFollowUp reloads both
 * bots from the database and derives the title, menu preview, error state and button labels. The
 * click handlers build the message with createTextToSend and then send it directly, or open a
 * conversation through GetOrCreateConversationAction and its listener callbacks, or park it in
 * prefs until read-notification access is granted. mLastClickTime is a shared 200 ms debounce, and
 * mMonitor tracks the single in-flight conversation request.
 */
package com.android.messaging.ui.assistant;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.action.ActionMonitor;
import com.android.messaging.datamodel.action.GetOrCreateConversationAction;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.sms.CallAssistantExternalAppManager;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.sms.ICallAssistantManager;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.Assert;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.firebase.analytics.FirebaseAnalytics;

import icepick.State;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpSetupDialogFragment extends BaseDialogFragment
        implements GetOrCreateConversationAction.GetOrCreateConversationActionListener, EnableReadNotificationsRequiredDialogFragment.OnDialogListener {
    public static final String DIALOG_TAG = "follow_up_dialog_tag";
    /**
     * Key under which newInstance stores the interaction and setupDialog reads it back.
     */
    private static final String EXTRA_ITEM = "extra_item";

    /**
     * Used in smsClick to format the sender's name inside the thank-you text.
     */
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    @BindView(R.id.tv_notnow)
    TextView mCancel;
    @BindView(R.id.iv_welcome)
    ImageView mWelcomeEditIcon;
    @BindView(R.id.tv_options)
    TextView mOptions;
    @BindView(R.id.et_welcome)
    MaterialEditText mWelcomeEditText;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ll_follow_whatsapp)
    ViewGroup mFollowWhatsapp;
    @BindView(R.id.ll_follow_sms)
    ViewGroup mFollowSms;
    @BindView(R.id.ll_follow_ignore)
    ViewGroup mFollowIgnore;
    @BindView(R.id.iv_follow_ignore)
    ImageView mFollowIgnoreImageView;
    @BindView(R.id.pb_follow_loading)
    ProgressBar mFollowIgnoreProgress;
    @BindView(R.id.tv_follow_ignore)
    TextView mFollowIgnoreTextView;
    @BindView(R.id.ll_actions)
    ViewGroup mActionsGroup;
    @BindView(R.id.fl_learn_more)
    ViewGroup mLearnMore;
    @BindView(R.id.tv_learn_more)
    TextView mLearnMoreTextView;
    @BindView(R.id.ll_subscription_error)
    ViewGroup mFollowUpError;
    @BindView(R.id.tv_subscription_error)
    TextView mFollowUpErrorTextView;

    /**
     * Focus target for cleatFocus; moving focus here takes it off the welcome editor, and the
     * editor's focus listener then shows the action row again.
     */
    @BindView(R.id.v_focus_stub)
    View focusStubView;

    /**
     * Created lazily on the first populateFollowUp and reused on later repopulations.
     */
    private PhoneNumberUtil phoneUtil;
    /**
     * Read from the arguments in setupDialog; supplies the sender number and name for the title,
     * the blacklist check and every send path.
     */
    private CallAssistInteraction interaction;
    /**
     * Non-null only while a conversation lookup started by smsClick is pending; it blocks a second
     * lookup and is cleared by both callbacks and by onDestroyView.
     */
    private GetOrCreateConversationAction.GetOrCreateConversationActionMonitor mMonitor;

    @State
    String textToSend;
    @State
    CallAssistBot assistBot;
    @State
    CallAssistBot commonBot;

    /**
     * Copies the trimmed editor text into assistBot's welcome message on every edit, so an unsaved
     * edit is part of the bot that populateFollowUp and createTextToSend build from.
     */
    private TextWatcher chatbotwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mWelcomeEditText != null)
                assistBot.setWelcomeMessage(mWelcomeEditText.getText().toString().trim());
        }
    };
    /**
     * Shared by editClick, whatsappClick, smsClick and disableNotifClick: a tap within 200 ms of
     * the last accepted one is dropped. continueClick calls smsClick directly, so smsClick is
     * subject to the same window.
     */
    private long mLastClickTime = 0;

    public static FollowUpSetupDialogFragment newInstance(CallAssistInteraction mItem) {
        // Capacity 1, since the only argument is the interaction.
        Bundle bundle = new Bundle(1);
        FollowUpSetupDialogFragment followUpSetupFragment = new FollowUpSetupDialogFragment();
        bundle.putParcelable(EXTRA_ITEM, mItem);
        followUpSetupFragment.setArguments(bundle);
        return followUpSetupFragment;
    }

    /**
     * Unregisters a pending conversation request so its callbacks don't reach a fragment without
     * views, then nulls it so a later smsClick can start a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMonitor != null) {
            mMonitor.unregister();
        }
        mMonitor = null;
    }

    /**
     * Order matters: views must be bound and interaction read before populateFollowUp, which uses
     * both. The transparent background is inset by the horizontal margin, so the content sits away
     * from the screen edges.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.follow_up_setup_dialog_fragment, null);
        dialog.setContentView(view);

        ColorDrawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
        int dialogHorizontalMargin = getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin);
        InsetDrawable dialogBackgroundDrawable = new InsetDrawable(backgroundDrawable, dialogHorizontalMargin);
        dialog.getWindow().setBackgroundDrawable(dialogBackgroundDrawable);

        ButterKnife.bind(this, view);

        interaction = getArguments().getParcelable(EXTRA_ITEM);

        populateFollowUp();
    }

    public void populateFollowUp() {
        String oldWelcome = assistBot != null ? assistBot.getWelcomeMessage() : null;

        SubscriptionStateResult result = getSubscriptionStateResult();
        boolean isPremium = false;
        // With no cached subscription result, a fresh state is requested from the SDK and the user
        // counts as non-premium for this pass, which shows the error state.
        if(result == null) {
            UiUtils.getSdkProxy().getAssistantSubscriptionState();
        }
        else {
            isPremium = result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
        }
        assistBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, CallAssistBot.Type.FOLLOW_UP);
        commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        if (oldWelcome != null) {
            assistBot.setWelcomeMessage(oldWelcome);
        }

        Context ctx = Factory.get().getApplicationContext();

        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(ctx);
        }

        String senderNameOrNumber = interaction.getSenderNameOrNumber();
        // Non-contacts show the raw number in displayable form; contacts show their stored name.
        mTitle.setText(String.format(getString(R.string.follow_dialog_title), !interaction.isSenderIsContact()
                ? UiUtils.getDisplayablePhoneNumber(ctx, phoneUtil, senderNameOrNumber)
                : senderNameOrNumber));

        // The watcher is detached while the text is filled in so the programmatic setText doesn't
        // write back into assistBot; it is reattached afterwards.
        mWelcomeEditText.removeTextChangedListener(chatbotwatcher);
        mWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);


        mWelcomeEditText.setText(assistBot.getWelcomeMessage());
        mWelcomeEditText.addTextChangedListener(chatbotwatcher);
        mWelcomeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mActionsGroup.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                mWelcomeEditText.requestLayout();
            }
        });

        CallAssistStep customizedRootStep = assistBot.getFirstStepCustomized(commonBot);
        String openingMessage = customizedRootStep.getOpeningMessage();
        customizedRootStep.setOpeningMessage(null);
        CallAssistBot holderBot = new CallAssistBot(assistBot, customizedRootStep);
        String menuText = CallAssistantManager.getRootMenuFullText(holderBot, 100, true, true, true);
        if (menuText == null) {
            menuText = "";
        } else {
            // Doubles line spacing in the preview, e.g. "1. A\n2. B" becomes "1. A\n\n2. B".
            menuText = menuText.replace("\n", "\n\n");
        }
        mOptions.setText(menuText);
        customizedRootStep.setOpeningMessage(openingMessage);

        boolean isError = false;
        // Error when the user isn't premium or the bot is disabled; when both hold, the message
        // names the subscription.
        if (!isPremium || !assistBot.isEnabled()) {
            isError = true;
        }
        mFollowUpError.setVisibility(isError ? View.VISIBLE : View.GONE);

        if (isError) {
            mFollowUpErrorTextView.setText(!isPremium
                    ? R.string.follow_dialog_assistant_subscription_off
                    : R.string.follow_dialog_assistant_turned_off);
        }

        // The ignore row acts as a toggle, and this membership decides its icon and label.
        boolean isIgnored = assistBot.getReplyToContactsBlacklist().contains(interaction.getSenderPhoneNumber());

        mFollowIgnore.setVisibility(isError ? View.GONE : View.VISIBLE);
        mFollowIgnoreImageView.setImageDrawable(getResources().getDrawable(isIgnored ? R.drawable.ic_person_add_dark : R.drawable.ic_disable_followup_notif, null));
        mFollowIgnoreTextView.setText(isIgnored ? R.string.follow_dialog_follow_up_enable : R.string.follow_dialog_follow_up_disable);
        // Only disableNotifClick makes the spinner visible, so a repopulation while it shows
        // reports the toggle's outcome as a toast.
        if (mFollowIgnoreProgress.getVisibility() == View.VISIBLE) {
            UiUtils.showToastAtBottom(isIgnored ? R.string.follow_dialog_ignore_success : R.string.follow_dialog_suggest_success);
        }

        mFollowIgnoreImageView.setVisibility(View.VISIBLE);
        mFollowIgnoreProgress.setVisibility(View.GONE);


        // In the error state the send rows stop responding, and the bottom button turns into an
        // upsell or enable action instead of Send.
        mFollowWhatsapp.setClickable(!isError);
        mFollowSms.setClickable(!isError);
        mLearnMore.setVisibility(View.VISIBLE);
        if (isError) {
            mLearnMoreTextView.setText(!isPremium
                    ? R.string.assistant_subscription_learn_more
                    : R.string.follow_dialog_enable_follow_up);
        } else {
            mLearnMoreTextView.setText(R.string.action_send);
        }

        // Keeps the action row hidden while the editor has focus, matching the focus listener.
        boolean hasFocus = mWelcomeEditText.hasFocus();
        mActionsGroup.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns null when the host isn't a ConversationListActivity or it has no result yet; both
     * callers then treat the user as non-premium.
     */
    protected SubscriptionStateResult getSubscriptionStateResult() {
        FragmentActivity activity = getActivity();
        ConversationListActivity conversationListActivity = null;
        if(activity instanceof ConversationListActivity)
            conversationListActivity = (ConversationListActivity) activity;
        SubscriptionStateResult result = null;
        if(conversationListActivity != null)
            result = conversationListActivity.subscriptionResult;
        return result;
    }

    public void cleatFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on each resume: the window takes the full width, and the inset background
        // supplies the side margins.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    @OnClick(R.id.tv_notnow)
    void cancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_learn_more)
    void continueClick() {
        FragmentActivity activity = getActivity();
        // The SMS send path dismisses on its own, so its conversation monitor stays registered.
        boolean sendsBySms = false;

        if (activity instanceof ConversationListActivity) {
            SubscriptionStateResult result = getSubscriptionStateResult();
            boolean isPremium = false;
            if (result != null) {
                isPremium = result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
            }
            if (isPremium) {
                // This local shadows the field and reads the stored bot, so the enabled check
                // ignores unsaved edits.
                CallAssistBot assistBot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.FOLLOW_UP);
                if (assistBot != null) {
                    if (!assistBot.isEnabled()) {
                        ((ConversationListActivity) activity).showFragmentOrActivity(AssistantEditBotFragment.newInstance(assistBot,  null));
                    } else {
                        sendsBySms = true;
                        smsClick();
                    }
                }
            } else {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                BugleActionBarActivity.updateFirebaseAnalytics(firebaseAnalytics);
                firebaseAnalytics.logEvent("learn_more_locked_clicked", null);
                ((ConversationListActivity) activity).showSelectSubscriptionDialog(true, false, true, true);
            }
        }
        if (!sendsBySms) {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.iv_welcome)
    void editClick() {
        // Drops repeated taps within 200 ms of the last accepted one.
        if (System.currentTimeMillis() - mLastClickTime < 200) return;
        mLastClickTime = System.currentTimeMillis();

        UiUtils.showKeyboard(getContext(), mWelcomeEditText);
    }

    @OnClick(R.id.ll_follow_whatsapp)
    void whatsappClick() {
        if (System.currentTimeMillis() - mLastClickTime < 200) return;
        mLastClickTime = System.currentTimeMillis();

        CallAssistantExternalAppManager externalAppManager = new CallAssistantExternalAppManager();
        externalAppManager.setAssistanceType(CallAssist.Type.WHATSAPP);
        // The root comes from the follow-up bot, and the menu comes from it only when customized,
        // otherwise from commonBot.
        externalAppManager.setBotRootOverrideType(assistBot.getType());
        externalAppManager.setBotMenuOverrideType((assistBot.isCustomized() ? assistBot : commonBot).getType());

        textToSend = createTextToSend(externalAppManager, true);

        // With read-notification access the text is sent now. Without it, a single number-to-text
        // map replaces any earlier pending one in prefs and this fragment listens for the
        // permission dialog's answer. textToSend is cleared in both branches because nothing later
        // in this path reads it.
        if (UiUtils.isReadNotificationServiceEnabled(getActivity())) {
            registerWhatsappPhoneAndSendText(interaction.getSenderPhoneNumber(), textToSend, Factory.get().getApplicationContext());
            textToSend = null;
            dismissAllowingStateLoss();

            UiUtils.showToastAtBottom(R.string.follow_dialog_follow_success);
        } else {
            // Keep the text in prefs so it can be sent once read notifications are enabled
            Map<String, String> unsentPhones = new HashMap<>();
            unsentPhones.put(interaction.getSenderPhoneNumber(), textToSend);
            BuglePrefs.getAppPrefs().setAssistantFollowUpPhonePendingSendActions(unsentPhones);
            ((ConversationListActivity) getActivity()).showReadNotifPermissionsDialog(this);
            textToSend = null;
        }
    }

    /**
     * Adds destination to the stored WhatsApp follow-up list only when it is absent, working on a
     * copy rather than the list read from prefs, and sends in every case. E.g. stored [A] with
     * destination B saves [A, B]; destination A writes nothing.
     */
    public static void registerWhatsappPhoneAndSendText(String destination, String textToSend, Context applicationContext) {
        Map<CallAssist.Type, List<String>> phones = BuglePrefs.getAppPrefs().getAssistantAppFollowUpPhones();
        List<String> typePhones = phones.get(CallAssist.Type.WHATSAPP);
        if (typePhones == null) {
            typePhones = new ArrayList<>();
        } else {
            typePhones = new ArrayList<>(typePhones);
        }
        boolean needReplace = !typePhones.contains(destination);
        if (needReplace) {
            typePhones.add(destination);

            phones.put(CallAssist.Type.WHATSAPP, typePhones);
            BuglePrefs.getAppPrefs().setAssistantAppFollowUpPhones(phones);
        }

        UiUtils.sendWhatsapp(textToSend, destination, applicationContext,-1);
    }

    @OnClick(R.id.ll_follow_sms)
    void smsClick() {
        if (System.currentTimeMillis() - mLastClickTime < 200) return;
        mLastClickTime = System.currentTimeMillis();

        textToSend = createTextToSend(new CallAssistantManager(), false);
        if (OsUtil.isDefaultSMS()) {
            ArrayList<ParticipantData> initialParticipants = new ArrayList<ParticipantData>();
            RecipientEntry entry = RecipientEntry.constructFakePhoneEntry(interaction.getSenderPhoneNumber(), true);
            // A number that fails either check is left out, and the lookup still runs with an
            // empty participant list.
            if (entry.isValid()) {
                if ((entry.getDestination() != null) && PhoneUtils.isValidSmsMmsDestination(entry.getDestination())) {
                    initialParticipants.add(ParticipantData.getFromRecipientEntryBySimLocale(entry));
                }
            }
            // Prevents a second lookup while one is pending.
            if (mMonitor == null) {
                mMonitor = GetOrCreateConversationAction.getOrCreateConversation(initialParticipants, null, this);
            }
        } else {
            boolean isSingleSim = PhoneUtils.getDefault().getActiveSubscriptionCount() <= 1;
            // -1 on a single-SIM device, otherwise the SIM registered for the assistant.
            int subscriptionId = isSingleSim ? -1
                    : BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
            CallAssistantManager.sendSMS(interaction.getSenderPhoneNumber(), textToSend, subscriptionId, null, null);
            textToSend = null;
            dismissAllowingStateLoss();
            UiUtils.showToastAtBottom(R.string.follow_dialog_follow_success);

            // Records the send as a read SENT_FOLLOW_UP interaction so it appears in the
            // interactions list; the static fields on AssistInteractionItemViewHolder identify the
            // newly inserted entry.
            String interactionText = getResources().getString(R.string.interactions_sent_thank_note);
            String myNumber = interaction.getSenderPhoneNumber();
            String identifier = CallAssistInteraction.createIdentifier(CallAssist.Type.DEFAULT, myNumber, true);
            CallAssistInteraction newInteraction = new CallAssistInteraction();
            newInteraction.setIdentifier(identifier);
            newInteraction.setAppType(CallAssist.Type.DEFAULT);
            newInteraction.setBotType(CallAssistBot.Type.FOLLOW_UP);
            newInteraction.setType(CallAssistInteraction.Type.SENT_FOLLOW_UP);
            newInteraction.setSenderPhoneNumber(myNumber);
            newInteraction.setMissedCall(false);
            newInteraction.setAfterSessionExpired(false);
            newInteraction.setRead(true);
            newInteraction.setMenuId(null);
            newInteraction.setMenuParentId(null);
            newInteraction.setSentTimestamp(System.currentTimeMillis());

            AssistInteractionItemViewHolder.INTERACTION_INSERTED_ID = newInteraction.getIdentifier();
            AssistInteractionItemViewHolder.INTERACTION_INSERTED_PHONE = myNumber;
            LogUtil.d(LogUtil.BUGLE_TAG,"add sent follow up  : " + myNumber);

            newInteraction.setSenderIsContact(interaction.isSenderIsContact());
            String myIfSenderHasNotAContact = interaction.getSenderNameOrNumber();
            newInteraction.setSenderNameOrNumber(myIfSenderHasNotAContact);
            // Fills the thank-you template with the sender's name formatted through bidiFormatter.
            interactionText = String.format(interactionText, newInteraction.getFormattedName(bidiFormatter));
            newInteraction.setText(interactionText);
            UiUtils.getDatabaseProxy().createOrUpdateAssistInteraction(newInteraction);

            // Notifies the interactions list 300 ms later on the main thread so it reloads.
            new Handler(Looper.getMainLooper()).postDelayed(() -> UiUtils.getFacade().sendNotification("SdkAssistantInteractionsListUpdated"),300);
        }
    }

    private String createTextToSend(ICallAssistantManager callAssistantManager, boolean isForWhatsapp) {
        // Resets the welcome and restarts the conversation for the separator-stripped number in
        // the given manager, using only the customized root step and passing a name only for
        // contacts. It then returns the full root-menu text with no length limit and the negation
        // of commonBot.isAddStopMenuItem() as the stop-item argument.
        String senderPhoneNumber = CallAssist.stripSeparators(interaction.getSenderPhoneNumber());
        CallAssistStep customizedRootStep = assistBot.getFirstStepCustomized(commonBot);
        List<CallAssistStep> steps = new ArrayList<>();
        steps.add(customizedRootStep);
        CallAssistantManager.resetWelcome(senderPhoneNumber, callAssistantManager);
        CallAssistantManager.restartConversation(senderPhoneNumber, steps, interaction.isSenderIsContact() ? interaction.getSenderNameOrNumber() : null, callAssistantManager, false);

        return CallAssistantManager.getRootMenuFullText(new CallAssistBot(assistBot, customizedRootStep), Integer.MAX_VALUE, false, !commonBot.isAddStopMenuItem(), isForWhatsapp);
    }

    @OnClick(R.id.ll_follow_ignore)
    void disableNotifClick() {
        if (System.currentTimeMillis() - mLastClickTime < 200) return;
        mLastClickTime = System.currentTimeMillis();

        // While the spinner shows, an earlier toggle is still pending, so further taps are
        // ignored.
        if (mFollowIgnoreProgress.getVisibility() == View.VISIBLE) return;

        mFollowIgnoreImageView.setVisibility(View.GONE);
        mFollowIgnoreProgress.setVisibility(View.VISIBLE);

        String senderPhoneNumber = interaction.getSenderPhoneNumber();

        // Membership is read from the field's copy, which is what the screen shows, while the
        // change is applied to the fresh stored copy below.
        boolean isIgnored = assistBot.getReplyToContactsBlacklist().contains(senderPhoneNumber);

        CallAssistBot assistBot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.FOLLOW_UP);
        // The update is pushed only when both copies agree; if they disagree nothing is sent and
        // the spinner stays until populateFollowUp resets it. Pending bot updates are cancelled
        // before this one is sent.
        if(!isIgnored && !assistBot.getReplyToContactsBlacklist().contains(senderPhoneNumber)) {
            assistBot.getReplyToContactsBlacklist().add(senderPhoneNumber);
            UiUtils.getSdkProxy().cancelUpdateAssistantBots();
            UiUtils.getSdkProxy().updateAssistantBot(assistBot);
        } else if(isIgnored && assistBot.getReplyToContactsBlacklist().contains(senderPhoneNumber)) {
            assistBot.getReplyToContactsBlacklist().remove(senderPhoneNumber);
            UiUtils.getSdkProxy().cancelUpdateAssistantBots();
            UiUtils.getSdkProxy().updateAssistantBot(assistBot);
        }
    }

    @Override
    public void onGetOrCreateConversationSucceeded(final ActionMonitor monitor, final Object data,
                                                   final String conversationId) {
        Assert.isTrue(monitor == mMonitor);
        Assert.isTrue(conversationId != null);
        dismissAllowingStateLoss();
        UIIntents
                .get()
                .launchConversationActivity(getActivity(), conversationId,
                        MessageData.createDraftSmsMessage(conversationId, null, textToSend), null, false);
        mMonitor = null;
    }

    @Override
    public void onGetOrCreateConversationFailed(final ActionMonitor monitor, final Object data) {
        Assert.isTrue(monitor == mMonitor);
        LogUtil.e(LogUtil.BUGLE_TAG, "onGetOrCreateConversationFailed");
        mMonitor = null;
    }

    @Override
    public void onEnableReadNotificationsDoneDialog(EnableReadNotificationsRequiredDialogFragment dialog, boolean continueClick) {
        if (continueClick) {
            dismissAllowingStateLoss();
            UiUtils.openAppReadNotificationSettings(getActivity());
        } else {
            BuglePrefs.getAppPrefs().setAssistantFollowUpPhonePendingSendActions(null);
        }
    }
}
