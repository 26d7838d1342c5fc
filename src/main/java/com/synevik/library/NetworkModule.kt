/*
 * Sets up the Koin graph for networking: one shared Cache and one shared Gson, OkHttpClients told
 * apart by name, Retrofit APIs built over those clients, and the SyneVikRepository and
 * VideoService on top. The clients are factories, so each lookup builds a new OkHttpClient. Each
 * API is a singleton and keeps the client it got on its first lookup. The 'auth' client is bare
 * and backs AuthApi, which the single AuthInterceptor is built with. The 'device', 'organization',
 * 'kb' and 'video' clients each add that interceptor.
 */
package com.synevik.library

import android.content.Context
import com.gapps.library.api.VideoService
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import com.synevik.library.repository.remote.deserializers.NMessageItemDeserializer
import com.synevik.library.repository.remote.deserializers.TimeDataDeserializer
import com.synevik.library.utils.gson.LowercaseEnumTypeAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val networkModule = module {
    // Registered as a singleton, so every client built from it shares one Cache object over the
    // cacheDir; the 10 MiB limit is 10 * 1024 * 1024 = 10,485,760 bytes.
    single<Cache> { createCache(androidContext()) }

    single<Gson> { createGson() }

    // Resolved by type as AuthInterceptor. Because it is a single, the same instance is added to
    // each authenticated client.
    single {
        createAuthRepository(
            authApi = get(named("auth")),
            domain = get(),
            session = get(),
            storage = get()
        )
    }

    // A factory, so each get builds a new client. The 'organization' and 'kb' clients below are
    // set up the same way and differ only in their qualifier.
    factory<OkHttpClient>(named("device")) {
        createHttpClient(
            cache = get(),
            domain = get(),
            interceptor = RegistrationAuthInterceptor(get()),
            authInterceptor = get()
        )
    }

    // Unlike the other authenticated clients, this one has no RegistrationAuthInterceptor.
    factory<OkHttpClient>(named("video")) {
        createHttpClient(
            cache = get(),
            domain = get(),
            authInterceptor = get()
        )
    }

    factory<OkHttpClient>(named("organization")) {
        createHttpClient(
            cache = get(),
            domain = get(),
            interceptor = RegistrationAuthInterceptor(get()),
            authInterceptor = get()
        )
    }

    factory<OkHttpClient>(named("kb")) {
        createHttpClient(
            cache = get(),
            domain = get(),
            interceptor = RegistrationAuthInterceptor(get()),
            authInterceptor = get()
        )
    }

    // Has no cache, domain rewriting or auth interceptor, only the three-minute timeouts and
    // test-mode logging. AuthApi runs over this client, so requests made through AuthApi do not
    // pass through AuthInterceptor.
    factory<OkHttpClient>(named("auth")) {
        createHttpClient()
    }

    // Resolves the 'device' client once, and later lookups of this HcApi reuse it.
    single<HcApi>(named("device")) {
        val client: OkHttpClient = get(named("device"))
        val gson = get<Gson>()
        val hcApi = createHcApi(gson, client)
        hcApi
    }

    single<HcApi>(named("organization")) {
        val client: OkHttpClient = get(named("organization"))
        val gson = get<Gson>()
        val hcApi = createHcApi(gson, client)
        hcApi
    }

    single<AuthApi>(named("auth")) {
        val client: OkHttpClient = get(named("auth"))
        val gson = get<Gson>()
        val authApi = createAuthApi(gson, client)
        authApi
    }

    single<KbApi>(named("kb")) {
        val client: OkHttpClient = get(named("kb"))
        val gson = get<Gson>()
        val kbApi = createKbApi(gson, client)
        kbApi
    }

    // Built on a copy of a 'video' client, so it has the same cache, domain and auth interceptors,
    // and likewise no RegistrationAuthInterceptor.
    single<BotApi>(named("gateway")) {
        val client = get<OkHttpClient>(named("video")).newBuilder()
            .build()
        val gson = get<Gson>()
        val gatewayApi = createBotApi(gson, client)
        gatewayApi
    }

    single<VideoService> {
        val context = get<Context>()
        val client: OkHttpClient = get(named("video"))
        val service = createVideoService(context, client)
        service
    }

    // The two HcApi arguments differ only by qualifier: one runs over the 'device' client and one
    // over the 'organization' client, and both use apiUrl.
    single<SyneVikRepository> {
        val repository = createChatRepository(
            hcApi = get(named("device")),
            organizationApi = get(named("organization")),
            kbApi = get(named("kb")),
            botApi = get(named("gateway"))
        )
        repository
    }
}

