/*
 * Realm migration whose migrate step changes nothing for any pair of versions.
 */
package com.belravan.client.sdk.internal.modules.chat;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class BudMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
