/*
 * Declares the four String getter and setter pairs that both the chat bot user model and its Realm
 * proxy answer to, so the copy code can cast either one to them.
 */
package io.realm;

public interface ChatBotUserRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$ejabberdNickName();
    public void realmSet$ejabberdNickName(String value);
    public String realmGet$pictureUrlString();
    public void realmSet$pictureUrlString(String value);
}
