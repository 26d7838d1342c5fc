package com.synevik.library

import com.synevik.library.core.SyneVikCore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds SyneVikCore; besides the "hc_sdk" sender it needs a theme controller bound in the same
 * Koin graph.
 */
internal object CoreBeanFactory : (Scope, ParametersHolder) -> SyneVikCore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyneVikCore = SyneVikCore(
        context = scope.androidContext(),
        repository = scope.get(),
        messagesSender = scope.get(named("hc_sdk")),
        themeController = scope.get(),
    )
}
