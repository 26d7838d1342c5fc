/*
 * Builds a ChatViewModel through Koin from the scope's context, repository and qualified sender.
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin factory for ChatViewModel; the sender must be bound under the "hc_sdk" qualifier or
 * resolution fails.
 */
internal object ChatViewModelFactory : (Scope, ParametersHolder) -> ChatViewModel {
    /**
     * The ParametersHolder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatViewModel = ChatViewModel(
        context = scope.androidContext(),
        repository = scope.get(),
        messagesSender = scope.get(named("hc_sdk")),
    )
}
