/*
 * Lists getter and setter pairs for an SDK group: a String identifier, a long sortOrder, a
 * RealmList of OnlineUserIdRealmObject, and a single linked GroupRealmObject reached through
 * group.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;

public interface SdkGroupRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public long realmGet$sortOrder();
    public void realmSet$sortOrder(long value);
    public RealmList<OnlineUserIdRealmObject> realmGet$onlineUserIds();
    public void realmSet$onlineUserIds(RealmList<OnlineUserIdRealmObject> value);
    public GroupRealmObject realmGet$group();
    public void realmSet$group(GroupRealmObject value);
}
