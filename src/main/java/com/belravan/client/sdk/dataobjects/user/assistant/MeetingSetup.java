/*
 * Holds a weekly schedule: a list of enabled weekdays, a map from weekday to time ranges, a time
 * zone id and name, a server id and an optional idempotency key. It is read from the schedule API
 * map through from() or from a bot schedule list through fromBotSchedule. It is written back
 * through toMap, the create and update parameters built on toMap, and toScheduleUpdateMap. The
 * weekday list and the times map are kept apart, so a day can have ranges without being enabled;
 * toScheduleUpdateMap and hasAnyTimeEnabled look only at enabled days, while toMap writes every
 * times entry.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Weekly hours: the enabled weekdays (1 = Sunday .. 7 = Saturday), the time ranges kept per
 * weekday and the time zone. Used for the meetings schedule and for an off-hours bot.
 */
public class MeetingSetup implements Parcelable {

    private String identifier;
    private String uniqueKey;
    /**
     * Both collections start empty so the readers can add without null checks; the getters return
     * these live objects, so edits through them change this setup.
     */
    private List<Integer> weekdays = new ArrayList<>();
    private Map<Integer, List<MeetingTime>> times = new HashMap<>();
    private String timezoneId;
    private String timezoneName;

    public MeetingSetup() {
    }

    public MeetingSetup(MeetingSetup other) {
        identifier = other.identifier;
        uniqueKey = other.uniqueKey;
        // New lists are built and each range goes through MeetingTime's copy constructor, so the
        // copy's lists are not shared with the source.
        weekdays = new ArrayList<>(other.weekdays);
        for (Map.Entry<Integer, List<MeetingTime>> entry : other.times.entrySet()) {
            List<MeetingTime> list = new ArrayList<>();
            for (MeetingTime time : entry.getValue()) {
                list.add(new MeetingTime(time));
            }
            times.put(entry.getKey(), list);
        }
        timezoneId = other.timezoneId;
        timezoneName = other.timezoneName;
    }

    /**
     * Reads the schedule API's object, which is also the stored form written by toMap.
     */
    @SuppressWarnings("unchecked")
    public static MeetingSetup from(Map<String, Object> map) {
        MeetingSetup setup = new MeetingSetup();
        // A null map gives an empty setup with no weekdays, no times and null ids.
        if (map == null) {
            return setup;
        }
        setup.identifier = StructContentUtil.getString(map, "_id");
        setup.timezoneId = StructContentUtil.getString(map, "timezone");
        setup.timezoneName = StructContentUtil.getString(map, "timezone_name");
        List<Object> days = (List<Object>) map.get("weekdays");
        if (days != null) {
            for (Object day : days) {
                setup.weekdays.add(StructContentUtil.getIntegerFromAnyValue(day));
            }
        }
        Map<String, Object> timesMap = StructContentUtil.getMap(map, "times");
        if (timesMap != null) {
            // Keys are weekday numbers as strings, as toMap writes them, so "2" maps to 2; a
            // non-numeric key makes Integer.parseInt throw NumberFormatException.
            for (String day : timesMap.keySet()) {
                List<MeetingTime> list = new ArrayList<>();
                List<Map<String, Object>> ranges = StructContentUtil.getListOfMaps(timesMap, day);
                for (Map<String, Object> range : ranges) {
                    list.add(MeetingTime.from(range));
                }
                setup.times.put(Integer.parseInt(day), list);
            }
        }
        return setup;
    }

    /**
     * Reads an off-hours bot's schedule: one entry per weekday with its ranges in minutes.
     */
    @SuppressWarnings("unchecked")
    public static MeetingSetup fromBotSchedule(List<Map<String, Object>> schedule) {
        MeetingSetup setup = new MeetingSetup();
        // Every entry's day is added to weekdays, even with no ranges; a day listed twice appears
        // twice in weekdays and keeps only the later entry's ranges.
        for (Map<String, Object> entry : schedule) {
            Integer day = StructContentUtil.getIntegerFromIntString(entry, "day");
            List<MeetingTime> list = new ArrayList<>();
            // A missing "ranges" leaves the day with an empty list.
            List<Object> ranges = (List<Object>) entry.get("ranges");
            if (ranges != null) {
                for (Object range : ranges) {
                    list.add(MeetingTime.fromList((List<Object>) range));
                }
            }
            setup.weekdays.add(day);
            setup.times.put(day, list);
        }
        return setup;
    }

