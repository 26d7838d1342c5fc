/*
 * Suspends to build a ChatInfo from ChatData. The draftMessage comes from the loader's chat title,
 * and conversion of the last message and the customer is handed to the two mappers.
 */
package com.synevik.library

internal open class DraftMessageMapper(
    private val draftMessagesRepository: ChatTitleLoader,
    private val messageItemMapper: MessageItemMapper,
    private val customerMapper: CustomerMapper
) {

    open suspend fun map(from: ChatData): ChatInfo {
        val videoPreview = draftMessagesRepository.loadChatTitle(from.chatId)
        // heardFrom falls back to lastMessageAt and then 0L, while dateToSort falls back to the
        // raw heardFrom and then 0L. So with both dateToSort and heardFrom null, dateToSort is 0
        // even when lastMessageAt is set. isClosed is true only for status 5.
        return ChatInfo(
            id = from.chatId,
            heardFrom = (from.heardFrom ?: from.lastMessageAt)?.timestamp ?: 0L,
            status = from.status,
            createdAt = from.createdAt.timestamp,
            dateToSort = (from.dateToSort ?: from.heardFrom)?.timestamp ?: 0L,
            lastMessageAt = from.lastMessageAt?.timestamp ?: 0L,
            lastMessage = from.lastMessage?.let { messageItemMapper.convertMessage(it) },
            customer = customerMapper.map(from.customer),
            agent = from.agent,
            closedBy = from.closedBy,
            lastCustomerSubject = from.lastCustomerSubject,
            notes = from.notes,
            closedAt = from.closedAt?.timestamp,
            rating = from.rating,
            isOnline = from.customer.online ?: false,
            draftMessage = videoPreview,
            unreadMessagesCount = from.unreadMessagesCount ?: 0,
            isClosed = from.status == 5,
            isBroadcast = from.isBroadcastChat,
            departmentId = from.department,
            applicationId = from.applicationId,
            tags = from.extras?.customerTagsData?.mapTo(ArrayList(), ::ParcelableLabel),
            isLockedByBot = from.locked == true
        ).also {chatInfo ->
            from.communicatedAgents?.let { chatInfo.communicatedAgents.addAll(it) }
        }
    }
}
