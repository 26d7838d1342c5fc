/*
 * A Koin definition function: Koin calls invoke with the current scope, the repository is resolved
 * by parameter type from that scope, and the parameters holder is ignored.
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PreChatPresenter from context and repository.
 */
internal object PreChatPresenterFactory : (Scope, ParametersHolder) -> PreChatPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreChatPresenter = PreChatPresenter(
        context = scope.androidContext(),
        repository = scope.get(),
    )
}
