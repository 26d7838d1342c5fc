/*
 * Stores a chat bot's identifier, display name, ejabberdNickName and picture URL as a Realm model
 * object, with no logic beyond plain accessors. Every public getter and setter delegates to its
 * realmGet$ or realmSet$ twin from the proxy interface, so a managed Realm proxy overriding those
 * can read and write the stored row, while an unmanaged instance keeps the values in these fields.
 */
package com.belravan.client.sdk.internal.realm.user;

import io.realm.ChatBotUserRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A chat bot member of a group, keyed by identifier.
 */
public class ChatBotUserRealmObject extends RealmObject implements ChatBotUserRealmObjectRealmProxyInterface {
    /**
     * All four String fields start as null and accept null or any text; nothing here checks that
     * identifier is unique or non-empty.
     */
    private String identifier;
    private String displayName;
    private String ejabberdNickName;
    private String pictureUrlString;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getEjabberdNickName() {
        return realmGet$ejabberdNickName();
    }

    public void setEjabberdNickName(String ejabberdNickName) {
        realmSet$ejabberdNickName(ejabberdNickName);
    }

    /**
     * Returns the stored text as is; it is not parsed or checked as a URL here.
     */
    public String getPictureUrlString() {
        return realmGet$pictureUrlString();
    }

    public void setPictureUrlString(String pictureUrlString) {
        realmSet$pictureUrlString(pictureUrlString);
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String realmGet$ejabberdNickName() {
        return ejabberdNickName;
    }

    @Override
    public void realmSet$ejabberdNickName(String ejabberdNickName) {
        this.ejabberdNickName = ejabberdNickName;
    }

    @Override
    public String realmGet$pictureUrlString() {
        return pictureUrlString;
    }

    @Override
    public void realmSet$pictureUrlString(String pictureUrlString) {
        this.pictureUrlString = pictureUrlString;
    }
}
