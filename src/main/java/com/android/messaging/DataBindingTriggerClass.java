/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.android.messaging;

public class DataBindingTriggerClass {
}
