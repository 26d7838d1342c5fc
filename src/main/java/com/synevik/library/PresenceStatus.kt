/*
 * Four presence states, separating online and offline from two typing states.
 */
package com.synevik.library

enum class PresenceStatus {
    ONLINE, OFFLINE, TYPING, SOMEONE_TYPING
}
