/*
 * Shows the signup step that offers meeting scheduling: it lists up to six steps from the
 * assistant bot's first step, with the first meeting-scheduling step placed at the top. Rows are
 * filled each time the fragment is about to be displayed, and focus and keyboard are cleared when
 * it is hidden. "Next" opens the meetings setup screen with a request code. "Not now" marks
 * assistant setup as done and moves the activity to the main screen.
 */
package com.android.messaging.ui.signup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.NavigationBuilder;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableList;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

public class SignupAssistantSetupScheduleMeetingFragment extends BaseFragment {
    @BindView(R.id.content) LinearLayout mainContent;

    @BindView(R.id.v_focus_stub) View focusStubView;

    @BindView(R.id.btn_next) Button nextButton;
    @BindView(R.id.tv_notnow) TextView laterButton;

    @BindView(R.id.message_select) MaterialEditText mSelectEditText;

    @BindView(R.id.message0) TextView mOption0;
    @BindView(R.id.ll_message0) ViewGroup mOptionGroup0;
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

    /**
     * Reloaded from the database proxy on every populateData call, so it reflects the current bot
     * each time the screen is shown.
     */
    private CallAssistBot chatBot;


    @State
    boolean isWaitingForUpdateUser;
    protected final Logger mLogger = new Logger(this);

    /**
     * Request code passed when launching the meetings setup screen.
     */
    public static final int SETUP_SCHEDULING_CODE = 222;
    /**
     * Shared by both click handlers for one 500 ms debounce window; starting at 0 lets the first
     * tap through.
     */
    private long mLastClickTime = 0;

    public SignupAssistantSetupScheduleMeetingFragment() {

    }

    public static SignupAssistantSetupScheduleMeetingFragment newInstance() {
        SignupAssistantSetupScheduleMeetingFragment fragment = new SignupAssistantSetupScheduleMeetingFragment();
        // The toolbar config is attached here, before the fragment is shown; buildNavigation
        // rebuilds it if an instance skipped this factory.
        fragment.assignToolBarConfig(createToolBarConfig());
        return fragment;
    }

    private static ToolBarConfig createToolBarConfig() {
        ToolBarConfig config = new ToolBarConfig("");
        // The toolbar has an empty title, no elevation and a disabled back action, and it hides
        // the bottom navigation.
        config.isTitleCentered = false;
        config.hasElevation = false;
        config.disabledBack = true;
        config.hidesBottomNavigation = true;
        config.navigationIconType = -1;
        return config;
    }

    @Override
    protected NavigationBuilder buildNavigation() {
        // Assumes the base class returns an AutoLayoutNavigationBuilder; any other builder type
        // would throw ClassCastException here.
        AutoLayoutNavigationBuilder navigationBuilder = (AutoLayoutNavigationBuilder) super.buildNavigation();
        navigationBuilder.toolbarNavigationIcon(-1);
        if (this.includeToolbar()) {
            navigationBuilder.includeToolbar();
        }

        // Covers instances created with the no-argument constructor, which never receive a config
        // from newInstance.
        if (toolBarConfig == null) {
            toolBarConfig = createToolBarConfig();
        }
        return navigationBuilder;
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Runs on every display, not once, so all rows are cleared and refilled from the current
        // bot data each time.
        populateData();
    }

