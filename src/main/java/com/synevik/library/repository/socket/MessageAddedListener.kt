/*
 * Delivers message-added socket events to listeners. After logging the first argument and applying
 * the optional key check, the payload is parsed as ApplicationSettings using gsonRepository's
 * Gson. onMessageAdded is then invoked on each listener in dispatchRepository whose reference is
 * still set.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.ApplicationSettings
import com.synevik.library.Logger
import io.socket.emitter.Emitter

internal class MessageAddedListener(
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
            // With jsonKey "message", {"message":{}} is forwarded as the whole re-serialized
            // object, and {"id":1} results in null, so nothing is dispatched. Non-JSON input
            // throws from Gson.
            val json = JsonParser.parseString(jsonString).asJsonObject ?: return@let null

            if (json.has(it)) {
                json.toString()
            } else null
        }

        if (payloadJsonString == null) return

        val model = gsonRepository.gson.fromJson<ApplicationSettings>(payloadJsonString, ApplicationSettingsTypeToken().type)

        dispatchRepository.run {
            dispatching = true
            // Only entries with a live reference receive the model. dispatching stays true for
            // exactly this loop.
            listeners.forEach { (_,listenerRef) ->
                listenerRef.get()?.onMessageAdded(model)
            }
            dispatching = false;
            dispatchPendingListeners()
        }
    }
}
