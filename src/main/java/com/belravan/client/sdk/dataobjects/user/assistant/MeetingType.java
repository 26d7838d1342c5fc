/*
 * Holds the settings of a bookable meeting kind: a name, durations, an enabled flag, one optional
 * location and a list of questions. from parses a server map, turning minute counts into
 * milliseconds and marking a duration or buffer as custom when it is not one of the preset minute
 * lists. toMap writes minutes back, while toCreate and toUpdate fill a caller's request map with a
 * narrower set of keys, and toUpdate reuses toCreate. canBeFoundBy matches on identifier alone,
 * whereas equals and hashCode cover every field except uniqueKey. The copy constructor rebuilds
 * location and questions through their own types.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class MeetingType implements Parcelable
{
@Nullable
private String identifier;
@Nullable
private String name;
/**
 * Meeting length in milliseconds as set by from; toMap and toCreate convert it back to minutes.
 */
private int estimatedLength;
private boolean isEstimatedLengthCustom;
private boolean isEstimatedLengthTimeHr;
/**
 * Buffer before the meeting, in milliseconds, converted the same way as estimatedLength.
 */
private int bufferPrior;
private boolean isBufferPriorCustom;
private boolean isBufferPriorTimeHr;
/**
 * Slot interval in milliseconds, converted the same way as estimatedLength.
 */
private int calSlotInterval;
/**
 * New instances start enabled; from replaces this with the map's enabled value.
 */
private boolean enabled = true;
/**
 * Sent as idempotency_key by toCreate when non-empty. It is parcelled but left out of from, toMap,
 * equals and hashCode.
 */
@Nullable
private String uniqueKey;
@Nullable
private MeetingLocation location;
@NonNull
private List<MeetingQuestion> questions = new ArrayList<>();

/**
 * Preset lengths in minutes; from marks a length as custom when its minute value is not in this
 * list.
 */
public static final List<Integer> durationTimes = new ImmutableList.Builder<Integer>().add(15).add(30).add(45).add(60)
		.build();
/**
 * Preset buffers in minutes. Because the list includes 0, a zero buffer is not treated as custom.
 */
public static final List<Integer> bufferBeforeTimes = new ImmutableList.Builder<Integer>().add(0).add(5).add(10).add(15)
		.add(30).add(45).add(60).build();
/**
 * Preset slot intervals in minutes. Its first entry, 15, is the fallback when the map has no
 * slot_interval_min.
 */
public static final List<Integer> calendarSlotTimes = new ImmutableList.Builder<Integer>().add(15).add(30).add(60).add(120)
		.add(180).add(240).build();

public MeetingType()
{
}

/**
 * Copies the scalar fields directly and builds new MeetingLocation and MeetingQuestion objects
 * through their copy constructors, adding them to this instance's own list.
 */
public MeetingType(@NonNull MeetingType that)
{
	Preconditions.checkNotNull(that);

	this.identifier = that.identifier;
	this.name = that.name;
	this.estimatedLength = that.estimatedLength;
	this.isEstimatedLengthCustom = that.isEstimatedLengthCustom;
	this.isEstimatedLengthTimeHr = that.isEstimatedLengthTimeHr;
	this.bufferPrior = that.bufferPrior;
	this.isBufferPriorCustom = that.isBufferPriorCustom;
	this.isBufferPriorTimeHr = that.isBufferPriorTimeHr;
	this.calSlotInterval = that.calSlotInterval;
	this.uniqueKey = that.uniqueKey;
	this.enabled = that.enabled;

	if (that.location != null) {
		this.location = new MeetingLocation(that.location);
	}

	for (int i = 0; i < that.questions.size(); i++) {
		this.questions.add(new MeetingQuestion(that.questions.get(i)));
	}
}

@Nullable
public String getIdentifier()
{
	return identifier;
}

public void setIdentifier(@Nullable String identifier)
{
	this.identifier = identifier;
}

@Nullable
public String getName()
{
	return name;
}

public void setName(@Nullable String name)
{
	this.name = name;
}

public int getEstimatedLength()
{
	return estimatedLength;
}

public void setEstimatedLength(int estimatedLength)
{
	this.estimatedLength = estimatedLength;
}

public int getBufferPrior()
{
	return bufferPrior;
}

public void setBufferPrior(int bufferPrior)
{
	this.bufferPrior = bufferPrior;
}

public boolean isEstimatedLengthCustom()
{
	return isEstimatedLengthCustom;
}

