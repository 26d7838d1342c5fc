/*
 * Holds a wildcard-typed user list; no element type is enforced here.
 */
package com.belravan.client.sdk.internal;

import java.util.List;

/**
 * The users a MainDatabaseProxy write hands to its transaction.
 */
class PartialSetupUsersArgs {
    List<?> users;
}
