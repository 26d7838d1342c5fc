/*
 * Carries one AI chat exchange. Outgoing are the user's message, id, phone, contact details, bot
 * type and chat id. Coming back are the response, an extra welcome text, the remaining answer
 * count and four error flags. toTransientChat and toChat copy the outgoing fields into a map the
 * caller supplies, overwriting any keys already present. The Parcelable pair rebuilds the whole
 * object by reading fields in the order they are written.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

public class CallAssistAIChatData implements Parcelable {
	private String userMessage;
	private String userId;
	private String userPhone;
	private boolean isContact;
	private String contactName;
	/**
	 * Starts as NOT_DEFINED; its toString goes into request maps and parcels, so it must not be
	 * set to null.
	 */
	private CallAssistBot.Type botType = CallAssistBot.Type.NOT_DEFINED;
	private String chatId;
	private String responseMessage;
	private String extraWelcomeMessage;

	/**
	 * -1 until a count is set.
	 */
	private int chatAnswersLeft = -1;
	private boolean errorPartialMessage;
	private boolean errorChatLimitReached;
	private boolean errorChatDailyLimitReached;
	private boolean errorSystemDown;

	public String getUserMessage() {
		return userMessage;
	}

	public void setUserMessage(String userMessage) {
		this.userMessage = userMessage;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public boolean isContact() {
		return isContact;
	}

	public void setContact(boolean contact) {
		isContact = contact;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public CallAssistBot.Type getBotType() {
		return botType;
	}

	public void setBotType(CallAssistBot.Type botType) {
		this.botType = botType;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public int getChatAnswersLeft() {
		return chatAnswersLeft;
	}

	public void setChatAnswersLeft(int chatAnswersLeft) {
		this.chatAnswersLeft = chatAnswersLeft;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public String getExtraWelcomeMessage() {
		return extraWelcomeMessage;
	}

	public void setExtraWelcomeMessage(String extraWelcomeMessage) {
		this.extraWelcomeMessage = extraWelcomeMessage;
	}

	public boolean isErrorPartialMessage() {
		return errorPartialMessage;
	}

	public void setErrorPartialMessage(boolean errorPartialMessage) {
		this.errorPartialMessage = errorPartialMessage;
	}

	public boolean isErrorChatLimitReached() {
		return errorChatLimitReached;
	}

	public void setErrorChatLimitReached(boolean errorChatLimitReached) {
		this.errorChatLimitReached = errorChatLimitReached;
	}

	public boolean isErrorChatDailyLimitReached() {
		return errorChatDailyLimitReached;
	}

	public void setErrorChatDailyLimitReached(boolean errorChatDailyLimitReached) {
		this.errorChatDailyLimitReached = errorChatDailyLimitReached;
	}

	public boolean isErrorSystemDown() {
		return errorSystemDown;
	}

	public void setErrorSystemDown(boolean errorSystemDown) {
		this.errorSystemDown = errorSystemDown;
	}

	/**
	 * errorPartialMessage is left out here, so a partial message alone does not count as a special
	 * error, although resetErrors clears it too.
	 */
	public boolean hasSpecialChatError() {
		return errorChatDailyLimitReached || errorChatLimitReached || errorSystemDown;
	}

	public void resetErrors() {
		setErrorPartialMessage(false);
		setErrorSystemDown(false);
		setErrorChatDailyLimitReached(false);
		setErrorChatLimitReached(false);
	}

	/**
	 * Always a one-element list; Guava's ImmutableList rejects null elements, so responseMessage
	 * must be set before this is called.
	 */
	public List<String> messagesToSend() {
		ImmutableList.Builder<String> b = new ImmutableList.Builder<>();
		b.add(getResponseMessage());
		return b.build();
	}

	/**
	 * user_phone_number and chat_id are added only when non-empty, while user_id and message are
	 * always written, even when null.
	 */
	public void toTransientChat(Map<String, Object> data) {
		data.put("user_id", userId);
		data.put("message", userMessage);
		if (!Strings.isNullOrEmpty(userPhone)) {
			data.put("user_phone_number", userPhone);
		}
		data.put("bot_type", botType.toString());
		if (!Strings.isNullOrEmpty(chatId)) {
			data.put("chat_id", chatId);
		}
	}

	/**
	 * Unlike toTransientChat, user_id is not written and the phone is always written, even when
	 * null or empty; chat_id is still added only when non-empty.
	 */
	public void toChat(Map<String, Object> data) {
		data.put("message", userMessage);
		data.put("user_phone_number", userPhone);
		data.put("bot_type", botType.toString());
		if (!Strings.isNullOrEmpty(chatId)) {
			data.put("chat_id", chatId);
		}
	}

	//--Parcelable interface
	public static final Creator<CallAssistAIChatData> CREATOR = new Creator<CallAssistAIChatData>() {
		// Reads the values in the order writeToParcel writes them; the bot type string goes back
		// through CallAssistBot.Type.getEnum.
		@Override
		public CallAssistAIChatData createFromParcel(Parcel in) {
			CallAssistAIChatData f = new CallAssistAIChatData();
			f.setUserMessage(in.readString());
			f.setUserId(in.readString());
			f.setUserPhone(in.readString());
			f.setContact((Boolean) in.readValue(Boolean.class.getClassLoader()));
			f.setContactName(in.readString());
			f.setBotType(CallAssistBot.Type.getEnum(in.readString()));
			f.setChatId(in.readString());
			f.setChatAnswersLeft(in.readInt());
			f.setResponseMessage(in.readString());
			f.setExtraWelcomeMessage(in.readString());
			f.setErrorPartialMessage((Boolean) in.readValue(Boolean.class.getClassLoader()));
			f.setErrorChatLimitReached((Boolean) in.readValue(Boolean.class.getClassLoader()));
			f.setErrorChatDailyLimitReached((Boolean) in.readValue(Boolean.class.getClassLoader()));
			f.setErrorSystemDown((Boolean) in.readValue(Boolean.class.getClassLoader()));
			return f;
		}

		@Override
		public CallAssistAIChatData[] newArray(int size) {
			return new CallAssistAIChatData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The error flags are written as boxed values and cast back to Boolean when read, so their
	 * order must stay aligned with createFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userMessage);
		dest.writeString(userId);
		dest.writeString(userPhone);
		dest.writeValue(isContact);
		dest.writeString(contactName);
		dest.writeString(botType.toString());
		dest.writeString(chatId);
		dest.writeInt(chatAnswersLeft);
		dest.writeString(responseMessage);
		dest.writeString(extraWelcomeMessage);
		dest.writeValue(errorPartialMessage);
		dest.writeValue(errorChatLimitReached);
		dest.writeValue(errorChatDailyLimitReached);
		dest.writeValue(errorSystemDown);
	}
}
