/*
 * Shows a dialog that lists up to five child steps of the assistant bot's first step, each with an
 * enable switch, and a Done button that is enabled only while at least one step is on. Data flows
 * from the database proxy into chatBot in populateData, which binds the option rows and calls
 * refreshMenuItems. Switch changes update chatBot and post a debounced SDK update on a main-thread
 * handler. When turning a step on first needs signup, meeting setup, working hours or message
 * content, the step is parked, another screen is launched, and the next onStart enables it once
 * that requirement holds. Closing is reported to a weakly held listener.
 */
package com.android.messaging.ui.signup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FixAssistantDialogFragment extends BaseDialogFragment {

    public static final String DIALOG_TAG = "FIX_A_DIALOG_TAG";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_subtitle)
    TextView mSubTitle;

    @BindView(R.id.configs_view)
    ViewGroup mConfigsGroup;

    @BindView(R.id.iv_edit2)
    ImageButton mEdit2;

    @BindView(R.id.tvNonContactHiTitle)
    TextView tvNonContactHiTitle;

    @BindView(R.id.tvNonContactHi)
    TextView tvNonContactHi;
    @BindView(R.id.cb_nonContactHi)
    ImageView cbNonContactHi;
    @BindView(R.id.llNonContactHi)
    ViewGroup mSendHiGroup;

    @BindView(R.id.tvMissingCallNonContact)
    TextView tvMissingCallNonContact;
    @BindView(R.id.cb_missingCallNonContact)
    ImageView cbMissingCallNonContact;
    @BindView(R.id.llMissingCallNonContact)
    ViewGroup mMissingCallGroup;

    @BindView(R.id.tvMissingCallContact)
    TextView tvMissingCallContact;
    @BindView(R.id.cb_missingCallContact)
    ImageView cbMissingCallContact;
    @BindView(R.id.llMissingCallContact)
    ViewGroup mMissingCallContactGroup;

    @BindView(R.id.steps_view)
    ViewGroup mStepsGroup;
    @BindView(R.id.message_select)
    MaterialEditText mSelectEditText;
    @BindView(R.id.ll_option1)
    ViewGroup mOptionGroup1;
    @BindView(R.id.ll_option2)
    ViewGroup mOptionGroup2;
    @BindView(R.id.ll_option3)
    ViewGroup mOptionGroup3;
    @BindView(R.id.ll_option4)
    ViewGroup mOptionGroup4;
    @BindView(R.id.ll_option5)
    ViewGroup mOptionGroup5;

    @BindView(R.id.tv_notnow)
    TextView tvLater;
    /**
     * The bot being edited, left package-private so the Icepick injector can save and restore it;
     * each populateData(null) replaces it with a fresh copy from the database.
     */
    CallAssistBot chatBot;
    @BindView(R.id.tv_continue)
    MaterialButton tvContinue;

    private TextView mOption1;
    private TextView mOption2;
    private TextView mOption3;
    private TextView mOption4;
    private TextView mOption5;
    private Switch mSwitch1;
    private Switch mSwitch2;
    private Switch mSwitch3;
    private Switch mSwitch4;
    private Switch mSwitch5;
    /**
     * The step the user tried to turn on while setup or content was still missing;
     * checkItemToTurnOn reads and clears it on the next onStart, and Icepick keeps it across
     * recreation.
     */
    CallAssistStep itemToEnableAfterMeetingSetup;
    /**
     * Posts to the main looper, so delayed refreshes, screen launches and bot updates run on the
     * UI thread after the current switch callback returns.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a switch slot (0 to 4) to an index in the first step's child list; refreshMenuItems
     * rebuilds it, and because both counters advance together, slot k always maps to index k.
     */
    private List<Integer> selectedIndexes = new ArrayList<Integer>();
    /**
     * Held weakly so the dialog does not keep the caller alive; once the reference is cleared, the
     * close callback is simply skipped.
     */
    private WeakReference<OnDialogListener> listenerWeakReference;

    public void setOnDialogListener(FixAssistantDialogFragment.OnDialogListener dialogListener) {
        listenerWeakReference = new WeakReference<>(dialogListener);
    }

    // ---------------------- Instance creation ---------------

    public static FixAssistantDialogFragment newInstance() {
        Bundle args = new Bundle(1);
        FixAssistantDialogFragment fix = new FixAssistantDialogFragment();
        fix.setArguments(args);
        return fix;
    }

    /*
     * Dialog Callback
     */
    public interface OnDialogListener {
        /**
         * fromContinueBtn is true when the dialog closes through Done with at least one enabled
         * step, and false when it closes through Not now.
         */
        void onFixAssistantDialogClose(FixAssistantDialogFragment fixAssistantDialogFragment, boolean fromContinueBtn);
    }

    /*
     * Set up dialog with layouts and callbacks
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {

        // The layout is inflated and set as the dialog content here, and ButterKnife binds against
        // that root, so the views must be bound before populateData touches them.
        super.setupDialog(dialog, style);

        final View root = View.inflate(getContext(), R.layout.fix_assistant_dialog_fragment, null);
        dialog.setContentView(root);

        final ColorDrawable transparentBackground = new ColorDrawable(Color.TRANSPARENT);
        // A single inset value pads every side of the transparent background, which leaves a
        // margin between the window edge and the content.
        final InsetDrawable inset = new InsetDrawable(transparentBackground,
                getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));

        // Apply background. Insets are required for margins.
        dialog.getWindow().setBackgroundDrawable(inset);

        // Set up views
        ButterKnife.bind(this, root);
        // The first fill happens right after binding; onStart fills the views again, so they show
        // fresh bot data each time the dialog becomes visible.
        populateData(null);
    }

    /**
     * Uses the given bot when it is non-null, otherwise reloads the bot from the database proxy;
     * either way chatBot is replaced, so local switch changes that were not saved are dropped. The
     * bot is expected to have a first step.
     */
    private void populateData(CallAssistBot chatBot) {
        if (chatBot != null) {
            this.chatBot = chatBot;
        } else {
            this.chatBot = UiUtils.getDatabaseProxy().assistantBot();
        }
        this.chatBot.isReplyToNonContacts();
        CallAssistStep rootStep = this.chatBot.getFirstStep();
        // Done starts disabled when no child step is enabled; for example, an enabledStepsCount()
        // of 0 gives false.
        boolean anyStepChecked = rootStep.enabledStepsCount() > 0;

        //section title
        mTitle.setText(getString(R.string.fix_assistant_dialog_title));
        tvLater.setVisibility(View.VISIBLE);
        //steps view
        {
            mSubTitle.setText(getString(R.string.fix_assistant_dialog_subtitle_menu));
            tvContinue.setText(R.string.done);
            // Done goes through doneClick, which checks the database copy again instead of
            // trusting this flag.
            tvContinue.setOnClickListener(v -> {
                doneClick();
            });
            tvContinue.setEnabled(anyStepChecked);
            mConfigsGroup.setVisibility(View.GONE);
            mStepsGroup.setVisibility(View.VISIBLE);
            mEdit2.setVisibility(View.INVISIBLE);
            // The opening message is shown read-only, at full opacity and in the outgoing message
            // colour.
            UiUtils.setEditTextEditableMultiline(mSelectEditText, false);
            mSelectEditText.setAlpha(1f);
            mSelectEditText.setText(rootStep.getOpeningMessage());
            mSelectEditText.setTextColor(getResources().getColor(R.color.message_text_color_outgoing, null));

            // Each option row reuses the ids message and sw_enabled, so every lookup is scoped to
            // its own row group; the five results are the fixed slots that refreshMenuItems fills.
            mOption1 = mOptionGroup1.findViewById(R.id.message);
            mSwitch1 = mOptionGroup1.findViewById(R.id.sw_enabled);
            mOption2 = mOptionGroup2.findViewById(R.id.message);
            mSwitch2 = mOptionGroup2.findViewById(R.id.sw_enabled);
            mOption3 = mOptionGroup3.findViewById(R.id.message);
            mSwitch3 = mOptionGroup3.findViewById(R.id.sw_enabled);
            mOption4 = mOptionGroup4.findViewById(R.id.message);
            mSwitch4 = mOptionGroup4.findViewById(R.id.sw_enabled);
            mOption5 = mOptionGroup5.findViewById(R.id.message);
            mSwitch5 = mOptionGroup5.findViewById(R.id.sw_enabled);
            refreshMenuItems();
        }
    }

    private void onContinueClick(boolean anyStepChecked, View v) {
        if (anyStepChecked) {
            doneClick();
        } else {
            populateData(null);
        }
    }

    /**
     * Sends the whole bot to the SDK; callers remove any pending copy before posting it, so quick
     * toggles collapse into one update.
     */
    private Runnable updateBotRunnable = new Runnable() {
        @Override
        public void run() {
            UiUtils.getSdkProxy().updateAssistantBot(chatBot);
        }
    };
    private android.widget.CompoundButton.OnCheckedChangeListener changeListener = new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Maps the switch back to its slot; an event from any other button is ignored.
            int i = -1;
            if (buttonView == mSwitch1) {
                i = 0;
            } else if (buttonView == mSwitch2) {
                i = 1;
            } else if (buttonView == mSwitch3) {
                i = 2;
            } else if (buttonView == mSwitch4) {
                i = 3;
            } else if (buttonView == mSwitch5) {
                i = 4;
            }
            if (i == -1) return;

            // The slot goes through selectedIndexes to pick the matching child of the first step.
            final CallAssistStep item = chatBot.getFirstStep().getSteps().get(selectedIndexes.get(i));
            // When a step whose type needs signup or meeting setup is turned on,
            // checkSetupOnAssistTypeAction has already started that flow; the step is parked, and
            // the refresh 200 ms later resets the switch to the step's stored state.
            if (isChecked && !checkSetupOnAssistTypeAction(item.getType())) {
                itemToEnableAfterMeetingSetup = item;
                mMainHandler.postDelayed(() -> refreshMenuItems(), 200);
            } else {
                // A step with no content is parked as well, and its editor opens after 200 ms; on
                // return, checkItemToTurnOn enables it only if it is no longer empty.
                if (isChecked && item.isStepEmpty()) {
                    itemToEnableAfterMeetingSetup = item;
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIIntents.get().launchManageAssistantActivity(getActivity(), item,
                                    true, true, false, false, null, null, CallAssistBot.Type.SMS);
                        }
                    }, 200);
                } else {
                    // Otherwise the change applies to chatBot at once, the switches and Done are
                    // refreshed, and the SDK update is pushed back to 100 ms after the last
                    // toggle.
                    item.setEnabled(isChecked);
                    refreshMenuItems();
                    mMainHandler.removeCallbacks(updateBotRunnable);
                    mMainHandler.postDelayed(updateBotRunnable, 100);
                }
            }

        }
    };

    /**
     * Rebinds the five slots to the first children of the root step: every switch is hidden, then
     * one is shown per child, with text such as "1. name" formatted in the app locale. With three
     * children, the switches in slots 4 and 5 stay hidden.
     */
    private void refreshMenuItems() {
        CallAssistStep rootStep = chatBot.getFirstStep();
        final List<TextView> optionTexts = new ImmutableList.Builder<TextView>()
                .add(mOption1)
                .add(mOption2)
                .add(mOption3)
                .add(mOption4)
                .add(mOption5)
                .build();

        final List<Switch> optionSwitches = new ImmutableList.Builder<Switch>()
                .add(mSwitch1)
                .add(mSwitch2)
                .add(mSwitch3)
                .add(mSwitch4)
                .add(mSwitch5)
                .build();

        for (Switch optionSwitch : optionSwitches) {
            optionSwitch.setVisibility(View.GONE);
        }

        // set up menu items
        int optionsCounter = 0;
        selectedIndexes = new ArrayList<>();
        for (int i = 0; i < rootStep.getSteps().size() && optionsCounter < 5; i++) {
            final CallAssistStep item = rootStep.getSteps().get(i);
            selectedIndexes.add(i);
            TextView optionText = optionTexts.get(optionsCounter);
            WelcomeDialogFragment.updateMessageText(
                    optionText,
                    String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d. %s", optionsCounter + 1, item.getName()));
            Switch optionSwitch = optionSwitches.get(optionsCounter);
            // The listener is removed before setChecked, so setting the state from code does not
            // fire changeListener and start another update.
            optionSwitch.setOnCheckedChangeListener(null);
            optionSwitch.setChecked(item.isEnabled());
            optionSwitch.setVisibility(View.VISIBLE);
            optionSwitch.setOnCheckedChangeListener(changeListener);
            optionsCounter++;
        }

        refresMenuItemsNext();

    }

    private void refresMenuItemsNext() {
        CallAssistStep rootStep = chatBot.getFirstStep();
        // Done tracks the in-memory bot: it is enabled while chatBot has one or more enabled child
        // steps.
        boolean anyStepChecked = rootStep.enabledStepsCount() > 0;
        tvContinue.setEnabled(anyStepChecked);
    }

    @Override
    public void onStart() {
        // Runs each time the dialog becomes visible, including on return from a setup screen or
        // editor; data is reloaded first, so checkItemToTurnOn sees the latest steps.
        super.onStart();
        populateData(null);
        checkItemToTurnOn();
    }

    /**
     * Launches the meeting or working hours setup when the given step type needs it
     *
     * @param actionType type of the step being enabled
     * @return true if no setup is required
     */
    protected boolean checkSetupOnAssistTypeAction(CallAssistStep.Type actionType) {
        // Both gated types need a signed-up user first; without one, the signup screen opens and
        // false is returned.
        boolean userExists = UiUtils.isUserExists();
        if (actionType == CallAssistStep.Type.SCHEDULE_MEETING) {
            if (!userExists) {
                UIIntents.get().launchSignupActivity(getActivity());
                return false;
            }

            // Setup is needed while meetings are not set up or the schedule flow is unfinished.
            // Which launch variant is used depends on isMeetingNotSetup(false) and on connected
            // calendars; the launch is posted, so it runs after the current callback.
            if (BuglePrefs.getAppPrefs().isMeetingNotSetup() ||
                    !BuglePrefs.getAppPrefs().isScheduleSetupFlowDone()) {
                if (!BuglePrefs.getAppPrefs().isMeetingNotSetup(false)
                        && !BuglePrefs.getAppPrefs().hasConnectedCalendars()) {
                    mMainHandler.post(() -> UIIntents.get().launchMeetingsSetupActivity(getActivity(), true));
                } else {
                    mMainHandler.post(() -> UIIntents.get().launchMeetingsSetupActivity(getActivity(),
                            false, false, false, true, false, -1));
                }
                return false;
            }
        } else if (actionType == CallAssistStep.Type.VIEW_WORKING_HOURS) {
            if (!userExists) {
                UIIntents.get().launchSignupActivity(getActivity());
                return false;
            }

            if (BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                mMainHandler.post(() -> UIIntents.get().launchMeetingsSetupActivity(getActivity(),
                        false, true, false, false, false, -1));
                return false;
            }
        }
        // Any other type, including null, needs no setup.
        return true;
    }

    /**
     * Checks if need to turn on item to enable after returning to this activity
     */
    private void checkItemToTurnOn() {
        if (itemToEnableAfterMeetingSetup != null) {
            // Finds the parked step in the freshly loaded list with indexOf, which relies on the
            // step's equals, and skips it if it is absent. Otherwise it enables the step, replaces
            // chatBot with the bot that saveCallAssistStep returns, refreshes the switches,
            // cancels pending and in-flight SDK updates, then posts a fresh one.
            Runnable enableChannel = new Runnable() {
                @Override
                public void run() {
                    int index = chatBot.getFirstStep().getSteps().indexOf(itemToEnableAfterMeetingSetup);
                    if (index != -1) {
                        CallAssistStep step = chatBot.getFirstStep().getSteps().get(index);
                        step.setEnabled(true);
                        chatBot = BuglePrefs.getAppPrefs().saveCallAssistStep(step);
                        refreshMenuItems();
                        mMainHandler.removeCallbacks(updateBotRunnable);
                        UiUtils.getSdkProxy().cancelUpdateAssistantBots();
                        mMainHandler.post(updateBotRunnable);
                    }
                }
            };
            // Each type is enabled only if its requirement now holds: working hours are defined,
            // meeting setup is finished, or, for any other type, the step is no longer empty.
            if (itemToEnableAfterMeetingSetup.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS) {
                if (!BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                    enableChannel.run();
                }
            } else if (itemToEnableAfterMeetingSetup.getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
                if (!BuglePrefs.getAppPrefs().isMeetingNotSetup()
                        && BuglePrefs.getAppPrefs().isScheduleSetupFlowDone()) {
                    enableChannel.run();
                }
            } else {
                int index = chatBot.getFirstStep().getSteps().indexOf(itemToEnableAfterMeetingSetup);
                if (index != -1 && !chatBot.getFirstStep().getSteps().get(index).isStepEmpty()) {
                    enableChannel.run();
                }
            }
            // Cleared in every branch, so an unmet requirement leaves the step off and it is not
            // retried on a later onStart.
            itemToEnableAfterMeetingSetup = null;
        }
    }

    private void doneClick() {
        // Checks the database copy instead of the in-memory chatBot; with no enabled step the
        // dialog stays open and redraws from that copy.
        CallAssistBot sdkBot = UiUtils.getDatabaseProxy().assistantBot();
        // Load data from db, if no step is enabled - re-populate layout
        boolean anyStepChecked = sdkBot.getFirstStep().enabledStepsCount() > 0;
        if (!anyStepChecked) {
            populateData(sdkBot);
        } else {
            if (listenerWeakReference != null && listenerWeakReference.get() != null)
                listenerWeakReference.get().onFixAssistantDialogClose(this, true);
            // Dismisses even if the fragment's state has already been saved, in which case the
            // dismissal may not survive a restore.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog window to full width with wrap-content height on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @OnClick(R.id.tv_notnow)
    void noIntrClick() {
        // Not now reports false and dismisses regardless of how many steps are enabled.
        if (listenerWeakReference != null && listenerWeakReference.get() != null)
            listenerWeakReference.get().onFixAssistantDialogClose(this, false);
        dismissAllowingStateLoss();
    }

    /**
     * Redraws the trigger rows. The non-contact hi row is always shown selected in blue. Each
     * missing-call flag is switched off when its permission is absent (call log for non-contacts,
     * contacts for contacts), then drawn red and unselected or blue and selected. Any forced
     * change is sent to the SDK once.
     */
    private void refreshAssistantTriggers() {
        tvNonContactHiTitle.setText(
                getString(R.string.signup_assistant_setup_noncontact_sends_hi, getString(R.string.start_assistant_message)));
        tvNonContactHi.setTextColor(getResources().getColor(R.color.blue));
        cbNonContactHi.setSelected(true);
        boolean anyChange = false;

        if (chatBot.isReplyToNonContacts() && !OsUtil.hasCallLogPermission()) {
            chatBot.setReplyToNonContacts(false);
            anyChange = true;
        }
        if (!chatBot.isReplyToNonContacts()) {
            tvMissingCallNonContact.setText(getString(R.string.assistant_none));
            tvMissingCallNonContact.setTextColor(getResources().getColor(R.color.red));
            cbMissingCallNonContact.setSelected(false);
        } else {
            tvMissingCallNonContact.setTextColor(getResources().getColor(R.color.blue));
            cbMissingCallNonContact.setSelected(true);
        }

        if (chatBot.isReplyToContacts() && !OsUtil.hasContactsPermission()) {
            chatBot.setReplyToContacts(false);
            anyChange = true;
        }
        if (!chatBot.isReplyToContacts()) {
            tvMissingCallContact.setTextColor(getResources().getColor(R.color.red));
            cbMissingCallContact.setSelected(false);
        } else {
            tvMissingCallContact.setTextColor(getResources().getColor(R.color.blue));
            cbMissingCallContact.setSelected(true);
        }

        if (anyChange) {
            UiUtils.getSdkProxy().updateAssistantBot(chatBot);
        }

        refreshTriggersNext();
    }

    private void refreshTriggersNext() {
        chatBot.isReplyToNonContacts();
        // Done is enabled unconditionally on this path.
        tvContinue.setEnabled(true);
    }

    @OnClick(R.id.llMissingCallContact)
    void missingCallContactClick() {
        // The toggle applies to chatBot, the SDK update is posted to run after this click, and the
        // rows are redrawn at once.
        chatBot.setReplyToContacts(!chatBot.isReplyToContacts());
        mMainHandler.post(updateBotRunnable);
        refreshAssistantTriggers();
    }

    @OnClick(R.id.llMissingCallNonContact)
    void missingCallNonContactClick() {
        // The toggle runs only once call log permission is held, either immediately or from the
        // permission dialog's callback.
        showChatBotSelector("missingCNC", () -> {
            chatBot.setReplyToNonContacts(!chatBot.isReplyToNonContacts());
            mMainHandler.post(updateBotRunnable);
            refreshAssistantTriggers();
        });
    }

    /**
     * The key selects which permission to check. If it is held, runnable runs at once; for the
     * call log and contacts keys, it otherwise runs from the permission dialog callback. For
     * noncontactHi, only a redirect happens. An unknown key does nothing, and a null bot returns
     * at once.
     */
    private void showChatBotSelector(String permission, final Runnable runnable) {
        if (chatBot == null)
            return;

        if (permission.equals("noncontactHi")) {
            if (OsUtil.hasRequiredSMSPermissions()) {
                runnable.run();
            } else {
                UiUtils.redirectToPermissionCheckIfNeeded(getActivity());
            }
        } else if (permission.equals("missingCNC")) {
            if (OsUtil.hasCallLogPermission()) {
                runnable.run();
            } else {
                UiUtils.showCallLogAndSMSPermissionDialog(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        // The callback can arrive after the fragment is detached; returning then
                        // keeps the toggle from touching views or state.
                        if (!isAdded()) {
                            return;
                        }
                        runnable.run();
                    }
                });
            }
        } else if (permission.equals("missingCC")) {
            if (OsUtil.hasContactsPermission()) {
                runnable.run();
            } else {
                UiUtils.showContactsPermissionDialog(getActivity(), true, () -> {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                    }
                }, null, true);
            }
        }
    }

}
