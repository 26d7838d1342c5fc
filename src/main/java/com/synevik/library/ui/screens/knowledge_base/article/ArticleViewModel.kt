/*
 * Loads one article through the repository and publishes its progress as ArticleState on LiveData,
 * keeping the fetched article and ids for later calls. loadArticle should run first, because it
 * fills categoryId, articleId and article, which feedback, the timestamp and the author lookup
 * read; until then these are -1 or null. Background updates are fire-and-forget, and their
 * failures are swallowed.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.synevik.library.Article
import com.synevik.library.ChatSessionManager
import com.synevik.library.BaseViewModel
import com.synevik.library.HcUserModel
import com.synevik.library.parseDate
import kotlinx.coroutines.launch

internal class ArticleViewModel(context: Context, repository: ChatSessionManager) :
    BaseViewModel(context, repository) {

    /**
     * Filled with postValue from coroutines, so an observer may see only Loaded if Loading has not
     * yet been dispatched to the main thread.
     */
    val state = MutableLiveData<ArticleState>()

    /**
     * Reads the last loaded article's updatedAt; before any load, null is passed.
     */
    fun getArticleTimestamp(): Long {
        return parseDate(article?.updatedAt, "yyyy-MM-dd hh:mm")
    }

    var article: Article? = null
        private set
    /**
     * Set from the fetched article's author field, not from the requested id, and used by
     * findArticle; it stays -1 until a load succeeds.
     */
    private var articleId = -1
    /**
     * Holds the id given to loadArticle. It is set before the fetch starts, so feedback and view
     * updates use it even when fetching fails.
     */
    var categoryId = -1
        private set

    fun findArticle(): HcUserModel? {
        return getChatOrDefault(articleId)
    }

    fun getKbLocale(): String {
        return repository.kbLocale
    }

    fun sendArticleFeedback(rating: Int) {
        // Defaults to true when no article has loaded yet.
        val isHelpful = article?.isArticleTranslated ?: true
        launch {
            try {
                repository.sendArticleFeedback(categoryId, rating, isHelpful)
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    fun loadArticle(id: Int) {
        categoryId = id
        launch {
            state.postValue(ArticleState.Loading)
            try {
                repository.fetchArticle(id).also {
                    articleId = it.author
                    article = it
                    state.postValue(ArticleState.Loaded(it))
                    // Runs in its own coroutine after Loaded is posted, so a failure here never
                    // turns the state into Failed.
                    persistEnabledFlag(it.isArticleTranslated)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                state.postValue(ArticleState.Failed(e))
            }
        }
    }

    private fun persistEnabledFlag(isEnabled: Boolean) {
        launch {
            try {
                repository.updateArticleView(categoryId, isEnabled)
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }
}
