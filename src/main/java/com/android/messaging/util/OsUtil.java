/*
 * Answers questions about the running device and the app's access rights. The platform-level flags
 * are computed once, in the static block, from the SDK level. The secondary-user answer and each
 * permission's state are cached lazily in static fields and reused by later calls. The
 * single-permission check underlies every permission helper, and the composite helpers combine
 * them with stored preferences, the default-SMS-app state and the notification-listener state to
 * decide what to ask the user for.
 */
package com.android.messaging.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BuildCompat;

import com.android.messaging.Factory;
import com.android.messaging.receiver.MyAccessibilityService;
import com.android.messaging.receiver.MyNotificationListenerService;
import com.android.messaging.sms.AccessibilityServiceManager;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Utilities related to OS/hardware features.
 */
public class OsUtil {
    /**
     * Null until isSecondaryUser first runs, then holds the computed answer for the rest of the
     * process.
     */
    private static Boolean sIsSecondaryUser;

    private static boolean sIsAtLeastICS_MR1;
    private static boolean sIsAtLeastJB;
    private static boolean sIsAtLeastJB_MR1;
    private static boolean sIsAtLeastJB_MR2;
    private static boolean sIsAtLeastKLP;
    private static boolean sIsAtLeastL;
    private static boolean sIsAtLeastL_MR1;
    private static boolean sIsAtLeastM;
    private static boolean sIsAtLeastQ;
    private static boolean sIsAtLeastN;
    private static boolean sIsAtLeastT;
    private static String[] sRequiredPermissions;

