/*
 * Holds the server template and the SDK's dependency graph in one object. The URL helpers return
 * the raw template with its placeholder kept, except socketUrl, which substitutes the domain
 * itself, reads a null domain as empty and drops a trailing slash. The module functions return
 * Koin modules for the host to load together. Definitions resolve their get() calls at first
 * retrieval, so a module may depend on types that another module declares.
 */
package com.synevik.library

import com.synevik.library.repository.remote.api.HcApi
import android.content.Context
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.database.HcSdkDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Where the help desk lives and the Koin modules of the SDK. Every URL is built on the server
 * template: "https://_dps_.synevik.com/" by default, with the organisation domain in place of
 * _dps_ (DomainInterceptor fills it in); the system property "synevik.server" gives another template,
 * e.g. "http://127.0.0.1:8181/_dps_/" for a local server.
 */
internal object NetworkConfig {

    /**
     * A getter, not a stored value: System.getProperty runs on every access, so setting the
     * property affects later calls but not URLs already handed out.
     */
    private val server: String get() = System.getProperty("synevik.server") ?: "https://_dps_.synevik.com/"

    /**
     * apiUrl and kbUrl return the same template, with the placeholder still in it.
     */
    fun apiUrl(): String = server

    fun kbUrl(): String = server

    /**
     * Appends "bot/" directly, so a template that ends in a slash gives a path one segment deeper.
     */
    fun botUrl(): String = server + "bot/"

    /** The socket.io host of an organisation: the server template with the domain filled in. */
    fun socketUrl(domain: String?): String = server.replace("_dps_", domain.orEmpty()).removeSuffix("/")

    /**
     * Gives each store its own private preferences file by name; asking for the same name again
     * returns the same SharedPreferences instance.
     */
    private fun Context.prefs(name: String) = getSharedPreferences(name, Context.MODE_PRIVATE)

    /** HTTP clients, Retrofit APIs and the remote repository. */
    fun moduleB(): Module = networkModule

    /** Stored session, settings, domain and credentials. */
    fun moduleE(): Module = module {
        // bind also registers this single as ChatThemeController.ThemeProvider, so both types
        // resolve to one instance.
        single<SdkSettingsStore> { PreferencesSettingsStore(androidContext().prefs("hc.sdk.settings"), get()) } bind ChatThemeController.ThemeProvider::class
        // Each store in this module uses a distinct file name, so their keys cannot collide.
        single<ChatSession> { PreferencesUserStorage(androidContext().prefs("hc.sdk.user"), get()) }
        single<AuthStorage> { SessionStorage(androidContext().prefs("hc.sdk.auth"), get()) }
        single<DomainHolder> { DomainPreferences(androidContext().prefs("hc.sdk.domain")) }
        single<Toggleable> { ChatPreferences(androidContext().prefs("hc.sdk.chat"), get()) }
    }

    /** The SDK's screens and their view models. */
    fun moduleF(): Module = module { SdkModuleDefinitions.defineDefinitions(this) }

    /** The Room database and the repository over it. */
    fun moduleG(): Module = module {
        // One database per Koin application, opened with the application context.
        single { HcSdkDatabase.create(androidContext(), false) }
        single { ChatRepository(get()) }
        // Exposes only chat titles from ChatRepository; loadChatTitle returns null when getChat
        // finds no chat.
        single<ChatTitleLoader> {
            val drafts: ChatRepository = get()
            object : ChatTitleLoader {
                override suspend fun loadChatTitle(chatId: Int) = drafts.getChat(chatId)?.text
            }
        }
    }

    /** The socket and the in-memory session state. */
    fun moduleD(): Module = module {
        single { SocketRepository(get()) }
        // A single, so every MainView user shares this one ChatSessionState.
        single<MainView> { ChatSessionState() }
        // Because this is a factory with a parameter, each lookup builds a new UrlParseController,
        // and the caller must pass a Context through parametersOf.
        factory { (context: Context) -> UrlParseController(context) }
    }

    /** Mappers from server messages and chats to what the screens show. */
    fun moduleH(): Module = module {
        single {
            val context = androidContext()
            // The resolver receives the localized yes and no strings for the literal answers
            // "true" and "false", along with three other processors.
            PlaceholderResolver(
                TextReplacementStrategy(
                    mapOf(
                        "true" to context.getString(R.string.hc_bot_answer_yes),
                        "false" to context.getString(R.string.hc_bot_answer_no)
                    )
                ),
                CustomerDateMessageProcessor(),
                ChatMessageFormatter(context, get()),
                TextResponder()
            )
        }
        single { ReminderMapper() }
        single { MarkdownBlockConverter(get()) }
        // The three get() calls resolve by constructor type to the PlaceholderResolver,
        // ReminderMapper and MarkdownBlockConverter defined above; their order within the module
        // does not matter.
        single { MessageItemMapper(get(), get(), get()) }
        single { ChatMessageParser(get()) }
        single { MessageMappers(get(), get(), get()) }
        single { CustomerMapper() }
        single { DraftMessageMapper(get(), get(), get()) }
        single { MessageListLoader(get()) }
    }

    /** The session manager the screens and the core work through. */
    fun moduleK(): Module = module {
        // ChatRepositoryFactory is passed as the definition function, so Koin calls it once to
        // build the single.
        single(definition = ChatRepositoryFactory)
    }

    /** Agent lookups for the message texts. */
    fun moduleL(): Module = module {
        single<MessageSource> {
            // Looked up on first use: the session manager's own mappers read this source.
            val session by lazy { get<ChatSessionManager>() }
            object : MessageSource {
                override fun getChatById(id: Int) = session.getCachedUser(id)
                /**
                 * Reads customerServerId at call time, not when the source is created.
                 */
                override fun getCurrentChatId() = session.customerServerId
            }
        }
    }

    /** The outgoing message queue. */
    fun moduleJ(): Module = module {
        // Registered under the qualifier "hc_sdk", so it is found only with that name; its HcApi
        // and its third dependency come from definitions named "device" and "gateway".
        single(named("hc_sdk")) { MessageSender(androidContext(), get<HcApi>(named("device")), get(named("gateway"))) }
    }

    /** The chat theme. */
    fun moduleM(): Module = module { single(definition = AppSettingsFactory) }

    /** The pre-chat form state. */
    fun moduleI(): Module = localStorageModule
}
