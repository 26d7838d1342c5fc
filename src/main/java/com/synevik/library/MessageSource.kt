/*
 * Declares lookups for a chat's user model by id and for the current chat id. Either may be null.
 */
package com.synevik.library

internal interface MessageSource {
    fun getChatById(id: Int): HcUserModel?

    fun getCurrentChatId(): Int?
}
