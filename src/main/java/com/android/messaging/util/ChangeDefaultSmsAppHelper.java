package com.android.messaging.util;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.messaging.Factory;
import com.android.messaging.R;

/**
 * Asks the user to make this app the default SMS app when an action needs it, and runs the action
 * once the user has agreed.
 */
public class ChangeDefaultSmsAppHelper {
    /**
     * Results are matched only by this code, so no other request started from the same activity or
     * fragment may use it.
     */
    private static final int REQUEST_SET_DEFAULT_SMS_APP = 7436;

    private Runnable mRunAfterMadeDefault;
    private boolean mSendingMessage;

    /**
     * Starts the system's request to become the default SMS app, unless the app already is.
     * The result comes back to the fragment (or activity) through handleChangeDefaultSmsResult.
     */
    public void warnOfMissingActionConditions(final boolean sendingMessage,
            final Runnable runAfterMadeDefault, final View contentView, final View viewToBeBelow,
            final Activity activity, final Fragment fragment) {
        // When the app is already the default, nothing is stored and runAfterMadeDefault is not
        // run here.
        if (PhoneUtils.getDefault().isDefaultSmsApp()) {
            return;
        }
        mSendingMessage = sendingMessage;
        // Kept until the result arrives after the system dialog.
        mRunAfterMadeDefault = runAfterMadeDefault;
        final Intent intent = createChangeDefaultSmsAppIntent(activity);
        if (fragment != null) {
            // Started from the fragment, the result is delivered to the fragment's
            // onActivityResult instead of the activity's.
            fragment.startActivityForResult(intent, REQUEST_SET_DEFAULT_SMS_APP);
        } else {
            activity.startActivityForResult(intent, REQUEST_SET_DEFAULT_SMS_APP);
        }
    }

    /**
     * Runs the pending action (or the one given) when the request made the app the default SMS
     * app; other request codes are not this helper's and are ignored.
     */
    public void handleChangeDefaultSmsResult(final int requestCode, final int resultCode,
            final View contentView, final Runnable runAfterMadeDefault) {
        // Acts only if the app really is the default now, whatever the result code says.
        if (requestCode != REQUEST_SET_DEFAULT_SMS_APP || !PhoneUtils.getDefault().isDefaultSmsApp()) {
            return;
        }
        // A runnable passed here wins over the stored one.
        final Runnable runnable = runAfterMadeDefault != null ? runAfterMadeDefault : mRunAfterMadeDefault;
        // Cleared so that a later matching result cannot run the same action twice.
        mRunAfterMadeDefault = null;
        if (mSendingMessage) {
            final Context context = contentView != null ? contentView.getContext()
                    : Factory.get().getApplicationContext();
            Toast.makeText(context, R.string.toast_after_setting_default_sms_app_for_message_send,
                    Toast.LENGTH_SHORT).show();
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    private static Intent createChangeDefaultSmsAppIntent(final Context context) {
        // Q and later ask for the SMS role. Older releases use the change-default intent naming
        // this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_SMS);
        }
        return new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.getPackageName());
    }
}
