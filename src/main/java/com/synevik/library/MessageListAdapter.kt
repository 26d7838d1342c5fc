/*
 * Backs a RecyclerView of chat messages held in one list, sorted newest first by timestamp on most
 * updates, plus an optional loading row at the end. Mutating methods build an updated copy,
 * compute a DiffUtil diff against the current contents, swap the contents and dispatch the diff.
 * Binding works out each message's bubble position and date header from its neighbours and stores
 * them on the message, and getTopOffset later reads that shape for SpacingItemDecoration spacing.
 * The ChatAdapter passed in creates the view holders and decides, through isListenerActive,
 * whether incoming timestamps get patched.
 */
package com.synevik.library

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class MessageListAdapter(
    private val parentView: ViewGroup,
    private val brandingEnabled: Boolean,
    private val viewHolderFactory: ChatAdapter
) : RecyclerView.Adapter<ViewHolder>(), SpacingItemDecoration.OffsetProvider {

    /**
     * Sorted submits leave this newest first, while appendMessages adds to its end without
     * re-sorting; the loading row is never stored here.
     */
    private val messages: MutableList<ChatMessage> = ArrayList()
    private var lastReadMessageId: Int? = null
    /**
     * When true, one extra loading row sits at the last adapter position, index messages.size.
     */
    private var loadingVisible = false

    /**
     * Only a change of state notifies: turning it on inserts the row at messages.size, and turning
     * it off removes it from there.
     */
    fun setLoading(isLoading: Boolean) {
        val prevValue = loadingVisible
        if (prevValue != isLoading) {
            loadingVisible = isLoading
            if (prevValue) notifyItemRemoved(messages.size) else notifyItemInserted(messages.size)
        } else if (isLoading && prevValue != isLoading) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return viewHolderFactory.createViewHolder(parent, viewType)
    }

    private class DescendingTimeComparator : Comparator<ChatMessage> {
        override fun compare(m1: ChatMessage, m2: ChatMessage): Int {
            // Arguments are swapped so later timestamps sort first, e.g. 300, 100, 200 becomes
            // 300, 200, 100.
            return compareValues(m2.timestamp, m1.timestamp)
        }
    }

    /**
     * oldList and messages are the same object, so the diff is taken from a new concatenated list
     * before messages is touched; the first appended message is then replaced by one built from it
     * with shape NONE.
     */
    fun appendMessages(data: List<ChatMessage>) {
        val oldList = messages
        val newList = oldList + data

        val diffUtilMessageItems = MessagesDiffCallback(oldList, newList)
        val diffResult = DiffUtil.calculateDiff(diffUtilMessageItems)
        val update = ArrayList(messages)
        val size = update.size
        update.addAll(data)
        replaceAt(size, update)

        messages.clear()
        messages.addAll(update)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setLastReadMessageId(id: Int?) {
        lastReadMessageId = id
    }

    /**
     * Each message whose id is listed is rebuilt as a new ChatMessage with isRead set, at the same
     * index, so the stored objects are not mutated; the result is then re-sorted newest first.
     */
    fun markMessagesRead(messagesIds: List<Int>) {
        val update = ArrayList(messages)

        val size = update.size
        for (i in 0 until size) {
            val msg = update[i]
            if (messagesIds.contains(msg.id)) {
                update.removeAt(i)
                val updatedMessage = ChatMessage(msg)
                updatedMessage.isRead = true
                update.add(i, updatedMessage)
            }
        }

        val diffCallback = MessagesDiffCallback(messages, update)
        val diff = DiffUtil.calculateDiff(diffCallback)

        messages.clear()
        messages.addAll(update.sortedWith(DescendingTimeComparator()))

        diff.dispatchUpdatesTo(this)
    }

    /**
     * Notifies only the message rows, so a visible loading row stays.
     */
    fun clearMessages() {
        val prevSize = messages.size
        messages.clear()
        notifyItemRangeRemoved(0, prevSize)
    }

    /**
     * Each incoming message that findMessageIndex matches is merged into the copy,
     * timestamp-patched, and the entry after it reshaped to NONE; unmatched ones are collected and
     * go through prependMessages instead.
     */
    fun addMessages(messages: List<ChatMessage>, isBotLockedChat: Boolean) {
        val update = ArrayList(this.messages)
        val newMessages: MutableList<ChatMessage> = ArrayList()
        messages.forEachIndexed { index, message ->
            val existingMsgIndex = findMessageIndex(
                message,
                this.messages,
                isBotLockedChat
            )
            if (existingMsgIndex in 0..itemCount) {
                var updatedMsg = update[existingMsgIndex]
                    .merge(message)
                // The reference time is the newest stored message at index 0, or 0 for an empty
                // list, which leaves non-negative timestamps as they are.
                val patchTimestamp =
                    if (this.messages.isNotEmpty()) this.messages.first().timestamp else 0L
                updateTimestamp(updatedMsg, patchTimestamp, index)

                update[existingMsgIndex] = updatedMsg
                replaceAt(existingMsgIndex + 1, update)
                return@forEachIndexed
            }
            newMessages.add(message)
        }

        if (newMessages.isEmpty()) {
            submitSortedList(update)
        } else {
            prependMessages(newMessages)
        }
    }

    /**
     * Wraps the article as the only content of a fresh message with the given id, which then
     * merges with a matching stored message or is prepended.
     */
    fun addArticleMessage(messageId: Int, article: ChatMessage.MessageArticle, isBotLockedChat: Boolean) {
        addMessages(
            listOf(ChatMessage().apply {
                id = messageId
                contents.add(MessageContent.ArticleContent(article))
            }),
            isBotLockedChat
        )
    }

    /**
     * Patches timestamps, inserts the batch at the head, resets the shape of the entry at index 1
     * and submits the list sorted newest first.
     */
    private fun prependMessages(messages: List<ChatMessage>) {
        messages.forEachIndexed { index, message ->
            val updatedMsg = message
            val patchTimestamp =
                if (this.messages.isNotEmpty()) this.messages.first().timestamp else 0L
            updateTimestamp(updatedMsg, patchTimestamp, index)
        }

        val update = ArrayList(this.messages)
        update.addAll(0, messages)
        replaceAt(1, update)
        submitSortedList(update)
    }

    private fun getMessage(position: Int): ChatMessage? {
        return messages.getOrNull(position)
    }

    /**
     * Returns the first index whose item has the same non-zero id or the same non-blank text, so
     * id 0 and blank text never match; otherwise -1.
     */
    private fun findMessageIndex(
        message: ChatMessage,
        list: List<ChatMessage>,
        isBotLockedChat: Boolean,
    ): Int {
        list.forEachIndexed { index, item ->
            val matchById = item.id != 0 && item.id == message.id
            val matchByText = !item.text.isNullOrBlank() && item.text == message.text
            val shouldMergeAnyItem = matchById || matchByText
            if (shouldMergeAnyItem) {
                return index
            }

            // In a bot-locked chat a bot message matches a bot message at the first position
            if (isBotLockedChat && item.isBotMessage && message.isBotMessage && index == 0) {
                return 0
            }
        }
        return -1
    }

    /**
     * Dispatches a DiffUtil result computed from the current contents to newList, after replacing
     * the contents with newList sorted newest first.
     */
    private fun submitSortedList(newList: List<ChatMessage>) {
        val diffUtilMessageItems = MessagesDiffCallback(messages, newList)
        val diffResult = DiffUtil.calculateDiff(diffUtilMessageItems)

        messages.clear()
        messages.addAll(newList.sortedWith(DescendingTimeComparator()))
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Only while the factory reports an active listener, a message older than lastTime is moved
     * just past it, offset by its batch index: lastTime 1000, index 2 and timestamp 900 give 1003.
     */
    private fun updateTimestamp(message: ChatMessage, lastTime: Long, listIndex: Int) {
        if (viewHolderFactory.isListenerActive() && message.timestamp < lastTime) {
            message.timestamp = lastTime + 1 + listIndex
        }
    }

    /**
     * Matching follows the same rules as addMessages, and a message with no match is ignored.
     */
    fun removeMessage(message: ChatMessage, isBotLockedChat: Boolean) {
        val messageIndex = findMessageIndex(message, messages, isBotLockedChat)
        if (messageIndex !in 0..itemCount) return
        messages.removeAt(messageIndex)
        notifyItemRemoved(messageIndex)
        val update = ArrayList(messages)

        // The entries now at the removed slot and just before it get NONE shapes; at index 0 the
        // second call finds nothing at -1 and does nothing.
        replaceAt(messageIndex, update)
        replaceAt(messageIndex - 1, update)

        submitSortedList(update)
    }

    /**
     * Puts a new ChatMessage built from the item at index, with bubbleShape NONE, in its place; an
     * index outside newData leaves the list unchanged.
     */
    private fun replaceAt(index: Int, newData: ArrayList<ChatMessage>) {
        val message = newData.getOrNull(index)?.let { ChatMessage(it).apply { bubbleShape = BubblePosition.NONE } } ?: return

        newData.removeAt(index)
        newData.add(index, message)
    }

    override fun getItemViewType(position: Int): Int {
        // The loading row is always last, so it takes precedence over any message lookup at that
        // position.
        return if (loadingVisible && position == itemCount - 1) {
            ItemType.LOADING.value
        } else {
            val viewType = getMessage(position)?.itemType ?: ItemType.NONE
            viewType.value
        }
    }

    /**
     * BasicViewHolder and ChatViewHolder return before the grouping below, so only other holders
     * get bubble shapes and date headers set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is BasicViewHolder) {
            holder.applyProgressColor()
            return
        }
        val msg = getMessage(position) ?: return
        if (holder is ChatViewHolder) {
            return holder.bind(msg)
        }
        // In newest-first order position + 1 is the older neighbour and position - 1 the newer
        // one; getOrNull gives null past either end.
        val nextItem = getMessage(position + 1)
        val prevItem = getMessage(position - 1)

        val showDateHeader = !isSameDay(msg.timestamp, nextItem?.timestamp)
        val isTheseSameGroup = isSameGroup(msg, nextItem)
        val isPrevTheseSameGroup = isSameGroup(prevItem, msg)

        // Example: a message sharing its author with the older neighbour but not the newer one
        // gets LAST, and one sharing with neither gets SINGLE.
        val itemPosition = when {
            !isTheseSameGroup && !isPrevTheseSameGroup -> BubblePosition.SINGLE
            !isTheseSameGroup && isPrevTheseSameGroup -> BubblePosition.FIRST
            isTheseSameGroup && isPrevTheseSameGroup -> BubblePosition.MIDDLE
            isTheseSameGroup && !isPrevTheseSameGroup -> BubblePosition.LAST
            else -> BubblePosition.SINGLE
        }
        // Written onto the message itself, so getTopOffset reads the shape from the latest bind.
        msg.bubbleShape = itemPosition
        msg.showDateHeader = showDateHeader

        if (holder is MessageViewHolder) {
            holder.setMaxWidth(lastReadMessageId)
            (holder as MessageViewHolder).bind(msg, showDateHeader, itemPosition)
        }
    }

    override fun getItemCount(): Int {
        return messages.size + (if (loadingVisible) 1 else 0)
    }

    /**
     * Only position 0 gets a bottom gap, 28 dp with branding and 10 dp without; every other
     * position gets 0.
     */
    override fun getBottomOffset(position: Int): Int {
        var offset = 0
        if (brandingEnabled && position == 0) {
            offset = dpToPx(parentView.context, 28)
        }
        if (!brandingEnabled && position == 0) {
            offset = dpToPx(parentView.context, 10)
        }
        return offset
    }

    override fun getTopOffset(position: Int): Int {
        // Positions with no message, such as the loading row, and loading or system items get no
        // top gap; otherwise MIDDLE or LAST shapes get 3 dp and any other shape 10 dp.
        val message = try {
            getMessage(position)
        } catch (e: Exception) {
            null
        } ?: return 0

        if (message.itemType == ItemType.LOADING || message.itemType == ItemType.SYSTEM) {
            return 0
        }
        return when (message.bubbleShape) {
            BubblePosition.MIDDLE, BubblePosition.LAST -> dpToPx(
                parentView.context,
                3
            )
            else -> dpToPx(parentView.context, 10)
        }
    }

    private fun isSameGroup(
        currentMsgData: ChatMessage?,
        precedingMsgData: ChatMessage?
    ): Boolean {
        if (currentMsgData == null) return false
        if (precedingMsgData == null) return false
        // Grouping needs the same author (agent id and role), and both timestamps on the same
        // day. A null on either side never groups.
        return currentMsgData.agent == precedingMsgData.agent &&
                currentMsgData.role == precedingMsgData.role &&
                isSameDay(currentMsgData.timestamp, precedingMsgData.timestamp)
    }
}