    @Override
    public void willBeHidden() {
        // Focus is moved to the stub view before the keyboard is hidden, so the edit text does not
        // keep focus while the screen is off.
        clearFocus();
        hideKeyboard(true);
        super.willBeHidden();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows 1 to 5 share one layout containing a message TextView and an sw_enabled view, so
        // their texts are looked up inside each group; row 0 is bound directly.
        mOption1 = ((TextView) mOptionGroup1.findViewById(R.id.message));
        // INVISIBLE rather than GONE keeps the hidden view's space, so every row keeps the same
        // alignment.
        mOptionGroup1.findViewById(R.id.sw_enabled).setVisibility(View.INVISIBLE);

        mOption2 = ((TextView) mOptionGroup2.findViewById(R.id.message));
        mOptionGroup2.findViewById(R.id.sw_enabled).setVisibility(View.INVISIBLE);

        mOption3 = ((TextView) mOptionGroup3.findViewById(R.id.message));
        mOptionGroup3.findViewById(R.id.sw_enabled).setVisibility(View.INVISIBLE);

        mOption4 = ((TextView) mOptionGroup4.findViewById(R.id.message));
        mOptionGroup4.findViewById(R.id.sw_enabled).setVisibility(View.INVISIBLE);

        mOption5 = ((TextView) mOptionGroup5.findViewById(R.id.message));
        mOptionGroup5.findViewById(R.id.sw_enabled).setVisibility(View.INVISIBLE);

        // The opening message is for display only: editing is turned off, and full alpha and the
        // outgoing text color stop it looking disabled.
        UiUtils.setEditTextEditableMultiline(mSelectEditText, false);
        mSelectEditText.setAlpha(1f);
        mSelectEditText.setTextColor(getResources().getColor(R.color.message_text_color_outgoing, null));
    }

    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The keyboard stays hidden when the screen opens, and the window resizes rather than pans
        // if it appears.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    private void populateData() {
        chatBot = getDatabaseProxy().assistantBot();

        mSelectEditText.setText(chatBot.getFirstStep().getOpeningMessage());

        ImmutableList<TextView> options = new ImmutableList.Builder<TextView>()
                .add(mOption0).add(mOption1).add(mOption2).add(mOption3).add(mOption4).add(mOption5).build();

        // Blanking all six rows first makes sure that rows beyond the current step count show no
        // text from an earlier call.
        for (TextView tv : options) {
            tv.setText("");
        }

        // the first meeting-scheduling step is shown at the top
        List<CallAssistStep> orderedOptions = new ArrayList<>();
        // The i <= 5 bound caps the list at six entries, one for each TextView in options, so
        // options.get(i) below cannot go out of range.
        for (int i = 0; i < chatBot.getFirstStep().getSteps().size() && i <= 5; i++) {
            CallAssistStep option = chatBot.getFirstStep().getSteps().get(i);
            // Only the first SCHEDULE_MEETING step goes to the front; later ones keep their place.
            // For example, steps [A, M1, B, M2] become [M1, A, B, M2].
            if (option.getType() == CallAssistStep.Type.SCHEDULE_MEETING && hasNoSchedule(orderedOptions)) {
                orderedOptions.add(0, option);
            } else {
                orderedOptions.add(option);
            }
        }

        for (int i = 0; i < orderedOptions.size(); i++) {
            CallAssistStep step = orderedOptions.get(i);
            TextView tv = options.get(i);
            // Each row is numbered from 1 in the app's current locale, with the step name wrapped
            // by bidiFormatter so right-to-left names do not reorder the number; the second entry
            // reads "2. " plus its name.
            WelcomeDialogFragment.updateMessageText(tv,
                    String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%d. %s", i + 1, bidiFormatter.unicodeWrap(step.getName())));
        }

        // When no meeting step exists, the top row's foreground drawable is removed.
        if (hasNoSchedule(orderedOptions)) {
            mOptionGroup0.setForeground(null);
        }
    }

    /**
     * Returns true for an empty list and otherwise scans every entry, so a single SCHEDULE_MEETING
     * anywhere gives false.
     */
    private boolean hasNoSchedule(List<CallAssistStep> options) {
        for (int i = 0; i < options.size(); ++i) {
            if (options.get(i).getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
                return false;
            }
        }

        return true;
    }

    @OnClick(R.id.btn_next)
    void nextClick() {
        long currentClickTime = System.currentTimeMillis();
        // Taps within 500 ms of the last accepted tap on either button are ignored, so a quick
        // double tap cannot launch the setup screen twice.
        if (currentClickTime - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = currentClickTime;

        // open the meetings setup screen
        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false,
                false, true, true, SETUP_SCHEDULING_CODE);
    }

    @OnClick(R.id.tv_notnow)
    void laterClick() {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = currentClickTime;

        // The DONE state is saved before navigating, so the setup step counts as finished once the
        // main screen is reached. The cast below assumes the host is a SignupActivity.
        BuglePrefs.getAppPrefs().setAssistantSetupState(BuglePrefsKeys.AssistantSetupStepState.DONE);
        // move to the main screen
        ((SignupActivity) getActivity()).onMoveMainScreen();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signup_assistant_setup_schedule_meeting_fragment;
    }
}
