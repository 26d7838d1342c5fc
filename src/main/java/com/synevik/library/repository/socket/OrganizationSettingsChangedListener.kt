/*
 * Processes organization-settings-changed socket events. The first argument is logged, then
 * checked for the optional required key, then read into ChatSettings with gsonRepository's Gson.
 * Every listener of dispatchRepository that is still referenced gets onSettingsChanged.
 */
package com.synevik.library.repository.socket

import com.google.gson.JsonParser
import com.synevik.library.ChatSettings
import com.synevik.library.Logger
import io.socket.emitter.Emitter

internal class OrganizationSettingsChangedListener(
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
            // Worked case: jsonKey "settings" with {"settings":{}} keeps the full object, and
            // {"theme":1} yields null and returns early. Text that is not valid JSON throws.
            val json = JsonParser.parseString(jsonString).asJsonObject ?: return@let null

            if (json.has(it)) {
                json.toString()
            } else null
        }

        if (payloadJsonString == null) return

        val model = gsonRepository.gson.fromJson<ChatSettings>(payloadJsonString, OrganizationSettingsTypeToken().type)

        dispatchRepository.run {
            dispatching = true
            // References that were cleared are ignored. dispatchPendingListeners is called only
            // after dispatching goes back to false.
            listeners.forEach { (_,listenerRef) ->
                listenerRef.get()?.onSettingsChanged(model)
            }
            dispatching = false;
            dispatchPendingListeners()
        }
    }
}
