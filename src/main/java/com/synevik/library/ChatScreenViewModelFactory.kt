/*
 * Builds a ChatScreenViewModel through Koin by resolving each constructor dependency from the
 * given scope. The MessageSender comes from the binding qualified "hc_sdk", and the others come
 * from their default bindings.
 */
package com.synevik.library

import com.gapps.library.api.VideoService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds ChatScreenViewModel; the VideoService is only one of nine resolved dependencies.
 */
internal object ChatScreenViewModelFactory : (Scope, ParametersHolder) -> ChatScreenViewModel {
    /**
     * The ParametersHolder is not read. The Android context comes from androidContext(), so Koin
     * must have been started with a context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatScreenViewModel = ChatScreenViewModel(
        context = scope.androidContext(),
        chatRepository = scope.get(),
        titleLoader = scope.get(),
        videoChatService = scope.get<VideoService>(),
        messageSender = scope.get(named("hc_sdk")),
        fileState = scope.get(),
        messageMappers = scope.get(),
        customerMapper = scope.get(),
        draftMessageMapper = scope.get(),
    )
}
