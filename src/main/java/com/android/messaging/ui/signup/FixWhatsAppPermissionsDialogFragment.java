/*
 * Walks the user through granting two system permissions, notification-listener access and the
 * accessibility service, inside a dialog that redraws itself from live permission state. Each time
 * the fragment starts, populateChecks reads both permissions and shows one of four states: the
 * checklist, an animated how-to for notification access, an animated how-to for accessibility, or
 * a short "all granted" pause before closing. Click counters and the initial permission state are
 * written back into the arguments bundle, which the fragment manager keeps across recreation.
 * After leaving for system settings, the next onStart re-runs the checks and picks the next
 * screen. The animation is sized to fill the screen height that the rest of the dialog leaves
 * free.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

/**
 * Dialog fragment that shows the permission checklist and instruction animations, redrawing from
 * the current permission state each time it starts.
 */
public class FixWhatsAppPermissionsDialogFragment extends BaseDialogFragment {
    public static final String DIALOG_TAG = "FIX_WHATSAPP_DIALOG_TAG";
    /**
     * Argument key for the accessibility click counter; the notification counter uses the literal
     * key "EXTRA_SETTINGS".
     */
    private static final String EXTRA_ACC_SETTINGS = "EXTRA_ACC_SETTINGS";

    /**
     * Root content container; its measured height and top margin drive the animation sizing.
     */
    @BindView(R.id.ll_main)
    ViewGroup mMainContent;

    @BindView(R.id.pb_rcs_check)
    ProgressBar pbCheckRcs;

    @BindView(R.id.iv_app_icon)
    ImageView mAppIcon;
    @BindView(R.id.iv_continue1)
    ImageView ivContinue;
    @BindView(R.id.iv_continue2)
    ImageView ivContinue2;
    @BindView(R.id.iv_continue_i)
    ImageView ivContinueInstructions;
    @BindView(R.id.section1)
    ViewGroup section1;
    @BindView(R.id.section2)
    ViewGroup section2;
    @BindView(R.id.section_instructions)
    ViewGroup sectionInstructions;
    @BindView(R.id.tv_title)
    TextView mWelcomeTitle;
    @BindView(R.id.tv_subtitle1)
    TextView mWelcomeSubTitle1;
    @BindView(R.id.tv_subtitle2)
    TextView mWelcomeSubTitle2;
    @BindView(R.id.tv_continue1)
    MaterialButton tvContinue;
    @BindView(R.id.tv_continue2)
    MaterialButton tvContinue2;
    @BindView(R.id.tv_continue_i)
    MaterialButton tvContinueInstructions;

    @BindView(R.id.tv_cancel2)
    MaterialButton tvCancel2;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;

    @BindView(R.id.pb_continue1)
    ProgressBar pbContinue;
    @BindView(R.id.pb_continue2)
    ProgressBar pbContinue2;
    @BindView(R.id.pb_continue_i)
    ProgressBar pbContinueInstructions;

    /**
     * Shows the instruction animation; its layout height is reset to 0 to force a resize after
     * returning from settings.
     */
    @BindView(R.id.sv_instructions)
    SimpleDraweeView mInstructionsView;

    /**
     * Set by the first Continue button so the next populateChecks shows the notification-access
     * instructions instead of the checklist.
     */
    private boolean showReadNotifGif;
    private boolean showAccessibilityGif;

    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    private PhoneNumberUtil phoneUtil;

    /**
     * 0 until the user first opens notification settings from the instructions, then 1; at 1 the
     * instructions add a skip link and stop counting further clicks.
     */
    private int clickedEnableReadNotifOnce;
    private int clickedEnableAccessibilityOnce;

    /**
     * Posts the delayed button reactions and the auto-close onto the UI thread.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first check records whether both permissions were already granted; mirrored
     * into the "EXTRA_VALUE" argument so a recreated fragment keeps it.
     */
    private Boolean initPermissionsState;

