package com.synevik.library.core

import com.google.firebase.messaging.RemoteMessage

/**
 * Tells the host app's push handler which pushes belong to the help desk.
 */
object SyneVikExt {
    /** Help-desk pushes name the organisation they come from. */
    @JvmStatic
    fun isSyneVikMessage(message: RemoteMessage): Boolean = message.data["organization"] != null
}
