/*
 * Runs a mass-message send from a dialog: the user picks recipients (directly, by adding more, or
 * from a saved recipient group), then each recipient is texted in turn with text built by
 * CallAssistantManager from the message's bot. A server-side sent-message record is created first.
 * Each per-recipient result is written to the local database, pushed to the SDK and broadcast as
 * an AssistMassMessagesSentUpdateEvent. populate() redraws the whole dialog from massMessage's
 * status and the selectedContacts list, and it runs after most state changes. The selection is
 * shared with other screens through BuglePrefs, and SDK results arrive through the three mediator
 * listener callbacks.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.sms.CallAssistMassMessagesManager;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.events.AssistMassMessagesSentUpdateEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantCreateMassSentMessageMediator;
import com.android.messaging.ui.mediators.AssistantCreateRecipientGroupMediator;
import com.android.messaging.ui.mediators.AssistantMassRecipientGroupsMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.search.SearchContactsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.LabeledValue;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/*
<fragment assistant to send mass messages>
 */
public class AssistantSendMassMessageDialogFragment extends BaseDialogFragment
    implements AssistantCreateMassSentMessageMediator.Listener, AssistantMassRecipientGroupsMediator.Listener, AssistantCreateRecipientGroupMediator.Listener {

    /**
     * Argument keys for newInstance; newRetryInstance instead stores its id and status under the
     * literal keys "EXTRA_STRING" and "EXTRA_VALUE", which setupDialog reads back.
     */
    private static final String EXTRA_ITEM = "extra_item";
    private static final String EXTRA_SEND = "extra_send";
    private static final String EXTRA_HIDDEN = "extra_hidden";

    public static final String DIALOG_TAG = "send_mass_dialog_tag";

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.ll_actions)
    ViewGroup mActionsGroup;
    @BindView(R.id.tv_close)
    TextView mClose;
    @BindView(R.id.fl_send)
    ViewGroup mSendGroup;
    @BindView(R.id.tv_send)
    MaterialButton mSendButton;
    @BindView(R.id.pb_send)
    ProgressBar mSendProgress;

    @BindView(R.id.ll_main)
    ViewGroup mMainContent;
    @BindView(R.id.tv_status)
    TextView mSendingStatus;

    @BindView(R.id.ll_edit)
    ViewGroup mEditGroup;
    @BindView(R.id.tv_add_contacts)
    TextView mSelectContacts;
    @BindView(R.id.ll_add_contacts_list)
    ViewGroup mAddContactsListGroup;
    @BindView(R.id.ll_add_contacts)
    ViewGroup mAddContactsGroup;
    @BindView(R.id.ll_edit_contacts)
    ViewGroup mEditContactsGroup;
    @BindView(R.id.iv_edit_contacts)
    ImageView mEditContactsIV;
    @BindView(R.id.tv_edit_contacts)
    TextView mEditContactsTextView;
    @BindView(R.id.pb_edit_loading)
    ProgressBar mEditProgress;
    @BindView(R.id.tv_dedup_info)
    TextView mDedupTextView;

    /**
     * Combines the three listeners built in setupDialog; it is registered with the facade in
     * onStart and removed by mediatorName in onStop, so SDK callbacks are routed here between
     * those two calls.
     */
    protected CombinedMediator mMediator;
    protected String mediatorName;
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    private PhoneNumberUtil phoneUtil;

    /**
     * massMessage, commonBot, sentMassMessageId, retryForContactStatus and sendingContactIndex are
     * package-visible because the Icepick injector assigns them directly when saving and restoring
     * state.
     */
    CallAssistMassMessage massMessage;
    CallAssistBot commonBot;
    /**
     * hidden keeps the main content invisible and makes a completed send dismiss the dialog;
     * startSend triggers one automatic send on the next onResume. Neither is saved by Icepick;
     * both are reread from the arguments in setupDialog.
     */
    private boolean hidden, startSend;
    /**
     * Identifier of the server-side sent-message record; null until onAssistantMassMessageCreated
     * sets it, which is how prepareAndStartSendProcess tells a first send from a resume.
     */
    String sentMassMessageId;
    /**
     * Non-null only for retry instances; it switches on retry mode (see isResumeOrRetry) and names
     * the stored recipient status whose entries may be overwritten with new results.
     */
    UserContact.SentStatus retryForContactStatus;
    /**
     * Index into selectedContacts of the recipient being texted; -1 until startSendProcess picks
     * the first PENDING one.
     */
    int sendingContactIndex = -1;

    /**
     * Set when the save-as-group dialog is confirmed, so the group-creation callbacks react only
     * to a request made from this dialog.
     */
    private boolean isWaitingForGroupCreate;

    /**
     * Working recipient list. It is set to null before launching the edit or add screens, after
     * being stored in BuglePrefs, so populate reloads the possibly changed list from prefs on
     * return.
     */
    public ArrayList<UserContact> selectedContacts;
    /**
     * Contacts most recently added from a recipient group; if the final list equals it, the
     * save-as-group offer is not shown after completion.
     */
    public ArrayList<UserContact> fromGroupContacts;

    /**
     * Recipient groups from the SDK: null means not loaded yet (progress shown, request made in
     * onStart), empty means loaded with none.
     */
    private List<CallAssistRecipientsGroup> hasContactsLists;
    /**
     * Number of incoming contacts dropped as duplicates by the last userAddedMoreSelectedContacts;
     * shown in mDedupTextView when above zero.
     */
    private int removedDedupCount;

    /**
     * Shared by the click handlers: a tap within 200 ms of the previous accepted tap is ignored,
     * whichever button it was on.
     */
    private long mLastClickTime = 0L;

    protected static String postToken = "1234567";

    /**
     * Builds a send dialog. When startSend is false the stored current selection is cleared so the
     * dialog starts empty; when true that stored selection is kept, populate loads it and onResume
     * sends it. The add-more selection is cleared in both cases.
     */
    public static AssistantSendMassMessageDialogFragment newInstance(CallAssistMassMessage massMessage, boolean startSend, boolean hidden) {
        Bundle args = new Bundle(3);

        AssistantSendMassMessageDialogFragment f = new AssistantSendMassMessageDialogFragment();

        args.putParcelable(EXTRA_ITEM, massMessage);
        args.putBoolean(EXTRA_SEND, startSend);
        args.putBoolean(EXTRA_HIDDEN, hidden);

        f.setArguments(args);

        if(!startSend)
            BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(null);

        BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);

        return f;
    }

    /**
     * Builds a retry dialog for an existing sent-message record. The status is stored in its
     * string form and parsed back with SentStatus.getEnum in setupDialog. The stored current
     * selection is left as is, so populate picks it up.
     */
    public static AssistantSendMassMessageDialogFragment newRetryInstance(CallAssistMassMessage massMessage, String massMessageId, UserContact.SentStatus retryForContactStatus) {
        Bundle args = new Bundle(4);

        AssistantSendMassMessageDialogFragment f = new AssistantSendMassMessageDialogFragment();

        args.putParcelable(EXTRA_ITEM, massMessage);
        args.putString("EXTRA_STRING", massMessageId);
        args.putString("EXTRA_VALUE", retryForContactStatus.toString());

        f.setArguments(args);

        BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);

        return f;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.assistant_send_mass_message_dialog_fragment, null);

        dialog.setContentView(contentView);

        // Transparent background inset by the horizontal margin dimension, leaving space on each
        // side of the dialog content.
        InsetDrawable insetDrawable = new InsetDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT),
                getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        ButterKnife.bind(this, contentView);

        startSend = getArguments().getBoolean(EXTRA_SEND);
        hidden = getArguments().getBoolean(EXTRA_HIDDEN);

        contentView.findViewById(R.id.ll_main).setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);

        // Fields restored by Icepick are non-null and take precedence; the arguments only fill
        // what is still missing.
        if (massMessage == null)
            massMessage = getArguments().getParcelable(EXTRA_ITEM);
        if (sentMassMessageId == null)
            sentMassMessageId = getArguments().getString("EXTRA_STRING");
        // containsKey keeps dialogs built by newInstance, whose arguments carry no status, out of
        // retry mode.
        if (retryForContactStatus == null && getArguments().containsKey("EXTRA_VALUE"))
            retryForContactStatus = UserContact.SentStatus.getEnum(getArguments().getString("EXTRA_VALUE"));

        // The unique name lets onStop remove exactly this dialog's mediator.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantMassRecipientGroupsMediator(this))
                        .add(new AssistantCreateMassSentMessageMediator(this))
                        .add(new AssistantCreateRecipientGroupMediator(this))
                        .build());
    }

    /**
     * Retry mode depends only on retryForContactStatus. In this mode contact editing is blocked,
     * the groups row is hidden and the stored record's overall status is left untouched.
     */
    private boolean isResumeOrRetry() {
        return retryForContactStatus != null;
    }

    /**
     * Redraws the dialog from current state and can be called repeatedly; it loads the selection
     * from prefs when it is null, reloads the common bot on each call and creates PhoneNumberUtil
     * once.
     */
    public void populate() {
        if (selectedContacts == null)
            selectedContacts = new ArrayList<>(BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts());

        commonBot = UiUtils.getDatabaseProxy().assistantSyncBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);

        Context context = Factory.get().getApplicationContext();
        if (phoneUtil == null)
            phoneUtil = PhoneNumberUtil.createInstance(context);

        mTitle.setText(massMessage.getName());
        mSendGroup.setVisibility(View.VISIBLE);
        mEditProgress.setVisibility(View.GONE);
        mMainContent.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);

        // Empty selection: only the contact picker is offered and the send button is disabled and
        // tinted gray. The groups row shows once groups are known to exist, with progress shown
        // while hasContactsLists is still null.
        if (selectedContacts.isEmpty()) {
            boolean hasGroups = hasContactsLists != null && !hasContactsLists.isEmpty();
            mEditGroup.setVisibility(View.VISIBLE);
            mAddContactsListGroup.setVisibility(hasGroups ? View.VISIBLE : View.INVISIBLE);
            mEditProgress.setVisibility(hasContactsLists != null ? View.GONE : View.VISIBLE);
            mEditContactsGroup.setVisibility(View.GONE);

            mSelectContacts.setVisibility(View.VISIBLE);

            mSendButton.setEnabled(false);
            mSendProgress.setVisibility(View.GONE);
            mSendButton.setText(R.string.action_send);
            mClose.setText(getString(R.string.action_close));
            mSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_dark)));

            // Opens the multi-select contact picker with MULTI_SELECT_CONTACT_CODE.
            mSelectContacts.setOnClickListener(value -> {
                if (System.currentTimeMillis() - mLastClickTime < 200) {
                    return;
                }
                mLastClickTime = System.currentTimeMillis();

                // go to address picker dialog
                UIIntents.get().launchSelectContactActivity(getActivity(), true, SearchContactsFragment.MULTI_SELECT_CONTACT_CODE);
            });

        } else {
            // Non-empty selection: the labels follow massMessage's status. IN_PROGRESS disables
            // send, shows the spinner and the sending label, and turns close into pause. PAUSED
            // labels send as resume, and any other status shows plain send.
            mSelectContacts.setVisibility(View.GONE);
            mEditGroup.setVisibility(View.VISIBLE);

            mSendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.blue)));

            mEditContactsGroup.setVisibility(View.VISIBLE);
            mEditContactsIV.setVisibility(isResumeOrRetry() ? View.GONE : View.VISIBLE);
            mEditContactsTextView.setText(getString(R.string.assistant_mass_messaging_send_edit_contacts, selectedContacts.size()));
            mDedupTextView.setVisibility(removedDedupCount > 0 ? View.VISIBLE : View.GONE);
            mDedupTextView.setText(getString(R.string.assistant_mass_messaging_send_dedup_contacts, removedDedupCount));
            mAddContactsListGroup.setVisibility(hasContactsLists != null && !hasContactsLists.isEmpty() && !isResumeOrRetry() ? View.VISIBLE : View.GONE);

            mSendButton.setEnabled(massMessage.getSentStatus() != CallAssistMassMessage.Status.IN_PROGRESS);
            mSendButton.setIconTint(
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), massMessage.getSentStatus() != CallAssistMassMessage.Status.IN_PROGRESS ? R.color.white : R.color.transparent)));
            mSendButton.setText(getString(
                massMessage.getSentStatus() == CallAssistMassMessage.Status.IN_PROGRESS ? R.string.assistant_mass_sending_state :
                massMessage.getSentStatus() == CallAssistMassMessage.Status.PAUSED ? R.string.assistant_mass_resume_state : R.string.action_send));
            mSendProgress.setVisibility(massMessage.getSentStatus() == CallAssistMassMessage.Status.IN_PROGRESS ? View.VISIBLE : View.GONE);
            mClose.setText(
                getString(massMessage.getSentStatus() == CallAssistMassMessage.Status.IN_PROGRESS ? R.string.assistant_mass_pause : R.string.action_close));

            // Progress text appears once a send has started (status not NOT_DEFINED), while the
            // edit area is only offered before that.
            mSendingStatus.setVisibility(massMessage.getSentStatus() != CallAssistMassMessage.Status.NOT_DEFINED ? View.VISIBLE : View.GONE);
            mEditGroup.setVisibility(massMessage.getSentStatus() == CallAssistMassMessage.Status.NOT_DEFINED ? View.VISIBLE : View.GONE);

            // Counts come from the per-contact statuses; for example 3 sent and 1 failed out of 10
            // pass 4 and 10 to the progress string.
            int sent = CallAssistMassMessage.getSentRecipientsCount(selectedContacts);
            int failed = CallAssistMassMessage.getFailedRecipientsCount(selectedContacts);

            mSendingStatus.setText(getString(R.string.assistant_mass_send_progress, (sent + failed), selectedContacts.size()));

            // Finished only when the status is COMPLETE and every contact has a final status, for
            // example 10 of 10 counted.
            if (massMessage.getSentStatus() == CallAssistMassMessage.Status.COMPLETE && (sent + failed) == selectedContacts.size()) {
                // the send is complete
                mMediator.actionDoneOk();

                // Hidden dialogs close themselves here; the state-loss-tolerant dismiss is used
                // because this point can be reached from send callbacks, not only from UI events.
                if (hidden) {
                    dismissAllowingStateLoss();
                    return;
                }

                mSendingStatus.setText(getString(R.string.assistant_mass_send_finished, sent));
                mSendGroup.setVisibility(View.GONE);

                // The save-as-group offer is skipped when the recipients are exactly the contacts
                // taken from a group, since they already form a group.
                if (fromGroupContacts == null || fromGroupContacts.isEmpty() || !selectedContacts.equals(fromGroupContacts)) {
                    mEditGroup.setVisibility(View.VISIBLE);
                    mEditContactsGroup.setVisibility(View.GONE);

                    mAddContactsListGroup.setVisibility(View.GONE);
                    mSelectContacts.setVisibility(View.VISIBLE);

                    mSelectContacts.setGravity(Gravity.CENTER);
                    mSelectContacts.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    mSelectContacts.setText(getString(R.string.assistant_mass_save_contacts_in_list));

                    mSelectContacts.setOnClickListener(value -> {
                        if (System.currentTimeMillis() - mLastClickTime < 200) {
                            return;
                        }
                        mLastClickTime = System.currentTimeMillis();

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);

                        View inputArea = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
                        EditText editText = inputArea.findViewById(R.id.et_input);

                        editText.setHint(getString(R.string.assistant_mass_recipient_groups_new_group_hint));
                        editText.setText("");
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));

                        builder.setView(inputArea);
                        builder.setMessage(null);
                        builder.setPositiveButton(new SpannableString(getString(R.string.next)),
                            (dialog, which) -> {
                                // The label is trimmed, must be non-empty and must be no longer
                                // than the configured bot step label maximum; otherwise an error
                                // dialog is shown and nothing is created.
                                String label = editText.getText().toString().trim();
                                if (TextUtils.isEmpty(label)) {
                                    ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_edit_label_empty));
                                    return;
                                } else if (label.length() > UiUtils.getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
                                    ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_label_length, UiUtils.getConfigurationsProxy().getBotStepItemLabelMaxLength()));
                                    return;
                                }

                                isWaitingForGroupCreate = true;
                                mMediator.actionInProgressForceDisplay();

                                // Only recipients with a final status (not PENDING or NOT_DEFINED)
                                // in the stored record go into the new group. The SDK call is
                                // posted 300 ms later, and its outcome arrives in
                                // onAssistantRecipientGroupCreated or its error callback.
                                List<UserContact> sentContacts = UiUtils.getDatabaseProxy().loadSentMessage(sentMassMessageId).getRecipients().stream().filter(c -> c.getSentStatus() != UserContact.SentStatus.PENDING && c.getSentStatus() != UserContact.SentStatus.NOT_DEFINED).collect(Collectors.toList());
                                
                                mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().createAssistantRecipientGroup(label, sentContacts), 300);
                            });
                        builder.setNegativeButton(R.string.cancel, null);
                        AlertDialog alertDialog = builder.create();

                        // When the dialog shows, focus and cursor move to the end of the field,
                        // and the keyboard is requested 200 ms later.
                        alertDialog.setOnShowListener(value1 -> {
                            editText.requestFocus();
                            editText.setSelection(editText.getText().length());
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            mMainHandler.postDelayed(() -> {
                                if(imm == null)
                                    return;
                                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                            }, 200);
                        });
                        alertDialog.show();
                    });
                }
            }
        }
    }

    /**
     * Replaces the selection with the picked contacts and gives each contact without an id a fresh
     * UUID, since later status updates match recipients by contact id. The list is stored in prefs
     * so it survives the edit and add screens, and the duplicate count is reset.
     */
    public void userSelectedContacts(List<UserContact> contacts) {
        removedDedupCount = 0;

        // ensure contacts have an id
        for (UserContact contact : contacts)
            if (TextUtils.isEmpty(contact.getContactId()))
                contact.setContactId(SdkUtils.generateUUIDWithDefaultFormat());

        selectedContacts = new ArrayList<>(contacts);

        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts);

        populate();
    }

    /**
     * Merges new contacts into the stored selection, dropping those whose first email or phone
     * value is already present, then stores the result and redraws.
     */
    public void userAddedMoreSelectedContacts(List<UserContact> contacts, CallAssistRecipientsGroup recipientsGroup) {
        selectedContacts = new ArrayList<>(BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts());
        // Lists.transform returns a live view, so contacts inserted by the loop below are also
        // checked, and a repeat inside the incoming list counts as a duplicate too.
        List<String> existingPhoneValues = Lists.transform(selectedContacts, c -> c.getFirstEmailOrPhoneValue());

        if (recipientsGroup != null)
            fromGroupContacts = new ArrayList<>(contacts);

        List<UserContact> alreadyExisting = new ArrayList<>();
        // Walks backwards and inserts kept contacts at the front. Example: stored [A, B] and
        // incoming [B, C]: C is new and inserted, B matches and is counted, so removedDedupCount
        // is 1 and the list holds C, A, B before sorting.
        for (int i = contacts.size() - 1; i >= 0; i--) {
            UserContact nc = contacts.get(i);
            if (existingPhoneValues.contains(nc.getFirstEmailOrPhoneValue()))
                alreadyExisting.add(nc);
            else {
                if (TextUtils.isEmpty(nc.getContactId()))
                    nc.setContactId(SdkUtils.generateUUIDWithDefaultFormat());
                selectedContacts.add(0, nc);
            }
        }

        // Sorted by display name, with contacts that have no name placed last.
        selectedContacts.sort(Comparator.comparing(c -> c.getDisplayName(), Comparator.nullsLast(Comparator.<String>naturalOrder())));

        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts);

        removedDedupCount = alreadyExisting.size();

        populate();
    }

    @Override
    public void onStart() {
        super.onStart();

        UiUtils.getFacade().registerMediator(mMediator);

        // Groups are requested only when not loaded yet; the result arrives in
        // onMassMessagesListReceived.
        if (hasContactsLists == null)
            UiUtils.getSdkProxy().listAssistantRecipientGroups(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // set the dialog to full width
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        // populate runs before the auto-send so that selectedContacts is loaded from prefs when it
        // is still null.
        populate();

        if (startSend) {
            // The flag is cleared first so later resumes do not start the send again; an empty
            // selection just leaves the dialog open.
            startSend = false;
            if (selectedContacts.isEmpty())
                return;
            sendClick();
        }
    }

    @Override
    public void onStop() {
        UiUtils.getFacade().removeMediator(mediatorName);

        // Leaving the screen pauses an ongoing send, without a redraw.
        pauseSending(false);

        super.onStop();
    }

    /**
     * Returns true only when a send was IN_PROGRESS and has now been marked PAUSED. A reply still
     * in flight records its result but does not advance, because the result handler checks for
     * IN_PROGRESS. The stored record gets the current contact statuses and, outside retry mode,
     * the PAUSED status. It is then saved locally and pushed to the SDK.
     */
    private boolean pauseSending(boolean doUiUpdate) {
        if (massMessage.getSentStatus() == CallAssistMassMessage.Status.IN_PROGRESS) {
            mMainHandler.removeCallbacksAndMessages(postToken);

            keepScreenOn(false);

            massMessage.setSentStatus(CallAssistMassMessage.Status.PAUSED);

            CallAssistMassMessage sentMessage = UiUtils.getDatabaseProxy().loadSentMessage(sentMassMessageId);
            if (sentMessage != null) {
                sentMessage.setUpdateDate(System.currentTimeMillis());

                updateSentMessageContactsStatuses(sentMessage, null, true);

                if (!isResumeOrRetry())
                    sentMessage.setSentStatus(CallAssistMassMessage.Status.PAUSED);

                UiUtils.getDatabaseProxy().createOrUpdateAssistSentMassMessage(sentMessage);
                // A successful update broadcasts the server's returned message, or the local one
                // when none came back.
                UiUtils.getSdkProxy().updateAssistantMassSentMessage(sentMessage, selectedContacts, null, (status, msg) -> {
                    if (status) {
                        AssistMassMessagesSentUpdateEvent event = new AssistMassMessagesSentUpdateEvent(msg != null ? msg : sentMessage);
                        EventBus.getDefault().post(event);
                    }
                });
            }

            if (doUiUpdate)
                populate();

            return true;
        }

        return false;
    }

    /**
     * Copies per-contact results into the stored record. Outside retry mode the record's
     * recipients are replaced by the whole selection. In retry mode only stored recipients whose
     * status equals retryForContactStatus are touched, and a PENDING result never overwrites them.
     */
    private void updateSentMessageContactsStatuses(CallAssistMassMessage sentMessage, UserContact singleContactToUpdate, boolean pending) {
        if (isResumeOrRetry()) {
            List<String> sentPhoneIds = Lists.transform(selectedContacts, c -> c.getContactId());
            for (UserContact contact : sentMessage.getRecipients())
                if ((singleContactToUpdate == null || contact.getContactId().equals(singleContactToUpdate.getContactId())) && contact.getSentStatus() == retryForContactStatus) {
                    if (singleContactToUpdate != null) {
                        if (singleContactToUpdate.getSentStatus() != UserContact.SentStatus.PENDING) {
                            contact.setSentStatus(singleContactToUpdate.getSentStatus());
                            contact.setSentFailureCode(singleContactToUpdate.getSentFailureCode());
                        }
                        break;
                    } else {
                        // The index maps back into selectedContacts because sentPhoneIds is a view
                        // in the same order.
                        int index = sentPhoneIds.indexOf(contact.getContactId());
                        if (index != -1) {
                            UserContact selContact = selectedContacts.get(index);
                            UserContact.SentStatus status = selContact.getSentStatus();
                            if (status != UserContact.SentStatus.PENDING) {
                                contact.setSentStatus(status);
                                contact.setSentFailureCode(selContact.getSentFailureCode());
                            }
                        }
                    }
                }
        } else
            sentMessage.setRecipients(selectedContacts);
    }

    @OnClick(R.id.tv_close)
    void closeClick() {
        if (pauseSending(true)) {
            // waiting for sending to pause
            return;
        }

        keepScreenOn(false);

        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(null);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_send)
    void sendClick() {
        if (massMessage.getBot() == null) {
            mMediator.actionInProgress();

            mMainHandler.postDelayed(() -> {
                UiUtils.getSdkProxy().getAssistantMassMessage(massMessage.getIdentifier(), (status, massMsg) -> {
                    mMediator.actionDoneOk();

                    if (!isAdded())
                        return;

                    if (status) {
                        massMessage.setBot(massMsg.getBot());
                        prepareAndStartSendProcess();
                    } else
                        ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_executing_operation));
                });
            }, 300);
            return;
        }

        prepareAndStartSendProcess();
    }

    /**
     * Holds FLAG_KEEP_SCREEN_ON on the activity window during a send; when the activity is null
     * the call does nothing.
     */
    private void keepScreenOn(boolean state) {
        BugleActionBarActivity context = (BugleActionBarActivity) getActivity();
        if (context != null) {
            if (state)
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Marks the message IN_PROGRESS, then takes one of three paths: it finishes at once when every
     * contact already has a final status, creates the server record first when there is no
     * sentMassMessageId yet, or resumes directly.
     */
    private void prepareAndStartSendProcess() {
        keepScreenOn(true);

        if (hidden)
            mMediator.actionInProgressForceDisplay();

        massMessage.setSentStatus(CallAssistMassMessage.Status.IN_PROGRESS);
        int sent = CallAssistMassMessage.getSentRecipientsCount(selectedContacts) + CallAssistMassMessage.getFailedRecipientsCount(selectedContacts);
        // For example, if all 10 contacts are already SUCCESS or FAILURE, nothing is sent and
        // updateInProgressStatus(null) marks the message COMPLETE.
        if (sent == selectedContacts.size()) {
            // send complete nothing to do
            mMainHandler.removeCallbacksAndMessages(postToken);
            updateInProgressStatus(null);
            return;
        }

        // First send: NOT_DEFINED contacts become PENDING so the record created on the server
        // lists them as pending; sending starts in onAssistantMassMessageCreated once the id is
        // known.
        if (sentMassMessageId == null) {
            for (int i = 0; i < selectedContacts.size(); i++) {
                UserContact contact = selectedContacts.get(i);
                if (contact.getSentStatus() == UserContact.SentStatus.NOT_DEFINED) {
                    contact.setSentStatus(UserContact.SentStatus.PENDING);
                    contact.setSentFailureCode(0);
                }
            }

            populate();

            // first lets send to enhanced server the list info so we can store the returned message id and start sending messages
            UiUtils.getSdkProxy().createAssistantMassSentMessage(massMessage.getIdentifier(), selectedContacts);
        } else
            startSendProcess();
    }

    /**
     * Promotes NOT_DEFINED contacts to PENDING and starts at the first PENDING one, so contacts
     * already sent or failed are skipped on resume. Example: [SUCCESS, FAILURE, NOT_DEFINED,
     * PENDING] starts at index 2.
     */
    private void startSendProcess() {
        int startFrom = -1;
        for (int i = 0; i < selectedContacts.size(); i++) {
            UserContact contact = selectedContacts.get(i);
            if (contact.getSentStatus() == UserContact.SentStatus.NOT_DEFINED) {
                    contact.setSentStatus(UserContact.SentStatus.PENDING);
                    contact.setSentFailureCode(0);
            }

            if (startFrom == -1 && contact.getSentStatus() == UserContact.SentStatus.PENDING)
                startFrom = i;
        }

        populate();

        if (startFrom < selectedContacts.size()) {
            // A new manager is set up per run, with no root bot override and the message's bot as
            // the menu bot.
            CallAssistantManager manager = new CallAssistMassMessagesManager();
            manager.setBotRootOverrideType(CallAssistBot.Type.NOT_DEFINED);
            manager.setBotMenuOverrideType(massMessage.getBot().getType());
            manager.setBotMenuOverrideId(massMessage.getBot().getIdentifier());

            sendingContactIndex = startFrom;
            goToNextContact(manager);
        }
    }

    /**
     * Sends to the recipient at sendingContactIndex. From the send result it calls itself for the
     * next index, so recipients are texted one at a time in list order. The text comes from an
     * assistant conversation started on the contact's first phone number.
     */
    private void goToNextContact(CallAssistantManager manager) {
        UserContact contact = selectedContacts.get(sendingContactIndex);

        // When the message is PAUSED nothing is sent. The screen flag is released and the record
        // is saved with the current statuses (and PAUSED outside retry mode), then pushed to the
        // SDK.
        if (massMessage.getSentStatus() == CallAssistMassMessage.Status.PAUSED) {
            // we probably had a pause, lets stop sending
            keepScreenOn(false);

            CallAssistMassMessage sentMessage = UiUtils.getDatabaseProxy().loadSentMessage(sentMassMessageId);

            if (!isResumeOrRetry())
                sentMessage.setSentStatus(CallAssistMassMessage.Status.PAUSED);

            sentMessage.setUpdateDate(System.currentTimeMillis());
            updateSentMessageContactsStatuses(sentMessage, null, true);

            UiUtils.getDatabaseProxy().createOrUpdateAssistSentMassMessage(sentMessage);
            UiUtils.getSdkProxy().updateAssistantMassSentMessage(sentMessage, selectedContacts, null, (status, msg) -> {
                if (status) {
                    AssistMassMessagesSentUpdateEvent event = new AssistMassMessagesSentUpdateEvent(msg);
                    EventBus.getDefault().post(event);
                }
            });
            return;
        }

        // A recipient without a phone entry cannot get a message, so it is marked as failed and
        // skipped.
        if (contact.getPhones().isEmpty()) {
            skipFailedContact(contact, manager);
            return;
        }

        // Only the first phone entry is used.
        String phoneNumber = (String) ((LabeledValue) contact.getPhones().get(0)).getValue();

        CallAssistantManager.onInitAndStartConversation(getContext(), phoneNumber, false, false, true, manager, new CallAssistantManager.MessageDataListener() {
            @Override
            public void onMessageDataReceived(MessageAssistantData data) {
                // combineMessages joins the assistant's reply into one SMS text; an empty result
                // counts as a failure for this contact.
                String textToSend = CallAssistantManager.combineMessages(data);
                LogUtil.d(LogUtil.BUGLE_TAG, "send mass: prepared text to send " + (textToSend != null));

                if (!TextUtils.isEmpty(textToSend)) {
                    Context context = Factory.get().getApplicationContext();

                    // Sent on the default or signed subscription id. The result callback is posted
                    // to mMainHandler, so contact state and views change on the main thread.
                    CallAssistantManager.sendSMS(context, phoneNumber, textToSend, PhoneUtils.getDefaultOrSignedSubId(), data, manager, (resultCode, resultExtra, spamCheck) -> {
                            mMainHandler.post(() -> {
                                LogUtil.d(LogUtil.BUGLE_TAG, "send mass: result " + resultCode + " to " + phoneNumber);

                                if (resultCode == Activity.RESULT_OK) {
                                    // sent
                                    contact.setSentStatus(UserContact.SentStatus.SUCCESS);
                                    contact.setSentFailureCode(0);
                                } else {
                                    // failure
                                    contact.setSentStatus(UserContact.SentStatus.FAILURE);
                                    // The failure code keeps the result code when spamCheck is
                                    // true and adds 10000 otherwise; for example result code 5 is
                                    // stored as 5 or as 10005.
                                    contact.setSentFailureCode(!spamCheck ? 10000 + resultCode : resultCode);
                                }

                                updateInProgressStatus(contact);

                                // Advances only while the status is still IN_PROGRESS. After the
                                // last index, the whole list is pushed with
                                // updateInProgressStatus(null).
                                if (massMessage.getSentStatus() == CallAssistMassMessage.Status.IN_PROGRESS) {
                                    if (sendingContactIndex + 1 < selectedContacts.size()) {
                                        sendingContactIndex++;
                                        goToNextContact(manager);
                                    } else {
                                        mMainHandler.removeCallbacksAndMessages(postToken);
                                        updateInProgressStatus(null);
                                    }
                                }
                            });
                    });
                } else {
                    // failed on text extract
                    skipFailedContact(contact, manager);
                }
            }
        });
    }

    /**
     * Marks the contact failed with code 3 (nothing was sent to it: no text could be built, or it
     * has no phone) and goes on to the next one while the status is still IN_PROGRESS.
     */
    private void skipFailedContact(UserContact contact, CallAssistantManager manager) {
        contact.setSentStatus(UserContact.SentStatus.FAILURE);
        contact.setSentFailureCode(3);
        // Recorded like a real send failure, so the progress counts include it.
        updateInProgressStatus(contact);

        if (massMessage.getSentStatus() == CallAssistMassMessage.Status.IN_PROGRESS) {
            if (sendingContactIndex + 1 < selectedContacts.size()) {
                sendingContactIndex++;
                goToNextContact(manager);
            } else {
                mMainHandler.removeCallbacksAndMessages(postToken);
                updateInProgressStatus(null);
            }
        }
    }

    /**
     * Saves progress after one contact (contact non-null) or for the whole list (null). The status
     * becomes COMPLETE once sent plus failed equals the list size, for example 10 of 10; otherwise
     * massMessage's status is kept. Outside retry mode the record takes that status, while
     * massMessage takes it in both modes.
     */
    private void updateInProgressStatus(UserContact contact) {
        // lets store the messages state and notify enhanced of changes
        CallAssistMassMessage sentMessage = UiUtils.getDatabaseProxy().loadSentMessage(sentMassMessageId);
        updateSentMessageContactsStatuses(sentMessage, contact, false);

        sentMessage.setUpdateDate(System.currentTimeMillis());

        // check if we are done
        int sent = CallAssistMassMessage.getSentRecipientsCount(selectedContacts) + CallAssistMassMessage.getFailedRecipientsCount(selectedContacts);
        CallAssistMassMessage.Status sentStatus = sent == selectedContacts.size() ? CallAssistMassMessage.Status.COMPLETE : massMessage.getSentStatus();
        if (!isResumeOrRetry())
            sentMessage.setSentStatus(sentStatus);

        UiUtils.getDatabaseProxy().createOrUpdateAssistSentMassMessage(sentMessage);

        if (sentStatus == CallAssistMassMessage.Status.COMPLETE)
            keepScreenOn(false);

        massMessage.setSentStatus(sentStatus);

        // Only the given contact goes to the SDK, or the full selection when contact is null; a
        // successful full update also posts an event carrying no message.
        UiUtils.getSdkProxy().updateAssistantMassSentMessage(sentMessage,
        contact != null ? new ImmutableList.Builder<UserContact>().add(contact).build() : selectedContacts, null, (status, msg) -> {
            if (status && contact == null) {
                // done update the entire list
                AssistMassMessagesSentUpdateEvent event = new AssistMassMessagesSentUpdateEvent(null);
                EventBus.getDefault().post(event);
            }
        });

        // update the ui
        if (isAdded() && getContext() != null)
            populate();

        // Posted on each call with the stored record, without waiting for the SDK result.
        AssistMassMessagesSentUpdateEvent event = new AssistMassMessagesSentUpdateEvent(sentMessage);
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.ll_edit_contacts)
    void editContactsClick() {
        // Not available in retry mode. The selection is stored in prefs, the add-more list is
        // cleared and selectedContacts is nulled, so populate reloads the edited list on return.
        // The edit screen gets the message under the key "EXTRA_ITEM".
        if(isResumeOrRetry())
            return;

        if (System.currentTimeMillis() - mLastClickTime < 200) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();

        BugleActionBarActivity context = (BugleActionBarActivity) getActivity();

        Bundle args = new Bundle(2);
        args.putParcelable("EXTRA_ITEM", massMessage);

        // clear any to add values
        BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts);

        selectedContacts = null;
        UIIntents.get().launchBaseOneFragmentActivity(context, MassMessagingSelectedContactsFragment.class, R.string.app_name, args, MassMessagingSelectedContactsFragment.EDIT_SELECT_CONTACT_CODE);
    }

    @OnClick(R.id.ll_add_contacts)
    void addContactsClick() {
        // Uses the same handoff through prefs as editing, then opens the picker with
        // MULTI_ADD_MORE_CONTACT_CODE.
        if (System.currentTimeMillis() - mLastClickTime < 200) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();

        BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
        BuglePrefs.getAppPrefs().setAssistantMassToSendCurSelectedContacts(selectedContacts);

        selectedContacts = null;

        // go to address picker dialog
        UIIntents.get().launchSelectContactActivity(getActivity(), true, SearchContactsFragment.MULTI_ADD_MORE_CONTACT_CODE);
    }

    @OnClick(R.id.ll_add_contacts_list)
    void addContactsListClick() {
        if (System.currentTimeMillis() - mLastClickTime < 200) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();

        // Does nothing until groups are loaded. The cast requires the host to be a
        // ConversationListActivity, which shows the group picker with the loaded list.
        if (hasContactsLists == null)
            return;

        // go to address picker from list dialog
        ((ConversationListActivity) getActivity()).showMassSendSelectRecipientGroupDialog(hasContactsLists);
    }

    @Override
    public void onAssistantMassMessageCreated(CallAssistMassMessage updatedMessage) {
        // done we got the id to our added message that we'll be sending to
        sentMassMessageId = updatedMessage.getIdentifier();

        AssistMassMessagesSentUpdateEvent event = new AssistMassMessagesSentUpdateEvent(null);
        EventBus.getDefault().post(event);

        startSendProcess();

        FragmentActivity context = getActivity();

        if (context instanceof ConversationListActivity) {
            ConversationListActivity activity = (ConversationListActivity) context;

            BaseFragment currentFragment = activity.getCurrentDisplayedFragment();
            if (currentFragment != null) {
                if (currentFragment instanceof MassMessagingFragment)
                    activity.showFragmentOrActivity(MassMessagingEditSentMessageFragment.newInstance(updatedMessage));
                else if (!(currentFragment instanceof MassMessagingEditSentMessageFragment))
                    activity.replaceCurrentFragment(MassMessagingEditSentMessageFragment.newInstance(updatedMessage), -1, null);
            }
        }
    }

    @Override
    public void onAssistantMassMessageCreateError() {
        // Server record creation failed: the message returns to NOT_DEFINED so populate offers
        // editing and the send button again.
        mMainHandler.removeCallbacksAndMessages(postToken);

        massMessage.setSentStatus(CallAssistMassMessage.Status.NOT_DEFINED);
        populate();
    }

    @Override
    public void onMassMessagesListReceived(ListItemsPaginatedResult listResult) {
        // Paginated results are ignored; a complete result becomes hasContactsLists, and the
        // groups row shows when it is non-empty.
        if (listResult.isPaginated())
            return;

        hasContactsLists = new ArrayList<>(listResult.getItems());
        populate();
    }

    @Override
    public void onMassMessagesListError() {
        // Retries the request after 300 ms while groups are still unloaded and the fragment is
        // added.
        if (hasContactsLists == null && isAdded())
            mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().listAssistantRecipientGroups(0), 300);
    }

    @Override
    public void onAssistantRecipientGroupCreated(CallAssistRecipientsGroup recipientsGroup) {
        // Reacts only to a group requested from the save dialog: ends progress, releases the
        // screen flag and shows a confirmation whose callback dismisses this dialog.
        if (isWaitingForGroupCreate) {
            mMediator.actionDoneOk();
            keepScreenOn(false);
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.assistant_mass_saved_contacts), () -> dismissAllowingStateLoss());
        }
    }

    @Override
    public void onAssistantRecipientGroupCreateError() {
        // Clears the waiting flag so later callbacks are ignored, ends progress with an error and
        // shows an error dialog.
        if (isWaitingForGroupCreate) {
            isWaitingForGroupCreate = false;
            mMediator.actionDoneWithError(null);
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_executing_operation));
        }
    }
}
