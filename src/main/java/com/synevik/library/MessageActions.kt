/*
 * Builds the context menu items for chat messages, attachment pickers, ending a chat and links.
 * Message actions depend on the item type, on whether the message is editable and on a debug flag.
 */
package com.synevik.library

import com.synevik.library.ChatMenuItem.MenuAction

fun buildMessageActions(type: ItemType, isEditable: Boolean, isDebug: Boolean): List<ChatMenuItem> {
    val actions = mutableListOf<ChatMenuItem>()

    // Only the first matching flag picks the actions, checked in the order text, file, image,
    // video, knowledge base; a type matching none of them gets no actions except DEBUG.
    when {
        type.isText -> {
            actions.add(ChatMenuItem.createForAction(MenuAction.COPY))
            if (isEditable) actions.add(ChatMenuItem.createForAction(MenuAction.EDIT))
        }
        type.isFile -> {
            actions.add(ChatMenuItem.createForAction(MenuAction.COPY))
            actions.add(ChatMenuItem.createForAction(MenuAction.OPEN_LINK))
            actions.add(ChatMenuItem.createForAction(MenuAction.SHARE))
        }
        type.isImage -> {
            actions.add(ChatMenuItem.createForAction(MenuAction.COPY))
            actions.add(ChatMenuItem.createForAction(MenuAction.OPEN_LINK))
            actions.add(ChatMenuItem.createForAction(MenuAction.SHARE))
        }
        type.isVideo -> {
            actions.add(ChatMenuItem.createForAction(MenuAction.COPY))
            actions.add(ChatMenuItem.createForAction(MenuAction.OPEN_LINK))
        }
        type.isKnowledgeBase -> {
            actions.add(ChatMenuItem.createForAction(MenuAction.COPY_LINK))
            actions.add(ChatMenuItem.createForAction(MenuAction.OPEN_LINK))
        }
    }

    if (isDebug) actions.add(ChatMenuItem.createForAction(MenuAction.DEBUG))
    // Removes repeated actions, keeping the first item for each action.
    return actions.distinctBy { it.action }
}

fun imagePickerActions(): List<ChatMenuItem> {
    return listOf(
        ChatMenuItem.createForAction(MenuAction.OPEN_IMAGE_PICKER),
        ChatMenuItem.createForAction(MenuAction.OPEN_FILE_PICKER)
    )
}

fun endChatActions(isEndChatEnabled: Boolean): MutableList<ChatMenuItem> {
    val actions = mutableListOf<ChatMenuItem>()
    // When end chat is disabled, the list is empty rather than null, and it is returned mutable
    // either way.
    if (isEndChatEnabled) {
        actions.add(ChatMenuItem.createForAction(MenuAction.END_CHAT))
    }
    return actions
}

fun linkActions(): MutableList<ChatMenuItem> {
    return mutableListOf<ChatMenuItem>().apply {
        add(ChatMenuItem.createForAction(MenuAction.COPY_LINK))
        add(ChatMenuItem.createForAction(MenuAction.SHARE))
    }
}
