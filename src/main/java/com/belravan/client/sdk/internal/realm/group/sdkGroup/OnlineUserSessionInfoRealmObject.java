/*
 * Records one online session of a user: a session identifier and the time it connected, kept as a
 * raw string that is not parsed here. Instances are the elements of OnlineUserIdRealmObject's
 * session list, and every accessor goes through the realmGet$/realmSet$ methods, as in the other
 * models.
 */
package com.belravan.client.sdk.internal.realm.group.sdkGroup;

import io.realm.OnlineUserSessionInfoRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

public class OnlineUserSessionInfoRealmObject extends RealmObject
        implements OnlineUserSessionInfoRealmObjectRealmProxyInterface {

    private String sessionIdentifier;
    /**
     * Stored as text, so any date format and ordering rule belong to the code that writes and
     * reads it.
     */
    private String connectOnlineDate;

    public String getSessionIdentifier() {
        return realmGet$sessionIdentifier();
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        realmSet$sessionIdentifier(sessionIdentifier);
    }

    public String getConnectOnlineDate() {
        return realmGet$connectOnlineDate();
    }

    public void setConnectOnlineDate(String connectOnlineDate) {
        realmSet$connectOnlineDate(connectOnlineDate);
    }

    @Override
    public String realmGet$connectOnlineDate() {
        return connectOnlineDate;
    }

    @Override
    public String realmGet$sessionIdentifier() {
        return sessionIdentifier;
    }

    @Override
    public void realmSet$connectOnlineDate(String connectOnlineDate) {
        this.connectOnlineDate = connectOnlineDate;
    }

    @Override
    public void realmSet$sessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }
}
