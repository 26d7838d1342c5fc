/*
 * Koin definition that builds a HelpListViewModel from the Android context and a repository
 * resolved by type, without reading call parameters.
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HelpListViewModelFactory : (Scope, ParametersHolder) -> HelpListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HelpListViewModel = HelpListViewModel(
        context = scope.androidContext(),
        repository = scope.get(),
    )
}
