/*
 * Koin definition that builds a SearchViewModel from the Android context and a repository resolved
 * by type; call parameters go unused.
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchViewModelFactory : (Scope, ParametersHolder) -> SearchViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchViewModel = SearchViewModel(
        context = scope.androidContext(),
        repository = scope.get(),
    )
}
