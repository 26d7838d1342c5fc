/*
 * Accessor contract for the two persisted fields; the proxy implements it, and its static helpers
 * cast objects to it to read and write fields.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject;

public interface OnlineUserIdRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public RealmList<OnlineUserSessionInfoRealmObject> realmGet$onlineSessionInfos();
    public void realmSet$onlineSessionInfos(RealmList<OnlineUserSessionInfoRealmObject> value);
}
