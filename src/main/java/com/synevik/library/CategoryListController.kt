/*
 * Switches one RecyclerView between a categories mode and a search mode, each pairing an adapter
 * with a DecorationStrategy built once at construction. showCategories and showSearch first detach
 * the decorations of the strategy held in currentStrategy, then attach the new strategy's
 * decorations, then swap the adapter. currentStrategy is the only mutable state, and
 * isShowingCategories reads it.
 */
package com.synevik.library

import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.core.options.theme.HCTheme

/**
 * Encapsulates toggling RecyclerView item decorations that differ between KB categories and KB search results.
 */
internal class CategoryListController(
    private val recyclerView: RecyclerView,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val categoriesAdapter: CategoryListAdapter,
    private val searchAdapter: SearchResultsAdapter
) {
    /**
     * Null until the first show call, so isShowingCategories returns false before then.
     */
    private var currentStrategy: DecorationStrategy? = null
    private val categoriesStrategy = createCategoriesStrategy()
    private val searchStrategy = createSearchStrategy()

    /**
     * Removing the old decorations first stops repeated switches, including picking the same mode
     * twice, from stacking spacing on every item.
     */
    private fun applyStrategy(strategy: DecorationStrategy) {
        with(recyclerView) {
            currentStrategy?.also { oldStrategy ->
                removeItemDecoration(oldStrategy.decoration)
                oldStrategy.itemDecoration?.also { removeItemDecoration(it) }
            }

            addItemDecoration(strategy.decoration)
            // The optional item decoration is attached only for strategies with isDividerVisible
            // true, which here means the categories one.
            if (strategy.isDividerVisible) {
                strategy.itemDecoration?.also { addItemDecoration(it) }
            }

            currentStrategy = strategy
        }
    }

    /**
     * DecorationStrategy does not override equals, so this is an identity check against the
     * categories instance.
     */
    @Suppress("IfThenToElvis")
    fun isShowingCategories(): Boolean = if (currentStrategy == categoriesStrategy) true else false

    fun showCategories() {
        applyStrategy(categoriesStrategy)
        recyclerView.adapter = categoriesAdapter
    }

    fun showSearch() {
        applyStrategy(searchStrategy)
        recyclerView.adapter = searchAdapter
    }

    private fun createSearchStrategy(): DecorationStrategy =
        DecorationStrategy(
            recycler = recyclerView,
            theme = theme,
            decoratorListener = searchAdapter,
            isDividerVisible = false
        )

    private fun createCategoriesStrategy(): DecorationStrategy =
        DecorationStrategy(
            recycler = recyclerView,
            theme = theme,
            decoratorListener = categoriesAdapter,
            isDividerVisible = true
        )

    class DecorationStrategy(
        private val recycler: RecyclerView,
        private val theme: HCTheme.CardTitleDescriptionTheme,
        private val decoratorListener: SpacingItemDecoration.OffsetProvider,
        val isDividerVisible: Boolean
    ) {
        var itemDecoration: RecyclerView.ItemDecoration? = null
            private set

        private val backgroundColor = ColorUtils2.resolveColor(theme.backgroundColor)
        private val categoryMargin =
            recycler.context.resources.getDimensionPixelSize(R.dimen.hckb_category_margin)
        // Passes the strategy's adapter as the OffsetProvider and enables spacing at both the top
        // and the bottom.
        val decoration = SpacingItemDecoration(
            decoratorListener,
            topEnabled = true,
            bottomEnabled = true
        )
    }

}
