/*
 * Wraps a GroupRealmObject with its own identifier, a sort position and the list of users
 * currently online in it. This links the group model to OnlineUserIdRealmObject entries, which in
 * turn hold OnlineUserSessionInfoRealmObject sessions. Public accessors forward to the
 * realmGet$/realmSet$ methods so a managed proxy can back them with stored data, and changes to a
 * managed instance need a Realm write transaction.
 */
package com.belravan.client.sdk.internal.realm.group.sdkGroup;

import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SdkGroupRealmObjectRealmProxyInterface;

public class SdkGroupRealmObject extends RealmObject implements SdkGroupRealmObjectRealmProxyInterface {

    private String identifier;
    private GroupRealmObject group;
    /**
     * A plain long with no ordering logic here, so sorting by it is up to the queries that read
     * it, and an unmanaged instance starts at 0.
     */
    private long sortOrder;
    /**
     * Null on an unmanaged instance until it is set, since the field has no initializer.
     */
    private RealmList<OnlineUserIdRealmObject> onlineUserIds;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public GroupRealmObject getGroup() {
        return realmGet$group();
    }

    public void setGroup(GroupRealmObject group) {
        realmSet$group(group);
    }

    public long getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(long sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public RealmList<OnlineUserIdRealmObject> getOnlineUserIds() {
        return realmGet$onlineUserIds();
    }

    public void setOnlineUserIds(RealmList<OnlineUserIdRealmObject> onlineUserIds) {
        realmSet$onlineUserIds(onlineUserIds);
    }

    @Override
    public GroupRealmObject realmGet$group() {
        return group;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public RealmList realmGet$onlineUserIds() {
        return onlineUserIds;
    }

    @Override
    public long realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$group(GroupRealmObject group) {
        this.group = group;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$onlineUserIds(RealmList<OnlineUserIdRealmObject> onlineUserIds) {
        this.onlineUserIds = onlineUserIds;
    }

    @Override
    public void realmSet$sortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }
}
