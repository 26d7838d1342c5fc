/*
 * Koin definition that builds an ArticleViewModel from the Android context and a repository
 * resolved by type; any parameters passed to the lookup are ignored.
 */
package com.synevik.library

import com.synevik.library.ArticleViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticleScreenFactory : (Scope, ParametersHolder) -> ArticleViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArticleViewModel = ArticleViewModel(
        context = scope.androidContext(),
        repository = scope.get(),
    )
}
