/*
 * Subclasses Gson's TypeToken so that its type reports ChatData as the target class.
 */
package com.synevik.library.repository.socket

import com.google.gson.reflect.TypeToken
import com.synevik.library.ChatData

internal class ChatDataTypeToken: TypeToken<ChatData>()
