/*
 * An empty model class with no fields or methods.
 */
package com.belravan.client.sdk.model;

public class Extra {
}
