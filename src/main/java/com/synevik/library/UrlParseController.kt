package com.synevik.library

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Processes and redirects URLs from chat messages to opening articles within the SDK or to external browsers.
 */
class UrlParseController internal constructor(
    private val context: Context
) : KoinComponent {

    interface UrlParseListener {

        /**
         * Executed when URL handling is complete.
         */
        fun onUrlHandled()

        /**
         * Executed when an error occurs while parsing the URL.
         * Return true if you want the controller to not handle the error further
         * (FAQ does not open, URL is not redirected to the browser)
         */
        fun onParseError(url: String, e: Exception): Boolean

        /**
         * Executed when you attempt to open an FAQ article by an external link.
         */
        fun onArticleOpened(articleId: Int)
    }

    /**
     * Only one listener is held; setting another replaces the previous one.
     */
    private var listener: UrlParseListener? = null

    private val viewModel: ArticleViewModel by inject()

    private var stateObserver: Observer<HcParseUrlViewState>? = null

    /**
     * Resolves injected dependencies from the SDK's own Koin instance rather than any global one.
     */
    override fun getKoin(): Koin {
        return ConfigHolder.koin
    }

    fun setListener(listener: UrlParseListener) {
        this.listener = listener
    }

    /**
     * Process receiving a URL from a message by checking if it is a link to an FAQ article, and handling it accordingly.
     */
    fun parseUrl(viewLifecycleOwner: LifecycleOwner, url: String) {
        // Each call replaces the previous observer, so every later state is handled once.
        stateObserver?.let { viewModel.state.removeObserver(it) }
        val observer = Observer<HcParseUrlViewState> { onUrlParseStateChanged(it) }
        stateObserver = observer
        viewModel.state.observe(viewLifecycleOwner, observer)
        viewModel.loadArticle(url)
    }

    private fun onUrlParseStateChanged(state: HcParseUrlViewState) {
        when(state) {
            HcParseUrlViewState.Empty -> {
                listener?.onUrlHandled()
            }
            is HcParseUrlViewState.Success -> {
                handleParsedUrl(state.data)
            }
            is HcParseUrlViewState.Failure -> {
                // With no listener, the failure counts as unhandled and the parsed URL is still
                // opened.
                val isHandledByUser = listener?.onParseError(state.data.originalUrl, state.exception) ?: false
                if (isHandledByUser.not()) {
                    // Failure still carries a ParsedUrl, so the link is routed as if parsing had
                    // succeeded.
                    handleParsedUrl(state.data)
                }
            }
            else -> { }
        }
    }

    /**
     * Articles with a known id go to the listener; an article link without an id or an unknown
     * link opens externally.
     */
    private fun handleParsedUrl(parsedUrl: ParsedUrl) {
        when(parsedUrl.type) {
            ParsedUrl.UrlType.ARTICLE -> {
                val articleId = parsedUrl.articleId
                if (articleId != null) {
                    listener?.onArticleOpened(articleId)
                } else {
                    openUrl(context, parsedUrl.originalUrl)
                }
            }
            ParsedUrl.UrlType.UNKNOWN -> {
                openUrl(context, parsedUrl.originalUrl)
            }
            else -> { }
        }
    }
}
