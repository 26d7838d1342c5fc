/*
 * Turns the first argument of a socket event into an NMessageItem with the repository's Gson and
 * passes it to the onBroadcastMessage method of every live registered listener.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.synevik.library.NMessageItem
import com.synevik.library.Logger
import io.socket.emitter.Emitter

internal class MessageEventListener(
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

        // With a jsonKey, the payload is kept whole only if it is a JSON object that has that key,
        // otherwise the handler returns silently; without a key the raw string is parsed.
        val json = if (jsonKey != null) {
            JsonParser.parseString(jsonArg)?.asJsonObject?.let {
                if (it.has(jsonKey)) it.toString() else null
            }
        } else {
            jsonArg
        } ?: return

        val chatMessage = gsonSource.gson.fromJson<NMessageItem>(
            json,
            object : TypeToken<NMessageItem>() {}.type
        )

        // Listener entries whose get() returns null are skipped, and dispatchPendingListeners runs
        // only once the flag is cleared.
        repository.dispatching = true
        repository.listeners.forEach { it.value.get()?.onBroadcastMessage(chatMessage) }
        repository.dispatching = false
        repository.dispatchPendingListeners()
    }
}
