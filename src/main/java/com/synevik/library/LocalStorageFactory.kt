/*
 * Gives Koin a fresh FormState from createLocalStorage and ignores both the scope and the
 * parameters.
 */
package com.synevik.library

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalStorageFactory : (Scope, ParametersHolder) -> FormState {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FormState = createLocalStorage()
}
