// Stand-in for AOSP's unpublished timezonepicker: a time zone picked by TimeZonePickerDialog.
package com.android.timezonepicker;

import android.content.Context;

import java.util.TimeZone;

public class TimeZoneInfo {
    public final String mTzId;
    public final TimeZone mTz;

    public TimeZoneInfo(TimeZone tz) {
        mTz = tz;
        mTzId = tz.getID();
    }

    /** The zone's offset from GMT now, e.g. "GMT+05:30". */
    public CharSequence getGmtDisplayName(Context context) {
        int minutes = mTz.getOffset(System.currentTimeMillis()) / 60000;
        return String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
