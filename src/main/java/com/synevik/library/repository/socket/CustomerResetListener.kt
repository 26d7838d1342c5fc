/*
 * Handles a customer-reset socket event. It logs the first argument as JSON text and drops the
 * event when a required key is missing. It parses the payload as UserChanged with gsonRepository's
 * Gson, then calls onReset on every live listener of dispatchRepository.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.Logger
import com.synevik.library.UserChanged
import io.socket.emitter.Emitter

internal class CustomerResetListener(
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
            // Example: with jsonKey "user", {"user":{}} is kept whole and re-serialized, and
            // {"x":1} yields null. A string that is not JSON makes Gson throw.
            val json = JsonParser.parseString(jsonString).asJsonObject ?: return@let null

            if (json.has(it)) {
                json.toString()
            } else null
        }

        if (payloadJsonString == null) return

        val model = gsonRepository.gson.fromJson<UserChanged>(payloadJsonString, CustomerResetTypeToken().type)

        dispatchRepository.run {
            dispatching = true
            // onReset takes no arguments. Listeners whose reference is already cleared are passed
            // over.
            listeners.forEach { (_,listenerRef) ->
                listenerRef.get()?.onReset()
            }
            // dispatching is cleared before dispatchPendingListeners runs, so that call sees it
            // false.
            dispatching = false;
            dispatchPendingListeners()
        }
    }
}
