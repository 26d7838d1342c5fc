package com.synevik.library

/** Builds a [ChatConfig] from a block of colour settings. */
fun ChatConfig.Companion.create(block: ChatConfigDsl.() -> Unit): ChatConfig =
    ChatConfigDsl().apply(block).builder.build()

class ChatConfigDsl {
    // internal, so only create reads the builder. build runs once, after the whole block has been
    // applied.
    internal val builder = ChatConfig.ChatConfigBuilder()

    fun linkColor(color: Int) { builder.setLinkColor(color) }
    fun codeColor(color: Int) { builder.setCodeColor(color) }
    fun codeBgColor(color: Int) { builder.setCodeBgColor(color) }
    fun quoteColor(color: Int) { builder.setQuoteBlockColor(color) }
    fun colorText(color: Int) { builder.setTextColor(color) }

    /** ChatConfig keeps no quote margin; quotes keep the renderer's own. */
    fun quoteMargin(margin: Float) {}
}
