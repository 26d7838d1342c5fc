/*
 * Captures UserChanged for Gson, and CustomerUserChangedListener deserializes payloads with it.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.UserChanged

internal class CustomerUserChangedTypeToken: TypeToken<UserChanged>()
