/*
 * Icepick saves and restores the fields of this class and its subclasses across recreation, and a
 * FirebaseAnalytics instance created in onCreate is re-tagged with the logged-in user before each
 * event. The support library's action mode is tracked so that action bar setup is held back while
 * a mode is on screen. Only one upload progress dialog and one notification toast are kept at a
 * time, each dismissed before a new one is shown. Every message-dialog overload of
 * IBaseMediatorSupport ends in the CharSequence showDialog, which builds one AlertDialog.
 */
package com.android.messaging.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.AssistantSubscriptionDialogFragment;
import com.android.messaging.ui.mediators.base.IBaseMediatorSupport;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.BudNotificationData;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vorlonsoft.android.rate.AppRate;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import icepick.Icepick;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base of the app's activities: the action bar and action mode, dialogs for the mediators
 * (IBaseMediatorSupport), analytics, the upload progress dialog and the Icepick state of the
 * subclasses. It follows the language the user picks in the app (LocaleAwareCompatActivity).
 */
public class BugleActionBarActivity extends LocaleAwareCompatActivity implements IBaseMediatorSupport {
    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    public static final String SUBSCRIPTION_DIALOG_TAG = "ASSISTANTSUBSCRIPTION_DIALOG_TAG";

    /**
     * The class name of the fragment that opened the recipient lists screen and waits to reopen its
     * group selector with the first page of groups kept here. Both are saved by Icepick.
     */
    public String isFragmentWaitingToFinishManageLists;
    public ArrayList<CallAssistRecipientsGroup> lastGroupsFirstPage;

    /**
     * These three are null until startUploadProgress builds the dialog; after that they point at
     * its views.
     */
    public RingProgressBar mdUploadProgressBar;
    public ProgressBar mdProgressBar;
    public TextView mdtvUploading;
    private Dialog mUploadProgressDialog;

