/*
 * Shows a dialog asking the user to grant notification permission, then closes itself once the
 * permission is granted or the user declines. setupDialog inflates the layout, binds views and
 * wires the continue and not-now buttons; onStart and the permission callback both go through
 * populateChecks, which syncs the button, check icon and progress bar with the current permission
 * state. Every exit records that the user has seen the dialog and leaves through
 * closeFinishDialog, usually after a 300 ms delay on the main-thread handler.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.receiver.MyFirebaseMessagingService;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FixNotificationsPermissionsDialogFragment extends BaseDialogFragment {

    /**
     * Tag under which callers can add and find this dialog in the fragment manager.
     */
    public static final String DIALOG_TAG = "FIX_NOTIF_PERMISSIONS_DIALOG_TAG";
    @BindView(R.id.tv_continue1)
    MaterialButton tvContinue;
    @BindView(R.id.iv_continue1)
    ImageView ivContinue;
    @BindView(R.id.pb_continue1)
    ProgressBar pbContinue;
    @BindView(R.id.tv_notnow)
    TextView tvLater;

    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    /**
     * Main-looper handler used for the delayed permission request and delayed closes, so those run
     * on the UI thread even though they are scheduled from callbacks.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static FixNotificationsPermissionsDialogFragment newInstance() {
        // The arguments bundle is empty; the dialog needs no input to work.
        Bundle args = new Bundle(1);
        FixNotificationsPermissionsDialogFragment dialogFragment = new FixNotificationsPermissionsDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);
        final View view = View.inflate(getContext(), R.layout.fix_notifications_permissions_dialog_fragment, null);
        dialog.setContentView(view);

        // A transparent InsetDrawable pads the window by the horizontal margin dimension on each
        // side, so the card has side margins even though onResume makes the window MATCH_PARENT
        // wide.
        final Drawable d = new ColorDrawable(Color.TRANSPARENT);
        final InsetDrawable inset = new InsetDrawable(d, getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(inset);
        // Binding must run before the listeners below, which dereference the bound views.
        ButterKnife.bind(this, view);

        tvContinue.setOnClickListener(v -> {
            // The button becomes INVISIBLE rather than GONE so the layout keeps its space while
            // the spinner shows.
            tvContinue.setVisibility(View.INVISIBLE);
            pbContinue.setVisibility(View.VISIBLE);
            if (OsUtil.hasNotificationsPermissions()) {
                populateChecks();
            } else {
                if (OsUtil.isAtLeastT()) {
                    // Delay so the loading indicator shows before the permission dialog
                    mMainHandler.postDelayed(() -> UiUtils.showNotificationsPermissionDialog(UiUtils.getActivity(getContext()), () -> {
                        // The callback runs after the system permission prompt closes; analytics
                        // are refreshed first, and the grant event is only reported when the
                        // permission is now held, while populateChecks runs in either case to
                        // reset the buttons.
                        BugleActionBarActivity.updateFirebaseAnalytics(FirebaseAnalytics.getInstance(
                            Factory.get().getApplicationContext()));
                        if (OsUtil.hasNotificationsPermissions()) {
                            reportFirebaseEvent("permission_notifs_given", null);
                        }
                        populateChecks();
                    }), 300);
                } else {
                    // Below Android 13 there is no runtime notification prompt to show, so the
                    // dialog just records that it was viewed and closes.
                    BuglePrefs.getAppPrefs().setUserViewedNotifPermissionsDialog(true);
                    mMainHandler.postDelayed(this::closeFinishDialog, 300);
                }
            }
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining still sets the viewed flag, so the same flag is set on every way out
                // of the dialog.
                BuglePrefs.getAppPrefs().setUserViewedNotifPermissionsDialog(true);
                closeFinishDialog();
            }
        });

        // The screen event is reported each time the dialog's content is set up.
        reportFirebaseEvent("perm_notif_screen", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-checking on every start covers the case where the user grants the permission outside
        // the dialog, for example in system settings, and returns.
        populateChecks();
    }


    /**
     * Always hides the spinner; with permission held it shows the check icon and hides both
     * buttons, otherwise it restores the buttons and hides the icon. When granted it also
     * schedules a close 300 ms later so the check is visible briefly.
     */
    private void populateChecks() {
        final boolean hasPermission = OsUtil.hasNotificationsPermissions();
        pbContinue.setVisibility(View.GONE);
        if (hasPermission) {
            ivContinue.setVisibility(View.VISIBLE);
            tvContinue.setVisibility(View.INVISIBLE);
            tvLater.setVisibility(View.INVISIBLE);
        } else {
            ivContinue.setVisibility(View.GONE);
            tvContinue.setVisibility(View.VISIBLE);
            tvLater.setVisibility(View.VISIBLE);
        }
        if (hasPermission) {
            BuglePrefs.getAppPrefs().setUserViewedNotifPermissionsDialog(true);
            mMainHandler.postDelayed(this::closeFinishDialog, 300);
        }
    }

    private void closeFinishDialog() {
        final FragmentActivity activity = getActivity();
        // The pending wake-up notification is cancelled on every close, whichever branch dismisses
        // the dialog.
        MyFirebaseMessagingService.cancelAppWakeUpNotification(Factory.get().getApplicationContext());
        if (activity instanceof ConversationListActivity && OsUtil.hasContactsPermission()) {
            // dismissAllowingStateLoss is used because closes can arrive from delayed posts after
            // the activity has saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
            ((ConversationListActivity) activity).onAssistantPermissionDialogClose();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resize the dialog to be slightly smaller than the screen width
        final WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Full width plus the inset background gives a dialog as wide as the screen minus the
        // margins, with height following its content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

}
