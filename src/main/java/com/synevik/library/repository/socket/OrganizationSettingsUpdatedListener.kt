/*
 * Handles organization-settings-updated socket events in the same sequence as the changed variant:
 * log, optional key filter, then parse into ChatSettings via gsonRepository's Gson. It then calls
 * onSettingsUpdated rather than onSettingsChanged on each live listener of dispatchRepository.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.ChatSettings
import com.synevik.library.Logger
import io.socket.emitter.Emitter

internal class OrganizationSettingsUpdatedListener(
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
            // Example: jsonKey "settings" passes {"settings":{}} as the whole object, and
            // {"other":{}} becomes null and the method returns. Malformed JSON throws from Gson.
            val json = JsonParser.parseString(jsonString).asJsonObject ?: return@let null

            if (json.has(it)) {
                json.toString()
            } else null
        }

        if (payloadJsonString == null) return

        val model = gsonRepository.gson.fromJson<ChatSettings>(payloadJsonString, OrganizationSettingsUpdatedTypeToken().type)

        dispatchRepository.run {
            dispatching = true
            // Listeners whose reference is gone are skipped. The flag is true only during this
            // iteration.
            listeners.forEach { (_,listenerRef) ->
                listenerRef.get()?.onSettingsUpdated(model)
            }
            dispatching = false;
            dispatchPendingListeners()
        }
    }
}
