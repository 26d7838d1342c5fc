/*
 * Loads help categories and article search results from the repository in coroutines and publishes
 * them, with a status, through LiveData that screens observe via the getters.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

internal class HelpListViewModel(context: Context, repository: ChatSessionManager) : BaseViewModel(context, repository) {

    private val statusLiveData = MutableLiveData<ResultState>()
    private val itemsLiveData = MutableLiveData<List<Page>>()
    private val articlesLiveData = MutableLiveData<List<SearchResultItem>>()

    fun getItems() = itemsLiveData
    fun getArticles() = articlesLiveData
    fun getStatus() = statusLiveData

    /**
     * IdleState precedes the fetch and LoadingState follows the posted categories; on failure
     * ErrorState carries the exception and the items keep their last value.
     */
    fun loadArticles() {
        launch {
            try {
                statusLiveData.postValue(ResultState.IdleState)
                itemsLiveData.postValue(repository.fetchCategories())
                statusLiveData.postValue(ResultState.LoadingState)
            } catch (e: Exception) {
                statusLiveData.postValue(ResultState.ErrorState(e))
            }
        }
    }

    fun search(constraint: String) {
        launch {
            try {
                statusLiveData.postValue(ResultState.IdleState)
                // Set directly rather than posted, so observers get the results before the status
                // that follows; on failure the list becomes empty.
                articlesLiveData.value = repository.searchArticles(constraint)
                statusLiveData.postValue(ResultState.LoadingState)
            } catch (e: Exception) {
                articlesLiveData.value = listOf()
                statusLiveData.postValue(ResultState.ErrorState(e))
            }
        }
    }

}