public void setEstimatedLengthCustom(boolean isEstimatedLengthCustom)
{
	this.isEstimatedLengthCustom = isEstimatedLengthCustom;
}

public boolean isBufferPriorCustom()
{
	return isBufferPriorCustom;
}

public void setBufferPriorCustom(boolean isBufferPriorCustom)
{
	this.isBufferPriorCustom = isBufferPriorCustom;
}

public boolean isEstimatedLengthTimeHr()
{
	return isEstimatedLengthTimeHr;
}

public void setEstimatedLengthTimeHr(boolean isEstimatedLengthTimeHr)
{
	this.isEstimatedLengthTimeHr = isEstimatedLengthTimeHr;
}

public boolean isBufferPriorTimeHr()
{
	return isBufferPriorTimeHr;
}

public void setBufferPriorTimeHr(boolean isBufferPriorTimeHr)
{
	this.isBufferPriorTimeHr = isBufferPriorTimeHr;
}

public int getCalSlotInterval()
{
	return calSlotInterval;
}

public void setCalSlotInterval(int calSlotInterval)
{
	this.calSlotInterval = calSlotInterval;
}

public boolean isEnabled()
{
	return enabled;
}

public void setEnabled(boolean enabled)
{
	this.enabled = enabled;
}

@Nullable
public String getUniqueKey()
{
	return uniqueKey;
}

public void setUniqueKey(@Nullable String uniqueKey)
{
	this.uniqueKey = uniqueKey;
}

@Nullable
public MeetingLocation getLocation()
{
	return location;
}

public void setLocation(@Nullable MeetingLocation location)
{
	this.location = location;
}

/**
 * Returns the backing list itself, so changes made through it alter this object.
 */
@NonNull
public List<MeetingQuestion> getQuestions()
{
	return questions;
}

/**
 * Stores the given list as is, without copying.
 */
public void setQuestions(@NonNull List<MeetingQuestion> questions)
{
	this.questions = questions;
}

/**
 * Returns null for a null or empty map. A missing duration_min or buffer_before_min becomes 0 and
 * stays 0. Positive minute counts are multiplied into milliseconds, so duration_min 30 becomes
 * 1,800,000.
 */
public static MeetingType from(@Nullable Map<String, Object> map)
{
	if (map == null || map.isEmpty()) {
		return null;
	}

	MeetingType type = new MeetingType();

	type.setIdentifier(StructContentUtil.getString(map, "_id"));
	type.setName(StructContentUtil.getString(map, "name"));
	type.setEnabled(StructContentUtil.getBool(map, "enabled"));

	type.setEstimatedLength(MoreObjects.firstNonNull(StructContentUtil.getIntegerFromIntString(map, "duration_min"), 0));
	if (type.getEstimatedLength() > 0) {
		type.setEstimatedLength((int) TimeUnit.MINUTES.toMillis(type.getEstimatedLength()));
	}
	type.setBufferPrior(MoreObjects.firstNonNull(StructContentUtil.getIntegerFromIntString(map, "buffer_before_min"), 0));
	if (type.getBufferPrior() > 0) {
		type.setBufferPrior((int) TimeUnit.MINUTES.toMillis(type.getBufferPrior()));
	}
	Integer slotInterval = StructContentUtil.getIntegerFromIntString(map, "slot_interval_min");
	// A missing slot interval falls back to 15 minutes, which then converts to 900,000 ms.
	type.setCalSlotInterval(slotInterval == null ? calendarSlotTimes.get(0) : slotInterval);
	if (type.getCalSlotInterval() > 0) {
		type.setCalSlotInterval((int) TimeUnit.MINUTES.toMillis(type.getCalSlotInterval()));
	}

	type.setEstimatedLengthCustom(StructContentUtil.getBool(map, "est_custom"));
	type.setEstimatedLengthTimeHr(StructContentUtil.getBool(map, "est_time_type"));

	// A false est_custom is rechecked against the presets. A 20-minute length (1,200,000 ms, which
	// converts back to 20) is not in durationTimes, so it is marked custom; a length of 0 is
	// marked custom too, since 0 is not a preset.
	if (!type.isEstimatedLengthCustom()) {
		type.setEstimatedLengthCustom(!durationTimes.contains((int) TimeUnit.MILLISECONDS.toMinutes(type.getEstimatedLength())));
	}

	type.setBufferPriorCustom(StructContentUtil.getBool(map, "buffer_custom"));
	type.setBufferPriorTimeHr(StructContentUtil.getBool(map, "buffer_time_type"));

	// The buffer gets the same recheck: a buffer of 0 or 15 minutes stays non-custom because both
	// are in bufferBeforeTimes, while 20 is marked custom.
	if (!type.isBufferPriorCustom()) {
		type.setBufferPriorCustom(!bufferBeforeTimes.contains((int) TimeUnit.MILLISECONDS.toMinutes(type.getBufferPrior())));
	}

	// Only the first entry of locations is kept.
	List<Map<String, Object>> locations = StructContentUtil.getListOfMaps(map, "locations");
	if (locations != null && !locations.isEmpty()) {
		type.setLocation(MeetingLocation.from(locations.get(0)));
	}

	List<Map<String, Object>> questionList = StructContentUtil.getListOfMaps(map, "questions");
	if (questionList != null && !questionList.isEmpty()) {
		// Lists.transform returns a lazy view that reruns MeetingQuestion.from on each access, so
		// the result is copied into an ArrayList once.
		type.setQuestions(new ArrayList<>(Lists.transform(questionList, MeetingQuestion::from)));
	}

	return type;
}

