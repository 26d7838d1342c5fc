/*
 * Captures UserChanged for Gson, and CustomerResetListener parses reset payloads with it.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.UserChanged

internal class CustomerResetTypeToken: TypeToken<UserChanged>()
