/*
 * Models a meeting window as a start and end time of day, each held as a UTC DateTime whose
 * millisecond offset from the epoch is the time since midnight. Instances come from presets, from
 * a map with hour, minute and second parts, or from a two-element list of minute counts, and
 * toList writes the minute form back. Instances pass between Android components as Parcelables.
 * equals compares the two instants, while canBeFoundBy compares the DateTime values directly.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;

public class MeetingTime implements Parcelable
{
@Nullable
private DateTime start;

@Nullable
private DateTime end;

public static MeetingTime initDefault()
{
	MeetingTime meetingTime =  new MeetingTime();

	// MILLIS_PER_DAY/3 is 28,800,000 ms, so the default window runs from 08:00 to 18:00 UTC on the
	// epoch day.
	meetingTime.setStart(new DateTime(DateTimeConstants.MILLIS_PER_DAY/3, DateTimeZone.UTC));
	meetingTime.setEnd(new DateTime(18 * DateTimeConstants.MILLIS_PER_HOUR, DateTimeZone.UTC));

	return meetingTime;
}

/**
 * Returns the two off-hours windows around the default: midnight to 08:00, and 18:00 to 23:59.
 * Together with initDefault they cover the day up to 23:59.
 */
public static List<MeetingTime> initOffDefault()
{
	List<MeetingTime> offTimes = new ArrayList<>();

	MeetingTime time = new MeetingTime();
	time.setStart(new DateTime(0, DateTimeZone.UTC));
	time.setEnd(new DateTime(DateTimeConstants.MILLIS_PER_DAY/3, DateTimeZone.UTC));

	MeetingTime time1 = new MeetingTime();
	time1.setStart(new DateTime(18 * DateTimeConstants.MILLIS_PER_HOUR, DateTimeZone.UTC));
	time1.setEnd(new DateTime(23 * DateTimeConstants.MILLIS_PER_HOUR + 59 * DateTimeConstants.MILLIS_PER_MINUTE,
			DateTimeZone.UTC));

	offTimes.add(time);
	offTimes.add(time1);

	return offTimes;
}

public MeetingTime()
{
}

public MeetingTime(@NonNull MeetingTime meetingTime)
{
	Preconditions.checkNotNull(meetingTime);

	this.start = meetingTime.start;
	this.end = meetingTime.end;
}

@Nullable
public DateTime getStart()
{
	return start;
}

public void setStart(@Nullable DateTime start)
{
	this.start = start;
}

@Nullable
public DateTime getEnd()
{
	return end;
}

public void setEnd(@Nullable DateTime end)
{
	this.end = end;
}

/**
 * Returns null for a null or empty map, and a missing or empty start_time or end_time leaves that
 * side null. Example: start_time {hour 9, minute 30, second 0} gives 9×3,600,000 + 30×60,000 =
 * 34,200,000 ms, which is 09:30 UTC.
 */
public static MeetingTime from(@Nullable Map<String, Object> map)
{
	if (map == null || map.isEmpty()) {
		return null;
	}

	MeetingTime meetingTime = new MeetingTime();

	Map<String, Object> startTime = StructContentUtil.getMap(map, "start_time");
	Map<String, Object> endTime = StructContentUtil.getMap(map, "end_time");

	if (startTime != null && !startTime.isEmpty()) {

		meetingTime.start = new DateTime(
				StructContentUtil.getIntegerFromIntString(startTime, "hour") * DateTimeConstants.MILLIS_PER_HOUR
						+ StructContentUtil.getIntegerFromIntString(startTime, "minute") * DateTimeConstants.MILLIS_PER_MINUTE
						+ StructContentUtil.getIntegerFromIntString(startTime, "second") * DateTimeConstants.MILLIS_PER_SECOND,
				DateTimeZone.UTC);
	}
	if (endTime != null && !endTime.isEmpty()) {
		meetingTime.end = new DateTime(
				StructContentUtil.getIntegerFromIntString(endTime, "hour") * DateTimeConstants.MILLIS_PER_HOUR
						+ StructContentUtil.getIntegerFromIntString(endTime, "minute") * DateTimeConstants.MILLIS_PER_MINUTE
						+ StructContentUtil.getIntegerFromIntString(endTime, "second") * DateTimeConstants.MILLIS_PER_SECOND,
				DateTimeZone.UTC);
	}

	return meetingTime;
}

