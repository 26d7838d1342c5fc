/*
 * Replaces all stored sync contacts in one Realm transaction: the UserSyncContactRealmObject table
 * is emptied first, then each contact fills a fresh object that is copied in.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.internal.realm.user.UserSyncContactRealmObject;

import java.util.Iterator;

import io.realm.Realm;

class SyncContactsTransaction implements Realm.Transaction {
    final SyncContactsArgs outer;

    SyncContactsTransaction(SyncContactsArgs outer) {
        this.outer = outer;
    }

    @Override
    public void execute(Realm realm) {
        realm.clear(UserSyncContactRealmObject.class);
        Iterator it = this.outer.contacts.iterator();
        while (it.hasNext()) {
            UserContact contact = (UserContact) it.next();
            UserSyncContactRealmObject syncContactObject = new UserSyncContactRealmObject();
            contact.setupSyncRealmObject(syncContactObject, realm);
            // Since the table was just emptied, an update only happens when two contacts in this
            // batch yield the same primary key, and then the later contact wins.
            realm.copyToRealmOrUpdate(syncContactObject);
        }
    }
}
