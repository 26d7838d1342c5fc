/*
 * Runs the signup step where the user reviews the SMS assistant's welcome text, its opening
 * message and up to five reply options, turning each option on or off. The bot is loaded from the
 * local database each time the screen is shown. Edits to the two text fields and switch toggles
 * write into the shared `chatBot` object, and a posted runnable sends that object through the SDK
 * proxy. A mediator registered while the screen is visible delivers the server reply or an error
 * back to this fragment. Options whose prerequisites are missing are remembered and enabled when
 * the user comes back. The next button moves either to the schedule page or to the main screen.
 */
package com.android.messaging.ui.signup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.NavigationBuilder;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableList;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the update-bot listener so server results for `chatBot` come back through the
 * mediator built in onViewCreated.
 */
public class SignupAssistantSetupAutoresponseFragment extends BaseFragment implements AssistantUpdateBotMediator.Listener {

    /**
     * Creates the fragment with its toolbar config already assigned, so buildNavigation does not
     * need to build a fallback.
     */
    public static SignupAssistantSetupAutoresponseFragment newInstance() {
        SignupAssistantSetupAutoresponseFragment fragment = new SignupAssistantSetupAutoresponseFragment();
        fragment.assignToolBarConfig(createToolBarConfig());
        return fragment;
    }

    /**
     * Builds an untitled, flat toolbar with back disabled and the bottom navigation hidden, so the
     * user cannot leave this signup step except through the next button.
     */
    private static ToolBarConfig createToolBarConfig() {
        ToolBarConfig toolBarConfig = new ToolBarConfig("");
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        toolBarConfig.disabledBack = true;
        toolBarConfig.hidesBottomNavigation = true;
        toolBarConfig.navigationIconType = -1;
        return toolBarConfig;
    }

    /**
     * Takes the base builder, which this fragment expects to be an AutoLayoutNavigationBuilder
     * (the cast fails otherwise), and applies the same icon type as the toolbar config.
     */
    @Override
    protected NavigationBuilder buildNavigation() {
        final AutoLayoutNavigationBuilder navigationBuilder = (AutoLayoutNavigationBuilder)super
                .buildNavigation();
        navigationBuilder.toolbarNavigationIcon(-1);

        if (includeToolbar()) {
            navigationBuilder.includeToolbar();
        }
        // Covers an instance created without newInstance, whose config was never assigned.
        if (toolBarConfig == null) {
            toolBarConfig = createToolBarConfig();
        }
        return navigationBuilder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signup_assistant_setup_autoresponse_fragment;
    }

