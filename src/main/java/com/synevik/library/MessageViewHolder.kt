/*
 * Base RecyclerView holder for one chat message row. bind records the message and its resolved
 * author, then updates the date header, the edited and delivery icons, the time, the avatar, the
 * author name and the click handlers, using colors from ChatThemeController. Subclasses supply
 * bindContent and may override bind, getBubbleColor, applyColors and onMessageClick. bind does not
 * call applyColors, so coloring the bubble falls to the subclass. The companion's handlers route a
 * long-press on the bubble to onMessageClick, a tap on the bubble to bindContent, and a tap on the
 * outer container to the listener's dismiss.
 */
package com.synevik.library

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.goodayapps.widget.AvatarView
import com.synevik.library.utils.views.HCRoundCornerLayout

abstract class MessageViewHolder(
    view: View,
    protected val themeController: ChatThemeController,
    private val isAuthor: Boolean,
    protected val listener: ChatListener
) : RecyclerView.ViewHolder(view), ChatThemeController.ThemeChangeListener {

    /**
     * These handlers receive the holder explicitly; setItemListeners and bind attach them through
     * lambdas that pass this.
     */
    companion object {

        private fun onItemLongClick(holder: MessageViewHolder, view: View): Boolean {
            holder.onMessageClick()
            return true
        }

        private fun onItemClick(holder: MessageViewHolder, view: View) {
            holder.bindContent(holder.message)
        }

        private fun onItemTap(holder: MessageViewHolder, view: View) {
            holder.listener.dismiss()
        }

    }

    private var isRead = false

    /**
     * Only bind sets this field. It stays null until the first bind, and until then onMessageClick
     * returns without calling the listener.
     */
    protected var message: ChatMessage? = null
        private set

    protected var author: HcUserModel? = null
        private set

    protected val font = ResourcesCompat.getFont(view.context, R.font.open_sans_regular)
    private val dateText = itemView.findViewById<TextView>(R.id.hc_date_text)
    private val iconContainer = itemView.findViewById<View>(R.id.hc_ic_container)

    private val messageContainer: View =
        itemView.findViewById(R.id.main_message_container)
    private val avatarView = itemView.findViewById<AvatarView>(R.id.hc_avatar)

    private val bubbleLayout =
        itemView.findViewById<HCRoundCornerLayout>(R.id.hc_card_group_chat_message)

    private val noAvatarSpace = itemView.findViewById<View>(R.id.hc_no_avatar_space)
    private val groupMessageContainer =
        itemView.findViewById<LinearLayout>(R.id.hc_group_chat_message_container)
    private val sentStatusIcon = itemView.findViewById<AppCompatImageView>(R.id.hc_sent_status)
    private val updatedStatusIcon = itemView.findViewById<AppCompatImageView>(R.id.hc_updated_status)

    private val timeText: TextView
    private val authorText: TextView
    private val replyText = view.findViewById<TextView>(R.id.hc_text_re)

    /**
     * Stays null until setMaxWidth is called; subclasses read it through getMaxWidth.
     */
    private var maxWidth: Int? = null

    init {
        timeText = itemView.findViewById(R.id.hc_text_group_chat_time)
        authorText = itemView.findViewById(R.id.hc_text_author)
    }

    private fun roundAllCorners() {
        bubbleLayout.setRoundedCorners(true, true, true, true)
    }

    protected fun getMaxWidth(): Int? {
        return maxWidth
    }

    open fun onMessageClick() {
        val msg = message ?: return
        listener.showAuthor(author?.name, msg)
    }

    private fun updateDateHeader(isNewDay: Boolean, message: ChatMessage) {
        // A hidden header keeps its old text. A visible one shows the today string, the yesterday
        // string or a formatted date.
        dateText.setVisibility(if (isNewDay) View.VISIBLE else View.GONE)
        if (isNewDay) {
            val date = message.timestamp
            dateText.setTypeface(font)
            dateText.setText(
                when {
                    isToday(date) -> itemView.context.getString(R.string.hc_time_today)
                    isYesterday(date) -> itemView.context.getString(R.string.hc_time_yesterday)
                    else -> formatDateStyle(date)
                }
            )
        }
    }

    open fun setMaxWidth(width: Int?) {
        maxWidth = width
    }

    /**
     * Each view gets a long-click handler that shows the author and consumes the press, plus a
     * click handler that re-runs bindContent with the current message.
     */
    protected fun setItemListeners(vararg views: View) {
        for (view in views) {
            view.setOnLongClickListener { v -> onItemLongClick(this, v) }
            view.setOnClickListener { v -> onItemClick(this, v) }
        }
    }

    protected fun isAuthor(): Boolean {
        return isAuthor
    }

    private fun updateAvatarSpace(isAvatarVisible: Boolean, positionInGroup: BubblePosition) {
        // Outgoing rows with avatars disabled hide the icon container and show the spacer instead.
        // In every other case the spacer is hidden, and the container is visible only on a LAST or
        // SINGLE bubble; otherwise it is INVISIBLE, so it still takes up its width.
        when {
            !isAvatarVisible && isAuthor -> {
                iconContainer.setVisibility(View.GONE)
                noAvatarSpace.setVisibility(View.VISIBLE)
            }
            else -> {
                noAvatarSpace.setVisibility(View.GONE)
                when (positionInGroup) {
                    BubblePosition.LAST, BubblePosition.SINGLE -> iconContainer.setVisibility(View.VISIBLE)
                    else -> iconContainer.setVisibility(View.INVISIBLE)
                }
            }
        }
    }


    private fun updateAvatar(position: BubblePosition, author: HcUserModel?) {
        updateAvatarSpace(themeController.isAvatarVisible(), position)
        // Without an avatar image, the avatar gets a background from the author's avatar color;
        // with an image, it uses the chat area background color.
        val backgroundColor =
            if (author?.avatar == null) themeController.getAvatarBackgroundColor(author?.avatarColor) else themeController.getColor(
                "chatArea.backgroundColor"
            )
        // Only LAST and SINGLE bubbles, the ones that show the icon container, rebind the avatar;
        // other positions leave the view as it was last bound.
        if (position == BubblePosition.SINGLE || position == BubblePosition.LAST) {
            avatarView.bindAvatar(
                resolveImageUrl(0, author?.avatar),
                author?.shortName ?: "?",
                backgroundColor,
                author?.avatarDrawable)
        }
    }

    open fun bind(message: ChatMessage, isNewDay: Boolean, position: BubblePosition) {
        // The message and author are stored first because updateAuthorName and the later click
        // handlers read these fields.
        this.message = message

        isRead = message.isRead

        // A message without an agent id is attributed to the listener's current agent; otherwise
        // the author is looked up by that id.
        val author = when (val authorId = message.agent) {
            null -> listener.getCurrentAgent()
            else -> listener.findAgent(authorId)
        }
        this.author = author

        updatedStatusIcon.setVisibility(if (message.isEdited) View.VISIBLE else View.GONE)

        updateDateHeader(isNewDay, message)
        updateStatusIcon(message)

        with(timeText) {
            text = message.formattedTime
            setTypeface(font)
        }

        roundAllCorners()
        updateAvatar(position, author)

        replyText.setVisibility(View.GONE)
        updateAuthorName(message)
        // The listeners are reassigned on every bind, which replaces any listeners left on the
        // recycled views.
        setItemListeners(bubbleLayout)
        messageContainer.setOnClickListener { v -> onItemTap(this, v) }
    }

    private fun updateStatusIcon(message: ChatMessage) {
        // Only outgoing rows show this icon. With a positive id or the sent flag set, an unread
        // message shows the double check if delivered and the single check if not, and a read
        // message shows no image. Anything else, such as id 0 and not yet sent, shows the clock.
        sentStatusIcon.setVisibility(if (isAuthor) View.VISIBLE else View.GONE)
        if (isAuthor) {
            val icon = when {
                message.id > 0 || message.isSent -> when {
                    !message.isRead -> when {
                        message.isDelivered -> R.drawable.hc_ic_done_all
                        !message.isDelivered -> R.drawable.hc_ic_done
                        else -> 0
                    }
                    else -> 0
                }
                else -> R.drawable.hc_ic_watch_later
            }
            if (icon != 0) {
                sentStatusIcon.setImageResource(icon)
            } else {
                sentStatusIcon.setImageDrawable(null)
            }
        } else {
            sentStatusIcon.setImageDrawable(null)
        }
    }

    open fun getBubbleColor(message: ChatMessage): Int {
        val isAuthor = message.isOutgoing
        return when {
            isAuthor -> themeController.getColor("chatArea.outcomingBubbleColor")
            !isAuthor -> themeController.getColor("chatArea.incomingBubbleColor")
            else -> 0
        }
    }

    /**
     * Calls onThemeChanged first. It then paints the bubble container and tints the time text and
     * the sent and edited icons with the same time color.
     */
    open fun applyColors(message: ChatMessage) {
        onThemeChanged(themeController)
        val bubbleColor = getBubbleColor(message)

        groupMessageContainer.setBackgroundColor(bubbleColor)
        dateText.setTextColor(themeController.getColor("chatArea.systemMessageColor"))
        val timeColor = themeController.getColor("chatArea.timeTextColor")
        timeText.setTextColor(timeColor)
        sentStatusIcon.setColorFilter(timeColor)
        updatedStatusIcon.setColorFilter(timeColor)
    }

    private fun updateAuthorName(message: ChatMessage) {
        authorText.setTextColor(themeController.getColor("chatArea.authorNameColor"))
        when {
            isAuthor -> authorText.setVisibility(View.GONE)
            !isAuthor -> {

                // Uses the message's own bubbleShape rather than the position passed to bind. The
                // name shows only on incoming messages that have a known author name and are FIRST
                // or SINGLE.
                val shouldBeVisible =
                    author?.name != null && (message.bubbleShape == BubblePosition.FIRST || message.bubbleShape == BubblePosition.SINGLE)

                authorText.setVisibility(if (shouldBeVisible) View.VISIBLE else View.GONE)
                authorText.text = when (author) {
                    null -> null
                    else -> author?.name
                }

            }
        }
    }

    /**
     * The bubble click handler calls this with the current message, which is still null if no bind
     * has happened yet.
     */
    abstract fun bindContent(message: ChatMessage?)

}
