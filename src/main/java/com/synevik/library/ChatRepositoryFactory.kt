/*
 * Builds the ChatSessionManager for Koin by resolving each of its eleven dependencies from the
 * scope, and ignores any parameters passed at lookup. Only the socket repository names its type
 * explicitly. The other ten get their types from the constructor's parameter types.
 */
package com.synevik.library

import com.synevik.library.repository.socket.SocketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatRepositoryFactory : (Scope, ParametersHolder) -> ChatSessionManager {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChatSessionManager = ChatSessionManager(
        domainRepository = scope.get(),
        remoteRepository = scope.get(),
        secureRepository = scope.get(),
        customerRepository = scope.get(),
        settingsRepository = scope.get(),
        advancedSettingsRepository = scope.get(),
        socketRepository = scope.get<SocketRepository>(),
        memoryRepository = scope.get(),
        storageRepository = scope.get(),
        messageItemMapper = scope.get(),
        chatInfoMapper = scope.get()
    )
}
