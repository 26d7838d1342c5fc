/*
 * Declares the Realm accessor pairs for a mass message record: string identifier and name, a long
 * creationDate, and one linked bot object, each read through realmGet$ and written through
 * realmSet$.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;

public interface CallAssistantMassMessageRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$creationDate();
    public void realmSet$creationDate(long value);
    public CallAssistantBotRealmObject realmGet$bot();
    public void realmSet$bot(CallAssistantBotRealmObject value);
}
