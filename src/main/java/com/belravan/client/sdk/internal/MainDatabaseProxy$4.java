package com.belravan.client.sdk.internal;

import java.util.List;

/**
 * The contacts a MainDatabaseProxy write hands to its transaction.
 */
class MainDatabaseProxy$4 {
    /**
     * The list's element type is unchecked, and the field starts null until assigned.
     */
    List<?> val$sdkGroupsList;
}
