/*
 * Deletes one group and the records hanging off it inside a single Realm transaction, using the
 * identifier from the DeleteGroupArgs. Children go before parents: the online users' session
 * infos, then the online users, then the group's special infos, then the group row, and the sdk
 * group row last.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.internal.realm.group.GroupRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.SdkGroupRealmObject;

import java.util.Iterator;

import io.realm.Realm;

class DeleteGroupTransaction implements Realm.Transaction {
    final DeleteGroupArgs outer;

    DeleteGroupTransaction(DeleteGroupArgs outer) {
        this.outer = outer;
    }

    @Override
    public void execute(Realm realm) {
        GroupRealmObject groupRef;
        SdkGroupRealmObject sdkGroupRef = realm.where(SdkGroupRealmObject.class).equalTo("identifier", this.outer.groupIdentifier).findFirst();
        if (sdkGroupRef != null) {
            // Session infos are deleted while their owning users still exist, because deleting the
            // user list first would leave them unreachable.
            if (!(sdkGroupRef.getOnlineUserIds() == null || sdkGroupRef.getOnlineUserIds().isEmpty())) {
                Iterator it = sdkGroupRef.getOnlineUserIds().iterator();
                while (it.hasNext()) {
                    OnlineUserIdRealmObject onlineUserRef = (OnlineUserIdRealmObject) it.next();
                    if (onlineUserRef.getOnlineSessionInfos() != null) {
                        onlineUserRef.getOnlineSessionInfos().deleteAllFromRealm();
                    }
                }
                sdkGroupRef.getOnlineUserIds().deleteAllFromRealm();
            }
            groupRef = sdkGroupRef.getGroup();
        } else {
            groupRef = null;
        }
        // Falls back to a lookup by the same identifier when there is no sdk group or the sdk
        // group links no group.
        if (groupRef == null) {
            groupRef = realm.where(GroupRealmObject.class).equalTo("identifier", this.outer.groupIdentifier).findFirst();
        }
        if (groupRef != null) {
            groupRef.getUsersSpecialInfos().deleteAllFromRealm();
            // clear only unlinks the chat bots from the group; the bot objects themselves stay in
            // the Realm.
            groupRef.getChatBots().clear();
            groupRef.removeFromRealm();
        }
        if (sdkGroupRef != null) {
            sdkGroupRef.removeFromRealm();
        }
    }
}