    /**
     * Set and cleared by the support library's action mode callbacks; non-null means an action
     * mode is showing.
     */
    private ActionMode mActionMode;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Toast mNotificationToast;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses read their restored fields in their own onCreate, after this call.
        Icepick.restoreInstanceState(this, savedInstanceState);
        // logFEvent needs this instance, so events must not be logged before onCreate has run.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        updateFirebaseAnalytics(mFirebaseAnalytics);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        dismissUploadProgress();
        super.onDestroy();
    }

    /**
     * Tags the analytics of every event with the logged in user, when there is one.
     */
    public static void updateFirebaseAnalytics(final FirebaseAnalytics firebaseAnalytics) {
        // With no analytics or SDK proxy there is nothing to tag, so it returns quietly; a missing
        // user or user id leaves earlier tags as they were.
        if (firebaseAnalytics == null || UiUtils.getSdkProxy() == null) {
            return;
        }
        final User user = UiUtils.getSdkProxy().loggedInUser();
        if (user != null && user.getUserId() != null) {
            firebaseAnalytics.setUserId(user.getUserId().getIdentifier());
            firebaseAnalytics.setUserProperty("is_guest", String.valueOf(user.isGuest()));
        }
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public void logFEvent(final String name) {
        logFEvent(name, null);
    }

    public void logFEvent(final String name, final Bundle bundle) {
        // Tags are refreshed on every event, so a login after onCreate shows up in later events.
        updateFirebaseAnalytics(mFirebaseAnalytics);
        mFirebaseAnalytics.logEvent(name, bundle);
    }

    public void logFacebookEvent(final String name, final Bundle bundle) {
        // A new logger is created for each event, bound to this activity as its context.
        AppEventsLogger.newLogger(this).logEvent(name, bundle);
    }

    /**
     * Rebuilds the options menu and lets the subclass set up the action bar again.
     */
    public void invalidateActionBar() {
        supportInvalidateOptionsMenu();
        final ActionBar actionBar = getSupportActionBar();
        // While an action mode is showing, the subclass's bar setup is skipped; dismissActionMode
        // calls this again once the mode ends.
        if (actionBar != null && mActionMode == null) {
            updateActionBar(actionBar);
        }
    }

    /**
     * Subclasses set their title and buttons here; the base only colours the bar.
     */
    protected void updateActionBar(final ActionBar actionBar) {
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bar_background_color)));
    }

    /**
     * Subclasses override this to colour the status bar differently while an action mode is shown.
     */
    protected int getActionModeBarColor() {
        return R.color.action_bar_background_color;
    }

    public ActionMode getActionMode() {
        return mActionMode;
    }

    @Override
    public void onSupportActionModeStarted(final ActionMode mode) {
        super.onSupportActionModeStarted(mode);
        mActionMode = mode;
        // Tints the status bar with the subclass's action mode colour.
        getWindow().setStatusBarColor(getResources().getColor(getActionModeBarColor()));
    }

    @Override
    public void onSupportActionModeFinished(final ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        mActionMode = null;
    }

    public void dismissActionMode() {
        if (mActionMode != null) {
            mActionMode.finish();
            // The finished callback also clears the field; clearing it here too means
            // invalidateActionBar below sees null whenever that callback runs.
            mActionMode = null;
            invalidateActionBar();
        }
    }

    /**
     * Called when the space left to the activity's content changes, e.g. when the keyboard shows.
     */
    public void onDisplayHeightChanged(final int availableHeight) {
        LogUtil.v(LogUtil.BUGLE_TAG, TAG + ".onDisplayHeightChanged " + availableHeight);
    }

    public void resetSelectGroupsData() {
        // Clears both Icepick-saved fields, so the next saved state carries neither value.
        isFragmentWaitingToFinishManageLists = null;
        lastGroupsFirstPage = null;
    }

    /**
     * Shows the dimmed, non-cancelable progress of a file upload; the upload's screen updates the
     * ring through the md* views or onFileUploadProgressChanged.
     */
    public void startUploadProgress() {
        // Only one upload dialog exists at a time: any earlier one is dismissed and replaced.
        dismissUploadProgress();
        mUploadProgressDialog = new Dialog(this, R.style.CustomProgressDialogStyle);
        mUploadProgressDialog.setContentView(R.layout.dimmed_progress_dialog);
        // Not cancelable, so back presses and outside taps leave it up; closing it is left to
        // dismissUploadProgress.
        mUploadProgressDialog.setCancelable(false);
        mUploadProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mdUploadProgressBar = mUploadProgressDialog.findViewById(R.id.file_progress);
        mdProgressBar = mUploadProgressDialog.findViewById(R.id.pb_progress);
        mdtvUploading = mUploadProgressDialog.findViewById(R.id.tv_uploading);
        // Starts as a plain spinner with the cancel button, ring and label hidden;
        // onFileUploadProgressChanged later swaps the spinner for the ring.
        mUploadProgressDialog.findViewById(R.id.cancelBtn).setVisibility(View.GONE);
        mdUploadProgressBar.setVisibility(View.GONE);
        mdtvUploading.setVisibility(View.GONE);
        mUploadProgressDialog.show();
    }

    public void dismissUploadProgress() {
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
            mUploadProgressDialog = null;
        }
    }

    /**
     * The map holds the upload's "uploadProgress" in percent, as a Float.
     */
    public void onFileUploadProgressChanged(final Map<String, Object> map) {
        final Object progress = map.get("uploadProgress");
        // Ignored when no dialog is showing, or when the value is missing or not a Float, e.g. a
        // Double.
        if (mUploadProgressDialog == null || !(progress instanceof Float)) {
            return;
        }
        mdProgressBar.setVisibility(View.GONE);
        mdUploadProgressBar.setVisibility(View.VISIBLE);
        // intValue truncates, so 57.9 shows as 57.
        mdUploadProgressBar.setProgress(((Float) progress).intValue());
    }

    /**
     * Asks for a store rating once the library's conditions are met, or at once when forced.
     */
    public void showRateDialog(final boolean force) {
        if (force) {
            AppRate.with(this).showRateDialog(this);
        } else {
            AppRate.showRateDialogIfMeetsConditions(this);
        }
    }

    /**
     * Opens the subscription plans as a dialog over the current screen.
     */
    public void showSelectSubscriptionDialog(final boolean isDialog, final boolean isResubscribe,
            final boolean allowIgnoreOnStart, final boolean autoDetectForDiscount) {
        // Shown only when no dialog with this tag is present, so repeated calls don't stack plan
        // dialogs.
        if (UiUtils.getDialog(this, SUBSCRIPTION_DIALOG_TAG) == null) {
            UiUtils.showDialog(this, AssistantSubscriptionDialogFragment.newInstance(isDialog, isResubscribe,
                    allowIgnoreOnStart, autoDetectForDiscount), SUBSCRIPTION_DIALOG_TAG);
        }
    }

    // IBaseMediatorSupport

    @Override
    public void close() {
        finish();
    }

    @Override
    public AlertDialog showDialog(final CharSequence title, final String message, final int okBtnStringResId,
            final Runnable onOk, final int cancelBtnStringResId, final Runnable onNo) {
        // No dialog is built once the activity is finishing; callers get null and must allow for
        // it.
        if (isFinishing()) {
            return null;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BugleTheme_AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okBtnStringResId, (dialog, which) -> {
                    // A null runnable makes the button just close the dialog.
                    if (onOk != null) {
                        onOk.run();
                    }
                });
        // -1 means no negative button, which is what the one-button overloads pass.
        if (cancelBtnStringResId != -1) {
            builder.setNegativeButton(cancelBtnStringResId, (dialog, which) -> {
                if (onNo != null) {
                    onNo.run();
                }
            });
        }
        return builder.show();
    }

    @Override
    public AlertDialog showDialog(final String title, final String message, final int okBtnStringResId,
            final Runnable onOk, final int cancelBtnStringResId, final Runnable onNo) {
        // Without the cast this call would resolve to this same String overload and recurse.
        return showDialog((CharSequence) title, message, okBtnStringResId, onOk, cancelBtnStringResId, onNo);
    }

    @Override
    public void showDialog(final DialogFragment dialog, final String tag) {
        UiUtils.showDialog(this, dialog, tag);
    }

    @Override
    public void showDialog(final String message, final int btnStringResId, final Runnable callback) {
        // One-button form: the app name is the title, and -1 drops the negative button.
        showDialog(getString(R.string.app_name), message, btnStringResId, callback, -1, null);
    }

    @Override
    public void showDialog(final String message, final Runnable callback) {
        showDialog(message, android.R.string.ok, callback);
    }

    @Override
    public void showDialog(final String message) {
        showDialog(message, null);
    }

    @Override
    public void showDialog(final String message, final int positiveBtnStringResId, final Runnable onPositive,
            final int negativeBtnStringResId, final Runnable onNegative) {
        showDialog(getString(R.string.app_name), message, positiveBtnStringResId, onPositive,
                negativeBtnStringResId, onNegative);
    }

    @Override
    public void showNotification(final BudNotificationData data) {
        // Any earlier toast is cancelled first, so only the latest notification stays on screen.
        hideNotification();
        // Data without text only clears the earlier toast.
        if (data != null && data.getText() != null) {
            mNotificationToast = Toast.makeText(this, data.getText(), Toast.LENGTH_LONG);
            mNotificationToast.show();
        }
    }

    @Override
    public void hideNotification() {
        if (mNotificationToast != null) {
            mNotificationToast.cancel();
            mNotificationToast = null;
        }
    }
}
