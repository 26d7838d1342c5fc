/*
 * Models one possible time window for an offering: a start, an end and an interval type. It is
 * built from a server list of strings and turned back into request parameters or an Android
 * Parcel. from reads positions 0, 1 and 2 of the list, and toParameters writes the same three
 * positions. The Parcel constructor reads fields in the order writeToParcel writes them. The
 * nested Type enum labels the kind of list a collection of windows belongs to, while IntervalType
 * marks a single window.
 */
package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class OfferingPossibleTime implements Parcelable {
	/**
	 * Guava adapter so a list of raw rows can be mapped with Lists.transform; each row goes
	 * through from, so an empty row yields null.
	 */
	public static final Function<List<String>, OfferingPossibleTime> FROM = new Function<List<String>, OfferingPossibleTime>() {

		@Override
		public OfferingPossibleTime apply(List<String> strings) {
			return OfferingPossibleTime.from(strings);
		}
	};

	private DateTime               start;
	private DateTime               end;
	/**
	 * Starts as DEFAULT so a row with no third entry still carries a value; writeToParcel and
	 * toParameters call toString on it, so it must stay non-null.
	 */
	private OfferingPossibleTime.IntervalType intervalType = OfferingPossibleTime.IntervalType.DEFAULT;

	public OfferingPossibleTime() {}

	/**
	 * Reads start, end, then the interval type string, in the order writeToParcel writes them; an
	 * unrecognised string falls back to DEFAULT.
	 */
	private OfferingPossibleTime(Parcel in) {
		start = (DateTime) in.readSerializable();
		end = (DateTime) in.readSerializable();
		intervalType = OfferingPossibleTime.IntervalType.getEnum(in.readString());
	}

	public OfferingPossibleTime(OfferingPossibleTime source) {
		Preconditions.checkNotNull(source);

		this.start = source.start;
		this.end = source.end;
		this.intervalType = source.intervalType;
	}

	public DateTime getStart() {
		return start;
	}

	public void setStart(DateTime start) {
		this.start = start;
	}

	public DateTime getEnd() {
		return end;
	}

	public void setEnd(DateTime end) {
		this.end = end;
	}

	public OfferingPossibleTime.IntervalType getIntervalType() {
		return intervalType;
	}

	public void setIntervalType(OfferingPossibleTime.IntervalType intervalType) {
		this.intervalType = intervalType;
	}

	/**
	 * Positions are fixed: 0 is start, 1 is end, 2 is the interval type. A one-element list gives
	 * a null end and DEFAULT type, and a third entry that is null or empty also keeps DEFAULT. For
	 * example, [s, e, "TIME_OFF"] yields TIME_OFF because the match ignores case.
	 */
	public static OfferingPossibleTime from(List<String> list) {
		if (list == null || list.isEmpty()) {
			return null;
		}

		OfferingPossibleTime item = new OfferingPossibleTime();
		item.setStart(ApiConfiguration.parseServerSpecifiedDateTimeIso(list.get(0)));
		if (list.size() >= 2) {
			item.setEnd(ApiConfiguration.parseServerSpecifiedDateTimeIso(list.get(1)));
		}

		if (list.size() >= 3 && !Strings.isNullOrEmpty(list.get(2))) {
			item.setIntervalType(OfferingPossibleTime.IntervalType.getEnum(list.get(2)));
		}

		return item;
	}

	/**
	 * Mirrors from, always producing three entries; a missing start or end becomes JSONObject.NULL
	 * so each later entry keeps its position.
	 */
	public List<Object> toParameters() {
		List<Object> parameters = new ArrayList<>();
		parameters.add(start != null ? ApiConfiguration.stringFromCustomDateTime(start, 0) : JSONObject.NULL);
		parameters.add(end != null ? ApiConfiguration.stringFromCustomDateTime(end, 0) : JSONObject.NULL);
		parameters.add(intervalType.toString());
		return parameters;
	}

	/**
	 * Compares only start and end, as hashCode does, so two windows differing only in interval
	 * type are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		OfferingPossibleTime time = (OfferingPossibleTime) o;

		if (start != null ? !start.equals(time.start) : time.start != null) return false;
		return end != null ? end.equals(time.end) : time.end == null;

	}

	@Override
	public int hashCode() {
		int result = start != null ? start.hashCode() : 0;
		result = 31 * result + (end != null ? end.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(start);
		dest.writeSerializable(end);
		dest.writeString(intervalType.toString());
	}

	public static final Parcelable.Creator<OfferingPossibleTime> CREATOR = new Parcelable.Creator<OfferingPossibleTime>() {
		@Override
		public OfferingPossibleTime createFromParcel(Parcel in) {
			return new OfferingPossibleTime(in);
		}

		@Override
		public OfferingPossibleTime[] newArray(int size) {
			return new OfferingPossibleTime[size];
		}
	};

	public enum Type {
		NOT_DEFINED("not_defined"),
		DELIVERY("delivery_times"),
		PICKUP("pickup_times");

		String type;

		private Type(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}

		@Override
		public String toString() {
			return type;
		}

		/**
		 * Case-insensitive lookup by wire string; null, empty or unknown input returns
		 * NOT_DEFINED, so callers never get null.
		 */
		public static OfferingPossibleTime.Type getEnum(String value) {
			if (Strings.isNullOrEmpty(value)) {
				return NOT_DEFINED;
			}

			for (OfferingPossibleTime.Type v : values()) {
				if (v.toString().equalsIgnoreCase(value)) {
					return v;
				}
			}

			return NOT_DEFINED;
		}
	}

	public enum IntervalType {
		DEFAULT("default"),
		TIME_OFF("time_off");

		String type;

		private IntervalType(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}

		@Override
		public String toString() {
			return type;
		}

		/**
		 * Same lookup, falling back to DEFAULT, so both from and the Parcel constructor always get
		 * a non-null value.
		 */
		public static OfferingPossibleTime.IntervalType getEnum(String value) {
			if (Strings.isNullOrEmpty(value)) {
				return DEFAULT;
			}

			for (OfferingPossibleTime.IntervalType v : values()) {
				if (v.toString().equalsIgnoreCase(value)) {
					return v;
				}
			}

			return DEFAULT;
		}
	}
}
