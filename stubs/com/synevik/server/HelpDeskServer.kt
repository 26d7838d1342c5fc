// Stand-in for the help-desk server the com.synevik.library SDK talks to (its Retrofit APIs):
// customer auth, devices and customers, chats and messages, unread counts and a small knowledge base,
// kept in memory and answered from that state in the JSON the SDK parses. Serves one organisation
// under http://127.0.0.1:<port>/<organisation>/ (the SDK's "synevik.server" setting is baseUrl()).
package com.synevik.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class HelpDeskServer(val organization: String, val appId: Int, val secret: String) {

    class Customer(val id: Int, var userId: String?, var name: String?, var email: String?, var blocked: Boolean = false)
    class Message(val id: Int, val chat: Int, val from: String, val text: String, val cid: String?, val createdAt: Long, var read: Boolean)
    class Chat(val id: Int, val customer: Int, val messages: MutableList<Message> = mutableListOf(), var status: Int = 1, var rating: Int? = null)
    class Article(val id: Int, val category: Int, val section: Int?, val title: String, val content: String)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var nextId = 1
    private val customers = mutableMapOf<Int, Customer>()
    private val devices = mutableMapOf<Int, Int?>()
    private val tokens = mutableMapOf<String, Int>()
    val chats = mutableMapOf<Int, Chat>()
    private val articles = mutableListOf<Article>()
    /** The pre-chat form the application's settings ask for: customer attribute to required. */
    val preChatForm = mutableMapOf<String, Boolean>()

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    fun start(): HelpDeskServer = apply { server.start() }

    /** The SDK's server template for this server: the organisation stands where _dps_ does. */
    fun baseUrl() = "http://127.0.0.1:${server.address.port}/_dps_/"

    fun addArticle(category: Int, section: Int?, title: String, content: String): Int =
        nextId++.also { articles += Article(it, category, section, title, content) }

    /** An agent writes to a chat; the message is unread until the customer reads the chat. */
    fun agentWrites(chatId: Int, text: String) = chats.getValue(chatId).messages.add(message(chatId, "agent", text, null))

    fun customerByUserId(userId: String) = customers.values.firstOrNull { it.userId == userId }

    private fun message(chat: Int, from: String, text: String, cid: String?) =
        Message(nextId++, chat, from, text, cid, System.currentTimeMillis() / 1000, from == "customer")

    private fun answer(exchange: HttpExchange) {
        // The organisation's own calls come under /<organisation>/; sign-in names it in its form
        // and comes under the unfilled "_dps_" template.
        val segments = exchange.requestURI.path.removePrefix("/").split("/")
        val path = if (segments.first() == organization || segments.first() == "_dps_") segments.drop(1) else emptyList()
        val body = exchange.requestBody.readBytes().decodeToString()
        val customer = exchange.requestHeaders["Authorization"].orEmpty()
            .firstNotNullOfOrNull { tokens[it.removePrefix("Bearer ")] }
        val method = exchange.requestMethod
        val reply: Any? = when {
            path.take(3) == listOf("new-api", "customer", "auth") -> when (method) {
                "POST" -> auth(exchange, form(body))
                "PUT" -> refresh(form(body)["refresh_token"])
                else -> customer?.let { tokens.values.removeAll { id -> id == it }; emptyMap<String, Any>() }
            }
            path == listOf("api", "v2", "applications", appId.toString()) -> application()
            path == listOf("api", "v2", "ping") -> "pong"
            // an event of a device this server registered is taken (nothing here reads events)
            path.take(3) == listOf("api", "v2", "devices") && path.size == 5 -> devices[path[3].toIntOrNull()]?.let { emptyMap<String, Any>() }
            path.take(3) == listOf("api", "v2", "devices") -> device(path.getOrNull(3)?.toInt(), JsonParser.parseString(body).asJsonObject)
            customer == null -> null
            path.take(2) == listOf("new-api", "customer") -> customerApi(customers.getValue(customer), method, path.drop(2), body)
            path.take(3) == listOf("api", "sdk", "android") -> knowledgeBase(path.drop(3), exchange.requestURI.query)
            else -> null
        }
        val json = if (reply == null) "{\"error\":\"not_found\"}" else gson.toJson(reply)
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (reply == null) (if (customer == null) 401 else 404) else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun form(body: String) = body.split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** A customer signs in with the application's product id and secret; unknown users are created. */
    private fun auth(exchange: HttpExchange, form: Map<String, String>): Any? {
        val credentials = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        if (form["organization"] != organization || credentials != "Bearer product=\"$appId\" secret=\"$secret\"") return null
        val userId = form["user_id"]
        val customer = form["customer_id"]?.toIntOrNull()?.let { customers[it] }
            ?: userId?.let { customerByUserId(it) }
            ?: Customer(nextId++, userId, null, null).also { customers[it.id] = it }
        return tokenFor(customer.id)
    }

    private fun refresh(refreshToken: String?): Any? = refreshToken?.let { tokens[it] }?.let { tokenFor(it) }

    private fun tokenFor(customerId: Int): Map<String, Any> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[access] = customerId
        tokens[refresh] = customerId
        // An expires_in of 3600 tells the SDK the access token lasts an hour, but here no token
        // ever expires: access and refresh tokens stay in tokens until that customer signs out.
        val data = mapOf("token_type" to "Bearer", "access_token" to access, "refresh_token" to refresh, "expires_in" to 3600)
        return mapOf("data" to data, "customer_id" to customerId)
    }

    private fun application() = mapOf(
        "data" to mapOf(
            "type" to "applications", "id" to appId,
            "attributes" to mapOf("display_name" to organization, "allow_file_attachment" to true, "secret" to secret, "is_active" to true,
                "chat_customer_profile" to mapOf("online" to mapOf("enabled" to preChatForm.isNotEmpty(), "fields" to preChatForm.map { (attribute, required) ->
                    mapOf("attribute" to attribute, "visible" to true, "required" to required, "phrase_key" to attribute)
                })))
        ),
        "is_team_online" to true,
        "is_chat_visible" to true
    )

    /** Registers or updates a device with its customer (found by user id, else created). */
    private fun device(id: Int?, request: JsonObject): Any {
        val attributes = request.getAsJsonObject("data")?.getAsJsonObject("relationships")
            ?.getAsJsonObject("customer")?.getAsJsonObject("data")?.getAsJsonObject("attributes")
        val userId = attributes?.get("user_id")?.takeUnless { it.isJsonNull }?.asString
        val deviceId = id ?: nextId++
        val customer = devices[deviceId]?.let { customers[it] }?.takeIf { userId == null || it.userId == null || it.userId == userId }
            ?: userId?.let { customerByUserId(it) }
            ?: Customer(nextId++, userId, null, null).also { customers[it.id] = it }
        attributes?.get("name")?.takeUnless { it.isJsonNull }?.let { customer.name = it.asString }
        attributes?.get("email")?.takeUnless { it.isJsonNull }?.let { customer.email = it.asString }
        customer.userId = userId ?: customer.userId
        devices[deviceId] = customer.id
        return mapOf(
            "data" to mapOf("type" to "devices", "id" to deviceId, "attributes" to emptyMap<String, Any>()),
            "included" to listOf(
                mapOf(
                    "type" to "customers", "id" to customer.id.toString(),
                    "attributes" to mapOf("user_id" to customer.userId, "name" to customer.name, "email" to customer.email, "blocked" to customer.blocked)
                )
            )
        )
    }

    private fun customerApi(customer: Customer, method: String, path: List<String>, body: String): Any? {
        val own = chats.values.filter { it.customer == customer.id }
        return when {
            path == listOf("unread-chats") -> mapOf("data" to mapOf("count" to own.count { chat -> chat.messages.any { !it.read } }))
            path == listOf("chat") && method == "GET" -> mapOf("data" to own.sortedByDescending { it.messages.lastOrNull()?.createdAt ?: 0 }.map { chatJson(it) })
            path == listOf("chat") -> {
                val request = JsonParser.parseString(body).asJsonObject
                val chat = Chat(nextId++, customer.id).also { chats[it.id] = it }
                request.getAsJsonArray("messages")?.forEach { chat.messages += fromCustomer(chat.id, it.asJsonObject) }
                mapOf("chat" to chatJson(chat))
            }
            path.size >= 2 && path[0] == "chat" -> {
                val chatId = path[1].toIntOrNull() ?: return null
                // The SDK writes to a customer's chat under the customer's id; that chat opens with its first message.
                val chat = chats[chatId]?.takeIf { it.customer == customer.id }
                    ?: if (chatId == customer.id && path.getOrNull(2) == "messages" && method == "POST") Chat(chatId, customer.id).also { chats[chatId] = it } else return null
                when (path.getOrNull(2)) {
                    null -> if (method == "PUT") {
                        val update = JsonParser.parseString(body).asJsonObject
                        update.get("status")?.let { chat.status = it.asInt }
                        update.get("rating")?.let { chat.rating = it.asInt }
                        emptyMap<String, Any>()
                    } else mapOf("chat" to chatJson(chat))
                    "read" -> { chat.messages.forEach { it.read = true }; emptyMap<String, Any>() }
                    "messages" -> if (method == "POST") {
                        mapOf("data" to messageJson(fromCustomer(chat.id, JsonParser.parseString(body).asJsonObject).also { chat.messages += it }))
                    } else mapOf("data" to chat.messages.map { messageJson(it) })
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun fromCustomer(chatId: Int, item: JsonObject) = message(
        chatId, "customer",
        item.get("text")?.takeUnless { it.isJsonNull }?.asString ?: item.get("markdownText")?.asString.orEmpty(),
        item.get("cid")?.asString
    )

    private fun messageJson(message: Message) = mapOf(
        "id" to message.id, "chat" to message.chat, "cid" to message.cid, "from" to message.from, "type" to "message",
        "text" to message.text, "createdAt" to message.createdAt, "read" to message.read
    )

    private fun chatJson(chat: Chat) = mapOf(
        "id" to chat.id, "status" to chat.status, "createdAt" to (chat.messages.firstOrNull()?.createdAt ?: 0),
        "lastMessageAt" to chat.messages.lastOrNull()?.createdAt,
        "lastMessage" to chat.messages.lastOrNull()?.let { messageJson(it) },
        "customer" to mapOf("id" to chat.customer),
        "unreadMessagesCount" to chat.messages.count { !it.read }
    )

    private fun articleJson(article: Article) = mapOf(
        "id" to article.id, "title" to article.title, "slug" to "article-${article.id}", "category" to article.category,
        "section" to article.section, "preview" to "${baseUrl().replace("_dps_", organization)}articles/${article.id}",
        "content" to article.content, "description" to article.content.take(80), "status" to "published"
    )

    private fun knowledgeBase(path: List<String>, query: String?): Any? = when (path.firstOrNull()) {
        "knowledgebase" -> mapOf("data" to listOf(mapOf(
            "cname" to organization, "hasPublishedArticles" to articles.isNotEmpty(), "headerText" to organization,
            "languages" to listOf(mapOf("code" to "en", "name" to "en", "isDefault" to true))
        )))
        "categories" -> mapOf("data" to articles.map { it.category }.distinct().map { categoryJson(it) })
        "category" -> path.getOrNull(1)?.toIntOrNull()?.let { mapOf("data" to categoryJson(it)) }
        "article" -> articles.firstOrNull { it.id == path.getOrNull(1)?.toIntOrNull() }?.let { article ->
            when (path.getOrNull(2)) {
                "link" -> mapOf("title" to article.title, "content" to article.content)
                "viewers" -> emptyMap<String, Any>()
                else -> mapOf("data" to articleJson(article))
            }
        }
        "parse-link" -> query?.substringAfter("url=")?.substringAfterLast("/")?.toIntOrNull()
            ?.let { id -> mapOf("data" to mapOf("id" to id, "kind" to if (articles.any { it.id == id }) "article" else "unknown")) }
        else -> null
    }

    private fun categoryJson(category: Int) = mapOf(
        "id" to category, "title" to "Category $category", "slug" to "category-$category",
        "articles" to articles.filter { it.category == category && it.section == null }.map { articleJson(it) },
        "sections" to articles.filter { it.category == category && it.section != null }.groupBy { it.section }.map { (section, items) ->
            mapOf("id" to section, "title" to "Section $section", "category" to category, "articlesCount" to items.size, "articles" to items.map { articleJson(it) })
        }
    )
}
