/*
 * Declares the PureMVC proxy contract for push notifications: registering and unregistering for
 * them, processing a remote notification for a group with a completion listener, and a
 * delayed-notification queue that can be reset or processed against a map of groups.
 * PushNotificationType turns a type text into a constant and back, and the two constant sets group
 * the types handled in the foreground and the incoming-call types.
 */
package com.belravan.client.sdk.internal;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.ChatNotificationsInfo;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.google.common.base.Strings;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.puremvc.java.multicore.interfaces.IProxy;

public interface IUserNotificationsProxy extends IProxy {
  
  String NAME = "UserNotificationsProxy";

  /**
   * Double-brace initialization makes this an anonymous HashSet subclass; the set stays mutable,
   * so anything added to it is seen by every user of the constant.
   */
  Collection<PushNotificationType> PUSH_NOTIFICATION_TYPES_SUPPORTED_IN_FOREGROUND = new HashSet<PushNotificationType>() {{
    add(PushNotificationType.DOORBELL);
    add(PushNotificationType.GROUPWIDE_DOORBELL);
    add(PushNotificationType.TEXT_MESSAGE);
  }};

  /**
   * Shares no member with the foreground set; GETTING_TOGETHER and PLUS_BUD_INCOMING_CALL match
   * the texts user_connected_to_group and user_added_to_group_as_transient, not their constant
   * names.
   */
  Collection<PushNotificationType> INCOMING_CALL_PUSH_NOTIFICATION_TYPES = new HashSet<PushNotificationType>() {{
    add(PushNotificationType.INCOMING_CALL);
    add(PushNotificationType.PLUS_BUD_INCOMING_CALL);
    add(PushNotificationType.GETTING_TOGETHER);
  }};

  interface OnRemoteNotificationProcessedListener {
    void onNotificationProcessed(boolean notificationProcessed);
  }

  interface OnRemoteChatMessageNotificationProcessedListener {
    void onLockCanBeReleased();
    int onNotificationProcessed(boolean notificationProcessed, SdkGroup group, ChatNotificationsInfo notificationsInfo, String message, Bundle userChatInfo, boolean isCurrentGroup, boolean isAppRunningInForegroundAndHasActiveChat);
  }

  void processRemoteNotification(final GroupId groupId, final OnRemoteNotificationProcessedListener remoteNotificationProcessedListener);
  void registerForPushNotifications();
  void unregisterForPushNotifications();
  
  void resetDelayedNotificationsQueue();
  void processNotificationsInQueueWithGroups(Map<GroupId, SdkGroup> groupMap);
  
  /**
   * Each constant carries the text getTypeByKey matches against, and names and texts often differ:
   * TEXT_MESSAGE is push_message and USER_REMOVED_FROM_GROUP is you_were_removed_from_group.
   */
  enum PushNotificationType {

    NOT_DEFINED("not_defined"),
    USER_ADDED_TO_GROUP("user_added_to_group"),
    USER_REMOVED_FROM_GROUP("you_were_removed_from_group"),
    USER_ACCEPTED_INVITATION("user_accepted_invitation"),
    DOORBELL("doorbell"),
    GROUPWIDE_DOORBELL("groupwide_doorbell"),
    TEXT_MESSAGE("push_message"),
    GETTING_TOGETHER("user_connected_to_group"),
    INCOMING_CALL("incoming_call"),
    PLUS_BUD_INCOMING_CALL("user_added_to_group_as_transient"),
    GROUP_WENT_OFFLINE("group_went_offline"),

    GROUP_CHAT_MESSAGE("group_chat_message"),
    GROUP_CHAT_LAST_READ_RECV_MESSAGE_INFO("group_chat_last_msg_info"),

    USER_JOINED_PUBLIC_GROUP_FOR_CREATOR("user_joined_public_group_for_creator"),
    USER_CREATED_PUBLIC_GROUP("user_created_public_group"),
    USER_JOINED_PUBLIC_GROUP("user_joined_public_group"),

    CONTACT_JOINED_BUD_BY_INVITE("contact_joined_bud_by_invite"),

