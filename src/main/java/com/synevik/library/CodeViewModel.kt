/*
 * Publishes the knowledge base settings through a LiveData state. The state moves from Loading to
 * Success or Failure. The last successful result is also kept for synchronous reads through
 * getDetails.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

/**
 * The knowledge base home: its settings (header and languages), the language shown and whether the
 * branding shows.
 */
internal class CodeViewModel(context: Context, repository: ChatSessionManager) : BaseViewModel(context, repository) {

    val state = MutableLiveData<ArticleResult>(ArticleResult.Idle)
    private var details: LanguageList? = null

    fun loadDetails() {
        launch {
            // Observers see Loading first, before the result replaces it.
            state.value = ArticleResult.Loading
            state.value = try {
                // details is updated only on success, so after a failure getDetails still returns
                // the previous result.
                repository.getLocalChatSettings().also { details = it }.let { ArticleResult.Success(it) }
            } catch (e: Exception) {
                ArticleResult.Failure(e)
            }
        }
    }

    fun getDetails(): LanguageList? = details

    fun isBrandingEnabled(): Boolean = repository.isBrandingEnabled

    fun getKbLocale(): String = repository.kbLocale

    /** Shows the knowledge base in another language. */
    fun submitCode(code: String) {
        // The locale is stored first and the settings are reloaded after it.
        repository.updateLocale(code)
        loadDetails()
    }
}