    /**
     * Creates the fragment with an empty arguments bundle, which setupDialog reads and the click
     * handlers later write into.
     */
    public static FixWhatsAppPermissionsDialogFragment newInstance() {
        final Bundle args = new Bundle(2);
        FixWhatsAppPermissionsDialogFragment fragment = new FixWhatsAppPermissionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the dialog content, binds the views and restores the counters and initial state saved
     * in the arguments.
     */
    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);

        final View contentView = View.inflate(getContext(), R.layout.fix_assistant_permissions_dialog_fragment, null);
        dialog.setContentView(contentView);
        final ColorDrawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The single inset value applies to all four sides, so the transparent window background
        // leaves this margin around the content; recalcHeightForInstructionsGif subtracts it twice
        // for that reason.
        final InsetDrawable insetDrawable = new InsetDrawable(backgroundDrawable,
                getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        // Binding must happen before any bound view is used; populateChecks, run from onStart,
        // relies on it.
        ButterKnife.bind(this, contentView);
        // Missing keys fall back to 0, so a fresh dialog starts with neither instruction screen
        // counted as visited.
        clickedEnableReadNotifOnce = getArguments().getInt("EXTRA_SETTINGS", 0);
        clickedEnableAccessibilityOnce = getArguments().getInt(EXTRA_ACC_SETTINGS, 0);

        // containsKey tells "never checked" (null) apart from a recorded false.
        initPermissionsState = getArguments().containsKey("EXTRA_VALUE") ? getArguments().getBoolean("EXTRA_VALUE") : null;

        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(getContext());
        }

