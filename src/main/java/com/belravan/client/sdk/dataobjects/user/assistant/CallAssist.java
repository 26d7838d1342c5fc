/*
 * Holds the saved state of one assistant conversation for a phone number: the current step tree,
 * the sub-step index, the pause and finish flags, the bot kind and id, and the AI chat counters
 * and once-only flags. State enters from a stored string-keyed map through from(), which reads the
 * same keys that toPreferenceMap() writes. It also enters from a Parcel through CREATOR, which
 * reads the fields in exactly the order writeToParcel writes them. setChatId(null) clears the AI
 * flags and answer counter, so both readers call it before restoring those flags.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

public class CallAssist implements Parcelable {
	private String number;
	private String userName;
	private CallAssistStep lastStep;
	/**
	 * -1 marks that no sub-step index is stored; from() falls back to -1 when the key is missing.
	 */
	private int subStepLastIndex = -1;
	private String lastSpecialMessage;
	private boolean isPaused;
	private boolean isFinished;
	private DateTime startDate;
	private long lastMessageSentTime;
	private String lastSendingMessage;
	private Type type = Type.DEFAULT;
	private CallAssistBot.Type botType = CallAssistBot.Type.SMS;
	private String botId;
	private String chatId;
	private boolean inAIMode;
	private boolean hasSentDelayMsgOnce;
	private boolean hasSentAIFooterOnce;
	private boolean hasSentLimitMsgOnce;
	private boolean addedToQueueDelayMsg;
	/**
	 * -1 is the value when nothing is stored, and setChatId(null) puts it back to -1.
	 */
	private int chatAIAnswersLeft = -1;

	/**
	 * Kept as a long, but from() reads it as a double and casts it back.
	 */
	private long lastUsedOffHoursTimeSlotEnd;

	public final static String MISSING_CALL_FROM_CONTACT_KEY = "missingCC";
	public final static String MISSING_CALL_FROM_NON_CONTACT_KEY = "missingCNC";

	public final static String VIEWED_ASSISTANT_ACTIONS = "viewedAA";
	public final static String WHEN_CONTACT_SENDS_HI_KEY = "contactHi";
	public final static String WHEN_NON_CONTACT_SENDS_HI_KEY = "noncontactHi";
	public final static String ASSISTANT_UNRECOGNIZED_COUNTER = "assistantUC";
	public final static String ASSISTANT_WELCOME_SENT = "assistantWS";

	/**
	 * number stays null until set; equals and hashCode call methods on number, so it must be set
	 * before comparing or hashing.
	 */
	public CallAssist() {
		this(null);
	}

	public CallAssist(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public CallAssistStep getLastStep() {
		return lastStep;
	}

	public void setLastStep(CallAssistStep lastStep) {
		this.lastStep = lastStep;
	}

	public int getSubStepLastIndex() {
		return subStepLastIndex;
	}

	public void setSubStepLastIndex(int subStepLastIndex) {
		this.subStepLastIndex = subStepLastIndex;
	}

	public String getLastSpecialMessage() {
		return lastSpecialMessage;
	}

	public void setLastSpecialMessage(String lastSpecialMessage) {
		this.lastSpecialMessage = lastSpecialMessage;
	}

	public String getLastSendingMessage() {
		return lastSendingMessage;
	}

	public void setLastSendingMessage(String lastSendingMessage) {
		this.lastSendingMessage = lastSendingMessage;
	}

	public long getLastUsedOffHoursTimeSlotEnd() {
		return lastUsedOffHoursTimeSlotEnd;
	}

	public void setLastUsedOffHoursTimeSlotEnd(long lastUsedOffHoursTimeSlotEnd) {
		this.lastUsedOffHoursTimeSlotEnd = lastUsedOffHoursTimeSlotEnd;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public CallAssistBot.Type getBotType() {
		return botType;
	}

	public void setBotType(CallAssistBot.Type botType) {
		this.botType = botType;
	}

	public String getBotId() {
		return botId;
	}

	public void setBotId(String botId) {
		this.botId = botId;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}

	public long getLastMessageSentTime() {
		return lastMessageSentTime;
	}

	public void setLastMessageSentTime(long lastMessageSentTime) {
		this.lastMessageSentTime = lastMessageSentTime;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	public boolean isFinished() {
		return isFinished;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
		// So a later chat starts from a clean state: the answer count returns to -1 and all four
		// once-only flags return to false. inAIMode is left unchanged.
		if (chatId == null) {
			// reset the stuff bellow when the chatId is null
			chatAIAnswersLeft = -1;
			hasSentAIFooterOnce = false;
			hasSentDelayMsgOnce = false;
			addedToQueueDelayMsg = false;
			hasSentLimitMsgOnce = false;
		}
	}

	public boolean isInAIMode() {
		return inAIMode;
	}

	public void setInAIMode(boolean inAIMode) {
		this.inAIMode = inAIMode;
	}

	public boolean isHasSentDelayMsgOnce() {
		return hasSentDelayMsgOnce;
	}

	public void setHasSentDelayMsgOnce(boolean hasSentDelayMsgOnce) {
		this.hasSentDelayMsgOnce = hasSentDelayMsgOnce;
	}

	public boolean getAddedToQueueDelayMsg() {
		return addedToQueueDelayMsg;
	}

	public void setAddedToQueueDelayMsg(boolean addedToQueueDelayMsg) {
		this.addedToQueueDelayMsg = addedToQueueDelayMsg;
	}

	public boolean isHasSentLimitMsgOnce() {
		return hasSentLimitMsgOnce;
	}

	public void setHasSentLimitMsgOnce(boolean hasSentLimitMsgOnce) {
		this.hasSentLimitMsgOnce = hasSentLimitMsgOnce;
	}

	public boolean isHasSentAIFooterOnce() {
		return hasSentAIFooterOnce;
	}

	public void setHasSentAIFooterOnce(boolean hasSentAIFooterOnce) {
		this.hasSentAIFooterOnce = hasSentAIFooterOnce;
	}

	public int getChatAIAnswersLeft() {
		return chatAIAnswersLeft;
	}

	public void setChatAIAnswersLeft(int chatAIAnswersLeft) {
		this.chatAIAnswersLeft = chatAIAnswersLeft;
	}

	/**
	 * Returns null for a null or empty map; otherwise builds a new instance key by key, with bot
	 * fields resolved first because step id conversion needs them.
	 */
	public static CallAssist from(Map<String, Object> data, CallAssistBot.Type defaultType) {
		if (data == null || data.isEmpty())
			return null;

		CallAssist r = new CallAssist();
		r.setNumber(StructContentUtil.getString(data, "number"));
		r.setUserName(StructContentUtil.getString(data, "user_name"));
		r.setLastSpecialMessage(StructContentUtil.getString(data, "message"));
		r.setLastSendingMessage(StructContentUtil.getString(data, "s_msg"));

		String startRootKey = StructContentUtil.getString(data, "start");
		String detectedParentId = StructContentUtil.getString(data, "parentId");
		Map<String, Object> stepsRootMap = StructContentUtil.getMap(data, "steps");

		// type logic
		CallAssistBot.Type botType = CallAssistBot.Type.getEnum(StructContentUtil.getString(data, "bot_type"));
		r.setBotType(botType);
		r.setBotId(StructContentUtil.getString(data, "bot_id"));
		// A stored bot type that resolves to NOT_DEFINED is replaced with the caller's
		// defaultType, and that resolved value drives the id conversion below.
		if (r.getBotType() == CallAssistBot.Type.NOT_DEFINED) {
			r.setBotType(defaultType);
		}

		botType = r.getBotType();
		String botId = r.getBotId();

		// The step tree is rebuilt only when the steps map holds the start key in its stored form;
		// the start and parent ids are converted with the bot type and id only after that check
		// passes.
		if (stepsRootMap != null && stepsRootMap.containsKey(startRootKey)) {
			startRootKey = CallAssistStep.convertId(startRootKey, botType, botId);
			detectedParentId = CallAssistStep.convertId(detectedParentId, botType, botId);
			r.setLastStep(CallAssistStep.from(stepsRootMap, startRootKey, detectedParentId));
		}

		Integer subStepIndex = StructContentUtil.getIntegerFromIntString(data, "last_step_sub_index");
		// A missing or unparsable index leaves -1, the same value as a fresh instance.
		r.setSubStepLastIndex(subStepIndex == null ? -1 : subStepIndex);
		r.setPaused(StructContentUtil.getBool(data, "is_paused"));
		r.setFinished(StructContentUtil.getBool(data, "is_finished"));
		// A stored value is read as a double and cast, which drops any fractional part.
		r.setLastUsedOffHoursTimeSlotEnd((long) StructContentUtil.getDoubleValue(data, "l_u_offhours"));

		String onStringType = StructContentUtil.getString(data, "type");
		Type type = Type.getEnum(onStringType);
		r.setType(type);

		// Must run before the AI flags below: when chat_id is absent, setChatId(null) resets them,
		// and the lines that follow then restore the stored values.
		r.setChatId(StructContentUtil.getString(data, "chat_id"));
		boolean inAIMode = StructContentUtil.getBool(data, "ai_mode");
		r.setInAIMode(inAIMode);

		r.hasSentDelayMsgOnce = StructContentUtil.getBool(data, "ai_d_once");
		r.addedToQueueDelayMsg = StructContentUtil.getBool(data, "ai_a_d_m_q");
		r.hasSentAIFooterOnce = StructContentUtil.getBool(data, "ai_f_once");
		r.hasSentLimitMsgOnce = StructContentUtil.getBool(data, "ai_l_once");
		Integer answersLeft = StructContentUtil.getIntegerFromIntString(data, "ai_c_a_left");
		answersLeft = answersLeft == null ? -1 : answersLeft;
		r.setChatAIAnswersLeft(answersLeft);

		// The second argument 0 matches the one toPreferenceMap passes to
		// stringFromCustomDateTime, so dates written there parse the same way here.
		DateTime date = ApiConfiguration.parseCustomDateTimeFromString(StructContentUtil.getString(data, "start_at"), 0);
		r.setStartDate(date);
		r.setLastMessageSentTime((long) StructContentUtil.getDoubleValue(data, "last_sent"));

		return r;
	}

	/**
	 * Writes the keys that from() reads. Most booleans become "true"/"false" strings, but
	 * ai_a_d_m_q is written as a Boolean and the numeric fields as numbers. type and botType must
	 * be non-null because toString is called on them.
	 */
	public Map<String, Object> toPreferenceMap() {
		Map<String, Object> preferenceMap = new HashMap<>();
		preferenceMap.put("number", number);
		preferenceMap.put("user_name", userName);
		preferenceMap.put("message", lastSpecialMessage);
		preferenceMap.put("s_msg", lastSendingMessage);

		// With no current step, the start, parentId and steps keys are left out, and from() then
		// leaves lastStep null.
		if (lastStep != null) {
			String startRootKey = CallAssistStep.getIdOriginalNumber(lastStep.getIdentifier());
			preferenceMap.put("start", startRootKey);

			Map<String, Object> stepsRootMap = new HashMap<>();
			preferenceMap.put("parentId", CallAssistStep.getIdOriginalNumber(lastStep.getParentId()));
			// The same stepsRootMap is handed to the step so it can add entries to it, and the
			// step's own map is stored under the start key.
			stepsRootMap.put(startRootKey, lastStep.toCallAssistStepMap(stepsRootMap));
			preferenceMap.put("steps", stepsRootMap);
		}

		preferenceMap.put("last_step_sub_index", subStepLastIndex);
		preferenceMap.put("is_paused", isPaused ? "true" : "false");
		preferenceMap.put("is_finished", isFinished ? "true" : "false");
		preferenceMap.put("type", type.toString());
		preferenceMap.put("bot_type", botType.toString());
		preferenceMap.put("bot_id", botId);
		preferenceMap.put("start_at", ApiConfiguration.stringFromCustomDateTime(startDate, 0));
		preferenceMap.put("last_sent", lastMessageSentTime);
		preferenceMap.put("l_u_offhours", lastUsedOffHoursTimeSlotEnd);
		preferenceMap.put("chat_id", chatId);
		preferenceMap.put("ai_mode", inAIMode ? "true" : "false");
		preferenceMap.put("ai_d_once", hasSentDelayMsgOnce ? "true" : "false");
		preferenceMap.put("ai_a_d_m_q", addedToQueueDelayMsg);
		preferenceMap.put("ai_l_once", hasSentLimitMsgOnce ? "true" : "false");
		preferenceMap.put("ai_f_once", hasSentAIFooterOnce ? "true" : "false");
		preferenceMap.put("ai_c_a_left", chatAIAnswersLeft);

		return preferenceMap;
	}

	/**
	 * Equality uses only number and lastSpecialMessage, which are the same two fields hashCode
	 * mixes, so equal objects hash alike.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		CallAssist that = (CallAssist) o;
		if (!number.equals(that.number))
			return false;
		return Objects.equals(lastSpecialMessage, that.lastSpecialMessage);
	}

	@Override
	public int hashCode() {
		int result = number.hashCode();
		result = 31 * result + (lastSpecialMessage != null ? lastSpecialMessage.hashCode() : 0);
		return result;
	}

	/**
	 * Uses Android's PhoneNumberUtils.stripSeparators, which drops separator characters and keeps
	 * the dialable ones.
	 */
	public String strippedPhoneNumber() {
		return stripSeparators(getNumber());
	}

	public static String stripSeparators(String number) {
		return PhoneNumberUtils.stripSeparators(number);
	}

	/**
	 * The deadline is local midnight at the start of startDate's day plus nowDifferencesMillis.
	 * The remaining seconds are rounded to an int, so the test is effectively "≤ 0". Example: 0.4
	 * s left rounds to 0, which counts as expired; 0.6 s rounds to 1, which does not. startDate
	 * must be non-null.
	 */
	public boolean isExpired(long nowDifferencesMillis) {
		float secondsDiff = (nowDifferencesMillis + startDate.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay()
				.getMillis() - DateTimeUtils.currentTimeMillis()) / 1000.0f;
		return Math.round(secondsDiff) <= 0.02f;
	}

	/**
	 * Same test, but measured from the exact start instant instead of the start of its day. For
	 * example, with nowDifferencesMillis = 60000 it expires one minute after the start.
	 */
	public boolean isExpiredDebug(long nowDifferencesMillis) {
		float secondsDiff = (nowDifferencesMillis + startDate.withZone(DateTimeZone.getDefault()).getMillis()
				- DateTimeUtils.currentTimeMillis()) / 1000.0f;
		return Math.round(secondsDiff) <= 0.02f;
	}

	//--Parcelable interface
	public static final Creator<CallAssist> CREATOR = new Creator<CallAssist>() {
		// Reads the fields in the exact order writeToParcel writes them, so any field added,
		// removed or moved must change in both places.
		@Override
		public CallAssist createFromParcel(Parcel in) {
			CallAssist f = new CallAssist();
			f.setNumber(in.readString());
			f.setUserName(in.readString());
			f.setLastSpecialMessage(in.readString());
			f.setLastStep((CallAssistStep) in.readParcelable(CallAssistStep.class.getClassLoader()));
			f.setSubStepLastIndex(in.readInt());
			f.setPaused((Boolean) in.readValue(Boolean.class.getClassLoader()));
			f.setFinished((Boolean) in.readValue(Boolean.class.getClassLoader()));
			f.setStartDate((DateTime) in.readSerializable());
			f.setType(Type.getEnum(in.readString()));
			f.setBotType(CallAssistBot.Type.getEnum(in.readString()));
			f.setBotId(in.readString());
			f.setLastMessageSentTime(in.readLong());
			f.setLastUsedOffHoursTimeSlotEnd(in.readLong());
			f.setLastSendingMessage(in.readString());
			// Runs before the AI flags and the answer counter are read, so the reset that a null
			// chat id triggers cannot erase the values restored after it.
			f.setChatId(in.readString());
			f.setInAIMode((Boolean) in.readValue(Boolean.class.getClassLoader()));
			f.hasSentDelayMsgOnce = (Boolean) in.readValue(Boolean.class.getClassLoader());
			f.setAddedToQueueDelayMsg((Boolean) in.readValue(Boolean.class.getClassLoader()));
			f.hasSentAIFooterOnce = (Boolean) in.readValue(Boolean.class.getClassLoader());
			f.chatAIAnswersLeft = in.readInt();
			f.hasSentLimitMsgOnce = (Boolean) in.readValue(Boolean.class.getClassLoader());
			return f;
		}

		@Override
		public CallAssist[] newArray(int size) {
			return new CallAssist[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * type and botType are written as their strings and resolved again with getEnum when read, so
	 * both must be non-null here.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(number);
		dest.writeString(userName);
		dest.writeString(lastSpecialMessage);
		dest.writeParcelable(lastStep, flags);
		dest.writeInt(subStepLastIndex);
		dest.writeValue(isPaused);
		dest.writeValue(isFinished);
		dest.writeSerializable(startDate);
		dest.writeString(type.toString());
		dest.writeString(botType.toString());
		dest.writeString(botId);
		dest.writeLong(lastMessageSentTime);
		dest.writeLong(lastUsedOffHoursTimeSlotEnd);
		dest.writeString(lastSendingMessage);
		dest.writeString(chatId);
		dest.writeValue(inAIMode);
		dest.writeValue(hasSentDelayMsgOnce);
		dest.writeValue(addedToQueueDelayMsg);
		dest.writeValue(hasSentAIFooterOnce);
		dest.writeInt(chatAIAnswersLeft);
		dest.writeValue(hasSentLimitMsgOnce);
	}

	/**
	 * Each constant's string serves three uses: Gson's JSON name, the value toString returns, and
	 * the text that getEnum matches.
	 */
	public enum Type {
		@SerializedName("default") DEFAULT("default"),
		@SerializedName("whatsapp") WHATSAPP("whatsapp"),
		@SerializedName("whatsapp_business") WHATSAPP_BUSINESS("whatsapp_business"),
		@SerializedName("telegram") TELEGRAM("telegram"),
		@SerializedName("fb_messenger") FB_MESSENGER("fb_messenger"),
		@SerializedName("fb_messenger_lite") FB_MESSENGER_LITE("fb_messenger_lite"),
		@SerializedName("instagram") INSTAGRAM("instagram");

		String type;

		Type(String type) {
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
		 * Matching ignores case, and null, empty or unknown text gives DEFAULT. Example:
		 * "WhatsApp" gives WHATSAPP, while "signal" gives DEFAULT.
		 */
		public static Type getEnum(String type) {
			if (Strings.isNullOrEmpty(type)) {
				return DEFAULT;
			}
			for (Type t : values()) {
				if (t.toString().equalsIgnoreCase(type)) {
					return t;
				}
			}
			return DEFAULT;
		}
	}
}
