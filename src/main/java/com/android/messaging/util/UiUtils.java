/*
 * Collects static helpers used across the messaging UI: toasts and snack bars, view animation and
 * layout callbacks, window and orientation settings, runtime-permission and notification-access
 * dialogs, intents for settings, maps, sharing, email and SMS, phone-number parsing and
 * formatting, and updates to assistant bots kept by the SDK. Many helpers take the application
 * context from Factory, and SDK state is reached through the PureMVC facade named "RootCore",
 * whose proxies getSdkProxy, getDatabaseProxy and getConfigurationsProxy return. Dialog helpers
 * look DialogFragments up by tag, so a dialog that is already attached is reused rather than added
 * again. Bot helpers share one pattern: load the bots from the database proxy, change the loaded
 * objects, then pass the list to the SDK proxy's updateAssistantBots. The nested
 * TextMeasurementParams and its Builder hold a TextView's text layout settings as one immutable
 * value.
 */
package com.android.messaging.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.text.BidiFormatter;
import android.text.Html;
import android.text.InputType;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.mms.PhoneNumberHelper;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.receiver.MyNotificationListenerService;
import com.android.messaging.sms.CallAssistantExternalAppManager;
import com.android.messaging.ui.SnackBar;
import com.android.messaging.ui.SnackBarInteraction;
import com.android.messaging.ui.SnackBarManager;
import com.android.messaging.ui.assistant.AssistantSettingsFragment;
import com.android.messaging.ui.assistant.AssistantSubscriptionDialogFragment;
import com.android.messaging.ui.assistant.DigitalBusinessCardWizard;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.navigation.AndroidUtils;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.signup.FinishAssistantSetupDialogFragment;
import com.android.messaging.ui.signup.FixAssistantPermissionsDialogFragment;
import com.android.messaging.ui.signup.FixNotificationsPermissionsDialogFragment;
import com.android.messaging.ui.signup.InlineLoginDialogFragment;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SettingsLiveConfiguratorText;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.belravan.client.sdk.util.LoggerFile;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;
import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.BasePermissionListener;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class UiUtils {
    /**
     * Log tag passed to LogUtil by every logging call in this class.
     */
    private static final String TAG = "MessagingApp";
    /**
     * Sentinel for "no result wanted". openIntentInApp, startShareIntent and sendSMS compare
     * against it to choose startActivity over startActivityForResult, and sendSMS adds
     * FLAG_ACTIVITY_NEW_TASK only in this case.
     */
    public static final int NO_REQUEST_CODE = -1;

    /**
     * The durations are read from integer resources once, while the class is being initialised, so
     * Factory must already provide an application context the first time any UiUtils member is
     * touched.
     */
    public static final int MEDIAPICKER_TRANSITION_DURATION =
            getApplicationContext().getResources().
                    getInteger(R.integer.mediapicker_transition_duration);

    public static final int ASYNCIMAGE_TRANSITION_DURATION =
            getApplicationContext().getResources().
                    getInteger(R.integer.asyncimage_transition_duration);

    public static final int COMPOSE_TRANSITION_DURATION =
            getApplicationContext().getResources().
                    getInteger(R.integer.compose_transition_duration);

    /**
     * Length of the scale animation in revealOrHideViewWithAnimation.
     */
    public static final int REVEAL_ANIMATION_DURATION =
            getApplicationContext().getResources().getInteger(R.integer.reveal_view_animation_duration);

    /**
     * Passed to CubicBezierInterpolator as four control-point coordinates.
     * revealOrHideViewWithAnimation uses this interpolator for its scale animation.
     */
    public static final Interpolator DEFAULT_INTERPOLATOR =
            new CubicBezierInterpolator(0.4f, 0f, 0.2f, 1f);

    public static final Interpolator EASE_IN_INTERPOLATOR =
            new CubicBezierInterpolator(0.4f, 0f, 0.8f, 0.5f);

    public static final Interpolator EASE_OUT_INTERPOLATOR =
            new CubicBezierInterpolator(0f, 0f, 0.2f, 1f);

    /**
     * Resolves the resource against the application context and delegates to the String overload,
     * so both overloads give the same bottom-centred long toast.
     */
    public static void showToastAtBottom(final int messageId) {
        showToastAtBottom(getApplicationContext().getString(messageId));
    }

    public static void showToastAtBottom(final String message) {
        final Toast toast = Toast.makeText(getApplicationContext(), message,
                Toast.LENGTH_LONG);
        // Bottom edge, horizontally centred, with zero x and y offsets.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * Only Gravity.CENTER_HORIZONTAL is set here, with no vertical bit. showToastAtBottom adds
     * BOTTOM to the same horizontal centring.
     */
    public static void showToast(final int messageId) {
        final Toast toast = Toast.makeText(getApplicationContext(), getApplicationContext().getString(messageId),
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public static void showToast(final String message) {
        final Toast toast = Toast.makeText(getApplicationContext(), message,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * getQuantityString picks the plural form of pluralMessageId that matches amount. For example,
     * amount 1 selects the "one" form and amount 3 selects the "other" form in English.
     */
    public static void showToast(final int pluralMessageId, final int amount) {
        final Toast toast = Toast.makeText(getApplicationContext(),
                getApplicationContext().getResources().getQuantityString(pluralMessageId, amount),
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Unlike the other toast helpers, this one uses the caller's context and duration instead of
     * the application context and LENGTH_LONG. It centres the toast on both axes.
     */
    public static void showCenteredToast(final Context context, final String message, final int duration) {
        final Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Maps snackBarType to a prebuilt action: 0 wraps returnAction in an undo action and 1 wraps
     * it in a retry action. Any other value leaves the action null. showSnackBarWithCustomAction
     * asserts a non-null action, so callers must pass 0 or 1.
     */
    public static void showSnackBar(final Context context, final View view,
                                    final String message, final Runnable returnAction,
                                    final int snackBarType, final List<SnackBarInteraction> uiInteractions) {
        Assert.notNull(context);
        SnackBar.Action action = null;
        // 0: undo, 1: retry
        switch (snackBarType) {
            case 0:
                action = SnackBar.Action.createUndoAction(returnAction);
                break;
            case 1:
                action = SnackBar.Action.createRetryAction(returnAction);
                break;
            default:
        }
        // Passes a null placement and showFromTop false, so position comes from the
        // SnackBarManager builder's defaults.
        showSnackBarWithCustomAction(context, view, message,
                action,
                uiInteractions, null, false);
    }

    public static void showSnackBarWithCustomAction(final Context context, final View view,
                                                    final String message, final SnackBar.Action action,
                                                    final List<SnackBarInteraction> uiInteractions,
                                                    final SnackBar.Placement placement, boolean showFromTop) {
        // Preconditions checked up front: a non-null context, a non-empty message and a non-null
        // action. The bar itself is anchored to view through the builder.
        Assert.notNull(context);
        Assert.isTrue(!TextUtils.isEmpty(message));
        Assert.notNull(action);
        // Builds the bar through the shared SnackBarManager and shows it. Interactions, placement
        // and showFromTop are forwarded as given.
        SnackBarManager.get().newBuilder(view)
                .setText(message)
                .setAction(action)
                .withInteractions(uiInteractions)
                .withPlacement(placement)
                .withShowFromTop(showFromTop)
                .show();
    }

    /**
     * Runs runnable once, after the next layout change of view, then detaches the listener that
     * triggered it.
     */
    public static void doOnceAfterLayoutChange(final View view, final Runnable runnable) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Posting to the main handler defers the runnable until after the layout callbacks
                // have been dispatched, instead of running it in the middle of them.
                ThreadUtil.getMainThreadHandler().post(runnable);
                // The listener removes itself inside its own callback, so it fires once. Without
                // this, every later relayout would queue the runnable again.
                view.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Reads the application-level configuration rather than an activity's, so it reflects the
     * orientation the app's resources were last configured with.
     */
    public static boolean isLandscapeMode() {
        Configuration configuration = Factory.get().getApplicationContext()
                .getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private static Context getApplicationContext() {
        return Factory.get().getApplicationContext();
    }
    /**
     * Falls back to the full text when the platform ellipsizer returns null or an empty result, so
     * this method never hands back an empty label for non-empty text.
     */
    public static CharSequence commaEllipsize(String text, TextPaint p,
                                              int avail, String oneMore, String more) {
        final CharSequence ellipsized = TextUtils.commaEllipsize(text, p, avail, oneMore, more);
        return !TextUtils.isEmpty(ellipsized) ? ellipsized : text;
    }

    /**
     * Reveals or hides the target view with an animation.
     *
     * @param targetView        The view to hide or show
     * @param visibility        View.VISIBLE if the view should be shown or View.GONE if it should
     *                          be hidden
     * @param onAnimationFinish Runnable to run when the animation finishes.
     */
    public static void revealOrHideViewWithAnimation(final View targetView, final int visibility,
                                                     final Runnable onAnimationFinish) {
        // Animates only when the visibility actually changes. Calling with the current visibility
        // skips the animation but still posts onAnimationFinish, so callers can rely on the
        // callback in both cases.
        if (targetView.getVisibility() != visibility) {
            // Specify the initial and final scale of the animated view
            final float startScale = visibility == View.VISIBLE ? 0f : 1f;
            final float endScale = visibility == View.VISIBLE ? 1f : 0f;
            final Animation anim = new ScaleAnimation(startScale, endScale, // Start and end values for the X axis scaling
                    startScale, endScale, // Start and end values for the Y axis scaling
                    Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                    Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
            anim.setDuration(REVEAL_ANIMATION_DURATION);
            anim.setInterpolator(UiUtils.DEFAULT_INTERPOLATOR);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // The callback is posted rather than run directly, so it runs after the
                    // animation framework has returned from onAnimationEnd.
                    if (onAnimationFinish != null) {
                        ThreadUtil.getMainThreadHandler().post(onAnimationFinish);
                    }
                }
            });

            // Start the animation
            targetView.clearAnimation();
            targetView.startAnimation(anim);

            // Visibility is applied at once, not in onAnimationEnd, so getVisibility reports the
            // target state while the animation still runs. A repeated call with the same target
            // therefore takes the no-animation branch.
            targetView.setVisibility(visibility);
        } else {
            if (onAnimationFinish != null) {
                ThreadUtil.getMainThreadHandler().post(onAnimationFinish);
            }
        }
    }

    /**
     * Combines the on-screen position with the measured size, not the laid-out size, so the result
     * is meaningful only after measurement. For example, a view at (10, 200) measured 100 by 50
     * gives Rect(10, 200, 110, 250).
     */
    public static Rect getMeasuredBoundsOnScreen(final View view) {
        final int[] locationOnScreen = new int[2];
        view.getLocationOnScreen(locationOnScreen);
        return new Rect(locationOnScreen[0], locationOnScreen[1],
                locationOnScreen[0] + view.getMeasuredWidth(),
                locationOnScreen[1] + view.getMeasuredHeight());
    }

    /**
     * Darkens color before applying it, on Lollipop and later only. Color.rgb builds an opaque
     * colour, so any alpha in color is dropped.
     */
    public static void setStatusBarColor(final Activity activity, final int color) {
        if (OsUtil.isAtLeastL()) {
            final Window window = activity.getWindow();
            // Each RGB channel is multiplied by 0.8 and rounded down. For example, channels 51,
            // 102 and 204 become 40, 81 and 163.
            final float factor = 0.8f;
            final int r = (int) Math.floor(Color.red(color) * factor);
            final int g = (int) Math.floor(Color.green(color) * factor);
            final int b = (int) Math.floor(Color.blue(color) * factor);
            window.setStatusBarColor(Color.rgb(r, g, b));
        }
    }


    /**
     * Applies color unchanged, without the 0.8 darkening done by setStatusBarColor.
     */
    public static void setStatusBarNoChangeColor(final Activity activity, final int color) {
        final Window window = activity.getWindow();
        window.setStatusBarColor(color);
    }

    /**
     * Pins the activity to the orientation it is showing now, including the reversed variants.
     * Rotations 0 and 90 map to plain portrait or landscape, and 180 and 270 map to the reverse
     * ones. For example, a landscape configuration at ROTATION_270 requests
     * SCREEN_ORIENTATION_REVERSE_LANDSCAPE. unlockOrientation releases the pin.
     */
    public static void lockOrientation(final Activity activity) {
        final int currentOrientation = activity.getResources().getConfiguration().orientation;
        final int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // When the configuration orientation is neither portrait nor landscape, neither branch
        // requests an orientation and the activity is left as it was.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_90:
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                break;
        }
    }

    /**
     * Hands orientation to the sensor rather than restoring the orientation the activity requested
     * earlier, because lockOrientation does not record that value.
     */
    public static void unlockOrientation(final Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * getPaddingStart exists only from API 17. Older releases fall back to left padding, which is
     * the start side in a left-to-right layout.
     */
    public static int getPaddingStart(final View view) {
        return OsUtil.isAtLeastJB_MR1() ? view.getPaddingStart() : view.getPaddingLeft();
    }

    /**
     * Same fallback as getPaddingStart, using right padding for the end side.
     */
    public static int getPaddingEnd(final View view) {
        return OsUtil.isAtLeastJB_MR1() ? view.getPaddingEnd() : view.getPaddingRight();
    }

    /**
     * Reports false on releases before JB MR2. It reads the application configuration, so a layout
     * direction set on a single view or activity is not seen here.
     */
    public static boolean isRtlMode() {
        return (OsUtil.isAtLeastJB_MR2() &&
                (Factory.get().getApplicationContext().getResources().getConfiguration().getLayoutDirection()
                        == View.LAYOUT_DIRECTION_RTL));
    }

    /**
     * Looks the platform dimension up by name at runtime. If no such resource exists,
     * getIdentifier returns 0 and the method returns 0 instead of throwing.
     */
    public static int getStatusBarHeight(Context c) {
        int result = 0;
        Resources res = c.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Same lookup as getStatusBarHeight, for the navigation bar. A result of 0 means the resource
     * is missing, not necessarily that no bar is shown.
     */
    public static int getNavigationBarHeight(Context c) {
        int result = 0;
        Resources res = c.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Checks in priority order: missing required permissions first, then notification-listener
     * access, then the post-notifications prompt. Returns true only when a step that should stop
     * the caller has shown or reused its dialog. The notifications prompt alone still returns
     * false.
     */
    public static boolean redirectToPermissionCheckIfNeeded(FragmentActivity activity) {
        if (!OsUtil.hasAllRequiredPermissions()) {
            // Flags ConversationListActivity to land on its assistant tab. This is set only when
            // the caller is that activity.
            if (activity instanceof ConversationListActivity) {
                ConversationListActivity.setLandOnAssistantTab(true);
            }
            // A dialog already attached under this tag is only made non-cancelable again, so
            // repeated calls do not add a second copy.
            FixAssistantPermissionsDialogFragment fixAssistantPermissionsDialogFragment =
                    (FixAssistantPermissionsDialogFragment) getDialog(activity, "FIX_PERMISSIONS_DIALOG_TAG");
            if (fixAssistantPermissionsDialogFragment != null) {
                fixAssistantPermissionsDialogFragment.setCancelable(false);
            } else {
                FixAssistantPermissionsDialogFragment permissionsDialogFragment =
                        FixAssistantPermissionsDialogFragment.newInstance(null);
                permissionsDialogFragment.setCancelable(false);
                showDialog(activity, permissionsDialogFragment, "FIX_PERMISSIONS_DIALOG_TAG");
            }
            return true;
        }
        // Listener access is checked only when OsUtil reports it as a permission to request. A
        // true result means a dialog has taken over and the caller should stop.
        if (OsUtil.hasReadNotificationsPermissionToRequest()) {
            if (checkForReadNotificationsPermission(activity)) {
                return true;
            }
        }
        // The notifications dialog is offered only while the permission is missing and the app
        // prefs say the user has not yet seen it. It is non-cancelable, but it does not make this
        // method return true.
        if (!OsUtil.hasNotificationsPermissions() && !BuglePrefs.getAppPrefs().hasUserViewedNotifPermissionsDialog()) {
            FixNotificationsPermissionsDialogFragment fixNotificationsPermissionsDialogFragment =
                    (FixNotificationsPermissionsDialogFragment) getDialog(activity, "FIX_NOTIF_PERMISSIONS_DIALOG_TAG");
            if (fixNotificationsPermissionsDialogFragment != null) {
                fixNotificationsPermissionsDialogFragment.setCancelable(false);
            } else {
                FixNotificationsPermissionsDialogFragment permissionsDialogFragment =
                        FixNotificationsPermissionsDialogFragment.newInstance();
                permissionsDialogFragment.setCancelable(false);
                showDialog(activity, permissionsDialogFragment, "FIX_NOTIF_PERMISSIONS_DIALOG_TAG");
            }
        }
        return false;
    }

    /**
     * Non-forced variant: the dialog appears only if an RCS messenger was detected earlier or the
     * AI-mode condition holds.
     */
    public static boolean checkForReadNotificationsPermission(FragmentActivity activity) {
        return checkForReadNotificationsPermission(activity, false);
    }

    /**
     * Checks the notification access needed to follow the default RCS messenger.
     * When access is granted, the enable time of the default assistant is recorded.
     * When it is missing and an RCS messenger was detected (or forceCheck / AI mode applies),
     * the fix-permissions dialog is shown unless another conflicting dialog is showing.
     *
     * @return true if the fix-permissions dialog is shown
     */

    public static boolean checkForReadNotificationsPermission(FragmentActivity activity, boolean forceCheck) {
        //if the default messenger is not an RCS one, do nothing
        boolean noDefaultRcsMsgr = MyNotificationListenerService.isNotRCSDefaultMessenger();
        // With no RCS default messenger, the stored detection flag is cleared and nothing is
        // shown, even when forceCheck is true.
        if (noDefaultRcsMsgr) {
            LogUtil.d(TAG, "checkForReadNotificationsPermission no default rcs msgr");
            BuglePrefs.getAppPrefs().setAssistantHasDetectedRcsMsnger(false);
            return false;
        }

        //check if permission enabled
        boolean isReadNotificationServiceEnabled = UiUtils.isReadNotificationServiceEnabled(activity);
        // Access is missing. A prompt follows only for one of three reasons: an RCS messenger was
        // detected earlier, the caller forces the check, or the AI has interacted once and the bot
        // from the database proxy is in AI mode.
        if (!isReadNotificationServiceEnabled) {
            boolean hasRcsMsgr = BuglePrefs.getAppPrefs().getAssistantHasDetectedRcsMsnger();
            if (hasRcsMsgr || forceCheck || (BuglePrefs.getAppPrefs().hasAIHadInteractionOnce()
                    && UiUtils.getDatabaseProxy().assistantBot().isAiMode())) {
                // Skipped while the basic permissions are missing.
                // redirectToPermissionCheckIfNeeded handles that case first with its own dialog
                // under the same FIX_PERMISSIONS_DIALOG_TAG.
                if (OsUtil.hasAllRequiredPermissions()) {
                    LogUtil.d(TAG, "checkForReadNotificationsPermission hasRCS 1");
                    //check if any other dialog is showing which can conflict with the RCS one
                    boolean otherRcsDialogIsShowing;

                    // Each lookup ORs in whether a dialog under one of five known tags is attached
                    // and showing, and any of them suppresses the permissions dialog. Because &&
                    // binds tighter than ||, each term reads "previous || (found && showing)".
                    AssistantSubscriptionDialogFragment assistantSubscriptionDialogFragment = (AssistantSubscriptionDialogFragment)
                            getDialog(activity, "ASSISTANTSUBSCRIPTION_DIALOG_TAG");
                    otherRcsDialogIsShowing = assistantSubscriptionDialogFragment != null
                            && assistantSubscriptionDialogFragment.isShowing();

                    InlineLoginDialogFragment inlineLoginDialogFragment =
                            (InlineLoginDialogFragment) getDialog(activity, "INLINE_LOGIN_DIALOG_TAG");
                    otherRcsDialogIsShowing = otherRcsDialogIsShowing || inlineLoginDialogFragment != null
                            && inlineLoginDialogFragment.isShowing();

                    FixNotificationsPermissionsDialogFragment fixNotificationsPermissionsDialogFragment =
                            (FixNotificationsPermissionsDialogFragment) getDialog(activity, "FIX_NOTIF_PERMISSIONS_DIALOG_TAG");
                    otherRcsDialogIsShowing = otherRcsDialogIsShowing || fixNotificationsPermissionsDialogFragment != null
                            && fixNotificationsPermissionsDialogFragment.isShowing();


                    FinishAssistantSetupDialogFragment finishAssistantSetupDialogFragment =
                            (FinishAssistantSetupDialogFragment) getDialog(activity, "FINISH_SETUP_DIALOG_TAG");
                    otherRcsDialogIsShowing = otherRcsDialogIsShowing || finishAssistantSetupDialogFragment != null
                            && finishAssistantSetupDialogFragment.isShowing();

                    DigitalBusinessCardWizard digitalBusinessCardWizard = (DigitalBusinessCardWizard)
                            getDialog(activity, "DIGITALBUSINESSCARD_DIALOG_TAG");

                    otherRcsDialogIsShowing = otherRcsDialogIsShowing ||
                            digitalBusinessCardWizard != null && digitalBusinessCardWizard.isShowing();

                    // When none of those dialogs is up, the permissions dialog is reused or
                    // created as non-cancelable, and true tells the caller that a dialog is in
                    // charge. If another dialog is showing, control falls through and the method
                    // returns false.
                    if (!otherRcsDialogIsShowing) {
                        LogUtil.d(TAG, "checkForReadNotificationsPermission hasRCS - > show dialog");
                        FixAssistantPermissionsDialogFragment fixAssistantPermissionsDialogFragment =
                                (FixAssistantPermissionsDialogFragment) getDialog(activity, "FIX_PERMISSIONS_DIALOG_TAG");
                        if (fixAssistantPermissionsDialogFragment != null) {
                            fixAssistantPermissionsDialogFragment.setCancelable(false);
                        } else {
                            FixAssistantPermissionsDialogFragment permissionsDialogFragment =
                                    FixAssistantPermissionsDialogFragment.newInstance(true);
                            permissionsDialogFragment.setCancelable(false);
                            showDialog(activity, permissionsDialogFragment, "FIX_PERMISSIONS_DIALOG_TAG");
                        }
                        return true;
                    }
                }
            }
        } else {
            // Access is granted. On the first grant, the enable time for the DEFAULT assist type
            // is recorded and broadcast.
            LogUtil.d(TAG, "checkForReadNotificationsPermission isReadNotificationServiceEnabled true");
            Map<CallAssist.Type, Long> assistantEnabledAppTimes = BuglePrefs.getAppPrefs().getAssistantEnabledAppTimes();
            // containsKey makes the timestamp a one-time record: later checks that still find
            // access granted leave the first time untouched.
            if (!assistantEnabledAppTimes.containsKey(CallAssist.Type.DEFAULT)) {
                LogUtil.d(TAG, "checkForReadNotificationsPermission enable time doesnt exist for default");
                long nowMillis = System.currentTimeMillis();
                LogUtil.d(TAG, "assistant_app_enabled: " + CallAssist.Type.DEFAULT.getType() + " at " + nowMillis);

                assistantEnabledAppTimes.put(CallAssist.Type.DEFAULT, nowMillis);
                // The whole map is written back so the new DEFAULT entry is persisted in prefs.
                BuglePrefs.getAppPrefs().setAssistantEnabledAppTimes(assistantEnabledAppTimes);
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_ITEM", CallAssist.Type.DEFAULT.toString());
                // The broadcast action and category are the app's package name plus fixed
                // suffixes, and EXTRA_ITEM carries the type's toString. Any receiver must match
                // these exact strings.
                Intent messageCounterIntent = new Intent(
                        Factory.get().getApplicationContext().getPackageName() + ".NOTIFICATION_MONITOR");
                messageCounterIntent.addCategory(Factory.get().getApplicationContext().getPackageName() + ".TEST_CATEGORY");
                messageCounterIntent.putExtras(bundle);

                Factory.get().getApplicationContext().sendBroadcast(messageCounterIntent);
            }
            // Granted access also marks an RCS messenger as detected. If access is later revoked,
            // that flag makes non-forced checks prompt again.
            BuglePrefs.getAppPrefs().setAssistantHasDetectedRcsMsnger(true);
        }
        return false;
    }

    /**
     * True only when the device can send SMS, a preferred SMS SIM is set and this app is the
     * default SMS app, all as reported by the default PhoneUtils.
     */
    public static boolean isReadyForAction() {
        final PhoneUtils phoneUtils = PhoneUtils.getDefault();
        return phoneUtils.isSmsCapable() && phoneUtils.getHasPreferredSmsSim()
                && phoneUtils.isDefaultSmsApp();
    }

    /**
     * Removes all HTML tags from the raw text string, converts HTML anchors to the desired format
     * specified by @{R.string.link_display_format}
     *
     * @param raw raw text string
     * @return raw text string without HTML tags
     */
    public static String stripHtml(final String raw) {
        // Parses with Html.fromHtml, then rebuilds the plain text. The gaps between link spans are
        // copied as they are, and each link's text is replaced by link_display_format filled with
        // the link text and its URL. For example, an anchor "go" followed by " now" becomes the
        // formatted go/URL pair followed by " now".
        final StringBuilder strippedText = new StringBuilder();
        final Spanned spanned = Html.fromHtml(raw);
        final String spannedString = spanned.toString();
        final URLSpan[] urls = spanned.getSpans(0, spanned.length() - 1, URLSpan.class);

        int curIndex = 0;
        // curIndex marks where copying resumes after the previous link. Any text between that
        // point and the next span's start is appended before the formatted link.
        for (final URLSpan url : urls) {
            final int spanStart = spanned.getSpanStart(url);
            final int spanEnd = spanned.getSpanEnd(url);
            if (spanStart > curIndex) {
                strippedText.append(spannedString, curIndex, spanStart);
            }
            final String linkText = spannedString.substring(spanStart, spanEnd);
            final String linkUrl = url.getURL();
            strippedText.append(getApplicationContext().getString(R.string.link_display_format, linkText, linkUrl));
            curIndex = spanEnd;
        }

        // Appends whatever follows the last link, or the whole text when there were no links.
        if (spannedString.length() > curIndex) {
            strippedText.append(spannedString, curIndex, spannedString.length());
        }

        return strippedText.toString();
    }

    /**
     * URLSpan that keeps its parent's link colour and click behaviour but switches underlining off
     * after the default draw state has been applied.
     */
    private static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Copies the view's text into a new SpannableString and swaps each URLSpan for a
     * URLSpanNoUnderline over the same range. Links stay clickable but lose their underline.
     * Removing the old span before adding the new one keeps one link span per range.
     */
    public static void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        for (URLSpan span : s.getSpans(0, s.length(), URLSpan.class)) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        // Setting the copy back is required, because the spans were changed on a new object rather
        // than on the view's own text.
        textView.setText(s);
    }

    /**
     * Sets the support action bar's elevation from R.dimen.action_bar_elevation, or to 0 when
     * hiding. It then also fades a shadow drawable on the decor content view.
     */
    public static void setActionBarShadowVisibility(final AppCompatActivity activity, final boolean visible) {
        activity.getSupportActionBar().setElevation(visible
                ? activity.getResources().getDimensionPixelSize(R.dimen.action_bar_elevation) : 0);
        // Hack to set the shadow visible/invisible
        View decorContent = activity.getWindow().getDecorView().findViewById(R.id.decor_content_parent);
        // Reflection walks only the fields declared on the runtime class of decor_content_parent,
        // not those of its superclasses. It stops at the first non-null Drawable and sets alpha
        // 255 or 0. If the view or such a field is missing, only the elevation change applies.
        if (decorContent != null) {
            try {
                for (Field f : decorContent.getClass().getDeclaredFields()) {
                    if (f.getType().equals(Drawable.class)) {
                        f.setAccessible(true);
                        Drawable shadowDrawable = ((Drawable) f.get(decorContent));
                        if (shadowDrawable != null) {
                            shadowDrawable.setAlpha(visible ? 255 : 0);
                            decorContent.invalidate();
                            return;
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                // An access failure is logged and otherwise ignored; the elevation set above still
                // stands.
                LogUtil.e(TAG, "Error setting shadow visibility", e);
            }
        }
    }

    /**
     * Null-safe entry point that unwraps the view's context through getActivity(Context).
     */
    public static Activity getActivity(View view) {
        if (view == null) {
            return null;
        }

        return getActivity(view.getContext());
    }

    /**
     * Gets a base Activity if contained within one, else null.
     *
     * @param context activity context
     * @return base activity if contained within, else null
     */
    public static Activity getActivity(Context context) {
        // Walks the ContextWrapper chain recursively, trying each wrapper's base context until an
        // Activity turns up. The search ends with null once it reaches a context that is neither
        // an Activity nor a wrapper.
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * Restarts given activity with new configuration.
     *
     * @param activity the activity to restart
     */
    public static void restartActivity(final Context context, final FragmentActivity activity) {
        // Relaunches the activity with the intent it was started with. finish is called before
        // startActivity, and overridePendingTransition(0, 0) suppresses the transition so the
        // restart looks instant.
        if (activity == null) {
            return;
        }
        final Intent intent = activity.getIntent();
        activity.finish();
        context.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Builds a new RemoteViews for the widget_missing_permission layout in this app's package on
     * every call.
     */
    public static RemoteViews getWidgetMissingPermissionView(final Context context) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_missing_permission);
        return remoteViews;
    }

    /**
     * Returns true only when the dialog was handed to the fragment manager. A null or finishing
     * activity returns false. So does an IllegalStateException from show, such as one thrown after
     * the activity state has been saved; that exception is logged.
     */
    public static boolean showDialog(final FragmentActivity activity, final DialogFragment dialog, final String tag) {
        if (!isLifecycleSafe(activity)) {
            return false;
        }
        try {
            final FragmentManager fm = activity.getSupportFragmentManager();
            dialog.show(fm, tag);
            return true;
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Finds an attached fragment by tag and casts it to DialogFragment. Returns null for a null or
     * finishing activity, an absent tag or a manager error. Callers cast the result to a concrete
     * dialog class, which relies on each tag being used by only one class.
     */
    public static DialogFragment getDialog(final FragmentActivity activity, final String tag) {
        if (!isLifecycleSafe(activity)) {
            return null;
        }
        try {
            return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Guards the two dialog helpers above. It checks only for null and finishing, not whether the
     * activity is destroyed or has saved its state.
     */
    private static boolean isLifecycleSafe(final FragmentActivity activity) {
        return (activity != null && !activity.isFinishing());
    }

    /**
     * Requests permissions through Dexter and reports a single outcome to listener. With
     * permission null, success means every requested permission was granted. Otherwise success
     * means that one named permission was granted, whatever happened to the rest. A weak reference
     * keeps the pending callbacks from holding the activity, and each callback gives up if it has
     * been collected.
     */
    public static void showPermissionRequestDialog(final Activity context,
                                                   final int rationaleResId, String permission,
                                                   BasePermissionListener listener, String... permissions) {
        WeakReference<Activity> baseActivity = new WeakReference<>(context);
        String appName = context.getString(R.string.app_name);
        String rationale = context.getString(rationaleResId, appName);
        Dexter.withContext(context)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    // Set to true when a rationale dialog is shown, so a permanent denial that
                    // comes right after it does not also get the go-to-settings dialog.
                    private boolean wasInitialDialogShown = false;

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The flag is captured and then reset, so it applies only to the result
                        // that directly follows its rationale.
                        final boolean wasShown = wasInitialDialogShown;
                        // Initial state.
                        wasInitialDialogShown = false;
                        boolean permissionGranted;
                        if (permission != null) {
                            permissionGranted = false;
                            for (PermissionGrantedResponse permissionGrantedResponse : report.getGrantedPermissionResponses()) {
                                if (permissionGrantedResponse.getPermissionName().equals(permission)) {
                                    permissionGranted = true;
                                    break;
                                }
                            }
                        } else {
                            permissionGranted = report.areAllPermissionsGranted();
                        }

                        if (permissionGranted) {
                            // On success the listener gets the first granted response, which is
                            // not necessarily the response for permission.
                            listener.onPermissionGranted(report.getGrantedPermissionResponses().get(0));
                        } else {
                            // On failure only the first denied response is considered. Its
                            // permanent-denial flag decides between the settings dialog and a
                            // direct denial callback.
                            final PermissionDeniedResponse response = report.getDeniedPermissionResponses().get(0);
                            // A permanent denial with no rationale just shown gets an explanation
                            // plus a way to app settings, since the system no longer shows its own
                            // prompt for that permission.
                            if (response.isPermanentlyDenied() && !wasShown) {
                                final Activity activity = baseActivity.get();
                                if (activity == null) {
                                    return;
                                }
                                // The message joins the rationale and the go-to-settings text.
                                // Each part is wrapped by BidiFormatter so mixed-direction strings
                                // keep their own direction. The dialog is not cancelable, so the
                                // outcome comes only through a button.
                                new AlertDialog.Builder(activity, R.style.BugleTheme_AlertDialogCustom)
                                        .setTitle(appName)
                                        .setMessage(String.format("%s %s",
                                                BidiFormatter.getInstance().unicodeWrap(rationale),
                                                BidiFormatter.getInstance().unicodeWrap(activity.getResources().getString(R.string.permission_go_to_settings))))
                                        .setCancelable(false)
                                        .setNegativeButton(R.string.not_now, (dialog, which) -> {
                                            dialog.dismiss();
                                            listener.onPermissionDenied(response);
                                        })
                                        .setPositiveButton(R.string.action_settings, (d, w) -> {
                                            // The denial is reported first, then app settings are
                                            // opened. If the activity is gone by then, the dialog
                                            // is only dismissed and the listener hears nothing.
                                            final Activity activityAfter = baseActivity.get();
                                            if (activityAfter != null) {
                                                listener.onPermissionDenied(response);
                                                openAppSettings(activityAfter);
                                            } else {
                                                d.dismiss();
                                            }
                                        })
                                        .show();
                            } else {
                                // An ordinary denial, or a permanent denial right after a
                                // rationale, is reported without showing another dialog.
                                listener.onPermissionDenied(response);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Shown when Dexter says a rationale is due. Both OK and cancel continue
                        // the request, so the system prompt follows either way.
                        final Activity activity = baseActivity.get();
                        if (activity == null) {
                            return;
                        }
                        wasInitialDialogShown = true;
                        new AlertDialog.Builder(activity, R.style.BugleTheme_AlertDialogCustom)
                                .setTitle(appName)
                                .setMessage(rationale)
                                .setCancelable(true)
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    dialog.dismiss();
                                    token.continuePermissionRequest();
                                })
                                .setOnCancelListener(dialog -> token.continuePermissionRequest())
                                .show();
                    }
                }).check();
    }

    /**
     * Opens this app's details page in system settings through a package: URI. NEW_TASK lets a
     * non-activity context start it, and NO_HISTORY with EXCLUDE_FROM_RECENTS keeps that screen
     * out of the back stack and the recents list.
     */
    public static void openAppSettings(final Context context) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets any context start the store listing, not only an activity.
     */
    public static void openMarketAppLink(final Context context) {
        final Uri uri = Uri.parse("market://details?id=com.example.replyapp");
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the geo: intent only if some app resolves it; otherwise shows the no-supported-app
     * toast. A null activity does nothing at all.
     */
    public static void openMapLink(final FragmentActivity activity, final String text) {
        Intent openMap = UiUtils.createOpenMapIntent(text);
        if (activity != null && openMap.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(openMap);
        } else if (activity != null) {
            Toast.makeText(activity,
                    activity.getResources().getText(R.string.no_supported_app_to_view_content),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * setFlags sets NEW_TASK first, then NO_HISTORY and EXCLUDE_FROM_RECENTS are added, so all
     * three end up on the intent.
     */
    public static void openAccessibilitySettings(final FragmentActivity activity) {
        Intent in = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        in.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(in);
    }

    /**
     * Builds the chat intent for the number and text, then launches it as the root of a new,
     * cleared task through openIntentExternal.
     */
    public static void sendWhatsapp(final String text, final String phoneNumber,
                                    final Context context, final int requestCode) {
        final Intent sendIntent = createWhatsAppIntent(text, phoneNumber);
        openIntentExternal(context, requestCode, sendIntent);
    }

    /**
     * Differs from the sender above only in the target package of the intent it builds.
     */
    public static void sendWhatsappBusiness(final String text, final String phoneNumber,
                                            final Context context, final int requestCode) {
        final Intent sendIntent = createWhatsAppBusinessIntent(text, phoneNumber);
        openIntentExternal(context, requestCode, sendIntent);
    }

    /**
     * Starts the intent from the activity when it resolves; it waits for a result when requestCode
     * is not NO_REQUEST_CODE. Otherwise it shows the no-supported-app toast. Unlike
     * openIntentExternal, it adds no task flags.
     */
    private static void openIntentInApp(final FragmentActivity activity, final int requestCode, Intent openIntent) {
        if (activity != null && openIntent.resolveActivity(activity.getPackageManager()) != null) {
            if (requestCode == NO_REQUEST_CODE) {
                activity.startActivity(openIntent);
            } else {
                activity.startActivityForResult(openIntent, requestCode);
            }
        } else if (activity != null) {
            Toast.makeText(activity,
                    activity.getResources().getText(R.string.no_supported_app_to_view_content),
                    Toast.LENGTH_LONG).show();
        }
    }

    private static void openIntentExternal(final Context context, final int requestCode, Intent openIntent) {
        if (context != null && openIntent.resolveActivity(context.getPackageManager()) != null) {
            // setFlags replaces any flags already on the intent with NEW_TASK | CLEAR_TASK, so the
            // target starts as the root of a fresh task and a non-activity context can start it.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(openIntent);
        } else if (context != null) {
            Toast.makeText(context,
                    context.getResources().getText(R.string.no_supported_app_to_view_content),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Targets one app package with an ACTION_VIEW intent on the service's send URL. The phone
     * number is appended as given. The text is appended after "&text=" only when it is non-empty,
     * URL-encoded as UTF-8; for example "hi there" becomes "hi+there". Returns null if building
     * the URI throws.
     */
    public static Intent createWhatsAppIntent(final String text, final String phoneNumber) {
        final Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setPackage("com.whatsapp");
        try {
            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" +
                    (TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber) +
                    (!TextUtils.isEmpty(text) ? ("&text=" + URLEncoder.encode(text, "UTF-8")) : "")));
        } catch (Exception e) {
            return null;
        }
        // The text is also put in EXTRA_TEXT, in addition to the encoded copy in the URI.
        if (!TextUtils.isEmpty(text))
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        return sendIntent;
    }

    /**
     * Built the same way as the intent above; only the target package differs.
     */
    public static Intent createWhatsAppBusinessIntent(final String text, final String phoneNumber) {
        final Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setPackage("com.whatsapp.w4b");
        try {
            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" +
                    (TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber) +
                    (!TextUtils.isEmpty(text) ? ("&text=" + URLEncoder.encode(text, "UTF-8")) : "")));
        } catch (Exception e) {
            return null;
        }
        if (!TextUtils.isEmpty(text))
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        return sendIntent;
    }

    /**
     * Access counts as granted when this app's package is among the enabled notification-listener
     * packages reported by NotificationManagerCompat.
     */
    public static boolean isReadNotificationServiceEnabled(Context c) {
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(c);
        if (packageNames.contains(c.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Opens the system-wide list of notification listeners rather than a page for this app, so the
     * user has to pick the app there.
     */
    public static void openAppReadNotificationSettings(final Context context) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    /**
     * geo:0,0 with a q= parameter asks a map app to search for address rather than to centre on
     * coordinates.
     */
    public static Intent createOpenMapIntent(String address) {
        Uri mapUri = Uri.parse("geo:0,0?q=" + address);
        return new Intent(Intent.ACTION_VIEW, mapUri);
    }

    /**
     * Asks for the camera plus media read access, chosen by release. T and later asks for image
     * and video media; Q to S asks for READ_EXTERNAL_STORAGE; older releases ask for
     * WRITE_EXTERNAL_STORAGE. onGranted runs only when all of them are granted.
     */
    public static void showCameraPermissionDialog(final FragmentActivity activity, final Runnable onGranted) {
        if (OsUtil.isAtLeastT()) {
            showSimplePermissionDialog(activity, R.string.camera_permissions_text, onGranted,
                    Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            showSimplePermissionDialog(activity, R.string.camera_permissions_text, onGranted,
                    Manifest.permission.CAMERA, (OsUtil.isAtLeastQ() ?
                            Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    /**
     * Uses the same release split as the camera dialog, asking for audio media instead of images
     * and video on T and later.
     */
    public static void showRecordVoicePermissionDialog(final FragmentActivity activity, final Runnable onGranted) {
        if (OsUtil.isAtLeastT()) {
            showSimplePermissionDialog(activity, R.string.microphone_voice_permissions_text,
                    onGranted, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        } else {
            showSimplePermissionDialog(activity, R.string.microphone_voice_permissions_text,
                    onGranted, Manifest.permission.RECORD_AUDIO,
                    (OsUtil.isAtLeastQ() ?
                            Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    /**
     * Storage only: image and video media on T and later, otherwise the single external-storage
     * permission that fits the release.
     */
    public static void showStoragePermissionDialog(final FragmentActivity activity, final Runnable onGranted) {
        if (OsUtil.isAtLeastT()) {
            showSimplePermissionDialog(activity, R.string.storage_permissions_text, onGranted, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            showSimplePermissionDialog(activity, R.string.storage_permissions_text, onGranted,
                    (OsUtil.isAtLeastQ() ?
                            Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    /**
     * Overload with no prepare step.
     */
    public static void showContactsPermissionDialog(final Activity activity, boolean forceSync, final Runnable onAnyStateRunnable) {
        showContactsPermissionDialog(activity, forceSync, onAnyStateRunnable, null, false);
    }

    /**
     * Asks for READ_CONTACTS alone. onAnyStateRunnable runs after either outcome.
     * prepareOnGrantedRunnable runs before it, but only on a grant and only when forceSync is
     * true.
     */
    public static void showContactsPermissionDialog(final Activity activity, boolean forceSync, final Runnable onAnyStateRunnable, final Runnable prepareOnGrantedRunnable,
                                                    boolean execPrepareOnDeniedRunnable) {
        showPermissionRequestDialog(activity, R.string.contacts_permissions_text, null, new BasePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (forceSync && prepareOnGrantedRunnable != null) {
                    prepareOnGrantedRunnable.run();
                }
                if (onAnyStateRunnable != null) {
                    onAnyStateRunnable.run();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (onAnyStateRunnable != null) {
                    onAnyStateRunnable.run();
                }
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    /**
     * onGranted runs only when every permission is granted. A denial does nothing, including a
     * denial reported from the settings dialog's buttons.
     */
    private static void showSimplePermissionDialog(final FragmentActivity activity, final int rationaleResId,
                                                   final Runnable onGranted, String... permissions) {
        showPermissionRequestDialog(activity, rationaleResId, null, new BasePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (onGranted != null) {
                    onGranted.run();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // DO-NOTHING
            }
        }, permissions);
    }

    /**
     * Runs the same callback on a grant and on a denial, so the caller continues after the request
     * whatever the user chose.
     */
    private static void showPermissionDialog(final Activity activity, final int rationaleResId,
                                             final Runnable onGrantedOrDenied,
                                             String... permissions) {
        showPermissionRequestDialog(activity, rationaleResId, null, new BasePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (onGrantedOrDenied != null) {
                    onGrantedOrDenied.run();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (onGrantedOrDenied != null) {
                    onGrantedOrDenied.run();
                }
            }
        }, permissions);
    }

    /**
     * Asks for SMS send, receive and read plus contacts. All four must be granted to count as a
     * grant, though the callback runs either way.
     */
    public static void showSendReceiveSmsPermissionDialog(final Activity activity, final Runnable onGrantedOrDenied) {
        showPermissionDialog(activity, R.string.assistant_permissions_sms_permissions_text,
                onGrantedOrDenied, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.READ_CONTACTS);
    }

    /**
     * Phone state and call log together; the callback runs after a grant or a denial.
     */
    public static void showCallLogPermissionDialog(final Activity activity, final Runnable onGrantedOrDenied) {
        showPermissionDialog(activity, R.string.assistant_permissions_calllog_permissions_text,
                onGrantedOrDenied,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG);
    }

    /**
     * Asks for the same permissions as showCallLogPermissionDialog, with the resend_voice_code_ask
     * rationale instead.
     */
    public static void showCallLogCallMePermissionDialog(final Activity activity, final Runnable onGrantedOrDenied) {
        showPermissionDialog(activity, R.string.resend_voice_code_ask,
                onGrantedOrDenied,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG);
    }

    /**
     * Combined SMS and call-log request that reuses the call-log rationale text.
     */
    public static void showCallLogAndSMSPermissionDialog(final FragmentActivity activity, final Runnable onGrantedOrDenied) {
        showPermissionDialog(activity, R.string.assistant_permissions_calllog_permissions_text,
                onGrantedOrDenied,
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG);
    }

    /**
     * Single-permission request for POST_NOTIFICATIONS; the callback runs after a grant or a
     * denial.
     */
    public static void showNotificationsPermissionDialog(final Activity activity, final Runnable onGrantedOrDenied) {
        showPermissionDialog(activity, R.string.assistant_permissions_notifications_permissions_text,
                onGrantedOrDenied,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Cuts text to at most maxLength chars; null and empty strings are returned unchanged. For
     * example, ("hello", 3) gives "hel" and ("hi", 5) gives "hi".
     */
    public static String maxStringLength(String text, int maxLength) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, Math.min(text.length(), maxLength));
    }

    /**
     * Less than 10000 ms since timestamp shows the "now" text; anything older is formatted by
     * RelativeTimeAgo. A timestamp later than now gives a negative delta, which also shows as
     * "now".
     */
    public static void setTimeText(TextView view, long now, long timestamp) {
        final long delta = now - timestamp;
        if (delta < 10000) {
            view.setText(R.string.message_time_now);
        } else {
            String bigTimestampString = RelativeTimeAgo.toRelative(delta);
            view.setText(bigTimestampString);
        }
    }

    public static void setTimeTextForIgnoringCalls(TextView view, long millis) {
        view.setText(getTimeTextForIgnoringCalls(millis));
    }

    /**
     * Exact preset durations get fixed labels: 0 ms, RESET_TIME_NEVER minutes, 30 days, 7 days and
     * 1 day. Any other value is shown as whole minutes with the num_minutes_ago plural, dropping
     * seconds; for example, 90000 ms shows as 1 minute.
     */
    public static String getTimeTextForIgnoringCalls(long timeInMillis) {
        Context context = getApplicationContext();
        int stringRes;
        if (timeInMillis == 0L) {
            stringRes = R.string.assistant_ignore_repeated_calls_always;
        } else if (timeInMillis == TimeUnit.MINUTES.toMillis(AssistantSettingsFragment.RESET_TIME_NEVER)) {
            stringRes = R.string.assistant_ignore_repeated_calls_never;
        } else if (timeInMillis == TimeUnit.DAYS.toMillis(30)) {
            stringRes = R.string.assistant_ignore_repeated_calls_1mo;
        } else if (timeInMillis == TimeUnit.DAYS.toMillis(7)) {
            stringRes = R.string.assistant_ignore_repeated_calls_1w;
        } else if (timeInMillis == TimeUnit.DAYS.toMillis(1)) {
            stringRes = R.string.assistant_ignore_repeated_calls_1d;
        } else {
            final int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(timeInMillis);
            return context.getResources().getQuantityString(R.plurals.num_minutes_ago, minutes, minutes);
        }

        return context.getResources().getString(stringRes);
    }

    /**
     * Uses the same presets and the same labels as getTimeTextForIgnoringCalls.
     */
    public static String getTimeTextForFollowUp(long timeInMillis) {
        Context context = getApplicationContext();
        int stringRes;
        if (timeInMillis == 0L) {
            stringRes = R.string.assistant_ignore_repeated_calls_always;
        } else if (timeInMillis == TimeUnit.MINUTES.toMillis(AssistantSettingsFragment.RESET_TIME_NEVER)) {
            stringRes = R.string.assistant_ignore_repeated_calls_never;
        } else if (timeInMillis == TimeUnit.DAYS.toMillis(30)) {
            stringRes = R.string.assistant_ignore_repeated_calls_1mo;
        } else if (timeInMillis == TimeUnit.DAYS.toMillis(7)) {
            stringRes = R.string.assistant_ignore_repeated_calls_1w;
        } else if (timeInMillis == TimeUnit.DAYS.toMillis(1)) {
            stringRes = R.string.assistant_ignore_repeated_calls_1d;
        } else {
            final int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(timeInMillis);
            return context.getResources().getQuantityString(R.plurals.num_minutes_ago, minutes, minutes);
        }

        return context.getResources().getString(stringRes);
    }

    /**
     * Clears focus before the field stops being focusable, so focus is moved away while the field
     * can still give it up.
     */
    public static void setEditTextEditable(EditText editText, boolean editable) {
        if (!editable) {
            editText.clearFocus();
        }
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setClickable(editable);
        editText.setEnabled(editable);
        editText.setCursorVisible(editable);
    }

    /** The input types that fields had before setEditTextEditable made them non-editable. */
    private static final Map<MaterialEditText, Integer> sEditableInputTypes = new WeakHashMap<>();

    /**
     * A non-editable field is dimmed to half alpha and its input type is set to TYPE_NULL, which
     * blocks the soft keyboard; made editable again, it gets back the input type it had before.
     */
    public static void setEditTextEditable(MaterialEditText editText, boolean editable) {
        // clearFocus runs before the flags change, for the same reason as in the EditText
        // overload.
        if (!editable) {
            editText.clearFocus();
        }
        editText.setCursorVisible(editable);
        editText.setFocusable(editable);
        editText.setEnabled(editable);
        editText.setFocusableInTouchMode(editable);
        if (editable) {
            editText.setAlpha(1.0f);
            // Uses remove rather than get, so a saved type is applied once. A field that was never
            // made non-editable has no entry and keeps its current input type.
            final Integer inputType = sEditableInputTypes.remove(editText);
            if (inputType != null) {
                editText.setInputType(inputType);
            }
        } else {
            editText.setAlpha(0.5f);
            // A TYPE_NULL value is not saved, so a second non-editable call keeps the real type
            // saved by the first. For example, TYPE_CLASS_TEXT is saved, two false calls follow,
            // and a true call restores TYPE_CLASS_TEXT. Keys are weak, so entries go away with
            // their fields.
            if (editText.getInputType() != InputType.TYPE_NULL) {
                sEditableInputTypes.put(editText, editText.getInputType());
            }
            editText.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * After the shared logic, a non-editable field gets a multi-line text input type instead of
     * TYPE_NULL, so its text can wrap over several lines. The line limit is lifted in both states.
     */
    public static void setEditTextEditableMultiline(MaterialEditText editText, boolean editable) {
        setEditTextEditable(editText, editable);
        if (!editable) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        editText.setMaxLines(Integer.MAX_VALUE);
    }

    public static void setFieldEditable(ViewGroup field, MaterialEditText text, boolean editable) {
        field.setClickable(editable);
        field.setFocusable(editable);
        setEditTextEditable(text, false);
        text.setAlpha(1f);
        text.setEnabled(true);
    }

    /**
     * Picks the configured text for the device language, using the code returned by
     * UserLocale.convertOldISOCodes. A literal backslash-n in that text becomes a real newline. A
     * null source, a missing language or an empty result falls back to defaultText.
     */
    public static String textFromLiveConfigurator(SettingsLiveConfiguratorText textSource, String defaultText) {
        String localizedText;
        if (textSource == null) {
            localizedText = defaultText;
        } else {
            localizedText = (String) textSource.getLangToText().get(UserLocale.convertOldISOCodes(Locale.getDefault().getLanguage()));
            if (localizedText != null) {
                localizedText = localizedText.replace("\\n", "\n");
            }
            if (TextUtils.isEmpty(localizedText)) {
                localizedText = defaultText;
            }
        }
        return localizedText;
    }

    /**
     * Underlines only the first occurrence of toUnderline; if it is absent, value is shown plain.
     * For example, value "Read terms" and toUnderline "terms" give indexOf 5 and a span over
     * 5..10.
     */
    public static void setUnderlineText(TextView textView, String value, String toUnderline) {
        SpannableString content = new SpannableString(value);
        int underlineIndex = value.indexOf(toUnderline);
        if ((underlineIndex != -1)) {
            UnderlineSpan span = new UnderlineSpan();
            // An empty toUnderline is found at 0 and gives a zero-length exclusive span, which
            // setSpan rejects. The catch leaves the text without an underline in that case.
            try {
                content.setSpan(span, underlineIndex, underlineIndex + toUnderline.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textView.setText(content, TextView.BufferType.SPANNABLE);
    }

    /**
     * Focuses the field and moves the cursor to the end before asking the input method to show, so
     * the keyboard opens on the focused field with the caret after the text.
     */
    public static void showKeyboard(Context context, EditText textInput) {
        if (textInput == null) {
            return;
        }
        textInput.requestFocus();
        if (textInput.getText() != null) {
            textInput.setSelection(textInput.getText().toString().length());
        }
        InputMethodManager imgr = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(textInput, 0);
    }

    /**
     * For the wrapper, selection and focus go to its inner EditText. SHOW_IMPLICIT is passed,
     * where the EditText overload passes 0.
     */
    public static void showKeyboard(Context context, MaterialEditText textInput) {
        if (textInput == null) {
            return;
        }
        if (textInput.getText() != null) {
            textInput.getEditText().setSelection(textInput.getText().toString().length());
        }
        textInput.getEditText().requestFocus();
        InputMethodManager imgr = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(textInput.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Returns the upper-cased ISO country of the SIM registered for the assistant. When the SIM
     * reports no country, "US" is used if the argument or ConfigurationConstants.FORCE_US asks for
     * it, and the empty string otherwise.
     */
    public static String getDefaultSIMCountryCode(Context context, boolean forceUSifNotFound) {
        PhoneUtils phoneUtils =
                PhoneUtils.get(BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId());
        String countryCode = phoneUtils.getSimCountry();
        if (Strings.isNullOrEmpty(countryCode)) {
            if (forceUSifNotFound || ConfigurationConstants.FORCE_US) {
                countryCode = "US";
            } else {
                countryCode = "";
            }
        }
        return countryCode.toUpperCase();
    }

    /**
     * Maps the SIM country to its dialling code through the country picker's English master list;
     * for example, "US" gives "1". Returns the string "-1" when no country is known and no US
     * fallback applies.
     */
    public static String getDefaultCountryPhoneCode(Context context,
                                                    boolean forceUSifNotFound) {
        String countryCode = getDefaultSIMCountryCode(context, forceUSifNotFound);
        if (Strings.isNullOrEmpty(countryCode)) {
            if (forceUSifNotFound || ConfigurationConstants.FORCE_US) {
                countryCode = "US";
            } else {
                return "-1";
            }
        }
        CCPCountry country = CCPCountry.getCountryForNameCodeFromLibraryMasterList(context,
                CountryCodePicker.Language.ENGLISH, countryCode);
        return country.getPhoneCode();
    }

    /**
     * Parses phoneNumber with the SIM country, or US, as the default region. The number counts as
     * local when its country calling code equals the SIM's. parsedNumber, when given, receives the
     * parsed number, or null if parsing fails, so callers can reuse the parse.
     */
    public static boolean isLocalNumber(Context context, PhoneNumberUtil phoneUtil,
                                        String phoneNumber, Phonenumber.PhoneNumber[] parsedNumber) {
        String defaultCountryCode = getDefaultSIMCountryCode(context, true);
        boolean res;
        Phonenumber.PhoneNumber parsed;
        try {
            parsed = phoneUtil.parse(phoneNumber, defaultCountryCode);
        } catch (NumberParseException e) {
            if (parsedNumber != null) {
                parsedNumber[0] = null;
            }
            return false;
        }
        if (parsedNumber != null) {
            parsedNumber[0] = parsed;
        }
        // getDefaultCountryPhoneCode is called without the US fallback, so with no SIM country it
        // returns "-1". That never equals a parsed country code, so the result is false.
        res = (Integer.parseInt(getDefaultCountryPhoneCode(context, false)) == parsed.getCountryCode());
        return res;
    }

    /**
     * Formats local numbers as NATIONAL and others as INTERNATIONAL. A number that cannot be
     * parsed gives the empty string.
     */
    public static String getDisplayablePhoneNumber(Context context, PhoneNumberUtil phoneUtil, String phoneNumber) {
        boolean isLocalNumber;
        final Phonenumber.PhoneNumber[] parsedNumber = new Phonenumber.PhoneNumber[1];
        isLocalNumber = isLocalNumber(context, phoneUtil, phoneNumber, parsedNumber);
        Phonenumber.PhoneNumber phone = parsedNumber[0];
        if (phone == null) {
            return "";
        }
        return phoneUtil.format(phone, isLocalNumber ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    /**
     * Parses both numbers with US as the default region. If they share a country code, number is
     * formatted as NATIONAL, otherwise as INTERNATIONAL. Any parse failure returns number
     * unchanged. A new PhoneNumberUtil is created on every call.
     */
    public static String getDisplayableNumberByNumber(String number, String numberToCompare) {
        boolean isLocalNumber;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(Factory.get().getApplicationContext());
        Phonenumber.PhoneNumber parsedNumber;
        try {
            parsedNumber = phoneUtil.parse(number, "US");
            Phonenumber.PhoneNumber parsedNumberCompare = phoneUtil.parse(numberToCompare, "US");
            isLocalNumber = parsedNumber.getCountryCode() == parsedNumberCompare.getCountryCode();
        } catch (NumberParseException e) {
            return number;
        }
        return phoneUtil.format(parsedNumber, isLocalNumber ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    /**
     * With no number, or at most one active subscription, the default SMS subscription is used.
     * With several, the active SIM whose reported number equals number exactly wins, so any
     * formatting difference is a mismatch. No match, or no list, gives -1.
     */
    public static int getSubIdByNumber(final String number) {
        if (TextUtils.isEmpty(number) || PhoneUtils.getDefault().getActiveSubscriptionCount() <= 1) {
            return PhoneUtils.getDefault().getDefaultSmsSubscriptionId();
        } else {
            // Multi-SIM
            List<SubscriptionInfo> subs = PhoneUtils.getDefault().toLMr1().getActiveSubscriptionInfoList();
            if (subs == null) {
                return -1;
            }
            for (SubscriptionInfo info : subs) {
                if (Objects.equals(number, info.getNumber())) {
                    return info.getSubscriptionId();
                }
            }
            return -1;
        }
    }

    /**
     * Checks a stored subscription id. -1 is resolved from the logged-in user's number. Any other
     * id is kept if it is still among the active subscriptions, and otherwise resolved the same
     * way. A guest resolves with a null number, which getSubIdByNumber maps to the default SMS
     * subscription. With no user at all, the result is -1.
     */
    public static int checkAndResetSubId(final int subId) {
        if (!UiUtils.isUserExists()) return -1;
        if (subId == -1) {
            final String phone = !UiUtils.isGuestMode() ? UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber() : null;
            return getSubIdByNumber(phone);
        } else {
            List<SubscriptionInfo> subs = PhoneUtils.getDefault().toLMr1().getActiveSubscriptionInfoList();
            if (subs == null) {
                return -1;
            }
            for (SubscriptionInfo info : subs) {
                if (subId == info.getSubscriptionId()) {
                    return subId;
                }
            }
        }
        final String phone = !UiUtils.isGuestMode() ? UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber() : null;
        return getSubIdByNumber(phone);
    }

    /**
     * Empty input is rejected; otherwise the whole sequence must match Patterns.EMAIL_ADDRESS.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Lower-cases the input and then requires the whole string to match Patterns.WEB_URL.
     */
    public static boolean isValidWebLink(String target) {
        final String url = target.toLowerCase();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Returns the PureMVC multiton facade keyed "RootCore". The proxy getters below retrieve
     * proxies from it by registered name and cast them to the expected type.
     */
    public static Facade getFacade() {
        return Facade.getInstance("RootCore");
    }

    public static ISdkProxy getSdkProxy() {
        return (ISdkProxy) getFacade().retrieveProxy("SdkProxy");
    }

    public static MainDatabaseProxy getDatabaseProxy() {
        return (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
    }

    public static IConfigurationsProxy getConfigurationsProxy() {
        return (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
    }

    /**
     * Joins the class's simple name, "@" and a fresh UUID, so several mediators of the same class
     * get distinct names.
     */
    public static String createUniqueMediatorName(final Class cls) {
        return cls.getSimpleName() + "@" + SdkUtils.generateUUIDWithDefaultFormat();
    }

    public static boolean isGuestMode() {
        return isGuestUser(getSdkProxy().loggedInUser());
    }

    /**
     * A null user is never a guest.
     */
    public static boolean isGuestUser(User user) {
        return user != null && user.isGuest();
    }

    public static boolean isUserExists() {
        return getSdkProxy().loggedInUser() != null;
    }

    /**
     * Returns false when no user is logged in. A registered user is always accepted. A guest is
     * accepted only when at most one subscription is active, or when counting subscriptions
     * throws.
     */
    public static boolean isUserExistsOrGuestOnSingleSim() {
        User user = getSdkProxy().loggedInUser();
        if (user == null) {
            return false;
        }
        if (UiUtils.isGuestMode()) {
            boolean isGuestOnSingleSim;
            try {
                isGuestOnSingleSim = PhoneUtils.getDefault().getActiveSubscriptionCount() > 1;
            } catch (Exception e) {
                isGuestOnSingleSim = false;
            }
            return !isGuestOnSingleSim;
        }
        return true;
    }

    public static boolean isUserExistsAndReadyForAI() {
        return isUserExistsAndReadyForAI(getSdkProxy().loggedInUser());
    }

    /**
     * Any logged-in user who is not a guest qualifies; nothing else is checked.
     */
    public static boolean isUserExistsAndReadyForAI(User user) {
        if (user == null) return false;
        return !UiUtils.isGuestUser(user);
    }

    /**
     * Does anything only after meeting setup is complete. Enables each disabled SCHEDULE_MEETING
     * sub-step directly under each bot's first step, without going into deeper levels, and saves
     * changed steps through prefs. All bots are pushed to the SDK only if at least one changed,
     * and the return value says whether that push happened.
     */
    public static boolean updateSchedulingStepsAndEnable() {
        if (!BuglePrefs.getAppPrefs().isMeetingNotSetup()) {
            List<CallAssistBot> bots = UiUtils.getDatabaseProxy().assistantBots(false);
            boolean botUpdated = false;
            List<CallAssistBot> botsToUpdate = new ArrayList<>();
            for (CallAssistBot bot : bots) {
                CallAssistStep step = bot.getFirstStep();
                boolean stepUpdated = false;
                for (CallAssistStep subStep : step.getSteps()) {
                    if (subStep.getType() == CallAssistStep.Type.SCHEDULE_MEETING && !subStep.isEnabled()) {
                        subStep.setEnabled(true);
                        stepUpdated = true;
                        botUpdated = true;
                    }
                }
                if (stepUpdated) {
                    // saveCallAssistStep returns the bot object to send, which replaces the loaded
                    // instance in the update list.
                    bot = BuglePrefs.getAppPrefs().saveCallAssistStep(step, bot.getIdentifier(), bot.getType());
                }
                // Unchanged bots are added too, so the SDK receives the full list.
                botsToUpdate.add(bot);
            }
            if (botUpdated) {
                UiUtils.getSdkProxy().updateAssistantBots(botsToUpdate, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Across all bots, disables vendor-profile steps, going into enabled submenus, and disables
     * each enabled vendor-profile AI fact. All bots are pushed only when something changed.
     */
    public static boolean updateVendorProfileStepsToDisable() {
        List<CallAssistBot> bots = UiUtils.getDatabaseProxy().assistantBots(false);
        boolean botUpdated = false;
        List<CallAssistBot> botsToUpdate = new ArrayList<>();
        for (CallAssistBot bot : bots) {
            CallAssistStep step = bot.getFirstStep();
            if (updateVendorStepsToDisable(step.getSteps())) {
                bot = BuglePrefs.getAppPrefs().saveCallAssistStep(step, bot.getIdentifier(), bot.getType());
                botUpdated = true;
            }
            // Facts are changed on the objects in the bot's map with no separate save, unlike
            // steps, which go through saveCallAssistStep.
            if (bot.getFacts() != null) {
                for (Map.Entry<CallAssistAIFact.Type, CallAssistAIFact> factEntry : bot.getFacts().entrySet()) {
                    CallAssistAIFact fact = factEntry.getValue();
                    if (fact.isEnabled() && fact.isVendorProfileRequiredType()) {
                        fact.setEnabled(false);
                        botUpdated = true;
                    }
                }
            }
            botsToUpdate.add(bot);
        }
        if (botUpdated) {
            UiUtils.getSdkProxy().updateAssistantBots(botsToUpdate, null);
            return true;
        }
        return false;
    }

    /**
     * Enables disabled vendor-profile steps one level below step only, without going into
     * submenus. It does not save anything and returns whether any step changed.
     */
    public static boolean updateProfileStepsToEnable(CallAssistStep step) {
        boolean stepUpdated = false;
        for (CallAssistStep subStep : step.getSteps()) {
            if (subStep.isVendorProfileType() && !subStep.isEnabled()) {
                stepUpdated = true;
                subStep.setEnabled(true);
            }
        }
        return stepUpdated;
    }

    /**
     * A vendor-profile step is disabled in place. An enabled, non-empty SUBMENU is searched
     * recursively. A disabled submenu is skipped, so its children keep their state.
     */
    private static boolean updateVendorStepsToDisable(List<CallAssistStep> steps) {
        boolean stepUpdated = false;
        for (CallAssistStep step : steps) {
            if (step.isVendorProfileType() && step.isEnabled()) {
                step.setEnabled(false);
                stepUpdated = true;
            } else if (step.getType() == CallAssistStep.Type.SUBMENU && step.isEnabled() && !step.getSteps().isEmpty()) {
                // The non-short-circuit | makes the recursion run even when stepUpdated is already
                // true; with || the deeper steps would be skipped.
                stepUpdated = stepUpdated | updateVendorStepsToDisable(step.getSteps());
            }
        }
        return stepUpdated;
    }

    /**
     * Disables every enabled bot and returns their types, so reenablePremiumProfileBots can
     * restore exactly those later. Returns an empty list when no bot was enabled. Lists.transform
     * gives a lazy view, so it is copied into an ArrayList.
     */
    public static List<CallAssistBot.Type> updatePremiumProfileBotsToDisable() {
        List<CallAssistBot> bots = UiUtils.getDatabaseProxy().assistantBots(false);
        List<CallAssistBot> botsToUpdate = new ArrayList<>();
        boolean botUpdated = false;
        for (CallAssistBot bot : bots) {
            if (bot.isEnabled()) {
                bot.setEnabled(false);
                botsToUpdate.add(bot);
                botUpdated = true;
            }
        }
        if (botUpdated) {
            UiUtils.getSdkProxy().updateAssistantBots(botsToUpdate, null);
            return new ArrayList<>(Lists.transform(botsToUpdate, disabledBot -> disabledBot.getType()));
        }
        return new ArrayList<>();
    }

    /**
     * Re-enables only bots whose type is listed and that are still disabled. Null or empty input
     * does nothing.
     */
    public static void reenablePremiumProfileBots(List<CallAssistBot.Type> botTypes) {
        if (botTypes != null && !botTypes.isEmpty()) {
            MainDatabaseProxy databaseProxy = UiUtils.getDatabaseProxy();
            boolean botUpdated = false;
            List<CallAssistBot> bots = databaseProxy.assistantBots(false);
            List<CallAssistBot> botsToUpdate = new ArrayList<>();
            for (CallAssistBot bot : bots) {
                if (botTypes.contains(bot.getType()) && !bot.isEnabled()) {
                    botUpdated = true;
                    bot.setEnabled(true);
                    botsToUpdate.add(bot);
                }
            }
            if (botUpdated) {
                UiUtils.getSdkProxy().updateAssistantBots(botsToUpdate, null);
            }
        }
    }

    public static void disableAllPremiumMenuItemsAndBots(List<CallAssistBot.Type> botTypes) {
        CallAssistBot commonBot = null;
        for (CallAssistBot bot : UiUtils.getDatabaseProxy().assistantBots(false)) {
            if (bot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
                return;
            }
        }
        commonBot.getReplyModeTypes();
    }

    /**
     * Clears the shared assist state only when the missed-call and incoming-chats bots were both
     * off before and at least one is on now. A null "was" value means "same as now", which can
     * never count as off-to-on for that bot. For example, was false/false and missed-call now on
     * clears the state.
     */
    public static void resetStatesForMissedCallIncomingChats(Boolean wasMissedCallEnabled, Boolean wasIncomingChatsEnabled) {
        CallAssistBot missedCallBot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS);
        CallAssistBot incomingChatsBot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_INCOMING);
        LogUtil.d(TAG, "reset_states: check if need to reset all states on change: missedCall from "
                + wasMissedCallEnabled + " to " + missedCallBot.isEnabled() + " and incomingChats from "
                + wasIncomingChatsEnabled + "to " + incomingChatsBot.isEnabled());
        Boolean missedCallBefore = wasMissedCallEnabled == null
                ? Boolean.valueOf(missedCallBot.isEnabled()) : wasMissedCallEnabled;
        Boolean incomingChatsBefore = wasIncomingChatsEnabled == null
                ? Boolean.valueOf(incomingChatsBot.isEnabled()) : wasIncomingChatsEnabled;
        if (!missedCallBefore && !incomingChatsBefore && (missedCallBot.isEnabled() || incomingChatsBot.isEnabled())) {
            LogUtil.d(TAG, "reset_states: reset all states");
            // Empties the "assistantWS" list and the "assistantUC" map in the call-assist
            // settings, then clears every saved assist state.
            Map<String, Object> callAssistSettings = BuglePrefs.getAppPrefs().getCallAssistSettings();
            callAssistSettings.put("assistantWS", new ArrayList<>());
            callAssistSettings.put("assistantUC", new HashMap<>());
            BuglePrefs.getAppPrefs().setCallAssistSettings(callAssistSettings);
            BuglePrefs.getAppPrefs().clearAllAssistStates();
        }
    }

    /**
     * Acts only when the vacation bot goes from off to on; a null previous value means
     * "unchanged", so nothing happens. Only assist states that belong to the vacation bot are
     * removed: from the settings list and map, and from the three recent-state stores
     * "last_assist_calls", "last_assist_calls_wa" and "last_assist_calls_w4b".
     */
    public static void resetStatesForVacationOn(Boolean wasVacationEnabled) {
        CallAssistBot vacationBot = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_VACATION);
        LogUtil.d(TAG, "reset_states: check if need to reset vacation states on change: vacation from "
                + wasVacationEnabled + " to " + vacationBot.isEnabled());
        if (!(wasVacationEnabled == null ? vacationBot.isEnabled() : wasVacationEnabled) && vacationBot.isEnabled()) {
            LogUtil.d(TAG, "reset_states: reset vacation states");
            Map<String, Object> callAssistSettings = BuglePrefs.getAppPrefs().getCallAssistSettings();
            List savedWs = (List) callAssistSettings.get("assistantWS");
            // Copies are edited while the originals are iterated, so removing keys does not
            // disturb the loops. A missing saved list or map starts out empty.
            List assistantWs = savedWs != null ? new ArrayList<>(savedWs) : new ArrayList<>();
            Map savedUc = (Map) callAssistSettings.get("assistantUC");
            Map assistantUc = savedUc != null ? new HashMap<>(savedUc) : new HashMap<>();
            Map recentStates = BuglePrefs.getAppPrefs().getRecentAssistStates();
            Map remainingStates = new HashMap<>(recentStates);
            // Each matching key is removed from the WS list, the UC map and the remaining states
            // together, so the three stay in step.
            for (Map.Entry entry : (Set<Map.Entry>) recentStates.entrySet()) {
                if (entry.getValue() != null
                        && ((CallAssist) entry.getValue()).getBotType() == CallAssistBot.Type.SMS_VACATION) {
                    String key = (String) entry.getKey();
                    assistantWs.remove(key);
                    assistantUc.remove(key);
                    remainingStates.remove(key);
                }
            }
            callAssistSettings.put("assistantWS", assistantWs);
            callAssistSettings.put("assistantUC", assistantUc);
            BuglePrefs.getAppPrefs().setCallAssistSettings(callAssistSettings);
            BuglePrefs.getAppPrefs().setRecentAssistStates("last_assist_calls", remainingStates);

            // The two other stores are read with bot type SMS and filtered the same way. Keys are
            // removed only from the store they came from.
            Map recentWaStates = BuglePrefs.getAppPrefs()
                    .getRecentAssistStates("last_assist_calls_wa", CallAssistBot.Type.SMS);
            Map remainingWaStates = new HashMap<>(recentWaStates);
            for (Map.Entry entry : (Set<Map.Entry>) recentWaStates.entrySet()) {
                if (entry.getValue() != null
                        && ((CallAssist) entry.getValue()).getBotType() == CallAssistBot.Type.SMS_VACATION) {
                    remainingWaStates.remove((String) entry.getKey());
                }
            }
            BuglePrefs.getAppPrefs().setRecentAssistStates("last_assist_calls_wa", remainingWaStates);

            Map recentW4bStates = BuglePrefs.getAppPrefs()
                    .getRecentAssistStates("last_assist_calls_w4b", CallAssistBot.Type.SMS);
            Map remainingW4bStates = new HashMap<>(recentW4bStates);
            for (Map.Entry entry : (Set<Map.Entry>) recentW4bStates.entrySet()) {
                if (entry.getValue() != null
                        && ((CallAssist) entry.getValue()).getBotType() == CallAssistBot.Type.SMS_VACATION) {
                    remainingW4bStates.remove((String) entry.getKey());
                }
            }
            BuglePrefs.getAppPrefs().setRecentAssistStates("last_assist_calls_w4b", remainingW4bStates);
        }
    }

    /**
     * Sets aiMode on all bots, except that follow-up bots are never switched into AI mode, though
     * they are switched out. It can also disable enabled bots and enable facts. Leaving AI mode
     * clears the had-interaction flag. All bots are pushed in one update.
     */
    public static void switchAIModeInBots(boolean aiMode, boolean disableEnabledBots, boolean enableFacts,
                                          boolean vendorFactsOnly, boolean includePremiumFacts) {
        List<CallAssistBot> bots = UiUtils.getDatabaseProxy().assistantBots(false);
        List<CallAssistBot> botsToUpdate = new ArrayList<>();
        List<CallAssistBot> disabledBots = new ArrayList<>();
        if (!aiMode) {
            BuglePrefs.getAppPrefs().setAIHadInteractionOnce(false);
        }
        Map<CallAssistAIFact.Type, CallAssistAIFact> facts = null;
        for (CallAssistBot bot : bots) {
            // follow-up bots are not switched into AI mode
            if (!aiMode || bot.getType() != CallAssistBot.Type.FOLLOW_UP) {
                bot.setAiMode(aiMode);
            }
            if (disableEnabledBots && bot.isEnabled()) {
                bot.setEnabled(false);
                disabledBots.add(bot);
            }
            botsToUpdate.add(bot);
            if (enableFacts) {
                if (facts == null) {
                    // the facts are built once from the first bot and set on all bots
                    facts = new HashMap<>(bot.getFacts());
                    User user = UiUtils.getSdkProxy().loggedInUser();
                    for (Map.Entry<CallAssistAIFact.Type, CallAssistAIFact> factEntry : facts.entrySet()) {
                        CallAssistAIFact fact = factEntry.getValue();
                        // Only disabled facts are considered. The scheduling and working-hours
                        // facts count as set from the meeting prefs; the others use isFactEmpty
                        // for the logged-in user. A set fact is enabled when it passes the
                        // vendor-only filter and is not premium, unless premium facts are
                        // included. For example, with vendorFactsOnly true, a non-vendor fact
                        // stays off.
                        if (!fact.isEnabled()) {
                            boolean factNotSet;
                            switch (fact.getType()) {
                                case SCHEDULE_MEETING:
                                    factNotSet = BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true);
                                    break;
                                case VIEW_WORKING_HOURS:
                                    factNotSet = BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined();
                                    break;
                                default:
                                    factNotSet = fact.isFactEmpty(user);
                                    break;
                            }
                            if (!factNotSet && (!vendorFactsOnly || CallAssistAIFact.Type.isVendorFact(fact.getType()))
                                    && (includePremiumFacts || !fact.isPremiumProfileType())) {
                                fact.setEnabled(true);
                            }
                        }
                    }
                }
                // The same map is passed to every bot.
                bot.setFacts(facts);
            }
        }
        UiUtils.getSdkProxy().updateAssistantBots(botsToUpdate, null);
        // Types of the bots disabled here are merged, without duplicates, into the stored list of
        // bots disabled for vendor requirements, and the list is saved as strings.
        if (disableEnabledBots) {
            List<CallAssistBot.Type> disabledTypes =
                    new ArrayList<>(Lists.transform(disabledBots, disabledBot -> disabledBot.getType()));
            List vendorRequiredDisabledBots = BuglePrefs.getAppPrefs().getAIVendorRequiredDisabledBots();
            for (CallAssistBot.Type type : disabledTypes) {
                if (!vendorRequiredDisabledBots.contains(type)) {
                    vendorRequiredDisabledBots.add(type);
                }
            }
            BuglePrefs.getAppPrefs().setAIVendorRequiredDisabledBots(
                    Lists.transform(vendorRequiredDisabledBots, botType -> botType.toString()));
        }
    }

    /**
     * Sets the given facts and custom facts on every bot and enables each disabled bot whose type
     * is listed. A null botTypesToEnable enables none.
     */
    public static void saveFactsInBots(Map<CallAssistAIFact.Type, CallAssistAIFact> facts,
                                       List<CallAssistAIFact> customFacts,
                                       List<CallAssistBot.Type> botTypesToEnable) {
        List<CallAssistBot> bots = UiUtils.getDatabaseProxy().assistantBots(false);
        List<CallAssistBot> botsToUpdate = new ArrayList<>();
        for (CallAssistBot bot : bots) {
            bot.setFacts(facts);
            bot.setCustomFacts(customFacts);
            if (!bot.isEnabled() && botTypesToEnable != null && botTypesToEnable.contains(bot.getType())) {
                bot.setEnabled(true);
            }
            botsToUpdate.add(bot);
        }
        UiUtils.getSdkProxy().updateAssistantBots(botsToUpdate, null);
    }

    /**
     * Uses the common settings bot for the blacklist check.
     */
    public static boolean isAutoreplyPausedForNumber(String number, CallAssist.Type assistType) {
        return isAutoreplyPausedForNumber(number, assistType,
                UiUtils.getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE));
    }

    /**
     * The number is paused when it is on the bot's reply blacklist. Otherwise, for a conversation
     * in AI mode, the assist record's own pause flag decides. A null bot means never paused, and
     * the assist record is not consulted.
     */
    public static boolean isAutoreplyPausedForNumber(String number, CallAssist.Type assistType, CallAssistBot bot) {
        boolean paused = bot != null && bot.getReplyToContactsBlacklist().contains(number);
        if (!paused && bot != null) {
            CallAssistantExternalAppManager manager = new CallAssistantExternalAppManager();
            manager.setAssistanceType(assistType);
            CallAssist callAssist = manager.getCallAssist(number);
            if (callAssist != null && callAssist.isInAIMode()) {
                paused = callAssist.isPaused();
            }
        }
        return paused;
    }

    public static Locale getSystemLocale() {
        return AndroidUtils.getSystemLocale(Factory.get().getApplicationContext(), BuglePrefs.getAppPrefs());
    }

    /**
     * Upper-cases the first char and lower-cases the rest; for example, "hELLO" gives "Hello". An
     * empty string gives an empty string.
     */
    public static String toFirstUpperCase(String text) {
        if (text.length() == 0) {
            return "";
        }
        String result = "" + Character.toUpperCase(text.charAt(0));
        for (int i = 1; i < text.length(); i++) {
            result = result + Character.toLowerCase(text.charAt(i));
        }
        return result;
    }

    /**
     * Copies the current configuration and swaps in the locale. Resources come from a new
     * configuration context, so the context's own resources stay unchanged.
     */
    public static Resources getLocalizedResources(Context context, Locale locale) {
        Configuration currentConfiguration = context.getResources().getConfiguration();
        Configuration localizedConfiguration = new Configuration(currentConfiguration);
        localizedConfiguration.setLocale(locale);
        return context.createConfigurationContext(localizedConfiguration).getResources();
    }

    /**
     * True when the system uses 24-hour time or when force24hr is set.
     */
    public static boolean is24hrFormat(Context context, boolean force24hr) {
        return DateFormat.is24HourFormat(context) || force24hr;
    }

    /**
     * Recursively sets the enabled state of every descendant, but not of viewGroup itself.
     */
    public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) child, enabled);
            }
        }
    }

    /**
     * Attaches the latest log file to an email, with the user's id, name and phone number (or
     * email when there is no phone) filled into the backdoor_info template. A mailto: selector
     * steers the send towards email apps. With no log file, only a "No logs" toast is shown. The
     * recipient depends on BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON.
     */
    public static void sendEmailIssueReport(Context context) {
        try {
            File logsFile = LoggerFile.lastLogs();
            if (logsFile == null) {
                Toast.makeText(context, "No logs", Toast.LENGTH_SHORT).show();
                return;
            }
            User user = UiUtils.getSdkProxy().loggedInUser();
            // The formatted body has one space removed after each newline. Every user field falls
            // back to an empty string when no user is logged in.
            String body = context.getString(R.string.backdoor_info,
                    user != null ? user.getUserId().getIdentifier() : "",
                    user != null ? user.getDisplayName() : "",
                    user != null ? (user.getPhoneNumber() != null ? user.getPhoneNumber().getNumber() : user.getEmail()) : "",
                    "1.1.246", Integer.valueOf(599)).replaceAll("\n ", "\n");
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON ? "issues-debug@mail.example"
                            : "issues@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Issue logs");
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.setSelector(selectorIntent);
            try {
                // A FileProvider URI plus FLAG_GRANT_READ_URI_PERMISSION lets the receiving app
                // read the file. If the file lies outside the provider's paths, getUriForFile
                // throws and a file URI is used instead.
                emailIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context, "com.example.replyapp.provider", logsFile));
            } catch (Exception e) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(logsFile));
            }
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With the selector set, resolution is done against the mailto: intent. If nothing
            // handles it, the selector is dropped and a general chooser is shown.
            if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(emailIntent);
            } else {
                emailIntent.setSelector(null);
                try {
                    context.startActivity(Intent.createChooser(emailIntent, "Send Issue report"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context,
                            Factory.get().getApplicationContext().getResources()
                                    .getString(R.string.no_supported_app_to_view_content),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (IOException e) {
            // LoggerFile.lastLogs can throw IOException; the error is logged and a generic error
            // toast is shown.
            LogUtil.e(TAG, e.getMessage());
            Toast.makeText(context,
                    Factory.get().getApplicationContext().getResources().getString(R.string.error_executing_operation),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareBitmap(FragmentActivity activity, Bitmap bitmap) {
        showStoragePermissionDialog(activity, () -> {
            Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    "Shared Image", null));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            User user = UiUtils.getSdkProxy().loggedInUser();
            startShareIntent(shareIntent, activity,
                    user != null ? "Image from " + user.getDisplayName() : null, NO_REQUEST_CODE, null);
        });
    }

    /**
     * setFlags replaces any flags on shareIntent with only the read-URI grant. The chooser goes
     * through the fragment, for a result, only when both a request code and a fragment are given;
     * otherwise context starts it.
     */
    private static void startShareIntent(Intent shareIntent, Context context, String subject, int requestCode,
                                         Fragment fragment) {
        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(shareIntent,
                context.getResources().getText(R.string.send_to_share_title));
        if (requestCode != NO_REQUEST_CODE && fragment != null) {
            fragment.startActivityForResult(chooserIntent, requestCode);
        } else {
            context.startActivity(chooserIntent);
        }
    }

    public static void shareText(Context context, String text) {
        shareText(context, text, null);
    }

    public static void shareText(Context context, String text, String subject) {
        shareText(context, null, text, subject, NO_REQUEST_CODE);
    }

    /**
     * Shares plain text through the chooser. The subject is put on the intent even when null, and
     * startShareIntent adds it again only when it is non-null.
     */
    public static void shareText(Context context, Fragment fragment, String text, String subject, int requestCode) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startShareIntent(shareIntent, context, subject, requestCode, fragment);
    }

    /**
     * An smsto: URI with the number, or with nothing, opens a composer, and the text goes into
     * sms_body. NO_REQUEST_CODE starts it with NEW_TASK; any other code starts it for a result
     * through the fragment. The fragment must be attached, because its context is used for
     * resolution.
     */
    public static void sendSMS(String text, String phoneNumber, Fragment fragment, int requestCode) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:" + (TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber)));
        if (!TextUtils.isEmpty(text)) {
            smsIntent.putExtra("sms_body", text);
        }
        if (requestCode == NO_REQUEST_CODE) {
            smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (smsIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            if (requestCode == NO_REQUEST_CODE) {
                fragment.startActivity(smsIntent);
            } else {
                fragment.startActivityForResult(smsIntent, requestCode);
            }
        } else {
            Toast.makeText(fragment.getContext(),
                    Factory.get().getApplicationContext().getResources()
                            .getString(R.string.no_supported_app_to_view_content),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a clickable span that opens the map app for address, drawn in normalColor and
     * underlined when underline is true. INCLUSIVE_INCLUSIVE lets text inserted at either edge
     * join the span. Out-of-range indexes make setSpan throw; the exception is caught and printed.
     */
    public static void setMapClickableSpan(FragmentActivity activity, SpannableString content, int start, int end,
                                           String address, int normalColor, boolean underline) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UiUtils.openMapLink(activity, address);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(normalColor);
                ds.setUnderlineText(underline);
            }
        };
        try {
            content.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a click span and a StyleSpan with textStyle (for example Typeface.BOLD) over the same
     * range. If the first setSpan throws, neither span is applied.
     */
    public static void setClickableSpan(SpannableString content, int start, int end, int linkColor, int textStyle,
                                        boolean underlined, Runnable onClick) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                ds.setUnderlineText(underlined);
            }
        };
        StyleSpan styleSpan = new StyleSpan(textStyle);
        try {
            content.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            content.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public enum TutorialType {
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        @SerializedName("ACTIVITIES")
        ACTIVITIES("ACTIVITIES"),
        @SerializedName("ACTIVITIES_FILTERS")
        ACTIVITIES_FILTERS("ACTIVITIES_FILTERS"),
        @SerializedName("ASSISTANT")
        ASSISTANT("ASSISTANT"),
        @SerializedName("MISSED_CALL")
        MISSED_CALL("MISSED_CALL"),
        @SerializedName("THANK_YOU_NOTE")
        THANK_YOU_NOTE("THANK_YOU_NOTE"),
        @SerializedName("VACATION")
        VACATION("VACATION"),
        @SerializedName("OFF_HOURS")
        OFF_HOURS("OFF_HOURS"),
        @SerializedName("INCOMING_SMS")
        INCOMING_SMS("INCOMING_SMS"),
        @SerializedName("ASSISTANT_BOT_WELCOME_TEXT_CHANGE")
        ASSISTANT_BOT_WELCOME_TEXT_CHANGE("ASSISTANT_BOT_WELCOME_TEXT_CHANGE"),
        @SerializedName("ASSISTANT_BOT_ABOUT_ME")
        ASSISTANT_BOT_ABOUT_ME("ASSISTANT_BOT_ABOUT_ME"),
        @SerializedName("ASSISTANT_BOT_SCHEDULE_TIME")
        ASSISTANT_BOT_SCHEDULE_TIME("ASSISTANT_BOT_SCHEDULE_TIME"),
        @SerializedName("AI_FACTS")
        ASSISTANT_AI_FACTS("AI_FACTS"),
        @SerializedName("AUTO_MESSAGE")
        ASSISTANT_AUTO_MESSAGE("AUTO_MESSAGE"),
        @SerializedName("AI_MODE_OVERVIEW")
        AI_MODE_OVERVIEW("AI_MODE_OVERVIEW"),
        @SerializedName("AI_MISSED_CALL")
        ASSISTANT_AI_MISSED_CALL("AI_MISSED_CALL");

        String type;

        TutorialType(String value) {
            this.type = value;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Matches the key, ignoring case, rather than the constant name, so "ai_facts" gives
         * ASSISTANT_AI_FACTS. Null, empty or unknown values give UNKNOWN.
         */
        public static TutorialType getEnum(final String value) {
            if (Strings.isNullOrEmpty(value)) {
                return UNKNOWN;
            }
            for (TutorialType type : TutorialType.values()) {
                if (type.toString().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        /**
         * Looks this constant's key up in the tutorials map from the configurations proxy. UNKNOWN
         * gives null, and any other key missing from the map also gives null.
         */
        public String getURL() {
            Map<String, String> tutorialMap = getConfigurationsProxy().getSettingsData().getTutorials();
            return getType() != UNKNOWN.getType() ? tutorialMap.get(getType()) : null;
        }
    }

    /**
     * Turns each ASCII digit into a keycap sequence (digit, U+FE0F, U+20E3). The input is walked
     * from the end, so each replacement only lengthens the builder after index i and earlier
     * indexes still line up.
     */
    public static String replaceCharDigitsFromString(final String input) {
        StringBuilder emojiBuilder = new StringBuilder(input);
        // For example, "a1" becomes "a" followed by "1", U+FE0F and U+20E3; each digit grows from
        // one char to three.
        for (int i = input.length() - 1; i >= 0; i--) {
            switch (input.charAt(i)) {
                case '0':
                    emojiBuilder.replace(i, i + 1, "\u0030\uFE0F\u20E3");
                    break;
                case '1':
                    emojiBuilder.replace(i, i + 1, "\u0031\uFE0F\u20E3");
                    break;
                case '2':
                    emojiBuilder.replace(i, i + 1, "\u0032\uFE0F\u20E3");
                    break;
                case '3':
                    emojiBuilder.replace(i, i + 1, "\u0033\uFE0F\u20E3");
                    break;
                case '4':
                    emojiBuilder.replace(i, i + 1, "\u0034\uFE0F\u20E3");
                    break;
                case '5':
                    emojiBuilder.replace(i, i + 1, "\u0035\uFE0F\u20E3");
                    break;
                case '6':
                    emojiBuilder.replace(i, i + 1, "\u0036\uFE0F\u20E3");
                    break;
                case '7':
                    emojiBuilder.replace(i, i + 1, "\u0037\uFE0F\u20E3");
                    break;
                case '8':
                    emojiBuilder.replace(i, i + 1, "\u0038\uFE0F\u20E3");
                    break;
                case '9':
                    emojiBuilder.replace(i, i + 1, "\u0039\uFE0F\u20E3");
                    break;
                default:
                    break;
            }
        }
        return emojiBuilder.toString();
    }

    /**
     * Only the scheduling step has a tutorial; every other step type returns null.
     */
    public static String getTutorialByAssistStepType(CallAssistStep.Type stepType) {
        switch (stepType) {
            case SCHEDULE_MEETING:
                return TutorialType.ASSISTANT_BOT_SCHEDULE_TIME.getURL();
            default:
                return null;
        }
    }

    /**
     * Maps each assistant bot type to its configured tutorial URL. Unlisted types return null.
     */
    public static String getTutorialByBotType(CallAssistBot.Type botType) {
        switch (botType) {
            case SMS:
                return TutorialType.ASSISTANT_BOT_WELCOME_TEXT_CHANGE.getURL();
            case FOLLOW_UP:
                return TutorialType.THANK_YOU_NOTE.getURL();
            case SMS_VACATION:
                return TutorialType.VACATION.getURL();
            case SMS_INCOMING:
                return TutorialType.INCOMING_SMS.getURL();
            case SMS_OFF_HOURS:
                return TutorialType.OFF_HOURS.getURL();
            default:
                return null;
        }
    }

    /**
     * Reverse lookup: returns the key of the first entry, in the map's iteration order, whose
     * value equals tutorialId, or null when none does.
     */
    public static String getTutorialNameById(String tutorialId) {
        for (Map.Entry<String, String> entry : getConfigurationsProxy().getSettingsData().getTutorials().entrySet()) {
            if (entry.getValue().equals(tutorialId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Runs job at once if predicate already holds. Otherwise it waits for global layouts and runs
     * job on the first one where predicate holds, removing the listener at that point. If the
     * predicate never holds, the listener stays registered. An observer that is no longer alive
     * means nothing is registered.
     */
    public static void runOnGlobalLayout(final View view, final Function<View, Boolean> predicate, final Runnable job) {
        if (predicate.apply(view)) {
            job.run();
            return;
        }
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (predicate.apply(view)) {
                        // The observer is fetched again from the view, because the one captured
                        // earlier may no longer be alive by the time the callback runs.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        job.run();
                    }
                }
            });
        }
    }

    /**
     * The getClass call throws NullPointerException for a null obj; any other value is returned
     * unchanged.
     */
    public static <T> T requireNonNull(final T obj) {
        obj.getClass();
        return obj;
    }

    /**
     * Depth-first search, in child order, for a TextView whose text equals text exactly.
     * Subclasses such as Button count as TextViews. A TextView that does not match ends that
     * branch.
     */
    public static TextView findTextViewWithText(final Object obj, final String text) {
        if (text == null || obj == null) return null;
        if (obj instanceof TextView) {
            if (Objects.equals(((TextView) obj).getText().toString(), text)) {
                return (TextView) obj;
            }
        } else if (obj instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) obj).getChildCount(); i++) {
                TextView res = findTextViewWithText(((ViewGroup) obj).getChildAt(i), text);
                if (res != null) {
                    return res;
                }
            }
        }
        return null;
    }

    /**
     * Reads the DURATION column from the first row of the video query. Returns 0 when the query
     * gives no cursor.
     */
    public static long getDuration(final Context context, Uri vUri) {
        long duration = 0;
        String[] proj = {MediaStore.Video.Media.DURATION};
        Cursor videoCursor = MediaStore.Video.query(context.getContentResolver(), vUri, proj);
        if (videoCursor != null) {
            videoCursor.moveToFirst();
            int durationColIndex = videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            duration = videoCursor.getLong(durationColIndex);
            videoCursor.close();
        }
        return duration;
    }

    /**
     * For each number, a contact lookup runs synchronously. If nothing matches, the lookup is
     * retried with the number stripped of its country code, parsed as US, when that differs from
     * the original. A number that matches nobody becomes a participant named with the
     * unknown-number text. A null cursor skips that number entirely.
     */
    public static List<ParticipantData> convertListToContacts(List<String> phoneList) {
        ArrayList<ParticipantData> contacts = new ArrayList<>();
        Context context = Factory.get().getApplicationContext();
        for (int i = 0; i < phoneList.size(); i++) {
            String phone = phoneList.get(i);
            Cursor cursor = ContactUtil.lookupDestination(context, phone).performSynchronousQuery();
            if (cursor != null) {
                try {
                    // Only the first matching row is used for each number.
                    if (cursor.moveToNext()) {
                        converProcessCursor(contacts, cursor);
                    } else {
                        String number = PhoneNumberHelper.getNumberNoCountryCode(phone, "US");
                        if (!TextUtils.isEmpty(number) && !Objects.equals(number, phone)) {
                            Cursor cursor2 = ContactUtil.lookupDestination(context, number).performSynchronousQuery();
                            if (cursor2 != null) {
                                try {
                                    if (cursor2.moveToNext()) {
                                        converProcessCursor(contacts, cursor2);
                                    } else {
                                        ParticipantData participantData = ParticipantData.getFromRawPhoneBySimLocale(phone, -1);
                                        participantData.setFullName(context.getResources().getString(R.string.unknown_phone_number_pref_display_value));
                                        contacts.add(participantData);
                                    }
                                } finally {
                                    cursor2.close();
                                }
                            }
                        } else {
                            ParticipantData participantData = ParticipantData.getFromRawPhoneBySimLocale(phone, -1);
                            participantData.setFullName(context.getResources().getString(R.string.unknown_phone_number_pref_display_value));
                            contacts.add(participantData);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return contacts;
    }

    /**
     * Keeps the entry only when it is valid and has a destination usable for SMS or MMS; other
     * entries are dropped. For phone contacts, the normalized destination is converted to
     * canonical form for the SIM's locale. A contact with no subscription uses the default or
     * signed-in one.
     */
    private static void converProcessCursor(final ArrayList<ParticipantData> contacts, final Cursor cursor) {
        RecipientEntry entry = ContactUtil.createRecipientEntryForPhoneQuery(cursor, true);
        if (entry.isValid()
                && entry.getDestination() != null
                && PhoneUtils.isValidSmsMmsDestination(entry.getDestination())) {
            ParticipantData contact = ParticipantData.getFromRecipientEntryBySimLocale(entry);
            final String normalizedDestination = entry.getmNormalizedDestination();
            if (!TextUtils.isEmpty(normalizedDestination) && !contact.isEmail()) {
                // normalizedDestination has Arabic digits if they are present in
                // destination, replace them with English ones
                final String arabicDigitsReplaced =
                        TextUtil.replaceUnicodeDigits(normalizedDestination);
                final PhoneUtils phoneUtils = PhoneUtils.get(contact.getSubId() < 0
                        ? PhoneUtils.getDefaultOrSignedSubId() : contact.getSubId());
                contact.setNormalizedDestination(phoneUtils.getCanonicalBySimLocale(
                        arabicDigitsReplaced));
            }
            contacts.add(contact);
        }
    }

    /**
     * Posts a CONFIRM haptic on the main looper after millis ms, ignoring the user's global haptic
     * setting.
     */
    public static void performHapticFeedback(final View v, final long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                v.performHapticFeedback(HapticFeedbackConstants.CONFIRM,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        }, millis);
    }

    /**
     * Immutable set of the TextView settings that shape how text is laid out, together with the
     * available width. textPaint and alignment are required; the other fields take the Builder's
     * values.
     */
    public static class TextMeasurementParams {
        public final TextPaint textPaint;
        public final Layout.Alignment alignment;
        public final float lineSpacingExtra;
        public final float lineSpacingMultiplier;
        public final boolean includeFontPadding;
        public final int breakStrategy;
        public final int hyphenationFrequency;
        public final int justificationMode;
        public final boolean useFallbackLineSpacing;
        public final Object textDirectionHeuristic;
        public final int width;

        private TextMeasurementParams(Builder builder) {
            // requireNonNull makes build throw NullPointerException when the builder has no paint
            // or alignment.
            textPaint = UiUtils.requireNonNull(builder.textPaint);
            alignment = UiUtils.requireNonNull(builder.alignment);
            lineSpacingExtra = builder.lineSpacingExtra;
            lineSpacingMultiplier = builder.lineSpacingMultiplier;
            includeFontPadding = builder.includeFontPadding;
            breakStrategy = builder.breakStrategy;
            hyphenationFrequency = builder.hyphenationFrequency;
            justificationMode = builder.justificationMode;
            useFallbackLineSpacing = builder.useFallbackLineSpacing;
            textDirectionHeuristic = builder.textDirectionHeuristic;
            width = builder.width;
        }

        public static final class Builder {
            /**
             * Defaults: multiplier 1.0 and font padding on. The other numeric and boolean fields
             * start at 0 or false, and textDirectionHeuristic starts at null.
             */
            private float lineSpacingMultiplier = 1.0f;
            private boolean includeFontPadding = true;
            private TextPaint textPaint;
            private Layout.Alignment alignment;
            private float lineSpacingExtra;
            private int breakStrategy;
            private int hyphenationFrequency;
            private int justificationMode;
            private boolean useFallbackLineSpacing;
            private Object textDirectionHeuristic;
            private int width;

            public Builder() {
            }

            /**
             * Copy constructor for deriving a variant, for example the same parameters with a
             * different width.
             */
            public Builder(TextMeasurementParams params) {
                textPaint = params.textPaint;
                alignment = params.alignment;
                lineSpacingExtra = params.lineSpacingExtra;
                lineSpacingMultiplier = params.lineSpacingMultiplier;
                includeFontPadding = params.includeFontPadding;
                breakStrategy = params.breakStrategy;
                hyphenationFrequency = params.hyphenationFrequency;
                justificationMode = params.justificationMode;
                useFallbackLineSpacing = params.useFallbackLineSpacing;
                textDirectionHeuristic = params.textDirectionHeuristic;
                width = params.width;
            }

            /**
             * The view must already have a layout, because its paint and alignment come from
             * getLayout. Width is the view width minus the compound padding on both sides; for
             * example, a 300 px view with 16 px on each side gives 268.
             */
            public static Builder from(TextView view) {
                Layout layout = view.getLayout();
                Builder builder = new Builder()
                        .textPaint(layout.getPaint())
                        .alignment(layout.getAlignment())
                        .width(view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight());
                builder.lineSpacingExtra(view.getLineSpacingExtra())
                        .lineSpacingMultiplier(view.getLineSpacingMultiplier())
                        .includeFontPadding(view.getIncludeFontPadding());
                builder.breakStrategy(view.getBreakStrategy())
                        .hyphenationFrequency(view.getHyphenationFrequency());
                builder.justificationMode(view.getJustificationMode());
                // Version checks guard the getters added in API 28 and 29. On older releases those
                // two fields keep the Builder's defaults.
                if (Build.VERSION.SDK_INT >= 28) {
                    builder.useFallbackLineSpacing(view.isFallbackLineSpacing());
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    builder.textDirectionHeuristic(view.getTextDirectionHeuristic());
                }
                return builder;
            }

            public Builder textPaint(TextPaint textPaint) {
                this.textPaint = textPaint;
                return this;
            }

            public Builder alignment(Layout.Alignment alignment) {
                this.alignment = alignment;
                return this;
            }

            public Builder lineSpacingExtra(float lineSpacingExtra) {
                this.lineSpacingExtra = lineSpacingExtra;
                return this;
            }

            public Builder lineSpacingMultiplier(float lineSpacingMultiplier) {
                this.lineSpacingMultiplier = lineSpacingMultiplier;
                return this;
            }

            public Builder includeFontPadding(boolean includeFontPadding) {
                this.includeFontPadding = includeFontPadding;
                return this;
            }

            public Builder breakStrategy(int breakStrategy) {
                this.breakStrategy = breakStrategy;
                return this;
            }

            public Builder hyphenationFrequency(int hyphenationFrequency) {
                this.hyphenationFrequency = hyphenationFrequency;
                return this;
            }

            public Builder justificationMode(int justificationMode) {
                this.justificationMode = justificationMode;
                return this;
            }

            public Builder useFallbackLineSpacing(boolean useFallbackLineSpacing) {
                this.useFallbackLineSpacing = useFallbackLineSpacing;
                return this;
            }

            public Builder textDirectionHeuristic(Object textDirectionHeuristic) {
                this.textDirectionHeuristic = textDirectionHeuristic;
                return this;
            }

            public Builder width(int width) {
                this.width = width;
                return this;
            }

            /**
             * Paint and alignment are checked in the private constructor, so an incomplete builder
             * fails here.
             */
            public TextMeasurementParams build() {
                return new TextMeasurementParams(this);
            }
        }
    }
}
