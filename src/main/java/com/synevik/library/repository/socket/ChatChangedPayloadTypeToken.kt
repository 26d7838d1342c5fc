package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.SChatChanged

/**
 * Gives Gson SChatChanged as the target type for chat-changed events.
 */
internal class ChatChangedPayloadTypeToken: TypeToken<SChatChanged>()
