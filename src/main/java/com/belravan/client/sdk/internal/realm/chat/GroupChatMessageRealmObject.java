/*
 * Stores one group chat message as a Realm record: its text, sender, room, timestamps, status and
 * type strings, media locations, a link to a question object, and lists of extras, mentions and
 * shared contacts, which are the other RealmObject classes in this package. Each public getter and
 * setter forwards to the matching realmGet$/realmSet$ method, and in this class those methods only
 * read or write the private field. Realm's proxy for a managed object overrides those methods, so
 * going through them is what makes a read or write reach the stored row. Callers should therefore
 * use the public accessors and not the fields. Nothing in the class validates or derives a value.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.GroupChatMessageRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class GroupChatMessageRealmObject extends RealmObject implements GroupChatMessageRealmObjectRealmProxyInterface {

    /**
     * Kept as a plain String; nothing in this class creates it or checks that it is unique, so
     * that is up to whoever calls setIdentifier.
     */
    private String identifier;

    private String body;

    private String senderId;

    private String roomJid;

    /**
     * Boxed Long rather than long, so an unset time stays null instead of reading as 0;
     * deliveredDate and readDate below work the same way.
     */
    private Long sentDate;

    private Long deliveredDate;

    private Long readDate;

    private String senderName;

    /**
     * Kept in its raw string form; this class stores whatever string it is given and does no
     * mapping or validation, and the same holds for readStatusRaw, mediaTypeRaw and
     * messageTypeRaw.
     */
    private String deliveryStatusRaw;

    private String readStatusRaw;

    /**
     * Primitive, so an instance on which this was never set reads false rather than null.
     */
    private boolean isChatBotMessage;

    private String localUrl;

    private String serverUrl;

    /**
     * Primitive int, so it reads 0 on a new unmanaged instance; the setter accepts any int,
     * negatives included.
     */
    private int localPathVersion;

    private String mediaTypeRaw;

    private String serverId;

    private String messageTypeRaw;

    /**
     * Single link to another RealmObject; it may be null, and nothing here requires a message to
     * have one.
     */
    private GroupChatMessageQuestionRealmObject question;

    /**
     * On a new unmanaged instance this list is null until a setter assigns one, and so are
     * mentions and sharedContacts; code reading them from such an instance must check for null.
     */
    private RealmList<GroupChatMessageExtraRealmObject> extras;

    private RealmList<GroupChatMessageTextMentionRealmObject> mentions;

    private String sharingUserID;

    private RealmList<GroupChatMessageSharedContactRealmObject> sharedContacts;

    // region Getters and Setters

    public String getIdentifier() {
        // Every public accessor calls realmGet$/realmSet$ instead of using the field directly,
        // because on a managed object Realm's proxy overrides those methods to use the stored row;
        // reading the field directly would see only the local Java value.
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getBody() {
        return realmGet$body();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public String getSenderId() {
        return realmGet$senderId();
    }

    public void setSenderId(String senderId) {
        realmSet$senderId(senderId);
    }

    public String getRoomJid() {
        return realmGet$roomJid();
    }

    public void setRoomJid(String roomJid) {
        realmSet$roomJid(roomJid);
    }

    public Long getSentDate() {
        return realmGet$sentDate();
    }

    public void setSentDate(Long sentDate) {
        realmSet$sentDate(sentDate);
    }

    public Long getDeliveredDate() {
        return realmGet$deliveredDate();
    }

    public void setDeliveredDate(Long deliveredDate) {
        realmSet$deliveredDate(deliveredDate);
    }

    public Long getReadDate() {
        return realmGet$readDate();
    }

    public void setReadDate(Long readDate) {
        realmSet$readDate(readDate);
    }

    public String getSenderName() {
        return realmGet$senderName();
    }

    public void setSenderName(String senderName) {
        realmSet$senderName(senderName);
    }

    public String getDeliveryStatusRaw() {
        return realmGet$deliveryStatusRaw();
    }

    public void setDeliveryStatusRaw(String deliveryStatusRaw) {
        realmSet$deliveryStatusRaw(deliveryStatusRaw);
    }

    public String getReadStatusRaw() {
        return realmGet$readStatusRaw();
    }

    public void setReadStatusRaw(String readStatusRaw) {
        realmSet$readStatusRaw(readStatusRaw);
    }

    public boolean isChatBotMessage() {
        return realmGet$isChatBotMessage();
    }

    /**
     * The setter drops the is prefix while the accessor it calls keeps it; both read and write the
     * same isChatBotMessage field.
     */
    public void setChatBotMessage(boolean chatBotMessage) {
        realmSet$isChatBotMessage(chatBotMessage);
    }

    public String getLocalUrl() {
        return realmGet$localUrl();
    }

    public void setLocalUrl(String localUrl) {
        realmSet$localUrl(localUrl);
    }

    public String getServerUrl() {
        return realmGet$serverUrl();
    }

    public void setServerUrl(String serverUrl) {
        realmSet$serverUrl(serverUrl);
    }

    public int getLocalPathVersion() {
        return realmGet$localPathVersion();
    }

    public void setLocalPathVersion(int localPathVersion) {
        realmSet$localPathVersion(localPathVersion);
    }

    public String getMediaTypeRaw() {
        return realmGet$mediaTypeRaw();
    }

    public void setMediaTypeRaw(String mediaTypeRaw) {
        realmSet$mediaTypeRaw(mediaTypeRaw);
    }

    public String getServerId() {
        return realmGet$serverId();
    }

    public void setServerId(String serverId) {
        realmSet$serverId(serverId);
    }

    public String getMessageTypeRaw() {
        return realmGet$messageTypeRaw();
    }

    public void setMessageTypeRaw(String messageTypeRaw) {
        realmSet$messageTypeRaw(messageTypeRaw);
    }

    public GroupChatMessageQuestionRealmObject getQuestion() {
        return realmGet$question();
    }

    public void setQuestion(GroupChatMessageQuestionRealmObject question) {
        realmSet$question(question);
    }

    /**
     * On an unmanaged instance this hands back the field reference itself, not a copy, so edits to
     * the returned list change this message's extras.
     */
    public RealmList<GroupChatMessageExtraRealmObject> getExtras() {
        return realmGet$extras();
    }

    public void setExtras(RealmList<GroupChatMessageExtraRealmObject> extras) {
        realmSet$extras(extras);
    }

    public RealmList<GroupChatMessageTextMentionRealmObject> getMentions() {
        return realmGet$mentions();
    }

    public void setMentions(RealmList<GroupChatMessageTextMentionRealmObject> mentions) {
        realmSet$mentions(mentions);
    }

    public String getSharingUserID() {
        return realmGet$sharingUserID();
    }

    public void setSharingUserID(String sharingUserID) {
        realmSet$sharingUserID(sharingUserID);
    }

    public RealmList<GroupChatMessageSharedContactRealmObject> getSharedContacts() {
        return realmGet$sharedContacts();
    }

    public void setSharedContacts(RealmList<GroupChatMessageSharedContactRealmObject> sharedContacts) {
        realmSet$sharedContacts(sharedContacts);
    }

    // endregion

    // region Realm proxy accessors

    @Override
    public String realmGet$body() {
        // Here each proxy accessor is a plain field read or write; these methods are the override
        // points that Realm's proxy replaces for managed objects.
        return body;
    }

    @Override
    public Long realmGet$deliveredDate() {
        return deliveredDate;
    }

    @Override
    public String realmGet$deliveryStatusRaw() {
        return deliveryStatusRaw;
    }

    /**
     * Returns the raw RealmList type, which getExtras turns into the typed list through an
     * unchecked conversion; the mentions and sharedContacts accessors do the same.
     */
    @Override
    public RealmList realmGet$extras() {
        return extras;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public boolean realmGet$isChatBotMessage() {
        return isChatBotMessage;
    }

    @Override
    public int realmGet$localPathVersion() {
        return localPathVersion;
    }

    @Override
    public String realmGet$localUrl() {
        return localUrl;
    }

    @Override
    public String realmGet$mediaTypeRaw() {
        return mediaTypeRaw;
    }

    @Override
    public RealmList realmGet$mentions() {
        return mentions;
    }

    @Override
    public String realmGet$messageTypeRaw() {
        return messageTypeRaw;
    }

    @Override
    public GroupChatMessageQuestionRealmObject realmGet$question() {
        return question;
    }

    @Override
    public Long realmGet$readDate() {
        return readDate;
    }

    @Override
    public String realmGet$readStatusRaw() {
        return readStatusRaw;
    }

    @Override
    public String realmGet$roomJid() {
        return roomJid;
    }

    @Override
    public String realmGet$senderId() {
        return senderId;
    }

    @Override
    public String realmGet$senderName() {
        return senderName;
    }

    @Override
    public Long realmGet$sentDate() {
        return sentDate;
    }

    @Override
    public String realmGet$serverId() {
        return serverId;
    }

    @Override
    public String realmGet$serverUrl() {
        return serverUrl;
    }

    @Override
    public RealmList realmGet$sharedContacts() {
        return sharedContacts;
    }

    @Override
    public String realmGet$sharingUserID() {
        return sharingUserID;
    }

    /**
     * Like every setter in this region, it stores the argument as given, null included, with no
     * trimming or checks.
     */
    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$deliveredDate(Long deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    @Override
    public void realmSet$deliveryStatusRaw(String deliveryStatusRaw) {
        this.deliveryStatusRaw = deliveryStatusRaw;
    }

    /**
     * Replaces the whole list reference rather than copying elements into the existing list, so on
     * an unmanaged instance the caller's list becomes this message's list.
     */
    @Override
    public void realmSet$extras(RealmList<GroupChatMessageExtraRealmObject> extras) {
        this.extras = extras;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$isChatBotMessage(boolean isChatBotMessage) {
        this.isChatBotMessage = isChatBotMessage;
    }

    @Override
    public void realmSet$localPathVersion(int localPathVersion) {
        this.localPathVersion = localPathVersion;
    }

    @Override
    public void realmSet$localUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    @Override
    public void realmSet$mediaTypeRaw(String mediaTypeRaw) {
        this.mediaTypeRaw = mediaTypeRaw;
    }

    @Override
    public void realmSet$mentions(RealmList<GroupChatMessageTextMentionRealmObject> mentions) {
        this.mentions = mentions;
    }

    @Override
    public void realmSet$messageTypeRaw(String messageTypeRaw) {
        this.messageTypeRaw = messageTypeRaw;
    }

    /**
     * Replaces the link; passing null drops any question held before.
     */
    @Override
    public void realmSet$question(GroupChatMessageQuestionRealmObject question) {
        this.question = question;
    }

    @Override
    public void realmSet$readDate(Long readDate) {
        this.readDate = readDate;
    }

    @Override
    public void realmSet$readStatusRaw(String readStatusRaw) {
        this.readStatusRaw = readStatusRaw;
    }

    @Override
    public void realmSet$roomJid(String roomJid) {
        this.roomJid = roomJid;
    }

    @Override
    public void realmSet$senderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public void realmSet$senderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public void realmSet$sentDate(Long sentDate) {
        this.sentDate = sentDate;
    }

    @Override
    public void realmSet$serverId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public void realmSet$serverUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public void realmSet$sharedContacts(RealmList<GroupChatMessageSharedContactRealmObject> sharedContacts) {
        this.sharedContacts = sharedContacts;
    }

    /**
     * Each persisted field here has its own realmGet$/realmSet$ pair because the implemented proxy
     * interface declares them, so a new field needs a private field, this pair and the public
     * wrappers.
     */
    @Override
    public void realmSet$sharingUserID(String sharingUserID) {
        this.sharingUserID = sharingUserID;
    }

    // endregion
}
