/*
 * Closed set of bot conversation actions: stateless objects for plain steps, and classes that
 * carry a chat id, sent message text, or bot parameters with an agent that may be null.
 */
package com.synevik.library

sealed class BotAction {
    object Start : BotAction()
    object Idle: BotAction()
    object Typing : BotAction()
    object Waiting : BotAction()
    object Retry : BotAction()
    object Pause : BotAction()
    object Resume : BotAction()
    object Cancel : BotAction()
    object Finish : BotAction()
    object Skip : BotAction()
    object Dismiss : BotAction()
    object Greeting : BotAction()
    class ChatSelected(val chatId: Int) : BotAction()
    class MessageSent(val message: String) : BotAction()
    class BotRequest(
        val parameters: ChatMessage.BotParameters,
        val botAgent: HcUserModel?
    ) : BotAction()
}
