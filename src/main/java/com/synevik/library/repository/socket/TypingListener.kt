/*
 * Reports typing activity from a socket event. The first argument is logged, filtered by an
 * optional required key, and parsed into UserPayload with gsonRepository's Gson. Only its user
 * field is delivered, through onTyping, to each live listener of dispatchRepository.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.Logger
import com.synevik.library.UserPayload
import io.socket.emitter.Emitter

internal class TypingListener(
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
            // Example: jsonKey "user" keeps {"user":{}} as the whole object, and {"id":1} gives
            // null and ends the event. Invalid JSON throws.
            val json = JsonParser.parseString(jsonString).asJsonObject ?: return@let null

            if (json.has(it)) {
                json.toString()
            } else null
        }

        if (payloadJsonString == null) return

        val model = gsonRepository.gson.fromJson<UserPayload>(payloadJsonString, UserPayloadTypeToken().type)

        // Listeners are notified only when the parsed payload carries a user. With user null, the
        // event ends after logging and parsing, and dispatching is never touched.
        model.user
                ?.let { customer ->
                    dispatchRepository.run {
                        dispatching = true
                        // Cleared references are skipped, and dispatchPendingListeners runs only
                        // once dispatching is false again.
                        listeners.forEach { (_,listenerRef) ->
                            listenerRef.get()?.onTyping(customer)
                        }
                        dispatching = false;
                        dispatchPendingListeners()
                    }
                }
    }
}
