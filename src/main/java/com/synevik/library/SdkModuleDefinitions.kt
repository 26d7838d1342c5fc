/*
 * Registers fourteen Koin factories by building each bean definition by hand instead of through
 * the module DSL, reaching Koin members it marks internal. Each definition sits in the root scope
 * with no qualifier or secondary types, so every lookup builds a fresh instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package com.synevik.library

import org.koin.core.annotation.KoinInternalApi

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

internal object SdkModuleDefinitions {
    /**
     * Only fills the module's type index; nothing is constructed until something asks Koin for one
     * of these types.
     */
    fun defineDefinitions(module: Module) {
        // The key comes from the definition's return type: CoreBeanFactory returns SyneVikCore, so
        // the reified T becomes SyneVikCore and lookups for SyneVikCore::class reach this entry.
        module.indexPrimaryType(
            factory(
                definition = CoreBeanFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = ChatScreenViewModelFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = ChatListViewModelFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = PreChatViewModelFactory,
            ),
        )
        // Both this factory and CoreBeanFactory request a sender named "hc_sdk", which nothing
        // here declares, so their resolution fails unless some loaded module binds it.
        module.indexPrimaryType(
            factory(
                definition = MainScreenFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = PreChatPresenterFactory,
            ),
        )
        // Indexed under ArticleViewModel, its product, not under the factory object's own name.
        module.indexPrimaryType(
            factory(
                definition = ArticleScreenFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = HelpListViewModelFactory,
            ),
        )
        // Because this is Kind.Factory, two screens asking for SearchViewModel get separate
        // instances.
        module.indexPrimaryType(
            factory(
                definition = SearchViewModelFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = CodeViewModelFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = KbAuthenticationViewModelFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = MediaFilesViewModelFactory,
            ),
        )
        module.indexPrimaryType(
            factory(
                definition = KbArticleViewModelFactory,
            ),
        )
        // ChatViewModelFactory registered last; order does not matter since definitions resolve
        // lazily on first request.
        module.indexPrimaryType(
            factory(
                definition = ChatViewModelFactory,
            ),
        )
    }

    // Builds a root-scope factory definition keyed by the produced type
    private inline fun <reified T : Any> factory(
        noinline definition: (Scope, ParametersHolder) -> T,
    ): FactoryInstanceFactory<T> = FactoryInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            T::class,
            null,
            definition,
            Kind.Factory,
            emptyList(),
        ),
    )
}
