package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import org.joda.time.DateTime;

/**
 * The type Offering time.
 */
public class OfferingTime implements Parcelable {
    /**
     * The constant FROM.
     */
    public static final Function<Map<String, Object>, OfferingTime> FROM = new Function<Map<String, Object>, OfferingTime>() {
        @Override
        public OfferingTime apply(Map<String, Object> input) {
            return from(input);
        }
    };

    /**
     * The constant CREATOR.
     */
    public static final Creator<OfferingTime> CREATOR = new Creator<OfferingTime>() {
        @Override
        public OfferingTime createFromParcel(Parcel in) {
            return new OfferingTime(in);
        }

        @Override
        public OfferingTime[] newArray(int size) {
            return new OfferingTime[size];
        }
    };

    private DateTime start;
    private DateTime end;
    private int weekday;


    /**
     * Instantiates a new Offering time.
     */
    public OfferingTime() {
    }

    /**
     * Instantiates a new Offering time.
     *
     * @param other the other
     */
    public OfferingTime(OfferingTime other) {
        Preconditions.checkNotNull(other);
        this.start = other.start;
        this.end = other.end;
        this.weekday = other.weekday;
    }

    /**
     * Gets start.
     *
     * @return the start
     */
    public DateTime getStart() {
        return start;
    }

    /**
     * Sets start.
     *
     * @param start the start
     */
    public void setStart(DateTime start) {
        this.start = start;
    }

    /**
     * Gets end.
     *
     * @return the end
     */
    public DateTime getEnd() {
        return end;
    }

    /**
     * Sets end.
     *
     * @param end the end
     */
    public void setEnd(DateTime end) {
        this.end = end;
    }

    /**
     * Gets weekday.
     *
     * @return the weekday
     */
    public int getWeekday() {
        return weekday;
    }

    /**
     * Sets weekday.
     *
     * @param weekday the weekday
     */
    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    /**
     * From offering time.
     *
     * @param map the map
     * @return the offering time
     */
    public static OfferingTime from(Map<String, Object> map) {
        // A null or empty map yields null rather than an empty time, so callers must handle null.
        if (map == null || map.isEmpty())
            return null;

        OfferingTime item = new OfferingTime();
        // Only the clock time is taken from the payload; the date part is pinned to year 0,
        // January 1, so two parsed times compare by time of day alone. For example hour 9, minute
        // 30, second 0 gives 0000-01-01T09:30:00.
        item.setWeekday(StructContentUtil.getInt(map, "week_day"));

        Map<String, Object> dateStart = StructContentUtil.getMap(map, "start_time");
        Map<String, Object> dateEnd = StructContentUtil.getMap(map, "end_time");

        // A missing or empty start or end map leaves that bound null, so either getter can return
        // null.
        if (dateStart != null && !dateStart.isEmpty()) {
            item.start = new DateTime(
                    0,
                    1,
                    1,
                    StructContentUtil.getInt(dateStart, "hour"),
                    StructContentUtil.getInt(dateStart, "minute"),
                    StructContentUtil.getInt(dateStart, "second")
            );
        }

        if (dateEnd != null && !dateEnd.isEmpty()) {
            item.end = new DateTime(
                    0,
                    1,
                    1,
                    StructContentUtil.getInt(dateEnd, "hour"),
                    StructContentUtil.getInt(dateEnd, "minute"),
                    StructContentUtil.getInt(dateEnd, "second")
            );
        }

        return item;
    }


    /**
     * Instantiates a new Offering time.
     *
     * @param in the parcel
     */
    private OfferingTime(Parcel in) {
        this.start = (DateTime) in.readSerializable();
        this.end = (DateTime) in.readSerializable();
        this.weekday = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // DateTime goes through Java serialization; writeSerializable accepts null, so unset
        // bounds survive the round trip.
        dest.writeSerializable(start);
        dest.writeSerializable(end);
        dest.writeInt(weekday);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