        reportFirebaseEvent("perm_screen_whatsapp_1");
    }

    /**
     * Runs on first display and again on each return from system settings, so the dialog always
     * reflects the current permissions.
     */
    @Override
    public void onStart() {
        super.onStart();

        populateChecks();
    }

    /**
     * Reads both permissions and rebuilds the whole dialog state; it can run many times, so every
     * branch resets the visibilities it relies on.
     */
    private void populateChecks() {
        boolean readNotifGranted = UiUtils.isReadNotificationServiceEnabled(Factory.get().getApplicationContext());
        boolean accessibilityPermGranted = OsUtil.hasAccessibilityServicePermission(Factory.get().getApplicationContext());
        // Records the permission state only on the first run; later runs leave it alone unless
        // both permissions end up granted.
        if (initPermissionsState == null) {
            initPermissionsState = readNotifGranted && accessibilityPermGranted;
            getArguments().putBoolean("EXTRA_VALUE", initPermissionsState);
        }

        // Coming back from the instructions with the permission now granted: hide the animation
        // and drop back to the checklist.
        if (showReadNotifGif && readNotifGranted) {
            mInstructionsView.setVisibility(View.GONE);
            showReadNotifGif = false;
        }

        // Same for accessibility; a success event is reported only when the user arrived here
        // through the accessibility instructions.
        if (showAccessibilityGif && accessibilityPermGranted) {
            mInstructionsView.setVisibility(View.GONE);
            showAccessibilityGif = false;
            reportFirebaseEvent("perm_screen_whatsapp_acc_success");
        }

        mAppIcon.setVisibility(View.VISIBLE);
        section1.setVisibility(View.VISIBLE);
        sectionInstructions.setVisibility(View.GONE);


        mWelcomeTitle.setText(getString(R.string.assistant_fix_whatsapp_permissions_dialog_title));
        mWelcomeSubTitle1.setText(getString(R.string.assistant_fix_whatsapp_permissions_dialog_notif));
        mWelcomeSubTitle1.setVisibility(View.VISIBLE);
        mWelcomeSubTitle2.setText(getString(R.string.assistant_fix_whatsapp_permissions_dialog_accessibility));
        mWelcomeSubTitle2.setVisibility(View.VISIBLE);


        // Hides the button behind a spinner, then after 300 ms flags the notification instructions
        // and redraws; isAdded stops the redraw if the fragment was detached during the delay.
        tvContinue.setOnClickListener(v -> {
            tvContinue.setVisibility(View.INVISIBLE);
            pbContinue.setVisibility(View.VISIBLE);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    showReadNotifGif = true;
                    populateChecks();
                }
            }, 300);

        });
        // Accessibility counterpart of the first Continue button, flagging the accessibility
        // instructions instead.
        tvContinue2.setOnClickListener(v -> {
            tvContinue2.setVisibility(View.INVISIBLE);
            pbContinue2.setVisibility(View.VISIBLE);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    showAccessibilityGif = true;
                    populateChecks();
                }
            }, 300);
        });

        tvCancel2.setOnClickListener(v -> closeFinishDialog());

        pbContinue.setVisibility(View.GONE);
        pbContinue2.setVisibility(View.GONE);
        tvTryAgain.setVisibility(View.GONE);

        // A granted permission shows a check icon in place of its Continue button; INVISIBLE keeps
        // the button's space so the row does not shift.
        if (readNotifGranted) {
            ivContinue.setVisibility(View.VISIBLE);
            tvContinue.setVisibility(View.INVISIBLE);
        } else {
            ivContinue.setVisibility(View.GONE);
            tvContinue.setVisibility(View.VISIBLE);
        }


        ViewGroup.MarginLayoutParams p;
        // The accessibility section is hidden until notification access is granted, so the steps
        // are done in order.
        if (!readNotifGranted) {

            section2.setVisibility(View.GONE);
        } else {
            // Notification access is granted: show section two as a check mark if accessibility is
            // also granted, or with Continue and Cancel otherwise.
            if (accessibilityPermGranted) {
                ivContinue2.setVisibility(View.VISIBLE);
                tvCancel2.setVisibility(View.GONE);
                tvContinue2.setVisibility(View.INVISIBLE);
            } else {
                reportFirebaseEvent("perm_screen_whatsapp_2");
                section2.setVisibility(View.VISIBLE);
                ivContinue2.setVisibility(View.GONE);
                tvCancel2.setVisibility(View.VISIBLE);
                tvContinue2.setVisibility(View.VISIBLE);

            }
        }

        // start instructions gif

        if (showReadNotifGif && !readNotifGranted) {
            pbCheckRcs.setVisibility(View.GONE);
            section1.setVisibility(View.GONE);
            section2.setVisibility(View.GONE);
            ivContinue.setVisibility(View.GONE);
            tvContinue.setVisibility(View.VISIBLE);

            p = (ViewGroup.MarginLayoutParams) mMainContent.getLayoutParams();
            p.topMargin = getResources().getDimensionPixelSize(R.dimen.permissions_dialog_top_margin);

            sectionInstructions.setVisibility(View.VISIBLE);
            ivContinueInstructions.setVisibility(View.GONE);
            tvContinueInstructions.setVisibility(View.VISIBLE);

            mAppIcon.setVisibility(View.VISIBLE);

            // API level 33 and above picks the Android 13 animation resource, anything lower the
            // Android 12 one.
            Uri uri = UriUtil.getUriForResourceId(Build.VERSION.SDK_INT >= 33 ? R.raw.notif_perm_android13 : R.raw.notif_perm_android12);


            // The controller autoplays the animated resource once it is attached to the drawee
            // view below.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();


            {
                mWelcomeTitle.setText(getString(R.string.assistant_fix_whatsapp_permissions_dialog_notif));

                // Second visit after settings, permission still missing: the button no longer
                // counts clicks and a gray skip link appears.
                if (clickedEnableReadNotifOnce == 1) {
                    p = (ViewGroup.MarginLayoutParams) mMainContent.getLayoutParams();
                    p.topMargin = getResources().getDimensionPixelSize(R.dimen.read_notif_dialog_main_margin);

                    tvContinueInstructions.setText(getString(R.string.read_notif_dialog_required_button, getString(R.string.app_name)));
                    tvContinueInstructions.setOnClickListener(v -> enableReadNotiSettingsClick(false));

                    tvTryAgain.setVisibility(View.VISIBLE);
                    tvTryAgain.setText(getString(R.string.read_notif_dialog_required_continue_skip_rcs));
                    tvTryAgain.setTextColor(getContext().getColor(R.color.gray_dark));
                    // Skip resets the flag and the stored counter to 0, so a reopened dialog
                    // starts at the checklist again, then closes.
                    tvTryAgain.setOnClickListener(v -> {
                        showReadNotifGif = false;
                        clickedEnableReadNotifOnce = 0;
                        setClickedEnableReadNotifOnce(0);

                        pbCheckRcs.setVisibility(View.GONE);
                        section1.setVisibility(View.VISIBLE);
                        sectionInstructions.setVisibility(View.GONE);

                        closeFinishDialog();
                    });

                    mInstructionsView.setController(controller);
                    mAppIcon.setVisibility(View.GONE);

                    // The skip link changes the space left for the animation, so its height is
                    // recomputed here.
                    rerenderInstructionsGif();
                } else {

                    // First visit: no skip link; the button counts the click so the next visit
                    // takes the branch above.
                    p = (ViewGroup.MarginLayoutParams) mMainContent.getLayoutParams();
                    p.topMargin = getResources().getDimensionPixelSize(R.dimen.read_notif_dialog_main_margin);

                    mAppIcon.setVisibility(View.GONE);
                    tvContinueInstructions.setText(getString(R.string.read_notif_dialog_required_button, getString(R.string.app_name)));
                    tvContinueInstructions.setOnClickListener(v -> enableReadNotiSettingsClick(true));

                    tvTryAgain.setVisibility(View.GONE);

                    mInstructionsView.setController(controller);

                    rerenderInstructionsGif();
                }
            }
        } else {
            // Clears a stale flag so a later recalculation does not treat the notification
            // instructions as current.
            showReadNotifGif = false;

            // Accessibility-instructions screen, built the same way as the notification one but
            // with its own resources, title and counter.
            if (showAccessibilityGif && !accessibilityPermGranted) {
                pbCheckRcs.setVisibility(View.GONE);
                section1.setVisibility(View.GONE);
                section2.setVisibility(View.GONE);
                ivContinue.setVisibility(View.GONE);
                tvContinue.setVisibility(View.VISIBLE);

                p = (ViewGroup.MarginLayoutParams) mMainContent.getLayoutParams();
                p.topMargin = getResources().getDimensionPixelSize(R.dimen.permissions_dialog_top_margin);

                sectionInstructions.setVisibility(View.VISIBLE);
                ivContinueInstructions.setVisibility(View.GONE);
                tvContinueInstructions.setVisibility(View.VISIBLE);

                mAppIcon.setVisibility(View.VISIBLE);

                Uri uri = UriUtil.getUriForResourceId(Build.VERSION.SDK_INT >= 33 ? R.raw.access_perm_android13 : R.raw.access_perm_android12);

                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();


                {
                    mWelcomeTitle.setText(getString(R.string.assistant_fix_whatsapp_permissions_dialog_accessibility_title));

                    // At 1 the user has already been sent to accessibility settings once; offer
                    // the skip link and stop counting.
                    if (clickedEnableAccessibilityOnce == 1) {
                        p = (ViewGroup.MarginLayoutParams) mMainContent.getLayoutParams();
                        p.topMargin = getResources().getDimensionPixelSize(R.dimen.read_notif_dialog_main_margin);

                        tvContinueInstructions.setText(getString(R.string.read_notif_dialog_required_button, getString(R.string.app_name)));
                        tvContinueInstructions.setOnClickListener(v -> enableAccessibilitySettingsClick(false));

                        tvTryAgain.setVisibility(View.VISIBLE);
                        tvTryAgain.setText(getString(R.string.read_notif_dialog_required_continue_skip_rcs));
                        tvTryAgain.setTextColor(getContext().getColor(R.color.gray_dark));
                        // Skip resets the accessibility flag and counter, then closes the dialog.
                        tvTryAgain.setOnClickListener(v -> {
                            showAccessibilityGif = false;
                            clickedEnableAccessibilityOnce = 0;
                            setClickedEnableAccessibilityOnce(0);

                            pbCheckRcs.setVisibility(View.GONE);
                            section1.setVisibility(View.VISIBLE);
                            sectionInstructions.setVisibility(View.GONE);

                            closeFinishDialog();
                        });

                        mInstructionsView.setController(controller);
                        mAppIcon.setVisibility(View.GONE);

                        rerenderInstructionsGif();
                    } else {

                        // First visit to the accessibility instructions: hide the icon and count
                        // the click.
                        p = (ViewGroup.MarginLayoutParams) mMainContent.getLayoutParams();
                        p.topMargin = getResources().getDimensionPixelSize(R.dimen.read_notif_dialog_main_margin);

                        mAppIcon.setVisibility(View.GONE);
                        tvContinueInstructions.setText(getString(R.string.read_notif_dialog_required_button, getString(R.string.app_name)));
                        tvContinueInstructions.setOnClickListener(v -> enableAccessibilitySettingsClick(true));

                        tvTryAgain.setVisibility(View.GONE);

                        mInstructionsView.setController(controller);

                        rerenderInstructionsGif();
                    }
                }
            } else {
                // Neither instruction screen applies; only the case where both permissions are
                // granted does anything further.
                showAccessibilityGif = false;
                // both permissions granted
                if (readNotifGranted && accessibilityPermGranted) {
                    section1.setVisibility(View.VISIBLE);
                    section2.setVisibility(View.VISIBLE);
                    // Marks the state as granted if the dialog started with a permission missing,
                    // so a recreated fragment sees it as complete.
                    if (initPermissionsState != null && initPermissionsState == false) {
                        initPermissionsState = true;
                        getArguments().putBoolean("EXTRA_VALUE", initPermissionsState);

                    }
                    // Requests the assistant bots from the SDK proxy if the database proxy has
                    // none.
                    if (UiUtils.getDatabaseProxy().assistantBot() == null) {
                        UiUtils.getSdkProxy().getAssistantBots(null, true, null);
                    }
                    // Leaves the check marks on screen for 1000 ms before closing.
                    mMainHandler.postDelayed(this::closeFinishDialog, 1000);
                }

            }
        }
    }

    /**
     * Sizes the animation to fill the screen height left after the rest of the dialog content. If
     * the animation is laid out and visible, the rest is the container height minus the animation
     * height; otherwise the container is measured at its current width with unlimited height.
     */
    private void recalcHeightForInstructionsGif() {
        if (isAdded() && mInstructionsView != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int screenHeight = metrics.heightPixels;

            // getMetrics can leave out system bars while getRealMetrics reports the full physical
            // height; their difference shows which bars are already excluded.
            display.getRealMetrics(metrics);
            int screenHeightReal = metrics.heightPixels;

            int statusBarHeight = UiUtils.getStatusBarHeight(getContext());
            int navBarHeight = UiUtils.getNavigationBarHeight(getContext());

            // A difference of 0 or exactly the navigation bar height means the status bar is still
            // counted, so it is taken off. Example: real 2400, app 2274, nav bar 126, status bar
            // 80 gives 2274 - 80 = 2194.
            if (screenHeightReal - screenHeight == 0 || screenHeightReal - screenHeight == navBarHeight) {
                LogUtil.d(LogUtil.BUGLE_TAG, "screenHeight includes the status bar size");
                screenHeight -= statusBarHeight;
            }

            int mainContentHeight;
            // Starts with the main margin on top and bottom of the content.
            mainContentHeight = getResources().getDimensionPixelSize(R.dimen.read_notif_dialog_main_margin) * 2;

            if (mInstructionsView.getHeight() > 0 && mInstructionsView.getVisibility() == View.VISIBLE) {
                mainContentHeight += mMainContent.getHeight();
                mainContentHeight -= mInstructionsView.getHeight();
            } else {
                // The animation may still be GONE, so it is made visible before measuring.
                mInstructionsView.setVisibility(View.VISIBLE);

                int widthSpec = View.MeasureSpec.makeMeasureSpec(mMainContent.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                mMainContent.measure(widthSpec, heightSpec);
                mainContentHeight += mMainContent.getMeasuredHeight();
            }

            // The skip link only exists on a second visit to either instruction screen, so its
            // height is only counted then.
            if (showReadNotifGif && clickedEnableReadNotifOnce == 1 || showAccessibilityGif && clickedEnableAccessibilityOnce == 1) {

                if (tvTryAgain.getVisibility() == View.VISIBLE) {
                    TextPaint textPaint = new TextPaint();

                    // shrink the text until it fits into the allowed number of lines
                    textPaint.setTextSize(tvTryAgain.getTextSize());
                    int widthSpec = ((View) tvTryAgain.getParent()).getWidth();
                    int maxLineCount = tvTryAgain.getMaxLines();
                    StaticLayout staticLayout = new StaticLayout(tvTryAgain.getText(), textPaint,
                            widthSpec, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.f, false);
                    int lineCount = staticLayout.getLineCount();

                    if (lineCount > maxLineCount) {
                        float textSize = tvTryAgain.getTextSize();
                        // Shrinks the text 1 px at a time until it fits maxLines or the size
                        // reaches 0. Example: 42 px text over 3 lines with maxLines 2 tries 41, 40
                        // and so on until it wraps to 2 lines.
                        while (lineCount > maxLineCount && textSize > 0) {
                            textSize -= 1;
                            textPaint.setTextSize(textSize);

                            staticLayout = new StaticLayout(tvTryAgain.getText(), textPaint,
                                    widthSpec, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.f, false);
                            lineCount = staticLayout.getLineCount();
                        }

                        // Pixel units match getTextSize, which the loop started from.
                        tvTryAgain.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    // Uses the final layout's height plus the link's padding and margins as its
                    // vertical space.
                    mainContentHeight += staticLayout.getHeight() + tvTryAgain.getPaddingTop() + tvTryAgain.getPaddingBottom() + ((ViewGroup.MarginLayoutParams) tvTryAgain.getLayoutParams()).topMargin + ((ViewGroup.MarginLayoutParams) tvTryAgain.getLayoutParams()).bottomMargin;
                }
            }

            // Example: screen 2194, other content 900, inset margin 40 gives 2194 - 900 - 80 =
            // 1214 px for the animation.
            int newGifHeight = screenHeight - mainContentHeight - 2 * getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin);

            ViewGroup.MarginLayoutParams gifLayout = (ViewGroup.MarginLayoutParams) mInstructionsView.getLayoutParams();
            gifLayout.height = newGifHeight;
            // Width is the height divided by 1.775 and truncated; 1214 gives 683 px.
            gifLayout.width = (int) (newGifHeight / 1.775f);
            mInstructionsView.setLayoutParams(gifLayout);
            mInstructionsView.forceLayout();
        }
    }

    /**
     * Resizes the animation only if it has not been measured, has its height reset to 0 by a
     * settings click, or is not visible.
     */
    private void rerenderInstructionsGif() {
        if (mInstructionsView.getHeight() == 0 || mInstructionsView.getLayoutParams().height == 0
                || mInstructionsView.getVisibility() != View.VISIBLE) {
            final Runnable runnable = this::recalcHeightForInstructionsGif;
            // Before the first layout the container has no height, so its parent is kept invisible
            // until the global layout pass, then the size is recalculated and the parent shown.
            // This avoids a flash at the wrong size.
            if (mMainContent.getHeight() == 0) {
                ((View) mMainContent.getParent()).setVisibility(View.INVISIBLE);
                mMainContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mMainContent != null) {
                            // The listener removes itself so the resize runs once per layout wait
                            // and not on every later pass.
                            mMainContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        runnable.run();
                        ((View) mMainContent.getParent()).setVisibility(View.VISIBLE);
                    }
                });
            } else {
                runnable.run();
            }
        }
    }

    /**
     * Opens the system notification-access settings. With increaseClick it also resets the
     * animation height, so the resize runs on return, and raises the counter from 0 to 1.
     */
    private void enableReadNotiSettingsClick(boolean increaseClick) {
        if (increaseClick) {
            if (mInstructionsView != null) {
                ViewGroup.LayoutParams p = mInstructionsView.getLayoutParams();
                p.height = 0;
            }
            // Pre-increment updates the field first and then stores the same value in the
            // arguments.
            setClickedEnableReadNotifOnce(++clickedEnableReadNotifOnce);
        }

        LogUtil.d(LogUtil.BUGLE_TAG, "---openAppReadNotificationSettings----");
        // Saves the default assistant type as pending in the app preferences before leaving for
        // settings.
        BuglePrefs.getAppPrefs().setAssistantPendingEnabledAppType(CallAssist.Type.DEFAULT);
        UiUtils.openAppReadNotificationSettings(getActivity());

    }

    /**
     * Keeps the counter in the arguments so it survives fragment recreation while the user is in
     * system settings.
     */
    private void setClickedEnableReadNotifOnce(int value) {
        getArguments().putInt("EXTRA_SETTINGS", value);
    }


    public void setClickedEnableAccessibilityOnce(int value) {
        getArguments().putInt(EXTRA_ACC_SETTINGS, value);
    }

    /**
     * Accessibility counterpart of enableReadNotiSettingsClick: optionally resets the animation
     * height and counts the click, then reports an attempt event and opens accessibility settings.
     */
    private void enableAccessibilitySettingsClick(boolean increaseClick) {
        if (increaseClick) {
            if (mInstructionsView != null) {
                ViewGroup.LayoutParams p = mInstructionsView.getLayoutParams();
                p.height = 0;
            }
            setClickedEnableAccessibilityOnce(++clickedEnableAccessibilityOnce);
        }

        reportFirebaseEvent("perm_screen_whatsapp_acc_attempt");
        LogUtil.d(LogUtil.BUGLE_TAG, "---openAccessibilitySettings----");


        UiUtils.openAccessibilitySettings(getActivity());


    }

    /**
     * Dismisses without checking saved state, so it works from delayed callbacks after
     * onSaveInstanceState. Only a ConversationListActivity host is told the dialog closed; for
     * other hosts a failing dismiss is ignored.
     */
    private void closeFinishDialog() {
        final FragmentActivity activity = getActivity();

        if (activity instanceof ConversationListActivity) {
            dismissAllowingStateLoss();
            onClosingDialog((ConversationListActivity) activity);
        } else {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                //
            }
        }
    }

    /**
     * Tells the host activity the dialog is closing, the hook through which it reacts.
     */
    private void onClosingDialog(final ConversationListActivity activity) {
        activity.onAssistantWhatsAppPermissionsDialogClose();
    }

    /**
     * Back press or an outside tap also notifies the host before the default cancel handling.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        final FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListActivity) {
            onClosingDialog((ConversationListActivity) activity);
        }
        super.onCancel(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stretches the window to full width and wraps its height, since the dialog theme would
        // otherwise size it differently.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * For listening the result of the dialog.
     */
    public interface OnDialogListener {
        /**
         * Called when the dialog is closing.
         */
        void onAssistantWhatsAppPermissionsDialogClose();
    }
}
