/*
 * Realm model row for a named message, with an identifier, a long creation date and a link to a
 * CallAssistantBotRealmObject. Accessors route through realmGet$/realmSet$ like the other
 * assistant models. The bot field is a Realm link to another model object rather than an embedded
 * value, so on a managed row getBot returns the linked row, or null when no bot is set.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantMassMessageRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class CallAssistantMassMessageRealmObject extends RealmObject implements CallAssistantMassMessageRealmObjectRealmProxyInterface {

    private String identifier;
    private String name;

    private long creationDate;
    /**
     * On managed rows this is a link, so edits to the bot row are visible through every message
     * that points to it.
     */
    private CallAssistantBotRealmObject bot;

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

    public long getCreationDate() {
        return realmGet$creationDate();
    }

    public void setCreationDate(long creationDate) {
        realmSet$creationDate(creationDate);
    }

    public CallAssistantBotRealmObject getBot() {
        return realmGet$bot();
    }

    public void setBot(CallAssistantBotRealmObject bot) {
        realmSet$bot(bot);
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
}
