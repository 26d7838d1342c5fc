/*
 * Turns the first argument of a socket event into ChatData with the repository's Gson and passes
 * it to the onChatDeleted method of every live registered listener.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.synevik.library.ChatData
import com.synevik.library.Logger
import io.socket.emitter.Emitter

internal class ChatEventListener(
    private val eventName: String,
    private val jsonKey: String?,
    private val gsonSource: SocketRepository,
    private val repository: SocketRepository
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        if (args.isEmpty()) {
            Logger.log("HCSocketRepository", "$eventName: can't retrieve message")
            return
        }

        val jsonArg = args[0].toString()
        Logger.log("HCSocketRepository", "$eventName: $jsonArg")

        // With a jsonKey, the payload is kept whole only if it parses as a JSON object containing
        // that key, otherwise the event is dropped; Gson throws if the payload is not a JSON
        // object.
        val json = if (jsonKey != null) {
            JsonParser.parseString(jsonArg)?.asJsonObject?.let {
                if (it.has(jsonKey)) it.toString() else null
            }
        } else {
            jsonArg
        } ?: return

        val chat = gsonSource.gson.fromJson<ChatData>(
            json,
            object : TypeToken<ChatData>() {}.type
        )

        // The dispatching flag stays raised for the whole loop, and dispatchPendingListeners runs
        // only after it is lowered.
        repository.dispatching = true
        repository.listeners.forEach { it.value.get()?.onChatDeleted(chat) }
        repository.dispatching = false
        repository.dispatchPendingListeners()
    }
}
