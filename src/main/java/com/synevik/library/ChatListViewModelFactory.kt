/*
 * Builds ChatListViewModel from the Koin scope: the Android context plus a repository and two
 * mappers, each resolved by its parameter type through scope.get().
 */
package com.synevik.library

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ChatListViewModel; draft and message list loaders must both be registered or Koin throws
 * on resolution.
 */
internal object ChatListViewModelFactory : (Scope, ParametersHolder) -> ChatListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatListViewModel = ChatListViewModel(
        context = scope.androidContext(),
        repository = scope.get(),
        chatInfoMapper = scope.get(),
        messageToChatInfoMapper = scope.get(),
    )
}