/**
 * Reads the first element as the start and the second as the end, each a count of minutes since
 * midnight, and returns null for a null or empty list. Example: [540, 1020] yields 09:00 and 17:00
 * UTC.
 */
public static MeetingTime fromList(@Nullable List<Object> list)
{
	if (list == null || list.isEmpty()) {
		return null;
	}

	MeetingTime meetingTime = new MeetingTime();

	Integer start = StructContentUtil.getIntegerFromAnyValue(list.get(0));
	Integer end = StructContentUtil.getIntegerFromAnyValue(list.get(1));

	meetingTime.start = new DateTime(TimeUnit.MINUTES.toMillis(start), DateTimeZone.UTC);
	meetingTime.end = new DateTime(TimeUnit.MINUTES.toMillis(end), DateTimeZone.UTC);

	return meetingTime;
}

/**
 * Inverse of fromList. Both start and end must be set, and seconds and milliseconds are truncated,
 * so 09:30:45 becomes 570.
 */
public List<Object> toList()
{
	List<Object> list = new ArrayList<>();

	list.add((int) TimeUnit.MILLISECONDS.toMinutes(this.start.getMillis()));
	list.add((int) TimeUnit.MILLISECONDS.toMinutes(this.end.getMillis()));

	return list;
}

/**
 * Reads start then end, the same order in which writeToParcel writes them; both go through Java
 * serialization.
 */
private MeetingTime(Parcel in)
{
	start = (DateTime) in.readSerializable();
	end = (DateTime) in.readSerializable();
}

/**
 * Unlike equals, this compares start with DateTime.equals, so the zone and chronology must match
 * as well as the instant. start must be non-null on this instance.
 */
public boolean canBeFoundBy(Object other)
{
	if (this == other) {
		return true;
	}
	if (other == null || getClass() != other.getClass()) {
		return false;
	}

	MeetingTime that = (MeetingTime) other;

	if (!start.equals(that.start)) {
		return false;
	}
	return Objects.equals(this.end, that.end);
}

@Override
public boolean equals(Object o)
{
	if (this == o) {
		return true;
	}
	if (o == null || getClass() != o.getClass()) {
		return false;
	}

	MeetingTime that = (MeetingTime) o;

	// Compares through toDate, that is, by the instant in milliseconds, so DateTimes at the same
	// instant count as equal whatever their zone.
	if (start != null ? that.start == null || !start.toDate().equals(that.start.toDate()) : that.start != null) {
		return false;
	}
	return end != null ? that.end != null && end.toDate().equals(that.end.toDate()) : that.end == null;

}

@Override
public int hashCode()
{
	int result = start != null ? start.hashCode() : 0;
	result = 31 * result + (end != null ? end.hashCode() : 0);
	return result;
}

public static final Creator<MeetingTime> CREATOR = new Creator<MeetingTime>()
{
	@Override
	public MeetingTime createFromParcel(Parcel in)
	{
		return new MeetingTime(in);
	}

	@Override
	public MeetingTime[] newArray(int size)
	{
		return new MeetingTime[size];
	}
};

@Override
public int describeContents()
{
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags)
{
	dest.writeSerializable(start);
	dest.writeSerializable(end);
}

/**
 * Steps a weekday index back by one within 1..7 and wraps around: 5 gives 4, while 1, or anything
 * lower, gives 7.
 */
public static int getPrevWeekdayItem(int itemIndex)
{
	int index = itemIndex;
	if (itemIndex <= 1) {
		index = 7;
	} else {
		index -= 1;
	}
	return index;
}
}
