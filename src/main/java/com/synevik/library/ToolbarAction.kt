/*
 * Describes a toolbar button by an id, an icon drawable and optional title and tint values, and
 * its companion offers three presets; only sendAction turns colorize off, the others keep the
 * default true.
 */
package com.synevik.library

class ToolbarAction(
    val id: Int,
    val icon: Int,
    val title: Int? = null,
    val tint: Int? = null,
    val isIndicatorVisible: Boolean = false,
    val colorize: Boolean = true
) {
    companion object ToolbarActionPresets {
        fun closeAction() = ToolbarAction(
            id = 140,
            icon = R.drawable.ic_hc_close
        )

        fun sendAction() = ToolbarAction(
            id = 200,
            icon = R.drawable.ic_hc_send_filled,
            colorize = false
        )

        fun shareAction() = ToolbarAction(
            id = 1,
            icon = R.drawable.ic_hc_share
        )
    }
}
