/*
 * Each object is a Koin factory function, invoked with the resolving scope and the call's
 * parameters. All four ignore the parameters and build their model from the Android context plus
 * one dependency that Koin resolves by the constructor's parameter type.
 */
package com.synevik.library

import com.synevik.library.ui.screens.knowledge_base.article.ArticleViewModel as KbArticleViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the knowledge base home's CodeViewModel. */
internal object CodeViewModelFactory : (Scope, ParametersHolder) -> CodeViewModel {
    /**
     * scope.get() infers its type from the constructor's second parameter, so a missing binding
     * fails here, when the model is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CodeViewModel(scope.androidContext(), scope.get())
}

/** Builds the knowledge base sign-in's KbAuthenticationViewModel. */
internal object KbAuthenticationViewModelFactory : (Scope, ParametersHolder) -> KbAuthenticationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = KbAuthenticationViewModel(scope.androidContext(), scope.get())
}

/** Builds the media picker's MediaFilesViewModel. */
internal object MediaFilesViewModelFactory : (Scope, ParametersHolder) -> MediaFilesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MediaFilesViewModel(scope.androidContext(), scope.get())
}

/** Builds the article screen's ArticleViewModel. */
internal object KbArticleViewModelFactory : (Scope, ParametersHolder) -> KbArticleViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = KbArticleViewModel(scope.androidContext(), scope.get())
}
