package com.belravan.client.sdk.internal.realm;

import io.realm.Realm;

/**
 * Helpers for running work against a Realm instance.
 */
public class RealmUtils {

    public interface RealmExecutor<T> {

        /**
         * The realm instance is closed automatically after executing
         */
        T execute(Realm realm);
    }

    /**
     * Run code against a Realm instance and close the connection with realm after
     */
    public static <T> T runExecutor(IRealmDatabaseProxy realmDatabaseProxy, RealmExecutor<T> executor) {
        // The instance is closed in finally even when execute throws, so executors must not keep
        // or return live objects tied to it.
        Realm realm = null;
        try {
            realm = realmDatabaseProxy.getRealmInstance();
            return executor.execute(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
