/*
 * Holds one frequent caller's phone number, date, seen flag, name and conversation and missed-call
 * counters. It converts to and from a Realm row and a Parcel. setupRealmObject overwrites the
 * stored fields, while updateFreqCallerRealmObject merges by adding the counters and leaving seen
 * as stored. name is parcelled but not written to or read from the Realm object.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantFreqCallerRealmObject;

import io.realm.Realm;

import java.util.Objects;

public class CallAssistFreqCaller implements Parcelable
{
	private String phoneNumber;
	private long date;
	private boolean seen;
	private String name;
	private int conversationsCount;
	private int missedCallsCount;

	public CallAssistFreqCaller()
	{
	}

	public CallAssistFreqCaller(String phoneNumber, long date)
	{

		this.phoneNumber = phoneNumber;
		this.date = date;
	}

	public CallAssistFreqCaller(CallAssistFreqCaller callAssistFreqCaller)
	{
		phoneNumber = callAssistFreqCaller.phoneNumber;
		date = callAssistFreqCaller.date;
		seen = callAssistFreqCaller.seen;
		name = callAssistFreqCaller.name;
		conversationsCount = callAssistFreqCaller.conversationsCount;
		missedCallsCount = callAssistFreqCaller.missedCallsCount;
	}

	/**
	 * Copies the persisted fields, so name stays null.
	 */
	public CallAssistFreqCaller(CallAssistantFreqCallerRealmObject freqCallerRealmObject)
	{
		this.phoneNumber = freqCallerRealmObject.getPhoneNumber();
		this.date = freqCallerRealmObject.getDate();
		this.seen = freqCallerRealmObject.isSeen();
		this.conversationsCount = freqCallerRealmObject.getConversationsCount();
		this.missedCallsCount = freqCallerRealmObject.getMissedCallsCount();
	}

	/**
	 * Overwrites phone, date, seen and both counters with this object's values.
	 */
	public void setupRealmObject(CallAssistantFreqCallerRealmObject freqCallerRealmObject, Realm realm)
	{
		freqCallerRealmObject.setPhoneNumber(phoneNumber);
		freqCallerRealmObject.setDate(date);
		freqCallerRealmObject.setSeen(seen);
		freqCallerRealmObject.setConversationsCount(conversationsCount);
		freqCallerRealmObject.setMissedCallsCount(missedCallsCount);

	}

	/**
	 * Merges into an existing row: the counters are added, so 4 stored conversations plus 2 here
	 * give 6. Phone and date are replaced, and seen keeps its stored value.
	 */
	public void updateFreqCallerRealmObject(CallAssistantFreqCallerRealmObject freqCallerRealmObject, Realm realm)
	{
		freqCallerRealmObject.setPhoneNumber(phoneNumber);
		freqCallerRealmObject.setDate(date);
		freqCallerRealmObject.setConversationsCount(freqCallerRealmObject.getConversationsCount() + conversationsCount);
		freqCallerRealmObject.setMissedCallsCount(freqCallerRealmObject.getMissedCallsCount() + missedCallsCount);

	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public long getDate()
	{
		return date;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	public boolean isSeen()
	{
		return seen;
	}

	public void setSeen(boolean seen)
	{
		this.seen = seen;
	}

	public int getConversationsCount()
	{
		return conversationsCount;
	}

	public void setConversationsCount(int conversationsCount)
	{
		this.conversationsCount = conversationsCount;
	}

	public int getMissedCallsCount()
	{
		return missedCallsCount;
	}

	public void setMissedCallsCount(int missedCallsCount)
	{
		this.missedCallsCount = missedCallsCount;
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
	 * Identifies a caller by phone number alone, and two null numbers match.
	 */
	public boolean canBeFoundBy(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CallAssistFreqCaller aiFact = (CallAssistFreqCaller) o;
		return Objects.equals(phoneNumber, aiFact.phoneNumber);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The write order must match createFromParcel; seen goes through writeValue and is read back
	 * as a boxed Boolean.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(phoneNumber);
		dest.writeLong(date);
		dest.writeValue(seen);
		dest.writeString(name);
		dest.writeInt(conversationsCount);
		dest.writeInt(missedCallsCount);
	}

	public static final Parcelable.Creator<CallAssistFreqCaller> CREATOR = new Parcelable.Creator<CallAssistFreqCaller>()
	{

		@Override
		public CallAssistFreqCaller createFromParcel(Parcel in)
		{
			CallAssistFreqCaller user = new CallAssistFreqCaller();

			user.setPhoneNumber(in.readString());
			user.setDate(in.readLong());
			user.setSeen((Boolean) in.readValue(Boolean.class.getClassLoader()));
			user.setName(in.readString());
			user.setConversationsCount(in.readInt());
			user.setMissedCallsCount(in.readInt());
			return user;
		}

		@Override
		public CallAssistFreqCaller[] newArray(int size)
		{
			return new CallAssistFreqCaller[size];
		}

	};
}
