/*
 * Inside one Realm transaction, calls partiallySetupRealmObject on each User in the args list,
 * going from the last index to the first; an empty list does nothing.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.User;

import io.realm.Realm;

class PartialSetupUsersTransaction implements Realm.Transaction {
    final PartialSetupUsersArgs outer;

    PartialSetupUsersTransaction(PartialSetupUsersArgs outer) {
        this.outer = outer;
    }

    @Override
    public void execute(Realm realm) {
        for (int i = this.outer.users.size() - 1; i >= 0; i--) {
            ((User) this.outer.users.get(i)).partiallySetupRealmObject(realm);
        }
    }
}