/**
 * Shared by the four create*Api helpers. Gson converts bodies, CoroutineCallAdapterFactory lets
 * API methods return Deferred, and Retrofit rejects a baseUrl whose path lacks a trailing '/'.
 */
private fun <T> createRetrofitApi(
    baseUrl: String,
    gson: Gson,
    client: OkHttpClient,
    apiClass: Class<T>
): T {
    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(client)
        .build()
    return retrofit.create(apiClass)
}

/**
 * HcApi and AuthApi share NetworkConfig.apiUrl(), while KbApi and BotApi each have their own base
 * URL.
 */
private fun createHcApi(
    gson: Gson,
    client: OkHttpClient
): HcApi = createRetrofitApi(
    baseUrl = NetworkConfig.apiUrl(),
    gson = gson,
    client = client,
    apiClass = HcApi::class.java
)

private fun createKbApi(
    gson: Gson,
    client: OkHttpClient
): KbApi = createRetrofitApi(
    baseUrl = NetworkConfig.kbUrl(),
    gson = gson,
    client = client,
    apiClass = KbApi::class.java
)

private fun createBotApi(
    gson: Gson,
    client: OkHttpClient
): BotApi = createRetrofitApi(
    baseUrl = NetworkConfig.botUrl(),
    gson = gson,
    client = client,
    apiClass = BotApi::class.java
)

private fun createAuthApi(
    gson: Gson,
    client: OkHttpClient
): AuthApi = createRetrofitApi(
    baseUrl = NetworkConfig.apiUrl(),
    gson = gson,
    client = client,
    apiClass = AuthApi::class.java
)

private fun createChatRepository(
    hcApi: HcApi,
    organizationApi: HcApi,
    kbApi: KbApi,
    botApi: BotApi
) = SyneVikRepository(
    hcApi,
    organizationApi,
    kbApi,
    botApi
)

private fun createCache(
    context: Context
): Cache = Cache(context.cacheDir, 10L * 1024 * 1024)

private fun createAuthRepository(
    authApi: AuthApi,
    domain: DomainHolder,
    session: ChatSession,
    storage: AuthStorage
) = AuthInterceptor(
    authApi,
    domain,
    session,
    storage
)

/**
 * Every argument defaults to null and is skipped when absent, so createHttpClient() gives a bare
 * client. All clients get three-minute connect, read and write timeouts.
 */
private fun createHttpClient(
    cache: Cache? = null,
    domain: DomainHolder? = null,
    interceptor: Interceptor? = null,
    authInterceptor: AuthInterceptor? = null
): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.MINUTES)
        .readTimeout(3, TimeUnit.MINUTES)
        .writeTimeout(3, TimeUnit.MINUTES)

    cache?.let { builder.cache(it) }
    // Application interceptors run in the order they are added: DomainInterceptor first, then the
    // extra interceptor, then AuthInterceptor. The logger comes last, so it records the request as
    // the earlier interceptors left it.
    domain?.let { builder.addInterceptor(DomainInterceptor(it)) }
    interceptor?.let { builder.addInterceptor(it) }
    authInterceptor?.let { builder.addInterceptor(it) }

    // Full request/response logging is only enabled in test mode
    if (ConfigHolder.isTest) {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        builder.addInterceptor(loggingInterceptor)
    }
    return builder.build()
}

/**
 * IDENTITY keeps JSON keys equal to field names, and setLenient accepts relaxed JSON syntax.
 * Timestamp and NMessageItem get custom deserializers, and LowercaseEnumTypeAdapterFactory is
 * registered for enums.
 */
private fun createGson(): Gson = GsonBuilder()
    .registerTypeAdapter(Timestamp::class.java, TimeDataDeserializer())
    .registerTypeAdapter(NMessageItem::class.java, NMessageItemDeserializer())
    .registerTypeAdapterFactory(LowercaseEnumTypeAdapterFactory())
    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
    .setLenient()
    .create()

/**
 * Runs on a 'video' client, with caching on and logging only in test mode.
 */
private fun createVideoService(
    context: Context,
    client: OkHttpClient
): VideoService {
    val builder = VideoService.Builder()
    builder.with(context)
    builder.httpClient(client)
    builder.enableCache(true)
    builder.enableLog(ConfigHolder.isTest)
    return builder.build()
}
