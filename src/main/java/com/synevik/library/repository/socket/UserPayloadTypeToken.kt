/*
 * Captures UserPayload for Gson, and TypingListener deserializes typing events with it.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.UserPayload

internal class UserPayloadTypeToken: TypeToken<UserPayload>()
