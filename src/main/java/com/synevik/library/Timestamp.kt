/*
 * Mutable holder for a Long timestamp that defaults to 0.
 */
package com.synevik.library

class Timestamp(var timestamp: Long = 0L) {

    companion object {
    }
}
