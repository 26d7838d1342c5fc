/*
 * Loads the articles of a category and exposes them, along with a loading state, through LiveData.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

internal class SearchViewModel(context: Context, repository: ChatSessionManager): BaseViewModel(context, repository) {
    val state = MutableLiveData<SearchState>()
    val articles = MutableLiveData<List<ArticleInfo>>()
    private var selectedIndex: Int = -1

    fun search(id: Int) {
        // Negative ids are ignored, so state and articles stay unchanged.
        if (id < 0) return

        selectedIndex = id

        launch {
            try {
                state.postValue(SearchState.Loading)
                val items = repository.fetchCategory(id)
                val parsedArticles =  ChatItemMapper().mapToItems(items)
                articles.postValue(parsedArticles)
                // An empty result reports Completed and a non-empty one Idle. An exception from
                // fetching or mapping posts Failure instead and leaves articles as they were.
                if (parsedArticles.isEmpty()) state.postValue(SearchState.Completed)
                else state.postValue(SearchState.Idle)
            } catch (e: Exception) {
                state.postValue(SearchState.Failure(e))
            }
        }
    }
}
