/*
 * Pairs an event identifier with an event name. from() reads the pair from a server map, the
 * Parcelable code carries it between components, and to() turns a list of events back into their
 * identifiers.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallAssistGAEvent implements Parcelable
{
	private String identifier;
	private String name;

	public CallAssistGAEvent() {}

	public CallAssistGAEvent(CallAssistGAEvent gaEvent)
	{
		identifier = gaEvent.identifier;
		name = gaEvent.name;
	}

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Returns null for a null or empty map; otherwise it reads "_id" and "event_name".
	 */
	public static CallAssistGAEvent from(Map<String, Object> gaMap)
	{
		if (gaMap == null || gaMap.isEmpty())
			return null;

		CallAssistGAEvent gaEvent = new CallAssistGAEvent();
		gaEvent.setIdentifier(StructContentUtil.getString(gaMap, "_id"));
		gaEvent.setName(StructContentUtil.getString(gaMap, "event_name"));
		return gaEvent;
	}

	/**
	 * Keeps list order and duplicates, and includes null identifiers; a null list throws
	 * NullPointerException.
	 */
	public static List<String> to(List<CallAssistGAEvent> events)
	{
		List<String> ids = new ArrayList<>();
		events.forEach(event -> ids.add(event.getIdentifier()));
		return ids;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Identifier then name, the same order createFromParcel reads them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(identifier);
		dest.writeString(name);
	}

	public static final Parcelable.Creator<CallAssistGAEvent> CREATOR = new Parcelable.Creator<CallAssistGAEvent>()
	{
		@Override
		public CallAssistGAEvent createFromParcel(Parcel in)
		{
			CallAssistGAEvent gaEvent = new CallAssistGAEvent();
			gaEvent.setIdentifier(in.readString());
			gaEvent.setName(in.readString());
			return gaEvent;
		}

		@Override
		public CallAssistGAEvent[] newArray(int size)
		{
			return new CallAssistGAEvent[size];
		}
	};
}
