/*
 * Registers FormState as a Koin singleton built through LocalStorageFactory.
 */
package com.synevik.library

import org.koin.dsl.module

val localStorageModule = module {
    single<FormState>(definition = LocalStorageFactory)
}

internal fun createLocalStorage() = FormState()