    public List<Map<String, Object>> toScheduleUpdateMap() {
        List<Map<String, Object>> schedule = new ArrayList<>();
        // Only enabled days are sent: with weekdays [2] and times for days 2 and 7, one entry for
        // day 2 results, and an enabled day without a times entry is sent with empty ranges.
        for (Integer day : weekdays) {
            List<Object> ranges = new ArrayList<>();
            List<MeetingTime> list = times.get(day);
            if (list != null) {
                for (MeetingTime time : list) {
                    // Each range uses MeetingTime's list form, the same form fromList reads in
                    // fromBotSchedule.
                    ranges.add(time.toList());
                }
            }
            Map<String, Object> entry = new HashMap<>();
            entry.put("day", day);
            entry.put("ranges", ranges);
            schedule.add(entry);
        }
        return schedule;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("_id", identifier);
        map.put("timezone", timezoneId);
        map.put("timezone_name", timezoneName);
        // A copy of the weekday list is stored, so later edits to the map and to this setup stay
        // apart.
        map.put("weekdays", new ArrayList<>(weekdays));
        Map<String, Object> timesMap = new HashMap<>();
        // Every times entry is written, including days not in weekdays, keyed by the day's string
        // form so from() can parse it back.
        for (Map.Entry<Integer, List<MeetingTime>> entry : times.entrySet()) {
            List<Map<String, Object>> ranges = new ArrayList<>();
            for (MeetingTime time : entry.getValue()) {
                Map<String, Object> range = new HashMap<>();
                // Only hour, minute and second of each DateTime are kept; the date and zone are
                // dropped.
                range.put("start_time", timeOfDay(time.getStart()));
                range.put("end_time", timeOfDay(time.getEnd()));
                ranges.add(range);
            }
            timesMap.put(entry.getKey().toString(), ranges);
        }
        map.put("times", timesMap);
        return map;
    }

    private static Map<String, Object> timeOfDay(DateTime time) {
        Map<String, Object> map = new HashMap<>();
        map.put("hour", time.getHourOfDay());
        map.put("minute", time.getMinuteOfHour());
        map.put("second", time.getSecondOfMinute());
        return map;
    }

    public void toCreate(Map<String, Object> params) {
        Map<String, Object> map = toMap();
        // A create sends no "_id", and an idempotency_key only when uniqueKey is non-empty; putAll
        // runs last, so schedule keys overwrite same-named entries already in params.
        map.remove("_id");
        if (!Strings.isNullOrEmpty(uniqueKey)) {
            params.put("idempotency_key", uniqueKey);
        }
        params.putAll(map);
    }

    public void toUpdate(Map<String, Object> params) {
        Map<String, Object> map = toMap();
        // An update sends the id as "schedule_id" instead of "_id", null if no id is set.
        map.put("schedule_id", map.remove("_id"));
        params.putAll(map);
    }

    /**
     * True when an enabled weekday has at least one time range.
     */
    public boolean hasAnyTimeEnabled() {
        // Days with ranges but not in weekdays are ignored: weekdays [1, 2] with times {1: empty,
        // 3: one range} gives false.
        for (Integer day : weekdays) {
            List<MeetingTime> list = times.get(day);
            if (list != null && !list.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public List<Integer> getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(List<Integer> weekdays) {
        this.weekdays = weekdays;
    }

    public Map<Integer, List<MeetingTime>> getTimes() {
        return times;
    }

    public void setTimes(Map<Integer, List<MeetingTime>> times) {
        this.times = times;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(uniqueKey);
        dest.writeString(timezoneId);
        dest.writeString(timezoneName);
        // The times map is written as its size, then a day key and its ranges per entry; CREATOR
        // reads in exactly this order.
        dest.writeList(weekdays);
        dest.writeInt(times.size());
        for (Map.Entry<Integer, List<MeetingTime>> entry : times.entrySet()) {
            dest.writeInt(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    public static final Creator<MeetingSetup> CREATOR = new Creator<MeetingSetup>() {
        @Override
        public MeetingSetup createFromParcel(Parcel in) {
            MeetingSetup setup = new MeetingSetup();
            setup.identifier = in.readString();
            setup.uniqueKey = in.readString();
            setup.timezoneId = in.readString();
            setup.timezoneName = in.readString();
            // readList appends into the empty list the new setup starts with.
            in.readList(setup.weekdays, Integer.class.getClassLoader());
            // Counts down from the written size, reading one day and its typed range list per
            // step.
            for (int i = in.readInt(); i > 0; i--) {
                int day = in.readInt();
                setup.times.put(day, in.createTypedArrayList(MeetingTime.CREATOR));
            }
            return setup;
        }

        @Override
        public MeetingSetup[] newArray(int size) {
            return new MeetingSetup[size];
        }
    };
}
