/*
 * Exposes pre-chat data to the UI: a list fetched from ChatSessionManager into live data, plus
 * read-through views of the repository's form fields and of the FormState helper's visible fields.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

internal class PreChatViewModel(
        context: Context,
        repository: ChatSessionManager,
        private val preChatHelper: FormState
) : BaseViewModel(context, repository) {
    private val itemsLiveData: MutableLiveData<List<IdTitle>> = MutableLiveData()

    fun getItemsLiveData(): MutableLiveData<List<IdTitle>> {
        return itemsLiveData
    }

    fun fetchItems() {
        launch {
            try {
                val items = repository.fetchChats()
                // This assigns value rather than calling postValue, so the coroutine must resume
                // on the main thread.
                itemsLiveData.value = items
            } catch (e: Exception) {
                // failures are ignored; the live data keeps its previous value
            }
        }
    }

    val repositoryChats: List<FormField>
        get() = repository.preChatFormFields

    val preChatFields: List<FormField>
        get() = preChatHelper.getVisibleFields()

    /**
     * Reports the helper's isDepartmentRequired flag, read fresh on every access.
     */
    val isPreChatEnabled: Boolean
        get() = preChatHelper.isDepartmentRequired
}
