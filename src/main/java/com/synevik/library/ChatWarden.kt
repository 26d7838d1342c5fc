/*
 * Coordinates the chat screen's input area, the additional and under-keyboard containers, the
 * toolbar's online flag and a hidden debug menu around a bot that can lock the chat. Bot
 * parameters arrive through applyParameters: they are kept in pendingParameters and
 * validationRegex and shown only while botLocked is true and chatClosed is false. sendInput then
 * routes typed text or a picked option either to viewModel.sendParameter or to
 * viewModel.sendMessage. After a parameter is sent, PollTask repeatedly reports the user model
 * through the listener until new parameters or a reset cancel it. The botLocked, chatClosed and
 * teamOnline flags are checked against each other before any container or input state changes, so
 * the order of setter calls decides what ends up visible.
 */
package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.KeyEvent
import com.google.gson.GsonBuilder
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer.ContainerState.*
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer
import com.synevik.library.utils.views.debug.DebugView
import com.synevik.library.utils.views.input.HcInputView

/**
 * Owns all chat-input concerns: bot parameters, keyboards, additional containers, validation, debug flow, online status.
 */
internal class ChatWarden(
    val binding: HcChatFragmentBinding,
    val viewModel: ChatScreenViewModel,
    val listener: Listener,
) {

    /**
     * Callbacks to the screen. onEvent receives the synthetic debug messages, onUserModel is fed
     * by PollTask, onError receives validation messages (possibly null), and isDebugAllowed picks
     * the path taken when the debug command is typed.
     */
    interface Listener {
        fun onEvent(state: ChatMessageState)
        fun onUserModel(userModel: HcUserModel?)
        fun onError(message: String?)
        fun isDebugAllowed(): Boolean
    }

    /**
     * Bot parameters awaiting an answer. While non-null, sendInput treats input as a parameter
     * reply rather than a chat message.
     */
    private var pendingParameters: ChatMessage.BotParameters? = null
    private var validationRegex: String? = null
    private var userModel: HcUserModel? = null

    /**
     * True while the bot controls the input. Rating and online banners are suppressed and
     * parameters are displayed only in this state.
     */
    private var botLocked = false
    private var chatClosed = false
    private var hasAttachments = false
    /**
     * Last value passed to setOnline. It is remembered even while locked, so the offline banner
     * can be restored when the bot unlocks.
     */
    private var teamOnline = false

    private val handler = Handler(Looper.getMainLooper())
    private val pollTask = PollTask()

    /**
     * Each listener is built on first access of its property, and that instance is reused
     * afterwards.
     */
    private val underKeyboardContainerLazy = lazy { createUnderKeyboardListener() }
    private val additionalContainerLazy = lazy { createRatingListener() }
    private val inputListenerLazy = lazy { createInputListener() }
    val additionalContainer get() = additionalContainerLazy.value
    val underKeyboardContainer get() = underKeyboardContainerLazy.value
    val inputListener get() = inputListenerLazy.value

    val isBotLocked get() = botLocked
    val isChatClosed get() = chatClosed

    private val context inline get() = binding.root.context

    fun setHasAttachments(value: Boolean) {
        hasAttachments = value
    }

    /**
     * The callback runs only on a real change, and chatClosed is already updated when it runs, so
     * setInputState sees the new value.
     */
    fun setChatClosed(value: Boolean) {
        if (chatClosed != value) {
            chatClosed = value
            onChatClosedChanged(value)
        }
    }

    fun getUserModel(): HcUserModel? = userModel

    fun setUserModel(userModel: HcUserModel?) {
        this.userModel = userModel
    }

    /**
     * Showing clears the under-keyboard container, reattaches it to keyboard events and opens the
     * keyboard before the menu listener is set. Hiding detaches the listener so menu picks are
     * ignored.
     */
    fun setDebugMode(isVisible: Boolean) {
        with (binding) {
            if (!isVisible) {
                debugView.hide()
                debugView.setListener(null)
            } else {
                underKeyboardAdditionalChatContainer.clear()
                underKeyboardAdditionalChatContainer.attachedToKeyboardEvents = true
                debugView.show()
                messageAreaContainer.showKeyboard()
                debugView.setListener(object : DebugView.Listener {
                    override fun onMenuItemSelected(item: Bundle) {
                        when (item.getString("type")) {
                            MENU_SHOW_USER_DATA_VALUE -> {
                                // The menu item's "type" string picks a synthetic agent message,
                                // which is passed up as a one-element list.
                                listener.onEvent(ChatMessageState.MessageListState(listOf(buildUserDataMessage())))
                            }

                            MENU_SHOW_SDK_DATA -> {
                                listener.onEvent(ChatMessageState.MessageListState(listOf(buildSdkDataMessage())))
                            }

                            MENU_SHOW_CONNECTION_STATUS -> {}
                        }
                    }
                })
            }
        }
    }

    /**
     * Drops pending parameters and the user model, and stops any polling, so no stale callback
     * reports a cleared user.
     */
    fun resetState() {
        clear()
        userModel = null
        cancelPendingPoll()
    }

    /**
     * When locked, the saved parameters are shown again, or the input is hidden if there are none.
     * Otherwise attachments are offered only if the view model reports chat as enabled.
     */
    fun restoreInputState() {
        if (botLocked) {
            reapplyParameters()
        } else {
            if (viewModel.isChatEnabled) {
                setInputState(HcInputView.State.INPUT_WITH_ATTACHMENTS)
            } else {
                setInputState(HcInputView.State.INPUT_ONLY)
            }
        }
    }

    /**
     * Unlike restoreInputState, this uses the hasAttachments flag and always resets the keyboard
     * type from pendingParameters, falling back to the default type when there are none.
     */
    fun applyInputState() {
        if (!botLocked) {
            if (hasAttachments) {
                setInputState(HcInputView.State.INPUT_WITH_ATTACHMENTS)
            } else {
                setInputState(HcInputView.State.INPUT_ONLY)
            }
        }
        applyInputType(pendingParameters)
    }

    private fun createRatingListener() =
        object : AdditionalChatContainer.RatingListener {
            override fun onRatingSelected(rating: Int) {
                viewModel.rateChat(rating)
            }
        }

    /**
     * Serialises the view model's user to pretty-printed JSON and wraps it as an agent message
     * with agent -1. The same string goes into both text and contents.
     */
    private fun buildUserDataMessage(): ChatMessage {
        val user = viewModel.getUser()
        val gson = GsonBuilder().setPrettyPrinting().create()
        val userJson = gson.toJson(user)
        return ChatMessage().apply {
            agent = -1
            itemType = ItemType.TEXT_AGENT
            role = ChatMessage.MessageRole.AGENT
            text = userJson
            contents.add(MessageContent.MessageText(userJson))
            timestamp = System.currentTimeMillis()
        }
    }

    private fun createInputListener() =
        object : HcInputView.ItemSelectListener {
            override fun onItemSelected(item: ChatMessage.BotOption) {
                sendInput(item = item)
            }
        }

    private fun createUnderKeyboardListener() =
        object : UnderKeyboardAdditionalChatContainer.ChatInputListener {
            // While the input holds exactly the debug command, digits from the keypad are sent as
            // a debug code instead of being typed.
            override fun onValueEntered(value: String) {
                if (binding.messageAreaContainer.text.toString() == DEBUG_PREFIX) {
                    sendToViewModel(value)
                } else {
                    binding.messageAreaContainer.appendText(value)
                }
            }

            override fun onDateSelected(year: Int, month: Int, day: Int) {
                // Month and day are zero-padded to two digits and the year is left as is, so month
                // 3 and day 7 give "03 / 07 / " followed by the year.
                binding.messageAreaContainer.setText("${"%02d".format(month)} / ${"%02d".format(day)} / $year")
            }

            override fun onCancel() {
                // A single DEL key-down is sent, removing one character as the hardware key would.
                binding.messageAreaContainer.forwardKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
        }

    /**
     * The flag is stored first so an unlock can replay it. A rating panel is never replaced, and
     * an offline banner is not shown over a closed chat. The toolbar is left alone while locked.
     */
    fun setOnline(isOnline: Boolean) {
        teamOnline = isOnline
        if (botLocked) {
            Logger.log("ChatWarden", "Online changed: $isOnline. Can't show 'cause bot locked chat")
            return
        }

        if (binding.additionalChatContainer.getCurrentState() != RATING) {
            if (isOnline) {
                setAdditionalState(HIDDEN)
            } else if (!chatClosed) {
                setAdditionalState(OFFLINE)
            }
        }

        binding.toolbarView.setTeamOnline(isOnline)
    }

    /**
     * Locking hides the banners and shows any saved parameters. Unlocking discards parameters and
     * the user model and resets the input. It also re-shows the offline banner, since locking hid
     * it.
     */
    fun setBotLocked(value: Boolean) {
        if (botLocked == value) {
            return
        }

        botLocked = value
        if (value) {
            Logger.log("ChatWarden", "Bot is locked chat")
            setAdditionalState(HIDDEN)
            context?.cancelNotification()
            reapplyParameters()
        } else {
            Logger.log("ChatWarden", "Bot is unlocked chat")
            clear()
            userModel = null
            applyInputState()
            applyInputType(null)
            if (!teamOnline) {
                setOnline(false)
            }
        }
    }

    /**
     * Reopening switches the input back to text, and a leftover rating panel is hidden or turned
     * into the offline banner depending on lock and online state.
     */
    private fun onChatClosedChanged(closed: Boolean) {
        if (closed) {
            setInputState(HcInputView.State.CLOSED)
            context.cancelNotification()
            binding.underKeyboardAdditionalChatContainer.hide()
        } else {
            setInputState(HcInputView.State.INPUT_ONLY)
            if (binding.additionalChatContainer.getCurrentState() == RATING) {
                if (botLocked || teamOnline) {
                    binding.additionalChatContainer.setState(HIDDEN)
                } else {
                    setAdditionalState(OFFLINE)
                }
            }
        }
    }

    /**
     * Only acts while locked. It blanks the additional container, the under-keyboard panel and the
     * input without changing botLocked.
     */
    fun clearChatBotRequest() {
        if (!botLocked) {
            Logger.log("ChatWarden", "Input state: clearChatBotRequest skipped")
            return
        }

        Logger.log("ChatWarden", "Input state: clearChatBotRequest")
        context.cancelNotification()
        binding.additionalChatContainer.setState(NONE)
        binding.underKeyboardAdditionalChatContainer.hide()
        binding.messageAreaContainer.setState(HcInputView.State.NONE)
    }

    /**
     * Hiding the rating restores the banner that matches the last known online status.
     */
    fun onRatingRequested(isVisible: Boolean) {
        if (botLocked) {
            Logger.log("ChatWarden", "Rating requested: $isVisible. Can't show 'cause bot locked chat")
            return
        }

        if (isVisible) {
            setAdditionalState(RATING)
        } else {
            setAdditionalState(HIDDEN)
            setOnline(teamOnline)
        }
    }

    /**
     * departmentId's default is evaluated on every call. With parameters pending, text must match
     * the regex, or an error is reported and the text is kept. With no regex, any text is
     * accepted.
     */
    fun sendInput(
        text: String? = null,
        departmentId: String? = viewModel.getDepartmentId(),
        subject: String? = null,
        uri: SUri? = null,
        item: ChatMessage.BotOption? = null,
    ) {
        if (hasParameters()) {
            val params = pendingParameters ?: return
            if (text != null && !matchesValidation(text)) {
                listener.onError(getErrorMessage())
                return
            }
            // For yes/no questions the option id ("true" or "false" from buildYesNoOptions) is
            // sent as the value and its label as the title.
            if (params.inputType == ChatMessage.BotParameters.InputType.BOOLEAN) {
                viewModel.sendParameter(params, value = item?.id, title = item?.getLabel())
            } else {
                viewModel.sendParameter(params, option = item, value = text)
            }

            // The question counts as answered: parameters are dropped and the input hidden. run()
            // is called directly, so the first onUserModel fires at once and the next one is
            // posted 500 ms later.
            clear()
            hideInput()
            pollTask.run()
        } else {
            viewModel.sendMessage(text, departmentId, subject, uri)
        }

        // Both send paths empty the text field and the under-keyboard panel.
        binding.messageAreaContainer.clearText()
        binding.underKeyboardAdditionalChatContainer.clear()
    }

    /**
     * Locks on this instance. Any poll is stopped first, because new parameters mean the previous
     * answer was handled.
     */
    @Synchronized
    fun applyParameters(parameters: ChatMessage.BotParameters) {
        cancelPendingPoll()

        // While unlocked, parameters are only stored so that a later lock can show them through
        // reapplyParameters.
        if (!botLocked) {
            Logger.log("ChatWarden", "bot doesn't locked chat but we saved params")
            pendingParameters = parameters
            validationRegex = parameters.validationRegex
            return
        }

        // Nothing is stored here, so a later reapply uses the previously saved parameters.
        if (chatClosed) {
            Logger.log("ChatWarden", "Chat is closed. We cant show any bot things")
            return
        }

        pendingParameters = parameters
        if (!parameters.placeholder.isNullOrBlank()) {
            binding.messageAreaContainer.hint = parameters.placeholder
        }

        validationRegex = parameters.validationRegex

        when (parameters.inputType) {
            ChatMessage.BotParameters.InputType.STRING,
            ChatMessage.BotParameters.InputType.URL -> {
                setInputState(HcInputView.State.stateForType(parameters.inputType))
                binding.underKeyboardAdditionalChatContainer.clear()
                applyInputType(parameters)
                preselectCustomerField(parameters)
            }

            ChatMessage.BotParameters.InputType.INT,
            ChatMessage.BotParameters.InputType.FLOAT,
            ChatMessage.BotParameters.InputType.DATE -> {
                context.cancelNotification()
                binding.additionalChatContainer.hide()
                setInputState(HcInputView.State.stateForType(parameters.inputType))
                binding.underKeyboardAdditionalChatContainer.setInputType(parameters.inputType)
            }

            ChatMessage.BotParameters.InputType.BOOLEAN,
            ChatMessage.BotParameters.InputType.COLLECTION -> {
                // Yes/no questions get two locally built options. The list is written back into
                // the parameters object before the input opens it. With no options the method
                // returns after clearing notifications, leaving the input unchanged.
                val options = if (parameters.inputType == ChatMessage.BotParameters.InputType.BOOLEAN) {
                    buildYesNoOptions()
                } else {
                    parameters.options
                }

                context.cancelNotification()

                val hasOptions = options?.isNotEmpty() == true
                if (!hasOptions) {
                    return
                }

                parameters.options = options
                binding.underKeyboardAdditionalChatContainer.hide()
                binding.messageAreaContainer.openParameters(parameters)
            }

            ChatMessage.BotParameters.InputType.BLOCK_INPUT -> {
                hideInput()
            }

            else -> {}
        }
    }

    /**
     * Used after locking and when restoring. It hides the input when the bot has no pending
     * question.
     */
    private fun reapplyParameters() {
        pendingParameters?.let {
            applyParameters(it)
        } ?: run {
            hideInput()
        }
    }

    /**
     * Removes every queued callback on the handler and resets the interval, so the next run starts
     * again at 500 ms.
     */
    private fun cancelPendingPoll() {
        handler.removeCallbacksAndMessages(null)
        pollTask.setInterval(0)
    }

    private fun setAdditionalState(state: AdditionalChatContainer.ContainerState) {
        Logger.log("ChatWarden", "Additional state: ${state.name}")
        binding.additionalChatContainer.setState(state)
    }

    private fun buildYesNoOptions(): List<ChatMessage.BotOption> {
        val yes = context.getString(R.string.hc_bot_answer_yes)
        val no = context.getString(R.string.hc_bot_answer_no)
        return listOf(
            ChatMessage.BotOption("true", yes),
            ChatMessage.BotOption("false", no),
        )
    }

    private fun hideInput() {
        Logger.log("ChatWarden", "hide input")
        binding.messageAreaContainer.reset()
    }

    /**
     * Once the chat is closed, only CLOSED is accepted. Every other request is logged and ignored.
     */
    fun setInputState(state: HcInputView.State) {
        if (chatClosed && state != HcInputView.State.CLOSED) {
            Logger.log("ChatWarden", "Chat is closed. We cant change the input state: $state")
            return
        }

        Logger.log("ChatWarden", "Input state: ${state.name}")
        binding.messageAreaContainer.setState(state)
    }

    /**
     * Typing the debug command either shows loading (when allowed) or switches the under-keyboard
     * panel to a numeric pad detached from keyboard events. Typing the hide command reattaches it.
     */
    fun onTextChanged(text: Editable?) {
        with (binding) {
            when {
                text.toString() == DEBUG_PREFIX -> {
                    if (listener.isDebugAllowed()) {
                        viewModel.showLoading()
                    } else {
                        underKeyboardAdditionalChatContainer.attachedToKeyboardEvents = false
                        context.cancelNotification()
                        underKeyboardAdditionalChatContainer.setInputType(ChatMessage.BotParameters.InputType.INT)
                    }
                }

                text.toString() == HIDE_DEBUG_PREFIX -> {
                    underKeyboardAdditionalChatContainer.attachedToKeyboardEvents = true
                    viewModel.hideLoading()
                }
            }
        }
    }

    private fun hasParameters(): Boolean {
        return pendingParameters != null
    }

    private fun sendToViewModel(value: String?) {
        viewModel.checkDebugCode(value)
    }

    /**
     * Regex.matches needs the whole text to match, not just a part of it.
     */
    private fun matchesValidation(text: String): Boolean {
        val regex = validationRegex ?: return true
        return text.matches(Regex(regex))
    }

    /**
     * The key checks come before the type check, so an email key gets the email message even if
     * its type is URL. Other cases return null.
     */
    private fun getErrorMessage(): String? {
        val params = pendingParameters ?: return null
        if (params.key == "customer.email") {
            return context.getString(R.string.hc_error_wrong_email)
        }
        if (params.key == "customer.phone") {
            return context.getString(R.string.hc_error_wrong_phone)
        }
        if (params.inputType == ChatMessage.BotParameters.InputType.URL) {
            return context.getString(R.string.hc_error_wrong_url)
        }
        return null
    }

    // 209: web e-mail text, 17: URI text, 3: phone class, 147457: multi-line text with capitalised sentences
    private fun applyInputType(parameters: ChatMessage.BotParameters?) {
        // A null parameter or any other type falls through to the multi-line default.
        val inputType = when (parameters?.inputType) {
            ChatMessage.BotParameters.InputType.STRING -> {
                when (parameters.key) {
                    "customer.email" -> 209
                    "customer.phone" -> 3
                    else -> 147457
                }
            }

            ChatMessage.BotParameters.InputType.URL -> 17
            else -> 147457
        }

        binding.messageAreaContainer.setInputType(inputType)
    }

    /**
     * Only a path starting with "customer" whose second element is "email" or "phone" yields a
     * value. Any other path passes null to setPreselectedText. With no user, nothing is called.
     */
    private fun preselectCustomerField(parameters: ChatMessage.BotParameters) {
        val user = viewModel.getUser() ?: return

        val value = if (parameters.path?.firstOrNull() == "customer") {
            when (parameters.path?.getOrNull(1)) {
                "email" -> user.email
                "phone" -> user.phone
                else -> null
            }
        } else {
            null
        }

        binding.messageAreaContainer.setPreselectedText(value)
    }

    /**
     * Builds a one-line markdown agent message in the same shape as the user-data message.
     */
    private fun buildSdkDataMessage(): ChatMessage {
        val md = StringBuilder()
        md.append("**Version:** 3.3.0").append('\n')
        val text = md.toString()

        return ChatMessage().apply {
            agent = -1
            itemType = ItemType.TEXT_AGENT
            role = ChatMessage.MessageRole.AGENT
            this.text = text
            contents.add(MessageContent.MessageText(text))
            timestamp = System.currentTimeMillis()
        }
    }

    /**
     * Only forgets the pending parameters. The regex stays until applyParameters replaces it.
     */
    private fun clear() {
        pendingParameters = null
    }

    private inline fun Context.cancelNotification() {
        clearNotifications(this)
    }

    /**
     * Re-posts itself on the main-thread handler indefinitely: 500 ms after a run with interval 0,
     * then every 2000 ms, until cancelPendingPoll removes it.
     */
    inner class PollTask : Runnable {
        private var interval: Long = 0

        fun setInterval(value: Long) {
            interval = value
        }

        override fun run() {
            listener.onUserModel(userModel)
            interval = if (interval == 0L) 500L else 2_000L
            handler.postDelayed(this, interval)
        }
    }

    private companion object {
        const val DEBUG_PREFIX = "/showdebug"
        const val HIDE_DEBUG_PREFIX = "/hidedebug"

        const val MENU_SHOW_USER_DATA_VALUE = "MENU_SHOW_USER_DATA_VALUE"
        const val MENU_SHOW_CONNECTION_STATUS = "MENU_SHOW_CONNECTION_STATUS"
        const val MENU_SHOW_SDK_DATA = "MENU_SHOW_SDK_DATA"
    }
}
