package com.synevik.library

class KbSearchLoader(
    private val kbLocale: String,
) {

    suspend fun loadContent(from: SearchResponse): List<HelpItem> {

        // Categories go through ArticleFetcher and sections through CategoryFetcher; every call
        // uses the same knowledge base locale.
        val categories = ArticleFetcher(kbLocale).let { loader ->
            loader.fetch(from.data.kb.categories)
        }

        val sections = CategoryFetcher(kbLocale).let { loader ->
            loader.fetch(from.data.kb.sections)
        }

        val articles = MessageTranslator(kbLocale).run {
            translateMessages(from.data.kb.articles)
        }

        // The lazy delegate is read on the next line, so the list is built right away; order is
        // categories, then sections, then articles.
        val items by lazy { categories.map { HelpItem.CategoryItem(it) } + sections.map { HelpItem.SectionItem(it) } + articles.map { HelpItem.ArticleItem(it) } }
        return items
    }
}
