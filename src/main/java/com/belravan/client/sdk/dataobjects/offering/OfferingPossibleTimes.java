/*
 * Holds one page of possible time windows for an offering, plus the offering id, the list type and
 * the paging cursor. from builds it from a server map, copying the cursor and mapping each row of
 * "results" through OfferingPossibleTime.FROM. items and isPaginated come from
 * ListItemsPaginatedResult and travel in the Parcel along with this class's own fields.
 */
package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfferingPossibleTimes extends ListItemsPaginatedResult implements Parcelable {
	private String              offeringId;
	private OfferingPossibleTime.Type type   = OfferingPossibleTime.Type.NOT_DEFINED;
	private String              cursor;

	public OfferingPossibleTimes() {}

	/**
	 * Must read in exactly the order writeToParcel writes: items, isPaginated, offeringId, type,
	 * cursor. type comes back through readValue because the enum was written with writeValue.
	 */
	private OfferingPossibleTimes(Parcel in) {
		items = new ArrayList<>();
		in.readTypedList(items, OfferingPossibleTime.CREATOR);
		isPaginated = (boolean) in.readValue(Boolean.class.getClassLoader());
		offeringId = in.readString();
		type = (OfferingPossibleTime.Type) in.readValue(OfferingPossibleTime.Type.class.getClassLoader());
		cursor = in.readString();
	}

	public OfferingPossibleTimes(OfferingPossibleTimes source) {
		super(source);

		this.offeringId = source.offeringId;
		this.type = source.type;
		this.cursor = source.cursor;
	}

	/**
	 * Copies only offeringId and type; items and cursor are not taken from the source.
	 */
	public OfferingPossibleTimes(OfferingPossibleTimes source, boolean onlyResularResults) {
		this();
		this.offeringId = source.offeringId;
		this.type = source.type;
	}

	public String getOfferingId() {
		return offeringId;
	}

	public void setOfferingId(String offeringId) {
		this.offeringId = offeringId;
	}

	public OfferingPossibleTime.Type getType() {
		return type;
	}

	public void setType(OfferingPossibleTime.Type type) {
		this.type = type;
	}

	public String getCursor() {
		return cursor;
	}

	public void setCursor(String cursor) {
		this.cursor = cursor;
	}

	public static OfferingPossibleTimes from(Map<String, Object> structContent) {
		if (structContent == null || structContent.isEmpty()) {
			return null;
		}

		OfferingPossibleTimes result = new OfferingPossibleTimes();
		result.setCursor(StructContentUtil.getString(structContent, "cursor"));

		List<OfferingPossibleTime> possibleTimes = new ArrayList<>();
		// Each result is itself a list of strings in the [start, end, intervalType] layout that
		// OfferingPossibleTime.from reads.
		List<List<String>> listOfStrings = StructContentUtil.getListOfListStrings(structContent, "results");
		if (listOfStrings != null && !listOfStrings.isEmpty()) {
			// Lists.transform returns a lazy view, so each element is parsed again on every access
			// and repeated gets return new objects. An empty row appears as a null item.
			possibleTimes = Lists.transform(listOfStrings, OfferingPossibleTime.FROM);
		}

		result.setItems(possibleTimes);

		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(items);
		dest.writeValue(isPaginated);
		dest.writeString(offeringId);
		dest.writeValue(type);
		dest.writeString(cursor);
	}

	public static final Parcelable.Creator<OfferingPossibleTimes> CREATOR = new Parcelable.Creator<OfferingPossibleTimes>() {
		@Override
		public OfferingPossibleTimes createFromParcel(Parcel in) {
			return new OfferingPossibleTimes(in);
		}

		@Override
		public OfferingPossibleTimes[] newArray(int size) {
			return new OfferingPossibleTimes[size];
		}
	};
}
