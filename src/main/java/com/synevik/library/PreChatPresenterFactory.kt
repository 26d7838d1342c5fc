package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Despite its name this also resolves a repository, producing a PreChatPresenter.
 */
internal object PreChatPresenterFactory : (Scope, ParametersHolder) -> PreChatPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreChatPresenter = PreChatPresenter(
        context = scope.androidContext(),
        repository = scope.get(),
    )
}
