/*
 * Declares a class with no members, state or behavior.
 */
package com.synevik.library

class EmptyPlaceholder
