/*
 * Koin definition that builds a MainViewModel from the Android context, a repository resolved by
 * type and the sender bound under the "hc_sdk" qualifier.
 */
package com.synevik.library

import com.synevik.library.ui.screens.main.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MainScreenFactory : (Scope, ParametersHolder) -> MainViewModel {

    /**
     * The parameters holder is never read, so arguments passed to the lookup have no effect.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel {
        return MainViewModel(
            context = scope.androidContext(),
            repository = scope.get(),
            wrapSender = scope.get(named("hc_sdk")),
        )
    }
}
