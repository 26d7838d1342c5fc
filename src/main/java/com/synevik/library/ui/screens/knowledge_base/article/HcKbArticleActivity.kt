/*
 * Hosts the knowledge base screens in one fragment container. It first opens the article whose id
 * arrives in the launching intent, then swaps fragments as the user picks articles, categories or
 * pages. Each switch replaces the shown fragment and adds nothing to the back stack. The toolbar's
 * home and close buttons both call finish, which adds a slide-out-to-bottom exit animation.
 * createIntent builds the launching intent with the extras this activity reads.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.synevik.library.ActivityHcKbArticleBinding
import com.synevik.library.ArticleCategory
import com.synevik.library.BaseThemedActivity
import com.synevik.library.HcKbCategoriesFragment
import com.synevik.library.HcKbCategoryDetailsFragment
import com.synevik.library.Page
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.setStatusBarColor
import com.synevik.library.utils.views.toolbar.HCToolbarView
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HcKbArticleActivity :
    BaseThemedActivity(),
    HcKbCategoriesFragment.CategoriesListener,
    HcKbCategoryDetailsFragment.Listener,
    KbArticleFragment.ArticleListener {
    private val viewModel by viewModel<ArticleViewModel>()
    private lateinit var binding: ActivityHcKbArticleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHcKbArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheme(themeController.theme)
        // On first creation the article fragment is added. After recreation the fragment manager
        // restores the shown fragment itself, so only the toolbar is set up again; adding the
        // article again would replace the restored page.
        if (savedInstanceState == null) {
            showArticleFromIntent()
        } else {
            setupToolbar()
        }
    }

    override fun onArticleSelected(id: Int) {
        this.startArticlePage(id)
    }

    override fun onCategorySelected(category: ArticleCategory) {
        // The category's category field becomes the first id and its id becomes the section id,
        // with no title.
        startArticlesPage(category.category, category.id, null)
    }

    override fun onPageSelected(page: Page) {
        // Pages pass -1 as the section id and supply their own title.
        startArticlesPage(page.pageId, -1, page.title)
    }

    fun applyTheme(theme: HCTheme) {
        window.decorView.setBackgroundColor(theme.chatArea.backgroundColor)
        // Falls back to the message area background when the theme has no navigation bar colour.
        window.navigationBarColor =
            theme.messageArea.navigationBarColor
                ?: theme.messageArea.backgroundColor
        val statusBarColor = themeController.theme.toolbarArea.statusBarColor
        // The status bar is recoloured only when the theme supplies a colour; otherwise it keeps
        // its current one.
        if (statusBarColor != null) {
            setStatusBarColor(statusBarColor)
        }
    }

    private fun setupToolbar(): HCToolbarView {
        return binding.toolbar.apply {
            applyTheme(themeController.theme)
            title = ""
            setCloseButtonListener { finish() }
            homeButtonListener = { finish() }
            isHomeButtonVisible = true
            // This key must match ENABLE_CLOSE_ARG, which createIntent writes. When the extra is
            // missing, the close button stays hidden.
            isCloseButtonVisible = intent.getBooleanExtra("enable_close", false)
        }
    }

    private fun showArticleFromIntent() {
        setupToolbar()
        // Falls back to -1 when no integer id was passed
        intent?.extras?.get("article_id").let { id ->
            val articleId = if (id is Int) id else -1
            startArticlePage(articleId)
        }
    }

    /**
     * These are callbacks from the hosted fragments that this screen ignores.
     */
    override fun onMenuSelected(menuId: Int) = Unit

    override fun onCodeEntered(code: String) = Unit

    override fun onTitleChanged(title: String) = Unit

    override fun openArticleUrl(articleUrl: String) = Unit

    /**
     * Replaces the current fragment without a back stack entry, so back leaves the activity
     * instead of returning to the previous page.
     */
    private fun startArticlePage(id: Int) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                KbArticleFragment.newInstance(id)
            ).commit()
    }

    private fun startArticlesPage(categoryId: Int, sectionId: Int, pageTitle: String?) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                HcKbCategoryDetailsFragment.newInstance(categoryId, sectionId, pageTitle)
            ).commit()
    }

    companion object {
        private const val ENABLE_CLOSE_ARG = "enable_close"

        /**
         * enableClose defaults to false, which leaves only the home button visible.
         */
        fun createIntent(
            context: Context,
            articleId: Int,
            enableClose: Boolean = false,
        ) = Intent(context, HcKbArticleActivity::class.java).apply {
            putExtra("article_id", articleId)
            putExtra(ENABLE_CLOSE_ARG, enableClose)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the bottom slide-out replaces the default exit transition
        // for both toolbar buttons.
        overridePendingTransition(R.anim.anim_hc_none, R.anim.anim_hc_slide_out_bottom)
    }
}
