/*
 * Realm model row for a sent message: identifier, name, status text, creation and update dates,
 * recipient list, bot link, and the identifier of an originating message. recipients is a
 * RealmList of UserRecipientRealmObject, which is a to-many link, and bot is a to-one link. Both
 * are reached through realmGet$/realmSet$, so a managed proxy can serve them from the database.
 * origMessageId refers to another message by string id rather than by link.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantMassSentMessageRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CallAssistantMassSentMessageRealmObject extends RealmObject implements CallAssistantMassSentMessageRealmObjectRealmProxyInterface {

    private String identifier;
    private String name;
    /**
     * Free-form status string; this class enforces no set of allowed values.
     */
    private String status;

    private long creationDate;
    /**
     * Set independently of creationDate; nothing here keeps it at or after creationDate.
     */
    private long updateDate;
    /**
     * To-many link; on a managed row the list is live, so adding or removing elements needs a
     * Realm write transaction.
     */
    private RealmList<UserRecipientRealmObject> recipients;

    private CallAssistantBotRealmObject bot;

    /**
     * Refers to the other message by id string, so that message is found by query, not by
     * navigation.
     */
    private String origMessageId;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public long getCreationDate() {
        return realmGet$creationDate();
    }

    public void setCreationDate(long creationDate) {
        realmSet$creationDate(creationDate);
    }

    public long getUpdateDate() {
        return realmGet$updateDate();
    }

    public void setUpdateDate(long updateDate) {
        realmSet$updateDate(updateDate);
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it affect this row's
     * recipients.
     */
    public RealmList<UserRecipientRealmObject> getRecipients() {
        return realmGet$recipients();
    }

    /**
     * Replaces the whole list; on an unmanaged object the given list instance is stored as it is.
     */
    public void setRecipients(RealmList<UserRecipientRealmObject> recipients) {
        realmSet$recipients(recipients);
    }

    public CallAssistantBotRealmObject getBot() {
        return realmGet$bot();
    }

    public void setBot(CallAssistantBotRealmObject bot) {
        realmSet$bot(bot);
    }

    public String getOrigMessageId() {
        return realmGet$origMessageId();
    }

    public void setOrigMessageId(String origMessageId) {
        realmSet$origMessageId(origMessageId);
    }

    @Override
    public CallAssistantBotRealmObject realmGet$bot() {
        return bot;
    }

    @Override
    public long realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$origMessageId() {
        return origMessageId;
    }

    @Override
    public RealmList realmGet$recipients() {
        return recipients;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public long realmGet$updateDate() {
        return updateDate;
    }

    @Override
    public void realmSet$bot(CallAssistantBotRealmObject bot) {
        this.bot = bot;
    }

    @Override
    public void realmSet$creationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$origMessageId(String origMessageId) {
        this.origMessageId = origMessageId;
    }

    @Override
    public void realmSet$recipients(RealmList<UserRecipientRealmObject> recipients) {
        this.recipients = recipients;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$updateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
