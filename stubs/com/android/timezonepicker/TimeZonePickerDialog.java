// Stand-in for AOSP's unpublished timezonepicker: a dialog listing the region time zones by offset, opened on the
// zone in its arguments ("bundle_event_time_zone"); a tap hands the zone to the listener and closes it.
package com.android.timezonepicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

public class TimeZonePickerDialog extends DialogFragment {
    public static final String TAG = TimeZonePickerDialog.class.getSimpleName();
    private static final String BUNDLE_TIME_ZONE = "bundle_event_time_zone";

    public interface OnTimeZoneSetListener {
        void onTimeZoneSet(TimeZoneInfo tzi);
    }

    private OnTimeZoneSetListener listener;

    public void setOnTimeZoneSetListener(OnTimeZoneSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        long now = System.currentTimeMillis();
        List<TimeZoneInfo> zones = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            if (id.indexOf('/') > 0 && !id.startsWith("Etc/") && !id.startsWith("SystemV/")) {
                zones.add(new TimeZoneInfo(TimeZone.getTimeZone(id)));
            }
        }
        zones.sort(Comparator.<TimeZoneInfo>comparingInt(z -> z.mTz.getOffset(now)).thenComparing(z -> z.mTzId));
        String current = getArguments() == null ? null : getArguments().getString(BUNDLE_TIME_ZONE);
        String[] labels = new String[zones.size()];
        int checked = -1;
        for (int i = 0; i < labels.length; i++) {
            TimeZoneInfo zone = zones.get(i);
            labels[i] = zone.getGmtDisplayName(requireContext()) + "  " + zone.mTzId.replace('_', ' ');
            if (zone.mTzId.equals(current)) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    if (listener != null) {
                        listener.onTimeZoneSet(zones.get(which));
                    }
                    dismiss();
                })
                .create();
    }
}
