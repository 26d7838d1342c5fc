/*
 * Holds one user identifier together with the list of that user's online session records, each an
 * OnlineUserSessionInfoRealmObject, and SdkGroupRealmObject keeps a list of these. Accessors
 * forward to the realmGet$/realmSet$ pair so Realm's managed proxy can supply the stored values.
 */
package com.belravan.client.sdk.internal.realm.group.sdkGroup;

import io.realm.OnlineUserIdRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class OnlineUserIdRealmObject extends RealmObject implements OnlineUserIdRealmObjectRealmProxyInterface {

    private String identifier;
    /**
     * The field has no initializer, so on an unmanaged instance this list is null until
     * setOnlineSessionInfos is called, and callers that add to it must set one first.
     */
    private RealmList<OnlineUserSessionInfoRealmObject> onlineSessionInfos;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public RealmList<OnlineUserSessionInfoRealmObject> getOnlineSessionInfos() {
        return realmGet$onlineSessionInfos();
    }

    public void setOnlineSessionInfos(RealmList<OnlineUserSessionInfoRealmObject> onlineSessionInfos) {
        realmSet$onlineSessionInfos(onlineSessionInfos);
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public RealmList realmGet$onlineSessionInfos() {
        return onlineSessionInfos;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$onlineSessionInfos(RealmList<OnlineUserSessionInfoRealmObject> onlineSessionInfos) {
        this.onlineSessionInfos = onlineSessionInfos;
    }
}
