/*
 * Stores one interaction record per row: an identifier, notification and timestamp data, type
 * strings, sender details, message text and menu position. Every public accessor goes through a
 * realmGet$/realmSet$ pair. When the object is managed by Realm, the generated proxy subclass
 * serves the stored column, and the private fields are used only on unmanaged copies. The boolean
 * fields isRead and isMissedCall keep the is prefix in the field and proxy names, while their bean
 * setters are setRead and setMissedCall.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantInteractionRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 *
 * This class is table for io.realm DB environment.
 * This table store user's interactions with bot.
 */
public class CallAssistantInteractionRealmObject extends RealmObject implements CallAssistantInteractionRealmObjectRealmProxyInterface {

    /**
     * String key for the record; no primary-key annotation is declared here, so Realm does not
     * reject two rows with the same identifier.
     */
    private String identifier;

    /**
     * Stored as an int and left at 0 when it is never set.
     */
    private int notificationId;
    /**
     * Long timestamp that stays 0 until setSentTimestamp is called.
     */
    private long sentTimestamp;
    /**
     * Realm names columns after fields, so renaming isRead or isMissedCall changes the stored
     * schema even though the setter names would stay the same.
     */
    private boolean isRead;

    /**
     * Three separate string classifiers stored as free text; no enum or validation applies here,
     * so values must match exactly what the reading code compares against.
     */
    private String type;
    private String botType;
    private String interactionType;

    /**
     * senderIsContact, senderNameOrNumber and senderPhoneNumber are set independently, and nothing
     * in this class keeps them consistent.
     */
    private boolean senderIsContact;
    private String senderNameOrNumber;
    private String senderPhoneNumber;

    private boolean isMissedCall;
    private String text;

    /**
     * Menu position stored as plain string ids: the parent is referenced by an id string rather
     * than a Realm link, so the parent row has to be found by query.
     */
    private String menuId;
    private String menuParentId;
    private boolean afterSessionExpired;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getBotType() {
        return realmGet$botType();
    }

    public void setBotType(String botType) {
        realmSet$botType(botType);
    }

    public String getInteractionType() {
        return realmGet$interactionType();
    }

    public void setInteractionType(String interactionType) {
        realmSet$interactionType(interactionType);
    }

    public boolean isSenderIsContact() {
        return realmGet$senderIsContact();
    }

    public void setSenderIsContact(boolean senderIsContact) {
        realmSet$senderIsContact(senderIsContact);
    }

    public String getSenderNameOrNumber() {
        return realmGet$senderNameOrNumber();
    }

    public void setSenderNameOrNumber(String senderNameOrNumber) {
        realmSet$senderNameOrNumber(senderNameOrNumber);
    }

    public String getSenderPhoneNumber() {
        return realmGet$senderPhoneNumber();
    }

    public void setSenderPhoneNumber(String senderPhoneNumber) {
        realmSet$senderPhoneNumber(senderPhoneNumber);
    }

    public boolean isMissedCall() {
        return realmGet$isMissedCall();
    }

    /**
     * The setter name drops the is prefix that the field and the proxy method keep.
     */
    public void setMissedCall(boolean missedCall) {
        realmSet$isMissedCall(missedCall);
    }

    public boolean isAfterSessionExpired() {
        return realmGet$afterSessionExpired();
    }

    public void setAfterSessionExpired(boolean afterSessionExpired) {
        realmSet$afterSessionExpired(afterSessionExpired);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getMenuId() {
        return realmGet$menuId();
    }

    public void setMenuId(String menuId) {
        realmSet$menuId(menuId);
    }

    public String getMenuParentId() {
        return realmGet$menuParentId();
    }

    public void setMenuParentId(String menuParentId) {
        realmSet$menuParentId(menuParentId);
    }

    public long getSentTimestamp() {
        return realmGet$sentTimestamp();
    }

    public void setSentTimestamp(long sentTimestamp) {
        realmSet$sentTimestamp(sentTimestamp);
    }

    /**
     * This getter shares its name with the field isRead, which Java allows because methods and
     * fields live in separate namespaces.
     */
    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public int getNotificationId() {
        return realmGet$notificationId();
    }

    public void setNotificationId(int notificationId) {
        realmSet$notificationId(notificationId);
    }

    /**
     * From here on, the realmGet$/realmSet$ overrides implement the generated proxy interface; on
     * unmanaged objects they are the only code that touches the fields.
     */
    @Override
    public boolean realmGet$afterSessionExpired() {
        return afterSessionExpired;
    }

    @Override
    public String realmGet$botType() {
        return botType;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$interactionType() {
        return interactionType;
    }

    @Override
    public boolean realmGet$isMissedCall() {
        return isMissedCall;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public String realmGet$menuId() {
        return menuId;
    }

    @Override
    public String realmGet$menuParentId() {
        return menuParentId;
    }

    @Override
    public int realmGet$notificationId() {
        return notificationId;
    }

    @Override
    public boolean realmGet$senderIsContact() {
        return senderIsContact;
    }

    @Override
    public String realmGet$senderNameOrNumber() {
        return senderNameOrNumber;
    }

    @Override
    public String realmGet$senderPhoneNumber() {
        return senderPhoneNumber;
    }

    @Override
    public long realmGet$sentTimestamp() {
        return sentTimestamp;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$afterSessionExpired(boolean afterSessionExpired) {
        this.afterSessionExpired = afterSessionExpired;
    }

    @Override
    public void realmSet$botType(String botType) {
        this.botType = botType;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$interactionType(String interactionType) {
        this.interactionType = interactionType;
    }

    @Override
    public void realmSet$isMissedCall(boolean missedCall) {
        isMissedCall = missedCall;
    }

    @Override
    public void realmSet$isRead(boolean read) {
        isRead = read;
    }

    @Override
    public void realmSet$menuId(String menuId) {
        this.menuId = menuId;
    }

    @Override
    public void realmSet$menuParentId(String menuParentId) {
        this.menuParentId = menuParentId;
    }

    @Override
    public void realmSet$notificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public void realmSet$senderIsContact(boolean senderIsContact) {
        this.senderIsContact = senderIsContact;
    }

    @Override
    public void realmSet$senderNameOrNumber(String senderNameOrNumber) {
        this.senderNameOrNumber = senderNameOrNumber;
    }

    @Override
    public void realmSet$senderPhoneNumber(String senderPhoneNumber) {
        this.senderPhoneNumber = senderPhoneNumber;
    }

    @Override
    public void realmSet$sentTimestamp(long sentTimestamp) {
        this.sentTimestamp = sentTimestamp;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
