/*
 * Captures UnreadMessagesCount for Gson, and DataLoadedListener parses payloads with it.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.UnreadMessagesCount

internal class UnreadMessagesCountTypeToken: TypeToken<UnreadMessagesCount>()
