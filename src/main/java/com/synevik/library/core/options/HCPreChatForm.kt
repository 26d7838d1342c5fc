package com.synevik.library.core.options

import com.synevik.library.FormField

/**
 * The pre-chat form fields the host app adds to those loaded with the chat settings.
 */
class HCPreChatForm private constructor(val data: List<FormField>) {

    class Builder {
        fun build() = HCPreChatForm(emptyList())
    }
}
