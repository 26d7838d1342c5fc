/*
 * Declares the Realm accessor pairs for a sent mass message record. It holds a string identifier,
 * name, origMessageId and status, long creation and update dates, a linked bot, and a RealmList of
 * user recipients. Unlike the mass message interface, it adds origMessageId, status, recipients
 * and updateDate.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.UserRecipientRealmObject;

public interface CallAssistantMassSentMessageRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$origMessageId();
    public void realmSet$origMessageId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public RealmList<UserRecipientRealmObject> realmGet$recipients();
    public void realmSet$recipients(RealmList<UserRecipientRealmObject> value);
    public long realmGet$creationDate();
    public void realmSet$creationDate(long value);
    public long realmGet$updateDate();
    public void realmSet$updateDate(long value);
    public CallAssistantBotRealmObject realmGet$bot();
    public void realmSet$bot(CallAssistantBotRealmObject value);
}