    FRIENDS_WORK_TOGETHER("friends_work_together"),

    FRIEND_REQUEST("friend_request"),
    FRIEND_REQUEST_ACCEPTED("friend_request_accepted"),

    INVITE_CONTACT_JOINED("invited_contact_joined"),
    FRIEND_JOINED("friend_joined"),

    USER_PROFILE("user_profile"),
    SOCIAL("social_object"),

    NOTIFICATION_DIGEST("notification_digest"),
    PAYEE_VERIFICATION_DETAILS_REQUIRED("payee_verification_details_required"),
    PAYMENT_SOURCE_EXPIRING("payment_source_expiring"),
    PAYEE_REJECTED("payee_rejected"),
    UNHANDLED_REVIEW("unhandled_review"),
    REVIEW_VENDOR_SUGGESTION("vendor_suggest"),
    CREATED_VENDOR_WORK_STAT_FOR_FRIENDS("created_vendor_user_work_stat_for_friends"),
    CREATED_VENDOR_WORK_STAT_FOR_VENDOR("created_vendor_user_work_stat_for_vendor"),
    ADD_AS_VENDOR_REQUEST("add_as_vendor_request"),
    ADD_AS_VENDOR_REQUEST_ACCEPTED("add_as_vendor_request_accepted"),
    USER_BECAME_VENDOR("user_became_a_vendor"),
    FRIEND_BECAME_VENDOR("friend_became_a_vendor"),
    NEW_JOB("new_job"),
    FEED_ITEM_COMMENT("feed_item_comment"),
    ASK_ABOUT_VENDORS("ask_about_vendors"),

    PAYMENT_REQUEST("payment_request"),
    INCOMING_PAYMENT("incoming_payment"),
    PAYMENT_REQUEST_DECLINED("payment_request_declined"),
    PAYMENT_REQUEST_MARKED_AS_PAID("payment_request_marked_as_paid"),
    JOIN_COMMUNITY_REQUEST("join_community_request"),
    JOIN_COMMUNITY_REQUEST_APPROVED("join_community_request_approved"),
    INVITE_TO_JOIN_COMMUNITY_REQUEST("invite_to_join_community_request"),

    FOLLOWED_COMMUNITY_FOR_ADMINS("user_followed_community_for_admins"),
    JOINED_COMMUNITY_FOR_ADMINS("user_joined_community_for_admins"),

    // Vendor push notifications for recommendations and reviews
    NEW_RECOMMENDATION_FOR_VENDOR("new_recommendation_for_vendors"),
    NEW_REVIEW_FOR_VENDOR("new_review_for_vendors"),
    DIGEST_RECOMMENDATION("user_push_digest_recommendation"),
    DIGEST_REVIEW("user_push_digest_review"),

    ASSISTANT_WAKE_UP("assistant_wakeup");

    /**
     * Filled in the enum's static initializer, which runs after all constants exist, so values()
     * is complete here. A new constant needs a unique text, or it overwrites the earlier constant
     * in this map.
     */
    private static final Map<String, PushNotificationType> PUSH_NOTIFICATION_TYPES =
        new HashMap<String, PushNotificationType>() {{
          for (PushNotificationType type : PushNotificationType.values()) {
            put(type.typeText, type);
          }
        }};

    private final String typeText;

    /**
     * Case-sensitive lookup of the text; null, empty and unknown keys all give NOT_DEFINED.
     * Example: "doorbell" gives DOORBELL, while "DOORBELL" gives NOT_DEFINED, as does
     * "not_defined" itself.
     */
    public static PushNotificationType getTypeByKey(String key) {
      if (Strings.isNullOrEmpty(key)) {
        return NOT_DEFINED;
      } else {
        final PushNotificationType type = PUSH_NOTIFICATION_TYPES.get(key);
        if (type != null) {
          return type;
        } else {
          return NOT_DEFINED;
        }
      }
    }

    PushNotificationType(final String typeText) {
      this.typeText = typeText;
    }

    @Override
    public String toString() {
      return this.typeText;
    }

  }

}
