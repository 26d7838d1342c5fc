package com.synevik.library

import com.synevik.library.repository.socket.SocketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves every dependency from the calling scope, so each must already be registered there or
 * the get() call throws at resolution.
 */
object ChatRepositoryFactory : (Scope, ParametersHolder) -> ChatRepository {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChatRepository = AppModule.provideChatRepository(
        config = scope.get(),
        syneVikApi = scope.get(),
        authStorage = scope.get(),
        session = scope.get(),
        sdkSettingsStore = scope.get(),
        connectivityObserver = scope.get(),
        socketRepository = scope.get<SocketRepository>(),
        mainView = scope.get(),
        database = scope.get(),
        messageMapper = scope.get(),
        draftMessageMapper = scope.get()
    )
}