    static {
        // Every level flag below is fixed here from one read of the SDK level, so the getters are
        // plain field reads.
        final int apiVersion = getApiVersion();
        sIsAtLeastICS_MR1 = apiVersion >= 15;
        sIsAtLeastJB = apiVersion >= 16;
        sIsAtLeastJB_MR1 = apiVersion >= 17;
        sIsAtLeastJB_MR2 = apiVersion >= 18;
        sIsAtLeastKLP = apiVersion >= 19;
        sIsAtLeastL = apiVersion >= 21;
        sIsAtLeastL_MR1 = apiVersion >= 22;
        sIsAtLeastM = apiVersion >= 23;
        sIsAtLeastQ = apiVersion >= 29;
        sIsAtLeastT = apiVersion >= 33;
        // Unlike the other flags, this one comes from BuildCompat instead of a numeric comparison.
        sIsAtLeastN = BuildCompat.isAtLeastN();
        sRequiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS};
    }

    public static boolean isAtLeastICS_MR1() {
        return sIsAtLeastICS_MR1;
    }

    public static boolean isAtLeastJB() {
        return sIsAtLeastJB;
    }

    public static boolean isAtLeastJB_MR1() {
        return sIsAtLeastJB_MR1;
    }

    public static boolean isAtLeastJB_MR2() {
        return sIsAtLeastJB_MR2;
    }

    public static boolean isAtLeastKLP() {
        return sIsAtLeastKLP;
    }

    public static boolean isAtLeastL() {
        return sIsAtLeastL;
    }

    public static boolean isAtLeastL_MR1() {
        return sIsAtLeastL_MR1;
    }

    public static boolean isAtLeastM() {
        return sIsAtLeastM;
    }

    public static boolean isAtLeastN() {
        return sIsAtLeastN;
    }

    public static boolean isAtLeastT() {
        return sIsAtLeastT;

    }
    public static boolean isAtLeastQ() {return sIsAtLeastQ;}



    public static int getApiVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * A boxed Boolean is used so that null can mark the answer as not yet computed.
     */
    public static boolean isSecondaryUser() {
        if (sIsSecondaryUser == null) {
            final Context context = Factory.get().getApplicationContext();
            // Before API 17 and on the "Nexus 10" model, the user is always reported as primary
            // without querying UserManager.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||
                    "Nexus 10".equals(Build.MODEL)) {
                sIsSecondaryUser = false;
            } else {
                final UserHandle userHandle = android.os.Process.myUserHandle();
                final UserManager userManager =
                        (UserManager) context.getSystemService(Context.USER_SERVICE);
                // Serial number 0 is read as the primary user and any other value as secondary; a
                // missing UserManager also yields false.
                sIsSecondaryUser = ((userManager != null) && (0 != userManager
                        .getSerialNumberForUser(userHandle)));
            }
        }
        return sIsSecondaryUser;
    }

    /**
     * Joins the elements of the set with the given delimiter; null if the set is null.
     */
    public static String joinFromSetWithDelimiter(final Set<String> bounds, final String delim){
        // Elements are joined in the set's iteration order, so with a hash-based set the order is
        // not fixed. For example, {"a","b"} with "," gives "a,b", and an empty set gives "".
        if(bounds != null){
            final StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> iter = bounds.iterator();
            boolean first = true;
            while (iter.hasNext()) {
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append(delim);
                }
                stringBuilder.append(iter.next());
            }
            return stringBuilder.toString();
        }
        return null;
    }

    public static boolean hasPermission(String permission) {
        boolean res = true;
        // Below API 23 no runtime check is done and every permission counts as held.
        if (isAtLeastM()) {
            // A cached grant is reused without asking again, while an absent or denied entry is
            // re-queried on each call, so a later grant is picked up.
            if (!sPermissions.containsKey(permission)
                    || sPermissions.get(permission) == PackageManager.PERMISSION_DENIED) {
                //Permission state for this app has not been initialized, or is denied
                Context context = Factory.get().getApplicationContext();
                int state = context.checkSelfPermission(permission);
                // The fresh state overwrites any cached denial, so the test below always reads a
                // value present in the table.
                sPermissions.put(permission, state);
            }
            if (sPermissions.get(permission) != PackageManager.PERMISSION_GRANTED) {
                res = false;
            }
        }
        return res;
    }

    /**
     * This stops at the first missing permission, so the ones after it are neither checked nor
     * cached. An empty array yields true.
     */
    public static boolean hasPermissions(String[] permissions) {
        for (String permission : permissions)
            if (!hasPermission(permission)) return false;
        return true;
    }

    /**
     * This holds the last known grant state per permission name and is shared by every check in
     * the class. Hashtable gives synchronized access to it.
     */
    private static Hashtable<String, Integer> sPermissions = new Hashtable<>();

    public static boolean hasPhonePermission() {
        return hasPermission(Manifest.permission.READ_PHONE_STATE);
    }
    public static boolean hasPhoneOSPermission() {
        // From API 29 on, the phone-state permission is reported as held without being checked.
        return Build.VERSION.SDK_INT >= 29 ?  true : hasPhonePermission() ;
    }
    public static boolean hasCallLogPermission() {
        return hasPermission(Manifest.permission.READ_CALL_LOG);
    }

    public static boolean hasSmsPermission() {
        return hasPermissions(new String[]{Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS});
    }
    public static boolean isDefaultSMS() {
        return PhoneUtils.getDefault().isDefaultSmsApp();
    }
    public static boolean hasLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }
    public static boolean hasContactsPermission() {
        return hasPermission(Manifest.permission.READ_CONTACTS);
    }

    public static boolean hasStoragePermission() {
        // From API 33 on, both the image and the video media permissions are required. On API 29
        // to 32 only read access to external storage is checked, and below API 29 only write
        // access.
        if (isAtLeastT()) {
            return hasPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO});
        } else {
            return hasPermissions(new String[]{isAtLeastQ() ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    public static boolean hasRecordAudioPermission() {
        return hasPermission(Manifest.permission.RECORD_AUDIO);
    }
    /**
     * The result keeps the order of the input and is an empty array when nothing is missing.
     */
    public static String[] getMissingPermissions(final String[] permissions) {
        final ArrayList missing = new ArrayList<String>();
        for (String permission : permissions)
            if (!hasPermission(permission))
                missing.add(permission);
        String[] result = new String[missing.size()];
        missing.toArray(result);
        return result;
    }
    public static boolean hasRequiredSMSPermissions() {
        // Being the default SMS app satisfies this check on its own, before any permission is
        // consulted.
        if(PhoneUtils.getDefault().isDefaultSmsApp()) {
            return true;
        }

        return (hasPhonePermission() &&
                hasCallLogPermission() &&
                hasSmsPermission()
        );
    }

    public static boolean hasAllRequiredPermissions() {

        // The notification permission is not part of this set; hasPermissionsToRequest handles it
        // separately.
        return (hasContactsPermission() &&
                hasPhoneOSPermission() &&
                hasCallLogPermission() &&
                hasSmsPermission()
        );
    }

    public static boolean hasNotificationsPermissions() {
        // Before API 33 the notification permission is treated as always granted.
        if (isAtLeastT()) {
            return hasPermission(Manifest.permission.POST_NOTIFICATIONS);
        }
        return true;
    }

    public static boolean areNotificationsEnabled(NotificationManagerCompat notificationManager) {
        // Before API 33 the manager is not consulted and notifications count as enabled.
        if (isAtLeastT()) {
            return notificationManager.areNotificationsEnabled();
        }
        return true;
    }

    public static boolean hasAccessibilityServicePermission(final Context applicationContext) {
        return new AccessibilityServiceManager(applicationContext).hasAccessibilityServicePermission(MyAccessibilityService.class);
    }

    public static boolean hasWhatsAppPermissions(final Context context) {
        return UiUtils.isReadNotificationServiceEnabled(context);
    }

    /**
     * The uri argument is used as a package name, and the app counts as installed whenever the
     * lookup does not throw NameNotFoundException.
     */
    public static boolean hasAppInstalled(final Context context, String uri) {
        PackageManager   packageManager         = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(uri,0);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }


    /**
     * Whether there are permissions to request: some required permission is missing, or the
     * notification permission is missing and the user has not yet seen its dialog.
     */
    public static boolean hasPermissionsToRequest()
    {
        // Below API 33, hasNotificationsPermissions is true, so the second term is false and only
        // the required set decides. From API 33 on, a missing notification permission only counts
        // while the dialog-viewed flag is unset.
        return
                !hasAllRequiredPermissions()
                || (!hasNotificationsPermissions()
                && !BuglePrefs.getAppPrefs().hasUserViewedNotifPermissionsDialog());
    }

    /**
     * Permissions are needed for reading notifications
     */
    public static boolean hasReadNotificationsPermissionToRequest()
    {
        // This needs a trigger and four further gates. The trigger is either an RCS messenger
        // already detected, or the AI having had an interaction while the assistant bot is in AI
        // mode. The gates are: the user has not skipped RCS, enough time has passed since the app
        // last went to the background, the RCS check on the default messenger passes, and
        // notification reading is not yet enabled.
        return (   BuglePrefs.getAppPrefs().getAssistantHasDetectedRcsMsnger
                ()
                || (   BuglePrefs.getAppPrefs().hasAIHadInteractionOnce()
                && UiUtils.getDatabaseProxy().assistantBot().isAiMode()
        ))
                && !BuglePrefs.getAppPrefs().getAssistantHasUserSkippedRcs()
                && BuglePrefs.getAppPrefs().hasPassedTimeToAskAfterUserLastTimeWentToBg()
                && MyNotificationListenerService.isNotRCSDefaultMessenger()
                && !OsUtil.hasWhatsAppPermissions(Factory.get().getApplicationContext());
    }

    /**
     * This mirrors the gates above but requires that no RCS messenger has been detected yet, and
     * it ignores the AI and timing conditions.
     */
    public static boolean hasToRecheckForRCS()
    {
        return !BuglePrefs.getAppPrefs().getAssistantHasDetectedRcsMsnger()
                && !BuglePrefs.getAppPrefs().getAssistantHasUserSkippedRcs()
                && MyNotificationListenerService.isNotRCSDefaultMessenger()
                && !OsUtil.hasWhatsAppPermissions(Factory.get().getApplicationContext());
    }
}
