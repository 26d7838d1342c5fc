/*
 * A dialog that asks the user to verify the phone SIM with a call, then shows a done state.
 * Continue dismisses when a registered SIM IMEI is already stored in prefs. Otherwise it swaps the
 * button for a progress bar and, 300 ms later on the main thread, starts a countdown and asks the
 * SDK to call the logged-in user's number and hang up. countdownSeconds is shared by the timer,
 * populateState and Icepick; when it reaches zero, updateUiOnTimer clears the timer and redraws
 * through populateState. onDestroyView drops pending posts and the timer.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.android.material.button.MaterialButton;

import icepick.Icepick;

public class AssistantDualSimDialogFragment extends BaseDialogFragment {
    public static final String DIALOG_TAG = "ASSISTANT_DUAL_SIM_DIALOG_TAG";

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.btn_assistant_continue)
    MaterialButton btnContinue;
    @BindView(R.id.iv_continue)
    ImageView ivContinue;
    @BindView(R.id.pb_continue)
    ProgressBar pbContinue;
    @BindView(R.id.tv_subtitle)
    TextView mSubTitle;
    @BindView(R.id.tv_help)
    TextView mHelpTitle;
    /**
     * Tick period of the countdown, in milliseconds.
     */
    public static final int COUNT_DOWN_INTERVAL = 500;
    private CountDownTimer mTimer;
    /**
     * Zero means idle. startCountdownTimer uses 20000 when it is zero, and onTick overwrites it
     * with millisUntilFinished divided by 1000.
     */
    int countdownSeconds = 0;

    /**
     * Bound to the main looper so the delayed call runs on the UI thread; its pending posts are
     * removed in onDestroyView.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());


    public static AssistantDualSimDialogFragment newInstance() {
        final Bundle args = new Bundle(1);
        final AssistantDualSimDialogFragment inputNumberDialogFragment = new AssistantDualSimDialogFragment();
        inputNumberDialogFragment.setArguments(args);
        return inputNumberDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores countdownSeconds before the dialog is set up. On first creation the bundle is
        // null and the field stays zero.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        BuglePrefs.getAppPrefs().setAssistantContactsDialogLastTime(System.currentTimeMillis());
        View contentView = View.inflate(getContext(), R.layout.assistant_dual_sim_dialog_fragment, null);
        dialog.setContentView(contentView);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        ButterKnife.bind(this, contentView);

        mSubTitle.setText(getString(R.string.assistant_dual_sim_dialog_body,
                getString(R.string.app_name)));

        btnContinue.setOnClickListener(view -> {
            // Verification counts as done when the stored registered SIM IMEI is non-empty.
            final boolean isPhoneSimVerificationDone = !TextUtils.isEmpty(BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimIMEI());
            if(isPhoneSimVerificationDone) {
                dismissAllowingStateLoss();
            } else {
                btnContinue.setVisibility(View.INVISIBLE);
                pbContinue.setVisibility(View.VISIBLE);
                // invalidateTimer runs first and zeroes the count, so startCountdownTimer always
                // begins a fresh 20000 ms run here.
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        invalidateTimer();
                        startCountdownTimer();
                        UiUtils.getSdkProxy().startCallAndHangup(
                                UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber(),
                                SdkUtils.generateUUIDWithDefaultFormat());
                    }
                }, 300);


            }
        });

    }


    /**
     * Redraws from prefs and the current count. If the SIM is not verified, invalidateTimer zeroes
     * countdownSeconds, so the restart branch at the end can fire only in the verified case.
     */
    public void populateState() {
        final boolean isPhoneSimVerificationDone = !TextUtils.isEmpty(BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimIMEI());

        btnContinue.setVisibility(View.VISIBLE);
        pbContinue.setVisibility(View.GONE);
        ivContinue.setVisibility(View.GONE);
        mSubTitle.setText(getString(R.string.assistant_dual_sim_dialog_body,
                getString(R.string.app_name)));
        if(isPhoneSimVerificationDone) {
            mSubTitle.setVisibility(View.GONE);
            btnContinue.setText(getString(R.string.done));
            mHelpTitle.setVisibility(View.GONE);
        } else {
            mSubTitle.setVisibility(View.VISIBLE);
            btnContinue.setText(getString(R.string.call_me));
            mHelpTitle.setVisibility(View.VISIBLE);
            invalidateTimer();
        }
        // A remaining count restarts the timer from that value and keeps the progress bar in place
        // of the button.
        if(countdownSeconds > 0) {
            startCountdownTimer();
            pbContinue.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        // Clears the dual SIM notification each time the dialog becomes visible.
        MyFirebaseMessagingService.cancelFixDualSimNotification(Factory.get().getApplicationContext());
    }

    @Override
    public void onDestroyView() {
        // Removing posts stops the delayed call from touching views after they are gone;
        // cancelling the timer stops ticks from calling populateState on released views.
        mMainHandler.removeCallbacksAndMessages(null);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    private void startCountdownTimer() {

        // Example: with countdownSeconds at 0 the timer runs 20000 ms with 500 ms ticks; a nonzero
        // value is passed through unchanged as the length.
        int countdown = countdownSeconds > 0 ? countdownSeconds : 20 * 1000;
        countdownSeconds = countdown;
        // A positive count does nothing here; only zero or below triggers the reset.
        updateUiOnTimer(countdownSeconds);
        mTimer = new CountDownTimer(countdown, COUNT_DOWN_INTERVAL) {
            /**
             * Callback fired on regular interval.
             *
             * @param millisUntilFinished The amount of time until finished.
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the integer division, so 19500 gives 19 and any value
                // below 1000 gives 0, which resets the UI on that tick.
                countdownSeconds = (int)millisUntilFinished/1000;
                updateUiOnTimer(countdownSeconds);
            }

            /**
             * Callback fired when the time is up.
             */
            @Override
            public void onFinish() {
                countdownSeconds = 0;
                updateUiOnTimer(countdownSeconds);
            }
        };
        mTimer.start();
    }

    /**
     * Cancels and drops any running timer and zeroes the count; with no timer it only zeroes the
     * count.
     */
    public void invalidateTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        countdownSeconds = 0;
    }

    /**
     * Zero or negative means the countdown is over: the timer is cleared and the view state is
     * rebuilt from prefs.
     */
    private void updateUiOnTimer(int countdown) {
        final boolean shouldResetUi = countdown <= 0;
        if(shouldResetUi) {
            invalidateTimer();
            populateState();
        }
    }
}
