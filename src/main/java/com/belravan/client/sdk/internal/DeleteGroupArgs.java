/*
 * Carries one group identifier in a plain, mutable, package-private field.
 */
package com.belravan.client.sdk.internal;

/**
 * The group a MainDatabaseProxy delete hands to its transaction.
 */
class DeleteGroupArgs {
    String groupIdentifier;
}
