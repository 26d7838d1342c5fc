/*
 * Fetches a URL's content through the repository on a coroutine and publishes the progress and
 * outcome as one-shot view states.
 */
package com.synevik.library

import android.content.Context
import kotlinx.coroutines.launch

internal class ArticleViewModel(
    context: Context,
    repository: ChatSessionManager,
) : BaseViewModel(context, repository) {

    val state = SingleEventLiveData<HcParseUrlViewState>()

    fun loadArticle(url: String) {
        launch {
            try {
                // Empty is set first, so observers are cleared before the request runs.
                state.setValue(HcParseUrlViewState.Empty)
                val content = repository.loadUrlContent(url)
                state.setValue(HcParseUrlViewState.Success(content))
            } catch (ex: Exception) {
                state.setValue(HcParseUrlViewState.Failure(ParsedUrl(url, ParsedUrl.UrlType.UNKNOWN), ex))
            }
        }
    }
}
