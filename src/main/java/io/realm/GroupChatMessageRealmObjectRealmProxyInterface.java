/*
 * Declares a getter and setter pair for each field of a group chat message, covering identity,
 * sender, timestamps, status and type strings, content locations, and links to mention, shared
 * contact, question and extra objects.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject;

public interface GroupChatMessageRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$senderId();
    public void realmSet$senderId(String value);
    public String realmGet$senderName();
    public void realmSet$senderName(String value);
    /**
     * Mentions are a RealmList of linked objects, replaced as a whole list through the setter.
     */
    public RealmList<GroupChatMessageTextMentionRealmObject> realmGet$mentions();
    public void realmSet$mentions(RealmList<GroupChatMessageTextMentionRealmObject> value);
    /**
     * The three dates are boxed Long values, so each may be null, unlike the int and boolean
     * fields further down.
     */
    public Long realmGet$sentDate();
    public void realmSet$sentDate(Long value);
    public Long realmGet$readDate();
    public void realmSet$readDate(Long value);
    public Long realmGet$deliveredDate();
    public void realmSet$deliveredDate(Long value);
    public String realmGet$serverId();
    public void realmSet$serverId(String value);
    public String realmGet$messageTypeRaw();
    public void realmSet$messageTypeRaw(String value);
    public String realmGet$readStatusRaw();
    public void realmSet$readStatusRaw(String value);
    public String realmGet$deliveryStatusRaw();
    public void realmSet$deliveryStatusRaw(String value);
    public String realmGet$localUrl();
    public void realmSet$localUrl(String value);
    public String realmGet$serverUrl();
    public void realmSet$serverUrl(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$mediaTypeRaw();
    public void realmSet$mediaTypeRaw(String value);
    public String realmGet$sharingUserID();
    public void realmSet$sharingUserID(String value);
    /**
     * Shared contacts, like mentions and extras, are a RealmList, so one message can hold several
     * of them.
     */
    public RealmList<GroupChatMessageSharedContactRealmObject> realmGet$sharedContacts();
    public void realmSet$sharedContacts(RealmList<GroupChatMessageSharedContactRealmObject> value);
    /**
     * question is a single linked object rather than a list, so a message refers to at most one
     * question.
     */
    public GroupChatMessageQuestionRealmObject realmGet$question();
    public void realmSet$question(GroupChatMessageQuestionRealmObject value);
    public RealmList<GroupChatMessageExtraRealmObject> realmGet$extras();
    public void realmSet$extras(RealmList<GroupChatMessageExtraRealmObject> value);
    /**
     * localPathVersion and isChatBotMessage are primitives and therefore always carry a value.
     */
    public int realmGet$localPathVersion();
    public void realmSet$localPathVersion(int value);
    public String realmGet$roomJid();
    public void realmSet$roomJid(String value);
    public boolean realmGet$isChatBotMessage();
    public void realmSet$isChatBotMessage(boolean value);
}
