package com.belravan.client.sdk.internal.realm;

import io.realm.Realm;

/**
 * This interface is used to call Realm DB from SDK
 */
public interface IRealmDatabaseProxy {

    /**
     * Need return instance of Realm DB
     */
    Realm getRealmInstance();

    /**
     * Clear the SDK DB (Realm)
     */
    void clear();

    /**
     * Runs the given executor against Realm DB
     * @param executor T - means return object of any type
     * @return piece of data from Realm
     */
    <T> T runExecutor(RealmUtils.RealmExecutor<T> executor);
}
