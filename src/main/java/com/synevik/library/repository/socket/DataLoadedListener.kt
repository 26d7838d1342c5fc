/*
 * Converts a data-loaded socket event into an UnreadMessagesCount model. The raw first argument is
 * logged and, if jsonKey is set, must be a JSON object holding that key. The model comes from
 * gsonRepository's Gson and is delivered through onDataLoaded to each live listener of
 * dispatchRepository.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.Logger
import com.synevik.library.UnreadMessagesCount
import io.socket.emitter.Emitter

internal class DataLoadedListener(
        private val eventName: String,
        private val jsonKey: String?,
        private val gsonRepository: SocketRepository,
        private val dispatchRepository: SocketRepository
): Emitter.Listener {

    override fun call(vararg args: Any) {
        if (args.isEmpty()) {
            Logger.log("HCSocketRepository", "$eventName: can't retrieve message")
            return
        }

        val jsonString = args[0].toString()

        Logger.log("HCSocketRepository", "$eventName: $jsonString")

        // With a key given, the payload is only used when it contains that key
        val payloadJsonString = if (jsonKey == null) jsonString else jsonKey.let {
            // Example: jsonKey "count" keeps {"count":3} as the full object, and {"total":3} gives
            // null and ends the call. The safe calls chain the parse and the object conversion
            // into a single expression.
            JsonParser.parseString(jsonString)?.asJsonObject?.let { json ->
                if (json.has(it)) {
                    json.toString()
                } else null
            }
        }

        if (payloadJsonString == null) return

        val model = gsonRepository.gson.fromJson<UnreadMessagesCount>(payloadJsonString, UnreadMessagesCountTypeToken().type)

        dispatchRepository.run {
            dispatching = true
            // Cleared references are skipped. dispatching is reset after the loop and before
            // dispatchPendingListeners.
            listeners.forEach { (_, listenerRef) ->
                listenerRef.get()?.onDataLoaded(model)
            }
            dispatching = false;
            dispatchPendingListeners()
        }
    }
}
