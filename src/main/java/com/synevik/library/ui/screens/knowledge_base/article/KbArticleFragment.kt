/*
 * Shows one knowledge-base article: the id from the fragment arguments goes to ArticleViewModel,
 * whose observed state drives a loading placeholder, an error, or the rendered title, author row,
 * translation banner, rating and HTML body in an ArticleWebView. Link clicks in the web view go
 * through UrlParseController, which either opens another article through the listener or falls
 * back to opening the URL outside the app, and image clicks open the image previewer. While the
 * fragment is resumed, a scroll listener on the content container widens a horizontal progress bar
 * and reports how much of the last content child is visible. The binding exists only between
 * onCreateView and onDestroyView, and every view access goes through requireBinding.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.synevik.library.AuthoredLink
import com.synevik.library.BaseChatFragment
import com.synevik.library.BottomMenu
import com.synevik.library.ChatMenuItem
import com.synevik.library.ConnectionException
import com.synevik.library.PasswordRequiredException
import com.synevik.library.Article
import com.synevik.library.KbArticleFragmentBinding
import com.synevik.library.LanguageList
import com.synevik.library.linkActions
import com.synevik.library.OnUpdateListener
import com.synevik.library.R
import com.synevik.library.RatingView
import com.synevik.library.ToolbarCallback
import com.synevik.library.UrlParseController
import com.synevik.library.bindAvatar
import com.synevik.library.copyToClipboard
import com.synevik.library.getInitials
import com.synevik.library.getStyledString
import com.synevik.library.openUrl
import com.synevik.library.readableColor
import com.synevik.library.resolveImageUrl
import com.synevik.library.shareText
import com.synevik.library.showMessageMenu
import com.synevik.library.showToast
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class KbArticleFragment :
    BaseChatFragment(),
    ViewTreeObserver.OnScrollChangedListener,
    OnUpdateListener {

    /**
     * Implemented by the parent fragment or the host; onArticleSelected gets the id of an article
     * reached through a link, and openArticleUrl gets the preview value of each article as it is
     * rendered.
     */
    interface ArticleListener : ToolbarCallback {
        fun onArticleSelected(articleId: Int)
        fun openArticleUrl(articleUrl: String)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: KbArticleFragmentBinding? = null

    /**
     * Created in initView, placed inside the ratingView container of the layout, and dropped in
     * onDestroyView along with the binding.
     */
    private var ratingView: RatingView? = null
    /**
     * Set in onAttach and cleared in onDetach, so every call through it is null-safe.
     */
    private var listener: ArticleListener? = null

    /**
     * Koin passes the fragment's context as a parameter, so the first access must happen while the
     * fragment is attached, or requireContext throws.
     */
    private val presenter: UrlParseController by inject { parametersOf(requireContext()) }
    /**
     * Lazy so that every link click hands the presenter the same callback object.
     */
    private val presenterCallbacks by lazy { createCallbacks() }

    /**
     * Starts true so scroll events before the first non-loading state never move the progress bar
     * or call the listener.
     */
    private var isLoading = true
    private val viewModel: ArticleViewModel by viewModel()

    private fun loadArticleFromArguments() {
        // Bundle.getInt yields 0 for a missing key, so the error branch is taken only when the
        // arguments bundle itself is absent.
        val article = arguments?.getInt("articleId")

        if (article == null) {
            requireBinding().placeholder.showError(R.string.hckb_error_cant_open_article)
        } else {
            viewModel.loadArticle(article)
        }
    }

    private fun renderContent(content: String) {
        requireBinding().webview.loadHtml(content)
    }

    private fun openImage(url: String) {
        // Does nothing once the fragment is detached.
        val context = context ?: return
        val authorName = viewModel.findArticle()?.name

        HCImagePreviewerActivity.start(
            context,
            AuthoredLink.Builder().apply {
                setAuthor(viewModel.findArticle()?.name)
                setAuthor(authorName)
                setShowAuthor(true)
                setUrl(url)
            }.build()
        )
    }

    /**
     * The presenter reports through these: a handled URL shows the loading placeholder, a resolved
     * article id goes to the listener, and a parse error hides the placeholder, opens the URL
     * through the context and returns true.
     */
    private fun createCallbacks(): UrlParseController.UrlParseListener {
        return object : UrlParseController.UrlParseListener {
            override fun onUrlHandled() {
                requireBinding().placeholder.showLoading()
            }

            override fun onArticleOpened(articleId: Int) {
                listener?.onArticleSelected(articleId)
                requireBinding().placeholder.hide()
            }

            override fun onParseError(url: String, error: Exception): Boolean {
                requireBinding().placeholder.hide()

                context?.openUrl(url)
                return true
            }
        }
    }

    private fun requireBinding(): KbArticleFragmentBinding {
        return binding!!
    }

    /**
     * Uses the loaded article's preview value as the text to share or copy; if no article is
     * loaded, a selected action does nothing, and actions other than SHARE and COPY_LINK are
     * ignored.
     */
    fun showShareMenu() {
        val menu = BottomMenu.Menu.Builder().apply {
            setTitle(context?.getString(R.string.hc_picker_title))
            setMenuList(linkActions())
        }.build()

        context.showMessageMenu(menu, scopeModel, object : BottomMenu.MenuListener() {
            override fun onActionSelected(customActionId: Int, action: ChatMenuItem.MenuAction) {
                val article = viewModel.article?.preview ?: return

                when (action) {
                    ChatMenuItem.MenuAction.SHARE -> context?.shareText(text = article)
                    ChatMenuItem.MenuAction.COPY_LINK -> {
                        context?.copyToClipboard(article) {
                            context?.showToast(messageRes = R.string.hc_copied)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Reloads using the same arguments, so the same article id is fetched again.
     */
    override fun onUpdate() {
        loadArticleFromArguments()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (parentFragment ?: context).let {
            if (it is ArticleListener) {
                listener = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = KbArticleFragmentBinding.inflate(inflater, container, false)
        val view = requireBinding().root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view's listener is removed and loading stopped before the binding is cleared, so
        // no web view callback can reach requireBinding after this.
        requireBinding().webview.setListener(null)
        requireBinding().webview.stopLoading()

        requireBinding().scrollContentContainer.viewTreeObserver
            .removeOnScrollChangedListener(this)
        binding = null
        ratingView = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()

        // Paired with onResume: scroll tracking runs only while the fragment is resumed.
        requireBinding().scrollContentContainer.viewTreeObserver
            .removeOnScrollChangedListener(this)
    }

    override fun onResume() {
        super.onResume()

        requireBinding().scrollContentContainer.viewTreeObserver
            .addOnScrollChangedListener(this)
    }

    override fun onScrollChanged() {
        val binding = requireBinding()
        val container = binding.scrollContentContainer
        // The first child is the scrollable content; its bottom minus the viewport height is the
        // scroll range, e.g. bottom 3000 and height 1000 give 2000, and scrollY 500 then gives
        // progress 0.25.
        val containerMostBottom = container.getChildAt(0)

        val scrollHeight = containerMostBottom.bottom - container.height
        val scrollY = container.scrollY

        val scrollProgress = scrollY.toFloat() / scrollHeight.toFloat()
        val lastContentVisibilityProgress = 0f

        // Clamps overscroll so the bar never exceeds the parent width or goes negative.
        val scrollProgressNormalized = scrollProgress.coerceIn(0f, 1f)

        // The cast expects the content child to be a ViewGroup; with no children there is nothing
        // to measure and the update is skipped.
        val lastChild = (containerMostBottom as ViewGroup).children.lastOrNull()
            ?: return
        val scrollBounds = Rect()
        // The hit rect is the container's frame; getLocalVisibleRect below overwrites it with the
        // visible part of the last child in that child's own coordinates.
        binding.scrollContentContainer.getHitRect(scrollBounds)

        val intersects = lastChild.getLocalVisibleRect(scrollBounds)
        val heightProgress = if (intersects) {
            // Visible bottom over full height, e.g. 200 of a 400-pixel child gives 0.5; an
            // off-screen child reports 0.
            scrollBounds.bottom.toFloat() / lastChild.height.toFloat()
        } else {
            lastContentVisibilityProgress
        }

        updateScrollProgress(scrollProgressNormalized, heightProgress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only once the view exists, because the error path writes to the
        // placeholder through the binding.
        loadArticleFromArguments()
    }

    override fun initView() {
        requireBinding().webview.setListener(object : ArticleWebView.Listener {
            override fun onLinkClicked(url: String) {
                // The callbacks are set again before every parse, and parsing is tied to the view
                // lifecycle.
                presenter.setListener(presenterCallbacks)
                presenter.parseUrl(viewLifecycleOwner, url)
            }

            override fun onImageClicked(url: String) {
                openImage(url)
            }

            override fun onScrollReady() {
                // Fades in the article container that onViewStateChanged left fully transparent.
                requireBinding().articleContainer.animate().alpha(1f).start()
                requireBinding().scrollContentContainer.isVisible = true
                requireBinding().placeholder.showLoading(false)
            }

            override fun onScrollTo(offset: Int) {
                // The offset is relative to the web view, so the web view's top within the scroll
                // content is added.
                val offsetTop = requireBinding().webview.top + offset
                requireBinding().scrollContentContainer.scrollTo(0, offsetTop)
            }
        })

        ratingView = RatingView(
            context = requireContext(),
            theme = scopeModel.theme.chatArea,
            onRatingSelected = { viewModel.sendArticleFeedback(it) },
        )

        requireBinding().ratingView.addView(ratingView)
    }

    override fun preInit() {
        super.preInit()

        // Observing with viewLifecycleOwner stops state delivery once the view is destroyed,
        // before the binding is cleared.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            onViewStateChanged(viewState)
        }
    }

    override fun bindData() {
        val theme = scopeModel.theme
        val textColor = theme.messageArea.backgroundColor.readableColor()
        // Alpha 130 of 255 gives secondary text at roughly half opacity of the readable color.
        val secondaryTextColor = ColorUtils.setAlphaComponent(textColor, 130)

        requireBinding().apply {
            articleTitle.setTextColor(textColor)
            writtenBy.setTextColor(secondaryTextColor)
            articleDescription.setTextColor(secondaryTextColor)
            updatedAt.setTextColor(secondaryTextColor)

            placeholder.setTheme(scopeModel)
            missingTranslations.setTheme(scopeModel)
            bottomOutline.setBackgroundColor(theme.messageArea.outlineColor)
            ratingOutline.setBackgroundColor(theme.messageArea.outlineColor)
            webview.setTheme(theme)
            rootContainer.setBackgroundColor(theme.chatArea.backgroundColor)

            progressHorizontal.setBackgroundColor(theme.toolbarArea.backgroundColor)
        }
    }

    /**
     * The listener gets the last-child visibility while the bar shows the overall scroll fraction.
     */
    private fun updateScrollProgress(scrollProgress: Float, lastContentVisibilityProgress: Float) {
        if (isLoading) return

        listener?.onProgress(lastContentVisibilityProgress)

        setProgressWidth(scrollProgress)
    }

    private fun setProgressWidth(progress: Float) {
        val progressView = requireBinding().progressHorizontal
        val lp = progressView.layoutParams as FrameLayout.LayoutParams

        val parentWidth = (requireBinding().progressHorizontal.parent as View).width

        // Truncates toward zero, e.g. a 1080-pixel parent at 0.25 gives 270; assigning
        // layoutParams back requests a new layout.
        lp.width = (parentWidth * progress).toInt()

        progressView.layoutParams = lp
    }

    private fun onViewStateChanged(state: ArticleState) {
        // Every non-loading state shows the container at alpha 0, hides the placeholder and ends
        // the loading flag; a loaded article stays transparent until onScrollReady fades it in.
        if (state !is ArticleState.Loading) {
            requireBinding().articleContainer.isVisible = true
            requireBinding().articleContainer.alpha = 0f
            requireBinding().placeholder.hide()
            isLoading = false
        }

        when (state) {
            ArticleState.Loading -> {
                isLoading = true
                requireBinding().placeholder.showLoading(true)
                requireBinding().articleContainer.isInvisible = true
            }
            is ArticleState.Loaded -> {
                renderArticle(state.article)
            }
            is ArticleState.Failed -> {
                // A password error reports type code 0 and a connection error code 1 to the
                // listener; any other error shows the generic error placeholder.
                isLoading = false
                // PasswordRequiredException is checked before ConnectionException, so this order
                // decides which type code the listener gets if one type extends the other.
                if (state.e is PasswordRequiredException) {
                    listener?.onTypeChanged(0)
                } else if (state.e is ConnectionException) {
                    listener?.onTypeChanged(1)
                } else {
                    requireBinding().placeholder.showError(R.string.hckb_error_cant_open_article)
                }
            }
        }
    }

    private fun createColoredText(text: String, color: Int): SpannableString {
        return SpannableString(text).apply {
            // The span covers the whole string, and the inclusive end means text appended later
            // also takes the color.
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    private fun renderArticle(article: Article) {
        val binding = requireBinding()
        // Skipped when detached, since the context is needed for the styled author text.
        val ctx = context ?: return

        // The toolbar title is cleared and menu 3 selected before the article's own views are
        // filled.
        listener?.onTitleChanged("")
        listener?.onMenuSelected(3)
        listener?.openArticleUrl(article.preview)

        with(binding) {
            articleTitle.text = article.title
            articleDescription.text = article.description
        }

        val author = viewModel.findArticle()
        val lng = viewModel.getKbLocale()

        binding.apply {
            // The banner appears only for untranslated articles; choosing a translation passes its
            // langTag to the listener.
            missingTranslations.isVisible = article.isArticleTranslated.not()

            if (missingTranslations.isVisible) {
                missingTranslations.setCurrentLanguage(LanguageList.Language(lng))
                missingTranslations.bindTranslations(article.translations) {
                    listener?.onCodeEntered(it.langTag)
                }
            }

            // With no result from findArticle the whole author row is hidden, including the
            // updated-at text.
            if (author == null) {
                binding.authorInfoContainer.isVisible = false
            } else {
                binding.authorInfoContainer.isVisible = true

                val messageAreaTextColor = scopeModel.theme
                    .messageArea
                    .backgroundColor
                    .readableColor()

                val writtenByText =
                    ctx.getStyledString(
                        R.string.hckb_written_by,
                        createColoredText(author.getDisplayName(true), messageAreaTextColor),
                    )
                binding.writtenBy.text = writtenByText
                binding.updatedAt.text = getString(R.string.hckb_updated_at, article.updatedAt)

                val avatarBg =
                    if (author.avatarColor != 0) {
                        author.avatarColor
                    } else {
                        scopeModel.theme.chatArea.avatarTheme?.avatarPlaceholderBackgroundColor
                            ?: 0xFF4184F3.toInt()
                    }

                binding.authorAvatar.bindAvatar(
                    avatar = resolveImageUrl(0, author.avatar),
                    placeholder = author.name.getInitials(),
                    avatarColor = avatarBg,
                )
            }
        }

        // The stored rating is shown as checked before the HTML body is handed to the web view.
        ratingView?.setCheckedId(article.rating)
        renderContent(article.content)
    }

    companion object ArticleFragmentFactory {
        /**
         * The id is stored under the same key that loadArticleFromArguments reads.
         */
        fun newInstance(articleId: Int) = KbArticleFragment().apply {
            arguments = bundleOf("articleId" to articleId)
        }
    }
}
