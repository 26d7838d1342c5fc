/*
 * Three states for loading one article: in progress, failed with its exception, or loaded.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import com.synevik.library.Article

sealed class ArticleState {
    object Loading : ArticleState()
    class Failed(val e: Exception) : ArticleState()
    class Loaded(val article: Article) : ArticleState()
}
