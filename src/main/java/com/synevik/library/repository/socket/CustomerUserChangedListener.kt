/*
 * Relays customer-updated socket events. The first argument is logged and checked for a required
 * top-level key. It is then deserialized into UserChanged with gsonRepository's Gson and handed to
 * onUserUpdated on every still-referenced listener in dispatchRepository.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.Logger
import com.synevik.library.UserChanged
import io.socket.emitter.Emitter

internal class CustomerUserChangedListener(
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
            // When jsonKey is "user", {"user":{"id":1}} passes unchanged in content as the whole
            // object, not just the value under the key, and {"id":1} stops the event here.
            val json = JsonParser.parseString(jsonString).asJsonObject ?: return@let null

            if (json.has(it)) {
                json.toString()
            } else null
        }

        if (payloadJsonString == null) return

        val model = gsonRepository.gson.fromJson<UserChanged>(payloadJsonString, CustomerUserChangedTypeToken().type)

        dispatchRepository.run {
            // The flag wraps only the loop. Pending listener work runs afterwards, once
            // dispatching is back to false.
            dispatching = true
            listeners.forEach { (_,listenerRef) ->
                listenerRef.get()?.onUserUpdated(model)
            }
            dispatching = false;
            dispatchPendingListeners()
        }
    }
}