/**
 * Writes every field except uniqueKey, with durations as minute counts; TimeUnit returns long, so
 * these values are boxed as Long. location, when set, goes out as a one-element list, and
 * questions always appear, even when empty.
 */
public Map<String, Object> toMap()
{
	Map<String, Object> map = new HashMap<>();

	map.put("_id", identifier);
	map.put("name", name);
	map.put("enabled", enabled);

	map.put("duration_min", TimeUnit.MILLISECONDS.toMinutes(estimatedLength));
	map.put("buffer_before_min", TimeUnit.MILLISECONDS.toMinutes(bufferPrior));
	map.put("slot_interval_min", TimeUnit.MILLISECONDS.toMinutes(calSlotInterval));
	map.put("est_custom", isEstimatedLengthCustom);
	map.put("est_time_type", isEstimatedLengthTimeHr);
	map.put("buffer_custom", isBufferPriorCustom);
	map.put("buffer_time_type", isBufferPriorTimeHr);

	if (this.location != null) {
		List<Object> locations = new ArrayList<>();
		locations.add(location.toMap());
		map.put("locations", locations);
	}

	map.put("questions", new ArrayList<>(Lists.transform(questions, MeetingQuestion::toMap)));

	return map;
}

/**
 * Adds creation fields to the caller's map, overwriting any keys with the same names. Unlike
 * toMap, it leaves out _id and the custom and time-type flags, and it uses the location's update
 * form and each question's create form. The local named locationMap holds the whole request body,
 * not just the location.
 */
public void toCreate(Map<String, Object> map, String phoneAccountIdentifier)
{
	if (!Strings.isNullOrEmpty(uniqueKey)) {
		map.put("idempotency_key", uniqueKey);
	}

	Map<String, Object> locationMap = new HashMap<>();
	locationMap.put("name", name);

	locationMap.put("enabled", enabled);

	locationMap.put("duration_min", TimeUnit.MILLISECONDS.toMinutes(estimatedLength));
	locationMap.put("buffer_before_min", TimeUnit.MILLISECONDS.toMinutes(bufferPrior));
	locationMap.put("slot_interval_min", TimeUnit.MILLISECONDS.toMinutes(calSlotInterval));

	if (this.location != null) {
		List<Object> locations = new ArrayList<>();
		locations.add(location.toUpdateApiMap(phoneAccountIdentifier));
		locationMap.put("locations", locations);
	}

	locationMap.put("questions", new ArrayList<>(Lists.transform(questions, MeetingQuestion::toCreateMap)));

	map.putAll(locationMap);
}

public void toUpdate(Map<String, Object> map, String phoneAccountIdentifier)
{
	Map<String, Object> updateMap = new HashMap<>();
	// Builds through toCreate into a fresh map, so idempotency_key is removed before anything
	// reaches the caller's map. The identifier goes out as event_type_id instead of _id.
	toCreate(updateMap, phoneAccountIdentifier);

	updateMap.put("event_type_id", identifier);
	updateMap.remove("idempotency_key");

	map.putAll(updateMap);
}

/**
 * Matches on identifier alone. Two types with different settings but the same identifier are found
 * as the same, and so are two types that both have a null identifier.
 */
