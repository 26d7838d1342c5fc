/*
 * Checks the message-part parsers, the enum's JSON form and a reminder mapping without a running
 * chat, each test feeding one small input and comparing the exact result.
 */
package com.synevik.library

import android.app.Application
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a message text is split into parts, and how the bot's answer parsers treat it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageParsingTest {

    @Test
    fun anEmptyYesNoAnswerGivesNoParts() {
        // as PlaceholderResolver parses a message without text for a yes/no question
        val parser = TextReplacementStrategy(mapOf("true" to "Yes", "false" to "No"))
        // Empty text yields no parts at all, not one empty text part, and the strategy's name
        // stays the empty string.
        assertEquals(emptyList<MessageContent>(), parser.parse(ChatMessage.MessageRole.CUSTOMER, ""))
        assertEquals("", parser.name)
    }

    @Test
    fun theCharacterAfterAVideoLinkIsKept() {
        // The link sits inside parentheses, so the closing bracket after it must come out as its
        // own trailing text part rather than be swallowed by the link.
        val parts = "Here is the video (https://youtu.be/dQw4w9WgXcQ)".parseMessageText(ChatMessage.MessageRole.AGENT)!!
        assertEquals(")", (parts.last() as? MessageContent.MessageText)?.value)
    }

    @Test
    fun everyItemTypeReadsBackAsWritten() {
        val gson = Gson()
        // Each constant is written to JSON and read back through Gson, so any serialized-name
        // mapping has to work in both directions.
        ItemType.values().forEach { assertEquals(it, gson.fromJson(gson.toJson(it), ItemType::class.java)) }
    }

    @Test
    fun aVideoLinkShowsItsDuration() {
        // A duration of 5 with time unit minutes is expected to come out as the short label "5m".
        val link = runBlocking { ReminderMapper().map(MessageMeta(videoWidth = 640, timeUnit = "minutes", duration = 5)) }
        assertEquals("5m", link.videoDurationId)
    }
}
