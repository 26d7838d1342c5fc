/*
 * Declares the stored-session contract that a session manager reads and writes. Some values can be
 * read but are changed only through the methods listed.
 */
package com.synevik.library

import com.synevik.library.core.models.user.HCUser

/**
 * The customer's stored session: the user, its user id (name), the customer server id (agentId),
 * the device id (unreadCount, written by setChatId), the last chat (chatId, written by selectAgent)
 * and the current screen (sessionId, written by addTag).
 */
interface ChatSession {
    var user: HCUser?
    var name: String?
    val chatId: Int?
    val sessionId: String?
    var agentId: Int?
    var isBroadcast: Boolean
    val unreadCount: Int
    val status: Pair<Int, Boolean>
    /**
     * Has an empty default body, so implementations may leave it out.
     */
    fun refresh() {}
    fun selectAgent(id: Int?)
    fun addTag(tag: String?)
    fun setChatId(id: Int)
    fun close()
    fun clear(force: Boolean)
}
