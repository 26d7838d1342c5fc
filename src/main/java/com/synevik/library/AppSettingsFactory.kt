/*
 * Builds a ChatThemeController for Koin from the scope's Android context and the default theme
 * provider the scope resolves, and ignores the parameters holder.
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppSettingsFactory : (Scope, ParametersHolder) -> ChatThemeController {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChatThemeController = ChatThemeController(
        context = scope.androidContext(),
        defaultThemeProvider = scope.get()
    )
}
