/*
 * Shows one article part of a message as a file icon and a title inside a clickable container, and
 * reports clicks and title requests through the InnerListener it is given. setArticle either shows
 * the title at once or, when the title is null, shows a loading label, switches the icon to
 * loading and asks the listener to fetch the article. The listener's answer comes back through
 * setArticle again. onThemeChanged reads the author flag, so author should be set before the view
 * is themed.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.ChatMessage
import com.synevik.library.ChatThemeController
import com.synevik.library.KbItemBinding
import com.synevik.library.R

@SuppressLint("ViewConstructor")
class ArticleView(
    context: Context,
    private val innerListener: HcMessageView.InnerListener
) : ConstraintLayout(context), ChatThemeController.ThemeChangeListener {

    private val binding = KbItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Stays null until setArticle runs, so a click before that passes null to onArticleSelected.
     */
    private var article: ChatMessage.MessageArticle? = null
    var author: Boolean = false

    init {
        initViews()
    }

    private fun initViews() {
        with(binding) {
            iconContainer.setImageResource(R.drawable.ic_drive_file)
            iconContainer.setCancellable(false)
            container.setOnClickListener {
                // Reads the field at click time, so a later setArticle call changes what a click
                // reports.
                innerListener.onArticleSelected(article)
            }
        }
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        with(binding) {
            val textColor = themeController.getFileTextColor(author)
            iconContainer.setAuthor(author)
            iconContainer.onThemeChanged(themeController)

            articleTitle.setTextColor(textColor)
            container.background = themeController.createFileBackground(author)
        }
    }

    fun setArticle(article: ChatMessage.MessageArticle) {
        this.article = article

        if (article.title == null) {
            setLoading(true)
            binding.articleTitle.text = context.getString(R.string.hc_loading)
            // Passes this view so the answer can be routed back to it and given to setArticle
            // again.
            innerListener.onPartArticleRequested(article.id, this)
        } else {
            binding.articleTitle.text = article.title
            setLoading(false)
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.iconContainer.setLoading(isLoading)
    }

}
