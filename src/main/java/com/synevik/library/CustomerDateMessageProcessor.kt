package com.synevik.library

open class CustomerDateMessageProcessor : TextResponder() {

    /**
     * Customer replies are shown as MM / dd / yyyy dates; other roles pass through.
     */
    override fun parse(role: ChatMessage.MessageRole, text: String, currentMessage: ChatMessage?): List<MessageContent> {
        return if (role == ChatMessage.MessageRole.CUSTOMER) {
            // Only the first parsed part is used; no part or non-text content becomes an empty
            // string before date parsing.
            super.parse(role, text, currentMessage).firstOrNull().let {
                val value = (it as? MessageContent.MessageText)?.value ?: ""
                val date = formatDate(
                    parseDateAny(value, "yyyy-MM-dd'T'hh:mm", "yyyy-MM-dd hh:mm:ss"),
                    "MM / dd / yyyy"
                )
                // lastText holds the formatted date, not the raw text.
                name = date
                listOf(MessageContent.MessageText(date))
            }
        } else {
            name = text
            super.parse(role, text, currentMessage)
        }
    }
}
