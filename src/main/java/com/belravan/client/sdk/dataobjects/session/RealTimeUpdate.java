/*
 * Turns one server-pushed update, given as a key/value map, into a flat object of optional fields.
 * The method from always reads "type" and "timestamp". Only when the type is a known constant does
 * it go on to build the group, user, shared photo, balancer, per-session mute and phone-call
 * state, question and notification fields. ActionType and ChannelType map wire strings to
 * constants by a case-insensitive scan and fall back to their NOT_DEFINED constant. Any key
 * missing from the map leaves its field at the default: null, false, zero, -1 for the reconnect
 * timeout, or an empty transient list.
 */
package com.belravan.client.sdk.dataobjects.session;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.group.BalancerInfo;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupQuestion;
import com.belravan.client.sdk.dataobjects.group.GroupUserSessionState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.group.SharedPhoto;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class RealTimeUpdate {
	/**
	 * Key looked up inside the "extra_data" submap, and read only for user-disconnected updates.
	 */
	public static final String USER_DISCONNECTED_EXTRA_RECONNECT_TIMEOUT = "reconnect_timeout";

	private ActionType type;
	private DateTime updateTime;
	private GroupId groupId;
	private DateTime groupLastOnlineAt;
	private User userInfo;
	private String incomingCallNotificationText;
	private SdkGroup sdkGroup;
	private SharedMediaInfo sharedMediaInfo;
	private BalancerInfo balancerInfo;
	private boolean shouldInvalidateBalancerInfo;
	private String sessionIdentifier;
	private GroupUserState groupUserState;
	private String infoBody;
	/**
	 * -1 means no timeout was given; from also puts -1 back if reading the value throws.
	 */
	private int extraReconnectTimeout = -1;
	private GroupQuestion groupMessageQuestion;
	private String groupMessageQuestionRemovedIdentifier;
	private int unreadNotificationsCount;
	private String autoViewPendingNotificationId;
	private boolean showNotificationsList;
	private boolean hasForcedPaymentNotifications;
	private boolean isNewPaymentRequest;
	/**
	 * Starts as an empty list rather than null, so callers can iterate it when the map carries no
	 * transient notifications; parseTransientInfo replaces the list instead of appending to it.
	 */
	private List<UserNotification> transientNotifications = new ArrayList<>();

	public ActionType getType() {
		return type;
	}

	public void setType(ActionType type) {
		this.type = type;
	}

	public DateTime getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(DateTime updateTime) {
		this.updateTime = updateTime;
	}

	public GroupId getGroupId() {
		return groupId;
	}

	public void setGroupId(GroupId groupId) {
		this.groupId = groupId;
	}

	public DateTime getGroupLastOnlineAt() {
		return groupLastOnlineAt;
	}

	public void setGroupLastOnlineAt(DateTime groupLastOnlineAt) {
		this.groupLastOnlineAt = groupLastOnlineAt;
	}

	public User getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(User userInfo) {
		this.userInfo = userInfo;
	}

	public String getIncomingCallNotificationText() {
		return incomingCallNotificationText;
	}

	public void setIncomingCallNotificationText(String incomingCallNotificationText) {
		this.incomingCallNotificationText = incomingCallNotificationText;
	}

	public SdkGroup getSdkGroup() {
		return sdkGroup;
	}

	public void setSdkGroup(SdkGroup sdkGroup) {
		this.sdkGroup = sdkGroup;
	}

	public SharedMediaInfo getSharedMediaInfo() {
		return sharedMediaInfo;
	}

	public void setSharedMediaInfo(SharedMediaInfo sharedMediaInfo) {
		this.sharedMediaInfo = sharedMediaInfo;
	}

	public BalancerInfo getBalancerInfo() {
		return balancerInfo;
	}

	public void setBalancerInfo(BalancerInfo balancerInfo) {
		this.balancerInfo = balancerInfo;
	}

	public boolean isShouldInvalidateBalancerInfo() {
		return shouldInvalidateBalancerInfo;
	}

	public void setShouldInvalidateBalancerInfo(boolean shouldInvalidateBalancerInfo) {
		this.shouldInvalidateBalancerInfo = shouldInvalidateBalancerInfo;
	}

	public String getSessionIdentifier() {
		return sessionIdentifier;
	}

	public void setSessionIdentifier(String sessionIdentifier) {
		this.sessionIdentifier = sessionIdentifier;
	}

	public GroupUserState getGroupUserState() {
		return groupUserState;
	}

	public void setGroupUserState(GroupUserState groupUserState) {
		this.groupUserState = groupUserState;
	}

	public String getInfoBody() {
		return infoBody;
	}

	public void setInfoBody(String infoBody) {
		this.infoBody = infoBody;
	}

	public int getExtraReconnectTimeout() {
		return extraReconnectTimeout;
	}

	public void setExtraReconnectTimeout(int extraReconnectTimeout) {
		this.extraReconnectTimeout = extraReconnectTimeout;
	}

	public GroupQuestion getGroupMessageQuestion() {
		return groupMessageQuestion;
	}

	public void setGroupMessageQuestion(GroupQuestion groupMessageQuestion) {
		this.groupMessageQuestion = groupMessageQuestion;
	}

	public String getGroupMessageQuestionRemovedIdentifier() {
		return groupMessageQuestionRemovedIdentifier;
	}

	public void setGroupMessageQuestionRemovedIdentifier(String groupMessageQuestionRemovedIdentifier) {
		this.groupMessageQuestionRemovedIdentifier = groupMessageQuestionRemovedIdentifier;
	}

	public int getUnreadNotificationsCount() {
		return unreadNotificationsCount;
	}

	public void setUnreadNotificationsCount(int unreadNotificationsCount) {
		this.unreadNotificationsCount = unreadNotificationsCount;
	}

	public String getAutoViewPendingNotificationId() {
		return autoViewPendingNotificationId;
	}

	public void setAutoViewPendingNotificationId(String autoViewPendingNotificationId) {
		this.autoViewPendingNotificationId = autoViewPendingNotificationId;
	}

	public boolean isShowNotificationsList() {
		return showNotificationsList;
	}

	public void setShowNotificationsList(boolean showNotificationsList) {
		this.showNotificationsList = showNotificationsList;
	}

	public boolean isHasForcedPaymentNotifications() {
		return hasForcedPaymentNotifications;
	}

	public void setHasForcedPaymentNotifications(boolean hasForcedPaymentNotifications) {
		this.hasForcedPaymentNotifications = hasForcedPaymentNotifications;
	}

	public boolean isNewPaymentRequest() {
		return isNewPaymentRequest;
	}

	public void setNewPaymentRequest(boolean newPaymentRequest) {
		isNewPaymentRequest = newPaymentRequest;
	}

	public List<UserNotification> getTransientNotifications() {
		return transientNotifications;
	}

	/**
	 * Swaps the list reference outright, so a later change to the caller's list is seen through
	 * the getter.
	 */
	public void setTransientNotifications(List<UserNotification> transientNotifications) {
		this.transientNotifications = transientNotifications;
	}

	/**
	 * Each constant carries the wire text that getEnum matches against; toString returns that
	 * text.
	 */
	public enum ActionType {
		ACTION_NOT_DEFINED("not_defined"),
		ACTION_USER_ADDED_TO_GROUP("user_added_to_group"),
		ACTION_USER_LEFT_GROUP("user_left_group"),
		ACTION_USER_CONNECTED_TO_GROUP("user_connected_to_group"),
		ACTION_USER_DISCONNECTED_FROM_GROUP("user_disconnected_from_group"),
		ACTION_INVITED_TO_GROUP("you_were_added_to_group"),
		ACTION_REMOVED_FROM_GROUP("you_were_removed_from_group"),
		ACTION_GROUP_DETAILS_UPDATED("group_details_updated"),
		ACTION_GROUP_ENTITY_UPDATED("group_entity_updated"),
		ACTION_GROUP_SHARING_STARTED("media_sharing_start"),
		ACTION_GROUP_SHARING_ENDED("media_sharing_end"),
		ACTION_GROUP_SHARING_PAUSED("media_sharing_pause"),
		ACTION_GROUP_SHARING_RESUMED("media_sharing_resume"),
		ACTION_GROUP_PHOTO_SHARED("media_sharing_photo_shared"),
		ACTION_GROUP_LIVE_VIDEO_SHARED("media_sharing_live_video_shared"),
		ACTION_GROUP_USER_STATE_MUTE_CHANGED("mute_feedback"),
		ACTION_GROUP_USER_STATE_IN_PHONE_CALL_CHANGED("phone_call_feedback"),
		ACTION_GROUP_USER_CONNECT_CALL_STATE_CHANGED("connect_call_state_feedback"),
		ACTION_GROUP_USER_STATES_RESET("reset_feedback"),
		ACTION_INVITED_TO_GROUP_AS_TRANSIENT("you_were_added_to_group_as_transient"),
		ACTION_REMOVED_FROM_GROUP_AS_TRANSIENT("you_were_removed_from_group_as_transient"),
		ACTION_USER_ADDED_TO_GROUP_AS_TRANSIENT("user_added_to_group_as_transient"),
		ACTION_REMOVED_TRANSIENT_USERS_FROM_GROUP("remove_transient_users_from_group"),
		ACTION_GROUP_MESSAGE_QUESTION_CHANGED("question_changed"),
		ACTION_GROUP_MESSAGE_QUESTIONS_ADDED_REMOVED("question_added_and_removed"),
		ACTION_USER_PROFILE_CHANGED("user_profile_changed"),
		ACTION_USER_NOTIFICATIONS_CHANGED("user_notifications_changed"),
		ACTION_TRANSIENT_NOTIFICATIONS_CHANGED("transient_notifications_changed"),
		ACTION_PROFESSIONALS_REFRESH("professionals_list_refresh"),
		ACTION_REFRESH_MAIN_FEED("main_feed_refresh");

		private final String text;

		ActionType(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			// ACTION_NOT_DEFINED prints as the empty string, so getEnum, which returns early on
			// empty input, can never match it in the scan; the input "not_defined" still ends at
			// ACTION_NOT_DEFINED through the fallback.
			if (text.equals("not_defined"))
				return "";
			return text;
		}

		/**
		 * Scans the constants in declaration order and compares their toString ignoring case, so
		 * "USER_LEFT_GROUP" gives ACTION_USER_LEFT_GROUP. Null, empty or unknown text gives
		 * ACTION_NOT_DEFINED and never throws.
		 */
		public static ActionType getEnum(String text) {
			if (Strings.isNullOrEmpty(text))
				return ACTION_NOT_DEFINED;
			for (ActionType item : ActionType.values()) {
				if (item.toString().equalsIgnoreCase(text)) {
					return item;
				}
			}
			return ACTION_NOT_DEFINED;
		}
	}

	/**
	 * Short channel codes that use the same lookup scheme as ActionType; for example "gus" gives
	 * CHANNEL_GROUP_USERS_STATES, and an unknown code gives CHANNEL_NOT_DEFINED.
	 */
	public enum ChannelType {
		CHANNEL_NOT_DEFINED("not_defined"),
		CHANNEL_USERS_GROUPS("UG"),
		CHANNEL_GROUP_PRESENCE("GP"),
		CHANNEL_GROUP_SHARING("GS"),
		CHANNEL_GROUP_USERS_STATES("GUS"),
		CHANNEL_USER_PROFILE("UP"),
		CHANNEL_GROUP_REALTIME("GRT");

		private final String text;

		ChannelType(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			if (text.equals("not_defined"))
				return "";
			return text;
		}

		public static ChannelType getEnum(String text) {
			if (Strings.isNullOrEmpty(text))
				return CHANNEL_NOT_DEFINED;
			for (ChannelType item : ChannelType.values()) {
				if (item.toString().equalsIgnoreCase(text)) {
					return item;
				}
			}
			return CHANNEL_NOT_DEFINED;
		}
	}

	/**
	 * Fields are filled in a fixed order, and later keys can overwrite earlier ones: "group"
	 * replaces the group id from "group_id", and "added_question" replaces "question". Several
	 * later steps also read fields set earlier, such as the session id and the user.
	 */
	public static RealTimeUpdate from(Map<String, Object> map) {
		RealTimeUpdate answer = new RealTimeUpdate();
		answer.setType(ActionType.getEnum(StructContentUtil.getString(map, "type")));
		// The timestamp is parsed whatever the type, so even an unrecognized update keeps its
		// time.
		answer.setUpdateTime(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(map, "timestamp")));

		// For an unknown or missing type the update holds only type and updateTime; every other
		// key in the map is ignored.
		if (answer.getType() != ActionType.ACTION_NOT_DEFINED) {
			String groupIdText = StructContentUtil.getString(map, "group_id");
			if (!Strings.isNullOrEmpty(groupIdText)) {
				GroupId groupId = new GroupId();
				groupId.setIdentifier(groupIdText);
				answer.setGroupId(groupId);
			}
			// Builds a User that holds only the id. A non-empty "group_user" or "user" map below
			// replaces it, and then this id is dropped.
			String userIdText = StructContentUtil.getString(map, "user_id");
			if (!Strings.isNullOrEmpty(userIdText)) {
				UserId userId = new UserId();
				userId.setIdentifier(userIdText);
				User userInfo = new User();
				userInfo.setUserId(userId);
				answer.setUserInfo(userInfo);
			}
			String sessionIdentifier = StructContentUtil.getString(map, "session_id");
			if (!Strings.isNullOrEmpty(sessionIdentifier)) {
				answer.setSessionIdentifier(sessionIdentifier);
			}
			String infoBody = StructContentUtil.getString(map, "body");
			if (!Strings.isNullOrEmpty(infoBody)) {
				answer.setInfoBody(infoBody);
			}
			// A non-empty "group_user" map takes priority over "user"; an empty map counts the
			// same as an absent one.
			Map<String, Object> groupUserInfoMap = StructContentUtil.getMap(map, "group_user");
			if (groupUserInfoMap != null && groupUserInfoMap.size() > 0) {
				User user = User.from(groupUserInfoMap);
				answer.setUserInfo(user);
			} else {
				Map<String, Object> userInfoMap = StructContentUtil.getMap(map, "user");
				if (userInfoMap != null && userInfoMap.size() > 0) {
					User user = User.from(userInfoMap);
					answer.setUserInfo(user);
				}
			}
			// Wraps the parsed group with empty online-id and user-state collections instead of
			// nulls, and copies the group's own id over any id read from "group_id".
			Map<String, Object> groupInfoMap = StructContentUtil.getMap(map, "group");
			if (groupInfoMap != null && groupInfoMap.size() > 0) {
				SdkGroup sdkGroup = new SdkGroup();
				sdkGroup.setGroup(Group.from(groupInfoMap));
				sdkGroup.setOnlineUserIds(new ArrayList<>());
				sdkGroup.setUsersStates(new HashMap<>());
				answer.setSdkGroup(sdkGroup);
				answer.setGroupId(sdkGroup.getGroup().getGroupId());
			}
			// "paused" and "view_args" are read from the top-level map, not from the photo map,
			// and only when a non-empty photo map is present.
			Map<String, Object> photoInfoMap = StructContentUtil.getMap(map, "photo");
			if (photoInfoMap != null && photoInfoMap.size() > 0) {
				SharedMediaInfo mediaInfo = new SharedMediaInfo();
				SharedPhoto sharedPhoto = SharedPhoto.from(photoInfoMap);
				// When the photo map cannot be parsed into a SharedPhoto, the media info is still
				// stored, without a photo or user id.
				if (sharedPhoto != null) {
					mediaInfo.setSharedPhoto(sharedPhoto);
					mediaInfo.setUserId(sharedPhoto.getUserId());
				}
				// Relies on session_id having been read above; if that key was missing, the
				// session id here stays null.
				if (Strings.isNullOrEmpty(mediaInfo.getSessionId())) {
					mediaInfo.setSessionId(answer.getSessionIdentifier());
				}
				Boolean paused = StructContentUtil.getBoolean(map, "paused");
				if (paused != null) {
					mediaInfo.setPaused(paused);
				}
				Map<String, Object> viewArgs = StructContentUtil.getMap(map, "view_args");
				if (viewArgs != null && viewArgs.size() > 0) {
					mediaInfo.setPictureCoordinatesFromArgs(viewArgs);
				}
				answer.setSharedMediaInfo(mediaInfo);
			}
			// Set only when the key is present, so a missing flag leaves the default false.
			Boolean invalidateBalancerInfo = StructContentUtil.getBoolean(map, "invalidate_balancer_info");
			if (invalidateBalancerInfo != null) {
				answer.setShouldInvalidateBalancerInfo(invalidateBalancerInfo);
			}
			Map<String, Object> balancerInfoMap = StructContentUtil.getMap(map, "group_balancer_info");
			// Unlike the other submaps, an empty balancer map is still passed to
			// BalancerInfo.from; only an absent one is skipped.
			if (balancerInfoMap != null) {
				BalancerInfo balancerInfo = BalancerInfo.from(balancerInfoMap);
				answer.setBalancerInfo(balancerInfo);
			}
			String onlineAtRaw = StructContentUtil.getString(map, "group_last_online_at");
			if (!Strings.isNullOrEmpty(onlineAtRaw)) {
				answer.setGroupLastOnlineAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(onlineAtRaw));
			}
			// Must run after the user steps above, because the time is stored on that user; with
			// no user it is dropped.
			String userLastConnectedAtRaw = StructContentUtil.getString(map, "user_last_connected_at");
			if (!Strings.isNullOrEmpty(userLastConnectedAtRaw) && answer.getUserInfo() != null) {
				(answer.getUserInfo()).setLastConnectedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(userLastConnectedAtRaw));
			}
			String incomingCallNotificationText = StructContentUtil.getString(map, "incoming_call_notification_text");
			if (!Strings.isNullOrEmpty(incomingCallNotificationText)) {
				answer.setIncomingCallNotificationText(incomingCallNotificationText);
			}
			// is_muted, in_phone_call and connect_call_state share one GroupUserState, created on
			// first use. It uses the user's id when a user exists, otherwise null.
			Boolean isMuted = StructContentUtil.getBoolean(map, "is_muted");
			if (isMuted != null) {
				if (answer.getGroupUserState() == null)
					answer.setGroupUserState(GroupUserState.defaultUserState(answer.getUserInfo() != null ? answer.getUserInfo().getUserId() : null));
				// Finds the entry for this update's session id, which may be null, and adds a
				// default entry if none exists. This way the mute and phone-call flags from the
				// same update land in the same session entry.
				GroupUserSessionState userSessionState = answer.getGroupUserState().sessionStateBySessionId(answer.getSessionIdentifier());
				if (userSessionState == null) {
					userSessionState = GroupUserSessionState.defaultUserSessionState(answer.getSessionIdentifier());
					answer.getGroupUserState().getSessionStates().add(userSessionState);
				}
				userSessionState.setMuted(isMuted);
			}
			Boolean inPhoneCall = StructContentUtil.getBoolean(map, "in_phone_call");
			if (inPhoneCall != null) {
				if (answer.getGroupUserState() == null)
					answer.setGroupUserState(GroupUserState.defaultUserState(answer.getUserInfo() != null ? answer.getUserInfo().getUserId() : null));
				GroupUserSessionState userSessionState = answer.getGroupUserState().sessionStateBySessionId(answer.getSessionIdentifier());
				if (userSessionState == null) {
					userSessionState = GroupUserSessionState.defaultUserSessionState(answer.getSessionIdentifier());
					answer.getGroupUserState().getSessionStates().add(userSessionState);
				}
				userSessionState.setInPhoneCall(inPhoneCall);
			}
			// The call state applies to the whole user state rather than one session. Only null is
			// checked, so an empty string still reaches ConnectCallState.getEnum.
			String connectCallState = StructContentUtil.getString(map, "connect_call_state");
			if (connectCallState != null) {
				if (answer.getGroupUserState() == null)
					answer.setGroupUserState(GroupUserState.defaultUserState(answer.getUserInfo() != null ? answer.getUserInfo().getUserId() : null));
				answer.getGroupUserState().setCallState(GroupUserState.ConnectCallState.getEnum(connectCallState));
			}
			// The timeout is read only for ACTION_USER_DISCONNECTED_FROM_GROUP when extra_data
			// holds the key. Any exception while reading it, such as a value that is not an
			// integer, leaves -1.
			try {
				Map<String, Object> extraDataMap = StructContentUtil.getMap(map, "extra_data");
				if (extraDataMap != null && !extraDataMap.isEmpty() && answer.getType() == ActionType.ACTION_USER_DISCONNECTED_FROM_GROUP &&
					extraDataMap.get(USER_DISCONNECTED_EXTRA_RECONNECT_TIMEOUT) != null) {
					int timeout = StructContentUtil.getInteger(extraDataMap, USER_DISCONNECTED_EXTRA_RECONNECT_TIMEOUT);
					answer.setExtraReconnectTimeout(timeout);
				}
			} catch (Exception e) {
				answer.setExtraReconnectTimeout(-1);
			}
			Map<String, Object> questionInfoMap = StructContentUtil.getMap(map, "question");
			if (questionInfoMap != null && !questionInfoMap.isEmpty()) {
				GroupQuestion question = GroupQuestion.from(questionInfoMap);
				answer.setGroupMessageQuestion(question);
			}
			// Handled after "question", so when both are present the added question wins.
			// removed_question_id is recorded only on this path and may be null.
			Map<String, Object> addedQuestionInfoMap = StructContentUtil.getMap(map, "added_question");
			if (addedQuestionInfoMap != null && !addedQuestionInfoMap.isEmpty()) {
				GroupQuestion question = GroupQuestion.from(addedQuestionInfoMap);
				answer.setGroupMessageQuestion(question);
				answer.setGroupMessageQuestionRemovedIdentifier(StructContentUtil.getString(map, "removed_question_id"));
			}
			// The four notification fields come from the submap, but is_new_payment_request is
			// read from the top-level map. It is still applied only when the submap is non-empty.
			Map<String, Object> userNotificationsInfoMap = StructContentUtil.getMap(map, "user_notifications_info");
			if (userNotificationsInfoMap != null && !userNotificationsInfoMap.isEmpty()) {
				answer.setUnreadNotificationsCount(StructContentUtil.getInt(userNotificationsInfoMap, "num_unread_notifications"));
				answer.setAutoViewPendingNotificationId(StructContentUtil.getString(userNotificationsInfoMap, "force_user_notif_id"));
				answer.setShowNotificationsList(StructContentUtil.getBool(userNotificationsInfoMap, "show_notification_list"));
				answer.setHasForcedPaymentNotifications(StructContentUtil.getBool(userNotificationsInfoMap, "has_forced_pr_notifications"));
				answer.setNewPaymentRequest(StructContentUtil.getBool(map, "is_new_payment_request"));
			}

			// Passed straight through; parseTransientInfo itself handles a null or empty submap.
			parseTransientInfo(answer, StructContentUtil.getMap(map, "transient_notifications_info"));
		}
		return answer;
	}

	/**
	 * A null or empty map, or a missing or empty "transient_notifications" list, leaves the
	 * target's current list unchanged. Otherwise the list is fully replaced.
	 */
	public static void parseTransientInfo(RealTimeUpdate target, Map<String, Object> map) {
		if (map != null && !map.isEmpty()) {
			List<Map<String, Object>> transientNotifications = StructContentUtil.getListOfMaps(map, "transient_notifications");
			if (transientNotifications != null && !transientNotifications.isEmpty()) {
				// Lists.transform returns a lazy view. Copying it into an ArrayList runs
				// UserNotification.from once per element and detaches the result from the source
				// list.
				List<UserNotification> notifications = Lists.transform(transientNotifications, UserNotification::from);
				target.setTransientNotifications(new ArrayList<>(notifications));
			}
		}
	}
}