public boolean canBeFoundBy(Object other)
{
	if (this == other) {
		return true;
	}
	if (other == null || getClass() != other.getClass()) {
		return false;
	}

	MeetingType type = (MeetingType) other;

	if (!Objects.equals(identifier, type.identifier)) {
		return false;
	}

	return true;
}

/**
 * Compares every field except uniqueKey, which hashCode also skips, keeping the two consistent.
 */
@Override
public boolean equals(Object o)
{
	if (this == o) {
		return true;
	}
	if (o == null || getClass() != o.getClass()) {
		return false;
	}
	MeetingType that = (MeetingType) o;
	if (estimatedLength != that.estimatedLength) {
		return false;
	}
	if (isEstimatedLengthCustom != that.isEstimatedLengthCustom) {
		return false;
	}
	if (isEstimatedLengthTimeHr != that.isEstimatedLengthTimeHr) {
		return false;
	}
	if (bufferPrior != that.bufferPrior) {
		return false;
	}
	if (isBufferPriorCustom != that.isBufferPriorCustom) {
		return false;
	}
	if (isBufferPriorTimeHr != that.isBufferPriorTimeHr) {
		return false;
	}
	if (calSlotInterval != that.calSlotInterval) {
		return false;
	}
	if (enabled != that.enabled) {
		return false;
	}
	if (!Objects.equals(identifier, that.identifier)) {
		return false;
	}
	if (!Objects.equals(name, that.name)) {
		return false;
	}
	if (!Objects.equals(location, that.location)) {
		return false;
	}
	return questions.equals(that.questions);
}

@Override
public int hashCode()
{
	int result = identifier != null ? identifier.hashCode() : 0;
	result = 31 * result + (name != null ? name.hashCode() : 0);
	result = 31 * result + estimatedLength;
	result = 31 * result + (isEstimatedLengthCustom ? 1 : 0);
	result = 31 * result + (isEstimatedLengthTimeHr ? 1 : 0);
	result = 31 * result + bufferPrior;
	result = 31 * result + (isBufferPriorCustom ? 1 : 0);
	result = 31 * result + (isBufferPriorTimeHr ? 1 : 0);
	result = 31 * result + calSlotInterval;
	result = 31 * result + (enabled ? 1 : 0);
	result = 31 * result + (location != null ? location.hashCode() : 0);
	result = 31 * result + questions.hashCode();
	return result;
}

/**
 * Reads fields in exactly the order writeToParcel writes them, so changing one order without the
 * other misreads every field after the change. The questions list already exists from its field
 * initializer, so readTypedList fills it in place.
 */
private MeetingType(Parcel in)
{
	identifier = in.readString();
	name = in.readString();
	estimatedLength = in.readInt();
	bufferPrior = in.readInt();
	calSlotInterval = in.readInt();
	// Booleans travel as boxed values through writeValue and are unboxed here.
	isEstimatedLengthCustom = (boolean) in.readValue(Boolean.class.getClassLoader());
	isEstimatedLengthTimeHr = (boolean) in.readValue(Boolean.class.getClassLoader());
	isBufferPriorCustom = (boolean) in.readValue(Boolean.class.getClassLoader());
	isBufferPriorTimeHr = (boolean) in.readValue(Boolean.class.getClassLoader());
	uniqueKey = in.readString();
	enabled = (boolean) in.readValue(Boolean.class.getClassLoader());
	location = in.readParcelable(MeetingLocation.class.getClassLoader());
	in.readTypedList(questions, MeetingQuestion.CREATOR);
}

public static final Creator<MeetingType> CREATOR = new Creator<MeetingType>()
{
	@Override
	public MeetingType createFromParcel(Parcel in)
	{
		return new MeetingType(in);
	}

	@Override
	public MeetingType[] newArray(int size)
	{
		return new MeetingType[size];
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
	dest.writeString(identifier);
	dest.writeString(name);
	dest.writeInt(estimatedLength);
	dest.writeInt(bufferPrior);
	dest.writeInt(calSlotInterval);
	dest.writeValue(isEstimatedLengthCustom);
	dest.writeValue(isEstimatedLengthTimeHr);
	dest.writeValue(isBufferPriorCustom);
	dest.writeValue(isBufferPriorTimeHr);
	dest.writeString(uniqueKey);
	dest.writeValue(enabled);
	// location may be null; writeParcelable accepts null, and readParcelable then returns null.
	dest.writeParcelable(location, flags);
	dest.writeTypedList(questions);
}
}