    /**
     * Order matters: the mediator must exist, which onViewCreated ensures. populateData(false)
     * reloads `chatBot` before checkItemToTurnOn looks up a remembered step in it.
     */
    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        getFacade().registerMediator(mMediator);
        populateData(false);
        checkItemToTurnOn();
    }

    /**
     * The mediator is removed first so no late bot update repopulates a hidden screen. Moving
     * focus to the stub can also fire focusChange on an edit field that held focus.
     */
    @Override
    public void willBeHidden() {
        getFacade().removeMediator(mediatorName);
        clearFocus();
        hideKeyboard(true);
        super.willBeHidden();
    }

    /**
     * Five fixed option rows; each holds a `message` text and an `sw_enabled` switch, looked up in
     * onViewCreated.
     */
    @BindView(R.id.ll_option1) ViewGroup mOptionGroup1;
    @BindView(R.id.ll_option2) ViewGroup mOptionGroup2;
    @BindView(R.id.ll_option3) ViewGroup mOptionGroup3;
    @BindView(R.id.ll_option4) ViewGroup mOptionGroup4;
    @BindView(R.id.ll_option5) ViewGroup mOptionGroup5;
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

    @BindView(R.id.content) NestedScrollView mainContent;
    @BindView(R.id.btn_next) Button nextButton;

    /**
     * Focusable view that takes focus away from the edit fields, so their focus-loss listener
     * runs.
     */
    @BindView(R.id.v_focus_stub) View focusStubView;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // `chatBot` may already be restored from saved state; only an empty value is read from the
        // database.
        if (chatBot == null) {
            chatBot = getDatabaseProxy().assistantBot();
        }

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

        ImmutableList<ViewGroup> optionGroups = new ImmutableList.Builder<ViewGroup>()
                .add(mOptionGroup1).add(mOptionGroup2).add(mOptionGroup3).add(mOptionGroup4).add(mOptionGroup5)
                .build();

        // Maps rows to steps with the same rule populateData uses: schedule-meeting steps are
        // skipped and at most five rows are filled. A row's click therefore opens the same step
        // its switch controls.
        CallAssistStep parentStep = chatBot.getFirstStep();
        int index = 0;
        for (int i = 0; i < parentStep.getSteps().size(); i++) {
            // `continue` rather than `break`, so once five rows are filled the remaining
            // iterations do nothing.
            if (index >= 5 || parentStep.getSteps().get(i).getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
                continue;
            }
            final int stepIndex = i;
            // The step position is captured in a final copy because the lambda runs later, when
            // `i` has moved on.
            optionGroups.get(index).setOnClickListener(clickedView -> onStepItemEdit(stepIndex));
            index++;
        }

        //set welcome text, uneditable
        UiUtils.setEditTextEditableMultiline(mWelcomeEditText, false);
        mWelcomeEditText.setAlpha(1f);
        mWelcomeEditText.setTextColor(getResources().getColor(R.color.message_text_color_outgoing, null));
        // The watcher is detached before setText so the initial text is not copied back into the
        // bot. Detaching first also avoids attaching it twice on a view recreation.
        mWelcomeEditText.removeTextChangedListener(chatbotwatcher);
        mWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mWelcomeEditText.setMaxChars(1000);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
        mWelcomeEditText.setText(chatBot.getWelcomeMessage());
        mWelcomeEditText.addTextChangedListener(chatbotwatcher);
        mWelcomeEditText.setOnFocusChangeListener(focusChange);

        //set option one text, uneditable
        UiUtils.setEditTextEditableMultiline(mSelectEditText, false);
        mSelectEditText.setAlpha(1f);
        mSelectEditText.setTextColor(getResources().getColor(R.color.message_text_color_outgoing, null));
        mSelectEditText.removeTextChangedListener(chatbotwatcher);
        mSelectEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mSelectEditText.setMaxChars(1000);
        mSelectEditText.setMaxLines(Integer.MAX_VALUE);
        mSelectEditText.setText(chatBot.getFirstStep().getOpeningMessage());
        mSelectEditText.addTextChangedListener(chatbotwatcher);
        mSelectEditText.setOnFocusChangeListener(focusChange);

        // Any touch other than a cancel dismisses editing. Returning false lets the scroll view
        // still scroll.
        mainContent.setOnTouchListener((touchedView, motionEvent) -> {
            if (getActivity() == null) {
                return false;
            }
            if (motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
                clearFocus();
                hideKeyboard(true);
            }
            return false;
        });

        // The unique name is kept so willBeHidden can remove exactly this mediator.
        mediatorName = UiUtils.createUniqueMediatorName(this.getClass());
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity)getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantUpdateBotMediator(this))
                        .build());
    }

    /**
     * Opens the editor for the step at `stepIndex` in the first step's list. When the inherited
     * setup check fails, the step is only remembered if it waits on meeting or working-hours
     * setup, so checkItemToTurnOn can enable it later.
     */
    private void onStepItemEdit(int stepIndex) {
        clearFocus();
        hideKeyboard(true);

        CallAssistStep step = chatBot.getFirstStep().getSteps().get(stepIndex);

        // Evaluated before the check because that call may lead the user away to complete the
        // missing setup.
        boolean needsMeetingSetup = (step.getType() == CallAssistStep.Type.SCHEDULE_MEETING && BuglePrefs.getAppPrefs().isMeetingNotSetup())
                || (step.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS && BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined());

        if (!checkSetupOnAssistTypeAction(step.getType(), step, false, null, null)) {
            if (needsMeetingSetup)  {
                itemToEnableAfterMeetingSetup = step;
            }
            return;
        }

        // Passes whether the step is empty, so the editor can treat it as new.
        UIIntents.get().launchManageAssistantActivity(getActivity(), step, step.isStepEmpty(), true, false, true, null, null, CallAssistBot.Type.SMS);
    }

    /**
     * Moves focus to the stub instead of clearing it, so Android does not hand focus straight back
     * to the first focusable edit field.
     */
    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    /**
     * Keeps the keyboard hidden when the screen opens and resizes the layout when it does appear.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Sends whatever `chatBot` holds when it runs, so a delayed post picks up the latest edits.
     */
    private Runnable updateBotRunnable = new Runnable() {
        @Override
        public void run() {
            getSdkProxy().updateAssistantBot(chatBot);
        }
    };

    /**
     * Shared by both text fields: any change in either copies both trimmed texts into the bot. No
     * server update is sent here; that waits for focus loss.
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
            chatBot.setWelcomeMessage(mWelcomeEditText.getText().toString().trim());
            chatBot.getFirstStep().setOpeningMessage(mSelectEditText.getText().toString().trim());
            invalidateOptionsMenu();
        }
    };

    @BindView(R.id.message_hi) MaterialEditText mWelcomeEditText;
    @BindView(R.id.message_select) MaterialEditText mSelectEditText;

    /**
     * On leaving a field, any pending send and in-flight SDK update are cancelled and one new send
     * is scheduled 100 ms later. Several quick focus changes therefore produce a single update.
     */
    private View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                mMainHandler.removeCallbacks(updateBotRunnable);
                getSdkProxy().cancelUpdateAssistantBots();
                mMainHandler.postDelayed(updateBotRunnable, 100);
            }
        }
    };

    /**
     * Maps a row position to that step's position in the first step's list. For example, steps [A,
     * SCHEDULE_MEETING, B] give [0, 2]. Rebuilt by every populateData call.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Switch numbers are 1-based, so row k reads `selectedIndexes.get(k - 1)`; for the
            // example above, switch 2 controls step 2 (B). A switch outside the five rows leaves
            // -1 and is ignored.
            int index = -1;
            if (buttonView == mSwitch1) {
                index = 1;
            } else if (buttonView == mSwitch2) {
                index = 2;
            } else if (buttonView == mSwitch3) {
                index = 3;
            } else if (buttonView == mSwitch4) {
                index = 4;
            } else if (buttonView == mSwitch5) {
                index = 5;
            }
            if (index == -1) {
                return;
            }

            CallAssistStep step = chatBot.getFirstStep().getSteps().get(selectedIndexes.get(index - 1));
            // When a switch is turned on and the setup check fails, nothing is saved. The step is
            // remembered so it can be enabled after setup.
            if (isChecked && !checkSetupOnAssistTypeAction(step.getType(), step, true, null, null)) {
                itemToEnableAfterMeetingSetup = step;
                return;
            }

            // An empty step is kept disabled and its editor is opened after 200 ms; the step is
            // not sent to the server here.
            if (isChecked && step.isStepEmpty()) {
                step.setEnabled(false);

                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIIntents.get().launchManageAssistantActivity(getActivity(), step, true, true, false, true, null, null, CallAssistBot.Type.SMS);
                    }
                }, 200);

            } else {
                // Progress is shown until onAssistantBotsUpdated or the error callback calls
                // actionDoneOk. The send is posted immediately, replacing any delayed one.
                step.setEnabled(isChecked);

                mMediator.actionInProgress();
                mMainHandler.removeCallbacks(updateBotRunnable);
                getSdkProxy().cancelUpdateAssistantBots();
                mMainHandler.post(updateBotRunnable);
            }
        }
    };

    /**
     * Takes a copy of the first SMS bot in the reply and redraws the screen from it. If the reply
     * has no SMS bot, including an empty list, the local bot is sent again and progress stays
     * shown.
     */
    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> bots, CallAssistWebsite website) {
        boolean found = false;
        if (!bots.isEmpty()) {
            for (CallAssistBot bot : bots) {
                if (bot.getType() == CallAssistBot.Type.SMS) {
                    chatBot = new CallAssistBot(bot);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            getSdkProxy().cancelUpdateAssistantBots();
            getSdkProxy().updateAssistantBot(chatBot);
        } else {
            mMediator.actionDoneOk();
            populateData(true);
        }
    }

    /**
     * At most one error dialog is kept; dropping the reference lets the next error build a new
     * one.
     */
    private AlertDialog errorDialog;
    private void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = null;
    }
    /**
     * Ends the progress state. A new dialog is created only when none is showing, so repeated
     * failures do not stack dialogs. The dialog can only be closed with OK.
     */
    @Override
    public void onAssistantBotUpdateError() {
        mMediator.actionDoneOk();
        if (errorDialog == null || !errorDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity(), R.style.BugleTheme_AlertDialogCustom);
            builder.setTitle(R.string.app_name)
                    .setMessage(getString(R.string.error_connecting_to_server))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, id) -> {
                        errorDialog = null;
                        dialog.dismiss();
                    });
            errorDialog = builder.create();
            errorDialog.show();
        }
    }

    /**
     * Taps within 500 ms of the last accepted tap are ignored, so the next screen is not opened
     * twice.
     */
    private long mLastClickTime = 0;
    @OnClick(R.id.btn_next)
    void nextClick() {
        // mis-clicking prevention, using threshold of 500 ms
        if (System.currentTimeMillis() - mLastClickTime < 500){
            return;
        }
        mLastClickTime = System.currentTimeMillis();

        // Checks every step, including ones beyond the five rows and disabled ones, for a
        // schedule-meeting step.
        boolean needSchedulePage = false;
        for (int i = 0; i < chatBot.getFirstStep().getSteps().size(); i++) {
            if (chatBot.getFirstStep().getSteps().get(i).getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
                needSchedulePage = true;
                break;
            }
        }
        // The setup state is saved before navigating. This relies on the host activity being a
        // SignupActivity.
        if (needSchedulePage) {
            BuglePrefs.getAppPrefs().setAssistantSetupState(BuglePrefsKeys.AssistantSetupStepState.SCHEDULE);
            ((SignupActivity)getActivity()).navigateToAssistantSchedule();
        } else {
            BuglePrefs.getAppPrefs().setAssistantSetupState(BuglePrefsKeys.AssistantSetupStepState.DONE);
            ((SignupActivity)getActivity()).onMoveMainScreen();
        }
    }

    /**
     * The field starts read-only; a tap makes it editable, opens the keyboard and puts the cursor
     * at the end of the text.
     */
    @OnClick(R.id.message_hi)void welcomeEditClick() {
        UiUtils.setEditTextEditableMultiline(mWelcomeEditText, true);
        mWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        UiUtils.showKeyboard(getActivity(), mWelcomeEditText);
        mWelcomeEditText.setSelection(mWelcomeEditText.getText().toString().length());
    }
    @OnClick(R.id.message_select)void messageEditClick() {
        UiUtils.setEditTextEditableMultiline(mSelectEditText, true);
        mSelectEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        UiUtils.showKeyboard(getActivity(), mSelectEditText);
        mSelectEditText.setSelection(mSelectEditText.getText().toString().length());
    }

    protected final Logger mLogger = new Logger(this);

    @State boolean isWaitingForUpdateUser;

    /**
     * Step waiting for meeting or working-hours setup; kept across recreation so it can still be
     * enabled on return.
     */
    @State CallAssistStep itemToEnableAfterMeetingSetup;

    /**
     * The bot being edited; replaced from the database on each display and by server replies.
     */
    @State CallAssistBot chatBot;

    /**
     * With `fromUpdate` the bot already holds new data, so only the text fields are refreshed,
     * with the watcher detached so setText does not write back. Otherwise the bot is reloaded from
     * the database. Both paths rebuild the option rows and `selectedIndexes`.
     */
    private void populateData(boolean fromUpdate) {
        if (fromUpdate) {
            mWelcomeEditText.removeTextChangedListener(chatbotwatcher);
            mWelcomeEditText.setText(chatBot.getWelcomeMessage());
            mWelcomeEditText.addTextChangedListener(chatbotwatcher);
            mWelcomeEditText.setOnFocusChangeListener(focusChange);

            mSelectEditText.removeTextChangedListener(chatbotwatcher);
            mSelectEditText.setText(chatBot.getFirstStep().getOpeningMessage());
            mSelectEditText.addTextChangedListener(chatbotwatcher);
            mSelectEditText.setOnFocusChangeListener(focusChange);
        } else {
            chatBot = getDatabaseProxy().assistantBot();
        }

        List<TextView> texts = new ImmutableList.Builder<TextView>().add(mOption1).add(mOption2).add(mOption3).add(mOption4).add(mOption5).build();
        List<Switch> switches = new ImmutableList.Builder<Switch>().add(mSwitch1).add(mSwitch2).add(mSwitch3).add(mSwitch4).add(mSwitch5).build();

        // All switches are hidden first, so rows with no matching step show no switch.
        for (Switch sw : switches) {
            sw.setVisibility(View.GONE);
        }

        selectedIndexes = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < chatBot.getFirstStep().getSteps().size(); i++) {
            if (index >= 5 ) {
                continue;
            }
            CallAssistStep step = chatBot.getFirstStep().getSteps().get(i);
            if (step.getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
                continue;
            }
            selectedIndexes.add(i);
            // Rows are numbered from 1 in the app's locale; a step named "Hours" in the second row
            // reads "2. Hours". The name is bidi-wrapped so right-to-left names do not reorder the
            // number.
            WelcomeDialogFragment.updateMessageText(texts.get(index), String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d. %s", (index + 1), bidiFormatter.unicodeWrap(step.getName())));
            Switch sw =  switches.get(index);
            // The listener is detached while setting the checked state, so redrawing does not
            // count as a user toggle and send an update or open an editor.
            sw.setOnCheckedChangeListener(null);
            sw.setChecked(step.isEnabled());
            sw.setVisibility(View.VISIBLE);
            sw.setOnCheckedChangeListener(changeListener);
            index++;
        }
    }

    /**
     * Runs once per display for a remembered step. It enables the step only when its prerequisite
     * is now met: working hours defined, or meeting set up and the schedule flow finished.
     */
    private void checkItemToTurnOn() {
        if (itemToEnableAfterMeetingSetup != null) {
            {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        // Looks the step up by equality in the freshly loaded bot, since the
                        // remembered object may be a different instance. A step that is gone or
                        // already enabled is left alone.
                        int itemIndex = chatBot.getFirstStep().getSteps().indexOf(itemToEnableAfterMeetingSetup);
                        if (itemIndex != -1) {
                            CallAssistStep item = chatBot.getFirstStep().getSteps().get(itemIndex);
                            if (!item.isEnabled()) {
                                item.setEnabled(true);
                                populateData(true);

                                mMainHandler.removeCallbacks(updateBotRunnable);
                                getSdkProxy().cancelUpdateAssistantBots();
                                mMainHandler.post(updateBotRunnable);
                            }
                        }
                    }
                };
                if (itemToEnableAfterMeetingSetup.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS && !BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                    run.run();
                } else if (itemToEnableAfterMeetingSetup.getType() == CallAssistStep.Type.SCHEDULE_MEETING && !BuglePrefs.getAppPrefs().isMeetingNotSetup()) {
                    if (BuglePrefs.getAppPrefs().isScheduleSetupFlowDone()) {
                        run.run();
                    }
                }
            }
            // Cleared whether or not the step was enabled, so the user must toggle again if setup
            // is still incomplete.
            itemToEnableAfterMeetingSetup = null;
        }
    }

}
