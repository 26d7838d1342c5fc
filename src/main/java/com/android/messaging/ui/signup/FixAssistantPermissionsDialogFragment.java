/*
 * A dialog fragment that walks the user through two permission steps, call log plus phone and then
 * SMS plus contacts, and then either closes or shows steps for turning on notification access,
 * depending on whether RCS messages were found. populateChecks is the single place that reads the
 * current permissions and rebuilds the whole view. It runs from onStart, after each system
 * permission prompt returns, and after each delayed or asynchronous check. Progress that must
 * survive recreation (the first permission snapshot, the RCS result and the settings-visit
 * counter) is written back into the fragment's arguments bundle, which setupDialog reads again.
 * The animated instructions view is sized only after the content has had a layout pass, through
 * rerenderInstructionsGif and recalcHeightForInstructionsGif.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.receiver.MyNotificationListenerService;
import com.android.messaging.sms.MmsSmsUtils;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public class FixAssistantPermissionsDialogFragment extends BaseDialogFragment {
    public static final String DIALOG_TAG = "FIX_PERMISSIONS_DIALOG_TAG";

    @BindView(R.id.ll_main)
    ViewGroup mMainContent;
    @BindView(R.id.tv_title)
    TextView mWelcomeTitle;
    @BindView(R.id.tv_subtitle1)
    TextView mWelcomeSubTitle1;
    @BindView(R.id.tv_subtitle2)
    TextView mWelcomeSubTitle2;
    @BindView(R.id.iv_app_icon)
    ImageView mAppIcon;

    @BindView(R.id.pb_rcs_check)
    ProgressBar pbCheckRcs;

    @BindView(R.id.section1)
    ViewGroup section1;
    @BindView(R.id.section2)
    ViewGroup section2;
    @BindView(R.id.iv_continue1)
    ImageView ivContinue;
    @BindView(R.id.pb_continue1)
    ProgressBar pbContinue;
    @BindView(R.id.tv_continue1)
    MaterialButton tvContinue;
    @BindView(R.id.iv_continue2)
    ImageView ivContinue2;
    @BindView(R.id.pb_continue2)
    ProgressBar pbContinue2;
    @BindView(R.id.tv_continue2)
    MaterialButton tvContinue2;

    @BindView(R.id.section_instructions)
    ViewGroup sectionInstructions;
    @BindView(R.id.sv_instructions)
    SimpleDraweeView mInstructionsView;
    @BindView(R.id.pb_continue_i)
    ProgressBar pbContinueInstructions;
    @BindView(R.id.iv_continue_i)
    ImageView ivContinueInstructions;
    @BindView(R.id.tv_continue_i)
    MaterialButton tvContinueInstructions;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;

    /**
     * Shared main-thread handler for every delayed step. The 100 to 1000 ms posts let spinners and
     * permission dialogs settle before the view is rebuilt.
     */
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until the first populateChecks, which stores whether both permission groups were
     * already held. A stored false that later turns true runs the one-time onboarding reset, and
     * the value is kept under EXTRA_VALUE.
     */
    @Nullable
    private Boolean initPermissionsState;

    /**
     * Tri-state RCS result: null means not checked yet and starts the check, false closes the
     * dialog, and true leads to the notification-access instructions. It is kept under EXTRA_BOOL.
     */
    @Nullable
    private Boolean rcsMessagesPresent;
    /**
     * Counts visits to notification settings made through the first-time button. The values 0, 1
     * and 2 or more select three instruction layouts, and the skip link at 1 jumps it straight to
     * 2. It is kept under EXTRA_SETTINGS.
     */
    private int clickedEnableReadNotifOnce;
    private PhoneNumberUtil phoneUtil;

    /**
     * The key is only written when the value is non-null, so setupDialog's containsKey check turns
     * a missing key back into null instead of false.
     */
    public static FixAssistantPermissionsDialogFragment newInstance( @Nullable Boolean rcsMessagesPresent) {
        final Bundle args = new Bundle(2);
        if (rcsMessagesPresent != null) {
            args.putBoolean("EXTRA_BOOL", rcsMessagesPresent);
        }
        final FixAssistantPermissionsDialogFragment fragment =
                new FixAssistantPermissionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates and binds the views, then restores state from the arguments bundle. The same bundle
     * is updated while the flow runs, so a recreated dialog resumes at the same step. An absent
     * EXTRA_SETTINGS restores as 0.
     */
    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.fix_assistant_permissions_dialog_fragment,
                null);
        dialog.setContentView(view);

        // Get rid of additional padding at the sides of the dialog
        final ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The transparent inset uses the same margin on all four sides.
        // recalcHeightForInstructionsGif subtracts twice this margin from the available height.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable,
                getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        // Must follow inflation and setContentView, because populateChecks in onStart touches the
        // bound fields.
        ButterKnife.bind(this, view);

        rcsMessagesPresent = getArguments().containsKey("EXTRA_BOOL") ?
                getArguments().getBoolean("EXTRA_BOOL"): null;

        clickedEnableReadNotifOnce = getArguments().getInt("EXTRA_SETTINGS", 0);

        initPermissionsState = getArguments().containsKey("EXTRA_VALUE") ?
                getArguments().getBoolean("EXTRA_VALUE"): null;

        if (phoneUtil == null) {
            this.phoneUtil = PhoneNumberUtil.createInstance(getContext());
        }

        reportFirebaseEvent("perm_screen_1");
    }

    /**
     * onStart runs again when the user comes back from system settings or permission screens, so
     * the whole view is re-evaluated against the permissions actually held.
     */
    @Override
    public void onStart() {
        super.onStart();
        populateChecks();
    }

    /**
     * Each pass rebuilds the view from scratch and may end early in one of several branches: all
     * granted with SIM choice, no RCS, RCS with instructions, or RCS still unknown. Callbacks call
     * it again, so each visibility it sets must be set explicitly on every path.
     */
    private void populateChecks() {
        boolean call = OsUtil.hasCallLogPermission() && OsUtil.hasPhonePermission();
        boolean sms = OsUtil.hasSmsPermission() &&
                OsUtil.hasContactsPermission();

        // Snapshot taken only on the first pass and saved at once, so later passes and recreated
        // fragments compare against the state the flow started with.
        if (initPermissionsState == null) {
            initPermissionsState = call && sms;
            getArguments().putBoolean("EXTRA_VALUE", initPermissionsState);
        }

        mAppIcon.setVisibility(View.VISIBLE);
        mWelcomeTitle.setText(getString(R.string.assistant_fix_permissions_dialog_title));
        mWelcomeSubTitle1.setText(getString( R.string.assistant_fix_permissions_dialog_calls));
        mWelcomeSubTitle1.setVisibility(View.VISIBLE);

        // Hides the button, shows the spinner and records the permissions held before the prompt.
        // The callback can then log only permissions newly granted by it, for example phone denied
        // before and held after logs permission_phone_state_given.
        tvContinue.setOnClickListener(v -> {

            tvContinue.setVisibility(View.INVISIBLE);
            pbContinue.setVisibility(View.VISIBLE);
            boolean hasPhone = OsUtil.hasPhonePermission();
            boolean hasCall = OsUtil.hasCallLogPermission();

            mMainHandler.postDelayed(() -> {

                UiUtils.showCallLogPermissionDialog(UiUtils.getActivity(getContext()), new Runnable() {
                    @Override
                    public void run() {

                        FirebaseAnalytics fb = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                        BugleActionBarActivity.updateFirebaseAnalytics(fb);

                        // compare permissions before and after
                        if (!hasPhone && OsUtil.hasPhonePermission()) {
                            fb.logEvent("permission_phone_state_given", null);
                        }
                        if (!hasCall && OsUtil.hasCallLogPermission()) {
                            fb.logEvent("permission_call_log_given", null);
                        }

                        // Rebuilds the view so the granted step shows its check mark and the next
                        // step appears.
                        populateChecks();
                    }
                });
            }, 300);
        });


        // Same pattern as the first button, for the SMS and contacts prompt.
        tvContinue2.setOnClickListener(v -> {

            tvContinue2.setVisibility(View.INVISIBLE);
            pbContinue2.setVisibility(View.VISIBLE);
            boolean hasSms = OsUtil.hasSmsPermission();
            boolean hasContacts = OsUtil.hasContactsPermission();

            mMainHandler.postDelayed(() -> {


                UiUtils.showSendReceiveSmsPermissionDialog(UiUtils.getActivity(getContext()), new Runnable() {
                    @Override
                    public void run() {


                        FirebaseAnalytics fb = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                        BugleActionBarActivity.updateFirebaseAnalytics(fb);
                        // compare permissions before and after
                        if (!hasSms && OsUtil.hasSmsPermission()) {
                            fb.logEvent("permission_sms_given", null);
                        }

                        // When contacts are still denied after the prompt, the cached assistant
                        // bot is switched to always reply and pushed through the SDK proxy. This
                        // happens only if a bot exists and is not already set that way.
                        if (!OsUtil.hasContactsPermission()) {

                            CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot();
                            if (bot != null && !bot.hasReplySettingsSetToAlways()) {
                                bot.setReplySettingsSetToAlways();
                                UiUtils.getSdkProxy().updateAssistantBot(bot);
                            }
                        } else {

                            if (!hasContacts) {
                                fb.logEvent("permission_contacts_given", null);
                            }
                        }


                        populateChecks();
                    }
                });
            }, 300);


        });

        // Clicks leave the spinners visible, so each rebuild hides them again before choosing
        // button or check mark.
        pbContinue.setVisibility(View.GONE);
        pbContinue2.setVisibility(View.GONE);
        tvTryAgain.setVisibility(View.GONE);

        if (call) {

            ivContinue.setVisibility(View.VISIBLE);
            tvContinue.setVisibility(View.INVISIBLE);
        } else {
            ivContinue.setVisibility(View.GONE);
            tvContinue.setVisibility(View.VISIBLE);
        }

        // The SMS section stays hidden until the call step is done, so the user always sees the
        // steps one at a time. perm_screen_2 is reported on every pass that reaches the SMS step
        // with the call step done.
        if (!call) {
            section2.setVisibility(View.GONE);

        } else if (sms) {

            ivContinue2.setVisibility(View.VISIBLE);
            tvContinue2.setVisibility(View.INVISIBLE);
        } else {

            reportFirebaseEvent("perm_screen_2");
            section2.setVisibility(View.VISIBLE);
            ivContinue2.setVisibility(View.GONE);
            tvContinue2.setVisibility(View.VISIBLE);
        }



        if (call && sms) {

            // Runs once per flow. For example, a start with initPermissionsState false that now
            // has all four permissions resets missed-call detection, then stores true so later
            // passes skip this block.
            if (initPermissionsState != null && !initPermissionsState) {
               boolean singleInitPrefs = BuglePrefs.getAppPrefs().showFirstInitFlowDone();
               if (singleInitPrefs) {
                   reportFirebaseEvent("user_onboarded");
                   reportFacebookEvent("user_onboarded");
               }
                MmsSmsUtils.resetUndetectedMissedCalls();
                MmsSmsUtils.resetUndetectedCallsAllTypes();
                initPermissionsState = true;
                getArguments().putBoolean("EXTRA_VALUE", initPermissionsState);


            }

            // The SIM choice applies only in guest mode with more than one active subscription.
            // Any exception while counting leaves it false.
            boolean showSimPick = false;
            if (UiUtils.isGuestMode()) {
                try {
                    showSimPick = PhoneUtils.getDefault().getActiveSubscriptionCount() > 1;
                } catch (Exception e) {
                }

            }
            // Hands the user to inline login or the signup screen, clears the first-init flag and
            // dismisses. The early return skips the RCS handling below.
            if (showSimPick) {
                Factory.get().onRequiredPermissionsAcquired();
                MyFirebaseMessagingService.cancelAppWakeUpNotification(Factory.get().getApplicationContext());

                BuglePrefs.getAppPrefs().setShowFirstInitFlowDone(false);
                if (getActivity() instanceof ConversationListActivity) {

                    ((ConversationListActivity)getActivity()).showInlineLoginDialog(true, true);
                } else {
                    UIIntents.get().launchSignupActivity(getActivity());
                }
                dismissAllowingStateLoss();
                return;
            }

            // No RCS messages: request assistant bots if none are cached, then close after 300 ms.
            if (rcsMessagesPresent != null && rcsMessagesPresent == false) {
                CallAssistBot bt = UiUtils.getDatabaseProxy().assistantBot();
                if (bt == null) {
                    UiUtils.getSdkProxy().getAssistantBots(null, true, null);
                }
                mMainHandler.postDelayed(() -> {
                    closeFinishDialog();
                }, 300);
                return;
            } else if (rcsMessagesPresent != null) {

                // RCS messages present, but notification access is already on, so the flow closes
                // after 100 ms.
                if (UiUtils.isReadNotificationServiceEnabled(getActivity())) {
                    CallAssistBot bt = UiUtils.getDatabaseProxy().assistantBot();
                    if (bt == null) {
                        UiUtils.getSdkProxy().getAssistantBots(null, true, null);
                    }

                    mMainHandler.postDelayed(() -> {
                        closeFinishDialog();
                    }, 100);
                    return;
                }

                // Switches from the permission sections to the notification-access instructions
                // layout.
                pbCheckRcs.setVisibility(View.GONE);
                section1.setVisibility(View.GONE);
                section2.setVisibility(View.GONE);
                ivContinue.setVisibility(View.GONE);
                tvContinue.setVisibility(View.VISIBLE);

                // The layout params are changed in place. The counter branches below may override
                // this top margin with the smaller read-notification margin.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)mMainContent.getLayoutParams();
                lp.topMargin = getResources().getDimensionPixelSize(R.dimen.permissions_dialog_top_margin);

                sectionInstructions.setVisibility(View.VISIBLE);
                ivContinueInstructions.setVisibility(View.GONE);
                tvContinueInstructions.setVisibility(View.VISIBLE);

                mInstructionsView.setVisibility(View.GONE);
                mAppIcon.setVisibility(View.VISIBLE);


                // Chooses the instruction animation by API level, with 33 and above taking the
                // Android 13 resource.
                Uri uri = UriUtil.getUriForResourceId((Build.VERSION.SDK_INT >= 33) ?
                        R.raw.notif_perm_android13 : R.raw.notif_perm_android12);
                final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();

                mWelcomeTitle.setText(getString(R.string.read_notif_dialog_required_title));
                // Counter 2 or more offers skipping RCS, which sets a preference and closes, plus
                // a link that reopens settings without counting again. The animation stays hidden
                // and the app icon is shown.
                if (clickedEnableReadNotifOnce >= 2) {
                    mWelcomeTitle.setText(getString(R.string.read_notif_dialog_required_title_skip_rcs));
                    tvContinueInstructions.setText(getString(R.string.read_notif_dialog_required_continue_skip_rcs));
                    tvContinueInstructions.setOnClickListener(v -> {
                        BuglePrefs.getAppPrefs().setAssistantHasUserSkippedRcs(true);
                        closeFinishDialog();
                    });

                    tvTryAgain.setText(getString(R.string.read_notif_dialog_required_try_again));
                    tvTryAgain.setVisibility(View.VISIBLE);
                    tvTryAgain.setTextColor(getContext().getColor(R.color.blue_action_color));
                    tvTryAgain.setOnClickListener(v -> {
                        enableReadNotiSettingsClick(false);//settings again
                    });

                } else if (clickedEnableReadNotifOnce == 1) {
                    lp.topMargin = getResources().getDimensionPixelSize(R.dimen.read_notif_dialog_main_margin);
                    tvContinueInstructions.setText(getString(R.string.read_notif_dialog_required_button, getString(R.string.app_name)));
                    tvContinueInstructions.setOnClickListener(v -> {
                        enableReadNotiSettingsClick(false);
                    });
                    tvTryAgain.setVisibility(View.VISIBLE);
                    tvTryAgain.setText(getString(R.string.read_notif_dialog_required_title_skip_rcs));
                    tvTryAgain.setTextColor(getContext().getColor(R.color.gray_dark));
                    tvTryAgain.setOnClickListener(v -> {
                        // The skip link moves straight to the two-or-more layout. It saves the
                        // counter, shows the spinner and rebuilds after 1 s if still attached.
                        clickedEnableReadNotifOnce = 2;
                        getArguments().putInt("EXTRA_SETTINGS", clickedEnableReadNotifOnce);

                        pbCheckRcs.setVisibility(View.VISIBLE);

                        tvTryAgain.setVisibility(View.GONE);
                        section1.setVisibility(View.GONE);
                        section2.setVisibility(View.GONE);
                        sectionInstructions.setVisibility(View.GONE);
                        mMainHandler.postDelayed(() -> {
                            if (isAdded()) {
                                populateChecks();
                            }
                        }, 1000);

                    });

                    mInstructionsView.setVisibility(View.VISIBLE);
                    mInstructionsView.setController(controller);
                    mAppIcon.setVisibility(View.GONE);
                    rerenderInstructionsGif();
                } else {
                    lp.topMargin = getResources().getDimensionPixelSize(R.dimen.read_notif_dialog_main_margin);
                    mAppIcon.setVisibility(View.GONE);
                    tvContinueInstructions.setText(getString(R.string.read_notif_dialog_required_button, getString(R.string.app_name)));
                    tvContinueInstructions.setOnClickListener(v -> {
                        enableReadNotiSettingsClick(true);
                    });
                    tvTryAgain.setText(getString(R.string.read_notif_dialog_required_title_skip_rcs));
                    tvTryAgain.setVisibility(View.GONE);

                    mInstructionsView.setVisibility(View.VISIBLE);
                    mInstructionsView.setController(controller);
                    rerenderInstructionsGif();
                }

                return;
            }


            // The RCS state is still unknown: show the spinner with every section hidden while it
            // is decided 300 ms later.
            pbCheckRcs.setVisibility(View.VISIBLE);
            section1.setVisibility(View.GONE);
            section2.setVisibility(View.GONE);
            sectionInstructions.setVisibility(View.GONE);

            mMainHandler.postDelayed(() -> {

                // The inbox is scanned only after the user has been in the background once since
                // the permissions and the RCS-default condition holds. Otherwise the result is
                // taken as false.
                if (BuglePrefs.getAppPrefs().getAssistantHasUserWentToBGOnceAfterPermissions()) {
                    if (MyNotificationListenerService.isNotRCSDefaultMessenger()) {


                        MmsSmsUtils.checkRCSInboxAsync(new MmsSmsUtils.IMmsSmsProcessResult() {
                            @Override
                            public void onCheckMmsSmsProcessFinished(boolean hasRcsMessages) {

                                LogUtil.d(LogUtil.BUGLE_TAG, "in dialof checkRCSInboxAsync async finished " + hasRcsMessages);

                                // The async result is stored in the field, preferences and
                                // arguments before the rebuild, so the next pass takes one of the
                                // RCS branches above instead of checking again.
                                FixAssistantPermissionsDialogFragment.this.rcsMessagesPresent = hasRcsMessages;

                                BuglePrefs.getAppPrefs().setAssistantHasDetectedRcsMsnger(rcsMessagesPresent);
                                getArguments().putBoolean("EXTRA_BOOL", rcsMessagesPresent);

                                if (isAdded()) {
                                    populateChecks();
                                }
                            }
                        });

                        return;
                    } else {
                        rcsMessagesPresent = false;
                        BuglePrefs.getAppPrefs().setAssistantHasDetectedRcsMsnger(rcsMessagesPresent);
                    }
                } else {
                    rcsMessagesPresent = false;
                }
                // Saved so a recreated fragment does not repeat the check. The background-never
                // branch does not write the detection preference.
                getArguments().putBoolean("EXTRA_BOOL", rcsMessagesPresent);

                if (isAdded()) {
                    populateChecks();
                }
            }, 300);
        }
    }

    /**
     * Sizes the instructions animation to fill the screen height left after the other dialog
     * content. The width follows from that height, so the view keeps a fixed shape.
     */
    private void recalcHeightForInstructionsGif() {
        if (isAdded() == false || mInstructionsView == null) {
            return;
        }

        Display d = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getMetrics(realDisplayMetrics);
        int screenHeight = realDisplayMetrics.heightPixels;

        d.getRealMetrics(realDisplayMetrics);
        int realScreenHeight = realDisplayMetrics.heightPixels;

        int statusBar = UiUtils.getStatusBarHeight(getContext());
        int navBar = UiUtils.getNavigationBarHeight(getContext());

        // The difference between real and app display height decides whether the status bar still
        // has to be removed. For example, real 2400, app 2280 and nav bar 120 give a difference
        // equal to the nav bar, so an 80 px status bar leaves 2200. A difference of 0 does the
        // same, and any other difference leaves the height as it is.
        int heightDiff = realScreenHeight - screenHeight;
        if (heightDiff == 0 || heightDiff == navBar) {
            LogUtil.d(LogUtil.BUGLE_TAG, "screenHeight includes the status bar size");
            screenHeight = screenHeight - statusBar;//available height
        }

        // Content height plus a top and bottom margin. The animation's own current height is taken
        // back out so only the other content counts.
        int heightUsed = mMainContent.getHeight() + getResources().getDimensionPixelSize(R.dimen.read_notif_dialog_main_margin) * 2;

        if (mInstructionsView.getHeight() > 0 && mInstructionsView.getVisibility() == View.VISIBLE) {
            heightUsed -= mInstructionsView.getHeight();
        }

        // Only the counter-1 layout shows the skip link, so only there is its height measured and
        // added.
        if (clickedEnableReadNotifOnce == 1 && tvTryAgain.getVisibility() == View.VISIBLE) {

            // shrink the text until it fits in its max lines
            TextPaint paint = new TextPaint();
            paint.setTextSize(tvTryAgain.getTextSize());
            int availableWidth = ((View)tvTryAgain.getParent()).getWidth();
            int availableLines = tvTryAgain.getMaxLines();
            StaticLayout sl = new StaticLayout(tvTryAgain.getText(), paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            int requiredLines = sl.getLineCount();
            if (requiredLines > availableLines) {
                float textSize = tvTryAgain.getTextSize();

                // Lowers the size one pixel at a time until the text fits its max lines or the
                // size reaches 0. For example, a 42 px text needing 3 lines with a limit of 2
                // tries 41, 40 and so on until a layout reports 2 lines.
                while (requiredLines > availableLines && textSize > 0) {
                    textSize -= 1;
                    paint.setTextSize(textSize);
                    sl = new StaticLayout(tvTryAgain.getText(), paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    requiredLines = sl.getLineCount();
                }
                tvTryAgain.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // Adds the link's height at its final size, including padding and margins, to the
            // height already used.
            heightUsed +=
                    sl.getHeight()
                    + tvTryAgain.getPaddingTop()+ tvTryAgain.getPaddingBottom()
                    + ((ViewGroup.MarginLayoutParams)tvTryAgain.getLayoutParams()).topMargin
                    + ((ViewGroup.MarginLayoutParams)tvTryAgain.getLayoutParams()).bottomMargin;
        }

        // Also removes the dialog's inset on both sides. For example, 2200 minus 900 used minus 2
        // × 24 gives 1252 px, and the width becomes 1252 / 1.775, about 705 px.
        int availableDialogHeight = screenHeight - heightUsed - getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin) * 2;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)mInstructionsView.getLayoutParams();

        lp.height = availableDialogHeight;
        lp.width = (int)((float)availableDialogHeight / 1.775f);
        mInstructionsView.setLayoutParams(lp);


        mInstructionsView.forceLayout();
    }

    /**
     * Recomputes only when the view has no height yet or its height was reset to 0 by the
     * first-visit button, so repeated passes keep the earlier size.
     */
    private void rerenderInstructionsGif() {
        if (mInstructionsView.getHeight() == 0 || mInstructionsView.getLayoutParams().height == 0) {
            Runnable runAfate = () -> {
                recalcHeightForInstructionsGif();
            };

            // wait for the first layout pass when the content has no height yet
            if (mMainContent.getHeight() == 0) {
                ((View)mMainContent.getParent()).setVisibility(View.INVISIBLE);
                mMainContent.getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (mMainContent != null) {
                                            mMainContent.getViewTreeObserver()
                                                    .removeGlobalOnLayoutListener(this);
                                        }
                                        runAfate.run();
                                        ((View)mMainContent.getParent()).setVisibility(View.VISIBLE);
                                    }
                                });
            } else {
                runAfate.run();
            }
        }
    }

    /**
     * Only the first-time path counts the visit and zeroes the animation height, which makes
     * rerenderInstructionsGif measure again. Retries open settings without changing the counter.
     */
    private void enableReadNotiSettingsClick(boolean onFirstEnalbe) {
        if (onFirstEnalbe) {
            if (mInstructionsView != null) {
                mInstructionsView.getLayoutParams().height = 0;
            }
            clickedEnableReadNotifOnce += 1;
            getArguments().putInt("EXTRA_SETTINGS", clickedEnableReadNotifOnce);
        }

        LogUtil.d(LogUtil.BUGLE_TAG, "---openAppReadNotificationSettings----");
        // Records the pending assistant type before leaving, and the onStart rebuild runs when the
        // user returns.
        BuglePrefs.getAppPrefs().setAssistantPendingEnabledAppType(CallAssist.Type.DEFAULT);
        UiUtils.openAppReadNotificationSettings(getActivity());
    }

    /**
     * Marks the permissions as acquired and removes the wake-up notification before dismissing.
     * The activity is read first and used after the dismissal.
     */
    private void closeFinishDialog() {
        FragmentActivity activity = getActivity();
        Factory.get().onRequiredPermissionsAcquired();
        MyFirebaseMessagingService.cancelAppWakeUpNotification(Factory.get().getApplicationContext());

        // Inside ConversationListActivity, the dismissal is followed by the activity's close hook.
        // Elsewhere the dismissal alone runs, and any exception from it is ignored.
        if (activity instanceof ConversationListActivity) {
            dismissAllowingStateLoss();
            ((ConversationListActivity)activity).onAssistantPermissionDialogClose();
        } else {
            LogUtil.d(LogUtil.BUGLE_TAG, "FixAssistantPermissions: no activity to call close ");

            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sets the window to full width and content height on every resume, and the inset background
     * supplies the side margins.
     */
    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }
}
