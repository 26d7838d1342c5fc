/*
 * Builds a new HcUserModel from a ChatAgent, copying its id, name and flags, and deriving initials
 * from the name and an avatar color from the id.
 */
package com.synevik.library

internal class AgentMapper {

    suspend fun map(from: ChatAgent): HcUserModel {
        return HcUserModel().apply {
            this.id = from.id
            this.name = from.fullName
            // Reads the name assigned on the line above, so it must stay after that line.
            this.shortName = name.getInitials()
            this.avatar = resolveImageUrl(0, from.avatar)
            this.isVisible = from.visible
            this.isVisibleInChats = from.visibleInChat
            this.isOnline = from.online
            this.avatarColor = HcUserModel.pickColor(from.id)
            this.isDisabled = from.disabled
        }
    }
}
