/*
 * A plain mutable holder with one untyped list field and no logic of its own.
 */
package com.belravan.client.sdk.internal;

import java.util.List;

/**
 * The contacts a MainDatabaseProxy write hands to its transaction.
 */
class SyncContactsArgs {
    List<?> contacts;
}
