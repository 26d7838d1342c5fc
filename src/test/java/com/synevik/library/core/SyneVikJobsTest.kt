/*
 * Drives the SDK end to end under Robolectric against one HelpDeskServer shared by the whole
 * class. Before each test, SyneVik's router is cleared by reflection and the service is bound to
 * the test's application. Most tests then initialize with a fixed organization, id, secret and
 * user, call the public facade, and check both what the server stored and the activities, views or
 * notifications produced. Asynchronous work is settled by await, which idles the main looper and
 * polls until a reader yields non-null. Because server state outlives each test, several tests
 * undo their changes before returning.
 */
package com.synevik.library.core

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.HcChatFragment
import com.synevik.library.DecimalFormatter
import com.synevik.library.R
import com.synevik.library.ChatDto
import com.synevik.library.ChatItem
import com.synevik.library.MessageBody
import com.synevik.library.MessageResponse
import com.synevik.library.MessageSender
import com.synevik.library.NewChatRequest
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.MessageSenderApi
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.ui.screens.knowledge_base.article.ArticleWebView
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleActivity
import com.synevik.library.ui.screens.knowledge_base.article.KbArticleFragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.server.HelpDeskServer
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** The help-desk jobs through SyneVik, against the help-desk server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyneVikJobsTest {

    /**
     * The Robolectric application built for the current test; started activities and posted
     * notifications are read through its shadow.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = Companion.server

    @Before
    fun start() {
        // Publishes the server's base URL under the synevik.server system property before
        // initService runs.
        System.setProperty("synevik.server", server.baseUrl())
        // SyneVik keeps its facade across tests; each test starts on its own application.
        SyneVik::class.java.getDeclaredField("router").apply { isAccessible = true }.set(SyneVik, null)
        // Binds the SDK to this test's application, after the reset above, so no state from a
        // previous application carries over.
        SyneVik.initService(app)
    }

    /**
     * Up to 200 rounds, each idling the main looper, calling read and sleeping 25 ms, so about
     * five seconds of sleep before failing with the given label. The first non-null value is
     * returned, which is why callers use takeIf to turn an unmet condition into null.
     */
    private fun <T> await(what: String, read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Either callback sets outcome, so an error ends the wait at once and the assertion shows the
     * server's message instead of a timeout.
     */
    private fun initialize() {
        var outcome: String? = null
        SyneVik.initialize("acme", 7, "s3cret", HCUser.Builder().withUserId("u-1").withName("Ann").build(), HCOptions.Builder().build(),
            object : Callback<Any> {
                override fun onSuccess(result: Any?) { outcome = "ok" }
                override fun onError(message: String) { outcome = message }
            })
        assertEquals("ok", await("initialize") { outcome })
    }

    @Test
    fun initializeRegistersTheCustomerAndOpensTheChatScreen() {
        initialize()
        assertTrue(SyneVik.isInitialized())
        // The server must now hold a customer under user id u-1 carrying the name from the
        // builder.
        assertEquals("Ann", server.customerByUserId("u-1")?.name)

        SyneVik.showChatScreen(HCOptions.Builder().build())
        // nextStartedActivity removes the recorded intent from the queue; the activity is then
        // built from that same intent to prove it sets up without throwing.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SyneVikMainActivity::class.java.name, started.component?.className)
        Robolectric.buildActivity(SyneVikMainActivity::class.java, started).setup()
    }

    @Test
    fun aSentMessageIsStoredByTheServerAndShown() {
        initialize()
        SyneVik.sendMessage("Hello there")
        // The chat found here supplies the id that openChat needs below.
        val chat = await("message stored") { server.chats.values.firstOrNull { c -> c.messages.any { it.text == "Hello there" } } }

        SyneVik.showChatScreen()
        val activity = Robolectric.buildActivity(SyneVikMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // as the chats list does when the chat is tapped
        activity.openChat(chat.id, emptySet(), false, false, false, true, false, null, null, false, 0)
        // findText walks the whole window, so the text counts as shown wherever it appears in the
        // view tree.
        await("message shown") { findText(activity.window.decorView, "Hello there") }
    }

    @Test
    fun aNewChatAsksThePreChatFormAndThenShowsTheInput() {
        // Adds an email entry to the shared server's pre-chat form; the finally block clears it so
        // later tests see no form.
        server.preChatForm["email"] = true
        try {
            initialize()
            SyneVik.showChatScreen()
            val activity = Robolectric.buildActivity(SyneVikMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            activity.findViewById<android.view.View>(R.id.create_chat_button_container).performClick()
            // await hands back the field once it exists, and only then is the address typed into
            // it.
            await("pre-chat field") { activity.findViewById<android.widget.EditText>(R.id.input_field) }.setText("ann@example.com")
            await("start button") { findText(activity.window.decorView, "Start chat") }.performClick()
            // The submitted address has to reach the server as the customer's email, not just stay
            // in the form.
            assertEquals("ann@example.com", await("customer's email") { server.customerByUserId("u-1")?.email })
            // the form gives way to the chat with its input
            await("chat input") { activity.findViewById<android.view.View>(R.id.message_area_container)?.takeIf { it.isShown && activity.findViewById<android.view.View>(R.id.pre_chat_form) == null } }
        } finally {
            server.preChatForm.clear()
        }
    }

    @Test
    fun theUnreadCountComesFromTheServer() {
        initialize()
        SyneVik.sendMessage("Hi")
        // Takes the first chat that has any message; the agent's reply below goes into it.
        val chat = await("chat opened") { server.chats.values.firstOrNull { c -> c.messages.isNotEmpty() } }
        // One agent message in a chat the customer has not read makes one unread chat.
        server.agentWrites(chat.id, "How can I help?")
        var count: Int? = null
        SyneVik.getUnreadChatsCount(object : Callback<Int> {
            override fun onSuccess(result: Int?) { count = result }
            // An error yields -1 so the wait ends and the assertion fails with a value instead of
            // timing out.
            override fun onError(message: String) { count = -1 }
        })
        assertEquals(1, await("unread count") { count })
    }

    @Test
    fun aKnowledgeBaseArticleOpens() {
        initialize()
        val id = server.addArticle(1, null, "Resetting a password", "<p>Open settings.</p>")
        SyneVik.KB.openArticle(id)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HcKbArticleActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(HcKbArticleActivity::class.java, started).setup().get()
        await("article title") { findText(activity.window.decorView, "Resetting a password") }
        // a link in it to another article opens that article on the same screen
        val linked = server.addArticle(1, null, "Changing an e-mail", "<p>Open your profile.</p>")
        val web = activity.findViewById<ArticleWebView>(R.id.webview)
        // Builds the article URL from the base URL, with "_dps_" replaced by the organization, and
        // hands it to the WebViewClient as a tapped link would.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${server.baseUrl().replace("_dps_", "acme")}articles/$linked")
        await("linked article") { findText(activity.window.decorView, "Changing an e-mail") }
    }

    @Test
    fun aPushMessageShowsANotification() {
        initialize()
        val push = RemoteMessage(Bundle().apply {
            putString("organization", "acme"); putString("chatId", "3"); putString("text", "New answer")
            putString("authorName", "Bob Agent"); putString("sender", "agent")
        })
        // The data keys in the bundle are what lets the SDK claim this push as its own.
        assertTrue(SyneVikExt.isSyneVikMessage(push))
        SyneVik.showNotification(push)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = await("notification") { shadowOf(manager).allNotifications.firstOrNull() }
        assertNotNull(posted)
        // android.text is the extras key under which a notification stores its body text.
        assertEquals("New answer", posted.extras.getCharSequence("android.text")?.toString())
        // tapping it opens that chat
        val opened = Robolectric.buildActivity(SyneVikMainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        // The chat id "3" from the push must arrive as the integer argument chat_id of the chat
        // fragment.
        assertEquals(3, await("chat opened") { opened.supportFragmentManager.fragments.firstOrNull { it is HcChatFragment } }.arguments?.getInt("chat_id"))
    }

    @Test
    fun twoMessagesSentInARowAreEachStoredOnceAndAnswered() {
        initialize()
        // One list per message index collects every callback outcome, so a duplicate or extra
        // callback shows up as an additional entry.
        val outcomes = listOf(mutableListOf<String?>(), mutableListOf<String?>())
        listOf("One", "Two").forEachIndexed { i, text ->
            SyneVik.sendMessage(text, callback = object : Callback<String> {
                override fun onSuccess(result: String?) { outcomes[i].add("ok") }
                override fun onError(message: String) { outcomes[i].add(message) }
            })
        }
        await("both answered") { outcomes.takeIf { o -> o.all { it.isNotEmpty() } } }
        await("both stored") { server.chats.values.flatMap { it.messages }.takeIf { m -> m.any { it.text == "Two" } && m.any { it.text == "One" } } }
        // One more idle lets any late second callback land before the exact comparison below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("ok"), listOf("ok")), outcomes)
        // Filtering and sorting make the check independent of storage order, while a message
        // stored twice would still show as an extra entry.
        assertEquals(listOf("One", "Two"), server.chats.values.flatMap { it.messages }.map { it.text }.filter { it == "One" || it == "Two" }.sorted())
        // the chat is shared by the tests that follow
        server.chats.values.forEach { c -> c.messages.removeAll { it.text == "One" || it.text == "Two" } }
    }

    @Test
    fun aMessageTheServerFailsStaysQueuedAndGoesFirstWithTheNextOne() {
        // the send call answers 500 while failing is set; from the tenth call on it succeeds, so a sender that
        // resends at once still comes to an end
        val tried = mutableListOf<String?>()
        var failing = true
        val api = object : MessageSenderApi {
            override suspend fun createChatAsync(chat: NewChatRequest): ChatDto = throw UnsupportedOperationException()
            override suspend fun replyBroadcastChatAsync(chatId: Int, chat: HashMap<String, Any>): ChatDto = throw UnsupportedOperationException()
            override suspend fun updateMessageAsync(chatId: Int, messageId: Int, message: MessageBody): MessageResponse = throw UnsupportedOperationException()
            override suspend fun sendMessageAsync(chatId: Int, message: ChatItem): MessageResponse {
                tried.add(message.text)
                // Response.error needs an error status, and 500 with an empty body is used; the
                // tried.size bound ends failures from the tenth attempt on.
                if (failing && tried.size < 10) throw HttpException(Response.error<Any>(500, "".toResponseBody()))
                return MessageResponse()
            }
        }
        // The sender is built directly on the fake send API; its bot API answers with an empty
        // response.
        val sender = MessageSender(app, api, object : BotApi {
            override suspend fun sendResponse(botResponse: ChatItem.GraphQuery) = MessageResponse()
        })
        // The current chat is set to 5, the same chat both texts go to.
        sender.setCurrentChatId(5)
        sender.sendText(5, "Hi")
        shadowOf(Looper.getMainLooper()).idle()
        // After the failure exactly one attempt is recorded, so the failed text was not resent
        // straight away.
        assertEquals(listOf("Hi"), tried)
        failing = false
        sender.sendText(5, "There")
        shadowOf(Looper.getMainLooper()).idle()
        // The queued "Hi" is sent again ahead of "There", and each goes out exactly once.
        assertEquals(listOf("Hi", "Hi", "There"), tried)
    }

    @Test
    fun aLogoutReportsOneOutcome() {
        initialize()
        // The HTTP clients, built once per process, keep the token of the first test; the server forgets it at the
        // logout, so it is given back afterwards for the tests that follow.
        val tokens = HelpDeskServer::class.java.getDeclaredField("tokens").apply { isAccessible = true }.get(server) as MutableMap<String, Int>
        val kept = HashMap(tokens)
        val outcomes = mutableListOf<String>()
        SyneVik.logout(object : Callback<Any> {
            override fun onSuccess(result: Any?) { outcomes.add("ok") }
            override fun onError(message: String) { outcomes.add("error: $message") }
        })
        // Logout is treated as finished once the state is READY again.
        await("logged out") { SyneVik.state.takeIf { it == SyneVik.State.READY } }
        tokens.putAll(kept)
        // Exactly one of the two callbacks must have fired, and only once.
        assertEquals(1, outcomes.size)
    }

    @Test
    fun aCustomSendIconAndMessageAreaBackgroundAreShown() {
        initialize()
        // The theme sets both the message area's button icon and its background drawable resource.
        SyneVik.showChatScreen(HCOptions.Builder().setTheme(HCTheme.Builder(HCTheme.Type.DEFAULT).setMessageAreaTheme(HCMessageAreaTheme.build {
            setButtonIcon(R.drawable.ic_hc_attach_file)
            setBackgroundDrawableRes(R.drawable.bg_hc_selector_btn_send)
        }).build()).build())
        val activity = Robolectric.buildActivity(SyneVikMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Starting a new chat is what brings up the message area carrying the themed icon.
        activity.findViewById<android.view.View>(R.id.create_chat_button_container).performClick()
        // The shadow drawable's createdFromResId tells which resource the icon was inflated from.
        await("send icon") { activity.findViewById<android.widget.ImageView>(R.id.btnSendIcon)?.takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.ic_hc_attach_file } }
        assertEquals(R.drawable.bg_hc_selector_btn_send, shadowOf(activity.findViewById<android.view.View>(R.id.message_area).background).createdFromResId)
    }

    @Test
    fun aNumberAnswerKeepsItsValue() {
        // as the bot's number input formats what the customer typed
        assertEquals("100", DecimalFormatter().format("100"))
        // Leading zeros collapse, so "000" comes out as "0".
        assertEquals("0", DecimalFormatter().format("000"))
    }

    /**
     * Searches depth-first in child index order and returns the first TextView whose text contains
     * the given string; any other leaf gives null.
     */
    private fun findText(view: android.view.View, text: String): android.view.View? = when {
        view is android.widget.TextView && view.text.toString().contains(text) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens a new article through SyneVik.KB, as the app does, and waits for its title. */
    private fun openArticle(title: String): ActivityController<HcKbArticleActivity> {
        initialize()
        SyneVik.KB.openArticle(server.addArticle(1, null, title, "<p>Open settings.</p>"))
        // The controller is returned rather than the activity so callers can recreate the screen.
        val controller = Robolectric.buildActivity(HcKbArticleActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        await("article title") { findText(controller.get().window.decorView, title) }
        return controller
    }

    @Test
    fun anArticleOpenedFromALinkStaysAfterTheScreenIsRecreated() {
        val controller = openArticle("Deleting an account")
        val linked = server.addArticle(1, null, "Exporting your data", "<p>Open your profile.</p>")
        val web = controller.get().findViewById<ArticleWebView>(R.id.webview)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${server.baseUrl().replace("_dps_", "acme")}articles/$linked")
        await("linked article") { findText(controller.get().window.decorView, "Exporting your data") }
        // as on a rotation: the linked article is still the one shown
        controller.recreate()
        await("linked article after recreation") { findText(controller.get().window.decorView, "Exporting your data") }
        // After recreation there is exactly one article fragment, and its articleId argument is
        // still the linked article.
        assertEquals(listOf(linked), controller.get().supportFragmentManager.fragments.filterIsInstance<KbArticleFragment>().map { it.arguments?.getInt("articleId") })
    }

    @Test
    fun aSecondOutsideLinkInAnArticleOpensTheBrowserOnce() {
        val web = openArticle("Contact us").get().findViewById<ArticleWebView>(R.id.webview)
        repeat(2) {
            // A link to another host should start one ACTION_VIEW intent per tap; await pops it,
            // so the second round needs a fresh intent.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/pages/999")
            assertEquals("example.com", await("browser") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }.data?.host)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // With both taps handled, nothing else is queued, so each link opened the browser exactly
        // once.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * The server starts once when the class loads and is reused by every test, which is why tests
     * restore what they change.
     */
    companion object {
        // One server for the class: the SDK's HTTP clients live in a module object built once per process.
        val server = HelpDeskServer("acme", 7, "s3cret").start()
    }
}
