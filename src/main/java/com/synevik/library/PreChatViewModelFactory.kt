/*
 * Works like PreChatPresenterFactory, with a third dependency resolved by type; androidContext
 * fails unless Koin was started with an Android context.
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PreChatViewModel from context, repository and the shared file state binding.
 */
internal object PreChatViewModelFactory : (Scope, ParametersHolder) -> PreChatViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreChatViewModel = PreChatViewModel(
        context = scope.androidContext(),
        repository = scope.get(),
        preChatHelper = scope.get(),
    )
}
