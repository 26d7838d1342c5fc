/*
 * Bundles the configuration: allowed attachment MIME types, pre-chat form settings, a localized
 * article preview flag, the current theme and an optional legacy theme. Callers fill a Builder
 * whose fields start with defaults, then build() hands it to the private constructor, which copies
 * each field into the primary constructor. createDefault() runs that same path with a default
 * theme.
 */
package com.synevik.library.core.options

import com.synevik.library.FormField
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.core.options.design.HCTheme as HCThemeLegacy

/**
 * theme and themeLegacy are var, so they can be replaced on a built instance, while the other
 * properties stay fixed.
 */
data class HCOptions(
    val fileMimeTypes: List<String>?,
    val preChatFormSettings: HCPreChatForm?,
    val isArticlesLocalizedPreviewEnabled: Boolean,
    var theme: HCTheme,
    var themeLegacy: HCThemeLegacy?
) {

    /**
     * The elvis fallback returns an empty list when the settings or their data are null, so
     * readers of this property need no null check.
     */
    val preChatData: List<FormField>
        get() = preChatFormSettings?.data ?: emptyList()

    private constructor(builder: Builder) : this(
        builder.fileMimeTypes,
        builder.preChatFormSettings,
        builder.isArticlesLocalizedPreviewEnabled,
        builder.theme,
        builder.themeLegacy
    )

    class Builder {
        // toList() makes a new list from the companion array, so the default array itself is never
        // exposed through the builder.
        var fileMimeTypes: List<String>? = defaultMimeTypes.toList()
            private set
        var theme: HCTheme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()
            private set
        var preChatFormSettings: HCPreChatForm? = HCPreChatForm.Builder().build()
            private set
        var isArticlesLocalizedPreviewEnabled = false
            private set
        // Stays null unless the deprecated setTheme overload is called, and setting it leaves
        // theme untouched.
        var themeLegacy: HCThemeLegacy? = null
            private set

        fun setMimeTypes(mimeTypes: Array<String>): Builder {
            // Replaces the whole default list instead of adding to it; an empty array gives an
            // empty list, not null.
            fileMimeTypes = mimeTypes.toList()
            return this
        }

        fun setTheme(theme: HCTheme): Builder {
            this.theme = theme
            return this
        }

        @Deprecated(
            message = "Will be removed soon",
            level = DeprecationLevel.WARNING,
            replaceWith = ReplaceWith("setTheme(theme: com.synevik.library.core.options.theme.HCTheme)")
        )
        fun setTheme(theme: HCThemeLegacy): Builder {
            themeLegacy = theme
            return this
        }

        fun setPreChatForm(formSettings: HCPreChatForm): Builder {
            preChatFormSettings = formSettings
            return this
        }

        fun setArticlesLocalizedPreviewEnabled(enabled: Boolean): Builder {
            isArticlesLocalizedPreviewEnabled = enabled
            return this
        }

        fun build() = HCOptions(this)
    }

    companion object {
        /**
         * Used as the attachment list whenever setMimeTypes is never called on the builder.
         */
        private val defaultMimeTypes = arrayOf( // DOC
            "application/msword",  // DOCX
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            // PPT
            "application/vnd.ms-powerpoint",  // PPTX
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",  // XLS
            "application/vnd.ms-excel",  // XLSX
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  // TXT
            "text/plain",  // PDF
            "application/pdf",  // ZIP
            "application/zip",  // APK
            "application/vnd.android.package-archive"
        )

        @JvmStatic
        fun createDefault(): HCOptions {
            // Every other field keeps its Builder default; only the theme is set here.
            return Builder().apply {
                setTheme(HCTheme.Builder(HCTheme.Type.DEFAULT).build())
            }.build()
        }
    }
}
