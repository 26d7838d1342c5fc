/*
 * Turns a chat-changed socket event into an SChatChanged model and fans it out: it logs the first
 * argument, drops the event when a required key is absent, parses it with the Gson held by
 * gsonRepository and notifies each live listener held by dispatchRepository.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.SChatChanged
import com.synevik.library.Logger
import io.socket.emitter.Emitter

internal class ChatChangedListener(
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
            // With jsonKey "chat", the text {"chat":{}} passes and the whole object is passed on
            // re-serialized, while {"id":1} gives null and the event is dropped. Malformed text
            // makes Gson throw here.
            val json = JsonParser.parseString(jsonString).asJsonObject ?: return@let null

            if (json.has(it)) {
                json.toString()
            } else null
        }

        if (payloadJsonString == null) return

        val model = gsonRepository.gson.fromJson<SChatChanged>(payloadJsonString, ChatChangedPayloadTypeToken().type)

        dispatchRepository.run {
            dispatching = true
            // Entries whose reference has been cleared are skipped. The dispatching flag is true
            // only while this loop runs.
            listeners.forEach { (_,listenerRef) ->
                listenerRef.get()?.onChatChanged(model)
            }
            dispatching = false;
            dispatchPendingListeners()
        }
    }
}
