/*
 * Bundles the chat's link, code, code-background, quote-block and text colours plus an emoji scale
 * into read-only values. Both constructors are private, so instances come only from
 * ChatConfigBuilder.build(). The builder starts every colour at Color.BLACK and the scale at 1f.
 * Each setter overwrites one field and returns the same builder for chaining. build copies the
 * current values through the secondary constructor, so later setter calls do not change configs
 * already built.
 */
package com.synevik.library

import android.graphics.Color

@Suppress("UNUSED")
class ChatConfig private constructor(
    val linkColor: Int,
    val codeColor: Int,
    val codeBgColor: Int,
    val quoteBlockColor: Int,
    val textColor: Int,
    private val emojiScaleSize: Float
) {

    private constructor(builder: ChatConfigBuilder) : this(
        builder.linkColor,
        builder.codeColor,
        builder.codeBgColor,
        builder.quoteBlockColor,
        builder.textColor,
        builder.emojiScaleSize
    )

    class ChatConfigBuilder {
        var linkColor: Int = Color.BLACK
            private set

        var codeColor: Int = Color.BLACK
            private set

        var codeBgColor: Int = Color.BLACK
            private set

        var quoteBlockColor: Int = Color.BLACK
            private set

        var textColor: Int = Color.BLACK
            private set

        // No range check is made, so any float, zero or negative included, is stored as given.
        var emojiScaleSize: Float = 1f
            private set

        fun setCodeColor(color: Int): ChatConfigBuilder {
            this.codeColor = color
            return this
        }

        fun setEmojiScaleSize(scale: Float): ChatConfigBuilder {
            this.emojiScaleSize = scale
            return this
        }

        fun setCodeBgColor(color: Int): ChatConfigBuilder {
            this.codeBgColor = color
            return this
        }

        fun setLinkColor(color: Int): ChatConfigBuilder {
            this.linkColor = color
            return this
        }

        fun setQuoteBlockColor(color: Int): ChatConfigBuilder {
            this.quoteBlockColor = color
            return this
        }

        fun setTextColor(color: Int): ChatConfigBuilder {
            this.textColor = color
            return this
        }

        fun build(): ChatConfig = ChatConfig(this)
    }

    companion object
}
