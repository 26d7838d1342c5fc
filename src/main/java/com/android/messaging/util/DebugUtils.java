/*
 * Shows a dialog with three check boxes that switch debug preferences. Each tick writes its
 * setting to the app preferences at once, and OK only closes the dialog.
 */
package com.android.messaging.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The debug options screen, offered only in the development environment.
 */
public class DebugUtils {
    public static boolean isDebugEnabled() {
        return BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON;
    }

    /**
     * Lets the developer switch the debug behaviours kept in the app preferences.
     */
    public static void showDebugOptions(final Activity activity) {
        final BugleApplicationPrefs prefs = BuglePrefs.getAppPrefs();
        // The starting ticks come from the current preferences, in the same order as the item
        // labels. This keeps positions 0 to 2 lined up with the `which` value the listener
        // receives.
        final boolean[] checked = {prefs.forceUseShortTimes(), prefs.shouldForceLegacy(),
                prefs.shouldFailPurchaseValidation()};
        new AlertDialog.Builder(activity)
                .setTitle("Debug")
                .setMultiChoiceItems(new CharSequence[] {"Short day timer", "Force legacy",
                        "Fail purchase validation"}, checked, (dialog, which, isChecked) -> {
                    // `which` is the tapped item's position. Positions 0 and 1 map to their own
                    // setters, and any other position falls through to the purchase-validation
                    // setting.
                    if (which == 0) {
                        prefs.setForceUseShortTimes(isChecked);
                    } else if (which == 1) {
                        prefs.setShouldForceLegacy(isChecked);
                    } else {
                        prefs.setShouldFailPurchaseValidation(isChecked);
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
