/*
 * Unsent text per chat, stamped by default with the creation time in epoch milliseconds.
 */
package com.synevik.library

data class DDraftMessage(val chatId: Int, val text: String?, val timestamp: Long = System.currentTimeMillis())
